/*
 * Robolectric tests of a Google Play purchase that was kept in MMKV while signed out and is
 * reported once the main screen starts signed in. Each test starts a BackendServer, agrees to
 * privacy and signs in. It then writes a GooglePayReportBody as JSON into the PayData store under
 * SP_PAY_REPORT_DATA before MainActivity is built. When the server knows the token, the report is
 * accepted once, the personal tab shows the monthly membership, and a second start reports nothing
 * more. An unknown token leaves the user on the free plan and no accepted report.
 */
package com.belrofen.video.module.google.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belrofen.video.module.common.entity.GooglePayReportBody;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class UnreportedPurchaseTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aPurchaseKeptSignedOutIsReportedOnceAndMakesAMember() throws Exception {
        BackendServer server = new BackendServer();
        // RetrofitClient is a Kotlin object, reached from Java through INSTANCE.
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        // The test's own purchase, as GooglePayHelper keeps it when the store sold it signed out.
        GooglePayReportBody purchase = new GooglePayReportBody("test-token", "", "com.cydalin.virbo.month",
                "TEST", "com.belrofen.video", "USA", 9.99, 1, "1");
        // The server accepts only registered tokens.
        server.registerPurchase("test-token"); // Google would verify it
        // Stored before MainActivity exists, so its start finds the pending purchase.
        MMKV.mmkvWithID("PayData").encode(GooglePayHelper.SP_PAY_REPORT_DATA, new Gson().toJson(purchase));

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        // Waits until the server has recorded a report.
        waitFor(() -> !server.payReports().isEmpty());
        main.findViewById(R.id.tvTabPersonal).performClick();
        waitFor(() -> "Monthly plan member".equals(text(main, R.id.tvPremium)));

        // Started again: nothing is left to report.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs pending main-thread work and waits 300 ms, so a second report, if one were sent,
        // would be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // Exactly one entry means the second start sent nothing.
        assertEquals(Collections.singletonList("test-token"), server.payReports());
        // A member's start offers the time pack; closing both screens closes the offer.
        first.pause().stop().destroy();
        again.pause().stop().destroy();
    }

    @Test
    public void aPlantedTokenTheServerCannotVerifyBuysNothing() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        GooglePayReportBody planted = new GooglePayReportBody("planted-token", "", "com.cydalin.virbo.year",
                "TEST", "com.belrofen.video", "USA", 99.99, 1, "1");
        MMKV.mmkvWithID("PayData").encode(GooglePayHelper.SP_PAY_REPORT_DATA, new Gson().toJson(planted));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabPersonal).performClick();
        // The label shown to a user who is not a member.
        String free = main.getString(R.string.personal_open_vip);
        waitFor(() -> free.equals(text(main, R.id.tvPremium)));
        Thread.sleep(300); // the report is refused meanwhile
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(free, text(main, R.id.tvPremium));
        // The server does not record the refused report.
        assertTrue(server.payReports().isEmpty());
    }

    private static String text(MainActivity main, int id) {
        // Returns null while the view is absent, so the equals checks in the waits simply fail
        // until it exists.
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
