/*
 * Robolectric tests of app start and the main screen, each run after the same setup of backend,
 * storage stats and privacy consent. The first test shows a signed-in start going from the splash
 * screen to MainActivity on the home tab. The second shows the create-video request opening the
 * template selector, where the landscape choice sends a blank project to the editor. The third
 * shows a signed-out tap on the Projects tab routing to the account screen, with the tab left on
 * home.
 */
package com.belrofen.video.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrofen.video.TestSupport;
import com.belrofen.video.app.SplashActivity;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.common.account.LoginInfoData;
import com.belrofen.video.module.common.entity.MainTabEnum;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.edit.ui.edit.EditActivity;
import com.belrofen.video.module.home.MainHomeFragment;
import com.belrofen.video.server.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Before
    public void agreedInstall() throws Exception {
        // Each test gets its own backend server, and the client is pointed at the URL its start()
        // returns.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // Registers 262144 total, free and available blocks for the files directory, so StatFs
        // queries on it report space.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144);
        // Stores privacy consent, so each test starts as an install whose user has already agreed.
        MMKVManager.INSTANCE.setPrivacyAgree(true);
    }

    @Test
    public void signedInStartOpensTheMainScreenOnTheHomeTab() {
        // Signs in by writing user info straight into AccountManager, without the login form.
        AccountManager.INSTANCE.setUserInfo(new LoginInfoData(10001, "demo", "demo@example.com", "", "token", false), true);
        // Granted before launch, so the splash screen finds the notification permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper clock by three seconds, so work the splash screen posts with a
        // delay up to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent the splash screen queued, so any extras it set are
        // kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainTabEnum.TAB_HOME, main.getCurrentSelectTab());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flLayout) instanceof MainHomeFragment);
    }

    @Test
    public void theCreateVideoRequestOpensTheBlankProjectOfThePickedOrientationInTheEditor() throws Exception {
        TestSupport.signIn();
        // Built with no extras; the home fragment in flLayout is read before the new intent
        // arrives.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = main.get().getSupportFragmentManager().findFragmentById(R.id.flLayout);
        // newIntent delivers ARG_SHOW_TEMPLETE to the running activity through onNewIntent.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("ARG_SHOW_TEMPLETE", true));
        // The selector is a fragment tagged HomeTemplateDialog in the home fragment's child
        // manager.
        TestSupport.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("HomeTemplateDialog") != null);
        View selector = home.getChildFragmentManager().findFragmentByTag("HomeTemplateDialog").requireView();
        // Picks the horizontal card before the create button is pressed.
        selector.findViewById(com.belrofen.video.module.common.R.id.clHorizontal).performClick();
        Thread.sleep(600); // past the shared fast-click guard
        selector.findViewById(com.belrofen.video.module.common.R.id.llCreateVideo).performClick();
        Intent editor = TestSupport.started(EditActivity.class);
        assertEquals(6202L, editor.getLongExtra("ARG_ID", 0)); // the landscape blank template
        // A width of 1920 in the project text matches the landscape orientation chosen above.
        assertTrue(TestSupport.editorProject(editor).contains("\"width\":1920"));
    }

    @Test
    public void projectsTabSendsASignedOutUserToLogin() {
        // No sign-in here; this test starts signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops intents started during setup, so the next one read comes from the tab click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        main.findViewById(R.id.tvTabProject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainTabEnum.TAB_HOME, main.getCurrentSelectTab());

        // Opened on the Projects tab while signed out, the main screen shows the home page.
        MainActivity onProjects = Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("ARG_POSITION", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onProjects.getSupportFragmentManager().findFragmentById(R.id.flLayout) instanceof MainHomeFragment);
    }
}
