package com.belrofen.video.module.common.opt

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The single place where icons are put into ImageViews: the image content, never the background.
 */
object DrawableIconBinder {

    /**
     * 0 clears the image, as ImageView.setImageResource does.
     */
    @JvmStatic
    fun bindIcon(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setDrawable(imageView: ImageView, @DrawableRes resId: Int) = bindIcon(imageView, resId)

    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) = bindIcon(imageView, resId)

    /** null clears the image, as ImageView.setImageDrawable does. */
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun bind(imageView: ImageView, bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }
}
