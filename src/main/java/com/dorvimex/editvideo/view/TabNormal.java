/*
 * Bottom bar tab item built in code: a vertical layout with a 24dp icon above a 12sp label,
 * centered in the item. The icon pair and the two text colors live in fields. Every setter,
 * including setChecked from the tab strip, ends in refresh, which shows the checked or default
 * icon and color for the current state.
 */
package com.dorvimex.editvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的一个标签：图标在上、文字在下，选中时换图标和文字颜色
 */
public class TabNormal extends BaseTabItem {
    private final ImageView iconView;
    private final TextView titleView;
    private int defaultIcon;
    private int checkedIcon;
    private int defaultColor = Color.GRAY;
    private int checkedColor = Color.BLACK;
    private boolean checked;

    public TabNormal(Context context) {
        super(context);
        // 24dp in pixels, for example 72 at density 3.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setTextSize(12);
        layout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        layout.addView(titleView);
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultIcon = drawableRes;
        checkedIcon = checkedDrawableRes;
        titleView.setText(title);
        // Each setter calls refresh right away, so the order of initialize, the color setters and
        // setChecked does not change the result.
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /**
     * Colors are gray and black until the setters change them.
     */
    private void refresh() {
        iconView.setImageResource(checked ? checkedIcon : defaultIcon);
        titleView.setTextColor(checked ? checkedColor : defaultColor);
    }
}
