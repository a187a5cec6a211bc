/*
 * Binds a shape layer's circle flag, border width and colors onto a ComplexShapeView. During a
 * pinch, onScaleView rewrites the view's board layout ratios from the values saved when the
 * gesture started.
 */
package com.belrofen.video.module.edit.weight.preview

import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.isCircleShape
import com.belrofen.video.module.edit.ui.edit.data.LayerTransform
import com.belrofen.video.module.edit.weight.shape.ComplexShapeView

/** A shape layer; pinch scaling resizes the shape instead of scaling the view, so the border keeps its width. */
class ShapeViewHolder(val shapeView: ComplexShapeView) : LayerViewHolder(shapeView) {
    private var startWidth = 0f
    private var startHeight = 0f

    override fun onBindViewHolder(item: LayerEntity) {
        super.onBindViewHolder(item)
        shapeView.isCircle = item.isCircleShape()
        // The border width is converted to pixels against the board's offsetWidth, with 0 used
        // when no board is attached.
        shapeView.borderWidth = LayerTransform.getShapeBorderPx(item.shape?.borderWidth ?: 0f, boardView?.offsetWidth ?: 0).toInt()
        // The default fill 0x80FFFFFF is half-transparent white, and the default border -1 is
        // opaque white.
        shapeView.fillPaint.color = TextEntity.parseColor(item.text?.textColor, 0x80FFFFFF.toInt())
        shapeView.borderPaint.color = TextEntity.parseColor(item.text?.borderColor, -1)
    }

    fun onScaleView(scale: Float, operate: Operate) {
        val lp = shapeView.layoutParams as? com.belrofen.video.module.edit.weight.board.BoardView.LayoutParams ?: return
        // Later calls multiply these saved ratios rather than the current ones, so scale is the
        // gesture's total: a start of 0.4 at scale 1.5 gives 0.6.
        if (operate == Operate.TRANSFORM_START) { startWidth = lp.dimenHorizontalRatio; startHeight = lp.dimenVerticalRatio }
        // The end call keeps the last size, and calls made before any start was recorded (ratio 0)
        // are ignored.
        if (operate == Operate.TRANSFORM_END || startWidth <= 0f) return
        lp.dimenHorizontalRatio = startWidth * scale
        lp.dimenVerticalRatio = startHeight * scale
        // Assigning layoutParams again requests a new layout with the changed ratios.
        shapeView.layoutParams = lp
    }
}
