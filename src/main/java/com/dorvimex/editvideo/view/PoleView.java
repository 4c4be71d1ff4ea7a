/*
 * Animated record player. A ValueAnimator turns the disc through 0 to 360 degrees every eight
 * seconds, forever, and each tick redraws the view; a separate arm angle is swung down or up.
 * startPoleAnimation and stopPoleAnimation set the arm angle, resume or pause the animator, and
 * redraw. Detaching the view cancels the animator.
 */
package com.dorvimex.editvideo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 音频播放的唱片：播放时唱片转动、唱针落到唱片上，暂停时唱片停住、唱针抬起
 */
public class PoleView extends View {
    /**
     * Arm angles in degrees about its pivot: −30 lifts the arm off the disc, 0 rests it on the
     * disc.
     */
    private static final float POLE_UP = -30;
    private static final float POLE_DOWN = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator turn = ValueAnimator.ofFloat(0, 360);
    private float poleAngle = POLE_UP;

    public PoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        turn.setDuration(8000);
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        turn.addUpdateListener(animation -> invalidate());
    }

    public void startPoleAnimation() {
        poleAngle = POLE_DOWN;
        // A paused animator is resumed, so the disc goes on from its current angle instead of
        // snapping back to 0. start is used only when the animator has not started, as on first
        // use or after cancel.
        if (turn.isPaused()) {
            turn.resume();
        } else if (!turn.isStarted()) {
            turn.start();
        }
        invalidate();
    }

    public void stopPoleAnimation() {
        poleAngle = POLE_UP;
        // Pausing rather than ending keeps the current angle, so the record stays where it
        // stopped.
        turn.pause();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the endless repeat, so the animator stops invalidating a view that is off screen.
        turn.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        // The record: a black disc with grooves, a red label and a mark that shows the turning.
        canvas.save();
        canvas.rotate((float) turn.getAnimatedValue(), cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#D32F2F"));
        canvas.drawCircle(cx, cy, r / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.DKGRAY);
        // Grooves are rings every tenth of the radius, from 0.45r outward, stopping before the
        // rim.
        for (float groove = r * 0.45f; groove < r; groove += r * 0.1f) canvas.drawCircle(cx, cy, groove, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, cy - r / 3, cx, cy - r / 6, paint);
        canvas.restore();
        // The pole: an arm from the top right corner, swung onto the record while playing.
        float px = cx + r;
        float py = cy - r;
        canvas.save();
        // The arm turns about its pivot at the disc's top right corner, so a change of poleAngle
        // swings its tip on or off the record.
        canvas.rotate(poleAngle, px, py);
        paint.setStrokeWidth(r / 15);
        paint.setColor(Color.GRAY);
        canvas.drawLine(px, py, px - r * 0.3f, py + r * 1.2f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(px, py, r / 10, paint);
        canvas.restore();
    }
}
