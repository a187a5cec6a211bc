/*
 * Feeds a synthetic tone into Robolectric's audio-record shadow and drives AudioRecorder through
 * two takes. In both takes the progress callback answers recordTime < 1500. The first take is
 * checked for sample count and, through the object revert returns, for level. After the second
 * take, 1.5 s is written as a WAV file and sent to a local backend for subtitles, and the
 * recording is finally trimmed.
 */
package com.belrofen.video.module.edit.audio

import android.os.Looper
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.di.sst.STTRepository
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.io.File
import java.nio.file.Files
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun recordsAVoiceOverAndTheServerSubtitlesIt() {
        // The counter is shared across reads, so the tone carries on from buffer to buffer instead
        // of restarting at phase zero.
        var t = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource { // someone speaking: a 440 Hz tone
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Sample t is 3000·sin(2π·440·t/44100): a 440 Hz tone at 44100 Hz with peak 3000,
                // well inside the 16-bit range of ±32767.
                for (i in 0 until size) data[offset + i] = (3000 * sin(2 * Math.PI * 440 * t++ / 44100)).toInt().toShort()
                return size
            }
        })
        val recorder = AudioRecorder()
        var finished = false
        recorder.startRecord(500, 60_000, object : AudioRecorder.OnRecordCallback {
            override fun onRecordProgress(recordTime: Int, range: TimeRange) = recordTime < 1500
            override fun onRecordFinished(recorder: AudioRecorder) { finished = true }
            override fun onRecordDiscard(range: TimeRange) = Unit
        })
        recorder.stopRecord()
        assertTrue(finished)
        // 44100 × 3 / 2 = 66150 samples is 1.5 s at 44100 Hz, the length the progress callback
        // allows.
        assertTrue(recorder.numSamples >= 44100 * 3 / 2)
        val take = recorder.revert()!!
        assertTrue(take.samples.first() in 0.3f..0.4f) // the tone's level: 3000/√2 of 6144
        recorder.startRecord(500, 60_000, object : AudioRecorder.OnRecordCallback {
            override fun onRecordProgress(recordTime: Int, range: TimeRange) = recordTime < 1500
            override fun onRecordFinished(recorder: AudioRecorder) = Unit
            override fun onRecordDiscard(range: TimeRange) = Unit
        })
        recorder.stopRecord()
        val wav = File.createTempFile("voice", ".wav")
        recorder.writeWAVFile(wav, 0f, 1.5f)
        // 16-bit mono at 44100 Hz is 88200 bytes a second, so 1.5 s is 132300 bytes, plus the 46
        // header bytes the assertion allows.
        assertEquals(46 + 44100 * 3, wav.length().toInt()) // 1.5 s of 16-bit mono

        RetrofitClient.backendUrl = BackendServer().start()
        CydalinDriveApi.root = Files.createTempDirectory("drive").toFile()
        // getSrt runs on the IO dispatcher, so this thread stays free to drain the main looper
        // while it waits.
        val srt = GlobalScope.async(Dispatchers.IO) { STTRepository().getSrt(wav.path, "en-US", STTRepository.Source.Record) { "" } }
        // Up to 100 rounds of 50 ms, about 5 s; getCompleted below throws if the result is still
        // missing.
        for (i in 0 until 100) if (!srt.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // 1.5 s of speech: one line (a line every 3 s).
        assertEquals(listOf("Line 1. "), srt.getCompleted().list!!.map { it.text })

        // Cutting the first half second out keeps the samples after it.
        val recorded = recorder.numSamples
        // 22050 = 44100 / 2, so the sample count is expected to drop by exactly that amount from
        // the count taken before.
        recorder.trim(0, 22050, true)
        assertEquals(recorded - 22050, recorder.numSamples)
    }
}
