/*
 * Posts the attendance-module request for the current session. The body holds moduleId "1", the
 * employee and company ids, module "ATTENDANCE" and the session key, all taken from the
 * SessionViewModel. The reply goes to an AuthResponseCallback built with the same model and the
 * number 6.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.network2.ApiClient
import common.AppConstants

import org.json.JSONException
import org.json.JSONObject

class AttendanceModuleRequest(private val model: SessionViewModel) {

    fun execute() {
        val context = model.context
        val url = AppConstants.baseUrl + AppConstants.attendanceModule

        val jsonObject = JSONObject()
        // A JSONException is only printed, so the post still goes out with the keys added before
        // the failure.
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("empId", model.employeeId)
            jsonObject.accumulate("companyId", model.companyId)
            jsonObject.accumulate("module", "ATTENDANCE")
            jsonObject.accumulate("SessionKey", model.session_Key)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(context)
        apiClient.postPlain(url, jsonObject, AuthResponseCallback(model, context, 6))
    }
}
