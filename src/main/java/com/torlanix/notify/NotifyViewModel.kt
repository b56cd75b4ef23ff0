package com.torlanix.notify

import androidx.lifecycle.ViewModel

/** The view model that the notify fragment shares with its activity. */
class NotifyViewModel : ViewModel()
