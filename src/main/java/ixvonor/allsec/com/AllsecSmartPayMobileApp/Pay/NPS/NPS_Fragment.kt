/*
 * Shows and submits an employee's NPS contribution form. onCreateView binds the views, copies
 * session values from encrypted preferences into NpsViewModel and calls load_Data, which clears
 * the lists and asks the view model for NPS details. onViewCreated observes three view model
 * streams: the first parses the employee, timeline and history tables into the hdn* flag fields,
 * the picker lists and the field states, then calls take_home_salary; the second fills basic from
 * the salary table; the third reports the submit result and reloads on success. The percentage
 * picker and the static companion handlers write nps_percent_value, and NpsCalculation turns it
 * and basic into the amount fields. Submitting runs validateInput before a confirmation dialog,
 * then validation, which calls submit_Values only when none of its checks fired.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.JsonResponse
import app.payslip.model.EmployeeHeader
import binding.NpsFragmentBinding
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * All form state lives in public mutable fields, so the companion's static handlers, which receive
 * the fragment as a parameter, can read and change it directly.
 */
class NPS_Fragment : Fragment() {
    /**
     * Session values read from encrypted preferences in onCreateView; each is dereferenced with !!
     * before it is handed to the view model.
     */
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var MobileUserName: String? = null
    var app_design_version: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    /**
     * After a details response this holds at most one JsonResponse: the first Table row with
     * upper-cased keys and JSON nulls turned into empty strings. load_Employee_Details reads only
     * index 0.
     */
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    /**
     * Header rows that load_Employee_Details turns into label/value lines; each header's column
     * names a key in the employeeInfo_al entry.
     */
    var employeeHeaderArrayList: ArrayList<EmployeeHeader>? = null
    /**
     * Parallel picker lists: text_field_al[i] is the label shown in the percentage dialog and
     * value_field_al[i] carries that label with its submitted value, so both must be added to and
     * cleared together.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Notes holds the text from Table2 that showNotesDialog renders; Notelabel is that dialog's
     * title.
     */
    var Notes = ""
    var Notelabel = "Notes"
    /**
     * N_NPS_FORMAT of the last details response, handed to the view model before take_home_salary
     * runs.
     */
    var formatId = "0"
    /**
     * Number of employee detail rows visible while collapsed; rows from this index on are hidden.
     */
    var emp_details_max_count = 3
    /**
     * Value part of the chosen picker entry; empty or "0" means no percentage, and then
     * NpsCalculation does not derive the amount from basic.
     */
    var nps_percent_value = ""
    var hdnSpecial = "0"
    /**
     * Percentage option stored on the server (VC_PER_OPTION); once the picker lists are built, the
     * entry whose value equals it is shown as the current choice.
     */
    var sOption = "0"
    /**
     * Compensation-plan value as text: the amount may not exceed it while hdnSpecialAllowanceCheck
     * is "Y", and a rounded value from 1 to 499 blocks submission.
     */
    var hdnComplanValue = "0"
    /**
     * Server flags kept as "Y"/"N" strings. getString returns the text "null" for a JSON null, so
     * each one is mapped to "" or a default where it is parsed.
     */
    var hdnOptionFlag = "N"
    var hdnOptionWithAmtFlag = "N"
    var hdnPranCheck = "N"
    var hdnPran = ""
    var hdnSpecialAllowanceCheck = "Y"
    var hdnEnablePran = "Y"
    var hdnEnableNPS = "Y"
    var hdnMandPran = "N"
    var hdnComplanAlertMsg = ""
    var hdnSplAlwAlert = ""
    /**
     * Upper bound for the employee contribution field; validation checks it only while that row is
     * visible.
     */
    var hdnMaxEmpContrEligibleAmount = "0"
    var lblEnableOutputParameter = "N"
    var mandatory_msg = ""
    /**
     * When true, the first response recomputes the amount from basic; the salary response sets it
     * to false.
     */
    var calculateNPS = true
    /**
     * Set once S_OPTION_DATA_SOURCE has pipe-separated segments; while true, the default 1 to 10
     * percent options are not added.
     */
    var hasSpecificValues: Boolean = false
    var info_image_view: AppCompatImageView? = null;
    var profile_image: ImageView? = null;
    var tool_lay: Toolbar? = null;
    var label_color: Int = 0;
    var inside_text_color: Int = 0;
    var hint_inside_text_color: Int = 0;
    var edittext_line_tintcolor: Int = 0;
    var edittext_background_rectangle_theme: Int = 0;
    var toolbar_title: TextView? = null
    /**
     * Two-decimal pattern used to round basic, percentage and contribution before arithmetic or
     * submission.
     */
    var decimal_format = DecimalFormat("0.00");
    lateinit var viewModel: NpsViewModel
    lateinit var binding: NpsFragmentBinding
    lateinit var employee_details_ll: LinearLayout
    lateinit var form_data_ll: LinearLayout
    lateinit var more_less_emp_tv: TextView
    lateinit var basic_ll: LinearLayout
    lateinit var nps_percent_ll: LinearLayout
    lateinit var nps_value_ll: LinearLayout
    lateinit var nps_empContr_ll: LinearLayout
    lateinit var nps_amntAnnual_ll: LinearLayout
    lateinit var nps_pranNo_ll: LinearLayout
    lateinit var content_ll: LinearLayout
    lateinit var message_ll: LinearLayout
    lateinit var mand_Imgview: ImageView
    lateinit var msg_lbl: TextView
    lateinit var basic_edtView: TextInputEditText
    lateinit var nps_percent_edtView: TextInputEditText
    lateinit var nps_value_edtView: TextInputEditText
    lateinit var nps_empContr_edtView: TextInputEditText
    lateinit var nps_amntAnnual_edtView: TextInputEditText
    lateinit var nps_pranNo_edtView: TextInputEditText
    lateinit var basic_labl: TextView
    lateinit var nps_percent_labl: TextView
    lateinit var nps_value_labl: TextView
    lateinit var nps_empContr_labl: TextView
    lateinit var nps_amntAnnual_labl: TextView
    lateinit var nps_pranNo_labl: TextView
    lateinit var submitbtn: Button

