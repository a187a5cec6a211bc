/*
 * Signs in an account the local backend marks as a member, opens the Me tab and waits for the
 * member card. It then opens the export-time help dialog, presses its yes button, and searches the
 * started intents for the member pay page. The pay page must carry entry type 405. The controller
 * is driven through to destroy at the end so the activity is torn down with what it opened.
 */
package com.belrofen.video.module.personal.ui;

import static com.belrofen.video.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.dialog.QuickBuyPackageDialogTest;
import com.belrofen.video.module.pay.ui.MemberPayActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DurationHelpDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /** A member's export-time help dialog offers the time pack: its button opens the pack page. */
    @Test
    public void aMembersDurationHelpLeadsToTheTimePacks() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        // The expiry is given in epoch seconds: now/1000 plus 30*24*3600 = 2,592,000 seconds,
        // thirty days ahead. It is set before signIn so the first account fetch already reports a
        // member.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        signIn();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tvTabPersonal).performClick();
        // The loop polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so
        // posted UI updates land. The assert after it reports a timeout.
        for (int i = 0; i < 100 && !"Monthly plan member".equals(text(main)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Monthly plan member", text(main));

        Thread.sleep(600); // past the shared fast-click guard
        main.findViewById(R.id.ivDurationHelp).performClick();
        // Idling shows the dialog so ShadowDialog can return it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog help = ShadowDialog.getLatestDialog();
        Thread.sleep(600);
        help.findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        // Other screens may have been started earlier; the loop discards intents until it reaches
        // MemberPayActivity or runs out, and then next is null.
        while (next != null && !MemberPayActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the time-pack page was not opened", next);
        // The default of 0 is returned when the extra is missing, so that case fails this check.
        assertEquals(405, next.getIntExtra("ENTER_TYPE", 0));
        controller.pause().stop().destroy(); // its time-pack offer is closed with it
    }

    private static String text(MainActivity main) {
        // Returns null while the tab's fragment has not created its view yet.
        TextView view = main.findViewById(R.id.tvPremium);
        return view == null ? null : view.getText().toString();
    }
}
