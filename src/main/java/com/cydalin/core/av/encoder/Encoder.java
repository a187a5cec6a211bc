/*
 * Wraps an asynchronous MediaCodec encoder and relays its results to a Callback. Callers hand
 * input ByteBuffers to enqueueInputBuffer, which parks them in a two-slot blocking queue. When the
 * codec offers an input slot, mCodecCallback calls the subclass's onEnqueueInputBuffer to fill it.
 * Output, format changes, end of stream and errors flow back through mCodecCallback to the
 * Callback. stopEncoder clears mStarted before release tears down the handler thread and codec.
 */
package com.cydalin.core.av.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;

import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Encoder {

    static final boolean DEBUG = true;    // FIXME set false when production
    static final String TAG = "AV-Encoder";

    /**
     * Capacity of mInputDataQueue: once two buffers wait, put in enqueueInputBuffer blocks the
     * caller until one is removed.
     */
    static final int INPUT_BUFFER_COUNT = 2;
    protected final ArrayBlockingQueue<ByteBuffer> mInputDataQueue = new ArrayBlockingQueue<>(INPUT_BUFFER_COUNT);

    protected final String mMimeType;
    protected final MediaCodec.BufferInfo mBufferInfo;
    protected MediaCodec mEncoder;
    protected Handler mEncoderHandler;
    protected HandlerThread mEncoderHandlerThread;

    protected boolean mEncoderError = false;
    /**
     * While true, mCodecCallback ignores input and output callbacks; release raises it just before
     * flushing the codec.
     */
    protected boolean mFlushing = false;

    public Encoder(String mimeType, Callback callback) {
        this.mMimeType = mimeType;
        this.mMuxerCallback = callback;
        this.mBufferInfo = new MediaCodec.BufferInfo();
    }

    private final Callback mMuxerCallback;

    public abstract String getName();

    public interface Callback {

        void onMediaEncoded(Encoder encoder, MediaCodec.BufferInfo bufferInfo, ByteBuffer frame);
        void onMediaOutputFormatChanged(Encoder encoder, MediaFormat format);
        void onMediaEndOfStream(Encoder encoder);
        void onError(Encoder encoder, MediaCodec.CodecException exception);

    }

    public abstract void prepareEncoder() throws MediaCodecException, UnsupportedMediaCodecException;

    public abstract void signalEndOfStream() throws MediaCodecException;

    public abstract void onEnqueueInputBuffer(MediaCodec codec, int index);

    /**
     * Field-by-field copy, so the caller keeps a snapshot that does not change if the passed
     * object is modified later.
     */
    public static MediaCodec.BufferInfo copy(MediaCodec.BufferInfo original) {
        final MediaCodec.BufferInfo copy = new MediaCodec.BufferInfo();
        copy.presentationTimeUs = original.presentationTimeUs;
        copy.flags = original.flags;
        copy.size = original.size;
        copy.offset = original.offset;
        return copy;
    }

    /**
     * put() reads from the original's position to its limit and leaves that position at the limit;
     * flip() makes the copy readable from 0 up to the copied bytes.
     */
    public static ByteBuffer copy(ByteBuffer original) {
        // Capacity equals the original's limit, so the remaining bytes always fit: with position
        // 20 and limit 100, 80 bytes are copied and the copy reads 0 to 80.
        ByteBuffer copy = ByteBuffer.allocateDirect(original.limit());
        copy.put(original);
        ((Buffer) copy).flip();
        return copy;
    }

    private MediaFormat mOutputFormat;
    protected MediaCodec.Callback mCodecCallback = new MediaCodec.Callback() {
        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
            try {
            // While release is flushing the codec, output is skipped entirely and the buffer is
            // not released either.
            if (!mFlushing) {
                ByteBuffer buffer = mEncoder.getOutputBuffer(outputBufferId);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // codec configuration data is not forwarded to the muxer
                    bufferInfo.size = 0;
                }
                if (buffer != null && bufferInfo.size > 0) {
                    mMuxerCallback.onMediaEncoded(Encoder.this, bufferInfo, buffer);
                }
                // The buffer is released only after onMediaEncoded returns, so the Callback must
                // finish with it, or copy it, before returning.
                mEncoder.releaseOutputBuffer(outputBufferId, false);
                // End of stream is reported only after this buffer's data has been forwarded and
                // released.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mMuxerCallback.onMediaEndOfStream(Encoder.this);
                }
            }
            } catch (Exception e) {
                Log.e(getName(), "onOutputBufferAvailable: " + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            if (DEBUG) Log.e("onError", e.getDiagnosticInfo());
            mEncoderError = true;
            mMuxerCallback.onError(Encoder.this, e);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            mOutputFormat = format;
            mMuxerCallback.onMediaOutputFormatChanged(Encoder.this, format);
        }

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int id) {
            // id: the index of the input buffer in the codec buffer
            if(mFlushing)
                return;

            try {
                // The subclass decides how to fill input slot id; any exception it throws is
                // logged rather than passed back to the codec.
                onEnqueueInputBuffer(codec, id);
            } catch (Exception e) {
                Log.e(getName(), "onInputBufferAvailable: " + e.getMessage());
                e.printStackTrace();
            }
        }
    };

    protected volatile boolean mStarted = false;
    protected AtomicBoolean mEndOfStream = new AtomicBoolean(false);

    public void drainEncoder(boolean endOfStream) throws MediaCodecException {
        // output is drained by mCodecCallback; only end of stream is signalled here
        if (mStarted && mEncoder != null && endOfStream) {
            signalEndOfStream();
        }
    }

    /**
     * Returns the bytes queued, or 0 when the buffer is empty or the wait was interrupted. put
     * does not move the position, so a 1024-byte buffer returns 1024 and still reports 1024
     * remaining; its bytes are consumed later from the queue.
     */
    public int enqueueInputBuffer(ByteBuffer buffer, long pts) throws MediaCodecException {
        if (!mStarted || null == mEncoder)
            throw new MediaCodecException("Encoder is NOT started");

        if (buffer.remaining() > 0) {
            try {
                mInputDataQueue.put(buffer);
                return buffer.remaining();
            } catch (InterruptedException e) {
                // ignore
                if (DEBUG) e.toString();
                // Restores the interrupt flag that the interrupted put cleared, so callers can
                // still see it.
                Thread.currentThread().interrupt();
            }
        }
        return 0;
    }

    /**
     * Resets only this class's end-of-stream and remainder state; the codec itself is not flushed
     * here.
     */
    public void flush() throws IllegalStateException {
        mEndOfStream.set(false);
        mRemainBuffer = null;
    }

    public Size getFrameSize() {
        return new Size(1, 1);
    }

    public boolean hasError() {
        return mEncoderError;
    }

    /**
     * Order matters: mFlushing is raised before the codec flush so callbacks arriving during it
     * are ignored, and the handler thread is quit and joined before the codec is stopped and
     * released. Clearing the queue drops unencoded input and frees any producer blocked in put.
     */
    public void release() {
        if (mEncoderHandlerThread != null && mEncoderHandlerThread.isAlive()) {
            if (mEncoder != null) {
                mFlushing = true;
                mEncoder.flush();
            }
            mEncoderHandlerThread.quit();
            try {
                mEncoderHandlerThread.join();
            }catch (InterruptedException e){
                //ignore
                Thread.currentThread().interrupt();
            }
        }

        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        mInputDataQueue.clear();
        mRemainBuffer = null;
    }

    /**
     * Does nothing unless started, so repeated calls release only once.
     */
    public void stopEncoder() throws IllegalStateException {
        if (mStarted) {
            mStarted = false;// stop data enqueue at first, avoid decode thread stuck
            release();
        }
    }

    private byte[] mRemainBuffer = null;

}
