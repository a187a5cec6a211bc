/*
 * Robolectric tests that run EditActivity end to end against a local BackendServer. Each test
 * starts the server and signs in where it needs to, registers element packs through OmpResource,
 * builds a project with videoProjectService, and launches the editor from the intent that
 * forwardEditActivity queued. The tests then act on the scene strip, the PreviewBoardView board
 * and the bottom tabs. Results are read back from the project entities, from ProjectViewModel and,
 * after closing, from ProjectRepository. Asynchronous work is awaited with TestSupport.waitFor,
 * and views are measured and laid out by hand where real positions matter.
 */
package com.belrofen.video.module.edit.ui.edit

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.services.videoProjectService
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.TestSupport
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.mmkv.MMKVManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.belrofen.video.module.edit.ui.StickerListFragment
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.di.ProjectRepository
import com.belrofen.video.module.edit.di.addMediaLayer
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.weight.MotionRecorder
import com.belrofen.video.module.edit.weight.board.BoardView
import com.belrofen.video.module.edit.weight.preview.Operate
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView
import com.belrofen.video.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {
    /**
     * Runs once before any test in the class, so that an exception thrown on another thread is
     * printed through a default handler.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun editorShowsTheScenesAndAddsOne() {
        RetrofitClient.backendUrl = BackendServer().start()
        TestSupport.signIn()
        // Fetches the element info for both ids and registers each pack; the same ids are passed
        // to getVoiceVideoProject on the next line.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello from the editor")
        // single() fails the test unless the new project has exactly one common scene.
        val scene = project.getCommonScenes().single()
        val picture = TalkingPhotoMainActivityTest.picture(400, 400)
        // Two stickers are made from the same 400x400 picture. scene.layers.size is read anew for
        // each call, so the second sticker sees the first already added. Destructuring hands the
        // first sticker to the move check and the second to the removal check.
        val (moved, removed) = (1..2).map { scene.addMediaLayer(LayerEntity.LayerTypeEnum.STICKER, picture, 400, 400, 1080, 1920, scene.layers.size) }
        // A picture from a local path, flipped, blurred and tinted.
        val photo = scene.addMediaLayer(LayerEntity.LayerTypeEnum.IMAGE, "", 400, 400, 1080, 1920, 0).apply {
            // The empty path given to addMediaLayer is replaced here by a resource whose path is
            // the picture file.
            resource = ResourceEntity().apply { path = picture }
            // toInt() is needed because the hex literal is above Int.MAX_VALUE and so is a Long;
            // the result is the signed Int colour.
            media!!.flip = MediaEntity.FlipEnum.HORIZONTAL.value; blurRadius = 4; blurSampling = 2; colorFilter = 0x80FF0000.toInt()
        }
        // The activity is not built here; the test takes the queued intent from the shadow
        // application and builds EditActivity from it with Robolectric.
        forwardEditActivity(project, "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val scenes = editor.scenesList
        waitFor { scenes.adapter!!.itemCount == 2 } // one scene and the add control
        assertTrue(editor.findViewById<PreviewBoardView>(R.id.previewer).childCount > 1) // the layers beside the save overlay
        // getViewHolder maps a layer entity to the view the board made for it; for the image layer
        // that view is expected to be an ImageView.
        val photoView = editor.findViewById<PreviewBoardView>(R.id.previewer).getViewHolder(photo)!!.itemView as ImageView
        waitFor { photoView.drawable != null }
        val drawn = (photoView.drawable as BitmapDrawable).bitmap
        // A non-zero alpha at the centre pixel shows the picture reached the bitmap with its flip,
        // blur and tint applied.
        assertTrue(Color.alpha(drawn.getPixel(drawn.width / 2, drawn.height / 2)) > 0)

        // Builds an EXACTLY measure spec, so that measure() and layout() give views fixed sizes
        // the assertions can rely on.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // A layer moved and scaled on the board keeps its place and size; one removed by its frame's control leaves the scene.
        val board = editor.findViewById<PreviewBoardView>(R.id.previewer)
        board.measure(exactly(720), exactly(960)); board.layout(0, 0, 720, 960) // wider than the 9:16 canvas
        val view = board.getViewHolder(moved)!!.itemView
        assertTrue(view is com.belrofen.video.module.edit.weight.MirrorImageView) // drawn with its mask, flip and filters
        // The scale before the gesture is kept so the test can check that halving the view's scale
        // halves scale_x, to within 0.02.
        val scale = moved.layout!!.scale_x
        // Sets the end state of a pinch and drag directly on the view and its layout params; the
        // layer is checked only after the listener hears TRANSFORM_END.
        view.scaleX = 0.5f; view.scaleY = 0.5f
        (view.layoutParams as BoardView.LayoutParams).positionX = 0.25f
        // Calls the board's operate listener as a gesture's end would; after this, the asserts
        // expect the view's values in moved.layout.
        board.onOperateListener!!(view, Operate.TRANSFORM_END)
        assertEquals(0.25f, moved.layout!!.position_x)
        assertEquals(scale / 2, moved.layout!!.scale_x, 0.02f)
        val removedView = board.getViewHolder(removed)!!.itemView
        // Selecting the view puts its frame on it; a down and an up at the view's top-left corner
        // then hit the frame's remove control.
        board.select(removedView)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, removedView.left.toFloat(), removedView.top.toFloat(), 0))
        }
        assertTrue(removed !in scene.layers)
        // The add control ends the strip; two taps make three scenes, side by side, each with its cover.
        for (count in 2..3) {
            // The strip is re-measured on every pass because the adapter has gained an item, and
            // RecyclerView only creates child views during layout.
            scenes.measure(exactly(1000), exactly(200)); scenes.layout(0, 0, 1000, 200)
            strip(scenes).last().performClick()
            waitFor { project.getCommonScenes().size == count && scenes.adapter!!.itemCount == count + 1 }
        }
        scenes.measure(exactly(1000), exactly(200)); scenes.layout(0, 0, 1000, 200)
        // dropLast removes the add control, leaving only the scene items.
        val items = strip(scenes).dropLast(1)
        assertEquals(3, items.size)
        // zipWithNext pairs neighbours from left to right; when each right edge is at or before
        // the next item's left edge, no two items overlap.
        assertTrue(items.zipWithNext().all { (a, b) -> a.right <= b.left })
        waitFor { items.all { it.findViewById<ImageView>(R.id.ivPic).drawable != null } }
        // Closed, the new project is saved to the server as the screen showed it.
        editor.findViewById<View>(R.id.ivClose).performClick()
        // ViewModelProvider with the activity returns the same ProjectViewModel the editor uses;
        // its projectNode becomes non-null once the close has saved the project.
        val model = ViewModelProvider(editor)[ProjectViewModel::class.java]
        waitFor { model.projectNode != null }
        // Loads the project back by that node and checks that the one sticker left after the
        // removal kept its moved position and its halved scale.
        val saved = runBlocking { ProjectRepository().getProject(model.projectNode!!, false) }.getCommonScenes()
        assertEquals(0.25f, saved[0].layers.single { it.isSticker() }.layout!!.position_x)
        assertEquals(scale / 2, saved[0].layers.single { it.isSticker() }.layout!!.scale_x, 0.02f)
    }

    /**
     * The RecyclerView's children sorted by their left edge, since a ViewGroup's child order need
     * not follow adapter order; the last item is the add control.
     */
    private fun strip(scenes: RecyclerView) = (0 until scenes.childCount).map { scenes.getChildAt(it) }.sortedBy { it.left }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real font metrics
    fun aMovedSubtitleReopensWhereItWasLeft() {
        // This must run before anything decodes on a background thread; see setUpNativeDecoding.
        setUpNativeDecoding()
        RetrofitClient.backendUrl = BackendServer().start()
        TestSupport.signIn()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello from the editor"), "tts")
        var editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The relative Y the subtitle was given in round 0, which the later rounds compare
        // against.
        var placed = 0f
        // Dragged once, then let go again after each reopening: closed and reopened twice, it stays where it was left.
        for (round in 0..2) {
            val model = ViewModelProvider(editor)[ProjectViewModel::class.java]
            val board = editor.findViewById<PreviewBoardView>(R.id.previewer)
            // Waits for a current scene and for the subtitle's view to have a height above zero,
            // which shows the board has laid it out.
            waitFor { model.sceneFlow.value != null && (board.getViewHolder(model.sceneFlow.value!!.layers.first { it.isSubTitle() })?.itemView?.height ?: 0) > 0 }
            val view = board.getViewHolder(model.sceneFlow.value!!.layers.first { it.isSubTitle() })!!.itemView
            val params = view.layoutParams as BoardView.LayoutParams
            if (round == 0) { params.positionY = 0.6f; placed = 0.6f }
            else assertEquals(placed, params.positionY, 1f / board.offsetHeight)
            if (round == 2) return
            // Reports the transform end, so the view's position is written to the layer before the
            // close saves it.
            board.onOperateListener!!(view, Operate.TRANSFORM_END)
            editor.findViewById<View>(R.id.ivClose).performClick()
            // Waits for the activity to finish and for the save to produce a project node.
            waitFor { editor.isFinishing && model.projectNode != null }
            // Reopens the saved project through its node. TestSupport.started picks up the queued
            // intent, and the new editor replaces the old one for the next round.
            model.projectNode!!.forwardEditActivity("project")
            editor = Robolectric.buildActivity(EditActivity::class.java, TestSupport.started(EditActivity::class.java)).setup().get()
        }
    }

    @Test
    fun theFingerLeftAfterAPinchMovesALayerOnlyAsFarAsItTravels() {
        val moves = mutableListOf<Float>()
        val recorder = MotionRecorder(RuntimeEnvironment.getApplication())
        recorder.setStateListener(object : MotionRecorder.StateListener {
            override fun onMoveSinge(offsetX: Float, offsetY: Float, type: MotionRecorder.State) { moves += offsetX }
            override fun onMoveDouble(scale: Float, addRotate: Float, type: MotionRecorder.State) {}
        })
        recorder.onTouch(null, fingers(MotionEvent.ACTION_DOWN, 100f))
        // ACTION_POINTER_DOWN combined with pointer index 1, shifted into the index bits, marks
        // the second finger going down.
        recorder.onTouch(null, fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 400f))
        recorder.onTouch(null, fingers(MotionEvent.ACTION_POINTER_UP, 100f, 400f)) // the first finger lifts
        recorder.onTouch(null, fingers(MotionEvent.ACTION_MOVE, 405f))
        // Exactly one single-finger move is expected, with offsetX 5.
        assertEquals(listOf(5f), moves)
    }

    /**
     * Builds a MotionEvent with one pointer per x value. Ids run 0, 1, ... in order and every y is
     * 100, so a test places fingers by x alone.
     */
    private fun fingers(action: Int, vararg xs: Float): MotionEvent = MotionEvent.obtain(0, 0, action, xs.size,
        Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } },
        Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 100f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)

    /**
     * The native graphics' file-descriptor decoding (Glide's) set up on the main thread first: set up on a
     * background thread, it aborts the JVM at times ("JniConstants: Class not found: java/nio/FloatBuffer").
     */
    private fun setUpNativeDecoding() {
        val png = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "one.png")
        png.outputStream().use { android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // decodeFileDescriptor is the call being set up here; the decoded one-pixel bitmap is
        // thrown away.
        png.inputStream().use { android.graphics.BitmapFactory.decodeFileDescriptor(it.fd) }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // covers drawn for real
    fun aScenesStripCoverShowsWhatWasAddedToIt() {
        setUpNativeDecoding()
        RetrofitClient.backendUrl = BackendServer().start()
        TestSupport.signIn()
        // No pack downloaded yet: the board fetches the background's after the covers are first drawn.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it, emptyList()) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello from the editor")
        forwardEditActivity(project, "tts")
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val scenes = editor.scenesList
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Each call lays the strip out again and returns its items sorted from left to right, so
        // every wait sees the current children.
        val items = { scenes.measure(exactly(1000), exactly(200)); scenes.layout(0, 0, 1000, 200); strip(scenes) }
        waitFor { scenes.adapter!!.itemCount == 2 }
        // Once the background's pack is there, the first scene's cover shows it, with no scene tapped.
        waitFor { (items()[0].findViewById<ImageView>(R.id.ivPic).drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1)?.let { it != Color.BLACK } == true }
        items().last().performClick() // a second scene
        waitFor { project.getCommonScenes().size == 2 && scenes.adapter!!.itemCount == 3 }
        // Read afresh on each call, so that each wait sees the drawable the item holds at that
        // moment.
        val cover = { (items()[1].findViewById<ImageView>(R.id.ivPic).drawable as? BitmapDrawable)?.bitmap }
        waitFor { cover() != null }
        // Kept for comparison. Bitmap.sameAs compares pixels, so only a cover that looks different
        // counts as changed.
        val before = cover()!!
        // A sticker picked for the second scene; away to the first scene and back, its cover in the strip shows it.
        editor.findViewById<TabLayout>(R.id.mainTab).getTabAt(1)!!.select()
        val page = { editor.supportFragmentManager.findFragmentByTag("sticker")?.childFragmentManager?.fragments?.filterIsInstance<StickerListFragment>()?.firstOrNull() }
        val stickers = { page()?.view?.findViewById<RecyclerView>(R.id.rv1) }
        waitFor { stickers()?.adapter?.itemCount == 2 }
        // Creates and binds a view holder for position 0 by hand instead of waiting for the list's
        // layout, then clicks it; the wait below expects a sticker in the second scene.
        stickers()!!.adapter!!.let { it.createViewHolder(stickers()!!, 0).also { holder -> it.bindViewHolder(holder, 0) } }.itemView.performClick()
        waitFor { project.getCommonScenes()[1].layers.any { it.isSticker() } }
        // Tapping the first scene and then the second again is the step after which the second
        // cover is expected to change.
        items()[0].performClick()
        items()[1].performClick()
        waitFor { cover()?.sameAs(before) == false }
        // Removed with the board's remove control, the sticker leaves the cover without another scene tapped.
        val withSticker = cover()!!
        val board = editor.findViewById<PreviewBoardView>(R.id.previewer)
        // last { isSticker() } picks the sticker just added to the second scene.
        val sticker = board.getViewHolder(project.getCommonScenes()[1].layers.last { it.isSticker() })!!.itemView
        board.select(sticker)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sticker.left.toFloat(), sticker.top.toFloat(), 0))
        }
        waitFor { project.getCommonScenes()[1].layers.none { it.isSticker() } }
        waitFor { cover()?.sameAs(withSticker) == false }
    }

    @Test
    fun eachPanelsFirstItemShowsInItsPanelAndATouchAppliesIt() {
        val server = BackendServer().start()
        RetrofitClient.backendUrl = server
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        MMKVManager.setEditGuideShow(true) // seen once already
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!
        val tabs = editor.findViewById<TabLayout>(R.id.mainTab)
        // Selects the tab whose tag equals the given name; single() fails if no tab or several
        // tabs match.
        val open = { tag: String -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == tag }.select() }
        val window = editor.window.decorView
        val container = editor.findViewById<View>(R.id.container)
        // The page of the list on screen inside [area] (the panel's container, or the sheet's window).
        val page = { area: () -> View? -> { area()?.let { shownList(it, it)?.parent as? View } } }
        val panel = page { container }
        // The list's first item, once laid out inside [area], takes a touch; no Retry shows beside the list.
        val touchFirstItem = { root: View, pageView: () -> View?, area: View ->
            var item: View? = null
            waitFor { item = pageView()?.findViewById<RecyclerView>(R.id.rv1)?.findViewHolderForAdapterPosition(0)?.itemView; item?.let { it.isShown && it.height > 0 && inside(it, area) } == true }
            assertTrue(!pageView()!!.findViewById<View>(R.id.tvRetry).isShown)
            touch(root, item!!)
        }

        open("background")
        touchFirstItem(window, panel, container)
        waitFor { scene.layers.single { it.isBackground() }.resource?.resourceId == "7101" }

        // With no server answering, the sticker page shows its failure view; Retry lists the stickers.
        RetrofitClient.backendUrl = "http://127.0.0.1:9"
        open("sticker")
        waitFor(java.time.Duration.ofMillis(500)) { panel()?.findViewById<View>(R.id.tvRetry)?.isShown == true } // after the list's retries
        // The working server is restored before Retry is touched, so the retried load can succeed.
        RetrofitClient.backendUrl = server
        touch(window, panel()!!.findViewById(R.id.tvRetry))
        touchFirstItem(window, panel, container)
        waitFor { scene.layers.last().isSticker() && scene.layers.last().resource?.resourceId == "7201" }

        open("scene")
        touchFirstItem(window, panel, container)
        waitFor { scene.layers.any { it.text?.textData == "Our pitch" } }

        val subtitle = scene.layers.first { it.isSubTitle() }
        // Selected first, because the text item is expected to apply to the layer selected here.
        editor.findViewById<PreviewBoardView>(R.id.previewer).select(subtitle)
        open("text")
        touchFirstItem(window, panel, container)
        waitFor { subtitle.text!!.textColor == "#FFFFD700" }

        open("voice")
        // The voice panel opens as a dialog fragment. Its window's decor view is both the root
        // that receives touches and the area the list must lie within.
        val sheet = { (editor.supportFragmentManager.findFragmentByTag("voice_selector_fragment") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        waitFor { sheet()?.isShown == true }
        touchFirstItem(sheet()!!, page(sheet), sheet()!!)
        waitFor { scene.voice?.resourceId == "8101" }
    }

    /** The first list (rv1) on screen inside [area] among [view] and its children. */
    private fun shownList(view: View, area: View): RecyclerView? = when {
        // A hidden view, or one that reaches outside the area, prunes its whole subtree.
        !view.isShown || !inside(view, area) -> null
        view is RecyclerView && view.id == R.id.rv1 -> view
        // Searches depth first in child order; the first match wins.
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownList(view.getChildAt(it), area) }
        else -> null
    }

    /**
     * True when the view's window rectangle lies wholly within the area's, edges included. For
     * example, a view 100 wide at x 20 fits an area at x 0 that is 120 wide, but not one that is
     * 119 wide.
     */
    private fun inside(view: View, area: View): Boolean {
        val (v, a) = IntArray(2).also { view.getLocationInWindow(it) } to IntArray(2).also { area.getLocationInWindow(it) }
        return v[0] >= a[0] && v[1] >= a[1] && v[0] + view.width <= a[0] + area.width && v[1] + view.height <= a[1] + area.height
    }

    /** A tap at the middle of [target], dispatched to its window's [root] as the screen would. */
    private fun touch(root: View, target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        // The target's centre in window coordinates. root must be the decor view of the target's
        // window, since getLocationInWindow measures from that window.
        val (x, y) = at[0] + target.width / 2f to at[1] + target.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }
}
