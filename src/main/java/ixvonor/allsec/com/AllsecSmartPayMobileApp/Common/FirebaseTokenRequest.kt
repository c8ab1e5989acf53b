/*
 * Sends the device's Firebase token to the server. The body holds moduleId "8", the employee, user
 * and company ids, the session key and the token, all read from the SessionViewModel. The reply
 * goes to an AuthResponseCallback with the number 4.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants

import org.json.JSONException
import org.json.JSONObject

class FirebaseTokenRequest(private val model: SessionViewModel) {

    fun execute() {
        val context = model.context
        val url = AppConstants.baseUrl + AppConstants.firebaseToken
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "8")
            jsonObject.accumulate("empId", model.employeeId)
            // The server key userCode takes the view model's MobileUserId.
            jsonObject.accumulate("userCode", model.MobileUserId)
            jsonObject.accumulate("companyId", model.companyId)
            jsonObject.accumulate("SessionKey", model.session_Key)
            // The token is read when execute runs, so it must be stored on the model before this
            // call.
            jsonObject.accumulate("fbToken", model.firebasetoken)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(context)
        apiClient.postPlain(url, jsonObject, AuthResponseCallback(model, context, 4))
    }
}
