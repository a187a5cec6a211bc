/*
 * Robolectric tests of MediaUploadManager running the talking-photo pipeline on generated
 * pictures, against a local BackendServer and a temporary drive directory. The upload helper
 * starts an upload, records each reported state and polls until a state other than Uploading
 * arrives. One test expects a portrait to land on the drive with its width. The other expects
 * refusals by size, by the face checks and by a zero quota, with nothing new left on the drive.
 */
package com.belrofen.video.module.edit.upload

import android.os.Looper
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.upload.handler.FaceDetectResult
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivity
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest.picture
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaUploadManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private lateinit var drive: File

    /**
     * Each test gets a fresh server and a temporary drive root, with the quota reset to the free
     * size.
     */
    @Before
    fun setUp() {
        RetrofitClient.backendUrl = BackendServer().start()
        drive = Files.createTempDirectory("drive").toFile()
        CydalinDriveApi.root = drive
        CydalinDriveApi.quota = CydalinDriveApi.FREE_SIZE
    }

    @After
    fun freeDrive() { // the drive is one per process
        CydalinDriveApi.quota = CydalinDriveApi.FREE_SIZE
    }

    /** Runs the talking photo pipeline on the picture; answers its last state. */
    private fun upload(path: String): UploadState {
        val activity = Robolectric.buildActivity(TalkingPhotoMainActivity::class.java).setup().get()
        val states = mutableListOf<UploadState>()
        // Ignores tracking events; only the states matter here.
        val tracker = object : EventTracker {
            override fun trackDetectResultEvent(index: Int, functionType: String?, results: List<FaceDetectResult>?) = Unit
            override fun trackCompleteEvent(path: String, uploadTime: Long, error: Throwable?) = Unit
        }
        MediaUploadManager(activity, UploadPipelineFactory.talkingPhotoPipeline()).upload(
            "talking photo", path, detectTypes = listOf("self", "hw"), featureMode = 1,
            eventTracker = tracker, onState = { states.add(it) }) {}
        // Polls up to 200 rounds: each round checks the latest state, then advances the main
        // looper by 100 ms and sleeps 50 ms so background work can post, which allows at least
        // about 10 s of real time before failing.
        for (i in 0 until 200) {
            val last = states.lastOrNull()
            if (last != null && last !is UploadState.Uploading) return last
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Lists every state seen, to show where the upload stalled.
        throw AssertionError("no result: $states")
    }

    @Test
    fun aPortraitGoesThroughFaceChecksIntoTheDriveAndIsRecorded() {
        // The casts fail the test if the upload ends in any other state or result.
        val state = upload(picture(400, 400)) as UploadState.Success
        val result = state.result as UploadResult.Success
        assertTrue(File(drive, result.fileId).isFile) // beside the seed talking photos' pictures
        assertEquals(400, result.width)
    }

    @Test
    fun thePipelineRefusesSmallFacelessCrowdedPicturesAndAFullDrive() {
        // A 150 by 150 picture fails with the message no support.
        assertEquals("no support", (upload(picture(150, 150)) as UploadState.Failure).error!!.message)
        assertTrue(upload(picture(300, 500)) is UploadState.NotFoundFace)
        assertTrue(upload(picture(800, 400)) is UploadState.NotFoundFace)
        // A zero quota makes the last portrait fail with a space error.
        CydalinDriveApi.quota = 0
        val full = (upload(picture(400, 400)) as UploadState.Failure).error!!
        assertTrue(CloudException.isSpaceNotEnouch(full))
        // Counts drive files other than the seed pictures; a count of zero means no refused upload
        // left a file behind.
        assertEquals(0, drive.list()!!.count { !it.startsWith("tp-seed-") }) // the seed talking photos' pictures aside
    }
}
