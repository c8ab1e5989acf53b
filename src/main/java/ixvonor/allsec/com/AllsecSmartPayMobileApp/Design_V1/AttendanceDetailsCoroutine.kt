/*
 * Posts an attendance details request carrying the view model's employee, company and session
 * values, and routes the reply to LoginResponseListener2 in mode 1. attendanceDetailsCoroutine
 * starts the post on Dispatchers.IO within viewModelScope, which ties the launch to the view
 * model's lifetime.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import common.AppConstants
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ModuleViewModel.attendanceDetails() {
    val o_context = context;
    val o_url = "${AppConstants.Companion.baseUrl}${AppConstants.Companion.attendanceDetailsUrl}"
    val o_jsonObject = JSONObject();
    try {
        o_jsonObject.accumulate("moduleId", "1");
        o_jsonObject.accumulate("empId", employeeId);
        o_jsonObject.accumulate("companyId", companyId);
        o_jsonObject.accumulate("module", "ATTENDANCE");
        o_jsonObject.accumulate("SessionKey", sessionKey);
    } catch (e: JSONException) {
        e.printStackTrace();
    }

    val o_apiClient = ApiClient(o_context);
    o_apiClient.postPlain(
        o_url,
        o_jsonObject,
        LoginResponseListener2(this, o_context, 1)
    );
}

/**
 * The home screen's geofencing request, run off the main thread in the view model's scope.
 */
fun ModuleViewModel.attendanceDetailsCoroutine() {
    viewModelScope.launch(Dispatchers.IO) { attendanceDetails() }
}
