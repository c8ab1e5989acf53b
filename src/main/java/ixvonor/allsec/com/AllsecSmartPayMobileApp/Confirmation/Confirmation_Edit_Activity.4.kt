package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import approval.DownloadCallback
import common.AppConstants
import common.BaseActivity
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormConfig
import formula.FormulaDetail
import formula.FormulaParam
import formula.ParentChildItem
import app.infostore.handlers.FormFieldValue
import app.infostore.handlers.StringPair
import app.network2.ApiClient
import org.json.JSONException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Confirmation_Edit_Activity : BaseActivity() {

    private var moduleName: String? = ""
    private var flowType: String? = ""
    private var stageID = ""
    private var employeeCode: String? = null
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var allEds: ArrayList<ArrayList<View>>? = null

    private var formula_index = 0
    private var formula_details: ArrayList<FormulaDetail>? = null
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null

    private var replaceformula_index = 0
    private var replace_index = 0

    private var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    private var refNo: String = "0"
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    private var dateFormat = "dd/MM/yyyy"
    private var temp_file_name = ""

    // Opens a date picker preset to the date already in the field (or today when empty).
    private fun onDynamicFormTouch(i: Int, i2: Int, edtView: EditText, clientChangeFomulaBind: String, view: View, motionEvent: MotionEvent): Boolean {
        // Acts only on finger-up over an EditText. The method returns false in every case, so the
        // touch is never consumed.
        return if (motionEvent.action != MotionEvent.ACTION_UP || allEds!![i][i2] !is EditText) {
            false
        } else {
            val instance = Calendar.getInstance()
            val edttext_text = edtView.text.toString().trim { it <= ' ' }
            var mYear = 0
            var mMonth = 0
            var mDay = 0
            if (edttext_text == "") {
                mYear = instance[Calendar.YEAR]
                mMonth = instance[Calendar.MONTH]
                mDay = instance[Calendar.DATE]
            } else {
                val sdf = SimpleDateFormat(
                    dateFormat, Locale.US
                )
                try {
                    val mDate = sdf.parse(edttext_text)
                    val mCalendar = Calendar.getInstance()
                    mCalendar.time = mDate
                    mYear = mCalendar[Calendar.YEAR]
                    mMonth = mCalendar[Calendar.MONTH]
                    mDay = mCalendar[Calendar.DATE]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // Calendar months are 0-based, which is what DatePickerDialog expects, so mMonth is
            // passed through unchanged.
            val datePickerDialog = DatePickerDialog(this, DateSetHandler(this, edtView, clientChangeFomulaBind, 0), mYear, mMonth, mDay)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()
            false
        }
    }

    // Applies the chosen parent/child option to the field and stores its value.
    private fun setParentChildValue(edtView: Array<EditText>, view: View, i: Int, i2: Int, clientChangeFomulaBind: String, di: DialogInterface, i3: Int) {
        edtView[0] = findViewById(view.id)
        (edtView[0] as TextView).text = parentchild_al_temp!![i][i2][i3].text
        val value = parentchild_al_temp!![i][i2][i3].value
        // The hidden value, not the displayed text, is what formulas later read for this control.
        contrltypelvalue_al!![i].set(i2, value)
        if (clientChangeFomulaBind != "") {
            // Restarts the chain at the first formula, so every formula is re-evaluated against
            // the new value.
            replaceformula_index = 0
            reCalculate_formula()
        }
        di.dismiss()
    }

    private fun onDynamicFormViewClick(view: TextView) {
        val edt_value = view.text.toString().trim { it <= ' ' }
        // The name is stored first, because when permission is missing the download runs later,
        // after the permission request, and reads temp_file_name.
        temp_file_name = edt_value
        if (!checkPermission("SaveFile")) {
            insertDummyContactWrapper("SaveFile")
        } else {
            download_Saved_File()
        }
    }

    private fun onDynamicFormDownloadClick(view: TextView) {
        val filename = view.text.toString().trim { it <= ' ' }
        temp_file_name = filename
        if (!checkPermission("SaveFile")) {
            insertDummyContactWrapper("SaveFile")
        } else {
            download_Saved_File()
        }
    }

    private fun download_Saved_File() {
        // download_Saved_File reads the name from temp_file_name. Each caller must set it
        // beforehand.
        viewModel.fileName = temp_file_name
        val context = viewModel.getContext()
        val s = AppConstants.baseUrl + AppConstants.endpoint;
        val jsparams = ExtendedHoursUtils.emptyJsonFromResource(context, 2132017537, "getString(...)")
        try {
            jsparams.accumulate("moduleId", "12")
            jsparams.accumulate("subModuleId", "0")
            jsparams.accumulate("companyId", viewModel.companyId)
            jsparams.accumulate("SessionKey", viewModel.session_Key)
            jsparams.accumulate("employeeId", viewModel.employeeId)
            jsparams.accumulate("companyCode", viewModel.CompanyCode)
            jsparams.accumulate("downloadFileName",viewModel.fileName)
        } catch (js_ex: JSONException) {
            js_ex.printStackTrace()
        }

        ApiClient(context).postUserPin(s, jsparams, DownloadCallback(viewModel, context, 4))
    }

    private fun execute_Formula() {
        // formula_index selects which formula runs, and the result is delivered through
        // fetchFormula.
        var formula_string = formula_details!![formula_index].formula
        setFormula_tempname(formula_details!![formula_index].name)
        val formulaParamList: MutableList<FormulaParam> = ArrayList()
        val size = employeeFormDataArrayList!!.size
        for (i in 0 until size) {
            val formConfigList: List<ConfirmationFormConfig> = employeeFormDataArrayList!![i].formConfig
            val size2 = formConfigList.size
            for (j in 0 until size2) {
                // Each vcProperty is split on "¥": field 1 is the parameter key, 3 the control
                // type and 4 the value type. If fields are missing, the try below keeps whatever
                // was read so far and leaves the rest empty, so that control adds an empty
                // parameter.
                val vProp = formConfigList[j].vcProperty.split("¥").toTypedArray()
                var key_id_value = ""
                var vc_Control_Type = ""
                var vc_Value_Type = ""
                try {
                    key_id_value = vProp[1]
                    vc_Control_Type = vProp[3]
                    vc_Value_Type = vProp[4]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var edt_value = ""
                when (vc_Control_Type) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB", "DATEPICKER" -> edt_value = /*this is EditText*/
                        if (allEds!![i][j] is EditText) {
                            val edt = allEds!![i][j] as EditText
                            // Dropdowns contribute their stored value from contrltypelvalue_al,
                            // not the text shown in the field.
                            if (vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB") {
                                contrltypelvalue_al!![i][j]
                            } else {
                                edt.text.toString().trim { it <= ' ' }
                            }
                        } else {
                            ""
                        }
                }
                var formulavalue = edt_value
                // Numeric types turn an empty field into "0" so the expression still parses. Text
                // and date types are wrapped in double quotes, so "abc" becomes "\"abc\"". Other
                // types pass through unchanged.
                when (vc_Value_Type) {
                    "NUMERIC", "INT", "BIGINT" -> if (edt_value == "") {
                        formulavalue = "0"
                    }
                    "DATETIME", "NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR" -> formulavalue = "\"$edt_value\""
                }
                formulaParamList.add(FormulaParam(key_id_value, formulavalue))
            }
        }
        var i = 0
        val f_size = formulaParamList.size
        while (i < f_size) {
            val tempData = formulaParamList[i]
            // Tokens are written as "[key]". For example, formula "[BASIC]*2" with BASIC holding
            // "500" becomes "500*2". Parameters are substituted in form order, section by section.
            val paramName = "[" + tempData.name + "]"
            formula_string = formula_string!!.replace(paramName, tempData.value)
            i++
        }
        viewModel.fetchFormula(moduleName!!,employeeCode!!,flowType!!,stageID,refNo,formula_string!!)
    }

    private fun execute_dropdowndb_formula() {
        // replace_index selects the dropdown definition. Its name and auto-fill value are stored
        // before the lookup is built.
        var formula_string = dropdowndb_text_details?.get(replace_index)!!.formula
        setDropDown_temp_Name(dropdowndb_text_details?.get(replace_index)!!.name)
        setDropDown_temp_autoFillValue(dropdowndb_text_details?.get(replace_index)!!.autoFillValue)
        val formulaParamList: MutableList<StringPair> = ArrayList()
        val size = employeeFormDataArrayList!!.size
        for (i in 0 until size) {
            val formConfigList: List<ConfirmationFormConfig> = employeeFormDataArrayList!![i].formConfig
            val size2 = formConfigList.size
            for (j in 0 until size2) {
                // Unlike execute_Formula, there is no try here. A vcProperty with fewer than eight
                // "¥" fields throws, and field 7 supplies the label text.
                val vProp = formConfigList[j].vcProperty.split("¥").toTypedArray()
                val key_id_value = vProp[1]
                val vc_Control_Type = vProp[3]
                val vc_Value_Type = vProp[4]
                val labeltext_value = vProp[7]
                var id = ""
                id = if (allEds!![i][j] is EditText) {
                    if (vc_Control_Type == "BUTTON:DB" || vc_Control_Type == "TEXTBOX" || vc_Control_Type == "AUTOCOMPLEDTEXT:DB" || vc_Control_Type == "TEXTAREA" || vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB" || vc_Control_Type == "DATEPICKER"
                    ) {
                        /*this is EditText*/
                        if (vc_Control_Type == "BUTTON:DB" || vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB") {
                            contrltypelvalue_al!!.get(i).get(j)
                        } else {
                            (allEds!!.get(i).get(j) as EditText).text.toString().trim { it <= ' ' }
                        }
                    } else {
                        ""
                    }
                } else if (allEds!![i][j] is RadioGroup && vc_Control_Type == "RADIOBUTTONLIST") {
                    // A radio list contributes the tag of its checked button. With nothing checked
                    // (-1), it contributes an empty string.
                    val checkId = (allEds!![i][j] as RadioGroup).checkedRadioButtonId
                    if (checkId != -1) {
                        val radioButton = findViewById<View>(checkId) as RadioButton
                        radioButton.tag.toString()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                var value = id;
                // Applies the same quoting and empty-to-"0" rules as execute_Formula.
                when (vc_Value_Type) {
                    "NUMERIC", "INT", "BIGINT" -> if (id == "") {
                        value = "0"
                    }
                    "DATETIME", "NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR" -> value = "\"$id\""
                }
                formulaParamList.add(StringPair(key_id_value, value, labeltext_value))
            }
        }
        var i = 0
        val f_size = formulaParamList.size
        while (i < f_size) {
            val tempData = formulaParamList[i]
            // Keys are replaced as raw text without brackets, which differs from execute_Formula.
            val paramName = tempData.first
            formula_string = formula_string!!.replace(paramName, tempData.value)
            i++
        }
        // Keep the lookup request on the view model, then request the DB list
        viewModel.label_text = formula_string!!
        viewModel.requestId = refNo
        viewModel.moduleName = moduleName!!
        val context = viewModel.getContext()
        val s = AppConstants.baseUrl + AppConstants.endpoint
        val jsparams = ExtendedHoursUtils.emptyJsonFromResource(context, 2132017537, "getString(...)")
        try {
            jsparams.accumulate("moduleId", "8")
            jsparams.accumulate("subModuleId", "0")
            jsparams.accumulate("employeeId", viewModel.employeeId)
            jsparams.accumulate("userCode", viewModel.mobileUserId)
            jsparams.accumulate("companyId", viewModel.companyId)
            jsparams.accumulate("SessionKey", viewModel.session_Key)
            jsparams.accumulate("role", viewModel.role)
            jsparams.accumulate("moduleName", viewModel.moduleName)
            jsparams.accumulate("REFID", viewModel.requestId)
            jsparams.accumulate("RefemployeeId", viewModel.employeeId)
            jsparams.accumulate("DBlistName", viewModel.label_text)
        } catch (js_ex: JSONException) {
            js_ex.printStackTrace()
        }
        ApiClient(context).postRequest(s, jsparams, ViewModelCallback(viewModel, context, 0))
    }
}
