package com.ws.libs.utils

import android.content.res.Resources

/**
 *
 *@描述: dp 转 px 工具
 *
 * Every form below converts a dp value to pixels with the density of the device display
 * (Resources.getSystem()), so no Context is needed. At density 3.0, 8.dp is 24 and 0.5f.dpf is
 * 1.5f.
 *
 * The same conversion is offered as a property (8.dp), an extension call (8.getDp()) and a plain
 * call (getDp(8)); their JVM names differ only so that they do not clash.
 */

private fun Number.toPxFloat(): Float =
    toFloat() * Resources.getSystem().displayMetrics.density

/**
 * Rounds to the nearest pixel, halves away from zero, so 2.5f px gives 3 and -2.5f px gives -3.
 */
private fun Number.toPxInt(): Int {
    val px = toPxFloat()
    return (px + if (px >= 0f) 0.5f else -0.5f).toInt()
}

/**
 * dp 转 px，取整
 */
val Number.dp: Int
    get() = toPxInt()

/**
 * dp 转 px，浮点
 */
val Number.dpf: Float
    get() = toPxFloat()

/**
 * Same as [dp], written as 12.getDp().
 */
@JvmName("dpOf")
fun Number.getDp(): Int = toPxInt()

/**
 * Same as [dpf], written as 12.getDpf().
 */
@JvmName("dpfOf")
fun Number.getDpf(): Float = toPxFloat()

/**
 * Same as [dp], written as getDp(12).
 */
@JvmName("dpToPx")
fun getDp(value: Number): Int = value.toPxInt()

/**
 * Same as [dpf], written as getDpf(12).
 */
@JvmName("dpToPxF")
fun getDpf(value: Number): Float = value.toPxFloat()
