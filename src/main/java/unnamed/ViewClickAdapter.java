package unnamed;

/**
 * The click binding under the name the item layouts use.
 */
public class ViewClickAdapter extends ViewBindingAdapter {
}
