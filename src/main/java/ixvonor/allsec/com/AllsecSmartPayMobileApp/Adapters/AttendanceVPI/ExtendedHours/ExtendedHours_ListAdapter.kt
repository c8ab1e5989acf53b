/*
 * Shows extended-hours request rows in a RecyclerView and builds each row at bind time as a stack
 * of label/value cells from one JSON record. The keys that become cells come from two places: the
 * first display-order entry's pipe-separated sequence, then the grid display-order list.
 * Control-config entries switch the planning-hour, approval-time and process-code cells on or off.
 * Three parallel lists indexed by row position hold the selection state: checked flags, each row's
 * reference number, and the reference numbers of checked rows. addAllData sizes these lists and
 * must run before pending rows are bound. Edit, hover and status taps go through companion
 * functions that either start the request form or call the RecordActionCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_NewRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import app.boxes.AppUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import attendance.extendedhours.model.ExtendedHoursConfigStatus
import attendance.extendedhours.model.ExtendedHoursControlConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor values are copied into fields in init, and the session values are read from
 * preferences there as well.
 */
class ExtendedHours_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList:  ArrayList<LabelPair> ,
    oTConfigStatusDetails:  ArrayList<ExtendedHoursConfigStatus> ,
    status:   String,
    tab_selected_position:   Int,
    oTControlConfig: ArrayList<ExtendedHoursControlConfig> ,
     gridDisplay_order_data:  ArrayList<CommonGridDispOrderModel>,
    interface_data: RecordActionCallback
) : RecyclerView.Adapter<ExtendedHoursViewHolder3>() {
    /**
     * Holds each checked row's reference number, or an empty string for an unchecked row.
     * getAllRefData returns this list, so callers get one slot per row, not only the checked rows.
     */
    var checked_vcreq = ArrayList<String?>()
    /**
     * Holds each row's reference number, which is the part of N_REGREQ_ID before the first pipe.
     * addAllData fills it and onBindViewHolder refreshes it.
     */
    var req_al = ArrayList<String?>()
    /**
     * Holds each row's checkbox state. addAllData compares its size with the data size to decide
     * whether all three per-row lists are rebuilt.
     */
    var checked_arraylist = ArrayList<Boolean>()
    private val moduleName: String? = null
    private val flowType: String? = null
    private val level: String? = null
    private val refNo: String? = null
    private val employeeCodes: String? = null
    /**
     * Tab status code. It is compared with "P" to show the pending checkboxes, with "A,R" to hide
     * the action cell, and with the configured status entries to colour the VC_STATUS cell.
     */
    lateinit var status: String
    private var stageID: String? = null
    private val formType: String? = null
    private val editActivityTitle: String? = null
    private val finalRecommendTypeValue: String? = null
    private val vc_argument_flag1: String? = null
    private val vc_argument_flag2: String? = null
    private val vc_argument: String? = null
    private val vc_popupTitle1: String? = null
    private val vc_popupTitle2: String? = null
    /**
     * These entries are scanned for every cell, looking for PLANNING_HRS, CHAGE_PLANNING_HRS,
     * PROCESS_CODE and REVOKE_OPTION. Each match keeps its visible flag, and when a key repeats
     * the last match wins.
     */
    var ot_controlConfig = ArrayList<ExtendedHoursControlConfig>()
    /**
     * Extra columns appended after the display-sequence cells: shortCode is the JSON key and
     * description is the shown title.
     */
    var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
    /**
     * Only has an effect on rows when status is "P". setEnablecheckbox does not refresh rows, so
     * notify the adapter after calling it.
     */
    private var enablecheckbox = false
    // defining the all variables related to the adapter
    var layoutResourceId: Int
    private var context: Context? = null
     private var al: ArrayList<JsonResponse>?=null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var OTConfigStatusDetails : ArrayList<ExtendedHoursConfigStatus>? =null
    private var tab_selected_position: Int? = null
    /**
     * Receives the delete and hover callbacks. onItemClick and onDetailsClick dereference it with
     * !!, so it must be set before those icons are tapped.
     */
    @JvmField
    var interface_data: RecordActionCallback? = null

    // session Variables
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    init {
        this.context = context
        layoutResourceId = resource
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.OTConfigStatusDetails = oTConfigStatusDetails
        this.tab_selected_position = tab_selected_position
        this.status = status
        this.ot_controlConfig = oTControlConfig
        this.gridDisplay_order_data = gridDisplay_order_data
        this.interface_data = interface_data
        // Session values are read from encrypted preferences once, when the adapter is built. A
        // key that is missing gives an empty string.
        sharedPref = AppUtils.getEncryptedPrefs(context,  "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }

    /**
     * Rebuilds the three per-row lists only when the checked list's size differs from the data
     * size, so a repeat call with the same count keeps the current selections. Example: three
     * records with N_REGREQ_ID "101|P", "102|S" and no value give req_al ["101","102",""], with
     * every row unchecked and every checked_vcreq slot empty.
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in al!!.indices) {
                checked_arraylist.add(i, false)
                req_al.add(i, "")
                checked_vcreq.add(i, "")
                val a1: JSONObject = al!![i].getJson()
                if (a1.has("N_REGREQ_ID")) {
                    val str = a1.getString("N_REGREQ_ID")
                    // Only the text before the first pipe is kept. A value with no pipe is kept
                    // whole.
                    val split_array = str.split("|").toTypedArray()
                    req_al[i] = split_array[0]
                }
            }
            // Rows are refreshed only when the lists were rebuilt.
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Every row inflates the same layout, and the viewType is not read here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedHoursViewHolder3 {
        val rowList = LayoutInflater.from(context).inflate(R.layout.ot_inner_layout, parent, false)
        val viewHolderList = ExtendedHoursViewHolder3(this, rowList)
        return viewHolderList
    }

    /**
     * Gives every row the same checked state and mirrors it into checked_vcreq. Example: with
     * req_al ["101","102"], passing true makes getAllRefData return ["101","102"], and passing
     * false returns ["",""].
     */
    fun set_Select_Deselect_All(isChecked: Boolean) {
        for (i in checked_arraylist.indices) {
            this.checked_arraylist[i] = isChecked
            checked_vcreq[i] = (if (isChecked) req_al[i] else "")
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a row in two passes. The first pass adds cells for a fixed set of keys named in the
     * display sequence, and the second adds the grid display-order columns. Both passes read the
     * same JSON record and share refNo, level and date.
     */
    public override fun onBindViewHolder(holder: ExtendedHoursViewHolder3, position: Int) {
        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        holder.firstLayout.removeAllViews()
        val child_count = holder.firstLayout.getChildCount()

         var select_approval_status = ""
        // Checkbox wiring happens only on the pending tab. checked_arraylist must already cover
        // this position, and addAllData sizes it to the data.
        if (status == "P") {

            holder.check_boxll.setVisibility(if (enablecheckbox) View.VISIBLE else View.GONE)
            holder.select_checkbox.setChecked(checked_arraylist[position])
            // The first display-order entry holds the pipe-separated JSON keys to show, in order.
            // With no entries the sequence is empty.
            select_approval_status = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
            val select_approval_status_arr = select_approval_status.split("|").toTypedArray()
            // The listener is attached after setChecked, so restoring the saved state during bind
            // is not reported to this new listener as a user change.
            holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this, position, buttonView, isChecked) }
        }

        // Cells are inflated while the holder's layout is empty
        if (child_count == 0) {
            try {
                var split_arr : Array<String>
                // The sequence is read again here because the status block above only runs for
                // "P".
                if (tblDisplayOrderArrayList!!.size > 0) {
                    select_approval_status = tblDisplayOrderArrayList!![0].displaySequence
                }

                // Example: the sequence "D_DATE|Planning Hrs|N_REGREQ_ID" gives three keys. Each
                // key becomes a cell only if the record has it and it is one of the fixed keys
                // below.
                split_arr = select_approval_status.split("|").toTypedArray()
                val jsonObject = al!![position].getJson()

                // shared by the click listeners, which read the latest values when clicked
                var refNo: String? = ""
                var level: String? = ""
                var date: String? = ""

                for (label_val in split_arr) {

                    if (jsonObject.has(label_val)) {

                        // Only these eight keys get a cell in this pass. Any other key in the
                        // sequence is skipped, even when the record has it.
                        if (label_val == "N_REGREQ_ID" ||
                            label_val == "D_DATE" ||
                            label_val == "Planning Hrs" ||
                            label_val == "Approved Start Time" ||
                            label_val == "Approved End Time" ||
                            label_val == "Total Hrs<br/>(HH:MM)" ||
                            label_val == "Approved Planning Hrs" ||
                            label_val == "Process Code") {

                            // The context is cast to Activity to get its inflater, so a
                            // non-Activity context throws here. The outer catch then swallows that
                            // exception and leaves the row empty.
                            var layout = (context as Activity).layoutInflater.inflate(R.layout.ot_each_cell, null)

                            val firstTextView = layout.findViewById<TextView>(R.id.label_title)
                            val secondTextView = layout.findViewById<TextView>(R.id.label_value)
                            val img_edit = layout.findViewById<AppCompatImageView>(R.id.img_edit)
                            val ll_default = layout.findViewById<LinearLayout>(R.id.ll_default)
                            val ll_actions = layout.findViewById<LinearLayout>(R.id.ll_actions)
                            val img_hover = layout.findViewById<AppCompatImageView>(R.id.img_hover)
                            val img_delete = layout.findViewById<AppCompatImageView>(R.id.img_delete)
                            val checkBox = layout.findViewById<CheckBox>(R.id.checkBox)

                            // Keys may hold HTML, such as the <br/> in the total-hours key, so
                            // titles are rendered as spanned text. HtmlUtils is used from API 24
                            // and Html.fromHtml before that.
                            val labelTitle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlUtils.toSpannedFromHtml(label_val)
                            } else {
                                Html.fromHtml(label_val)
                            }
                            firstTextView.text = labelTitle

                            var hdnRevokeFlag = ""

                            // Assigning the config details for different string values
                            var planningHours = ""
                            var changePlanningHours = ""
                            var processCode = ""
                            var processCodeName= ""
                            // A flag whose key is missing stays empty, and the checks below treat
                            // empty as switched off.
                            for (i in ot_controlConfig.indices) {

                                val attributeName = ot_controlConfig[i].attributeName
                                val processCode_attributeName = ot_controlConfig[i].description
                                val visible = ot_controlConfig[i].visible

                                if (attributeName=="PLANNING_HRS"){
                                    planningHours=visible
                                }
                                if (attributeName=="CHAGE_PLANNING_HRS"){
                                    changePlanningHours=visible
                                }
                                if (attributeName=="PROCESS_CODE"){
                                    processCode=visible
                                    processCodeName=processCode_attributeName
                                }

                                if (attributeName == "REVOKE_OPTION") {
                                    hdnRevokeFlag = visible
                                }
                            }

                            // hiding the fields based on config details
                            if (planningHours!! == "1") {

                                // With PLANNING_HRS on, only Planning Hrs shows among these four
                                // keys.
                                when (label_val) {
                                    "Planning Hrs" , "Approved Start Time" , "Approved End Time" , "Total Hrs<br/>(HH:MM)" -> {
                                        if (label_val == "Planning Hrs")
                                            layout.setVisibility(View.VISIBLE)
                                        else
                                            layout.setVisibility(View.GONE)
                                    }
                                }

                            }else{

                                // With PLANNING_HRS off the reverse holds: Planning Hrs hides, and
                                // the approved start, approved end and total cells show.
                                when (label_val) {
                                    "Planning Hrs" , "Approved Start Time" , "Approved End Time" , "Total Hrs<br/>(HH:MM)" -> {
                                        if (label_val == "Planning Hrs")
                                            layout.setVisibility(View.GONE)
                                        else
                                            layout.setVisibility(View.VISIBLE)
                                    }
                                }
                            }

                            // Marks the three approval keys whose visibility CHAGE_PLANNING_HRS
                            // decides next. That decision runs after the block above, so it
                            // overrides it for the start and end times.
                            val labelCheck = when (label_val) {
                                "Approved Start Time" -> true
                                "Approved End Time" -> true
                                "Approved Planning Hrs" -> true
                                else -> false
                            }

                            // Both flags on: only Approved Planning Hrs shows among the three
                            // keys. Change on with planning off: the start and end times show.
                            // Change off: all three hide. Example: PLANNING_HRS "0" with
                            // CHAGE_PLANNING_HRS "1" shows Approved Start Time and Approved End
                            // Time and hides Approved Planning Hrs and Planning Hrs.
                            if (changePlanningHours!! == "1" && planningHours!! == "1") {

                                if (labelCheck) {
                                    if (label_val == "Approved Planning Hrs")
                                        layout.setVisibility(View.VISIBLE)
                                    else
                                        layout.setVisibility(View.GONE)
                                }

                            } else if (changePlanningHours!! == "1" && planningHours!! != "1") {

                                if (labelCheck) {
                                    if (label_val != "Approved Planning Hrs")
                                        layout.setVisibility(View.VISIBLE)
                                    else
                                        layout.setVisibility(View.GONE)
                                }

                            } else  if (labelCheck)  layout.setVisibility(View.GONE)

                            // The Process Code cell takes its title from the config description
                            // and shows only when PROCESS_CODE is "1". With an empty description,
                            // the key stays as the title and its visibility is left unchanged.
                            if (processCodeName != "" && label_val == "Process Code"){
                                firstTextView.text = processCodeName
                                if (processCode == "1")
                                    layout.setVisibility(View.VISIBLE)
                                else
                                    layout.setVisibility(View.GONE)
                            }

                            // default content
                            ll_default.setVisibility(View.VISIBLE)
                            img_edit.setVisibility(View.GONE)
                            img_hover.setVisibility(View.GONE)
                            img_delete.setVisibility(View.GONE)
                            ll_actions.setVisibility(View.GONE)
                            checkBox.setVisibility(View.GONE)

                            // Each cell starts as a plain label/value pair. Only the N_REGREQ_ID
                            // cell switches to the action icons below.
                            try {
                                if (jsonObject.has(label_val)) {

                                    var json = jsonObject.getString(label_val)
                                     // A JSON null read with getString comes back as the text
                                     // "null", so it is shown as empty.
                                     if (json == "null") json = ""
                                    secondTextView.text = json

                                    // The date is kept for the edit click, but the D_DATE cell
                                    // itself is always hidden in this pass.
                                    if (label_val == "D_DATE") {
                                        date = json
                                        layout.setVisibility(View.GONE)
                                    }

                                    // The value is split into a reference number and a level, e.g.
                                    // "55|P" gives refNo 55 and level P. A value without a pipe
                                    // makes splitStrings[1] throw, which the outer catch swallows,
                                    // so the rest of the row is not built.
                                    if (label_val.contains("N_REGREQ_ID")) {
                                        val splitStrings = json.split("|").toTypedArray()
                                        refNo = splitStrings[0]
                                        level = splitStrings[1]
                                        // Refreshes this row's reference number, so a later
                                        // checkbox tick copies the current value.
                                        req_al[position] = refNo
                                    }

                                    // On the approved/rejected tab the action cell is hidden.
                                    if (status == "A,R") if (label_val == "N_REGREQ_ID") layout.setVisibility(
                                        View.GONE
                                    )

                                    if (label_val.contains("N_REGREQ_ID")) {
                                        firstTextView.text = "Action"
                                        ll_default.setVisibility(View.GONE)
                                        ll_actions.setVisibility(View.VISIBLE)

                                        // Level P shows the edit and hover icons, level S shows
                                        // only hover, and any other level shows neither.
                                        if (level!! == "P") {
                                            img_edit.setVisibility(View.VISIBLE)
                                            img_hover.setVisibility(View.VISIBLE)
                                        }

                                        if (level == "S") {
                                            img_hover.setVisibility(View.VISIBLE)
                                        }
                                    }
                                    // Every cell in this pass gets these listeners, but the icons
                                    // are visible only in the action cell. The lambdas read refNo,
                                    // level and date when tapped, so they see the values from
                                    // after all cells were built.
                                    img_edit.setOnClickListener { v -> onActionClick(this, refNo, level, date, v) }

                                    // The hover icon hands the REVOKE_OPTION flag found for this
                                    // cell to the delete callback.
                                    img_hover.setOnClickListener { v -> onItemClick(this, refNo, hdnRevokeFlag, v) }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // Cells are added even when hidden, so the child order always matches
                            // the sequence order.
                            holder.firstLayout.addView(layout)
                        }
                    }
                }

                // Every grid column the record has becomes a cell after the sequence cells, titled
                // by its description. A key that appears in both lists shows twice.
                for (i in gridDisplay_order_data.indices) {
                    val col_code = gridDisplay_order_data[i].shortCode
                    val col_name = gridDisplay_order_data[i].description

                    if (jsonObject.has(col_code)) {
                        val layout = (context as Activity).layoutInflater.inflate(R.layout.ot_each_cell, null)
                        val firstTextView = layout.findViewById<TextView>(R.id.label_title)
                        val secondTextView = layout.findViewById<TextView>(R.id.label_value)
                        val img_edit = layout.findViewById<AppCompatImageView>(R.id.img_edit)
                        val ll_default = layout.findViewById<LinearLayout>(R.id.ll_default)
                        val ll_actions = layout.findViewById<LinearLayout>(R.id.ll_actions)
                        val img_hover = layout.findViewById<AppCompatImageView>(R.id.img_hover)
                        val img_delete = layout.findViewById<AppCompatImageView>(R.id.img_delete)
                        val checkBox = layout.findViewById<CheckBox>(R.id.checkBox)
                        val labelTitle =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.toSpannedFromHtml(
                                col_name
                            ) else Html.fromHtml(col_name)
                        firstTextView.text = labelTitle

                        // content visibility toggle
                        ll_default.setVisibility(View.VISIBLE)
                        img_edit.setVisibility(View.GONE)
                        img_hover.setVisibility(View.GONE)
                        img_delete.setVisibility(View.GONE)
                        ll_actions.setVisibility(View.GONE)
                        checkBox.setVisibility(View.GONE)
                        try {
                            if (jsonObject.has(col_code)) {
                                var json = jsonObject.getString(col_code)
                                if (json == "null") json = ""
                                secondTextView.text = json
                                // A D_DATE column here updates the date used by the edit click,
                                // but unlike the first pass it stays visible.
                                if (col_code == "D_DATE") date = json
                                // Same split as the first pass. A value without a pipe ends the
                                // build of this row through the outer catch.
                                if (col_code.contains("N_REGREQ_ID")) {
                                    val splitStrings = json.split("|").toTypedArray()
                                    refNo = splitStrings[0]
                                    level = splitStrings[1]
                                    req_al[position] = refNo

                                }

                                // Action and Select columns are hidden here, because the action
                                // cell comes from the first pass and selection uses the row
                                // checkbox.
                                if (col_code == "Action" || col_code == "Select") layout.setVisibility(
                                    View.GONE
                                )

                                if (status == "A,R") if (col_code == "N_REGREQ_ID") layout.setVisibility(
                                    View.GONE
                                )

                                // Colours the VC_STATUS cell with the colour of the config entry
                                // whose status equals the adapter's tab status, not the record's
                                // own value. The local status shadows the field, which is why
                                // this.status is used.
                                for (j in OTConfigStatusDetails!!.indices) {
                                    val color = OTConfigStatusDetails!![j].colourCode
                                    val status = OTConfigStatusDetails!![j].status
                                    if (col_code == "VC_STATUS" && this.status == status) {
                                        secondTextView.background =
                                            context!!.resources.getDrawable(R.drawable.button_bg_1)
                                        secondTextView.backgroundTintList =
                                            ColorStateList.valueOf(Color.parseColor(color))
                                        secondTextView.setTextColor(Color.WHITE)

                                        // The status-detail tap is wired for every matching status
                                        // except P.
                                        if (status != "P") {
                                            // The tap reports the refNo last parsed from an
                                            // N_REGREQ_ID value in this row, read at tap time.
                                            secondTextView.setOnClickListener { v -> onDetailsClick(this, refNo, v) }
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        holder.firstLayout.addView(layout)
                    }
                }
            } catch (e: Exception) {
                // Any exception while building leaves the row holding the cells added so far, and
                // it is only printed.
                e.printStackTrace()
            }
        }
    }
    /**
     * Returns the live list with one slot per row: the reference number when checked, an empty
     * string otherwise. Example: rows 101, 102 and 103 with only the second checked give ["",
     * "102", ""].
     */
    fun getAllRefData(): ArrayList<String?> {
        return checked_vcreq
    }
    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is never reused for another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getTblDisplayOrderArrayList(): java.util.ArrayList<LabelPair>? {
        return tblDisplayOrderArrayList
    }

    /**
     * Replacing the display order does not refresh rows; notify the adapter afterwards.
     */
    fun setTblDisplayOrderArrayList(tblDisplayOrderArrayList: java.util.ArrayList<LabelPair>?) {
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
    }

    fun getEnablecheckbox(): Boolean {
        return enablecheckbox
    }

    fun setEnablecheckbox(enablecheckbox: Boolean) {
        this.enablecheckbox = enablecheckbox
    }

    fun getOTConfigStatusDetails(): java.util.ArrayList<ExtendedHoursConfigStatus>? {
        return OTConfigStatusDetails
    }

    fun setOTConfigStatusDetails(OTConfigStatusDetails: java.util.ArrayList<ExtendedHoursConfigStatus>?) {
        this.OTConfigStatusDetails = OTConfigStatusDetails
    }

    /**
     * Hides the checkboxes on every pending row and rebinds them. The checked states stay in
     * checked_arraylist and checked_vcreq.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * The click handlers take the adapter as an argument so they can read its context, callback
     * and per-row lists.
     */
    companion object {
        /** Edit icon: opens the request form for this row. */
        @JvmStatic
        fun onActionClick(adapter: ExtendedHours_ListAdapter, refNo: String?, level: String?, date: String?, view: View?) {
            // The adapter's context must be an Activity, both to start the form and to set the
            // transition.
            val context = adapter.context
            val intent = Intent(context, ExtendedHours_NewRequest::class.java)
            // The form receives the reference number as reqId, the level as status, and the row's
            // date.
            intent.putExtra("reqId", refNo)
            intent.putExtra("status", level)
            intent.putExtra("date", date)
            (context as Activity).startActivity(intent)
            // enter and exit animations
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * Passes the row's reference number and revoke flag to delete_record. refNo is empty if no
         * N_REGREQ_ID value was parsed.
         */
        @JvmStatic
        fun onItemClick(adapter: ExtendedHours_ListAdapter, refNo: String?, hdnRevokeFlag: String, view: View?) {
            adapter.interface_data!!.delete_record(refNo!!, hdnRevokeFlag)
        }

        /**
         * A status tap reports the row's reference number to hover_record.
         */
        @JvmStatic
        fun onDetailsClick(adapter: ExtendedHours_ListAdapter, refNo: String?, view: View?) {
            adapter.interface_data!!.hover_record(refNo!!)
        }

        /**
         * Keeps checked_arraylist and checked_vcreq in step for one row. A checked row copies its
         * number from req_al, so req_al must already hold it from addAllData or a bind.
         */
        @JvmStatic
        fun onItemCheckedChanged(adapter: ExtendedHours_ListAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                checked_arraylist[position] = isChecked
                if (!isChecked) checked_vcreq[position] = "" else checked_vcreq[position] = req_al[position]
            }
        }
    }
}
