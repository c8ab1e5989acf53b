package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity

// Attendance request form: validates the visible input fields for empty values
// before the form is saved or submitted.
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener{

    private var correction_type_label: TextView? = null


    private var date_label: TextView? = null



    private var activity_label: TextView? = null


    private var penalityhrs_label: TextView? = null


    private var shift_details_label: TextView? = null

    private var attendance_date_label: TextView? = null


    private var from_date_label: TextView? = null


    private var to_date_label: TextView? = null



    private var intime_label: TextView? = null


    private var outtime_label: TextView? = null


    private var in_date_label: TextView? = null


    private var out_date_label: TextView? = null


    private var reason_label: TextView? = null


    private var remarks_label: TextView? = null


    private var attendance_time_label: TextView? = null


    private var attendance_multi_out_time_label: TextView? = null


    private var attendance_muti_in_time_label: TextView? = null


    private var correction_type_spinvalues_tie: TextInputEditText? = null




    private var date_tie: TextInputEditText? = null



    private var activity_spinvalues_tie: TextInputEditText? = null




    private var penalityhrs_tie: TextInputEditText? = null



    private var shift_spinvalues_tie: TextInputEditText? = null

    var attendance_date_tie: TextInputEditText? = null


    var from_date_tie: TextInputEditText? = null



    var to_date_tie: TextInputEditText? = null

    private var intime_tie: TextInputEditText? = null




    private var outtime_tie: TextInputEditText? = null


    private var in_date_tie: TextInputEditText? = null


    private var out_date_tie: TextInputEditText? = null


    private var reason_spinvalues_tie: TextInputEditText? = null


    private var remarks_tie: TextInputEditText? = null


    private var attendance_time_tie: TextInputEditText? = null




    private var multi_in_time_tie: TextInputEditText? = null


    private var multi_out_time_tie: TextInputEditText? = null






    private var correction_type_ll: LinearLayout? = null


    private var date_ll: LinearLayout? = null


    private var activity_details_ll: LinearLayout? = null


    private var penality_hrs_ll: LinearLayout? = null

    private var shift_details_ll: LinearLayout? = null

    var attendance_date_ll: LinearLayout? = null


    var multiday_from_date_ll: LinearLayout? = null

    var multiday_to_date_ll: LinearLayout? = null

    private var in_time_ll: LinearLayout? = null


    private var out_time_ll: LinearLayout? = null


    private var indate_ll: LinearLayout? = null

    var multi_in_time_ll: LinearLayout? = null

    var leave_details_ll: LinearLayout? = null

    private var out_date_ll: LinearLayout? = null


    private var reason_ll: LinearLayout? = null


    private var attendance_time_ll: LinearLayout? = null


    private var leave_penality_hrs_ll: LinearLayout? = null


    var multi_out_time_ll: LinearLayout? = null





    private var leave_details_label: TextView? = null



    private var leave_spinvalues_tie: TextInputEditText? = null








    private var reason_iv: ImageView? = null


    private var remarks_iv: ImageView? = null

    // Shows a toast naming the first visible field left blank; otherwise saves or submits.
    private fun validation(flag: String) {
        // Holds the label of the first blank field found. Its text is appended to the prefix to
        // form the toast message.
        var errorWidgetLabel: TextView? = null
        // Assigned on every path of the first check below, so the later `!errorMessage` tests
        // always read a defined value.
        var errorMessage: Boolean
        // For a blank attendance date, the message is "Please Select " followed by the text of
        // attendance_date_label.
        var messagePrefix = "Please Select "

        // The `!!` on each layout and icon throws if the view was not bound, so all of them must
        // be initialised before validation is called. A hidden layout (not VISIBLE) means its
        // field is not required.
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            // Trimming with `it <= ' '` strips spaces and control characters from both ends. A
            // field holding only whitespace, such as "   ", becomes "" and counts as blank.
            val text = attendance_date_tie?.text.toString().trim { it <= ' ' }
            if (text == "") {
                errorWidgetLabel = attendance_date_label
                errorMessage = true
            } else {
                errorMessage = false
            }
        } else {
            errorMessage = false
        }
        // Each later check runs only while no error has been found, so the first blank field stops
        // the walk. The order of these blocks therefore decides which label the toast names. For
        // example, if both the from date and the in time are blank, only the from date is
        // reported.
        if (!errorMessage) {
            if (multiday_from_date_ll!!.visibility == View.VISIBLE) {
                val text = from_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = from_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (multiday_to_date_ll!!.visibility == View.VISIBLE) {
                val text = to_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = to_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (correction_type_ll!!.visibility == View.VISIBLE) {
                val text = correction_type_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = correction_type_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (activity_details_ll!!.visibility == View.VISIBLE) {
                val text = activity_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = activity_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            // Leave details are checked only when the outer leave_penality_hrs_ll is visible as
            // well as leave_details_ll. Hiding the outer layout skips both this check and the
            // penalty hours check below.
            if (leave_penality_hrs_ll!!.visibility == View.VISIBLE) {
                // The leave spinner value must be non-blank only while leave_details_ll itself is
                // also visible.
                if (leave_details_ll!!.visibility == View.VISIBLE) {
                    val text = leave_spinvalues_tie?.text.toString().trim { it <= ' ' }
                    if (text == "") {
                        errorWidgetLabel = leave_details_label
                        errorMessage = true
                    } else {
                        errorMessage = false
                    }
                }
            }
        }

        if (!errorMessage) {
            if (leave_penality_hrs_ll!!.visibility == View.VISIBLE) {
                if (penality_hrs_ll!!.visibility == View.VISIBLE) {
                    val text = penalityhrs_tie?.text.toString().trim { it <= ' ' }
                    if (text == "") {
                        errorWidgetLabel = penalityhrs_label
                        errorMessage = true
                    } else {
                        errorMessage = false
                    }
                }
            }
        }

        if (!errorMessage) {
            if (shift_details_ll!!.visibility == View.VISIBLE) {
                val text = shift_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = shift_details_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (date_ll!!.visibility == View.VISIBLE) {
                val text = date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (attendance_time_ll!!.visibility == View.VISIBLE) {
                val text = attendance_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (indate_ll!!.visibility == View.VISIBLE) {
                val text = in_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = in_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (in_time_ll!!.visibility == View.VISIBLE) {
                val text = intime_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = intime_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (out_date_ll!!.visibility == View.VISIBLE) {
                val text = out_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = out_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (out_time_ll!!.visibility == View.VISIBLE) {
                val text = outtime_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = outtime_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (multi_in_time_ll!!.visibility == View.VISIBLE) {
                val text = multi_in_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_muti_in_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        if (!errorMessage) {
            if (multi_out_time_ll!!.visibility == View.VISIBLE) {
                val text = multi_out_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_multi_out_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            // Reason is checked only when both its layout and reason_iv are visible. A visible
            // reason field with a hidden reason_iv may be left blank.
            if (reason_ll!!.visibility == View.VISIBLE && reason_iv!!.visibility == View.VISIBLE) {
                val text = reason_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = reason_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        if (!errorMessage) {
            // Remarks is required whenever remarks_iv is visible. Unlike the other checks, the
            // visibility of its surrounding layout is not looked at.
            if (remarks_iv!!.visibility == View.VISIBLE) {
                val text = remarks_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = remarks_label
                    // Only remarks switches the prefix to "Please Enter ". Every other field keeps
                    // "Please Select ". Remarks is the last check, so nothing after it can reset
                    // the prefix.
                    messagePrefix = "Please Enter "
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        // save_Or_Submit is reached only when every visible field checked above is non-blank. flag
        // is passed through unchanged.
        if (!errorMessage) {
            save_Or_Submit(flag)
        } else {
            // errorWidgetLabel is non-null here, because every branch that sets errorMessage to
            // true also assigns a label. Each label is a TextView field that must be bound before
            // this runs.
            val toast = Toast.makeText(
                this,
                messagePrefix + errorWidgetLabel!!.text.toString(),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }


}
