/*
 * Covers the Pro screen's purchase paths against the BackendServer. A free user sees the yearly
 * plan at the store's price, and a cancelled flow posts nothing on the pay bus. A member's
 * add-package button opens the space pack dialog, whose paid flow grows the drive. A verified
 * yearly purchase finishes the screen with RESULT_OK and shows the member on the Me tab. A token
 * the server doesn't know keeps the user free behind a "Payment not completed" dialog. Every test
 * signs in and starts the main screen first, and queues a token with
 * BillingClient.payNextFlowForTest before tapping buy.
 */
package com.belrofen.video.module.pay;

import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.belrofen.video.module.common.bus.LiveDataBus;
import com.belrofen.video.module.common.widget.dialog.CommonDialog;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;
import com.cydalin.drive.CydalinDriveApi;
import com.cydalin.drive.defined.VipLevel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Installed once before any test in the class, so every thread has a default handler that
        // prints what it throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aFreeUserIsOfferedThePlanAtTheStoresPriceAndACancelledPurchaseLeavesThemUnpaid() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        // The main screen reads the plan that the Pro screen shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class).setup();
        ProActivity activity = controller.get();
        // Waiting for the benefit group keeps the price check from running before the screen has
        // filled in.
        waitFor(() -> activity.findViewById(R.id.skuBenefitGroup).getVisibility() == View.VISIBLE);
        // The separator in the expected text is a full-width comma, and it must match exactly.
        assertEquals("Pro Year， $59.99 per year", ((TextView) activity.findViewById(R.id.tvSku)).getText().toString());

        Thread.sleep(1100); // past the buy button's fast-click guard
        activity.findViewById(R.id.btnJoinNow).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the store's flow: the buyer cancels it
        assertFalse(activity.isFinishing());
        // The screen goes through pause, stop and destroy before the bus is read, so anything
        // posted while closing would show up; null means no pay status was posted.
        controller.pause().stop().destroy();
        assertNull(LiveDataBus.get().with("ACTION_MEMBER_PAY_STATUS").getValue());
    }

    @Test
    public void aMembersAddPackageOpensTheSpacePackAtTheStoresPrice() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        // The member end time is in epoch seconds: currentTimeMillis / 1000 plus 30L * 86400,
        // which is 2,592,000 seconds or 30 days.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30L * 86400);
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        TextView prompt = activity.findViewById(R.id.tvVipPrompt);
        // The add-package button is tapped only after the member state has reached the prompt.
        waitFor(() -> "You are a monthly member".contentEquals(prompt.getText()));

        Thread.sleep(600); // past the shared fast-click guard
        activity.findViewById(R.id.btnAddPackage).performClick();
        // The pack dialog is added later, so the test waits for it and then takes the first
        // matching fragment.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FuelPackFragmentDialog));
        FuelPackFragmentDialog dialog = (FuelPackFragmentDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuelPackFragmentDialog).findFirst().get();
        assertNotNull(dialog.requireView().findViewById(R.id.agreementLayout));
        TextView pay = dialog.requireView().findViewById(R.id.btnPay);
        waitFor(() -> "$1.99 Add space".contentEquals(pay.getText()));
        // The second row is the 1 TB pack; the two spaces before its price are part of the
        // expected text.
        assertEquals("Cloud 1 TB  $9.99", ((TextView) ((ViewGroup) dialog.requireView().findViewById(R.id.skusLayout)).getChildAt(1)).getText().toString());

        // The store's flow paid with a token Google verifies: the server adds the pack's space to the drive.
        server.registerPurchase("space-token");
        BillingClient.payNextFlowForTest("space-token");
        Thread.sleep(1100);
        pay.performClick();
        try {
            // A verified pack finishes the Pro screen, and the quota then holds the free size plus
            // 100 GiB.
            waitFor(activity::isFinishing);
            assertEquals(CydalinDriveApi.FREE_SIZE + (100L << 30), CydalinDriveApi.INSTANCE.getQuota());
        } finally {
            // Drive state is reset in finally so that a failed assert does not carry a larger
            // quota or paid level into other tests.
            CydalinDriveApi.INSTANCE.setQuota(CydalinDriveApi.FREE_SIZE);
            CydalinDriveApi.INSTANCE.setLevel(VipLevel.NORMAL);
            CydalinDriveApi.INSTANCE.setExpiredTime(0);
            main.pause().stop().destroy(); // its time-pack offer is closed with it
        }
    }

    @Test
    public void aVerifiedPurchaseMakesTheFreeUserAMember() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.skuBenefitGroup).getVisibility() == View.VISIBLE);

        server.registerPurchase("year-token"); // Google would verify it
        BillingClient.payNextFlowForTest("year-token");
        Thread.sleep(1100);
        activity.findViewById(R.id.btnJoinNow).performClick();
        waitFor(activity::isFinishing);
        // RESULT_OK is the screen's success result; the Me tab then has to show the yearly member
        // title from the refreshed plan.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        main.findViewById(R.id.tvTabPersonal).performClick();
        waitFor(() -> "Yearly Essential member".contentEquals(((TextView) main.findViewById(R.id.tvPremium)).getText()));
    }

    @Test
    public void aPurchaseTheServerCannotVerifyLeavesTheUserFreeAndSaysPaymentNotCompleted() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.skuBenefitGroup).getVisibility() == View.VISIBLE);

        // The token is never registered on the server, so the server must refuse it.
        BillingClient.payNextFlowForTest("unknown-token");
        Thread.sleep(1100);
        activity.findViewById(R.id.btnJoinNow).performClick();
        // The wait needs the newest dialog to be a CommonDialog and to be showing before its title
        // is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Payment not completed", ((CommonDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertFalse(activity.isFinishing());
        // An empty report list means the server recorded no payment for this account.
        assertTrue(server.payReports().isEmpty()); // refused: the account stays free
    }
}
