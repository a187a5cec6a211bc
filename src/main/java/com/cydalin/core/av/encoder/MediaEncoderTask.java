/*
 * Runs an Encoder on its own Looper thread and turns caller requests into work on that thread.
 * start prepares the encoder and launches the thread. run builds the Looper and EncodeHandler,
 * wakes callers waiting in getHandler, and loops until MSG_STOP_ENCODER quits it, then stops the
 * encoder on that same thread. Fire-and-forget requests travel as Messages dispatched by
 * EncodeHandler; the waiting variants post a FutureTask and block on its result. Request methods
 * throw IllegalStateException before start or after the thread has ended.
 */
package com.cydalin.core.av.encoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * @param <E> Actual {@link Encoder} typed {@link Encoder}
 */
public class MediaEncoderTask<E extends Encoder> implements Runnable {

    private static final boolean DEBUG = true; // FIXME set as false when production!
    private static final String TAG = "AV-MediaEncoderTask";

    private static final int MSG_ENQUEUE_INPUT_BUFFER = 0;
    private static final int MSG_FRAME_AVAILABLE = 1;
    private static final int MSG_STOP_ENCODER = 2;

    private final E mEncoder;
    private Looper mLooper;
    private Thread mEncoderThread;
    private MediaEncoderTask<E>.EncodeHandler mEncoderHandler;
    /**
     * Volatile because producer threads read it outside the monitor that start and stop hold.
     */
    private volatile boolean mStarted = false;

    public MediaEncoderTask(E encoder) {
        mEncoder = encoder;
    }

    private boolean isAlive() {
        return mEncoderThread != null;
    }

    /**
     * Blocks until run publishes the handler or the thread reference is cleared. When called from
     * synchronized stop, wait releases the monitor, which lets run's synchronized block publish
     * the handler. Returns null if no handler exists once the thread is gone.
     */
    private MediaEncoderTask<E>.EncodeHandler getHandler() {
        if (mEncoderHandler == null) {
            synchronized (this) {
                while (isAlive() && mEncoderHandler == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // ignore
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        return mEncoderHandler;
    }

    private void onThreadStarted() {

    }

    // used for MSG_ENQUEUE_INPUT_BUFFER
    private void handleEnqueueInputBuffer(final ByteBuffer buffer, final long pts) throws MediaCodecException {
        while (buffer.remaining() > 0) {
            mEncoder.enqueueInputBuffer(buffer, pts);
        }
    }

    /**
     * Asynchronous path: a MediaCodecException, such as one for an encoder that is not started, is
     * only logged, so the sender never learns of it.
     */
    private void handleEnqueueInputBuffer(PendingEncodeBuffer msg) {
        try {
            handleEnqueueInputBuffer(msg.buffer, msg.pts);
        } catch (MediaCodecException e) {
            if (DEBUG) Log.e(TAG, "enqueueInputBuffer err: " + e);
        }
    }

    // used for MSG_FRAME_AVAILABLE
    private void handleOnFrameAvailable() {
        try {
            mEncoder.drainEncoder(false);
        } catch (MediaCodecException e) {
            if (DEBUG) Log.e(TAG, "drainEncoder err: " + e);
        }
    }

    // used for MSG_STOP_ENCODER
    private void handleStopEncoder() {
        mEncoderHandler.getLooper().quitSafely();
    }

    /**
     * Runs on the encoder thread after Looper.loop returns. Clearing mEncoderThread makes later
     * requests throw.
     */
    private void onThreadStopped() {
        try {
            mEncoder.stopEncoder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEncoderThread = null;
    }

    /**
     * Rethrows so that signalEndOfStream's FutureTask fails and its caller gets an
     * ExecutionException.
     */
    final private void handleEndOfStream() throws MediaCodecException {
        try {
            mEncoder.drainEncoder(true);
        } catch (MediaCodecException e) {
            if (DEBUG) Log.e(TAG, "signalEndOfStream err: " + e);
            throw e;
        }
    }

    /**
     * isBlocked marks callers that will wait on the event. With no handler, they get an exception
     * instead of blocking forever in get, while fire-and-forget events are dropped silently.
     */
    private void enqueueEvent(Runnable event, boolean isBlocked) {
        if (!mStarted)
            throw new IllegalStateException("EncoderThread is NOT started when enqueueEvent");
        if (null == mEncoderThread)
            throw new IllegalStateException("EncoderThread is stopped when enqueueEvent");

        final Handler handler = getHandler();
        if (handler != null) {
            handler.post(event);
        } else if (isBlocked) {
            throw new IllegalStateException("EncoderThread is stopped and the handler is null when enqueueEvent");
        }
    }

    /**
     * The ByteBuffer itself, not a copy, travels in the message, so its contents are read later on
     * the encoder thread. The request is dropped if no handler exists.
     */
    public void enqueueBuffer(ByteBuffer buffer, long presentationTimeUs) {
        if (!mStarted)
            throw new IllegalStateException("EncoderTask is NOT started when enqueueBuffer");
        if (null == mEncoderThread)
            throw new IllegalStateException("EncoderTask is stopped when enqueueBuffer");

        final Message message = Message.obtain();
        message.what = MSG_ENQUEUE_INPUT_BUFFER;
        message.obj = new PendingEncodeBuffer(buffer, presentationTimeUs);
        final Handler handler = getHandler();
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Blocks until the encoder thread has queued every remaining byte. Unlike enqueueBuffer, a
     * MediaCodecException reaches the caller wrapped in ExecutionException.
     */
    public void enqueueBufferAndWait(ByteBuffer buffer, long presentationTimeUs) throws ExecutionException, InterruptedException {
        final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                handleEnqueueInputBuffer(buffer, presentationTimeUs);
                return Boolean.TRUE;
            }
        };
        FutureTask<Boolean> task = new FutureTask<>(callable);
        enqueueEvent(task, true);
        task.get();
    }

    public void frameAvailableSoon() {
        if (!mStarted)
            throw new IllegalStateException("EncoderTask is NOT started when frameAvailable");
        if (null == mEncoderThread)
            throw new IllegalStateException("EncoderTask is stopped when frameAvailable");

        final Handler handler = getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(MSG_FRAME_AVAILABLE);
        }
    }

    /**
     * Posted behind any buffers already sent, so end of stream is signalled after them.
     */
    public void signalEndOfStream() throws ExecutionException, InterruptedException {
        if (!mStarted)
            throw new IllegalStateException("EncoderTask is NOT started when signalEndOfStream");
        if (null == mEncoderThread)
            throw new IllegalStateException("EncoderTask is stopped when signalEndOfStream");

        final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                handleEndOfStream();
                return Boolean.TRUE;
            }
        };
        FutureTask<Boolean> task = new FutureTask<>(callable);
        enqueueEvent(task, true);
        task.get();
    }

