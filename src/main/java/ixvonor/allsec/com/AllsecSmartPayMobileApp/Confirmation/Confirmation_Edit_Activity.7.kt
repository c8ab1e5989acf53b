package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import common.BaseActivity
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormConfig
import app.infostore.handlers.FormFieldValue
import formula.FormulaDetail
import formula.FormulaParam

class Confirmation_Edit_Activity : BaseActivity() {

    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    private var replace_index = 0
    private var formula_details: ArrayList<FormulaDetail>? = null
    private var replaceformula_index = 0
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var employeeCode: String? = null
    private var stageID = ""
    private var flowType: String? = ""
    private var moduleName: String? = ""
    private var refNo = "0"
    private lateinit var storage_cameraActivityResultLauncher: ActivityResultLauncher<String>
    private lateinit var save_storage_cameraActivityResultLauncher: ActivityResultLauncher<String>
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<String>
    private var allEds: ArrayList<ArrayList<View>>? = null
    private fun reCalculate_formula() {
        val svl = formula_details!![replaceformula_index].name
        var svalue = ""
        var stype: String
        var svar: String

        //  Value of the field whose name matches the formula
        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> = (employeeFormDataArrayList!![j]).formConfig

            for (i in restFormConfig.indices) {
                // vcProperty fields are separated by ¥
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()
                stype = lProperty[3]
                svar = lProperty[1]
                val vcLocalDBName = lProperty[4]

                if (svl == svar) {
                    var fvalue2 = ""
                    when (stype) {
                        "TEXTBOX", "DROPDOWNLIST",
                        "DROPDOWNLIST:DB",
                        "DATEPICKER" -> {
                        val tx = allEds!![j][i]
                        if (tx is EditText) {
                            val editText = allEds!![j][i] as EditText
                            if (stype == "DROPDOWNLIST" || stype == "DROPDOWNLIST:DB") {

                                fvalue2 =
                                    contrltypelvalue_al!![j][i]
                            } else {
                                fvalue2 = editText.text.toString().trim { it <= ' ' }
                            }

                            svalue = fvalue2
                        }

                    }
                        else -> {

                        val tx1 = allEds!![j][i]
                        if (tx1 is EditText) {
                            svalue = tx1.text.toString()
                                .trim { it <= ' ' }

                        }
                    }


                    }

                }
            }




        }

        val formula_name = formula_details!![replaceformula_index].parts
        val cfid = formula_name[0]
        val dafvalue = formula_name[1]
        val bafvalue = formula_name[2]
        val fid = formula_name[3]
        val fNo = formula_name[4]
        val label_name = formula_name[5]
        val replace_name = formula_name[6]
        val replace_type = formula_name[7]
        val chldrenp = formula_name[8]
        val editable = formula_name[9]
        val formulal_id = formula_name[10]
        val fa_fi_name = formula_name[11]
        val join_info = formula_name[12]
        val form_type = formula_name[13]
        val children = formula_name[14]
        val parent = formula_name[15]
        val setvalue = formula_name[16]
        val date_plus_minus = formula_name[17]
        val date_internal = formula_name[18]
        val mdate_from_parent_details_name = formula_name[19]
        val daterange_no_old_dates = formula_name[20]
        val rounding = formula_name[21]
        val execute_immediate = formula_name[22]
        val special_character_position = formula_name[23]
        val formula_return_feild_length = formula_name[24]
        val proc_para1 = formula_name[25]
        val proc_para2 = formula_name[26]
        val proc_para3 = if (formula_name.size >= 28) formula_name[27] else ""


