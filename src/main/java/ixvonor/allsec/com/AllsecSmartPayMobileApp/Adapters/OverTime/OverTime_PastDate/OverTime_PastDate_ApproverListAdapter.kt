/*
 * Lists an approver's past-date overtime requests and lets the approver choose approve or reject
 * for each pending one, write remarks and change the approved start and end date and time. Each
 * row is built from the pipe-separated column order of the first display-order entry, with one
 * child view per column. add_Pagination_data must seed the per-row choice lists before a row is
 * bound. onBindViewHolder reads those lists and the companion handlers write them, after confirm,
 * choice, date or time dialogs. A single approve or reject is passed at once to the
 * OverTimeApproverCallback, while bulk choices are read back through get_Approve_Or_Reject_Data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ApproverTouchListener as ListFieldTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursAlertListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCheckedChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import app.boxes.ObjectBox
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import overtime.models.OverTimeControlConfig
import overtime.models.OverTimeMultipleSubmit
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter for an approver's list of past-date overtime requests; twin of
 * OverTime_FutureDate_ApproverListAdapter. Per-row choices are kept in parallel lists indexed by
 * position, and get_Approve_Or_Reject_Data hands them out. The row listeners are the shared
 * listener classes, which call the static handlers below.
 */
class OverTime_PastDate_ApproverListAdapter(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<OverTimeControlConfig>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<CorrectionConfig>,
    interface_attendance: OverTimeApproverCallback
) : RecyclerView.Adapter<OverTimePastDateViewHolder>() {
    /**
     * Read on every bind of a pending list ("P") to show or hide the row checkbox. Nothing in this
     * class sets it to true; it is a public field for callers to set.
     */
    var enablecheckbox: Boolean = false
    var context: Context? = context
    var al: ArrayList<JsonResponse>? = al
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = tblDisplayOrderArrayList
    var oTConfigStatusDetails: ArrayList<OverTimeControlConfig>? = oTConfigStatusDetails
    /**
     * List-level status: "P" turns on the checkbox and status-text refresh in onBindViewHolder,
     * and "C" makes the remarks field non-focusable.
     */
    var statusCode: String = statusCode
    var requestType: String = requestType
    var correctionConfigArrayList: ArrayList<CorrectionConfig>? = correctionConfigArrayList
    /**
     * Receives the approve ("A") or reject ("R") call from onApproveDialogOk and onRejectDialogOk.
     */
    var interface_attendance: OverTimeApproverCallback = interface_attendance

    /** Parallel to al: index i in each list belongs to row i of al. */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Per-row status code: "P" (pending, the seed), "A" or "R".
     */
    var approval_arraylist = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()
    /**
     * Per-row minutes text from I_APPROVED_OT_MINS; rewritten from the row JSON each time that
     * row's columns are built.
     */
    var i_ot_minutes_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    /**
     * Per-row approved start and end values, kept in the same "date time" form as the JSON fields
     * they are seeded from.
     */
    var in_time_array_list = ArrayList<String>()

    /**
     * Returns the string at key, or "" when the key is missing, when getString throws, or when the
     * stored text is the literal "null", so callers never get a null.
     */
    private fun approvedTime(rowObject: org.json.JSONObject, key: String): String {
        var value = ""
        if (rowObject.has(key)) {
            try {
                value = rowObject.getString(key)
                if (value == "null") value = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return value
    }

    /** Seeds every row unchecked and pending, with the approved start and end from the row JSON. */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            add_Pagination_data()
        }
    }

    /** Appends defaults only for rows not yet in the lists, keeping earlier choices. */
    fun add_Pagination_data() {
        // The size guard makes repeat calls no-ops, and the loop starts at the current list size,
        // so choices already made on earlier pages survive. For example, with 20 rows seeded and
        // al grown to 30, only indices 20 to 29 are added.
        if (al!!.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                // Minutes and both approved times are read straight from the JSON, so an untouched
                // row submits the values it arrived with.
                i_ot_minutes_array_list.add(i, approvedTime(al!![i].json, "I_APPROVED_OT_MINS"))
                val rowObject = al!![i].json
                in_time_array_list.add(i, approvedTime(rowObject, "Approved Start Time"))
                out_time_array_list.add(i, approvedTime(rowObject, "Approved End Time"))
            }
            // A full refresh, so newly added rows are bound against the now-seeded lists.
            notifyDataSetChanged()
        }
    }

    /**
     * Packs all six per-row lists into one submit object; index i in each list still refers to row
     * i of al.
     */
    fun get_Approve_Or_Reject_Data(): OverTimeMultipleSubmit {
        val data = OverTimeMultipleSubmit()
        data.checkedStatusList = checked_arraylist
        data.approvalStatusList = approval_arraylist
        data.remarksList = remarks_array_list
        data.otMinutesList = i_ot_minutes_array_list
        data.inTimeList = in_time_array_list
        data.outTimeList = out_time_array_list
        return data
    }

    /** Pads one-digit values for the HH:mm text, so 7 gives "07". */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Splits the display sequence on "|". For example "Select|N_REGREQ_ID|Approver Status" gives
     * three columns. An empty display-order list gives a single empty column.
     */
    private fun columns(): Array<String> {
        var approverTempColumns = ""
        if (tblDisplayOrderArrayList!!.size > 0) {
            approverTempColumns = tblDisplayOrderArrayList!![0].displaySequence
        }
        return approverTempColumns.split("|").toTypedArray()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: OverTimePastDateViewHolder, position: Int) {
        // The same column array is used to build the child rows and to find them again by index
        // (child j is column j).
        val approverColumn = columns()
        // Checkbox state and status text are refreshed on every bind, but only for pending lists.
        if (statusCode == "P") {
            holder.checkBox.visibility = if (enablecheckbox) View.VISIBLE else View.GONE
            // The old listener is removed before isChecked is restored, so restoring a recycled
            // state does not fire onApproveCheckChanged and overwrite the row's status.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = checked_arraylist[position]
            holder.checkBox.setOnCheckedChangeListener(ExtendedHoursCheckedChangeListener(this, position, approverColumn, holder, 7))
            val status: String = approval_arraylist[position]
            // The Approver Status child is found by its column index, and its text is refreshed
            // from approval_arraylist. This is how select-all and checkbox changes reach rows
            // whose columns were built earlier.
            if (status == "A" || status == "R" || status == "P") {
                for (j in approverColumn.indices) {
                    if (approverColumn[j] == "Approver Status") {
                        val tblrowinner = holder.childLayout.getChildAt(j)
                        tblrowinner?.findViewById<TextInputEditText>(R.id.et_from)?.setText(if (status == "A") "Approve" else if (status == "R") "Reject" else "--")
                    }
                }
            }
        } else {
            holder.checkBox.visibility = View.GONE
        }

        // Column rows are built on a holder's first bind only; each position is its own view type.
        if (holder.childLayout.childCount != 0) return
        // Any exception while building columns is only logged; the columns added before it stay in
        // the row.
        try {
            val rowObject = al!![position].json
            var nRegReqID = ""
            var empID = ""
            var processCode = ""
            var approverLevel = ""
            // N_REGREQ_ID holds request id | employee id | status | approver level
            if (rowObject.has("N_REGREQ_ID")) {
                // For example "101|E7|P|2" gives request id "101", employee id "E7", process code
                // "P" and approver level "2". With fewer parts the assignments before the missing
                // index stand, and the rest stay "".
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
            val approvedInTime = approvedTime(rowObject, "Approved Start Time")
            val approvedOutTime = approvedTime(rowObject, "Approved End Time")
            // ObjectBox holders keep the row's current approved date and time parts. The same
            // holders are passed to the date and time listeners of that row, so picks on one field
            // can read the other.
            val inDate = ObjectBox()
            val inTime = ObjectBox()
            val outDate = ObjectBox()
            val outTime = ObjectBox()
            inDate.value = ""; inTime.value = ""; outDate.value = ""; outTime.value = ""
            // The value is split at the space: part 0 is the date and part 1 the time.
            if (approvedInTime.contains(" ")) {
                // A value such as "<date> 09:15" gives the date part and "09:15". Any parts after
                // the second are ignored, and a value without a space leaves both holders "".
                val parts = approvedInTime.split(" ").toTypedArray()
                inDate.value = parts[0]
                inTime.value = parts[1]
            }
            if (approvedOutTime.contains(" ")) {
                val parts = approvedOutTime.split(" ").toTypedArray()
                outDate.value = parts[0]
                outTime.value = parts[1]
            }
            val otMinutes = ObjectBox()
            otMinutes.value = approvedTime(rowObject, "I_APPROVED_OT_MINS")
            // This needs the row already seeded by add_Pagination_data; the lists are indexed by
            // the same position.
            i_ot_minutes_array_list[position] = otMinutes.value as String

            var APPROVER_REMARKS = ""
            var APPROVER_REMARKS_FLAG = ""
            // Takes the label and visibility flag from the APPROVER_REMARKS entry of the overtime
            // config. If there are several such entries, the last one wins.
            for (k in 0 until oTConfigStatusDetails!!.size) {
                if (oTConfigStatusDetails!![k].attributeName == "APPROVER_REMARKS") {
                    APPROVER_REMARKS = oTConfigStatusDetails!![k].description
                    APPROVER_REMARKS_FLAG = oTConfigStatusDetails!![k].visible
                }
            }

            for (i in approverColumn.indices) {
                val hasColumn = rowObject.has(approverColumn[i])
                // The context must be an Activity for this cast. Each inflate with a null parent
                // gives a fresh, detached row for one column.
                val v = (context as Activity).layoutInflater.inflate(R.layout.ot_pastdate_approver_list_row, null)
                val tv_text1 = v.findViewById<TextView>(R.id.tv_text1)
                val tv_text2 = v.findViewById<TextView>(R.id.tv_text2)
                val approverRemarks = v.findViewById<EditText>(R.id.ot_approver_rejected_reason)
                val approverStatus = v.findViewById<TextInputEditText>(R.id.et_from)
                val approvedInDate = v.findViewById<TextInputEditText>(R.id.ot_approved_st_date)
                val approvedIntime = v.findViewById<TextInputEditText>(R.id.ot_approved_st_time)
                val approvedOutDate = v.findViewById<TextInputEditText>(R.id.ot_approved_et_date)
                val approvedOuttime = v.findViewById<TextInputEditText>(R.id.ot_approved_et_time)
                val deleteImg = v.findViewById<AppCompatImageView>(R.id.iv_delete)
                val editImg = v.findViewById<AppCompatImageView>(R.id.iv_edit_reg)
                val subLayoutLl = v.findViewById<LinearLayout>(R.id.ll_Leave_Approver_sublayout)
                val actionImgsLayout = v.findViewById<LinearLayout>(R.id.ll_Approver_action_layout)
                // The column name is shown as the label, parsed as HTML: through HtmlUtils on API
                // 24 and above, and through Html.fromHtml on older versions.
                tv_text1.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.toSpannedFromHtml(approverColumn[i]) else Html.fromHtml(approverColumn[i])
                subLayoutLl.visibility = View.VISIBLE
                actionImgsLayout.visibility = View.GONE

                // A missing key or the literal "null" shows as an empty value.
                var Approverreponse = if (hasColumn) rowObject.getString(approverColumn[i]) else ""
                if (Approverreponse == "null") Approverreponse = ""
                tv_text2.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.toSpannedFromHtml(Approverreponse) else Html.fromHtml(Approverreponse)
                tv_text2.visibility = View.VISIBLE

                // The internal id, the Select column and any column absent from this row's JSON
                // are hidden. A later block can show the row again only when the column exists.
                if (approverColumn[i] == "N_REGREQ_ID" || approverColumn[i] == "Select" || !hasColumn) {
                    v.visibility = View.GONE
                }
                // Reason is shown only when the row actually has reason text.
                if (approverColumn[i] == "Reason" && Approverreponse == "") {
                    v.visibility = View.GONE
                }

                if (approverColumn[i] == "Approver Status") {
                    // Each item is "label:code". Pending requests get the imperative labels, and
                    // requests already acted on get past-tense labels describing their stored
                    // status.
                    val statusValues = if (processCode != "P") "--:P,Approved:A,Rejected:R" else "--:P,Approve:A,Reject:R"
                    tv_text2.visibility = View.GONE
                    approverStatus.visibility = View.VISIBLE
                    val approverStatusNamesList = ArrayList<String>()
                    val approverStatusSelectList = ArrayList<CodePair>()
                    for (item in statusValues.split(",")) {
                        val spinnerValues = item.split(":").toTypedArray()
                        approverStatusNamesList.add(spinnerValues[0])
                        approverStatusSelectList.add(CodePair(spinnerValues[0], spinnerValues[1]))
                    }
                    // Pending rows start from the adapter's stored choice, and other rows from
                    // their own process code. For example, process code "R" shows "Rejected". A
                    // code matching no pair leaves the field unset.
                    val shown = if (processCode == "P") approval_arraylist[position] else processCode
                    for (pair in approverStatusSelectList) {
                        if (shown == pair.value) approverStatus.setText(pair.key)
                    }
                    if (processCode == "P") {
                        // Only pending requests get the choice picker on the status field; other
                        // rows get no touch handling.
                        approverStatus.setOnTouchListener(ListFieldTouchListener(this, tv_text1, approverStatusNamesList, approverStatus, position, approverStatusSelectList, tv_text2, 9))
                    } else {
                        approverStatus.setOnTouchListener(null)
                    }
                }

                // For pending rows, the edit icon approves and the delete icon rejects, each after
                // a confirm dialog.
                if (approverColumn[i] == "Action") {
                    tv_text1.visibility = View.GONE
                    subLayoutLl.visibility = View.GONE
                    actionImgsLayout.visibility = View.VISIBLE
                    if (processCode == "P") {
                        editImg.visibility = View.VISIBLE
                        // Both icons use ApproverClickListener; only the order of the first
                        // constructor arguments differs between the edit and delete icons.
                        editImg.setOnClickListener(ApproverClickListener(this, holder, nRegReqID, empID, approverLevel, approverColumn, otMinutes))
                        deleteImg.visibility = View.VISIBLE
                        deleteImg.setOnClickListener(ApproverClickListener(this, approverColumn, holder, nRegReqID, empID, approverLevel, otMinutes))
                    } else {
                        editImg.visibility = View.GONE
                        deleteImg.visibility = View.GONE
                    }
                }

                if (approverColumn[i] == "Approver Remarks") {
                    if (APPROVER_REMARKS != "") tv_text1.text = APPROVER_REMARKS
                    // When the config flag is set and the column exists, the flag alone decides
                    // visibility: "1" shows the row and any other value hides it.
                    if (APPROVER_REMARKS_FLAG != "" && hasColumn) v.visibility = if (APPROVER_REMARKS_FLAG == "1") View.VISIBLE else View.GONE
                    tv_text2.visibility = View.GONE
                    approverRemarks.visibility = View.VISIBLE
                    approverRemarks.setText(Approverreponse)
                    // Remarks become read-only for a "C" list by taking away focus and the cursor.
                    approverRemarks.isFocusable = statusCode != "C"
                    approverRemarks.isCursorVisible = statusCode != "C"
                    // Typed remarks of pending rows are kept in remarks_array_list, trimmed.
                    if (processCode == "P") {
                        // Pending rows replace the JSON text with the remark stored in the
                        // adapter, which starts as "". The watcher then keeps that stored remark
                        // in step with each edit.
                        approverRemarks.setText(remarks_array_list[position])
                        approverRemarks.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable) {
                                remarks_array_list[position] = s.toString().trim { it <= ' ' }
                            }
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        })
                    }
                }

                if (approverColumn[i] == "Approved Start Time") {
                    tv_text2.visibility = View.GONE
                    approvedIntime.visibility = View.VISIBLE
                    approvedInDate.visibility = View.VISIBLE
                    // Fields are filled from the date and time parts split out above, not from the
                    // raw column text.
                    approvedIntime.setText(inTime.value as String)
                    approvedInDate.setText(inDate.value as String)
                    if (processCode == "P") {
                        // Start date and start time get separate listener instances that share the
                        // same inDate and inTime holders.
                        approvedInDate.setOnTouchListener(ApproverTouchListener(approvedInDate, inDate, approvedIntime, inTime, this, position))
                        approvedIntime.setOnTouchListener(ApproverTouchListener(position, 1, this, approvedIntime, approvedInDate, inTime, inDate))
                    } else {
                        approvedIntime.setOnTouchListener(null)
                        approvedInDate.setOnTouchListener(null)
                    }
                }

                if (approverColumn[i] == "Approved End Time") {
                    tv_text2.visibility = View.GONE
                    approvedOuttime.visibility = View.VISIBLE
                    approvedOutDate.visibility = View.VISIBLE
                    approvedOuttime.setText(outTime.value as String)
                    approvedOutDate.setText(outDate.value as String)
                    if (processCode == "P") {
                        // inDate, the start-date holder, is passed along with the end-date fields.
                        // The argument order follows onInputFieldTouch's parameters, so the end
                        // picker can bound itself by the start date.
                        approvedOutDate.setOnTouchListener(ListFieldTouchListener(approvedOutDate, this, inDate, outTime, approvedOuttime, outDate, position, 10))
                        approvedOuttime.setOnTouchListener(ApproverTouchListener(position, 2, this, approvedOuttime, approvedOutDate, outTime, outDate))
                    } else {
                        approvedOuttime.setOnTouchListener(null)
                        approvedOutDate.setOnTouchListener(null)
                    }
                }
                // Rows are added even when hidden, so child j matches column j.
                holder.childLayout.addView(v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverTimePastDateViewHolder {
        // Every view type inflates the same row shell; the per-position columns are added later by
        // onBindViewHolder.
        val v: View = LayoutInflater.from(context).inflate(R.layout.ot_inflate_past_date, parent, false)
        return OverTimePastDateViewHolder(this, v)
    }

    /**
     * Row count follows al, so al must not be null once the adapter is attached.
     */
    override fun getItemCount(): Int = al!!.size

    /**
     * The id equals the position, in line with getItemViewType.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /** Each position is its own view type, so a holder's column rows are built once and kept. */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Only clears the flag and rebinds; the checkbox state in checked_arraylist is left as it is.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /** Select all marks every loaded row "A"; deselect resets every row to "P". */
    fun set_Select_Deselect_All(select_Deselect_All: Boolean) {
        // Only already-seeded rows change, because the loop covers checked_arraylist, not al. A
        // row marked "R" through the status picker becomes "A" or "P" as well.
        val approveOrReject = if (select_Deselect_All) "A" else "P"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = select_Deselect_All
            approval_arraylist[i] = approveOrReject
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"

        /**
         * A non-cancelable dialog with Ok and cancel buttons. ok handles Ok, and cancelMode is
         * passed unchanged to AttendanceDialogClickListener.
         */
        private fun confirm(adapter: OverTime_PastDate_ApproverListAdapter, message: String, ok: DialogInterface.OnClickListener, cancelMode: Int) {
            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok", ok)
            builder.setNegativeButton("cancel", AttendanceDialogClickListener(cancelMode))
            builder.create().show()
        }

        /** The checkbox toggles a row between "A" and "P"; the Approver Status field follows. */
        @JvmStatic
        fun onApproveCheckChanged(adapter: OverTime_PastDate_ApproverListAdapter, position: Int, approverColumn: Array<String>, holder: OverTimePastDateViewHolder, button: CompoundButton, isChecked: Boolean) {
            // Unchecking always resets the row to "P", even if the status picker had set "R".
            adapter.checked_arraylist[position] = isChecked
            val checkedStatus = if (isChecked) "A" else "P"
            adapter.approval_arraylist[position] = checkedStatus
            for (j in approverColumn.indices) {
                if (approverColumn[j] == "Approver Status") {
                    // The row's status text changes at once, without waiting for a rebind.
                    holder.childLayout.getChildAt(j)?.findViewById<TextInputEditText>(R.id.et_from)?.setText(if (checkedStatus == "A") "Approve" else "--")
                }
            }
        }

        @JvmStatic
        fun onApproveClick(adapter: OverTime_PastDate_ApproverListAdapter, holder: OverTimePastDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, otMinutes: ObjectBox, view: View) {
            // Approval needs no remarks; the confirm dialog's Ok path carries the row's ids and
            // minutes.
            confirm(adapter, "Do you want to approve ?", ApproverDialogClickListener(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, otMinutes, 0), 6)
        }

        /**
         * Remarks are required for a rejection when correctionConfigArrayList holds
         * APPROVER_REMARKS flagged "1"; whitespace-only remarks count as empty.
         */
        @JvmStatic
        fun onRejectClick(adapter: OverTime_PastDate_ApproverListAdapter, holder: OverTimePastDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, otMinutes: ObjectBox, view: View) {
            // Only the first APPROVER_REMARKS entry flagged "1" matters, because both of its
            // branches return. When none is flagged, the loop ends and the plain reject confirm
            // below is shown.
            for (config in adapter.correctionConfigArrayList!!) {
                if (config.name == "APPROVER_REMARKS" && config.value == "1") {
                    var remarks = ""
                    for (k in approverColumn.indices) {
                        if (approverColumn[k] == "Approver Remarks") {
                            // Remarks are read from the row's on-screen remarks field, found by
                            // the Approver Remarks column index, rather than from
                            // remarks_array_list.
                            remarks = holder.childLayout.getChildAt(k).findViewById<EditText>(R.id.ot_approver_rejected_reason).text.toString().trim { it <= ' ' }
                            break
                        }
                    }
                    if (remarks == "") {
                        Toast.makeText(adapter.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                        return
                    }
                    confirm(adapter, "Do you want to Reject ?", ApproverDialogClickListener(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, otMinutes, 1), 7)
                    return
                }
            }
            // Reached when no config requires remarks, so a rejection can go ahead with blank
            // remarks.
            confirm(adapter, "Do you want to Reject ?", ApproverDialogClickListener(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, otMinutes, 2), 8)
        }

        @JvmStatic
        fun onApproveDialogOk(adapter: OverTime_PastDate_ApproverListAdapter, holder: OverTimePastDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, otMinutes: ObjectBox, dialog: DialogInterface, which: Int) {
            // Sends the row's column layout, ids, the decision code and the minutes read at bind
            // time; the dialog closes after the callback returns.
            adapter.interface_attendance.approve_Or_reject_Attendance(holder.childLayout, nRegReqID, empID, approverLevel, approverColumn, "A", otMinutes.value as String)
            dialog.dismiss()
        }

        @JvmStatic
        fun onRejectDialogOk(adapter: OverTime_PastDate_ApproverListAdapter, holder: OverTimePastDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, otMinutes: ObjectBox, dialog: DialogInterface, which: Int) {
            adapter.interface_attendance.approve_Or_reject_Attendance(holder.childLayout, nRegReqID, empID, approverLevel, approverColumn, "R", otMinutes.value as String)
            dialog.dismiss()
        }

        @JvmStatic
        fun onRejectDialogYes(adapter: OverTime_PastDate_ApproverListAdapter, holder: OverTimePastDateViewHolder, nRegReqID: String, empID: String, approverLevel: String, approverColumn: Array<String>, otMinutes: ObjectBox, dialog: DialogInterface, which: Int) {
            // Gives the same result as onRejectDialogOk, so either reject path sends "R".
            onRejectDialogOk(adapter, holder, nRegReqID, empID, approverLevel, approverColumn, otMinutes, dialog, which)
        }

        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onNoticeDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Status field: on ACTION_UP a single-choice dialog of the status names opens. */
        @JvmStatic
        fun onListFieldTouch(adapter: OverTime_PastDate_ApproverListAdapter, label: TextView, names: ArrayList<*>, field: TextInputEditText, value: TextView, codes: ArrayList<*>, position: Int, view: View, event: MotionEvent): Boolean {
            // Only the finger-up event opens the dialog, so one tap opens one dialog.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(label, builder)
                // No item is preselected (-1). The names list and the codes list are built from
                // the same items in the same order, so the index of a pick selects the matching
                // code.
                builder.setSingleChoiceItems(names.map { it.toString() }.toTypedArray(), -1,
                    ExtendedHoursAlertListener(field, names, value, codes, adapter, position, 8))
                builder.create().show()
            }
            // Returning false leaves the event unconsumed, so the field still gets its own touch
            // handling.
            return false
        }

        @JvmStatic
        fun onApprovalItemSelected(field: TextInputEditText, names: ArrayList<*>, value: TextView, codes: ArrayList<*>, adapter: OverTime_PastDate_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            // For example, picking index 2 of "--:P,Approve:A,Reject:R" shows "Reject", stores "R"
            // in approval_arraylist and puts "R" in the hidden value view.
            val code = (codes[which] as CodePair).value
            field.setText(names[which].toString())
            value.text = code
            adapter.approval_arraylist[position] = code
            dialog.dismiss()
        }

        private fun calendarOf(text: String): Calendar {
            // An empty or unparsable text leaves the calendar at the current moment, so the picker
            // opens on today.
            val calendar = Calendar.getInstance()
            if (text != "") {
                try {
                    // The text is read as dd/MM/yyyy with US locale, the same format pickedDate
                    // writes.
                    calendar.time = SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return calendar
        }

        /** Approved start date: the picker opens at the entered date, or today. */
        @JvmStatic
        fun onApprovedInDateTouch(adapter: OverTime_PastDate_ApproverListAdapter, dateField: TextInputEditText, dateHolder: ObjectBox, timeHolder: ObjectBox, timeField: TextInputEditText, position: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = calendarOf(dateField.text.toString().trim { it <= ' ' })
                // The picker's month is zero-based, as Calendar gives it, so no offset is added.
                val dialog = DatePickerDialog(adapter.context!!, DatePickerListener(dateField, dateHolder, timeHolder, timeField, adapter, position),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                dialog.setTitle("Select date")
                dialog.show()
            }
            return false
        }

        /** Approved end date: cannot be earlier than the approved start date. */
        @JvmStatic
        fun onInputFieldTouch(dateField: TextInputEditText, adapter: OverTime_PastDate_ApproverListAdapter, startDateHolder: ObjectBox, timeHolder: ObjectBox, timeField: TextInputEditText, dateHolder: ObjectBox, position: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = calendarOf(dateField.text.toString().trim { it <= ' ' })
                val dialog = DatePickerDialog(adapter.context!!, DatePickerListener(dateField, dateHolder, timeField, timeHolder, adapter, position),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                // The start date comes from the start-date holder of the same row, not from the
                // end field.
                val startDate = startDateHolder.value as String
                if (startDate != "") {
                    try {
                        // The parsed start date is midnight of that day, so the whole start day
                        // stays selectable. An unparsable start date leaves the end picker
                        // unbounded.
                        dialog.datePicker.minDate = SimpleDateFormat(DATE_FORMAT, Locale.US).parse(startDate)!!.time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                dialog.setTitle("Select date")
                dialog.show()
            }
            return false
        }

        private fun showTimePicker(adapter: OverTime_PastDate_ApproverListAdapter, listener: TimePickerDialog.OnTimeSetListener) {
            // Starts at the current time, on the 24-hour clock.
            val calendar = Calendar.getInstance()
            // The last argument, true, selects the 24-hour clock, so hourOfDay runs 0 to 23.
            val dialog = TimePickerDialog(adapter.context, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
            dialog.setTitle("Select Time")
            dialog.show()
        }

        @JvmStatic
        fun onApprovedInTimeTouch(adapter: OverTime_PastDate_ApproverListAdapter, timeField: TextInputEditText, timeHolder: ObjectBox, dateHolder: ObjectBox, dateField: TextInputEditText, position: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // Always opens on the current time, not on the time already in the field.
                showTimePicker(adapter, TimePickerListener(position, 0, adapter, timeField, dateField, timeHolder, dateHolder))
            }
            return false
        }

        @JvmStatic
        fun onApprovedOutTimeTouch(adapter: OverTime_PastDate_ApproverListAdapter, timeField: TextInputEditText, timeHolder: ObjectBox, dateHolder: ObjectBox, dateField: TextInputEditText, position: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // Same as the start-time picker except for the second listener argument, which is
                // 1 here and 0 there.
                showTimePicker(adapter, TimePickerListener(position, 1, adapter, timeField, dateField, timeHolder, dateHolder))
            }
            return false
        }

        private fun pickedDate(year: Int, month: Int, day: Int): String {
            val calendar = Calendar.getInstance()
            // The month is zero-based as the picker gives it; only the date part of the calendar
            // is formatted, so its time fields do not matter.
            calendar.set(year, month, day)
            return SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.timeInMillis)
        }

        /** Stored as date, a space, then time, e.g. "05/03/2024 18:30". */
        @JvmStatic
        fun onApprovedInDateSet(dateField: TextInputEditText, dateHolder: ObjectBox, timeField: TextInputEditText, timeHolder: ObjectBox, adapter: OverTime_PastDate_ApproverListAdapter, position: Int, datePicker: DatePicker?, year: Int, month: Int, day: Int) {
            // The holders are updated from the fields, so later picks on this row's other field
            // combine with this date.
            dateField.setText(pickedDate(year, month, day))
            dateHolder.value = dateField.text.toString()
            timeHolder.value = timeField.text.toString()
            // With no time entered yet, the stored value is the date followed by a single trailing
            // space.
            adapter.in_time_array_list[position] = "${dateHolder.value} ${timeHolder.value}"
        }

        @JvmStatic
        fun onApprovedOutDateSet(dateField: TextInputEditText, dateHolder: ObjectBox, timeField: TextInputEditText, timeHolder: ObjectBox, adapter: OverTime_PastDate_ApproverListAdapter, position: Int, datePicker: DatePicker?, year: Int, month: Int, day: Int) {
            dateField.setText(pickedDate(year, month, day))
            dateHolder.value = dateField.text.toString()
            timeHolder.value = timeField.text.toString()
            // Same rule as onApprovedInDateSet, written to out_time_array_list instead.
            adapter.out_time_array_list[position] = "${dateHolder.value} ${timeHolder.value}"
        }

        @JvmStatic
        fun onApprovedInTimeSet(timeField: TextInputEditText, adapter: OverTime_PastDate_ApproverListAdapter, timeHolder: ObjectBox, dateHolder: ObjectBox, dateField: TextInputEditText, position: Int, timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
            // For example, hour 9 and minute 5 give "09:05".
            timeField.setText(adapter.checkDigit(hourOfDay) + ":" + adapter.checkDigit(minute))
            timeHolder.value = timeField.text.toString()
            dateHolder.value = dateField.text.toString()
            // This time joins the row's current date text; with no date yet, the stored value
            // starts with a space.
            adapter.in_time_array_list[position] = "${dateHolder.value} ${timeHolder.value}"
        }

        @JvmStatic
        fun onApprovedOutTimeSet(timeField: TextInputEditText, adapter: OverTime_PastDate_ApproverListAdapter, timeHolder: ObjectBox, dateHolder: ObjectBox, dateField: TextInputEditText, position: Int, timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
            timeField.setText(adapter.checkDigit(hourOfDay) + ":" + adapter.checkDigit(minute))
            timeHolder.value = timeField.text.toString()
            dateHolder.value = dateField.text.toString()
            // Same rule as onApprovedInTimeSet, written to out_time_array_list instead.
            adapter.out_time_array_list[position] = "${dateHolder.value} ${timeHolder.value}"
        }
    }
}
