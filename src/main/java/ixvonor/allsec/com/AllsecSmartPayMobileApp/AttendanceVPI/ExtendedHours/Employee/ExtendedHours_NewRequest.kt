/*
 * Lets an employee fill in, save or submit an extended-hours request: an attendance date, a shift
 * picked on a chooser screen, claimed hours, in and out dates and times, a lunch-break choice and
 * remarks. onCreate binds the form views, reads session values from encrypted preferences, hands
 * them to EmployeeRequestViewModel and registers observers. The view model's results come back
 * through those observers into handle_Saved_Data (which prefills the form), display_Alert (a popup
 * of shift details), alert (the save or submit message) and the shift list. Touch handlers in the
 * companion object open date, time and chooser pickers and write the picked values into the
 * fields. Save and Submit both run validation, which calls save_Or_Submit only once every visible
 * row has a value, and the JSON it builds goes to the view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import androidx.lifecycle.Observer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import common.BaseActivity
import binding.FilterFormBinding
import attendance.extendedhours.model.ExtendedHoursDisplayOrder
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.JsonResponse
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Row visibility decides both what validation requires and which keys save_Or_Submit sends, so
 * showing or hiding a row changes the shape of the request. The form's state is held in the fields
 * below, not in the view model.
 */
class ExtendedHours_NewRequest : BaseActivity() {

    /**
     * Session values assigned by mobileUserName during onCreate. They are lateinit, so they must
     * be loaded before initData reads them, or access throws UninitializedPropertyAccessException.
     */
    lateinit var CompanyCode: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    private var REQUEST_CAMERA_STATIC = 0
    lateinit var Session_Key: String
    var allChkbxs: ArrayList<CheckBox>? = null
    lateinit var app_design_version: String
    var attHrs_Allowed = 0
    var attendance_date_hint: TextView? = null
    var attendance_date_label: TextView? = null
    var attendance_date_ll: LinearLayout? = null
    var attendance_date_tie: TextInputEditText? = null
    lateinit var binding: FilterFormBinding
    var config_al: ArrayList<String>? = null
    var correctionTypeArrayList: ArrayList<CodePair>? = null
    var correctiontype_al: ArrayList<String>? = null
    var dFragment: DialogFragment? = null
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var edittext_background_rectangle_theme = 0
    var edittext_line_tintcolor = 0
    lateinit var employeeCode: String
    var from: String? = null
    var hint_inside_text_color = 0
    var in_date_in_time_ll: LinearLayout? = null
    var in_date_label: TextView? = null
    var in_date_tie: TextInputEditText? = null
    var in_time_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var inside_text_color = 0
    var intime_label: TextView? = null
    var intime_tie: TextInputEditText? = null
    var label_color = 0
    lateinit var mobileUserId: String
    var n_radioButton: RadioButton? = null
    var otHrs_Allowed = 0
    var out_date_label: TextView? = null
    var out_date_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var out_date_tie: TextInputEditText? = null
    var out_time_ll: LinearLayout? = null
    var outtime_label: TextView? = null
    var outtime_tie: TextInputEditText? = null
    var radioGroup: RadioGroup? = null
    var radiogrp_ll: LinearLayout? = null
    var reason2DetailsArrayList: ArrayList<CodePair>? = null
    var reasonDetailsArrayList: ArrayList<CodePair>? = null
    var remarks_iv: ImageView? = null
    var remarks_label: TextView? = null
    var remarks_ll: LinearLayout? = null
    var remarks_tie: TextInputEditText? = null
    var reset: Button? = null
    lateinit var role: String
    var save: Button? = null
    /**
     * shiftDetailsArrayList and shift_al are parallel lists. The shiftListData observer fills
     * shift_al with each CodePair's value in the same order, and handle_Saved_Data loops over
     * shift_al's size while indexing shiftDetailsArrayList, so the two must stay the same length.
     */
    var shiftDetailsArrayList: ArrayList<CodePair>? = null
    var shift_al: ArrayList<String>? = null
    var shift_details_iv: ImageView? = null
    var shift_details_label: TextView? = null
    var shift_details_label_tie: TextInputEditText? = null
    var shift_details_ll: LinearLayout? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var shiftnot_edit_label: TextView? = null
    var submit: Button? = null
    lateinit var tool_lay: Toolbar
    var toolbar_title: TextView? = null
    lateinit var viewModel: EmployeeRequestViewModel
    var worked_hours_ll: LinearLayout? = null
    var workedhours_iv: ImageView? = null
    var workedhours_label: TextView? = null
    var workedhours_label_tie: TextInputEditText? = null
    var y_radioButton: RadioButton? = null
    var colored = "*"
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"
    /**
     * Evaluates to the pattern in capitals. DatePickerFragment treats a date string equal to it as
     * "no date yet" and opens on today.
     */
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var correctionMode = "S"
    var RectificationId = "0"
    var rectificationTypeId: String? = ""
    var rectificationType: String? = ""
    /**
     * Code of the chosen shift, set from the chooser result or from a prefilled request and sent
     * as processCode.
     */
    var shiftId = ""
    var leaveId: String? = ""
    var activityCode: String? = ""
    var reasonCode: String? = ""
    var reasonCode2: String? = ""
    var RequestDetails = JSONObject()
    var calendar_selected_date = ""
    var AlertMessage: String? = ""
    /**
     * Request id from the launching intent, "0" by default. It is passed to loadShiftDetails and
     * sent as requestId, and an empty value is sent as "0".
     */
    var reqId = "0"
    /**
     * "1" when the shift details were asked for from the info icon, so the shiftDetailsData
     * observer shows the popup. Picking an attendance date sets it back to "0", so that load stays
     * silent.
     */
    var shiftAtt = "0"
    var status = "0"
    var date = "0"
    /**
     * Request code that onShiftTouch uses to start the chooser and that onActivityResult matches.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    private val REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS = 311
    private val REQUEST_CAMERA_DYNAMIC = 10
    private val SELECT_FILE = 1
    /**
     * Set to the activity itself. The companion handlers use it as the dialog context.
     */
    var context: Context = this
    /**
     * Last flag passed to validation: "0" from Save, "1" from Submit.
     */
    var flag = ""

