package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EvsaVioMenuListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import binding.EvsaVioEditBinding
import app.boxes.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.BaseActivity
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import java.util.ArrayList

class EvsaVio_EditActivity : BaseActivity() {
    var employeeCode: String? = null
    private var taxElementId: String = ""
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
    var app_design_version: String? = null
    var pageFlag: String? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    private var form_dataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    private var editor: SharedPreferences.Editor? = null
    var buttonModelArrayList: ArrayList<Any>? = null
    private var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var role: String? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var mobileUserId: String? = null
    private var COMPANYCODE: String? = null
    var employee_details_ll: LinearLayout? = null
    var form_data_ll: LinearLayout? = null
    private var button_data_ll: LinearLayout? = null
    var multiple_entry_data_ll: LinearLayout? = null
    var final_submit_button_data_ll: LinearLayout? = null
    private var notesAndDesclaimerLl: LinearLayout? = null
    var note: AppCompatImageView? = null
    var desclaimer_chk: CheckBox? = null
    var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    var allEds: ArrayList<ArrayList<View>>? = null
    var allChkbxs: ArrayList<CheckBox>? = null
    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? =
        null
    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    var formula_details: ArrayList<Any>? = null
    var recaluculate_al: ArrayList<String>? = null
    var button_modelArrayList: ArrayList<Any>? = null
    var server_side_formula_modelArrayList: ArrayList<Any>? = null
    var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    private var OnBlurSaveFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var OnLoadFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var OnValidationFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var formula_Serverdetails: ArrayList<String>? = null
    var formula_OnLoaddetails: ArrayList<String>? = null
    var formula_onValidationdetails: ArrayList<String>? = null
    private var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    private var edittext_line_tintcolor = 0
    var sharedPref: SharedPreferences? = null
    var formInfo_al: ArrayList<JsonResponse>? = null
    var formTrans_al: ArrayList<String>? = null
    lateinit var viewModel: EvsaVioEditViewModel
    var profile_image: ImageView? = null
    var toolbar_title: TextView? = null
    var tool_lay: Toolbar? = null
    var edittext_background_rectangle_theme = 0
    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflating and before the theme attributes below are read.
        // That way the layout and the stored colours both reflect it.
        AppUtils.applyTheme(this)

        binding = EvsaVioEditBinding.inflate(layoutInflater);

        setContentView(binding.root)

