/*
 * Lets an employee record weekly availability. On view creation it reads session values from
 * encrypted preferences, hands them to a fragment-scoped view model and asks it for default data.
 * Observers on four view model LiveData streams form a chain. One fills the week list, date
 * formats and notes, then requests the chosen week's dates. Another reads those dates and the lock
 * flag, then requests the week's grid. A third turns the grid into one row per day, and the fourth
 * reports the save result. Submitting validates every day row and posts all rows as one JSON array
 * sharing a generated instance id.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import shiftmodel.RowItem
import shiftmodel.TableGroup
import weekmodel.DateItem
import app.approval.HtmlUtils
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.network2.ApiClient
import app.util.StringUtils
import binding.AssociateAvailabilityCaptureV1Binding
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.security.SecureRandom

class AssociateAvailabilityCapture_Fragment_V1 : Fragment() {
    /**
     * Bound to the root inflated in onCreateView; every other view field below is taken from it,
     * apart from the info icon.
     */
    lateinit var binding: AssociateAvailabilityCaptureV1Binding
    var MobileUserId: String? = null
    private var CompanyCode: String? = null
    var MobileUserName: String? = null
    var EmployeeId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var role: String? = null
    var noricordfound: TextView? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    lateinit var spinvalues: TextInputEditText
    private var submit: Button? = null
    private var search: Button? = null
    /**
     * index is not read by any method of this class.
     */
    var index = 0
    /**
     * Tint for locked slot check boxes, resolved from the theme's colorPrimary in onCreateView.
     */
    private var checkbox_disableColor: Int = 0
    /**
     * Tint for editable slot check boxes, resolved from the theme's colorAccent.
     */
    private var checkbox_enableColor: Int = 0
    lateinit var ls: RecyclerView
    /**
     * One DateItem per day, rebuilt by the grid observer and turned into day rows by
     * createWeekDataLayout.
     */
    private var date_list_al: ArrayList<DateItem>? = null
    /**
     * Grid rows read by load_arrangeData, where each entry's json holds N_SHIFT_ID, SHIFTMASTER
     * and one pipe-separated value per table field.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * Pairs of table name and pipe-separated display sequence, taken from TBLDisplayOrder; entries
     * are appended, so callers clear the list before a reload.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Week descriptions shown in the picker; it runs parallel to value_field_al, so index i in
     * both lists names the same week.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    var shiftAllEds: ArrayList<ArrayList<View>>? = null
    /**
     * One TableGroup per table field, built by load_arrangeData, drawn by loadListDetails and
     * replaced group by group in replaceData.
     */
    lateinit var arrangedTable_al: ArrayList<TableGroup>
    private var tablist_ll: LinearLayout? = null
    /**
     * Holds either the day rows or the table blocks; loadSavedData reads its children back in
     * insertion order and expects each child to be a day row.
     */
    private var tablistchild_ll: LinearLayout? = null
    /**
     * Master id of the selected week; an empty value means no week has been chosen, and then no
     * date request is sent.
     */
    var spinvalue: String? = ""
    /**
     * HTML notes text; the info icon is made visible only once this is non-empty.
     */
    var DISPLAYMSG: String? = ""
    var fromDate: String? = ""
    var toDate: String? = ""
    lateinit var info_image_view: AppCompatImageView
    /**
     * Pattern for the D_DATE values sent on save and for calculateHours; the server's DateFormat
     * entry can replace it.
     */
    var date_format: String? = "dd/MMM/yyyy"
    /**
     * Pattern the day header text is parsed with before saving; the server's CurrentDateFormat
     * entry can replace it.
     */
    var exising_dateformat: String? = "MM/dd/yyyy"
    /**
     * Fourteen-digit timestamp pattern, year to second, used in the instance id.
     */
    var time_format: String = "yyyyMMddHHmmss"
    private var saveText: String? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int = 602
    private var reset: Button? = null
    private lateinit var viewModel: AssociateAvailabilityCaptureV1ViewModel

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun createWeekDataLayout() {
        // Old views are removed first, so rebuilding after a new grid response does not stack a
        // second set of days.
        tablistchild_ll!!.removeAllViews()
        for (m1 in date_list_al!!.indices) {
            val v = (context as Activity).layoutInflater.inflate(R.layout.associate_availability_capture_v1_list_item, null)
            val tv_date = v.findViewById<TextView>(R.id.v1_date_header)
            tv_date.text = date_list_al!![m1].dayLabel
            val tv_date1 = v.findViewById<TextView>(R.id.v1_date)
            val tv_date2 = v.findViewById<TextView>(R.id.v1_date1)
            val first_week_cb = v.findViewById<CheckBox>(R.id.first_week_cb)
            val second_week_cb = v.findViewById<CheckBox>(R.id.second_week_cb)
            val editll = v.findViewById<LinearLayout>(R.id.first_week_dis)
            val date_from = v.findViewById<TextInputEditText>(R.id.date_time_value)
            val date_to = v.findViewById<TextInputEditText>(R.id.date_time_value1)


            tv_date1!!.text = date_list_al!![m1].dateText
            tv_date2!!.text = date_list_al!![m1].dateLabel
            // Both values are pipe-separated. The first availability segment drives the first box.
            // For timeSlots the first segment is a flag, the second fills the from field and the
            // third the to field; for example "1|09:00|17:00" checks the second box and shows
            // 09:00 and 17:00.
            val split_str1 = date_list_al!![m1].availability
            val split_fromtime = date_list_al!![m1].timeSlots
            val AVAILABILITY = split_str1.split("|").toTypedArray()
            val TIMESLOTS = split_fromtime.split("|").toTypedArray()
            val availability = AVAILABILITY[0]
            val fromtime = TIMESLOTS[0]
            var totime = ""
            var fromtime1 = ""
            // With a single timeSlots segment both times stay empty; a missing third segment
            // leaves only the to field empty.
            if (TIMESLOTS.size >= 2) {
                totime = TIMESLOTS[1]
                fromtime1 = TIMESLOTS.getOrElse(2) { "" }
            }
            // Values other than "0" or "1" leave the box as the layout inflates it.
            if (availability == "0") {
                first_week_cb!!.isChecked = false
            } else if (availability == "1") {
                first_week_cb!!.isChecked = true
            }
            // The time row is made visible only for the "1" flag. For "0" it keeps its inflated
            // visibility.
            if (fromtime == "0") {
                second_week_cb!!.isChecked = false
            } else if (fromtime == "1") {
                second_week_cb!!.isChecked = true
                date_from!!.setText(totime)
                date_to!!.setText(fromtime1)
                editll!!.visibility = View.VISIBLE
            }
            // Checking the first box clears the second box and both times and hides the time row.
            // Unchecking the first box changes nothing else, so both boxes can end up unchecked.
            first_week_cb!!.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    second_week_cb.isChecked = false
                    date_from.setText("")
                    date_to.setText("")
                    editll.setVisibility(View.GONE)
                }
            }
            // The two listeners keep the boxes exclusive without looping. The first box's listener
            // does nothing when its box is unchecked, so onAvailabilityToggled unchecking it stops
            // there.
            second_week_cb.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean -> onAvailabilityToggled(first_week_cb, editll, button, isChecked) }
            // The fragment is passed so the pickers can use its context and checkDigit.
            date_from!!.setOnTouchListener { v: View?, event: MotionEvent -> onFromTimeTouch(this, date_from, v, event) }
            date_to!!.setOnTouchListener { v: View?, event: MotionEvent -> onToTimeTouch(this, date_to, v, event) }
            tablistchild_ll!!.addView(v)
        }
    }

    /**
     * Refreshes, in place, the existing child views of table parentIndx from tableDtls without
     * inflating anything. The table's cbody must already hold at least tableDtls.size children, as
     * built by loadListDetails.
     */
    private fun loadChildView(
        parentIndx: Int,
        parentchild: LinearLayout?,
        tableDtls: ArrayList<RowItem>
    ) {
        val primary_child = parentchild!!.getChildAt(parentIndx)
        var secondary_child: View
        val cbody = primary_child.findViewById<LinearLayout>(R.id.cbody)
        var label_str: String
        var cBox: Boolean
        var count: String
        var locked: String
        for (indx in tableDtls.indices) {
            secondary_child = cbody.getChildAt(indx)
            val label = secondary_child.findViewById<TextView>(R.id.t_det_shft)
            val t_det_chkBox: CheckBox = secondary_child.findViewById(R.id.t_det_chkBox)
            val t_det_ccount: TextView = secondary_child.findViewById(R.id.t_det_ccount)
            label_str = tableDtls[indx].label
            locked = tableDtls[indx].locked
            cBox = tableDtls[indx].checked
            count = tableDtls[indx].count
            label.setText(label_str)
            // A row whose locked value is "Y" keeps its box disabled; any other value leaves it
            // editable.
            t_det_chkBox.setEnabled(locked != "Y")
            t_det_chkBox.setChecked(cBox)
            t_det_ccount.text = count
            if ((locked != "Y")) {
                t_det_ccount.visibility = View.VISIBLE
            } else {
                t_det_ccount.visibility = View.INVISIBLE
            }
            t_det_chkBox.setButtonTintList(ColorStateList.valueOf(if (t_det_chkBox.isEnabled()) checkbox_enableColor else checkbox_disableColor))
            // This test runs last, so the counter ends up visible exactly when count is above
            // zero. count must be an integer string, since toInt throws on anything else.
            if ((count.toInt() <= 0)) {
                t_det_ccount.visibility = View.INVISIBLE
            } else {
                t_det_ccount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds one titled block per TableGroup in arrangedTable_al, with one child row per RowItem
     * showing label, check box and counter. Each box's click hands its table and row index to
     * replaceData.
     */
    private fun loadListDetails() {
        tablistchild_ll!!.removeAllViews()
        var label: TextView
        var parentLayout: View
        var childLayout: View

        var tptitle: String
        var tpcbody: LinearLayout
        var totaltableField: Int
        for (m1 in arrangedTable_al.indices) {
            parentLayout = (context as Activity).layoutInflater.inflate(
                R.layout.associate_availability_capture_v1_item_layout,
                null
            )
            tpcbody = parentLayout.findViewById(R.id.cbody)
            label = parentLayout.findViewById(R.id.t_p_title)
            var columnCountArray =
                (if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence!! else "")
            val columnCountArr = columnCountArray.split("|").toTypedArray()
            tptitle = arrangedTable_al[m1].title
            // Titles are rendered as HTML; before Android N the platform Html.fromHtml is used
            // instead of HtmlUtils.
            label.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.toSpannedFromHtml(tptitle) else Html.fromHtml(tptitle)
            totaltableField = arrangedTable_al[m1].rows.size
            if ((totaltableField > 0)) {
                val rowsdata = arrangedTable_al[m1].rows

                for (m2 in rowsdata.indices) {
                    childLayout = (context as Activity).layoutInflater.inflate(R.layout.associate_availability_capture_v1_child_item, null)
                    val t_det_shft = childLayout.findViewById<TextView>(R.id.t_det_shft)
                    val t_det_chkBox = childLayout.findViewById<CheckBox>(R.id.t_det_chkBox)
                    val t_det_ccount = childLayout.findViewById<TextView>(R.id.t_det_ccount)
                    val label_str = rowsdata[m2].label
                    val locked = rowsdata[m2].locked
                    val cBox = rowsdata[m2].checked
                    val count = rowsdata[m2].count
                    t_det_shft.text = label_str
                    t_det_chkBox.isEnabled = locked != "Y"
                    t_det_chkBox.isChecked = cBox
                    t_det_ccount.text = count

                    if (locked != "Y") {
                        t_det_ccount.visibility = View.VISIBLE
                    } else {
                        t_det_ccount.visibility = View.INVISIBLE
                    }
                    if ((count.toInt() <= 0)) {
                        t_det_ccount.visibility = View.INVISIBLE
                    } else {
                        t_det_ccount.visibility = View.VISIBLE
                    }
                    t_det_chkBox.setButtonTintList(ColorStateList.valueOf(if (t_det_chkBox.isEnabled()) checkbox_enableColor else checkbox_disableColor))
                    // m1 and m2 are captured per iteration, so each box keeps its own indices.
                    // replaceData reads the current rows from arrangedTable_al, so a stale
                    // rowsdata does not affect later clicks.
                    t_det_chkBox.setOnClickListener { replaceData(m1, m2, tablistchild_ll, rowsdata) }
                    tpcbody!!.addView(childLayout)
                }
            }
            tablistchild_ll!!.addView(parentLayout)
        }
    }

    /**
     * Builds one JSON object per day row from the on-screen state and posts them together. It
     * stops at the first invalid day with a message, so nothing is sent for a partly valid week.
     */
    private fun loadSavedData() {

        // One id for the whole submission: a ten-digit random number, an underscore, and the
        // fourteen-digit timestamp.
        val RowHeaders_str = generateSecureNumber() + "_" + generate_UTC_Time()
        var currentDate: String
        // These are declared outside the loop, but every branch below assigns all four, so no
        // value carries over from the previous day.
        var fromtime = ""
        var totime = ""
        var availability = ""
        var not_availability = ""
        val slots = JSONArray()
        for (m1 in 0 until tablistchild_ll!!.childCount) {
            val primaryLayout: View = tablistchild_ll!![m1]
            val tv_date = primaryLayout.findViewById<TextView>(R.id.v1_date_header) // date
            val tv_date1: TextView = primaryLayout.findViewById(R.id.v1_date) // date
            val tv_date2: TextView = primaryLayout.findViewById(R.id.v1_date1) // date
            val first_week_cb: CheckBox = primaryLayout.findViewById(R.id.first_week_cb) // avail
            val second_week_cb: CheckBox = primaryLayout.findViewById(R.id.second_week_cb)
            val first_week_dis: LinearLayout = primaryLayout.findViewById(R.id.first_week_dis)
            val date_from: TextInputEditText = primaryLayout.findViewById(R.id.date_time_value)
            val date_to: TextInputEditText = primaryLayout.findViewById(R.id.date_time_value1)


            // The header text must match exising_dateformat, because a ParseException from parse
            // is not caught here. The parsed date is rewritten in date_format, for example
            // MM/dd/yyyy text becoming dd/MMM/yyyy.
            val dayText = tv_date.text.toString()
            val USD = Locale.US
            val date: Date = SimpleDateFormat(exising_dateformat, USD).parse(dayText)
            val getstartDate: DateFormat = SimpleDateFormat(date_format, USD)
            currentDate = getstartDate.format(date)
            // Three states: first box checked sends availability 1 with no times; second box sends
            // not-availability 1 with validated times; neither sends 0 and 0 with empty times.
            if (first_week_cb.isChecked) {
                availability = "1"
                not_availability = "0"
                fromtime = ""
                totime = fromtime
            } else if (second_week_cb.isChecked) {
                fromtime = date_from.text.toString()
                totime = date_to.text.toString()
                // Both times are required. Equal times are rejected next, so 09:00 to 09:00 fails
                // before calculateHours is reached.
                if (fromtime == "" || totime == "") {
                    showMessage("From and To Time is Mandatory for Not Availability " + dayText)
                    return
                }
                if (fromtime == totime) {
                    showMessage("From and To Time should not be same " + dayText)
                    return
                }
                // calculateHours returns true when the end is not after the start on the same
                // date, so 17:00 to 09:00 is rejected and an overnight range cannot be entered.
                if (calculateHours(currentDate, fromtime, totime)) {
                    showMessage("Please select a valid time range for " + dayText)
                    return
                }
                availability = "0"
                not_availability = "1"
            } else {
                availability = "0"
                not_availability = "0"
                fromtime = ""
                totime = fromtime
            }
            // Every day's object carries the same VC_INSTANCE_ID, which ties the rows of one
            // submission together.
            val jsonObject = JSONObject()
            jsonObject.accumulate("N_EMPLOYEE_ID", EmployeeId)
            jsonObject.accumulate("D_DATE", currentDate)
            jsonObject.accumulate("VC_INSTANCE_ID", RowHeaders_str)
            jsonObject.accumulate("FROMTIME", fromtime)
            jsonObject.accumulate("TOTIME", totime)
            jsonObject.accumulate("AVAILABILITY", availability)
            jsonObject.accumulate("NOT_AVAILABILITY", not_availability)
            slots.put(jsonObject)
        }
        // The id and rows are stored on the view model first, because the request below reads them
        // from there.
        viewModel.instanceId = RowHeaders_str
        viewModel.jsonArray = slots
        val context = viewModel.c
        val url = AppConstants.baseUrl + AppConstants.apiEndpoint
        val json = ExtendedHoursUtils.emptyJsonFromResource(
            context, R.string.getData, "getString(...)"
        )
        try {
            // This request uses module 3 with sub-module 0, load_Data uses 2 and 1, and
            // load_FromTODateData uses 1 and 2.
            json.accumulate("moduleId", "3")
            json.accumulate("subModuleId", "0")
            json.accumulate("employeeId", viewModel.EmployeeId)
            json.accumulate("userCode", viewModel.MobileUserId)
            json.accumulate("companyId", viewModel.CompanyId)
            json.accumulate("SessionKey", viewModel.Session_Key)
            json.accumulate("InstanceID", viewModel.instanceId)
            json.accumulate("TY_HRM_EMPLOYEE_SHIFT_AVAILABLEV1", viewModel.jsonArray)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        // The callback is tagged 3; the week-data request uses 0 and the date request uses 2.
        ApiClient(context).postPinChange(
            url, json,
            V1ResponseCallback(viewModel, context, 3)
        )
    }

    /**
     * Stores the week id and its period on the view model and requests that week's grid. It is
     * called from the date observer after the lists are cleared.
     */
    private fun load_Data(weekID: String, startDate: String, endDate: String) {

        viewModel.weekId = weekID
        viewModel.fromDate = startDate
        viewModel.toDate = endDate
        val context = viewModel.c
        val url = AppConstants.baseUrl + AppConstants.apiEndpoint
        val json = ExtendedHoursUtils.emptyJsonFromResource(
            context, R.string.getData, "getString(...)"
        )
        try {
            json.accumulate("moduleId", "2")
            json.accumulate("subModuleId", "1")
            json.accumulate("employeeId", viewModel.EmployeeId)
            json.accumulate("companyId", viewModel.CompanyId)
            json.accumulate("userCode", viewModel.MobileUserId)
            json.accumulate("SessionKey", viewModel.Session_Key)
            json.accumulate("WeekID", viewModel.weekId)
            json.accumulate("fromdate", viewModel.fromDate)
            json.accumulate("todate", viewModel.toDate)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        ApiClient(context).postPinChange(
            url, json,
            V1ResponseCallback(viewModel, context, 0)
        )
    }

    /**
     * Requests the from and to dates for a week id. It is called after the week list loads with a
     * first week, and again on every pick in the week dialog.
     */
    fun load_FromTODateData(weekID: String) {
        viewModel.weekId = weekID
        val context = viewModel.c
        val url = AppConstants.baseUrl + AppConstants.apiEndpoint
        val json = ExtendedHoursUtils.emptyJsonFromResource(
            context, R.string.getData, "getString(...)"
        )
        try {
            json.accumulate("moduleId", "1")
            json.accumulate("subModuleId", "2")
            json.accumulate("employeeId", viewModel.EmployeeId)
            json.accumulate("companyId", viewModel.CompanyId)
            json.accumulate("userCode", viewModel.MobileUserId)
            json.accumulate("SessionKey", viewModel.Session_Key)
            json.accumulate("WeekID", viewModel.weekId)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        ApiClient(context).postPinChange(
            url, json,
            V1ResponseCallback(viewModel, context, 2)
        )
    }

    //load for proper predefine table
    private fun load_arrangeData() {
        // Runs only when a display order was received. At least one entry must be named "Table",
        // because tableFieldArr is lateinit and is read after the loop.
        if ((tblDisplayOrderArrayList!!.size > 0)) {
            lateinit var tableFieldArr: Array<String>
            // When several entries are named "Table", the last one's sequence wins. A sequence
            // without "|" becomes a one-element array.
            for (m1 in tblDisplayOrderArrayList!!.indices) {
                val tmp_tbl_dp =
                    (tblDisplayOrderArrayList!![m1] as LabelPair)
                if ((tmp_tbl_dp.first == "Table")) {
                    val temp_arr = tmp_tbl_dp.displaySequence!!
                    if ((temp_arr as CharSequence).contains("|")) {
                        tableFieldArr = temp_arr.split("|").toTypedArray()
                    } else {
                        tableFieldArr = arrayOf(temp_arr)
                    }
                }
            }
            if ((tableFieldArr.size > 0)) {
                for (m1 in tableFieldArr.indices) {
                    val tbleTitle = tableFieldArr[m1]
                    // The employee id, shift id and shift label columns only identify rows. Every
                    // other field becomes its own table with one row per grid entry.
                    if (tbleTitle != "N_EMPLOYEE_ID" && tbleTitle != "N_SHIFT_ID" && tbleTitle != "SHIFTMASTER") {
                        if ((grid_table_data!!.size > 0)) {
                            val childArrayIndx: ArrayList<RowItem> = ArrayList()
                            for (m2 in grid_table_data!!.indices) {
                                val tlabel_sid = grid_table_data!![m2].json
                                // The literal string "null" from the server is treated as empty
                                // for ids and labels.
                                val shiftId = if (tlabel_sid.has("N_SHIFT_ID")) if (tlabel_sid.getString("N_SHIFT_ID") == "null") "" else tlabel_sid.getString("N_SHIFT_ID") else ""
                                val shift_label = if (tlabel_sid.has("SHIFTMASTER")) if (tlabel_sid.getString("SHIFTMASTER") == "null") "" else tlabel_sid.getString("SHIFTMASTER") else ""
                                lateinit var temp_Str: String
                                // Every grid row must carry the field. Its value must contain "|"
                                // and split into at least four segments, because temp_Str and
                                // temp_Arr are lateinit and indexed below.
                                if (tlabel_sid.has(tbleTitle)) {
                                    temp_Str = if (tlabel_sid.getString(tbleTitle) == "null") "" else tlabel_sid.getString(
                                        tbleTitle
                                    )
                                }
                                lateinit var temp_Arr: Array<String>
                                if ((temp_Str != "") && temp_Str.contains("|")) {
                                    temp_Arr = temp_Str.split("|").toTypedArray()
                                }
                                var fromTime = ""
                                var toTime = ""
                                var isLocked = ""
                                var cCount = "0"

                                // Segments are flag, to time, lock and counter. For example
                                // "Y|x|N|2" gives a checked, unlocked row with counter 2, and an
                                // empty fourth segment gives "0".
                                if (temp_Arr.isNotEmpty()) {
                                    fromTime = temp_Arr[0]
                                    toTime = temp_Arr[1]
                                    isLocked = temp_Arr[2]
                                    cCount = "0"
                                    if (temp_Arr[3] != "") {
                                        cCount = temp_Arr[3]
                                    }
                                }
                                val cBox = if (fromTime == "Y") {
                                    true
                                } else {
                                    false
                                }
                                childArrayIndx.add(
                                    RowItem(
                                        shift_label, // shift label
                                        cBox,
                                        cCount, // slot counter
                                        isLocked, // "Y" - locked
                                        toTime,
                                        shiftId,
                                        fromTime
                                    )
                                )
                            }
                            // One group per field; its rows keep the order of grid_table_data.
                            arrangedTable_al.add(TableGroup(tbleTitle, childArrayIndx))
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the checked state and order counters of every row in table index after a click on
     * row rowIndx. It then swaps in a new TableGroup and refreshes the existing views through
     * loadChildView. Rows are always read from arrangedTable_al, so tableDtls does not affect the
     * result.
     */
    private fun replaceData(
        index: Int,
        rowIndx: Int,
        parentchild: LinearLayout?,
        tableDtls: ArrayList<RowItem>
    ) {
        val tableGroup = arrangedTable_al[index]
        val rows = tableGroup.rows
        val selectedRow = rows[rowIndx]
        // newRows starts as a copy of the old rows, so the indexed assignment below has a slot to
        // replace.
        val newRows: ArrayList<RowItem> = ArrayList()
        val newGroup = TableGroup(tableGroup.title, newRows)
        for (m1 in rows.indices) {
            newRows.add(m1, rows[m1])
        }
        // checking "Not Available" unchecks every other slot and clears all counters
        var notAvailable = false
        var isChecking = false
        // A click on an unchecked row is a check; only then can the row count as "Not Available".
        // Unchecking "Not Available" takes the normal path.
        if (!selectedRow.checked) {
            notAvailable = selectedRow.label == "Not Available"
            isChecking = true
        }
        // The highest current counter, used to append the newly checked row. For counters A=1,
        // B=2, C=0, checking C gives C=3.
        var maxCount = 0
        if (isChecking) {
            for (m1 in rows.indices) {
                val count = rows[m1].count
                if (maxCount < count.toInt()) {
                    maxCount = count.toInt()
                }
            }
        }
        // a checked slot gets the next counter, an unchecked one moves the higher counters down
        for (m1 in rows.indices) {
            val row = rows[m1]
            val label_str = row.label
            var count: String
            var cBox: Boolean
            // Only the "Not Available" row stays checked, and all counters become 0.
            if (notAvailable) {
                cBox = label_str == "Not Available"
                count = "0"
            } else {
                cBox = row.checked
                if (rowIndx == m1) {
                    cBox = !cBox
                }
                // Unchecking a row zeroes its counter and moves every higher counter down by one.
                // With A=1, B=2 and C=3, unchecking B gives A=1, B=0, C=2.
                if (!isChecking && rowIndx == m1) {
                    count = "0"
                } else {
                    val selectedCount = selectedRow.count.toInt()
                    count = row.count
                    if (selectedCount < count.toInt() && !isChecking) {
                        count = (count.toInt() - 1).toString()
                    }
                }
                if (isChecking && rowIndx == m1) {
                    count = (maxCount + 1).toString()
                }
                // Counters are clamped so none ever goes below zero.
                if (count.toInt() <= 0) {
                    count = "0"
                }
                // On the normal path "Not Available" is forced off with counter 0, so checking any
                // other slot clears it.
                if (label_str == "Not Available") {
                    count = "0"
                    cBox = false
                }
            }
            // Lock, times and shift id are carried over unchanged; only the label's check state
            // and counter change.
            newRows[m1] = RowItem(label_str, cBox, count, row.locked, row.toTime, row.shiftId, row.fromTime)
        }
        arrangedTable_al[index] = newGroup
        loadChildView(index, parentchild, arrangedTable_al[index].rows)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and then bound, and the returned view is this
        // root.
        val v: View = layoutInflater.inflate(R.layout.associate_availability_capture_v1_item, null, false)
        binding = AssociateAvailabilityCaptureV1Binding.bind(v)
        noricordfound = binding.noRecordFound
        // Session values are read with "" as the default. The view model call below applies !! to
        // each, so none may be stored as null.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
        ls = binding.pendingList
        // All lists are created fresh for each view, so data from an earlier view instance is not
        // reused.
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        arrangedTable_al = ArrayList()
        shiftAllEds = ArrayList()
        date_list_al = ArrayList()
        spinvalues = binding.spinvalues
        submit = binding.submitButton
        search = binding.search
        reset = binding.reset
        tablist_ll = binding.tablistLl
        tablistchild_ll = binding.tablistchildLl
        // This if guards only the next line. info_image_view is lateinit and is used
        // unconditionally further down, so an activity must be attached.
        if (activity != null)
        // The info icon belongs to the host activity's layout, not to this fragment's binding.
        info_image_view = requireActivity().findViewById(R.id.info_image_view)
        checkbox_enableColor = ThemeUtils.resolveColor(activity, R.attr.colorAccent)
        checkbox_disableColor = ThemeUtils.resolveColor(activity, R.attr.colorPrimary)
        // A placeholder until the week list arrives and the first week is written over it.
        spinvalues.setText("--")
        spinvalue = ""
        saveText =
            "Are you sure you want to submit your availability? This week cannot be altered once you click confirm. Any changes will need to be edited in the \"Live Schedule"
        // The view model is scoped to this fragment and receives the session values before any
        // request is made.
        viewModel = ViewModelProvider(this)[AssociateAvailabilityCaptureV1ViewModel::class.java]
        viewModel.setShiftRequestData(
            EmployeeId!!,
            CompanyId!!,
            MobileUserId!!,
            CompanyCode!!,
            Session_Key!!,
            role!!,
            context!!
        )
        info_image_view.setOnClickListener { v -> showDisplayMsgDialog(this, v) }
        submit!!.setOnClickListener { v -> onSubmitClick(this, v) }
        // Starts the request chain before the observers are registered. LiveData hands its latest
        // value to an observer once it becomes active, so an early response still reaches them.
        viewModel.load_DefaultData()
        return v
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles the week list, date formats and notes, then requests the dates of the first or
        // current week. Lists are appended to, not cleared, so every emission adds entries.
        viewModel.secondLiveDataLazy.value.observe(viewLifecycleOwner, Observer { json: JSONObject ->
            val temp_Arr = json.getJSONObject("RequestDetails")
            if (temp_Arr.has("WeekDetails")) {
                val temp_Obj = temp_Arr.getJSONObject("WeekDetails")
                if (temp_Obj.has("Table")) {
                    val temp_table = temp_Obj.getJSONArray("Table")
                    for (m1 in 0 until temp_table.length()) {
                        val tempObj = temp_table.getJSONObject(m1)
                        val DESCRIPTION = tempObj.getString("VC_DESCRIPTION")
                        val MASTER_ID = tempObj.getString("I_MASTER_ID")
                        text_field_al.add(DESCRIPTION)
                        value_field_al.add(CodePair(DESCRIPTION, MASTER_ID))
                    }
                    // The first week becomes the default selection.
                    if (value_field_al.size > 0) {
                        spinvalues.setText(text_field_al[0])
                        spinvalue = value_field_al[0].value
                    }
                }
            }
            // Later table rows override earlier ones, so the last row carrying each key sets the
            // format.
            if (temp_Arr.has("dateFormat")) {
                val temp_obj = temp_Arr.getJSONObject("dateFormat")
                if (temp_obj.has("Table")) {
                    val table = temp_obj.getJSONArray("Table")
                    for (m1 in 0 until table.length()) {
                        val tempObj = table.getJSONObject(m1)
                        if (tempObj.has("DateFormat")) {
                            date_format = tempObj.getString("DateFormat")
                        }
                        if (tempObj.has("CurrentDateFormat")) {
                            exising_dateformat = tempObj.getString("CurrentDateFormat")
                        }
                    }
                }
            }
            if (temp_Arr.has("Notes")) {
                val temp_obj = temp_Arr.getJSONObject("Notes")
                if (temp_obj.has("Table")) {
                    val table = temp_obj.getJSONArray("Table")
                    for (m1 in 0 until table.length()) {
                        val tempObj = table.getJSONObject(m1)
                        if (tempObj.has("DISPLAYMSG")) {
                            DISPLAYMSG = tempObj.getString("DISPLAYMSG")
                        }
                    }
                    if (DISPLAYMSG != "") {
                        info_image_view.visibility = View.VISIBLE
                    }

                }
            }
            // The listener is set again on each emission, replacing the previous one. It opens the
            // week list on ACTION_UP, and returning false lets the field handle the touch as well.
            spinvalues.setOnTouchListener { _: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(
                        requireContext()
                    )
                    alertDialogBuilder.setItems(
                        text_field_al.toTypedArray()
                    ) { dialog: DialogInterface, item: Int -> onSpinnerItemSelected(this, dialog, item) }
                    val alert11 = alertDialogBuilder.create()
                    alert11.show()
                }
                false
            }
            if (spinvalue != "") load_FromTODateData(
                spinvalue!!
            )
        })
        // Reads the week's period and lock flag from the first table row and, when both dates are
        // present, reloads the week grid.
        viewModel.thirdLiveDataLazy.value.observe(viewLifecycleOwner, Observer { json: JSONObject ->
            val temp_Arr = json.getJSONObject("RequestDetails")
            if (temp_Arr.has("Table")) {
                val temp_table = temp_Arr.getJSONArray("Table")
                if (temp_table.length() > 0) {
                    var tempObj = temp_table.getJSONObject(0)
                    if (tempObj.has("D_FROM_DATE")) {
                        fromDate =
                            if (tempObj.getString("D_FROM_DATE") == "null") "" else tempObj.getString(
                                "D_FROM_DATE"
                            )
                    }
                    if (tempObj.has("D_TO_DATE")) {
                        toDate =
                            if (tempObj.getString("D_TO_DATE") == "null") "" else tempObj.getString(
                                "D_TO_DATE"
                            )
                    }
                    // A lock value of "Y" hides submit; any other value, including "null", shows
                    // it.
                    if (tempObj.has("IS_LOCKED")) {
                        val temp = if ((tempObj.getString("IS_LOCKED") == "null")) "" else {
                            tempObj.getString("IS_LOCKED")
                        }
                        submit!!.visibility = if ((temp == "Y")) View.GONE else View.VISIBLE
                    }
                }
            }
            // fromDate and toDate keep their previous values when the keys are missing. The lists
            // are cleared before the reload so the new grid does not append to the old one.
            if ((fromDate != "") && (toDate != "")) {
                grid_table_data!!.clear()
                tblDisplayOrderArrayList!!.clear()
                arrangedTable_al.clear()
                load_Data(spinvalue!!, fromDate!!, toDate!!)
            }
        })


        // Builds one DateItem per day from the grid response, then redraws the day rows.
        // TBLDisplayOrder entries are appended to tblDisplayOrderArrayList.
        viewModel.firstLiveDataLazy.value.observe(viewLifecycleOwner, Observer { json: JSONObject ->
            val responsedetails = json.getJSONObject("RequestDetails")
            val result_arr = responsedetails.getJSONArray("Table")
            responsedetails.getJSONArray("AffectedRows")
            val tblDisplayOrder = responsedetails.getJSONArray("TBLDisplayOrder")
            var obj = JSONObject()
            for (m1 in 0 until tblDisplayOrder.length()) {
                obj = tblDisplayOrder.getJSONObject(m1)
                val tblFieldName = obj.getString("TableName")
                val tblDisplayOrderVal = obj.getString("DisplaySequence")
                tblDisplayOrderArrayList!!.add(LabelPair(tblFieldName, tblDisplayOrderVal))
            }
            var p_table = JSONObject()
            var c_table = JSONObject()
            var tblDisOrderStr = ""
            // Grid rows are used only when the first display-order entry is named "Table" after
            // trimming. Table row 0 and row 1 then become p_table and c_table.
            if ((tblDisplayOrder.length() > 0)) {
                val tblDisplayOrderObj = tblDisplayOrder.getJSONObject(0)
                val tblFieldName = tblDisplayOrderObj.getString("TableName")
                if ((tblFieldName.trim { it <= ' ' } == "Table")) {
                    for (m1 in 0 until result_arr.length()) {
                        if ((m1 == 0)) {
                            p_table = result_arr.getJSONObject(m1)
                        }
                        if ((m1 == 1)) {
                            c_table = result_arr.getJSONObject(m1)
                        }
                    }
                    tblDisOrderStr = tblDisplayOrderObj.getString("DisplaySequence")
                }
            }
            // The first field of the sequence is a key column and each later field is one day.
            // "K|D1|D2" gives two days, while an empty sequence splits to one element and gives
            // none.
            val table_field = tblDisOrderStr.split("|").toTypedArray()
            date_list_al!!.clear()
            for (m1 in 1 until table_field.size) {
                val keyField = table_field[0]
                val dayField = table_field[m1]
                // Both rows must contain the key and every day field, because getString throws
                // JSONException for a missing key.
                p_table.getString(keyField)
                val tlabel = p_table.getString(keyField)
                val tclabel = p_table.getString(dayField)
                val temp_str = c_table.getString(keyField)
                val tdcount = c_table.getString(dayField)
                date_list_al!!.add(DateItem(dayField, tlabel, tclabel, temp_str, tdcount))
            }
            createWeekDataLayout()

        })

        // The save result is routed to handleSuccess.
        viewModel.fourthLiveDataLazy.value.observe(
            viewLifecycleOwner,
            Observer(
                ::handleSuccess
            )
        )

    }
    /**
     * Draws from a SHA1PRNG SecureRandom until the value has exactly ten digits, so the result is
     * always ten digits long. The substring keeps all ten.
     */
    private fun generateSecureNumber(): String {
        val random: Random = SecureRandom.getInstance("SHA1PRNG")
        var number_str = ""
        var randomNumber = 0
        while (randomNumber.toString().length != 10) {
            randomNumber =
                random.nextInt(1410065408)
            if ((randomNumber.toString().length == 10)) {
                number_str = randomNumber.toString().substring(0, 10)
            }
        }
        return number_str
    }
    /**
     * Formats the device's current time with time_format in the default time zone.
     */
    private fun generate_UTC_Time(): String {
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat(time_format, Locale.US)
        return df.format(c)
    }
     /**
      * Only status "S" produces a message; any other status shows nothing.
      */
     private fun handleSuccess(jsonObject: JSONObject) {
        val status = jsonObject.getString("RequestStatus")
        if (status == "S") {
            showMessage("Record Saved Successfully.")
        }
    }
    /**
     * Returns true when the range is invalid, meaning the end is not after the start on the same
     * date. Both strings use one formatter whose pattern is built from date_format and an HH:mm
     * part. 09:00 to 17:00 gives false, and 17:00 to 09:00 gives true.
     */
    fun calculateHours(Date: String, startTime: String, endTime: String): Boolean {
        val prevStart = "$Date $startTime"
        val nextEnd = ExtendedHoursUtils.joinWithChar(Date, ' ', endTime)
        val formatter: DateFormat =
            SimpleDateFormat(ExtendedHoursUtils.appendTwo(StringBuilder(), date_format, " HH:mm"), Locale.US)
        try {
            val date1 = formatter.parse(prevStart)
            val date2 = formatter.parse(nextEnd)
            val calendar = Calendar.getInstance()
            calendar.time = date1!!
            val start_time = calendar.timeInMillis
            calendar.time = date2!!
            val difference = calendar.timeInMillis - start_time
            if (difference <= 0) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * Values up to 9 go through StringUtils.prefixedInt with "0"; larger values print as they are.
     * The time pickers use this to write the hours and minutes.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) StringUtils.prefixedInt("0", number) else number.toString()
    }
    fun showMessage(s: String) {
        // A cancellable dialog with one OK button that only closes it.
        val jsonAlert = AlertDialog.Builder(context)
        jsonAlert.setCancelable(true)
        jsonAlert.setMessage(s)
        jsonAlert.setPositiveButton("OK") { dialog, which -> dismissMessageDialog(dialog, which) }
        val alert1 = jsonAlert.create()
        alert1.show()
    }

    companion object {
        /** The second box of a day: shows the time row while checked and unchecks the first box. */
        @JvmStatic
        fun onAvailabilityToggled(first_week_cb: CheckBox, editll: LinearLayout, button: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // Unchecking the first box does not fire its clearing logic, because that listener
                // acts only on a check.
                first_week_cb.isChecked = false
                editll.setVisibility(View.VISIBLE)
            } else {
                editll.setVisibility(View.GONE)
            }
        }

        /** The notes icon: shows the display message in a dialog with a close icon. */
        @JvmStatic
        fun showDisplayMsgDialog(fragment: AssociateAvailabilityCapture_Fragment_V1, v: View?) {
            with(fragment) {
                val inflater1 = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val contentView = inflater1.inflate(R.layout.info_dialog_popup, null, false)
                contentView.setPadding(0, 0, 0, 0)
                val alertDialogBuilder = AlertDialog.Builder(activity)
                val ds_message = contentView.findViewById<TextView>(R.id.ds_message)
                val wv_message = contentView.findViewById<WebView>(R.id.wv_message)
                // The same message is loaded as HTML into the WebView and set as plain text on the
                // TextView.
                wv_message.loadData(DISPLAYMSG!!, "text/html; charset=utf-8","UTF-8")
                ds_message.text = DISPLAYMSG
                val view = inflater1.inflate(R.layout.custom_dialog_header, null)
                alertDialogBuilder.setCustomTitle(view)
                val icon_close = view.findViewById<ImageView>(R.id.cd_close)
                val title_txt = view.findViewById<TextView>(R.id.allow_employee_view)
                title_txt.text = "Notes"
                val cell_layout = view.findViewById<TextView>(R.id.icon_layout)
                cell_layout.visibility = View.GONE
                alertDialogBuilder.setView(contentView)
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
                // The close icon belongs to the custom title view, so it is wired after the dialog
                // exists.
                icon_close.setOnClickListener { v1 -> closeDialog(alertDialog, v1) }
            }
        }

        /** The notes dialog's close icon. */
        @JvmStatic
        fun closeDialog(alertDialog: AlertDialog, v: View?) {
            alertDialog.dismiss()
        }

        /** The submit button: asks for confirmation before saving. */
        @JvmStatic
        fun onSubmitClick(fragment: AssociateAvailabilityCapture_Fragment_V1, v: View?) {
            with(fragment) {
                val dialog = AlertDialog.Builder(context)
                // Not cancellable, so the user must choose OK or Cancel.
                dialog.setCancelable(false)
                dialog.setMessage(saveText)
                dialog.setInverseBackgroundForced(true)
                dialog.setPositiveButton("OK"
                ) { diaInt: DialogInterface, which: Int -> onSubmitConfirmed(this, diaInt, which) }
                dialog.setNegativeButton("Cancel") { dialog1, which -> dismissCancelDialog(dialog1, which) }
                val alert11 = dialog.create()
                alert11.show()
            }
        }

        /** OK in the submit confirmation: closes it and saves. */
        @JvmStatic
        fun onSubmitConfirmed(fragment: AssociateAvailabilityCapture_Fragment_V1, diaInt: DialogInterface, which: Int) {
            with(fragment) {
                diaInt.dismiss()
                // loadSavedData may show its own validation message; on failure the week stays as
                // entered, ready for another submit.
                loadSavedData()
            }
        }

        /** A week picked in the list: shown in the field, and its period dates requested. */
        @JvmStatic
        fun onSpinnerItemSelected(fragment: AssociateAvailabilityCapture_Fragment_V1, dialog: DialogInterface, item: Int) {
            with(fragment) {
                spinvalues.setText(text_field_al[item])
                dialog.dismiss()
                // The same index is used in both parallel lists, so the shown text and the stored
                // id always match.
                spinvalue = value_field_al[item].value
                load_FromTODateData(spinvalue!!)
            }
        }

        /** The from time field: on ACTION_UP it opens a 24-hour time picker at the current time. */
        @JvmStatic
        fun onFromTimeTouch(fragment: AssociateAvailabilityCapture_Fragment_V1, date_from: TextInputEditText, v: View?, event: MotionEvent): Boolean {
            with(fragment) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    val mcurrentTime = Calendar.getInstance()
                    val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                    val minute = mcurrentTime[Calendar.MINUTE]
                    val mTimePicker: TimePickerDialog
                    // The last argument selects the 24-hour view.
                    mTimePicker = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { view: TimePicker?, hourOfDay: Int, minute1: Int -> onFromTimePicked(date_from, this, view, hourOfDay, minute1) }, hour, minute, true)
                    mTimePicker.setTitle("Select Time")
                    mTimePicker.show()
                }
                // Returning false leaves the event unconsumed, so the field still gets its normal
                // touch handling.
                return false
            }
        }

        /** The to time field: on ACTION_UP it opens a 24-hour time picker at the current time. */
        @JvmStatic
        fun onToTimeTouch(fragment: AssociateAvailabilityCapture_Fragment_V1, date_to: TextInputEditText, v: View?, event: MotionEvent): Boolean {
            with(fragment) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    val mcurrentTime = Calendar.getInstance()
                    val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                    val minute = mcurrentTime[Calendar.MINUTE]
                    val mTimePicker: TimePickerDialog
                    mTimePicker = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { view: TimePicker?, hourOfDay: Int, minute1: Int -> onToTimePicked(date_to, this, view, hourOfDay, minute1) }, hour, minute, true)
                    mTimePicker.setTitle("Select Time")
                    mTimePicker.show()
                }
                return false
            }
        }

        /** The from time picked: written as HH:mm. */
        @JvmStatic
        fun onFromTimePicked(date_from: TextInputEditText, fragment: AssociateAvailabilityCapture_Fragment_V1, view: TimePicker?, hourOfDay: Int, minute1: Int) {
            date_from.setText(fragment.checkDigit(hourOfDay) + ":" + fragment.checkDigit(minute1))
        }

        /** The to time picked: written as HH:mm. */
        @JvmStatic
        fun onToTimePicked(date_to: TextInputEditText, fragment: AssociateAvailabilityCapture_Fragment_V1, view: TimePicker?, hourOfDay: Int, minute1: Int) {
            date_to.setText(fragment.checkDigit(hourOfDay) + ":" + fragment.checkDigit(minute1))
        }

        /** A slot's check box: as its inline listener, with the fragment's list as the parent. */
        @JvmStatic
        fun replaceDataOnClick(fragment: AssociateAvailabilityCapture_Fragment_V1, index: Int, rowIndx: Int, tableDtls: ArrayList<RowItem>, view: View) {
            // The tableDtls argument is passed through, but replaceData rereads the rows from
            // arrangedTable_al.
            fragment.replaceData(index, rowIndx, fragment.tablistchild_ll, tableDtls)
        }

        /** Cancel in the submit confirmation closes it. */
        @JvmStatic
        fun dismissCancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** OK in the server message dialog closes it. */
        @JvmStatic
        fun dismissMessageDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
