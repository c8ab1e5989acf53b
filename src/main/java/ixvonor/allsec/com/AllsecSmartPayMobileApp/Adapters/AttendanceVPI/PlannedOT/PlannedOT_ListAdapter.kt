/*
 * Shows planned overtime requests as a RecyclerView list in which each card's rows are built at
 * bind time from a JSON record. addAllData sizes three lists to the records: selection flags,
 * request numbers and the numbers the user has checked. onBindViewHolder fills them as rows are
 * built, and the checkbox callbacks and select-all read and update them. Request numbers from the
 * records go to an edit screen, or to PlannedOTInterface for delete and status-detail actions.
 * Session values are read from encrypted preferences once, when the adapter is constructed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_NewRequest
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

import app.attendance.planned.PlannedOtControlConfig
import app.attendance.planned.PlannedOtStatusDetails
import app.approval.HtmlUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.boxes.AppUtils

import org.json.JSONException

/**
 * The resource argument is kept in layoutResourceId, but onCreateViewHolder inflates its card
 * layout directly. The status argument is the list's status filter and not a record's status, and
 * it decides whether checkboxes and the action row appear.
 */
class PlannedOT_ListAdapter(context: Context, resource: Int,
                            al : ArrayList<JsonResponse>, tblDisplayOrderArrayList:ArrayList<LabelPair>,
                            oTConfigStatusDetails:ArrayList<PlannedOtStatusDetails>,
                            status : String, tab_selected_position:Int, oTControlConfig:ArrayList<PlannedOtControlConfig>,
                            gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>, interface_data: PlannedOTInterface):
    RecyclerView.Adapter<PlannedOTListViewHolder>() {
    /**
     * This is parallel to checked_arraylist. Each slot holds the request number of a checked row,
     * or "" when the row is unchecked, so getAllRefData callers must skip blank entries.
     */
    var checked_vcreq : ArrayList<String> = ArrayList<String>()
    /**
     * This holds the request number for each position, taken from the part of N_REGREQ_ID before
     * "|". It is filled by addAllData and refreshed when the action row is bound.
     */
    var req_al : ArrayList<String> = ArrayList()
    /**
     * This holds the checkbox state per position. onBindViewHolder reads it by position when
     * status is "P", so addAllData must have sized it to the records before such a list is bound.
     */
    var checked_arraylist : ArrayList<Boolean> = ArrayList()
    var ot_controlConfig : ArrayList<PlannedOtControlConfig> = ArrayList()
    var gridDisplay_order_data : ArrayList<CommonGridDispOrderModel> = ArrayList()
    var layoutResourceId : Int = 0
    private var context: Context? = null
    private var al : ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList : ArrayList<LabelPair>? = null
    var OTConfigStatusDetails : ArrayList<PlannedOtStatusDetails>? = null
    lateinit var status : String
    private var tab_selected_position : Int? = null
    @JvmField
    var interface_data : PlannedOTInterface? = null
    private var refNo:String?=null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName:String?=null
    private var Session_Key:String?=null
    private var CompanyId:String?=null
    private var EmployeeId:String?=null
    private var role:String?=null
    /**
     * When this is true, each card's checkbox header is visible on "P" lists. disbaleCheckBox
     * turns it off and rebinds.
     */
    var enablecheckbox:Boolean=false
    private var employeeCodes : String? = null
    private var finalRecommendTypeValue : String? = null
    private var vc_argument: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var level: String? = null
    private var formType: String? = null
    private var stageID: String? = null
    private var flowType: String? = null
    private var moduleName: String? = null
    private var editActivityTitle: String? = null

    init {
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
        // The session fields default to "" when a key is missing. The editor is created here but
        // is not written to anywhere in the adapter.
        this.sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        this.editor = sharedPref!!.edit()
        this.MobileUserName = sharedPref!!.getString("mobileUserName", "")
        this.Session_Key = sharedPref!!.getString("sessionKey", "")
        this.CompanyId = sharedPref!!.getString("companyId", "")
        this.EmployeeId = sharedPref!!.getString("employeeId", "")
        this.role = this.sharedPref!!.getString("role", "")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    @Throws(JSONException::class)
    fun addAllData() {

        // The lists are rebuilt only when their size differs from the record count. Reloading
        // records of the same count therefore keeps the old flags and request numbers.
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (i in 0 until al!!.size) {
                checked_arraylist.add(i, false)
                req_al.add(i,"")
                checked_vcreq.add(i,"")
                val a1 = al!!.get(i).json
                if (a1.has("N_REGREQ_ID")) {
                    val n_reqrgidser = "N_REGREQ_ID"
                    val b1 = a1.getString(n_reqrgidser)
                    // A value such as "1234|P" yields req_id "1234". A value without "|" yields
                    // the whole string.
                    val ss = b1.split("|").toTypedArray()
                    val req_id = ss[0]
                    req_al.set(i,req_id)
                }

            }
            // The rebind lets visible cards read the reset selection flags.
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(holder: PlannedOTListViewHolder, position: Int) {

        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        holder.childLayout.removeAllViews()
        val numRows = holder.childLayout.childCount

        var req_id = ""

        // The selection header exists only for the "P" status list. Other lists never touch the
        // checkbox or the selection lists.
        if(status=="P") {
            if (enablecheckbox) {
                holder.headerLayout.visibility = View.VISIBLE
            } else {
                holder.headerLayout.visibility = View.GONE
            }
            // isChecked is set before the new listener is attached, so the listener left from the
            // last bind may fire. Each position has its own view type, so that listener writes to
            // this same position.
            holder.checkBox.isChecked = checked_arraylist.get(position)

            var n_reqrgidser = ""
            if (tblDisplayOrderArrayList!!.size > 0)  n_reqrgidser = tblDisplayOrderArrayList!!.get(0).displaySequence
            val ss = n_reqrgidser.split("|").toTypedArray()
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckChanged(this, position, buttonView, isChecked) }
        }
        // Child rows are built into the emptied holder on every bind.
        if (numRows == 0) {

            try {

                var n_reqrgidser = ""
                if (tblDisplayOrderArrayList!!.size > 0)  n_reqrgidser = tblDisplayOrderArrayList!!.get(0).displaySequence
                val ss = n_reqrgidser.split("|").toTypedArray()
                // The keys come from the first LabelPair's displaySequence split on "|". If there
                // are no pairs, the split of "" gives a single key "" that is looked up in the
                // record.
                val a1 = al!!.get(position).json

                var refNo: String? = ""

                for (s1 in ss) {
                    if (a1.has(s1)) {

                        // In this loop only the N_REGREQ_ID key produces a row, and it is turned
                        // into the action row. Every other displayed field comes from
                        // gridDisplay_order_data below.
                        if(s1=="N_REGREQ_ID") {
                            val rowView = (context as Activity?)!!.layoutInflater.inflate(
                                R.layout.attendance_row_item,
                                null
                            )

                            var txtCaption =
                                rowView.findViewById<View>(R.id.item_caption) as TextView
                            var txtValue = rowView.findViewById<View>(R.id.item_value) as TextView

                            val btnEdit_open_req =
                                rowView.findViewById<View>(R.id.item_edit_open_req) as AppCompatImageView

                            val linearLayout =
                                rowView.findViewById<View>(R.id.linearLayout) as LinearLayout

                            val lv_h = rowView.findViewById<View>(R.id.lv_h) as LinearLayout

                            val img_delete = rowView.findViewById<View>(R.id.img_delete) as AppCompatImageView
                            val img_hover_record  = rowView.findViewById<View>(R.id.img_hover_record) as AppCompatImageView

                            val select_multiple  = rowView.findViewById<View>(R.id.select_multiple) as CheckBox

                            val t1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlUtils.fromHtml(s1)
                            } else {
                                Html.fromHtml(s1)
                            }
                            txtCaption.text = t1

                            linearLayout.visibility = View.VISIBLE

                            btnEdit_open_req.visibility = View.GONE
                            img_delete.visibility = View.GONE
                            img_hover_record.visibility = View.GONE
                            lv_h.visibility = View.GONE

                            select_multiple.visibility = View.GONE

                            try {
                                var b1 = ""
                                // A JSON null read as a string comes back as "null", and it is
                                // shown as blank.
                                if (a1.has(s1)) b1 = a1.getString(s1)

                                if(b1=="null") {
                                    b1=""
                                }

                                txtValue.text = b1

                                var isN_Req_id  = s1.contains("N_REGREQ_ID")

                                if(isN_Req_id) {
                                    // the value holds the request id and its status separated by "|"
                                    val b1ddd = b1.split("|").toTypedArray()

                                    val request_no =b1ddd[0]
                                    refNo = request_no
                                    req_id = b1ddd[1]
                                    // This takes a value such as "1234|P", where refNo and
                                    // req_al[position] become "1234" and req_id becomes "P". If
                                    // the value has no "|", the index 1 read throws outside this
                                    // JSONException catch, and the outer catch ends the bind with
                                    // the card partly built.
                                    req_al.set(position,request_no)
                                }

                                if(s1=="Select" ||s1=="VC_OB_TYPE" ||s1=="Action"){
                                    rowView.visibility = View.GONE
                                }

                                // On lists other than "P" the action row is built but hidden. Its
                                // request number is still stored for the click handlers.
                                if(status !="P") {
                                    if(s1=="N_REGREQ_ID"){
                                        rowView.visibility = View.GONE
                                    }
                                }

                                if(isN_Req_id) {

                                    txtCaption.text = "Action"

                                    linearLayout.visibility = View.GONE

                                    lv_h.visibility = View.VISIBLE
                                    // Edit and delete are offered only for requests whose own
                                    // status part is "P".
                                    if (req_id == "P") {
                                        btnEdit_open_req.visibility = View.VISIBLE
                                        img_delete.visibility = View.VISIBLE
                                    }
                                }
                                // The lambdas capture the variable refNo and not its value, so a
                                // click uses whatever refNo holds when it happens. That is the
                                // request number set above, or "" if the record had no
                                // N_REGREQ_ID.
                                btnEdit_open_req.setOnClickListener { v -> onOpenRequestClick(this, refNo, v) }
                                img_delete.setOnClickListener { v -> onDeleteClick(this, refNo, v) }

                                // Inside this lambda, status means the adapter's list filter,
                                // because the element is named status_data. For example, with
                                // filter "P" and config entries "P" and "A", only "P" matches and
                                // its colourCode tints the cell. If several entries match, the
                                // last one's colour stays.
                                OTConfigStatusDetails!!.forEachIndexed{ index,status_data ->
                                    var value_col = status_data.colourCode
                                    var StatusValue = status_data.status

                                    if(s1=="VC_STATUS") {
                                        if (status.contains(StatusValue)) {
                                            txtValue.background = context!!.resources.getDrawable(R.drawable.employee_box_bg)

                                            // parseColor throws on a colourCode it cannot read,
                                            // and the outer catch then stops building the rest of
                                            // this card.
                                            txtValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor(value_col))

                                            txtValue.setTextColor(Color.WHITE)

                                            // Tapping a status cell opens its details only when
                                            // the matched status is not "P".
                                            if(StatusValue!="P") {

                                                txtValue.setOnClickListener { v -> onHoverRecordClick(this, refNo, v) }
                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            holder.childLayout.addView(rowView)

                        }

                    }
                }

                // Each configured field that exists in the record becomes one row. Its caption is
                // the field's description rendered as HTML, and the rows keep the config list's
                // order.
                var pref_field_optional_Hr_list = gridDisplay_order_data

                for (fields in pref_field_optional_Hr_list) {
                    val s1 = fields.shortCode
                    val b2 = fields.description

                    if (a1.has(s1)) {
                        val rowView = (context as Activity?)!!.layoutInflater.inflate(
                            R.layout.attendance_row_item,
                            null
                        )

                        var txtCaption =
                            rowView.findViewById<View>(R.id.item_caption) as TextView
                        var txtValue = rowView.findViewById<View>(R.id.item_value) as TextView


                        val btnEdit_open_req =
                            rowView.findViewById<View>(R.id.item_edit_open_req) as AppCompatImageView
                        val linearLayout =
                            rowView.findViewById<View>(R.id.linearLayout) as LinearLayout

                        val lv_h = rowView.findViewById<View>(R.id.lv_h) as LinearLayout

                        val img_delete = rowView.findViewById<View>(R.id.img_delete) as AppCompatImageView
                        val img_hover_record  = rowView.findViewById<View>(R.id.img_hover_record) as AppCompatImageView

                        val select_multiple  = rowView.findViewById<View>(R.id.select_multiple) as CheckBox
                        val t1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.fromHtml(b2)
                        } else {
                            Html.fromHtml(b2)
                        }

                        txtCaption.text = t1
                        linearLayout.visibility = View.VISIBLE

                        btnEdit_open_req.visibility = View.GONE
                        img_delete.visibility = View.GONE
                        img_hover_record.visibility = View.GONE
                        lv_h.visibility = View.GONE

                        select_multiple.visibility = View.GONE

                        try {
                            var ss = ""
                            if (a1.has(s1)) ss = a1.getString(s1)
                            if (ss == "null") ss = ""
                            txtValue.text = ss
                            OTConfigStatusDetails!!.forEachIndexed{ index,status_data ->
                                var value_col = status_data.colourCode
                                var StatusValue = status_data.status

                                if(s1=="VC_STATUS") {
                                    if (status.contains(StatusValue)) {
                                        txtValue.background = context!!.resources.getDrawable(R.drawable.employee_box_bg)

                                        txtValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor(value_col))

                                        txtValue.setTextColor(Color.WHITE)

                                        if(StatusValue!="P") {

                                            // This loop never sets refNo, so the hover action
                                            // sends the request number found by the first loop for
                                            // this record, or "" if there was none.
                                            txtValue.setOnClickListener { v -> onHoverRecordClick(this, refNo, v) }
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        holder.childLayout.addView(rowView)
                    }
                }

            } catch (e: Exception) {
                // Any failure while building, such as a bad cast, a parse error or a missing
                // index, is only printed. The card keeps the rows added before the failure.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlannedOTListViewHolder {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.cv_planned_ot_request, parent, false)

        // One card layout serves every position, even though getItemViewType gives each position
        // its own type.
        return PlannedOTListViewHolder(this,view)
    }

    override fun getItemCount(): Int {
        // This throws if the adapter was given a null list. The constructor stores the list it
        // receives as is.
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they are not tied to request numbers.
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so a holder is never rebound to a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Only the visibility flag changes. Existing selections stay in checked_arraylist and
     * checked_vcreq.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * The live list is returned, so later checkbox changes show up in it. Entries are "" for
     * unchecked positions.
     */
    fun getAllRefData(): ArrayList<String> {
        return checked_vcreq
    }

    /**
     * This walks checked_arraylist's indices and indexes req_al and checked_vcreq the same way. It
     * depends on addAllData having made all three lists the same length.
     */
    fun set_Select_Deselect_All(status:Boolean) {
        for (i in checked_arraylist.indices) {
            checked_arraylist[i]=status

            if(status)
            {
                // Selecting all copies every known request number. Rows whose record lacks
                // N_REGREQ_ID contribute "".
                checked_vcreq[i]=req_al[i]
            }
            else{
                checked_vcreq[i]=""
            }
        }

        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onOpenRequestClick(adapter: PlannedOT_ListAdapter, refNo: String?, v: View?) {
            // The adapter's context must be an Activity, because it is cast to start the edit
            // screen and to set the slide transition.
            val context = adapter.context
            val intent = Intent(context, PlannedOT_NewRequest::class.java)
            // reqId is the request number captured at bind time, or "" when none was found.
            intent.putExtra("reqId", refNo)
            (context as Activity).startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun onDeleteClick(adapter: PlannedOT_ListAdapter, refNo: String?, v: View?) {
            // The !! throws only if refNo is null, which the bind-time lambdas never pass, since
            // their refNo starts as "".
            adapter.interface_data!!.delete_record(refNo!!)
        }

        @JvmStatic
        fun onHoverRecordClick(adapter: PlannedOT_ListAdapter, refNo: String?, v: View?) {
            // The interface receives the request number of the record whose status cell was
            // tapped.
            adapter.interface_data!!.hover_record(refNo!!)
        }

        @JvmStatic
        fun onCheckChanged(adapter: PlannedOT_ListAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                // The flag and the checked request number are updated together, so getAllRefData
                // agrees with the checkbox. No rebind is triggered.
                checked_arraylist[position] = isChecked
                if (isChecked) {
                    checked_vcreq[position] = req_al[position]
                } else {
                    checked_vcreq[position] = ""
                }
            }
        }
    }
}
