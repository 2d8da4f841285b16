/*
 * start() replaces any running animator with an endlessly repeating linear 0-to-1 animator. Its
 * updates store fraction and invalidate, and onDraw turns fraction into count circles evenly
 * staggered in phase. isStarted and the drawing both depend on animator being non-null; stop()
 * clears it, after which only the children are drawn. The setters only store values: duration is
 * read when start() builds the animator, the others at the next draw.
 */
package com.quamedex.zhw.lite.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A frame that, between start() and stop(), draws count circles spreading from its centre and
 * fading out, one round every duration ms, filled with color or drawn as rings when useRing is set.
 */
public class RadarLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int duration = 2000;
    private int count = 4;
    private int color = Color.GRAY;
    private boolean useRing;
    private float fraction;

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this makes the circles draw.
        setWillNotDraw(false);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isUseRing() {
        return useRing;
    }

    public void setUseRing(boolean useRing) {
        this.useRing = useRing;
    }

    public boolean isStarted() {
        return animator != null;
    }

    public void start() {
        // Stopping first means repeated start() calls never leave two animators updating fraction.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || count <= 0) return;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            // Example: count 4 and fraction 0.9 give phases 0.9, 0.15, 0.4 and 0.65 after the
            // modulo. Each circle's radius and fade follow its own phase.
            float f = (fraction + i / (float) count) % 1f;
            paint.setColor(color);
            // Alpha falls from 255 at the centre to 0 at the full radius. It is set after the
            // colour because setColor also replaces the alpha.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
