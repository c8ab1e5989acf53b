package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The planned overtime requests of one status, shown again after the approver's decision: the
 * pending approver list for that status, from its first page.
 */
class PlanningOTBriefFragment(
    val searchText: String,
    val statusCode: String,
    val fromDate: String,
    val toDate: String,
    val employeeCodes: String,
    val pageNo: Int
) : Fragment() {

    companion object {
        /** Cleared before the list is shown again, so that paging starts over. */
        @JvmField
        var isReachedLastPosition = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        frame.id = View.generateViewId()
        if (savedInstanceState == null) {
            val list = OverTimeFutureDatePendingApprover(statusCode, "L", fromDate, toDate, employeeCodes)
            list.reached_last_position = isReachedLastPosition
            list.pageNo = pageNo
            childFragmentManager.beginTransaction().replace(frame.id, list).commit()
        }
        return frame
    }
}
