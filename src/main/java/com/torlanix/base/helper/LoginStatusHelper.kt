package com.torlanix.base.helper

/** The member's login state, set by a login. */
object LoginStatusHelper {
    var loggedIn = false

    fun isLoggedIn(): Boolean = loggedIn
}
