/*
 * Encodes video frames drawn from GL textures and raw audio buffers with MediaCodec-based
 * encoders, and muxes the encoded samples into one container file through MediaMuxer. Callers
 * construct it, call init to set up each configured encoder and its GL renderer, feed writeVideo
 * and writeAudio, then call close. Encoder callbacks record output formats and start the muxer
 * once every configured track has a format or has failed. Samples that arrive before then are
 * cached and flushed in order ahead of the next sample of the same track, and audio is held back
 * until the first video sample is written. close pushes out the last frame, drains both encoders,
 * waits for their end-of-stream callbacks, frees GL objects and stops the muxer.
 */
package com.cydalin.jni.av;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import androidx.annotation.Keep;

import com.cydalin.core.av.encoder.AudioEncoder;
import com.cydalin.core.av.encoder.Encoder;
import com.cydalin.core.av.encoder.VideoEncoder;
import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;
import com.cydalin.core.opengl.TextureRender;
import com.cydalin.core.opengl.TextureRenderNV21;
import com.cydalin.core.opengl.TextureRenderNV2110P;
import com.cydalin.core.opengl.TextureRenderSurface;
import com.cydalin.core.render.EGLBaseSurface;
import com.cydalin.core.render.RenderManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public class MediaEncodingStream {
    private static final String TAG = "MediaEncodingStream";
    static {
        nativeInit();
    }

    /**
     * writeStreamData uses this to notice the first written video sample.
     */
    public enum FRAME_TYPE {
        AUDIO,
        VIDEO
    }

    private VideoEncodingSetting mVideoEncodingSetting = null;
    private AudioEncodingSetting mAudioEncodingSetting = null;

    private final MediaMuxer mMediaMuxer;

    private VideoEncoder mVideoEncoder = null;
    /**
     * Bytes of encoded video handed to the muxer since the last writeVideo call, which reads and
     * zeroes it; mAudioWrittenSize does the same for writeAudio.
     */
    private final AtomicInteger mVideoWrittenSize = new AtomicInteger(0);
    /**
     * Stays -1 until prepareMuxer adds the track; onMediaEncoded writes only once it is
     * non-negative.
     */
    private int mVideoTrackIndex = -1;
    /**
     * Gate for audio writes: audio samples stay cached until this is true. It is set by the first
     * video write, by init when no video is configured, or by the video error callback.
     */
    private boolean mFirstVideoFrameWritten = false;
    /**
     * Set by the end-of-stream callback or by prepareMuxer when the track has no output format;
     * close waits for both finished flags, and handleMediaEndOfStream acts only when both are
     * true.
     */
    private boolean mVideoEncodeFinished = false;
    private MediaFormat mOutputVideoFormat;

    private AudioEncoder mAudioEncoder = null;
    private final AtomicInteger mAudioWrittenSize = new AtomicInteger(0);
    private int mAudioTrackIndex = -1;
    private boolean mAudioEncodeFinished = false;
    private MediaFormat mOutputAudioFormat;

    /**
     * Read in the encoder callbacks and writeStreamData, and set in prepareMuxer and
     * handleMediaEndOfStream.
     */
    private final AtomicBoolean mMuxerStarted = new AtomicBoolean(false);

    private int mErrorClose = 0; // 0 not error. < 0 - error

    private long mAudioPresentPts = 0;
    private long mVideoPresentPts = 0;

    /**
     * Monitor for the two finished flags: the end-of-stream callbacks notify on it and close waits
     * on it.
     */
    private final Object mExitSyncObj = new Object();
    private final Object mWriteDataObj = new Object();

    /**
     * Encoded video samples that arrived before the muxer started; they are flushed in arrival
     * order ahead of the next video sample.
     */
    private final List<android.util.Pair<MediaCodec.BufferInfo, ByteBuffer>> mVideoCache = new ArrayList<>();
    /**
     * Audio samples held until the muxer has started and the first video sample is written.
     */
    private final List<android.util.Pair<MediaCodec.BufferInfo, ByteBuffer>> mAudioCache = new ArrayList<>();

    private FRAME_TYPE mNextFrameType = FRAME_TYPE.VIDEO;
    /**
     * Count of frames drawn to the encoder surface but not yet swapped; writeVideo leaves it at
     * one after each call, and close swaps the leftover.
     */
    private int mNeedEncodeFrames = 0;

    /**
     * Created in prepareVideoEncoder, used by writeVideo and released in close; both stay null if
     * the encoder uses a surface format but reports no surface.
     */
    private TextureRender mTextureRender;
    private EGLBaseSurface mEncoderWindowSurface;

    /**
     * Only records the settings and opens the muxer. Either setting may be null to leave that
     * track out, and nothing is written until init has created the encoders.
     */
    public MediaEncodingStream(final String file, final int fmt, final VideoEncodingSetting videoEncodingSetting, final AudioEncodingSetting audioEncodingSetting) throws IllegalArgumentException, IOException {
        this.mVideoEncodingSetting = videoEncodingSetting;
        this.mAudioEncodingSetting = audioEncodingSetting;

        int mediaContainerFormat = FourCC.parseContainerFormat(fmt);
        mMediaMuxer = new MediaMuxer(file, mediaContainerFormat);
    }

    /**
     * Sets up video first, then audio. Returns 0 on success, -1 when video setup fails or audio
     * setup reports an encoder error, and -2 when audio setup throws; a video failure returns
     * before audio is touched.
     */
    public int init() {
        if (mVideoEncodingSetting != null) {
            try {
                int ret = prepareVideoEncoder();
                if (ret < 0) {
                    return ret;
                }
            } catch (MediaCodecException | UnsupportedMediaCodecException | ExecutionException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (mAudioEncodingSetting != null) {
            try {
                int ret = prepareAudioEncoder();
                if (ret < 0) {
                    return ret;
                }
                // With no video track nothing else would open the audio gate, and every audio
                // sample would be cached instead of written.
                if (mVideoEncodingSetting == null) {
                    mFirstVideoFrameWritten = true;
                }
            } catch (UnsupportedMediaCodecException | MediaCodecException e) {
                e.printStackTrace();
                return -2;
            }
        }
        return 0;
    }

    /**
     * Does nothing until both tracks are finished. Each step is tried on its own, so a failing
     * encoder stop still lets the muxer be released. A later failure overwrites an earlier code,
     * so -5 wins over -4, which wins over -3.
     */
    private void handleMediaEndOfStream() {
        if (mVideoEncodeFinished && mAudioEncodeFinished) {
            if (mVideoEncoder != null) {
                try {
                    mVideoEncoder.stopEncoder();
                } catch (Exception e) {
                    e.printStackTrace();
                    mErrorClose = -3;
                }
            }
            if (mAudioEncoder != null) {
                try {
                    mAudioEncoder.stopEncoder();
                } catch (Exception e) {
                    e.printStackTrace();
                    mErrorClose = -4;
                }
            }
            if (mMediaMuxer != null) {
                try {
                    try {
                        if (mMuxerStarted.get()) {
                            mMediaMuxer.stop();
                        }
                    } finally {
                        mMediaMuxer.release();
                        mMuxerStarted.set(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mErrorClose = -5;
                }
            }
        }
    }

    /**
     * A track counts as ready when it is not configured, its encoder has failed, or its output
     * format is known. MediaMuxer accepts no tracks after start, so it may start only when both
     * tracks are ready.
     */
    private boolean isAllTrackReady() {
        boolean isVideoReady = mVideoEncodingSetting == null || (mVideoEncoder != null && mVideoEncoder.hasError()) || (mOutputVideoFormat != null);
        boolean isAudioReady = mAudioEncodingSetting == null || (mAudioEncoder != null && mAudioEncoder.hasError()) || (mOutputAudioFormat != null);
        return isVideoReady && isAudioReady;
    }

    /**
     * Synchronized because callbacks from both encoders call it; once the muxer has started, later
     * calls do nothing. Example: the video format arrives while audio has none, so isAllTrackReady
     * is false and nothing happens; when the audio format arrives, the second call adds both
     * tracks and starts.
     */
    private synchronized void prepareMuxer() {
        if (isAllTrackReady() && !mMuxerStarted.get()) {
            try {
                if (mOutputVideoFormat != null) {
                    mVideoTrackIndex = mMediaMuxer.addTrack(mOutputVideoFormat);
                    // MediaMuxer only accepts the orientation hint before start, which is why it
                    // is set here.
                    mMediaMuxer.setOrientationHint(mVideoEncodingSetting.mRotation);
                } else {
                    // A track without a format gets no muxer track, so it is marked finished and
                    // close does not wait for its end of stream.
                    mVideoEncodeFinished = true;
                }
                if (mOutputAudioFormat != null) {
                    mAudioTrackIndex = mMediaMuxer.addTrack(mOutputAudioFormat);
                } else {
                    mAudioEncodeFinished = true;
                }
                // With neither track the muxer is never started, and handleMediaEndOfStream then
                // only releases it.
                if (mOutputAudioFormat != null || mOutputVideoFormat != null) {
                    mMediaMuxer.start();
                    mMuxerStarted.set(true);
                }
            } catch (IllegalStateException | IllegalArgumentException e) {
                // On failure mMuxerStarted stays false, so later samples go to the caches.
                Log.e(TAG, "exception: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private int prepareAudioEncoder() throws UnsupportedMediaCodecException, MediaCodecException {
        // The FourCC from the settings selects the codec MIME type.
        final String mime = FourCC.parseMimeType(mAudioEncodingSetting.mFourCC);
        mAudioEncoder = new AudioEncoder(mime, new Encoder.Callback() {
            @Override
            public void onError(Encoder encoder, MediaCodec.CodecException e) {
                // A failed audio encoder now counts as ready, so the muxer may start with video
                // alone.
                prepareMuxer();
            }

            @Override
            public void onMediaEncoded(Encoder encoder, MediaCodec.BufferInfo bufferInfo, ByteBuffer outputBuffer) {
                // Written only when the muxer runs, the track exists and video has led. Cached
                // samples go out first, so samples stay in arrival order.
                if (mFirstVideoFrameWritten && mMuxerStarted.get() && mAudioTrackIndex >= 0) {
                    // Byte counts come from remaining() before each write and include flushed
                    // cache entries.
                    mAudioWrittenSize.addAndGet(outputBuffer.remaining());
                    if (!mAudioCache.isEmpty()) {
                        for (Pair<MediaCodec.BufferInfo, ByteBuffer> pair : mAudioCache) {
                            mAudioWrittenSize.addAndGet(pair.second.remaining());
                            writeStreamData(mAudioTrackIndex, pair.second, pair.first, MediaEncodingStream.FRAME_TYPE.AUDIO);
                        }
                        mAudioCache.clear();
                    }
                    writeStreamData(mAudioTrackIndex, outputBuffer, bufferInfo, MediaEncodingStream.FRAME_TYPE.AUDIO);
                } else {
                    // Cached as Encoder.copy results rather than the callback's own objects, and
                    // flushed by the next audio sample that can be written.
                    mAudioCache.add(new Pair<>(Encoder.copy(bufferInfo), Encoder.copy(outputBuffer)));
                }
            }

            @Override
            public void onMediaOutputFormatChanged(Encoder encoder, MediaFormat mediaFormat) {
                // Each output format triggers a readiness check; the muxer starts on whichever
                // call completes the set.
                mOutputAudioFormat = mediaFormat;
                prepareMuxer();
            }

            @Override
            public void onMediaEndOfStream(Encoder encoder) {
                // Set under the monitor and notified, so the wait loop in close wakes and rechecks
                // both flags.
                synchronized (mExitSyncObj) {
                    mAudioEncodeFinished = true;
                    mExitSyncObj.notifyAll();
                }
            }
        });
        // Channel count, sample rate and bit rate are set before prepareEncoder so the encoder is
        // prepared with them.
        mAudioEncoder.setChannelCount(mAudioEncodingSetting.mChannels);
        mAudioEncoder.setSampleRate(mAudioEncodingSetting.mSampleRate);
        mAudioEncoder.setBitRate(mAudioEncodingSetting.mBitRate);

        mAudioEncoder.prepareEncoder();
        if (mAudioEncoder.hasError()) {
            // Nulling the setting makes isAllTrackReady treat audio as absent.
            mAudioEncodingSetting = null;
            return -1;
        }
        return 0;
    }


    private int prepareVideoEncoder() throws MediaCodecException, UnsupportedMediaCodecException, ExecutionException {
        final String mime = FourCC.parseMimeType(mVideoEncodingSetting.mFourCC);

        mVideoEncoder = new VideoEncoder(mime, new Encoder.Callback() {
            @Override
            public void onMediaEncoded(Encoder encoder, MediaCodec.BufferInfo bufferInfo, ByteBuffer outputBuffer) {
                // Unlike audio, video has no gate: it is written as soon as the muxer runs, with
                // cached samples first.
                if (mMuxerStarted.get() && mVideoTrackIndex >= 0) {
                    mVideoWrittenSize.addAndGet(outputBuffer.remaining());
                    if (!mVideoCache.isEmpty()) {
                        for (Pair<MediaCodec.BufferInfo, ByteBuffer> pair : mVideoCache) {
                            mVideoWrittenSize.addAndGet(pair.second.remaining());
                            writeStreamData(mVideoTrackIndex, pair.second, pair.first, MediaEncodingStream.FRAME_TYPE.VIDEO);
                        }
                        mVideoCache.clear();
                    }
                    writeStreamData(mVideoTrackIndex, outputBuffer, bufferInfo, MediaEncodingStream.FRAME_TYPE.VIDEO);
                } else {
                    mVideoCache.add(new Pair<>(Encoder.copy(bufferInfo), Encoder.copy(outputBuffer)));
                }
            }

            @Override
            public void onMediaOutputFormatChanged(Encoder encoder, MediaFormat mediaFormat) {
                mOutputVideoFormat = mediaFormat;
                prepareMuxer();
            }

            @Override
            public void onMediaEndOfStream(Encoder encoder) {
                synchronized (mExitSyncObj) {
                    mVideoEncodeFinished = true;
                    mExitSyncObj.notifyAll();
                }
            }

            @Override
            public void onError(Encoder encoder, MediaCodec.CodecException e) {
                // Opens the audio gate and drops the video track by nulling its format and setting
                // before the readiness check, so the muxer can start with audio alone.
                mFirstVideoFrameWritten = true;
                mOutputVideoFormat = null;
                mVideoEncodingSetting = null;
                prepareMuxer();
            }
        });
        mVideoEncoder.setBitRateMode(this.mVideoEncodingSetting.mBitRateMode);
        mVideoEncoder.setBitRate(this.mVideoEncodingSetting.mBitRate);
        mVideoEncoder.setFrameRate(this.mVideoEncodingSetting.mFrameRate);
        mVideoEncoder.setWidth(this.mVideoEncodingSetting.mWidth);
        mVideoEncoder.setHeight(this.mVideoEncodingSetting.mHeight);

        mVideoEncoder.prepareEncoder();
        if (mVideoEncoder.hasError()) {
            mVideoEncodingSetting = null;
            return -1;
        }
        // The size the encoder reports replaces the requested one, so the offscreen surface and
        // every drawFrame call use it.
        Size encodeFrameSize = mVideoEncoder.getFrameSize();
        mVideoEncodingSetting.mWidth = encodeFrameSize.getWidth();
        mVideoEncodingSetting.mHeight = encodeFrameSize.getHeight();
        try {
            // GL objects are created through submitOffscreenRender, the same path writeVideo and
            // close use for them. A failure here returns -1 while the encoder stays prepared.
            RenderManager.getInstance().submitOffscreenRender(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Surface input: frames reach the encoder by drawing onto a window surface
                    // over its input surface and swapping buffers.
                    if (mVideoEncoder.getEncoderUsingColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                        if (mVideoEncoder.getSurface() != null) {
                            mEncoderWindowSurface = RenderManager.getInstance().createWindowSurface(mVideoEncoder.getSurface());
                            mEncoderWindowSurface.makeCurrent();
                            mTextureRender = new TextureRenderSurface();
                            mTextureRender.surfaceCreated();
                        }
                    } else {
                        // Buffer input: drawing goes to an offscreen surface of the encode size,
                        // and the renderer returns a pixel buffer that writeVideo enqueues.
                        mEncoderWindowSurface = RenderManager.getInstance().createOffscreenSurface(mVideoEncodingSetting.mWidth, mVideoEncodingSetting.mHeight);
                        mEncoderWindowSurface.makeCurrent();
                        // vendor-specific 10-bit color format uses the 10-bit NV21 renderer
                        if (mVideoEncoder.getEncoderUsingColorFormat() == VideoEncoder.COLOR_FORMAT_YCbCr_420_P010_VENUS) {
                            mTextureRender = new TextureRenderNV2110P();
                        } else {
                            mTextureRender = new TextureRenderNV21();
                        }
                        mTextureRender.surfaceCreated();
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * Write failures are only printed and the sample is dropped. The first video write opens the
     * audio gate even if writeSampleData threw.
     */
    private void writeStreamData(int trackIndex, ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo, MediaEncodingStream.FRAME_TYPE type) {
        if (mMuxerStarted.get()) {
            try {
                mMediaMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!mFirstVideoFrameWritten && type == MediaEncodingStream.FRAME_TYPE.VIDEO) {
                mFirstVideoFrameWritten = true;
            }
        }
    }


    /**
     * Draws textureId for the encoder and returns the bytes of encoded video written since the
     * previous call, -1 without a video encoder, or -2 if the render task fails. Frames are
     * submitted one call late. Example: with calls at 0 ns and 33,000,000 ns, the first call only
     * draws; the second swaps out the 0 ns frame, then draws the 33 ms frame and leaves it for the
     * next call or close.
     */
    public int writeVideo(final int textureId, long timestampNs) {
        if (mVideoEncoder != null) {
            try {
                RenderManager.getInstance().submitOffscreenRender(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // make current the surface before drawing frame
                        if (mEncoderWindowSurface != null) {
                            mEncoderWindowSurface.makeCurrent();
                            if (mNeedEncodeFrames > 0) // submit the previously drawn frame
                            {
                                mEncoderWindowSurface.swapBuffers();
                                mNeedEncodeFrames -= 1;
                            }
                            // Only a non-null buffer is enqueued, with the same timestamp the
                            // later swap will carry.
                            ByteBuffer buffer = mTextureRender.drawFrame(textureId, mVideoEncodingSetting.mWidth, mVideoEncodingSetting.mHeight);
                            if (buffer != null) {
                                mVideoEncoder.enqueueInputBuffer(buffer, timestampNs);
                            }
                            // The presentation time applies to the next swapBuffers, which is why
                            // it is set after drawing this frame.
                            mEncoderWindowSurface.setPresentationTime(timestampNs);
                            mNeedEncodeFrames += 1;
                        }
                        return null;
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return -2;
            }
            // The count covers every sample the callbacks wrote between calls, not just this
            // frame.
            return mVideoWrittenSize.getAndSet(0);
        } else {
            return -1;
        }
    }


    public int writeAudio(ByteBuffer byteBuffer, long pts) {
        if (mAudioEncoder != null) {
            try {
                // The encoder receives an Encoder.copy result, not the caller's buffer.
                ByteBuffer dupByteBuffer = Encoder.copy(byteBuffer);
                mAudioEncoder.enqueueInputBuffer(dupByteBuffer, -1);
            } catch (MediaCodecException e) {
                e.printStackTrace();
                return -2;
            }
            return mAudioWrittenSize.getAndSet(0);
        } else {
            return -1;
        }
    }

    /**
     * Called from the static initializer.
     */
    private static native void nativeInit();

    /**
     * Has no body, but calling it initializes the class if it is not yet initialized, which runs
     * the static block and nativeInit.
     */
    public static void initNatives() {
    }


    public int close() {
        // close returns 0 or the last negative code set. If the final swap task fails, -2 is
        // recorded and the drain and teardown still run.
        mErrorClose = 0;

        // The pending frame is swapped first, so the last writeVideo frame reaches the encoder
        // before the final drain.
        if (mVideoEncoder != null) {
            try {
                if (mNeedEncodeFrames > 0) { // a drawn frame has not been submitted yet
                    try {
                        RenderManager.getInstance().submitOffscreenRender(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                if (mEncoderWindowSurface != null) {
                                    // for activate the last frame, swap the buffers
                                    mEncoderWindowSurface.makeCurrent();
                                    mEncoderWindowSurface.swapBuffers();
                                }
                                return null;
                            }
                        });
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        mErrorClose = -2;
                    }
                    // Cleared whether or not the swap task succeeded.
                    mNeedEncodeFrames = 0;
                }

                // Drained with true after the last frame; close then waits for the end-of-stream
                // callbacks.
                mVideoEncoder.drainEncoder(true);
            } catch (MediaCodecException e) {
                e.printStackTrace();
                mErrorClose = -1;
            }
        }

        if (mAudioEncoder != null) {
            try {
                mAudioEncoder.drainEncoder(true);
            } catch (MediaCodecException e) {
                e.printStackTrace();
                mErrorClose = -2;
            }
        }

        synchronized (mExitSyncObj) {
            // At most 10 waits of 2 s each, about 20 s, though each notify also uses up one try.
            // After that both flags are forced true so teardown still runs.
            int n = 10;
            // A track with no encoder has its flag set only by prepareMuxer, so if the muxer was
            // never prepared this loop runs out its count.
            while (!mAudioEncodeFinished || !mVideoEncodeFinished) {
                try {
                    mExitSyncObj.wait(2 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                n -= 1;
                if (n <= 0) { // has an error, jump out.
                    Log.e(TAG, "error may have occurred, mAudioEncodeFinished:" + mAudioEncodeFinished + " mVideoEncodeFinished:"+mVideoEncodeFinished);
                    mAudioEncodeFinished = true;
                    mVideoEncodeFinished = true;
                    break;
                }
            }
        }
        try {
            // GL teardown goes through the same render path. The encoder surface is released only
            // after another surface has been made current.
            RenderManager.getInstance().submitOffscreenRender(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // make another surface current before releasing the encoder surface
                    RenderManager.getInstance().getGLESThread().getSurface().makeCurrent();
                    if (mEncoderWindowSurface != null) {
                        mEncoderWindowSurface.release();
                    }
                    mEncoderWindowSurface = null;
                    if (mTextureRender != null) {
                        mTextureRender.release();
                    }
                    mTextureRender = null;
                    return null;
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            mErrorClose = -3;
        }

        // Both flags are true here, so encoders and muxer are stopped; this may overwrite
        // mErrorClose with -3, -4 or -5.
        handleMediaEndOfStream();
        return mErrorClose;
    }
}
