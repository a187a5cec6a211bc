package com.cydalin.mid.text;

/** The font of one kind of subtitle words (normal, keyword, hit). */
public class SubtitleFont {
    public int mSubtitleType;
    public float mSize;
    public boolean mBold;
    public boolean mItalic;
    public float mRotation;
    public String mFontName;
    public float mVerticalSize;
    public float mHorizontalSize;
}
