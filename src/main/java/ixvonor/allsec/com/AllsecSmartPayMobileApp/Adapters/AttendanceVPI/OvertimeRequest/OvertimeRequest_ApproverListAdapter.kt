/*
 * Drives a RecyclerView of overtime requests for an approver, one row per JSON object in al.
 * Before any row is bound, addAllData or add_Pagination_data must size a set of parallel per-row
 * lists to al: selection flags, approval codes, remarks, times and the billable widgets.
 * onBindViewHolder reads those lists by position, and it builds the row's detail views only on the
 * holder's first bind. Checkbox listeners call companion functions that write back into the lists
 * and into vcClientname, vcContactPerson and otMins. _Approve_Or_Reject_Data then bundles the
 * current lists for submission.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCallback as AlertDateLoader
import app.filter.ApproverViewHolder
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.overtime.model.OvertimeCommonSubmit
import app.overtime.model.OvertimeControlConfig
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar

/**
 * Binds overtime request rows, keeps each row's approval choice and billable inputs in lists
 * indexed by position, and reports a billable tick to interface_otFuture. The constructor values
 * are copied into fields by the init block.
 */
class OvertimeRequest_ApproverListAdapter(
    context: Context,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<OvertimeControlConfig>,
    statusCode: String,
    requestType: String,
    correctionConfigArrayList: ArrayList<Any>,
    progressBar_list: ArrayList<JsonResponse>,
    dateprgrsBr_al: ArrayList<String>,
    qShowHide_list: ArrayList<String>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_otFuture: AlertDateLoader
) : RecyclerView.Adapter<ApproverViewHolder>() {

    /**
     * Session values are read once in init from the preferences store named "mypre" and kept for
     * the adapter's lifetime.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    var layoutResourceId = 0
    /**
     * Tint colours for the billable checkbox. They are resolved from the theme on every bind: the
     * secondary colour when the row is editable, the on-secondary colour when it is locked.
     */
    private var checkbox_enableColor = 0
    private var checkbox_disableColor = 0
    /**
     * Shows the row selection checkbox only while statusCode is "P". It starts false, so the
     * checkboxes stay hidden until a caller sets it; disbaleCheckBox turns it back off.
     */
    var enablecheckbox = false
    /**
     * Controls the consumed-hours bars. If index 0 is "Y", every bar type stays visible. Otherwise
     * bars whose VC_TYPE equals index 1 are hidden, so the list needs at least two entries in that
     * case.
     */
    lateinit var qShowHide_list: ArrayList<String>
    lateinit var interface_otFuture: AlertDateLoader
    var requestType = ""
    /**
     * Read-only views of the values that handleClientCheckChanged stores when a billable box is
     * ticked. They hold the most recently ticked row's client name, contact person and billable
     * minutes, not values for a chosen row.
     */
    val OTClientName: String
        get() = vcClientname
    val OTContactPerson: String
        get() = vcContactPerson
    val OTMins: String
        get() = otMins
    var vcClientname = ""
    var vcContactPerson = ""
    var otMins = ""
    /**
     * When this is "P", rows are editable and selectable. Any other value disables the billable
     * checkbox and hours field and skips the selection logic in onBindViewHolder.
     */
    lateinit var statusCode: String
    /**
     * Parallel per-row state: entry i belongs to al[i]. Binding and the companion handlers index
     * these lists by adapter position, so they must hold an entry for every row before that row is
     * bound.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Per-row approval code. It starts as "P". The selection checkbox and set_Select_Deselect_All
     * switch it between "A" and "P". While statusCode is "P", onBindViewHolder shows the label
     * "Approve" for "A" and "Reject" for "R".
     */
    var approval_arraylist = ArrayList<String>()
    var remarks_array_list = ArrayList<String>()
    var i_ot_minutes_array_list = ArrayList<String>()
    /**
     * These lists first hold placeholder widgets that are not attached to any screen. Binding a
     * row swaps in that row's inflated checkbox and edit texts, so the submit data carries real
     * input only for rows that have been bound.
     */
    var billablechkbx_al = ArrayList<CheckBox>()
    var billableHrsedt_al = ArrayList<TextInputEditText>()
    var clientNameedtal = ArrayList<TextInputEditText>()
    var contactPersonedt_al = ArrayList<TextInputEditText>()
    /**
     * Planned start and end times per row, taken from the "Approved Planning<br/>Start Time" and
     * "Approved Planning<br/>End Time" keys. A time is blank when the key is missing, unreadable
     * or holds the text "null".
     */
    var in_time_array_list = ArrayList<String>()
    var out_time_array_list = ArrayList<String>()
    /**
     * Each entry's shortCode is a JSON key of the row and its description is the label shown for
     * it. Detail views are added in this list's order.
     */
    var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    /**
     * Per-position date that is matched against the "d_date" field of each progressbar_al entry to
     * choose that row's consumed-hours bars.
     */
    private var dateProgressbar_al: ArrayList<String>? = null
    private var progressbar_al: ArrayList<JsonResponse>? = null
    /**
     * Only the first entry's displaySequence is used. It is a "|"-separated list of keys, for
     * example "N_REGREQ_ID|Approver Status", and is split into an array by index.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var oTConfigStatusDetails: ArrayList<OvertimeControlConfig>? = null
    var correctionConfigArrayList: ArrayList<Any>? = null
    /**
     * Sets up per-row state for every row of al, but only when the tracked size differs from al.
     * Each row gets placeholder widgets, unchecked, "P", blank remarks and minutes, and its
     * planned times. Example: three rows with empty lists give three entries in each list,
     * followed by one full refresh.
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            for (i in al!!.indices) {
                billablechkbx_al.add(i, CheckBox(context))
                billableHrsedt_al.add(i, TextInputEditText(context!!))
                clientNameedtal.add(i, TextInputEditText(context!!))
                contactPersonedt_al.add(i, TextInputEditText(context!!))
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                in_time_array_list.add(i, "")
                out_time_array_list.add(i, "")
                // Each time is read in its own try, so one bad field blanks only that time and the
                // loop moves on to the next row.
                val data = al!![i].json
                var in_time = ""
                var out_time = ""
                try {
                    if (data.has("Approved Planning<br/>Start Time")) in_time = data.getString("Approved Planning<br/>Start Time")
                    if (in_time == "null") in_time = ""
                } catch (e: Exception) {
                    in_time = ""
                    e.printStackTrace()
                }
                try {
                    if (data.has("Approved Planning<br/>End Time")) out_time = data.getString("Approved Planning<br/>End Time")
                    if (out_time == "null") out_time = ""
                } catch (e: Exception) {
                    out_time = ""
                    e.printStackTrace()
                }
                // Replaces the blank placeholders inserted earlier in this same iteration with the
                // times just read.
                in_time_array_list[i] = in_time
                out_time_array_list[i] = out_time
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Appends state only for rows beyond those already tracked, so earlier rows keep their checks
     * and typed values. Example: 20 tracked rows and al grown to 30 means i runs from 20 to 29 and
     * 10 entries are added to each list.
     */
    fun add_Pagination_data() {
        if (al!!.size != checked_arraylist.size) {
            var i = checked_arraylist.size
            val n = al!!.size
            while (i < n) {
                billablechkbx_al.add(i, CheckBox(context))
                billableHrsedt_al.add(i, TextInputEditText(context!!))
                clientNameedtal.add(i, TextInputEditText(context!!))
                contactPersonedt_al.add(i, TextInputEditText(context!!))
                checked_arraylist.add(i, false)
                approval_arraylist.add(i, "P")
                remarks_array_list.add(i, "")
                i_ot_minutes_array_list.add(i, "")
                val data = al!![i].json
                var in_time = ""
                var out_time = ""
                try {
                    if (data.has("Approved Planning<br/>Start Time")) in_time = data.getString("Approved Planning<br/>Start Time")
                    if (in_time == "null") in_time = ""
                } catch (e: Exception) {
                    in_time = ""
                    e.printStackTrace()
                }
                try {
                    if (data.has("Approved Planning<br/>End Time")) out_time = data.getString("Approved Planning<br/>End Time")
                    if (out_time == "null") out_time = ""
                } catch (e: Exception) {
                    out_time = ""
                    e.printStackTrace()
                }
                // Unlike addAllData, the times are added here directly with no blank placeholder
                // first, so each list grows by exactly one entry per iteration.
                in_time_array_list.add(i, in_time)
                out_time_array_list.add(i, out_time)
                i++
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Zero-pads values up to 9 to two characters for the HH:mm text: 7 becomes "07" and 12 stays
     * "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) {
            "0$number"
        } else number.toString()
    }

    /**
     * Builds a new OvertimeCommonSubmit on each read. The locals are the same list objects as the
     * fields, so the result reflects the state at the moment of the call, including whichever
     * widgets currently sit in the lists.
     */
    val _Approve_Or_Reject_Data: OvertimeCommonSubmit
        get() {
            val checked_arraylist = checked_arraylist
            val approval_arraylist = approval_arraylist
            val remarks_array_list = remarks_array_list
            val billablechkbx_al = billablechkbx_al
            val billableHrsedt_al = billableHrsedt_al
            val clientNameedtal = clientNameedtal
            val contactPersonedt_al = contactPersonedt_al
            val reqInfo = OvertimeCommonSubmit(
                checked_arraylist,
                approval_arraylist,
                remarks_array_list,
                billablechkbx_al,
                billableHrsedt_al,
                clientNameedtal,
                contactPersonedt_al
            )
            return reqInfo
        }

    /**
     * Binding has two parts. The status-"P" part runs on every bind and restores selection and
     * status text. Detail views are built only when the holder's details layout is still empty,
     * which means once per holder.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        // The child count is captured before any views are added, and it decides below whether
        // this bind builds the details.
        val detail_layout_count = holder.detailsLayout().childCount
        checkbox_enableColor = ThemeUtils.resolveColor(context, R.attr.custom_color_secondary)
        checkbox_disableColor = ThemeUtils.resolveColor(context, R.attr.custom_color_on_secondary)
        if (statusCode == "P") {
            if (enablecheckbox) holder.check_boxll.visibility = View.VISIBLE else holder.check_boxll.visibility = View.GONE
            // The guard skips restoring when the lists have not been filled yet. Because each
            // holder only ever binds one position (see getItemViewType), a listener left over from
            // an earlier bind writes to the same row.
            if (checked_arraylist.size > 0) holder.select_checkbox.isChecked = checked_arraylist[position]

            // Checking a row marks it approved, unchecking sets it back to pending
            val displaysequence = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
            val s_displayOrder = displaysequence.split("|").toTypedArray()
            holder.select_checkbox.setOnCheckedChangeListener { compoundButton, b ->
                onApproveCheckChanged(this, position, s_displayOrder, holder, compoundButton, b)
            }

            // Show the approver status text for approved or rejected rows
            if (approval_arraylist.size > 0) {
                // Only "A" and "R" rewrite the status text. A pending row keeps whatever the field
                // already shows.
                val Approver_Status = approval_arraylist[position]
                if (Approver_Status == "A" || Approver_Status == "R") {
                    val displaysequence1 = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                    val s_displayOrder1 = displaysequence1.split("|").toTypedArray()
                    for (i in s_displayOrder1.indices) {
                        // The status field is looked up in the details child that has the same
                        // index as "Approver Status" in the display order. A missing child is
                        // skipped.
                        if (s_displayOrder1[i] == "Approver Status") {
                            val vg_leave_details = holder.detailsLayout().getChildAt(i)
                            if (vg_leave_details != null) {
                                val gtvChild = vg_leave_details.findViewById<View>(R.id.edtApproverStatus) as TextInputEditText
                                gtvChild.setText(
                                    if (Approver_Status == "A") "Approve" else if (Approver_Status == "R") "Reject" else "--"
                                )
                            }
                        }
                    }
                }
            }
        }
        // Details are built only for an empty layout, so later binds of the same holder reuse the
        // views and the widget references stored in the lists.
        if (detail_layout_count == 0) {
            // Any failure while building is caught and printed. The row then keeps whatever views
            // were added before the failure instead of crashing the list.
            try {
                val displaysequence = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val s_displayOrder = displaysequence.split("|").toTypedArray()
                val data1 = al!![position].json
                var i_regreqid: String? = null
                var s_displayOrder_id = ""
                var clientName = ""
                var contactPerson = ""
                var billableMins = ""
                var as_on_date = ""
                var vcBillable = "N"
                var key: String

                // Read the request details from the JSON row
                if (data1.has("N_REGREQ_ID")) {
                    key = data1.getString("N_REGREQ_ID")
                    val value = key.split("|").toTypedArray()
                    try {
                        s_displayOrder_id = value[0]
                        i_regreqid = value[1]
                        val s_approver_id = value[2]
                        val s_date = value[3]
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (data1.has("Approved Planning<br/>Start Time")) {
                    key = data1.getString("Approved Planning<br/>Start Time")
                }
                if (data1.has("Approved Planning<br/>End Time")) {
                    key = data1.getString("Approved Planning<br/>End Time")
                }
                // D_DATE becomes as_on_date, the date passed to loadAlertDate. The text "null"
                // turns into blank.
                if (data1.has("D_DATE")) {
                    key = data1.getString("D_DATE")
                    as_on_date = key
                    as_on_date = if (key == "null") "" else as_on_date
                }
                if (data1.has("VC_CONTACT_PERSON")) {
                    key = if (data1.getString("VC_CONTACT_PERSON") == "null") "" else data1.getString("VC_CONTACT_PERSON")
                    contactPerson = key
                }
                if (data1.has("VC_CLIENT_NAME")) {
                    key = if (data1.getString("VC_CLIENT_NAME") == "null") "" else data1.getString("VC_CLIENT_NAME")
                    clientName = key
                }
                if (data1.has("N_BILLABLE_MINS")) {
                    key = if (data1.getString("N_BILLABLE_MINS") == "null") "" else data1.getString("N_BILLABLE_MINS")
                    billableMins = key
                }
                // Only a non-empty value other than "null" replaces the default "N". A value of
                // "Y" later ticks the billable box.
                if (data1.has("C_IS_BILLABLE") && data1.getString("C_IS_BILLABLE") != "" && data1.getString(
                        "C_IS_BILLABLE"
                    ) != "null"
                ) {
                    vcBillable = data1.getString("C_IS_BILLABLE")
                }
                // Of the display-order keys present in the row, only N_REGREQ_ID produces a view.
                // That view is an "Action" entry which is added to the layout but set to GONE.
                for (list_sequencne in s_displayOrder) {
                    if (data1.has(list_sequencne)) {
                        if (list_sequencne == "N_REGREQ_ID") {
                            val vg_leave_details =
                                (context as Activity).layoutInflater.inflate(R.layout.gecko_template, null)
                            val gtvParents = vg_leave_details.findViewById<View>(R.id.gtvParents) as TextView
                            val gtvChild = vg_leave_details.findViewById<View>(R.id.gtvChildList) as TextView
                            val btnDetailAction = vg_leave_details.findViewById<View>(R.id.btnDetailAction) as TextView
                            btnDetailAction.text = (context as Activity?)!!.resources.getString(R.string.fa_icon_info_circle)
                            btnDetailAction.setTextColor(ThemeUtils.resolveColor(context, R.attr.app_color_primary))
                            btnDetailAction.typeface =
                                Typeface.createFromAsset((context as Activity?)!!.assets, "fonts/fontawesome-webfont.ttf")
                            btnDetailAction.setOnClickListener { onFirstViewClick(it) }
                            val chkApprovedtl = vg_leave_details.findViewById<View>(R.id.chkApprovedtl) as CheckBox
                            val edtChild_clientName = vg_leave_details.findViewById<View>(R.id.edtChild_clientName) as TextInputEditText
                            val edtChild_niturname = vg_leave_details.findViewById<View>(R.id.edtChild_niturname) as TextInputEditText
                            val edtChild_contactpersonName =
                                vg_leave_details.findViewById<View>(R.id.edtChild_contactpersonName) as TextInputEditText
                            val gtvChild_Text = vg_leave_details.findViewById<View>(R.id.gtvChild_Text) as EditText
                            val llChild = vg_leave_details.findViewById<View>(R.id.llChild) as LinearLayout
                            val llChild_time_layout = vg_leave_details.findViewById<View>(R.id.llChild_time_layout) as LinearLayout
                            val llChild_client_layout = vg_leave_details.findViewById<LinearLayout>(R.id.llChild_client_layout)
                            val llChild_billable_layout = vg_leave_details.findViewById<LinearLayout>(R.id.llChild_billable_layout)
                            val lladapter_prgressbarhrs_layout =
                                vg_leave_details.findViewById<View>(R.id.lladapter_prgressbarhrs_layout) as LinearLayout
                            val lladapter_prgressbar_gecko =
                                vg_leave_details.findViewById<View>(R.id.lladapter_prgressbar_gecko) as TextView
                            llChild.visibility = View.VISIBLE
                            llChild_time_layout.visibility = View.GONE
                            llChild_client_layout.visibility = View.GONE
                            llChild_billable_layout.visibility = View.GONE
                            lladapter_prgressbarhrs_layout.visibility = View.GONE
                            btnDetailAction.visibility = View.GONE
                            gtvChild.visibility = View.VISIBLE
                            if (list_sequencne == "N_REGREQ_ID") {
                                gtvParents.text = "Action"
                                gtvChild.visibility = View.GONE
                                btnDetailAction.visibility = View.VISIBLE
                                vg_leave_details.visibility = View.GONE
                            }
                            holder.detailsLayout().addView(vg_leave_details)
                        }
                    }
                }

                // A view is added for each grid entry whose key is in the row. VC_Consumed_Hrs and
                // VC_Client_Details are added even without a JSON field, because their content
                // comes from other sources.
                for (gridDispOrder in gridDisplay_order_data.indices) {
                    val s_gtvParents = gridDisplay_order_data[gridDispOrder].shortCode
                    val s_gtvChild = gridDisplay_order_data[gridDispOrder].description
                    if (data1.has(s_gtvParents) || s_gtvParents == "VC_Consumed_Hrs" || s_gtvParents == "VC_Client_Details") {
                        val vg_leave_details =
                            (context as Activity).layoutInflater.inflate(R.layout.gecko_template, null)
                        val gtvParents = vg_leave_details.findViewById<View>(R.id.gtvParents) as TextView
                        val gtvChild = vg_leave_details.findViewById<View>(R.id.gtvChildList) as TextView
                        val btnDetailAction = vg_leave_details.findViewById<View>(R.id.btnDetailAction) as TextView
                        btnDetailAction.text = (context as Activity?)!!.resources.getString(R.string.fa_icon_info_circle)
                        btnDetailAction.setTextColor(ThemeUtils.resolveColor(context, R.attr.app_color_primary))
                        btnDetailAction.typeface =
                            Typeface.createFromAsset((context as Activity?)!!.assets, "fonts/fontawesome-webfont.ttf")
                        btnDetailAction.setOnClickListener { onSecondViewClick(it) }
                        val chkApprovedtl = vg_leave_details.findViewById<View>(R.id.chkApprovedtl) as CheckBox
                        val edtChild_clientName = vg_leave_details.findViewById<View>(R.id.edtChild_clientName) as TextInputEditText
                        val edtChild_niturname = vg_leave_details.findViewById<View>(R.id.edtChild_niturname) as TextInputEditText
                        val edtChild_contactpersonName =
                            vg_leave_details.findViewById<View>(R.id.edtChild_contactpersonName) as TextInputEditText
                        val gtvChild_Text = vg_leave_details.findViewById<View>(R.id.gtvChild_Text) as EditText
                        val llChild = vg_leave_details.findViewById<LinearLayout>(R.id.llChild)
                        val llChild_time_layout = vg_leave_details.findViewById<LinearLayout>(R.id.llChild_time_layout)
                        val llChild_client_layout = vg_leave_details.findViewById<LinearLayout>(R.id.llChild_client_layout)
                        val llChild_billable_layout = vg_leave_details.findViewById<LinearLayout>(R.id.llChild_billable_layout)
                        val lladapter_prgressbarhrs_layout =
                            vg_leave_details.findViewById<LinearLayout>(R.id.lladapter_prgressbarhrs_layout)
                        val lladapter_prgressbar_gecko = vg_leave_details.findViewById<TextView>(R.id.lladapter_prgressbar_gecko)
                        llChild.visibility = View.VISIBLE
                        llChild_time_layout.visibility = View.GONE
                        llChild_client_layout.visibility = View.GONE
                        llChild_billable_layout.visibility = View.GONE
                        lladapter_prgressbarhrs_layout.visibility = View.GONE
                        btnDetailAction.visibility = View.GONE
                        gtvParents.text = s_gtvChild
                        // The billable entry puts this row's inflated checkbox and hours field
                        // into the lists at position, replacing the placeholders. Grid entries
                        // processed after this one act on these real widgets.
                        if (s_gtvParents == "C_IS_BILLABLE") {
                            llChild.visibility = View.GONE
                            llChild_time_layout.visibility = View.GONE
                            llChild_client_layout.visibility = View.GONE
                            llChild_billable_layout.visibility = View.VISIBLE
                            lladapter_prgressbarhrs_layout.visibility = View.GONE
                            billablechkbx_al[position] = chkApprovedtl
                            billableHrsedt_al[position] = edtChild_clientName
                        }
                        // This runs for every grid entry and affects whatever widgets are stored
                        // at position at that moment, so the grid order decides whether a
                        // placeholder or the real widget is enabled or locked.
                        if (statusCode != "P") {
                            billablechkbx_al[position].isEnabled = false
                            billableHrsedt_al[position].isEnabled = false
                            billablechkbx_al[position].buttonTintList =
                                ColorStateList.valueOf(checkbox_disableColor)
                        } else {
                            billablechkbx_al[position].isEnabled = true
                            billableHrsedt_al[position].isEnabled = true
                            billablechkbx_al[position].buttonTintList =
                                ColorStateList.valueOf(checkbox_enableColor)
                        }
                        // The client entry stores its two fields in the lists. It ticks the
                        // billable box from vcBillable and then either fills the client, contact
                        // and hours values or blanks and disables them. The client fields are
                        // editable only when the row is ticked and statusCode is "P".
                        if (s_gtvParents == "VC_Client_Details") {
                            llChild.visibility = View.GONE
                            llChild_time_layout.visibility = View.GONE
                            llChild_client_layout.visibility = View.VISIBLE
                            llChild_billable_layout.visibility = View.GONE
                            lladapter_prgressbarhrs_layout.visibility = View.GONE
                            clientNameedtal[position] = edtChild_niturname
                            contactPersonedt_al[position] = edtChild_contactpersonName
                            billablechkbx_al[position].isChecked = vcBillable == "Y"
                            if (billablechkbx_al[position].isChecked) {
                                billableHrsedt_al[position].setText(billableMins)
                                if (statusCode == "P") {
                                    clientNameedtal[position].isEnabled = true
                                    contactPersonedt_al[position].isEnabled = true
                                } else {
                                    clientNameedtal[position].isEnabled = false
                                    contactPersonedt_al[position].isEnabled = false
                                }
                                clientNameedtal[position].setText(clientName)
                                contactPersonedt_al[position].setText(contactPerson)
                            } else {
                                clientNameedtal[position].isEnabled = false
                                contactPersonedt_al[position].isEnabled = false
                                clientNameedtal[position].setText("")
                                contactPersonedt_al[position].setText("")
                                billableHrsedt_al[position].setText("")
                            }
                        }
                        // When the finger lifts, a 24-hour time picker opens at the current time
                        // and writes the choice as HH:mm, for example 9 and 5 become "09:05".
                        // Returning false leaves the touch to the field's normal handling.
                        billableHrsedt_al[position].setOnTouchListener { view, motionEvent ->
                            if (motionEvent.action == MotionEvent.ACTION_UP) {
                                val c = Calendar.getInstance()
                                val hour = c[Calendar.HOUR_OF_DAY]
                                val minute = c[Calendar.MINUTE]
                                val mTimePicker = TimePickerDialog(
                                    context,
                                    { timePicker, selectedHour, selectedMinute ->
                                        billableHrsedt_al[position].setText(
                                            checkDigit(selectedHour) + ":" + checkDigit(
                                                selectedMinute
                                            )
                                        )
                                    }, hour, minute, true
                                )
                                mTimePicker.setTitle("Select Time")
                                mTimePicker.show()
                            }
                            false
                        }
                        // The listener is attached again for each grid entry. Each call replaces
                        // the previous one with the same row values, so one handler per billable
                        // box remains.
                        billablechkbx_al[position].setOnCheckedChangeListener { compoundButton, b -> handleClientCheckChanged(this@OvertimeRequest_ApproverListAdapter, clientName, contactPerson, billableMins, as_on_date, s_displayOrder_id, position, compoundButton, b) }
                        // The cell text is the row's value rendered as HTML. A missing key or the
                        // text "null" gives an empty cell.
                        var gridparents_details = if (data1.has(s_gtvParents)) data1.getString(s_gtvParents) else ""
                        if (gridparents_details == "null") gridparents_details = ""
                        var htmlAsSpanned: Spanned? = null
                        // From API 24 onward the text is converted through HtmlUtils; older
                        // devices use the single-argument Html.fromHtml.
                        htmlAsSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.htmlToSpanned(gridparents_details)
                        } else {
                            Html.fromHtml(gridparents_details)
                        }
                        gtvChild.text = htmlAsSpanned
                        gtvChild.visibility = View.VISIBLE
                        // Consumed hours are shown as progress bars for the row's date
                        if (s_gtvParents == "VC_Consumed_Hrs") {
                            llChild.visibility = View.GONE
                            llChild_time_layout.visibility = View.GONE
                            llChild_client_layout.visibility = View.GONE
                            llChild_billable_layout.visibility = View.GONE
                            lladapter_prgressbarhrs_layout.visibility = View.VISIBLE
                            // The row's date is matched against each entry's d_date, and every
                            // match adds one bar. Each progress entry must have d_date, VC_TYPE,
                            // progress_bar_value and Hrs, or getString throws and ends the
                            // building.
                            val dtProgressbar = dateProgressbar_al!![position]
                            for (count in progressbar_al!!.indices) {
                                val dateProgressbar_all = progressbar_al!![count]
                                val d_date = dateProgressbar_all.json.getString("d_date")
                                val vc_type = dateProgressbar_all.json.getString("VC_TYPE")
                                val progress_bar_value = dateProgressbar_all.json.getString("progress_bar_value")
                                val Hrs = dateProgressbar_all.json.getString("Hrs")
                                if (d_date == dtProgressbar) {
                                    val vg_leave_details1 =
                                        (context as Activity).layoutInflater.inflate(
                                            R.layout.attendance_req_adpater_progressbar,
                                            null
                                        )
                                    val lladapter_prgressbarhrs_title =
                                        vg_leave_details1.findViewById<View>(R.id.lladapter_prgressbarhrs_title) as TextView
                                    val lladapter_prgressbarhrs_name =
                                        vg_leave_details1.findViewById<View>(R.id.lladapter_prgressbarhrs_name) as TextView
                                    val lladapter_prgressbarhrs_value =
                                        vg_leave_details1.findViewById<View>(R.id.lladapter_prgressbarhrs_value) as TextView
                                    val lladapter_prgressbarhrs_bar =
                                        vg_leave_details1.findViewById<View>(R.id.lladapter_prgressbarhrs_bar) as ProgressBar
                                    lladapter_prgressbarhrs_title.text = vc_type
                                    lladapter_prgressbarhrs_name.text = progress_bar_value
                                    lladapter_prgressbarhrs_value.text = Hrs
                                    val resource: Drawable?
                                    val progrBar_Inval = progress_bar_value.split(".").toTypedArray()
                                    if (progrBar_Inval[0].toInt() < 80) {
                                        resource = (context as Activity).getDrawable(R.drawable.progressbar_orange)
                                    } else {
                                        resource =
                                            (context as Activity).getDrawable(R.drawable.progressbar_color_green)
                                    }
                                    lladapter_prgressbarhrs_bar.progressDrawable = resource
                                    lladapter_prgressbarhrs_bar.progress = progrBar_Inval[0].toInt()
                                    // If index 0 is "Y", every bar is kept. Otherwise a bar whose
                                    // type equals index 1 is still added, but with visibility
                                    // GONE.
                                    if (qShowHide_list[0] == "Y") {
                                        // every type stays visible
                                    } else if (vc_type == qShowHide_list[1]) {
                                        vg_leave_details1.visibility = View.GONE
                                    }
                                    lladapter_prgressbarhrs_layout.addView(vg_leave_details1)
                                }
                            }
                            // When the bar layout has fewer than two children, the
                            // lladapter_prgressbar_gecko text stays visible. Two or more children
                            // hide it.
                            if (lladapter_prgressbarhrs_layout.childCount > 1) {
                                lladapter_prgressbar_gecko.visibility = View.GONE
                            } else {
                                lladapter_prgressbar_gecko.visibility = View.VISIBLE
                            }
                        }
                        holder.detailsLayout().addView(vg_leave_details)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Inflates approver_items with the parent only for layout parameters and without attaching it.
     * The holder receives the adapter itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.approver_items, parent, false)
        return ApproverViewHolder(this, itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Hides the selection checkboxes on the next bind through a full refresh. Stored checks and
     * approval codes are left unchanged.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * The row count follows al. al is set from the constructor in init, so it is not null here.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }

    /**
     * Ids are positions, so a row's id changes if rows are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type means a recycled holder is only ever rebound to the same
     * position. That is why details built once per holder stay correct for their row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Marks every tracked row at once: true gives checked and "A", false gives unchecked and "P".
     * Rejections are overwritten too, so codes A, R, P become P, P, P after a deselect.
     */
    fun set_Select_Deselect_All(flag: Boolean) {
        val s_status = if (flag) "A" else "P"
        for (position in checked_arraylist.indices) {
            checked_arraylist[position] = flag
            approval_arraylist[position] = s_status
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the constructor values into fields and reads the session values. Each preference key
     * falls back to an empty string when it is absent.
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
        sharedPref = AppUtils.encryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    companion object {
        /**
         * On a tick, the row's client name, contact person and billable minutes go into the shared
         * fields, where the last tick from any row wins. Only a status-"P" list then calls
         * loadAlertDate with the row's date, order id and position. On an untick, the row's
         * client, contact and hours fields are cleared and the client and contact fields are
         * disabled.
         */
        @JvmStatic
        fun handleClientCheckChanged(a: OvertimeRequest_ApproverListAdapter, clientName: String, contactPerson: String, billableMins: String, as_on_date: String, s_displayOrder_id: String, position: Int, compoundButton: CompoundButton?, b: Boolean) {
            return with(a) {
                if (b) {
                    vcClientname = clientName
                    vcContactPerson = contactPerson
                    otMins = billableMins
                    if (statusCode == "P") {
                        interface_otFuture.loadAlertDate(
                            as_on_date,
                            s_displayOrder_id, position
                        )
                    }
                } else {
                    // Setting the box to false from inside its own untick does not notify the
                    // listener again, because CompoundButton only reports actual state changes.
                    billablechkbx_al[position].isChecked = false
                    clientNameedtal[position].isEnabled = false
                    contactPersonedt_al[position].isEnabled = false
                    clientNameedtal[position].setText("")
                    contactPersonedt_al[position].setText("")
                    billableHrsedt_al[position].setText("")
                }
            }
        }

        /**
         * Records the selection as "A" or "P" for the row and updates that row's status text to
         * "Approve" or "--". This handler never sets "Reject".
         */
        @JvmStatic
        fun onApproveCheckChanged(adapter: OvertimeRequest_ApproverListAdapter, position: Int, s_displayOrder: Array<String>, holder: ApproverViewHolder, compoundButton: CompoundButton?, b: Boolean) {
            adapter.checked_arraylist[position] = b
            adapter.approval_arraylist[position] = if (b) "A" else "P"
            for (i in s_displayOrder.indices) {
                if (s_displayOrder[i] == "Approver Status") {
                    val vg_leave_details = holder.detailsLayout().getChildAt(i)
                    if (vg_leave_details != null) {
                        val gtvChild = vg_leave_details.findViewById<View>(R.id.edtApproverStatus) as TextInputEditText
                        gtvChild.setText(if (b) "Approve" else "--")
                    }
                }
            }
        }

        /** The detail buttons of a row take the tap and do nothing else. */
        @JvmStatic
        fun onFirstViewClick(view: View?) {
        }

        /**
         * Attached to the detail buttons of grid entries. Those buttons are set to GONE when
         * built, and a tap does nothing.
         */
        @JvmStatic
        fun onSecondViewClick(view: View?) {
        }
    }
}
