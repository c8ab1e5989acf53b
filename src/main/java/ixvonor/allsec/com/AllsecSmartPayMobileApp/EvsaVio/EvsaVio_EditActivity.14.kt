package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import common.BaseActivity
import java.io.FileOutputStream

class EvsaVio_EditActivity : BaseActivity() {
    /**
     * For all lateinit fields here, reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EvsaVioViewModel
    lateinit var fab: FloatingActionButton
    lateinit var delete: FloatingActionButton
    lateinit var edit: FloatingActionButton
    var toolbar_title: TextView? = null
    lateinit var drawer_layout: DrawerLayout
    lateinit var editActivityTitle: String
    var editor: SharedPreferences.Editor? = null
    var pageFlag: String? = null
    var COMPANYCODE: String? = null
    var MobileUserName: String? = null
    lateinit var navigation_view: NavigationView
    lateinit var menuImg: ImageView
    var profile_image: ImageView? = null
    lateinit var buttonStatus: String
    var sharedPref: SharedPreferences? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var employeeCode: String? = null
    var mobileUserId: String? = null
    lateinit var level: String
    var status: String? = null
    lateinit var os: FileOutputStream
    var app_design_version: String? = null
    var tab_selected_position = 0
    var edittext_background_rectangle_theme = 0
    var edittext_line_tintcolor = 0
    var label_color = 0
    var hint_inside_text_color = 0
    var inside_text_color = 0
    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    var buttonModelArrayList: ArrayList<Any>? = null
    var button_modelArrayList: ArrayList<Any>? = null
    var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    var role: String? = null

    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    var allEds: ArrayList<ArrayList<View>>? = null
    var allChkbxs: ArrayList<CheckBox>? = null

    var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    var saveData = false
    var call_save = false
    var formula_index = 0
    var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    var OnLoadFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var OnValidationFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var OnBlurSaveFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var server_formula_index = 0
    var formula_details: ArrayList<Any>? = null
    var server_side_formula_modelArrayList: ArrayList<Any>? = null
    var formula_Serverdetails: ArrayList<String>? = null
    var formula_onValidationdetails: ArrayList<String>? = null
    var recaluculate_al: ArrayList<String>? = null
    var taxElementId = ""
    var taxTranId: String? = ""
    var compId: String? = ""
    var subCompId: String? = ""
    var link_description: String? = ""
    var temp_value: String? = ""
    var rentId: String? = ""
    var allowEdit: String? = ""
    var addPolicy: String? = ""
    var policyLimit: String? = ""
    var proofCount: String? = ""
    /**
     * refNo is kept as a string and starts at "0" rather than empty.
     */
    var refNo = "0"
    var finalFormId: String? = ""
    var cMultiLineForm: String? = ""
    /**
     * This must equal the request code used when the chooser is launched. Because it is a var,
     * changing it while a chooser is open means the returning result is no longer handled.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    var tool_lay: Toolbar? = null
    var multiple_entry_data_ll: LinearLayout? = null
    var employee_details_ll: LinearLayout? = null
    var button_data_ll: LinearLayout? = null

    var dateFormat = "dd/MM/yyyy"
    var note: AppCompatImageView? = null
    var VC_NOTES = ""
    var VC_DISCLAIMER: String? = ""
    var employeeCodes = ""
    var desclaimer_chk: CheckBox? = null
    var finalRecommendTypeValue = ""

    var onload_lineitem = 0
    var save_lineitem = 0
    var replace_index = 0
    var form_position = 0
    var recaluculate_index = 0
    var onLoadFormula_index = 0
    var onValidationFormula_index = 0
    var temp_lineitem = 0
    var validation_lineitem = 0

    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var notesAndDesclaimerLl: LinearLayout? = null
    var vc_alert_msg = ""
    /**
     * runningValue starts at "0" but stays nullable, so readers still have to handle null.
     */
    var runningValue: String? = "0"
    var pan_number = ""
    /**
     * Only results for DROP_DOWN_CHOOSER_CODE with RESULT_OK are handled; cancelled results and
     * other request codes leave the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so BaseActivity still receives every result, including the ones this
        // screen ignores.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE) {
            if (resultCode == RESULT_OK) {
                val bundle = data!!.extras
                // When the result carries no extras, nothing is auto-filled.
                if (bundle != null) {
                    // Any missing string key comes back as null and is passed on as null to
                    // autoFill_Db_dropdown.
                    val `object` = bundle.getString("n_seq")
                    val displaytext = bundle.getString("displaytext")
                    val value = bundle.getString("value")
                    val bankName = bundle.getString("bankName")
                    val descrip = bundle.getString("description")
                    val headerId = bundle.getString("headerID")
                    // getInt yields 0 when "position" is absent, so a result without that key
                    // targets position 0.
                    val position = bundle.getInt("position")
                    autoFill_Db_dropdown(`object`, displaytext, value, bankName, descrip, headerId, position)
                }
            }
        }
    }

    /**
     * These setters store the caller's own list or layout reference rather than a copy. Later
     * changes made by either side are therefore visible to both.
     */
    fun setFinal_submit_button_data_ll(final_submit_button_data_ll: LinearLayout?) {
        this.final_submit_button_data_ll = final_submit_button_data_ll
    }

    fun setFormInfo_al(formInfo_al: ArrayList<JsonResponse>?) {
        this.formInfo_al = formInfo_al
    }

    fun setFormTrans_al(formTrans_al: ArrayList<String>?) {
        this.formTrans_al = formTrans_al
    }

    fun setForm_dataArrayList(form_dataArrayList: ArrayList<EvsaVioEditFormDetails>?) {
        this.form_dataArrayList = form_dataArrayList
    }

    fun setForm_data_ll(form_data_ll: LinearLayout?) {
        this.form_data_ll = form_data_ll
    }

    fun setFormula_OnLoaddetails(formula_OnLoaddetails: ArrayList<String>?) {
        this.formula_OnLoaddetails = formula_OnLoaddetails
    }

}
