/*
 * Holds an employee's session values and the tax-component details passed in through the screen's
 * launch extras, and uses them to build JSON requests that all go to the same service URL.
 * sharedPrefValues must run first, because every request reads mcontext with !! and the component
 * fields are lateinit. The fetch, delete and pop-up requests differ in their moduleId and extra
 * keys, and each one passes its reply to a response handler that is given this ViewModel. Results
 * reach the screen through LiveData, with popUpData and leave_CompOff_ReasonDetails as read-only
 * views of the mutable holders.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.ConfigItem
import app.model2.HouseGridPropertyGridModel
import app.model2.TaxCustomConfig
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler
import common.AppConstants
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject

class TaxDeclarationHouseGridActivityViewModel : ViewModel() {
    var MobileUserName = ""
    var Session_Key = ""
    var CompanyId = ""
    var EmployeeId = ""
    var MobileUserId = ""
    var Role = ""
    var requestId = "0"
    /**
     * These are set only when sharedPrefValues receives non-null extras, and reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var n_COMP_ID: String
    lateinit var s_COMP_DESCRIPTION: String
    lateinit var s_ALLOW_LIMIT: String
    lateinit var n_LIMIT: String
    lateinit var s_CODE: String
    lateinit var s_DESCRIPTION: String
    lateinit var taxType: String
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var mcontext: Context? = null
    var config_al: java.util.ArrayList<ConfigItem>? = ArrayList()
    var customconfig_al: java.util.ArrayList<TaxCustomConfig>? = ArrayList()
    val _popUpData by lazy { MutableLiveData<JSONObject>() }
    /**
     * Built on first access by invoking TaxHouseGridPopUpInitializer with this ViewModel and 0,
     * then cast to MutableLiveData; if the result has another runtime type, that first access
     * throws ClassCastException.
     */
    val leaveCompOffReasonDetailsCount by lazy { TaxHouseGridPopUpInitializer(this, 0).invoke() as MutableLiveData<HouseGridPropertyGridModel> }
    val popUpData: LiveData<JSONObject> by lazy { _popUpData }
    val leave_CompOff_ReasonDetails: LiveData<HouseGridPropertyGridModel>
        get() = leaveCompOffReasonDetailsCount

    fun getDataFromServer() {
        val url = AppConstants.baseUrl + AppConstants.servicePath
        val data = JSONObject()
        val innerError = mcontext!!.resources.getString(R.string.error_try_again)
        try {
            data.accumulate("moduleId", "12")
            data.accumulate("empId", EmployeeId)
            data.accumulate("companyId", CompanyId)
            data.accumulate("role", Role)
            data.accumulate("SessionKey", Session_Key)
            data.accumulate("userCode", MobileUserId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(mcontext)
        // This passes handler code 1, while deleteDataToServer passes 0 to the same handler class.
        apiClient.postPinChange(url, data, TaxHouseGridResponseHandler(this, 1))
    }

    fun deleteDataToServer(refNo: String) {
        val url = AppConstants.baseUrl + AppConstants.servicePath
        val data = JSONObject()
        val innerError = mcontext!!.resources.getString(R.string.error_try_again)
        try {
            data.accumulate("moduleId", "11")
            data.accumulate("empId", EmployeeId)
            data.accumulate("companyId", CompanyId)
            data.accumulate("role", Role)
            data.accumulate("SessionKey", Session_Key)
            data.accumulate("userCode", MobileUserId)
            // Apart from a different moduleId, refNo is the only key this adds to the fetch
            // request's fields.
            data.accumulate("refNo", refNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(mcontext)
        apiClient.postPinChange(url, data, TaxHouseGridResponseHandler(this, 0))
    }

    private fun popUpData(mcontext: Context) {
        val url = AppConstants.baseUrl + AppConstants.servicePath
        val data = JSONObject()
        val innerError = mcontext.resources.getString(R.string.error_try_again)
        try {
            data.accumulate("moduleId", "5")
            data.accumulate("empId", EmployeeId)
            data.accumulate("companyId", CompanyId)
            data.accumulate("userCode", MobileUserId)
            // This reads n_COMP_ID, so loadPopUpData works only after sharedPrefValues was given
            // non-null extras. Unlike the other two requests, no role is sent here.
            data.accumulate("componentId", n_COMP_ID)
            data.accumulate("SessionKey", Session_Key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(mcontext)
        apiClient.postPinChange(url, data, LeaveCompOffResponseHandler(21, this, mcontext))
    }

    fun sharedPrefValues(mobileUserName: String, sessionKey: String,
                         companyId: String, employeeId: String, mobileUserId: String, role: String,
                         context: Context,
                         extras: Bundle?) {
        MobileUserName = mobileUserName
        Session_Key = sessionKey
        CompanyId = companyId
        EmployeeId = employeeId
        MobileUserId = mobileUserId
        Role = role
        mcontext = context
        // With null extras the session fields are still stored, but the lateinit component fields
        // stay unset.
        if (extras != null) {
            n_COMP_ID = extras.getString("N_COMP_ID", "")
            s_COMP_DESCRIPTION = extras.getString("S_COMP_DESCRIPTION", "")
            s_ALLOW_LIMIT = extras.getString("S_ALLOW_LIMIT", "")
            n_LIMIT = extras.getString("N_LIMIT", "")
            s_CODE = extras.getString("s_CODE", "")
            // The trim removes leading and trailing characters at or below a space, so "\t Rent
            // \n" becomes "Rent".
            s_DESCRIPTION = extras.getString("s_DESCRIPTION", "").trim { it <= ' ' }
            taxType = extras.getString("taxType", "")
        }
    }

    fun loadPopUpData() {
        // This throws NullPointerException if sharedPrefValues has not yet set mcontext.
        popUpData(mcontext!!)
    }
}
