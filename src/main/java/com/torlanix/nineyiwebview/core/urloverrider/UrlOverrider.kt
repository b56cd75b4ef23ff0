package com.torlanix.nineyiwebview.core.urloverrider

import android.webkit.WebResourceRequest
import com.torlanix.nineyiwebview.NyWebControllerScope

/** Offered each web view request; returns true to claim it. */
interface UrlOverrider {
    fun NyWebControllerScope.execute(request: WebResourceRequest?): Boolean
}
