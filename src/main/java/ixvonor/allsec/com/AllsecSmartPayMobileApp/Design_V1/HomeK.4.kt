package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Intent
import androidx.fragment.app.Fragment
import app.boxes.AppUtils
import app.profile.model.MenuModel

/**
 * Fragment for the home screen. It also routes a notification's page name to the screen that
 * should open for it.
 */
class HomeK : Fragment() {

    //Below arraylist is for keeping the menu item avaliablity and its ID like Pay_Slip etc.
    private var menu_modelArrayList: ArrayList<MenuModel>? = null

    // Picks the screen to open from the page name sent with a notification
    private fun open_PageFrom_Notification(pageName: String, details: String) {

        // Both start empty. Branches that launch an activity leave them empty, so the final check
        // does not load a page. An unmatched pageName also leaves them empty, so nothing opens.
        var page_name: String = ""
        var page_desc: String = ""

        //Reimbursement Employee
        if (pageName == "ReimbursementDashboard") {
            page_name = "Reimbursement_Booking"
            page_desc = "Reimbursement Dashboard"

        } else if (pageName == "Payslip") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip"
            // An empty result means the code was not found in the menu list. The fixed title below
            // is used instead, so the page still opens.
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }

        } else if (pageName == "Pay_Slip_V1") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_V1"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "Pay_Slip_V2") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_V2"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "Pay_Slip_ViewFile") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_ViewFile"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "TaxComputation") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_name = "Tax_Computation"
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Tax_Computation_V1") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation_V1"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Tax_Computation_V1_Month") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation_V1_Month"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Holiday_List") {
            page_name = "Holiday_List"
            page_desc = "Holiday List"

        }
        // TRF
        else if (pageName == "TRFEmployeeDashboard") {
            page_name = "Travel_Dashboard"
            page_desc = "TRF Dashboard"
        } else if (pageName == "TRFApproverDashboard") {
            page_name = "Travel_Approver_Dashboard"
            page_desc = "TRF Approval Dashboard"
        }
        //Employee Reimbursement  - Normal Employees
        else if (pageName == "ERSEMPLOYEEDASHBOARD_MY_PENDING" || pageName == "ERSEMPLOYEEDASHBOARD_MY_APP_OR_REJ") {

            // Employee claim tabs are 1 for pending and 2 for approved or rejected.
            var selected_position: Int =
                if (pageName == "ERSEMPLOYEEDASHBOARD_MY_PENDING") 1 else 2

            // activity is null when the fragment is detached. This check keeps requireActivity()
            // below from throwing.
            if (activity != null) {
                var intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 9)
                intent.putExtra("claim_selectedposition_employee", selected_position)
                startActivity(intent)
                // This is called right after startActivity so the slide animation applies to the
                // launch just made.
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Reimbursement  - Approver
        else if (pageName == "ERSAPPROVERDASHBOARD_APP_PENDING" || pageName == "ERSAPPROVERDASHBOARD_APP" || pageName == "ERSAPPROVERDASHBOARD_REJ") {

            // Approver claim tabs are 0 for pending, 1 for approved and 2 for rejected.
            var selected_position: Int =
                if (pageName == "ERSAPPROVERDASHBOARD_APP_PENDING") 0 else if (pageName == "ERSAPPROVERDASHBOARD_APP") 1 else 2

            if (activity != null) {

                var intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 10)
                intent.putExtra("claim_selectedposition_approver", selected_position)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Employee
        else if (pageName == "My_LR_Pending" ||
            pageName == "My_LR_Approved" ||
            pageName == "My_LR_Rejected"
        ) {
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending" -> selectedposition = 0
                "My_LR_Approved" -> selectedposition = 1
                "My_LR_Rejected" -> selectedposition = 2
            }
            if (activity != null) {
                val intent = Intent(
                    activity,
                    EmployeeLeaveRequestTabsActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                // The transition is applied to the activity returned by the helper. The local val
                // shadows the fragment's activity property inside this block.
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "My_LC_Pending" ||
            pageName == "My_LC_Approved"
        ) {
            // The condition above admits only the two names, so 0 is the value for My_LC_Pending.
            var selectedposition: Int = 0
            if (pageName == "My_LC_Pending") {
                selectedposition = 0
            } else if (pageName == "My_LC_Approved") {
                selectedposition = 1
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    EmployeeCancellationTabsActivity::class.java
                )
                intent.putExtra("cancel_selectedposition", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Approver
        else if (pageName == "Leave_Approver_LR_Pending") {
            // The approver leave request screen always opens on its first tab.
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Approver_LeaveRequestActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Leave_Approver_LC_Pending") {
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    ApproverCancellationTabsActivity::class.java
                )
                intent.putExtra("cancel_selectedposition_approver", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Approver_Attendance_Request_Pending") {
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    AttendanceApproverTabsActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Attendance Employee
        else if (pageName == "My_Attendance_Pending_Approval" ||
            pageName == "My_Attendance_Approved_Rejected"
        ) {
            // Approved or rejected maps to tab 2, not 1.
            var selectedposition: Int = 0
            if (pageName == "My_Attendance_Pending_Approval") {
                selectedposition = 0
            } else if (pageName == "My_Attendance_Approved_Rejected") {
                selectedposition = 2
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    AttendanceCorrectionTabsActivity::class.java
                )
                intent.putExtra("selectedposition", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Helpdesk_Pending" ||
            pageName == "Helpdesk_Replied" ||
            pageName == "Helpdesk_Closed"
        ) {
            // The when covers every name the condition admits, so the initial 0 is always
            // overwritten.
            var selectedposition: Int = 0
            when (pageName) {
                "Helpdesk_Pending" -> selectedposition = 0
                "Helpdesk_Replied" -> selectedposition = 1
                "Helpdesk_Closed" -> selectedposition = 2
            }

            if (activity != null) {

                var intent = Intent(
                    activity,
                    SlidingDrawer_New_K::class.java
                )
                intent.putExtra("selectedposition", selectedposition)
                // Helpdesk opens in SlidingDrawer_New_K with pageno 6, not in
                // Menu_Container_Activity.
                intent.putExtra("pageno", 6)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Employee - V1
        else if (pageName == "My_LR_Pending_for_Approval" ||
            pageName == "My_LR_Approved_Rejected" ||
            pageName == "My_LR_Pending_for_Submission" ||
            pageName == "My_LR_Cancelled" ||
            pageName == "My_LC_Pending_for_Approval" ||
            pageName == "My_LC_Approved_Rejected"
        ) {
            // My_LR_Pending_for_Submission has no case, so it keeps 0. Tabs are 0 submission, 1
            // approved/rejected, 2 pending approval, 3 cancelled, 4 cancellation approved/rejected
            // and 5 cancellation pending.
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending_for_Approval" -> selectedposition = 2
                "My_LR_Approved_Rejected" -> selectedposition = 1
                "My_LC_Pending_for_Approval" -> selectedposition = 5
                "My_LC_Approved_Rejected" -> selectedposition = 4
                "My_LR_Cancelled" -> selectedposition = 3
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                // pageno 20 is shared with the V1 branch below under the same extra key, but the
                // two branches use different tab numbering.
                intent.putExtra("pageno", 20)
                intent.putExtra("leave_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } // Leave Employee V1
        else if (pageName == "My_LR_Pending_for_Approval_V1" ||
            pageName == "My_LR_Approved_V1" ||
            pageName == "My_LR_Rejected_V1" ||
            pageName == "My_LR_Pending_for_Submission_V1" ||
            pageName == "My_LR_Cancelled_V1" ||
            pageName == "My_LC_Pending_for_Approval_V1" ||
            pageName == "My_LC_Approved_V1" ||
            pageName == "My_LC_Rejected_V1"
        ) {
            // Approved and rejected have separate tabs here, which shifts the indexes. Tabs are 0
            // submission, 1 approved, 2 rejected, 3 pending, 4 cancelled, 5 cancellation approved,
            // 6 cancellation rejected and 7 cancellation pending. For example,
            // My_LC_Pending_for_Approval is 5 in the branch above but
            // My_LC_Pending_for_Approval_V1 is 7 here.
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending_for_Approval_V1" -> selectedposition = 3
                "My_LR_Approved_V1" -> selectedposition = 1
                "My_LR_Rejected_V1" -> selectedposition = 2
                "My_LR_Pending_for_Submission_V1" -> selectedposition = 0

                "My_LC_Pending_for_Approval_V1" -> selectedposition = 7
                "My_LC_Approved_V1" -> selectedposition = 5
                "My_LC_Rejected_V1" -> selectedposition = 6
                "My_LR_Cancelled_V1" -> selectedposition = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 20)
                intent.putExtra("leave_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Approver - V1
        else if (pageName == "APPROVER_LR_Pending_for_Approval" ||
            pageName == "APPROVER_LC_Pending_for_Approval"
        ) {
            // The cancellation queue is tab 4, not 1.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_LR_Pending_for_Approval") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_LC_Pending_for_Approval") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 21)
                intent.putExtra("leave_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Attendance -V1
        else if (pageName == "EAC_Pending_for_Submission" ||
            pageName == "EAC_Pending_for_Approval" ||
            pageName == "EAC_Approved_Rejected" ||
            pageName == "EAC_Cancelled" ||
            pageName == "EACC_Pending_for_Approval" ||
            pageName == "EACC_Approved_Rejected"
        ) {
            // EAC_Pending_for_Submission has no case, so it keeps 0. The cancellation rows are
            // reversed: approved/rejected is 4 and pending is 5.
            var selectedposition: Int = 0

            when (pageName) {
                "EAC_Pending_for_Approval" -> selectedposition = 1
                "EAC_Approved_Rejected" -> selectedposition = 2
                "EAC_Cancelled" -> selectedposition = 3
                "EACC_Pending_for_Approval" -> selectedposition = 5
                "EACC_Approved_Rejected" -> selectedposition = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 18)
                intent.putExtra("attendance_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Attendance -V2
        else if (pageName == "EAC_Pending_for_SubmissionV2" ||
            pageName == "EAC_Pending_for_ApprovalV2" ||
            pageName == "EAC_ApprovedV2" ||
            pageName == "EAC_RejectedV2" ||
            pageName == "EAC_CancelledV2" ||
            pageName == "EACC_Pending_for_ApprovalV2" ||
            pageName == "EACC_ApprovedV2" ||
            pageName == "EACC_RejectedV2"
        ) {
            // EAC_Pending_for_SubmissionV2 has no case, so it keeps 0. Here cancellation pending
            // is 7, after approved (5) and rejected (6).
            var selectedposition: Int = 0

            when (pageName) {
                "EAC_Pending_for_ApprovalV2" -> selectedposition = 1
                "EAC_ApprovedV2" -> selectedposition = 2
                "EAC_RejectedV2" -> selectedposition = 3
                "EAC_CancelledV2" -> selectedposition = 4
                "EACC_ApprovedV2" -> selectedposition = 5
                "EACC_RejectedV2" -> selectedposition = 6
                "EACC_Pending_for_ApprovalV2" -> selectedposition = 7
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                // pageno 26 differs from the V1 value of 18, but the tab index travels under the
                // same attendance_v1 extra key.
                intent.putExtra("pageno", 26)
                intent.putExtra("attendance_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }

        //Approver Attendance - V1
        else if (pageName == "APPROVER_AC_Approval" || pageName == "APPROVER_ACC_Approval") {
            // The attendance approver uses 0 for the correction queue and 4 for the cancellation
            // queue.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_AC_Approval") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_ACC_Approval") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 19)
                intent.putExtra("attendance_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }

        //Approver Attendance - V2
        else if (pageName == "APPROVER_AC_ApprovalV2" || pageName == "APPROVER_ACC_ApprovalV2") {
            // This uses the same tab numbers as the V1 approver branch, but with pageno 27 instead
            // of 19.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_AC_ApprovalV2") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_ACC_ApprovalV2") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                // The tab index is sent under the attendance_v1 approver key even for V2.
                intent.putExtra("pageno", 27)
                intent.putExtra("attendance_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName.contains("POSTING_APP_PENDING")) {
            page_name = pageName
            page_desc = "Approval Pending"
        } else if (pageName.contains("?")) {
            page_name = pageName
            page_desc = details
        }

        // Open the page only when a description was found
        if (!page_desc.equals("")) {
            load_external_Page(page_name, page_desc)
        }
    }
}
