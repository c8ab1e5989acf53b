/*
 * Runs the nominee step of Form 11 inside Form_11_Activity, which owns the lists and the outgoing
 * post_order. onCreateView binds the views and reads session values from encrypted preferences. It
 * then takes the PF nominee list, the family member list and the saved nominee details from the
 * parent activity, fills the selected nominee fields and builds one adapter per list. The adapters
 * are handed the four value TextViews and the saved selection. The companion functions run when
 * buttons and switches fire: they validate, copy the screen into the parent's post_order through
 * saveData, then navigate or reload. form_11parentActvity must be set before load_autoFillValue,
 * load_ListAdapter or any companion action runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.form.NomineeCheckListener
import app.form.NomineeClickListener
import app.form.NomineeScrollListener
import app.form.TotalSelectButtonHolder
import app.form11.model.EmployeePersonalData
import app.form11.model.Form11NomineeData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.DialogClickDispatcher
import databinding.FragmentForm11NomineeBinding
import org.json.JSONArray
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Hosts the nominee screen and implements TotalSelectButtonHolder, so an adapter can ask it to
 * clear the selection markers on both lists.
 */
class Form_11_NomineeFragment : Fragment(), TotalSelectButtonHolder {

    /**
     * Encodes the row that matches the saved nominee as list and index, "1_j" for the PF list and
     * "2_j" for the family list; it stays empty when nothing matches. It is only passed to the
     * adapters, so it must be set before load_ListAdapter runs.
     */
    var selectedArr_position: String = ""

    lateinit var frstEmp_ll: LinearLayout
    lateinit var frstEmp_btn: Switch
    lateinit var name_valtv: TextView
    lateinit var address_valtv: TextView
    lateinit var dob_valtv: TextView
    lateinit var relation_valtv: TextView
    var app_design_version: String? = null
    var hint_inside_text_color = 0
    var edittext_background_rectangle_theme = 0
    var label_color = 0
    var inside_text_color = 0
    var edittext_line_tintcolor = 0
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null
    var profile_image: ImageView? = null
    lateinit var last_update_Date: TextView
    lateinit var message_tv: TextView
    lateinit var message_ll: LinearLayout
    lateinit var employee_details_ll: LinearLayout
    lateinit var more_less_emp_tv: TextView
    lateinit var submitbtn: Button
    lateinit var prevbtn: Button
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var formatId: String = "0"
    lateinit var content_ll: LinearLayout
    lateinit var chart_show_hide_iv: ImageView
    lateinit var exit_workflow_title_tv: TextView
    lateinit var exit_workflow_rl: RelativeLayout
    var emp_details_max_count = 3
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    /**
     * These defaults hold only until onCreateView replaces both patterns with the parent
     * activity's date_format and date_format_cor.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"
    var pf_adapter: Form_11_Nominee_ListAdapter? = null
    var pf_layoutManager: LinearLayoutManager? = null
    lateinit var pf_ls: RecyclerView
    lateinit var fm_ls: RecyclerView
    var fm_adapter: Form_11_Nominee_ListAdapter? = null
    var fm_layoutManager: LinearLayoutManager? = null
    lateinit var pf_noricordfound: TextView
    lateinit var fm_noricordfound: TextView
    lateinit var pf_nomineeaddtv: TextView
    lateinit var fm_nomineeaddtv: TextView
    /**
     * The PF list and the family list are shared with Form_11_Activity and assigned in
     * onCreateView; every !! on them in this class depends on that assignment.
     */
    private var employee_nomineePf_al: ArrayList<Form11NomineeData>? = null
    private var employee_nomineeFm_al: ArrayList<Form11NomineeData>? = null
    /**
     * Request code used when opening Form_11_Nominee_EditActivity to add a nominee.
     */
    var EDIT_NOMINEE_DETAILS_CODE = 234
    private var employee_nomineedtls_al: ArrayList<JsonResponse>? = null
    lateinit var form_11parentActvity: Form_11_Activity
    /**
     * Row views collected by each adapter, fetched again in getTotalSelectBtn to clear their name
     * icons.
     */
    var pf_viewAl: ArrayList<View> = ArrayList()
    var fm_viewAl: ArrayList<View> = ArrayList()
    lateinit var nextbtn: Button

    lateinit var binding: FragmentForm11NomineeBinding

