package com.ws.libs.utils

import android.view.View

/**
 * ***************************************************************************************************
 * 类 名 称：ClickUtils
 *
 * 类 描 述：防止重复点击
 *
 * A call returns true ("fast click", the caller should ignore it) when the previous accepted call
 * for the same key happened less than the interval ago. Only accepted calls (those returning false)
 * restart the interval, so holding a finger on repeated taps still lets one through per interval.
 *
 * Keys: calls without a view or view id share one key, so they also block each other; calls for a
 * view (or a view id) are tracked per view, so tapping two different buttons quickly is allowed.
 * ***************************************************************************************************
 */
object ClickUtils {

    /**
     * 默认点击间隔，毫秒
     */
    private const val DEFAULT_INTERVAL = 500L

    /**
     * Android resource ids always carry a package byte in their top 8 bits (0x7f for the app, 0x01
     * for the framework), while click intervals are small. An Int at or above this value is taken as
     * a view id, a smaller non-negative one as an interval in milliseconds.
     */
    private const val MIN_RESOURCE_ID = 0x01000000

    /**
     * Above this many tracked keys, entries older than [STALE_AFTER] ms are dropped.
     */
    private const val MAX_KEYS = 64
    private const val STALE_AFTER = 60_000L

    /**
     * Key shared by the calls that name no view.
     */
    private val GLOBAL_KEY = Any()

    /**
     * Time of the last accepted click per key.
     */
    private val lastClickTimes = HashMap<Any, Long>()

    /**
     * 是否快速点击，使用默认间隔 500ms
     */
    @JvmStatic
    fun isFastClick(): Boolean = check(GLOBAL_KEY, DEFAULT_INTERVAL)

    /**
     * 是否快速点击
     * @param interval 间隔，毫秒
     */
    @JvmStatic
    fun isFastClick(interval: Long): Boolean = check(GLOBAL_KEY, interval)

    /**
     * Callers pass either an interval in milliseconds, e.g. isFastClick(1000), or a view id, e.g.
     * isFastClick(view.id). A resource id (see [MIN_RESOURCE_ID]) or a negative value such as
     * View.NO_ID is tracked per id with the default interval; anything else is an interval.
     */
    @JvmStatic
    fun isFastClick(intervalOrViewId: Int): Boolean {
        return if (intervalOrViewId < 0 || intervalOrViewId >= MIN_RESOURCE_ID) {
            check(intervalOrViewId, DEFAULT_INTERVAL)
        } else {
            check(GLOBAL_KEY, intervalOrViewId.toLong())
        }
    }

    /**
     * 同一个 View 是否快速点击，使用默认间隔
     *
     * Views are told apart by id; a view without an id is tracked on its own.
     */
    @JvmStatic
    fun isFastClick(view: View): Boolean {
        val key: Any = if (view.id != View.NO_ID) view.id else "view@" + System.identityHashCode(view)
        return check(key, DEFAULT_INTERVAL)
    }

    @Synchronized
    private fun check(key: Any, interval: Long): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClickTimes[key]
        // A negative difference means the clock was set back; the click is then accepted.
        if (last != null && now - last in 0 until interval) {
            return true
        }
        if (lastClickTimes.size >= MAX_KEYS) {
            // Views without ids add a key each; old entries are dropped so the map stays small.
            lastClickTimes.values.removeAll { now - it !in 0 until STALE_AFTER }
        }
        lastClickTimes[key] = now
        return false
    }
}

/**
 * 当前 View 是否快速点击，等同于 [ClickUtils.isFastClick]
 */
fun View.isFastClick(): Boolean = ClickUtils.isFastClick(this)
