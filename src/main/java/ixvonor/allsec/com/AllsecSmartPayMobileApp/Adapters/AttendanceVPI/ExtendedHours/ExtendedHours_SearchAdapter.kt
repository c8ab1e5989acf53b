/*
 * Shows a checkable, searchable list of search models and keeps track of which rows are ticked
 * across filtering. Tick state lives in checked_status, indexed by position in original_al, a copy
 * of the unfiltered list taken at construction, while al holds whatever the current filter shows.
 * getView and onItemCheckedChanged both turn a visible position into an original_al index by
 * finding the first entry with the same titleText. ExtendedHours_Search_Filter swaps al for its
 * results, and callers read the final ticks through allData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ModelClasses.AttendanceVPI.ExtendedHours.ExtendedHours_Search_Model
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.TextView

class ExtendedHours_SearchAdapter(
    c: Context,
    resource: Int,
    al: ArrayList<ExtendedHours_Search_Model>,
    selected_codes: String
) :
    ArrayAdapter<ExtendedHours_Search_Model>(
        c, resource, al
    ) {

    var listItem = ArrayList<String>()
    lateinit var al: ArrayList<ExtendedHours_Search_Model>
    var layoutResourceId: Int
    lateinit var original_al: ArrayList<ExtendedHours_Search_Model>
    var searchFilter: ExtendedHours_Search_Filter? = null
    /**
     * Sized in init to one flag per original_al entry, in the same order.
     */
    var checked_status: ArrayList<Boolean>
    var selected_codes: String? = null

    /**
     * Returns the checked_status list itself, so callers see later tick changes and must index it
     * by original_al position.
     */
    val allData: ArrayList<Boolean>
        get() = checked_status

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row: View
        val holder: ViewHolder
        if (convertView == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false)
            holder = ViewHolder()
            holder.titleText = row.findViewById<View>(R.id.title_txt) as TextView
            holder.subtitleText = row.findViewById<View>(R.id.titlevalTxt) as TextView
            holder.dateText = row.findViewById<View>(R.id.daatetext) as TextView
            holder.hoursText = row.findViewById<View>(R.id.dayText) as TextView
            holder.selectCheckBox = row.findViewById<View>(R.id.ischeck) as CheckBox
            row.setTag(holder)
        } else {
            row = convertView
            holder = row.getTag() as ViewHolder
        }
        holder.titleText!!.setText(al[position].titleText);
        holder.subtitleText!!. setText(al[position].subtitleText);
        holder.dateText!!.setText(al[position].dateText);
        holder.hoursText!!.setText(al[position].hoursText);
        // The listener is replaced before setChecked runs, so a recycled view's old listener
        // cannot fire and write this row's state into the previous row's slot.
        holder.selectCheckBox!!.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this, position, buttonView, isChecked) }
        val list = al[position].titleText
        // Finds the unfiltered index by title: the first match wins, so rows that share a title
        // share one flag, and if nothing matches, i stays 0.
        var i = 0
        val v = original_al.size
        for (j in 0 until v) {
            if (original_al[j].titleText == list) {
                i = j
                break
            }
        }
        holder.selectCheckBox!!.setChecked(checked_status[i]);
        return row
    }

    internal class ViewHolder {
        var titleText: TextView? = null
        var subtitleText: TextView? = null
        var dateText: TextView? = null
        var hoursText: TextView? = null
        var selectCheckBox: CheckBox? = null
    }

    /**
     * Created on the first call and reused afterwards.
     */
    override fun getFilter(): Filter {
        if (searchFilter == null) {
            searchFilter = ExtendedHours_Search_Filter(this)
        }
        return searchFilter as ExtendedHours_Search_Filter
    }

    /**
     * position here is an original_al index, not a visible position, because it writes
     * checked_status directly.
     */
    fun updatePosition(position: Int, b: Boolean) {
        checked_status[position] = b
    }

    init {
        this.al = al
        layoutResourceId = resource
        original_al = ArrayList()
        original_al.addAll(this.al)
        this.selected_codes = selected_codes
        checked_status = ArrayList<Boolean>()
        for (i in 0 until original_al.size) {
            checked_status.add(i, false)
        }
        // Ticks each row whose title exactly equals one of the comma-separated codes; for example,
        // codes "E1,E3" over titles E1, E2, E3 give [true, false, true]. Matching is
        // case-sensitive, and spaces after commas are kept as part of a code.
        val get_selected_al = selected_codes.split(",")
        for (y in 0 until original_al.size) {
            val get_selected_name = original_al[y].titleText
            for (f in 0 until get_selected_al.size) {
                if (get_selected_name == get_selected_al[f]) {
                    checked_status[y] = true
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onItemCheckedChanged(adapter: ExtendedHours_SearchAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                // the check state is stored at the item's index in the unfiltered list
                val list = al[position].titleText
                var i = 0
                val v = original_al.size
                for (j in 0 until v) {
                    if (original_al[j].titleText == list) {
                        i = j
                        break
                    }
                }
                checked_status[i] = isChecked
            }
        }
    }
}
