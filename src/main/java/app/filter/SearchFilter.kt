/*
 * Narrows the OvertimeRequest_SearchAdapter's items to those whose toString contains the typed
 * text, ignoring case by lowercasing both sides in the default locale. performFiltering builds the
 * matching list from original_al. publishResults stores that list in al and rebuilds the adapter's
 * contents from it.
 */
package app.filter

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_SearchAdapter
import android.widget.Filter
import app.attendance.planned.EmployeeItem
import java.util.ArrayList
import java.util.Locale

class SearchFilter(val adapter : OvertimeRequest_SearchAdapter) : Filter(){

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {

        // A null constraint becomes the text "null" here, so the null check below is what keeps it
        // from being used as a keyword.
        val keyword = constraint.toString()
        val `val` = keyword.lowercase(Locale.getDefault())
        val filterResults = FilterResults()

        if (constraint != null && `val`.isNotEmpty()) {
            val founded_sublist = ArrayList<EmployeeItem>()
            for (i in 0 until adapter.original_al.size) {
                val p: EmployeeItem = adapter.original_al[i]
                if (p.toString().lowercase(Locale.getDefault()).contains(`val`)) {
                    founded_sublist.add(p)
                }
            }
            filterResults.count = founded_sublist.size
            filterResults.values = founded_sublist
        } else {
            // Empty or null input returns original_al itself, not a copy.
            synchronized(this) {
                filterResults.values = adapter.original_al
                filterResults.count = adapter.original_al.size
            }
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.al = results!!.values as ArrayList<EmployeeItem>
        adapter.notifyDataSetChanged()

        adapter.clear()
        for (tk in adapter.al) {
            adapter.add(tk)
        }

        adapter.notifyDataSetInvalidated()
    }
}
