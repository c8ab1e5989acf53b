package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.app.DialogFragment
import android.content.Context
import android.content.SharedPreferences
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.data.StringTriple
import app.employee.CodePair
import app.network2.ApiClient
import binding.FormBinding
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Form screen for one attendance rectification; it also handles checked-state changes of compound
 * buttons through OnCheckedChangeListener.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    // Widget declaration
    private var toolbar_title: TextView? = null
    lateinit var tool_lay: Toolbar

    private var attendance_date_tie: TextInputEditText? = null
    private var date_tie: TextInputEditText? = null
    private var to_date_tie: TextInputEditText? = null
    private var from_date_tie: TextInputEditText? = null
    private var out_date_tie: TextInputEditText? = null
    private var in_date_tie: TextInputEditText? = null
    private var multi_in_time_tie: TextInputEditText? = null
    private var multi_out_time_tie: TextInputEditText? = null
    private var actual_indatetime_label_tie: TextInputEditText? = null
    private var workedhours_label_tie: TextInputEditText? = null
    private var shift_details_label_tie: TextInputEditText? = null
    private var attendance_time_tie: TextInputEditText? = null
    private var intime_tie: TextInputEditText? = null
    private var outtime_tie: TextInputEditText? = null
    private var remarks_tie: TextInputEditText? = null
    private var shift_spinvalues_tie: TextInputEditText? = null
    private var correction_type_spinvalues_tie: TextInputEditText? = null
    private var leave_spinvalues_tie: TextInputEditText? = null
    private var activity_spinvalues_tie: TextInputEditText? = null
    private var reason_spinvalues_tie: TextInputEditText? = null
    private var penalityhrs_tie: TextInputEditText? = null

    private var multi_out_time_ll: LinearLayout? = null
    private var multi_in_time_ll: LinearLayout? = null
    private var multiday_to_date_ll: LinearLayout? = null
    private var multiday_from_date_ll: LinearLayout? = null
    private var multi_in_out_time_group_ll: LinearLayout? = null
    private var correction_type_group_ll: LinearLayout? = null
    private var worked_hours_ll: LinearLayout? = null
    private var shiftdetails_label_ll: LinearLayout? = null
    private var actual_in_out_date_time_label_ll: LinearLayout? = null
    private var indate_ll: LinearLayout? = null
    private var in_date_in_time_ll: LinearLayout? = null
    private var out_time_ll: LinearLayout? = null
    private var out_date_out_time_ll: LinearLayout? = null
    private var date_ll: LinearLayout? = null
    private var in_time_ll: LinearLayout? = null
    private var attendance_time_ll: LinearLayout? = null
    private var out_date_ll: LinearLayout? = null
    private var attendance_date_ll: LinearLayout? = null
    private var remarks_ll: LinearLayout? = null
    private var shift_details_ll: LinearLayout? = null
    private var correction_type_ll: LinearLayout? = null
    private var leave_penality_hrs_ll: LinearLayout? = null
    private var activity_details_ll: LinearLayout? = null
    private var penality_hrs_ll: LinearLayout? = null
    private var leave_details_ll: LinearLayout? = null
    private var reason_ll: LinearLayout? = null

    private var from_date_label: TextView? = null
    private var to_date_label: TextView? = null
    private var out_date_label: TextView? = null
    private var multiday_radio_button: RadioButton? = null
    private var single_radio_button: RadioButton? = null
    private var penalityhrs_label: TextView? = null
    var in_date_label: TextView? = null
    var outtime_label: TextView? = null
    private var date_label: TextView? = null
    private var activity_label: TextView? = null
    private var leave_details_label: TextView? = null
    private var reason_label: TextView? = null
    private var intime_label: TextView? = null
    var attendance_date_label: TextView? = null
    var attendance_time_label: TextView? = null
    var attendance_multi_out_time_label: TextView? = null
    var attendance_muti_in_time_label: TextView? = null
    private var remarks_label: TextView? = null
    private var correction_type_label: TextView? = null
    private var shift_details_label: TextView? = null
    private var correction_type_label_ll: LinearLayout? = null
    private var shiftnot_edit_label: TextView? = null
    private var actual_in_date_time_label: TextView? = null
    private var workedhours_label: TextView? = null

    private var reason_iv: ImageView? = null
    private var remarks_iv: ImageView? = null

    private var radiogroup: RadioGroup? = null

    private var reset: Button? = null
    private var submit: Button? = null
    private var save: Button? = null

    private var hint_inside_text_color: Int = 0
    private var edittext_line_tintcolor: Int = 0
    private var label_color: Int = 0
    private var inside_text_color: Int = 0
    private var edittext_background_rectangle_theme: Int = 0

    private var colored = "*"
    private var date_format = "dd/MM/yyyy"
    private var date_format_cor = "dd MMM yyyy"

    /**
     * Upper-cases the pattern text with the device locale, so "dd/MM/yyyy" becomes "DD/MM/YYYY";
     * this string is not a valid SimpleDateFormat pattern for the same dates.
     */
    private var date_format_upper_case = "dd/MM/yyyy".toUpperCase(Locale.getDefault())
    private var dateFormatter: SimpleDateFormat? = null
    private var dateFormatter_api: SimpleDateFormat? = null

    private var correctionMode = "S"
    /**
     * The value "0" stops handle_Saved_Data from copying the saved from and to dates into the in
     * and out date fields.
     */
    private var RectificationId = "0"
    private var rectificationTypeId: String? = ""
    private var rectificationType: String? = ""
    private var shiftId: String = ""
    private var leaveId: String? = ""
    private var activityCode: String? = ""
    private var reasonCode: String? = ""
    private var RequestDetails = JSONObject()

    private var shift_al: ArrayList<String>? = null

    private var correctiontype_al: ArrayList<String>? = null

    private var correctionTypeArrayList: ArrayList<CodePair>? = null
    private var shiftDetailsArrayList: ArrayList<CodePair>? = null

    private var config_al: ArrayList<String>? = null

    private var reason_filtered_al: ArrayList<String>? = null

    private var reason_filtered_model_al: ArrayList<StringTriple>? = null
    var reason_all_al: ArrayList<StringTriple>? = null

    private var calendar_selected_date = ""

    private var dFragment: DialogFragment? = null

    private var from: String? = null

    lateinit var sharedPref: SharedPreferences

    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var app_design_version: String

    var AlertMessage: String? = ""

    lateinit var editor: SharedPreferences.Editor
    private var context: Context = this
    private var flag = ""
    lateinit var viewModel: AttendanceTwoFormViewModel
    lateinit var binding: FormBinding


    /**
     * Requests the details of the current rectification.
     */
    private fun get_date_request() {
        // Copied into the ViewModel first because the request body below reads the id back from
        // viewModel.rectificationId.
        viewModel.rectificationId = RectificationId
        val activity = viewModel.activity!!  // Use the ViewModel's activity
        val url = AppConstants.baseUrl + AppConstants.rectificationDetailsEndpoint
        val inputBody = JSONObject()
        viewModel.activity!!.resources.getString(2132017537)

        // Every value is a string, so accumulate only adds each key once here; a JSONException is
        // printed and the request is still sent with whatever keys were added.
        try {
            inputBody.apply {
                accumulate("moduleId", "14")
                accumulate("submoduleId", "4")
                accumulate("employeeId", viewModel.employeeId)
                accumulate("companyId", viewModel.companyId)
                accumulate("userCode", viewModel.mobileUserId)
                accumulate("SessionKey", viewModel.Session_Key)
                accumulate("RectificationId", viewModel.rectificationId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Mode 0 is the only difference from get_date_request_edit, which passes 1 to the same
        // listener type.
        ApiClient(activity).postPinChange(url, inputBody, AuthResponseListener(viewModel, activity, 0))
    }

    /**
     * Requests the details of the current rectification for editing.
     */
    private fun get_date_request_edit() {
        viewModel.rectificationId = RectificationId
        val activity = viewModel.activity!!  // Use the ViewModel's activity
        val url = AppConstants.baseUrl + AppConstants.rectificationDetailsEndpoint
        val inputBody = JSONObject()
        viewModel.activity!!.resources.getString(2132017537)

        try {
            inputBody.apply {
                accumulate("moduleId", "14")
                accumulate("submoduleId", "4")
                accumulate("employeeId", viewModel.employeeId)
                accumulate("companyId", viewModel.companyId)
                accumulate("userCode", viewModel.mobileUserId)
                accumulate("SessionKey", viewModel.Session_Key)
                accumulate("RectificationId", viewModel.rectificationId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Mode 1 marks this response for the edit path inside AuthResponseListener.
        ApiClient(activity).postPinChange(url, inputBody, AuthResponseListener(viewModel, activity, 1))
    }

    /**
     * Fills the form from a saved rectification record; a missing key becomes "", and for the
     * fields that are reset below, a JSON null (which getString returns as the text "null") also
     * becomes "".
     */
    private fun handle_Saved_Data(response: JSONObject) {
        try {
            // has() is checked first because getString throws for an absent key.
            val correctionCode = if (response.has("VC_CORRECTION_TYPE")) response.getString("VC_CORRECTION_TYPE") else ""
            val fromDate = if (response.has("D_FROM_DATE")) response.getString("D_FROM_DATE") else ""
            val toDate = if (response.has("D_TO_DATE")) response.getString("D_TO_DATE") else ""
            val remarks = if (response.has("VC_REMARKS")) response.getString("VC_REMARKS") else ""
            val correctionTypeDescription = if (response.has("VC_DESCRIPTION")) response.getString("VC_DESCRIPTION") else ""
            val vcCorrectionCode = if (response.has("VC_CORRECTION_CODE")) response.getString("VC_CORRECTION_CODE") else ""
            var iShiftId = if (response.has("I_SHIFT_ID")) response.getString("I_SHIFT_ID") else ""
            if (iShiftId == "null") {
                iShiftId = ""
            }
            var vcShiftDetails = if (response.has("VC_SHIFT_DETAILS")) response.getString("VC_SHIFT_DETAILS") else ""
            if (vcShiftDetails == "null") {
                vcShiftDetails = ""
            }
            var dtActualInOut = if (response.has("DT_ACTUAL_IN_OUT")) response.getString("DT_ACTUAL_IN_OUT") else ""
            if (dtActualInOut == "null") {
                dtActualInOut = ""
            }
            val vcWorkedHours = if (response.has("VC_WORKED_HOURS")) response.getString("VC_WORKED_HOURS") else ""
            var reasonId = if (response.has("I_REASON_ID")) response.getString("I_REASON_ID") else ""
            if (reasonId == "null") {
                reasonId = ""
            }
            var inDate = if (response.has("D_IN_DATE")) response.getString("D_IN_DATE") else ""
            if (inDate == "null") {
                inDate = ""
            }
            var outDate = if (response.has("D_OUT_DATE")) response.getString("D_OUT_DATE") else ""
            if (outDate == "null") {
                outDate = ""
            }
            var inTime = if (response.has("T_IN_TIME")) response.getString("T_IN_TIME") else ""
            if (inTime == "null") {
                inTime = ""
            }
            var outTime = if (response.has("T_OUT_TIME")) response.getString("T_OUT_TIME") else ""
            if (outTime == "null") {
                outTime = ""
            }
            var fromTime = if (response.has("T_FROM_TIME")) response.getString("T_FROM_TIME") else ""
            if (fromTime == "null") {
                fromTime = ""
            }
            var toTime = if (response.has("T_TO_TIME")) response.getString("T_TO_TIME") else ""
            if (toTime == "null") {
                toTime = ""
            }
            var leavePolicyId = if (response.has("I_LEAVE_POLICY_ID")) response.getString("I_LEAVE_POLICY_ID") else ""
            if (leavePolicyId == "null") {
                leavePolicyId = ""
            }
            var leaveHours = if (response.has("T_LEAVE_HRS")) response.getString("T_LEAVE_HRS") else ""
            if (leaveHours == "null") {
                leaveHours = ""
            }
            var hours = if (response.has("T_HOURS")) response.getString("T_HOURS") else ""
            if (hours == "null") {
                hours = ""
            }
            // Show the parsed values in the form
            correctionTypeArrayList!!.forEachIndexed { _, item ->
                if (item.key == correctionTypeDescription) {
                    correction_type_spinvalues_tie!!.setText(correctionTypeDescription)
                    select_Correction_Type(item.value!!)
                }
            }
            remarks_tie!!.setText(remarks)
            // T_FROM_TIME fills both the single attendance time and the multi-day in time below,
            // while T_TO_TIME only fills the multi-day out time.
            attendance_time_tie!!.setText(fromTime)
            intime_tie!!.setText(inTime)
            outtime_tie!!.setText(outTime)
            actual_indatetime_label_tie!!.setText(dtActualInOut)
            workedhours_label_tie!!.setText(vcWorkedHours)
            shift_details_label_tie!!.setText(vcShiftDetails)
            multi_in_time_tie!!.setText(fromTime)
            multi_out_time_tie!!.setText(toTime)
            // Becomes "" when I_SHIFT_ID is absent or null.
            shiftId = iShiftId

            // Set selected reason value
            for (i in reason_filtered_model_al!!.indices) {
                if (reason_filtered_model_al!![i].first == (reasonId)) {
                    reasonCode = reasonId
                    reason_spinvalues_tie!!.setText(reason_filtered_model_al!![i].second)
                }
            }
            // In and out dates are taken from D_FROM_DATE and D_TO_DATE only for an existing
            // rectification; D_IN_DATE and D_OUT_DATE are parsed but not shown.
            if (RectificationId != "0") {
                in_date_tie!!.setText(fromDate)
                out_date_tie!!.setText(toDate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
