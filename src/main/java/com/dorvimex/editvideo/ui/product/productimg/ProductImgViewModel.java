/*
 * Holds the image list shown by the fragment and keeps the last scan as JSON in shared preferences
 * under its own key. saveHistory is called with each scan from a background thread, and getHistory
 * feeds the fragment's first display. items diffs updates by title, and itemBinding binds each
 * entry to the item_product_img layout.
 */
package com.dorvimex.editvideo.ui.product.productimg;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.ImageBean;
import com.dorvimex.mvvm.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.ImageItemViewModel;
import unnamed.SpUtils;
import unnamed.DataRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.google.gson.reflect.TypeToken;

public class ProductImgViewModel extends BaseViewModel<DataRepository> {
    private Gson gson;

    /**
     * Any old and new pair counts as the same item, so rows are paired by position and
     * areContentsTheSame alone decides which rows rebind.
     */
    public DiffObservableList<ImageItemViewModel> items = new DiffObservableList<>(new DiffUtil.ItemCallback<ImageItemViewModel>() {
        @Override
        public boolean areItemsTheSame(ImageItemViewModel oldItem, ImageItemViewModel newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(ImageItemViewModel oldItem, ImageItemViewModel newItem) {
            // Equal only when both beans exist with non-empty, equal titles; a missing bean, an
            // empty title or an exception gives false and a rebind.
            try {
                ImageBean oldBean = oldItem.bean.get();
                ImageBean newBean = newItem.bean.get();
                if (oldBean != null
                        && newBean != null
                        && !TextUtils.isEmpty(oldBean.getTitle())
                        && !TextUtils.isEmpty(newBean.getTitle())) {
                    return oldBean.getTitle().equals(newBean.getTitle());
                }
            } catch (Exception e) {

            }

            return false;
        }
    });

    public ItemBinding<ImageItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_product_img);

    public ProductImgViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Built on first use and kept for every later conversion.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public ArrayList<ImageBean> getHistory() {
        // Returns null when nothing is stored yet; the fragment checks for this before building
        // items.
        String json = SpUtils.getInstance().getString("SP_HISTORY_IMAGE");
        ArrayList<ImageBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<ImageBean>>() {
            }.getType();
            list = getGson().fromJson(json, type);
        }
        return list;
    }

    public void saveHistory(ArrayList<ImageBean> list) {
        // Writes the whole list, replacing the previous scan; an empty scan is stored as "[]".
        String json = getGson().toJson(list);
        SpUtils.getInstance().put("SP_HISTORY_IMAGE", json);
    }
}
