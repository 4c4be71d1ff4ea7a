package unnamed;

/**
 * An action without arguments, run by a BindingCommand.
 */
public interface BindingAction {
    void call();
}
