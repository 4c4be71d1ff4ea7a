/*
 * Lists the app's MP3 recordings. On resume, on refresh, or once storage permission is granted, it
 * walks the app's private files directory on a background thread. It reads each MP3's duration
 * with one shared MediaMetadataRetriever and turns clips of at least one second into AudioBean
 * records. The scan is saved as history through the view model before the UI thread wraps each
 * bean in an AudioItemViewModel, in reverse scan order, and pushes the list into the view model's
 * diffing list. When the fragment is created, the saved history is shown first, so the screen has
 * content while the new scan runs.
 */
package com.dorvimex.editvideo.ui.product.productaudio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.mvvm.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContextProvider;
import unnamed.SimpleTask;
import unnamed.AudioItemViewModel;
import unnamed.Log;
import unnamed.ConvertUtils;
import unnamed.SpUtils;
import unnamed.ViewModelFactory;
import unnamed.ThreadUtils;
import unnamed.ScreenUtils;
import io.reactivex.functions.Consumer;
import unnamed.ToastUtils;
import unnamed.FragmentProductAudioBinding;
import unnamed.PermissionUtils;

public class ProductAudioFragment extends BaseFragment<FragmentProductAudioBinding, ProductAudioViewModel> {
    /**
     * 获取文件信息，时长不足1秒时返回null
     *
     * @param file 　文件
     * @param mmr  音频信息
     */
    private AudioBean getAudioFile(File file, MediaMetadataRetriever mmr) {
        // Returns null for clips shorter than 1000 ms and for files the retriever cannot read or
        // that have no duration, and callers drop those. The retriever is shared, so each call
        // replaces its data source.
        AudioBean bean = null;
        String fileName = file.getName();
        long audioDuration;
        try {
            mmr.setDataSource(file.getAbsolutePath());
            // extractMetadata gives the duration in milliseconds as a string; a missing value or
            // an unreadable file throws inside the try, and the method returns null.
            audioDuration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return null;
        }
        //1000 ms = 1s
        if (audioDuration >= 1000) {
            bean = new AudioBean();
            // The title is the file name without its last extension, e.g. "take.01.mp3" becomes
            // "take.01".
            bean.setTitle(fileName.substring(0, fileName.lastIndexOf(".")));
            bean.setDuration(audioDuration);
            bean.setSize(file.length());
            bean.setPath(file.getAbsolutePath());
            bean.setSizeStr(ConvertUtils.byte2FitMemorySize(file.length()));

            // Splits milliseconds into fields without zero padding: 3725000 ms gives hour 1,
            // minute 2, second 5 and "1:2:5"; 65000 ms has no hours and gives "1:5".
            long hour = audioDuration / 3600000;
            long minute = (audioDuration % 3600000) / 60000;
            long second = audioDuration % 60000 / 1000;

            if (hour > 0) {
                bean.setDurationStr(hour + ":" + minute + ":" + second);
            } else {
                bean.setDurationStr(minute + ":" + second);
            }
        }
        return bean;
    }

    /**
     * 递归遍历目录下的mp3文件并获取相关信息
     *
     * @param file 　文件
     * @param mmr  音频信息
     */
    private ArrayList<AudioBean> getAudioFilesInDirectory(File file, MediaMetadataRetriever mmr) {
        ArrayList<AudioBean> list = new ArrayList<>();
        // Files pass through the suffix filter and the one-second check, and subdirectories
        // recurse with the same retriever, so results come out depth-first in listFiles order.
        for (File subFile : file.listFiles()) {
            if (subFile.isFile() && isAudioFile(subFile)) {
                AudioBean bean = getAudioFile(subFile, mmr);
                if (bean != null) {
                    list.add(bean);
                }
            } else if (subFile.isDirectory()) {
                list.addAll(getAudioFilesInDirectory(subFile, mmr));
            }
        }
        return list;
    }

