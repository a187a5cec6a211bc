/*
 * Decodes one track of a media file with MediaCodec in asynchronous mode. Compressed samples come
 * from a NativeExtractor, and track metadata comes from a MediaExtractor. Codec callbacks run on a
 * dedicated handler thread and push buffer indices into queues guarded by mDecoderThreadLockObj;
 * the calling thread drains those queues through enqueueDecoder and dequeueDecoder inside
 * waitNewFrame until a frame near mPtsWantTo comes out. forward and seek set that target and block
 * in the loop, and seek also flushes the codec, which is restarted from the handler thread. The
 * decoder must be prepared with doPrepareDecoder before frames are pulled, and releaseDecoder and
 * releaseExtractor free the resources afterwards.
 */
package com.cydalin.core.legacy.multimedia.decoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.cydalin.core.legacy.multimedia.MediaFrame;
import com.cydalin.core.legacy.multimedia.MediaInfo;
import com.cydalin.jni.NativeExtractor;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Objects;

public abstract class MediaDecoder {
    protected static final boolean DEBUG = false;
    /**
     * Shared counter for object IDs. It starts at 10000 and is read and incremented only under
     * mLock, so each instance gets a distinct number for its log suffix.
     */
    protected static Integer OBJECT_ID = 10000;
    protected static long PTS_ONE_SECOND = 1000000L;
    /**
     * Limits of the sampling loop in dynamicGetFrameRate.
     */
    private static final int MAX_CALCULATE_COUNT = 30;
    /**
     * Both this limit and MAX_CALCULATE_COUNT are checked in the same loop, where their counters
     * rise once per pass. The 30-sample limit is therefore reached first.
     */
    private static final int MAX_EXTRA_COUNT = 1000;
    public static final int TRACK_TYPE_VIDEO = 0;
    public static final int TRACK_TYPE_AUDIO = 1;
    /**
     * Guards OBJECT_ID across all instances. It is static because the counter is static.
     */
    private static Object mLock = new Object();
    protected final int mTrackType;
    protected int mObjectID = 0;
    protected Handler mDecoderHandler;
    protected HandlerThread mDecoderHandlerThread;
    protected String mSourceFile = "";
    protected MediaInfo mMediaInfo = new MediaInfo();
    protected final MediaFrame mMediaFrame = new MediaFrame();
    /**
     * Index of the track selected for decoding. It stays -1 until doPrepareDecoder finds a
     * matching track and returns to -1 in releaseExtractor, and seek refuses to run while it is
     * -1.
     */
    protected int mTrackIndex = -1;
    protected int mInputFrames = 0;
    /**
     * Presentation time of the last frame confirmed as rendered. dequeueDecoder waits on
     * mFrameAvailableLockObj for it to match the frame just released. If it is still -1 at output
     * end of stream, no frame ever arrived and the decoder is marked failed.
     */
    protected long mPtsFrameAvailable = -1L;
    /**
     * Target presentation time in microseconds that waitNewFrame decodes toward. -1 means no
     * target was ever set, and seek uses that to skip the flush on its first call.
     */
    protected long mPtsWantTo = -1L;
    protected final Object mFrameAvailableLockObj = new Object();
    protected final Object mDecoderThreadLockObj = new Object();
    protected MediaExtractor mExtractor = null;
    protected NativeExtractor mNativeExtractor = null;
    protected MediaCodec mDecoder = null;
    protected MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    protected boolean mOutputEOS = false;
    protected boolean mInputEOS = false;
    protected MediaFormat mOutputFormat;
    protected boolean mDecoderError = false;
    protected boolean mFastForward = false;
    /**
     * Number of flushes still waiting for onFlushCompleted. While it is above zero, both dequeue
     * methods return -1, so buffer indices from before the flush are not used.
     */
    protected long mFlushCount = 0L;
    protected long mDurationPerFrame = 0L;
    /**
     * Consecutive dequeueDecoder calls that found no output. waitNewFrame treats more than 2000 as
     * end of stream.
     */
    protected long mWaitCountForOutput = 0L;
    protected float mFrameRate = 25.0F;
    /**
     * Indices queued by the codec callbacks. They are touched only under mDecoderThreadLockObj.
     * mAvailableOutputBuffers and mBufferInfos are filled together, so the nth index pairs with
     * the nth BufferInfo.
     */
    private final ArrayDeque<Integer> mAvailableInputBuffers;
    private final ArrayDeque<Integer> mAvailableOutputBuffers;
    private final ArrayDeque<MediaCodec.BufferInfo> mBufferInfos;

