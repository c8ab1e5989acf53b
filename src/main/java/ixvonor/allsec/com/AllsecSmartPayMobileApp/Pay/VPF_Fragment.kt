/*
 * Shows an employee's VPF contribution screen and lets them opt in or out and set the contribution
 * as a percentage or an amount. onCreateView reads session values from encrypted preferences,
 * copies them into a fragment-scoped VpfUpdateViewModel, builds the history adapter and posts a
 * details request; onViewCreated then observes the view model's result, error and message
 * handlers. Both fields are tied to basic_value: amount = basic_value × percent / 100, and the
 * shown total is pf_value plus that amount. Two radio groups set C_option (in or out) and
 * VC_PEROPTION (which field is editable), and submitting reads the active field, checks it in
 * IsValid and sends it through the view model. The list fields must exist before load_listAdapter
 * and load_Data run, because both dereference them with !!.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PaySlip.VPF_History_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import databinding.VpfLayoutBinding
import app.employee.JsonResponse
import app.employee.LabelPair
import app.payslip.model.EmployeeHeader
import app.payslip.model.VpfRecord
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import app.boxes.NumericUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the check-change listener for all four radio buttons; screen state lives in the
 * mutable fields below, which the listeners, the callbacks and the companion helpers read and
 * write directly.
 */
class VPF_Fragment : Fragment(), CompoundButton.OnCheckedChangeListener {

    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    var app_design_version: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0

    var employeeHeaderArrayList: ArrayList<EmployeeHeader>? = null
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    var grid_table_data: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var vpf_dataArrayList: ArrayList<VpfRecord>? = null
    var profile_image: ImageView? = null
    var info_image_view: AppCompatImageView? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null

    /**
     * Notelabel and Note_value are the title and the HTML body shown by onHelpClick.
     */
    var Notelabel: String? = ""
    var Note_value = ""
    var formatId = "0"
    /**
     * Header rows from this index on start hidden: with 3, rows 0–2 show, and the more/less toggle
     * appears only when there are 4 or more headers.
     */
    var emp_details_max_count = 3

    /**
     * pf_value and basic_value are the base of every derived figure, e.g. basic 20000 and 12 %
     * give an amount of 2400, and pf 1800 then gives a total of 4200.
     */
    var pf_value = 0.0
    var basic_value = 0.0
    var vpf_Inrvalue = 0.0
    var vpf_Pervalue = 0.0
    var N_FIXED_PERCENTAGE = 0.0

    /**
     * These flags are compared against the literal strings "Y", "N", "VPF in PER" and "VPF in
     * INR", so any other value takes the fallback branches.
     */
    var C_FIXED_PERCENTAGE = ""
    var VPF_PERCENTAGE_ENABLE = ""
    var VC_PEROPTION = ""
    var VPF_Date = ""
    var C_option = ""

    /**
     * Kept as strings; IsValid parses them and uses 0 and 88 when a value is empty.
     */
    var min_per = "0"
    var max_per = "88"
    var Allow_Update = ""
    var lblEnableOutputParameter = "N"
    var adapter: VPF_History_ListAdapter? = null

    var decimal_format: DecimalFormat = DecimalFormat("0.00", java.text.DecimalFormatSymbols.getInstance(Locale.US))
    /**
     * "Y" switches shown amounts and totals to NumericUtils.round output instead of two-decimal
     * text.
     */
    var ENABLE_ROUND_OFF_FOR_VPF_AMT = ""

    lateinit var viewModel: VpfUpdateViewModel

    lateinit var binding: VpfLayoutBinding

    lateinit var employee_details_ll: LinearLayout
    lateinit var current_statusVpf: TextView
    lateinit var vpf_percent: TextInputEditText
    lateinit var vpf_Inr: TextInputEditText
    lateinit var vpf_percentage_ll: LinearLayout
    lateinit var exit_workflow_rl: RelativeLayout
    lateinit var last_update_ll: LinearLayout
    lateinit var content_ll: LinearLayout
    lateinit var ls: RecyclerView
    lateinit var exit_workflow_title_tv: TextView
    lateinit var more_less_emp_tv: TextView
    lateinit var total_pf_contribution: TextView
    lateinit var last_update_Date: TextView
    lateinit var submitbtn: Button
    lateinit var message_ll: LinearLayout
    lateinit var message_tv: TextView
    lateinit var optionIn_radio_button: RadioButton
    lateinit var optionOut_radio_button: RadioButton
    lateinit var vpfPercent_radio_button: RadioButton
    lateinit var vpfINR_radio_button: RadioButton
    lateinit var chart_show_hide_iv: ImageView
    lateinit var radioGroup: RadioGroup
    lateinit var radioGroup1: RadioGroup

