/*
 * Holds a signed-in employee's session values and the screen's launch extras, and builds JSON
 * requests to one tax endpoint. sharedPrefValues must run first, since it stores the Context and
 * session fields that both request methods read. getDataFromServer sends moduleId "8", and
 * saveDataToServer sends moduleId "10" with one record wrapped in an array. Each request passes
 * this view model to TaxDeclarationHouseGridFormResponseHandler with 0 or 1 respectively.
 * Observers read results through a read-only LiveData view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MultiSupplier
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.ConfigItem
import app.model2.ConfigResult
import app.model2.TaxCustomConfig
import app.network2.ApiClient
import common.AppConstants
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaxDeclarationHouseGridFormActivityViewModel : ViewModel() {

    /**
     * Both request methods dereference this with !!, so they throw NullPointerException unless
     * sharedPrefValues has set it first.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var mcontext: Context? = null

    var MobileUserName: String = ""
    var Session_Key: String = ""
    var CompanyId: String = ""
    var EmployeeId: String = ""
    var MobileUserId: String = ""
    var Role: String = ""
    var requestId = "0"
    var config_al: ArrayList<ConfigItem>? = ArrayList()
    var customconfig_al: ArrayList<TaxCustomConfig>? = ArrayList()

    /**
     * These seven fields are assigned only when sharedPrefValues gets a non-null Bundle; reading
     * any of them otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var n_COMP_ID: String
    lateinit var s_COMP_DESCRIPTION: String
    lateinit var s_ALLOW_LIMIT: String
    lateinit var n_LIMIT: String
    lateinit var s_CODE: String
    lateinit var s_DESCRIPTION: String
    lateinit var taxType: String


    /**
     * The response handler posts the loaded configuration here. Observers get the read-only
     * leave_CompOff_ReasonDetails.
     */
    val leaveCompOffReasonDetailsCount: MutableLiveData<ConfigResult>
            by lazy {
                // The lazy delegate builds the holder on first access and reuses it afterwards;
                // the result is cast unchecked to MutableLiveData<ConfigResult>.
                MultiSupplier(2, this).invoke() as MutableLiveData<ConfigResult>
            }

    /**
     * Returns the same object typed as LiveData, so callers outside the class cannot post values.
     */
    val leave_CompOff_ReasonDetails: LiveData<ConfigResult>
        get() = leaveCompOffReasonDetailsCount




    fun getDataFromServer() {
        val api_url = AppConstants.baseUrl + AppConstants.taxEndpoint
        val jsonObject = JSONObject()
        val requestKey: String = mcontext!!.resources.getString(R.string.key_tax_custom_config_emp)
        // A JSONException here is only printed, and the request is still sent with whatever keys
        // were added before it.
        try {
            jsonObject.accumulate("moduleId", "8")
            jsonObject.accumulate("empId", EmployeeId)
            jsonObject.accumulate("companyId", CompanyId)
            jsonObject.accumulate("role", Role)
            jsonObject.accumulate("SessionKey", Session_Key)
            jsonObject.accumulate("userCode", MobileUserId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(mcontext)
            // The handler gets tag 0 here and tag 1 from saveDataToServer, so it can tell the load
            // reply from the save reply.
            apiClient.postPinChange(api_url, jsonObject, TaxDeclarationHouseGridFormResponseHandler(this,0))

    }


    fun saveDataToServer(job: JSONObject) {
        val api_url = AppConstants.baseUrl + AppConstants.taxEndpoint
        val jsonObject = JSONObject()
        val requestKey: String = mcontext!!.resources.getString(R.string.key_tax_custom_config_emp)
        // The record is sent under TY_TAX_DECLARATION_LETOUT as a one-element list.
        val vouches_arr = JSONArray()
        vouches_arr.put(job)
        try {
            jsonObject.accumulate("moduleId", "10")
            jsonObject.accumulate("empId", EmployeeId)
            jsonObject.accumulate("companyId", CompanyId)
            jsonObject.accumulate("role", Role)
            jsonObject.accumulate("SessionKey", Session_Key)
            jsonObject.accumulate("userCode", MobileUserId)
            jsonObject.accumulate("TY_TAX_DECLARATION_LETOUT", vouches_arr)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(mcontext)
        apiClient.postPinChange(api_url, jsonObject, TaxDeclarationHouseGridFormResponseHandler(this,1))

    }


    fun sharedPrefValues(mobileUserName: String, sessionKey: String, companyId: String, employeeId: String, mobileUserId: String, role: String, context: Context, extras: Bundle?) {
        MobileUserName = mobileUserName
        Session_Key = sessionKey
        CompanyId = companyId
        EmployeeId = employeeId
        MobileUserId = mobileUserId
        Role = role
        mcontext = context

        if (extras != null) {
            // Missing keys fall back to empty strings, so every field is initialized once a Bundle
            // is present; s_DESCRIPTION is also trimmed, turning " Rent " into "Rent".
            n_COMP_ID = extras!!.getString("N_COMP_ID", "")
            s_COMP_DESCRIPTION = extras!!.getString("S_COMP_DESCRIPTION", "")
            s_ALLOW_LIMIT = extras.getString("S_ALLOW_LIMIT", "")
            n_LIMIT = extras.getString("N_LIMIT", "")
            s_CODE = extras.getString("s_CODE", "")
            s_DESCRIPTION = extras.getString("s_DESCRIPTION", "").trim()
            taxType = extras.getString("taxType", "")

        }

    }


}
