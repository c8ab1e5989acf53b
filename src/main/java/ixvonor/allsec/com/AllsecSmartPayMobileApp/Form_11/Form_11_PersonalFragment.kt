/*
 * Collects an employee's personal details as one step of the Form 11 flow hosted by
 * Form_11_Activity. onCreateView binds the layout, reads session values from encrypted
 * preferences, and builds paired label and code lists for gender, marital status and relation. It
 * then prefills the fields from the activity's stored data and draws the step chart. Picker fields
 * open single-choice dialogs or a date picker on touch, through static handlers in the companion
 * object that reach the fragment with with(fragment). The Next button validates the fields, writes
 * them into the activity's shared post_order, asks the activity to load, and navigates to the
 * nominee fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import app.form11.model.EmployeePersonalData

import app.employee.CodePair

import app.boxes.AppUtils

import binding.Form11PersonalBinding as ButtonClickListener

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.DialogInterface

/**
 * View references are lateinit fields assigned in onCreateView, so no handler or helper may read
 * them before that method has run.
 */
class Form_11_PersonalFragment : Fragment() {

    lateinit var nextbtn: Button
    lateinit var submitbtn: Button
    lateinit var prevbtn: Button
    lateinit var relation_ll: LinearLayout
    lateinit var spouseName_ll: LinearLayout
    lateinit var message_ll: LinearLayout
    lateinit var employee_details_ll: LinearLayout
    lateinit var content_ll: LinearLayout

    lateinit var message_tv: TextView
    lateinit var form_11parentActvity: Form_11_Activity
    /**
     * Session values are copied from encrypted preferences in onCreateView. Each is null before
     * that, and an empty string when its key is missing.
     */
    var COMPANYCODE: String? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var MobileUserName: String? = null
    var CompanyId: String? = null
    var Session_Key: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null
    lateinit var name_txt: TextInputEditText
    lateinit var mother_nameTxt: TextInputEditText
    lateinit var father_nameTxt: TextInputEditText
    lateinit var aadhaarNo_txt: TextInputEditText
    lateinit var dob_date_tie: TextInputEditText
    lateinit var gender_spinvalues: TextInputEditText
    lateinit var martial_spinvalues: TextInputEditText
    lateinit var spouseName_Txt: TextInputEditText
    lateinit var relation_spinvalues: TextInputEditText
    lateinit var permanentAddress_txt: TextInputEditText
    lateinit var currentAddress_txt: TextInputEditText
    lateinit var permanentpincode_txt: TextInputEditText
    lateinit var currentpincode_txt: TextInputEditText
    lateinit var mblenum_txt: TextInputEditText

    lateinit var permanentCurrentCheckbx: CheckBox
    lateinit var splable_txt: Switch

    /**
     * Each *_txtfld_al list holds the labels shown in a picker dialog, and the matching
     * *_valfld_al list holds the CodePair at the same index. The pick handlers index the second
     * list with the position chosen in the first, so both lists must keep the same order and size.
     */
    lateinit var gender_txtfld_al: ArrayList<String>
    lateinit var gender_valfld_al: ArrayList<CodePair>
    lateinit var martial_txtfld_al: ArrayList<String>
    lateinit var martial_valfld_al: ArrayList<CodePair>
    lateinit var relation_txtfld_al: ArrayList<String>
    lateinit var relation_valfld_al: ArrayList<CodePair>
    /**
     * Replaced by the activity's list in load_Data_autofill. When it has several elements, each
     * one overwrites the fields in turn, so the last element wins.
     */
    lateinit var employee_personalData: ArrayList<EmployeePersonalData>
    var app_design_version: String? = null
    var profile_image: ImageView? = null
    lateinit var more_less_emp_tv: TextView

    var c_table1Flag = 0

    /**
     * These are only default patterns. onCreateView replaces both with the activity's patterns
     * before any date is parsed or formatted.
     */
    var date_format: String = "dd/MM/yyyy"
    var date_format_cor: String = "dd MMM yyyy"

    var formatId: String = "0"

    lateinit var ls : RecyclerView


    lateinit var exit_workflow_rl : RelativeLayout
    lateinit var exit_workflow_title_tv : TextView
    lateinit var last_update_Date : TextView
    lateinit var chart_show_hide_iv: ImageView
    var emp_details_max_count = 3

