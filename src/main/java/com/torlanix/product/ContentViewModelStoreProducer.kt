/*
 * Supplies the activity's ViewModelStore, scoping view models created through it to that activity.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ContentViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
