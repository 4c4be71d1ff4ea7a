/*
 * Hand-drawn range slider with two values, lowValue and highValue, inside minValue..maxValue,
 * mapped to x positions inset by the thumb radius. onDraw turns both values into pixels with toX,
 * and onTouchEvent turns the finger back into a value with toValue. On touch down it picks which
 * thumb moves, and it reports each change to the listener. Setting the min or the max resets the
 * matching thumb to that end.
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
 * 双向滑动条：两个滑块在最小值和最大值之间选出一段范围，拖动时回调当前的两个值
 */
public class DoubleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int minValue = 0;
    private int maxValue = 100;
    private int lowValue = 0;
    private int highValue = 100;
    private boolean draggingLow;
    private OnChangeListener listener;

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thumb radius in pixels, 10dp, for example 30px at density 3; it also sets the track
        // inset, the line width and the default height.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    /** Sets the lowest value; the left thumb moves to it. */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        lowValue = minValue;
        invalidate();
    }

    /** Sets the highest value; the right thumb moves to it. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        highValue = maxValue;
        invalidate();
    }

    public void setOnChanged(OnChangeListener listener) {
        this.listener = listener;
    }

    private float toX(int value) {
        // Linear map onto the track, from radius to width minus radius. The divisor is at least 1,
        // so a range where min equals max does not divide by zero. Example: width 200, radius 10,
        // range 0..100, value 50 gives 10 + 180*50/100 = 100.
        return radius + (getWidth() - 2 * radius) * (value - minValue) / Math.max(1f, maxValue - minValue);
    }

    private int toValue(float x) {
        // Inverse of toX, clamped so a finger past either end gives min or max. On the same 200px
        // view, x 100 gives fraction 0.5 and value 50.
        double fraction = Math.max(0, Math.min(1, (x - radius) / (getWidth() - 2 * radius)));
        return minValue + (int) Math.round(fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for three radii so the thumbs fit, unless
        // the parent fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float low = toX(lowValue);
        float high = toX(highValue);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, cy, getWidth() - radius, cy, paint);
        paint.setColor(Color.parseColor("#FF5722"));
        canvas.drawLine(low, cy, high, cy, paint);
        canvas.drawCircle(low, cy, radius, paint);
        canvas.drawCircle(high, cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie the side of the touch decides.
                float toLow = Math.abs(x - toX(lowValue));
                float toHigh = Math.abs(x - toX(highValue));
                draggingLow = toLow < toHigh || (toLow == toHigh && x < toX(lowValue));
                // falls through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                int value = toValue(x);
                if (draggingLow) {
                    // Each thumb is clamped by the other, so lowValue never exceeds highValue; the
                    // thumbs can meet but not cross.
                    lowValue = Math.min(value, highValue);
                } else {
                    highValue = Math.max(value, lowValue);
                }
                invalidate();
                // Also fires on touch down, since that case falls through to here.
                if (listener != null) listener.onChange(lowValue, highValue);
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger reports no change; performClick keeps the view's standard
                // click handling.
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnChangeListener {
        void onChange(int minValue, int maxValue);
    }
}
