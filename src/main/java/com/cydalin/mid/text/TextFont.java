/*
 * Holds a text font's size, bold and italic flags, rotation, font name, and vertical and
 * horizontal scale values, and moves them to and from a JSONObject. deSerializer reads each field
 * from the keys that toSerializer writes. A round trip keeps every value except NaN or infinite
 * doubles and a null font name. Fields are set only by the private set method or by deSerializer;
 * the getters only read them.
 */
package com.cydalin.mid.text;

import androidx.annotation.Keep;

import com.cydalin.mid.project.IDataSerializer;

import org.json.JSONObject;

/**
 * 字体
 */
public class TextFont implements IDataSerializer {

    private double mSize;
    private boolean mBold;
    private boolean mItalic;
    private double mRotation;
    private String mFontName;
    private int mVerticalSize;
    private int mHorizontalSize;

    @Keep
    private void set(double size, boolean bold, boolean italic, double rotation, String fontName,
                     int verticalSize, int horizontalSize) {
        mSize = size;
        mBold = bold;
        mItalic = italic;
        mRotation = rotation;
        mFontName = fontName;
        mVerticalSize = verticalSize;
        mHorizontalSize = horizontalSize;
    }

    /**
     * 获取字号
     */
    public double getSize() {
        return mSize;
    }

    /**
     * 是否粗体
     */
    public boolean isBold() {
        return mBold;
    }

    /**
     * 是否斜体
     */
    public boolean isItalic() {
        return mItalic;
    }

    /**
     * 获取旋转角度
     */
    public double getRotation() {
        return mRotation;
    }

    /**
     * 字体名称（font name）
     */
    public String getFontName() {
        return mFontName;
    }

    /**
     * 字体纵向缩放参数
     */
    public int getVerticalSize() {
        return mVerticalSize;
    }

    /**
     * 字体横向缩放参数
     */
    public int getHorizontalSize() {
        return mHorizontalSize;
    }

    @Override
    public void deSerializer(final JSONObject jsonObject) {
        // A null object leaves every field as it was. Otherwise every field is overwritten, and a
        // missing key gives optDouble's NaN, false, an empty string or 0.
        if (null == jsonObject) {
            return;
        }
        try {
            mSize = jsonObject.optDouble("size");
            mBold = jsonObject.optBoolean("bold");
            mItalic = jsonObject.optBoolean("italic");
            mRotation = jsonObject.optDouble("rotation");
            mFontName = jsonObject.optString("fontName");
            mVerticalSize = jsonObject.optInt("verticalSize");
            mHorizontalSize = jsonObject.optInt("horizontalSize");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject info = new JSONObject();
        try {
            // put rejects NaN and infinite doubles, so a NaN size or rotation, as left by a missing
            // key on read, is left out here and stays missing on the next read.
            if (!Double.isNaN(mSize) && !Double.isInfinite(mSize)) {
                info.put("size", mSize);
            }
            info.put("bold", mBold);
            info.put("italic", mItalic);
            if (!Double.isNaN(mRotation) && !Double.isInfinite(mRotation)) {
                info.put("rotation", mRotation);
            }
            // put with a null value removes the key, so a null font name is left out and read back
            // as an empty string.
            info.put("fontName", mFontName);
            info.put("verticalSize", mVerticalSize);
            info.put("horizontalSize", mHorizontalSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
