/*
 * Checks RatingDialog.canShow against the two stored values, the show count and the last show
 * time. It is false while less than SHOW_INTERVAL_MS has passed since the last show, and true from
 * exactly that interval on. It is false once the count reaches MAX_SHOW_COUNT. A count of 0 with a
 * last time of 0 is the fresh state, in which showing is allowed.
 */
package com.belrofen.video.module.common.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrofen.video.module.common.mmkv.MMKVManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theRatingDialogWaitsItsIntervalAndStopsAtItsCount() {
        long now = System.currentTimeMillis();
        MMKVManager.INSTANCE.setShowRatingDialogCount(0);
        MMKVManager.INSTANCE.setLastShowRatingDialogTime(0);
        assertTrue(RatingDialog.Companion.canShow(now));

        MMKVManager.INSTANCE.setShowRatingDialogCount(1);
        // With one second still missing from the interval, it is too early to show.
        MMKVManager.INSTANCE.setLastShowRatingDialogTime(now - RatingDialog.SHOW_INTERVAL_MS + 1000);
        assertFalse(RatingDialog.Companion.canShow(now));
        // Exactly the interval has passed, which is enough, so the boundary counts as elapsed.
        MMKVManager.INSTANCE.setLastShowRatingDialogTime(now - RatingDialog.SHOW_INTERVAL_MS);
        assertTrue(RatingDialog.Companion.canShow(now));

        // Reaching the count (or the ceiling an agreed review sets) ends the asking.
        MMKVManager.INSTANCE.setShowRatingDialogCount(RatingDialog.MAX_SHOW_COUNT);
        assertFalse(RatingDialog.Companion.canShow(now));
    }
}
