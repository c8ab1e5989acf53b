package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The three request lists of the planned overtime screen: pending, decided (approved or
 * rejected) and saved requests, like the future-date tabs of OverTimeDateAdapter.
 */
class EmployeeViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> OverTime_FutureDate_Fragment("A,R", "", "", position)
            2 -> OverTime_FutureDate_Fragment("S", "", "", position)
            else -> OverTime_FutureDate_Fragment("P", "", "", position)
        }
    }
}
