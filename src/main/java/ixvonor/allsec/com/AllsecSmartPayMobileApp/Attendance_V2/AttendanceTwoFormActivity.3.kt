package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import app.data.StringTriple
import app.employee.CodePair
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Receives the checked-change callbacks for this screen's compound buttons.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private var shift_al: ArrayList<String>? = null
    private var shiftDetailsArrayList: ArrayList<CodePair>? = null
    private var attendance_date_ll: LinearLayout? =
        null
    private var date_format: String = "dd/MM/yyyy"
    private var date_format_cor: String = "dd MMM yyyy"
    private var attendance_date_tie: TextInputEditText? = null
    private var attendance_date_label: TextView? = null
    private var attendance_time_tie: TextInputEditText? = null
    private var workedhours_label_tie: TextInputEditText? = null
    private var actual_indatetime_label_tie: TextInputEditText? = null
    private var correction_type_label: TextView? = null


    private var correction_type_spinvalues_tie: TextInputEditText? = null
    private var activity_spinvalues_tie: TextInputEditText? = null
    private var leave_spinvalues_tie: TextInputEditText? = null
    private var penalityhrs_tie: TextInputEditText? = null
    private var shift_spinvalues_tie: TextInputEditText? = null
    private var shift_details_label_tie: TextInputEditText? = null
    private var multi_in_time_tie: TextInputEditText? = null
    private var multi_out_time_tie: TextInputEditText? = null
    private var intime_tie: TextInputEditText? = null
    private var outtime_tie: TextInputEditText? = null
    private var shiftId: String = ""
    private var leaveId: String? = ""
    private var activityCode: String? = ""
    private var reasonCode: String? = ""
    private var reason_spinvalues_tie: TextInputEditText? = null
    private var reason_filtered_al: ArrayList<String>? = null
    private var reason_filtered_model_al: ArrayList<StringTriple>? = null

    private var remarks_tie: TextInputEditText? = null
    private var date_tie: TextInputEditText?=null
    private var from_date_tie: TextInputEditText?= null
    private var context: Context = this@AttendanceTwoFormActivity


    private fun onCreateTouch27(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var toast: Toast? = null

            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                // trim { it <= ' ' } strips spaces and control characters, so a blank entry counts
                // as empty.
                if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                    val errormsg = "Please select ${attendance_date_label!!.text.toString().trim { it <= ' ' }}"
                    toast = Toast.makeText(context, errormsg, Toast.LENGTH_LONG)

                }
            }


            // A null toast means no earlier check failed. Only then is the correction type checked
            // and the reason list opened.
            if (toast == null) {
                // Reasons can only be picked once a correction type has been chosen
                if (correction_type_spinvalues_tie!!.text.toString().trim { it <= ' ' } != "") {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Pick Types")

                    // -1 leaves no item preselected. The which index addresses both
                    // reason_filtered_al and reason_filtered_model_al, so they must stay the same
                    // length and order.
                    builder.setSingleChoiceItems(reason_filtered_al!!.toTypedArray(), -1) { dialog, which ->
                        onCreateDialog21(dialog, which)
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    toast = Toast.makeText(context, "Please select ${correction_type_label!!.text}", Toast.LENGTH_SHORT)
                }
            }

            if (toast != null) {
                toast.show()
            }
        }
        // Returning false leaves the touch event unconsumed, so the view's own handling still
        // runs.
        return false
    }

    private fun onCreateDialog21(
        di: DialogInterface,
        which: Int
    ) {
        reason_spinvalues_tie!!.setText(reason_filtered_al!![which])
        reasonCode = reason_filtered_model_al!![which].first
        di.dismiss()
    }

    private fun onCreateTimeChange28(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        attendance_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    private fun onCreateTimeChange30(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        intime_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    private fun onCreateTimeChange32(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        outtime_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    private fun onCreateTimeChange34(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        multi_in_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    private fun onCreateTimeChange36(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        multi_out_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    private fun onCreateTouch4(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0

            if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                // Locale.US keeps parsing and formatting tied to the fixed date_format whatever
                // the device locale is.
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date: Date = dateFormat.parse(attendance_date_tie!!.text.toString().trim { it <= ' ' })

                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            val onDateSetListener = DatePickerDialog.OnDateSetListener { p0, p1, p2, p3 ->
                onCreateDateSet3(p0, p1, p2, p3)
            }

            // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the values
            // pass through unchanged.
            val datePickerDialog = DatePickerDialog(context, onDateSetListener, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()

        }
        return false
    }

    private fun onCreateDateSet3(
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        val cal = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so month index 2 formats as "03" under
        // dd/MM/yyyy. The time of day stays at the current time, but neither pattern shows it.
        cal.set(year, month, day)
        val dateFormat = SimpleDateFormat(date_format, Locale.US)
        val formatedString = dateFormat.format(cal.time).toString()
        attendance_date_tie!!.setText(formatedString)


        // This shadows the field of the same name; the field still holds the pattern text. With
        // Locale.US, month index 2 gives "Mar" under dd MMM yyyy.
        val date_format_cor = SimpleDateFormat(date_format_cor, Locale.US)
        val tempDateCor = date_format_cor.format(cal.time).toString()

        // Clear the previously selected details
        shift_details_label_tie!!.setText("")
        actual_indatetime_label_tie!!.setText("")
        workedhours_label_tie!!.setText("")
        correction_type_spinvalues_tie!!.setText("")
        activity_spinvalues_tie!!.setText("")
        leave_spinvalues_tie!!.setText("")
        penalityhrs_tie!!.setText("")
        shift_spinvalues_tie!!.setText("")
        attendance_time_tie!!.setText("")
        intime_tie!!.setText("")
        outtime_tie!!.setText("")
        multi_in_time_tie!!.setText("")
        multi_out_time_tie!!.setText("")
        reason_spinvalues_tie!!.setText("")
        remarks_tie!!.setText("")
        shiftId = ""
        leaveId = ""
        activityCode = ""
        reasonCode = ""
        date_tie!!.setText(formatedString)



        select_Single_Day()
        // The reload gets the dd MMM yyyy form, while the text fields get dd/MM/yyyy.
        load_Single_Day_Request(tempDateCor)

    }

    private fun onCreateResponse41(jResponse: JSONObject) {

        if (jResponse.has("Table")) {
            // Both lists are cleared before refilling so repeated responses do not pile up
            // entries. shift_al and shiftDetailsArrayList stay parallel, so index i names the same
            // shift in each. When "Table" is absent, both lists keep their old contents.
            shiftDetailsArrayList!!.clear()
            shift_al!!.clear()
            var jCodePair: CodePair
            val jsonArray = jResponse.getJSONArray("Table")
            for (i in 0 until jsonArray.length()) {
                val jObject = jsonArray.getJSONObject(i)
                // getString throws JSONException if either key is missing from a row.
                val name = jObject.getString("TEXT_FIELD")
                val id = jObject.getString("VALUE_FIELD")
                shift_al!!.add(name)
                jCodePair = CodePair(name, id)
                shiftDetailsArrayList!!.add(jCodePair)
            }
            // Show the shift that matches the currently selected shift id
            val size = shiftDetailsArrayList!!.size
            var i = 0
            // The loop does not stop at a match, so when several entries share the id, the last
            // one sets the text.
            while (i < size){
                if (shiftDetailsArrayList!![i].value == shiftId) {
                    shift_spinvalues_tie!!.setText(shift_al!![i])
                    shiftId = shiftDetailsArrayList!![i].value
                }
                ++i
            }
        }

    }

    private fun onCreateTouch7(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0

            if (from_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date: Date = dateFormat.parse(from_date_tie!!.text.toString().trim { it <= ' ' })

                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            // Unlike the attendance date, picking this date clears no other field and triggers no
            // reload.
            val onDateSetListener = DatePickerDialog.OnDateSetListener { p0, p1, p2, p3 ->
                val cal = Calendar.getInstance()
                cal.set(p1, p2, p3)
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                val formatedString = dateFormat.format(cal.time).toString()
                from_date_tie!!.setText(formatedString)
            }

            val datePickerDialog = DatePickerDialog(context, onDateSetListener, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()

        }
        return false
    }

}
