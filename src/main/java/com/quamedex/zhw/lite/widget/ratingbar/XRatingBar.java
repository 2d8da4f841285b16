/*
 * Shows a rating as a row of CheckBox children, one per star, configured from XML attributes in
 * the constructor. rebuildStars discards all children and recreates them from countNum,
 * countSelected, enabled, halfStar, starSize and starSpacing, so the count and selection setters
 * call it again. Each star gets a StarClickListener bound to its index, which sets countSelected,
 * re-checks the stars up to that index and reports the new count to the OnRatingChangeListener if
 * one is set. Changing values from code does not notify the listener.
 */
package com.quamedex.zhw.lite.widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.util.ResourceUtils;

/**
 * Every child is a CheckBox added by rebuildStars at its star index; StarClickListener depends on
 * that when it casts getChildAt(i).
 */
public class XRatingBar extends LinearLayout {
    //切换图片
    private int starBackgroundRes;
    //星星个数及选中的个数
    private int countNum;//星星个数
    /**
     * Stars are checked counting from the first, so a value of 3 means indices 0 to 2.
     */
    private int countSelected;//选中个数
    //是否可操作
    private boolean enabled;
    ///是否半星显示
    private boolean halfStar;
    //大小，间距
    private float starSize;
    private float starSpacing;

    private OnRatingChangeListener onRatingChangeListener;

    public XRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When an attribute is unset, the bar falls back to 5 stars with none selected, starts
        // disabled and skips half-star sizing. Size and spacing default to 0, giving wrap-content
        // stars with no margins, and the background id defaults to -1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XRatingBar);
        countNum = ta.getInt(R.styleable.XRatingBar_xrb5CountNum, 5);
        countSelected = ta.getInt(R.styleable.XRatingBar_xrb2CountSelected, 0);
        enabled = ta.getBoolean(R.styleable.XRatingBar_xrb1Enabled, false);
        halfStar = ta.getBoolean(R.styleable.XRatingBar_xrb3HalfStar, false);
        starSize = ta.getDimension(R.styleable.XRatingBar_xrb7StarSize, ResourceUtils.dpToPx(context, 0.0F));
        starSpacing = ta.getDimension(R.styleable.XRatingBar_xrb4StarSpacing, ResourceUtils.dpToPx(context, 0.0F));
        starBackgroundRes = ta.getResourceId(R.styleable.XRatingBar_xrb6StarBackground, -1);
        rebuildStars();
    }


    private void rebuildStars() {
        // Clearing first keeps each child's index equal to its star index after every rebuild.
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            CheckBox checkBox = new CheckBox(getContext());
            LayoutParams layoutParams;
            // A size of 0 means none was given, so each star takes the CheckBox's own size.
            if (starSize == 0) {
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LayoutParams((int) starSize, (int) starSize);
            }
            // With half stars, an odd count and a fixed starSize, sizes rise toward the middle star.
            // For 5 stars and starSize 90, the scales 1/3, 2/3, 1, 2/3, 1/3 give 30, 60, 90, 60, 30.
            if (halfStar && countNum % 2 != 0 && starSize != 0) {
                Log.e("xxx",layoutParams.width+"");
                float scale = (float) ((i > countNum / 2 ? countNum - 1 - i : i) + 1) / (countNum / 2 + 1);
                float size = layoutParams.width * scale;
                layoutParams.width = (int) size;
                layoutParams.height = (int) size;
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            // The outer stars get a margin only on their inner side, so neighbours sit twice
            // starSpacing apart and the row has no outer margin; with a single star, the i == 0
            // branch wins and it gets only a right margin.
            if (i == 0 || i == countNum - 1) {
                //第一个向右间隔，维持整体View左右间隔，最后一个同理
                if (i == 0) {
                    layoutParams.rightMargin = (int) starSpacing;
                } else if (i == countNum - 1) {
                    layoutParams.leftMargin = (int) starSpacing;
                }
            } else {
                layoutParams.leftMargin = (int) starSpacing;
                layoutParams.rightMargin = (int) starSpacing;
            }
            addView(checkBox, layoutParams);
            // A transparent button drawable hides the standard check mark, so only the background
            // resource can reflect the checked state.
            checkBox.setButtonDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            checkBox.setBackgroundResource(starBackgroundRes);
            // With countSelected 2, stars 0 and 1 are checked; a new CheckBox starts unchecked, so
            // no else branch is needed.
            if (i + 1 <= countSelected) {
                checkBox.setChecked(true);
            }
            // A disabled CheckBox does not deliver clicks, so when enabled is false the
            // StarClickListener never runs.
            checkBox.setEnabled(enabled);
            checkBox.setOnClickListener(new StarClickListener(i));
        }
    }


    public int getCountNum() {
        return countNum;
    }

    public int getCountSelected() {
        return countSelected;
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return onRatingChangeListener;
    }

    private class StarClickListener implements OnClickListener {
        int position;

        public StarClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The CheckBox has already toggled itself before onClick runs, so the loop sets every
            // star explicitly. Clicking an already checked star at index 2 leaves stars 0 to 2
            // checked and countSelected at 3 instead of unchecking it.
            countSelected = position + 1;
            for (int i = 0; i < countNum; i++) {
                CheckBox star = (CheckBox) getChildAt(i);
                if (i <= position) {
                    star.setChecked(true);
                } else if (i > position) {
                    star.setChecked(false);
                }
            }
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(countSelected);
            }
        }
    }


    /************************************************设置方法*****************************************/

    public void setCountNum(int countNum) {
        // countSelected is left as it is, so after the count shrinks below it every star shows
        // checked while getCountSelected still returns the old value.
        this.countNum = countNum;
        rebuildStars();
    }

    public void setCountSelected(int countSelected) {
        // Values above countNum are ignored, and 0 or below leaves every star unchecked; the
        // listener is not called.
        if (countSelected > this.countNum) return;
        this.countSelected = countSelected;
        rebuildStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }


    /************************************************接口类*****************************************/

    public interface OnRatingChangeListener {
        void onRatingChanged(int countSelected);
    }
}
