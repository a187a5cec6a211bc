/*
 * Drives the questionnaire flow from start to finish under Robolectric. The test routes to the
 * start screen through ARouter and taps start, then checks the WebViewActivity intent and its
 * survey URL. It submits the checked option of the page's form through the WebView's client and
 * follows the end screen's button back to MainActivity. Robolectric records each started intent
 * without launching it, so every next screen is built by hand from the captured intent. The
 * backend URL is set before any screen opens.
 */
package com.belrofen.video.module.account.ui.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.web.WebViewActivity;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void startOpensTheUsersSurveyAndEndGoesBackHome() throws Exception {
        // start() returns the server's base URL, which RetrofitClient is given before the start
        // screen is built.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        Activity start = open("/module_account/questionnaire_start");
        start.findViewById(R.id.tvStart).performClick();
        // This is the intent the start screen asked to launch; Robolectric only records it, and
        // the WebViewActivity is built from it further down.
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Nobody is signed in: the survey gets user id 0 and the device language.
        assertEquals("https://survey-host.example/questionnaire-bobao/index?type=2&qid=135&wsid=0&lang=en",
                web.getStringExtra("extraUrl"));
        // The end flag is keyed by user id, and with nobody signed in that key is 0; the survey is
        // not yet marked ended.
        assertEquals(Boolean.FALSE, MMKVManager.INSTANCE.getQuestionnaireEnd(0L));

        // The survey page: its form's submit leads to the end screen's app link.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = find(page.getWindow().getDecorView());
        // The WebView renders nothing under Robolectric, so the HTML is fetched again from the URL
        // the WebView last loaded and read as UTF-8.
        String html = new String(new URL(shadowOf(webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // DOTALL lets .* cross newlines. Group 1 is the first form action in the page, and groups
        // 2 and 3 are the name and value of an input marked checked. Because the .* is greedy, the
        // last such input in the page is the one matched.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"(\\w+)\" value=\"(\\w+)\" checked", Pattern.DOTALL).matcher(html);
        assertTrue(form.find());
        // Builds what a GET submit would request: for an action of end, a name of q and a value of
        // a, it gives end?q=a. A true result means the client handled the URL itself instead of
        // loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, form.group(1) + "?" + form.group(2) + "=" + form.group(3)));
        Intent endIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionnaireEndActivity.class.getName(), endIntent.getComponent().getClassName());

        Activity end = Robolectric.buildActivity(QuestionnaireEndActivity.class, endIntent).setup().get();
        end.findViewById(R.id.tvStart).performClick();
        // Idles the main looper so work queued by the tap runs before any started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The home intent is read from the application, not from the end activity, because that is
        // where this start is recorded.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected position 0.
        assertEquals(0, home.getIntExtra("ARG_POSITION", -1));
    }

    /**
     * Searches depth-first in pre-order and returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A bare AppCompatActivity serves as ARouter's launch point. Its next started intent is the
     * routed one, whose class is loaded by name and then built and brought through setup.
     */
    private static Activity open(String route) {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build(route).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    /**
     * Turns a missing class into an AssertionError so the test fails instead of declaring the
     * checked exception.
     */
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
