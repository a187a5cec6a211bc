/*
 * Checks the two results the material preview screen hands back to its caller. openPreview writes
 * a 64 x 48 PNG to a temp file and wraps it in an image layer whose resource file id is
 * material-1. It launches MediaPreviewActivity.start through a launcher registered on a bare
 * ComponentActivity, then builds the preview from the intent that start recorded. resultOf taps
 * one button, pumps the main looper until the activity finishes and returns its result intent.
 * Native graphics mode lets the preview decode and process real bitmaps.
 */
package com.belrofen.video.module.edit.ui.material

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.edit.R
import com.belrofen.video.server.BackendServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPreviewActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /** Opens the preview of a 64 x 48 white picture with a red square, as the editor does. */
    private fun openPreview(): MediaPreviewActivity {
        RetrofitClient.backendUrl = BackendServer().start()
        val picture = File.createTempFile("material", ".png")
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // The red square covers pixels 16 to 31 on both axes, so (20, 20) lies inside it and (2,
        // 2) lies in the white background that the cutout test checks.
        image.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, 64, 48); color = Color.RED; fillRect(16, 16, 16, 16) }
        ImageIO.write(image, "png", picture)
        val layer = LayerEntity(LayerEntity.LayerTypeEnum.IMAGE.value).apply {
            resource = ResourceEntity(fileId = "material-1").apply { path = picture.path }
            media = MediaEntity()
        }
        val editor = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The callback is empty: results are read from the preview's shadow, not delivered through
        // this launcher.
        val launcher = editor.activityResultRegistry.register("material", StartActivityForResult()) {}
        MediaPreviewActivity.start(editor, launcher, layer)
        // start records the launch on the editor's shadow; its intent carries the layer into the
        // preview built below.
        val intent = shadowOf(editor).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
    }

    private fun resultOf(activity: Activity, button: Int): Intent {
        activity.findViewById<android.view.View>(button).performClick()
        // Polls at most 100 times. Each pass advances the main looper by 100 ms of virtual time
        // and sleeps 30 ms of real time for background work, so about 3 s of real time at most
        // pass before the assertions run, whether or not the activity finished.
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        // Fails when the preview has not set RESULT_OK, including when it never finished within
        // the polling above.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun cutoutHandsBackThePictureWithoutItsBackground() {
        val result = resultOf(openPreview(), R.id.tvCutout)
        assertTrue(result.getBooleanExtra(MediaPreviewActivity.ARG_CUTOUT, false))
        val cut = ImageIO.read(File(result.getStringExtra("ARG_PATH")!!))
        // ushr 24 keeps the alpha byte: 0 means the white corner became fully transparent, while
        // the red square stays opaque red, 0xFFFF0000.
        assertEquals(0, cut.getRGB(2, 2) ushr 24)
        assertEquals(0xFFFF0000.toInt(), cut.getRGB(20, 20))
        // The returned Material's url is the layer's resource file id, material-1.
        assertEquals("material-1", result.getParcelableExtra<Material>("ARG_ENTRY")!!.url)
    }

    @Test
    fun cropHandsBackTheCentredSquare() {
        val result = resultOf(openPreview(), R.id.tvCrop)
        val crop = ImageIO.read(File(result.getStringExtra(MediaPreviewActivity.ARG_CROP_PATH)!!))
        // A 64 x 48 picture cropped to a square keeps the shorter side, so both sides are 48.
        assertEquals(48, crop.width)
        assertEquals(48, crop.height)
    }
}
