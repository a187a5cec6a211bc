/*
 * Wraps a native extractor context held as a long handle. setDataSource opens a path and stores
 * the handle; reading, seeking, position, track and stream-metadata calls then all pass that
 * handle to native code. release frees the handle and resets it to 0. The metadata getters pass
 * this object to native code and then return the matching field, which has no assignment in Java.
 */
package com.cydalin.jni;

import java.nio.ByteBuffer;

public class NativeExtractor {
    private final static String TAG = NativeExtractor.class.getSimpleName();

    /**
     * 0 means no open context. setDataSource releases a previous context only when this is
     * non-zero, and release() resets it to 0 so a later setDataSource does not release it twice.
     */
    private long mNativeContext;

    private VideoExtraInfo mVideoExtraInfo;

    private AudioExtraInfo mAudioExtraInfo;

    public native void nativeRelease(long handle);

    public AudioExtraInfo getAudioExtraInfo() {
        // The extractor itself is passed so native code can set mAudioExtraInfo. The result is
        // null until native code sets the field, and an earlier object is returned again if this
        // call sets nothing.
        nativeGetAudioExtraInfo(this, mNativeContext);
        return mAudioExtraInfo;
    }

    public long getCurrentPts() {
        return nativeGetCurrentPts(mNativeContext);
    }

    private native long nativeGetCurrentPts(long nativeContext);

    private native void nativeGetAudioExtraInfo(NativeExtractor extractor, long nativeContext);

    public int getTrackId() {
        return nativeGetTrackId(mNativeContext);
    }

    private native int nativeGetTrackId(long nativeContext);

    public VideoExtraInfo getVideoExtraInfo() {
        nativeGetVideoExtraInfo(this, mNativeContext);
        return mVideoExtraInfo;
    }


    private native void nativeGetVideoExtraInfo(NativeExtractor extractor, long nativeContext);

    /**
     * Returns the native int result unchanged. The buffer goes to native code as is; Java makes no
     * change to its position or limit.
     */
    public int readData(ByteBuffer byteBuffer) {
        return nativeReadData(mNativeContext, byteBuffer);
    }

    private native int nativeReadData(long nativeContext, ByteBuffer byteBuffer);

    public void release() {
        nativeRelease(mNativeContext);
        mNativeContext = 0;
    }

    /**
     * timeMs is passed to native code unchanged, with no check against the stream duration.
     */
    public void seekTo(long timeMs) {
        nativeSeek(mNativeContext, timeMs);
    }

    private native void nativeSeek(long nativeContext, long timeMs);

    /**
     * darNum and darDen are kept as a separate numerator and denominator. The constructor argument
     * order differs from the field order, and its rate argument is stored as fps.
     */
    public static class VideoExtraInfo {
        public int width;
        public int height;
        public int darNum;
        public int darDen;
        public long duration;
        public float fps;
        public int streamIndex;
        public int rotate;

        public VideoExtraInfo(int w, int h, int darNum, int darDen, long duration, float rate, int streamIndex, int rotate) {
            this.width = w;
            this.height = h;
            this.duration = duration;
            this.darDen = darDen;
            this.darNum = darNum;
            this.fps = rate;
            this.streamIndex = streamIndex;
            this.rotate = rotate;
        }
    }

    public static class AudioExtraInfo {
        public int streamIndex;
        public int sampleRate;
        public int channel;
        public long duration;

        public AudioExtraInfo(int streamIndex, int sampleRate, int channel, long duration) {
            this.streamIndex = streamIndex;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.duration = duration;
        }
    }

    private native long nativeSetDataSource(NativeExtractor extractor, String path, final int type);

    /**
     * mNativeContext is overwritten even when native returns 0. Returns true only for a non-zero
     * handle, and any previous context is released with nativeRelease first.
     */
    public boolean setDataSource(String path, int type) {
        if (mNativeContext != 0) {
            nativeRelease(mNativeContext);
            mNativeContext = 0;
        }
        long handle = nativeSetDataSource(this, path, type);
        mNativeContext = handle;
        return handle != 0;
    }
}