    /**
     * Pre-fills the first-employment switch and the selected nominee fields from data the parent
     * activity loaded, and works out which list row they match.
     */
    private fun load_autoFillValue() {
        val employee_personal_al: ArrayList<EmployeePersonalData> = form_11parentActvity.get_Employeepersonal_Data()
        // The block is gated on employee_personalAllow_al being non-empty, but it iterates
        // employee_personal_al. Each entry overwrites the switch, so the last entry's
        // firstEmployment value wins.
        if (form_11parentActvity.employee_personalAllow_al.size > 0) {
            for (i in employee_personal_al.indices) {
                val employeePersonalAllow: EmployeePersonalData = employee_personal_al
                    .get(i)
                // The switch is only set while its row is shown, which onCreateView arranges when
                // the international worker switch is off.
                if (frstEmp_ll.visibility == View.VISIBLE) {
                    frstEmp_btn.isChecked = employeePersonalAllow.firstEmployment == "Y"
                }
            }
            // Only the first saved nominee record is used. A missing key yields an empty string.
            if (employee_nomineedtls_al!!.size > 0) {
                val obj: JSONObject = employee_nomineedtls_al!!.get(0).json
                val name =
                    if (obj.has("VC_NAME")) obj.getString("VC_NAME") else ""
                val address =
                    if (obj.has("VC_ADDRESS")) obj
                        .getString("VC_ADDRESS") else ""
                val dob =
                    if (obj.has("D_DOB")) obj.getString("D_DOB") else ""
                val relationship =
                    if (obj.has("VC_RELATIONSHIP")) obj
                        .getString("VC_RELATIONSHIP") else ""

                // The literal text "null" is shown as blank, so a JSON null never reaches the
                // fields or the matching below.
                name_valtv.text = if (name == "null") "" else name
                address_valtv.text =
                    if (address == "null") "" else address
                dob_valtv.text =
                    if (dob == "null") "" else formatDate(dob)
                relation_valtv.text =
                    if (relationship == "null") "" else relationship

                // A row is matched on name plus relationship. Both loops run to the end, so a
                // later match overwrites an earlier one, and a family match overrides a PF match.
                // Example: PF row 1 and family row 0 both match, giving "2_0".
                for (j in employee_nomineePf_al!!.indices) {
                    if (employee_nomineePf_al!![j].name
                        == name && employee_nomineePf_al!![j]
                            .relationship == relationship
                    ) {
                        selectedArr_position = "1_$j"
                    }
                }
                for (j in employee_nomineeFm_al!!.indices) {
                    if (employee_nomineeFm_al!![j].name
                        == name && employee_nomineeFm_al!![j]
                            .relationship == relationship
                    ) {
                        selectedArr_position = "2_$j"
                    }
                }
            }
        }
    }
    /**
     * Copies the screen into the parent's post_order, then hands it to the parent's saveData. Each
     * key is written only if the template already has it, so no new keys are added.
     */
    private fun saveData() {
        val postOrder = form_11parentActvity.post_order

        if (postOrder.has("NOMINEE_NAME")) {
            postOrder.put("NOMINEE_NAME", name_valtv.text.toString())
        }
        if (postOrder.has("VC_NOMINEE_ADDRESS")) {
            postOrder.put("VC_NOMINEE_ADDRESS", address_valtv.text.toString())
        }
        if (postOrder.has("VC_NOMINEE_DOB")) {
            postOrder.put("VC_NOMINEE_DOB", dob_valtv.text.toString())
        }
        if (postOrder.has("VC_NOMINEE_RELATIONSHIP")) {
            postOrder.put("VC_NOMINEE_RELATIONSHIP", relation_valtv.text.toString())
        }
        if (postOrder.has("TAB_CONTENT")) {
            postOrder.put("TAB_CONTENT", "nominee")
        }
        // The international worker value comes from the switch owned by the parent activity,
        // stored as "Y" or "N".
        if (postOrder.has("InterNational_Worker")) {
            if (form_11parentActvity.intrnlWrkr.isChecked) {
                postOrder.put("InterNational_Worker", "Y")
            } else {
                postOrder.put("InterNational_Worker", "N")
            }
        }
        // Rebuilds the PF array from scratch on each save. Rows are numbered from 1, so two
        // nominees get N_ROW_NO "1" and "2". Because each JSONObject is fresh, accumulate stores a
        // single value per key, just as put would.
        if (postOrder.has("TY_FORM2_EPF_DETAILS")) {
            var incrementalRowNumber = 1
            val trans_Ary = JSONArray()
            for (i in employee_nomineePf_al!!.indices) {
                val jsonObject = JSONObject()
                jsonObject.accumulate("N_ROW_NO", incrementalRowNumber.toString())
                jsonObject.accumulate("VC_NAME", employee_nomineePf_al!![i].name)
                jsonObject.accumulate("VC_ADDRESS", employee_nomineePf_al!![i].address)
                jsonObject.accumulate("VC_RELATIONSHIP", employee_nomineePf_al!![i].relationship)
                jsonObject.accumulate("D_DOB", employee_nomineePf_al!![i].dob)
                jsonObject.accumulate("N_AMOUNT_IN_SHARE", employee_nomineePf_al!![i].amountInShare)
                jsonObject.accumulate("VC_GUARDIAN_DETAILS", employee_nomineePf_al!![i].guardianDetails)
                incrementalRowNumber++
                trans_Ary.put(jsonObject)
            }
            postOrder.put("TY_FORM2_EPF_DETAILS", trans_Ary)
        }
        // The family array uses the same numbering as the PF array but carries no share amount and
        // no guardian details.
        if (postOrder.has("TY_FORM2_EPS_DETAILS")) {
            var incrementalRowNumber = 1
            val trans_Ary_two = JSONArray()
            for (i in employee_nomineeFm_al!!.indices) {
                val jsonObject2 = JSONObject()
                jsonObject2.accumulate("N_ROW_NO", incrementalRowNumber.toString())
                jsonObject2.accumulate("VC_NAME", employee_nomineeFm_al!![i].name)
                jsonObject2.accumulate("VC_ADDRESS", employee_nomineeFm_al!![i].address)
                jsonObject2.accumulate("VC_RELATIONSHIP", employee_nomineeFm_al!![i].relationship)
                jsonObject2.accumulate("D_DOB", employee_nomineeFm_al!![i].dob)
                incrementalRowNumber++
                trans_Ary_two.put(jsonObject2)
            }
            postOrder.put("TY_FORM2_EPS_DETAILS", trans_Ary_two)
        }
        // FIRST_EMPLOYMENT is left untouched while its row is hidden, which happens when the
        // international worker switch is on.
        if (frstEmp_ll.visibility == View.VISIBLE) {
            if (postOrder.has("FIRST_EMPLOYMENT")) {
                if (frstEmp_btn.isChecked) {
                    postOrder.put("FIRST_EMPLOYMENT", "Y")
                } else {
                    postOrder.put("FIRST_EMPLOYMENT", "N")
                }
            }
        }
        form_11parentActvity.saveData(postOrder)
    }

