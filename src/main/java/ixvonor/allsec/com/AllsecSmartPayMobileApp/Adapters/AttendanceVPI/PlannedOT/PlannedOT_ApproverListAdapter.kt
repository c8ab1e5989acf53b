/*
 * Backs a RecyclerView list of planned overtime requests shown to an approver, building each card
 * from a row's JSON fields and keeping the approver's per-row choices. The row JSON lives in al,
 * while six parallel lists indexed by row position hold the check state, approval code (P, A or
 * R), remarks, minutes, and approved start and end times. addAllData or add_Pagination_data must
 * fill those lists before rows are bound. onBindViewHolder inflates a card's child rows once and
 * wires approve and reject buttons, a status picker and a remarks field. The companion functions
 * react to those controls by updating the lists or calling ApproverActionCallback, and
 * get_Approve_Or_Reject_Data hands the lists back for submission.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT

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
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import org.json.JSONObject

import app.attendance.planned.PlannedOtControlConfig
import app.attendance.planned.PlannedOtSubmitData
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair

/**
 * Constructor arguments are stored in fields by init; the adapter holds references to the caller's
 * lists, so rows the caller appends to al show up here once the parallel lists are extended for
 * them.
 */
class PlannedOT_ApproverListAdapter(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<PlannedOtControlConfig>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<Any>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_otFuture: ApproverActionCallback
) : RecyclerView.Adapter<ApproverViewHolder>() {

    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    /**
     * Only element 0 is read; its displaySequence is a pipe-separated list, and each "Action"
     * entry in it becomes one child row placed ahead of the grid rows.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Screen status: "P" or "A" turns on the checkbox and status refresh during binding, "A"
     * switches labels to Approved/Rejected, and "C" makes the remarks field read-only.
     */
    var statusCode: String
    var requestType: String = ""
    var oTConfigStatusDetails: ArrayList<PlannedOtControlConfig>? = null
    /**
     * Only element 0 is used, and only when the reject confirmation is opened.
     */
    var correctionConfigArrayList: ArrayList<Any>? = ArrayList()
    /**
     * Receives approve or reject decisions from the card buttons; the adapter sends nothing to a
     * server itself.
     */
    var interface_otFuture: ApproverActionCallback
    /**
     * Drives the visibility of each card's checkbox header; in this class only disbaleCheckBox
     * changes it.
     */
    var enablecheckbox = false
    /**
     * Each entry's shortCode names a JSON key to show and its description the label;
     * VC_Approver_Status and VC_APPROVER_REMARKS get their own controls.
     */
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>
    /**
     * The six lists below are parallel: index i belongs to row i of al, so they must reach al.size
     * before onBindViewHolder reads them by position.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Holds "P", "A" or "R" per row; "P" is shown as "--".
     */
    var approval_arraylist = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()
    /**
     * Only ever filled with empty strings in this class; the values pass straight through to
     * get_Approve_Or_Reject_Data.
     */
    var i_ot_minutes_array_list = ArrayList<String>()
    /**
     * Approved planning start and end times parsed from each row's JSON, or "" when absent.
     */
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    var layoutResourceId = 0
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    /**
     * Reads session values from the encrypted preferences file "mypre"; each missing key yields
     * "", and the editor is opened but nothing is written here.
     */
    init {
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.oTConfigStatusDetails = oTConfigStatusDetails
        this.statusCode = statusCode
        this.requestType = requestType
        this.correctionConfigArrayList = correctionConfigArrayList
        this.interface_otFuture = interface_otFuture
        this.gridDisplay_order_data = gridDisplay_order_data
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    /**
     * Fills all six lists from index 0 for every row of al, so it expects them empty; use it for
     * the first page and add_Pagination_data afterwards. The size check makes a repeat call with
     * unchanged data do nothing.
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            for (i in al!!.indices) {
                // The time lists get a "" placeholder at index i first, which is replaced once
                // both times are parsed, so every list keeps the same length while the loop runs.
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                var startTime = ""
                var endTime = ""

                // Parse JSON data from JsonResponse
                val jsonObject = al!![i].json
                // A JSON null comes back from getString as the text "null", which is turned into
                // "" so the field shows blank; a missing key or a failed read also leaves "".
                if (jsonObject.has("Approved Planning<br/>Start Time")) {
                    try {
                        startTime = jsonObject.getString("Approved Planning<br/>Start Time")
                        if (startTime == "null") {
                            startTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (jsonObject.has("Approved Planning<br/>End Time")) {
                    try {
                        endTime = jsonObject.getString("Approved Planning<br/>End Time")
                        if (endTime == "null") {
                            endTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                in_time_array_list[i] = startTime
                out_time_array_list[i] = endTime
            }
            // Rebinding every row makes the newly sized lists visible to onBindViewHolder.
            notifyDataSetChanged()
        }
    }

    /**
     * Hides every card's checkbox header by rebinding all rows.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Extends the lists only for rows appended to al since the last fill; with 20 entries filled
     * and al.size 35, indices 20 through 34 get defaults and parsed times. If al shrank, the range
     * is empty and only a rebind happens.
     */
    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                val jsonObject = al!![i].json
                var startTime = ""
                var endTime = ""
                if (jsonObject.has("Approved Planning<br/>Start Time")) {
                    try {
                        startTime = jsonObject.getString("Approved Planning<br/>Start Time")
                        if (startTime == "null") {
                            startTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (jsonObject.has("Approved Planning<br/>End Time")) {
                    try {
                        endTime = jsonObject.getString("Approved Planning<br/>End Time")
                        if (endTime == "null") {
                            endTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                in_time_array_list.add(i, startTime)
                out_time_array_list.add(i, endTime)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Bulk selection: checking sets every row to "A" and unchecking sets every row to "P",
     * replacing any "R" picked through the status dialog; the rebind updates checkboxes and
     * labels.
     */
    fun set_Select_Deselect_All(check_all: Boolean) {
        val approval_status = if (check_all) "A" else "P"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = check_all
            approval_arraylist[i] = approval_status
        }
        notifyDataSetChanged()
    }

    /**
     * Pads to two digits: 7 gives "07", 0 gives "00", 12 stays "12"; every value of 9 or less gets
     * the "0" prefix.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) {
            "0$number"
        } else number.toString()
    }

    /**
     * The local vals name the same list objects as the fields and nothing is copied here, so the
     * result reflects the adapter's selections at the moment of the call.
     */
    fun get_Approve_Or_Reject_Data(): PlannedOtSubmitData {
        val checked_arraylist = checked_arraylist
        val approval_arraylist = approval_arraylist
        val remarks_array_list = remarks_array_list
        val i_ot_minutes_array_list = i_ot_minutes_array_list
        val in_time_array_list = in_time_array_list
        val out_time_array_list = out_time_array_list
        return PlannedOtSubmitData(
            checked_arraylist,
            approval_arraylist,
            remarks_array_list,
            i_ot_minutes_array_list,
            in_time_array_list,
            out_time_array_list
        )
    }

    /**
     * Builds a card's child rows only while its child layout is empty; later binds of the same
     * holder only refresh the checkbox and status text. Because getItemViewType returns the
     * position, a holder is reused only for the position it was built for, which keeps those built
     * rows matching their data.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        val childCount: Int = holder.childLayout.childCount
        // In status "P" or "A", sync the header, the checkbox and, for rows with a decision, the
        // status field text.
        if (statusCode == "P" || statusCode == "A") {
            if (enablecheckbox) {
                holder.headerLayout.visibility = View.VISIBLE
            } else {
                holder.headerLayout.visibility = View.GONE
            }
            // Reading by position needs the parallel lists to already cover this row.
            holder.checkBox.isChecked = checked_arraylist[position]
            val string0TempArray: String = if (tblDisplayOrderArrayList!!.size > 0) {
                tblDisplayOrderArrayList!![0].displaySequence
            } else {
                ""
            }
            val str0TempArray = string0TempArray.split("|").toTypedArray()
            // The listener captures this bind's position and holder, so toggling writes back to
            // the same row's lists and card.
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this@PlannedOT_ApproverListAdapter, position, holder, buttonView, isChecked) }
            val status = approval_arraylist[position]
            // Only rows with an A or R decision get their label refreshed; "P" rows keep whatever
            // the field already shows.
            if (status == "A" || status == "R") {
                val string0TempArray1: String = if (tblDisplayOrderArrayList!!.size > 0) {
                    tblDisplayOrderArrayList!![0].displaySequence
                } else {
                    ""
                }
                val str0TempArray1 = string0TempArray1.split("|").toTypedArray()
                val jsonObject = al!![position].json
                // Child rows are added in a fixed order: first one per "Action" entry, then one
                // per grid entry present in the JSON or equal to VC_Approver_Status. Counting the
                // same way finds the status row: with sequence "Name|Action" and grid entries Date
                // (present) then VC_Approver_Status, childIndex goes 1, 2, 3, so the status row is
                // child 2.
                var childIndex = str0TempArray1.count { it == "Action" }
                for (i in gridDisplay_order_data.indices) {
                    if (!jsonObject.has(gridDisplay_order_data[i].shortCode) && gridDisplay_order_data[i].shortCode != "VC_Approver_Status") continue
                    childIndex++
                    if (gridDisplay_order_data[i].shortCode == "VC_Approver_Status") {
                        // On the first bind the layout is still empty, getChildAt returns null and
                        // the refresh is skipped.
                        val child: View? = holder.childLayout.getChildAt(childIndex - 1)
                        if (child != null) {
                            val approveStatus: TextInputEditText = child.findViewById(R.id.item_txtapprover_value)
                            approveStatus.setText(
                                if (status == "A") {
                                    if (statusCode == "A") {
                                        "Approved"
                                    } else {
                                        "Approve"
                                    }
                                } else {
                                    if (status == "R") {
                                        if (statusCode == "A") {
                                            "Rejected"
                                        } else {
                                            "Reject"
                                        }
                                    } else {
                                        "--"
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Builds the child rows; an exception from a JSON read or a bad index is caught and
        // printed, leaving the card with the rows added before it.
        if (childCount == 0) {
            try {
                val string0TempArray2: String = if (tblDisplayOrderArrayList!!.size > 0) {
                    tblDisplayOrderArrayList!![0].displaySequence
                } else {
                    ""
                }
                val str0TempArray2 = string0TempArray2.split("|").toTypedArray()
                val jsonObject = al!![position].json
                var approverID = ""
                var empID = ""
                var formType = ""
                var approverLevel = ""
                // N_REGREQ_ID packs four pipe-separated parts: "101|E55|P|2" gives approverID
                // "101", empID "E55", formType "P", approverLevel "2". With fewer parts the index
                // error is caught and the values not yet assigned stay "".
                if (jsonObject.has("N_REGREQ_ID")) {
                    val str2TempArray = jsonObject.getString("N_REGREQ_ID").split("|").toTypedArray()
                    try {
                        approverID = str2TempArray[0]
                        empID = str2TempArray[1]
                        formType = str2TempArray[2]
                        approverLevel = str2TempArray[3]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Adds one child row per "Action" entry of the display sequence; other entries add
                // nothing in this loop.
                for (i in str0TempArray2.indices) {
                    val value: String = str0TempArray2[i]
                    if (value == "Action") {
                        // The adapter's context must be an Activity; any other context throws
                        // ClassCastException, which the outer catch prints.
                        val inflater = context as android.app.Activity
                        val convertView: View = inflater.layoutInflater.inflate(R.layout.layout_emp_direct_card_list, null)
                        val nameValue: TextView = convertView.findViewById(R.id.item_name_value)
                        val valueValue: TextView = convertView.findViewById(R.id.item_value_value)
                        val remarksEditText: EditText = convertView.findViewById(R.id.item_remarks_edittext)
                        val approveStatus: TextInputEditText = convertView.findViewById(R.id.item_txtapprover_value)
                        val approveButton: androidx.appcompat.widget.AppCompatImageView = convertView.findViewById(R.id.item_approve_button)
                        val rejectButton: androidx.appcompat.widget.AppCompatImageView = convertView.findViewById(R.id.item_reject_button)
                        val buttonLayout: LinearLayout = convertView.findViewById(R.id.layout_action_btn)
                        val statusLayout: LinearLayout = convertView.findViewById(R.id.layout_approver_status)
                        nameValue.text = value
                        buttonLayout.visibility = View.VISIBLE
                        statusLayout.visibility = View.GONE
                        val actionValue: String = if (jsonObject.has(value)) {
                            jsonObject.getString(value)
                        } else {
                            ""
                        }
                        valueValue.text = actionValue
                        valueValue.visibility = View.VISIBLE
                        if (value == "Action") {
                            buttonLayout.visibility = View.GONE
                            statusLayout.visibility = View.VISIBLE
                            // formType "P" shows both approve and reject buttons, "A" shows only
                            // reject, and any other form type hides the whole action row.
                            if (formType == "P" || formType == "A") {
                                if (formType == "A") {
                                    approveButton.visibility = View.GONE
                                } else {
                                    approveButton.visibility = View.VISIBLE
                                }
                                // Both buttons pass the decoded request identifiers and the
                                // display sequence to the confirmation dialogs, which end in
                                // interface_otFuture.
                                approveButton.setOnClickListener { v -> showApproveConfirmation(this, holder, approverID, empID, approverLevel, str0TempArray2, v) }
                                rejectButton.visibility = View.VISIBLE
                                rejectButton.setOnClickListener { v -> showRejectConfirmation(this, holder, approverID, empID, approverLevel, str0TempArray2, v) }
                            } else {
                                convertView.visibility = View.GONE
                                approveButton.visibility = View.GONE
                                rejectButton.visibility = View.GONE
                            }
                        }
                        holder.childLayout.addView(convertView)
                    }
                }
                // Adds one child row per grid entry whose shortCode is a key in the row JSON, plus
                // the approver-status row even when its key is absent; the order follows
                // gridDisplay_order_data, which the childIndex counting depends on.
                for (i in gridDisplay_order_data.indices) {
                    val value = gridDisplay_order_data[i].shortCode
                    val description = gridDisplay_order_data[i].description
                    if (jsonObject.has(value) || value == "VC_Approver_Status") {
                        val inflater = context as android.app.Activity
                        val convertView: View = inflater.layoutInflater.inflate(R.layout.layout_emp_direct_card_list, null)
                        val nameValue: TextView = convertView.findViewById(R.id.item_name_value)
                        val valueValue: TextView = convertView.findViewById(R.id.item_value_value)
                        val remarksEditText: EditText = convertView.findViewById(R.id.item_remarks_edittext)
                        val approveStatus: TextInputEditText = convertView.findViewById(R.id.item_txtapprover_value)
                        val approveButton: androidx.appcompat.widget.AppCompatImageView = convertView.findViewById(R.id.item_approve_button)
                        val rejectButton: androidx.appcompat.widget.AppCompatImageView = convertView.findViewById(R.id.item_reject_button)
                        val buttonLayout: LinearLayout = convertView.findViewById(R.id.layout_action_btn)
                        val statusLayout: LinearLayout = convertView.findViewById(R.id.layout_approver_status)
                        nameValue.text = description
                        buttonLayout.visibility = View.VISIBLE
                        statusLayout.visibility = View.GONE
                        var valueStr: String = if (jsonObject.has(value)) {
                            jsonObject.getString(value)
                        } else {
                            ""
                        }
                        if (valueStr == "null") {
                            valueStr = ""
                        }
                        valueValue.text = valueStr
                        valueValue.visibility = View.VISIBLE
                        if (value == "VC_Approver_Status") {
                            // Options are encoded as label:code pairs; only formType "P" uses the
                            // Approve/Reject wording.
                            val statusInterm: String = if (formType != "P") {
                                "--:P,Approved:A,Rejected:R"
                            } else {
                                "--:P,Approve:A,Reject:R"
                            }
                            valueValue.visibility = View.GONE
                            approveStatus.visibility = View.VISIBLE
                            val statusArray = statusInterm.split(",").toTypedArray()
                            val selectApprovalStr = ArrayList<String>()
                            val cm_alList = ArrayList<CodePair>()
                            // Splitting "--:P,Approve:A,Reject:R" gives labels
                            // ["--","Approve","Reject"] and pairs (--,P), (Approve,A), (Reject,R);
                            // selectApprovalStr and cm_alList share indices, which the dialog
                            // handlers rely on.
                            for (s in statusArray) {
                                val singleStatusInterVal = s.split(":").toTypedArray()
                                selectApprovalStr.add(singleStatusInterVal[0])
                                cm_alList.add(CodePair(singleStatusInterVal[0], singleStatusInterVal[1]))
                            }
                            // For formType "P" the label comes from the row's current code in
                            // approval_arraylist; otherwise it comes from formType itself, so "R"
                            // shows "Rejected". A code that matches no pair sets no text.
                            if (formType == "P") {
                                val selectedApproveOption = approval_arraylist[position]
                                for (aCm_alList in cm_alList) {
                                    if (selectedApproveOption == aCm_alList.value) {
                                        approveStatus.setText(aCm_alList.key)
                                    }
                                }
                            } else {
                                for (aCm_alList in cm_alList) {
                                    if (formType == aCm_alList.value) {
                                        approveStatus.setText(aCm_alList.key)
                                    }
                                }
                            }
                            // "P" gets the full chooser, "A" the filtered one, and any other form
                            // type gets no chooser.
                            if (formType == "P") {
                                approveStatus.setOnTouchListener { v, event -> showApprovalDialog(this, nameValue, selectApprovalStr, approveStatus, valueValue, cm_alList, position, v, event) }
                            } else {
                                if (formType == "A") {
                                    approveStatus.setOnTouchListener { v, event -> showFilteredApprovalDialog(this, nameValue, selectApprovalStr, approveStatus, valueValue, cm_alList, position, v, event) }
                                } else {
                                    approveStatus.setOnTouchListener(null)
                                }
                            }
                        }
                        // Remarks are editable unless statusCode is "C"; for formType "P" the text
                        // comes from remarks_array_list instead of the JSON, and every edit is
                        // stored back.
                        if (value == "VC_APPROVER_REMARKS") {
                            valueValue.visibility = View.GONE
                            remarksEditText.visibility = View.VISIBLE
                            remarksEditText.setText(valueStr)
                            if (statusCode == "C") {
                                remarksEditText.isFocusable = false
                                remarksEditText.isCursorVisible = false
                            } else {
                                remarksEditText.isFocusable = true
                                remarksEditText.isCursorVisible = true
                            }
                            if (formType == "P") {
                                remarksEditText.setText(remarks_array_list[position])
                                remarksEditText.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                                    override fun afterTextChanged(editable: Editable) {
                                        // Trimming with it <= ' ' drops leading and trailing
                                        // spaces and control characters; position is the one
                                        // captured at bind time.
                                        remarks_array_list[position] = editable.toString().trim { it <= ' ' }
                                    }
                                })
                            }
                        }
                        holder.childLayout.addView(convertView)
                    }
                }
            } catch (je: Exception) {
                je.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        // Inflates only the card shell; its child rows are added later in onBindViewHolder.
        val view = LayoutInflater.from(context).inflate(R.layout.row_approval_card, parent, false)
        return ApproverViewHolder(this, view)
    }

    override fun getItemCount(): Int {
        // The row count comes straight from al, so the parallel lists must be at least this long.
        return al!!.size
    }

    /**
     * Ids equal positions, so an item's id changes if rows are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView never hands one row's built card to
     * another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    companion object {
        @JvmStatic
        fun onItemCheckedChanged(a: PlannedOT_ApproverListAdapter, position: Int, holder: ApproverViewHolder, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            return with(a) {
                checked_arraylist[position] = isChecked
                val approval_status_str = if (isChecked) "A" else "P"
                approval_arraylist[position] = approval_status_str
                val jsonObject = al!![position].json
                var childIndex = (if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else "").split("|").count { it == "Action" }
                for (i in gridDisplay_order_data.indices) {
                    if (!jsonObject.has(gridDisplay_order_data[i].shortCode) && gridDisplay_order_data[i].shortCode != "VC_Approver_Status") continue
                    childIndex++
                    if (gridDisplay_order_data[i].shortCode == "VC_Approver_Status") {
                        // A missing child, as before the card is built, skips that entry instead
                        // of failing.
                        val approveStatus: TextInputEditText =
                            holder.childLayout.getChildAt(childIndex - 1)?.findViewById<TextInputEditText>(R.id.item_txtapprover_value) ?: continue
                        approveStatus.setText(
                            if (approval_status_str == "A") {
                                if (statusCode == "A") "Approved" else "Approve"
                            } else {
                                if (approval_status_str == "R") {
                                    if (statusCode == "A") "Rejected" else "Reject"
                                } else {
                                    "--"
                                }
                            }
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun showApproveConfirmation(adapter: PlannedOT_ApproverListAdapter, holder: ApproverViewHolder, approverID: String, empID: String, approverLevel: String, str0TempArray2: Array<String>, v: View?) {
            val alertDialogBuilder = AlertDialog.Builder(adapter.context)
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage("Do you want to approve ?")
            alertDialogBuilder.setInverseBackgroundForced(true)
            alertDialogBuilder.setPositiveButton("Ok") { dialog, which -> confirmApproveClick(adapter, holder, approverID, empID, approverLevel, str0TempArray2, dialog, which) }
            alertDialogBuilder.setNegativeButton("cancel") { dialog, which -> cancelDialog(dialog, which) }
            val alert11 = alertDialogBuilder.create()
            alert11.show()
        }

        @JvmStatic
        fun confirmApproveClick(adapter: PlannedOT_ApproverListAdapter, holder: ApproverViewHolder, approverID: String, empID: String, approverLevel: String, str0TempArray2: Array<String>, dialog: DialogInterface, which: Int) {
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout,
                approverID,
                empID,
                approverLevel,
                str0TempArray2,
                "A"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun showRejectConfirmation(adapter: PlannedOT_ApproverListAdapter, holder: ApproverViewHolder, approverID: String, empID: String, approverLevel: String, str0TempArray2: Array<String>, v: View?) {
            if (adapter.correctionConfigArrayList!!.size > 0) {
                // A correction configuration record must be present; the reject question follows
                ExtendedHoursUtils.checkCorrectionConfig(adapter.correctionConfigArrayList!![0])
            }
            val alertDialogBuilder = AlertDialog.Builder(adapter.context)
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.")
            alertDialogBuilder.setInverseBackgroundForced(true)
            alertDialogBuilder.setPositiveButton("Ok") { dialog, which -> confirmRejectClick(adapter, holder, approverID, empID, approverLevel, str0TempArray2, dialog, which) }
            alertDialogBuilder.setNegativeButton("cancel") { dialog, which -> dismissDialog(dialog, which) }
            val alert11 = alertDialogBuilder.create()
            alert11.show()
        }

        @JvmStatic
        fun confirmRejectClick(adapter: PlannedOT_ApproverListAdapter, holder: ApproverViewHolder, approverID: String, empID: String, approverLevel: String, str0TempArray2: Array<String>, dialog: DialogInterface, which: Int) {
            adapter.interface_otFuture.approve_Or_reject_otFuture(
                holder.childLayout,
                approverID,
                empID,
                approverLevel,
                str0TempArray2,
                "R"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun showApprovalDialog(adapter: PlannedOT_ApproverListAdapter, nameValue: TextView, selectApprovalStr: ArrayList<String>, approveStatus: TextInputEditText, valueValue: TextView, cm_alList: ArrayList<CodePair>, position: Int, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(nameValue, builder)
                builder.setSingleChoiceItems(
                    selectApprovalStr.toTypedArray(),
                    -1
                ) { dialog, which -> selectApprovalChoice(approveStatus, selectApprovalStr, valueValue, cm_alList, adapter, position, dialog, which) }
                val alertDialog: android.app.AlertDialog = builder.create()
                alertDialog.show()
            }
            return false
        }

        @JvmStatic
        fun showFilteredApprovalDialog(adapter: PlannedOT_ApproverListAdapter, nameValue: TextView, selectApprovalStr: ArrayList<String>, approveStatus: TextInputEditText, valueValue: TextView, cm_alList: ArrayList<CodePair>, position: Int, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(nameValue, builder)
                builder.setSingleChoiceItems(
                    selectApprovalStr.toTypedArray(),
                    -1
                ) { dialog, which -> selectApprovalOption(approveStatus, selectApprovalStr, valueValue, cm_alList, adapter, position, dialog, which) }
                val alertDialog: android.app.AlertDialog = builder.create()
                alertDialog.show()
            }
            return false
        }

        @JvmStatic
        fun selectApprovalChoice(approveStatus: TextInputEditText, selectApprovalStr: ArrayList<String>, valueValue: TextView, cm_alList: ArrayList<CodePair>, adapter: PlannedOT_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            approveStatus.setText(selectApprovalStr[which])
            valueValue.text = cm_alList[which].value
            adapter.approval_arraylist[position] = cm_alList[which].value
            dialog.dismiss()
        }

        @JvmStatic
        fun selectApprovalOption(approveStatus: TextInputEditText, selectApprovalStr: ArrayList<String>, valueValue: TextView, cm_alList: ArrayList<CodePair>, adapter: PlannedOT_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            if (which != 1) {
                approveStatus.setText(selectApprovalStr[which])
                valueValue.text = cm_alList[which].value
                adapter.approval_arraylist[position] = cm_alList[which].value
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun cancelDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
