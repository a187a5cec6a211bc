/*
 * Tests the talking-photo entry flow. A picked picture is either uploaded to a temporary drive
 * folder, after which the editor route opens, or refused with a toast or dialog. setUp points the
 * HTTP client at a fresh local backend and gives the process-wide drive API a new temp root and
 * the free quota; freeDrive resets that quota after each test. pick() presets the picker's result,
 * taps the entry and accepts the terms dialog when it shows. The helpers navigated, shows and find
 * turn asynchronous outcomes into booleans that waitFor polls.
 */
package com.belrofen.video.module.edit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.picker.DevicePictureSelectService;
import com.belrofen.video.server.BackendServer;
import com.cydalin.drive.CydalinDriveApi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class TalkingPhotoMainActivityTest {
    /**
     * Temp root of the drive for the current test. Tests count its files to tell whether an upload
     * happened.
     */
    private File drive;

    @BeforeClass
    public static void installSystemHandler() { // Android's runtime has one before the app starts
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Before
    public void setUp() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        drive = Files.createTempDirectory("drive").toFile();
        CydalinDriveApi.INSTANCE.setRoot(drive);
        // The FREE_SIZE quota lets uploads fit unless a test lowers it, as
        // aFullDriveOffersMoreSpace does by setting 0.
        CydalinDriveApi.INSTANCE.setQuota(CydalinDriveApi.FREE_SIZE);
    }

    @After
    public void freeDrive() { // the drive is one per process
        // Restoring the quota after every test keeps a quota of 0 from carrying into the next
        // test's upload.
        CydalinDriveApi.INSTANCE.setQuota(CydalinDriveApi.FREE_SIZE);
    }

    /** A picture of this size; the server stand-in sees width / height faces in it. */
    public static String picture(int width, int height) throws Exception {
        // Each call makes a fresh temp file, so successive picks never share a path.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private TalkingPhotoMainActivity pick(String path) throws Exception {
        // The picked path is set before the activity is built and the entry tapped, so the pick
        // that the tap leads to returns this file.
        DevicePictureSelectService.setPickedFile(path);
        TalkingPhotoMainActivity activity = Robolectric.buildActivity(TalkingPhotoMainActivity.class).setup().get();
        activity.findViewById(R.id.talkingPhotoEntry).performClick();
        // Running the tap's queued work lets the terms dialog, if any, show before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        if (tips != null && tips.isShowing() && tips.findViewById(R.id.cbAgreement) != null) { // until confirmed once
            // The box is ticked before upload is pressed. The last test shows that uploading
            // without the tick leaves the dialog open with a prompt.
            tips.findViewById(R.id.cbAgreement).performClick();
            tips.findViewById(R.id.btn_upload).performClick();
        }
        return activity;
    }

    @Test
    public void aPhotoWithOneFaceIsUploadedAndOpensTheTalkingPhotoEditor() throws Exception {
        pick(picture(400, 400));
        waitFor(Duration.ofMillis(200), () -> navigated("/module_edit/simple_edit"));
        // Exactly one file proves one upload for the one pick, and the name check ties that file
        // to this flow.
        assertEquals(1, drive.listFiles().length);
        assertTrue(drive.listFiles()[0].getName().contains("talking_photo_"));
    }

    @Test
    public void tooSmallOrFacelessPhotosAreRefusedAndNothingIsUploaded() throws Exception {
        pick(picture(150, 150));
        // 150 × 150 is below the 200 × 200 minimum named in the toast, so this refusal arrives as
        // a toast rather than a dialog.
        waitFor(Duration.ofMillis(200), () -> "This picture is not supported (at least 200 × 200 px)".equals(ShadowToast.getTextOfLatestToast()));
        // 300 × 500 clears the size minimum but is expected to be refused as faceless, and that
        // refusal is reported in a dialog.
        pick(picture(300, 500));
        waitFor(Duration.ofMillis(200), () -> shows("No face was found in the photo. Please use a clear front photo of one person."));
        // Zero files after both picks shows that neither refused picture was uploaded.
        assertEquals(0, drive.listFiles().length);
    }

    @Test
    public void aFullDriveOffersMoreSpace() throws Exception {
        // A quota of 0 leaves no room for the upload, which should bring up the dialog offering
        // more space.
        CydalinDriveApi.INSTANCE.setQuota(0);
        pick(picture(400, 400));
        waitFor(Duration.ofMillis(200), () -> shows("Add space"));
        Thread.sleep(600); // past the dialog's fast-click guard
        // The button is found by its exact text inside the latest dialog's decor view rather than
        // by id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add space").performClick();
        waitFor(Duration.ofMillis(200), () -> navigated("/module_pay/open_cloud_storage_activity"));
    }

    @Test
    public void uploadBeforeTickingTheTermsAsksForThemAndTheTickShowsWhenTicked() throws Exception {
        // Built without pick(), so the terms dialog stays open for the test to drive by hand.
        TalkingPhotoMainActivity activity = Robolectric.buildActivity(TalkingPhotoMainActivity.class).setup().get();
        activity.findViewById(R.id.talkingPhotoEntry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        ImageView tick = tips.findViewById(R.id.cbAgreement);
        // getCurrent returns the state-dependent drawable shown now. It is kept here to compare
        // with the one shown after ticking.
        Drawable unticked = tick.getDrawable().getCurrent();
        tips.findViewById(R.id.btn_upload).performClick();
        TextView prompt = tips.findViewById(R.id.tv_read_teams_tps);
        // Pressing upload unticked must show the prompt and keep the dialog open. Ticking must
        // then hide the prompt and swap the drawable.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("Please read and agree to the terms first", prompt.getText().toString());
        assertTrue(tips.isShowing());
        tick.performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        assertNotSame(unticked, tick.getDrawable().getCurrent());
    }

    /** The route was opened (or, when its screen isn't in the app, asked for). */
    static boolean navigated(String path) {
        // Gives the class registered for the path, or null when no screen for it is in this app.
        Class<?> screen = com.alibaba.android.arouter.core.RouteTable.find(path);
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Without a screen, the route counts as requested when any log message contains the path
        // in square brackets, e.g. "[/module_pay/open_cloud_storage_activity]". With a screen, the
        // next started activity must target that class. peekNextStartedActivity leaves the intent
        // in place, so repeated polls see the same start.
        return screen == null ? ShadowLog.getLogs().stream().anyMatch(it -> it.msg.contains("[" + path + "]"))
                : next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    private static boolean shows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True only while the latest dialog is showing and holds a TextView with exactly this
        // text. A dialog hidden behind a later one is never examined.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search in child order. It returns the first TextView (buttons included) whose
     * whole text equals text, or null when none does. contentEquals compares a spanned text by its
     * characters.
     */
    static View find(View view, String text) {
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
