package com.belrofen.video.module.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.base.view.ViewProvider

/**
 * Shared fragment base: optional provider-built view, then the initView/initObserve hooks once the
 * view exists.
 */
open class BaseFragment : Fragment() {

    /**
     * Unlike BaseActivity's, the provider is kept after use, so a view created again (back stack,
     * hidden pager page) is inflated from it again.
     */
    private var viewProvider: ViewProvider? = null

    /** The main thread's handler; what is still queued on it is dropped when the fragment ends. */
    val baseHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    override fun onDestroy() {
        super.onDestroy()
        baseHandler.removeCallbacksAndMessages(null)
    }

    fun setViewProvider(viewProvider: ViewProvider?) {
        this.viewProvider = viewProvider
    }

    /** The fragment's view built from [bindingClass]; the binding is read through the delegate. */
    protected fun <T : ViewBinding> viewBinding(bindingClass: Class<T>): ViewBindingProvider<T> =
        ViewBindingProvider(bindingClass).also { setViewProvider(it) }

    /** [viewBinding] for the binding class named by the type argument. */
    protected inline fun <reified T : ViewBinding> createViewBindingProvider(): ViewBindingProvider<T> =
        ViewBindingProvider(T::class.java).also { setViewProvider(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a provider the fragment falls back to Fragment's own (layout id or none).
        return viewProvider?.get(inflater, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, after the provider's binding exists.
        initView(savedInstanceState)
        initObserve()
    }

    open fun initObserve() {

    }

    open fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    open fun initView() = Unit

    /** The host activity's loading dialog (a BaseActivity's), with [text], shown after [delay] ms. */
    fun showLoading(text: String = "", delay: Long = 0) {
        (activity as? BaseActivity)?.showLoading(text = text, delayMs = delay)
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }
}
