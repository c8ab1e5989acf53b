/*
 * Posts the employee-info request. The body holds moduleId "1", the employee id, the company id
 * and the session key from the SessionViewModel. The reply goes to an AuthResponseCallback with
 * the number 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants

import org.json.JSONException
import org.json.JSONObject

class EmployeeInfoRequest(private val model: SessionViewModel) {

    fun execute() {
        val context = model.context

        val url = AppConstants.baseUrl + AppConstants.employeeInfo

        val jsonObject = JSONObject()
        // A JSONException is only printed, and the request is still posted with any keys already
        // added.
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("empId", model.employeeId)
            jsonObject.accumulate("companyId", model.companyId)
            jsonObject.accumulate("SessionKey", model.session_Key)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(context)
        apiClient.postPlain(url, jsonObject, AuthResponseCallback(model, context, 0))
    }
}
