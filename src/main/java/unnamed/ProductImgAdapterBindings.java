package unnamed;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * BindingCollectionAdapter's RecyclerView adapter binding (setAdapter) under the name the layouts use.
 */
public class ProductImgAdapterBindings extends BindingRecyclerViewAdapters {
}
