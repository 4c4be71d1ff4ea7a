package com.lxj.xpopup.enums;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves.
public enum PopupAnimation {
    NoAnimation
}
