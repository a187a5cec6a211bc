/*
 * Checks the submit rule of the AI dialogue feedback screen. The button stays disabled with
 * nothing picked, and picking Other shows a text field that must be filled before submit is
 * enabled. The screen is started through its companion's startActivity from a plain host, so the
 * intent it builds is the one used. After submit, the test waits out the click guard, idles the
 * looper, and then checks the toast and that the screen is finishing.
 */
package com.belrofen.video.module.ai.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.belrofen.video.module.ai.dialogue.ui.AIDialogueFeedbackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AIDialogueFeedbackTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void otherNeedsItsTextBeforeTheFeedbackIsSent() throws Exception {
        // The dialogue screen's feedback button starts it from that screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the intent; the feedback screen is built from that intent on the
        // next lines.
        AIDialogueFeedbackActivity.Companion.startActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        AIDialogueFeedbackActivity screen =
                Robolectric.buildActivity(AIDialogueFeedbackActivity.class, started).setup().get();
        View submit = screen.findViewById(R.id.btn_submit);
        EditText other = screen.findViewById(R.id.etType);
        assertFalse(submit.isEnabled());

        // The Other option is found by its shown label inside the fbLType container and clicked as
        // a tap would.
        findText(screen.findViewById(R.id.fbLType), "Other").performClick();
        assertTrue(other.isShown());
        // Picking Other alone does not enable submit while its text is still empty.
        assertFalse(submit.isEnabled());
        other.setText("Too slow");
        assertTrue(submit.isEnabled());

        Thread.sleep(600); // past the shared fast-click guard
        submit.performClick();
        // Runs any work the click queued on the main looper, so the toast and the finish can be
        // observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Searches depth-first and returns the first TextView whose characters equal the text, or
     * null. contentEquals compares the characters, so styled text matches too.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