    /**
     * 初始化音频数据并保存
     */
    private void initAudio() {
        // The scan and the save run on the IO thread; only doInUIThread touches the list bound to
        // the view.
        ThreadUtils.executeAsyncTask(new SimpleTask<String, ArrayList<AudioBean>>("") {
            @Override
            public ArrayList<AudioBean> doInIOThread(String thread) {
                // One retriever serves the whole recursive scan and is released here once, after
                // saving; a failure to release is only logged.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                ArrayList<AudioBean> list = getAudioFiles(mmr);
                // History is overwritten with the fresh scan, even an empty one, before the UI
                // sees it, so the next initData shows this same result.
                viewModel.saveHistory(list);
                try {
                    mmr.release();
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                return list;
            }

            @Override
            public void doInUIThread(ArrayList<AudioBean> result) {
                ArrayList<AudioItemViewModel> items = new ArrayList<>();
                // Reversed so the last file found appears first on screen; an empty result still
                // calls update and clears the list.
                if (result.size() > 0) {
                    for (int i = result.size() - 1; i >= 0; i--) {
                        items.add(new AudioItemViewModel(viewModel, result.get(i)));
                    }
                }
                viewModel.items.update(items);
            }
        });
    }

    /**
     * 过滤文件，此时只做了mp3过滤
     *
     * @param file 　文件
     */
    private boolean isAudioFile(File file) {
        String fileName = file.getName();
        // The suffix is the text after the last dot, lowercased, so "Clip.MP3" passes and
        // "clip.wav" does not.
        String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        switch (fileSuffix) {
            case "mp3":
                return true;
            default:
                return false;
        }
    }

    /**
     * 遍历应用私有目录下的所有路径
     */
    public ArrayList<AudioBean> getAudioFiles(MediaMetadataRetriever mmr) {
        ArrayList<AudioBean> list = new ArrayList<>();
        // Does the same walk as getAudioFilesInDirectory, applied to the root of the app's private
        // files directory.
        File file = AppContextProvider.getContext().getFilesDir();
        for (File subFile : file.listFiles()) {
            if (subFile.isFile() && isAudioFile(subFile)) {
                AudioBean bean = getAudioFile(subFile, mmr);
                if (bean != null) {
                    list.add(bean);
                }
            } else if (subFile.isDirectory()) {
                list.addAll(getAudioFilesInDirectory(subFile, mmr));
            }
        }
        return list;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Cached history, if any, is shown in the same reversed order the scan uses; onResume then
        // rescans and replaces it.
        ArrayList<AudioBean> list = viewModel.getHistory();
        if (list != null && list.size() > 0) {
            ArrayList<AudioItemViewModel> items = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) {
                items.add(new AudioItemViewModel(viewModel, list.get(i)));
            }
            viewModel.items.update(items);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        initAudio();

    }

    public void refresh() {
        //刷新数据
        initAudio();
    }

    public void requestPermission() {

        // Only write storage is checked; if it is already granted, the scan starts at once.
        if (PermissionUtils.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(getActivity())
                    .maxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8)).asConfirm
                    (

                    null, "查看作品需要使用存储功能", null,
                    "我知道了",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The system request is made only the first time the dialog is
                            // confirmed. The flag is set before asking, so every later confirm
                            // shows the settings toast instead, whatever the earlier answer was.
                            if (!SpUtils.getInstance().getBoolean("SP_FIRST_PERMISSION", false)) {
                                SpUtils.getInstance().put("SP_FIRST_PERMISSION", true);
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                rxPermissions.setLogging(false);
                                viewModel.addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) {
                                                // RxPermissions emits true only when both requested
                                                // permissions are granted; otherwise nothing is
                                                // scanned.
                                                if (granted) {
                                                    initAudio();
                                                }
                                            }
                                        }));
                            } else {
                                ToastUtils.showLong("已拒绝存储权限，请前往设置打开存储权限");
                            }
                        }
                    }, null, true).show();

        } else {
            initAudio();
        }

    }

    @Override
    public ProductAudioViewModel initViewModel() {
        //使用自定义的factory
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so each fragment instance gets its own view model and list.
        return new ViewModelProvider(this, viewModelFactory).get(ProductAudioViewModel.class);

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_audio;
    }

    @Override
    public int initVariableId() {
        // This is the same BR.viewModel that the view model's itemBinding uses.
        return BR.viewModel;
    }
}
