package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves: a confirm popup with
// a text field; confirm passes the trimmed text to the listener.
public class InputConfirmPopupView extends ConfirmPopupView {
    public EditText et_input;
    private final OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
                                 OnInputConfirmListener inputConfirmListener) {
        super(context, title, content, null, null, null, null, false);
        this.inputConfirmListener = inputConfirmListener;
        et_input = new EditText(context);
        et_input.setSingleLine();
        et_input.setHint(hint);
        body.addView(et_input, body.getChildCount() - 1);
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input.getText().toString().trim());
        }
    }
}
