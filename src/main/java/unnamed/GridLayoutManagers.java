/*
 * Returns factories whose create builds a fresh GridLayoutManager or LinearLayoutManager from the
 * given RecyclerView's context, so span count, orientation and reverse flag are fixed when the
 * factory is made while the manager waits until a RecyclerView exists.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager factories for the layouts' RecyclerViews.
 */
public class GridLayoutManagers {

    /** Makes the layout manager for a RecyclerView. */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }
}
