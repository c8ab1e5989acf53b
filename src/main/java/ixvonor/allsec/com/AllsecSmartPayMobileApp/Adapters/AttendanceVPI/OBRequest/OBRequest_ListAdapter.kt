/*
 * Shows request records as RecyclerView rows. Each row is built at bind time from cells inflated
 * into the holder's childLayout: first an action cell for the request id, then one labelled
 * key/value cell for each configured grid column found in the record's JSON. Three lists indexed
 * by position (checked_arraylist, req_al, checked_vcreq) hold the selection state of each row.
 * addAllData must size them to the data before rows bind, and onItemCheckedChanged and
 * set_Select_Deselect_All keep them in step so that allRefData yields the selected ids. A trailing
 * progress row appears while loading is true, and taps on icons and status cells go through the
 * companion functions to the RecordActionListener or to the OBRequest_NewRequest screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_NewRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import androidx.core.text.parseAsHtml as toSpannedFromHtml
import app.boxes.AppUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import requests.ConfigStatusDetails
import requests.ControlConfig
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
 * The context must be an Activity, since rows are inflated with its layoutInflater and onRowClick
 * starts an activity from it. The status is compared with "P" to decide whether checkboxes, the
 * action cell and the VC_APPROVER_REMARKS cell appear, and with each ConfigStatusDetails status to
 * colour VC_STATUS cells.
 */
