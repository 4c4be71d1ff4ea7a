/*
 * Lists the mp4 clips stored under the app's private files directory, each with a square
 * thumbnail. On creation the list is first filled from the history JSON kept by
 * ProductVideoViewModel. Every onResume, refresh or granted permission request then rescans the
 * directory on a background thread, overwrites that history and replaces the list on the UI
 * thread. Both paths add entries in reverse scan order, so the last file found is shown first. The
 * view model's videoAdapter is the one list that both paths update.
 */
package com.dorvimex.editvideo.ui.product.productvideo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.VideoBean;
import com.dorvimex.mvvm.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContextProvider;
import unnamed.SimpleTask;
import unnamed.FragmentProductVideoBinding;
import unnamed.ConvertUtils;
import unnamed.VideoItemViewModel;
import unnamed.SpUtils;
import unnamed.ViewModelFactory;
import unnamed.ThreadUtils;
import unnamed.ScreenUtils;
import io.reactivex.functions.Consumer;
import unnamed.ToastUtils;
import unnamed.PermissionUtils;
import unnamed.SizeUtils;
import unnamed.Log;

public class ProductVideoFragment extends BaseFragment<FragmentProductVideoBinding, ProductVideoViewModel> {
    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // The status bar gets dark icons and the navigation bar takes the app background color
        // before any list content is built.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_app_background)
                .navigationBarDarkIcon(true)
                .init();

