/*
 * Renders each JSON record as a vertical stack of label/value cells, in the column order given by
 * the first display-order entry, plus an ACTION cell holding an edit icon and a checkbox.
 * onBindViewHolder builds a row once per holder and reads the row's transaction id while walking
 * the columns. It then wires the ACTION cell's widgets to the companion functions. The icon
 * launches EvsaVio_EditActivity with the adapter's constructor strings plus that id. Checkbox
 * changes add or remove raw ids in checked_trans, which callers read back through getAllTransData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import org.json.JSONException
import app.util.ItemLayoutHolderAlt

/**
 * Like the plain list adapter, but it also renders an ACTION column. That column has an edit
 * button, which opens EvsaVio_EditActivity, and a checkbox that collects transaction ids.
 */
class EvsaVio_ViewEdit_ListAdapter(context: Context, resource: Int, al: ArrayList<JsonResponse>, tblDisplayOrderArrayList: ArrayList<LabelPair>,
                                    private val link_description: String, private val temp_value: String, private val pageFlag: String, private val taxElementId: String, private val compId: String,
                                    private val subCompId: String,
                                    private val rentId: String, private val allowEdit: String, private val addPolicy: String, private val policyLimit: String,
                                    private val proofCount: String) : RecyclerView.Adapter<ItemLayoutHolderAlt>() {
    private var tab_selected_position: Int? = null
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = al
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = tblDisplayOrderArrayList

    var layoutResourceId: Int
    /**
     * Raw transaction ids of the currently checked rows, in the order they were checked, pre-sized
     * to the item count. The same id can appear more than once if two rows carry it.
     */
    var checked_trans: ArrayList<String>? = ArrayList(al.size)
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * Builds cells only while the container is empty, so a holder that is bound again keeps what
     * it already shows. RecyclerView pools holders by view type, and getItemViewType returns the
     * position, so a holder filled for one position is not handed to another.
     */
    override fun onBindViewHolder(holder: ItemLayoutHolderAlt, position: Int) {
        val container = holder.layout
        if (container.childCount == 0) {
            try {
                // Column names come from the first LabelPair's displaySequence split on "|", e.g.
                // "N_TRANSACTION_ID|NAME|ACTION" gives three names. With no LabelPair the sequence
                // is "", which splits to one empty name that is skipped unless the record has an
                // empty key.
                val firstColumn = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val firstColumList = firstColumn!!.split("|").toTypedArray()
                val jsonRes = al!![position]
                val json = jsonRes!!.json
                // shared by the row's listeners, so they see the last values read below
                var transactionId = "0"
                // Holds the full raw id. transactionId keeps only the part before the first "|",
                // and is the whole raw id when there is no pipe. For example, "123|A" gives transactionId
                // "123" and tempTransactionId "123|A".
                var tempTransactionId = "0"
                for (item in firstColumList) {
                    // ACTION is not a record field, so it passes even though the JSON lacks it.
                    // Any other name missing from the record produces no cell.
                    if (!json.has(item) && item != "ACTION") {
                        continue
                    }
                    if (item.equals("N_TRANSACTION_ID", ignoreCase = true)) {
                        var rawTransactionId = json.getString(item)
                        // org.json hands back a JSON null as the text "null". It is turned into an
                        // empty id so neither the icon nor the checkbox carries that text.
                        if (rawTransactionId == "null") {
                            rawTransactionId = ""
                        }
                        tempTransactionId = rawTransactionId
                        transactionId = rawTransactionId

                        if (rawTransactionId.contains("|")) {
                            val _transId = rawTransactionId.split("|").toTypedArray()
                            transactionId = _transId[0]
                        }
                    }
                    // The id column and any ChkBox column are read but get no cell of their own.
                    if (item == "N_TRANSACTION_ID" || item == "ChkBox") {
                        continue
                    }
                    // Each column inflates its own cell through the Activity's inflater. If the
                    // context is not an Activity the cast throws, the outer catch ends the loop,
                    // and the rest of the row is dropped.
                    val inflater = (context as Activity?)!!.layoutInflater
                    val layout = inflater.inflate(R.layout.item_layout_2col_action, null)
                    val listHead = layout.findViewById<TextView>(R.id.listHead)
                    val listText = layout.findViewById<TextView>(R.id.listText)
                    val imgView = layout.findViewById<AppCompatImageView>(R.id.verticalDots)
                    val listTextView = layout.findViewById<LinearLayout>(R.id.listTextView)
                    val llAction = layout.findViewById<LinearLayout>(R.id.llAction)
                    val cross = layout.findViewById<TextView>(R.id.cross)
                    val edit = layout.findViewById<TextView>(R.id.edit)
                    val download = layout.findViewById<AppCompatImageView>(R.id.download)
                    val rowChkBox = layout.findViewById<CheckBox>(R.id.rowChkBox)
                    // The icon font is loaded from assets for every cell and applied to the
                    // text-based cross and edit icons.
                    val font = Typeface.createFromAsset(context!!.assets, "fonts/fontawesome-webfont.ttf")
                    cross.typeface = font
                    edit.typeface = font

                    listHead.text = item
                    // Every cell starts as a plain label/value pair with all action widgets
                    // hidden; only the ACTION branch below turns some of them on.
                    listTextView.visibility = View.VISIBLE
                    imgView.visibility = View.GONE
                    edit.visibility = View.GONE
                    cross.visibility = View.GONE
                    download.visibility = View.GONE
                    llAction.visibility = View.GONE
                    rowChkBox.visibility = View.GONE
                    try {
                        if (!item.equals("ACTION", ignoreCase = true)) {
                            var json_value = json.getString(item)
                            if (json_value == "null") {
                                json_value = ""
                            }
                            //  col value
                            listText.text = json_value
                        }
                        // The ACTION cell swaps the value text for the action strip, showing the
                        // vertical-dots icon and the checkbox.
                        if (item.equals("ACTION", ignoreCase = true)) {
                            listHead.text = "Action"
                            listTextView.visibility = View.GONE
                            llAction.visibility = View.VISIBLE
                            imgView.visibility = View.VISIBLE
                            rowChkBox.visibility = View.VISIBLE
                        }
                        // Listeners are attached only to widgets left visible above, which for the
                        // ACTION cell means the dots icon (opens the edit screen) and the
                        // checkbox. With the sequence "ACTION|N_TRANSACTION_ID" the icon still
                        // sends the id that is read after it.
                        if (imgView.visibility == View.VISIBLE) {
                            imgView.setOnClickListener { v -> onItemClick(this, transactionId, v) }
                        }
                        if (cross.visibility == View.VISIBLE) {
                            cross.setOnClickListener { v -> doNothingOnClick(v) }
                        }
                        if (edit.visibility == View.VISIBLE) {
                            edit.setOnClickListener { v -> doNothingPress(v) }
                        }
                        if (download.visibility == View.VISIBLE) {
                            download.setOnClickListener { v -> doNothingOnTap(v) }
                        }
                        if (rowChkBox.visibility == View.VISIBLE) {
                            // The checkbox reports the full raw id, pipe suffix included, while
                            // the edit icon sends only the part before the pipe.
                            rowChkBox.setOnCheckedChangeListener { button, isChecked -> onCheckedChangeTransaction(this, tempTransactionId, button, isChecked) }
                        }
                    } catch (e: JSONException) {
                        // A failed read leaves this cell with only its header, but the cell is
                        // still added below.
                        e.printStackTrace()
                    }
                    container.addView(layout)
                }
            } catch (e: Exception) {
                // Any other failure, such as a null from a !! or a failed cast, stops the loop.
                // Cells already added stay in the row.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each holder wraps the action-button row template; its inner container starts empty and is
     * filled on the first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemLayoutHolderAlt {
        val view = LayoutInflater.from(context).inflate(R.layout.item_layout_template2_actionbtn, parent, false)
        val holder = ItemLayoutHolderAlt(view)
        holder.layout = view.findViewById<View>(R.id.container) as LinearLayout
        return holder
    }

    /**
     * Returns the same list the checkboxes update, not a snapshot, so later check changes show up
     * in it.
     */
    fun getAllTransData(): ArrayList<String> = checked_trans!!

    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct view type per position keeps each holder tied to one row, which the childCount
     * check in onBindViewHolder relies on.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Reads the session values from the encrypted prefs file "mypre", each defaulting to an empty
     * string when absent.
     */
    init {
        this.context = context
        layoutResourceId = resource
         sharedPref = AppUtils.getEncryptedPrefs(context,"mypre")

        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")

    }

    companion object {
        /** Edit icon: opens the edit screen for this row's transaction. */
        @JvmStatic
        fun onItemClick(adapter: EvsaVio_ViewEdit_ListAdapter, transactionId: String, view: View?) {
            // Opens the edit screen with the adapter's constructor strings and the short id, then
            // plays a slide-from-right transition. The context must be an Activity for both calls
            // to work.
            with(adapter) {
                val editTax = Intent(context, EvsaVio_EditActivity::class.java)
                editTax.putExtra("link_description", link_description)
                editTax.putExtra("temp_value", temp_value)
                editTax.putExtra("pageFlag", pageFlag)
                // Only the part before the pipe is sent, or the whole raw id when it
                // has no pipe.
                editTax.putExtra("taxTranId", transactionId)
                editTax.putExtra("taxElementId", taxElementId)
                editTax.putExtra("compId", compId)
                editTax.putExtra("subCompId", subCompId)
                editTax.putExtra("rentId", rentId)
                editTax.putExtra("allowEdit", allowEdit)
                editTax.putExtra("addPolicy", addPolicy)
                editTax.putExtra("policyLimit", policyLimit)
                editTax.putExtra("proofCount", proofCount)

                (context as Activity?)!!.startActivity(editTax)
                (context as Activity?)!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }

        /** Row checkbox: adds the raw transaction id on check and removes one occurrence on uncheck. */
        @JvmStatic
        fun onCheckedChangeTransaction(adapter: EvsaVio_ViewEdit_ListAdapter, tempTransactionId: String, button: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                // Unchecking removes only the first equal entry, so when two rows share an id, one
                // copy stays while the other row remains checked.
                if (isChecked) {
                    checked_trans!!.add(tempTransactionId)
                } else {
                    checked_trans!!.remove(tempTransactionId)
                }
            }
        }

        /**
         * Handlers for the cross, edit and download widgets; clicking any of them does nothing.
         */
        @JvmStatic
        fun doNothingOnClick(view: View?) {
        }

        @JvmStatic
        fun doNothingPress(view: View?) {
        }

        @JvmStatic
        fun doNothingOnTap(view: View?) {
        }
    }
}
