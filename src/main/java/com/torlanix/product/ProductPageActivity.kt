/*
 * Shows the intent's URL in a web view whose client offers each navigation first to the cart login
 * overrider and then to AliPayService. Both view models are activity-scoped and created lazily.
 * onCreate adds the NotifyFragment once and starts the referee profile load.
 */
package com.torlanix.product

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.torlanix.module.shoppingcart.payment.AliPayService
import com.torlanix.module.shoppingcart.v2.urloverrider.ShoppingCartLoginUrlOverrider
import com.torlanix.navigationpage.MultiLayerContentViewModel
import com.torlanix.nineyiwebview.NyWebControllerScope
import com.torlanix.notify.NotifyFragment
import com.torlanix.notify.NotifyViewModel

/** The product page: a web view of the intent's URL, with the notify fragment beside it. */
class ProductPageActivity : FragmentActivity() {
    /**
     * The view model is built on first access, which happens in onCreate. The factory producer's
     * lateinit activity is assigned before then, so invoke never reads it unset.
     */
    val contentViewModel: MultiLayerContentViewModel by ViewModelLazy(
        MultiLayerContentViewModel::class,
        ContentViewModelStoreProducer(this),
        ContentViewModelFactoryProducer().also { it.activity = this },
        ContentViewModelExtrasProducer(null, this),
    )
    val notifyViewModel: NotifyViewModel by ViewModelLazy(
        NotifyViewModel::class,
        NotifyViewModelStoreProducer(this),
        NotifyViewModelFactoryProducer(this),
        NotifyViewModelExtrasProducer(null, this),
    )
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = NyWebControllerScope(
            listOf(ShoppingCartLoginUrlOverrider(this) { webView.reload() }, AliPayService(this, webView))
        )
        setContentView(webView)
        intent.dataString?.let { webView.loadUrl(it) }
        // After recreation the fragment manager restores NotifyFragment itself, so adding it again
        // would make a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(NotifyFragment(), null).commitNow()
        }
        // Passing true makes a failed fetch reach ApiErrorHandler.
        contentViewModel.getAppRefereeProfile(true)
    }
}
