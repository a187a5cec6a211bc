/*
 * Tests the personal data screen. Each test enters through open(), which signs in against this
 * instance's BackendServer, routes to the screen through ARouter from a plain host activity and
 * builds it from the captured intent. The tests edit the nickname and mobile number through
 * dialogs and confirm a fresh sign-in returns them. They check the deletion and logout rows. They
 * also complete deletion on the web page by passing its form link to the WebViewClient and
 * returning the page's result. views finds views by type where no id is used.
 */
package com.belrofen.video.module.account;

import static com.belrofen.video.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.TestSupport;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.EmailCancellationActivity;
import com.belrofen.video.module.account.ui.PersonalDataActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.web.WebViewActivity;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Me tab's personal data screen: nickname, mobile number and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own server,
     * started in open.
     */
    private final BackendServer server = new BackendServer();

    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void nicknameAndMobileAreSavedAndShown() throws Exception {
        PersonalDataActivity screen = open();
        TextView nickname = screen.findViewById(R.id.tvNickName);
        assertEquals("demo", nickname.getText().toString());
        nickname.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's inputs have no id here, so the first EditText found is taken as the
        // nickname field.
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Demo Star");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Demo Star".contentEquals(nickname.getText()));

        Thread.sleep(600); // past the shared fast-click guard
        screen.findViewById(R.id.tvNoMobile).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> inputs = views(dialog.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("13900000001");
        // Among the dialog's buttons, the one labelled "Send code" is found by its text.
        views(dialog.getWindow().getDecorView(), android.widget.Button.class).stream()
                .filter(it -> "Send code".contentEquals(it.getText())).findFirst().get().performClick();
        waitFor(() -> server.sentMobileCode("13900000001", 8) != null);
        // The second EditText takes the code the server recorded for the new number.
        inputs.get(1).setText(server.sentMobileCode("13900000001", 8));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView mobile = screen.findViewById(R.id.tvMobileID);
        // The number must be both written into the row and visible.
        waitFor(() -> "13900000001".contentEquals(mobile.getText()) && mobile.isShown());

        // Both are the account's at the server: a new sign-in gets them.
        TestSupport.signIn();
        assertEquals("Demo Star", MMKVManager.INSTANCE.getLoginInfo().getNickname());
        assertEquals("13900000001", MMKVManager.INSTANCE.getLoginInfo().getMobile());
    }

    @Test
    public void theDeletionRowOpensTheAccountDeletionAndLogOutEndsTheSession() throws Exception {
        PersonalDataActivity screen = open();
        screen.findViewById(R.id.tvUnRegisterEmail).performClick();
        // The deletion row only starts EmailCancellationActivity; that screen is not run here.
        assertEquals(EmailCancellationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.tvLogout).performClick();
        // Logout must both finish the screen and clear the login flag.
        waitFor(screen::isFinishing);
        assertEquals(false, AccountManager.INSTANCE.isLogin());
    }

    @Test
    public void deletingTheAccountOnItsWebPageDeletesItAndSignsOut() throws Exception {
        PersonalDataActivity screen = open();
        shadowOf(screen).clearNextStartedActivities(); // the screen's own start
        screen.findViewById(R.id.tvCancellation).performClick();
        // The web page is started for a result, so it appears in the for-result queue together
        // with its request code.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult web = shadowOf(screen).getNextStartedActivityForResult();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web.intent).setup().get();
        WebView webView = views(page.getWindow().getDecorView(), WebView.class).get(0);

        // The page's confirm form leads to the app link that answers the deletion.
        String html = new String(new URL(shadowOf(webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // DOTALL lets .* cross lines between the form's action attribute and its first name/value
        // pair. For example, action A with name n and value v gives "A?n=v" below.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"(\\w+)\" value=\"(\\w+)\"", Pattern.DOTALL).matcher(html);
        assertTrue(form.find());
        // A true return means the page's client handled the link itself, and that handling must
        // finish the page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, form.group(1) + "?" + form.group(2) + "=" + form.group(3)));
        assertTrue(page.isFinishing());
        // The page's result code and intent are not delivered to the screen automatically, so they
        // are forwarded to it by hand.
        shadowOf(screen).receiveResult(web.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(screen::isFinishing);
        assertFalse(AccountManager.INSTANCE.isLogin());
    }

    /** Signs in, then opens the screen as the Me tab's avatar does. */
    private PersonalDataActivity open() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        TestSupport.signIn();
        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Navigation uses me as its context, so the route's intent lands in me's started-activity
        // queue.
        ARouter.getInstance().build("/module_account/personal_data_activity").navigation(me);
        Intent intent = shadowOf(me).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
    }

    /**
     * Collects matches in pre-order, root first and then children by index, so get(0) is the first
     * match in layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
