/*
 * Narrows the adapter's rows to those whose text contains the typed query, ignoring case under the
 * default locale. performFiltering reads the adapter's original_al on the worker thread that
 * Android's Filter uses. publishResults then runs on the UI thread, puts the result into the
 * adapter's al and refills the ArrayAdapter's own list. Ticks are unaffected, because the adapter
 * stores them by original_al index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest

import android.widget.Filter
import java.util.Locale

class PlannedOvertimeRequest_SearchFilter(val adapter: PlannedOvertimeRequest_SearchAdapter) : Filter() {
    override fun performFiltering(sequence: CharSequence?): FilterResults {
        val s = sequence.toString()
        val filterString = s.lowercase(Locale.getDefault())
        val results = FilterResults()

        //Filtering
        if (sequence != null && filterString.length > 0) {
            val filterItems =
                ArrayList<app.attendance.planned.EmployeeItem?>()
            for (i in adapter.original_al.indices) {
                val item = adapter.original_al[i]
                // Matches against the item's toString() output.
                val s = item.toString()
                val filterableString = s.lowercase(Locale.getDefault())
                if (filterableString.contains(filterString)) {
                    filterItems.add(item)
                }
            }
            results.count = filterItems.size
            results.values = filterItems
        } else {
            // A null or empty query returns original_al itself, so every row shows again.
            val list =
                adapter.original_al
            synchronized(this) { results.values = list; results.count = list.size }
        }
        return results
    }

    override fun publishResults(sequence: CharSequence?, results: FilterResults) {
        val values =
            results.values as ArrayList<app.attendance.planned.EmployeeItem?>
        // al must be set before rows redraw, because getView reads al rather than the
        // ArrayAdapter's list.
        adapter.al = values
        adapter.notifyDataSetChanged()
        // clear and add rebuild the ArrayAdapter's internal list, so the row count follows the
        // filtered size.
        adapter.clear()
        for (item in adapter.al) {
            adapter.add(item)
        }
        adapter.notifyDataSetInvalidated()
    }
}
