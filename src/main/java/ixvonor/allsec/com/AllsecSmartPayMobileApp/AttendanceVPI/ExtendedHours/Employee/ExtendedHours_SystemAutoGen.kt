/*
 * Shows extended-hours rows for one attendance date at a time and submits the checked ones.
 * onCreate reads session values from encrypted preferences, passes them to EmployeeDataViewModel,
 * calls clientRequest and observes three LiveData streams. The cached stream builds the list of
 * distinct dates and loads the first one. The pending stream fills in the date format, the process
 * dropdown, the shift labels and the rows for the selected date, and the status stream goes to
 * ResponseHandler. The lists handed to ExtendedHours_AutoGen_ListAdapter are changed in place, and
 * validateSelection and save_Or_Submit then send the checked rows one request per call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_AutoGen_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursMarker
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import androidx.lifecycle.LiveData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.PaginationScrollListener
import binding.ExtendedHoursBinding
import common.BaseActivity
import app.employee.CodePair
import app.employee.JsonResponse
import attendance.extendedhours.model.ExtendedHoursAutoGenBatch
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ExtendedHours_SystemAutoGen : BaseActivity(), ExtendedHoursMarker {
    @JvmField var selectAllLayout: LinearLayout? = null
    private lateinit var submitContinue: Button
    private lateinit var submitButton: Button
    @JvmField var buttonLayout: LinearLayout? = null
    private var shiftDetailsLabel: TextInputEditText? = null
    private var holidayDetailsLabel: TextInputEditText? = null
    private var labelLayout: LinearLayout? = null
    lateinit var sharedPref: SharedPreferences
    var editor: SharedPreferences.Editor? = null
    var sessionKey: String? = null
    var companyId: String? = null
    var companyCode: String? = null
    var employeeId: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    @JvmField var designVersion: String? = null
    /**
     * Pattern for the in and out dates. It starts as dd/MM/yyyy and is replaced by the DateFormat
     * value of a pending response when one is present.
     */
    private var date_format = "dd/MM/yyyy"
    /**
     * Pattern of the attendance dates in batch.dates. save_Or_Submit parses them with it, so "05
     * Mar 2024" is expected rather than "05/03/2024".
     */
    private val date_format_cor = "dd MMM yyyy"
    /**
     * Upper-cased copy of date_format, so dd/MM/yyyy gives DD/MM/YYYY. The pending observer
     * recomputes it each time date_format changes.
     */
    private var date_format_upper_case = date_format.uppercase(Locale.getDefault())
    /**
     * Stays null until a pending response carries a date format, and is then built with Locale.US.
     */
    private var dateFormatter: SimpleDateFormat? = null
    lateinit var toolbar: Toolbar
    private var binding: ExtendedHoursBinding? = null
    /**
     * Named reference to the activity, passed as context and host to listeners, the adapter and
     * the view model.
     */
    private val self: ExtendedHours_SystemAutoGen = this
    @JvmField var checkAll: CheckBox? = null
    private var cancelText: TextView? = null
    private var spinValues: TextView? = null
    private var noRecordFound: TextView? = null
    private var viewModel: EmployeeDataViewModel? = null
    private var dropdownItems: ArrayList<CodePair?>? = null
    private var selectedDropdownValue = ""

    /**
     * Rows for the selected date. The adapter holds this same list object, so it is cleared and
     * refilled but never replaced.
     */
    private var dateEntries: ArrayList<JsonResponse?>? = null
    @JvmField var actionItems: ArrayList<Any?>? = null
    private var dropdownTexts: ArrayList<String?>? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Given to the adapter and filled by ExtendedHoursUtils.addPairAndSum from the display-order
     * table of each pending response.
     */
    private var entryIds: ArrayList<String?>? = null
    /**
     * Holds a single element, the date pattern in use. Index 0 is overwritten in place so the
     * adapter sees the server format.
     */
    private var dateFormats: ArrayList<String?>? = null
    @JvmField var listAdapter: ExtendedHours_AutoGen_ListAdapter? = null
    lateinit var ls: RecyclerView
    @JvmField var batch: ExtendedHoursAutoGenBatch? = null
    @JvmField var approvalStatus = ""
    @JvmField var actionConfirmed: Boolean? = true

    /**
     * Distinct D_DATE strings in arrival order. It is index-aligned with valueFieldList because
     * both are appended together, and a dialog choice at position n reads both lists at n.
     */
    lateinit var text_field_al: ArrayList<String?>
    private var valueFieldList: ArrayList<CodePair?>? = null
    /**
     * Date whose rows are shown. Pending rows are kept only when their D_DATE equals this value.
     */
    private var selectedDate: String? = ""
    private var selectedStatus = ""
    /**
     * Row positions, stored as strings, that validateSelection found checked, editable and given a
     * process.
     */
    @JvmField var selectedIndices: ArrayList<String?>? = null
    private var isInitial = true
    /**
     * Cursor into selectedIndices for save_Or_Submit. validateSelection resets it to 0 before each
     * submit run.
     */
    @JvmField var processIndex = 0
    /**
     * Built as a field initializer, so it exists before onCreate attaches it to the list.
     */
    @JvmField val scrollListener = PaginationScrollListener(6, this)

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The theme is applied before inflation and setContentView so that the inflated views pick
        // it up.
        AppUtils.applyTheme(this)
        binding = ExtendedHoursBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        ThemeUtils.applyColorAttr(self, R.attr.labelColor)
        ThemeUtils.applyColorAttr(self, R.attr.primaryTextColor)
        ThemeUtils.applyColorAttr(self, R.attr.hintInsideTextColor)
        ThemeUtils.applyColorAttr(self, R.attr.editTextColor)
        ThemeUtils.applyAttr(self, R.attr.editTextBackground)
        toolbar = binding!!.toolbar2
        toolbar.setTitleTextColor(ContextCompat.getColor(self, R.color.Material_Grey_color_Dark))
        toolbar.setNavigationIcon(R.drawable.icback)
        val bundle_bundle = intent.extras
        if (bundle_bundle != null) {
            val str_reqId: String = bundle_bundle.getString("reqId", "0")
            // Only the status extra is kept, and it becomes empty text when absent.
            approvalStatus = bundle_bundle.getString("status", "")
            val str_date: String = bundle_bundle.getString("date", "")
        }
        // Every value is read with a default, so a missing key gives "" (or "V" for the design
        // version) rather than null, and the !! calls do not fail on it.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        val login_user = sharedPref.getString("mobileUserName", "")!!
        sessionKey = sharedPref.getString("sessionKey", "")!!
        companyId = sharedPref.getString("companyId", "")!!
        companyCode = sharedPref.getString("COMPANYCODE", "")!!
        employeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        val empcode = sharedPref.getString("employeeCode", "")!!
        designVersion = sharedPref.getString("app_design_version", "V")!!
        editor!!.putBoolean("google_places_search_distance", false)
        editor!!.apply()
        val back_layer_header = binding!!.profileImage
        back_layer_header.setOnClickListener(
            EmployeeClickHandler(
                self,
                0
            )
        )
        ls = binding!!.pendingList
        noRecordFound = binding!!.noricordfound
        labelLayout = binding!!.labelLl
        shiftDetailsLabel = binding!!.shiftDetailsLabelTie
        holidayDetailsLabel = binding!!.holidayDetailsLabelTie
        selectAllLayout = binding!!.selectAllLl
        binding!!.multipleSubmit
        submitButton = binding!!.submit
        submitContinue = binding!!.submitContine
        buttonLayout = binding!!.buttonLl
        cancelText = binding!!.cancelTv
        checkAll = binding!!.checkall
        cancelText!!.setOnClickListener(
            EmployeeClickHandler(
                self,
                1
            )
        )
        checkAll!!.setOnCheckedChangeListener(ExtendedHoursCheckChangeListener(1, self))
        // These lists must exist before the adapter is built, because the adapter receives these
        // exact objects and the observers later change them in place.
        dateEntries = ArrayList()
        entryIds = ArrayList()
        actionItems = ArrayList()
        dropdownItems = ArrayList()
        val dropdownCodes = ArrayList<String?>()
        val dropdownValues = ArrayList<String?>()
        dropdownTexts = ArrayList()
        selectedIndices = ArrayList()
        dateFormats = ArrayList()
        dateFormats!!.add(date_format)
        text_field_al = ArrayList()
        valueFieldList = ArrayList()
        spinValues = binding!!.spinvalues
        val factory_holder = ViewModelProvider(this)
        // ViewModelProvider returns the same EmployeeDataViewModel instance for this activity
        // across configuration changes. The session fields and host are set on it before any
        // request is made.
        viewModel = factory_holder[EmployeeDataViewModel::class.java]
        viewModel!!.employeeId = employeeId
        viewModel!!.companyId = companyId
        viewModel!!.sessionKey = sessionKey

        viewModel!!.hostActivity = self
        toolbar.setNavigationOnClickListener(EmployeeClickHandler(self, 2))
        // The adapter shares dateEntries, entryIds, dropdownItems, dropdownTexts and dateFormats
        // with the activity. After changing them, the observers call addAllData and
        // notifyDataSetChanged.
        listAdapter = ExtendedHours_AutoGen_ListAdapter(
            self, R.layout.extendedhours_request_auto_gen_list_item,
            dateEntries!!,
            entryIds!!,
            dropdownItems!!,
            dropdownTexts!!,
            dateFormats!!,
            this
        )
        ls.adapter = listAdapter
        layoutManager = LinearLayoutManager(self)
        ls.layoutManager = layoutManager
        // The request starts before the observers below are attached. A LiveData delivers its
        // latest value to an observer once the lifecycle is active, so a reply that arrives early
        // is not lost.
        viewModel!!.clientRequest()
        ls.setOnScrollListener(scrollListener)
        submitButton.setOnClickListener(EmployeeClickHandler(self, 3))
        submitContinue.setOnClickListener(
            EmployeeClickHandler(
                self,
                4
            )
        )
        (viewModel!!.cachedLiveData.value as LiveData<JSONObject>).observe(self, ObserverAdapter(
            6,
            fun(response: JSONObject) {
                // Cached response: each row of RequestDetails.Table contributes its D_DATE, both
                // as display text and as value.
                val tableData = response.getJSONObject("RequestDetails")
                if (tableData.has("Table")) {
                    val table_array = tableData.getJSONArray("Table")
                    for (x in 0 until table_array.length()) {
                        val jo_inside = table_array.getJSONObject(x)
                        val textField = jo_inside.getString("D_DATE")
                        val valueField = jo_inside.getString("D_DATE")
                        // Dates already present are skipped. Rows dated A, B, A give the two
                        // entries A and B, in that order.
                        if (!text_field_al.contains(textField)) {
                            text_field_al.add(textField)
                            valueFieldList!!.add(CodePair(textField, valueField))
                        }
                    }
                    // The first date is picked automatically, and loading it starts the pending
                    // request whose observer fills the rows.
                    if (valueFieldList!!.size > 0) {
                        spinValues!!.text = text_field_al[0]
                        selectedDate = valueFieldList!![0]!!.value
                        loadDate(selectedDate!!)
                    }
                }
                // The date field opens the choice dialog through onSpinnerTouch, which is reached
                // through handleTouch.
                spinValues!!.setOnTouchListener(NewRequestTouchListener(this, 7))
                // Submit-and-continue is shown only with two or more distinct dates. The pending
                // observer later sets it again from the row count.
                if (text_field_al.size < 2) {
                    submitContinue.visibility = View.GONE
                } else {
                    submitContinue.visibility = View.VISIBLE
                }
                if (text_field_al.size > 0) {
                    noRecordFound!!.visibility = View.GONE
                    ls.visibility = View.VISIBLE
                    listAdapter!!.addAllData()
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    noRecordFound!!.visibility = View.VISIBLE
                    ls.visibility = View.GONE
                }
            }
        ))
        (viewModel!!.pendingLiveData.value as LiveData<JSONObject>).observe(self, ObserverAdapter(
            6,
            fun(response: JSONObject) {
                // Pending response for the selected date. The rows are cleared first, so each
                // response replaces the rows rather than adding to them.
                val tableData = response.getJSONObject("RequestDetails")
                dateEntries!!.clear()
                if (tableData.has("DateFormate")) {
                    val jo_date_format = tableData.getJSONObject("DateFormate")
                    if (jo_date_format.has("Table")) {
                        val jardate_format = jo_date_format.getJSONArray("Table")
                        if (jardate_format.length() > 0) {
                            val jsdate_format = jardate_format.getJSONObject(0)
                            date_format = jsdate_format.getString("DateFormat")
                            date_format_upper_case = date_format.uppercase(Locale.getDefault())
                            // The server pattern is written into the shared list before the empty
                            // check below, which may overwrite it again.
                            dateFormats!![0] = date_format
                            // An empty value or the literal text "null" from the server falls back
                            // to dd/MM/yyyy, both in date_format and in the shared format list;
                            // dateFormatter is then built from the format in use.
                            if (date_format == "" || date_format == "null") {
                                date_format = "dd/MM/yyyy"
                                dateFormats!![0] = date_format
                            }
                            dateFormatter = SimpleDateFormat(
                                date_format,
                                Locale.US
                            )
                        }
                    }
                }
                // The process dropdown is rebuilt from TEXTFIELD/VALUEFIELD pairs. dropdownTexts
                // and dropdownItems stay index-aligned because each row appends to both.
                if (tableData.has("DropdownDetails")) {
                    val tableIndex = tableData.getJSONObject("DropdownDetails")
                    if (tableIndex.has("Table")) {
                        dropdownItems!!.clear()
                        dropdownTexts!!.clear()
                        val table_array = tableIndex.getJSONArray("Table")
                        for (x in 0 until table_array.length()) {
                            val jo_inside = table_array.getJSONObject(x)
                            val display_value = jo_inside.getString("TEXTFIELD")
                            val code = jo_inside.getString("VALUEFIELD")
                            dropdownTexts!!.add(display_value)
                            dropdownItems!!.add(CodePair(display_value, code))
                        }
                        for (d_i in dropdownItems!!.indices) {
                            if (dropdownItems!![d_i]!!.value == selectedDropdownValue) selectedDropdownValue =
                                dropdownItems!![d_i]!!.value
                        }
                    }
                }
                // VC_SHIFT is split on the literal "|" character: text before it goes to the shift
                // label and the second part to the holiday label, so "A|B" gives "A" and "B".
                if (tableData.has("ShiftDeteails")) {
                    val tableIndex = tableData.getJSONObject("ShiftDeteails")
                    if (tableIndex.has("Table")) {
                        val table_array = tableIndex.getJSONArray("Table")
                        if (table_array.length() > 0) {
                            val vc_shift =
                                table_array.getJSONObject(0).getString("VC_SHIFT").split("|")
                                    .toTypedArray()
                            shiftDetailsLabel!!.setText(vc_shift[0])
                            holidayDetailsLabel!!.setText(vc_shift[1])
                        }
                    }
                }
                // Each TBLDisplayOrder entry gives a table name and a display sequence. These are
                // passed with their position x to addPairAndSum, which fills entryIds.
                if (tableData.has("ExceptionsDetails")) {
                    val tableIndex = tableData.getJSONObject("ExceptionsDetails")
                    val tableArray = tableIndex.getJSONArray("Table")
                    val tablename = tableIndex.getJSONArray("TBLDisplayOrder")
                    var tableName: String? = ""
                    for (x in 0 until tablename.length()) {
                        val displayOrder_Object = tablename.getJSONObject(x)
                        tableName = displayOrder_Object.getString("TableName")
                        var display_sequence_values =
                            displayOrder_Object.getString("DisplaySequence")
                        if (display_sequence_values != "") {
                            // A non-empty sequence gets a TOTAL_HOURS column appended, so "X|Y"
                            // becomes "X|Y|TOTAL_HOURS". An empty sequence stays empty.
                            display_sequence_values = "$display_sequence_values|TOTAL_HOURS"
                        }
                        ExtendedHoursUtils.addPairAndSum(
                            entryIds,
                            tableName,
                            display_sequence_values,
                            x,
                            1
                        )
                    }
                    if (tablename.length() > 0) {
                        val table_display_name =
                            tablename.getJSONObject(0).getString("TableName")
                        // Rows are read only when the first display-order entry names "Table"
                        // after trimming. Among those rows, only the ones whose D_DATE matches
                        // selectedDate are kept.
                        if ("Table" == table_display_name.trim { it <= ' ' }) {
                            val table_array = tableIndex.getJSONArray("Table")
                            for (x in 0 until table_array.length()) {
                                val jsonObject = table_array.getJSONObject(x)
                                val rowData = JsonResponse(jsonObject)
                                if (jsonObject.getString("D_DATE") == selectedDate) dateEntries!!.add(
                                    rowData
                                )
                            }
                        }
                    }
                }
                // Submit-and-continue needs at least two rows for this date. With none, the labels
                // and the list are hidden and the empty message is shown.
                if (dateEntries!!.size > 0) {
                    if (dateEntries!!.size < 2) {
                        submitContinue.visibility = View.GONE
                    } else {
                        submitContinue.visibility = View.VISIBLE
                    }
                    noRecordFound!!.visibility = View.GONE
                    labelLayout!!.visibility = View.VISIBLE
                    ls.visibility = View.VISIBLE
                    // Views still attached from the previous date are removed before the adapter
                    // rebinds the new rows.
                    ls.removeAllViews()
                    listAdapter!!.addAllData()
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    labelLayout!!.visibility = View.GONE
                    noRecordFound!!.visibility = View.VISIBLE
                    ls.visibility = View.GONE
                }
            }
        ))
        (viewModel!!.statusLiveData.value as LiveData<JSONObject>).observe(self,
            FunctionObserver(24, ResponseHandler(3, self))
        )
    }

    /**
     * Clears the current rows and views, then asks the view model for the given date. The pending
     * observer refills dateEntries when the reply arrives.
     */
    private fun loadDate(date: String) {
        dateEntries!!.clear()
        ls.removeAllViews()
        viewModel!!.localRequest(date)
    }

    /**
     * Opens the list of distinct dates only on ACTION_UP, so one tap shows one dialog. It returns
     * false so the touch is not consumed.
     */
    private fun onSpinnerTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val builder = AlertDialog.Builder(self)
            builder.setItems(text_field_al.toTypedArray<CharSequence?>(), EmployeeDialogClickHandler(this, 0))
            builder.create().show()
        }
        return false
    }

    /**
     * Applies the date chosen at position which. Because text_field_al and valueFieldList are
     * aligned, the label and selectedDate come from the same entry.
     */
    private fun onSpinnerItemSelected(dialog: DialogInterface, which: Int) {
        spinValues!!.text = text_field_al[which]
        dialog.dismiss()
        selectedDate = valueFieldList!![which]!!.value
        loadDate(selectedDate!!)
    }

    /**
     * Checks the row flags from requestAttribute and collects submittable rows. The parallel lists
     * are read by the same index k, so they must be equally long.
     */
    fun validateSelection(requestAttribute: ExtendedHoursAutoGenBatch, status: String) {
        selectedStatus = status
        selectedIndices!!.clear()
        val selectCheckbox = requestAttribute.checkedFlags as ArrayList<Boolean>
        val dateIds = requestAttribute.processes as ArrayList<String>
        val indexCodesFlag = requestAttribute.allowEdits as ArrayList<String>
        var find_selected = false
        var find_dropdown_selected = true
        // Only checked rows are examined. The scan stops at the first one whose allowEdits flag is
        // "1" and whose process is empty.
        for (k in selectCheckbox.indices) if (selectCheckbox[k] && indexCodesFlag[k] == "1") {
            find_selected = true
            if (dateIds[k] == "") {
                find_dropdown_selected = false
                break
            }
        }
        // Second pass: a row is kept only if it is checked, has allowEdits "1" and has a non-empty
        // process. With checked [true, true], allowEdits ["1", "0"] and processes ["P1", ""],
        // selectedIndices becomes ["0"].
        for (i in selectCheckbox.indices) {
            if (!(dateIds[i] != "" && indexCodesFlag[i] == "1")) continue
            if (selectCheckbox[i]) {
                selectedIndices!!.add(i.toString())
            }
        }
        // Submission starts only when at least one checked editable row exists and none of those
        // rows lacks a process. Otherwise a toast names the missing step.
        if (find_selected) {
            if (find_dropdown_selected) {
                processIndex = 0
                save_Or_Submit()
            } else {
                Toast.makeText(this, "Please select process", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Select atleast one entry for submit.", Toast.LENGTH_SHORT).show()
        }
    }

    // Sends the selected entries one at a time; processIndex points at the next selected entry.
    fun save_Or_Submit() {
        // Reads the row data from the batch field, not from the argument given to
        // validateSelection. All of these lists are indexed by row position.
        val from_date_text = batch!!.inDates as ArrayList<String>
        val from_time = batch!!.inTimes as ArrayList<String>
        val to_date_text = batch!!.outDates as ArrayList<String>
        val to_time = batch!!.outTimes as ArrayList<String>
        val reason = batch!!.remarks as ArrayList<String>
        val dateIds = batch!!.processes as ArrayList<String>
        val Att_date = batch!!.dates as ArrayList<String>
        // Once processIndex reaches the size of selectedIndices, the call does nothing and the run
        // ends.
        if (selectedIndices!!.size > processIndex) {
            val index = selectedIndices!![processIndex]!!.toInt()
            if (index < dateEntries!!.size) {
                val payload = JSONObject()
                val dateformatter_to_date: SimpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                val dateformatter_att_date: SimpleDateFormat =
                    SimpleDateFormat(date_format_cor, Locale.US)
                try {
                    payload.accumulate("moduleId", "3")
                    payload.accumulate("companyId", companyId)
                    payload.accumulate("employeeId", employeeId)
                    payload.accumulate("SessionKey", sessionKey)
                    // The remark, process code and dates all come from the same row position, so
                    // the batch lists must stay aligned with the list rows.
                    payload.accumulate("remarks", reason[index])
                    payload.accumulate("updatedby", mobileUserId)
                    payload.accumulate("submitFlag", "1")
                    payload.accumulate("processCode", dateIds[index])
                    payload.accumulate("LunchBreak", "N")
                    payload.accumulate("requestId", "0")
                    // Converts the attendance date from dd MMM yyyy to dd/MM/yyyy with Locale.US,
                    // so "05 Mar 2024" becomes "05/03/2024". On a parse failure the trace is
                    // printed and AttDate is left out, but the payload is still built.
                    val att_date_text = Att_date[index]
                    try {
                        val date_value = dateformatter_att_date.parse(att_date_text)
                        payload.accumulate(
                            "AttDate",
                            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date_value!!)
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val from_time_value = from_time[index]
                    val to_time_value = to_time[index]
                    val from_date_value = from_date_text[index]
                    val to_date_value = to_date_text[index]
                    // Both dates are parsed with the server-supplied date_format and re-sent as
                    // dd/MM/yyyy. With format "MM-dd-yyyy", "03-05-2024" becomes "05/03/2024". If
                    // either parse fails, none of fromDate, toDate, fromTime or toTime is added,
                    // and the payload is not submitted.
                    try {
                        val from_date = dateformatter_to_date.parse(from_date_value)
                        val to_date = dateformatter_to_date.parse(to_date_value)
                        val from_date_send = SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.US
                        ).format(from_date!!)
                        val to_date_send = SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.US
                        ).format(to_date!!)
                        payload.accumulate("fromDate", from_date_send)
                        payload.accumulate("toDate", to_date_send)
                        payload.accumulate("fromTime", from_time_value)
                        payload.accumulate("toTime", to_time_value)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, "Invalid from or to date.", Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The cursor advances before the request goes out, so the next call of
                // save_Or_Submit takes the next selected row.
                processIndex++
                viewModel!!.requestPayload = payload
                viewModel!!.submitRequest()
            } else {
                // A selected position at or past the row count is skipped. The method calls itself
                // while processIndex is below the number of rows, and each call first checks it
                // against selectedIndices again.
                processIndex++
                if (processIndex < dateEntries!!.size) save_Or_Submit()
            }
        }
    }


    /**
     * Date picker bound to one text field. It receives its patterns and formatter as constructor
     * values instead of reading the activity fields.
     */
    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: SimpleDateFormat,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // Text equal to the upper-cased pattern, such as DD/MM/YYYY, opens the picker on
            // today. Otherwise the text is parsed with date_format.
            if (datestring == date_format_upper_case) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                try {
                    val convertedDate = formatter.parse(datestring)
                    val date_cal = Calendar.getInstance()
                    date_cal.setTime(convertedDate!!)
                    year = date_cal[Calendar.YEAR]
                    month = date_cal[Calendar.MONTH]
                    day = date_cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val dpd = DatePickerDialog(activity, this, year, month, day)
            val formatter = SimpleDateFormat(date_format, Locale.US)
            var convertedDate: Date? = null
            try {
                convertedDate = formatter.parse(attendance_date_tie.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The date written in attendance_date_tie becomes the earliest date that can be
            // picked.
            dpd.datePicker.minDate = convertedDate!!.time
            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 20F
            )
            textView.text = getString(R.string.date)
            // Title view and colours are applied through ExtendedHoursUtils before the dialog is
            // returned.
            ExtendedHoursUtils.styleDatePicker("#ff0000", textView, "#FFD2DAA7", dpd, 0x00060000)
            dpd.setTitle(getString(R.string.date))
            return dpd
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            // The indexed set maps to Calendar.set(year, month, day). DatePicker months are
            // zero-based like Calendar's, so no shift is needed, and the time of day stays the
            // current one.
            cal[year, month] = day
            // The chosen date is written back in the pattern of the dateFormatter this fragment
            // was given.
            attendance_date_tie.setText(dateFormatter.format(cal.time))
            val cor_date_format =
                SimpleDateFormat(date_format_cor, Locale.US)
            val attendance_date_cor = cor_date_format.format(cal.time)
        }
    }


    /**
     * Static entry points that let code outside the class reach the private date-dialog handlers
     * with an explicit activity.
     */
    companion object {
        const val initialCount = 0

        @JvmStatic
        fun handleTouch(activity: ExtendedHours_SystemAutoGen, view: View?, event: MotionEvent): Boolean =
            activity.onSpinnerTouch(view, event)

        @JvmStatic
        fun handleClick(activity: ExtendedHours_SystemAutoGen, dialog: DialogInterface, which: Int) =
            activity.onSpinnerItemSelected(dialog, which)
    }
}
