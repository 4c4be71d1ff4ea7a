/*
 * Plays a local video file whose path and title arrive as the "path" and "title" intent extras,
 * and serves the info and delete actions raised by its view model. initData stores the title and
 * path first, because initVideoView reads both to build the controller and start playback.
 * initVideoData then reads metadata from the same path into a text block kept for the info dialog.
 * A state listener toggles the view model's title visibility between normal and full-screen modes,
 * and the lifecycle overrides pause, resume and release the player. Delete releases the player,
 * removes the file, and closes the screen after a one-second wait behind a progress dialog.
 */
package com.dorvimex.editvideo.ui.common.videoplayer;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.ConvertUtils;
import unnamed.Log;
import unnamed.ScreenUtils;
import unnamed.VideoPlayerBindingBase;
import unnamed.ViewModelFactory;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayerActivity extends BaseActivity<VideoPlayerBindingBase, VideoPlayerViewModel>implements CancelAdapt {
    private String mVideoTitle;
    private String mVideoInfo;

    /**
     * Builds one line per property into mVideoInfo; it must run after videoPath is set and before
     * the info dialog is shown.
     */
    private void initVideoData() {
        StringBuilder info= new StringBuilder();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, Uri.parse(viewModel.videoPath));
        //时长(毫秒)
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) ;
        // Splits milliseconds into whole seconds and a three-digit remainder: 65432 ms becomes 65
        // and 432, shown as 65.432s, and 7 ms becomes 0.007s through the %03d padding.
        int s = duration/1000;
        int ms = duration%1000;
        info.append("时长：" + s + "." + String.format("%03d", ms) + "s" + "\n");
        //宽(像素)
        info.append("宽度：" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "\n");
        //高(像素)
        info.append("高度：" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) + "\n");
        //方向(角度)
        info.append("方向：" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) + "\n");
        //比特率(bits/second)
        // A missing bitrate leaves this line out, as a missing frame count does below.
        try {
            // Divides bits per second by 1024: a reported 2048000 shows as 2000kbps.
            info.append("比特率：" + Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)) / 1024 + "kbps\n");
        } catch (Exception e) {
            Log.d(e.toString());
        }
        //帧率
        String frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        try {
            // A null or non-numeric frame count throws here and the catch leaves the frame-rate
            // line out; 1800 frames over 60000 ms gives 1800 * 1000 / 60000 = 30.
            double frames = Long.valueOf(frameCount);
            //帧数 * 1000 / 时长(毫秒) = 帧率
            double frameRate = frames * 1000 / duration;
            info.append("帧率：" + Math.round(frameRate) + "\n");

        } catch (Exception e){
            Log.d(e.toString());
        }
        try {
            retriever.release();
        } catch (Exception e) {
            Log.e(e.toString());
        }

        //文件大小
        File file = new File(viewModel.videoPath);
        // The size line is added only when the path names an existing regular file, with the byte
        // count formatted by byte2FitMemorySize.
        if (file.exists() && file.isFile()){
            String fileSize = ConvertUtils.byte2FitMemorySize(file.length());
            info.append("大小：" + fileSize + "\n");
        }

        mVideoInfo = info.toString();
    }

    private void initVideoView() {
        StandardVideoController controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));
        //是否允许ControlView显示时滑动快进快退
        controller.setCanChangePosition(true);
        // mVideoTitle must already hold the intent's title, which is why initData reads the extras
        // before calling this method.
        titleView.setTitle(mVideoTitle);

        controller.setEnableInNormal(true);

        binding.videoView.setVideoController(controller);
        binding.videoView.setUrl(viewModel.videoPath); //设置视频地址

        // The listener field is built when the activity is constructed, so it is ready by the time
        // it is registered here.
        binding.videoView.addOnStateChangeListener(mOnStateChangeListener);

        binding.videoView.start(); //开始播放，不调用则不自动播放
    }
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            // Normal mode sets showTitle and full screen clears it. Other states leave it
            // unchanged.
            switch (playerState) {
                case VideoView.PLAYER_NORMAL://普通播放器
                    viewModel.showTitle.set(true);
                    break;
                case VideoView.PLAYER_FULL_SCREEN://全屏播放器
                    viewModel.showTitle.set(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    };


    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        mVideoTitle = getIntent().getStringExtra("title");
        viewModel.videoPath = getIntent().getStringExtra("path");

        initVideoView();
        initVideoData();

    }
    @Override
    public void initParam() {
        super.initParam();
    }
    @Override
    public void initViewObservable() {

        // Shows the text prepared by initVideoData in a confirm dialog at most 80% of the screen
        // width, for example 864 px on a 1080 px screen; the emitted value is not read.
        viewModel.events.infoDialog.observe(this, view->{
            XPopup.Builder popUpBuilder = new XPopup.Builder(this);
            popUpBuilder.maxWidth((int) (ScreenUtils.getScreenWidth(this) * 0.8))
                    .asConfirm(null, mVideoInfo, null, "确定", null, null, true)
                    .show();
        });

        viewModel.events.deleteEvent.observe(this, view->{
            // Releases the player before deleting the file it plays.
            if (binding.videoView != null)
                binding.videoView.release();

            showDialog();

            File file = new File(viewModel.videoPath);
            file.delete();

            // The one-second timer keeps the progress dialog on screen before it is dismissed and
            // the activity finishes; addSubscribe hands the subscription to the view model.
            viewModel.addSubscribe(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        dismissDialog();
                        this.finish();
                    })
                    .subscribe());
        });
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first; the activity's own back handling runs only when the
        // player does not consume it.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing on destroy keeps the player from outliving the screen.
        if (binding.videoView != null) {
            binding.videoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground and resumes with it.
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
    }


    @Override
    public VideoPlayerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The view model's constructor needs a DataRepository besides the Application, which the
        // default provider cannot supply, so the custom factory builds it.
        return new ViewModelProvider(this, factory).get(VideoPlayerViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_videoplayer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
