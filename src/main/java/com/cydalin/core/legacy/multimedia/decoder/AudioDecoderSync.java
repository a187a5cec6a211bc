/*
 * Decodes one audio track synchronously: MediaExtractor samples are queued into a MediaCodec, and
 * decoded PCM is copied into the shared mMediaFrame. forward queues one input sample unless one is
 * still pending (mHasEnqueue), then getSample polls DequeueDecoder and feeds more input until a
 * frame is ready or MAX_TRY_TIMES attempts pass. DequeueDecoder returns 0 for a ready frame, -1 to
 * try again later, -2 when buffers changed, -3 when the format changed, -4 for other negative
 * codec results, and -5 when stopped or on codec error. seek repositions the extractor only when
 * needed, then decodes forward to the target.
 */
package com.cydalin.core.legacy.multimedia.decoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.cydalin.core.legacy.multimedia.MediaFrame;
import com.cydalin.core.legacy.multimedia.MediaInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public class AudioDecoderSync extends MediaDecoder {
    /**
     * Caps the attempts in one getSample call; the count restarts whenever the codec reports
     * changed buffers or format, so the real number of polls can exceed this.
     */
    private static final int MAX_TRY_TIMES = 20;
    private static final String TAG = "AudioDecoderSync";
    /**
     * Static, so every instance shares it. getSample raises it to 1000 after five attempts and
     * forward puts it back to 100. Output waits use ten times this value.
     */
    private static int TIMEOUT_US = 100;
    /**
     * Set when input is queued or input has ended, cleared each time an output dequeue returns;
     * while set, forward does not queue another sample.
     */
    protected boolean mHasEnqueue = false;
    protected ByteBuffer[] mDecoderInputBuffers = null;
    protected ByteBuffer[] mDecoderOutputBuffers = null;

    public AudioDecoderSync() {
        this("");
    }

    public AudioDecoderSync(String filePath) {
        super(filePath);
    }

    /**
     * Returns a status code (see the class summary) and, on 0 for the audio track, leaves the
     * decoded chunk, pts and format in mMediaFrame.
     */
    private int DequeueDecoder(int trackType, boolean skipOutput) {
        if (this.mOutputEOS || this.mExtractor == null || this.mDecoder == null) {
            return -5;
        }
        MediaInfo mediaInfo;
        // Media info is fetched lazily, on the first dequeue that finds it not yet obtained.
        if (!this.mMediaInfo.mObtained) {
            this.mMediaInfo = getMediaInfo(false);
        }
        this.mExtractor.selectTrack(this.mTrackIndex);
        if (this.mOutputEOS) {
            return -5;
        }
        int dequeueOutputBuffer;
        try {
            // Waits up to TIMEOUT_US * 10 microseconds, e.g. 1000 at the default of 100, or 10000
            // once getSample has raised the timeout to 1000.
            dequeueOutputBuffer = this.mDecoder.dequeueOutputBuffer(this.mBufferInfo, (long) (TIMEOUT_US * 10));
            this.mHasEnqueue = false;
        } catch (IllegalStateException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("A-doGetSample error : IllegalStateException");
            sb.append(getObjectDesc());
            Log.e(getName(), sb.toString());
            return -5;
        }
        if (dequeueOutputBuffer == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return -1;
        }
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            this.mDecoderOutputBuffers = this.mDecoder.getOutputBuffers();
            return -2;
        }
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            onOutputFormatChanged(this.mDecoder.getOutputFormat());
            Objects.toString(this.mOutputFormat);
            // Only the audio track type refreshes channels and sample rate here. Every frame
            // returned afterwards carries these values.
            if (trackType == TRACK_TYPE_AUDIO) {
                MediaFormat outputFormat = this.mDecoder.getOutputFormat();
                this.mMediaInfo.mChannels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                this.mMediaInfo.mSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            }
            return -3;
        } else if (dequeueOutputBuffer < 0) {
            return -4;
        } else {
            // The end-of-stream flag ends output; the frame's pts is then the media duration, so
            // callers see the stream's end time instead of the last buffer's timestamp.
            if ((this.mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                this.mOutputEOS = true;
            }
            if (this.mOutputEOS) {
                this.mMediaFrame.mPts = this.mMediaInfo.mDuration;
            } else {
                this.mMediaFrame.mPts = this.mBufferInfo.presentationTimeUs;
            }
            if (trackType != TRACK_TYPE_AUDIO) {
                return 0;
            }
            // An empty buffer or skipOutput leaves no chunk, so seek can step over frames without
            // copying their bytes.
            if (this.mBufferInfo.size <= 0 || skipOutput) {
                MediaFrame emptyFrame = this.mMediaFrame;
                emptyFrame.mChunk = null;
                emptyFrame.mChunkSize = 0;
            } else {
                ByteBuffer outputBuffer = getOutputBuffer(dequeueOutputBuffer);
                MediaFrame dataFrame = this.mMediaFrame;
                int chunkSize = dataFrame.mChunkSize;
                int size = this.mBufferInfo.size;
                // The byte array is reused while the size stays the same, e.g. a run of 4096-byte
                // buffers allocates only once; any other size replaces it.
                if (chunkSize != size) {
                    dataFrame.mChunk = new byte[size];
                    dataFrame.mChunkSize = size;
                }
                outputBuffer.get(dataFrame.mChunk);
                ((Buffer) outputBuffer).clear();
            }
            // Releasing returns the buffer to the codec; without it the codec runs out of output
            // buffers.
            this.mDecoder.releaseOutputBuffer(dequeueOutputBuffer, false);
            MediaFrame outputFrame = this.mMediaFrame;
            mediaInfo = this.mMediaInfo;
            // Each returned frame gets the current sample rate, channel count and bits per sample
            // from mMediaInfo.
            outputFrame.mSampleRate = mediaInfo.mSampleRate;
            outputFrame.mChannels = mediaInfo.mChannels;
            outputFrame.mBitPerSample = mediaInfo.mBitPerSample;
            return 0;
        }
    }

    /**
     * Returns the pts of the queued sample, the duration once input has ended, -1 when both
     * streams ended or there is no extractor or codec, and -2 when no input buffer frees up within
     * TIMEOUT_US.
     */
    private long EnqueueDecoder(int trackType) {
        if (this.mInputEOS && this.mOutputEOS) {
            return -1;
        }
        if (this.mExtractor == null || this.mDecoder == null) {
            return -1;
        }
        this.mExtractor.selectTrack(this.mTrackIndex);
        // After input end nothing more is read; mHasEnqueue is set so forward moves straight to
        // draining output.
        if (this.mInputEOS) {
            this.mHasEnqueue = true;
            return this.mMediaInfo.mDuration;
        } else if (this.mInputEOS) {
            return (long) -2;
        } else {
            int dequeueInputBuffer = this.mDecoder.dequeueInputBuffer((long) TIMEOUT_US);
            if (dequeueInputBuffer >= 0) {
                ByteBuffer inputBuffer = getInputBuffer(dequeueInputBuffer);
                int readSampleData = this.mExtractor.readSampleData(inputBuffer, 0);
                this.mHasEnqueue = true;
                if (readSampleData < 0) {
                    // An empty buffer with the end-of-stream flag tells the codec that input has
                    // ended.
                    this.mDecoder.queueInputBuffer(dequeueInputBuffer, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    this.mInputEOS = true;
                    return this.mMediaInfo.mDuration;
                }
                long sampleTime = this.mExtractor.getSampleTime();
                this.mDecoder.queueInputBuffer(dequeueInputBuffer, 0, readSampleData, sampleTime, this.mExtractor.getSampleFlags());
                // Advancing after queuing makes the next call read the following sample.
                this.mExtractor.advance();
                return sampleTime;
            }
            return -2;
        }
    }

    private ByteBuffer getInputBuffer(int index) {
        return this.mDecoder.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index) {
        return this.mDecoder.getOutputBuffer(index);
    }

    @Override
    public long forward(boolean skipOutput) {
        long sampleTime;
        // A -1 from EnqueueDecoder means no codec or both streams ended, so no output is polled.
        if (this.mHasEnqueue || -1 != EnqueueDecoder(TRACK_TYPE_AUDIO)) {
            sampleTime = getSample(TRACK_TYPE_AUDIO, skipOutput, true);
            // Restores the short timeout that getSample may have raised during this call.
            TIMEOUT_US = 100;
        } else {
            sampleTime = -1;
        }
        // Once output has ended, a failed poll reports the duration instead of -1.
        if (sampleTime == -1 && this.mOutputEOS) {
            return this.mMediaInfo.mDuration;
        }
        return sampleTime;
    }

    @Override
    public MediaInfo getMediaInfo(boolean totalSplit) {
        return getMediaInfo(TRACK_TYPE_AUDIO, totalSplit);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public MediaFrame getSample() {
        return this.mMediaFrame;
    }

    @Override
    public long getSampleTime() {
        long sampleTime = super.getSampleTime();
        // Reports the later of the base class value and the last output buffer's pts.
        return this.mBufferInfo == null ? sampleTime : Math.max(sampleTime, this.mBufferInfo.presentationTimeUs);
    }

    @Override
    public void prepareDecoder() {
        doPrepareDecoder(TRACK_TYPE_AUDIO, null, false);
    }

    @Override
    public void releaseDecoder() {
        super.releaseDecoder();
        // Drops the cached buffer arrays so they are not reused with a new codec.
        this.mDecoderInputBuffers = null;
        this.mDecoderOutputBuffers = null;
    }

    @Override
    public long seek(long timeUs, boolean seekToPrevious) {
        // Requires an extractor and a selected track; otherwise the error path below logs and
        // returns 0.
        if (!(this.mExtractor == null || this.mTrackIndex == -1)) {
            try {
                this.mExtractor.selectTrack(this.mTrackIndex);
            } catch (IllegalArgumentException e) {
                return 0;
            }
            // The position starts from the last frame's pts, or from the extractor when no frame
            // has been produced yet (pts -1).
            long currentPts = this.mMediaFrame.mPts == -1 ? this.mExtractor.getSampleTime() : this.mMediaFrame.mPts;
            long distance = timeUs - currentPts;
            // Only reposition the extractor when the target is behind or too far ahead
            if (distance < 0 || distance > this.mDurationPerFrame * this.mFrameRate * 2.0f || 0 == timeUs) {
                if (seekToPrevious) {
                    this.mExtractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    // If the extractor landed after the target, the seek is repeated once.
                    if (this.mExtractor.getSampleTime() > timeUs) {
                        this.mExtractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }
                } else {
                    this.mExtractor.seekTo(timeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                }
                if (this.mDecoder != null) {
                    try {
                        // Flushing drops samples queued before the jump so they are not decoded as
                        // output after it; a codec in the wrong state is ignored.
                        this.mDecoder.flush();
                    } catch (IllegalStateException e) {
                    }
                }
                // Clearing both end flags lets decoding resume after seeking back from the end.
                this.mOutputEOS = false;
                this.mInputEOS = false;
            }
            this.mMediaFrame.mPts = this.mExtractor.getSampleTime();
            // Decodes one frame first so the loop below starts from a real decoded pts.
            forward(false);
            // Decode forward until the target time or the end of stream is reached
            while (this.mMediaFrame.mPts < timeUs) {
                long pts = this.mMediaFrame.mPts;
                // Output is skipped while the frame is more than two frame durations before the
                // target; e.g. duration 20000 and target 100000: at pts 0, 0 + 40000 < 100000
                // skips, at pts 60000, 100000 is not less, so the bytes are copied.
                if (forward((this.mDurationPerFrame > 0) && (pts + 2 * this.mDurationPerFrame < timeUs)) == -1) {
                    // No frame could be decoded, so the frame time cannot advance further.
                    break;
                }
                if (mOutputEOS) {
                    // A pts of -1 at end of stream is replaced by the duration so the returned
                    // position is usable.
                    if (-1 == mMediaFrame.mPts) {
                        mMediaFrame.mPts = mMediaInfo.mDuration;
                    }
                    break;
                }
            }
            getName();
            getObjectDesc();
            return this.mMediaFrame.mPts;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("-seek error : mExtractor = ");
        sb.append(this.mExtractor);
        sb.append(", mTrackIndex = ");
        sb.append(this.mTrackIndex);
        sb.append(getObjectDesc());
        Log.e(getName(), sb.toString());
        return 0;
    }

    /**
     * Returns the frame pts on success, or -1 when tries run out, both streams ended, or an
     * exception was thrown. With enqueue false only one poll is made.
     */
    private long getSample(int trackType, boolean skipOutput, boolean enqueue) {
        try {
            int tries = 0;
            do {
                if (tries >= MAX_TRY_TIMES) {
                    return -1;
                }
                tries++;
                // From the fifth attempt on, waits grow to 1000 microseconds to give the codec
                // more time.
                if (tries >= 5 && TIMEOUT_US < 1000) {
                    TIMEOUT_US = 1000;
                }
                int result = DequeueDecoder(trackType, skipOutput);
                if (this.mInputEOS && this.mOutputEOS) {
                    return -1;
                }
                if (result == -3 || result == -2) {
                    // Format or buffers changed: restart the retry count
                    tries = 0;
                } else if (result != -5 && result != -1) {
                    if (result == 0) {
                        return this.mMediaFrame.mPts;
                    }
                    continue;
                }
                // After a -1, -2, -3 or -5 result, another input sample is queued so the codec has
                // data to produce output from.
                if (enqueue) {
                    EnqueueDecoder(trackType);
                }
            } while (enqueue);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
