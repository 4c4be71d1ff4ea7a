/*
 * Callback told whether the keyboard is showing and its height.
 */
package unnamed;

public interface KeyboardListener {
    void onKeyboardChange(boolean isShowing, int keyboardHeight);
}
