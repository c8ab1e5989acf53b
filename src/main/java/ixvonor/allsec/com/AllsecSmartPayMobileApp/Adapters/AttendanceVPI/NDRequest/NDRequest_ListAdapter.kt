/*
 * Shows a RecyclerView list of requests. Each item is a JSON record whose fields become
 * label/value rows inside the item's child layout. A bind clears that layout, adds an action row
 * for the N_REGREQ_ID field if it is named in the first display-sequence entry, then adds one row
 * for each grid display-order entry present in the record, tinting the VC_STATUS cell from the
 * status config. On the pending tab (status "P") each item's check box is backed by three parallel
 * lists: addAllData fills them, onCheckChanged and set_Select_Deselect_All update them, and
 * getAllRefData reads them back. addAllData must run before the pending tab binds, since check
 * state is read by position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest

import app.approval.HtmlUtils
import app.boxes.AppUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.requests.ConfigStatusDetails
import app.requests.ControlConfig

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequest_NewRequest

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

/**
 * Taps on the edit, approve and status cells are routed through the companion functions, which
 * either start the new-request screen or call interface_data with the row's request id.
 */
class NDRequest_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    oTConfigStatusDetails: ArrayList<ConfigStatusDetails>,
    status: String,
    tab_selected_position: Int,
    oTControlConfig: ArrayList<ControlConfig>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_data: ListActionCallback
) : RecyclerView.Adapter<ListViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    var layoutResourceId: Int
    private var context: Context?
    private var al: ArrayList<JsonResponse>?
    var tblDisplayOrderArrayList: ArrayList<LabelPair>?
    var OTConfigStatusDetails: ArrayList<ConfigStatusDetails>?
    lateinit var status: String
    private var tab_selected_position: Int?
    var ot_controlConfig: ArrayList<ControlConfig>
    /**
     * These session and request fields are only assigned here or in init and are not read by the
     * shown methods.
     */
    private var employeeCodes: String? = null
    var checked_arraylist = ArrayList<Boolean>()
    var checked_vcreq = ArrayList<String>()
    private var vc_argument: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null

    /**
     * Only consulted on the pending tab; when false the check box column is hidden even though the
     * checked lists keep their values.
     */
    var enablecheckbox = false
    /**
     * Parallel to al: index i holds the request id taken from item i's N_REGREQ_ID value, or "" if
     * the record lacks that key.
     */
    var req_al = ArrayList<String>()
    private var refNo: String? = null
    private var editActivityTitle: String? = null
    private var moduleName: String? = null
    private var formType: String? = null
    private var level: String? = null
    private var flowType: String? = null
    private var stageID: String? = null
    /**
     * Returns the live list itself, one slot per item, where unchecked items hold "" and checked
     * ones hold their request id. Callers must skip the blank entries. For example, with three
     * items and only the second checked, the list is ["", "R2", ""].
     */
    fun getAllRefData(): ArrayList<String> {
        return checked_vcreq
    }

    /**
     * Only hides the check boxes on the next bind. Checked flags and collected ids stay as they
     * were.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    @Throws(JSONException::class)
    fun addAllData() {
        // Rebuilds only when the item count differs from the flag count. A new list of the same
        // size keeps the old flags and ids. For example, 5 items and an empty flag list give 5
        // false flags, 5 blank selections and up to 5 ids.
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in 0 until al!!.size) {
                checked_arraylist.add(i, false)
                req_al.add(i, "")
                checked_vcreq.add(i, "")
                val a1 = al!![i].json
                if (a1.has("N_REGREQ_ID")) {
                    val str = a1.getString("N_REGREQ_ID")
                    // The id is the part before the first "|". A value with no "|" is kept whole,
                    // so "R7|P" gives "R7" and "R7" also gives "R7".
                    val new = str.split("|").toTypedArray()
                    req_al[i] = new[0];
                }
            }
            notifyDataSetChanged()
        }
    }
    var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
    @JvmField
    var interface_data: ListActionCallback? = null
    private var sharedPref: SharedPreferences?= null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId:String? = null
    private var EmployeeId:String? = null
    private var role:String? = null
    private var finalRecommendTypeValue:String? = null
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // holder.childLayout holds the generated rows. Rebuilding them on each bind keeps one row
        // per field however often the item is rebound.
        val u: ViewGroup = holder.childLayout
        // The child layout is cleared first, so the rows are rebuilt on every bind of this holder.
        u.removeAllViews()
        // Read after the views are cleared, so this count is zero and the build block below runs
        // on every bind.
        val total_chk_r = holder.childLayout.childCount

        var str_selected = ""

        if (status == "P") {
            if(enablecheckbox){
                holder.check_boxll.visibility = View.VISIBLE
            }else{
                holder.check_boxll.visibility = View.GONE
            }
            val w = holder.select_checkbox
            // Indexes checked_arraylist by position, so on the pending tab addAllData must already
            // have sized it to al, or this throws.
            w.isChecked = checked_arraylist[position]
            if (tblDisplayOrderArrayList!!.size > 0) {
                str_selected = tblDisplayOrderArrayList!!.get(0).displaySequence
            }
            val strArr = str_selected.split("|").toTypedArray()

            // The stored state is restored before the listener is replaced. A holder serves only
            // one position, so a listener left from an earlier bind writes that same position's
            // value back.
            w.setOnCheckedChangeListener { button, b -> onCheckChanged(this, position, button, b) }
        }

        // Rows are built while the item layout is empty
        if (total_chk_r == 0) {
            try {
                if (tblDisplayOrderArrayList!!.size > 0) {
                    str_selected = tblDisplayOrderArrayList!!.get(0).displaySequence
                }
                val strArr = str_selected.split("|").toTypedArray()
                val a1 = al!![position].json
                var refNo: String? = ""
                // Only the first display-order entry's sequence is used. Its "|"-separated keys
                // are checked against the record, but only N_REGREQ_ID produces a row here.
                for (str in strArr) {
                    if (a1.has(str))
                    {
                        if (str == "N_REGREQ_ID") {
                            val v = (context as Activity).layoutInflater.inflate(
                                R.layout.combined_approvecard_listitem,
                                null
                            )
                            val tv: TextView = v.findViewById(R.id.row_left)
                            val tv2: TextView = v.findViewById(R.id.row_val)
                            val img_edit: AppCompatImageView = v.findViewById(R.id.img_edit)
                            val lyt_Linear: LinearLayout = v.findViewById(R.id.lyt_linear)
                            val lyt_action: LinearLayout = v.findViewById(R.id.lyt_action)
                            val img_approve: AppCompatImageView = v.findViewById(R.id.img_approve)
                            val img_reject: AppCompatImageView = v.findViewById(R.id.img_reject)
                            val checkbox: CheckBox = v.findViewById(R.id.checkbox)

                            // Below API 24 the deprecated Html.fromHtml is used. The key name
                            // shown here is replaced by "Action" once the id is split out.
                            tv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlUtils.toSpannedFromHtml(str)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(str)
                            }
                            try {
                                var success = 0
                                var text = ""
                                lyt_Linear.visibility = View.VISIBLE
                                img_edit.visibility = View.GONE
                                img_approve.visibility = View.GONE
                                img_reject.visibility = View.GONE
                                lyt_action.visibility = View.GONE
                                checkbox.visibility = View.GONE

                                text = if (a1.has(str)) {
                                    a1.getString(str)
                                } else {
                                    ""
                                }
                                // A JSON null read with getString comes back as the text "null",
                                // so it is shown as blank.
                                if (text == "null") {
                                    text = ""
                                }
                                tv2.text = text
                                // The value holds the request id and its status separated by "|"
                                if (str.contains("N_REGREQ_ID")) {
                                    // For "R12|P", refNo and req_al[position] become "R12" and
                                    // text becomes "P". A value without "|" makes new[1] throw an
                                    // index error. Only the outer catch-all handles that, so the
                                    // item's remaining rows are not added.
                                    val new = text.split("|").toTypedArray()
                                    refNo = new[0];
                                    text = new[1]
                                    req_al[position] = new[0];
                                    success = 1
                                }
                                try {
                                    if (success == 1) {
                                        tv.text = "Action"
                                        lyt_Linear.visibility = View.GONE
                                        lyt_action.visibility = View.VISIBLE
                                    }
                                    // Only a "P" status shows the edit and approve icons. Any
                                    // other status hides the whole action row.
                                    if (text == "P") {
                                        img_edit.visibility = View.VISIBLE
                                        img_approve.visibility = View.VISIBLE

                                    } else {
                                        v.visibility = View.GONE
                                    }


                                    // refNo is captured from this bind, so the edit tap opens this
                                    // item's request and the approve tap reports it for deletion.
                                    img_edit.setOnClickListener { v -> openRequest(this@NDRequest_ListAdapter, refNo, v) }
                                    img_approve.setOnClickListener { v -> onDelete(this@NDRequest_ListAdapter, refNo, v) }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            u.addView(v)
                        }
                    }
                }
                // Rows follow the order of gridDisplay_order_data. Keys the record does not
                // contain are skipped, so items can show different numbers of rows.
                for (index in 0 until gridDisplay_order_data.size) {
                    val display_o_data = gridDisplay_order_data[index]
                    val str = display_o_data.shortCode
                    if (!a1.has(str)) {
                        continue
                    }

                    val v2 = (context as Activity).layoutInflater.inflate(
                        R.layout.combined_approvecard_listitem,
                        null
                    )
                    val tv: TextView = v2.findViewById(R.id.row_left)
                    val tv2: TextView = v2.findViewById(R.id.row_val)
                    val img_edit: AppCompatImageView = v2.findViewById(R.id.img_edit)
                    val lyt_Linear: LinearLayout = v2.findViewById(R.id.lyt_linear)
                    val lyt_action: LinearLayout = v2.findViewById(R.id.lyt_action)
                    val img_approve: AppCompatImageView = v2.findViewById(R.id.img_approve)
                    val img_reject: AppCompatImageView = v2.findViewById(R.id.img_reject)
                    val checkbox: CheckBox = v2.findViewById(R.id.checkbox)

                    // The row label comes from the configured description, rendered as HTML,
                    // rather than from the JSON key.
                    tv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlUtils.toSpannedFromHtml(display_o_data.description)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(display_o_data.description)
                    }

                    lyt_Linear.visibility = View.VISIBLE
                    img_edit.visibility = View.GONE
                    img_approve.visibility = View.GONE
                    img_reject.visibility = View.GONE
                    lyt_action.visibility = View.GONE
                    checkbox.visibility = View.GONE


                    try {
                        var text = if (a1.has(str)) {
                            (a1.getString(str))
                        } else {
                            ""
                        }
                        if (text == "null") {
                            text = ""
                        }
                        tv2.text = text

                        try {
                            // Every config entry is checked in turn, so when several match, the
                            // last one's colour is left on the cell.
                            for (y in OTConfigStatusDetails!!.indices) {

                                val displayName: String = OTConfigStatusDetails!![y].header
                                val colorCode: String = OTConfigStatusDetails!![y].colourCode
                                val status_c: String = OTConfigStatusDetails!![y].status
                                if(str == "VC_STATUS"){
                                    // Status cell is tinted with the colour configured for the matching status
                                    if (status.contains(status_c)) {
                                        tv2.setBackground(
                                            context!!.resources.getDrawable(
                                                R.drawable.vc_rect_approved
                                            )
                                        )
                                        // Color.parseColor throws IllegalArgumentException on a
                                        // malformed colour code. That escapes the JSONException
                                        // handlers and is caught by the outer catch-all, which
                                        // stops building this item.
                                        tv2.setBackgroundTintList(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    colorCode
                                                )
                                            )
                                        )
                                        tv2.setTextColor(Color.WHITE)
                                        if(status_c != "P"){
                                            // The tap passes the refNo found earlier in this bind.
                                            // If the display sequence did not include N_REGREQ_ID,
                                            // it is still "".
                                            tv2.setOnClickListener { v -> onHover(this@NDRequest_ListAdapter, refNo, v) }
                                        }

                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    u.addView(v2)
                }
            }catch(e: Exception){
                e.printStackTrace()
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // Inflates with the parent for layout params but without attaching, as RecyclerView
        // requires. The holder also receives this adapter.
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val listItem: View = inflater
            .inflate(
                R.layout.five_expandable_listview,
                parent, false
            )
        return ListViewHolder(this, listItem)
    }

    override fun getItemCount(): Int {
        // al is assumed non-null; it is set from the constructor argument in init.
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so position 3 has id 3.
        return (position).toLong()
    }

    /**
     * Each position gets its own view type, so a holder is never reused for another position.
     */
    override fun getItemViewType(position: Int): Int {
        return (position)
    }

    fun set_Select_Deselect_All(b:Boolean){
        if(b){
            // Selecting all copies every item's id from req_al into checked_vcreq, and clearing
            // blanks them. Both rely on the three lists having the length addAllData gave them.
            for (i in 0 until checked_arraylist.size) {
                checked_arraylist[i] = true
                checked_vcreq[i] = req_al[i]
            }
            notifyDataSetChanged()
        }else{
            for (i in 0 until checked_arraylist.size) {
                checked_arraylist[i] = false
                checked_vcreq[i] = ""
            }
            notifyDataSetChanged()
        }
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
        this.gridDisplay_order_data = gridDisplay_order_data
        // Session values come from the encrypted preferences named "mypre". Any missing key yields
        // "".
        this.sharedPref = AppUtils.getEncryptedPrefs(context,"mypre")
        editor = sharedPref!!.edit()
        this.MobileUserName = sharedPref!!.getString("mobileUserName","")
        this.Session_Key = sharedPref!!.getString("sessionKey","")
        this.CompanyId = sharedPref!!.getString("companyId","")
        this.EmployeeId = sharedPref!!.getString("employeeId","")
        this.role = sharedPref!!.getString("role","")
    }

    companion object {
        @JvmStatic
        fun onHover(a: NDRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                // Throws if no callback was supplied or refNo is null. An empty refNo is passed
                // through as is.
                interface_data!!.hover_record(refNo!!)
            }
        }

        @JvmStatic
        fun onDelete(a: NDRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                interface_data!!.delete_record(refNo!!)
            }
        }

        @JvmStatic
        fun openRequest(a: NDRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                // The request id is sent as the "reqId" extra. The context must be an Activity,
                // both to start the screen and to apply the slide transition.
                val i = Intent(context, NDRequest_NewRequest::class.java)
                //  Pass Data through the intent
                i.putExtra("reqId", refNo)

                (context as Activity).startActivity(i)
                // Set the animation
                (context as Activity).overridePendingTransition(
                    R.anim.right_slide_in,
                    R.anim.right_slide_out
                )
            }
        }

        @JvmStatic
        fun onCheckChanged(adapter: NDRequest_ListAdapter, position: Int, button: CompoundButton?, b: Boolean) {
            with(adapter) {
                // Keeps the flag and the selected id in step: unchecking blanks the slot, and
                // checking copies this item's id from req_al.
                checked_arraylist[position] = b
                if(!b){
                    checked_vcreq[position] = ""
                }else{
                    checked_vcreq[position] = req_al[position]
                }
            }
        }
    }
}
