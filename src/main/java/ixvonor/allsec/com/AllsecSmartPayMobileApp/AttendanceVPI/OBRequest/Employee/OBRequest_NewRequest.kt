/*
 * Screen for creating or editing an employee OB request: a work type, an in date, an out date and
 * remarks, sent to the server either as a draft or as a final submission. onCreate reads session
 * values from encrypted preferences and hands the employee, company and session key to
 * EmployeeRequestViewModel. It then posts a load request at once for the request id in the intent
 * extras, which is 0 when none is given. Taps on the date and work type fields open pickers
 * through the companion object's static handlers, which write the choice back into the activity's
 * fields. Save and Submit both run validation, which on success builds the JSON body in
 * save_Or_Submit and posts it to the same URL as the load; replies arrive through the view model's
 * LiveData, and any value on saveDetailsLiveData closes the screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import binding.OBRequestBinding
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import app.employee.CodePair
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Form state lives in mutable fields that the companion's static handlers reach through the
 * instance passed to them, so onCreate must bind every view before a listener can fire.
 */
class OBRequest_NewRequest : BaseActivity() {

    var colored = "*"

    /**
     * Long display pattern: 5 March 2024 formats as 05 Mar 2024.
     */
    var date_format_cor = "dd MMM yyyy"
    /**
     * Pattern for every date shown in the fields and sent to the server: 5 March 2024 is
     * 05/03/2024. Parsing and formatting use Locale.US, so month handling does not follow the
     * device locale.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * The visibility of indate_ll and out_date_ll decides whether a date is validated, read and
     * sent, so hiding a row removes its field from the request.
     */
    var in_date_in_time_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var wrktyp_ll: LinearLayout? = null

    /**
     * The date and work type fields open pickers when touched.
     */
    var in_date_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    var wrktyp_spinvalues_tie: TextInputEditText? = null

    /**
     * The visibility of remarks_iv, not of the remarks field, decides whether validation requires
     * remarks.
     */
    var remarks_iv: ImageView? = null
    var plannedHours_iv: ImageView? = null
    var prjct_details_iv: ImageView? = null

    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    /**
     * Upper-cased pattern, DD/MM/YYYY. DatePickerFragment treats a string equal to this as empty
     * and starts the picker at today.
     */
    var date_format_upper_case = date_format.uppercase(Locale.getDefault())
    var in_date_label: TextView? = null
    var out_date_label: TextView? = null
    var remarks_label: TextView? = null
    var wrktyp_label: TextView? = null

    var prjctDetailsArrayList: ArrayList<CodePair>? = null
    var prjct_al: ArrayList<String>? = null
    /**
     * Labels shown in the work type dialog. Their order must match wrktyp_valfld_al, because the
     * dialog's chosen index is used to read that list.
     */
    lateinit var wrktyp_txtfld_al: ArrayList<String>
    /**
     * Label and code pairs: key is the text shown in the field and value is the OB_Type sent, FD,
     * FH or SH.
     */
    lateinit var wrktyp_valfld_al: ArrayList<CodePair>

    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null

    var from: String? = null
    /**
     * Set from the chooser's returned value in onActivityResult.
     */
    var prjctId = ""
    /**
     * OB_Type code of the chosen work type. reset_All_Data sets it to empty, and save_Or_Submit
     * then sends FD.
     */
    var wrktypCode: String? = ""

    /**
     * Session values copied from preferences in onCreate. A missing key becomes an empty string,
     * except app_design_version, which defaults to V.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String

    /**
     * onCreate fills its ids and activity reference before any request is sent.
     */
    lateinit var viewModel: EmployeeRequestViewModel

    /**
     * Id of the request being edited, 0 for a new one; it is sent back as requestId on save.
     */
    var reqId = "0"
    /**
     * With hh it gives 12-hour hours, and its upper-cased form is DD/MM/YYYY HH:MM.
     */
    var time_format = "dd/MM/yyyy hh:mm"
    var time_format_uppercase = time_format.uppercase()

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    lateinit var binding: OBRequestBinding
    /**
     * Work type code that handle_Saved_Data selects after a saved request is loaded.
     */
    var temp_fd = "FD"
    /**
     * Request code that onActivityResult matches to recognise the chooser's reply.
     */
    var DROP_DOWN_CHOOSER_CODE  = 234
    /**
     * Set at construction to the activity itself. It is used wherever a Context is needed,
     * including the cast handed to the view model.
     */
    var context: Context = this
    lateinit var tool_lay : androidx.appcompat.widget.Toolbar

