/*
 * Exercises the AI dialogue screen against a BackendServer. The tests cover typed and preset
 * questions running to their videos, clearing the history, failures from blocked text, refused
 * video tasks and missing export time, and switching the voice gender. Each test must start with
 * openDialogue. It replaces the shared static server, grants export time, logs in through the real
 * login screen, routes to the dialogue screen, and waits for the stored conversation. Results
 * arrive asynchronously, so each check waits with waitFor on what the screen shows. The helpers
 * texts, findText, shown and made read only visible views.
 */
package com.belrofen.video.module.ai.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.account.api.AccountManager;
import com.belrofen.video.module.account.ui.login.LoginActivity;
import com.belrofen.video.module.ai.dialogue.ui.AIDialogueActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AIDialogueTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aQuestionRunsToItsVideoAndTheConversationClears() throws Exception {
        AIDialogueActivity screen = openDialogue();
        assertTrue(texts(screen).contains("Introduce our new product")); // a template of the config
        assertFalse(screen.findViewById(R.id.iv_network_error).isShown()); // the config loaded: no error

        send(screen, "A video about cats");
        // The question showing in the list confirms the send was taken before the longer wait for
        // its video.
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("A video about cats"));
        // GPT answers, the language and project args are found, the template pack is fetched, the
        // project is built and its video made.
        waitFor(Duration.ofMillis(100), () -> made(screen, "A video about cats"));

        Thread.sleep(600); // past the shared fast-click guard
        // The clear button only opens a confirm dialog; the history is cleared once that dialog's
        // OK is tapped.
        screen.findViewById(R.id.btn_clear_his).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Waits out the shared fast-click guard again after the clear tap.
        Thread.sleep(600);
        findText(confirm.getWindow().getDecorView(), "OK").performClick();
        // Clearing succeeded once the question's text is no longer among the shown texts.
        waitFor(Duration.ofMillis(100), () -> !texts(screen).contains("A video about cats"));
    }

    @Test
    public void aPresetQuestionMakesItsVideoAndAFailedVideoShowsFailed() throws Exception {
        AIDialogueActivity screen = openDialogue();
        // A preset question is picked by tapping its label and then sent with iv_send.
        findText(screen.getWindow().getDecorView(), "Introduce our new product").performClick();
        screen.findViewById(R.id.iv_send).performClick();
        waitFor(Duration.ofMillis(100), () -> made(screen, "Introduce our new product"));

        // From here on the server fails video tasks, so the second preset shows the retry text
        // instead of a made video.
        server.setFailVideos(true);
        findText(screen.getWindow().getDecorView(), "Welcome new students").performClick();
        screen.findViewById(R.id.iv_send).performClick();
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("Something went wrong. Tap to try again."));
    }

    @Test
    public void aFreeAccountWithoutExportTimeGetsNoVideoOfAQuestionOrAPresetOne() throws Exception {
        AIDialogueActivity screen = openDialogue();
        // An end time of 0 takes away the export time that openDialogue granted, after login and
        // with the screen already open.
        server.setMemberUntil("demo@example.com", 0);
        send(screen, "A video about cats");
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("Not enough export time"));
        // An empty server.videoTasks shows that no video task was created for the typed question.
        assertTrue(server.videoTasks.isEmpty());

        findText(screen.getWindow().getDecorView(), "Introduce our new product").performClick();
        screen.findViewById(R.id.iv_send).performClick(); // the server refuses the preset question's video too
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("Something went wrong. Tap to try again."));
        // The preset question's video never shows as made.
        assertFalse(made(screen, "Introduce our new product"));
    }

    @Test
    public void blockedTextFailsTheGptTaskWithItsReason() throws Exception {
        AIDialogueActivity screen = openDialogue();
        // The server blocks this text, so the GPT task fails and its reason is shown in the
        // conversation.
        send(screen, "A video about violence");
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("The text contains sensitive content."));
    }

    @Test
    public void theGenderPopupPicksTheVoiceWhosePresetQuestionsShow() throws Exception {
        AIDialogueActivity screen = openDialogue();
        ImageView gender = screen.findViewById(R.id.iv_gender);
        // Picking Male and then Female checks the switch in both directions; each pass opens the
        // popup, checks that both options are listed, and picks one.
        for (String pick : new String[]{"Male", "Female"}) {
            gender.performClick();
            // The popup is read from the application's latest PopupWindow, which is non-null and
            // showing only after the tap has opened it.
            waitFor(Duration.ofMillis(100), () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Set<String> words = new HashSet<>();
            collectTexts(popup, words);
            assertTrue(words.containsAll(Arrays.asList("Female", "Male")));
            // The item is clicked by its id; the labels are only checked above.
            popup.findViewById(pick.equals("Male") ? R.id.item_male : R.id.item_female).performClick();
            boolean male = pick.equals("Male");
            // For male the refund-policy preset shows and the new-product one is hidden; for
            // female it is the other way round.
            waitFor(() -> texts(screen).contains("Explain our refund policy") == male && texts(screen).contains("Introduce our new product") != male);
            // getCreatedFromResId tells which drawable resource the gender icon was built from.
            assertEquals(male ? R.drawable.ic_ai_dialogue_male : R.drawable.ic_ai_dialogue_female,
                    shadowOf(gender.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Each call starts a new server and overwrites the static field, so server refers to the one
     * that this test's screen talks to.
     */
    private static AIDialogueActivity openDialogue() throws Exception {
        server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        // The server takes seconds, hence the division by 1000; 86400 s puts the end one day past
        // now.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400); // export time
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.belrofen.video.i18n.module.account.R.id.layoutEmail).findViewById(com.belrofen.video.i18n.module.account.R.id.edInput)).setText("demo@example.com");
        ((EditText) login.findViewById(com.belrofen.video.i18n.module.account.R.id.layoutPassword).findViewById(com.belrofen.video.i18n.module.account.R.id.edInput)).setText("demo1234");
        // The login tap waits out the same 600 ms guard as the other guarded taps.
        Thread.sleep(600);
        login.findViewById(com.belrofen.video.i18n.module.account.R.id.tvLogin).performClick();
        waitFor(Duration.ofMillis(100), () -> AccountManager.INSTANCE.isLogin() && AIDialogueTaskManager.INSTANCE.getUserId() != 0); // profile read
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routing from a plain host records the dialogue intent, and the screen is built from that
        // intent with setup.
        ARouter.getInstance().build("/module_ai_dialogue/ai_dialogue").navigation(host);
        AIDialogueActivity screen = Robolectric.buildActivity(AIDialogueActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The template list showing means the config has loaded.
        waitFor(Duration.ofMillis(100), () -> texts(screen).contains("Introduce our new product"));
        // The stored conversation has loaded (a moment on a device), so a question asked now stays in it.
        waitFor(() -> AIDialogueTaskManager.INSTANCE.getListenTasks().getValue().containsKey(AIDialogueTaskManager.INSTANCE.getUserId()));
        return screen;
    }

    private static void send(AIDialogueActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_input)).setText(text);
        screen.findViewById(R.id.iv_send).performClick();
    }

    /**
     * Builds a fresh set on each call, so a text that has since been hidden or removed no longer
     * counts.
     */
    private static Set<String> texts(Activity screen) {
        Set<String> texts = new HashSet<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown also requires every ancestor to be visible, so a text inside a hidden parent is
        // skipped.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The conversation shows the question's video as made (not still exporting). */
    private static boolean made(Activity screen, String question) {
        return texts(screen).contains("Video: " + question) && shown(screen.getWindow().getDecorView(), R.id.bcl_success);
    }

    /**
     * Returns true when the view or any descendant has this id and is shown, and stops at the
     * first hit.
     */
    private static boolean shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), id)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first TextView in pre-order whose text is exactly equal, or null. A click on a
     * label that is not found therefore throws NullPointerException.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Set by each openDialogue call. The tests use it to change membership or to fail videos after
     * the screen is open.
     */
    private static BackendServer server;
}
