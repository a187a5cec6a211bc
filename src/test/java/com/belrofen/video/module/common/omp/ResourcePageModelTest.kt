/*
 * Checks resource paging and the wait for one pack's fetch, under Robolectric. The first test
 * points the Retrofit client at a local backend, loads the category tree and finds the background
 * node. It then drives a ResourcePageModel through two requestPage calls, observing one LiveData
 * for the page result and another for the end signal. The second test starts a suspending path
 * lookup for one pack, reports other packs' outcomes to the pack manager, and checks that only its
 * own fetch's failure ends the wait.
 */
package com.belrofen.video.module.common.omp

import android.os.Looper
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import com.belrofen.video.server.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class ResourcePageModelTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aCategoryPageHoldsItsSubcategoriesResourcesAndThenEnds() {
        RetrofitClient.backendUrl = BackendServer().start()
        val tree = runBlocking { CategoryTreeManager.instance.getCateTree() }!!
        val node = CategoryTreeModel.findCategoryBySlug(tree.name!!, CategoryTreeModel.SLUG_BACKGROUND)!!
        assertEquals(listOf("edit-background-colour", "edit-background-scene"), node.children!!.map { it.slug })
        // The node's total of 4 is the count the page result is expected to report below.
        assertEquals(4, node.total)

        // The factory passes the node id and the background type value into the model it creates.
        val model = ResourcePageModelExFactory(node.id!!, ResourceType.BACKGROUND.value).create(ResourcePageModel::class.java)
        var done: ResourcePageDone? = null
        var ended = false
        // observeForever needs no lifecycle owner, so the flags are set as soon as the model posts
        // values.
        model.requestDone.observeForever { done = it }
        model.requestNoNextPage.observeForever { ended = true }
        model.requestPage()
        waitFor { done != null }
        assertEquals(4, done!!.total)
        assertEquals(listOf(7101, 7102, 7103, 7104), done!!.list.map { it.id })
        assertEquals("1", OmpResource.get(7104)!!.cfg!!["transparent"]) // listed resources are known
        // After delivering the first page, the model's page counter has moved to 2.
        assertEquals(2, model.pageNo)

        // Pages hold 50: four resources fit on one, so there is no next page to ask for.
        model.requestPage()
        // The second request is expected to produce the end signal rather than another page
        // result.
        waitFor { ended }
    }

    @Test
    fun aWaitForOnePackHearsOnlyItsOwnFetch() {
        // Dispatchers.Unconfined runs the coroutine on this thread up to its first suspension, so
        // the wait is already registered before the other packs report. runCatching turns the
        // expected failure into a Result instead of failing the deferred.
        val wait = GlobalScope.async(Dispatchers.Unconfined) { runCatching { getOmpResourcePath(-1, 0) } }
        // Other packs finish or fail while this one is still being fetched.
        OmpPackMgr.onPackFetchDone(99001)
        OmpPackMgr.onPackFetchFailure(99002, 404, "gone")
        shadowOf(Looper.getMainLooper()).idle() // then this pack's own fetch fails (no such id)
        // getCompleted throws if the deferred is unfinished, so this also checks that idling the
        // main looper was enough to end the wait.
        assertTrue(wait.getCompleted().exceptionOrNull() is CustomHttpException)
    }
}
