/*
 * Trim window over a strip of thumbnails. Two borders, leftInterval and rightInterval, mark a span
 * in pixels; the parts outside it are dimmed and the span is outlined in white. On touch down the
 * nearer border is picked. Each move clamps that border and reports both borders to the listener,
 * and lifting or cancelling tells the listener the drag ended. The border getters and
 * getTotalWidth give the span and the full width in the same pixels.
 */
package com.dorvimex.editvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 缩略图上的选取窗口：拖动左右边框选出一段，两边框至少相隔 minInterval 像素
 */
public class ThumbnailView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftInterval;
    private float rightInterval;
    /**
     * Least gap in pixels between the borders; it is 0 until set, which lets the borders meet.
     */
    private int minInterval;
    private boolean draggingLeft;
    private OnScrollBorderListener listener;

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    /** X of the window's left border, in pixels. */
    public float getLeftInterval() {
        return leftInterval;
    }

    /** X of the window's right border, in pixels. */
    public float getRightInterval() {
        return rightInterval;
    }

    public float getTotalWidth() {
        return getWidth();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The window starts over the whole width.
        leftInterval = 0;
        // Every size change resets the window to the full width, dropping any span chosen before.
        rightInterval = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x80000000);
        canvas.drawRect(0, 0, leftInterval, getHeight(), paint);
        canvas.drawRect(rightInterval, 0, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
        // Inset by half the 6px stroke, so the outline lies wholly inside the span and the view.
        canvas.drawRect(leftInterval + 3, 3, rightInterval - 3, getHeight() - 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie, as when both borders sit together, the left border is taken.
                draggingLeft = Math.abs(x - leftInterval) <= Math.abs(x - rightInterval);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // The left border stays between 0 and rightInterval − minInterval; for
                    // example, width 600, right 500 and minInterval 100 keep it between 0 and 400.
                    leftInterval = Math.max(0, Math.min(x, rightInterval - minInterval));
                } else {
                    // Mirror of the left rule: the right border stays between leftInterval +
                    // minInterval and the view width.
                    rightInterval = Math.min(getWidth(), Math.max(x, leftInterval + minInterval));
                }
                invalidate();
                // Called on every move, so the listener sees the span while the finger drags.
                if (listener != null) listener.OnScrollBorder(leftInterval, rightInterval);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sent once when the gesture ends, after the last move.
                if (listener != null) listener.onScrollStateChange();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnScrollBorderListener {
        /** A border moved; the arguments are the left and right border positions. */
        void OnScrollBorder(float left, float right);

        /** The finger left the view. */
        void onScrollStateChange();
    }
}
