package com.torlanix.data.model.referee

/** The shop's referee profile answer; [returnCode] is null for a code other than those listed. */
class LocationRefereeSetting(val returnCode: ReturnCode?, val data: Data?) {
    enum class ReturnCode { API0001 }

    data class Data(val isRequireLogin: Boolean, val isEmployeeColumnVisible: Boolean)
}
