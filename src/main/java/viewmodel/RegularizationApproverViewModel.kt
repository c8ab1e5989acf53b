/*
 * submitApprovals builds its body from the session fields and sends it through ApiClient, so
 * context and those fields must be set first. Its reply goes to bulkApprovalResultLiveData, and an
 * error only shows a toast.
 */
package viewmodel

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.network2.ApiClient
import common.AppConstants
import selectedValues.ResponseListener2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The regularization approver's pending list: the session and filter fields sent with each
 * request, the list reply (approvalRequestsLiveData) and the reply to an approve/reject
 * submission (bulkApprovalResultLiveData), which the screen observes to reload the list.
 */
class RegularizationApproverViewModel : ViewModel() {
    @JvmField var context: Context? = null
    @JvmField var employeeId: String? = ""
    @JvmField var companyId: String? = ""
    @JvmField var mobileUserId: String? = ""
    @JvmField var sessionKey: String? = ""
    @JvmField var status: String? = ""
    @JvmField var fromDate: String? = ""
    @JvmField var toDate: String? = ""
    @JvmField var searchLeaveTypeValueTemp: String? = ""
    @JvmField var role: String? = ""
    @JvmField var employeeCode: String? = ""
    @JvmField var employeeCodes: String? = ""

    @JvmField val approvalRequestsLiveData = MutableLiveData<JSONObject>()
    @JvmField val bulkApprovalResultLiveData = MutableLiveData<JSONObject>()

    /** Posts the approved/rejected rows (correctionApproval) with the session fields. */
    fun submitApprovals(rows: JSONArray) {
        val url = AppConstants.baseUrl + AppConstants.apiPath
        val body = JSONObject()
        // Each key is new, so accumulate acts as put. A field left null is dropped from the body,
        // while the default "" is sent as an empty string.
        try {
            body.accumulate("moduleId", "8")
            body.accumulate("employeeId", employeeId)
            body.accumulate("companyId", companyId)
            body.accumulate("role", role)
            body.accumulate("userCode", mobileUserId)
            body.accumulate("SessionKey", sessionKey)
            body.accumulate("correctionApproval", rows)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postJson(url, body, object : ResponseListener2 {
            override fun onResponse(response: JSONObject) {
                // postValue works from any thread and hands the reply to observers on the main
                // thread.
                bulkApprovalResultLiveData.postValue(response)
            }

            override fun onError(message: String, title: String) {
                // An error leaves bulkApprovalResultLiveData unchanged, so observers see no new
                // reply.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })
    }
}
