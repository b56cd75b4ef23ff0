/*
 * Supplies CreationExtras for view model creation on the given activity; the producer, if present,
 * is called anew on every invoke.
 */
package com.torlanix.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class NotifyViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is set or it yields null
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
