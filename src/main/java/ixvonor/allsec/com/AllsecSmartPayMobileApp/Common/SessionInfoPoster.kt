/*
 * Posts session details to the session endpoint, with all fields but companyId read from the
 * encrypted preferences named "mypre". The reply goes to an AuthResponseCallback built with code
 * 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import boxes.getEncryptedPrefs
import common.AppConstants
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject

class SessionInfoPoster(private val state: SessionViewModel) {

    fun post() {
        val context = state.requireContext()

        val endpoint = AppConstants.baseUrl + AppConstants.sessionEndpoint
        val payload = JSONObject()
        val preferences = context.getEncryptedPrefs("mypre")

        try {
            payload.accumulate("moduleId", "1")
            // The !! throws a NullPointerException if no preferences object is returned, and the
            // catch handles only JSONException; a missing key is sent as an empty string.
            payload.accumulate("employeeId", preferences!!.getString("employeeId",""))
            payload.accumulate("mobileUserId", preferences.getString("mobileUserId",""))
            payload.accumulate("role",preferences.getString("role",""))
            payload.accumulate("sessionKey", preferences.getString("sessionKey",""))
            payload.accumulate("companyId", state.getCompanyId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postPlain(
            endpoint,
            payload,
            AuthResponseCallback(state, context, 1)
        )
    }
}
