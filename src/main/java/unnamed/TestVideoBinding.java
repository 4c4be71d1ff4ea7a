/*
 * Two-way binds a TestVideoViewModel to a form of start and end hour, minute and second EditTexts,
 * two hour labels, a duration TextView, a thumbnail RecyclerView and an included toolbar, while
 * four id-only views are mapped for the base class. Each observable of the view model gets a local
 * id from 0 to 9 and a bit in mDirtyFlags; a field change sets its bit, setViewModel sets 1024 and
 * invalidateAll sets 2048. executeBindings snapshots the bits, reads and re-registers only the
 * fields their masks hit, then writes those values to the views and finally runs the include. In
 * the other direction six InverseBindingListeners copy edited text back into the matching fields;
 * they are attached only on the full 2048 pass, which the constructor triggers through
 * invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.testvideo.TestVideoViewModel;
import com.dorvimex.editvideo.view.DoubleSeekBar;
import com.dorvimex.editvideo.view.ThumbnailView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import xyz.doikki.videoplayer.player.VideoView;

public class TestVideoBinding extends TestVideoBindingBase {
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 private static final SparseIntArray sViewsWithIds;
 /**
  * Reverse half of the two-way text bindings, First to Sixth serving start hour, start minute,
  * start second, end hour, end minute and end second in that order; built in the constructor and
  * attached only on the full 2048 pass.
  */
 private InverseBindingListener mFifthTextWatcher;
 private InverseBindingListener mFirstTextWatcher;
 private InverseBindingListener mFourthTextWatcher;
 private final LinearLayout mRootLayout;
 private InverseBindingListener mSecondTextWatcher;
 private InverseBindingListener mSixthTextWatcher;
 private InverseBindingListener mThirdTextWatcher;
 private final EditText mStartHourEdit;
 private final TextView mStartHourLabel;
 private final EditText mStartMinuteEdit;
 private final EditText mStartSecondEdit;
 private final EditText mEndHourEdit;
 private final TextView mEndHourLabel;
 private final EditText mEndMinuteEdit;
 private final EditText mEndSecondEdit;
 private final TextView mDurationText;
 /**
  * Bits: 1 duration, 2 hoursVisible, 4 endMinute, 8 endSecond, 16 endHour, 32 startHour, 64
  * startMinute, 128 included toolbar, 256 thumbItems, 512 startSecond, 1024 view model replaced,
  * 2048 full invalidation. Each field's mask in executeBindings is its own bit plus 3072, so a new
  * view model or an invalidation refreshes every field.
  */
 private long mDirtyFlags;

 /**
  * mapBindings fills 16 slots: root, nine text views, the RecyclerView, the include and four
  * id-only views, in the order the private constructor reads them.
  */
 public TestVideoBinding(BindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
 }

 /**
  * Bit 128 is outside every mask in executeBindings, so a toolbar change only schedules a rebind
  * pass whose closing executeBindingsOn call refreshes the include itself.
  */
 private boolean onChangeIncludeView(IncludeToolbarBinding binding, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 128L;
   }

   return true;
  } else {
   return false;
  }
 }

 /**
  * Each change handler reacts only to BR._all, sets its field's bit under the lock and returns
  * true so a rebind is scheduled; any other property id returns false and changes nothing.
  */
 private boolean onChangeViewModelDurationTime(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 1L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelEHour(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 16L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelEMinute(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 4L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelESecond(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 8L;
   }

   return true;
  } else {
   return false;
  }
 }

 /**
  * Local id 8 watches the thumbnail list; its bit 256 joins 3072 in mask 3328, which re-runs the
  * adapter binding.
  */
 private boolean onChangeViewModelObservableList(ObservableList<VideoImageViewModel> list, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 256L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelSHour(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 32L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelSMinute(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 64L;
   }

   return true;
  } else {
   return false;
  }
 }

 /**
  * startSecond uses local id 9 and bit 512, out of step with the other fields, so its mask is 3584
  * (512 plus 3072).
  */
 private boolean onChangeViewModelSSecond(ObservableField<String> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 512L;
   }

   return true;
  } else {
   return false;
  }
 }

 private boolean onChangeViewModelShowHour(ObservableField<Boolean> field, int fieldId) {
  if (fieldId == BR._all) {
   synchronized(this) {
    this.mDirtyFlags |= 2L;
   }

   return true;
  } else {
   return false;
  }
 }

 /**
  * Reads values for the dirty bits in a first phase and writes views in a second, so every view
  * setter uses values gathered from one snapshot of the flags.
  */
 @Override
 protected void executeBindings() {
  long dirtyFlags;
  String durationText;
  String endSecond;
  ToolbarViewModel toolbarViewModel;
  ItemBinding itemBinding;
  ObservableList thumbItems;
  // Taking and zeroing the flags under the lock the handlers use means a change arriving during
  // the pass sets a fresh bit and schedules another pass rather than being lost.
  synchronized(this) {
   dirtyFlags = this.mDirtyFlags;
   this.mDirtyFlags = 0L;
  }

  TestVideoViewModel viewModel = this.mViewModel;
  int hourVisibility;
  String endMinute;
  String endHour;
  String startHour;
  String startMinute;
  String startSecond;
  // 3967 is every tracked bit except 128; a pass driven only by the toolbar skips all reads and
  // falls to the defaults below.
  if ((dirtyFlags & 3967L) != 0L) {
   if ((dirtyFlags & 3073L) != 0L) {
    ObservableField<String> durationField;
    if (viewModel != null) {
     durationField = viewModel.durationText;
    } else {
     durationField = null;
    }

    // updateRegistration points local id 0 at the current field, so after a view model swap the
    // old field no longer reports here; with a null view model the registration is cleared and the
    // text becomes null.
    updateRegistration(0, durationField);
    if (durationField != null) {
     durationText = durationField.get();
    } else {
     durationText = null;
    }
   } else {
    durationText = null;
   }

   // toolbarViewModel is a plain field, not observable, so it is reread only when the view model
   // is set or everything is invalidated.
   if ((dirtyFlags & 3072L) != 0L && viewModel != null) {
    toolbarViewModel = viewModel.toolbarViewModel;
   } else {
    toolbarViewModel = null;
   }

   long showHourDirty = dirtyFlags & 3074L;
   if (showHourDirty != 0L) {
    ObservableField<Boolean> hoursVisibleField;
    if (viewModel != null) {
     hoursVisibleField = viewModel.hoursVisible;
    } else {
     hoursVisibleField = null;
    }

    updateRegistration(1, hoursVisibleField);
    // safeUnbox turns a null Boolean, a null field or a null view model into false, which hides
    // the hour views.
    boolean hoursVisible = ViewDataBinding.safeUnbox(hoursVisibleField != null ? hoursVisibleField.get() : null);
    // Marks only the local copy with the branch taken; 4096 and 8192 lie above every mask tested
    // later, so they change nothing about which views are written.
    if (showHourDirty != 0L) {
     if (hoursVisible) {
      dirtyFlags |= 8192L;
     } else {
      dirtyFlags |= 4096L;
     }
    }

    // GONE also removes the space the hour fields would take.
    if (hoursVisible) {
     hourVisibility = View.VISIBLE;
    } else {
     hourVisibility = View.GONE;
    }
   } else {
    // A placeholder only: the visibility setters run under mask 3074, the same condition that
    // skipped this branch.
    hourVisibility = View.VISIBLE;
   }

   if ((dirtyFlags & 3076L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.endMinute;
    } else {
     field = null;
    }

    updateRegistration(2, field);
    if (field != null) {
     endMinute = field.get();
    } else {
     endMinute = null;
    }
   } else {
    endMinute = null;
   }

   if ((dirtyFlags & 3080L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.endSecond;
    } else {
     field = null;
    }

    updateRegistration(3, field);
    if (field != null) {
     endSecond = field.get();
    } else {
     endSecond = null;
    }
   } else {
    endSecond = null;
   }

   if ((dirtyFlags & 3088L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.endHour;
    } else {
     field = null;
    }

    updateRegistration(4, field);
    if (field != null) {
     endHour = field.get();
    } else {
     endHour = null;
    }
   } else {
    endHour = null;
   }

   // The item binding and the list are read together and handed to the adapter as a pair;
   // registering the list under id 8 lets its change notifications reach
   // onChangeViewModelObservableList.
   if ((dirtyFlags & 3328L) != 0L) {
    if (viewModel != null) {
     itemBinding = viewModel.itemBinding;
     thumbItems = viewModel.thumbItems;
    } else {
     itemBinding = null;
     thumbItems = null;
    }

    updateRegistration(8, thumbItems);
   } else {
    itemBinding = null;
    thumbItems = null;
   }

   if ((dirtyFlags & 3104L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.startHour;
    } else {
     field = null;
    }

    updateRegistration(5, field);
    if (field != null) {
     startHour = field.get();
    } else {
     startHour = null;
    }
   } else {
    startHour = null;
   }

   if ((dirtyFlags & 3136L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.startMinute;
    } else {
     field = null;
    }

    updateRegistration(6, field);
    if (field != null) {
     startMinute = field.get();
    } else {
     startMinute = null;
    }
   } else {
    startMinute = null;
   }

   if ((dirtyFlags & 3584L) != 0L) {
    ObservableField<String> field;
    if (viewModel != null) {
     field = viewModel.startSecond;
    } else {
     field = null;
    }

    updateRegistration(9, field);
    if (field != null) {
     startSecond = field.get();
    } else {
     startSecond = null;
    }
   } else {
    startSecond = null;
   }
  } else {
   // Reached when no tracked bit is set, e.g. flags of 128 from a toolbar change; all values stay
   // null and only the include refresh at the end runs.
   hourVisibility = View.VISIBLE;
   startSecond = null;
   durationText = null;
   toolbarViewModel = null;
   endSecond = null;
   endMinute = null;
   startHour = null;
   startMinute = null;
   endHour = null;
   itemBinding = null;
   thumbItems = null;
  }

  // Each view setter below is guarded by the same mask that read its value, so a view is written
  // only when its value was freshly read.
  if ((dirtyFlags & 3072L) != 0L) {
   this.includeView.setToolbarViewModel(toolbarViewModel);
  }

  // Both hour EditTexts and both hour labels share one visibility; e.g. hoursVisible false gives
  // GONE for all four.
  if ((dirtyFlags & 3074L) != 0L) {
   this.mStartHourEdit.setVisibility(hourVisibility);
   this.mStartHourLabel.setVisibility(hourVisibility);
   this.mEndHourEdit.setVisibility(hourVisibility);
   this.mEndHourLabel.setVisibility(hourVisibility);
  }

  if ((dirtyFlags & 3104L) != 0L) {
   TextViewBindingAdapter.setText(this.mStartHourEdit, startHour);
  }

  // Only full invalidation sets 2048, so watchers and the layout manager are installed after
  // construction and after any later invalidateAll, not on ordinary field changes. Only the
  // after-text-changed slot is filled, so each watcher runs from afterTextChanged.
  if ((dirtyFlags & 2048L) != 0L) {
   TextViewBindingAdapter.setTextWatcher(this.mStartHourEdit, null, null, null, this.mFirstTextWatcher);
   TextViewBindingAdapter.setTextWatcher(this.mStartMinuteEdit, null, null, null, this.mSecondTextWatcher);
   TextViewBindingAdapter.setTextWatcher(this.mStartSecondEdit, null, null, null, this.mThirdTextWatcher);
   TextViewBindingAdapter.setTextWatcher(this.mEndHourEdit, null, null, null, this.mFourthTextWatcher);
   TextViewBindingAdapter.setTextWatcher(this.mEndMinuteEdit, null, null, null, this.mFifthTextWatcher);
   TextViewBindingAdapter.setTextWatcher(this.mEndSecondEdit, null, null, null, this.mSixthTextWatcher);
   RecyclerViewBindings.setLayoutManager(this.thumbRecyclerView, GridLayoutManagers.linear(0, false));
  }

  if ((dirtyFlags & 3136L) != 0L) {
   TextViewBindingAdapter.setText(this.mStartMinuteEdit, startMinute);
  }

  if ((dirtyFlags & 3584L) != 0L) {
   TextViewBindingAdapter.setText(this.mStartSecondEdit, startSecond);
  }

  if ((dirtyFlags & 3088L) != 0L) {
   TextViewBindingAdapter.setText(this.mEndHourEdit, endHour);
  }

  if ((dirtyFlags & 3076L) != 0L) {
   TextViewBindingAdapter.setText(this.mEndMinuteEdit, endMinute);
  }

  if ((dirtyFlags & 3080L) != 0L) {
   TextViewBindingAdapter.setText(this.mEndSecondEdit, endSecond);
  }

  if ((dirtyFlags & 3073L) != 0L) {
   TextViewBindingAdapter.setText(this.mDurationText, durationText);
  }

  // Passes the current item binding and list; with a null view model both are null.
  if ((dirtyFlags & 3328L) != 0L) {
   ProductImgAdapterBindings.setAdapter(this.thumbRecyclerView, itemBinding, thumbItems, null, null, null, null);
  }

  // Runs on every pass and after the toolbar view model may have been replaced above, so the
  // include binds the new value.
  executeBindingsOn(this.includeView);
 }

 /**
  * Pending if this binding has any dirty bit or the included toolbar has work of its own.
  */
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
   // Assigning 2048 rather than OR-ing replaces the constructor's -1; 2048 is inside every field
   // mask, so the next pass reads and writes everything and also does the one-time setup.
   this.mDirtyFlags = 2048L;
  }

  this.includeView.invalidateAll();
  this.requestRebind();
 }

 /**
  * Local ids 0 to 9 match the updateRegistration ids used in executeBindings; id 7 delivers
  * changes of the included toolbar binding.
  */
 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch(localFieldId) {
  case 0:
   return this.onChangeViewModelDurationTime((ObservableField)object, fieldId);
  case 1:
   return this.onChangeViewModelShowHour((ObservableField)object, fieldId);
  case 2:
   return this.onChangeViewModelEMinute((ObservableField)object, fieldId);
  case 3:
   return this.onChangeViewModelESecond((ObservableField)object, fieldId);
  case 4:
   return this.onChangeViewModelEHour((ObservableField)object, fieldId);
  case 5:
   return this.onChangeViewModelSHour((ObservableField)object, fieldId);
  case 6:
   return this.onChangeViewModelSMinute((ObservableField)object, fieldId);
  case 7:
   return this.onChangeIncludeView((IncludeToolbarBinding)object, fieldId);
  case 8:
   return this.onChangeViewModelObservableList((ObservableList)object, fieldId);
  case 9:
   return this.onChangeViewModelSSecond((ObservableField)object, fieldId);
  default:
   return false;
  }
 }

 @Override
 public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  this.includeView.setLifecycleOwner(lifecycleOwner);
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  if (BR.viewModel == variableId) {
   this.setViewModel((TestVideoViewModel)variable);
  } else {
   return false;
  }

  return true;
 }

 /**
  * Bit 1024 is in every field mask, so setting a view model, even null, re-reads and re-registers
  * every field on the next pass.
  */
 @Override
 public void setViewModel(TestVideoViewModel viewModel) {
  this.mViewModel = viewModel;
  synchronized(this) {
   this.mDirtyFlags |= 1024L;
  }

  this.notifyPropertyChanged(2);
  super.requestRebind();
 }

 /**
  * Slot order in bindings: 0 root, 1 start hour edit, 2 start hour label, 3 start minute, 4 start
  * second, 5 end hour edit, 6 end hour label, 7 end minute, 8 end second, 9 duration, 10
  * RecyclerView, 11 include, 12 to 15 the id-only views.
  */
 private TestVideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
  // 10 is the number of local field ids, 0 to 9, that onFieldChange dispatches.
  super(bindingComponent, root, 10, (ShadowLayout)bindings[15], (DoubleSeekBar)bindings[13], (IncludeToolbarBinding)bindings[11], (ThumbnailView)bindings[14], (RecyclerView)bindings[10], (VideoView)bindings[12]);
  // Each watcher reads the EditText's current text and stores it in the matching view model field;
  // with no view model or a null field the edit is dropped. mViewModel is read at call time, so
  // the watcher follows later setViewModel calls.
  this.mFirstTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mStartHourEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.startHour;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  this.mSecondTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mStartMinuteEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.startMinute;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  this.mThirdTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mStartSecondEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.startSecond;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  this.mFourthTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mEndHourEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.endHour;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  this.mFifthTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mEndMinuteEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.endMinute;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  this.mSixthTextWatcher = new InverseBindingListener() {
   @Override
   public void onChange() {
    String textString = TextViewBindingAdapter.getTextString(mEndSecondEdit);
    TestVideoViewModel viewModel = mViewModel;
    boolean fieldNotNull = false;
    boolean viewModelNotNull;
    if (viewModel != null) {
     viewModelNotNull = true;
    } else {
     viewModelNotNull = false;
    }

    if (viewModelNotNull) {
     ObservableField<String> field = viewModel.endSecond;
     if (field != null) {
      fieldNotNull = true;
     }

     if (fieldNotNull) {
      field.set(textString);
     }
    }

   }
  };
  // -1 marks everything dirty until invalidateAll below narrows it to 2048.
  this.mDirtyFlags = -1L;
  this.setContainedBinding(this.includeView);
  this.mRootLayout = (LinearLayout)bindings[0];
  this.mRootLayout.setTag(null);
  this.mStartHourEdit = (EditText)bindings[1];
  this.mStartHourEdit.setTag(null);
  this.mStartHourLabel = (TextView)bindings[2];
  this.mStartHourLabel.setTag(null);
  this.mStartMinuteEdit = (EditText)bindings[3];
  this.mStartMinuteEdit.setTag(null);
  this.mStartSecondEdit = (EditText)bindings[4];
  this.mStartSecondEdit.setTag(null);
  this.mEndHourEdit = (EditText)bindings[5];
  this.mEndHourEdit.setTag(null);
  this.mEndHourLabel = (TextView)bindings[6];
  this.mEndHourLabel.setTag(null);
  this.mEndMinuteEdit = (EditText)bindings[7];
  this.mEndMinuteEdit.setTag(null);
  this.mEndSecondEdit = (EditText)bindings[8];
  this.mEndSecondEdit.setTag(null);
  this.mDurationText = (TextView)bindings[9];
  this.mDurationText.setTag(null);
  this.thumbRecyclerView.setTag(null);
  this.setRootTag(root);
  // Called last so the first pass finds the view fields assigned and the watchers built.
  this.invalidateAll();
 }

 static {
  // 16 slots; include_toolbar sits at slot 11 inside root slot 0, and the four resource ids are
  // mapped to slots 12 to 15 so mapBindings can place those views.
  sIncludes = new ViewDataBinding.IncludedLayouts(16);
  sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{11}, new int[]{R.layout.include_toolbar});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.video_view, 12);
  sViewsWithIds.put(R.id.double_seek_bar, 13);
  sViewsWithIds.put(R.id.thumbnail_view, 14);
  sViewsWithIds.put(R.id.clip_button, 15);
 }
}
