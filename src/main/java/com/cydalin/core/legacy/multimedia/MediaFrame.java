package com.cydalin.core.legacy.multimedia;

/**
 * A decoded frame: audio as mChunkSize bytes of PCM in mChunk, video as a texture (mTextureId) of
 * mWidth x mHeight; mPts in us, -1 before the first frame.
 */
public class MediaFrame {
    public long mPts = -1L;
    public int mWidth;
    public int mHeight;
    public int mTextureId = -1;
    public byte[] mChunk;
    public int mChunkSize;
    public int mSampleRate;
    public int mChannels;
    public int mBitPerSample;
}
