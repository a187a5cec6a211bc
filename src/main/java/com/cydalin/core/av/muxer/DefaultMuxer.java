/*
 * Wraps a Muxer so that samples are written on a background work queue, and the container starts
 * only after every expected track has been added or reported missing. Producers call addTrack or
 * signalNoFoundTrack, which count down a latch that the worker polls before calling start.
 * writeSampleData blocks callers until the muxer reports started, then hands each sample to the
 * queue. When a video track is marked and at least two tracks are expected, other tracks' samples
 * wait for the first video sample. Events from the wrapped muxer are relayed to registered
 * listeners, and a stop event also stops the queue.
 */
package com.cydalin.core.av.muxer;

import android.annotation.TargetApi;

import com.cydalin.core.av.muxer.Muxer.OnMuxerListener;
import com.cydalin.core.av.muxer.Muxer.Sample;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import worker.WorkQueue;

/**
 * The version of Muxer which has the capability of delay certain start point.
 * @param <MediaFormat> The format type of a track.
 * @param <ContainerFormat> The container format of the output file.
 * @param <BufferInfo> The meta data type of a sample.
 */
@TargetApi(18)
public class DefaultMuxer<MediaFormat, ContainerFormat, BufferInfo> {
    public static final String TAG = "AV-Muxer";
    public static final boolean DEBUG = true;


    private final WorkQueue mWorkQueue;
    private final Muxer<MediaFormat, ContainerFormat, BufferInfo> mMuxer;

    private final CountDownLatch mWaitMuxerStarted;
    private final CountDownLatch mWaitAllTrackAdded;
    private CountDownLatch mWaitKeyFrameReady;

