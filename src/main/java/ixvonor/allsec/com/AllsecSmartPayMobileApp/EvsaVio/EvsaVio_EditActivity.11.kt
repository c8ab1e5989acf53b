package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.employee.JsonResponse
import app.evsavio.model.EvsaVioEditFormDetails
import binding.EvsaVioEditBinding
import common.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Edits tax proof rows built as dynamic views. Row i lines up across allChkbxs, allEds,
 * contrltypelvalue_al and formTrans_al; column j of allEds lines up with the field list used to
 * read it.
 */
class EvsaVio_EditActivity : BaseActivity() {

    lateinit var binding: EvsaVioEditBinding

    private var pageFlag : String? = null

    lateinit var  viewModel : EvsaVioViewModel

    private var form_dataArrayList:  ArrayList<EvsaVioEditFormDetails>? = null
    private var transFormDataArrayList:  ArrayList<EvsaVioEditFormDetails>?= null
    private var formInfo_al:  ArrayList<JsonResponse>? = null
    private var formTrans_al:  ArrayList<String>? =null
    private var contrltypelvalue_al:  ArrayList<ArrayList<String>>? = null
    private var allEds: ArrayList<ArrayList<View>>? = null                 // dynamic bld views/add to this arraylist
    private  var  allChkbxs:  ArrayList<CheckBox>? = null
    private  var saveData: Boolean = false
    var taxElementId : String = ""

