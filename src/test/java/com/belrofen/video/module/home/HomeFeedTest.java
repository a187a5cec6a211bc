/*
 * Robolectric tests of the home tab against a local BackendServer. The fragment is fetched by its
 * ARouter path, added to a plain AppCompatActivity, and its view tree is then searched by text.
 * One test checks which avatar and category rows the feed shows. Another follows a template and an
 * avatar through their detail screens into the editor, and the last follows a category's see-all
 * link to its list and then to a template's details. The find, collectTexts and click helpers walk
 * or climb the view tree, and openHome sets up sign-in and settings before the fragment is
 * created.
 */
package com.belrofen.video.module.home;

import static com.belrofen.video.TestSupport.editorProject;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.started;
import static com.belrofen.video.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.edit.ui.edit.EditActivity;
import com.belrofen.video.module.home.adapter.TemplateAdapter;
import com.belrofen.video.module.home.ui.TempleteDetailsActivity;
import com.belrofen.video.module.home.ui.avatar.AvatarVideoPreviewActivity;
import com.belrofen.video.module.home.ui.category.TemplateCategoryActivity;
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
public class HomeFeedTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void homeTabShowsTheSeedsAvatarsAndTemplateCategories() throws Exception {
        // The fragment comes from ARouter's path and is added with commitNow, so its view exists
        // at once.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/module_home/home").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        Set<String> texts = new HashSet<>();
        // Polls up to 100 rounds, each running pending main-thread work and sleeping 50 ms, and
        // stops once Math Lesson is shown; a timeout falls through to the assertion, which prints
        // the texts seen.
        for (int i = 0; i < 100 && !texts.contains("Math Lesson"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Cleared each round, so only the texts on screen now count.
            texts.clear();
            collectTexts(home.requireView(), texts);
        }
        // The avatar row, and one row per category with vertical templates (Travel has none).
        assertTrue(texts.toString(), texts.containsAll(Set.of("Avatars", "Anna", "Marco",
                "Business", "Product Launch", "Education", "Math Lesson")));
        assertFalse(texts.contains("Travel"));
    }

    @Test
    public void aHomeTemplateAndAHomeAvatarOpenTheirProjectsInTheEditor() throws Exception {
        Fragment home = openHome();
        // Template flow: details screen, then its create button, then the editor with the
        // template's pack.
        click(find(home.requireView(), "Math Lesson"));
        TempleteDetailsActivity details = Robolectric.buildActivity(TempleteDetailsActivity.class, started(TempleteDetailsActivity.class)).setup().get();
        clickCreate(details);
        assertTrue(editorProject(started(EditActivity.class)).contains("maths lesson")); // the template's pack

        // Avatar flow: preview screen, then create, then a project holding resource 5001.
        click(find(home.requireView(), "Anna"));
        AvatarVideoPreviewActivity preview = Robolectric.buildActivity(AvatarVideoPreviewActivity.class, started(AvatarVideoPreviewActivity.class)).setup().get();
        clickCreate(preview);
        assertTrue(editorProject(started(EditActivity.class)).contains("\"resourceId\":\"5001\""));
    }

    @Test
    public void seeAllListsTheCategoryUnderItsTitleAndOpensTheTappedTemplate() throws Exception {
        Fragment home = openHome();
        // The see-all link sits in the same parent as the Education title.
        click(((View) find(home.requireView(), "Education").getParent()).findViewById(R.id.tvSeeAll));
        TemplateCategoryActivity category = Robolectric.buildActivity(TemplateCategoryActivity.class, started(TemplateCategoryActivity.class)).setup().get();
        waitFor(() -> find(category.getWindow().getDecorView(), "Science Quiz") != null);
        // The category screen's title is the category name followed by vertical.
        assertEquals("Education vertical", ((TextView) category.findViewById(R.id.tvTitle)).getText().toString());

        click(find(category.getWindow().getDecorView(), "Science Quiz"));
        TempleteDetailsActivity details = Robolectric.buildActivity(TempleteDetailsActivity.class, started(TempleteDetailsActivity.class)).setup().get();
        ViewPager2 pager = details.findViewById(R.id.viewPager);
        // The details pager must open on the tapped template.
        waitFor(() -> "Science Quiz".equals(((TemplateAdapter) pager.getAdapter()).getDatas().get(pager.getCurrentItem()).getTitle()));
    }

    /** The home tab, signed in, with the white background the operators name, once its feed shows. */
    private static Fragment openHome() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn();
        // Written before the fragment is created, so the feed reads this custom data.
        MMKVManager.INSTANCE.getCommonmmkv().encode("CBSCustomData", "{\"matchBackground\":{\"whitePortraitId\":\"7001\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/module_home/home").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits until both the template row and the avatar row have loaded.
        waitFor(() -> find(home.requireView(), "Math Lesson") != null && find(home.requireView(), "Anna") != null);
        return home;
    }

    /** Taps the view, or the clickable row it sits in. */
    private static void click(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        Thread.sleep(600); // past the shared fast-click guard
        view.performClick();
    }

    /** The create button of the first page of a details or preview screen. */
    private static void clickCreate(AppCompatActivity page) throws InterruptedException {
        // A ViewPager2's first child is its internal RecyclerView, which holds the pages' view
        // holders.
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.findViewById(R.id.viewPager)).getChildAt(0);
        // The holder exists only once the pager has laid out its current page.
        waitFor(() -> pages.findViewHolderForAdapterPosition(((ViewPager2) page.findViewById(R.id.viewPager)).getCurrentItem()) != null);
        click(pages.findViewHolderForAdapterPosition(((ViewPager2) page.findViewById(R.id.viewPager)).getCurrentItem()).itemView.findViewById(R.id.llCreateVideo));
    }

    /**
     * Depth-first search in child order; returns the first TextView whose characters equal the
     * text, or null if none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Adds the text of every TextView in the tree, recursing through each ViewGroup.
     */
    private static void collectTexts(View view, Set<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
