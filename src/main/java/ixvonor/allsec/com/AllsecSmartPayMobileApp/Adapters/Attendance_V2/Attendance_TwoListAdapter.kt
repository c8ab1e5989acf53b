/*
 * Turns a list of attendance request records into RecyclerView rows, with one label/value line for
 * each field name in the display order. onBindViewHolder reads each record's JSONObject, takes the
 * request id, status and applied-by code from its "N_REGREQ_ID" value, and uses them with
 * statusCode and requestType to decide which action icons appear and how the status is coloured.
 * The companion object holds static handlers that take the adapter as an explicit argument. They
 * open the rectification form, show cancellation dialogs, and pass status lookups, deletions and
 * cancellations to interface_app. Every handler that casts context needs it to be an Activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursApproverClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDialogListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursMultiClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.employee.JsonResponse
import app.employee.LabelPair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils as ColorResolver

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import org.json.JSONObject

/**
 * statusCode is tested with contains, so it can hold several status letters. requestType is
 * compared with exact codes such as "L" and "C". has_cancelation_process picks which cancellation
 * dialog onItemClick shows.
 */
class Attendance_TwoListAdapter(var context: Context?, var al: ArrayList<JsonResponse>, var tblDisplayOrderArrayList: ArrayList<LabelPair>, var statusCode:String, var requestType:String,  var has_cancelation_process: Boolean,var interface_app: AttendanceRequestCallback) : RecyclerView.Adapter<AttendanceItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceItemViewHolder {
        val itemView =  LayoutInflater.from(context).inflate(
                R.layout.itemlist_attandance_vpi,
                parent, false)
        val viewHolder: AttendanceItemViewHolder = AttendanceItemViewHolder(itemView)
        // The holder keeps the row's container. onBindViewHolder fills it with generated field
        // views and does not use any fixed child views.
        viewHolder.layout = itemView.findViewById<LinearLayout>(R.id.mainLinearLayout)
        return viewHolder
    }

    override fun onBindViewHolder(holder: AttendanceItemViewHolder, position: Int) {
        // Rows are built only once per holder. Because getItemViewType returns the position, a
        // holder is only reused for the same position, so the views it already holds still match
        // its record. If an exception stops the loop partway, the rows added so far stay and are
        // never rebuilt.
        if(holder.layout!!.childCount == 0) {
            try {
                //check tblDisplayOrderArrayList
                var displayString: String = ""
                // The display order comes only from the first LabelPair. If the list is empty, the
                // split yields a single empty field name.
                if (tblDisplayOrderArrayList.size > 0) {
                    displayString = tblDisplayOrderArrayList.get(0).displaySequence
                }
                // Pipe-separated field names, e.g. "Ref.No|Date (s)|Status|Action", give four rows
                // in that order. Each name is also the JSON key that is read.
                val Fields: Array<String> = displayString.split("\\|".toRegex()).toTypedArray()

                val obj: JSONObject = al.get(position).json

                var reqId: String = ""
                var status: String = ""
                var appldby: String = ""
                // A value such as "123|A|P" gives reqId "123", status "A" and appldby "P".
                // Trailing empty parts are dropped, so "123||" has one element. The catch then
                // leaves status and appldby as empty strings.
                if(obj.has("N_REGREQ_ID")){
                    var nreqid: String = obj.getString("N_REGREQ_ID")
                    var str: Array<String> = nreqid.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    try {
                        reqId = str[0]
                        status = str[1]
                        appldby = str[2]
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                var EmpRemarks: String = ""
                if (obj.has("Date")) {
                    obj.getString("Date")
                }
                // EmpRemarks holds the "Date (s)" value. It is later handed to the open-action
                // listener.
                if (obj.has("Date (s)")) {
                    EmpRemarks = obj.getString("Date (s)")
                }

                // Field names that are missing from the record get no row at all.
                for (index in Fields.indices) {
                    var LabelText: String = ""
                    var ChildText: String = ""
                    if (obj.has(Fields[index])) {
                        // The cast needs context to be an Activity. Otherwise the outer catch ends
                        // binding for this row.
                        val v: View = (context as Activity).layoutInflater.inflate(R.layout.android_core_listview, null)
                        val txtLabel = v.findViewById<TextView>(R.id.txtLabel)
                        val txtChilds = v.findViewById<TextView>(R.id.txtChilds)
                        val Action_btn_open =
                            v.findViewById<AppCompatImageView>(R.id.button_open_action_layout_0)
                        val Action_btn_close =
                            v.findViewById<AppCompatImageView>(R.id.button_close_action_layout_0)
                        val btnDelete =
                            v.findViewById<AppCompatImageView>(R.id.button_delete)
                        val checkBox = v.findViewById<CheckBox>(R.id.checkbox)
                        val btnViewClose =
                            v.findViewById<LinearLayout>(R.id.button_view_close)
                        val btnView = v.findViewById<LinearLayout>(R.id.buttonview)
                        val MainLayoutAction =
                            v.findViewById<LinearLayout>(R.id.buttons_layout)

                        LabelText = Fields[index].toString()
                        txtLabel.setText(LabelText)
                        // Every row starts in plain label/value mode with the action bar hidden.
                        // Only an "Action" field can switch it.
                        btnView.setVisibility(View.VISIBLE)
                        MainLayoutAction.setVisibility(View.GONE)
                        if (obj.has(Fields[index])) {
                            ChildText = obj.getString(Fields[index])
                            // A JSON null read with getString comes back as the text "null", so it
                            // is shown as blank.
                            if (ChildText == "null") {
                                ChildText = ""
                            }
                            txtChilds.setText(ChildText)
                            txtChilds.setVisibility(View.VISIBLE)
                        }
                        // The raw id field and the "Select" field are always hidden. The time and
                        // reason fields are hidden only when their value is blank.
                        if (Fields[index] == "N_REGREQ_ID") {
                            v.setVisibility(View.GONE)
                        }
                        if (Fields[index] == "App. Start Time") {
                            if (ChildText == null || ChildText == "") {
                                v.setVisibility(View.GONE)
                            }
                        }
                        if (Fields[index] == "App. End Time") {
                            if (ChildText == null || ChildText == "") {
                                v.setVisibility(View.GONE)
                            }
                        }
                        if (Fields[index] == "Reason") {
                            if (ChildText == null || ChildText == "") {
                                v.setVisibility(View.GONE)
                            }
                        }
                        if (Fields[index] == "Select") {
                            v.setVisibility(View.GONE)
                        }
                        // The status badge is green for "A", red for "R", and the theme's
                        // colorPrimary for any other status.
                        if (Fields[index] == "Status") {
                            txtChilds.setBackground(ResourcesCompat.getDrawable((context as Activity).resources, R.drawable.rectangular_form, null))
                            val themeColor = ColorResolver.resolveColor(context, R.attr.colorPrimary)
                            var CodeColor = themeColor
                            if (status == "A") {
                                CodeColor = Color.GREEN
                            }
                            if (status == "R") {
                                CodeColor = Color.RED
                            }
                            txtChilds.setBackgroundTintList(ColorStateList.valueOf(CodeColor))
                            txtChilds.setTextColor(Color.WHITE)
                            // The badge is clickable only for statuses A, R and S, or for status P
                            // when requestType is "C". The listener gets the adapter, reqId, the
                            // field name and the code 0.
                            if (status == "A" || status == "R" || status == "S" || (requestType=="C" && status=="P")) {
                                txtChilds.setOnClickListener(AttendanceTwoClickListener(this,reqId,Fields[index],0))

                            }
                        }
                        // This matches any field name that contains "Action", not just the exact
                        // key. The visibility checks below still look for the literal "Action" and
                        // "Revoke" keys.
                        if (Fields[index].contains("Action")) {
                            btnViewClose.setVisibility(View.GONE)

                            // The open icon shows only for requestType "L" when statusCode
                            // contains P and the record has an "Action" key.
                            if ((statusCode.contains("P")) && (obj.has("Action")) && (requestType=="L")) {
                                btnView.setVisibility(View.GONE)
                                MainLayoutAction.setVisibility(View.VISIBLE)
                                Action_btn_open.setVisibility(View.VISIBLE)
                            }
                            // Together these branches show the close icon for requestType "L" when
                            // statusCode contains P (with or without "Revoke"), or when it
                            // contains S and the record has "Revoke".
                            if ((statusCode.contains("P")) && (obj.has("Revoke"))  && (requestType=="L")) {
                                btnView.setVisibility(View.GONE)
                                MainLayoutAction.setVisibility(View.VISIBLE)
                                Action_btn_close.setVisibility(View.VISIBLE)
                            }else if((statusCode.contains("S")) && (obj.has("Revoke"))  && (requestType=="L")) {
                                btnView.setVisibility(View.GONE)
                                MainLayoutAction.setVisibility(View.VISIBLE)
                                Action_btn_close.setVisibility(View.VISIBLE)
                            }else if((statusCode.contains("P")) && !(obj.has("Revoke"))  && (requestType=="L")) {
                                btnView.setVisibility(View.GONE)
                                MainLayoutAction.setVisibility(View.VISIBLE)
                                Action_btn_close.setVisibility(View.VISIBLE)
                            }

                                // Both listeners are attached whether or not their icons are
                                // visible. The open listener gets EmpRemarks and reqId with the
                                // code 1.
                                Action_btn_close.setOnClickListener(ExtendedHoursDashboardClickListener(2,
                                    this,reqId))
                                Action_btn_open.setOnClickListener(AttendanceTwoClickListener(this,EmpRemarks,reqId,1))

                            // The delete icon replaces the value text when status contains A, the
                            // record has "Action", requestType is "L", and appldby is anything
                            // other than "P".
                            if( (status.contains("A"))&& (obj.has("Action"))    && (requestType=="L") && (appldby != "P")   ){
                                txtChilds.setVisibility(View.GONE)
                                MainLayoutAction.setVisibility(View.VISIBLE)
                                btnDelete.setVisibility(View.VISIBLE)
                            }
                            btnDelete.setOnClickListener(ExtendedHoursApproverClickListener(this,obj,reqId,5))
                        }
                        // Each field view is added in display-order sequence, so the row's layout
                        // follows the order of Fields.
                        holder.layout!!.addView(v)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return al.size
    }

    /**
     * The id is just the position, so it matches the view type.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    companion object {
        @JvmStatic
        fun onLoadStatusClick(viewInstance: Attendance_TwoListAdapter, requestId:String, status: String, view: View){
            // The status lookup is handed off to the callback with the request id and status. The
            // adapter does not change its own list here.
            viewInstance.interface_app.load_Status_Data(requestId, status)
        }

        @JvmStatic
        fun onDetailsClick(viewInstance:Attendance_TwoListAdapter, request_No:String,view:View){
            // The deletion confirmation is handled by the callback and gets only the request
            // number.
            viewInstance.interface_app.delete_Alert(request_No)
        }
        @JvmStatic
        fun onDateClick(viewInstance:Attendance_TwoListAdapter, date:String,requestNo:String,view:View){
            val intent = Intent(viewInstance.context,AttendanceTwoFormActivity::class.java)
            var fromDate: String = date
            var toDate: String = date

            // A range such as "d1-d2" splits into fromDate "d1" and toDate "d2". With no hyphen,
            // or more than one hyphen (e.g. "a-b-c"), both extras keep the whole string.
            if (date.contains("-")) {
                val dateSplit: Array<String> = date.split("-".toRegex()).toTypedArray()
                if (dateSplit.size == 2) {
                    fromDate = dateSplit[0]
                    toDate = dateSplit[1]
                }
            }
            intent.putExtra("RectificationId",requestNo)
            intent.putExtra("fromDate",fromDate)
            intent.putExtra("toDate",toDate)
            (viewInstance.context as Activity).startActivity(intent)
        }
        @JvmStatic
        fun onItemClick(viewInstance:Attendance_TwoListAdapter, obj:JSONObject, requestNo:String,view:View){
            // When has_cancelation_process is set, the user must type a reason in a custom form.
            // Otherwise a plain yes/no confirmation cancels with no remarks.
            if(viewInstance.has_cancelation_process){
                val formLayout: View = (viewInstance.context as Activity).layoutInflater
                    .inflate(R.layout.activity_layout_cancellation,null,false)
                formLayout.setPadding(0,0,0,0)
                val alertDialogBuilder = AlertDialog.Builder(viewInstance.context)
                val txtFromId = formLayout.findViewById<TextInputEditText>(R.id.txtFromId)
                val txtReqType = formLayout.findViewById<TextInputEditText>(R.id.txtReqType)
                val txtDateS = formLayout.findViewById<TextInputEditText>(R.id.txtDateS)
                val txtReason = formLayout.findViewById<TextInputEditText>(R.id.txtReason)
                val btnOk = formLayout.findViewById<Button>(R.id.btnOk)
                try {

                    if (obj.has("Ref.No")) {
                        txtFromId.setText(obj.getString("Ref.No"))
                    }
                    if (obj.has("Rectification Type")) {
                        txtReqType.setText(obj.getString("Rectification Type"))
                    }
                    // A range "A-B" is shown as "AtoB", because the hyphen is replaced with no
                    // spaces around it. A single date "D" is shown as "D to D".
                    if (obj.has("Date (s)")) {
                        val sdate = obj.getString("Date (s)")
                        if (sdate.contains("-")) {
                            txtDateS.setText(sdate.replace("-", "to"))
                        } else {
                            txtDateS.setText("$sdate to $sdate")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val alerttitle = (viewInstance.context as Activity).layoutInflater
                    .inflate(R.layout.activity_title_layout_alert,null)
                alertDialogBuilder.setCustomTitle(alerttitle)
                val btnClose = alerttitle.findViewById<ImageView>(R.id.btnClose)
                val tvTitle = alerttitle.findViewById<TextView>(R.id.tvTitle)
                tvTitle.setText("Cancellation Request")

                alertDialogBuilder
                    .setView(formLayout)

                //create alert dialog
                val alertDialog = alertDialogBuilder.create()
                // The close icon and OK button get listeners that hold this dialog, so they can
                // dismiss it. The OK listener also holds the reason field, the adapter and the
                // request number.
                btnClose.setOnClickListener(DialogClickListener(alertDialog, 0))
                btnOk.setOnClickListener(ExtendedHoursMultiClickListener(txtReason,viewInstance,requestNo,alertDialog,2))
                alertDialog.show()
            }else{

                //create alert dialog
                val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder((viewInstance.context as Activity?)!!)
                //set dialog message
                alertDialogBuilder
                    .setMessage("Do you want to cancel the record ?")
                    .setPositiveButton("Yes", DialogClickListener(1, viewInstance,requestNo))
                    .setNegativeButton("No", ExtendedHoursDialogListener(23))
                //create alert dialog
                val alertDialog = alertDialogBuilder.create()
                // The dialog cannot be dismissed with Back or an outside tap, so the user has to
                // answer Yes or No.
                alertDialog.setCancelable(false)
                alertDialog.show()
            }

        }

        @JvmStatic
        fun onDialogButtonClick(alertDialog: AlertDialog,view:View){
            alertDialog.dismiss()
        }

        @JvmStatic
        fun onDialogSubmitClick(txtReason:TextInputEditText,viewInstance: Attendance_TwoListAdapter,
                            requestNo: String,alertDialog:AlertDialog,view: View) {
            // Leading and trailing characters up to and including a space are trimmed. A reason
            // made only of spaces therefore counts as empty, and the dialog stays open with a
            // toast.
            var requestRemarks  = txtReason.getText().toString()
            requestRemarks = requestRemarks.trim { it <= ' ' }
            if (requestRemarks == ""){
                Toast.makeText(viewInstance.context,"Please fill Reason",Toast.LENGTH_SHORT).show()
            }else{
                // The callback is given the request and its reason first, and the dialog is closed
                // only after that.
                viewInstance.interface_app.cencel_Request(requestNo,requestRemarks)
                alertDialog.dismiss()
            }

        }

        @JvmStatic
        fun onAlertButtonClick(viewInstance:Attendance_TwoListAdapter, requestNo:String,d:DialogInterface,which:Int){
            // This is the confirmation path without a form, so the cancellation is sent with empty
            // remarks.
            viewInstance.interface_app.cencel_Request(requestNo,"")
        }

        @JvmStatic
        fun onDialogButton(d:DialogInterface, i:Int){
            // Dismisses the yes/no dialog without sending anything.
            d.dismiss()
        }
    }
}
