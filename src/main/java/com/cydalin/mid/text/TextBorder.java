/*
 * Holds the border settings for a text: an enable flag plus integer size, color, alpha and blur
 * radius. It converts to and from a JSON object whose keys match the field names, so toSerializer
 * followed by deSerializer restores every field. equals and hashCode cover all five fields, and
 * copy returns an independent instance because every field is a primitive.
 */
package com.cydalin.mid.text;

import androidx.annotation.Keep;

import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * A class to specify the border of a text.
 */
public class TextBorder implements ICopying<TextBorder>, IDataSerializer {
    /**
     * Fields are public and other classes write them directly, for example TextClip.setBorder
     * copies into its own instance field by field.
     */
    public boolean mEnable;
    public int  mSize;
    public int mColor;
    public int  mAlpha;
    public int  mBlurRadius;

    /**
     * Leaves every field at its Java default of false or zero, the same values deSerializer
     * assigns for absent keys.
     */
    public TextBorder() {

    }
    @Keep
    private void set(boolean enable, int size, int color,
              int alpha, int blurRadius) {
        mEnable = enable;
        mSize = size;
        mColor = color;
        mAlpha = alpha;
        mBlurRadius = blurRadius;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        // A null object leaves the current values untouched.
        if (jsonObject == null) {
            return;
        }
        try {
            // optBoolean and optInt return false or 0 for a missing or unconvertible key, so a
            // partial JSON object resets the fields it lacks rather than keeping the old values.
            mEnable = jsonObject.optBoolean("mEnable");
            mSize = jsonObject.optInt("mSize");
            mColor = jsonObject.optInt("mColor");
            mAlpha = jsonObject.optInt("mAlpha");
            mBlurRadius = jsonObject.optInt("mBlurRadius");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares all five fields, matching the fields hashed in hashCode so equal borders hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextBorder that = (TextBorder) o;
        if (that.mEnable != mEnable) return false;
        if (that.mAlpha != mAlpha) return false;
        if (that.mBlurRadius != mBlurRadius) return false;
        if (that.mColor != mColor) return false;
        if (that.mSize != mSize) return false;
        return true;
    }

    /**
     * get text border alpha.
     */
    public int getAlpha() {
        return mAlpha;
    }

    /**
     * get text border blur radius.
     */
    public int getBlurRadius() {
        return mBlurRadius;
    }

    /**
     * get text border color.
     */
    public int getColor() {
        return mColor;
    }

    /**
     * get text border size.
     */
    public int getSize() {
        return mSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEnable, mSize, mColor, mAlpha, mBlurRadius);
    }

    /**
     * Get is  enable border.
     * @return Get state of border.
     */
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public JSONObject toSerializer() {
        // Keys must stay identical to those read in deSerializer; on an exception the keys already
        // put are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mEnable", mEnable);
            jsonObject.put("mSize", mSize);
            jsonObject.put("mColor", mColor);
            jsonObject.put("mAlpha", mAlpha);
            jsonObject.put("mBlurRadius", mBlurRadius);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "TextBorder{" +
                "mEnable=" + mEnable +
                ", mSize=" + mSize +
                ", mColor=" + mColor +
                ", mAlpha=" + mAlpha +
                ", mBlurRadius=" + mBlurRadius +
                '}';
    }

    /**
     * constructor TextBorder.
     * @param enable enable border.
     * @param size the border size.
     * @param color the border color.
     * @param alpha the border alpha.
     * @param blurRadius the border blur radius.
     */
    public TextBorder(boolean enable, int size, int color,
                      int alpha, int blurRadius) {
        mEnable = enable;
        mSize = size;
        mColor = color;
        mAlpha = alpha;
        mBlurRadius = blurRadius;
    }

    @Override
    public TextBorder copy() {
        return new TextBorder(this);
    }

    /**
     * Field-by-field copy used by copy.
     */
    private TextBorder(final TextBorder rhs) {
        mEnable = rhs.mEnable;
        mSize = rhs.mSize;
        mColor = rhs.mColor;
        mAlpha = rhs.mAlpha;
        mBlurRadius = rhs.mBlurRadius;
    }
}
