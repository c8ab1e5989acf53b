/*
 * Shows VPF history records as stacked header/value rows, one cell for each column that is named
 * in the first display-order entry and is also present in the record. Headers come from a fixed
 * mapping of known column names to readable labels. Cell text is the record's value, with a JSON
 * null shown as empty. Each holder is filled once, and because the view type is the position, a
 * holder stays tied to its row.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PaySlip

import ui.adapter.LayoutHolder
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import org.json.JSONException

class VPF_History_ListAdapter(context: Context, resource: Int, al: ArrayList<JsonResponse>,
                              tblDisplayOrderArrayList: ArrayList<LabelPair>) : RecyclerView.Adapter<LayoutHolder>() {
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = al
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = tblDisplayOrderArrayList
    private var grid_table_taxElement: ArrayList<String>? = null
    var layoutResourceId: Int
    private var sharedPref: SharedPreferences?=null
    private var editor: SharedPreferences.Editor?= null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null
    /**
     * Builds cells only into an empty container, so rebinding a holder keeps what it already
     * shows.
     */
    override fun onBindViewHolder(holder: LayoutHolder, position: Int) {
        val parentLayout = holder.container
        if (parentLayout.childCount == 0) {
            try {
                // Column order is the first LabelPair's displaySequence split on "|", e.g.
                // "MONTHYEAR|VPF_VALUE" yields two cells if the record has both keys.
                val firstColumn = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val firstColumList = firstColumn!!.split("|").toTypedArray()
                val jsonRes = al!![position]
                val json = jsonRes!!.json
                for (column in firstColumList) {
                    // Columns the record lacks are skipped and get no cell.
                    if (json.has(column)) {
                        val inflater = (context as Activity?)!!.layoutInflater
                        val layout = inflater.inflate(R.layout.item_layout_2col, null)

                        val listHead = layout.findViewById<TextView>(R.id.listHead)
                        val listText = layout.findViewById<TextView>(R.id.listText)
                        var head = ""
                        // Maps the six known column names to labels, e.g. "MONTHYEAR" shows "VPF
                        // Month-Year". Any unlisted name keeps the empty header, and only its
                        // value is shown.
                        head = if (column == "VPF_DATE") {
                            "VPF Date"
                        } else {
                            ""
                        }
                        if (column == "MONTHYEAR") {
                            head = "VPF Month-Year"
                        }
                        if (column == "OPTION") {
                            head = "Option"
                        }
                        if (column == "VPF_PERCENTAGE") {
                            head = "VPF Percentage"
                        }
                        if (column == "VPF_VALUE") {
                            head = "VPF Value"
                        }
                        if (column == "UPDATED_DATE") {
                            head = "Updated Date"
                        }

                        //  col header
                        listHead.text = head
                        try {
                            var json_value = json.getString(column)
                            // org.json returns a JSON null as the text "null", which is shown as
                            // blank.
                            if (json_value == "null") {
                                json_value = ""
                            }
                            //  col value
                            listText.text = json_value
                        } catch (e: JSONException) {
                            // A failed read leaves the value blank, but the cell is still added.
                            e.printStackTrace()
                        }
                        parentLayout.addView(layout)
                    }
                }
            } catch (e: Exception) {
                // Any other failure stops the loop; cells added before it remain in the row.
                e.printStackTrace()
            }
        }
    }

    /**
     * Holders wrap item_layout_template2 and expose its inner container, which starts empty, for
     * onBindViewHolder to fill.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_layout_template2, parent, false)
        val holder = LayoutHolder(view)
        holder.container = view.findViewById<View>(R.id.container) as LinearLayout
        return holder
    }

    override fun getItemCount(): Int {
        return al!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position means a pooled holder is never reused for a different row, which
     * the childCount check relies on.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Loads the session values from the encrypted "mypre" prefs, each defaulting to an empty
     * string when missing.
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
}
