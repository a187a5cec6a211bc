package com.cydalin.core.legacy.multimedia;

import android.graphics.RectF;

/**
 * What a MediaDecoder learns of its source (durations in us); mObtained once read.
 * mUVDimension: the visible part of the decoder's buffer, in texture coordinates.
 */
public class MediaInfo {
    public boolean mObtained = false;
    public boolean mFormatChanged = false;
    public long mDuration = 0L;
    public long mVideoDuration = 0L;
    public long mAudioDuration = 0L;
    public int mVideoTrackIndex = -1;
    public int mAudioTrackIndex = -1;
    public int mWidth;
    public int mHeight;
    public int mRotation;
    public int mDarNum;
    public int mDarDen;
    public float mFrameRate;
    public int mFrameCount;
    public int mBitRate;
    public int mChannels;
    public int mSampleRate;
    public int mBitPerSample;
    public int mColorStandard;
    public int mTransferFunction;
    public int mColorRange;
    public int mFourCC;
    public int mCropTop;
    public int mCropBottom;
    public int mCropLeft;
    public int mCropRight;
    public RectF mUVDimension = new RectF(0f, 0f, 1f, 1f);
    public float mOffsetU;
    public float mOffsetV;
}
