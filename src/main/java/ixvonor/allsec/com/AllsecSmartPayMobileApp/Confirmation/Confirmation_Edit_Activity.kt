package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import app.employee.JsonResponse
import app.formula.ButtonModel
import app.formula.FormulaDetail
import app.formula.FormulaParam
import app.formula.ParentChildItem
import app.formula.ValidationRule
import app.infostore.handlers.FormFieldValue
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import android.Manifest
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import binding.DatePickerTouchListener
import common.BaseActivity
import java.io.FileOutputStream

class Confirmation_Edit_Activity : BaseActivity() {

    private var tab_selected_position = 0
    /**
     * Indexed [form][field] in step with employeeFormDataArrayList[i].formConfig[j], so the outer
     * and inner sizes must match those lists or the lookups below go out of range.
     */
    private var allEds: java.util.ArrayList<java.util.ArrayList<View>>? = null
    /**
     * Holds the stored value of each field, kept apart from the text shown in the view. Dropdowns
     * show display text but formulas read from here.
     */
    private var contrltypelvalue_al: java.util.ArrayList<java.util.ArrayList<String>>? = null
    private var ddl_list_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>? =
        null
    private var parentchild_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<app.formula.ParentChildItem>>>? =
        null
    private var parentchild_al_temp: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<app.formula.ParentChildItem>>>? =
        null
    private var replace_index = 0
    lateinit var binding: DatePickerTouchListener
    private var replaceformula_index = 0
    private var formula_index = 0
    private var server_formula_index = 0
    private var recaluculate_al: java.util.ArrayList<String>? = null
    private var recaluculate_index = 0
    private var edittext_background_rectangle_theme = 0
    private var edittext_line_tintcolor = 0
    private var label_color = 0
    private var inside_text_color = 0
    private var hint_inside_text_color = 0

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var EmployeeId: String? = null
    private var Session_Key: String? = null
    private var role: String? = null
    private var CompanyId: String? = null
    private var MobileUserName: String? = null
    private var mobileUserId: String? = null
    private var COMPANYCODE: String? = null
    private var app_design_version: String? = null

    private var stageID: String = ""
    private var flowType: String? = ""
    private var moduleName: String? = ""
    private var formType: String? = ""
    private var link_description: String? = ""
    private var refNo: String = "0"
    private var runningValue: String? = "0"
    private var finalFormId: String? = ""
    private var cMultiLineForm: String? = ""

    private var DROP_DOWN_CHOOSER_CODE = 234
    private var dateFormat = "dd/MM/yyyy"
    private var employeeCode: String? = null

    private var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    private var employeeInfo_al: ArrayList<JsonResponse>? = null
    private var eedit_insurance_FormData_al: ArrayList<JsonResponse>? = null
    private var server_side_formula_modelArrayList: ArrayList<ValidationRule>? = null
    private var status: String? = null
    private var note: AppCompatImageView? = null
    private var button_data_ll: LinearLayout? = null
    private var final_submit_button_data_ll: LinearLayout? = null
    private var desclaimer_chk: CheckBox? = null
    private var tool_lay: Toolbar? = null
    private var toolbar_title: TextView? = null
    private var multiple_entry_data_ll: LinearLayout? = null

    //  bottom View for Notes and Disclaimer
    private var notesAndDesclaimerLl: LinearLayout? = null

    private var profile_image: ImageView? = null
    private var form_data_ll: LinearLayout? = null
    private var employee_details_ll: LinearLayout? = null

    private var employeeFormDataArrayList: java.util.ArrayList<ConfirmationEmployeeFormData>? =
        null
    private var employeeHeaderArrayList: java.util.ArrayList<ConfirmationEmployeeConfig>? = null
    private var formula_details: java.util.ArrayList<FormulaDetail>? = null
    private var dropdowndb_text_details: java.util.ArrayList<FormFieldValue>? = null
    private var button_modelArrayList: java.util.ArrayList<ButtonModel>? = null
    private var buttonModelArrayList: java.util.ArrayList<ButtonModel>? = null

    private var form_position = 0

