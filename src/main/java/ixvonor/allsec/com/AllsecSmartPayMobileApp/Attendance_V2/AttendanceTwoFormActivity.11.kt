package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.StringUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import reason.ReasonDetail
import shift.ShiftDetail

/**
 * Registered as a CompoundButton listener, so checked changes on the form's buttons are delivered
 * to this activity.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    // ----------------------------------------------------------------------------------------- shared preferences

    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String

    lateinit var MobileUserName: String
    lateinit var role: String
    lateinit var mobileUserId: String

    var RectificationId: String = "0"

    private var date_format: String = "dd/MM/yyyy"
    /**
     * With Locale.US the month is an English abbreviation, giving text like "05 Mar" followed by
     * the year.
     */
    private val date_format_cor: String = "dd MMM yyyy"

    /**
     * Uppercasing "dd/MM/yyyy" gives "DD/MM/YYYY", the text the date picker compares against to
     * detect an unfilled field.
     */
    private val date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())

    var rectificationTypeId: String? = ""
    var rectificationType: String? = ""
    var shiftId: String = ""
    var leaveId: String? = ""
    var reasonCode: String? = ""

    var dateFormatter: SimpleDateFormat? = null

    // ------------------------------------------------------------------------------------------ layouts

    var reason_ll: LinearLayout? = null
    var label_color: Int = 0
    var inside_text_color: Int = 0

    var attendance_date_tie: TextInputEditText? = null
    var in_time_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var intime_label: TextView? = null
    var intime_tie: TextInputEditText? = null
    var leave_details_label: TextView? = null
    var leave_details_ll: LinearLayout? = null
    var leave_penality_hrs_ll: LinearLayout? = null
    var leave_spinvalues_tie: TextInputEditText? = null
    var multi_in_out_time_group_ll: LinearLayout? = null
    var multi_in_time_ll: LinearLayout? = null
    var multi_in_time_tie: TextInputEditText? = null
    var multi_out_time_ll: LinearLayout? = null
    var multi_out_time_tie: TextInputEditText? = null
    var multiday_from_date_ll: LinearLayout? = null
    var multiday_radio_button: RadioButton? = null
    var multiday_to_date_ll: LinearLayout? = null
    var out_date_label: TextView? = null
    var out_date_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var out_date_tie: TextInputEditText? = null
    var out_time_ll: LinearLayout? = null
    var outtime_label: TextView? = null
    var outtime_tie: TextInputEditText? = null
    var penality_hrs_ll: LinearLayout? = null
    var penalityhrs_label: TextView? = null
    var penalityhrs_tie: TextInputEditText? = null
    var radiogroup: RadioGroup? = null
    var reason_all_al: ArrayList<ReasonDetail>? = null
    var reason_filtered_al: ArrayList<String>? = null
    var reason_filtered_model_al: ArrayList<ReasonDetail>? = null
    var reason_iv: ImageView? = null
    var reason_label: TextView? = null
    var reason_spinvalues_tie: TextInputEditText? = null
    var remarks_iv: ImageView? = null
    var remarks_label: TextView? = null
    var remarks_ll: LinearLayout? = null
    var remarks_tie: TextInputEditText? = null
    var reset: Button? = null
    var save: Button? = null
    var shiftDetailsArrayList: ArrayList<ShiftDetail>? = null
    var shift_al: ArrayList<String>? = null
    var shift_details_label: TextView? = null
    var shift_details_label_tie: TextInputEditText? = null
    var shift_details_ll: LinearLayout? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var shiftnot_edit_label: TextView? = null
    var single_radio_button: RadioButton? = null
    var submit: Button? = null
    var to_date_label: TextView? = null
    var to_date_tie: TextInputEditText? = null
    var toolbar_title: TextView? = null
    var worked_hours_ll: LinearLayout? = null
    var workedhours_label: TextView? = null
    var workedhours_label_tie: TextInputEditText? = null

    // --------------------------------------------------------------------------------------------

    var RequestDetails = JSONObject()

    lateinit var viewModel: AttendanceTwoFormViewModel
    lateinit var tool_lay: Toolbar

    /**
     * The fragment takes its inputs through a constructor instead of arguments, which lint's
     * ValidFragment check flags.
     */
    @SuppressLint("ValidFragment")

    class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: String,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // Use the current date as the default date in the picker
            val today = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // When the field still holds the uppercased pattern text instead of a date, the picker
            // opens on today.
            if (datestring == date_format_upper_case) {
                year = today.get(Calendar.YEAR)
                month = today.get(Calendar.MONTH)
                day = today.get(Calendar.DAY_OF_MONTH)
            } else {
                // The field text is parsed with date_format in Locale.US, so digits and separators
                // must match "dd/MM/yyyy" exactly.
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(datestring)
                    val calendar = Calendar.getInstance()
                    // SimpleDateFormat.parse throws ParseException instead of returning null, so
                    // the non-null assertion holds when it returns.
                    calendar.time = date!!
                    year = calendar[Calendar.YEAR]
                    // Calendar months are zero-based, so March gives 2, which is the form
                    // DatePickerDialog expects.
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {

                    year = 0
                    e.printStackTrace()
                }

            }
            // Create a new instance of DatePickerDialog and return it
            var dialog = DatePickerDialog(this.activity, this, year, month, day)

            val dialogtitle = TextView(this.activity)
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogtitle)
            dialogtitle.setPadding(20, 20, 20, 20)
            dialogtitle.gravity = Gravity.CENTER
            // Size is set in dip, so the title does not follow the user's font scale.
            dialogtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            dialogtitle.text = getString(R.string.selectdate)
            ExtendedHoursUtils.styleDatePicker("#ff0000", dialogtitle, "#FFD2DAA7", dialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)

            dialog.setTitle(getString(R.string.selectdate))

            // The picker's upper bound is the current moment, so a future date cannot be chosen.
            var currentdate = Date(System.currentTimeMillis())
            var maxdate = currentdate.time
            dialog.datePicker.maxDate = maxdate

            return dialog
        }

        /**
         * The month arrives zero-based, as DatePicker reports it.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = StringUtils.pickerCalendar(view, "view", year, month, day)
            // dateFormatter is used as a String.format pattern applied to the picked Date, not as
            // a SimpleDateFormat pattern.
            attendance_date_tie.setText(String.format(dateFormatter, calendar.getTime()))
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.getTime())
        }
    }

}