    /**
     * The suppression covers the percentage field's touch listener, which opens a picker without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = layoutInflater.inflate(R.layout.nps_fragment, container, false)

        // Bind the view that was already inflated; every lateinit view field below comes from this
        // binding and must be set before load_Data or any listener runs.
        binding = NpsFragmentBinding.bind(view)

        employee_details_ll = binding.employeeDetailsLl
        more_less_emp_tv = binding.moreLessEmpTv
        basic_ll = binding.npsBasicLl
        nps_percent_ll = binding.npsPercentageLl
        nps_value_ll = binding.npsAmountLl
        nps_empContr_ll = binding.npsEmpContrLl
        nps_amntAnnual_ll = binding.npsAmntAnnualLl
        nps_pranNo_ll = binding.npsPranNoLl
        content_ll = binding.contentLl
        message_ll = binding.messageLl
        mand_Imgview = binding.includeIv
        msg_lbl = binding.messageTv

        basic_edtView = binding.npsBasicValue
        nps_percent_edtView = binding.npsPercentageValue
        nps_value_edtView = binding.npsAmountValue
        nps_empContr_edtView = binding.npsEmpContrValue
        nps_amntAnnual_edtView = binding.npsAmntAnnualValue
        nps_pranNo_edtView = binding.npsPranNoValue

        basic_labl = binding.npsBasicLabel
        nps_percent_labl = binding.npsPercentageLabel
        nps_value_labl = binding.npsAmountLabel
        nps_empContr_labl = binding.npsEmpContrLabel
        nps_amntAnnual_labl = binding.npsAmntAnnualLabel
        nps_pranNo_labl = binding.npsPranNoLabel

        submitbtn = binding.submit

        // Verify activity is not null before findViewById
        activity?.let {
            // Looked up in the activity's view hierarchy, not the fragment layout; the click
            // listener below dereferences it with !!, so the activity layout must contain this id.
            info_image_view = it.findViewById(R.id.info_image_view)
        }


        label_color =
            ThemeUtils.getThemeColor(getContext(), R.attr.label_color)
        inside_text_color =
            ThemeUtils.getThemeColor(getContext(), R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(getContext(), R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(getContext(), R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme =
            ThemeUtils.getThemeResourceId(getContext(), R.attr.edittext_background_rectangle_theme)
//Initialize SharedPreferences
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")
        // Shared preferences file holding the login session values read below.
        editor = sharedPref!!.edit()

        //Retrieve User Details from SharedPreferences
        val pref = sharedPref!!
        MobileUserName = pref.getString("mobileUserName", "")
        Session_Key = pref.getString("sessionKey", "")
        CompanyId = pref.getString("companyId", "")
        EmployeeId = pref.getString("employeeId", "")
        mobileUserId = pref.getString("mobileUserId", "")
        // Defaults to "V" when absent; every other key here defaults to an empty string.
        app_design_version = pref.getString("app_design_version", "V")
        role = pref.getString("role", "")
        employeeCode = pref.getString("employeeCode", "")
        COMPANYCODE = pref.getString("COMPANYCODE", "")
        // Scoped to this fragment's ViewModelStore, so the same NpsViewModel instance survives
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[NpsViewModel::class.java]

        // Copied into local vals because inside the apply block the view model's own same-named
        // properties would shadow the fragment's fields. The !! calls throw NullPointerException
        // if a stored value is null.
        val employeeId = EmployeeId!!
        val companyId = CompanyId!!
        val companycode = COMPANYCODE!!
        val sessionKey = Session_Key!!
        val mobileUserId = mobileUserId!!
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val requireActivity = requireActivity()



        viewModel.apply {
            this.EmployeeId = employeeId
            this.CompanyId = companyId
            this.CompanyCode = companycode
            this.Session_Key = sessionKey
            this.mobileUserId = mobileUserId
            this.mcontext = requireActivity
        }

        // The lists are created before load_Data, which clears them and so needs them non-null.
        employeeInfo_al = ArrayList()
        employeeHeaderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        // Runs before onViewCreated registers the observers; LiveData hands its latest value to an
        // observer once it becomes active, so a value posted before then is still delivered.
        load_Data()
        // Each NpsViewClickListener gets this fragment and an index: 0 for the expand toggle, 1
        // for the info icon and 2 for the submit button.
        more_less_emp_tv.setOnClickListener(NpsViewClickListener(this, 0))
        // The percentage field opens a picker on finger-up instead of taking typed text;
        // onPercentTouch returns false, so the touch is not consumed.
        nps_percent_edtView.setOnTouchListener { v, event -> onPercentTouch(this, v, event) }
        // Recomputes the amount when the keyboard action key is pressed; returning false keeps the
        // default action handling.
        nps_value_edtView.setOnEditorActionListener { textView, i, keyEvent ->
            NpsCalculation()
            false
        }

        info_image_view!!.setOnClickListener(NpsViewClickListener(this, 1))
        submitbtn.setOnClickListener(NpsViewClickListener(this, 2))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The value of each provider is the LiveData to observe. Observing with viewLifecycleOwner
        // stops callbacks once the fragment's view is destroyed, so the callbacks do not touch the
        // view fields after that.
        val result1 = viewModel.firstLiveDataProvider.value
        result1.observe(viewLifecycleOwner) { response ->
            val fullJsonObject = response.getJSONObject("RequestDetails")

            // Each section is checked with has before it is read, so a missing section is skipped;
            // inside a row that is present, getString still throws JSONException for a missing
            // key.
            if (fullJsonObject.has("EmployeeDetails")) {
                val employeeDetails = fullJsonObject.getJSONObject("EmployeeDetails")
                if (employeeDetails.has("Table")) {
                    val tableJsonArray = employeeDetails.getJSONArray("Table")
                    // An empty Table leaves content and message visibility unchanged here; the
                    // Table3 block below switches to the message view in that case.
                    if (tableJsonArray.length() > 0) {
                        content_ll.visibility = View.VISIBLE
                        message_ll.visibility = View.GONE
                        val jsonObject = tableJsonArray.getJSONObject(0)

                        val formatId = jsonObject.getString("N_NPS_FORMAT")
                        var basic = jsonObject.getString("S_AMOUNT")
                        var grade = jsonObject.getString("S_DESCRIPTION")
                        var npsValue = jsonObject.getString("N_NPS_VALUE")
                        var pranNo = jsonObject.getString("VC_PRAN_NO")
                        var allowUpdate = jsonObject.getString("S_ALLOW_UPDATE")
                        var npsPercentage = jsonObject.getString("VC_PER_OPTION")

                        if (basic == "null") basic = "0"
                        if (grade == "null") grade = ""
                        if (allowUpdate == "null") allowUpdate = ""
                        if (pranNo == "null") pranNo = ""
                        if (npsPercentage == "null") npsPercentage = ""
                        if (npsValue == "null") npsValue = "0"

                        // Copies every field of the row into a new object under upper-cased keys,
                        // with "null" replaced by "", so header columns can find values by their
                        // upper-case name. accumulate turns keys that clash after upper-casing
                        // into an array.
                        val keys = jsonObject.keys()
                        val json = JSONObject()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            if (key == "N_NPS_FORMAT") {
                                this.formatId = jsonObject.getString(key)
                            }
                            var value = jsonObject.getString(key)
                            if (value == "null") {
                                value = ""
                            }
                            json.accumulate(key.uppercase(Locale.getDefault()), value)
                        }
                        employeeInfo_al!!.add(JsonResponse(json))

                        // With ENABLE_OPTION present, the percentage row is shown only when either
                        // option flag is "Y", and an empty stored option shows the placeholder
                        // text while sOption stays "0". Without it, the PRAN and percentage rows
                        // are both shown and the stored option is used as it is.
                        if (jsonObject.has("ENABLE_OPTION")) {
                            hdnOptionFlag = jsonObject.getString("ENABLE_OPTION")
                            if (hdnPranCheck == "null") hdnPranCheck = ""

                            if (jsonObject.has("ENABLE_OPTION_WITH_AMOUNT")) {
                                hdnOptionWithAmtFlag =
                                    jsonObject.getString("ENABLE_OPTION_WITH_AMOUNT")
                                if (hdnOptionWithAmtFlag == "null") hdnOptionWithAmtFlag = ""
                            } else {
                                hdnOptionWithAmtFlag = "N"
                            }

                            if (hdnOptionFlag == "Y" || hdnOptionWithAmtFlag == "Y") {
                                nps_percent_ll.visibility = View.VISIBLE
                                if (npsPercentage == "") {
                                    nps_percent_edtView.setText("-- Select --")
                                } else {
                                    sOption = npsPercentage
                                }
                            }
                        } else {
                            nps_pranNo_ll.visibility = View.VISIBLE
                            nps_percent_ll.visibility = View.VISIBLE
                            sOption = npsPercentage
                        }

                        if (jsonObject.has("ENABLE_NPS_TEXT_INPUT")) {
                            hdnEnableNPS = jsonObject.getString("ENABLE_NPS_TEXT_INPUT")
                            if (hdnEnableNPS == "null") hdnEnableNPS = ""
                            // The amount is typed directly only when free text input and
                            // amount-with-option are both "N"; later assignments in this callback
                            // can change this again.
                            nps_value_edtView.isEnabled =
                                (hdnEnableNPS == "N" && hdnOptionWithAmtFlag == "N")
                        }

                        if (jsonObject.has("PRAN_MAN_OPTION")) {
                            hdnMandPran = jsonObject.getString("PRAN_MAN_OPTION")
                            if (hdnMandPran == "null") hdnMandPran = ""
                        }

                        // Sent to the view model unchanged on submit as enableOutputParameter.
                        if (jsonObject.has("C_ENABLE_OUTPUT_PARAMETER")) {
                            lblEnableOutputParameter =
                                jsonObject.getString("C_ENABLE_OUTPUT_PARAMETER")
                            if (lblEnableOutputParameter == "null") lblEnableOutputParameter = ""
                        }

                        if (jsonObject.has("C_ENABLE_PRAN")) {
                            hdnEnablePran = jsonObject.getString("C_ENABLE_PRAN")
                            if (hdnEnablePran == "null") hdnEnablePran = ""
                            // C_ENABLE_PRAN "N" disables and hides the PRAN row; any other value,
                            // including "", shows it.
                            nps_pranNo_edtView.isEnabled = (hdnEnablePran != "N")
                            nps_pranNo_ll.visibility = if (hdnEnablePran != "N") View.VISIBLE else View.GONE
                        }

                        if (jsonObject.has("C_PRAN_CHECK")) {
                            hdnPranCheck = jsonObject.getString("C_PRAN_CHECK")
                            if (hdnPranCheck == "null") hdnPranCheck = ""
                        }

                        if (jsonObject.has("PRAN_NO")) {
                            hdnPran = jsonObject.getString("PRAN_NO")
                            if (hdnPran == "null") hdnPran = ""
                        }

                        // The default "Y" keeps the special allowance check active when the key is
                        // absent.
                        if (jsonObject.has("C_SPECIAL_ALLOWANCE_CHECK")) {
                            hdnSpecialAllowanceCheck =
                                jsonObject.getString("C_SPECIAL_ALLOWANCE_CHECK")
                            if (hdnSpecialAllowanceCheck == "null") hdnSpecialAllowanceCheck = ""
                        }

                        if (jsonObject.has("VC_MANDATORY_MESSAGE")) {
                            mandatory_msg = jsonObject.getString("VC_MANDATORY_MESSAGE")
                            if (mandatory_msg == "null") mandatory_msg = ""
                        }

                        // Basic is filled from S_AMOUNT only for the CTC grade; otherwise only the
                        // salary observer below sets it.
                        if (grade == "CTC") {
                            basic_edtView.setText(basic)
                        }

                        // The stored amount is shown as a whole number, e.g. "1249.6" is shown as
                        // 1250.
                        nps_value_edtView.setText(
                            npsValue.toDouble().roundToInt().toString()
                        )
                        nps_pranNo_edtView.setText(pranNo)
                        // S_ALLOW_UPDATE "N" locks the inputs and hides submit; any other value,
                        // including an empty one, leaves them editable.
                        nps_value_edtView.isEnabled = (allowUpdate != "N")
                        nps_amntAnnual_edtView.isEnabled = (allowUpdate != "N")
                        basic_edtView.isEnabled = (allowUpdate != "N")
                        nps_pranNo_edtView.isEnabled = (allowUpdate != "N")
                        submitbtn.visibility =
                            if (allowUpdate != "N") View.VISIBLE else View.GONE
                        nps_percent_edtView.isEnabled = (allowUpdate != "N")

                        // The employee contribution shows "0" when the value is empty or null;
                        // when the key is absent, the field keeps its current text.
                        if (jsonObject.has("N_NPS_AMOUNT_EMP")) {
                            val npsAmountEmp = jsonObject.getString("N_NPS_AMOUNT_EMP")
                            if (npsAmountEmp != "" && npsAmountEmp != "null") {
                                nps_empContr_edtView.setText(npsAmountEmp)
                            } else {
                                nps_empContr_edtView.setText("0")
                            }
                        }
                        this.formatId = formatId
                    }
                }

                if (employeeDetails.has("Table1")) {
                    val table1JsonArray = employeeDetails.getJSONArray("Table1")
                    if (table1JsonArray.length() > 0) {
                        val jsonObj = table1JsonArray.getJSONObject(0)
                    }
                }

                if (employeeDetails.has("Table2")) {
                    val table2JsonArray = employeeDetails.getJSONArray("Table2")
                    if (table2JsonArray.length() > 0) {
                        val jsonObj = table2JsonArray.getJSONObject(0)
                        val enableFlag = jsonObj.getString("ENABLE_DISABLE_FLAG")
                        val notesFlag = jsonObj.getString("NOTES_FLAG")
                        var complanValue = jsonObj.getString("COMPLAN_VALUES")

                        // Notes are stored and the info icon shown only when the flag is "Y", the
                        // text is non-empty and the fragment is attached to an activity.
                        if (notesFlag == "Y" && jsonObj.has("NOTES")) {
                            val notes = jsonObj.getString("NOTES")
                            if (notes.isNotEmpty() && activity != null) {
                                Notes = notes
                                info_image_view!!.visibility = View.VISIBLE
                            }
                        }

                        // Only a non-empty flag other than "N" and "null" keeps the amount
                        // editable and submit visible.
                        val editable = enableFlag.isNotEmpty() && enableFlag != "N" && enableFlag != "null"
                        nps_value_edtView.isEnabled = editable
                        submitbtn.visibility = if (editable) View.VISIBLE else View.GONE
                        if (complanValue == "" || complanValue == "null") complanValue = "0"
                        hdnComplanValue = complanValue
                        // A plan value that rounds to a number from 1 to 499 disables the amount
                        // and hides submit: 320 blocks, while 0 and 500 both pass this check.
                        if (hdnComplanValue.toDouble().roundToInt() < 500 && hdnComplanValue.toDouble().roundToInt() != 0) {
                            nps_value_edtView.isEnabled = false
                            submitbtn.visibility = View.GONE
                            mandatory_msg = "You are not eligible to submit NPS"
                        }
                        // Uses hdnPranCheck and hdnPran, which the Table block above has already
                        // read in this same callback.
                        if (hdnPranCheck == "Y" && hdnPran == "") {
                            mandatory_msg = "PRAN is due."
                        }
                    }
                }

                if (employeeDetails.has("Table3")) {
                    val table3JsonArray = employeeDetails.getJSONArray("Table3")
                    if (table3JsonArray.length() > 0) {
                        val jsonObj = table3JsonArray.getJSONObject(0)

                        // In each label pair, the plain key is applied after the _TXT key, so when
                        // both are present the plain label is the one shown.
                        if (jsonObj.has("LBL_BASIC")) {
                            val labelBasic = jsonObj.getString("LBL_BASIC")
                            basic_labl.text = labelBasic
                        }
                        if (jsonObj.has("LBL_NPS_PERCENTAGE_TXT")) {
                            val labelNpsPercentageText = jsonObj.getString("LBL_NPS_PERCENTAGE_TXT")
                            nps_percent_labl.text = labelNpsPercentageText
                        }
                        if (jsonObj.has("LBL_NPS_PERCENTAGE")) {
                            val labelNpsPercentage = jsonObj.getString("LBL_NPS_PERCENTAGE")
                            nps_percent_labl.text = labelNpsPercentage
                        }
                        if (jsonObj.has("LBL_NPS_AMOUNT_TXT")) {
                            val labelNpsAmountText = jsonObj.getString("LBL_NPS_AMOUNT_TXT")
                            nps_value_labl.text = labelNpsAmountText
                        }
                        if (jsonObj.has("LBL_NPS_AMOUNT")) {
                            val labelNpsAmount = jsonObj.getString("LBL_NPS_AMOUNT")
                            nps_value_labl.text = labelNpsAmount
                        }
                        if (jsonObj.has("LBL_NPS_AMOUNT_ANNUAL")) {
                            val labelNpsAmountAnnual = jsonObj.getString("LBL_NPS_AMOUNT_ANNUAL")
                            nps_amntAnnual_labl.text = labelNpsAmountAnnual
                        }
                        if (jsonObj.has("LBL_PRAN_NO")) {
                            val labelPranNo = jsonObj.getString("LBL_PRAN_NO")
                            nps_pranNo_labl.text = labelPranNo
                        }
                        if (jsonObj.has("LBL_EMP_CONTR_TXT")) {
                            val labelEmpContrText = jsonObj.getString("LBL_EMP_CONTR_TXT")
                            nps_empContr_labl.text = labelEmpContrText
                        }
                        if (jsonObj.has("LBL_EMP_CONTR")) {
                            val labelEmpContr = jsonObj.getString("LBL_EMP_CONTR")
                            nps_empContr_labl.text = labelEmpContr
                        }
                        // The contribution row and its maximum are set only when ENABLE_EMP_CONTR
                        // is "Y"; otherwise the maximum stays at its default of "0".
                        if (jsonObj.has("ENABLE_EMP_CONTR")) {
                            val enableEmpContr = jsonObj.getString("ENABLE_EMP_CONTR")
                            if (enableEmpContr == "Y") {
                                nps_empContr_ll.visibility = View.VISIBLE
                                if (jsonObj.has("EMP_CONTR_MAX_ELIG")) {
                                    hdnMaxEmpContrEligibleAmount = jsonObj.getString("EMP_CONTR_MAX_ELIG")
                                    if (hdnMaxEmpContrEligibleAmount == "null") hdnMaxEmpContrEligibleAmount = "0"
                                }
                            }
                        }

                        // Custom texts for the special allowance and plan alerts; an empty value
                        // makes validation fall back to fixed texts.
                        if (jsonObj.has("SPL_ALW_ALERT_MSG")) {
                            val splAlwAlertMsg = jsonObj.getString("SPL_ALW_ALERT_MSG")
                            hdnSplAlwAlert = if (splAlwAlertMsg == "null") "" else splAlwAlertMsg
                        }

                        if (jsonObj.has("COMPLAN_ALERT_MSG")) {
                            val complanAlertMsg = jsonObj.getString("COMPLAN_ALERT_MSG")
                            hdnComplanAlertMsg = if (complanAlertMsg == "null") "" else complanAlertMsg
                        }

                        // An empty Table means there is no compensation plan: the form is replaced
                        // by the message view with COMPLAN_ALERT_MSG or a fixed text. This check
                        // runs only when Table3 has a row.
                        if (employeeDetails.getJSONArray("Table").length() == 0) {
                            mandatory_msg = if (hdnComplanAlertMsg != "") hdnComplanAlertMsg else
                                "** Please submit compensation plan before procceeding for NPS **"
                            content_ll.visibility = View.GONE
                            message_ll.visibility = View.VISIBLE
                            msg_lbl.text = mandatory_msg
                        }

                        // The mandatory marker beside PRAN is shown only for PRAN_MAN_OPTION "Y".
                        mand_Imgview.visibility = if (hdnMandPran == "Y") View.VISIBLE else View.GONE
                    }
                }
            }

            // The page stays open only if TIMELINES or APPLIED_DATE_FLAG is "Y"; e.g. TIMELINES
            // "N" with APPLIED_DATE_FLAG "Y" leaves it open.
            if (fullJsonObject.has("GetNPSDetails")) {
                val npsDetailsJsonObject = fullJsonObject.getJSONObject("GetNPSDetails")
                var timelines = ""
                var appliedDateFlag = "N"
                if (npsDetailsJsonObject.length() > 0) {
                    if (npsDetailsJsonObject.has("Table")) {
                        val tableJsonArray = npsDetailsJsonObject.getJSONArray("Table")
                        if (tableJsonArray.length() > 0) {
                            val jsonObj = tableJsonArray.getJSONObject(0)
                            if (jsonObj.has("TIMELINES")) {
                                timelines = jsonObj.getString("TIMELINES")
                            }
                        }
                    }

                    if (npsDetailsJsonObject.has("Table1")) {
                        val table1JsonArray = npsDetailsJsonObject.getJSONArray("Table1")
                        if (table1JsonArray.length() > 0) {
                            appliedDateFlag = table1JsonArray.getJSONObject(0).getString("APPLIED_DATE_FLAG")
                        }
                    }
                }
                // An empty details object also closes the page
                if (timelines != "Y" && appliedDateFlag != "Y") {
                    alert("This page is closed for Processing. Will reopen as per updated timelines on your Home Page.")
                    nps_percent_edtView.isEnabled = false
                    basic_edtView.isEnabled = false
                    nps_value_edtView.isEnabled = false
                    nps_pranNo_edtView.isEnabled = false
                    nps_amntAnnual_edtView.isEnabled = false
                    submitbtn.visibility = View.GONE
                }
            }

            if (fullJsonObject.has("GetNPSHistory")) {
                val npsHistoryJsonObject = fullJsonObject.getJSONObject("GetNPSHistory")
                if (npsHistoryJsonObject.has("Table")) {
                    val tableJsonArray = npsHistoryJsonObject.getJSONArray("Table")
                    if (tableJsonArray.length() > 0) {
                        val jsonObj = tableJsonArray.getJSONObject(0)
                        if (jsonObj.has("S_OPTION_DATA_SOURCE")) {
                            val sOptionDataSource = jsonObj.getString("S_OPTION_DATA_SOURCE")
                            // Options come as "label:value" pairs separated by "|": e.g.
                            // "Five:5|Ten:10" gives labels [-- Select --, Five, Ten] and values
                            // ["", 5, 10]. The placeholder is added only when the first segment
                            // holds a colon, and a string without "|" adds nothing.
                            if (sOptionDataSource.contains("|")) {
                                val splitBy = sOptionDataSource.split("|").toTypedArray()
                                for (i in splitBy.indices) {
                                    hasSpecificValues = true
                                    if (splitBy[i].contains(":")) {
                                        val splitPairs = splitBy[i].split(":").toTypedArray()
                                        if (i == 0) {
                                            text_field_al.add("-- Select --")
                                            value_field_al.add(CodePair("-- Select --", ""))
                                        }
                                        text_field_al.add(splitPairs[0])
                                        value_field_al.add(CodePair(splitPairs[0], splitPairs[1]))
                                    }
                                }
                            }
                        }

                        // C_CALCULATE_NPS "N" stops the automatic recalculation below; any other
                        // value allows it.
                        if (jsonObj.has("C_CALCULATE_NPS")) {
                            val calculateNps = jsonObj.getString("C_CALCULATE_NPS")
                            calculateNPS = (calculateNps != "N")
                        }
                    }
                }
            }

            // Loop to add percentage values if no specific options available
            if (!hasSpecificValues) {
                // Default picker of eleven entries: "-- Select --" with value "0", then "1.00%" to
                // "10.00%" with values "1" to "10".
                for (i in 0..10) {
                    if (i == 0) {
                        text_field_al.add("-- Select --")
                        value_field_al.add(CodePair("-- Select --", i.toString()))
                    } else {
                        text_field_al.add("$i.00%")
                        value_field_al.add(CodePair("$i.00%", i.toString()))
                    }
                }
            }

            // Shows the option that matches sOption. If several match, the last one wins; if none
            // match, the field and nps_percent_value keep what they had. With the default list and
            // sOption "0", the placeholder is chosen and nps_percent_value becomes "0".
            for (i in value_field_al.indices) {
                if (value_field_al[i].value == sOption) {
                    nps_percent_value = value_field_al[i].value
                    nps_percent_edtView.setText(value_field_al[i].key)
                }
            }

            // Recomputes the amount from basic and the chosen option, replacing the server amount
            // set above.
            if (calculateNPS) {
                NpsCalculation()
            }

            // Enable or disable EditTexts based on flags
            basic_edtView.isEnabled = false
            // This is the last assignment to the amount field's enabled state in this callback, so
            // it decides that state for this response: editable unless the option flag is "Y" and
            // amount-with-option is "N".
            nps_value_edtView.isEnabled = (hdnOptionFlag != "Y" || hdnOptionWithAmtFlag != "N")
            nps_amntAnnual_edtView.isEnabled = false

            // The format is handed to the view model before take_home_salary is called.
            viewModel.formatId = formatId
            viewModel.take_home_salary()

        }

        val result2 = viewModel.secondLiveDataProvider.value
        // Basic comes from the second row (index 1) of employeeSalary_Info_table; with fewer than
        // two rows basic is left as it was. calculateNPS is set to false, but the amount is not
        // recomputed here.
        result2.observe(viewLifecycleOwner) { object1 ->
            val dispatcher = object1.getJSONObject("RequestDetails")
            if (dispatcher.has("employeeSalary_Info_table")) {
                val arr = dispatcher.getJSONArray("employeeSalary_Info_table")
                if (arr.length() > 1) {
                    val res1 = arr.getJSONObject(1)
                    if (res1.has("N_AMOUNT")){
                        var res2 = res1.getString("N_AMOUNT")
                        if (res2 == "null") {
                            res2 = "0"
                        }
                        basic_edtView.setText(res2)
                    }
                }
            }
            calculateNPS = false
        }

        val result3 = viewModel.thirdLiveDataProvider.value
        // "success" shows a confirmation and reloads through load_Data, which clears and refills
        // the picker lists; otherwise the server's ErrorMessage or a generic text is shown. A
        // response without Status shows nothing.
        result3.observe(viewLifecycleOwner) { response ->
            val jsonObject = response.getJSONObject("RequestDetails")
                if (jsonObject.has("Response")) {
                    val resObject = jsonObject.getJSONObject("Response")
                    if (resObject.has("Status")) {
                        if (resObject.getString("Status") == "success") {
                            alert("NPS submitted successfully")
                            load_Data()
                        } else if (resObject.has("ErrorMessage")) {
                            alert(resObject.getString("ErrorMessage"))
                        } else {
                            alert("Some error occurred")
                        }
                    }
                }
        }


    }

    /**
     * Clears the lists that the first observer fills, then requests the details again; without the
     * clear, a reload after submit would add a second set of picker options.
     */
    private fun load_Data() {
        // Clear existing data lists to avoid duplication
        employeeHeaderArrayList!!.clear()
        employeeInfo_al!!.clear()
        text_field_al.clear()
        value_field_al.clear()

       viewModel.nps_details()

    }

