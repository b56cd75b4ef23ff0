/*
 * Builds the shopping cart destination by pairing the SHOPPING_CART_V2_ROUTE action with its arg.
 * RouteMeta.navigate starts that pair as an intent.
 */
package com.torlanix.routeargs.argsgen

import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.nineyirouter.routeargs.argsgen.NyRouteDestinations

const val SHOPPING_CART_V2_ROUTE = "com.torlanix.route.SHOPPING_CART_V2"

fun NyRouteDestinations.shoppingCartV2(arg: ShoppingCartV2Arg) =
    NyRouteDestinations.Destination(SHOPPING_CART_V2_ROUTE, arg)