    /**
     * Theme attribute values are resolved in onCreateView and stay 0 until then.
     */
    var label_color : Int = 0
    var inside_text_color : Int = 0
    var hint_inside_text_color : Int =0
    var edittext_line_tintcolor : Int =0
    var edittext_background_rectangle_theme : Int =0

    /**
     * The generated binding for the personal-details layout, imported under another name. It is
     * inflated in onCreateView, and its root is returned as the fragment's view.
     */
    lateinit var binding: ButtonClickListener

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before the binding is inflated and before the theme attributes are resolved below.
        AppUtils.applyTheme(requireActivity())

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = ButtonClickListener.inflate(layoutInflater,container,false)

        submitbtn = binding.submit
        prevbtn = binding.prevbtn
        nextbtn = binding.nextbtn
        dob_date_tie = binding.dobTxtval
        gender_spinvalues = binding.genderTxtvalue
        martial_spinvalues = binding.martialStsTxtval
        relation_spinvalues = binding.relationTxtval
        name_txt = binding.nameTxtvalue
        father_nameTxt = binding.fathernameTxtval
        mother_nameTxt = binding.mothernameTxtval
        aadhaarNo_txt = binding.aadharnoTxtval
        spouseName_Txt = binding.spouseNameTxtval
        permanentAddress_txt = binding.prmntadrsTxtval
        permanentpincode_txt = binding.prmntpinCdeTxtval
        currentAddress_txt = binding.crntadrsTxtval
        currentpincode_txt = binding.crntpinCdeTxtval
        splable_txt = binding.splAblBtn
        mblenum_txt = binding.mbleTxtval
        permanentCurrentCheckbx = binding.prmntCurrentChkbx
        spouseName_ll = binding.spouseNameLl
        relation_ll = binding.relationLl