    /**
     * Checks the screen in a fixed order and stops at the first failure, showing its message in an
     * alert. The order is: the selected nominee fields, then each PF row and the share total, then
     * each family row, then whether the selected nominee appears in either list.
     */
    private fun validation(): Boolean {
        if (name_valtv.text.toString() == "") {
            alert("Please select the name")
            return false
        }
        if (address_valtv.text.toString() == "") {
            alert("Please enter address")
            return false
        }
        if (dob_valtv.text
                .toString() == ""
        ) {
            alert("Please enter dob")
            return false
        }
        if (relation_valtv.text
                .toString() == ""
        ) {
            alert("Please enter relation")
            return false
        }
        // The total is the sum of the PF rows' amountInShare only; the family rows do not count
        // toward it.
        var sharePercentage = 0
        // Counts PF and family entries matching the selected nominee
        var baseNominee_name_cnt = 0
        for (i in employee_nomineePf_al!!.indices) {
            val nomineeName = employee_nomineePf_al!![i].name
            val nomineeAddress = employee_nomineePf_al!![i].address
            val nomineeDOB = employee_nomineePf_al!![i].dob
            val nomineeRelationship = employee_nomineePf_al!![i].relationship
            val nomineePercentage = employee_nomineePf_al!![i].amountInShare
            if (nomineeName == "") {
                alert("Please enter Nominee name")
                return false
            }
            if (nomineeAddress == "") {
                alert("Please enter Nominee address")
                return false
            }
            if (nomineeDOB == "") {
                alert("Please enter Nominee Date Of Birth")
                return false
            }
            if (nomineeRelationship == "") {
                alert("Please enter Nominee Relation")
                return false
            }
            if (nomineePercentage == "") {
                alert("Please enter Share Percentage")
                return false
            }
            // The share text is parsed with toInt, so a non-numeric value such as "50.5" throws
            // NumberFormatException rather than showing an alert.
            sharePercentage += nomineePercentage.toInt()
            if (nomineeName == name_valtv.text.toString() && nomineeRelationship == relation_valtv.text
                    .toString()
            ) {
                baseNominee_name_cnt += 1
            }
        }
        // The total must be exactly 100. Example: 60+40 passes, 60+50=110 gives the exceed
        // message, and 60+30=90 gives the "should be 100" message. With no PF rows the total is 0,
        // so the check fails before the family rows are looked at.
        if (sharePercentage > 100) {
            alert("Nominee percentage should not exceed 100")
            return false
        } else if (sharePercentage != 100) {
            alert("Nominee percentage should be 100")
            return false
        }
        for (i in employee_nomineeFm_al!!.indices) {
            val nomineeName = employee_nomineeFm_al!![i].name
            val nomineeAddress = employee_nomineeFm_al!![i].address
            val nomineeDOB = employee_nomineeFm_al!![i].dob
            val nomineeRelationship = employee_nomineeFm_al!![i].relationship
            if (nomineeName == "") {
                alert("Please enter Family member name")
                return false
            }
            if (nomineeAddress == "") {
                alert("Please enter Family member address")
                return false
            }
            if (nomineeDOB == "") {
                alert("Please enter Family member Date Of Birth")
                return false
            }
            if (nomineeRelationship == "") {
                alert("Please enter Family member Relation")
                return false
            }
            if (nomineeName == name_valtv.text.toString() && nomineeRelationship == relation_valtv.text
                    .toString()
            ) {
                baseNominee_name_cnt += 1
            }
        }
        // The selected nominee must equal, by name and relationship, at least one row in either
        // list.
        if (baseNominee_name_cnt == 0) {
            alert("Nominee Name does not match")
            return false
        }
        return true
    }

