/*
 * Narrows the ND adapter's rows to items whose toString text contains the query, ignoring case in
 * the default locale. It always searches original_al, so a narrower query never depends on an
 * earlier result. performFiltering builds the result list, and publishResults installs it as the
 * adapter's al and reloads the adapter's own item list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest

import app.requests.NDRequest_Search_Model
import android.widget.Filter
import java.util.Locale

class NDRequest_SearchFilter(adapter: NDRequest_SearchAdapter) : Filter () {
    private val adapter: NDRequest_SearchAdapter

    init {
        this.adapter = adapter
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterSeq = constraint.toString().lowercase(Locale.getDefault())
        val results = FilterResults()
        // A null or empty query returns original_al itself, restoring every row.
        if (constraint != null && filterSeq.length > 0) {
            val filteredList = ArrayList<NDRequest_Search_Model>()
            for (i in 0 until adapter.original_al.size) {
                val filterableString =
                    adapter.original_al[i].toString()
                if (filterableString.lowercase(Locale.getDefault()).contains(filterSeq)) {
                    val m: NDRequest_Search_Model = adapter.original_al[i]
                    filteredList.add(m)
                }
            }
            results.count = filteredList.size
            results.values = filteredList
        }
        else {
            synchronized(this) {
                results.values = adapter.original_al
                results.count = adapter.original_al.size
            }
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.al = results!!.values as ArrayList<NDRequest_Search_Model>
        adapter.notifyDataSetChanged()
        // ArrayAdapter counts rows from its own list, so it is cleared and refilled from al to
        // keep the row count equal to the range getView indexes into al.
        adapter.clear()
        for (i in adapter.al.indices) {
            adapter.add(adapter.al[i])
        }
        adapter.notifyDataSetInvalidated()
    }
}
