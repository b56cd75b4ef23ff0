/*
 * Intercepts web view requests for a login page whose rt query parameter points at the shopping
 * cart. execute parses rt, checks both paths, and claims the request only after calling
 * onAlreadyLogin or opening the cart route.
 */
package com.torlanix.module.shoppingcart.v2.urloverrider

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import com.torlanix.base.helper.LoginStatusHelper
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.base.utils.StringUtils
import com.torlanix.nineyirouter.routeargs.argsgen.NyRouteDestinations
import com.torlanix.nineyiwebview.NyWebControllerScope
import com.torlanix.nineyiwebview.core.urloverrider.UrlOverrider
import com.torlanix.routeargs.argsgen.shoppingCartV2

/**
 * Handles the login page opened with a shopping cart return target ("rt"):
 * a logged-in user triggers [onAlreadyLogin], otherwise the shopping cart route is opened.
 */
class ShoppingCartLoginUrlOverrider(
    private val context: Context,
    private val onAlreadyLogin: () -> Unit,
) : UrlOverrider {
    override fun NyWebControllerScope.execute(request: WebResourceRequest?): Boolean {
        val requestUrl = request?.url
        // A missing or unparsable rt gives null, so the cart check below is false instead of
        // throwing.
        val rtParam = try {
            requestUrl?.getQueryParameter("rt")?.let { Uri.parse(it) }
        } catch (ex: Throwable) {
            null
        }

        // Both checks must pass: the request path contains /V2/Login/Index and the normalized rt
        // path contains /shoppingcart/index, ignoring case; any exception counts as no match.
        val isLoginWithShoppingCartRt = try {
            val isLoginPath = requestUrl?.path?.let {
                Regex(".*(?i)/V2/Login/Index.*", RegexOption.IGNORE_CASE).matches(it)
            } ?: false
            val isShoppingCartRt = rtParam?.path?.let { StringUtils.normalizePath(it) }?.let {
                Regex(".*/shoppingcart/index.*", RegexOption.IGNORE_CASE).matches(it)
            } ?: false
            isLoginPath && isShoppingCartRt
        } catch (ex: Throwable) {
            false
        }

        // Any other URL is left unhandled by returning false.
        if (!isLoginWithShoppingCartRt) {
            return false
        }

        if (LoginStatusHelper.isLoggedIn()) {
            onAlreadyLogin()
        } else {
            NyRouteDestinations.createRouteMeta(NyRouteDestinations.shoppingCartV2(ShoppingCartV2Arg()))
                .navigate(this@ShoppingCartLoginUrlOverrider.context)
        }
        // True is returned from both branches, so the login request counts as handled either way.
        return true
    }
}
