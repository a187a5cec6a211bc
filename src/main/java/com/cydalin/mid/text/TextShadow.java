/*
 * Holds a text shadow's enabled flag, colour, alpha, blur radius, distance and direction, copies
 * it, compares it by value and moves it to and from a JSONObject. The JSON keys are the field
 * names themselves, so deSerializer reads exactly what toSerializer writes and a round trip keeps
 * all six values. The fields are public as well as having getters, so callers can change them
 * directly. copy gives a separate instance that can be changed without touching this one.
 */
package com.cydalin.mid.text;

import androidx.annotation.Keep;

import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 文本阴影属性
 */
public class TextShadow implements ICopying<TextShadow>, IDataSerializer {

    public boolean mEnable;
    public int mColor;
    public int mAlpha;
    public int mBlurRadius;
    public int mDistance;
    public int mDirection;

    @Keep
    private void set(boolean enable, int color, int alpha, int blurRadius, int distance, int direction) {
        mEnable = enable;
        mColor = color;
        mAlpha = alpha;
        mBlurRadius = blurRadius;
        mDistance = distance;
        mDirection = direction;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public int getColor() {
        return mColor;
    }

    public int getAlpha() {
        return mAlpha;
    }

    public int getBlurRadius() {
        return mBlurRadius;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDirection() {
        return mDirection;
    }

    @Override
    public void deSerializer(final JSONObject jsonObject) {
        // A null object leaves the fields unchanged. Otherwise a missing key resets that field to
        // false or 0 rather than keeping its old value.
        if (null == jsonObject) {
            return;
        }
        try {
            mEnable = jsonObject.optBoolean("mEnable");
            mColor = jsonObject.optInt("mColor");
            mAlpha = jsonObject.optInt("mAlpha");
            mBlurRadius = jsonObject.optInt("mBlurRadius");
            mDistance = jsonObject.optInt("mDistance");
            mDirection = jsonObject.optInt("mDirection");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject info = new JSONObject();
        try {
            info.put("mEnable", mEnable);
            info.put("mColor", mColor);
            info.put("mAlpha", mAlpha);
            info.put("mBlurRadius", mBlurRadius);
            info.put("mDistance", mDistance);
            info.put("mDirection", mDirection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        return "TextShadow{" +
                "mEnable=" + mEnable +
                ", mColor=" + mColor +
                ", mAlpha=" + mAlpha +
                ", mBlurRadius=" + mBlurRadius +
                ", mDistance=" + mDistance +
                ", mDirection=" + mDirection +
                '}';
    }

    /**
     * With no arguments every field starts at false or 0, so the shadow starts disabled.
     */
    public TextShadow() {
    }

    public TextShadow(boolean enable, int color, int alpha, int blurRadius, int distance, int direction) {
        mEnable = enable;
        mColor = color;
        mAlpha = alpha;
        mBlurRadius = blurRadius;
        mDistance = distance;
        mDirection = direction;
    }

    /**
     * All fields are primitives, so this field-by-field copy shares nothing with the source.
     */
    private TextShadow(TextShadow shadow) {
        mEnable = shadow.mEnable;
        mColor = shadow.mColor;
        mAlpha = shadow.mAlpha;
        mBlurRadius = shadow.mBlurRadius;
        mDistance = shadow.mDistance;
        mDirection = shadow.mDirection;
    }

    @Override
    public TextShadow copy() {
        return new TextShadow(this);
    }

    @Override
    public boolean equals(Object o) {
        // Two shadows are equal only when all six fields match. hashCode feeds the same six fields
        // to Objects.hash, so equal shadows always hash alike. A subclass instance never equals a
        // TextShadow because the classes are compared exactly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextShadow that = (TextShadow) o;
        if (that.mEnable != mEnable) {
            return false;
        }
        if (that.mAlpha != mAlpha) {
            return false;
        }
        if (that.mBlurRadius != mBlurRadius) {
            return false;
        }
        if (that.mColor != mColor) {
            return false;
        }
        if (that.mDirection != mDirection) {
            return false;
        }
        if (that.mDistance != mDistance) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEnable, mColor, mAlpha, mBlurRadius, mDistance, mDirection);
    }
}
