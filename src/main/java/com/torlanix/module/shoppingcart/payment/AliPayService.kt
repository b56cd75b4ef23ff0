package com.torlanix.module.shoppingcart.payment

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.pay.AliPayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.torlanix.nineyiwebview.NyWebControllerScope
import com.torlanix.nineyiwebview.core.urloverrider.UrlOverrider

/** Hands each URL to the Alipay SDK and claims those it intercepts as an H5 payment. */
class AliPayService(private val activity: Activity, private val webView: WebView) : UrlOverrider {
    override fun NyWebControllerScope.execute(request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return PayTask(activity).payInterceptorWithUrl(url, true, AliPayCallback(url, this@AliPayService))
    }

    /** Called with the intercepted [url]; shows the payment's return URL, if it has one. */
    fun onPayResult(url: String, result: H5PayResultModel) {
        val returnUrl = result.returnUrl
        if (!returnUrl.isNullOrEmpty()) {
            activity.runOnUiThread { webView.loadUrl(returnUrl) }
        }
    }
}
