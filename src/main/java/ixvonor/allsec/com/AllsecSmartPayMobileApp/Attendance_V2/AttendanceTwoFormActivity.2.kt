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
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import app.employee.CodePair
import app.util.StringUtils
import common.BaseActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// This file holds part of the AttendanceTwoFormActivity class: the request loaders and the
// touch, picker and dialog handlers for its date, shift and correction-type fields.
// Members it relies on that are declared elsewhere in the class:
// fun getCompanyId(): String
// fun getEmployeeId(): String
// fun getMobileUserId(): String
// fun getSession_Key(): String
// fun getViewModel(): AttendanceTwoFormViewModel
// private fun select_Correction_Type(s_Value: String)
// private fun onCreateDatePicked3(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int)
// private fun onCreateTouch37(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Dialogs and toasts built by the handlers use this activity as their context.
     */
    private var context: Context = this
    private var AlertMessage: String? = ""
    //Corrections
    private var attendance_date_tie: TextInputEditText? = null
    private var attendance_date_ll: LinearLayout? = null
    private var attendance_date_label: TextView? = null
    private var correctionTypeArrayList: ArrayList<CodePair>? = null
    private var correctiontype_al: ArrayList<String>? = null
    private var correction_type_spinvalues_tie: TextInputEditText? = null
    private var in_date_tie: TextInputEditText? = null
    private var out_date_tie: TextInputEditText? = null
    private var to_date_tie: TextInputEditText? = null
    /**
     * Pattern of the to, in and out date fields, for example "05/03/2024". date_format_cor gives
     * "05 Mar 2024".
     */
    private var date_format = "dd/MM/yyyy"
    private var date_format_cor = "dd MMM yyyy"
    private var correctionMode = "S"
    private var RectificationId = "0"
    private var shift_spinvalues_tie: TextInputEditText? = null
    private var shiftDetailsArrayList: ArrayList<CodePair>? = null
    private var shift_al: ArrayList<String>? = null
    private var shiftId = ""


    fun load_Single_Day_Request(tempDateCor: String) {
        // multipleDay is "1" only for correction mode "M"
        val multipleDay = if (this.correctionMode != "S" && this.correctionMode == "M") "1" else "0"
        viewModel.loadSingleContract(tempDateCor, multipleDay, this.RectificationId)
    }




    private fun load_count() {
        viewModel.loadCount()
    }



    companion object {
        /**
         * The handlers live in the companion and take the activity as an argument. Being inside
         * the class, they can read its private fields.
         */
        @JvmStatic
        fun onDatePicked(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            onCreateDatePicked3(activity, picker, year, month, dayOfMonth)
        }

        @JvmStatic
        fun onAttendanceDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            return onAttendanceDateTapped(activity, view, event)
        }

        @JvmStatic
        fun onFieldTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            return onCreateTouch37(activity, view, event)
        }

        private fun onToDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            // Action 1 is ACTION_UP, so the picker opens once per tap rather than on every touch
            // event.
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.to_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                // Removes every char at or below ' ' from both ends, as String.trim does. For "
                // 05/03/2024 " start ends at 2 and length at 11. An all-blank text leaves start
                // past length.
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = 0
                var day = 0
                var year = 0
                if (s == "") {
                    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so an empty
                    // field opens the picker on today.
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        // Locale.US keeps parsing independent of the device locale. The parse is
                        // lenient, so "31/02/2024" gives 2 March. "05/03/2024" yields 2024, 2 and
                        // 5, because Calendar months start at 0, as DatePickerDialog also expects.
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                // The tag 1 marks this picker as the to-date one for the shared
                // AttendanceTwoDateSetListener. The in-date and out-date handlers pass 2 and 3.
                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        1 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            return false
        }

        private fun onToDatePicked(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            // The month is zero-based, as the picker delivers it, and the time of day stays at
            // now. The text is formatted with date_format, the same pattern the touch handler
            // parses back.
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.to_date_tie!!.setText(dateFormatData)
        }

        /**
         * Same steps as onToDateTouch, but for in_date_tie with listener tag 2.
         */
        private fun onInDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.in_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = 0
                var year = 0
                var day = 0
                if (s == "") {
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        2 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            return false
        }

        /**
         * Same formatting as onToDatePicked, written into in_date_tie.
         */
        private fun onInDatePicked(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.in_date_tie!!.setText(dateFormatData)

            var sdfCor = SimpleDateFormat(activity.date_format_cor, Locale.US)
        }

        /**
         * Same steps as onToDateTouch, but for out_date_tie with listener tag 3.
         */
        private fun onOutDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.out_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = 0
                var year = 0
                var day = 0
                if (s == "") {
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        3 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            return false
        }

        /**
         * Same formatting as onToDatePicked, written into out_date_tie.
         */
        private fun onOutDatePicked(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.out_date_tie!!.setText(dateFormatData)
            var sdfCor = SimpleDateFormat(activity.date_format_cor, Locale.US)
            var checkedCor = sdfCor.format(cal1.getTime())
        }

        private fun onAttendanceDateTapped(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                var toast: Toast? = null
                // Visibility 0 is View.VISIBLE, so the date is required only while its row is
                // shown.
                if (activity.attendance_date_ll!!.visibility == 0) {
                    val s = StringUtils.textOf(activity.attendance_date_tie)
                    var length = s.length - 1
                    var start = 0
                    var startFound = 0
                    while (start <= length) {
                        var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                        if (startFound == 0) {
                            if (!isSpace) {
                                startFound = 1
                            } else {
                                start++
                            }
                        } else if (!isSpace) {
                            break
                        } else {
                            length--
                        }
                    }
                    // a visible but empty attendance date must be picked first
                    if (ExtendedHoursUtils.regionMatches(length, 1, s, start, "")) {
                        // Toast length 1 is LENGTH_LONG. The AlertMessage toast below uses 0,
                        // LENGTH_SHORT.
                        toast = Toast.makeText(activity.context, "Please select ${activity.attendance_date_label!!.text.toString().trim()}", 1)
                    }
                }
                if (toast == null) {
                    // With no correction types loaded, the dialog is skipped and AlertMessage is
                    // shown instead.
                    if (activity.correctiontype_al!!.size != 0) {
                        val optionDialogBuilder = AlertDialog.Builder(activity.context)
                        optionDialogBuilder.setTitle("Pick Types")
                        // -1 opens the list with nothing checked. The tag 2 identifies this list
                        // to AttendanceTwoDialogClickListener.
                        optionDialogBuilder.setSingleChoiceItems(
                            activity.correctiontype_al!!.toTypedArray() as Array<CharSequence>,
                            -1, AttendanceTwoDialogClickListener(activity, 2 as Int)
                        )
                        optionDialogBuilder.create().show()
                        // Returns here so that no toast is shown alongside the dialog.
                        return false
                    }
                    toast = Toast.makeText(activity.context, activity.AlertMessage, 0)
                }
                toast!!.show()
            }
            return false
        }

        private fun onCorrectionTypePicked(activity: AttendanceTwoFormActivity, di: DialogInterface, i: Int) {
            // The index i selects from both correctiontype_al and correctionTypeArrayList, so the
            // two lists must hold the same entries in the same order.
            activity.correction_type_spinvalues_tie!!.setText(activity.correctiontype_al!![i])
            di.dismiss()
            val valueSet: String? = activity.correctionTypeArrayList!![i].value
            // Each value must contain at least one "|", or strArray[1] throws. The whole value,
            // not its split parts, goes to select_Correction_Type.
            val strArray = valueSet!!.split("|")
            val tempcode = strArray[0]
            val tempValue = strArray[1]
            activity.select_Correction_Type(valueSet as String)
        }

        private fun onShiftPicked(activity: AttendanceTwoFormActivity, di: DialogInterface, i: Int) {
            // shift_al and shiftDetailsArrayList are indexed by the same i, so they must stay
            // parallel. shiftId keeps the picked entry's value, not its label.
            activity.shift_spinvalues_tie!!.setText(activity.shift_al!![i])
            activity.shiftId = activity.shiftDetailsArrayList!![i].value
            di.dismiss()
        }


    }
}
