/*
 * Uses a bare WebView as the whole content and loads the url extra. Without that extra the page
 * stays blank.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** Route /base/route/WebViewActivity: shows the page of the extra `url`. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
