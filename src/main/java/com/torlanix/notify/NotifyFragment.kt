package com.torlanix.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

class NotifyFragment : Fragment() {
    val viewModel: NotifyViewModel by ViewModelLazy(
        NotifyViewModel::class,
        NotifyFragmentActivityViewModelsDefault1(this),
        NotifyFragmentActivityViewModelsDefault3(this),
        NotifyFragmentActivityViewModelsDefault2(null, this),
    )
}
