package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * BindingCollectionAdapter's DiffObservableList under the name the works pages use: update(list)
 * replaces the items, and the callback decides which rows changed.
 */
public class ObservableItemList<T> extends DiffObservableList<T> {
    public ObservableItemList(DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }
}
