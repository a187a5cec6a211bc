/*
 * Shows the migrate dialog on a plain activity and waits for the dialog to close itself. It then
 * checks that the stored space id is the drive API's new space id.
 */
package com.belrofen.video.module.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.cydalin.drive.CydalinDriveApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MigrateDialogTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theDialogMovesTheSpaceToTheNewDriveAndClosesWhenDone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MigrateDialog dialog = new MigrateDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());

        // It polls the drive every 2 s until the move is done.
        for (int i = 0; i < 240 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(dialog.isShowing());
        // The dialog closing means the move has finished, so the stored space id must now be the
        // new one.
        assertEquals(Long.valueOf(CydalinDriveApi.NEW_SPACE_ID), MMKVManager.INSTANCE.getSpaceId());
    }
}
