/*
 * Filters the approver employee search adapter by a case-insensitive substring match against each
 * model's toString text, then refills the adapter with the matches. performFiltering reads
 * adapter.original_al and builds a new list, and publishResults stores that list in adapter.al and
 * rebuilds the adapter's items from it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off

import android.widget.Filter

import java.util.Locale

import app.model.leave.ApproverEmployeeSearchModel

class EmployeeSearchFilter(val adapter: LeaveCompOff_Approver_EmployeeSearchAdapter): Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults
    {

        // The query and each item's text are both lowercased with the default locale, so "ram"
        // matches an item whose text contains "Ram".
        val charText = constraint.toString().lowercase(Locale.getDefault())
        val filterResults = FilterResults()
        if (charText.isNotEmpty())
        {
            val tempList = ArrayList<ApproverEmployeeSearchModel>()
            for (i in 0 until adapter.original_al.size)
            {
                val tempModelObj = adapter.original_al[i] as ApproverEmployeeSearchModel
                val text = tempModelObj.toString().lowercase(Locale.getDefault())
                if (text.contains(charText))
                {
                    tempList.add(tempModelObj)
                }
            }
            filterResults.count = tempList.size
            filterResults.values = tempList
        }
        else
        {
            synchronized(this)
            {
                // An empty query hands back original_al itself rather than a copy, so every item
                // is shown again.
                filterResults.values = adapter.original_al
                filterResults.count = adapter.original_al.size
            }
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults)
    {
        adapter.al = results.values as ArrayList<ApproverEmployeeSearchModel>
        adapter.notifyDataSetChanged()
        // The adapter is cleared and refilled from al one item at a time, so its items end up
        // exactly equal to the filter result.
        adapter.clear()
        for (i in 0 until adapter.al.size)
        {
            adapter.add(adapter.al[i] as ApproverEmployeeSearchModel)
        }
        adapter.notifyDataSetInvalidated()
    }


}
