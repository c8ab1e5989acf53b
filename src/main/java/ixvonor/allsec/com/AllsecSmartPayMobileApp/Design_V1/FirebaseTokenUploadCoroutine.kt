/*
 * Sends the Firebase token read from encrypted preferences, along with the employee, company and
 * session values, to the token endpoint, and hands the reply to LoginResponseListener2 in mode 3.
 * FirebaseTokenUploadCoroutine only wraps that call in a block, so nothing runs until a caller
 * launches it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import common.AppConstants
import app.boxes.AppUtils
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ModuleViewModel.uploadFirebaseToken() {
    val o_context = context;
    val o_url = "${AppConstants.Companion.baseUrl}${AppConstants.Companion.firebaseTokenUrl}"
    val o_sharedPreferences = AppUtils.getEncryptedPrefs(o_context, "mypre")
    // The !! throws if getEncryptedPrefs returns null; a missing key yields the given default
    // instead of a stored token.
    val vc_firebaseToken = o_sharedPreferences!!.getString("firebasetoken", "")
    val o_jsonObject = JSONObject()
    try {
        o_jsonObject.accumulate("moduleId", "1")
        o_jsonObject.accumulate("empId", employeeId)
        o_jsonObject.accumulate("companyId", companyId)
        o_jsonObject.accumulate("subscriptionStatus", iconUrl)
        o_jsonObject.accumulate("notificationToken", vc_firebaseToken)
        o_jsonObject.accumulate("SessionKey", sessionKey)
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

/**
 * The upload as the block the home screen launches in the view model's scope.
 */
fun FirebaseTokenUploadCoroutine(
    viewModel: ModuleViewModel,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { viewModel.uploadFirebaseToken() }