        label_color = ThemeUtils.getThemeColor(this, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(this, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeAttr(
            this,
            R.attr.edittext_background_rectangle_theme
        )

        val mypre = AppUtils.getEncryptedPrefs(
            this,
            "mypre"
        )
        sharedPref = mypre
        // Throws if the encrypted preferences could not be obtained. Every read below depends on
        // them.
        editor = mypre!!.edit()

        // A missing key yields "". The one exception is app_design_version, which falls back to
        // "V".
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version =
            sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")


        val bundle = intent.extras

        profile_image = binding.profileScreen.icon2
        toolbar_title = binding.profileScreen.titleView
        tool_lay = binding.profileScreen.toolbar

        employee_details_ll = binding.profileScreen.secondRow
        form_data_ll = binding.profileScreen.container
        button_data_ll = binding.profileScreen.firstRow
        multiple_entry_data_ll = binding.profileScreen.gridView
        final_submit_button_data_ll = binding.profileScreen.row3
        notesAndDesclaimerLl = binding.profileScreen.footer
        desclaimer_chk = binding.profileScreen.dataModel
        note = binding.profileScreen.divider
        fab = binding.responseHandler.key as FloatingActionButton
        fab.visibility = View.VISIBLE
        menuImg = binding.profileScreen.icon1
        toolbar_title = binding.profileScreen.titleView
        drawer_layout = binding.drawerLayout
        navigation_view = binding.navView


        // If the activity is started without extras, every field keeps its initial value. That
        // means "" for most of them and null for pageFlag.
        if (bundle != null) {

            link_description = bundle.getString("link_description", "")
            temp_value = bundle.getString("temp_value", "")
            pageFlag = bundle.getString("pageFlag", "")
            taxTranId = bundle.getString("taxTranId", "")
            taxElementId = bundle.getString("taxElementId", "")
            compId = bundle.getString("compId", "")
            subCompId = bundle.getString("subCompId", "")
            // Unlike the lookups above, these have no default, so a missing key leaves the field
            // null rather than "".
            rentId = bundle.getString("rentId")
            allowEdit = bundle.getString("allowEdit")
            addPolicy = bundle.getString("addPolicy")
            policyLimit = bundle.getString("policyLimit")
            proofCount = bundle.getString("proofCount")
        }

        // With no extras, link_description stays "", so the title becomes " Edit".
        toolbar_title!!.text = link_description + " " + "Edit"

        // Every list is created here, before the click handlers, the fetch and the observers that
        // can touch them are set up.
        formInfo_al = ArrayList()
        form_dataArrayList = ArrayList()
        formTrans_al = ArrayList()
        transFormDataArrayList = ArrayList()
        server_side_formula_modelArrayList = ArrayList()
        dropdowndb_text_details = ArrayList()
        buttonModelArrayList = ArrayList()
        formula_Serverdetails = ArrayList()
        formula_OnLoaddetails = ArrayList()
        formula_onValidationdetails = ArrayList()
        allEds = ArrayList()
        allChkbxs = ArrayList()
        parentchild_al = ArrayList()
        parentchild_al_temp = ArrayList()
        ddl_list_al = ArrayList()
        contrltypelvalue_al = ArrayList()
        formula_details = ArrayList()
        recaluculate_al = ArrayList()
        button_modelArrayList = ArrayList()
        evsaVioOnBlurFormula = ArrayList()
        onblurFormulaResult = ArrayList()
        OnBlurSaveFormulaResult = ArrayList()
        OnLoadFormulaResult = ArrayList()
        OnValidationFormulaResult = ArrayList()

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.login_background))
        tool_lay!!.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        // The index passed to EditClickHandler is how one handler class tells its callers apart.
        // Back navigation uses 0, the profile image 1, the floating button 2, and the menu image
        // 3, so each value must stay unique.
        tool_lay!!.setNavigationOnClickListener(EditClickHandler(this, 0))
        profile_image!!.setOnClickListener(EditClickHandler(this, 1))
        // The view model is created and given the session values before getDataFromServer runs.
        // Anything that call reaches through viewModel then already has them.
        viewModel = (ViewModelProvider(this))[EvsaVioEditViewModel::class.java]
        viewModel.setElements(
            EmployeeId, CompanyId, mobileUserId, Session_Key, role,
            employeeCode, COMPANYCODE, this
        )
        // taxTranId is never null here, because the bundle lookup falls back to "" and the field
        // also starts as "". The `!!` therefore cannot throw on this path.
        getDataFromServer(taxTranId!!)
        // This decides the final visibility of the button for this element. It overrides the
        // VISIBLE set during view binding.
        if (taxElementId == "20") {
            fab.visibility = View.GONE
        } else {
            fab.visibility = View.VISIBLE
        }

        fab.setOnClickListener(EditClickHandler(this, 2))
        // Hide navigation entries that do not apply to this screen
        val navigationMenu = navigation_view.menu
        navigationMenu.findItem(R.id.all_ini_sol).setVisible(false)
        navigationMenu.findItem(R.id.legal_service).setVisible(false)
        navigationMenu.findItem(R.id.personal_information).isVisible = false
        navigationMenu.findItem(R.id.form_inside_title).isVisible = false
        navigationMenu.findItem(R.id.participant_free_slot_view).isVisible = false
        navigationMenu.findItem(R.id.nav_global_context_group).setVisible(false)
        navigationMenu.findItem(R.id.indices_sub_menu_tab_1).setVisible(false)
        menuImg.setOnClickListener(EditClickHandler(this, 3))
        // The navigation listener is created with 1, which is its own index and separate from the
        // click handler indices.
        navigation_view.setNavigationItemSelectedListener(EvsaVioMenuListener(this, 1))
        // These observers are attached after the fetch has started. LiveData hands a new observer
        // its latest value once the activity is active, so a result posted before this point is
        // still delivered. Each LiveData gets its own EditLiveDataHandler index.
        viewModel.listLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 3)))
        viewModel.uploadLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 4)))
        viewModel.submitLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 5)))
        viewModel.updateLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 6)))
        viewModel.fetchLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 0)))
        viewModel.countLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 1)))
        viewModel.reportLiveData.observe(this, ObserverAdapter(6, EditLiveDataHandler(this, 2)))

    }

}