    private var VC_NOTES = ""
    private var VC_DISCLAIMER: String? = ""
    lateinit var level: String
    lateinit var dropDown_temp_Name: String
    lateinit var dropDown_temp_autoFillValue: String
    lateinit var temp_VC_Argument: String
    lateinit var formula_tempname: String
    private var employeeCodes = ""
    private var finalRecommendTypeValue = ""
    lateinit var buttonVcStatus: String
    lateinit var buttonStatus: String
    private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    lateinit var editActivityTitle: String
    private var temp_extensions = ""
    lateinit var os: FileOutputStream
    lateinit var temp_uploadbuff: ByteArray
    private var temp_file_length: Long = 0
    private var file_temp_id = ""
    private var temp_file_name = ""
    private val REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS = 311
    private val SELECT_FILE = 1
    private var REQUEST_CAMERA = 0
    private var userChoosenTask = ""
    private var temp_textpath: TextView? = null
    private var temp_text_file_name: TextView? = null
    private var temp_icon_logo_: ImageView? = null
    private var temp_icon_view: AppCompatImageView? = null
    private var temp_uploadfilenameextension = ""
    private var temp_uploadExtension = ""
    private var temp_attachment_ll: LinearLayout? = null
    /**
     * Only one permission is requested, so the same isGranted flag is written under both CAMERA
     * and WRITE_EXTERNAL_STORAGE and the loop below reduces to isGranted.
     * registerForActivityResult must run before the activity is started, which is why this
     * launcher is built as a field initializer.
     */
    private val storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                user_select_Camera()
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )
    /**
     * Same single-flag permission check as the launcher above. On grant it opens image selection
     * instead of the camera choice.
     */
    private val save_storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                selectImageWithLauncher()
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )

    /**
     * Same single-flag permission check again. On grant it goes straight to taking a picture.
     */
    private val cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                takePictureWithLauncher()
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )

    lateinit var viewModel: ConfirmationViewModel2

    /**
     * Finds every DB dropdown whose caption equals tempName, then writes the stored value and the
     * display text into it. It can also push relationship and date of birth into dependent fields
     * and re-run formulas. A null value throws once a match is found.
     */
    private fun autoFill_Db_dropdown(
        labelText: String,
        displaytext: String,
        value: String?,
        tempName: String,
        relationship: String,
        dob: String?
    ) {
        for (i in employeeFormDataArrayList!!.indices) {
            val form_config_data = employeeFormDataArrayList!![i].formConfig

            for (j in form_config_data.indices) {

                val formConfigData = form_config_data[j]
                // vcProperty is a "¥"-separated list that must hold at least 33 entries (indices 0
                // to 32). A shorter string throws here, outside any try, and aborts the whole
                // loop.
                val VcProperty = formConfigData.vcProperty.split("¥").toTypedArray()
                val tempId = VcProperty[0]
                val tempCaption = VcProperty[1]
                val tempMandatory = VcProperty[2]
                val tempReadwrite = VcProperty[3]
                val tempDatatype = VcProperty[4]
                val tempMaxlength = VcProperty[5]
                val tempAllowdot = VcProperty[6]
                val tempTooltip = VcProperty[7]
                val tempTablename = VcProperty[8]
                val tempFieldname = VcProperty[9]
                val tempCaptions = VcProperty[10]
                val tempMultiselect = VcProperty[11]
                val tempFormula = VcProperty[12]
                val tempRecaluculate = VcProperty[13]
                val tempVcProperty1 = VcProperty[14]
                val tempTab = VcProperty[15]
                val tempTabId = VcProperty[16]
                val tempDescription = VcProperty[17]
                val tempProperty1 = VcProperty[18]
                val tempProperty2 = VcProperty[19]
                val tempProperty3 = VcProperty[20]
                val tempMultiSelect = VcProperty[21]
                val tempRequiredDocument = VcProperty[22]
                val tempVcProperty2 = VcProperty[23]
                val tempVcProperty3 = VcProperty[24]
                val tempVcProperty4 = VcProperty[25]
                val tempVcProperty5 = VcProperty[26]
                val tempVcProperty6 = VcProperty[27]
                val tempWatermark = VcProperty[28]
                val tempCssClass = VcProperty[29]
                val tempDecimalFormat = VcProperty[30]
                val tempvcProperty7 = VcProperty[31]
                val tempvcProperty8 = VcProperty[32]
                // Matches on the caption (index 1), not the id, so every DB dropdown sharing that
                // caption is filled.
                if (tempCaption == tempName && tempReadwrite == "DROPDOWNLIST:DB") {
                    if (allEds!![i][j] is EditText) {
                        val et = allEds!![i][j] as EditText
                        // The stored value goes into contrltypelvalue_al while only displaytext is
                        // shown, so the two can differ.
                        contrltypelvalue_al!![i][j] = value!!
                        et.setText(displaytext)
                    }

                    // first entry takes the relationship, second the formatted date of birth
                    if (tempVcProperty2 != "") {
                        // The try covers a null dob and any failure in formatDate. Such a failure
                        // is only printed, but it also stops the rest of the "|" list from being
                        // applied. Entries after the second are ignored.
                        try {
                            val dob_temp_arry = tempVcProperty2.split("|").toTypedArray()
                            for (no in dob_temp_arry.indices) {
                                if (no == 0) {
                                    findParentChildRelation(
                                        dob_temp_arry[no],
                                        relationship
                                    )
                                } else if (no == 1) {
                                    findParentChildRelation(
                                        dob_temp_arry[no],
                                        formatDate(dob!!)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Visibility rules are evaluated on the stored value, not the display text.
                    showHide(tempId, value!!)

                    if (tempVcProperty2 != "") {
                        // The formula pass is index-driven, so the index is reset to the first
                        // formula before recalculating.
                        replaceformula_index = 0
                        reCalculate_formula()
                    }
                }
            }
        }
    }

    /**
     * Builds one server-side rule by replacing each "[caption]" placeholder with the field's
     * current value. It then hands the expanded expression to the view model. The rule is picked
     * by server_formula_index, and moduleName, employeeCode and flowType must be non-null here.
     */
    fun call_Server_Side_Validation() {
        var servervals = server_side_formula_modelArrayList!![server_formula_index].formula

        val formuladdetails = ArrayList<FormulaParam>()

        // Loop through the Current Employe Form Data
        for (m in 0 until employeeFormDataArrayList!!.size) {
            val form_config_data = employeeFormDataArrayList!![m].formConfig

            // Loop through the Current Form Config Data
            for (j in form_config_data.indices) {

                val rowform_config_data = form_config_data[j]

                val VcProperty = rowform_config_data.vcProperty.split("¥").toTypedArray()
                // The placeholder key is the caption, the same index 1 used for matching in
                // autoFill_Db_dropdown.
                val id_field = VcProperty[1] // Get the filed Name
                val tempControlType = VcProperty[3]
                val tempDatatype = VcProperty[4] // Get the filed dataType
                var getfielddata = ""

                when (tempControlType) {

                    "FILEUPLOAD" -> {
                        // file name label inside the upload row
                        val fileView = allEds!![m][j]
                        getfielddata =
                            fileView.findViewById<TextView>(2131364351).text.toString().trim()
                    }

                    "BUTTON:DB",
                    "TEXTBOX",
                    "AUTOCOMPLEDTEXT:DB",
                    "DROPDOWNLIST", "DROPDOWNLIST:DB", "DATEPICKER" -> {
                        // Views that are not an EditText leave getfielddata as "", which the
                        // data-type step below then turns into "0" or into quotes.
                        if (allEds!![m][j] is EditText) {
                            val editext_O = allEds!![m][j] as EditText

                            if (tempControlType != "DROPDOWNLIST" && tempControlType != "DROPDOWNLIST:DB") {
                                getfielddata = editext_O.text.toString().trim()
                            } else {
                                // Dropdowns contribute their stored value, not the visible text.
                                getfielddata = contrltypelvalue_al!![m][j]!!
                            }
                        }
                    }
                }

                when (tempDatatype) {

                    "NUMERIC",
                    "INT",
                    "BIGINT" -> {
                        if (getfielddata == "") {
                            // An empty numeric field becomes 0 so the expression stays
                            // well-formed. For example, "[Basic]+[HRA]" with Basic 1000 and HRA
                            // empty gives "1000+0".
                            getfielddata = "0"
                        }
                    }

                    "VARCHAR",
                    "CHAR",
                    "BIT",
                    "DATETIME",
                    "NVARCHAR",
                    "DATE",
                    "TIME" -> {
                        // Text, date and bit types are wrapped in double quotes, e.g. NAME "Ravi"
                        // gives "\"Ravi\"". Data types not listed here are inserted raw.
                        getfielddata = "\"$getfielddata\""
                    }
                }


                formuladdetails.add(FormulaParam(id_field, getfielddata))
            }
        }

        // Loop through the Current Formula Data
        for (p in formuladdetails.indices) {
            // replace substitutes every occurrence of the placeholder. When two fields share a
            // caption, the earlier field wins, because the placeholder no longer exists when the
            // later one is reached.
            val replace_id = "[" + formuladdetails[p].key + "]"
            val find_text = formuladdetails[p].value
            servervals = servervals!!.replace(replace_id, find_text)
        }

        viewModel.setData(
            moduleName!!,
            employeeCode!!,
            flowType!!,
            stageID,
            refNo,
            servervals!!
        )
        viewModel.call_Server_Side_Validation()
    }

    /**
     * Static entry points that forward their arguments unchanged to the matching handler function.
     */
    companion object {
        @JvmStatic
        fun onDynamicFormTouch(
            activity: Confirmation_Edit_Activity,
            labelColor: Int,
            validationColor: Int,
            validationEditext: EditText,
            validationFormula: String,
            v: View,
            event: MotionEvent
        ): Boolean = createDynamicFormLambda20(
            activity, labelColor, validationColor,
            validationEditext, validationFormula, v, event
        )

        @JvmStatic
        fun onCreateViewClick(activity: Confirmation_Edit_Activity, v: View) {
            onCreateLambda1(activity, v)
        }

        @JvmStatic
        fun onSavePostFileConfirm(d: DialogInterface, `id`: Int) {
            savePostFileLambda42(d, `id`)
        }

        @JvmStatic
        fun onAddConfirmationConfirm(d: DialogInterface, which: Int) {
            addConfirmationLambda17(d, which)
        }

        @JvmStatic
        fun onOpenDocumentResult(activity: Confirmation_Edit_Activity, uri: Uri) {
            openDocumentLambda49(activity, uri)
        }

        @JvmStatic
        fun onLeaveCameraConfirm(d: DialogInterface, `id`: Int) {
            handleLeaveCameraLambda46(d, `id`)
        }
    }
}
