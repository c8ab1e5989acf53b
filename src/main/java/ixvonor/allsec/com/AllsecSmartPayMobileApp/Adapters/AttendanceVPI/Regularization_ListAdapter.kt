/*
 * Shows attendance regularization requests in a RecyclerView and routes the actions on each
 * request to an AttendanceActionCallback2 or to the RegularizationRequest screen. Each
 * JsonResponse in al becomes one card. onBindViewHolder fills it with one label/value row for
 * every column in gridDisplayOrder_al that the record's JSON contains, and hides rows that are
 * empty or internal. A parallel Boolean list keyed by position holds the checkbox selection;
 * addAllData must size it before a "P" list is bound. get_Approve_Or_Reject_Data later hands that
 * list to the caller. The static companion handlers receive the adapter explicitly and use its
 * context, which must be an Activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.model4.FieldGroup
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model3.GridDisplayOrder
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * statusCode "P" turns on the per-row selection checkboxes. tblDisplayOrderArrayList is only read
 * for its first entry's displaySequence, and gridDisplayOrder_al decides which JSON keys become
 * rows and in what order.
 */
class Regularization_ListAdapter(
    var context: Context?,
    var al: ArrayList<JsonResponse>,
    var tblDisplayOrderArrayList: ArrayList<LabelPair>,
    var statusCode: String,
    var gridDisplayOrder_al: ArrayList<GridDisplayOrder>,
    var interface_app: AttendanceActionCallback2
) : RecyclerView.Adapter<RegularizationListViewHolder>() {
    /**
     * One entry per position in al, true when that row is ticked. Binding a "P" list indexes it by
     * position, so it must be at least as long as al.
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList()

    /**
     * Only controls whether actionLayout is visible on "P" cards. Clearing it keeps the stored
     * ticks.
     */
    var enablecheckbox = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularizationListViewHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.regularization_list_layout, parent, false)

        val viewHolder = RegularizationListViewHolder(this, rootView)

        return viewHolder
    }
    /**
     * Returning the position gives every position its own view type, so a holder is only recycled
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Rebuilds the selections only when the sizes differ, so calling it again for the same list
     * keeps existing ticks. Growing al from 3 to 5 items resets all 5 entries to false.
     */
    fun addAllData() {
        if (al.size != checked_arraylist.size) {
            checked_arraylist.clear()
            for (i in al.indices) {
                checked_arraylist.add(i, false)
            }
            notifyDataSetChanged()
        }
    }



    /**
     * Hides the selection area on every card by rebinding them all. checked_arraylist is left
     * untouched.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: RegularizationListViewHolder, position: Int) {
        val childLayout = holder.childLayout
        // A holder bound again (a new search, another item) drops the rows of the item it showed.
        childLayout.removeAllViews()
        // The count is always 0 right after removeAllViews, so the row-building block below runs
        // on every bind.
        val addedViewCount = childLayout.childCount

        if (statusCode == "P") {

            if (enablecheckbox) {
                holder.actionLayout.visibility = View.VISIBLE
            } else {
                holder.actionLayout.visibility = View.GONE
            }

            // Throws if checked_arraylist has fewer entries than al, for example when addAllData
            // was not called first.
            if (checked_arraylist[position]) {
                holder.selectCheckBox.isChecked = true
            } else {
                holder.selectCheckBox.isChecked = false
            }

            var statusCodes = ""
            statusCodes = if (tblDisplayOrderArrayList.size > 0) tblDisplayOrderArrayList[0].displaySequence else ""

            var statusareary = statusCodes.split("|").toTypedArray()

            // Attached after the stored state is applied. Each later tap writes back to
            // checked_arraylist at the position captured in this bind.
            holder.selectCheckBox.setOnCheckedChangeListener { button, isChecked -> onItemCheckedChanged(this, position, button, isChecked) }
        }

        if (addedViewCount == 0) {                                     //check if view added or not before
            try {
                var statusCodes = ""
                statusCodes = if (tblDisplayOrderArrayList.size > 0) tblDisplayOrderArrayList[0].displaySequence else ""

                val obj = al[position]
                val actual = obj.json
                var alphabetOnlyId = ""
                var RectificationId = ""

                var Date = ""
                if (actual.has("N_REGREQ_ID")) {
                    val row_data = actual.getString("N_REGREQ_ID")
                    val regEx1 = "\\|"

                    // The value holds the request id and its status code separated by '|'
                    val idParts = row_data.split(regEx1.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Example: "105|P" gives RectificationId "105" and alphabetOnlyId "P". "105|"
                    // loses its trailing empty part, so alphabetOnlyId stays "".
                    try {
                        RectificationId = idParts.get(0)
                        if (idParts.size >= 2) {
                            alphabetOnlyId = idParts.get(1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (actual.has("D_DATE")) {
                    val row_data = actual.getString("D_DATE")
                    Date = row_data
                }

                if (actual.has("Date (s)")) {
                    val row_data = actual.getString("Date (s)")
                }

                // One row per configured column that the record contains
                for (pos in 0 until gridDisplayOrder_al.size) {
                    val shortCode  = gridDisplayOrder_al[pos].shortCode
                    var row_data: String?

                    if (actual.has(shortCode)) {

                        // Inflated without a parent, so the row takes its layout params when
                        // addView attaches it below.
                        val inflater = (context as Activity).getLayoutInflater()
                        val viewInflated =
                            inflater.inflate(R.layout.regularization_item_layout, null)
                        val txtVW_Label = viewInflated.findViewById<TextView>(R.id.txtVW_Label)
                        val txtVW_Value = viewInflated.findViewById<TextView>(R.id.txtVW_Value)
                        val imgVw_Edit =
                            viewInflated.findViewById<View>(R.id.imgVw_Edit) as AppCompatImageView
                        val imgVw_Cancel =
                            viewInflated.findViewById<View>(R.id.imgVw_Cancel) as AppCompatImageView
                        val imgVw_view =
                            viewInflated.findViewById<View>(R.id.imgVw_view) as AppCompatImageView
                        val selectCheckBox =
                            viewInflated.findViewById<View>(R.id.selectCheckBox) as CheckBox

                        val cardBoxLayout = viewInflated.findViewById<LinearLayout>(R.id.checkBox_Layout)
                        val childLinearLayout = viewInflated.findViewById<LinearLayout>(R.id.childLinearLayout)
                        val actionLayout = viewInflated.findViewById<LinearLayout>(R.id.actionLayout)

                        txtVW_Label.text = shortCode.toString()
                        txtVW_Label.text = gridDisplayOrder_al[pos].description.toString()
                        childLinearLayout.visibility = View.VISIBLE
                        actionLayout.visibility = View.GONE

                        row_data = actual.getString(shortCode.toString())
                        // A JSON null read through getString arrives as the text "null" and is
                        // shown as empty, which lets the empty checks further down hide such rows.
                        row_data = if (row_data.equals("null")) "" else row_data
                        txtVW_Value.text = row_data
                        txtVW_Value.visibility = View.VISIBLE

                        // The id column is hidden by default and only becomes a visible action row
                        // for status "P" (edit and cancel icons) or "A" (view icon).
                        if (shortCode == "N_REGREQ_ID") {
                            viewInflated.visibility = View.GONE
                            txtVW_Label.text = "Action"
                            // A status that merely starts with "P", such as "PX", switches to the
                            // edit icon only when the record has an "Action" key. The row stays
                            // hidden, though, because only an exact "P" makes it visible.
                            if (alphabetOnlyId.startsWith("P")) {
                                if (actual.has("Action")) {
                                    childLinearLayout.visibility = View.GONE
                                    actionLayout.visibility = View.VISIBLE
                                    imgVw_Edit.visibility = View.VISIBLE
                                }
                            }
                            if (alphabetOnlyId == "P") {
                                viewInflated.visibility = View.VISIBLE
                                childLinearLayout.visibility = View.GONE
                                actionLayout.visibility = View.VISIBLE
                                imgVw_Edit.visibility = View.VISIBLE
                                imgVw_Cancel.visibility = View.VISIBLE
                                // The cancel icon for pending requests goes to delete_Alert on the
                                // callback; no dialog is opened here.
                                imgVw_Cancel.setOnClickListener { v -> onDeleteClick(this, RectificationId, v) }
                                imgVw_Edit.setOnClickListener { v -> onItemClick(this, Date, RectificationId, v) }
                            }
                            if (alphabetOnlyId == "A") {
                                viewInflated.visibility = View.VISIBLE
                                childLinearLayout.visibility = View.GONE
                                actionLayout.visibility = View.VISIBLE
                                imgVw_view.visibility = View.VISIBLE
                                // For approved requests the view icon opens the "cancel the
                                // record" confirmation dialog.
                                imgVw_view.setOnClickListener { v -> onCancelClick(this, RectificationId, v) }
                            }

                        }

                        // The optional time and reason columns are dropped when their value is
                        // empty.
                        if (shortCode == "App. Start Time") {
                            if (row_data == "") {
                                viewInflated.visibility = View.GONE
                            }
                        }

                        if (shortCode == "App. End Time") {
                            if (row_data == "") {
                                viewInflated.visibility = View.GONE
                            }
                        }

                        if (shortCode == "Reason") {
                            if (row_data == "") {
                                viewInflated.visibility = View.GONE
                            }
                        }

                        // The "Select" column is never shown as a row.
                        if (shortCode == "Select") {
                            viewInflated.visibility = View.GONE
                        }

                        // An empty status gets no badge. Otherwise the value becomes a white-text
                        // pill tinted green for "A", red for "R", and the theme's colorPrimary for
                        // any other code.
                        if (shortCode == "S_STATUS" && row_data != "")  {

                            txtVW_Value.background = ResourcesCompat.getDrawable((context as Activity).getResources(),R.drawable.shape_background_style_1,null)

                            var backgroundColor = ThemeUtils.getThemeColor(context,R.attr.colorPrimary)
                            if (alphabetOnlyId == "A") backgroundColor = Color.GREEN else if (alphabetOnlyId == "R") backgroundColor = Color.RED
                            txtVW_Value.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                            txtVW_Value.setTextColor(Color.WHITE)

                            // Only the codes C, S, R and A make the badge clickable. It then loads
                            // status details for this request using the label text, which by now
                            // is the column description.
                            if (when (alphabetOnlyId) { "C" -> true; "S" -> true; "R" -> true; "A" -> true; else -> false }) {
                                val finalRectificationId1 = RectificationId
                                txtVW_Value.setOnClickListener { v -> onLabelClick(this, finalRectificationId1, txtVW_Label, v) }
                            }

                        }

                        // Hidden rows are still added, only with visibility GONE.
                        childLayout.addView(viewInflated)

                    }
                }

                // The menu button opens RegularizationRequest for this record's date with id "0",
                // unlike the edit icon, which passes the row's id.
                holder.menuButton.setOnClickListener { v -> onMenuClick(this, Date, v) }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One card per record in al. checked_arraylist is sized separately by addAllData.
     */
    override fun getItemCount():Int {
        return al.size
    }

    override fun getItemId(position:Int):Long {
        return position.toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView:RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Gives the caller the selections as labels: one Boolean per position, in the same order as
     * al.
     */
    fun get_Approve_Or_Reject_Data(): FieldGroup {
        val fieldGroup = FieldGroup()
        fieldGroup.labels = checked_arraylist
        return fieldGroup
    }


    /**
     * Only changes existing entries, so nothing is selected if addAllData has not sized the list
     * yet.
     */
    fun set_Select_Deselect_All(isChecked: Boolean) {
        for (i in checked_arraylist.indices) {
            checked_arraylist[i] = isChecked
        }
        notifyDataSetChanged()
    }


    companion object {
        @JvmStatic
        fun onDeleteClick(adapter: Regularization_ListAdapter, RectificationId: String, v: View?) {
            // The row's view is not used; the callback receives only the request id.
            adapter.interface_app.delete_Alert(RectificationId)
        }

        @JvmStatic
        fun onCancelClick(adapter: Regularization_ListAdapter, RectificationId: String, v: View?) {
            // Throws ClassCastException if the adapter was built with a non-Activity context.
            val activity = adapter.context as Activity
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("Do you want to cancel the record ?")
            builder.setPositiveButton("Yes") { dialog, which ->
                onAlertButtonClick(adapter, RectificationId, dialog, which)
            }
            builder.setNegativeButton("No") { dialogInterface, which -> onDismissDialog(dialogInterface, which) }
            val dialog: Dialog = builder.create()
            // The dialog can't be dismissed by back or an outside touch, so it closes only through
            // Yes or No.
            dialog.setCancelable(false)
            dialog.show()
        }

        @JvmStatic
        fun onMenuClick(adapter: Regularization_ListAdapter, Date: String, v: View?) {
            // Both extras are read by RegularizationRequest. Id "0" is sent instead of a real
            // request id.
            val intent = Intent(adapter.context, RegularizationRequest::class.java)
            intent.putExtra("Date", Date)
            intent.putExtra("RectificationId", "0")
            (adapter.context as Activity).startActivity(intent)
        }

        /** Edit icon: opens the request for this row's date and id. */
        @JvmStatic
        fun onItemClick(adapter: Regularization_ListAdapter, Date: String, RectificationId: String, v: View?) {
            val intent = Intent(adapter.context, RegularizationRequest::class.java)
            intent.putExtra("Date", Date)
            intent.putExtra("RectificationId", RectificationId)
            (adapter.context as Activity).startActivity(intent)
        }

        @JvmStatic
        fun onLabelClick(adapter: Regularization_ListAdapter, finalRectificationId1: String, txtVW_Label: TextView, v: View?) {
            // Passes the request id and the label's current text to the callback.
            adapter.interface_app.load_Status_Data(finalRectificationId1, txtVW_Label.text.toString())
        }

        /** No on the cancel-record dialog. */
        @JvmStatic
        fun onDismissDialog(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

        /** Yes on the cancel-record dialog: asks for the request's cancellation. */
        @JvmStatic
        fun onAlertButtonClick(adapter: Regularization_ListAdapter, RectificationId: String, dialog: DialogInterface, which: Int) {
            // The dialog is not dismissed explicitly here. The callback receives only the request
            // id.
            adapter.interface_app.cancel_Request(RectificationId)
        }

        /** Ticking a row stores its state by position. */
        @JvmStatic
        fun onItemCheckedChanged(adapter: Regularization_ListAdapter, position: Int, button: CompoundButton?, isChecked: Boolean) {
            // Writes to the shared list, so the value is seen by get_Approve_Or_Reject_Data and
            // survives rebinding of the card.
            adapter.checked_arraylist[position] = isChecked
        }
    }
}
