/*
 * Keeps the session values and filters for an employee's pending comp-off list, and sends each
 * request as a JSON body to the comp-off service URL. The reply goes to a response handler or
 * listener chosen by a numeric code. Callers set a Context with setContext and the credentials and
 * filters with sharedPrefValues, then fetch pages with getLeave_CompOff_Dashbord_Details. Delete
 * and submit first show a confirmation dialog, whose Ok listener comes back through the
 * companion's static entry points to the private request methods. display_Status_Alert builds a
 * status dialog from rows the caller already holds.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog as o_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.datepicker.ScreenSteps


import app.employee.JsonResponse
import app.employee.LabelPair
import common.AppConstants
import app.network2.ApiClient

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.DialogClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils

import org.json.JSONException
import org.json.JSONObject

class LeaveCompOffPendingEmloyeeViewModel : ViewModel() {

    /**
     * Held as a plain Context, but display_Status_Alert casts it to Activity, so that method
     * throws ClassCastException for any other Context. The delete, submit, edit and approval-list
     * requests assert it non-null.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField internal var mcontext: Context? = null
    var mobileUserName: String = ""
    var sessionKey: String = ""
    var companyId: String = ""
    var employeeId: String = ""
    var mobileUserId: String = ""
    var role: String = ""
    /**
     * Sent as "pageNo" in the list request; both sharedPrefValues and
     * getLeave_CompOff_Dashbord_Details overwrite it.
     */
    var pageNo = 1
    var requestType: String = ""
    var statusCode: String = ""
    var leaveType: String = ""
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Page size sent as "noRecord"; it stays 10 unless sharedPrefValues replaces it.
     */
    var noRecord = 10
    var D_DATE = ""
    var I_REASON_ID: String = ""
    var VC_REMARKS: String = ""


    var dashboard_list: ArrayList<JsonResponse>? = ArrayList()
    var dashboard_list_next: ArrayList<JsonResponse>? = ArrayList()
    @JvmField internal var reached_last_position: Boolean = false
    var pageNoNext: Int = 0
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = ArrayList<LabelPair>()
    /**
     * Writable through the internal field within the module, while observeCompoffDashboardDetails
     * hands outside callers only the read-only LiveData view.
     */
    @JvmField internal val leaveCompOffDetailsCount: MutableLiveData<Any?> = MutableLiveData()


    /**
     * Builds the paged list request from the fields set by sharedPrefValues and
     * getLeave_CompOff_Dashbord_Details, so those must be set before this runs.
     */
    private fun Leave_Compoff_Details(context: Context) {


        val url = AppConstants.baseUrl + AppConstants.compOffServiceUrl

        // The body starts from the JSON object that ExtendedHoursUtils.emptyJsonFromResource
        // returns for this resource, and every key below is added to it.
        val params = ExtendedHoursUtils.emptyJsonFromResource(
            context,
            R.string.url_common_service,
            "getString(...)"
        )
        try {
            // The moduleId/subModuleId pair 1/3 is sent here, while show_Approval_List sends 1/4
            // to the same URL, so the pair is what tells these calls apart.
            params.accumulate("moduleId", "1")
            params.accumulate("subModuleId", "3")
            params.accumulate("employeeId", employeeId)
            params.accumulate("companyId", companyId)
            params.accumulate("role", role)
            params.accumulate("SessionKey", sessionKey)
            params.accumulate("status", statusCode)
            params.accumulate("pageNo", pageNo)
            // Date filters are added only when non-empty, so an empty date leaves the key out
            // entirely instead of sending a blank. For example, fromDate "" and toDate set sends
            // only toDate.
            if(fromDate!="") {
                params.accumulate("fromDate", fromDate)
            }
            if(toDate!="") {
                params.accumulate("toDate", toDate)
            }
            params.accumulate("noRecord", noRecord)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The reply goes to LeaveCompOffResponseHandler with code 3 and the same context.
        ApiClient(context)
            .postPinChange(
                url,
                params,
                LeaveCompOffResponseHandler(3, this, context)
            )
    }

    companion object {

        // Button Click Actions
        private fun deleteRecordAndDismiss(
            model: LeaveCompOffPendingEmloyeeViewModel,
            finalRectificationId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // The request is sent first, and only then is the confirmation dialog closed.
            model.delete_Alert_Record(finalRectificationId)
            dialog.dismiss()
        }

        private fun dismissDeleteDialogSafely(dialog: DialogInterface, which: Int) {
            // Any exception thrown while dismissing is printed and swallowed, so the cancel button
            // never propagates an error.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun dismissStatusDialog(dialog: o_2, view: View) {
            dialog.dismiss()
        }

        private fun submitRecordAndDismiss(
            model: LeaveCompOffPendingEmloyeeViewModel,
            finalRectificationId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // Mirrors the delete path: submits the request, then closes the dialog.
            model.submit_Alert_Record(finalRectificationId)
            dialog.dismiss()
        }

        private fun dismissSubmitDialogSafely(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Static entry points called by the listener classes
        @JvmStatic
        fun confirmDeleteRecord(
            model: LeaveCompOffPendingEmloyeeViewModel,
            finalRectificationId: String,
            dialog: DialogInterface,
            which: Int
        ) = deleteRecordAndDismiss(model, finalRectificationId, dialog, which)

        @JvmStatic
        fun dismissDeleteAlert(dialog: DialogInterface, which: Int) = dismissDeleteDialogSafely(dialog, which)

        @JvmStatic
        fun dismissStatusAlert(dialog: o_2, view: View) = dismissStatusDialog(dialog, view)

        @JvmStatic
        fun confirmSubmitRecord(
            model: LeaveCompOffPendingEmloyeeViewModel,
            finalRectificationId: String,
            dialog: DialogInterface,
            which: Int
        ) = submitRecordAndDismiss(model, finalRectificationId, dialog, which)

        @JvmStatic
        fun dismissSubmitAlert(dialog: DialogInterface, which: Int) = dismissSubmitDialogSafely(dialog, which)
    }

    fun setContext(context: Context?) {
        // A null argument is ignored, so any context stored earlier stays in place.
        if (context != null) {
            mcontext = context
        }
    }
    fun observeCompoffDashboardDetails(): LiveData<Any?> {
        return leaveCompOffDetailsCount
    }


    fun getLeave_CompOff_Dashbord_Details(pageNo: Int) {
        // The page number is stored even when no context is set. In that case no request is sent,
        // but a later call without a new page still uses this value.
        this.pageNo = pageNo
        val mcontext = this.mcontext
        if(mcontext != null) {
            Leave_Compoff_Details(mcontext)
        }
    }
    /**
     * Copies every argument into the matching field. The request methods read only these fields,
     * so this must run before any of them.
     */
    fun sharedPrefValues(
        mobileUserName: String,
        sessionKey: String,
        companyId: String,
        employeeId: String,
        mobileUserId: String,
        role: String,
        pageNo: Int,
        statusCode: String,
        leaveType: String,
        fromDate: String,
        toDate: String,
        noRecord: Int
    ) {
        this.mobileUserName = mobileUserName
        this.sessionKey = sessionKey
        this.companyId = companyId
        this.employeeId = employeeId
        this.mobileUserId = mobileUserId
        this.role = role
        this.pageNo = pageNo
        this.statusCode = statusCode
        this.leaveType = leaveType
        this.fromDate = fromDate
        this.toDate = toDate
        this.noRecord = noRecord
    }



    /**
     * Delete request: moduleId "7" plus the record's requestId. The reply goes to
     * LeaveCompOffResponseListener with code 0.
     */
    private fun delete_Alert_Record(finalRectificationId: String) {
        val url = AppConstants.baseUrl + AppConstants.compOffServiceUrl
        val params = org.json.JSONObject()
        // Throws NullPointerException when no context has been set, before any request body is
        // built.
        mcontext!!.resources.getString(R.string.url_request_service)
        try {
            params.accumulate("moduleId", "7")
            params.accumulate("employeeId", employeeId)
            params.accumulate("companyId", companyId)
            params.accumulate("role", role)
            params.accumulate("SessionKey", sessionKey)
            params.accumulate("requestId", finalRectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(mcontext)
            .postPinChange(
                url,
                params,
                LeaveCompOffResponseListener(this, 0)
            )
    }

    /**
     * For each LabelPair, its second value is split on "|" into JSON keys, and one card is built.
     * Inside that card, every row in display_list_al gets one key/value line per key. For example,
     * "Status|Approver Remarks|" splits into two keys, because trailing empty pieces are dropped;
     * with 3 rows, the card then holds 6 lines.
     */
    fun display_Status_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {
        val view = (mcontext as Activity).layoutInflater
            .inflate(R.layout.approve_status_common_layout, null, false)
        view.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(mcontext as Activity)
        val body = view.findViewById<LinearLayout>(R.id.toc_view)
        body.removeAllViews()

        for (lp in displayOrderArrayList) {
            // Throws NullPointerException when a pair has no second value.
            val fields = lp.second!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val card =
                (mcontext as Activity).layoutInflater.inflate(R.layout.employee_ot_alert_card_layout, null)
            val container = card.findViewById<LinearLayout>(R.id.card_container)
            // Every row shares the same field list, so all rows' lines go into the one card built
            // for this pair.
            for (j in display_list_al.indices) {
                val json = display_list_al[j].json
                for (i in fields.indices) {
                    val v = (mcontext as Activity).layoutInflater
                        .inflate(R.layout.employee_ot_alert_inner_card_layout, null)
                    val v_v = v.findViewById<View>(R.id.card_v)
                    val key = v.findViewById<TextView>(R.id.key)
                    val value = v.findViewById<TextView>(R.id.value)
                    val label = fields[i]
                    key.text = label
                    try {
                        // A missing key throws JSONException, which leaves the layout's default
                        // value text. The literal text "null" is shown as empty, and the value is
                        // rendered as HTML.
                        var raw = json.getString(label)
                        if (raw == "null") raw = ""
                        val displayHtml = Html.fromHtml(raw)
                        value.text = displayHtml
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {
                        // Hides the line when the value is empty or the literal "null". A missing
                        // key throws here too, so such a line stays visible.
                        if (json.getString(label) == "" || json.getString(
                                label
                            ) == "null"
                        ) {
                            v.setVisibility(View.GONE)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                    // Runs after the hiding step, so "Approver Remarks" is shown even when its
                    // value is empty.
                    if (label == "Approver Remarks")v.setVisibility(View.VISIBLE)
                    // The card_v view is made visible only on the last field line of each row.
                    if (i == fields.size - 1) v_v.setVisibility(View.VISIBLE)
                    container.addView(v)
                }
            }
            body.addView(card)
            // A separator view styled by ScreenSteps.styleDivider follows every card, including
            // the last one.
            val separator = View(mcontext)
            ScreenSteps.styleDivider(-1, 5, separator, Color.GREEN)
            body.addView(separator)
        }
        val header = (mcontext as Activity).layoutInflater
            .inflate(R.layout.dialog_with_title_body_layout_6_30_80, null)
        builder.setCustomTitle(header)
        val ok_btn = header.findViewById<ImageView>(R.id.dialog_close)
        val title= header.findViewById<TextView>(R.id.dialog_title)
        title.setText("Status")
        builder.setCustomTitle(header)
        builder.setView(view)

        // The dialog is built from the header and the status body, then handed to dismissOnClick together
        // with the close button.
        val dialog = builder.show()
        ScreenSteps.dismissOnClick(dialog, 10, ok_btn)
    }


    /**
     * Submit request: moduleId "8" plus the requestId. The reply goes to
     * LeaveCompOffResponseListener with code 2, and a missing context throws before the body is
     * built.
     */
    private fun submit_Alert_Record(finalRectificationId: String) {
        val url = AppConstants.baseUrl + AppConstants.compOffServiceUrl
        val params = org.json.JSONObject()
        mcontext!!.resources.getString(R.string.url_request_service)
        try {
            params.accumulate("moduleId", "8")
            params.accumulate("employeeId", employeeId)
            params.accumulate("companyId", companyId)
            params.accumulate("role", role)
            params.accumulate("SessionKey", sessionKey)
            params.accumulate("requestId", finalRectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(mcontext)
            .postPinChange(
                url,
                params,
                LeaveCompOffResponseListener(this, 2)
            )
    }

    /**
     * Edit request: moduleId "2" with subModuleId "0". The handler gets code 4 and the requestId
     * instead of a context, and a missing context throws on the next line.
     */
    fun edit_Record(finalRectificationId: String) {
        val url = AppConstants.baseUrl + AppConstants.compOffServiceUrl
        val params = org.json.JSONObject()
        mcontext!!.resources.getString(R.string.url_request_service)
        try {
            params.accumulate("moduleId", "2")
            params.accumulate("subModuleId", "0")
            params.accumulate("employeeId", employeeId)
            params.accumulate("companyId", companyId)
            params.accumulate("role", role)
            params.accumulate("SessionKey", sessionKey)
            params.accumulate("requestId", finalRectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(mcontext)
            .postPinChange(
                url,
                params,
                LeaveCompOffResponseHandler(4, this, finalRectificationId)
            )
    }

    /**
     * Fetches one record's approval list from the same URL as the page list, told apart by
     * subModuleId "4". The reply goes to LeaveCompOffResponseListener with code 1.
     */
    fun show_Approval_List(finalRectificationId: String) {
        val url = AppConstants.baseUrl + AppConstants.compOffServiceUrl
        val params = org.json.JSONObject()
        mcontext!!.resources.getString(R.string.url_common_service)
        try {
            params.accumulate("companyId", companyId)
            params.accumulate("moduleId", "1")
            params.accumulate("subModuleId", "4")
            params.accumulate("employeeId", employeeId)
            params.accumulate("role", role)
            params.accumulate("requestId", finalRectificationId)
            params.accumulate("SessionKey", sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(mcontext).postPinChange(
            url,
            params,
            LeaveCompOffResponseListener(this, 1)
        )
    }

    /**
     * Not cancelable, so the user must press Ok or cancel. Ok reaches
     * LeaveCompOffDialogClickListener with code 0, which leads to confirmDeleteRecord; cancel goes
     * to DialogClickDispatcher with code 26.
     */
    private fun delete_Alert(finalRectificationId: String) {
        val builder = AlertDialog.Builder(mcontext)
        builder.setCancelable(false)
        builder.setMessage("Do you want to Delete")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Ok",
            LeaveCompOffDialogClickListener(this, finalRectificationId, 0)
        )
        builder.setNegativeButton("cancel", DialogClickDispatcher(26))
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Public entry for deletion; it only shows the confirmation, and the request is sent after Ok
     * is pressed.
     */
    fun delete_Record(finalRectificationId: String) {
        delete_Alert(finalRectificationId)
    }

    /**
     * Unlike delete, this dialog can be closed with back or an outside tap. Ok uses listener code
     * 1, which leads to confirmSubmitRecord, and cancel uses dispatcher code 27.
     */
    fun submit_Record(finalRectificationId: String) {
        val builder = AlertDialog.Builder(mcontext)
        builder.setCancelable(true)
        builder.setMessage("Do you want to submit ?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Ok",
            LeaveCompOffDialogClickListener(this, finalRectificationId, 1)
        )
        builder.setNegativeButton("cancel", DialogClickDispatcher(27))
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
