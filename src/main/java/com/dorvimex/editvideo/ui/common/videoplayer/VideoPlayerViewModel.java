/*
 * Holds the player screen's toolbar setup, bound commands and menu state. Every menu command first
 * closes the "more" menu, which the right toolbar text opens. Save runs in the background and
 * reports by toast, while info and delete only change LiveData in events for the activity to act
 * on. videoPath is written by the activity before any command can run.
 */
package com.dorvimex.editvideo.ui.common.videoplayer;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.AppContextProvider;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.MediaAlbumSaver;
import unnamed.SimpleTask;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

public class VideoPlayerViewModel extends ToolbarViewModel<DataRepository> {
    /***********************  V_M绑定属性  **************************/
    public BindingCommand saveToAlbumCommand;
    public BindingCommand moreMenuCloseCommand;
    public BindingCommand infoCommand;
    public BindingCommand deleteCommand;

    //player控制状态
    public ObservableField<Boolean> showTitle = new ObservableField<>(true);
    //更多菜单显示状态
    public ObservableField<Boolean> moreMenuShown =  new ObservableField<>(false);

    //事件
    public PlayerEvents events = new PlayerEvents();

    /***********************  解除V_M绑定属性  **************************/

    //media
    public String videoPath;

    public VideoPlayerViewModel(Application application, DataRepository repository) {
        super(application, repository);
        //返回按钮点击事件
        BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        moreMenuCloseCommand = new BindingCommand(() -> {
            moreMenuShown.set(false);
        });

        saveToAlbumCommand = new BindingCommand(() -> {
            moreMenuShown.set(false);
            // The album save runs on the IO thread with the current videoPath, and its Boolean
            // result picks the toast text on the UI thread.
            ThreadUtils.executeAsyncTask(new SimpleTask<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String o) {
                    return MediaAlbumSaver.saveVideoToAlbum(AppContextProvider.getContext(), videoPath);
                }

                @Override
                public void doInUIThread(Boolean ok) {
                    ToastUtils.showShort(ok ? "已导出至手机的相册" : "导出失败");
                }
            });

        });

        infoCommand = new BindingCommand(() -> {
            moreMenuShown.set(false);
            // Flips the stored value, starting from true when unset; the activity's observer
            // ignores the value and treats each update as a request to show the info dialog.
            events.infoDialog.setValue(events.infoDialog.getValue()==null?true:!events.infoDialog.getValue());
        });

        deleteCommand= new BindingCommand(() -> {
            moreMenuShown.set(false);
            // Same flip pattern; the activity reacts by releasing the player, deleting the file
            // and closing.
            events.deleteEvent.setValue(events.deleteEvent.getValue()==null?true:!events.deleteEvent.getValue());
        });

        //初始化标题栏相关参数
        initToolbar();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        moreMenuShown.set(true);
    }

    //初始化标题栏相关参数
    public void initToolbar(){
        // Shows only the right text, labelled "more", which opens the menu through
        // onRightTextClick; the left finish control and right icon are hidden.
        setRightTextVisible(View.VISIBLE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("视频播放");
        setRightText("更多");
    }

    public static class PlayerEvents{
        public MutableLiveData<Boolean> infoDialog = new MutableLiveData<>();
        public MutableLiveData<Boolean> deleteEvent= new MutableLiveData<>();
    }

}
