/*
 * Covers four account-module flows, each against a fresh BackendServer that RetrofitClient is
 * pointed at first. They are email login with a wrong then a right password, registration with a
 * taken then a new email, and a password reset using the emailed code. The fourth checks that the
 * agreement link opens a page the backend serves. Real activities run under Robolectric, and
 * results are read from AccountManager, MMKVManager, toasts and started intents. waitFor polls for
 * asynchronous server replies. Singletons carry state between tests, so each test sleeps past the
 * click guard before its first click.
 */
package com.belrofen.video.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.EditText;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.account.ui.email.EmailPasswordActivity;
import com.belrofen.video.module.account.ui.login.LoginActivity;
import com.belrofen.video.module.account.ui.register.RegisterActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.web.WebViewActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void emailLoginRefusesAWrongPasswordThenKeepsTheSession() throws Exception {
        // The RetrofitClient singleton is repointed before any activity is built, because the
        // screens send their requests through it.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is a container holding its own edInput, so the text field is looked up inside
        // the row rather than from the activity.
        View emailRow = login.findViewById(R.id.layoutEmail);
        View passwordRow = login.findViewById(R.id.layoutPassword);
        ((EditText) emailRow.findViewById(R.id.edInput)).setText("demo@example.com");
        EditText password = passwordRow.findViewById(R.id.edInput);

        password.setText("wrong-password");
        Thread.sleep(600); // past the fast-click guard that the other test's click started
        login.findViewById(R.id.tvLogin).performClick();
        View passwordTip = login.findViewById(R.id.tvPasswordTip);
        // A wrong password shows the inline tip instead of a toast, and the session must stay
        // logged out.
        waitFor(() -> passwordTip.getVisibility() == View.VISIBLE);
        assertFalse(AccountManager.INSTANCE.isLogin());

        Thread.sleep(600); // past the button's fast-click guard
        password.setText("demo1234");
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
        // A successful login stores the email and a non-empty access token in MMKV and finishes
        // the login screen.
        assertEquals("demo@example.com", MMKVManager.INSTANCE.getLoginInfo().getEmail());
        assertTrue(MMKVManager.INSTANCE.getLoginInfo().getAccess_token().length() > 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesATakenEmailThenSignsUpANewOne() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText email = register.findViewById(R.id.layoutEmail).findViewById(R.id.edInput);
        ((EditText) register.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("secret123");

        email.setText("demo@example.com");
        Thread.sleep(600); // past the fast-click guard that the other test's click started
        register.findViewById(R.id.tvRegister).performClick();
        // Waits for any toast, then checks that the latest one is the taken-email message.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.INSTANCE.isLogin());

        Thread.sleep(600); // past the button's fast-click guard
        // The same screen and password field are reused; only the email changes.
        email.setText("new@example.com");
        register.findViewById(R.id.tvRegister).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
        assertEquals("new@example.com", MMKVManager.INSTANCE.getLoginInfo().getEmail());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeTheServerSent() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.layoutEmail).findViewById(R.id.edInput)).setText("demo@example.com");
        // The link forwards the typed email, as the prefilled etEmail check below confirms.
        login.findViewById(R.id.tvForgetPassword).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EmailPasswordActivity.class.getName(), intent.getComponent().getClassName());
        // The started activity is not run automatically, so the test builds it from the captured
        // intent.
        EmailPasswordActivity reset = Robolectric.buildActivity(EmailPasswordActivity.class, intent).setup().get();
        assertEquals("demo@example.com", ((EditText) reset.findViewById(R.id.etEmail)).getText().toString());

        Thread.sleep(600); // past the shared fast-click guard
        reset.findViewById(R.id.tvGetCode).performClick();
        waitFor(() -> server.sentCode("demo@example.com") != null);
        // If the real code is 000000 the test enters 111111, otherwise 000000, so the first
        // confirm must be refused.
        String code = server.sentCode("demo@example.com");
        ((EditText) reset.findViewById(R.id.etPassword)).setText("newpass99");
        ((EditText) reset.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        Thread.sleep(600);
        reset.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reset.findViewById(R.id.etCode)).setText(code);
        Thread.sleep(600);
        reset.findViewById(R.id.tvConfirm).performClick();
        // The reset screen finishing marks success. A fresh login with the new password then
        // proves the change reached the server.
        waitFor(reset::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.layoutEmail).findViewById(R.id.edInput)).setText("demo@example.com");
        ((EditText) again.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("newpass99");
        Thread.sleep(600);
        again.findViewById(R.id.tvLogin).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
    }

    @Test
    public void agreementLinkOpensTheUserAgreementPage() throws Exception {
        String backend = new BackendServer().start();
        RetrofitClient.INSTANCE.setBackendUrl(backend);
        AccountActivity landing = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView agreement = landing.findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) agreement.getText();
        // Exactly two clickable spans are expected, and the first must lead to the user agreement
        // page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Calling onClick directly skips touch hit-testing on the span.
        links[0].onClick(agreement);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // No id is used for the WebView, so it is found by walking the decor view.
        WebView web = findWebView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must be the backend base plus this path. Fetching it over HTTP then checks that
        // the local server really serves the page.
        assertEquals(backend + "/agreement/user-agreement.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("User Agreement"));
        }
    }

    /**
     * Searches depth first and returns the first WebView in child order, or null when there is
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
