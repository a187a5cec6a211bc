/*
 * Gives every screen one common setup and a shared loading dialog. onCreate builds the content
 * view from a provider set earlier, usually by a `binding()` property. It then styles the system
 * bars, calls the initView and initObserve hooks, and starts reporting network changes to
 * onNetworkStateChanged. showLoading, showLoopLoading and hideLoading share one dialog, one
 * pending delayed-show job and one tip-cycling runnable on baseHandler. onStop clears all of these
 * only when the activity is finishing.
 */
package com.belrofen.video.module.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.base.listener.BackPressedListener
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.base.view.ViewProvider
import androidx.viewbinding.ViewBinding
import com.belrofen.video.module.common.extensions.getCompatColor
import com.belrofen.video.module.common.locale.LocaleAwareCompatActivity
import com.belrofen.video.module.common.widget.dialog.CommonLoadingDialog
import com.ws.libs.utils.network.NetState
import com.ws.libs.utils.network.NetworkStateManager
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

open class BaseActivity : LocaleAwareCompatActivity() {

    companion object {
        const val UPGRADE_EXIT_ACTION = "UPGRADE_EXIT_ACTION"
    }

    /**
     * Pending delayed show. Each showLoading call and hideLoading cancel it, and it resets itself
     * to null when it completes.
     */
    private var loadingJob: Job? = null

    /**
     * Only its remainder modulo the tip count is used, so it may keep growing.
     */
    private var loopTipLoadingIndex = 0
    private var loopTipLoadingRunnable: Runnable? = null

    /**
     * Must be set before onCreate. onCreate clears it after building the view, so it is used at
     * most once.
     */
    private var viewProvider: ViewProvider? = null