    /**
     * Turns a minute count into an hours-and-minutes string. For "125", 125 / 60 = 2 becomes "02:"
     * and 125 % 60 = 5 becomes "05", giving "02:05". Only single digits gain a leading zero, so
     * 6000 minutes gives "100:00". Empty input or the text "null" counts as zero and yields
     * "00:00". Any other non-numeric text makes parseInt throw NumberFormatException.
     */
    private fun convertMinsToHrs(time: String?): String {
        var time = time
        var min: String
        var sec: String
        if (time == "" || time == "null") {
            time = "0"
        }
        min = (Integer.parseInt(time) / 60).toString()
        sec = (Integer.parseInt(time) % 60).toString()

        if (min.length > 1) {
            min = "$min:"
        } else {
            min = "0$min:"
        }

        if (sec.length > 1) {
            min = min + sec
        } else {
            min = min + "0" + sec
        }
        return min
    }

    /**
     * Builds and shows the shift-details popup from the table list that shiftDetailsData delivers.
     * Entries named Table1 become tappable rows, one vertical row per record, and tapping a row
     * fills the in and out fields. Entries named Table2 are listed as plain columns in the header
     * area. Column names come from each entry's '|'-separated displayProperties, and each cell's
     * text comes from the record's JSON under that name. Entries with any other table name are
     * ignored.
     */
    fun display_Alert(displayOrderArrayList: ArrayList<ExtendedHoursDisplayOrder>) {
        val factory = layoutInflater
        val view = factory.inflate(R.layout.filter_popup_view, null, false)
        view.setPadding(0, 0, 0, 0)

        val alertadd = androidx.appcompat.app.AlertDialog.Builder(this@ExtendedHours_NewRequest)
        alertadd.setView(view)
        val factory1 = layoutInflater
        val view1 = factory1.inflate(R.layout.dialog_title_view_style_white, null)
        alertadd.setCustomTitle(view1)
        val dialogCloseButton: ImageView = view1.findViewById(R.id.close_iv)
        val dialogTitle: TextView = view1.findViewById(R.id.filter_title)
        alertadd.setCustomTitle(view1)
        // The dialog is shown before its content is filled, and the views added below go into its
        // already attached layout. alert2 is the handle that the row and close listeners later
        // dismiss.
        val alert2 = alertadd.show()

        val no_record: LinearLayout = view.findViewById(R.id.no_record)
        val filterdetails: LinearLayout = view.findViewById(R.id.filter_details)
        val displayOrder_LL: LinearLayout = view.findViewById(R.id.displayOrder_LL)
        val headers_LL: LinearLayout = view.findViewById(R.id.headers_LL)
        val fromDateText: TextView = view.findViewById(R.id.filter_title)
        val toDateText: TextView = view.findViewById(R.id.filter_message)

        // Both containers are emptied first so the popup holds only the entries passed in.
        displayOrder_LL.removeAllViews()
        headers_LL.removeAllViews()

        // This first pass handles only Table1 entries, and a second loop below handles Table2.
        // Table1 content is therefore always added before Table2 content, whatever their order in
        // the list.
        for (i in displayOrderArrayList.indices) {
            val displayPropertyList = displayOrderArrayList[i].displayProperties
            val displayValue = displayOrderArrayList[i].displayValues

            if (displayOrderArrayList[i].tableName == "Table1") {
                // A value such as "A|B" gives two columns named A and B, each looked up by that
                // exact name in every record.
                val headerValues = displayPropertyList.split("|").toTypedArray()
                val headerView_layout =
                    layoutInflater.inflate(R.layout.view_leave_list_card_models, null)
                val headerListView: LinearLayout =
                    headerView_layout.findViewById(R.id.layout_to_be_added)
                if (displayValue.size > 0) {
                    fromDateText.visibility = View.VISIBLE
                    toDateText.visibility = View.VISIBLE
                    displayOrder_LL.visibility = View.VISIBLE

                    // The returned count sets how many rows are drawn. The helper is also given
                    // the header container and the no-record view, together with the visibilities
                    // to apply to them.
                    val count = ExtendedHoursUtils.setVisibilityAndCount(headers_LL, View.VISIBLE, no_record, View.GONE, displayValue)
                    for (rowCount in 0 until count) {
                        val rowLayout = LinearLayout(this@ExtendedHours_NewRequest)
                        rowLayout.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        rowLayout.orientation = LinearLayout.VERTICAL
                        // The row index is stored as the tag so onDialogConfirmClick can find the
                        // matching record in displayValue.
                        rowLayout.tag = rowCount
                        val rowJSON = displayValue[rowCount].json
                        for (colCount in headerValues.indices) {
                            val card_view_layout =
                                layoutInflater.inflate(
                                    R.layout.filter_model_form_table_column,
                                    null
                                )
                            val data_header_view: View =
                                card_view_layout.findViewById(R.id.view)
                            val data_header_name: TextView =
                                card_view_layout.findViewById(R.id.filter_header)
                            val data_header_value: TextView =
                                card_view_layout.findViewById(R.id.filter_value)

                            val headerName = headerValues[colCount]
                            data_header_name.text = headerName
                            // A missing key makes getString throw JSONException. The exception is
                            // printed and the column is still added, showing its header with no
                            // value.
                            try {
                                val headerValue2 = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(rowJSON.getString(headerName), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(rowJSON.getString(headerName))
                                }).toString()
                                // The literal text "null" in a record is shown as an empty value.
                                if (!headerValue2.equals(null) && headerValue2 != "null") {
                                    data_header_value.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Html.fromHtml(rowJSON.getString(headerName), Html.FROM_HTML_MODE_LEGACY)
                                    } else {
                                        Html.fromHtml(rowJSON.getString(headerName)).toString()
                                    }
                                } else {
                                    data_header_value.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            data_header_name.text = headerName

                            // Only the last column of a record shows its divider view, which marks
                            // the end of that record.
                            if (colCount == headerValues.size - 1) {
                                data_header_view.visibility = View.VISIBLE
                            }

                            rowLayout.addView(card_view_layout)
                        }
                        // Tapping a row copies its start and end time into the form
                        rowLayout.setOnClickListener { v -> onDialogConfirmClick(this, displayValue, rowLayout, alert2, v) }
                        headerListView.addView(rowLayout)
                    }

                } else {
                    // With no Table1 records the row area is hidden and the no-record view is
                    // shown instead.
                    displayOrder_LL.visibility = View.GONE
                    no_record.visibility = View.VISIBLE
                }

                displayOrder_LL.addView(headerView_layout)
                val headerView = View(this@ExtendedHours_NewRequest)
                // A 5 px coloured separator follows each Table1 block.
                headerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5)
                headerView.setBackgroundColor(-0xff0100)
                displayOrder_LL.addView(headerView)
            }
        }

