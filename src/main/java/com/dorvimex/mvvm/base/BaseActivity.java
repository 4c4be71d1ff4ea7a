/*
 * Generic screen base that ties a data-binding layout to a view model. Subclasses give the layout
 * id, the binding variable id and, if they wish, a ready-made view model, and fill in the hook
 * methods. It passes the view model's start-screen and finish events on to this activity. It also
 * owns one loading dialog, shown on demand.
 */
package com.dorvimex.mvvm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.LoadingDialog;

/**
 * Base of every screen: binds the layout to the view model, then runs initData and
 * initViewObservable. Order in onCreate: initParam, binding and view model, view model events,
 * initData, initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the layout and view model exist, so it cannot touch binding or
        // viewModel.
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeCallback();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            // No factory given: the view model's type argument is created with an (Application) constructor.
            Type type = getClass().getGenericSuperclass();
            // Index 1 is VM, the second type parameter. If the direct superclass is not
            // parameterized, as with a further subclass of a concrete screen, BaseViewModel itself
            // is used.
            Class<VM> modelClass = (Class<VM>) (type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class);
            // Scoped to this activity, so the same instance survives configuration changes.
            viewModel = new ViewModelProvider(this).get(modelClass);
        }
        // Binds the view model to the layout variable and sets the lifecycle owner, so LiveData
        // used in the layout updates it.
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
    }

    private void registerUIChangeCallback() {
        // The event carries [Class, Bundle]; a null bundle starts the screen without extras.
        viewModel.startActivityEvent.observe(this, params -> startActivity((Class<?>) ((Object[]) params)[0], (Bundle) ((Object[]) params)[1]));
        viewModel.finishEvent.observe(this, v -> finish());
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * The bundle's values become the intent's extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        // One dialog per activity, created on first use and then reused.
        if (dialog == null) {
            dialog = new LoadingDialog();
        }
        // Shown only when it is not already showing, so repeated calls do not stack dialogs.
        if (!dialog.isShowing()) {
            dialog.showLoading(this, 15000);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so the dialog is not left on a finished activity; unbind detaches
        // the binding from the data it observes.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
