package unnamed;

/**
 * Defines the ActionView's callback.
 */
@Deprecated
public interface ActionViewListener {
  void onActionViewCollapsed();

  void onActionViewExpanded();
}
