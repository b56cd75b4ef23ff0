/*
 * Returns the default view model factory of activity, which is lateinit and must be assigned
 * before invoke or access throws.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ContentViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
