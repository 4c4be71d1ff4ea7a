/*
 * Plays the picked video on a loop and reads its duration, size and rotation with
 * MediaMetadataRetriever. It mirrors a range slider's start and end milliseconds into
 * hour/minute/second strings on the view model, whose observable fields and thumbItems list the
 * layout binds to. Other paths run RxFFmpeg commands: one extracts one frame per second into a
 * per-session directory and the other compresses the video behind a progress popup. It can also
 * load thumbnails in chained background batches and map a thumbnail strip's scroll and handle
 * positions to start and end times. fFmpegSubscriber and progressLoading are kept in fields so
 * later callbacks and onDestroy can reach them.
 */
package com.dorvimex.editvideo.ui.testvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.bean.VideoImgBean;
import com.dorvimex.editvideo.view.DoubleSeekBar;
import com.dorvimex.editvideo.view.ThumbnailView;
import com.dorvimex.mvvm.base.BaseActivity;
import com.dorvimex.editvideo.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FfmpegCommands;
import unnamed.Log;
import unnamed.SimpleTask;
import unnamed.TestVideoBinding;
import unnamed.ThreadUtils;
import unnamed.ViewModelFactory;
import unnamed.VideoImageViewModel;
import unnamed.ScreenUtils;

public class TestVideoActivity extends BaseActivity<TestVideoBinding, TestVideoViewModel> {
    private String mVideoPath;
    private String mVideoRotation;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Milliseconds, taken from METADATA_KEY_DURATION; it is the slider's maximum and the base for
     * every time calculation below.
     */
    private int mVideoDuration;
    /**
     * Holds one batch of thumbnails between getThumbs' background loop and its UI step; it is
     * cleared at the start of each batch and after the last one.
     */
    private List<Bitmap> mThumbBitmap = new ArrayList<>();
    /**
     * Set lazily by getCurrentDir and then reused, so every output of a session lands in one
     * folder; getFileDir overwrites it with a fixed path.
     */
    private String currentEditFileDir;
    /**
     * Milliseconds, derived from the thumbnail strip's scroll position in initListener.
     */
    public float mStartTime = 0;
    public float mEndTime;
    public int mThumbSelTime = 7;//选择的时间，单位（s）

    public int mTotolWidth;   //总长度
    public int mHorizontalScrollOffset; //已滑动长度
    private LoadingPopupView progressLoading;
    /**
     * Only the most recently started FFmpeg subscriber is kept, so onDestroy disposes just that
     * one.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;
    @Override
    public void initParam() {
        super.initParam();
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_testvideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TestVideoViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TestVideoViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The intent must carry a Photo under "model", because its path is dereferenced directly
        // and used both as the player URL and as the retriever's Uri.
        Photo photo = getIntent().getParcelableExtra("model");
        mVideoPath = photo.path;
        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();

        binding.clipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipVideo();
            }
        });

        // Tapping the seek bar makes it focusable and asks for focus.
        binding.doubleSeekBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.doubleSeekBar.setFocusable(true);
                binding.doubleSeekBar.setFocusableInTouchMode(true);
                binding.doubleSeekBar.requestFocus();
            }
        });

        // Runs after the player starts, so the duration and slider are filled from the same path
        // the player uses.
        initThumbs();
    }

    private void initThumbs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, Uri.parse(mVideoPath));
        // extractMetadata returns null for a missing key, and parseInt then throws
        // NumberFormatException, so the file must report its duration, width and height.
        mVideoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        mVideoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        mVideoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        mVideoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // A failing release is only logged, so the values already read are kept.
        try {
            retriever.release();
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // For 3,725,000 ms: hour = 1, minute = 125,000 / 60,000 = 2, second = 5,000 / 1,000 = 5,
        // giving "1:2:5"; fields are not zero-padded, so 65 s shows as "1:5".
        int hour = mVideoDuration / 3600000;
        int minute = mVideoDuration % 3600000 / 60000;
        int second = mVideoDuration % 60000 /1000;
        String timeStr = "";
        // hoursVisible lets the layout show the hour part only for videos of an hour or more.
        if (hour <= 0) {
            viewModel.hoursVisible.set(false);
            if (minute <= 0) {
                timeStr = 0 +":"+second;
            } else {
                timeStr = minute + ":" + second;
            }
        } else {
            viewModel.hoursVisible.set(true);
            timeStr = hour + ":" +  minute + ":" + second;
        }
        viewModel.durationText.set(timeStr);
        // The initial selection spans the whole video, matching the slider's full range set below.
        setStartTime(0);
        setEndTime(mVideoDuration);

        // The slider works in milliseconds, so its callback values go straight into setStartTime
        // and setEndTime.
        binding.doubleSeekBar.setMinValue(0);
        binding.doubleSeekBar.setMaxValue(mVideoDuration);
        binding.doubleSeekBar.setOnChanged(new DoubleSeekBar.OnChangeListener() {
            @Override
            public void onChange(int minValue, int maxValue) {
                setStartTime(minValue);
                setEndTime(maxValue);
            }
        });
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds and drops the remainder; 95,500 ms
     * gives "0", "1" and "35". setStartTime does the same for the start fields.
     */
    private void setEndTime(int maxValue) {
        final int endHour = maxValue / 3600000;
        final int endMinute = maxValue % 3600000 / 60000;
        final int endSecond = maxValue % 60000 / 1000;
        viewModel.endHour.set(String.valueOf(endHour));
        viewModel.endMinute.set(String.valueOf(endMinute));
        viewModel.endSecond.set(String.valueOf(endSecond));
    }

