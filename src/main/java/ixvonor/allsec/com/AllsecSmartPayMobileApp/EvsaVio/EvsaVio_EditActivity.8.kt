package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.getTrimmedText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.isTextEqualTo
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import common.BaseActivity
import kotlin.jvm.internal.Ref
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class EvsaVio_EditActivity : BaseActivity() {
    private var form_data_ll: LinearLayout? = null

    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    /**
     * Indexed [row][column]. The column index is the position in transFormDataArrayList.
     */
    private var allEds: ArrayList<ArrayList<View>>? = null

    private var allChkbxs: java.util.ArrayList<CheckBox>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    /**
     * Per row and column, the stored value behind each dropdown-style control, kept apart from the
     * text that is displayed.
     */
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    /**
     * Indexed [row][column][item]. The item order must match ddl_list_al for the same cell,
     * because the picked dialog position is used here to look up text and value.
     */
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null

    private var formTrans_al: ArrayList<String>? = null

    private var dateFormat = "dd/MM/yyyy"

    // Reads the values of the given row and copies them into every row above it,
    // ticking the check boxes of those rows.
    private fun onRowSelectedRefresh(row_n: Int, vv: View) {

        var c_v: Int = form_data_ll!!.childCount
        var c_ch_v: View = form_data_ll!!.getChildAt(row_n)
        var le_LinearLayout = ArrayList<String>()
        var el_name_LinearLayout = ArrayList<String>()


        transFormDataArrayList!!.forEachIndexed { lastItemIndex, formDtls ->

            val propArray = formDtls.properties.split("|").toTypedArray()
            val idname = propArray[0]
            val hinttext = propArray[1]
            val controltypename = propArray[2]
            val vctype = propArray[3]
            val vcproperty = propArray[4]
            val checked = propArray[5]
            val numformula = propArray[6]
            val onChangeattr = propArray[7]
            val vcRelatedId = propArray[8]
            // a form definition carries fifteen '|' separated fields
            propArray[9]
            // Reading index 14 throws if properties holds fewer than fifteen fields.
            propArray[10]
            propArray[11]
            propArray[12]
            propArray[13]
            propArray[14]

            val v: View = allEds!![row_n][lastItemIndex]

            var value = ""


            when (controltypename) {

                "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                    // Dropdown-type columns give their stored value from contrltypelvalue_al, not
                    // the text on screen, so that value is what gets copied to the other rows.
                    value = contrltypelvalue_al!![row_n][lastItemIndex]
                }
                "TEXTBOX", "TEXTAREA" -> {
                    value = if (v is EditText) {
                        v.getTrimmedText()
                    } else {
                        ""
                    }

                    // An empty numeric textbox is sent on as "0", so the rows above get "0" rather
                    // than an empty field.
                    if ((vctype == "NUMERIC" || vctype == "INT" || vctype == "BIGINT") && value == "") {
                        value = "0"
                    }
                }
                else -> {
                    // Other controls, including DATEPICKER, give their text only if they are
                    // EditTexts. Anything else gives "".
                    if (v is EditText) {
                        value = v.getTrimmedText()
                    }
                }

            }
            el_name_LinearLayout.add(value)
            le_LinearLayout.add(idname)

        }

        val size = formTrans_al!!.size
        for (ind in 0 until size) {

            // Only rows above row_n are overwritten and ticked. Row row_n and the rows below it
            // are left alone.
            if (ind < row_n) {

                allChkbxs!![ind].isChecked = true

                transFormDataArrayList!!.forEachIndexed { i: Int, abc: EvsaVioEditFormDetails ->


                    val propArray = abc.properties.split("|").toTypedArray()
                    val idname = propArray[0]
                    val hinttext = propArray[1]
                    val controltypename = propArray[2]
                    val vctype = propArray[3]
                    val vcproperty = propArray[4]
                    val checked = propArray[5]
                    val numformula = propArray[6]
                    val onChangeattr = propArray[7]
                    val vcRelatedId = propArray[8]
                    // a form definition carries fifteen '|' separated fields
                    propArray[9]
                    propArray[10]
                    propArray[11]
                    propArray[12]
                    propArray[13]
                    propArray[14]

                    val pv: View = allEds!![ind][i]

                    val v = el_name_LinearLayout.get(i)


                    // The id list and the value list were filled in the same column order, so
                    // index i pairs each value with the column it came from.
                    if (le_LinearLayout.get(i).compareTo(idname) == 0) {


                        when (controltypename) {

                            "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB", "TEXTBOX", "TEXTAREA", "DATEPICKER" -> {

                                if (pv is EditText) {
                                    pv.setText(v)
                                }

                            }
                            "DROPDOWNLIST" -> {

                                if (pv is EditText) {
                                    pv.setText(v)

                                    // Only plain DROPDOWNLIST columns also get their stored value
                                    // copied; for the :DB types the target rows keep their old
                                    // stored value and only the text changes.
                                    contrltypelvalue_al!![ind][i] = v
                                }
                            }
                        }
                    }


                }


            }
        }


    }

    // Opens a date picker prefilled with the date already in the field, or today when it is empty.
    private fun onDateEditTouch(rowIndex: Int, columnIndex: Int, edtView: EditText, tabHeaderValue: Ref.ObjectRef<String>,
                                chkBox: CheckBox, view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            if (allEds!![rowIndex][columnIndex] is EditText) {
                val c = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                val text = edtView.text.toString().trim { it <= ' ' }

                if (text == "") {
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } else {
                    val sdf = SimpleDateFormat(dateFormat, Locale.US)
                    // If the text does not parse, year, month and day stay 0 and the picker opens
                    // with those values.
                    year = 0
                    month = 0
                    day = 0

                    try {
                        //Parsing the given String to Date object
                        val dt = sdf.parse(text)
                        val c_date = Calendar.getInstance()
                        c_date.time = dt
                        year = c_date.get(Calendar.YEAR)
                        // Calendar.MONTH and DatePickerDialog both count months from 0, so the
                        // value is passed through without adjustment.
                        month = c_date.get(Calendar.MONTH)
                        day = c_date.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                DatePickerDialog(this, { picker: DatePicker?, y: Int, m: Int, d: Int ->
                    onDatePicked(edtView, tabHeaderValue, chkBox, picker, y, m, d)
                }, year, month, day

                ).apply { setTitle("Select date") }.show()

                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false
            }

        }

        return false
    }

    private fun onDatePicked(edtView: EditText, tabHeaderValue: Ref.ObjectRef<String>, chkBox: CheckBox,
                             picker: DatePicker?, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        // The picker's month is already 0-based, the same as Calendar.set expects.
        c.set(year, month, day)
        val date: String? = SimpleDateFormat(dateFormat, Locale.getDefault()).format(c.timeInMillis)
        edtView.setText(date)
        tabHeaderValue.element = date!!
        // The row's check box is ticked only while the field holds a date.
        chkBox.isChecked = !edtView.isTextEqualTo("")
    }

    private fun onDateEditorAction(chkBox: CheckBox, edtView: EditText, view: TextView?, actionId: Int,
                                   event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // On Done, the check box follows whether the field is empty, and focus leaves the
            // field.
            chkBox.isChecked = !edtView.isTextEqualTo("")
            edtView.clearFocus()
        }
        return false
    }

    // Same as onDateEditTouch, but the picked date also triggers the row's formula when focus events are on.
    private fun onFormulaDateEditTouch(rowIndex: Int, columnIndex: Int, edtView: EditText,
                                       tabHeaderValue: Ref.ObjectRef<String>, chkBox: CheckBox,
                                       hasFocusEvent: Ref.BooleanRef, vcProperty: String,
                                       view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            if (allEds!![rowIndex][columnIndex] is EditText) {
                val c = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                val text = edtView.text.toString().trim { it <= ' ' }

                if (text == "") {
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } else {
                    val sdf = SimpleDateFormat(dateFormat, Locale.US)
                    year = 0
                    month = 0
                    day = 0

                    try {
                        //Parsing the given String to Date object
                        val dt = sdf.parse(text)
                        val c_date = Calendar.getInstance()
                        c_date.time = dt
                        year = c_date.get(Calendar.YEAR)
                        month = c_date.get(Calendar.MONTH)
                        day = c_date.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                DatePickerDialog(this, { picker: DatePicker?, y: Int, m: Int, d: Int ->
                    onFormulaDatePicked(edtView, tabHeaderValue, chkBox, hasFocusEvent, vcProperty, rowIndex,
                            picker, y, m, d)
                }, year, month, day

                ).apply { setTitle("Select date") }.show()

                return false
            }

        }

        return false
    }

    private fun onFormulaDatePicked(edtView: EditText, tabHeaderValue: Ref.ObjectRef<String>, chkBox: CheckBox,
                                    hasFocusEvent: Ref.BooleanRef, vcProperty: String, rowIndex: Int,
                                    picker: DatePicker?, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, day)
        val date: String? = SimpleDateFormat(dateFormat, Locale.getDefault()).format(c.timeInMillis)
        edtView.setText(date)
        tabHeaderValue.element = date!!
        chkBox.isChecked = !edtView.isTextEqualTo("")
        // The formula runs only when focus events are enabled for this control. The date is
        // written either way.
        if (hasFocusEvent.element) {
            chkBox.isChecked = !edtView.isTextEqualTo("")
            caluculate_Formula("validate", vcProperty, rowIndex)
        }
    }



    private fun onDropdownTouch(rowIndex: Int, index: Int, edtView: Array<EditText>,
                                tabHeaderValue: Ref.ObjectRef<String>, hasFocusEvent: Ref.BooleanRef,
                                chkBox: CheckBox, vcProperty: String, view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {

            var builder = AlertDialog.Builder(this@EvsaVio_EditActivity)
            builder.setTitle("Pick Types")

            val items = ddl_list_al!![rowIndex][index]
            // -1 means no item is preselected.
            builder.setSingleChoiceItems(items.toTypedArray(), -1, { dialog, item ->
                onDropdownItemSelected(edtView, view, rowIndex, index, tabHeaderValue, hasFocusEvent, chkBox,
                        vcProperty, dialog, item)
            })

            builder.create().show()
        }
        return false
    }

    private fun onDropdownItemSelected(edtView: Array<EditText>, view: View, rowIndex: Int, index: Int,
                                       tabHeaderValue: Ref.ObjectRef<String>, hasFocusEvent: Ref.BooleanRef,
                                       chkBox: CheckBox, vcProperty: String, dialog: DialogInterface, item: Int) {

        // Puts the view found by the touched view's id into the one-element array, so the caller
        // sees the same EditText.
        edtView[0] = findViewById(view.id)

        val chk_value = parentchild_al_temp!![rowIndex][index][item].text
        edtView[0].setText(chk_value)
        val lvalue = parentchild_al_temp!![rowIndex][index][item].value

        contrltypelvalue_al!![rowIndex][index] = lvalue

        // The header gets the stored value, not the shown text. The date pickers store the
        // formatted date instead.
        tabHeaderValue.element = lvalue

        if (hasFocusEvent.element) {

            chkBox.isChecked = !edtView[0].isTextEqualTo("")
            caluculate_Formula("validate", vcProperty, rowIndex)

        }

        // A single-choice dialog stays open after a tap, so it has to be closed here.
        dialog.dismiss()
    }
}
