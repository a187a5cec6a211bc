/*
 * Checks the export-time panel of VipResourceDialog for a signed-in user, before and after the
 * server grants membership. The plan is fetched through AccountService and awaited before the
 * first dialog is built. It is fetched again after membership is set, waiting for isVIP. A
 * non-member's panel offers membership, and tapping buy reaches the purchase callback once. A
 * member's panel starts with its validity end. estimatedDuration builds each dialog the same way
 * and shows it.
 */
package com.belrofen.video.module.common.helper.auth.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.account.AccountService;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class VipResourceDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Runs once before this class's tests; the handler stays set for the whole JVM and only
        // prints an uncaught exception's stack trace.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aNonMemberIsOfferedAMembershipAndAMemberSeesTheirEnd() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        AccountService account = ARouter.getInstance().navigation(AccountService.class);
        // getBbaoPlan only starts the fetch; its result shows up later in getBbaoPlanInfo, hence
        // the wait.
        account.getBbaoPlan();
        waitFor(() -> account.getBbaoPlanInfo().getValue() != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Collects the enterType of each buy callback, so the number of buy taps that reached
        // purchase can be counted.
        List<Integer> bought = new ArrayList<>();
        Dialog dialog = estimatedDuration(activity, bought);
        assertEquals("Become a member for more export time", text(dialog, R.id.tvUnableExportDesc));
        Thread.sleep(600); // past the shared fast-click guard
        dialog.findViewById(R.id.tvBuyVip).performClick();
        assertEquals(1, bought.size());

        // Grants membership for 30 days from now, in seconds: 30 × 24 × 3600 = 2,592,000.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        account.getBbaoPlan();
        // isVIP turning true shows that the refreshed plan has arrived.
        waitFor(account::isVIP);
        assertTrue(text(estimatedDuration(activity, bought), R.id.tvUnableExportDesc).startsWith("Valid until:"));
    }

    /** The export-time panel of a free-label user who needs 300 s of 600 s. */
    private static Dialog estimatedDuration(AppCompatActivity activity, List<Integer> bought) {
        // The arguments are positional. Besides 600 and 300, the test relies on the two callbacks:
        // the first records the buy's enterType, and both return Unit.INSTANCE as Kotlin function
        // types require.
        Dialog dialog = new VipResourceDialog(activity, null, null, null, null, false, false, false, false, false,
                false, true, false, 0, false, 1, 0, 600, null, 300, null, null, null, false, false,
                (enterType, isPackage) -> { bought.add(enterType); return Unit.INSTANCE; },
                enterType -> Unit.INSTANCE);
        dialog.show();
        // Lets any work queued by show run before the panel's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Reads a TextView's current text; an id that is not found gives null and a
     * NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
