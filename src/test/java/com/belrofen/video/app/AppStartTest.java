/*
 * Tests of app startup under Robolectric. The first checks the crash handler the Application
 * installs: a TimeoutException is dropped, while any other crash is written to crash.log in the
 * cache directory and passed to the handler that was default before. The other two drive
 * SplashActivity with a local BackendServer and simulated free storage. With 1 GB free it leads to
 * the privacy dialog, then after consent to the notification permission request and
 * AccountActivity. With 100 MB free it first shows a dialog whose yes button opens storage
 * settings, and coming back resumes at the consent step.
 */
package com.belrofen.video.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.widget.dialog.CommonDialog;
import com.belrofen.video.module.common.widget.dialog.PrivacyDialog;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** What Android's runtime installs before any app code; the app's handler hands crashes on to it. */
    private static final AtomicReference<Throwable> systemHandlerGot = new AtomicReference<>();

    /**
     * Installed before the Application is built for a test, so the app's handler finds this one as
     * the previous default and hands crashes to it; the reference records them for the assertions.
     */
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> systemHandlerGot.set(e));
    }

    @Test
    public void startInstallsTheCrashLogger() throws Exception {
        // Robolectric creates the manifest's Application before the test body runs, and that is
        // when its crash handler became the default.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof AppUncaughtExceptionHandler);

        // A timeout is swallowed: no log, not handed on.
        handler.uncaughtException(Thread.currentThread(), new TimeoutException("finalizer"));
        // After the timeout, the log file in the cache directory must not exist and nothing may
        // have reached the previous handler.
        File crashLog = new File(app.getCacheDir(), "crash.log");
        assertTrue(!crashLog.exists() && systemHandlerGot.get() == null);

        IllegalStateException crash = new IllegalStateException("boom");
        // An ordinary crash is written with its exception line and "thread:" plus the thread name,
        // then handed on as the same object.
        handler.uncaughtException(Thread.currentThread(), crash);
        String log = new String(Files.readAllBytes(crashLog.toPath()));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        assertTrue(log.contains("thread:" + Thread.currentThread().getName()));
        assertEquals(crash, systemHandlerGot.get());
    }

    @Test
    public void freshInstallAsksForConsentThenNotificationsThenLogin() throws Exception {
        // Each test starts its own server and repoints the shared client. The storage stats count
        // 4096-byte blocks, so 262144 blocks are 1 GB and 25600 are 100 MB.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // A device with 1 GB free, so the splash goes straight to the consent step.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the work the splash posted, so its consent dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertFalse(MMKVManager.INSTANCE.getPrivacyAgree());

        // Agreeing stores consent and closes the dialog; idling lets the splash run its next step.
        dialog.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MMKVManager.INSTANCE.getPrivacyAgree());
        assertFalse(dialog.isShowing());

        // The splash starts over past the consent step and asks for the notification permission.
        ShadowActivity shadow = shadowOf(splash.get());
        // The shadow only records the permission request, so the test answers it by calling
        // onRequestPermissionsResult itself with a grant.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Three simulated seconds let the splash's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Logged out: the login route, and the splash leaves the back stack.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void lowStorageClearButtonOpensSettingsAndStartupGoesOnOnReturn() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // 100 MB free: the splash offers to clear storage first.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 25600, 25600);
        // A settings activity that answers ACTION_INTERNAL_STORAGE_SETTINGS is registered so that
        // the intent sent by the yes button resolves to it.
        ComponentName storage = new ComponentName("com.android.settings", "com.android.settings.StorageSettings");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(storage);
        packages.addIntentFilterForActivity(storage, new IntentFilter(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // past the shared fast-click guard
        ((CommonDialog) ShadowDialog.getLatestDialog()).getYesBtn().performClick();
        // The start made by the yes button is read back from the application's record of started
        // activities.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, settings.getAction());

        // Back from the settings screen, startup goes on to the consent step.
        splash.pause().stop().restart().start().resume();
        // The lifecycle calls above stand for leaving to settings and coming back; idling then
        // lets the splash go on.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
    }
}