    private int mVideoTrack = -1;
    private volatile boolean mKeyFrameReady;
    private final List<OnMuxerListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * mInternalListener is a field initializer, so it runs before this constructor body even
     * though it is declared below, and setMuxerListener receives a non-null listener.
     */
    public DefaultMuxer(final Muxer<MediaFormat, ContainerFormat, BufferInfo> muxer, int bufferSize) {
        mMuxer = muxer;
        mMuxer.setMuxerListener(mInternalListener);

        mWaitMuxerStarted = new CountDownLatch(1);
        // With fewer than two tracks there is nothing to order against video, so the gate starts
        // already open.
        mKeyFrameReady = muxer.getCountOfTrack() < 2;

        // One count per expected track; addTrack and signalNoFoundTrack each count it down.
        mWaitAllTrackAdded = new CountDownLatch(muxer.getCountOfTrack());
        mWorkQueue = new WorkQueue("DefaultMuxer", new LinkedBlockingQueue<Runnable>(bufferSize)) {
            @Override
            public boolean doBeforeWork() {
                if (!super.doBeforeWork()) {
                    return false;
                }

                // Polls every 100 ms until each track is added or ignored, and leaves early if the
                // queue is told to stop. An interrupt only ends the current wait.
                while (!muxer.isReadyForStart()) {
                    try {
                        mWaitAllTrackAdded.await(100, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    if (!shouldRunning()) {
                        return false;
                    }
                }

                // start reports a failure through onMuxerStopped instead of throwing. The latch is
                // opened either way, so waiting writers re-check isStarted.
                mMuxer.start();
                mWaitMuxerStarted.countDown();
                return shouldRunning();
            }

            @Override
            public boolean work(Object o) {
                return work((Muxer.Sample<BufferInfo>) o);
            }

            public boolean work(Muxer.Sample<BufferInfo> sample) {
                mWorkQueue.getQueueSize();

                mMuxer.writeSampleData(sample.trackIndex, sample.encodedData, sample.bufferInfo);
                return true;
            }
        };

        mWorkQueue.startWork();
    }

    private final Muxer.OnMuxerListener mInternalListener = new OnMuxerListener() {
        @Override
        public void onMuxerStarted(Muxer muxer) {
            notifyMuxerStarted();
        }

        @Override
        public void onMuxerRealStarted(Muxer muxer) {
            notifyMuxerRealStarted();
        }

        @Override
        public void onMuxerStopped(Muxer muxer, Exception e) {
            // A stop from the wrapped muxer, whether normal or after a failed write, also halts
            // the worker.
            mWorkQueue.stopWork();
            notifyMuxerStopped(e);
        }
    };

    private void notifyMuxerStarted() {
        List<OnMuxerListener> listeners = mListeners;
        if (listeners != null) {
            for (OnMuxerListener listener : listeners) {
                listener.onMuxerStarted(mMuxer);
            }
        }
    }

    private void notifyMuxerRealStarted() {
        List<OnMuxerListener> listeners = mListeners;
        if (listeners != null) {
            for (OnMuxerListener listener : listeners) {
                listener.onMuxerRealStarted(mMuxer);
            }
        }
    }

    private void notifyMuxerStopped(Exception e) {
        List<OnMuxerListener> listeners = mListeners;
        if (listeners != null) {
            for (OnMuxerListener listener : listeners) {
                listener.onMuxerStopped(mMuxer, e);
            }
        }
    }

    public void addListener(OnMuxerListener listener) {
        mListeners.add(listener);
    }

    public int addTrack(MediaFormat mediaFormat) throws IllegalStateException {
        int trackIndex = mMuxer.addTrack(mediaFormat);
        Objects.toString(mediaFormat);
        mWaitAllTrackAdded.countDown();
        return trackIndex;
    }

    public String getOutputPath() {
        return mMuxer.getOutputPath();
    }

    public boolean isStarted() {
        return mMuxer.isStarted();
    }

    /**
     * The latch is created only once, so a later call changes the marked track but keeps the same
     * gate. It must be called before samples are written for the gating to apply.
     */
    public void markVideoTrack(int track) {
        if (mWaitKeyFrameReady == null) {
            mWaitKeyFrameReady = new CountDownLatch(1);
        }
        mVideoTrack = track;
    }

    public void removeListener(OnMuxerListener listener) {
        mListeners.remove(listener);
    }

    public void setOrientationHint(int degrees) {
        // A negative rotation, which VideoExtractor.getRotation returns when every key yields a
        // negative value, leaves the hint unset.
        if (degrees < 0) {
            return;
        }
        mMuxer.setOrientationHint(degrees);
    }

    public void signalEndOfTrack(final int trackIndex) {
        mWorkQueue.queueEvent(new Runnable() {
            @Override
            public void run() {
                // The started check happens when the event runs, so an end signal for a muxer that
                // never started is dropped.
                if (!mMuxer.isStarted()) {
                    return;
                }
                mMuxer.signalEndOfTrack(trackIndex);
            }
        });
    }

    public void signalNoFoundTrack() {
        // Counting the missing track as ignored lets isReadyForStart pass with fewer added tracks.
        // For example, with two expected tracks, video added and audio missing gives 1 + 1 = 2.
        // The latch also drops, so the worker stops waiting.
        if (!mMuxer.isAllTracksAdded()) {
            mMuxer.signalNoFoundTrack();
            mWaitAllTrackAdded.countDown();
        }
    }

    public void stop() {
        // Stopping a started muxer raises onMuxerStopped, which stops the queue again and notifies
        // the listeners.
        mWorkQueue.stopWork();
        if (mMuxer.isStarted()) {
            mMuxer.stop();
        }
    }

    public void writeSampleData(int trackIndex, ByteBuffer encodedData, BufferInfo bufferInfo, long pts) {
        mWorkQueue.getQueueSize();

        // Polls in 50 ms steps until the muxer has started, and returns without writing if the
        // queue stops first. The pts argument is only carried inside the Sample.
        while (!mMuxer.isStarted()) {
            if (!mWorkQueue.shouldRunning()) {
                return;
            }
            try {
                mWaitMuxerStarted.await(50, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Samples go straight through when no video track is marked, when fewer than two tracks
        // are expected, or once the first video sample has been queued.
        if (mVideoTrack < 0 || mMuxer.getCountOfTrack() < 2 || mKeyFrameReady) {
            mWorkQueue.putAndWait(new Sample<BufferInfo>(trackIndex, encodedData, bufferInfo, pts));
        } else {
            // Other tracks wait until the first video sample has been queued.
            if (mVideoTrack != trackIndex) {
                while(!mKeyFrameReady) {
                    if (!mWorkQueue.shouldRunning()) {
                        return;
                    }
                    try {
                        mWaitKeyFrameReady.await(50, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
                mWorkQueue.putAndWait(new Sample<BufferInfo>(trackIndex, encodedData, bufferInfo, pts));
            } else {
                // The flag is set only after the video sample is queued, so other tracks' samples
                // land behind it. Counting down the latch wakes waiting threads at once instead of
                // after their next 50 ms poll.
                mWorkQueue.putAndWait(new Sample<BufferInfo>(trackIndex, encodedData, bufferInfo, pts));
                mKeyFrameReady = true;
                mWaitKeyFrameReady.countDown();
            }
        }
    }
}
