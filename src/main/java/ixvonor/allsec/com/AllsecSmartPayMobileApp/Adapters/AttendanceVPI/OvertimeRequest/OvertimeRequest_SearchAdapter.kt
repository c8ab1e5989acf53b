/*
 * Backs a filterable list of overtime entries, each row with a checkbox. Check state lives in
 * checked_status, indexed by position in original_al, a fixed copy of the full list, while al is
 * what is currently shown. getView and onItemCheckedChanged turn a shown position into that index
 * by matching employeeCode, so ticks survive scrolling and filtering. The constructor seeds the
 * flags from a comma-separated code string, and allData exposes them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest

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
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTViewHolderCache as OvertimeRequest_ViewHolder
import app.filter.SearchFilter

class OvertimeRequest_SearchAdapter : ArrayAdapter<EmployeeItem> {
    var listItem = ArrayList<String>()
    var checked_status = ArrayList<Boolean>()
    lateinit var al: ArrayList<EmployeeItem>
    /**
     * Kept as its own copy so the full set and the flag indices stay fixed while the shown list
     * changes.
     */
    lateinit var original_al: ArrayList<EmployeeItem>
    var layoutResourceId = 0
    private var filter: SearchFilter? = null
    var selected_codes: String? = null

    constructor(
        c: Context,
        resource: Int,
        al: ArrayList<EmployeeItem>,
        selected_codes: String
    ) : super(c, resource, al) {
        this.al = al
        layoutResourceId = resource
        original_al = ArrayList()
        original_al!!.addAll(al)
        this.selected_codes = selected_codes
        for (i in original_al.indices)
            checked_status.add(i, false)
        // Pre-check every item whose code appears in the comma-separated selection
        val sc = selected_codes.split(",")
        // Matching is exact and case-sensitive: with selected_codes "E1,E3" and codes E1, E2, E3,
        // the flags become true, false, true, while " E3" with a leading space would not match.
        for (i in original_al.indices) {
            val code = original_al!![i].employeeCode
            for (s in sc) {
                if (code == s) {
                    checked_status[i] = true
                }
            }
        }
    }

    var searchFilter: SearchFilter?
        get() = filter
        @JvmName("setFilter")
        set(filter) {
            this.filter = filter
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        val holder: OvertimeRequest_ViewHolder
        if (row == null) {
            val inflater = LayoutInflater.from(context)
            row = inflater.inflate(layoutResourceId, parent, false)
            holder = OvertimeRequest_ViewHolder()
            holder.nameView = row.findViewById<View>(R.id.txt_name) as TextView
            holder.dateView = row.findViewById<View>(R.id.txt_date) as TextView
            holder.hoursView = row.findViewById<View>(R.id.txt_hours) as TextView
            holder.statusView = row.findViewById<View>(R.id.txt_status) as TextView
            holder.checkBox = row
                .findViewById<View>(R.id.chk_box) as CheckBox
            row.tag = holder
        } else
            holder = row.tag as OvertimeRequest_ViewHolder

        holder.nameView!!.text = al!![position].employeeCode
        holder.dateView!!.text = al!![position].date
        holder.hoursView!!.text = al!![position].hours
        holder.statusView!!.text = al!![position].status

        // 8 selects this adapter's check handler in the shared listener
        holder.checkBox!!.setOnCheckedChangeListener(
            ExtendedHoursCheckListener(
                position,
                8,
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

    /**
     * Built lazily on the first call and reused afterwards, unless searchFilter was set first.
     */
    override fun getFilter(): Filter {
        if (filter == null)
            filter = SearchFilter(this)
        return filter as SearchFilter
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
            ad: OvertimeRequest_SearchAdapter,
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
}
