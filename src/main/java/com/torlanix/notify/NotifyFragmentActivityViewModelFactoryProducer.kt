/*
 * Returns the host activity's default ViewModelProvider.Factory for activity-scoped view models;
 * requireActivity throws if the fragment is not attached.
 */
package com.torlanix.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NotifyFragmentActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
