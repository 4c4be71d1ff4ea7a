package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.R;

public class ViewTreeStoreOwners {

    private ViewTreeStoreOwners() {
    }


    /**
     * Get {@link ViewModelStore} from view or its nearest ancestor that has one
     * @param view view
     * @return {@link ViewModelStore}, or null if none is set
     */
    @Nullable
    public static ViewModelStore get(@NonNull View view) {
        // The view's own tag wins over any ancestor's. Under this key a view holds a ViewModelStore
        // or, as an activity's decor view does, a ViewModelStoreOwner.
        ViewModelStore store = storeOf(view.getTag(R.id.view_tree_view_model_store_owner));
        if (store != null) {
            return store;
        }
        ViewParent parent = view.getParent();
        // Walks up until a store is found or the parent is no longer a View.
        while (store == null && parent instanceof View) {
            final View parentView = (View) parent;
            store = storeOf(parentView.getTag(R.id.view_tree_view_model_store_owner));
            parent = parentView.getParent();
        }

        return store;
    }

    private static ViewModelStore storeOf(Object tag) {
        return tag instanceof ViewModelStoreOwner ? ((ViewModelStoreOwner) tag).getViewModelStore() : (ViewModelStore) tag;
    }

    /**
     * set {@link ViewModelStore} to view.
     * @param view view
     * @param store {@link ViewModelStore}
     */
    @SuppressWarnings("WeakerAccess")
    public static void set(@NonNull View view, ViewModelStore store) {
        // Storing null clears this view's store, so get falls back to the ancestors.
        view.setTag(R.id.view_tree_view_model_store_owner, store);
    }
}
