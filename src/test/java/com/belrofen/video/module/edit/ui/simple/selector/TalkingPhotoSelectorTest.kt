/*
 * Robolectric tests of the simple editor's talking-photo selector sheet, run against a
 * BackendServer that each test starts and points the shared RetrofitClient at. The first test
 * opens the sheet from the preview board's replace tap, then selects and applies a seeded photo
 * from the user's own list. It reopens the sheet to delete the other seeded photo, applies a
 * recommended photo from the sheet's second page, and last checks the main screen's helper dialog.
 * The second test reaches the sheet with a real tap on the photo layer and replaces the photo with
 * a device picture through the list's add item. Views, adapters and the scene are looked up
 * through lambdas on every check, because reopening rebuilds the sheet and each apply changes the
 * scene.
 */
package com.belrofen.video.module.edit.ui.simple.selector

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.TestSupport
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivity
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.edit.ui.simple.edit.SimpleEditActivity
import com.belrofen.video.module.edit.ui.talking_photo.main.TalkingPhotoHelperDialog
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView
import com.belrofen.video.picker.DevicePictureSelectService
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TalkingPhotoSelectorTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theEditorsPhotoSelectorListsSelectsAndDeletesTheUsersTalkingPhotos() {
        // A fresh server for this test; its seeded data supplies the two photos in the user's
        // list.
        RetrofitClient.backendUrl = BackendServer().start()
        // Builds the project from a 400 by 400 picture, blocking because createProject suspends.
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        // setup() takes the editor through create, start and resume, so its views exist for the
        // lookups below.
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().get()
        val previewer = editor.findViewById<PreviewBoardView>(R.id.previewer)
        previewer.onShadowReplaceTap(previewer) // the tap on the photo's replace overlay

        // Both lambdas look the sheet up again on each call, because reopening it replaces the
        // dialog and its list, as the later wait for a different adapter relies on.
        val sheet = { (editor.supportFragmentManager.findFragmentByTag("talking_photo_selector") as? TalkingPhotoSelectorDialog)?.dialog }
        val list = { sheet()?.findViewById<RecyclerView>(R.id.rv_my_talking_photo) }
        waitFor(Duration.ofMillis(200)) { list()?.adapter?.itemCount == 4 } // add, the two seeded photos, list end
        var adapter = list()!!.adapter as MyTalkingPhotoAdapter
        // Creates a holder with view type 0 and binds it at the position, so clicks run through
        // the bind-time handlers without laying the list out; it reads the adapter variable when
        // called, so it follows the reassignment after the sheet reopens.
        val row = { position: Int -> adapter.onCreateViewHolder(list()!!, 0).also { adapter.onBindViewHolder(it, position) }.itemView }
        row(1).performClick()
        // Selecting position 1, the first seeded photo, records it in the shared
        // TalkingPhotoSelectManager.
        assertEquals("tp-seed-1.png", TalkingPhotoSelectManager.selectInfo?.fileId)
        // Applied, the board shows the photo's picture, loaded from the drive through the app's Glide loader.
        sheet()!!.findViewById<View>(R.id.ivApply).performClick()
        // Reads the first image layer from the scene's current value on each call, since the scene
        // changes after every apply.
        val layer = { ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!.layers.first { it.isImage() } }
        assertEquals("tp-seed-1.png", layer().media?.imageUrl)
        val shown = { (previewer.getViewHolder(layer())?.itemView as? ImageView)?.drawable as? BitmapDrawable }
        // Waits until the bitmap's centre pixel, taken at width/2 and height/2, equals the
        // expected opaque colour.
        waitFor(Duration.ofMillis(200)) { shown()?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == 0xFFF2C14E.toInt() }

        previewer.onShadowReplaceTap(previewer)
        // Waits for an adapter other than the old one, so the checks below use the reopened
        // sheet's list rather than the stale one.
        waitFor(Duration.ofMillis(200)) { list()?.adapter.let { it != adapter && it?.itemCount == 4 } }
        adapter = list()!!.adapter as MyTalkingPhotoAdapter

        // A long press on position 2, the second seeded photo, asks for a delete confirmation.
        row(2).performLongClick()
        Thread.sleep(600) // past the dialog's fast-click guard
        assertEquals("Delete this photo?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        waitFor(Duration.ofMillis(200)) { adapter.itemCount == 3 }
        // Reads the list straight from the server, to confirm the deletion reached it and left
        // only the first seeded photo.
        val left = runBlocking { EditApi.create().getMyTalkingPhotoList(1, 100, "0,4", "self").list!! }
        assertEquals(listOf("tp-seed-1.png"), left.map { it.fieldId })

        sheet()!!.findViewById<ViewPager2>(R.id.tpViewPager).currentItem = 1 // the recommended photos
        val recommended = { sheet()!!.findViewById<RecyclerView>(R.id.rv_talking_photo) }
        waitFor(Duration.ofMillis(200)) { recommended()?.adapter?.itemCount == 2 }
        // The recommended list's first item is bound through the public createViewHolder and
        // bindViewHolder wrappers and tapped to select it.
        recommended()!!.adapter!!.let { a -> a.createViewHolder(recommended()!!, 0).also { a.bindViewHolder(it, 0) } }.itemView.performClick()
        sheet()!!.findViewById<View>(R.id.ivApply).performClick()
        // Read once, after the apply; the scene's first layer carries the recommended photo's
        // resource id.
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value
        assertEquals("5301", scene?.layers?.first()?.resource?.resourceId) // the editor's photo is now "Grace"
        assertTrue(layer().media!!.imageUrl!!.endsWith("/thumb/tp-grace.webp"))
        waitFor(Duration.ofMillis(200)) { shown()?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == 0xFF808080.toInt() } // the server's grey picture

        // A separate main activity, whose helper button must open TalkingPhotoHelperDialog.
        val main = Robolectric.buildActivity(TalkingPhotoMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ivHelper).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is TalkingPhotoHelperDialog)
    }

    @Test
    fun aTapOnThePhotoReplacesItWithALocalPicture() {
        RetrofitClient.backendUrl = BackendServer().start()
        // Unlike the first test, this one signs in before opening the editor.
        TestSupport.signIn()
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        // visible() attaches the window so the board lays out its children, which gives the photo
        // real bounds to tap.
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().visible().get()
        val previewer = editor.findViewById<PreviewBoardView>(R.id.previewer)
        // Waits until some child of the board maps to an image layer.
        waitFor(Duration.ofMillis(200)) { (0 until previewer.childCount).any { previewer.getLayer(previewer.getChildAt(it))?.isImage() == true } }
        val photo = (0 until previewer.childCount).map(previewer::getChildAt).first { previewer.getLayer(it)?.isImage() == true }
        // Centre of the photo's bounds; for left 100 and right 300, x is 200.
        val x = (photo.left + photo.right) / 2f
        val y = (photo.top + photo.bottom) / 2f
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap, which the board turns into
        // opening the selector sheet.
        previewer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        previewer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))

        val list = { (editor.supportFragmentManager.findFragmentByTag("talking_photo_selector") as? TalkingPhotoSelectorDialog)?.dialog?.findViewById<RecyclerView>(R.id.rv_my_talking_photo) }
        waitFor(Duration.ofMillis(200)) { list()?.adapter?.itemCount == 4 }
        val picked = TalkingPhotoMainActivityTest.picture(500, 500)
        // Set before the add item is tapped, so that tap works with this 500 by 500 picture.
        DevicePictureSelectService.pickedFile = picked
        // Position 0 is bound with the add view type, because the add item is the list's first
        // entry.
        list()!!.adapter!!.let { a -> a.createViewHolder(list()!!, MyTalkingPhotoAdapter.ITEM_TYPE_ADD).also { a.bindViewHolder(it, 0) } }.itemView.performClick()
        val layer = { ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!.layers.first { it.isImage() } }
        // The layer counts as replaced once its resource path is the picked file and its state is
        // 0.
        waitFor(Duration.ofMillis(200)) { layer().resource?.path == picked && layer().state == 0 }
        assertTrue(File(CydalinDriveApi.root, layer().resource!!.fileId!!).isFile) // the new picture on the drive
        // The width follows the picked picture's 500 pixels.
        assertEquals(500f, layer().media!!.width)
    }
}
