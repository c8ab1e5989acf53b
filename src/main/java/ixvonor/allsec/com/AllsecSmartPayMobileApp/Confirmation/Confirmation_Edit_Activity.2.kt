package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import models.ButtonModel
import models.FormulaDetail
import app.confirmation.data.ConfirmationEmployeeFormData
import formdata.FormConfigItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import common.BaseActivity
import java.util.ArrayList

class Confirmation_Edit_Activity : BaseActivity() {

    private var allEds: ArrayList<ArrayList<View>>? = null

    private var button_data_ll: LinearLayout? = null

    private var button_modelArrayList: ArrayList<ButtonModel>? = null

    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null

    private var formula_details: ArrayList<FormulaDetail>? = null

    private var formula_index = 0


    private fun caluculate_Formula() {
        val formula_name = formula_details!![formula_index].name
        var varResult = ""
        // Each match overwrites varResult, so the last control whose caption equals the formula
        // name wins.
        for (int_CleanServer_Index in employeeFormDataArrayList!!.indices) {
            val formConfig = employeeFormDataArrayList!![int_CleanServer_Index].formConfig

            val length = formConfig.size
            for (int_Controls_Index in 0 until length) {

                // Each control property is a "¥"-separated list; index 3 holds the control type
                val spl = (formConfig[int_Controls_Index] as FormConfigItem).property.split("¥").toTypedArray()
                // The property must split into at least five fields, or spl[4] throws.
                val ColumnCaption = spl[1]
                val ColumnName = spl[2]
                val ControlType = spl[3]
                val UlockControl = spl[4]
                if (formula_name == ColumnCaption) {
                    when (ControlType) {
                        "DATEPICKER", "TEXTBOX" -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = ed.text.toString().trim { it <= ' ' }
                        }

                        "DROPDOWNLIST", "DROPDOWNLIST:DB" -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = contrltypelvalue_al!![int_CleanServer_Index][int_Controls_Index]
                        }

                        else -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = ed.text.toString().trim { it <= ' ' }
                        }
                    }
                }
            }
        }

        // Indices 0–26 are read unconditionally, so parts needs at least 27 entries. Index 27 is
        // read only when present.
        val parts = formula_details!![formula_index].parts
        val CFControlValue = parts[0]
        val decode_controlvalue = parts[1]
        val VC_DataType = parts[2]
        val VC_Seperator = parts[3]
        val CO_DataType = parts[4]
        val CO_Seperator = parts[5]
        val CLICK_Fire = parts[6]
        val CLICK_OnError = parts[7]
        val SaveBeforeCallStoredProcedure = parts[8]
        val formulaPart9 = parts[9]
        val formulaPart10 = parts[10]
        val formulaPart11 = parts[11]
        val formulaPart12 = parts[12]
        val triggerValue = parts[13]
        val formulaPart14 = parts[14]
        val formulaPart15 = parts[15]
        val formulaPart16 = parts[16]
        val formulaPart17 = parts[17]
        val formulaPart18 = parts[18]
        val formulaPart19 = parts[19]
        val triggerMode = parts[20]
        val formulaPart21 = parts[21]
        val autoExecute = parts[22]
        val formulaPart23 = parts[23]
        val formulaPart24 = parts[24]
        val formulaPart25 = parts[25]
        val formulaPart26 = parts[26]
        if (parts.size >= 28) {
            val formulaPart27 = parts[27]
        }
        // Runs when auto-execute is "Y" or when no control matched the formula name and left
        // varResult empty.
        if (autoExecute == "Y" || varResult.length == 0) {
            execute_Formula()
        }
        // This check is separate from the one above. With trigger mode "R", a non-empty trigger
        // value and auto-execute "Y", execute_Formula runs twice in one call.
        if (triggerMode == "R" && triggerValue.length > 0 && autoExecute == "Y") {
            execute_Formula()
        }
    }

    internal fun create_Buttons() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        button_data_ll!!.removeAllViews()
        for (int_ButtonCount_Index in button_modelArrayList!!.indices) {
            val formConfig = button_modelArrayList!![int_ButtonCount_Index]
            val rowView = layoutInflater.inflate(R.layout.button_model2, null)
            // Add Button Layout Parameters
            val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lparams.setMargins(50, 0, 50, 0)
            rowView.layoutParams = lparams
            val myButton = rowView.findViewById<Button>(R.id.formly_button)
            myButton.text = button_modelArrayList!![int_ButtonCount_Index].caption
            // on button click listeners.
            myButton.setOnClickListener { v -> onCreateButtonsClick(int_ButtonCount_Index, v) }
            button_data_ll!!.addView(rowView)
        }
    }

    private fun onCreateButtonsClick(row_index: Int, v: View) {
        // store the arguments
        setTemp_VC_Argument(button_modelArrayList!![row_index].commandArgument)

        form_validation()

    }
}
