/*
 * Supplies the pages and tab header views for a pager of request-status tabs, built on the
 * DelayedLoader base class. tabType picks one of six employee request screens, and createFragment
 * gives every page that screen's fragment with the same date range and selectedPosition, varying
 * only the status filter by page index. getItemCount takes the page count from items, and
 * createItemView builds the header for the same index from labels and items. Both lists must
 * therefore be non-null and at least as long as the page count. Only the header at
 * selectedPosition gets the highlight drawable and text colour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequest_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment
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

import app.pager.support.DelayedLoader

class ExtendedHours_PagerAdapter(
    fm: FragmentManager?,
    lifecycle: Lifecycle?,
    context: FragmentActivity?,
    val items: ArrayList<String>?,
    val labels: ArrayList<String>?,
    val selectedPosition: Int,
    val highlightBackground: Int,
    val highlightTextColor: Int,
    val fromDate: String,
    val toDate: String,
    val tabType: Int
) : DelayedLoader(fm, lifecycle) {

    /**
     * Kept as a plain Context; createItemView inflates with it and casts it back to Activity to
     * read resources, so it must be non-null there.
     */
    val context: Context? = context

    override fun createFragment(position: Int): Fragment {
        // Page 0 filters on "A,R", page 1 on "S" and every later page on "P"; with four pages,
        // pages 2 and 3 both get "P".
        val tabStatus = when (position) {
            0 -> "A,R"
            1 -> "S"
            else -> "P"
        }
        // tabType 0 to 4 map to the first five fragment classes, and any other value, negative
        // included, falls through to PlannedOvertimeRequest_Fragment.
        return when (tabType) {
            0 -> ExtendedHours_Fragment(tabStatus, fromDate, toDate, selectedPosition)
            1 -> NDRequest_Fragment(tabStatus, fromDate, toDate, selectedPosition)
            2 -> OBRequest_Fragment(tabStatus, fromDate, toDate, selectedPosition)
            3 -> OvertimeRequest_Fragment(tabStatus, fromDate, toDate, selectedPosition)
            4 -> PlannedOT_Fragment(tabStatus, fromDate, toDate, selectedPosition)
            else -> PlannedOvertimeRequest_Fragment(tabStatus, fromDate, toDate, selectedPosition)
        }
    }

    /**
     * Every branch returns the size of items, so the page count is the same for each tabType, and
     * this throws if items is null.
     */
    override fun getItemCount(): Int = when (tabType) {
        0 -> items!!.size
        1 -> items!!.size
        2 -> items!!.size
        3 -> items!!.size
        4 -> items!!.size
        else -> items!!.size
    }

    fun createItemView(position: Int): View {
        // Positions 0 to 3 use ed_overtime_layout3 and positions from 4 on use
        // ed_overtime_layout2; for example, position 3 gets layout3 and position 4 gets layout2.
        val tabId = if (position > 3) R.layout.ed_overtime_layout2 else R.layout.ed_overtime_layout3
        val view = View.inflate(context, tabId, null)
        val title = view.findViewById<TextView>(R.id.statusTitle)
        // labels and items are read at the same index, so both must hold an entry for position or
        // this throws IndexOutOfBoundsException.
        title.text = labels!![position]
        val value = view.findViewById<TextView>(R.id.statusCount)
        value.text = items!![position]
        val background = view.findViewById<LinearLayout>(R.id.statusLayout)
        // Every tabType branch applies the same highlight, so the result depends only on whether
        // position equals selectedPosition; other headers keep the layout's own background and
        // text colours.
        when (tabType) {
            0 -> {
                if (selectedPosition == position) {
                    // highlightBackground is used as a drawable resource id, while
                    // highlightTextColor below goes straight to setTextColor as a colour value,
                    // not a resource id.
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
            1 -> {
                if (selectedPosition == position) {
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
            2 -> {
                if (selectedPosition == position) {
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
            3 -> {
                if (selectedPosition == position) {
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
            4 -> {
                if (selectedPosition == position) {
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
            else -> {
                if (selectedPosition == position) {
                    background.background = ResourcesCompat.getDrawable(
                        (context as Activity).resources,
                        highlightBackground,
                        null
                    )
                    title.setTextColor(highlightTextColor)
                    value.setTextColor(highlightTextColor)
                }
            }
        }
        return view
    }
}
