/*
 * Shows one card per future-date overtime record, where each record is a JSON object, in a
 * RecyclerView. The first LabelPair's pipe-separated display sequence decides which JSON keys
 * become label/value rows on a card. The control-config entries decide which rows are visible, and
 * the status details decide which values get coloured. When status is "P", a checkbox per card
 * keeps the selection in three lists that share positions with al. addAllData must size those
 * lists before a pending bind reads them. Icon and value clicks go through the companion
 * functions, which either open the request screen or report to the callback interface.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_NewRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import app.boxes.AppUtils
import overtime.models.OverTimeControlConfig as ControlConfigEntry
import overtime.models.ConfigStatusDetails as OTConfigStatus
import app.employee.JsonResponse
import app.employee.LabelPair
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
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException
import org.json.JSONObject

/**
 * All constructor arguments are copied into fields by init. status is compared as a literal
 * string, e.g. "P" or "A,R".
 */
class OverTime_ListAdapter_FutureDate(
    context: Context, resource: Int, al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>, oTConfigStatusDetails: ArrayList<OTConfigStatus>,
    status: String, tab_selected_position: Int,
    oTControlConfig: ArrayList<ControlConfigEntry>,
    interface_data: OverTimeFutureDateRecordCallback,

    ) : RecyclerView.Adapter<OverTimeListFutureDateViewHolder?>(){
    private var context: Context? = null
    var layoutResourceId = 0
    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var OTConfigStatusDetails: ArrayList<OTConfigStatus>? = null
    lateinit var status: String
    private var tab_selected_position: Int? = null
    /**
     * Selection flag for each position, at the same index as al.
     */
    var checked_arraylist = ArrayList<Boolean>()
    /**
     * Request id for each position while that position is checked, otherwise "".
     */
    var checked_vcreq = ArrayList<String>()
    /**
     * Request id for each position, taken as the part of N_REGREQ_ID before the first "|", or ""
     * if the record has no such key.
     */
    var req_al = ArrayList<String>()
    /**
     * Scanned again for every row built in onBindViewHolder to read the visibility flags.
     */
    var ot_controlConfig = ArrayList<ControlConfigEntry>()
    private var editActivityTitle: String? = null
    private var level: String? = null
    private var finalRecommendTypeValue: String? = null
    private var formType: String? = null
    private var vc_argument: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var stageID: String? = null
    /**
     * Receives the hover and delete actions raised by the companion click handlers.
     */
    @JvmField
    var interface_data: OverTimeFutureDateRecordCallback? = null
    private var refNo: String? = null
    private var moduleName: String? = null
    private var flowType: String? = null
    /**
     * The checkbox container is shown only when this is true and status is "P".
     */
    var enablecheckbox = false
    private var employeeCodes: String? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * Returns the adapter's own list rather than a copy, so toggles made later also change what
     * the caller holds.
     */
    fun getAllRefData(): ArrayList<String> {

        return checked_vcreq
    }

    init {
        layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.OTConfigStatusDetails = oTConfigStatusDetails
        this.status = status
        this.tab_selected_position = tab_selected_position
        this.interface_data = interface_data
        this.ot_controlConfig = oTControlConfig
        // Session values come from the preferences returned for "mypre". Any missing key becomes
        // "".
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
        // The lists are rebuilt only when their size differs from al. For example, with 5 records
        // and lists of 3, all three lists are reset to 5 entries of false/"". A new al of the same
        // size keeps the earlier selections.
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in al!!.indices) {
                checked_arraylist.add(i, false)
                req_al.add(i, "")
                checked_vcreq.add(i, "")
                val e_data: JSONObject = al!!.get(i).json
                if (e_data.has("N_REGREQ_ID")) {

                    val vc_regReqId = e_data.getString("N_REGREQ_ID")
                    // For example, "1234|P" gives the request id "1234".
                    val vc_reqId_sp = vc_regReqId.split("|").toTypedArray()[0]

                    req_al[i] = vc_reqId_sp
                }
            }
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(
        holder: OverTimeListFutureDateViewHolder,
        position: Int
    ) {
        // Holders are reused, so the checkbox state is restored from checked_arraylist on every
        // bind.
        val labelValue_layout = holder.childLayout
        if (status.equals("P")) {
            if (enablecheckbox) holder.parentLayout.visibility = View.VISIBLE else holder.parentLayout.visibility = View.GONE
            holder.checkBox.isChecked = checked_arraylist[position]

        }

        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        labelValue_layout.removeAllViews()
        // This is always 0 right after removeAllViews, so the row-building block below runs on
        // every bind.
        val count = labelValue_layout.childCount


        if (status.equals("P")) {
            var value = ""
            if (tblDisplayOrderArrayList!!.size > 0) {
                value = tblDisplayOrderArrayList!![0].displaySequence
            }
            val label_arraly = value.split("|").toTypedArray()
            // The listener captures this bind's position, so a toggle writes to that index in the
            // selection lists.
            holder.checkBox.setOnCheckedChangeListener { group, isChecked -> onCheckedChanged(this, position, group, isChecked) }

        }
        if (count == 0) {
            try {


                var value1 = ""
                if (tblDisplayOrderArrayList!!.size > 0) {
                    value1 = tblDisplayOrderArrayList!![0].displaySequence
                }
                // Each entry is both the JSON key that is looked up and the label text that is
                // shown. Entries missing from the record are skipped.
                val label_arraly1 = value1.split("|").toTypedArray()
                val e_data: JSONObject = al!!.get(position).json
                var refNo: String? = ""
                for (x in label_arraly1) {
                    try {
                        if (!e_data.has(x)) continue
                        // The context must be an Activity. A failed cast is caught at the inner
                        // catch, which stops building this card.
                        val inflater = (context as Activity?)!!.layoutInflater
                        val row_view: View = inflater.inflate(R.layout.overtime_details_future_date_row, null)
                        val label_tv = row_view.findViewById<TextView>(R.id.label)
                        val value_tv = row_view.findViewById<TextView>(R.id.value)
                        val img_open_req = row_view.findViewById<AppCompatImageView>(R.id.iv_open_request)
                        val lay_value = row_view.findViewById<LinearLayout>(R.id.lay_value)
                        val lay_approver_action = row_view.findViewById<LinearLayout>(R.id.lay_approver_action)
                        val img_lay_approve = row_view.findViewById<AppCompatImageView>(R.id.img_lay_approve)
                        val img_delete_lay = row_view.findViewById<AppCompatImageView>(R.id.img_delete_lay)
                        val lay_check = row_view.findViewById<CheckBox>(R.id.lay_check)
                        // Labels are parsed as HTML, so "Total Hrs<br/>(HH:MM)" shows with a line
                        // break.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            label_tv.text = HtmlUtils.toSpannedFromHtml(x)
                        } else {
                            label_tv.text = Html.fromHtml(x)
                        }

                        var hdnRevokeFlag = ""
                        var flag_chage_plan = ""
                        var level1_1 = ""
                        var level1_3 = ""
                        var level1_4 = ""
                        // If the same attribute appears more than once, the last entry wins,
                        // because each match overwrites the flag.
                        for (a in ot_controlConfig.indices) {
                            val key = ot_controlConfig[a].attributeName
                            val level1_level1_desc = ot_controlConfig[a].description
                            val level1_level1_flg = ot_controlConfig[a].visible
                            if (key == "PLANNING_HRS") flag_chage_plan = level1_level1_flg
                            if (key == "CHAGE_PLANNING_HRS") level1_1 = level1_level1_flg
                            if (key == "PROCESS_CODE") {
                                level1_4 = level1_level1_flg
                                level1_3 = level1_level1_desc
                            }
                            if (key == "REVOKE_OPTION") hdnRevokeFlag = level1_level1_flg
                        }
                        // With PLANNING_HRS visible ("1"), Planning Hrs is shown and Approved
                        // Start/End and Total Hrs are hidden. Any other value does the reverse.
                        if (flag_chage_plan == "1") {
                            when (x) {
                                "Planning Hrs", "Approved Start Time", "Approved End Time", "Total Hrs<br/>(HH:MM)" -> if (x == "Planning Hrs") row_view.visibility = View.VISIBLE else row_view.visibility = View.GONE
                            }
                        } else {
                            when (x) {
                                "Planning Hrs", "Approved Start Time", "Approved End Time", "Total Hrs<br/>(HH:MM)" -> if (x == "Planning Hrs") row_view.visibility = View.GONE else row_view.visibility = View.VISIBLE
                            }
                        }
                        // CHAGE_PLANNING_HRS can override the approved rows again. For example,
                        // with both flags "1", Planning Hrs and Approved Planning Hrs show while
                        // Approved Start/End stay hidden. When CHAGE_PLANNING_HRS is not "1", all
                        // three approved rows are hidden.
                        if (level1_1 == "1") {
                            if (flag_chage_plan == "1") {
                                when (x) {
                                    "Approved Start Time", "Approved End Time", "Approved Planning Hrs" -> if (x == "Approved Planning Hrs") row_view.visibility = View.VISIBLE else row_view.visibility = View.GONE
                                }
                            } else {
                                when (x) {
                                    "Approved Start Time", "Approved End Time", "Approved Planning Hrs" -> if (x == "Approved Planning Hrs") row_view.visibility = View.GONE else row_view.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            when (x) {
                                "Approved Start Time", "Approved End Time", "Approved Planning Hrs" -> row_view.visibility = View.GONE
                            }
                        }
                        // The Process Code label is replaced with the configured description. The
                        // row shows only when the PROCESS_CODE flag is "1".
                        if (level1_3 != "") {
                            when (x) {
                                "Process Code" -> {
                                    label_tv.text = level1_3
                                    if (level1_4 == "1") row_view.visibility = View.VISIBLE else row_view.visibility = View.GONE
                                }
                            }
                        }

                        // Default state for a new row: the value is shown and every action control
                        // is hidden.
                        lay_value.setVisibility(View.VISIBLE)
                        img_open_req.setVisibility(View.GONE)
                        img_lay_approve.setVisibility(View.GONE)
                        img_delete_lay.setVisibility(View.GONE)
                        lay_approver_action.setVisibility(View.GONE)
                        lay_check.setVisibility(View.GONE)


                        try {
                            // The key was checked at the top of the loop. A JSON null read as the
                            // text "null" is shown as blank.
                            var value = e_data.getString(x)
                            if (value == "null" || value == "") {
                                value = ""
                            }


                            value_tv.text = value
                            // An N_REGREQ_ID value has the form "id|status". For "1234|P", refNo
                            // and req_al[position] become "1234" and value becomes "P", which
                            // shows the open and approve icons. A value without "|" throws here,
                            // which ends this card's rows at the inner catch.
                            if (x.contains("N_REGREQ_ID")) {
                                val vc_reqno = value.split("|").toTypedArray()[0]
                                refNo = vc_reqno
                                value = value.split("|").toTypedArray()[1]
                                req_al[position] = vc_reqno

                            }

                            if (x == "Action" || x == "Select") {
                                row_view.setVisibility(View.GONE)
                            }
                            if (status != "P") {
                                if (x == "N_REGREQ_ID") row_view.visibility = View.GONE
                            }
                            // App. Remarks is shown only when status is exactly "A,R".
                            if (status != "A,R") {
                                if (x == "App. Remarks") row_view.visibility = View.GONE
                            }
                            if (x.contains("N_REGREQ_ID")) {
                                label_tv.text = "Action"
                                lay_value.setVisibility(View.GONE)
                                lay_approver_action.setVisibility(View.VISIBLE)
                                if (value == "P") {
                                    img_open_req.setVisibility(View.VISIBLE)
                                    img_lay_approve.setVisibility(View.VISIBLE)
                                }


                            }
                            // refNo is a variable declared outside the loop and captured by these
                            // listeners. A click reads its value at click time, so rows built
                            // before the N_REGREQ_ID row still get that row's id. If that row
                            // never appears, refNo stays "".
                            img_open_req.setOnClickListener { v -> onOpenRequestClick(this, refNo, v) }

                            img_lay_approve.setOnClickListener { v -> onItemClick(this, refNo, hdnRevokeFlag, v) }
                            // A value is coloured when its label matches the config header and the
                            // adapter status matches the config status. If Color.parseColor
                            // rejects the code, the inner catch stops building the card. Values
                            // for statuses other than "P" also report a hover on click.
                            for (m in OTConfigStatusDetails!!.indices) {
                                val key = OTConfigStatusDetails!![m].header
                                val color = OTConfigStatusDetails!![m].colourCode
                                val status_t = OTConfigStatusDetails!![m].status
                                if (key == x && status == status_t) {
                                    value_tv.background = context!!.resources.getDrawable(R.drawable.linear_rounded_corder_5dp)
                                    value_tv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                                    value_tv.setTextColor(Color.WHITE)
                                    if (status_t != "P") {
                                        value_tv.setOnClickListener { v -> onHoverClick(this, refNo, v) }
                                    }
                                }
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }


                        // A row is added only if nothing above threw. If something threw, the
                        // break skips all later labels of this card.
                        labelValue_layout.addView(row_view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }



    /**
     * Every card uses the same layout. The holder gets the adapter so it can reach the adapter's
     * state.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OverTimeListFutureDateViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.overtime_layout_details_future_date_layout, parent, false
        )
        return OverTimeListFutureDateViewHolder(this, view)
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return al!!.size
    }

    /**
     * Clears the flag and rebinds every card, which hides the checkbox containers.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Applies one choice to every position. Selecting all copies each req_al id into
     * checked_vcreq, e.g. ["1234", ""] for records with and without an id. Deselecting clears
     * every id to "".
     */
    fun set_Select_Deselect_All(isSelect: Boolean) {
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = isSelect
            checked_vcreq[i] = if (isSelect) req_al[i] else ""
        }
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onOpenRequestClick(adapter: OverTime_ListAdapter_FutureDate, refNo: String?, v: View?) {
            val context = adapter.context
            val intent = Intent(context, OverTime_FutureDate_NewRequest::class.java)
            intent.putExtra("reqId", refNo)
            (context as Activity?)!!.startActivity(intent)
            (context as Activity?)!!.overridePendingTransition(
                R.anim.abc_slide_in_bottom,
                R.anim.abc_slide_out_bottom
            )
        }

        @JvmStatic
        fun onHoverClick(adapter: OverTime_ListAdapter_FutureDate, refNo: String?, v: View?) {
            // The !! on refNo throws if refNo is null. Binding only ever assigns non-null strings
            // to it.
            adapter.interface_data!!.hover_record(refNo!!)
        }

        @JvmStatic
        fun onItemClick(adapter: OverTime_ListAdapter_FutureDate, refNo: String?, hdnRevokeFlag: String, v: View?) {
            // Passes the REVOKE_OPTION flag read when the row was built along with the reference
            // number.
            adapter.interface_data!!.delete_record(refNo!!, hdnRevokeFlag)
        }

        @JvmStatic
        fun onCheckedChanged(adapter: OverTime_ListAdapter_FutureDate, position: Int, group: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                checked_arraylist[position] = isChecked

                if (!isChecked) {
                    checked_vcreq[position] = ""
                } else {
                    checked_vcreq[position] = req_al[position]
                }
            }
        }
    }
}
