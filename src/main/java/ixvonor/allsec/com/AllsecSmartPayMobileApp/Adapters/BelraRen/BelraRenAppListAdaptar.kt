/*
 * Shows approval rows for claim records as a RecyclerView list and collects each row's approve or
 * reject choice, remarks and amounts so they can be sent as one ReconMultipleSubmit. Per-row state
 * lives in parallel lists indexed by adapter position; addAllData or add_Pagination_data must grow
 * them to match the record list before any row is bound. On first bind, each row builds one field
 * view per display-sequence key found in its JSON, and field edits write back into those lists.
 * The companion functions handle checkbox syncing and the status dialogs, and select-all is
 * forwarded to BelraRenSelectionListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen

import app.recon.model.ReconMultipleSubmit

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils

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
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair

/**
 * The constructor arguments are copied into the fields below by the init block, which also reads
 * session values from encrypted preferences.
 */
class BelraRenAppListAdaptar(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    statusCode: String,
    masterHeading_al: ArrayList<CodePair>,
    interface_app: BelraRenSelectionListener
) : RecyclerView.Adapter<BelraRenAppViewHolder>() {
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var layoutResourceId = 0
    /**
     * Selection flag per row, indexed by adapter position; onToggleCheckedChanged keeps it in step
     * with the row checkboxes.
     */
    var checked_arraylist = ArrayList<Boolean>()
    var remarks_array_list = ArrayList<String>()
    var approverlevel = ""
    var approvedAmount_array_list = ArrayList<String>()
    var actAmnt_array_list = ArrayList<String>()
    /**
     * EditText that shows the approved amount for each row. It is a detached placeholder until the
     * row is bound with an N_APPROVEDAMT field, so the dialogs can always call setText on the
     * entry for a position.
     */
    var approvedAmnt_edt_al = ArrayList<EditText>()
    /**
     * Status code chosen by approver 1 for each row. It starts as "P" and is changed only by
     * onApproverOneTouched.
     */
    var approval1_arraylist = ArrayList<String>()
    /**
     * Status code chosen by approver 2 for each row. It starts as "P" and is changed only by
     * onApproverTwoItemSelected.
     */
    var approval2_arraylist = ArrayList<String>()
    /**
     * Select-all checkbox per row; a bound row replaces its placeholder so onToggleCheckedChanged
     * can update every visible copy at once.
     */
    var selectall_chkbox_al = ArrayList<CheckBox>()
    var selectall_al = ArrayList<Boolean>()
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    var masterId_arraylist = ArrayList<String>()
    var claimAmnt_al = ArrayList<String>()
    var approverlevel_al = ArrayList<String>()
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    var enablecheckbox = false
    lateinit var interface_app: BelraRenSelectionListener
    /**
     * Pairs of display label (key) and mapping id (value) used to turn a row's N_MAPPINGID into
     * readable text.
     */
    var masterHeading_al = ArrayList<CodePair>()
    /**
     * Only the value "P" makes onBindViewHolder show and wire the selection checkboxes.
     */
    lateinit var statusCode: String
    /**
     * Pads single-digit numbers to two characters, for example 7 gives "07", while 12 stays "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Each row submits its approver-1 choice when its own level is "1" and its approver-2 choice
     * otherwise.
     */
    fun get_Approve_Or_Reject_Data(): ReconMultipleSubmit {
        // The per-row lists are passed in this fixed order, so they must all hold one entry per
        // record for positions to line up.
        return ReconMultipleSubmit(
            checked_arraylist,
            rowChoices(),
            remarks_array_list,
            actAmnt_array_list,
            approvedAmount_array_list,
            masterId_arraylist,
            approverlevel_al,
            claimAmnt_al
        )
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: BelraRenAppViewHolder, position: Int) {
        // The child count tells whether this holder's field views were already built; they are
        // added only once, when it is zero.
        val count: Int
        var pass_value = ""
        count = holder.child_ll.childCount
        if (statusCode.equals("P")) {
            if (this.enablecheckbox) {
                holder.check_boxll.visibility = View.VISIBLE
            } else {
                holder.check_boxll.visibility = View.GONE
            }
            // Listeners are removed before the saved checked states are restored, so restoring a
            // state on a reused view cannot fire toggle or select-all callbacks.
            holder.select_checkbox.setOnCheckedChangeListener(null)
            holder.selectAll_checkBox.setOnCheckedChangeListener(null)
            holder.select_checkbox.isChecked = checked_arraylist[position]
            holder.selectAll_checkBox.isChecked = selectall_al[position]
            // Registers the checkbox that is now on screen for this position, so later toggles
            // update the visible view and not a stale one.
            selectall_chkbox_al[position] = holder.selectAll_checkBox
            if (tblDisplayOrderArrayList!!.size > 0) {
                pass_value = tblDisplayOrderArrayList!![0].displaySequence
            }
            val array = pass_value.split("|").toTypedArray()
            val selectall_listener: CompoundButton.OnCheckedChangeListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onSelectAllChanged(this, buttonView, isChecked) }
            val approverSelectCheckListener: CompoundButton.OnCheckedChangeListener =
                object : CompoundButton.OnCheckedChangeListener {
                    // Each row toggle needs the select-all listener so it can reattach it after it
                    // changes select-all checkboxes without firing it.
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) { onToggleCheckedChanged(this@BelraRenAppListAdaptar, position, selectall_listener, buttonView, isChecked) }
                }
            holder.select_checkbox.setOnCheckedChangeListener(approverSelectCheckListener)
            holder.selectAll_checkBox.setOnCheckedChangeListener(selectall_listener)
        }
        // Because getItemViewType returns the position, each row has its own view type, so a
        // holder is only rebound to the same position and fields built here stay valid.
        if (count == 0) {
            try {
                if (tblDisplayOrderArrayList!!.size > 0) {
                    pass_value = tblDisplayOrderArrayList!![0].displaySequence
                }
                val array = pass_value.split("|").toTypedArray()
                // JSONObject.getString turns a JSON null into the text "null", which is why the
                // reads below compare against that string.
                val json1 = al!![position].json
                var temp = ""
                // Row status: a null status counts as pending, so "null" becomes "P", while a
                // missing key leaves it empty, which then behaves as not pending.
                temp = if (json1.has("C_APPROVERSTATUS")) {
                    val approvalStatus = json1.getString("C_APPROVERSTATUS").trim { it <= ' ' }
                    if (approvalStatus == "null") {
                        "P"
                    } else {
                        approvalStatus
                    }
                } else {
                    ""
                }
                var amount: String
                amount = if (json1.has("N_CLAIM")
                ) {
                    val amount1 = json1.getString("N_CLAIM").trim { it <= ' ' }
                    if (amount1 == "null") {
                        "P"
                    } else {
                        amount1
                    }
                } else {
                    ""
                }
                claimAmnt_al[position] = amount
                var rowApproverLevel: String
                if (json1.has("N_APPROVERLEVEL")
                ) {
                    // Levels may arrive as decimals, for example "2.0", which becomes "2" after
                    // the ".0" is removed.
                    rowApproverLevel = json1.getString("N_APPROVERLEVEL").trim { it <= ' ' }
                    if (rowApproverLevel == "null") {
                        rowApproverLevel = "P"
                    }
                    if (rowApproverLevel.contains(".")) {
                        rowApproverLevel = rowApproverLevel.replace(".0", "")
                    }
                    // approverlevel is one field for the whole adapter; each bound row with a
                    // level overwrites it.
                    approverlevel = rowApproverLevel
                } else {
                    // approverlevel keeps its previous value for rows without a level
                    rowApproverLevel = "1"
                }
                approverlevel_al[position] = rowApproverLevel
                // Field views are added in display-sequence order, and keys missing from this
                // row's JSON produce no view.
                for (value in array) {
                    if (json1.has(value)
                    ) {
                        val inflater =
                            (context as Activity?)!!.layoutInflater
                        // Each field gets its own inflated row holding a label, a read-only value
                        // and hidden editors; the key below decides which of these is shown.
                        val v = inflater.inflate(R.layout.content_mobile_approvallist, null)
                        val headerTextView: TextView =
                            v.findViewById(R.id.mobileappdynamicColumns)
                        val textview_Value: TextView =
                            v.findViewById(R.id.mobileappdynamicdynamicColumnTextview)
                        val Activty_edittext: EditText =
                            v.findViewById(R.id.mobileappdynamicColumnEditText)
                        val Activty_edittext_actual: EditText =
                            v.findViewById(R.id.mobileappdynamicColumnEditTextactual)
                        val approver_edittext: EditText =
                            v.findViewById(R.id.mobileappdynamicColumnapprover)
                        val mappingheadr: TextInputEditText =
                            v.findViewById(R.id.mobileappdynamicColumnMapping)
                        val actual_layout: LinearLayout =
                            v.findViewById(R.id.mobileappactuallayout)
                        val edittext_layout: LinearLayout =
                            v.findViewById(R.id.mobileappedittextsvalues)
                        // Keys with no case below keep the raw key as their label.
                        headerTextView.text = value
                        textview_Value.visibility = View.VISIBLE
                        when (value) {
                            "EMPCODE" -> {
                                headerTextView.text = "Employee Code"
                            }
                            "EMPNAME" -> headerTextView.text = "Employee Name"
                            "N_AMOUNT" -> headerTextView.text = "Actual Amount"
                            "N_CLAIM" -> headerTextView.text = "Claim Amount"
                            "N_APPROVEDAMT" -> {
                                headerTextView.text = "Approved Amount"
                                textview_Value.visibility = View.GONE
                                Activty_edittext_actual.visibility = View.VISIBLE
                                // Edits to the approved amount are stored per row so
                                // get_Approve_Or_Reject_Data sends the typed value.
                                Activty_edittext_actual.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                        charSequence: CharSequence,
                                        i: Int,
                                        i1: Int,
                                        i2: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        charSequence: CharSequence,
                                        i: Int,
                                        i1: Int,
                                        i2: Int
                                    ) {
                                    }

                                    override fun afterTextChanged(editable: Editable) {
                                        approvedAmount_array_list[position] = editable.toString()
                                            .trim { it <= ' ' }
                                    }
                                })
                            }
                            "N_MAPPINGID" -> {
                                headerTextView.text = "Mapping Header"
                                textview_Value.visibility = View.GONE
                                mappingheadr.visibility = View.VISIBLE
                                var masterValue: String
                                // The mapping id is normalised like the level: JSON null becomes
                                // "0" and "5.0" becomes "5".
                                masterValue =
                                    if (json1.has(value)
                                    ) {
                                        json1.getString(value)
                                    } else {
                                        ""
                                    }
                                if (masterValue == "null") {
                                    masterValue = "0"
                                }
                                if (masterValue.contains(".")) masterValue =
                                    masterValue.replace(".0", "")
                                masterId_arraylist[position] = masterValue
                                // Shows the label of the first master pair whose value equals the
                                // id. If none matches, the field stays blank.
                                for (i in masterHeading_al.indices) {
                                    val masterKey = masterHeading_al[i].key
                                    if (masterValue == masterHeading_al[i].value) {
                                        mappingheadr.setText(masterKey)
                                        break
                                    }
                                }
                                // The mapping field is display only, so any touch handler left on
                                // it is cleared.
                                mappingheadr.setOnTouchListener(null)
                            }
                            "VC_DESCRIPTION" -> headerTextView.text = "Description"
                            "VC_REMARKS" -> {
                                headerTextView.text = "Remarks"
                                textview_Value.visibility = View.GONE
                                Activty_edittext.visibility = View.VISIBLE
                                // The saved remark is restored before the watcher is attached, so
                                // restoring it does not trigger a write back.
                                Activty_edittext.setText(remarks_array_list[position])
                                Activty_edittext.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                        charSequence: CharSequence,
                                        i: Int,
                                        i1: Int,
                                        i2: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        charSequence: CharSequence,
                                        i: Int,
                                        i1: Int,
                                        i2: Int
                                    ) {
                                    }

                                    override fun afterTextChanged(editable: Editable) {
                                        remarks_array_list[position] = editable.toString()
                                            .trim { it <= ' ' }
                                    }
                                })
                            }
                            "CLAIMHEADER" -> headerTextView.text = "Claim Header"
                            "DT_EXPDATE" -> headerTextView.text = "Expense Date"
                            "I_APPROVER_STATUS_1" -> headerTextView.text = "Approver1 Status"
                            "I_APPROVER_STATUS_2" -> headerTextView.text = "Approver2 Status"
                            "MNTHYEAR" -> headerTextView.text = "Month"
                        }
                        // Every field uses the edit-text layout, and the actual-amount layout
                        // stays hidden.
                        edittext_layout.visibility = View.VISIBLE
                        actual_layout.visibility = View.GONE
                        var checkResult: String
                        checkResult = if (json1.has(value)) {
                            json1.getString(value)
                        } else {
                            ""
                        }
                        // A JSON null is shown as empty text.
                        if (checkResult == "null") {
                            checkResult = ""
                        }
                        textview_Value.text = checkResult
                        var approverStatus = ""
                        if (value == "N_AMOUNT") {
                            actAmnt_array_list[position] = checkResult
                        }
                        if (value == "N_APPROVEDAMT") {
                            // Seeds the approved amount from the JSON. The watcher added above
                            // also stores this value when setText runs, and the registered
                            // EditText becomes the one the status dialogs update.
                            approvedAmount_array_list[position] = checkResult
                            Activty_edittext_actual.setText(checkResult)
                            approvedAmnt_edt_al[position] = Activty_edittext_actual
                        }
                        if (value == "I_APPROVER_STATUS_1") {
                            // Options use "Label:Code" form: a pending row offers Pending, Approve
                            // and Reject, and a decided row can only show Approved or Rejected.
                            approverStatus =
                                if (temp == "P") {
                                    "Pending:P,Approve:A,Reject:R"
                                } else {
                                    "Approved:A,Rejected:R"
                                }
                            textview_Value.visibility = View.GONE
                            approver_edittext.visibility = View.VISIBLE
                            val statusArray = approverStatus.split(",").toTypedArray()
                            val approvalStatus = ArrayList<String>()
                            val approverStatusMap = ArrayList<CodePair>()
                            // Approver 1 options are built only for level 1 rows or decided rows;
                            // a pending row at a higher level gets an empty list, so this field
                            // stays blank.
                            if (rowApproverLevel == "1" || temp != "P") {
                                for (i in statusArray) {
                                    val splittedData = i.split(":").toTypedArray()
                                    approvalStatus.add(splittedData[0])
                                    approverStatusMap.add(CodePair(splittedData[0], splittedData[1]))
                                }
                            }
                            // A pending row shows approver 1's saved choice, which starts as "P",
                            // so the text shows "Pending". A decided row shows its own status, so
                            // "A" shows "Approved"; a code with no matching option leaves the
                            // field blank.
                            if (temp == "P") {
                                val value_ = approval1_arraylist[position]
                                for (i in approverStatusMap.indices) {
                                    if (value_ !=
                                        approverStatusMap[i].value
                                    ) continue
                                    approver_edittext.setText(approverStatusMap[i].key)
                                }
                            } else {
                                val value_ = temp
                                for (i in approverStatusMap.indices) {
                                    if (value_ !=
                                        approverStatusMap[i].value
                                    ) continue
                                    approver_edittext.setText(approverStatusMap[i].key)
                                }
                            }
                            // Only a pending level 1 row can change approver 1's status. The
                            // holder starts at "0.0" and is shared by every dialog opened on this
                            // row during this bind.
                            if (temp == "P" && rowApproverLevel == "1") {
                                val temp_value = ObjectBox()
                                temp_value.value = "0.0"
                                approver_edittext.setOnTouchListener { v, event ->
                                    onApproverOneTouched(this, headerTextView, approvalStatus, approver_edittext, textview_Value, approverStatusMap, position, temp_value, v, event)
                                }
                            } else {
                                approver_edittext.setOnTouchListener(null)
                            }
                        }
                        if (value == "I_APPROVER_STATUS_2") {
                            approverStatus =
                                if (temp == "P") "Pending:P,Approve:A,Reject:R"
                                else "Approved:A,Rejected:R"
                            textview_Value.visibility = View.GONE
                            approver_edittext.visibility = View.VISIBLE
                            val statusArray_ = approverStatus.split(",").toTypedArray()
                            val approvalStatus = ArrayList<String>()
                            val approverStatusMap = ArrayList<CodePair>()
                            // Mirrors approver 1: these options are built for every row except a
                            // pending level 1 row, whose approver 2 field stays blank.
                            if (!(rowApproverLevel == "1" && temp == "P")) {
                                for (i in statusArray_) {
                                    val splittedData = i.split(":").toTypedArray()
                                    approvalStatus.add(splittedData[0])
                                    approverStatusMap.add(CodePair(splittedData[0], splittedData[1]))
                                }
                            }
                            if (temp == "P") {
                                val value_ = approval2_arraylist[position]
                                for (i in approverStatusMap.indices) {
                                    if (value_ !=
                                        approverStatusMap[i].value
                                    ) continue
                                    approver_edittext.setText(approverStatusMap[i].key)
                                }
                            } else {
                                val value_ = temp
                                for (i in approverStatusMap.indices) {
                                    if (value_ !=
                                        approverStatusMap[i].value
                                    ) continue
                                    approver_edittext.setText(approverStatusMap[i].key)
                                }
                            }
                            // A pending row at any level other than "1" can change approver 2's
                            // status. A level of "P" or an empty level also counts.
                            if (temp == "P" && rowApproverLevel != "1") {
                                approver_edittext.setOnTouchListener { v, event ->
                                    onListFieldTouch(this, headerTextView, approvalStatus, approver_edittext, textview_Value, approverStatusMap, position, v, event)
                                }
                            } else {
                                approver_edittext.setOnTouchListener(null)
                            }
                        }
                        // The field view joins the row only after it is fully set up. If an
                        // exception is thrown earlier, the remaining fields of this row are
                        // skipped, and the views already added stay.
                        holder.child_ll.addView(v)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelraRenAppViewHolder {
        // The layout is inflated from the adapter's context with the parent passed in but not
        // attached, and the holder receives this adapter.
        val v = LayoutInflater.from(context).inflate(R.layout.mobile_approvallist, parent, false)
        return BelraRenAppViewHolder(this, v)
    }

    override fun getItemCount(): Int {
        // The item count comes from the record list, so the per-row lists must be at least this
        // long before binding.
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the position itself, so RecyclerView keeps a separate view pool for each row.
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    fun addAllData() {
        // Runs only when the row-state lists and the record list differ in size.
        if (al!!.size != checked_arraylist.size) {
            var position = 0
            val available_size = al!!.size
            while (position < available_size) {
                // parseBoolean returns true only for "true", so parsing "1" gives false and every
                // new row starts unchecked.
                checked_arraylist.add(position, java.lang.Boolean.parseBoolean(1.toString() + ""))
                approval1_arraylist.add(position, "P")
                approval2_arraylist.add(position, "P")
                remarks_array_list.add(position, "")
                approvedAmount_array_list.add(position, "")
                // A detached EditText and CheckBox hold each position until the row is bound and
                // its real views replace them.
                approvedAmnt_edt_al.add(position, EditText(context))
                selectall_al.add(position, java.lang.Boolean.parseBoolean(1.toString() + ""))
                actAmnt_array_list.add(position, "")
                masterId_arraylist.add(position, "")
                approverlevel_al.add(position, "")
                claimAmnt_al.add(position, "")
                selectall_chkbox_al.add(position, CheckBox(context))
                // Claim, level and mapping id are filled now so rows that are never scrolled into
                // view still carry them into the submit data.
                fillRowValues(position)
                position++
            }
            // The whole list is rebound because rows were inserted starting at index 0, not only
            // at the end.
            notifyDataSetChanged()
        }
    }

    private fun rowChoices(): ArrayList<String> {
        val choices = ArrayList<String>()
        for (i in approval1_arraylist.indices) {
            // For example, with level "1", approver 1 "A" and approver 2 "P", the choice sent is
            // "A"; with level "2" or an empty level it is approver 2's value.
            choices.add(if (approverlevel_al[i] == "1") approval1_arraylist[i] else approval2_arraylist[i])
        }
        return choices
    }

    /** Claim, level and mapping id of one row, read from its JSON the same way a bind reads them. */
    private fun fillRowValues(position: Int) {
        // A malformed record leaves that row's values as the empty defaults set by the caller, and
        // the stack trace is printed.
        try {
            val json1 = al!![position].json
            var claim = if (json1.has("N_CLAIM")) json1.getString("N_CLAIM").trim { it <= ' ' } else ""
            if (claim == "null") claim = "P"
            claimAmnt_al[position] = claim
            // A missing level defaults to "1", as it does on bind, but here the JSON value is read
            // even when it comes out empty.
            var level = if (json1.has("N_APPROVERLEVEL")) json1.getString("N_APPROVERLEVEL").trim { it <= ' ' } else "1"
            if (level == "null") level = "P"
            if (level.contains(".")) level = level.replace(".0", "")
            approverlevel_al[position] = level
            // The mapping id is read only when the display order includes N_MAPPINGID, just as
            // bind only reads it for displayed keys. With no display order, the single empty key
            // never matches.
            val keys = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence.split("|") else listOf("")
            if (keys.contains("N_MAPPINGID") && json1.has("N_MAPPINGID")) {
                var masterValue = json1.getString("N_MAPPINGID")
                if (masterValue == "null") masterValue = "0"
                if (masterValue.contains(".")) masterValue = masterValue.replace(".0", "")
                masterId_arraylist[position] = masterValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            // Starts at the current list size so state kept for rows already loaded stays, and
            // only new records get fresh entries.
            var position = checked_arraylist.size
            val available_size = al!!.size
            while (position < available_size) {
                checked_arraylist.add(position, java.lang.Boolean.parseBoolean(1.toString() + ""))
                approval1_arraylist.add(position, "P")
                approval2_arraylist.add(position, "P")
                remarks_array_list.add(position, "")
                approvedAmount_array_list.add(position, "")
                approvedAmnt_edt_al.add(position, EditText(context))
                selectall_al.add(position, java.lang.Boolean.parseBoolean(1.toString() + ""))
                actAmnt_array_list.add(position, "")
                masterId_arraylist.add(position, "")
                approverlevel_al.add(position, "")
                claimAmnt_al.add(position, "")
                selectall_chkbox_al.add(position, CheckBox(context))
                fillRowValues(position)
                position++
            }
            notifyDataSetChanged()
        }
    }

    fun disbaleCheckBox() {
        // The checkbox area is hidden on the next bind of a pending list.
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Sets both the row flag and the select-all flag on every row, then rebinds. Listeners are
     * detached during bind, so this causes no toggle callbacks.
     */
    fun set_Select_Deselect_All(select: Boolean) {
        for (position in checked_arraylist.indices) {
            selectall_al[position] = select
            checked_arraylist[position] = select
        }
        notifyDataSetChanged()
    }

    init {
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.statusCode = statusCode
        this.interface_app = interface_app
        this.masterHeading_al = masterHeading_al
        // Session values are read from the encrypted "mypre" preferences, and each missing key
        // becomes an empty string.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    companion object {
        @JvmStatic
        fun onToggleCheckedChanged(a: BelraRenAppListAdaptar, position: Int, selectall_listener: CompoundButton.OnCheckedChangeListener, buttonView: CompoundButton, isChecked: Boolean) {
            // Records the toggle, then sets every select-all checkbox to true only if all rows are
            // now checked. For example, with three rows where two are already checked, checking
            // the third turns select-all on.
            return with(a) {
                checked_arraylist.set(position, isChecked)
                if (isChecked) {
                    var count__: Int
                    count__ = 0
                    var temp = true
                    // Stops at the first unchecked row, because one unchecked row is enough to
                    // keep select-all off.
                    while (count__ < checked_arraylist.size) {
                        if (checked_arraylist[count__] == false) {
                            temp = false
                            break
                        }
                        count__++
                    }
                    var i = 0
                    count__ = selectall_chkbox_al.size
                    while (i < count__) {
                        // The listener is detached while the state is set, or changing select-all
                        // here would call onSelectAllChanged and select or deselect every row.
                        selectall_chkbox_al[i].setOnCheckedChangeListener(null)
                        selectall_chkbox_al[i].isChecked = temp
                        selectall_al[i] = temp
                        selectall_chkbox_al[i].setOnCheckedChangeListener(selectall_listener)
                        i++
                    }
                } else {
                    // Unchecking any row turns every select-all checkbox and flag off.
                    var i = 0
                    val count = selectall_chkbox_al.size
                    while (i < count) {
                        selectall_chkbox_al[i].setOnCheckedChangeListener(null)
                        selectall_chkbox_al[i].isChecked = false
                        selectall_al[i] = false
                        selectall_chkbox_al[i].setOnCheckedChangeListener(selectall_listener)
                        i++
                    }
                }
            }
        }

        @JvmStatic
        fun onSelectAllChanged(adapter: BelraRenAppListAdaptar, buttonView: CompoundButton, isChecked: Boolean) {
            // Reports the select-all state to the listener.
            adapter.interface_app.set_Select_UnselectAll(
                isChecked
            )
        }

        /** Approver 1's status field. temp_value is shared by every choice made on this row. */
        @JvmStatic
        fun onApproverOneTouched(adapter: BelraRenAppListAdaptar, headerTextView: TextView, approvalStatus: ArrayList<String>, approver_edittext: EditText, textview_Value: TextView, approverStatusMap: ArrayList<CodePair>, position: Int, temp_value: ObjectBox, v: View?, event: MotionEvent): Boolean {
            // The dialog opens on the finger-up event only, so a single tap does not open it twice
            // for down and up.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(
                    adapter.context
                )
                ExtendedHoursUtils.setDialogTitle(headerTextView, builder)
                // The list opens with nothing preselected. Labels and codes share an index because
                // both lists are filled in the same loop.
                builder.setSingleChoiceItems(
                    approvalStatus.toTypedArray(),
                    -1
                ) { dialog: DialogInterface, which: Int ->
                    approver_edittext.setText(
                        approvalStatus[which]
                    )
                    textview_Value.text = approverStatusMap[which].value
                    adapter.approval1_arraylist[position] =
                        approverStatusMap[which].value
                    // Approve stores the actual amount, Reject shows "0", and Pending reuses the
                    // last stored value. For example, with an actual amount of "500", Approve
                    // gives "500", Reject gives "0", and Pending then gives "500" again; Pending
                    // chosen first gives "0.0".
                    temp_value.value =
                        if (approverStatusMap[which].value == "A") adapter.actAmnt_array_list[position] else temp_value.value
                    // When the row shows an approved amount, setText triggers its watcher and
                    // updates approvedAmount_array_list. Otherwise only the placeholder EditText
                    // changes.
                    adapter.approvedAmnt_edt_al[position].setText(
                        if (approverStatusMap[which].value == "R") "0" else temp_value.value as String
                    )
                    dialog.dismiss()
                }
                builder.create().show()
            }
            // Returns false so the EditText still handles the touch itself.
            return false
        }

        /** Approver 2's status field. */
        @JvmStatic
        fun onListFieldTouch(adapter: BelraRenAppListAdaptar, headerTextView: TextView, approvalStatus: ArrayList<String>, approver_edittext: EditText, textview_Value: TextView, approverStatusMap: ArrayList<CodePair>, position: Int, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(
                    adapter.context
                )
                ExtendedHoursUtils.setDialogTitle(headerTextView, builder)
                // Picks go to onApproverTwoItemSelected.
                builder.setSingleChoiceItems(
                    approvalStatus.toTypedArray(),
                    -1
                ) { dialog: DialogInterface, which: Int ->
                    onApproverTwoItemSelected(approver_edittext, approvalStatus, textview_Value, approverStatusMap, adapter, position, dialog, which)
                }
                builder.create().show()
            }
            return false
        }

        @JvmStatic
        fun onApproverTwoItemSelected(approver_edittext: EditText, approvalStatus: ArrayList<String>, textview_Value: TextView, approverStatusMap: ArrayList<CodePair>, adapter: BelraRenAppListAdaptar, position: Int, dialog: DialogInterface, which: Int) {
            approver_edittext.setText(
                approvalStatus[which]
            )
            textview_Value.text = approverStatusMap[which].value
            adapter.approval2_arraylist[position] =
                approverStatusMap[which].value
            // Unlike approver 1, there is no remembered value: Reject shows "0", and Approve or
            // Pending shows the actual amount, so "500" stays "500".
            adapter.approvedAmnt_edt_al[position].setText(
                if (approverStatusMap[which].value == "R") "0" else adapter.actAmnt_array_list[position]
            )
            dialog.dismiss()
        }
    }
}
