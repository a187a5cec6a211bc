/*
 * Checks that a promotion from the server's activity_config appears as a PromoteActivityDialog
 * when MainActivity opens, and is not shown a second time that day. The config, sign-in and
 * privacy consent are all set before the first MainActivity is built. The test closes the dialog
 * and builds a second MainActivity. After a fixed idle loop, the count of shown promotion dialogs
 * must still be one.
 */
package com.belrofen.video.module.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;


@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theServersRunningPromotionShowsOnHomeOnceADay() throws Exception {
        // The framework's clock (DateUtils.isToday) reads Robolectric's; on a device it is the wall clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        // Two entries: the first has only an end date, and the second has a start and end that
        // enclose the current time.
        server.putConfig("activity_config", "[{\"promote_type\":\"pro_user_welfare\",\"end_date\":\"2099-01-01 00:00:00\"},"
                + "{\"promote_type\":\"free_user_welfare\",\"start_date\":\"2020-01-01 00:00:00\",\"end_date\":\"2099-01-01 00:00:00\"}]");
        signIn("demo@example.com", "demo1234");
        MMKVManager.INSTANCE.setPrivacyAgree(true);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until exactly one promotion dialog has been shown.
        waitFor(() -> promotionsShown() == 1);
        // The promotion is closed through its iv_close button, as a user would, before home opens
        // again.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromoteActivityDialog).findFirst().get()
                .findViewById(com.belrofen.video.module.common.R.id.iv_close).performClick();

        // Home again the same day: the promotion is not shown again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // There is no event to wait for here, so the looper is idled 20 times with 50 ms pauses.
        // This gives about one second for a second dialog to appear.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, promotionsShown());
    }

    /**
     * Counts every PromoteActivityDialog recorded as shown in this test, including ones already
     * closed.
     */
    private static long promotionsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromoteActivityDialog).count();
    }
}
