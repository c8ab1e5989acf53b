/*
 * Bundles several unrelated deferred jobs into one Runnable, and the taskId decides which job runs
 * when run() is called. The jobs are: replacing the main content fragment of a SlidingDrawer or a
 * Menu_Container_Activity for a page code, decoding a content Uri into a Bitmap for a
 * ResolvableFuture, handing a Typeface to a font callback, repositioning a BadgeDrawable,
 * scheduling a Runnable on an RxJava Scheduler, and running a Callable whose result reaches a
 * Consumer through a Handler. Each instance holds three untyped slots (target, secondArg,
 * firstArg) and the taskId, all set once by a constructor; run() casts the slots to whatever its
 * branch needs. Tasks 5 and 4 work as a pair: task 5 runs the Callable where run() is called, then
 * posts a new task-4 instance that calls the Consumer on the Handler's thread. The three
 * constructors put their parameters into different slots, so a caller must match the slot order
 * that the chosen branch reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.LayoutInflatingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceOptionsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceSearchKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceSearchFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTabsFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Dashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHoursTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.EmployeeAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.ExtendedHoursFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ApproverTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeTabFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.EmployeeShiftTIme;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking.FlexiBooking_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Compoff_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_Futuredate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.EmployeeOvertimeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_Pastdate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTimePastDateFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.ComplanDetailsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.FlexiBasketFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS.NPS_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NPS_Fragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Offcycle_Payslip_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV1ListFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV2ListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlip_ViewFile_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.VPF_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1.AssociateAvailabilityCapture_Fragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxCompanyListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeFragment;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.attachment.AttachmentFragment;
import app.attachment.ReportFragment;
import api.ResponseHandler;
import common.AppConstants;
import app.recon.ui.ReconWebFragment;
import app.directory.DirectoryFragment;
import app.documents.DocumentSignatureFragment;
import R.HelpDeskTabFragment;
import app.approval2.ApproverSummaryFragment;
import app.leave.callbacks.DashboardFragment;
import app.leave2.ApproverHomeFragment;
import app.network2.ApiClient;
import app.posting.ApprovalFragment;
import storefront.StorefrontFragment;
import app.approval.ui.LeaveTabsFragment;
import app.travel.approval.TravelDeskDashboardFragment;

import com.google.android.material.badge.BadgeDrawable;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The slots are typed Object, so a mismatch between the constructor arguments and the branch
 * picked by taskId shows up only as a ClassCastException when run() executes, not when the
 * instance is built.
 */
