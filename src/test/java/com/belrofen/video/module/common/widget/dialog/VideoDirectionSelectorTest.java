/*
 * Tests the video orientation picker, shown as a dialog fragment on a FragmentActivity. The first
 * test taps the horizontal option and then the create button, and expects the create callback to
 * get false and the dialog to go away. The second stores designer mode in the debug store and taps
 * the export entry. It then answers the file picker with a project JSON file and expects an editor
 * launch that carries the project.
 */
package com.belrofen.video.module.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrofen.video.module.common.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDirectionSelectorTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theChosenOrientationGoesToTheCreator() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDirectionSelector selector = VideoDirectionSelector.Companion.newInstance(true);
        List<Boolean> created = new ArrayList<>();
        // Records each value the selector passes; the conditional yields null whichever way add
        // returns.
        selector.setCreateCallBack(isVertical -> created.add(isVertical) ? null : null);
        selector.show(activity.getSupportFragmentManager(), "direction");
        // show commits the fragment through a transaction run on the main looper, so the looper is
        // drained before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();

        View root = selector.requireView();
        root.findViewById(R.id.clHorizontal).performClick();
        Thread.sleep(600); // past the shared fast-click guard
        root.findViewById(R.id.llCreateVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), created);
        // Either state counts as dismissed, because removal may still be pending when this runs.
        assertTrue(selector.isRemoving() || !selector.isAdded());
    }

    @Test
    public void aDesignerImportsAProjectFileIntoTheEditor() throws Exception {
        // The mode is stored before anything is built, so it is already in place whenever the
        // selector reads it.
        MMKV.mmkvWithID("Debug").encode("debugMode", "MODE_DESIGNER");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDirectionSelector selector = VideoDirectionSelector.Companion.newInstance(true);
        selector.show(activity.getSupportFragmentManager(), "direction");
        shadowOf(Looper.getMainLooper()).idle();

        selector.requireView().findViewById(R.id.tvExport).performClick();
        // The for-result record of the picker launch is kept so that its result can be answered,
        // and the next started intent is expected to be a chooser.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        File project = File.createTempFile("project", ".json");
        // A project with an empty scene list is enough for the import to reach the editor here.
        Files.writeString(project.toPath(), "{\"scenes\":[]}");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(project)));
        shadowOf(Looper.getMainLooper()).idle();

        // The project goes to the editor.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(editor.getComponent().getClassName().endsWith(".EditActivity") && editor.hasExtra("ARG_PROJECT"));
    }
}
