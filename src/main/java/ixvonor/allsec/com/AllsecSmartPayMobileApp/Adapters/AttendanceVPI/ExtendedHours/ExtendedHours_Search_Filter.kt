/*
 * Filters the search adapter's rows by a case-insensitive substring match against each model's
 * toString() text. It always searches the full original_al rather than the current result, then
 * loads the matches back into the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ModelClasses.AttendanceVPI.ExtendedHours.ExtendedHours_Search_Model
import android.widget.Filter
import java.util.Locale

class ExtendedHours_Search_Filter(val adapter: ExtendedHours_SearchAdapter) : Filter() {
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        var constraint = charSequence
        constraint = constraint.toString().lowercase(Locale.getDefault())
        val result = FilterResults()
        // A null or empty query returns original_al itself, so every row shows again.
        if (charSequence != null && constraint.length > 0) {
            val filt: ArrayList<ExtendedHours_Search_Model> = ArrayList<ExtendedHours_Search_Model>()
            val lItems: ArrayList<ExtendedHours_Search_Model> = adapter.original_al
            var i = 0
            val l = lItems.size - 1
            while (i <= l) {
                val m: ExtendedHours_Search_Model = lItems.get(i)
                if (m.toString().lowercase(Locale.getDefault()).contains(constraint)) {
                    filt.add(m)
                }
                ++i
            }
            result.count = filt.size
            result.values = filt
        } else {
            synchronized(this) {
                result.values = adapter.original_al
                result.count = adapter.original_al.size
            }
        }
        return result
    }

    override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
        // al is replaced first because getView reads rows from it; clear and add then rebuild the
        // list the ArrayAdapter counts from, so getCount matches the size of al.
        adapter.al = results!!.values as ArrayList<ExtendedHours_Search_Model>
        adapter.notifyDataSetChanged()
        adapter.clear()
        for (i in adapter.al) {
            adapter.add(i)
        }
        adapter.notifyDataSetInvalidated()
    }
}
