/*
 * Holds an approver's session and filter values for comp-off requests and posts JSON bodies to the
 * comp-off approver endpoint through ApiClient.postPinChange. sharedPrefValues must run first,
 * because every request builder reads the stored credentials, filters and the lateinit context.
 * getLeave_CompOff_Approver_Dashbord_Details records a page number and sends a listing request
 * with moduleId "4". The single and bulk approve/reject methods send moduleId "6" with a
 * TY_LM_COM_OFF_APPROVAL array. Replies go to handler objects built with a numeric code, and
 * leavePendingCount is exposed as read-only LiveData for the screen to observe.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.network2.ApiClient
import response.ResponseHandler
import common.AppConstants
import app.employee.JsonResponse
import app.model.leave.CompOffApproverData
import app.employee.LabelPair

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LeaveCompOffPendingApproverViewModel: ViewModel() {
    var mobileUserName: String = ""
    var sessionKey: String = ""
    var companyId: String = ""
    var employeeId: String = ""
    var mobileUserId: String = ""
    var role: String = ""
    /**
     * Sent as "pageNo" in listing requests; it starts at 1 and is replaced by sharedPrefValues or
     * getLeave_CompOff_Approver_Dashbord_Details.
     */
    var pageNo: Int = 1
    var requestType: String = ""
    var statusCode: String = ""
    var searchLeaveTypeValuetemp: String = ""
    var fromDateStr: String = ""
    var toDateStr: String = ""
    lateinit var context : Context
    var employeeCodes: String = ""
    @JvmField internal var reached_last_position: Boolean = false
    /**
     * Sent as "noRecord" in listing requests; it keeps the default of 3 until sharedPrefValues
     * supplies another value.
     */
    var noRecord: Int = 3
    @JvmField val leavePendingCount = MutableLiveData<CompOffApproverData>()
    var dashboard_list: ArrayList<JsonResponse>? = ArrayList()
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = ArrayList()


    /**
     * Builds the listing body from the stored fields and sends it with handler code 1, passing
     * this view model and the context.
     */
    private fun Leave_PendingforApprovval(context :Context?) {
        val url: String = AppConstants.baseUrl + AppConstants.compOffApproverEndpoint
        context!!.resources.getString(R.string.empty_json_resource)
        val json = JSONObject()
        try {
            json.accumulate("moduleId", "4")
            json.accumulate("employeeId", employeeId)
            json.accumulate("companyId", companyId)
            json.accumulate("role", role)
            json.accumulate("SessionKey", sessionKey)
            // Android's JSONObject removes a key whose value is null, so an empty filter leaves
            // fromDate out of the body entirely.
            if (fromDateStr == "") {
                json.accumulate("fromDate", null)
            } else {
                json.accumulate("fromDate", fromDateStr)
            }
            if (toDateStr == "") {
                json.accumulate("toDate", null)
            } else {
                json.accumulate("toDate", toDateStr)
            }
            if (employeeCodes == "") {
                json.accumulate("employeeCodes", null)
            } else {
                json.accumulate("employeeCodes", employeeCodes)
            }
            json.accumulate("status", statusCode)
            json.accumulate("pageNo", pageNo)
            json.accumulate("noRecord", noRecord)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postPinChange(url, json, LeaveCompOffResponseHandler(
            1,
            this,
            context
        ))
    }
    /**
     * Sends one approval or rejection, reading the remarks from the child rows of view before
     * posting.
     */
    fun approve_Or_reject_Attendance(
        view: LinearLayout,
        finalRequestId: String,
        finalApproverLevel: String,
        displaySequesce_arr: Array<String?>,
        approverstatus: String,
        N_EMPLOYEE_ID: String
    ) {
        val approvervalues: JSONArray = JSONArray()
        var i: Int
        try {
            val approvervalues_tempjson = JSONObject()
            // N_SNO is fixed at "1" because this path always sends exactly one record.
            approvervalues_tempjson.accumulate("N_SNO", "1")
            approvervalues_tempjson.accumulate("N_ID", finalRequestId)
            approvervalues_tempjson.accumulate("N_EMPLOYEE_ID", N_EMPLOYEE_ID)
            approvervalues_tempjson.accumulate("VC_APPROVAL_STATUS", approverstatus)
            approvervalues_tempjson.accumulate("I_LEVEL", finalApproverLevel)
            i = 0
            // The label at index i of displaySequesce_arr describes child i of view, so the array
            // must not have more entries than view has children.
            while (i < displaySequesce_arr.size) {
                val rowView: View = view.getChildAt(i)
                when (displaySequesce_arr.get(i)) {

                    "Approver Remarks" -> {
                        val myTextBox: EditText =
                            rowView.findViewById<View>(R.id.inputlayout_edittext) as EditText
                        var TMR: String = myTextBox.text.toString()
                        // Strips leading and trailing characters at or below a space. For example,
                        // "  ok \n" becomes "ok".
                        TMR = TMR.trim { it <= ' ' }
                        // accumulate turns repeated keys into a JSON array. Two "Approver Remarks"
                        // rows with "a" and "b" would send ["a","b"] instead of a single string.
                        approvervalues_tempjson.accumulate("VC_APPROVAL_REMARKS", TMR)
                    }

                }
                i++
            }
            // The payload is a one-element array so it has the same shape as the bulk request.
            approvervalues.put(approvervalues_tempjson)
            val url: String = AppConstants.baseUrl + AppConstants.compOffApproverEndpoint
            val json_object = JSONObject()
            context.resources.getString(R.string.empty_json_resource)
            try {
                json_object.accumulate("moduleId", "6")
                json_object.accumulate("employeeId", employeeId)
                json_object.accumulate("companyId", companyId)
                json_object.accumulate("role", role)
                json_object.accumulate("SessionKey", sessionKey)
                json_object.accumulate("TY_LM_COM_OFF_APPROVAL", approvervalues)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Handler code 2 also receives approverstatus, so the reply can be matched to approval
            // or rejection.
            ApiClient(context).postPinChange(url, json_object, LeaveCompOffResponseHandler(
                2,
                approverstatus,
                this
            ))
        } catch (e: Exception) {
            // Any failure before the post is only printed, and no request is sent.
            e.printStackTrace()
        }
    }

    /**
     * Sends a prebuilt array of approval objects under the same key as the single path, with
     * ResponseHandler code 11.
     */
    fun approve_Or_reject_Bulk(jsonArray: JSONArray) {
        try {
            val approval_status_update_url =
                AppConstants.baseUrl + AppConstants.compOffApproverEndpoint
            val command_object_all = JSONObject()
            context.resources.getString(R.string.empty_json_resource)
            try {
                command_object_all.accumulate("moduleId", "6")
                command_object_all.accumulate("employeeId", employeeId)
                command_object_all.accumulate("companyId", companyId)
                command_object_all.accumulate("role", role)
                command_object_all.accumulate("SessionKey", sessionKey)
                command_object_all.accumulate(
                    "TY_LM_COM_OFF_APPROVAL",
                    jsonArray
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ApiClient(context).postPinChange(
                approval_status_update_url,
                command_object_all,
                ResponseHandler(
                    11,
                    this
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores pageNo before building the request, because the body reads the field rather than the
     * argument.
     */
    fun getLeave_CompOff_Approver_Dashbord_Details(pageNo: Int) {
        this.pageNo = pageNo
        context?.let { it1 ->
            Leave_PendingforApprovval(it1)
        }
    }
    /**
     * Exposes leavePendingCount as LiveData so observers cannot set values on it.
     */
    fun observeCompoffDashboardDetails(): LiveData<CompOffApproverData> {
        return leavePendingCount
    }

    /**
     * Each nullable argument is asserted with !!, so a null aborts the method partway. For
     * example, a null toDateStr leaves every field from toDateStr onward unchanged.
     */
    fun sharedPrefValues(
        mobileUserName: String,
        sessionKey: String,
        companyId: String,
        employeeId: String,
        mobileUserId: String,
        role: String,
        pageNo: Int,
        requestType: String,
        statusCode: String,
        fromDateStr: String?,
        toDateStr: String?,
        searchLeaveTypeValuetemp: String?,
        noRecord: Int,
        context: Context?,
        employeeCodes: String?
    ){
        this.mobileUserName = mobileUserName
        this.sessionKey = sessionKey
        this.companyId = companyId
        this.employeeId = employeeId
        this.mobileUserId = mobileUserId
        this.role = role
        this.pageNo = pageNo
        this.requestType = requestType
        this.statusCode = statusCode
        this.fromDateStr = fromDateStr!!
        this.toDateStr = toDateStr!!
        this.searchLeaveTypeValuetemp = searchLeaveTypeValuetemp!!
        this.noRecord = noRecord
        this.context = context!!
        this.employeeCodes = employeeCodes!!
    }
}
