package com.cydalin.jni.av;

import androidx.annotation.Keep;

/**
 * The audio stream the engine asks MediaEncodingStream for (codec as a FourCC).
 */
@Keep
public class AudioEncodingSetting {
    public int mFourCC;
    public int mChannels;
    public int mSampleRate;
    public int mBitRate;
}
