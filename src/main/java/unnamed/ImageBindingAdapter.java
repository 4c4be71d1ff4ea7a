package unnamed;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

/**
 * Adds the view model's text watcher to an EditText.
 */
public class ImageBindingAdapter {
    @BindingAdapter("textChangeListener")
    public static void addTextChangeListener(EditText editText, TextWatcher watcher) {
        if (watcher != null) {
            // Removed first, so binding the same watcher again does not add it twice.
            editText.removeTextChangedListener(watcher);
            editText.addTextChangedListener(watcher);
        }
    }
}
