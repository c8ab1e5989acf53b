/*
 * Narrows the adapter's rows to those whose text contains the typed query, ignoring case, and then
 * pushes the result back into the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2

import app.leave.LabelParts
import android.widget.Filter
import java.util.Locale

class Employee_VTwo_Search_Filter(private val adapter: Employee_VTwo_SearchAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val charText = constraint.toString().lowercase(Locale.getDefault())
        val results = FilterResults()
        // A null or empty query restores the full list, handing over original_al itself rather
        // than a copy.
        if (constraint == null || charText.isEmpty()) {
            synchronized(this) {
                results.values = adapter.original_al
                results.count = adapter.original_al.size
            }
        } else {
            val filteredList = ArrayList<LabelParts>()
            for (a in adapter.original_al) {
                // Keeps a row when its toString() text contains the query case-insensitively, e.g.
                // query "ab" keeps a row whose text is "XAbY".
                if (a.toString().lowercase(Locale.getDefault())
                        .contains(charText)
                ) filteredList.add(a)
            }
            results.count = filteredList.size
            results.values = filteredList
        }
        return results
    }

    override fun publishResults(
        constraint: CharSequence?,
        results: FilterResults?
    ) {
        adapter.al = results!!.values as ArrayList<LabelParts>
        adapter.notifyDataSetChanged()
        // Rebuilds the ArrayAdapter's own backing list from al so that its count matches the rows
        // getView reads.
        adapter.clear()
        for (i in adapter.al) {
            adapter.add(i)
        }
        adapter.notifyDataSetInvalidated()
    }
}
