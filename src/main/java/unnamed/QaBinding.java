/*
 * Binds a QaViewModel to a layout holding only a root LinearLayout and an included toolbar layout,
 * forwarding the view model's toolbarViewModel to the include. setViewModel and change reports
 * from the include set bits in mDirtyFlags under a lock on this binding. executeBindings swaps the
 * flags out to zero, pushes the toolbar view model only when its mask is hit, then runs the
 * include's own pending bindings. Construction maps both views, registers the include as a
 * contained binding and ends with invalidateAll so the first pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.mine.qa.QaViewModel;

public class QaBinding extends QaBindingBase {
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 private static final SparseIntArray sViewsWithIds;
 /**
  * Bits: 1 included toolbar changed, 2 view model set, 4 full invalidation.
  */
 private long mDirtyFlags;
 private final LinearLayout mRootLayout;

 public QaBinding(BindingComponent bindingComponent, View root) {
  // Two slots are mapped: the root LinearLayout at 0 and the include at 1.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
 }

 /**
  * Only BR._all counts; bit 1 lies outside mask 6, so this just schedules a rebind pass whose
  * executeBindingsOn call refreshes the include.
  */
 private boolean onChangeIncludeView(IncludeToolbarBinding binding, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 1L;
   }

   return true;
  } else {
   return false;
  }
 }

 @Override
 protected void executeBindings() {
  long dirtyFlags;
  synchronized(this) {
   dirtyFlags = this.mDirtyFlags;
   this.mDirtyFlags = 0L;
  }

  ToolbarViewModel toolbarViewModel = null;
  QaViewModel viewModel = this.mViewModel;
  // Mask 6 means view model set or full invalidation; toolbarViewModel is a plain field, so later
  // changes to it are not watched, and a null view model passes null to the include.
  long toolbarDirty = dirtyFlags & 6L;
  if (toolbarDirty != 0L && viewModel != null) {
   toolbarViewModel = viewModel.toolbarViewModel;
  }

  if (toolbarDirty != 0L) {
   this.includeView.setToolbarViewModel(toolbarViewModel);
  }

  executeBindingsOn(this.includeView);
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (this.mDirtyFlags != 0L) {
    return true;
   }
  }

  return this.includeView.hasPendingBindings();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Assigning 4 replaces the constructor's -1, so the next pass pushes the toolbar view model
   // once.
   this.mDirtyFlags = 4L;
  }

  this.includeView.invalidateAll();
  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Local id 0 is the included toolbar binding and is the only id, matching the count of 1 given
  // to the base constructor.
  return localFieldId != 0 ? false : this.onChangeIncludeView((IncludeToolbarBinding)object, fieldId);
 }

 @Override
 public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  this.includeView.setLifecycleOwner(lifecycleOwner);
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  if (BR.viewModel == variableId) {
   this.setViewModel((QaViewModel)variable);
  } else {
   return false;
  }

  return true;
 }

 @Override
 public void setViewModel(QaViewModel viewModel) {
  this.mViewModel = viewModel;
  synchronized(this) {
   this.mDirtyFlags |= 2L;
  }

  this.notifyPropertyChanged(2);
  super.requestRebind();
 }

 private QaBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 1, (IncludeToolbarBinding)bindings[1]);
  this.mDirtyFlags = -1L;
  this.setContainedBinding(this.includeView);
  this.mRootLayout = (LinearLayout)bindings[0];
  this.mRootLayout.setTag(null);
  this.setRootTag(root);
  // Called last, after the root tag is set, so the first pass binds everything.
  this.invalidateAll();
 }

 static {
  sIncludes = new ViewDataBinding.IncludedLayouts(2);
  // include_toolbar goes to slot 1 inside root slot 0; no other views need ids, so sViewsWithIds
  // stays null.
  sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
  sViewsWithIds = null;
 }
}