    /**
     * Created lazily with NONE mode, so only touch it from the main thread.
     */
    private val loadingDialog: CommonLoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonLoadingDialog(this@BaseActivity)
    }

    val baseHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    open fun isMoveTaskToBack(): Boolean {
        return false
    }

    /**
     * Fragments are asked in list order. The first BackPressedListener that returns true consumes
     * the key, and the rest are not asked.
     */
    private fun interceptBackPressed(): Boolean {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is BackPressedListener && fragment.handleBackPressed()) {
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        if (!interceptBackPressed()) {
            if (isMoveTaskToBack()) {
                // False means the task could not be moved, so default back handling runs instead.
                if (!moveTaskToBack(true)) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    open fun isStatusTextDark(): Boolean {
        return false
    }

    open fun getStatusBarColor(): Int {
        return -1
    }

    open fun getNavBarColor(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Injection failures are only logged, so the screen still opens.
            ARouter.getInstance().inject(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewProvider?.let {
            val view = it.get(layoutInflater, null, false)
            // A view with no background of its own gets darkBackground.
            if (view.background == null) {
                view.setBackgroundColor(getCompatColor(R.color.darkBackground))
            }
            setContentView(view)
            viewProvider = null
        }

        // A getter returning -1 counts as unset and falls back to R.color.black, so -1 itself
        // cannot be chosen as a colour.
        val navBarColor = if (getNavBarColor() != -1) {
            getNavBarColor()
        } else {
            R.color.black
        }

        val statusBarColor = if (getStatusBarColor() != -1) {
            getStatusBarColor()
        } else {
            R.color.black
        }

        //设置状态栏字体颜色
        ImmersionBar.with(this, false).apply {
            navigationBarColor(navBarColor)
            statusBarColor(statusBarColor)
            fitsSystemWindows(true)
            autoStatusBarDarkModeEnable(true)
            statusBarDarkFont(isStatusTextDark())
            init()
        }

        // Runs after the content view and bars are set up, so subclasses can use their views here.
        // initObserve follows.
        initView(savedInstanceState)
        initObserve()

        NetworkStateManager.getInstance().mNetworkStateCallback.observe(this) {
            onNetworkStateChanged(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // A plain stop keeps everything. removeCallbacksAndMessages(null) also clears the tip loop
        // and anything else posted to baseHandler.
        if (isFinishing) {
            NetworkStateManager.getInstance().mNetworkStateCallback.removeObservers(this)
            baseHandler.removeCallbacksAndMessages(null)
            hideLoading()
        }
    }

    open fun onNetworkStateChanged(netState: NetState) {

    }

    open fun initObserve() {

    }

    open fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    open fun initView() = Unit

    fun showLoading(
        text: String = "",
        tip: String = "",
        isShowClose: Boolean = false,
        onCloseClick: (() -> Unit)? = null,
        delayMs: Long = 0,
        isCancelAble: Boolean = !isShowClose
    ) {
        // Drops an earlier delayed show. The settings below are applied even to a visible dialog,
        // so a repeat call updates it in place.
        loadingJob?.cancel()
        loadingDialog.text = text
        loadingDialog.tip = tip
        loadingDialog.isShowClose = isShowClose
        loadingDialog.onCloseClick = onCloseClick
        loadingDialog.setCancelable(isCancelAble)
        if (!loadingDialog.isShowing && !isDestroyed) {
            val block: () -> Unit = { loadingDialog.show() }
            // With delayMs 500, the dialog appears after half a second unless hideLoading or
            // another showLoading cancels the job first. Running in lifecycleScope, the job also
            // ends with the activity.
            if (delayMs <= 0) {
                block()
            } else {
                loadingJob = lifecycleScope.launch {
                    delay(delayMs)
                    block()
                }.apply {
                    invokeOnCompletion { loadingJob = null }
                }
            }
        }
    }

    fun showLoopLoading(
        text: String = "",
        tipList: List<String>,
        isShowClose: Boolean = false,
        onCloseClick: (() -> Unit)? = null,
        delayMs: Long = 0,
        updateTime: Long = 3000,
        isCancelAble: Boolean = !isShowClose
    ) {
        // An empty list does nothing, not even show the dialog.
        if (tipList.isEmpty()) {
            return
        }
        val dataSize = tipList.size
        loopTipLoadingIndex = 0
        showLoading(
            text,
            tipList[loopTipLoadingIndex],
            isShowClose,
            onCloseClick,
            delayMs,
            isCancelAble
        )

        // Removes any earlier loop, so only one runnable cycles tips.
        loopTipLoadingRunnable?.let {
            baseHandler.removeCallbacks(it)
        }
        // Each run advances the index and reposts itself. With three tips, runs show tips 1, 2, 0,
        // 1 and so on. It stops reposting once the dialog is hidden or the activity is finishing.
        loopTipLoadingRunnable = Runnable {
            if (loadingDialog.isShowing && !isFinishing) {
                loopTipLoadingRunnable?.let {
                    loopTipLoadingIndex++
                    try {
                        loadingDialog.tip = tipList[loopTipLoadingIndex % dataSize]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    baseHandler.postDelayed(it, updateTime)
                }
            }
        }
        loopTipLoadingRunnable?.let {
            baseHandler.postDelayed(it, updateTime)
        }
    }

    fun setViewProvider(viewProvider: ViewProvider?) {
        this.viewProvider = viewProvider
    }

    /**
     * `val binding: XBinding by binding()`: the screen's view binding, which also becomes the view
     * onCreate sets (so declare it as a property, before onCreate runs).
     */
    protected inline fun <reified T : ViewBinding> binding(): ViewBindingProvider<T> =
        ViewBindingProvider(T::class.java).also { setViewProvider(it) }

    fun setLoadingTitle(title: String) {
        loadingDialog.text = title
    }

    /**
     * Cancels a pending show, dismisses the dialog and stops the tip loop.
     */
    fun hideLoading() {
        loadingJob?.cancel()
        loadingDialog.dismiss()
        loopTipLoadingRunnable?.let {
            baseHandler.removeCallbacks(it)
        }
        loadingDialog.allowBack
    }

    /** What the back key runs after closing the loading dialog (null: nothing more). */
    fun setLoadingOnBackPress(block: (() -> Unit)?) {
        loadingDialog.onBackPress(block)
    }

    fun isLoadingVisible(): Boolean = loadingDialog.isShowing

    fun setLoadingCancelAble(isCancelAble: Boolean) {
        loadingDialog.setCancelable(isCancelAble)
    }
}
