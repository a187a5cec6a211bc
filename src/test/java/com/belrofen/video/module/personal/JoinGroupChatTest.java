/*
 * Drives the join-group route end to end under Robolectric. A local backend is started and given
 * to the HTTP client, and a bare host activity navigates the route. The intent that navigation
 * records is then used to build the real screen. The test checks the title and QR image, then
 * lowers the reported SDK level so the save takes the runtime-permission path. It grants that
 * permission by hand and waits for both the album insert and the saved-to-album toast.
 */
package com.belrofen.video.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.TestSupport;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.personal.ui.JoinGroupChatActivity;
import com.belrofen.video.module.res.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JoinGroupChatTest {
    /**
     * Runs once before any activity in the class is built, so every thread the app starts finds a
     * default handler; the lambda only prints the trace.
     */
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /** The community-group route opens the group's QR code screen, whose save writes the code into the album. */
    @Test
    public void joinGroupRouteShowsTheGroupsQrCodeAndSavesIt() throws Exception {
        // start() returns the address the client is pointed at, and it has to run before any
        // screen sends a request.
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric does not launch the target; the navigation only records the intent the host
        // would start.
        ARouter.getInstance().build("/module_personal/join_group_chat").navigation(host);
        // Idling the main looper runs any navigation work that was posted, so the started intent
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the routed intent hands the activity whatever extras the route put on it.
        JoinGroupChatActivity join = Robolectric.buildActivity(JoinGroupChatActivity.class, intent).setup().get();

        assertEquals("Join the community", ((TextView) join.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(join.findViewById(R.id.ivQrcode).isShown());
        Thread.sleep(1100); // past the save button's fast-click guard
        // Before Android 10 the save asks for the storage permission first and goes on once it is granted.
        int sdk = Build.VERSION.SDK_INT;
        // Robolectric reads SDK_INT as a plain static field, so setting it to P (28) makes the
        // click take the pre-Android-10 branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            join.findViewById(R.id.btnSave).performClick();
        } finally {
            // Restored in finally, so the rest of the test and later tests see the real level even
            // if the click throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The shadow only records the request and shows no system prompt; the test answers it
        // below with the same request code and a GRANTED result.
        ShadowActivity.PermissionsRequest request = shadowOf(join).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        join.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowContentResolver album = shadowOf(join.getContentResolver());
        // The image is written off the main thread, so this polls until the shadow resolver has
        // logged an insert.
        TestSupport.waitFor(() -> !album.getInsertStatements().isEmpty());
        ContentValues saved = album.getInsertStatements().get(0).getContentValues();
        // The relative path places the image under DCIM in a folder named after the package.
        assertEquals("DCIM/" + join.getPackageName(), saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        TestSupport.waitFor(() -> join.getString(R.string.project_saved_to_album).equals(ShadowToast.getTextOfLatestToast()));
    }
}
