package com.torlanix.base.utils

object StringUtils {
    /** Collapses repeated slashes, so "//ShoppingCart//Index" reads "/ShoppingCart/Index". */
    fun normalizePath(path: String): String = path.replace(Regex("/+"), "/")
}
