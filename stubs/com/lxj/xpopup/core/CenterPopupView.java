package com.lxj.xpopup.core;

import android.content.Context;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves: the base of popups
// shown in the middle of the screen, where a dialog appears anyway.
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
