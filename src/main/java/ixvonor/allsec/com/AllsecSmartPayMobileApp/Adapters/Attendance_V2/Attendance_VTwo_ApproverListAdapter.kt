/*
 * Binds attendance requests waiting for approval into a RecyclerView, one card per JSON row, whose
 * field rows follow the '|'-separated display order held by the first LabelPair. Each row's
 * decision lives in five parallel lists: checked flag, approval code, remarks, in time and out
 * time. addAllData or add_Pagination_data must size these lists to attendanceList before binding,
 * since binding reads them by position. Field rows are built once per holder; later binds only
 * refresh the checkbox and status text. The companion functions act on an adapter and position
 * passed in, writing to the same lists or handing a row's views to the AttendanceApprovalCallback
 * with "A" or "R".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ApproverTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursAlertListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCheckedChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDialogListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar

import app.boxes.AppUtils
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model4.FieldGroup

/**
 * The context must be an Activity, because the field rows are inflated through (context as
 * Activity).layoutInflater. The constructor only stores its arguments and reads session values, so
 * the parallel state lists stay empty until addAllData is called.
 */
class Attendance_VTwo_ApproverListAdapter(context: Context, al: ArrayList<JsonResponse>, tblDisplayOrderArrayList: ArrayList<LabelPair>, statusCode: String, requestType: String, correctionConfigArrayList: ArrayList<CorrectionConfig>, interface_attendance: AttendanceApprovalCallback) : RecyclerView.Adapter<Attendance_VTwo_ApproverListAdapter.ApproverViewHolder>() {
    private var context: Context? = null
    private var attendanceList: ArrayList<JsonResponse>? = null
    /**
     * Only has an effect while statusCode is "P". The header with the row checkbox is shown when
     * this is true, and disbaleCheckBox sets it back to false and rebinds every row.
     */
    var enablecheckbox = false
    /**
     * These five lists are indexed by adapter position and must each hold exactly
     * attendanceList.size entries. The checked and approval lists change together, because ticking
     * a row stores "A" and unticking stores "P".
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList<Boolean>()
    var approval_arraylist: ArrayList<String> = ArrayList<String>()
    var remarks_array_list: ArrayList<String> = ArrayList<String>()
    var in_time_array_list: ArrayList<String> = ArrayList<String>()
    var out_time_array_list: ArrayList<String> = ArrayList<String>()
    /**
     * Only "P" turns on the checkbox header and the status refresh in onBindViewHolder. "A", "C"
     * and "R" make the Approver Remarks box unfocusable.
     */
    lateinit var statusCode: String
    var requestType: String = ""
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    var app_interface: AttendanceApprovalCallback? = null
    /**
     * Receives every confirmed approve or reject from confirmApprove, confirmReject and
     * rejectAttendance, together with the row's childLayout so that the values entered in the row
     * can be read.
     */
    lateinit var interface_attendance: AttendanceApprovalCallback
    /**
     * Only element 0 is read, and its displaySequence fixes both the order of the field rows and
     * the child indexes used to find them again. If the list is empty the sequence is "", which
     * splits to [""], so no field matches and a card gets no rows.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Searched in onRejectClicked for an entry named APPROVER_REMARKS with value "1", which makes
     * remarks required before a reject.
     */
    var correctionConfigArrayList: ArrayList<CorrectionConfig>? = null

