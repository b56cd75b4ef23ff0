/*
 * Gives the fragment a NotifyViewModel looked up lazily through its host activity's store, factory
 * and extras, so both share one instance.
 */
package com.torlanix.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

class NotifyFragment : Fragment() {
    val viewModel: NotifyViewModel by ViewModelLazy(
        NotifyViewModel::class,
        NotifyFragmentActivityViewModelStoreProducer(this),
        NotifyFragmentActivityViewModelFactoryProducer(this),
        NotifyFragmentActivityViewModelExtrasProducer(null, this),
    )
}
