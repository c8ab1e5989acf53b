/*
 * Shows one step of a multi-page form hosted by Form_11_Activity, where the user enters passport
 * name, number, country, validity dates and a first-employment flag. onCreateView binds the views
 * and reads session values from encrypted preferences. It then either leaves for fileFragment,
 * when the activity's international-worker switch is off, or asks the activity to draw its
 * progress chart, and prefills the fields from the activity's employee personal data. Next and
 * Submit both validate, then copy the field values into the activity's shared post_order through
 * saveData. Next then moves to the declaration page, while Submit restarts the activity; the
 * first-employment switch decides which of the two buttons is visible.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import app.util.StringUtils

import app.form11.model.EmployeePersonalData

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import app.boxes.AppUtils

import binding.PassportFormBinding

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Must be hosted by Form_11_Activity, because onCreateView casts the host activity to that type
 * and reads its switch, flags, date patterns and post_order throughout.
 */
class Form_11_PassPortFragment : Fragment() {
    lateinit var binding: PassportFormBinding
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var Session_Key: String? = null
    var mobileUserId: String? = null
    var MobileUserName: String? = null
    var app_design_version: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    lateinit var exit_workflow_rl: RelativeLayout
    var toolbar_title: TextView? = null
    var tool_lay: Toolbar? = null
    var profile_image: ImageView? = null
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0
    lateinit var exit_workflow_title_tv: TextView
    lateinit var last_update_Date: TextView
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    lateinit var employee_details_ll: LinearLayout
    lateinit var message_ll: LinearLayout
    var formatId = "0"
    lateinit var content_ll: LinearLayout
    lateinit var more_less_emp_tv: TextView
    lateinit var message_tv: TextView
    lateinit var chart_show_hide_iv: ImageView
    lateinit var employee_personalData: ArrayList<EmployeePersonalData>
    var in_date_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    lateinit var ls: RecyclerView
    /**
     * These default patterns only apply until onCreateView replaces both with the activity's
     * patterns, so parsing and formatting follow whatever the activity uses.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"

    lateinit var nextbtn: Button
    lateinit var prevbtn: Button
    lateinit var submitbtn: Button
    var emp_details_max_count = 3
    lateinit var passportName_txtvalue: TextInputEditText
    lateinit var passportNo_txtval: TextInputEditText
    lateinit var passportCntry_txtval: TextInputEditText
    lateinit var frstEmp_btn: Switch
    lateinit var form_11parentActvity: Form_11_Activity

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppUtils.applyTheme(requireActivity())
        binding = PassportFormBinding.inflate(layoutInflater, container, false)
        submitbtn = binding.submit
        prevbtn = binding.prevbtn
        nextbtn = binding.nextbtn
        in_date_tie = binding.inDateTie
        out_date_tie = binding.outDateTie
        passportName_txtvalue = binding.passportnameTxtvalue
        passportNo_txtval = binding.passportNoTxtval
        passportCntry_txtval = binding.passportCntryTxtval
        frstEmp_btn = binding.frstEmpBtn
        label_color = ThemeUtils.themeColor(context, R.attr.color_txt_111827)
        inside_text_color = ThemeUtils.themeColor(context, R.attr.color_txt_212529)
        hint_inside_text_color = ThemeUtils.themeColor(context, R.attr.color_txt_6b7280)
        edittext_line_tintcolor = ThemeUtils.themeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.themeValue(context, R.attr.edittext_background_rectangle_theme)
        // Missing keys come back as empty strings, except app_design_version, which falls back to
        // "V".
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
        // Throws ClassCastException if the fragment is attached to any other activity type.
        form_11parentActvity = activity as Form_11_Activity
        // Navigating away does not stop this method: the rest of onCreateView still runs and the
        // view is still returned.
        if (form_11parentActvity.intrnlWrkr.isChecked == false) {
            findNavController().navigate(R.id.fileFragment)
        } else {
            // The chart argument pair depends only on the activity's enbaleNomniee flag, and
            // onIntlWorkerChecked uses the same pair, so the chart looks the same on first display
            // and after re-checking the switch.
            if (form_11parentActvity.enbaleNomniee) form_11parentActvity.create_Chart(
                5,
                4
            ) else form_11parentActvity.create_Chart(4, 3)
        }

        // Setting this replaces any listener an earlier fragment put on the activity's switch, so
        // toggles reach the most recently created instance.
        form_11parentActvity.intrnlWrkr.setOnCheckedChangeListener { e, b -> onIntlWorkerChecked(e, b) }


        date_format = form_11parentActvity.date_format
        date_format_cor = form_11parentActvity.date_format_cor
        // Both touch handlers return false, so the EditText still gets the touch for its own
        // default handling after the picker opens.
        in_date_tie!!.setOnTouchListener { v, event -> onInDateTouch(v, event) }
        out_date_tie!!.setOnTouchListener { v, event -> onOutDateTouch(v, event) }
        // Attached before load_Data_autofill on purpose, so that the setChecked call during
        // autofill fires onFirstEmpChecked and the Next/Submit visibility matches the loaded flag.
        frstEmp_btn.setOnCheckedChangeListener { e, b -> onFirstEmpChecked(e, b) }
        load_Data_autofill()
        // The switch is clickable only when c_Overseas_Option_EnableAll is exactly "Y", and
        // visible only when c_Overseas_Option_Disable is exactly "Y"; any other value, including
        // null, gives not clickable and GONE.
        form_11parentActvity.intrnlWrkr.isClickable = form_11parentActvity.c_Overseas_Option_EnableAll == "Y"
        form_11parentActvity.intrnlWrkr.visibility = if (form_11parentActvity.c_Overseas_Option_Disable == "Y") View.VISIBLE else View.GONE

       prevbtn.setOnClickListener { onPrevClick(it) }
       nextbtn.setOnClickListener { onNextClick(it) }
       submitbtn.setOnClickListener { onSubmitClick(it) }

        return binding.root
    }


    /**
     * Shows a cancelable dialog with a single Ok button, whose handler only dismisses the dialog
     * through the companion's onAlertOkClick.
     */
    private fun alert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { di, which -> onAlertOkClick(di, which) }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The guard checks employee_personalAllow_al, but the loop walks employee_personalData, so
     * both lists must be filled for anything to load. Each record overwrites every field, so with
     * several records the last one wins; an empty list leaves the fields as they are.
     */
    private fun load_Data_autofill() {
        employee_personalData = form_11parentActvity.get_Employeepersonal_Data()
        if (form_11parentActvity.employee_personalAllow_al.size > 0) {
            for (j_obj in employee_personalData) {
                passportName_txtvalue.setText(j_obj.passportName)
                passportNo_txtval.setText(j_obj.passportNo)
                passportCntry_txtval.setText(j_obj.passportCountry)
                in_date_tie!!.setText(j_obj.passportFromDate)
                out_date_tie!!.setText(j_obj.passportToDate)
                // Only the exact string "Y" checks the switch; "N", null or anything else unchecks
                // it.
                frstEmp_btn.setChecked(if (j_obj.firstEmployment == "Y") true else false)

            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing one alert for
     * it. The three text fields are compared with "" exactly, so a value of only spaces passes.
     * The dates are not compared with each other here; their order is only enforced by the minDate
     * set in onOutDateTouch.
     */
    private fun validation(): Boolean {
        if ((passportName_txtvalue.text.toString() == "")) {
            alert("Please enter the Passport name")
            return false
        }
        if ((passportNo_txtval.text.toString() == "")) {
            alert("Please enter Passport Number")
            return false
        }
        if ((passportCntry_txtval.text.toString() == "")) {
            alert("Please enter Country")
            return false
        }
        if ((StringUtils.isEmptyText(in_date_tie, ""))) {
            alert("Please enter Valid From Date")
            return false
        }
        if ((StringUtils.isEmptyText(out_date_tie, ""))) {
            alert("Please enter Valid To Date")
            return false
        }
        return true
    }

    /**
     * Recreates the current destination by popping it (inclusive) and navigating to the same id;
     * id!! throws if the controller has no current destination.
     */
    private fun getReloadFragment() {
        val id = findNavController().currentDestination?.id

        findNavController().popBackStack(id!!, true);

        findNavController().navigate(id)
    }

    /**
     * Turning the international-worker switch on redraws the chart with the same argument pair
     * chosen in onCreateView; turning it off leaves this page for fileFragment.
     */
    private fun onIntlWorkerChecked(e: CompoundButton?, b: Boolean) {
        if (b) {
            if (form_11parentActvity.enbaleNomniee) form_11parentActvity.create_Chart(
                5,
                4
            ) else form_11parentActvity.create_Chart(4, 3)
        } else {
            findNavController().navigate(R.id.fileFragment)
        }
    }

    private fun onInDateTouch(v: View?, event: MotionEvent): Boolean {
        // Acts only on ACTION_UP, so one tap opens one picker rather than one per down/move event.
        if (event.action == MotionEvent.ACTION_UP) {
            var year = 0
            var month = 0
            var day = 0
            val cDate = Calendar.getInstance()
            var date_str: String = StringUtils.textOf(in_date_tie).trim { it <= ' ' }
            // An empty field, or text that fails to parse with date_format, opens the picker on
            // today's date. Otherwise it opens on the stored date; for example, "05/03/..." under
            // dd/MM/yyyy opens with day 5 and month index 2, since Calendar months start at 0.
            if (date_str == "") {
                year = cDate[Calendar.YEAR]
                month = cDate[Calendar.MONTH]
                day = cDate[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                var d: Date? = null
                try {
                    d = formatter.parse(date_str)
                    cDate.time = d
                    year = cDate[Calendar.YEAR]
                    month = cDate[Calendar.MONTH]
                    day = cDate[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = cDate[Calendar.YEAR]
                    month = cDate[Calendar.MONTH]
                    day = cDate[Calendar.DAY_OF_MONTH]
                }
            }
            val in_date_dailog = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { view, year_t, month_t, dayOfMonth ->
                    onPassportDateFromPick(view, year_t, month_t, dayOfMonth)
                }, year, month, day
            )
            in_date_dailog.setTitle("Select date")
            in_date_dailog.show()
            return false
        }
        return false
    }

    /**
     * DatePickerDialog reports a 0-based month and Calendar.set takes the same base, so no
     * adjustment is needed; the hour and minute stay those of the current time.
     */
    private fun onPassportDateFromPick(view: DatePicker, year_t: Int, month: Int, dayOfMonth: Int) {
        val selected_date = Calendar.getInstance()
        selected_date[year_t, month] = dayOfMonth
        val formatter = SimpleDateFormat(date_format, Locale.US)
        // The text written to the field uses date_format, the same pattern the touch handlers and
        // validation read back.
        val strDate = ExtendedHoursUtils.formatTime(selected_date, formatter)
        in_date_tie!!.setText(strDate)
        SimpleDateFormat(date_format_cor, Locale.US)
    }

    /**
     * Same flow as onInDateTouch, but for the To field, plus a lower bound taken from the From
     * field.
     */
    private fun onOutDateTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var year = 0
            var month = 0
            var day = 0
            val cDate = Calendar.getInstance()
            var date_str: String = StringUtils.textOf(out_date_tie).trim { it <= ' ' }
            if (date_str == "") {
                year = cDate[Calendar.YEAR]
                month = cDate[Calendar.MONTH]
                day = cDate[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                var d: Date? = null
                try {
                    d = formatter.parse(date_str)
                    cDate.time = d
                    year = cDate[Calendar.YEAR]
                    month = cDate[Calendar.MONTH]
                    day = cDate[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = cDate[Calendar.YEAR]
                    month = cDate[Calendar.MONTH]
                    day = cDate[Calendar.DAY_OF_MONTH]
                }
            }
            val out_date_dailog = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { view, year_t, month_t, dayOfMonth ->
                    onOutDateSet(view, year_t, month_t, dayOfMonth)
                }, year, month, day
            )
            // The From text is parsed with date_format; if it is empty or does not parse, the
            // picker is left without a minimum date.
            val formatterin = SimpleDateFormat(date_format, Locale.US)
            // The end date cannot be earlier than the chosen start date
            if (!StringUtils.isEmptyText(in_date_tie, "")) {
                var din: Date? = null
                try {
                    din = formatterin.parse(in_date_tie!!.text.toString())
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Parsing yields local midnight of the From date, so that day itself stays
                // selectable and earlier days are disabled.
                if (din != null) out_date_dailog.datePicker.minDate = din.time
            }
            out_date_dailog.setTitle("Select date")
            out_date_dailog.show()
            return false
        }
        return false
    }

    /**
     * Writes the chosen To date using date_format, with the picker's 0-based month passed straight
     * to Calendar.set.
     */
    private fun onOutDateSet(view: DatePicker, year_t: Int, month: Int, dayOfMonth: Int) {
        val selected_date = Calendar.getInstance()
        selected_date[year_t, month] = dayOfMonth
        val formatter = SimpleDateFormat(date_format, Locale.US)
        var strDate = ExtendedHoursUtils.formatTime(selected_date, formatter)
        out_date_tie!!.setText(strDate)
        strDate = SimpleDateFormat(date_format_cor, Locale.US).format(
            selected_date
                .time
        )
    }

    /**
     * Checked means first employment: Next is hidden and Submit shown, so the form ends on this
     * page. Unchecked restores Next, which leads on to the declaration page.
     */
    private fun onFirstEmpChecked(e: CompoundButton?, b: Boolean) {
        if (b) {
            nextbtn.visibility = View.GONE
            submitbtn.visibility = View.VISIBLE
        } else {
            nextbtn.visibility = View.VISIBLE
            submitbtn.visibility = View.GONE
        }
    }

    /**
     * Goes back to the file page without validating or saving, so unsaved edits here are not
     * copied into post_order.
     */
    private fun onPrevClick(e: View) {
        findNavController().navigate(R.id.action_passport_filefragment)
    }

    /**
     * Order matters: the fields must pass validation and be written into post_order before the
     * activity reloads its data and the declaration page is opened.
     */
    private fun onNextClick(e: View?) {
        if(validation()){
        saveData()
        form_11parentActvity.get_LoadData(false)
        findNavController().navigate(R.id.action_filefrag_declarationfrag)
        }
    }

    /**
     * After validating and saving, starts a new Form_11_Activity carrying the current
     * link_description and temp_value extras, with a slide-in animation. This handler does not
     * finish the current activity.
     */
    private fun onSubmitClick(e: View) {
        if(validation()) {
            saveData()
            val i = Intent(context, Form_11_Activity::class.java)
            i.putExtra("link_description", form_11parentActvity.link_description)
            i.putExtra("temp_value", form_11parentActvity.temp_value)
            (context as Activity).startActivity(i)
            (context as Activity).overridePendingTransition(
                R.anim.anim_slide_in_right_ex,
                R.anim.anim_slide_out_left_ex
            )
        }
    }


    /**
     * Only overwrites keys that post_order already holds, so any key missing from it is skipped
     * rather than added. The two switches are stored as "Y" or "N", TAB_CONTENT is cleared to an
     * empty string, and the updated object is handed to the activity's saveData.
     */
    private fun saveData() {
        val post_order = form_11parentActvity.post_order
        if (post_order.has("NAME_AS_PER_PASSPORT")) post_order.put(
            "NAME_AS_PER_PASSPORT",

                passportName_txtvalue.text.toString()
        )
        if (post_order.has("PASSPORT_NO")) post_order.put(
            "PASSPORT_NO",
            passportNo_txtval.text.toString()
        )
        // Dates are saved exactly as shown in the fields, which means in the activity's
        // date_format pattern.
        if (post_order.has("PASSPORT_FROM_DATE")) post_order.put(
            "PASSPORT_FROM_DATE", in_date_tie!!.text.toString()
        )
        if (post_order.has("PASSPORT_TO_DATE")) post_order.put(
            "PASSPORT_TO_DATE",
            out_date_tie!!.text.toString()
        )
        if (post_order.has("COUNTRY_OF_PASSPORT")) post_order.put(
            "COUNTRY_OF_PASSPORT",
            passportCntry_txtval.text.toString()
        )

        if (post_order.has("InterNational_Worker")) {
            if (form_11parentActvity.intrnlWrkr.isChecked) post_order.put(
                "InterNational_Worker",
                "Y"
            ) else post_order.put(
                "InterNational_Worker", "N"
            )
        }
        if (post_order.has("FIRST_EMPLOYMENT")) {
            if (frstEmp_btn.isChecked) post_order.put("FIRST_EMPLOYMENT", "Y") else post_order.put(
                "FIRST_EMPLOYMENT",
                "N"
            )
        }
        if (post_order.has("TAB_CONTENT")) post_order.put(
            "TAB_CONTENT",
            ""
        )

        form_11parentActvity.saveData(post_order)
    }


    /**
     * Reads the rectangle background theme value again once the view exists; it is the same
     * attribute onCreateView already reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edittext_background_rectangle_theme = ThemeUtils.themeValue(
            context,
            R.attr.edittext_background_rectangle_theme
        )
    }

    companion object {
        @JvmStatic
        fun onInDateTouch(fragment: Form_11_PassPortFragment, v: View?, event: MotionEvent): Boolean = fragment.onInDateTouch(v, event)

        @JvmStatic
        fun onNextClick(fragment: Form_11_PassPortFragment, e: View?) = fragment.onNextClick(e)

        @JvmStatic
        fun onOutDateSet(fragment: Form_11_PassPortFragment, view: DatePicker, year_t: Int, month: Int, dayOfMonth: Int) = fragment.onOutDateSet(view, year_t, month, dayOfMonth)

        @JvmStatic
        fun onOutDateTouch(fragment: Form_11_PassPortFragment, v: View?, event: MotionEvent): Boolean = fragment.onOutDateTouch(v, event)

        @JvmStatic
        fun onPrevClick(fragment: Form_11_PassPortFragment, e: View) = fragment.onPrevClick(e)

        @JvmStatic
        fun onIntlWorkerChecked(fragment: Form_11_PassPortFragment, e: CompoundButton?, b: Boolean) = fragment.onIntlWorkerChecked(e, b)

        @JvmStatic
        fun onFirstEmpChecked(fragment: Form_11_PassPortFragment, e: CompoundButton?, b: Boolean) = fragment.onFirstEmpChecked(e, b)

        @JvmStatic
        fun onSubmitClick(fragment: Form_11_PassPortFragment, e: View) = fragment.onSubmitClick(e)

        @JvmStatic
        fun onPassportDateFromPick(fragment: Form_11_PassPortFragment, view: DatePicker, year_t: Int, month: Int, dayOfMonth: Int) = fragment.onPassportDateFromPick(view, year_t, month, dayOfMonth)

        /**
         * Used as the Ok handler of alert(); it only dismisses the dialog it was given.
         */
        @JvmStatic
        fun onAlertOkClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }

    }
}