@Suppress("NAME_SHADOWING")
class OBRequest_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>, oTConfigStatusDetails: ArrayList<ConfigStatusDetails>, status: String,
    tab_selected_position: Int, oTControlConfig: ArrayList<ControlConfig>,
    gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>,
    interface_data: RecordActionListener
) : RecyclerView.Adapter<ListViewHolder>() {
    lateinit var status: String
    /**
     * Selected request ids by position, with "" at every unselected position, so after addAllData
     * its size matches al.
     */
    var checked_vcreq: ArrayList<String> = ArrayList()
    /**
     * Request id of every row by position, taken from the part of N_REGREQ_ID before the first
     * "|". addAllData fills it and each bind of an action cell refreshes it.
     */
    var req_al: ArrayList<String> = ArrayList()
    /**
     * Checked state per position, read at bind to restore the checkbox. A size that differs from
     * al is what makes addAllData rebuild all three lists.
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList()
    var ot_controlConfig: ArrayList<ControlConfig> = ArrayList()
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel> = ArrayList()
    var layoutResourceId: Int

    private var context: Context?
    private var al: ArrayList<JsonResponse>?
    var tblDisplayOrderArrayList: ArrayList<LabelPair>?
    private var OTConfigStatusDetails: ArrayList<ConfigStatusDetails>?
    private var tab_selected_position: Int? = null
    /**
     * Exposed as a plain field for Java callers. The companion click handlers dereference it with
     * !!, so it must be set before an action icon or a status cell is tapped.
     */
    @JvmField
    var interface_data: RecordActionListener?


    private var sharedPref: SharedPreferences?
    private var editor: SharedPreferences.Editor?
    private var MobileUserName: String?
    private var Session_Key: String?
    private var CompanyId: String?
    private var EmployeeId: String?
    private var role: String?

    private var enablecheckbox: Boolean = false
    /**
     * While true, getItemCount reports one extra position and onBindViewHolder fills it with a
     * progress bar.
     */
    private var loading = false
    private var employeeCodes: String? = null
    private var level: String? = null
    private var flowType: String? = null
    private var stageID: String? = null
    private var finalRecommendTypeValue: String? = null
    private var refNo: String? = null
    private var vc_argument: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var moduleName: String? = null
    private var formType: String? = null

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

        // Session values are read once here, so later changes to these preferences are not seen by
        // this adapter; a missing key becomes "".
        sharedPref = AppUtils.getEncryptedPrefs(
            context,
            "mypre"
        )
        editor = sharedPref!!.edit()


        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }


    @Throws(JSONException::class)
    /** One more row, a progress bar, stands below the list until addAllData takes the next page. */
    fun addLoadingView() {
        loading = true
    }

    /**
     * Rebuilds the three selection lists only when their size differs from al, and in doing so
     * clears every earlier selection; data of the same size keeps its selections and triggers no
     * notify. For a record whose N_REGREQ_ID is "123|P", req_al gets "123", while a record without
     * that key keeps "".
     */
    fun addAllData() {
        loading = false
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (position in 0 until al!!.size) {
                checked_arraylist.add(position, false)
                req_al.add(position, "")
                checked_vcreq.add(position, "")
                val json = al!!.get(position).json

                if (json.has("N_REGREQ_ID")) {
                    val N_REGREQ_ID = json.getString("N_REGREQ_ID")
                    // Without a "|" the whole value becomes periods[0].
                    val periods = N_REGREQ_ID.split("|").toTypedArray()
                    req_al[position] = periods[0]
                }
            }

            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Positions past the data belong to the loading row. With 10 records and loading set,
        // position 10 shows only a ProgressBar.
        if (position >= al!!.size) {
            holder.childLayout.removeAllViews()
            holder.childLayout.addView(android.widget.ProgressBar(context))
            return
        }
        // The row is cleared first (a loading row too), so it is rebuilt on every bind.
        holder.childLayout.removeAllViews()

        holder.childLayout.run {
            var N_REGREQ_ID = ""
            // Checkboxes are handled only for status "P"; for other statuses the checkbox area
            // keeps the visibility the layout gives it.
            if (status == "P") {
                if (enablecheckbox) {
                    holder.check_boxll.visibility = View.VISIBLE
                } else {
                    holder.check_boxll.visibility = View.GONE
                }
                // This read requires addAllData to have sized checked_arraylist to al. It sits
                // outside the try blocks, so a shorter list throws out of the bind.
                holder.select_checkbox.isChecked = checked_arraylist[position]

                if (tblDisplayOrderArrayList!!.size > 0) {
                    N_REGREQ_ID = tblDisplayOrderArrayList!!.get(0).displaySequence
                }
                val requestId = N_REGREQ_ID.split("|").toTypedArray()

                // The listener captures this bind's position, and because every position has its
                // own view type the holder is not reused for another index.
                holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this@OBRequest_ListAdapter, position, buttonView, isChecked) }

            }

            // Child views are added into the emptied row layout
            if (childCount == 0) {
                // An exception inside, such as from a malformed id or colour, stops any further
                // cells for this row and is only printed; cells already added stay.
                try {
                    if (tblDisplayOrderArrayList!!.size > 0) {
                        N_REGREQ_ID = tblDisplayOrderArrayList!!.get(0).displaySequence
                    }
                    // The displaySequence of the first LabelPair is split on "|" into JSON keys.
                    // "N_REGREQ_ID|VC_STATUS" gives two keys, but only N_REGREQ_ID produces a cell
                    // in this loop.
                    val requestId = N_REGREQ_ID.split("|").toTypedArray()
                    val item = al!![position]

                    val modalPair = item.json

                    // Captured by the click listeners below
                    var refNo: String? = ""

                    var vcRequestStatus = ""

                    val requestIdList = requestId
                    val requestIdCount = requestId.size
                    var requestIdIndex = 0
                    while (requestIdIndex < requestIdCount) {
                        val vcRequestIdEach = requestIdList[requestIdIndex]
                        if (modalPair.has(vcRequestIdEach)) {
                            // Only the request-id key is rendered here; the remaining columns come
                            // from gridDisplay_order_data below.
                            if (vcRequestIdEach == "N_REGREQ_ID") {

                                val childLayout: View =
                                    (this@OBRequest_ListAdapter.context as Activity).layoutInflater.inflate(
                                        R.layout.horizontal_grid_layout_items,
                                        null
                                    )
                                val tv_keyname: TextView =
                                    childLayout.findViewById(R.id.tv_keyname)
                                val tv_value: TextView = childLayout.findViewById(R.id.tv_value)
                                val information: AppCompatImageView =
                                    childLayout.findViewById(R.id.ic_information)
                                val gridlayout: LinearLayout =
                                    childLayout.findViewById(R.id.gridlayout)
                                val actionlayout: LinearLayout =
                                    childLayout.findViewById(R.id.actionlayout)
                                val view_more: AppCompatImageView =
                                    childLayout.findViewById(R.id.view_more)
                                val dislikeicon: AppCompatImageView =
                                    childLayout.findViewById(R.id.ic_dislike)
                                val checkedBox: CheckBox = childLayout.findViewById(R.id.checkBox)

                                // Uses parseAsHtml from androidx core on API 24 and up and the
                                // older Html.fromHtml overload below that, so labels may carry
                                // HTML markup.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tv_keyname.text = vcRequestIdEach.toSpannedFromHtml()
                                } else {
                                    tv_keyname.text = Html.fromHtml(vcRequestIdEach)
                                }

                                // Each cell starts as a plain key/value cell with every icon
                                // hidden, and the branches below switch on only what applies.
                                gridlayout.visibility = View.VISIBLE
                                information.visibility = View.GONE
                                view_more.visibility = View.GONE
                                dislikeicon.visibility = View.GONE
                                actionlayout.visibility = View.GONE
                                checkedBox.visibility = View.GONE
                                try {
                                    var str: String
                                    if (modalPair.has(vcRequestIdEach))
                                        str = modalPair.getString(vcRequestIdEach)
                                    else
                                        str = ""
                                    // org.json returns a JSON null as the text "null", which is
                                    // shown as a blank value.
                                    if (str == "null") str = ""

                                    tv_value.text = str

                                    if (vcRequestIdEach.equals("N_REGREQ_ID", ignoreCase = true)) {
                                        // The id value has the form id|status, so "123|P" gives
                                        // refNo "123" and vcRequestStatus "P". A value without "|"
                                        // makes str[1] throw, and the outer catch takes it.
                                        val str = str.split("|").toTypedArray()
                                        val regId_val = str[0]
                                        refNo = regId_val
                                        vcRequestStatus = str[1]
                                        // Keeps req_al current for this row, so a later select-all
                                        // copies this id.
                                        req_al[position] = regId_val
                                    }

                                    // For any status other than "P" the action cell is still built
                                    // but hidden.
                                    if (status != "P" && vcRequestIdEach == "N_REGREQ_ID") {
                                        childLayout.visibility = View.GONE
                                    }

                                    // Turns the cell into an action row by replacing the key/value
                                    // grid with the icon strip. The information and view-more
                                    // icons show only when the request's own status part is "P".
                                    if (vcRequestIdEach.equals("N_REGREQ_ID", ignoreCase = true)) {
                                        tv_keyname.text = "Action"
                                        gridlayout.visibility = View.GONE
                                        actionlayout.visibility = View.VISIBLE
                                        if (vcRequestStatus == "P") {
                                            information.visibility = View.VISIBLE
                                            view_more.visibility = View.VISIBLE
                                        }
                                    }
                                    // information opens the request screen and view_more is routed
                                    // to delete_record; both pass the refNo captured above.
                                    information.setOnClickListener { v -> onRowClick(this@OBRequest_ListAdapter, refNo, v) }
                                    view_more.setOnClickListener { v -> onDeleteClick(this@OBRequest_ListAdapter, refNo, v) }


                                    var i = 0
                                    while (i < OTConfigStatusDetails!!.size) {
                                        val colourCode = OTConfigStatusDetails!![i].colourCode
                                        val status = OTConfigStatusDetails!![i].status
                                        if (vcRequestIdEach == "VC_STATUS") {
                                            if (this@OBRequest_ListAdapter.status.equals(status, ignoreCase = true)) {
                                                tv_value.setBackground(this@OBRequest_ListAdapter.context!!.getResources().getDrawable(R.drawable.rounded_corner_drawable))
                                                tv_value.setBackgroundTintList(
                                                    ColorStateList.valueOf(
                                                        Color.parseColor(colourCode)
                                                    )
                                                )
                                                tv_value.setTextColor(Color.WHITE)
                                                if (status != "P")
                                                    tv_value.setOnClickListener { v -> onHoverClick(this@OBRequest_ListAdapter, refNo, v) }
                                            }
                                        }
                                        i++
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                addView(childLayout)
                            }
                        }
                        ++requestIdIndex
                    }

                    var i2 = 0
                    var description = ""
                    // Cells follow the order of gridDisplay_order_data. An entry whose shortCode
                    // is missing from the record adds no cell, so rows can differ in length.
                    while (i2 < gridDisplay_order_data.size) {
                        val test: String = gridDisplay_order_data.get(i2).shortCode
                        description = gridDisplay_order_data.get(i2).description
                        if (modalPair.has(test)) {
                            val childLayout: View =
                                (this@OBRequest_ListAdapter.context as Activity).layoutInflater.inflate(
                                    R.layout.horizontal_grid_layout_items,
                                    null
                                )
                            val tv_keyname: TextView = childLayout.findViewById(R.id.tv_keyname)
                            val tv_value: TextView = childLayout.findViewById(R.id.tv_value)
                            val information: AppCompatImageView =
                                childLayout.findViewById(R.id.ic_information)
                            val gridlayout: LinearLayout = childLayout.findViewById(R.id.gridlayout)
                            val actionlayout: LinearLayout =
                                childLayout.findViewById(R.id.actionlayout)
                            val view_more: AppCompatImageView =
                                childLayout.findViewById(R.id.view_more)
                            val dislikeicon: AppCompatImageView =
                                childLayout.findViewById(R.id.ic_dislike)
                            val checkedBox: CheckBox = childLayout.findViewById(R.id.checkBox)

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The description is the visible label and is rendered as HTML.
                                tv_keyname.text = description.toSpannedFromHtml()
                            } else {
                                tv_keyname.text = Html.fromHtml(description)
                            }

                            gridlayout.visibility = View.VISIBLE
                            information.visibility = View.GONE
                            view_more.visibility = View.GONE
                            dislikeicon.visibility = View.GONE
                            actionlayout.visibility = View.GONE
                            checkedBox.visibility = View.GONE
                            try {
                                var str: String
                                if (modalPair.has(test))
                                    str = modalPair.getString(test)
                                else
                                    str = ""

                                if (str == "null") str = ""
                                tv_value.text = str

                                // VC_APPROVER_REMARKS is hidden outside status "P".
                                if (status != "P" && test == "VC_APPROVER_REMARKS") {
                                    childLayout.visibility = View.GONE
                                }

                                // For a VC_STATUS cell, every ConfigStatusDetails whose status
                                // equals the adapter's status, ignoring case, paints a rounded
                                // background tinted with its colourCode and sets white text; if
                                // several match, the last one's colour stays. Color.parseColor
                                // throws IllegalArgumentException on a bad code, and only the
                                // outer catch takes that.
                                var i = 0
                                while (i < OTConfigStatusDetails!!.size) {
                                    val colourCode = OTConfigStatusDetails!![i].colourCode
                                    val status = OTConfigStatusDetails!![i].status
                                    if (test == "VC_STATUS") {
                                        if (this@OBRequest_ListAdapter.status.equals(status, ignoreCase = true)) {
                                            tv_value.setBackground(
                                                this@OBRequest_ListAdapter.context!!.getResources().getDrawable(R.drawable.rounded_corner_drawable)
                                            )
                                            tv_value.setBackgroundTintList(
                                                ColorStateList.valueOf(
                                                    Color.parseColor(colourCode)
                                                )
                                            )
                                            tv_value.setTextColor(Color.WHITE)
                                            // Here status is the config entry's and shadows the
                                            // field. The cell calls hover_record only when that
                                            // entry is not "P", and refNo is the id set by the
                                            // action cell, or "" if the record had none.
                                            if (status != "P")
                                                tv_value.setOnClickListener { v -> onHoverClick(this@OBRequest_ListAdapter, refNo, v) }
                                        }
                                    }
                                    i++
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            addView(childLayout)
                        }
                        ++i2

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Every position uses the same row layout and the holder receives this adapter; the row
     * content is built later in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.recyclerlist_multiline_items_with_checkbox_new, parent, false)

        return ListViewHolder(this@OBRequest_ListAdapter, v)


    }


    /**
     * Hides the checkboxes and redraws all rows. Stored selections are kept, so allRefData still
     * returns them.
     */
    fun disbaleCheckBox() {

        enablecheckbox = false
        notifyDataSetChanged()
    }


    /**
     * Ids equal positions, so they follow the index rather than the record.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // Adds one position for the progress row while loading, so 10 records give 11.
        return al!!.size + if (loading) 1 else 0
    }

    /**
     * Each position is its own view type, so RecyclerView only rebinds a holder at the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }


    fun getEnablecheckbox(): Boolean {
        return enablecheckbox
    }

    /**
     * Only stores the flag; rows change at their next bind, so callers must notify for the
     * checkboxes to appear.
     */
    fun setEnablecheckbox(enablecheckbox: Boolean) {
        this.enablecheckbox = enablecheckbox
    }

    /**
     * The setter does not notify, so new colours apply only to rows bound afterwards.
     */
    var oTConfigStatusDetails: ArrayList<ConfigStatusDetails>?
        get() = OTConfigStatusDetails
        set(OTConfigStatusDetails) {
            this.OTConfigStatusDetails = OTConfigStatusDetails
        }

    /**
     * Returns the live list itself, with one entry per row and "" for unselected rows. With ids
     * 11, 12 and 13 and only the second checked, it gives ["", "12", ""].
     */
    val allRefData: ArrayList<String>
        get() = checked_vcreq

    /**
     * Gives every row the same state, copying each id from req_al when checked and blanking it
     * otherwise, then rebinds all rows so the checkboxes match. On lists not yet sized by
     * addAllData it changes nothing.
     */
    fun set_Select_Deselect_All(isChecked: Boolean) {


        for (position in 0 until checked_arraylist.size) {
            checked_arraylist[position] = isChecked
            checked_vcreq[position] = if (isChecked) req_al[position] else ""
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Forwards the tapped cell's refNo to hover_record. From the bind code refNo is never
         * null, since it starts at "" and is only set to a parsed id.
         */
        @JvmStatic
        fun onHoverClick(a: OBRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                interface_data!!.hover_record(refNo!!)
            }
        }

        /**
         * Only forwards the id to delete_record; any removal from this adapter's data is up to the
         * listener.
         */
        @JvmStatic
        fun onDeleteClick(a: OBRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                interface_data!!.delete_record(refNo!!)
            }
        }

        /**
         * Opens OBRequest_NewRequest with the id under the extra "reqId" and a slide-from-right
         * transition, which requires the context to be an Activity.
         */
        @JvmStatic
        fun onRowClick(a: OBRequest_ListAdapter, refNo: String?, view: View?) {
            with(a) {
                val intent = Intent(
                    a.context,
                    OBRequest_NewRequest::class.java
                )
                intent.putExtra("reqId", refNo)
                (a.context as Activity).startActivity(intent)
                (a.context as Activity)
                    .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Keeps checked_vcreq in step with the checkbox: checking copies the row's id from req_al
         * and unchecking stores "".
         */
        @JvmStatic
        fun onItemCheckedChanged(adapter: OBRequest_ListAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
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
