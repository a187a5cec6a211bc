package com.belrofen.video.module.common.web

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.belrofen.video.module.common.base.BaseActivity

/**
 * A web page of the app in its own screen: the page at the "extraUrl" extra under the "title"
 * extra. Links open in the same screen; back goes back in the page's history first.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        val title = TextView(this).apply {
            text = intent.getStringExtra("title").orEmpty()
            textSize = 17f
            setPadding(48, 36, 48, 36)
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        intent.getStringExtra("extraUrl")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
