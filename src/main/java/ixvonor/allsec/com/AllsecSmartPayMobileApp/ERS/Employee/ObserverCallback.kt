/*
 * Holds the session and attribute values a dropdown chooser needs and turns them, once, into a
 * server request for that attribute's rows; the reply is posted back to results by the listener
 * built with this view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ApiClient
import app.reimbursement.model.TopDropdownModel
import common.AppConstants
import org.json.JSONObject

/**
 * Request values of the dropdown chooser. The first read of results sends the DDL_LIST request
 * for the attribute; ObservableDataResponseListener posts the rows to it.
 */
class ObserverCallback : ViewModel() {
    /**
     * Every lateinit field must be assigned before results is first read, because loadItems reads
     * them all and would throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var host: ERSTopDropDownDBChooserActivity
    lateinit var sessionKey: String
    lateinit var companyId: String
    lateinit var employeeId: String
    lateinit var mobileUserId: String
    lateinit var reimbAttibuteId: String
    lateinit var reimbAttibuteShortCode: String

    /**
     * by lazy runs loadItems once per view model instance, so later reads, and a recreated screen
     * that gets the same ViewModel, reuse this LiveData without resending.
     */
    val results: MutableLiveData<ArrayList<TopDropdownModel>> by lazy {
        MutableLiveData<ArrayList<TopDropdownModel>>().also { loadItems() }
    }

    private fun loadItems() {
        val params = JSONObject()
        params.accumulate("moduleId", "21")
        params.accumulate("empId", employeeId)
        params.accumulate("companyId", companyId)
        params.accumulate("Request", "DDL_LIST")
        params.accumulate("ReimbAttibuteId", reimbAttibuteId)
        params.accumulate("ReimbAttibuteShortCode", reimbAttibuteShortCode)
        params.accumulate("userCode", mobileUserId)
        params.accumulate("SessionKey", sessionKey)
        ApiClient(host).postPinChange(AppConstants.baseUrl + AppConstants.endpoint, params,
            ObservableDataResponseListener(this, host))
    }
}
