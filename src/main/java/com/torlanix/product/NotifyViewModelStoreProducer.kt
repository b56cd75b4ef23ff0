/*
 * Supplies the given activity's ViewModelStore on each invoke, scoping view models to that
 * activity.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class NotifyViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
