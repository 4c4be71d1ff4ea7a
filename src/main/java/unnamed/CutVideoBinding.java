/*
 * Binds a video-cutting screen's views to a CutVideoViewModel. Six EditText inputs show and edit
 * the start and end hour, minute and second strings, a TextView shows the duration, a boolean
 * field shows or hides the hour inputs and their separators, and an included toolbar layout
 * receives the view model's toolbar model. Each observed ObservableField sets its own bit in
 * mDirtyFlags through onFieldChange, setViewModel sets 0x200 and invalidateAll sets 0x400;
 * executeBindings later reads and clears these bits and pushes only the affected values to the
 * views. Typing flows the other way through one InverseBindingListener per input, which writes the
 * text back into the matching field. The constructor has to run invalidateAll so that the first
 * pass binds every view and attaches those listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.cutvideo.CutVideoViewModel;
import com.dorvimex.editvideo.view.DoubleSeekBar;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 剪切视频页面的数据绑定类，开始/结束时间输入框与 CutVideoViewModel 双向绑定
 */
public class CutVideoBinding extends CutVideoBindingBase {


    //绑定的 viewmodel 变量id
    private static final int VARIABLE_VIEWMODEL = 2;

    /**
     * Describes the included layouts for a binding of 14 mapped views; the static block registers
     * the toolbar include inside the root layout, which is index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps resource ids of views that carry no binding expression to their slot in the objects
     * array, so mapBindings places them at slots 11 to 13.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include_toolbar layout becomes a child binding stored at objects[10], which the
        // private constructor casts to IncludeToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{10}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 11);
        sViewsWithIds.put(R.id.durationSeekBar, 12);
        sViewsWithIds.put(R.id.shadowLayout, 13);
    }

    /**
     * Scans the inflated tree once with mapBindings into a 14-element array whose indices must
     * match the casts in the private constructor, so a layout change means changing both the count
     * and the indices.
     */
    public CutVideoBinding(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private CutVideoBinding(BindingComponent component, View root, Object[] objects) {
        // The 9 is the number of local observable slots, matching the ids 0 to 8 that
        // onFieldChange handles; objects 10 to 13 go to the base class.
        super(component, root, 9, (ShadowLayout) objects[13], (DoubleSeekBar) objects[12],
                (IncludeToolbarBinding) objects[10], (VideoView) objects[11]);
        // Registers the toolbar binding as contained in this one, so a rebind requested by the
        // child is run through this parent binding.
        setContainedBinding(this.toolbarBinding);
        rootLayout = (LinearLayout) objects[0];
        // Each setTag(null) clears the tag that let mapBindings find the view, so the bound views
        // keep no tag afterwards.
        rootLayout.setTag(null);
        startHourInput = (EditText) objects[1];
        startHourInput.setTag(null);
        startSeparator = (TextView) objects[2];
        startSeparator.setTag(null);
        startMinuteInput = (EditText) objects[3];
        startMinuteInput.setTag(null);
        startSecondInput = (EditText) objects[4];
        startSecondInput.setTag(null);
        endHourInput = (EditText) objects[5];
        endHourInput.setTag(null);
        endSeparator = (TextView) objects[6];
        endSeparator.setTag(null);
        endMinuteInput = (EditText) objects[7];
        endMinuteInput.setTag(null);
        endSecondInput = (EditText) objects[8];
        endSecondInput.setTag(null);
        durationText = (TextView) objects[9];
        durationText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the 0x400 bit and schedules a pass, so the first executeBindings fills every view
        // and attaches the text watchers, which are attached only under that bit.
        invalidateAll();
    }

    private final LinearLayout rootLayout;
    private final EditText startHourInput;
    private final TextView startSeparator;
    private final EditText startMinuteInput;
    private final EditText startSecondInput;
    private final EditText endHourInput;
    private final TextView endSeparator;
    private final EditText endMinuteInput;
    private final EditText endSecondInput;
    private final TextView durationText;

    /**
     * Pending-change bits, with every later read and write done under synchronized (this): 0x1
     * durationTime, 0x2 eSecond, 0x4 eHour, 0x8 sHour, 0x10 sMinute, 0x20 toolbar include, 0x40
     * showHour, 0x80 eMinute, 0x100 sSecond, 0x200 view model replaced and 0x400 full rebind. The
     * constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    // 开始小时输入框的文字回写到 viewModel.sHour
    private InverseBindingListener startHourWatcher = new InverseBindingListener() {
        // Runs when startHourInput's text changes and drops the edit when the view model or sHour
        // is null. Setting sHour makes onChangeViewModelSHour flag 0x8, and the next pass writes
        // the same text back through TextViewBindingAdapter.setText, which skips unchanged text,
        // so the round trip ends there.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(startHourInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.sHour;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    // 开始分钟输入框的文字回写到 viewModel.sMinute
    private InverseBindingListener startMinuteWatcher = new InverseBindingListener() {
        // Same pattern for startMinuteInput: with a view model and a non-null sMinute, the text is
        // stored there and onChangeViewModelSMinute flags bit 0x10.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(startMinuteInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.sMinute;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    // 开始秒输入框的文字回写到 viewModel.sSecond
    private InverseBindingListener startSecondWatcher = new InverseBindingListener() {
        // Same pattern for startSecondInput: the text goes to sSecond, which flags bit 0x100 for
        // the next pass.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(startSecondInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.sSecond;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    // 结束小时输入框的文字回写到 viewModel.eHour
    private InverseBindingListener endHourWatcher = new InverseBindingListener() {
        // Same pattern for endHourInput: the text goes to eHour, which flags bit 0x4.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(endHourInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.eHour;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    // 结束分钟输入框的文字回写到 viewModel.eMinute
    private InverseBindingListener endMinuteWatcher = new InverseBindingListener() {
        // Same pattern for endMinuteInput: the text goes to eMinute, which flags bit 0x80.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(endMinuteInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.eMinute;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    // 结束秒输入框的文字回写到 viewModel.eSecond
    private InverseBindingListener endSecondWatcher = new InverseBindingListener() {
        // Same pattern for endSecondInput: the text goes to eSecond, which flags bit 0x2.
        @Override
        public void onChange() {

            String text = TextViewBindingAdapter.getTextString(endSecondInput);
            Boolean hasViewModel = viewModel != null;
            Boolean hasField = false;
            if (hasViewModel) {
                ObservableField<String> viewModelObservableField = viewModel.eSecond;
                hasField = viewModelObservableField != null;
                if (hasField) {
                    viewModelObservableField.set(text);
                }
            }
        }
    };
    /**
     * Applies pending changes to the views. Each block is guarded by a mask that joins its own
     * field bit with 0x200 and 0x400. For example, durationTime uses 0x601 = 0x400 | 0x200 | 0x1,
     * so a new view model, a full rebind or a durationTime change refreshes durationText, while an
     * eHour change alone (0x4) leaves it untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a field change that arrives while
        // this pass runs sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        //主要使用的变量
        CutVideoViewModel viewModel = this.viewModel;

        // These defaults stand when the view model or a field is null, so the matching views are
        // then given null text.
        ToolbarViewModel toolbarViewModel = null;
        String durationTime = null;
        String endSecond = null;
        String endHour = null;
        String startHour = null;
        int selectvisibility = 0;
        String endMin = null;
        String startMin = null;
        String startSecond = null;

        // 0x7df contains every bit that a later block tests except 0x20, so a pass started only by
        // the toolbar include bit skips all value gathering here.
        if ((0x7dfL & dirtyFlags) != 0) {
            if ((0x601L & dirtyFlags) != 0) {
                ObservableField<String> durationTimeObservableField = null;

                if (viewModel != null) {
                    durationTimeObservableField = viewModel.durationTime;
                }
                // updateRegistration moves slot 0's listener to the current durationTime field, or
                // removes it when that field is null, so replacing the view model stops updates
                // from the old one.
                updateRegistration(0, durationTimeObservableField);
                if (durationTimeObservableField != null) {
                    durationTime = durationTimeObservableField.get();
                }
            }
            // The same fetch-and-register step repeats for each field, each in its own slot, and
            // that slot must be the case onFieldChange uses for the field.
            if ((0x602L & dirtyFlags) != 0) {
                ObservableField<String> endSecondObservableField = null;

                if (viewModel != null) {
                    endSecondObservableField = viewModel.eSecond;
                }
                updateRegistration(1, endSecondObservableField);
                if (endSecondObservableField != null) {
                    endSecond = endSecondObservableField.get();
                }
            }
            if ((0x604L & dirtyFlags) != 0) {
                ObservableField<String> endHourObservableField = null;

                if (viewModel != null) {
                    endHourObservableField = viewModel.eHour;
                }
                updateRegistration(2, endHourObservableField);
                if (endHourObservableField != null) {
                    endHour = endHourObservableField.get();
                }
            }
            if ((0x608L & dirtyFlags) != 0) {
                ObservableField<String> startHourObservableField = null;
                if (viewModel != null) {
                    startHourObservableField = viewModel.sHour;
                }
                updateRegistration(3, startHourObservableField);
                if (startHourObservableField != null) {
                    startHour = startHourObservableField.get();
                }
            }
            if ((0x610L & dirtyFlags) != 0) {
                ObservableField<String> startMinObservableField = null;
                if (viewModel != null) {
                    startMinObservableField = viewModel.sMinute;
                }
                updateRegistration(4, startMinObservableField);
                if (startMinObservableField != null) {
                    startMin = startMinObservableField.get();
                }
            }
            // toolbarViewModel is a plain reference and is not observed, so it is reread only when
            // the view model is replaced or everything is invalidated.
            if ((0x600L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    toolbarViewModel = viewModel.toolbarViewModel;
                }
            }
            if ((0x640L & dirtyFlags) != 0) {
                ObservableField<Boolean> showHourObservableField = null;
                if (viewModel != null) {
                    showHourObservableField = viewModel.showHour;
                }
                updateRegistration(6, showHourObservableField);
                // safeUnbox turns a null field or a null value into false, so a missing showHour
                // hides the hour inputs.
                boolean showHour = ViewDataBinding.safeUnbox(showHourObservableField != null ? showHourObservableField.get() : null);

                if ((0x640L & dirtyFlags) != 0) {
                    if (showHour) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                // Example: showHour holding true gives View.VISIBLE, while false or null gives
                // View.GONE, which also removes the views from the layout.
                selectvisibility = showHour ? View.VISIBLE : View.GONE;
            }
            if ((0x680L & dirtyFlags) != 0) {
                ObservableField<String> endMinObservableField = null;
                if (viewModel != null) {
                    endMinObservableField = viewModel.eMinute;
                }
                updateRegistration(7, endMinObservableField);
                if (endMinObservableField != null) {
                    endMin = endMinObservableField.get();
                }
            }
            if ((0x700L & dirtyFlags) != 0) {
                ObservableField<String> startSecondObservableField = null;
                if (viewModel != null) {
                    startSecondObservableField = viewModel.sSecond;
                }
                updateRegistration(8, startSecondObservableField);
                if (startSecondObservableField != null) {
                    startSecond = startSecondObservableField.get();
                }
            }
        }

        // The toolbar's view model is handed over only under bit 0x200 or 0x400, because it
        // changes only when the outer view model changes.
        if ((dirtyFlags & 0x600L) != 0) {
            // 把 toolbar 的 viewModel 交给 include 的布局
            this.toolbarBinding.setToolbarViewModel(toolbarViewModel);
        }
        if ((0x608L & dirtyFlags) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.startHourInput, startHour);
        }
        // One visibility drives four views: the start and end hour inputs and the separators next
        // to them.
        if ((dirtyFlags & 0x640L) != 0) {
            this.startHourInput.setVisibility(selectvisibility);
            this.startSeparator.setVisibility(selectvisibility);
            this.endHourInput.setVisibility(selectvisibility);
            this.endSeparator.setVisibility(selectvisibility);
        }
        // Watchers are attached only on a full rebind, which is normally the first pass after
        // construction. The null before, on and after callbacks mean that only the inverse
        // listener runs when the text changes.
        if ((0x400L & dirtyFlags) != 0) {
            // 在输入框上设置双向绑定的文字监听
            TextViewBindingAdapter.setTextWatcher(this.startHourInput, null, null, null, this.startHourWatcher);
            TextViewBindingAdapter.setTextWatcher(this.startMinuteInput, null, null, null, this.startMinuteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.startSecondInput, null, null, null, this.startSecondWatcher);
            TextViewBindingAdapter.setTextWatcher(this.endHourInput, null, null, null, this.endHourWatcher);
            TextViewBindingAdapter.setTextWatcher(this.endMinuteInput, null, null, null, this.endMinuteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.endSecondInput, null, null, null, this.endSecondWatcher);
        }
        if ((0x610L & dirtyFlags) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.startMinuteInput, startMin);
        }if ((0x700L & dirtyFlags) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.startSecondInput, startSecond);
        }
        if ((0x604L & dirtyFlags) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.endHourInput, endHour);
        }
        if ((0x680L & dirtyFlags) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.endMinuteInput, endMin);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.endSecondInput, endSecond);
        }
        // durationText is one-way: no watcher is attached to it, so its text comes only from
        // viewModel.durationTime.
        if ((dirtyFlags & 0x601L) != 0) {
            //显示对应字符串，需要切换，就在viewModel的这个ObservableField<String>中的set方法中去设置。
            TextViewBindingAdapter.setText(this.durationText, durationTime);
        }

        /**
         * 执行includetoolbar的引用的executebinds方法进行数据刷新
         */
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);

    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included toolbar
     * binding has pending work of its own, so a caller sees both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns the single 0x400 bit instead of OR-ing it in, because that bit alone selects every
     * block; the toolbar binding is invalidated too and a pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();

    }

    /**
     * Passes the lifecycle owner on to the toolbar binding, so its bound values follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the slot given to
     * updateRegistration (0 to 4 and 6 to 8), or 5 for the toolbar. Returning true makes the
     * framework schedule a rebind, and a slot holding an object of another type would fail its
     * cast.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDurationTime((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelESecond((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEHour((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSHour((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelSMinute((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIncludeView((IncludeToolbarBinding) object, fieldId);
            case 6:
                return onChangeViewModelShowHour((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelEMinute((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelSSecond((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 0x20 and asks for a rebind; any other property of the include
     * returns false.
     */
    private boolean onChangeIncludeView(IncludeToolbarBinding includeView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * ObservableField.set reports fieldId 0, the whole-value change id; that case sets bit 0x1 and
     * returns true so a rebind is scheduled, and every other id is ignored.
     */
    private boolean onChangeViewModelDurationTime(ObservableField<String> durationTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same handling for eHour, setting bit 0x4.
     */
    private boolean onChangeViewModelEHour(ObservableField<String> eHour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same handling for eMinute, setting bit 0x80.
     */
    private boolean onChangeViewModelEMinute(ObservableField<String> eMinute, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same handling for eSecond, setting bit 0x2.
     */
    private boolean onChangeViewModelESecond(ObservableField<String> eSecond, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same handling for sHour, setting bit 0x8.
     */
    private boolean onChangeViewModelSHour(ObservableField<String> sHour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same handling for sMinute, setting bit 0x10.
     */
    private boolean onChangeViewModelSMinute(ObservableField<String> sMinute, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same handling for sSecond, setting bit 0x100.
     */
    private boolean onChangeViewModelSSecond(ObservableField<String> sSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same handling for showHour, setting bit 0x40, which the visibility block tests.
     */
    private boolean onChangeViewModelShowHour(ObservableField<Boolean> showHour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 2 as the view model. Any other id returns false so the caller knows
     * this binding has no such variable, and an object of the wrong type under id 2 fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (VARIABLE_VIEWMODEL == variableId) {
            setViewModel((CutVideoViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 替换view中对应的variable的set方法
    @Override
    public void setViewModel(CutVideoViewModel viewModel) {
        // 把获取到的viewmodel保存起来
        this.viewModel = viewModel;
        // Bit 0x200 makes the next pass reread every field from the new view model and move all
        // registrations to it.
        synchronized (this) {
            // 刷新一次增量标识，标记使用状况
            this.mDirtyFlags |= 0x200L;
        }
        // 通知 viewModel 变量已改变
        notifyPropertyChanged(VARIABLE_VIEWMODEL);
        // Schedules the pass instead of running it at once, so several setter calls in a row share
        // one executeBindings.
        super.requestRebind();
    }
}
