/*
 * Drives ProductPageActivity under Robolectric against a ShopApiStandIn HTTP server on a free
 * port. start sets the login flag, points SidebarRepository at the server, builds the activity and
 * waits until its referee profile load ends. The tests then check view model state, which URLs the
 * web view client claims, view model sharing and the Alipay return URL.
 */
package com.torlanix.product

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModelProvider
import app.pay.AliPayCallback
import com.alipay.sdk.util.H5PayResultModel
import com.torlanix.base.helper.LoginStatusHelper
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.data.model.referee.LocationRefereeSetting.Data
import com.torlanix.module.shoppingcart.payment.AliPayService
import com.torlanix.navigationpage.MultiLayerContentViewModel
import com.torlanix.navigationpage.SidebarRepository
import com.torlanix.nineyirouter.routeargs.argsgen.NyRouteDestinations
import com.torlanix.nineyiwebview.NyWebControllerScope
import com.torlanix.notify.NotifyFragment
import com.torlanix.notify.NotifyViewModel
import com.torlanix.routeargs.argsgen.SHOPPING_CART_V2_ROUTE
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

private const val PAGE = "https://shop.test/SalePage/Index/1"
/**
 * The rt parameter holds an encoded cart URL with doubled slashes. The tests expect this URL to be
 * claimed anyway.
 */
private val CART_LOGIN = "https://shop.test/V2/Login/Index?rt=" + Uri.encode("https://shop.test//ShoppingCart//Index")

@RunWith(RobolectricTestRunner::class)
class ProductPageActivityTest {
    /** Starts the page against the shop API stand-in and waits for its referee profile load. */
    private fun start(isRequireLogin: Boolean = false, loggedIn: Boolean = false, path: String = "", reachable: Boolean = true): ProductPageActivity {
        LoginStatusHelper.loggedIn = loggedIn
        // Port 0 lets the system choose a free port, which is read back on the next line. The
        // server is always given true for IsEmployeeColumnVisible.
        val server = ShopApiStandIn.start(0, isRequireLogin, true)
        // A non-empty path is prefixed to /api/referee/profile. The server answers that request
        // with API1001, which maps to a null returnCode.
        SidebarRepository.apiUrl = "http://localhost:${server.address.port}$path"
        // Stopping the server before the activity exists makes the fetch in onCreate throw.
        if (!reachable) server.stop(0)
        // setup runs onCreate, which launches the profile load on a fresh view model for each
        // call.
        val page = Robolectric.buildActivity(ProductPageActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))).setup().get()
        page.contentViewModel.awaitLoaded()
        server.stop(0)
        return page
    }

    private fun MultiLayerContentViewModel.awaitLoaded() {
        val deadline = System.currentTimeMillis() + 10_000
        // The fetch runs on Dispatchers.IO, but its result and the finally block run on the main
        // looper, which has to be idled by hand. Using != false also keeps waiting while the value
        // is null.
        while (isLoading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test if the 10-second deadline passed first.
        assertEquals(false, isLoading.value)
    }

    private fun MultiLayerContentViewModel.state() = listOf(isRequireLogin.value, refereeSetting.value, loginRequiredEvent.value?.content)

    // Calls the client exactly as the web view would. The result tells whether any overrider
    // claimed the URL.
    private fun ProductPageActivity.open(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun cartLoginReloadsWhenLoggedInElseOpensCart() {
        val page = start(loggedIn = true)
        assertTrue(page.open(CART_LOGIN))
        // The reload lambda from onCreate ran once, and no screen was started.
        assertEquals(1, shadowOf(page.webView).reloadInvocations)
        assertNull(shadowOf(page).nextStartedActivity)

        // The same URL, now logged out, is expected to start the cart route with a
        // ShoppingCartV2Arg instead.
        LoginStatusHelper.loggedIn = false
        assertTrue(page.open(CART_LOGIN))
        val cart = shadowOf(page).nextStartedActivity
        assertEquals(SHOPPING_CART_V2_ROUTE, cart.action)
        assertNotNull(cart.getSerializableExtra(NyRouteDestinations.ARG, ShoppingCartV2Arg::class.java))
    }

    @Test
    fun otherUrlsAreNotClaimed() {
        val page = start()
        assertFalse(page.open(PAGE))
        assertFalse(page.open("https://shop.test/V2/Login/Index?rt=" + Uri.encode("https://shop.test/SalePage/Index")))
        assertFalse(page.open("https://shop.test/Member/Index?rt=/ShoppingCart/Index"))
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(0, shadowOf(page.webView).reloadInvocations)
    }

    @Test
    fun startLoadsRefereeProfile() {
        assertEquals(listOf(true, Data(true, true), null), start(isRequireLogin = true, loggedIn = true).contentViewModel.state())
    }

    @Test
    fun refereeProfileOfLoggedOutMemberOrOtherAnswers() {
        // Login is required but the member is logged out, so only the event fires and
        // refereeSetting stays null.
        assertEquals(listOf(true, null, true), start(isRequireLogin = true).contentViewModel.state())
        assertEquals(listOf(false, Data(false, true), null), start(loggedIn = true).contentViewModel.state())
        // API1001 gives a null returnCode, so the block changes nothing but isLoading.
        assertEquals(listOf(null, null, null), start(isRequireLogin = true, loggedIn = true, path = "/unserved").contentViewModel.state())
    }

    @Test
    fun unreachableServerIsHandledOnlyWhenAsked() {
        val viewModel = start(reachable = false).contentViewModel
        assertEquals(1, ShadowLog.getLogsForTag("ApiErrorHandler").size)
        // The server is still down, so this fetch fails too. With handleError false nothing is
        // logged, so the count stays at 1.
        viewModel.getAppRefereeProfile(false)
        viewModel.awaitLoaded()
        assertEquals(1, ShadowLog.getLogsForTag("ApiErrorHandler").size)
    }

    @Test
    fun fragmentSharesThePageViewModels() {
        val page = start()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<NotifyFragment>().single()
        // The fragment's producers read the activity's store, so both lookups return one instance.
        // ViewModelProvider(page) finds the same ones by class.
        assertSame(page.notifyViewModel, fragment.viewModel)
        val provider = ViewModelProvider(page)
        assertSame(page.contentViewModel, provider[MultiLayerContentViewModel::class.java])
        assertSame(page.notifyViewModel, provider[NotifyViewModel::class.java])
    }

    @Test
    fun alipayResultShowsItsReturnUrl() {
        val page = start()
        val payService = (shadowOf(page.webView).webViewClient as NyWebControllerScope).overriders.filterIsInstance<AliPayService>().single()
        // No return URL is set, so nothing is loaded and PAGE stays the last URL.
        AliPayCallback(PAGE, payService).onPayResult(H5PayResultModel())
        assertEquals(PAGE, shadowOf(page.webView).lastLoadedUrl)

        AliPayCallback(PAGE, payService).onPayResult(H5PayResultModel().apply { returnUrl = "https://shop.test/PayDone" })
        // Runs any load posted to the main looper before the check.
        shadowOf(getMainLooper()).idle()
        assertEquals("https://shop.test/PayDone", shadowOf(page.webView).lastLoadedUrl)
    }
}