    lateinit var app_design_version: String

    /**
     * Theme colours and a drawable, read in onCreate from theme attributes.
     */
    var label_color:Int = 0
    var inside_text_color:Int = 0
    var hint_inside_text_color:Int = 0
    var edittext_line_tintcolor:Int = 0
    var edittext_background_rectangle_theme:Int = 0

    var toolbar_title : TextView ? = null

    /**
     * Last flag passed to save_Or_Submit: 0 for save, 1 for submit.
     */
    var flag = ""

    /**
     * Order matters here. Views and lists are bound before the listeners that use them are set,
     * and the view model's ids are filled before load_count reads them.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.getApp_Theme(this)
        binding = OBRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        label_color = ThemeUtils.getThemeColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(context, R.attr.edittext_line_color)
        edittext_background_rectangle_theme =
            ThemeUtils.getThemeDrawable(context, R.attr.edittext_background_rectangle)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.odr_icon)
        toolbar_title = binding.toolbarTitle

        // The edit path passes reqId. A missing bundle or extra leaves the default 0.
        val bundle = intent.extras
        if (bundle != null) {
            reqId = bundle.getString("reqId","0")
        }

        // A missing key yields the given default, so the !! calls below only satisfy Kotlin's
        // nullable return type.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        editor.putBoolean("google_places_search_distance", false).apply()

        val profile = binding.profileImage
        val info = binding.infoImageView
        info.visibility = View.GONE

        // opens the side drawer that matches the app design version
        profile.setOnClickListener { v -> onDrawerClick(this, v) }

        in_date_in_time_ll = binding.inDateInTimeLl
        out_date_out_time_ll = binding.outDateOutTimeLl
        out_date_ll = binding.outDateLl
        indate_ll = binding.indateLl
        remarks_ll = binding.remarksLl
        wrktyp_ll = binding.wrktypLl
        in_date_tie = binding.inDateTie
        out_date_tie = binding.outDateTie
        remarks_tie = binding.remarksTie
        wrktyp_spinvalues_tie = binding.wrktypSpinvaluesTie
        remarks_iv = binding.remarksIv
        plannedHours_iv = binding.plannedHoursIv
        prjct_details_iv = binding.prjctDetailsIv
        in_date_label = binding.inDateLabel
        out_date_label = binding.outDateLabel
        remarks_label = binding.remarksLabel
        wrktyp_label = binding.wrktypLabel

        prjctDetailsArrayList = ArrayList()

        prjct_al = ArrayList()
        wrktyp_txtfld_al = ArrayList()
        wrktyp_valfld_al = ArrayList()

        // Labels and codes are added in the same order: index 0 is Full Day/FD, 1 is First
        // Half/FH, 2 is Second Half/SH.
        wrktyp_txtfld_al.add("Full Day")
        wrktyp_txtfld_al.add("First Half")
        wrktyp_txtfld_al.add("Second Half")

        wrktyp_valfld_al.add(CodePair("Full Day", "FD"))
        wrktyp_valfld_al.add(CodePair("First Half", "FH"))
        wrktyp_valfld_al.add(CodePair("Second Half", "SH"))

        save = binding.save
        submit = binding.submit
        reset = binding.reset

        // The view model survives configuration changes, but its activity reference is reassigned
        // on every onCreate.
        viewModel = ViewModelProvider(this).get(EmployeeRequestViewModel::class.java)
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.userCode = Session_Key
        viewModel.activity = context as OBRequest_NewRequest

        tool_lay.setNavigationOnClickListener { v -> onPageMenuClick(this, v) }

        // The load is posted before the observers below are attached. LiveData hands its latest
        // value to an observer once it starts observing an active lifecycle.
        load_count(reqId)

        // Each touch listener returns false, so the field still handles the touch after its picker
        // opens.
        in_date_tie!!.setOnTouchListener { v, event -> onInDateTouch(this, v, event) }

        out_date_tie!!.setOnTouchListener { v, event -> onOutDateTouch(this, v, event) }

        wrktyp_spinvalues_tie!!.setOnTouchListener { v, event -> onWrktypFieldTouch(this, v, event) }

        // Starts on Full Day, so a new request is sent with OB_Type FD unless another type is
        // picked.
        wrktyp_spinvalues_tie!!.setText(wrktyp_valfld_al[0].key)
        wrktypCode = wrktyp_valfld_al[0].value

        // Save passes flag 0 and Submit passes 1; both go through the same checks.
        save!!.setOnClickListener { validation("0") }

        submit!!.setOnClickListener { validation("1") }

        reset!!.setOnClickListener { reset_All_Data() }

        val loadCountLiveResult: LiveData<JSONObject> = viewModel.loadCountLiveData
        // A new handler is built for each emission. It receives 0 here and 1 for the save reply
        // below.
        loadCountLiveResult.observe(this) { jsonObject -> OBRequestResponseHandler(this, 0).invoke(jsonObject) }

        val savedLiveResult: LiveData<JSONObject> = viewModel.savedLiveData
        // The save's reply: the handler shows its result and, on success, reloads the dashboard.
        savedLiveResult.observe(this) { jsonObject -> OBRequestResponseHandler(this, 1).invoke(jsonObject) }

        val saveDetailsLiveResult: LiveData<JSONObject> = viewModel.saveDetailsLiveData
        // Any value on this stream closes the screen, whatever it contains.
        saveDetailsLiveResult.observe(this) { finish() }
    }

    // Requests the details of the given request id
    private fun load_count(reqId : String) {
        // The id is stored on the view model first, because the body below reads requestId from
        // there.
        viewModel.reqId = reqId
        val activity = viewModel.activity!!
        val url = AppConstants.BASE_URL + AppConstants.OB_REQUEST_URL
        val obj = JSONObject()
        activity.resources.getString(R.string.empty_json)
        try {
            // accumulate on a fresh object acts like put. A JSONException only stops the remaining
            // keys, and the request is still posted with whatever was added.
            obj.accumulate("moduleId", "2")
            obj.accumulate("subModuleId", "1")
            obj.accumulate("employeeId", viewModel.employeeId)
            obj.accumulate("companyId", viewModel.companyId)
            obj.accumulate("SessionKey", viewModel.userCode)
            obj.accumulate("requestId", viewModel.reqId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Callback code 1 marks this as the load; save_Or_Submit posts to the same URL with code
        // 2.
        ApiClient(activity).postRequest(url, obj, ViewModelResponseCallback(viewModel, activity, 1))
    }

    /**
     * Zero-pads values up to 9: 7 gives 07, and 12 gives 12.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Builds the body from the form and posts it, assuming validation has already checked the
     * visible fields. A save (flag 0) omits Submit_Flag, while a submit adds Submit_Flag 1.
     */
    private fun save_Or_Submit(flag: String) {
        this.flag = flag
        val obj = JSONObject()
        var in_dt = ""
        var out_dt = ""
        try {
            // The trim drops every character at or below a space, so leading or trailing control
            // characters go as well as blanks.
            val remarks = remarks_tie!!.text.toString().trim { it <= ' ' }

            obj.accumulate("moduleId", "3")
            obj.accumulate("companyId", CompanyId)
            obj.accumulate("employeeId", EmployeeId)
            obj.accumulate("SessionKey", Session_Key)
            obj.accumulate("Remarks", remarks)
            obj.accumulate("Updated_By", mobileUserId)

            if (flag == "1") {
                obj.accumulate("Submit_Flag", flag)
            }

            // Only visible rows contribute; a hidden row leaves its date empty.
            if (indate_ll!!.visibility == View.VISIBLE) {
                in_dt = in_date_tie!!.text.toString()
            }
            if (out_date_ll!!.visibility == View.VISIBLE) {
                out_dt = out_date_tie!!.text.toString()
            }

            // Each date is parsed and re-formatted with the same dd/MM/yyyy pattern. With the
            // default lenient parsing, 5/3/2024 is sent as 05/03/2024 and 32/01/2024 as
            // 01/02/2024. A parse failure is caught here, so the request goes out without fromDate
            // and toDate.
            try {
                val inputFormat = SimpleDateFormat(date_format, Locale.US)
                // Both keys are added only when both rows are visible; if either row is hidden,
                // neither date is sent.
                if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {

                    val in_dt_string = inputFormat.parse(in_dt)
                    val out_dt_string = inputFormat.parse(out_dt)

                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val fromDate = sdf.format(in_dt_string)

                    val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val toDate = sdf1.format(out_dt_string)

                    obj.accumulate("fromDate", fromDate)
                    obj.accumulate("toDate", toDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // An empty code, as left by reset_All_Data, falls back to FD.
            if (wrktypCode == "") {
                wrktypCode = "FD"
            }
            obj.accumulate("OB_Type", wrktypCode)
            // An empty id is sent as 0.
            if (reqId == "") {
                reqId = "0"
            }
            obj.accumulate("requestId", reqId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The body is kept on the view model as requestData and posted from there with callback
        // code 2.
        viewModel.requestData = obj
        val activity = viewModel.activity!!
        val url = AppConstants.BASE_URL + AppConstants.OB_REQUEST_URL
        activity.resources.getString(R.string.empty_json)
        ApiClient(activity).postRequest(url, viewModel.requestData, ViewModelResponseCallback(viewModel, activity, 2))
    }

    /**
     * Checks run in screen order and stop at the first failure, with a toast naming the field's
     * current label. A hidden row skips its check, and remarks are required only while remarks_iv
     * is visible. Only when all checks pass is save_Or_Submit called with the same flag.
     */
    fun validation(flag: String) {
        if (indate_ll!!.visibility == View.VISIBLE && in_date_tie?.text.toString().trim { it <= ' ' }
                .isEmpty()) {
            Toast.makeText(this, "Please Select " + in_date_label!!.text, Toast.LENGTH_SHORT).show()
            return
        }

        if (out_date_ll!!.visibility == View.VISIBLE && out_date_tie?.text.toString().trim { it <= ' ' }
                .isEmpty()) {
            Toast.makeText(this, "Please Select " + out_date_label!!.text, Toast.LENGTH_SHORT).show()
            return
        }
        var remark = ""
        if (remarks_iv!!.visibility == View.VISIBLE) {
            remark = remarks_tie?.text.toString().trim { it <= ' ' }
            if (remark.isEmpty()) {
                Toast.makeText(this, "Please Enter " + remarks_label!!.text, Toast.LENGTH_SHORT).show()
                return
            }
        }
        save_Or_Submit(flag)
    }

    // Fills the form from a saved request
    fun handle_Saved_Data(jsonObject: JSONObject) {
        // JSONObject.getString turns a JSON null into the text null, so each field maps that text
        // back to empty. A missing key also gives empty.
        try {
            var in_date = if(jsonObject.has("D_FROM_DATE")) jsonObject.getString("D_FROM_DATE") else ""
            if (in_date == "null") {
                in_date = ""
            }
            var out_date = if(jsonObject.has("D_TO_DATE")) jsonObject.getString("D_TO_DATE") else ""
            if (out_date == "null") {
                out_date = ""
            }

            // When N_REGREQ_ID holds pipe-separated parts, its third part becomes the remarks:
            // 12|FD|Client visit puts Client visit in the field. Fewer than three parts makes the
            // index throw, and the outer catch then skips every step below.
            if (jsonObject.has("N_REGREQ_ID")){
                var reqID = jsonObject.getString("N_REGREQ_ID")
                if (reqID == "null"){
                    reqID = ""
                }
                if (reqID.contains("|")){
                    val remarks = reqID.split("|")[2]
                    remarks_tie!!.setText(remarks)
                }
            }
            // Runs after the N_REGREQ_ID step, so a present VC_REMARKS overwrites remarks taken
            // from there, even with empty text.
            if (jsonObject.has("VC_REMARKS")) {
                var remarks = jsonObject.getString("VC_REMARKS")
                if (remarks == "null") {
                    remarks = ""
                }

                remarks_tie!!.setText(remarks)
            }
            // The work type is always set to the pair whose code equals temp_fd, Full Day,
            // whatever the saved request holds.
            wrktyp_valfld_al.firstOrNull { it.value == temp_fd }?.let { wrktyp_spinvalues_tie!!.setText(it.key); wrktypCode = it.value }
            // Dates are filled only when both rows are visible. Both values are parsed before
            // either field is written, so text not in dd/MM/yyyy form, or an empty string, throws
            // before any field changes. Lenient parsing re-pads values, so 1/2/2024 shows as
            // 01/02/2024.
            if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {
                val inputFormat = SimpleDateFormat(date_format, Locale.US)
                val indt = inputFormat.parse(in_date)
                val indt_string = SimpleDateFormat(date_format, Locale.US).format(indt)
                val outdt = inputFormat.parse(out_date)
                val outdt_string = SimpleDateFormat(date_format, Locale.US).format(outdt)
                in_date_tie!!.setText(indt_string)
                out_date_tie!!.setText(outdt_string)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the code and the three text fields, but the work type field keeps its label. A save
     * after a reset sends FD.
     */
    fun reset_All_Data() {
        wrktypCode = ""
        remarks_tie!!.setText("")
        in_date_tie!!.setText("")
        out_date_tie!!.setText("")
    }

    /**
     * Only the chooser's request code with RESULT_OK is handled, and data is expected to be
     * present then. The returned value code becomes prjctId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                val displayValue = bundle.getString("displaytext")
                val codeValue = bundle.getString("value")
                prjctId = codeValue!!
            }
        }
    }

    /**
     * Dialog fragment that opens a date picker at the date in datestring and writes the picked day
     * into attendance_date_tie using dateFormatter. As an inner class it reads in_date_tie from
     * the activity for the lower bound.
     */
    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(var datestring: String, var date_format_upper_case: String, var date_format: String,
                                   var dateFormatter: SimpleDateFormat, var date_format_cor: String,
                                   var attendance_date_tie: TextInputEditText) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // A datestring equal to the upper-cased pattern, such as DD/MM/YYYY, counts as a
            // placeholder, and the picker starts at today. Any other string is parsed; on failure
            // year, month and day stay 0.
            if (datestring == date_format_upper_case) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                var sdf = SimpleDateFormat(date_format, Locale.US)
                var date: Date? = null
                try {
                    date = sdf.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            // Create a new instance of DatePickerDialog and return it
            val pk = DatePickerDialog(activity, this, year, month, day)
            // The earliest selectable day comes from the in-date field, which must hold a date in
            // date_format before the dialog is built.
            val sdf = SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                date = sdf.parse(in_date_tie!!.getText().toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            pk.datePicker.minDate = date!!.time
            val tv = TextView(activity)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            tv.layoutParams = layoutParams
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tv.text = getString(R.string.label_date_header)
            // Styling of the picker and of the header view built above is left to
            // ExtendedHoursUtils.
            ExtendedHoursUtils.styleDatePicker("#ff0000", tv, "#FFD2DAA7", pk, 393216)
            pk.setTitle(getString(R.string.label_date_header))
            return pk
        }

        /**
         * month is zero-based, as in Calendar, so it goes straight into Calendar.set. The time of
         * day stays at the current time.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            attendance_date_tie.setText(dateFormatter.format(calendar.time))
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
        }
    }

    companion object {
        /**
         * Opens the menu container with page number 36 and a slide transition.
         */
        @JvmStatic
        fun onPageMenuClick(a: OBRequest_NewRequest, view: View?) {
            with(a) {
                val intent = Intent(applicationContext, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 36)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }

        /**
         * Picks the drawer by app_design_version: V1 opens SlidingDrawer_New_K, V (the default
         * when unset) opens SlidingDrawer, and any other value opens nothing.
         */
        @JvmStatic
        fun onDrawerClick(a: OBRequest_NewRequest, view: View?) {
            with(a) {
                if (app_design_version == "V1") {
                    val intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                } else if (app_design_version == "V") {
                    val intent = Intent(applicationContext, SlidingDrawer::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }
        }

        /**
         * Shows the work type list only when the finger lifts, with no item pre-selected, and
         * passes the chosen index to onWrktypChosen. Returning false leaves the touch to the
         * field's own handling.
         */
        @JvmStatic
        fun onWrktypFieldTouch(a: OBRequest_NewRequest, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = AlertDialog.Builder(a.context)

                    builder.setTitle("Pick Types")
                    builder.setSingleChoiceItems(wrktyp_txtfld_al.toTypedArray(), -1) { dialogInterface, i ->
                        onWrktypChosen(this, dialogInterface, i)
                    }

                    builder.create().show()
                }
                false
            }
        }

        /**
         * Opens the out-date picker at the field's current date. It starts at today when the field
         * is empty or does not parse, since year, month and day were already set to today.
         */
        @JvmStatic
        fun onOutDateTouch(a: OBRequest_NewRequest, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val c = Calendar.getInstance()
                    var remarks = out_date_tie?.text.toString().trim { it <= ' ' }
                    var year = c.get(Calendar.YEAR)
                    var month = c.get(Calendar.MONTH)
                    var day = c.get(Calendar.DAY_OF_MONTH)

                    if (remarks == "") {
                        year = c.get(Calendar.YEAR)
                        month = c.get(Calendar.MONTH)
                        day = c.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val sdf = SimpleDateFormat(date_format, Locale.US)
                        var date: Date? = null
                        try {
                            date = sdf.parse(remarks)
                            val cal = Calendar.getInstance()
                            cal.time = date
                            year = cal.get(Calendar.YEAR)
                            month = cal.get(Calendar.MONTH)
                            day = cal.get(Calendar.DAY_OF_MONTH)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                    }
                    // The listener forwards to onOutDateSet, which writes the out-date field.
                    val datePickerDialog = DatePickerDialog(context, { view, selectedYear, selectedMonth, selectedDay -> onOutDateSet(this, view, selectedYear, selectedMonth, selectedDay) }, year, month, day)

                    // the out date cannot be earlier than the in date
                    val sdf = SimpleDateFormat(date_format, Locale.US)
                    // The lower bound is set only when an in date exists and parses as dd/MM/yyyy.
                    if (in_date_tie?.text.toString() != "") {
                        var date: Date? = null
                        try {
                            date = sdf.parse(in_date_tie!!.text.toString())
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        if (date != null) datePickerDialog.datePicker.minDate = date.time
                    }

                    datePickerDialog.setTitle("Select date")
                    datePickerDialog.show()
                }
                false
            }
        }

        /**
         * Works like onOutDateTouch but for the in date, and sets no lower bound on the picker.
         */
        @JvmStatic
        fun onInDateTouch(a: OBRequest_NewRequest, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val c = Calendar.getInstance()
                    var remarks = in_date_tie?.text.toString().trim { it <= ' ' }
                    var year = c.get(Calendar.YEAR)
                    var month = c.get(Calendar.MONTH)
                    var day = c.get(Calendar.DAY_OF_MONTH)

                    if (remarks == "") {
                        year = c.get(Calendar.YEAR)
                        month = c.get(Calendar.MONTH)
                        day = c.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val sdf = SimpleDateFormat(date_format, Locale.US)
                        var date: Date? = null
                        try {
                            date = sdf.parse(remarks)
                            val cal = Calendar.getInstance()
                            cal.time = date
                            year = cal.get(Calendar.YEAR)
                            month = cal.get(Calendar.MONTH)
                            day = cal.get(Calendar.DAY_OF_MONTH)

                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                    }
                    val datePickerDialog = DatePickerDialog(context, { view, selectedYear, selectedMonth, selectedDay -> onInDateSet(this, view, selectedYear, selectedMonth, selectedDay) }, year, month, day)
                    datePickerDialog.setTitle("Select date")
                    datePickerDialog.show()
                }
                false
            }
        }

        /**
         * Picker months are zero-based, like Calendar's: selectedMonth 2 is March. The text comes
         * from ExtendedHoursUtils.formatTime with a dd/MM/yyyy formatter.
         */
        @JvmStatic
        fun onOutDateSet(a: OBRequest_NewRequest, view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar.set(selectedYear, selectedMonth, selectedDay)
                val date_string = ExtendedHoursUtils.formatTime(calendar, SimpleDateFormat(date_format, Locale.US))
                out_date_tie!!.setText(date_string)
                SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
            }
        }

        /**
         * Does the same as onOutDateSet for the in-date field; the out-date field is not touched.
         */
        @JvmStatic
        fun onInDateSet(a: OBRequest_NewRequest, view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar.set(selectedYear, selectedMonth, selectedDay)
                val date_string = ExtendedHoursUtils.formatTime(calendar, SimpleDateFormat(date_format, Locale.US))
                in_date_tie!!.setText(date_string)
                SimpleDateFormat(date_format_cor, Locale.US)
            }
        }

        /**
         * i indexes wrktyp_valfld_al, whose order matches the labels shown, so index 1 sets First
         * Half with code FH. The dialog is dismissed afterwards.
         */
        @JvmStatic
        fun onWrktypChosen(request: OBRequest_NewRequest, dialogInterface: android.content.DialogInterface, i: Int) = with(request) {

            wrktyp_spinvalues_tie!!.setText(wrktyp_valfld_al[i].key)
            wrktypCode = wrktyp_valfld_al[i].value
            dialogInterface.dismiss()
        }
    }
}
