/*
 * Shows planned overtime request rows in a RecyclerView, building each row's cells at bind time
 * from its JSON object, and tracks which rows are selected for multi-row actions. Cells come from
 * two sources. The first display-order entry gives pipe-separated column names, and in the first
 * pass only N_REGREQ_ID produces a cell, the Action cell. The grid display-order list gives key
 * and description pairs. Selection lives in three parallel per-position lists (checked flags,
 * request ids, ids of checked rows), which addAllData sizes to the data and which the select-all
 * and checkbox handlers keep in step. Edit taps open the new-request screen, while delete and
 * status taps are passed to the PlannedOvertimeRecordCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_NewRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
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
import app.attendance.planned.PlannedOtControlConfig as ControlConfigModel
import app.attendance.planned.PlannedOtStatusDetails as OtConfigStatus
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import org.json.JSONException
import app.boxes.AppUtils.getEncryptedPrefs

/**
 * The lists are stored as given, so the adapter reads the caller's lists, and a caller that
 * changes them must notify the adapter and call addAllData again if the row count changed.
 */
class PlannedOvertimeRequest_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<OtConfigStatus>,
    status: String,
    tab_selected_position: Int,
    oTControlConfig: ArrayList<ControlConfigModel>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_data: PlannedOvertimeRecordCallback
) : RecyclerView.Adapter<PlannedOvertimeViewHolder>() {
    /**
     * Tab status code: "P" shows the checkbox area and the Action cell, and in the VC_STATUS cell
     * each configured status code is tested with contains against this value.
     */
    lateinit var status: String
    private var stageID: String? = null
    private var refNo: String? = null
    private var finalRecommendTypeValue: String? = null
    private var moduleName: String? = null
    private var level: String? = null
    private var editActivityTitle: String? = null
    private var employeeCodes: String? = null
    private var formType: String? = null
    private var flowType: String? = null
    private var vc_argument: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_popupTitle2: String? = null
    private var vc_argument_flag2: String? = null
    /**
     * Per position, the request id of a checked row or an empty string. allRefData exposes this
     * list.
     */
    var checked_vcreq: ArrayList<String> = ArrayList()
    /**
     * Per position, the request id taken from the text before the first "|" of N_REGREQ_ID, or
     * empty when the row lacks that key. Binding a row overwrites its entry.
     */
    var req_al: ArrayList<String> = ArrayList()
    /**
     * Per-position checked flags; only addAllData resizes the three selection lists, so reading
     * them by position throws IndexOutOfBoundsException until it has run for the current data.
     */
    var checked_arraylist = ArrayList<Boolean>()
    var ot_controlConfig: ArrayList<ControlConfigModel> = ArrayList()
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel> = ArrayList()
    var layoutResourceId: Int = 0
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var OTConfigStatusDetails: ArrayList<OtConfigStatus>? = null
    private var tab_selected_position: Int? = null
    var interface_data: PlannedOvertimeRecordCallback? = null

    // Shared pref
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    /**
     * Shows the detail layout holding the checkbox on rows bound while status is "P". A change
     * only appears after a notify, as disbaleCheckBox does.
     */
    var enablecheckbox: Boolean = false

    init {
        // Store the constructor arguments
        this.layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.OTConfigStatusDetails = oTConfigStatusDetails
        this.status = status
        this.tab_selected_position = tab_selected_position
        this.interface_data = interface_data
        this.ot_controlConfig = oTControlConfig
        this.gridDisplay_order_data = gridDisplay_order_data


        // Shared Prefs
        sharedPref = getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }

    fun addAllData() {
        // Rebuilds only when the count differs, so a second call with the same number of rows
        // keeps the current selection. Example: one row with N_REGREQ_ID "57|P" and one without
        // gives req_al ["57", ""], checked_vcreq ["", ""] and both flags false.
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in al!!.indices) {
                checked_arraylist.add(i, false)
                req_al.add(i, "")
                checked_vcreq.add(i, "")

                val det = al!!.get(i).json

                if (det.has("N_REGREQ_ID")) {
                    val den_id = det.getString("N_REGREQ_ID")
                    val den_ids = den_id.split("|").toTypedArray()
                    req_al.set(i, den_ids[0])
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Copies ids from req_al, so it relies on addAllData having sized both lists alike. Example:
     * req_al ["57", "60"] with true gives checked_vcreq ["57", "60"], and false gives ["", ""].
     */
    fun set_Select_Deselect_All(`val`: Boolean) {
        for (i in checked_arraylist.indices) {
            checked_arraylist.set(i, `val`)
            val refValue: String
            refValue = if (`val`) {
                req_al.get(i)
            } else {
                ""
            }
            checked_vcreq.set(i, refValue)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every selection, as after a multiple submit.
     */
    fun enableCheckBoxDeselect() {
        set_Select_Deselect_All(false)
    }

    /**
     * Hides the checkbox area on the next bind but leaves the checked flags and selected ids as
     * they were.
     */
    fun disbaleCheckBox() {
        this.enablecheckbox = false
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: PlannedOvertimeViewHolder, position: Int) {
        val tl_layout = holder.childLayout
        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        tl_layout.removeAllViews()
        // Read after removeAllViews, so it is always zero and the cell-building block below runs
        // on every bind.
        val noOfChild = tl_layout.childCount
        var Column = ""

        if (status == "P") {
            if (enablecheckbox) {
                holder.detailLayout.setVisibility(View.VISIBLE)
            } else {
                holder.detailLayout.setVisibility(View.GONE)
            }

            // The stored flag is restored before the new listener is attached. Holders are kept
            // per position, so a callback fired by the old listener has the same position and
            // writes the same value back.
            val booleanval = checked_arraylist.get(position)
            holder.selectCheckBox.setChecked(booleanval)

            if (tblDisplayOrderArrayList!!.size > 0) Column =
                tblDisplayOrderArrayList!!.get(0).displaySequence
            val columns = Column.split("|").toTypedArray()

            // The listener captures the bound position, and onCheckChanged updates the flag and
            // the selected id together.
            holder.selectCheckBox.setOnCheckedChangeListener { compoundButton, b -> onCheckChanged(this, position, compoundButton, b) }
        }

        // Cells are added to the emptied holder, so changes to a row's JSON are shown on rebind.
        if (noOfChild == 0) {
            try {
                //*****Column names come from the first display order entry
                if (tblDisplayOrderArrayList!!.size > 0) Column =
                    tblDisplayOrderArrayList!!.get(0).displaySequence
                val columns = Column.split("|").toTypedArray()
                val data = al!!.get(position).json
                var req_id = ""
                var refNo: String? = ""
                var approveButtonStatus = ""

                // In this pass only a column named exactly N_REGREQ_ID and present in the row gets
                // a cell, and it becomes the Action cell.
                for (i in columns.indices) {
                    if (data.has(columns[i])) {
                        if (columns[i] == "N_REGREQ_ID") {
                            // The context must be an Activity. The cell is inflated without a
                            // parent and added to the row further down.
                            val v = (context as Activity).getLayoutInflater()
                                .inflate(R.layout.remember_grid_table_item, null)

                            //*****Get values
                            val txtHeader = v.findViewById<TextView>(R.id.txtHeader)
                            val txtValue = v.findViewById<TextView>(R.id.txtValue)
                            val remEmpEditIcon = v.findViewById<AppCompatImageView>(R.id.editIcon)
                            val remLlValue = v.findViewById<LinearLayout>(R.id.ll_value)
                            val remEmpllAction = v.findViewById<LinearLayout>(R.id.ll_action)
                            val remGridDelIcon = v.findViewById<AppCompatImageView>(R.id.deleteIcon)
                            val remGridInfoIcon = v.findViewById<AppCompatImageView>(R.id.infoIcon)
                            val remDelrow = v.findViewById<CheckBox>(R.id.delrow)

                            // The flagged fromHtml overload exists from API 24, and older devices
                            // use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                txtHeader.setText(Html.fromHtml(columns[i], Html.FROM_HTML_MODE_LEGACY))
                            else txtHeader.setText(Html.fromHtml(columns[i]))

                            remLlValue.setVisibility(View.VISIBLE)
                            remEmpEditIcon.visibility = View.GONE
                            remGridDelIcon.visibility = View.GONE
                            remGridInfoIcon.visibility = View.GONE
                            remEmpllAction.visibility = View.GONE
                            remDelrow.visibility = View.GONE


                            //*****Get the value from json
                            var json_value = ""
                            try {
                                if (data.has(columns[i])) json_value = data.getString(columns[i])
                                // org.json returns the text "null" for a JSON null, so it is shown
                                // blank.
                                if (json_value == "null") {
                                    json_value = ""
                                }
                                txtValue.text = json_value
                                if (columns[i].contains("N_REGREQ_ID")) {
                                    // Example: "123|P" gives request id "123" and button status
                                    // "P". A value without "|" throws at det[1], which is not a
                                    // JSONException, so the outer catch takes it and the row's
                                    // remaining cells are not added.
                                    val det = json_value.split("|").toTypedArray()
                                    req_id = det[0]
                                    refNo = req_id
                                    approveButtonStatus = det[1]
                                    req_al.set(position, req_id)
                                }


                                //*****Column specific visibility
                                if (status != "P") v.visibility = View.GONE
                                if (columns[i].contains("N_REGREQ_ID")) {
                                    txtHeader.text = "Action"
                                    remLlValue.setVisibility(View.GONE)
                                    remEmpllAction.setVisibility(View.VISIBLE)
                                    // Edit and delete appear only when the part after "|" is "P".
                                    if (approveButtonStatus == "P") {
                                        remEmpEditIcon.visibility = View.VISIBLE
                                        remGridDelIcon.visibility = View.VISIBLE
                                    }
                                }

                                //*****Set on click listener
                                remEmpEditIcon.setOnClickListener { view -> onEditClick(this, refNo, view) }
                                remGridDelIcon.setOnClickListener { view -> onDeleteClick(this, refNo, view) }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            //*****Add layout to the parent layout
                            tl_layout.addView(v)
                        }
                    }
                }


                var KeyValue = ""
                var field = ""

                // Second pass: each grid entry's shortCode is the JSON key and its description the
                // header, in list order. Keys the row lacks get no cell.
                for (grid_data_position in gridDisplay_order_data.indices) {
                    KeyValue = gridDisplay_order_data.get(grid_data_position).shortCode
                    field = gridDisplay_order_data.get(grid_data_position).description
                    if (!data.has(KeyValue)) {
                        continue
                    }
                    val v =
                        (context as Activity).layoutInflater.inflate(
                            R.layout.remember_grid_table_item,
                            null
                        )

                    //*****Get values
                    var json_value = ""
                    val txtHeader = v.findViewById<TextView>(R.id.txtHeader)
                    val txtValue = v.findViewById<TextView>(R.id.txtValue)
                    val remEmpEditIcon = v.findViewById<AppCompatImageView>(R.id.editIcon)
                    val remLlValue = v.findViewById<LinearLayout>(R.id.ll_value)
                    val remEmpllAction = v.findViewById<LinearLayout>(R.id.ll_action)
                    val remGridDelIcon = v.findViewById<AppCompatImageView>(R.id.deleteIcon)
                    val remGridInfoIcon = v.findViewById<AppCompatImageView>(R.id.infoIcon)
                    val remDelrow = v.findViewById<CheckBox>(R.id.delrow)


                    //*****Set common data
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        txtHeader.text = Html.fromHtml(field, Html.FROM_HTML_MODE_LEGACY)
                    else txtHeader.text = Html.fromHtml(field)
                    remLlValue.setVisibility(View.VISIBLE)
                    remEmpEditIcon.visibility = View.GONE
                    remGridDelIcon.visibility = View.GONE
                    remGridInfoIcon.visibility = View.GONE
                    remEmpllAction.visibility = View.GONE
                    remDelrow.visibility = View.GONE

                    //*****Get the value from json
                    try {
                        if (data.has(KeyValue)) json_value = data.getString(KeyValue)
                        if (json_value == "null") {
                            json_value = ""
                        }
                        txtValue.text = json_value
                        // Parsed as in the Action cell. Assigning refNo here also changes the id
                        // that listeners set in the first pass will use.
                        if (KeyValue.contains("N_REGREQ_ID")) {
                            val det = json_value.split("|").toTypedArray()
                            req_id = det[0]
                            refNo = det[0]
                            approveButtonStatus = det[1]
                            req_al.set(position, req_id)
                        }


                        //*****Column specific visibility
                        when (KeyValue) {
                            "Select" -> {
                                v.visibility = View.GONE
                            }

                            "Action" -> {
                                v.visibility = View.GONE
                            }

                            "VC_OB_TYPE" -> {
                                v.visibility = View.GONE
                            }
                        }

                        // Each configured code is tested against the adapter's status, not the
                        // cell text, so a status of "P" with codes "P" and "A" styles only with
                        // the "P" colour. When several codes match, the last one's tint wins.
                        for (t in OTConfigStatusDetails!!.indices) {
                            val `val` = OTConfigStatusDetails!!.get(t) as Any
                            val StatusColor = OTConfigStatusDetails!!.get(t).colourCode
                            val StatusCode = OTConfigStatusDetails!!.get(t).status
                            if (KeyValue == "VC_STATUS") if (status.contains(
                                    StatusCode
                                )
                            ) {
                                txtValue.background = context!!.getResources()
                                    .getDrawable(R.drawable.status_rounded_grid)
                                // Color.parseColor throws IllegalArgumentException for a colour it
                                // cannot parse. That skips the JSONException catch, so the outer
                                // catch ends the row.
                                txtValue.backgroundTintList = ColorStateList.valueOf(
                                    Color.parseColor(StatusColor)
                                )
                                txtValue.setTextColor(Color.WHITE)
                                // Tapping a status other than "P" hands the request id to
                                // hover_record on the callback.
                                if (StatusCode != "P") txtValue.setOnClickListener { view -> onHoverClick(this, refNo, view) }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    //*****Add layout to the parent layout
                    tl_layout.addView(v)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlannedOvertimeViewHolder {
        // The row layout is fixed. The parent is passed with attachToRoot false so the item gets
        // RecyclerView layout params without being attached here.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.remember_timeline_list, parent, false)
        return PlannedOvertimeViewHolder(this, itemView)
    }

    override fun getItemCount(): Int {
        return al!!.size
    }

    /**
     * Ids equal positions, so an id follows the index rather than the request.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Returns the live list, so later selection changes show through. Unchecked rows hold empty
     * strings.
     */
    val allRefData: ArrayList<String>
        get() = checked_vcreq

    companion object {
        @JvmStatic
        fun onEditClick(adapter: PlannedOvertimeRequest_ListAdapter, refNo: String?, view: View?) {
            val context = adapter.context
            val intent = Intent(context, PlannedOvertimeRequest_NewRequest::class.java)
            intent.putExtra("reqId", refNo)
            (context as Activity).startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }

        @JvmStatic
        fun onDeleteClick(adapter: PlannedOvertimeRequest_ListAdapter, refNo: String?, view: View?) {
            // Only forwards the id, and none of the adapter's lists change here.
            adapter.interface_data!!.delete_record(refNo!!)
        }

        @JvmStatic
        fun onHoverClick(adapter: PlannedOvertimeRequest_ListAdapter, refNo: String?, view: View?) {
            // Forwards the id of the row whose status was tapped.
            adapter.interface_data!!.hover_record(refNo!!)
        }

        @JvmStatic
        fun onCheckChanged(adapter: PlannedOvertimeRequest_ListAdapter, position: Int, compoundButton: CompoundButton?, b: Boolean) {
            with(adapter) {
                checked_arraylist.set(position, b)
                if (!b) checked_vcreq.set(position, "")
                else checked_vcreq.set(position, req_al.get(position))
            }
        }
    }
}
