/*
 * Backs a searchable, checkable list of LabelParts rows and keeps each row's tick across
 * filtering. The constructor copies the rows into original_al and seeds checked_status from a
 * comma-separated code list. The filter swaps the shown list al, while getView and
 * onItemCheckedChanged map each shown row back to its original_al index by matching the first
 * field. allData exposes the live check states, indexed like original_al.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.leave.LabelParts
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.TextView

class Employee_VTwo_SearchAdapter : ArrayAdapter<LabelParts> {
    private var filter: Employee_VTwo_Search_Filter? = null
    /**
     * Unfiltered copy taken at construction that the shown code never changes, so its indices stay
     * stable keys for checked_status.
     */
    lateinit var original_al: ArrayList<LabelParts>
    /**
     * Rows currently shown; getView reads from it, and the filter replaces it, possibly with
     * original_al itself.
     */
    lateinit var al: ArrayList<LabelParts>
    var listItem = ArrayList<String?>()

    // check states are indexed by position in original_al
    var checked_status = ArrayList<Boolean>()
    var layoutResourceId = 0
    var selected_codes: String? = null

    constructor(c: Context, resource: Int, al: ArrayList<LabelParts>, selected_codes: String) : super(
        c,
        resource,
        al
    ) {
        this.al = al
        original_al = ArrayList()
        original_al.addAll(al)
        layoutResourceId = resource
        this.selected_codes = selected_codes
        // Every row starts unchecked; a row becomes checked when its first field exactly equals
        // one of the comma-separated codes, e.g. "A1,B2" ticks the rows whose first field is A1 or
        // B2.
        for (j in original_al.indices) checked_status.add(j, false)
        val ss = selected_codes.split(",").toTypedArray()
        for (x in original_al.indices) {
            val a = original_al[x].first
            for (s in ss) {
                if (a == s) checked_status[x] = true
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(layoutResourceId, parent, false)
            holder = ViewHolder()
            holder.codeView = convertView.findViewById<View>(R.id.empReportCode) as TextView
            holder.descriptionView = convertView.findViewById<View>(R.id.empReportDescription) as TextView
            holder.detailView = convertView.findViewById<View>(R.id.empReportDetail) as TextView
            holder.valueView = convertView.findViewById<View>(R.id.empReportValue) as TextView
            holder.checkBox = convertView.findViewById<View>(R.id.empReportCheckBox) as CheckBox
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.codeView!!.text = al[position].first
        holder.descriptionView!!.text = al[position].second
        holder.detailView!!.text = al[position].third
        holder.valueView!!.text = al[position].fourth
        // The listener is replaced before isChecked is set below, so a recycled view's old
        // listener cannot write this row's state into another row's slot; the new listener just
        // rewrites the same value.
        holder.checkBox!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(position, buttonView, isChecked)
        }
        // Map the shown position to its original_al index by code; the first match wins, so
        // duplicate codes share one state, and an unmatched code falls back to index 0.
        val a = al[position].first
        var y = 0
        for (x in original_al.indices) {
            if (original_al[x].first == a) {
                y = x
                break
            }
        }
        holder.checkBox!!.isChecked = checked_status[y]
        return convertView
    }

    class ViewHolder {
        var codeView: TextView? = null
        var descriptionView: TextView? = null
        var detailView: TextView? = null
        var valueView: TextView? = null
        var checkBox: CheckBox? = null
    }

    override fun getFilter(): Filter {
        if (filter == null) filter =
            Employee_VTwo_Search_Filter(this)
        return filter as Employee_VTwo_Search_Filter
    }

    fun onItemCheckedChanged(position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        val a = al[position].first
        var y = 0
        for (x in original_al.indices) {
            if (original_al[x].first == a) {
                y = x
                break
            }
        }
        checked_status[y] = isChecked
    }

    val allData: ArrayList<Boolean>
        get() = checked_status

    /**
     * Takes an original_al index, not a position in the filtered list.
     */
    fun updatePosition(position: Int, isChecked: Boolean) {
        checked_status[position] = isChecked
    }
}
