/*
 * Logs each API failure, with its throwable, under the ApiErrorHandler tag.
 */
package com.torlanix.base.retrofit

import android.util.Log

object ApiErrorHandler {
    fun handle(e: Throwable) {
        Log.e("ApiErrorHandler", "API call failed", e)
    }
}
