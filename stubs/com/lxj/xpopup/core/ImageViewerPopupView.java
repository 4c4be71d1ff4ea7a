package com.lxj.xpopup.core;

import android.content.Context;

// Stands in for the XPopup library (com.lxj.xpopup), which no registry serves. The code only names
// this type (unnamed.SrcViewUpdateListener); no image viewer is ever built.
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
