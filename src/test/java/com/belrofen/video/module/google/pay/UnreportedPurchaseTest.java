package com.belrofen.video.module.google.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.login.LoginActivity;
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

import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnreportedPurchaseTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aPurchaseKeptSignedOutIsReportedOnceAndMakesAMember() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        // The test's own purchase, as GooglePayHelper keeps it when the store sold it signed out.
        GooglePayReportBody purchase = new GooglePayReportBody("test-token", "", "com.cydalin.virbo.month",
                "TEST", "com.belrofen.video", "USA", 9.99, 1, "1");
        server.registerPurchase("test-token"); // Google would verify it
        MMKV.mmkvWithID("PayData").encode(GooglePayHelper.SP_PAY_REPORT_DATA, new Gson().toJson(purchase));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !server.payReports().isEmpty());
        main.findViewById(R.id.tvTabPersonal).performClick();
        waitFor(() -> "Premium member".equals(text(main, R.id.tvPremium)));

        // Started again: nothing is left to report.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(Collections.singletonList("test-token"), server.payReports());
    }

    private static void signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View emailRow = login.findViewById(com.belrofen.video.i18n.module.account.R.id.layoutEmail);
        View passwordRow = login.findViewById(com.belrofen.video.i18n.module.account.R.id.layoutPassword);
        ((EditText) emailRow.findViewById(com.belrofen.video.i18n.module.account.R.id.edInput)).setText("demo@example.com");
        ((EditText) passwordRow.findViewById(com.belrofen.video.i18n.module.account.R.id.edInput)).setText("demo1234");
        Thread.sleep(600); // past the shared fast-click guard
        login.findViewById(com.belrofen.video.i18n.module.account.R.id.tvLogin).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met");
    }
}
