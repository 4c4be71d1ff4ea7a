/*
 * Wraps one EditItem for data binding and holds the EditViewModel that owns it. Its toggle command
 * stores the item as the parent's selectedItem and then flips the parent's permissionRequest
 * LiveData value.
 */
package com.dorvimex.editvideo.ui.main.edit;

import androidx.databinding.ObservableField;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.EditItem;
import unnamed.ViewModelHolder;

public class EditItemViewModel extends ViewModelHolder<EditViewModel> {
    public ObservableField<EditItem> item = new ObservableField<>();
    public BindingCommand toggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Set before the event changes, so the selection is already in place when the new
            // value is published. A null event value counts as false, so the first tap publishes
            // true and later taps alternate.
            viewModel.selectedItem = item.get();
            // 切换事件的值，通知界面
            viewModel.permissionEvent.permissionRequest.setValue(
                    viewModel.permissionEvent.permissionRequest.getValue() == null || !viewModel.permissionEvent.permissionRequest.getValue());
        }
    });

    public EditItemViewModel(EditViewModel viewModel, EditItem item) {
        super(viewModel);
        this.item.set(item);
    }
}
