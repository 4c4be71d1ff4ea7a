/*
 * Callbacks for a repeated pick and updated selected/maximum counts.
 */
package unnamed;

public interface SelectionListener {
    void onRepeat(int position);

    void onSelected(int selectedCount, int maxCount);
}
