/*
 * Shows one image file named by the "path" and "title" intent extras, loading it with Glide, and
 * reacts to the view model's delete event. The view model holds the path and the menu commands.
 * This activity does the work that needs a screen: deleting the file, showing a progress dialog
 * and closing.
 */
package com.dorvimex.editvideo.ui.common.imageviewer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.ViewModelFactory;
import unnamed.ActivityImageviewerBinding;

public class ImageViewerActivity extends BaseActivity<ActivityImageviewerBinding, ImageViewerViewModel> implements CancelAdapt {

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The path must be stored here before any save or delete runs, because both read
        // viewModel.path.
        viewModel.path = getIntent().getStringExtra("path");
        viewModel.setTitle(getIntent().getStringExtra("title"));
        Glide.with(this).load(viewModel.path).into(binding.imageView);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // The event's Boolean is ignored, so every change of value, true or false, deletes the
        // file.
        viewModel.uiEvents.deleteEvent.observe(this, aBoolean -> {
            showDialog();
            new File(viewModel.path).delete();
            // Observable.timer emits once after 1000 ms and then completes, so the dialog stays up
            // for about one second before the screen closes. The subscription is handed to the
            // view model through addSubscribe.
            viewModel.addSubscribe(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        dismissDialog();
                        finish();
                    })
                    .subscribe()
            );
        });
    }

    @Override
    public ImageViewerViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ImageViewerViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_imageviewer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
