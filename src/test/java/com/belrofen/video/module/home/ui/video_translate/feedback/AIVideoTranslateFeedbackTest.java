/*
 * Checks the submit rules of the AI video translate feedback form. Choosing a video type alone
 * leaves submit off. Picking Other among the complaints shows a text field, and submit stays off
 * until that field has text. Submitting then shows a Submitted toast and finishes the page. No
 * backend is started for this test.
 */
package com.belrofen.video.module.home.ui.video_translate.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrofen.video.module.home.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AIVideoTranslateFeedbackTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }


    @Test
    public void submitNeedsATypeAndAComplaintAndAnOnlyOtherNeedsItsText() throws Exception {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The companion starts the page from the host, so the intent is read from the host
        // activity's shadow.
        AIVideoTranslateFeedbackActivity.Companion.startActivity(from);
        AIVideoTranslateFeedbackActivity feedback = Robolectric.buildActivity(
                AIVideoTranslateFeedbackActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View submit = feedback.findViewById(R.id.btn_submit);
        ViewGroup complaints = feedback.findViewById(R.id.fblNoSatisfied);
        EditText otherComplaint = feedback.findViewById(R.id.etNoSatisfied);

        find(feedback.findViewById(R.id.fbLType), "Explainer video").performClick();
        // A type with no complaint chosen is not enough.
        assertFalse(submit.isEnabled());
        find(complaints, "Other").performClick();
        assertEquals(View.VISIBLE, otherComplaint.getVisibility());
        assertFalse(submit.isEnabled()); // "Other" alone needs its text
        // Entering text enables submit without any looper idle.
        otherComplaint.setText("Lip sync is off");
        assertTrue(submit.isEnabled());

        Thread.sleep(600); // past the shared fast-click guard
        submit.performClick();
        // Runs posted main-thread work, so the toast raised by the click exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Exact-text depth-first search; returns null when no TextView under the view matches.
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
