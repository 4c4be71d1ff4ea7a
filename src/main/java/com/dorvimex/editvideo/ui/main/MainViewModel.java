/*
 * Runs the main screen's update check. versionUpdate asks DataRepository for version records,
 * keeps the one whose app field is "editvideo", and if its versionCode is higher than the
 * installed one sets AppFlags.hasUpdate and posts the record to versionUpdateData, which
 * MainActivity observes to show the update popup. Each request goes through the scheduling and
 * exception transformers and is registered with addSubscribe, tying it to this ViewModel's
 * lifetime. getTimestamp sends its request through the same pipeline.
 */
package com.dorvimex.editvideo.ui.main;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.mvvm.base.BaseViewModel;
import com.dorvimex.mvvm.http.BaseResponse;
import com.dorvimex.mvvm.http.ResponseThrowable;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppContextProvider;
import unnamed.AppFlags;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import io.reactivex.disposables.Disposable;
import unnamed.ResponseHandler;
import unnamed.RxTransformers;
import unnamed.ToastUtils;

public class MainViewModel extends BaseViewModel<DataRepository> {
    //版本更新
    public VersionUpdateState versionUpdateState = new VersionUpdateState();

    /**
     * Groups the update LiveData so the activity observes versionUpdateState.versionUpdateData.
     */
    public static class VersionUpdateState {
        public MutableLiveData<VersionUpdateModel> versionUpdateData = new MutableLiveData<>();
    }

    public MainViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Reads the installed versionCode from PackageManager; if the package lookup throws
     * NameNotFoundException the result stays 0, so any record with a positive versionCode counts
     * as newer.
     */
    private int getCurAppVersionCode() {
        PackageManager packageManager = AppContextProvider.getContext().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(AppContextProvider.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void getTimestamp() {
        addSubscribe(model.getTimestamp()
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.exceptionTransformer()) //网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })//请求与ViewModel周期同步
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> response) throws Exception {
                                   response.isOk();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                ));
    }

    public void versionUpdate() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        addSubscribe(model.versionUpdate(params)
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.exceptionTransformer()) //网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })//请求与ViewModel周期同步
                .subscribe(new Consumer<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>>() {
                               @Override
                               public void accept(BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>> response) throws Exception {
                                   // A response that is not ok goes to ResponseHandler; an ok one
                                   // is searched for this app's record.
                                   if (response.isOk()) {
                                       VersionUpdateModel versionUpdateModel = null;
                                       // Guards both the outer and the inner data and skips an
                                       // empty list, so a missing or empty list posts nothing.
                                       if (response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
                                           // The loop does not stop at a match, so if several
                                           // records carry "editvideo" the last one wins; with
                                           // records [other, editvideo v5, editvideo v7], v7 is
                                           // chosen.
                                           for (int i = 0; i < response.getData().getData().size(); i++) {
                                               String appFlag = response.getData().getData().get(i).getApp();
                                               // The isEmpty check keeps a null app field away from
                                               // equals.
                                               if (!TextUtils.isEmpty(appFlag) && appFlag.equals("editvideo")) {
                                                   versionUpdateModel = response.getData().getData().get(i);
                                               }
                                           }

                                           // Example: installed 10 and record 12 means an update
                                           // is posted; a record of 10 or lower, or no matching
                                           // record, posts nothing.
                                           if (versionUpdateModel != null && versionUpdateModel.getVersionCode() > getCurAppVersionCode()) {
                                               AppFlags.hasUpdate = true;
                                               versionUpdateState.versionUpdateData.setValue(versionUpdateModel);
                                           }
                                       }
                                   } else {
                                       // The second argument is passed as true to
                                       // ResponseHandler's failure handling.
                                       ResponseHandler.responseFail(response, true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) throws Exception {
                                   // Only ResponseThrowable errors, produced by the exception
                                   // transformer, show their message and reach ResponseHandler;
                                   // other errors are dropped here.
                                   if (e instanceof ResponseThrowable) {
                                       ToastUtils.showShort(((ResponseThrowable) e).message);
                                       ResponseHandler.responseThrowable(e);
                                   }
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                ));
    }
}
