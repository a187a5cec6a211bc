/*
 * Feeds raw PCM into an asynchronous MediaCodec encoder for the given MIME type and runs the codec
 * callbacks on its own HandlerThread. Each time the codec frees an input buffer, pending
 * ByteBuffers from mInputDataQueue are copied in, split or packed together to fill it. Each filled
 * buffer is stamped with a presentation time worked out from the total bytes fed so far, assuming
 * 2 bytes per sample. prepareEncoder must run once first; after signalEndOfStream the first
 * callback that finds the queue empty queues the end-of-stream flag. The setters take effect only
 * if called before prepareEncoder.
 */
package com.cydalin.core.av.encoder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioEncoder extends Encoder {

    private static final int BIT_RATE = 100000;
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 2;

    /**
     * mRawPcmBitrate is PCM bytes per second, set in prepareEncoder; mEncodedSize is the byte
     * count past the last whole second and stays below it.
     */
    private int mEncodedSize = 0, mRawPcmBitrate = 0;
    private long mEncodedSeconds = 0;
    private int mBitRate = BIT_RATE;
    private int mSampleRate = SAMPLE_RATE;
    private int mChannelCount = CHANNEL_COUNT;

    /**
     * The handler thread is started here so that the callbacks registered in prepareEncoder run on
     * it.
     */
    public AudioEncoder(String mimeType, Callback callback) {
        super(mimeType, callback);
        mEncoderHandlerThread = new HandlerThread("AudioEncoderHandlerThread");
        mEncoderHandlerThread.start();
        mEncoderHandler = new Handler(mEncoderHandlerThread.getLooper());
    }

    @Override
    public int enqueueInputBuffer(final ByteBuffer buffer, long bufferFlag) throws MediaCodecException {
        // A null buffer counts as size 0 and is passed on to the base class as it is.
        final int size = (buffer == null) ? 0 : buffer.remaining();
        if (size >= 0) {
            return super.enqueueInputBuffer(buffer, bufferFlag);
        } else {
            throw new MediaCodecException("invalid buffer size: " + size);
        }
    }

    @Override
    public String getName() {
        return "AudioEncode";
    }

    @Override
    public void onEnqueueInputBuffer(MediaCodec codec, int index) {

        // End of stream is queued only once the queue is empty, so no pending PCM is lost.
        if (this.mEndOfStream.get() && this.mInputDataQueue.isEmpty()) {
            try {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } catch (Exception ex) {
                Log.e(getName(), "onEnqueueInputBuffer:" + ex.getMessage());
                ex.printStackTrace();
            }
        } else {
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            // Keeps filling until this input buffer is full. While the queue is empty and end of
            // stream is not set, it polls every 1 ms, holding the handler thread.
            while (inputBuffer.remaining() > 0) {
                try {
                    if (!mInputDataQueue.isEmpty()) {
                        ByteBuffer mediaRawBuffer = mInputDataQueue.peek();
                        int rawMediaRawBufferRemaining = mediaRawBuffer.remaining();
                        int remaining = inputBuffer.remaining();
                        // When the whole pending buffer fits, it is copied and removed from the
                        // queue.
                        if (rawMediaRawBufferRemaining <= remaining) {
                            inputBuffer.put(mediaRawBuffer);
                            mInputDataQueue.take();
                        } else {
                            // Otherwise the limit is narrowed to copy only what fits, then
                            // restored. For example, with 5000 bytes pending and 4096 free, 4096
                            // are copied and 904 stay at the head for the next input buffer.
                            int rawMediaRawBufferLimit = mediaRawBuffer.limit();
                            mediaRawBuffer.limit(mediaRawBuffer.position() + remaining);
                            inputBuffer.put(mediaRawBuffer);
                            mediaRawBuffer.limit(rawMediaRawBufferLimit);
                        }
                    } else if (this.mEndOfStream.get()) {
                        // At end of stream a part-filled buffer is sent as it is, and the flag
                        // follows on a later callback.
                        break;
                    } else {
                        Thread.sleep(1);
                    }
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }

            // Equals the number of bytes copied in, since copying starts at position 0.
            final int size = inputBuffer.limit() - inputBuffer.remaining();
            if (size > 0) {
                // The timestamp comes from the bytes queued before this buffer. At 176400 bytes/s,
                // after 176400 bytes it is 1000000 µs. Whole seconds are carried into a long
                // counter so the int byte counter stays below one second of audio.
                long presentationTime = mEncodedSeconds * 1000000L
                        + evaluatePcmDurationUs(mEncodedSize, mRawPcmBitrate);
                // With 176400 bytes per second, 170000 plus 8192 gives 178192, so the seconds
                // count rises by 1 and mEncodedSize becomes 1792.
                mEncodedSize += size;
                mEncodedSeconds += mEncodedSize / mRawPcmBitrate;
                mEncodedSize %= mRawPcmBitrate;
                codec.queueInputBuffer(index, 0, size, presentationTime, 0);
            } else {
                // An input buffer that received no data is still returned to the codec, with zero
                // length and zero time.
                codec.queueInputBuffer(index, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Throws if already started. Failures in configure or start set mEncoderError instead of
     * throwing, and mStarted still becomes true.
     */
    @Override
    public void prepareEncoder() throws UnsupportedMediaCodecException, MediaCodecException {
        if (this.mStarted) {
            throw new IllegalStateException(getName() + " has already been started");
        }
        // The matched codec info only decides whether to go on; the codec itself comes from
        // createEncoderByType.
        MediaCodecInfo selectCodecInfo = selectAudioCodec(mMimeType);
        if (selectCodecInfo == null) {
            throw new UnsupportedMediaCodecException("Unsupported type for encode = " + mMimeType);
        } else {
            MediaFormat audioFormat = new MediaFormat();
            audioFormat.setString(MediaFormat.KEY_MIME, mMimeType);
            audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSampleRate);
            audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannelCount);
            // The AAC LC profile and the input channel mask are set whatever the MIME type is.
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK,
                    mChannelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
            try {
                this.mEncoder = MediaCodec.createEncoderByType(mMimeType);
            } catch (IOException e) {
                throw new UnsupportedMediaCodecException("Codec cannot be created: " + e);
            }
            try {
                this.mEncoder.setCallback(mCodecCallback, mEncoderHandler);
                this.mEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                this.mEncoder.start();
            } catch (Exception ex) {
                this.mEncoderError = true;
            }
            this.mStarted = true;
            this.mEncodedSize = 0;
            this.mEncodedSeconds = 0;
            // With the defaults this is 44100 × 2 × 2 = 176400. A zero sample rate or channel
            // count makes it 0, and the division in onEnqueueInputBuffer then throws
            // ArithmeticException.
            this.mRawPcmBitrate = mSampleRate * mChannelCount * 2;
        }
    }

    @Override
    public void signalEndOfStream() throws MediaCodecException {
        this.mEndOfStream.set(true);
    }

    @Override
    public void stopEncoder() throws IllegalStateException {
        this.mEncodedSize = 0;
        this.mEncodedSeconds = 0;
        super.stopEncoder();
    }

    /**
     * Returns the first encoder listed that supports the MIME type, ignoring case, or null if none
     * does.
     */
    private static MediaCodecInfo selectAudioCodec(final String mime) {
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                final String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mime)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Integer division truncates, and the long multiply avoids overflow. For example, 88200 bytes
     * at 176400 bytes per second gives 500000 µs.
     */
    private static long evaluatePcmDurationUs(int size, int bitrate) {
        return (size * 1000000L) / bitrate;
    }

    public void setBitRate(int bitRate) {
        mBitRate = bitRate;
    }

    /*mono:1, stereo:2*/
    public void setChannelCount(int channelCount) {
        // Any value other than 1 selects the stereo mask, while the count itself is passed to the
        // format unchanged.
        mChannelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }
}