    var layoutManager: LinearLayoutManager? = null
    /**
     * Overrides nothing; it is only attached to the list in onCreateView.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    }

    /**
     * Clears the lists in place instead of replacing them, so the adapter from load_listAdapter
     * keeps the same grid_table_data object; the lists must already exist.
     */
    private fun load_Data() {

        employeeHeaderArrayList!!.clear()
        employeeInfo_al!!.clear()
        grid_table_data!!.clear()
        // Inside run the view model is the nearest receiver, so EmployeeId, Session_Key,
        // CompanyId, MobileUserId and CompanyCode below are its copies, set in onCreateView.
        viewModel.run {
            val rel_Path: String = AppConstants.baseUrl +
                    AppConstants.vpfDetailsPath
            context.resources.getString(R.string.account_pin)
            val params = JSONObject()

            // A JSONException is only printed, so the request is still sent with whichever keys
            // were added.
            try {
                params.accumulate("moduleId", "1")
                params.accumulate("subModuleId", "0")
                params.accumulate("userCode", MobileUserId)
                params.accumulate("employeeId", EmployeeId)
                params.accumulate("SessionKey", Session_Key)
                params.accumulate("companyCode", CompanyCode)
                params.accumulate("companyId", CompanyId)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The view model (this inside run) and request code 1 go to AuthCallback, which
            // handles the response.
            ApiClient(context).postDialogRequest(
                rel_Path,
                params,
                AuthCallback(this, context, 1)
            )
        }
    }

    /**
     * Rebuilds the header rows from scratch and resets the toggle to its collapsed "more" state.
     * Example: 5 headers give 5 rows, rows 3 and 4 hidden, toggle visible.
     */
    @Throws(JSONException::class)
    fun load_Employee_Details() {
        employee_details_ll.removeAllViews()
        more_less_emp_tv.setText(R.string.exit_workflow_more_details)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
        // Only the first JsonResponse is used; with an empty list each row shows its label and a
        // blank value.
        val employeeInfo: JsonResponse? = if (employeeInfo_al!!.size > 0) employeeInfo_al!![0] else null
        more_less_emp_tv.visibility = if (employeeHeaderArrayList!!.size > emp_details_max_count) View.VISIBLE else View.GONE
        for (i in employeeHeaderArrayList!!.indices) {
            val header = employeeHeaderArrayList!![i]
            val view = layoutInflater.inflate(R.layout.label_value_row, null)
            val label_tv = view.findViewById<TextView>(R.id.label_tv)
            val value_tv = view.findViewById<TextView>(R.id.value_tv)
            if (employeeInfo != null) {
                val employeeJson = employeeInfo.json
                val columnKey = header.column
                // Looks up the value by the header's column key; a missing key shows "".
                val value = if (employeeJson.has(columnKey)) employeeJson.getString(columnKey) else ""
                value_tv.text = value
                // The PF lookup repeats on every row and writes the same total each time, e.g.
                // "1800" → "1800.00".
                if (employeeJson.has("PF")) {
                    val valueString = employeeJson.getString("PF")
                    val formattedvalue = StringBuffer(decimal_format.format(valueString.toDouble()))
                    total_pf_contribution.text = formattedvalue
                }
            }
            label_tv.text = header.label
            view.visibility = if (i < emp_details_max_count) View.VISIBLE else View.GONE
            employee_details_ll.addView(view)
        }
    }

    /**
     * Each record overwrites the same fields and views, so after the loop the screen reflects the
     * last record in vpf_dataArrayList.
     */
    fun load_Vpf_Details() {
        for (i in vpf_dataArrayList!!.indices) {
            val vpf_per = vpf_dataArrayList!![i].vpfPercentage
            val vpf_amt = vpf_dataArrayList!![i].vpfValue
            val last_update_date = vpf_dataArrayList!![i].lastUpdate
            val get_vpf_option = vpf_dataArrayList!![i].option
            val get_vpf_peroption = vpf_dataArrayList!![i].perOption
            val get_vpf_Datelog = vpf_dataArrayList!![i].vpfDate

            vpf_Inr.isEnabled = false
            // Percentage is editable only for a fixed-percentage setup here; the option branch
            // below overrides this.
            vpf_percent.isEnabled = C_FIXED_PERCENTAGE.equals("Y")
            val vpf_amtstatus = "0"
            var vpf_perstatus = "0"
            val getvpfaamt: String

            // Opted in: the amount is derived from the stored percentage, e.g. basic 20000 and
            // "12" → "2400.0".
            if (get_vpf_option == "Y") {
                vpf_Inr.isEnabled = false
                vpf_percent.isEnabled = true
                vpf_perstatus = vpf_per.toString()
                getvpfaamt = (vpf_per.toDouble() * basic_value / 100).toString()
                current_statusVpf.text = optionIn_radio_button.text
                optionIn_radio_button.isChecked = true
                vpf_percent.setBackgroundResource(edittext_background_rectangle_theme)
                vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
            } else {
                current_statusVpf.text = optionOut_radio_button.text
                optionOut_radio_button.isChecked = true
                vpf_Inr.isEnabled = false
                vpf_percent.isEnabled = false
                vpf_Pervalue = 0.0
                vpf_Inrvalue = 0.0
                vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
                vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                getvpfaamt = vpf_amtstatus
            }
            // Stored for vpf_validation and IsValid, which branch on these values.
            VC_PEROPTION = get_vpf_peroption
            C_option = get_vpf_option
            VPF_Date = get_vpf_Datelog
            vpf_Inrvalue = getvpfaamt.toDouble()
            vpf_Pervalue = vpf_perstatus.toDouble()
            vpf_percent.setText(decimal_format.format(vpf_Pervalue).toString())

            // With rounding the total is formatted to two decimals and then rounded, e.g. pf 1800
            // + 2400 → "4200.00" → NumericUtils.round(4200.0).
            if (ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y") {

                vpf_Inr.setText(NumericUtils.round(vpf_Inrvalue).toString())
                val totalvalue = decimal_format.format(pf_value + vpf_Inrvalue).toString()

                val formattedvalue = NumericUtils.round(totalvalue.toDouble())
                total_pf_contribution.text = formattedvalue.toString()
            } else {

                vpf_Inr.setText(decimal_format.format(vpf_Inrvalue).toString())
                total_pf_contribution.text = decimal_format.format(pf_value + vpf_Inrvalue).toString()
            }

            // Exact string comparison: only "0.00" is shown as "0"; "0" or "0.0" keep the
            // formatted text.
            if(vpf_per == "0.00") {
                vpf_percent.setText("0")
            }
            if(vpf_amt == "0.00") {
                vpf_Inr.setText("0")
            }
            last_update_Date.text = last_update_date

        }
    }

    //list adapter
    private fun load_listAdapter() {
        // The adapter receives grid_table_data and tblDisplayOrderArrayList by reference, so
        // filling those same lists later changes what it shows.
        adapter = VPF_History_ListAdapter(requireContext(), R.layout.child_history_payslip, grid_table_data!!, tblDisplayOrderArrayList!!)
        ls.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext())
        ls.layoutManager = layoutManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout and copies each needed view into the lateinit fields before any
        // listener or helper can use them.
        binding = VpfLayoutBinding.inflate(layoutInflater, container, false)

        radioGroup = binding.radiogroup
        radioGroup1 = binding.radiogroup1
        optionIn_radio_button = binding.optionInButton
        optionOut_radio_button = binding.optionOutButton
        vpfPercent_radio_button = binding.vpfPercentButton
        vpfINR_radio_button = binding.vpfInrButton
        current_statusVpf = binding.currentStatusVpfValue
        vpf_percent = binding.vpfPercentValue
        vpf_Inr = binding.vpfInrValue
        employee_details_ll = binding.employeeDetailsLl
        more_less_emp_tv = binding.moreLessEmpTv
        exit_workflow_rl = binding.exitWorkflowRl
        chart_show_hide_iv = binding.chartShowHideIv
        last_update_ll = binding.lastUpdateLl
        ls = binding.pendingList
        exit_workflow_title_tv = binding.titleTv
        message_tv = binding.messageTv
        message_ll = binding.messageLl
        content_ll = binding.contentLl
        vpf_percentage_ll = binding.vpfPercentageLl
        total_pf_contribution = binding.totalContributionValue
        last_update_Date = binding.lastVpfactivityDateValue
        submitbtn = binding.submit
        exit_workflow_title_tv.setText("Last Updated Details")

        ls.adapter = adapter
        // The info icon belongs to the hosting activity's layout; the fragment makes it visible
        // and later gives it the help click handler.
        if (activity != null) {
            info_image_view = requireActivity().findViewById(R.id.info_image_view)
            info_image_view!!.visibility = View.VISIBLE
        }
        layoutManager = LinearLayoutManager(requireContext())
        ls.layoutManager = layoutManager
        ls.setOnScrollListener(onScrollListener)

        // The listeners are registered before the initial checks below, so those programmatic
        // checks run onCheckedChanged just as a tap would, setting C_option, VC_PEROPTION and the
        // field states.
        optionIn_radio_button.setOnCheckedChangeListener(this)
        optionOut_radio_button.setOnCheckedChangeListener(this)
        vpfPercent_radio_button.setOnCheckedChangeListener(this)
        vpfINR_radio_button.setOnCheckedChangeListener(this)

        // A button that is already checked does not fire its listener again, since setChecked only
        // notifies on a change.
        optionIn_radio_button.isChecked = true
        vpfPercent_radio_button.isChecked = true

        vpf_Inr.isEnabled = false
        vpf_percent.isEnabled = true
        vpf_percent.setText("0")
        vpf_Inr.setText("0")

        label_color = ThemeUtils.getColor(context, R.attr.explicit_main_text_color)
        inside_text_color = ThemeUtils.getColor(context, R.attr.explicit_text_color)
        hint_inside_text_color = ThemeUtils.getColor(context, R.attr.edittext_hint_text_color)
        edittext_line_tintcolor = ThemeUtils.getColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getResourceId(context, R.attr.edittext_background_rectangle_theme)

        // Each getString default is non-null, so a missing key yields "" and the !! calls below
        // don't throw for it.
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(),"mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")

        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this).get(VpfUpdateViewModel::class.java)

        viewModel.EmployeeId = EmployeeId!!
        viewModel.CompanyId = CompanyId!!
        viewModel.CompanyCode = COMPANYCODE!!
        viewModel.Session_Key = Session_Key!!
        viewModel.MobileUserId = mobileUserId!!
        viewModel.mcontext = requireActivity()

        // These lists must be created here, before load_listAdapter and load_Data, which use them
        // with !!.
        employeeInfo_al = ArrayList<JsonResponse>()
        employeeHeaderArrayList = ArrayList<EmployeeHeader>()
        grid_table_data = ArrayList<JsonResponse>()
        tblDisplayOrderArrayList = ArrayList<LabelPair>()
        vpf_dataArrayList = ArrayList<VpfRecord>()

        load_listAdapter()
        load_Data()

        // shows the notes in a dialog with a custom title
        info_image_view!!.setOnClickListener(VpfClickListener(this, 1))

        //collapse or expand the employee details
        more_less_emp_tv.setOnClickListener(VpfClickListener(this, 0))

        exit_workflow_rl.setOnClickListener(VpfClickListener(this, 2))

        submitbtn.setOnClickListener(VpfClickListener(this, 3))


        // Converts percentage to amount when Done is pressed. Example: basic 20000 and "10.5" give
        // 2100.0, shown as "2100.00"; with pf 1800 the total becomes "3900.00".
        vpf_percent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        val add = vpf_percent.getText().toString().trim()
                        if (add != "") {
                            val vpfper = add.toDouble()
                            val inrToPercentage = vpfper * basic_value / 100
                            val addinPer = decimal_format.format(inrToPercentage).toString()
                            vpf_Inr.setText(
                                if (ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y") NumericUtils.round(addinPer.trim { it <= ' ' }.toDouble()).toString() else addinPer
                            )
                            // The total is computed from the already-formatted amount, so it uses
                            // the two-decimal value, not the raw product.
                            val totalvalue = decimal_format.format(pf_value + addinPer.toDouble()).toString()
                            val formattedvalue = NumericUtils.round(totalvalue.toDouble())
                            total_pf_contribution.text = if (ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y")formattedvalue.toString(
                            ) else decimal_format.format(pf_value + addinPer.toDouble()).toString()
                        } else {
                            vpf_Inr.setText(if (ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y") "0" else "0.00")
                            total_pf_contribution.text = if (ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y") NumericUtils.round(
                                pf_value
                            )
                                .toString() else decimal_format.format(pf_value)
                                .toString()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Returning true marks Done as handled, so TextView skips its default Done
                    // behaviour.
                    return true
                }
                return false
            }
        })

        // Converts amount back to percentage on Done, e.g. 3000 / 20000 × 100 → "15.00"; unlike
        // the percentage handler, it does not update the total.
        vpf_Inr.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val add = vpf_Inr.text.toString().trim()
                    if (add != "") {
                        val vpfper = java.lang.Double.parseDouble(add)
                        val inrToPercentage = vpfper / basic_value * 100
                        val addinPer = decimal_format.format(inrToPercentage).toString()
                        vpf_percent.setText(addinPer)
                    } else {
                        vpf_percent.setText("0.00")
                    }
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
                return@OnEditorActionListener true
            }
            false
        })
        return binding.root
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they are removed when this view is
     * destroyed.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the themed background id again; onCheckedChanged and load_Vpf_Details apply it to
        // whichever field is editable.
        edittext_background_rectangle_theme = ThemeUtils.getResourceId(context, R.attr.edittext_background_rectangle_theme)

        // Detail results go to VpfDetailsCallback; errors and messages go to VpfResponseCallback
        // with modes 0 and 1.
        viewModel.resultHandler.value.observe(viewLifecycleOwner, FunctionObserver(0, VpfDetailsCallback(this)))

        viewModel.errorHandler.value.observe(viewLifecycleOwner, FunctionObserver(0, VpfResponseCallback(this, 0)))

        viewModel.messageHandler.value.observe(viewLifecycleOwner, FunctionObserver(0, VpfResponseCallback(this, 1)))
    }

    /**
     * Checks the values in order; the first failing rule shows an alert and returns false, and
     * true is returned only when every rule passes.
     */
    private fun IsValid(vpf: Double, vpfPercentage: Double): Boolean {
        val minvpf = if(min_per != "") min_per.toDouble() else 0.0
        val maxvpf = if(max_per != "") max_per.toDouble() else 88.0
        // PF plus VPF, e.g. 1800 + 2100 = 3900, is compared against basic_value below.
        val value = ((pf_value).toDouble()) + vpf

        if (!optionIn_radio_button.isChecked && !optionOut_radio_button.isChecked) {
            alert("Select VPF Option.")
        }
        // Counts fraction digits in Double.toString: 10.25 passes and 10.255 is rejected.
        if (vpfPercentage.toString().split(".").size > 1 && vpfPercentage.toString()
                .split(".").toTypedArray()[1].length > 2
        ) {
            alert("Enter the VPF Percentage in two point decimal (eg : 10.25).")
        } else if (vpfPercentage == 0.0) {
            alert("Enter the VPF Percentage")
        } else if (vpf == 0.0) {
            alert("Enter the VPF Amount")
        } else if (vpf_percentage_ll.getVisibility() == View.VISIBLE && value > basic_value ) {
            alert("Contribution amount of PF plus VPF should not exceed Basic")
        }

        else if ((VC_PEROPTION == "VPF in PER" && vpfPercentage > maxvpf) || vpfPercentage < minvpf) {
            alert(StringBuilder().append("Enter a number greater than ").append(minvpf)
                .append(" and less than or equal to ").append(maxvpf).append(".").toString())
        }
        else if ((VC_PEROPTION == "VPF in INR" && vpfPercentage > maxvpf) || vpfPercentage < minvpf) {
            alert(StringBuilder().append("Enter the Vpf amount in between 0 -  ").append((basic_value * maxvpf) / 100).append(".").toString())
        }

        else {
            return true
        }
        return false
    }

    /**
     * Shows a cancelable dialog with a single "Ok" button; PayDialogClickListener(7) handles the
     * press.
     */
    fun alert(message: String) {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        val dismissListener: DialogInterface.OnClickListener = PayDialogClickListener(7)
        builder.setPositiveButton("Ok", dismissListener)
        builder.create().show()
    }

    /**
     * Hides every row from emp_details_max_count on and sets the toggle back to "more", which
     * onNavigationClick reads as the collapsed state.
     */
    private fun collapse_Employee_Details() {
        var i = 0
        while (i < employee_details_ll.getChildCount()) {
            employee_details_ll.getChildAt(i)!!.visibility =
                if (i < emp_details_max_count) View.VISIBLE else View.GONE
            i++
        }
        more_less_emp_tv.setText(R.string.exit_workflow_more_details)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
    }

    /**
     * Shows every row and sets the toggle to "less", so the next toggle click collapses the rows.
     */
    private fun expand_Employee_Details() {
        var i = 0
        while (i < employee_details_ll.getChildCount()) {
            employee_details_ll.getChildAt(i).visibility = View.VISIBLE
            i++
        }
        more_less_emp_tv.setText(R.string.exit_workflow_less_details)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down, 0)

    }

    /**
     * Reads the active input, derives the other value from basic_value and submits through the
     * view model; the opt-in path submits only when IsValid passes.
     */
    private fun vpf_validation() {
        val vpf: Double
        val vpfPercentage: Double
        var lastupdatedate = VPF_Date
        // A fixed percentage replaces whatever the user typed, both in vpf_Pervalue and in the
        // field.
        if (C_FIXED_PERCENTAGE.equals("Y")) {
            vpf_Pervalue = N_FIXED_PERCENTAGE
            vpf_percent.setText(decimal_format.format(N_FIXED_PERCENTAGE).toString())
        }
        // When VPF_PERCENTAGE_ENABLE is "N", the percentage field is always the source, whatever
        // VC_PEROPTION says.
        if (VPF_PERCENTAGE_ENABLE == "N") {
            val per = vpf_percent.getText().toString().trim()
            vpfPercentage = java.lang.Double.parseDouble(if (per != "") per else "0")
            vpf = basic_value * vpfPercentage / 100
        } else if (VC_PEROPTION == "VPF in PER") {
            val per = vpf_percent.getText().toString().trim()
            vpfPercentage = java.lang.Double.parseDouble(if (per != "") per else "0")
            vpf = basic_value * vpfPercentage / 100
        } else if (VC_PEROPTION == "VPF in INR") {
            val f = vpf_Inr.getText().toString().trim()
            vpf = (java.lang.Double.parseDouble(if (f != "") f else "0"))
            // The format-then-parse step rounds the percentage to two decimals so IsValid's
            // decimal check passes, e.g. 1000 / 30000 × 100 = 3.333… → "3.33" → 3.33.
            vpfPercentage = decimal_format.parse(decimal_format.format((vpf / basic_value) * 100)).toDouble()
        } else {
            // With an unknown mode both values are 0, so IsValid rejects the submit with "Enter
            // the VPF Percentage".
            vpfPercentage = 0.0
            vpf = 0.0
        }
        // IsValid runs only when opted in, because && short-circuits.
        if (optionIn_radio_button.isChecked && IsValid(vpf, vpfPercentage)) {
            C_option = "Y"
            // The date is replaced with today only when a previous VPF_Date exists; an empty one
            // is sent as empty. "yyy" still prints the full year, since only a two-letter y
            // pattern truncates.
            if (!lastupdatedate.equals("")) {
                val format =
                    SimpleDateFormat("dd/MM/yyy", Locale.US)
                val date = Date()
                lastupdatedate = format.format(date)
            }
            viewModel.submitVpfUpdate(
                lastupdatedate,
                C_option,
                VC_PEROPTION,
                vpfPercentage.toString(),
                vpf.toString(),
                Allow_Update,
                lblEnableOutputParameter
            )
        }
        // Opting out skips IsValid and submits zero percentage and amount as "0.0".
        if (optionOut_radio_button.isChecked) {
            C_option = "N"
            if (!lastupdatedate.equals("")) {
                val format =
                    SimpleDateFormat("dd/MM/yyy", Locale.US)
                val date = Date()
                lastupdatedate = format.format(date)
            }
            viewModel.submitVpfUpdate(
                lastupdatedate,
                C_option,
                VC_PEROPTION,
                0.0.toString(),
                0.0.toString(),
                Allow_Update,
                lblEnableOutputParameter
            )
        }


    }

    /**
     * Acts only on checked == true, so the uncheck event fired for the sibling in the same group
     * is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            // Opting in clears both fields, then the second group decides which field is editable
            // and sets VC_PEROPTION.
            R.id.option_in_button -> if (isChecked) {
                C_option = "Y"
                current_statusVpf.text = optionIn_radio_button.text
                vpf_percent.setText("0")
                vpf_Inr.setText("0")
                if (radioGroup1.checkedRadioButtonId == R.id.vpf_percent_button) {
                    VC_PEROPTION = "VPF in PER"
                    vpf_percent.isEnabled = true
                    vpf_Inr.isEnabled = false
                    vpf_percent.setBackgroundResource(edittext_background_rectangle_theme)
                    vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                } else {
                    VC_PEROPTION = "VPF in INR"
                    vpf_percent.isEnabled = false
                    vpf_Inr.isEnabled = true
                    vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
                    vpf_Inr.setBackgroundResource(edittext_background_rectangle_theme)
                }
            }
            // Opting out clears both fields, locks them and shows pf_value alone as the total.
            R.id.option_out_button -> if (isChecked) {
                C_option = "N"
                current_statusVpf.text = optionOut_radio_button.text
                vpf_percent.setText("0")
                vpf_Inr.setText("0")
                total_pf_contribution.text = decimal_format.format(pf_value).toString()

                vpf_Inr.isEnabled = false
                vpf_percent.isEnabled = false
                vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
            }

            // Switching to percentage mode makes the field editable only while opted in; otherwise
            // both stay locked and VC_PEROPTION is unchanged.
            R.id.vpf_percent_button -> if (isChecked) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.option_in_button) {
                    vpf_percent.isEnabled = true
                    vpf_Inr.isEnabled = false
                    VC_PEROPTION = "VPF in PER"
                    vpf_percent.setBackgroundResource(edittext_background_rectangle_theme)
                    vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                } else {
                    vpf_percent.isEnabled = false
                    vpf_Inr.isEnabled = false
                    vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
                    vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                }
            }

            // The amount-mode counterpart of the branch above, with the same opted-in condition.
            R.id.vpf_inr_button -> if (isChecked) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.option_in_button) {
                    vpf_Inr.isEnabled = true
                    vpf_percent.isEnabled = false
                    VC_PEROPTION = "VPF in INR"
                    vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
                    vpf_Inr.setBackgroundResource(edittext_background_rectangle_theme)
                } else {
                    vpf_Inr.isEnabled = false
                    vpf_percent.isEnabled = false
                    vpf_percent.setBackgroundResource(R.drawable.back_light_grey)
                    vpf_Inr.setBackgroundResource(R.drawable.back_light_grey)
                }
            }
        }
    }

    /**
     * Static helpers take the fragment as a parameter so click listener classes can call into it.
     */
    companion object {
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSubmitClick(fragment: VPF_Fragment, view: View) = fragment.vpf_validation()

        @JvmStatic
        fun onVpfDialogClick(di: DialogInterface, which: Int) = di.dismiss()

        /**
         * Shows or hides the history list and sets the arrow to match: right when hidden, down
         * when shown.
         */
        @JvmStatic
        fun cancel(fragment: VPF_Fragment, view: View) = with(fragment) {
            if (ls.visibility == View.VISIBLE) {
                ls.visibility = View.GONE
                chart_show_hide_iv.setBackgroundResource(R.drawable.ic_arrow_right)
            } else {
                ls.visibility = View.VISIBLE
                chart_show_hide_iv.setBackgroundResource(R.drawable.ic_menu_down)
            }
        }

        @JvmStatic
        fun onHelpClick(fragment: VPF_Fragment, view: View) = with(fragment) {
            val inflaterService = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val notesView = inflaterService.inflate(R.layout.label_webview_dialog, null, false)
            notesView.setPadding(0, 0, 0, 0)
            val builder = AlertDialog.Builder(activity)
            val notesText = notesView.findViewById<TextView>(R.id.note_tv)
            val notesWebView = notesView.findViewById<WebView>(R.id.note_webview)
            notesWebView.loadData(Note_value, "text/html; charset=utf-8", "UTF-8")
            notesText.text = Note_value
            val titleView = inflaterService.inflate(R.layout.label_dialog_title, null)
            builder.setCustomTitle(titleView)
            val closeImage = titleView.findViewById<ImageView>(R.id.cancel_iv)
            titleView.findViewById<TextView>(R.id.date_tv).visibility = View.GONE
            titleView.findViewById<TextView>(R.id.header_title_tv).text = Notelabel
            builder.setView(notesView)
            val dialog = builder.create()
            dialog.show()
            // The dialog has no buttons, so this close icon in the title view dismisses it.
            closeImage.setOnClickListener { onDialogButtonClick(dialog, it) }
        }

        @JvmStatic
        fun onNavigationClick(fragment: VPF_Fragment, view: View) = with(fragment) {
            val details = more_less_emp_tv.text.toString()
            if (details ==  getString(R.string.exit_workflow_more_details)) { expand_Employee_Details() } else { collapse_Employee_Details() }
        }
    }
}
