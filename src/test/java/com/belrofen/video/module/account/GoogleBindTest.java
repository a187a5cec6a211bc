/*
 * Exercises the Google sign-in path of the account module. googleAccount builds
 * GoogleSignInAccount values. googleSignIn taps the Google button on AccountActivity, and
 * pickGoogleAccount hands the account back as the sign-in result. googleSignIn then builds the
 * BindAccountActivity that follows. page and next find controls inside the bind screen's
 * fragments. One test links a Google id to an existing email account after a wrong then a right
 * password, then shows that a later Google sign-in logs straight in. The other registers a Google
 * account with no email after the form rejects a malformed address.
 */
package com.belrofen.video.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.account.ui.bind.BindAccountActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.server.BackendServer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import static com.belrofen.video.TestSupport.waitFor;

/** Google sign-in (through the sign-in stand-in) and linking it to an e-mail account. */
@RunWith(RobolectricTestRunner.class)
public class GoogleBindTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /** A Google account on the device: id, an id token for it (a JWT whose "sub" is the id) and its e-mail. */
    private static GoogleSignInAccount googleAccount(String id, String email) {
        // The id is wrapped in a JSON object and encoded URL-safe without padding or line breaks,
        // the form of a JWT segment. The parts before and after it are fixed strings.
        String payload = Base64.encodeToString(("{\"sub\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return GoogleSignInAccount.zaa(id, "e30." + payload + ".sig", email, null, null, null, null,
                Long.MAX_VALUE / 1000, id, new java.util.HashSet<>());
    }

    @Test
    public void googleSignInWithATakenEmailLinksToThatAccountAfterItsPassword() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        BindAccountActivity bind = googleSignIn(googleAccount("g-100", "demo@example.com"));
        EditText password = bind.findViewById(R.id.layoutPassword).findViewById(R.id.edInput);
        password.setText("wrong-password");
        // Several pages each have a tvNext, so the password page's button is reached through its
        // fragment.
        next(bind, BindAccountActivity.PasswordFragment.class).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.INSTANCE.isLogin());

        password.setText("demo1234");
        next(bind, BindAccountActivity.PasswordFragment.class).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
        assertEquals("demo@example.com", MMKVManager.INSTANCE.getLoginInfo().getEmail());

        // Once linked, Google sign-in logs straight into that account.
        AccountManager.INSTANCE.get_isLogin().setValue(false);
        // Only AccountManager's flag was reset above, so the test can see it turn true again after
        // the second Google sign-in.
        AccountActivity landing = Robolectric.buildActivity(AccountActivity.class).setup().get();
        landing.findViewById(R.id.viewLoginGoogle).performClick();
        // The same Google id now logs in directly, without opening the bind screen.
        pickGoogleAccount(landing, googleAccount("g-100", "demo@example.com"));
        waitFor(AccountManager.INSTANCE::isLogin);
        assertEquals("demo@example.com", MMKVManager.INSTANCE.getLoginInfo().getEmail());
    }

    @Test
    public void googleAccountWithoutEmailRegistersTheEmailItIsGiven() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        BindAccountActivity bind = googleSignIn(googleAccount("g-200", null));
        EditText email = bind.findViewById(R.id.layoutEmail).findViewById(R.id.edInput);
        // The address lacks a top-level domain, so the email page refuses it with a toast.
        email.setText("fresh@example");
        Thread.sleep(600); // past the shared fast-click guard
        next(bind, BindAccountActivity.EmailFragment.class).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        email.setText("fresh@example.com");
        Thread.sleep(600);
        next(bind, BindAccountActivity.EmailFragment.class).performClick();
        // The password page's view being shown means the pager moved past the email page.
        waitFor(() -> bind.getSupportFragmentManager().getFragments().stream()
                .anyMatch(it -> it instanceof BindAccountActivity.PasswordFragment && it.getView() != null && it.getView().isShown()));
        // page is used instead of next because the password field on the same page is needed too.
        View passwordPage = page(bind, BindAccountActivity.PasswordFragment.class);
        ((EditText) passwordPage.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("fresh123");
        passwordPage.findViewById(R.id.tvNext).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
        assertEquals("fresh@example.com", MMKVManager.INSTANCE.getLoginInfo().getEmail());
    }

    /**
     * Returns the view of the first fragment of the given type, which may be null before that
     * fragment has built its view. With no such fragment it fails with the page's name.
     */
    private static View page(BindAccountActivity bind, Class<? extends Fragment> type) {
        for (Fragment fragment : bind.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View next(BindAccountActivity bind, Class<? extends Fragment> type) {
        return page(bind, type).findViewById(R.id.tvNext);
    }

    /** Google's sign-in screen answers with the account the user picks there. */
    private static void pickGoogleAccount(Activity screen, GoogleSignInAccount account) {
        // Takes the sign-in intent the landing screen started and returns RESULT_OK to it,
        // carrying the account under GoogleSignIn.EXTRA_ACCOUNT.
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
    }

    /** Taps "continue with Google" on the landing screen, picks the account and opens the bind screen it starts. */
    private static BindAccountActivity googleSignIn(GoogleSignInAccount account) throws InterruptedException {
        Activity landing = Robolectric.buildActivity(AccountActivity.class).setup().get();
        landing.findViewById(R.id.viewLoginGoogle).performClick();
        pickGoogleAccount(landing, account);
        // A one-element array lets the lambda store the peeked intent, since lambdas may capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        // peek leaves the intent queued while polling, because the sign-in result is handled
        // asynchronously.
        waitFor(() -> (next[0] = shadowOf(landing).peekNextStartedActivity()) != null);
        assertEquals(BindAccountActivity.class.getName(), next[0].getComponent().getClassName());
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, next[0]).setup().get();
        // Idling the main looper runs posted work, such as fragment setup, before the pager is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bind.findViewById(R.id.pager));
        return bind;
    }
}
