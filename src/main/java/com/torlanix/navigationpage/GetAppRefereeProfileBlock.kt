/*
 * Runs as a suspend block on a coroutine scope. It fetches the app referee profile from the view
 * model's sidebar repository and writes the outcome into isRequireLogin, the referee setting or
 * loginRequiredEvent. Only an API0001 return code changes state; any other code touches only the
 * loading flag.
 */
package com.torlanix.navigationpage

import com.torlanix.base.events.LiveEvent
import com.torlanix.base.helper.LoginStatusHelper
import com.torlanix.base.retrofit.ApiErrorHandler
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the referee setting and updates the login requirement state of [viewModel];
 * the loading state is always reset afterwards.
 */
internal class GetAppRefereeProfileBlock(
    private val handleError: Boolean,
    private val viewModel: MultiLayerContentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.sidebarRepo.getAppRefereeProfile()
            if (result.returnCode == LocationRefereeSetting.ReturnCode.API0001) {
                viewModel.isRequireLogin.value = result.data?.isRequireLogin
                // When login is required, a logged-in user enables the setting; otherwise only
                // loginRequiredEvent fires and the setting is left untouched. Null data counts as
                // login not required.
                if (result.data != null && result.data.isRequireLogin) {
                    if (LoginStatusHelper.isLoggedIn()) {
                        viewModel.updateRefereeSetting(
                            true,
                            result.data.isEmployeeColumnVisible
                        )
                    } else {
                        viewModel.loginRequiredEvent.value = LiveEvent(true)
                    }
                } else {
                    viewModel.updateRefereeSetting(
                        false,
                        result.data?.isEmployeeColumnVisible ?: false
                    )
                }
            }
        } catch (e: Throwable) {
            // Failures are swallowed silently unless handleError is set.
            if (handleError) {
                ApiErrorHandler.handle(e)
            }
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
