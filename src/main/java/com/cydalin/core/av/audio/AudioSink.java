/*
 * Plays PCM AudioFrames taken from a caller-supplied blocking queue on its own render thread, and
 * reports each frame it takes to an optional listener. prepare starts that thread, which builds a
 * 16-bit streaming AudioTrack and then loops: it takes a frame, writes it, and records its pts
 * until release clears mStarted and interrupts it. On exit the thread stops and frees the track.
 * play and pause flip mAudioPlaying under the object lock; frames taken while paused are not
 * written but are still reported. offer enqueues only while started, and reset hands queued frames
 * to the listener and clears the recorded pts.
 */
package com.cydalin.core.av.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioSink {
    /**
     * Shared by every instance, so each render thread gets a distinct numbered name.
     */
    private static final AtomicInteger sNum = new AtomicInteger(0);

    public final static int SAMPLE_RATE = 44100;
    private final int mChannelConfig;
    private final int mSampleRate;

    public final static int QUEUE_CAPACITY = 15;
    /**
     * Supplied by the caller; offer blocks on put when it is full.
     */
    private final BlockingQueue<AudioFrame> mQueue;
    /**
     * These flags are volatile because caller threads write them while the render thread reads
     * them.
     */
    private volatile Thread mThread;
    private volatile boolean mStarted = false;
    private volatile boolean mAudioPlaying = false;
    private AudioTrack mAudioTrack;

    private OnAudioRenderListener mListener;

    /**
     * Holds -1 until a frame is written, and again after reset or after the thread stops.
     */
    private volatile long mPresentationTimeUs;

    public AudioSink(BlockingQueue<AudioFrame> queue) {
        this(queue, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO);
    }

    public AudioSink(BlockingQueue<AudioFrame> queue, int sampleRate, int channelConfig) {
        mQueue = queue;
        mPresentationTimeUs = -1;
        mSampleRate = sampleRate;
        mChannelConfig = channelConfig;
    }

    public void setOnAudioRenderListener(OnAudioRenderListener listener) {
        mListener = listener;
    }

    private void notifyAudioRender(AudioFrame frame) {
        if (frame != null && mListener != null) {
            mListener.onAudioRendered(frame);
        }
    }

    /**
     * The track is created on the render thread, and is started here if play() came first. If this
     * fails, mAudioTrack stays null and writeTrack does nothing.
     */
    private void onThreadStart() {
        try {
            // Uses the platform minimum buffer and always 16-bit samples, whatever format the
            // frames carry.
            int minBufferSize = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC,
                    mSampleRate,
                    mChannelConfig,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
            // Shares the lock with play and pause. Either play sees the new track and starts it,
            // or this block sees mAudioPlaying already set and starts it, so a play call can never
            // be lost between the two.
            synchronized (AudioSink.this) {
                mAudioTrack = track;
                if (mAudioPlaying) {
                    track.play();
                }
            }
        } catch (Exception e) {
            // The loop still runs after a failure here: frames are taken and reported but never
            // written.
            mAudioPlaying = false;
            e.printStackTrace();
        }
    }

    /**
     * Runs in the render thread's finally block and resets the flags, so getPts returns -1 once
     * the thread has ended.
     */
    private void onThreadStop() {
        if (mAudioTrack != null) {
            try {
                mAudioTrack.stop();
                mAudioTrack.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAudioTrack = null;
        }
        mAudioPlaying = false;
        mStarted = false;
        mPresentationTimeUs = -1;
    }

    /**
     * Records the pts before writing and makes at most three write calls, stopping at any negative
     * error code. For example, if 4096 bytes are asked for and 2048 accepted, the next call writes
     * the last 2048 from offset+2048. Bytes still left after three calls are dropped.
     */
    private void writeTrack(AudioFrame frame) {
        if (mAudioPlaying && mAudioTrack != null && frame != null) {
            frame.checkValid();
            this.mPresentationTimeUs = frame.pts;
            int offset = frame.offset;
            int len = frame.len;
            int trycount = 0;
            while (len > 0 && trycount < 3) {
                int writed = mAudioTrack.write(frame.data, offset, len);
                if (writed < 0) {
                    break;
                }
                len -= writed;
                offset += writed;
                trycount++;
            }
        }
    }

    public long getPts() {
        return this.mPresentationTimeUs;
    }

    /**
     * Frames offered before prepare or after release are dropped silently, and put blocks while
     * the queue is full.
     */
    public final void offer(AudioFrame frame, long mediaClockMs) {
        if (this.mStarted) {
            try {
                mQueue.put(frame);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the frame is not queued.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
    }

    /**
     * If the track's pause throws, mAudioPlaying stays true.
     */
    public synchronized void pause() {
        if (this.mAudioPlaying) {
            if (this.mAudioTrack != null) {
                try {
                    this.mAudioTrack.pause();
                    this.mAudioPlaying = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.mAudioPlaying = false;
            }
        }
    }

    /**
     * If the track's play throws, the sink stays not playing, so a later call tries again.
     */
    public synchronized void play() {
        if (this.mAudioPlaying) {
            return;
        }
        if (this.mAudioTrack != null) {
            try {
                this.mAudioTrack.play();
                this.mAudioPlaying = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The render thread starts the track once it has been created.
            this.mAudioPlaying = true;
        }
    }

    /**
     * Calling this again while started does nothing.
     */
    public synchronized void prepare() {
        if (this.mStarted) {
            return;
        }
        this.mStarted = true;
        if (this.mThread == null) {
            // A new thread is created for each prepare after release.
            this.mThread = new AudioRenderThread();
            this.mThread.start();
        }
    }

    /**
     * Clearing mStarted before interrupting makes the thread exit instead of waiting for another
     * frame. The join waits at most 3 seconds, and mThread is cleared even if the thread is still
     * finishing.
     */
    public synchronized void release() {
        if (this.mStarted) {
            this.mStarted = false;
            this.mQueue.clear();
            this.mThread.interrupt();
            try {
                this.mThread.join(3000L);
            } catch (InterruptedException e) {
                if (this.mThread != null) {
                    this.mThread.interrupt();
                }
                e.printStackTrace();
            }
            this.mThread = null;
        }
    }

    /**
     * Not synchronized. Each frame still queued is reported without being played. If the render
     * thread empties the queue during the 500 ms poll, the null result is skipped by
     * notifyAudioRender. The final clear drops anything left once the sink stops.
     */
    public void reset() {
        while (this.mQueue.size() > 0 && this.mStarted) {
            try {
                AudioFrame frame = this.mQueue.poll(500, TimeUnit.MILLISECONDS);
                notifyAudioRender(frame);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
		}
        this.mQueue.clear();
        this.mPresentationTimeUs = -1;
    }

    public class AudioRenderThread extends Thread {
        public AudioRenderThread() {
            super("AudioRenderThread" + sNum.getAndIncrement());
        }

        public void run() {
            try {
                onThreadStart();
                while (AudioSink.this.mStarted) {
                    AudioFrame frame;

                    try {
                        frame = AudioSink.this.mQueue.take();
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again and loops back, so the loop re-checks
                        // mStarted.
                        interrupt();
                        continue;
                    }
                    // A frame taken after release cleared mStarted is neither written nor
                    // reported.
                    if (!AudioSink.this.mStarted) {
                        return;
                    }

                    try {
                        writeTrack(frame);
                        notifyAudioRender(frame);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                // The track is freed even if the loop ends through an exception.
                onThreadStop();
            }
        }
    }

    /**
     * Called on the render thread for each frame taken, whether written or not, and on the
     * caller's thread for frames drained by reset.
     */
    public interface OnAudioRenderListener {
        void onAudioRendered(AudioFrame frame);
    }
}
