/*
 * Wraps one Android AudioTrack that plays raw PCM handed to it by the caller. The constructor maps
 * a bit depth and a channel count onto an AudioTrack encoding and channel mask, and sets the
 * buffer to eight times the platform minimum. It builds the track, rebuilds it once if it comes
 * back uninitialized, and throws IllegalStateException if that second build also fails. play,
 * pause and stop change the track's playback state and log any IllegalStateException instead of
 * throwing it, while writeData pushes bytes into the track. release stops and frees the track,
 * after which every method does nothing and writeData returns 0.
 */
package com.cydalin.core.av.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;

public class AudioPlayer {
    /**
     * Null after release or after a failed rebuild; every public method checks for that first.
     */
    private AudioTrack mAudioTrack;
    /**
     * Stays 16-bit when audioDataBits is not 8, 16 or 32, so 24 still gives 16-bit PCM.
     */
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mSampleRate;
    /**
     * Stays stereo when channelCount is neither 1 nor 2.
     */
    private int mChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;

    public AudioPlayer(int sampleRate, int channelCount, int audioDataBits) {
        switch (audioDataBits) {
            case 8:
                mAudioFormat = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 16:
                mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
            case 32:
                // A depth of 32 selects float samples rather than 32-bit integers, which is why
                // writeData takes its ByteBuffer path for this encoding.
                mAudioFormat = AudioFormat.ENCODING_PCM_FLOAT;
                break;
            default:
                break;
        }
        switch (channelCount) {
            case 1:
                mChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                mChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            default:
                break;
        }

        mSampleRate = sampleRate;

        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }

        // getMinBufferSize returns ERROR_BAD_VALUE for settings the device cannot play, and
        // checkState turns that into IllegalStateException before any track is built.
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        checkState(bufferSizeInBytes != AudioTrack.ERROR_BAD_VALUE);
        // Both branches build the same track, but only the Android O branch also asks for
        // low-latency mode, which the Builder offers from that release on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                    .setAudioFormat(new AudioFormat.Builder().setEncoding(mAudioFormat).setSampleRate(mSampleRate).setChannelMask(mChannelConfig).build())
                    .setBufferSizeInBytes(bufferSizeInBytes * 8)

                    .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                    .build();
        } else {
            mAudioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                    .setAudioFormat(new AudioFormat.Builder().setEncoding(mAudioFormat).setSampleRate(mSampleRate).setChannelMask(mChannelConfig).build())
                    .setBufferSizeInBytes(bufferSizeInBytes * 8)
                    .build();
        }

        // An uninitialized state means the framework could not set the track up with these
        // settings.
        int audioState = mAudioTrack.getState();
        // The track is released and then built again with the same settings.
        if (audioState == AudioTrack.STATE_UNINITIALIZED) {
            Log.e("AudioPlayer", " Init AudioTrack Error!");
            // Errors from releasing the failed track are ignored so that the rebuild still runs.
            try {
                mAudioTrack.release();
                mAudioTrack = null;
            } catch (Exception e) {
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAudioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder().setEncoding(mAudioFormat).setSampleRate(mSampleRate).setChannelMask(mChannelConfig).build())
                        .setBufferSizeInBytes(bufferSizeInBytes * 8)

                        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                        .build();
            } else {
                mAudioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder().setEncoding(mAudioFormat).setSampleRate(mSampleRate).setChannelMask(mChannelConfig).build())
                        .setBufferSizeInBytes(bufferSizeInBytes * 8)
                        .build();
            }
            audioState = mAudioTrack.getState();
            // A second failure releases the track before checkState throws, so its native
            // resources are freed and the constructor never completes.
            if (audioState == AudioTrack.STATE_UNINITIALIZED) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
            checkState(audioState == AudioTrack.STATE_UNINITIALIZED ? false : true);
        }
    }

    /**
     * Throws an IllegalStateException with no message whenever the expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Keeps the data already queued in the track, so a later play resumes from it.
     */
    public void pause() {
        if (mAudioTrack != null) {
            try {
                mAudioTrack.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void play() {
        if (mAudioTrack != null) {
            try {
                mAudioTrack.play();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike stop, this drops the track, so the object cannot play again afterwards.
     */
    public void release() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * Pausing before flush lets flush discard the data not yet played; the track itself is kept,
     * so play can start it again.
     */
    public void stop() {
        if (mAudioTrack != null) {
            try {
                mAudioTrack.pause();
                mAudioTrack.flush();
                mAudioTrack.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the count of bytes written or a negative AudioTrack error code. The byte[] overload
     * of AudioTrack.write accepts only 8-bit and 16-bit PCM, so float data is wrapped in a
     * ByteBuffer and written in blocking mode.
     */
    public int writeData(byte[] data) {
        if (mAudioTrack == null) {
            return 0;
        }
        if (mAudioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
            return mAudioTrack.write(ByteBuffer.wrap(data), data.length, AudioTrack.WRITE_BLOCKING);
        }
        return mAudioTrack.write(data, 0, data.length);
    }

    /**
     * Writes size bytes starting at the buffer's position and blocks until they are taken; it
     * returns the count written or an error code.
     */
    public int writeData(ByteBuffer buffer, int size) {
        if (mAudioTrack == null) {
            return 0;
        }
        return mAudioTrack.write(buffer, size, AudioTrack.WRITE_BLOCKING);
    }
}
