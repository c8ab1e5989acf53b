/*
 * Backs an expandable list where each group is an AttendanceSearchModel and its children are the
 * list stored in childrenMap under that group's employeeId. Group rows show displayText with an
 * expand or collapse drawable taken from the theme. Child rows are inflated from a row layout and
 * only get a click listener on their date area. Group and child ids are plain positions, so
 * hasStableIds reports false.
 */
package app.adapters2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.calendar.model.AttendanceSearchModel
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import java.util.ArrayList
import java.util.HashMap

class ExpandableAdapter(
    context: FragmentActivity,
    @JvmField val groups: ArrayList<AttendanceSearchModel>,
    val childrenMap: HashMap<String, List<Any>>
) : BaseExpandableListAdapter() {

    @JvmField val context: Context = context

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Finds the children by the group's employeeId; every group's employeeId must be a key in
        // childrenMap, or the !! throws a NullPointerException.
        return childrenMap[groups[groupPosition].employeeId]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Inflates a new row only when the list passes no recycled view, so the listener below is
        // set again on every bind.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater)
            .inflate(R.layout.row_attendanceapprovalparentitem, null)

        val llDate = view.findViewById<LinearLayout>(R.id.lldate)

        // The listener gets the group position and 0, whatever childPosition is.
        llDate.setOnClickListener(DelegatingClickListener(groupPosition, 0, this))

        return view

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childrenMap[groups[groupPosition].employeeId]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition].employeeId
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val groupTitle = groups[groupPosition].displayText
        val convertView = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater)
            .inflate(R.layout.view_attendanceapprovalparent, null)

        val tvdate = convertView.findViewById<TextView>(R.id.tvdate)
        tvdate.text = groupTitle

        val top : Int = ThemeUtils.resolveAttr(context, R.attr.collapse_branch_drawable_top)

        val down : Int = ThemeUtils.resolveAttr(context, R.attr.expand_branch_drawable_top)

        // Expanded groups show the collapse drawable and collapsed groups the expand drawable;
        // both are resolved from theme attributes on each call.
        if (isExpanded) {
            tvdate.setCompoundDrawablesWithIntrinsicBounds(top, 0, 0, 0)
        } else {
            tvdate.setCompoundDrawablesWithIntrinsicBounds(down, 0, 0, 0)
        }


        return convertView
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
