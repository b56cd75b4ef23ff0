/*
 * Returns the host activity's ViewModelStore, sharing view models at activity scope; throws if the
 * fragment has no activity.
 */
package com.torlanix.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class NotifyFragmentActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
