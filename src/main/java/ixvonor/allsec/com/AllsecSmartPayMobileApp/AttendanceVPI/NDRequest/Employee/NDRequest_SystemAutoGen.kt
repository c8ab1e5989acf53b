/*
 * Shows an employee's pending attendance entries for one date at a time and submits the checked
 * entries one request per entry. onCreate reads session values from encrypted preferences, wires
 * the views and the list adapter, and posts a first request. Four LiveData observers then fill the
 * date picker, the per-date rows, the process dropdown and the shift fields. The observers clear
 * and refill the list objects handed to the adapter in onCreate and never reassign them.
 * prepareSubmit collects the selected row positions and starts submitNext, which sends the entry
 * at currentIndex and advances it; pendingData must be set before either runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequestMarker
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import binding.ExtendedHoursBinding
import app.employee.CodePair
import app.employee.JsonResponse
import app.approval.PaginationScrollListener
import app.network2.ApiClient
import app.requests.AutoGenMultipleRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen state is kept in public fields so that the listener objects built with this activity
 * (SystemAutoGenClickListener, CheckChangeListener, NDRequestTouchListener,
 * SystemAutoGenDialogListener) and the companion functions can read and change it.
 */
class NDRequest_SystemAutoGen : BaseActivity(), NDRequestMarker {
    lateinit var toolbar: Toolbar;
    /**
     * Parallel per-row lists for the entries being submitted; submitNext dereferences it with !!
     * and reads every list at the same row position.
     */
    @JvmField var pendingData: AutoGenMultipleRequest? = null
    /**
     * Position in selectedIndices of the next entry submitNext will send; prepareSubmit resets it
     * to 0 before each batch.
     */
    @JvmField var currentIndex = 0
    @JvmField var requestStatus = ""
    val self: NDRequest_SystemAutoGen = this@NDRequest_SystemAutoGen

    var remarks = ""
    /**
     * Pattern used to parse the in and out dates of each entry; the pending observer replaces it
     * with the server's DateFormat and falls back to this value when that is empty.
     */
    var dateFormat = "dd/MM/yyyy"
    /**
     * Pattern for dateList entries, parsed with Locale.US month names and rewritten as dd/MM/yyyy,
     * so "07 Jan 2024" becomes "07/01/2024".
     */
    val displayDateFormat = "dd MMM yyyy"

    lateinit var sessionKey: String
    lateinit var companyId: String
    lateinit var employeeId: String
    lateinit var mobileUserId: String
    lateinit var companyCode: String
    lateinit var sharedPref: SharedPreferences
    lateinit var preferencesEditor: SharedPreferences.Editor
    lateinit var role: String
    lateinit var designVersion: String

    lateinit var noRecordView: TextView
    lateinit var checkAllBox: CheckBox
    lateinit var cancelView: TextView

