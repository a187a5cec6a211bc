/*
 * Records 16-bit mono PCM from the microphone on a worker thread into a growable little-endian
 * byte buffer, which is read and written through a short view. As audio arrives, each block of
 * samplesSizePerWave samples becomes one normalized RMS level, added to the TimeRange for the
 * current segment. The caller's OnRecordCallback decides after every 1024-sample read whether to
 * continue. A finished segment is kept in timeRanges only if it reached minDuration. revert,
 * delete and trim rebuild the buffer and recount samples, frames and time, and writeWAVFile writes
 * any span with a WAV header.
 */
package com.belrofen.video.module.edit.audio

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import androidx.annotation.RequiresPermission
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import kotlin.math.min
import kotlin.math.sqrt

class AudioRecorder() {
    companion object {
        /**
         * Milliseconds subtracted from maxDuration before it becomes the sample cap in
         * startRecord.
         */
        const val SAFETY_THRESHOLD: Int = 30
        /**
         * Divisor that scales a wave's RMS into 0..1; anything at or above it is capped at 1.0.
         */
        private const val MAX_VOLUME: Int = 6144
    }

    /**
     * Zero until the recording thread sets it to 44100, so every derived size and time depends on
     * startRecord having run.
     */
    var sampleRate: Int = 0
        private set

    var channels: Int = 0
        private set

    var numSamples: Int = 0
        private set

    /**
     * Ceiling of numSamples / samplesPerFrame; 44100 samples give 43 full frames plus 68 samples,
     * so 44.
     */
    var numFrames: Int = 0
        private set

    /**
     * Sample index up to which levels have been computed; captureWaveData reads its next chunk
     * from here.
     */
    private var samplesOffset: Int = 0
    /**
     * Both buffers share one content, and decodedSamples.position() is the count of recorded
     * samples, while decodedBytes keeps its own position for writing files.
     */
    private lateinit var decodedBytes: ByteBuffer
    private lateinit var decodedSamples: ShortBuffer
    private var onRecordCallback: OnRecordCallback? = null
    /**
     * Completed segments in recording order; revert removes from the end.
     */
    private val timeRanges = mutableListOf<TimeRange>()
    private var recordAudioThread: Thread? = null
    private var isStarted: Boolean = false

    /**
     * Milliseconds of audio held, always recomputed from the sample position.
     */
    private var recordTime: Int = 0
    /**
     * recordTime when the current segment began, used to measure it against minDuration.
     */
    private var startRecordTime: Int = 0

    /**
     * At 44100 Hz this is 3150 samples per level, about 71 ms.
     */
    val samplesSizePerWave: Int
        get() = sampleRate / 14

    /**
     * Size of each microphone read and the frame unit for numFrames and writeFile.
     */
    val samplesPerFrame: Int
        get() = 1024

    /**
     * Scratch copy of one wave, zeroed after every use so a shorter final chunk sees no stale
     * samples.
     */
    private lateinit var samplesDataPerWave: ShortArray
    private lateinit var currentTimeRange: TimeRange

    // Copies the next wave chunk, extends the current range and stores its normalized RMS level.
    private fun captureWaveData(newOffset: Int, samplesPerWave: Int) {
        // The bulk get moves the position, so it is put back at newOffset afterwards and later
        // writes still append after the recorded data.
        decodedSamples.position(samplesOffset)
        decodedSamples[samplesDataPerWave, 0, samplesPerWave]
        decodedSamples.position(newOffset)
        samplesOffset += samplesPerWave
        // For example, samplesOffset 3150 at 44100 Hz gives an endTime of 71 ms.
        currentTimeRange.endTime = (samplesOffset.toFloat() / sampleRate * 1000).toInt()
        currentTimeRange.endPosition = samplesOffset
        var sum = 0.0
        for (i in samplesDataPerWave.indices) {
            if (i < samplesPerWave) {
                // The product is taken in Int; 32767 squared still fits, so it cannot overflow.
                sum += (samplesDataPerWave[i] * samplesDataPerWave[i]).toDouble()
            }
            samplesDataPerWave[i] = 0
        }
        // Guards against dividing by zero; an RMS of 3072 gives 0.5.
        if (samplesPerWave > 0) {
            currentTimeRange.samples.add(
                min(sqrt(sum / samplesPerWave) / MAX_VOLUME, 1.0).toFloat()
            )
        }
    }

