package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import android.content.Context
import app.network2.ApiClient
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject

/**
 * The settings screen's session: the employee and company, the user and the primary company.
 */
fun LoginViewModel.initializeWithEmplyee(
    employeeId: String,
    companyId: String,
    mobileUserId: String,
    sessionKey: String,
    primaryCompanyId: String,
    primaryEmployeeId: String,
    context: Context
) {
    this.employeeId = employeeId
    this.companyId = companyId
    this.mobileUserId = mobileUserId
    this.sessionKey = sessionKey
    this.primaryCompanyId = primaryCompanyId
    this.primaryEmployeeId = primaryEmployeeId
    this.context = context
}

/**
 * The employee's settings; the reply reaches loginDataHolder (AuthResponseListener selector 0).
 */
fun LoginViewModel.loadsettings() {
    val body = JSONObject()
    try {
        body.accumulate("moduleId", "1")
        body.accumulate("empId", employeeId)
        body.accumulate("companyId", companyId)
        body.accumulate("NotifyEmployeeId", employeeId)
        body.accumulate("SessionKey", sessionKey)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    ApiClient(context).postPlain(AppConstants.baseUrl + AppConstants.apiPath, body, AuthResponseListener(this, context, 0))
}

/**
 * Turns one setting on ("A") or off ("I"), with its code and the encrypted push token; the reply
 * reaches logoutDataHolder (AuthResponseListener selector 1).
 */
fun LoginViewModel.updateSettings(settingsId: String, status: String, firebaseToken: String?, code: String?) {
    val body = JSONObject()
    try {
        body.accumulate("moduleId", "2")
        body.accumulate("empId", employeeId)
        body.accumulate("companyId", companyId)
        body.accumulate("NotifyEmployeeId", employeeId)
        body.accumulate("SettingsId", settingsId)
        body.accumulate("Status", status)
        body.accumulate("SessionKey", sessionKey)
        body.accumulate("Attribute1", code)
        body.accumulate("Attribute2", firebaseToken)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    ApiClient(context).postPlain(AppConstants.baseUrl + AppConstants.apiPath, body, AuthResponseListener(this, context, 1))
}
