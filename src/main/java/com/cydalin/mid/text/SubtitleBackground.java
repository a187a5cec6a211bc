/*
 * Holds the settings of the box drawn behind a subtitle page as plain mutable fields: separate
 * on/off switches for its border and its fill, a type, a fill colour and a border colour, a border
 * size and a corner value. Each setter stores its value as given, with no range or consistency
 * checks, and nothing here draws anything.
 */
package com.cydalin.mid.text;

/** The background box behind a subtitle page. */
public class SubtitleBackground {
    private boolean mBkgBorderEnable;
    private boolean mBkgFaceEnable;
    /**
     * A bare int with no constants or validation in this class; whatever reads it decides what
     * each value means.
     */
    private int mBkgType;
    private int mBkgColor;
    private int mBorderColor;
    private int mBorderSize;
    private int mRoundCorner;

    public boolean isBkgBorderEnable() {
        return mBkgBorderEnable;
    }

    public void setBkgBorderEnable(boolean enable) {
        mBkgBorderEnable = enable;
    }

    public boolean isBkgFaceEnable() {
        return mBkgFaceEnable;
    }

    public void setBkgFaceEnable(boolean enable) {
        mBkgFaceEnable = enable;
    }

    public int getBkgType() {
        return mBkgType;
    }

    public void setBkgType(int type) {
        mBkgType = type;
    }

    public int getBkgColor() {
        return mBkgColor;
    }

    public void setBkgColor(int color) {
        mBkgColor = color;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public int getBorderSize() {
        return mBorderSize;
    }

    public void setBorderSize(int size) {
        mBorderSize = size;
    }

    public int getRoundCorner() {
        return mRoundCorner;
    }

    public void setRoundCorner(int roundCorner) {
        mRoundCorner = roundCorner;
    }
}
