package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.DialogFragment
import android.content.Context
import android.content.SharedPreferences
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import app.employee.CodePair
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is its own check-change listener, and onCheckedChanged tells the radio buttons
 * apart by view id.
 */
class AttendanceTwoFormActivity : BaseActivity(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Reading this or the other lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AttendanceTwoFormViewModel

    var colored: String = "*"
    var toolbar_title : TextView? = null
    var single_radio_button : RadioButton? = null

    var date_ll : LinearLayout? = null
    var date_tie : TextInputEditText? = null
    var date_label : TextView? = null

    var from_date_tie : TextInputEditText? = null
    var from_date_label : TextView? = null
    var to_date_tie : TextInputEditText? = null
    var to_date_label : TextView? = null

    var worked_hours_ll : LinearLayout? = null
    var workedhours_label_tie : TextInputEditText? = null
    var workedhours_label : TextView? = null

    var correction_type_label_ll : LinearLayout? = null
    var correction_type_spinvalues_tie : TextInputEditText? = null
    var correction_type_label : TextView? = null

    var activity_details_ll : LinearLayout? = null
    var activity_spinvalues_tie : TextInputEditText? = null
    var activity_label : TextView? = null

    var shift_details_label_tie : TextInputEditText? = null

    var shiftnot_edit_label : TextView? = null
    private var leave_spinvalues_tie : TextInputEditText? = null
    private var shift_spinvalues_tie: TextInputEditText? = null
    private var remarks_tie: TextInputEditText? = null

    private var reason_spinvalues_tie: TextInputEditText? = null

    var correction_type_ll : LinearLayout? = null

    var actual_indatetime_label_tie : TextInputEditText? = null
    var actual_in_out_date_time_label_ll : LinearLayout? = null
    var actual_in_date_time_label : TextView? = null

    var attendance_date_ll : LinearLayout? = null
    var attendance_time_ll : LinearLayout? = null
    var correction_type_group_ll : LinearLayout? = null

    private var penalityhrs_tie: TextInputEditText? = null
    var attendance_date_label : TextView? = null
    var attendance_time_tie : TextInputEditText? = null
    var attendance_date_tie : TextInputEditText? = null
    var attendance_time_label : TextView? = null
    var attendance_muti_in_time_label : TextView? = null
    var attendance_multi_out_time_label : TextView? = null

    var in_date_in_time_ll : LinearLayout? = null
    var in_date_tie : TextInputEditText? = null
    var in_date_label : TextView? = null
    private var intime_tie : TextInputEditText? = null
    private var out_date_tie : TextInputEditText? = null
    private var outtime_tie : TextInputEditText? = null
    private var multi_in_time_tie : TextInputEditText? = null
    private var multi_out_time_tie : TextInputEditText? = null

    var date_format: String = "dd/MM/yyyy"
    var date_format_cor: String = "dd MMM yyyy"
    /**
     * Uppercasing turns "dd/MM/yyyy" into "DD/MM/YYYY"; none of these letters change under
     * locale-specific casing.
     */
    var date_format_upper_case: String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    lateinit var editor: SharedPreferences.Editor
    /**
     * Only "S" (single day) and "M" (multi day) are assigned by the radio handler; "S" matches the
     * single-day default.
     */
    var correctionMode: String = "S"

    private var shiftId: String = ""
    private var leaveId: String? = ""
    var activityCode: String? = ""
    private var reasonCode: String? = ""
    var calendar_selected_date: String = ""
    var AlertMessage: String? = ""
    var context: Context = this
    var dFragment: DialogFragment? = null
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null

    var correctiontype_al :ArrayList<String> ? =  null
    var hint_inside_text_color: Int=0
    var edittext_background_rectangle_theme : Int=0
    var edittext_line_tintcolor : Int=0

    var config_al :ArrayList<String> ? =  null
    var correctionTypeArrayList: ArrayList<CodePair> ? = null

    lateinit var tool_lay: Toolbar

    var submit: Button? = null
    lateinit var app_design_version: String

    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var employeeCode: String

    var from: String? = null
    var flag: String = ""

    // Switching between single-day and multi-day correction clears every entered value first.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // buttonView must be non-null; ids other than the two radio buttons fall through and
        // change nothing.
        when (buttonView!!.id) {
            R.id.single_radio_button -> {
                // The handler acts only for the button that becomes checked, so the button losing
                // its check causes no reset and the clearing runs once per switch.
                if (isChecked){
                    // Every field is dereferenced with !!, so all of these views must be bound
                    // before either radio button can change state.
                    attendance_date_tie!!.setText("")
                    from_date_tie!!.setText("")
                    to_date_tie!!.setText("")
                    shift_details_label_tie!!.setText("")
                    actual_indatetime_label_tie!!.setText("")
                    workedhours_label_tie!!.setText("")
                    correction_type_spinvalues_tie!!.setText("")
                    activity_spinvalues_tie!!.setText("")
                    leave_spinvalues_tie!!.setText("")
                    penalityhrs_tie!!.setText("")
                    shift_spinvalues_tie!!.setText("")
                    date_tie!!.setText("")
                    attendance_time_tie!!.setText("");
                    in_date_tie!!.setText("")
                    intime_tie!!.setText("")
                    out_date_tie!!.setText("")
                    outtime_tie!!.setText("")
                    multi_in_time_tie!!.setText("")
                    multi_out_time_tie!!.setText("")
                    reason_spinvalues_tie!!.setText("")
                    remarks_tie!!.setText("")
                    // The stored codes are cleared along with their text fields, so no code from
                    // the previous mode stays paired with an empty field.
                    shiftId = ""
                    leaveId = ""
                    activityCode = ""
                    reasonCode = ""

                    // The mode is assigned before select_Single_Day() runs, so it already reads
                    // "S" during that call.
                    correctionMode = "S"
                    select_Single_Day()
                }
            }
            R.id.multi_radio_button -> {
                if (isChecked){
                    // This list must match the single-day branch; a field added to one reset and
                    // not the other keeps its old value after switching.
                    attendance_date_tie!!.setText("")
                    from_date_tie!!.setText("")
                    to_date_tie!!.setText("")
                    shift_details_label_tie!!.setText("")
                    actual_indatetime_label_tie!!.setText("")
                    workedhours_label_tie!!.setText("")
                    correction_type_spinvalues_tie!!.setText("")
                    activity_spinvalues_tie!!.setText("")
                    leave_spinvalues_tie!!.setText("")
                    penalityhrs_tie!!.setText("")
                    shift_spinvalues_tie!!.setText("")
                    date_tie!!.setText("")
                    attendance_time_tie!!.setText("");
                    in_date_tie!!.setText("")
                    intime_tie!!.setText("")
                    out_date_tie!!.setText("")
                    outtime_tie!!.setText("")
                    multi_in_time_tie!!.setText("")
                    multi_out_time_tie!!.setText("")
                    reason_spinvalues_tie!!.setText("")
                    remarks_tie!!.setText("")
                    shiftId = ""
                    leaveId = ""
                    activityCode = ""
                    reasonCode = ""


                    // The mode is assigned before select_Multi_Day() runs, so it already reads "M"
                    // during that call.
                    correctionMode = "M"
                    select_Multi_Day()
                }

            }
        }
    }
}
