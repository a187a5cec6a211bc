/*
 * Wraps an Android MediaCodec video encoder that takes frames either through an input Surface or
 * through queued ByteBuffers. prepareEncoder builds a MediaFormat from the stored width, height,
 * bit rate and frame rate. When the native player reports HDR, it adds HDR color keys and prefers
 * a buffer color format. It then tries each matching encoder in turn, falls back to the default
 * encoder for the MIME type, and finally retries with dimensions rounded to multiples of 16. Codec
 * callbacks are delivered on a dedicated handler thread. onEnqueueInputBuffer drains the shared
 * input queue filled by enqueueInputBuffer and stamps each frame with a timestamp derived from a
 * running frame counter.
 */
package com.cydalin.core.av.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;
import com.cydalin.jni.NativeMediaPlayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class VideoEncoder extends Encoder {
    /**
     * Bits per pixel per frame, used by calcBitRate when no bit rate has been set.
     */
    private static final float BPP = 0.25f;
    public static final int COLOR_FORMAT_YCbCr_420_P010_VENUS = 2141391882;
    private static final int FRAME_RATE = 25;
    private static final int I_FRAME_INTERVAL = 1;
    /**
     * Fixed HDR static metadata, attached as KEY_HDR_STATIC_INFO only on the HDR path.
     */
    private static final byte[] hdrStaticMetaData = {0, 76, 29, -72, 11, -48, -124, Byte.MIN_VALUE, 62, -62, 51, -60, -122, 19, 61, 66, 64, -24, 3, 50, 0, -24, 3, -56, 0};
    private int mFrameRate;
    private int mBitRate;
    private Surface mSurface;
    private int mWidth, mHeight;
    private int mBitRateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
    /**
     * Number of buffer-mode frames queued so far; it drives presentation timestamps and is only
     * ever incremented in this class.
     */
    private long mFrameCount = 0;
    /**
     * COLOR_FormatSurface means frames arrive through the input surface, and both buffer-input
     * methods return early.
     */
    private int mColorFormatUsed = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

    /**
     * Multiplies before dividing so integer division keeps precision: frame 3 at 25 fps gives
     * 3000000 / 25 = 120000 microseconds. A zero time base throws ArithmeticException.
     */
    private static long evaluateFrameIndexDuration(long frameIndex, int framesTimeBase) {
        return (1000000L * frameIndex) / framesTimeBase;
    }

    public VideoEncoder(String mimeType, Callback callback) {
        super(mimeType, callback);
        mFrameRate = FRAME_RATE;
        mBitRate = -1;
        // mBitRate of -1 marks the bit rate as unset, so prepareEncoderInternal computes one from
        // size and frame rate.
        mEncoderHandlerThread = new HandlerThread("VideoEncoderHandlerThread");
        mEncoderHandlerThread.start();
        mEncoderHandler = new Handler(mEncoderHandlerThread.getLooper());
    }

    /**
     * Computed in float before the int cast: 1920x1080 at 25 fps gives 0.25 * 25 * 2073600 =
     * 12960000 bps. A zero width or height yields zero.
     */
    private int calcBitRate() {
        return (int) (BPP * mFrameRate * mWidth * mHeight);
    }

    @Override
    public String getName() {
        return "VideoEncode";
    }

    /**
     * The capability checks are best-effort: any exception while querying them is logged and
     * configuration still proceeds. Only a failure of configure itself propagates, which lets the
     * caller move on to the next codec.
     */
    private void configureCodec(MediaCodec codec, MediaFormat format, int width, int height) throws Exception {
        try {
            MediaCodecInfo.CodecCapabilities codeccaps = codec.getCodecInfo().getCapabilitiesForType(mMimeType);
            if (codeccaps != null) {
                MediaCodecInfo.EncoderCapabilities encoderCaps = codeccaps.getEncoderCapabilities();
                if (encoderCaps != null) {
                    boolean bitrateModeSupported = encoderCaps.isBitrateModeSupported(mBitRateMode);
                    if (bitrateModeSupported) {
                        format.setInteger(MediaFormat.KEY_BITRATE_MODE, mBitRateMode);
                    }
                }

                MediaCodecInfo.VideoCapabilities vidCaps = codeccaps.getVideoCapabilities();
                boolean sizeSupported = vidCaps.isSizeSupported(width, height);
                Range<Integer> bitrateRange = vidCaps.getBitrateRange();
                // Stays (0, 0) when the size is unsupported, because getSupportedFrameRatesFor
                // rejects sizes the codec cannot encode.
                Range<Double> frameRateRange = new Range<Double>(0.0, 0.0);
                if (sizeSupported) {
                    frameRateRange = vidCaps.getSupportedFrameRatesFor(width, height);
                }
                String.format(Locale.getDefault(), "support size:(%dx%d)=%b bitrateRange(%d, %d) frameRateRange(%f, %f)",
                    width, height, sizeSupported, bitrateRange.getLower(), bitrateRange.getUpper(), frameRateRange.getLower(), frameRateRange.getUpper());
                // Clamping also writes back to mBitRate, so getBitRate reports the clamped value
                // afterwards.
                if (mBitRate > bitrateRange.getUpper()) {
                    String.format(Locale.getDefault(), "current bitrate: %d, max bitrate: %d", mBitRate, bitrateRange.getUpper());
                    mBitRate = bitrateRange.getUpper();
                    format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
                }
            }
        } catch (IllegalStateException e) {
            Log.e("AV-Encoder", "getCodecInfo err:" + e.toString());
        } catch (IllegalArgumentException e) {
            Log.e("AV-Encoder", "getCapabilitiesForType err:" + e.toString());
        } catch (Exception e) {
            Log.e("AV-Encoder", "judge err:" + e.toString());
        }

        try {
            // No output surface and no crypto; CONFIGURE_FLAG_ENCODE is what makes MediaCodec act
            // as an encoder.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns factories instead of codec instances, so nothing is allocated until one is invoked,
     * and each invocation creates a new codec that its caller must release. A null fmt matches
     * every encoder that reports capabilities for the type. Encoders whose capability query throws
     * are skipped.
     */
    private static List<Callable<MediaCodec>> findCodecForFormatOrType(String type, MediaFormat fmt) {
        List<Callable<MediaCodec>> rv = new ArrayList<>();
        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        for (MediaCodecInfo info : infos) {
            if (info.isEncoder()) {
                try {
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    if (caps != null && (fmt == null || caps.isFormatSupported(fmt))) {
                        rv.add(() -> MediaCodec.createByCodecName(info.getName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    /**
     * Sets mEncoder and returns true only after configure, input surface creation, callback
     * registration and start all succeed; on false no codec is kept. Because mBitRate is fixed on
     * the first call, a retry with rounded dimensions reuses the bit rate computed for the
     * original size.
     */
    private boolean prepareEncoderInternal(int width, int height) {
        mBitRate = mBitRate < 0 ? calcBitRate() : mBitRate;
        MediaFormat format = MediaFormat.createVideoFormat(mMimeType, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT709);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        // Reset on every call so an earlier HDR choice cannot carry into a non-HDR prepare.
        mColorFormatUsed = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

        // The HDR path overrides the BT.709 standard set above and probes the first encoder listed
        // for the type, which may differ from the codec eventually configured.
        if (NativeMediaPlayer.isHDRplayer()) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT2020);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_ST2084);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_LIMITED);
            format.setByteBuffer(MediaFormat.KEY_HDR_STATIC_INFO, ByteBuffer.wrap(hdrStaticMetaData));

            MediaCodecInfo videoCodecInfo = selectVideoCodec(mMimeType);
            MediaCodecInfo.CodecProfileLevel codecProfileLevel = selectProfileLevel(videoCodecInfo, mMimeType, 4096, 131072);
            // The profile and level keys are set only when that encoder lists exactly this pair.
            if (codecProfileLevel != null) {
                format.setInteger(MediaFormat.KEY_PROFILE, 4096);
                format.setInteger(MediaFormat.KEY_LEVEL, 131072);
            }
            // A return of 0 means the format was not found. The venus P010 format is preferred,
            // then YUV420 semi-planar, then surface input.
            int formate = selectColorFormat(videoCodecInfo, mMimeType, COLOR_FORMAT_YCbCr_420_P010_VENUS);
            if (formate == 0) {
                formate = selectColorFormat(videoCodecInfo, mMimeType, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            }
            // Falling back to COLOR_FormatSurface switches the whole class to surface input.
            mColorFormatUsed = formate != 0 ? formate : MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        }
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormatUsed);

        MediaCodec codec = null;

        // use the first codec that accepts the format
        for (Callable<MediaCodec> c: findCodecForFormatOrType(mMimeType, format)) {
            try {
                codec = c.call();
                configureCodec(codec, format, width, height);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                if (codec != null) {
                    codec.release();
                    codec = null;
                }
            }
        }

        if (codec == null) {//none matched
            try {
                // Last resort: the system's default encoder for the type, which the
                // isFormatSupported filter above may have excluded; configure decides whether it
                // works.
                codec = MediaCodec.createEncoderByType(mMimeType);
                configureCodec(codec, format, width, height);
            } catch (Exception e) {
                e.printStackTrace();
                if (codec != null) {
                    codec.release();
                    codec = null;
                }
            }
        }

        if (codec == null) return false;
        try {
            format.toString();
            // MediaCodec requires the input surface to be created and the callback set between
            // configure and start.
            mSurface = codec.createInputSurface();
            codec.setCallback(mCodecCallback, mEncoderHandler);
            codec.start();
        } catch (Exception e) {
            e.printStackTrace();
            codec.release();
            // The surface is released along with the codec, so a failed start leaves no stale
            // input surface.
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return false;
        }
        mEncoder = codec;
        return true;
    }

    /**
     * Returns wantedColorFormat if the codec lists it, otherwise 0, which callers treat as not
     * found. A null codecInfo also yields 0.
     */
    private static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType, int wantedColorFormat) {
        if (codecInfo == null) return 0;
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int matchedFormat = 0;
        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            int colorFmt = capabilities.colorFormats[i];
            if (colorFmt == wantedColorFormat)
                matchedFormat = colorFmt;
        }
        return matchedFormat;
    }

    /**
     * Returns the last entry matching both profile and level, or null when none matches or
     * codecInfo is null.
     */
    private static MediaCodecInfo.CodecProfileLevel selectProfileLevel(MediaCodecInfo codecInfo, String mimeType, int wantedProfile, int wantedLevel) {
        if (codecInfo == null) return null;
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        MediaCodecInfo.CodecProfileLevel matchedProfileLevel = null;
        for (int i = 0; i < capabilities.profileLevels.length; i++) {
            MediaCodecInfo.CodecProfileLevel profileLevelItem = capabilities.profileLevels[i];
            if (profileLevelItem.profile == wantedProfile && profileLevelItem.level == wantedLevel)
                matchedProfileLevel = profileLevelItem;
        }
        return matchedProfileLevel;
    }

    /**
     * Creates the first matching encoder only to read its MediaCodecInfo and releases it
     * immediately. Returns null when no encoder exists or creation fails.
     */
    private static MediaCodecInfo selectVideoCodec(String mimeType) {
        List<Callable<MediaCodec>> codecs = findCodecForFormatOrType(mimeType, null);
        if (!codecs.isEmpty()) {
            try {
                MediaCodec codec = codecs.get(0).call();
                try {
                    return codec.getCodecInfo();
                } finally {
                    codec.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public Size getFrameSize() {
        return new Size(mWidth, mHeight);
    }

    @Override
    public void prepareEncoder() throws MediaCodecException, UnsupportedMediaCodecException {
        // mStarted is set even when both attempts fail; the failure is recorded in mEncoderError
        // instead of being thrown.
        if (mStarted) {
            throw new IllegalStateException(getName() + " has already been started");
        }

        if (!prepareEncoderInternal(mWidth, mHeight)) {
            // Rounds each dimension to the nearest multiple of 16, with a remainder of 8 rounding
            // up. For example, 1080 % 16 = 8 gives 1088, and 1922 % 16 = 2 gives 1920. The rounded
            // values are stored, so getWidth, getHeight and getFrameSize report them.
            int dw = mWidth % 16;
            int dh = mHeight % 16;
            if (dw != 0) {
                mWidth += (dw >= 8 ? (16 - dw) : (-dw));
            }
            if (dh != 0) {
                mHeight += (dh >= 8 ? (16 - dh) : (-dh));
            }
            if (!prepareEncoderInternal(mWidth, mHeight)) {
                mEncoderError = true;
                Log.e(getName(), "error, prepare encoder failed.");
            }
        }

        mStarted = true;
    }

    @Override
    public int enqueueInputBuffer(ByteBuffer data, long pts) throws MediaCodecException {
        // In surface mode buffer data is ignored and 0 is returned, even before the started check.
        if (getEncoderUsingColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            return 0;
        }
        if (!mStarted || mEncoder == null) {
            throw new MediaCodecException("Encoder is NOT started");
        }

        // Returns the number of bytes accepted. The pts argument does not reach the codec, because
        // timestamps come from mFrameCount. The caller's ByteBuffer object itself is queued, not a
        // copy.
        int remaining = data.remaining();
        if (remaining > 0) {
            try {
                new Long(pts);
                mInputDataQueue.put(data);
            } catch (InterruptedException e) {
                e.toString();
                // Restores the interrupt flag and reports that nothing was accepted.
                Thread.currentThread().interrupt();
                return 0;
            }
            return remaining;
        }
        return 0;
    }

    @Override
    public void onEnqueueInputBuffer(MediaCodec codec, int index) {
        if (getEncoderUsingColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            return;
        }

        // End of stream is sent only once the queue is drained, so frames already queued are
        // encoded first.
        if (mEndOfStream.get() && mInputDataQueue.isEmpty()) {
            try {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } catch (Exception e) {
                Log.e(getName(), "onEnqueueInputBuffer:" + e.getMessage());
                e.printStackTrace();
            } finally {
            }
        } else {
            ByteBuffer inputEncoderData = codec.getInputBuffer(index);
            try {
                if (!mInputDataQueue.isEmpty()) {
                    // peek before take: if put throws because the frame exceeds the codec buffer,
                    // the frame stays queued. put also advances the position of both buffers.
                    inputEncoderData.put(mInputDataQueue.peek());
                    mInputDataQueue.take();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // getInputBuffer hands back a buffer with position 0, so this equals the bytes just
            // written. With an empty queue it is 0, and the buffer is returned to the codec empty.
            int dataWriteSize = inputEncoderData.limit()-inputEncoderData.remaining();
            if (dataWriteSize > 0) {
                // With mFrameCount 25 at 25 fps, the frame gets 1000000 microseconds.
                long pts = evaluateFrameIndexDuration(mFrameCount, mFrameRate);
                ++mFrameCount;
                codec.queueInputBuffer(index, 0, dataWriteSize, pts, 0);
            } else {
                codec.queueInputBuffer(index, 0, 0, 0, 0);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // The input surface is owned by this class and released after the base release.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    /**
     * get bit rate
     * @return bit rate
     */
    public int getBitRate() {
        return mBitRate;
    }

    /**
     * set bit rate
     * @param bitRate bps
     */
    public VideoEncoder setBitRate(int bitRate) {
        // Takes effect only at the next prepare; a negative value makes prepare compute it from
        // size and frame rate.
        mBitRate = bitRate;
        return this;
    }

    public int getBitRateMode() {
        return mBitRateMode;
    }

    /**
     * Applied only when the chosen codec supports the mode.
     */
    public void setBitRateMode(int bitRateMode) {
        mBitRateMode = bitRateMode;
    }

    /**
     * get frame size
     * @return width
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * get frame size
     * @return height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * set frame size
     * @param width width
     * @return this
     */
    public VideoEncoder setWidth(int width) {
        mWidth = width;
        return this;
    }

    /**
     * set frame size
     * @param height height
     * @return this
     */
    public VideoEncoder setHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * @return frame rate fps
     */
    public int getFrameRate() {
        return mFrameRate;
    }

    /**
     * Also serves as the divisor for buffer-mode timestamps.
     */
    public void setFrameRate(int fps) {
        mFrameRate = fps;
    }

    /**
     * get offscreen surface
     * @return the input surface
     */
    public Surface getSurface() {
        // Null until a prepare succeeds, and null again after release.
        return mSurface;
    }

    /**
     * get encoder color format for render
     * @return {@link MediaCodecInfo.CodecCapabilities#COLOR_FormatSurface} for surface input, else for buffer input
     */
    public int getEncoderUsingColorFormat() {
        return mColorFormatUsed;
    }

    @Override
    public void signalEndOfStream() throws MediaCodecException {
        try {
            if (!mEncoderError) {
                mEncoder.signalEndOfInputStream();
            }
        } catch (IllegalStateException e) {
        }
    }
}
