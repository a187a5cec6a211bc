/*
 * Checks the edit dialog built by the companion's create with a title, initial text and button
 * label. The title shows, the counter reads the text's length against 20, and the confirm button
 * is enabled only for non-blank text, which it passes to the onYesClick callback.
 */
package com.belrofen.video.module.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belrofen.video.module.common.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonEditDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theEditDialogCountsTheTextAndConfirmsOnlyNonBlankText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonEditDialog dialog = CommonEditDialog.Companion.create(activity, "Rename", "Spring", "Save");
        List<String> confirmed = new ArrayList<>();
        // The callback reads the field at click time, so it records what the field holds when the
        // button is pressed.
        dialog.setOnYesClick(() -> {
            confirmed.add(dialog.getEditText().getText().toString());
            return null;
        });
        dialog.show();

        assertEquals("Rename", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The counter shows length over limit: "Spring" has 6 characters, giving 6/20.
        assertEquals("6/20", ((TextView) dialog.findViewById(R.id.tvEtText)).getText().toString());
        // Three spaces make the field non-empty but blank, which must still keep the button
        // disabled.
        dialog.getEditText().setText("   ");
        assertFalse(dialog.findViewById(R.id.btnYes).isEnabled());
        dialog.getEditText().setText("Spring Campaign");
        assertTrue(dialog.findViewById(R.id.btnYes).isEnabled());
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals(List.of("Spring Campaign"), confirmed);
    }
}
