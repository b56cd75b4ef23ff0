/*
 * Holds the LiveData behind the referee profile load. getAppRefereeProfile sets isLoading and
 * launches GetAppRefereeProfileBlock on viewModelScope, which fills isRequireLogin, refereeSetting
 * or loginRequiredEvent and always resets isLoading.
 */
package com.torlanix.navigationpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.base.events.LiveEvent
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.launch

class MultiLayerContentViewModel : ViewModel() {
    val sidebarRepo = SidebarRepository()
    val isRequireLogin = MutableLiveData<Boolean?>()
    val loginRequiredEvent = MutableLiveData<LiveEvent<Boolean>>()
    val isLoading = MutableLiveData<Boolean>()
    val refereeSetting = MutableLiveData<LocationRefereeSetting.Data>()

    fun updateRefereeSetting(isRequireLogin: Boolean, isEmployeeColumnVisible: Boolean) {
        refereeSetting.value = LocationRefereeSetting.Data(isRequireLogin, isEmployeeColumnVisible)
    }

    fun getAppRefereeProfile(handleError: Boolean) {
        // Set on the caller's thread before the launch, so isLoading is already true while the
        // block runs; LiveData's value setter must run on the main thread. A second call while one
        // is pending starts another block.
        isLoading.value = true
        viewModelScope.launch(block = GetAppRefereeProfileBlock(handleError, this))
    }
}
