/*
 * Shows a list of Form-11 nominee records in a RecyclerView and lets the user select, edit or
 * delete one. Each holder wraps an empty LinearLayout, and binding inflates a row into it, fills
 * the name and relationship, and wires the three action icons. Selecting copies the nominee's
 * values into four TextViews owned by the hosting screen. Editing starts the edit screen for a
 * result with the row's values and the whole list. Deleting asks first, then removes the entry
 * from the shared list `al` and rebinds everything.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ItemViewHolder
import app.form.TotalSelectButtonHolder
import app.form11.model.Form11NomineeData
import app.boxes.AppUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter that lists Form-11 nominees (name and relationship)
 * with select, edit and delete actions.
 */
class Form_11_Nominee_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<Form11NomineeData>,
    action: String,
    nameval_tv: TextView,
    addressval_tv: TextView,
    dobval_tv: TextView,
    relationval_tv: TextView,
    dateFormat: String,
    date_format_cor: String,
    currentDate: String,
    selectedArr_position: String,
    interfaceData: TotalSelectButtonHolder
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Detail TextViews of the hosting screen, filled by populateValueViews when a row is selected.
     */
    lateinit var name_valtv: TextView
    lateinit var address_valtv: TextView
    lateinit var dob_valtv: TextView
    lateinit var relation_valtv: TextView
    lateinit var interfaceData: TotalSelectButtonHolder

    /**
     * Rows currently attached to a holder, in bind order; a row is removed when its holder is
     * rebuilt for another nominee.
     */
    var arraylist_view: ArrayList<View>? = null

    /**
     * Request code passed to startActivityForResult, so the hosting Activity's onActivityResult
     * receives the edit screen's result under it.
     */
    var EDIT_NOMINEE_DETAILS_CODE = 234

    var layoutResourceId = 0

    private var context: Context? = null
    private var al: ArrayList<Form11NomineeData>? = null
    private var action: String? = null
    private var dateFormat: String? = null
    private var date_format_cor: String? = null
    private var selectedArr_position: String? = null
    private var currentDate: String? = null

    private var tab_selected_position: Int? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    var checked_trans: ArrayList<String>? = null
    private lateinit var empName: String

    /**
     * Throws if arraylist_view has been set to null from outside, since init always assigns a
     * list.
     */
    val totalView: ArrayList<View>
        get() = arraylist_view!!

    /**
     * The context must be an Activity, because binding and editing cast it to one.
     */
    init {
        this.layoutResourceId = resource
        this.context = context
        this.al = al
        this.action = action
        this.name_valtv = nameval_tv
        this.address_valtv = addressval_tv
        this.dob_valtv = dobval_tv
        this.relation_valtv = relationval_tv
        this.dateFormat = dateFormat
        this.date_format_cor = date_format_cor
        this.selectedArr_position = selectedArr_position
        this.currentDate = currentDate
        this.interfaceData = interfaceData
        arraylist_view = ArrayList()
        // Session values come from the preferences file "mypre" via AppUtils; a missing key yields
        // an empty string.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateString: String): String {
        // An empty input is returned as is, without parsing.
        if (dateString.isEmpty()) return dateString
        return try {
            val locale = Locale.US
            // Timestamp as delivered in the nominee data
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            // parse reads from the start of the string and ignores trailing text, so
            // "1990-05-17T00:00:00.000" also parses.
            val date = parser.parse(dateString)
            // Display format
            val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
            // Example: "1990-05-17T00:00:00" becomes "17/05/1990"; text that does not parse is
            // returned unchanged by the catch.
            formatter.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            dateString
        }
    }

    /**
     * A bind replaces the holder's row with one inflated for the current position when that
     * position now holds another nominee, so its listeners and captured values match it; a
     * rebind for the same nominee keeps its row.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        checked_trans = ArrayList()
        // Empty defaults; the click lambdas below capture these locals once they hold the
        // nominee's values.
        var VC_NAME = ""
        var VC_ADDRESS = ""
        var D_DOB = ""
        var VC_RELATIONSHIP = ""
        var N_AMOUNT_IN_SHARE = ""
        var VC_GUARDIAN_DETAILS = ""

        // Compares object identity, not equality, against the nominee last bound to this holder.
        // An equal but distinct instance also forces a rebuild. The old row leaves arraylist_view
        // so the list holds only attached rows.
        if (holder.layout.tag !== al!![position]) {
            if (holder.layout.childCount > 0) arraylist_view!!.remove(holder.layout.getChildAt(0))
            holder.layout.removeAllViews()
            holder.layout.tag = al!![position]
        }
        // True for a new holder or one just cleared above; otherwise the existing row and its
        // listeners are kept.
        if (holder.layout.childCount == 0) {
            try {
                val selected_Position = position.toString()
                val nominee = al!![position]
                // If the context is not an Activity, this cast throws, and the catch leaves the
                // container empty.
                val inflater = context as Activity
                val rowView = inflater.layoutInflater.inflate(R.layout.row_form_11_nominee_list, null)

                val nomineeNameTv = rowView.findViewById<TextView>(R.id.f_nominee_name_val)
                val relationTv = rowView.findViewById<TextView>(R.id.f_nominee_relationship_val)
                val selectBtn = rowView.findViewById<TextView>(R.id.form_relation_date_txt)

                val editAlertAppCI = rowView.findViewById<AppCompatImageView>(R.id.edit_alert_app_ci)
                val deleteAlertAppCI = rowView.findViewById<AppCompatImageView>(R.id.delete_alert_app_ci)

                // Setup Data
                VC_NAME = nominee.name
                VC_RELATIONSHIP = nominee.relationship
                nomineeNameTv.text = VC_NAME
                relationTv.text = VC_RELATIONSHIP

                VC_ADDRESS = nominee.address
                VC_GUARDIAN_DETAILS = nominee.guardianDetails
                D_DOB = nominee.dob
                N_AMOUNT_IN_SHARE = nominee.amountInShare

                // Mark the previously selected nominee ("<action>_<position>")
                if (selectedArr_position!!.isNotEmpty()) {
                    // Example: with action "add", "add_2" puts the check mark on row 2 and clears
                    // it on the other rows. A value without "_" makes splitArray[1] throw, and the
                    // catch absorbs it without adding the row.
                    val splitArray = selectedArr_position!!.split("_").toTypedArray()
                    // When the prefix is a different action, the drawable stays as the layout
                    // defines it.
                    if (splitArray[0] == action) {
                        if (splitArray[1] == selected_Position) {
                            selectBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_mark, 0)
                        } else {
                            selectBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }

                // Select click listener: copies this nominee into the detail fields
                if (selectBtn.visibility == View.VISIBLE) {
                    selectBtn.setOnClickListener { view -> populateValueViews(this, VC_NAME, VC_ADDRESS, D_DOB, VC_RELATIONSHIP, selectBtn, view) }
                }

                // Edit Icon click listener
                if (editAlertAppCI.visibility == View.VISIBLE) {
                    editAlertAppCI.setOnClickListener { view -> onNomineeActionClick(this, VC_NAME, VC_ADDRESS, D_DOB, VC_RELATIONSHIP, N_AMOUNT_IN_SHARE, VC_GUARDIAN_DETAILS, selected_Position, view) }
                }

                // Delete Icon click listener
                if (deleteAlertAppCI.visibility == View.VISIBLE) {
                    // Captures the bind-time index. After a delete, later nominees shift to lower
                    // indices, so their rebind fails the identity check and the row is rebuilt
                    // with the new index.
                    deleteAlertAppCI.setOnClickListener { view -> confirmDelete(this, position, view) }
                }

                // Only reached if nothing above threw; a failed build leaves childCount at 0, so
                // the next bind tries again.
                holder.layout.addView(rowView)
                // Holds the row currently shown by each holder, in bind order; totalView
                // exposes this list.
                arraylist_view!!.add(rowView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The holder's layout is the inner LinearLayout that onBindViewHolder fills with a row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val cardView = inflater.inflate(R.layout.common_view_container, parent, false)
        val holder = ItemViewHolder(cardView)
        holder.layout = cardView.findViewById<View>(R.id.ll_row_addView) as LinearLayout
        return holder
    }

    /**
     * Requires al to be non-null.
     */
    override fun getItemCount(): Int = al!!.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each index is its own view type, so RecyclerView only hands a holder back to the same index.
     * The identity check in bind still catches a different nominee arriving at that index.
     */
    override fun getItemViewType(position: Int): Int = position

    companion object {
        /** Select: copies this nominee into the detail fields. */
        @JvmStatic
        fun populateValueViews(adapter: Form_11_Nominee_ListAdapter, VC_NAME: String, VC_ADDRESS: String, D_DOB: String, VC_RELATIONSHIP: String, selectBtn: TextView, view: View?) {
            with(adapter) {
                // A stored literal text "null" is shown as an empty field.
                name_valtv.text = if (VC_NAME == "null") "" else VC_NAME
                address_valtv.text = if (VC_ADDRESS == "null") "" else VC_ADDRESS
                // The date of birth is reformatted through formatDate before display.
                dob_valtv.text = if (D_DOB == "null") "" else formatDate(D_DOB)
                relation_valtv.text = if (VC_RELATIONSHIP == "null") "" else VC_RELATIONSHIP
                // Notifies the host through interfaceData before the row is marked.
                interfaceData.getTotalSelectBtn()
                selectBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_mark, 0)
                // The rebind keeps rows whose nominee is unchanged, so the check mark just set on
                // selectBtn stays visible.
                notifyDataSetChanged()
            }
        }

        /** Edit icon: opens the nominee edit screen with this row's values. */
        @JvmStatic
        fun onNomineeActionClick(adapter: Form_11_Nominee_ListAdapter, VC_NAME: String, VC_ADDRESS: String, D_DOB: String, VC_RELATIONSHIP: String, N_AMOUNT_IN_SHARE: String, VC_GUARDIAN_DETAILS: String, selected_Position: String, view: View?) {
            with(adapter) {
                val intent = Intent(context, Form_11_Nominee_EditActivity::class.java)
                // The edit screen receives the row's values under these keys, with position passed
                // as a string.
                intent.putExtra("name", VC_NAME)
                intent.putExtra("address", VC_ADDRESS)
                intent.putExtra("dob", D_DOB)
                intent.putExtra("relationship", VC_RELATIONSHIP)
                intent.putExtra("shrpercent", N_AMOUNT_IN_SHARE)
                intent.putExtra("nomineeDetails", VC_GUARDIAN_DETAILS)
                intent.putExtra("dateFormat", dateFormat)
                intent.putExtra("date_format_cor", date_format_cor)
                intent.putExtra("position", selected_Position)
                intent.putExtra("action", action)
                intent.putExtra("currentDate", currentDate)
                // Passing the full list requires Form11NomineeData to be Parcelable, because
                // putParcelableArrayListExtra accepts only Parcelable lists.
                intent.putParcelableArrayListExtra("al", al)
                (context as Activity).startActivityForResult(intent, EDIT_NOMINEE_DETAILS_CODE)
                (context as Activity).overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
            }
        }

        /**
         * Handler for the "No" button; it only closes the dialog and leaves the list untouched.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Delete icon: asks before the nominee at position is removed. */
        @JvmStatic
        fun confirmDelete(adapter: Form_11_Nominee_ListAdapter, position: Int, view: View?) {
            val builder = AlertDialog.Builder(adapter.context)
            builder.setCancelable(true)
            builder.setTitle(adapter.context!!.resources.getString(R.string.alert))
            builder.setMessage("Are you sure want to delete the record")
            builder.setInverseBackgroundForced(true)
            builder.setNegativeButton("No") { dialog, which -> dismissDialog(dialog, which) }
            // Uses the position captured when the row was bound.
            builder.setPositiveButton("yes") { dialog, which -> removeItemAt(adapter, position, dialog, which) }
            builder.create().show()
        }

        /** "yes" of the delete question. */
        @JvmStatic
        fun removeItemAt(adapter: Form_11_Nominee_ListAdapter, position: Int, dialog: DialogInterface, which: Int) {
            // Precondition: position must still be within al, or removeAt throws
            // IndexOutOfBoundsException.
            adapter.al!!.removeAt(position)
            // A full refresh, not an item removal notice; rows at shifted indices are rebuilt
            // through the identity check in onBindViewHolder.
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
    }
}
