/*
 * Lays out ViewPager2 pages as an overlapping stack. transformPage gets each page's offset from
 * the current page (0 is centred, ±1 is one page away). From that offset it sets elevation, scale,
 * translation, optional rotation and alpha. Pages farther away sit lower, shrink, slide back
 * toward the centre and fade.
 */
package com.belrofen.video.module.main.v2.avatar.transformer

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ws.libs.utils.getDpf

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

/**
 * 滑动效果特殊处理的转换动画
 */
class OverlapPageTransformer(private val orientation: Int, private val minScale: Float = 0f, private val unSelectedItemRotation: Float = 0f, private val unSelectedItemAlpha: Float = 0f, private val itemGap: Float = 0f, private val offsetY: Float = 0f) : ViewPager2.PageTransformer {

    private var scalingValue: Float = 0.2f

    init {
        require(minScale in 0.0f..1.0f) { "minScale value should be between 1.0 to 0.0" }
        require(unSelectedItemAlpha in 0.0f..1.0f) { "unSelectedItemAlpha value should be between 1.0 to 0.0" }
    }

    override fun transformPage(page: View, position: Float) {
        // A smaller minScale gives a steeper shrink per page: 0.8 and above gives 0.2, 0.6 up to
        // 0.8 gives 0.3, anything lower gives 0.4.
        scalingValue = when {
            minScale >= 0.8 -> {
                0.2f
            }
            minScale >= 0.6 -> {
                0.3f
            }
            else -> {
                0.4f
            }
        }
        // Elevation falls with distance, so the centred page draws above its neighbours.
        page.elevation = -abs(position)
        val absScalingValue = max(1f - abs(position * 0.5f), 0.5f)
        if (unSelectedItemRotation != 0f) {
            page.rotation = (1 - absScalingValue) * if (position > 0) unSelectedItemRotation else -unSelectedItemRotation
        }

        // Example: with minScale 0.5, scalingValue is 0.4, so position 1 gives max(0.6, 0.5) =
        // 0.6.
        val scaling = max(1f - abs(scalingValue * position), minScale)
        page.scaleX = scaling
        page.scaleY = scaling
        val dpf = (itemGap.toInt() / 2f).getDpf()
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                // Shifts the page back toward the centre by its width times the shrink, so
                // neighbours overlap. It then adds position times the converted half gap.
                page.translationX = (if (position > 0) -page.width else page.width) * (1f - scaling) + position * dpf
                page.translationY = offsetY * (1f - scaling)
            }
            RecyclerView.VERTICAL -> {
                page.translationY = (if (position > 0) -page.height else page.height) * (1f - scaling) + position * dpf
            }
            else -> {
                throw IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL")
            }
        }

        if (unSelectedItemAlpha != 1.0f) {
            // Within one page, alpha falls linearly from 1 to 0.5. Beyond that it drops as
            // 0.5/position^4, for example 0.03125 at position 2.
            page.alpha = if (position >= -1 && position <= 1) {
                (1 - abs(position)) * 0.5f + 0.5f
            } else {
                0.5f / position.pow(4)
            }
        }
    }
}