        if (execute_immediate == "Y" || svalue.isEmpty()) {
            reExecute_Formula()
        }
        if (daterange_no_old_dates == "R" && form_type.isNotEmpty() &&
            execute_immediate == "Y"
        ) {
            reExecute_Formula()
        }

    }

    private fun reExecute_Formula() {

        var svr = formula_details!![replaceformula_index].formula
        formula_tempname = formula_details!![replaceformula_index].name


        val formulaParam = ArrayList<FormulaParam>()
        var stype: String
        var svalue: String
        var cmdbtype: String

        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> =
                employeeFormDataArrayList!![j].formConfig

            for (i in restFormConfig.indices) {
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()
                stype = ""
                svalue = ""
                cmdbtype = ""

                try {
                    svalue = lProperty[1]
                    try {

                        stype = lProperty[3]
                        cmdbtype = lProperty[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var svalue2: String

                svalue2 = ""

                when (stype) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB",
                    "DATEPICKER" -> {
                        val tx1 = allEds!![j][i]
                        if (tx1 is EditText) {
                            val editText = allEds!![j][i] as EditText

                            if (stype == "DROPDOWNLIST" || stype == "DROPDOWNLIST:DB") {

                                svalue2 =
                                    contrltypelvalue_al!![j][i]
                            } else {
                                svalue2 = editText.text.toString()
                                    .trim { it <= ' ' }
                            }
                        }

                    }
                }


                // Text and date values are quoted, empty numbers become 0
                when (cmdbtype) {
                    "DATETIME","NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR"-> {
                        svalue2 = "\"" + svalue2 + '"'
                    }
                    "NUMERIC", "INT","BIGINT" -> {
                        svalue2 = if (svalue2.isEmpty()) "0" else svalue2
                    }
                    else -> {

                    }
                }

                formulaParam.add( FormulaParam(svalue, svalue2))
            }
        }


        // Substitute each [name] placeholder in the formula with its value
        for (m in formulaParam.indices) {
            svr = svr!!.replace("[" + formulaParam[m].name + "]", formulaParam[m].value)
        }


        this.viewModel.loadFormula(
            this.moduleName!!,
            this.employeeCode!!,
            this.flowType!!,
            this.stageID,
            this.refNo, svr!!
        )

    }

    private fun replace_DropDownValues_Formula() {

        var svl: String
        var svalue: String
        var stype: String
        var svl2: String?


        svl = dropdowndb_text_details!![replace_index].fieldName
        svalue = ""
        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> = (employeeFormDataArrayList!![j]).formConfig

            for (i in restFormConfig.indices) {
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()

                stype = ""
                svalue = ""

                try {
                    svalue = lProperty[1]
                    try {

                        stype = lProperty[3]
                        val cmdbtype = lProperty[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }





                when (stype) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB",
                    "DATEPICKER",
                    "RADIOBUTTONLIST",
                    "BUTTON:DB",
                    "TEXTAREA",
                    "AUTOCOMPLEDTEXT:DB"

                    -> {

                        if (svalue == svl) {

                            svl2 = ""
                            when (stype) {
                                "RADIOBUTTONLIST" -> {

                                    val rgroup = allEds!![j][i]
                                    if (rgroup is RadioGroup) {
                                        val selectedId = rgroup.checkedRadioButtonId
                                        // find the radiobutton by returned id
                                        if (selectedId != -1) {
                                            val radioButton =
                                                findViewById<RadioButton>(selectedId)
                                            val rvalue = radioButton.tag.toString()

                                        }
                                    }
                                }

                                "BUTTON:DB", "DROPDOWNLIST", "DROPDOWNLIST:DB" -> {
                                    if (allEds!![j][i] is EditText) {
                                        svl2 = contrltypelvalue_al!![j][i]
                                    }
                                }

                                else -> {
                                    val tx1 = allEds!![j][i]
                                    if (tx1 is EditText) {
                                        svl2 = tx1.text.toString()
                                            .trim { it <= ' ' }
                                    }

                                }


                            }

                        }

                    }


                }

            }

        }

        val crvalue = dropdowndb_text_details!![replace_index].fieldParts
        val cfid = crvalue[0]
        val dafvalue = crvalue[1]
        val bafvalue = crvalue[2]
        val fid = crvalue[3]
        val fNo = crvalue[4]
        val label_name = crvalue[5]
        val replace_name = crvalue[6]
        val replace_type = crvalue[7]
        val chldrenp = crvalue[8]
        val editable = crvalue[9]
        val formulal_id = crvalue[10]
        val fa_fi_name = crvalue[11]
        val join_info = crvalue[12]
        val form_type = crvalue[13]
        val children = crvalue[14]
        val parent = crvalue[15]
        val setvalue = crvalue[16]
        val date_plus_minus = crvalue[17]
        val date_internal = crvalue[18]
        val mdate_from_parent_details_name = crvalue[19]
        val daterange_no_old_dates = crvalue[20]
        val rounding = crvalue[21]
        val execute_immediate = crvalue[22]
        val special_character_position = crvalue[23]
        val formula_return_feild_length = crvalue[24]
        val proc_para1 = crvalue[25]
        val proc_para2 = crvalue[26]
        val proc_para3 = if (crvalue.size >= 28) crvalue[27] else ""


        execute_dropdowndb_formula()
    }

    private fun requestPermission(userChoosenTask: String) {
        when(userChoosenTask) {
            "Take Photo" -> if (Build.VERSION.SDK_INT >= 33) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    storage_cameraActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }else{
                    if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){

                        cameraActivityResultLauncher.launch(android.Manifest.permission.CAMERA)

                    }



                }

            }
            "Choose from Library" -> if (Build.VERSION.SDK_INT >= 33) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    save_storage_cameraActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }

            }

            "SaveFile" ->  if (Build.VERSION.SDK_INT >= 33) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    save_storage_cameraActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }

            }
        }

    }
}