        label_color = ThemeUtils.resolveColor(context,R.attr.label_color)
        inside_text_color = ThemeUtils.resolveColor(context,R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.resolveColor(context,R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context,R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.resolveResourceId(context,R.attr.edittext_background_rectangle_theme)


            // Every key is read once, at view creation. Missing keys default to an empty string,
            // except app_design_version, which defaults to "V".
            sharedPref =
                AppUtils.getEncryptedPrefs(requireContext(), "mypre")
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


        gender_txtfld_al = ArrayList()
        gender_valfld_al = ArrayList()
        martial_txtfld_al = ArrayList()
        martial_valfld_al = ArrayList()
        relation_txtfld_al = ArrayList()
        relation_valfld_al = ArrayList()
        employee_personalData = ArrayList()

        // Index 0 of every label and code list is the "-- Select --" placeholder, so real choices
        // start at index 1. The relation handlers rely on this order when they pick entry 0 or
        // entry 1.
        gender_txtfld_al.add("-- Select --")
        gender_txtfld_al.add("male")
        gender_txtfld_al.add("female")
        gender_txtfld_al.add("transgender")

        gender_valfld_al.add(CodePair("-- Select --",""))
        gender_valfld_al.add(CodePair("male","Male"))
        gender_valfld_al.add(CodePair("female","Female"))
        gender_valfld_al.add(CodePair("transgender","Transgender"))

        martial_txtfld_al.add("-- Select --")
        martial_txtfld_al.add("married")
        martial_txtfld_al.add("unmarried")
        martial_txtfld_al.add("widow/widower")
        martial_txtfld_al.add("divorcee")

        martial_valfld_al.add(CodePair("-- Select --",""))
        martial_valfld_al.add(CodePair("married","Married"))
        martial_valfld_al.add(CodePair("unmarried","Unmarried"))
        martial_valfld_al.add(CodePair("widow/widower","Widow"))
        martial_valfld_al.add(CodePair("divorcee","Divorcee"))

        relation_txtfld_al.add("-- Select --")
        relation_txtfld_al.add("father")
        relation_txtfld_al.add("spouse")

        relation_valfld_al.add(CodePair("-- Select --",""))
        relation_valfld_al.add(CodePair("father","Father"))
        relation_valfld_al.add(CodePair("spouse","Spouse"))

        // The fragment must be hosted by Form_11_Activity; any other host makes this cast throw
        // ClassCastException.
        form_11parentActvity = activity as Form_11_Activity
        // The DOB text is parsed and formatted with the activity's patterns from here on.
        date_format = form_11parentActvity.date_format
        date_format_cor = form_11parentActvity.date_format_cor

        // The international worker box is clickable only when the flag equals "Y". Any other
        // value, including null, leaves it unclickable.
        form_11parentActvity.intrnlWrkr.setClickable(form_11parentActvity.c_Overseas_Option_EnableAll == "Y")

        // The box is shown only when this flag equals "Y"; otherwise it is removed from layout
        // with GONE.
        form_11parentActvity.intrnlWrkr.visibility = if (form_11parentActvity.c_Overseas_Option_Disable == "Y") View.VISIBLE else View.GONE

        // Prefill runs before any listener below is attached, so setting the fields and the switch
        // here triggers none of the handlers.
        load_Data_autofill()

            // The number of chart steps depends on the international worker and nominee options
            if (form_11parentActvity.intrnlWrkr.isChecked()){
                // Worked count: the base is 3 steps, plus one when the international worker box is
                // checked, plus one when nominee is enabled. For example, checked with nominee
                // enabled gives 5. The second argument is 1 in every call.
                if (!form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(4,1)
                }else{
                    form_11parentActvity.create_Chart(5,1)
                }
            }else{
                if (!form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(3,1)
                }else{
                    form_11parentActvity.create_Chart(4,1)
                }
            }

        // Redraws the chart with the same counts whenever the international worker box changes.
        form_11parentActvity.intrnlWrkr.setOnCheckedChangeListener{ compoundButton: CompoundButton, b: Boolean -> onInternationalWorkerChecked(this, compoundButton, b) }

        // Each picker field opens its dialog on touch-up instead of relying on typing into the
        // field.
        dob_date_tie.setOnTouchListener { view: View, event: MotionEvent -> onDobTouch(this, view, event) }

        gender_spinvalues.setOnTouchListener { view: View, motionEvent: MotionEvent -> onGenderTouch(this, view, motionEvent) }

        martial_spinvalues.setOnTouchListener { view: View, motionEvent: MotionEvent -> onMartialStatusTouch(this, view, motionEvent) }

        relation_spinvalues.setOnTouchListener { view: View, motionEvent: MotionEvent -> onRelationTouch(this, view, motionEvent) }

        // Copies the permanent address into the current address when checked
        permanentCurrentCheckbx.setOnCheckedChangeListener{ compoundButton: CompoundButton, b: Boolean -> onPermanentAddressCheckChanged(this, compoundButton, b) }

        // Only Next is wired here; submitbtn and prevbtn are bound but get no listener in this
        // method.
        nextbtn.setOnClickListener { view -> onNextClicked(this, view) }

        return binding.root
    }

    /**
     * Copies stored personal data from the activity into the form fields.
     */
    private fun load_Data_autofill() {

        employee_personalData = form_11parentActvity.get_Employeepersonal_Data()

        // The copy runs only when the activity's employee_personalAllow_al is non-empty. When it
        // is empty, every field keeps its layout default.
        if (form_11parentActvity.employee_personalAllow_al.size>0){

            for (i in 0 until employee_personalData.size) {
                val personalData = employee_personalData[i]

                name_txt.setText(personalData.name)
                father_nameTxt.setText(personalData.fatherName)
                mother_nameTxt.setText(personalData.motherName)
                aadhaarNo_txt.setText(personalData.aadhaarNo)
                dob_date_tie.setText(personalData.dob)
                gender_spinvalues.setText(personalData.gender)
                martial_spinvalues.setText(personalData.maritalStatus)
                // The spouse row is shown only when the stored marital status is exactly
                // "Married". The relation field is enabled in that case and disabled otherwise,
                // matching onMartialStatusPicked.
                if (martial_spinvalues.text.toString() == "Married"){
                    spouseName_ll.visibility = View.VISIBLE
                    relation_spinvalues.setText(relation_valfld_al[0].value)
                    relation_spinvalues.isEnabled=true
                }else{
                    spouseName_ll.visibility = View.GONE
                    relation_spinvalues.setText(relation_valfld_al[1].value)
                    relation_spinvalues.isEnabled=false
                }
                spouseName_Txt.setText(personalData.spouseName)
                // The stored relation replaces the default set just above, so the branch's lasting
                // effects are the spouse row visibility and whether the relation field is enabled.
                relation_spinvalues.setText(personalData.relation)
                permanentAddress_txt.setText(personalData.permanentAddress)
                permanentpincode_txt.setText(personalData.permanentPincode)
                currentAddress_txt.setText(personalData.currentAddress)
                currentpincode_txt.setText(personalData.currentPincode)
                mblenum_txt.setText(personalData.mobileNo)
                // Only "Y" checks the switch; any other value, including null, leaves it
                // unchecked.
                splable_txt.isChecked = personalData.physicallyChallenged == "Y"
            }

        }


    }

    /**
     * Shows a cancelable message with a single Ok button, which dismisses the dialog through
     * onAlertDismissed.
     */
    private fun alert(message: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setCancelable(true)
        alertDialog.setMessage(message)
        alertDialog.setInverseBackgroundForced(true)
        alertDialog.setPositiveButton("Ok") { dialogInterface, which -> onAlertDismissed(dialogInterface, which) }
        val alertDialog2 = alertDialog.create()
        alertDialog2.show()
    }

    /**
     * Pops the current destination together with itself (inclusive true), then navigates to the
     * same destination id, so the screen is rebuilt from a fresh fragment instance.
     */
    private fun getReloadFragment() {
        val findNavController = findNavController()
        val currentDestination1 = findNavController.currentDestination
        val id1 = currentDestination1?.id
        val navController1 = findNavController()
        navController1.popBackStack(id1!!, true)
        val navController2 = findNavController()
        navController2.navigate(id1)
    }

    

    /**
     * Writes form values into the activity's post_order and then hands it to the activity. Only
     * keys that post_order already has are overwritten, so the activity decides which fields exist
     * and this method never adds a key.
     */
    private fun saveData() {

        val post_order = form_11parentActvity.post_order

        if (post_order.has("NAME")) {
            post_order.put("NAME", name_txt.text.toString())
        }
        if (post_order.has("MOTHER_NAME")) {
            post_order.put("MOTHER_NAME", mother_nameTxt.text.toString())
        }
        if (post_order.has("FATHER_SPOUSE_NAME")) {
            post_order.put("FATHER_SPOUSE_NAME", father_nameTxt.text.toString())
        }
        if (post_order.has("AADHAR")) {
            post_order.put("AADHAR", aadhaarNo_txt.text.toString())
        }
        if (post_order.has("DOB")) {
            post_order.put("DOB", dob_date_tie.text.toString())
        }
        if (post_order.has("GENDER")) {
            post_order.put("GENDER", gender_spinvalues.text.toString())
        }
        if (post_order.has("MARITAL_STATUS")) {
            post_order.put("MARITAL_STATUS", martial_spinvalues.text.toString())
        }
        if (post_order.has("SPOUSE_NAME")) {
            post_order.put("SPOUSE_NAME", spouseName_Txt.text.toString())
        }
        if (post_order.has("RELATION")) {
            post_order.put("RELATION", relation_spinvalues.text.toString())
        }

        // Switch states are stored as "Y" or "N" rather than as booleans, the same encoding
        // load_Data_autofill reads back for the physically challenged flag.
        if (post_order.has("PHYSICALLY_CHALLENGED")) {
            if (splable_txt.isChecked) {
                post_order.put("PHYSICALLY_CHALLENGED", "Y")
            }else {
                post_order.put("PHYSICALLY_CHALLENGED", "N")
            }

        }
        if (post_order.has("InterNational_Worker")) {
            if (form_11parentActvity.intrnlWrkr.isChecked()) {
                post_order.put("InterNational_Worker", "Y")
            }else{
                post_order.put("InterNational_Worker", "N")
            }
        }
        if (post_order.has("PERMANENT_ADDRESS")) {
            post_order.put("PERMANENT_ADDRESS", permanentAddress_txt.text.toString())
        }
        if (post_order.has("CURRENT_ADDRESS")) {
            post_order.put("CURRENT_ADDRESS", currentAddress_txt.text.toString())
        }
        if (post_order.has("PERMANENT_PINCODE")) {
            post_order.put("PERMANENT_PINCODE", permanentpincode_txt.text.toString())
        }
        if (post_order.has("CURRENT_PINCODE")) {
            post_order.put("CURRENT_PINCODE", currentpincode_txt.text.toString())
        }
        if (post_order.has("MOBILE_NO")) {
            post_order.put("MOBILE_NO", mblenum_txt.text.toString())
        }
        // TAB_CONTENT is always reset to an empty string when this page saves.
        if (post_order.has("TAB_CONTENT")) {
            post_order.put("TAB_CONTENT", "")
        }

        // Called only after every present key has been updated, so the activity receives this
        // page's complete values.
        form_11parentActvity.saveData(post_order)

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. Only that message is
     * shown, and false keeps the user on this page.
     */
    private fun validation(): Boolean {

        var msg:String= ""

        if(name_txt.text.toString()==""){
            msg = "Please enter the name"
        }else if(father_nameTxt.text.toString()==""){
            msg = "Please enter Father name"
        }else if(aadhaarNo_txt.text.toString().length!=12 && !form_11parentActvity.intrnlWrkr.isChecked){
            msg = "Please enter valid aadhar no"
        }else if(aadhaarNo_txt.text.toString()==""){
            msg = "Please enter the name"
        }else if(dob_date_tie.text.toString()==""){
            msg = "Please enter Date of birth"
        }else if(gender_spinvalues.text.toString()==""){
            msg = "Please enter the gender"
        }else if(martial_spinvalues.text.toString()==""){
            msg = "Please enter the martial status"
        }else if(spouseName_Txt.text.toString()=="" && spouseName_ll.visibility == View.VISIBLE){
            msg = "Please enter the Spouse name"
        }else if(relation_spinvalues.text.toString()==""){
            msg = "Please enter the Relation"
        }else if(permanentAddress_txt.text.toString()==""){
            msg = "Please enter the Permanent Address"
        }else if(currentAddress_txt.text.toString()==""){
            msg = "Please enter Current Address"
        }else if(permanentpincode_txt.text.toString().length!=6 && permanentpincode_txt.text.toString() !="" ){
            msg = "Please enter the permanent pincode"
        }else if(currentpincode_txt.text.toString().length!=6 && currentpincode_txt.text.toString()!="" ){
            msg = "Please enter the current pincode"
        }else if (mblenum_txt.text.toString().length!=10 && mblenum_txt.text.toString()!="") {
            msg = "Please enter the valid Mobile number"
        }

        // An empty msg means every check passed.
        if (msg!=""){
            alert(msg)
            return false
        }
        return true
    }

    /**
     * Handlers are static functions that receive the fragment explicitly. with(fragment) lets
     * their bodies use its members as if they were written inside the class.
     */
    companion object {
        @JvmStatic
        fun onAlertDismissed(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

        @JvmStatic
        fun onNextClicked(fragment: Form_11_PersonalFragment, view: View) = with(fragment) {
            if (validation()){
                saveData()
                // Runs after saveData, so post_order already holds this page's values when the
                // activity is asked to load.
                form_11parentActvity.get_LoadData(false)
                NavHostFragment.findNavController(this).navigate(R.id.action_form_11_PersonalFragment_to_form_11_NominieeFragment)
            }
        }

        @JvmStatic
        fun onInternationalWorkerChecked(fragment: Form_11_PersonalFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            if (b){
                if (!form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(4,1)
                }else{
                    form_11parentActvity.create_Chart(5,1)
                }
            }else{
                if (!form_11parentActvity.enbaleNomniee) {
                    form_11parentActvity.create_Chart(3,1)
                }else{
                    form_11parentActvity.create_Chart(4,1)
                }
            }
        }

        @JvmStatic
        fun onPermanentAddressCheckChanged(fragment: Form_11_PersonalFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            if(b) {
                currentAddress_txt.setText(permanentAddress_txt.text)
                currentpincode_txt.setText(permanentpincode_txt.text)
            }
        }

        @JvmStatic
        fun onRelationTouch(fragment: Form_11_PersonalFragment, view: View, motionEvent: MotionEvent): Boolean = with(fragment) {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The label list is copied into a plain array because setSingleChoiceItems takes
                // an array of strings.
                val s = arrayOfNulls<String>(relation_txtfld_al.size)
                relation_txtfld_al.toArray(s)
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setTitle("Pick Types")
                alertDialog.setSingleChoiceItems(
                    s, -1
                ) { dialogInterface, which -> onRelationPicked(this, dialogInterface, which) }
                val alertDialog2 = alertDialog.create()
                alertDialog2.show()
            }
            // Returning false leaves the touch unconsumed, so the field still handles the event
            // itself.
            false
        }

        @JvmStatic
        fun onRelationPicked(fragment: Form_11_PersonalFragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            // which is the index in the label list, so the same index in relation_valfld_al
            // supplies the text. Picking index 0 writes the placeholder pair's value.
            relation_spinvalues.setText(relation_valfld_al[which].value)
            dialogInterface.dismiss()
        }

        @JvmStatic
        fun onMartialStatusTouch(fragment: Form_11_PersonalFragment, view: View, motionEvent: MotionEvent): Boolean = with(fragment) {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val s = arrayOfNulls<String>(martial_txtfld_al.size)
                martial_txtfld_al.toArray(s)
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setTitle("Pick Types")
                alertDialog.setSingleChoiceItems(
                    s,
                    -1
                ) { dialogInterface, which -> onMartialStatusPicked(this, dialogInterface, which) }
                val alertDialog2 = alertDialog.create()
                alertDialog2.show()
            }
            false
        }

        @JvmStatic
        fun onMartialStatusPicked(fragment: Form_11_PersonalFragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            martial_spinvalues.setText(martial_valfld_al[which].value)
            if (martial_spinvalues.text.toString() == "Married"){
                spouseName_ll.visibility = View.VISIBLE
                relation_spinvalues.setText(relation_valfld_al[0].value)
                relation_spinvalues.isEnabled=true
            }else{
                spouseName_ll.visibility = View.GONE
                relation_spinvalues.setText(relation_valfld_al[1].value)
                relation_spinvalues.isEnabled=false
            }
            dialogInterface.dismiss()
        }

        @JvmStatic
        fun onGenderTouch(fragment: Form_11_PersonalFragment, view: View, motionEvent: MotionEvent): Boolean = with(fragment) {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val s = arrayOfNulls<String>(gender_txtfld_al.size)
                gender_txtfld_al.toArray(s)
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setTitle("Pick Types")
                alertDialog.setSingleChoiceItems(
                    s,
                    -1
                ) { dialogInterface, which -> onGenderPicked(this, dialogInterface, which) }
                val alertDialog2 = alertDialog.create()
                alertDialog2.show()
            }
            false
        }

        @JvmStatic
        fun onGenderPicked(fragment: Form_11_PersonalFragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            gender_spinvalues.setText(gender_valfld_al[which].value)
            dialogInterface.dismiss()
        }

        @JvmStatic
        fun onDobTouch(fragment: Form_11_PersonalFragment, view: View, event: MotionEvent): Boolean = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                val instance = Calendar.getInstance()
                // Trims the characters at or below a space on both ends before parsing.
                val str = dob_date_tie.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                // An empty field, or text that does not match date_format, seeds the picker with
                // today's date.
                if (str == "") {
                    year = instance[Calendar.YEAR]
                    month = instance[Calendar.MONTH]
                    day = instance[Calendar.DAY_OF_MONTH]
                } else {
                    // Example with the pattern dd/MM/yyyy: "05/03/1990" gives year 1990, month 2
                    // and day 5, because Calendar months start at 0 and DatePickerDialog expects
                    // the same 0-based month.
                    val simpleDateFormat = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val parse = simpleDateFormat.parse(str)
                        val instance2 = Calendar.getInstance()
                        instance2.time = parse!!
                        year = instance2[Calendar.YEAR]
                        month = instance2[Calendar.MONTH]
                        day = instance2[Calendar.DAY_OF_MONTH]
                    } catch (e2: ParseException) {
                        e2.printStackTrace()
                        year = instance[Calendar.YEAR]
                        month = instance[Calendar.MONTH]
                        day = instance[Calendar.DAY_OF_MONTH]
                    }
                }
                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    { datePicker: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int -> onDobDateSet(this, datePicker, selectedYear, selectedMonth, selectedDay) },
                    year, month, day
                )
                // The activity's currentDate is parsed with a fixed dd/MM/yyyy pattern, whatever
                // date_format is. It becomes the latest selectable date, so a birth date after it
                // cannot be picked.
                val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                if (form_11parentActvity.currentDate != "") {
                    var date: Date? = null
                    try {
                        date = simpleDateFormat2.parse(form_11parentActvity.currentDate)
                    } catch (e3: ParseException) {
                        e3.printStackTrace()
                    }
                    datePickerDialog.datePicker.maxDate = date!!.time
                }
                datePickerDialog.setTitle("Select date")
                datePickerDialog.show()
                return@with false
            }
            false
        }

        @JvmStatic
        fun onDobDateSet(fragment: Form_11_PersonalFragment, datePicker: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int) = with(fragment) {
            val calendar = Calendar.getInstance()
            calendar.set(selectedYear, selectedMonth, selectedDay)
            dob_date_tie.setText(SimpleDateFormat(date_format, Locale.US).format(calendar.time))
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
        }

    }
}