    /**
     * Runs arbitrary work on the encoder thread, in order with queued buffers, and waits for its
     * result.
     */
    public <T> T enqueueAndGet(FutureTask<T> task) throws ExecutionException, InterruptedException {
        enqueueEvent(task, true);
        return task.get();
    }

    public <T> T syncCall(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask(call);
        enqueueEvent(task, true);
        return task.get();
    }

    public void enqueueEvent(Runnable event) {
        enqueueEvent(event, false);
    }

    public E getEncoder() {
        return mEncoder;
    }

    @Override
    public void run() {
        onThreadStarted();
        // Looper.prepare must come before the Handler is created, because the Handler binds to
        // this thread's Looper.
        Looper.prepare();
        synchronized (MediaEncoderTask.this) {
            mLooper = Looper.myLooper();
            mEncoderHandler = new EncodeHandler(mLooper);
            // Wakes every caller parked in getHandler now that the handler exists.
            MediaEncoderTask.this.notifyAll();
        }
        Looper.loop();
        onThreadStopped();
    }

    /**
     * The encoder is prepared on the calling thread before any encoder thread exists. If
     * preparation throws, no thread starts and mStarted stays false.
     */
    public synchronized void start() throws UnsupportedMediaCodecException, MediaCodecException {
        if (mStarted)
            throw new IllegalStateException("MediaEncoderTask has already been started");
        try {
            // do prepare since enqueue data requires 'encoder' instance
            mEncoder.prepareEncoder();
        } catch (MediaCodecException e) {
            throw e;
        } catch (UnsupportedMediaCodecException e) {
            throw e;
        }
        mEncoderThread = new Thread(this, "MediaEncoderTask");
        mEncoderThread.start();
        mStarted = true;
    }

    /**
     * The stop message queues behind pending work, and join returns only after onThreadStopped has
     * run stopEncoder. Clearing the handler and mStarted afterwards lets start run again with a
     * fresh thread.
     */
    public synchronized void stop() {
        if (mStarted) {
            final Handler handler = getHandler();
            if (handler != null) {
                handler.sendEmptyMessage(MSG_STOP_ENCODER);
            }
            final Thread thread = mEncoderThread;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    // ignore
                    Thread.currentThread().interrupt();
                }
            }
            mEncoderHandler = null;
            mStarted = false;
        }
    }

    /**
     * Runnables posted through enqueueEvent run directly and never reach handleMessage; unknown
     * codes are ignored.
     */
    public class EncodeHandler extends Handler {

        public EncodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_ENQUEUE_INPUT_BUFFER:
                    handleEnqueueInputBuffer((PendingEncodeBuffer) msg.obj);
                    break;
                case MSG_FRAME_AVAILABLE:
                    handleOnFrameAvailable();
                    break;
                case MSG_STOP_ENCODER:
                    handleStopEncoder();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message payload that pairs an input buffer with its presentation time in microseconds.
     */
    public static class PendingEncodeBuffer {
        private final ByteBuffer buffer;
        private final long pts;

        public PendingEncodeBuffer(ByteBuffer buffer, long pts) {
            this.buffer = buffer;
            this.pts = pts;
        }
    }

}
