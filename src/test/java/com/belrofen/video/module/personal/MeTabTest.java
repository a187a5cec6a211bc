package com.belrofen.video.module.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.ui.VipDetailsActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;


@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void meTabShowsTheServersPlanAndCloudSpace() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabPersonal).performClick();

        // Not a member: the free card, and the free drive.
        waitFor(() -> "/0min".equals(text(main, R.id.tvTotalDuration))
                && String.valueOf(text(main, R.id.tvStorageSpace)).endsWith("/1.0GB"));
        assertEquals("Not a member yet", text(main, R.id.tvPremium));
        assertEquals("Join now", text(main, R.id.btnPurchase));
        assertEquals("Free user", text(main, R.id.tvVipType));

        // A purchase made the account a member; the tab shows the member card when shown again.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        main.findViewById(R.id.tvTabHome).performClick();
        main.findViewById(R.id.tvTabPersonal).performClick();
        waitFor(() -> "Monthly plan member".equals(text(main, R.id.tvPremium)));
        assertEquals("Buy time pack", text(main, R.id.btnPurchase));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivVipType).getVisibility());

        // Its benefits page has nothing to join.
        Thread.sleep(600); // past the shared fast-click guard
        main.findViewById(R.id.tvMoreBenefitDetails).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipDetailsActivity benefits = Robolectric.buildActivity(VipDetailsActivity.class, details).setup().get();
        assertEquals(View.GONE, benefits.findViewById(R.id.btnJoinNow).getVisibility());
    }

    /** The text of a view of the shown tab; null while the tab's fragment has no view yet. */
    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
