package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import common.AppConstants
import app.boxes.AppUtils
import app.network2.ApiClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Posts the home screen request for the stored role: the reply holds the dashboard sections and
 * the user's roles, and goes to LoginResponseListener2 with mode 2.
 */
suspend fun ModuleViewModel.employeeInfo() {
    val o_context = context
    val o_url = "${AppConstants.Companion.baseUrl}${AppConstants.Companion.employeeInfo}"
    val o_sharedPreferences = AppUtils.getEncryptedPrefs(o_context, "mypre")
    val o_jsonObject = JSONObject()
    try {
        o_jsonObject.accumulate("moduleId", "1")
        o_jsonObject.accumulate("empId", employeeId)
        o_jsonObject.accumulate("role", o_sharedPreferences.getString("role", ""))
        o_jsonObject.accumulate("userId", mobileUserId)
        o_jsonObject.accumulate("companyId", companyId)
        o_jsonObject.accumulate("SessionKey", sessionKey)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    ApiClient(o_context).postPlain(o_url, o_jsonObject, LoginResponseListener2(this, o_context, 2))
}

/**
 * The home screen's own load, run off the main thread in the view model's scope.
 */
fun ModuleViewModel.submitEmployeeInfo() {
    viewModelScope.launch(Dispatchers.IO) { employeeInfo() }
}