    /**
     * Scans every row for the field whose first property equals temp_id. The result comes from the
     * last row that sets it. It stays "" when no field matches.
     */
    private fun getddlValue_For(temp_id: String): String {

        var controlValue = ""

        for (allchkboxs in allChkbxs!!.indices) {

            for (eachlinItem_width in form_dataArrayList!!.indices) {
                // each form field carries its settings as one '|'-separated string
                val properties = form_dataArrayList!![eachlinItem_width].properties
                // Needs at least 15 '|'-separated parts. A shorter string throws
                // ArrayIndexOutOfBoundsException.
                val prop = properties.split("|").toTypedArray()
                val nTempId = prop[0]
                val cJsonname = prop[1]
                val cControltype = prop[2]
                val cDatatype = prop[3]
                val nMinlen = prop[4]
                val nMaxlen = prop[5]
                val nLeft = prop[6]
                val nTop = prop[7]
                val nLineItemId = prop[8]
                val nControlwidth = prop[9]
                val cAutoFill = prop[10]
                val cCaption = prop[11]
                val cLookUP = prop[12]
                val cDepended = prop[13]
                val nLength = prop[14]

                when (temp_id) {
                    nTempId -> {
                        when (cControltype) {
                            "TEXTBOX", "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "DATEPICKER", "TEXTAREA", "HIDDEN" -> if (allEds!![allchkboxs][eachlinItem_width] is EditText) {
                                val dropDownListB = allEds!![allchkboxs][eachlinItem_width] as EditText
                                when (cControltype) {
                                    "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB" -> {
                                        val lineitemvalue_dropDownList = contrltypelvalue_al!![allchkboxs][eachlinItem_width]
                                        controlValue = lineitemvalue_dropDownList
                                    }
                                    else -> {
                                        val check = dropDownListB.text.toString().trim { it <= ' ' }
                                        controlValue = check
                                    }
                                }
                            }

                        }

                        when (cDatatype) {
                            "NUMERIC", "INT", "BIGINT" -> if (controlValue == "") {
                                controlValue = "0"
                            }
                        }

                        when(cControltype)
                        {
                            "FILEUPLOAD"-> {
                                // A file upload cell is a layout, and its displayed file name is
                                // read from the child filename_et.
                                val information_tv = allEds!![allchkboxs][eachlinItem_width].findViewById(R.id.filename_et) as TextView
                                controlValue = information_tv.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                }
            }
        }
        return controlValue
    }

    /**
     * Returns "" when formInfo_al is empty or the key is absent. If the list is not empty,
     * dynamicforminfo_pos must be a valid index.
     */
    private fun load_Form_Data(jsonkey: String, dynamicforminfo_pos: Int): String {
        var loadFormData = ""

        if (formInfo_al!!.size > 0) {
            val jsonResponse = formInfo_al!![dynamicforminfo_pos]
            val jsonObject = jsonResponse.json
            // Keys are matched in upper case using the device locale.
            val key = jsonkey.uppercase(Locale.getDefault())

            if (jsonObject.has(key)) {
                try {
                    val temp = jsonkey.uppercase(Locale.getDefault())
                    loadFormData = jsonObject.getString(temp)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
        return loadFormData
    }

    @SuppressLint("SuspiciousIndentation")
    private fun saveData() {

        val jsonArray = JSONArray()
        // numbers only the checked rows, starting at 1
        var identityColumn = 1
        for (dynamicintoformtran_pos in formTrans_al!!.indices) {
            val chkbox= allChkbxs!![dynamicintoformtran_pos]
            if (chkbox.isChecked) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.accumulate("IdentiyColumn", identityColumn)
                    jsonObject.accumulate("N_TRAN_ID", formTrans_al!![dynamicintoformtran_pos])

                    // Empty placeholders ensure that all 25 input keys are present in every row,
                    // even those that no field fills.
                    jsonObject.accumulate("S_INPUT1", "")
                    jsonObject.accumulate("S_INPUT2", "")
                    jsonObject.accumulate("S_INPUT3", "")
                    jsonObject.accumulate("S_INPUT4", "")
                    jsonObject.accumulate("S_INPUT5", "")
                    jsonObject.accumulate("S_INPUT6", "")
                    jsonObject.accumulate("S_INPUT7", "")
                    jsonObject.accumulate("S_INPUT8", "")
                    jsonObject.accumulate("S_INPUT9", "")
                    jsonObject.accumulate("S_INPUT10", "")
                    jsonObject.accumulate("S_INPUT11", "")
                    jsonObject.accumulate("S_INPUT12", "")
                    jsonObject.accumulate("S_INPUT13", "")
                    jsonObject.accumulate("S_INPUT14", "")
                    jsonObject.accumulate("S_INPUT15", "")
                    jsonObject.accumulate("S_INPUT16", "")
                    jsonObject.accumulate("S_INPUT17", "")
                    jsonObject.accumulate("S_INPUT18", "")
                    jsonObject.accumulate("S_INPUT19", "")
                    jsonObject.accumulate("S_INPUT20", "")
                    jsonObject.accumulate("S_INPUT21", "")
                    jsonObject.accumulate("S_INPUT22", "")
                    jsonObject.accumulate("S_INPUT23", "")
                    jsonObject.accumulate("S_INPUT24", "")
                    jsonObject.accumulate("S_INPUT25", "")

                    for (dynamicintoformdata_width in transFormDataArrayList!!.indices) {
                        val properties = transFormDataArrayList!![dynamicintoformdata_width].properties
                        val prop = properties.split("|").toTypedArray()
                        val nTempId = prop[0]
                        val cJsonname = prop[1]
                        val cControltype = prop[2]
                        val cDatatype = prop[3]
                        val nMinlen = prop[4]
                        val nMaxlen = prop[5]
                        val nLeft = prop[6]
                        val nTop = prop[7]
                        val nLineItemId = prop[8]
                        val nControlwidth = prop[9]
                        val cAutoFill = prop[10]
                        val cCaption = prop[11]
                        val cLookUP = prop[12]
                        val cDepended = prop[13]
                        val nLength = prop[14]
                        var controlValue = ""

                        // Any other control type, including FILEUPLOAD, is sent as "", or as "0"
                        // when its data type is numeric.
                        when (cControltype) {
                            "TEXTBOX", "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "DATEPICKER", "TEXTAREA", "HIDDEN" -> if (allEds!![dynamicintoformtran_pos][dynamicintoformdata_width] is EditText) {
                                val dropDownListB = allEds!![dynamicintoformtran_pos][dynamicintoformdata_width] as EditText
                                when (cControltype) {
                                    "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB" -> {
                                        controlValue = contrltypelvalue_al!![dynamicintoformtran_pos][dynamicintoformdata_width]
                                    }
                                    else -> controlValue = dropDownListB.text.toString().trim { it <= ' ' }
                                }
                            }
                        }
                        when (cDatatype) {
                            "NUMERIC", "INT", "BIGINT" -> if (controlValue == "") {
                                controlValue = "0"
                            }
                        }

                        // Every S_INPUTn key is already set to "", so accumulate on one of them
                        // turns it into an array, such as ["", "500"]. The put below replaces that
                        // array with the plain value "500". Two fields that name the same key
                        // leave the value of the later field.
                        jsonObject.accumulate(nControlwidth, controlValue)
                        if (jsonObject.has(nControlwidth)) {
                            jsonObject.put(nControlwidth, controlValue)
                        }
                    }
                    jsonArray.put(jsonObject)
                } catch (e: Exception) {
                    // The JSONObject exceptions, a properties string with fewer than 15 parts, or
                    // a missing view all drop this row from the array. identityColumn still
                    // advances, so the numbers of later rows skip one.
                    e.printStackTrace()
                }
                identityColumn++
            }
        }

        // Nothing is sent when no row is checked or when every checked row failed. pageFlag must
        // be set by this point, or the !! throws.
        if(jsonArray.length() > 0){
            viewModel.taxElementId = taxElementId
            viewModel.pageFlag = pageFlag!!
            viewModel.TY_TAX_PROOF_DATA = jsonArray
            viewModel.saveEvsaVioData()
        }

    }

}
