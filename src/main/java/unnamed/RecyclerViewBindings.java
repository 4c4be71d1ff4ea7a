package unnamed;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout manager from a GridLayoutManagers factory.
 */
public class RecyclerViewBindings {
    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, GridLayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
