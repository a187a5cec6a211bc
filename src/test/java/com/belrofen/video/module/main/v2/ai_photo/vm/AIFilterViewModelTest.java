/*
 * Checks that AI filter task creation depends on the account's AI image count on the
 * BackendServer. With a count of 0, the error callback gets an AuthException carrying the plan,
 * and no task reaches the server. With a count of 1, the task callback gets the server's task, and
 * the request carries the chosen style, the photo's width and a non-empty file id. Each run goes
 * through create, which builds a fresh view model and returns whichever single callback fired.
 */
package com.belrofen.video.module.main.v2.ai_photo.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.belrofen.video.module.common.account.AuthException;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterStyle;
import com.belrofen.video.module.main.v2.ai_photo.entity.AIPhotoTaskResp;
import com.belrofen.video.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AIFilterViewModelTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aPhotoIsRefusedWithoutAiImageUsesAndFilteredWithOne() throws Exception {
        BackendServer server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        // The privacy flag and sign-in are set before the view model sends anything, and the
        // server's counts are keyed by the signed-in account.
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400×300 PNG at quality 100 is written to the cache; its width of 400 is checked
            // later in the request body.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The server's plan gives the demo account no AI image uses.
        Object refused = create(photo);
        assertTrue(String.valueOf(refused), refused instanceof AuthException);
        assertEquals(0, ((AuthException) refused).getPlanData().getAi_image_times());
        // The empty task list shows that the refusal came before any task was posted.
        assertTrue(server.aiFilterTasks().isEmpty());

        // Raising this account's count to 1 turns the same call into a success.
        server.setAiImageTimes("demo@example.com", 1);
        AIPhotoTaskResp task = (AIPhotoTaskResp) create(photo);
        assertEquals("af-1", task.getSid());
        JsonObject sent = server.aiFilterTasks().get(0);
        assertEquals("cartoon", sent.get("sub_type").getAsString());
        assertEquals(400, sent.get("width").getAsInt());
        assertFalse(sent.get("file_id").getAsString().isEmpty());
    }

    /** Runs the filter on the photo; answers the task made or the error. */
    private static Object create(File photo) throws Exception {
        List<Object> results = new ArrayList<>();
        AIFilterViewModel viewModel = new AIFilterViewModel();
        viewModel.createAIFilterTask(photo.getPath(), new AIFilterStyle(null, "cartoon"),
                task -> { results.add(task); return Unit.INSTANCE; },
                error -> { results.add(error); return Unit.INSTANCE; });
        // The wait needs both a callback and the loading flag back at false, so the result is read
        // only once the view model has finished.
        waitFor(() -> !results.isEmpty() && Boolean.FALSE.equals(viewModel.getShowAiFilterTaskLoading().getValue()));
        // Exactly one callback must fire; on failure the message prints everything that came back.
        assertEquals(results.toString(), 1, results.size());
        return results.get(0);
    }
}
