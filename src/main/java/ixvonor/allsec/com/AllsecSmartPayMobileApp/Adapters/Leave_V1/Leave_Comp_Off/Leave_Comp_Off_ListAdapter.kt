/*
 * Shows each comp-off request in a RecyclerView as a vertical stack of label/value rows, one for
 * each column named in the first display-order pair, and wires each row's buttons and tappable
 * values to request actions. onBindViewHolder builds the rows once per holder and data generation,
 * and updateAdapter swaps the data and raises bindGeneration so the next bind rebuilds them.
 * Clicks go through the companion's static handlers to private methods. Those methods either ask
 * for confirmation in an AlertDialog or call the CompOffListFragment's viewModel with the request
 * id. These paths need context to be an Activity and itemClickListener to be a
 * CompOffListFragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffListFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.employee.JsonResponse
import app.employee.LabelPair

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import org.json.JSONObject

class Leave_Comp_Off_ListAdapter(
    var context: Context?,
    var dashboardList: ArrayList<JsonResponse>,
    var tblDisplayOrder: java.util.ArrayList<LabelPair>,
    var statusCode: String,
    var revoke: String,
    var fromDate: String,
    var toDate: String,
    var leaveType: String,
    var itemClickListener: Leave_CompOff_Listener

) : RecyclerView.Adapter<Leave_CompOff_LayoutHolder>() {

    /**
     * Counter stored in each holder layout's tag to record which data set its rows were built
     * from; it starts at 0 and only updateAdapter raises it.
     */
    private var bindGeneration = 0

    /**
     * Child views are added once per data set. A holder that already has children for the current
     * data set is left as it is.
     */
    override fun onBindViewHolder(holder: Leave_CompOff_LayoutHolder, position: Int) {
        val listLayout = holder.layout
        var N_REGREQ_ID: String = ""
        var STATUS: String = ""
        var revoke_by_user_id: String = ""

        // A new holder has a null tag, which never equals the Int counter, so it gets stamped
        // here. A holder built before the last updateAdapter carries an older number and loses its
        // stale rows.
        if (listLayout.tag != bindGeneration) {
            listLayout.removeAllViews()
            listLayout.tag = bindGeneration
        }

        // Rows are built only into an empty layout, so rebinding a holder that already has rows
        // for this generation leaves its rows and listeners as they are.
        if (listLayout.childCount == 0) {
            try {
                // Column names are the second value of the first display-order pair, split on the
                // pipe. For example, "Leave Period|No of Days|Status|Action" gives four candidate
                // rows in that order. An empty display order gives a single empty name.
                var splitedData = (if(tblDisplayOrder.size > 0) tblDisplayOrder[0].second else "").split("\\|".toRegex()).toTypedArray()
                val jsonObj = dashboardList[position].json

                if (jsonObj.has("N_REGREQ_ID")) {
                    // Packed value: request id | status | revoking user id
                    val splitedData1 = jsonObj.getString("N_REGREQ_ID").split("\\|".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // The parts are assigned in order, so a short value keeps whatever came before
                    // the failure. For example, "12|P" sets the id to 12 and the status to P, then
                    // throws on the third index and leaves the revoking user id empty.
                    try {
                        N_REGREQ_ID = splitedData1[0]
                        STATUS = splitedData1[1]
                        revoke_by_user_id = splitedData1[2]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                for (property in splitedData) {
                    // A name that is absent from this item's JSON produces no row, so items with
                    // different keys show different rows.
                    if (jsonObj.has(property)) {
                        // Inflating with a null parent drops the XML root's layout parameters;
                        // addView later gives the row the layout's default parameters.
                        val prop = (context as Activity).layoutInflater.inflate(
                            R.layout.leave_comp_off_layout,
                            null
                        )

                        val propLabel = prop.findViewById<TextView>(R.id.label)
                        val property_label_val = prop.findViewById<TextView>(R.id.property_label_val)

                        val approve_btn = prop.findViewById<AppCompatImageView>(R.id.approve_btn)
                        val submit_btn = prop.findViewById<AppCompatImageView>(R.id.submit_btn)
                        val edit_btn = prop.findViewById<AppCompatImageView>(R.id.edit_btn)
                        val delete_btn = prop.findViewById<AppCompatImageView>(R.id.delete_btn)
                        val checkbox = prop.findViewById<CheckBox>(R.id.checkbox)
                        val label_val_layout = prop.findViewById<LinearLayout>(R.id.label_val_layout)
                        val btns_layout = prop.findViewById<LinearLayout>(R.id.btns_layout)


                        propLabel.text = property
                        // Every row starts as a plain label/value pair, and the Action case below
                        // swaps this for the button strip.
                        label_val_layout.visibility = View.VISIBLE
                        btns_layout.visibility = View.GONE

                        var valueData = jsonObj.getString(property)
                        // org.json returns a JSON null as the text "null", which is shown blank
                        // here.
                        if (valueData == "null") { valueData = "" }
                        property_label_val.text = valueData
                        property_label_val.visibility = View.VISIBLE


                        // The id column is still added to the layout, only hidden.
                        if(property.contains("N_REGREQ_ID")) {
                            prop.visibility = View.GONE
                        }

                        if (property.contains("Action")) {
                            label_val_layout.visibility = View.GONE
                            btns_layout.visibility = View.VISIBLE

                            // The status tests here use contains, while the Status colouring below
                            // matches exactly. A status such as "PA" would therefore show these
                            // buttons but not get the green tint.
                            if (STATUS.contains("P")) {
                                approve_btn.visibility = View.VISIBLE
                            } else {
                                approve_btn.visibility = View.GONE
                            }

                            delete_btn.visibility = if(STATUS.contains("P")) View.VISIBLE else View.GONE

                            // The whole condition holds whenever the status contains P, so submit
                            // shows exactly when approve and delete do.
                            if (STATUS.contains("P") &&
                                (STATUS.contains("S") || STATUS.contains("P"))) {
                                submit_btn.visibility = View.VISIBLE
                            } else {
                                submit_btn.visibility = View.GONE
                            }


                            // Each lambda captures this item's request id. Approve opens the edit
                            // question through onRefDateClick, submit opens the submit question,
                            // and delete goes straight to the viewModel with no dialog.
                            approve_btn.setOnClickListener { v -> onRefDateClick(this, N_REGREQ_ID, v) }
                            submit_btn.setOnClickListener { v -> onExpiryDateClick(this, N_REGREQ_ID, v) }
                            delete_btn.setOnClickListener { v -> onRefDateLayoutClick(this, N_REGREQ_ID, v) }
                            edit_btn.setOnClickListener { v -> onStatusClicked(N_REGREQ_ID,
                                jsonObj, STATUS, v) }
                        }


                        // The Leave Period and No of Days values are drawn as theme-tinted chips
                        // with white text and act as buttons. Through the companion they route to
                        // onInfoClicked and onRevokeClicked.
                        if (property == "Leave Period") {
                            property_label_val.background = ResourcesCompat.getDrawable((context as Activity).resources,
                                R.drawable.unselected_round_shape_drawable, null)
                            property_label_val.backgroundTintList = ColorStateList.valueOf(
                                ThemeUtils.getThemeColor(
                                    context,
                                    R.attr.dateBackgroundTint))
                            property_label_val.setTextColor(Color.WHITE)
                            property_label_val.setOnClickListener { v -> onExpiryDateLayoutClick(this, N_REGREQ_ID, v) }
                        }

                        if (property == "No of Days") {
                            property_label_val.background = ResourcesCompat.getDrawable((context as Activity).resources,
                                R.drawable.unselected_round_shape_drawable, null)
                            property_label_val.backgroundTintList = ColorStateList.valueOf(
                                ThemeUtils.getThemeColor(
                                    context,
                                    R.attr.dateBackgroundTint))
                            property_label_val.setTextColor(Color.WHITE)
                            property_label_val.setOnClickListener { v -> onDateClick(this, N_REGREQ_ID, v) }
                        }


                        if (property == "Status") {
                            property_label_val.background = ResourcesCompat.getDrawable((context as Activity).resources,
                                R.drawable.unselected_round_shape_drawable, null)
                            var tint: Int = ThemeUtils.getThemeColor(context,
                                R.attr.dateBackgroundTint)

                            // Only an exact A or R replaces the theme tint, with green or red
                            // respectively. Every other status keeps the theme colour, including
                            // the empty status left when the item has no N_REGREQ_ID.
                            when (STATUS) {
                                "A" -> {
                                    tint = Color.GREEN
                                }
                                "R" -> {
                                    tint = Color.RED
                                }
                            }

                            property_label_val.backgroundTintList = ColorStateList.valueOf(tint)
                            property_label_val.setTextColor(Color.WHITE)
                            // Approved, rejected and submitted requests open the approval list.
                            // For any other status the listener is cleared, so the chip does
                            // nothing on tap.
                            when (STATUS) {
                                "A", "R", "S" ->
                                    property_label_val.setOnClickListener { v ->
                                        onDateLayoutClick(this, N_REGREQ_ID, v) }
                                else -> { property_label_val.setOnClickListener(null)}
                            }
                        }

                        listLayout.addView(prop)
                    }
                }


            } catch (e: Exception) {
                // Any failure, such as a context that is not an Activity, ends the build for this
                // item and keeps the rows added so far. If no rows were added, the next bind tries
                // again.
                e.printStackTrace()
            }
        }
    }


    /**
     * Only Ok reaches submit_Record, through onSelectDialogClick; this dialog can also be
     * dismissed with back or an outside tap.
     */
    private fun onSubmitClicked(N_REGREQ_ID: String, v: View) {
        val changeRectificationDialog = AlertDialog.Builder(context)

        changeRectificationDialog.setCancelable(true)
        changeRectificationDialog.setMessage("Do you want to submit ?")
        changeRectificationDialog.setInverseBackgroundForced(true)
        changeRectificationDialog.setPositiveButton("Ok") { dialog: DialogInterface, id: Int -> onSelectDialogClick(this, N_REGREQ_ID, dialog, id) }

        changeRectificationDialog.setNegativeButton("cancel") { dialog1: DialogInterface, id1: Int -> onAlertDialogClick(dialog1, id1) }

        changeRectificationDialog.create().show()
    }

    /**
     * This dialog follows the same pattern but is not cancelable, so it closes only through Ok or
     * cancel.
     */
    private fun onEditClicked(N_REGREQ_ID: String, v: View) {
        val changeRectificationDialog = AlertDialog.Builder(context)

        changeRectificationDialog.setCancelable(false)
        changeRectificationDialog.setMessage("Do you want to edit ")
        changeRectificationDialog.setInverseBackgroundForced(true)
        changeRectificationDialog.setPositiveButton("Ok") { dialog: DialogInterface, id: Int -> onConfirmDialogClick(this, N_REGREQ_ID, dialog, id) }

        changeRectificationDialog.setNegativeButton("cancel") { dialog1: DialogInterface, id1: Int -> onAlertDialogClick(dialog1, id1) }

        changeRectificationDialog.create().show()
    }

    /**
     * The cast throws if itemClickListener is of any type other than CompOffListFragment.
     */
    private fun onDeleteClicked(N_REGREQ_ID: String, v: View) {
        (itemClickListener as CompOffListFragment).viewModel.delete_Record(N_REGREQ_ID)
    }

    private fun onApprovalListClicked(N_REGREQ_ID: String, v: View) {
        (itemClickListener as CompOffListFragment).viewModel.show_Approval_List(N_REGREQ_ID)
    }

    fun onStatusClicked(N_REGREQ_ID: String, jsonObject: org.json.JSONObject,
                                state: String, v: View) {
        TODO("Not yet implemented")
    }

    private fun onInfoClicked(N_REGREQ_ID: String, v: View) {
        TODO("Not yet implemented")
    }

    private fun onRevokeClicked(N_REGREQ_ID: String, v: View) {
        TODO("Not yet implemented")
    }


    /**
     * Every holder starts with an empty leave_list_layout, which onBindViewHolder fills with rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.leave_list_layout, parent, false)
            .let { Leave_CompOff_LayoutHolder(it) }


    override fun getItemCount() = dashboardList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Giving each position its own view type stops RecyclerView from reusing a holder for a
     * different position. The keep-built-rows check in onBindViewHolder relies on this, since a
     * kept row set always belongs to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Replaces both lists and raises bindGeneration before notifying. This makes every holder's
     * tag stale on its next bind, so its rows are rebuilt from the new data instead of showing the
     * old list.
     */
    fun updateAdapter(dashboardList: java.util.ArrayList<JsonResponse>,
                      tblDisplayOrder: java.util.ArrayList<LabelPair>) {
        this.dashboardList = dashboardList
        this.tblDisplayOrder = tblDisplayOrder
        bindGeneration++
        notifyDataSetChanged()
    }

    companion object {
        /** The Action column's approve button. */
        @JvmStatic
        fun onRefDateClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onEditClicked(N_REGREQ_ID, v)
        }

        /** The Action column's delete button. */
        @JvmStatic
        fun onRefDateLayoutClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onDeleteClicked(N_REGREQ_ID, v)
        }

        /** The Action column's submit button. */
        @JvmStatic
        fun onExpiryDateClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onSubmitClicked(N_REGREQ_ID, v)
        }

        /** The "Leave Period" value. */
        @JvmStatic
        fun onExpiryDateLayoutClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onInfoClicked(N_REGREQ_ID, v)
        }

        /** The "No of Days" value. */
        @JvmStatic
        fun onDateClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onRevokeClicked(N_REGREQ_ID, v)
        }

        /** The "Status" value of an approved, rejected or submitted request. */
        @JvmStatic
        fun onDateLayoutClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, v: View) {
            adapter.onApprovalListClicked(N_REGREQ_ID, v)
        }

        /** Ok of the submit question. */
        @JvmStatic
        fun onSelectDialogClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, dialog: DialogInterface, id: Int) = with(adapter) {
            // The viewModel is read from the fragment when Ok is tapped, and the dialog is
            // dismissed only after the submit has been handed to it.
            val viewModel = (itemClickListener as CompOffListFragment).viewModel
            viewModel.submit_Record(N_REGREQ_ID)
            dialog.dismiss()
        }

        /** Ok of the edit question. */
        @JvmStatic
        fun onConfirmDialogClick(adapter: Leave_Comp_Off_ListAdapter, N_REGREQ_ID: String, dialog: DialogInterface, id: Int) = with(adapter) {
            val viewModel = (itemClickListener as CompOffListFragment).viewModel
            viewModel.edit_Record(N_REGREQ_ID)
            dialog.dismiss()
        }

        /** The cancel button of the submit and edit dialogs. */
        @JvmStatic
        fun onAlertDialogClick(dialog1: DialogInterface, id1: Int) {
            try {
                dialog1.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
