/*
 * Drives the search screen under Robolectric against a local test backend. Each test points the
 * shared Retrofit client at a freshly started BackendServer, opens SearchActivity through its
 * ARouter route and types keywords into the search box. Results arrive asynchronously, so checks
 * poll with waitFor until the expected texts appear. State is read only from the screen: visible
 * texts collected from a view subtree, and whether a fragment with a given tag is visible. The
 * backend URL has to be set before the activity opens, because the start page shows the server's
 * words without any input.
 */
package com.belrofen.video.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.search.ui.SearchActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void hotWordsThenKeywordResultsAndTheHistoryKeptForNextTime() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());

        // The controller is kept, not just the activity, so this first instance can be paused,
        // stopped and destroyed before the screen is opened again.
        ActivityController<SearchActivity> first = openSearch();
        SearchActivity search = first.get();
        // The server's hot keywords and the search-recommend templates on the start page.
        waitFor(() -> texts(search, R.id.flSearchContainer).containsAll(
                List.of("Lesson", "Report", "Launch", "Quarterly Report", "Math Lesson")));

        submit(search, "lesson");
        // The start page also lists "Math Lesson", so the text alone can't show that results
        // arrived; the visible "search_result" fragment is what proves the page switched.
        waitFor(() -> shown(search, "search_result") && texts(search, R.id.flSearchContainer).contains("Math Lesson"));
        List<String> results = texts(search, R.id.flSearchContainer);
        // Only the home templates: not the editor's scene template "Lesson".
        assertFalse(results.toString(), results.contains("Science Quiz") || results.contains("Lesson"));
        // With the first instance destroyed, any history the second one shows must have been kept
        // outside it.
        first.pause().stop().destroy();

        // Opened again, the start page lists the keyword searched before.
        SearchActivity again = openSearch().get();
        waitFor(() -> texts(again, R.id.rvHistory).contains("lesson"));
    }

    @Test
    public void anEmptyKeywordGoesBackToTheStartPageAndIsNotKept() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        SearchActivity search = openSearch().get();
        submit(search, "report");
        waitFor(() -> texts(search, R.id.flSearchContainer).contains("Quarterly Report"));

        submit(search, "");
        waitFor(() -> shown(search, "search_main") && texts(search, R.id.rvHistory).contains("report"));
        assertFalse(shown(search, "search_result"));
        // Exactly one entry: the empty submission added nothing, and "report" is not listed twice.
        assertEquals(List.of("report"), texts(search, R.id.rvHistory));
    }

    /** The route has no caller in the app: it is opened from a screen the way ARouter opens it. */
    private static ActivityController<SearchActivity> openSearch() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Under Robolectric the caller's shadow records the start instead of running it, so the
        // intent is read back and the activity is built from it by hand.
        ARouter.getInstance().build("/module_search/search_activity").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void submit(SearchActivity search, String keyword) {
        EditText editText = search.findViewById(R.id.etSearch);
        editText.setText(keyword);
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the work the editor action posted; replies from the server
        // can still come later, hence the waits in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(SearchActivity search, String tag) {
        Fragment fragment = search.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    private static List<String> texts(SearchActivity search, int id) {
        List<String> texts = new ArrayList<>();
        View view = search.findViewById(id);
        // A missing view yields an empty list rather than an exception, so a waitFor condition
        // just keeps polling.
        if (view != null) collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible or gone subtrees are skipped entirely, so texts on hidden pages or rows don't
        // count; the walk is depth-first in child order, so the list follows layout order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
