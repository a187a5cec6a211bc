/*
 * Robolectric test that the make button on the template details page sends a video project to the
 * editor. It points the Retrofit client at a local backend and signs in. It stores background
 * settings in MMKV and posts a one-avatar resource package on a LiveDataBus channel before the
 * page is opened. It then routes to the page through ARouter and builds it from the queued intent.
 * Finally it clicks the first pager item's create button and polls until an EditActivity intent
 * with an ARG_PROJECT extra is queued.
 */
package com.belrofen.video.module.home.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.bus.LiveDataBus;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.omp.ExtensionNode;
import com.belrofen.video.module.common.omp.ResourceNode;
import com.belrofen.video.module.common.omp.ResourcesPackage;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class TempleteDetailsActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Installs a JVM-wide default uncaught-exception handler that only prints the stack trace.
        // A failure on a background thread is then logged and does not reach a thread with no
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theMakeButtonOfAnAvatarHandsItsVideoProjectToTheEditor() throws Exception {
        // start() returns the base URL of a fresh backend server, and the app's Retrofit client is
        // pointed at it before any request is made.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn();
        // The white and transparent backgrounds the operators name (seed background 7001).
        MMKVManager.INSTANCE.getCommonmmkv().encode("CBSCustomData",
            "{\"matchBackground\":{\"whitePortraitId\":\"7001\",\"transparentPortraitId\":\"7001\"}}");
        // One avatar node with id 5101 whose extension map carries match_voice_id 8001; the other
        // fields are left null.
        ResourceNode nora = new ResourceNode(5101, "avatar-nora", "Nora", 2, null, null, null, null, null,
            new ExtensionNode(null, Map.of("match_voice_id", "8001")));
        // setValue delivers the package at once, on the test thread, before the details page
        // exists.
        LiveDataBus.get().with("ACTION_MAIN_TEMPLETE_SOURCE").setValue(new ResourcesPackage(List.of(nora), 0, 1, true, 0, true));
        ARouter.getInstance().build("/module_home/templete_details_ctivity").navigation();
        // navigation() with no context starts the activity from the application, so the intent is
        // read from the application's shadow; getNextStartedActivity also removes it from the
        // queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and making it visible.
        TempleteDetailsActivity page = Robolectric.buildActivity(TempleteDetailsActivity.class, intent).setup().get();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so position 0
        // there is the first page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.findViewById(com.belrofen.video.module.home.R.id.viewPager)).getChildAt(0);
        // The first page must be bound before its button can be looked up.
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(600); // past the shared fast-click guard
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(com.belrofen.video.module.home.R.id.llCreateVideo).performClick();
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so each poll sees the same head of
            // the queue.
            Intent editor = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return editor != null && editor.getComponent().getClassName().endsWith(".EditActivity") && editor.hasExtra("ARG_PROJECT");
        });
    }
}
