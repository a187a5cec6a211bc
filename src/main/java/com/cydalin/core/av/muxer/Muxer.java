package com.cydalin.core.av.muxer;

import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Muxer is used to put the media data into the output container file after transcoding.
 * See also {@link android.media.MediaMuxer}
 * @param <MediaFormat> The format type of a track.
 * @param <ContainerFormat> The container format of the output file.
 * @param <BufferInfo> The meta data type of a sample.
 */
public abstract class Muxer<MediaFormat, ContainerFormat, BufferInfo> {
    /**
     * Last written pts per track index, used by checkValidPts().
     */
    private final SparseArray<Long> mLastPtsOfTracks;
    private final SparseArray<MediaFormat> mMediaFormats;
    private final int mCountOfTrack;
    private final AtomicInteger mNumOfTracks;
    /**
     * Tracks reported as not found. They count toward readiness but never need an end-of-track
     * signal.
     */
    private final AtomicInteger mNumOfIgnoredTracks;

    private final AtomicInteger mNumTracksFinished;
    private volatile boolean mStarted;
    private volatile boolean mRealStarted;
    protected final ContainerFormat mOutputFormat;
    protected final String mOutputPath;
    private OnMuxerListener mMuxerListener;


    public interface OnMuxerListener {
        void onMuxerStarted(Muxer muxer);
        void onMuxerRealStarted(Muxer muxer);
        void onMuxerStopped(Muxer muxer, Exception trigger);
    }
    /**
     * This constructor must be called in the constructor of the derived class.
     * @param countOfTracks The total number of the tracks which will be added by calling
     *                      {@link #addTrack(Object)}.
     * @param outputPath The grammar of this param depends on the {@link Muxer} class what
     *                   to be used.
     * @param outputFormat The container format of the output file, e.g.
     *                     {@link android.media.MediaMuxer.OutputFormat}.
     *
     * @throws IllegalArgumentException Throw the exception if the count of tracks <= 0.
     */
    public Muxer(int countOfTracks, String outputPath, ContainerFormat outputFormat)
            throws IllegalArgumentException, IOException {
        mNumOfTracks = new AtomicInteger(0);
        mNumOfIgnoredTracks = new AtomicInteger(0);
        mStarted = false;
        mRealStarted = false;
        mNumTracksFinished = new AtomicInteger(0);

        // Rejects a count of zero or less before any field depends on it.
        if (countOfTracks <= 0) {
            throw new IllegalArgumentException("countOfTracks must be positive.");
        }
        mOutputPath = outputPath;
        mOutputFormat = outputFormat;

        mCountOfTrack = countOfTracks;
        mMediaFormats = new SparseArray<>(countOfTracks);
        mLastPtsOfTracks = new SparseArray<>(countOfTracks);
    }

    /**
     * mStarted is cleared only if stopMuxer() and release() both succeed.
     */
    private void doStop() throws IllegalStateException {
        stopMuxer();
        release();
        mStarted = false;
    }

    public void setMuxerListener(OnMuxerListener listener) {
        mMuxerListener = listener;
    }

    public OnMuxerListener getMuxerListener() {
        return mMuxerListener;
    }

    /**
     * Add a track with the specified format.
     *
     * @param mediaFormat The video, audio or subtitle format. This must not be null.
     * @return The track index.
     * @throws IllegalStateException Throw the exception if the muxer has already been started.
     */
    public int addTrack(MediaFormat mediaFormat) throws IllegalStateException {
        // Tracks can only be added before start().
        if (mStarted) {
            throw new IllegalStateException("Muxer has already been started!");
        }

        int trackIndex = tryAddTrack(mediaFormat);
        mMediaFormats.put(trackIndex, mediaFormat);
        mNumOfTracks.incrementAndGet();
        return trackIndex;
    }

    /**
     * Check that the track exists and that the pts is not earlier than the last written one.
     */
    public void checkValidPts(int trackIndex, long pts) throws IllegalArgumentException {
        // An equal pts is allowed and only an earlier one is rejected. For example, after 1000, a
        // pts of 1000 passes and 999 throws.
        if (trackIndex < 0 || mMediaFormats.get(trackIndex) == null) {
            throw new IllegalArgumentException("index of track: " + trackIndex);
        }
        Long lastPts = mLastPtsOfTracks.get(trackIndex);
        if (lastPts != null && lastPts > pts) {
            throw new IllegalArgumentException("pts: " + pts + " trackIndex: " + trackIndex);
        }
    }

    public final int getCountOfTrack() {
        return mCountOfTrack;
    }

    public abstract long getPresentationTimeUs(BufferInfo bufferInfo);


    public MediaFormat getFormat(int trackIndex) {
        return mMediaFormats.get(trackIndex);
    }

    public final int getNumOfTracks() {
        return mNumOfTracks.get();
    }

    public final String getOutputPath() {
        return mOutputPath;
    }

    public ContainerFormat getOutputFormat() {
        return mOutputFormat;
    }

    public boolean isAllTracksAdded() {
        return mNumOfTracks.get() == mCountOfTrack;
    }

