/*
 * A RecyclerView adapter that shows past-date overtime requests as cards, one label/value row per
 * column named in the first display-order entry's "|"-separated sequence. Each row's text,
 * visibility and label come from the request's JSON, the hard-coded hidden columns, the
 * control-config list and the status colour list. When the adapter status is "P", a per-row
 * checkbox is kept in step with three parallel lists (flags, request ids, selected ids).
 * addAllData must size those lists before any row is bound. Icon and status clicks are passed
 * through listener classes and the companion helpers to an Activity or the PastDateActionCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursApproverClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCheckListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_NewRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.HtmlUtils
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.employee.LabelPair
import overtime.models.ConfigStatusDetails
import overtime.models.OverTimeControlConfig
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

class OverTime_ListAdapter_PastDate : RecyclerView.Adapter<PastDateViewHolder> {

    /**
     * Shows the card header with its checkbox on bind only while the adapter status is "P";
     * disbaleCheckBox turns it off.
     */
    var enablecheckbox = false
    lateinit var status: String
    /**
     * Holds, per position, the selected row's request id or "" when unselected; read through
     * getAllRefData.
     */
    var checked_vcreq: ArrayList<String> = ArrayList()
    /**
     * Request id per position, taken from the part of N_REGREQ_ID before the first "|".
     */
    var req_al: ArrayList<String> = ArrayList()
    /**
     * Checked flag per position; its size must equal the item count or onBindViewHolder's lookup
     * throws.
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList()
    var ot_controlConfig: ArrayList<OverTimeControlConfig> = ArrayList()

    var layoutResourceId = 0
    var context: Context? = null
    var stageID: String? = null
    var refNo: String? = null
    var flowType: String? = null
    var formType: String? = null
    var level: String? = null
    var finalRecommendTypeValue: String? = null
    var editActivityTitle: String? = null
    var employeeCodes: String? = null
    var al: ArrayList<JsonResponse>? = null

    var vc_popupTitle1: String? = null
    var vc_popupTitle2: String? = null
    var vc_argument: String? = null
    var vc_argument_flag1: String? = null
    var vc_argument_flag2: String? = null

    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var OTConfigStatusDetails: ArrayList<ConfigStatusDetails>? = null
    var interface_data: PastDateActionCallback? = null

    var moduleName: String? = null
    private var tab_selected_position: Int? = null

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    constructor(
        context: Context,
        resource: Int,
        al: ArrayList<JsonResponse>,
        tblDisplayOrderArrayList: ArrayList<LabelPair>,
        oTConfigStatusDetails: ArrayList<ConfigStatusDetails>,
        status: String,
        tab_selected_position: Int,
        oTControlConfig: ArrayList<OverTimeControlConfig>,
        interface_data: PastDateActionCallback
    ) {
        this.layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.OTConfigStatusDetails = oTConfigStatusDetails
        this.status = status
        this.tab_selected_position = tab_selected_position
        this.interface_data = interface_data
        this.ot_controlConfig = oTControlConfig

        // Session values come from the encrypted "mypre" preferences, and each missing key
        // defaults to "".
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")

    }

    /**
     * Returns the live list itself, with "" entries for unselected rows, so callers should skip
     * blanks.
     */
    fun getAllRefData(): ArrayList<String> {
        return checked_vcreq
    }

    /**
     * notifyDataSetChanged rebinds every row so the header goes away on cards already shown.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the three parallel lists only when the flag list's size differs from the item
     * count, so a new list of the same size keeps the old selections.
     */
    fun addAllData() {
        if (al!!.size != checked_arraylist.size) {
            checked_arraylist.clear()
            req_al.clear()
            checked_vcreq.clear()
            for (k in al!!.indices) {
                checked_arraylist.add(k, false)
                req_al.add(k, "")
                checked_vcreq.add(k, "")

                // For example, "123|P" stores "123" in req_al and leaves the row unchecked; a row
                // without N_REGREQ_ID keeps "".
                val jsonobj = al!![k].json
                if (jsonobj.has("N_REGREQ_ID")) {
                    var studentDataAfterSplit = jsonobj.getString("N_REGREQ_ID")
                    val studentSplit = studentDataAfterSplit.split("|").toTypedArray()
                    studentDataAfterSplit = studentSplit[0]
                    req_al[k] = studentDataAfterSplit
                }
            }
            notifyDataSetChanged()
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * The layout is fixed here, so the resource id passed to the constructor is not used for
     * inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastDateViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.ot_inflate_past_date, parent, false)
        return PastDateViewHolder(this, view)
    }


    override fun onBindViewHolder(holder: PastDateViewHolder, position: Int) {

        val mLinearLayout = holder.childLayout
        // The cells are cleared first, so they are rebuilt on every bind of this holder.
        mLinearLayout.removeAllViews()
        val mLinearLayoutCount = mLinearLayout.childCount
        if (status == "P") {
            if (enablecheckbox) {
                holder.headerLayout.visibility = View.VISIBLE

            } else {
                holder.headerLayout.visibility = View.GONE
            }
            val cb = holder.checkBox
            // The checked state is applied before this bind's listener is attached. With one view
            // type per position, any listener left from an earlier bind of this holder has the
            // same position.
            cb.isChecked = checked_arraylist[position]
            var key_list = ""
            if (tblDisplayOrderArrayList!!.size > 0) {
                key_list = tblDisplayOrderArrayList!![0].displaySequence
            }
            val keys = key_list.split("|").toTypedArray()
            // The listener gets this position and the adapter; the value 17 is passed through
            // unchanged.
            cb.setOnCheckedChangeListener(ExtendedHoursCheckListener(position, 17,this))
        }

        // Rows are built into the emptied holder on every bind.
        if (mLinearLayoutCount == 0) {
            try {
                var key_list = ""
                if (tblDisplayOrderArrayList!!.size > 0) {
                    key_list = tblDisplayOrderArrayList!![0].displaySequence
                }
                val keys = key_list.split("|").toTypedArray()
                // The rows follow the order of the display sequence, and keys missing from this
                // row's JSON produce no row.
                val jsonobj = al!![position].json
                // One mutable box per row holds the request id once its column is reached, so
                // listeners that keep the box can read the id after it is set.
                val ob = ObjectBox()
                ob.value = ""
                for (key in keys) {
                    if (jsonobj.has(key)) {
                        // A context that is not an Activity throws here, and the outer catch then
                        // stops building this card.
                        val inflater =
                            (context as Activity).layoutInflater
                        val view = inflater.inflate(R.layout.layout_extendedhours_info, null)
                        val lbl = view.findViewById<TextView>(R.id.lbl)
                        val txt = view.findViewById<TextView>(R.id.text1)
                        val iconView = view.findViewById<AppCompatImageView>(R.id.iconView1)
                        val textLayout = view.findViewById<LinearLayout>(R.id.textLayout)
                        val iconLayout = view.findViewById<LinearLayout>(R.id.iconLayout)
                        val iconView1 = view.findViewById<AppCompatImageView>(R.id.iconView2)
                        val iconView2 = view.findViewById<AppCompatImageView>(R.id.iconView3)
                        val cbox= view.findViewById<CheckBox>(R.id.cbox)



                        // Keys can contain HTML such as "BreakUp<br/>Minutes", so the label shows
                        // a line break instead of the tag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            lbl.setText(HtmlUtils.toSpannedFromHtml(key))
                        } else {
                            lbl.setText(Html.fromHtml(key))
                        }
                        try {
                            // These columns are hidden by default. The control-config loop below
                            // can show them again.
                            when (key) {

                                "Select" -> view.visibility = View.GONE
                                "Remarks" ->  view.visibility  = View.GONE
                                "Claimed Hours" ->  view.visibility  = View.GONE
                                "BreakUp<br/>Minutes" -> view.visibility = View.GONE
                                "Approved <br/> Claimed Hours" ->  view.visibility  = View.GONE
                                "Action" ->  view.visibility  = View.GONE
                            }

                            //----------------------control config-----------------------------------------------
                            for (i in 0 until ot_controlConfig.size) {
                                // The names are swapped against the fields: the attribute name
                                // picks the column and the description becomes the label.
                                val ConfigDescription = ot_controlConfig.get(i).attributeName
                                val ConfigLabelName = ot_controlConfig.get(i).description
                                val ConfigVisible = ot_controlConfig.get(i).visible


                                // For example, an entry {attributeName "CLAIMED_HRS", visible "1"}
                                // makes the "Claimed Hours" row visible again after the default
                                // hid it, and relabels it. Any other visible value keeps it
                                // hidden.
                                if (ConfigDescription.equals("CLAIMED_HRS") && key.equals("Claimed Hours")) {
                                    lbl.text = ConfigLabelName
                                    if (ConfigVisible.equals("1") ) {
                                        view.visibility = View.VISIBLE
                                    } else {
                                        view.visibility = View.GONE
                                    }
                                }

                                if (ConfigDescription.equals("PROCESS_CODE") && key.equals("Process Code")) {
                                    lbl.text = ConfigLabelName
                                    if (ConfigVisible.equals("1")) {
                                        view.visibility = View.VISIBLE
                                    } else {
                                        view.visibility = View.GONE
                                    }
                                }
                                if (ConfigDescription.equals("REMARKS") && key.equals("Remarks")) {
                                    lbl.text = ConfigLabelName
                                    if (ConfigVisible.equals("1")) {
                                        view.visibility = View.VISIBLE
                                    } else {
                                        view.visibility = View.GONE
                                    }
                                }
                                if (ConfigDescription.equals("UNPAID_BREAKS") && key.equals("BreakUp<br/>Minutes")) {
                                    lbl.text = ConfigLabelName
                                    if (ConfigVisible.equals("1")) {
                                        view.visibility = View.VISIBLE
                                    } else {
                                        view.visibility = View.GONE
                                    }
                                }
                            }


                            //----------------------end-----------------------------------------------
                            textLayout.visibility = View.VISIBLE
                            // Every row starts as a plain text row; only the request-id column
                            // switches to icons below.
                            iconView.visibility = View.GONE
                            iconView1.visibility = View.GONE
                            iconView2.visibility = View.GONE
                            iconLayout.visibility = View.GONE
                            cbox.visibility = View.GONE

                            // A JSON null comes back from getString as the text "null", which is
                            // shown as blank.
                            var text = jsonobj.getString(key)
                            if(text .equals("null")){
                                text = ""
                            }
                            txt.text = text
                            var status = ""
                            // The request id column holds "<request id>|<request status>"
                            if (key.contains("N_REGREQ_ID")) {
                                var studentDataAfterSplit = text
                                val studentSplit =
                                    studentDataAfterSplit.split("|").toTypedArray()
                                studentDataAfterSplit = studentSplit[0]
                                ob.value = studentDataAfterSplit
                                // A value without "|" makes this index throw. That exception is
                                // not a JSONException, so the outer catch absorbs it and the
                                // card's remaining columns are not built.
                                status = studentSplit[1]
                                req_al[position] = studentDataAfterSplit
                            }
                            // The request-id column becomes the action column. Status "P" shows
                            // two icons, "A" shows the third, and any other status shows none.
                            if (key.contains("N_REGREQ_ID")) {
                                lbl.text = "Action"
                                textLayout.visibility = View.GONE
                                iconLayout.visibility = View.VISIBLE
                                if (status.equals("P")) {
                                    iconView.visibility = View.VISIBLE
                                    iconView1.visibility = View.VISIBLE
                                } else if (status.equals("A")) {
                                    iconView2.visibility = View.VISIBLE
                                }

                            }
                            // Listeners are attached only to icons shown above, each with its own
                            // index, 0, 1 or 2.
                            if(iconView.visibility == View.VISIBLE){
                                iconView.setOnClickListener(OverTimeListClickListener(this,ob,0))
                            }
                            if(iconView1.visibility == View.VISIBLE){
                                iconView1.setOnClickListener(OverTimeListClickListener(this,ob,1))
                            }
                            if(iconView2.visibility == View.VISIBLE){
                                iconView2.setOnClickListener(OverTimeListClickListener(this,ob,2))
                            }

                            // A value becomes a coloured badge when a status entry's header equals
                            // this column and its status equals the adapter's status, not the
                            // row's own status.
                            for (m in OTConfigStatusDetails!!.indices) {
                                val hd = OTConfigStatusDetails!![m].header
                                val colourcode = OTConfigStatusDetails!![m].colourCode
                                val sta = OTConfigStatusDetails!![m].status
                                if ((hd == key) && (this.status) == sta) {

                                    txt.background =  context!!.resources.getDrawable(R.drawable.statusbg)
                                    // A colour code that parseColor cannot read throws
                                    // IllegalArgumentException, which the outer catch absorbs.
                                    val colorStateList = ColorStateList.valueOf(Color.parseColor(colourcode))
                                    txt.backgroundTintList = colorStateList
                                    txt.setTextColor(Color.WHITE)
                                    if (sta != "P") {
                                        // Only non-"P" badges are clickable; the column key goes
                                        // to the listener with the row's box.
                                        txt.setOnClickListener(ExtendedHoursApproverClickListener(this, ob,key,8))
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Here the name refers to the adapter's status, since the row-local one is
                        // out of scope. For "S" or "C" an exact "N_REGREQ_ID" key is hidden.
                        if ((status == "S") or (status == "C")) {
                            if (key == "N_REGREQ_ID") {
                                view.visibility = View.GONE
                            }
                        }
                        // The "App. Remarks" row appears only when the adapter's status is exactly
                        // the text "A,R".
                        if ((status != "A,R") && (key == "App. Remarks")) {
                            view.visibility = View.GONE
                        }
                        mLinearLayout.addView(view)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        // Throws if the adapter was built without a list; the constructor always sets one.
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Giving each position its own view type means a holder is only reused for the same
        // position.
        return position
    }


    //  To Select and Deselect All CheckBOx

    fun set_Select_Deselect_All(mode: Boolean) {
        // Runs over the flag list, so nothing happens until addAllData has sized it. Selecting
        // copies every stored id, including "" for rows without one.
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = mode
            checked_vcreq[i] = if (mode) req_al[i] else ""
        }
        notifyDataSetChanged()
    }

    companion object {


        @JvmStatic
        fun onCheckedChange(myadapter: OverTime_ListAdapter_PastDate, position: Int, btnView: CompoundButton,  isChecked:Boolean){
            // Updates the flag and the selected id together but does not rebind, because the
            // checkbox already shows the new state.
            myadapter.checked_arraylist[position] = isChecked
            if (isChecked) {
                myadapter.checked_vcreq[position] = myadapter.req_al[position]
            } else {
                myadapter.checked_vcreq[position] = ""
            }
        }





        @JvmStatic
        fun openNewRequest(myadapter: OverTime_ListAdapter_PastDate, ob: ObjectBox, view: View) {
            val i = Intent(myadapter.context, OverTime_PastDate_NewRequest::class.java)
            // The request id from the row's box is sent as "reqId" and may be "" if the box was
            // never filled.
            i.putExtra("reqId", ob.value as String?)
            (myadapter.context as Activity).startActivity(i)
            (myadapter.context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        @JvmStatic
        fun deleteRecord(myadapter: OverTime_ListAdapter_PastDate, ob: ObjectBox, view: View) {
            // Fails on a null box value; a bound row's box holds at least "". The id is handed
            // unchanged to the callback.
            myadapter.interface_data!!.delete_record(ob.value!! as String)
        }

        @JvmStatic
        fun cancelRecord(myadapter: OverTime_ListAdapter_PastDate, ob: ObjectBox, view: View) {
            // Passes the row's request id to the callback's cancel handler with the same null rule
            // as deleteRecord.
            myadapter.interface_data!!.cancel_record(ob.value!! as String)
        }

        @JvmStatic
        fun hoverRecord(myadapter: OverTime_ListAdapter_PastDate, ob: ObjectBox,key : String, view: View) {
            // Forwards the request id and the clicked column key so the callback knows which
            // status column was touched.
            myadapter.interface_data!!.hover_record(ob.value!! as String,key)
        }
    }
}
