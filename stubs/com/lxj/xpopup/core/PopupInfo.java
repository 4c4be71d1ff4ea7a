package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves: the builder's
// settings that a popup applies to its dialog.
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public int maxWidth;
    public PopupAnimation popupAnimation;
}
