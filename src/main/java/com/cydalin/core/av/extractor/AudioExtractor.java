/*
 * Builds a description of an audio track and decodes its samples through the shared base decoding
 * loop. prepareTrackInfo finds the first audio track and fills mInfo with its format, duration,
 * bit rate, estimated frame rate, first and last timestamps, channel count and sample rate.
 * prepareMediaCodec then needs that mInfo to create and start a decoder from the track's format.
 * Each decoded frame goes to the callbacks, and its output buffer is then returned to the codec.
 */
package com.cydalin.core.av.extractor;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.cydalin.core.av.exception.NoFoundTrackException;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioExtractor extends Extractor<AudioInfo> {

    public AudioExtractor(String path) throws IOException {
        super(path);
    }

    /**
     * Reads the track info and releases the extractor even when reading fails. The info stays in
     * mInfo, so getInfo still works after release.
     */
    public static AudioInfo getInfoFrom(String path) throws IOException, NoFoundTrackException {
        AudioExtractor extractor = new AudioExtractor(path);
        try {
            extractor.prepareTrackInfo();
        } finally {
            extractor.release();
        }
        return extractor.getInfo();
    }

    private void initAudioInfo() throws NoFoundTrackException {
        final int idx = getTrackIndex(mExtractor, "audio/");
        if (idx < 0) {
            throw new NoFoundTrackException("Not found audio track");
        }
        mExtractor.selectTrack(idx);
        final MediaFormat format = mExtractor.getTrackFormat(idx);
        mInfo = new AudioInfo();
        mInfo.trackIndex = idx;
        mInfo.format = format;
        mInfo.duration = getLongFromFormat(format, "durationUs");
        mInfo.bitRate = getIntegerFromFormat(format, "bitrate");
        // Adding 0.5 before the cast rounds a positive estimate to the nearest integer, e.g. 43.6
        // becomes 44. The -1 error value becomes 0.
        mInfo.frameRate = (int) (calculateFrameRate(mExtractor, false, mInfo.duration) + 0.5);
        mInfo.beginFrameTimeUs = getBeginFrameTimeUs(mExtractor);
        // Without a positive duration, endFrameTimeUs keeps its default of -1.
        if (mInfo.duration > 0) {
            mInfo.endFrameTimeUs = getEndFrameTimeUs(mExtractor, mInfo.duration);
        }
        mInfo.channelCount = getIntegerFromFormat(format, MediaFormat.KEY_CHANNEL_COUNT);
        mInfo.sampleRate = getIntegerFromFormat(format, MediaFormat.KEY_SAMPLE_RATE);
        // The probes above move the read position, and the seek methods select the track again
        // before they read.
        mExtractor.unselectTrack(idx);
    }

    @Override
    public int getTrackIndex() throws NoFoundTrackException {
        mTrackIndex = getTrackIndex(mExtractor, "audio/");
        if (mTrackIndex < 0) {
            throw new NoFoundTrackException("No found audio track");
        }
        return mTrackIndex;
    }

    @Override
    public void onFrameArrived(MediaCodec.BufferInfo info, ByteBuffer[] outputBuffers, int status) {
        super.onFrameArrived(info, outputBuffers, status);
        // This runs after super has copied the frame for the callback; false returns the buffer
        // without rendering it.
        mDecoder.releaseOutputBuffer(status, false);
    }

    @Override
    public void prepareMediaCodec() throws IOException {
        if (mDecoder != null) {
            throw new IllegalStateException("Decoder has already been started.");
        }

        // prepareTrackInfo must run first, because mInfo is only set there.
        final MediaFormat format = mInfo.format;
        mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        mDecoder.configure(format, null, null, 0 /* Decoder */);
        mDecoder.start();
    }

    @Override
    public void prepareTrackInfo() throws NoFoundTrackException {
        super.prepareTrackInfo();
        initAudioInfo();
    }
}
