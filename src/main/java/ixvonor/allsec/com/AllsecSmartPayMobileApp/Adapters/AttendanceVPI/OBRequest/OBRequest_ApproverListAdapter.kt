/*
 * Drives a RecyclerView list of approval rows, each built from the JSON of one JsonResponse, with
 * approve and reject controls per row. Per-row state lives in six parallel lists indexed by
 * adapter position. addAllData or add_Pagination_data must fill these lists before rows bind,
 * because onBindViewHolder reads them by position. The first bind of a holder inflates one child
 * view per "Action" entry of the display sequence, then one per configured grid column present in
 * the row's JSON; later binds and checkbox changes find the status view again by recounting with
 * the same rule. Choices made through the checkbox, status picker and remarks field are written
 * back into the lists, which get_Approve_Or_Reject_Data wraps in a MultipleSubmitRequest, while
 * the approve and reject icons go to the OtApprovalListener after a confirm dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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

import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import requests.ControlConfig
import requests.MultipleSubmitRequest

/**
 * Only context and al are stored directly as properties; the other constructor parameters are
 * copied into the var properties by the init block at the end of the class.
 */
class OBRequest_ApproverListAdapter(
    private val context: Context,
    private val al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ControlConfig>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<Any>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_otFuture: OtApprovalListener
) : RecyclerView.Adapter<ApproverViewHolder>() {
    /**
     * List-level status: "P" or "A" turns on checkbox handling and the status-text refresh on
     * bind, "A" switches status labels to past tense, and "C" makes the remarks field
     * non-focusable.
     */
    var statusCode: String
    var requestType: String
    var layoutResourceId = 0
    /**
     * One entry per row of al, by adapter position; every parallel list below must keep the same
     * length and order, since each is indexed by the same position.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Decision code per row: "P" by default and when unchecked, "A" when checked, or whichever
     * code the status picker chose; the picker pairs "P" with the "--" label.
     */
    var approval_arraylist = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()
    /**
     * Filled with empty strings when rows are added and passed unchanged into the submit request.
     */
    var i_ot_minutes_array_list = ArrayList<String>()
    /**
     * Planned start and end per row, copied from the row JSON when rows are added; empty when the
     * key is absent, unreadable or JSON null.
     */
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    /**
     * Ordered column definitions: shortCode is the key looked up in each row's JSON and
     * description is the label shown; this order fixes the order of child views after the Action
     * views.
     */
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>
    /**
     * Only the first entry's displaySequence is read; it is split on "|" and each "Action" entry
     * yields one leading child view per row.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>?
    var oTConfigStatusDetails: ArrayList<ControlConfig>?
    var correctionConfigArrayList: ArrayList<Any>?
    var interface_otFuture: OtApprovalListener

    /**
     * Read once when the adapter is built; the type is nullable, so every read below goes through
     * ?. and yields null when no preferences object was returned.
     */
    private val sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
    private val editor = sharedPref?.edit()

    /**
     * Snapshots taken at construction; a later change to the stored session values is not seen by
     * this instance.
     */
    private val MobileUserName = sharedPref?.getString("mobileUserName", "");
    private val Session_Key = sharedPref?.getString("sessionKey", "");

    private val CompanyId = sharedPref?.getString("companyId", "");
    private val EmployeeId = sharedPref?.getString("employeeId", "");
    private val role = sharedPref?.getString("role", "")

    /**
     * Runs only when the list sizes differ from al's, then rebinds everything. Each row is
     * inserted at index i counted from 0, unlike add_Pagination_data, which starts at the current
     * list size.
     */
    fun addAllData() {
        if (al.size != checked_arraylist.size) {
            for (i in 0 until al.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                val jo = al[i].json
                var StStart = ""
                var StEnd = ""
                // org.json's getString returns the text "null" for a JSON null, which is mapped to
                // an empty time below; a read that throws also leaves an empty time.
                if (jo.has("Approved Planning<br/>Start Time")) {
                    StStart = try {
                        jo.getString("Approved Planning<br/>Start Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (StStart == "null") {
                        StStart = ""
                    }
                }
                if (jo.has("Approved Planning<br/>End Time")) {
                    StEnd = try {
                        jo.getString("Approved Planning<br/>End Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (StEnd == "null") {
                        StEnd = ""
                    }
                }
                // Overwrites the placeholders added above, so both time lists end with one entry
                // per row.
                in_time_array_list[i] = StStart;
                out_time_array_list[i] = StEnd;
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Adds state only for rows past the current list size, such as a newly loaded page: with 20
     * known rows and al grown to 35, indices 20 to 34 get defaults and their planned times. Rows
     * already present keep their checkbox, decision and remarks.
     */
    fun add_Pagination_data() {
        if (al.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al.size) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                val jo = al[i].json
                var StStart = ""
                var StEnd = ""
                if (jo.has("Approved Planning<br/>Start Time")) {
                    StStart = try {
                        jo.getString("Approved Planning<br/>Start Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (StStart == "null") {
                        StStart = ""
                    }
                }
                if (jo.has("Approved Planning<br/>End Time")) {
                    StEnd = try {
                        jo.getString("Approved Planning<br/>End Time")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (StEnd == "null") {
                        StEnd = ""
                    }
                }
                // Here the times are added directly instead of overwriting placeholders, so each
                // list still gains exactly one entry per new row.
                in_time_array_list.add(i, StStart)
                out_time_array_list.add(i, StEnd)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Pads values up to 9 to two characters, so 7 gives "07"; 10 and above, such as 12, come back
     * unchanged.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * The locals below refer to the same list objects as the fields; they are passed to
     * MultipleSubmitRequest without being copied here.
     */
    fun get_Approve_Or_Reject_Data(): MultipleSubmitRequest {


        val checkedArraylist = checked_arraylist
        val approvalArraylist = approval_arraylist
        val remarksArraylist = remarks_array_list
        val otMinutesArraylist = i_ot_minutes_array_list;
        val inTimeArraylist = in_time_array_list;
        val outTimeArraylist = out_time_array_list;

        return MultipleSubmitRequest(
            checkedArraylist,
            approvalArraylist,
            remarksArraylist,
            otMinutesArraylist,
            inTimeArraylist,
            outTimeArraylist
        )
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        // Zero children means this holder has not been built yet. Because getItemViewType gives
        // every position its own type, a holder is only reused for the same position, so building
        // once and refreshing later is enough.
        val selectedCheckBoxsize = holder.childLayout.childCount
        var strGridDispOrder = ""

        // Refresh part, run on every bind while the list status is P or A: checkbox visibility,
        // checked state and the status text of rows already decided.
        if (statusCode == "P" || statusCode == "A") {
            if (enablecheckbox == true) {
                holder.check_boxll.visibility = View.VISIBLE
            } else {
                holder.check_boxll.visibility = View.GONE
            }

            //Set Checkbox
            holder.select_checkbox.isChecked = checked_arraylist[position]
            if (tblDisplayOrderArrayList!!.size > 0)
                strGridDispOrder = tblDisplayOrderArrayList!![0].displaySequence

            val displaySequence = (strGridDispOrder).split("|").toTypedArray()


            // The listener captures this bind's position, which stays valid because a holder is
            // only reused for its own position.
            holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this@OBRequest_ApproverListAdapter, position, holder, buttonView, isChecked) }

            val app_status = approval_arraylist[position]
            // Only rows at A or R get their status text rewritten here; a row at P keeps the text
            // its view already shows.
            if (app_status == "A" || app_status == "R") {

                if (tblDisplayOrderArrayList!!.size > 0)
                    strGridDispOrder = tblDisplayOrderArrayList!![0].displaySequence


                val displaySequence1 = (strGridDispOrder).split("|").toTypedArray()

                val jo = al[position].json
                // Finds the status view by the same rule the build step uses: one child per
                // "Action" entry first, then one per grid column present in the JSON or named
                // VC_Approver_Status. Example: sequence "Action|Name" with columns [Name present,
                // Missing absent, VC_Approver_Status] counts 1, then 2, skips, then 3, so the
                // status view is child 2.
                var childIndex = displaySequence1.count { it == "Action" }
                for (n in gridDisplay_order_data.indices) {
                    if (!jo.has(gridDisplay_order_data[n].shortCode) && gridDisplay_order_data[n].shortCode != "VC_Approver_Status") continue
                    childIndex++
                    if (gridDisplay_order_data[n].shortCode == "VC_Approver_Status") {
                        val childview = holder.childLayout.getChildAt(childIndex - 1)
                        if (childview != null) {
                            val approval_status =
                                childview.findViewById<View>(R.id.headervalue_txtinputlayout) as TextInputEditText
                            val text: String
                            // A list with statusCode "A" shows past-tense labels; any other list
                            // status shows the imperative ones.
                            text = if (app_status == "A") {
                                if (statusCode == "A") {
                                    "Approved"
                                } else {
                                    "Approve"
                                }
                            } else if (app_status == "R") {
                                if (statusCode == "A") "Rejected" else "Reject"
                            } else {
                                "--"
                            }
                            approval_status.setText(text)
                        }
                    }
                }
            }
        }

        // Build part, run once per holder: inflates every child view and wires its listeners. Any
        // exception stops the rest of this row's columns, but the views already added remain, and
        // the non-zero child count keeps later binds from building again.
        if (selectedCheckBoxsize == 0) {
            try {
                //Get Grid Display order data
                if (tblDisplayOrderArrayList!!.size > 0)
                    strGridDispOrder = tblDisplayOrderArrayList!![0].displaySequence

                val displaySequence = (strGridDispOrder).split("|").toTypedArray()

                val jo = al[position].json

                //get key id and emp id
                var approverLevel = ""
                var id = ""
                var emp_id = ""
                var status = ""
                // N_REGREQ_ID holds four "|"-separated parts: request id, employee id, row status
                // and approver level. With fewer parts the catch keeps the parts already read, so
                // "12|E5|P" gives status P and an empty approver level.
                if (jo.has("N_REGREQ_ID")) {
                    val N_REGREQ_ID_Splitter =
                        (jo.getString("N_REGREQ_ID")).split("|").toTypedArray()
                    try {
                        id = N_REGREQ_ID_Splitter[0]
                        emp_id = N_REGREQ_ID_Splitter[1]
                        status = N_REGREQ_ID_Splitter[2]
                        approverLevel = N_REGREQ_ID_Splitter[3]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                //Add the Action column
                for (col in displaySequence) {
                    if (col == "Action") {
                        val Layout: View =
                            (context as Activity).layoutInflater.inflate(
                                R.layout.approver_layout_dynamic_header,
                                null
                            )
                        val lb_txt =
                            Layout.findViewById<View>(R.id.lbl_txt_layout) as TextView
                        val head_txt =
                            Layout.findViewById<View>(R.id.header_txt_layout) as TextView
                        val approvalremarks =
                            Layout.findViewById<View>(R.id.approvalremarks) as EditText
                        val approvalstatus =
                            Layout.findViewById<View>(R.id.headervalue_txtinputlayout) as TextInputEditText
                        val tickcircle =
                            Layout.findViewById<View>(R.id.tickcircle) as AppCompatImageView
                        val rejectcircle =
                            Layout.findViewById<View>(R.id.rejectcircle) as AppCompatImageView
                        val single_layout =
                            Layout.findViewById<View>(R.id.single_layout) as LinearLayout
                        val multiple_layout =
                            Layout.findViewById<View>(R.id.multiple_layout) as LinearLayout
                        lb_txt.text = col
                        single_layout.visibility = View.VISIBLE
                        multiple_layout.visibility = View.GONE
                        var values = ""
                        values = if (jo.has(col)) {
                            jo.getString(col)
                        } else {
                            ""
                        }
                        if (values == "null") {
                            values = ""
                        }
                        head_txt.text = values
                        head_txt.visibility = View.VISIBLE

                        // Always true inside this loop, so every Action child uses the multiple
                        // layout with the approve and reject icons.
                        if (col == "Action") {
                            single_layout.visibility = View.GONE
                            multiple_layout.visibility = View.VISIBLE

                            // Rows whose own status is neither P nor A keep the Action child in
                            // the layout, but hidden and with no click handlers.
                            if (status != "P" && status != "A") {
                                tickcircle.visibility = View.GONE
                                rejectcircle.visibility = View.GONE
                                Layout.visibility = View.GONE
                            } else {
                                // Rows already at A lose the approve icon but can still be
                                // rejected; pending rows get both icons.
                                if (status == "A") {
                                    tickcircle.visibility = View.GONE
                                } else {
                                    tickcircle.visibility = View.VISIBLE
                                }
                                // The id, employee id and approver level captured here are the
                                // ones parsed from N_REGREQ_ID and reach the listener after
                                // confirmation.
                                tickcircle.setOnClickListener { v -> showApproveDialog(this@OBRequest_ApproverListAdapter, holder, id, emp_id, approverLevel, displaySequence, v) }

                                rejectcircle.visibility = View.VISIBLE
                                rejectcircle.setOnClickListener { v -> showRejectDialog(this@OBRequest_ApproverListAdapter, holder, id, emp_id, approverLevel, displaySequence, v) }

                            }

                        }
                        holder.childLayout.addView(Layout)
                    }
                }

                //Add the configured grid columns
                for (i in gridDisplay_order_data.indices) {
                    val shortcode = gridDisplay_order_data[i].shortCode
                    val description = gridDisplay_order_data[i].description

                    // Same skip rule as the index counting in the refresh code and in
                    // onItemCheckedChanged; changing one without the others makes them address the
                    // wrong child.
                    if (!jo.has(shortcode) && shortcode != "VC_Approver_Status") {
                        continue
                    }
                    //Add Data to Layout ForEach
                    val Layout: View =
                        (context as Activity).layoutInflater.inflate(
                            R.layout.approver_layout_dynamic_header,
                            null
                        )
                    val lb_txt =
                        Layout.findViewById<View>(R.id.lbl_txt_layout) as TextView
                    val head_txt =
                        Layout.findViewById<View>(R.id.header_txt_layout) as TextView
                    val approvalremarks =
                        Layout.findViewById<View>(R.id.approvalremarks) as EditText
                    val approvalstatus =
                        Layout.findViewById<View>(R.id.headervalue_txtinputlayout) as TextInputEditText
                    val tickcircle =
                        Layout.findViewById<View>(R.id.tickcircle) as AppCompatImageView
                    val rejectcircle =
                        Layout.findViewById<View>(R.id.rejectcircle) as AppCompatImageView
                    val single_layout =
                        Layout.findViewById<View>(R.id.single_layout) as LinearLayout
                    val multiple_layout =
                        Layout.findViewById<View>(R.id.multiple_layout) as LinearLayout
                    lb_txt.text = description
                    single_layout.visibility = View.VISIBLE
                    multiple_layout.visibility = View.GONE
                    var values = ""
                    // The status column never shows a JSON value; its text comes from the picker
                    // setup below.
                    values = if (shortcode != "VC_Approver_Status" && shortcode != "Action" && jo.has(
                            shortcode
                        )
                    ) {
                        jo.getString(shortcode)
                    } else {
                        ""
                    }
                    if (values == "null") {
                        values = ""
                    }
                    head_txt.text = values
                    head_txt.visibility = View.VISIBLE
                    if (shortcode == "VC_Approver_Status") {
                        // Each option is label:code. Pending rows get imperative labels and any
                        // other row past-tense ones, while the order stays the same: index 0 is P,
                        // 1 is A, 2 is R.
                        val approverStatus =
                            if (status != "P") "--:P,Approved:A,Rejected:R" else "--:P,Approve:A,Reject:R"

                        head_txt.visibility = View.GONE
                        approvalstatus.visibility = View.VISIBLE
                        val splitapproval =
                            approverStatus.split(",").toTypedArray()
                        // This local al holds the option labels and hides the adapter's row list
                        // al for the rest of this block.
                        val al: ArrayList<String> =
                            ArrayList()
                        val cm_al: ArrayList<CodePair> =
                            ArrayList()
                        for (code in splitapproval) {
                            val b = code.split(":").toTypedArray()
                            al.add(b[0])
                            cm_al.add(CodePair(b[0], b[1]))
                        }
                        // Pending rows show the in-memory decision, so a choice survives
                        // rebinding; other rows show their stored status, and a status matching no
                        // code leaves the field unset.
                        if (status == "P") {
                            val app_status = approval_arraylist[position]
                            for (j in cm_al.indices) {
                                if (app_status == cm_al[j].value) {
                                    approvalstatus.setText(cm_al[j].key)
                                }
                            }
                        } else {
                            for (j in cm_al.indices) {
                                if (status == cm_al[j].value) {
                                    approvalstatus.setText(cm_al[j].key)
                                }
                            }
                        }
                        // Pending rows get the full picker, approved rows get the picker that
                        // refuses index 1, and any other status gets no touch handler.
                        if (status == "P") {
                            approvalstatus.setOnTouchListener { v, event -> onApprovalTouch(this@OBRequest_ApproverListAdapter, lb_txt, al, approvalstatus, head_txt, cm_al, position, v, event) }
                        } else if (status == "A") {
                            approvalstatus.setOnTouchListener { v, event -> onRemarksTouch(this@OBRequest_ApproverListAdapter, lb_txt, al, approvalstatus, head_txt, cm_al, position, v, event) }
                        } else {
                            approvalstatus.setOnTouchListener(null)
                        }
                    }
                    if (shortcode == "VC_APPROVER_REMARKS") {
                        head_txt.visibility = View.GONE
                        approvalremarks.visibility = View.VISIBLE
                        approvalremarks.setText(values)
                        // With list statusCode C the remarks field is made non-focusable and shows
                        // no cursor, so it cannot be edited.
                        if (statusCode == "C") {
                            approvalremarks.isFocusable = false
                            approvalremarks.isCursorVisible = false
                        } else {
                            approvalremarks.isFocusable = true
                            approvalremarks.isCursorVisible = true
                        }
                        // For pending rows the in-memory remark replaces the JSON value. Every
                        // edit is stored with leading and trailing spaces and control characters
                        // trimmed, so "  ok\n" is kept as "ok".
                        if (status == "P") {
                            approvalremarks.setText(remarks_array_list[position])
                            approvalremarks.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable) {
                                    remarks_array_list[position] = s.toString().trim { it <= ' ' }
                                }
                            })
                        }
                    }
                    holder.childLayout.addView(Layout)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returning the position makes each row its own view type; the build-once check in
     * onBindViewHolder relies on this, since a holder is then never handed to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is simply the position, so it changes whenever rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return al.size
    }

    /**
     * Inflates only the empty row container; the column views are added on the first bind in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_employee_subordinate_dynamic_recyclerlayout, parent, false)
        return ApproverViewHolder(this, view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Read on every bind of a list with statusCode P or A; after changing it, rows already on
     * screen need notifyDataSetChanged, as disbaleCheckBox does.
     */
    var enablecheckbox = false
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Sets every row to checked with code A, or to unchecked with code P, overwriting any picker
     * choice such as R; a select-all followed by get_Approve_Or_Reject_Data therefore submits
     * every row as A.
     */
    fun set_Select_Deselect_All(isSelected: Boolean) {
        val isChecked = isSelected
        val check_status = if (isChecked) "A" else "P"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = isChecked
            approval_arraylist[i] = check_status
        }
        notifyDataSetChanged()
    }

    /**
     * Runs after the property initializers above it, including the preference reads; the fields it
     * assigns have no initializers, so nothing declared before this block may read them during
     * construction.
     */
    init {
        this.statusCode = statusCode
        this.requestType = requestType
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.oTConfigStatusDetails = oTConfigStatusDetails
        this.correctionConfigArrayList = correctionConfigArrayList
        this.gridDisplay_order_data = gridDisplay_order_data
        this.interface_otFuture = interface_otFuture
    }

    companion object {
        /**
         * Checkbox handler: stores the checked state and its code, A or P, then updates that row's
         * status text in place without a rebind. The status child is found by the same count as in
         * onBindViewHolder; if that child does not exist, the method returns after the lists are
         * updated. Unchecking shows "--", because P falls to the last branch.
         */
        @JvmStatic
        fun onItemCheckedChanged(a: OBRequest_ApproverListAdapter, position: Int, holder: ApproverViewHolder, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            return with(a) {
                checked_arraylist[position] = isChecked
                val check_status = if (isChecked) "A" else "P"
                approval_arraylist[position] = check_status
                val jo = al[position].json
                var childIndex = (tblDisplayOrderArrayList?.firstOrNull()?.displaySequence ?: "").split("|").count { it == "Action" }
                for (n in gridDisplay_order_data.indices) {
                    if (!jo.has(gridDisplay_order_data[n].shortCode) && gridDisplay_order_data[n].shortCode != "VC_Approver_Status") continue
                    childIndex++
                    if (gridDisplay_order_data[n].shortCode == "VC_Approver_Status") {
                        val approval_status =
                            (holder.childLayout.getChildAt(childIndex - 1) ?: return)
                                .findViewById<View>(R.id.headervalue_txtinputlayout) as TextInputEditText
                        val text: String
                        text = if (check_status == "A") {
                            if (statusCode == "A") {
                                "Approved"
                            } else {
                                "Approve"
                            }
                        } else if (check_status == "R") {
                            if (statusCode == "A") "Rejected" else "Reject"
                        } else {
                            "--"
                        }
                        approval_status.setText(text)
                    }
                }
            }
        }

        /**
         * Opens a non-cancelable confirmation; Ok hands the row to onRejectConfirmClick, and
         * cancel only closes the dialog. The correction-config check runs before the dialog is
         * built, so anything it throws keeps the dialog from appearing.
         */
        @JvmStatic
        fun showRejectDialog(a: OBRequest_ApproverListAdapter, holder: ApproverViewHolder, id: String, emp_id: String, approverLevel: String, displaySequence: Array<String>, view: View?) {
            with(a) {
                if (correctionConfigArrayList!!.size > 0) {
                    // A configured correction entry must be present; the reject question follows
                    ExtendedHoursUtils.checkCorrectionConfig(correctionConfigArrayList!![0])
                }
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> onRejectConfirmClick(a, holder, id, emp_id, approverLevel, displaySequence, dialog, which) }
                builder.setNegativeButton("cancel") { dialog, which -> onDialogDismissClick(dialog, which) }
                builder.create().show()
            }
        }

        /**
         * Same flow as the reject dialog, but with no correction-config check; Ok leads to
         * onApproveConfirmClick.
         */
        @JvmStatic
        fun showApproveDialog(a: OBRequest_ApproverListAdapter, holder: ApproverViewHolder, id: String, emp_id: String, approverLevel: String, displaySequence: Array<String>, view: View?) {
            with(a) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setMessage("Do you want to approve ?")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> onApproveConfirmClick(a, holder, id, emp_id, approverLevel, displaySequence, dialog, which) }
                builder.setNegativeButton("cancel") { dialog, which -> onApproveCancelClick(dialog, which) }
                builder.create().show()
            }
        }

        /**
         * Passes the row container, the parsed ids and code "R" to the listener. The adapter's own
         * lists are not changed here, so any update to this row's state has to come from the
         * listener.
         */
        @JvmStatic
        fun onRejectConfirmClick(a: OBRequest_ApproverListAdapter, holder: ApproverViewHolder, id: String, emp_id: String, approverLevel: String, displaySequence: Array<String>, dialog: DialogInterface, which: Int) {
            with(a) {
                interface_otFuture.approve_Or_reject_otFuture(
                    holder.childLayout,
                    id,
                    emp_id,
                    approverLevel,
                    displaySequence,
                    "R"
                )
                dialog.dismiss()
            }
        }

        /**
         * Same as the reject path, but with code "A".
         */
        @JvmStatic
        fun onApproveConfirmClick(a: OBRequest_ApproverListAdapter, holder: ApproverViewHolder, id: String, emp_id: String, approverLevel: String, displaySequence: Array<String>, dialog: DialogInterface, which: Int) {
            with(a) {
                interface_otFuture.approve_Or_reject_otFuture(
                    holder.childLayout,
                    id,
                    emp_id,
                    approverLevel,
                    displaySequence,
                    "A"
                )
                dialog.dismiss()
            }
        }

        /**
         * Used for rows already approved: on finger lift it opens a single-choice list of the
         * labels with nothing preselected, and the choice goes to onRemarksChoiceSelected. It
         * returns false, so the text field still receives the touch.
         */
        @JvmStatic
        fun onRemarksTouch(a: OBRequest_ApproverListAdapter, lb_txt: TextView, al: ArrayList<String>, approvalstatus: TextInputEditText, head_txt: TextView, cm_al: ArrayList<CodePair>, position: Int, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = AlertDialog.Builder(context)
                    ExtendedHoursUtils.setDialogTitle(lb_txt, builder)
                    builder.setSingleChoiceItems(al.toTypedArray(), -1) { dialog, which -> onRemarksChoiceSelected(approvalstatus, al, head_txt, cm_al, a, position, dialog, which) }
                    builder.create().show()
                }
                false
            }
        }

        /**
         * Same as onRemarksTouch but for pending rows; onApprovalChoiceSelected accepts every
         * option.
         */
        @JvmStatic
        fun onApprovalTouch(a: OBRequest_ApproverListAdapter, lb_txt: TextView, al: ArrayList<String>, approvalstatus: TextInputEditText, head_txt: TextView, cm_al: ArrayList<CodePair>, position: Int, view: View?, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = AlertDialog.Builder(context)
                    ExtendedHoursUtils.setDialogTitle(lb_txt, builder)
                    builder.setSingleChoiceItems(al.toTypedArray(), -1) { dialog, which -> onApprovalChoiceSelected(approvalstatus, al, head_txt, cm_al, a, position, dialog, which) }
                    builder.create().show()
                }
                false
            }
        }

        /**
         * Tapping index 1 does nothing and leaves the dialog open. Any other choice writes the
         * label to the field and the code to the hidden text view and to approval_arraylist for
         * the submit request, so on an approved row index 2 stores "R".
         */
        @JvmStatic
        fun onRemarksChoiceSelected(approvalstatus: TextInputEditText, al: ArrayList<String>, head_txt: TextView, cm_al: ArrayList<CodePair>, a: OBRequest_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            with(a) {
                // The second choice is not selectable for already approved rows
                if (which != 1) {
                    approvalstatus.setText(al[which])
                    head_txt.text = cm_al[which].value
                    approval_arraylist[position] = cm_al[which].value
                    dialog.dismiss()
                }
            }
        }

        /**
         * For a pending row, picking index 2 shows "Reject" and stores "R" at this row's position;
         * checked_arraylist is not touched.
         */
        @JvmStatic
        fun onApprovalChoiceSelected(approvalstatus: TextInputEditText, al: ArrayList<String>, head_txt: TextView, cm_al: ArrayList<CodePair>, a: OBRequest_ApproverListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            with(a) {
                approvalstatus.setText(al[which])
                head_txt.text = cm_al[which].value
                approval_arraylist[position] = cm_al[which].value
                dialog.dismiss()
            }
        }

        /**
         * Closes the approve confirmation; an exception from dismiss is printed and ignored.
         */
        @JvmStatic
        fun onApproveCancelClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Cancel handler of the reject confirmation, with the same dismiss-and-ignore behavior.
         */
        @JvmStatic
        fun onDialogDismissClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