    // Builds the RIFF/WAVE header for 16-bit PCM data.
    private fun getAudioFileHeader(sampleRate: Int, channels: Int, numSamples: Int): ByteArray {
        val numberOfChannels = channels
        val bytesPerSample = numberOfChannels * 2
        val dataChunkSize = numSamples * bytesPerSample
        val formatChunkSize = 16
        // RIFF size is 36 plus the data; one second of mono gives 88200 data bytes and 88236.
        val headerChunkSize = 4 + (8 + formatChunkSize) + (8 + dataChunkSize)
        val result = ByteArray(46)
        val chunkId = "RIFF".toByteArray()
        System.arraycopy(chunkId, 0, result, 0, chunkId.size)
        // Every multi-byte field is written low byte first, as WAV requires.
        result[4] = (headerChunkSize and 0xFF).toByte()
        result[5] = (headerChunkSize shr 8 and 0xFF).toByte()
        result[6] = (headerChunkSize shr 16 and 0xFF).toByte()
        result[7] = (headerChunkSize shr 24 and 0xFF).toByte()
        val format = "WAVE".toByteArray()
        System.arraycopy(format, 0, result, 8, format.size)
        val subchunk1Id = "fmt ".toByteArray()
        System.arraycopy(subchunk1Id, 0, result, 12, subchunk1Id.size)
        result[16] = (formatChunkSize and 0xFF).toByte()
        result[17] = (formatChunkSize shr 8 and 0xFF).toByte()
        result[18] = (formatChunkSize shr 16 and 0xFF).toByte()
        result[19] = (formatChunkSize shr 24 and 0xFF).toByte()
        val audioFormat = "\u0001\u0000".toByteArray()
        System.arraycopy(audioFormat, 0, result, 20, audioFormat.size)
        result[22] = (numberOfChannels and 0xFF).toByte()
        result[23] = (numberOfChannels shr 8 and 0xFF).toByte()
        result[24] = (sampleRate and 0xFF).toByte()
        result[25] = (sampleRate shr 8 and 0xFF).toByte()
        result[26] = (sampleRate shr 16 and 0xFF).toByte()
        result[27] = (sampleRate shr 24 and 0xFF).toByte()
        // Bytes per second: 44100 × 2 = 88200 for mono.
        val byteRate = sampleRate * bytesPerSample
        result[28] = (byteRate and 0xFF).toByte()
        result[29] = (byteRate shr 8 and 0xFF).toByte()
        result[30] = (byteRate shr 16 and 0xFF).toByte()
        result[31] = (byteRate shr 24 and 0xFF).toByte()
        val blockAlign = bytesPerSample
        result[32] = (blockAlign and 0xFF).toByte()
        result[33] = (blockAlign shr 8 and 0xFF).toByte()
        val bitsPerSample = "\u0010\u0000".toByteArray()
        System.arraycopy(bitsPerSample, 0, result, 34, bitsPerSample.size)
        val chunkId2 = "data".toByteArray()
        System.arraycopy(chunkId2, 0, result, 36, chunkId2.size)
        result[36 + 4] = (dataChunkSize and 0xFF).toByte()
        result[36 + 4 + 1] = (dataChunkSize shr 8 and 0xFF).toByte()
        result[36 + 4 + 2] = (dataChunkSize shr 16 and 0xFF).toByte()
        result[36 + 4 + 3] = (dataChunkSize shr 24 and 0xFF).toByte()
        return result
    }

    /**
     * Exchanges each pair of 16-bit samples in place and leaves a buffer whose length is not a
     * multiple of 4 untouched. It is reached only when channels is 2.
     */
    private fun swapLeftRightChannels(buffer: ByteArray): Unit {
        val first = ByteArray(2)
        val second = ByteArray(2)
        if (buffer.size % 4 != 0) {
            return
        }
        var i = 0
        while (i < buffer.size) {
            first[0] = buffer[i]
            first[1] = buffer[i + 1]
            second[0] = buffer[i + 2]
            second[1] = buffer[i + 3]
            buffer[i] = second[0]
            buffer[i + 1] = second[1]
            buffer[i + 2] = first[0]
            buffer[i + 3] = first[1]
            i += 4
        }
    }

