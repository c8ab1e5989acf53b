package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.data.StringTriple
import app.employee.CodePair
import binding.FormBinding
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import org.json.JSONObject
import java.util.Calendar

/**
 * Screen for an attendance correction form. Its fields are looked up once and then shown, hidden
 * or cleared by correction mode; the list fields hold the choices offered in the pick dialogs.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private var context: Context = this

    /**
     * "S" selects the single-day layout; any other value is treated as multi-day by the reset
     * logic.
     */
    private var correctionMode: String = "S"

    /**
     * "0" decides whether a reset clears everything or only the entry fields.
     */
    private var RectificationId: String = "0"

    private var rectificationTypeId: String? = ""

    private var rectificationType: String? = ""

    private var shiftId: String = ""

    private var leaveId: String? = ""

    private var activityCode: String? = ""

    private var reasonCode: String? = ""

    private var shiftDetailsArrayList: ArrayList<CodePair>? = null

    private var shift_al: ArrayList<String>? = null

    private var correctionTypeArrayList: ArrayList<CodePair>? = null

    private var correctiontype_al: ArrayList<String>? = null

    private var reason_all_al: ArrayList<StringTriple>? = null

    private var reason_filtered_model_al: ArrayList<StringTriple>? = null

    private var reason_filtered_al: ArrayList<String>? = null

    private var config_al: ArrayList<String>? = null

    lateinit var binding: FormBinding

    private var shift_details_label_tie: TextInputEditText? = null

    private var actual_indatetime_label_tie: TextInputEditText? = null

    private var workedhours_label_tie: TextInputEditText? = null

    private var correction_type_spinvalues_tie: TextInputEditText? = null

    private var activity_spinvalues_tie: TextInputEditText? = null

    private var leave_spinvalues_tie: TextInputEditText? = null

    private var penalityhrs_tie: TextInputEditText? = null

    private var shift_spinvalues_tie: TextInputEditText? = null

    private var date_tie: TextInputEditText? = null

    private var attendance_time_tie: TextInputEditText? = null

    private var in_date_tie: TextInputEditText? = null

    private var intime_tie: TextInputEditText? = null

    private var out_date_tie: TextInputEditText? = null

    private var outtime_tie: TextInputEditText? = null

    private var reason_spinvalues_tie: TextInputEditText? = null

    private var remarks_tie: TextInputEditText? = null

    private var multi_in_time_tie: TextInputEditText? = null

    private var multi_out_time_tie: TextInputEditText? = null

    private var attendance_date_tie: TextInputEditText? = null

    private var multi_in_time_ll: LinearLayout? = null

    private var multi_out_time_ll: LinearLayout? = null

    private var multiday_to_date_ll: LinearLayout? = null

    private var date_ll: LinearLayout? = null

    private var in_time_ll: LinearLayout? = null

    private var attendance_date_ll: LinearLayout? = null

    private var attendance_time_ll: LinearLayout? = null

    private var indate_ll: LinearLayout? = null

    private var out_date_ll: LinearLayout? = null

    private var out_time_ll: LinearLayout? = null

    private var multiday_from_date_ll: LinearLayout? = null

    private var shift_details_ll: LinearLayout? = null

    private var shiftdetails_label_ll: LinearLayout? = null

    private var worked_hours_ll: LinearLayout? = null

    private var activity_details_ll: LinearLayout? = null

    private var leave_details_ll: LinearLayout? = null

    private var penality_hrs_ll: LinearLayout? = null

    private var actual_in_out_date_time_label_ll: LinearLayout? = null

    /**
     * To Autofill details.
     * @param obj
     */
    internal fun handle_autoFill_Details(obj: JSONObject) {
        // If a view reference is still null, the !! throws. Fields set before that keep their new
        // text, and the ones after keep their old text. The exception is only printed, never
        // rethrown.
        try {

            var shift_details = ""
            if (obj.has("VC_SHIFT_DETAILS")) {
                shift_details = obj.getString("VC_SHIFT_DETAILS")
                // A JSON null comes back from getString as the text "null", so it is mapped to an
                // empty string and the field is left blank.
                if (shift_details == "null") {
                    shift_details = ""
                }
            }

            var actual_in_out_date_time = ""
            if (obj.has("DT_ACTUAL_IN_OUT")) {
                actual_in_out_date_time = obj.getString("DT_ACTUAL_IN_OUT")
                if (actual_in_out_date_time == "null") {
                    actual_in_out_date_time = ""
                }
            }

            var worked_hours = ""
            if (obj.has("VC_WORKED_HOURS")) {
                worked_hours = obj.getString("VC_WORKED_HOURS")
            }

            var from_time = ""
            if (obj.has("T_FROM_TIME")) {
                from_time = obj.getString("T_FROM_TIME")
                if (from_time == "null") {
                    from_time = ""
                }
            }

            // The same from-time value fills both the single-day attendance time field and the
            // multi-day in-time field.
            attendance_time_tie!!.setText(from_time)
            actual_indatetime_label_tie!!.setText(actual_in_out_date_time)
            workedhours_label_tie!!.setText(worked_hours)
            shift_details_label_tie!!.setText(shift_details)
            multi_in_time_tie!!.setText(from_time)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To Reset back the all UI controls values.
     */
    private fun reset_All_Data() {
        // A RectificationId of "0" triggers a full reset. That clears the lookup lists, the
        // selected ids and every field, then reapplies the layout for correctionMode. Any other id
        // clears only the entry fields. The attendance date, the shift, actual and worked-hours
        // labels, the correction type, the lists and the ids are all kept.
        if (RectificationId == "0") {
            // Every list must already be created; a list still null makes !! throw before any
            // field is cleared.
            correctionTypeArrayList!!.clear()
            correctiontype_al!!.clear()
            reason_all_al!!.clear()
            reason_filtered_model_al!!.clear()
            reason_filtered_al!!.clear()
            RectificationId = "0"
            rectificationTypeId = ""
            rectificationType = ""
            shiftId = ""
            leaveId = ""
            activityCode = ""
            reasonCode = ""
            config_al!!.clear()
            shiftDetailsArrayList!!.clear()
            shift_al!!.clear()

            attendance_date_tie!!.setText("")
            shift_details_label_tie!!.setText("")
            actual_indatetime_label_tie!!.setText("")
            workedhours_label_tie!!.setText("")
            correction_type_spinvalues_tie!!.setText("")
            activity_spinvalues_tie!!.setText("")
            leave_spinvalues_tie!!.setText("")
            penalityhrs_tie!!.setText("")
            shift_spinvalues_tie!!.setText("")
            date_tie!!.setText("")
            attendance_time_tie!!.setText("")
            in_date_tie!!.setText("")
            intime_tie!!.setText("")
            out_date_tie!!.setText("")
            outtime_tie!!.setText("")
            multi_in_time_tie!!.setText("")
            multi_out_time_tie!!.setText("")
            reason_spinvalues_tie!!.setText("")
            remarks_tie!!.setText("")

            // "S" restores the single-day layout; any other mode value falls through to the
            // multi-day layout.
            if (correctionMode == "S") {
                select_Single_Day()
            } else {
                select_Multi_Day()
            }
        } else {
            activity_spinvalues_tie!!.setText("")
            leave_spinvalues_tie!!.setText("")
            penalityhrs_tie!!.setText("")
            shift_spinvalues_tie!!.setText("")
            attendance_time_tie!!.setText("")
            in_date_tie!!.setText("")
            intime_tie!!.setText("")
            out_date_tie!!.setText("")
            outtime_tie!!.setText("")
            multi_in_time_tie!!.setText("")
            multi_out_time_tie!!.setText("")
            reason_spinvalues_tie!!.setText("")
            remarks_tie!!.setText("")
        }
    }

    /**
     * To select_Multi_Day mode.
     */
    private fun select_Multi_Day() {
        // In multi-day mode only the from-date and to-date rows stay visible; every detail, date
        // and time row is hidden.
        this.attendance_date_ll!!.setVisibility(View.GONE)
        this.multiday_from_date_ll!!.setVisibility(View.VISIBLE)
        this.multiday_to_date_ll!!.setVisibility(View.VISIBLE)
        this.shiftdetails_label_ll!!.setVisibility(View.GONE)
        this.actual_in_out_date_time_label_ll!!.setVisibility(View.GONE)
        this.worked_hours_ll!!.setVisibility(View.GONE)
        this.activity_details_ll!!.setVisibility(View.GONE)
        this.leave_details_ll!!.setVisibility(View.GONE)
        this.penality_hrs_ll!!.setVisibility(View.GONE)
        this.shift_details_ll!!.setVisibility(View.GONE)

        this.date_ll!!.setVisibility(View.GONE)
        this.attendance_time_ll!!.setVisibility(View.GONE)
        this.indate_ll!!.setVisibility(View.GONE)
        this.in_time_ll!!.setVisibility(View.GONE)
        this.out_date_ll!!.setVisibility(View.GONE)
        this.out_time_ll!!.setVisibility(View.GONE)
        this.multi_in_time_ll!!.setVisibility(View.GONE)
        this.multi_out_time_ll!!.setVisibility(View.GONE)
    }

    /**
     * These handlers take the activity as source and act on its fields and methods.
     */
    companion object {

        /**
         * To Setting Activity.
         * @param source
         */
        internal fun onCreateSettingsClick(source: AttendanceTwoFormActivity, v: View) {

            val drawer_activity: Intent
            // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other design version
            // returns without navigating or applying a transition.
            if (source.app_design_version == "V1") {
                drawer_activity = Intent(source.applicationContext, SlidingDrawer_New_K::class.java)
            } else if (source.app_design_version == "V") {
                drawer_activity = Intent(source.applicationContext, SlidingDrawer::class.java)
            } else {
                return
            }

            source.startActivity(drawer_activity)
            // The transition has to follow startActivity directly to apply to this launch.
            source.overridePendingTransition(2130772052, 2130772053)
        }

        /**
         * To Move Next Screen using settings.
         * @param source
         */
        internal fun onCreateNewDesignClick(source: AttendanceTwoFormActivity, v: View) {
            val drawer_activity = Intent(source.applicationContext, SlidingDrawer_New_K::class.java)
            source.startActivity(drawer_activity)
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        internal fun onCreateTimeTouch29(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // The picker opens only on ACTION_UP, so one press and release gives one dialog. It
            // starts at the current time in 24-hour view.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 0), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        internal fun onCreateTimeTouch31(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                // Each time handler passes its own index to AttendanceTwoTimeSetListener: 0, 4, 2,
                // 1 and 3 across the five handlers. Changing one index changes which handler's
                // selection that listener receives.
                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 4), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        internal fun onCreateTimeTouch33(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 2), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        internal fun onCreateTimeTouch35(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 1), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        internal fun onCreateTimeTouch37(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 3), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Validate button Event (Validate Button).
         * @param source
         */
        internal fun onCreateValidateFlag0(source: AttendanceTwoFormActivity, v: View) {
            // The Validate button sends flag "0", while the Apply button sends "1" to the same
            // validation routine.
            source.validation("0")
        }

        /**
         * To Validate button Event (Apply Button).
         * @param source
         */
        internal fun onCreateValidateFlag1(source: AttendanceTwoFormActivity, v: View) {
            source.validation("1")
        }

        /**
         * To Reset All Fields Event
         * @param source
         */
        internal fun onCreateResetClick(source: AttendanceTwoFormActivity, v: View) {
            source.reset_All_Data()
        }

        /**
         * To Display popup to select a shift.
         * @param source
         */
        internal fun onCreateShiftTouch(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {

                val builder = AlertDialog.Builder(source.context)
                builder.setTitle("Pick Types")
                // The -1 leaves no shift preselected. shift_al must already be built, or !!
                // throws; an empty list opens a dialog with no choices.
                builder.setSingleChoiceItems(source.shift_al!!.toTypedArray(), -1, AttendanceTwoDialogClickListener(source, 0))

                val dialog: AlertDialog? = builder.create()
                dialog!!.show()
            }
            return false
        }

        /**
         * To Ignore from Json Object.
         * @param jsonObject
         */
        internal fun onCreateIgnoreJson(jsonObject: JSONObject) {

        }
    }
}
