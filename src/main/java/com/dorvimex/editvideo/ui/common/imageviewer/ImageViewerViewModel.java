/*
 * Holds the image viewer's state and toolbar commands: the image path set by the activity, a flag
 * for the more-menu, and an event the activity observes for deletion. Clicking the toolbar's right
 * text opens the menu. Save exports the file to the album on a background task and shows a success
 * or failure toast. Delete only signals the activity, which removes the file itself and closes.
 */
package com.dorvimex.editvideo.ui.common.imageviewer;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.SimpleTask;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.ThreadUtils;
import unnamed.DataRepository;
import unnamed.ToastUtils;
import unnamed.MediaAlbumSaver;
import unnamed.AppContextProvider;

public class ImageViewerViewModel extends ToolbarViewModel<DataRepository> {

    public String path;
    /**
     * Starts false and becomes true only in onRightTextClick.
     */
    public ObservableField<Boolean> moreMenuShown = new ObservableField<>(false);
    public ImageViewerUiEvents uiEvents = new ImageViewerUiEvents();

    public static class ImageViewerUiEvents {
        public SingleLiveEvent<Boolean> deleteEvent = new SingleLiveEvent<>();
    }

    public BindingCommand moreMenuCloseCommand;
    public BindingCommand saveCommand;
    public BindingCommand deleteCommand;

    public ImageViewerViewModel(Application application, DataRepository model) {
        super(application, model);
        BindingCommand backCommand = new BindingCommand<>(() -> {
            finish();
        });
        moreMenuCloseCommand = new BindingCommand<>(() -> {
            moreMenuShown.set(false);
        });
        saveCommand = new BindingCommand<>(() -> {
            moreMenuShown.set(false);
            // The "" input is passed to the task, but doInIOThread never reads it.
            ThreadUtils.executeAsyncTask(new SimpleTask<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String data) {
                    // The check ignores case, so "a.GIF" goes to the GIF saver. A null or empty
                    // path skips the check and goes to saveImgFileToAlbum.
                    if(!TextUtils.isEmpty(path) && path.toLowerCase().endsWith("gif")){
                        return MediaAlbumSaver.saveGifToAlbum(AppContextProvider.getContext() ,path);
                    }
                    return MediaAlbumSaver.saveImgFileToAlbum(AppContextProvider.getContext(), path);
                }

                @Override
                public void doInUIThread(Boolean success) {
                    ToastUtils.showShort(success ? "已导出至手机的相册" : "导出失败");
                }
            });
        });
        deleteCommand = new BindingCommand<>(() -> {
            moreMenuShown.set(false);
            // Flips the value on each click: null becomes true, true becomes false, and false
            // becomes true. The activity's observer therefore sees a new value every time.
            uiEvents.deleteEvent.setValue(uiEvents.deleteEvent.getValue() == null || !uiEvents.deleteEvent.getValue());
        });
        initToolbar();
    }

    /**
     * The right text sets moreMenuShown to true. The close, save and delete commands each set it
     * back to false.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        moreMenuShown.set(true);
    }

    /**
     * Shows the right text with the more-menu label and hides the right icon and the left finish
     * button. The constructor calls it once.
     */
    public void initToolbar() {
        setRightTextVisible(View.VISIBLE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setRightText("更多");
    }

    public void setTitle(String title) {
        setTitleText(title);
    }
}