    /**
     * Callbacks are attached only when doPrepareDecoder has a handler. They are the only source of
     * buffer indices for enqueueDecoder and dequeueDecoder.
     */
    protected MediaCodec.Callback mCodecCallback = new MediaCodec.Callback() {
        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            synchronized(MediaDecoder.this.mDecoderThreadLockObj) {
                Log.e(MediaDecoder.this.getName(), "####### onError: " + e.getDiagnosticInfo() + MediaDecoder.this.getObjectDesc());
                // Once set, forward stops decoding and advances time by one frame duration, seek
                // stops flushing, and waitNewFrame returns early.
                MediaDecoder.this.mDecoderError = true;
            }
        }

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            synchronized(MediaDecoder.this.mDecoderThreadLockObj) {
                MediaDecoder.this.mAvailableInputBuffers.add(index);
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            synchronized(MediaDecoder.this.mDecoderThreadLockObj) {
                MediaDecoder.this.mAvailableOutputBuffers.add(index);
                MediaDecoder.this.mBufferInfos.add(info);
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
            MediaDecoder.this.getName();
            Objects.toString(mediaFormat);
            MediaDecoder.this.getObjectDesc();

            // For audio, the channel count and sample rate are copied from the new output format
            // so later audio frames report what the decoder actually produces.
            synchronized(MediaDecoder.this.mDecoderThreadLockObj) {
                MediaDecoder.this.onOutputFormatChanged(mediaFormat);
                if (MediaDecoder.this.mTrackType == TRACK_TYPE_AUDIO) {
                    MediaDecoder.this.mMediaInfo.mChannels = mediaFormat.getInteger("channel-count");
                    MediaDecoder.this.mMediaInfo.mSampleRate = mediaFormat.getInteger("sample-rate");
                }

            }
        }
    };

    public MediaDecoder(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            this.mSourceFile = filePath;
        }

        synchronized(mLock) {
            this.mObjectID = OBJECT_ID;
            OBJECT_ID = OBJECT_ID + 1;
        }

        // The track type is fixed here by the runtime class: a VideoDecoderAsync instance decodes
        // video, and every other subclass decodes audio.
        if (this instanceof VideoDecoderAsync) {
            this.mTrackType = TRACK_TYPE_VIDEO;
        } else {
            this.mTrackType = TRACK_TYPE_AUDIO;
        }

