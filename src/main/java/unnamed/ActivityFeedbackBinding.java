/*
 * Keeps a feedback screen's two text fields, length counter, submit button and included toolbar in
 * step with a FeedbackViewModel. Observable changes and setViewModel set bits in mDirtyFlags under
 * a lock. executeBindings takes and clears those bits in one step, then refreshes only the views
 * whose masks they hit. User typing flows the other way: two inverse listeners write the field
 * text into the view model's contact and content fields. The constructor must run invalidateAll so
 * the first pass sees bit 0x20, which every mask in executeBindings includes.
 */
package unnamed;

import android.text.TextWatcher;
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

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.mine.feedback.FeedbackViewModel;

public class ActivityFeedbackBinding extends BaseFeedbackBinding {
    /**
     * Six slots: indices 0 to 4 hold the root and four views, and index 5 holds the included
     * toolbar binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares the toolbar layout as included inside the view at index 0, with its binding
        // stored at index 5 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        // Null means no views are matched by id, only by their binding tags.
        sViewsWithIds = null;
    }

    // Writes the description text back into the view model
    private InverseBindingListener desandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user edits the description field. When the view model or its content
            // field is null the text is read but written nowhere, so typing before setViewModel
            // changes nothing.
            String descriptionJava = TextViewBindingAdapter.getTextString(inputFeedbackDescriptionEditText);
            FeedbackViewModel feedbackViewModelJava = mViewModel;
            if ((feedbackViewModelJava != null)) {
                ObservableField<String> feedbackViewModelDescription = feedbackViewModelJava.content;
                if ((feedbackViewModelDescription != null)) {
                    feedbackViewModelDescription.set(descriptionJava);
                }
            }
        }
    };
    // Writes the contact text back into the view model
    private InverseBindingListener contactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same flow as the description listener, for the contact field. Its write
            // fires onChangeViewModelContact, and the following pass's setText finds the text
            // unchanged and leaves the field alone.
            String contactJava = TextViewBindingAdapter.getTextString(inputFeedbackContactEditText);
            FeedbackViewModel feedbackViewModelJava = mViewModel;
            if ((feedbackViewModelJava != null)) {
                ObservableField<String> feedbackViewModelContact = feedbackViewModelJava.contact;
                if ((feedbackViewModelContact != null)) {
                    feedbackViewModelContact.set(contactJava);
                }
            }
        }
    };
    // Dirty bits: 0x1 contact, 0x2 content, 0x4 contentLength, 0x8 include toolbar, 0x10 view model, 0x20 initial bind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootView;
    private final EditText inputFeedbackDescriptionEditText;
    private final TextView inputFeedbackLengthText;
    private final EditText inputFeedbackContactEditText;
    private final ShadowLayout inputFeedbackSubmit;

    public ActivityFeedbackBinding(BindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tagged views into a six-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local field id 3. A fieldId of 0 means the whole included binding changed, so the toolbar
     * bit is set and true is returned to request a rebind; other property ids are ignored.
     */
    private boolean onChangeIncludeView(IncludeToolbarBinding view, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Contact field, local id 0, sets bit 0x1; like the other handlers it reacts only to fieldId
     * 0.
     */
    private boolean onChangeViewModelContact(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Content field, local id 1. Only the text bit is set, so the next pass refreshes the
     * description text without touching the counter.
     */
    private boolean onChangeViewModelFeedbackDes(ObservableField<String> observable, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;

    }

    /**
     * Length field, local id 2. Bit 0x4 reruns only the counter branch: a change to 15 with
     * maxLength 200 rewrites the label to 15/200.
     */
    private boolean onChangeViewModelFeedbackDesNum(ObservableField<Integer> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> feedbackViewModelContact = null;
        ObservableField<String> feedbackViewModelDescription = null;
        String feedbackViewModelFeedBackText = null;
        String feedbackViewModelContactGet = null;
        String feedbackViewModelFeedbackDescriptionLength = null;
        String feedbackViewModelFeedbackDescriptionLengthCurrent = null;

        FeedbackViewModel feedbackViewModel = mViewModel;
        TextWatcher contactWatcher = null;
        ToolbarViewModel toolbarViewModel = null;
        BindingCommand feedBackSubmit = null;

        // 0x37 covers every bit except the toolbar's. A toolbar-only change skips all value reads
        // and reaches just the executeBindingsOn call at the end.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 is the contact, view model or initial bit. updateRegistration(0, …) moves the
            // id-0 listener onto the current contact field, replacing an earlier one, and drops it
            // when the field is null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (feedbackViewModel != null) {
                    feedbackViewModelContact = (feedbackViewModel).contact;
                }
                updateRegistration(0, feedbackViewModelContact);
                if (feedbackViewModelContact != null) {
                    feedbackViewModelContactGet = feedbackViewModelContact.get();
                }
            }

            // The toolbar model, contentWatcher and submitCommand are plain fields with no
            // observable of their own, so they are reread only when the view model changes or on a
            // full pass.
            if (((dirtyFlags & 0x30L) != 0)) {
                if (feedbackViewModel != null) {
                    toolbarViewModel = feedbackViewModel.toolbarViewModel;
                    contactWatcher = feedbackViewModel.contentWatcher;
                    feedBackSubmit = (feedbackViewModel).submitCommand;
                }
            }

            // 0x32 puts the content field under local id 1; its value feeds the description
            // EditText.
            if ((0x32L & dirtyFlags) != 0) {
                if (feedbackViewModel != null) {
                    feedbackViewModelDescription = feedbackViewModel.content;
                }
                updateRegistration(1, feedbackViewModelDescription);
                if (feedbackViewModelDescription != null) {
                    feedbackViewModelFeedBackText = feedbackViewModelDescription.get();
                }
            }

            // 0x34 drives the counter. With contentLength holding 12 and maxLength 200, the label
            // becomes 12/200. With no view model the current part is null, which String.valueOf
            // turns into the text null, and the label reads null/0.
            if ((0x34L & dirtyFlags) != 0) {
                ObservableField<Integer> feedbackViewModelFeedbackDescriptionLengthObject = null;
                int localVariableViewModelMaxLength = 0;
                Integer localVariableViewModelCurrentLength = null;

                if (feedbackViewModel != null) {
                    feedbackViewModelFeedbackDescriptionLengthObject = (feedbackViewModel).contentLength;
                    localVariableViewModelMaxLength = feedbackViewModel.maxLength;
                }

                updateRegistration(2, feedbackViewModelFeedbackDescriptionLengthObject);

                if (feedbackViewModelFeedbackDescriptionLengthObject != null) {
                    localVariableViewModelCurrentLength = (feedbackViewModelFeedbackDescriptionLengthObject).get();
                }

                // "current/max"
                feedbackViewModelFeedbackDescriptionLengthCurrent = String.valueOf(localVariableViewModelCurrentLength) + "/";

                feedbackViewModelFeedbackDescriptionLength = feedbackViewModelFeedbackDescriptionLengthCurrent + localVariableViewModelMaxLength;
            }

        }

