package com.dorvimex.mvvm.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.BaseRepository;
import unnamed.SingleLiveEvent;

/**
 * Base of every view model. It holds the repository and the subscriptions, which end with the view
 * model, and asks its screen to start another screen or to finish through events that the screen
 * observes, so it never holds the screen itself.
 */
public class BaseViewModel<M extends BaseRepository> extends AndroidViewModel implements Consumer<Disposable> {
    protected M model;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    //跳转页面事件: [Class, Bundle]
    public final SingleLiveEvent<Object[]> startActivityEvent = new SingleLiveEvent<>();
    //关闭页面事件
    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 请求与ViewModel周期同步: used as doOnSubscribe(this).
     */
    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivityEvent.setValue(new Object[]{clz, bundle});
    }

    public void finish() {
        finishEvent.call();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
