/*
 * Returns the given activity's default ViewModelProvider.Factory, read from the activity on every
 * invoke rather than cached.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class NotifyViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
