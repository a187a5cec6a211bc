/*
 * Drives the debug screen through its ARouter route. The first test sets a push path from padded
 * input, picks the debug environment, and confirms it. It checks the helper's state after each
 * step and that the screen finishes. The second opens the fonts screen from the debug screen and
 * grants media read permissions. It answers the chooser with a bundled TrueType font copied into
 * the cache and checks the opening of the info text, including the file name and the value 1000.0.
 */
package com.belrofen.video.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.helper.debug.DebugHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void switchingToTheTestEnvironmentStoresItAndClosesTheAppsScreens() {
        // The route launches the screen, but Robolectric only records the launch, so the test
        // builds the activity itself from the recorded intent.
        ARouter.getInstance().build("/module_debug/debug_activity").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), open.getComponent().getClassName());
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, open).setup().get();
        // The test begins outside the debug environment, so the switch later in the test can be
        // seen.
        assertFalse(DebugHelper.INSTANCE.isDebugEnv());

        ((EditText) screen.findViewById(R.id.etPushPath)).setText("  belrofen://module_pay/member_pay_activity ");
        screen.findViewById(R.id.tvSetPushPath).performClick();
        assertEquals("belrofen://module_pay/member_pay_activity", DebugHelper.INSTANCE.getPushPath());

        // Selecting the radio button stores nothing by itself; tvSure commits the choice, which is
        // why isDebugEnv is checked between the two clicks.
        screen.findViewById(R.id.rbDebug).performClick();
        assertFalse(DebugHelper.INSTANCE.isDebugEnv());
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(DebugHelper.INSTANCE.isDebugEnv());
        // The new environment applies from the next start: the app's screens close.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFontsScreenShowsThePickedFontsMetrics() throws Exception {
        ARouter.getInstance().build("/module_debug/debug_activity").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, open).setup().get();
        screen.findViewById(R.id.tvFont).performClick();
        Intent fonts = shadowOf(screen).getNextStartedActivity();
        assertEquals(FontActivity.class.getName(), fonts.getComponent().getClassName());
        FontActivity fontScreen = Robolectric.buildActivity(FontActivity.class, fonts).setup().get();

        // Both media permissions are granted before the tap, and the next for-result launch is
        // expected to be the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        fontScreen.findViewById(R.id.tvChoose).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(fontScreen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // The font is a test resource copied into the cache directory so the picker result can
        // point at a real file through a file URI. REPLACE_EXISTING lets a rerun overwrite an
        // earlier copy.
        File font = new File(RuntimeEnvironment.getApplication().getCacheDir(), "AndroidClock.ttf");
        try (InputStream in = getClass().getResourceAsStream("/fonts/AndroidClock.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(fontScreen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        shadowOf(Looper.getMainLooper()).idle();
        String info = ((TextView) fontScreen.findViewById(R.id.tvContent)).getText().toString();
        // The info text is also the failure message, so a mismatch prints the whole text.
        assertTrue(info, info.startsWith("fontName：AndroidClock.ttf\n 参考字号：1000.0"));
    }
}
