/*
 * Shows a RecyclerView of overtime requests for an approver to review. Each request is a JSON row
 * in al, and it has one matching slot in each of six parallel lists: checked flag, decision code,
 * remarks, minutes, in time and out time. addAllData or add_Pagination_data must run after al
 * grows, because binding reads those lists by position. onBindViewHolder builds a card's child
 * rows only when the card is empty: Action rows with approve and reject icons, then one row per
 * grid entry the JSON supports; later binds only refresh the Approver_Status text. The companion
 * functions handle checkbox changes, status-choice dialogs and approve or reject confirmation,
 * which passes the request parts and a code of A or R to interface_otFuture.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import app.attendance.planned.PlannedOtSubmitData as ApproveOrRejectData
import app.attendance.planned.PlannedOtControlConfig as ControlConfigModel
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.boxes.AppUtils

/**
 * statusCode is the status of the whole list. "P" or "A" turns on checkbox and status refresh in
 * binding, and "C" makes the remarks field read-only. interface_otFuture receives single approve
 * and reject actions.
 */
class PlannedOvertimeRequest_ApproverListAdapter(
    private var context: Context,
    private var al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ControlConfigModel>,
    var statusCode: String,
    var requestType: String,
    correctionConfigArrayList: ArrayList<Any?>,
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    var interface_otFuture: ApproverActionCallback // using interface Approve or Reject
) :
    RecyclerView.Adapter<ApproverViewHolder?>() {
    /**
     * Every read of this list uses !!, so it must stay non-null. Only its first entry's
     * displaySequence is used, as a "|"-separated list of row tokens.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = tblDisplayOrderArrayList
    /**
     * Kept as a nullable copy of the constructor argument.
     */
    var oTConfigStatusDetails: ArrayList<ControlConfigModel>? = oTConfigStatusDetails
    /**
     * showRejectDialog dereferences this with !! and passes its first entry, when there is one, to
     * ExtendedHoursUtils.checkCorrectionConfig.
     */
    var correctionConfigArrayList: ArrayList<Any?>? = correctionConfigArrayList
    /**
     * These preference fields are filled once in init, from the encrypted store.
     */
    private var sharedPref: SharedPreferences?
    private var editor: SharedPreferences.Editor?
    private var MobileUserName: String?
    private var Session_Key: String?
    private var CompanyId: String?
    private var EmployeeId: String?
    private var role: String?
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Holds one decision code per request: "P" for pending (the default), "A" for approve or "R"
     * for reject. Checkbox, select-all and the status dialogs all write it.
     */
    var approval_arraylist = ArrayList<String>()
    /**
     * Holds one remark per request. The remarks field's watcher writes trimmed text here for
     * pending requests.
     */
    var remarks_array_list = ArrayList<String>()
    /**
     * Starts as an empty string per request and is handed out as otMinutes.
     */
    var i_ot_minutes_array_list = ArrayList<String>()
    /**
     * Holds the approved planning start time per request. A missing key or a JSON "null" is stored
     * as "".
     */
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    /**
     * When true, binding shows each card's detailLayout for "P" and "A" lists. disbaleCheckBox
     * sets it back to false.
     */
    var enablecheckbox: Boolean = false
    var layoutResourceId: Int = 0

    /**
     * Each missing key reads as "". The prefs object itself can be null, so every read goes
     * through ?.
     */
    init {
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    // add all data in main data
    fun addAllData() {
        // Sizes differ only when al has rows with no slots yet. Equal sizes make this call do
        // nothing, so a repeated call adds no duplicate slots.
        if (al.size != checked_arraylist.size) {
            val data_size_for_checkbox = al.size
            // Walks 0 until al.size. For example, with 15 rows it creates slots 0 to 14 in all six
            // lists.
            for (i in 0..<data_size_for_checkbox) {
                // add(i, …) puts the value at index i. Starting from empty lists, this lines the
                // slots up with al row by row.
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                // Reads the start and end times from the row's JSON. A getString failure only
                // prints the trace, and the value stays "".
                val obj = al[i].json
                var inTime = ""
                if (obj.has("Approved Planning<br/>Start Time")) {
                    try {
                        inTime = obj.getString("Approved Planning<br/>Start Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The JSON text "null" is turned into an empty string, so the UI and the
                    // submission never show the word null.
                    if (inTime == "null") {
                        inTime = ""
                    }
                }
                var outTime = ""
                if (obj.has("Approved Planning<br/>End Time")) {
                    try {
                        outTime = obj.getString("Approved Planning<br/>End Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (outTime == "null") {
                        outTime = ""
                    }
                }

                // These replace the "" placeholders added above, so both time lists hold the
                // parsed values at index i.
                in_time_array_list[i] = inTime
                out_time_array_list[i] = outTime
            }
            notifyDataSetChanged()
        }
    }

    // add pagination data
    fun add_Pagination_data() {
        // Runs after al has been extended with a new page. Only rows past the current slot count
        // get new slots.
        if (al.size != checked_arraylist.size) {
            val data_size_for_checkbox = checked_arraylist.size
            // Starts at the old slot count. For example, with 20 slots and 40 rows in al, indices
            // 20 to 39 are added, and the first 20 keep their user edits.
            for (i in data_size_for_checkbox..<al.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")

                // Time parsing is the same as in addAllData, with the same "null"-to-empty rule.
                val obj = al[i].json
                var inTime = ""
                if (obj.has("Approved Planning<br/>Start Time")) {
                    try {
                        inTime = obj.getString("Approved Planning<br/>Start Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (inTime == "null") {
                        inTime = ""
                    }
                }
                var outTime = ""
                if (obj.has("Approved Planning<br/>End Time")) {
                    try {
                        outTime = obj.getString("Approved Planning<br/>End Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (outTime == "null") {
                        outTime = ""
                    }
                }
                // Unlike addAllData, the times are added straight at i, with no placeholder first,
                // so each list grows by exactly one per row.
                in_time_array_list.add(i, inTime)
                out_time_array_list.add(i, outTime)
            }
            notifyDataSetChanged()
        }
    }


    // method for checkDigit
    fun checkDigit(number: Int): String {
        // Pads one-digit values to two characters. For example, 7 gives "07", 0 gives "00" and 12
        // gives "12".
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Hands out all six lists in al's order, so index i in each list describes the request in
     * al[i].
     */
    fun get_Approve_Or_Reject_Data(): ApproveOrRejectData {  // get checked arraylist and approval & rejection arraylist

        return ApproveOrRejectData().apply {
            checkedStatusList = checked_arraylist
            approvalStatusList = approval_arraylist
            remarksList = remarks_array_list
            otMinutes = i_ot_minutes_array_list
            inTimeList = in_time_array_list
            outTimeList = out_time_array_list
        }

    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Zero children means this card has not been built yet. Any other count means its rows
        // exist and only the refresh block below applies.
        val row_count = holder.childLayout.childCount
        var display_area = ""

        // parts of N_REGREQ_ID
        var IN_ID = ""
        var EMPID = ""
        var RequestID = ""
        var STATUS_CODE = ""


        // Checkbox and status refresh happen only for lists filtered to pending or approved. For
        // other statuses, the card shows only what it had when first built.
        if (statusCode == "P" || statusCode == "A") {
            if (enablecheckbox) {
                holder.detailLayout.visibility = View.VISIBLE
            } else {
                holder.detailLayout.visibility = View.GONE
            }
            // The box is set from stored state on every bind, so a select-all or an earlier tick
            // shows up after scrolling.
            holder.selectCheckBox.isChecked = checked_arraylist[position]


            // An empty display-order list gives an empty sequence, so splitting it gives one empty
            // token and no Action row.
            display_area = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""

            val displaySplit = display_area.split("|").toTypedArray()

            // The listener is attached after isChecked is set. It sends every later tap to
            // onCheckChanged for this position.
            holder.selectCheckBox.setOnCheckedChangeListener { cb, isChecked ->
                onCheckChanged(this@PlannedOvertimeRequest_ApproverListAdapter, holder, position, cb, isChecked)
            }

            // This is the stored decision for this request. Only "A" and "R" cause the status text
            // to be rewritten below.
            val approval_arraylist1 = approval_arraylist[position]

            if (approval_arraylist1 == "A" || approval_arraylist1 == "R") {
                display_area = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""

                val displaySplitReject = display_area.split("|").toTypedArray()

                // Each grid entry is checked in turn. The card may show more than one
                // Approver_Status row if the grid lists it more than once.
                for (i in gridDisplay_order_data.indices) {
                    val key01 = gridDisplay_order_data[i].shortCode

                    if (key01 == "Approver_Status") {
                        // Rows are built only on the first bind, so a later checkbox or bulk
                        // change reaches the status field here instead. The child index counts
                        // only rows that were actually added, and a null row is skipped.
                        val rowTest = holder.childLayout.getChildAt(statusRowIndex(this, position, i))

                        // A null child means the card has fewer rows than the computed index. The
                        // text is then left unchanged.
                        if (rowTest != null) {
                            val selctionData =
                                rowTest.findViewById<TextInputEditText>(R.id.dropdown_entry_text)

                            // For example, code "A" shows "Approve" when statusCode is "P" and
                            // "Approved" when statusCode is "A". Code "R" shows "Reject" or
                            // "Rejected" in the same way.
                            val entry_data = if (approval_arraylist1 == "A") {
                                if (statusCode == "A") "Approved" else "Approve"
                            } else if (approval_arraylist1 == "R") {
                                if (statusCode == "A") "Rejected" else "Reject"
                            } else {
                                "--"
                            }

                            selctionData.setText(entry_data)
                        }
                    }
                }
            }
        }


        // @Action Layout for reject and approved row
        if (row_count == 0) {
            // Any exception while building, such as a bad JSON read or a missing view, only prints
            // the trace. Rows added before the failure stay on the card.
            try {
                // get approved request id based on this we can approved or rejected...
                display_area = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""

                val displaySplit = display_area.split("|").toTypedArray()

                // This is the JSON for this request. Every row's label and value comes from it.
                val obj1 = al[position].json

                // N_REGREQ_ID holds four "|"-separated parts in this order: IN_ID, EMPID,
                // STATUS_CODE, RequestID. For example, "10|E5|P|7" gives IN_ID "10", EMPID "E5",
                // STATUS_CODE "P" and RequestID "7".
                if (obj1.has("N_REGREQ_ID")) {
                    val N_REGREQ_ID = obj1.getString("N_REGREQ_ID")
                    val SplitKey = N_REGREQ_ID.split("|").toTypedArray()
                    // Fewer than four parts throws here, and earlier parts are kept. For example,
                    // "10|E5" leaves STATUS_CODE as "", which hides the Action row below.
                    try {
                        IN_ID = SplitKey[0]
                        EMPID = SplitKey[1]
                        STATUS_CODE = SplitKey[2]
                        RequestID = SplitKey[3]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Action layout.................
                for (s in displaySplit) {
                    if (s == "Action") {   // this row created for approved & reject buttons -- Start..
                        // The row is inflated with no parent and added to childLayout at the end
                        // of this block.
                        val row = (context as Activity).layoutInflater.inflate(R.layout.data_row_item, null)
                        val labelTxt = row.findViewById<TextView>(R.id.category_label)
                        val dataTxt = row.findViewById<TextView>(R.id.custom_data_txt)
                        val remarksEditTxt = row.findViewById<EditText>(R.id.vc_approver_remarks)
                        val selectionData = row.findViewById<TextInputEditText>(R.id.dropdown_entry_text)
                        val approveBtn = row.findViewById<AppCompatImageView>(R.id.btn_ot_approve)
                        val rejectBtn = row.findViewById<AppCompatImageView>(R.id.btn_ot_reject)
                        var displayLayout = row.findViewById<LinearLayout>(R.id.display_layout)
                        var actionButtonLayout = row.findViewById<LinearLayout>(R.id.actionButtonLayout)
                        labelTxt.text = s
                        displayLayout.visibility = View.VISIBLE
                        actionButtonLayout.visibility = View.GONE


                        var entry_data: String? = ""
                        // The value comes from a JSON key named "Action" if there is one. The
                        // branch below then hides the value and shows the buttons instead.
                        if (obj1.has(s)) {
                            entry_data = obj1.getString(s)
                        }

                        if (entry_data == "null") {
                            entry_data = ""
                        }

                        dataTxt.text = entry_data
                        dataTxt.visibility = View.VISIBLE
                        when (s) {
                            "Action" -> {
                                displayLayout.visibility = View.GONE
                                actionButtonLayout.visibility = View.VISIBLE
                                // Pending requests get both icons. Approved requests get only
                                // reject. Any other status hides the whole row.
                                if (STATUS_CODE == "P" || STATUS_CODE == "A") {
                                    if (STATUS_CODE == "A") {
                                        approveBtn.visibility = View.GONE
                                    } else {
                                        approveBtn.visibility = View.VISIBLE
                                    }

                                    // The click captures the ID parts read when the card was
                                    // built. Since rows are built once, a later change to al at
                                    // this position does not reach them. RequestID is passed as
                                    // finalApproverLevel.
                                    approveBtn.setOnClickListener { v ->
                                        showApproveDialog(
                                            this@PlannedOvertimeRequest_ApproverListAdapter,
                                            holder,
                                            IN_ID,
                                            EMPID,
                                            RequestID,
                                            displaySplit,
                                            v
                                        )
                                    }

                                    // Reject is shown for both pending and approved requests.
                                    rejectBtn.visibility = View.VISIBLE
                                    rejectBtn.setOnClickListener { v ->
                                        showRejectDialog(
                                            this@PlannedOvertimeRequest_ApproverListAdapter,
                                            holder,
                                            IN_ID,
                                            EMPID,
                                            RequestID,
                                            displaySplit,
                                            v
                                        )
                                    }
                                } else {
                                    // The hidden row is still added below, so it keeps child index
                                    // 0, which statusRowIndex counts for the Approver_Status rows.
                                    row.visibility = View.GONE
                                    // These icons are hidden inside a row that is already hidden.
                                    approveBtn.visibility = View.GONE
                                    rejectBtn.visibility = View.GONE
                                }
                            }

                        }
                        // The row is added whether it is visible or not.
                        holder.childLayout.addView(row)
                    }
                }// Action layout..... finished

                //-- Data layout starts from here...

                for (i in gridDisplay_order_data.indices) {
                    val key01 = gridDisplay_order_data[i].shortCode  // code
                    val key02 = gridDisplay_order_data[i].description // label
                    // A row is made only for keys present in the JSON, plus Approver_Status, which
                    // needs no key. statusRowIndex must repeat this test so child indexes match.
                    if (obj1.has(key01) || key01 == "Approver_Status") {
                        val row = (context as Activity).layoutInflater.inflate(R.layout.data_row_item, null)
                        val labelTxt = row.findViewById<TextView>(R.id.category_label)
                        val dataTxt = row.findViewById<TextView>(R.id.custom_data_txt)
                        val remarksEditTxt = row.findViewById<EditText>(R.id.vc_approver_remarks)
                        val selectionData = row.findViewById<TextInputEditText>(R.id.dropdown_entry_text)
                        val approveBtn = row.findViewById<AppCompatImageView>(R.id.btn_ot_approve)
                        val rejectBtn = row.findViewById<AppCompatImageView>(R.id.btn_ot_reject)
                        var displayLayout = row.findViewById<LinearLayout>(R.id.display_layout)
                        var actionButtonLayout = row.findViewById<LinearLayout>(R.id.actionButtonLayout)


                        // The label comes from the grid description, not from the JSON key.
                        labelTxt.text = key02
                        displayLayout.visibility = View.VISIBLE
                        actionButtonLayout.visibility = View.GONE
                        // The entry stays "" when the key is absent, which holds for
                        // Approver_Status rows without a JSON value.
                        var entry_data: String? = ""
                        if (obj1.has(key01)) {
                            entry_data = obj1.getString(key01)
                        }

                        if (entry_data == "null") {
                            entry_data = ""
                        }

                        dataTxt.text = entry_data
                        dataTxt.visibility = View.VISIBLE
                        when (key01) {
                            "Approver_Status" -> {
                                // Pending requests get action labels, and any other status gets
                                // past-tense labels. Each "label:code" pair maps a shown word to a
                                // decision code.
                                val labelData =
                                    if (STATUS_CODE == "P") "--:P,Approve:A,Reject:R" else "--:P,Approved:A,Rejected:R"

                                dataTxt.visibility = View.GONE
                                selectionData.visibility = View.VISIBLE
                                // clAl keeps the labels in dialog order. cmAl pairs each label
                                // with its code, so "Reject:R" gives label "Reject" and code "R".
                                // Dialog index i uses both lists at i.
                                val splitValue = labelData.split(",").toTypedArray()

                                val clAl = ArrayList<String>()
                                val  cmAl = ArrayList<CodePair>()
                                for (str in splitValue) {
                                    val splitStr = str.split(":").toTypedArray()
                                    clAl.add(splitStr[0])
                                    cmAl.add(CodePair(splitStr[0], splitStr[1]))
                                }

                                // For a pending request, the text follows the stored decision, so
                                // an earlier choice or a select-all shows. Otherwise it follows
                                // STATUS_CODE. For example, "A" shows "Approved", and a code with
                                // no matching pair leaves the field empty.
                                if (STATUS_CODE == "P") {
                                    val checkStatus = approval_arraylist[position]
                                    for (j in cmAl.indices) {
                                        if (checkStatus == cmAl[j].value) {
                                            selectionData.setText(cmAl[j].key)
                                        }
                                    }
                                } else {
                                    for (j in cmAl.indices) {
                                        if (STATUS_CODE == cmAl[j].value) {
                                            selectionData.setText(cmAl[j].key)
                                        }
                                    }
                                }

                                // Pending requests open a dialog where every option can be chosen.
                                // Approved requests open one that ignores index 1. The listeners
                                // return false, so the touch continues to the view's own handling.
                                if (STATUS_CODE == "P") {
                                    selectionData.setOnTouchListener { v, event ->
                                        showApprovalOptionsOnTouch(
                                            this@PlannedOvertimeRequest_ApproverListAdapter,
                                            position,
                                            labelTxt,
                                            clAl,
                                            selectionData,
                                            dataTxt,
                                            cmAl,
                                            v,
                                            event
                                        )
                                    }
                                } else if (STATUS_CODE == "A") {
                                    selectionData.setOnTouchListener { v, event ->
                                        chooseApprovalOptionOnTouch(
                                            this@PlannedOvertimeRequest_ApproverListAdapter,
                                            position,
                                            labelTxt,
                                            clAl,
                                            selectionData,
                                            dataTxt,
                                            cmAl,
                                            v,
                                            event
                                        )
                                    }
                                } else {
                                    // Clears any touch listener, so other statuses cannot change
                                    // the status field.
                                    selectionData.setOnTouchListener(null)
                                }
                            }

                            "VC_APPROVER_REMARKS" -> {
                                dataTxt.visibility = View.GONE
                                remarksEditTxt.visibility = View.VISIBLE
                                // Starts from the JSON remark. For pending requests, it is
                                // replaced just below by the stored remark.
                                remarksEditTxt.setText(entry_data)

                                // When the list status is "C", the field can't take focus and
                                // shows no cursor, so it cannot be edited.
                                if (statusCode == "C") {
                                    remarksEditTxt.isFocusable = false
                                    remarksEditTxt.isCursorVisible = false
                                } else {
                                    remarksEditTxt.isFocusable = true
                                    remarksEditTxt.isCursorVisible = true
                                }


                                // Only pending requests keep remarks in remarks_array_list. The
                                // watcher is added once, because this block runs only on the first
                                // build.
                                if (STATUS_CODE == "P") {
                                    remarksEditTxt.setText(remarks_array_list[position])
                                    remarksEditTxt.addTextChangedListener(object :
                                        TextWatcher {
                                        override fun afterTextChanged(s: Editable) {
                                            // The trim removes leading and trailing characters up
                                            // to and including space, such as tabs and newlines,
                                            // before storing the remark at this position.
                                            remarks_array_list[position] = s.toString().trim { it <= ' ' }
                                        }

                                        override fun beforeTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            count: Int,
                                            after: Int
                                        ) {
                                        }

                                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                        }
                                    })
                                }
                            }
                        }

                        // Every row that passed the key test is added, in grid order after the
                        // Action rows.
                        holder.childLayout.addView(row)
                    }
                }
            } catch (e: Exception) {
                // Only the trace is printed. The card keeps whatever rows were added before the
                // failure.
                e.printStackTrace()
            }
        }
    }

    // oncreate view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        // The row is inflated against the parent for its layout params, but not attached.
        // RecyclerView attaches it.
        val inflatedLayout = LayoutInflater.from(context).inflate(R.layout.child_item_view, parent, false)

        return ApproverViewHolder(this, inflatedLayout)
    }

    override fun getItemCount(): Int {
        // The card count follows al, so the parallel lists must be at least this long before
        // binding.
        return al.size // size of main data arraylist
    }

    override fun getItemId(position: Int): Long {
        // The item ID is the position itself, so an ID changes if rows move.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type means RecyclerView only reuses a holder for the same
        // position. That is what lets cards be built once, when childCount is zero, without mixing
        // rows from other requests.
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    // hide the selection checkboxes
    fun disbaleCheckBox() {
        // Only the flag changes. Checked states and decisions stay in their lists, and the next
        // bind hides the detail layouts.
        enablecheckbox = false
        notifyDataSetChanged()
    }

    // select and deselect all data
    fun set_Select_Deselect_All(slt_Unslt_Flag: Boolean) { // select and unselect all
        // Selecting stores "A" for every slot. Deselecting stores "P", which also clears any "R"
        // chosen earlier through a dialog.
        val approval_mode = if (slt_Unslt_Flag) "A" else "P"

        // Only slots that already exist are changed. Rows in al not yet passed through addAllData
        // or add_Pagination_data stay untouched.
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = slt_Unslt_Flag
            approval_arraylist[i] = approval_mode
        }
        notifyDataSetChanged()
    }

    companion object  {

        /**
         * Finds the child index of an Approver_Status row by counting the rows that
         * onBindViewHolder added before it. For example, sequence "Action|Name" starts the count
         * at 1; grid entries [EMP present, DEPT absent, Approver_Status] with gridIndex 2 add one
         * more, giving 2.
         */
        private fun statusRowIndex(adapter: PlannedOvertimeRequest_ApproverListAdapter, position: Int, gridIndex: Int): Int {
            val obj = adapter.al[position].json
            val seq = if (adapter.tblDisplayOrderArrayList!!.size > 0) adapter.tblDisplayOrderArrayList!![0].displaySequence else ""
            var index = seq.split("|").count { it == "Action" }
            for (j in 0 until gridIndex) {
                val key = adapter.gridDisplay_order_data[j].shortCode
                if (obj.has(key) || key == "Approver_Status") index++
            }
            return index
        }

        /**
         * A tick stores true and "A", and an untick stores false and "P". The card's status text
         * is then rewritten for each Approver_Status row.
         */
        fun onCheckChanged(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            holder: ApproverViewHolder,
            position: Int,
            cb: CompoundButton?,
            isChecked: Boolean
        ) {
            adapter.checked_arraylist[position] = isChecked
            val store_action_code = if (isChecked) "A" else "P"
            adapter.approval_arraylist[position] = store_action_code
            for (i in adapter.gridDisplay_order_data.indices) {
                val key01 = adapter.gridDisplay_order_data[i].shortCode  // code
                if (key01 == "Approver_Status") {
                    // The child index counts the Action rows and only those earlier grid entries
                    // that added a row. A missing row is skipped.
                    val rowTest = holder.childLayout.getChildAt(statusRowIndex(adapter, position, i)) ?: continue
                    val selctionData =
                        rowTest.findViewById<TextInputEditText>(R.id.dropdown_entry_text)

                    // For example, ticking under a "P" list shows "Approve", under an "A" list
                    // shows "Approved", and unticking shows "--".
                    val entry_data = if (store_action_code == "A") {
                        if (adapter.statusCode == "A") "Approved" else "Approve"
                    } else if (store_action_code == "R") {
                        if (adapter.statusCode == "A") "Rejected" else "Reject"
                    } else {
                        "--"
                    }
                    selctionData.setText(entry_data)
                }
            }
        }

        @JvmStatic fun showApprovalOptionsOnTouch(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            position: Int,
            labelTxt: TextView,
            clAl: ArrayList<String>,
            selectionData: TextInputEditText,
            dataTxt: TextView,
            cmAl: ArrayList<CodePair>,
            v: View?,
            event: MotionEvent
        ): Boolean {
            // Only the finger-up event opens the dialog, so one tap opens one dialog instead of
            // one each for down and up.
            if (event.action == MotionEvent.ACTION_UP) {
                val attAlertDialog = AlertDialog.Builder(adapter.context)

                ExtendedHoursUtils.setDialogTitle(labelTxt, attAlertDialog)

                val clickListener = DialogInterface.OnClickListener { dialog, which ->
                    chooseApprovalOption(adapter, position, selectionData, clAl, dataTxt, cmAl, dialog, which)
                }

                // -1 means no item starts selected. Each tap on an item goes to
                // chooseApprovalOption, which accepts every index.
                attAlertDialog.setSingleChoiceItems(clAl.toTypedArray(), -1, clickListener)

                attAlertDialog.create().show()
            }
            // Returning false leaves the event unconsumed.
            return false
        }

        @JvmStatic fun chooseApprovalOptionOnTouch(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            position: Int,
            labelTxt: TextView,
            clAl: ArrayList<String>,
            selectionData: TextInputEditText,
            dataTxt: TextView,
            cmAl: ArrayList<CodePair>,
            v: View?,
            event: MotionEvent
        ): Boolean {
            // Same touch handling as the pending version, but taps go to selectApprovalOption.
            if (event.action == MotionEvent.ACTION_UP) {
                val attAlertDialog = AlertDialog.Builder(adapter.context)

                ExtendedHoursUtils.setDialogTitle(labelTxt, attAlertDialog)

                val clickListener = DialogInterface.OnClickListener { dialog, which ->
                    selectApprovalOption(adapter, position, selectionData, clAl, dataTxt, cmAl, dialog, which)
                }

                attAlertDialog.setSingleChoiceItems(clAl.toTypedArray(), -1, clickListener)

                attAlertDialog.create().show()
            }
            return false
        }

        @JvmStatic fun selectApprovalOption(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            position: Int,
            selectionData: TextInputEditText,
            clAl: ArrayList<String>,
            dataTxt: TextView,
            cmAl: ArrayList<CodePair>,
            dialog: DialogInterface,
            flag: Int
        ) {
            // the second entry is not selectable here
            if (flag != 1) {
                // With the past-tense labels, index 0 ("--") stores "P" and index 2 ("Rejected")
                // stores "R". A tap on index 1 changes nothing and leaves the dialog open.
                selectionData.setText(clAl[flag])
                // dataTxt is hidden for status rows, so this code value is stored on the view but
                // not shown.
                dataTxt.text = cmAl[flag].value
                adapter.approval_arraylist[position] = cmAl[flag].value

                dialog.dismiss()
            }
        }

        @JvmStatic fun chooseApprovalOption(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            position: Int,
            selectionData: TextInputEditText,
            clAl: ArrayList<String>,
            dataTxt: TextView,
            cmAl: ArrayList<CodePair>,
            dialog: DialogInterface,
            flag: Int
        ) {
            // Every index is accepted. For example, picking index 2 under pending labels shows
            // "Reject" and stores "R" for this position.
            selectionData.setText(clAl[flag])
            dataTxt.text = cmAl[flag].value
            adapter.approval_arraylist[position] = cmAl[flag].value

            dialog.dismiss()
        }

        /**
         * flag is ignored. Any exception from dismiss is printed instead of thrown.
         */
        @JvmStatic fun dismissQuietly(dialog: DialogInterface, flag: Int) {
            try {
                dialog.dismiss()
            } catch (d: Exception) {
                d.printStackTrace()
            }
        }

        @JvmStatic
        fun showApproveDialog(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            displaySequesce_arr: Array<String>,
            v: View?
        ) {
            val builder = AlertDialog.Builder(adapter.context)
            // With cancel turned off, back or an outside tap won't close the dialog. Only the two
            // buttons close it.
            builder.setCancelable(false)
            builder.setMessage("Do you want to approve ?") // this is set the message

            builder.setInverseBackgroundForced(true)

            // Ok passes the request parts to approveConfirmed with code "A". Cancel only closes
            // the dialog.
            builder.setPositiveButton(
                "Ok", DialogInterface.OnClickListener { dialog, which ->
                    approveConfirmed(
                        adapter,
                        holder,
                        finalID,
                        finalEmpID,
                        finalApproverLevel,
                        displaySequesce_arr,
                        dialog,
                        which
                    )
                }
            ) // on below line we are setting
            // positive button
            builder.setNegativeButton(
                "cancel",
                DialogInterface.OnClickListener { dialog, which -> dismissQuietly(dialog, which) }
            ) // on below line we are setting negative button

            val alertDialog = builder.create()
            alertDialog.show() // on below line we are displaying
        }

        @JvmStatic fun approveConfirmed(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            displaySequesce_arr: Array<String>,
            dialog: DialogInterface,
            flag: Int
        ) {
            // Passes the card's childLayout along with the ID parts and decision "A" to the
            // callback. finalApproverLevel holds the RequestID taken at bind time.
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                displaySequesce_arr,
                "A"
            )

            // The dialog closes after the callback returns.
            dialog.dismiss()
        }

        @JvmStatic
        fun showRejectDialog(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel1: String,
            displaySequesce_arr: Array<String>,
            v: View?
        ) {
            // The correction config check runs only when the list has at least one entry, and the
            // dialog is built either way.
            if (adapter.correctionConfigArrayList!!.size > 0) {
                ExtendedHoursUtils.checkCorrectionConfig(adapter.correctionConfigArrayList!![0])
            }

            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            // The note tells the user that a rejected record can't be changed later.
            builder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.") // this is set the message

            builder.setInverseBackgroundForced(true)

            // Ok sends the request to rejectConfirmed, and cancel only dismisses.
            builder.setPositiveButton(
                "Ok",
                DialogInterface.OnClickListener { dialog, which ->
                    rejectConfirmed(
                        adapter,
                        holder,
                        finalID,
                        finalEmpID,
                        finalApproverLevel1,
                        displaySequesce_arr,
                        dialog,
                        which
                    )
                }
            ) // on below line we are setting
            // positive button
            builder.setNegativeButton(
                "cancel",
                DialogInterface.OnClickListener { dialog, which -> dismissOnce(dialog, which) }
            ) // on below line we are setting negative button

            val alertDialog = builder.create()
            alertDialog.show() // on below line we are displaying
        }

        @JvmStatic fun rejectConfirmed(
            adapter: PlannedOvertimeRequest_ApproverListAdapter,
            holder: ApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel1: String,
            displaySequesce_arr: Array<String>,
            dialog: DialogInterface,
            flag: Int
        ) {
            // Same hand-off as approveConfirmed, but with decision "R".
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel1,
                displaySequesce_arr,
                "R"
            )

            dialog.dismiss()
        }

        /**
         * i is ignored. Works the same way as dismissQuietly.
         */
        @JvmStatic fun dismissOnce(dialog: DialogInterface, i: Int) {
            try {
                dialog.dismiss()
            } catch (d: Exception) {
                d.printStackTrace()
            }
        }
    }
}
