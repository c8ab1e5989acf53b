/*
 * Edits one Form 11 nominee entry and hands the whole nominee list back to the screen that opened
 * it. onCreate reads session values from encrypted preferences and reads the nominee's fields, the
 * list and a position from the launching intent, then fills the text views. Touches on the birth
 * date and relationship views open a date picker and a single-choice dialog, and these write their
 * result straight into those views. Every listener is a companion function that runs against the
 * activity instance. Save checks the required views in a fixed order, then appends or updates an
 * entry and returns the list with RESULT_OK. Cancel finishes without setting a result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import app.form11.model.Form11NomineeData

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

import app.boxes.AppUtils.applyTheme
import app.boxes.AppUtils.getEncryptedPrefs

import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import app.employee.CodePair
import app.employee.JsonResponse

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import binding.Form11NomineeEditBinding

import common.BaseActivity
import android.content.DialogInterface
import android.widget.DatePicker

class Form_11_Nominee_EditActivity : BaseActivity() {
    lateinit var binding: Form11NomineeEditBinding
      lateinit var name_tv: TextView
     lateinit var address_tv: TextView
     lateinit var dob_tv: TextView
     lateinit var relationship_tv: TextView
     lateinit var shrpercentage_tv: TextView
     lateinit var nomineeDetails_tv: TextView
     lateinit var shrpercentage_ll: LinearLayout
     lateinit var nomineeDetails_ll: LinearLayout
     lateinit var cancelbtn: Button
     lateinit var saveBtn: Button
    /**
     * These fields keep the values exactly as received from the intent, so onCancelClicked can put
     * the original texts back into the views.
     */
    var name = ""
    var address: String? = ""
    var dob: String? = ""
    var relationship: String? = ""
    var shrpercent: String? = ""
    var nomineeDetails: String? = ""
    var action: String? = ""

    // Selected Nominee Index
    lateinit var selectedPosition: String
    /**
     * Nominee list taken from the intent under "al". Save modifies this same list and returns it
     * under the same key, so entries not touched here come back unchanged.
     */
    lateinit var al : ArrayList<Form11NomineeData>
    var currentDate = ""
    var dateFormat = "dd/MM/yyyy"
    /**
     * Pattern the date picker uses both to read the current birth date text and to format a newly
     * picked day. It matches formatDate's output pattern, so a date shown after loading can be
     * parsed back.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * The launching intent may override this pattern; onNomineeDateSet formats the picked calendar
     * with it.
     */
    var date_format_cor = "dd MMM yyyy"

    var profile_image: ImageView? = null

    var toolbar_title: TextView? = null
    lateinit var dropDown_temp_Name: String
    lateinit var dropDown_temp_autoFillValue: String

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var employeeCodes = ""
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    lateinit var temp_VC_Argument: String
    var app_design_version: String? = null
    var role: String? = null
    lateinit var formula_tempname: String
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    lateinit var buttonStatus: String
    lateinit var buttonVcStatus: String

    var label_color = 0
    var tab_selected_position = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    lateinit var editActivityTitle: String
    var tool_lay: Toolbar? = null
    var employee_details_ll: LinearLayout? = null
    var button_data_ll: LinearLayout? = null
    var multiple_entry_data_ll: LinearLayout? = null
    var final_submit_button_data_ll: LinearLayout? = null
    var form_data_ll: LinearLayout? = null
    lateinit var navigation_view: NavigationView
    lateinit var drawer_layout: DrawerLayout
    lateinit var fab: FloatingActionButton
    lateinit var edit: FloatingActionButton
    lateinit var delete: FloatingActionButton
    lateinit var os: FileOutputStream
    var formInfo_al: ArrayList<JsonResponse>? = null
    var allEds: ArrayList<ArrayList<View>>? = null
    var allChkbxs: ArrayList<CheckBox>? = null
    /**
     * Parallel lists filled in onCreate. relation_txtfld_al supplies the dialog labels, and
     * relation_valfld_al supplies, at the same index, the text written into the relationship view.
     * Both must keep the same order and length.
     */
    lateinit var relation_txtfld_al: ArrayList<String>
    lateinit var relation_valfld_al: ArrayList<CodePair>

    /**
     * The binding must be inflated and set as content before the view fields are taken from it.
     * The intent values must be read before the texts are filled, because the setText calls use
     * them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(23)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        binding = Form11NomineeEditBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        label_color = ThemeUtils.getColorAttr(this, R.attr.labelColor)
        inside_text_color = ThemeUtils.getColorAttr(this, R.attr.insideTextColor)
        hint_inside_text_color = ThemeUtils.getColorAttr(this, R.attr.hintInsideTextColor)
        edittext_line_tintcolor = ThemeUtils.getColorAttr(this, R.attr.editTextLineTintColor)
        edittext_background_rectangle_theme = ThemeUtils.getResourceAttr(this, R.attr.editTextBackgroundRectangle)

        // Session values are read before any view is set up. app_design_version falls back to "V"
        // when absent, which selects the older drawer in openDrawerFromProfile.
        sharedPref = getEncryptedPrefs(this@Form_11_Nominee_EditActivity,"mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode =  sharedPref!!.getString("employeeCode", "")
        COMPANYCODE =  sharedPref!!.getString("COMPANYCODE", "")

        val intent = intent
        val bundle = intent.extras

        profile_image = binding.profileImage
        toolbar_title = binding.toolbarTitle
        tool_lay = binding.toolLay
        name_tv = binding.nameTxtvalue
        address_tv = binding.addressTxtval
        dob_tv = binding.dobTxtval
        relationship_tv = binding.relationTxtval
        shrpercentage_tv = binding.shrpercntTxtval
        nomineeDetails_tv = binding.guardianDtlsTxtval
        shrpercentage_ll = binding.shrpercntLl
        nomineeDetails_ll = binding.guardianDtlsLl
        cancelbtn = binding.cancel
        saveBtn = binding.savebtn

        // Without extras every field keeps its initial empty value. The position defaults to "0",
        // so a launch that omits it edits the first list entry. An explicit empty string makes
        // save append a new entry instead.
        if (bundle != null) {
            name = bundle.getString("name", "")
            address = bundle.getString("address", "")
            dob = bundle.getString("dob", "")
            relationship = bundle.getString("relationship", "")
            shrpercent = bundle.getString("shrpercent", "")
            nomineeDetails = bundle.getString("nomineeDetails", "")
            dateFormat = bundle.getString("dateFormat", "dd/MM/yyyy")
            date_format_cor = bundle.getString("date_format_cor", "dd MMM yyyy")
            action = bundle.getString("action", "")
            al = bundle.getParcelableArrayList<Form11NomineeData>("al")!!
            selectedPosition = bundle.getString("position", "0")
            currentDate = bundle.getString("currentDate", "")
        }

        toolbar_title!!.text = "Form 11 Nominee Edit"

        formInfo_al = ArrayList()
        allEds = ArrayList()
        allChkbxs = ArrayList()
        relation_txtfld_al = ArrayList()
        relation_valfld_al = ArrayList()
        relation_txtfld_al.add("-- Select --")
        relation_txtfld_al.add("father")
        relation_txtfld_al.add("mother")
        relation_txtfld_al.add("son")
        relation_txtfld_al.add("daughter")
        relation_txtfld_al.add("spouse")
        relation_txtfld_al.add("others")

        relation_valfld_al.add(CodePair("-- Select --", ""))
        relation_valfld_al.add(CodePair("father", "Father"))
        relation_valfld_al.add(CodePair("mother", "Mother"))
        relation_valfld_al.add(CodePair("son", "Son"))
        relation_valfld_al.add(CodePair("daughter", "Daughter"))
        relation_valfld_al.add(CodePair("spouse", "Spouse"))
        relation_valfld_al.add(CodePair("others", "Others"))

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this@Form_11_Nominee_EditActivity, R.color.whiteTextColor))
        tool_lay!!.setNavigationIcon(R.drawable.abc_ic_ab_back_material)


        tool_lay!!.setNavigationOnClickListener { onBackClicked(this, it) }
        profile_image!!.setOnClickListener { openDrawerFromProfile(this, it) }

        name_tv.setText(name)
        address_tv.setText(address)
        // The raw birth date goes through formatDate, so a yyyy-MM-dd'T'HH:mm:ss timestamp is
        // displayed as dd/MM/yyyy, the pattern the date picker later parses.
        dob_tv.setText(formatDate(dob!!))
        relationship_tv.setText(relationship)
        shrpercentage_tv.setText(shrpercent)
        nomineeDetails_tv.setText(nomineeDetails)

        // Share percentage and guardian details are only shown for action "1"
        if (action == "1") {
            shrpercentage_ll.visibility = View.VISIBLE
            nomineeDetails_ll.visibility = View.VISIBLE
        } else if (action == "2") {
            shrpercentage_ll.visibility = View.GONE
            nomineeDetails_ll.visibility = View.GONE
        }


        // Both touch handlers return false, so the touch is not consumed and the view still
        // receives it after the dialog is shown.
        dob_tv.setOnTouchListener { view, motionEvent -> onDobTouch(this, view, motionEvent) }

        relationship_tv.setOnTouchListener { v, event -> onRelationTouch(this, v, event) }

        saveBtn.setOnClickListener { onSaveClicked(this, it) }
        cancelbtn.setOnClickListener { onCancelClicked(this, it) }
    }

    /**
     * Converts a timestamp in the form yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy. An empty string, or
     * any text that fails to parse with that pattern, is returned unchanged, so a date already in
     * dd/MM/yyyy passes through as is.
     */
    private fun formatDate(date : String): String {
        var outputDate = date

        if (date != "") {
            try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val d = inputDateFormat.parse(date)
                val outputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                outputDate = outputDateFormat.format(d!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
        return outputDate
    }



    /**
     * Checks name, birth date, relationship and address in that order and shows a dialog only for
     * the first empty one. Share and guardian texts are not required. When all four are filled,
     * the list is changed and returned to the caller.
     */
    private fun validation() {
        if (name_tv.text.toString() == "") {
            show_Validation_Message("Please enter the name")
        } else if (dob_tv.text.toString() == "") {
            show_Validation_Message("Please enter Date of Birth")
        } else if (relationship_tv.text.toString() == "") {
            show_Validation_Message("Please select the relation")
        } else if (address_tv.text.toString() == "") {
            show_Validation_Message("Please enter the Address")
        } else {
            // An empty position means a new nominee, built from the current view texts. The two
            // leading and two trailing constructor arguments are left empty.
            if (selectedPosition == "") {
                al.add(Form11NomineeData("", "", name_tv.text.toString(), address_tv.text.toString(), relationship_tv.text.toString(), dob_tv.text.toString(), shrpercentage_tv.text.toString(),
                    nomineeDetails_tv.text.toString(), "", ""))
            } else {
                // A non-empty position is parsed as a list index and that entry is updated in
                // place; for example "2" updates the third entry.
                val index = Integer.parseInt(selectedPosition)
                al[index].name = name_tv.text.toString();
                al[index].address = address_tv.text.toString();
                al[index].relationship = relationship_tv.text.toString();
                al[index].dob = dob_tv.text.toString();
                al[index].amountInShare = shrpercentage_tv.text.toString();
                al[index].guardianDetails = nomineeDetails_tv.text.toString();
            }
            send_back_Data(al)
        }
    }

    /**
     * The dialog does not block. validation has already returned, and the user stays on the form
     * after tapping Ok or dismissing the dialog.
     */
    private fun show_Validation_Message(message: String) {
        val alertDialog = AlertDialog.Builder(this@Form_11_Nominee_EditActivity)
        alertDialog.setCancelable(true)
        alertDialog.setTitle(resources.getString(R.string.app_title))
        alertDialog.setMessage(message)
        alertDialog.setInverseBackgroundForced(true)
        alertDialog.setPositiveButton("Ok") { dialog, which -> dismissDialog(dialog, which) }
        val billAlert = alertDialog.create()
        billAlert.show()
    }

    /**
     * Returns the list under the same "al" key it arrived with and echoes action, so the caller
     * can tell which mode the edit ran in. Finishing here closes the screen right after the result
     * is set.
     */
    private fun send_back_Data(al:ArrayList<Form11NomineeData>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("al", al)
        intent.putExtra("action", action)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Every listener wired in onCreate calls one of these functions. Each runs inside
     * with(activity), so it can read and change the activity's fields and views directly.
     */
    companion object {
        @JvmStatic
        fun onBackClicked(activity: Form_11_Nominee_EditActivity, view: View): Unit = with(activity) {
            finish()
        }

        @JvmStatic
        fun openDrawerFromProfile(activity: Form_11_Nominee_EditActivity, view: View): Unit = with(activity) {
            val sliding_intent: Intent

            if (app_design_version == "V1") {
                sliding_intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
            } else if (app_design_version == "V")
                sliding_intent = Intent(applicationContext, SlidingDrawer::class.java)
            else
                return@with
            startActivity(sliding_intent)
            overridePendingTransition(R.anim.anim_slide_from_top, R.anim.anim_slide_to_bottom)
        }

        @JvmStatic
        fun onDobTouch(activity: Form_11_Nominee_EditActivity, view: View, motionEvent: MotionEvent): Boolean = with(activity) {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val mCalendar = Calendar.getInstance()
                val localString = dob_tv.getText().toString().trim { it <= ' ' }
                var initialYear = 0
                var initialMonth = 0
                var initialDay = 0
                // An empty field opens the picker on today's date
                if (localString == "") {
                    initialYear = mCalendar.get(Calendar.YEAR)
                    // Calendar months are zero-based, and DatePickerDialog takes the same
                    // zero-based month, so no adjustment is needed.
                    initialMonth = mCalendar.get(Calendar.MONTH)
                    initialDay = mCalendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val dateFormat = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val convertedDate = dateFormat.parse(localString)
                        val parsedCalendar = Calendar.getInstance()
                        parsedCalendar.setTime(convertedDate!!)
                        initialYear = parsedCalendar.get(Calendar.YEAR)
                        initialMonth = parsedCalendar.get(Calendar.MONTH)
                        initialDay = parsedCalendar.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val datePicker = DatePickerDialog(
                    this,
                    { view1, year, month, day -> onNomineeDateSet(this, view1, year, month, day) },
                    initialYear,
                    initialMonth,
                    initialDay
                )

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // When present, currentDate is read as dd/MM/yyyy and becomes the picker's latest
                // selectable day, so no later birth date can be chosen.
                if (currentDate != "") {
                    val convertedDate = try {
                        sdf.parse(currentDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    val maxDate = convertedDate!!.time
                    datePicker.datePicker.maxDate = maxDate
                }
                datePicker.setTitle("Select date")
                datePicker.show()
                return@with false
            }
            return@with false
        }

        @JvmStatic
        fun onRelationTouch(activity: Form_11_Nominee_EditActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            if (event.action == MotionEvent.ACTION_UP) {
                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setTitle("Pick Types")
                dialogBuilder.setSingleChoiceItems(relation_txtfld_al.toTypedArray<String>(), -1) { dialog, which -> onRelationChosen(this, dialog, which) }
                val dialog = dialogBuilder.create()
                dialog.show()
            }
            false
        }

        @JvmStatic
        fun onSaveClicked(activity: Form_11_Nominee_EditActivity, view: View): Unit = with(activity) {
            validation()
        }

        /** Cancel only restores the original texts and closes. */
        @JvmStatic
        fun onCancelClicked(activity: Form_11_Nominee_EditActivity, view: View): Unit = with(activity) {
            // No result is set before finish, so the caller receives RESULT_CANCELED. Nothing in
            // al has been changed by this screen, because only save writes to it.
            name_tv.text = name
            address_tv.text = address
            dob_tv.text = formatDate(dob!!)
            relationship_tv.text = relationship
            shrpercentage_tv.text = shrpercent
            nomineeDetails_tv.text = nomineeDetails
            finish()
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onRelationChosen(fragment: Form_11_Nominee_EditActivity, dialog: DialogInterface, which: Int) = with(fragment) {
            relationship_tv.text = relation_valfld_al[which].value
            dialog.dismiss()
        }

        @JvmStatic
        fun onNomineeDateSet(fragment: Form_11_Nominee_EditActivity, view1: DatePicker, year: Int, month: Int, day: Int) = with(fragment) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            val date = ExtendedHoursUtils.formatTime(
                calendar,
                SimpleDateFormat(date_format, Locale.US)
            )
            dob_tv.setText(formatDate(date!!))
            val sdf = SimpleDateFormat(date_format_cor, Locale.US)
            sdf.format(calendar.time)
        }

    }
}