public final class AmountTextWatcher2
        implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 5 and 22 have their own case. Any other
     * value takes the default branch, which expects a Scheduler target, a
     * SequentialDisposable in secondArg and a Runnable in firstArg.
     */
    public final int taskId;
    /**
     * Second operand of the chosen job: the page code for tasks 0 and 1, the ContentResolver for
     * 2, the FontRequestCallback for 3, the Consumer for 4, the Callable for 5, the anchor View
     * for 22, and the SequentialDisposable for any other value.
     */
    public final Object secondArg;
    /**
     * First operand of the chosen job: the title for tasks 0 and 1, the Uri for 2, the Typeface
     * for 3, the value given to the Consumer for 4, the Consumer for 5, the FrameLayout for 22,
     * and the Runnable to schedule for any other value.
     */
    public final Object firstArg;
    /**
     * Object the job acts on: SlidingDrawer for 0, Menu_Container_Activity for 1, ResolvableFuture
     * for 2, Handler for 5, BadgeDrawable for 22, Scheduler otherwise; tasks 3 and 4 never read
     * it.
     */
    public final Object target;


    /**
     * Shows the page for a page code inside a SlidingDrawer. Each case creates a fragment and sets
     * the drawer's action bar title, usually to a fixed string; only Pay_Slip_V1, Pay_Slip_V2,
     * Complan_V1 and Complan use the title passed in firstArg. Any code not listed falls to the
     * default, so the fragment stays null only for Reimbursement_Booking, which sends a request
     * instead of changing the page.
     */
    private void a() {
        SlidingDrawer drawer = (SlidingDrawer) this.target;
        String page_code = (String) this.secondArg;
        String title = (String) this.firstArg;
        Fragment fragment = null;
        ActionBar actionBar = null;
        // A switch on a String calls hashCode on it, so a null page_code throws
        // NullPointerException here. Codes match exactly and case-sensitively, spaces included:
        // "Attendance Search" matches, "attendance search" goes to the default.
        switch (page_code) {
            case "Pay_Slip":
                fragment = new PayslipFragment();
                // The action bar is used without a null check, so every case that sets a title
                // needs the drawer to have a support action bar.
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Payslip");
                break;
            case "Pay_Slip_V1":
                fragment = new PaySlipKV1ListFragmet();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle(title);
                break;
            case "Pay_Slip_V2":
                fragment = new PaySlipKV2ListFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle(title);
                break;
            case "Reimbursement_Slip":
                fragment = new ReimbursementFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Reimbursement Slip");
                break;
            case "Complan_V1":
                fragment = new FlexiBasketFragment();
                drawer.getSupportActionBar().setTitle(title);
                break;
            case "Complan":
                fragment = new ComplanDetailsFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle(title);
                break;
            case "HotelDesk_Dashboard":
                fragment = new ApproverSummaryFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Hotel Desk");
                break;
            case "Travel_Dashboard":
                fragment = new TravelEmployeeFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("TRF Dashboard");
                break;
            case "Travel_Approver_Dashboard":
                fragment = new LeaveTabsFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("TRF Approval Dashboard");
                break;
            case "Attendance Approver Dashboard":
                fragment = new AttendanceApproverFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Attendance Dashboard");
                break;
            // The braces only scope the case body; the break after the closing brace still ends
            // the case, as in the unbraced cases above.
            case "Attendance Employee Dashboard": {
                fragment = new AttendanceOptionsFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Attendance Dashboard");
            }
            break;
            case "LMS Leave Request":
                fragment = new LeaveRequestActivity();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Leave Request");
                break;
            case "LMS Approver Dashboard": {
                fragment = new ApproverHomeFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Approver Dashboard");
            }
            break;
            case "LMS Employee Dashboard": {
                fragment = new DashboardFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Leave Dashboard");
            }
            break;
            // The calendar and search codes map to different classes here than in b():
            // AttendanceTabsFragment2 and AttendanceSearchFragment here, AttendanceTabsFragment
            // and AttendanceSearchKActivity there. The two tables have to be edited separately.
            case "Attendance Calendar View": {
                fragment = new AttendanceTabsFragment2();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Calendar");
            }
            break;
            case "Attendance Search": {
                fragment = new AttendanceSearchFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Search");
            }
            break;
            case "Reimbursement_Booking": {
                // No fragment is shown here; the request result is handled by ResponseHandler
                String result = drawer.getResources().getString(R.string.empty_json);
                String url = AppConstants.baseUrl + AppConstants.reimbursementBookingPath;
                // The body carries moduleId "1" plus the employee id, company id and session key
                // read from fields on the drawer. On a fresh object with no repeated keys,
                // accumulate stores each value the same way put would.
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.accumulate("moduleId", "1");
                    jsObj.accumulate("empId", drawer.employeeId);
                    jsObj.accumulate("companyId", drawer.companyId);
                    jsObj.accumulate("SessionKey", drawer.sessionKey);
                } catch (JSONException e) {
                    // A JSONException is only printed. The request below is still sent, carrying
                    // whatever fields were added before the failure.
                    e.printStackTrace();
                }
                // The ApiClient is built from the drawer, and the reply goes to a ResponseHandler
                // created with 1 and the drawer. This method does nothing more for this code, and
                // fragment stays null.
                ApiClient client = new ApiClient(drawer);
                client.postPinChange(url, jsObj, new ResponseHandler(1, drawer));
            }
            break;
            case "Tax_Computation": {
                fragment = new TaxFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Tax Computation");
            }
            break;
            case "Tax_Declaration": {
                fragment = new TaxCompanyListFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Tax Declaration");
            }
            break;
            // Holiday_List opens LeaveListFragment here, whereas b() opens HolidayListActivityK
            // for the same code.
            case "Holiday_List": {
                fragment = new LeaveListFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Holiday List");
            }
            break;
            case "Attendance Correction": {
                fragment = new AttendanceCorrectionActivity();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Attendance Correction");
            }
            break;
            case "ERS_Dashboard": {
                fragment = new EmployeeTabFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Claim Dashboard");
            }
            break;
            case "ERS_Approve": {
                fragment = new ApproverTabsFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Approve Claim");
            }
            break;
            case "Helpdesk": {
                fragment = new HelpDeskTabFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Help Desk");
            }
            break;
            case "TravelDesk_Dashboard": {
                fragment = new TravelDeskDashboardFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Travel Desk");
            }
            break;
            // Any unknown code shows LayoutInflatingFragment under a fixed title, so the page
            // always changes for codes other than Reimbursement_Booking.
            default: {
                fragment = new LayoutInflatingFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Page Under Development");
                break;
            }
        }
        // Only Reimbursement_Booking reaches here with fragment null; then no transaction starts
        // and the current page stays on screen.
        if (fragment != null) {
            FragmentManager fragmentManager = ((SlidingDrawer) this.target).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Fade in applies to the entering fragment and fade out to the leaving one. The pop
            // animations are 0, meaning none, which would only matter if this change were reversed
            // from the back stack.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    0, 0);
            // replace removes the fragments in R.id.fragmentContainer and adds the new one with no
            // tag. No back-stack entry is added, so Back does not undo this switch.
            transaction.replace(R.id.fragmentContainer,
                    fragment, null);
            // commitAllowingStateLoss commits even after the activity has saved its state, where
            // commit would throw IllegalStateException. In that case the switch can be lost if the
            // activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the page for a page code inside Menu_Container_Activity. It sets the header from the
     * title, picks a fragment from a larger table than a(), passes the raw code or the title as
     * arguments to a few fragments, and always replaces the container, because every path,
     * including the default, produces a fragment. Unlike a(), no case makes a network request and
     * the header is set before the switch, not per case.
     */
    private void b() {
        Menu_Container_Activity activity = (Menu_Container_Activity) this.target;
        String page_code = (String) this.secondArg;
        String title = (String) this.firstArg;
        SharedPreferences preferences = Menu_Container_Activity.preferences;
        // The part before "?" selects the page; the full code is passed on as "values"
        String page = page_code;
        if(page_code.contains("?")) {
            // split with limit -1 keeps trailing empty strings, so any code containing "?" yields
            // at least two parts: "CommonDetails?" gives ["CommonDetails", ""]. Only the text
            // before the first "?" becomes page, so "DYNAMIC_FORM?a?b" gives page "DYNAMIC_FORM".
            String[] parts = page_code.split("\\?", -1);
            page = parts[0];
            String values = parts[1];
        }
        // The title is compared ignoring case, so "Marqet" also shows the profile image and hides
        // the text header. A null title throws NullPointerException here.
        if(title.equalsIgnoreCase("MARQET")) {
            activity.profileImage.setVisibility(View.VISIBLE);
            activity.titleView.setVisibility(View.GONE);
            activity.profileImage.setImageResource(R.drawable.img_marqet_profile);
        }else{
            activity.titleView.setVisibility(View.VISIBLE);
            activity.profileImage.setVisibility(View.GONE);
            activity.titleView.setText(title);
        }
        // The header text is set on both paths; on the MARQET path the view is hidden, so the text
        // shows only if the view is made visible again.
        activity.titleView.setText(title);

        Fragment fragment = null;
        // The switch uses page, not page_code, so a code with a query part such as
        // "CommonDetails?x=1" still reaches its case.
        switch (page) {
            case "MARQET":
                fragment = new app.dashboard2.DashboardFragment();
                break;
            case "INEDGE_TAX_COMPUTATION":
                fragment = new TaxDownloadFragment();
                break;
            case "INEDGE_FORM16":
                fragment = new Form16Fragment();
                break;
            case "INEDGEPAYSLIP":
                fragment = new PaySlipFragment();
                break;
            case "Pay_Slip_V1":
                fragment = new PaySlipKV1ListFragmet();
                break;
            case "Pay_Slip_V2":
                fragment = new PaySlipKV2ListFragment();
                break;
            case "offcycle_Pay_Slip":
                fragment = new Offcycle_Payslip_Fragment();
                break;
            case "Pay_Slip":
                fragment = new PayslipFragment();
                break;
            case "Reimbursement_Slip":
                fragment = new ReimbursementFragment();
                break;
            case "Pay_Slip_ViewFile":
                fragment = new PaySlip_ViewFile_Fragmet();
                break;
            case "Complan_V1":
                fragment = new FlexiBasketFragment();
                break;
            case "Complan":
                fragment = new ComplanDetailsFragment();
                break;
            case "CommonDetails":
                fragment = new CommonStatement_Fragment();
                // The bundle gets the whole page_code, query part included, under "values" and the
                // title under "descripction". Any reader of these arguments must use exactly these
                // key spellings.
                Bundle bundle = new Bundle();
                bundle.putString("values", page_code);
                bundle.putString("descripction", title);
                fragment.setArguments(bundle);
                break;
            case "DYNAMIC_FILE_DOWNLOAD":
                fragment = new Form16Fragment();
                // Form16Fragment gets only "values" here, while INEDGE_FORM16 above creates the
                // same class with no arguments at all.
                Bundle bundle1 = new Bundle();
                bundle1.putString("values", page_code);
                fragment.setArguments(bundle1);
                break;
            case "Credit_Card_Dashboard":
                fragment = new CreditCardDashboardEmployee();
                break;
            case "Credit_Card_Approval":
                fragment = new CreditCardDashboardEmployee();
                break;
            case "HotelDesk_Dashboard":
                fragment = new ApproverSummaryFragment();
                break;
            case "Travel_Approver_Dashboard":
                fragment = new LeaveTabsFragment();
                break;
            case "Travel_Dashboard":
                fragment = new TravelEmployeeFragment();
                break;

            case "OT_REQUEST_PAST_DATE":
                fragment = new OverTimePastDateFragment();
                break;

            case "OT_REQUEST_FUTURE_DATE":
                fragment = new EmployeeOvertimeFragment();
                break;
            case "Ne_Rate_Tax_Calculator":
                fragment = new NewRateTaxCaluculatorDashboard();
                break;

            case "OT_APPROVAL_PAST_DATE":
                fragment = new Overtime_Pastdate_DashBoardApprover();
                break;

            case "OT_APPROVAL_FUTURE_DATE":

                fragment = new Overtime_Futuredate_DashBoardApprover();
                break;


            case "AMSEmployeeDashboard":
                fragment = new LeaveDashboardEmployee();
                break;
            case "AMSApproverDashboard":
                fragment = new LeaveDashBoardApprover();
                break;
            case "Attendance Approver Dashboard":
                fragment = new AttendanceApproverFragment();
                break;
            case "Attendance Employee Dashboard":
                fragment = new AttendanceOptionsFragment();
                break;
            case "LMS Leave Request":
                fragment = new LeaveRequestActivity();
                break;
            case "LMS Approver Dashboard":
                fragment = new ApproverHomeFragment();
                break;
            case "LMS Employee Dashboard":
                fragment = new DashboardFragment();
                break;
            case "AttendanceEmployeeDashboardV1":
                fragment = new AttendanceDashBoardEmployee();
                break;
            case "AttendanceEmployeeDashboardV2":
                fragment = new AttendanceTwoDashboardEmployee();
                break;
            case "AttendanceApproverDashboardV1":
                fragment = new AttendanceDashBoardApprover();
                break;
            case "AttendanceApproverDashboardV2":
                fragment = new AttendanceTwoDashBoardApprover();
                break;
            case "Attendance Calendar View":
                fragment = new AttendanceTabsFragment();
                break;
            case "Attendance Search":
                fragment = new AttendanceSearchKActivity();
                break;

            // In this table Reimbursement_Booking opens ReimbursementTabsFragment, whereas a()
            // sends a booking request for the same code and keeps the current page.
            case "Reimbursement_Booking":
                fragment = new ReimbursementTabsFragment();
                break;
            case "People_Directory":
                fragment = new DirectoryFragment();
                break;
            case "FlexiShiftBooking":
                fragment = new FlexiBooking_Fragment();
                break;
            case "Tax_Computation":
                fragment = new TaxFragment();
                break;
            case "Tax_Computation_V1":
                fragment = new TaxComputationFragment_V1();
                break;
            case "Tax_Computation_V1_Month":
                fragment = new TaxComputationFragment_V1_Month();
                break;
            case "Tax_Declaration":
                fragment = new TaxCompanyListFragment();
                break;
            case "Holiday_List":
                fragment = new HolidayListActivityK();
                break;
            case "ExceptionHandlingRequest":
                fragment = new RegularizationDashboard();
                break;
            case "Exception_Handling_Approval_BillandNonBill":
                fragment = new ExtendedHours_DashBoardApprover();
                break;
            case "Attendance Correction":
                fragment = new AttendanceCorrectionActivity();
                break;
            case "Employee_Shift_Time":
                fragment = new EmployeeShiftTIme();
                break;
            case "EMPLOYEE_DIGITAL_ID":
                fragment = new ReconWebFragment();
                break;
            case "ERS_Dashboard":
                fragment = new EmployeeTabFragment();
                break;
            case "Document_Management":
                fragment = new DocumentSignatureFragment();
                break;
            case "ERS_Approve":
                fragment = new ApproverTabsFragment();
                break;
            case "Helpdesk":
                fragment = new HelpDeskTabFragment();
                break;
            case "TravelDesk_Dashboard":
                fragment = new TravelDeskDashboardFragment();
                break;
            case "NPS":
                fragment = new NPS_Fragment();
                break;
            case "NPS_V1":
                fragment = new NPS_Fragment_V1();
                break;
            case "VPF":
                fragment = new VPF_Fragment();
                break;

            case "CompOffApproval":
                fragment = new Leave_Compoff_DashBoardApprover();
                break;
            case "CompOffRequest":
                fragment = new CompOffFragment();
                break;
            case "Manual_Correction_Request":
                fragment = new ManualCorrection_Dashboard();
                break;

            case "Manual_Correction_Approval":
                fragment = new ManualCorrection_DashboardApproval();
                break;

            case "AssociateAvailabilityCapture":
                fragment = new AssociateAvailabilityCapture_Fragment();
                break;
            case "AssociateAvailabilityCapture_V1":
                fragment = new AssociateAvailabilityCapture_Fragment_V1();
                break;
            case "Unplanned_Exception_Handling":
                fragment = new OvertimeRequestFragment();
                break;
            case "Overtime_Approval_Bill_NonBill":
                fragment = new OvertimeRequest_DashBoardApprover();
                break;
            case "Mobile_Recon_Dashboard":
                fragment = new BelraRenDashboard();
                break;
            case "Mobile_Bulk_Approval":
                fragment = new BelraRenAppDashboard();
                break;

            case "DYNAMIC_FORM":
                fragment = new NPS_Fragment_V1();
                // DYNAMIC_FORM reuses NPS_Fragment_V1, the class that NPS_V1 opens with no
                // arguments, and adds the full code and the title under the same keys as
                // CommonDetails.
                Bundle bundle2 = new Bundle();
                bundle2.putString("values", page_code);
                bundle2.putString("descripction", title);
                fragment.setArguments(bundle2);
                break;
            case "Night_Differential_Approval":
                fragment = new NDRequest_DashBoardApprover();
                break;
            case "Night_Differential_Request":
                fragment = new EmployeeAttendanceFragment();
                break;
            case "Extended_Hours_Request":
                fragment = new ExtendedHoursTabsFragment();
                break;
            case "On_Official_Duty_Request":
                fragment = new ExtendedHoursFragment();
                break;
            case "On_Official_Duty_Approval":
                fragment = new OBRequest_DashBoardApprover();
                break;
            case "ExceptionHandlingApproval":
                fragment = new RegularizationDashboardApproval();
                break;
            case "Planned_Overtime_And_Stretch_Request":
                fragment = new PlannedOvertimeRequestFragment();
                break;
            case "Planned_Overtime_Request_VPI":
                fragment = new PlannedOtTabsFragment();
                break;
            case "Planned_Overtime_Approval":
                fragment = new PlannedOvertimeRequest_DashBoardApprover();
                break;

            case "Employee_Planned_OT_Approval":
                fragment = new PlannedOT_DashBoardApprover();
                break;

            case "Abscond_Warning_letter":
                fragment = new AttachmentFragment();
                break;
            case "Abscond_letter":
                fragment = new ReportFragment();
                break;
            case "EmploymentCertificate":
                fragment = new COEDownloadActivity();
                break;
            case "PostingApproval":
                fragment = new ApprovalFragment();
                break;
            default:
                // Unknown codes fall back here, including an empty page: "?x" splits to page "",
                // which no case matches.
                fragment = new LayoutInflatingFragment();
                break;
        }
        // This is the same transaction as in a(): fade animations, replace in
        // R.id.fragmentContainer with no back-stack entry, and commitAllowingStateLoss. Here it
        // runs without a null check, since fragment is always set by this point.
        FragmentManager fragmentManager = ((Menu_Container_Activity) this.target).getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        transaction.replace(R.id.fragmentContainer, fragment, null);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Completes the ResolvableFuture in target with a Bitmap decoded from the Uri in firstArg,
     * opened read-only through the ContentResolver in secondArg. A null descriptor, a failed
     * decode and an IOException each complete the future with an exception; a decoded image
     * completes it with the Bitmap. The open and the decode both block the calling thread.
     */
    private void c() {
        Uri uri = (Uri) this.firstArg;
        ContentResolver resolver = (ContentResolver) this.secondArg;
        try {
            // openFileDescriptor throws FileNotFoundException when the Uri cannot be opened. That
            // is an IOException, so the catch below completes the future with it.
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri,
                    "r");
            if (parcelFileDescriptor == null) {
                ((ResolvableFuture) (this.target)).setException(
                        new FileNotFoundException()); // Exception
            } else {
                // BitmapFactory reads straight from the descriptor, so no temporary copy of the
                // file is made.
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(
                        parcelFileDescriptor.getFileDescriptor());
                // The descriptor is closed right after decoding, before the result is checked, so
                // it is released on both the null and non-null paths. If close throws, the catch
                // sets that IOException and the decoded bitmap is dropped.
                parcelFileDescriptor.close();
                // decodeFileDescriptor returns null instead of throwing when it cannot decode the
                // data as an image.
                if (bitmap == null) {
                    ((ResolvableFuture) (this.target)).setException(
                            new IOException("File could not be decoded.")); // Exception
                } else {
                    ((ResolvableFuture) (this.target)).set(bitmap); // Succeed
                }
            }
        } catch (IOException e) {
            ((ResolvableFuture) (this.target)).setException(e); // Exception
        }
    }

    /**
     * Passes the Typeface in firstArg to the FontRequestCallback in secondArg, on whatever thread
     * runs this Runnable.
     */
    private void d() {
        ((androidx.core.provider.FontsContractCompat.FontRequestCallback) this.secondArg).onTypefaceRetrieved((Typeface) this.firstArg);
    }


    /**
     * Runs the job picked by taskId on the thread that executes this Runnable. Only task 5
     * (through a Handler) and the default branch (through a Scheduler) pass work on to another
     * place.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            // The badge recomputes its placement from the anchor View in secondArg and the
            // FrameLayout in firstArg.
            case 22: {
                ((BadgeDrawable) this.target).updateBadgeCoordinates((View) this.secondArg, (FrameLayout) this.firstArg);
                break;
            }
            // Calls the Callable in secondArg right here, on the current thread, then posts a
            // task-4 instance to the Handler in target so that the Consumer in firstArg gets the
            // result on the Handler's thread.
            case 5: {
                Object object = null;
                Object obj = null;
                try {
                    obj = ((Callable) this.secondArg).call();
                } catch (Exception e) {
                    // a failed call hands null to the consumer
                }
                // object holds the call result or null, so the Consumer cannot tell a null result
                // from a thrown exception. The follow-up instance goes through the (target,
                // secondArg, firstArg, taskId) constructor, so the Consumer lands in secondArg and
                // the result in firstArg, which is where case 4 reads them.
                object = obj;
                ((Handler) this.target).post(
                        new AmountTextWatcher2(
                                this, (Consumer) this.firstArg
                                , object, 4));
                break;
            }
            // Second half of task 5: calls the Consumer in secondArg with firstArg, which may be
            // null. Here target holds the task-5 instance and is not read.
            case 4: {
                ((Consumer) this.secondArg).accept(this.firstArg);
                break;
            }
            // Font delivery; target is unused.
            case 3: {
                d();
                break;
            }
            // Bitmap decode into the ResolvableFuture held in target.
            case 2: {
                c();
                break;
            }
            // Page switch inside Menu_Container_Activity; secondArg is the page code and firstArg
            // the title.
            case 1: {
                b();
                break;
            }
            // Page switch inside a SlidingDrawer, with the same slot roles as task 1.
            case 0: {
                a();
                break;
            }
            default: {
                // Schedules the Runnable in firstArg on the Scheduler in target, and puts the
                // returned Disposable into the slot through DisposableHelper.replace.
                SequentialDisposable slot = (SequentialDisposable) this.secondArg;
                // scheduleDirect hands the Runnable to the Scheduler and returns a Disposable that
                // can cancel that scheduled run.
                Disposable disposable = ((Scheduler) this.target).scheduleDirect((Runnable) this.firstArg);
                DisposableHelper.replace(slot, disposable);
                break;
            }
        }
    }

    /**
     * Slot order is (target, secondArg, firstArg). Task 5 uses this constructor for its follow-up,
     * and Java picks it when the third argument's static type is not String. A bare null third
     * argument resolves to the String overload instead.
     */
    public AmountTextWatcher2(Object target, Object secondArg, Object firstArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Slot order is (secondArg, firstArg, target). overloadMarker is never stored or read; it only
     * gives this overload a signature distinct from the other two.
     */
    public AmountTextWatcher2(Object secondArg, Object firstArg, Object target, int taskId, int overloadMarker) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.target = target;
    }

    /**
     * Slot order is (target, firstArg, secondArg), with the middle pair reversed from the first
     * constructor. String is more specific than Object, so new AmountTextWatcher2(activity,
     * "Payslip", "Pay_Slip", 1) resolves here and stores "Pay_Slip" in secondArg as the page code
     * and "Payslip" in firstArg as the title. The same objects passed with static type Object
     * would reach the first constructor, and those two roles would be swapped.
     */
    public AmountTextWatcher2(Object target, Object firstArg, String secondArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

}