        //获取到缓存的数据
        ArrayList<VideoBean> videoList = viewModel.getHistory();
        // getHistory returns null when nothing has been saved yet, so both the null and the empty
        // case skip this block and leave the list to the rescan started in onResume.
        if (videoList != null && videoList.size() > 0) {
            ArrayList<VideoItemViewModel> videoItemViewModels = new ArrayList<>();
            // Iterates from the end so the last-found entry leads; e.g. cached [a, b, c] becomes
            // items [c, b, a], the same order initVideo produces.
            for (int i = videoList.size() - 1; i >= 0; i--) {
                VideoBean videoBean = videoList.get(i);
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // 110 dp converted to pixels is the edge of the square thumbnail, the same size
                // initVideo uses.
                int thumbSize = SizeUtils.dp2px(getActivity(), 110);
                try {
                    mediaMetadataRetriever.setDataSource(getActivity(), Uri.parse(videoBean.getPath()));
                    // Takes the sync frame nearest to time 0 and center-crops it to thumbSize by
                    // thumbSize; OPTIONS_RECYCLE_INPUT lets the full-size frame be recycled once
                    // it is cropped.
                    Bitmap rawBitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Bitmap zoomBitmap = ThumbnailUtils.extractThumbnail(rawBitmap, thumbSize, thumbSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    videoBean.setThumb(zoomBitmap);
                } catch (Exception e) {
                    // When the stored path can no longer be read, the entry gets no new thumbnail
                    // but is still added to the list below.
                    Log.d("文件已经被删除");
                }
                try {
                    // Release is wrapped on its own so a failure there is only logged and does not
                    // stop the item from being added.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                videoItemViewModels.add(new VideoItemViewModel(viewModel, videoBean));
            }
            // update replaces the whole list; the diff callback in ProductVideoViewModel decides
            // which rows actually change.
            viewModel.videoAdapter.update(videoItemViewModels);
        }
    }

    @Override
    public ProductVideoViewModel initViewModel() {
        // The factory is built from the Application, while ViewModelProvider(this, ...) scopes the
        // view model to this fragment.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(ProductVideoViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans on every return to the screen, so clips saved meanwhile appear without a manual
        // refresh.
        initVideo();
    }

    public void refresh() {
        initVideo();
    }

    public void requestPermission() {
        // With write access already granted it goes straight to the scan; otherwise it shows a
        // confirm dialog, 80% of the screen wide, explaining that storage is needed to view works.
        if (PermissionUtils.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            XPopup.Builder popupBuilder = new XPopup.Builder(getActivity());
            popupBuilder.maxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8))
                    .asConfirm(null, "查看作品需要使用存储功能", null, "我知道了", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The SP_FIRST_PERMISSION flag is set before the request is made, so
                            // only the first confirmation ever triggers the system prompt; every
                            // later confirmation only shows a toast pointing to the system
                            // settings, even if the first prompt was dismissed.
                            if (!SpUtils.getInstance().getBoolean("SP_FIRST_PERMISSION", false)) {
                                //只在第一次确认时请求权限
                                SpUtils.getInstance().put("SP_FIRST_PERMISSION", true);
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                rxPermissions.setLogging(false);//开启会有LOG打印
                                // The subscription is handed to the view model to be disposed with
                                // it; RxPermissions emits true only when both storage permissions
                                // are granted, and only then is the list rescanned.
                                viewModel.addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                                        subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    initVideo();
                                                }
                                            }
                                        }));
                            } else {
                                //已经请求过了，就不在做请求了
                                ToastUtils.showLong("已拒绝存储权限，请前往设置打开存储权限");
                            }
                        }
                    }, null, true).show();
        } else {
            initVideo();
        }
    }

    /**
     * 加载视频列表数据并保存为历史
     */
    private void initVideo() {
        // The directory scan and thumbnail decoding run in doInIOThread; only the adapter change
        // runs in doInUIThread.
        ThreadUtils.executeAsyncTask(new SimpleTask<String, ArrayList<VideoBean>>("") {
            @Override
            public ArrayList<VideoBean> doInIOThread(String s) {
                // One retriever serves the whole recursive scan and is released only after the
                // history has been saved.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                int thumbSize = SizeUtils.dp2px(AppContextProvider.getContext(), 110);
                ArrayList<VideoBean> list = getVideoFiles(retriever, thumbSize);
                // History is overwritten with the complete new scan, an empty list included,
                // before the UI sees the result.
                viewModel.saveHistory(list);
                try {
                    retriever.release();
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                return list;
            }

            @Override
            public void doInUIThread(ArrayList<VideoBean> result) {
                // An empty result still reaches update, clearing any rows that were shown from the
                // cached history.
                ArrayList<VideoItemViewModel> videoItemViewModels = new ArrayList<>();
                if (result.size() > 0) {
                    // Reversed as in initData, so the last file found is listed first.
                    for (int i = result.size() - 1; i >= 0; i--) {
                        VideoBean videoBean = result.get(i);
                        videoItemViewModels.add(new VideoItemViewModel(viewModel, videoBean));
                    }
                }
                viewModel.videoAdapter.update(videoItemViewModels);
            }
        });
    }

    //递归取得应用文件目录中的视频文件
    public ArrayList<VideoBean> getVideoFiles(MediaMetadataRetriever retriever, int thumbSize) {
        ArrayList<VideoBean> videoBeanList = new ArrayList<>();
        // Only the top level of getFilesDir is handled here; subdirectories are descended through
        // getVideoFilesInDirectory, which applies the same file test at every depth.
        File directory = AppContextProvider.getContext().getFilesDir();
        File[] files = directory.listFiles();
        for (File file : files) {
            // Files failing isVideoFile are never opened; a bean is kept only when getVideoFile
            // returns non-null.
            if (file.isFile() && isVideoFile(file)) {
                VideoBean videoBean = getVideoFile(file, retriever, thumbSize);
                if (videoBean != null) {
                    videoBeanList.add(videoBean);
                }
            } else if (file.isDirectory()) {
                videoBeanList.addAll(getVideoFilesInDirectory(file, retriever, thumbSize));
            }
        }
        return videoBeanList;
    }

    /**
     * Depth-first: each subdirectory's results are appended where that directory is met, in
     * whatever order listFiles returns, which Java does not promise.
     */
    private ArrayList<VideoBean> getVideoFilesInDirectory(File directory, MediaMetadataRetriever retriever, int thumbSize) {
        ArrayList<VideoBean> videoBeanList = new ArrayList<>();
        File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isFile() && isVideoFile(file)) {
                VideoBean videoBean = getVideoFile(file, retriever, thumbSize);
                if (videoBean != null) {
                    videoBeanList.add(videoBean);
                }
            } else if (file.isDirectory()) {
                videoBeanList.addAll(getVideoFilesInDirectory(file, retriever, thumbSize));
            }
        }
        return videoBeanList;
    }

    /**
     * Reads metadata and a thumbnail for one file. Returns null for clips under 1000 ms, for a file
     * the retriever cannot read or without a duration, or when no frame can be read.
     */
    private VideoBean getVideoFile(File file, MediaMetadataRetriever retriever, int thumbSize) {
        VideoBean videoBean = null;
        String name = file.getName();
        long duration;
        try {
            // Failing to open the file or to parse the duration string (METADATA_KEY_DURATION is
            // in milliseconds) returns null before any bean is built.
            retriever.setDataSource(file.getAbsolutePath());
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return null;
        }
        // e.g. 999 ms leaves videoBean null, 1000 ms builds it.
        if (duration >= 1000) {//1000毫秒=1秒
            videoBean = new VideoBean();
            // The title drops the last extension, e.g. "trip.mp4" gives "trip"; the size is kept
            // both in bytes and as readable text from ConvertUtils.
            videoBean.setTitle(name.substring(0, name.lastIndexOf(".")));
            videoBean.setDuration(duration);
            videoBean.setSize(file.length());
            videoBean.setPath(file.getAbsolutePath());
            videoBean.setSizeStr(ConvertUtils.byte2FitMemorySize(file.length()));
        }
        try {
            // Reuses the data source set above; any exception here turns the result into null,
            // which is also how a clip under 1000 ms ends as null.
            Bitmap rawBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Bitmap zoomBitmap = ThumbnailUtils.extractThumbnail(rawBitmap, thumbSize, thumbSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            videoBean.setThumb(zoomBitmap);
        } catch (Exception e) {
            videoBean = null;
            Log.d("文件已经被删除");
        }
        return videoBean;
    }

    private boolean isVideoFile(File file) {
        String name = file.getName();
        // Takes the text after the last dot, or the whole name when there is none, lower-cased:
        // "Clip.MP4" gives "mp4" and matches, "clip.mov" gives "mov" and does not.
        String fileSuffix = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        switch (fileSuffix) {
            case "mp4":
                return true;
            default:
                return false;
        }
    }


}
