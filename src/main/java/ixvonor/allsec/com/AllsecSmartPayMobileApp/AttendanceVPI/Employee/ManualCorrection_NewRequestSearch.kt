/*
 * Runs the employee screen for searching manual attendance correction requests, listing them and
 * cancelling one, all by posting JSON to one endpoint built from AppConstants.BASE_URL plus
 * MANUAL_CORRECTION_URL. onCreate reads session values from encrypted preferences, copies them
 * into ManualCorrectionViewModel2, sends the first load and registers observers on the view
 * model's LiveData, which turn server JSON into the adapter's lists, popups, toasts or closing the
 * screen. Each request differs only in its moduleId, sub-module key, extra fields and the integer
 * handed to ManualCorrectionApiCallback, which ranges from 0 to 6 here. The activity passes itself
 * to ManualCorrection_ListAdapter as its RequestActionCallback, and its overrides send per-row
 * requests. The companion object holds the click, touch and date handlers; each takes the activity
 * and runs against it with with(a).
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RequestActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import common.AppConstants
import common.BaseActivity
import binding.RegularizationSearchBinding as BackPressedCallback
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model3.ManualCorrectionStatusDetails
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils.applyTheme
import app.boxes.AppUtils.createEncryptedSharedPreferences
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionResponseCallback2 as ManualCorrectionApiCallback

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RequestActionCallback so it can be handed to the list adapter it builds. The view
 * model keeps a reference to this instance in manualCorrectionActivity, and every request builder
 * reads the activity back from there rather than using this directly.
 */
class ManualCorrection_NewRequestSearch : BaseActivity(), RequestActionCallback {
    var from_date_tie: TextInputEditText? = null
    var from_date_label: TextView? = null
    var to_date_tie:  TextInputEditText? = null
    var to_date_label: TextView? = null
    var search: Button? = null
    var reset: Button? = null
    /**
     * Rows of the request list. This list, tblDisplayOrderArrayList, oTConfigStatusDetails and
     * gridDisplay_order_data are created once in onCreate and passed to the adapter. After that
     * they are only cleared and refilled by the listLiveData observer, never reassigned, so the
     * objects the adapter was built with stay the ones being updated.
     */
    var dashboard_list: ArrayList<JsonResponse>? = null
    var adapter: ManualCorrection_ListAdapter? = null
    var pendingforapprovallv: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    @JvmField var reached_last_position = false
    var noricordfound: TextView? = null
    /**
     * These colours and the drawable resource id are read from theme attributes in onCreate, after
     * applyTheme has run. They stay 0 until then.
     */
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0
    /**
     * Pattern the date fields are shown in and parsed back with. date_format_1 is the pattern
     * search dates are rewritten in before sending, and date_format_cor is the day, short month
     * name, year form sent with a cancel. Changing date_format changes both the display and every
     * parse in this screen.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_1 = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())
    lateinit var tool_lay: Toolbar
    var toolbar_title: TextView? = null
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var app_design_version: String
    /**
     * Set by load_Activity_Data and load_Status_Data before their requests. The loadLiveData and
     * historyListLiveData observers only parse a response when this equals "1"; for any other
     * value they show an empty dialog.
     */
    var temp_key = ""
    /**
     * Always this activity. Several methods cast it back to Activity to get a layout inflater.
     */
    var context: Context = this
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    private var oTConfigStatusDetails: ArrayList<ManualCorrectionStatusDetails>? = null
    /**
     * Carries the session fields, the current request id, dates and reason that the request
     * builders read, plus the LiveData this screen observes.
     */
    private lateinit var viewModel: ManualCorrectionViewModel2
    private lateinit var binding: BackPressedCallback