    /**
     * Keeps only the samples before startOffset and drops everything from there on; length is used
     * only to size the new buffer. With 10000 samples, delete(6000, 4000) allocates 6001 shorts
     * and copies 6000.
     */
    fun delete(startOffset: Int, length: Int): Unit {
        val byteBuffer = try {
            // A negative size throws, and the method then returns with nothing changed.
            ByteBuffer.allocate((decodedSamples.position() - length + 1) * 2)
        } catch (ex: Exception) {
            return
        }

        byteBuffer.apply {
            order(ByteOrder.LITTLE_ENDIAN)
            rewind()
            val newDecodedSamples = asShortBuffer()
            decodedSamples.rewind()
            while (decodedSamples.hasRemaining()) {
                if (decodedSamples.position() >= startOffset) {
                    break
                }
                newDecodedSamples.put(decodedSamples.get())
            }

            decodedBytes = this
            // The new view's position equals the count copied, so the next recording appends at
            // the cut.
            decodedSamples = newDecodedSamples
        }

        // Levels resume at the cut point.
        samplesOffset = startOffset
        numSamples = decodedSamples.position()
        numFrames = numSamples / samplesPerFrame
        if (numSamples % samplesPerFrame != 0) {
            numFrames++
        }

        recordTime = (decodedSamples.position().toFloat() / sampleRate * 1000).toInt()
    }

