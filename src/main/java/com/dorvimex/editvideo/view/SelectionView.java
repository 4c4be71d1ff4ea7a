/*
 * Rectangle selector laid over a view. It dims everything outside box, draws the box with corner
 * dots, and lets a finger move the box or drag its edges. onSizeChanged seeds the box.
 * onTouchEvent decides on touch down what to drag and applies each move as a delta from the last
 * touch point. The getters report the box in this view's pixels, truncated to ints.
 */
package com.dorvimex.editvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视频上的选框（裁剪、去水印）：拖动框内移动，拖动边或角改变大小。位置是本视图的像素，与播放器同原点
 */
public class SelectionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float handle;
    private boolean dragLeft, dragTop, dragRight, dragBottom, moveBox;
    private float lastX, lastY;

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 16 * getResources().getDisplayMetrics().density;
    }

    /** [left, top] of the box. */
    public int[] getLeftTopLocation() {
        // The cast truncates the float edges; for example, 120.7 becomes 120.
        return new int[]{(int) box.left, (int) box.top};
    }

    /** [right, bottom] of the box. */
    public int[] getRightBottomLocation() {
        return new int[]{(int) box.right, (int) box.bottom};
    }

    /**
     * The box is seeded only while it is still empty, so a later resize keeps a box the user has
     * set. For a 400x300 view it starts at 100,75 to 300,225.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The box starts at the middle half of the view.
        if (box.isEmpty()) box.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x80000000);
        canvas.drawRect(0, 0, getWidth(), box.top, paint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
        paint.setColor(Color.WHITE);
        for (float x : new float[]{box.left, box.right}) {
            for (float y : new float[]{box.top, box.bottom}) canvas.drawCircle(x, y, handle / 3, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 8);
        canvas.drawRect(box, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // An edge can be grabbed within handle pixels of it, but only alongside the box's
                // extent widened by handle, so a touch far beyond a corner grabs nothing.
                boolean alongX = x > box.left - handle && x < box.right + handle;
                boolean alongY = y > box.top - handle && y < box.bottom + handle;
                dragLeft = alongY && Math.abs(x - box.left) < handle;
                // If both vertical edges are in reach, left wins; in the same way, top wins over
                // bottom.
                dragRight = alongY && !dragLeft && Math.abs(x - box.right) < handle;
                dragTop = alongX && Math.abs(y - box.top) < handle;
                dragBottom = alongX && !dragTop && Math.abs(y - box.bottom) < handle;
                // A corner sets one horizontal and one vertical flag, so both of its edges follow
                // the finger.
                moveBox = !(dragLeft || dragRight || dragTop || dragBottom);
                // A touch outside the box and away from every edge is declined, so no MOVE events
                // follow for this gesture.
                if (moveBox && !box.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (moveBox) {
                    // Moving shifts all four edges by the same delta, so the size is kept.
                    box.offset(dx, dy);
                } else {
                    // An edge stops short of the opposite one, so the box never turns inside out.
                    if (dragLeft) box.left = Math.min(box.left + dx, box.right - 2 * handle);
                    // With handle at 48px (density 3), the box stays at least 96px wide and tall.
                    if (dragRight) box.right = Math.max(box.right + dx, box.left + 2 * handle);
                    if (dragTop) box.top = Math.min(box.top + dy, box.bottom - 2 * handle);
                    if (dragBottom) box.bottom = Math.max(box.bottom + dy, box.top + 2 * handle);
                }
                invalidate();
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Recorded after DOWN and after each MOVE, so the next MOVE works from a fresh delta;
        // other actions return earlier and leave these values as they are.
        lastX = x;
        lastY = y;
        return true;
    }
}
