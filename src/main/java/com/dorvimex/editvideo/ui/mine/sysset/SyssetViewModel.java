/*
 * Holds settings-screen state and two commands. clearCacheCommand signals the activity through
 * clearCacheEvent, so the Glide and file work runs in the activity. versionUpdateCommand fetches
 * version records from the repository, picks the one whose app is editvideo, and compares its
 * version code with the installed one. A newer record sets UpdateFlags.IsUpdate and is posted on
 * versionUpdateEvent for the activity to show; otherwise a latest-version toast appears. cacheSize
 * is written by the activity and shown through data binding.
 */
package com.dorvimex.editvideo.ui.mine.sysset;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.mvvm.http.BaseResponse;
import com.dorvimex.mvvm.http.ResponseThrowable;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Action;
import unnamed.AppContextProvider;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import io.reactivex.disposables.Disposable;
import unnamed.HttpUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UpdateFlags;

public class SyssetViewModel extends ToolbarViewModel<DataRepository> {
    /**
     * Display text set by SyssetActivity, for example 0MB.
     */
    public ObservableField<String> cacheSize = new ObservableField<>();
    public SysetEvents events = new SysetEvents();

    public SyssetViewModel(Application application, DataRepository repository) {
        super(application, repository);
        BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        clearCacheCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Flips the stored value, treating null as false: null becomes true, true becomes
                // false, and false becomes true. Each setValue notifies the observer, and the
                // activity ignores the value itself.
                events.clearCacheEvent.setValue(events.clearCacheEvent.getValue() == null || !events.clearCacheEvent.getValue());
            }
        });
        this.versionUpdateCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                versionUpdate();
            }
        });
        initToolbar();
    }

    public BindingCommand clearCacheCommand;
    public BindingCommand versionUpdateCommand;

    /**
     * 版本更新
     *
     */
    public void versionUpdate() {
        // An empty map, so the request carries no parameters.
        HashMap<String, Object> parameters = new HashMap<>();
        addSubscribe(model.versionUpdate(parameters)
                .compose(RxUtils.schedulersTransformer())   //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(SyssetViewModel.this)        //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>>() {
                    // The payload is a BaseResponse nested in another. The outer isOk decides
                    // success, and the inner getData holds the list of version records.
                    @Override
                    public void accept(BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>> responseBaseResponse) throws Exception {
                        if (responseBaseResponse.isOk()) {
                            // An ok response with a null outer data, null list or empty list shows
                            // no message at all.
                            if (responseBaseResponse.getData() != null && responseBaseResponse.getData().getData() != null && responseBaseResponse.getData().getData().size() > 0) {
                                //循环获取数据
                                VersionUpdateModel updateModel = null;
                                // The loop does not stop at the first match, so if several records
                                // have app editvideo, the last one wins.
                                for (int i = 0; i < responseBaseResponse.getData().getData().size(); i++) {
                                    String app = responseBaseResponse.getData().getData().get(i).getApp();
                                    if (!TextUtils.isEmpty(app) && app.equals("editvideo")) {
                                        updateModel = responseBaseResponse.getData().getData().get(i);
                                    }
                                }
                                // Example: with installed versionCode 12, a record with code 13 is
                                // posted, while 12 or lower, or no matching record, gives the
                                // latest-version toast. If the installed code cannot be read it is
                                // 0, so any positive record code counts as newer.
                                if (updateModel != null && updateModel.getVersionCode() > getCurAppVersionCode()) {
                                    // This static flag is set only on this path, before the event
                                    // is posted.
                                    UpdateFlags.IsUpdate = true;
                                    events.versionUpdateEvent.setValue(updateModel);
                                } else {
                                    ToastUtils.showLong("当前已经是最新版本");
                                }
                            }
                        } else {
                            HttpUtils.responseFail(responseBaseResponse, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not ResponseThrowable produce no toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            HttpUtils.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    /**
     * 获取当前应用版本号
     */
    private int getCurAppVersionCode() {
        // Reads the int versionCode of the installed package and returns 0 if the lookup throws
        // NameNotFoundException.
        PackageManager packageManager = AppContextProvider.getContext().getPackageManager();
        PackageInfo packageInfo;
        int curVersionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(AppContextProvider.getContext().getPackageName(), 0);
            curVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return curVersionCode;
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        //初始化标题栏
        setRightTextVisible(View.GONE);
        // Together with the previous call, hides the right text, right icon and left finish
        // control before the title is set.
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("系统设置");
    }

    /*
     * 视图改变
     * */
    public static class SysetEvents {
        //清缓存
        public MutableLiveData<Boolean> clearCacheEvent = new MutableLiveData<>();
        //版本更新控件
        public MutableLiveData<VersionUpdateModel> versionUpdateEvent = new MutableLiveData<>();
    }
}
