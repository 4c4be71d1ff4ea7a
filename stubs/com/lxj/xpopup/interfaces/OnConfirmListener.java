package com.lxj.xpopup.interfaces;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves.
public interface OnConfirmListener {
    void onConfirm();
}
