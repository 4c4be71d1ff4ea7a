/*
 * Holds the audio list shown by the fragment and keeps the last scan as JSON in shared preferences
 * under one key. The fragment writes each scan with saveHistory from a background thread and reads
 * it back with getHistory on startup. items is a DiffObservableList whose callback decides which
 * rows rebind on update, and itemBinding ties each item to the item_product_audio layout.
 */
package com.dorvimex.editvideo.ui.product.productaudio;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.mvvm.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.AudioItemViewModel;
import unnamed.SpUtils;
import unnamed.DataRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.google.gson.reflect.TypeToken;

public class ProductAudioViewModel extends BaseViewModel<DataRepository> {
    private Gson gson;

    /**
     * Every old and new pair counts as the same item, so rows are paired by position and only the
     * content check decides which rows rebind.
     */
    public DiffObservableList<AudioItemViewModel> items = new DiffObservableList<>(new DiffUtil.ItemCallback<AudioItemViewModel>() {
        @Override
        public boolean areItemsTheSame(AudioItemViewModel oldItem, AudioItemViewModel newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(AudioItemViewModel oldItem, AudioItemViewModel newItem) {
            // Contents match only when both beans exist with non-empty, equal titles; anything
            // else, including an exception, returns false and rebinds the row.
            try {
                AudioBean oldBean = oldItem.bean.get();
                AudioBean newBean = newItem.bean.get();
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

    public ItemBinding<AudioItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_product_audio);

    public ProductAudioViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Created on first use and reused for every later read and write.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public ArrayList<AudioBean> getHistory() {
        // Returns null when nothing has been saved yet, so callers must check before iterating.
        String json = SpUtils.getInstance().getString("SP_HISTORY_AUDIO");
        ArrayList<AudioBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<AudioBean>>() {
            }.getType();
            list = getGson().fromJson(json, type);
        }
        return list;
    }

    public void saveHistory(ArrayList<AudioBean> list) {
        // Replaces the whole stored list; an empty list is stored as "[]".
        String json = getGson().toJson(list);
        SpUtils.getInstance().put("SP_HISTORY_AUDIO", json);
    }
}
