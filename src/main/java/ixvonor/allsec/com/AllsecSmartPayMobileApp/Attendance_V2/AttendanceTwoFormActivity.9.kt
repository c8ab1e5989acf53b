package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.app.DialogFragment
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import app.employee.CodePair
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The view fields stay null until assigned, and select_Single_Day dereferences them with !!, so
 * calling it earlier throws a NullPointerException.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobileUserId: String
    lateinit var CompanyId: String
    lateinit var MobileUserName: String
    lateinit var employeeCode: String
    lateinit var EmployeeId: String
    var AlertMessage: String? = ""
    /**
     * This is captured while the activity is being constructed and always refers to this activity
     * instance.
     */
    var context: Context = this


    var reset: Button? = null
    var from_date_tie: TextInputEditText? = null
    var to_date_tie: TextInputEditText? = null
    var attendance_date_ll: LinearLayout? = null
    var multiday_from_date_ll: LinearLayout? = null
    var multiday_to_date_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var actual_in_out_date_time_label_ll: LinearLayout? = null
    var worked_hours_ll: LinearLayout? = null
    var activity_details_ll: LinearLayout? = null
    var leave_details_ll: LinearLayout? = null
    var penality_hrs_ll: LinearLayout? = null
    var shift_details_ll: LinearLayout? = null
    var date_ll: LinearLayout? = null
    var attendance_time_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var in_time_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null
    var out_time_ll: LinearLayout? = null
    var multi_in_time_ll: LinearLayout? = null
    var multi_out_time_ll: LinearLayout? = null

    var colored = "*"

    var date_format = "dd/MM/yyyy"
    /**
     * MMM gives a month abbreviation whose text depends on the formatter's locale, unlike the
     * all-numeric date_format.
     */
    var date_format_cor = "dd MMM yyyy"
    var date_format_upper_case =
        "dd/MM/yyyy".uppercase(Locale.getDefault())
    var dateFormatter_api: SimpleDateFormat? = null
    var dateFormatter: SimpleDateFormat? = null
    lateinit var app_design_version: String
    var flag = ""


    var correctionMode = "S"
    var intime_tie: TextInputEditText? = null
    var attendance_date_tie: TextInputEditText? = null
    var attendance_time_tie: TextInputEditText? = null
    var correction_type_spinvalues_tie: TextInputEditText? = null
    var activity_spinvalues_tie: TextInputEditText? = null
    var leave_spinvalues_tie: TextInputEditText? = null
    var multi_in_time_tie: TextInputEditText? = null
    var multi_out_time_tie: TextInputEditText? = null
    var actual_indatetime_label_tie: TextInputEditText? = null
    var date_tie: TextInputEditText? = null
    var activityCode: String? = ""
    var correctiontype_al: ArrayList<String>? = null
    var correctionTypeArrayList: ArrayList<CodePair>? = null

    var config_al: ArrayList<String>? = null
    var multiday_radio_button: RadioButton? = null
    var calendar_selected_date = ""
    var intime_label: TextView? = null
    var attendance_date_label: TextView? = null
    var attendance_time_label: TextView? = null
    var multi_in_out_time_group_ll: LinearLayout? = null
    var correction_type_ll: LinearLayout? = null
    var correction_type_group_ll: LinearLayout? = null
    lateinit var editor: SharedPreferences.Editor
    var correction_type_label_ll: LinearLayout? = null
    var correction_type_label: TextView? = null
    var in_date_tie: TextInputEditText? = null
    var in_date_in_time_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var in_date_label: TextView? = null
    var actual_in_date_time_label: TextView? = null
    var out_date_tie: TextInputEditText? = null
    var inside_text_color = 0
    var label_color = 0
    var hint_inside_text_color = 0
    var edittext_background_rectangle_theme = 0
    var edittext_line_tintcolor = 0
    var leaveId: String? = ""
    var dFragment: DialogFragment? = null

    var outtime_tie: TextInputEditText? = null
    var penalityhrs_tie: TextInputEditText? = null
    var leave_penality_hrs_ll: LinearLayout? = null

    var attendance_multi_out_time_label: TextView? = null

    var out_date_label: TextView? = null
    var attendance_muti_in_time_label: TextView? = null
    var from_date_label: TextView? = null
    var date_label: TextView? = null
    var outtime_label: TextView? = null
    var penalityhrs_label: TextView? = null
    var activity_label: TextView? = null
    var from: String? = null
    var leave_details_label: TextView? = null

    // Clears the multi-day dates and shows only the single attendance date field.
    private fun select_Single_Day() {
        //            Clear
        from_date_tie!!.setText("")
        // Both range ends are emptied, so a range entered before switching stays only while the
        // multi-day fields are shown.
        to_date_tie!!.setText("")
        //            View
        attendance_date_ll!!.visibility = View.VISIBLE
        multiday_from_date_ll!!.visibility = View.GONE
        multiday_to_date_ll!!.visibility = View.GONE

        // Every detail section is hidden too, so after this only the attendance date row is
        // visible. Any of these sections stays hidden until other code sets it back to VISIBLE.
        shiftdetails_label_ll!!.visibility = View.GONE
        actual_in_out_date_time_label_ll!!.visibility = View.GONE
        worked_hours_ll!!.visibility = View.GONE
        activity_details_ll!!.visibility = View.GONE
        leave_details_ll!!.visibility = View.GONE
        penality_hrs_ll!!.visibility = View.GONE
        shift_details_ll!!.visibility = View.GONE

        // The separate date row is hidden along with the others, leaving attendance_date_ll as the
        // only date input on screen.
        date_ll!!.visibility = View.GONE

        attendance_time_ll!!.visibility = View.GONE
        indate_ll!!.visibility = View.GONE
        in_time_ll!!.visibility = View.GONE
        out_date_ll!!.visibility = View.GONE
        out_time_ll!!.visibility = View.GONE
        multi_in_time_ll!!.visibility = View.GONE
        multi_out_time_ll!!.visibility = View.GONE
    }
}
