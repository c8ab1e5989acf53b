/*
 * Shows a searchable list of planned-overtime employee rows with a checkbox on each, and keeps
 * each row's tick across searches. The constructor copies the incoming rows into original_al and
 * builds checked_status in step with it. It pre-ticks every row whose employeeCode appears in the
 * comma-separated selected_codes. getView draws rows from al, which may be filtered. Both getView
 * and onItemChecked turn a visible position into an original_al index by matching employee code,
 * so ticks stay tied to the full list. The filter from getFilter replaces al with the matching
 * rows, and getAllData returns the ticks in original_al order.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest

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

class PlannedOvertimeRequest_SearchAdapter(
    c: Context,
    resource: Int,
    al: ArrayList<app.attendance.planned.EmployeeItem?>,
    selected_codes: String

) : ArrayAdapter<app.attendance.planned.EmployeeItem?>(c, resource, al) {


    /**
     * Rows currently shown. The filter reassigns this, so after a search its positions no longer
     * line up with original_al.
     */
    lateinit var al: ArrayList<app.attendance.planned.EmployeeItem?>
    private var filter: PlannedOvertimeRequest_SearchFilter? = null

    /**
     * Full unfiltered rows, unchanged after construction. Its indices are the keys into
     * checked_status.
     */
    lateinit var original_al: ArrayList<app.attendance.planned.EmployeeItem?>
    var listItem: ArrayList<String> = ArrayList()
    /**
     * One tick per original_al row, in the same order and with the same length.
     */
    var checked_status: ArrayList<Boolean> = ArrayList()
    var layoutResourceId = 0

    var selected_codes: String? = null


    init {
        this.al = al
        layoutResourceId = resource
        original_al = ArrayList<app.attendance.planned.EmployeeItem?>()
        original_al.addAll(al)
        this.selected_codes = selected_codes

        // Filled with false first so the loop below can set entries by index.
        for (i in original_al.indices) checked_status.add(i, false)

        //For checked
        val ss =
            selected_codes.split(",")
                .toTypedArray()
        // Codes must match exactly, with no trimming. For example, selected_codes "E1,E3" over
        // rows E1, E2, E3 gives [true, false, true]. Every row that shares a listed code is
        // ticked.
        for (i in original_al.indices) {
            val a = original_al[i]!!.employeeCode
            for (s in ss) {
                if (a == s) {
                    checked_status[i] = true
                }
            }
        }
    }


    /**
     * Reuses recycled row views through the holder stored in their tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val holder: ApproverItemViews
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResourceId, parent, false)
            holder = ApproverItemViews()

            holder.titleText = view.findViewById<View>(R.id.titleText)
                    as TextView
            holder.dateText = view.findViewById<View>(R.id.dateText)
                    as TextView
            holder.statusText = view.findViewById<View>(R.id.statusText)
                    as TextView
            holder.timeText = view.findViewById<View>(R.id.timeText)
                    as TextView
            holder.checkBox = view.findViewById<View>(R.id.checkBox)
                    as CheckBox

            view.tag = holder
        } else {
            holder = convertView.tag as ApproverItemViews
            view = convertView
        }
        holder.titleText!!.text = al[position]!!.employeeCode
        holder.dateText!!.text = al[position]!!.date
        holder.statusText!!.text = al[position]!!.status
        holder.timeText!!.text = al[position]!!.hours


        // The listener is set before isChecked below, so the programmatic change fires this row's
        // listener. That listener only writes back the value already stored, rather than a
        // recycled view's old listener writing into another row's slot.
        holder.checkBox!!.setOnCheckedChangeListener { buttonView, isChecked -> onItemChecked(this, position, buttonView, isChecked) }
        val a = al[position]!!.employeeCode
        var m = 0
        // Finds the first original_al row with this code. If no row matches, m stays 0 and the
        // view shows row 0's tick.
        for (j in original_al.indices) {
            if (original_al[j]!!.employeeCode == a) {
                m = j
                break
            }
        }
        holder.checkBox!!.isChecked = checked_status[m]!!
        return view
    }


    /**
     * Created on first request and reused after that.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = PlannedOvertimeRequest_SearchFilter(this)
        }
        return filter!!

    }

    /**
     * Returns the live list in original_al order, not a copy, so callers' changes reach the
     * adapter.
     */
    fun getAllData(): ArrayList<Boolean> {
        return checked_status
    }

    /**
     * position is an original_al index, not a visible position.
     */
    fun updatePosition(position: Int, b: Boolean) {
        checked_status.set(position, b)
    }

    companion object {
        @JvmStatic
        fun onItemChecked(adapter: PlannedOvertimeRequest_SearchAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                val a = al[position]!!.employeeCode
                var k = 0
                for (j in original_al.indices) {
                    if (original_al[j]!!.employeeCode == a) {
                        k = j
                        break
                    }
                }
                checked_status[k] = isChecked
            }
        }
    }
}
