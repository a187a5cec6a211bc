/*
 * Tests the settings screen reached through its route: clearing the cache, logging out, and the
 * links to the guide video, orders and about page. Each test starts its own local backend and
 * points the client at it, then builds the activity from the intent the route produced. Clicks are
 * spaced by sleeps to clear the fast-click guard. Dialogs are picked up through ShadowDialog after
 * the main looper is idled.
 */
package com.belrofen.video.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.widget.dialog.CommonDialog;
import com.belrofen.video.TestSupport;
import com.belrofen.video.module.account.ui.order.OrderManagerActivity;
import com.belrofen.video.module.personal.ui.AboutUsActivity;
import com.belrofen.video.module.personal.ui.SetActivityV2;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        Application app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in a subfolder of the cache gives the size label something above zero
        // to report.
        File video = new File(app.getCacheDir(), "video/cached.mp4");
        // mkdirs is needed because a fresh test app has no video folder, and the write below would
        // fail without it.
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[4096]);

        SetActivityV2 settings = openSettings();
        TextView size = settings.findViewById(R.id.tvClearSpace);
        // The size is computed asynchronously; a text that is neither empty nor "0B" shows the
        // file was counted before the clear runs.
        waitFor(() -> !size.getText().toString().isEmpty() && !"0B".contentEquals(size.getText()));

        Thread.sleep(600); // past the shared fast-click guard
        settings.findViewById(R.id.itemClearCache).performClick();
        // Idling lets the confirmation dialog show, so ShadowDialog reports it as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast only holds while the newest dialog is a CommonDialog; any other dialog fails
        // here with a ClassCastException.
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(600);
        ask.getYesBtn().performClick();
        waitFor(() -> "0B".contentEquals(size.getText()));
        // An empty listing means the clear removed the video folder too, not just the file inside
        // it.
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertFalse(video.exists());
    }

    @Test
    public void logOutDropsTheSession() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn();
        SetActivityV2 settings = openSettings();

        Thread.sleep(600); // past the shared fast-click guard
        settings.findViewById(R.id.tvLogout).performClick();
        // Logout completes asynchronously, so the test waits for the login flag first; only then
        // are the empty token and the finishing activity checked.
        waitFor(() -> !AccountManager.INSTANCE.isLogin());
        assertEquals("", MMKVManager.INSTANCE.getLoginInfo().getAccess_token());
        waitFor(settings::isFinishing);
    }

    @Test
    public void guideVideoOrdersAndAboutUsOpenFromSettings() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        TestSupport.signIn();
        SetActivityV2 settings = openSettings();
        // The guide video is the one the CBS config names, once it has arrived.
        Intent[] next = new Intent[1];
        // The click is repeated inside the poll because the item starts nothing until the remote
        // config has loaded. The intent is stored in a one-element array because the lambda cannot
        // assign a plain local.
        TestSupport.waitFor(() -> {
            settings.findViewById(R.id.itemGuidance).performClick();
            return (next[0] = shadowOf(settings).getNextStartedActivity()) != null;
        });
        assertEquals("https://api.example/guide/getting-started.mp4", next[0].getStringExtra("url"));

        Thread.sleep(600); // past the shared fast-click guard
        settings.findViewById(R.id.itemOrder).performClick();
        // The order page is built from the intent the item started, and its list loads from the
        // backend.
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The test waits until a row's number view exists before reading values from the server's
        // seed order.
        TestSupport.waitFor(() -> orders.findViewById(R.id.tvNumber) != null);
        assertEquals("GPA.3312-0001", ((TextView) orders.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("Belrofen Video Pro (1 year)", ((TextView) orders.findViewById(R.id.tvName)).getText().toString());

        Thread.sleep(600);
        settings.findViewById(R.id.itemAboutUs).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    /** As the Me tab's settings button: the route from a screen, then the activity it starts. */
    private static SetActivityV2 openSettings() {
        // A plain host activity stands in for the screen that owns the button.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/module_main_v2/set_activity_v2").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checking the component's class fails early with a clear message if the route resolves to
        // a different screen.
        assertEquals(SetActivityV2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetActivityV2.class, intent).setup().get();
    }
}
