/*
 * Narrows the planned-overtime adapter by a case-insensitive substring search over each item's
 * toString. performFiltering runs on Android's worker thread and builds the result from
 * original_al. publishResults runs on the UI thread, makes that result the adapter's al and
 * refills the adapter's own list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT

import android.widget.Filter
import app.attendance.planned.EmployeeItem
import java.util.Locale

class PlannedOT_SearchFilter(val adapter: PlannedOT_SearchAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        FilterResults().run {
            fun ArrayList<EmployeeItem>.assignAndReportWith(adapter: PlannedOT_SearchAdapter) {
                values = this
                count = size
            }

            val searched = constraint.toString().lowercase(Locale.getDefault())

            // A null or empty constraint falls through to original_al itself, not a copy.
            constraint?.takeUnless { searched.isEmpty() }
                ?.let {
                    val temporaryList = ArrayList<EmployeeItem>()

                    // Example: "Ab" keeps an item whose toString is "E7 ABC", since both sides are
                    // lowercased.
                    for (employee in adapter.original_al) {
                        employee.toString().lowercase(Locale.getDefault())
                            .takeIf { it.contains(searched) }
                            ?.also { temporaryList.add(employee) }
                    }
                    temporaryList.assignAndReportWith(adapter)
                } ?: synchronized(this@PlannedOT_SearchFilter) { adapter.original_al.assignAndReportWith(adapter) }

            return this
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        (results.values as ArrayList<EmployeeItem>)
            .run {
                adapter.al = this
                adapter.notifyDataSetChanged()

                adapter.run {
                    // clear and add rewrite the ArrayAdapter's own list so its count matches al;
                    // original_al is untouched.
                    clear()
                    this@run.al.forEach { add(it) }
                    notifyDataSetInvalidated()
                }
            }
    }
}
