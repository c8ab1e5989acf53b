/*
 * Shows comp-off leave requests as RecyclerView cards and collects the approver's pending choices
 * for them. Each card is a vertical list of label/value rows, and the keys and their order come
 * from the first LabelPair in tblDisplayOrder. Three parallel lists indexed by row position hold
 * the per-row choices: the checkbox state, the approval code ("P", "A" or "R") and the trimmed
 * remarks. get_Approve_Or_Reject_Data hands these lists out together. The lists must be sized by
 * addAllData or add_Pagination_data before rows are bound, because onBindViewHolder reads them by
 * position. The Approve and Reject icons confirm through a dialog and then call the
 * Leave_CompOff_ActionCallback with "A" or "R". When statusCode is "P", a long press turns on
 * checkboxes for bulk selection.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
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
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model4.FieldGroup
import app.util.StringUtils
import com.google.android.material.textfield.TextInputEditText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * context is cast to Activity when rows are inflated, so a null or non-Activity context makes the
 * cast throw inside the build try block and the card stays empty. statusCode is adapter-wide and
 * decides whether long press, action icons and editable remarks are offered.
 */
class Leave_Compoff_ApproverListAdapter(
    var context: Context?,
    var dashboardList: ArrayList<JsonResponse>,
    var tblDisplayOrder: ArrayList<LabelPair>,
    var statusCode: String,
    var requestType: String,
    var searchLeaveTypeValuetemp: String?,
    var from_date_Str: String?,
    var to_date_Str: String?,
    var employeeCodes: String?,
    var itemClickListener: Leave_CompOff_ActionCallback
) : RecyclerView.Adapter<Leave_CompOff_ItemHolder>() {
    /**
     * Remarks typed for each position, stored trimmed. A new row starts as "".
     */
    var remarks_array_list: ArrayList<String> = ArrayList()
    /**
     * Approval code for each position. A new row starts as "P". The checkbox sets "A" or "P", the
     * Approver Status picker sets whichever code is chosen, and select-all sets "A" or "P".
     */
    var approval_arraylist: ArrayList<String> = ArrayList()
    /**
     * Checkbox state for each position. Unchecking a row also resets its approval code to "P".
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList()
    /**
     * Adapter-wide flag. It becomes true on a long press and false in disbaleCheckBox, and it
     * controls the checkbox area of every bound row.
     */
    var enablecheckbox = false

    /**
     * Packs the three state lists into one FieldGroup: values are the approval codes, labels the
     * checked flags and types the remarks. Entries at the same index describe the same row.
     */
    fun get_Approve_Or_Reject_Data(): FieldGroup? {
        val approve_Or_Reject_Data = FieldGroup()

        approve_Or_Reject_Data.values = approval_arraylist
        approve_Or_Reject_Data.labels = checked_arraylist
        approve_Or_Reject_Data.types = remarks_array_list

        return approve_Or_Reject_Data
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: Leave_CompOff_ItemHolder, position: Int) {
        val contentLayout = holder.contentLayout
        // Rows are built when the holder's contentLayout is empty or was built for another row
        // object. getItemViewType returns the position, so a holder is only rebound to its own
        // position, and later binds for the same row just refresh checkbox and status text.
        val LinearLayout_childeNumber = contentLayout.childCount

        // Set to null otherwise, so a holder bound earlier while statusCode was "P" stops reacting
        // to long presses.
        if (statusCode == "P") {
            holder.itemView.setOnLongClickListener { view -> handleLongClick(this, view) }
        } else {
            holder.itemView.setOnLongClickListener(null)
        }

        if (enablecheckbox) {
            holder.rootLayout.setVisibility(View.VISIBLE)
        } else {
            holder.rootLayout.setVisibility(View.GONE)
        }

        // Throws IndexOutOfBounds if the state lists were not extended to cover this position.
        // This read is outside the try block.
        val check = checked_arraylist[position]

        if (check) {
            holder.checkBox.setChecked(true)
        } else {
            holder.checkBox.setChecked(false)
        }

        val checkBox = holder.checkBox

        var displaySesequence = ""
        if (tblDisplayOrder.size > 0) {
            displaySesequence = tblDisplayOrder[0].second
        }

        // displaySequence is a "|"-separated list of JSON keys taken from the first LabelPair.
        // Absent keys add no child, so the Approver Status child is found by its label.
        val displaySesequesceArr = ExtendedHoursUtils.splitRegex("\\|", displaySesequence, 0).toTypedArray()

        // The listener captures this position and the split key list, so toggling writes into this
        // row's entries of the state lists.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onApproveCheckChanged(this, position, displaySesequesceArr, holder, buttonView, isChecked)
        }

        // Re-applies a stored "A" or "R" to the Approver Status field when a card is rebound
        // without being rebuilt. On a first bind the layout has no children yet, so nothing
        // matches and the build below sets the text instead.
        val selected_status = approval_arraylist[position]
        if (selected_status == "A" || selected_status == "R") {
            var displaySesequence: String = ""
            if (tblDisplayOrder.size > 0) {
                displaySesequence = tblDisplayOrder[0].second
            }

            val displaySesequesceArr = ExtendedHoursUtils.splitRegex("\\|", displaySesequence, 0).toTypedArray()
            for (g in displaySesequesceArr.indices) {
                if (displaySesequesceArr[g] == "Approver Status") {
                    for (c in 0 until contentLayout.childCount) {
                        val child = contentLayout.getChildAt(c)
                        if (child.findViewById<TextView>(R.id.label)?.text?.toString() == "Approver Status") {
                            val inputlayout_edittext = child
                                .findViewById<View>(R.id.inputlayout_dropdown) as TextInputEditText
                            inputlayout_edittext
                                .setText(if (selected_status == "A") "Approve" else if (selected_status == "R") "Reject" else "--")
                        }
                    }
                }
            }
        }

        // updateAdapter puts new JsonResponse objects into dashboardList, so this identity check
        // fails for each visible card and they are rebuilt.
        if (LinearLayout_childeNumber == 0 || contentLayout.tag !== dashboardList[position]) {
            contentLayout.removeAllViews()
            // The tag is set before building, so if building throws part-way, later binds of the
            // same object do not try again.
            contentLayout.tag = dashboardList[position]
            try {
                var displaySesequence: String = ""
                if (tblDisplayOrder.size > 0) {
                    displaySesequence = tblDisplayOrder[0].second
                }

                // Kotlin's split with limit 0 keeps every part, including empty ones. "Employee
                // Name|Leave Period|Action" gives three keys, and an empty sequence gives one
                // empty key.
                val displaySesequesceArr1 = Regex("\\|").split(displaySesequence, 0).toTypedArray()
                val jsonObject = dashboardList[position]
                val json = jsonObject.json

                // Both values are assigned on every branch below, so the click lambdas can capture
                // them as fixed per-card values.
                val requestIdStrFinal: String
                val approvalLevelFianl: String
                var approvalFlag = ""
                var employeeCodeFinal = ""
                // N_REGREQ_ID is "|"-separated: index 0 request id, 2 approval flag, 3 approval
                // level, 4 employee code. Trailing empty parts are dropped first. "R1|7|P|2|E9"
                // gives id "R1", flag "P", level "2", code "E9". Missing parts are taken as empty.
                if (json.has("N_REGREQ_ID")) {
                    val regreqId = json.getString("N_REGREQ_ID")
                    val requestIdValueArr: Array<String> = regreqId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (requestIdValueArr.size > 0) {
                        requestIdStrFinal = requestIdValueArr[0]
                        val requestIdInt = requestIdValueArr.getOrElse(1) { "" }
                        approvalFlag = requestIdValueArr.getOrElse(2) { "" }
                        approvalLevelFianl = requestIdValueArr.getOrElse(3) { "" }
                        employeeCodeFinal = requestIdValueArr.getOrElse(4) { "" }
                    } else {
                        requestIdStrFinal = ""
                        approvalLevelFianl = ""
                    }
                } else {
                    requestIdStrFinal = ""
                    approvalLevelFianl = ""
                }

                if (json.has("Leave Period")) {
                    val leavePeriod = json.getString("Leave Period")
                }

                // Raw status code of the request. Below, it is used only to tint the Leave Period
                // badge.
                var approvalStatus2 = ""
                if (json.has("Approver Status")) {
                    approvalStatus2 = json.getString("Approver Status")
                }

                if (json.has("Approver Remarks")) {
                    val remarks = json.getString("Approver Remarks")
                }
                if (json.has("Action")) {
                    val action = json.getString("Action")
                }
                if (json.has("Select")) {
                    val Select = json.getString("Select")
                }

                // Each key present in the JSON adds exactly one child, in sequence order. Hidden
                // keys still add a child, so later code finds rows by label rather than by index.
                for (displaydata in displaySesequesceArr1) {
                    if (json.has(displaydata)) {
                        // With a null parent, the layout's root layout parameters are not applied
                        // here. addView at the end supplies default ones.
                        val displayLayout = (context as Activity)
                            .layoutInflater.inflate(R.layout.layout_attendance_vpi_manual_display, null)

                        // Hidden rows still carry their data, but they take no space on screen.
                        if (displaydata.equals("N_REGREQ_ID", ignoreCase = true)) {
                            displayLayout.visibility = View.GONE
                        }

                        if (displaydata.equals("Select", ignoreCase = true)) {
                            displayLayout.visibility = View.GONE
                        }
                        var displayData: String

                        val label = displayLayout.findViewById<View>(R.id.label) as TextView
                        val value = displayLayout.findViewById<View>(R.id.value) as TextView
                        val approverValue = displayLayout.findViewById<View>(R.id.approve) as AppCompatImageView
                        val rejectValue = displayLayout.findViewById<View>(R.id.reject) as AppCompatImageView
                        val layValue = displayLayout.findViewById<View>(R.id.layValue) as LinearLayout
                        val approveReject = displayLayout.findViewById<View>(R.id.action) as LinearLayout
                        val inputlayout_edittext = displayLayout.findViewById<View>(R.id.inputlayout_edittext) as EditText
                        val inputlayout_dropdown = displayLayout.findViewById<View>(R.id.inputlayout_dropdown) as TextInputEditText

                        label.text = displaydata
                        layValue.visibility = View.VISIBLE
                        approveReject.visibility = View.GONE

                        displayData = json.getString(displaydata)

                        // A value that reads as the text "null" is shown blank.
                        if (displayData == "null") {
                            displayData = ""
                        }
                        value.text = displayData
                        value.visibility = View.VISIBLE

                        // The lambdas below capture these copies, so each card's icons and badge
                        // act on that card's own request id and level.
                        val finalRequestIdStrFinal = requestIdStrFinal
                        val finalApprovalLevelFianl = approvalLevelFianl

                        // When statusCode is not "P", the Action row stays a plain text row
                        // showing its JSON value.
                        if (displaydata.equals("Action", ignoreCase = true)) {
                            if (statusCode == "P") {
                                layValue.visibility = View.GONE
                                approveReject.visibility = View.VISIBLE
                                rejectValue.visibility = View.VISIBLE
                                approverValue.visibility = View.VISIBLE
                                rejectValue.setOnClickListener {
                                    // Tapping only opens a confirmation. The callback is reached
                                    // only through the dialog's Ok button.
                                    showRejectDialog(
                                        holder,
                                        finalRequestIdStrFinal,
                                        finalApprovalLevelFianl,
                                        displaySesequesceArr1,
                                        employeeCodeFinal,
                                        it
                                    )
                                }

                                approverValue.setOnClickListener {
                                    showApproveDialog(
                                        holder,
                                        finalRequestIdStrFinal,
                                        finalApprovalLevelFianl,
                                        displaySesequesceArr1,
                                        employeeCodeFinal,
                                        it
                                    )
                                }
                            }
                        }

                        // The Leave Period value becomes a tinted badge: green for status "A", red
                        // for "R", and the theme's colorPrimary for any other value. Tapping it
                        // asks for status details of this card's request id, which is "" when
                        // N_REGREQ_ID is missing.
                        if (displaydata == "Leave Period") {
                            value.setBackground(
                                ResourcesCompat.getDrawable(
                                    (context as Activity).resources,
                                    R.drawable.ic_delete_forever_24px,
                                    null
                                )
                            )
                            var color = ThemeUtils.getThemeColor(context, R.attr.colorPrimary)
                            if (approvalStatus2 == "A") { //A for Approve
                                color = Color.GREEN
                            } else if (approvalStatus2 == "R") { //R for Reject
                                color = Color.RED
                            }
                            value.setBackgroundTintList(ColorStateList.valueOf(color))
                            value.setTextColor(Color.WHITE)
                            value.setOnClickListener { v -> onItemClick(this, finalRequestIdStrFinal, v) }
                        }

                        if (displaydata == "Approver Status") {
                            // Options are written as "label:code" pairs separated by commas. For
                            // flag "P", "--:P,Approve:A,Reject:R" becomes three CodePairs, and the
                            // picker lists "--", "Approve" and "Reject".
                            var approvalVaue1 = "--:P,Approved:A,Rejected:R"
                            if (approvalFlag == "P") {
                                approvalVaue1 = "--:P,Approve:A,Reject:R"
                            }
                            value.visibility = View.GONE
                            inputlayout_dropdown.visibility = View.VISIBLE
                            val approvalValueArr: Array<String> = Regex(",").split(approvalVaue1, 0).toTypedArray()
                            val approvalValueStr = ArrayList<String>()
                            val approvalValueArrLbl = ArrayList<CodePair>()
                            for (r in approvalValueArr.indices) {
                                val s = approvalValueArr[r]
                                val sArr: Array<String> = Regex(":").split(s, 0).toTypedArray()
                                approvalValueStr.add(sArr[0])
                                approvalValueArrLbl.add(CodePair(sArr[0], sArr[1]))
                            }
                            // The field shows the key of the pair whose value equals approvalFlag.
                            // A flag that matches no pair leaves the field as inflated.
                            for (k in approvalValueArrLbl.indices) {
                                if (approvalFlag == approvalValueArrLbl[k].value) {
                                    inputlayout_dropdown.setText(approvalValueArrLbl[k].key)
                                }
                            }

                            // For pending requests, the in-memory choice takes priority over the
                            // JSON flag, so a choice made before a rebuild is still shown.
                            if (approvalFlag == "P") {
                                val approvalTypCheck = approval_arraylist[position]
                                for (j in approvalValueArrLbl.indices) {
                                    if (approvalTypCheck == approvalValueArrLbl[j].value) {
                                        inputlayout_dropdown.setText(approvalValueArrLbl[j].key)
                                    }
                                }
                            }

                            // Only pending requests open the picker. Other cards clear the
                            // listener so the field just displays the status.
                            if (approvalFlag == "P") {
                                inputlayout_dropdown.setOnTouchListener { view, event ->
                                    onListFieldTouch(this, label, approvalValueStr, inputlayout_dropdown, position, approvalValueArrLbl, value, view, event)
                                }
                            } else {
                                inputlayout_dropdown.setOnTouchListener(null)
                            }
                        }
                        if (displaydata == "Approver Remarks") {
                            value.visibility = View.GONE
                            inputlayout_edittext.visibility = View.VISIBLE
                            inputlayout_edittext.setText(displayData)

                            // Remarks are locked for statusCode "A", "C" or "R", and editable for
                            // any other code.
                            if (statusCode == "A" || statusCode == "C" || statusCode == "R") {
                                inputlayout_edittext.isFocusable = false
                                inputlayout_edittext.isCursorVisible = false
                            } else {
                                inputlayout_edittext.isFocusable = true
                                inputlayout_edittext.isCursorVisible = true
                            }

                            if (approvalFlag == "P") {
                                // The text is set before the watcher is attached, so restoring
                                // stored remarks does not trigger a write back to the list.
                                inputlayout_edittext.setText(remarks_array_list[position])
                                inputlayout_edittext.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                                    }

                                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                    }

                                    // Only the stored copy is trimmed; the EditText keeps the text
                                    // exactly as typed.
                                    override fun afterTextChanged(s: Editable) { //trim;
                                        val value = s.toString()
                                        var st = 0
                                        var end = value.length - 1
                                        var trimStartorEnd = 0
                                        // The loop first moves st forward past characters at or
                                        // below ' ', then moves end back. For "  ok " it ends with
                                        // st=2 and end=3. For all-blank text, st passes end, and
                                        // for empty text end stays -1.
                                        while (st <= end) {
                                            val charValue = value[if (trimStartorEnd == 0) st else end]
                                            val spaceFound = charValue <= ' '
                                            if (trimStartorEnd == 0) {
                                                if (spaceFound) {
                                                    st++
                                                } else {
                                                    trimStartorEnd = 1
                                                }
                                            } else {
                                                if (spaceFound) {
                                                    end--
                                                } else {
                                                    break
                                                }
                                            }
                                        }
                                        // st and end mark the kept range, and
                                        // StringUtils.substringAt turns that range into the stored
                                        // remark for this position.
                                        remarks_array_list[position] = StringUtils.substringAt(end, 1, value, st)
                                    }
                                })
                            }
                        }
                        contentLayout.addView(displayLayout)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every holder uses the same layout. Because getItemViewType returns the position,
     * RecyclerView only reuses a holder for the same position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Leave_CompOff_ItemHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.taskitem_ot, parent, false)
        return Leave_CompOff_ItemHolder(layoutView)
    }

    /**
     * The dialog can be cancelled. Ok routes through approveSelected, and cancel only closes the
     * dialog.
     */
    fun showApproveDialog(
        holder: Leave_CompOff_ItemHolder, requestIdStrFinal: String?,
        approvalLevelFianl: String?, displaySesequesceArr1: Array<String>, employeeCodeFinal: String,
        view: View
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setMessage("Do you want to approve ?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, id ->
            approveSelected(
                this,
                holder,
                requestIdStrFinal,
                approvalLevelFianl,
                displaySesequesceArr1,
                employeeCodeFinal,
                dialog,
                id
            )
        }
        builder.setNegativeButton("cancel") { dialog, id -> dismissApproveDialog(dialog, id) }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Mirrors showApproveDialog, but Ok routes through rejectSelected, which sends "R".
     */
    fun showRejectDialog(
        holder: Leave_CompOff_ItemHolder,
        requestIdStrFinal: String?,
        approvalLevelFianl: String?,
        displaySesequesceArr1: Array<String>,
        employeeCodeFinal: String,
        view: View
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setMessage("Do you want to reject ?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, id ->
            rejectSelected(
                this,
                holder,
                requestIdStrFinal,
                approvalLevelFianl,
                displaySesequesceArr1,
                employeeCodeFinal,
                dialog,
                id
            )
        }
        builder.setNegativeButton("cancel") { dialog, id -> dismissRejectDialog(dialog, id) }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Listener bodies are kept here as static functions, each taking the adapter explicitly and
     * writing into its state lists or callback.
     */
    companion object {
        @JvmStatic
        fun approveSelected(
            adapter: Leave_Compoff_ApproverListAdapter,
            holder: Leave_CompOff_ItemHolder,
            requestIdStrFinal: String?,
            approvalLevelFianl: String?,
            displaySesequesceArr1: Array<String>,
            employeeCodeFinal: String,
            dialog: DialogInterface, id: Int
        ) {
            // Passes the card's contentLayout, request id, approval level, key list and code "A"
            // to the host callback. The adapter's own state lists are not changed here.
            adapter.itemClickListener.approve_Or_reject_Attendance(
                holder.contentLayout, requestIdStrFinal, approvalLevelFianl,
                displaySesequesceArr1, "A", employeeCodeFinal
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun rejectSelected(
            adapter: Leave_Compoff_ApproverListAdapter,
            holder: Leave_CompOff_ItemHolder,
            requestIdStrFinal: String?,
            approvalLevelFianl: String?,
            displaySesequesceArr1: Array<String>,
            employeeCodeFinal: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // Same hand-off as approveSelected, but with code "R".
            adapter.itemClickListener.approve_Or_reject_Attendance(
                holder.contentLayout, requestIdStrFinal, approvalLevelFianl,
                displaySesequesceArr1, "R", employeeCodeFinal
            )
            dialog.dismiss()
        }

        /** Long press: turns on multi-select. Returning false leaves the long press unconsumed. */
        @JvmStatic
        fun handleLongClick(adapter: Leave_Compoff_ApproverListAdapter, view: View?): Boolean {
            // The flag is set before the refresh, so every rebound card shows its checkbox. The
            // host is notified afterwards.
            adapter.enablecheckbox = true
            adapter.notifyDataSetChanged()
            adapter.itemClickListener.OnLongClicked()
            return false
        }

        @JvmStatic
        fun onApproveCheckChanged(adapter: Leave_Compoff_ApproverListAdapter, position: Int, displaySesequesceArr: Array<String>, holder: Leave_CompOff_ItemHolder, buttonView: CompoundButton?, isChecked: Boolean) {
            // A checkbox can only produce "A" or "P". Unchecking a row therefore sets "P" even if
            // the picker had chosen "R".
            val select_Approve = if (isChecked) "A" else "P"
            adapter.checked_arraylist[position] = isChecked
            adapter.approval_arraylist[position] = select_Approve

            for (g in displaySesequesceArr.indices) {
                if (displaySesequesceArr[g] == "Approver Status") {
                    // The card's current children are searched. If the card has not been built
                    // yet, nothing is found, and the stored code is applied on the next bind.
                    for (c in 0 until holder.contentLayout.childCount) {
                        val child = holder.contentLayout.getChildAt(c)
                        if (child.findViewById<TextView>(R.id.label)?.text?.toString() == "Approver Status") {
                            val inputlayout_edittext = child
                                .findViewById<View>(R.id.inputlayout_dropdown) as TextInputEditText
                            inputlayout_edittext.setText(if (select_Approve == "A") "Approve" else "--")
                        }
                    }
                }
            }
        }

        /** Leave Period badge: asks for status details of this request id. */
        @JvmStatic
        fun onItemClick(adapter: Leave_Compoff_ApproverListAdapter, finalRequestIdStrFinal: String, v: View?) {
            adapter.itemClickListener.show_Status_Details(finalRequestIdStrFinal)
        }

        @JvmStatic
        fun onListFieldTouch(adapter: Leave_Compoff_ApproverListAdapter, label: TextView, approvalValueStr: ArrayList<String>, inputlayout_dropdown: TextInputEditText, position: Int, approvalValueArrLbl: ArrayList<CodePair>, value: TextView, view: View, event: MotionEvent): Boolean {
            // The picker opens only when the finger lifts. Returning false leaves the touch to the
            // EditText as well.
            if (event.action == MotionEvent.ACTION_UP) {
                val approvalValueStrarr = approvalValueStr.toTypedArray<CharSequence>()
                val builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(label, builder)
                // -1 means no option is preselected in the list.
                builder.setSingleChoiceItems(
                    approvalValueStrarr, -1
                ) { dialog, item ->
                    onChoiceSelected(inputlayout_dropdown, approvalValueStr, adapter, position, approvalValueArrLbl, value, dialog, item)
                }
                builder.create().show()
            }
            return false
        }

        @JvmStatic
        fun onChoiceSelected(inputlayout_dropdown: TextInputEditText, approvalValueStr: ArrayList<String>, adapter: Leave_Compoff_ApproverListAdapter, position: Int, approvalValueArrLbl: ArrayList<CodePair>, value: TextView, dialog: DialogInterface, item: Int) {
            // The item index is valid for both lists because they were filled in the same order.
            // The code also goes into the value view, which is hidden for this row.
            inputlayout_dropdown.setText(approvalValueStr[item])
            adapter.approval_arraylist[position] = approvalValueArrLbl[item].value
            value.text = approvalValueArrLbl[item].value
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissApproveDialog(dialog: DialogInterface, id: Int) {
            // Any exception while dismissing is caught and only printed.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismissRejectDialog(dialog: DialogInterface, id: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs only when the sizes differ. With empty lists and 3 rows, each list gets 3 defaults:
     * false, "P" and "".
     */
    fun addAllData() {
        if (dashboardList.size != checked_arraylist.size) {
            for (i in dashboardList.indices) {
                // add(i, ...) inserts at index i, so entries that already exist are pushed towards
                // the end rather than replaced.
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Appends defaults only for the new rows, keeping earlier choices. Lists of 10 entries with 25
     * rows gain entries at positions 10 to 24.
     */
    fun add_Pagination_data() {
        if (dashboardList.size != checked_arraylist.size) {
            // If dashboardList is shorter than the lists, this range is empty and only the refresh
            // below runs.
            for (i in checked_arraylist.size..<dashboardList.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Hides the checkboxes but leaves the choices in the state lists.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dashboardList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Select-all sets every row to checked and "A"; deselect sets every row to unchecked and "P".
     * Either way any "R" is overwritten, and remarks are left as they are.
     */
    fun set_Select_Deselect_All(select_all: Boolean) {
        val select_Approve = if (select_all) "A" else "P"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = select_all
            approval_arraylist[i] = select_Approve
        }
        notifyDataSetChanged()
    }

    /**
     * Only the references are replaced. When the new list has more rows, the state lists must be
     * extended with add_Pagination_data or addAllData before binding, or the reads in
     * onBindViewHolder go out of range.
     */
    fun updateAdapter(
        dashboardList: ArrayList<JsonResponse>,
        tblDisplayOrder: ArrayList<LabelPair>
    ) {
        this.dashboardList = dashboardList
        this.tblDisplayOrder = tblDisplayOrder
        notifyDataSetChanged()
    }
}
