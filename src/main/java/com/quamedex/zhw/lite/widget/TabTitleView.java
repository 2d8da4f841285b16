/*
 * The indicator calls onSelected and onDeselected, which only flip selected and repaint.
 * getCurrentTextColor picks the colour from that flag, and onDraw reads it on each pass. Text,
 * size and typeface changes also request a layout, because onMeasure sizes the view from the
 * paint's text width and line height plus padding. Colour changes only repaint.
 */
package com.quamedex.zhw.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title for the MagicIndicator strip: the text (size in px) drawn centred in textColor, and
 * in clipColor while its tab is the selected one (textColor when no clip colour is set).
 */
public class TabTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    /**
     * Boxed so that null can mean no clip colour was set, in which case a selected title keeps
     * textColor.
     */
    private Integer clipColor;
    private boolean selected;

    public TabTitleView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // The default is 14 sp, converted to px with the font scale; setTextSize takes px
        // directly.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes empty, so measureText and drawText always receive a string.
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setClipColor(int color) {
        clipColor = color;
        invalidate();
    }

    public void setTypeFace(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /** The colour the text is drawn in now. */
    public int getCurrentTextColor() {
        return selected && clipColor != null ? clipColor : textColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        // Example: ascent -13 and descent 4 give 17 px of text height, plus the 10 dp padding on
        // each side.
        int h = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact parent size, or an at-most size smaller than the text,
        // override the measured size.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getCurrentTextColor());
        // Centres the glyph box vertically; ascent is negative, so this moves the baseline below
        // the middle.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }
}
