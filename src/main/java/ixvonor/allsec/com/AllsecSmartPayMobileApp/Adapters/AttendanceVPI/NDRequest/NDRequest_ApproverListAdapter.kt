/*
 * Shows one approval card per JSON record, where an approver can tick rows, pick a status, type
 * remarks, or approve or reject a single record through a confirmation dialog. The adapter keeps
 * six parallel lists indexed by row position (checked flag, status code, remarks, minutes, start
 * time and end time). addAllData or add_Pagination_data fills them, and get_Approve_Or_Reject_Data
 * hands them back in one request. onBindViewHolder builds each card's child views once, from the
 * display sequence and grid order lists. The companion-object handlers update those lists and
 * views on touches, checkbox changes and dialog buttons, and pass single approve or reject actions
 * to the ApproverActionCallback together with fields parsed from N_REGREQ_ID.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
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
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils

import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.requests.CommonMultipleSubmitRequest
import app.requests.ControlConfig
import app.boxes.AppUtils

/**
 * Rows come from al, field labels and order from gridDisplay_order_data, and the action row's key
 * sequence from the first entry of tblDisplayOrderArrayList. statusCode is the list-level status:
 * "P" turns on the checkbox and stored-status logic in bind, and "C" makes remarks read-only.
 */
class NDRequest_ApproverListAdapter(
    context: Context, al: ArrayList<JsonResponse>, tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ControlConfig>, var statusCode: String, var requestType: String, correctionConfigArrayList: ArrayList<Any>,
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>, var interface_otFuture: ApproverActionCallback
) : RecyclerView.Adapter<ApproverViewHolder>() {
    private var context: Context? = context
    private var al: ArrayList<JsonResponse>? = al
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = tblDisplayOrderArrayList
    var oTConfigStatusDetails: ArrayList<ControlConfig>? = oTConfigStatusDetails
    var correctionConfigArrayList: ArrayList<Any>? = correctionConfigArrayList
    /**
     * The per-row lists below must hold one entry per record in al, in the same order, before any
     * row binds, because bind and the handlers index them by adapter position. Status entries use
     * "P" for pending, "A" for approve and "R" for reject.
     */
    var checked_arraylist = ArrayList<Boolean>()
    var approval_arraylist = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()
    /**
     * Filled with empty strings for every row; nothing in this adapter writes any other value into
     * it.
     */
    var i_ot_minutes_array_list = ArrayList<String>()
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    var layoutResourceId: Int = 0
    /**
     * The session values below are read once when the adapter is built, so this instance does not
     * see a later change to the "mypre" preferences.
     */
    private var sharedPref: SharedPreferences? = AppUtils.getPreferences(context, "mypre")
    private var editor: SharedPreferences.Editor? = sharedPref?.edit()
    private var MobileUserName = sharedPref?.getString("mobileUserName", "")
    private var Session_Key = sharedPref?.getString("sessionKey", "")
    private var CompanyId = sharedPref?.getString("companyId", "")
    private var EmployeeId = sharedPref?.getString("employeeId", "")
    private var role = sharedPref?.getString("role", "")


    /**
     * Seeds all six lists from al, and runs only when the row count differs from the checkbox list
     * size. Because add(i, ...) inserts at i starting from 0, calling it on empty lists gives one
     * entry per row. Each row starts unchecked and pending with empty remarks, and the time lists
     * take the approved planning start and end times. notifyDataSetChanged then rebinds every row.
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            for (i in 0 until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                var shiftStartTime = ""
                var shiftEndTime = ""
                val json = al!![i].json
                // A missing key leaves the time empty, and a stored "null" text is also turned
                // into empty, so the time lists never carry the word null. A read failure is
                // printed and likewise leaves the value empty.
                if (json.has("Approved Planning<br/>Start Time")) {
                    try {
                        shiftStartTime = json.getString("Approved Planning<br/>Start Time")
                        if (shiftStartTime == "null") {
                            shiftStartTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (json.has("Approved Planning<br/>End Time")) {
                    try {
                        shiftEndTime = json.getString("Approved Planning<br/>End Time")
                        if (shiftEndTime == "null") {
                            shiftEndTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Overwrites the empty placeholders added above, so the time lists stay the same
                // length as the other lists.
                in_time_array_list[i] = shiftStartTime
                out_time_array_list[i] = shiftEndTime
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Extends the lists after another page has been appended to al, adding entries only for
     * indices from the current list size up to the new row count. For example, with 20 seeded
     * entries and 35 records, indices 20 to 34 are added and the first 20 rows keep their ticks,
     * statuses and remarks. It must run before the new rows bind, or indexing by position throws.
     */
    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al!!.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                var shiftStartTime = ""
                var shiftEndTime = ""
                val json = al!![i].json
                if (json.has("Approved Planning<br/>Start Time")) {
                    try {
                        shiftStartTime = json.getString("Approved Planning<br/>Start Time")
                        if (shiftStartTime == "null") {
                            shiftStartTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (json.has("Approved Planning<br/>End Time")) {
                    try {
                        shiftEndTime = json.getString("Approved Planning<br/>End Time")
                        if (shiftEndTime == "null") {
                            shiftEndTime = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Unlike addAllData, the times are appended directly, so each list grows by
                // exactly one entry per new row.
                in_time_array_list.add(i, shiftStartTime)
                out_time_array_list.add(i, shiftEndTime)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Pads values up to 9 with a leading zero for two-digit time text: 7 gives "07", while 12
     * stays "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Hands over the adapter's own list objects in the order the request constructor takes them,
     * so the request reflects every tick, status pick and remark entered so far.
     */
    fun get_Approve_Or_Reject_Data(): CommonMultipleSubmitRequest {
        return CommonMultipleSubmitRequest(
            checked_arraylist,
            approval_arraylist,
            remarks_array_list,
            i_ot_minutes_array_list,
            in_time_array_list,
            out_time_array_list
        )
    }

    /**
     * Because getItemViewType returns the position, a holder is only reused for its own position,
     * so children built on an earlier bind belong to this same record and are kept.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        val child_lay_cunt = holder.childLayout.childCount
        var statusArray = ""
        if (statusCode == "P") {
            holder.check_boxll.visibility = if (enablecheckbox) View.VISIBLE else View.GONE
            // The tick is restored before the new listener is attached. If the state changes, the
            // listener left from this holder's previous bind fires for the same position and
            // rewrites the row's status from the tick.
            holder.select_checkbox.isChecked = checked_arraylist[position]
            statusArray =
                if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
            val statusAry: Array<String> = statusArray.split("|").toTypedArray()
            holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this@NDRequest_ApproverListAdapter, position, holder, buttonView, isChecked) }
            val tempApprvStatus = approval_arraylist[position]
            // On the first bind this block runs before any child exists, so findViewWithTag returns
            // null and the check skips it. A stored "A" or "R" is reapplied to the status field
            // only once the row has been built.
            if (tempApprvStatus == "A" || tempApprvStatus == "R") {
                statusArray =
                    if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val statusAry: Array<String> = statusArray.split("|").toTypedArray()
                for (o in gridDisplay_order_data.indices) {
                    val codeName: String = gridDisplay_order_data[o].shortCode
                    if (codeName == "VC_Approver_Status") {
                        val m_get_layout_data = holder.childLayout.findViewWithTag<View>(codeName)
                        if (m_get_layout_data != null) {
                            val stts_layout_data: TextInputEditText =
                                m_get_layout_data.findViewById<View>(R.id.action_layout_status) as TextInputEditText
                            val tempStatusDisplay =
                                (if (tempApprvStatus == "A") if (statusCode == "A") "Approved" else "Approve" else "Reject") as String
                            stts_layout_data.setText(if (tempApprvStatus == "P") "--" else tempStatusDisplay)
                        }
                    }
                }
            }
        }

        // Child views are built only while the row is still empty. Later binds only refresh the
        // checkbox and status text above. The first child is the action row, followed by one child
        // per grid entry in order, skipping entries the record lacks. Each grid child is tagged
        // with its short code, which the status and remarks lookups find it by.
        if (child_lay_cunt == 0) {
            // Any exception while building is printed and stops the loops. Children already added
            // stay in place, so later binds do not try to build this card again.
            try {
                statusArray =
                    if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val statusAry: Array<String> = statusArray.split("|").toTypedArray()


                val data_obj = al!![position]
                val json = data_obj.json
                // Never changed from "1" in this adapter, so every reject click goes through the
                // remarks check in onRejectClick.
                var rejectremarks_mandatory = "1"
                var finalID = ""
                var finalEmpID = ""
                var Status = ""
                var finalApproverLevel = ""
                // N_REGREQ_ID holds four "|"-separated parts: request id, employee id, record
                // status and approver level. For "101|E55|P|2" the values become 101, E55, P and
                // 2. With fewer parts the index error is caught, and the remaining fields stay
                // empty.
                if (json.has("N_REGREQ_ID")) {
                    val TemplateRequestId = json.getString("N_REGREQ_ID")!!
                    val item_EmpId_Effectivedate: Array<String> = TemplateRequestId.split("|").toTypedArray()
                    try {
                        finalID = item_EmpId_Effectivedate[0]
                        finalEmpID = item_EmpId_Effectivedate[1]
                        Status = item_EmpId_Effectivedate[2]
                        finalApproverLevel = item_EmpId_Effectivedate[3]
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                // Walks the display sequence but builds a child only for N_REGREQ_ID, and only
                // when the record has it. That child is the action row that comes before the grid
                // rows; other keys in the sequence add nothing here.
                for (q in statusAry.indices) {
                    val invArray: String = statusAry[q]
                    if (json.has(invArray)) {
                        if (invArray == "N_REGREQ_ID") {

                            // The context must be an Activity here; any other Context type makes
                            // the cast fail, and the catch below ends the build.
                            val inflater = context as Activity
                            // Inflated with no parent, so the layout root's params are not
                            // applied; the view takes the container's defaults when it is added.
                            val cView = inflater.layoutInflater.inflate(R.layout.ot_req_two_layout, null)
                            val apptxt = cView.findViewById<View>(R.id.app_text) as TextView
                            val actxt = cView.findViewById<View>(R.id.action_normal_text) as TextView
                            val act_txt_appl = cView.findViewById<View>(R.id.action_appl_text) as EditText
                            val act_layout_data = cView.findViewById<View>(R.id.action_layout_status) as TextInputEditText
                            val act_img_done = cView.findViewById<View>(R.id.action_img_done) as AppCompatImageView
                            val act_img_reject = cView.findViewById<View>(R.id.action_img_reject) as AppCompatImageView
                            val nrmal_data_layout = cView.findViewById<View>(R.id.action_normal_layout) as LinearLayout
                            val action_two_layout = cView.findViewById<View>(R.id.action_two_layout) as LinearLayout
                            apptxt.text = invArray
                            nrmal_data_layout.visibility = View.VISIBLE
                            action_two_layout.visibility = View.GONE
                            val data: String = if (json.has(invArray)) json.getString(invArray) else ""
                            actxt.setText(if (data == "null") "" else data)
                            actxt.visibility = View.VISIBLE
                            if (invArray == "N_REGREQ_ID") {

                                apptxt.text = "Action"
                                nrmal_data_layout.visibility = View.GONE
                                action_two_layout.visibility = View.VISIBLE



                                // Pending records get both the approve and reject icons, and
                                // approved ones get only reject. For any other status the row is
                                // still added but hidden, so the card keeps the same child order.
                                if (Status == "P" || Status == "A") {

                                    if (Status == "A") {
                                        act_img_done.visibility = View.GONE
                                    } else {
                                        act_img_done.visibility = View.VISIBLE
                                    }
                                    val tempApprvStatus = rejectremarks_mandatory
                                    // The click handlers capture the parsed id, employee id and
                                    // level together with the holder, so the callback later
                                    // receives this card's values.
                                    act_img_done.setOnClickListener { v -> onApproveClick(this, holder, finalID, finalEmpID, finalApproverLevel, statusAry, v) }
                                    act_img_reject.visibility = View.VISIBLE
                                    act_img_reject.setOnClickListener { v -> onRejectClick(this, rejectremarks_mandatory, holder, finalID, finalEmpID, finalApproverLevel, statusAry, v) }
                                } else {
                                    act_img_done.visibility = View.GONE
                                    act_img_reject.visibility = View.GONE
                                    cView.visibility = View.GONE
                                }
                            }

                            holder.childLayout.addView(cView)
                        }
                    }
                }


                for (m in gridDisplay_order_data.indices) {
                    val codeName: String = gridDisplay_order_data[m].shortCode
                    val headerName: String = gridDisplay_order_data[m].description


                    // The status field is built even when the record lacks its key, so the
                    // checkbox and stored-status lookups by tag always find it.
                    if (json.has(codeName) || codeName == "VC_Approver_Status") {

                        val inflater = context as Activity
                        val cView = inflater.layoutInflater.inflate(R.layout.ot_req_two_layout, null)
                        val apptxt = cView.findViewById<View>(R.id.app_text) as TextView
                        val actxt = cView.findViewById<View>(R.id.action_normal_text) as TextView
                        val act_txt_appl = cView.findViewById<View>(R.id.action_appl_text) as EditText
                        val act_layout_data = cView.findViewById<View>(R.id.action_layout_status) as TextInputEditText
                        val act_img_done = cView.findViewById<View>(R.id.action_img_done) as AppCompatImageView
                        val act_img_reject = cView.findViewById<View>(R.id.action_img_reject) as AppCompatImageView
                        val nrmal_data_layout = cView.findViewById<View>(R.id.action_normal_layout) as LinearLayout
                        val action_two_layout = cView.findViewById<View>(R.id.action_two_layout) as LinearLayout
                        apptxt.text = headerName
                        nrmal_data_layout.visibility = View.VISIBLE
                        action_two_layout.visibility = View.GONE

                        // read the cell value from the json object
                        var data: String = if (json.has(codeName)) json.getString(codeName) else ""
                        if (data == "null") {
                            data = ""
                        }
                        actxt.text = data
                        actxt.visibility = View.VISIBLE
                        if (codeName == "VC_Approver_Status") {

                            // get status config data from main status
                            var statuaryCnfg = ""
                            // Each entry is label:code. Settled records get past-tense labels and
                            // pending ones get imperative labels; "--" maps to P in both.
                            statuaryCnfg = if (Status != "P") "--:P,Approved:A,Rejected:R" else "--:P,Approve:A,Reject:R"
                            actxt.visibility = View.GONE
                            act_layout_data.visibility = View.VISIBLE
                            val statuConfigArray: Array<String> = statuaryCnfg.split(",").toTypedArray()
                            var sttsList = ArrayList<String>()
                            var sttsPair = ArrayList<CodePair>()
                            // For "--:P,Approve:A,Reject:R", sttsList becomes [--, Approve,
                            // Reject] and sttsPair pairs each label with P, A and R, so a single
                            // picker index selects both the label and the code.
                            for (stts in statuConfigArray.indices) {
                                val splt: Array<String> = statuConfigArray[stts].split(":").toTypedArray()
                                sttsList.add(splt[0])
                                sttsPair.add(CodePair(splt[0], splt[1]))
                            }
                            // A pending record shows the status chosen in this session, while a
                            // settled record shows its own status; for Status "R" the loop picks
                            // "Rejected". A code with no match leaves the field empty.
                            if (Status == "P") {
                                val tempApprvStatus = approval_arraylist[position] as String
                                for (s in sttsPair.indices) {
                                    if (tempApprvStatus == sttsPair[s].value) {
                                        act_layout_data.setText(sttsPair[s].key)
                                    }
                                }
                            } else {
                                for (s in sttsPair.indices) {
                                    if (Status == sttsPair[s].value) {
                                        act_layout_data.setText(sttsPair[s].key)
                                    }
                                }

                            }

                            // Pending records get the full picker, approved ones get the picker
                            // that ignores the second option, and any other status gets no picker.
                            if (Status == "P")
                                act_layout_data.setOnTouchListener { v, event -> onApprovalTouch(this@NDRequest_ApproverListAdapter, apptxt, sttsList, act_layout_data, actxt, sttsPair, position, v, event) }
                            else if (Status == "A")
                                act_layout_data.setOnTouchListener { v, event -> onApprovalTouchFiltered(this@NDRequest_ApproverListAdapter, apptxt, sttsList, act_layout_data, actxt, sttsPair, position, v, event) }
                            else
                                act_layout_data.setOnTouchListener(null)
                        }

                        if (codeName == "VC_APPROVER_REMARKS") {
                            actxt.visibility = View.GONE
                            act_txt_appl.visibility = View.VISIBLE
                            act_txt_appl.setText(data)

                            // when the status code is C, make the remarks field read-only
                            if (statusCode == "C") {
                                // Turning off focus and the cursor keeps the stored remark visible
                                // but stops it from being edited.
                                act_txt_appl.setFocusable(false)
                                act_txt_appl.setCursorVisible(false)
                            } else {
                                act_txt_appl.setFocusable(true)
                                act_txt_appl.setCursorVisible(true)
                            }

                            // Only pending records track edits. The field is reloaded from
                            // remarks_array_list, and the watcher is attached after that setText
                            // so the reload is not written back. Each edit stores the text trimmed
                            // of leading and trailing spaces and control characters.
                            if (Status == "P") {
                                act_txt_appl.setText(remarks_array_list[position])
                                act_txt_appl.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                                    }

                                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                                    }

                                    override fun afterTextChanged(s: Editable) {
                                        remarks_array_list[position] = s.toString().trim { it <= ' ' }
                                    }
                                })

                            }
                        }

                        // onItemCheckedChanged, the stored-status block in bind and onRejectClick
                        // all find this field later by its short-code tag.
                        cView.tag = codeName
                        holder.childLayout.addView(cView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * The card layout is inflated with the parent for layout params but is not attached, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.req_view_management_layout, parent, false)
        return ApproverViewHolder(this, view)
    }

    /**
     * The row count comes from al alone, so the per-row lists must be kept at least this long.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands one
     * row's built card to another. This is what lets bind skip rebuilding a card that already has
     * children.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Hides the checkbox container on every pending card at the next rebind; the stored tick
     * states are left unchanged.
     */
    fun disbaleCheckBox() {
        // use the boolean variable to hide and show checkboxes
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Read in bind only when statusCode is "P". It starts false, so checkboxes stay hidden until
     * something sets it to true.
     */
    var enablecheckbox: Boolean = false
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Ticks or unticks every row and sets its status to "A" or "P" to match, which also replaces
     * any "R" picked in the status dialog. The rebind restores the checkboxes and, for ticked
     * rows, the status text; cards are not rebuilt.
     */
    fun set_Select_Deselect_All(`val`: Boolean) {
        val stts_set = if (`val`) "A" else "P"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = `val`
            approval_arraylist[i] = stts_set
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Ticking marks the row "A" and unticking returns it to "P". The status field found by its
         * tag then shows "Approve" or "--", or "Approved" when the list's statusCode is "A".
         */
        @JvmStatic
        fun onItemCheckedChanged(a: NDRequest_ApproverListAdapter, position: Int, holder: ApproverViewHolder, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            return with(a) {
                checked_arraylist[position] = isChecked
                val checkedStatus = if (isChecked) "A" else "P"
                approval_arraylist[position] = checkedStatus
                for (o in gridDisplay_order_data.indices) {
                    if (gridDisplay_order_data[o].shortCode == "VC_Approver_Status") {
                        val stts_layout_data: TextInputEditText =
                            holder.childLayout.findViewWithTag<View>("VC_Approver_Status").findViewById(R.id.action_layout_status)
                        stts_layout_data.setText(
                            if (checkedStatus == "A") (if (statusCode == "A") "Approved" else "Approve")
                            else if (checkedStatus == "R") (if (statusCode == "A") "Rejected" else "Reject")
                            else "--"
                        )
                    }
                }
            }
        }

        /**
         * Fires the callback with code "R" for this card and then closes the dialog; used when
         * remarks are not mandatory.
         */
        @JvmStatic
        fun onRejectConfirmedAlt(a: NDRequest_ApproverListAdapter, holder: ApproverViewHolder, finalID: String, finalEmpID: String, finalApproverLevel: String, statusAry: Array<String>, dialogInterface: DialogInterface, which: Int) {
            with(a) {
                interface_otFuture.approve_Or_reject_otFuture(holder.childLayout, finalID, finalEmpID, finalApproverLevel, statusAry, "R")
                dialogInterface.dismiss()
            }
        }

        /**
         * Fires the same callback with code "R", reached only after the remarks check in
         * onRejectClick has passed.
         */
        @JvmStatic
        fun onRejectConfirmed(a: NDRequest_ApproverListAdapter, holder: ApproverViewHolder, finalID: String, finalEmpID: String, finalApproverLevel: String, statusAry: Array<String>, dialogInterface: DialogInterface, which: Int) {
            with(a) {
                interface_otFuture.approve_Or_reject_otFuture(holder.childLayout, finalID, finalEmpID, finalApproverLevel, statusAry, "R")
                dialogInterface.dismiss()
            }
        }

        /**
         * Sends the card's container, parsed ids, level and display sequence to the callback with
         * code "A", then closes the dialog.
         */
        @JvmStatic
        fun onApproveConfirmed(a: NDRequest_ApproverListAdapter, holder: ApproverViewHolder, finalID: String, finalEmpID: String, finalApproverLevel: String, statusAry: Array<String>, dialog: DialogInterface, which: Int) {
            with(a) {
                interface_otFuture.approve_Or_reject_otFuture(holder.childLayout, finalID, finalEmpID, finalApproverLevel, statusAry, "A")
                dialog.dismiss()
            }
        }

        /**
         * Opens the status picker on finger lift with nothing preselected and takes the dialog
         * title from the field's label. Returning false leaves the touch unconsumed, so the field
         * still handles it as usual.
         */
        @JvmStatic
        fun onApprovalTouchFiltered(a: NDRequest_ApproverListAdapter, apptxt: TextView, sttsList: ArrayList<String>, act_layout_data: TextInputEditText, actxt: TextView, sttsPair: ArrayList<CodePair>, position: Int, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = AlertDialog.Builder(context)
                    ExtendedHoursUtils.setDialogTitle(apptxt, builder)
                    builder.setSingleChoiceItems(sttsList.toTypedArray(), -1) { dialog, which -> onFilteredItemPicked(act_layout_data, sttsList, actxt, sttsPair, a, position, dialog, which) }
                    builder.create().show()
                }
                false
            }
        }

        /**
         * Shows the same picker as the filtered variant, but every option can be chosen.
         */
        @JvmStatic
        fun onApprovalTouch(a: NDRequest_ApproverListAdapter, apptxt: TextView, sttsList: ArrayList<String>, act_layout_data: TextInputEditText, actxt: TextView, sttsPair: ArrayList<CodePair>, position: Int, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = AlertDialog.Builder(context)
                    ExtendedHoursUtils.setDialogTitle(apptxt, builder)
                    builder.setSingleChoiceItems(sttsList.toTypedArray(), -1) { dialog, which -> onApprovalItemPicked(act_layout_data, sttsList, actxt, sttsPair, a, position, dialog, which) }
                    builder.create().show()
                }
                false
            }
        }

        /**
         * Index 1 is ignored and the dialog stays open. With "--:P,Approved:A,Rejected:R" that
         * option is "Approved", so an approved record can only be moved to "--" (P) or "Rejected"
         * (R). Picking any other item shows its label and stores its code in the hidden text and
         * in the row's status list.
         */
        @JvmStatic
        fun onFilteredItemPicked(act_layout_data: TextInputEditText, sttsList: ArrayList<String>, actxt: TextView, sttsPair: ArrayList<CodePair>, a: NDRequest_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            with(a) {
                if (which != 1) {
                    act_layout_data.setText(sttsList[which])
                    actxt.text = sttsPair[which].value
                    approval_arraylist[position] = sttsPair[which].value
                    dialog.dismiss()
                }
            }
        }

        /**
         * Stores the chosen label in the field and its code in both the hidden value text and
         * approval_arraylist, so the pick goes into the next submit request.
         */
        @JvmStatic
        fun onApprovalItemPicked(act_layout_data: TextInputEditText, sttsList: ArrayList<String>, actxt: TextView, sttsPair: ArrayList<CodePair>, a: NDRequest_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            with(a) {
                act_layout_data.setText(sttsList[which])
                actxt.text = sttsPair[which].value
                approval_arraylist[position] = sttsPair[which].value
                dialog.dismiss()
            }
        }

        /**
         * Asks for confirmation in a dialog that back presses and outside taps cannot dismiss;
         * only Ok sends the approval, through onApproveConfirmed.
         */
        @JvmStatic
        fun onApproveClick(a: NDRequest_ApproverListAdapter, holder: ApproverViewHolder, finalID: String, finalEmpID: String, finalApproverLevel: String, statusAry: Array<String>, view: View?) {
            with(a) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setMessage("Do you want to approve ?")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> onApproveConfirmed(a, holder, finalID, finalEmpID, finalApproverLevel, statusAry, dialog, which) }
                builder.setNegativeButton("cancel") { dialog, which -> onApproveCancel(dialog, which) }
                builder.create().show()
            }
        }

        /**
         * The remarks check runs before any dialog opens, so a missing remark stops the reject
         * with only a toast. Both branches confirm in a non-cancelable dialog and end in the
         * callback with code "R"; they differ only in the handlers they attach.
         */
        @JvmStatic
        fun onRejectClick(a: NDRequest_ApproverListAdapter, rejectremarks_mandatory: String, holder: ApproverViewHolder, finalID: String, finalEmpID: String, finalApproverLevel: String, statusAry: Array<String>, view: View?) {
            with(a) {
                if (correctionConfigArrayList!!.size > 0) {
                    // a correction config entry must be present; the reject action follows
                    ExtendedHoursUtils.checkCorrectionConfig(correctionConfigArrayList!![0])
                }
                val dialog: Dialog
                // When remarks are mandatory, the remark is read from the
                // row's VC_APPROVER_REMARKS field. If it is blank or the row has none, a toast
                // is shown and no reject dialog opens.
                if (rejectremarks_mandatory == "1") {
                    var approverRemarks = ""
                    for (r in gridDisplay_order_data.indices) {
                        if (gridDisplay_order_data[r].shortCode == "VC_APPROVER_REMARKS") {
                            approverRemarks = holder.childLayout.findViewWithTag<View>("VC_APPROVER_REMARKS")
                                ?.findViewById<EditText>(R.id.action_appl_text)
                                ?.text?.toString()?.trim { it <= ' ' } ?: ""
                            break
                        }
                    }
                    if (approverRemarks == "") {
                        Toast.makeText(context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which -> onRejectConfirmed(a, holder, finalID, finalEmpID, finalApproverLevel, statusAry, dialog, which) }
                    builder.setNegativeButton("cancel") { dialogInterface, which -> onRejectCancel(dialogInterface, which) }
                    dialog = builder.create()
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which -> onRejectConfirmedAlt(a, holder, finalID, finalEmpID, finalApproverLevel, statusAry, dialog, which) }
                    builder.setNegativeButton("cancel") { dialogInterface, which -> onRejectCancelAlt(dialogInterface, which) }
                    dialog = builder.create()
                }
                dialog.show()
            }
        }

        /**
         * A dismiss error is printed and ignored, so Cancel only closes the dialog and leaves the
         * row's state unchanged.
         */
        @JvmStatic
        fun onApproveCancel(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Closes the mandatory-remarks reject dialog without sending anything; the typed remark
         * stays in the card.
         */
        @JvmStatic
        fun onRejectCancel(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Closes the optional-remarks reject dialog without firing the callback.
         */
        @JvmStatic
        fun onRejectCancelAlt(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
