/*
 * Robolectric tests of the see-all category lists. One test opens template category 210. It checks
 * that templates from the category and its subcategories appear, and that Math Lesson does not.
 * The other opens talking-photo category 204 and checks two titles. Both route through ARouter
 * with an ARG_ID against a local backend. They then poll the main looper while walking the view
 * tree, scrolling each RecyclerView and gathering shown texts.
 */
package com.belrofen.video.module.home.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.home.ui.tp.TalkingPhotoCategoryActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TemplateCategoryActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void seeAllListsTheTemplatesOfTheCategoryAndItsSubcategories() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        // With no context, navigation() starts from the application, so the intent is read from
        // the application's shadow.
        ARouter.getInstance().build("/module_home/template_category_activity").withInt("ARG_ID", 210).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateCategoryActivity.class.getName(), intent.getComponent().getClassName());

        TemplateCategoryActivity list = Robolectric.buildActivity(TemplateCategoryActivity.class, intent).setup().get();
        Set<String> texts = new HashSet<>();
        // The set is never cleared in this loop. A title seen once still counts after scrolling
        // moves it off screen. The loop ends when Sales Pitch Wide has appeared or after 100
        // rounds.
        for (int i = 0; i < 100 && !texts.contains("Sales Pitch Wide"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            collectTexts(list.getWindow().getDecorView(), texts);
        }
        // Because texts build up across all rounds, Math Lesson must never have been shown during
        // any scan.
        assertTrue(texts.toString(), !texts.contains("Math Lesson") && texts.containsAll(Set.of("Product Launch", "Quarterly Report", "Team Intro", "Sales Pitch Wide")));
    }

    @Test
    public void theTalkingPhotoSeeAllOpensItsCategoryOnTheSameList() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        ARouter.getInstance().build("/module_home/tp_category_activity").withInt("ARG_ID", 204).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This route starts TalkingPhotoCategoryActivity, not TemplateCategoryActivity.
        TalkingPhotoCategoryActivity page = Robolectric.buildActivity(TalkingPhotoCategoryActivity.class, intent).setup().get();
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < 100 && !texts.contains("Math Lesson"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Cleared each round, so the final check covers only what the last scan found.
            texts.clear();
            collectTexts(page.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.containsAll(Set.of("Quarterly Report", "Math Lesson")));
    }

    /**
     * Collects shown texts depth first, scrolling each RecyclerView by 200 pixels before reading
     * its children. Repeated calls therefore reach rows further down.
     */
    private static void collectTexts(View view, Set<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        // Down through the lists, as a user scrolls (the pictures fill the rows).
        if (view instanceof androidx.recyclerview.widget.RecyclerView) view.scrollBy(0, 200);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
