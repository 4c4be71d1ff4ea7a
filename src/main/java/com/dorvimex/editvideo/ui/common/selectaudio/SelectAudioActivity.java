/*
 * Lets the user pick one audio track from the device's media store and returns it to the caller as
 * an activity result. On start it checks storage permission, and if it is not granted it first
 * explains the need in a popup. It then requests both storage permissions. On grant it reads audio
 * rows on a background thread and fills the view model's items list on the UI thread. When the
 * view model's confirm event fires, the selected item's AudioBean goes into the result intent
 * under "model" and the activity finishes.
 */
package com.dorvimex.editvideo.ui.common.selectaudio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.mvvm.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.SimpleTask;
import unnamed.ConvertUtils;
import unnamed.ViewModelFactory;
import unnamed.ThreadUtils;
import unnamed.ScreenUtils;
import unnamed.SelectAudioItemViewModel;
import unnamed.ToastUtils;
import unnamed.SelectAudioBinding;
import unnamed.PermissionUtils;

public class SelectAudioActivity extends BaseActivity<SelectAudioBinding, SelectAudioViewModel> {

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        initAudioCheckPermission();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // Any item whose selected flag is set is put into the result, and selectItem in the view
        // model keeps that to one item. If no item is selected, nothing happens and the screen
        // stays open.
        viewModel.uiEvents.confirmEvent.observe(this, isSelect -> {
            for (int i = 0; i < viewModel.items.size(); i++) {
                SelectAudioItemViewModel itemViewModel = viewModel.items.get(i);
                if (itemViewModel.selected.get()) {
                    Intent data = new Intent();
                    data.putExtra("model", itemViewModel.audioBean.get());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    @Override
    public SelectAudioViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SelectAudioViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selectaudio;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initAudioCheckPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked here. The explaining popup appears only while
        // that permission is not granted.
        int storagePermission = PermissionUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            // The popup is 80% of the screen width. Its confirm listener starts the permission
            // request, so the system prompt waits until the user confirms the explanation.
            new XPopup.Builder(this)
                    .maxWidth((int) (0.8 * ScreenUtils.getScreenWidth(this)))
                    .asConfirm(null,
                            "选择音频需要使用存储功能进搜索",
                            null,
                            "我知道了",
                            new OnConfirmListener() {

                                @Override
                                public void onConfirm() {
                                    requestPermission();
                                }
                            }, null, true)
                    .show();
        } else {
            requestPermission();
        }
    }

    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(false);
        // RxPermissions.request emits one Boolean that is true only when every listed permission
        // is granted. On denial a toast appears and the list stays empty. The subscription is
        // handed to the view model through addSubscribe.
        viewModel.addSubscribe(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            initAudio();
                        } else {
                            ToastUtils.showShort("选择音频需要使用存储功能进搜索");
                        }
                    }
                }));
    }

    private void initAudio() {
        ThreadUtils.executeAsyncTask(new SimpleTask<String, ArrayList<AudioBean>>("") {
            @Override
            public ArrayList<AudioBean> doInIOThread(String data) {
                // A null projection and null selection fetch all columns of every audio row.
                // Filtering happens in the loop below.
                Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null, null, null, null);
                ArrayList<AudioBean> list = new ArrayList<>();
                // The cursor starts before the first row, so calling moveToNext once per pass puts
                // it on row i before the reads.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToNext();
                    AudioBean bean = new AudioBean();
                    int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    // Keeps only rows flagged as music whose duration is between 3,000 ms and
                    // 3,600,000 ms inclusive, which is three seconds to one hour.
                    if (isMusic != 0 && duration >= 3000 && duration <= 1000 * 60 * 60) {
                        bean.setTitle(title);
                        bean.setDuration(duration);
                        bean.setSize(size);
                        bean.setPath(path);
                        // Example: 125,400 ms gives realDuration 125 s, min 2 and second 5, so the
                        // string is "2:5". Seconds are not zero-padded.
                        long realDuration = duration / 1000;
                        long min = realDuration / 60;
                        long second = realDuration - min * 60;
                        bean.setDurationStr(min + ":" + second);
                        bean.setSizeStr(ConvertUtils.byte2FitMemorySize(size));
                        list.add(bean);
                    }
                }
                cursor.close();
                return list;
            }

            @Override
            public void doInUIThread(ArrayList<AudioBean> list) {
                // Rows are appended on the UI thread in query order, wrapping each bean in an item
                // view model that holds a reference back to this screen's view model.
                for (int i = 0; i < list.size(); i++) {
                    SelectAudioItemViewModel itemViewModel = new SelectAudioItemViewModel(viewModel, list.get(i));
                    viewModel.items.add(itemViewModel);
                }
            }
        });
    }
}
