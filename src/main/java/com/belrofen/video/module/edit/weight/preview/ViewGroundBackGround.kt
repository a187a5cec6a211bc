package com.belrofen.video.module.edit.weight.preview

import android.graphics.Canvas

/** A board child that paints its background onto the board canvas before itself. */
interface ViewGroundBackGround {
    fun onBackGroundDraw(canvas: Canvas)
}
