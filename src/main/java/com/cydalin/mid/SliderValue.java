/*
 * Gives the numeric range and starting value of an editing slider, chosen by a type string. A
 * SliderValue keeps one type from construction. getMinValue, getDefaultValue and getMaxValue each
 * map that type through a string switch to a float, and fall back to 0, 0 and 1 for types they do
 * not list.
 */
package com.cydalin.mid;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SliderValue {

    private final String type;
    /**
     * none has no case in any switch, so it takes the full fallback: min 0, default 0, max 1.
     */
    public static final String none = "none";
    public static final String volume = "Volume";
    public static final String pitch = "Pitch";
    public static final String speed = "Speed";
    public static final String duration = "Duration";
    public static final String fadeIn = "Fade In";
    public static final String fadeOut = "Fade Out";
    public static final String opacity = "Opacity";

    public static final String scale = "Scale";

    public static final String offset = "Offset";

    /**
     * 角度
     */
    public static final String rotate = "Rotate";
    public static final String tolerance = "Tolerance";
    /**
     * 边线粗细 -10 - 10
     */
    public static final String edgeThickness = "Edge Thickness";
    /**
     * 羽化范围 0.0~20.0
     */
    public static final String edgeFeature = "Edge Feather";


    /**
     * Each case compares the type by String equality, so it must match a constant exactly, spaces
     * and case included. For example, "fade in" gets the fallback range 0..1. A null type makes
     * every switch throw NullPointerException.
     */
    public SliderValue(@SliderType final String type) {
        this.type = type;
    }

    // The ranges are keyed by the type constants above.
    public float getMinValue() {
        // Types not listed start at 0. For example, duration spans 0 to 150.
        switch (type) {
            case volume:
                return -60f;
            case pitch:
                return -12f;
            // speed has no max case, so its range runs from -1 to the fallback max of 1.
            case speed:
                return -1f;
            case offset:
                return -100f;
            case edgeThickness:
                return -10f;
        }

        return 0f;
    }

    /**
     * Defaults lie inside their ranges. For example, edgeThickness defaults to -2 within
     * -10..10, and opacity to its max of 255.
     */
    public float getDefaultValue() {
        // Types without a case here default to 0. For volume, 0 lies inside -60..12, and for
        // offset it is the midpoint of -100..100.
        switch (type) {
            case scale:
                return 100f;
            case opacity:
                return 255f;
            case tolerance:
                return 50f;
            case edgeThickness:
                return -2f;
            case edgeFeature:
                return 2f;
        }
        return 0f;
    }

    public float getMaxValue() {
        switch (type) {
            case duration:
                return 150f;
            case volume:
                return 12f;
            case pitch:
                return 12f;
            case rotate:
                return 360f;
            case scale:
                return 200f;
            case opacity:
                return 255f;
            // fadeIn and fadeOut share one case, so both run from 0 to 5 and default to 0.
            case fadeIn:
            case fadeOut:
                return 5f;
            case tolerance:
                return 100f;
            case edgeThickness:
                return 10f;
            case edgeFeature:
                return 20f;
            case offset:
                return 100f;
        }
        // Reached by none, speed and any string that matches no case.
        return 1f;
    }


    /**
     * Source retention removes the annotation after compilation, so it records which strings the
     * constructor expects without enforcing them.
     */
    @Target(ElementType.PARAMETER)
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface SliderType {

    }

}
