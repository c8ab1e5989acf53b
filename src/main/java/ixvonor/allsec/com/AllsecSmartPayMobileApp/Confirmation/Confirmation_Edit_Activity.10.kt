package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import formula.ButtonModel
import formula.FormulaDetail
import formula.ParentChildItem
import formula.ValidationRule
import app.infostore.handlers.FormFieldValue
import app.employee.JsonResponse
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import binding.DatePickerTouchListener
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject

class Confirmation_Edit_Activity : BaseActivity() {
    lateinit var viewModel: ConfirmationViewModel2

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var mobileUserId: String? = null
    private var role: String? = null
    private var employeeCode: String? = null
    private var app_design_version: String? = null
    private var COMPANYCODE: String? = null
    private var profile_image: ImageView? = null
    private var toolbar_title: TextView? = null
    private var tool_lay: Toolbar? = null
    private var employeeInfo_al: ArrayList<JsonResponse>? = null
    var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var employee_details_ll: LinearLayout? = null
    private var form_data_ll: LinearLayout? = null
    private var button_data_ll: LinearLayout? = null
    private var buttonModelArrayList: ArrayList<ButtonModel>? = null
    private var button_modelArrayList: ArrayList<ButtonModel>? = null
    private var multiple_entry_data_ll: LinearLayout? = null
    private var final_submit_button_data_ll: LinearLayout? = null

    private var tab_selected_position = 0
    private var stageID = ""
    private var status: String? = null
    private var moduleName: String? = ""
    private var formType: String? = ""
    private var flowType: String? = ""
    private var notesAndDesclaimerLl: LinearLayout? = null
    private var desclaimer_chk: CheckBox? = null
    private var note: AppCompatImageView? = null
    /**
     * Position in formula_details for the recalculation chain, advanced on every formula response.
     */
    var replaceformula_index=0

    /**
     * Stays "0" when the activity is started without extras.
     */
    private var refNo: String = "0"

    private var employeeHeaderArrayList: ArrayList<ConfirmationEmployeeConfig>? = null
    private var form_dataArrayList: ArrayList<ConfirmationFormData>? = null

    private var employeeCodes = ""
    private var finalRecommendTypeValue = ""

    /**
     * One list of views per employee, indexed like employeeFormDataArrayList and its formConfig.
     */
    var allEds: ArrayList<ArrayList<View>?>? = null

    private var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>?>? = null
    /**
     * Selected values per employee and control, indexed like allEds.
     */
    var contrltypelvalue_al: ArrayList<ArrayList<String?>>? = null

    private var server_side_formula_modelArrayList: ArrayList<ValidationRule>? = null
    /**
     * Position in formula_details for the calculation chain, advanced on every formula response.
     */
    var formula_index = 0
    private var eedit_insurance_FormData_al: ArrayList<JsonResponse>? = null
    private var recaluculate_al: ArrayList<String>? = null

    /**
     * Position in dropdowndb_text_details, advanced on every dropdown lookup response.
     */
    var replace_index = 0

    var dropdowndb_text_details: ArrayList<FormFieldValue>? = null

    private var label_color = 0
    var formula_details: ArrayList<FormulaDetail>? = null
    private var inside_text_color = 0
    private var hint_inside_text_color = 0
    private var edittext_line_tintcolor = 0
    private var edittext_background_rectangle_theme = 0

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be applied before inflation and before the theme attributes are read
        // below. Otherwise views and colours come from the manifest theme.
        AppUtils.applyTheme(this);


        binding = DatePickerTouchListener.inflate(layoutInflater)
        setContentView(binding.a)

        label_color = ThemeUtils.getThemeColor(this, R.attr.title_color)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(this, R.attr.edittext_tint_color)
        edittext_background_rectangle_theme = ThemeUtils.getThemeDrawableRes(this, R.attr.edittext_color_drawable)

        // The activity requires the encrypted prefs and throws if they are not returned.
        val pre = AppUtils.getEncryptedPrefs(this, "mypre")
        sharedPref = pre
        editor = pre!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        // Every key has a non-null default, so the assertions in the view-model block below hold
        // even when a key was never saved.
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")


        val bundle = intent.extras