        val headerList = displayOrderArrayList.size
        for (i in 0 until headerList) {
            val displayPropertyList = displayOrderArrayList.get(i).displayProperties
            val displayValue = displayOrderArrayList.get(i).displayValues

            // Table2 records are not grouped into row layouts and get no click listener, so they
            // are for display only.
            if (displayOrderArrayList.get(i).tableName == "Table2") {
                val headerValues = displayPropertyList.split("|").toTypedArray()
                val headerView_layout =
                    layoutInflater.inflate(R.layout.view_leave_list_card_models, null)
                val headerListView: LinearLayout =
                    headerView_layout.findViewById(R.id.layout_to_be_added)
                if (displayValue.size > 0) {
                    fromDateText.visibility = View.VISIBLE
                    toDateText.visibility = View.VISIBLE
                    displayOrder_LL.visibility = View.VISIBLE

                    // Here the helper toggles filterdetails instead of no_record, so filterdetails
                    // is what marks an empty Table2.
                    val count = ExtendedHoursUtils.setVisibilityAndCount(headers_LL, View.VISIBLE, filterdetails, View.GONE, displayValue)
                    for (rowCount in 0 until count) {
                        val rowJSON = displayValue.get(rowCount).json
                        for (colCount in headerValues.indices) {
                            val card_view_layout =
                                layoutInflater.inflate(
                                    R.layout.filter_model_form_table_column,
                                    null
                                )
                            val data_header_view: View =
                                card_view_layout.findViewById(R.id.view)
                            val data_header_name: TextView =
                                card_view_layout.findViewById(R.id.filter_header)
                            val data_header_value: TextView =
                                card_view_layout.findViewById(R.id.filter_value)

                            val headerName = headerValues[colCount]
                            data_header_name.text = headerName
                            try {
                                val headerValue1 = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(rowJSON.getString(headerName), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(rowJSON.getString(headerName))
                                }).toString()
                                if (!headerValue1.equals(null) && headerValue1 != "null") {
                                    data_header_value.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Html.fromHtml(rowJSON.getString(headerName), Html.FROM_HTML_MODE_LEGACY)
                                    } else {
                                        Html.fromHtml(rowJSON.getString(headerName)).toString()
                                    }
                                } else {
                                    data_header_value.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            data_header_name.text = headerName

                            if (colCount == headerValues.size - 1) {
                                data_header_view.visibility = View.VISIBLE
                            }

                            // The N_OT_MINS column is still built but hidden, so it takes no space
                            // in the popup.
                            if (headerName == "N_OT_MINS") {
                                card_view_layout.visibility = View.GONE
                            }

                            headerListView.addView(card_view_layout)
                        }
                    }

                } else {
                    // For an empty Table2 the header area is hidden and filterdetails is shown.
                    headers_LL.visibility = View.GONE
                    filterdetails.visibility = View.VISIBLE
                }

                headers_LL.addView(headerView_layout)
                val headerView = View(this@ExtendedHours_NewRequest)
                headerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5)
                headerView.setBackgroundColor(-0xff0100)
                headers_LL.addView(headerView)
            }
        }

        // The close icon in the custom title dismisses the popup without changing the form.
        dialogCloseButton.setOnClickListener { v -> onAlertDismissClick(alert2, v) }

    }

    /**
     * Prefills the form from the saved request that countData delivers. Each field whose text is
     * the literal "null" becomes empty. The whole body runs in one try, so the first exception
     * (too few '|' parts, a time without a space, an unparsable date) stops the remaining steps,
     * and the fields set before it keep their values.
     */
    fun handle_Saved_Data(jSONObject: JSONObject) {
        try {
            var intime = ""
            var outtime = ""
            var in_date = ""
            var headers_values2 = ""
            var ot_hours = ""
            var process_code = ""
            var indate = ""
            var intimetime = ""
            var outdate = ""
            var outtimetime = ""
            var lunchBreak = ""

            if (jSONObject.has("DT_FROM_TIME")) {
                intime = jSONObject.getString("DT_FROM_TIME")
                if (intime == "null") {
                    intime = ""
                }
            }

            if (jSONObject.has("DT_TO_TIME")) {
                outtime = jSONObject.getString("DT_TO_TIME")
                if (outtime == "null") {
                    outtime = ""
                }
            }

            if (jSONObject.has("D_DATE")) {
                in_date = jSONObject.getString("D_DATE")
                if (in_date == "null") {
                    in_date = ""
                }
            }

            if (jSONObject.has("N_REGREQ_ID")) {
                headers_values2 = jSONObject.getString("N_REGREQ_ID")
                if (headers_values2 == "null") {
                    headers_values2 = ""
                }
            }

            if (jSONObject.has("T_CLAIMED_OT_HOUR")) {
                ot_hours = jSONObject.getString("T_CLAIMED_OT_HOUR")
                if (ot_hours == "null") {
                    ot_hours = ""
                }
            }

            if (jSONObject.has("VC_PROCESS_CODE")) {
                process_code = jSONObject.getString("VC_PROCESS_CODE")
                if (process_code == "null") {
                    process_code = ""
                }
            }

            // DT_FROM_TIME holds a date and a time separated by a space. The first piece feeds the
            // in-date field and the second the in-time field. A non-empty value with no space
            // throws on values[1] and ends the prefill.
            if ("" != intime) {
                val values = intime.split(" ").toTypedArray()
                indate = values[0]
                intimetime = values[1]
            }

            if ("" != outtime) {
                val values = outtime.split(" ").toTypedArray()
                outdate = values[0]
                outtimetime = values[1]
            }

            // The request id carries remarks, process name and lunch break separated by '|'
            if (headers_values2.contains("|")) {
                // Parts 2, 3 and 4 are read, so the id needs at least five '|'-separated parts.
                // Fewer parts throw IndexOutOfBoundsException and skip the rest of the prefill.
                val shiftvalues = headers_values2.split("|")
                var remarks_val = shiftvalues[2]
                val process_name = shiftvalues[3]
                lunchBreak = shiftvalues[4]

                if (remarks_val == "null") {
                    remarks_val = ""
                }
                remarks_tie!!.setText(remarks_val)

                // Looks for the shift whose value equals the process name. On a match, that value
                // becomes shiftId and the field shows VC_PROCESS_CODE. If the shift list has not
                // arrived yet, nothing matches and both stay as they were.
                val length = shift_al!!.size
                for (len in 0 until length) {
                    val code2 = shiftDetailsArrayList!![len].value
                    if (code2 == process_name) {
                        shiftId = code2
                        shift_spinvalues_tie!!.setText(process_code)
                    }
                }
            }

            attendance_date_tie!!.setText(in_date)
            // In and out dates and times are filled only when both date rows are visible. Parsing
            // and formatting with the same pattern normalises the text: a day written as 5 comes
            // back as 05.
            if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {
                val dateFormatted = SimpleDateFormat(date_format, Locale.US)
                val inDate = dateFormatted.parse(indate)
                val indatetime = SimpleDateFormat(date_format, Locale.US).format(inDate!!)
                val outDate = dateFormatted.parse(outdate)
                val out_date = SimpleDateFormat(date_format, Locale.US).format(outDate!!)

                intime_tie!!.setText(intimetime)
                outtime_tie!!.setText(outtimetime)
                in_date_tie!!.setText(indatetime)
                out_date_tie!!.setText(out_date)
            }
            // Any value other than "N", including an empty or missing lunch-break part, selects
            // Yes.
            if (lunchBreak == "N") {
                n_radioButton!!.isChecked = true
                y_radioButton!!.isChecked = false
            } else {
                n_radioButton!!.isChecked = false
                y_radioButton!!.isChecked = true
            }

            // A loaded attendance date also starts a shift-details load. shiftAtt is left
            // unchanged, so the popup appears only if the info icon set it to "1" earlier.
            if ("" != in_date) {
                loadShiftDetails(in_date, reqId)
            }

            workedhours_label_tie!!.setText(ot_hours)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks the view model for the saved request. The result arrives through countData, whose
     * observer passes it to handle_Saved_Data.
     */
    private fun load_count() {
        viewModel.load_count()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated, so the attributes resolved next come
        // from it.
        AppUtils.applyTheme(this@ExtendedHours_NewRequest)

        binding = FilterFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Theme colours and the input background resource are resolved from attributes of the
        // current theme.
        label_color = ThemeUtils.resolveColor(context, R.attr.design_label_text_color)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.design_inside_text_color)

        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.design_hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.design_edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.resolveResource(context, R.attr.design_input_reactangle_theme)

        tool_lay = binding.toolbar

        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.md_white_1000))
        tool_lay.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar_title = binding.labelTen

        // Launch extras: reqId defaults to "0", and status and date default to an empty string.
        // With no extras at all, the field initial values stay.
        val extras = intent.extras
        if (extras != null) {
            reqId = extras.getString("reqId", "0")
            status = extras.getString("status", "")
            date = extras.getString("date", "")
        }

        // Session values must be read here, before initData below, because the lateinit fields it
        // passes are assigned only by mobileUserName.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        mobileUserName()

        // The google_places_search_distance flag is reset to false every time this screen is
        // created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        val side_menu_back = binding.imageOne
        val side_menu = binding.iconOne

        side_menu_back.setOnClickListener {
            onBackClick()
        }

        // The info icon reloads the shift details and shows them in a popup
        side_menu.setOnClickListener { v -> onInfoClick(this, v) }

        attendance_date_ll = binding.rowOne
        attendance_date_hint = binding.labelOne
        shiftdetails_label_ll = binding.rowEleven
        worked_hours_ll = binding.rowTwelve
        shift_details_ll = binding.rowTen
        remarks_ll = binding.rowNine
        in_date_in_time_ll = binding.rowTwo
        out_date_out_time_ll = binding.rowSix
        out_date_ll = binding.rowFive
        indate_ll = binding.rowFour
        in_time_ll = binding.rowThree
        out_time_ll = binding.rowSeven

        attendance_date_tie = binding.inputOne
        shift_details_label_tie = binding.inputSeven
        shift_spinvalues_tie = binding.inputEight
        workedhours_label_tie = binding.inputNine
        remarks_tie = binding.inputSix

        //Date
        in_date_tie = binding.inputTwo
        out_date_tie = binding.inputFour
        // Time
        intime_tie = binding.inputThree
        outtime_tie = binding.inputFive

        //Images
        remarks_iv = binding.imageTwo
        workedhours_iv = binding.imageFour
        shift_details_iv = binding.imageThree
        //Heading
        attendance_date_label = binding.labelTwo
        workedhours_label = binding.labelEleven
        shiftnot_edit_label = binding.labelNine
        shift_details_label = binding.labelEight
        remarks_label = binding.labelSeven
        // date
        in_date_label = binding.labelThree
        out_date_label = binding.labelFive
        // Time Label
        intime_label = binding.labelFour
        outtime_label = binding.labelSix
        // The lists are created before the observers and buttons that clear or fill them are set
        // up, since those paths use !! on them.
        correctionTypeArrayList = ArrayList<CodePair>()
        correctiontype_al = ArrayList<String>()
        config_al = ArrayList<String>()
        shiftDetailsArrayList = ArrayList<CodePair>()
        reasonDetailsArrayList = ArrayList<CodePair>()
        reason2DetailsArrayList = ArrayList<CodePair>()
        shift_al = ArrayList<String>()
        // Button
        save = binding.buttonTwo
        submit = binding.buttonThree
        reset = binding.buttonOne

        // The view model receives the session values and this activity, and every request and
        // result passes through it.
        viewModel = ViewModelProvider(this)[EmployeeRequestViewModel::class.java]
        viewModel.initData(
            EmployeeId,
            CompanyId,
            CompanyCode,
            role,
            mobileUserId,
            Session_Key,
            context as ExtendedHours_NewRequest
        )
        radioGroup = binding.radioGroup
        y_radioButton = binding.radioTwo
        n_radioButton = binding.radioOne
        radiogrp_ll = binding.rowEight

        // The two radio buttons are kept mutually exclusive by hand: each listener checks its own
        // button and unchecks the other.
        y_radioButton!!.setOnClickListener { view -> selectYesRadioButtons() }
        n_radioButton!!.setOnClickListener { view -> onNoRadioClick(this, view) }

        tool_lay.setNavigationOnClickListener(View.OnClickListener { onMenuClick() })

        // The saved-request load starts here, before the observers below are registered.
        load_count()

        // Each input uses a touch listener that opens a picker when the finger lifts. The
        // listeners return false, so the touch still reaches the view's default handling.
        attendance_date_tie!!.setOnTouchListener { view, e -> onAttendanceDateTouch(this, view, e) }

        in_date_tie!!.setOnTouchListener { view, e -> onInDateTouch(this, view, e) }

        out_date_tie!!.setOnTouchListener { view, e -> onOutDateTouch(this, view, e) }

        intime_tie!!.setOnTouchListener { view, e -> onInTimeTouch(this, view, e) }
        outtime_tie!!.setOnTouchListener { view, e -> onOutTimeTouch(this, view, e) }

        shift_spinvalues_tie!!.setOnTouchListener { view, e -> onShiftTouch(this, view, e) }

        workedhours_label_tie!!.setOnTouchListener { view, e -> onWorkedHoursTouch(this, view, e) }

        // Save and Submit share validation and differ only in the flag, which decides whether
        // submitFlag is sent.
        save!!.setOnClickListener(View.OnClickListener { validation("0") })
        submit!!.setOnClickListener(View.OnClickListener { validation("1") })
        reset!!.setOnClickListener(View.OnClickListener { reset_All_Data() })

        viewModel.countData.observe(this, Observer { response: JSONObject ->
            handle_Saved_Data(response)
        })

        viewModel.shiftDetailsData.observe(this, Observer { displayOrderList: ArrayList<ExtendedHoursDisplayOrder> ->
            // The popup is only shown when the details were requested from the info icon
            if (shiftAtt == "1") {
                display_Alert(displayOrderList)
            }
        })

        // Each message from save_or_submit is shown in the alert that cannot be cancelled.
        viewModel.saveOrSubmitData.observe(this, Observer { message: String ->
            alert(message)
        })

        // Replaces the shift list and rebuilds shift_al from its values in the same order, keeping
        // the two lists parallel for handle_Saved_Data.
        viewModel.shiftListData.observe(this, Observer { shiftList: ArrayList<CodePair> ->
            shiftDetailsArrayList = shiftList
            shift_al!!.clear()
            for (shift in shiftList) {
                shift_al!!.add(shift.value)
            }
        })

    }

    /**
     * Loads the session values from preferences. A missing key gives an empty string, except
     * app_design_version, which defaults to "V".
     */
    private fun mobileUserName() {
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        CompanyCode = sharedPref.getString("COMPANYCODE", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
    }

    /**
     * Returns to the drawer screen that matches the design version: "V1" opens
     * SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value does nothing. This
     * activity is not finished here.
     */
    fun onBackClick() {
        val intent: Intent

        if (app_design_version == "V1") {
            intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
        } else if (app_design_version == "V") {
            intent = Intent(applicationContext, SlidingDrawer::class.java)
        } else {
            return
        }

        startActivity(intent)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    /**
     * Opens the menu container with the extra pageno set to 50.
     */
    fun onMenuClick() {
        val intent = Intent(applicationContext, Menu_Container_Activity::class.java)
        intent.putExtra("pageno", 50)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    fun selectYesRadioButtons() {
        n_radioButton!!.isChecked = false
        y_radioButton!!.isChecked = true
    }

    /**
     * Clears the form and the selection state and reselects No for lunch break. The shift lists
     * are emptied too, so a saved request's process name can match again only after shiftListData
     * delivers a new list.
     */
    fun reset_All_Data() {
        correctionTypeArrayList!!.clear()
        correctiontype_al!!.clear()
        in_date_tie!!.setText("")
        out_date_tie!!.setText("")
        intime_tie!!.setText("")
        outtime_tie!!.setText("")
        n_radioButton!!.isChecked = true
        y_radioButton!!.isChecked = false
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
        remarks_tie!!.setText("")
    }

    /**
     * Checks the visible rows in a fixed order: attendance date, shift, worked hours, in date, out
     * date, in time, out time. It stops at the first empty one and shows a toast of "Please Select
     * " plus that row's label. Hidden rows are not checked. Text is trimmed of leading and
     * trailing characters up to space first, so a field of blanks counts as empty.
     */
    fun validation(flag: String) {
        this.flag = flag
        var msg: String? = null
        var label: TextView? = null
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = attendance_date_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (shift_details_ll!!.visibility == View.VISIBLE) {
            // The shift is required only when its chooser icon is visible as well as its row.
            if (shift_details_iv!!.visibility == View.VISIBLE) {
                if (shift_spinvalues_tie!!.text.toString().trim { it <= ' ' } == "") {
                    msg = "Please Select "
                    label = shift_details_label
                    Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        if (worked_hours_ll!!.visibility == View.VISIBLE) {
            if (workedhours_label_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = workedhours_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            } else {
                val num = workedhours_label_tie!!.text.toString().trim { it <= ' ' }
            }
        }

        if (indate_ll!!.visibility == View.VISIBLE) {
            if (in_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = in_date_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (out_date_ll!!.visibility == View.VISIBLE) {
            if (out_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = out_date_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (in_time_ll!!.visibility == View.VISIBLE) {
            if (intime_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = intime_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (out_time_ll!!.visibility == View.VISIBLE) {
            if (outtime_tie!!.text.toString().trim { it <= ' ' } == "") {
                msg = "Please Select "
                label = outtime_label
                Toast.makeText(this, msg + label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Reached only when every visible required field has text.
        save_Or_Submit(flag)
    }

    /**
     * Builds the request JSON from the visible rows and passes it to the view model, and the
     * resulting message reaches alert through saveOrSubmitData. accumulate on a new key acts like
     * put, so each key holds one value. Optional keys are left out when their row is hidden.
     */
    private fun save_Or_Submit(flag: String) {

        val jsonData = JSONObject()
        val dateFormatted = SimpleDateFormat(date_format, Locale.US)

        try {
            val remarks_str = remarks_tie!!.text.toString().trim { it <= ' ' }

            jsonData.accumulate("moduleId", "3")
            jsonData.accumulate("companyId", CompanyId)
            jsonData.accumulate("employeeId", EmployeeId)
            jsonData.accumulate("SessionKey", Session_Key)
            jsonData.accumulate("remarks", remarks_str)
            jsonData.accumulate("updatedby", mobileUserId)


            // submitFlag is sent only for Submit; Save sends no flag at all.
            if (flag == "1") {
                jsonData.accumulate("submitFlag", flag)
            }
            if (shift_details_ll!!.visibility == View.VISIBLE) {
                jsonData.accumulate("processCode", shiftId)
            }
            if (worked_hours_ll!!.visibility == View.VISIBLE) {
                jsonData.accumulate("clamiedhrs", workedhours_label_tie!!.text.toString())
            }

            // The attendance date is parsed again and written as dd/MM/yyyy. If it does not parse,
            // AttDate is left out and the request is still sent.
            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                val date = attendance_date_tie!!.text.toString()
                try {
                    val mDate = dateFormatted.parse(date)
                    val outDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(mDate!!)
                    jsonData.accumulate("AttDate", outDate)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            var intime_date: String = ""
            var outtime_date: String = ""
            var indate: String = ""
            var outdate: String = ""
            if (in_time_ll!!.visibility == View.VISIBLE) {
                intime_date = intime_tie!!.text.toString()
            }
            if (out_time_ll!!.visibility == View.VISIBLE) {
                outtime_date = outtime_tie!!.text.toString()
            }
            if (indate_ll!!.visibility == View.VISIBLE) {
                indate = in_date_tie!!.text.toString()
            }
            if (out_date_ll!!.visibility == View.VISIBLE) {
                outdate = out_date_tie!!.text.toString()
            }

            // LunchBreak is Y or N according to the checked button, and absent if neither is
            // checked.
            if (y_radioButton!!.isChecked) {
                jsonData.accumulate("LunchBreak", "Y")
            } else if (n_radioButton!!.isChecked) {
                jsonData.accumulate("LunchBreak", "N")
            }

            try {
                // The four range keys are sent only when both date rows are visible, and a parse
                // failure of either date leaves all four out. A time value is an empty string when
                // its time row is hidden.
                if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {
                    val fromDate = dateFormatted.parse(indate)
                    val toDate = dateFormatted.parse(outdate)
                    val from_Date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(fromDate!!)
                    val to_Date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(toDate!!)
                    jsonData.accumulate("fromDate", from_Date)
                    jsonData.accumulate("toDate", to_Date)
                    jsonData.accumulate("fromTime", intime_date)
                    jsonData.accumulate("toTime", outtime_date)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

            // An empty id is sent as "0".
            if (reqId == "") {
                reqId = "0"
            }
            jsonData.accumulate("requestId", reqId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is sent even if a JSONException cut the building short, with whatever keys
        // were added before it.
        viewModel.save_or_submit(jsonData)

    }

    /**
     * Rewrites the date as dd/MM/yyyy and asks the view model for that day's shift details, which
     * arrive through shiftDetailsData. An empty or unparsable date is printed and no request is
     * made. This happens, for example, when the info icon is tapped before an attendance date is
     * chosen.
     */
    fun loadShiftDetails(date: String, reqId: String) {

        try {
            val date1 = SimpleDateFormat(date_format, Locale.US).parse(date)
            val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val date_picker1 = sdf1.format(date1!!)

            viewModel.loadShiftDetails(date_picker1, reqId)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the view model's save or submit message in a dialog that back presses and outside taps
     * cannot cancel; only Ok closes it.
     */
    fun alert(msg: String) {
        val alertDialog = AlertDialog.Builder(this@ExtendedHours_NewRequest)
        alertDialog.setCancelable(false)
        alertDialog.setMessage(msg)
        alertDialog.setInverseBackgroundForced(true)
        alertDialog.setPositiveButton(
            "Ok"
        ) { dialog, which -> onAlertDialogClick(dialog, which) }

        alertDialog.create().show()

    }

    /**
     * Pads a number to two digits for times: 7 gives "07" and 12 gives "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else java.lang.String.valueOf(number)
    }

    /**
     * Date-picker dialog fragment for the attendance field it is given. It opens on today when
     * datestring equals the upper-case pattern, and otherwise on the parsed datestring. The chosen
     * date is written back with dateFormatter.
     */
    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: SimpleDateFormat,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) :
        DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0

            // An unparsable datestring is printed, and year, month and day stay 0.
            if (datestring == date_format_upper_case) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val mFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val mDate = mFormat.parse(datestring)
                    val c1 = Calendar.getInstance()
                    c1.time = mDate!!
                    year = c1[Calendar.YEAR]
                    month = c1[Calendar.MONTH]
                    day = c1[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(
                activity,
                this, year, month, day
            )
            // The earliest selectable date is the date currently in attendance_date_tie.
            val minFormat = SimpleDateFormat(date_format, Locale.US)
            var frmDate1: Date? = null
            try {
                frmDate1 = minFormat.parse(attendance_date_tie.text.toString())
            } catch (e2: ParseException) {
                e2.printStackTrace()
            }

            dialog.datePicker.minDate = frmDate1!!.time
            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            val titleContextString =
                getString(R.string.first_date_instruction)
            textView.text = titleContextString
            val titleColor = "#ff0000"
            val dividerColor = "#FFD2DAA7"

            // The title view, the two colours and the style value are passed to the helper that
            // styles the dialog.
            ExtendedHoursUtils.styleDatePicker(titleColor, textView, dividerColor, dialog, 393216)

            dialog.setTitle(getString(R.string.first_date_instruction))
            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based like the picker's, so they pass straight through. The
            // time of day stays the current time.
            calendar[year, month] = day
            attendance_date_tie.setText(dateFormatter.format(calendar.time))

            val inDate = SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
        }
    }

    /**
     * Turns an hours-and-minutes string into total minutes: "02:05" gives 2 * 60 + 5 = 125. Empty
     * input or "null" becomes "00:00" and returns "0". Input without a colon is not read and also
     * returns "0". Non-numeric parts throw NumberFormatException.
     */
    private fun convertHrsToMins(time: String): String {
        var time = time
        var min: String
        var sec: String
        min = "00"
        sec = min
        if (time == "" || time == "null") {
            time = "00:00"
        }
        if (time.contains(":")) {
            val tod = time.split(":").toTypedArray()
            min = tod[0]
            sec = tod[1]
        }
        val h2m = Integer.parseInt(min)
        val m = Integer.parseInt(sec) + h2m * 60
        return m.toString()
    }

    /**
     * Fills the in and out fields from a tapped popup row. "Start Time" and "End Time" each hold a
     * date and a time separated by a space. A value without a space, or the text "null", leaves
     * its fields unchanged.
     */
    private fun load_Click_Data(jSONObject: JSONObject) {
        if (jSONObject.has("Start Time")) {
            var indatetime = jSONObject.getString("Start Time")
            if (indatetime == "null") {
                indatetime = ""
            }
            if (indatetime.contains(" ")) {
                val values = indatetime.split(" ").toTypedArray()
                in_date_tie!!.setText(values[0])
                intime_tie!!.setText(values[1])
            }
        }

        if (jSONObject.has("End Time")) {
            var outdatetime = jSONObject.getString("End Time")
            if (outdatetime == "null") {
                outdatetime = ""
            }
            if (outdatetime.contains(" ")) {
                val values = outdatetime.split(" ").toTypedArray()
                out_date_tie!!.setText(values[0])
                outtime_tie!!.setText(values[1])
            }
        }
    }

    /**
     * Handles the shift chooser's result: the display text goes into the shift field and the value
     * into shiftId. Other request codes and results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE
            && resultCode == Activity.RESULT_OK
        ) {
            val result = data!!.extras
            if (result != null) {
                val picked_value = result.getString("displaytext")
                val picked_code = result.getString("value")

                shift_spinvalues_tie!!.setText(picked_value)

                shiftId = picked_code!!
            }
        }

    }

    /**
     * The listener bodies live here and take the activity as a parameter; with(a) gives them
     * access to its fields and methods.
     */
    companion object {
        /** "Ok" of the message that alert shows. */
        @JvmStatic
        fun onAlertDialogClick(dialog: android.content.DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Uses the row's tag, set to its index in display_Alert, to pick the matching record. It
         * copies that record's times into the form and closes the popup.
         */
        @JvmStatic
        fun onDialogConfirmClick(a: ExtendedHours_NewRequest, displayValue: ArrayList<JsonResponse>, rowLayout: LinearLayout, alert2: androidx.appcompat.app.AlertDialog, view: View?) {
            val clickedJSON = displayValue[rowLayout.tag.toString().toInt()].json
            a.load_Click_Data(clickedJSON)
            alert2.dismiss()
        }

        @JvmStatic
        fun onAlertDismissClick(alert2: androidx.appcompat.app.AlertDialog, view: View?) {
            alert2.dismiss()
        }

        /**
         * On ACTION_UP (value 1), opens a date picker on the field's current date, or on today
         * when the field is empty. An unparsable field value is printed, and the picker then gets
         * year, month and day 0.
         */
        @JvmStatic
        fun onAttendanceDateTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {

                if (e.action == 1) {
                    val calendar = Calendar.getInstance()
                    var year = 0
                    var month = 0
                    var day = 0

                    val date_selected = attendance_date_tie!!.text.toString().trim { it <= ' ' }
                    if (date_selected == "") {
                        year = calendar.get(Calendar.YEAR)
                        month = calendar.get(Calendar.MONTH)
                        day = calendar.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val sdf = SimpleDateFormat(date_format, Locale.US)
                        try {
                            val mDate = sdf.parse(date_selected)
                            val calendar1 = Calendar.getInstance()
                            calendar1.time = mDate!!
                            year = calendar1.get(Calendar.YEAR)
                            month = calendar1.get(Calendar.MONTH)
                            day = calendar1.get(Calendar.DAY_OF_MONTH)
                        } catch (d: ParseException) {
                            d.printStackTrace()
                        }
                    }

                    // The chosen date goes to onAttendanceDateSet, which also starts the
                    // shift-details load.
                    val dialog = DatePickerDialog(context, { view, year, monthOfYear, dayOfMonth -> onAttendanceDateSet(this, view, year, monthOfYear, dayOfMonth) }, year, month, day)
                    dialog.setTitle("Select date")
                    dialog.show()
                }
                false
            }
        }

        /**
         * Same picker flow for the in date. The choice goes to onInDateSet with no lower limit.
         */
        @JvmStatic
        fun onInDateTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {

                if (e.action == 1) {
                    val calendar = Calendar.getInstance()
                    var year = 0
                    var month = 0
                    var day = 0
                    val date_selected = in_date_tie!!.text.toString().trim { it <= ' ' }
                    if (date_selected == "") {
                        year = calendar.get(Calendar.YEAR)
                        month = calendar.get(Calendar.MONTH)
                        day = calendar.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val sdf = SimpleDateFormat(date_format, Locale.US)
                        try {
                            val mDate = sdf.parse(date_selected)
                            val calendar1 = Calendar.getInstance()
                            calendar1.time = mDate!!
                            year = calendar1.get(Calendar.YEAR)
                            month = calendar1.get(Calendar.MONTH)
                            day = calendar1.get(Calendar.DAY_OF_MONTH)
                        } catch (d: ParseException) {
                            d.printStackTrace()
                        }
                    }

                    val dialog = DatePickerDialog(context, { view, year, monthOfYear, dayOfMonth -> onInDateSet(this, view, year, monthOfYear, dayOfMonth) }, year, month, day)
                    dialog.setTitle("Select date")
                    dialog.show()
                }
                false
            }
        }

        /**
         * Same picker flow for the out date. The choice goes to onOutDateSet.
         */
        @JvmStatic
        fun onOutDateTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {

                if (e.action == 1) {
                    val calendar = Calendar.getInstance()
                    var year = 0
                    var month = 0
                    var day = 0
                    val date_selected = out_date_tie!!.text.toString().trim { it <= ' ' }
                    if (date_selected == "") {
                        year = calendar.get(Calendar.YEAR)
                        month = calendar.get(Calendar.MONTH)
                        day = calendar.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val sdf = SimpleDateFormat(date_format, Locale.US)
                        try {
                            val mDate = sdf.parse(date_selected)
                            val calendar1 = Calendar.getInstance()
                            calendar1.time = mDate!!
                            year = calendar1.get(Calendar.YEAR)
                            month = calendar1.get(Calendar.MONTH)
                            day = calendar1.get(Calendar.DAY_OF_MONTH)
                        } catch (d: ParseException) {
                            d.printStackTrace()
                        }
                    }

                    val dialog = DatePickerDialog(context, { view, year, monthOfYear, dayOfMonth -> onOutDateSet(this, view, year, monthOfYear, dayOfMonth) }, year, month, day)

                    // The out date cannot be earlier than the in date
                    val dateFormatted = SimpleDateFormat(date_format, Locale.US)
                    val fromDate = in_date_tie!!.text.toString()
                    if (fromDate != "") {
                        var frmDate1: Date? = null
                        try {
                            frmDate1 = dateFormatted.parse(in_date_tie!!.text.toString())
                        } catch (e2: ParseException) {
                            e2.printStackTrace()
                        }

                        dialog.datePicker.minDate = frmDate1!!.time
                    }
                    dialog.setTitle("Select date")
                    dialog.show()
                }

                false
            }
        }

        /**
         * Opens a 24-hour time picker that starts at the current time, not at the field's existing
         * value. onInTimeSet writes the result.
         */
        @JvmStatic
        fun onInTimeTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {
                if (e.action == 1) {
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    val timePickerDialog = TimePickerDialog(
                        context,
                        { view, hourOfDay, minute -> onInTimeSet(this, view, hourOfDay, minute) }, hour, minute, true)
                    timePickerDialog.setTitle("Select Time")
                    timePickerDialog.show()
                }

                false
            }
        }

        /**
         * Same opener as onInTimeTouch, for the out time; onOutTimeSet writes the result.
         */
        @JvmStatic
        fun onOutTimeTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {
                if (e.action == 1) {

                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    val timePickerDialog = TimePickerDialog(
                        context,
                        { view, hourOfDay, minute -> onOutTimeSet(this, view, hourOfDay, minute) }, hour, minute, true)
                    timePickerDialog.setTitle("Select Time")
                    timePickerDialog.show()
                }

                false
            }
        }

        /**
         * Opens the chooser screen with the shift label as title and description and no
         * preselected value. The pick comes back through onActivityResult under
         * DROP_DOWN_CHOOSER_CODE.
         */
        @JvmStatic
        fun onShiftTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {
                if (e.action == MotionEvent.ACTION_UP) {
                    val intent = Intent(this, ExtendedHours_DropdownDbChooserActivity::class.java)
                    intent.putExtra("label_text", shift_details_label!!.text)
                    intent.putExtra("description", shift_details_label!!.text)
                    intent.putExtra("selected_value", "")
                    startActivityForResult(intent, DROP_DOWN_CHOOSER_CODE)
                }
                false
            }
        }

        /**
         * Claimed hours are picked as a time of day in a 24-hour picker, so they are entered as
         * hours and minutes. The picker starts at the current time.
         */
        @JvmStatic
        fun onWorkedHoursTouch(a: ExtendedHours_NewRequest, view: View, e: MotionEvent): Boolean {
            return with(a) {
                if (e.action == 1) {
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    val timePickerDialog = TimePickerDialog(
                        context,
                        { view, hourOfDay, minute -> onWorkedHoursTimeSet(this, view, hourOfDay, minute) }, hour, minute, true)
                    timePickerDialog.setTitle("Select Time")
                    timePickerDialog.show()
                }
                false
            }
        }

        /**
         * Marks the load as requested by the user so the popup shows, then loads details for the
         * date currently in the attendance field.
         */
        @JvmStatic
        fun onInfoClick(a: ExtendedHours_NewRequest, view: View?) {
            with(a) {
                val selectedDate = attendance_date_tie!!.text.toString()
                shiftAtt = "1"
                loadShiftDetails(selectedDate, reqId)
            }
        }

        @JvmStatic
        fun onNoRadioClick(a: ExtendedHours_NewRequest, view: View?) {
            a.n_radioButton!!.isChecked = true
            a.y_radioButton!!.isChecked = false
        }

        /**
         * Writes the picked attendance date and loads its shift details without a popup, since
         * shiftAtt is set to "0" first.
         */
        @JvmStatic
        fun onAttendanceDateSet(a: ExtendedHours_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                val startTime = Calendar.getInstance()
                startTime[year, monthOfYear] = dayOfMonth
                // The formatter passed in uses date_format, the same pattern loadShiftDetails
                // parses with.
                val date = ExtendedHoursUtils.formatTime(startTime, SimpleDateFormat(date_format, Locale.US))
                attendance_date_tie!!.setText(date)
                shiftAtt = "0"

                loadShiftDetails(date, reqId)
                SimpleDateFormat(date_format_cor, Locale.US).format(startTime.time)
            }
        }

        /**
         * Only writes the in date; nothing is loaded.
         */
        @JvmStatic
        fun onInDateSet(a: ExtendedHours_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                val startTime = Calendar.getInstance()
                startTime[year, monthOfYear] = dayOfMonth
                val date = ExtendedHoursUtils.formatTime(startTime, SimpleDateFormat(date_format, Locale.US))
                in_date_tie!!.setText(date)
                SimpleDateFormat(date_format_cor, Locale.US)
            }
        }

        /**
         * Only writes the out date. The lower bound set in onOutDateTouch keeps it no earlier than
         * the in date.
         */
        @JvmStatic
        fun onOutDateSet(a: ExtendedHours_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                val startTime = Calendar.getInstance()
                startTime[year, monthOfYear] = dayOfMonth
                val date = ExtendedHoursUtils.formatTime(startTime, SimpleDateFormat(date_format, Locale.US))
                out_date_tie!!.setText(date)
                SimpleDateFormat(date_format_cor, Locale.US).format(startTime.time)
            }
        }

        /**
         * Writes the picked time as a two-digit hour and a two-digit minute joined by ':', so 9
         * and 5 give "09:05". The text is appended to the builder that
         * ExtendedHoursUtils.newStringBuilderWith returns.
         */
        @JvmStatic
        fun onInTimeSet(a: ExtendedHours_NewRequest, view: TimePicker?, hourOfDay: Int, minute: Int) {
            with(a) { intime_tie!!.setText(ExtendedHoursUtils.newStringBuilderWith(intime_tie, "").append(checkDigit(hourOfDay)).append(':').append(checkDigit(minute)).toString()) }
        }

        @JvmStatic
        fun onOutTimeSet(a: ExtendedHours_NewRequest, view: TimePicker?, hourOfDay: Int, minute: Int) {
            with(a) { outtime_tie!!.setText(ExtendedHoursUtils.newStringBuilderWith(outtime_tie, "").append(checkDigit(hourOfDay)).append(':').append(checkDigit(minute)).toString()) }
        }

        /**
         * Same format for the claimed-hours field, which validation requires whenever its row is
         * visible.
         */
        @JvmStatic
        fun onWorkedHoursTimeSet(a: ExtendedHours_NewRequest, view: TimePicker?, hourOfDay: Int, minute: Int) {
            with(a) { workedhours_label_tie!!.setText(ExtendedHoursUtils.newStringBuilderWith(workedhours_label_tie, "").append(checkDigit(hourOfDay)).append(':').append(checkDigit(minute)).toString()) }
        }
    }
}
