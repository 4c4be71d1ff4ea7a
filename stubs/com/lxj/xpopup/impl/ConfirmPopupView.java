/*
 * A title or content that is empty hides its text view, and an empty cancel or confirm text falls
 * back to a fixed label; subclasses change what confirm does by overriding onConfirm, which runs
 * after dismiss().
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves: title, content and
// the cancel/confirm buttons, built in code. Either button closes the popup and then tells its
// listener.
public class ConfirmPopupView extends CenterPopupView {
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;
    protected final LinearLayout body;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            final OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.confirmListener = confirmListener;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        tv_title = addText(title, 18);
        tv_content = addText(content, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tv_cancel = new Button(context);
        tv_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        tv_confirm = new Button(context);
        tv_confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        body.addView(buttons);
        addView(body);
    }

    private TextView addText(CharSequence text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setPadding(0, 0, 0, (int) (8 * getResources().getDisplayMetrics().density));
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        body.addView(view);
        return view;
    }

    protected void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
