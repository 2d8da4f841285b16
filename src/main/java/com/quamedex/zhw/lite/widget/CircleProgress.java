/*
 * setValue clamps and stores the percentage, then invalidates. onDraw rebuilds the oval from the
 * current size on each pass, draws a full track ring and then the coloured arc over it, and writes
 * the integer part of the value in the centre.
 */
package com.quamedex.zhw.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quamedex.zhw.lite.R;

/**
 * A ring filled clockwise from the top to value percent (0 to 100), with the percentage written in
 * its middle.
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(context.getColor(R.color.color_df_text));
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // Example: 130 becomes 100 and -5 becomes 0, so the arc never sweeps more than a full
        // circle.
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by the stroke width keeps it
        // inside the view.
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(getContext().getColor(R.color.color_df_vg_line));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(getContext().getColor(R.color.color_df_theme_primary));
        // A start angle of -90 is twelve o'clock; a value of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * value / 100f, false, ringPaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to centre the glyphs. The cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) value + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
