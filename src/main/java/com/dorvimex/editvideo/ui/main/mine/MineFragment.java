/*
 * Shows the personal page and styles the system bars. It fills the view model's userId with at
 * most the first eight characters of the UMID from UMConfigure, and copies the full value into
 * UserInfo.userId. When the UMID comes back empty, it retries one second later through an Rx timer
 * registered with the view model. Each retry that still gets an empty id schedules the next one.
 */
package com.dorvimex.editvideo.ui.main.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseFragment;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.MineFragmentBinding;
import unnamed.RxUtils;
import unnamed.UserInfo;
import unnamed.ViewModelFactory;

public class MineFragment extends BaseFragment<MineFragmentBinding, MineViewModel> {


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_bar)
                .navigationBarDarkIcon(true)
                .init();
        // Runs after the bar setup. The id is read on each initData call.
        setUserId();
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    @Override
    public MineViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUserId() {
        String userId = UMConfigure.getUMIDString(getActivity());
        // The raw value is stored globally before the empty check. UserInfo.userId may hold an
        // empty id until a retry succeeds, and each retry overwrites it.
        UserInfo.userId = userId;
        if (TextUtils.isEmpty(userId)) {
            //一秒后重新获取UMID，避免偶尔获取不到的情况
            reGetUserId();
        } else {
            // Only the displayed copy is shortened. A 20-character UMID shows as its first 8
            // characters, while UserInfo keeps all 20.
            if (userId.length() > 8) {
                viewModel.userId.set(userId.substring(0, 8));
            } else {
                viewModel.userId.set(userId);
            }
        }
    }

    /**
     * Schedules one retry. The timer emits once after 1000 ms and completes, then doOnComplete
     * calls setUserId again. If the id is still empty, that call schedules another timer, so
     * retries repeat every second until an id arrives.
     */
    private void reGetUserId() {
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the retry
        // to the main thread. The subscription is handed to the view model with addSubscribe
        // instead of being dropped.
        viewModel.addSubscribe(
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(RxUtils.mainThread())
                        .doOnComplete(() -> setUserId())
                        .subscribe());
    }
}
