/*
 * Lets an employee fill in and send an overtime request for a past date. The form holds an
 * attendance date, optional in/out dates and times, a shift, unpaid breaks or worked hours, up to
 * two reasons and remarks. Each form row is a LinearLayout, and both validation and the request
 * builder read each row's visibility, so a hidden row is neither checked nor sent. Touch listeners
 * open date, time and list pickers through static companion handlers, which write the chosen text
 * into the fields and the chosen ids into shiftId, reasonCode and reasonCode2. Save and Submit go
 * through validation and then save_Or_Submit, which builds a JSONObject for OverTimeViewModel; the
 * view model's four LiveData streams are observed through OverTimeResponseHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.approval.HtmlUtils
import app.payslip.model.KeyValueModel
import overtime.models.OverTimeDisplayOrder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import binding.RegistrationFormBinding
import common.BaseActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class OverTime_PastDate_NewRequest : BaseActivity() {
    /**
     * Taken from sharedPref in onCreate and used there once, to store
     * google_places_search_distance as false each time the screen is created.
     */
    lateinit var editor: SharedPreferences.Editor
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var app_design_version: String
    var from: String? = null
    var dateFormatter: SimpleDateFormat? = null
    // default date format
    var date_format = "dd/MM/yyyy"
    /**
     * The pattern in upper case, "DD/MM/YYYY". DatePickerFragment compares a field's text against
     * it to tell placeholder text from a real date, and opens on today when they match.
     */
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var calendar_selected_date: String = ""
    var attendance_date_tie: TextInputEditText? = null
    var attendance_date_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var worked_hours_ll: LinearLayout? = null
    var unpaid_breaks_ll: LinearLayout? = null
    var unpaidbreaks_label: TextView? = null
    var shift_details_ll: LinearLayout? = null
    var in_date_in_time_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var in_time_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null
    var out_time_ll: LinearLayout? = null
    var reason_ll: LinearLayout? = null
    var reason2_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var shift_details_label_tie: TextInputEditText? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var workedhours_label_tie: TextInputEditText? = null
    var attendance_details_label_tie: TextInputEditText? = null
    var unpaidbreaks_tie: TextInputEditText? = null
    var in_date_tie: TextInputEditText? = null
    var intime_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var outtime_tie: TextInputEditText? = null
    var reason_spinvalues_tie: TextInputEditText? = null
    var reason2_spinvalues_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    var remarks_iv: ImageView? = null
    var reason_iv: ImageView? = null
    var reason2_iv: ImageView? = null
    var workedhours_iv: ImageView? = null
    var shift_details_iv: ImageView? = null
    var unpaid_breaks_iv: ImageView? = null
    var attendance_date_label: TextView? = null
    var workedhours_label: TextView? = null
    var shiftnot_edit_label: TextView? = null
    var shift_details_label: TextView? = null
    var in_date_label: TextView? = null
    var intime_label: TextView? = null
    var out_date_label: TextView? = null
    var outtime_label: TextView? = null
    var reason_label: TextView? = null
    var reason2_label: TextView? = null
    var remarks_label: TextView? = null

    /**
     * From here to reqId are the request's working values; reset_All_Data returns the id fields to
     * "0" or empty strings.
     */
    var colored = "*"
    var correctionMode = "S"
    var RectificationId = "0"
    var rectificationTypeId: String? = ""
    var rectificationType: String? = ""
    /**
     * Set by the shift chooser result in onActivityResult or restored by handle_Saved_Data;
     * save_Or_Submit sends it as processCode only while the shift row is visible.
     */
    var shiftId = ""
    var leaveId: String? = ""
    var activityCode: String? = ""
    /**
     * Ids of the picked first and second reasons, taken from the value side of the KeyValueModel
     * lists; an empty string means none was picked, and save_Or_Submit turns it into "0".
     */
    var reasonCode: String? = ""
    var reasonCode2: String? = ""
    var RequestDetails = JSONObject()
    var AlertMessage: String? = ""
    var toolbar_title: TextView? = null
    var reset: Button? = null
    var submit: Button? = null
    var save: Button? = null

    // ArrayLists
    var correctiontype_al: ArrayList<String>? = null
    var reason_all_al: ArrayList<String>? = null
    var reason2_all_al: ArrayList<String>? = null
    var config_al: ArrayList<String>? = null
    var shift_al: ArrayList<String>? = null
    /**
     * The KeyValueModel lists pair a display key with an id value and are read by the same index
     * as the matching String lists, so each pair, such as reason_all_al and
     * reasonDetailsArrayList, has to be kept the same length and order.
     */
    var reason2DetailsArrayList: ArrayList<KeyValueModel>? = null
    var shiftDetailsArrayList: ArrayList<KeyValueModel>? = null
    var reasonDetailsArrayList: ArrayList<KeyValueModel>? = null
    var correctionTypeArrayList: ArrayList<KeyValueModel>? = null
    var dFragment: DialogFragment? = null
    /**
     * Comes from the "reqId" intent extra, defaulting to "0" when the extra is missing; an empty
     * value is replaced by "0" before being sent as requestId.
     */
    var reqId = ""
    /**
     * Theme colours and the background resource id are resolved in onCreate; they hold 0 until
     * then.
     */
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0

    /**
     * Set to "0" when shift details are reloaded after picking an attendance date, and to "1" when
     * they are reloaded from the toolbar info icon, so the two triggers can be told apart.
     */
    var shiftAtt: String = "0"
    /**
     * Request code that ties the chooser started in onInputTouch3 to the result branch in
     * onActivityResult.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    /**
     * The activity itself, captured at construction; it is only used from onCreate onward, once
     * the activity has a base context.
     */
    var context: Context = this
    /**
     * Last flag passed to save_Or_Submit: "0" from Save and "1" from Submit.
     */
    var flag = ""
    lateinit var binding: RegistrationFormBinding
    lateinit var viewModel: OverTimeViewModel

    lateinit var tool_lay: Toolbar
    /**
     * These lateinit session values are read from encrypted preferences in onCreate; touching them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    lateinit var mobileUserId: String
    var dateFormatter_api: SimpleDateFormat? = null
    var date_format_cor = "dd MMM yyyy"
    /**
     * Builds a dialog from OverTimeDisplayOrder entries in two passes: entries whose tableName is
     * "Table" fill alert_view_data_table, and entries named "Table1" fill alert_view_data_table1.
     * Each entry's displaySequence names the JSON keys to show, and every record in the entry gets
     * one label and value row per key. Other table names are ignored.
     */
    fun display_Alert(displayOrderArrayList: ArrayList<OverTimeDisplayOrder>) {
        val v = layoutInflater.inflate(R.layout.alert_view, null, false)
        v.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(this@OverTime_PastDate_NewRequest)
        val alert_view_nodata_ll = v.findViewById<LinearLayout>(R.id.alert_view_nodata_ll)
        val alert_view_data_ll = v.findViewById<LinearLayout>(R.id.alert_view_data_ll)
        val alert_view_data_table = v.findViewById<LinearLayout>(R.id.alert_view_data_table)
        val alert_view_data_table1 = v.findViewById<LinearLayout>(R.id.alert_view_data_table1)
        val iv1 = v.findViewById<View>(R.id.iv1)
        val iv2 = v.findViewById<View>(R.id.iv2)
        // Both tables start empty so that only rows built in this call are shown.
        alert_view_data_table.removeAllViews()
        alert_view_data_table1.removeAllViews()
        val displayOrderArrayListSize = displayOrderArrayList.size
        for (rl_y_pos in 0 until displayOrderArrayListSize) {
            val getDisplay_sequence = displayOrderArrayList[rl_y_pos].displaySequence
            val jsonArray = displayOrderArrayList[rl_y_pos].entries
            val getDisplay_table = displayOrderArrayList[rl_y_pos].tableName
            if (getDisplay_table == "Table") {
                // Kotlin's split(String) treats "|" literally rather than as a regex. For example,
                // "Name|Hours" yields two keys, so each record adds two rows, labelled Name and
                // Hours.
                val getDisplaySequence_arr = getDisplay_sequence.split("|").toTypedArray()
                // One separator view per table block; the rows of every record in the block are
                // added to its single ll1 container.
                val alert_view_data_separator = layoutInflater.inflate(R.layout.alert_view_data_separator, null)
                val ll1 = alert_view_data_separator.findViewById<LinearLayout>(R.id.ll1)
                if (jsonArray.size > 0) {
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    alert_view_data_table.visibility = View.VISIBLE
                    // The loop bound comes from the count that
                    // ExtendedHoursUtils.setVisibilityAndCount returns for this entry list, not
                    // from jsonArray.size directly.
                    val jsonArraySize = ExtendedHoursUtils.setVisibilityAndCount(alert_view_data_table1, 0, alert_view_nodata_ll, View.GONE, jsonArray)
                    for (jsonCount in 0 until jsonArraySize) {
                        val itemViewsJsonObject = jsonArray[jsonCount].json
                        for (j in getDisplaySequence_arr.indices) {
                            val alert_view_data_wrap = layoutInflater.inflate(R.layout.alert_view_data_wrap, null)
                            val iv1 = alert_view_data_wrap.findViewById<View>(R.id.view_line)
                            val tv1 = alert_view_data_wrap.findViewById<TextView>(R.id.tv1)
                            val tv2 = alert_view_data_wrap.findViewById<TextView>(R.id.tv2)
                            val getDisplay_textview = getDisplaySequence_arr[j]
                            tv1.text = getDisplay_textview
                            // getString throws JSONException for a missing key, which is caught,
                            // so tv2 keeps its layout text. Below API level N,
                            // itemViewsJsonKeyValue stays "" and tv2 is not written at all.
                            try {
                                var itemViewsJsonKeyValue = ""
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    itemViewsJsonKeyValue = HtmlUtils.toSpannedFromHtml(itemViewsJsonObject.getString(getDisplay_textview)).toString()
                                }
                                // A JSON null read through org.json getString comes back as the
                                // text "null", so it is shown as a blank value.
                                if (itemViewsJsonKeyValue != "null") {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tv2.text = HtmlUtils.toSpannedFromHtml(itemViewsJsonObject.getString(getDisplay_textview))
                                    }
                                } else {
                                    tv2.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            tv1.text = getDisplay_textview
                            // Only the last row of each record shows its view_line, marking where
                            // one record ends. With three keys, rows 0 and 1 have no line and row
                            // 2 has one.
                            if (j == getDisplaySequence_arr.size - 1) { // for last item
                                iv1.visibility = View.VISIBLE
                            }
                            ll1.addView(alert_view_data_wrap)
                        }
                    }
                } else {
                    // With no records, the table is hidden and the no-data layout is shown
                    // instead.
                    alert_view_data_table.visibility = View.GONE
                    alert_view_nodata_ll.visibility = View.VISIBLE
                }
                alert_view_data_table.addView(alert_view_data_separator)
                // A 5-pixel green spacer follows each block; LayoutParams sizes are in pixels, not
                // dp.
                val space = View(this)
                space.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5)
                space.setBackgroundColor(Color.GREEN)
                alert_view_data_table.addView(space)
            }
        }
        val displayOrderArrayListSize2 = displayOrderArrayList.size
        // Second pass, identical in row building, for entries named "Table1". Here
        // setVisibilityAndCount and the empty case work on alert_view_data_ll in place of the
        // no-data layout.
        for (rl_y_pos in 0 until displayOrderArrayListSize2) {
            val getDisplay_sequence = displayOrderArrayList[rl_y_pos].displaySequence
            val jsonArray = displayOrderArrayList[rl_y_pos].entries
            val getDisplay_table = displayOrderArrayList[rl_y_pos].tableName
            if (getDisplay_table == "Table1") {
                val getDisplaySequence_arr = getDisplay_sequence.split("|").toTypedArray()
                val alert_view_data_separator = layoutInflater.inflate(R.layout.alert_view_data_separator, null)
                val ll1 = alert_view_data_separator.findViewById<LinearLayout>(R.id.ll1)
                if (jsonArray.size > 0) {
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    alert_view_data_table.visibility = View.VISIBLE
                    val jsonArraySize = ExtendedHoursUtils.setVisibilityAndCount(alert_view_data_table1, 0, alert_view_data_ll, View.GONE, jsonArray)
                    for (jsonCount in 0 until jsonArraySize) {
                        val itemViewsJsonObject = jsonArray[jsonCount].json
                        for (j in getDisplaySequence_arr.indices) {
                            val alert_view_data_wrap = layoutInflater.inflate(R.layout.alert_view_data_wrap, null)
                            val iv1 = alert_view_data_wrap.findViewById<View>(R.id.view_line)
                            val tv1 = alert_view_data_wrap.findViewById<TextView>(R.id.tv1)
                            val tv2 = alert_view_data_wrap.findViewById<TextView>(R.id.tv2)
                            val getDisplay_textview = getDisplaySequence_arr[j]
                            tv1.text = getDisplay_textview
                            try {
                                var itemViewsJsonKeyValue = ""
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    itemViewsJsonKeyValue = HtmlUtils.toSpannedFromHtml(itemViewsJsonObject.getString(getDisplay_textview)).toString()
                                }
                                if (itemViewsJsonKeyValue != "null") {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tv2.text = HtmlUtils.toSpannedFromHtml(itemViewsJsonObject.getString(getDisplay_textview))
                                    }
                                } else {
                                    tv2.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            tv1.text = getDisplay_textview
                            if (j == getDisplaySequence_arr.size - 1) { //for last item
                                iv1.visibility = View.VISIBLE
                            }
                            ll1.addView(alert_view_data_wrap)
                        }
                    }
                } else {
                    // No Table1 records: table1 is hidden and alert_view_data_ll is shown.
                    alert_view_data_table1.visibility = View.GONE
                    alert_view_data_ll.visibility = View.VISIBLE
                }
                alert_view_data_table1.addView(alert_view_data_separator)
                val space = View(this)
                space.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5)
                space.setBackgroundColor(Color.GREEN)
                alert_view_data_table1.addView(space)
            }
        }

        // The custom title layout carries the close icon. builder.show() both creates and shows
        // the dialog, and its result is kept so the icon can dismiss it.
        val titleView = layoutInflater.inflate(R.layout.custom_dialog_title, null)
        builder.setCustomTitle(titleView)
        val img_close = titleView.findViewById<ImageView>(R.id.img_close)
        val actionbar_Title = titleView.findViewById<TextView>(R.id.iv1)
        builder.setCustomTitle(titleView)
        builder.setView(v)
        val alertDialog = builder.show()
        img_close.setOnClickListener { dismissAlert(alertDialog, it) }
    }

    /**
     * Fills the form from a JSONObject of stored values. Each key is read only if present, and a
     * missing key or a JSON null (read as "null") becomes "". The fields are then written. Any
     * exception, such as a null list below, is caught and printed, leaving whatever was written up
     * to that point.
     */
    fun handle_Saved_Data(jsonObject: JSONObject) {
        try {
            var remarks = ""
            var from_date = ""
            var to_date = ""
            remarks = if (jsonObject.has("S_REMARKS")) {
                jsonObject.getString("S_REMARKS")
            } else {
                ""
            }
            if (remarks == "null") {
                remarks = ""
            }
            var D_DATE = if (jsonObject.has("D_DATE")) {
                jsonObject.getString("D_DATE")
            } else {
                ""
            }
            if (D_DATE == "null") {
                D_DATE = ""
            }

            // D_FROM_DATE and D_TO_DATE feed the in-date and out-date fields; these two are only
            // read when present, so they keep "" otherwise.
            if (jsonObject.has("D_FROM_DATE")) {
                from_date = jsonObject.getString("D_FROM_DATE")
                if (from_date == "null") {
                    from_date = ""
                }
            }
            if (jsonObject.has("D_TO_DATE")) {
                to_date = jsonObject.getString("D_TO_DATE")
                if (to_date == "null") {
                    to_date = ""
                }
            }

            var fromtime = ""
            var totime = ""
            fromtime = if (jsonObject.has("T_FROM_TIME")) {
                jsonObject.getString("T_FROM_TIME")
            } else {
                ""
            }
            if (fromtime == "null") {
                fromtime = ""
            }
            totime = if (jsonObject.has("T_TO_TIME")) {
                jsonObject.getString("T_TO_TIME")
            } else {
                ""
            }
            if (totime == "null") {
                totime = ""
            }
            var reasonId = ""
            reasonId = if (jsonObject.has("I_REASON_ID")) {
                jsonObject.getString("I_REASON_ID")
            } else {
                ""
            }
            if (reasonId == "null") {
                reasonId = ""
            }
            var reason2Id = ""
            reason2Id = if (jsonObject.has("I_REASON_ID2")) {
                jsonObject.getString("I_REASON_ID2")
            } else {
                ""
            }
            if (reason2Id == "null") {
                reason2Id = ""
            }
            var shiftId = if (jsonObject.has("VC_PROCESS_CODE")) {
                jsonObject.getString("VC_PROCESS_CODE")
            } else {
                ""
            }
            if (shiftId == "null") {
                shiftId = ""
            }
            var unpaidBreaks = ""
            // I_OT_MINUTES is shown in the unpaid breaks field.
            if (jsonObject.has("I_OT_MINUTES")) {
                unpaidBreaks = jsonObject.getString("I_OT_MINUTES")
                if (unpaidBreaks == "null") {
                    unpaidBreaks = ""
                }
            }
            remarks_tie!!.setText(remarks)
            // Times and in/out dates are restored only when all four rows are visible; if any one
            // is hidden, none of the four is written.
            if (in_time_ll!!.visibility == View.VISIBLE) {
                if (indate_ll!!.visibility == View.VISIBLE) {
                    if (out_date_ll!!.visibility == View.VISIBLE) {
                        if (out_time_ll!!.visibility == View.VISIBLE) {
                            intime_tie!!.setText(fromtime)
                            outtime_tie!!.setText(totime)
                            in_date_tie!!.setText(from_date)
                            out_date_tie!!.setText(to_date)
                        }
                    }
                }
            }
            attendance_date_tie!!.setText(D_DATE)
            unpaidbreaks_tie!!.setText(unpaidBreaks)
            // Shift details are requested for the restored attendance date before the shift lookup
            // below runs against the current list contents.
            viewModel.getShiftDetails(D_DATE)
            // Iterates shift_al's indices but reads shiftDetailsArrayList, so both must be the
            // same length. An entry whose value equals the stored VC_PROCESS_CODE sets
            // this.shiftId and shows its key. If several entries match, the last one wins; with no
            // match, shiftId and the field stay unchanged.
            for (shiftDetails_Sequence in shift_al!!.indices) {
                if (shiftDetailsArrayList!![shiftDetails_Sequence].value == shiftId) {
                    this.shiftId = shiftId
                    val getDisplayValue = shiftDetailsArrayList!![shiftDetails_Sequence].key
                    shift_spinvalues_tie!!.setText(getDisplayValue)
                }
            }
            // Same lookup for the first reason, matched against I_REASON_ID. reason_all_al and
            // reasonDetailsArrayList must line up index for index.
            for (reason_Sequence in reason_all_al!!.indices) {
                if (reasonDetailsArrayList!![reason_Sequence].value == reasonId) {
                    reasonCode = reasonId
                    val getDisplayValue = reasonDetailsArrayList!![reason_Sequence].key
                    reason_spinvalues_tie!!.setText(getDisplayValue)
                }
            }
            // Same lookup for the second reason, matched against I_REASON_ID2.
            for (reason2_Sequence in reason2_all_al!!.indices) {
                if (reason2DetailsArrayList!![reason2_Sequence].value == reason2Id) {
                    reasonCode2 = reason2Id
                    val getDisplayValue = reason2DetailsArrayList!![reason2_Sequence].key
                    reason2_spinvalues_tie!!.setText(getDisplayValue)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates the count request to the view model; the result arrives on countLiveData, which
     * onCreate observes with handler index 0.
     */
    private fun load_count() {
        viewModel.load_count()
    }

    /**
     * Builds the request body from the visible rows only and hands it to the view model. flag is
     * "0" for save and "1" for submit and is sent as submitFlag. Fixed header keys come first,
     * then row values, then breaks, reasons and requestId.
     */
    private fun save_Or_Submit(flag: String) {
        this.flag = flag
        val jsonObject = JSONObject()
        try {
            var remarks = remarks_tie!!.text.toString()
            // The trim predicate removes spaces and every control character up to U+0020 at both
            // ends.
            remarks = remarks.trim { it <= ' ' }
            // org.json accumulate turns a key's value into a JSONArray if the key is added twice,
            // so each key here has to be added at most once per call.
            jsonObject.accumulate("moduleId", "3")
            jsonObject.accumulate("companyId", CompanyId)
            jsonObject.accumulate("subModuleId", "0")
            jsonObject.accumulate("employeeId", EmployeeId)
            jsonObject.accumulate("SessionKey", Session_Key)
            jsonObject.accumulate("userCode", mobileUserId)
            jsonObject.accumulate("role", role)
            jsonObject.accumulate("remarks", remarks)
            jsonObject.accumulate("updatedby", mobileUserId)
            jsonObject.accumulate("submitFlag", flag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val in_time: String
        // A hidden row contributes "" for its value; hidden date and time values are never sent,
        // because the block below needs all four rows visible.
        in_time = if (in_time_ll!!.visibility == View.VISIBLE) {
            val intime = intime_tie!!.text.toString()
            intime
        } else {
            ""
        }
        val out_time: String
        out_time = if (out_time_ll!!.visibility == View.VISIBLE) {
            val outtime = outtime_tie!!.text.toString()
            outtime
        } else {
            ""
        }
        val in_date: String
        in_date = if (indate_ll!!.visibility == View.VISIBLE) {
            val indat = in_date_tie!!.text.toString()
            indat
        } else {
            ""
        }
        val out_date: String
        out_date = if (out_date_ll!!.visibility == View.VISIBLE) {
            val outdat = out_date_tie!!.text.toString()
            outdat
        } else {
            ""
        }
        // processCode is only added when the shift row is visible.
        if (shift_details_ll!!.visibility == View.VISIBLE) {
            jsonObject.accumulate("processCode", shiftId)
        }
        var Unpaid_Breaks = ""
        Unpaid_Breaks = if (unpaid_breaks_ll!!.visibility == View.VISIBLE) {
            val breaks = unpaidbreaks_tie!!.text.toString()
            breaks
        } else {
            ""
        }
        // When the worked hours row is visible, brekupmin carries its text, which is "HH:mm" when
        // filled by onWorkedHoursTimeSet. Otherwise the check below sends unpaid breaks instead,
        // so brekupmin is always added exactly once.
        if (worked_hours_ll!!.visibility == View.VISIBLE) {
            val worked_hours = workedhours_label_tie!!.text.toString()
            jsonObject.accumulate("brekupmin", worked_hours)
        }
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            val date1 = attendance_date_tie!!.text.toString()
            try {
                // Re-formats the attendance date from date_format into "dd/MM/yyyy"; with
                // date_format at its default, the text passes through unchanged. If parsing fails,
                // the exception is caught and "date" and the in/out keys are skipped, but the keys
                // after this block are still added.
                val inputFormat = SimpleDateFormat(date_format, Locale.US)
                val date = inputFormat.parse(date1)
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val p_date = outputFormat.format(date!!)
                jsonObject.accumulate("date", p_date)
                // fromDate, toDate, fromtime and totime are sent only when all four in/out rows
                // are visible, matching the restore rule in handle_Saved_Data.
                if (in_time_ll!!.visibility == View.VISIBLE) {
                    if (indate_ll!!.visibility == View.VISIBLE) {
                        if (out_date_ll!!.visibility == View.VISIBLE) {
                            if (out_time_ll!!.visibility == View.VISIBLE) {
                                val indate = inputFormat.parse(in_date)
                                val outdate = inputFormat.parse(out_date)
                                val format_in_date = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                                val format_in_newdate = format_in_date.format(indate!!)
                                val format_out_date = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                                val format_out_newdate = format_out_date.format(outdate!!)
                                jsonObject.accumulate("fromDate", format_in_newdate)
                                jsonObject.accumulate("toDate", format_out_newdate)
                                jsonObject.accumulate("fromtime", in_time)
                                jsonObject.accumulate("totime", out_time)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //breaks
        try {
            // Blank unpaid breaks are sent as "0".
            if (Unpaid_Breaks == "") {
                Unpaid_Breaks = "0"
            }
            if (worked_hours_ll!!.visibility != View.VISIBLE) {
                jsonObject.accumulate("brekupmin", Unpaid_Breaks)
            }
            if (reason2_ll!!.visibility == View.VISIBLE) {
                // reasonid2 is only sent while the second reason row is visible. A blank code is
                // stored back into the field as "0", so the field keeps "0" after this call.
                if (reasonCode2 == "") {
                    reasonCode2 = "0"
                }
                jsonObject.accumulate("reasonid2", reasonCode2)
            }
            // The first reason is always sent, as "0" when none was picked; reasonCode itself is
            // overwritten with "0" in that case.
            if (reasonCode == "") {
                reasonCode = "0"
            }
            jsonObject.accumulate("reasonid", reasonCode)

            //Request id
            if (reqId == "") {
                // An empty request id is sent as "0"; the field keeps that value afterwards.
                reqId = "0"
            }
            jsonObject.accumulate("requestId", reqId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The body is placed on viewModel.Post_order just before submitRequest is called with no
        // arguments.
        viewModel.Post_order = jsonObject
        viewModel.submitRequest()
    }

    /**
     * Checks the visible rows in screen order, and the first blank one shows a "Please
     * Select/enter" toast naming that row's label and stops, so nothing is sent. Only when every
     * check passes does save_Or_Submit run with the same flag.
     */
    private fun validation(flag: String) {
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            val attendance_date = attendance_date_tie!!.text.toString()
            val attendance_date_trim = attendance_date.trim { it <= ' ' }
            if (attendance_date_trim == "") {
                Toast.makeText(this, "Please Select " + attendance_date_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (indate_ll!!.visibility == View.VISIBLE) {
            val indate = in_date_tie!!.text.toString()
            val indate_trim = indate.trim { it <= ' ' }
            if (indate_trim == "") {
                Toast.makeText(this, "Please Select " + in_date_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (in_time_ll!!.visibility == View.VISIBLE) {
            val intime = intime_tie!!.text.toString()
            val intime_trim = intime.trim { it <= ' ' }
            if (intime_trim == "") {
                Toast.makeText(this, "Please Select " + intime_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (out_date_ll!!.visibility == View.VISIBLE) {
            val outdate = out_date_tie!!.text.toString()
            val outdate_trim = outdate.trim { it <= ' ' }
            if (outdate_trim == "") {
                Toast.makeText(this, "Please Select " + out_date_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (out_time_ll!!.visibility == View.VISIBLE) {
            val outtime = outtime_tie!!.text.toString()
            val outtime_trim = outtime.trim { it <= ' ' }
            if (outtime_trim == "") {
                Toast.makeText(this, "Please Select " + outtime_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Shift, unpaid breaks and both reasons are only required when their indicator image is
        // visible as well as their row; a visible row without the image may be left blank.
        if (shift_details_ll!!.visibility == View.VISIBLE) {
            if (shift_details_iv!!.visibility == View.VISIBLE) {
                val shiftdetails = shift_spinvalues_tie!!.text.toString()
                val shiftdetails_trim = shiftdetails.trim { it <= ' ' }
                if (shiftdetails_trim == "") {
                    Toast.makeText(this, "Please Select " + shift_details_label!!.text, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        if (unpaid_breaks_ll!!.visibility == View.VISIBLE) {
            if (unpaid_breaks_iv!!.visibility == View.VISIBLE) {
                val unpaidbreaks = unpaidbreaks_tie!!.text.toString()
                val unpaidbreaks_trim = unpaidbreaks.trim { it <= ' ' }
                if (unpaidbreaks_trim == "") {
                    Toast.makeText(this, "Please enter " + unpaidbreaks_label!!.text, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        // Worked hours are required whenever their row is visible; workedhours_iv is not
        // consulted.
        if (worked_hours_ll!!.visibility == View.VISIBLE) {
            val workedhours = workedhours_label_tie!!.text.toString()
            val workedhours_trim = workedhours.trim { it <= ' ' }
            if (workedhours_trim == "") {
                Toast.makeText(this, "Please Select " + workedhours_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (reason_ll!!.visibility == View.VISIBLE) {
            if (reason_iv!!.visibility == View.VISIBLE) {
                val reason = reason_spinvalues_tie!!.text.toString()
                val reason_trim = reason.trim { it <= ' ' }
                if (reason_trim == "") {
                    Toast.makeText(this, "Please Select " + reason_label!!.text, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        if (reason2_ll!!.visibility == View.VISIBLE) {
            if (reason2_iv!!.visibility == View.VISIBLE) {
                val reason2 = reason2_spinvalues_tie!!.text.toString()
                val reason2_trim = reason2.trim { it <= ' ' }
                if (reason2_trim == "") {
                    Toast.makeText(this, "Please Select " + reason2_label!!.text, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        // Remarks are required based on remarks_iv alone, not on remarks_ll. A blank required
        // remark shows the toast and nothing is sent.
        if (remarks_iv!!.visibility == View.VISIBLE) {
            val remarks = remarks_tie!!.text.toString()
            val remarks_trim = remarks.trim { it <= ' ' }
            if (remarks_trim == "") {
                Toast.makeText(this, "Please Enter " + remarks_label!!.text, Toast.LENGTH_SHORT).show()
            } else {
                save_Or_Submit(flag)
            }
        } else {
            save_Or_Submit(flag)
        }
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07" and 12 gives "12". onInTimeSet with hour 9 and
     * minute 5 therefore writes "09:05".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Sets up the screen in a fixed order. Layout and binding come first, then theme values,
     * intent extras and session values from encrypted preferences. After that come view lookups,
     * the lists, the view model (which needs the session values), listeners and finally the
     * LiveData observers.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request_form layout is inflated and bound through RegistrationFormBinding, whose
        // root becomes the content view.
        val base_layout = layoutInflater.inflate(R.layout.request_form, null, false)
        binding = RegistrationFormBinding.bind(base_layout)
        setContentView(binding.root)
        label_color = ThemeUtils.getThemeColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(context, R.attr.edittext_background_rectangle)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_action_hamburger)

        toolbar_title = binding.toolbarTitle

        val intent: Intent = this@OverTime_PastDate_NewRequest.intent
        val bundle = intent.extras
        if (bundle != null) {
            reqId = bundle.getString("reqId", "0")
        }
        // Encrypted preferences file "mypre" via AppUtils. A missing key yields "", or "V" for
        // app_design_version, so the !! checks pass for missing keys.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this@OverTime_PastDate_NewRequest, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        val hamburger = binding.profileImage
        val home_icon = binding.infoImageView
        // The profile image opens the sliding drawer selected by app_design_version.
        hamburger.setOnClickListener { openSlidingDrawer(this, it) }
        // reload the shift details for the selected attendance date
        home_icon.setOnClickListener { onAttendanceDateClick(this, it) }
        attendance_date_tie = binding.attendanceDateTie
        attendance_date_ll = binding.attendanceDateLl
        shiftdetails_label_ll = binding.shiftdetailsLabelLl
        worked_hours_ll = binding.workedHoursLl
        unpaid_breaks_ll = binding.unpaidBreaksLl
        unpaidbreaks_label = binding.unpaidbreaksLabel
        shift_details_ll = binding.shiftDetailsLl
        in_date_in_time_ll = binding.inDateInTimeLl
        indate_ll = binding.indateLl
        in_time_ll = binding.inTimeLl
        out_date_out_time_ll = binding.outDateOutTimeLl
        out_date_ll = binding.outDateLl
        out_time_ll = binding.outTimeLl
        reason_ll = binding.reasonLl
        reason2_ll = binding.reason2Ll
        remarks_ll = binding.remarksLl
        shift_details_label_tie = binding.shiftDetailsLabelTie
        shift_spinvalues_tie = binding.shiftSpinvaluesTie
        workedhours_label_tie = binding.workedhoursLabelTie
        attendance_details_label_tie = binding.attendanceDetailsLabelTie
        unpaidbreaks_tie = binding.unpaidbreaksTie
        in_date_tie = binding.inDateTie
        intime_tie = binding.intimeTie
        out_date_tie = binding.outDateTie
        outtime_tie = binding.outtimeTie
        reason_spinvalues_tie = binding.reasonSpinvaluesTie
        reason2_spinvalues_tie = binding.reason2SpinvaluesTie
        remarks_tie = binding.remarksTie
        remarks_iv = binding.remarksIv
        reason_iv = binding.reasonIv
        reason2_iv = binding.reason2Iv
        workedhours_iv = binding.workedhoursIv
        shift_details_iv = binding.shiftDetailsIv
        unpaid_breaks_iv = binding.unpaidBreaksIv
        attendance_date_label = binding.attendanceDateLabel
        workedhours_label = binding.workedhoursLabel
        shiftnot_edit_label = binding.shiftnotEditLabel
        shift_details_label = binding.shiftDetailsLabel
        in_date_label = binding.inDateLabel
        intime_label = binding.intimeLabel
        out_date_label = binding.outDateLabel
        outtime_label = binding.outtimeLabel
        reason_label = binding.reasonLabel
        reason2_label = binding.reason2Label
        remarks_label = binding.remarksLabel


        // Initializing ArrayLists
        correctionTypeArrayList = ArrayList()
        // Every list is created empty here, before any touch listener or handle_Saved_Data can
        // index into it.
        correctiontype_al = ArrayList()
        reason_all_al = ArrayList()
        reason2_all_al = ArrayList()
        config_al = ArrayList()
        shiftDetailsArrayList = ArrayList()
        reasonDetailsArrayList = ArrayList()
        reason2DetailsArrayList = ArrayList()
        shift_al = ArrayList()
        save = binding.save
        submit = binding.submit
        reset = binding.reset


        // ViewModel and all Init goes Here
        viewModel = ViewModelProvider(this).get(OverTimeViewModel::class.java)
        // The view model receives the session values read above, so this call must stay after the
        // preference reads.
        viewModel.initViewModel(EmployeeId, CompanyId, role, mobileUserId, Session_Key, context as OverTime_PastDate_NewRequest)


        // clicks
        tool_lay.setNavigationOnClickListener { openMenuPage() }
        // The count is requested before its observer is attached below; LiveData passes its latest
        // value to an observer when it is registered, so a value already posted is not lost.
        load_count()
        // Touch listeners rather than click listeners open the pickers. Each handler returns
        // false, so the field still handles the touch itself.
        attendance_date_tie!!.setOnTouchListener { v, event -> onInputTouch0(this, v, event) }
        in_date_tie!!.setOnTouchListener { v, event -> onInputTouch1(this, v, event) }
        out_date_tie!!.setOnTouchListener { v, event -> onInputTouch2(this, v, event) }
        shift_spinvalues_tie!!.setOnTouchListener { v, event -> onInputTouch3(this, v, event) }
        reason_spinvalues_tie!!.setOnTouchListener { v, event -> onInputTouch4(this, v, event) }
        reason2_spinvalues_tie!!.setOnTouchListener { v, event -> onInputTouch5(this, v, event) }
        intime_tie!!.setOnTouchListener { v, event -> onInputTouch6(this, v, event) }
        outtime_tie!!.setOnTouchListener { v, event -> onInputTouch7(this, v, event) }
        workedhours_label_tie!!.setOnTouchListener { v, event -> onInputTouch8(this, v, event) }
        // Save and Submit differ only in the flag they pass to validation.
        save!!.setOnClickListener { onSaveClick(this, it) }
        submit!!.setOnClickListener { onSubmitClick(this, it) }
        reset!!.setOnClickListener { onResetClick(this, it) }

        // setup observer
        viewModel.countLiveData.observe(this, FunctionObserver(10, OverTimeResponseHandler(this, 0)))
        // Every stream goes to an OverTimeResponseHandler for this activity; the indexes 0 to 3
        // tell apart the count, shift, reason and saved-data streams. The observers follow this
        // activity's lifecycle.
        viewModel.shiftLiveData.observe(this, FunctionObserver(10, OverTimeResponseHandler(this, 1)))
        viewModel.reasonLiveData.observe(this, FunctionObserver(10, OverTimeResponseHandler(this, 2)))
        viewModel.savedDataLiveData.observe(this, FunctionObserver(10, OverTimeResponseHandler(this, 3)))
    }

    /**
     * "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer; any other design version opens
     * nothing and skips the transition animation.
     */
    private fun openSlidingDrawer() {
        val intent: Intent
        if (app_design_version == "V1") {
            intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
        } else if (app_design_version == "V") {
            intent = Intent(applicationContext, SlidingDrawer::class.java)
        } else {
            return
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Opens Menu_Container_Activity with pageno 31 and a left slide animation.
     */
    private fun openMenuPage() {
        val intent = Intent(applicationContext, Menu_Container_Activity::class.java)
        intent.putExtra("pageno", 31)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Clears the lists, ids and most text fields. With the reason lists cleared, the reason
     * pickers show no items until the lists are filled again.
     */
    private fun reset_All_Data() {
        correctionTypeArrayList!!.clear()
        correctiontype_al!!.clear()
        reason_all_al!!.clear()
        reason2_all_al!!.clear()
        RectificationId = "0"
        rectificationTypeId = ""
        rectificationType = ""
        shiftId = ""
        leaveId = ""
        activityCode = ""
        reasonCode = ""
        config_al!!.clear()
        shiftDetailsArrayList!!.clear()
        reasonDetailsArrayList!!.clear()
        reason2DetailsArrayList!!.clear()
        shift_al!!.clear()
        attendance_date_tie!!.setText("")
        shift_details_label_tie!!.setText("")
        shift_spinvalues_tie!!.setText("")
        in_date_tie!!.setText("")
        intime_tie!!.setText("")
        out_date_tie!!.setText("")
        outtime_tie!!.setText("")
        reason_spinvalues_tie!!.setText("")
        remarks_tie!!.setText("")
    }

    /**
     * Handles the shift chooser result started by onInputTouch3. "displaytext" is shown in the
     * shift field and "value" becomes shiftId; cancelled results and other request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val bundle = data!!.extras
                if (bundle != null) {
                    val value = bundle.getString("displaytext")
                    val value_lv = bundle.getString("value")
                    shift_spinvalues_tie!!.setText(value)
                    shiftId = value_lv!!
                }
            }
        }
    }

    /**
     * Date picker dialog fragment that writes the chosen date into the TextInputEditText it is
     * given, formatted with dateFormatter. It starts on the date already in datestring and cannot
     * go before the activity's current in-date.
     */
    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: SimpleDateFormat,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        // Tell dialog fragment what to do when the date is set
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // Calendar.set keeps the current time of day, but only the date part reaches the
            // formatted text.
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            attendance_date_tie.setText(dateFormatter.format(calendar.time))
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
        }

        override fun onCreateDialog(savedInstanceState: Bundle): Dialog {
            // get current date
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var date = 0
            // When datestring equals the placeholder pattern, the picker opens on today. If
            // parsing fails, year, month and day stay 0.
            if (datestring == date_format_upper_case) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                date = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                var strDate: Date? = null
                try {
                    strDate = formatter.parse(datestring)
                    // convert date to calendar
                    val cal = Calendar.getInstance()
                    cal.time = strDate!!
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    date = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val pickerDialog = DatePickerDialog(
                activity, this,
                year, month, date
            )

            // The minimum selectable date is read from the activity's in_date_tie, not from the
            // field this fragment writes to.
            val formatter = SimpleDateFormat(date_format, Locale.US)
            var previousDate: Date? = null
            try {
                previousDate = formatter.parse(in_date_tie!!.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            pickerDialog.datePicker.minDate = previousDate!!.time
            val setTitle = TextView(activity)
            setTitle.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTitle.setPadding(20, 20, 20, 20)
            setTitle.gravity = Gravity.CENTER
            setTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            setTitle.text = getString(R.string.either_date)
            val material_red_color = "#ff0000"
            val material_yellow_color = "#FFD2DAA7"
            // Styling of the title and dialog is delegated to ExtendedHoursUtils, using the two
            // colour strings and FOCUS_BLOCK_DESCENDANTS.
            ExtendedHoursUtils.styleDatePicker(material_red_color, setTitle, material_yellow_color, pickerDialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            pickerDialog.setTitle(getString(R.string.either_date))
            return pickerDialog
        }
    }

    /**
     * Static handlers that take the activity as a; with(a) gives them direct access to its fields.
     * Each is reached through a lambda set up in onCreate or in another handler.
     */
    companion object {
        /**
         * Writes the picked attendance date in date_format, marks the reload with shiftAtt "0" and
         * requests shift details for the new date.
         */
        @JvmStatic
        fun onAttendanceDateSet(a: OverTime_PastDate_NewRequest, view: DatePicker?, selYear: Int, selMonth: Int, selDay: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar.set(selYear, selMonth, selDay)
                val selectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                attendance_date_tie!!.setText(selectedDate)
                shiftAtt = "0"
                viewModel.getShiftDetails(selectedDate)
                SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
            }
        }

        /**
         * Writes the picked in-date in date_format. onInputTouch2 later uses this text as the
         * earliest allowed out-date.
         */
        @JvmStatic
        fun onInDatePicked(a: OverTime_PastDate_NewRequest, view: DatePicker?, selYear: Int, selMonth: Int, selDay: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar.set(selYear, selMonth, selDay)
                val selectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                in_date_tie!!.setText(selectedDate)
                SimpleDateFormat(date_format_cor, Locale.US)
            }
        }

        /**
         * Writes the picked out-date in date_format.
         */
        @JvmStatic
        fun onOutDateSet(a: OverTime_PastDate_NewRequest, view: DatePicker?, selYear: Int, selMonth: Int, selDay: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar.set(selYear, selMonth, selDay)
                val selectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                out_date_tie!!.setText(selectedDate)
                SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
            }
        }

        /**
         * Writes the in-time as zero-padded 24-hour "HH:mm" text through checkDigit.
         */
        @JvmStatic
        fun onInTimeSet(a: OverTime_PastDate_NewRequest, view: TimePicker?, selHour: Int, selMinute: Int) {
            with(a) {
                intime_tie!!.setText("" + checkDigit(selHour) + ":" + checkDigit(selMinute))
            }
        }

        @JvmStatic
        fun onOutTimeSet(a: OverTime_PastDate_NewRequest, view: TimePicker?, selHour: Int, selMinute: Int) {
            with(a) {
                outtime_tie!!.setText("" + checkDigit(selHour) + ":" + checkDigit(selMinute))
            }
        }

        /**
         * Writes worked hours as "HH:mm"; save_Or_Submit sends this text as brekupmin when the
         * worked hours row is visible.
         */
        @JvmStatic
        fun onWorkedHoursTimeSet(a: OverTime_PastDate_NewRequest, view: TimePicker?, selHour: Int, selMinute: Int) {
            with(a) {
                workedhours_label_tie!!.setText("" + checkDigit(selHour) + ":" + checkDigit(selMinute))
            }
        }

        /**
         * which indexes both reason_all_al for the display text and reasonDetailsArrayList for the
         * id, so the two lists must be parallel. The dialog closes on the first tap.
         */
        @JvmStatic
        fun onReasonItemSelected(a: OverTime_PastDate_NewRequest, dialog: DialogInterface, which: Int) {
            with(a) {
                reason_spinvalues_tie!!.setText(reason_all_al!![which])
                reasonCode = reasonDetailsArrayList!![which].value
                dialog.dismiss()
            }
        }

        /**
         * Same as onReasonItemSelected, for the second reason lists and reasonCode2.
         */
        @JvmStatic
        fun onReason2ItemSelected(a: OverTime_PastDate_NewRequest, dialog: DialogInterface, which: Int) {
            with(a) {
                reason2_spinvalues_tie!!.setText(reason2_all_al!![which])
                reasonCode2 = reason2DetailsArrayList!![which].value
                dialog.dismiss()
            }
        }

        /**
         * Opens a date picker for the attendance date, starting on the date already in the field,
         * or on today when the field is blank.
         */
        @JvmStatic
        fun onInputTouch0(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            // Acting only on ACTION_UP opens one picker per tap rather than one on press and
            // another on release.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val datestring = attendance_date_tie!!.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                // Blank text starts on today. Unparseable text leaves year, month and day at 0,
                // because the ParseException is caught.
                if (datestring == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val formatter = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val strDate = formatter.parse(datestring)
                        val cal = Calendar.getInstance()
                        cal.time = strDate!!
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val pickerDialog = DatePickerDialog(context, { v, selYear, selMonth, selDay -> onAttendanceDateSet(this, v, selYear, selMonth, selDay) }, year, month, day)
                pickerDialog.setTitle("Select date")
                pickerDialog.show()
            }
            // Returning false leaves the event unconsumed, so the EditText still receives the
            // touch.
            false
        }

        /**
         * Same flow as onInputTouch0 for the in-date field; the result goes to onInDatePicked.
         */
        @JvmStatic
        fun onInputTouch1(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val datestring = in_date_tie!!.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                if (datestring == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val formatter = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val strDate = formatter.parse(datestring)
                        val cal = Calendar.getInstance()
                        cal.time = strDate!!
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val pickerDialog = DatePickerDialog(context, { v, selYear, selMonth, selDay -> onInDatePicked(this, v, selYear, selMonth, selDay) }, year, month, day)
                pickerDialog.setTitle("Select date")
                pickerDialog.show()
            }
            false
        }

        /**
         * Out-date picker that starts on the field's date or on today, and cannot go before the
         * in-date when one is set.
         */
        @JvmStatic
        fun onInputTouch2(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val datestring = out_date_tie!!.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                if (datestring == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val formatter = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val strDate = formatter.parse(datestring)
                        val cal = Calendar.getInstance()
                        cal.time = strDate!!
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val pickerDialog = DatePickerDialog(context, { v, selYear, selMonth, selDay -> onOutDateSet(this, v, selYear, selMonth, selDay) }, year, month, day)
                // the out date cannot be before the in date
                val formatter = SimpleDateFormat(date_format, Locale.US)
                // With an in-date set, days before it are disabled; with the in-date blank, any
                // date can be picked.
                if (in_date_tie!!.text.toString() != "") {
                    var previousDate: Date? = null
                    try {
                        previousDate = formatter.parse(in_date_tie!!.text.toString())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    pickerDialog.datePicker.minDate = previousDate!!.time
                }
                pickerDialog.setTitle("Select date")
                pickerDialog.show()
            }
            false
        }

        /**
         * Opens OT_PastDate_DropdownDbChooserActivity for the shift. Its result comes back in
         * onActivityResult under DROP_DOWN_CHOOSER_CODE.
         */
        @JvmStatic
        fun onInputTouch3(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val chooserIntent = Intent(this, OT_PastDate_DropdownDbChooserActivity::class.java)
                chooserIntent.putExtra("label_text", shift_details_label!!.text)
                chooserIntent.putExtra("description", shift_details_label!!.text)
                // No current selection is passed, even when a shift is already shown.
                chooserIntent.putExtra("selected_value", "")
                startActivityForResult(chooserIntent, DROP_DOWN_CHOOSER_CODE)
            }
            false
        }

        /**
         * Single-choice list of the first reasons. The -1 means no item starts checked, and a tap
         * picks the reason at once.
         */
        @JvmStatic
        fun onInputTouch4(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(reason_all_al!!.toTypedArray(), -1) { dialog, which -> onReasonItemSelected(this, dialog, which) }
                builder.create().show()
            }
            false
        }

        /**
         * Same as onInputTouch4 for the second reason lists.
         */
        @JvmStatic
        fun onInputTouch5(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(reason2_all_al!!.toTypedArray(), -1) { dialog, which -> onReason2ItemSelected(this, dialog, which) }
                builder.create().show()
            }
            false
        }

        /**
         * In-time picker in 24-hour mode, seeded with the current time rather than with the
         * field's text.
         */
        @JvmStatic
        fun onInputTouch6(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                val timePickerDialog = TimePickerDialog(context, { v, selHour, selMinute -> onInTimeSet(this, v, selHour, selMinute) }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        /**
         * Out-time picker, seeded and formatted the same way as the in-time picker.
         */
        @JvmStatic
        fun onInputTouch7(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                val timePickerDialog = TimePickerDialog(context, { v, selHour, selMinute -> onOutTimeSet(this, v, selHour, selMinute) }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        /**
         * Worked hours picker; the hour and minute are used as a duration and written as "HH:mm".
         */
        @JvmStatic
        fun onInputTouch8(a: OverTime_PastDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                val timePickerDialog = TimePickerDialog(context, { v, selHour, selMinute -> onWorkedHoursTimeSet(this, v, selHour, selMinute) }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        /** Reloads the shift details for the chosen attendance date. */
        @JvmStatic
        fun onAttendanceDateClick(a: OverTime_PastDate_NewRequest, view: View?) {
            // The field text is passed as it stands, blank or not, and shiftAtt "1" marks this
            // reload as coming from the icon.
            with(a) {
                val attendance_date = attendance_date_tie!!.text.toString()
                shiftAtt = "1"
                viewModel.getShiftDetails(attendance_date)
            }
        }

        /**
         * Lets the click lambda in onCreate reach the private openSlidingDrawer.
         */
        @JvmStatic
        fun openSlidingDrawer(a: OverTime_PastDate_NewRequest, view: View?) {
            a.openSlidingDrawer()
        }

        @JvmStatic
        fun openMenuPage(a: OverTime_PastDate_NewRequest, view: View?) {
            a.openMenuPage()
        }

        /** Save sends the form with flag "0". */
        @JvmStatic
        fun onSaveClick(a: OverTime_PastDate_NewRequest, view: View?) {
            a.validation("0")
        }

        /** Submit sends the form with flag "1". */
        @JvmStatic
        fun onSubmitClick(a: OverTime_PastDate_NewRequest, view: View?) {
            a.validation("1")
        }

        /**
         * Clears the form through reset_All_Data with no confirmation.
         */
        @JvmStatic
        fun onResetClick(a: OverTime_PastDate_NewRequest, view: View?) {
            a.reset_All_Data()
        }

        /**
         * Used by the close icon in display_Alert's title.
         */
        @JvmStatic
        fun dismissAlert(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
