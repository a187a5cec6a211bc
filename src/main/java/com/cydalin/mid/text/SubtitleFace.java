package com.cydalin.mid.text;

/** The fill of one kind of subtitle words (normal, keyword, hit). */
public class SubtitleFace {
    public int mSubtitleType;
    public String mStylePath;
    public boolean mEnable;
    public int mAlpha;
    public int mColor;
    public int mBlurRadius;
    public String mEffect;
    public String mTextureInfo;
}
