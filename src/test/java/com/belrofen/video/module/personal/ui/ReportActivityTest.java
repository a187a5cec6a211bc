/*
 * Fills in the report form and checks that the commit button's enabled state tracks whether the
 * form is complete. Choosing the last reason, "Other", reveals an extra reason field that must
 * also be filled. Submitting relabels the button and disables both the button and the description
 * field.
 */
package com.belrofen.video.module.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrofen.video.module.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aReportIsSubmittedOnceItsFormIsComplete() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TextView commit = activity.findViewById(R.id.tvCommit);
        ViewGroup reasons = activity.findViewById(R.id.fbLReason);
        // "Other" is taken to be the last child of the reason layout; if the order changes, the
        // text assert right after fails first.
        View other = reasons.getChildAt(reasons.getChildCount() - 1);
        assertEquals("Other", ((TextView) other).getText().toString());
        other.performClick();
        assertTrue(activity.findViewById(R.id.clReason).isShown());

        ((EditText) activity.findViewById(R.id.etDescribe)).setText("Copies my video");
        ((EditText) activity.findViewById(R.id.etName)).setText("Ann");
        ((EditText) activity.findViewById(R.id.etContact)).setText("ann@example.com");
        // Description, name and contact alone are not enough while "Other" is picked.
        assertFalse(commit.isEnabled()); // "Other" needs its reason
        ((EditText) activity.findViewById(R.id.etReason)).setText("Spam");
        assertTrue(commit.isEnabled());

        // The asserts follow the click with no idling or waiting, so the label and enabled states
        // must change within the click itself.
        commit.performClick();
        assertEquals("Submitted", commit.getText().toString());
        assertFalse(commit.isEnabled());
        assertFalse(activity.findViewById(R.id.etDescribe).isEnabled());
    }
}
