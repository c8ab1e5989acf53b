/*
 * Feeds a ViewPager2 with overtime pages and builds the matching tab row views. createFragment
 * picks a future-date or past-date fragment by viewType and a status code string by position, and
 * passes each one the same fromDate, toDate and selectedPosition. getItemCount takes the page
 * count from dates, so dates must be non-null. createRowView inflates one tab view per position,
 * filling it from labels and dates and highlighting the tab at selectedPosition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * dates and labels are read in parallel by tab position. selectedBackgroundRes is a drawable
 * resource id, while selectedTextColor is passed straight to setTextColor as a color value.
 */
class OverTimeDateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    activity: FragmentActivity?,
    private val dates: ArrayList<String>?,
    private val labels: ArrayList<String>?,
    private val selectedPosition: Int,
    private val selectedBackgroundRes: Int,
    private val selectedTextColor: Int,
    val fromDate: String,
    val toDate: String,
    leaveType: String,
    val viewType: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The highlight branch of createRowView casts this to Activity, so a null activity throws
     * there.
     */
    private val context: Context? = activity

    // viewType 0 shows future-date tabs, any other value past-date tabs
    override fun createFragment(position: Int): Fragment {
        return when (viewType) {
            0 -> {
                when (position) {
                    // Positions 0, 1 and 2 map to "P", "A,R" and "S", with "A,R" passing two codes
                    // in one comma-separated string. Any higher position falls back to "P", so a
                    // fourth page would repeat the first filter.
                    0 -> OverTime_FutureDate_Fragment("P",fromDate,toDate,selectedPosition)
                    1 -> OverTime_FutureDate_Fragment("A,R",fromDate,toDate,selectedPosition)
                    2 -> OverTime_FutureDate_Fragment("S",fromDate,toDate,selectedPosition)
                    else -> OverTime_FutureDate_Fragment("P",fromDate,toDate,selectedPosition)
                }
            }
            else -> {
                when (position) {
                    0 -> OverTime_PastDate_Fragment("P",fromDate,toDate,selectedPosition)
                    1 -> OverTime_PastDate_Fragment("A,R",fromDate,toDate,selectedPosition)
                    2 -> OverTime_PastDate_Fragment("S",fromDate,toDate,selectedPosition)
                    // Only the past-date view has a fourth status, "C", at position 3.
                    3 -> OverTime_PastDate_Fragment("C",fromDate,toDate,selectedPosition)
                    else -> OverTime_PastDate_Fragment("P",fromDate,toDate,selectedPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            // Both branches count dates. With four dates and viewType 0, position 3 gets the
            // fallback "P" page.
            0 -> dates!!.count()
            else -> dates!!.count()
        }
    }


    fun createRowView(position: Int): View {

        return when (viewType) {
            0 -> {
                // Positions 0 to 3 use the full tab layout, and position 4 onward uses the compact
                // one.
                val row = ExtendedHoursUtils.inflateView(context, if (position > 3) R.layout.custom_tab_compact else R.layout.custom_tab, null, "inflate(...)")
                val textViewEmp = row.findViewById<View>(R.id.tabText) as TextView
                // This throws if labels is null or shorter than dates.
                textViewEmp.text = labels!![position]
                val textViewDate = row.findViewById<View>(R.id.tabDate) as TextView
                textViewDate.text = dates!![position]

                val bg = row.findViewById<View>(R.id.linLayout) as LinearLayout

                // Only the selected tab is restyled, and every other tab keeps the layout's
                // default look.
                if (selectedPosition == position) {
                    bg.background = ResourcesCompat.getDrawable((context as Activity).resources, selectedBackgroundRes, null)
                    textViewEmp.setTextColor(selectedTextColor)
                    textViewDate.setTextColor(selectedTextColor)
                }

                row

            }
            else -> {
                // This branch matches the future-date branch step for step.
                val row = ExtendedHoursUtils.inflateView(context, if (position > 3) R.layout.custom_tab_compact else R.layout.custom_tab, null, "inflate(...)")
                val textViewEmp = row.findViewById<View>(R.id.tabText) as TextView
                textViewEmp.text = labels!![position]
                val textViewDate = row.findViewById<View>(R.id.tabDate) as TextView
                textViewDate.text = dates!![position]

                val bg = row.findViewById<View>(R.id.linLayout) as LinearLayout

                if (selectedPosition == position) {
                    bg.background = ResourcesCompat.getDrawable((context as Activity).resources, selectedBackgroundRes, null)
                    textViewEmp.setTextColor(selectedTextColor)
                    textViewDate.setTextColor(selectedTextColor)
                }

                row

            }
        }


    }
}
