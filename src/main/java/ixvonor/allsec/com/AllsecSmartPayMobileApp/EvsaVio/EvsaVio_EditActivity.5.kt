package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import common.BaseActivity

/**
 * Edit screen for tax proof line items. Each element's properties string is split on "|", and
 * fields 0 to 14 are read by position, so any element with fewer than 15 fields throws when
 * indexed.
 */
class EvsaVio_EditActivity : BaseActivity() {
    /**
     * Outer index is the line item. Inner index is the element's position in
     * transFormDataArrayList, so both lists must stay in the same order.
     */
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var formTrans_al: ArrayList<String>? = ArrayList<String>()
    private var saveData: Boolean = false
    private var call_save: Boolean = false
    /**
     * Indexed the same way as allEds. For dropdowns, the value stored here is kept alongside the
     * displayed text.
     */
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = ArrayList<ArrayList<String>>()
    private var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = ArrayList<EvsaVioOnblurFormulaResult>()
    private var edittext_background_rectangle_theme: Int = 0
    /**
     * Selects which line item's views autoFill_OnblurFormulaResult updates.
     */
    private var temp_lineitem: Int = 0
    private var onLoadFormula_index: Int = 0
    private var onValidationFormula_index: Int = 0
    private var formula_OnLoaddetails: ArrayList<String>? = ArrayList<String>()
    private var formula_onValidationdetails: ArrayList<String>? = ArrayList<String>()
    private var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    // Applies the on-blur formula results to the matching views of the current line item.
    fun autoFill_OnblurFormulaResult() {
        val line_item_type_al = allEds!![temp_lineitem]
        for (i in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![i].properties!!.split("|").toTypedArray()
            val elmt_id = properties[0]
            var elmt_name = properties[1]
            var elmt_contrl_typ = properties[2]
            var elmt_data_typ = properties[3]
            var elmt_isreadonly = properties[4]
            var elmt_isrequired = properties[5]
            var elmt_ismandatory = properties[6]
            var elmt_length = properties[7]
            var elmt_display = properties[8]
            var elmt_function = properties[9]
            var joint_elmtid = properties[10]
            var parent_id = properties[11]
            var elmt_header = properties[12]
            var elmt_role = properties[13]
            var elmt_label = properties[14]
            for (k in 0 until onblurFormulaResult!!.size) {
                val formulacompid = onblurFormulaResult!![k].componentId
                var alertMessage = onblurFormulaResult!![k].alertMessage
                var resetValue = onblurFormulaResult!![k].resetValue
                var readonly = onblurFormulaResult!![k].readonly
                if (formulacompid == elmt_id) {
                    // Same position i as the element, based on the shared ordering with allEds.
                    val editText = line_item_type_al[i]
                    when (elmt_contrl_typ) {
                        "DROPDOWNLIST" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                // Only dropdowns mirror the reset value into contrltypelvalue_al.
                                // The other control types change only the visible text.
                                contrltypelvalue_al!![temp_lineitem][i] = resetValue
                                if (readonly == "Y") {
                                    // Colour 0 is fully transparent, and with SRC_IN the whole
                                    // background is drawn transparent. This hides the input box
                                    // for read-only fields.
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    // A fresh drawable replaces the filtered one, which undoes the
                                    // transparent filter from the read-only branch.
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }

                        "TEXTBOX", "TEXTAREA", "HIDDEN" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    // Text fields block focus instead of being disabled, so they
                                    // keep their enabled look apart from the hidden background.
                                    txt_val_name.setFocusable(false)
                                    txt_val_name.setFocusableInTouchMode(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setFocusable(true)
                                    txt_val_name.setFocusableInTouchMode(true)
                                }
                            }
                        }

                        "DATEPICKER" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }

                        "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }
                    }
                    // call_save limits this to one dialog. Once it is true, later results with
                    // messages show nothing.
                    if (alertMessage != "" && !call_save) {
                        call_save = true
                        saveData = true
                        val builder = AlertDialog.Builder(this)

                        // The dialog cannot be dismissed by tapping outside, so Ok is the only way
                        // to close it.
                        builder.setCancelable(false)
                        builder.setMessage(alertMessage)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(27))

                        val alert = builder.create()
                        alert.show()
                    }
                }
            }
        }
    }

    /**
     * Runs once per line item. The collected source ids do not depend on line_item, so every line
     * item gets the same formula inputs.
     */
    fun calculate_onLoadFormula() {
        for (line_item in 0 until formTrans_al!!.size) {
            // The label lets the search stop at the first qualifying element whose name has a
            // formula.
            elements@ for (h in 0 until transFormDataArrayList!!.size) {
                val properties = transFormDataArrayList!![h].properties!!.split("|").toTypedArray()
                val elmt_id = properties[0]
                val elmt_name = properties[1]
                val elmt_contrl_typ = properties[2]
                when (elmt_contrl_typ) {
                    "TEXTBOX", "DROPDOWNLIST", "DATEPICKER" -> {
                        // The list is reset only when a qualifying control type is reached. A
                        // matching element therefore starts from an empty list.
                        formula_OnLoaddetails!!.clear()
                        for (i in 0 until evsaVioOnBlurFormula!!.size) {
                            val onload_elname: String = evsaVioOnBlurFormula!!.get(i).taxElement
                            val onload_componentId: String = evsaVioOnBlurFormula!!.get(i).onBlurChangeEvent
                            if (elmt_name == onload_elname) {
                                // onBlurChangeEvent holds pipe-separated element ids. For example,
                                // with elements E1, E2, E3 and the event "E3|E1", the list becomes
                                // [E1, E3]. Ids follow element order rather than event order, and
                                // an id repeated in the event is added once per repeat.
                                val onLoad_sourcecomponent = onload_componentId.split("|")
                                for (j in 0 until transFormDataArrayList!!.size) {
                                    val properties = transFormDataArrayList!![j].properties!!.split("|").toTypedArray()
                                    val elmt_id = properties[0]
                                    var elmt_name = properties[1]
                                    var elmt_contrl_typ = properties[2]
                                    var elmt_data_typ = properties[3]
                                    var elmt_isreadonly = properties[4]
                                    var elmt_isrequired = properties[5]
                                    var elmt_ismandatory = properties[6]
                                    var elmt_length = properties[7]
                                    var elmt_display = properties[8]
                                    var elmt_function = properties[9]
                                    var joint_elmtid = properties[10]
                                    var parent_id = properties[11]
                                    var elmt_header = properties[12]
                                    var elmt_role = properties[13]
                                    var elmt_label = properties[14]
                                    for (m in onLoad_sourcecomponent.indices) {
                                        if (onLoad_sourcecomponent[m] == elmt_id) {
                                            formula_OnLoaddetails!!.add(elmt_id)
                                        }
                                    }
                                }
                                // Only the first matching formula of the first matching element is
                                // used for this line item.
                                break@elements
                            }
                        }
                    }
                }
            }
            if (formula_OnLoaddetails!!.size > 0) {
                // The execution index restarts at 0 before each line item, so
                // execute_OnLoadFormula walks the list from the beginning.
                onLoadFormula_index = 0
                execute_OnLoadFormula(line_item)
            }
        }
    }

    /**
     * Uses the same lookup as calculate_onLoadFormula, but it has its own list and index so the
     * two runs do not disturb each other.
     */
    fun calculate_onValidationFormula() {
        for (line_item in 0 until formTrans_al!!.size) {
            elements@ for (h in 0 until transFormDataArrayList!!.size) {
                val properties = transFormDataArrayList!![h].properties!!.split("|").toTypedArray()
                val elmt_id = properties[0]
                val elmt_name = properties[1]
                val elmt_contrl_typ = properties[2]
                when (elmt_contrl_typ) {
                    "TEXTBOX", "DROPDOWNLIST", "DATEPICKER" -> {
                        formula_onValidationdetails!!.clear()
                        for (i in 0 until evsaVioOnBlurFormula!!.size) {
                            val onload_elname: String = evsaVioOnBlurFormula!!.get(i).taxElement
                            val onload_componentId: String = evsaVioOnBlurFormula!!.get(i).onBlurChangeEvent
                            if (elmt_name == onload_elname) {
                                val onLoad_sourcecomponent = onload_componentId.split("|")
                                for (j in 0 until transFormDataArrayList!!.size) {
                                    val properties = transFormDataArrayList!![j].properties!!.split("|").toTypedArray()
                                    val elmt_id = properties[0]
                                    var elmt_name = properties[1]
                                    var elmt_contrl_typ = properties[2]
                                    var elmt_data_typ = properties[3]
                                    var elmt_isreadonly = properties[4]
                                    var elmt_isrequired = properties[5]
                                    var elmt_ismandatory = properties[6]
                                    var elmt_length = properties[7]
                                    var elmt_display = properties[8]
                                    var elmt_function = properties[9]
                                    var joint_elmtid = properties[10]
                                    var parent_id = properties[11]
                                    var elmt_header = properties[12]
                                    var elmt_role = properties[13]
                                    var elmt_label = properties[14]
                                    for (m in onLoad_sourcecomponent.indices) {
                                        if (onLoad_sourcecomponent[m] == elmt_id) {
                                            formula_onValidationdetails!!.add(elmt_id)
                                        }
                                    }
                                }
                                break@elements
                            }
                        }
                    }
                }
            }
            if (formula_onValidationdetails!!.size > 0) {
                // Reset for each line item so that execute_onValidationFormula starts at the first
                // collected id.
                onValidationFormula_index = 0
                execute_onValidationFormula(line_item)
            }
        }
    }

}
