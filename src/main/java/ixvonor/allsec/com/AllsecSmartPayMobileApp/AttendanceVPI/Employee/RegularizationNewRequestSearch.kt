/*
 * Shows an employee's attendance regularization requests and lets them narrow the list by a date
 * range, cancel or delete a request, or open its status. onCreate reads session values from
 * encrypted preferences, copies them into EmployeeNewRequestViewModel, posts the first list
 * request, and registers one observer per LiveData, each with its own handler number. Row actions
 * come back through the AttendanceActionCallback2 overrides. Each of them posts a JSON body to the
 * same regularization endpoint with a different moduleId and a different last argument to
 * EmployeeNewRequestCallback. The companion helpers take the activity as a parameter and run
 * inside with(a), so they work on its fields directly and rely on onCreate having bound the views
 * first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.AttendanceActionCallback2
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationSearchResponseHandler as EmployeeNewRequestFunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.RegularizationSearchBinding
import common.AppConstants
import common.BaseActivity
import app.model3.GridDisplayOrder
import app.employee.JsonResponse
import app.employee.LabelPair
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import android.content.DialogInterface
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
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
 * Screen activity that also serves as the list adapter's action callback, so taps on a row's
 * actions arrive in the overrides below.
 */
class RegularizationNewRequestSearch : BaseActivity(),
    AttendanceActionCallback2 {

    /**
     * View references copied from the binding in onCreate; they stay null until then, which is why
     * the companion helpers use !! on them.
     */
    var pendingforapprovallv: RecyclerView? = null
    private lateinit var binding: RegularizationSearchBinding
    private lateinit var viewModel: EmployeeNewRequestViewModel
    var adapter: Regularization_ListAdapter? = null
    var search: Button? = null
    var reset: Button? = null
    var from_date_tie: TextInputEditText? = null
    var to_date_tie: TextInputEditText? = null
    var from_date_label: TextView? = null
    var to_date_label: TextView? = null
    var swipe_refresh_layout: SwipeRefreshLayout? = null

    @JvmField
    var reached_last_position: Boolean = false
    /**
     * Layout manager created in onCreate and attached to the request list there.
     */
    var layoutManager: LinearLayoutManager? = null
    var noricordfound: TextView? = null
    /**
     * Backing list handed to Regularization_ListAdapter in onCreate; the adapter holds this same
     * instance, so contents must change in place, since assigning a new list to this field would
     * not reach the adapter.
     */
    var dashboard_list: ArrayList<JsonResponse>? = null

    /**
     * Theme colours and the edit-text background resource, resolved from theme attributes in
     * onCreate; all are zero until then.
     */
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0

    /**
     * Label and grid-order lists, created empty in onCreate and passed to the adapter as the same
     * instances.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var gridDisplayOrder_al: ArrayList<GridDisplayOrder>? = null

    /**
     * date_format is used to show and parse picker dates, date_format_cor for the dates placed in
     * the search body; both hold the same pattern, so a search sends the text exactly as it
     * appears in the fields.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd/MM/yyyy"
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())

    /**
     * Session values filled from preferences in onCreate; being lateinit, reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var editor: SharedPreferences.Editor

    /**
     * Key received with the most recent status request, kept on the activity.
     */
    var temp_key: String = ""
    lateinit var sharedPref: SharedPreferences
    /**
     * The activity itself, used wherever a Context is needed and cast back to this class when
     * handing it to the view model.
     */
    var context: Context = this@RegularizationNewRequestSearch

    /**
     * Decides which drawer screen onDrawerClick opens; it defaults to "V" when the preference is
     * missing.
     */
    lateinit var app_design_version: String

    lateinit var tool_lay: Toolbar
    var toolbar_title: TextView? = null

    /**
     * Sets the flag to true once the list cannot scroll further down, that is, when its last row
     * is in view; scrolling back up sets it to false again.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            reached_last_position = !recyclerView.canScrollVertically(1)
        }
    }

    /**
     * Order matters here: theme values and views are bound before the listeners that read them,
     * and the view model's session fields are set before the first request reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)
        binding = RegularizationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each theme colour is resolved once here, so the views can use the stored values instead
        // of looking them up again.
        label_color = ThemeUtils.getThemeColor(context, R.attr.labelColor)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.primaryTextColor)
        hint_inside_text_color = ThemeUtils.getThemeColor(context, R.attr.hintInsideTextColor)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(context, R.attr.editTextColor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(context, R.attr.editTextBackground)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.toolbar_title))
        tool_lay.setNavigationIcon(R.drawable.ic_toolbar_back)
        toolbar_title = binding.toolbarTitle

        val extras = intent.extras
        if (extras != null) {
            // The title comes from the launching intent, with a fixed fallback when the key is
            // absent; with no extras at all, the layout's own title text stays.
            val string = extras.getString("link_description", "Attendance Correction")
            toolbar_title!!.text = string
        }

        // Every getString call passes a non-null default, so the !! cannot fail on a missing key;
        // a missing session instead yields empty strings, which are then sent to the server.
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
        // Written as false every time this screen is created, and applied asynchronously.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        tool_lay.setNavigationOnClickListener { onBackClick(this, it) }

        binding.profileImage.setOnClickListener { onDrawerClick(this, it) }

        // ViewModelProvider returns the same view model across configuration changes. Its session
        // fields are still overwritten on every onCreate, and request points at this activity so
        // later calls can build an ApiClient and read resources from it.
        viewModel = ViewModelProvider(this)[EmployeeNewRequestViewModel::class.java]
        val employeeIdValue = EmployeeId
        val companyIdValue = CompanyId
        val roleValue = role
        val mobileUserIdValue = mobileUserId
        val sessionKeyValue = Session_Key
        val employeeCodeValue = employeeCode
        val activity = context as RegularizationNewRequestSearch
        viewModel.employeeId = employeeIdValue
        viewModel.companyId = companyIdValue
        viewModel.role = roleValue
        viewModel.mobileUserId = mobileUserIdValue
        viewModel.session_Key = sessionKeyValue
        viewModel.employeeCode = employeeCodeValue
        viewModel.request = activity

        from_date_tie = binding.fromDateTie
        to_date_tie = binding.toDateTie
        from_date_label = binding.fromDateLabel
        to_date_label = binding.toDateLabel
        search = binding.search
        reset = binding.reset
        pendingforapprovallv = binding.pendingForApprovalLv
        swipe_refresh_layout = binding.swipeRefreshLayout
        noricordfound = binding.noRecordFound

        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        gridDisplayOrder_al = ArrayList()

        // Load the pending regularization requests
        val j = viewModel.request!!
        // The first load asks for status P with submoduleId 3; the search button later uses
        // moduleId 1 with submoduleId 0 and a date range instead.
        val url: String = AppConstants.baseUrl + AppConstants.regularizationApi
        val Error_msg = j.resources.getString(R.string.Failure_msg)
        val jsonObjectParams = JSONObject()
        // Each key is added once to a fresh object, so accumulate acts like put here. If a
        // JSONException is thrown, it is only printed, and the partly filled body is still posted
        // below.
        try {
            jsonObjectParams.accumulate("moduleId", "1")
            jsonObjectParams.accumulate("submoduleId", "3")
            jsonObjectParams.accumulate("employeeId", viewModel.employeeId)
            jsonObjectParams.accumulate("companyId", viewModel.companyId)
            jsonObjectParams.accumulate("role", viewModel.role)
            jsonObjectParams.accumulate("status", "P")
            jsonObjectParams.accumulate("userCode", viewModel.mobileUserId)
            jsonObjectParams.accumulate("SessionKey", viewModel.session_Key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(j)
        // The last argument is 0 for this load; cancel, delete, status and search pass 1, 2, 3 and
        // 4, so each kind of request has its own number.
        apiClient.postRequest(url, jsonObjectParams, EmployeeNewRequestCallback(viewModel, j, 0))

        // Each LiveData gets its own second argument for EmployeeNewRequestFunctionObserver: 1 for
        // the list (the date format), 0 for cancel, 3 for delete, 4 for status, 2 for search. Keep
        // them distinct when adding observers.
        viewModel.regularizationList.observe(this, FunctionObserver(14, EmployeeNewRequestFunctionObserver(this, 1)))

        // The touch helpers return false, so the field still receives the touch after the picker
        // dialog opens.
        from_date_tie!!.setOnTouchListener { v, event -> onFromDateTouch(this, v, event) }

        to_date_tie!!.setOnTouchListener { v, event -> onToDateTouch(this, v, event) }

        search!!.setOnClickListener { onSearchClick(this, it) }

        viewModel.cancelResponse.observe(this, FunctionObserver(14, EmployeeNewRequestFunctionObserver(this, 0)))
        viewModel.deleteResponse.observe(this, FunctionObserver(14, EmployeeNewRequestFunctionObserver(this, 3)))

        // The adapter receives this activity as its callback and the same list instances as the
        // fields above, plus an empty label string.
        adapter = Regularization_ListAdapter(
            context, dashboard_list!!, tblDisplayOrderArrayList!!, "",
            gridDisplayOrder_al!!, this
        )
        pendingforapprovallv!!.adapter = adapter
        layoutManager = LinearLayoutManager(context)
        pendingforapprovallv!!.layoutManager = layoutManager
        // Makes sure the refresh spinner starts hidden.
        swipe_refresh_layout!!.isRefreshing = false
        pendingforapprovallv!!.setOnScrollListener(onScrollListener)

        viewModel.statusResponse.observe(this, FunctionObserver(14, EmployeeNewRequestFunctionObserver(this, 4)))
        viewModel.searchResponse.observe(this, FunctionObserver(14, EmployeeNewRequestFunctionObserver(this, 2)))
    }

    /**
     * The id is stored on the view model before the body is built, so the body and anything that
     * reads the view model later see the same id; the body uses moduleId 4 and the callback number
     * is 2.
     */
    override fun delete_Alert(finalRectificationId: String) {
        viewModel.RectificationId = finalRectificationId
        val j = viewModel.request!!
        val url: String = AppConstants.baseUrl + AppConstants.regularizationApi
        val jsonObjectParams = JSONObject()
        val Error_msg = j.resources.getString(R.string.Failure_msg)

        try {
            jsonObjectParams.accumulate("moduleId", "4")
            jsonObjectParams.accumulate("submoduleId", "0")
            jsonObjectParams.accumulate("employeeId", viewModel.employeeId)
            jsonObjectParams.accumulate("companyId", viewModel.companyId)
            jsonObjectParams.accumulate("role", viewModel.role)
            jsonObjectParams.accumulate("userCode", viewModel.mobileUserId)
            jsonObjectParams.accumulate("SessionKey", viewModel.session_Key)
            jsonObjectParams.accumulate("RectificationId", viewModel.RectificationId)
            jsonObjectParams.accumulate("employeeCode", viewModel.employeeCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(j)
        val delete_regularization = EmployeeNewRequestCallback(viewModel, j, 2)
        apiClient.postRequest(url, jsonObjectParams, delete_regularization)
    }

    /**
     * Same body shape as delete_Alert but with moduleId 7, and the callback number is 1; the id is
     * likewise kept on the view model first.
     */
    override fun cancel_Request(finalRectificationId: String) {
        viewModel.RectificationId = finalRectificationId
        val j = viewModel.request!!
        val url: String = AppConstants.baseUrl + AppConstants.regularizationApi
        val jsonObjectParams = JSONObject()
        val Error_msg = j.resources.getString(R.string.Failure_msg)

        try {
            jsonObjectParams.accumulate("moduleId", "7")
            jsonObjectParams.accumulate("submoduleId", "0")
            jsonObjectParams.accumulate("employeeId", viewModel.employeeId)
            jsonObjectParams.accumulate("companyId", viewModel.companyId)
            jsonObjectParams.accumulate("role", viewModel.role)
            jsonObjectParams.accumulate("userCode", viewModel.mobileUserId)
            jsonObjectParams.accumulate("SessionKey", viewModel.session_Key)
            jsonObjectParams.accumulate("RectificationId", viewModel.RectificationId)
            jsonObjectParams.accumulate("employeeCode", viewModel.employeeCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(j)
        val delete_regularization = EmployeeNewRequestCallback(viewModel, j, 1)
        apiClient.postRequest(url, jsonObjectParams, delete_regularization)
    }

    override fun enable_Select_All() {

    }

    /**
     * Keeps temp_key on the activity and the id on the view model, then posts moduleId 5 with
     * callback number 3.
     */
    override fun load_Status_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key
        viewModel.RectificationId = finalRectificationId1
        val j = viewModel.request!!
        val url: String = AppConstants.baseUrl + AppConstants.regularizationApi
        val jsonObjectParams = JSONObject()
        val Error_msg = j.resources.getString(R.string.Failure_msg)

        try {
            jsonObjectParams.accumulate("moduleId", "5")
            jsonObjectParams.accumulate("submoduleId", "0")
            jsonObjectParams.accumulate("employeeId", viewModel.employeeId)
            jsonObjectParams.accumulate("companyId", viewModel.companyId)
            jsonObjectParams.accumulate("role", viewModel.role)
            jsonObjectParams.accumulate("userCode", viewModel.mobileUserId)
            jsonObjectParams.accumulate("SessionKey", viewModel.session_Key)
            jsonObjectParams.accumulate("RectificationId", viewModel.RectificationId)
            jsonObjectParams.accumulate("employeeCode", viewModel.employeeCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(j)
        val delete_regularization = EmployeeNewRequestCallback(viewModel, j, 3)
        apiClient.postRequest(url, jsonObjectParams, delete_regularization)
    }

    /**
     * Builds a dialog with one block per display-order entry; each block holds a label and value
     * row for every key of that entry and every record. For example, if an entry's second part is
     * "Date|Reason|" and there are 2 records, the split gives ["Date","Reason"] and the block gets
     * 4 rows.
     */
    fun display_Alert(display_list_al: ArrayList<JsonResponse>,
                      displayOrderArrayList: ArrayList<LabelPair>,
                      title: String,) {
        val view = (context as Activity).layoutInflater.inflate(R.layout.regularization_new_request_grid_dynamic_layout, null, false)
        view.setPadding(0, 0, 0, 0)

        val alertDialogBuilder = AlertDialog.Builder(context as Activity)

        val rgd_lay: LinearLayout = view.findViewById(R.id.rgd_lay)
        // Clears the inflated container so only the rows added below appear.
        rgd_lay.removeAllViews()

        for (i_c in 0 until displayOrderArrayList.size) {
            var temp = displayOrderArrayList[i_c].second
            val playersList =
                temp.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val gridLay: View = (context as Activity).layoutInflater.inflate(
                R.layout.regularization_new_request_dynamic_layout_view, null
            )

            val grid_lay: LinearLayout = gridLay.findViewById(R.id.grid_lay)

            // Records are the outer loop and keys the inner one, so the rows of each record stay
            // together inside the block.
            for (i in 0 until display_list_al.size) {
                val json = display_list_al[i]
                val data_key = json.json
                for (i2 in playersList.indices) {
                    val ll: View =
                        (context as Activity).layoutInflater.inflate(
                            R.layout.regularization_new_request_dynamic_sub_layout,
                            null
                        )

                    val ll8: View = ll.findViewById(R.id.ll8)
                    val tvleftside: TextView = ll.findViewById(R.id.rd_label)
                    val tvrightside: TextView = ll.findViewById(R.id.rd_value)


                    val tv_key = playersList[i2]
                    tvleftside.text = tv_key
                    try {
                        // A value missing from the record throws, and the exception is only
                        // printed, so the right-hand text keeps whatever the layout holds. A JSON
                        // null read as a string comes back as "null" and is shown blank.
                        var tv_value = data_key.getString(tv_key)
                        if (tv_value == "null") {
                            tv_value = ""
                        }
                        tvrightside.text = tv_value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the row for the last key of each record shows ll8, which marks where
                    // one record ends.
                    if (i2 == playersList.size - 1) {
                        ll8.visibility = View.VISIBLE
                    }
                    grid_lay.addView(ll)
                }
            }
            rgd_lay.addView(gridLay)

            // After each block, a full-width green strip 5 pixels high separates it from the next
            // block.
            val viewline = View(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                5
            )
            viewline.layoutParams = params
            viewline.setBackgroundColor(Color.GREEN)
            rgd_lay.addView(viewline)
        }

        // Custom title layout whose close icon dismisses the dialog; the dialog has no standard
        // buttons.
        val dialog_lay2 =
            (context as Activity).layoutInflater.inflate(R.layout.custom_alertdialog, null)
        alertDialogBuilder.setCustomTitle(dialog_lay2)
        val alertClose: ImageView = dialog_lay2.findViewById(R.id.alertClose)
        val alertTitle: TextView = dialog_lay2.findViewById(R.id.alertTitle)
        alertTitle.text = title

        alertDialogBuilder.setCustomTitle(dialog_lay2)
        alertDialogBuilder.setView(view)
        val alertDialog = alertDialogBuilder.create()

        // The listener is attached after create() so it can reference the built dialog.
        alertClose.setOnClickListener { onDialogDismissClick(alertDialog, it) }
        alertDialog.show()
    }

    companion object {
        @JvmStatic
        fun onFromDateSet(a: RegularizationNewRequestSearch, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            with(a) {
                val calendar = Calendar.getInstance()
                // This calls Calendar.set(year, month, day); the time of day stays at the current
                // time, which the day-only pattern ignores.
                calendar[year, month] = dayOfMonth
                val SelectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                val DateString: String
                from_date_tie!!.setText(SelectedDate)
                DateString = ""
                to_date_tie!!.setText(DateString)
            }
        }

        @JvmStatic
        fun onToDateSet(a: RegularizationNewRequestSearch, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            with(a) {
                onFromDateSet(a, view, year, month, dayOfMonth)
            }
        }

        @JvmStatic
        fun onFromDateTouch(a: RegularizationNewRequestSearch, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val from_date = from_date_tie!!.text.toString().trim { it <= ' ' }
                var mYear: Int
                var mMonth: Int
                var mDay: Int
                if (from_date == "") {
                    mYear = c[Calendar.YEAR]
                    mMonth = c[Calendar.MONTH]
                    mDay = c[Calendar.DAY_OF_MONTH]
                } else {
                    val format = SimpleDateFormat(date_format, Locale.US)
                    mYear = 0
                    mMonth = 0
                    mDay = 0
                    try {
                        val date = format.parse(from_date)
                        val calendar = Calendar.getInstance()
                        calendar.time = date!!
                        mYear = calendar[Calendar.YEAR]
                        mMonth = calendar[Calendar.MONTH]
                        mDay = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // The chosen date goes through onToDateSet, which ends up in onFromDateSet.
                val datepick = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        onToDateSet(a, view, year, month, dayOfMonth)
                    }
                }, mYear, mMonth, mDay)
                // Only dates up to yesterday can be picked
                val today = Date(System.currentTimeMillis())
                // 86400000 ms is 24 hours, so the upper bound is this same moment one day earlier.
                datepick.datePicker.maxDate = today.time - 86400000L
                datepick.setTitle("Select date")
                datepick.show()
            }
            false
        }

        @JvmStatic
        fun onToDateTouch(a: RegularizationNewRequestSearch, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val to_date = to_date_tie!!.text.toString().trim { it <= ' ' }
                var mYear: Int
                var mMonth: Int
                var mDay: Int
                if (to_date == "") {
                    mYear = c[Calendar.YEAR]
                    mMonth = c[Calendar.MONTH]
                    mDay = c[Calendar.DAY_OF_MONTH]
                } else {
                    val format = SimpleDateFormat(date_format, Locale.US)
                    mYear = 0
                    mMonth = 0
                    mDay = 0
                    try {
                        val date = format.parse(to_date)
                        val calendar = Calendar.getInstance()
                        calendar.time = date!!
                        mYear = calendar[Calendar.YEAR]
                        mMonth = calendar[Calendar.MONTH]
                        mDay = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val datepick = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        val calendar = Calendar.getInstance()
                        calendar[year, month] = dayOfMonth
                        // Same zero-based month handling as onFromDateSet.
                        val SelectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
                        to_date_tie!!.setText(SelectedDate)
                    }
                }, mYear, mMonth, mDay)
                val today = Date(System.currentTimeMillis())
                val format = SimpleDateFormat(date_format, Locale.US)
                // The to-date cannot be before the selected from-date
                if (from_date_tie!!.text.toString().trim() != "") {
                    var fromDate: Date?
                    try {
                        fromDate = format.parse(from_date_tie!!.text.toString().trim())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        fromDate = null
                    }
                    // The parsed from-date falls at midnight local time, so the from-day itself
                    // stays selectable as the to-date.
                    datepick.datePicker.minDate = fromDate!!.time
                }
                // Same one-day-before-now upper bound as the from-date picker.
                datepick.datePicker.maxDate = today.time - 86400000L
                datepick.setTitle("Select date")
                datepick.show()
            }
            false
        }

        @JvmStatic
        fun onSearchClick(a: RegularizationNewRequestSearch, view: View?) {
            with(a) {
                var alert_message: String? = ""
                if (from_date_tie!!.text.toString().trim() == "") {
                    alert_message = "Please select " + from_date_label!!.text
                    Toast.makeText(context, alert_message, Toast.LENGTH_LONG).show()
                } else if (to_date_tie!!.text.toString().trim() == "") {
                    alert_message = "Please select " + to_date_label!!.text
                    Toast.makeText(context, alert_message, Toast.LENGTH_LONG).show()
                } else {
                    val from_date_ss = from_date_tie!!.text.toString()
                    val to_date_ss = to_date_tie!!.text.toString()

                    val sdf_format = SimpleDateFormat(date_format, Locale.US)
                    // Each date is parsed and formatted again; with both patterns equal, the text
                    // sent matches the text in the field.
                    val from_date_sss = sdf_format.parse(from_date_ss) as Date
                    val to_date_sss = sdf_format.parse(to_date_ss) as Date
                    @SuppressLint("SimpleDateFormat") var sdf__format = SimpleDateFormat(date_format_cor, Locale.US)
                    val fromDate = sdf__format.format(from_date_sss)
                    @SuppressLint("SimpleDateFormat") val sd_format = SimpleDateFormat(date_format_cor, Locale.US)
                    val toDate = sd_format.format(to_date_sss)
                    // The dates are stored on the view model before the body reads them, so they
                    // stay available after this call.
                    viewModel.from_Date = fromDate
                    viewModel.to_Date = toDate
                    val j = viewModel.request!!
                    val url: String = AppConstants.baseUrl + AppConstants.regularizationApi
                    val jsonObjectParams = JSONObject()
                    val Error_msg = j.resources.getString(R.string.Failure_msg)

                    try {
                        jsonObjectParams.accumulate("moduleId", "1")
                        jsonObjectParams.accumulate("submoduleId", "0")
                        jsonObjectParams.accumulate("employeeId", viewModel.employeeId)
                        jsonObjectParams.accumulate("companyId", viewModel.companyId)
                        jsonObjectParams.accumulate("role", viewModel.role)
                        jsonObjectParams.accumulate("userCode", viewModel.mobileUserId)
                        jsonObjectParams.accumulate("SessionKey", viewModel.session_Key)
                        jsonObjectParams.accumulate("fromDate", viewModel.from_Date)
                        jsonObjectParams.accumulate("toDate", viewModel.to_Date)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    val apiClient = ApiClient(j)
                    // Search results go out with callback number 4 and are observed through
                    // searchResponse.
                    val regularizationSearchCallback = EmployeeNewRequestCallback(viewModel, j, 4)
                    apiClient.postRequest(url, jsonObjectParams, regularizationSearchCallback)
                }
            }
        }

        @JvmStatic
        fun onDrawerClick(a: RegularizationNewRequestSearch, view: View?) {
            with(a) {
                if (app_design_version == "V1") {
                    val i = Intent(applicationContext, SlidingDrawer_New_K::class.java)
                    startActivity(i)
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                } else if (app_design_version == "V") {
                    val i = Intent(applicationContext, SlidingDrawer::class.java)
                    startActivity(i)
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                }
            }
        }

        @JvmStatic
        fun onBackClick(a: RegularizationNewRequestSearch, view: View?) {
            with(a) {
                finish()
            }
        }

        @JvmStatic
        fun onDialogDismissClick(alertDialog: DialogInterface, view: View?) {
            alertDialog.dismiss()
        }
    }
}
