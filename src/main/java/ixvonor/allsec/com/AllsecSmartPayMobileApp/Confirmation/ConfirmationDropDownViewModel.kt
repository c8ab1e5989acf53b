/*
 * Requests one database-backed list and publishes the reply. initializeCommonData must run before
 * loadDbList: it stores the session fields that every request body copies and the context that the
 * request, the toasts and the logout use. loadDbList sends module 4 to the database-list endpoint
 * with those fields and the caller's list name, request id and module name. The callback then
 * routes the reply by its AuthenticationResponse. Network errors only show their message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ApiClient
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import org.json.JSONObject

/**
 * Loads the database-backed list of a confirmation dropdown for ConfirmationDropDownDBChooserActivity.
 * A successful reply is posted to results; any other reply is shown as a toast, and a "Login"
 * redirect logs the user out.
 */
class ConfirmationDropDownViewModel : ViewModel() {
    private var employeeId: String? = null
    private var companyId: String? = null
    private var mobileUserName: String? = null
    private var sessionKey: String? = null
    private var role: String? = null
    private var context: Context? = null
    /**
     * Written only by loadDbList's success branch; observers of results get the whole reply
     * object, AuthenticationResponse included, not just the list inside it.
     */
    private val resultsData = MutableLiveData<JSONObject>()
    val results: LiveData<JSONObject> get() = resultsData

    fun initializeCommonData(employeeId: String?, companyId: String?, mobileUserName: String?, sessionKey: String?, role: String?, context: Context) {
        this.employeeId = employeeId
        this.companyId = companyId
        this.mobileUserName = mobileUserName
        this.sessionKey = sessionKey
        this.role = role
        this.context = context
    }

    fun loadDbList(dbListName: String, requestId: String, moduleName: String) {
        // Until initializeCommonData has supplied a context, the call returns without sending
        // anything and without any toast. The captured c is also what the callbacks use.
        val c = context ?: return
        val body = JSONObject()
        body.accumulate("moduleId", "4")
        body.accumulate("companyId", companyId)
        body.accumulate("employeeId", employeeId)
        body.accumulate("SessionKey", sessionKey)
        body.accumulate("role", role)
        body.accumulate("userCode", mobileUserName)
        body.accumulate("os", "Android")
        body.accumulate("moduleName", moduleName)
        body.accumulate("requestId", requestId)
        body.accumulate("dbListName", dbListName)
        ApiClient(c).postPinChange(AppConstants.baseUrl + AppConstants.dbListPath, body, object : selectedValues.ResponseListener2 {
            override fun onResponse(response: JSONObject) {
                val auth = response.getJSONObject("AuthenticationResponse")
                // Only the exact text "200" counts as success; every other code takes the toast
                // path.
                if (auth.getString("ResponseCode") == "200") {
                    // Set through value, which LiveData accepts only on the main thread, so this
                    // depends on replies being delivered there.
                    resultsData.value = response
                } else {
                    Toast.makeText(c, auth.getString("ResponseMessage"), Toast.LENGTH_LONG).show()
                    // Logout happens after the toast, and only when the server names "Login" as
                    // the screen to return to.
                    if (auth.getString("RedirectScreen") == "Login") {
                        SlidingDrawer().userLogout(c)
                    }
                }
            }

            override fun onError(message: String, title: String) {
                Toast.makeText(c, message, Toast.LENGTH_LONG).show()
            }
        })
    }
}
