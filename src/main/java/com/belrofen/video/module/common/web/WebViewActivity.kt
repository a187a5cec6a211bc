/*
 * Builds its layout in code through a ViewProvider: a title TextView above a WebView that takes
 * the rest of the height. initView turns on JavaScript and DOM storage and sets the client that
 * routes links. Then it loads the URL extra. Back steps through the page's history before it
 * leaves the screen. The page is opened with start, which packs the extras the view and initView
 * read.
 */
package com.belrofen.video.module.common.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewProvider
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.utils.ArouterHelper

/**
 * The app's web page screen: a title bar (tap to go back) over a WebView that loads the URL,
 * `*.example` pages through RetrofitClient.webUrl. fullScreen leaves the title bar out.
 */
class WebViewActivity : BaseActivity() {

    /**
     * Assigned only when the provider builds the view. initView, onBackPressed and onDestroy need
     * that to have happened first.
     */
    private lateinit var webView: WebView

    init {
        setViewProvider(object : ViewProvider {
            override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
                val context = inflater.context
                val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val title = TextView(context).apply {
                    text = intent.getStringExtra(ARG_TITLE).orEmpty()
                    gravity = Gravity.CENTER
                    textSize = 17f
                    minHeight = (48 * resources.displayMetrics.density).toInt()
                    setOnClickListener { onBackPressed() }
                    // The title stays in the layout but is GONE for full-screen pages, so the
                    // WebView fills the screen.
                    visibility = if (intent.getBooleanExtra(ARG_FULL_SCREEN, false)) View.GONE else View.VISIBLE
                }
                webView = WebView(context)
                root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Height 0 with weight 1 gives the WebView all the height left under the title.
                root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                // Added to parent only when the caller asks for it; the root is returned either
                // way.
                parent?.takeIf { attachToParent }?.addView(root)
                return root
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The app's own links (its scheme, not http or https) open the app's page, as deep links do;
            // the account deletion page's link closes the page with the user's confirmation (deleteUser).
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) return false
                val uri = Uri.parse(url)
                // getBooleanQueryParameter treats a missing parameter, "false" and "0" as false,
                // and any other value as true.
                if (uri.isHierarchical && uri.getBooleanQueryParameter("deleteUser", false)) {
                    // The caller that started this screen for a result sees RESULT_OK with the
                    // extra deleteUser set to true.
                    setResult(RESULT_OK, Intent().putExtra("deleteUser", true))
                    finish()
                    return true
                }
                ArouterHelper.toDynamicPage(this@WebViewActivity, url)
                // true stops the WebView from trying to load the app link itself.
                return true
            }
        }
        webView.loadUrl(RetrofitClient.webUrl(intent.getStringExtra(ARG_URL).orEmpty()))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Each back press first steps back one page in the WebView. The screen closes only when
        // there is no page history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val ARG_URL = "extraUrl"
        private const val ARG_TITLE = "title"
        private const val ARG_FULL_SCREEN = "fullScreen"
        private const val ARG_ENTER_ENTRANCE = "enterEntrance"

        /** [enterEntrance]: the feature that opens the page (kept as the extra "enterEntrance"). */
        fun start(
            context: Context, url: String, title: String = "", fullScreen: Boolean = false,
            enterEntrance: EnterWebViewEntrance? = null,
        ) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
                putExtra(ARG_FULL_SCREEN, fullScreen)
                // The enum goes in as a Serializable extra; null is stored when no entrance is
                // given.
                putExtra(ARG_ENTER_ENTRANCE, enterEntrance)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
