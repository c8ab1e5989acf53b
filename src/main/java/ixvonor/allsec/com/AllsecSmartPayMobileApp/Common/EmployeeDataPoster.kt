/*
 * Posts the same fields as CompanyDataPoster to the same data endpoint, but with moduleId "4" and
 * an AuthResponseCallback built with code 5 instead of 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject

class EmployeeDataPoster(private val state: SessionViewModel) {

    fun post() {
        val context = state.requireContext()

        val endpoint = AppConstants.baseUrl + AppConstants.dataEndpoint
        val payload = JSONObject()

        try {
            payload.accumulate("moduleId", "4")
            // The employee id goes under empId here, while ApproverRequestSender sends it as
            // employeeId.
            payload.accumulate("empId", state.getEmployeeId())
            payload.accumulate(
                "userCode",
                state.MobileUserId
            )
            payload.accumulate("companyId", state.getCompanyId())
            payload.accumulate("SessionKey", state.getSession_Key())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(context).postPlain(
            endpoint,
            payload,
            AuthResponseCallback(state, context, 5)
        )
    }
}
