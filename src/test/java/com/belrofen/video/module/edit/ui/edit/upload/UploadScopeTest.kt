/*
 * Uploads a layer picture through UploadScope into a drive rooted in a temp directory, then
 * uploads again with the drive quota at zero. The first upload must give UploadData whose id is
 * the name of the single file in the drive and whose width is the picture's 400. The second must
 * fail with a space error and stay counted as failed until it is cancelled. freeDrive restores the
 * quota after each test.
 */
package com.belrofen.video.module.edit.ui.edit.upload

import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest.picture
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class UploadScopeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun freeDrive() { // the drive is one per process
        CydalinDriveApi.quota = CydalinDriveApi.FREE_SIZE
    }

    @Test
    fun aLayerPictureLandsInTheDriveAndAFullDriveFailsItsUpload() {
        RetrofitClient.backendUrl = BackendServer().start()
        val drive = Files.createTempDirectory("drive").toFile()
        CydalinDriveApi.root = drive
        // MainScope delivers the upload callbacks on the main dispatcher.
        val scope = UploadScope<String>(MainScope())
        val results = mutableListOf<Any>()
        val path = picture(400, 300)
        // The success callback and the failure lambda both add to one list, so its order and size
        // tell which outcome happened.
        scope.uploadFile(UploadBean("layer 1", path, "a.png", isVideo = false), { results.add(it) }) { e, _ -> results.add(e) }
        waitFor(Duration.ofMillis(100)) { results.isNotEmpty() && !scope.hasUploadTask }
        val data = results.single() as UploadData
        assertEquals(drive.list()!!.single(), data.id)
        assertEquals(400, data.width)

        CydalinDriveApi.quota = 0
        scope.uploadFile(UploadBean("layer 2", path, "b.png", isVideo = false), { results.add(it) }) { e, _ -> results.add(e) }
        // Only the list size is awaited here, because the failed task is expected to stay
        // registered.
        waitFor(Duration.ofMillis(100)) { results.size == 2 }
        assertTrue(CloudException.isSpaceNotEnouch(results[1] as Throwable))
        assertEquals(1, scope.uploadFailSize) // kept until retried or cancelled
        scope.cancel("layer 2")
        assertFalse(scope.hasUploadTask)
    }
}