    /**
     * Shows the cancel-with-reason dialog for each JSON object delivered by cancelDetailsLiveData.
     * The date, shift and activity fields are filled only for keys present in the object, and a
     * missing N_REQUEST_ID leaves the id as an empty string. The Save button goes to
     * onDialogSubmitClick, which keeps the dialog open until a non-blank reason is typed.
     */
    fun cancelpopupDisplay(jsonObject_temp: JSONObject) {
        val inflater_access_card = (this.context as Activity).layoutInflater
        val builder_add_slab = inflater_access_card.inflate(R.layout.layout_dialog_regularisation_request_cancel, null, false)
        builder_add_slab.setPadding(0, 0, 0, 0)
        val dialog_add_slab = AlertDialog.Builder(
            this.context
        )
        val date = builder_add_slab.findViewById<TextInputEditText>(R.id.date)
        val in_time = builder_add_slab.findViewById<TextInputEditText>(R.id.in_time)
        val activity = builder_add_slab.findViewById<TextInputEditText>(R.id.activity)
        val reason = builder_add_slab.findViewById<TextInputEditText>(R.id.reason)
        val save = builder_add_slab.findViewById<Button>(R.id.save_record)
        var id = ""
        // Any JSON failure here is caught and printed. Fields filled before the failure keep their
        // text, and the dialog is still shown.
        try {
            if (jsonObject_temp.has("N_REQUEST_ID")) {
                id = jsonObject_temp.getString("N_REQUEST_ID")
            }
            if (jsonObject_temp.has("D_DATE")) {
                date.setText(jsonObject_temp.getString("D_DATE"))
            }
            if (jsonObject_temp.has("SHIFT_CODE")) {
                in_time.setText(jsonObject_temp.getString("SHIFT_CODE"))
            }
            if (jsonObject_temp.has("ACTIVITY")) {
                activity.setText(jsonObject_temp.getString("ACTIVITY"))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val view: View = (this.context as Activity).layoutInflater
            .inflate(R.layout.dialog_layout_list_regularisation_info, null)
        dialog_add_slab.setCustomTitle(view)
        val close_btn = view.findViewById<ImageView>(R.id.close_dialog)
        val alert_title = view.findViewById<TextView>(R.id.alertTitle)
        alert_title.text = "Cancel Request"
        dialog_add_slab.setCustomTitle(view)
        dialog_add_slab.setView(builder_add_slab)
        // show() builds and displays the dialog. The close and save listeners are attached
        // afterwards because both need the returned dialog to dismiss it.
        val dialog = dialog_add_slab.show()
        close_btn.setOnClickListener { dismissPopup(dialog, it) }
        save.setOnClickListener { v -> onDialogSubmitClick(reason, this, id, dialog, v) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applyTheme(this) runs first, ahead of inflating the layout and reading theme attributes,
        // so anything it changes on this activity is in place for both.
        applyTheme(this)
        binding = BackPressedCallback.inflate(layoutInflater)
        setContentView(binding.root)
        label_color = ThemeUtils.themeColor(this.context, R.attr.labelColorPrimaryTheme)
        inside_text_color = ThemeUtils.themeColor(this.context, R.attr.insideTextColorPrimaryTheme)
        hint_inside_text_color =
            ThemeUtils.themeColor(this.context, R.attr.hintInsideTextColorPrimaryTheme)
        edittext_line_tintcolor =
            ThemeUtils.themeColor(this.context, R.attr.edittextLineTintcolorPrimaryTheme)
        edittext_background_rectangle_theme =
            ThemeUtils.themeResource(this.context, R.attr.edittextBackgroundRectangleTheme)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.center_color_vendor_appbar
            )
        )
        tool_lay.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar_title = binding.toolbarTitle

        val extras = getIntent().extras
        if (extras != null) {
            val link_description = extras.getString("link_description", "Attendance Correction")
            toolbar_title!!.text = link_description
        }

        // Session values come from the encrypted preferences file "mypre". Missing keys become
        // empty strings, except app_design_version, which defaults to "V" and so selects
        // SlidingDrawer in openDrawerScreen.
        sharedPref = createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // This flag is reset to false each time the screen is created. apply() saves it
        // asynchronously, so onCreate does not wait on the write.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        tool_lay.setNavigationOnClickListener { closeScreen(this, it) }

        val profileImage = binding.profileImage
        profileImage.setOnClickListener { openDrawerScreen(this, it) }

        viewModel = ViewModelProvider(this)[ManualCorrectionViewModel2::class.java]
        val manualCorrectionViewModel: ManualCorrectionViewModel2 =
            viewModel
        // These must be filled before any request is built. Every request body reads the ids and
        // session key from the view model, and each builder dereferences manualCorrectionActivity
        // with !!.
        manualCorrectionViewModel.EmployeeId = EmployeeId
        manualCorrectionViewModel.CompanyId = CompanyId
        manualCorrectionViewModel.MobileUserId = mobileUserId
        manualCorrectionViewModel.Session_Key = Session_Key
        manualCorrectionViewModel.manualCorrectionActivity = this.context as ManualCorrection_NewRequestSearch

        from_date_tie = binding.fromDateTie
        to_date_tie = binding.toDateTie
        from_date_label = binding.fromDateLabel
        to_date_label = binding.toDateLabel
        search = binding.search
        reset = binding.reset
        pendingforapprovallv = binding.pendingForApprovalLv
        swipe_refresh_layout = binding.swipeRefreshLayout
        swipe_refresh_layout!!.setRefreshing(false)
        noricordfound = binding.noRecordFound

        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        oTConfigStatusDetails = ArrayList()
        gridDisplay_order_data = ArrayList()

        // Loads the pending requests
        val requestActivity = viewModel.manualCorrectionActivity!!
        // The first load asks for status "P" for this employee, with userCode set to the mobile
        // user id. Its callback is created with code 0, which no other request in this class uses.
        val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
        requestActivity.resources.getString(R.string.loading)
        val request = JSONObject()
        try {
            request.accumulate("moduleId", "1")
            request.accumulate("submoduleId", "4")
            request.accumulate("employeeId", viewModel.EmployeeId)
            request.accumulate("companyId", viewModel.CompanyId)
            request.accumulate("status", "P")
            request.accumulate("userCode", viewModel.MobileUserId)
            request.accumulate("SessionKey", viewModel.Session_Key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(requestActivity).sendRequest(
            url,
            request,
            ManualCorrectionApiCallback(viewModel, requestActivity, 0)
        )

        // Every value posted to cancelDetailsLiveData opens a new cancel-with-reason dialog.
        viewModel.cancelDetailsLiveData.value.observe(this) { response ->
            cancelpopupDisplay(response)
        }

        // The date fields open pickers on touch. Both handlers return false, so the touch is not
        // consumed and the field's own touch handling still runs.
        from_date_tie!!.setOnTouchListener { v: View?, event: MotionEvent -> onFromDateTouch(this, v, event) }

        to_date_tie!!.setOnTouchListener { v: View?, event: MotionEvent -> onToDateTouch(this, v, event) }

        search!!.setOnClickListener { submitSearch(this, it) }

        // Reset starts a new instance of this same activity without finishing the current one.
        // Back then returns to the old screen with its entered dates.
        reset!!.setOnClickListener { openNewRequestScreen(this, it) }

        // Rebuilds all four adapter lists from one response. DashboardDetails.Table gives the
        // rows, and the TBLDisplayOrder array in the same object gives pairs of TableName and
        // DisplaySequence. ColourCode.Table gives the status colour entries, and
        // GridDisplyOrder.Table gives the grid column order. Any section missing from the response
        // leaves its list empty.
        viewModel.listLiveData.value.observe(this) { response ->
            dashboard_list!!.clear()
            tblDisplayOrderArrayList!!.clear()
            oTConfigStatusDetails!!.clear()
            gridDisplay_order_data!!.clear()
            if (response.has("DashboardDetails")) {
                val ob_mainResult = response.getJSONObject("DashboardDetails")
                if (ob_mainResult.has("Table")) {
                    val Table = ob_mainResult.getJSONArray("Table")
                    for (i in 0 until Table.length()) {
                        val ob_data = Table.getJSONObject(i)
                        val list_item = JsonResponse(ob_data)
                        dashboard_list!!.add(list_item)
                    }
                    // This array is read without a has check. Once DashboardDetails has a Table,
                    // TBLDisplayOrder must also be present, or getJSONArray throws from inside the
                    // observer.
                    val ob = ob_mainResult.getJSONArray("TBLDisplayOrder")
                    for (i in 0 until ob.length()) {
                        val objectAdd = ob.getJSONObject(i)
                        val address_table_name = objectAdd.getString("TableName")
                        val address_table_seq = objectAdd.getString("DisplaySequence")
                        tblDisplayOrderArrayList!!.add(LabelPair(address_table_name, address_table_seq))
                    }
                }
            }
            if (response.has("ColourCode")) {
                val ob_mainResult = response.getJSONObject("ColourCode")
                if (ob_mainResult.has("Table")) {
                    val Table = ob_mainResult.getJSONArray("Table")
                    for (i in 0 until Table.length()) {
                        val objectAdd = Table.getJSONObject(i)
                        // Trimming with it <= ' ' strips spaces and every control character from
                        // both ends, so "\t P \n" is stored as "P".
                        val header = objectAdd.getString("Header").trim { it <= ' ' }
                        val staus = objectAdd.getString("Staus").trim { it <= ' ' }
                        val colourCode = objectAdd.getString("ColourCode").trim { it <= ' ' }
                        val popupModuleId = objectAdd.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(
                            ManualCorrectionStatusDetails(header, staus, colourCode, popupModuleId)
                        )
                    }
                }
            }
            if (response.has("GridDisplyOrder")) {
                val ob_mainResult = response.getJSONObject("GridDisplyOrder")
                if (ob_mainResult.has("Table")) {
                    val Table = ob_mainResult.getJSONArray("Table")
                    for (i in 0 until Table.length()) {
                        val objectAdd = Table.getJSONObject(i)
                        val shortCode = objectAdd.getString("ShortCode")
                        val description = objectAdd.getString("Description")
                        val displayOrder = objectAdd.getString("DisplayOrder")
                        gridDisplay_order_data!!.add(
                            CommonGridDispOrderModel(shortCode, description, displayOrder)
                        )
                    }
                }
            }
            // Only a non-empty result swaps the no-records text for the list. With zero rows the
            // list container is hidden and the adapter is not notified.
            if (dashboard_list!!.size > 0) {
                noricordfound!!.visibility = View.GONE
                swipe_refresh_layout!!.visibility = View.VISIBLE
                adapter!!.notifyDataSetChanged()
            } else {
                noricordfound!!.visibility = View.VISIBLE
                swipe_refresh_layout!!.visibility = View.GONE
            }
            // Stops the pull-to-refresh spinner whether or not rows came back.
            swipe_refresh_layout!!.isRefreshing = false
        }

        // A save result ends the screen: after the toast, finish() closes it, so the list is not
        // reloaded here.
        viewModel.saveLiveData.value.observe(this) { response ->
            Toast.makeText(this.context, "Request cancelled successfully.", Toast.LENGTH_LONG).show()

            finish()
        }

        // The adapter is built after the observers are registered. It receives the same list
        // objects the list observer refills, an empty string, and this activity as its
        // RequestActionCallback.
        adapter = ManualCorrection_ListAdapter(
            this.context,
            dashboard_list!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            "",
            gridDisplay_order_data!!,
            this
        )
        pendingforapprovallv!!.adapter = adapter
        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        pendingforapprovallv!!.layoutManager = layoutManager

        swipe_refresh_layout!!.setOnRefreshListener(DashboardCallbackDispatcher(2, this))
        // On any scroll, this listener shows the list again while reached_last_position is false.
        pendingforapprovallv!!.setOnScrollListener(onScrollListener)

        // Approval only shows a toast and leaves the list unchanged.
        viewModel.approvalLiveData.value.observe(this) { response ->
            Toast.makeText(this.context, "Request approved successfully.", Toast.LENGTH_LONG).show()
        }
        // Every errorLiveData value shows the same generic toast. Nothing is retried, and the
        // screen stays open.
        viewModel.errorLiveData.value.observe(this) { response ->
            Toast.makeText(this.context, "Something went wrong. Please try later !", Toast.LENGTH_LONG).show()
        }
        // Builds the Activity Details dialog from output.ACTIVITYDetails: TBLDisplayOrder gives
        // the column groups and Table1 gives the rows. If "output" is missing, room_json stays
        // null and the !! inside each try throws; the catch swallows this, so the dialog opens
        // with only the no-records layout. The same empty dialog appears whenever temp_key is not
        // "1".
        viewModel.loadLiveData.value.observe(this) { response ->
            var room_json: JSONObject? = null
            try {
                room_json = response!!.getJSONObject("output")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val displayOrderArrayList: ArrayList<LabelPair> = ArrayList()
            if (temp_key == "1") {
                try {
                    if (room_json!!.has("ACTIVITYDetails")) {
                        val mainObject = room_json.getJSONObject("ACTIVITYDetails")
                        if (mainObject.has("TBLDisplayOrder")) {
                            val jsonArray = mainObject.getJSONArray("TBLDisplayOrder")
                            for (i in 0 until jsonArray.length()) {
                                val objectAdd = jsonArray.getJSONObject(i)
                                val address_table_name = objectAdd.getString("TableName")
                                val address_table_seq = objectAdd.getString("DisplaySequence")
                                displayOrderArrayList.add(LabelPair(address_table_name, address_table_seq))
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            //to get History
            val display_list_al: ArrayList<JsonResponse> = ArrayList()
            if (temp_key == "1") {
                try {
                    if (room_json!!.has("ACTIVITYDetails")) {
                        val ob_mainResult = room_json.getJSONObject("ACTIVITYDetails")
                        if (ob_mainResult.has("Table1")) {
                            val Table1 = ob_mainResult.getJSONArray("Table1")
                            for (i in 0 until Table1.length()) {
                                val ob_data = Table1.getJSONObject(i)
                                val list_item = JsonResponse(ob_data)
                                display_list_al.add(list_item)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            display_Alert(
                display_list_al,
                displayOrderArrayList,
                "Activity Details"
            )
        }
        // Works like the loadLiveData handler, except that rows come from ACTIVITYDetails.Table
        // instead of Table1. It uses the same "Activity Details" title.
        viewModel.historyListLiveData.value.observe(this) { response ->
            var room_json: JSONObject? = null
            try {
                room_json = response!!.getJSONObject("output")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val displayOrderArrayList: ArrayList<LabelPair> = ArrayList()
            if (temp_key == "1") {
                try {
                    if (room_json!!.has("ACTIVITYDetails")) {
                        val ob_mainResult = room_json.getJSONObject("ACTIVITYDetails")
                        if (ob_mainResult.has("TBLDisplayOrder")) {
                            val ob = ob_mainResult.getJSONArray("TBLDisplayOrder")
                            for (i in 0 until ob.length()) {
                                val objectAdd = ob.getJSONObject(i)
                                val address_table_name = objectAdd.getString("TableName")
                                val address_table_seq = objectAdd.getString("DisplaySequence")
                                displayOrderArrayList.add(LabelPair(address_table_name, address_table_seq))
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            //to get History
            val display_list_al: ArrayList<JsonResponse> = ArrayList()
            if (temp_key == "1") {
                try {
                    if (room_json!!.has("ACTIVITYDetails")) {
                        val ob_mainResult = room_json.getJSONObject("ACTIVITYDetails")
                        if (ob_mainResult.has("Table")) {
                            val Table = ob_mainResult.getJSONArray("Table")
                            for (i in 0 until Table.length()) {
                                val ob_data = Table.getJSONObject(i)
                                val list_item = JsonResponse(ob_data)
                                display_list_al.add(list_item)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            display_Alert(
                display_list_al,
                displayOrderArrayList,
                "Activity Details"
            )
        }
    }

    /**
     * Required by RequestActionCallback; does nothing on this screen.
     */
    override fun enable_Select_All() {
    }

    /**
     * Asks for confirmation before cancelling a row. The row date must be in date_format: it is
     * parsed as dd/MM/yyyy and formatted as dd MMM yyyy, so day 05 of month 03 becomes "05 Mar"
     * with the same year. Locale.US keeps the month name in English. That string is what
     * confirmCancelRequest sends as D_Date. A date in any other form throws ParseException before
     * the dialog appears.
     */
    override fun cancel_RequestPopup(Date: String, finalRectificationId: String) {
        val attendance_date = date_format
        val attendance_date_format = SimpleDateFormat(attendance_date, Locale.US)
        val attendance_date_format_cor = SimpleDateFormat(date_format_cor, Locale.US)
        val fD = attendance_date_format.parse(Date)
        val formatted_txtDate = attendance_date_format_cor.format(fD!!)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        // The dialog is cancelable, so Back or an outside tap closes the question without sending
        // anything.
        dialog.setCancelable(true)
        dialog.setMessage("Do you want to cancel the record ?")
        dialog.setInverseBackgroundForced(true)
        dialog.setPositiveButton("Yes") { dialog: DialogInterface, which: Int ->
            confirmCancelRequest(this, finalRectificationId, formatted_txtDate, dialog, which)
        }
        dialog.setNegativeButton("No") { dialog: DialogInterface, which: Int -> onAlertDialogClick(dialog, which) }
        dialog.create().show()
    }

    /**
     * Sends the delete request (moduleId 5) straight away for the given id, with callback code 3
     * and no confirmation on this screen. The id is stored on the view model first because the
     * body reads it from there.
     */
    override fun delete_Alert(finalRectificationId: String) {
        viewModel.RectificationId = finalRectificationId
        val requestActivity = viewModel.manualCorrectionActivity!!
        val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
        requestActivity.resources.getString(R.string.loading)
        val request = JSONObject()
        try {
            request.accumulate("moduleId", "5")
            request.accumulate("submoduleId", "0")
            request.accumulate("employeeId", viewModel.EmployeeId)
            request.accumulate("companyId", viewModel.CompanyId)
            request.accumulate("SessionKey", viewModel.Session_Key)
            request.accumulate("Req_ID", viewModel.RectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(requestActivity).sendRequest(
            url,
            request,
            ManualCorrectionApiCallback(viewModel, requestActivity, 3)
        )
    }

    /**
     * temp_key is stored before sending because the loadLiveData and historyListLiveData observers
     * read it when the response arrives. A second call before the first response overwrites it.
     * This sends moduleId 4 with subModuleId 2 and callback code 4.
     */
    override fun load_Activity_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key
        viewModel.RectificationId = finalRectificationId1
        val requestActivity = viewModel.manualCorrectionActivity!!
        val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
        requestActivity.resources.getString(R.string.loading)
        val request = JSONObject()
        try {
            request.accumulate("moduleId", "4")
            request.accumulate("subModuleId", "2")
            request.accumulate("employeeId", viewModel.EmployeeId)
            request.accumulate("companyId", viewModel.CompanyId)
            request.accumulate("SessionKey", viewModel.Session_Key)
            request.accumulate("Req_ID", viewModel.RectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(requestActivity).sendRequest(
            url,
            request,
            ManualCorrectionApiCallback(viewModel, requestActivity, 4)
        )
    }

    /**
     * Same flow as load_Activity_Data, differing only in subModuleId 1 and callback code 5.
     */
    override fun load_Status_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key
        viewModel.RectificationId = finalRectificationId1
        val requestActivity = viewModel.manualCorrectionActivity!!
        val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
        requestActivity.resources.getString(R.string.loading)
        val request = JSONObject()
        try {
            request.accumulate("moduleId", "4")
            request.accumulate("subModuleId", "1")
            request.accumulate("employeeId", viewModel.EmployeeId)
            request.accumulate("companyId", viewModel.CompanyId)
            request.accumulate("SessionKey", viewModel.Session_Key)
            request.accumulate("Req_ID", viewModel.RectificationId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(requestActivity).sendRequest(
            url,
            request,
            ManualCorrectionApiCallback(viewModel, requestActivity, 5)
        )
    }

    /**
     * Builds a dialog of label and value cards. Each display-order entry yields one section: its
     * second value, split on "|" with trailing empty pieces dropped, gives the JSON keys, and
     * every row adds one card per key. For "Date|Status|" and two rows, the section gets four
     * cards, with the divider shown on each row's Status card. A row missing a key leaves that
     * card's value unset, and the text "null" is shown as empty.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>,
        title: String
    ) {
        val inflater_access_card = this.layoutInflater
        val builder_add_slab = inflater_access_card.inflate(R.layout.custom_dispaly_order_l, null, false)
        builder_add_slab.setPadding(0, 0, 0, 0)

        val builder_dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        val layout_no_records_found = builder_add_slab.findViewById<LinearLayout>(R.id.layout_no_records_found)
        val layout_history = builder_add_slab.findViewById<LinearLayout>(R.id.layout_history)
        // Starts hidden with the no-records text showing. The first section that finds rows flips
        // this. With an empty row list, or with no display-order entries, the dialog shows only
        // the no-records text.
        layout_history.removeAllViews()
        layout_history.visibility = View.GONE
        layout_no_records_found.visibility = View.VISIBLE
        for (i in displayOrderArrayList.indices) {
            val col = displayOrderArrayList[i].second
            // Column keys are separated by "|"
            val array: Array<String> = col!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val customHistoryView = (context as Activity).layoutInflater.inflate(R.layout.row_history_layout1, null)
            val history_layout_content: ViewGroup = customHistoryView.findViewById<ViewGroup>(R.id.history_layout_content)
            if (display_list_al.size > 0) {
                layout_history.visibility = View.VISIBLE
                layout_no_records_found.visibility = View.GONE
                for (j in display_list_al.indices) {
                    val json_data = display_list_al[j].json
                    for (k in array.indices) {
                        val custom_history_card_data = (context as Activity).layoutInflater.inflate(R.layout.row_history_card, null)
                        val history_card_dasha_blank = custom_history_card_data.findViewById<View>(R.id.history_card_dasha_blank)
                        val custom_historical_card_label = custom_history_card_data.findViewById<TextView>(R.id.custom_historical_card_label)
                        val custom_historical_card_data = custom_history_card_data.findViewById<TextView>(R.id.custom_historical_card_data)
                        custom_historical_card_label.text = array[k]
                        try {
                            var data = json_data.getString(array[k])
                            if (data == "null") {
                                data = ""
                            }
                            custom_historical_card_data.text = data
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Shows the divider under the last key's card, marking the end of one
                        // row's group.
                        if (k == array.size - 1) {
                            history_card_dasha_blank.visibility = View.VISIBLE
                        }
                        history_layout_content.addView(custom_history_card_data)
                    }
                }
            } else {
                layout_history.visibility = View.GONE
                layout_no_records_found.visibility = View.VISIBLE
            }
            layout_history.addView(customHistoryView)
            // A 5-pixel green bar separates sections; the height is in raw pixels, not dp. It is
            // added even when there are no rows, inside the hidden layout.
            val v = View(this.context)
            v.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    5
                )
            v.setBackgroundColor(Color.GREEN)
            layout_history.addView(v)
        }
        val title_view =
            (context as Activity).layoutInflater.inflate(R.layout
                .dialog_layout_list_regularisation_info, null)
        builder_dialog.setCustomTitle(title_view)
        val close_btn = title_view.findViewById<ImageView>(R.id.close_dialog)
        val alert_title = title_view.findViewById<TextView>(R.id.alertTitle)
        alert_title.text = title
        builder_dialog.setCustomTitle(title_view)
        builder_dialog.setView(builder_add_slab)
        val alertDialog = builder_dialog.show()
        // Attached after show() because it needs the created dialog to dismiss it.
        close_btn.setOnClickListener { v: View? -> dismissAlert(alertDialog, v) }
    }

    /**
     * Runs on every scroll once the adapter exists. While reached_last_position is false, it
     * forces the list visible and the no-records text hidden, and in every case it stops the
     * refresh spinner.
     */
    var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (adapter != null) {
                    if (!reached_last_position) {
                        noricordfound!!.visibility = View.GONE
                        swipe_refresh_layout!!.visibility = View.VISIBLE
                    }
                    swipe_refresh_layout!!.isRefreshing = false
                }
            }
        }

    companion object {
        /** "Yes" of the cancel question: sends the cancel request for the id and date. */
        @JvmStatic
        fun confirmCancelRequest(a: ManualCorrection_NewRequestSearch, finalRectificationId: String, formatted_txtDate: String, dialog: DialogInterface, which: Int): Unit = with(a) {
            // The id and date are stored on the view model before the body is built, because the
            // body reads them from there. The question closes only after the request has been
            // handed to ApiClient with callback code 1.
            viewModel.RectificationId = finalRectificationId
            viewModel.date = formatted_txtDate
            val requestActivity = viewModel.manualCorrectionActivity!!
            val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
            requestActivity.resources.getString(R.string.loading)
            val request = JSONObject()
            try {
                request.accumulate("moduleId", "2")
                request.accumulate("submoduleId", "4")
                request.accumulate("employeeId", viewModel.EmployeeId)
                request.accumulate("companyId", viewModel.CompanyId)
                request.accumulate("SessionKey", viewModel.Session_Key)
                request.accumulate("Req_ID", viewModel.RectificationId)
                request.accumulate("D_Date", viewModel.date)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ApiClient(requestActivity).sendRequest(
                url,
                request,
                ManualCorrectionApiCallback(viewModel, requestActivity, 1)
            )
            dialog.dismiss()
        }

        /** Save of the cancel popup: sends the cancel with the trimmed reason. */
        @JvmStatic
        fun onDialogSubmitClick(reason: TextInputEditText, a: ManualCorrection_NewRequestSearch, id: String, dialog: AlertDialog, v: View?) {
            with(a) {
                // Spaces and control characters are trimmed, so an all-whitespace reason counts as
                // blank: it shows a toast and keeps the dialog open.
                val reasonText = reason.text.toString().trim { it <= ' ' }
                if (reasonText == "") {
                    Toast.makeText(this.context, "Please fill Reason", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.RectificationId = id
                    viewModel.reason = reasonText
                    val requestActivity = viewModel.manualCorrectionActivity!!
                    val url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
                    requestActivity.resources.getString(R.string.loading)
                    val request = JSONObject()
                    try {
                        // moduleId 10 carries the reason and updatedby, which is the mobile user
                        // id. It has no sub-module key and is sent with callback code 2.
                        request.accumulate("moduleId", "10")
                        request.accumulate("employeeId", viewModel.EmployeeId)
                        request.accumulate("companyId", viewModel.CompanyId)
                        request.accumulate("updatedby", viewModel.MobileUserId)
                        request.accumulate("SessionKey", viewModel.Session_Key)
                        request.accumulate("Req_ID", viewModel.RectificationId)
                        request.accumulate("Reason", viewModel.reason)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    ApiClient(requestActivity).sendRequest(
                        url,
                        request,
                        ManualCorrectionApiCallback(viewModel, requestActivity, 2)
                    )
                    dialog.dismiss()
                }
            }
        }

        /** "No" of the submit question. */
        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            // Dismiss errors are printed rather than thrown. This also serves as the "No" button
            // of the cancel question in cancel_RequestPopup.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onFromDateSet(a: ManualCorrection_NewRequestSearch, view1: DatePicker?, year1: Int, month1: Int, day1: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar[year1, month1] = day1
                val dat_sl = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                from_date_tie!!.setText(dat_sl)
                to_date_tie!!.setText("")
            }
        }

        @JvmStatic
        fun onToDateSet(a: ManualCorrection_NewRequestSearch, view12: DatePicker?, year1: Int, month1: Int, day1: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                calendar[year1, month1] = day1
                val dat_sl = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                to_date_tie!!.setText(dat_sl)
            }
        }

        @JvmStatic
        fun onFromDateTouch(a: ManualCorrection_NewRequestSearch, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c: Calendar = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                val fromDate = from_date_tie!!.text.toString().trim { it <= ' ' }
                if (fromDate == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val date_format_value = date_format
                    val sdf = SimpleDateFormat(date_format_value, Locale.US)
                    try {
                        val mDate = sdf.parse(fromDate)
                        val c_incoming_date = Calendar.getInstance()
                        c_incoming_date.time = mDate!!
                        year = c_incoming_date[Calendar.YEAR]
                        month = c_incoming_date[Calendar.MONTH]
                        day = c_incoming_date[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        year = 0
                        day = 0
                        month = day
                    }
                }
                val datePicker = DatePickerDialog(
                    this.context,
                    { view1: DatePicker?, year1: Int, month1: Int, day1: Int -> onFromDateSet(a, view1, year1, month1, day1) }, year, month, day
                )
                val now = Date(System.currentTimeMillis())
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which fits in an Int. The latest
                // selectable day is therefore yesterday, counted back from the current time.
                datePicker.datePicker.maxDate = now.time - (1000 * 60 * 60 * 24)
                datePicker.setTitle("Select date")
                datePicker.show()
            }
            false
        }

        @JvmStatic
        fun onToDateTouch(a: ManualCorrection_NewRequestSearch, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c: Calendar = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                val toDate = to_date_tie!!.text.toString().trim { it <= ' ' }
                if (toDate == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val date_format_value = date_format
                    val sdf1 = SimpleDateFormat(date_format_value, Locale.US)
                    try {
                        val date = sdf1.parse(toDate)
                        val c_incoming_date = Calendar.getInstance()
                        c_incoming_date.time = date!!
                        year = c_incoming_date[Calendar.YEAR]
                        month = c_incoming_date[Calendar.MONTH]
                        day = c_incoming_date[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        year = 0
                        day = 0
                        month = day
                    }
                }
                val datePicker = DatePickerDialog(
                    this.context,
                    { view12: DatePicker?, year1: Int, month1: Int, day1: Int -> onToDateSet(a, view12, year1, month1, day1) }, year, month, day
                )
                val now = Date(System.currentTimeMillis())
                val sdf = SimpleDateFormat(date_format, Locale.US)

                // The to date cannot be before the selected from date
                if (from_date_tie!!.text.toString().trim() != "") {
                    var mDate: Date? = null
                    try {
                        mDate = sdf.parse(from_date_tie!!.text.toString().trim())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val millis = mDate!!.time
                    datePicker.datePicker.minDate = millis
                }
                // This applies the same one-day cap as the from picker. If the from date is
                // yesterday, both bounds meet on that day.
                datePicker.datePicker.maxDate = now.time - (1000 * 60 * 60 * 24)
                datePicker.setTitle("Select date")
                datePicker.show()
            }
            false
        }

        @JvmStatic
        fun submitSearch(a: ManualCorrection_NewRequestSearch, view: View?) {
            with(a) {
                var date = ""
                var reqTime = ""
                if (from_date_tie!!.text.toString().trim() == "") {
                    Toast.makeText(this.context, "Please select " + from_date_label!!.text, Toast.LENGTH_LONG).show()
                    return@with
                }
                if (to_date_tie!!.text.toString().trim() == "") {
                    Toast.makeText(this.context, "Please select " + to_date_label!!.text, Toast.LENGTH_LONG).show()
                    return@with
                }
                val sdf = SimpleDateFormat(date_format, Locale.US)
                val sdf1 = SimpleDateFormat(date_format_1, Locale.US)
                var fD: Date?
                if (from_date_tie!!.text.toString().trim() == "") {
                    date = ""
                } else {
                    fD = sdf.parse(from_date_tie!!.text.toString())
                    date = sdf1.format(fD!!)
                }
                if (to_date_tie!!.text.toString().trim() == "") {
                    reqTime = ""
                } else {
                    fD = sdf.parse(to_date_tie!!.text.toString())
                    reqTime = sdf1.format(fD!!)
                }
                viewModel.from_Date = date
                viewModel.to_Date = reqTime
                val searchActivity = viewModel.manualCorrectionActivity!!
                val searchUrl = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_URL
                val searchRequest = JSONObject()
                viewModel.manualCorrectionActivity!!.resources.getString(R.string.loading)
                try {
                    searchRequest.accumulate("moduleId", "1")
                    searchRequest.accumulate("subModuleId", "0")
                    searchRequest.accumulate("employeeId", viewModel.EmployeeId)
                    searchRequest.accumulate("companyId", viewModel.CompanyId)
                    searchRequest.accumulate("status", "")
                    searchRequest.accumulate("SessionKey", viewModel.Session_Key)
                    searchRequest.accumulate("From_Date", viewModel.from_Date)
                    searchRequest.accumulate("TO_DATE", viewModel.to_Date)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ApiClient(searchActivity).sendRequest(
                    searchUrl,
                    searchRequest,
                    ManualCorrectionApiCallback(viewModel, searchActivity, 6)
                )
            }
        }

        @JvmStatic
        fun openNewRequestScreen(a: ManualCorrection_NewRequestSearch, view: View?) {
            with(a) {
                val nextScreen = Intent(
                    this.context, ManualCorrection_NewRequestSearch::class.java
                )
                startActivity(nextScreen)
                overridePendingTransition(R.anim.from_middle, R.anim.to_middle)
            }
        }

        @JvmStatic
        fun closeScreen(a: ManualCorrection_NewRequestSearch, view: View?) {
            with(a) {
                finish()
            }
        }

        @JvmStatic
        fun openDrawerScreen(a: ManualCorrection_NewRequestSearch, view: View?) {
            with(a) {
                // Opens the home screen matching the app design version
                val nextScreen: Intent
                if (app_design_version == "V1") {
                    nextScreen = Intent(applicationContext, SlidingDrawer_New_K::class.java)
                } else if (app_design_version == "V") {
                    nextScreen = Intent(applicationContext, SlidingDrawer::class.java)
                } else {
                    // Any stored version other than "V1" or "V" returns here without navigating,
                    // so the profile tap is ignored.
                    return@with
                }
                startActivity(nextScreen)
                overridePendingTransition(R.anim.from_middle, R.anim.to_middle)
            }
        }

        @JvmStatic
        fun dismissPopup(dialog: DialogInterface, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAlert(dialog: DialogInterface, view: View?) {
            dialog.dismiss()
        }

        // Pull-to-refresh (DashboardCallbackDispatcher 2) sends no request; it resets the flag.
        @JvmStatic
        fun refreshSearchResults(rootView: ManualCorrection_NewRequestSearch) {
            rootView.reached_last_position = false
        }
    }
}
