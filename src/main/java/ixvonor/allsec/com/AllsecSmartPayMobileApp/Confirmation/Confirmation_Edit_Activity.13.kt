package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import formmodel.ButtonModel
import formmodel.FormulaDetail
import formmodel.ParentChildItem
import formmodel.ValidationRule
import android.content.SharedPreferences
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import common.BaseActivity
import java.io.FileOutputStream
import java.util.ArrayList

class Confirmation_Edit_Activity : BaseActivity() {

    var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    var employeeHeaderArrayList: ArrayList<ConfirmationEmployeeConfig>? = null
    lateinit var viewModel: ConfirmationViewModel
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var stageID: String = ""
    var flowType: String? = ""
    var moduleName: String? = ""
    var formType: String? = ""
    var link_description: String? = ""
    /**
     * The default is the non-null "0", so reading refNo before it is set gives "0" rather than
     * null.
     */
    var refNo: String = "0"
    /**
     * Starts at "0" but is nullable, so later assignments may clear it.
     */
    var runningValue: String? = "0"
    var finalFormId: String? = ""
    var recaluculate_al: java.util.ArrayList<String>? = null
    var cMultiLineForm: String? = ""
    var tab_selected_position: Int = 0
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     * The same holds for the other lateinit fields, including temp_uploadbuff and the lateinit
     * Strings.
     */
    lateinit var os: FileOutputStream
    var DROP_DOWN_CHOOSER_CODE = 234
    /**
     * Two-digit zero-padded day and month, then a four-digit year, separated by slashes.
     */
    var dateFormat = "dd/MM/yyyy"
    lateinit var editActivityTitle: String
    lateinit var level: String

    lateinit var dropDown_temp_Name: String
    var notesAndDesclaimerLl: LinearLayout? = null
    var VC_NOTES: String = ""
    var VC_DISCLAIMER: String? = ""
    var desclaimer_chk: CheckBox? = null

    var employee_details_ll: LinearLayout? = null
    var form_data_ll: LinearLayout? = null
    var multiple_entry_data_ll: LinearLayout? = null
    var button_data_ll: LinearLayout? = null
    var final_submit_button_data_ll: LinearLayout? = null

    var employeeCodes = ""
    var temp_textpath: TextView? = null
    var toolbar_title: TextView? = null
    var tool_lay: Toolbar? = null
    var temp_uploadfilenameextension: String = ""
    var temp_uploadExtension: String = ""
    lateinit var temp_uploadbuff: ByteArray
    var finalRecommendTypeValue = ""
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    var temp_file_name: String = ""
    var temp_extensions: String = ""
    var temp_attachment_ll: LinearLayout? = null
    var temp_file_length: Long = 0
    var temp_text_file_name: TextView? = null
    var temp_icon_logo_: ImageView? = null
    var temp_icon_view: AppCompatImageView? = null
    var file_temp_id: String = ""
    var userChoosenTask: String = ""

    /* FormData Variable*/
    var form_position: Int = 0
    var allEds: ArrayList<ArrayList<View>>? = null
    /**
     * This value and REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS need to differ, or the
     * two requests reach handleLeaveCamera with the same code.
     */
    private val REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS = 0
    var button_modelArrayList: ArrayList<ButtonModel>? = null
    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    /**
     * Same three-level list shape as parentchild_al.
     */
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    var buttonModelArrayList: ArrayList<ButtonModel>? = null
    lateinit var buttonStatus: String
    lateinit var buttonVcStatus: String
    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    var dropdowndb_text_details: java.util.ArrayList<FormFieldValue>? = null
    lateinit var dropDown_temp_autoFillValue: String

    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    var replace_index = 0
    var replaceformula_index = 0

    //for Insurance

    var eedit_insurance_FormData_al: ArrayList<JsonResponse>? = null
    /* Formula Related Variable*/
    var formula_details: ArrayList<FormulaDetail>? = null
    var server_formula_index = 0
    var formula_index = 0
    lateinit var formula_tempname: String
    var recaluculate_index: Int = 0

    var MobileUserName: String? = null
    var COMPANYCODE: String? = null
    var CompanyId: String? = null
    var employeeCode: String? = null
    var EmployeeId: String? = null
    var Session_Key: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var status: String? = null
    var label_color: Int = 0
    var inside_text_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    var hint_inside_text_color: Int = 0
    var edittext_background_rectangle_theme: Int = 0
    var app_design_version: String? = null
    var server_side_formula_modelArrayList: ArrayList<ValidationRule>? = null
    lateinit var temp_VC_Argument: String
    var profile_image: ImageView? = null
    var note: AppCompatImageView? = null

    /**
     * The superclass handler runs first for every result, so it also sees the two codes handled
     * below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both request codes go to handleLeaveCamera, which is passed the code. Any other code
            // gets only the superclass call above.
            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS, REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> handleLeaveCamera(requestCode, permissions, grantResults)
        }

    }

}
