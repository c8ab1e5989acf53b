/*
 * Fetches the approver's comp-off tab counts once, filtered by dates and employee codes, and
 * publishes them through tabCounts. The first read of tabCounts builds the LiveData and calls
 * loadCounts, which reads the session fields as they are at that moment. The request goes to the
 * approver endpoint. A 200 reply posts RequestDetails; any other reply or an error shows a toast.
 * A null activity at that first read means nothing is fetched for the life of this view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ApiClient
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject
import selectedValues.ResponseListener2

/**
 * Counts of the approver's comp-off dashboard tabs (pending, approved, rejected), for the chosen
 * dates and employees. The counts are asked for the first time tabCounts is read, after the
 * screen has set the session fields.
 */
class LeaveCompOffViewModel2 : ViewModel() {
    var sessionKey: String = ""
    var companyId: String = ""
    var employeeId: String = ""
    var role: String = ""
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Unlike the two dates, this is sent on every request, including when it is an empty string.
     */
    var employeeCodes: String = ""
    var activity: Activity? = null

    /**
     * Lazy initialisation sends the request only on the first read; later reads reuse the same
     * LiveData.
     */
    val tabCounts: MutableLiveData<JSONObject> by lazy {
        MutableLiveData<JSONObject>().also { loadCounts(it) }
    }

    private fun loadCounts(counts: MutableLiveData<JSONObject>) {
        // Without an activity the method returns before building anything, so tabCounts stays
        // empty.
        val host = activity ?: return
        val context = host.applicationContext
        // The activity is cleared once the application context has been taken, so the pending
        // request keeps only the application context.
        activity = null
        val params = JSONObject()
        try {
            params.accumulate("moduleId", "1")
            params.accumulate("subModuleId", "1")
            params.accumulate("employeeId", employeeId)
            params.accumulate("companyId", companyId)
            params.accumulate("role", role)
            params.accumulate("SessionKey", sessionKey)
            // Dates are added only when non-empty, so an unset range sends neither key.
            if (fromDate != "") {
                params.accumulate("fromDate", fromDate)
            }
            if (toDate != "") {
                params.accumulate("toDate", toDate)
            }
            params.accumulate("employeeCodes", employeeCodes)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(host).postPinChange(AppConstants.baseUrl + AppConstants.compOffApproverEndpoint, params,
            object : ResponseListener2 {
                override fun onResponse(response: JSONObject) {
                    val auth = response.getJSONObject("AuthenticationResponse")
                    // Only the string "200" counts as success; otherwise the server's
                    // ResponseMessage is shown and no value is posted.
                    if (auth.getString("ResponseCode") == "200") {
                        counts.postValue(response.getJSONObject("RequestDetails"))
                    } else {
                        Toast.makeText(context, auth.getString("ResponseMessage"), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(message: String, title: String) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            })
    }
}
