/*
 * Supplies one row view per HolidayEntry for a list. getView reuses a recycled row when one is
 * given, or inflates the layout and caches its child views in a holder stored in the row's tag. It
 * then fills the date with its day, the description, the day and a holiday-type label, and picks
 * the row background from the holiday type.
 */
package app.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import model.HolidayEntry

class HolidayListAdapter(
    private val context: FragmentActivity?,
    private val myhealthgetset: ArrayList<HolidayEntry>
) : ArrayAdapter<HolidayEntry>(context, ID, myhealthgetset) {

    private var listData = ArrayList<HolidayEntry>()

    companion object {
        const val ID = R.layout.row_holiday_applied
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row: View?
        val holder: ClaimViewHolder
        // Inflation and the findViewById lookups happen only for new rows; recycled rows get their
        // views back from the tag.
        if (convertView == null) {
            val layoutInflater = (context as Activity).layoutInflater
            row = layoutInflater.inflate(ID, parent, false)
            holder = ClaimViewHolder()

            holder.dateView = row.findViewById<TextView>(R.id.tv_date)
            holder.typeView = row.findViewById<TextView>(R.id.tv_type)
            holder.amountView = row.findViewById<TextView>(R.id.tv_amount)
            holder.statusView = row.findViewById<TextView>(R.id.tv_status1)
            holder.rowView = row.findViewById<View>(R.id.constraintLayoutx)
            row.tag = holder

        } else {
            row = convertView
            holder = row.tag as ClaimViewHolder
        }

        val d = myhealthgetset[position].date
        val type = myhealthgetset[position].description
        val day = myhealthgetset[position].day
        val status = myhealthgetset[position].holidayType
        // For example, date "X" and day "Y" give the text "X (Y)".
        val ref = "$d ($day)"
        holder.dateView!!.text = ref
        holder.typeView!!.text = type
        holder.amountView!!.text = day
        // "Optional" becomes "Optional Holiday", while a value already holding "Holiday" is shown
        // unchanged.
        if(status.contains("Holiday"))
            holder.statusView!!.text = status
        else
            holder.statusView!!.text = "$status Holiday"

        // Only an exact "Public" or "Optional" picks those backgrounds, so "Public Holiday" falls
        // to the default.
        val res = when(status){
            "Public" -> R.drawable.mr_public_holiday
            "Optional" -> R.drawable.mr_optional_holiday
            else -> R.drawable.mr_ending_claim
        }

        holder.rowView!!.setBackgroundResource(res)
        return row!!
    }

}
