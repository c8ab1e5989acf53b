package overtime

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout

/**
 * The pages of the overtime-request approver dashboard: approved, rejected and pending requests,
 * each one OvertimeRequest_PendingApprover list filtered by the dashboard's dates and employee
 * codes. tabcount holds the count shown on each tab, in the same order.
 */
class OvertimeRequestTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val context: Context,
    val tabcount: ArrayList<String>,
    val selectedPosition: Int,
    val tabLayout: TabLayout,
    val fromDate: String,
    val toDate: String,
    val employeeCodes: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val titles = arrayListOf("Approved", "Rejected", "Pending for Approval")

    /** The chip background and text colour of the selected tab, from the theme. */
    val selectedBackground: Int = ThemeUtils.getDrawableFromAttr(context, R.attr.drawable01)
    val selectedTextColor: Int = ThemeUtils.getColorFromAttr(context, R.attr.color06)

    override fun getItemCount(): Int = tabcount.size

    override fun createFragment(position: Int): Fragment {
        val statusCode = when (position) {
            0 -> "A"
            1 -> "R"
            else -> "P"
        }
        return OvertimeRequest_PendingApprover(statusCode, "L", fromDate, toDate, employeeCodes)
    }
}
