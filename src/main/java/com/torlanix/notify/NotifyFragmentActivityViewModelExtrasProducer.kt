/*
 * Supplies CreationExtras for an activity-scoped view model lookup from a fragment, preferring the
 * caller's extrasProducer; requireActivity throws when the fragment is not attached.
 */
package com.torlanix.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class NotifyFragmentActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is set or it yields null
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
