/*
 * Pager that paints its own page indicator. After the pages are drawn, dispatchDraw adds one dot
 * per adapter page along the bottom, white for the current page and gray for the rest.
 * setPointsIsVisible hides or shows the dots and redraws.
 */
package com.dorvimex.editvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 引导页轮播：可左右滑动的页面，底部圆点指示当前页，圆点可隐藏
 */
public class GuideBanner extends ViewPager {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean pointsVisible = true;

    public GuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setPointsIsVisible(boolean visible) {
        pointsVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no adapter or no pages there is nothing to mark.
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (!pointsVisible || count == 0) return;
        // The pager scrolls its content, so the points are placed against the scroll to stay put.
        float gap = 12 * density;
        // Centers the row of dots. With 3 pages at density 1 the gap is 12px, the dots span 24px,
        // and the first dot sits at scrollX + (width − 24)/2, 16px above the bottom.
        float x = getScrollX() + (getWidth() - (count - 1) * gap) / 2;
        float y = getHeight() - 16 * density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * gap, y, 3 * density, paint);
        }
    }
}
