/*
 * Stand-in for DrawableCreator of BackgroundLibrary (com.noober.background), which no registry
 * serves. Only the builder calls the screens make: a rounded rectangle, filled with one colour or
 * with a left-to-right gradient of two, built as a real GradientDrawable.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;
        private int[] gradientColors;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (gradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            return drawable;
        }
    }
}
