/*
 * Drives a MediaExtractor and a MediaCodec decoder for one track. It feeds compressed samples in
 * and delivers decoded frames to an optional Callback. Subclasses pick the track in getTrackIndex,
 * fill mInfo and create the decoder. The expected order of calls is prepareTrackInfo, then
 * prepare, then forward or a seek method, and release last. enqueueInputBuffer and drainDecoder
 * share the done flags and mHasForward, which the seek methods reset and use to decide whether to
 * flush. Static helpers probe a track's timestamps, frame rate and sample count by reading an
 * extractor directly, which moves its read position.
 */
package com.cydalin.core.av.extractor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.cydalin.core.av.exception.BadTrackException;
import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.NoFoundTrackException;
import com.ws.libs.utils.CloseableUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Extractor<Info extends MediaInfo> {

    static final String TAG = "AV-Extractor";
    static final boolean DEBUG = false;

    public interface Callback {

        void onEndOfStreamArrived(Extractor extractor, MediaCodec.BufferInfo info);

        void onFrameArrived(Extractor extractor, MediaCodec.BufferInfo info, ByteBuffer data);
    }

    private static final int EXTRACTOR_TRACK_NONE = -1;
    private static final int EXTRACTOR_TRACK_BASE = 1 << 0;
    private static final int EXTRACTOR_TRACK_VIDEO = 1 << 1;
    private static final int EXTRACTOR_TRACK_AUDIO = 1 << 2;
    private static final int EXTRACTOR_TRACK_TEXT = 1 << 3;
    private static final int EXTRACTOR_TRACK_ALL =
            EXTRACTOR_TRACK_VIDEO | EXTRACTOR_TRACK_AUDIO | EXTRACTOR_TRACK_TEXT;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtractorTrack {
    }

    protected MediaFormat mOutputFormat;
    protected final MediaExtractor mExtractor;
    protected MediaCodec mDecoder;
    /**
     * Track description filled by the subclass; the base class only returns it.
     */
    protected Info mInfo;
    protected int mTrackIndex = -1;
    /**
     * Set once the end-of-stream flag has been queued; enqueueInputBuffer reads no more samples
     * after that.
     */
    private boolean mInputDone = false;
    /**
     * Set once a decoded buffer carries the end-of-stream flag.
     */
    private boolean mOutputDone = false;
    /**
     * True once any input buffer has gone to the codec, so a later seek knows it must flush queued
     * data first.
     */
    private boolean mHasForward = false;

    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private ByteBuffer[] mDecoderInputBuffers;
    private ByteBuffer[] mDecoderOutputBuffers;

    /**
     * Each dequeue call waits at most 10 ms for a codec buffer.
     */
    private static final int TIMEOUT_US = 10000;

    /**
     * The notify methods read this once per call, so a concurrent setCallback cannot turn it to
     * null between the check and the use.
     */
    private final AtomicReference<Callback> mCallback;

    public Extractor(String path) throws IOException {
        mExtractor = new MediaExtractor();
        try {
            mExtractor.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            mExtractor.release();
            throw e;
        }
        mCallback = new AtomicReference<>(null);
    }

    /**
     * Estimates frames per second from the sample timestamps near the start of the track. It skips
     * the first sample and any sample with a non-positive timestamp, then measures from the third
     * counted sample to the last one read, up to 45 counted samples. Example with samples every
     * 20000 us from 0: the counted samples run from 20000 to 900000, the first hit is 60000 and
     * there are 43 hits, so the rate is 42 * 1e6 / 840000 = 50. Negative results are errors: -1
     * for no track or a zero span, -4 when advance fails after the first sample, and -3 when the
     * timestamps never pass the first one.
     */
    public static float calculateFrameRate(MediaExtractor extractor, boolean quick, long duration) {
        if (extractor == null || extractor.getTrackCount() < 1) {
            return -1;
        }

        final int test_idx = 45;
        final long max_test_span = 80000L;
        final int hit_check_threshold = 3;

        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

        final long firstSampleTime = extractor.getSampleTime();
        boolean success = extractor.advance();
        if (!success) {
            return -4;
        }

        long previousSampleTime = 0;
        long max_hit_times = 0;
        long first_hit_time = 0;
        int index = 0;

        // tries caps the loop at 601 passes, skipped samples included, so a run of zero timestamps
        // still ends.
        for (int tries = 0; tries <= 600 && success && index < test_idx; tries++) {
            long currentSampleTime = extractor.getSampleTime();
            if (currentSampleTime <= 0) {
                success = extractor.advance();
                continue;
            }

            index++;

            // A timestamp going backwards near the end of the track stops the scan
            if (currentSampleTime < previousSampleTime
                    && (currentSampleTime + max_test_span >= duration || currentSampleTime <= 0)) {
                success = false;
            } else {
                success = extractor.advance();
                previousSampleTime = currentSampleTime;
            }

            // Counting starts at the third positive sample, so max_hit_times - 1 is the number of
            // intervals between first_hit_time and the last timestamp.
            if (index >= hit_check_threshold) {
                if (first_hit_time <= 0 && currentSampleTime > 0) {
                    first_hit_time = currentSampleTime;
                }
                max_hit_times++;
            }
        }

        if (previousSampleTime > firstSampleTime) {
            final long span = previousSampleTime - first_hit_time;
            if (span == 0) {
                return -1;
            }
            return (float) ((max_hit_times - 1) * 1E06 / span);
        }

        return -3;
    }

    /**
     * Dequeues at most one output buffer and returns true only when that buffer held a frame
     * passed to onFrameArrived. A format change or a buffer-array change is recorded and returns
     * false. An end-of-stream buffer sets mOutputDone and is released in onEndOfStreamArrived. Any
     * other negative status, or an IllegalStateException from the codec, becomes a
     * MediaCodecException.
     */
    private boolean drainDecoder() throws MediaCodecException {
        if (mOutputDone) return false;
        mExtractor.selectTrack(mTrackIndex);
        try {
            // Clears leftover values so that, when nothing is dequeued, presentationTimeUs reads 0
            // rather than an old frame's time; seekAndDecode relies on this in accurate mode.
            mBufferInfo.set(0, 0, 0, 0);
            int status = mDecoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // No output available yet
            } else if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mDecoderOutputBuffers = mDecoder.getOutputBuffers();
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mOutputFormat = mDecoder.getOutputFormat();
            } else if (status < 0) {
                throw new MediaCodecException("unexpected result from decoder.dequeueOutputBuffer: " + status);
            } else {
                final MediaCodec.BufferInfo info = mBufferInfo;
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mOutputDone = true;
                    onEndOfStreamArrived(info, status);
                } else {
                    // The base onFrameArrived does not release this output buffer, so the subclass
                    // must release it.
                    onFrameArrived(info, mDecoderOutputBuffers, status);
                    return true;
                }
            }
            return false;
        } catch (IllegalStateException e) {
            throw new MediaCodecException("drain Decoder err: " + e);
        }
    }

    /**
     * Queues at most one sample and returns false only once both input and output have ended. If
     * no input buffer frees up within the timeout it still returns true, so the caller drains and
     * tries again.
     */
    private boolean enqueueInputBuffer() throws MediaCodecException {
        if (mInputDone && mOutputDone) return false;
        // End-of-stream is already queued; keep the caller draining the pending frames.
        if (mInputDone) return true;
        mExtractor.selectTrack(mTrackIndex);
        try {
            int status = mDecoder.dequeueInputBuffer(TIMEOUT_US);
            if (status >= 0) {
                ByteBuffer data = mDecoderInputBuffers[status];
                int sampleSize = mExtractor.readSampleData(data, 0);
                // A negative size means the extractor has no more samples, so an empty buffer
                // carrying the end-of-stream flag is queued instead.
                if (sampleSize < 0) {
                    mDecoder.queueInputBuffer(status, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mInputDone = true;
                } else {
                    long epts = mExtractor.getSampleTime();
                    mDecoder.queueInputBuffer(status, 0, sampleSize, epts, mExtractor.getSampleFlags());
                    // The extractor is advanced only after the time and flags of the queued sample
                    // have been read.
                    mExtractor.advance();
                }
                mHasForward = true;
            }
            return true;
        } catch (IllegalStateException e) {
            throw new MediaCodecException("forward err: " + e);
        }
    }

    /**
     * Returns the smallest non-negative timestamp among the first 8 samples from the start, or -1
     * if none is read. The minimum is used because stored sample order need not match timestamp
     * order; e.g. timestamps 66000, 0, 33000 give 0.
     */
    public static long getBeginFrameTimeUs(MediaExtractor extractor) {
        long min_ts = -1;
        if (extractor == null || extractor.getTrackCount() < 1) {
            return -1;
        }

        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        int idx = 0;

        do {
            long ts = extractor.getSampleTime();
            if (ts >= 0) {
                if (min_ts < 0 || ts < min_ts) {
                    min_ts = ts;
                }
                ++idx;
            }
        } while ((idx < 8 || (min_ts < 0 && idx < 32))
                && extractor.advance());

        return min_ts;
    }

    /**
     * Seeks to the duration and, while no sample is found there, steps back 250000 us, clamped at
     * 0, for up to 120 seeks, about 30 s. From the first sync sample found it reads to the end and
     * returns the largest timestamp seen. Throws BadTrackException when every seek finds nothing.
     */
    public static long getEndFrameTimeUs(MediaExtractor extractor, long duration) throws BadTrackException {
        if (extractor == null || extractor.getTrackCount() < 1) {
            return -1;
        }

        // Locate EndFrame
        final long step_epts = 250000L;
        final int max_try_times = 120;
        long epts = duration;
        int idx = 0;
        long end_epts;
        do {
            extractor.seekTo(epts, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            end_epts = extractor.getSampleTime();
            // Stopping at 0 ends the search once the start of the track has been tried.
            if (end_epts >= 0 || 0 == epts) {
                break;
            }

            if ((epts -= step_epts) < 0) {
                epts = 0;
            }
        } while (++idx < max_try_times);

        if (end_epts < 0) {
            throw new BadTrackException("Cannot found valid timestamp of EndFrame");
        }

        // Check pattern
        while (extractor.advance()) {
            epts = extractor.getSampleTime();
            if (epts < 0) {
                break;
            }
            if (epts > end_epts) {
                end_epts = epts;
            }
        }

        return end_epts;
    }

    /**
     * Each of these getters returns -1 for a null format, a missing key or a getter that throws,
     * so -1 also means unknown.
     */
    public static float getFloatFromFormat(MediaFormat format, String k) {
        if (format != null && format.containsKey(k)) {
            try {
                return format.getFloat(k);
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    public static int getIntegerFromFormat(MediaFormat format, String k) {
        if (format != null && format.containsKey(k)) {
            try {
                return format.getInteger(k);
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    public static long getLongFromFormat(MediaFormat format, String k) {
        if (format != null && format.containsKey(k)) {
            try {
                return format.getLong(k);
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * Counts the samples of the first track whose MIME starts with mime by walking from the start
     * until the extractor runs out. It uses its own extractor, which is released in every case.
     */
    public static int getTotalFrameCount(String path, String mime) throws IOException, NoFoundTrackException {
        final MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            final int track = getTrackIndex(extractor, mime);
            if (track < 0) {
                throw new NoFoundTrackException("Not found audio track");
            }
            extractor.selectTrack(track);

            int numFrames = 0;
            extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            while (true) {
                long curr_ts = extractor.getSampleTime();
                if (curr_ts < 0) {
                    break;
                }
                ++numFrames;
                if (!extractor.advance()) {
                    break;
                }
            }

            return numFrames;
        } finally {
            extractor.release();
        }
    }

    /**
     * Returns the index of the first track whose MIME begins with the prefix, e.g. "audio/"
     * matches "audio/mp4a-latm", or -1 if none does.
     */
    public static final int getTrackIndex(MediaExtractor extractor, String mimeTrackPrefix) {
        final int n = extractor.getTrackCount();
        for (int i = 0; i < n; i++) {
            final MediaFormat format = extractor.getTrackFormat(i);
            final String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(mimeTrackPrefix)) {
                return i;
            }
        }
        return -1;
    }

    private void notifyEndOfStream(MediaCodec.BufferInfo info) {
        final Callback callback = mCallback.get();
        if (callback == null) return;

        callback.onEndOfStreamArrived(this, info);
    }

    /**
     * Copies only the valid bytes, info.size bytes starting at info.offset, into a new direct
     * buffer, so the callback keeps the data after the codec buffer is returned. After flip the
     * copy has position 0 and limit info.size. A null codec buffer is passed on as null data.
     */
    private void notifyFrameArrived(MediaCodec.BufferInfo info, ByteBuffer[] queue, int status) {
        final Callback callback = mCallback.get();
        if (callback == null) return;

        final ByteBuffer codecBuffer = queue[status];
        final ByteBuffer data;
        if (codecBuffer != null) {
            codecBuffer.limit(info.offset + info.size);
            codecBuffer.position(info.offset);
            data = ByteBuffer.allocateDirect(codecBuffer.remaining());
            data.put(codecBuffer);
            data.flip();
        } else {
            data = null;
        }

        callback.onFrameArrived(this, info, data);
    }

    /**
     * Writes one line per sample to dumpPath: its timestamp and the average rate since the first
     * sample, frames * 1e6 / elapsed us. Example: a third sample at 40000, after a first at 0,
     * gives 3 * 1e6 / 40000 = 75. Timestamps that do not rise are logged as errors.
     */
    public static void printAllFrames(String path, String mime, String dumpPath) throws IOException, NoFoundTrackException {
        final MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            final int track = getTrackIndex(extractor, mime);
            if (track < 0) {
                throw new NoFoundTrackException("Not found audio track");
            }
            extractor.selectTrack(track);

            int numFrames = 0;
            extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            Writer writer = new BufferedWriter(new FileWriter(dumpPath));
            long firstTime = -1;
            long lastTime = 0;
            try {
                while (true) {
                    long curr_ts = extractor.getSampleTime();
                    if (firstTime < 0) {
                        firstTime = curr_ts;
                    }
                    if (curr_ts <= lastTime) {
                        Log.e(TAG, "err=== " + lastTime + " vs " + curr_ts);
                    }
                    lastTime = curr_ts;
                    if (curr_ts < 0) {
                        break;
                    }
                    ++numFrames;

                    final float speed;
                    if (curr_ts == firstTime) {
                        speed = -1;
                    } else {
                        final long delt_ts = curr_ts - firstTime;
                        speed = (float) numFrames * 1000 * 1000 / delt_ts;
                    }

                    writer.write(String.valueOf(curr_ts) + " " + speed + "\n");
                    if (!extractor.advance()) {
                        break;
                    }
                }
            } finally {
                CloseableUtils.close(writer);
            }
        } finally {
            extractor.release();
        }
    }

    private void releaseDecoder() {
        if (mDecoder != null) {
            // stop may throw IllegalStateException; it is ignored so that release still runs.
            try {
                mDecoder.stop();
            } catch (IllegalStateException ignored) {
            }
            mDecoder.release();
            mDecoder = null;
        }
        mDecoderInputBuffers = null;
        mDecoderOutputBuffers = null;
    }

    private void releaseExtractor() {
        if (mExtractor != null) {
            mExtractor.release();
        }
    }

    /**
     * Seeks to the sync sample at or before positionUs and flushes the codec if it has already
     * taken input. It then feeds and drains until the tracked time reaches positionUs or the
     * stream ends. Frames decoded on the way go to the callback as usual. Accurate mode tracks the
     * last output timestamp; otherwise the next input sample time is tracked, which runs ahead of
     * the output, so decoding stops sooner.
     */
    private void seekAndDecode(long positionUs, boolean accurate) throws MediaCodecException {
        mExtractor.selectTrack(mTrackIndex);
        mExtractor.seekTo(positionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        if (mDecoder == null) {
            throw new MediaCodecException("Decoder has not been initialized");
        }
        if (mHasForward) {
            try {
                // Without the flush, buffers queued before the seek would still come out after it.
                mDecoder.flush();
            } catch (IllegalStateException e) {
                throw new MediaCodecException("media flush err: " + e.getMessage());
            }
            mHasForward = false;
        }

        long current_ts;
        // The done flags are cleared so the track can be read to its end again from the new
        // position.
        mInputDone = false;
        mOutputDone = false;
        current_ts = mExtractor.getSampleTime();
        while (current_ts >= 0 && current_ts < positionUs) {
            if (!enqueueInputBuffer()) {
                break;
            }
            drainDecoder();
            if (mInputDone || mOutputDone) {
                break;
            }
            current_ts = accurate ? mBufferInfo.presentationTimeUs : mExtractor.getSampleTime();
        }
    }

    public boolean advance() {
        return mExtractor.advance();
    }

    public void flushDecoder() {
        // Flushes only if the codec has taken input. The done flags are reset so input can resume,
        // but mHasForward stays set. Errors are printed, not thrown.
        if (mHasForward) {
            try {
                mDecoder.flush();
                mInputDone = false;
                mOutputDone = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Feeds input until one frame comes out or the output end is reached; returns whether a frame
     * came out.
     */
    public boolean forward() throws MediaCodecException {
        boolean hasFrame = false;
        // Each pass queues at most one sample and drains once. The loop ends when a frame arrives,
        // output ends, or enqueueInputBuffer reports that both sides are done.
        while (enqueueInputBuffer()) {
            hasFrame = drainDecoder();
            if (hasFrame || mOutputDone) {
                break;
            }
        }
        return hasFrame;
    }

    public Info getInfo() {
        return mInfo;
    }

    public MediaFormat getOutputFormat() {
        return mOutputFormat;
    }

    public long getSampleTime() {
        return mExtractor.getSampleTime();
    }

    /**
     * Subclasses find their track here and store it in mTrackIndex; prepareTrackInfo calls this.
     */
    public abstract int getTrackIndex() throws NoFoundTrackException;

    public boolean isAlreadyForward() {
        return mHasForward;
    }

    /**
     * End-of-stream buffers are released here, after listeners are told; frame buffers are left to
     * subclasses.
     */
    public void onEndOfStreamArrived(MediaCodec.BufferInfo info, int status) {
        notifyEndOfStream(info);
        mDecoder.releaseOutputBuffer(status, false);
    }

    public void onFrameArrived(MediaCodec.BufferInfo info, ByteBuffer[] outputBuffers, int status) {
        notifyFrameArrived(info, outputBuffers, status);
    }

    /**
     * prepareAfter reads the codec's buffer arrays, so prepareMediaCodec must create and start
     * mDecoder before it runs.
     */
    public void prepare() throws IOException {
        prepareBefore();
        prepareMediaCodec();
        prepareAfter();
    }

    public void prepareAfter() {
        mDecoderInputBuffers = mDecoder.getInputBuffers();
        mDecoderOutputBuffers = mDecoder.getOutputBuffers();
    }

    public abstract void prepareMediaCodec() throws IOException;

    public void prepareBefore() {
    }

    public void prepareTrackInfo() throws NoFoundTrackException {
        mTrackIndex = getTrackIndex();
    }

    /**
     * mInfo is not cleared, so getInfo still works after release.
     */
    public void release() {
        releaseExtractor();
        releaseDecoder();
    }

    /**
     * Seeks to the sync sample at or before hintEpts and flushes if needed. It then queues one
     * sample and calls forward until the first output frame after that sync point, so decoding
     * does not continue to hintEpts.
     */
    public void seekAndDecodeFast(long hintEpts) throws MediaCodecException {
        mExtractor.selectTrack(mTrackIndex);
        mExtractor.seekTo(hintEpts, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        if (mDecoder == null) {
            throw new MediaCodecException("Decoder has not been initialized");
        }
        if (mHasForward) {
            try {
                mDecoder.flush();
            } catch (IllegalStateException e) {
                throw new MediaCodecException("media flush err: " + e.getMessage());
            }
            mHasForward = false;
        }

        long ematchEpts;
        mInputDone = false;
        mOutputDone = false;
        ematchEpts = mExtractor.getSampleTime();
        if (ematchEpts >= 0) {
            // enqueueInputBuffer returns true even when no input buffer was free, so forward still
            // runs and keeps feeding.
            if (enqueueInputBuffer()) {
                forward();
            }
        }
    }

    public void seekAndDecodePreciselyTo(long positionUs) throws MediaCodecException {
        seekAndDecode(positionUs, true);
    }

    public void seekAndDecodeTo(long positionUs) throws MediaCodecException {
        seekAndDecode(positionUs, false);
    }

    /**
     * Moves only the extractor; the decoder is not flushed, so frames already queued still come
     * out.
     */
    public void seekTo(long positionUs, int mode) {
        mExtractor.selectTrack(mTrackIndex);
        mExtractor.seekTo(positionUs, mode);
    }

    /**
     * Passing null stops delivery, and the notify methods then return without copying frame data.
     */
    public void setCallback(Callback callback) {
        mCallback.set(callback);
    }
}
