/*
 * Plays one audio file whose path and title arrive as the intent extras "path" and "title".
 * initData copies them into the view model, starts playback at once, and wires the play button and
 * seek bar. A once-per-second subscription copies the player position into the time text and the
 * seek bar. A delete event from the view model removes the file and closes the screen after one
 * second. onDestroy stops the updates and releases the player.
 */
package com.dorvimex.editvideo.ui.common.audioplayer;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.AppUtils;
import unnamed.ActivityAudioplayerBinding;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.Log;
import unnamed.ViewModelFactory;

/**
 * 音频播放
 */

public class AudioPlayerActivity extends BaseActivity<ActivityAudioplayerBinding, AudioPlayerViewModel>
        implements CancelAdapt {
    /**
     * Null until playOrPause prepares a source, and null again after a failed prepare or
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Disposable progressUpdates;
    /**
     * True between ACTION_DOWN and ACTION_UP on the seek bar. While it is set, the periodic update
     * leaves the thumb where the user is dragging it.
     */
    private boolean pressSeekbar = false;

    /**
     * Opens the path with a metadata retriever, reads the bitrate key and releases the retriever
     * on both paths. A failure in setDataSource is caught without logging; only failures while
     * releasing are logged.
     */
    private void initAudioData() {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {

          mmr.setDataSource(this,Uri.parse(viewModel.audioPath));
              mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
           try {
                mmr.release();
            } catch (Exception e) {
                Log.e(e.toString());
            }
        } catch (Exception e) {
            try {
                mmr.release();
            } catch (Exception ex) {
                Log.e(ex.toString());
            }
        }
    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audioplayer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.navigationBar)
                .navigationBarDarkIcon(true)
                .init();
        // Must be set before initAudioData and playOrPause, because both read audioPath.
        viewModel.audioPath = getIntent().getStringExtra("path");
        viewModel.title.set(getIntent().getStringExtra("title"));
        initAudioData();
        playOrPause();
        binding.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar max is the duration in milliseconds, so the progress is already a
                // player position. Seeking happens only when the drag ends, not on every change.
                int progress = seekBar.getProgress();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }
        });
        binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    pressSeekbar=true;
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    pressSeekbar=false;
                }
                // Returning false leaves the touch unconsumed, so the seek bar still handles the
                // drag itself.
                return false;
            }
        });
    }
    @Override
    public void initViewObservable() {
        //删除音频文件后关闭页面
        viewModel.liveEvent.deleteEvent.observe(this, status -> {
            showDialog();
            // The emitted value is not read, so every delete event deletes the file.
            File file=new File(viewModel.audioPath);
            file.delete();
            // Registered with the view model's subscriptions. After 1000 ms on the main thread,
            // the dialog is dismissed and the screen closes.
            viewModel.addSubscribe(Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        dismissDialog();
                        finish();
                    }).subscribe());

        });

    }

    @Override
    public AudioPlayerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The provider is scoped to this activity, so the view model lives with it and is built by
        // the shared factory with its repository.
        return new ViewModelProvider(this, factory).get(AudioPlayerViewModel.class);
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress updates outlive this screen in the view model, so they stop with the player.
        if (progressUpdates != null) {
            progressUpdates.dispose();
        }
        if (mediaPlayer != null) {
            // Cleared after release so no code uses a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The first call creates, prepares and starts the player and the once-per-second progress
     * updates; later calls only toggle pause and resume. A source that cannot be prepared is not
     * played, and the next call tries again.
     */
    public void playOrPause() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The stream type is set before setDataSource and prepare, while the player is still
            // idle.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource(this,Uri.parse(viewModel.audioPath));
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }

           mediaPlayer.start();
            binding.poleView.startPoleAnimation();
            binding.playIcon.setImageResource(android.R.drawable.ic_media_pause);
            // Duration in milliseconds: for example, 95000 sets the seek bar max to 95000, and the
            // same number is formatted for the duration text.
            int duration = mediaPlayer.getDuration();
            binding.seekBar.setMax(duration);
            viewModel.durationText.set(AppUtils.getTimebysecond(duration));

            // The subscription is kept both in progressUpdates, for onDestroy, and in the view
            // model's subscriptions. Ticks arrive on the main thread, so views can be touched
            // directly.
            viewModel.addSubscribe(progressUpdates = Observable.interval(1000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if(binding.seekBar.getProgress()<=binding.seekBar.getMax()){
                        // Read on every tick, including while paused, so the time text stays at
                        // the paused position.
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        viewModel.currentTime.set(AppUtils.getTimebysecond(currentPosition));
                        // The time text still updates while the user holds the seek bar; only the
                        // thumb position is left alone.
                        if(!pressSeekbar){
                            binding.seekBar.setProgress(currentPosition);
                        }
                    }
                }
            }));

        } else {
            // Toggles on the player's own state, and keeps the pole animation and icon in step
            // with it.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.poleView.stopPoleAnimation();
                binding.playIcon.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                binding.poleView.startPoleAnimation();
                binding.playIcon.setImageResource(android.R.drawable.ic_media_pause);
            }
        }

    }

}
