package com.torlanix.base.router.args

import java.io.Serializable

/** The shopping cart route's argument. */
class ShoppingCartV2Arg : Serializable
