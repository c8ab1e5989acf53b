/*
 * Collects and checks the PAN, name as on PAN, bank account number and IFSC code on page 2 of a
 * form hosted by Form_11_Activity, which owns the shared state this fragment reads and writes: the
 * intrnlWrkr switch, the enbaleNomniee flag, the post_order record and the chart. onCreateView
 * binds views, reads session values, draws the chart for the current switch state, wires listeners
 * and prefills the fields. Next and Submit both run validation() first and, only on success, copy
 * the fields into post_order via saveData(); Next then navigates to page 3, 31 or 4, while Submit
 * starts a new Form_11_Activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import binding.FormAccountBinding
import com.google.android.material.textfield.TextInputEditText
import app.form11.model.EmployeePersonalData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import java.util.ArrayList
import java.util.regex.Pattern
import android.widget.CompoundButton
import android.content.DialogInterface

class Form_11_AccountFragment : Fragment() {

    var formatId = "0"
    /**
     * Session values are copied from the encrypted preferences in onCreateView; each defaults to
     * an empty string except app_design_version, which defaults to "V".
     */
    var COMPANYCODE: String? = null
    var EmployeeId: String? = null
    var CompanyId: String? = null
    var mobileUserId: String? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var Session_Key: String? = null
    var MobileUserName: String? = null
    var app_design_version: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var profile_image: ImageView? = null
    var toolbar_title: TextView? = null
    var tool_lay: Toolbar? = null
    lateinit var message_tv: TextView
    lateinit var message_ll: LinearLayout
    lateinit var exit_workflow_rl: RelativeLayout
    lateinit var content_ll: LinearLayout
    lateinit var submitbtn: Button
    lateinit var prevbtn: Button
    lateinit var nextbtn: Button
    /**
     * Theme colours are resolved from theme attributes in onCreateView and stay 0 until then.
     */
    var hint_inside_text_color = 0
    var inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0
    var label_color = 0
    lateinit var last_update_Date: TextView
    lateinit var exit_workflow_title_tv: TextView
    lateinit var ls: RecyclerView
    lateinit var chart_show_hide_iv: ImageView
    lateinit var pan_txtvalue: TextInputEditText
    lateinit var panname_txtval: TextInputEditText
    lateinit var bankno_txtval: TextInputEditText
    lateinit var bankifsc_txtval: TextInputEditText
    lateinit var frstEmp_ll: LinearLayout
    lateinit var binding: FormAccountBinding
    /**
     * Assigned in load_Data_autofill from the activity, so it is only initialised once
     * onCreateView has run.
     */
    lateinit var employee_personalData: ArrayList<EmployeePersonalData>
    lateinit var more_less_emp_tv: TextView
    var emp_details_max_count = 3
    lateinit var employee_details_ll: LinearLayout
    lateinit var frstEmp_btn: Switch

    /**
     * Five letters, four digits and one letter, in either case; "abcde1234F" matches, while
     * "ABCD12345F" fails because its fifth character is a digit.
     */
    var PAN_PATTERN = "^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]$"
    /**
     * Both IFSC patterns need at least one character, because of the "+".
     */
    var IFSC_PATTERN_1 = "^[a-zA-Z]+$"
    var IFSC_PATTERN_2 = "^[a-zA-Z0-9]+$"
    /**
     * Set in onCreateView by casting the host activity; every handler reaches the shared form
     * state through it.
     */
    lateinit var form_11parentActvity: Form_11_Activity

    //region - onCreateView() -
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppUtils.applyTheme(requireActivity())
        binding = FormAccountBinding.inflate(layoutInflater, container, false)

        submitbtn = binding.submit
        prevbtn = binding.prevbtn
        nextbtn = binding.nextbtn
        pan_txtvalue = binding.panTxtvalue
        panname_txtval = binding.pannameTxtval
        bankno_txtval = binding.banknoTxtval
        bankifsc_txtval = binding.bankifscTxtval
        frstEmp_ll = binding.frstEmpLl
        frstEmp_btn = binding.frstEmpBtn

        label_color = ThemeUtils.getThemeColor(context, R.attr.labelcolor)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeAttr(context, R.attr.edittext_background_rectangle_theme)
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

        // The cast throws ClassCastException if the fragment is hosted by any other activity, so
        // this fragment only works inside Form_11_Activity.
        form_11parentActvity = activity as Form_11_Activity
        // The switch accepts taps only when c_Overseas_Option_EnableAll is "Y", and it is shown
        // only when c_Overseas_Option_Disable is "Y"; otherwise it is GONE but keeps its checked
        // state.
        form_11parentActvity.intrnlWrkr.setClickable(form_11parentActvity.c_Overseas_Option_EnableAll == "Y")
        form_11parentActvity.intrnlWrkr.setVisibility(if (form_11parentActvity.c_Overseas_Option_Disable == "Y") View.VISIBLE else View.GONE)
        // The first chart argument is 3 plus one for each of the two flags: checked with nominee
        // gives 5, either flag alone gives 4, and neither gives 3. onInternalWorkerToggled repeats
        // the same mapping on later changes.
        if (form_11parentActvity.intrnlWrkr.isChecked) {
            if (form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(5, 2)
            } else {
                form_11parentActvity.create_Chart(4, 2)
            }
        } else {
            if (!form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(3, 2)
            } else {
                form_11parentActvity.create_Chart(4, 2)
            }
        }
        // Inside a lambda, "this" is the fragment, so it can be passed straight to the companion
        // handler.
        form_11parentActvity.intrnlWrkr.setOnCheckedChangeListener { buttonView, isChecked -> onInternalWorkerToggled(this, buttonView, isChecked) }
        frstEmp_btn.setOnCheckedChangeListener { buttonView, isChecked -> onFrstEmpToggled(this, buttonView, isChecked) }

        load_Data_autofill()
        prevbtn.setOnClickListener { view -> onPrevClicked(this, view) }
        submitbtn.setOnClickListener(object : View.OnClickListener {
            // An object expression is used here, so the fragment must be named as
            // this@Form_11_AccountFragment; plain "this" would be the listener.
            override fun onClick(v: View) { onSubmitClicked(this@Form_11_AccountFragment, v) }
        })
        nextbtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) { onNextClicked(this@Form_11_AccountFragment, v) }
        })
        return binding.root
    }

    //endregion - onCreateView() -

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same theme attribute again once the view exists, overwriting the value stored
        // in onCreateView.
        edittext_background_rectangle_theme = ThemeUtils.getThemeAttr(context, R.attr.edittext_background_rectangle_theme)
    }

    //region - validation() - Controls validation
    private fun validation(): Boolean {
        var msg: String
        // The PAN is required only when the worker switch is off. An empty IFSC is caught by the
        // next branch, with the 11-character message rather than the "Please enter IFSC code"
        // message.
        if ((pan_txtvalue.text.toString() == "") && (!form_11parentActvity.intrnlWrkr.isChecked)) {
            msg = "Please enter PAN Number"
            alert(msg)
            return false
        } else if (bankifsc_txtval.text.toString() == "") {
            alert("The IFSC Code must be 11 Characters")
            return false
        } else if (pan_txtvalue.text.toString() != "" && (!form_11parentActvity.intrnlWrkr.isChecked)) {
            val pattern = Pattern.compile(PAN_PATTERN)
            val matcher = pattern.matcher(pan_txtvalue.text.toString())
            if (!matcher.matches()) {
                msg = "Invalid Pan "
                alert(msg)
                return false
            }
        }
        // Codes of 1 to 4 characters skip both pattern checks and are rejected by the length check
        // below. From 5 characters on, "ABCD0123456" passes because its first four are letters and
        // its tail is alphanumeric, while "AB1D0123456" fails on the first four.
        if (bankifsc_txtval.text.toString().length >= 5) {
            val ifscCode = bankifsc_txtval.text.toString()
            //first four from 0-3 chars section for Alpha
            val pattern = Pattern.compile(IFSC_PATTERN_1)
            val matcher = pattern.matcher(ifscCode.substring(0, 4))
            if (!matcher.matches()) {
                alert("Invalid IFSC Code ")
                return false
            }
            //characters after the first four must be alphanumeric
            val pattern1 = Pattern.compile(IFSC_PATTERN_2)
            // This checks every character from index 4 to the end. The length is at least 5, so
            // substring never throws. Shorter codes with a valid tail are rejected by the length
            // check below.
            val matcher1 = pattern1.matcher(ifscCode.substring(4))
            if (!matcher1.matches()) {
                alert("Invalid IFSC Code ")
                return false
            }
        }
        // Only a minimum length of 11 is enforced. "ABCD1" passes both pattern checks above but
        // stops here.
        if ((bankifsc_txtval.text.toString() != "") && (bankifsc_txtval.text.toString().length < 11)) {
            alert("The IFSC Code must be 11 Characters")
            return false
        } else if (panname_txtval.text.toString() == "" && (!form_11parentActvity.intrnlWrkr.isChecked)) {
            msg = "Please enter Pan name"
        } else if (bankno_txtval.text.toString() == "") {
            msg = "Please enter Bank Number"
        } else if (bankifsc_txtval.text.toString() == "") {
            msg = "Please enter IFSC code"
        } else {
            return true
        }
        alert(msg)
        return false
    }
    //endregion - validation() - Controls validation

    //region - alert() - Custome Alert dailog box
    private fun alert(msg: String) {
        //Prepare Alert Box
        val builder = AlertDialog.Builder(requireContext())
        // The dialog can be dismissed by back or an outside tap, as well as by its OK button,
        // which closes it through onAlertOkClicked.
        builder.setCancelable(true)
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Ok"
        ) { di, i -> onAlertOkClicked(di, i) }
        builder.create().show()
    }
    //endregion - alert() - Custome Alert dailog box

    //region - getReloadFragment() - reloads the current destination
    private fun getReloadFragment() {
        // The current destination is popped inclusively and then navigated to again, so a fresh
        // instance of it is created; the !! throws if the controller has no current destination.
        val navController = findNavController()
        val currentDestinationId = navController.currentDestination!!.id
        navController.popBackStack(currentDestinationId, true)
        navController.navigate(currentDestinationId)
    }
    //endregion - getReloadFragment() - reloads the current destination

    //region - load_Data_autofill() - fills the fields from employee data
    private fun load_Data_autofill() {
        employee_personalData = form_11parentActvity.get_Employeepersonal_Data()
        // The guard tests the size of employee_personalAllow_al, not of employee_personalData.
        // Each pass overwrites all four fields, so the last entry wins, and an empty list leaves
        // the fields unchanged.
        if (form_11parentActvity.employee_personalAllow_al.size > 0) {
            run {
                for (m in employee_personalData.indices) {
                    val p = employee_personalData[m]
                    pan_txtvalue.setText(p.panNumber)
                    panname_txtval.setText(p.nameAsPan)
                    bankifsc_txtval.setText(p.ifscCode)
                    bankno_txtval.setText(p.bankAccountNo)
                }
            }
        }
    }
    //endregion - load_Data_autofill() - fills the fields from employee data

    //region - saveData() - saving data
    private fun saveData() {
        // Only keys already present in post_order are overwritten, so this never adds keys.
        // TAB_CONTENT is reset to an empty string and InterNational_Worker is stored as "Y" or
        // "N". The updated record is then handed back to the activity.
        val post_order = form_11parentActvity.post_order
        if (post_order.has("PAN")) {
            post_order.put("PAN", pan_txtvalue.text.toString())
        }
        if (post_order.has("NAME_AS_PAN")) {
            post_order.put("NAME_AS_PAN", panname_txtval.text.toString())
        }
        if (post_order.has("BANK_AC_NO")) {
            post_order.put("BANK_AC_NO", bankno_txtval.text.toString())
        }
        if (post_order.has("IFSC")) {
            post_order.put("IFSC", bankifsc_txtval.text.toString())
        }
        if (post_order.has("InterNational_Worker")) {
            post_order.put("InterNational_Worker", if (form_11parentActvity.intrnlWrkr.isChecked) "Y" else "N")
        }
        if (post_order.has("TAB_CONTENT")) {
            post_order.put("TAB_CONTENT", "")
        }
        form_11parentActvity.saveData(post_order)
    }
    //endregion - saveData()  - saving data

    companion object {
        @JvmStatic
        fun onAlertOkClicked(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        @JvmStatic
        fun onNextClicked(fragment: Form_11_AccountFragment, v: View) = with(fragment) {
            if (validation()) {
                saveData()
                if (form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.get_LoadData(false)
                    val navController = findNavController()
                    navController.navigate(R.id.action_page_2_to_page_3)
                } else {
                    if (form_11parentActvity.intrnlWrkr.isChecked) {
                        form_11parentActvity.get_LoadData(false)
                        val navController = findNavController()
                        navController.navigate(R.id.action_page_2_to_page_31)
                    } else {
                        form_11parentActvity.get_LoadData(false)
                        val navController = findNavController()
                        navController.navigate(R.id.action_page_2_to_page_4)
                    }
                }
            }
        }

        @JvmStatic
        fun onSubmitClicked(fragment: Form_11_AccountFragment, v: View) = with(fragment) {
            if (validation()) {
                saveData()
                val intent = Intent(context, Form_11_Activity::class.java)
                intent.putExtra("link_description", form_11parentActvity.link_description)
                intent.putExtra("temp_value", form_11parentActvity.temp_value)
                (context as Activity).startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        @JvmStatic
        fun onPrevClicked(fragment: Form_11_AccountFragment, view: View) = with(fragment) {
            val navController = findNavController()
            navController.navigate(R.id.action_page_2_to_page_1)
        }

        @JvmStatic
        fun onFrstEmpToggled(fragment: Form_11_AccountFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked) {
                nextbtn.setVisibility(View.GONE)
                submitbtn.setVisibility(View.VISIBLE)
            } else {
                nextbtn.setVisibility(View.VISIBLE)
                submitbtn.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun onInternalWorkerToggled(fragment: Form_11_AccountFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked) {
                if (form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(5, 2)
                } else {
                    form_11parentActvity.create_Chart(4, 2)
                }
            } else {
                if (!form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(3, 2)
                } else {
                    form_11parentActvity.create_Chart(4, 2)
                }
            }
        }

    }
}
