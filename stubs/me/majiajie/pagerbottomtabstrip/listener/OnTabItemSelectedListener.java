// Stand-in for pager-bottom-tab-strip's me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener, which no
// registry serves.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** A tab other than the current one was selected; old is -1 for the first selection. */
    void onSelected(int index, int old);

    /** The current tab was selected again. */
    void onRepeat(int index);
}
