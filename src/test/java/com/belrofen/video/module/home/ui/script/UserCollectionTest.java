/*
 * Robolectric test of the user survey. After signing in against a local backend, it opens the
 * survey and checks that submit needs both a content choice and a platform. It submits, then opens
 * a new instance of the page. There it checks that the earlier pick comes back checked and locked,
 * TikTok stays unchecked, and the button reads Submitted. Views are found by their exact shown
 * text through a recursive search of the window.
 */
package com.belrofen.video.module.home.ui.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.belrofen.video.TestSupport.signIn;

@RunWith(RobolectricTestRunner.class)
public class UserCollectionTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /**
     * The submit button id comes from the home module's R, not from the imported R.
     */
    private static final int SUBMIT = com.belrofen.video.module.home.R.id.btnSuggest;

    @Test
    public void theSurveyIsSentOnceAndShownAsSubmittedWhenOpenedAgain() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn();

        UserCollectionActivity survey = open();
        View submit = survey.findViewById(SUBMIT);
        find(survey, "Festivals").performClick();
        assertFalse(submit.isEnabled()); // a platform is needed too
        find(survey, "YouTube").performClick();
        assertTrue(submit.isEnabled());
        // Submitting finishes the page at once.
        submit.performClick();
        assertTrue(survey.isFinishing());

        // A second, separate instance must get the earlier answer from saved or fetched state,
        // since the first page's views are not reused.
        UserCollectionActivity again = open();
        assertEquals("Submitted", ((TextView) again.findViewById(SUBMIT)).getText().toString());
        assertFalse(again.findViewById(SUBMIT).isEnabled());
        // The platform picked before must show checked but disabled.
        CheckedTextView youTube = (CheckedTextView) find(again, "YouTube");
        assertTrue(youTube.isChecked());
        assertFalse(youTube.isEnabled());
        assertFalse(((CheckedTextView) find(again, "TikTok")).isChecked());
    }

    /**
     * Routes from a throwaway host activity and builds the target from the queued intent; each
     * call returns a new UserCollectionActivity.
     */
    private static UserCollectionActivity open() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/module_home/user_collection").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(UserCollectionActivity.class, intent).setup().get();
    }

    /**
     * Throws when nothing matches, so a missing label fails with its text instead of a
     * NullPointerException on click.
     */
    private static View find(AppCompatActivity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no view shows " + text);
        return found;
    }

    /**
     * Returns the first TextView, depth first, whose text equals the label exactly, or null.
     * contentEquals compares a CharSequence such as a Spanned by its characters. Visibility is not
     * checked.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
