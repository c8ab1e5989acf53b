/*
 * A RecyclerView adapter that shows overtime requests to an approver and collects the approver's
 * decisions for each row. Each row is a JSON object. Its fields are laid out as stacked sub-rows
 * in the order given by a "|"-separated display sequence, and flags in oTConfigStatusDetails show
 * or hide them. Edits made in a row are kept by adapter position in six parallel lists: checkbox,
 * status choice, remarks, planning hours, and approved start and end. get_Approve_Or_Reject_Data
 * hands these lists out together. addAllData or add_Pagination_data must fill those lists to the
 * length of al before rows are bound, because binding and every handler index them by position.
 * The edit and delete icons of a single row go through confirmation dialogs to interface_otFuture
 * with the code "A" or "R".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceApprovalCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import overtime.models.OverTimeMultipleSubmit as ApproveOrRejectData
import overtime.models.OverTimeControlConfig as ControlConfigEntry
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor values are copied into the fields by init. tblDisplayOrderArrayList supplies the
 * column order through its first entry, oTConfigStatusDetails supplies visibility flags,
 * correctionConfigArrayList decides whether rejection needs remarks, and interface_otFuture
 * receives single-row approve and reject calls.
 */
class OverTime_FutureDate_ApproverListAdapter(
    context: Context, 
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ControlConfigEntry>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<CorrectionConfig>,
    interface_otFuture: OverTimeFutureDateApproverCallback,

) : RecyclerView.Adapter<OverTime_FutureDate_ApproverListAdapter.OverTimeFutureDateViewHolder>() {
    /**
     * Read only when statusCode is "P". When true, the select checkbox container of each bound row
     * is shown. disbaleCheckBox sets it back to false, and nothing in this class sets it to true.
     */
    var enablecheckbox: Boolean = false
    private var context: Context? = null
    /**
     * Rows to show; getItemCount and every position lookup use this list. The names in the display
     * sequence are looked up as keys in each item's json.
     */
    private var al: ArrayList<JsonResponse>? = null
    /**
     * Only the first entry is read. Its displaySequence is split at "|", so
     * "N_REGREQ_ID|Reason|Approver Status" gives three columns in that order.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Scanned by attributeName for PLANNING_HRS, CHAGE_PLANNING_HRS, APPROVER_REMARKS and
     * PROCESS_CODE. The visible value "1" shows a field, and description replaces some labels.
     */
    var oTConfigStatusDetails: ArrayList<ControlConfigEntry>? = null
    /**
     * "P" turns on the checkbox and status refresh that run on every bind. "C" makes the remarks
     * field non-focusable.
     */
    lateinit var statusCode : String
    var layoutResourceId = 0

    /**
     * One slot per row of al at the same index. true means the row's checkbox is ticked.
     */
    var checked_arraylist = java.util.ArrayList<Boolean>()
    /**
     * Approval code per row: "P" for pending, "A" for approve, "R" for reject. The checkbox only
     * writes "A" or "P". The status chooser can also write "R".
     */
    var approval_arraylist = java.util.ArrayList<String>()
    /**
     * Trimmed approver remarks per row, written by the remarks TextWatcher of pending rows.
     */
    var remarks_array_list = java.util.ArrayList<String>()
    /**
     * Planning hours per row. It is seeded from the JSON value when the row's views are built,
     * then replaced by "HH:mm" from the planning-hours picker.
     */
    var i_ot_minutes_array_list = java.util.ArrayList<String>()
    /**
     * Approved end per row. It starts from the JSON value. The end pickers write it as the end
     * date text, a space, then the end time text.
     */
    var out_time_array_list = java.util.ArrayList<String>()
    /**
     * Approved start per row, built the same way as out_time_array_list but by the start date and
     * time pickers.
     */
    var in_time_array_list = java.util.ArrayList<String>()
    var app_interface: AttendanceApprovalCallback? = null
    private var role: String? = ""


    /**
     * Opened in init on the encrypted preferences file "mypre". The session values below are read
     * from it once, at construction.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null

    /**
     * onRejectClick reads this list. An entry named APPROVER_REMARKS with value "1" makes remarks
     * mandatory for rejection.
     */
    var correctionConfigArrayList: ArrayList<CorrectionConfig>? = null

    /**
     * Receives approve_Or_reject_otFuture with "A" from the approve dialog or "R" from the reject
     * dialogs.
     */
    lateinit var interface_otFuture : OverTimeFutureDateApproverCallback
    var requestType = ""

    init {
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.oTConfigStatusDetails = oTConfigStatusDetails
        this.statusCode = statusCode
        this.requestType = requestType
        this.correctionConfigArrayList = correctionConfigArrayList
        this.interface_otFuture = interface_otFuture


        // A key missing from the preferences gives the default "", so the session fields are empty
        // strings rather than null whenever the preferences open.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")

        editor = sharedPref?.edit()

        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")

    }

    /**
     * Holds one list item. The column sub-rows are added into childLayout on the first bind. The
     * checkbox and its parentLayout container are used only for pending lists.
     */
    inner class OverTimeFutureDateViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Starts empty. onBindViewHolder treats an empty childLayout as a holder whose column
         * views have not been built yet.
         */
        var childLayout: LinearLayout = itemView.findViewById(R.id.ot_approver_linear_layout)
        lateinit var select_checkbox: CheckBox
        lateinit var check_boxll: RelativeLayout

        init {
            select_checkbox = itemView.findViewById(R.id.checkBox)
            check_boxll = itemView.findViewById(R.id.parentLayout)
        }

    }

    /**
     * Fills the six lists for every row from index 0: unchecked, "P", empty remarks and hours, and
     * approved start and end taken from the JSON. For example, a row whose "Approved
     * Planning<br/>Start Time" is "1/1 10:00" gets that text in in_time_array_list, while a JSON
     * null gives "".
     */
    fun addAllData() {
        // The guard compares lengths only. When the lists already match al, the call changes
        // nothing and skips the refresh.
        if (al!!.size != checked_arraylist.size) {
            for (i in 0 until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                val rowObject = al!![i].json
                var approvedInTime: String = ""
                if (rowObject.has("Approved Planning<br/>Start Time")) {
                    try {
                        approvedInTime =
                            rowObject.getString("Approved Planning<br/>Start Time")
                        // A JSON null comes back from getString as the text "null", so it is
                        // cleared to an empty string here.
                        if (approvedInTime.equals("null")) {
                            approvedInTime = ""
                        }

                    } catch (e: Exception) {
                        // A failed read keeps the empty default for this row.
                        e.printStackTrace()
                    }
                }
                var approvedOutTime: String = ""
                if (rowObject.has("Approved Planning<br/>End Time")) {
                    try {
                        approvedOutTime = rowObject.getString("Approved Planning<br/>End Time")
                        if (approvedOutTime.equals("null")) {
                            approvedOutTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Replaces the blanks inserted at the top of this iteration, so both lists end
                // with one entry per row.
                in_time_array_list[i] = approvedInTime
                out_time_array_list[i] = approvedOutTime
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Extends the lists only for rows beyond their current length, so choices already made are
     * kept. With 20 slots and 30 rows, only rows 20 to 29 get defaults, with the same JSON reading
     * as addAllData.
     */
    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                val rowObject = al!![i].json
                var approvedInTime: String = ""
                if (rowObject.has("Approved Planning<br/>Start Time")) {
                    try {
                        approvedInTime =
                            rowObject.getString("Approved Planning<br/>Start Time")
                                .toString()
                        if (approvedInTime.equals("null")) {
                            approvedInTime = ""
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                var approvedOutTime: String = ""
                if (rowObject.has("Approved Planning<br/>End Time")) {
                    try {
                        approvedOutTime = rowObject.getString("Approved Planning<br/>End Time").toString()
                        if (approvedOutTime.equals("null")) {
                            approvedOutTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Unlike addAllData, these two lists get their entries by add here rather than by
                // a blank add followed by set.
                in_time_array_list.add(i, approvedInTime)
                out_time_array_list.add(i, approvedOutTime)
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Bundles the six per-row lists into one ApproveOrRejectData, index-aligned with al.
     */
    fun get_Approve_Or_Reject_Data(): ApproveOrRejectData {
        // These locals are the very list objects held by the adapter. No copy is made in this
        // method.
        val checked_arraylist: java.util.ArrayList<Boolean> = checked_arraylist
        val approval_arraylist: java.util.ArrayList<String> = approval_arraylist
        val remarks_array_list: java.util.ArrayList<String> = remarks_array_list
        val i_ot_minutes_array_list: java.util.ArrayList<String> = i_ot_minutes_array_list
        val in_time_array_list: java.util.ArrayList<String> = in_time_array_list
        val out_time_array_list: java.util.ArrayList<String> = out_time_array_list

        val approveOrRejectData = ApproveOrRejectData()
        approveOrRejectData.checkedStatusList = checked_arraylist
        approveOrRejectData.approvalStatusList = approval_arraylist
        approveOrRejectData.remarksList = remarks_array_list
        approveOrRejectData.otMinutesList = i_ot_minutes_array_list
        approveOrRejectData.inTimeList = in_time_array_list
        approveOrRejectData.outTimeList = out_time_array_list
        return approveOrRejectData
    }


    /**
     * Pads one-digit values to two digits for picker output: 7 gives "07" and 15 gives "15". It is
     * used for both hours and minutes.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Binding has two phases. For pending lists, the checkbox and any "A" or "R" status text are
     * refreshed on every bind. The column sub-rows are built only when childLayout is still empty.
     * Because getItemViewType returns the position, a holder is only rebound to the position it
     * was created for, so columns built once still match the row.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: OverTimeFutureDateViewHolder, position: Int) {

        var approverTempColumns = ""
        // Read before anything is added, so the build phase below runs only for a holder whose
        // columns were never built.
        val childCount: Int = holder.childLayout.childCount
        if (statusCode == "P") {
            if (enablecheckbox) {
                holder.check_boxll.visibility = View.VISIBLE
            } else {
                holder.check_boxll.visibility = View.GONE
            }
            // Restores the stored tick before this bind's listener is attached, so the restore is
            // not recorded again under this bind.
            if (checked_arraylist[position]) {
                holder.select_checkbox.isChecked = true
            } else {
                holder.select_checkbox.isChecked = false
            }
            // An empty display order leaves "", which splits into a single empty name that matches
            // no column.
            if (tblDisplayOrderArrayList!!.size > 0) {
                approverTempColumns = tblDisplayOrderArrayList!![0].displaySequence
            }
            val approverColumn = approverTempColumns.split("|").toTypedArray()

            // The checkbox only toggles between "A" and "P". Rejection ("R") is set through the
            // status dialog or the reject icon, never here. The Approver Status row is found
            // among the children of the columns present in the row's data.
            holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                onApproveCheckChanged(this, position, approverColumn, holder, buttonView, isChecked)
            }


            // Redraws the status field from approval_arraylist after a rebind. On the first bind
            // the children do not exist yet, getChildAt returns null, and the null check skips the
            // update.
            val status: String = approval_arraylist[position]
            if (status == "A" || status == "R") {

                if (tblDisplayOrderArrayList!!.size > 0) {
                    approverTempColumns = tblDisplayOrderArrayList!![0].displaySequence
                }
                val approverColumn =
                    approverTempColumns.split("|").toTypedArray()


                for (j in approverColumn.indices) {

                    if (approverColumn[j].equals("Approver Status")) {
                        // childIndexOf maps column j to its child view, because columns absent
                        // from the row's JSON have no sub-row.
                        val tblrowinner = holder.childLayout.getChildAt(childIndexOf(this, position, approverColumn, j))
                        if (tblrowinner != null) {
                            val editText = tblrowinner.findViewById<TextInputEditText>(R.id.et_from)
                            editText.setText(if (status == "A") "Approve" else if (status == "R") "Reject" else "--")
                        }
                    }


                }

            }
        }

        // Builds the row's sub-rows once. After that, fields are updated in place and their
        // listeners keep writing into the shared lists by position.
        if (childCount == 0) {

            try {

                if (tblDisplayOrderArrayList!!.size > 0) {
                    approverTempColumns = tblDisplayOrderArrayList!![0].displaySequence
                }
                val approverColumn =
                    approverTempColumns.split("|").toTypedArray()

                // The row values are read once into locals and boxes here. The listeners created
                // below capture them, so later taps use the values from build time, except for the
                // boxes, which those listeners update.
                val rowObject = al!![position].json
                var nRegReqID: String = ""
                var empID: String = ""
                var processCode: String = ""
                var approverLevel: String = ""
                var approvedOutTime: String = ""
                var approvedInTime: String = ""
                // The four boxes let the start and end pickers, which run later, share the row's
                // current dates and times. The end-date picker reads the start date from
                // tempInDate.
                val tempInTime = ObjectBox().apply { value = "" }
                val tempOutTime = ObjectBox().apply { value = "" }
                val tempOutDate = ObjectBox().apply { value = "" }
                val tempInDate = ObjectBox().apply { value = "" }
                var tempPlanningHrs = ""

                // N_REGREQ_ID holds request id | employee id | status | approver level
                if (rowObject.has("N_REGREQ_ID")) {
                    // For example, "1234|E01|P|2" gives nRegReqID "1234", empID "E01", processCode
                    // "P" and approverLevel "2". With fewer than four parts, the index error is
                    // caught, the parts already read are kept, and the rest stay "".
                    val regReqParts = rowObject.getString("N_REGREQ_ID").split("|").toTypedArray()
                    try {
                        nRegReqID = regReqParts[0]
                        empID = regReqParts[1]
                        processCode = regReqParts[2]
                        approverLevel = regReqParts[3]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (rowObject.has("Approved Planning<br/>Start Time")) {
                    approvedInTime =
                        rowObject.getString("Approved Planning<br/>Start Time")
                            .toString()
                    if (approvedInTime.equals("null")) {
                        approvedInTime = ""
                    }

                }
                if (rowObject.has("Approved Planning<br/>End Time")) {
                    approvedOutTime =
                        rowObject.getString("Approved Planning<br/>End Time").toString()
                    if (approvedOutTime.equals("null")) {
                        approvedOutTime = ""
                    }
                }
                var approvedStatus = ""
                if (rowObject.has("Approver Status")) {
                    approvedStatus = rowObject.getString("Approver Status")
                }
                var approvedReamarks = ""
                if (rowObject.has("Approver Remarks")) {
                    approvedReamarks = rowObject.getString("Approver Remarks")
                }
                var action = ""
                if (rowObject.has("Action")) {
                    action = rowObject.getString("Action")
                }
                var checks = ""
                if (rowObject.has("Select")) {
                    checks = rowObject.getString("Select")
                }
                var inOutTime = ""
                if (rowObject.has("In-Out Time")) {
                    inOutTime = rowObject.getString("In-Out Time")
                }

                // Unlike the times, a JSON null here becomes a single space, not an empty string.
                if (rowObject.has("Approved<br/>Planning Hours")) {
                    val approvedPlanningHrs =
                        rowObject.getString("Approved<br/>Planning Hours").toString()
                    tempPlanningHrs = approvedPlanningHrs
                    if (tempPlanningHrs==("null")) {
                        tempPlanningHrs = " "
                    }
                }
                // A value shaped like "dd/MM/yyyy HH:mm" splits into the date and time boxes. A
                // value without a space leaves both boxes empty, and parts after a second space
                // are dropped.
                if (approvedInTime.contains(" ")) {
                    @SuppressLint("NewApi")
                    val approverInDateTime = approvedInTime.split(" ").toTypedArray()
                    tempInDate.value = approverInDateTime[0]
                    tempInTime.value = approverInDateTime[1]
                }
                if (approvedOutTime.contains(" ")) {
                    @SuppressLint("NewApi")
                    val approverOutDateTime = approvedOutTime.split(" ").toTypedArray()
                    tempOutDate.value = approverOutDateTime[0]
                    tempOutTime.value = approverOutDateTime[1]
                }
                // One sub-row is inflated for each column name in the display order that the row's
                // JSON contains, and it is appended in that order. Every later child lookup
                // depends on this order.
                for (i in approverColumn.indices) {
                    if (rowObject.has(approverColumn[i])) {

                        // The context must be an Activity. Otherwise the cast throws, the outer
                        // catch ends the build, and the row shows no columns.
                        val inflater =
                            ((context as Activity).layoutInflater)
                        // Inflated without a parent, so addView at the end gives it the default
                        // layout params of childLayout.
                        var v = inflater.inflate(R.layout.leave_apprrover_list_row, null)
                        var tv_text1 = v.findViewById<TextView>(R.id.tv_text1)
                        var tv_text2 = v.findViewById<TextView>(R.id.tv_text2)
                        var approverRemarks = v.findViewById<EditText>(R.id.et_remarks)
                        var approverStatus = v.findViewById<TextInputEditText>(R.id.et_from)
                        var approverStartTimeDate = v.findViewById<TextInputEditText>(R.id.et_to)
                        var approvedOutTime = v.findViewById<TextInputEditText>(R.id.et_tot)
                        var approvedIntime = v.findViewById<TextInputEditText>(R.id.tv_from)
                        var approvedInDate = v.findViewById<TextInputEditText>(R.id.tv_to)
                        var approvedPlanningHrs = v.findViewById<TextInputEditText>(R.id.et_Approved_Planning_hrs)
                        var deleteImg = v.findViewById<AppCompatImageView>(R.id.iv_delete)
                        var editImg = v.findViewById<AppCompatImageView>(R.id.iv_edit_reg)
                        var subLayoutLl = v.findViewById<LinearLayout>(R.id.ll_Leave_Approver_sublayout)
                        var actionImgsLayout = v.findViewById<LinearLayout>(R.id.ll_Approver_action_layout)
                        // Column names can carry markup such as <br/>, which is rendered as a line
                        // break in the label.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_text1.setText(
                                HtmlUtils.toSpannedFromHtml(
                                    approverColumn[i]
                                )
                            )
                        } else {
                            tv_text1.setText(Html.fromHtml(approverColumn[i]))
                        }

                        // These six values are read again for every column. A missing attribute
                        // leaves "", which never equals "1", so the fields that need "1" stay
                        // hidden.
                        var PLANNING_HRS=""
                        var PLANNING_HRS_FLAG=""
                        var CHAGE_PLANNING_HRS_FLAG=""
                        var PLANNING_HRS_PROCESS_CODE_FLAG=""
                        var APPROVER_REMARKS=""
                        var APPROVER_REMARKS_FLAG=""

                        // When an attribute appears more than once in the config, the later entry
                        // wins.
                        for (i in 0 until oTConfigStatusDetails!!.size) {
                            val label = oTConfigStatusDetails!![i].attributeName
                            val labelValue = oTConfigStatusDetails!![i].description
                            val labelFlag = oTConfigStatusDetails!![i].visible
                            if (label=="PLANNING_HRS") {
                                PLANNING_HRS = labelValue
                                PLANNING_HRS_FLAG = labelFlag
                            }
                            if (label=="CHAGE_PLANNING_HRS") {
                                CHAGE_PLANNING_HRS_FLAG = labelFlag
                            }
                            if (label=="APPROVER_REMARKS") {
                                APPROVER_REMARKS = labelValue
                                APPROVER_REMARKS_FLAG = labelFlag
                            }
                            if (label=="PROCESS_CODE") {
                                PLANNING_HRS_PROCESS_CODE_FLAG = labelFlag
                            }

                        }

                        // Planning Hours is shown only when PLANNING_HRS is "1". Its label is
                        // replaced by the config description whenever the flag is present.
                        if (approverColumn[i] == "Planning Hours") {
                            if (PLANNING_HRS_FLAG == "1") {
                                v.visibility = View.VISIBLE
                            } else {
                                v.visibility = View.GONE
                            }
                            if (PLANNING_HRS_FLAG != "") {
                                tv_text1.text = PLANNING_HRS
                            }
                        }

                        // This is the opposite of the Planning Hours rule, so one flag switches
                        // the row between hours mode and start/end mode. With PLANNING_HRS "1",
                        // Planning Hours is shown and these three columns are hidden.
                        when (approverColumn[i]) {


                            "Planning Start Time", "Planning End Time", "Total Hrs<br/> (HH:MM)" -> {


                                if (PLANNING_HRS_FLAG != "1") {
                                    v.visibility = View.VISIBLE
                                } else {
                                    v.visibility = View.GONE
                                }

                            }
                        }
                        // The same switch applies to the approved columns only when
                        // CHAGE_PLANNING_HRS is "1". Otherwise those columns keep their default
                        // visibility.
                        if (CHAGE_PLANNING_HRS_FLAG == "1") {

                            if (approverColumn[i].equals("Approved<br/>Planning Hours")) {
                                if (PLANNING_HRS_FLAG == "1") {
                                    v.visibility = View.VISIBLE
                                } else {
                                    v.visibility = View.GONE
                                }
                            }

                            if (approverColumn[i].equals("Approved Planning<br/>Start Time") || approverColumn[i].equals("Approved Planning<br/>End Time")) {

                                if (PLANNING_HRS_FLAG != "1") {
                                    v.visibility = View.VISIBLE
                                } else {
                                    v.visibility = View.GONE
                                }
                            }

                        }


                        if (approverColumn[i] == "Process Code") {
                            if (PLANNING_HRS_PROCESS_CODE_FLAG == "1") {
                                v.visibility = View.VISIBLE
                            } else {
                                v.visibility = View.GONE
                            }
                        }

                        // The remarks label comes from the config description when one is set. The
                        // sub-row is shown only when APPROVER_REMARKS is "1".
                        if (approverColumn[i] == "Approver Remarks") {

                            if (APPROVER_REMARKS != "") {
                                tv_text1.text = APPROVER_REMARKS
                            }

                            if (APPROVER_REMARKS_FLAG == "1") {
                                v.visibility = View.VISIBLE
                            } else {
                                v.visibility = View.GONE
                            }
                        }


                        // Default layout of a sub-row: the label and value are shown, and the
                        // action icons are hidden. The Action column below reverses this.
                        subLayoutLl.visibility = View.VISIBLE
                        actionImgsLayout.visibility = View.GONE

                        // The raw value of this column. A JSON null is cleared, and the rest is
                        // rendered as HTML into tv_text2.
                        var Approverreponse = rowObject.getString(approverColumn[i])
                        if (Approverreponse.equals("null")) {
                            Approverreponse = ""
                        }

                        var approverRemarksValueTie = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.toSpannedFromHtml(Approverreponse)
                        } else {
                            Html.fromHtml(Approverreponse)
                        })

                        tv_text2.text = approverRemarksValueTie
                        tv_text2.visibility = View.VISIBLE
                        // Seeds the row's planning hours with the JSON value when the row is
                        // built. This runs once per built column, always with the same value.
                        i_ot_minutes_array_list.set(position, tempPlanningHrs)
                        if (approverColumn[i] == "N_REGREQ_ID") {
                            v.visibility = View.GONE
                        }

                        if (approverColumn[i] == "Select") {
                            v.visibility = View.GONE
                        }

                        // A Reason column is hidden only when its value is empty.
                        if (approverColumn[i] == "Reason") {
                            if (Approverreponse.equals("")) {
                                v.visibility = View.GONE
                            }
                        }

                        // Approvre Status

                        if (approverColumn[i] == "Approver Status") {
                            // Pending rows offer the labels Approve and Reject. Decided rows show
                            // Approved or Rejected. Both lists start with "--" for "P".
                            var statusValues = ""
                            if (!processCode.equals("P")) {
                                statusValues = "--:P,Approved:A,Rejected:R"
                            } else {
                                statusValues = "--:P,Approve:A,Reject:R"
                            }

                            tv_text2.visibility = View.GONE
                            approverStatus.visibility = View.VISIBLE
                            // "--:P,Approve:A,Reject:R" splits at commas and then at colons into
                            // labels ["--","Approve","Reject"] and codes P, A and R. The label
                            // list and the pair list share indices, which onChoiceSelected relies
                            // on.
                            val spinnerName = statusValues.split(",").toTypedArray()
                            val approverStatusNamesList = ArrayList<String>()
                            val approverStatusSelectList =
                                ArrayList<CodePair>()

                            for (i in spinnerName.indices) {
                                val spinnerValues = spinnerName[i].split(":").toTypedArray()
                                approverStatusNamesList.add(spinnerValues[0])
                                approverStatusSelectList.add(
                                    CodePair(
                                        spinnerValues[0],
                                        spinnerValues[1]
                                    )
                                )
                            }

                            // A pending row shows the label of its stored approval code, which
                            // starts as "P" and so shows "--". A decided row shows the label
                            // matching processCode, for example "A" shows "Approved". If no code
                            // matches, the field stays empty.
                            if (processCode == "P") {
                                val approvalStatus: String = approval_arraylist[position]
                                for (i in approverStatusSelectList.indices) {
                                    if (approvalStatus == approverStatusSelectList[i].value) {
                                        approverStatus.setText(approverStatusSelectList[i].key)
                                    }
                                }
                            } else {
                                for (i in approverStatusSelectList.indices) {
                                    if (processCode == approverStatusSelectList[i].value) {
                                        approverStatus.setText(approverStatusSelectList[i].key)
                                    }
                                }
                            }

                            // Only pending rows open the status chooser when the field is tapped.
                            // Other rows drop any touch listener.
                            if (processCode == "P") {
                                approverStatus.setOnTouchListener { view, event ->
                                    onListFieldTouch(this, tv_text1, approverStatusNamesList, approverStatus, tv_text2, approverStatusSelectList, position, view, event)
                                }
                            } else {
                                approverStatus.setOnTouchListener(null)
                            }
                        }
                        // The Action column replaces label and value with the edit and delete
                        // icons. Edit leads to approval and delete to rejection, both for pending
                        // rows only. The request ids and planning hours are captured as read at
                        // build time.
                        if (approverColumn[i] == "Action") {
                            tv_text1.visibility = View.GONE
                            subLayoutLl.visibility = View.GONE
                            actionImgsLayout.visibility = View.VISIBLE
                            if (processCode == "P") {
                                editImg.visibility = View.VISIBLE
                                editImg.setOnClickListener { v -> onApproveClick(this, holder, nRegReqID, empID, approverLevel, approverColumn, tempPlanningHrs, v) }
                                deleteImg.visibility = View.VISIBLE
                                deleteImg.setOnClickListener { v -> onRejectClick(this, holder, nRegReqID, empID, approverLevel, approverColumn, tempPlanningHrs, v) }
                            } else {
                                editImg.visibility = View.GONE
                                deleteImg.visibility = View.GONE

                            }
                        }

                        // The remarks field shows the JSON value. It is focusable unless the
                        // list's statusCode is "C".
                        if (approverColumn[i] == "Approver Remarks") {
                            tv_text2.visibility = View.GONE
                            approverRemarks.visibility = View.VISIBLE
                            approverRemarks.setText(Approverreponse)
                            if (!statusCode.equals("C")) {
                                approverRemarks.isFocusable = true
                                approverRemarks.isCursorVisible = true
                            } else {
                                approverRemarks.isFocusable = false
                                approverRemarks.isCursorVisible = false
                            }

                            if (processCode == "P") {
                                // The stored remarks are set before the watcher is attached, so
                                // restoring the text does not write it back again.
                                approverRemarks.setText(remarks_array_list[position])
                                approverRemarks.addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable) {
                                        // trim with it <= ' ' strips spaces and control characters
                                        // from both ends, so remarks of only blanks are stored as
                                        // "".
                                        val s1:String=s.toString().trim { it <= ' ' }
                                        remarks_array_list.set(position, s1)
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence, start: Int, count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence, start: Int, before: Int,
                                        count: Int
                                    ) {
                                    }
                                })
                            }
                        }

                        // The approved start is shown as a date field (tv_to) and a time field
                        // (tv_from), filled from the boxes set above. Only pending rows get the
                        // pickers.
                        if (approverColumn[i] == "Approved Planning<br/>Start Time") {
                            tv_text2.visibility = View.GONE
                            approvedIntime.visibility = View.VISIBLE
                            approvedInDate.visibility = View.VISIBLE
                            approvedIntime.setText(tempInTime.value as String)
                            approvedInDate.setText(tempInDate.value as String)
                            if (processCode == "P") {

                                // Current date is preselected when no date is entered yet
                                approvedInDate.setOnTouchListener { v, event ->
                                    onStartFieldTouch(this, approvedInDate, tempInDate, tempInTime, approvedIntime, position, v, event)
                                }
                                approvedIntime.setOnTouchListener { v, event ->
                                    onTimeFieldTouch(this, approvedIntime, tempInTime, tempInDate, approvedInDate, position, v, event)
                                }
                            } else {
                                approvedIntime.setOnTouchListener(null)
                                approvedInDate.setOnTouchListener(null)
                            }
                        }

                        // The approved end is shown with its date in et_to and its time in et_tot.
                        // Only pending rows get the pickers.
                        if (approverColumn[i] == "Approved Planning<br/>End Time") {
                            tv_text2.visibility = View.GONE
                            approvedOutTime.visibility = View.VISIBLE
                            approverStartTimeDate.visibility = View.VISIBLE
                            approvedOutTime.setText(tempOutTime.value as String)
                            approverStartTimeDate.setText(tempOutDate.value as String)
                            if (processCode == "P") {

                                approverStartTimeDate.setOnTouchListener { v, event ->
                                    // The boxes carry the row's current dates and out time into
                                    // the handler.
                                    onInputFieldTouch(approverStartTimeDate, this, tempInDate, tempOutTime, approvedOutTime, tempOutDate, position, v, event)
                                }
                                approvedOutTime.setOnTouchListener { v, event ->
                                    onEndFieldTouch(this, approvedOutTime, tempOutTime, tempOutDate, approverStartTimeDate, position, v, event)
                                }
                            } else {
                                approvedOutTime.setOnTouchListener(null)
                                approverStartTimeDate.setOnTouchListener(null)
                            }
                        }

                        // Planning hours are editable through a picker only on a pending row, with
                        // a non-empty JSON value and PLANNING_HRS at "1". Otherwise the value
                        // stays as HTML text.
                        if (approverColumn[i] == "Approved<br/>Planning Hours") {
                            val tempOutCode = ObjectBox().apply { value = "" }
                            if (processCode == "P" && Approverreponse.length > 0 && PLANNING_HRS_FLAG == "1") {
                                tv_text2.visibility = View.GONE
                                approvedPlanningHrs.visibility = View.VISIBLE
                                approvedPlanningHrs.setText(Approverreponse)
                                // The second setText wins. Because the empty case is excluded
                                // above, tempPlanningHrs holds the same JSON text as
                                // Approverreponse here.
                                approvedPlanningHrs.setText(tempPlanningHrs)
                                approvedPlanningHrs.setOnTouchListener { v, event ->
                                    onInputFieldTouch(this, approvedPlanningHrs, tempOutCode, approvedOutTime, position, v, event)
                                }
                            } else {
                                tv_text2.setText(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        HtmlUtils.toSpannedFromHtml(Approverreponse)
                                    } else {
                                        Html.fromHtml(Approverreponse)
                                    }
                                )
                            }
                        }
                        // Children are added in display order, which is the order childIndexOf
                        // counts.
                        holder.childLayout.addView(v)
                    }
                }

            } catch (e: Exception) {
                // Any failure stops building this row. Sub-rows added before the failure stay in
                // childLayout, so a later bind will not rebuild the row.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each holder starts with an empty childLayout. Its columns are added on the first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverTimeFutureDateViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.list_adapter_ownheight_for_ot, parent, false)
        return OverTimeFutureDateViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return al!!.size
    }

    /**
     * The position serves as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Giving each position its own view type keeps RecyclerView from moving a holder, with its
     * built columns, to another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }


    /**
     * Hides the checkboxes of a pending list, and rebinds all rows so the change is drawn.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * true ticks every row and sets "A". false unticks every row and sets "P". In both cases any
     * "R" chosen through the status chooser is overwritten.
     */
    fun set_Select_Deselect_All(select_Deselect_All: Boolean) {

        var approveOrReject: String = ""
        approveOrReject = if (select_Deselect_All) {
            "A"
        } else {
            "P"
        }
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = select_Deselect_All
            approval_arraylist[i] = approveOrReject
        }
        notifyDataSetChanged()
    }

    /**
     * The handlers take the adapter explicitly. Those using with(adapter) reach its private
     * context and lists, which a companion object may access.
     */
    companion object {
        @JvmStatic
        fun onApproveClick(adapter: OverTime_FutureDate_ApproverListAdapter, holder: OverTimeFutureDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, tempPlanningHrs: String, v: View?) {
            // The dialog cannot be dismissed by back or outside taps, so the user must choose Ok
            // or cancel.
            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to approve ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, which -> onConfirmDialogClick(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, tempPlanningHrs, dialog, which) }
            builder.setNegativeButton("cancel") { dialog, which -> onAlertDialogClick(dialog, which) }
            builder.create().show()
        }

        @JvmStatic
        fun onConfirmDialogClick(adapter: OverTime_FutureDate_ApproverListAdapter, holder: OverTimeFutureDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, tempPlanningHrs: String, dialog: DialogInterface, which: Int) {
            // Sends the row's column container and column names with the ids from N_REGREQ_ID,
            // code "A", and the planning hours read at build time.
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout, nRegReqID, empID, approverLevel,
                approverColumn, "A", tempPlanningHrs
            )
            dialog.dismiss()
        }

        /**
         * Rejection asks for confirmation. If the correction config marks APPROVER_REMARKS as "1",
         * the row's remarks field is checked first: empty remarks show a toast and no dialog
         * opens. The Ok button of either dialog calls onCancelDialogClick, which sends "R".
         */
        @JvmStatic
        fun onRejectClick(adapter: OverTime_FutureDate_ApproverListAdapter, holder: OverTimeFutureDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, tempPlanningHrs: String, v: View?) {
            val context = adapter.context
            // The first APPROVER_REMARKS entry with value "1" decides the flow and returns.
            // Without such an entry, the plain dialog below is used.
            for (j in 0 until adapter.correctionConfigArrayList!!.size) {
                val configName = adapter.correctionConfigArrayList!![j].name
                val configFlag = adapter.correctionConfigArrayList!![j].value
                // Remarks are mandatory for rejection when configured so
                if (configName == "APPROVER_REMARKS" && configFlag == "1") {
                    var remarks = ""
                    for (k in approverColumn.indices) {
                        if (approverColumn[k] == "Approver Remarks") {
                            // The text is read from the row's visible remarks field, not from
                            // remarks_array_list. If the row has no Approver Remarks column,
                            // remarks stay "" and the toast is shown.
                            remarks = holder.childLayout.getChildAt(childIndexOf(adapter, holder.adapterPosition, approverColumn, k))
                                .findViewById<EditText>(R.id.et_remarks).text.toString()
                                .trim { it <= ' ' }
                            break
                        }
                    }
                    if (remarks == "") {
                        Toast.makeText(context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage("Do you want to Reject ?")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which -> onCancelDialogClick(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, tempPlanningHrs, dialog, which) }
                    builder.setNegativeButton("cancel") { dialog, which -> onMessageDialogClick(dialog, which) }
                    builder.create().show()
                    return
                }
            }
            // Reached when no config entry makes remarks mandatory.
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to Reject ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, which -> onCancelDialogClick(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, tempPlanningHrs, dialog, which) }
            builder.setNegativeButton("cancel") { dialog, which -> onNoticeDialogClick(dialog, which) }
            builder.create().show()
        }

        /** Ok of either reject question. */
        @JvmStatic
        fun onCancelDialogClick(adapter: OverTime_FutureDate_ApproverListAdapter, holder: OverTimeFutureDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, tempPlanningHrs: String, dialog: DialogInterface, which: Int) {
            // The same callback as onConfirmDialogClick, with the code "R" instead of "A".
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout, nRegReqID, empID, approverLevel,
                approverColumn, "R", tempPlanningHrs
            )
            dialog.dismiss()
        }

        /** Child index of column k: only columns present in the row's data have a child view. */
        private fun childIndexOf(adapter: OverTime_FutureDate_ApproverListAdapter, position: Int, approverColumn: Array<String>, k: Int): Int {
            val rowObject = adapter.al!![position].json
            // Counts the present columns before k. For columns "A|B|Approver Status" where the row
            // has A and Approver Status but no B, Approver Status is child 1.
            return (0 until k).count { rowObject.has(approverColumn[it]) }
        }

        @JvmStatic
        fun onApproveCheckChanged(adapter: OverTime_FutureDate_ApproverListAdapter, position: Int, approverColumn: Array<String>, holder: OverTimeFutureDateViewHolder, buttonView: CompoundButton?, isChecked: Boolean) {
            // Writes the tick and the matching code, then rewrites the Approver Status text. For
            // example, ticking sets "A" and shows "Approve", and unticking sets "P" and shows
            // "--".
            adapter.checked_arraylist[position] = isChecked
            val checkedStatus = if (isChecked) "A" else "P"
            adapter.approval_arraylist[position] = checkedStatus
            for (j in approverColumn.indices) {
                if (approverColumn[j] == "Approver Status") {
                    val statusText = holder.childLayout.getChildAt(childIndexOf(adapter, position, approverColumn, j)).findViewById<TextInputEditText>(R.id.et_from)
                    statusText.setText(if (checkedStatus == "A") "Approve" else if (checkedStatus == "R") "Reject" else "--")
                }
            }
        }

        /** Start date of the approved planning: the picker opens on the entered date, or on today. */
        @JvmStatic
        fun onStartFieldTouch(adapter: OverTime_FutureDate_ApproverListAdapter, approvedInDate: TextInputEditText, tempInDate: ObjectBox, tempInTime: ObjectBox, approvedIntime: TextInputEditText, position: Int, view: View?, event: MotionEvent): Boolean = with(adapter) {
            // Reacts only to ACTION_UP, so one tap opens one picker. The handler returns false, so
            // the field still gets its normal touch handling.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val enteredDate = approvedInDate.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                if (enteredDate == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    // An entered date is parsed as dd/MM/yyyy, so the picker opens on that day.
                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    try {
                        val date = format.parse(enteredDate)
                        val enteredCalendar = Calendar.getInstance()
                        enteredCalendar.time = date!!
                        year = enteredCalendar.get(Calendar.YEAR)
                        month = enteredCalendar.get(Calendar.MONTH)
                        day = enteredCalendar.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val datePickerDialog: Dialog = DatePickerDialog(context!!, { picker, selectedYear, selectedMonth, selectedDay ->
                    onFromDateSet(approvedInDate, tempInDate, approvedIntime, tempInTime, adapter, position, picker, selectedYear, selectedMonth, selectedDay)
                }, year, month, day)
                datePickerDialog.setTitle("Select date")
                datePickerDialog.show()
            }
            false
        }

        @JvmStatic
        fun onFromDateSet(approvedInDate: TextInputEditText, tempInDate: ObjectBox, approvedIntime: TextInputEditText, tempInTime: ObjectBox, adapter: OverTime_FutureDate_ApproverListAdapter, position: Int, picker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int): Unit = with(adapter) {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
            // The picker's month is zero-based. Calendar.set takes it as is, and the format writes
            // it one-based, so month index 0 becomes "01".
            val selectedDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                .format(selectedCalendar.timeInMillis)
            approvedInDate.setText(selectedDate)
            tempInDate.value = selectedDate
            // Both boxes are refreshed from the fields, so the stored start pairs the new date
            // with whatever time is shown.
            tempInTime.value = approvedIntime.text.toString()
            tempInDate.value = approvedInDate.text.toString()
            // Written as date, space, time. With no time entered yet, the value ends in a space
            // after the date.
            in_time_array_list[position] = "${tempInDate.value} ${tempInTime.value}"
        }

        /** Start time of the approved planning. */
        @JvmStatic
        fun onTimeFieldTouch(adapter: OverTime_FutureDate_ApproverListAdapter, approvedIntime: TextInputEditText, tempInTime: ObjectBox, tempInDate: ObjectBox, approvedInDate: TextInputEditText, position: Int, view: View?, event: MotionEvent): Boolean = with(adapter) {
            // The time picker opens at the current time, not at the time already entered.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val timePickerDialog = TimePickerDialog(context, { picker, hourOfDay, minuteOfHour ->
                    onFromTimeSet(approvedIntime, adapter, tempInTime, tempInDate, approvedInDate, position, picker, hourOfDay, minuteOfHour)
                }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        @JvmStatic
        fun onFromTimeSet(approvedIntime: TextInputEditText, adapter: OverTime_FutureDate_ApproverListAdapter, tempInTime: ObjectBox, tempInDate: ObjectBox, approvedInDate: TextInputEditText, position: Int, picker: TimePicker?, hourOfDay: Int, minuteOfHour: Int): Unit = with(adapter) {
            // A 24-hour picker choice of 9 and 5 gives "09:05".
            approvedIntime.setText(checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour))
            tempInTime.value = checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour)
            tempInTime.value = approvedIntime.text.toString()
            tempInDate.value = approvedInDate.text.toString()
            // The stored start is rebuilt from the date field and this time, so picking a time
            // before a date stores a leading space.
            in_time_array_list[position] = "${tempInDate.value} ${tempInTime.value}"
        }

        /** End time of the approved planning. */
        @JvmStatic
        fun onEndFieldTouch(adapter: OverTime_FutureDate_ApproverListAdapter, approvedOutTime: TextInputEditText, tempOutTime: ObjectBox, tempOutDate: ObjectBox, approverStartTimeDate: TextInputEditText, position: Int, view: View?, event: MotionEvent): Boolean = with(adapter) {
            // Same pattern as the start time, but it writes out_time_array_list and pairs the time
            // with the end-date field.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val timePickerDialog = TimePickerDialog(context, { picker, hourOfDay, minuteOfHour ->
                    onToTimeSet(approvedOutTime, adapter, tempOutTime, tempOutDate, approverStartTimeDate, position, picker, hourOfDay, minuteOfHour)
                }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        @JvmStatic
        fun onToTimeSet(approvedOutTime: TextInputEditText, adapter: OverTime_FutureDate_ApproverListAdapter, tempOutTime: ObjectBox, tempOutDate: ObjectBox, approverStartTimeDate: TextInputEditText, position: Int, picker: TimePicker?, hourOfDay: Int, minuteOfHour: Int): Unit = with(adapter) {
            approvedOutTime.setText(checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour))
            tempOutTime.value = checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour)
            tempOutTime.value = approvedOutTime.text.toString()
            tempOutDate.value = approverStartTimeDate.text.toString()
            // The stored end is rebuilt from the end-date field and the new time.
            out_time_array_list[position] = "${tempOutDate.value} ${tempOutTime.value}"
        }

        /** End date of the approved planning: not earlier than the start date in tempInDate. */
        @JvmStatic
        fun onInputFieldTouch(approverStartTimeDate: TextInputEditText, adapter: OverTime_FutureDate_ApproverListAdapter, tempInDate: ObjectBox, tempOutTime: ObjectBox, approvedOutTime: TextInputEditText, tempOutDate: ObjectBox, position: Int, view: View?, event: MotionEvent): Boolean {
            // The picker opens on the entered end date, or on today when none is entered.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val enteredDate = approverStartTimeDate.text.toString().trim { it <= ' ' }
                var year = 0
                var month = 0
                var day = 0
                if (enteredDate == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    try {
                        val date = format.parse(enteredDate)
                        val enteredCalendar = Calendar.getInstance()
                        enteredCalendar.time = date!!
                        year = enteredCalendar.get(Calendar.YEAR)
                        month = enteredCalendar.get(Calendar.MONTH)
                        day = enteredCalendar.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val datePickerDialog = DatePickerDialog(adapter.context!!, { picker, selectedYear, selectedMonth, selectedDay ->
                    onToDateSet(approverStartTimeDate, tempOutTime, approvedOutTime, tempOutDate, adapter, position, picker, selectedYear, selectedMonth, selectedDay)
                }, year, month, day)
                // The end date cannot be earlier than the start date
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // tempInDate is the box the start-date handlers update, so a start date picked in
                // the same row sets the earliest selectable end date.
                if (tempInDate.value != "") {
                    var date: Date? = null
                    try {
                        date = format.parse(tempInDate.value as String)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    datePickerDialog.datePicker.minDate = date!!.time
                }
                datePickerDialog.setTitle("Select date")
                datePickerDialog.show()
            }
            return false
        }

        @JvmStatic
        fun onToDateSet(approverStartTimeDate: TextInputEditText, tempOutTime: ObjectBox, approvedOutTime: TextInputEditText, tempOutDate: ObjectBox, adapter: OverTime_FutureDate_ApproverListAdapter, position: Int, picker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
            approverStartTimeDate.setText(
                SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    .format(selectedCalendar.timeInMillis)
            )
            // The stored end is rebuilt from the new date and the end time currently shown.
            tempOutTime.value = approvedOutTime.text.toString()
            tempOutDate.value = approverStartTimeDate.text.toString()
            adapter.out_time_array_list[position] = "${tempOutDate.value} ${tempOutTime.value}"
        }

        /** Planning hours of a pending row: a 24-hour picker whose value is kept per row. */
        @JvmStatic
        fun onInputFieldTouch(adapter: OverTime_FutureDate_ApproverListAdapter, approvedPlanningHrs: TextInputEditText, tempOutCode: ObjectBox, approvedOutTime: TextInputEditText, position: Int, view: View?, event: MotionEvent): Boolean = with(adapter) {
            // The chosen 24-hour value, such as "02:30", is shown in the field and stored as the
            // row's planning hours.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val timePickerDialog = TimePickerDialog(context, { _, hourOfDay, minuteOfHour ->
                    approvedPlanningHrs.setText("" + checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour))
                    tempOutCode.value = checkDigit(hourOfDay) + ":" + checkDigit(minuteOfHour)
                    tempOutCode.value = approvedPlanningHrs.text.toString()
                    val minutes = tempOutCode.value as String
                    // This replaces the JSON value seeded when the row was built.
                    i_ot_minutes_array_list.set(position, minutes)
                }, hour, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }

        @JvmStatic
        fun onListFieldTouch(adapter: OverTime_FutureDate_ApproverListAdapter, tv_text1: TextView, approverStatusNamesList: ArrayList<String>, approverStatus: TextInputEditText, tv_text2: TextView, approverStatusSelectList: ArrayList<CodePair>, position: Int, view: View?, event: MotionEvent): Boolean {
            // Opens a single-choice list of the status labels with nothing preselected. Its title
            // is taken from the row's label through ExtendedHoursUtils.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(tv_text1, builder)
                builder.setSingleChoiceItems(approverStatusNamesList.toTypedArray(), -1) { dialog, which ->
                    onChoiceSelected(approverStatus, approverStatusNamesList, tv_text2, approverStatusSelectList, adapter, position, dialog, which)
                }
                builder.create().show()
            }
            return false
        }

        @JvmStatic
        fun onChoiceSelected(approverStatus: TextInputEditText, approverStatusNamesList: ArrayList<String>, tv_text2: TextView, approverStatusSelectList: ArrayList<CodePair>, adapter: OverTime_FutureDate_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            // which indexes both lists, because they were built in the same order. Choosing
            // "Reject" shows that label, puts "R" in the hidden value text and stores "R" for the
            // row. The checkbox is left unchanged.
            approverStatus.setText(approverStatusNamesList[which])
            tv_text2.setText(approverStatusSelectList[which].value)
            adapter.approval_arraylist.set(position, approverStatusSelectList[which].value)
            dialog.dismiss()
        }

        /** The cancel buttons of the approve, remarks-checked reject and plain reject dialogs. */
        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            // The three cancel handlers only dismiss the dialog, and they print any exception from
            // doing so.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        @JvmStatic
        fun onNoticeDialogClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
