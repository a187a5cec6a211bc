/*
 * Points the HTTP client at a local backend, asks the music view model for its online list, and
 * polls until the LiveData holds a value. The titles must match three tracks in order, each of
 * type 5.
 */
package com.belrofen.video.module.edit.com.virtual.video.module.edit.vm

import android.os.Looper
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicNetworkListViewModelTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theOnlineMusicListLoadsTheServersLibrary() {
        RetrofitClient.backendUrl = BackendServer().start()
        val model = MusicNetworkListViewModel()
        model.getMusic()
        // Draining the main looper before each read lets a posted LiveData value land; 100 rounds
        // of 50 ms allow about 5 s.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.musicLiveDate.value != null) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Morning Walk", "Upbeat Day", "Calm Night"), model.musicLiveDate.value!!.map { it.title })
        assertTrue(model.musicLiveDate.value!!.all { it.type == 5 })
    }
}
