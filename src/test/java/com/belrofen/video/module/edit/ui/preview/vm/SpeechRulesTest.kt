/*
 * Pins two text rules used for speech: the duration DubCustomizeActivity.getTTSDuration gives a
 * script for a voice resource, and how SrtParser splits SRT text into cues.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ExtensionNode
import com.belrofen.video.module.edit.ui.dub.square.DubCustomizeActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SpeechRulesTest {
    @Test
    fun speechLastsTheVoicesRateACharacterRoundedUpToAWholeExtraSecond() {
        OmpResource.putFromResourceNode(ResourceNode(id = 1, extension = ExtensionNode(cfg = mapOf("voice_rate" to "100"))))
        // With voice_rate 100 cached on resource 1, 10 characters give 1000 ms, 25 give 3500 ms,
        // and empty text gives 0.
        assertEquals(1000L, DubCustomizeActivity.getTTSDuration("0123456789", 1))
        assertEquals(3500L, DubCustomizeActivity.getTTSDuration("x".repeat(25), 1))
        assertEquals(0L, DubCustomizeActivity.getTTSDuration("", 1))
    }

    @Test
    fun subtitlesSplitIntoTheirNumberedTimedCues() {
        // Handles both LF and CRLF line ends. A cue's lines are joined with a newline, times
        // become milliseconds (00:01:02,250 is 62250), and each cue keeps its number.
        val srt = "1\n00:00:00,000 --> 00:00:01,500\nHello.\n\n2\r\n00:00:01,500 --> 00:01:02,250\r\nThis is\r\nmy voice.\r\n"
        assertEquals(
            listOf(SrtEntity(0, 1500, "Hello.", 1), SrtEntity(1500, 62250, "This is\nmy voice.", 2)),
            SrtParser.getSrtInfoListByContent(srt),
        )
    }
}