        // The extractor is opened here so metadata can be read before doPrepareDecoder runs. If
        // setDataSource fails, the exception is only printed and the extractor has no source.
        this.prepareExtractor();
        this.mAvailableInputBuffers = new ArrayDeque<>();
        this.mAvailableOutputBuffers = new ArrayDeque<>();
        this.mBufferInfos = new ArrayDeque<>();
    }

    /**
     * Estimates the frame rate from up to 30 samples taken from the middle of the track, then
     * rewinds to 0. Example at 25 fps: start 5000000, 29 advances reach 6160000, so
     * 29 * 1000000 / 1160000 = 25.
     */
    private float dynamicGetFrameRate(MediaExtractor extractor, long durationUs) {
        float frameRate = 0.0F;
        // Sampling starts at the sync sample nearest the middle of the track, so start-up
        // irregularities near the beginning do not skew the estimate.
        extractor.seekTo(durationUs / 2L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        long time = extractor.getSampleTime();
        boolean doNext = extractor.advance();
        if (doNext) {
            long lastTime = 0L;
            long frameCount = 0L;
            int extraCount = 0;

            // Each pass reads one timestamp. The loop stops when a timestamp goes backward,
            // reaches the duration or is not positive, or when advance reports no more samples.
            for(int count = 0; count <= MAX_EXTRA_COUNT && doNext && extraCount < MAX_CALCULATE_COUNT; ++count) {
                long nextTime = extractor.getSampleTime();
                ++extraCount;
                // lastTime starts at 0, so the first read is compared against 0 rather than
                // against the start time.
                if (nextTime < lastTime || nextTime >= durationUs || nextTime <= 0L) {
                    doNext = false;
                } else {
                    doNext = extractor.advance();
                    ++frameCount;
                    lastTime = nextTime;
                }
            }

            if (lastTime > time) {
                frameRate = (float)((double)frameCount * 1000000.0D / (double)(lastTime - time));
            }
        }

        extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        // 25 fps is the fallback when the track has no usable samples past the start point, for
        // example when lastTime never passes time.
        return frameRate > 0.0F ? frameRate : 25.0F;
    }

    /**
     * Returns false only when no audio track exists. It also returns true when metadata was
     * already obtained, when there is no extractor, or when reading the format threw, in which
     * case only the fields set before the exception are filled. Missing keys fall back to 2
     * channels and 44100 Hz.
     */
    private boolean getAudioMediaInfo(MediaInfo mediaInfo) {
        if (!mediaInfo.mObtained && this.mExtractor != null) {
            try {
                mediaInfo.mAudioTrackIndex = this.getTrackIndex(this.mExtractor, TRACK_TYPE_AUDIO);
                if (mediaInfo.mAudioTrackIndex < 0) {
                    return false;
                }

                this.mExtractor.selectTrack(mediaInfo.mAudioTrackIndex);
                MediaFormat mediaFormat = this.mExtractor.getTrackFormat(mediaInfo.mAudioTrackIndex);
                mediaInfo.mAudioDuration = mediaFormat.containsKey("durationUs") ? mediaFormat.getLong("durationUs") : 0L;
                mediaInfo.mChannels = mediaFormat.containsKey("channel-count") ? mediaFormat.getInteger("channel-count") : 2;
                mediaInfo.mSampleRate = mediaFormat.containsKey("sample-rate") ? mediaFormat.getInteger("sample-rate") : 44100;
                mediaInfo.mFrameRate = 25.0F;
                mediaInfo.mBitRate = mediaFormat.containsKey("bitrate") ? mediaFormat.getInteger("bitrate") : 0;
                mediaInfo.mBitPerSample = 16;
                mediaFormat.toString();
                this.getName();
                this.getObjectDesc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private float getFrameRate(MediaFormat format, long durationUs) {
        // The frame-rate key may hold an Integer or a Float, depending on the container. Reading
        // it as an integer first and catching ClassCastException covers both types.
        if (format.containsKey("frame-rate")) {
            try {
                return (float)format.getInteger("frame-rate");
            } catch (ClassCastException e) {
                return format.getFloat("frame-rate");
            }
        } else {
            this.getName();
            return this.dynamicGetFrameRate(this.mExtractor, durationUs);
        }
    }

    /**
     * Fills the video fields of mediaInfo. Missing keys fall back to 1280x720, no rotation and no
     * bitrate. Like the audio variant, it returns false only when no AVC or HEVC track exists.
     */
    private boolean getVideoMediaInfo(MediaInfo mediaInfo) {
        try {
            mediaInfo.mVideoTrackIndex = this.getTrackIndex(this.mExtractor, TRACK_TYPE_VIDEO);
            if (mediaInfo.mVideoTrackIndex < 0) {
                return false;
            }

            this.mExtractor.selectTrack(mediaInfo.mVideoTrackIndex);
            MediaFormat mediaFormat = this.mExtractor.getTrackFormat(mediaInfo.mVideoTrackIndex);
            mediaInfo.mVideoDuration = mediaFormat.containsKey("durationUs") ? mediaFormat.getLong("durationUs") : 0L;
            mediaInfo.mWidth = mediaFormat.containsKey("width") ? mediaFormat.getInteger("width") : 1280;
            mediaInfo.mHeight = mediaFormat.containsKey("height") ? mediaFormat.getInteger("height") : 720;
            mediaInfo.mFrameRate = this.getFrameRate(mediaFormat, mediaInfo.mVideoDuration);
            this.mFrameRate = (long)mediaInfo.mFrameRate;
            mediaInfo.mBitRate = mediaFormat.containsKey("bitrate") ? mediaFormat.getInteger("bitrate") : 0;
            mediaInfo.mRotation = mediaFormat.containsKey("rotation-degrees") ? mediaFormat.getInteger("rotation-degrees") : 0;
            // Example: at 25 fps this gives 1000000 / 25 = 40000 µs per frame. forward uses this
            // value to step time when the decoder has failed.
            this.mDurationPerFrame = (long)(1000000.0F / mediaInfo.mFrameRate);
            // The color fields are filled only when the system does not handle HDR itself. Missing
            // keys default to BT.709, SDR transfer and limited range.
            if (!this.isHdrProcessedBySystem()) {
                mediaInfo.mColorStandard = mediaFormat.containsKey("color-standard") ? mediaFormat.getInteger("color-standard") : MediaFormat.COLOR_STANDARD_BT709;
                mediaInfo.mTransferFunction = mediaFormat.containsKey("color-transfer") ? mediaFormat.getInteger("color-transfer") : MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
                mediaInfo.mColorRange = mediaFormat.containsKey("color-range") ? mediaFormat.getInteger("color-range") : MediaFormat.COLOR_RANGE_LIMITED;
            }

            if (0L != mediaInfo.mVideoDuration) {
                // Rounded to the nearest whole frame. Example: 10000000 µs at 25 fps gives 250.0 +
                // 0.5, which truncates to 250.
                mediaInfo.mFrameCount = (int)((float)mediaInfo.mVideoDuration * mediaInfo.mFrameRate / 1000000.0F + 0.5F);
            } else {
                mediaInfo.mFrameCount = 0;
            }

            this.getName();
            this.getObjectDesc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private boolean isFlushing() {
        synchronized(this.mDecoderThreadLockObj) {
            return this.mFlushCount > 0L;
        }
    }

    /**
     * Runs on the handler thread once for each flush posted by startFlushDecoder. Only when the
     * last pending flush completes are the stale index queues cleared and the codec restarted; an
     * asynchronous MediaCodec stays idle after flush until start is called.
     */
    private void onFlushCompleted() {
        synchronized(this.mDecoderThreadLockObj) {
            if (this.mDecoder != null && !this.mDecoderError) {
                --this.mFlushCount;
                if (this.mFlushCount > 0L) {
                    return;
                }

                if (this.mFlushCount < 0L) {
                    Log.e(this.getName(), "##### flush count < 0 !!!!!!");
                    return;
                }

                this.getName();
                this.getObjectDesc();

                try {
                    this.mAvailableInputBuffers.clear();
                    this.mAvailableOutputBuffers.clear();
                    this.mBufferInfos.clear();
                    this.mDecoder.start();
                } catch (Exception e) {
                }
            }

        }
    }

    private void prepareExtractor() {
        if (this.mExtractor == null) {
            this.mExtractor = new MediaExtractor();
            this.setDataSource();
        }
    }

    private void prepareNativeExtractor(int trackType) {
        if (this.mNativeExtractor == null) {
            this.mNativeExtractor = new NativeExtractor();
            this.mNativeExtractor.setDataSource(this.mSourceFile, trackType);
        }
    }

    private void setDataSource() {
        if (!TextUtils.isEmpty(this.mSourceFile)) {
            try {
                if (this.mExtractor != null) {
                    this.mExtractor.setDataSource(this.mSourceFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Flushes the codec under the decoder lock and counts the flush, so both dequeue methods
     * return -1 until onFlushCompleted brings the count back to zero. The completion is posted
     * only when a handler exists.
     */
    private void startFlushDecoder() {
        synchronized(this.mDecoderThreadLockObj) {
            if (this.mDecoder != null && !this.mDecoderError) {
                ++this.mFlushCount;

                try {
                    this.mDecoder.flush();
                    this.getName();
                    this.getObjectDesc();
                    if (this.mDecoderHandler != null) {
                        this.mDecoderHandler.post(this::onFlushCompleted);
                    }
                } catch (IllegalStateException e) {
                    Log.e(this.getName(), "####### onError: " + e.getMessage() + this.getObjectDesc());
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Blocks the caller until a frame at mPtsWantTo comes out or output ends. Each pass feeds
     * every available input buffer, then takes one output, and it sleeps 1 ms only when no output
     * was ready.
     */
    private void waitNewFrame() {
        while(this.mMediaFrame.mPts != this.mPtsWantTo && !this.mOutputEOS) {
            while(this.enqueueDecoder() > 0) {
            }

            int outId = this.dequeueDecoder();
            if (outId >= 0) {
                continue;
            }

            // More than 2000 empty polls in a row, each followed by a 1 ms sleep, are treated as
            // end of stream on both sides so the loop cannot spin forever.
            if (this.mWaitCountForOutput > 2000L) {
                this.mWaitCountForOutput = 0L;
                this.mOutputEOS = true;
                this.mInputEOS = true;
            }

            if (this.isDecoderError()) {
                return;
            }

            try {
                Thread.sleep(1L, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Requests flexible YUV 420 output for video. 921600 is 1280 × 720; larger formats have their
     * longer side divided by 3. Example: 1920x1080 gives 2073600 pixels, which exceeds 921600, so
     * the width becomes 640 and the height stays 1080.
     */
    public void changeFormatKeyValue(MediaFormat format, int type) {
        if (format != null && type == TRACK_TYPE_VIDEO) {
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            int width = format.getInteger("width");
            int height = format.getInteger("height");
            this.getName();
            if (width * height > 921600) {
                if (width > height) {
                    format.setInteger("width", width / 3);
                } else {
                    format.setInteger("height", height / 3);
                }

                if (Build.MODEL.equals("SCH-I535") && Build.BRAND.equalsIgnoreCase("Verizon")) {
                    format.setInteger("width", 0);
                    format.setInteger("height", 0);
                }
            } else {
                format.setInteger("width", width);
                format.setInteger("height", height);
            }
        }

    }

    /**
     * Takes one output buffer and decides whether it is the wanted frame. A reaching video buffer
     * is rendered to the surface, and a reaching audio buffer is copied into mMediaFrame.mChunk.
     * Every other buffer is released unused. The return value is the buffer index, or a negative
     * value when no output was ready.
     */
    public int dequeueDecoder() {
        boolean reach = false;
        boolean reachTarget;
        int outId = this.dequeueOutputBufferIndex(this.mBufferInfo);
        if (outId < 0) {
            ++this.mWaitCountForOutput;
            return outId;
        } else {
            this.mWaitCountForOutput = 0L;
            // The first output triggers the subclass getMediaInfo, so size, sample rate and
            // duration are known before the frame fields are filled.
            if (!this.mMediaInfo.mObtained) {
                this.mMediaInfo = this.getMediaInfo(false);
            }

            // The end-of-stream flag ends output only when end of stream has also been queued on
            // the input side.
            if ((this.mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 && this.mInputEOS) {
                this.mOutputEOS = true;
                this.getName();
                this.getObjectDesc();
            }

            long pts = 0L;
            if (this.mOutputEOS) {
                // At end of stream the frame is stamped with the full media duration, not the
                // buffer time, so callers see playback reach the end.
                pts = this.mMediaInfo.mDuration;
            } else {
                pts = this.mBufferInfo.presentationTimeUs;
            }

            // Half a frame of tolerance decides a hit. Example: at 25 fps the slack is 1000000 /
            // 25 / 2 = 20000 µs, so a buffer at 980000 reaches a target of 1000000. Empty buffers
            // never count.
            if ((int)(1000000.0F / this.mFrameRate / 2.0F) + pts >= this.mPtsWantTo && this.mBufferInfo.size > 0) {
                reach = true;
            }

            // reachTarget records only a real hit on the target time. Once input has ended, any
            // non-empty buffer is also delivered, but mPtsWantTo moves only on a real hit.
            reachTarget = reach;

            if (this.mInputEOS && this.mBufferInfo.size > 0) {
                reach = true;
            }

            // In fast-forward, the first reaching buffer is not shown. Setting both the frame time
            // and the target to its pts ends waitNewFrame without rendering, and the flag is
            // cleared so the next call renders normally.
            if (reach && this.mFastForward) {
                reach = false;
                this.mFastForward = false;
                this.mMediaFrame.mPts = pts;
                this.mPtsWantTo = pts;
            } else if (this.mOutputEOS) {
                this.mFastForward = false;
                this.mPtsWantTo = pts;
                this.mMediaFrame.mPts = pts;
                if (this.mPtsFrameAvailable < 0L) {
                    this.mDecoderError = true;
                }
            }

            if (this.mTrackType == TRACK_TYPE_VIDEO) {
                try {
                    if (reach) {
                        this.mMediaFrame.mPts = pts;
                        // Rendering to the surface is asynchronous. The wait below ties the
                        // returned pts to the frame that actually appeared.
                        this.mDecoder.releaseOutputBuffer(outId, true);

                        long framePts;
                        long availablePts;
                        // wait up to three times for the rendered frame to become available
                        synchronized(this.mFrameAvailableLockObj) {
                            // retry-- allows three waits of up to 1000 ms each, so about three
                            // seconds in total, before giving up. The loop ends early once
                            // mPtsFrameAvailable equals the frame pts and mFrameAvailableLockObj
                            // is notified.
                            int retry = 3;
                            while (true) {
                                availablePts = this.mPtsFrameAvailable;
                                framePts = this.mMediaFrame.mPts;
                                if (availablePts == framePts || retry-- <= 0) {
                                    break;
                                }

                                try {
                                    this.mFrameAvailableLockObj.wait(1000L);
                                } catch (InterruptedException e) {
                                }
                            }
                        }

                        if (framePts != availablePts) {
                            Log.e(this.getName(), "######## wait frame available timeout! framePts=" + this.mMediaFrame.mPts + " availablePts=" + this.mPtsFrameAvailable + this.getObjectDesc());
                            // After a timeout, the available pts is forced to the frame pts so the
                            // next frame does not start out mismatched.
                            this.mPtsFrameAvailable = this.mMediaFrame.mPts;
                        }

                        this.mMediaFrame.mWidth = this.mMediaInfo.mWidth;
                        this.mMediaFrame.mHeight = this.mMediaInfo.mHeight;
                        if (reachTarget) {
                            this.mPtsWantTo = pts;
                        }
                    } else {
                        this.mDecoder.releaseOutputBuffer(outId, false);
                    }
                } catch (IllegalStateException e) {
                }
            } else if (this.mTrackType == TRACK_TYPE_AUDIO) {
                try {
                    if (reach) {
                        ByteBuffer buffer = this.mDecoder.getOutputBuffer(outId);
                        // The chunk array is reused while it is large enough and grows to the
                        // buffer size otherwise. The copy uses buffer.remaining(), the span
                        // between position and limit as the codec set them.
                        if (this.mMediaFrame.mChunk == null || this.mMediaFrame.mChunk.length < this.mBufferInfo.size) {
                            this.mMediaFrame.mChunk = new byte[this.mBufferInfo.size];
                        }

                        int remain = buffer.remaining();
                        if (remain > 0) {
                            buffer.get(this.mMediaFrame.mChunk, 0, remain);
                            ((Buffer) buffer).clear();
                            this.mMediaFrame.mChunkSize = remain;
                        } else {
                            this.mMediaFrame.mChunkSize = 0;
                        }

                        this.mMediaFrame.mPts = pts;
                        this.mMediaFrame.mSampleRate = this.mMediaInfo.mSampleRate;
                        this.mMediaFrame.mChannels = this.mMediaInfo.mChannels;
                        this.mMediaFrame.mBitPerSample = this.mMediaInfo.mBitPerSample;

                        if (reachTarget) {
                            this.mPtsWantTo = pts;
                        }
                    } else {
                        this.mMediaFrame.mChunkSize = 0;
                    }

                    this.mDecoder.releaseOutputBuffer(outId, false);
                } catch (Exception e) {
                }
            }

            return outId;
        }
    }

    /**
     * Hands out the next free input index from the callback queue. It returns -1 while a flush is
     * pending or the queue is empty, and it never asks the codec directly.
     */
    public int dequeueInputBufferIndex() {
        synchronized(this.mDecoderThreadLockObj) {
            return !this.isFlushing() && !this.mAvailableInputBuffers.isEmpty() ? this.mAvailableInputBuffers.poll() : -1;
        }
    }

    /**
     * The BufferInfo is copied into the caller's object rather than handed out, so the caller
     * reuses one mBufferInfo across calls.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        synchronized(this.mDecoderThreadLockObj) {
            if (!this.isFlushing() && !this.mAvailableOutputBuffers.isEmpty()) {
                int index = this.mAvailableOutputBuffers.poll();
                if (index >= 0) {
                    MediaCodec.BufferInfo out = this.mBufferInfos.poll();
                    info.set(out.offset, out.size, out.presentationTimeUs, out.flags);
                }

                return index;
            } else {
                return -1;
            }
        }
    }

    /**
     * Builds and starts the codec for the given track type. Video also needs the native extractor,
     * because enqueueDecoder reads samples from it. A handler thread, and with it asynchronous
     * callbacks, is created only when isMediaSynchronizer is true. Failures set mDecoderError
     * instead of propagating.
     */
    public void doPrepareDecoder(int trackType, Surface surface, boolean isMediaSynchronizer) {
        if (this.mDecoder == null) {
            this.prepareExtractor();
            if (this.mExtractor == null) {
                return;
            }

            if (trackType == TRACK_TYPE_VIDEO) {
                this.prepareNativeExtractor(this.mTrackType);
                if (this.mNativeExtractor == null) {
                    return;
                }
            }

            if (this.mDecoderHandlerThread == null && isMediaSynchronizer) {
                String threadName = this.getName() + "HandlerThread";

                this.mDecoderHandlerThread = new HandlerThread(threadName);
                this.mDecoderHandlerThread.start();
                this.mDecoderHandler = new Handler(this.mDecoderHandlerThread.getLooper());
            }

            // Both timestamps are reset to -1 so a fresh decoder starts without a current frame or
            // a confirmed render.
            this.mMediaFrame.mPts = -1L;
            this.mPtsFrameAvailable = -1L;
            this.mTrackIndex = this.getTrackIndex(this.mExtractor, trackType);
            if (this.mTrackIndex >= 0) {
                this.mExtractor.selectTrack(this.mTrackIndex);
                MediaFormat format = this.mExtractor.getTrackFormat(this.mTrackIndex);
                String mime = format.getString("mime");

                try {
                    this.mDecoder = MediaCodec.createDecoderByType(mime);
                    if (this.mDecoderHandler != null) {
                        this.mDecoder.setCallback(this.mCodecCallback, this.mDecoderHandler);
                    }

                    if (this.mTrackType == TRACK_TYPE_VIDEO) {
                        // With a Surface, a rotation value in the format asks the codec to rotate
                        // on output. Zeroing it keeps frames in stored orientation while
                        // mMediaInfo.mRotation still holds the angle.
                        format.setInteger("rotation-degrees", 0);
                    }

                    try {
                        this.mDecoder.configure(format, surface, null, 0);
                    } catch (MediaCodec.CodecException e) {
                        Log.e(this.getName(), "configure error:" + this.getObjectDesc());
                        Log.e(this.getName(), "exception:" + e.toString() + " msg:" + e.getMessage() + this.getObjectDesc());
                        Log.e(this.getName(), "source file:" + this.mSourceFile + this.getObjectDesc());
                        e.printStackTrace();
                        this.mDecoderError = true;
                        // The rethrown configure errors are caught by the outer catch below, so
                        // this method still returns normally with mDecoderError set and the codec
                        // not started.
                        throw e;
                    } catch (IllegalArgumentException | IllegalStateException | MediaCodec.CryptoException e) {
                        Log.e(this.getName(), "configure error:" + this.getObjectDesc());
                        Log.e(this.getName(), "exception:" + e.toString() + " msg:" + e.getMessage() + this.getObjectDesc());
                        Log.e(this.getName(), "format:" + format + " surface:" + surface + " decoder:" + this.mDecoder + this.getObjectDesc());
                        Log.e(this.getName(), "source file:" + this.mSourceFile + this.getObjectDesc());
                        e.printStackTrace();
                        this.mDecoderError = true;
                        throw e;
                    }

                    this.mDecoder.start();
                } catch (Exception e) {
                    this.mDecoderError = true;
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Fills one input buffer from the native extractor and queues it. It returns the number of
     * bytes read, so waitNewFrame keeps feeding while reads produce data. It returns 0 when no
     * buffer was free, on end of stream, or after an error.
     */
    public int enqueueDecoder() {
        int result = 0;
        int inId = this.dequeueInputBufferIndex();
        if (inId < 0) {
            return result;
        } else {
            if (this.mNativeExtractor != null && !this.mInputEOS) {
                try {
                    ByteBuffer buffer = this.mDecoder.getInputBuffer(inId);
                    ((Buffer) buffer).clear();
                    result = this.mNativeExtractor.readData(buffer);
                    long pts = this.mNativeExtractor.getCurrentPts();
                    ++this.mInputFrames;
                    // More than 30 inputs with no output format yet counts as a stalled decoder. A
                    // read result of -100 also sets the error flag.
                    if (this.mInputFrames > 30 && this.mOutputFormat == null || result == -100) {
                        this.mDecoderError = true;
                    }

                    // A negative read ends input: an empty buffer with the end-of-stream flag
                    // marks it.
                    if (result >= 0) {
                        this.mDecoder.queueInputBuffer(inId, 0, result, pts, 0);
                        return result;
                    } else {
                        this.mDecoder.queueInputBuffer(inId, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        this.getName();
                        this.getObjectDesc();
                        this.mInputEOS = true;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a native extractor, or after input EOS, buffers go back empty. They
                // carry the end-of-stream flag while input EOS is unset and no flags once it is
                // set.
                int flag = this.mInputEOS ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM;

                try {
                    this.mDecoder.queueInputBuffer(inId, 0, 0, 0L, flag);
                } catch (IllegalStateException e) {
                }
            }

            return 0;
        }
    }

    /**
     * Advances to the next decoded frame and returns its pts. The target is one microsecond past
     * the current frame. Example at 25 fps: from 40000, the next output at 80000 satisfies 80000 +
     * 20000 ≥ 40001, so the call returns 80000.
     */
    public long forward(boolean isFastForward) {
        if (this.mOutputEOS) {
            return this.mMediaInfo.mDuration;
        } else if (this.mDecoderError) {
            // With a failed decoder nothing is decoded. Time moves ahead by one frame duration so
            // callers still progress.
            this.mPtsWantTo = this.mMediaFrame.mPts + this.mDurationPerFrame;
            this.mMediaFrame.mPts = this.mPtsWantTo;
            return this.mMediaFrame.mPts;
        } else {
            this.mPtsWantTo = this.mMediaFrame.mPts + 1L;
            this.mFastForward = isFastForward;
            this.waitNewFrame();
            return this.mMediaFrame.mPts;
        }
    }

    public long getCurrentOffset() {
        return this.mMediaFrame.mPts;
    }

    /**
     * Gathers metadata once and caches it through mObtained. With totalSplit, both tracks are read
     * and the native extractor opens with track type -1; otherwise only the requested track is
     * read. Without an extractor, the result is returned without being marked obtained, so a later
     * call tries again.
     */
    public MediaInfo getMediaInfo(int trackType, boolean totalSplit) {
        if (this.mMediaInfo.mObtained) {
            return this.mMediaInfo;
        } else {
            boolean audioObtained = false;
            boolean videoObtained = false;
            if ((this.mExtractor != null || !totalSplit) && this.mExtractor != null) {
                if (totalSplit || TRACK_TYPE_AUDIO == trackType) {
                    audioObtained = this.getAudioMediaInfo(this.mMediaInfo);
                    this.prepareNativeExtractor(totalSplit ? -1 : this.mTrackType);
                    NativeExtractor.AudioExtraInfo audioExtraInfo = this.mNativeExtractor.getAudioExtraInfo();
                    if (audioExtraInfo != null) {
                        // The native extractor may report a longer duration, so the larger value
                        // is kept. Its channel, stream and sample-rate values are used only when
                        // MediaExtractor found no audio track.
                        this.mMediaInfo.mAudioDuration = Math.max(audioExtraInfo.duration, this.mMediaInfo.mAudioDuration);
                        if (this.mMediaInfo.mAudioTrackIndex == -1) {
                            this.mMediaInfo.mChannels = audioExtraInfo.channel;
                            this.mMediaInfo.mAudioTrackIndex = audioExtraInfo.streamIndex;
                            this.mMediaInfo.mSampleRate = audioExtraInfo.sampleRate;
                        }
                    }

                    if (!audioObtained) {
                        this.mDecoderError = true;
                    }
                }

                if (totalSplit || trackType == TRACK_TYPE_VIDEO) {
                    videoObtained = this.getVideoMediaInfo(this.mMediaInfo);
                    this.prepareNativeExtractor(totalSplit ? -1 : this.mTrackType);
                    NativeExtractor.VideoExtraInfo videoExtraInfo = this.mNativeExtractor.getVideoExtraInfo();
                    if (videoExtraInfo != null) {
                        this.mMediaInfo.mVideoDuration = Math.max(videoExtraInfo.duration, this.mMediaInfo.mVideoDuration);
                        this.mMediaInfo.mDarNum = videoExtraInfo.darNum;
                        this.mMediaInfo.mDarDen = videoExtraInfo.darDen;
                        if (videoExtraInfo.fps > 0.0D) {
                            this.mMediaInfo.mFrameRate = (float)videoExtraInfo.fps;
                            this.mFrameRate = this.mMediaInfo.mFrameRate;
                        }

                        // When MediaExtractor found no AVC or HEVC track, size, stream index and
                        // rotation come from the native extractor. The decoder is still marked
                        // failed, because doPrepareDecoder uses MediaExtractor to pick the track.
                        if (!videoObtained) {
                            this.mMediaInfo.mWidth = videoExtraInfo.width;
                            this.mMediaInfo.mHeight = videoExtraInfo.height;
                            this.mMediaInfo.mVideoTrackIndex = videoExtraInfo.streamIndex;
                            this.mMediaInfo.mRotation = videoExtraInfo.rotate;
                            this.mDecoderError = true;
                        }
                    }
                }

                if (totalSplit) {
                    // Example: video 10000000 µs and audio 10200000 µs give an overall duration of
                    // 10200000 with totalSplit; without it, only the requested track's duration is
                    // used.
                    this.mMediaInfo.mDuration = Math.max(this.mMediaInfo.mVideoDuration, this.mMediaInfo.mAudioDuration);
                } else {
                    this.mMediaInfo.mDuration = trackType == TRACK_TYPE_VIDEO ? this.mMediaInfo.mVideoDuration : this.mMediaInfo.mAudioDuration;
                }

                this.mMediaInfo.mObtained = true;
                return this.mMediaInfo;
            } else {
                return this.mMediaInfo;
            }
        }
    }

    public String getObjectDesc() {
        return " obj: " + this.mObjectID;
    }

    public long getSampleTime() {
        return this.mMediaFrame.mPts;
    }

    /**
     * Returns the first track whose MIME type matches. For video, only AVC and HEVC count; for
     * audio, any MIME type starting with "audio/". If no track matches or reading a track format
     * fails, it returns -1.
     */
    public int getTrackIndex(MediaExtractor extractor, int trackType) {
        int count = extractor.getTrackCount();

        for(int index = 0; index < count; ++index) {
            MediaFormat mediaFormat;
            try {
                mediaFormat = extractor.getTrackFormat(index);
            } catch (IllegalArgumentException e) {
                return -1;
            }

            String mime = mediaFormat.getString("mime");
            if (trackType == TRACK_TYPE_VIDEO && ("video/avc".equalsIgnoreCase(mime) || "video/hevc".equalsIgnoreCase(mime))) {
                this.getName();
                mediaFormat.toString();
                this.getObjectDesc();

                return index;
            }

            if (trackType == TRACK_TYPE_AUDIO && mime.startsWith("audio/")) {
                this.getName();
                mediaFormat.toString();
                this.getObjectDesc();

                return index;
            }
        }

        return -1;
    }

    public boolean isDecoderAvailable() {
        return !this.mDecoderError;
    }

    public boolean isDecoderError() {
        return this.mDecoderError;
    }

    /**
     * Returns false from API level S onward. Below that, it returns true only for the listed brand
     * whose model string contains one of the listed prefixes.
     */
    public boolean isHdrProcessedBySystem() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return false;
        } else {
            String[] whiteModels = new String[]{"SM-F90", "SM-F91", "SM-F92", "SM-T72", "SM-F71", "SM-X70", "SM-N95", "SM-N96", "SM-N97", "SM-N98", "SM-G78", "SM-G96", "SM-G97", "SM-G98", "SM-G99", "SM-S90"};
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;
            this.getName();
            if (!brand.equalsIgnoreCase("samsung") && !manufacturer.equalsIgnoreCase("samsung")) {
                return false;
            } else {
                for(int i = 0; i < whiteModels.length; ++i) {
                    if (model.contains(whiteModels[i])) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    public void onOutputFormatChanged(MediaFormat format) {
        this.mOutputFormat = format;
        this.copyCropAttr(format);
    }

    /**
     * The handler thread is quit and joined before the codec is stopped, so no callback is still
     * running on it while the codec is stopped and released. Stop and release errors are swallowed
     * and the field is cleared either way.
     */
    public void releaseDecoder() {
        this.getName();
        this.getObjectDesc();

        if (this.mDecoderHandlerThread != null && this.mDecoderHandlerThread.isAlive()) {
            this.mDecoderHandlerThread.quit();

            try {
                this.mDecoderHandlerThread.join();
            } catch (InterruptedException e) {
                Log.e(this.getName(), "join : " + e.toString() + " msg:" + e.getMessage());
                Thread.currentThread().interrupt();
            }

            this.mDecoderHandler = null;
            this.mDecoderHandlerThread = null;
        }

        if (this.mDecoder != null) {
            try {
                this.mDecoder.stop();
                this.mDecoder.release();
            } catch (Exception e) {
            }

            this.mDecoder = null;
        }

        this.getName();
        this.getObjectDesc();

    }

    /**
     * Unselects the chosen track before releasing the MediaExtractor, then releases the native
     * extractor.
     */
    public void releaseExtractor() {
        if (this.mExtractor != null) {
            if (this.mTrackIndex >= 0) {
                try {
                    this.mExtractor.unselectTrack(this.mTrackIndex);
                    this.mTrackIndex = -1;
                } catch (IllegalArgumentException e) {
                }
            }

            this.mExtractor.release();
            this.mExtractor = null;
        }

        if (this.mNativeExtractor != null) {
            this.mNativeExtractor.release();
        }

    }

    /**
     * Repositions the native extractor and decodes up to the new point. With seekOnlyKeyframe the
     * requested time is returned as is; otherwise the extractor's actual position after the seek
     * becomes the target and the return value. Without a native extractor, a selected track or a
     * working decoder, it only records the target.
     */
    public long seek(long ptsWantTo, boolean seekOnlyKeyframe) {
        this.getName();
        this.getObjectDesc();

        if (this.mNativeExtractor != null && this.mTrackIndex != -1 && !this.mDecoderError) {
            long realPts = 0L;
            if (seekOnlyKeyframe) {
                this.mNativeExtractor.seekTo(ptsWantTo);
                realPts = ptsWantTo;
            } else {
                this.mNativeExtractor.seekTo(ptsWantTo);
                realPts = this.mNativeExtractor.getCurrentPts();
            }

            this.getName();
            this.mNativeExtractor.getCurrentPts();
            this.getObjectDesc();

            // End-of-stream flags are cleared because the stream is read again from the new
            // position. The flush runs only once some target has been set, so the first seek after
            // preparing skips it.
            this.mInputEOS = false;
            this.mOutputEOS = false;
            if (this.mPtsWantTo != -1L) {
                this.startFlushDecoder();
            }

            this.mFastForward = false;
            this.mPtsWantTo = realPts;
            this.waitNewFrame();
            this.getName();
            this.getObjectDesc();

            return realPts;
        } else {
            Log.e(this.getName(), "seek error : mNativeExtractor = " + this.mNativeExtractor + ", mTrackIndex = " + this.mTrackIndex);
            this.mPtsWantTo = ptsWantTo;
            return ptsWantTo;
        }
    }

    /**
     * Does nothing in this class. It is called on every output format change, so overriding
     * classes can read the new format there.
     */
    public void copyCropAttr(MediaFormat format) {

    }

    /**
     * Called from dequeueDecoder on the first output, before mMediaInfo is marked obtained.
     */
    public abstract MediaInfo getMediaInfo(boolean totalSplit);

    public abstract String getName();

    public abstract MediaFrame getSample();

    public abstract void prepareDecoder();
}
