package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends com.bumptech.glide.manager.LifecycleListener {

    /**
     * Called when the load has started.
     *
     * @param placeholder The placeholder drawable to optionally show, or {@code null}.
     */
    void onLoadStarted(Drawable placeholder);

    /**
     * Called if the load failed.
     *
     * @param errorDrawable The error drawable to optionally show, or {@code null}.
     */
    void onLoadFailed(Drawable errorDrawable);

    /**
     * Called when a load completes successfully.
     */
    void onResourceReady(R resource, com.bumptech.glide.request.transition.Transition<? super R> glideAnimation);

    /**
     * Called when the load is cleared.
     *
     * @param placeholder The placeholder drawable to optionally show, or {@code null}.
     */
    void onLoadCleared(Drawable placeholder);

    /**
     * Gives the target a {@link SizeReadyCallback} to call when its dimensions are available.
     *
     * @param callback The {@link SizeReadyCallback} to call.
     */
    void getSize(SizeReadyCallback callback);

    /**
     * Informs the target to deregister the {@link SizeReadyCallback} that was provided.
     *
     * @param callback The callback to remove.
     */
    void removeCallback(SizeReadyCallback callback);

    /**
     * Sets the {@link Request} currently tracking this resource.
     *
     * @param request may be null
     */
    void setRequest(Request request);

    /**
     * Returns the request currently tracking this resource.
     */
    Request getRequest();

    @Override
    void onStart();

    @Override
    void onStop();

    @Override
    void onDestroy();
}