    /**
     * Builds fresh adapters for both lists, replacing any adapter and layout manager set earlier.
     * The "1" and "2" list tags match the prefixes used in selectedArr_position. Both adapters
     * share the same value TextViews and this fragment as holder.
     */
    fun load_ListAdapter() {
        pf_adapter = Form_11_Nominee_ListAdapter(
            requireContext(),
            R.layout.nominee_lsfl,
            employee_nomineePf_al!!,
            "1",
            name_valtv,
            address_valtv,
            dob_valtv,
            relation_valtv,
            date_format,
            date_format_cor,
            form_11parentActvity.currentDate,
            selectedArr_position,
            this
        )
        pf_ls.setAdapter(pf_adapter)
        pf_layoutManager = LinearLayoutManager(activity)
        pf_ls.setLayoutManager(pf_layoutManager)

        fm_adapter = Form_11_Nominee_ListAdapter(
            requireContext(),
            R.layout.nominee_lsfl, employee_nomineeFm_al!!, "2", name_valtv,
            address_valtv, dob_valtv, relation_valtv, date_format, date_format_cor,
            form_11parentActvity.currentDate, selectedArr_position, this
        )
        fm_ls.setAdapter(fm_adapter)
        fm_layoutManager = LinearLayoutManager(activity)
        fm_ls.setLayoutManager(fm_layoutManager)
    }