    /**
     * Rebuilds the employee detail rows from employeeHeaderArrayList. Each value is the column
     * named by its header, read from the first employeeInfo_al entry; rows past
     * emp_details_max_count start hidden, and the toggle shows only when there are more headers
     * than that. With no info entry, rows show labels only.
     */
    fun load_Employee_Details() {
        employee_details_ll.removeAllViews()
        more_less_emp_tv.setText(R.string.expand)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow_icon, 0)

        val jsonResponse: JsonResponse? = employeeInfo_al!!.takeIf { it.size > 0 }?.get(0)
        more_less_emp_tv.visibility = if (employeeHeaderArrayList!!.size > emp_details_max_count) View.VISIBLE else View.GONE

        for (i in employeeHeaderArrayList!!.indices) {
            val employeeHeader = employeeHeaderArrayList!![i]
            val layout = layoutInflater.inflate(R.layout.emp_details_header_value, null)
            val key_tv = layout.findViewById<TextView>(R.id.value_key)
            val value_tv = layout.findViewById<TextView>(R.id.value)
            jsonResponse?.let { value_tv.text = it.json.getString(employeeHeader.column) }
            key_tv.text = employeeHeader.label
            layout.visibility = if (i < emp_details_max_count) View.VISIBLE else View.GONE
            employee_details_ll.addView(layout)
        }
    }

    /**
     * Hides every row from emp_details_max_count on and resets the toggle to the expand label and
     * right arrow; with 5 rows, rows 0 to 2 stay visible.
     */
    private fun collapse_Employee_Details() {
        var i = 0
        val j = employee_details_ll!!.childCount
        while (i < j) {
            val child = employee_details_ll!!.getChildAt(i)
            child.visibility = if (i < emp_details_max_count) View.VISIBLE else View.GONE
            ++i
        }
        more_less_emp_tv.setText(R.string.expand)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow_icon, 0)
    }

    /**
     * Shows every row and switches the toggle to the collapse label, which onMoreLessClick
     * compares against to pick the next action.
     */
    private fun expand_Employee_Details() {
        var i = 0
        val j = employee_details_ll!!.childCount
        while (i < j) {
            employee_details_ll.getChildAt(i).visibility = View.VISIBLE
            ++i
        }
        more_less_emp_tv.setText(R.string.collapse)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_icon, 0)
    }

    /**
     * Amount = basic × percent / 100, rounded to a whole number; the annual field gets that amount
     * divided by 12 with integer division. Both inputs are first rounded to two decimals: basic
     * 25000 at 4 gives 1000 and 83. With no percentage chosen, the amount is reset to "0" only
     * when amount-with-option is "N".
     */
    private fun NpsCalculation() {
        if (nps_percent_value != "" && nps_percent_value != "0") {
            var basic = basic_edtView!!.text.toString().trim()
            if (basic == "") basic = "0"
            var nps_percentage = decimal_format!!.format(basic.toDouble()).toDouble()
            var nps_create = nps_percentage
            nps_percentage = decimal_format!!.format(nps_percent_value.toDouble()).toDouble()
            val nps_cal = (nps_create * nps_percentage / 100).roundToInt()
            nps_value_edtView.setText(Integer.toString(nps_cal))
            val annual = nps_cal / 12
            nps_amntAnnual_edtView.setText(Integer.toString(annual))
        } else {
            if (hdnOptionWithAmtFlag == "N") nps_value_edtView.setText("0")
        }
    }

    /**
     * Shows a cancelable message whose Ok button only dismisses it; calling this several times in
     * a row stacks several dialogs.
     */
    private fun alert(msg: String) {
        val add_dailog =
            AlertDialog.Builder(requireContext())
        // Setting Alert Dialog Message
        add_dailog.setCancelable(true)
        add_dailog.setMessage(msg)
        add_dailog.setInverseBackgroundForced(true)
        add_dailog.setPositiveButton(
            "Ok"
        ) { dialog, which -> onAlertOkClick(dialog, which) }
        val alert: AlertDialog = add_dailog.create()
        alert.show()
    }

    /**
     * Checks that the amount matches the chosen percentage of basic. When both rows are visible,
     * the amount is non-zero and amount-with-option is "N", it computes round(amount × 100 /
     * basic); if the label differs, it resets the label and nps_percent_value to that percent and
     * returns false. For amount 1500 and basic 25000 the result is 6, so a label of "5.00%"
     * becomes "6.00%".
     */
    private fun validateInput(): Boolean {
        var returnFlag = true
        if ((nps_value_ll.visibility == View.VISIBLE) && (nps_percent_ll.visibility == View.VISIBLE)) {
            var nps_value: String = nps_value_edtView.text.toString().trim()
            if (nps_value == "") nps_value = "0"
            var nps_amount: String = nps_value_edtView.text.toString().trim()
            if (nps_amount == "") nps_amount = "0"
            var basic: String = basic_edtView.text.toString().trim()
            if (basic == "") basic = "0"
            if (!(nps_value.isEmpty() || nps_value == "" || nps_value.toDouble().roundToInt() == 0) && hdnOptionWithAmtFlag == "N") {
                var nps_percentage: String = decimal_format.format(nps_amount.toDouble())
                nps_amount = nps_percentage
                nps_percentage = decimal_format.format(basic.toDouble())
                basic = nps_percentage
                val percent: Int = (nps_amount.toDouble() * 100 / basic.toDouble()).roundToInt()
                if (Integer.toString(percent) + ".00%" != nps_percent_edtView.text.toString()) {
                    nps_percent_edtView.setText("-- Select --")
                    nps_percent_value = Integer.toString(percent)
                    nps_value_edtView.setText(Integer.toString(nps_value.toDouble().roundToInt()))
                    // A percent that rounds to 0 leaves the placeholder text in the field.
                    if (percent > 0) nps_percent_edtView.setText(Integer.toString(percent) + ".00%")
                    returnFlag = false
                }
            }
        }
        return returnFlag
    }

    /**
     * Runs every check and shows an alert for each failure, so several dialogs can open at once.
     * submit_Values runs only when no check fired and the annual field is not negative.
     */
    private fun validation() {
        var is_alert = false
        if (hdnOptionFlag == "N" && hdnOptionWithAmtFlag == "N" && basic_edtView!!.text.toString() == "") {
            is_alert = true
            alert("Enter Basic")
        }
        if (nps_percent_edtView!!.text.toString() == "-- Select --") {
            is_alert = true
            alert("Please select NPS percentage")
        }
        // PRAN must be 10 to 12 characters long. This is checked only when both option flags are
        // "N", the PRAN row is visible and free text input is "Y".
        if ((hdnOptionFlag == "N" && hdnOptionWithAmtFlag == "N") && (nps_pranNo_edtView.text.toString().length < 10 || nps_pranNo_edtView.text.toString().length > 12) && nps_pranNo_ll.visibility == View.VISIBLE && hdnEnableNPS == "Y") {
            is_alert = true
            alert("Invalid PRAN Number")
        }
        if (hdnMandPran == "Y" && nps_pranNo_edtView.text.toString() == "") {
            is_alert = true
            alert("Please enter PRAN Number")
        }
        var nps_value: String = nps_value_edtView.text.toString().trim()
        if (nps_value == "") nps_value = "0"
        var nps_amt: String = basic_edtView.text.toString().trim()
        if (nps_amt == "") nps_amt = "0"
        // After rounding, the amount must be 0 or at least 500, and no more than 10% of basic:
        // basic 30000 allows 0 or 500 to 3000, so 200 and 3100 both fail.
        if ((nps_value.toDouble().roundToInt() < 500 && nps_value.toDouble().roundToInt() != 0) || (nps_value.toDouble().roundToInt() > (nps_amt.toDouble() * 0.1).roundToInt())) {
            is_alert = true
            alert("NPS Amount should be 500 to 10% of Basic ( " + (nps_amt.toDouble() * 0.1).roundToInt() + "  ) allowed")
        }
        nps_amt = nps_empContr_edtView.text.toString().trim()
        if (nps_amt == "") nps_amt = "0"
        // A contribution above the rounded maximum fails; a maximum of 1800.4 rounds to 1800, so
        // 1801 fails.
        if (nps_empContr_ll.visibility == View.VISIBLE && hdnMaxEmpContrEligibleAmount.toDouble().roundToInt() < nps_amt.toDouble().roundToInt()) {
            is_alert = true
            alert("Employee contribution amount should be between 0 and  " + hdnMaxEmpContrEligibleAmount.toDouble())
        }
        nps_value = nps_value_edtView.text.toString().trim()
        if (nps_value == "") nps_value = "0"
        // An amount above the rounded plan value fails while the special allowance check is "Y";
        // with a plan value of "0", any positive amount fails.
        if (hdnComplanValue.toDouble().roundToInt() < nps_value.toDouble().roundToInt() && hdnSpecialAllowanceCheck == "Y") {
            is_alert = true
            alert(if (hdnSplAlwAlert == "") "You have exceeded your special allowance." else hdnSplAlwAlert)
        }
        // An empty annual field is filled with "0" before the sign check.
        if (nps_amntAnnual_edtView.text.toString() == "") nps_amntAnnual_edtView.setText("0")
        nps_amt = nps_amntAnnual_edtView.text.toString().trim()
        if (nps_amt == "") nps_amt = "0"
        if (nps_amt.toDouble().roundToInt() < 0) {
            alert("NPS amount employee should not be Negative")
        } else if (!is_alert) submit_Values()
    }

    /**
     * Copies the form into the view model and calls submit_nps_details. vc_peroption is the value
     * of the entry that matches nps_percent_value, skipping index 0, so the placeholder or no
     * match sends "0"; nps_percentage is always "0". allow_Update is "N" only when free text input
     * and amount-with-option are both "N".
     */
    private fun submit_Values() {
        val input1 = nps_percent_value.toString()
        var npsPercentage = "0"
        val npspercentagepercent = "0"
        for (i in value_field_al.indices) if (value_field_al[i].value == input1 && i != 0) npsPercentage = value_field_al[i].value
        val nps_vaule: String = nps_value_edtView.text.toString()
        val nps_pran_no: String = nps_pranNo_edtView.text.toString()
        val nps_allowUpdate: String = if (hdnEnableNPS != "N" || hdnOptionWithAmtFlag != "N") "Y" else "N"
        var npsAmountEmp = "0"
        // The contribution is sent as "0" while its row is hidden; otherwise it is sent with two
        // decimals, so "1500" becomes "1500.00".
        if (nps_empContr_ll.visibility == View.VISIBLE) {
            var npsAmount: String = nps_empContr_edtView.text.toString().trim()
            if (npsAmount == "") npsAmount = "0"
            npsAmountEmp = decimal_format.format(npsAmount.toDouble())
        }

        viewModel.vc_peroption = npsPercentage
        viewModel.nps_percentage = npspercentagepercent
        viewModel.nps_value = nps_vaule
        viewModel.allow_Update = nps_allowUpdate
        viewModel.pran_No = nps_pran_no
        viewModel.NPS_AMOUNT_EMP = npsAmountEmp
        viewModel.enableOutputParameter = lblEnableOutputParameter

        viewModel.submit_nps_details()


    }

    /**
     * The static handlers take the fragment as a parameter and run in its scope through with, so
     * they read and change its fields directly.
     */
    companion object {
        @JvmStatic
        fun onPercentTouch(fragment: NPS_Fragment, v: View, event: MotionEvent): Boolean = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                val attendanceDialog =
                    androidx.appcompat.app.AlertDialog.Builder(requireContext())
                attendanceDialog.setTitle(resources.getString(R.string.attendanceDialogTitle))
                val Tem_attendance_theme_items =
                    text_field_al.toTypedArray<String>()
                attendanceDialog.setItems(Tem_attendance_theme_items, NpsDialogClickListener(this, 1))
                val attendanceshowDialog =
                    attendanceDialog.create()
                attendanceshowDialog.show()
            }
            false
        }

        @JvmStatic
        fun onAlertOkClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSubmitCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onMoreLessClick(fragment: NPS_Fragment, view: View) = with(fragment) {
            if (more_less_emp_tv.text.toString() == resources.getString(R.string.expand)) expand_Employee_Details() else collapse_Employee_Details()
        }

        @JvmStatic
        fun onPercentSelected(fragment: NPS_Fragment, dialog: DialogInterface, which: Int) = with(fragment) {
            nps_percent_edtView.setText(text_field_al[which])
            dialog.dismiss()
            nps_percent_value = "0"
            if (value_field_al[which].value != "") nps_percent_value =
                value_field_al[which].value
            NpsCalculation()
            // Compares the rounded amount with hdnComplanValue. When it is larger
            // and the special allowance check is "Y", the alert is shown, the picker goes
            // back to the first entry and the amount to "0".
            if (hdnComplanValue.toDouble().roundToInt() <
                nps_value_edtView.text.toString().trim().ifEmpty { "0" }.toDouble().roundToInt() && hdnSpecialAllowanceCheck == "Y"
            ) {
                alert(if (hdnSplAlwAlert == "") "You have exceeded your special allowance." else hdnSplAlwAlert)
                nps_percent_edtView.setText(text_field_al[0])
                nps_value_edtView.setText("0")
            }
        }

        @JvmStatic
        fun showNotesDialog(fragment: NPS_Fragment, view: View) = with(fragment) {

            val layoutInflater = requireContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val layout = layoutInflater.inflate(R.layout.notes_dailog, null, false)
            layout.setPadding(0, 0, 0, 0)
            val builder = AlertDialog.Builder(getActivity())
            val messageBodyView = layout.findViewById<View>(R.id.accounting_notes) as TextView
            val webview = layout.findViewById<WebView>(R.id.htmlnotes)
            webview.loadData(
                Notes,
                "text/html; charset=utf-8", "UTF-8"
            )
            messageBodyView.text = Notes
            val li = layoutInflater.inflate(R.layout.custom_dailog_title, null)
            builder.setCustomTitle(li)
            val di = li.findViewById<View>(R.id.iv_save) as ImageView
            li.findViewById<View>(R.id.iv_image).visibility = View.GONE
            val tv_dailog_title = li.findViewById<View>(R.id.dialog_title) as TextView
            tv_dailog_title.text = Notelabel
            builder.setView(layout)
            val alertDialog1 = builder.create()
            alertDialog1.show()
            di.setOnClickListener { onDialogButtonClick(alertDialog1, it) }
        }

        @JvmStatic
        fun onSubmitClick(fragment: NPS_Fragment, view: View) = with(fragment) {
            if (validateInput()) {
                val add_dailog: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext())
                // Setting Alert Dialog Message
                add_dailog.setCancelable(true)
                add_dailog.setMessage("Are you sure to submit the NPS ?")
                add_dailog.setInverseBackgroundForced(true)
                add_dailog.setPositiveButton("Yes", NpsDialogClickListener(this, 0))
                add_dailog.setNegativeButton(
                    "No"
                ) { dialog, which -> onSubmitCancelled(dialog, which) }
                val alert = add_dailog.create()
                alert.show()
            }
        }

        @JvmStatic
        fun onSubmitConfirmed(fragment: NPS_Fragment, dialog: DialogInterface, which: Int) = with(fragment) {
            dialog.dismiss()
            validation()
        }
    }
}
