/*
 * Shows manual attendance correction requests to an approver in a RecyclerView, one card per JSON
 * row, and records each row's approve or reject choice, reason and remarks until the caller
 * collects them. Each card's label and value rows are inflated once into the holder's child
 * layout, in the order set by a pipe-separated display sequence and by the grid display-order
 * list. Every position has its own view type, so a built card stays with its position and later
 * binds only refresh the checkbox and status text. Per-row state lives in parallel lists indexed
 * by adapter position: addAllData fills them, the checkbox, pickers and remarks watcher update
 * them, and get_Approve_Or_Reject_Data hands them back. The approve and reject icons check the
 * reason, confirm in a dialog, then pass the card's views and the fields split from N_REGREQ_ID to
 * AttendanceActionCallback with "A" or "R".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.Html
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
import app.model3.ManualCorrectionLists
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.boxes.AppUtils.getEncryptedPrefs
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import org.json.JSONObject

/**
 * Constructor values are copied into the fields below in init, and the companion-object handlers
 * reach that state through the adapter passed to them.
 */
class ManualCorrection_ApproverListAdapter (
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    statusCode: String, correctionConfigArrayList: ArrayList<CorrectionConfig>,
    text_field_al: ArrayList<String>, gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_attendance: AttendanceActionCallback
) : RecyclerView.Adapter<ApproverViewHolder>() {
    /**
     * Rows to show. getItemCount and every bind dereference it with !!, and addAllData sizes the
     * per-row lists from it, so it must stay non-null.
     */
    private var al: ArrayList<JsonResponse>? = null
    private var context: Context? = null
    var layoutResourceId: Int = 0
    /**
     * Only the first element is read: its displaySequence, split on "|", decides whether the
     * action row with the approve and reject icons is built.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * "P" turns on the checkbox and status refresh in onBindViewHolder; "A", "C" and "R" make the
     * reason and remarks fields read-only.
     */
    lateinit var statusCode: String
    /**
     * Scanned by the reject handler for an entry named APPROVER_REMARKS with value "1", which
     * makes remarks mandatory before a reject.
     */
    var correctionConfigArrayList: ArrayList<CorrectionConfig>? = null
    /**
     * Choices offered in the reason picker. The picked index is looked up here, and that string
     * goes into the field and into reason_arraylist.
     */
    var text_field_al = ArrayList<String>()
    /**
     * Receives the approve or reject call and the in/out time tap, so the screen that owns the
     * adapter does the actual work.
     */
    lateinit var interface_attendance: AttendanceActionCallback
     /**
      * Each entry adds one label/value row to a card when its shortCode is a key of the row's JSON
      * or is one of the two status and reason codes.
      */
     var gridDisplay_order_data=ArrayList<CommonGridDispOrderModel>()
    var requestType=""
    /**
     * Checkbox state per position, true when the row is selected for bulk action; it starts as
     * false for every row.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Decision per position: "P" while undecided, "A" for approve, "R" for reject. The checkbox,
     * select-all and the status picker all write here.
     */
    var approval_arraylist = ArrayList<String>()
    /**
     * Reason per position, seeded from field 4 of N_REGREQ_ID and then replaced by the reason
     * picker.
     */
    var reason_arraylist = ArrayList<String>()
    /**
     * Approver remarks per position, seeded from VC_APPROVER_REMARKS and kept current by the
     * remarks field's TextWatcher, trimmed.
     */
    var remarks_array_list = ArrayList<String>()
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    /**
     * Controls whether the checkbox column is visible for "P" rows; the value is applied on the
     * next bind.
     */
    var enablecheckbox = false


    init {
        this.al = al
        this.context = context
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.statusCode = statusCode
        this.correctionConfigArrayList = correctionConfigArrayList
        this.text_field_al = text_field_al
        this.interface_attendance = interface_attendance
        this.gridDisplay_order_data = gridDisplay_order_data
        // Session values are read once here from the encrypted "mypre" preferences, with "" as the
        // default for any missing key; later changes to the preferences are not seen by this
        // adapter.
        sharedPref = getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")

    }

    /**
     * Seeds the per-row lists with defaults for each row in al. It must run before rows are bound
     * while statusCode is "P", because binding then reads checked_arraylist and approval_arraylist
     * at each position.
     */
    fun addAllData(){
        // Skips refilling when the lists already match al in size, so calling it twice does not
        // reset choices the approver has made.
        if (al!!.size != checked_arraylist.size){
            for (i in 0 until al!!.size) {
                checked_arraylist.add(i,false)
                approval_arraylist.add(i, "P")
                // Defaults per row: not checked, decision "P", reason and remarks taken from the
                // JSON when present.
                var json_ob=al!![i].json
                var reason =""
                var remarks =""
                if (json_ob.has("N_REGREQ_ID")) {
                    try {
                        // N_REGREQ_ID is a pipe-separated record whose fifth field is the reason.
                        // For example "12|E7|P|2|Late" gives reason "Late". A literal "null"
                        // becomes "", which splits to one field, so the index fails, the exception
                        // is caught and the reason stays "".
                        var N_REGREQ_ID = json_ob.getString("N_REGREQ_ID")
                        if (N_REGREQ_ID == "null") {
                            N_REGREQ_ID = ""
                        }
                        var str_arr = N_REGREQ_ID.split("|").toTypedArray()
                        reason=str_arr[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The JSON can carry the text "null" as a value; that text is treated as no
                // remarks.
                if (json_ob.has("VC_APPROVER_REMARKS")) {
                    try {
                        val VC_APPROVER_REMARKS =
                            json_ob.getString("VC_APPROVER_REMARKS")
                        if (VC_APPROVER_REMARKS != "null") {
                            remarks =VC_APPROVER_REMARKS
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                remarks_array_list.add(i, remarks)
                reason_arraylist.add(i,reason)
            }
            // A full refresh makes already-built cards pick up the new checkbox and status values.
            notifyDataSetChanged()
        }
    }

    /**
     * Pads a number to at least two characters: 5 gives "05", 12 gives "12". Any value up to 9 is
     * prefixed, so -3 gives "0-3".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) {
            "0$number"
        } else number.toString()
    }

    /**
     * Packs the per-row lists for the caller: firstList holds checked flags, secondList decisions,
     * thirdList remarks and fourthList reasons, all indexed by adapter position.
     */
    fun get_Approve_Or_Reject_Data() : ManualCorrectionLists{
        var mCardAttLog= ManualCorrectionLists()
        mCardAttLog.secondList=approval_arraylist
        mCardAttLog.firstList=checked_arraylist
        mCardAttLog.thirdList=remarks_array_list
        mCardAttLog.fourthList=reason_arraylist
        return mCardAttLog
    }

    /**
     * Refreshes the selection state of "P" cards on every bind, but builds a card's child rows
     * only when its child layout is still empty. Because getItemViewType returns the position, a
     * holder is reused only for its own position, so a card built once stays correct.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        // Captured before anything is added, so this bind decides whether the card still needs
        // building.
        val childLayoutCount = holder.childLayout.childCount
        var displaySequesce=""
        if (statusCode == "P"){
            // Shows or hides the checkbox container for every "P" card according to
            // enablecheckbox.
            if (enablecheckbox){
                holder.parentLayout.visibility = View.VISIBLE
            }else{
                holder.parentLayout.visibility = View.GONE
            }
            // The checkbox is restored from the list rather than trusted from the view, so the
            // state follows the data after notifyDataSetChanged.
            if (checked_arraylist.get(position)){
                holder.stringstatusCheckBox.isChecked=true
            }else{
                holder.stringstatusCheckBox.isChecked=false
            }
            if (tblDisplayOrderArrayList!!.size>0){
                displaySequesce = tblDisplayOrderArrayList!![0].displaySequence
            }
            val displaySequesce_arr = displaySequesce.split("|").toTypedArray()
            // Each bind installs a listener bound to this position, so a toggle updates the lists
            // and the status field for this row.
            holder.stringstatusCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this@ManualCorrection_ApproverListAdapter, position, holder, buttonView, isChecked) }
            // A decided row ("A" or "R") gets its status field text refreshed, so select-all and
            // checkbox changes show on already-built cards.
            if (approval_arraylist.get(position) == "A" ||
                approval_arraylist.get(position) == "R"){
                var grid_State=approval_arraylist.get(position)
                if (tblDisplayOrderArrayList!!.size>0){
                    displaySequesce = tblDisplayOrderArrayList!![0].displaySequence
                }
                val displaySequesce_arr = displaySequesce.split("|").toTypedArray()
                for (i in 0 until gridDisplay_order_data.size) {
                    if (gridDisplay_order_data[i].shortCode == "VC_Approver_Status") {
                        // On a card's first bind its child views do not exist yet, so the tagged
                        // status row is missing and the null check skips the update.
                        var mainview: View? = holder.childLayout.findViewWithTag<View>("VC_Approver_Status")
                        if (mainview != null){
                            var view_approver_status1 = mainview.findViewById<TextInputEditText>(R.id.textInput_vc_approver_status)
                            view_approver_status1.setText(
                                if (grid_State == "A")
                                "Approve" else if (grid_State == "R") "Reject" else "--")
                        }

                    }
                }
            }
        }
        // Any exception while building is caught and printed. Rows added before the failure stay
        // in childLayout, so the card counts as built and is not rebuilt on later binds.
        try {

            // Builds the card once: an optional action row first, then one row for each matching
            // grid entry.
            if (childLayoutCount == 0) {
                if (tblDisplayOrderArrayList!!.size>0){
                    displaySequesce = tblDisplayOrderArrayList!![0].displaySequence
                }
                val displaySequesce_arr = displaySequesce.split("|").toTypedArray()
                var id = ""
                var empID = ""
                var approverLevel1 = ""
                var approverReason = ""
                var isFirestLevel = ""
                var t_approved_in_time = ""
                var t_approved_out_time = ""
                var json_ob = al!![position].json
                // The N_REGREQ_ID fields are, in order, id, empID, the level status, the approver
                // level and the reason. If the record has fewer fields, assignment stops at the
                // first missing index and the earlier values are kept.
                if ((al?.get(position)?.json ?: JSONObject()).has("N_REGREQ_ID")) {
                    var N_REGREQ_ID = json_ob.getString("N_REGREQ_ID")
                    var str_arr = N_REGREQ_ID.split("|").toTypedArray()
                    try {
                        id = str_arr[0]
                        empID = str_arr[1]
                        isFirestLevel = str_arr[2]
                        approverLevel1 = str_arr[3]
                        approverReason = str_arr[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (json_ob.has("T_APPROVED_IN_TIME")) {
                    t_approved_in_time = json_ob.getString("T_APPROVED_IN_TIME")
                    if (t_approved_in_time == "null") {
                        t_approved_in_time = ""
                    }
                }
                if (json_ob.has("T_APPROVED_OUT_TIME")) {
                    t_approved_out_time = json_ob.getString("T_APPROVED_OUT_TIME")
                    if (t_approved_out_time == "null") {
                        t_approved_out_time = ""
                    }
                }
                var C_APPROVAL_STATUS = ""
                if (json_ob.has("C_APPROVAL_STATUS")) {
                    C_APPROVAL_STATUS = json_ob.getString("C_APPROVAL_STATUS")
                }
                var S_APPROVER_REMARKS = ""
                if (json_ob.has("S_APPROVER_REMARKS")) {
                    S_APPROVER_REMARKS = json_ob.getString("S_APPROVER_REMARKS")
                }
                if (json_ob.has("Action")) {
                    var Action = json_ob.getString("Action")
                }
                var Select = ""
                if (json_ob.has("Select")) {
                    Select = json_ob.getString("Select")
                }
                var IN_OUT_TIME = ""
                if (json_ob.has("IN_OUT_TIME")) {
                    IN_OUT_TIME = json_ob.getString("IN_OUT_TIME")
                }

                // Only a display-sequence entry equal to "N_REGREQ_ID" produces an action row;
                // other entries are skipped here.
                for (i in displaySequesce_arr.indices) {
                    val grid_data = displaySequesce_arr[i]
                    if (grid_data == "N_REGREQ_ID") {
                        val rootView = (context as Activity).layoutInflater.inflate(R.layout.base_level_approver_view_adapter_2, null)
                        val tv_title_label = rootView.findViewById<TextView>(R.id.tv_title_label)
                        val tv_title_value_label = rootView.findViewById<TextView>(R.id.tv_title_value_label)
                        val textInput_vc_approver_status = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_status)
                        val textInput_Reason = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_remakrs)
                        val textInput_reasonRemarks = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_reason_remakrs)
                        val mainview_right = rootView.findViewById<AppCompatImageView>(R.id.icon_right);
                        val mainview_wrong = rootView.findViewById<AppCompatImageView>(R.id.icon_wrong);
                        val label_Container = rootView.findViewById<LinearLayout>(R.id.label_Container);
                        val actionContainer = rootView.findViewById<LinearLayout>(R.id.actionContainer);
                        // The raw field name is set as the title and is then overwritten with
                        // "Action" a few lines later.
                        tv_title_label.setText(Html.fromHtml(grid_data))
                        label_Container.setVisibility(View.VISIBLE)
                        actionContainer.setVisibility(View.GONE)
                        var in_data: String = ""
                        if (json_ob.has(grid_data)) {
                            in_data = json_ob.getString(grid_data)
                        }
                        if (in_data == "null") in_data = ""
                        tv_title_value_label.setText(Html.fromHtml(in_data))
                        tv_title_value_label.setVisibility(View.VISIBLE)
                        tv_title_label.setText("Action")
                        // The action row is shown only when the level status from N_REGREQ_ID is
                        // "P", that is still open at this level; otherwise the inflated row is
                        // added but hidden.
                        if (isFirestLevel == "P") {
                            rootView.setVisibility(View.VISIBLE)
                            label_Container.setVisibility(View.GONE)
                            actionContainer.setVisibility(View.VISIBLE)
                            if (isFirestLevel == "P") {
                                mainview_right.setVisibility(View.VISIBLE)
                                val finalId = id
                                val finalID = empID
                                val finalApproverLevel = approverLevel1
                                // The approve icon captures this card's id, employee id and
                                // approver level, plus the display sequence, for the callback that
                                // runs after confirmation.
                                mainview_right.setOnClickListener { v -> onActionClick(this, position, holder, finalId, finalID, finalApproverLevel, displaySequesce_arr, v) }
                                mainview_wrong.setVisibility(View.VISIBLE)
                                // The reject icon passes the same values to the reject path, which
                                // may also require remarks.
                                mainview_wrong.setOnClickListener { v -> onAlternateActionClick(this, position, holder, id, empID, approverLevel1, displaySequesce_arr, v) }
                            } else {
                                mainview_right.setVisibility(View.GONE)
                                mainview_wrong.setVisibility(View.GONE)
                            }

                        } else {
                            rootView.setVisibility(View.GONE)
                        }
                        // The action row is added even when hidden, so childLayout is non-empty
                        // afterwards and the card is not rebuilt.
                        holder.childLayout.addView(rootView)
                    }
                }
                for (i in 0 until gridDisplay_order_data.size) {
                    val short_code = gridDisplay_order_data[i].shortCode
                    val Description = gridDisplay_order_data[i].description
                    // A row is built when the JSON has the field, or for the status and reason
                    // codes, which get editable controls even without a JSON value.
                    if (json_ob.has(short_code) ||
                        short_code == "VC_Approver_Status" ||
                        short_code == "VC_APPROVER_Reason") {
                        val rootView = (context as Activity).layoutInflater.inflate(R.layout.base_level_approver_view_adapter_2, null)
                        val tv_title_label = rootView.findViewById<TextView>(R.id.tv_title_label)
                        val tv_title_value_label = rootView.findViewById<TextView>(R.id.tv_title_value_label)
                        val textInput_vc_approver_status = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_status)
                        val editText_approver_status = rootView.findViewById<EditText>(R.id.editText_approver_status)
                        val textInput_Reason = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_remakrs)
                        val textInput_reasonRemarks = rootView.findViewById<TextInputEditText>(R.id.textInput_vc_approver_reason_remakrs)
                        val mainview_right = rootView.findViewById<AppCompatImageView>(R.id.icon_right);
                        val mainview_wrong = rootView.findViewById<AppCompatImageView>(R.id.icon_wrong);
                        val label_Container = rootView.findViewById<LinearLayout>(R.id.label_Container);
                        val actionContainer = rootView.findViewById<LinearLayout>(R.id.actionContainer);
                        // The label shows the grid entry's description; the value shows the JSON
                        // text with "null" treated as empty. Both are parsed as HTML.
                        tv_title_label.setText(Html.fromHtml(Description))
                        label_Container.setVisibility(View.VISIBLE)
                        actionContainer.setVisibility(View.GONE)
                        var in_data: String = ""
                        if (json_ob.has(short_code)) {
                            in_data = json_ob.getString(short_code)
                        }
                        if (in_data == "null") in_data = ""
                        tv_title_value_label.setText(Html.fromHtml(in_data))
                        tv_title_value_label.setVisibility(View.VISIBLE)
                        if (short_code == "VC_Approver_Status") {
                            // The tag lets checkbox and select-all handlers find this row later
                            // with findViewWithTag.
                            rootView.tag = short_code
                            var approver_state = ""
                            // Open rows offer imperative labels and decided rows past-tense ones.
                            // Each "label:code" pair becomes a CodePair, so "Reject:R" gives a
                            // label Reject with code R.
                            approver_state = if (isFirestLevel != "P") "--:P,Approved:A,Rejected:R"
                            else "--:P,Approve:A,Reject:R"

                            tv_title_value_label.setVisibility(View.GONE)
                            textInput_vc_approver_status.setVisibility(View.VISIBLE)
                            // statusArrayList and cmAl are filled in the same order, so a picker
                            // index maps to both a label and a code.
                            val status_arr = approver_state.split(",").toTypedArray()
                            val statusArrayList = ArrayList<String>()
                            val cmAl = ArrayList<CodePair>()
                            for (str_state in status_arr) {
                                val state_arr = str_state.split(":").toTypedArray()
                                statusArrayList.add(state_arr[0])
                                val codePair: CodePair =
                                    CodePair(state_arr[0], state_arr[1])
                                cmAl.add(codePair)
                            }

                            // A pending request shows the approver's current choice from
                            // approval_arraylist; for example "A" matches the pair with code A and
                            // shows "Approve".
                            if (C_APPROVAL_STATUS == "P") {
                                var selectAction = approval_arraylist.get(position)
                                for (i in cmAl.indices) {
                                    if (selectAction == cmAl[i].value) textInput_vc_approver_status.setText(
                                        cmAl[i].key
                                    )
                                }
                            } else {
                                // A decided request shows its stored level status; for example "R"
                                // with the past-tense list shows "Rejected".
                                for (i in cmAl.indices) {
                                    if (isFirestLevel == cmAl[i].value) textInput_vc_approver_status.setText(
                                        cmAl[i].key
                                    )
                                }
                            }

                            val approvalRemarks = tv_title_value_label
                            val al = statusArrayList
                            // The status picker is attached only while the request is pending;
                            // otherwise the touch listener is cleared so the field cannot be
                            // changed.
                            if (C_APPROVAL_STATUS == "P") {

                                val finalCmAl = cmAl
                                textInput_vc_approver_status.setOnTouchListener { view, motionEvent ->
                                    onListFieldTouch(this, tv_title_label, al, textInput_vc_approver_status, approvalRemarks, finalCmAl, position, view, motionEvent)
                                }
                            } else {
                                textInput_vc_approver_status.setOnTouchListener(null)
                            }
                        }

                        // The reason row starts from the reason in N_REGREQ_ID, and its remarks
                        // field starts from this row's JSON value.
                        if (short_code == "VC_APPROVER_Reason") {
                            rootView.tag = short_code
                            tv_title_value_label.setVisibility(View.GONE)
                            textInput_Reason.setVisibility(View.VISIBLE)
                            textInput_Reason.setText(approverReason)
                            // Free-text remarks are shown only when the reason is "Others".
                            if (approverReason == "Others") textInput_reasonRemarks.setVisibility(View.VISIBLE) else textInput_reasonRemarks.setVisibility(
                                View.GONE
                            )
                            textInput_reasonRemarks.setText(in_data)
                            // For decided lists the reason is shown in a plain non-focusable
                            // EditText and both inputs lose focus and cursor, so nothing can be
                            // typed.
                            if (statusCode == "A" || statusCode == "C" || statusCode == "R") {
                                textInput_Reason.setFocusable(false)
                                textInput_Reason.setCursorVisible(false)
                                textInput_reasonRemarks.setFocusable(false)
                                textInput_reasonRemarks.setCursorVisible(false)
                                editText_approver_status.setText(approverReason)
                                textInput_Reason.setVisibility(View.GONE)
                                editText_approver_status.setVisibility(View.VISIBLE)
                                editText_approver_status.setFocusable(false)
                                editText_approver_status.setCursorVisible(false)
                            } else {
                                textInput_Reason.setFocusable(true)
                                textInput_Reason.setCursorVisible(true)
                                textInput_reasonRemarks.setFocusable(true)
                                textInput_reasonRemarks.setCursorVisible(true)
                            }
                            // Pending rows show the in-memory reason and remarks instead of the
                            // JSON values, so edits made in this session are what the card
                            // displays.
                            if (C_APPROVAL_STATUS == "P") {
                                textInput_Reason.setText(reason_arraylist.get(position))
                                textInput_reasonRemarks.setText(remarks_array_list.get(position))
                                // Every edit to the remarks field is stored trimmed at this
                                // position, which is where the approve and reject checks read
                                // remarks from.
                                textInput_reasonRemarks.addTextChangedListener(object : TextWatcher {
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
                                      remarks_array_list.set(
                                            position, s.toString().trim { it <= ' ' })
                                    }
                                })
                                val remarks = textInput_reasonRemarks
                                // Tapping the reason field opens the reason picker for this
                                // position.
                                textInput_Reason.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                                    onInputFieldTouch(this, tv_title_label, textInput_Reason, remarks, position, view, motionEvent)
                                })
                            }
                        }
                        // The in/out time value is styled as a tinted, clickable chip. When empty
                        // it is made invisible, not gone, so the row keeps its height.
                        if (short_code == "INOUT_TIME") {
                            if (in_data == "") tv_title_value_label.setVisibility(
                                View.INVISIBLE
                            )
                            tv_title_value_label.setBackground(context!!.getDrawable(R.drawable.assign_bg));
                            tv_title_value_label.setBackgroundTintList(
                                ColorStateList.valueOf(
                                    ThemeUtils.getThemeColor(context, R.attr.colorPrimary)))
                            tv_title_value_label.setTextColor(Color.WHITE)
                            // A tap sends the request id and the row's label to the callback.
                            tv_title_value_label.setOnClickListener { v -> onItemClick(this, id, tv_title_label, v) }
                        }
                        holder.childLayout.addView(rootView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every view type uses the same card layout; only the child rows added in onBindViewHolder
     * differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        val v: View = LayoutInflater.from(context)
            .inflate(R.layout.manual_approver_details_layout, parent, false)
        return ApproverViewHolder(this, v)
    }

    /**
     * The row count comes straight from al; addAllData must keep the per-row lists the same size.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position stops RecyclerView from rebinding a card built for one row to
     * another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Hides the checkbox column on every "P" card by refreshing all rows.
     */
    fun disbaleCheckBox() {
        enablecheckbox=false
        notifyDataSetChanged()
    }

    /**
     * Checking all sets every decision to "A"; unchecking sets every decision to "P", which also
     * clears any "R". The loop runs over checked_arraylist, so addAllData must have run.
     */
    fun set_Select_Deselect_All(checked:Boolean){
            var status = if (checked) "A" else "P"
            for (i in 0 until checked_arraylist.size) {
                checked_arraylist.set(i, checked)
                approval_arraylist.set(i, status)
            }
            notifyDataSetChanged()
    }

    companion object {
        /**
         * Ticking a row marks it "A" and unticking marks it "P", whatever was picked before. The
         * status field on the card is then rewritten to match.
         */
        @JvmStatic
        fun onItemCheckedChanged(a: ManualCorrection_ApproverListAdapter, position: Int, holder: ApproverViewHolder, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
            return with(a) {
                checked_arraylist.set(position, isChecked)
                var approve_sta = if (isChecked) "A" else "P"
                approval_arraylist.set(position, approve_sta)
                for (i in 0 until gridDisplay_order_data.size) {
                        if (gridDisplay_order_data[i].shortCode == "VC_Approver_Status") {
                            // The status row is found by the tag set on it when it is built.
                            var mainview: View = holder.childLayout.findViewWithTag<View>("VC_Approver_Status")
                            var view_approver_status = mainview.findViewById<TextInputEditText>(R.id.textInput_vc_approver_status)
                                view_approver_status.setText(if (approve_sta=="A")
                                    "Approve" else "--")
                        }
                }
            }
        }

        /**
         * Forwards the request id and the row label to the callback, which handles the tapped
         * in/out time.
         */
        @JvmStatic
        fun onItemClick(adapter: ManualCorrection_ApproverListAdapter, id: String, tv_title_label: TextView, v: View?) {
            adapter.interface_attendance.load_Activity_Data(id, tv_title_label.getText().toString())
        }

        /**
         * Because && binds tighter than ||, this blocks approval when the reason is empty, or when
         * the reason is "Others" with empty remarks. For example reason "Others" with remarks ""
         * shows the toast; reason "Late" with remarks "" continues.
         */
        @JvmStatic
        fun onActionClick(adapter: ManualCorrection_ApproverListAdapter, position: Int, holder: ApproverViewHolder, finalId: String, finalID: String, finalApproverLevel: String, displaySequesce_arr: Array<String>, v: View?): Unit = with(adapter) {
            if (reason_arraylist.get(position) == "" || remarks_array_list.get(position) == "" &&
                reason_arraylist.get(position) == "Others"
            ) {
                Toast.makeText(context, "Please enter Approver Reason", Toast.LENGTH_LONG).show();

            } else {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setMessage("Do you want to approve ?")
                builder.setInverseBackgroundForced(true)
                // Approval is sent only from the Ok button. Cancel just dismisses the dialog and
                // leaves the lists untouched.
                builder.setPositiveButton("Ok") { di, i1 -> onConfirmDialogClick(adapter, holder, finalId, finalID, finalApproverLevel, displaySequesce_arr, di, i1) }
                builder.setNegativeButton("cancel") { di, which -> onFirstDialogButton(di, which) }
                builder.create().show()
            }
        }

        /**
         * Passes the card's child layout so the callback can read this row's fields, along with
         * the ids and the decision code "A".
         */
        @JvmStatic
        fun onConfirmDialogClick(adapter: ManualCorrection_ApproverListAdapter, holder: ApproverViewHolder, finalId: String, finalID: String, finalApproverLevel: String, displaySequesce_arr: Array<String>, di: DialogInterface, i1: Int) {
            adapter.interface_attendance.approve_Or_reject_Attendance(holder.childLayout, finalId, finalID, finalApproverLevel, displaySequesce_arr, "A")
            di.dismiss()
        }

        /**
         * Reject uses the same reason check as approve. When the configuration requires approver
         * remarks, blank remarks also block the reject; either way a confirmation dialog comes
         * before the callback.
         */
        @JvmStatic
        fun onAlternateActionClick(adapter: ManualCorrection_ApproverListAdapter, position: Int, holder: ApproverViewHolder, id: String, empID: String, approverLevel1: String, displaySequesce_arr: Array<String>, v: View?): Unit = with(adapter) {
            if (reason_arraylist.get(position) == "" || remarks_array_list.get(position) == "" &&
                    reason_arraylist.get(position) == "Others") {
                Toast.makeText(context, "Please enter Approver Reason", Toast.LENGTH_LONG).show()

            } else {
                var hasApprover = false
                // The scan stops at the first APPROVER_REMARKS entry with value "1"; any other
                // value or a missing entry leaves remarks optional.
                for (notify_data1 in correctionConfigArrayList!!) {
                    val code = notify_data1.name
                    val value = notify_data1.value
                    if ((code == "APPROVER_REMARKS") && (value == "1")) {
                        hasApprover = true
                        break
                    }
                }
                // Both branches end in a dialog whose Ok sends "R"; they differ only in whether
                // remarks are checked first.
                if (hasApprover) {
                    // The remarks are read from the per-row list that the remarks field keeps up
                    // to date. trim { it <= ' ' } strips spaces and control characters, so
                    // whitespace-only input counts as empty.
                    val approve_remark = remarks_array_list.get(position).trim { it <= ' ' }
                    if (approve_remark == "") {
                        Toast.makeText(context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                    } else {
                        val builder = AlertDialog.Builder(context)
                        builder.setCancelable(false)
                        builder.setMessage(
                            "Do you want to Reject ? \n\n" +
                                    "Note: Once Rejected, the record will not be available for any modification.")
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok") { di, i1 -> onSecondConfirmDialogClick(adapter, holder, id, empID, approverLevel1, displaySequesce_arr, di, i1) }
                        builder.setNegativeButton("cancel") { di, which -> onSecondDialogButton(di, which) }
                        builder.create().show()
                    }
                } else {
                    // With no remarks rule configured, the reject goes straight to confirmation.
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage("Do you want to Reject ? \n\n" +
                                   "Note: Once Rejected, the record will not be available for any modification.")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { di, i1 -> onThirdConfirmDialogClick(adapter, holder, id, empID, approverLevel1, displaySequesce_arr, di, i1) }
                    builder.setNegativeButton("cancel") { di, which -> onThirdDialogButton(di, which) }
                    builder.create().show()
                }
            }
        }

        /**
         * Sends the reject with code "R" after remarks were checked, then closes the dialog.
         */
        @JvmStatic
        fun onSecondConfirmDialogClick(adapter: ManualCorrection_ApproverListAdapter, holder: ApproverViewHolder, finalId1: String, finalEmpID1: String, finalApproverLevel1: String, displaySequesce_arr: Array<String>, di: DialogInterface, i1: Int) {
            adapter.interface_attendance.approve_Or_reject_Attendance(holder.childLayout, finalId1, finalEmpID1, finalApproverLevel1, displaySequesce_arr, "R")
            di.dismiss()
        }

        /**
         * Sends the reject with code "R" when no remarks were required, then closes the dialog.
         */
        @JvmStatic
        fun onThirdConfirmDialogClick(adapter: ManualCorrection_ApproverListAdapter, holder: ApproverViewHolder, finalId2: String, finalEmpID2: String, finalApproverLevel2: String, displaySequesce_arr: Array<String>, di: DialogInterface, i1: Int) {
            adapter.interface_attendance.approve_Or_reject_Attendance(holder.childLayout, finalId2, finalEmpID2, finalApproverLevel2, displaySequesce_arr, "R")
            di.dismiss()
        }

        /**
         * Cancel for the approve dialog; it only dismisses, and any failure while dismissing is
         * printed.
         */
        @JvmStatic
        fun onFirstDialogButton(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onSecondDialogButton(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onThirdDialogButton(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The id is the index the user picked in text_field_al. The pick fills the reason field,
         * toggles the remarks field for "Others" and stores the reason for this position before
         * closing.
         */
        @JvmStatic
        fun onInputDialogClick(textInput_Reason: TextInputEditText, adapter: ManualCorrection_ApproverListAdapter, remarks: TextInputEditText, position: Int, dialog: DialogInterface, id: Int): Unit = with(adapter) {
            textInput_Reason.setText(text_field_al[id])
            if ((textInput_Reason.getText().toString() == "Others")) {
                remarks.setVisibility(View.VISIBLE)
            } else {
                remarks.setVisibility(View.GONE)
            }
            reason_arraylist.set(position, text_field_al[id])
            dialog.dismiss()
        }

        /** The reason field: picks a reason; "Others" reveals the remarks field. */
        @JvmStatic
        fun onInputFieldTouch(adapter: ManualCorrection_ApproverListAdapter, tv_title_label: TextView, textInput_Reason: TextInputEditText, remarks: TextInputEditText, position: Int, view: View, motionEvent: MotionEvent): Boolean = with(adapter) {
            // The dialog opens only on ACTION_UP, so one tap opens one picker and presses or moves
            // do not.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                ExtendedHoursUtils.setDialogTitle(tv_title_label, builder)
                // -1 opens the single-choice list with no item preselected.
                val selectItem = -1
                builder.setSingleChoiceItems(
                    text_field_al.toTypedArray(),
                    selectItem
                ) { dialog: DialogInterface, id: Int ->
                    onInputDialogClick(textInput_Reason, adapter, remarks, position, dialog, id)
                }
                val dialog = builder.create()
                dialog.show()
            }
            // Returning false leaves the touch to the field's own handling.
            false
        }

        /**
         * Opens the status picker over the labels built for this card; like the reason field, it
         * opens on ACTION_UP and does not consume the touch.
         */
        @JvmStatic
        fun onListFieldTouch(adapter: ManualCorrection_ApproverListAdapter, tv_title_label: TextView, al: ArrayList<String>, textInput_vc_approver_status: TextInputEditText, approvalRemarks: TextView, finalCmAl: ArrayList<CodePair>, position: Int, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(adapter.context)
                ExtendedHoursUtils.setDialogTitle(tv_title_label, builder)
                val selectItem = -1
                // The picker index is passed on to onChoiceSelected, which uses it for both the
                // label list and the code list.
                builder.setSingleChoiceItems(al.toTypedArray(), selectItem) { dialog, id ->
                    onChoiceSelected(textInput_vc_approver_status, al, approvalRemarks, finalCmAl, adapter, position, dialog, id)
                }
                val dialog = builder.create()
                dialog.show()
            }
            return false
        }

        /**
         * Shows the chosen label and puts its code into the hidden value label and into
         * approval_arraylist. For example index 2 in "--, Approve, Reject" shows "Reject" and
         * stores "R".
         */
        @JvmStatic
        fun onChoiceSelected(textInput_vc_approver_status: TextInputEditText, al: ArrayList<String>, approvalRemarks: TextView, finalCmAl: ArrayList<CodePair>, adapter: ManualCorrection_ApproverListAdapter, position: Int, dialog: DialogInterface, id: Int) {
            textInput_vc_approver_status.setText(al[id])
            approvalRemarks.setText(finalCmAl[id].value)
            adapter.approval_arraylist.set(position, finalCmAl[id].value)
            dialog.dismiss()
        }
    }
}