    /**
     * Binds the views, loads the theme colors and session values, then wires the parent activity's
     * lists and switches. The order of the final calls matters: load_autoFillValue computes
     * selectedArr_position, which load_ListAdapter then passes to the adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppUtils.applyTheme(requireActivity())
        binding = FragmentForm11NomineeBinding.inflate(layoutInflater, container, false)

        submitbtn = binding.submit
        prevbtn = binding.prevbtn
        nextbtn = binding.nextbtn
        pf_ls = binding.pfPendingList
        fm_ls = binding.fmPendingList
        pf_noricordfound = binding.pfNoricordfound
        fm_noricordfound = binding.fmNoricordfound
        name_valtv = binding.nameValtv
        address_valtv = binding.addressValtv
        dob_valtv = binding.dobValtv
        relation_valtv = binding.relationshipValtv
        pf_nomineeaddtv = binding.pfnomineeAddTv
        fm_nomineeaddtv = binding.fmnomineeAddTv
        frstEmp_ll = binding.frstEmpLl
        frstEmp_btn = binding.frstEmpBtn



        label_color = ThemeUtils.getThemeColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(
            context,
            R.attr.edittext_background_rectangle_theme
        )

        // Session values come from the encrypted preferences file "mypre". A missing key becomes
        // "" (or "V" for app_design_version), not null.
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")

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

        // The scroll listeners are properties whose initializers run at construction, so they
        // exist here. The adapter set at this point is whatever the field already holds, which is
        // null on a first build; load_ListAdapter replaces it later.
        pf_ls.setOnScrollListener(pf_onScrollListener)
        pf_ls.setAdapter(pf_adapter)
        pf_layoutManager = LinearLayoutManager(activity)
        pf_ls.setLayoutManager(pf_layoutManager)


        fm_ls.setOnScrollListener(fm_onScrollListener)
        fm_ls.setAdapter(fm_adapter)
        fm_layoutManager = LinearLayoutManager(activity)
        fm_ls.setLayoutManager(fm_layoutManager)


        // Assumes the fragment is hosted by Form_11_Activity. The cast throws for any other host.
        form_11parentActvity = activity as Form_11_Activity
        employee_nomineePf_al = form_11parentActvity.employee_nomineePf_al
        employee_nomineeFm_al = form_11parentActvity.employee_nomineeFm_al
        employee_nomineedtls_al = form_11parentActvity.employee_nomineedtls_al
        date_format = form_11parentActvity.date_format
        date_format_cor = form_11parentActvity.date_format_cor
        // Each list is shown only when it has entries; otherwise its "no record" text is shown
        // instead.
        if (employee_nomineePf_al!!.size > 0) {
            pf_ls.setVisibility(View.VISIBLE)
            pf_noricordfound.setVisibility(View.GONE)
        } else {
            pf_ls.setVisibility(View.GONE)
            pf_noricordfound.setVisibility(View.VISIBLE)
        }
        if (employee_nomineeFm_al!!.size > 0) {
            fm_ls.setVisibility(View.VISIBLE)
            fm_noricordfound.setVisibility(View.GONE)
        } else {
            fm_ls.setVisibility(View.GONE)
            fm_noricordfound.setVisibility(View.VISIBLE)
        }
        // The international worker switch belongs to the parent. It is clickable only when
        // c_Overseas_Option_EnableAll is "Y", and it is visible only when
        // c_Overseas_Option_Disable is "Y".
        form_11parentActvity.intrnlWrkr.isClickable = form_11parentActvity.c_Overseas_Option_EnableAll == "Y"
        if (form_11parentActvity.c_Overseas_Option_Disable == "Y") {
            form_11parentActvity.intrnlWrkr.visibility = View.VISIBLE
        } else {
            form_11parentActvity.intrnlWrkr.visibility = View.GONE
        }
        // The switch's current state picks the chart arguments, whether the first-employment row
        // is shown, and the code given to the next button's listener. onInternationalWorkerToggled
        // repeats this choice when the switch changes.
        if (form_11parentActvity.intrnlWrkr.isChecked) {
            frstEmp_ll.setVisibility(View.GONE)
            form_11parentActvity.create_Chart(5, 3)
            nextbtn.setOnClickListener(NomineeClickListener(this, 2))
        } else {
            form_11parentActvity.create_Chart(4, 3)
            frstEmp_ll.setVisibility(View.VISIBLE)
            nextbtn.setOnClickListener(NomineeClickListener(this, 3))
        }

        form_11parentActvity.intrnlWrkr.setOnCheckedChangeListener(NomineeCheckListener(this, 0))

        frstEmp_btn.setOnCheckedChangeListener(NomineeCheckListener(this, 1))

        prevbtn.setOnClickListener(NomineeClickListener(this, 4))

        submitbtn.setOnClickListener(NomineeClickListener(this, 5))
        load_autoFillValue()
        load_ListAdapter()
        pf_nomineeaddtv.setOnClickListener(NomineeClickListener(this, 6))
        fm_nomineeaddtv.setOnClickListener(NomineeClickListener(this, 7))

        val root: RelativeLayout = binding.root
        return root
    }

    /**
     * Holds the handlers the listener classes call with this fragment. Several of them share the
     * same sequence: validate, save, reload parent data, navigate.
     */
    companion object {

        @JvmStatic
        fun dismissAlert(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        @JvmStatic
        fun navigateToFirstStep(fragment: Form_11_NomineeFragment, view: View) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_to_Form_11_BankFragment);
        }