        profile_image = binding.j
        toolbar_title = binding.l
        tool_lay = binding.k
        employee_details_ll = binding.d
        form_data_ll = binding.f
        button_data_ll = binding.b
        multiple_entry_data_ll = binding.g
        final_submit_button_data_ll = binding.e

        notesAndDesclaimerLl = binding.i
        desclaimer_chk = binding.c
        note = binding.h

        if (bundle != null) {
            // These extras are asserted non-null: stageID, refNo, level, employeeCodes,
            // finalRecommendation and editActivityTitle. If any is missing, the activity throws on
            // start. status, moduleName, formType and flowType may be null.
            stageID = bundle.getString("stageID")!!
            status = bundle.getString("status")
            moduleName = bundle.getString("moduleName")
            formType = bundle.getString("formType")
            flowType = bundle.getString("flowType")
            refNo = bundle.getString("refNo")!!

            level = bundle.getString("level")!!
            // Falls back to 0 when the extra is absent.
            tab_selected_position = bundle.getInt("tab_selected_position")
            employeeCodes = bundle.getString("employeeCodes")!!
            finalRecommendTypeValue = bundle.getString("finalRecommendation")!!
            editActivityTitle = bundle.getString("editActivityTitle")!!

            toolbar_title!!.text = editActivityTitle
        }

        // All lists are created before the server request and the observers, which index into
        // them.
        employeeInfo_al = ArrayList()
        form_dataArrayList = ArrayList()
        employeeHeaderArrayList = ArrayList()
        employeeFormDataArrayList = ArrayList()
        server_side_formula_modelArrayList = ArrayList()
        dropdowndb_text_details = java.util.ArrayList<FormFieldValue>()

        buttonModelArrayList = java.util.ArrayList<ButtonModel>()

        allEds = java.util.ArrayList<ArrayList<View>?>()
        parentchild_al = java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>()
        parentchild_al_temp = java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>()
        ddl_list_al = java.util.ArrayList<ArrayList<ArrayList<String>>?>()
        contrltypelvalue_al = java.util.ArrayList<ArrayList<String?>>()

        eedit_insurance_FormData_al = java.util.ArrayList<JsonResponse>()
        formula_details = java.util.ArrayList<FormulaDetail>()
        recaluculate_al = java.util.ArrayList<String>()


        button_modelArrayList = java.util.ArrayList<ButtonModel>()

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay!!.setNavigationIcon(R.drawable.ic_menu_back_arrow)
        tool_lay!!.setNavigationOnClickListener { v: View? ->
            super.onBackPressed()
        }

        profile_image!!.setOnClickListener { v: View? -> showLogoutDialog() }


        // The view model is scoped to this activity and survives configuration changes. Each
        // onCreate still copies the credentials into it again and issues a new request.
        viewModel = ViewModelProvider(this).get<ConfirmationViewModel2>(ConfirmationViewModel2::class.java)

        viewModel.apply {
            this.EmployeeId = this@Confirmation_Edit_Activity.EmployeeId!!
            this.CompanyId = this@Confirmation_Edit_Activity.CompanyId!!
            this.role = this@Confirmation_Edit_Activity.role!!
            this.mobileUserId = this@Confirmation_Edit_Activity.mobileUserId!!
            this.Session_Key = this@Confirmation_Edit_Activity.Session_Key!!
            // employeeCode is required here, although the view model does not keep it
            this@Confirmation_Edit_Activity.employeeCode!!
            this.COMPANYCODE = this@Confirmation_Edit_Activity.COMPANYCODE!!
            activity = this@Confirmation_Edit_Activity
        }

        getDataFromServer()

        viewModel.y.value.observe(this) { }

        viewModel.A.value.observe(this) { }

