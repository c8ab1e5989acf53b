/*
 * Shows attendance regularization requests to an approver in a RecyclerView, building each row as
 * a stack of child views, one for each configured grid field that the row's JSON contains. Per-row
 * choices live in five parallel lists indexed by adapter position: checked flags, approval codes,
 * remarks, in times and out times. addAllData or add_Pagination_data must fill these lists before
 * rows bind, because binding reads them by position. Checkboxes, the status chooser, the time
 * pickers and the remarks watcher write edits back into the lists, and get_Approve_Or_Reject_Data
 * hands the lists out together. Row approve and reject buttons open confirmation dialogs whose OK
 * handlers pass the row's child layout and "A" or "R" to the approval callback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI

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
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model4.FieldGroup
import com.google.android.material.textfield.TextInputEditText
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model3.GridDisplayOrder
import app.boxes.AppUtils
import java.util.Calendar

class Regularization_ApproverListAdapter(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    statusCode: String,
    correctionConfigArrayList: ArrayList<CorrectionConfig>,
    gridDisplayOrder_al: ArrayList<GridDisplayOrder>,
    interface_attendance: AttendanceApprovalCallback
) :
    RecyclerView.Adapter<RegularizationApproverViewHolder>() {

    /**
     * The constructor arguments are copied into these properties in init; al is the row data, and
     * getItemCount and both fill methods dereference it with !!.
     */
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    lateinit var statusCode: String
    /**
     * Name/value switches from configuration; the reject flows scan it for APPROVER_REMARKS set to
     * "1" to decide whether remarks are required before rejecting.
     */
    var correctionConfigArrayList: ArrayList<CorrectionConfig>? = null
    /**
     * Ordered field definitions: shortCode is the JSON key of a field and description is its
     * visible header; the order of this list sets the order in which child views are added.
     */
    var gridDisplayOrder_al: ArrayList<GridDisplayOrder>? = null
    /**
     * Receives every approve or reject decision made from a row's buttons.
     */
    lateinit var interface_attendance: AttendanceApprovalCallback
    /**
     * Session values are read once, at construction, from the encrypted preference file named
     * "mypre"; each falls back to "" when absent.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * In pending mode ("P" statusCode), this flag shows or hides each row's action layout on the
     * next bind; disbaleCheckBox turns it off.
     */
    var enablecheckbox: Boolean = false
    var layoutResourceId: Int = 0
    var requestType: String = ""
    /**
     * The five lists below run parallel to al, so index n in each list describes row n; they must
     * have the same size as al before any row binds.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Approval code for each row: "P" means undecided, "A" means approve and "R" means reject.
     */
    var approval_arraylist = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    var in_time_array_list = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()

    init {
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.statusCode = statusCode
        this.requestType = requestType
        this.correctionConfigArrayList = correctionConfigArrayList
        this.gridDisplayOrder_al = gridDisplayOrder_al
        this.interface_attendance = interface_attendance
        // If the encrypted prefs cannot be opened, sharedPref stays null and every session value
        // below stays null.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }


    /**
     * Walks every row from index 0 and inserts a default entry into each parallel list, so it
     * fills lists that are still empty. For example, 3 rows and empty lists give 3 entries in each
     * list, and each entry starts unchecked, "P" and with no remarks.
     */
    fun addAllData() {

        // When the list sizes already match the row count, nothing is added and no refresh is
        // triggered.
        if (al!!.size != checked_arraylist.size) {

            val length = al!!.size
            for (i in 0 until length) {
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")

                val job_responseObj = al!!.get(i).json
                var approved_in_time_str = ""
                var approved_out_time_str = ""

                // The stored approved times seed the time lists so that a row shows them until the
                // approver picks new ones.
                if (job_responseObj.has("T_APPROVED_IN_TIME")) {
                    try {
                        approved_in_time_str = job_responseObj.getString("T_APPROVED_IN_TIME")
                        // The literal text "null" is turned into an empty string, so the time
                        // field shows blank instead of the word.
                        if (approved_in_time_str == "null") {
                            approved_in_time_str = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (job_responseObj.has("T_APPROVED_OUT_TIME")) {
                    try {
                        approved_out_time_str = job_responseObj.getString("T_APPROVED_OUT_TIME")
                        if (approved_out_time_str == "null") {
                            approved_out_time_str = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                in_time_array_list.add(i, approved_in_time_str)
                out_time_array_list.add(i, approved_out_time_str)
            }
            // One full refresh after all rows are added, so binding never sees a list shorter than
            // al.
            notifyDataSetChanged()
        }
    }

    /**
     * Adds entries only for rows appended to al since the last fill. It starts at the current list
     * size, so 20 filled entries and 30 rows give defaults for positions 20 to 29, and the earlier
     * choices stay as they are.
     */
    fun add_Pagination_data() {

        if (al!!.size != checked_arraylist.size) {

            val size = checked_arraylist.size
            val length = al!!.size
            for (position in size until length) {
                checked_arraylist.add(position, false)
                approval_arraylist.add(position, "P")
                remarks_array_list.add(position, "")
                val job_responseObj = al!!.get(position).json

                var approved_in_time_str = ""
                var approved_out_time_str = ""

                if (job_responseObj.has("T_APPROVED_IN_TIME")) {
                    try {
                        approved_in_time_str = job_responseObj.getString("T_APPROVED_IN_TIME")
                        if (approved_in_time_str == "null") {
                            approved_in_time_str = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (job_responseObj.has("T_APPROVED_OUT_TIME")) {
                    try {
                        approved_out_time_str = job_responseObj.getString("T_APPROVED_OUT_TIME")
                        if (approved_out_time_str == "null") {
                            approved_out_time_str = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                in_time_array_list.add(position, approved_in_time_str)
                out_time_array_list.add(position, approved_out_time_str)
            }
            // Refreshes only when new rows were added, as with addAllData.
            notifyDataSetChanged()
        }


    }

    /**
     * Pads to two digits for the time fields: 7 gives "07" and 12 gives "12".
     */
    fun checkDigit(number: Int): String? {
        return if (number <= 9) "0" + number else number.toString() + ""
    }

    // method to get approve or reject data
    fun get_Approve_Or_Reject_Data(): FieldGroup {
        // Packs the parallel lists for the caller: values holds the approval codes, labels the
        // checked flags, types the remarks, items the in times and settings the out times.
        val fieldGroup = FieldGroup()
        fieldGroup.values = approval_arraylist
        fieldGroup.labels = checked_arraylist
        fieldGroup.types = remarks_array_list
        fieldGroup.items = in_time_array_list
        fieldGroup.settings = out_time_array_list
        return fieldGroup
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: RegularizationApproverViewHolder, position: Int) {
        // Read before anything is bound. A holder whose child layout is already filled skips the
        // build below, so each row's field views are inflated only once.
        val childCount = holder.childLayout.childCount

        // In pending mode, the checkbox and the visible status text are re-synced from the
        // in-memory lists on every bind.
        if ("P" == statusCode) {
            var isChecked: Boolean? = null

            if (enablecheckbox) {
                holder.actionLayout.visibility = View.VISIBLE
            } else {
                holder.actionLayout.visibility = View.GONE
            }
            // Indexing here throws if the fill methods have not covered this position yet.
            isChecked = checked_arraylist[position]
            if (isChecked) {
                holder.selectCheckBox.isChecked = true
            } else {
                holder.selectCheckBox.isChecked = false
            }


            // The first label pair's displaySequence is a "|"-separated list of short codes. The
            // index of "S_APPROVAL_STATUS" in it is used as the child index of the status field,
            // so the child order must follow this sequence.
            val displaySequence =
                if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
            val displaySequesceTempArr =
                displaySequence.split("|").toTypedArray()

            // The listener is replaced on every bind and captures this position, so a toggle
            // updates this row's entries in the lists.
            holder.selectCheckBox.setOnCheckedChangeListener { compoundButton, checked ->
                onSelectChanged(this, position, displaySequesceTempArr, holder, compoundButton, checked)
            }


            // Re-applies an "A" or "R" choice to the status text when the row is rebound, for
            // example after set_Select_Deselect_All refreshes the list.
            val s_approval_status = approval_arraylist[position]
            if ("A" == s_approval_status || "R" == s_approval_status) {
                val displaySequence1 =
                    if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else displaySequence
                val displaySequesceTempArr1 = displaySequence1.split("|").toTypedArray()
                for (i in displaySequesceTempArr1.indices) {

                    if (displaySequesceTempArr1[i] == "S_APPROVAL_STATUS") {

                        // On the first bind the children are not built yet, so getChildAt returns
                        // null and this step does nothing; the build below shows the status
                        // instead.
                        val ll = holder.childLayout.getChildAt(i)

                        if (ll != null) {

                            val status = ll.findViewById<View>(R.id.tie_status) as TextInputEditText
                            if ("A" == s_approval_status) {
                                status.setText("Approve")

                            } else if ("R" == s_approval_status) {
                                status.setText("Reject")
                            } else {
                                status.setText("--")
                            }

                        }
                    }
                }
            }
        }
        // Builds the field views only for a holder that has none yet.
        if (childCount == 0) {
            try {

                val displaySequence =
                    if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""

                // Any exception from here on, including a missing key or a context that is not an
                // Activity, lands in the outer catch and stops the build for the rest of this row.
                val job_responseObj = al!![position].json

                var n_reg_req_id = ""
                var planDate = ""
                var g_log_status = ""
                var emp_id_str = ""
                var finalApproverLevel = ""
                var isRegTime_str = ""
                var nextLevel_str = ""

                //split the id
                if (job_responseObj.has("N_REGREQ_ID")) {
                    n_reg_req_id = job_responseObj.getString("N_REGREQ_ID")

                    // N_REGREQ_ID carries "|"-separated parts in the order id, employee id, log
                    // status, plan date, reg-time flag, final approver level and next level. With
                    // "101|E5|P", the code gets id "101", employee "E5" and status "P". tokens[3]
                    // then throws, so the parts after it stay "".
                    val tokens = n_reg_req_id.split("|").toTypedArray()
                    try {

                        n_reg_req_id = tokens[0]
                        emp_id_str = tokens[1]
                        g_log_status = tokens[2]
                        planDate = tokens[3]
                        isRegTime_str = tokens[4]
                        finalApproverLevel = tokens[5]
                        nextLevel_str = tokens[6]

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                var approved_in_time_str = ""
                var approved_out_time_str = ""

                // Unlike the fill methods, these reads have no guard of their own; a failure ends
                // the whole row build through the outer catch.
                if (job_responseObj.has("T_APPROVED_IN_TIME")) {
                    approved_in_time_str = job_responseObj.getString("T_APPROVED_IN_TIME")
                    if (approved_in_time_str == "null") {
                        approved_in_time_str = ""
                    }
                }
                if (job_responseObj.has("T_APPROVED_OUT_TIME")) {
                    approved_out_time_str = job_responseObj.getString("T_APPROVED_OUT_TIME")
                    if (approved_out_time_str == "null") {
                        approved_out_time_str = ""
                    }
                }


                var table_status_str = ""
                var table_approver_remarks_str = ""
                var Action_str = ""
                var Select_str = ""
                var TabVal_Code_Time_str = ""

                // The status taken from the server decides below whether the status chooser and
                // the remarks box react to user input.
                if (job_responseObj.has("S_APPROVAL_STATUS")) {
                    table_status_str = job_responseObj.getString("S_APPROVAL_STATUS")
                }
                if (job_responseObj.has("S_APPROVER_REMARKS")) {
                    table_approver_remarks_str = job_responseObj.getString("S_APPROVER_REMARKS")
                }
                if (job_responseObj.has("Action")) {
                    Action_str = job_responseObj.getString("Action")
                }
                if (job_responseObj.has("Select")) {
                    Select_str = job_responseObj.getString("Select")
                }
                if (job_responseObj.has("IN_OUT_TIME")) {
                    TabVal_Code_Time_str = job_responseObj.getString("IN_OUT_TIME")
                }

                // Fields are visited in grid order, and a field is skipped when its key is missing
                // from this row's JSON. Child positions therefore follow grid order among the
                // fields that are present.
                val length = gridDisplayOrder_al!!.size
                for (i in 0 until length) {
                    val obj = gridDisplayOrder_al!!
                        .get(i).shortCode
                    if (job_responseObj.has(obj)) {
                        // The context must be an Activity so that its inflater can be used; the
                        // new child is inflated without a parent and added at the end.
                        val layoutInflater = context as Activity
                        val mInflater = layoutInflater.layoutInflater
                        val customView = mInflater.inflate(R.layout.layout_regularization_child, null)

                        val tvHeaderName = customView.findViewById<View>(R.id.tv_header) as TextView// Mapping of Layout
                        val tvBody = customView.findViewById<View>(R.id.et_body_tv) as TextView

                        val note = customView.findViewById<View>(R.id.et_type) as EditText
                        val tieStatus = customView.findViewById<View>(R.id.tie_status) as TextInputEditText

                        val tieIN = customView.findViewById<View>(R.id.tie_in) as TextInputEditText
                        val tieOut = customView.findViewById<View>(R.id.tie_out) as TextInputEditText

                        val tieIn2 = customView.findViewById<View>(R.id.tie_in2) as AppCompatImageView
                        val tieOut2 = customView.findViewById<View>(R.id.tie_out2) as AppCompatImageView

                        val tvInOutTime = customView.findViewById<View>(R.id.ll_approve) as LinearLayout

                        val llActions = customView.findViewById<View>(R.id.ll_actions) as LinearLayout

                        val fName2 = gridDisplayOrder_al!!.get(i).description

                        tvHeaderName.setText(Html.fromHtml(obj))
                        // This overwrites the text set just above, so the header ends up showing
                        // the field's description.
                        tvHeaderName.text = fName2

                        tvInOutTime.visibility = View.VISIBLE
                        llActions.visibility = View.GONE

                        // Server nulls show as blank text rather than the word "null".
                        var body_str = job_responseObj.getString(obj)
                        if (body_str == "null") {
                            body_str = ""
                        }

                        tvBody.text = Html.fromHtml(body_str)

                        tvBody.visibility = View.VISIBLE

                        // START   Status Fields

                        if (obj == "S_APPROVAL_STATUS") {

                            var status_choices = ""

                            // Each choice is written as "label:code". A log status other than
                            // pending uses past-tense labels, so the same code "A" shows as
                            // "Approved" rather than "Approve".
                            status_choices = if ("P" != g_log_status) {
                                "--:P,Approved:A,Rejected:R"
                            } else {
                                "--:P,Approve:A,Reject:R"
                            }

                            tvBody.visibility = View.GONE
                            tieStatus.visibility = View.VISIBLE

                            // Splitting "--:P,Approve:A,Reject:R" gives the labels [--, Approve,
                            // Reject] and the code pairs (--,P), (Approve,A) and (Reject,R), in
                            // the same order, so a dialog index maps to both.
                            val data = status_choices.split(",").toTypedArray()
                            val labels = ArrayList<String>()
                            val values = ArrayList<CodePair>()
                            for (status in data) {
                                val valueList = status.split(":").toTypedArray()
                                labels.add(valueList[0])
                                values.add(CodePair(valueList[0], valueList[1]))
                            }

                            // A pending row shows the approver's in-memory choice, so
                            // approval_arraylist[position] = "A" displays "Approve". A decided row
                            // shows the label that matches the server's stored code.
                            if ("P" == table_status_str) {

                                val approveOrRejectStatus = approval_arraylist[position]

                                for (j in values.indices) {
                                    if (approveOrRejectStatus == values[j].value) {
                                        tieStatus.setText(values[j].key)
                                    }
                                }

                            } else {
                                for (j in values.indices) {
                                    if (body_str == values[j].value) {
                                        tieStatus.setText(values[j].key)
                                    }
                                }
                            }
                            // Only pending rows open the chooser; other rows clear any touch
                            // listener so that the field cannot be changed.
                            if ("P" == table_status_str) {
                                tieStatus.setOnTouchListener { v, event ->
                                    onChoiceTouch(this, tvHeaderName, labels, tieStatus, tvBody, values, position, v, event)
                                }
                            } else {
                                tieStatus.setOnTouchListener(null)
                            }
                        }

                        // END  status Fields

                        //START Action fields

                        if (obj == "N_REGREQ_ID") {
                            tvHeaderName.text = "Action"

                            if ("P" != g_log_status && "A" != g_log_status) {
                                customView.visibility = View.GONE
                                tieIn2.visibility = View.GONE
                                tieOut2.visibility = View.GONE
                            } else {

                                if ("A" == g_log_status) {
                                    tieIn2.visibility = View.GONE
                                } else {
                                    tieIn2.visibility = View.VISIBLE
                                }

                                // Both handlers receive the id parts split above, so the callback
                                // knows which request and employee to update.
                                tieIn2.setOnClickListener { v ->
                                    onApproveClick(this, holder, n_reg_req_id, emp_id_str, finalApproverLevel, v)
                                }

                                tieOut2.visibility = View.VISIBLE
                                tieOut2.setOnClickListener { v ->
                                    showRejectDialog(this, holder, n_reg_req_id, emp_id_str, finalApproverLevel, v)
                                }

                            }

                        }

                        // The Select field is never shown as a row, although its view is still
                        // added and keeps its child position.
                        if (obj == "Select") {

                            customView.visibility = View.GONE
                        }


                        // An empty reason hides its row instead of showing a blank entry.
                        if (obj == "Reason") {
                            if (body_str == "") {
                                customView.visibility = View.GONE
                            }
                        }


                        // The Action field shows only the button bar. Its buttons work only while
                        // the log status is pending, with approval going through showApproveDialog
                        // and rejection through onRejectClick.
                        if (obj == "Action") {

                            tvHeaderName.visibility = View.GONE
                            tvInOutTime.visibility = View.GONE
                            llActions.visibility = View.VISIBLE

                            if ("P" == g_log_status) {
                                tieIn2.visibility = View.VISIBLE

                                tieIn2.setOnClickListener { v ->
                                    showApproveDialog(this, holder, n_reg_req_id, emp_id_str, finalApproverLevel, v)
                                }

                                tieOut2.visibility = View.VISIBLE
                                tieOut2.setOnClickListener { v ->
                                    onRejectClick(this, holder, n_reg_req_id, emp_id_str, finalApproverLevel, v)
                                }

                            } else {
                                tieIn2.visibility = View.GONE
                                tieOut2.visibility = View.GONE
                            }
                        }


                        if (obj == "S_APPROVER_REMARKS") {

                            tvBody.visibility = View.GONE
                            note.visibility = View.VISIBLE
                            note.setText(body_str)


                            // Remarks can be edited only while the list's statusCode is not "A",
                            // "C" or "R".
                            note.isFocusable = !("A" == statusCode || "C" == statusCode || "R" == statusCode)
                            note.isCursorVisible = !("A" == statusCode || "C" == statusCode || "R" == statusCode)

                            // Pending rows show the remarks kept in memory rather than the
                            // server's text. Each edit stores the trimmed text, so "  late bus "
                            // is saved as "late bus". The watcher is added only once because the
                            // child is built only once.
                            if ("P" == table_status_str) {
                                note.setText(remarks_array_list[position])

                                note.addTextChangedListener(object : TextWatcher {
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
                                        // Remove left and right side space when user enter data.
                                        remarks_array_list.set(position, s.toString().trim { it <= ' ' })
                                    }
                                })

                            }


                        }


                        // The in time shows the approved time from the server. Touching it opens a
                        // picker only when the log status is pending and the reg-time flag is "1";
                        // otherwise the listener is set to null.
                        if (obj == "T_APPROVED_IN_TIME") {

                            tvBody.visibility = View.GONE
                            tieIN.visibility = View.VISIBLE

                            tieIN.setText(approved_in_time_str)

                            var inTouchListener: View.OnTouchListener? = null
                            if ("P" == g_log_status && "1" == isRegTime_str) {
                                inTouchListener = View.OnTouchListener { v, event ->
                                    onInTimeTouch(this, tieIN, position, v, event)
                                }
                            }
                            tieIN.setOnTouchListener(inTouchListener)
                        }


                        // Same rules as the in time: the picker is attached only for pending rows
                        // whose reg-time flag is "1".
                        if (obj == "T_APPROVED_OUT_TIME") {
                            tvBody.visibility = View.GONE

                            tieOut.visibility = View.VISIBLE
                            tieOut.setText(approved_out_time_str)

                            if ("P" == g_log_status && "1" == isRegTime_str) {
                                tieOut.setOnTouchListener { v, event ->
                                    onOutTimeTouch(this, tieOut, position, v, event)
                                }
                            } else {
                                tieOut.setOnTouchListener(null)
                            }
                        }

                        // The row is tagged with its short code, by which the approval reads it back.
                        customView.tag = obj
                        holder.childLayout.addView(customView)

                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularizationApproverViewHolder {
        // The parent row layout is inflated against the RecyclerView without attaching it; the
        // holder also receives this adapter.
        val v = LayoutInflater.from(context).inflate(R.layout.rv_regularization_parent, parent, false)
        return RegularizationApproverViewHolder(this, v)

    }

    /**
     * Turns off the pending-mode action layout and rebinds every row so the change shows.
     */
    fun disbaleCheckBox() {

        enablecheckbox = false
        notifyDataSetChanged()
    }


    /**
     * Row count comes from al, which is why the parallel lists must be filled up to al's size.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position gets its own view type, and RecyclerView reuses holders only within a type. A
     * holder whose child views are built is therefore only rebound to the same row, which lets the
     * build-once check in onBindViewHolder show the right fields.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    // Method to set all selected and unselected items

    fun set_Select_Deselect_All(status: Boolean) {
        // Selecting all marks every row "A" and deselecting marks every row "P", which replaces
        // any "R" chosen earlier. For example, three rows at [A, R, P] become [P, P, P] after
        // deselect.
        val isSelect: String
        if (status) {
            isSelect = "A"
        } else {
            isSelect = "P"
        }

        val size = checked_arraylist.size
        for (i in 0 until size) {
            checked_arraylist[i] = status
            approval_arraylist[i] = isSelect
        }

        notifyDataSetChanged()
    }

    companion object {

        /**
         * OK handler of showRejectDialog when remarks are required. It sends "R" with the row's
         * child layout, from which the callback can read field values through their short-code
         * tags, and then closes the dialog.
         */
        @JvmStatic
        fun confirmRejectWithRemarks(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "R"
            )
            dialog.dismiss()
        }

        // Method for select checkBox and adding it to the array list
        @JvmStatic
        fun onSelectChanged(
            adapter: Regularization_ApproverListAdapter,
            position: Int,
            displaySequesceTempArr: Array<String>,
            holder: RegularizationApproverViewHolder,
            compoundButton: CompoundButton,
            status: Boolean
        ) {

            // A checked box means approve ("A"); an unchecked box returns the row to "P".
            adapter.checked_arraylist[position] = status

            val selectOrDeselect: String
            if (status) {
                selectOrDeselect = "A"
            } else {
                selectOrDeselect = "P"
            }
            adapter.approval_arraylist[position] = selectOrDeselect

            for (i in displaySequesceTempArr.indices) {
                if (displaySequesceTempArr[i] == "S_APPROVAL_STATUS") {
                    // The status child is located by its index in the display sequence; if no
                    // child is at that index, the step is skipped and only the lists change.
                    val ll = holder.childLayout.getChildAt(i) ?: continue
                    val status_tv = ll.findViewById<View>(R.id.tie_status) as TextInputEditText

                    if ("A" == selectOrDeselect) {
                        status_tv.setText("Approve")
                    } else {
                        status_tv.setText("--")
                    }
                }
            }
        }

        /**
         * OK handler of onApproveClick, used by the approve button on the request-id action row;
         * it sends "A" for this request.
         */
        @JvmStatic
        fun confirmApproveFromRow(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "A"
            )
            dialog.dismiss()
        }

        /**
         * OK handler of onRejectClick when APPROVER_REMARKS is on, reached only after the remarks
         * check passed.
         */
        @JvmStatic
        fun confirmRejectAfterSwitch(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "R"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun setOutTime(
            tie_out: TextInputEditText,
            adapter: Regularization_ApproverListAdapter,
            pos: Int,
            timePicker: TimePicker?,
            selectedHour: Int,
            selectedMinute: Int
        ) {
            // Stores the time as 24-hour "HH:mm", so 9 and 5 give "09:05"; the list entry is what
            // get_Approve_Or_Reject_Data later returns.
            tie_out.setText(adapter.checkDigit(selectedHour) + ":" + adapter.checkDigit(selectedMinute))
            adapter.out_time_array_list[pos] = tie_out.text.toString()
        }

        /**
         * Cancel handler for onApproveClick; it only closes the dialog and logs any failure.
         */
        @JvmStatic
        fun dismissApproveDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun dismissRejectDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun dismissSecondRejectDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Opens the status chooser when the finger lifts. It returns false, so the touch is not
         * consumed and the text field still handles it normally.
         */
        fun onChoiceTouch(
            adapter: Regularization_ApproverListAdapter,
            tieStatus_title: TextView,
            labels: ArrayList<String>,
            tieStatus_Holder: TextInputEditText,
            tvBody_Holder: TextView,
            values: ArrayList<CodePair>,
            position: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {

                val adb = AlertDialog.Builder(adapter.context)

                ExtendedHoursUtils.setDialogTitle(tieStatus_title, adb)
                // A checked index of -1 means no choice starts selected; tapping a choice applies
                // it through onChoiceSelected.
                adb.setSingleChoiceItems(
                    labels.toTypedArray(),
                    -1
                ) { dialog, which ->
                    onChoiceSelected(
                        tieStatus_Holder,
                        labels,
                        tvBody_Holder,
                        values,
                        adapter,
                        position,
                        dialog,
                        which
                    )
                }

                val ad = adb.create()
                ad.show()
            }

            return false
        }

        /**
         * Cancel handler for showApproveDialog; nothing is sent.
         */
        @JvmStatic
        fun dismissConfirmDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * OK handler of showRejectDialog when no remarks are required; it sends "R" directly.
         */
        @JvmStatic
        fun confirmRejectFromRow(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "R"
            )
            dialog.dismiss()
        }

        /**
         * Approve button of the request-id action row. The dialog cannot be dismissed by tapping
         * outside it, so only OK or cancel closes it.
         */
        @JvmStatic
        fun onApproveClick(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            v: View
        ) {
            // creating dialogBox for approve
            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to approve ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, id ->
                confirmApproveFromRow(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
            }
            builder.setNegativeButton("cancel") { dialog, which -> dismissApproveDialog(dialog, which) }
            val alertDialog1 = builder.create()
            alertDialog1.show()

        }

        @JvmStatic
        fun onInTimeTouch(
            adapter: Regularization_ApproverListAdapter,
            tieIn: TextInputEditText,
            position: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // The picker opens at the current hour and minute in 24-hour mode; the chosen value
            // replaces the field and the list entry through setInTime. It returns false so the
            // touch is not consumed.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                // Launch Time Picker Dialog
                val timePickerDialog = TimePickerDialog(
                    adapter.context,
                    { timePicker, selectedHour, selectedMinute ->
                        setInTime(tieIn, adapter, position, timePicker, selectedHour, selectedMinute)
                    },
                    hour,
                    minute,
                    true
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        @JvmStatic
        fun setInTime(
            tie_in: TextInputEditText,
            adapter: Regularization_ApproverListAdapter,
            pos: Int,
            timePicker: TimePicker?,
            selectedHour: Int,
            selectedMinute: Int
        ) {
            // Same formatting as setOutTime, for example 18 and 0 give "18:00", stored at this
            // row's index.
            tie_in.setText(adapter.checkDigit(selectedHour) + ":" + adapter.checkDigit(selectedMinute))
            adapter.in_time_array_list[pos] = tie_in.text.toString()

        }

        @JvmStatic
        fun dismissAlternateDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Approve button of the Action field row; OK goes through confirmApproveFromDialog, which
         * also sends "A".
         */
        @JvmStatic fun showApproveDialog(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            v: View
        ) {
            // creating dialogBox for approve
            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to approve ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, id ->
                confirmApproveFromDialog(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
            }
            builder.setNegativeButton("cancel") { dialog, which -> dismissConfirmDialog(dialog, which) }
            val alertDialog1 = builder.create()
            alertDialog1.show()

        }

        /**
         * OK handler of onRejectClick when remarks are not required.
         */
        @JvmStatic
        fun confirmRejectFromAction(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "R"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun onOutTimeTouch(
            adapter: Regularization_ApproverListAdapter,
            tieOut: TextInputEditText,
            position: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Mirrors onInTimeTouch for the out time, writing through setOutTime.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)


                // Launch Time Picker Dialog
                val timePickerDialog = TimePickerDialog(
                    adapter.context,
                    { timePicker, selectedHour, selectedMinute ->
                        setOutTime(tieOut, adapter, position, timePicker, selectedHour, selectedMinute)
                    },
                    hour,
                    minute,
                    true
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * Reject button of the Action field row. It first applies the approver-remarks rule and
         * then asks for confirmation; the check decides which OK handler is attached.
         */
        @JvmStatic
        fun onRejectClick(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            v: View
        ) {
            // Stays "0" unless the configuration has APPROVER_REMARKS equal to "1". With that
            // setting and "  late bus " typed, the trimmed "late bus" passes and the confirm
            // dialog uses confirmRejectAfterSwitch.
            var remarks_val = "0"

            for (k in 0 until adapter.correctionConfigArrayList!!.size) {
                val key = adapter.correctionConfigArrayList!![k].name
                val val_str = adapter.correctionConfigArrayList!![k].value
                // The first matching entry settles the rule; the outer loop stops after it.
                if (key == "APPROVER_REMARKS" && val_str == "1") {
                    remarks_val = "1"

                    var approver_remarks_str = ""
                    // The field's row is found by the short-code tag set when it is built; a field
                    // the row JSON lacks has no row. If
                    // no "Approver Remarks" field is found, the remarks stay "" and the reject is
                    // blocked.
                    val length = adapter.gridDisplayOrder_al!!.size
                    for (i in 0 until length) {
                        val field_Name_str = adapter.gridDisplayOrder_al!!.get(i).description
                        if ("Approver Remarks" == field_Name_str) {
                            val ll_body = holder.childLayout.findViewWithTag<View>(adapter.gridDisplayOrder_al!!.get(i).shortCode)
                            if (ll_body != null) {
                                val edt_Comments_2 = ll_body.findViewById<View>(R.id.et_type) as EditText
                                // Remove left and right side space when user enter data.
                                approver_remarks_str = edt_Comments_2.text.toString().trim { it <= ' ' }
                            }
                            break

                        }
                    }

                    // Blank remarks stop the reject before any dialog appears. The text is read
                    // from the visible remarks box, not from remarks_array_list.
                    if ("" == approver_remarks_str) {
                        Toast.makeText(adapter.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                        return
                    }
                    break
                }
            }

            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to Reject ? \n\nNote: Once Rejected, the record will not be available for any modification.")
            builder.setInverseBackgroundForced(true)
            // Both branches send "R"; they differ only in which handlers are attached.
            if ("1" == remarks_val) {
                builder.setPositiveButton("Ok") { dialog, id ->
                    confirmRejectAfterSwitch(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
                }
                builder.setNegativeButton("cancel") { dialog, which -> dismissRejectConfirmDialog(dialog, which) }
            } else {
                builder.setPositiveButton("Ok") { dialog, id ->
                    confirmRejectFromAction(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
                }
                builder.setNegativeButton("cancel") { dialog, which -> dismissAlternateDialog(dialog, which) }
            }
            val alertDialog1 = builder.create()
            alertDialog1.show()


        }

        @JvmStatic
        fun dismissRejectConfirmDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun onChoiceSelected(
            tieStatus_Holder: TextInputEditText,
            labels: ArrayList<String>,
            tvBody_Holder: TextView,
            values: ArrayList<CodePair>,
            adapter: Regularization_ApproverListAdapter,
            position: Int,
            dialog: DialogInterface,
            which: Int
        ) {
            // The index "which" picks a label and a code from the same order, so which = 2 shows
            // "Reject" and records "R" for this row. The body view is hidden for the status field.
            tieStatus_Holder.setText(labels[which])
            tvBody_Holder.text = values[which].value
            adapter.approval_arraylist[position] = values[which].value
            dialog.dismiss()
        }

        /**
         * Reject button of the request-id action row. It applies the same remarks rule as
         * onRejectClick: it finds the child tagged with the "Approver Remarks" field's short code
         * and blocks the reject with a toast if the trimmed text is empty.
         */
        @JvmStatic fun showRejectDialog(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            v: View
        ) {
            var remarks_val = "0"

            for (k in 0 until adapter.correctionConfigArrayList!!.size) {
                val key = adapter.correctionConfigArrayList!![k].name
                val val_str = adapter.correctionConfigArrayList!![k].value
                if (key == "APPROVER_REMARKS" && val_str == "1") {
                    remarks_val = "1"

                    var approver_remarks_str = ""
                    val length = adapter.gridDisplayOrder_al!!.size
                    for (i in 0 until length) {
                        val field_Name_str = adapter.gridDisplayOrder_al!!.get(i).description
                        if ("Approver Remarks" == field_Name_str) {
                            val ll_body = holder.childLayout.findViewWithTag<View>(adapter.gridDisplayOrder_al!!.get(i).shortCode)
                            if (ll_body != null) {
                                val edt_Comments_2 = ll_body.findViewById<View>(R.id.et_type) as EditText
                                // Remove left and right side space when user enter data.
                                approver_remarks_str = edt_Comments_2.text.toString().trim { it <= ' ' }
                            }
                            break

                        }
                    }

                    if ("" == approver_remarks_str) {
                        Toast.makeText(adapter.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                        return
                    }
                    break
                }
            }

            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(false)
            builder.setMessage("Do you want to Reject ?  \n\nNote: Once Rejected, the record will not be available for any modification.")
            builder.setInverseBackgroundForced(true)
            // When remarks are required, OK goes through confirmRejectWithRemarks; otherwise it
            // goes through confirmRejectFromRow. Both send "R".
            if ("1" == remarks_val) {
                builder.setPositiveButton("Ok") { dialog, id ->
                    confirmRejectWithRemarks(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
                }
                builder.setNegativeButton("cancel") { dialog, which -> dismissRejectDialog(dialog, which) }
            } else {
                builder.setPositiveButton("Ok") { dialog, id ->
                    confirmRejectFromRow(adapter, holder, finalID, finalEmpID, finalApproverLevel, dialog, id)
                }
                builder.setNegativeButton("cancel") { dialog, which -> dismissSecondRejectDialog(dialog, which) }
            }
            val alertDialog1 = builder.create()
            alertDialog1.show()

        }

        /**
         * OK handler of showApproveDialog; it sends "A" with the row's child layout and then
         * closes the dialog.
         */
        @JvmStatic
        fun confirmApproveFromDialog(
            adapter: Regularization_ApproverListAdapter,
            holder: RegularizationApproverViewHolder,
            finalID: String,
            finalEmpID: String,
            finalApproverLevel: String,
            dialog: DialogInterface,
            id: Int
        ) {
            // call method to update approve or reject done by the user
            adapter.interface_attendance.approve_Or_reject_Attendance(
                holder.childLayout,
                finalID,
                finalEmpID,
                finalApproverLevel,
                adapter.gridDisplayOrder_al!!,
                "A"
            )
            dialog.dismiss()
        }
    }
}
