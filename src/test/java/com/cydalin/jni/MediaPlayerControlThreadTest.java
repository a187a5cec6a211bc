package com.cydalin.jni;

import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's command thread: a new one runs once the last has exited. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControlThreadTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aPlayerSetUpAfterTheThreadExitedGetsARunningThread() {
        MediaPlayerControlThread.getInstance().init(null);
        MediaPlayerControlThread.getInstance().getHandler(); // the thread is up
        MediaPlayerControlThread.getInstance().exit();

        MediaPlayerControlThread.getInstance().init(null);
        assertNotNull(MediaPlayerControlThread.getInstance().getHandler());
        MediaPlayerControlThread.getInstance().exit();
    }
}
