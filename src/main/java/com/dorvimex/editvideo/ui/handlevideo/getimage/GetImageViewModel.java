/*
 * Holds the image-extraction settings that the activity reads when converting, and sets up the
 * toolbar title when constructed.
 */
package com.dorvimex.editvideo.ui.handlevideo.getimage;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

public class GetImageViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Written only by the two toggle buttons; the empty checks and the fps choice in the activity
     * branch on it.
     */
    public int mode = 0;//0:按秒 1:按张数
    /**
     * Kept as text; the activity only checks that it is non-empty and places it after "1/".
     */
    public ObservableField<String> seconds = new ObservableField<>();//多少秒之后才生成一张图片
    /**
     * Also kept as text and passed on unchanged as the fps value.
     */
    public ObservableField<String> frameCount = new ObservableField<>();//按张数时输入的张数


    public GetImageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        initToolbar();
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        //设置标题
        setTitleText("视频转图片");
    }
}
