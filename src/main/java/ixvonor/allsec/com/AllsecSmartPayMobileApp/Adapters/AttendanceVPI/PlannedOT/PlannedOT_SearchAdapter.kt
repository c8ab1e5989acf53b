/*
 * Backs a filterable list of planned-overtime entries, each row with a checkbox. Check flags in
 * checked_status are indexed by original_al, an unfiltered copy of the starting list.
 * PlannedOT_SearchFilter replaces al and refills the adapter. getView and onItemCheckedChanged map
 * shown positions back to original indices by employeeCode, so ticks survive filtering and row
 * recycling.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCheckListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.TextView
import app.attendance.planned.EmployeeItem

class PlannedOT_SearchAdapter(
    c: Context,
    resource: Int,
    al: ArrayList<EmployeeItem>,
    selected_codes: String
) :
    ArrayAdapter<EmployeeItem>(c, resource, al) {
    var listItem = ArrayList<String>()
    var checked_status = ArrayList<Boolean>()
    lateinit var al: ArrayList<EmployeeItem>
    /**
     * Kept separate because PlannedOT_SearchFilter clears the adapter's backing list, which is the
     * list handed to the superclass, and the full set must outlive that.
     */
    lateinit var original_al: ArrayList<EmployeeItem>
    var layoutResourceId = 0
    private var filter: PlannedOT_SearchFilter? = null
    var selected_codes: String? = null
    var searchFilter: PlannedOT_SearchFilter?
        get() = filter
        @JvmName("setFilter")
        set(filter) {
            this.filter = filter
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        val holder: PlannedOTViewHolderCache
        if (row == null) {
            val inflater = LayoutInflater.from(context)
            row = inflater.inflate(layoutResourceId, parent, false)
            holder = PlannedOTViewHolderCache()
            holder.nameView = row.findViewById<View>(R.id.txt_name) as TextView
            holder.dateView = row.findViewById<View>(R.id.txt_date) as TextView
            holder.hoursView = row.findViewById<View>(R.id.txt_hours) as TextView
            holder.statusView = row.findViewById<View>(R.id.txt_status) as TextView
            holder.checkBox = row
                .findViewById<View>(R.id.chk_box) as CheckBox
            row.tag = holder
        } else
            holder = row.tag as PlannedOTViewHolderCache

        holder!!.nameView!!.text = al!![position].employeeCode
        holder.dateView!!.text = al!![position].date
        holder.hoursView!!.text = al!![position].hours
        holder.statusView!!.text = al!![position].status

        // 10 selects this adapter's check handler in the shared listener
        holder.checkBox!!.setOnCheckedChangeListener(
            ExtendedHoursCheckListener(
                position,
                10,
                this
            )
        )
        // The listener is replaced before isChecked is set because a recycled row still holds its
        // previous position's listener, which would otherwise record this change against that old
        // row.
        val code = al!![position].employeeCode
        var pos = 0
        // Items sharing an employeeCode resolve to the first match and so share one flag.
        for (i in original_al!!.indices) {
            if (original_al!![i].employeeCode == code) {
                pos = i
                break
            }
        }
        holder.checkBox!!.isChecked = checked_status[pos]
        return row
    }

    override fun getFilter(): Filter {
        if (filter == null)
            filter = PlannedOT_SearchFilter(this)
        return filter as PlannedOT_SearchFilter
    }

    /**
     * Live list, not a copy; index i belongs to original_al[i] whatever the current filter.
     */
    val allData: ArrayList<Boolean>
        get() = checked_status

    /**
     * Takes an original_al index, not a shown position.
     */
    fun updatePosition(position: Int, b: Boolean) {
        checked_status[position] = b
    }

    companion object {
        @JvmStatic
        fun onItemCheckedChanged(
            ad: PlannedOT_SearchAdapter,
            id: Int,
            cb: CompoundButton?,
            b: Boolean
        ) {
            // id is a shown position, mapped to the original index the same way getView maps it.
            val userid = ad.al!![id].employeeCode
            var pos = 0
            for (i in ad.original_al.indices) {
                if (ad.original_al!![i].employeeCode == userid) {
                    pos = i
                    break
                }
            }
            ad.checked_status[pos] = b
        }
    }

    /**
     * This block sits after the property initializers, so checked_status and the other fields
     * already exist when it runs. Inside it, bare al, resource and selected_codes are the
     * constructor parameters, which is why the fields are assigned through this.
     */
    init {
        this.al = al
        layoutResourceId = resource
        original_al = ArrayList()
        original_al!!.addAll(al)
        this.selected_codes = selected_codes
        for (i in original_al.indices)
            checked_status.add(i, false)
        // Pre-check every item whose code appears in the comma-separated selection
        val sc = selected_codes.split(",").toTypedArray()
        for (i in original_al.indices) {
            val code = original_al!![i].employeeCode
            for (s in sc) {
                if (code == s) {
                    checked_status[i] = true
                }
            }
        }
    }
}
