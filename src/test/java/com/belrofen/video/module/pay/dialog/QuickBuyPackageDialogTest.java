/*
 * Checks that the main screen offers a member the quick-buy time pack dialog, found by its
 * fragment tag, and that once closed it is not offered again on a second start the same day. The
 * show time is stored through MMKV per user id, so the second MainActivity reads the same stored
 * value.
 */
package com.belrofen.video.module.pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;


@RunWith(RobolectricTestRunner.class)
public class QuickBuyPackageDialogTest {
    /**
     * The fragment tag the main screen uses for the dialog; both lookups depend on it matching.
     */
    private static final String TAG = "QuickBuyPackageDialog";

    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theMainScreenOffersAMemberTheTimePackOnceADay() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        // 30 * 86400 is 2,592,000, which fits in int; added to the long epoch seconds, it makes
        // the account a member for 30 more days.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30 * 86400);
        signIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> title(main) != null);
        assertEquals("Running out of export time?", title(main));

        // Closed: a start later the same day offers nothing.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(TAG);
        // The close waits until the show time is stored for the signed-in uid, so the next start
        // reads a positive value.
        waitFor(() -> MMKVManager.INSTANCE.getCommercialOperationDialogShowTime(MMKVManager.INSTANCE.getLoginInfo().getUid()) > 0);
        dialog.getDialog().findViewById(com.belrofen.video.module.pay.R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No condition marks an absence, so the looper is idled 20 times with 50 ms sleeps, about
        // a second, before checking that no dialog was added.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(again.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    /**
     * Returns the dialog's title, or null while the fragment, its Dialog or the title text is
     * missing, so waitFor can poll it safely.
     */
    private static String title(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(TAG);
        if (dialog == null || dialog.getDialog() == null) return null;
        CharSequence text = ((TextView) dialog.getDialog().findViewById(com.belrofen.video.module.pay.R.id.tvTitle)).getText();
        return text.length() == 0 ? null : text.toString();
    }
}