        /**
         * Moves on only when validation passes. It saves, calls get_LoadData(false) on the parent,
         * then opens the bank step.
         */
        @JvmStatic
        fun onNextClicked(fragment: Form_11_NomineeFragment, view: View) {
            if (fragment.validation()) {
                fragment.saveData()
                fragment.form_11parentActvity.get_LoadData(false)
                NavHostFragment.findNavController(fragment).navigate(R.id.action_to_Form_11_BankFragment)
            }

        }

        @JvmStatic
        fun onPrevClicked(fragment: Form_11_NomineeFragment, view: View) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_to_Form_11_AccountFragment);

        }

        /**
         * Same sequence as onNextClicked, but it goes to the preview destination.
         */
        @JvmStatic
        fun onSaveAndNavigateForward(fragment: Form_11_NomineeFragment, view: View) {
            if (fragment.validation()) {
                fragment.saveData()
                fragment.form_11parentActvity.get_LoadData(false)
                NavHostFragment.findNavController(fragment).navigate(R.id.Form_11_PrevieFragment)
            }


        }

        @JvmStatic
        fun navigateToSecondStep(fragment: Form_11_NomineeFragment, view: View) {
            NavHostFragment.findNavController(fragment).navigate(R.id.Form_11_PrevieFragment)
        }

        /**
         * Re-applies the layout choice made in onCreateView for the new switch state, then
         * rebuilds the screen through getReloadFragment so onCreateView runs again.
         */
        @JvmStatic
        fun onInternationalWorkerToggled(fragment: Form_11_NomineeFragment, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                fragment.frstEmp_ll.visibility = View.GONE
                fragment.form_11parentActvity.create_Chart(5, 3)
                fragment.nextbtn.setOnClickListener(NomineeClickListener(fragment, 0))
            } else {
                fragment.frstEmp_ll.visibility = View.VISIBLE
                fragment.form_11parentActvity.create_Chart(4, 3)
                fragment.nextbtn.setOnClickListener(NomineeClickListener(fragment, 1))
            }
            fragment.getReloadFragment()
        }

        /**
         * Shows exactly one of next and submit: submit while the switch is checked, next
         * otherwise.
         */
        @JvmStatic
        fun onDeclarationToggled(fragment: Form_11_NomineeFragment, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                fragment.nextbtn.visibility = View.GONE
                fragment.submitbtn.visibility = View.VISIBLE
            } else {
                fragment.nextbtn.visibility = View.VISIBLE
                fragment.submitbtn.visibility = View.GONE
            }
        }

        /**
         * Opens the edit screen in add mode with empty fields. The PF list is capped at two
         * entries: the size < 2 test lets a third add through only when the list holds one or
         * none, so adding at two entries shows the alert.
         */
        @JvmStatic
        fun onAddPfNomineeClicked(fragment: Form_11_NomineeFragment, view: View) {
            if (fragment.employee_nomineePf_al!!.size < 2) {
                val addIntent = Intent(fragment.context, Form_11_Nominee_EditActivity::class.java)
                addIntent.putExtra("name", "")
                addIntent.putExtra("address", "")
                addIntent.putExtra("dob", "")
                addIntent.putExtra("relationship", "")

                addIntent.putExtra("shrpercent", "")
                addIntent.putExtra("nomineeDetails", "")
                // Action "1" marks the PF list. onActivityResult reads the same key back to choose
                // which list to replace.
                addIntent.putExtra("action", "1")
                addIntent.putExtra("al", fragment.employee_nomineePf_al)
                addIntent.putExtra("dateFormat", fragment.date_format)
                addIntent.putExtra("date_format_cor", fragment.date_format_cor)
                addIntent.putExtra("position", "")
                addIntent.putExtra("currentDate", fragment.form_11parentActvity.currentDate)

                (fragment.context as Activity).startActivityForResult(addIntent, fragment.EDIT_NOMINEE_DETAILS_CODE)
                (fragment.context as Activity).overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)


            } else {
                fragment.alert("Maximum 2 members can be added")
            }
        }

        /**
         * Same flow as onAddPfNomineeClicked for the family list, tagged with action "2" and
         * capped at five entries.
         */
        @JvmStatic
        fun onAddFmNomineeClicked(fragment: Form_11_NomineeFragment, view: View) {
            if (fragment.employee_nomineeFm_al!!.size < 5) {
                val addIntent = Intent(fragment.context, Form_11_Nominee_EditActivity::class.java)
                addIntent.putExtra("name", "")
                addIntent.putExtra("address", "")
                addIntent.putExtra("dob", "")
                addIntent.putExtra("relationship", "")
                addIntent.putExtra("shrpercent", "")
                addIntent.putExtra("nomineeDetails", "")
                addIntent.putExtra("action", "2")
                addIntent.putExtra("al", fragment.employee_nomineeFm_al)
                addIntent.putExtra("dateFormat", fragment.date_format)
                addIntent.putExtra("date_format_cor", fragment.date_format_cor)
                addIntent.putExtra("position", "")
                addIntent.putExtra("currentDate", fragment.form_11parentActvity.currentDate)

                (fragment.context as Activity).startActivityForResult(addIntent, fragment.EDIT_NOMINEE_DETAILS_CODE)
                (fragment.context as Activity).overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)

            } else {
                fragment.alert("Maximum 5 members can be added")
            }
        }

        /**
         * After a successful validation and save, starts a new Form_11_Activity, carrying over the
         * parent's link_description and temp_value.
         */
        @JvmStatic
        fun onSaveAndReopenForm(fragment: Form_11_NomineeFragment, view: View) {

            if (fragment.validation()) {
                fragment.saveData()
                val intent = Intent(fragment.context, Form_11_Activity::class.java)
                intent.putExtra("link_description", fragment.form_11parentActvity.link_description)
                intent.putExtra("temp_value", fragment.form_11parentActvity.temp_value)
                (fragment.context as Activity).startActivity(intent);
                (fragment.context as Activity).overridePendingTransition(
                    R.anim.trans_left_in,
                    R.anim.trans_left_out
                );
            }

        }
    }

    /**
     * Shows a cancelable message dialog whose Ok button is handled by DialogClickDispatcher.
     * validation relies on it for every failure message.
     */
    private fun alert(str: String) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setCancelable(true)
        alert.setMessage(str)
        alert.setInverseBackgroundForced(true)
        alert.setPositiveButton("Ok", DialogClickDispatcher(20))
        alert.create().show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(serverDate: String): String {
        var formatedDate = ""
        if (serverDate != "") {
            try {
                val inputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val outputformat =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)

                formatedDate = outputformat.format(inputFormat.parse(serverDate)!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            formatedDate = ""
        }

        return formatedDate
    }

    // Pops and re-navigates the current destination to rebuild this screen
    private fun getReloadFragment() {
        val navController = findNavController()
        val currentDestinationId = navController.currentDestination?.id
        navController.popBackStack(currentDestinationId!!, true)
        navController.navigate(currentDestinationId)

    }

    /**
     * Clears every compound drawable (0 means none) on the nominee name TextView of each row view
     * the two adapters recorded, removing any selection icon from both lists. It requires both
     * adapters to be built.
     */
    override fun getTotalSelectBtn() {
        pf_viewAl = pf_adapter!!.arraylist_view!!;
        for (i in pf_viewAl.indices) {
            val nominee_nameTv =
                pf_viewAl[i].findViewById<TextView>(R.id.nominee_nameTv)
            nominee_nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        fm_viewAl = fm_adapter!!.arraylist_view!!;
        for (i in fm_viewAl.indices) {
            val nominee_nameTv =
                fm_viewAl[i].findViewById<TextView>(R.id.nominee_nameTv)
            nominee_nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
    /**
     * The tag values 1 and 0 given to the PF and family scroll listeners are passed through to
     * NomineeScrollListener.
     */
    var pf_onScrollListener: RecyclerView.OnScrollListener = NomineeScrollListener(this, 1)
    var fm_onScrollListener: RecyclerView.OnScrollListener = NomineeScrollListener(this, 0)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                if (bundle.getString("action") == "2") {
                    employee_nomineeFm_al = bundle.getParcelableArrayList("al")
                    fm_adapter!!.notifyDataSetChanged()
                } else if (bundle.getString("action") == "1") {
                    employee_nomineePf_al = bundle.getParcelableArrayList("al")
                    pf_adapter!!.notifyDataSetChanged()
                }
            }
        }
        val navController = findNavController()
        val currentDestinationId = navController.currentDestination?.id
        navController.popBackStack(currentDestinationId!!, true)
        navController.navigate(currentDestinationId)
    }

    /**
     * Reads the rectangle background resource from the theme again, after the view exists,
     * overwriting the value set in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(
            context,
            R.attr.edittext_background_rectangle_theme
        )
    }

}
