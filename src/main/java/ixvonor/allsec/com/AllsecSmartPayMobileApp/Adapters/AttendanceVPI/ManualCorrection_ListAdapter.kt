/*
 * Fills a RecyclerView of manual attendance correction requests, building each row at bind time
 * from one JSON record plus display-order and status-colour configuration. For each position,
 * onBindViewHolder adds an Action sub-row for the N_REGREQ_ID field named in the table display
 * order. It then adds one sub-row per grid short code found in the record. Taps go to companion
 * functions that either start ManualCorrection_Request or pass the request id to the
 * RequestActionCallback. In P mode a checkbox per row reads and writes checked_arraylist by
 * position, so addAllData must size that list to al before binding. get_Approve_Or_Reject_Data
 * returns those flags in a FieldGroup.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model4.FieldGroup
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model3.ManualCorrectionStatusDetails
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * statusCode selects the list mode. "P" shows the selection checkbox area according to
 * enablecheckbox, and "" allows the per-date request button. context is cast to Activity both to
 * inflate sub-rows and to start screens.
 */
class ManualCorrection_ListAdapter(var context: Context?,
                                   var al: ArrayList<JsonResponse>,
                                   var tblDisplayOrderArrayList: ArrayList<LabelPair>,
                                   var oTConfigStatusDetails:ArrayList<ManualCorrectionStatusDetails> ,
                                   var statusCode:String,
                                   var gridDisplay_order_data:ArrayList<CommonGridDispOrderModel>,
                                   var interface_app: RequestActionCallback) : RecyclerView.Adapter<ManualCorrectionViewHolder>(){

    /**
     * Read only in P mode, where it decides whether the checkbox area is shown; disbaleCheckBox
     * clears it and rebinds all rows.
     */
    var enablecheckbox:Boolean=false
    private var boo:ArrayList<Boolean> = ArrayList()
    /**
     * One selection flag per position in al. In P mode it is read by index outside the try block,
     * so it must hold at least al.size entries before binding or get(position) throws.
     */
    var checked_arraylist:ArrayList<Boolean> = ArrayList()

    /**
     * Puts the selection flags into the FieldGroup's labels, where index i is true when row i of
     * al is ticked.
     */
    fun get_Approve_Or_Reject_Data(): FieldGroup{
        var approve_And_Rejection_Model=FieldGroup()
        approve_And_Rejection_Model.labels=checked_arraylist
        return approve_And_Rejection_Model
    }
    /**
     * Rebuilds the whole row on every bind. It clears old sub-rows, sets the P-mode checkbox, then
     * builds sub-rows inside a try, so an exception leaves the row partly built instead of
     * crashing.
     */
    override fun onBindViewHolder(holder: ManualCorrectionViewHolder, position: Int) {
        val main_ll_column=holder.childLayout
        // A holder may come back with sub-rows from an earlier bind; they are dropped so they do
        // not pile up.
        if(main_ll_column.childCount>0)
            main_ll_column.removeAllViews()

        // Read after clearing, so it is 0 and the build block below runs on every bind.
        val childCount= main_ll_column.childCount
        if(statusCode=="P"){
            holder.parentLayout.visibility = if(enablecheckbox)View.VISIBLE else View.GONE
            var checkbox=holder.stringstatusCheckBox
            // The state comes from checked_arraylist rather than from the view, so a tick survives
            // rebinding.
            checkbox.setChecked(checked_arraylist.get(position))
            var tblsort_selected=""
            if(tblDisplayOrderArrayList.size>0){
                tblsort_selected= tblDisplayOrderArrayList.get(0).displaySequence
            }

            val tblDisplayOrderFields = tblsort_selected.split("|").toTypedArray()
            // The lambda captures this bind's position, and onItemCheckedChanged stores the new
            // state at that index.
            checkbox.setOnCheckedChangeListener { button, isChecked -> onItemCheckedChanged(this, position, button, isChecked) }

        }

        if(childCount==0){
            try {

                // Column order is the first display-order entry's pipe-separated displaySequence.
                // With no entries it stays "", and splitting that yields one empty field name.
                var tblsort_selected=""
                if(tblDisplayOrderArrayList.size>0){
                    tblsort_selected= tblDisplayOrderArrayList.get(0).displaySequence
                }

                val tblDisplayOrderFields = tblsort_selected.split("|").toTypedArray()
                val main_dictionary = al.get(position)
                val jsonObject = main_dictionary.json

                // get data
                var RectificationId=""
                var Date=""
                var after_split_statusCode =""
                // N_REGREQ_ID packs the request id and its status as "id|status". For example
                // "1045|P" gives RectificationId 1045 and status P, while "1045" alone leaves the
                // status empty.
                if (jsonObject.has("N_REGREQ_ID")) {
                    var RegreqId = jsonObject.getString("N_REGREQ_ID")
                    val aryItems: Array<String> = RegreqId.split("|").toTypedArray()

                    try {
                        RectificationId = aryItems[0]
                        after_split_statusCode = if(aryItems.size>=2)aryItems[1] else ""
                    }
                    catch (iex:Exception){
                        iex.printStackTrace()
                    }

                }
                // Date is passed unchanged to the request screen and to cancel_RequestPopup; a
                // missing key leaves it empty.
                if (jsonObject.has("D_DATE")) {
                     Date= jsonObject.getString("D_DATE")
                }
                if (jsonObject.has("Date (s)")) {
                    var requestedDate = jsonObject.getString("Date (s)")
                }


                 var btnRequest= holder.menuButton
                // Shown only on the plain list (statusCode "") and only for a status of a single
                // space, R or C. For example "1045|R" shows the button, while "1045|P" or a bare
                // id hides it.
                if((after_split_statusCode==" "  ||after_split_statusCode=="R"||after_split_statusCode=="C") && statusCode == ""){
                    btnRequest.visibility=View.VISIBLE }
                else  btnRequest.visibility=View.GONE

                // Only fields in the display sequence that the record holds are considered, and of
                // those only N_REGREQ_ID produces a sub-row.
                for (InOutClmn in tblDisplayOrderFields) {
                    if (!jsonObject.has((InOutClmn))) continue
                    else {
                        if(InOutClmn=="N_REGREQ_ID"){
                    // Inflating with a null parent drops the layout root's layout_ attributes;
                    // main_ll_column gives the view its default params on addView.
                    val itemView = (context as Activity).getLayoutInflater().inflate(R.layout.attendance_vpi_manual_correction_with_status_listrow, null)

                    var columnValue = ""
                     var InOutStatus = itemView.findViewById<View>(R.id.InOutStatus) as TextView
                    var InOutColValue = itemView.findViewById<View>(R.id.InOutColValue) as TextView
                    val ibActionOptional = itemView.findViewById<View>(R.id.ibActionOptional) as AppCompatImageView
                    val ibAction = itemView.findViewById<View>(R.id.ibAction) as AppCompatImageView
                    val ibTrash = itemView.findViewById<View>(R.id.ibTrash) as AppCompatImageView
                    val cbCheck = itemView.findViewById<View>(R.id.cbCheckBox) as CheckBox

                    var rlColumnName = itemView.findViewById<View>(R.id.rlColumnName) as LinearLayout

                    var llColumnValue = itemView.findViewById<View>(R.id.llColumnValue) as LinearLayout

                    var llColumnValue_Clickable = itemView.findViewById<View>(R.id.llColumnValue_Clickable) as LinearLayout

                    InOutStatus.text = InOutClmn

                    llColumnValue.visibility=View.VISIBLE
                    llColumnValue_Clickable.visibility=View.GONE
                            // the request id row stays hidden unless its status is P or S
                            itemView.visibility=View.GONE
                            InOutStatus.text="Action"


                    if (jsonObject.has(InOutClmn))   columnValue = jsonObject.getString(InOutClmn)
                    // A value that reads as the text "null" is shown blank.
                    if (columnValue == "null")   columnValue = ""

                    InOutColValue.setText(columnValue)
                    InOutColValue.visibility = View.VISIBLE

                    // contains also matches statuses that include P without equalling it. The
                    // clickable area then appears only if the record has an Action field, and the
                    // row stays hidden unless a later branch shows it.
                    if (after_split_statusCode.contains("P")) {
                        if(jsonObject.has("Action")){
                            llColumnValue.visibility=View.GONE
                            llColumnValue_Clickable.visibility=View.VISIBLE
                            ibActionOptional.visibility=View.VISIBLE

                        }
                    }

                    // Exactly P shows the row with a delete icon, which passes the id to the
                    // callback, and an edit icon, which reopens the request screen with this Date
                    // and id.
                    if (after_split_statusCode == "P") {
                        itemView.visibility=View.VISIBLE
                        ibAction.visibility=View.VISIBLE
                        llColumnValue.visibility=View.GONE
                        llColumnValue_Clickable.visibility=View.VISIBLE
                        ibActionOptional.visibility=View.VISIBLE

                        ibAction.setOnClickListener { v -> deleteRectification(this, RectificationId, v) }
                        ibActionOptional.setOnClickListener { v -> openRequest(this, Date, RectificationId, v) }
                    }
                    // Exactly S keeps only the trash icon, which asks the callback for the cancel
                    // popup with Date and id.
                    if (after_split_statusCode == "S") {
                        itemView.visibility=View.VISIBLE
                        ibAction.visibility=View.GONE
                        llColumnValue.visibility=View.GONE
                        llColumnValue_Clickable.visibility=View.VISIBLE
                        ibActionOptional.visibility=View.GONE
                        ibTrash.visibility=View.VISIBLE
                        ibTrash.setOnClickListener { v -> cancelRequest(this, Date, RectificationId, v) }
                    }

                    // Added even while GONE, so it occupies a child slot but takes no space.
                    main_ll_column.addView(itemView)
                }}}



                // Second pass, placed after the Action row: one sub-row per grid entry whose
                // shortCode the record holds, labelled with its description, in
                // gridDisplay_order_data order.
                for (i in 0 until gridDisplay_order_data.size){
                    var disporder_shortcode=gridDisplay_order_data.get(i).shortCode
                    var disporder_description=gridDisplay_order_data.get(i).description
                    if (jsonObject.has(disporder_shortcode)) {
                        val itemView = (context as Activity).getLayoutInflater().inflate(R.layout.attendance_vpi_manual_correction_with_status_listrow, null)
                        var ibActionOptional = itemView.findViewById<View>(R.id.ibActionOptional) as AppCompatImageView
                        var ibAction = itemView.findViewById<View>(R.id.ibAction) as AppCompatImageView
                        var ibTrash = itemView.findViewById<View>(R.id.ibTrash) as AppCompatImageView
                        val cbCheck = itemView.findViewById<View>(R.id.cbCheckBox) as CheckBox

                        var rlColumnName = itemView.findViewById<View>(R.id.rlColumnName) as LinearLayout
                        val InOutStatus =itemView.findViewById(R.id.InOutStatus) as TextView

                        var llColumnValue = itemView.findViewById<View>(R.id.llColumnValue) as LinearLayout

                        var llColumnValue_Clickable = itemView.findViewById<View>(R.id.llColumnValue_Clickable) as LinearLayout

                        var InOutColValue =itemView.findViewById(R.id.InOutColValue) as TextView

                        InOutStatus.setText(disporder_description)

                                       llColumnValue.visibility=View.VISIBLE
                                       llColumnValue_Clickable.visibility=View.GONE


                        var InOut_dynamic_column_values=""
                        if (jsonObject.has(disporder_shortcode))   InOut_dynamic_column_values = jsonObject.getString(disporder_shortcode)
                        if (InOut_dynamic_column_values == "null")  InOut_dynamic_column_values = ""

                        InOutColValue.setText(InOut_dynamic_column_values)
                        InOutColValue.visibility = View.VISIBLE
                        // In the C_STATUS cell, each config whose status is contained in the row's
                        // status repaints the cell as a badge in its colourCode, and a later match
                        // overwrites an earlier one. An empty configured status is contained in
                        // every string, so it matches every row. parseColor throws on a malformed
                        // colour, and the outer catch then leaves the row partly built.
                        for (j in 0 until oTConfigStatusDetails.size){
                            var dynamic_array_list=oTConfigStatusDetails.get(j)
                            var getColor=dynamic_array_list.colourCode
                            var getStatus=dynamic_array_list.status
                            var getdescription=dynamic_array_list.header

                                    if (disporder_shortcode=="C_STATUS" && after_split_statusCode.contains(getStatus)) {
                                        InOutColValue.background=context!!.getDrawable(R.drawable.status_round)
                                        InOutColValue.backgroundTintList = ColorStateList.valueOf(Color.parseColor(getColor))
                                        InOutColValue.setTextColor(Color.WHITE)

                                        // A badge matched by a non-P config becomes tappable and
                                        // sends the id and the cell label to load_Status_Data. A
                                        // status matched only by P gets no listener.
                                        if(getStatus!="P")
                                        {
                                            val finalRectificationId1 = RectificationId
                                            InOutColValue.setOnClickListener { v -> loadStatusData(this, finalRectificationId1, InOutStatus, v) }
                                        }
                                    }
                                }
                        // INOUT_TIME is drawn as a badge in the theme's colorPrimaryVariant and
                        // opens activity data for the id. An empty value is hidden with INVISIBLE,
                        // which keeps its space, but the listener is still set.
                        if (disporder_shortcode=="INOUT_TIME") {
                            if(InOut_dynamic_column_values=="")InOutColValue.visibility = View.INVISIBLE
                            val finalRectificationId1 = RectificationId
                            InOutColValue.background=context!!.getDrawable(R.drawable.status_round)
                            InOutColValue.backgroundTintList = ColorStateList.valueOf(ThemeUtils.resolveThemeColor(context, R.attr.colorPrimaryVariant))
                            InOutColValue.setTextColor(Color.WHITE)
                            InOutColValue.setOnClickListener { v -> loadActivityData(this, finalRectificationId1, InOutStatus, v) }

                        }

                        main_ll_column.addView(itemView)
                    }
                }





                // Attached on every bind, so the visibility set earlier alone decides whether the
                // button can be tapped.
                btnRequest.setOnClickListener { v -> openRequestForDate(this, Date, v) }



            }
            catch (ex:Exception){
                ex.printStackTrace()
            }
        }

    }

    /**
     * Each holder gets the adapter and the empty row frame; sub-rows are added later in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualCorrectionViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.attendance_vpi_manual_correction_with_status, parent, false)
        return ManualCorrectionViewHolder(this, itemView)
    }

    override fun getItemCount(): Int {
        return al.size
    }

    /**
     * Ids equal positions, so they follow the slot, not the record, and change meaning if al is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Runs only when sizes differ and inserts a false at each index 0 until al.size. For example,
     * 3 rows and an empty list give [false, false, false], and then every row rebinds.
     */
    fun addAllData(){
        if(al.size!=checked_arraylist.size){
            for (i in 0 until al.size)
                checked_arraylist.add(i,false)
            notifyDataSetChanged()
        }
    }
    fun disbaleCheckBox(){
        enablecheckbox=false
        notifyDataSetChanged()
    }

    /**
     * Only touches entries already present, so addAllData must have sized the list; rebinding
     * makes each checkbox show the new value.
     */
    fun set_Select_Deselect_All(checked:Boolean){
        for(i in 0 until checked_arraylist.size)
            checked_arraylist.set(i,checked)
        notifyDataSetChanged()
    }

    /**
     * Handlers take the adapter explicitly and reach its context, checked_arraylist or
     * interface_app through it.
     */
    companion object {
        /** Ticking a row stores its state by position. */
        @JvmStatic
        fun onItemCheckedChanged(adapter: ManualCorrection_ListAdapter, position: Int, button: CompoundButton?, isChecked: Boolean) {
            adapter.checked_arraylist.set(position, isChecked)
        }

        @JvmStatic
        fun deleteRectification(adapter: ManualCorrection_ListAdapter, RectificationId: String, v: View?) {
            adapter.interface_app.delete_Alert(RectificationId)
        }

        /** Pending requests can be reopened for editing with their existing id. */
        @JvmStatic
        fun openRequest(adapter: ManualCorrection_ListAdapter, Date: String, RectificationId: String, v: View?) {
            // context must be an Activity; the cast below throws otherwise.
            val intent = Intent(adapter.context, ManualCorrection_Request::class.java)
            intent.putExtra("Date", Date)
            intent.putExtra("RectificationId", RectificationId)
            (adapter.context as Activity).startActivity(intent)
        }

        @JvmStatic
        fun cancelRequest(adapter: ManualCorrection_ListAdapter, Date: String, RectificationId: String, v: View?) {
            adapter.interface_app.cancel_RequestPopup(Date, RectificationId)
        }

        @JvmStatic
        fun loadStatusData(adapter: ManualCorrection_ListAdapter, RectificationId: String, InOutStatus: TextView, v: View?) {
            adapter.interface_app.load_Status_Data(RectificationId, InOutStatus.text.toString())
        }

        @JvmStatic
        fun loadActivityData(adapter: ManualCorrection_ListAdapter, RectificationId: String, InOutStatus: TextView, v: View?) {
            adapter.interface_app.load_Activity_Data(RectificationId, InOutStatus.text.toString())
        }

        @JvmStatic
        fun openRequestForDate(adapter: ManualCorrection_ListAdapter, Date: String, v: View?) {
            val intent = Intent(adapter.context, ManualCorrection_Request::class.java)
            intent.putExtra("Date", Date)
            intent.putExtra("RectificationId", "0")
            (adapter.context as Activity).startActivity(intent)
        }
    }
}
