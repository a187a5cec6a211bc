package com.belrofen.video.module.common.opt

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The single place where icons are put into ImageViews. The call sites use several names for the
 * same operation (by resource id, drawable or bitmap); all of them set the image content, never
 * the background.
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
    fun bindDrawable(imageView: ImageView, @DrawableRes resId: Int) {
        bindIcon(imageView, resId)
    }

    @JvmStatic
    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) {
        bindIcon(imageView, resId)
    }

    @JvmStatic
    fun setDrawable(imageView: ImageView, @DrawableRes resId: Int) {
        bindIcon(imageView, resId)
    }

    @JvmStatic
    fun setIconRes(imageView: ImageView, @DrawableRes resId: Int) {
        bindIcon(imageView, resId)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, @DrawableRes resId: Int) {
        bindIcon(imageView, resId)
    }

    /**
     * null clears the image.
     */
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setIcon(imageView: ImageView, drawable: Drawable?) {
        setImageDrawable(imageView, drawable)
    }

    @JvmStatic
    fun bind(imageView: ImageView, bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }
}
