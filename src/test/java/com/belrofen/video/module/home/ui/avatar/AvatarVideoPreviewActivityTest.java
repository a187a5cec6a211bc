/*
 * Robolectric test that the make button on the avatar preview page sends a project to the editor.
 * It signs in through the real login form and stores a white background setting. It opens the
 * preview with a resource loader holding one avatar and waits for the first pager item. It then
 * clicks that item's create button and polls until an EditActivity intent carrying ARG_PROJECT is
 * queued.
 */
package com.belrofen.video.module.home.ui.avatar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.login.LoginActivity;
import com.belrofen.video.module.common.ARouterForwardEx;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.loader.OmpResourceLoader;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.omp.ExtensionNode;
import com.belrofen.video.module.common.omp.ResourceNode;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AvatarVideoPreviewActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theMakeButtonOfAPreviewedAvatarHandsItsProjectToTheEditor() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // Each form field is a layout that wraps an edInput EditText, so the lookup goes through
        // the layout id first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.layoutEmail).findViewById(R.id.edInput)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.layoutPassword).findViewById(R.id.edInput)).setText("demo1234");
        Thread.sleep(600); // past the shared fast-click guard
        login.findViewById(R.id.tvLogin).performClick();
        // Login completes asynchronously, so this blocks until AccountManager reports a signed-in
        // user.
        waitFor(AccountManager.INSTANCE::isLogin);
        // Only the white portrait id is stored here; the transparent one is left unset.
        MMKVManager.INSTANCE.getCommonmmkv().encode("CBSCustomData", "{\"matchBackground\":{\"whitePortraitId\":\"7001\"}}");
        // The same seed avatar as in the details test: id 5101, with match_voice_id 8001 in its
        // extension map.
        ResourceNode nora = new ResourceNode(5101, "avatar-nora", "Nora", 2, null, null, null, null, null,
            new ExtensionNode(null, Map.of("match_voice_id", "8001")));
        // The node list is copied into an ArrayList, so the loader gets a mutable list.
        ARouterForwardEx.INSTANCE.forwardAvatarPreviewPage(1, 0, new OmpResourceLoader(1, 1, 1, new ArrayList<>(List.of(nora))), "test", "test");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The preview page is built from the intent the forward helper queued on the application.
        AvatarVideoPreviewActivity page = Robolectric.buildActivity(AvatarVideoPreviewActivity.class, intent).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.findViewById(com.belrofen.video.module.home.R.id.viewPager)).getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // The login click above also counts against the shared click guard, so another 600 ms must
        // pass before the next click.
        Thread.sleep(600);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(com.belrofen.video.module.home.R.id.llCreateVideo).performClick();
        waitFor(() -> {
            // Peeking keeps the intent queued, so repeated polls inspect the same entry.
            Intent editor = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return editor != null && editor.getComponent().getClassName().endsWith(".EditActivity") && editor.hasExtra("ARG_PROJECT");
        });
    }
}
