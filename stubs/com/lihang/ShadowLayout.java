// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, class com.lihang.ShadowLayout), which no registry
// serves: a plain container without the drawn shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
