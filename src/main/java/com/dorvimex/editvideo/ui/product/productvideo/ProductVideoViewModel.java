/*
 * Holds the list of video items the fragment shows and stores the scanned VideoBean list as one
 * JSON string under SP_HISTORY_VIDEO through SpUtils. The fragment reads that history on creation
 * and writes it after each scan, then hands new item lists to videoAdapter, which diffs them
 * against the old ones by title.
 */
package com.dorvimex.editvideo.ui.product.productvideo;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.VideoBean;
import com.dorvimex.mvvm.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.VideoItemViewModel;
import unnamed.SpUtils;
import unnamed.DataRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.google.gson.reflect.TypeToken;

public class ProductVideoViewModel extends BaseViewModel<DataRepository> {
    /**
     * 历史作品数据
     */
    public DiffObservableList<VideoItemViewModel> videoAdapter = new DiffObservableList<VideoItemViewModel>(new DiffUtil.ItemCallback<VideoItemViewModel>() {
        @Override
        public boolean areItemsTheSame(VideoItemViewModel oldItem, VideoItemViewModel newItem) {
            // 始终返回true，由 areContentsTheSame() 比较内容
            return true;
        }

        @Override
        public boolean areContentsTheSame(VideoItemViewModel oldItem, VideoItemViewModel newItem) {
            // Titles decide equality, so two items with the same non-empty title count as
            // unchanged even if size or thumbnail differ; a null bean, an empty title or any
            // exception counts as changed and forces a rebind.
            try {
                VideoBean oldData = oldItem.videoRef.get();
                VideoBean newData = newItem.videoRef.get();
                //如果两个数据都不为空，则比较标题
                if (oldData != null && newData != null) {
                    if (!TextUtils.isEmpty(oldData.getTitle()) && !TextUtils.isEmpty(newData.getTitle())) {
                        return oldData.getTitle().equals(newData.getTitle());
                    }
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
    });

    /**
     * Each item is bound into item_product_video through its viewModel variable.
     */
    public ItemBinding<VideoItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_product_video);

    public ProductVideoViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    private Gson gson;

    /**
     * Created on first use and then reused by getHistory and saveHistory.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers have to check for null.
     */
    public ArrayList<VideoBean> getHistory() {
        String json = SpUtils.getInstance().getString("SP_HISTORY_VIDEO");
        ArrayList<VideoBean> videoBeanList = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<VideoBean>>() {
            }.getType();
            videoBeanList = getGson().fromJson(json, type);
        }
        return videoBeanList;
    }

    /**
     * Replaces the stored value entirely; the latest scan is the whole history.
     */
    public void saveHistory(ArrayList<VideoBean> videoBeanList) {
        String json = getGson().toJson(videoBeanList);
        SpUtils.getInstance().put("SP_HISTORY_VIDEO", json);
    }
}
