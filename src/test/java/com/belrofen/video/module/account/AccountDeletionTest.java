/*
 * Runs account deletion end to end against a local BackendServer. The test logs in, opens the
 * deletion screen, ticks the agreement and waits out the countdown. It then confirms the dialog
 * and requests the SMS code. A wrong code must be refused with a toast while the success panel
 * stays hidden; the right code shows success and clears the server's code. The final button logs
 * out and queues AccountActivity. A second login with the same password then fails. Each step
 * depends on the last because AccountManager and RetrofitClient are shared singletons.
 */
package com.belrofen.video.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.account.ui.EmailCancellationActivity;
import com.belrofen.video.module.account.ui.login.LoginActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.widget.dialog.CommonDialog;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import static com.belrofen.video.TestSupport.waitFor;

/** Deleting the signed-in account with the code the server sends to its mobile number. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void accountIsDeletedOnlyWithTheRightCodeThenTheAppLogsOut() throws Exception {
        BackendServer server = new BackendServer();
        // start() returns the base URL, and the RetrofitClient singleton sends every later request
        // from these screens there.
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.layoutEmail).findViewById(R.id.edInput)).setText("mobile@example.com");
        ((EditText) login.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("mobile123");
        Thread.sleep(600); // past the shared fast-click guard
        login.findViewById(R.id.tvLogin).performClick();
        // Login finishes asynchronously, so the test polls AccountManager instead of checking
        // right after the click.
        waitFor(AccountManager.INSTANCE::isLogin);

        EmailCancellationActivity screen = Robolectric.buildActivity(EmailCancellationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailCancellationActivity.class)).setup().get();
        screen.findViewById(R.id.cbAgreement).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the tip's countdown
        View delete = screen.findViewById(R.id.tvBtn);
        // The button must be enabled only after both the agreement tick and the idled countdown.
        assertTrue(delete.isEnabled());
        // The click opens a CommonDialog. Invoking its yes listener directly plays the
        // confirmation, after which the code panel must show.
        delete.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getOnYesClickListener().invoke();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clCode).getVisibility());

        screen.findViewById(R.id.tvGetCode).performClick();
        // Polls until the server has recorded a code for the account's number, then reads it with
        // the same call.
        waitFor(() -> server.sentMobileCode("13800000000", 11) != null);
        String code = server.sentMobileCode("13800000000", 11);
        EditText codeInput = screen.findViewById(R.id.etCode);
        // Picks a code that always differs from the sent one: 111111 if the server sent 000000,
        // otherwise 000000.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tvNextBtn).performClick();
        // The refusal is visible only as the toast text, so the success panel is checked to still
        // be GONE.
        waitFor(() -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.clSuccess).getVisibility());

        codeInput.setText(code);
        screen.findViewById(R.id.tvNextBtn).performClick();
        waitFor(() -> screen.findViewById(R.id.clSuccess).getVisibility() == View.VISIBLE);
        // After success the server no longer returns a code for that number.
        assertNull(server.sentMobileCode("13800000000", 11));

        screen.findViewById(R.id.tvKnowBtn).performClick();
        waitFor(() -> !AccountManager.INSTANCE.isLogin());
        // Reads the next intent the application started; the logout must lead to AccountActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());

        // The account is gone: its password no longer logs in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.layoutEmail).findViewById(R.id.edInput)).setText("mobile@example.com");
        ((EditText) again.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("mobile123");
        // The new login screen's button is under the same click guard, so the test waits again.
        Thread.sleep(600);
        again.findViewById(R.id.tvLogin).performClick();
        // This server reply shows the account was removed on the server, not just logged out
        // locally.
        waitFor(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.INSTANCE.isLogin());
    }
}
