package com.belrofen.video.module.edit.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A layer's picture: drawn mirrored when asked, clipped to the path of a [PathBuilder] (a mask,
 * filled with its background colour under the picture), with a cover icon centred over it.
 */
class MirrorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The mask outline in view pixels; null draws the whole view. */
    interface PathBuilder {
        fun getPath(view: MirrorImageView): Path?
    }

    private var mirror = false
    private var cover: Drawable? = null
    private var pathBackGroundColor = Color.TRANSPARENT
    private var pathBuilder: PathBuilder? = null

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
        invalidate()
    }

    fun setCover(cover: Drawable?) {
        this.cover = cover
        invalidate()
    }

    fun setPathBackGroundColor(color: Int) {
        pathBackGroundColor = color
        invalidate()
    }

    fun setPathBuilder(builder: PathBuilder?) {
        pathBuilder = builder
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        pathBuilder?.getPath(this)?.let {
            canvas.clipPath(it)
            canvas.drawColor(pathBackGroundColor)
        }
        if (mirror) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        cover?.let {
            val left = (width - it.intrinsicWidth) / 2
            val top = (height - it.intrinsicHeight) / 2
            it.setBounds(left, top, left + it.intrinsicWidth, top + it.intrinsicHeight)
            it.draw(canvas)
        }
    }
}
