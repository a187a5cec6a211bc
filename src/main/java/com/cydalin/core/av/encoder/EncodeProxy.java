/*
 * Lets callers drive an Encoder either directly on the calling thread or through a
 * MediaEncoderTask; encodeSync in the constructor picks the mode once. Each method forwards to the
 * encoder when there is no task, and to the task otherwise, so callers use one interface in both
 * modes. In direct mode start calls prepareEncoder, input is pushed until each buffer is used up,
 * and frameAvailableSoon and signalEndOfStream drain the encoder themselves.
 */
package com.cydalin.core.av.encoder;

import android.view.Surface;

import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class EncodeProxy<E extends Encoder> {

    private static final String TAG = "AV-MediaEncoderProxy";

    /**
     * Null in direct mode; every method branches on it.
     */
    private final MediaEncoderTask<E> mEncodeTask;

    public final E mEncoder;

    public EncodeProxy(E encoder, boolean encodeSync) {
        this.mEncoder = encoder;
        if (encodeSync) {
            mEncodeTask = null;
        } else {
            mEncodeTask = new MediaEncoderTask<>(encoder);
        }
    }

    /**
     * Calls the encoder until the buffer has no bytes left; an empty buffer returns at once
     * without calling it.
     */
    private void handleEnqueueInputBuffer(final ByteBuffer buffer, long presentationTime) throws MediaCodecException {
        while (buffer.remaining() > 0) {
            this.mEncoder.enqueueInputBuffer(buffer, presentationTime);
        }
    }

    public void enqueueBuffer(ByteBuffer buffer, long presentationTime) throws MediaCodecException {
        if (this.mEncodeTask == null) {
            handleEnqueueInputBuffer(buffer, presentationTime);
        } else {
            this.mEncodeTask.enqueueBuffer(buffer, presentationTime);
        }
    }

    /**
     * In task mode the caller waits for the task to take the buffer; in direct mode this matches
     * enqueueBuffer.
     */
    public void enqueueBufferSynchronously(ByteBuffer buffer, long presentationTime) throws ExecutionException, InterruptedException, MediaCodecException {
        if (this.mEncodeTask == null) {
            handleEnqueueInputBuffer(buffer, presentationTime);
        } else {
            this.mEncodeTask.enqueueBufferAndWait(buffer, presentationTime);
        }
    }

    public void enqueueEvent(Runnable event) {
        // In synchronous mode the event runs directly on the caller's thread.
        if (this.mEncodeTask != null) {
            this.mEncodeTask.enqueueEvent(event);
        } else {
            event.run();
        }
    }

    /**
     * Runs the callable on the caller's thread in direct mode, otherwise through the task's
     * syncCall, and returns its result either way.
     */
    public <T> T execute(Callable<T> callable) throws Exception {
        if (this.mEncodeTask == null) {
            return callable.call();
        }
        return this.mEncodeTask.syncCall(callable);
    }

    /**
     * In direct mode the encoder is drained without end of stream, and errors are printed rather
     * than thrown.
     */
    public void frameAvailableSoon() {
        if (this.mEncodeTask == null) {
            try {
                this.mEncoder.drainEncoder(false);
            } catch (MediaCodecException e) {
                e.printStackTrace();
                e.toString();
            }
        } else {
            this.mEncodeTask.frameAvailableSoon();
        }
    }

    /**
     * Returns null for any encoder that is not a VideoEncoder.
     */
    public Surface getSurface() {
        if (this.mEncoder instanceof VideoEncoder) {
            return ((VideoEncoder) this.mEncoder).getSurface();
        }
        return null;
    }

    /**
     * In direct mode the encoder is drained with the end-of-stream flag rather than through its
     * own signalEndOfStream.
     */
    public void signalEndOfStream() throws ExecutionException, MediaCodecException, InterruptedException {
        if (this.mEncodeTask == null) {
            this.mEncoder.drainEncoder(true);
        } else {
            this.mEncodeTask.signalEndOfStream();
        }
    }

    /**
     * start and stop are synchronized so that they cannot overlap on one proxy.
     */
    public synchronized void start() throws UnsupportedMediaCodecException, MediaCodecException {
        if (this.mEncodeTask == null) {
            this.mEncoder.prepareEncoder();
        } else {
            this.mEncodeTask.start();
        }
    }

    /**
     * In direct mode any error from stopEncoder is printed and not thrown.
     */
    public synchronized void stop() {
        if (this.mEncodeTask == null) {
            try {
                this.mEncoder.stopEncoder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.mEncodeTask.stop();
        }
    }
}
