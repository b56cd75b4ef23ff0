/*
 * Supplies CreationExtras for view model creation on the given activity, evaluated on each invoke
 * rather than at construction.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ContentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is set or it yields null
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