    /**
     * A read-only view from API 26 on; on older versions the live buffer itself is returned.
     */
    val samples: ShortBuffer?
        get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            decodedSamples.asReadOnlyBuffer()
        } else {
            decodedSamples
        }

    /**
     * Only resets positions and counters; both buffers stay allocated and are reused by the next
     * startRecord. If nothing was recorded yet, the uninitialized buffers throw and the catch
     * skips the resets.
     */
    fun release(): Unit {
        try {
            decodedBytes.clear()
            decodedSamples.clear()

            numSamples = 0
            numFrames = 0
            samplesOffset = 0

            startRecordTime = 0
            recordTime = 0

            timeRanges.clear()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Removes the last kept segment and returns it, or null when there is none. It empties
     * everything if that was the only segment, and otherwise truncates at its beginPosition.
     */
    fun revert(): TimeRange? {
        val lastRange = timeRanges.removeLastOrNull()
        lastRange?.let {
            if (timeRanges.isEmpty()) {
                decodedBytes.clear()
                decodedSamples.clear()

                samplesOffset = 0
                numSamples = 0
                numFrames = 0

                recordTime = 0
                startRecordTime = 0
            } else {
                delete(it.beginPosition, it.length())
            }
        }

        return lastRange
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun startRecord(
        minDuration: Int,
        maxDuration: Int,
        callback: OnRecordCallback,
    ): Unit {
        // A second call while a thread is running is ignored.
        if (isStarted) {
            return
        }

        onRecordCallback = callback
        recordAudioThread = Thread {
            try {
                try {
                    sampleRate = 44100
                    channels = 1

                    val buffer = ShortArray(samplesPerFrame)

                    var minBufferSize = AudioRecord.getMinBufferSize(
                        sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                    )

                    // Raises the recorder's internal buffer to at least one second, 88200 bytes.
                    if (minBufferSize < sampleRate * 2) {
                        minBufferSize = sampleRate * 2
                    }

                    // Read only after sampleRate is set, since before that it would be 0.
                    val samplesPerWave = samplesSizePerWave
                    val recorder = AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize,
                    )

                    // Allocates 20 s (1,764,000 bytes) on the first run only; later runs append to
                    // the existing audio.
                    if (!this::decodedBytes.isInitialized) {
                        decodedBytes = ByteBuffer.allocate(sampleRate * 20 * 2)
                        decodedBytes.order(ByteOrder.LITTLE_ENDIAN)
                        decodedSamples = decodedBytes.asShortBuffer()
                    }

                    samplesDataPerWave = ShortArray(samplesPerWave)

                    // Sample cap; maxDuration 60000 gives 59.97 × 44100 = 2,644,677 samples.
                    var maxAllowBufferSize = (((maxDuration - SAFETY_THRESHOLD) / 1000.0) * sampleRate).toInt()
                    // The new segment starts where earlier audio ends.
                    startRecordTime = recordTime

                    currentTimeRange = TimeRange(
                        startRecordTime,
                        startRecordTime,
                        decodedSamples.position(),
                        decodedSamples.position(),
                    )

                    recorder?.startRecording()

                    // One 1024-sample read per pass. Inside the do-while(false) block, break
                    // leaves without keeping the segment, and continue jumps to the end of the
                    // block with isKeepRecording set.
                    while (true) {
                        recorder?.read(buffer, 0, buffer.size)
                        var isKeepRecording = false

                        do {
                            // Grow the sample buffer when the next chunk no longer fits.
                            if (samplesPerFrame >= decodedSamples.remaining()) {
                                // Grows by 10 s, that is 882,000 bytes, and stops recording if
                                // memory runs out.
                                val newSize = decodedBytes.capacity() + sampleRate * 10 * 2
                                val newBytes = try {
                                    ByteBuffer.allocate(newSize)
                                } catch (error: OutOfMemoryError) {
                                    break
                                }

                                // The new short view starts at 0, so the sample position is saved
                                // and restored.
                                val oldPosition = decodedSamples.position()
                                newBytes.apply {
                                    order(ByteOrder.LITTLE_ENDIAN)
                                    decodedBytes.rewind()
                                    put(decodedBytes)

                                    decodedBytes = this
                                }

                                // asShortBuffer starts at the byte position, which after the put
                                // sits at the old capacity, so it is rewound first.
                                decodedBytes.rewind()
                                decodedSamples = decodedBytes.asShortBuffer().apply {
                                    position(oldPosition)
                                }
                            }

                            decodedSamples.put(buffer)
                            recordTime =
                                (decodedSamples.position().toFloat() / sampleRate * 1000).toInt()
                            var newOffset = decodedSamples.position()

                            // Since a read of 1024 is smaller than a wave of 3150, one capture per
                            // read is enough, and wantedSize always equals samplesPerWave.
                            if (newOffset >= samplesOffset + samplesPerWave) {
                                val wantedSize = min(samplesPerWave, newOffset - samplesOffset)
                                captureWaveData(newOffset, wantedSize)
                            }

                            // Past the cap, trim keeps samples [0, cap) and drops the tail.
                            if (newOffset > maxAllowBufferSize) {
                                trim(0, maxAllowBufferSize)
                                newOffset = decodedSamples.position()
                            }

                            val keepRecording = callback.onRecordProgress(
                                this.recordTime,
                                currentTimeRange
                            )

                            // A true result keeps recording.
                            if (keepRecording) {
                                isKeepRecording = true
                                continue
                            }

                            // Stop requested: for example, with minDuration 1000, a segment from
                            // 5000 ms to 5800 ms lasts 800 ms and is discarded.
                            if (recordTime - startRecordTime >= minDuration) {
                                // Samples not yet in a level, fewer than one wave, become a last
                                // partial level.
                                val leftOffset = newOffset - samplesOffset

                                if (leftOffset > 0) {
                                    captureWaveData(newOffset, leftOffset)
                                    // Extra progress call, whose result is ignored, to deliver the
                                    // last level.
                                    callback.onRecordProgress(recordTime, currentTimeRange)
                                }

                                timeRanges.add(currentTimeRange)
                            } else {
                                // delete truncates the buffer at the segment start and resets
                                // samplesOffset.
                                delete(currentTimeRange.beginPosition, currentTimeRange.length())
                                callback.onRecordDiscard(currentTimeRange)
                            }
                        } while (false)

                        if (!isKeepRecording) {
                            break
                        }
                    }

                    recorder?.stop()
                    recorder?.release()
                    numSamples = decodedSamples.position()
                    numFrames = numSamples / samplesPerFrame

                    if (numSamples % samplesPerFrame != 0) {
                        numFrames++
                    }

                    "numSamples=" + numSamples + ", " + "numFrames=" + numFrames
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Runs on the worker thread even after an exception.
                callback.onRecordFinished(this)
                isStarted = false
            }
        }

        recordAudioThread?.start()
        isStarted = true
    }

    /**
     * Sends no stop signal; recording ends only when onRecordProgress returns false. This just
     * waits up to 3000 ms for the thread.
     */
    fun stopRecord(): Unit {
        if (recordAudioThread != null && recordAudioThread!!.isAlive) {
            try {
                recordAudioThread!!.join(3000)
            } catch (ignore: InterruptedException) {
                ignore.printStackTrace()
            }
        }

        // Cleared whether or not the join completed.
        recordAudioThread = null
        isStarted = false
    }

    /**
     * Keeps [startOffset, endOffset) by default, or removes that span when removeRange is true.
     * With 10000 samples, trim(2000, 5000, true) keeps 0–1999 and 5000–9999, which is 7000
     * samples.
     */
    fun trim(startOffset: Int, endOffset: Int, removeRange: Boolean = false): Unit {
        if (endOffset <= startOffset) {
            return
        }

        var size = if (removeRange) {
            decodedSamples.position() - (endOffset - startOffset)
        } else {
            endOffset - startOffset
        }

        val byteBuffer = try {
            ByteBuffer.allocate((size + 1) * 2) ?: return
        } catch (ex: OutOfMemoryError) {
            return
        }

        byteBuffer.apply {
            order(ByteOrder.LITTLE_ENDIAN)
            rewind()
            val newDecodedSamples = asShortBuffer()
            // Only the recorded samples are read: the buffer's room past them is not audio.
            decodedSamples.flip()

            if (!removeRange) {
                while (decodedSamples.hasRemaining()) {
                    val currentOffset = decodedSamples.position()

                    if (currentOffset < startOffset) {
                        decodedSamples.get()
                    } else {
                        if (currentOffset >= endOffset) {
                            break
                        }

                        newDecodedSamples.put(decodedSamples.get())
                    }
                }
            } else {
                while (decodedSamples.hasRemaining()) {
                    val currentOffset = decodedSamples.position()

                    if (currentOffset < startOffset) {
                        newDecodedSamples.put(decodedSamples.get())
                    } else {
                        if (currentOffset < endOffset) {
                            decodedSamples.get()
                        } else {
                            newDecodedSamples.put(decodedSamples.get())
                        }
                    }
                }
            }

            decodedBytes = this
            decodedSamples = newDecodedSamples
            numSamples = decodedSamples.position()
            numFrames = numSamples / samplesPerFrame

            if (numSamples % samplesPerFrame != 0) {
                numFrames++
            }

            recordTime = (decodedSamples.position().toFloat() / sampleRate * 1000).toInt()
        }
    }

    /**
     * Frames become seconds: startFrame 10 with 43 frames spans 10240/44100 ≈ 0.232 s to
     * 54272/44100 ≈ 1.231 s.
     */
    @Throws(IOException::class)
    fun writeFile(outputFile: File, startFrame: Int, numFrames: Int): Unit {
        val samplesPerFrame: Int = samplesPerFrame
        val startTime = startFrame.toFloat() * samplesPerFrame / sampleRate
        val endTime = (startFrame + numFrames).toFloat() * samplesPerFrame / sampleRate
        writeWAVFile(outputFile, startTime, endTime)
    }

    @Throws(IOException::class)
    fun writeWAVFile(outputFile: File?, startTime: Float, endTime: Float): Unit {
        // Byte offset: 1.0 s gives 44100 × 2 × 1 = 88200.
        val startOffset = (sampleRate * startTime).toInt() * 2 * channels
        val numSamples = ((endTime - startTime) * sampleRate).toInt()
        val output = FileOutputStream(outputFile)
        output.write(getAudioFileHeader(sampleRate, channels, numSamples))

        val bufferSize = 1024 * 2 * channels
        val buffer = ByteArray(bufferSize)
        // Reads use decodedBytes' own position, since the stored little-endian PCM is already in
        // file order.
        decodedBytes.position(startOffset)
        var numBytesLeft = numSamples * channels * 2
        while (numBytesLeft >= bufferSize) {
            // Past the buffer's capacity, missing bytes are written as zeros, so the file length
            // matches the header.
            if (decodedBytes.remaining() < bufferSize) {
                for (i in decodedBytes.remaining() until bufferSize) {
                    buffer[i] = 0
                }

                decodedBytes[buffer, 0, decodedBytes.remaining()]
            } else {
                decodedBytes[buffer]
            }

            if (channels == 2) {
                swapLeftRightChannels(buffer)
            }

            output.write(buffer)
            numBytesLeft -= bufferSize
        }

        // Writes the part of a final chunk that is smaller than the buffer.
        if (numBytesLeft > 0) {
            if (decodedBytes.remaining() < numBytesLeft) {
                for (i in decodedBytes.remaining() until numBytesLeft) {
                    buffer[i] = 0
                }

                decodedBytes[buffer, 0, decodedBytes.remaining()]
            } else {
                decodedBytes[buffer, 0, numBytesLeft]
            }

            if (channels == 2) {
                swapLeftRightChannels(buffer)
            }

            output.write(buffer, 0, numBytesLeft)
        }

        output.close()
    }

    /**
     * All three methods are called on the recording thread.
     */
    interface OnRecordCallback {
        /**
         * Called after every read; returning true continues.
         */
        fun onRecordProgress(recordTime: Int, range: TimeRange): Boolean
        /**
         * Called once when the thread ends, even after a failure.
         */
        fun onRecordFinished(recorder: AudioRecorder)
        /**
         * Receives a segment shorter than minDuration, whose samples are already removed.
         */
        fun onRecordDiscard(range: TimeRange)
    }
}
