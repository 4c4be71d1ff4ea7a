/*
 * Backs the feedback form. Observable fields hold the description and contact text, and a
 * TextWatcher caps the description at maxLength and publishes its length. submitCommand checks
 * that the description is not blank, fills an AddDataRequest with device details and both texts,
 * and sends it through the repository. The request runs through the RxUtils transformers and is
 * tied to the view model with doOnSubscribe and addSubscribe; a successful response that carries
 * data closes the screen. The constructor also sets the toolbar title and hides its side controls.
 */
package com.dorvimex.editvideo.ui.mine.feedback;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.request.AddDataRequest;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.mvvm.http.BaseResponse;
import com.dorvimex.mvvm.http.ResponseThrowable;

import io.reactivex.functions.Action;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import unnamed.DeviceUtils;
import io.reactivex.disposables.Disposable;
import unnamed.HttpUtils;
import unnamed.RxUtils;
import unnamed.ToastUtils;

public class FeedbackViewModel extends ToolbarViewModel<DataRepository> {
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Starts at 0 and is written only by contentWatcher, so it tracks the description length after
     * truncation.
     */
    public ObservableField<Integer> contentLength = new ObservableField<>( 0 );
    public ObservableField<String> contact = new ObservableField<>();
    /**
     * The cap enforced in afterTextChanged; changing it changes both where input is cut and the
     * highest count shown.
     */
    public int maxLength = 500;

    public FeedbackViewModel(Application application , DataRepository repository) {
        super( application , repository );
        BindingCommand backOnClickCommand = new BindingCommand( new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        } );
        submitCommand = new BindingCommand( new BindingAction() {
            @Override
            public void call() {
                // Rejects null, empty and whitespace-only descriptions; the isEmpty check comes
                // first so trim is never called on null.
                if (TextUtils.isEmpty( content.get() ) || TextUtils.isEmpty( content.get().trim() )) {
                    ToastUtils.showShort( "请您将所遇到的问题尽可能详细地描述" );
                    return;
                }
                AddDataRequest request = new AddDataRequest();
                // Device id and info come from DeviceUtils statics; contact is sent as is and may
                // be null or empty, since nothing checks it.
                request.deviceId = DeviceUtils.deviceId;
                request.deviceInfo = DeviceUtils.getString();
                request.content = content.get();
                request.contact = contact.get();
                addData( request );
            }
        } );
        initToolbar();//初始化标题栏
    }

    public BindingCommand submitCommand;
    /**
     * Only afterTextChanged acts; the other two callbacks are required by the TextWatcher
     * interface.
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s , int start , int count , int after) {

        }

        @Override
        public void onTextChanged(CharSequence s , int start , int before , int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting from the Editable inside afterTextChanged fires the watcher again, but the
            // second pass is within the limit and only sets the count. For example, pasting 520
            // characters cuts them to 500 and sets contentLength to 500.
            if (s.length() > maxLength) {
                s.delete( maxLength , s.length() );
            }
            contentLength.set( s.length() );
        }
    };

    /**
     * 意见反馈
     */
    public void addData(AddDataRequest request) {
        // exceptionTransformer converts network failures, which is why the error consumer only
        // handles ResponseThrowable; schedulersTransformer handles thread switching for the result
        // callbacks.
        addSubscribe( model.addData( request )
                .compose( RxUtils.schedulersTransformer() ) //线程调度
                .compose( RxUtils.exceptionTransformer() ) // 网络错误的异常转换
                .doOnSubscribe( FeedbackViewModel.this )//请求与ViewModel周期同步
                .doOnSubscribe( new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                } )
                .subscribe( new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        // An ok response closes the form only when its data is non-null; an ok
                        // response with null data leaves the screen open with no message. Non-ok
                        // responses go to HttpUtils.responseFail.
                        if (objectBaseResponse.isOk()) {
                            if (objectBaseResponse.getData() != null) {
                                ToastUtils.showLong( "提交成功，感谢您的意见反馈！" );
                                finish();
                            }
                        } else {
                            HttpUtils.responseFail( objectBaseResponse , true );
                        }
                    }
                } , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors of any other type reach this consumer and produce no toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort( ((ResponseThrowable) throwable).message );
                            HttpUtils.responseThrowable( throwable );
                        }
                    }
                } , new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                } ) );
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        //初始化标题栏
        setRightTextVisible( View.GONE );
        // Hides the right text, right icon and left finish control, then sets the title; the
        // constructor calls this once.
        setRightIconVisible( View.GONE );
        setLeftFinishVisible( View.GONE );
        setTitleText( "意见反馈" );
    }
}
