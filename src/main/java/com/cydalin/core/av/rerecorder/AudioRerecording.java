/*
 * Cuts and re-encodes the audio track of a source file into AAC and writes it to a shared muxer,
 * optionally limited to a time range. The base class's worker thread drives it:
 * initRerecordingContext opens the extractor and reads the track info, prepare starts the encoder
 * and attaches the extractor callback, then each forward() call lets the extractor fill
 * mCurrentFrame through onFrameArrived, and encode() feeds that frame to the encoder. Encoded
 * output comes back through the encoder callback, which registers the muxer track when the format
 * changes, writes samples to it and ends it on end of stream.
 */
package com.cydalin.core.av.rerecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.cydalin.core.av.encoder.AudioEncoder;
import com.cydalin.core.av.encoder.EncodeProxy;
import com.cydalin.core.av.encoder.Encoder;
import com.cydalin.core.av.exception.CancelException;
import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.MediaException;
import com.cydalin.core.av.exception.NoFoundTrackException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;
import com.cydalin.core.av.extractor.AudioExtractor;
import com.cydalin.core.av.extractor.AudioInfo;
import com.cydalin.core.av.extractor.Extractor;
import com.cydalin.core.av.muxer.DefaultMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

/**
 * 支持音频剪切
 */
public class AudioRerecording extends Rerecording<AudioFrameInfo, AudioInfo> {

    private static final String TAG = "ARerecording";
    // 目标音频比特率
    private static final int DST_AUDIO_BITRATE = 192000;
    /**
     * Created and started in prepareEncoder, fed by encode, ended by finishRerecording and stopped
     * in release.
     */
    private EncodeProxy<AudioEncoder> mEncoder;


    public AudioRerecording(String sourcePath, DefaultMuxer muxer) {
        // With no explicit range the clip starts at 0 with an end of -1, the end of the source.
        this(sourcePath, muxer, 0, -1);
    }

    /**
     * startUs and endUs are in microseconds and are compared against frame pts; a negative endUs
     * means no end limit.
     */
    public AudioRerecording(
            String sourcePath,
            DefaultMuxer muxer, long startUs, long endUs
    ) {
        super(sourcePath, muxer, startUs, endUs);
    }

    @Override
    public void prepare() throws UnsupportedMediaCodecException, IOException, MediaCodecException, NoFoundTrackException, CancelException {
        // The encoder is set up before the extractor gets its callback, and checkCancel after each
        // step lets a cancel() between them stop setup with a CancelException.
        prepareEncoder();
        checkCancel("prepareEncoder done");
        prepareExtractor();
        checkCancel("prepareExtractor done");
    }

    @Override
    public void initRerecordingContext() throws IOException, NoFoundTrackException {
        //准备音频解码器
        mExtractor = new AudioExtractor(mSourcePath);
        mExtractor.prepareTrackInfo();

        // The cast relies on AudioExtractor returning AudioInfo; checkValid then rejects a source
        // whose frame rate is not positive or whose duration is 1000 or less.
        mSourceMediaInfo = (AudioInfo) mExtractor.getInfo();
        checkValid();
    }

    @Override
    public boolean forward() throws MediaException {
        // Returns whether more frames follow; the frame itself reaches mCurrentFrame through the
        // onFrameArrived callback set in prepareExtractor.
        return mExtractor.forward();
    }

    @Override
    public void encode() throws MediaException {
        try {
            // Blocks until the encoder takes the current frame's buffer at its pts; an interrupt
            // from cancel() becomes a CancelException after the interrupt flag is restored, and an
            // encoder failure becomes a MediaCodecException carrying the stack trace.
            mEncoder.enqueueBufferSynchronously(mCurrentFrame.buffer, mCurrentFrame.pts);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CancelException("enqueue audio buffer interrupted when encode");
        } catch (ExecutionException e) {
            throw new MediaCodecException("enqueue audio buffer err: " + Log.getStackTraceString(e));
        }
        checkCancel("enqueue Buffer done when pts:" + mCurrentFrame.pts);
        mEncoder.frameAvailableSoon();
    }

