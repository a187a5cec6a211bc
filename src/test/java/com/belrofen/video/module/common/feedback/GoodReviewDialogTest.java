/*
 * Checks what follows a rating in RatingDialog: a rating of 4 or 5 opens GoodReviewDialog, while 3
 * closes the rating dialog and opens nothing. Agreeing launches the Play Store page for the app's
 * own package and raises the stored show count to Integer.MAX_VALUE, so canShow stays false even
 * after the interval. Declining starts nothing and leaves the count at the rating dialog's single
 * show. Each case starts from cleared stored values through rateAfterReset.
 */
package com.belrofen.video.module.common.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.mmkv.MMKVManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodReviewDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aGoodRatingAsksForAPlayReviewAndAgreeingEndsTheAsking() {
        Activity activity = rateAfterReset(5f);
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review instanceof GoodReviewDialog);

        review.findViewById(R.id.btnYes).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI names this app's own package, so the store opens the page for this app.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        assertFalse(review.isShowing());
        // Integer.MAX_VALUE is at least MAX_SHOW_COUNT, so canShow is false even one full interval
        // later.
        assertEquals(Integer.MAX_VALUE, MMKVManager.INSTANCE.getShowRatingDialogCount());
        assertFalse(RatingDialog.Companion.canShow(System.currentTimeMillis() + RatingDialog.SHOW_INTERVAL_MS));
    }

    @Test
    public void aLowRatingOrNotNowLeavesTheCountOfShows() {
        rateAfterReset(3f);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // A 3-star rating closes the rating dialog, and GoodReviewDialog is not opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity activity = rateAfterReset(4f);
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review instanceof GoodReviewDialog);
        review.findViewById(R.id.btnNo).performClick();
        assertFalse(review.isShowing());
        // Declining starts no activity at all.
        assertSame(null, shadowOf(activity).getNextStartedActivity());
        // Only the rating dialog's own show was counted: it asks again after its interval.
        assertEquals(1, MMKVManager.INSTANCE.getShowRatingDialogCount());
        assertTrue(RatingDialog.Companion.canShow(System.currentTimeMillis() + RatingDialog.SHOW_INTERVAL_MS));
    }

    /** Shows the rating dialog (its rules reset) and rates as the user's touch would. */
    private static Activity rateAfterReset(float stars) {
        // Clearing the count and last time to 0 makes the rating dialog showable again for each
        // call.
        MMKVManager.INSTANCE.setShowRatingDialogCount(0);
        MMKVManager.INSTANCE.setLastShowRatingDialogTime(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This show is what raises the stored count to 1, the value the decline case expects.
        RatingDialog.Companion.showRateDlg(activity, "export");
        RatingBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar);
        // Calls the bar's listener with fromUser true, so the dialog reacts as it would to a
        // touch.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        return activity;
    }
}
