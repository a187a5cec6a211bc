/*
 * Shows one scene's layers on an editable board through PreviewBoardAdapter, and works out what a
 * tap selects: it looks through fully transparent image pixels to the layer underneath, and routes
 * taps on replace-cover layers to a callback. Call setScene first, because getLayer, getViewHolder
 * and selectLayer all read the stored scene and return null until it is set. Two overlays follow
 * the current selection: SaveView is registered in init, and ReplaceView sizes itself to the
 * selected view. Listeners added through addOnLayoutCompleteListener run after every onLayout
 * pass.
 */
package com.belrofen.video.module.edit.weight.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isShape
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.edit.ex.isBackTranslate
import com.belrofen.video.module.edit.ex.isShowReplaceCover
import com.belrofen.video.module.edit.weight.MotionRecorder
import com.belrofen.video.module.edit.weight.board.BoardView
import com.belrofen.video.module.edit.weight.shape.ComplexShapeView
import com.belrofen.video.module.res.R
import com.ws.libs.utils.getDp

class PreviewBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0
) : AdapterBoardView(context, attrs, defStyleAttr) {
    private val saveView by lazy {
        SaveView(context)
    }
    private val replaceView by lazy {
        ReplaceView(context)
    }

    /**
     * onLayout runs these on a copy of the list, so a listener may remove itself while it is being
     * called.
     */
    private val onLayoutCompleteListeners = mutableListOf<ViewTreeObserver.OnGlobalLayoutListener>()

    /**
     * SceneEntity
     */
    var scene :SceneEntity? =null
        private set

    /**
     * ProjectConfigEntity
     */
    var project: ProjectConfigEntity? =null
        private set

    /**
     * current sceneIndex
     */
    var currentSceneIndex: Int = -1
        /**
         * Stays -1 until setScene runs, and is also -1 when the scene is not in the project's
         * scenes list.
         */
        private set

    /**
     * doShadowReplaceTap calls this after the view has been selected.
     */
    var onShadowReplaceTap:((View)->Unit)= {

    }

    /**
     * is draw replace coverView
     */
    var isDrawReplaceOverlay = true

    init {
        // Reading saveView here creates the lazy instance and attaches it as a selection overlay.
        addSelectApply(saveView)
        adapter = PreviewBoardAdapter()

        setCenterPointWidth(6.getDp())
    }

    /**
     * Scratch objects reused by isTouchInBitmapAlphaPoint so that hit tests allocate nothing.
     */
    private val tempMatrix = Matrix()
    private val rect = RectF()
    /**
     * Selects the view only if it is not already selected, so a repeat tap does not re-run
     * selection, then fires the callback.
     */
    private fun doShadowReplaceTap(view: View){
        if(selectApplyView != view){
            select(view)
        }

        onShadowReplaceTap.invoke(view)
    }

    /**
     * Returns true when the touch is inside the child but lands either outside the drawn image or
     * on a pixel with alpha 0. Returns false outside the child, with no drawable, with a
     * non-bitmap drawable, or on a pixel that is not fully transparent.
     */
    private fun isTouchInBitmapAlphaPoint(curX:Float,curY:Float,child: ImageView): Boolean {
        if(!isTransformedTouchPointInView(curX, curY, child)){
            return false
        }
        val drawable = child.drawable ?: return false
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap ?: return false
            // Converts the parent-space touch into the child's local coordinates.
            val touchX: Float = curX + child.scrollX - child.left
            val touchY: Float = curY + child.scrollY - child.top
            val touchPoints = floatArrayOf(touchX, touchY)
            tempMatrix.reset()
            rect.set(0f, 0f, child.width.toFloat(), child.height.toFloat())
            // Undoes the view's scale and rotation about its centre, giving unscaled view space;
            // with scaleX 2, a point 10 px right of centre maps to 5 px.
            tempMatrix.postScale(
                1 / child.scaleX,
                1 / child.scaleY,
                rect.centerX(),
                rect.centerY()
            )
            tempMatrix.postRotate(-child.rotation, rect.centerX(), rect.centerY())
            tempMatrix.mapPoints(touchPoints)

            // Bounds of the drawn image in view space after the ImageView's imageMatrix is
            // applied.
            rect.set(drawable.bounds)
            child.imageMatrix.mapRect(rect)
            if (!rect.contains(touchPoints[0], touchPoints[1])) {
                return true
            }
            val values = FloatArray(9)
            child.imageMatrix.getValues(values)

            // Displayed pixels per bitmap pixel. Values 2 and 5 are the matrix translation; for a
            // 100-px bitmap drawn 200 px wide at offset 20, a touch at 120 reads bitmap x
            // (120-20)/2 = 50.
            val imageRatioWidth = rect.width() / bitmap.width
            val imageRatioHeight = rect.height() / bitmap.height
            val x = ((touchPoints[0] - values[2]) / imageRatioWidth).toInt().coerceIn(0, bitmap.width - 1)
            val y = ((touchPoints[1] - values[5]) / imageRatioHeight).toInt().coerceIn(0, bitmap.height - 1)

            val pixel = bitmap.getPixel(x, y)

            // Only fully transparent pixels let the tap through; a partly transparent pixel still
            // counts as a hit.
            if (Color.alpha(pixel) == 0) {
                return true
            }
        }
        return  false
    }

    /**
     * Children are filtered in drawing order, so the last hit is the topmost view. Returns true
     * when this method handled the tap itself.
     */
    override fun onInterceptActionUp(curX: Float, curY: Float): Boolean {
        val hitViewList = children.filter {
            val isIn = isTransformedTouchPointInView(curX, curY, it)

            // if isIn and SaveView pass click event
            var isOk = isIn && it !is SelectApply

            // Overlay views (SelectApply) are skipped, and a hit must be selectable or carry a
            // replace cover.
            val layer = getLayer(it)
            // check replace prop for setDrawReplaceOverlay
            isOk = isOk
                    && ( ((it.layoutParams as? LayoutParams)?.isSelectAble ?: false )
                    || (layer != null && layer.isShowReplaceCover))

            isOk
        }.toList()

        /**
         *delete view still hit isTransformedTouchPointInView
         */
        if(hitViewList.size <= 1){
            // With zero or one candidate there is nothing below to fall through to, so the base
            // handling applies.
            return false
        }

        val lastView = hitViewList.last()
        val layer = getLayer(lastView)

        // A replace-cover layer on top wins at once and is not tested for transparency.
        if(layer != null && layer.isShowReplaceCover){
            doShadowReplaceTap(lastView)
            return true
        }

        // Walks down from the top while the hit view is an ImageView touched on a transparent
        // spot. For hits [A,B,C] where C and B are transparent and A is opaque, the loop continues
        // past B and selects A. A non-image or opaque top view stops at once, and a transparent
        // bottom view ends without handling.
        for (i in hitViewList.indices.reversed()) {
            val child = hitViewList[i]
            if (child is ImageView) {
                if(isTouchInBitmapAlphaPoint(curX,curY,child)){
                    if(i <= 0){
                        break
                    }
                    val childBelow = hitViewList[i - 1]
                    if (childBelow is ImageView) {
                        if(isTouchInBitmapAlphaPoint(curX,curY,childBelow)){
                            continue
                        }
                    }

                    // The replace shortcut for the view below applies only when nothing is
                    // currently selected.
                    if(selectApplyView == null){
                        val layer = getLayer(childBelow)
                        if(layer != null && layer.isShowReplaceCover){
                            doShadowReplaceTap(childBelow)
                            return true
                        }
                    }

                    // Tapping through to a new view selects it; tapping through to the selected
                    // view counts as a click on it.
                    if(selectApplyView != childBelow){
                        select(childBelow)
                    }else if (selectApplyView == childBelow) {
                        onSelectViewClick(selectApplyView!!)
                    }

                    return true
                }
            }
            break
        }

        return false
    }

    /**
     * Passes the selected view to saveView so the overlay can react after the selection's layout
     * changes.
     */
    fun updateApply(){
        selectApplyView?.let {
            saveView.onApplyViewLayoutChange(it)
        }
    }

    override fun onSelectViewRemove(v: View) {
        // With no listener registered, removal is left entirely to the base class.
        if(onSelectRemoveListener == null){
            super.onSelectViewRemove(v)
            return
        }

        // Layer and index are read before the listener runs, so they describe the view's position
        // as it was.
        val layer = getLayer(v)
        val index = adapter?.getViewIndex(v) ?: -1
        if (onSelectRemoveListener?.onSelectRemove(v) == true) {
            // The adapter is updated only if the view is still attached after the listener
            // returns.
            if (v.parent != null) {
                adapter?.notifyItemRemove(index)
                (adapter?.currentList as MutableCollection<Any?>?)?.remove(layer)
            }

            if(selectApplyView == null){
                unSelect()
            }
        }
    }

    /**
     * Stickers and shapes may not shrink once either displayed side is 64 dp or less, but may
     * always grow. The check parses as (width && height) || isScaleUp; e.g. 200 px at scale 0.3
     * gives 60 px, which blocks shrinking at density 1.
     */
    override fun onScaleViewAble(view: View, isScaleUp: Boolean): Boolean {
        val layer = getLayer(view)
        if (layer != null && layer.isSticker() ||
            layer != null && layer.isShape()) {
            val width = (view.right - view.left).toFloat() * view.scaleX
            val height = (view.bottom - view.top).toFloat() * view.scaleY
            return width > 64.getDp() && height > 64.getDp() || isScaleUp
        }
        return super.onScaleViewAble(view, isScaleUp)
    }

    /**
     * Dimmed overlay with an add-picture icon, shown only over a selected sticker layer whose
     * replace flag is set. It copies that view's scaled bounds and rotation.
     */
    inner class ReplaceView(context: Context):AppCompatImageView(context),BoardView.SelectApply{
        init {
            setBackgroundColor(0x99000000.toInt())
            setImageResource(R.drawable.ic24_edit_addpic)
            scaleType = ScaleType.CENTER_INSIDE
            visibility = View.GONE
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        private val rectF = RectF()
        private val transform = Matrix()
        /**
         * Scales the view's bounds about their centre, so 100×100 at the origin with scale 0.5
         * gives (25,25,75,75). The returned RectF is shared and is overwritten by the next call.
         */
        fun getViewRect(v: View): RectF {
            rectF.set(v.left.toFloat(), v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat())
            transform.apply {
                reset()
                postScale(v.scaleX, v.scaleY, rectF.centerX(), rectF.centerY())
                mapRect(rectF)
            }
            return rectF
        }
        private fun layoutForApply(view: View) {
            getViewRect(view)
            rotation = view.rotation
            super.layout(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt())
        }
        /**
         * Ignores the bounds the parent passes and follows the selected view instead; with no
         * selection, no layout happens.
         */
        override fun layout(l: Int, t: Int, r: Int, b: Int) {
            selectApplyView?.let {
                layoutForApply(it)
            }
        }

        override fun onApplyViewLayoutChange(view: View) {
            updateVisible(view)
            layoutForApply(view)
        }

        override fun onSelect(v: View) {
            updateVisible(v)
            layoutForApply(v)
        }

        private fun updateVisible(view: View){
            val layer = getLayer(view)

            if (layer != null && layer.isSticker() && layer.replace) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        override fun unSelect() {
            visibility = View.GONE
        }
    }

    /**
     * Invisible overlay sized to the whole board by centre position 0.5 and ratios of 1. It
     * receives touches forwarded from lineMotionRecorder.
     */
    inner class SaveView(context: Context):View(context),SelectApply{
        internal var isMoving = false
        private var lastShow = false

        init {
            visibility = GONE

            //make it like body container match parent
            layoutParams = LayoutParams( 0, 0)
                .apply {
                    positionX = 0.5f
                    positionY = 0.5f
                    dimenHorizontalRatio = 1f
                    dimenVerticalRatio = 1f
                }

            // The forward reports itself as the current save view, which SaveViewTouchForward can
            // use to tell it apart from others.
            lineMotionRecorder.addOnTouchForward(object :SaveViewTouchForward(this,this@PreviewBoardView){
                override val isCurrentSaveView: Boolean
                    get() {
                        return true
                    }
            }
            )
        }

        override fun onApplyViewLayoutChange(view: View) {
            lineMotionRecorder.hasMove
        }

        override fun onSelect(v: View) {

        }

        override fun unSelect() {
            // Hiding also resets lastShow, so the next selection starts from the hidden state.
            visibility = GONE
            lastShow = false
        }
    }

    override fun onOperateStateChange(
        v: View,
        operate: Operate,
        isHideContainer: Boolean?
    ) {
        // The base handles the state change first; replace taps and the outline offset are then
        // layered on top for the SELECT operation.
        super.onOperateStateChange(v, operate, isHideContainer)
        val layer = getLayer(v)
        if (layer != null && layer.isShowReplaceCover && operate == Operate.SELECT) {
            //layer is shadow of replaceable
            doShadowReplaceTap(v)
        }
        if (operate == Operate.SELECT) {
            // Shape views get an offset of minus their border width; every other view gets 0.
            setOutLineOffset(if (v is ComplexShapeView) -v.borderWidth else 0)
        }
    }

    /**
     * Maps the gesture state to an operation (START to TRANSFORM_START, DOING to SCALING, anything
     * else to TRANSFORM_END). Shape views scale through their ShapeViewHolder; other views go to
     * the base class. Does nothing with no selection.
     */
    override fun onScaleView(
        scale: Float,
        state: MotionRecorder.State
    ) {
        val applyView = selectApplyView ?: return
        val viewHolder = getViewHolder(applyView)
        val operate = when (state) {
            MotionRecorder.State.START -> Operate.TRANSFORM_START
            MotionRecorder.State.DOING -> Operate.SCALING
            else -> Operate.TRANSFORM_END
        }
        if (applyView is ComplexShapeView) {
            (viewHolder as? ShapeViewHolder)?.onScaleView(scale, operate)
            updateState(applyView, operate)
        } else {
            super.onScaleView(scale, state)
        }
    }

    override fun onSelectViewClick(view: View) {
        super.onSelectViewClick(view)
        val layer = getLayer(view)

        // A click on a selected replace-cover layer opens the replace flow after the base click
        // handling.
        if(layer != null && layer.isShowReplaceCover){
            doShadowReplaceTap(view)
        }
    }

    /**
     * Uses the first layer of the given type. It returns null only when there is no scene or layer
     * list; if no layer matches, index -1 is passed to the adapter.
     */
    fun getViewHolder(layerType: LayerEntity.LayerTypeEnum):ViewHolder<LayerEntity>?{
        val index = scene?.layers?.indexOfFirst {
            it.type == layerType.value
        } ?: return null
        return previewAdapter.getViewHolder(index)
    }

    /**
     * Matching by identity first keeps equal-but-distinct layers apart; equality is the fallback.
     */
    fun getViewHolder(layer:LayerEntity):ViewHolder<LayerEntity>?{
        val layers = scene?.layers ?: return null
        // prefer the same instance, fall back to an equal layer
        val index = layers.indexOfFirst { it === layer }.takeIf { it >= 0 } ?: layers.indexOf(layer)
        return previewAdapter.getViewHolder(index)
    }

    fun setScene(projectConfigEntity: ProjectConfigEntity, sceneEntity: SceneEntity){
        // The ratio is taken in floats, e.g. 1080/1920 = 0.5625; integer division would give 0.
        setDimensionRatio(projectConfigEntity.width.toFloat() / projectConfigEntity.height)

        this.project = projectConfigEntity
        this.scene = sceneEntity
        this.currentSceneIndex = projectConfigEntity.scenes.indexOf(sceneEntity)

        // Adapter indices match scene.layers from here on, which getLayer relies on.
        previewAdapter.data = sceneEntity.layers

        if(sceneEntity.isBackTranslate()){
            // Scenes marked as back-translate have the board's own background cleared.
            OptHelper.setBackground(this, null)
        }
    }

    /**
     * Finds the layer by equality in the adapter list; an absent layer gives index -1.
     */
    fun update( layer: LayerEntity){
        val indexOf = previewAdapter.currentList.indexOf(layer)
        previewAdapter.notifyDataItemChange(indexOf)
    }

    fun getViewHolder(view: View):ViewHolder<LayerEntity>?{
        return previewAdapter.getViewHolder(view)
    }

    /**
     * check should draw new Canvas
     */
    var isJustDraw = false
    val previewAdapter:PreviewBoardAdapter
        get() = (adapter as PreviewBoardAdapter)
    /**
     * Children that implement ViewGroundBackGround paint onto the board's canvas before their own
     * drawing.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        if(child is ViewGroundBackGround){
            child.onBackGroundDraw(canvas)
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    val selectLayer:LayerEntity?
        get() = selectApplyView?.let {
            getLayer(it)
        }
    /**
     * Maps the view's adapter index into scene.layers. Returns null when there is no scene or the
     * index is out of range, such as -1.
     */
    fun getLayer(itemView: View):LayerEntity?{
        return scene?.layers?.getOrNull(previewAdapter.getViewIndex(itemView))
    }

    fun select(layer: LayerEntity,isHideContainer:Boolean? = null){
        // Nothing is selected if the layer has no view holder.
        getViewHolder(layer)?.let {
            select(it.itemView,isHideContainer)
        }
    }

    fun addOnLayoutCompleteListener(onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?) {
        onGlobalLayoutListener ?: return
        onLayoutCompleteListeners.add(onGlobalLayoutListener)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rebind is posted so it runs after the current size and layout pass ends.
        super.onSizeChanged(w, h, oldw, oldh)
        // Text is sized against the board: bound before the board took its size, it is bound again.
        post { previewAdapter.currentList.indices.filter { previewAdapter.getViewHolder(it) is PreviewBoardAdapter.TextHolder }.forEach { previewAdapter.notifyDataItemChange(it) } }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Listeners run after every layout pass, whether or not the bounds changed. The copy lets
        // a listener add or remove listeners during the callback without breaking the iteration.
        super.onLayout(changed, left, top, right, bottom)

        val copyList = mutableListOf<ViewTreeObserver.OnGlobalLayoutListener>()
        copyList.addAll(onLayoutCompleteListeners)
        copyList.forEach {
            it.onGlobalLayout()
        }
    }

    fun removeOnLayoutCompleteListener(onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?) {
        // Null is ignored, matching addOnLayoutCompleteListener.
        onGlobalLayoutListener ?: return
        onLayoutCompleteListeners.remove(onGlobalLayoutListener)
    }
}
