package com.cydalin.jni.av;

import androidx.annotation.Keep;

/**
 * The video stream the engine asks MediaEncodingStream for (codec as a FourCC).
 */
@Keep
public class VideoEncodingSetting {
    public int mFourCC;
    public int mWidth;
    public int mHeight;
    public int mFrameRate;
    public int mBitRate;
    public int mBitRateMode;
    public int mRotation;
}
