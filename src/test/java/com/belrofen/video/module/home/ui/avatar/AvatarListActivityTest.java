/*
 * Robolectric test that the see-all avatar list for category 100 shows every seeded avatar name.
 * The forward helper starts the list, and the test builds it from the queued intent. It then
 * repeatedly idles the main looper and rescans the window's visible text views until "Lina" shows
 * or 100 rounds pass. Last, it asserts the full set of names.
 */
package com.belrofen.video.module.home.ui.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belrofen.video.module.common.ARouterForwardEx;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AvatarListActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void seeAllListsEveryAvatarOfTheCategory() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // The forward helper starts the activity from the application, so the intent is taken from
        // the application's shadow queue.
        ARouterForwardEx.INSTANCE.forwardAvatarListActivity(100);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AvatarListActivity.class.getName(), intent.getComponent().getClassName());

        AvatarListActivity list = Robolectric.buildActivity(AvatarListActivity.class, intent).setup().get();
        Set<String> texts = new HashSet<>();
        // Up to 100 rounds of a looper idle plus a 50 ms sleep, about five seconds, letting
        // backend responses reach the list. The loop stops as soon as Lina is seen.
        for (int i = 0; i < 100 && !texts.contains("Lina"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Cleared every round, so the set holds only what is visible in the latest scan.
            texts.clear();
            collectTexts(list.getWindow().getDecorView(), texts);
        }
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Set.of("Anna", "Marco", "Lina")));
    }

    /**
     * Depth-first walk of the view tree that adds the text of each TextView. isShown skips a view
     * that is hidden itself or sits under a hidden ancestor.
     */
    private static void collectTexts(View view, Set<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
