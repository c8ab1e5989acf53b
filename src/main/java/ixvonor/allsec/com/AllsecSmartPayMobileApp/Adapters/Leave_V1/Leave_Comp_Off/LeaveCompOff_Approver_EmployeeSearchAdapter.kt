/*
 * Backs a searchable, checkbox list of approver-employee records, showing code, name, job
 * position, department and country per row. Checked state lives in checked_status, indexed by each
 * row's position in original_al, a copy taken at construction; the comma-separated selected_codes
 * string pre-checks matching employees. getView maps whatever row is shown in al back to that
 * original index by employee code, and updatePosition writes to the same index. The filter is
 * created on first request and reused.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.model.leave.ApproverEmployeeSearchModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

class LeaveCompOff_Approver_EmployeeSearchAdapter(
    getContext: Context,
    layoutResourceId: Int,
    al: ArrayList<ApproverEmployeeSearchModel>,
    var selected_codes: String
) : ArrayAdapter<ApproverEmployeeSearchModel>(getContext, layoutResourceId, al) {
    var layoutResourceId = 0
    val getContext: Context = getContext
    var al: ArrayList<ApproverEmployeeSearchModel> = al
    var listItem = ArrayList<String>()
    private var allData = ArrayList<Boolean>()
    var checked_status = ArrayList<Boolean>()
    /**
     * Fixed copy of the starting rows; checked_status and allData share its order and size.
     */
    val original_al = ArrayList<ApproverEmployeeSearchModel>()
    private var filter: EmployeeSearchFilter? = null

    init {
        this.layoutResourceId = layoutResourceId
        original_al.addAll(this.al)
        for (i in original_al.indices) {
            allData.add(i, false)
        }
        for (i in original_al.indices) {
            checked_status.add(i, false)
        }
        // Codes match EmployeeCode exactly, so "E1, E2" yields " E2", which never matches because
        // of the space.
        val selected_codes_array = selected_codes.split(",").toTypedArray()
        for (i in original_al.indices) {
            val tempCode = original_al[i].EmployeeCode
            for (s in selected_codes_array) {
                if (tempCode==s) checked_status[i] = true
            }
        }
        for (i in original_al.indices) {
            val tempCode = original_al[i].EmployeeCode
            for (s in selected_codes_array) {
                if (tempCode==s) allData[i] = true
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: Leave_CompOff_ItemTextHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(layoutResourceId, parent, false)
            holder = Leave_CompOff_ItemTextHolder()
            holder.titleView = convertView.findViewById(R.id.item_attendance_title)
            holder.dateView = convertView.findViewById(R.id.item_attendance_date)
            holder.typeView = convertView.findViewById(R.id.list_item_ot_day_type)
            holder.statusView = convertView.findViewById(R.id.list_item_ot_status)
            holder.daysView = convertView.findViewById(R.id.item_attendance_days)
            holder.checkBox = convertView.findViewById(R.id.list_select_checkbox)
            convertView.tag = holder
        } else {
            holder = convertView.tag as Leave_CompOff_ItemTextHolder
        }
        holder.titleView!!.text = al[position].EmployeeCode
        holder.dateView!!.text = al[position].EmployeeName
        holder.typeView!!.text = al[position].JobPosition
        holder.statusView!!.text = al[position].Department
        holder.daysView!!.text = al[position].Country
        // Checked state is tracked by position in the unfiltered list
        var code_id: Int = 0;
        val actual_code = al[position].EmployeeCode
        for (j in original_al.indices) {
            val temp_code = original_al[j].EmployeeCode
            // With duplicate codes the first match wins, so both rows show one state.
            if (temp_code==actual_code) {
                code_id = j
                break
            }
        }
        holder.checkBox!!.isChecked = checked_status[code_id]
        return convertView
    }

    fun getAllData(): ArrayList<Boolean> {
        // Hands out the live list itself, so callers see later toggles and can change it.
        return checked_status
    }

    override fun getFilter(): Filter {
        if (filter == null) filter = EmployeeSearchFilter(this)
        return filter!!
    }

    /**
     * Position is an index into original_al, not the displayed row; an index outside its range
     * throws.
     */
    fun updatePosition(position: Int, checked: Boolean) {
        checked_status[position] = checked
    }

}