    private void setStartTime(int minValue) {
        final int startHour = minValue / 3600000;
        final int startMinute = minValue % 3600000 / 60000;
        final int startSecond = minValue % 60000 / 1000;
        viewModel.startHour.set(String.valueOf(startHour));
        viewModel.startMinute.set(String.valueOf(startMinute));
        viewModel.startSecond.set(String.valueOf(startSecond));
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only if it does not consume it does the activity
        // handle it.
        if (binding.videoPlayer == null || !binding.videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running FFmpeg command, then disposes the stored subscriber, before the popup
        // and player are released.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) {
            fFmpegSubscriber.dispose();
        }
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            progressLoading = null;
        }
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keep playback tied to the activity lifecycle.
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) {
            binding.videoPlayer.resume();
        }
    }

    /**
     * 按每秒一帧，获取视频的帧图片
     */
    private void getClipImg() {
        showDialog();
        // FFmpeg expands %03d into a three-digit frame counter, so frames are written as 001.jpg,
        // 002.jpg and so on inside the session directory.
        final String outImg = getCurrentDir()+"/%03d.jpg";
        String[] commondGetImg = FfmpegCommands.getCommondGetImg(mVideoPath, outImg,"" + 1);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                dismissDialog();
                // 获取到数据
                viewModel.thumbItems.clear();
                // Whole seconds, truncated; with 10,500 ms duration is 10 and the loop builds
                // items 1 to 9, each pointing at the matching numbered file.
                long duration = mVideoDuration / 1000;
                for (int i = 1; i < duration; i++) {
                    String numberStr = "";
                    // For example, i = 7 gives "007", i = 42 gives "042" and i = 142 gives "142".
                    if (i < 10) {
                        numberStr = "00"+i;
                    } else if (i < 100) {
                        numberStr = "0"+i;
                    } else {
                        numberStr = ""+i;
                    }
                    VideoImgBean imgBean = new VideoImgBean();
                    imgBean.setIndex(i);
                    int minute = i/60;
                    // Unpadded "minute:second" label; i = 75 gives minute 1 and "1:15".
                    imgBean.setTime(minute+":"+(i-minute*60));
                    // The path is rebuilt with getCurrentDir, so it matches the output pattern
                    // only while currentEditFileDir keeps the value it had when the command was
                    // built.
                    imgBean.setImgPath(getCurrentDir()+"/"+numberStr+".jpg");
                    VideoImageViewModel videoImgModel = new VideoImageViewModel(viewModel,imgBean);

                    viewModel.thumbItems.add(videoImgModel);
                }
            }
            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errorMessage) {
                // On error the dialog is closed and thumbItems is left as it was.
                dismissDialog();
            }
        };
        RxFFmpegInvoke.getInstance().runCommandRxJava(commondGetImg).subscribe(fFmpegSubscriber);
    }

    /**
     * 获取压缩视频bit_rate
     */
    private String getVideoBps(Photo mVideoItem) {
        String videoBit_rate;
        // Picks a bitrate tier by pixel count; 1280x720 is exactly 921,600, not below it, so it
        // falls into the second tier, "3072k", and 1920x1080 gives "6144k".
        long mVideoPix = mVideoItem.width * mVideoItem.height;
        if (mVideoPix < 1280 * 720) {
            videoBit_rate = "2048k";
        } else if (mVideoPix < 1280 * 960) {
            videoBit_rate = "3072k";
        } else if (mVideoPix < 1920 * 1080) {
            videoBit_rate = "4096k";
        } else {
            videoBit_rate = "6144k";
        }
        return videoBit_rate;
    }
    /**
     * 压缩视频 获取的视频只能是mp4
     *
     * @param mVideoPath 视频路径
     */
    private void compressVideo(final String mVideoPath) {
        // Output always goes to compress.mp4 inside the session directory from getCurrentDir.
        String videoOut = getCurrentDir() + "/compress.mp4";
        String videoBit_rate = "2100K";
        final String[] commandVideo = FfmpegCommands.getCommondCompress(mVideoPath, videoOut, videoBit_rate);
        // The popup is shown before subscribing, so onProgress and onFinish have a title to
        // update.
        showProgressLoading();
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // The title is set to 100% before the popup is dismissed.
                if (progressLoading != null && progressLoading.isShow()) {
                     progressLoading.setTitle("  处理视频：100%  ");
                }
                dismissProgressLoading();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress values outside 0 to 100 are ignored.
                if (progress >= 0 && progress <= 100) {
                    if (progressLoading != null && progressLoading.isShow()) {
                        progressLoading.setTitle("  处理视频："+progress+"%  ");
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errorMessage) {
                dismissProgressLoading();
            }
        };
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandVideo)
                .subscribe(fFmpegSubscriber);
    }

    private void clipVideo(){
        // 获取截取path
        getFileDir();
        // Joins the view model's unpadded fields, such as "0:1:35", and logs the start and end.
        String start = viewModel.startHour.get()+":"+viewModel.startMinute.get()+":"+viewModel.startSecond.get();
        String end = viewModel.endHour.get()+":"+viewModel.endMinute.get()+":"+viewModel.endSecond.get();
        Log.e("janedoe:" + start +","+end);
    }
    /**
     * 输出文件目录
     */
    private String getCurrentDir() {
        // The directory is created only once and then reused.
        if (TextUtils.isEmpty(currentEditFileDir)) {
            File implicitDir;
            // Uses the first non-null of cache, files and external cache directories; if all are
            // null the field stays empty and that value is returned.
            if ((implicitDir = getCacheDir()) != null || (implicitDir = getFilesDir()) != null
                    || (implicitDir = getExternalCacheDir()) != null) {
                // The millisecond timestamp suffix gives each session its own folder name.
                currentEditFileDir = implicitDir.getAbsolutePath() + File.separator + "file" + System.currentTimeMillis();
                File currentDir = new File(currentEditFileDir);
                // If the folder cannot be created, the parent directory itself is used instead.
                if (!currentDir.exists() && !currentDir.mkdir()) {
                    currentEditFileDir = implicitDir.getAbsolutePath();
                }
            }
        }
        Log.d("currentEditFileDir:" + currentEditFileDir);
        return currentEditFileDir;
    }

    private String getFileDir() {
        // Fixed path on shared storage; only the last directory level is created, and the mkdir
        // result is not checked.
        currentEditFileDir = "/storage/emulated/0/editVideo/";
        File  dir=new File(currentEditFileDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return currentEditFileDir;
    }
    /**
     * 展示进度条
     */
    private void showProgressLoading() {
        // The popup is kept in a field so progress callbacks can retitle it; back press can close
        // it but touches outside cannot.
        progressLoading = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .isDarkTheme(false) //不使用黑色主题
                .asLoading()
                .show();
    }
    // 关闭编辑框，并结束所有任务
    private void exitUpload() {
        // The popup is dismissed first, then every FFmpeg task is stopped.
        dismissProgressLoading();
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * 隐藏进度
     */
    private void dismissProgressLoading() {
        // Tolerates being called when the popup is already gone, and always clears the reference
        // so isShow checks see null afterwards.
        if (progressLoading != null) {
            progressLoading.dismiss();
        }
        progressLoading = null;
    }


    //region 获取视频Pic
    private void getThumbs(final MediaMetadataRetriever retriever, final int interval, final int start, final int tail, final int batchSize) {
        // Loads frames in batches, each starting at second start and spaced interval seconds apart.
        // realCount is the smaller of batchSize and tail - start. With start = 0, tail = 25 and batchSize = 10,
        // the batches are 10, 10 and 5.
        viewModel.addSubscribe(ThreadUtils.executeAsyncTask(new SimpleTask<String, Boolean>("") {
            @Override
            public Boolean doInIOThread(String input) {
                Bitmap bitmap;
                // Batches never overlap, because the next batch starts only from doInUIThread, so
                // clearing the shared list here is safe.
                mThumbBitmap.clear();
                int realCount = batchSize;
                if ((tail - start) < batchSize) {
                    realCount = tail - start;
                }
                for (int i = 0; i < realCount; i++) {
                    // The time is in microseconds: with start = 10, interval = 2 and i = 3, the
                    // frame is at 16 s, or 16,000,000 µs; CLOSEST_SYNC takes the nearest sync
                    // frame.
                    bitmap = retriever.getFrameAtTime((start + i * interval) * 1000L * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Crops to 80x80 around the centre and recycles the full-size frame.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 80, 80, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    mThumbBitmap.add(bitmap);
                }
                return true;
            }

            @Override
            public void doInUIThread(Boolean result) {
                for (int y = 0; y < mThumbBitmap.size(); y++) {
                    VideoImgBean imgBean = new VideoImgBean();
                    // Index and label use start + y, so with start = 70 and y = 5 the label is
                    // "1:15".
                    imgBean.setIndex(start+y);
                    int minute = (start+y)/60;
                    imgBean.setTime(minute+":"+((start+y)-minute*60));
                    imgBean.setBitmap(mThumbBitmap.get(y));
                    VideoImageViewModel videoImgModel = new VideoImageViewModel(viewModel,imgBean);
                    viewModel.thumbItems.add(videoImgModel);
                }
                // An empty batch (start >= tail) also ends here, so the retriever is released exactly
                // once, after the last batch.
                if ((start + mThumbBitmap.size()) >= tail) {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                    mThumbBitmap.clear();
                } else {
                    // The next batch begins right after the frames just loaded.
                    getThumbs(retriever, interval, start + mThumbBitmap.size(), tail, batchSize);//递归处理，取得所有图片
                }
            }
        }));
    }

    private void initListener() {
        binding.thumbnailView.setVisibility(View.VISIBLE);
        // The selection window on the thumbnail view cannot be narrower than one sixth of the
        // screen width.
        binding.thumbnailView.setMinInterval(ScreenUtils.getScreenWidth(this)/ 6);
        binding.thumbRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //recyview 总长度
                mTotolWidth = binding.thumbRecyclerView.computeHorizontalScrollRange();
                mHorizontalScrollOffset = binding.thumbRecyclerView.computeHorizontalScrollOffset();
                float leftInterval = binding.thumbnailView.getLeftInterval();
                // With left handle 100 px, offset 400 px and range 5,000 px, the fraction is 0.1;
                // for a 60,000 ms video the start is 6,000 ms and the end is 6,000 + 7 × 1,000 =
                // 13,000 ms.
                float startPercent = (leftInterval + mHorizontalScrollOffset) / mTotolWidth;
                mStartTime = mVideoDuration * startPercent;
                mEndTime = (int)mStartTime + mThumbSelTime * 1000;
                //recyclerview 移动到最右侧
                if (binding.thumbRecyclerView.computeHorizontalScrollExtent() + mHorizontalScrollOffset == mTotolWidth
                && binding.thumbnailView.getRightInterval() == binding.thumbnailView.getTotalWidth()) {
                    // When the strip is scrolled to its end and the right handle sits at the full
                    // width, the window is anchored to the video's end and the start is moved back
                    // by the selected length.
                    mEndTime = mVideoDuration;
                    mStartTime = mEndTime - mThumbSelTime * 1000;
                }
                Log.e("janedoe", "OnScrollBorder: mStartTime:"+mStartTime+"mEndTime:"+mEndTime);
            }
        });
        binding.thumbnailView.setOnScrollBorderListener(new ThumbnailView.OnScrollBorderListener() {
            //左侧手动滑动时会回调
            //总偏移量 = 滑动部分左侧偏移量 + 左start滑动位置
            @Override
            public void OnScrollBorder(float leftInterval, float rightInterval) {
                //recyview 总长度
                mTotolWidth = binding.thumbRecyclerView.computeHorizontalScrollRange();
                // The leftInterval argument is ignored: the value is read again from the view and
                // combined with the offset last saved in onScrolled.
                float leftTotalWidth = binding.thumbnailView.getLeftInterval();
                float startTimePercent = (leftTotalWidth + mHorizontalScrollOffset) / mTotolWidth;
                mStartTime = mVideoDuration * startTimePercent;

                rightInterval = binding.thumbnailView.getRightInterval();
                // Handle distance as a share of screen width, scaled to 30 s; handles 540 px apart
                // on a 1,080 px screen give 15 s.
                mThumbSelTime = (int)((rightInterval-leftTotalWidth)*30.0f/ ScreenUtils.getScreenWidth(TestVideoActivity.this));
                if (rightInterval == binding.thumbnailView.getTotalWidth()) {
                    // With the right handle at the far end, the selection runs to the end of the
                    // video in whole seconds.
                    mThumbSelTime = (mVideoDuration-(int)mStartTime)/1000;
                }
                // The selection is capped at 30 s.
                if (mThumbSelTime > 30) {
                    mThumbSelTime = 30;
                }
                mEndTime = mStartTime + mThumbSelTime * 1000;

                Log.e("janedoe", "OnScrollBorder: mStartTime:"+mStartTime+"mEndTime:"+mEndTime);
            }

            @Override
            public void onScrollStateChange() {
                // Start, seek and pause leave the player paused at mStartTime, which is passed as
                // milliseconds.
                binding.videoPlayer.start();
                binding.videoPlayer.seekTo((long)mStartTime);
                binding.videoPlayer.pause();
                Log.e("janedoe:"+binding.videoPlayer.getCurrentPosition());
                Log.e("janedoe", "OnScrollBorder: startTime" + mStartTime + "             endTime ===             "+mEndTime);
            }
        });
    }

}
