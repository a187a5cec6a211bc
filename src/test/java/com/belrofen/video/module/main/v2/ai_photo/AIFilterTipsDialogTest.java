/*
 * Checks that the upload callback passed to the AI-filter tips dialog runs only after the
 * agreement box is ticked. It also checks that the dialog closes on that upload and that a later
 * show call runs the callback at once without opening another dialog. The counter records each
 * callback run, so its values 0, 1 and 2 mark the three steps.
 */
package com.belrofen.video.module.main.v2.ai_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrofen.video.module.main.v2.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AIFilterTipsDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }


    @Test
    public void uploadWaitsForTheTermsAndOnceAcceptedTheyAreNotAskedAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger uploads = new AtomicInteger();

        AIFilterTipsDialog.Companion.show(host, () -> { uploads.incrementAndGet(); return Unit.INSTANCE; });
        // Draining the main looper runs whatever show queued, so the newest dialog can be fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        View upload = tips.findViewById(R.id.btn_upload);

        upload.performClick();
        // Tapping upload before the box is ticked must leave the count at 0 and reveal the terms
        // group instead.
        assertEquals(0, uploads.get());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.read_teams_group).getVisibility());

        tips.findViewById(R.id.cbAgreement).performClick();
        upload.performClick();
        assertEquals(1, uploads.get());
        assertFalse(tips.isShowing());

        // Accepted once: the next upload starts without the dialog.
        AIFilterTipsDialog.Companion.show(host, () -> { uploads.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, uploads.get());
        // The newest dialog is still the first one, which shows that the second show call opened
        // none.
        assertSame(tips, ShadowDialog.getLatestDialog());
    }
}
