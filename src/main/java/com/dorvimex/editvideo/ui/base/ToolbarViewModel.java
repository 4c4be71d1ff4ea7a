/*
 * Base view model for screens with a data-bound toolbar. It keeps the title, the right-side text
 * and icon, and the visibility flags as observables, so the setters below update bound views
 * directly. By default only the title and the bottom line are visible. Each public BindingCommand
 * forwards a click to a protected hook: the left and close hooks finish the screen, and the two
 * right-side hooks do nothing until a subclass overrides them.
 */
package com.dorvimex.editvideo.ui.base;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseViewModel;

import unnamed.BaseRepository;
import unnamed.BindingAction;
import unnamed.BindingCommand;

public class ToolbarViewModel <M extends BaseRepository> extends BaseViewModel<M> {

    //标题文字
    public ObservableField<String> titleText = new ObservableField<>("");
    //右侧文字
    public ObservableField<String> rightText = new ObservableField<>("更多");
    //右侧文字是否可用
    public ObservableBoolean rightTextAble = new ObservableBoolean(false);
    //右侧图标的图
    public ObservableInt rightIcon = new ObservableInt(R.drawable.edt);

    //右侧文字的可见性
    public ObservableInt rightTextVisible = new ObservableInt(View.GONE);
    //右侧图标的可见性
    public ObservableInt rightIconVisible = new ObservableInt(View.GONE);
    //标题的可见性
    public ObservableInt titleVisible = new ObservableInt(View.VISIBLE);
    //左侧关闭按钮的可见性
    public ObservableInt leftFinishVisible = new ObservableInt(View.GONE);
    //分割线可见性
    public ObservableInt bottomLineVisible = new ObservableInt(View.VISIBLE);


    public ToolbarViewModel(Application application) {
        // Delegates with a null model for screens that have no repository.
        this(application, null);
    }

    public ToolbarViewModel(Application application, M model) {
        super(application, model);
    }


    /**
     * 左侧点击
     */
    public BindingCommand leftClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onLeftClick();
        }
    });
    /**
     * Default back behaviour; subclasses override to intercept before finishing.
     */
    protected void onLeftClick() {
        finish();
    }


    /**
     * 左侧关闭点击
     */
    public BindingCommand closeClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onCloseClick();
        }
    });
    protected void onCloseClick() {
        finish();
    }



    /**
     * 右侧点击
     */
    public BindingCommand rightTextClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightTextClick();
        }
    });
    /**
     * Empty by default; AudioPlayerViewModel overrides it to open its menu.
     */
    protected void onRightTextClick(){}

    /**
     * 右侧ICON点击
     */
    public BindingCommand rightIconClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightIconClick();
        }
    });
    protected void onRightIconClick(){}


    /**
     * Refers to this same instance, so a binding can reach the toolbar observables through one
     * field.
     */
    public ToolbarViewModel toolbarViewModel = this;

    /**
     * Plain boolean read of the observable, for callers that need the current value rather than
     * the observable.
     */
    public boolean getRightTextAbleValue(){
        return rightTextAble.get();
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; the same holds for the
     * other visibility setters.
     */
    public void setBottomLineVisible(int bottomLineVisible) {
        this.bottomLineVisible.set(bottomLineVisible);
    }


    public void setLeftFinishVisible(int visible) {
        this.leftFinishVisible.set(visible);
    }


    public void setRightIcon(int rightIcon) {
        this.rightIcon.set(rightIcon);
    }

    public void setRightIconVisible(int rightIconVisible) {
        this.rightIconVisible.set(rightIconVisible);
    }


    public void setRightText(String rightText) {
        this.rightText.set(rightText);
    }

    public void setRightTextAble(boolean rightTextAble) {
        this.rightTextAble.set(rightTextAble);
    }

    public void setRightTextVisible(int rightTextVisible) {
        this.rightTextVisible.set(rightTextVisible);
    }

    public void setTitleText(String titleText) {
        this.titleText.set(titleText);
    }
}
