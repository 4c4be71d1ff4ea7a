/*
 * View model for the audio player screen. It holds the bound title, current time and duration
 * texts, plus the file path the activity fills in. It shows the toolbar's right text, whose click
 * opens a more menu. The menu's three commands close the menu, save the file to the media album on
 * an IO thread and toast the result, or signal deletion through deleteEvent, which the activity
 * observes to delete the file and finish.
 */
package com.dorvimex.editvideo.ui.common.audioplayer;

import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.AppContextProvider;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.EventLiveData;
import unnamed.MediaAlbumSaver;
import unnamed.SimpleTask;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * moreMenuShown is set true by the right text click and false by each of the three commands below.
 */
public class AudioPlayerViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> currentTime = new ObservableField<>();
    public ObservableField<String> durationText = new ObservableField<>();
    public ObservableField<Boolean> moreMenuShown= new ObservableField<>(false);
    /**
     * Set by the activity from the intent before playback. The save command reads it on the IO
     * thread.
     */
    public String audioPath;


    //封装一个界面发生改变的观察者
    public BooleanLiveEvent liveEvent = new BooleanLiveEvent();

    public AudioPlayerViewModel(Application application, DataRepository model) {
        super(application, model);
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        // Runs in the constructor, so the bound toolbar shows the title and right text from the
        // first frame.
        initToolbar();
    }

    /**
     * 右侧文本的点击事件
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        moreMenuShown.set(true);
    }

    public void initToolbar() {
        //初始化toolbar
        setRightTextVisible(View.VISIBLE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("音频播放");
        setRightText("更多");

    }


    /**
     * Groups the screen's one-shot events; deleteEvent is observed by AudioPlayerActivity.
     */
    public static class BooleanLiveEvent {
        public EventLiveData<Boolean> deleteEvent = new EventLiveData<>();
    }

    public BindingCommand<?> hideDialogCommand= new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            moreMenuShown.set(false);
        }
    });

    public BindingCommand<?> saveAlbumCommand= new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            moreMenuShown.set(false);
            ThreadUtils.executeAsyncTask(new SimpleTask<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String input) {
                    // Uses the application context, so the background work holds no reference to
                    // the activity.
                    return  MediaAlbumSaver.saveAudioToAlbum(AppContextProvider.getContext(),audioPath);
                }
                @Override
                public void doInUIThread(Boolean input) {
                    // A false result shows the failure message. A success shows one of two
                    // messages, depending on whether the device is below Android Q, where the file
                    // ends up in the album or in the Music directory.
                    if (!input) {
                        ToastUtils.showShort("导出失败");
                    } else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                        ToastUtils.showShort("已导出至手机相册");
                    }else{
                        ToastUtils.showShort("已导出至手机Music目录");
                    }
                }
            });
        }
    });
    public BindingCommand<?> deleteCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            moreMenuShown.set(false);
            // The first call sets true, and later calls flip the previous value, so each delete
            // sets a value that differs from the last one. The observer ignores the value itself.
            liveEvent.deleteEvent.setValue((liveEvent.deleteEvent.getValue()==null?true:!liveEvent.deleteEvent.getValue()));
        }
    });

}
