// Stand-in for BackgroundLibrary (com.noober.background), which is not served by the Maven registry here.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

/** Builds shape drawables and text colour lists in code. Only the setters the app calls are here. */
public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Float cornersRadius;
        private Integer solidColor;
        private Integer gradientStartColor;
        private Integer gradientEndColor;
        private int gradientAngle;
        private Integer pressedTextColor;
        private Integer checkedTextColor;
        private Integer unPressedTextColor;

        public Builder() {
        }

        /** Same radius on all four corners, in pixels. */
        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        /** Linear gradient from startColor to endColor; direction comes from setGradientAngle. */
        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientStartColor = startColor;
            this.gradientEndColor = endColor;
            return this;
        }

        /**
         * Angle in degrees as in a shape's {@code <gradient android:angle>}: 0 runs left to right,
         * 90 bottom to top, 180 right to left, 270 top to bottom. Snapped to the nearest 45.
         */
        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        public Builder setPressedTextColor(int color) {
            this.pressedTextColor = color;
            return this;
        }

        public Builder setCheckedTextColor(int color) {
            this.checkedTextColor = color;
            return this;
        }

        /** Colour used when no other set state applies. */
        public Builder setUnPressedTextColor(int color) {
            this.unPressedTextColor = color;
            return this;
        }

        /** A rectangle GradientDrawable with the set corners and solid colour or gradient. */
        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientStartColor != null && gradientEndColor != null) {
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientationFor(gradientAngle));
                drawable.setColors(new int[] {gradientStartColor, gradientEndColor});
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornersRadius != null) {
                drawable.setCornerRadius(cornersRadius);
            }
            return drawable;
        }

        /**
         * Text colours by state: pressed first, then checked, then the unpressed colour as the
         * default. States whose colour was not set are left out.
         */
        public ColorStateList buildTextColor() {
            List<int[]> states = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            if (pressedTextColor != null) {
                states.add(new int[] {android.R.attr.state_pressed});
                colors.add(pressedTextColor);
            }
            if (checkedTextColor != null) {
                states.add(new int[] {android.R.attr.state_checked});
                colors.add(checkedTextColor);
            }
            if (unPressedTextColor != null) {
                states.add(new int[0]);
                colors.add(unPressedTextColor);
            }
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(i);
            }
            return new ColorStateList(states.toArray(new int[0][]), colorArray);
        }

        private static GradientDrawable.Orientation orientationFor(int angle) {
            int normalized = ((angle % 360) + 360) % 360;
            int step = Math.round(normalized / 45f) % 8;
            switch (step) {
                case 1:
                    return GradientDrawable.Orientation.BL_TR;
                case 2:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3:
                    return GradientDrawable.Orientation.BR_TL;
                case 4:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5:
                    return GradientDrawable.Orientation.TR_BL;
                case 6:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
