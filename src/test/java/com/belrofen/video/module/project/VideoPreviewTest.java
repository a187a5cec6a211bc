/*
 * Follows one made video from the projects tab's Videos page into the preview screen. It checks
 * three actions against a local backend and a temporary drive folder. Liking sends a feedback
 * record that the test reads back from the server. Saving downloads the drive file and inserts it
 * into the album, and More hands the saved file to a share chooser through a content URI. The
 * preview's views are looked up by resource name at run time, and list rows by their shown text.
 */
package com.belrofen.video.module.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.server.BackendServer;
import com.cydalin.drive.CydalinDriveApi;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.useSharedStorage;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aVideoFromTheProjectsTabIsLikedSavedIntoTheAlbumAndShared() throws Exception {
        useSharedStorage();
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        // The drive holds the made video's file under its file id.
        byte[] bytes = "placeholder video bytes".getBytes();
        // A fresh temporary root for each run keeps files from other runs out of the drive.
        CydalinDriveApi.INSTANCE.setRoot(Files.createTempDirectory("drive").toFile());
        // The file's byte count is later compared with the SIZE written to the album.
        Files.write(new File(CydalinDriveApi.INSTANCE.getRoot(), "v4002-video").toPath(), bytes);
        signIn("demo@example.com", "demo1234");
        MMKVManager.INSTANCE.setPrivacyAgree(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(600); // past the shared fast-click guard
        main.findViewById(com.belrofen.video.module.main.R.id.tvTabProject).performClick();
        // The Videos label appears only once the tab's content has loaded, so the test waits for
        // it before clicking.
        waitFor(() -> findText(main.getWindow().getDecorView(), "Videos") != null);
        findText(main.getWindow().getDecorView(), "Videos").performClick();
        waitFor(() -> findText(main.getWindow().getDecorView(), "Product Teaser") != null);
        ((View) findText(main.getWindow().getDecorView(), "Product Teaser").getParent().getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row must start the preview screen and not another activity.
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();

        // Like: the feedback dialog sends the reason to the server.
        Thread.sleep(600);
        view(preview, "ivLike").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first reason chip in the dialog is picked, and its text is later expected as the
        // feedback's category.
        TextView reason = (TextView) ((ViewGroup) view(dialog.getWindow().getDecorView(), preview, "flexboxLayout")).getChildAt(0);
        reason.performClick();
        ((EditText) view(dialog.getWindow().getDecorView(), preview, "etFeedback")).setText("Looks great");
        Thread.sleep(600);
        view(dialog.getWindow().getDecorView(), preview, "btn_submit").performClick();
        // The server keeps each feedback body it receives; the wait ends when the first one
        // arrives.
        waitFor(() -> !server.feedbacks().isEmpty());
        JsonObject feedback = server.feedbacks().get(0);
        assertEquals(4002, feedback.get("infoId").getAsLong());
        assertEquals(1, feedback.get("type").getAsInt());
        assertEquals(reason.getText().toString(), feedback.get("category").getAsString());
        // The selected state is polled because it is not yet set when the submit click returns.
        waitFor(() -> view(preview, "ivLike").isSelected());

        // Save: the drive file is downloaded and written into the app's album folder.
        Thread.sleep(600);
        view(preview, "vwSave").performClick();
        ShadowContentResolver resolver = shadowOf(preview.getContentResolver());
        // The download and insert run off the main thread, so the test polls the shadow resolver's
        // insert log.
        waitFor(() -> !resolver.getInsertStatements().isEmpty());
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("DCIM/" + preview.getPackageName(), saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // SIZE must equal the number of bytes written to the drive file, which shows the whole
        // file was copied.
        assertEquals(bytes.length, (long) saved.getAsLong(MediaStore.MediaColumns.SIZE));
        // The album dates its items in seconds since the epoch, not milliseconds.
        assertTrue(saved.getAsLong(MediaStore.MediaColumns.DATE_ADDED) <= System.currentTimeMillis() / 1000);

        // More: the saved video goes to the share sheet through the app's file provider.
        Thread.sleep(600);
        view(preview, "ivMore").performClick();
        waitFor(() -> {
            // Peeking leaves the intent in the queue for the get below; the poll ends only when
            // the next intent is the chooser.
            Intent next = shadowOf(preview).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's authority is the package name plus ".fileProvider", so the file is shared
        // through that provider.
        assertEquals(preview.getPackageName() + ".fileProvider", stream.getAuthority());
        assertEquals("video/*", send.getType());
    }

    private static View view(android.app.Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), activity, idName);
    }

    private static View view(View root, android.app.Activity activity, String idName) {
        // The id is resolved by name in the activity's package; getIdentifier returns 0 for an
        // unknown name.
        return root.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private static View findText(View view, String text) {
        // Unlike the projects tab helper, this one requires isShown, so a hidden view with the
        // same text is skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no shown view matches, which is what the waits above test for.
        return null;
    }
}