    @Override
    public int computeProgress() {
        // Percent of the clip reached by the current pts, with a negative end replaced by the
        // source duration; e.g. begin 2,000,000, end 6,000,000 and pts 3,000,000 give (1,000,000 ×
        // 100) / 4,000,000 = 25.
        long endUs = mEndTimeUs < 0 ? mSourceMediaInfo.duration : mEndTimeUs;
        return (int) ((double) ((mCurrentFrame.pts - mBeginTimeUs) * 100) / (endUs - mBeginTimeUs));
    }

    @Override
    public void finishRerecording() throws CancelException, MediaCodecException {
        try {
            // Ends the encoder input; the muxer track is ended later, when the encoder reports end
            // of stream through onMediaEndOfStream.
            mEncoder.signalEndOfStream();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CancelException("cancel when audio signalEndOfStream");
        } catch (ExecutionException e) {
            throw new MediaCodecException("error when finish rerecord: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void release() {
        // Each resource is freed in its own try, so a failure releasing the extractor still lets
        // the encoder be stopped; the null checks cover a run that failed before setup reached
        // them.
        if (mExtractor != null) {
            try {
                mExtractor.release();
            } catch (Exception e) {
                e.toString();
            }
        }
        if (mEncoder != null) {
            try {
                mEncoder.stop();
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    @Override
    public String getThreadName() {
        return TAG;
    }

    /**
     * 配置音频编码器
     */
    private void prepareEncoder() throws UnsupportedMediaCodecException, MediaCodecException {
        Encoder.Callback encoderCallback = new Encoder.Callback() {
            @Override
            public void onMediaEncoded(Encoder encoder, MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuffer) {
                // Writes to the track index stored by onMediaOutputFormatChanged, passing the
                // buffer's presentation time through unchanged.
                mMuxer.writeSampleData(mTrackIndex, byteBuffer, bufferInfo, bufferInfo.presentationTimeUs);
            }

            @Override
            public void onMediaOutputFormatChanged(Encoder encoder, MediaFormat mediaFormat) {
                // Registers the encoder's output format with the shared muxer and keeps the
                // returned index for the later sample and end-of-track calls.
                mTrackIndex = mMuxer.addTrack(mediaFormat);
            }

            @Override
            public void onMediaEndOfStream(Encoder encoder) {
                mMuxer.signalEndOfTrack(mTrackIndex);
            }

            @Override
            public void onError(Encoder encoder, MediaCodec.CodecException e) {

            }
        };

        // MIME type for AAC, encoded at the 192 kbps set on the next line; the proxy is started
        // here, before any frame is enqueued.
        AudioEncoder encoder = new AudioEncoder("audio/mp4a-latm", encoderCallback);
        encoder.setBitRate(DST_AUDIO_BITRATE);
        mEncoder = new EncodeProxy<>(encoder, true);
        mEncoder.start();
    }

    /**
     * 准备源音频的解码器
     */
    private void prepareExtractor() throws IOException, NoFoundTrackException {
        Extractor.Callback extractorCallback = new Extractor.Callback() {

            @Override
            public void onFrameArrived(Extractor extractor, MediaCodec.BufferInfo info, ByteBuffer byteBuffer) {
                // Each arriving frame replaces mCurrentFrame with a new object holding its pts,
                // flags and the extractor's buffer, which encode() then forwards.
                mCurrentFrame = new AudioFrameInfo(info.presentationTimeUs);
                mCurrentFrame.flags = info.flags;
                mCurrentFrame.buffer = byteBuffer;
            }

            @Override
            public void onEndOfStreamArrived(Extractor extractor, MediaCodec.BufferInfo info) {

            }
        };
        mExtractor.setCallback(extractorCallback);
        mExtractor.prepare();
    }

}
