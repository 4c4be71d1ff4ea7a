/*
 * setTitle can replace the text after construction and returns the popup for chaining; an empty
 * title hides the text view.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves: a spinner with an
// optional title beneath it.
public class LoadingPopupView extends CenterPopupView {
    private final TextView tv_title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        tv_title = new TextView(context);
        box.addView(tv_title);
        addView(box);
        setTitle(title);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }
}
