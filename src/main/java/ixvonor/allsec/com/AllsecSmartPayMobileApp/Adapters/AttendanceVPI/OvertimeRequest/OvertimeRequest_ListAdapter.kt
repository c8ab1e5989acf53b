/*
 * Shows a RecyclerView list of overtime requests in which each row is a JSON object drawn as a
 * vertical stack of title/value cells. Cells come from two passes. The first follows the label
 * sequence in tblDisplayOrderArrayList but only builds the request-id and date cells. The second
 * follows gridDisplay_order_data, with visibility rules read from ot_controlConfig and status
 * colours from OTConfigStatusDetails. Selection lives in three position-indexed lists that
 * addAllData must size to the data before a row is bound with status "P" and before select-all is
 * used. Row buttons go through the companion functions, which open the request form or call back
 * into interface_data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest

import app.approval.HtmlUtils
import app.boxes.AppUtils
import overtimerequest.OvertimeRequestCallback as ActivityClickListener3
import filter.OvertimeRequestViewHolder
import app.overtime.model.OvertimeControlConfig
import overtime.models.ConfigStatusDetails as OvertimeConfigStatusDetails
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException

class OvertimeRequest_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<OvertimeConfigStatusDetails>,
    status: String,
    tab_selected_position: Int,
    oTControlConfig: ArrayList<OvertimeControlConfig>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_data: ActivityClickListener3
) : RecyclerView.Adapter<OvertimeRequestViewHolder>() {

    /**
     * Kept only for the getter and setter below; onCreateViewHolder inflates
     * R.layout.request_list_item_all whatever this holds.
     */
    private var layoutResourceId = 0
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var OTConfigStatusDetails: ArrayList<OvertimeConfigStatusDetails>? = null

    /**
     * Tab status filter given to the constructor. "P" turns on the checkbox column, "A,R" hides
     * the request-id action cell, and it is matched against OTConfigStatusDetails to colour the
     * VC_STATUS cell.
     */
    lateinit var status: String

    private var tab_selected_position: Int? = null
    /**
     * Receives delete_record and hover_record calls from the companion click handlers; it must be
     * non-null before a delete or status cell is tapped, since those handlers dereference it with
     * !!.
     */
    @JvmField
    var interface_data: ActivityClickListener3? = null

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    private var moduleName: String? = null
    private var refNo: String? = null
    private var stageID: String? = null
    private var level: String? = null
    private var employeeCodes: String? = null
    private var finalRecommendTypeValue: String? = null
    private var flowType: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null
    private var vc_argument: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var editActivityTitle: String? = null
    private var formType: String? = null

    private var enablecheckbox = false
    /**
     * Per position, the request id of a checked row or "" when the row is unchecked; this is what
     * getAllRefData hands out.
     */
    private var checked_vcreq = ArrayList<String>()
    /**
     * Per position, the request id taken from the part of N_REGREQ_ID before the first "|", or ""
     * when the row has no such key.
     */
    private var req_al = ArrayList<String>()
    /**
     * Per position checked flag; onBindViewHolder reads it by index, so its size must match al.
     */
    private var checked_arraylist = ArrayList<Boolean>()
    private var ot_controlConfig = ArrayList<OvertimeControlConfig>()
    private var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()

    init {
        layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        OTConfigStatusDetails = oTConfigStatusDetails
        this.status = status
        this.tab_selected_position = tab_selected_position
        this.interface_data = interface_data
        this.ot_controlConfig = oTControlConfig
        this.gridDisplay_order_data = gridDisplay_order_data

        // The session values read below default to "" when a key is absent from the preferences
        // file "mypre".
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }

    @Throws(JSONException::class)
    fun addAllData() {
        // Rebuilds only when the row count changed, so calling this again with the same number of
        // rows keeps the current selection. If different data has the same size, the old ids stay
        // until a bind rewrites req_al.
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in al!!.indices) {
                checked_arraylist.add(i, false)
                req_al.add(i, "")
                checked_vcreq.add(i, "")

                // Each new row starts unchecked, with "" in both id lists, before the id is filled
                // in.
                val a1 = al!![i].json
                if (a1.has("N_REGREQ_ID")) {
                    val s1 = (a1.getString("N_REGREQ_ID"))
                    // For example, "1234|P" gives "1234"; a value without "|" is kept whole.
                    req_al[i] = s1.split("|").toTypedArray()[0]
                }
            }
            // Notifies only when the lists were rebuilt.
            notifyDataSetChanged()
        }
    }

    /**
     * Every position gets its own view type, so a holder is only ever reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are just positions, so they change when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OvertimeRequestViewHolder {
        // Each holder gets an empty container that onBindViewHolder fills; viewType is ignored
        // because every type uses the same layout.
        val view: View = LayoutInflater.from(context).inflate(R.layout.request_list_item_all, parent, false)

        return OvertimeRequestViewHolder(this, view)

    }

    override fun onBindViewHolder(holder: OvertimeRequestViewHolder, position: Int) {

        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        holder.container.removeAllViews()
        // This is read after removeAllViews, so it is 0 and the cell-building block below runs on
        // every bind.
        val childCount = holder.container.childCount
        var s1 = ""

        // Only the pending tab ("P") shows the selection checkbox. When enablecheckbox is false
        // the checkbox is still set up but its layout is GONE.
        val enb = status.equals("P")
        if (enb) {
            if (enablecheckbox)
                holder.check_boxll.visibility = View.VISIBLE
            else
                holder.check_boxll.visibility = View.GONE

            // Throws IndexOutOfBounds if addAllData has not sized checked_arraylist to al yet.
            holder.select_checkbox.isChecked = checked_arraylist[position]
            if (tblDisplayOrderArrayList!!.size > 0)
                s1 = tblDisplayOrderArrayList!![0].displaySequence
            val labels = s1.split("|").toTypedArray()
            // The stored state is restored before this listener is attached, so the restore does
            // not run the new listener. Later taps update both selection lists through
            // bindCheckChange.
            holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> bindCheckChange(this, position, buttonView, isChecked) }
        }

        // Cells are inflated into the emptied container
        if (childCount == 0) {

            try {
                // Only the first LabelPair is used; its displaySequence is a "|"-separated list of
                // JSON keys. When the list is empty, s1 stays "" and no label matches.
                if (tblDisplayOrderArrayList!!.size > 0)
                    s1 = tblDisplayOrderArrayList!![0].displaySequence
                val labels = s1.split("|").toTypedArray()

                // The whole row is inside a try that catches Exception, so a failure partway
                // through leaves the cells built so far and skips the rest.
                val object1 = al!![position].getJson()

                // refNo, level and date are captured by the click lambdas below. Kotlin closures
                // see a local var's latest value, so a tap uses the values left after the whole
                // bind, whatever order the labels come in.
                var refNo: String? = ""
                var level: String? = ""
                var date = ""
                // Labels missing from the row's JSON are skipped, and of those present only
                // N_REGREQ_ID and D_DATE produce a cell.
                for (lb in labels) {
                    if (object1.has(lb)) {
                        if (lb == "N_REGREQ_ID" || lb == "D_DATE") {

                            val inflatedView =
                                (context as Activity).layoutInflater.inflate(R.layout.grid_detail_view, null)

                            val displayText: TextView = inflatedView.findViewById(R.id.grid_pop_Title)
                            val displayValue: TextView = inflatedView.findViewById(R.id.grid_pop_value)
                            val displayLeftClick: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.i_ask)
                            val employeeStatusView: LinearLayout = inflatedView.findViewById(R.id.employeeStatusView)
                            val launchRequestLayout: LinearLayout = inflatedView.findViewById(R.id.launchRequestLayout)
                            val deleteRequestButton: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.deleteRequestButton)
                            val hoverRequestButton: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.hover_requestButton)
                            val selectCheckbox: CheckBox = inflatedView.findViewById(R.id.selectCheckbox)

                            // On API 24 and above the title goes through HtmlUtils.fromHtml; older
                            // versions use the platform Html.fromHtml.
                            val str: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlUtils.fromHtml(lb)
                            } else {
                                Html.fromHtml(lb)
                            }

                            displayText.text = str

                            var hdnRevokeFlag = ""
                            var planninghrs = ""
                            var changePlanninghrs = ""
                            var Empcode = ""
                            var process_Code = ""

                            // Reads the control flags from ot_controlConfig; if an attribute name
                            // appears more than once, the last entry wins. hdnRevokeFlag is later
                            // passed to the delete handler.
                            for (j in 0 until ot_controlConfig.size) {
                                val a1 = ot_controlConfig[j].attributeName
                                val a2 = ot_controlConfig[j].description
                                val a3 = ot_controlConfig[j].visible

                                if (a1 == "PLANNING_HRS")
                                    planninghrs = a3

                                if (a1 == "CHAGE_PLANNING_HRS")
                                    changePlanninghrs = a3

                                if (a1 == "PROCESS_CODE") {
                                    process_Code = a2
                                    Empcode = a3
                                }

                                if (a1 == "REVOKE_OPTION")
                                    hdnRevokeFlag = a3
                            }

                            if (lb == "Planning Hrs" ||
                                lb == "Approved Start Time" ||
                                lb == "Approved End Time" ||
                                lb == "Total Hrs<br/>(HH:MM)"
                            ) {
                                if (planninghrs == "1") {
                                    if (lb == "Planning Hrs")
                                        inflatedView.setVisibility(View.VISIBLE)
                                    else
                                        inflatedView.setVisibility(View.GONE)
                                } else {
                                    if (lb == "Planning Hrs")
                                        inflatedView.setVisibility(View.GONE)
                                    else
                                        inflatedView.setVisibility(View.VISIBLE)
                                }
                            }

                            if (lb == "Approved Start Time" ||
                                lb == "Approved Planning Hrs" ||
                                lb == "Approved End Time"
                            ) {
                                if (changePlanninghrs == "1") {
                                    if (planninghrs == "1") {
                                        if (lb == "Approved Planning Hrs")
                                            inflatedView.setVisibility(View.VISIBLE)
                                        else
                                            inflatedView.setVisibility(View.GONE)
                                    } else {
                                        if (lb == "Approved Planning Hrs")
                                            inflatedView.setVisibility(View.GONE)
                                        else
                                            inflatedView.setVisibility(View.VISIBLE)
                                    }
                                } else {
                                    inflatedView.setVisibility(View.GONE)
                                }
                            }

                            if (process_Code != "") {
                                if (lb == "Process Code") {
                                    displayText.text = process_Code
                                    if (Empcode == "1") {
                                        inflatedView.setVisibility(View.VISIBLE)
                                    } else {
                                        inflatedView.setVisibility(View.GONE)

                                    }
                                }
                            }

                            // Every cell starts as a plain title/value pair with all action
                            // controls hidden; the request-id branch below turns on the ones it
                            // needs.
                            employeeStatusView.visibility = View.VISIBLE

                            displayLeftClick.setVisibility(View.GONE)
                            deleteRequestButton.setVisibility(View.GONE)
                            hoverRequestButton.setVisibility(View.GONE)
                            launchRequestLayout.visibility = View.GONE
                            selectCheckbox.visibility = View.GONE

                            try {
                                // JSONObject.getString returns the text "null" for a JSON null, so
                                // it is blanked here rather than shown.
                                var fieldValue = if (object1.has(lb)) object1.getString(lb) else ""
                                if (fieldValue == "null")
                                    fieldValue = ""
                                displayValue.text = fieldValue

                                // The date cell is always hidden; its value is kept only so the
                                // edit action can pass it to the form.
                                if (lb == "D_DATE") {
                                    date = fieldValue
                                    inflatedView.setVisibility(View.GONE)
                                }

                                // the request id column holds "<request id>|<status>"
                                if (lb.equals("N_REGREQ_ID", ignoreCase = true)) {
                                    // parts[1] needs a "|" in the value. Without one, the index
                                    // error is not a JSONException, so it escapes to the outer
                                    // catch and the rest of the row is not drawn.
                                    val parts = fieldValue.split("|").toTypedArray()
                                    refNo = parts[0]
                                    level = parts[1]
                                    // Refreshes this row's id in the shared list, so later
                                    // select-all or checkbox taps use the id actually shown.
                                    req_al[position] = refNo
                                }

                                // The approved/rejected tab hides the action cell entirely.
                                if (status == "A,R" && lb == "N_REGREQ_ID")
                                    inflatedView.setVisibility(View.GONE)

                                if (lb.equals("N_REGREQ_ID", ignoreCase = true)) {
                                    displayText.text = "Action"
                                    employeeStatusView.visibility = View.GONE
                                    launchRequestLayout.visibility = View.VISIBLE
                                    // Level "P" shows both the edit icon and the delete button,
                                    // "S" shows only delete, and any other level shows neither.
                                    if (level!! == "P") {
                                        displayLeftClick.visibility = View.VISIBLE
                                        deleteRequestButton.visibility = View.VISIBLE
                                    }
                                    if (level == "S")
                                        deleteRequestButton.visibility = View.VISIBLE
                                }

                                // These listeners are attached to every cell in this pass, but the
                                // buttons are visible only on the action cell. The "!!" on level
                                // above runs only on the request-id cell, where level has just
                                // been set from parts[1].
                                displayLeftClick.setOnClickListener { v -> onActionClick(this, refNo, level, date, v) }
                                deleteRequestButton.setOnClickListener { v -> onItemClick(this, refNo, hdnRevokeFlag, v) }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            holder.container.addView(inflatedView)

                        }

                    }
                }

                // The second pass walks gridDisplay_order_data in order and adds a cell for each
                // shortCode present in the row, titled with its description.
                for (j in gridDisplay_order_data.indices) {

                    val key = gridDisplay_order_data[j].shortCode
                    val value = gridDisplay_order_data[j].description

                    if (object1.has(key)) {

                        val inflatedView =
                            (context as Activity).layoutInflater.inflate(R.layout.grid_detail_view, null)

                        val displayText: TextView = inflatedView.findViewById(R.id.grid_pop_Title)
                        val displayValue: TextView = inflatedView.findViewById(R.id.grid_pop_value)
                        val displayLeftClick: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.i_ask)
                        val employeeStatusView: LinearLayout = inflatedView.findViewById(R.id.employeeStatusView)
                        val launchRequestLayout: LinearLayout = inflatedView.findViewById(R.id.launchRequestLayout)
                        val deleteRequestButton: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.deleteRequestButton)
                        val hoverRequestButton: androidx.appcompat.widget.AppCompatImageView = inflatedView.findViewById(R.id.hover_requestButton)
                        val selectCheckbox: CheckBox = inflatedView.findViewById(R.id.selectCheckbox)

                        // The description may contain HTML, so it is parsed the same way as the
                        // label titles in the first pass.
                        val str: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.fromHtml(value)
                        } else {
                            Html.fromHtml(value)
                        }

                        displayText.text = str


                        var planninghrs = ""
                        var changePlanninghrs = ""
                        var Empcode = ""
                        var process_Code = ""

                        // Reads the same control flags as the first pass, minus REVOKE_OPTION,
                        // which this pass has no use for.
                        for (j in 0 until ot_controlConfig.size) {
                            val a1 = ot_controlConfig[j].attributeName
                            val a2 = ot_controlConfig[j].description
                            val a3 = ot_controlConfig[j].visible

                            if (a1 == "PLANNING_HRS")
                                planninghrs = a3

                            if (a1 == "CHAGE_PLANNING_HRS")
                                changePlanninghrs = a3

                            if (a1 == "PROCESS_CODE") {
                                process_Code = a2
                                Empcode = a3
                            }

                        }

                        // PLANNING_HRS "1" shows "Planning Hrs" and hides the approved start,
                        // approved end and total cells; any other value does the reverse.
                        if (value == "Planning Hrs" ||
                            value == "Approved Start Time" ||
                            value == "Approved End Time" ||
                            value == "Total Hrs (HH:MM)"
                        ) {
                            if (planninghrs == "1") {
                                if (value == "Planning Hrs")
                                    inflatedView.setVisibility(View.VISIBLE)
                                else
                                    inflatedView.setVisibility(View.GONE)
                            } else {
                                if (value == "Planning Hrs")
                                    inflatedView.setVisibility(View.GONE)
                                else
                                    inflatedView.setVisibility(View.VISIBLE)
                            }
                        }

                        // Runs after the block above and can override it for the approved start
                        // and end cells. For example, with CHAGE_PLANNING_HRS "1" and PLANNING_HRS
                        // "0", Approved Start Time stays visible and Approved Planning Hrs is
                        // hidden. With CHAGE_PLANNING_HRS not "1", all three approved cells are
                        // hidden.
                        if (value == "Approved Start Time" ||
                            value == "Approved Planning Hrs" ||
                            value == "Approved End Time"
                        ) {
                            if (changePlanninghrs == "1") {
                                if (planninghrs == "1") {
                                    if (value == "Approved Planning Hrs")
                                        inflatedView.setVisibility(View.VISIBLE)
                                    else
                                        inflatedView.setVisibility(View.GONE)
                                } else {
                                    if (value == "Approved Planning Hrs")
                                        inflatedView.setVisibility(View.GONE)
                                    else
                                        inflatedView.setVisibility(View.VISIBLE)
                                }
                            } else {
                                inflatedView.setVisibility(View.GONE)
                            }
                        }

                        // When PROCESS_CODE has a description, the "Process Code" cell takes that
                        // description as its title and is shown only if its visible flag is "1".
                        if (process_Code != "") {
                            if (value == "Process Code") {
                                displayText.text = process_Code
                                if (Empcode == "1") {
                                    inflatedView.setVisibility(View.VISIBLE)
                                } else {
                                    inflatedView.setVisibility(View.GONE)

                                }
                            }
                        }

                        employeeStatusView.visibility = View.VISIBLE

                        displayLeftClick.setVisibility(View.GONE)
                        deleteRequestButton.setVisibility(View.GONE)
                        hoverRequestButton.setVisibility(View.GONE)
                        launchRequestLayout.visibility = View.GONE
                        selectCheckbox.visibility = View.GONE

                        try {
                            // The date is also picked up here, so a D_DATE grid column sets what
                            // the edit action sends even when the label sequence lacks it.
                            var fieldValue = if (object1.has(key)) object1.getString(key) else ""
                            if (fieldValue == "null")
                                fieldValue = ""
                            displayValue.text = fieldValue

                            if (key == "D_DATE")
                                date = fieldValue

                            // The colour test compares the adapter's tab status with each
                            // configured status, not the row's own VC_STATUS value. Every matching
                            // entry is applied in turn, so the last match sets the colour.
                            for (k in OTConfigStatusDetails!!.indices) {

                                val empStatus = OTConfigStatusDetails!![k].status
                                if (key == "VC_STATUS") {
                                    if (status.equals(empStatus)) {
                                        val colour = OTConfigStatusDetails!![k].colourCode
                                        displayValue.background = context!!.resources.getDrawable(R.drawable.avatar_sambla)
                                        // Color.parseColor throws IllegalArgumentException on a
                                        // malformed code; that is not caught by the JSONException
                                        // handler, so it ends the row's drawing through the outer
                                        // catch.
                                        displayValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colour))
                                        displayValue.setTextColor(Color.WHITE)
                                        // Status badges outside the pending tab can be tapped to
                                        // open details for the row's refNo. refNo is "" if the
                                        // label sequence did not include N_REGREQ_ID.
                                        if (empStatus != "P") {
                                            displayValue.setOnClickListener { v -> onDetailsClick(this, refNo, v) }
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        holder.container.addView(inflatedView)

                    }

                }

            } catch (e: Exception) {
                // Any failure while building a row is only logged, so the row may show fewer cells
                // and no error reaches the user.
                e.printStackTrace()
            }

        }

    }

    fun getLayoutResourceId(): Int {
        return layoutResourceId
    }

    fun setLayoutResourceId(layoutResourceId: Int) {
        this.layoutResourceId = layoutResourceId
    }

    fun getTblDisplayOrderArrayList(): ArrayList<LabelPair>? {
        return tblDisplayOrderArrayList
    }

    fun setTblDisplayOrderArrayList(tblDisplayOrderArrayList: ArrayList<LabelPair>?) {
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
    }

    fun getOTConfigStatusDetails(): ArrayList<OvertimeConfigStatusDetails>? {
        return OTConfigStatusDetails
    }

    fun setOTConfigStatusDetails(OTConfigStatusDetails: ArrayList<OvertimeConfigStatusDetails>?) {
        this.OTConfigStatusDetails = OTConfigStatusDetails
    }

    /**
     * Hides the checkbox column and rebinds every row to apply it.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Returns the live checked_vcreq list, not a copy; blank entries mark unchecked rows.
     */
    fun getAllRefData(): ArrayList<String> {
        return checked_vcreq
    }

    fun getEnablecheckbox(): Boolean {
        return enablecheckbox
    }

    /**
     * Unlike disbaleCheckBox, this does not rebind, so the caller must refresh the adapter for the
     * change to show.
     */
    fun setEnablecheckbox(enablecheckbox: Boolean) {
        this.enablecheckbox = enablecheckbox
    }

    fun getReq_al(): ArrayList<String> {
        return req_al
    }

    /**
     * Replacement lists must match al in size, because binds and checkbox taps index them by
     * position.
     */
    fun setReq_al(req_al: ArrayList<String>) {
        this.req_al = req_al
    }

    fun getChecked_arraylist(): ArrayList<Boolean> {
        return checked_arraylist
    }

    fun setChecked_arraylist(checked_arraylist: ArrayList<Boolean>) {
        this.checked_arraylist = checked_arraylist
    }

    fun getChecked_vcreq(): ArrayList<String> {
        return checked_vcreq
    }

    fun setChecked_vcreq(checked_vcreq: ArrayList<String>) {
        this.checked_vcreq = checked_vcreq
    }

    /**
     * Requires addAllData to have sized all three lists. Selecting copies each row's id into
     * checked_vcreq, and deselecting blanks every entry.
     */
    fun set_Select_Deselect_All(isSelectAll: Boolean) {
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = isSelectAll
            if (isSelectAll)
                checked_vcreq[i] = req_al[i]
            else
                checked_vcreq[i] = ""
        }
        notifyDataSetChanged()
    }

    fun getOt_controlConfig(): ArrayList<OvertimeControlConfig> {
        return ot_controlConfig
    }

    fun setOt_controlConfig(ot_controlConfig: ArrayList<OvertimeControlConfig>) {
        this.ot_controlConfig = ot_controlConfig
    }

    fun getGridDisplay_order_data(): ArrayList<CommonGridDispOrderModel> {
        return gridDisplay_order_data
    }

    fun setGridDisplay_order_data(gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>) {
        this.gridDisplay_order_data = gridDisplay_order_data
    }

    companion object {
        /** Opens the request form for this row. */
        @JvmStatic
        fun onActionClick(adapter: OvertimeRequest_ListAdapter, refNo: String?, level: String?, date: String, view: View?) {
            // The adapter's context must be an Activity, because it is cast to one below to start
            // the form.
            val context = adapter.context
            // Opens the request form with the request id, its level under the "status" key, and
            // the row's date.
            val intent = Intent(context, OverTimeRequest_NewRequest::class.java)
            intent.putExtra("reqId", refNo)
            intent.putExtra("status", level)
            intent.putExtra("date", date)
            (context as Activity).startActivity(intent)
            // Applies the slide-in-right and slide-out-left animation to this transition.
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun onItemClick(adapter: OvertimeRequest_ListAdapter, refNo: String?, hdnRevokeFlag: String, view: View?) {
            // Passes the request id and the REVOKE_OPTION visible flag to the callback, which
            // decides how to delete or revoke.
            adapter.interface_data!!.delete_record(refNo!!, hdnRevokeFlag)
        }

        @JvmStatic
        fun onDetailsClick(adapter: OvertimeRequest_ListAdapter, refNo: String?, view: View?) {
            // Passes the request id to the callback's hover_record.
            adapter.interface_data!!.hover_record(refNo!!)
        }

        @JvmStatic
        fun bindCheckChange(adapter: OvertimeRequest_ListAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                // Keeps both lists in step: for example, checking row 2 whose id is "1234" stores
                // true and "1234"; unchecking stores false and "".
                checked_arraylist[position] = isChecked
                if (!isChecked)
                    checked_vcreq[position] = ""
                else
                    checked_vcreq[position] = req_al[position]
            }
        }
    }
}