    public boolean isAllTracksFinished() {
        // Compares against the tracks actually added rather than the expected count, so ignored
        // tracks need no end signal.
        return mNumOfTracks.get() == mNumTracksFinished.get();
    }

    public boolean isReadyForStart() {
        // Example: with 2 expected tracks, 1 added plus 1 ignored is ready.
        return isAllTracksAdded() ||
                (mNumOfTracks.get() + mNumOfIgnoredTracks.get() == mCountOfTrack);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public abstract void release() throws IllegalStateException;

    /**
     * Set the orientation of the video playback.
     * @param degrees The rotation in degrees.
     */
    public abstract void setOrientationHint(int degrees);

    /**
     * The index is not checked. Each call counts one finished track, so signalling the same track
     * twice counts twice. The muxer stops once every added track is counted.
     */
    public void signalEndOfTrack(int trackIndex) {
        signalEndOfTrack();
        if (isAllTracksFinished()) {
            stop();
        }
    }

    /**
     * This should be called when no track has been found.
     */
    public void signalNoFoundTrack() {
        mNumOfIgnoredTracks.incrementAndGet();
    }
    /**
     * Make sure you call this when muxer is ready. The method has no effect if
     * muxer has been started.
     *
     * @throws IllegalStateException Throw the exception if the muxer is not ready for start.
     */
    public synchronized void start() throws IllegalStateException {
        // Repeated calls do nothing. A failure in startMuxer() is reported through onMuxerStopped
        // instead of thrown, and mStarted stays false.
        if (mStarted) {
            return;
        }
        if (!isReadyForStart()) {
            throw new IllegalStateException("The number of tracks is "
                    + mNumOfTracks + ", while the expected is " + mCountOfTrack);
        }

        try {
            startMuxer();
            mStarted = true;
            notifyMuxerStarted();
        } catch (IllegalStateException e) {
            notifyMuxerStopped(e);
        }
    }

    public synchronized void stop() {
        // Does nothing unless started. Errors while stopping go to the listener instead of being
        // thrown.
        if (!mStarted) {
            return;
        }
        try {
            doStop();
            notifyMuxerStopped(null);
        } catch (Exception e) {
            notifyMuxerStopped(e);
        }
    }

    /**
     * Write a track's sample data into the output file.
     *
     * @param trackIndex Index of the track to which the sample data belongs.
     * @param byteBuf The encoded sample data.
     * @param bufferInfo The meta data of sample data.
     */
    public abstract void tryWriteSampleData(int trackIndex, ByteBuffer byteBuf, BufferInfo bufferInfo) throws IllegalStateException, IllegalArgumentException;

    public abstract void startMuxer() throws IllegalStateException;

    public abstract void stopMuxer() throws IllegalStateException;

    /**
     * @return The track index.
     */
    public abstract int tryAddTrack(MediaFormat mediaFormat) throws IllegalStateException;

    /** This should be call once per track to signal that's all samples for that track have been queued. */
    public void signalEndOfTrack() {
        mNumTracksFinished.incrementAndGet();
    }

    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, BufferInfo bufferInfo) {
        // Every failure below is reported through onMuxerStopped rather than thrown, so callers
        // must watch the listener.
        if (!isStarted()) {
            notifyMuxerStopped(new IllegalStateException("Muxer has not been started!"));
            return;
        }

        if (!isReadyForStart()) {
            try {
                doStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyMuxerStopped(new IllegalStateException("Not all tracked have been added!"));
            return;
        }

        try {
            tryWriteSampleData(trackIndex, byteBuf, bufferInfo);
        } catch (Exception e) {
            try {
                doStop();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            notifyMuxerStopped(e);
            return;
        }

        // The pts is recorded only after a successful write.
        final long pts = getPresentationTimeUs(bufferInfo);
        mLastPtsOfTracks.put(trackIndex, pts);
        // onMuxerRealStarted fires once, on the first sample actually written.
        if (!mRealStarted) {
            mRealStarted = true;
            notifyMuxerRealStarted();
        }
    }

    private void notifyMuxerStarted() {
        OnMuxerListener listener = mMuxerListener;
        if (listener != null) {
            listener.onMuxerStarted(this);
        }
    }

    private void notifyMuxerRealStarted() {
        OnMuxerListener listener = mMuxerListener;
        if (listener != null) {
            listener.onMuxerRealStarted(this);
        }
    }

    private void notifyMuxerStopped(Exception trigger) {
        OnMuxerListener listener = mMuxerListener;
        if (listener != null) {
            listener.onMuxerStopped(this, trigger);
        }
    }

    /**
     * One queued write: the track, its encoded bytes, the sample metadata and its presentation
     * time.
     */
    public static class Sample<BufferInfo> {
        public final int trackIndex;
        public final ByteBuffer encodedData;
        public final BufferInfo bufferInfo;
        public final long pts;

        public Sample(int trackIndex, ByteBuffer byteBuf, BufferInfo bufferInfo, long pts) {
            this.trackIndex = trackIndex;
            this.encodedData = byteBuf;
            this.bufferInfo = bufferInfo;
            this.pts = pts;
        }
    }
}
