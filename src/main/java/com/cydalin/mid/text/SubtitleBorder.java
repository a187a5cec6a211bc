package com.cydalin.mid.text;

/** The outline of one kind of subtitle words (normal, keyword, hit). */
public class SubtitleBorder {
    public int mSubtitleType;
    public boolean mEnable;
    public int mSize;
    public int mColor;
    public int mAlpha;
    public int mBlurRadius;
}
