package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The three request lists of the planned overtime screen, as EmployeeOvertimeFragment titles them:
 * the user's pending requests (P: saved or submitted, which the list's actions open, delete or
 * revoke), the approved and the rejected ones.
 */
class EmployeeViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> OverTime_FutureDate_Fragment("A", "", "", position)
            2 -> OverTime_FutureDate_Fragment("R", "", "", position)
            else -> OverTime_FutureDate_Fragment("P", "", "", position)
        }
    }
}
