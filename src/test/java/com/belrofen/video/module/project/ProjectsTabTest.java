/*
 * Tests the main screen's projects tab against a seeded local backend. It covers listing projects
 * and videos, deleting a marked project in manage mode, opening and renaming a project, and
 * leaving manage mode when the page changes. Views are found by their text through a walk of the
 * decor view tree. texts refills the caller's set on each poll, and waitFor repeats it until
 * server data reaches the screen. openProjectsTab builds a new MainActivity each time, so a second
 * call shows what the server now holds.
 */
package com.belrofen.video.module.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrofen.video.TestSupport;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.edit.ui.edit.EditActivity;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.belrofen.video.module.common.creative.Creative;
import com.belrofen.video.module.common.creative.ProjectModifyBody;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTabTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void projectsTabShowsTheSignedInUsersProjectsAndVideos() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn("demo@example.com", "demo1234");
        MMKVManager.INSTANCE.setPrivacyAgree(true);

        MainActivity main = openProjectsTab();

        // The set is reused: texts clears it on every call, so after waitFor returns it holds the
        // last snapshot taken.
        Set<String> texts = new HashSet<>();
        waitFor(() -> texts(main, texts).containsAll(Set.of("Spring Campaign", "Team Intro")));
        // The videos page, through its title in the indicator.
        findText(main.getWindow().getDecorView(), "Videos").performClick();
        waitFor(() -> texts(main, texts).contains("Product Teaser"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // room for the three rows
    public void deleteModeRemovesTheMarkedProjectFromTheServer() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        signIn("demo@example.com", "demo1234");
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        // A third project beside the two of the seed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> Creative.INSTANCE.getApi().projectCreate(
                new ProjectModifyBody("Summer Sale", "", "", "", 0, 0), cont));
        MainActivity main = openProjectsTab();

        // Manage puts the list into delete mode, where a tap marks a row instead of opening it.
        findText(main.getWindow().getDecorView(), "Manage").performClick();
        // The row of the title (title and details sit in a column inside the row).
        ((View) findText(main.getWindow().getDecorView(), "Team Intro").getParent().getParent()).performClick();
        // The label carries the marked count, so "Delete (1)" exists only while exactly one row is
        // marked.
        TextView delete = (TextView) findText(main.getWindow().getDecorView(), "Delete (1)");
        Thread.sleep(600); // past the shared fast-click guard
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Thread.sleep(600); // past the dialog's fast-click guard
        // Only the dialog's decor view is searched, so its "Delete" button matches and not a text
        // on the main screen.
        findText(confirm.getWindow().getDecorView(), "Delete").performClick();
        Set<String> texts = new HashSet<>();
        waitFor(() -> !texts(main, texts).contains("Team Intro"));
        assertTrue(texts.contains("Spring Campaign"));
        // The other two are listed once each (the list asks the server for no page it already has).
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // count keeps every shown occurrence in a list, so a title listed twice makes the compare
        // below fail where a set would hide it.
        List<String> shown = count(main.getWindow().getDecorView(), new ArrayList<>());
        shown.sort(null);
        assertEquals(List.of("Spring Campaign", "Summer Sale"), shown);

        // A new main screen reads the list from the server again.
        MainActivity again = openProjectsTab();
        // The same set is refilled, so the check after this wait reads the new screen's snapshot.
        waitFor(() -> texts(again, texts).contains("Spring Campaign"));
        assertFalse(texts.contains("Team Intro"));
    }

    @Test
    public void aTappedProjectOpensInTheEditorAndALongPressRenamesIt() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        TestSupport.signIn();
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        MainActivity main = openProjectsTab();

        ((View) findText(main.getWindow().getDecorView(), "Spring Campaign").getParent().getParent()).performClick();
        // The tap must start the editor with the tapped project; the check looks for that
        // project's seeded content in what the helper returns.
        assertTrue(TestSupport.editorProject(TestSupport.started(EditActivity.class)).contains("Spring is here"));

        ((View) findText(main.getWindow().getDecorView(), "Team Intro").getParent().getParent()).performLongClick();
        // The long press shows the rename dialog directly; it is read without idling the looper.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(com.belrofen.video.module.common.R.id.etTop)).setText("Team Welcome");
        rename.findViewById(com.belrofen.video.module.common.R.id.btnYes).performClick();
        Set<String> texts = new HashSet<>();
        waitFor(() -> texts(main, texts).contains("Team Welcome"));
        // A new activity loads from the server, so seeing the new title there proves the rename
        // was stored and not only shown locally.
        MainActivity again = openProjectsTab(); // the server keeps the new title
        waitFor(() -> texts(again, texts).contains("Team Welcome"));
    }

    @Test
    public void leavingAPageInDeleteModeEndsItsDeleteMode() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        TestSupport.signIn();
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        MainActivity main = openProjectsTab();

        // Searching only the fragment in the flLayout container keeps "Manage", "Videos" and
        // "Projects" inside the tab's own view. requireView throws if the fragment has no view
        // yet.
        View tab = main.getSupportFragmentManager().findFragmentById(com.belrofen.video.module.main.R.id.flLayout).requireView();
        findText(tab, "Manage").performClick();
        findText(tab, "Videos").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(tab, "Projects").performClick();
        // Each page switch is idled so the pager settles before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the projects page, a tap opens the project instead of marking it.
        ((View) findText(main.getWindow().getDecorView(), "Spring Campaign").getParent().getParent()).performClick();
        assertTrue(TestSupport.editorProject(TestSupport.started(EditActivity.class)).contains("Spring is here"));
    }

    private static MainActivity openProjectsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(600); // past the shared fast-click guard
        main.findViewById(com.belrofen.video.module.main.R.id.tvTabProject).performClick();
        Set<String> texts = new HashSet<>();
        // Waiting for a seeded title means the list has loaded before the caller acts on it.
        waitFor(() -> texts(main, texts).contains("Spring Campaign"));
        return main;
    }

    private static Set<String> texts(MainActivity main, Set<String> texts) {
        // Clearing first stops stale texts from an earlier poll from satisfying a check.
        texts.clear();
        collectTexts(main.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown requires the view and every ancestor to be visible, so texts on hidden pages are
        // left out.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The project titles shown. */
    private static List<String> count(View view, List<String> titles) {
        // Only the three known titles are collected, one entry for each shown occurrence.
        if (view instanceof TextView && view.isShown() && Set.of("Summer Sale", "Spring Campaign", "Team Intro").contains(((TextView) view).getText().toString())) titles.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count(((ViewGroup) view).getChildAt(i), titles);
        }
        return titles;
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the CharSequence directly, and with no isShown check a
        // hidden view can match too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches; callers that click the result then throw a
        // NullPointerException.
        return null;
    }
}
