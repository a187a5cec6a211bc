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
import kotlin.LazyThreadSafetyMode

/**
 * Shared fragment base: optional provider-built view, the initView/initObserve hooks once the view
 * exists, and loading calls passed on to the host BaseActivity.
 */
open class BaseFragment : Fragment() {

    /**
     * Unlike BaseActivity's, the provider is kept after use, so a view created again (back stack,
     * hidden pager page) is inflated from it again. Its setter is renamed on the JVM so it does not
     * clash with setViewProvider below.
     */
    @set:JvmName("assignViewProvider")
    var viewProvider: ViewProvider? = null

    val baseHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    fun setViewProvider(viewProvider: ViewProvider?) {
        this.viewProvider = viewProvider
    }

    /**
     * Same as setViewProvider.
     */
    fun registerBindingProvider(viewProvider: ViewProvider?) {
        setViewProvider(viewProvider)
    }

    /**
     * A binding provider that is already set as this fragment's view provider.
     */
    fun <T : ViewBinding> viewBinding(bindingClass: Class<T>): ViewBindingProvider<T> {
        return ViewBindingProvider(bindingClass).also { setViewProvider(it) }
    }

    inline fun <reified T : ViewBinding> viewBinding(): ViewBindingProvider<T> {
        return viewBinding(T::class.java)
    }

    inline fun <reified T : ViewBinding> createViewBindingProvider(): ViewBindingProvider<T> {
        return viewBinding(T::class.java)
    }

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

    override fun onDestroyView() {
        // Posts usually touch the view, so they are dropped with it; null clears every pending
        // post.
        baseHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    open fun initObserve() {

    }

    open fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    open fun initView() = Unit

    /**
     * Shows the host activity's loading dialog; does nothing when the host is not a BaseActivity
     * or the fragment is detached.
     */
    fun showLoading(text: String = "", delay: Long = 0) {
        (activity as? BaseActivity)?.showLoading(text = text, delayMs = delay)
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }
}
