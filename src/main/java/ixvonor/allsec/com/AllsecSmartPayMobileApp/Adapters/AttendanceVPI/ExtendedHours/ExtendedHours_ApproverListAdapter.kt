/*
 * Shows extended-hours requests to an approver as a RecyclerView list. Each record's fields are
 * built once as child rows under the holder's childLayout. Per-row state is kept in parallel lists
 * indexed by adapter position: selection flags, status codes, remarks, approved times, and the
 * billable checkbox and text fields. addAllData or add_Pagination_data must fill these lists
 * before rows are bound, because binding reads and replaces entries by position.
 * get_Approve_Or_Reject_Data hands the lists to the caller as one submit batch. Checking a row's
 * billable box passes the row's date, ID and position back through
 * ExtendedHoursCallback.loadAlertDate, and picking a shorter billable time shows an alert.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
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
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import attendance.extendedhours.model.ExtendedHoursControlConfig
import attendance.extendedhours.model.ExtendedHoursSubmitBatch
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.approval.HtmlUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Adapter over JSON records. The init block copies the constructor arguments into the fields
 * below, and statusCode ("P" for pending, "C" elsewhere) decides whether rows can be edited.
 */
class ExtendedHours_ApproverListAdapter(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ExtendedHoursControlConfig>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<Any>,
    progressBar_list: ArrayList<JsonResponse>,
    dateprgrsBr_al: ArrayList<String>,
    qShowHide_list: ArrayList<String>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_otFuture: ExtendedHoursCallback
) : RecyclerView.Adapter<ExtendedHoursViewHolder>() {

    private var context: Context? = null
    /**
     * Source records. Every parallel list below is indexed by a position in this list.
     */
    private var al: ArrayList<JsonResponse>? = null
    private var dateProgressbar_al: ArrayList<String>? = null
    private var progressbar_al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    lateinit var statusCode: String
    var requestType = ""
    lateinit var interface_otFuture: ExtendedHoursCallback
    /**
     * When statusCode is "P", this sets whether the per-row selection box is shown.
     * disbaleCheckBox clears it.
     */
    var enablecheckbox = false
    /**
     * Client name, contact person and billable time of the row whose billable box was checked most
     * recently, written by handleClientCheckChanged and read through the OT getters.
     */
    var vcClientname = ""
    var vcContactPerson = ""
    var otMins = ""
    /**
     * Selection flag per row. A true entry always goes with "A" in approval_arraylist and false
     * with "P", as the select handlers set them in pairs.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Status code per row: "P" by default, "A" once selected. Binding also shows "R" as Reject.
     */
    var approval_arraylist = ArrayList<String>()
    /**
     * Approver remark per row, updated as the remarks field is typed into for rows whose request
     * status is "P".
     */
    var remarks_array_list = ArrayList<String>()
    var i_ot_minutes_array_list = ArrayList<String>()
    /**
     * Start as detached placeholder widgets. Binding swaps in the widgets inflated into the row,
     * so the submit batch holds live widgets only for rows that have been bound.
     */
    var billablechkbx_al = ArrayList<CheckBox>()
    var billableHrsedt_al = ArrayList<TextInputEditText>()
    var clientNameedtal = ArrayList<TextInputEditText>()
    var contactPersonedt_al = ArrayList<TextInputEditText>()
    lateinit var qShowHide_list: ArrayList<String>
    /**
     * Approved planning start and end times per row, with a JSON null stored as an empty string.
     */
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
    var layoutResourceId = 0
    var oTConfigStatusDetails: ArrayList<ExtendedHoursControlConfig>? = null
    var correctionConfigArrayList: ArrayList<Any>? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * Theme colours used to tint the billable checkbox enabled or disabled. They are re-read on
     * every bind.
     */
    private var checkbox_enableColor = 0
    private var checkbox_disableColor = 0
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Sets every row to selected with "A", or to unselected with "P", then rebinds so each
     * checkbox picks up its flag from checked_arraylist.
     */
    fun set_Select_Deselect_All(isChecked: Boolean) {
        var status = "P"
        if (isChecked) status = "A"
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = isChecked
            approval_arraylist[i] = status
        }
        notifyDataSetChanged()
    }

    /**
     * Runs only while the tracked size differs from the record count. It inserts one default entry
     * per record into every parallel list. Example: with 3 records and empty lists, each list ends
     * with 3 entries, approval codes "P","P","P" and remarks "","","".
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            for (i in al!!.indices) {
                billablechkbx_al.add(i, CheckBox(context))
                billableHrsedt_al.add(i, TextInputEditText(context!!, null))
                clientNameedtal.add(i, TextInputEditText(context!!, null))
                contactPersonedt_al.add(i, TextInputEditText(context!!, null))
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                var approvedTime_In = ""
                var approvedTime_Out = ""
                val json = al!![i].json
                // The JSON key contains the literal markup "<br/>", so it has to match the
                // server's column name exactly.
                if (json.has("Approved Planning<br/>Start Time")) {
                    try {
                        approvedTime_In = json.getString("Approved Planning<br/>Start Time")
                        // org.json returns the text "null" for a JSON null value, so that value is
                        // turned into an empty time.
                        if (approvedTime_In == "null") {
                            approvedTime_In = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (json.has("Approved Planning<br/>End Time")) {
                    try {
                        approvedTime_Out = json.getString("Approved Planning<br/>End Time")
                        if (approvedTime_Out == "null") {
                            approvedTime_Out = ""
                        }
                    } catch (e: Exception) {
                        approvedTime_Out = ""
                        e.printStackTrace()
                    }
                }
                // Overwrites the default "" inserted above with the parsed approved times for this
                // row.
                in_time_array_list[i] = approvedTime_In
                out_time_array_list[i] = approvedTime_Out
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Appends entries only for records added after the last fill. Example: 10 tracked rows and 25
     * records add entries for indices 10 to 24, and rows 0 to 9 keep their selections and remarks.
     */
    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            for (i in checked_arraylist.size until al!!.size) {
                billablechkbx_al.add(i, CheckBox(context))
                // The row's billable time, client and contact fields, as addAllData seeds them.
                billableHrsedt_al.add(i, TextInputEditText(context!!, null))
                clientNameedtal.add(i, TextInputEditText(context!!, null))
                contactPersonedt_al.add(i, TextInputEditText(context!!, null))
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                var approvedTime_In = ""
                var approvedTime_Out = ""
                val json = al!![i].json
                if (json.has("Approved Planning<br/>Start Time")) {
                    try {
                        approvedTime_In = json.getString("Approved Planning<br/>Start Time")
                        if (approvedTime_In == "null") {
                            approvedTime_In = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (json.has("Approved Planning<br/>End Time")) {
                    try {
                        approvedTime_Out = json.getString("Approved Planning<br/>End Time")
                        if (approvedTime_Out == "null") {
                            approvedTime_Out = ""
                        }
                    } catch (e: Exception) {
                        approvedTime_Out = ""
                        e.printStackTrace()
                    }
                }
                // Unlike addAllData, this adds the times instead of setting them, because no
                // default entry was inserted for these rows earlier in the loop.
                in_time_array_list.add(i, approvedTime_In)
                out_time_array_list.add(i, approvedTime_Out)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Pads a clock field to two digits for the "HH:mm" text: 7 gives "07" and 12 gives "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Packs the selection flags, status codes, remarks and the bound billable, client and contact
     * widgets into the batch the caller submits.
     */
    fun get_Approve_Or_Reject_Data(): ExtendedHoursSubmitBatch {
        return ExtendedHoursSubmitBatch(
            checked_arraylist, approval_arraylist, remarks_array_list,
            billablechkbx_al, billableHrsedt_al, clientNameedtal,
            contactPersonedt_al
        )
    }

    /**
     * Inflates the empty row shell. Its child rows are added later, in onBindViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ExtendedHoursViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ot,viewGroup,false)
        return ExtendedHoursViewHolder(this, view)
    }

    /**
     * Binding works in two phases. For pending lists it restores the selection box and the
     * "Approver Status" text on every bind. Then, only while childLayout is empty, it builds one
     * child view per displayed field from the record's JSON. It also takes over that row's
     * billable, client and contact widgets and attaches their listeners.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(mainHolder: ExtendedHoursViewHolder, i: Int) {
        var colHeadData = ""
        val childCount = mainHolder.childLayout.childCount
        checkbox_enableColor = ThemeUtils.getThemeColor(context, R.attr.colorPrimary)
        checkbox_disableColor = ThemeUtils.getThemeColor(context, R.attr.colorAccent)
        // Selection and approval only apply to pending ("P") lists.
        if (statusCode == "P") {
            if (enablecheckbox) mainHolder.check_boxll.visibility =
                View.VISIBLE else mainHolder.check_boxll.visibility = View.GONE
            // Guards against binding before addAllData has filled the lists.
            if (checked_arraylist.size > 0) {
                mainHolder.select_checkbox.isChecked = checked_arraylist[i]
            }
            if (tblDisplayOrderArrayList!!.size > 0) {
                colHeadData = tblDisplayOrderArrayList!![0].displaySequence
            }
            val tableDisplayOrderValue = colHeadData.split("|").toTypedArray()
            // The listener keeps position i and this holder, and handleApprovalCheckChanged
            // updates that position's flag, status code and status text.
            mainHolder.select_checkbox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) { handleApprovalCheckChanged(this@ExtendedHours_ApproverListAdapter, i, mainHolder, btn, isChecked) }
            })
            if (approval_arraylist.size > 0) {
                val statusValue = approval_arraylist[i]
                // Only a decided row shows a word in the status field. On the row's first bind the
                // child views do not exist yet, since they are added below, so findViewWithTag
                // returns null and nothing is set.
                if (statusValue == "A" || statusValue == "R") {
                    if (tblDisplayOrderArrayList!!.size > 0) {
                        colHeadData = tblDisplayOrderArrayList!![0].displaySequence
                    }
                    val headerData = colHeadData.split("|").toTypedArray()
                    var j = 0
                    val length = gridDisplay_order_data.size
                    while (j < length) {
                        if (gridDisplay_order_data[j].shortCode == "Approver Status") {
                            val childView: View? = mainHolder.childLayout.findViewWithTag<View>("Approver Status")
                            if (childView != null) {
                                childView.findViewById<TextInputEditText>(R.id.statusEdtText)?.setText(if (statusValue == "A") java.lang.String.valueOf("Approve") else if (statusValue == "R") java.lang.String.valueOf(
                                    "Reject"
                                ) else "--")
                            }
                        }
                        j++
                    }
                }
            }
        }
        // Builds the child rows once. getItemViewType returns the position, so RecyclerView only
        // reuses a holder for the same position, and existing children still belong to this
        // record.
        if (childCount == 0) {
            try {
                if (tblDisplayOrderArrayList!!.size > 0) {
                    colHeadData = tblDisplayOrderArrayList!![0].displaySequence
                }
                val tableDisplayOrderValue: Array<String> = colHeadData.split("|").toTypedArray()
                val json = al!![i].json
                var ID = ""
                // The third part of N_REGREQ_ID carries the request status
                var requestStatus = ""
                if (json.has("N_REGREQ_ID")) {
                    val approvedValue = json.getString("N_REGREQ_ID")!!
                    // N_REGREQ_ID is split on "|". For a value like "55|x|P" the ID becomes "55"
                    // and requestStatus becomes "P". Reading the missing fourth part then throws,
                    // and the catch keeps those values.
                    val result: Array<String> = approvedValue.split("|").toTypedArray()
                    try {
                        ID = result[0]
                        val requestDate = result[1]
                        requestStatus = result[2]
                        val requestRefCode = result[3]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                var VC_CLIENT_NAME = ""
                var VC_CONTACT_PERSON = ""
                // Billable defaults to "N". A JSON null gives "", which is also treated as not
                // billable below.
                var billable = "N"
                var N_BILLABLE_MINS = ""
                var D_DATE = ""
                if (json.has("Approved Planning<br/>Start Time")) {
                    var approvedTime_In = json.getString("Approved Planning<br/>Start Time")
                    if (approvedTime_In == "null") approvedTime_In = ""
                }
                if (json.has("Approved Planning<br/>End Time")) {
                    var approvedTime_Out = json.getString("Approved Planning<br/>End Time")
                    if (approvedTime_Out == "null") approvedTime_Out = ""
                }
                if (json.has("D_DATE")) {
                    D_DATE = json.getString("D_DATE")
                    if (D_DATE == "null") D_DATE = ""
                }
                if (json.has("VC_CONTACT_PERSON")) {
                    VC_CONTACT_PERSON = json.getString("VC_CONTACT_PERSON")
                    if (VC_CONTACT_PERSON == "null") VC_CONTACT_PERSON = ""
                }
                // The billable time is a "H:M" text that convertToMins later splits into minutes.
                if (json.has("T_BILLABLE_TIME")) {
                    N_BILLABLE_MINS = json.getString("T_BILLABLE_TIME")
                    if (N_BILLABLE_MINS == "null") N_BILLABLE_MINS = ""
                }
                var refCode = ""
                if (json.has("VC_REF_CODE")) {
                    refCode = if (json.getString("VC_REF_CODE") == "null") "" else json.getString("VC_REF_CODE")
                }
                if (json.has("C_IS_BILLABLE")) {
                    billable = if (json.getString("C_IS_BILLABLE") == "null") "" else json.getString("C_IS_BILLABLE")
                }
                if (json.has("VC_CLIENT_NAME")) {
                    VC_CLIENT_NAME = if (json.getString("VC_CLIENT_NAME") == "null") "" else json.getString("VC_CLIENT_NAME")
                }
                // The first pass over the display sequence only acts on N_REGREQ_ID. It adds a
                // hidden "Action" child ahead of the grid fields.
                for (j in tableDisplayOrderValue.indices) {
                    val shortCode = tableDisplayOrderValue[j]
                    if (json.has(shortCode)) {
                        if (shortCode == "N_REGREQ_ID") {
                            val layout: View =
                                (context as Activity).layoutInflater.inflate(R.layout.ot_list_item,null)
                            val displayTxt = layout.findViewById<TextView>(R.id.displayTxt)
                            val displayEdtText =
                                layout.findViewById<TextView>(R.id.displayEdtText)
                            val fastIconTxt = layout.findViewById<TextView>(R.id.fastIconTxt)
                            fastIconTxt.text =
                                (context as Activity).resources.getString(R.string.menuicon)
                            fastIconTxt.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorSurfaceVariant))
                            fastIconTxt.typeface = Typeface.createFromAsset(
                                (context as Activity).assets,
                                "fonts/fontawesome-webfont.ttf"
                            )
                            fastIconTxt.setOnClickListener { v -> handleFirstPlaceholderClick(v) }
                            val approverStatusChkBx = layout.findViewById<CheckBox>(R.id.approverStatusChkBx)
                            val inTimeEdtText = layout.findViewById<TextInputEditText>(R.id.inTimeEdtText)
                            val outTimeEdtText =
                                layout.findViewById<TextInputEditText>(R.id.outTimeEdtText)
                            val contactPersonEdtText =
                                layout.findViewById<TextInputEditText>(R.id.contactPersonEdtText)
                            val remarksEdtText = layout.findViewById<EditText>(R.id.remarksEdtText)
                            val displayEdtTextLayout =
                                layout.findViewById<LinearLayout>(R.id.displayEdtTextLayout)
                            val approverStatusChkLayout =
                                layout.findViewById<LinearLayout>(R.id.approverStatusChkLayout)
                            val clientNameLayout =
                                layout.findViewById<LinearLayout>(R.id.clientNameLayout)
                            val billableChkLayout =
                                layout.findViewById<LinearLayout>(R.id.billableChkLayout)
                            val dateHeaderLayout =
                                layout.findViewById<LinearLayout>(R.id.dateHeaderLayout)
                            val headerValue = layout.findViewById<TextView>(R.id.header)
                            displayEdtTextLayout.visibility = View.VISIBLE
                            approverStatusChkLayout.visibility = View.GONE
                            clientNameLayout.visibility = View.GONE
                            billableChkLayout.visibility = View.GONE
                            dateHeaderLayout.visibility = View.GONE
                            fastIconTxt.visibility = View.GONE
                            var displayName = ""
                            if (json.has(shortCode)) displayName = json.getString(shortCode)
                            if (displayName == "null") displayName = ""
                            displayEdtText.text =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.htmlToSpanned(
                                    displayName
                                ) else Html.fromHtml(displayName)
                            displayEdtText.visibility = View.VISIBLE
                            if (shortCode == "N_REGREQ_ID") {
                                displayTxt.text = "Action"
                                displayEdtText.visibility = View.GONE
                                fastIconTxt.visibility = View.VISIBLE
                                // The Action child is added but set to GONE, so it takes no space
                                // in the row.
                                layout.visibility = View.GONE
                            }
                            mainHolder.childLayout.addView(layout)
                        }
                    }
                }
                // The second pass adds one child per grid entry the record has. VC_Client_Details
                // is built even though it is not a JSON key, because it groups the client name and
                // contact person fields.
                for (j in gridDisplay_order_data.indices) {
                    val shortCode = gridDisplay_order_data[j].shortCode
                    var displayName = gridDisplay_order_data[j].description
                    if (!json.has(shortCode) && shortCode != "VC_Client_Details") continue
                    val layout: View =
                        (context as Activity).layoutInflater.inflate(R.layout.ot_list_item,null)
                    val displayTxt = layout.findViewById<TextView>(R.id.displayTxt)
                    val displayEdtText =
                        layout.findViewById<TextView>(R.id.displayEdtText)
                    val fastIconTxt = layout.findViewById<TextView>(R.id.fastIconTxt)
                    fastIconTxt.text = (context as Activity).resources.getString(R.string.menuicon)
                    fastIconTxt.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorSurfaceVariant))
                    fastIconTxt.typeface = Typeface.createFromAsset(
                        (context as Activity).assets,
                        "fonts/fontawesome-webfont.ttf"
                    )
                    fastIconTxt.setOnClickListener { v -> handleSecondPlaceholderClick(v) }
                    val approverStatusChkBx = layout.findViewById<CheckBox>(R.id.approverStatusChkBx)
                    val inTimeEdtText = layout.findViewById<TextInputEditText>(R.id.inTimeEdtText)
                    val outTimeEdtText = layout.findViewById<TextInputEditText>(R.id.outTimeEdtText)
                    val contactPersonEdtText =
                        layout.findViewById<TextInputEditText>(R.id.contactPersonEdtText)
                    val remarksEdtText = layout.findViewById<EditText>(R.id.remarksEdtText)
                    val displayEdtTextLayout =
                        layout.findViewById<LinearLayout>(R.id.displayEdtTextLayout)
                    val approverStatusChkLayout =
                        layout.findViewById<LinearLayout>(R.id.approverStatusChkLayout)
                    val clientNameLayout = layout.findViewById<LinearLayout>(R.id.clientNameLayout)
                    val billableChkLayout = layout.findViewById<LinearLayout>(R.id.billableChkLayout)
                    val dateHeaderLayout = layout.findViewById<LinearLayout>(R.id.dateHeaderLayout)
                    val headerValue = layout.findViewById<TextView>(R.id.header)
                    displayEdtTextLayout.visibility = View.VISIBLE
                    approverStatusChkLayout.visibility = View.GONE
                    clientNameLayout.visibility = View.GONE
                    billableChkLayout.visibility = View.GONE
                    dateHeaderLayout.visibility = View.GONE
                    fastIconTxt.visibility = View.GONE
                    // The label comes from the grid description and may hold HTML markup, which is
                    // rendered as styled text.
                    displayTxt.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.toSpannedFromHtml(
                        displayName
                    ) else Html.fromHtml(displayName)
                    // The billable child's checkbox and its first time field replace this row's
                    // placeholders, so later code and the submit batch use the visible widgets.
                    if (shortCode == "C_IS_BILLABLE") {
                        displayEdtTextLayout.visibility = View.GONE
                        approverStatusChkLayout.visibility = View.GONE
                        clientNameLayout.visibility = View.GONE
                        billableChkLayout.visibility = View.VISIBLE
                        dateHeaderLayout.visibility = View.GONE
                        billablechkbx_al[i] = approverStatusChkBx
                        billableHrsedt_al[i] = inTimeEdtText
                    }
                    // Runs for every child, so the billable widgets known at that point
                    // (placeholders until the C_IS_BILLABLE child is reached) are enabled only for
                    // pending lists and tinted to match.
                    if (statusCode != "P") {
                        billablechkbx_al[i].isEnabled = false
                        billableHrsedt_al[i].isEnabled = false
                        billablechkbx_al[i].buttonTintList =
                            ColorStateList.valueOf(checkbox_disableColor)
                    } else {
                        billablechkbx_al[i].isEnabled = true
                        billableHrsedt_al[i].isEnabled = true
                        billablechkbx_al[i].buttonTintList =
                            ColorStateList.valueOf(checkbox_enableColor)
                    }
                    // Uses whichever billable checkbox is stored for the row at this point. It is
                    // the visible one only when C_IS_BILLABLE comes earlier in the grid order. The
                    // client and contact fields are filled from JSON only when billable is "Y",
                    // and otherwise they are cleared and disabled.
                    if (shortCode == "VC_Client_Details") {
                        displayEdtTextLayout.visibility = View.GONE
                        approverStatusChkLayout.visibility = View.GONE
                        clientNameLayout.visibility = View.VISIBLE
                        billableChkLayout.visibility = View.GONE
                        dateHeaderLayout.visibility = View.GONE
                        clientNameedtal[i] = outTimeEdtText
                        contactPersonedt_al[i] = contactPersonEdtText
                        val isChecked = billable == "Y"
                        billablechkbx_al[i].isChecked = isChecked
                        if (billablechkbx_al[i].isChecked) {
                            billableHrsedt_al[i].setText(N_BILLABLE_MINS)
                            if (statusCode == "P") {
                                clientNameedtal[i].isEnabled = true
                                contactPersonedt_al[i].isEnabled = true
                            } else {
                                clientNameedtal[i].isEnabled = false
                                contactPersonedt_al[i].isEnabled = false
                            }
                            clientNameedtal[i].setText(VC_CLIENT_NAME)
                            contactPersonedt_al[i].setText(VC_CONTACT_PERSON)
                        } else {
                            clientNameedtal[i].isEnabled = false
                            contactPersonedt_al[i].isEnabled = false
                            clientNameedtal[i].setText("")
                            contactPersonedt_al[i].setText("")
                            billableHrsedt_al[i].setText("")
                        }
                    }
                    // Each child iteration sets the listener again on the same billable time
                    // field. The last one set wins, and each captures the record's original
                    // billable time for the shorter-time check.
                    billableHrsedt_al[i].setOnTouchListener(object: View.OnTouchListener{
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            return handleBillableHoursTouch(this@ExtendedHours_ApproverListAdapter, i, N_BILLABLE_MINS, v, event)
                        }
                    })
                    // Captures this record's client details, date and ID so that checking the box
                    // can report them through the callback.
                    billablechkbx_al[i].setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
                        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) { handleClientCheckChanged(this@ExtendedHours_ApproverListAdapter, VC_CLIENT_NAME, VC_CONTACT_PERSON, N_BILLABLE_MINS, D_DATE, ID, i, buttonView, isChecked) }
                    })
                    // displayName now holds the record's value for the field, not its label.
                    displayName = if (json.has(shortCode)) json.getString(shortCode) else ""
                    if (displayName == "null") displayName = ""
                    displayEdtText.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.htmlToSpanned(
                            displayName
                        ) else Html.fromHtml(displayName)
                    displayEdtText.visibility = View.VISIBLE
                    // The remarks field stays read-only when statusCode is "C".
                    if (shortCode == "VC_APPROVER_REMARKS") {
                        displayEdtText.visibility = View.GONE
                        remarksEdtText.visibility = View.VISIBLE
                        remarksEdtText.setText(displayName)
                        if (statusCode == "C") {
                            remarksEdtText.isFocusable = false
                            remarksEdtText.isCursorVisible = false
                        } else {
                            remarksEdtText.isFocusable = true
                            remarksEdtText.isCursorVisible = true
                        }
                        // Only pending requests (third part of N_REGREQ_ID is "P") show the stored
                        // remark and keep remarks_array_list updated with the trimmed text, which
                        // is what gets submitted.
                        if (requestStatus == "P") {
                            remarksEdtText.setText(remarks_array_list[i])
                            remarksEdtText.addTextChangedListener(object: TextWatcher{
                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                                }

                                override fun afterTextChanged(s: Editable) {
                                    remarks_array_list[i] = s.toString().trim { it <= ' ' }
                                }
                            })
                        }
                    }
                    // The tag lets later binds and handleApprovalCheckChanged find a child, such
                    // as "Approver Status", with findViewWithTag.
                    layout.tag = shortCode
                    mainHolder.childLayout.addView(layout)
                }
            } catch (e: Exception) {
                // Clears any partly built row after an error, so childCount is 0 again and the
                // next bind tries the build again.
                mainHolder.childLayout.removeAllViews()
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns "H:M" text into total minutes, for example "02:30" gives 2*60+30 = 150. An empty or
     * "null" value counts as "00:00", which gives 0. Text without a colon or with non-numeric
     * parts throws.
     */
    private fun convertToMins(clientTime: String): String {
        var clientTime = clientTime
        if (clientTime == "" || clientTime == "null") clientTime = "00:00"
        val time: Array<String> = clientTime.split(":").toTypedArray()
        var total: Int = Integer.valueOf(time[0]) * 60
        total += Integer.valueOf(time[1])
        return total.toString()
    }

    /**
     * Shows a dialog that cannot be cancelled, whose single Ok button only dismisses it.
     */
    fun alert(msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, which -> handleAlertOk(dialog, which) }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Expose the client details saved by the most recent billable check. They stay empty until one
     * happens.
     */
    val OTClientName: String
        get() = vcClientname
    val OTContactPerson: String
        get() = vcContactPerson
    val OTMins: String
        get() = otMins

    /**
     * Hides the selection boxes on the next rebind. This has a visible effect only for pending
     * lists.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * The row count comes straight from the record list. init sets that list, so it is non-null
     * here.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Gives each position its own view type, which keeps a holder's once-built children tied to
     * one record.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Runs after the property initialisers above, so these assignments replace their defaults. It
     * also reads the session values stored in the "mypre" preferences file.
     */
    init {
        this.context = context
        this.al = al
        dateProgressbar_al = dateprgrsBr_al
        progressbar_al = progressBar_list
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.oTConfigStatusDetails = oTConfigStatusDetails
        this.statusCode = statusCode
        this.requestType = requestType
        this.qShowHide_list = qShowHide_list
        this.correctionConfigArrayList = correctionConfigArrayList
        this.interface_otFuture = interface_otFuture
        this.gridDisplay_order_data = gridDisplay_order_data
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    /**
     * The listener logic lives here as static functions that take the adapter explicitly and work
     * on its fields through with(a).
     */
    companion object {
        /**
         * When checked, it saves the record's client name, contact person and billable time and,
         * for pending lists, asks the callback to load data for the record's date, ID and
         * position. When unchecked, it clears and disables the row's client, contact and billable
         * time fields.
         */
        @JvmStatic
        fun handleClientCheckChanged(a: ExtendedHours_ApproverListAdapter, VC_CLIENT_NAME: String, VC_CONTACT_PERSON: String, N_BILLABLE_MINS: String, D_DATE: String, ID: String, i: Int, buttonView: CompoundButton, isChecked: Boolean) {
            return with(a) {
                if (isChecked) {
                    vcClientname = VC_CLIENT_NAME
                    vcContactPerson = VC_CONTACT_PERSON
                    otMins = N_BILLABLE_MINS
                    if (statusCode == "P") interface_otFuture.loadAlertDate(
                        D_DATE, ID, i
                    )
                } else {
                    billablechkbx_al[i]!!.isChecked = false
                    clientNameedtal[i].isEnabled = false
                    contactPersonedt_al[i].isEnabled = false
                    clientNameedtal[i].setText("")
                    contactPersonedt_al[i].setText("")
                    billableHrsedt_al[i].setText("")
                }
            }
        }

        /**
         * Keeps the selection flag and status code in step ("A" when checked, "P" when not) and
         * writes "Approve" or "--" into the row's status field if that child exists.
         */
        @JvmStatic
        fun handleApprovalCheckChanged(a: ExtendedHours_ApproverListAdapter, i: Int, mainHolder: ExtendedHoursViewHolder, btn: CompoundButton, isChecked: Boolean) {
            return with(a) {
                if (isChecked) {
                    checked_arraylist[i] = true
                    approval_arraylist[i] = "A"
                } else {
                    checked_arraylist[i] = false
                    approval_arraylist[i] = "P"
                }
                val size: Int = gridDisplay_order_data.size
                for (j in 0 until size) {
                    if (gridDisplay_order_data[j].shortCode == "Approver Status") {
                        val childView: View? = mainHolder.childLayout.findViewWithTag<View>("Approver Status")
                        val statusEdtText =
                            childView?.findViewById<TextInputEditText>(R.id.statusEdtText)
                        statusEdtText?.setText(if (isChecked) "Approve" else "--")
                    }
                }
            }
        }

        @JvmStatic
        fun handleFirstPlaceholderClick(view: View?) {
        }

        @JvmStatic
        fun handleSecondPlaceholderClick(view: View?) {
        }

        /**
         * On finger-up it opens a 24-hour TimePickerDialog preset to the current time. It returns
         * false for every event so the touch is not consumed. A null event throws at the !! check.
         */
        @JvmStatic
        fun handleBillableHoursTouch(adapter: ExtendedHours_ApproverListAdapter, i: Int, N_BILLABLE_MINS: String, v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN ->
                    return false
                MotionEvent.ACTION_UP -> {
                    val calendar = Calendar.getInstance()
                    val hour = calendar[Calendar.HOUR_OF_DAY]
                    val minute = calendar[Calendar.MINUTE]
                    val timePickerDialog = TimePickerDialog(
                        adapter.context, object : TimePickerDialog.OnTimeSetListener{
                        override fun onTimeSet(
                            view: TimePicker?,
                            hourOfDay: Int,
                            minute: Int
                        ) {
                            handleTimePicked(adapter, i, N_BILLABLE_MINS, view, hourOfDay, minute)
                        }
                    }, hour, minute, true
                    )
                    timePickerDialog.setTitle("Select Time")
                    timePickerDialog.show()
                    return false
                }
            }
            return false
        }

        /**
         * Writes the picked time as "HH:mm" into the row's billable field, then compares it in
         * minutes with the record's original billable time. Example: picking 01:30 (90) against
         * "02:00" (120) shows the non-billable notice, but only while the row's billable box is
         * checked.
         */
        @JvmStatic
        fun handleTimePicked(adapter: ExtendedHours_ApproverListAdapter, i: Int, N_BILLABLE_MINS: String, view: TimePicker?, hourOfDay: Int, minute: Int): Unit = with(adapter) {
            billableHrsedt_al[i].setText(
                checkDigit(hourOfDay).toString() + ":" + checkDigit(
                    minute
                )
            )
            if (Integer.valueOf(
                    convertToMins(
                        (checkDigit(hourOfDay) + ":" + checkDigit(
                            minute
                        )))
                )
                < Integer.valueOf(
                    convertToMins(N_BILLABLE_MINS)
                )
            ) if (billablechkbx_al[i]!!.isChecked) {
                alert("The balance hours will be auto approved as non billable")
            }
        }

        /**
         * Ok handler of the alert dialog. It closes the dialog and does nothing else.
         */
        @JvmStatic
        fun handleAlertOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
