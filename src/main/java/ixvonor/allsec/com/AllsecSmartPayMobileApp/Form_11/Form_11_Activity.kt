/*
 * Hosts a four-step form inside a navigation host fragment and holds the shared state and request
 * methods for the fragments shown there. onCreate reads the launch extras and the user and session
 * details from encrypted preferences, passes those details to the view model, fills the post_order
 * request template and posts the first load request. Replies come back through the view model's
 * LiveData holders and are routed to Form11ResponseHandler by index. Fragments read and change
 * state through the accessors and call saveData or uploaf_File to send the form, while the end
 * drawer offers the Form 11 and Form 2 downloads and their notes. save_Attachment writes a
 * downloaded stream into the external Download folder and can open it through a FileProvider URI,
 * and edited nominee lists return through onActivityResult before being passed on to the hosted
 * fragments.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import app.form11.model.Form11EmployeeFormData as EmployeeHeader
import app.form11.model.Form11NomineeData as NomineeItem
import app.form11.model.EmployeePersonalAllowance as PersonalAllowItem
import app.form11.model.EmployeePersonalData as PersonalDataItem
import app.form11.model.Form11EmpPersonalArray as PersonalItem

import app.form.ResponseListener as DownloadResponseHandler
import app.form.SessionViewModel as Form11ViewModel
import app.form.AuthResponseListener as FormResponseHandler
import app.form.Form11ResponseHandler

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.AttachmentRequest as FileUploadRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher as SharedErrorHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback as SharedResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText

import app.network2.ApiClient as FormsRepository

import app.boxes.AppUtils
import app.boxes.NumericUtils

import com.android.volley.Header

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import app.employee.LabelPair as DisplayOrderItem
import app.employee.JsonResponse as JsonRecord
import app.employee.CodePair as ValueField

import org.json.JSONException
import org.json.JSONObject

import databinding.ActivityForm11Binding

import common.AppConstants
import common.BaseActivity

import streams.StreamUtils

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.content.DialogInterface

class Form_11_Activity : BaseActivity() {
    lateinit var ls: RecyclerView
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<ValueField>
    lateinit var al: ArrayList<String>
    lateinit var popupitemsList: ArrayList<String>
    lateinit var selection_type_spinvalues_tie: TextInputEditText
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null
    private var navHostfragment: NavHostFragment? = null
    lateinit var menuImg: ImageView
    private var employeeDetailsLl: LinearLayout? = null
    private var form11ChartLl: LinearLayout? = null
    /**
     * Set to "1" in onCreate and parsed straight back with Integer.parseInt to pick the
     * highlighted step of the chart, so any value placed here must be a decimal number.
     */
    lateinit var stepVal: String
    private var exitWorkflowRl: RelativeLayout? = null
    private var chartShowHideIv: ImageView? = null
    private var exitParentChartLl: LinearLayout? = null
    /**
     * Read and written only through getSaveData and setSaveData; it is separate from the
     * saveData(JSONObject) method, which posts a save request and never touches this flag.
     */
    private var saveData = false
    private var tabTextcolor = 0
    private var tabSelectedTextcolor = 0
    private var tabUnselectedTextColor = 0
    private var tabSelectedDrawable = 0
    private var tabUnselectedDrawable = 0
    private var tabSelectedCountTextColor = 0
    private var tabUnselectedCountColor = 0
    private var insideTextColor = 0
    private var hintInsideTextColor = 0
    private var selectedposition = 0
    var enbaleNomniee = false
    lateinit var fab: FloatingActionButton
    lateinit var binding: ActivityForm11Binding
    lateinit var viewModel: Form11ViewModel
    lateinit var intrnlWrkr: Switch
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * These identity fields are filled from the encrypted preferences in onCreate and copied into
     * the view model by setUserDetails. The request methods read the view model's copies, so
     * changing a field later through its setter does not change what they send.
     */
    private var companyId: String? = null
    private var employeeId: String? = null
    private var employeeCode: String? = null
    private var role: String? = null
    private var department: String? = null
    private var mobileUserName: String? = null
    private var location: String? = null
    private var sessionKey: String? = null
    private var companyCode: String? = null
    private var appDesignVersion: String? = null
    private var mobileUserId: String? = null
    lateinit var REFID: String
    private val settingsAction: Int = 1

    lateinit var submitbtn: FloatingActionButton
    private var pageFlag: String? = null
    private var from: String? = null
    var c_table1Flag: Int = 0
    /**
     * The first record of employeeInfo_al supplies the details values, while each entry of
     * employeeHeaderArrayList supplies one label and the column name to look up.
     */
    var employeeInfo_al: ArrayList<JsonRecord>? = null
    var employeeHeaderArrayList: ArrayList<EmployeeHeader>? = null
    private var tblDisplayOrderArrayList: ArrayList<DisplayOrderItem>? = null

    private var stageID: String = ""
    private var submitAlert: String = ""
    private var form12bb_taxElementid: String = ""
    private var gridTableData: ArrayList<JsonRecord>? = null
    private var gridTableTaxElement: ArrayList<String>? = null
    private var noOfRecords = 10
    private var pageNo = 1
    private var hdnFY1: String = ""
    private var hdnFY: String = ""

    var fileUploaded: Boolean = false

    var link_description = ""
    private var cAcknowledgementStatus = ""
    private var cEnableAlertSubmit = ""
    var c_Overseas_Option_EnableAll = "N"
    var c_Overseas_Option_Disable = "Y"
    var temp_value = ""
    /**
     * moduleName, mappedStages, flowType and formType are set only in onCreate, from the "mn",
     * "si", "ft" and "fm" launch values. When a value is absent, the property stays uninitialized
     * and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var moduleName: String
    lateinit var mappedStages: String
    lateinit var flowType: String
    lateinit var formType: String

    var formatId = ""
    var columnId = ""
    /**
     * date_format writes a two-digit day, a two-digit month and a four-digit year, separated by
     * slashes. date_format_cor writes the month as its three-letter abbreviation, separated by
     * spaces.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"

    //Personal Information tab data
    lateinit var employee_personalData: ArrayList<PersonalDataItem>
    lateinit var employee_personalAllow_al: ArrayList<PersonalAllowItem>
    lateinit var employee_personal_al: ArrayList<PersonalItem>

    //Nominee Information tab data
    lateinit var employee_nomineePf_al: ArrayList<NomineeItem>
    /**
     * The PF and FM nominee lists start empty in onCreate. onActivityResult replaces one of them
     * with the list returned for EDIT_NOMINEE_DETAILS_CODE, choosing the PF list when the result's
     * action is "1".
     */
    lateinit var employee_nomineeFm_al: ArrayList<NomineeItem>
    lateinit var employee_nomineedtls_al: ArrayList<JsonRecord>
    /**
     * allow_Update is compared with "Y". getPostOrder sends the opposite value in ALLOW_UPDATE.
     */
    var allow_Update = "N"

    /**
     * get_LoadData stores its argument here before posting the load request; onCreate passes the
     * current value, which starts as true.
     */
    var reload = true

    /**
     * post_order is the request template filled by getPostOrder. Fragments replace it through
     * setPost_order, and uploaf_File overwrites it.
     */
    var post_order = JSONObject()
    var currentDate = ""
    /**
     * display_Alert shows form11Notes and form2Notes when the drawer's note items are picked;
     * while they are still "", the dialog body is empty.
     */
    var form11Notes = ""
    var form2Notes = ""
    var temp_UpldfileName = ""
    var upld_fileName = ""

    var newDesign_Flag = "N"

    /**
     * Request code that onActivityResult matches before taking the nominee list from the result;
     * setEDIT_NOMINEE_DETAILS_CODE changes which code is matched.
     */
    private var EDIT_NOMINEE_DETAILS_CODE = 234

    lateinit var tool_lay: Toolbar
    lateinit var toolbar_title: TextView
    lateinit var drawer_layout: DrawerLayout
    lateinit var navigation_view: NavigationView
    lateinit var radioGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)
        // The binding is inflated first but attached only after the extras are parsed; the view
        // lookups below work on the not-yet-attached view tree.
        binding = ActivityForm11Binding.inflate(layoutInflater)
        val view = binding.root
        tool_lay = binding.includedImageLt.toolbar2
        menuImg = binding.includedImageLt.menuImg
        drawer_layout = binding.drawerLayout
        navigation_view = binding.navView

        exitWorkflowRl = binding.includedImageLt.exitWorkflow
        exitParentChartLl = binding.includedImageLt.exitParentChart
        chartShowHideIv = binding.includedImageLt.chartShowHide
        employeeDetailsLl = binding.includedImageLt.employeeDetails
        form11ChartLl = binding.includedImageLt.forminstepsChart

        // Theme attribute colours are resolved once here and exposed through getInside_text_color
        // and getHint_inside_text_color.
        insideTextColor = ThemeUtils.getColor(this, R.attr.insideTextColor)
        hintInsideTextColor = ThemeUtils.getColor(this, R.attr.hintInsideTextColor)

        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // The "" defaults keep link_description and temp_value non-null even when the extras are
            // absent.
            link_description = bundle.getString("link_description", "")
            temp_value = bundle.getString("temp_value", "")

            // temp_value carries "key=value" pairs joined by '&'
            if (temp_value.contains("&")) {
                // temp_value looks like "si=2&ft=A&fm=B&mn=C", which sets mappedStages "2",
                // flowType "A", formType "B" and moduleName "C". Keys other than these four are
                // ignored. A piece without a value after '=' gives an empty value.
                val split = temp_value.split("&".toRegex()).toTypedArray()
                // Pieces are handled left to right, so a key given twice keeps its last value:
                // "ft=A&ft=B" sets flowType to "B".
                for (i1 in split.indices) {
                    val view1 = split[i1]
                    val split1 = view1.split("=".toRegex()).toTypedArray()
                    for (i2 in split1.indices) {
                        val key = split1[0]
                        // A value that itself holds '=' is cut at that point: "mn=A=B" gives
                        // moduleName "A".
                        val value = if (split1.size > 1) split1[1] else ""
                        when (key) {
                            "si" -> mappedStages = value
                            "ft" -> flowType = value
                            "fm" -> formType = value
                            "mn" -> moduleName = value
                        }
                    }
                }
            } else {
                // Without '&' in temp_value, each setting is read as its own extra, and a missing
                // one leaves its lateinit property unset. With '&' present, these separate extras
                // are not read at all.
                if (bundle.getString("si") != null) {
                    mappedStages = bundle.getString("si")!!
                }
                if (bundle.getString("ft") != null) {
                    flowType = bundle.getString("ft")!!
                }
                if (bundle.getString("fm") != null) {
                    formType = bundle.getString("fm")!!
                }
                if (bundle.getString("mn") != null) {
                    moduleName = bundle.getString("mn")!!
                }
                if (bundle.getString("link_description") != null) {
                    link_description = bundle.getString("link_description")!!
                }
            }
        }

        setContentView(view)
        stepVal = 1.toString()
        intrnlWrkr = binding.includedImageLt.intnlwrkrBtn
        // Fresh empty lists are created each time the activity is created, so until
        // employeeInfo_al and employeeHeaderArrayList are filled, the details panel is empty and
        // every load_Employee_Data lookup gives "".
        employeeInfo_al = ArrayList()
        employeeHeaderArrayList = ArrayList()
        employee_personalData = ArrayList()
        employee_personalAllow_al = ArrayList()
        employee_personal_al = ArrayList()
        employee_nomineePf_al = ArrayList()
        employee_nomineeFm_al = ArrayList()
        employee_nomineedtls_al = ArrayList()
        // Missing preference keys read as "", so the !! calls passed to setUserDetails below get
        // empty strings instead of failing. app_design_version defaults to "V", which sends the
        // back and profile buttons to SlidingDrawer.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref.edit()
        mobileUserName = sharedPref.getString("mobileUserName", "")
        department = sharedPref.getString("department", "")
        location = sharedPref.getString("location", "")
        mobileUserId = sharedPref.getString("mobileUserId", "")
        sessionKey = sharedPref.getString("sessionKey", "")
        companyId = sharedPref.getString("companyId", "")
        companyCode = sharedPref.getString("COMPANYCODE", "")
        employeeId = sharedPref.getString("employeeId", "")
        employeeCode = sharedPref.getString("employeeCode", "")
        role = sharedPref.getString("role", "")
        appDesignVersion = sharedPref.getString("app_design_version", "V")

        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.ligh_tmore))
        tool_lay.setNavigationIcon(R.drawable.event_bg)
        tool_lay.setNavigationOnClickListener { onBackClicked(this, it) }

        // The profile image leads to the same drawer screens as the back icon, chosen by the
        // design version in the same way.
        binding.includedImageLt.profileImage.setOnClickListener { onProfileClicked(this, it) }

        // Draws four steps with the first one highlighted, since stepVal is "1".
        create_Chart(4, Integer.parseInt(stepVal))

        // ViewModelProvider returns the same view model instance across configuration changes, and
        // setUserDetails gives it this activity. Every request method below reads its ids, session
        // key and context c from the view model.
        viewModel = ViewModelProvider(this)[Form11ViewModel::class.java]
        viewModel.setUserDetails(
            employeeId!!,
            employeeCode!!,
            companyId!!,
            mobileUserId!!,
            mobileUserName!!,
            department!!,
            location!!,
            companyCode!!,
            sessionKey!!,
            role!!,
            this
        )
        // getPostOrder copies the identity fields read from preferences above, so it has to run
        // after them.
        getPostOrder()
        // The reply is asynchronous and the observers are attached below. LiveData hands a newly
        // attached observer the latest value once the activity is started, so a reply stored
        // before then still reaches them.
        get_LoadData(reload)
        val fragman = supportFragmentManager
        val navHostFragment = fragman.findFragmentById(R.id.my_nav_host_fragm) as NavHostFragment?
        navHostfragment = navHostFragment
        // Without the nav host fragment, navController stays null, and getReloadFragment then
        // throws on its !!.
        if (navHostFragment != null) {
            navController = navHostFragment.navController
        }

        // The load reply closes the end drawer and asks for the form's format; the format reply
        // fills the form, an upload's reply saves the form with the file's name, and a save reply
        // shows its message.
        (viewModel.summaryLiveData.value as LiveData<Any?>).observe(this) {
            drawer_layout.closeDrawer(GravityCompat.END)
            // Each holder's value is cast to LiveData, which throws ClassCastException if it holds
            // anything else. The index given to Form11ResponseHandler runs from 0 for the summary
            // holder to 6 for the auth holder, and it is the only thing telling the handler which
            // holder fired.
            Form11ResponseHandler(this, 0)(it)
        }
        (viewModel.profileLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 1)(it) }
        (viewModel.documentLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 2)(it) }
        (viewModel.passportLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 3)(it) }
        (viewModel.personalLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 4)(it) }
        (viewModel.employmentLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 5)(it) }
        (viewModel.authLiveData.value as LiveData<Any?>).observe(this) { Form11ResponseHandler(this, 6)(it) }

        menuImg.setOnClickListener { onMenuClicked(this, it) }

        // The workflow bar shows or hides the employee details panel through onHomeClicked.
        exitWorkflowRl!!.setOnClickListener { onHomeClicked(this, it) }
        // Every item, matched or not, closes the end drawer and returns true, so the selection is
        // always consumed.
        navigation_view.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // The drawer asks first: only "Yes" sends the Form 11 download request through
                // onDialogPositiveClicked, and "No" just dismisses the dialog.
                R.id.form11 -> {
                    val alertDialog1 = AlertDialog.Builder(this@Form_11_Activity)

                    alertDialog1.setCancelable(true)
                    alertDialog1.setMessage("Are you sure to download Form11")
                    alertDialog1.setInverseBackgroundForced(true)
                    alertDialog1.setPositiveButton("Yes") { arg0, arg1 -> onDialogPositiveClicked(this, arg0, arg1) }
                    alertDialog1.setNegativeButton("No") { dialog, which -> onPrimaryDialogClick(dialog, which) }

                    alertDialog1.create().show()
                }

                R.id.form2 -> {
                    val alertDialog2 = AlertDialog.Builder(this@Form_11_Activity)

                    alertDialog2.setCancelable(true)
                    alertDialog2.setMessage("Are you sure to download Form2")
                    alertDialog2.setInverseBackgroundForced(true)
                    // Here "Yes" calls onDialogNegativeClicked, which sends the Form 2 download
                    // request.
                    alertDialog2.setPositiveButton("Yes") { arg0, arg1 -> onDialogNegativeClicked(this, arg0, arg1) }
                    alertDialog2.setNegativeButton("No") { dialog, which -> onSecondaryDialogClick(dialog, which) }

                    alertDialog2.create().show()
                }

                R.id.form11note -> {
                    // The notes may hold HTML; display_Alert removes the markup before showing
                    // them.
                    display_Alert(form11Notes, "Form 11 Info")
                }

                R.id.form2note -> {
                    display_Alert(form2Notes, "Form 2 Info")
                }
            }
            drawer_layout.closeDrawer(GravityCompat.END)

            true
        }
    }

    /**
     * Shows msg in a custom dialog. The option list is hidden, a single item row carries the text
     * with its own title hidden, and the custom header shows wTitle next to a close icon.
     */
    private fun display_Alert(msg: String, wTitle: String) {

        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_single, null, false)
        dialogView.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)

        val optionView = dialogView.findViewById<LinearLayout>(R.id.tw_temp_optionView)
        val singleOptionContainer =
            dialogView.findViewById<LinearLayout>(R.id.tw_temp_singleOption)

        singleOptionContainer.removeAllViews()
        val singleOptionView = layoutInflater.inflate(R.layout.layout_base_singleoption, null)
        val singleOptionView_LlContainer =
            singleOptionView.findViewById<LinearLayout>(R.id.dynamicSingleOption_Ll_options)

        singleOptionContainer.setVisibility(View.VISIBLE)
        optionView.setVisibility(View.GONE)

        // Convert the HTML message and add it as the message body
        val singleOptionItemView = layoutInflater.inflate(R.layout.layout_singleoptionitem, null)
        singleOptionItemView.findViewById<View>(R.id.userBackend)

        val title = singleOptionItemView.findViewById<TextView>(R.id.userProfileType)
        title.visibility = View.GONE
        val text = singleOptionItemView.findViewById<TextView>(R.id.bodyValueTextViewID)

        try {
            // Html.fromHtml drops the markup, so "<b>Due</b> today" shows as "Due today". A
            // message that is the literal text "null" shows as blank.
            var modifiedText: String? = Html.fromHtml(msg).toString()
            modifiedText = if (modifiedText == null || modifiedText == "null") "" else modifiedText
            text.text = modifiedText
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        singleOptionView_LlContainer.addView(singleOptionItemView)

        singleOptionContainer.addView(singleOptionView)
        val customHeader = layoutInflater.inflate(R.layout.content_base_heading, null)
        builder.setCustomTitle(customHeader)
        val logo = customHeader.findViewById<ImageView>(R.id.closeIcon)
        val title_tv = customHeader.findViewById<TextView>(R.id.title)
        title_tv.text = wTitle

        builder.setCustomTitle(customHeader)
        builder.setView(dialogView)

        val alertDialog = builder.create()
        // The dialog has no buttons, so it closes through the header icon wired below or through
        // back and outside touches, since the builder keeps its default cancelable setting.
        alertDialog.show()
        // the header logo closes the dialog
        logo.setOnClickListener { dismissAlert(alertDialog, it) }
    }

    /**
     * Returns the value stored under the upper-cased jsonkey in the first employee record, so
     * "empName" reads "EMPNAME". It gives "" when the list is empty, the key is missing or
     * getString throws; values are read as text, so a number comes back as its digits.
     */
    private fun load_Employee_Data(jsonkey: String): String {
        var data = ""
        if (employeeInfo_al!!.size > 0) {
            val e: JsonRecord = employeeInfo_al!![0]
            val key = jsonkey.uppercase()
            if (e.json.has(key)) {
                try {
                    data = e.json.getString(jsonkey.uppercase())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return data
    }

    /**
     * Rebuilds the details panel with one horizontal row per header entry, each holding a cell
     * with the label sDescription and the value from load_Employee_Data(sColumnName); three
     * headers give three rows of one cell each. Rows are created in a first pass and filled in a
     * second, and both passes use the same indices, so each llArray slot is set before its !!.
     */
    fun load_Employee_Details() {
        employeeDetailsLl!!.removeAllViews()
        if (employeeInfo_al!!.size > 0) {
            val e: JsonRecord = employeeInfo_al!![0]
        }
        val llArray = arrayOfNulls<LinearLayout>(employeeHeaderArrayList!!.size)
        for (ll in llArray.indices) {
            llArray[ll] = LinearLayout(this)
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            llArray[ll]!!.setLayoutParams(params)
            llArray[ll]!!.setOrientation(LinearLayout.HORIZONTAL)
            employeeDetailsLl!!.addView(llArray[ll])
        }
        for (ll in employeeHeaderArrayList!!.indices) {
            val tm = employeeHeaderArrayList!![ll]
            val view: View =
                layoutInflater.inflate(R.layout.single_body_list_view_cell, null)
            val labelTextview = view.findViewById<TextView>(R.id.bodyLabelTextViewID)
            val labelIv = view.findViewById<ImageView>(R.id.rightFormEndIntoId)
            val valueTextview = view.findViewById<TextView>(R.id.bodyValueTextViewID)
            labelIv.setVisibility(View.GONE)
            labelTextview.setText(tm.sDescription)
            valueTextview.setText(load_Employee_Data(tm.sColumnName))

            llArray[ll]!!.addView(view)
        }
    }

    /**
     * Rebuilds the step chart with one row per step, numbered 1 to tabCount. The top line is
     * hidden on every row, and the bottom line is hidden only on the last row when tabCount is
     * above 1, so with 4 steps, rows 1 to 3 show a bottom line and row 4 shows none.
     */
    fun create_Chart(tabCount: Int, stepVal: Int) {
        form11ChartLl!!.removeAllViews()
        for (i in 1..tabCount) {
            val view = layoutInflater.inflate(R.layout.row_form11_step, null)
            val startLine = view.findViewById<View>(R.id.topLine)
            val stepIv = view.findViewById<ImageView>(R.id.stepIcon)
            val stepTickIv = view.findViewById<ImageView>(R.id.stepTickIcon)
            val endLine = view.findViewById<View>(R.id.bottomLine)
            if (i == 1 || i != tabCount) {
                startLine.visibility = View.GONE
            } else {
                startLine.visibility = View.GONE
                endLine.visibility = View.GONE
            }
            // Every line and icon is tinted grey first; SRC_ATOP keeps each drawable's shape and
            // paints the colour over it.
            startLine.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)
            endLine.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)
            stepIv.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)
            // the current step is highlighted
            for (i2 in 1..tabCount) {
                // Only the row whose number equals stepVal turns blue: create_Chart(4, 1) colours
                // the first icon, and a stepVal outside 1..tabCount leaves every icon grey.
                if (i == stepVal) {
                    stepIv.background.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP)
                }
            }
            form11ChartLl!!.addView(view)
        }
    }

    /**
     * The accessors from here on only read or replace a field. Replacing employeeDetailsLl changes
     * which layout onHomeClicked and load_Employee_Details work on, but the click listeners set in
     * onCreate stay on the original views.
     */
    fun getEmployee_details_ll(): LinearLayout? {
        return employeeDetailsLl
    }

    fun setEmployee_details_ll(employee_details_ll: LinearLayout?) {
        this.employeeDetailsLl = employee_details_ll
    }

    fun getForm_11_chart_ll(): LinearLayout? {
        return form11ChartLl
    }

    /**
     * A layout set here is the one create_Chart clears and fills on its next call.
     */
    fun setForm_11_chart_ll(form_11_chart_ll: LinearLayout?) {
        this.form11ChartLl = form_11_chart_ll
    }

    fun getInside_text_color(): Int {
        return this.insideTextColor
    }

    fun setInside_text_color(inside_text_color: Int) {
        this.insideTextColor = inside_text_color
    }

    fun getHint_inside_text_color(): Int {
        return this.hintInsideTextColor
    }

    fun setHint_inside_text_color(hint_inside_text_color: Int) {
        this.hintInsideTextColor = hint_inside_text_color
    }

    fun getTab_textcolor(): Int {
        return this.tabTextcolor
    }

    fun setTab_textcolor(tab_textcolor: Int) {
        this.tabTextcolor = tab_textcolor
    }

    fun getTab_selected_textcolor(): Int {
        return this.tabSelectedTextcolor
    }

    fun setTab_selected_textcolor(tab_selected_textcolor: Int) {
        this.tabSelectedTextcolor = tab_selected_textcolor
    }

    fun getTab_unselected_text_color(): Int {
        return this.tabUnselectedTextColor
    }

    fun setTab_unselected_text_color(tab_unselected_text_color: Int) {
        this.tabUnselectedTextColor = tab_unselected_text_color
    }

    fun getTab_selected_drawable(): Int {
        return this.tabSelectedDrawable
    }

    fun setTab_selected_drawable(tab_selected_drawable: Int) {
        this.tabSelectedDrawable = tab_selected_drawable
    }

    fun getTab_selected_count_text_color(): Int {
        return this.tabSelectedCountTextColor
    }

    fun setTab_selected_count_text_color(tab_selected_count_text_color: Int) {
        this.tabSelectedCountTextColor = tab_selected_count_text_color
    }

    fun getTab_unselected_count_color(): Int {
        return this.tabUnselectedCountColor
    }

    fun setTab_unselected_count_color(tab_unselected_count_color: Int) {
        this.tabUnselectedCountColor = tab_unselected_count_color
    }

    fun getSaveData(): Boolean {
        return this.saveData
    }

    fun setSaveData(saveData: Boolean) {
        this.saveData = saveData
    }

    fun getCompanyId(): String? {
        return companyId
    }

    fun setCompanyId(companyId: String?) {
        this.companyId = companyId
    }

    fun getEmployeeId(): String? {
        return employeeId
    }

    fun setEmployeeId(employeeId: String?) {
        this.employeeId = employeeId
    }

    fun getTab_unselected_drawable(): Int {
        return this.tabUnselectedDrawable
    }

    fun setTab_unselected_drawable(tab_unselected_drawable: Int) {
        this.tabUnselectedDrawable = tab_unselected_drawable
    }

    /**
     * Posts a moduleId "5" request with the view model's company id, session key, employee id and
     * company code through postUserPin. The reply goes to DownloadResponseHandler with index 0,
     * while the Form 11 and Form 2 downloads use 1 and 2. The method returns before any reply
     * arrives.
     */
    fun dwnld_Passbook() {
        val context = viewModel.c
        val endPointUrl = AppConstants.baseUrl + AppConstants.formEndpoint
        context.resources.getString(R.string.version_name)
        val jmainObj = JSONObject()
        try {
            jmainObj.accumulate("moduleId", "5")
            jmainObj.accumulate("companyId", viewModel.companyId)
            jmainObj.accumulate("SessionKey", viewModel.session_Key)
            jmainObj.accumulate("empId", viewModel.employeeId)
            jmainObj.accumulate("companyCode", viewModel.companyCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val formsRepository =
            FormsRepository(context)
        formsRepository.postUserPin(endPointUrl, jmainObj, DownloadResponseHandler(viewModel, context, 0))
    }

    /**
     * Posts the load request with moduleId "1" and subModuleId "3" through postPinChange and hands
     * the reply to FormResponseHandler with index 1; saveData uses the same endpoint and handler
     * type with index 2.
     */
    fun get_LoadData(reload: Boolean) {
        this.reload = reload
        val context = viewModel.c
        val endPointUrl = AppConstants.baseUrl + AppConstants.formEndpoint
        context.resources.getString(R.string.version_name)
        val jmainObj = JSONObject()

        try {
            jmainObj.accumulate("moduleId", "1")
            jmainObj.accumulate("subModuleId", "3")
            jmainObj.accumulate("companyId", viewModel.companyId)
            jmainObj.accumulate("empId", viewModel.employeeId)
            jmainObj.accumulate("SessionKey", viewModel.session_Key)
            jmainObj.accumulate("companyCode", viewModel.companyCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val formsRepository =
            FormsRepository(context)
        formsRepository.postPinChange(endPointUrl, jmainObj, FormResponseHandler(viewModel, context, 1))
    }

    fun getSubmitAlert(): String {
        return submitAlert
    }

    fun setSubmitAlert(submitAlert: String) {
        this.submitAlert = submitAlert
    }

    fun getEDIT_NOMINEE_DETAILS_CODE(): Int {
        return EDIT_NOMINEE_DETAILS_CODE
    }

    fun setEDIT_NOMINEE_DETAILS_CODE(EDIT_NOMINEE_DETAILS_CODE: Int) {
        this.EDIT_NOMINEE_DETAILS_CODE = EDIT_NOMINEE_DETAILS_CODE
    }

    fun getNavHostfragment(): NavHostFragment? {
        return navHostfragment
    }

    fun setNavHostfragment(navHostfragment: NavHostFragment?) {
        this.navHostfragment = navHostfragment
    }

    fun getNavController(): NavController? {
        return navController
    }

    /**
     * getReloadFragment uses whatever controller is set here.
     */
    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    fun getSelectedposition(): Int {
        return this.selectedposition
    }

    fun setSelectedposition(selectedposition: Int) {
        this.selectedposition = selectedposition
    }

    fun getAppBarConfiguration(): AppBarConfiguration? {
        return appBarConfiguration
    }

    fun setAppBarConfiguration(appBarConfiguration: AppBarConfiguration?) {
        this.appBarConfiguration = appBarConfiguration
    }

    fun getFrom(): String? {
        return from
    }

    fun setFrom(from: String?) {
        this.from = from
    }

    fun getStageID(): String {
        return stageID
    }

    fun setStageID(stageID: String) {
        this.stageID = stageID
    }

    fun getForm12bb_taxElementid(): String {
        return form12bb_taxElementid
    }

    fun setForm12bb_taxElementid(form12bb_taxElementid: String) {
        this.form12bb_taxElementid = form12bb_taxElementid
    }

    fun getHdnFY1(): String {
        return hdnFY1
    }

    fun setHdnFY1(hdnFY1: String) {
        this.hdnFY1 = hdnFY1
    }

    fun getHdnFY(): String {
        return hdnFY
    }

    fun setHdnFY(hdnFY: String) {
        this.hdnFY = hdnFY
    }

    fun getNoOfRecords(): Int {
        return noOfRecords
    }

    fun setNoOfRecords(noOfRecords: Int) {
        this.noOfRecords = noOfRecords
    }

    fun getPageNo(): Int {
        return pageNo
    }

    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    fun getSession_Key(): String? {
        return sessionKey
    }

    /**
     * Requests read the session key from the view model, so a key set here is not sent by
     * get_LoadData, saveData or the downloads.
     */
    fun setSession_Key(session_Key: String?) {
        this.sessionKey = session_Key
    }

    fun getCompanyCode(): String? {
        return companyCode
    }

    fun setCompanyCode(company_code: String?) {
        this.companyCode = company_code
    }

    fun getMobileUserName(): String? {
        return mobileUserName
    }

    fun setMobileUserName(mobileUserName: String?) {
        this.mobileUserName = mobileUserName
    }

    fun getDepartment(): String? {
        return department
    }

    fun setDepartment(department: String?) {
        this.department = department
    }

    fun getLocation(): String? {
        return location
    }

    fun setLocation(location: String?) {
        this.location = location
    }

    fun getMobileUserId(): String? {
        return mobileUserId
    }

    fun setMobileUserId(mobileUserId: String?) {
        this.mobileUserId = mobileUserId
    }

    fun getApp_design_version(): String? {
        return appDesignVersion
    }

    fun setApp_design_version(app_design_version: String?) {
        this.appDesignVersion = app_design_version
    }

    fun getRole(): String? {
        return role
    }

    fun setRole(role: String?) {
        this.role = role
    }

    fun getEmployeeCode(): String? {
        return employeeCode
    }

    fun setEmployeeCode(employee_Code: String?) {
        this.employeeCode = employee_Code
    }

    fun getExit_workflow_rl(): RelativeLayout? {
        return exitWorkflowRl
    }

    fun setExit_workflow_rl(exit_workflow_rl: RelativeLayout?) {
        this.exitWorkflowRl = exit_workflow_rl
    }

    fun getChart_show_hide_iv(): ImageView? {
        return chartShowHideIv
    }

    fun setChart_show_hide_iv(chart_show_hide_iv: ImageView?) {
        this.chartShowHideIv = chart_show_hide_iv
    }

    fun getExit_parent_chart_ll(): LinearLayout? {
        return exitParentChartLl
    }

    fun setExit_parent_chart_ll(exit_parent_chart_ll: LinearLayout?) {
        this.exitParentChartLl = exit_parent_chart_ll
    }

    fun getCAcknowledgement_status(): String {
        return cAcknowledgementStatus
    }

    fun setCAcknowledgement_status(cAcknowledgement_status: String) {
        this.cAcknowledgementStatus = cAcknowledgement_status
    }

    fun getCEnableAlertSubmit(): String {
        return cEnableAlertSubmit
    }

    fun setCEnableAlertSubmit(cEnableAlertSubmit: String) {
        this.cEnableAlertSubmit = cEnableAlertSubmit
    }

    fun getPageFlag(): String? {
        return pageFlag
    }

    fun setPageFlag(pageFlag: String?) {
        this.pageFlag = pageFlag
    }

    fun get_Employeepersonal_Data(): ArrayList<PersonalDataItem> {
        return employee_personalData
    }

    /**
     * Stores the given object on viewModel.profileJson and posts that field, so the view model
     * keeps the last body sent. The reply goes to FormResponseHandler with index 2. The activity's
     * own post_order field is neither read nor changed here.
     */
    fun saveData(post_order: JSONObject) {
        viewModel.profileJson = post_order
        val context = viewModel.c
        val endPointUrl = AppConstants.baseUrl + AppConstants.formEndpoint
        context.resources.getString(R.string.version_name)
        val formsRepository =
            FormsRepository(context)
        formsRepository.postPinChange(
            endPointUrl,
            viewModel.profileJson,
            FormResponseHandler(viewModel, context, 2)
        )
    }

    /**
     * The request is given the view model, so the file type, bytes and extension are set on it
     * first. post_order is only kept in post_order. The upload body starts from an empty JSON
     * object passed through buildRequestBody.
     */
    fun uploaf_File(fileType: String, buff: ByteArray, fileExtension: String, post_order: JSONObject) {
        this.post_order = post_order
        viewModel.MobileNumber = fileType
        viewModel.photoBytes = buff
        viewModel.BranchCode = fileExtension

        val context = viewModel.c
        val endPointUrl = AppConstants.baseUrl + AppConstants.uploadEndpoint
        context.resources.getString(R.string.version_name)

        val repository = FormsRepository(context)

        val empJson = repository.buildRequestBody(JSONObject())

        val multipartRequest = FileUploadRequest(
            endPointUrl,
            viewModel,
            empJson,
            SharedResponseHandler(1, viewModel),
            SharedErrorHandler(5),
            3
        )

        // Adding the request to the queue only schedules the upload; uploaf_File returns at once,
        // and the outcome arrives through the handlers passed above.
        NumericUtils.getRequestQueue(viewModel.c, null).add(multipartRequest)
    }

    /**
     * Shows a plain message dialog whose single Ok button dismisses it; save_Post_File uses it
     * when the output file cannot be opened.
     */
    fun alert(message: String) {
        val alertDialog2 = AlertDialog.Builder(this@Form_11_Activity)
        alertDialog2.setCancelable(true)
        alertDialog2.setMessage(message)

        alertDialog2.setInverseBackgroundForced(true)
        alertDialog2.setPositiveButton("Ok") { arg0, arg1 -> onTertiaryDialogClick(arg0, arg1) }

        alertDialog2.create().show()
    }

    /**
     * Re-creates the current screen by popping the current destination off the back stack,
     * inclusive, and navigating to the same id, so that fragment is built anew. It throws
     * NullPointerException when navController or its current destination is null.
     */
    fun getReloadFragment() {
        val id = navController!!.currentDestination!!.id
        navController!!.popBackStack(id, true)
        navController!!.navigate(id)
    }

    /**
     * Fills post_order with every key the save request carries. Most start as "" and fragments
     * overwrite them. JSONObject.accumulate adds a value beside any existing one, so this must run
     * only once per post_order object. A second call would turn every key into a JSONArray such as
     * ["",""].
     */
    fun getPostOrder() {
        try {
            // The ids and session key are copied from the activity fields at this moment, so later
            // setter calls do not change what this template carries.
            post_order.accumulate("moduleId", "2")
            post_order.accumulate("companyId", companyId)
            post_order.accumulate("empId", employeeId)
            post_order.accumulate("companyCode", companyCode)
            post_order.accumulate("SessionKey", sessionKey)
            post_order.accumulate("NAME", "")
            post_order.accumulate("MOTHER_NAME", "")
            post_order.accumulate("PERMANENT_ADDRESS", "")
            post_order.accumulate("CURRENT_ADDRESS", "")
            post_order.accumulate("CURRENT_STATE", "")
            post_order.accumulate("RESIDING_STATE", "")

            post_order.accumulate("NAME_AS_PAN", "")
            post_order.accumulate("FATHER_SPOUSE_NAME", "")
            post_order.accumulate("RELATION", "")
            post_order.accumulate("MARITAL_STATUS", "")
            post_order.accumulate("SPOUSE_NAME", "")
            post_order.accumulate("MOBILE_NO", "")
            post_order.accumulate("GENDER", "")
            post_order.accumulate("PERMANENT_PINCODE", "")
            post_order.accumulate("CURRENT_PINCODE", "")
            post_order.accumulate("hdnEnableHighestQualification", "")
            post_order.accumulate("QUALIFICATION", "")
            post_order.accumulate("DDL_HighestQUALIFICATION", "")
            post_order.accumulate("PHYSICALLY_CHALLENGED", "")
            post_order.accumulate("IFSC", "")
            post_order.accumulate("UAN", "")
            post_order.accumulate("AADHAR", "")
            post_order.accumulate("PREVISOUS_PF_NO", "")
            post_order.accumulate("DateOfExit", "")
            post_order.accumulate("InterNational_Worker", "")
            post_order.accumulate("NAME_AS_PER_PASSPORT", "")
            post_order.accumulate("PASSPORT_NO", "")
            post_order.accumulate("PASSPORT_FROM_DATE", "")
            post_order.accumulate("PASSPORT_TO_DATE", "")
            post_order.accumulate("COUNTRY_OF_PASSPORT", "")
            post_order.accumulate("BANK_NAME", "")
            post_order.accumulate("EMPLOYEE_NAME_AS_PER_BANK", "")
            post_order.accumulate("BANK_AC_NO", "")
            post_order.accumulate("MICR_CODE", "")
            post_order.accumulate("PERSONAL_EMAIL_ID", "")
            post_order.accumulate("PAN", "")

            // UPDATED_BY carries the mobile user id read from preferences in onCreate.
            post_order.accumulate("UPDATED_BY", mobileUserId)

            post_order.accumulate("ALLOW_UPDATE", "")

            post_order.accumulate("PREVIOUS_PF_STATUS", "")

            post_order.accumulate("PREV_PF_WITHDRAWN", "")
            post_order.accumulate("PREV_PF_SCHEME", "")
            post_order.accumulate("DOB", "")
            post_order.accumulate("hdnddlScheme", "")
            post_order.accumulate("txtSchemeNo", "")
            post_order.accumulate("PENSION_PAY_NO", "")
            post_order.accumulate("UAN_EXIST", "")
            post_order.accumulate("UAN_OPTION", "")

            post_order.accumulate("hdnAadhar", "")
            post_order.accumulate("hdnPAN", "")
            post_order.accumulate("PREVIOUS_ESTABLISHMENT_NAME", "")
            post_order.accumulate("PREVIOUS_ESTABLISHMENT_ADDRESS", "")
            post_order.accumulate("PREVIOUS_EMPLOYMENT_DOJ", "")
            post_order.accumulate("PREVIOUS_EMPLOYMENT_DOL", "")
            post_order.accumulate("NCP_DAYS", "")
            post_order.accumulate("RPFC_STATUS", "")

            post_order.accumulate("EPSAccNo", "")
            post_order.accumulate("EPF_EARLIER_TOTAST", "")

            post_order.accumulate("BEFORE_SEP_2014", "")
            post_order.accumulate("FIRST_EMPLOYMENT", "")

            post_order.accumulate("TAB_CONTENT", "")

            post_order.accumulate("NOMINEE_NAME", "")
            post_order.accumulate("VC_NOMINEE_ADDRESS", "")
            post_order.accumulate("VC_NOMINEE_DOB", "")
            post_order.accumulate("VC_NOMINEE_RELATIONSHIP", "")

            post_order.accumulate("fluAadhar", "")
            post_order.accumulate("fluPAN", "")

            post_order.accumulate("TY_FORM2_EPF_DETAILS", "")
            post_order.accumulate("TY_FORM2_EPS_DETAILS", "")

            // put replaces the "" that accumulate stored for ALLOW_UPDATE above, so the key stays
            // a plain string. The value sent is the opposite of allow_Update: "Y" sends "N", and
            // anything else, including the default "N", sends "Y".
            if (allow_Update == "Y") {
                post_order.put("ALLOW_UPDATE", "N")
            } else {
                post_order.put("ALLOW_UPDATE", "Y")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts openDownloadedFile on a new background thread and returns at once; the thread
     * resolves the URI and MIME type and starts the viewer itself.
     */
    private fun openDocument(dwldsPath: File) {
        val openDocumentThread = Thread { openDownloadedFile(this, dwldsPath) }
        openDocumentThread.start()
    }

    /**
     * Writes a download into the Download folder under external storage, creating the folder when
     * it is missing. When mkdir fails, nothing is written and no message appears; an IOException
     * from the write is only logged.
     */
    fun save_Attachment(headers: List<Header>, `is`: InputStream, contentLength: Int, tempfilename: String) {
        val direct = File(Environment.getExternalStorageDirectory(), "Download")
        if (!direct.exists()) {
            if (direct.mkdir()) {
                try {
                    save_Post_File(direct, headers, `is`, contentLength, tempfilename)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        } else {
            try {
                save_Post_File(direct, headers, `is`, contentLength, tempfilename)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Picks a file name, writes the whole stream to that file and offers to open it. The default
     * name is "passbook.png" only when tempFileName is exactly that, and "Testfile.pdf" otherwise;
     * a filename part in a Content-Disposition header replaces the default.
     */
    private fun save_Post_File(dwldsPath: File, headers: List<Header>, `is`: InputStream, contentLength: Int, tempFileName: String) {
        var fileName = "passbook.png"
        if (!(tempFileName == "passbook.png")) {
            fileName = "Testfile.pdf"
        }
        // the file name announced by the server overrides the default one
        for (each in headers) {
            val headerName: String = each.name
            // Trimming with it <= ' ' removes spaces and control characters from both ends before
            // the name is compared.
            val header: String = headerName.trim { it <= ' ' }
            val headerValue: String = each.value

            // Header names are compared after trimming and are case-sensitive, so only
            // "Content-Disposition" is read in any case.
            if (header.equals("Content-Disposition", ignoreCase = true)) {
                val contentDispositionParts =
                    headerValue.split(";").toTypedArray()

                for (content in contentDispositionParts) {
                    val contentArray =
                        content.split("=").toTypedArray()
                    // The header 'attachment; filename="PFForm11.pdf"' splits into '
                    // filename="PFForm11.pdf"', whose key "filename" and unquoted value
                    // "PFForm11.pdf" become the name. The key match is case-sensitive, so
                    // "FileName" or "filename*" parts are skipped, and a value that holds '=' is
                    // cut at it.
                    if (contentArray.size > 1) {
                        val key: String = contentArray[0].trim { it <= ' ' }
                        var value: String = contentArray[1].trim { it <= ' ' }
                        value = value.replace("\"", "")
                        if (key == "filename") {
                            // File(...).name keeps only the last path segment, so "../x/a.pdf"
                            // becomes "a.pdf". An empty name, "." or ".." is rejected and the
                            // earlier name stays; when several parts match, the last accepted one
                            // wins.
                            val name = File(value).name
                            if (name.isNotEmpty() && name != "." && name != "..") {
                                fileName = name
                            }
                        }
                    }
                }
            }
        }
        var fileReader = File(dwldsPath.toString() + "/" + fileName)
        // Whatever file AppUtils.getUniqueFile returns is the one written and later offered to
        // Open.
        fileReader = AppUtils.getUniqueFile(fileReader, dwldsPath, fileName)
        // The whole stream is read into memory before the output file is opened.
        val b = StreamUtils.toByteArray(`is`)
        try {
            // use closes the output stream even when the write throws.
            FileOutputStream(fileReader).use { fop ->
                fop.write(b)
                fop.flush()
            }

            val alertDialog1 = AlertDialog.Builder(this@Form_11_Activity)

            // The dialog cannot be cancelled, so it closes only through Ok or Open. Open passes
            // the written file, not the folder.
            alertDialog1.setCancelable(false)
            alertDialog1.setTitle(this.resources.getString(R.string.web_notification_channel_name))
            // The message names only the folder; the file's own name is not shown.
            alertDialog1.setMessage("Attachment is saved to " + dwldsPath.absolutePath + "/")

            alertDialog1.setInverseBackgroundForced(true)
            alertDialog1.setPositiveButton("Ok") { arg0, arg1 -> onQuaternaryDialogClick(arg0, arg1) }
            val finalDwldsPath: File = fileReader
            alertDialog1.setNegativeButton("Open") { dialogInterface, i -> saveFileAndOpen(this, finalDwldsPath, dialogInterface, i) }

            alertDialog1.create().show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            alert("Attachment could not be saved to " + dwldsPath.absolutePath + "/")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return super.onSupportNavigateUp()
    }

    /**
     * When the code is EDIT_NOMINEE_DETAILS_CODE and the result is OK, the returned list replaces
     * the PF list if action is "1" and the FM list otherwise. The result must then carry an Intent
     * and an "al" list, or the !! throws.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_NOMINEE_DETAILS_CODE && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                val action: String? = bundle.getString("action")
                val isPf = action == "1"
                val employeeNomineeAl =
                    bundle.getParcelableArrayList<NomineeItem>("al")!!
                if (isPf) {
                    employee_nomineePf_al = employeeNomineeAl
                } else {
                    employee_nomineeFm_al = employeeNomineeAl
                }
            }
        }
        // Forward the result to the fragments hosted in the navigation container
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragm)
        if (navHostFragment != null) {
            val fragments = navHostFragment.childFragmentManager.fragments

            for (fragment in fragments) {
                // Every result, matched or not, goes on to each child of the nav host after the
                // activity has updated its own nominee list, so fragments must check requestCode
                // themselves.
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The click and dialog handlers are static functions that take the activity, and most run
     * their body with the activity as receiver through with, so its members resolve as if called
     * inside it.
     */
    companion object {
        /** The toolbar's navigation icon. */
        @JvmStatic
        fun onBackClicked(activity: Form_11_Activity, view: View): Unit = with(activity) {
            val i: Intent
            // Design "V1" goes to SlidingDrawer_New_K and "V" goes to SlidingDrawer with page 1;
            // any other value does nothing. This activity is not finished, so it stays on the back
            // stack.
            if (appDesignVersion == "V1") {
                i = Intent(this, SlidingDrawer_New_K::class.java)
            } else if (appDesignVersion == "V") {
                i = Intent(this, SlidingDrawer::class.java)
                i.putExtra("pageno", 1)
            } else {
                return@with
            }
            startActivity(i)
            overridePendingTransition(R.anim.in_animation, R.anim.out_animation)
        }

        @JvmStatic
        fun onProfileClicked(activity: Form_11_Activity, view: View): Unit = with(activity) {
            val i: Intent
            // Makes the same choice as onBackClicked but adds no pageno extra.
            if (appDesignVersion == "V1") {
                i = Intent(applicationContext, SlidingDrawer_New_K::class.java)
            } else if (appDesignVersion == "V") {
                i = Intent(applicationContext, SlidingDrawer::class.java)
            } else {
                return@with
            }
            startActivity(i)
            overridePendingTransition(R.anim.in_animation, R.anim.out_animation)
        }

        @JvmStatic
        fun onMenuClicked(activity: Form_11_Activity, view: View): Unit = with(activity) {
            if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                drawer_layout.closeDrawer(GravityCompat.END)
            } else {
                drawer_layout.openDrawer(GravityCompat.END)
            }
        }

        /** The workflow bar. */
        @JvmStatic
        fun onHomeClicked(activity: Form_11_Activity, view: View): Unit = with(activity) {
            // Hidden details show an expand-more icon and visible details show an expand-less
            // icon; getDrawable here is the Resources call without a theme.
            if (employeeDetailsLl!!.visibility == View.VISIBLE) {
                employeeDetailsLl!!.visibility = View.GONE
                chartShowHideIv!!.setImageDrawable(resources.getDrawable(R.drawable.ic_expand_more))
            } else {
                employeeDetailsLl!!.visibility = View.VISIBLE
                chartShowHideIv!!.setImageDrawable(resources.getDrawable(R.drawable.ic_expand_less))
            }
        }

        /** "Yes" of the Form 11 download question. */
        @JvmStatic
        fun onDialogPositiveClicked(activity: Form_11_Activity, arg0: DialogInterface, arg1: Int): Unit = with(activity) {
            arg0.dismiss()
            val context = viewModel.c
            val endPointUrl = AppConstants.baseUrl + AppConstants.formEndpoint
            context.resources.getString(R.string.version_name)
            val jmainObj = JSONObject()
            try {
                // Uses moduleId "3" and the file name "PFForm11.pdf", and the reply goes to
                // DownloadResponseHandler with index 1. The dialog is dismissed before the request
                // is built.
                jmainObj.accumulate("moduleId", "3")
                jmainObj.accumulate("companyId", viewModel.companyId)
                jmainObj.accumulate("SessionKey", viewModel.session_Key)
                jmainObj.accumulate("empId", viewModel.employeeId)
                jmainObj.accumulate("companyCode", viewModel.companyCode)
                jmainObj.accumulate("DownloadfileName", "PFForm11.pdf")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val formsRepository = FormsRepository(context)
            formsRepository.postUserPin(endPointUrl, jmainObj, DownloadResponseHandler(viewModel, context, 1))
        }

        /** "Yes" of the Form 2 download question. */
        @JvmStatic
        fun onDialogNegativeClicked(activity: Form_11_Activity, arg0: DialogInterface, arg1: Int): Unit = with(activity) {
            arg0.dismiss()
            val context = viewModel.c
            val endPointUrl = AppConstants.baseUrl + AppConstants.formEndpoint
            context.resources.getString(R.string.version_name)
            val jmainObj = JSONObject()
            try {
                // Same as the Form 11 request but with moduleId "4", the file name "PFForm2.pdf"
                // and handler index 2.
                jmainObj.accumulate("moduleId", "4")
                jmainObj.accumulate("companyId", viewModel.companyId)
                jmainObj.accumulate("SessionKey", viewModel.session_Key)
                jmainObj.accumulate("empId", viewModel.employeeId)
                jmainObj.accumulate("companyCode", viewModel.companyCode)
                jmainObj.accumulate("DownloadfileName", "PFForm2.pdf")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val formsRepository = FormsRepository(context)
            formsRepository.postUserPin(endPointUrl, jmainObj, DownloadResponseHandler(viewModel, context, 2))
        }

        /**
         * Each of the four handlers below only dismisses the dialog that fired it.
         */
        @JvmStatic
        fun onPrimaryDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondaryDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onTertiaryDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onQuaternaryDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAlert(alertDialog: androidx.appcompat.app.AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        @JvmStatic
        fun saveFileAndOpen(fragment: Form_11_Activity, finalDwldsPath: File, dialogInterface: DialogInterface, i: Int) = with(fragment) {
            // openDocument only starts a thread, so this catch covers only starting it; failures
            // inside openDownloadedFile are not caught here.
            try {
                dialogInterface.dismiss()
                openDocument(finalDwldsPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun openDownloadedFile(fragment: Form_11_Activity, dwldsPath: File) = with(fragment) {
            val actionType = Intent.ACTION_VIEW
            val intent = Intent(actionType)
            // The read grant lets the viewer open the content URI without its own storage access.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val Uri =
                FileProvider.getUriForFile(this, "com.allsec.AlsSmartPay.provider", dwldsPath)
            val cR = this.contentResolver
            val mime = MimeTypeMap.getSingleton()
            // The MIME type reported for the URI is turned into an extension and then back into a
            // type: "application/pdf" gives "pdf" and then "application/pdf" again. A null or
            // unknown MIME type leaves extensions null, and nothing opens.
            val extensions = mime.getExtensionFromMimeType(cR.getType(Uri))
            if (extensions != null) {
                var type = "image/*"
                if (!extensions.equals("png", ignoreCase = true)
                    && !extensions.equals("jpg", ignoreCase = true)
                    && !extensions.equals("jpeg", ignoreCase = true)
                ) {
                    if (extensions.equals("pdf", ignoreCase = true)) {
                        type = "application/pdf"
                    } else if (extensions.equals("doc", ignoreCase = true)) {
                        type = "application/msword"
                    } else if (extensions.equals("docx", ignoreCase = true)) {
                        type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (extensions.equals("xls", ignoreCase = true)) {
                        type = "application/vnd.ms-excel"
                    } else if (extensions.equals("xlsx", ignoreCase = true)) {
                        type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                }
                // setDataAndType sets the URI and the type together, because calling setData and
                // setType separately makes each clear the other.
                intent.setDataAndType(Uri, type)

                // If no app handles the type, no viewer starts and no message is shown.
                if (intent.resolveActivity(this.packageManager) != null) {
                    this.startActivity(intent)
                }
            }
        }

    }
}
