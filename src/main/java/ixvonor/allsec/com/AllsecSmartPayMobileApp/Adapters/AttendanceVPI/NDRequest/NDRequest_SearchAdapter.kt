/*
 * Shows ND request rows, each with four text fields and a checkbox, and keeps every row's checked
 * state across filtering. The constructor copies the incoming list into original_al and builds
 * checked_status parallel to it, pre-checking rows whose first field is among the comma-separated
 * selected_codes. getView and onItemCheckedChanged map a visible row back to its index in
 * original_al by matching the first field, so state is always read and written against the
 * unfiltered list. NDRequest_SearchFilter swaps al for a filtered subset, while original_al and
 * checked_status stay unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.requests.NDRequest_Search_Model
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.TextView

class NDRequest_SearchAdapter(c: Context, resource: Int, al: ArrayList<NDRequest_Search_Model>, selected_codes: String) :
    ArrayAdapter<NDRequest_Search_Model>(c, resource, al) {
    /**
     * Rows currently shown; getView reads it by position, and the filter replaces it with each
     * result set.
     */
    lateinit var al: ArrayList<NDRequest_Search_Model>
    var layoutResourceId = resource
    /**
     * Unfiltered copy taken at construction; checked_status is indexed by position in this list,
     * not by visible row position.
     */
    lateinit var original_al: ArrayList<NDRequest_Search_Model>
    var listItem: ArrayList<String> = ArrayList()
    var checked_status: ArrayList<Boolean> = ArrayList()
    var filter: NDRequest_SearchFilter? = null
    var selected_codes: String? = null

    /**
     * Returns the live checked_status list, one flag per original_al item in the same order.
     */
    fun getAllData(): ArrayList<Boolean> {
        return checked_status
    }

    init {
        this.al = al
        original_al = ArrayList()
        original_al.addAll(al)
        this.selected_codes = selected_codes
        //Initially all unchecked
        for (i in original_al.indices)
            checked_status.add(i, false)

        //If code is found, then do check
        val selected = selected_codes.split(",").toTypedArray()
        for (i in original_al.indices) {
            val ND_code = original_al[i].first
            for (code in selected) {
                if (ND_code == code) {
                    checked_status.set(i, true)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        val holder: RowViewHolder

        if (row == null) {
            val inflater = context.let { LayoutInflater.from(it) }
            row = inflater.inflate(layoutResourceId, parent, false)
            holder = RowViewHolder()
            holder.nameView = row.findViewById<TextView>(R.id.FertFragment_NID)
            holder.codeView = row.findViewById<TextView>(R.id.FertFragment_NDRequest_Code)
            holder.dateView = row.findViewById<TextView>(R.id.FertFragment_NDRequest_Date)
            holder.statusView = row.findViewById<TextView>(R.id.FertFragment_NDRequest_Status)
            holder.selectBox = row.findViewById<CheckBox>(R.id.FertFragment_NDRequest_SelectBox)
            row.tag = holder
        }
        else {
            holder = row.tag as RowViewHolder
        }
        holder.nameView!!.text = al[position].first
        holder.codeView!!.text = al[position].second
        holder.dateView!!.text = al[position].third
        holder.statusView!!.text = al[position].fourth
        // Store the new state at the item's index in the unfiltered list
        holder.selectBox!!.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this, position, buttonView, isChecked) }

        // Find the item's index in the unfiltered list to read its state
        val companyName = al[position].first
        var position = 0

        // The first match wins and 0 is kept if none matches; e.g. with al filtered to [B7] and
        // original_al [A12, C3, B7], row 0 reads checked_status[2].
        for (x in original_al.indices) {
            if (original_al[x].first == companyName) {
                position = x
                break
            }
        }

        holder.selectBox!!.setChecked(checked_status.get(position))

        return row
    }

    internal class RowViewHolder {
        var nameView: TextView? = null
        var codeView: TextView? = null
        var dateView: TextView? = null
        var statusView: TextView? = null
        var selectBox: CheckBox? = null
    }

    override fun getFilter(): Filter {
        if (filter == null)
            filter = NDRequest_SearchFilter(this)
        return filter!!
    }

    /**
     * pos must be an index into original_al, as with every other write to checked_status.
     */
    fun updatePosition(pos: Int, ch: Boolean) {
        checked_status.set(pos, ch)
    }

    companion object {
        @JvmStatic
        fun onItemCheckedChanged(adapter: NDRequest_SearchAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                val code = al[position].first
                var index = 0

                for (x in original_al.indices) {
                    if (original_al[x].first == code) {
                        index = x
                        break
                    }
                }
                checked_status.set(index, isChecked)
            }
        }
    }
}
