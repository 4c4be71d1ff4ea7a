package unnamed;

/** A {@link ListenerRegistry} that calls onStart on each listener as soon as it is added. */
 class ImmediateRegistry implements ListenerRegistry {

    @Override
    public void addListener(StartListener listener) {
        listener.onStart();
    }

    /**
     * Listeners are never stored, so there is nothing to remove.
     */
    @Override
    public void removeListener(StartListener listener) {
        // do nothing
    }
}
