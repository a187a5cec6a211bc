/*
 * Checks the timeline's time arithmetic: inclusive TimeRange length and membership, shifting a
 * range, a clip's end taken from its position plus its trim, copies that don't share ranges,
 * frame-to-media-time conversion and a JSON round trip of a range.
 */
package com.cydalin.mid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.effect.EffectClip;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timeline.ClipTimeUtils;

/** Clip time arithmetic of the NLE model: inclusive ranges, offsets, clip end positions. */
@RunWith(RobolectricTestRunner.class)
public class ClipTimeTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void rangesAreInclusiveAndReversedRangesAreEmpty() {
        TimeRange range = new TimeRange(1_600, 3_500);
        // Both ends count: 3,500 − 1,600 + 1 = 1,901.
        assertEquals(1_901, range.length());
        assertTrue(range.isInRange(1_600));
        assertTrue(range.isInRange(3_500));
        assertFalse(range.isInRange(3_501));
        // A start past the end gives zero, not a negative length.
        assertEquals(0, new TimeRange(10, 5).length());

        // offset moves both ends by −600, giving 1,000..2,900 with the length unchanged.
        range.offset(-600);
        assertEquals(new TimeRange(1_000, 2_900), range);
        assertEquals(1_901, range.length());
    }

    @Test
    public void clipEndFollowsPositionAndTrimAndCopiesStayApart() {
        EffectClip clip = new EffectClip();
        clip.setPosition(1_000);
        clip.setTrimRange(new TimeRange(0, 1_999));
        // The end is position plus trim length: 1,000 + 2,000 = 3,000.
        assertEquals(3_000, clip.getEndPosition());

        EffectClip copy = clip.copy();
        // The copy has its own TimeRange, so trimming it to 0..999 gives 1,000 + 1,000 = 2,000
        // while the original still ends at 3,000.
        assertNotSame(clip.getTrimRange(), copy.getTrimRange());
        copy.getTrimRange().setEnd(999);
        assertEquals(2_000, copy.getEndPosition());
        assertEquals(3_000, clip.getEndPosition());

        // Frame 45 is 1.5 s into the media at the default 30 fps, 1.8 s at 25 fps.
        assertEquals(1_500_000, ClipTimeUtils.toMediaTime(clip, 45));
        clip.setFrameRate(new Rational(1, 25));
        // Results are in microseconds: 45 × 1/25 s = 1.8 s, so 1,800,000.
        assertEquals(1_800_000, ClipTimeUtils.toMediaTime(clip, 45));
    }

    @Test
    public void rangeSurvivesJsonRoundTrip() throws Exception {
        TimeRange range = new TimeRange(250, 4_249);
        TimeRange read = new TimeRange();
        // The range goes out as text and is parsed into a fresh object, so equality shows that
        // every compared field survives serialization.
        read.deSerializer(new org.json.JSONObject(range.toSerializer().toString()));
        assertEquals(range, read);
    }
}