        // Handles one formula result. The first entry of FormulaValue is written into every
        // EditText whose template name equals formula_tempname. An empty FormulaValue array
        // changes no field, but the indices below still advance.
        viewModel.C.value.observe(this) { response: JSONObject ->
                    val requestDetails=response.getJSONObject("RequestDetails")
                    val formulaDeatils=requestDetails.getJSONObject("FormulaDeatils")
                    val formulaValueArray=formulaDeatils.getJSONArray("FormulaValue")

                     if (formulaValueArray.length()>0) {
                            val formulaValueObject =formulaValueArray.getJSONObject(0)
                            val formula_value =formulaValueObject.getString("Value")

                                    for (j in employeeFormDataArrayList!!.indices) {
                                        val jsonResponseList=employeeFormDataArrayList!![j].formConfig

                                        for (i in jsonResponseList.indices) {
                                            val obj=jsonResponseList[i]
                                            val vcProperty_str=obj.vcProperty
                                            // The template name is the second field of vcProperty,
                                            // split on "¥". A vcProperty with no "¥" gives an
                                            // empty name here instead of throwing.
                                            val split=vcProperty_str.split("¥").toTypedArray()
                                            var tempname:String
                                            tempname = try {
                                                split[1]
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                ""
                                            }
                                            if (tempname==formula_tempname) {
                                                // allEds[j][i] must be the view built for
                                                // formConfig[i] of employee j, so both lists have to
                                                // keep the same order and length.
                                                if (allEds!![j]!![i] is EditText) {
                                                    val allviw=allEds!![j]!![i] as EditText
                                                    allviw.setText(formula_value)
                                                }
                                            }
                                        }
                                    }
                    }
                    // Every response advances both counters. The next formula is requested only
                    // while its counter is below formula_details.size, so each chain stops after
                    // the last formula.
                    formula_index++
                    replaceformula_index++
                    if (formula_index<formula_details!!.size){
                        caluculate_Formula()
                    }
                    if (replaceformula_index<formula_details!!.size){
                        reCalculate_formula()
                    }
        }
      viewModel.E.value.observe(this) { }
        viewModel.G.value.observe(this) { }
      viewModel.I.value.observe(this) { }
        // Handles the lookup rows for one dropdown autofill. A response without a Table array
        // updates no field, but replace_index still advances.
        viewModel.K.value.observe(this) { response: JSONObject ->
                val requestDetails =response.getJSONObject("RequestDetails")
                    val dbDataList=requestDetails.getJSONObject("DBDataList")
                val tableData=if (dbDataList.has("Table"))dbDataList.getJSONArray("Table")else null

                if (tableData!= null ) {
                    for (i in 0 until tableData.length()) {
                        val dbData:JSONObject=tableData.getJSONObject(i)
                        // This trim strips spaces and control characters at both ends, the same
                        // set String.trim in Java removes.
                        var value_field = if (dbData.has("ValueField")) dbData.getString("ValueField").trim { it <= ' ' } else ""
                        var text_field =if (dbData.has("TextField"))dbData.getString("TextField").trim { it <= ' ' } else ""

                        // the upper-case keys take precedence when both are present
                        if (dbData.has("VALUEFIELD")) value_field = dbData.getString("VALUEFIELD").trim { it <= ' ' }
                        if (dbData.has("TEXTFIELD")) text_field = dbData.getString("TEXTFIELD").trim { it <= ' ' }

                        for (j in employeeFormDataArrayList!!.indices) {
                            val jsonResponseList=employeeFormDataArrayList!![j].formConfig

                                for (i in jsonResponseList.indices) {
                                    val eedit_obj =jsonResponseList[i]
                                    val splitDrop = eedit_obj.vcProperty.split("¥").toTypedArray()
                                    // Unlike the formula handler, this assumes every vcProperty
                                    // holds at least one "¥". Otherwise indexing [1] throws.
                                    val tempname = splitDrop[1]
                                    if (tempname == dropDown_temp_Name) {
                                        if (allEds!![j]!![i] is EditText) {
                                            val drop_et=allEds!![j]!![i] as EditText
                                            // Only the row whose ValueField equals the autofill
                                            // value fills the control. The control shows the text
                                            // field, while contrltypelvalue_al[j][i] keeps the
                                            // value field for that control.
                                            if (dropDown_temp_autoFillValue==value_field){
                                                drop_et.setText(text_field)
                                                contrltypelvalue_al!![j].set(i, value_field)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
                // Moves to the next dropdown entry. Requests stop once replace_index reaches
                // dropdowndb_text_details.size.
                replace_index++
                if (replace_index <dropdowndb_text_details!!.size){
                replace_DropDownValues_Formula()
            }
        }
        viewModel.M.value.observe(this) { }
        viewModel.O.value.observe(this) { }
    }

}
