package com.torlanix.navigationpage

import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/** Fetches the sidebar's data from the shop's API at [apiUrl]. */
class SidebarRepository {
    companion object {
        /** The shop API's address; by default the stand-in on this machine. */
        var apiUrl = "http://localhost:8080"
    }

    suspend fun getAppRefereeProfile(): LocationRefereeSetting = withContext(Dispatchers.IO) {
        val json = JSONObject(URL("$apiUrl/api/referee/profile").readText())
        LocationRefereeSetting(
            LocationRefereeSetting.ReturnCode.entries.find { it.name == json.optString("ReturnCode") },
            json.optJSONObject("Data")?.let {
                LocationRefereeSetting.Data(it.optBoolean("IsRequireLogin"), it.optBoolean("IsEmployeeColumnVisible"))
            },
        )
    }
}
