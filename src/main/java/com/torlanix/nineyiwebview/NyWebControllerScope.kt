package com.torlanix.nineyiwebview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlanix.nineyiwebview.core.urloverrider.UrlOverrider

/** The web view's client: offers each request to [overriders] in turn; the first that returns true claims it. */
class NyWebControllerScope(val overriders: List<UrlOverrider>) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        overriders.any { with(it) { execute(request) } }
}
