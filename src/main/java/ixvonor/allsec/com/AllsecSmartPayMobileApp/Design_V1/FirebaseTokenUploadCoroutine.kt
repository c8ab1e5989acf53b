package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import common.AppConstants
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the stored push token with the employee, company and subscription status. The reply goes
 * to LoginResponseListener2 with mode 3.
 */
suspend fun ModuleViewModel.uploadFirebaseToken() {
    val o_context = c;
    val o_url = "${AppConstants.Companion.baseUrl}${AppConstants.Companion.firebaseTokenUrl}"
    val o_sharedPreferences = j6.m_2.g(o_context, "mypre")
    // An empty string is sent when no token was stored. The !! throws if no preferences object is
    // returned.
    val vc_firebaseToken = o_sharedPreferences!!.getString("firebasetoken", "")
    val o_jsonObject = JSONObject()
    try {
        o_jsonObject.accumulate("moduleId", "1")
        o_jsonObject.accumulate("empId", EmployeeId)
        o_jsonObject.accumulate("companyId", CompanyId)
        o_jsonObject.accumulate("subscriptionStatus", status)
        o_jsonObject.accumulate("notificationToken", vc_firebaseToken)
        o_jsonObject.accumulate("SessionKey", Session_Key)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    val o_apiClient = ApiClient(o_context)
    o_apiClient.postPlain(
        o_url, o_jsonObject, LoginResponseListener2(
            this, o_context, 3
        )
    )
}
