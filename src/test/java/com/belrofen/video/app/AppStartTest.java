package com.belrofen.video.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** What Android's runtime installs before any app code; the app's handler hands crashes on to it. */
    private static final AtomicReference<Throwable> systemHandlerGot = new AtomicReference<>();

    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> systemHandlerGot.set(e));
    }

    @Test
    public void startInstallsTheCrashLogger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof AppUncaughtExceptionHandler);

        // A timeout is swallowed: no log, not handed on.
        handler.uncaughtException(Thread.currentThread(), new TimeoutException("finalizer"));
        File crashLog = new File(app.getCacheDir(), "crash.log");
        assertTrue(!crashLog.exists() && systemHandlerGot.get() == null);

        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        String log = new String(Files.readAllBytes(crashLog.toPath()));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        assertTrue(log.contains("thread:" + Thread.currentThread().getName()));
        assertEquals(crash, systemHandlerGot.get());
    }
}