    var layoutResourceId = 0
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    init {
        this.context = context
        this.attendanceList = al
        this.statusCode = statusCode
        this.requestType = requestType
        this.correctionConfigArrayList = correctionConfigArrayList
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.interface_attendance = interface_attendance
        // Session values come from the encrypted "mypre" preferences and are read once, when the
        // adapter is built. A missing key gives "", and a missing prefs object leaves the field
        // null.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    /**
     * Fills the parallel lists for the whole of attendanceList. Each row starts unchecked, with
     * approval "P", empty remarks, and the in and out times taken from the row JSON. For example,
     * 3 rows give five lists of size 3 with approval ["P","P","P"].
     */
    fun addAllData() {
        // The guard makes the call do nothing when the lists already match the data size, so
        // calling it again without new data neither duplicates entries nor triggers a rebind.
        if (this.attendanceList!!.size != checked_arraylist.size) {
            val postionSize = this.attendanceList!!.size
            for (x in 0 until postionSize) {
                checked_arraylist.add(x, false)
                approval_arraylist.add(x, "P")
                remarks_array_list.add(x, "")
                val jsonResponse = this.attendanceList!![x]
                val json = jsonResponse.json
                var approved_intime = ""
                // A missing key, a read failure or the text "null" all leave the time as "". That
                // keeps the in-time list entry a plain string for this row.
                if (json.has("Approved In Time")) {
                    try {
                        approved_intime = json.getString("Approved In Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (approved_intime == "null") {
                        approved_intime = ""
                    }
                }
                var approved_outtime = ""
                // Same handling as the in time: a missing key, a failed read or the text "null"
                // gives "".
                if (json.has("Approved Out Time")) {
                    try {
                        approved_outtime = json.getString("Approved Out Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (approved_outtime == "null") {
                        approved_outtime = ""
                    }
                }
                in_time_array_list.add(x, approved_intime)
                out_time_array_list.add(x, approved_outtime)
            }
            // The rebind happens only when entries were added, so views read the new state right
            // after the lists grow.
            notifyDataSetChanged()
        }
    }

    /**
     * Appends state only for rows added after the last sizing, from the old list size up to the
     * new data size. For example, with 10 tracked rows and 20 loaded, indexes 10 to 19 get "P", ""
     * and their JSON times, and rows 0 to 9 keep their decisions.
     */
    fun add_Pagination_data() {
        if (this.attendanceList!!.size != checked_arraylist.size) {
            val postionSize = checked_arraylist.size
            val postionSize_new = this.attendanceList!!.size
            for (x in postionSize until postionSize_new) {
                checked_arraylist.add(x, false)
                approval_arraylist.add(x, "P")
                remarks_array_list.add(x, "")
                val jsonResponse = this.attendanceList!![x]
                val json = jsonResponse.json
                var approved_intime = ""
                if (json.has("Approved In Time")) {
                    try {
                        approved_intime = json.getString("Approved In Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (approved_intime == "null") {
                        approved_intime = ""
                    }
                }
                var approved_outtime = ""
                if (json.has("Approved Out Time")) {
                    try {
                        approved_outtime = json.getString("Approved Out Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (approved_outtime == "null") {
                        approved_outtime = ""
                    }
                }
                in_time_array_list.add(x, approved_intime)
                out_time_array_list.add(x, approved_outtime)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Sets every tracked row to the same decision: true gives checked and "A", false gives
     * unchecked and "P". Rows already marked "R" become "P" on deselect. The loop covers only
     * entries already in checked_arraylist, so unsized rows are left alone.
     */
    fun set_Select_Deselect_All(status: Boolean) {
        val check = status
        val approvalStatus = if (check) "A" else "P"
        val postionSize = checked_arraylist.size
        for (x in 0 until postionSize) {
            checked_arraylist[x] = check
            approval_arraylist[x] = approvalStatus
        }
        notifyDataSetChanged()
    }

    /**
     * Holds the selection header, its checkbox and the container that the field rows are added to.
     * Because childLayout keeps its rows, the same holder shows its rows again without rebuilding
     * them.
     */
    inner class ApproverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var select_checkbox: CheckBox

        lateinit var check_boxll: LinearLayout

        var childLayout: LinearLayout

        init {
            select_checkbox = view.findViewById<View>(R.id.selectCheckBox) as CheckBox
            check_boxll = view.findViewById<View>(R.id.headerLayout) as LinearLayout
            childLayout = view.findViewById<View>(R.id.childLayout) as LinearLayout
        }
    }

    /**
     * Packs the five state lists into one FieldGroup: approval codes as values, checked flags as
     * labels, remarks as types, in times as items and out times as settings. The caller can then
     * read every row's decision by index.
     */
    fun get_Approve_Or_Reject_Data(): FieldGroup {
        val key_arraylist: FieldGroup = FieldGroup()
        key_arraylist.values = approval_arraylist
        key_arraylist.labels = checked_arraylist
        key_arraylist.types = remarks_array_list
        key_arraylist.items = in_time_array_list
        key_arraylist.settings = out_time_array_list
        return key_arraylist
    }

    /**
     * Zero-pads single digits for HH:mm text. For example, 7 gives "07" and 12 gives "12", so 9:05
     * is shown as "09:05".
     */
    fun checkDigit(number: Int): String? {
        return if (number <= 9) "0" + number else number.toString()
    }

    /**
     * Works in two phases. When statusCode is "P", it first restores the checkbox and, for rows
     * decided as "A" or "R", rewrites the status text in rows that already exist. Then, only when
     * the holder has no child rows yet, it builds one row per display field that the JSON
     * contains. A holder that already has rows skips the build, so per-row edits survive rebinds
     * only through the parallel lists.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, @SuppressLint("RecyclerView") position: Int) {
        var displaySequesce_temp_str = ""
        // Captured before anything else, because the value decides whether the field rows still
        // need to be built.
        val childLayoutSize = holder.childLayout.childCount
        if (statusCode == "P") {
            holder.check_boxll.visibility = if (enablecheckbox) View.VISIBLE else View.GONE
            // The stored state is restored before the new listener is attached, so restoring it
            // does not run the new listener.
            holder.select_checkbox.isChecked = checked_arraylist[position]
            if ((tblDisplayOrderArrayList!!.size > 0)) {
                displaySequesce_temp_str = tblDisplayOrderArrayList!![0].displaySequence
            }
            val displaySequesce_temp_arr: Array<String> = displaySequesce_temp_str.split("|").toTypedArray()
            // The listener receives the adapter, position, display order and holder, so a tick can
            // update both the state lists and the status row of this card.
            val listener = ExtendedHoursCheckedChangeListener(
                    this@Attendance_VTwo_ApproverListAdapter, position,
                    displaySequesce_temp_arr, holder, 4
            )
            holder.select_checkbox.setOnCheckedChangeListener(listener)

            val approval_stasus_result = approval_arraylist[position]
            // Only "A" or "R" needs a refresh here; a row still at "P" keeps whatever its status
            // row shows.
            if ((approval_stasus_result == "A") || (approval_stasus_result == "R")) {
                if ((tblDisplayOrderArrayList!!.size > 0)) {
                    displaySequesce_temp_str = tblDisplayOrderArrayList!![0].displaySequence
                }
                val displaySequesce_arr: Array<String> = displaySequesce_temp_str.split("|").toTypedArray()

                val json = attendanceList!![position].json
                var childIndex = 0
                for (i in displaySequesce_arr.indices) {
                    val fields = displaySequesce_arr[i]
                    if (fields == "Approver Status" && json.has(fields)) {
                        // Child rows are counted only for the fields present in the row JSON, as
                        // only those get a row. On the first bind
                        // the rows don't exist yet, so getChildAt returns null and the build loop
                        // below sets the status instead.
                        val item = holder.childLayout.getChildAt(childIndex)
                        if (item != null) {
                            val eachLabelLayout = item
                            val approver_status_value_txt = eachLabelLayout.findViewById<View>(R.id.immediate_state_value_txt) as TextInputEditText
                            // Maps the stored code to the pending-choice wording, so "A" shows
                            // "Approve" and "R" shows "Reject".
                            val activeStatusValue = if (approval_stasus_result == "A") "Approve" else if (approval_stasus_result == "R") "Reject" else "--"
                            approver_status_value_txt.setText(activeStatusValue)
                        }
                    }
                    if (json.has(fields)) childIndex++
                }
            }
        }
        var i = 0

        // Rows are built only into an empty container, so a holder bound again keeps its rows and
        // listeners instead of adding a second set.
        if (childLayoutSize == 0) {
            try {

                // The display order is read again here because the "P" branch above may not have
                // run for other status codes.
                if ((tblDisplayOrderArrayList!!.size > 0)) {
                    displaySequesce_temp_str = tblDisplayOrderArrayList!![0].displaySequence
                }
                val displaySequesce_arr: Array<String> = displaySequesce_temp_str.split("|").toTypedArray()


                val html = attendanceList!![position].json

                var n_regreqid = ""
                var refno = ""
                var approver_level = ""
                var approver_status = ""
                if (html.has("N_REGREQ_ID")) {
                    // The fields of N_REGREQ_ID are separated by '|'
                    val n_regreqid_str = html.getString("N_REGREQ_ID")
                    val n_regreqid_arr: Array<String> = n_regreqid_str.split("|").toTypedArray()
                    try {
                        // Positions 0 to 4 hold the id, reference number, approver status, request
                        // type and approver level. For example, "101|R7|P|X|2" gives n_regreqid
                        // "101", refno "R7", approver_status "P" and approver_level "2". A shorter
                        // value such as "101|R7" throws at index 2, which is caught, leaving
                        // status and level as "".
                        n_regreqid = n_regreqid_arr[0]
                        refno = n_regreqid_arr[1]
                        approver_status = n_regreqid_arr[2]
                        val requesttype = n_regreqid_arr[3]
                        approver_level = n_regreqid_arr[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                var approved_intime = ""
                if (html.has("Approved In Time")) {
                    // Unlike the times in addAllData, this read is not wrapped alone, so a failure
                    // here ends the whole row build through the outer catch.
                    approved_intime = html.getString("Approved In Time")

                    if (approved_intime == "null") {
                        approved_intime = ""
                    }
                }
                var approved_outtime = ""
                if (html.has("Approved Out Time")) {
                    approved_outtime = html.getString("Approved Out Time")

                    if (approved_outtime == "null") {
                        approved_outtime = ""
                    }
                }
                var approver_status_str = ""
                // This raw JSON status decides whether the status row is editable and whether the
                // remarks box records typing. The approver_status taken from N_REGREQ_ID drives
                // the wording and the action buttons instead.
                if (html.has("Approver Status")) {
                    approver_status_str = html.getString("Approver Status")

                }
                var approver_remarks = ""
                if (html.has("Approver Remarks")) {
                    approver_remarks = html.getString("Approver Remarks")

                }
                var action = ""
                if (html.has("Action")) {
                    action = html.getString("Action")

                }
                var select = ""
                if (html.has("Select")) {
                    select = html.getString("Select")

                }
                var intime_outtime = ""
                if (html.has("In-Out Time")) {
                    intime_outtime = html.getString("In-Out Time")

                }

                // Rows are added in display order, and only for fields that the JSON contains.
                // Later lookups by child index rely on this, counting only the present fields.
                for (rawString in displaySequesce_arr) {
                    val eachLabelLayout: View
                    val label_txt: TextView
                    val value_text: TextView
                    val child_remarks_value_txt: EditText
                    val immediate_state_value_txt: TextInputEditText
                    val child_intime_tie: TextInputEditText
                    val child_outime_tie: TextInputEditText
                    val remarks_imgv: AppCompatImageView
                    val action_imgv: AppCompatImageView
                    val in_out_time_layout: LinearLayout
                    val approver_action_layout: LinearLayout

                    if (html.has(rawString)) {
                        // Inflating with a null parent gives a detached view that addView attaches
                        // at the end of this loop.
                        eachLabelLayout = (context as Activity).layoutInflater.inflate(R.layout.attendance_v2_approver_child_layout, null)
                        label_txt = eachLabelLayout.findViewById<View>(R.id.label_txt) as TextView
                        value_text = eachLabelLayout.findViewById<View>(R.id.value_text) as TextView
                        child_remarks_value_txt = eachLabelLayout.findViewById<View>(R.id.child_remarks_value_txt) as EditText
                        immediate_state_value_txt = eachLabelLayout.findViewById<View>(R.id.immediate_state_value_txt) as TextInputEditText
                        child_intime_tie = eachLabelLayout.findViewById<View>(R.id.child_intime_tie) as TextInputEditText
                        child_outime_tie = eachLabelLayout.findViewById<View>(R.id.child_outime_tie) as TextInputEditText
                        remarks_imgv = eachLabelLayout.findViewById<View>(R.id.remarks_imgv) as AppCompatImageView
                        action_imgv = eachLabelLayout.findViewById<View>(R.id.action_imgv) as AppCompatImageView
                        in_out_time_layout = eachLabelLayout.findViewById<View>(R.id.in_out_time_layout) as LinearLayout
                        approver_action_layout = eachLabelLayout.findViewById<View>(R.id.approver_action_layout) as LinearLayout
                        label_txt.text = Html.fromHtml(rawString)
                        // Every row starts as a plain label-and-value pair. The Action row below
                        // swaps this for the action layout.
                        in_out_time_layout.visibility = View.VISIBLE
                        approver_action_layout.visibility = View.GONE

                        // JSON null comes back as the text "null", which is shown as empty and
                        // also used as empty by the Reason check below.
                        var value_string = html.getString(rawString)
                        if (value_string == "null") {
                            value_string = ""
                        }

                        value_text.text = Html.fromHtml(value_string)
                        value_text.visibility = View.VISIBLE
                        if ((rawString == "Approver Status")) {
                            // Past-tense labels are used when the request is no longer pending by
                            // its N_REGREQ_ID status, and imperative labels while it is "P". Each
                            // "label:code" pair becomes one dialog choice.
                            val approval_statusString = if (approver_status != "P") "--:P,Approved:A,Rejected:R" else "--:P,Approve:A,Reject:R"

                            value_text.visibility = View.GONE
                            immediate_state_value_txt.visibility = View.VISIBLE
                            val Approval_State_arraylist = ArrayList<String>()
                            val Approval_State_pairarraylist = ArrayList<CodePair>()
                            val approval_state_arr: Array<String> = approval_statusString.split(",").toTypedArray()
                            i = 0
                            val approval_state_arr_Length = approval_state_arr.size
                            while (i < approval_state_arr_Length) {
                                // For example, "Approve:A" becomes the display entry "Approve" and
                                // a CodePair of "Approve" with "A". The three entries stay
                                // index-aligned between the two lists, which
                                // onApprovalChoiceSelected relies on when it picks by index.
                                val temp: Array<String> = approval_state_arr[i].split(":").toTypedArray()
                                Approval_State_arraylist.add(temp[0])
                                Approval_State_pairarraylist.add(CodePair(temp[0], temp[1]))
                                i++
                            }
                            // A pending row shows the approver's current in-app choice from
                            // approval_arraylist. Otherwise it shows the label for the stored JSON
                            // code, so a JSON value of "A" on a decided request shows "Approved".
                            if ((approver_status_str == "P")) {
                                val approval_state_string = approval_arraylist[position]
                                for (approvedStates in Approval_State_pairarraylist) {
                                    if ((approval_state_string == approvedStates.value)) {
                                        immediate_state_value_txt.setText(approvedStates.key)
                                    }
                                }
                            } else {
                                for (approvedStates in Approval_State_pairarraylist) {
                                    if ((value_string == approvedStates.value)) {
                                        immediate_state_value_txt.setText(approvedStates.key)
                                    }
                                }
                            }

                            // Only pending rows can open the choice dialog. Clearing the listener
                            // otherwise keeps decided rows read-only.
                            if (approver_status_str == "P") {
                                immediate_state_value_txt.setOnTouchListener(ApproverTouchListener(
                                        this@Attendance_VTwo_ApproverListAdapter,
                                        label_txt,
                                        Approval_State_arraylist,
                                        immediate_state_value_txt,
                                        value_text,
                                        Approval_State_pairarraylist,
                                        position,
                                        4,
                                ))
                            } else {
                                immediate_state_value_txt.setOnTouchListener(null)
                            }

                        }
                        // Technical and empty rows are hidden but still added below. They must
                        // stay in childLayout because every present JSON field counts toward the
                        // child indexes used elsewhere.
                        if ((rawString == "N_REGREQ_ID")) {
                            eachLabelLayout.visibility = View.GONE
                        }
                        if ((rawString == "Select")) {
                            eachLabelLayout.visibility = View.GONE
                        }
                        if ((rawString == "Reason" && value_string == "")) {
                            eachLabelLayout.visibility = View.GONE
                        }
                        if ((rawString == "Action")) {
                            label_txt.visibility = View.GONE
                            in_out_time_layout.visibility = View.GONE
                            approver_action_layout.visibility = View.VISIBLE
                            // The action buttons depend on the status carried in N_REGREQ_ID, not
                            // on the Approver Status field. If that id was missing or too short,
                            // the status is "" and the buttons stay hidden.
                            if ((approver_status == "P")) {
                                remarks_imgv.visibility = View.VISIBLE
                                // The two ApproverOptionClickListener constructions pass the same
                                // values in different argument orders, so each image button gets a
                                // different constructor overload.
                                remarks_imgv.setOnClickListener(
                                        ApproverOptionClickListener(
                                                this@Attendance_VTwo_ApproverListAdapter,
                                                holder, n_regreqid, refno, approver_level, displaySequesce_arr
                                        )
                                )

                                action_imgv.visibility = View.VISIBLE
                                action_imgv.setOnClickListener(
                                        ApproverOptionClickListener(
                                                this@Attendance_VTwo_ApproverListAdapter,
                                                displaySequesce_arr, holder, n_regreqid, refno, approver_level
                                        )
                                )
                            } else {
                                remarks_imgv.visibility = View.GONE
                                action_imgv.visibility = View.GONE
                            }
                        }

                        if ((rawString == "Approver Remarks")) {
                            value_text.visibility = View.GONE
                            child_remarks_value_txt.visibility = View.VISIBLE

                            child_remarks_value_txt.setText(value_string)
                            var cursor_flag: Boolean
                            // Lists shown for approved, cancelled or rejected requests get
                            // read-only remarks with no cursor; any other status code allows
                            // editing.
                            if (("A" == statusCode) || ("C" == statusCode) || ("R" == statusCode)) {
                                cursor_flag = false
                                child_remarks_value_txt.isFocusable = cursor_flag
                            } else {
                                cursor_flag = true
                                child_remarks_value_txt.isFocusable = cursor_flag
                            }
                            child_remarks_value_txt.isCursorVisible = cursor_flag
                            // For pending rows the box shows the remarks typed earlier in this
                            // session rather than the JSON value. Each edit stores the trimmed
                            // text at this position, so get_Approve_Or_Reject_Data returns it. The
                            // watcher is added only while rows are built, so each box gets one
                            // watcher.
                            if ((approver_status_str == "P")) {
                                child_remarks_value_txt.setText(remarks_array_list[position])
                                child_remarks_value_txt.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                    }

                                    override fun afterTextChanged(et: Editable) {
                                        // The trim removes leading and trailing spaces and control
                                        // characters, so input that is only spaces is stored as
                                        // "".
                                        val etValue = et.toString().trim { it <= ' ' }
                                        remarks_array_list[position] = etValue
                                    }
                                })
                            }
                        }
                        if ((rawString == "Approved In Time")) {
                            value_text.visibility = View.GONE
                            child_intime_tie.visibility = View.VISIBLE
                            // Shows the approved time read from the JSON here, with "null" already
                            // mapped to "". Changes picked later are stored in in_time_array_list.
                            child_intime_tie.setText(approved_intime)
                            if ((approver_status == "P" && "" == "1")) child_intime_tie.setOnTouchListener(
                                    TextInputTouchListener(position, 0, this@Attendance_VTwo_ApproverListAdapter, child_intime_tie)
                            ) else child_intime_tie.setOnTouchListener(null)
                        }
                        if ((rawString == "Approved Out Time")) {
                            value_text.visibility = View.GONE
                            child_outime_tie.visibility = View.VISIBLE
                            // Shows the approved out time read from the JSON here. Changes picked
                            // later are stored in out_time_array_list.
                            child_outime_tie.setText(approved_outtime)
                            if ((approver_status == "P" && "" == "1")) child_outime_tie.setOnTouchListener(
                                    TextInputTouchListener(position, 1, this@Attendance_VTwo_ApproverListAdapter, child_outime_tie)
                            ) else child_outime_tie.setOnTouchListener(null)
                        }


                        // Hidden rows are added as well, keeping child positions in step with the
                        // count of present fields.
                        holder.childLayout.addView(eachLabelLayout)
                    }
                }
            } catch (e: Exception) {
                // Any failure stops the loop and leaves the rows added so far. Because the
                // container is then no longer empty, later binds of this holder do not try to
                // build it again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Inflates the card against the parent for layout params without attaching it, since
     * RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        val inflater = LayoutInflater.from(context)
        val mainGroup = inflater.inflate(
                R.layout.child_item,
                parent, false
        )
        return ApproverViewHolder(mainGroup
        )
    }

    /**
     * Hides the selection header on every row by rebinding. Checked flags and approval codes
     * already stored are kept.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return attendanceList!!.size
    }

    /**
     * The position is used as the id, so ids follow positions rather than the underlying rows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position. The
     * build-once check in onBindViewHolder relies on this to avoid showing another row's fields.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    companion object {
        /**
         * Records a tick at this position as checked and "A", or an untick as unchecked and "P".
         * It then rewrites the status row text to "Approve" or "--", finding that row by counting
         * the display fields present in the JSON.
         */
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun onCheckedChanged(
            adapter: Attendance_VTwo_ApproverListAdapter,
            position: Int,
            displaySequesce_temp_arr: Array<String>,
            holder: ApproverViewHolder,
            view: CompoundButton,
            isChecked: Boolean
        ) {
            adapter.checked_arraylist[position] = isChecked
            val approval_stasus_result = if (isChecked) "A" else "P"
            adapter.approval_arraylist[position] = approval_stasus_result
            val json = adapter.attendanceList!![position].json
            var childIndex = 0
            for (i in displaySequesce_temp_arr.indices) {
                val fields = displaySequesce_temp_arr[i]
                if ((fields == "Approver Status") && json.has(fields)) {
                    // If the rows are not built yet, there is nothing to update and the loop
                    // stops. The stored state is still changed.
                    val item = holder.childLayout.getChildAt(childIndex) ?: break

                    val eachLabelLayout = item
                    val approver_status_value_txt = eachLabelLayout.findViewById<View>(R.id.immediate_state_value_txt) as TextInputEditText
                    val activeStatusValue = if ((approval_stasus_result == "A")) "Approve" else "--"
                    approver_status_value_txt.setText(activeStatusValue)
                }
                if (json.has(fields)) childIndex++
            }
        }

        /**
         * Opens the status choice dialog on finger release only. It preselects nothing (-1) and
         * titles the dialog from the row label. It returns false so the field still receives the
         * touch.
         */
        @JvmStatic
        fun onListFieldTouch(
            adapter: Attendance_VTwo_ApproverListAdapter,
            label_txt: TextView,
            Approval_State_arraylist: ArrayList<String>,
            immediate_state_value_txt: TextInputEditText,
            value_text: TextView,
            Approval_State_pairarraylist: ArrayList<CodePair>,
            position: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val alert_builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(label_txt, alert_builder)
                alert_builder.setSingleChoiceItems(
                    Approval_State_arraylist.toTypedArray(),
                    -1,
                    ExtendedHoursAlertListener(
                        immediate_state_value_txt,
                        Approval_State_arraylist,
                        value_text,
                        Approval_State_pairarraylist,
                        adapter,
                        position,
                        4,
                    )
                )
                val alert_dialog = alert_builder.create()
                alert_dialog.show()
            }
            return false
        }

        /**
         * Applies a dialog choice by index. For example, selection 2 in the pending list sets the
         * field to "Reject", puts "R" in the hidden value text and stores "R" in
         * approval_arraylist for this position.
         */
        @JvmStatic
        fun onApprovalChoiceSelected(
            immediate_state_value_txt: TextInputEditText,
            Approval_State_arraylist: ArrayList<String>,
            value_text: TextView,
            Approval_State_pairarraylist: ArrayList<CodePair>,
            adapter: Attendance_VTwo_ApproverListAdapter,
            position: Int,
            dialog: DialogInterface,
            selection: Int
        ) {
            immediate_state_value_txt.setText(Approval_State_arraylist[selection])
            value_text.setText(Approval_State_pairarraylist[selection].value)
            // Selecting from the dialog changes only the approval code; the checked flag is left
            // as it was.
            adapter.approval_arraylist[position] = Approval_State_pairarraylist[selection].value
            dialog.dismiss()
        }

        /**
         * On finger release, opens a 24-hour time picker set to the current time. It returns false
         * so the touch is not consumed.
         */
        @JvmStatic
        fun onInTimeTouch(
            adapter: Attendance_VTwo_ApproverListAdapter,
            approved_in_time_tie: TextInputEditText,
            position: Int,
            it: View,
            event: MotionEvent
        ): Boolean {
            if ((event.action == MotionEvent.ACTION_UP)) {
                val hour: Int
                val minute: Int
                val calendar = Calendar.getInstance()
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
                val time_Picker_Dialog = TimePickerDialog(
                    adapter.context,
                    TimePickerSetListener(
                        position,
                        1,
                        adapter,
                        approved_in_time_tie
                    ),
                    hour, minute, true
                )
                time_Picker_Dialog.setTitle("Select Time")
                time_Picker_Dialog.show()
            }
            return false
        }

        /**
         * Same as onInTimeTouch, opening a 24-hour picker at the current time for the out-time
         * field.
         */
        @JvmStatic
        fun onOutTimeTouch(
            adapter: Attendance_VTwo_ApproverListAdapter,
            approved_out_time_tie: TextInputEditText,
            position: Int,
            it: View,
            event: MotionEvent
        ): Boolean {
            if ((event.action == MotionEvent.ACTION_UP)) {
                val hour: Int
                val minute: Int
                val calendar = Calendar.getInstance()
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
                val time_Picker_Dialog = TimePickerDialog(
                    adapter.context,
                    TimePickerSetListener(
                        position,
                        0,
                        adapter,
                        approved_out_time_tie
                    ),
                    hour, minute, true
                )
                time_Picker_Dialog.setTitle("Select Time")
                time_Picker_Dialog.show()
            }
            return false
        }

        /**
         * Writes the picked time as zero-padded HH:mm, for example 9 and 5 give "09:05". It stores
         * that same text in in_time_array_list at this position.
         */
        @JvmStatic
        fun setApprovedInTime(
            approved_in_time_tie: TextInputEditText,
            adapter: Attendance_VTwo_ApproverListAdapter,
            position: Int,
            view: TimePicker?,
            hourOfDay: Int,
            minute: Int
        ) {
            approved_in_time_tie.setText(
                adapter.checkDigit(hourOfDay) + ":" + adapter.checkDigit(minute)
            )
            adapter.in_time_array_list[position] = approved_in_time_tie.text.toString()
        }

        /**
         * Writes the picked time as zero-padded HH:mm, for example 18 and 30 give "18:30", and
         * stores that text in out_time_array_list.
         */
        @JvmStatic
        fun setApprovedOutTime(
            approved_out_time_tie: TextInputEditText,
            adapter: Attendance_VTwo_ApproverListAdapter,
            position: Int,
            view: TimePicker?,
            hourOfDay: Int,
            minute: Int
        ) {
            approved_out_time_tie.setText(
                adapter.checkDigit(hourOfDay) + ":" + adapter.checkDigit(minute)
            )
            adapter.out_time_array_list[position] = approved_out_time_tie.text.toString()
        }

        /**
         * Checks the remarks requirement first, then asks for confirmation in a dialog that can
         * only be closed by its buttons. The flag passed to the OK listener and the listener on
         * cancel both depend on whether remarks were required.
         */
        @JvmStatic
        fun onRejectClicked(
            adapter: Attendance_VTwo_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel1: String,
            displaySequesce_arr: Array<String>,
            view: View
        ) {
            val ext_remarks: Int
            val cancel_listener: ExtendedHoursDialogListener
            // Remarks are required only when the config has APPROVER_REMARKS set to "1". The text
            // is read from the Approver Remarks row, counted among the fields present in the row JSON.
            if ((adapter.correctionConfigArrayList!!.any { it.name == "APPROVER_REMARKS" && it.value == "1" })) {
                var remarks = ""
                val json = adapter.attendanceList!![holder.adapterPosition].json
                var childIndex = 0
                for (j in displaySequesce_arr.indices) {
                    if ((displaySequesce_arr[j] == "Approver Remarks")) {
                        // If the row JSON has no Approver Remarks field, there is no row to read,
                        // so the loop stops with remarks still "". When remarks are required, the
                        // reject is then blocked by the toast below.
                        val treActionValueContainer_child = (if (json.has(displaySequesce_arr[j])) holder.childLayout.getChildAt(childIndex) else null) ?: break
                        val eachLabelLayout_childs = treActionValueContainer_child.findViewById<View>(R.id.child_remarks_value_txt) as EditText
                        remarks = eachLabelLayout_childs.text.toString().trim { it <= ' ' }
                        break
                    }
                    if (json.has(displaySequesce_arr[j])) childIndex++
                }
                // Nothing is sent and no dialog opens until remarks are entered.
                if ((remarks == "")) {
                    Toast.makeText(adapter.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                    return
                }
                ext_remarks = 0
                cancel_listener = ExtendedHoursDialogListener(24)
            } else {
                ext_remarks = 1
                cancel_listener = ExtendedHoursDialogListener(25)
            }
            // The dialog is non-cancellable, so back or outside taps do not dismiss it.
            AlertDialog.Builder(adapter.context).apply {
                setCancelable(false)
                setMessage("Do you want to Reject ?")
                setInverseBackgroundForced(true)
                setPositiveButton(
                    "Ok", ApprovalDialogClickListener(
                        adapter, holder, finalID,
                        finalEmpID, finalApproverLevel1, displaySequesce_arr, ext_remarks
                    )
                )
                setNegativeButton(
                    "cancel",
                    cancel_listener
                )
                create().show()
            }

        }


        /**
         * Sends the reject with code "R" and the row's childLayout, then closes the dialog. The
         * dialog button index is not used.
         */
        @JvmStatic
        fun confirmReject(
            adapter: Attendance_VTwo_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel1: String,
            displaySequesce_arr: Array<String>,
            di: DialogInterface,
            i: Int
        ) {
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout, finalID, finalEmpID, finalApproverLevel1, displaySequesce_arr, "R"
            )
            di.dismiss()
        }

        /**
         * Closes the dialog, printing any exception that dismiss throws instead of passing it on.
         */
        @JvmStatic
        fun dismissRejectDialog(di: DialogInterface, i: Int) {
            try {
                di.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Does the same as confirmReject: hands the row to the callback with "R" and then
         * dismisses the dialog.
         */
        @JvmStatic
        fun rejectAttendance(
            adapter: Attendance_VTwo_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel1: String,
            displaySequesce_arr: Array<String>,
            di: DialogInterface,
            i: Int
        ) {
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout, finalID, finalEmpID, finalApproverLevel1, displaySequesce_arr, "R"
            )
            di.dismiss()
        }

        /**
         * Asks for confirmation before an approve, with no remarks check. OK hands the row to
         * ApprovalDialogClickListener, and cancel uses its own dialog listener.
         */
        @JvmStatic
        fun onApproveClicked(
            adapter: Attendance_VTwo_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            displaySequesce_arr: Array<String>,
            view: View
        ) {
            AlertDialog.Builder(adapter.context).apply {
                setCancelable(false)
                setMessage("Do you want to approve ?")
                setInverseBackgroundForced(true)
                setPositiveButton(
                    "Ok",
                    ApprovalDialogClickListener(
                        adapter, holder, finalID,
                        finalEmpID, finalApproverLevel, displaySequesce_arr,
                        2
                    )
                )
                setNegativeButton(
                    "cancel",
                    ExtendedHoursDialogListener(26)
                )
                create().show()
            }

        }

        /**
         * Sends the approve with code "A", the row's childLayout and the values parsed from
         * N_REGREQ_ID, then closes the dialog.
         */
        @JvmStatic
        fun confirmApprove(
            adapter: Attendance_VTwo_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            displaySequesce_arr: Array<String>,
            di: DialogInterface,
            i: Int
        ) {
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout, finalID, finalEmpID, finalApproverLevel, displaySequesce_arr, "A"
            )
            di.dismiss()
        }

        /**
         * Closes the dialog and prints any exception instead of passing it on.
         */
        @JvmStatic
        fun dismissAlertDialog(di: DialogInterface, i: Int) {
            try {
                di.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Behaves the same as dismissAlertDialog: a guarded dismiss that ignores the button index.
         */
        @JvmStatic
        fun dismissDialogSafely(di: DialogInterface, which: Int) {
            try {
                di.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
