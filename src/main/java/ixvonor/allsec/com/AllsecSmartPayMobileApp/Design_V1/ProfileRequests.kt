package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import android.content.Context
import app.network2.ApiClient
import app.network2.HeaderRequest
import app.network2.LoggingResponseHandler
import app.boxes.NumericUtils
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher
import org.json.JSONException
import org.json.JSONObject

/**
 * The profile screen's session: the employee, company and their codes.
 */
fun LoginViewModel.sethomevals(
    employeeId: String?,
    companyId: String?,
    mobileUserId: String?,
    sessionKey: String?,
    companyCode: String?,
    employeeCode: String?,
    primaryCompanyId: String?,
    primaryCompanyCode: String?,
    primaryEmployeeId: String?,
    context: Context
) {
    this.employeeId = employeeId
    this.companyId = companyId
    this.mobileUserId = mobileUserId
    this.sessionKey = sessionKey
    this.companyCode = companyCode
    this.employeeCode = employeeCode
    this.primaryCompanyId = primaryCompanyId
    this.primaryCompanyCode = primaryCompanyCode
    this.primaryEmployeeId = primaryEmployeeId
    this.context = context
}

/**
 * The employee's session as the profile requests send it.
 */
private fun LoginViewModel.sessionBody(moduleId: String): JSONObject {
    val body = JSONObject()
    try {
        body.accumulate("moduleId", moduleId)
        body.accumulate("empId", employeeId)
        body.accumulate("userCode", mobileUserId)
        body.accumulate("companyId", companyId)
        body.accumulate("SessionKey", sessionKey)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return body
}

/**
 * The profile attributes; the reply reaches sessionProvider (LoginResponseListener mode 2).
 */
fun LoginViewModel.LoadProfile() {
    ApiClient(context).postPlain(
        AppConstants.baseUrl + AppConstants.profileApiPath, sessionBody("2"), LoginResponseListener(this, context, 2)
    )
}

/**
 * The links under the profile; the reply reaches registerProvider (LoginResponseListener mode 1).
 */
fun LoginViewModel.loadSecondaryProfileLinks() {
    ApiClient(context).postPlain(
        AppConstants.baseUrl + AppConstants.profileApiPath, sessionBody("3"), LoginResponseListener(this, context, 1)
    )
}

/**
 * The geofencing details of the attendance module; the reply reaches loginProvider
 * (LoginResponseListener mode 0).
 */
fun LoginViewModel.getfenceingIntent() {
    val body = sessionBody("1")
    body.accumulate("module", "ATTENDANCE")
    ApiClient(context).postPlain(
        AppConstants.baseUrl + AppConstants.geoFencingPath, body, LoginResponseListener(this, context, 0)
    )
}

/**
 * The stored profile photo, fetched as bytes; a 200 reply reaches verifyProvider (ResponseDispatcher
 * mode 7).
 */
fun LoginViewModel.download_profilePhoto() {
    val apiClient = ApiClient(context)
    val targetUrl = AppConstants.baseUrl + AppConstants.profilePicShow
    val payload = sessionBody("1")
    val listener = ResponseDispatcher(7, this)
    val requestBody = apiClient.buildRequestBody(payload)
    if (apiClient.isNetworkAvailable()) {
        val request = HeaderRequest(
            apiClient, targetUrl, payload,
            LoggingResponseHandler(apiClient, targetUrl, payload, listener, 2),
            LoggingResponseHandler(apiClient, listener, targetUrl, payload, 3),
            requestBody, 1
        )
        NumericUtils.wrapQueue(context, apiClient.requestQueue).add(request)
    }
}
