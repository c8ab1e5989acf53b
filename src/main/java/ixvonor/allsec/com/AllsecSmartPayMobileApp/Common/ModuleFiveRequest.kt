/*
 * Posts a request with moduleId "5", the employee id, the company id and the session key from the
 * SessionViewModel. The reply goes to an AuthResponseCallback with the number 2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants

import org.json.JSONException
import org.json.JSONObject

class ModuleFiveRequest(private val model: SessionViewModel) {

    fun execute() {
        val context = model.context
        val url = AppConstants.baseUrl + AppConstants.moduleFive

        val jsonObject = JSONObject()
        // A JSONException is only printed, so a partly built body is still sent.
        try {
            jsonObject.accumulate("moduleId", "5")
            jsonObject.accumulate("empId", model.employeeId)
            jsonObject.accumulate("companyId", model.companyId)
            jsonObject.accumulate("SessionKey", model.session_Key)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(context)
        apiClient.postPlain(url, jsonObject, AuthResponseCallback(model, context, 2))
    }
}
