package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.getTrimmedText
import org.json.JSONArray
import org.json.JSONObject

class EvsaVio_EditActivity : BaseActivity() {

    lateinit var viewModel: EvsaVioViewModel

    private var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null

    var formTrans_al: ArrayList<String>? = null
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    var allEds: ArrayList<ArrayList<View>>? = null
    var allChkbxs: ArrayList<CheckBox>? = null
    private var formula_Serverdetails: ArrayList<String>? = null

    /** Collects the values of a line item and sends them to the view model for formula calculation. */
    private fun caluculate_Formula(ColType:String, vC_PROPERTY  :String, temp_lineitem  :Int) {
        call_save = false
        val temp =JSONArray()
        for (i in transFormDataArrayList!!.indices) {
            var valu = ""
            // Each form field is described by 15 "|"-separated properties
            val prop: Array<String> = transFormDataArrayList!![i].properties.split("|").toTypedArray()
            // A properties string with fewer than 15 parts throws here.
            val vC_PROPERTY = prop[0]
            val N_TAX_ELEMENT_ID = prop[1]
            val vC_CONTROL_TYPE = prop[2]
            val vC_DATA_TYPE = prop[3]
            val vC_VALIDATION_TYPE = prop[4]
            val N_MIN_LENGTH = prop[5]
            val N_MAX_LENGTH = prop[6]
            val vC_PLACE_HOLDER = prop[7]
            val vC_CAPTION = prop[8]
            val vC_SERVER_VALIDATION = prop[9]
            val vC_CLIENT_VALIDATION = prop[10]
            val vC_CONTROL_VALUE = prop[11]
            val vC_CONTROL_COLUMN = prop[12]
            val vC_VALUE = prop[13]
            val vC_TABLE = prop[14]
            // Views are indexed as allEds[line item][field], in the same order as
            // transFormDataArrayList.
            val view = allEds!![temp_lineitem][i]

            if (vC_CONTROL_TYPE == "DROPDOWNLIST:DB" || vC_CONTROL_TYPE == "AUTOCOMPLEDTEXT:DB" || vC_CONTROL_TYPE == "BUTTON:DB" || vC_CONTROL_TYPE == "DDLREMOVEDB:DB" || vC_CONTROL_TYPE == "DROPDOWNLIST") {
                // Dropdown-like controls take their value from contrltypelvalue_al, indexed like
                // allEds, rather than from the view.
                valu = contrltypelvalue_al!![temp_lineitem][i]
            } else if (vC_CONTROL_TYPE == "TEXTBOX") {
                if (view is EditText) {
                    valu = getTrimmedText(view)
                }
                // A blank numeric field is sent as "0", so the formula never receives an empty
                // number.
                if (vC_DATA_TYPE == "INT" || vC_DATA_TYPE == "NUMERIC" || vC_DATA_TYPE == "BIGINT") {
                    if (valu == "") {
                        valu = "0"
                    }
                }
            } else if (vC_CONTROL_TYPE == "DATEPICKER") {
                // A date picker that is not an EditText sends an empty value.
                valu =
                    if (view is EditText) {
                        getTrimmedText(view)
                    } else {
                        ""
                    }
            }else {
                if (view is EditText) {
                    valu = getTrimmedText(view)
                }
            }

            val json = JSONObject()
            json.accumulate("N_TAX_ELEMENT_ID", N_TAX_ELEMENT_ID)
            // The property name goes out as the header id.
            json.accumulate("N_HEADER_ID", vC_PROPERTY)
            json.accumulate("VC_VALUE", valu)
            temp.put(json)

        }
            // With no form fields the array stays empty and no request is made.
            if (temp.length() > 0) {
                            // The line item index is stored on the activity before the request, so
                            // it is still set after this method returns.
                            this.temp_lineitem = temp_lineitem
                            viewModel.invoke_LineItemCreate(taxElementId, temp)
                }

    }

    /** This function is used to call server formula*/
    private fun caluculate_ServerFormula() {
        for (i in 0 until formTrans_al!!.size) {
            // Checkbox i belongs to line item i, so allChkbxs needs at least as many entries as
            // formTrans_al.
            if (allChkbxs!!.get(i)!!.isChecked()) {
                lineItems@ for (j in transFormDataArrayList!!.indices) {
                    val prop: Array<String> = transFormDataArrayList!![j].properties.split("|").toTypedArray()
                    val vC_PROPERTY = prop[0]
                    val N_TAX_ELEMENT_ID = prop[1]
                    val vC_CONTROL_TYPE = prop[2]

                    // Only these three control types are looked up in the on-blur formula list.
                    if ((vC_CONTROL_TYPE == "DROPDOWNLIST")||(vC_CONTROL_TYPE == "TEXTBOX")||(vC_CONTROL_TYPE == "DATEPICKER")) {
                        // The list is cleared for each field, so only the properties of the last
                        // field examined reach the check below.
                        formula_Serverdetails!!.clear()
                        for (k in evsaVioOnBlurFormula!!.indices) {
                            val  TaxElement = evsaVioOnBlurFormula!![k].taxElement
                            val onblur   = evsaVioOnBlurFormula!![k].onBlurChangeEvent
                            if (N_TAX_ELEMENT_ID == TaxElement) {
                                val temp_split = onblur.split("|")
                                for (l in transFormDataArrayList!!.indices) {
                                    val prop: Array<String> = transFormDataArrayList!![l].properties.split("|").toTypedArray()
                                    val vC_PROPERTY = prop[0]
                                    val N_TAX_ELEMENT_ID = prop[1]
                                    val vC_CONTROL_TYPE = prop[2]
                                    val vC_DATA_TYPE = prop[3]
                                    val vC_VALIDATION_TYPE = prop[4]
                                    val N_MIN_LENGTH = prop[5]
                                    val N_MAX_LENGTH = prop[6]
                                    val vC_PLACE_HOLDER = prop[7]
                                    val vC_CAPTION = prop[8]
                                    val vC_SERVER_VALIDATION = prop[9]
                                    val vC_CLIENT_VALIDATION = prop[10]
                                    val vC_CONTROL_VALUE = prop[11]
                                    val vC_CONTROL_COLUMN = prop[12]
                                    val vC_VALUE = prop[13]
                                    val vC_TABLE = prop[14]
                                    for (m in temp_split.indices) {
                                        // An on-blur string lists property names separated by "|".
                                        // For example, "A|B" against fields A, B and C collects
                                        // [A, B]. A field whose property appears twice in that
                                        // string is added twice.
                                        if (temp_split[m] == (vC_PROPERTY)) {
                                            formula_Serverdetails!!.add(vC_PROPERTY)
                                        }
                                    }
                                }
                                // The first line item with an on-blur formula decides what happens next
                                break@lineItems
                            }
                        }
                    }
                }
                // A non-empty list starts the server formulas for line item i at index 0. An empty
                // list saves directly. This is decided separately for every checked line item.
                if (formula_Serverdetails!!.size > 0) {
                    formula_index = 0
                    execute_ServerFormula(i)
                }else{
                    saveData()
                }
            }
        }
    }
    var  saveData : Boolean = false
    var temp_lineitem  : Int =0
    var formula_index: Int = 0

    var call_save : Boolean = false

    var transFormDataArrayList : ArrayList<EvsaVioEditFormDetails>? = null

    private var taxElementId: String = ""
}
