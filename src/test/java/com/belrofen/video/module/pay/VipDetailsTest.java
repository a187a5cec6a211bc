/*
 * Opens the member details screen by its ARouter path with ARG_TYPE 1 for a signed-in free
 * account. It checks the user id, the free-user label and the hidden error icon, and that tapping
 * the visible join button starts MemberPayActivity. Robolectric records the navigation from a
 * plain host activity as its next started intent, and that intent is used to build the details
 * screen.
 */
package com.belrofen.video.module.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.TestSupport;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.pay.ui.MemberPayActivity;
import com.belrofen.video.module.pay.ui.VipDetailsActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's "more benefits": a free user sees that and can join. */
@RunWith(RobolectricTestRunner.class)
public class VipDetailsTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aFreeUserIsOfferedToJoin() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        TestSupport.signIn();
        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The started intent carries ARG_TYPE, so the screen built from it sees the same extras as
        // a real launch.
        ARouter.getInstance().build("/module_pay/vip_details_activity").withInt("ARG_TYPE", 1).navigation(me);
        VipDetailsActivity details = Robolectric.buildActivity(VipDetailsActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        assertEquals("demo", ((TextView) details.findViewById(R.id.tvUserId)).getText().toString());
        assertEquals("Free user", ((TextView) details.findViewById(R.id.tvExpiredTime)).getText().toString());
        // The error icon stays hidden because the free-user details loaded without a failure.
        assertEquals(View.GONE, details.findViewById(R.id.ivError).getVisibility()); // no error to show

        View join = details.findViewById(R.id.btnJoinNow);
        assertEquals(View.VISIBLE, join.getVisibility());
        Thread.sleep(600); // past the shared fast-click guard
        join.performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        // The intent recorded for the tap must name MemberPayActivity.
        assertEquals(MemberPayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
