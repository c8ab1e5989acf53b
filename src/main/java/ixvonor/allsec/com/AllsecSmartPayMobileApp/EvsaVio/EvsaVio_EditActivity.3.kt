package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.DateSetHandler
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import common.BaseActivity

class EvsaVio_EditActivity : BaseActivity() {
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var allChkbxs: ArrayList<CheckBox>? = null
    private var contrltypelvalue_al : ArrayList<ArrayList<String>>? = null
    private var transFormDataArrayList : ArrayList<EvsaVioEditFormDetails>? = null
    private var formTrans_al: java.util.ArrayList<String>?= null
    private var dateFormat = "dd/MM/yyyy"
    private var pan_number = ""
    private var parentchild_al_temp : ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null

    private fun autoFill_Db_dropdown  (n_seq: String,  displaytext: String?, value: String?, bankName: String, descrip: String, headerId: String?,  position: Int) {
        // Only the row whose index equals position is changed; the other rows are skipped.
        for(formTran in formTrans_al!!.indices) {
            if(formTran == position) {
                for (i in transFormDataArrayList!!.indices) {
                    // Each form property is a '|'-separated record
                    val fields = transFormDataArrayList!![i].properties.split("|")
                    val field_header_id = fields[0]
                    val field_name =  fields[1]
                    val field_type =  fields[2]
                    val field_display_type =  fields[3]
                    val depend_field = fields[4]
                    val depend_type = fields[5]
                    val depend_field_value = fields[6]
                    val field_file_format = fields[7]
                    val field_max_value  =  fields[8]
                    val region_filter = fields[9]
                    val context_type = fields[10]
                    val default_json  = fields[11]
                    val field_1 =  fields[12]
                    val field_2 =  fields[13]
                    val field_3 =  fields[14]
                    if(headerId == field_header_id) {
                        if(field_type == "DROPDOWNLIST:DB") {
                            if (allEds!![formTran][i] is EditText) {
                                val contrlId = allEds!![position][i] as EditText

                                // A DB dropdown stores its display text as the control value,
                                // while the DDLREMOVEDB branch below stores the value instead.
                                contrltypelvalue_al!![formTran].set(i, displaytext!!)

                                if (field_display_type == "BANK_FINAN" || field_display_type == "ADD_BANK_FINAN") {

                                    contrlId.setText(bankName)

                                    // A bank or finance pick remembers its value as pan_number
                                    // unless it is the "Select" placeholder; ALPHAPAN fields later
                                    // in the same pass show that number.
                                    if (value != "Select")
                                        pan_number = value!!

                                } else {
                                    contrlId.setText(displaytext)
                                }

                                // The row checkbox follows the field: checked when the text is
                                // non-empty, cleared when empty.
                                allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                            }
                        } else if (field_type == "DDLREMOVEDB:DB") {
                            if (allEds!![formTran][i] is EditText) {
                                val contrlId = allEds!![position][i] as EditText
                                contrltypelvalue_al!![formTran].set(i, value!!)
                                contrlId.setText(displaytext)

                                allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                            }
                        }
                    }
                    // This check is outside the header match, so every ALPHAPAN field in the row
                    // is refreshed, even if it comes before the bank field and shows the earlier
                    // pan_number.
                    if(field_display_type == "ALPHAPAN") {
                        if (allEds!![formTran][i] is EditText) {
                            val contrlId = allEds!![position][i] as EditText
                            contrlId.setText(pan_number)
                            // Colour 0 is fully transparent ARGB.
                            contrlId.background.setColorFilter(-0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(contrlId,false, false, 0)
                            allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                        }
                    }
                }
            }
        }

    }

    companion object {

        private fun onDateFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, v: View, event: MotionEvent): Boolean {
            // The dialog opens only on ACTION_UP, so a tap gives one picker. Returning false
            // leaves the touch unconsumed.
            if (event.action == MotionEvent.ACTION_UP) {
                if (activity.allEds!![position][i] is EditText) {
                    val cal = Calendar.getInstance()
                    val f1: String = edtView.text.toString().trim { it <= ' ' }
                    var year: Int
                    var month: Int
                    var day: Int
                    // Empty text opens the picker on today's date. Otherwise the text is parsed as
                    // dd/MM/yyyy, e.g. "05/03/2024" opens at year 2024, month index 2, day 5.
                    if (f1 == "") {
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } else {
                        val sdf = SimpleDateFormat(activity.dateFormat, Locale.US)
                        try {
                            val date: Date? = sdf.parse(f1)
                            cal.time = date
                            year = cal[Calendar.YEAR]
                            month = cal[Calendar.MONTH]
                            day = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            // Unparseable text opens the picker at year 0, month index 0, day 0.
                            year = 0
                            month = 0
                            day = 0
                            e.printStackTrace()
                        }
                    }
                    val mDatePicker = DatePickerDialog(activity, DateSetHandler(activity, edtView, chkbx, 1), year, month, day)
                    mDatePicker.setTitle("Select date")
                    mDatePicker.show()
                }
                return false
            }
            return false
        }

        private fun onDateFieldEditorAction(chkbx: CheckBox, edtView: EditText, v: TextView, keyCode: Int, event: KeyEvent): Boolean {
            // 6 is the IME action id for Done; despite its name, keyCode carries the editor action
            // id. Returning false lets default handling continue.
            if (keyCode == 6) {
                chkbx.isChecked = !UiHelper.textEquals(edtView, "")
                edtView.clearFocus()
            }
            return false
        }

        private fun onFormulaDateFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, hasFocusEvent: Ref.BooleanRef, fnction: String, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (activity.allEds!![position][i] is EditText) {
                    val cal = Calendar.getInstance()
                    val f1: String = edtView.text.toString().trim { it <= ' ' }
                    var year: Int
                    var month: Int
                    var day: Int
                    if (f1 == "") {
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } else {
                        val sdf = SimpleDateFormat(activity.dateFormat, Locale.US)
                        try {
                            val date: Date? = sdf.parse(f1)
                            cal.time = date
                            year = cal[Calendar.YEAR]
                            month = cal[Calendar.MONTH]
                            day = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            year = 0
                            month = 0
                            day = 0
                            e.printStackTrace()
                        }
                    }
                    // This dialog has the same picker setup as onDateFieldTouch, but its date-set
                    // handler may also recalculate the formula.
                    val mDatePicker = DatePickerDialog(activity, { picker, selYear, selMonth, selDay ->
                        onFormulaDateSet(activity, edtView, chkbx, hasFocusEvent, fnction, position, picker, selYear, selMonth, selDay)
                    }, year, month, day)
                    mDatePicker.setTitle("Select date")
                    mDatePicker.show()
                }
                return false
            }
            return false
        }

        private fun onFormulaDateSet(activity: EvsaVio_EditActivity, edtView: EditText, chkbx: CheckBox, hasFocusEvent: Ref.BooleanRef, fnction: String, position: Int, view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            // The month is zero-based, as both Calendar and DatePicker use. The time of day is
            // dropped by the format.
            calendar.set(year, monthOfYear, dayOfMonth)
            val format = SimpleDateFormat(activity.dateFormat, Locale.getDefault())
            edtView.setText(format.format(calendar.timeInMillis))
            chkbx.isChecked = !(edtView.text.toString() == "")
            // The formula is validated only when hasFocusEvent is set. The flag is read from a
            // shared Ref at pick time, not when the listener was made.
            if (hasFocusEvent.element) {
                chkbx.isChecked = !UiHelper.textEquals(edtView, "" )
                activity.caluculate_Formula("validate", fnction, position)
            }
        }

        private fun onDropdownFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: Array<EditText>, hasFocusEvent: Ref.BooleanRef, chkbx: CheckBox, fnction: String, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Pick Types")
                // which indexes both ddl_list_al and parentchild_al_temp at [position][i], so the
                // two lists must match in order and length. -1 means no item is preselected.
                builder.setSingleChoiceItems(activity.ddl_list_al!![position][i].toTypedArray(), -1) { dialog, which ->
                    edtView[0] = activity.findViewById(v.id)
                    edtView[0].setText(activity.parentchild_al_temp!![position][i][which].text)
                    // The stored control value is the relation's value, not the displayed text.
                    activity.contrltypelvalue_al!![position][i] = activity.parentchild_al_temp!![position][i][which].value
                    if (hasFocusEvent.element) {
                        chkbx.isChecked = !UiHelper.textEquals(edtView[0], "" )
                        activity.caluculate_Formula("validate", fnction, position)
                    }
                    dialog.dismiss()
                }
                val alert: AlertDialog = builder.create()
                alert.show()
                return false
            }
            return false
        }
    }
}
