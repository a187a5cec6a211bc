package com.belrofen.video;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.account.ui.login.LoginActivity;
import com.belrofen.video.module.account.api.AccountManager;

import androidx.lifecycle.ViewModelProvider;

import com.belrofen.video.module.edit.ui.edit.EditActivity;
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The steps the tests share: signing in through the login screen, and waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    private static Path storage;

    /**
     * As on a device, the album's DCIM folder lies on the shared storage that the app's file provider names. The
     * provider keeps the folders it first saw, so every test uses this one.
     */
    public static void useSharedStorage() throws IOException {
        if (storage == null) storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** Signs in as the seed's demo account. */
    public static void signIn() throws InterruptedException {
        signIn("demo@example.com", "demo1234");
    }

    /** Signs in through the login screen, as a user would. */
    public static void signIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View emailRow = login.findViewById(R.id.layoutEmail);
        View passwordRow = login.findViewById(R.id.layoutPassword);
        ((EditText) emailRow.findViewById(R.id.edInput)).setText(email);
        ((EditText) passwordRow.findViewById(R.id.edInput)).setText(password);
        Thread.sleep(600); // past the shared fast-click guard that another test's click started
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(AccountManager.INSTANCE::isLogin);
    }

    /** The next activity of that class the app started (waiting for it), as its intent. */
    public static Intent started(Class<?> activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(activity.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the editor on the intent the app gave and waits until it holds its project; returns that project as JSON. */
    public static String editorProject(Intent intent) throws InterruptedException {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ProjectViewModel model = new ViewModelProvider(editor).get(ProjectViewModel.class);
        waitFor(() -> model.getProjectFlow().getValue() != null && editor.getScenesList().getAdapter().getItemCount() > 1);
        return new Gson().toJson(model.getProjectFlow().getValue());
    }

    /** Lets the main looper run until the condition holds (about ten seconds at most), else fails. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(Duration.ZERO, condition);
    }

    /** As {@link #waitFor(BooleanSupplier)}, moving the main looper's clock on by a step each round (for delays). */
    public static void waitFor(Duration clockStep, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            if (condition.getAsBoolean()) return; // asked once a round: a condition may take what it finds
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }
}
