/*
 * One click listener serves many screens: each instance holds a target object, two argument
 * objects and an integer kind, and onClick switches on the kind to decide how to cast those three
 * objects and what to do with them. Kind 7 runs routeNavigation, which turns a home-grid menu code
 * from an AnnouncementFragment into a page URL and title and then starts an activity or posts a
 * request through ApiClient. Other kinds check dialog input, post JSON requests carrying session
 * values, open confirmation dialogs, expand or collapse a row, fill form fields from JSON, or keep
 * a single radio button checked in a group. Kinds 0 and 1 work as a pair: kind 1 builds a dialog
 * and hands its OK button a new kind 0 listener whose target is the kind 1 listener itself.
 * Callers must pass objects whose runtime types match the kind, because every branch casts target,
 * arg and extra directly.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.AnnouncementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployee_Pending_Approved_Rejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LoginResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.DashboardResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.attachment2.JsonResponseHandler;
import app.boxes.AppUtils;
import app.employee.JsonResponse;
import app.infostore.handlers.DismissClickListener;
import app.forms.FieldData;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import app.profile.model.ProfileRecord;
import app.trf.attachment.TrfDialogClickListener;
import approval.ApprovalAdapter;
import approval.DownloadCallback;
import common.AppConstants;
import reimbursement.ClaimArrayAdapter;
import reimbursement.ClaimDeleteListener;
import reimbursement.JourneyAdapter;
import savedAttachmentList.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared View.OnClickListener whose behaviour depends entirely on the kind passed to the
 * constructor; the same three fields mean different things for each kind, so a new behaviour needs
 * both a new kind and matching constructor arguments at the call site.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds 0 to 15 each have their own case, and any other value
     * falls to the default branch that handles the survey radio buttons.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; for kind 7 target is the AnnouncementFragment,
     * arg the menu code and extra the menu name, while for kind 0 target is another
     * ItemClickListener.
     */
    public final Object target, arg, extra;

    /**
     * Stores the references as given with no checks; kind comes last in the argument list, so a
     * call such as new ItemClickListener(this, inputTxt1, alertDialog1, 0) builds a kind 0
     * listener.
     */
    public ItemClickListener(final Object target, final Object arg,
                             final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Handles menu/home-grid item navigation.
     */
    private void routeNavigation() {
        // An empty menu code makes the whole method do nothing; a null arg would throw
        // NullPointerException at the equals call below.
        final String currentMenuCode = (String) this.arg;
        if (!currentMenuCode.equals("")) {
            final AnnouncementFragment frag = (AnnouncementFragment) target;
            final String currentMenuName = (String) extra;
            final SharedPreferences preferences = AnnouncementFragment.pre;

            // Both start empty, and the dispatch further down runs only when my_title is
            // non-empty, so the branches that start an activity themselves leave my_title empty
            // and skip that dispatch.
            String my_url = "";
            String my_title = "";

            // Reimbursement gets a fixed URL and title and is later handled by posting a booking
            // request rather than by opening a page directly.
            if (currentMenuCode.equals("ReimbursementDashboard")) {
                my_url = "Reimbursement_Booking";
                my_title = "Reimbursement Dashboard";
            } else if (currentMenuCode.equals("Payslip")) {
                my_url = "Pay_Slip";
                // The title comes from the server-supplied menu models keyed by the page URL; when
                // no entry is found the lookup gives an empty string and the fixed text "Payslip"
                // is used instead, so the title is never empty here.
                my_title = AppUtils.findValueByKey("Pay_Slip", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Payslip";
                }
            } else if (currentMenuCode.equals("Pay_Slip_V1")) {
                // Each payslip variant follows the same pattern, with the lookup key equal to the
                // URL and the same fallback title.
                my_url = "Pay_Slip_V1";
                my_title = AppUtils.findValueByKey("Pay_Slip_V1", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Payslip";
                }
            } else if (currentMenuCode.equals("Pay_Slip_V2")) {
                my_url = "Pay_Slip_V2";
                my_title = AppUtils.findValueByKey("Pay_Slip_V2", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Payslip";
                }
            } else if (currentMenuCode.equals("Pay_Slip_ViewFile")) {
                my_url = "Pay_Slip_ViewFile";
                my_title = AppUtils.findValueByKey("Pay_Slip_ViewFile", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Payslip";
                }
            } else if (currentMenuCode.equals("TaxComputation")) {
                // The tax computation codes map to URLs that differ from the menu code; for
                // example "TaxComputation" becomes "Tax_Computation", and "Tax Computation" is
                // used when no menu model label exists.
                my_url = "Tax_Computation";
                my_title = AppUtils.findValueByKey("Tax_Computation", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Tax Computation";
                }
            } else if (currentMenuCode.equals("Tax_Computation_V1")) {
                my_url = "Tax_Computation_V1";
                my_title = AppUtils.findValueByKey("Tax_Computation_V1", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Tax Computation";
                }
            } else if (currentMenuCode.equals("Tax_Computation_V1_Month")) {
                my_url = "Tax_Computation_V1_Month";
                my_title = AppUtils.findValueByKey("Tax_Computation_V1_Month", frag.menuModels);
                if(my_title.equals("")){
                    my_title = "Tax Computation";
                }
            } else if (currentMenuCode.equals("Holiday_List")) {
                // These codes get fixed titles and no special handling below, so they end up in
                // the generic Menu_Container_Activity launch that passes the URL as pagename.
                my_url = "Holiday_List";
                my_title = "Holiday List";
            } else if (currentMenuCode.equals("TRFEmployeeDashboard")) {
                my_url = "Travel_Dashboard";
                my_title = "TRF Dashboard";
            } else if (currentMenuCode.equals("TRFApproverDashboard")) {
                my_url = "Travel_Approver_Dashboard";
                my_title = "TRF Approval Dashboard";
            } else if (currentMenuCode.equals("ERSEMPLOYEEDASHBOARD_MY_PENDING")
                    || currentMenuCode.equals("ERSEMPLOYEEDASHBOARD_MY_APP_OR_REJ")) {
                // Pending opens tab 1 and approved or rejected opens tab 2 of the employee claims
                // page, which Menu_Container_Activity opens for pageno 9.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("ERSEMPLOYEEDASHBOARD_MY_PENDING"))
                    my_selectPosition = 1;
                else
                    my_selectPosition = 2;
                // getActivity returns null when the fragment is no longer attached, and this guard
                // skips the launch in that case instead of building an Intent without a context.
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 9);
                    intent_AC.putExtra("claim_selectedposition_employee", my_selectPosition);
                    frag.startActivity(intent_AC);
                    // overridePendingTransition is called right after startActivity so the new
                    // screen slides in from the right.
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("ERSAPPROVERDASHBOARD_APP_PENDING")
                    || currentMenuCode.equals("ERSAPPROVERDASHBOARD_APP")
                    || currentMenuCode.equals("ERSAPPROVERDASHBOARD_REJ")) {
                // Approver claims use pageno 10 with tabs 0 for pending, 1 for approved and 2 for
                // any other code in this group, which here is the rejected code.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("ERSAPPROVERDASHBOARD_APP_PENDING"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("ERSAPPROVERDASHBOARD_APP"))
                    my_selectPosition = 1;
                else
                    my_selectPosition = 2;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 10);
                    intent_AC.putExtra("claim_selectedposition_approver", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("My_LR_Pending")
                    || currentMenuCode.equals("My_LR_Approved")
                    || currentMenuCode.equals("My_LR_Rejected")) {
                // Leave request codes pick tabs 0, 1 or 2 in EmployeeLeaveRequestTabsActivity, and
                // "from" is set to "homepage" for that activity to read.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("My_LR_Pending"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("My_LR_Approved"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("My_LR_Rejected"))
                    my_selectPosition = 2;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), EmployeeLeaveRequestTabsActivity.class);
                    intent_AC.putExtra("selectedposition", my_selectPosition);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("My_LC_Pending")
                    || currentMenuCode.equals("My_LC_Approved")) {
                // Cancellation codes pick tab 0 for pending or tab 1 for approved; the extra key
                // differs from the leave request screen and is "cancel_selectedposition".
                int my_selectPosition = 0;
                if (currentMenuCode.equals("My_LC_Pending"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("My_LC_Approved"))
                    my_selectPosition = 1;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), EmployeeCancellationTabsActivity.class);
                    intent_AC.putExtra("cancel_selectedposition", my_selectPosition);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("Leave_Approver_LR_Pending")) {
                // Approver leave and cancellation entries always open the first tab, so the
                // position is the constant 0.
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Approver_LeaveRequestActivity.class);
                    intent_AC.putExtra("selectedposition", 0);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("Leave_Approver_LC_Pending")) {
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), ApproverCancellationTabsActivity.class);
                    intent_AC.putExtra("cancel_selectedposition_approver", 0);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("Approver_Attendance_Request_Pending")) {
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), AttendanceApproverTabsActivity.class);
                    intent_AC.putExtra("selectedposition", 0);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("My_Attendance_Pending_Approval")
                    || currentMenuCode.equals("My_Attendance_Approved_Rejected")) {
                // Pending approval opens tab 0 and approved or rejected opens tab 2; no code in
                // this group selects tab 1.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("My_Attendance_Pending_Approval"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("My_Attendance_Approved_Rejected"))
                    my_selectPosition = 2;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), AttendanceCorrectionTabsActivity.class);
                    intent_AC.putExtra("selectedposition", my_selectPosition);
                    intent_AC.putExtra("from", "homepage");
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("Helpdesk_Pending")
                    || currentMenuCode.equals("Helpdesk_Replied")
                    || currentMenuCode.equals("Helpdesk_Closed")) {
                // Helpdesk codes open SlidingDrawer_New_K rather than Menu_Container_Activity,
                // with pageno 6 and tab 0, 1 or 2 for pending, replied or closed.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("Helpdesk_Pending"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("Helpdesk_Replied"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("Helpdesk_Closed"))
                    my_selectPosition = 2;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), SlidingDrawer_New_K.class);
                    intent_AC.putExtra("selectedposition", my_selectPosition);
                    intent_AC.putExtra("pageno", 6);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("My_LR_Pending_for_Approval")
                    || currentMenuCode.equals("My_LR_Approved_Rejected")
                    || currentMenuCode.equals("My_LR_Pending_for_Submission")
                    || currentMenuCode.equals("My_LR_Cancelled")
                    || currentMenuCode.equals("My_LC_Pending_for_Approval")
                    || currentMenuCode.equals("My_LC_Approved_Rejected")
            ) {
                // Tab numbers do not follow the order of the codes; for example
                // My_LR_Pending_for_Submission gives 0, My_LR_Approved_Rejected gives 1,
                // My_LR_Pending_for_Approval gives 2 and My_LC_Approved_Rejected gives 4, all on
                // pageno 20.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("My_LR_Pending_for_Approval"))
                    my_selectPosition = 2;
                else if (currentMenuCode.equals("My_LR_Approved_Rejected"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("My_LR_Pending_for_Submission"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("My_LR_Cancelled"))
                    my_selectPosition = 3;
                else if (currentMenuCode.equals("My_LC_Pending_for_Approval"))
                    my_selectPosition = 5;
                else if (currentMenuCode.equals("My_LC_Approved_Rejected"))
                    my_selectPosition = 4;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 20);
                    intent_AC.putExtra("leave_v1_selectedposition_employee", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("My_LR_Pending_for_Approval_V1")
                    || currentMenuCode.equals("My_LR_Approved_V1")
                    || currentMenuCode.equals("My_LR_Rejected_V1")
                    || currentMenuCode.equals("My_LR_Pending_for_Submission_V1")
                    || currentMenuCode.equals("My_LR_Cancelled_V1")
                    || currentMenuCode.equals("My_LC_Pending_for_Approval_V1")
                    || currentMenuCode.equals("My_LC_Approved_V1")
                    || currentMenuCode.equals("My_LC_Rejected_V1")
            ) {

                // The V1 codes reuse pageno 20 and the same extra key but address eight tabs, 0 to
                // 7; for example My_LC_Rejected_V1 gives 6 and My_LC_Pending_for_Approval_V1 gives
                // 7.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("My_LR_Pending_for_Approval_V1"))
                    my_selectPosition = 3;
                else if (currentMenuCode.equals("My_LR_Approved_V1"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("My_LR_Rejected_V1"))
                    my_selectPosition = 2;
                else if (currentMenuCode.equals("My_LR_Pending_for_Submission_V1"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("My_LR_Cancelled_V1"))
                    my_selectPosition = 4;
                else if (currentMenuCode.equals("My_LC_Pending_for_Approval_V1"))
                    my_selectPosition = 7;
                else if (currentMenuCode.equals("My_LC_Approved_V1"))
                    my_selectPosition = 5;
                else if (currentMenuCode.equals("My_LC_Rejected_V1"))
                    my_selectPosition = 6;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 20);
                    intent_AC.putExtra("leave_v1_selectedposition_employee", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("EAC_Pending_for_Submission")
                    || currentMenuCode.equals("EAC_Pending_for_Approval")
                    || currentMenuCode.equals("EAC_Approved_Rejected")
                    || currentMenuCode.equals("EAC_Cancelled")
                    || currentMenuCode.equals("EACC_Pending_for_Approval")
                    || currentMenuCode.equals("EACC_Approved_Rejected")
            ) {
                // Attendance correction codes open pageno 18; for example EAC_Cancelled gives tab
                // 3 and EACC_Pending_for_Approval gives tab 5.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("EAC_Pending_for_Submission"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("EAC_Pending_for_Approval"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("EAC_Approved_Rejected"))
                    my_selectPosition = 2;
                else if (currentMenuCode.equals("EAC_Cancelled"))
                    my_selectPosition = 3;
                else if (currentMenuCode.equals("EACC_Pending_for_Approval"))
                    my_selectPosition = 5;
                else if (currentMenuCode.equals("EACC_Approved_Rejected"))
                    my_selectPosition = 4;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 18);
                    intent_AC.putExtra("attendance_v1_selectedposition_employee", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("EAC_Pending_for_SubmissionV2")
                    || currentMenuCode.equals("EAC_Pending_for_ApprovalV2")
                    || currentMenuCode.equals("EAC_ApprovedV2")
                    || currentMenuCode.equals("EAC_RejectedV2")
                    || currentMenuCode.equals("EAC_CancelledV2")
                    || currentMenuCode.equals("EACC_Pending_for_ApprovalV2")
                    || currentMenuCode.equals("EACC_ApprovedV2")
                    || currentMenuCode.equals("EACC_RejectedV2")
            ) {
                // EAC_Pending_for_SubmissionV2 has no test of its own and keeps the default 0; the
                // other V2 codes give 1 to 7 on pageno 26.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("EAC_Pending_for_ApprovalV2"))
                    my_selectPosition = 1;
                else if (currentMenuCode.equals("EAC_ApprovedV2"))
                    my_selectPosition = 2;
                else if (currentMenuCode.equals("EAC_RejectedV2"))
                    my_selectPosition = 3;
                else if (currentMenuCode.equals("EAC_CancelledV2"))
                    my_selectPosition = 4;
                else if (currentMenuCode.equals("EACC_Pending_for_ApprovalV2"))
                    my_selectPosition = 7;
                else if (currentMenuCode.equals("EACC_ApprovedV2"))
                    my_selectPosition = 5;
                else if (currentMenuCode.equals("EACC_RejectedV2"))
                    my_selectPosition = 6;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 26);
                    intent_AC.putExtra("attendance_v1_selectedposition_employee", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("APPROVER_LR_Pending_for_Approval")
                    || currentMenuCode.equals("APPROVER_LC_Pending_for_Approval")
            ) {
                // Approver leave requests open tab 0 and approver leave cancellations tab 4 of
                // pageno 21.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("APPROVER_LR_Pending_for_Approval"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("APPROVER_LC_Pending_for_Approval"))
                    my_selectPosition = 4;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 21);
                    intent_AC.putExtra("leave_v1_selectedposition_approver", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("APPROVER_AC_Approval")
                    || currentMenuCode.equals("APPROVER_ACC_Approval")
            ) {
                // Approver attendance entries use pageno 19 with tab 0 for corrections and tab 4
                // for the ACC code.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("APPROVER_AC_Approval"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("APPROVER_ACC_Approval"))
                    my_selectPosition = 4;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 19);
                    intent_AC.putExtra("attendance_v1_selectedposition_approver", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (currentMenuCode.equals("APPROVER_AC_ApprovalV2")
                    || currentMenuCode.equals("APPROVER_ACC_ApprovalV2")
            ) {
                // The V2 approver attendance codes use the same tab numbers as the codes above but
                // open pageno 27.
                int my_selectPosition = 0;
                if (currentMenuCode.equals("APPROVER_AC_ApprovalV2"))
                    my_selectPosition = 0;
                else if (currentMenuCode.equals("APPROVER_ACC_ApprovalV2"))
                    my_selectPosition = 4;
                if (frag.getActivity() != null) {
                    Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                    intent_AC.putExtra("pageno", 27);
                    intent_AC.putExtra("attendance_v1_selectedposition_approver", my_selectPosition);
                    frag.startActivity(intent_AC);
                    frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else {

                // Posting codes keep the whole code as the URL so that the posting id after the
                // "|" can be split out later; the title is fixed.
                if (currentMenuCode.startsWith("POSTING_APP_PENDING")) {

                    my_title = "Approval Pending";
                    my_url = currentMenuCode;
                } else {

                    // Any other code is treated as a link only when it contains "?", and then the
                    // menu name shown in the grid becomes the title; a code with no "?" returns
                    // here and nothing is opened.
                    if (currentMenuCode.contains("?")) {
                        my_url = currentMenuCode;
                        my_title = currentMenuName;
                    } else {
                        return;
                    }
                }
            }

            // The branches that launched a tab screen above left my_title empty, so they skip this
            // block and nothing is launched twice.
            if (!my_title.equals("")) {
                if (my_url.equals("Reimbursement_Booking")) {
                    final String pleasewait = frag.getResources().getString(R.string.pleasewait);
                    // The request URL is built from the base URL plus the booking path, and the
                    // body carries the fragment's employee id, company id and session key.
                    final String resUrl = AppConstants.baseUrl + AppConstants.bookingPath;
                    final JSONObject params = new JSONObject();
                    try {
                        // On a fresh JSONObject accumulate stores a plain value just as put would;
                        // if a JSONException occurs it is printed and the request is still sent
                        // with the fields added so far.
                        params.accumulate("moduleId", "1");
                        params.accumulate("empId", frag.employeeId);
                        params.accumulate("companyId", frag.companyId);
                        params.accumulate("SessionKey", frag.sessionKey);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    final ApiClient api = new ApiClient(frag.getActivity());
                    // The response is passed to a JsonResponseHandler built with the fragment, URL
                    // and title, so handling continues there with those values once the call
                    // returns.
                    api.postPinChange(resUrl, params, new JsonResponseHandler(frag, my_url, my_title, 7));
                } else if (my_url.equals("S_GEO_FENCING")) {
                    if (frag.getActivity() != null) {
                        final String pleasewait = frag.getResources().getString(R.string.pleasewait);
                        final String resUrl = AppConstants.baseUrl + AppConstants.geoFencingPath;
                        final JSONObject params = new JSONObject();
                        try {
                            params.accumulate("moduleId", "1");
                            params.accumulate("empId", frag.employeeId);
                            params.accumulate("companyId", frag.companyId);
                            params.accumulate("module", "ATTENDANCE");
                            params.accumulate("SessionKey", frag.sessionKey);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        final ApiClient api = new ApiClient(frag.getActivity());
                        api.postPinChange(resUrl, params, new ResponseListener(24, frag, my_title));
                    }
                } else if (my_url.equals("AttendanceCheckIn") || my_url.equals("AttendanceCheckInWithLocation")) {
                    if (frag.getActivity() != null) {
                        if (my_url.equals("AttendanceCheckIn")) {
                            frag.openAttendanceCheckin(my_title, "N");
                        } else {
                            frag.openAttendanceCheckin(my_title, "Y");
                        }
                    }
                } else if (my_url.equals("ATTENDANCE_CLOCK_IN_OUT")) {
                    if (frag.getActivity() != null) {
                        Intent intent_AttendanceCheckin = new Intent(frag.getActivity(), AttendanceClockinOut.class);
                        intent_AttendanceCheckin.putExtra("link_description", my_title);
                        frag.startActivity(intent_AttendanceCheckin);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else if (my_url.startsWith("POSTING_APP_PENDING")) {
                    // The posting id defaults to "0" and stays that way when the code has no "|"
                    // part, because reading index 1 then throws and the exception is caught.
                    String posting_id = "0";
                    // Example: "POSTING_APP_PENDING|42" splits into "POSTING_APP_PENDING" and
                    // "42", so posting_id becomes "42".
                    String[] mspilltValues = my_url.split("\\|");
                    try {
                        posting_id = mspilltValues[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (frag.getActivity() != null) {
                        // Pending postings always open PostingActivity with status flag "P", the
                        // "Approval Pending" remark and month and year set to "0"; the
                        // "descripction" key is spelled as the receiving screen reads it.
                        String flag = "P";
                        String remarksVal = "Approval Pending";
                        String selected_month = "0";
                        String selected_year = "0";
                        Intent intent_AC = new Intent(frag.getActivity(), PostingActivity.class);
                        intent_AC.putExtra("descripction", my_title);
                        intent_AC.putExtra("posting_id", posting_id);
                        intent_AC.putExtra("selected_month", selected_month);
                        intent_AC.putExtra("selected_year", selected_year);
                        intent_AC.putExtra("code", flag);
                        intent_AC.putExtra("statusText", remarksVal);
                        frag.startActivity(intent_AC);
                    }
                } else if (my_url.contains("?")) {

                    // The text before the first "?" names the target page and the text after it is
                    // passed on as temp_value; for example "DYNAMIC_WEBVIEW?abc" gives activity
                    // code "DYNAMIC_WEBVIEW" and temp_value "abc".
                    final String[] mspilltValues = my_url.split("\\?");
                    final String activity_code = mspilltValues[0];

                    // Each known page path maps to one native activity that gets the same two
                    // extras, link_description and temp_value; a path that matches none of them
                    // opens nothing.
                    if (activity_code.equals("../Exit/FormExitDataEntry.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), FormExitEntry.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("../Exit/FormExitDataDashboard.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), SeparationTabsDashboardActivity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("../Infostore/FormDataDashboard.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), InfoStoreTabsDashboardActivity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("../Infostore/EmployeeProfile.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), InfostoreEmployeeActivity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("../FlexibleForm/FormDataEntry.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), InsuranceActivity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("../FlexibleForm/EmployeeLetter.aspx")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), PostingLetterDownloadActivity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (activity_code.equals("DYNAMIC_WEBVIEW")) {
                        final String temp_value = mspilltValues[1];
                        final Intent intent_FormExitEntry = new Intent(frag.getActivity(), Dynamic_Web_View_Activity.class);
                        intent_FormExitEntry.putExtra("link_description", my_title);
                        intent_FormExitEntry.putExtra("temp_value", temp_value);
                        frag.startActivity(intent_FormExitEntry);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {
                    // Every other mapped URL, such as Pay_Slip, Tax_Computation or Holiday_List,
                    // opens Menu_Container_Activity with the URL as pagename and the title under
                    // the "descripction" key.
                    if (frag.getActivity() != null) {
                        final Intent intent_AC = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                        intent_AC.putExtra("pagename", my_url);
                        intent_AC.putExtra("descripction", my_title);
                        frag.getActivity().startActivity(intent_AC);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(final View v) {
        // Holds the current form item code while looping in kinds 9 and 13.
        String s;

        // Each case casts target, arg and extra to the types its callers supply; a mismatch throws
        // ClassCastException at the first cast.
        switch (this.kind) {
            case 0: {
                // RequestAdapter; target is the listener that opened the reason dialog
                final ItemClickListener parent = (ItemClickListener) this.target;
                // Trimming makes a reason of only spaces count as empty, so it gets the "Please
                // fill Reason" toast instead of being submitted.
                String reason = ((TextInputEditText) this.arg).getText().toString().trim();
                if (reason
                        .equals("")) {
                    Toast.makeText(((RequestAdapter) parent.target).context,
                            "Please fill Reason", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The dialog is dismissed only after the submission call, so an empty reason
                    // leaves it open for the user to fill in.
                    RequestAdapter.submitRectification((RequestAdapter) parent.target, (String) parent.extra, reason);
                    ((AlertDialog) this.extra).dismiss();
                }
                break;
            }
            case 1: {
                // RequestAdapter
                if (((RequestAdapter) target).loaded) {

                    LayoutInflater inflater = ((Activity) ((RequestAdapter) target).context).getLayoutInflater();
                    // Passing a null root with attachToRoot false inflates the view on its own so
                    // the dialog can own it; the padding is cleared so the content fills the
                    // dialog.
                    View view = inflater.inflate(R.layout.activity_login_pop_up, null, false);
                    view.setPadding(0, 0, 0, 0);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(((RequestAdapter) target).context);

                    // The fields of the login pop-up layout are reused to show the record:
                    // username shows the reference number, password the rectification type and
                    // forgotpassword the date, while inputTxt1 collects the reason.
                    TextInputEditText username = (TextInputEditText) view.findViewById(R.id.username);
                    TextInputEditText password = (TextInputEditText) view.findViewById(R.id.password);
                    TextInputEditText forgotpassword = (TextInputEditText) view.findViewById(R.id.forgotpassword);
                    TextInputEditText inputTxt1 = (TextInputEditText) view.findViewById(R.id.inputTxt1);
                    Button okBtn1 = (Button) view.findViewById(R.id.okBtn1);
                    try {
                        // Each value is copied only when its key exists in the record JSON in arg;
                        // if a read fails, the exception is printed and the dialog still opens
                        // with the fields filled so far.
                        if ((((JSONObject) this.arg).has("Ref.No"))) {
                            username.setText(((JSONObject) this.arg).getString("Ref.No"));
                        }
                        if ((((JSONObject) this.arg).has("Rectification Type"))) {
                            password.setText(((JSONObject) this.arg).getString("Rectification Type"));
                        }
                        if ((((JSONObject) this.arg).has("Date"))) {
                            forgotpassword.setText(((JSONObject) this.arg).getString("Date"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The custom title view holds a close icon and a title text, which is set to
                    // "Cancellation Request".
                    View cancellView = ((Activity) ((RequestAdapter) target).context).getLayoutInflater().inflate(R.layout.custom_dialog_view, null);
                    alertDialog.setCustomTitle(cancellView);
                    ImageView dialogView = (ImageView) cancellView.findViewById(R.id.close);
                    final TextView titleText = (TextView) cancellView.findViewById(R.id.titleText);


                    titleText.setText("Cancellation Request");
                    alertDialog.setView(view);
                    // show returns the AlertDialog it created, which the close icon and OK button
                    // listeners below need in order to dismiss it.
                    final AlertDialog alertDialog1 = alertDialog.show();
                    dialogView.setOnClickListener(new ActionClickListener(2, this, alertDialog1));
                    // The OK button gets a kind 0 listener whose target is this listener, so kind
                    // 0 can reach the adapter and this extra through parent.target and
                    // parent.extra.
                    okBtn1.setOnClickListener(new ItemClickListener(this, inputTxt1, alertDialog1, 0));
                } else {
                    // The confirmation cannot be cancelled with the back key; the Yes and No
                    // buttons each get a DialogClickListener with this listener and 0 or 1
                    // respectively.
                    androidx.appcompat.app.AlertDialog.Builder alert =
                            new androidx.appcompat.app.AlertDialog.Builder(((RequestAdapter) target).context);
                    alert.setMessage("Do you want to cancel the record ?");
                    alert.setPositiveButton("Yes", new DialogClickListener(this, 0));
                    alert.setNegativeButton("No", new DialogClickListener(this, 1));
                    Dialog alert1 = alert.create();
                    alert1.setCancelable(false);
                    alert1.show();
                }
                break;
            }
            case 2: {
                // ApprovalAdapter
                final String refNo = ((String) arg);
                final String downloadName = ((String) extra);

                final String resUrl = AppConstants.baseUrl + AppConstants.downloadPath;
                JSONObject params;
                params = new JSONObject();
                try {
                    params.accumulate("moduleId", "9");
                    // Employee, user, company, role and session values come from the adapter's
                    // fields, and companyCode is taken from the adapter's title field.
                    params.accumulate("employeeId", ((ApprovalAdapter) target).employeeId);
                    params.accumulate("mobileUserId", ((ApprovalAdapter) target).mobileUserId);
                    params.accumulate("companyId", ((ApprovalAdapter) target).companyId);
                    params.accumulate("refNo", refNo);
                    params.accumulate("companyCode", ((ApprovalAdapter) target).title);
                    params.accumulate("role", ((ApprovalAdapter) target).role);
                    params.accumulate("downloadFileName", downloadName);
                    params.accumulate("SessionKey", ((ApprovalAdapter) target).sessionKey);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                final ApiClient api = new ApiClient(((ApprovalAdapter) target).context);
                final String msg = ((ApprovalAdapter) target).context.getString(R.string.pleasewait);
                // This kind posts through postUserPin rather than postPinChange, and the
                // DownloadCallback gets the adapter and file name along with 0.
                api.postUserPin(resUrl, params, new DownloadCallback(0, (ApprovalAdapter) target, downloadName));
                break;
            }
            case 3: {
                // ClaimArrayAdapter
                AlertDialog.Builder builder = new AlertDialog.Builder(((ClaimArrayAdapter) target).context);
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Delete ?");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new ClaimDeleteListener(this, 0));
                builder.setNegativeButton("Cancel", new ClaimDeleteListener(this, 1));
                AlertDialog alertDialog2 = builder.create();
                alertDialog2.show();

                break;
            }
            case 4: {
                // JourneyAdapter
                final String cityId = (String) this.arg;
                final String tCode = (String) this.extra;

                final String pleasewait = ((JourneyAdapter) this.target).context.getResources().getString(R.string.pleasewait);
                final String resURL = AppConstants.baseUrl + AppConstants.bookingPath;
                final JSONObject params2 = new JSONObject();
                try {
                    params2.accumulate("moduleId", "21");
                    // The adapter's periodToValue, periodFromValue, componentIdValue and
                    // shortNameValue fields are sent as empId, companyId, userId and SessionKey
                    // respectively.
                    params2.accumulate("empId", ((JourneyAdapter) target).periodToValue);
                    params2.accumulate("companyId", ((JourneyAdapter) target).periodFromValue);
                    params2.accumulate("nId", cityId);
                    params2.accumulate("travelId", tCode);
                    params2.accumulate("userId", ((JourneyAdapter) target).componentIdValue);
                    params2.accumulate("SessionKey", ((JourneyAdapter) target).shortNameValue);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                final ApiClient api1 = new ApiClient(((JourneyAdapter) target).context);
                // The response goes to a ResponseDispatcher built with 10 and the same adapter.
                api1.postPinChange(resURL, params2, new ResponseDispatcher(10, (JourneyAdapter) target));
                break;
            }
            case 5: {
                // SlidingDrawer
                ((SlidingDrawer) this.target).speechRecognizer.cancel();
                ((SlidingDrawer) this.target).speechRecognizer.stopListening();
                ((androidx.appcompat.app.AlertDialog) this.arg).dismiss();
                // Kind 5 handles a page chosen from a dialog in SlidingDrawer: speech recognition
                // is cancelled and stopped and the dialog in arg is dismissed before the page
                // named by the MenuItem2 in extra opens.
                final MenuItem2 pageMapping = ((MenuItem2) this.extra);
                ((SlidingDrawer) this.target).displaySelectedPageFromName(pageMapping.pageName, pageMapping.label);
                break;
            }
            case 6: {
                // SlidingDrawer_New
                ((SlidingDrawer_New) this.target).speechRecognizer.cancel();
                ((SlidingDrawer_New) this.target).speechRecognizer.stopListening();
                ((androidx.appcompat.app.AlertDialog) this.arg).dismiss();
                // Kind 6 does the same for SlidingDrawer_New, except the ProfileRecord passes its
                // label as the first argument and its key as the second.
                final ProfileRecord pageMapping1 = ((ProfileRecord) this.extra);
                ((SlidingDrawer_New) this.target).displaySelectedPageFromName(pageMapping1.label, pageMapping1.key);
                break;
            }
            case 7:
                // Kind 7 listeners are built with an AnnouncementFragment, a menu code and a menu
                // name.
                routeNavigation();
                break;
            // Kind 8 expands or collapses a details row: arg is the layout and extra its icon;
            // GONE takes the layout out of the row entirely, and the icon shows add when collapsed
            // and remove when expanded.
            case 8: {
                // ERSEmployee_Pending_Approved_Rejected_DetailsActivity
                if (((LinearLayout) this.arg).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) this.arg).setVisibility(View.GONE);
                    ((ImageView) this.extra).setImageDrawable(ResourcesCompat.getDrawable(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getResources(), R.drawable.ic_add_black_24, null));
                } else {
                    ((LinearLayout) this.arg).setVisibility(View.VISIBLE);
                    ((ImageView) this.extra).setImageDrawable(ResourcesCompat.getDrawable(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getResources(), R.drawable.ic_remove_circle_black_24, null));
                }
                break;
            }
            // Kind 9 acts only when the clicked row JSON in arg has VC_REF; extra is the list of
            // all rows, and for each form item every row with the same VC_REF triggers
            // submitStageAction with that item's code.
            case 9: {
                // InfoStoreGridItemDeclarationActivity
                if (((JSONObject) this.arg).has("VC_REF")) {
                    try {
                        ((InfoStoreGridItemDeclarationActivity) this.target).runningValue = ((JSONObject) this.arg).getString("VC_REF");
                        for (int i = 0; i < ((InfoStoreGridItemDeclarationActivity) this.target).formItems.size(); i++) {
                            s = ((InfoStoreGridItemDeclarationActivity) this.target).formItems.get(i).code;
                            for (int a = 0; a < ((ArrayList<JsonResponse>) this.extra).size(); a++) {
                                if (((ArrayList<JsonResponse>) this.extra).get(a).json.getString("VC_REF").equals(((InfoStoreGridItemDeclarationActivity) this.target).runningValue)) {
                                    // Example: runningValue "12|3" gives vcRef "12" and compSec
                                    // "3"; with no "|" part, reading index 1 throws, the exception
                                    // is caught and compSec stays empty, and runningValue is then
                                    // replaced by the part before the "|".
                                    String[] ids = ((InfoStoreGridItemDeclarationActivity) this.target).runningValue.split("\\|");
                                    String vcRef = "";
                                    String compSec = "";
                                    try {
                                        vcRef = ids[0];
                                        compSec = ids[1];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ((InfoStoreGridItemDeclarationActivity) this.target).runningValue = vcRef;
                                    InfoStoreGridItemDeclarationActivity.submitStageAction((InfoStoreGridItemDeclarationActivity) this.target, vcRef, s, compSec);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Kind 10 resets runningValue to "0", then decides from the pipe-separated id in arg
            // whether to show a proof message before submitting; extra is a message that is passed
            // on unchanged.
            case 10: {
                // InfoStoreGridItemDeclarationActivity
                ((InfoStoreGridItemDeclarationActivity) target).runningValue = "0";

                String popUpProof = "0";
                String popUpMsg = "";
                final String id = (String) this.arg;
                final String msg1 = (String) this.extra;

                // The -1 limit keeps empty parts, so "R||1|Upload proof" still gives popUpProof
                // "1" and popUpMsg "Upload proof"; with fewer than four parts the exception is
                // caught and the defaults "0" and "" stay in place.
                String[] ids = id.split("\\|", -1);

                try {
                    final String vcRef = ids[0];
                    final String hideButton = ids[1];
                    popUpProof = ids[2];
                    popUpMsg = ids[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With popUpProof "1" a dialog that cannot be cancelled shows the message, and its
                // Ok button passes id and msg1 to a TrfDialogClickListener; any other value
                // submits the data at once with submitMasterData.
                if (popUpProof.equals("1")) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder((InfoStoreGridItemDeclarationActivity) target);
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(popUpMsg);
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("Ok", new TrfDialogClickListener(id, msg1, 3, (InfoStoreGridItemDeclarationActivity) target));
                    alertDialog.setNegativeButton("Cancel", new DismissClickListener(0));
                    // create alert dialog
                    final AlertDialog alertDialog1 = alertDialog.create();
                    // show alert dialog
                    alertDialog1.show();
                } else {
                    ((InfoStoreGridItemDeclarationActivity) target).submitMasterData(id, msg1);
                }

                break;
            }
            case 11: {
                // InfostoreEmployeeActivity
                final Intent intent = new Intent(((InfostoreEmployeeActivity) this.target), InfoStoreGridItemDeclarationActivity.class);
                intent.putExtra("VC_COMMAND_ARGUMENT", (String) this.arg);
                intent.putExtra("mappedStages", ((InfostoreEmployeeActivity) this.target).stageIds);
                intent.putExtra("moduleName", ((InfostoreEmployeeActivity) this.target).moduleName);
                // The activity's filterType is sent under "flowType" and its fromModule under
                // "formType".
                intent.putExtra("flowType", ((InfostoreEmployeeActivity) this.target).filterType);
                intent.putExtra("formType", ((InfostoreEmployeeActivity) this.target).fromModule);
                intent.putExtra("link_description", (String) this.extra);
                intent.putExtra("prev_link_description", ((InfostoreEmployeeActivity) this.target).descriptionView.getText().toString().trim());
                ((InfostoreEmployeeActivity) this.target).startActivity(intent);

                break;
            }
            case 12: {
                // InfoStoreEditActivity
                final String parentId = (String) this.arg;
                final JSONObject data = (JSONObject) this.extra;
                final int type = InfoStoreEditActivity.DEFAULT_CODE;

                String[] ids1 = parentId.split("\\|", -1);
                for (int i = 0; i < ids1.length; i++) {
                    String mainName = ids1[i];
                    // Only the first section is filled, and only when at least one section exists;
                    // the field list and view list of that section must line up index by index.
                    if (((InfoStoreEditActivity) this.target).sections.size() > 0) {
                        List<FieldData> sectionValue = ((InfoStoreEditActivity) this.target).sections.get(0).fields;
                        List<View> viewList = ((InfoStoreEditActivity) this.target).fieldViews.get(0);
                        for (int idx = 0; idx < sectionValue.size(); idx++) {
                            String rowItem = sectionValue.get(idx).property;
                            // each field definition holds 27 values separated by the yen sign
                            String[] rawItems = rowItem.split("\\\u00A5", -1);
                            // Each property must split into at least 27 parts because indexes up
                            // to 26 are read here and no exception is caught around them.
                            String currentfieldSeq = rawItems[0];
                            String currentfieldCode = rawItems[1];
                            String currentfieldText = rawItems[2];
                            String currentfieldType = rawItems[3];
                            String currentfieldSize = rawItems[4];
                            String currentfieldInputRange = rawItems[5];
                            String currentfieldFilter = rawItems[6];
                            String currentfieldDependentOnList = rawItems[7];
                            String currentfieldPreLoaded = rawItems[8];
                            String currentfieldHidden = rawItems[9];
                            String currentfieldKeepReadOnly = rawItems[10];
                            String currentfieldIsMandatory = rawItems[11];
                            String currentfieldIsUnique = rawItems[12];
                            String currentfieldValid = rawItems[13];
                            String currentfieldErrorMsg = rawItems[14];
                            String currentfieldMaxLength = rawItems[15];
                            String currentfieldDefaultValue = rawItems[16];
                            String currentStageRequiredFor = rawItems[17];
                            String currentStageSectionHeaderFlag = rawItems[18];
                            String currentStageSectionHeaderDescription = rawItems[19];
                            String currentStageIsAmount = rawItems[20];
                            String currentStageIsHelp = rawItems[21];
                            String currentStageHelpText = rawItems[22];
                            String currentStageParentCode = rawItems[23];
                            String currentStageParentValue = rawItems[24];
                            String currentStageRequestDashboardView = rawItems[25];
                            String currentStageApprovalFlag = rawItems[26];
                            // The match is on the field's display text at index 2, not on its
                            // code, so each name in arg must equal that text exactly.
                            if (mainName.equals(currentfieldText)) {
                                View view = viewList.get(idx);
                                // Only EditText views receive a value; a label missing from the
                                // JSON throws JSONException, which is printed, and that field
                                // keeps its text.
                                if (view instanceof EditText) {
                                    final EditText editText = (EditText) view;
                                    try {
                                        editText.setText(data.getString(mainName));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Kind 13 works like kind 9 for InsuranceActivity, but keeps only the part of VC_REF
            // before the first "|" and calls applyRefValue with each form item code.
            case 13: {
                // InsuranceActivity
                if (((JSONObject) this.arg).has("VC_REF")) {
                    try {
                        ((InsuranceActivity) this.target).currentRef = ((JSONObject) this.arg).getString("VC_REF");
                        for (int i = 0; i < ((InsuranceActivity) this.target).formItems.size(); i++) {
                            s = ((InsuranceActivity) this.target).formItems.get(i).code;
                            for (int b = 0; b < ((ArrayList<JsonResponse>) this.extra).size(); b++) {
                                if (((ArrayList<JsonResponse>) this.extra).get(b).json.getString("VC_REF").equals(((InsuranceActivity) this.target).currentRef)) {
                                    String[] ids = ((InsuranceActivity) this.target).currentRef.split("\\|");
                                    // The length check matters because splitting "|" drops both
                                    // empty parts and gives an empty array; currentRef then keeps
                                    // its value.
                                    if (ids.length > 0) {
                                        ((InsuranceActivity) this.target).currentRef = ids[0];
                                    }
                                    InsuranceActivity.applyRefValue((InsuranceActivity) this.target, ((InsuranceActivity) this.target).currentRef, s);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Kind 14 requires the checkbox in arg to be ticked before it dismisses the dialog in
            // extra and posts the device IMEI; otherwise a toast asks the user to tick the box,
            // quoting its label.
            case 14: {
                // MainActivity

                final CheckBox checkBox = (CheckBox) this.arg;
                if (checkBox.isChecked()) {
                    ((androidx.appcompat.app.AlertDialog) this.extra).dismiss();

                    final String urlValue = AppConstants.baseUrl + AppConstants.imeiPath;
                    final JSONObject params1 = new JSONObject();

                    // Values come from the encrypted "mypre" preferences and default to empty
                    // strings when a key is missing.
                    SharedPreferences prefs = AppUtils.getEncryptedPrefs(((MainActivity) this.target), "mypre");
                    String userNameValue = prefs.getString("mobileUserName", "");
                    String sessionKeyValue = prefs.getString("sessionKey", "");
                    final String companyIdValue = prefs.getString("companyId", "");
                    final String employeeIdValue = prefs.getString("employeeId", "");
                    final String mobileUserId = prefs.getString("mobileUserId", "");
                    try {
                        params1.accumulate("moduleId", "2");
                        params1.accumulate("companyId", companyIdValue);
                        params1.accumulate("mobileUserId", mobileUserId);
                        params1.accumulate("employeeId", employeeIdValue);
                        params1.accumulate("IMEINo",(((MainActivity) this.target).imeiNumber));
                        params1.accumulate("sessionKey", sessionKeyValue);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    final ApiClient api1 = new ApiClient(((MainActivity) this.target));
                    // The reply goes to a LoginResponseHandler built with the MainActivity and 4.
                    api1.postPinChange(urlValue, params1, new LoginResponseHandler(((MainActivity) this.target), 4));
                } else {
                    Toast.makeText(((MainActivity) this.target), "Check " + checkBox.getText().toString(),
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Kind 15 uses the part before "?" in the menu code to choose a page, but only the
            // exit entry form is handled; any other code leaves this case with no action.
            case 15: {
                // DashboardResponseHandler
                final String menuCode = (String) this.arg;
                final String title = (String) this.extra;

                String[] mspilltValues = menuCode.split("\\?");
                final String activity_code = mspilltValues[0];
                if (activity_code.equals("../Exit/FormExitDataEntry.aspx")) {
                    final String temp_value = mspilltValues[1];
                    final Intent intent_FormExitEntry = new Intent(((DashboardResponseHandler) this.target).activity, FormExitEntry.class);
                    intent_FormExitEntry.putExtra("link_description", title);
                    intent_FormExitEntry.putExtra("temp_value", temp_value);
                    ((DashboardResponseHandler) this.target).activity.startActivity(intent_FormExitEntry);
                    ((DashboardResponseHandler) this.target).activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            }

            // The default branch makes one radio button in a group the checked one: arg is the
            // outer layout and extra the button to select.
            default: {
                // SurveyActivity
                final int select = SurveyActivity.DEFAULT_RESULT;
                final RadioButton radioButton = ((RadioButton) this.extra);

                final LinearLayout ll = ((LinearLayout) this.arg);
                for (int a = 0; a < ll.getChildCount(); a++) {
                    // Each child of the outer layout must be a LinearLayout with its RadioButton
                    // at index 0, or the casts throw ClassCastException.
                    final RadioButton rb = (RadioButton) ((LinearLayout) ll.getChildAt(a)).getChildAt(0);
                    if (rb.isChecked()) {
                        rb.setChecked(false);
                    }
                }
                // The chosen button is checked only after every button has been cleared, so it
                // ends as the only checked one even though it is one of the children just cleared.
                radioButton.setChecked(true);

                break;
            }

        }

    }
}
