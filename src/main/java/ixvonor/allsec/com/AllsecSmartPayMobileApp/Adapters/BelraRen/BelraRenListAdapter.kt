/*
 * Shows a list of JSON records as cards whose columns come from a "|"-separated key list, and
 * keeps per-row state for approving or rejecting them. Each row index has one slot in several
 * parallel lists (checked flag, approval code, remarks, actual amount, claim amount, select-all
 * flag, claim field and select-all box), so addAllData or add_Pagination_data must size those
 * lists before rows are bound. Binding builds a row's column views once and wires editors that
 * write back into those lists. A row's mapping header is chosen from a dialog, and the chosen code
 * locks or opens its claim field. get_Approve_Or_Reject_Data hands the lists on as one
 * ReconCommonSubmit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.recon.model.ReconCommonSubmit
import app.boxes.AppUtils

/**
 * textfield and valuefield are parallel: entry i of textfield is the label shown in the mapping
 * dialog and entry i of valuefield holds the code and text it stands for.
 */
class BelraRenListAdapter(

        context: Context, al: ArrayList<JsonResponse>, tblDisplayOrderArrayList: ArrayList<LabelPair>,

        textfield: ArrayList<String>, valuefield: ArrayList<CodePair>, statusCode: String, interface_app: BelraRenSelectionListener

) : RecyclerView.Adapter<BelraRenViewHolder>() {

    var selectallClicked = false

    private var context: Context? = null

    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    lateinit var interface_app: BelraRenSelectionListener

    var layoutResourceId: Int = 0
    /**
     * Indexed by adapter position; every list below with a per-row default is kept the same length
     * as al.
     */
    var checked_arraylist: ArrayList<Boolean> = ArrayList()
    /**
     * Holds the key of the mapping header picked for a row, or "" when none is picked or the row's
     * checkbox was last toggled.
     */
    var approval_arraylist: ArrayList<String> = ArrayList()
    var remarks_array_list: ArrayList<String> = ArrayList()
    var actAmnt_array_list: ArrayList<String> = ArrayList()
    /**
     * The claim field for each row, which claimAmntEdt locks or unlocks when a mapping header is
     * picked.
     */
    var claimAmntEdt_array_list: ArrayList<EditText> = ArrayList()
    var selectall_al: ArrayList<Boolean> = ArrayList()
    var selectall_checkbx_al: ArrayList<AppCompatImageView> = ArrayList()
    var claimAmount_array_list: ArrayList<String> = ArrayList()
    var textfield: ArrayList<String> = ArrayList()
    var valuefield: ArrayList<CodePair> = ArrayList()
    var selectall_chkbox_al: ArrayList<CheckBox> = ArrayList()
    /**
     * Decides whether the checkbox area is shown when statusCode is "4"; disbaleCheckBox clears it
     * and rebinds.
     */
    var enablecheckbox: Boolean = false
    lateinit var statusCode: String

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    /**
     * Keeps the constructor arguments, then reads the session values from the encrypted "mypre"
     * preferences, with "" when a key is absent.
     */
    init {
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList

        this.textfield = textfield
        this.valuefield = valuefield

        this.statusCode = statusCode
        this.interface_app = interface_app

        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref?.edit()

        MobileUserName = sharedPref?.getString("mobileUserName", "")
        Session_Key = sharedPref?.getString("sessionKey", "")
        CompanyId = sharedPref?.getString("companyId", "")
        EmployeeId = sharedPref?.getString("employeeId", "")
        role = sharedPref?.getString("role", "")
    }

    /**
     * Gives every row its default state: unchecked, no approval code, empty remarks and amount,
     * claim "0". It runs only while the list sizes differ from al, so a repeat call after setup
     * adds nothing and does not rebind.
     */
    fun addAllData() {

        if (al!!.size != checked_arraylist.size) {

            for (n in 0..al!!.size - 1) {

                checked_arraylist!!.add(n, false)
                approval_arraylist!!.add(n, "")
                actAmnt_array_list!!.add(n, "")
                remarks_array_list!!.add(n, "")
                claimAmount_array_list!!.add(n, "0")
                selectall_al!!.add(n, false)
                // Placeholder field so claimAmntEdt can index any row, even one never bound.
                // Binding an N_CLAIM column puts the real field at this position.
                claimAmntEdt_array_list!!.add(n, EditText(context))
                selectall_chkbox_al.add(n, CheckBox(context))
                var jsonobj = al!!.get(n)
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Appends defaults only for rows past the current list size, keeping earlier rows' state; with
     * 20 slots and 30 records it fills indices 20 to 29 and then rebinds.
     */
    fun add_Pagination_data() {

        if (al!!.size != checked_arraylist.size) {
            for (n in checked_arraylist.size..al!!.size - 1) {

                checked_arraylist!!.add(n, false)
                approval_arraylist!!.add(n, "")
                actAmnt_array_list!!.add(n, "")
                remarks_array_list!!.add(n, "")
                claimAmount_array_list!!.add(n, "0")
                selectall_al!!.add(n, false)
                claimAmntEdt_array_list!!.add(n, EditText(context))
                selectall_chkbox_al.add(n, CheckBox(context))
                var jsonobj = al!!.get(n)

            }

            notifyDataSetChanged()
        }
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0" + number else number.toString()
    }

    /**
     * Collects the parallel per-row lists into one ReconCommonSubmit, so index i of each list
     * describes row i.
     */
    fun get_Approve_Or_Reject_Data(): ReconCommonSubmit {

        var submit_details: ReconCommonSubmit = ReconCommonSubmit()

        submit_details!!.checkedStatusList = checked_arraylist!!

        submit_details!!.approvalStatusList = approval_arraylist!!

        submit_details!!.remarksList = remarks_array_list!!

        submit_details!!.actualAmountList = actAmnt_array_list!!

        submit_details!!.amountList = claimAmount_array_list!!


        return submit_details
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "RecyclerView")
    override fun onBindViewHolder(holder: BelraRenViewHolder, position: Int) {

        var table_column_header = ""

        var column_Count = holder.child_ll.childCount

        // Checkbox controls are wired only for status "4"; other statuses show only the data
        // columns.
        if (statusCode == "4") {

            when (true) {

                enablecheckbox ->
                    holder.check_boxll.visibility = View.VISIBLE

                else ->
                    holder.check_boxll.visibility = View.GONE

            }

            // Restores the row's checked state from checked_arraylist, because the CheckBox view
            // itself does not keep per-row state.
            holder.select_checkbox.isChecked = checked_arraylist!!.get(position)

            // Detaches the listener first so restoring the stored select-all state does not call
            // set_Select_UnselectAll on the host.
            holder.selectAll_checkBox.setOnCheckedChangeListener(null)

            holder.selectAll_checkBox.isChecked = selectall_al!!.get(position)

            // Records the bound box at its row so a row toggle can update every select-all box
            // that has been bound.
            selectall_chkbox_al.set(position, holder.selectAll_checkBox)


            if (tblDisplayOrderArrayList!!.size > 0)
                table_column_header = tblDisplayOrderArrayList!!.get(0).displaySequence

            if (true) {

                // Each select-all box gets the same listener, which onToggleCheckedChanged removes
                // and puts back while it changes the boxes.
                val selectall_listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onSelectAllCheckedChanged(this, buttonView, isChecked) }

                holder.select_checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onToggleCheckedChanged(this@BelraRenListAdapter, position, selectall_listener, buttonView, isChecked) }

                holder.selectAll_checkBox.setOnCheckedChangeListener(selectall_listener)

            }

        }

        // Columns are built only when the holder's container is empty; since getItemViewType
        // returns the position, a recycled holder comes back only for its own row, so the columns
        // built earlier still match.
        if (column_Count == 0) {

            try {
                if (tblDisplayOrderArrayList!!.size > 0) {
                    table_column_header = tblDisplayOrderArrayList!!.get(0).displaySequence
                }

                // Splits the first display order entry into JSON keys;
                // "DT_EXPDATE|N_CLAIM|VC_REMARKS" gives three columns, and a key missing from the
                // row's JSON gets no view.
                var t_c_header_size = table_column_header.split("|").toTypedArray()

                var para_Array = al!!.get(position).json

                for (n in t_c_header_size) {

                    if (para_Array.has(n)) {

                        var c_l_inflate = (context as Activity).getLayoutInflater().inflate(R.layout.set_lay_2, null)

                        var textview: TextView = c_l_inflate.findViewById(R.id.textview) as TextView
                        var textview_a: TextView = c_l_inflate.findViewById(R.id.textview_a) as TextView
                        var recon_remark_ed: EditText = c_l_inflate.findViewById(R.id.recon_remark_ed) as EditText
                        var recon_claim_ed: EditText = c_l_inflate.findViewById(R.id.recon_claim_ed) as EditText
                        var recon_map_header_ed: TextInputEditText = c_l_inflate.findViewById(R.id.recon_map_header_ed) as TextInputEditText
                        var textview_ll: LinearLayout = c_l_inflate.findViewById(R.id.textview_ll) as LinearLayout
                        var parent_ll: LinearLayout = c_l_inflate.findViewById(R.id.parent_ll) as LinearLayout

                        textview!!.setText(n)

                        textview_a!!.setVisibility(View.VISIBLE)

                        // Maps known keys to readable labels; editable keys also swap the
                        // read-only value text for an input field.
                        when (n) {

                            "DT_EXPDATE" ->
                                textview!!.setText("Expense Date")

                            "MNTHYEAR" ->
                                textview!!.setText("Month")

                            "N_CLAIM" -> {

                                textview!!.setText("Claim")

                                textview_a!!.setVisibility(View.GONE)

                                recon_claim_ed!!.setVisibility(View.VISIBLE)

                                // Replaces the row's placeholder with the real claim field, so
                                // later lock or unlock calls act on what the user sees.
                                claimAmntEdt_array_list.set(position, recon_claim_ed)

                                recon_claim_ed!!.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            count: Int,
                                            after: Int
                                    ) {

                                    }

                                    override fun onTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            before: Int,
                                            count: Int
                                    ) {

                                    }

                                    // Stores the claim trimmed of spaces and control characters,
                                    // so " 150 " is kept as "150".
                                    override fun afterTextChanged(s: Editable) {

                                        claimAmount_array_list.set(position, s.toString().trim { it <= ' ' })

                                    }
                                })

                            }

                            "N_AMOUNT" ->
                                textview!!.setText("Actual Amount")

                            "N_ELIG" ->
                                textview!!.setText("Eligibility")

                            "CLAIMHEADER" ->
                                textview!!.setText("Claim Header")

                            "N_MAPPINGID" -> {

                                textview_a!!.setVisibility(View.GONE)

                                recon_map_header_ed!!.setVisibility(View.VISIBLE)

                                // Opening the picker on touch instead of a normal click lets the
                                // field take no typed text while still reacting to a tap.
                                recon_map_header_ed!!.setOnTouchListener { v, event ->
                                    onInputFieldTouch(this, textview, recon_map_header_ed, textview_a, position, v, event)
                                }

                                textview!!.setText("Mapping Header")

                            }

                            "SUBMITDATE" ->
                                textview!!.setText("Submit For Approval Date")

                            "VC_DESCRIPTION" ->
                                textview!!.setText("Description")

                            "VC_REMARKS" -> {

                                textview!!.setText("Remarks")

                                textview_a!!.setVisibility(View.GONE)

                                recon_remark_ed!!.setVisibility(View.VISIBLE)

                                // Prefills the remarks from the stored list before the watcher is
                                // attached, so the prefill does not write back.
                                recon_remark_ed!!.setText(remarks_array_list.get(position))

                                recon_remark_ed!!.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            count: Int,
                                            after: Int
                                    ) {

                                    }

                                    override fun onTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            before: Int,
                                            count: Int
                                    ) {
                                    }

                                    override fun afterTextChanged(s: Editable) {

                                        // Keeps the row's remarks trimmed in remarks_array_list,
                                        // from where get_Approve_Or_Reject_Data reads them.
                                        remarks_array_list.set(position, s.toString().trim { it <= ' ' })

                                    }
                                })
                            }

                            else ->
                                textview!!.setText(n)

                        }


                        textview_ll.setVisibility(View.VISIBLE)

                        // The layout's parent_ll section is hidden and textview_ll shown for every
                        // column, whatever its key.
                        parent_ll.setVisibility(View.GONE)

                        var n_arr = ""

                        if (para_Array.has(n)) {
                            n_arr = para_Array.getString(n)

                            // A JSON null read as a string comes back as "null", which is shown as
                            // an empty value.
                            if (n_arr == "null")
                                n_arr = ""
                        }

                        textview_a!!.setText(n_arr)


                        // Keeps the row's actual amount so picking a mapping header can copy it
                        // into the claim field.
                        if (n == "N_AMOUNT")
                            actAmnt_array_list.set(position, n_arr)

                        holder.child_ll.addView(c_l_inflate)

                    }
                }

            } catch (e: Exception) {
                // Any failure while building stops adding further columns for this row and is only
                // printed.
                e.printStackTrace()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelraRenViewHolder {

        var v_inflate = LayoutInflater.from(context).inflate(R.layout.attdance_rec_item, parent, false)
        // The holder gets the adapter so it can reach the adapter's state.
        return BelraRenViewHolder(this, v_inflate!!)
    }

    /**
     * Approval codes "11" and "7" lock the claim field and clear the claim; any other code opens
     * it for numbers and fills it with the actual amount. For code "7", setText("0") fires the
     * field's watcher, which stores "0", and the next line then overwrites that with "", so the
     * order matters. For code "3" with actual amount "250", both field and list get "250".
     */
    fun claimAmntEdt(position: Int, actualAmnt: String) {

        // If the row was never bound with an N_CLAIM column, this is the placeholder from
        // addAllData and the change is not visible.
        var claim_ed = claimAmntEdt_array_list.get(position)

        if (approval_arraylist!!.get(position) == "11" || approval_arraylist!!.get(position) == "7") {

            claim_ed.setFocusable(false)
            claim_ed.setCursorVisible(false)
            claim_ed.setInputType(InputType.TYPE_NULL)
            claim_ed.setFocusableInTouchMode(false)
            claim_ed.setText("0")

            claimAmount_array_list!!.set(position, "")

        } else {

            claim_ed.setFocusable(true)
            claim_ed.setCursorVisible(true)
            claim_ed.setFocusableInTouchMode(true)
            claim_ed.requestFocus()
            claim_ed.setInputType(InputType.TYPE_CLASS_NUMBER)
            claim_ed.setText(actualAmnt)

            claimAmount_array_list!!.set(position, actualAmnt)
        }

    }

    /**
     * Hides the checkbox area of status "4" rows on the next bind.
     */
    fun disbaleCheckBox() {
        enablecheckbox = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return al!!.size
    }

    override fun getItemId(position: Int): Long {

        // Each row's id is its position.
        return position.toLong()

    }

    override fun getItemViewType(position: Int): Int {

        // Returns a distinct view type per row, so holders are never shared between rows (see the
        // column check in onBindViewHolder).
        return position

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Sets both the checked and select-all flags of every row to the same value and rebinds; with
     * three rows and true, both lists become [true, true, true].
     */
    fun set_Select_Deselect_All(selectall: Boolean) {

        for (n in 0..checked_arraylist!!.size - 1) {

            selectall_al!!.set(n, selectall)

            checked_arraylist!!.set(n, selectall)

        }
        this.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onToggleCheckedChanged(a: BelraRenListAdapter, position: Int, selectall_listener: CompoundButton.OnCheckedChangeListener, buttonView: CompoundButton, isChecked: Boolean) {
            return with(a) {

                // Indices match because both lists are filled together by addAllData and
                // add_Pagination_data.
                checked_arraylist!!.set(position, isChecked)

                approval_arraylist!!.set(position, "")

                var selectall_all = false

                // Sync every select-all box without re-triggering its listener
                when (isChecked) {

                    true -> {

                        // Select-all ends up true only when every row is checked; [true, false,
                        // true] stops at the second entry and leaves it false, and an empty list
                        // leaves it false.
                        for (select_bool in checked_arraylist!!) {
                            selectall_all = select_bool

                            if (!selectall_all)
                                break

                        }

                        for (n in 0..selectall_chkbox_al.size - 1) {

                            selectall_chkbox_al.get(n).setOnCheckedChangeListener(null)

                            selectall_chkbox_al.get(n).isChecked = selectall_all

                            selectall_al!!.set(n, selectall_all)

                            selectall_chkbox_al.get(n).setOnCheckedChangeListener(selectall_listener)
                        }

                    }

                    false -> {

                        // Unchecking any row always clears select-all on every bound box.
                        for (n in 0..selectall_chkbox_al.size - 1) {

                            selectall_chkbox_al.get(n).setOnCheckedChangeListener(null)

                            selectall_chkbox_al.get(n).isChecked = false

                            selectall_al!!.set(n, false)

                            selectall_chkbox_al.get(n).setOnCheckedChangeListener(selectall_listener)
                        }
                    }

                }

            }
        }

        @JvmStatic
        fun onSelectAllCheckedChanged(adapter: BelraRenListAdapter, buttonView: CompoundButton, isChecked: Boolean) {

            adapter.interface_app.set_Select_UnselectAll(isChecked)

        }

        @JvmStatic
        fun onInputDialogClick(recon_map_header_ed: TextInputEditText, adapter: BelraRenListAdapter, textview_a: TextView, position: Int, dialog: DialogInterface, which: Int): Unit = with(adapter) {
            recon_map_header_ed.setText(textfield!!.get(which))

            textview_a.setText(valuefield!!.get(which).value)

            approval_arraylist!!.set(position, valuefield!!.get(which).key)

            var actualAmnt = actAmnt_array_list!!.get(position)

            claimAmntEdt(position, actualAmnt)

            dialog.dismiss()
        }

        /** The mapping header of a row: picks a header and locks or opens the claim amount. */
        @JvmStatic
        fun onInputFieldTouch(adapter: BelraRenListAdapter, textview: TextView, recon_map_header_ed: TextInputEditText, textview_a: TextView, position: Int, v: View, event: MotionEvent): Boolean = with(adapter) {
            // Acts only on the finger lifting, so one tap opens one dialog and not one on press
            // and one on release.
            if (event.action == MotionEvent.ACTION_UP) {

                var builder = AlertDialog.Builder(context)

                ExtendedHoursUtils.setDialogTitle(textview, builder)

                // Passing -1 opens the list with no item preselected.
                builder.setSingleChoiceItems(textfield!!.toTypedArray(), -1) { dialog, which ->
                    onInputDialogClick(recon_map_header_ed, adapter, textview_a, position, dialog, which)
                }

                var mAlertDialog = builder.create()

                mAlertDialog.show()


            }

            // Returning false leaves the touch unconsumed, so the field's own touch handling still
            // runs.
            false
        }
    }
}
