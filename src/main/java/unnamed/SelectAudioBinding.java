/*
 * Declares the binding for the activity_selectaudio layout: an included toolbar binding, a
 * RecyclerView and a SelectAudioViewModel variable that concrete subclasses set. The static
 * inflate and bind methods pass through to ViewDataBinding, use the default data binding component
 * when none is given, and return the binding created for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.common.selectaudio.SelectAudioViewModel;

public abstract class SelectAudioBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvContentList;

  protected SelectAudioViewModel mViewModel;

  /**
   * The toolbar binding and the list view arrive already resolved from the subclass;
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected SelectAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, RecyclerView rvContentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.rvContentList = rvContentList;
  }

  public abstract void setViewModel(@Nullable SelectAudioViewModel viewModel);

  @Nullable
  public SelectAudioViewModel getViewModel() {
    // Null until a subclass assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static SelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selectaudio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root view is not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selectaudio, null, false, component);
  }

  @NonNull
  public static SelectAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_selectaudio instead of inflating a new one.
    return (SelectAudioBinding) ViewDataBinding.bind(component, view, R.layout.activity_selectaudio);
  }
}