        // This runs only on a new view model or a full pass. The toolbar model goes to the
        // include, the view model's contentWatcher is attached to the description field, and
        // submitCommand is bound to the submit layout.
        if ((dirtyFlags & 0x30L) != 0) {
            includeToolbar.setToolbarViewModel(toolbarViewModel);
            ImageBindingAdapter.addTextChangeListener(this.inputFeedbackDescriptionEditText, contactWatcher);
            ViewBindingAdapter.onClickCommand(this.inputFeedbackSubmit, feedBackSubmit, false);
        }

        if ((0x32L & dirtyFlags) != 0) {
            // setText returns early when the field already holds the same content, which stops the
            // inverse listener's own write from looping back or moving the caret.
            TextViewBindingAdapter.setText(this.inputFeedbackDescriptionEditText, feedbackViewModelFeedBackText);
        }

        if ((0x20L & dirtyFlags) != 0) {
            // The inverse listeners are attached only on a pass carrying bit 0x20, that is, after
            // the constructor or a later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.inputFeedbackDescriptionEditText, null, null, null, desandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputFeedbackContactEditText, null, null, null, contactandroidTextAttrChanged);
        }

        if ((0x34L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputFeedbackLengthText, feedbackViewModelFeedbackDescriptionLength);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.inputFeedbackContactEditText, feedbackViewModelContactGet);
        }

        // Runs regardless of the flags so the include applies its own pending changes in the same
        // pass.
        ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts as pending if any local bit is set or the include has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if ((includeToolbar.hasPendingBindings())) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x20 alone passes every mask in executeBindings
            // and so stands for a full refresh.
            mDirtyFlags = 32;
        }

        includeToolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // Ids 0 to 2 match the updateRegistration slots in executeBindings, and 3 is the included
        // toolbar. An unknown id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelContact((ObservableField<String>) observable, fieldId);
            }
            case 1: {
                return onChangeViewModelFeedbackDes((ObservableField<String>) observable, fieldId);
            }
            case 2: {
                return onChangeViewModelFeedbackDesNum((ObservableField<Integer>) observable, fieldId);
            }
            case 3: {
                return onChangeIncludeView((IncludeToolbarBinding) observable, fieldId);
            }
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the include observes the same lifecycle as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns false for any id other than BR.viewModel, telling the caller this binding did
        // not accept the variable.
        boolean variableSet = true;

        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {

            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setViewModel(FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;

        synchronized (this) {
            // Bit 0x10 rereads every view-model value on the next pass, including the plain fields
            // that have no observable.
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();

    }


    private ActivityFeedbackBinding(BindingComponent bindingComponent, View root, Object[] bindings) {

        // The 4 is the number of local observable slots, ids 0 to 3, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 4, (IncludeToolbarBinding) bindings[5]);

        setContainedBinding(includeToolbar);

        this.rootView = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each view below.
        this.rootView.setTag(null);

        this.inputFeedbackDescriptionEditText = (EditText) bindings[1];
        this.inputFeedbackDescriptionEditText.setTag(null);

        this.inputFeedbackLengthText = (TextView) bindings[2];
        this.inputFeedbackLengthText.setTag(null);

        this.inputFeedbackContactEditText = (EditText) bindings[3];
        this.inputFeedbackContactEditText.setTag(null);

        this.inputFeedbackSubmit = (ShadowLayout) bindings[4];
        this.inputFeedbackSubmit.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets bit 0x20 and requests the first bind pass, which then fills every view.
        invalidateAll();
    }
}
