/*
 * Exercises the cloud storage purchase screen against the BackendServer and the billing client's
 * test hooks. The first test waits for the server's two space packs and the store's price, then
 * taps pay while the store flow ends cancelled, and expects no pay status. The second registers a
 * token on the server and queues it as the next paid flow. It then expects the pack to raise the
 * drive quota, run the plan for a month, and update both this screen and the main screen's Me tab.
 * The drive API object is a shared singleton, so the second test restores its quota, level and
 * expiry in finally.
 */
package com.belrofen.video.module.pay;

import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.view.FuelSkuLayout;
import com.belrofen.video.server.BackendServer;
import com.cydalin.drive.CydalinDriveApi;
import com.cydalin.drive.defined.VipLevel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CloudStorageActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Installed once, before any activity in the class starts, so every thread has a default
        // handler that prints what it throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void listsTheServersCloudPacksAndBuyingEndsUnpaid() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        CloudStorageActivity activity = Robolectric.buildActivity(CloudStorageActivity.class).setup().get();
        FuelSkuLayout skus = activity.findViewById(R.id.skusLayout);
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds in all, and idles the main
        // looper each round so posted results are handled; it stops as soon as pack rows appear.
        for (int i = 0; i < 100 && skus.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Two rows are expected, and the second one is the 1 TB pack.
        assertEquals(2, skus.getChildCount());
        assertTrue(((TextView) skus.getChildAt(1)).getText().toString().contains("Cloud 1 TB"));
        assertEquals(View.GONE, activity.findViewById(R.id.btnRetry).getVisibility()); // no error shown once loaded

        // The store's price on the pay button; the store's purchase flow ends cancelled, so the screen stays unpaid.
        assertEquals("$1.99 Add space", ((TextView) activity.findViewById(R.id.btnPay)).getText().toString());
        // Waits past the pay button's click guard, as the other purchase tests do, so the tap is
        // not dropped.
        Thread.sleep(1100);
        activity.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null rather than false: the cancelled flow leaves the pay status unset.
        assertNull(activity.getPayStatus());
    }

    @Test
    public void aVerifiedPackAddsItsSpaceToTheDrive() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drive size is loaded on the Me tab before buying, so the later check sees it change
        // rather than load for the first time.
        main.findViewById(com.belrofen.video.module.res.R.id.tvTabPersonal).performClick(); // the Me tab reads the drive's size
        waitFor(() -> main.findViewById(com.belrofen.video.module.res.R.id.tvStorageSpace) != null
                && ((TextView) main.findViewById(com.belrofen.video.module.res.R.id.tvStorageSpace)).getText().toString().endsWith("GB"));
        CloudStorageActivity activity = Robolectric.buildActivity(CloudStorageActivity.class).setup().get();
        TextView pay = activity.findViewById(R.id.btnPay);
        waitFor(() -> "$1.99 Add space".contentEquals(pay.getText()));
        // Both waits confirm that the price and the no-expansion state are on screen before the
        // purchase starts.
        waitFor(() -> "No expansion yet".contentEquals(((TextView) activity.findViewById(R.id.tvTimeText)).getText()));

        server.registerPurchase("cloud-token"); // Google would verify it
        // The token is known to the server and queued for the next store flow, so the tap
        // completes a purchase the server accepts.
        BillingClient.payNextFlowForTest("cloud-token");
        Thread.sleep(1100);
        pay.performClick();
        try {
            waitFor(() -> Boolean.TRUE.equals(activity.getPayStatus()));
            // 100L << 30 is 107,374,182,400 bytes (100 GiB); the long literal keeps the shift from
            // overflowing int.
            assertEquals(CydalinDriveApi.FREE_SIZE + (100L << 30), CydalinDriveApi.INSTANCE.getQuota());
            // The drive's plan is paid for a month: the screen shows the date it runs to, the Me tab the paid drive.
            String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400_000L));
            waitFor(() -> until.contentEquals(((TextView) activity.findViewById(R.id.tvTimeNumber)).getText()));
            assertEquals("Valid until:", ((TextView) activity.findViewById(R.id.tvTimeText)).getText().toString().trim());
            // The Me tab's total must change to 101.0GB once the 100 GB pack is added.
            waitFor(() -> ((TextView) main.findViewById(com.belrofen.video.module.res.R.id.tvStorageSpace)).getText().toString().endsWith("/101.0GB"));
        } finally {
            // Restores the drive singleton whether or not the asserts passed, so later tests start
            // from the free size and the normal level.
            CydalinDriveApi.INSTANCE.setQuota(CydalinDriveApi.FREE_SIZE);
            CydalinDriveApi.INSTANCE.setLevel(VipLevel.NORMAL);
            CydalinDriveApi.INSTANCE.setExpiredTime(0);
        }
    }
}
