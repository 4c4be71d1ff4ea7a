package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/** A {@link Lifecycle} that calls onStart on each listener as soon as it is added. */
 class ImmediateRegistry implements Lifecycle {

    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Listeners are never stored, so there is nothing to remove.
     */
    @Override
    public void removeListener(LifecycleListener listener) {
        // do nothing
    }
}
