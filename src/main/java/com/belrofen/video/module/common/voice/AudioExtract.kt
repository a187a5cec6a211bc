/*
 * Copies the first audio track of a video into an MPEG-4 file sample by sample. MediaExtractor
 * reads each sample, and MediaMuxer writes it with the same time and flags. The listener, if set,
 * gets a percentage as it goes.
 */
package com.belrofen.video.module.common.voice

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.IOException
import java.nio.ByteBuffer

/** Copies the sound track of a video into [outPath] (not re-encoded), reporting its progress. */
class AudioExtract(private val outPath: String) {
    interface OnProgressListener {
        fun onProgress(progress: Int, maxProgress: Int)
    }

    /**
     * Set before extract to get progress; when it is null, the copy runs silently.
     */
    private var listener: OnProgressListener? = null

    fun setOnProgress(listener: OnProgressListener) {
        this.listener = listener
    }

    /** Blocking; throws IOException when [videoPath] has no sound track. */
    fun extract(videoPath: String) {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            // Only the first track whose mime starts with "audio/" is copied.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: throw IOException("no audio track in $videoPath")
            val format = extractor.getTrackFormat(track)
            // With no duration in the format, per-sample progress is skipped and only the final
            // 100 is reported.
            val duration = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
            extractor.selectTrack(track)
            val muxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
            val outTrack = muxer.addTrack(format)
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                // readSampleData fills the buffer from offset 0, so the sample starts there.
                info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                muxer.writeSampleData(outTrack, buffer, info)
                // sampleTime and duration are both in microseconds: 1,500,000 of 3,000,000 reports
                // 50.
                if (duration > 0) listener?.onProgress((extractor.sampleTime * 100 / duration).toInt(), 100)
                extractor.advance()
            }
            muxer.stop()
            } finally {
                // Released even when writing throws; the extractor is released in the outer
                // finally.
                muxer.release()
            }
            // Reached only after muxer.stop succeeded.
            listener?.onProgress(100, 100)
        } finally {
            extractor.release()
        }
    }
}
