package unnamed;

/**
 * The click binding under the name the player layouts use.
 */
public class ClickCommandAdapters extends ViewBindingAdapter {
}
