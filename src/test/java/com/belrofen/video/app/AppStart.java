/*
 * Boots the app under Robolectric with native graphics, a local BackendServer and a simulated 1 GB
 * of free storage, then builds each activity the previous one started, up to ten. Each screen gets
 * three simulated seconds of main-looper time before its window is drawn to a PNG named by step
 * and class. The newest dialog is drawn too, if it is still showing.
 */
package com.belrofen.video.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as Android would, from its launcher activity (or
 * from -Dstart.activity=class), follows every activity it opens, and prints each screen's name
 * and saves a PNG of it (and of a dialog over it) in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Runs once before the test, so a crash handed on to the default handler is printed rather
     * than lost.
     */
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void start() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("start.activity");
        // Without the property the launch intent comes from the package manager; if that is null,
        // the loop below never runs.
        Intent intent = name == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name);
        // A device with 1 GB free storage.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144);
        File screens = new File("target/screens");
        screens.mkdirs();
        // Stops after ten screens even if activities keep starting one another, or sooner when
        // nothing new was started.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Moves the main looper's clock on three seconds so that delayed work due in that time
            // runs before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("screen: " + type.getName());
            save(activity.getWindow().getDecorView(), new File(screens, step + "-" + type.getSimpleName() + ".png"));
            // The latest dialog may belong to an earlier screen, so one that is no longer showing
            // is skipped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + dialog.getClass().getName());
                save(dialog.getWindow().getDecorView(), new File(screens, step + "-" + dialog.getClass().getSimpleName() + ".png"));
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void save(View view, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out is
        // skipped and no file is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
