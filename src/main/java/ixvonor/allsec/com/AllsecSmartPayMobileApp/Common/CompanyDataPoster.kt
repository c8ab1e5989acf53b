/*
 * Posts the company id, user code, employee id and session key to the data endpoint through
 * ApiClient.postPlain. The reply goes to an AuthResponseCallback built with code 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject

class CompanyDataPoster(private val state: SessionViewModel) {

    fun post() {
        val context = state.requireContext()

        val endpoint = AppConstants.baseUrl + AppConstants.dataEndpoint
        val payload = JSONObject()

        try {
            payload.accumulate("moduleId", "2")
            payload.accumulate("companyId", state.getCompanyId())
            payload.accumulate(
                "userCode",
                state.MobileUserId
            )
            payload.accumulate("empId", state.getEmployeeId())
            payload.accumulate("SessionKey", state.getSession_Key())
        } catch (e: JSONException) {
            // Failure is only logged, and postPlain still runs with whatever keys were added.
            e.printStackTrace()
        }

        ApiClient(context).postPlain(
            endpoint,
            payload,
            AuthResponseCallback(state, context, 3)
        )
    }
}
