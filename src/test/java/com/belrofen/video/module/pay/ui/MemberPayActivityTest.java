package com.belrofen.video.module.pay.ui;

import static com.belrofen.video.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrofen.video.module.common.bus.LiveDataBus;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.dialog.QuickBuyPackageDialogTest;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MemberPayActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theQuickBuyButtonOpensTheMemberPlansAndBuyingEndsUnpaid() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30 * 86400);
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialog(main) != null);
        Thread.sleep(1000); // past the button's fast-click guard
        dialog(main).getDialog().findViewById(R.id.btnPay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberPayActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MemberPayActivity> controller = Robolectric.buildActivity(MemberPayActivity.class, intent).setup();
        MemberPayActivity pay = controller.get();
        ViewGroup plans = pay.findViewById(R.id.llDetails);
        waitFor(() -> plans.getChildCount() == 2);
        assertEquals("Pro-Year", ((TextView) plans.getChildAt(0).findViewById(R.id.tvSkuName)).getText().toString());
        assertEquals("¥328/year", ((TextView) plans.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.flContent).getVisibility()); // the pack tab it asked for

        Thread.sleep(600);
        pay.findViewById(R.id.llPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment payDialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("payDlg");
        ((ViewGroup) payDialog.getView()).getChildAt(1).performClick(); // no payment app answers: unpaid
        controller.pause().stop().destroy();
        assertEquals(false, LiveDataBus.get().with("ACTION_MEMBER_PAY_STATUS").getValue());
    }

    private static DialogFragment dialog(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuickBuyPackageDialog");
        return dialog == null || dialog.getDialog() == null ? null : dialog;
    }
}