    var headerList: ArrayList<String>? = null
    var labelList: ArrayList<String>? = null
    var recordList: ArrayList<JsonResponse>? = null
    /**
     * Row positions stored as strings; submitNext turns each back into an Int with toInt.
     */
    var selectedIndices: ArrayList<String>? = null
    /**
     * Single-element list whose slot 0 mirrors dateFormat; it is updated with set(0) so the
     * adapter keeps the same list object.
     */
    var formatList: ArrayList<String>? = null
    lateinit var shiftDetailsInput: TextInputEditText
    lateinit var holidayDetailsInput: TextInputEditText
    lateinit var selectAllLayout: LinearLayout
    lateinit var buttonLayout: LinearLayout
    lateinit var viewModel: SystemRequestViewModel
    @JvmField var listAdapter: NDRequest_AutoGen_ListAdapter? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    lateinit var ls: RecyclerView
    /**
     * Process options as label and code pairs (TEXTFIELD, VALUEFIELD); labelList holds the same
     * labels in the same order.
     */
    var dropdownPairs: ArrayList<CodePair>? = null
    var selectedValue = ""
    lateinit var binding: ExtendedHoursBinding
    lateinit var spinnerView: TextView
    lateinit var submitButton: Button
    lateinit var submitContinueButton: Button
    /**
     * D_DATE of the chosen date; it filters the exception rows and is sent as D_Date, fromDate and
     * toDate. It starts as an empty string, not null.
     */
    var selectedDate: String? = ""
    @JvmField var enabledFlag: Boolean? = true
    /**
     * Distinct dates shown in the picker dialog; valueFieldList is filled in the same order, so
     * one dialog index selects from both lists.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var valueFieldList: ArrayList<CodePair>
    @JvmField var itemList: ArrayList<Any>? = null

    @JvmField val scrollListener: PaginationScrollListener =
        PaginationScrollListener(8, this)

    /**
     * Validates the user's selection, fills selectedIndices with the rows to send, and starts
     * submission only when every checked, editable row has a process code.
     */
    fun prepareSubmit(request: AutoGenMultipleRequest, value: String) {
        remarks = value
        var hasSelection = false
        var processMissing = false
        selectedIndices!!.clear()

        // checkedList holds a Boolean per row; processList and allowEditList are indexed by the
        // same positions and must be at least as long.
        val selectionMask = request.checkedList
        var listSize = selectionMask.size

        val processCodes = request.processList
        val conflictFlags = request.allowEditList

        // This scan stops at the first checked row whose allowEdit flag is "1" and whose process
        // code is empty. Unchecked or non-editable rows never set hasSelection.
        var checkIndex = 0
        while (checkIndex < listSize) {
            if ((selectionMask[checkIndex] as Boolean) && conflictFlags[checkIndex] == "1") {
                hasSelection = true
                if (processCodes[checkIndex] == "") {
                    processMissing = true
                    break
                }
            }
            checkIndex++
        }

        // Second pass keeps every checked row that has allowEdit "1" and a non-empty process code.
        // For example, checked [true, true, false], allowEdit ["1","1","1"] and process
        // ["A","C","B"] give selectedIndices ["0","1"].
        listSize = selectionMask.size
        var j = 0
        while (j < listSize) {
            if (processCodes[j] != "" && conflictFlags[j] == "1") {
                if (selectionMask[j] as Boolean) {
                    selectedIndices!!.add(j.toString())
                }
            }
            j++
        }

        // With process ["A","","B"] and the same checks, the first scan sets hasSelection at row 0
        // and then stops at row 1 with processMissing, so the process message is shown and nothing
        // is sent.
        if (!hasSelection) {
            Toast.makeText(this, "Select atleast one entry for submit.", Toast.LENGTH_SHORT)
                .show()
        } else if (processMissing) {
            Toast.makeText(this, "Please select process", Toast.LENGTH_SHORT).show()
        } else {
            // Submission always restarts from the first selected row; submitNext sends one entry
            // per call.
            currentIndex = 0
            submitNext()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppUtils.applyTheme(this)
        binding = ExtendedHoursBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        ThemeUtils.resolveColor(self, R.attr.contentColor)
        ThemeUtils.resolveColor(self, R.attr.Toolbar_backgroundColor)
        ThemeUtils.resolveColor(self, R.attr.textColorCompoundTint)
        ThemeUtils.resolveColor(self, R.attr.mainBackgroundColor)
        ThemeUtils.resolveColorStateList(self, R.attr.colorPrimary)


        toolbar = binding.toolbar2
        toolbar.setTitleTextColor(
            ContextCompat.getColor(
                self,
                R.color.white
            )
        )
        toolbar.setNavigationIcon(R.drawable.main_back)

        // When the intent has no extras, requestId stays "0" and the status and date stay empty.
        val intent = intent
        val extras = intent.extras
        var requestId = "0"
        var requestDate = ""
        if (extras != null) {
            requestId = extras.getString("reqId", "0")
            requestStatus = extras.getString("status", "")
            requestDate = extras.getString("date", "")
        }

        // Keys missing from the "mypre" preferences become empty strings, except
        // app_design_version, which defaults to "V"; the !! relies on those non-null defaults.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        preferencesEditor = sharedPref.edit()
        val userName = sharedPref.getString("mobileUserName", "")!!
        sessionKey = sharedPref.getString("sessionKey", "")!!
        companyId = sharedPref.getString("companyId", "")!!
        companyCode = sharedPref.getString("COMPANYCODE", "")!!
        employeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        val employeeCode = sharedPref.getString("employeeCode", "")!!
        designVersion = sharedPref.getString("app_design_version", "V")!!


        // Resets this flag to false each time the screen opens; apply writes it in the background.
        preferencesEditor.putBoolean("google_places_search_distance", false)
        preferencesEditor.apply()

        // Each click listener gets this activity and its own integer, 0 to 4 across the profile
        // image, cancel text, navigation icon, submit and submit-and-continue buttons.
        binding.profileImage.setOnClickListener(SystemAutoGenClickListener(this, 0))
        ls = binding.pendingList
        noRecordView = binding.noricordfound
        shiftDetailsInput = binding.shiftDetailsLabelTie
        holidayDetailsInput = binding.holidayDetailsLabelTie
        selectAllLayout = binding.selectAllLl
        submitButton = binding.submit
        submitContinueButton = binding.submitContine
        buttonLayout = binding.buttonLl
        cancelView = binding.cancelTv
        checkAllBox = binding.checkall
        cancelView.setOnClickListener(SystemAutoGenClickListener(this, 1))
        checkAllBox.setOnCheckedChangeListener(CheckChangeListener(1, this))
        // These lists must exist before the adapter is built below, because the adapter receives
        // these same instances and the observers later clear and refill them.
        itemList = ArrayList()
        dropdownPairs = ArrayList()
        labelList = ArrayList()
        selectedIndices = ArrayList()
        formatList = ArrayList()
        formatList!!.add(dateFormat)
        recordList = ArrayList()
        headerList = ArrayList()
        text_field_al = ArrayList()
        valueFieldList = ArrayList()
        spinnerView = binding.spinvalues
        viewModel = ViewModelProvider(this).get(SystemRequestViewModel::class.java)


        // The request builders below and in the observers read the session values from the view
        // model, not from this activity's fields.
        viewModel.employeeId = employeeId
        viewModel.companyId = companyId
        viewModel.sessionKey = sessionKey
        viewModel.activity = self

        toolbar.setNavigationOnClickListener(SystemAutoGenClickListener(this, 2))

        listAdapter = NDRequest_AutoGen_ListAdapter(
            this,
            R.layout.row_systemautogen,
            recordList!!,
            headerList!!,
            dropdownPairs!!,
            labelList!!,
            formatList!!,
            this
        )
        ls.setAdapter(listAdapter)
        layoutManager = LinearLayoutManager(this)
        ls.setLayoutManager(layoutManager)

        // request the list of dates pending for this employee
        val listActivity = viewModel.activity!!
        // First request: moduleId "1", subModuleId "6", with the employee, company and session
        // key. Its reply goes to SystemResponseListener with code 2, whereas the per-date request
        // uses code 1 and submission uses code 3.
        var listUrl = AppConstants.baseUrl
        listUrl = listUrl + AppConstants.ndRequestUrl
        val listRequest = JSONObject()
        val listResponseRes = viewModel.activity!!.resources.getString(R.string.no_internet)
        try {
            listRequest.accumulate("moduleId", "1")
            listRequest.accumulate("subModuleId", "6")
            listRequest.accumulate("employeeId", viewModel.employeeId)
            listRequest.accumulate("companyId", viewModel.companyId)
            listRequest.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The observers are registered only after this post. Because they observe LiveData, a
        // reply already stored in that LiveData is still delivered once the activity is started.
        ApiClient(listActivity).postPinChange(
            listUrl,
            listRequest,
            SystemResponseListener(viewModel, listActivity, 2)
        )
        ls.setOnScrollListener(scrollListener)

        submitButton.setOnClickListener(SystemAutoGenClickListener(this, 3))
        submitContinueButton.setOnClickListener(SystemAutoGenClickListener(this, 4))

        (viewModel.historyLazy.value as LiveData<JSONObject>).observe(
            this,
            Observer { response: JSONObject ->
                val data = response.getJSONObject("RequestDetails")
                // Builds the distinct date list from RequestDetails.Table; D_DATE is both label
                // and value, and a date that repeats in later rows is added only once.
                if (data.has("Table")) {
                    val rows = data.getJSONArray("Table")
                    for (i in 0 until rows.length()) {
                        val row = rows.getJSONObject(i)
                        val date = row.getString("D_DATE")
                        val code = row.getString("D_DATE")
                        if (!text_field_al.contains(date)) {
                            text_field_al.add(date)
                            valueFieldList.add(CodePair(date, code))
                        }
                    }

                    // When at least one date exists, the first one is selected and its details are
                    // requested through viewModel.submitRequest.
                    if (valueFieldList.size > 0) {
                        spinnerView.setText(text_field_al.get(0))
                        selectedDate = valueFieldList.get(0).value
                        viewModel.submitRequest(selectedDate!!)
                    }
                }

                // The touch listener is installed each time this observer runs, replacing the
                // previous one on the same view.
                spinnerView.setOnTouchListener(NDRequestTouchListener(this, 6))

                // Here the submit-and-continue button depends on the number of dates: one date
                // hides it, two or more show it.
                if (text_field_al.size < 2) submitContinueButton.visibility =
                    View.GONE else submitContinueButton.visibility =
                    View.VISIBLE

                if (text_field_al.size > 0) {
                    noRecordView.visibility = View.GONE
                    ls.visibility = View.VISIBLE
                    listAdapter!!.addAllData()
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    noRecordView.visibility = View.VISIBLE
                    ls.visibility = View.GONE
                }
            })

        (viewModel.pendingLazy.value as LiveData<JSONObject>).observe(
            this,
            Observer { response: JSONObject ->
                recordList!!.clear()
                // The previous date's rows are removed first, so rows from another date do not
                // stay on screen.
                val data = response.getJSONObject("RequestDetails")

                // Only the first row of Dateformate.Table is read; its DateFormat becomes both
                // dateFormat and formatList slot 0.
                if (data.has("Dateformate")) {
                    val dateObj: JSONObject = data.getJSONObject("Dateformate")
                    if (dateObj.has("Table")) {
                        val table = dateObj.getJSONArray("Table")
                        if (table.length() > 0) {
                            var `object`: JSONObject
                            `object` = table.getJSONObject(0)
                            dateFormat = `object`.getString("DateFormat")
                            dateFormat.uppercase(Locale.getDefault())
                            formatList!!.set(0, dateFormat)
                            // org.json's getString returns the text "null" for a JSON null, so
                            // both empty and "null" fall back to dd/MM/yyyy.
                            if (dateFormat == "" || dateFormat == "null") {
                                dateFormat = "dd/MM/yyyy"
                                formatList!!.set(0, dateFormat)
                                SimpleDateFormat(dateFormat, Locale.US)
                            }
                        }
                    }
                }

                // This reply uses the key DropdownDetails, while the rejected observer reads
                // DropDownDetails; both rebuild labelList and dropdownPairs from TEXTFIELD and
                // VALUEFIELD.
                if (data.has("DropdownDetails")) {
                    val dropdown = data.getJSONObject("DropdownDetails")
                    if (dropdown.has("Table")) {
                        dropdownPairs!!.clear()
                        labelList!!.clear()
                        val rows = dropdown.getJSONArray("Table")
                        for (i in 0 until rows.length()) {
                            val row = rows.getJSONObject(i)
                            val textfield = row.getString("TEXTFIELD")
                            val valueField = row.getString("VALUEFIELD")
                            labelList!!.add(textfield)
                            dropdownPairs!!.add(CodePair(textfield, valueField))
                        }

                        for (i in dropdownPairs!!.indices) {
                            if (dropdownPairs!![i].value == selectedValue) selectedValue =
                                dropdownPairs!![i].value
                        }
                    }
                }

                // VC_SHIFT is split on a literal "|" (Kotlin's String split, not a regex); part 0
                // fills the shift field and part 1 the holiday field, so the value must contain at
                // least one "|".
                if (data.has("ShiftDeteails")) {
                    val shiftObj = data.getJSONObject("ShiftDeteails")
                    if (shiftObj.has("Table")) {
                        val table = shiftObj.getJSONArray("Table")
                        if (table.length() > 0) {
                            var `object`: JSONObject
                            `object` = table.getJSONObject(0)
                            val value = `object`.getString("VC_SHIFT")
                            val split = value.split("|")
                            shiftDetailsInput.setText(split[0])
                            holidayDetailsInput.setText(split[1])
                        }
                    }
                }

                // Each TBLDisplayOrder row gives a TableName and a DisplaySequence; a non-empty
                // sequence such as "IN_TIME|OUT_TIME" becomes "IN_TIME|OUT_TIME|TOTAL_HOURS".
                if (data.has("ExceptionsDetails")) {
                    val exceptionsObj = data.getJSONObject("ExceptionsDetails")
                    val tableArray = exceptionsObj.getJSONArray("Table")

                    var tableName = ""
                    var sequence = ""
                    val displayOrder =
                        exceptionsObj.getJSONArray("TBLDisplayOrder")
                    var i = 0
                    val n = displayOrder.length()
                    while (i < n) {
                        val row = displayOrder.getJSONObject(i)

                        tableName = row.getString("TableName")
                        sequence = row.getString("DisplaySequence")
                        if (sequence != "") sequence =
                            sequence + "|TOTAL_HOURS"
                        // The loop moves forward only through the index that addPairAndSum
                        // returns, which also adds the header entries to headerList.
                        i = ExtendedHoursUtils.addPairAndSum(headerList, tableName, sequence, i, 1)
                    }

                    // Rows are loaded only when the first TableName, after trimming, is exactly
                    // "Table".
                    if (displayOrder.length() > 0) {
                        val key = displayOrder.getJSONObject(0).getString("TableName")
                        // trim surrounding whitespace before comparing the table name
                        var start = 0
                        var end = key.length - 1
                        var index = 0
                        // Characters with a code of 32 or below are stripped, first from the front
                        // and then from the back. For " Table " (length 7), start becomes 1 and
                        // end becomes 5, giving "Table"; an all-blank name ends with start past
                        // end and gives an empty string.
                        while (start <= end) {
                            val belowSpace = key[if (index == 0) start else end].code <= 32
                            if (index == 0) {
                                if (!belowSpace) index = 1 else start++
                            } else {
                                if (!belowSpace) break
                                end--
                            }
                        }

                        if (key.subSequence(start, end + 1).toString() == "Table") {
                            val rows = exceptionsObj.getJSONArray("Table")
                            i = 0
                            val rowCount = rows.length()
                            while (i < rowCount) {
                                val row = rows.getJSONObject(i)
                                val record = JsonResponse(row)
                                val entryDate = row.getString("D_DATE")
                                // Only rows whose D_DATE equals selectedDate are kept, so rows for
                                // other dates in the same reply are dropped.
                                if (entryDate == selectedDate) recordList!!.add(record)
                                i++
                            }
                        }
                    }
                }

                // Here the submit-and-continue button depends on the number of rows for the chosen
                // date, not on the number of dates.
                if (recordList!!.size > 0) {
                    if (recordList!!.size < 2) {
                        submitContinueButton.visibility = View.GONE
                    } else {
                        submitContinueButton.visibility = View.VISIBLE
                    }
                    noRecordView.visibility = View.GONE
                    ls.visibility = View.VISIBLE
                    ls.removeAllViews()
                    listAdapter!!.addAllData()
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    noRecordView.visibility = View.VISIBLE
                    ls.visibility = View.GONE
                }
            })

        (viewModel.rejectedLazy.value as LiveData<JSONObject>).observe(
            this,
            Observer { response: JSONObject ->
                val data = response.getJSONObject("RequestDetails")
                // Refreshes the dropdown and shift fields and then asks again for the chosen
                // date's rows; the shift key here is ShiftDetail, not ShiftDeteails.
                if (data.has("DropDownDetails")) {
                    val dropdownObj = data.getJSONObject("DropDownDetails")
                    if (dropdownObj.has("Table")) {
                        dropdownPairs!!.clear()
                        labelList!!.clear()
                        val rows = dropdownObj.getJSONArray("Table")
                        for (i in 0 until rows.length()) {
                            val row = rows.getJSONObject(i)
                            val textField = row.getString("TEXTFIELD")
                            val valueField = row.getString("VALUEFIELD")
                            labelList!!.add(textField)
                            dropdownPairs!!.add(CodePair(textField, valueField))
                        }

                        for (i in dropdownPairs!!.indices) {
                            if (dropdownPairs!![i].value == selectedValue) selectedValue =
                                dropdownPairs!![i].value
                        }
                    }
                }
                if (data.has("ShiftDetail")) {
                    val shiftObj: JSONObject = data.getJSONObject("ShiftDetail")
                    if (shiftObj.has("Table")) {
                        val table = shiftObj.getJSONArray("Table")
                        if (table.length() > 0) {
                            var `object`: JSONObject
                            `object` = table.getJSONObject(0)
                            val value = `object`.getString("VC_SHIFT")
                            val split = value.split("|")
                            shiftDetailsInput.setText(split[0])
                            holidayDetailsInput.setText(split[1])
                        }
                    }
                }
                var date: String
                // selectedDate is empty until a date has been chosen, so an early reply sends an
                // empty date in all three date fields.
                date = selectedDate!!
                recordList!!.clear()
                ls.removeAllViews()

                // The per-date request sets moduleId "1" and subModuleId "0" and sends the same
                // date as D_Date, fromDate and toDate; its reply goes to SystemResponseListener
                // with code 1.
                viewModel.date = date
                val activity = viewModel.activity!!
                var url = AppConstants.baseUrl
                url = url + AppConstants.ndRequestUrl
                val data2 = JSONObject()
                val responseRes = viewModel.activity!!.resources.getString(R.string.no_internet)
                try {
                    data2.accumulate("moduleId", "1")
                    data2.accumulate("subModuleId", "0")
                    data2.accumulate("employeeId", viewModel.employeeId)
                    data2.accumulate("companyId", viewModel.companyId)
                    data2.accumulate("SessionKey", viewModel.sessionKey)
                    data2.accumulate("D_Date", viewModel.date)
                    data2.accumulate("fromDate", viewModel.date)
                    data2.accumulate("toDate", viewModel.date)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                ApiClient(activity).postPinChange(
                    url,
                    data2,
                    SystemResponseListener(viewModel, activity, 1)
                )
            })

        // The approved reply is handled by ResponseHandler with code 5 through ChangeObserver, not
        // inline like the other three observers.
        val approvedHandler = ResponseHandler(5, this)
        (viewModel.approvedLazy.value as LiveData<JSONObject>).observe(this, ChangeObserver(5, approvedHandler))
    }

    /**
     * Sends the entry at selectedIndices[currentIndex], taking every field from pendingData's
     * parallel lists at that row position. Each call makes at most one network post and does
     * nothing once currentIndex reaches the size of selectedIndices.
     */
    fun submitNext() {

        val pendingData = pendingData!!
        val fromDate = pendingData.inDateList as ArrayList<String>
        val fromTime = pendingData.inTimeList as ArrayList<String>
        val toDate = pendingData.outDateList as ArrayList<String>
        val toTime = pendingData.outTimeList as ArrayList<String>
        val remarksList = pendingData.remarksList as ArrayList<String>
        val processList = pendingData.processList as ArrayList<String>
        val dateList = pendingData.dateList as ArrayList<String>

        var requestBody: JSONObject


        if (selectedIndices!!.size > currentIndex) {
            val idx = selectedIndices!![currentIndex].toInt()
            // A row position past the end of recordList is skipped: currentIndex advances and the
            // method calls itself, but only while the new currentIndex is still below
            // recordList.size.
            if (idx < recordList!!.size) {
                requestBody = JSONObject()

                val sdf1: SimpleDateFormat
                val sdf2: SimpleDateFormat

                sdf1 = SimpleDateFormat(dateFormat, Locale.US)
                sdf2 = SimpleDateFormat(displayDateFormat, Locale.US)

                try {
                    var remarks = ""
                    remarks = remarksList[idx]
                    // Fixed values in every submission: moduleId "3", submitFlag "1", LunchBreak
                    // "N" and Req_ID "0", with the row's remarks and process code.
                    requestBody.accumulate("moduleId", "3")
                    requestBody.accumulate("companyId", companyId)
                    requestBody.accumulate("employeeId", employeeId)
                    requestBody.accumulate("SessionKey", sessionKey)
                    requestBody.accumulate("Remarks", remarks)
                    requestBody.accumulate("updatedby", mobileUserId)
                    requestBody.accumulate("submitFlag", "1")
                    requestBody.accumulate("Process_Code", processList[idx])
                    requestBody.accumulate("LunchBreak", "N")
                    requestBody.accumulate("Req_ID", "0")

                    var atDate = ""
                    atDate = dateList[idx]
                    // If the list date does not match "dd MMM yyyy", ATT_Date is left out, but the
                    // rest of the entry is still built and sent.
                    try {
                        val rmDate = sdf2.parse(atDate)
                        val atdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        atDate = atdf.format(rmDate!!)
                        requestBody.accumulate("ATT_Date", atDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    var fTime = ""
                    var tTime = ""
                    var fDate = ""
                    var tDate = ""

                    fTime = fromTime[idx]
                    tTime = toTime[idx]
                    fDate = fromDate[idx]
                    tDate = toDate[idx]

                    var fDt = ""
                    var tDt = ""
                    // Both dates are read with the server-supplied dateFormat and written as
                    // dd/MM/yyyy. If either parse fails, none of From_Date, TO_DATE, FROM_TIME or
                    // TO_TIME is added, and the entry is not submitted.
                    try {
                        val rmFrmDate = sdf1.parse(fDate)
                        val rmToDate = sdf1.parse(tDate)
                        // With a server format of "MM/dd/yyyy", an in-date of "01/31/2024" is sent
                        // as From_Date "31/01/2024"; the times are sent as they are.
                        val frmMsql = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        fDt = frmMsql.format(rmFrmDate!!)
                        val tomsql = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        tDt = tomsql.format(rmToDate!!)
                        requestBody.accumulate("From_Date", fDt)
                        requestBody.accumulate("TO_DATE", tDt)
                        requestBody.accumulate("FROM_TIME", fTime)
                        requestBody.accumulate("TO_TIME", tTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, "Invalid from or to date.", Toast.LENGTH_SHORT).show()
                        // Returning here leaves currentIndex on the failed entry, so this call
                        // sends nothing for the rest of the batch.
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                }
                // This increment happens even when a JSON step above failed, so a failed entry is
                // not retried by the next call.
                currentIndex++

                viewModel.payload = requestBody
                // The body is stored on viewModel.payload and then read back for the post; the
                // reply goes to SystemResponseListener with code 3.
                val activity = viewModel.activity!!
                var url = AppConstants.baseUrl
                url += AppConstants.ndRequestUrl
                var data = viewModel.payload
                var companyName = ""
                companyName = activity.resources.getString(R.string.no_internet)
                ApiClient(activity).postPinChange(url, data, SystemResponseListener(viewModel, activity, 3))
            } else if (++currentIndex < recordList!!.size) {
                submitNext()
                return
            }
        }
    }

    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: SimpleDateFormat,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) :
        DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val cal = Calendar.getInstance()
            var mYear = 0
            var mMonth = 0
            var mDay = 0

            // If datestring does not parse with date_format, year, month and day stay 0 and the
            // dialog opens on those values.
            if (datestring == date_format_upper_case) {
                mYear = cal[Calendar.YEAR]
                mMonth = cal[Calendar.MONTH]
                mDay = cal[Calendar.DAY_OF_MONTH]
            } else {
                var fmt: SimpleDateFormat
                fmt = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = fmt.parse(datestring)
                    val cal1 = Calendar.getInstance()
                    cal1.time = date!!
                    mYear = cal1[Calendar.YEAR]
                    mMonth = cal1[Calendar.MONTH]
                    mDay = cal1[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dpd: DatePickerDialog = DatePickerDialog(
                activity, this, mYear, mMonth,
                mDay
            )
            // The minimum date comes from the text field parsed with date_format; that text must
            // parse, because mindate is dereferenced with !!.
            val sdf = SimpleDateFormat(date_format, Locale.US)
            var mindate: Date? = null
            try {
                mindate = sdf.parse(attendance_date_tie.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            dpd.datePicker.minDate = mindate!!.time
            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, title
            )
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(1, 20f)
            title.text = getString(R.string.dp_title)

            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dpd, 393216)
            dpd.setTitle(getString(R.string.dp_title))
            return dpd
        }

        /**
         * DatePicker gives a 0-based month, and c[year, month] = day is Calendar.set with those
         * values; the time of day stays at the moment the dialog was used.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day
            attendance_date_tie.setText(dateFormatter.format(c.time))
            val datestrings = SimpleDateFormat(date_format_cor, Locale.US).format(c.time)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun onSpinnerTouch(activity: NDRequest_SystemAutoGen, view: View, ev: MotionEvent): Boolean {
            if (ev.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity)
                builder.setItems(activity.text_field_al.toTypedArray(), SystemAutoGenDialogListener(activity, 0))
                val dialog = builder.create()
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun onSpinnerItemSelected(activity: NDRequest_SystemAutoGen, dialog: DialogInterface, which: Int) {
            activity.spinnerView.setText(activity.text_field_al[which])
            dialog.dismiss()
            activity.selectedDate = activity.valueFieldList[which].value

            activity.viewModel.submitRequest(activity.selectedDate!!)
        }
    }
}
