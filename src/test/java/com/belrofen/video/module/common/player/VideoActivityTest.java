/*
 * Checks the full-screen video screen in Robolectric. The companion's create starts VideoActivity
 * with a title and a file URI, and the test builds that activity from the recorded intent. It then
 * checks the title text, that loading has begun, and that the back button finishes the screen.
 */
package com.belrofen.video.module.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrofen.video.module.common.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void createOpensTheVideoFullScreenAndStartsLoadingIt() throws Exception {
        File video = File.createTempFile("made", ".mp4");
        // A few bytes give the player a real file to take; the test checks only that loading
        // starts, not that playback works.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        VideoActivity.Companion.create("Spring Campaign", video.toURI().toString());

        // Robolectric records the launch instead of creating the activity, so the intent is read
        // from the application's shadow and built below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Spring Campaign", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The player took the url and is loading it: the loading view replaces the play button.
        for (int i = 0; i < 40 && !activity.findViewById(R.id.lv).isShown(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.findViewById(R.id.lv).isShown());
        assertFalse(activity.findViewById(R.id.ivPlay).isShown());

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
