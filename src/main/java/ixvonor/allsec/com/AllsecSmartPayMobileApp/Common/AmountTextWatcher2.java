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

import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.appcompat.app.ActionBar;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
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
import lms.DashboardFragment;
import app.leave2.ApproverHomeFragment;
import app.network2.ApiClient;
import app.posting.ApprovalFragment;
import app.disposable.Disposable;
import reactivedisposables.DisposableHelpers;
import reactivedisposables.DisposableSlot;
import reactiveschedulers.TaskScheduler;
import storefront.StorefrontFragment;
import app.approval.ui.LeaveTabsFragment;
import app.travel.approval.TravelDeskDashboardFragment;
import volley.Request;
import volley.Response;
import volley.VolleyError;

import com.google.android.gms.common.api.internal.B0_2;
import com.google.android.gms.common.api.internal.C0_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.internal.A2_2;
import com.google.android.gms.measurement.internal.D1_2;
import com.google.android.gms.measurement.internal.D2_2;
import com.google.android.gms.measurement.internal.F2_2;
import com.google.android.gms.measurement.internal.S0_2;
import com.google.android.gms.measurement.internal.T0_2;
import com.google.android.gms.measurement.internal.V0_2;
import com.google.android.gms.measurement.internal.V1_2;
import com.google.android.gms.measurement.internal.Z0_2;
import com.google.android.gms.measurement.internal.Z1_2;
import com.google.android.gms.measurement.internal.d1_2;
import com.google.android.gms.measurement.internal.k1_2;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.m2_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.u1_2;
import com.google.android.gms.measurement.internal.w1_2;
import com.google.android.gms.measurement.internal.y2_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single Runnable that dispatches on taskId to one of many unrelated jobs. The three Object
 * fields mean something different for each task and are cast inside that task's branch. A taskId
 * paired with the wrong argument types therefore fails with ClassCastException only when run()
 * executes, not at construction.
 */
public final class AmountTextWatcher2
        implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 8 and 10 to 22 have their own case. Any other
     * value, including 9, takes the default branch, which expects a TaskScheduler target, a
     * DisposableSlot in secondArg and a Runnable in firstArg.
     */
    public final int taskId;
    /**
     * All three fields are final and set once by a constructor. Their roles come only from the
     * casts in the branch chosen by taskId.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object target;


    /**
     * Task 0. target is a SlidingDrawer, secondArg is the page code and firstArg is the title.
     * Some pages use the passed title; others set a fixed one. A null page code throws
     * NullPointerException at the switch. Any unknown code shows LayoutInflatingFragment with the
     * title "Page Under Development".
     */
    private void a() {
        SlidingDrawer drawer = (SlidingDrawer) this.target;
        String page_code = (String) this.secondArg;
        String title = (String) this.firstArg;
        Fragment fragment = null;
        ActionBar actionBar = null;
        switch (page_code) {
            case "Pay_Slip":
                fragment = new PayslipFragment();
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
            // Only this case leaves fragment null. The transaction below is therefore skipped, and
            // the page and action bar title stay as they were.
            case "Reimbursement_Booking": {
                // No fragment is shown here; the request result is handled by ResponseHandler
                String result = drawer.getResources().getString(2132017537);
                String url = AppConstants.baseUrl + AppConstants.reimbursementBookingPath;
                JSONObject jsObj = new JSONObject();
                // A JSONException is only printed. The request is still posted with whatever
                // fields were added before the failure.
                try {
                    jsObj.accumulate("moduleId", "1");
                    jsObj.accumulate("empId", drawer.empId);
                    jsObj.accumulate("companyId", drawer.companyId);
                    jsObj.accumulate("SessionKey", drawer.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
            default: {
                fragment = new LayoutInflatingFragment();
                actionBar = drawer.getSupportActionBar();
                actionBar.setTitle("Page Under Development");
                break;
            }
        }
        // Every case except Reimbursement_Booking assigns a fragment, so this check only matters
        // for that page.
        if (fragment != null) {
            FragmentManager fragmentManager = ((SlidingDrawer) this.target).getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = androidx.lifecycle.d0_2.j(fragmentManager,
                    fragmentManager);
            transaction.e(android.R.anim.fade_in, android.R.anim.fade_out,
                    0, 0);
            transaction.d(R.id.content_frame,
                    fragment, null);
            transaction.g(true);
        }
    }

    /**
     * Task 1. target is a Menu_Container_Activity, secondArg is the page code and firstArg is the
     * title. Unlike a(), every case assigns a fragment, so the transaction at the end always runs.
     * Unknown pages fall back to LayoutInflatingFragment.
     */
    private void b() {
        Menu_Container_Activity activity = (Menu_Container_Activity) this.target;
        String page_code = (String) this.secondArg;
        String title = (String) this.firstArg;
        SharedPreferences preferences = Menu_Container_Activity.sharedPreferences;
        // The part before "?" selects the page; the full code is passed on as "values"
        String page = page_code;
        // split takes a regular expression, and "?" is a quantifier there, so it is escaped. For
        // example, "CommonDetails?x=1" gives page "CommonDetails", and the bundle still receives
        // the full "CommonDetails?x=1". With more than one "?", only the text before the first one
        // is used as page.
        if(page_code.contains("?")) {
            String[] parts = page_code.split("\\?");
            page = parts[0];
            String values = parts[1];
        }
        // The title is compared ignoring case, so "marqet" also switches to the profile image. A
        // null title throws NullPointerException here.
        if(title.equalsIgnoreCase("MARQET")) {
            activity.profileImage.setVisibility(View.VISIBLE);
            activity.titleView.setVisibility(View.GONE);
            activity.profileImage.setImageResource(2131231530);
        }else{
            activity.titleView.setVisibility(View.VISIBLE);
            activity.profileImage.setVisibility(View.GONE);
            activity.titleView.setText(title);
        }
        activity.titleView.setText(title);

        Fragment fragment = null;
        // Several codes open a different fragment here than in a(). "Attendance Calendar View"
        // opens AttendanceTabsFragment, "Attendance Search" opens AttendanceSearchKActivity,
        // "Holiday_List" opens HolidayListActivityK, and "Reimbursement_Booking" opens
        // ReimbursementTabsFragment instead of posting a request. Change the two switches
        // separately.
        switch (page) {
            case "MARQET":
                fragment = new StorefrontFragment();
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
            // Receives the whole page code, including anything after "?", under "values", and the
            // title under "descripction". Both keys are used exactly as spelled here.
            case "CommonDetails":
                fragment = new CommonStatement_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("values", page_code);
                bundle.putString("descripction", title);
                fragment.setArguments(bundle);
                break;
            // Reuses Form16Fragment, but with the full page code as arguments. "INEDGE_FORM16"
            // creates the same class with no arguments.
            case "DYNAMIC_FILE_DOWNLOAD":
                fragment = new Form16Fragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("values", page_code);
                fragment.setArguments(bundle1);
                break;
            // "Credit_Card_Dashboard" and "Credit_Card_Approval" both open
            // CreditCardDashboardEmployee.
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

            // Reuses NPS_Fragment_V1 with the same two argument keys as "CommonDetails". Plain
            // "NPS_V1" creates it with no arguments.
            case "DYNAMIC_FORM":
                fragment = new NPS_Fragment_V1();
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
                fragment = new LayoutInflatingFragment();
                break;
        }
        FragmentManager fragmentManager = ((Menu_Container_Activity) this.target).getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = androidx.lifecycle.d0_2.j(fragmentManager, fragmentManager);
        transaction.e(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        transaction.d(R.id.content_frame, fragment, null);
        transaction.g(true);

    }

    /**
     * Task 2. Decodes a bitmap from the Uri in firstArg through the ContentResolver in secondArg.
     * The ResolvableFuture in target is completed once on each path it handles. A null descriptor
     * gives FileNotFoundException. Undecodable data gives IOException("File could not be
     * decoded."). An IOException from opening or closing is passed on as is. Only IOException is
     * caught; any other exception propagates out of run().
     */
    private void c() {
        Uri uri = (Uri) this.firstArg;
        ContentResolver resolver = (ContentResolver) this.secondArg;
        try {
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri,
                    "r");
            if (parcelFileDescriptor == null) {
                ((ResolvableFuture) (this.target)).setException(
                        new FileNotFoundException()); // Exception
            } else {
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(
                        parcelFileDescriptor.getFileDescriptor());
                // Closed before the null check because decoding has already consumed the
                // descriptor. If close throws, the future gets that IOException even though a
                // bitmap was decoded.
                parcelFileDescriptor.close();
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
     * Task 3. firstArg must be a Typeface; it is passed to onTypefaceRetrieved on secondArg.
     */
    private void d() {
        ((androidx.core.provider.j_2) this.secondArg).onTypefaceRetrieved((Typeface) this.firstArg);
    }


    /**
     * Task 6. Delivers a volley Response in firstArg to the Request in secondArg. If error is
     * null, the result is delivered; otherwise the error is delivered. An intermediate response
     * only adds a marker and leaves the request open. A final one finishes it with "done".
     */
    private void e() {
        ((Request) this.secondArg).isCanceled();
        if (((Response) this.firstArg).error == null) {
            ((Request) this.secondArg).deliverResponse(((Response) this.firstArg).result);
        } else {
            ((Request) this.secondArg).deliverError((VolleyError) ((Response) this.firstArg).error);
        }

        if (((Response) this.firstArg).intermediate) {
            ((Request) this.secondArg).addMarker("intermediate-response");
        } else {
            ((Request) this.secondArg).finish("done");
        }

        // target is an optional follow-up Runnable. It runs after delivery and finish, and may be
        // null.
        if (((Runnable) this.target) != null) {
            ((Runnable) this.target).run();
        }
    }

    /**
     * Task 7. Replays lifecycle calls to the LifecycleCallback in firstArg according to target's
     * n. The thresholds are cumulative and in lifecycle order: at n = 3 the calls are onCreate,
     * onStart, onResume; at 5 all five run; at 0 or below none run. onCreate gets the bundle saved
     * under the key in secondArg, or null if target's o is null.
     */
    private final void f() {
        if (((B0_2) this.target).n > 0) {
            ((LifecycleCallback) this.firstArg).onCreate(
                    ((B0_2) this.target).o != null ? ((B0_2) this.target).o.getBundle((String) this.secondArg) : null);
        }
        if (((B0_2) this.target).n >= 2) {
            ((LifecycleCallback) this.firstArg).onStart();
        }
        if (((B0_2) this.target).n >= 3) {
            ((LifecycleCallback) this.firstArg).onResume();
        }
        if (((B0_2) this.target).n >= 4) {
            ((LifecycleCallback) this.firstArg).onStop();
        }
        if (((B0_2) this.target).n >= 5) {
            ((LifecycleCallback) this.firstArg).onDestroy();
        }
    }

    /**
     * Task 10. Sends the package name to the service in secondArg, checks the returned bundle, and
     * logs a "_cmp" campaign event at most once per install timestamp. The ServiceConnection in
     * firstArg is unbound on every path: at the early return for a missing click timestamp, and at
     * the end otherwise.
     */
    private final void g() {
        l1_2 referrerConnection = (l1_2) this.target;
        n1_2 referrerClient = referrerConnection.n;
        z0_2 referrerService = (z0_2) this.secondArg;
        ServiceConnection serviceConnection = (ServiceConnection) this.firstArg;
        w1_2 measurement = referrerClient.a;
        u1_2 scheduler = measurement.v;
        w1_2.p(scheduler);
        scheduler.s();
        Bundle bundle1;
        Bundle bundle2 = new Bundle();
        bundle2.putString("package_name", referrerConnection.m);
        try {
            com.google.android.gms.internal.measurement.S_2 proxy = (com.google.android.gms.internal.measurement.S_2) referrerService;
            Parcel data = proxy.y0();
            com.google.android.gms.internal.measurement.A_2.b(data, bundle2);
            Parcel reply = proxy.C0(data, 1);
            bundle1 = (Bundle) com.google.android.gms.internal.measurement.A_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            if (bundle1 == null) {
                d1_2 logger = measurement.u;
                w1_2.p(logger);
                logger.r.a("Install Referrer Service returned a null response");
            }
        } catch (Exception exception) {
            d1_2 logger = measurement.u;
            w1_2.p(logger);
            logger.r.b(exception.getMessage(), "Exception occurred while retrieving the Install Referrer");
            bundle1 = null;
        }
        u1_2 scheduler2 = measurement.v;
        w1_2.p(scheduler2);
        scheduler2.s();
        if (bundle1 != null) {
            // The service reports seconds, which are stored as milliseconds: 5 becomes 5000. A
            // missing key reads as the default 0 and is treated as "no timestamp".
            long l = bundle1.getLong("install_begin_timestamp_seconds", 0) * 1000;
            d1_2 logger = measurement.u;
            if (l == 0) {
                w1_2.p(logger);
                logger.u.a("Service response is missing Install Referrer install timestamp");
            } else {
                String r = bundle1.getString("install_referrer");
                if (r == null || r.isEmpty()) {
                    w1_2.p(logger);
                    logger.r.a("No referrer defined in Install Referrer response");
                } else {
                    w1_2.p(logger);
                    logger.z.b(r, "InstallReferrer API result");
                    D2_2 utils = measurement.x;
                    w1_2.n(utils);
                    // r is non-empty here, so the result is always "?" + r. For example, "a=1&b=2"
                    // becomes "?a=1&b=2", so the referrer is parsed as the query part of a
                    // relative Uri.
                    Bundle bundle3 = utils.m0(Uri.parse(r.length() != 0 ? "?".concat(r) : new String("?")));
                    if (bundle3 == null) {
                        w1_2.p(logger);
                        logger.r.a("No campaign params defined in Install Referrer result");
                    } else {
                        String requestParameters = bundle3.getString("medium");
                        // A click timestamp is required only when "medium" is present and is
                        // neither "(not set)" nor "organic", compared ignoring case. Without one,
                        // nothing is logged and the method unbinds and returns.
                        if (requestParameters != null && !"(not set)".equalsIgnoreCase(requestParameters) && !"organic".equalsIgnoreCase(requestParameters)) {
                            long l2 = bundle1.getLong("referrer_click_timestamp_seconds", 0) * 1000;
                            if (l2 == 0) {
                                w1_2.p(logger);
                                logger.r.a("Install Referrer is missing click timestamp for ad campaign");
                                ConnectionTracker connectionTracker = ConnectionTracker.getInstance();
                                Context context = measurement.m;
                                connectionTracker.unbindService(context, serviceConnection);
                                return;
                            }
                            bundle3.putLong("click_timestamp", l2);
                        }
                        k1_2 storage = measurement.t;
                        w1_2.n(storage);
                        // The stored value is the install timestamp of the last campaign logged.
                        // An equal value means this referrer was already recorded, so it is not
                        // logged again.
                        if (l == storage.w.a()) {
                            w1_2.p(logger);
                            logger.z.a("Install Referrer campaign has already been logged");
                        } else {
                            E2_2.n.a().getClass();
                            S0_2 flag = T0_2.r0;
                            // The timestamp is stored before the event is logged, so the next call
                            // with the same install timestamp takes the "already logged" branch
                            // above.
                            if (!measurement.s.z(null, flag) || measurement.i()) {
                                w1_2.n(storage);
                                storage.w.b(l);
                                w1_2.p(logger);
                                logger.z.b("referrer API", "Logging Install Referrer campaign from sdk with ");
                                // "referrer API" is one of the two "_cis" sources that task 13
                                // matches when it renames "_cmp" events.
                                bundle3.putString("_cis", "referrer API");
                                V1_2 properties = measurement.B;
                                w1_2.o(properties);
                                properties.R("auto", "_cmp", bundle3);
                            }
                        }
                    }
                }
            }
        }
        ConnectionTracker connectionTracker2 = ConnectionTracker.getInstance();
        Context context2 = measurement.m;
        connectionTracker2.unbindService(context2, serviceConnection);
    }

    /**
     * Task 11. Copies the bundle in target and cleans it: entries with a null key, or whose
     * converted value is null, are logged and dropped. The remaining parameters are serialised and
     * stored under appId in "default_event_params". A null or empty bundle stores an empty
     * parameter set.
     */
    private final void h() {
        D1_2 service = (D1_2) this.firstArg;
        String appId = (String) this.secondArg;
        Bundle bundle = (Bundle) this.target;
        com.google.android.gms.measurement.internal.i_2 store = service.m.K();
        store.s();
        store.t();
        w1_2 measurement = (w1_2) store.m;
        // Throws IllegalArgumentException for a null or empty appId before anything is written.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty("dep");
        TextUtils.isEmpty("");
        com.google.android.gms.measurement.internal.p_2 eventParams = new com.google.android.gms.measurement.internal.p_2(new Bundle());
        if (bundle != null && !bundle.isEmpty()) {
            // The work is done on a copy, so removing entries does not change the caller's bundle.
            Bundle bundle1 = new Bundle(bundle);
            Iterator<String> it = bundle1.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (key == null) {
                    d1_2 logger = measurement.u;
                    w1_2.p(logger);
                    logger.r.a("Param name can't be null");
                    // Removal goes through the iterator, so iterating keySet stays valid.
                    it.remove();
                } else {
                    D2_2 utils = measurement.x;
                    w1_2.n(utils);
                    Object obj = utils.A(bundle1.get(key), key);
                    if (obj == null) {
                        d1_2 logger = measurement.u;
                        w1_2.p(logger);
                        Z0_2 formatter = measurement.y;
                        w1_2.n(formatter);
                        logger.u.b(formatter.y(key), "Param value can't be null");
                        it.remove();
                    } else {
                        D2_2 utils2 = measurement.x;
                        w1_2.n(utils2);
                        utils2.H(bundle1, key, obj);
                    }
                }
            }
            eventParams = new com.google.android.gms.measurement.internal.p_2(bundle1);
        }
        Z1_2 serializer = store.n.s;
        z2_2.I(serializer);
        com.google.android.gms.internal.measurement.T_2 builder = com.google.android.gms.internal.measurement.U_2.x();
        if (builder.o) {
            builder.e();
            builder.o = false;
        }
        com.google.android.gms.internal.measurement.U_2.F(0L, (com.google.android.gms.internal.measurement.U_2) builder.n);
        BaseBundle params = eventParams.m;
        for (String key : params.keySet()) {
            com.google.android.gms.internal.measurement.W_2 param = com.google.android.gms.internal.measurement.X_2.z();
            param.h(key);
            Object obj = params.get(key);
            // Null values were removed while cleaning the copy, so this check holds for every key
            // left.
            Preconditions.checkNotNull(obj);
            serializer.E(param, obj);
            builder.j(param);
        }
        byte[] data = ((com.google.android.gms.internal.measurement.U_2) builder.a()).a();
        d1_2 logger = measurement.u;
        w1_2.p(logger);
        Z0_2 formatter = measurement.y;
        w1_2.n(formatter);
        logger.z.c(formatter.x(appId), "Saving default event parameters, appId, data size", data.length);
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", appId);
        contentValues.put("parameters", data);
        try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting existing
            // row is replaced instead of the insert failing. A -1 result and a SQLiteException are
            // both only logged; neither reaches the caller.
            if (store.I().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                d1_2 insertLogger = ((w1_2) store.m).u;
                w1_2.p(insertLogger);
                insertLogger.r.b(d1_2.z(appId), "Failed to insert default event parameters (got -1). appId");
            }
        } catch (SQLiteException e) {
            d1_2 errorLogger = measurement.u;
            w1_2.p(errorLogger);
            errorLogger.r.c(d1_2.z(appId), "Error storing default event parameters. appId", e);
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 22: {
                ((BadgeDrawable) this.target).updateBadgeCoordinates((View) this.secondArg, (FrameLayout) this.firstArg);
                break;
            }
            case 21: {
                View view = (View) this.firstArg;
                // Each step re-posts this same Runnable with postOnAnimation. It repeats once per
                // frame until computeScrollOffset returns false, and then runs the closing branch
                // once. A null view or scroller ends the loop without that closing branch.
                if (view != null) {
                    OverScroller overScroller = ((com.google.android.material.appbar.j_2) this.target).p;
                    if (overScroller != null) {
                        if (overScroller.computeScrollOffset()) {
                            ((com.google.android.material.appbar.j_2) this.target).w((CoordinatorLayout) this.secondArg, (View) this.firstArg, ((com.google.android.material.appbar.j_2) this.target).p.getCurrY());
                            ViewCompat.postOnAnimation(view, this);
                        } else {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.secondArg;
                            // The same target object is cast both here and in the step above, so
                            // it must be of both types.
                            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this.target;
                            AppBarLayout layout = (AppBarLayout) this.firstArg;
                            behavior.C(coordinatorLayout, layout);
                            if (layout.w) {
                                layout.e(layout.f(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                            }
                        }
                    }
                }
                break;
            }
            case 20: {
                // Task 20. Builds an "_err" event with origin "auto", stamped with the current
                // time, for the app id in secondArg, and passes it on with that id.
                Bundle bundle = (Bundle) this.firstArg;
                D2_2 utils = ((y2_2) this.target).a.v.x;
                w1_2.n(utils);
                com.google.android.gms.measurement.internal.q_2 event =
                        utils.Q((String) this.secondArg,
                                "_err", bundle, "auto", ((y2_2) this.target).a.v.z.currentTimeMillis(), false);
                ((y2_2) this.target).a.S(event, (String) this.secondArg);
                break;
            }
            case 19: {
                com.google.android.gms.measurement.internal.p2_2 jobHelper = (com.google.android.gms.measurement.internal.p2_2) this.secondArg;
                d1_2 logger = (d1_2) this.firstArg;
                JobParameters jobParameters = (JobParameters) this.target;
                logger.z.a("AppMeasurementJobService processed last upload request.");
                ((o2_2) jobHelper.a).zzb(jobParameters, false);
                break;
            }
            case 18: {
                m2_2 serviceClient =
                        (m2_2) this.target;
                V0_2 measurementService = serviceClient.p;
                // With no service, the parameters are logged as failed and dropped. A
                // RemoteException is handled the same way. Neither is retried here.
                if (measurementService == null) {
                    d1_2 logger = ((w1_2) serviceClient.m).u;
                    w1_2.p(logger);
                    logger.r.a("Failed to send default event parameters to service");
                    break;
                }
                try {
                    Preconditions.checkNotNull((F2_2) this.secondArg);
                    measurementService.s0((Bundle) this.firstArg, (F2_2) this.secondArg);
                } catch (RemoteException e) {
                    d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                    w1_2.p(logger);
                    logger.r.b(e, "Failed to send default event parameters to service");
                }
                break;
            }
            case 17: {
                // Stays null on every path that does not get an id from the service. The finally
                // block below always hands the value to the receiver in firstArg, including after
                // each break and after a RemoteException.
                String appInstanceId = null;
                try {
                    p2_2.b();
                    if (((w1_2) ((m2_2) this.target).m).s.z(null, T0_2.v0)) {
                        k1_2 storage = ((w1_2) ((m2_2) this.target).m).t;
                        w1_2.n(storage);
                        // When consent is denied, the cached and stored ids are cleared, and the
                        // receiver gets null.
                        if (!storage.z().e()) {
                            d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                            w1_2.p(logger);
                            logger.w.a("Analytics storage consent denied; will not get app instance id");
                            V1_2 properties = ((w1_2) ((m2_2) this.target).m).B;
                            w1_2.o(properties);
                            properties.s.set(null);
                            k1_2 storage2 = ((w1_2) ((m2_2) this.target).m).t;
                            w1_2.n(storage2);
                            storage2.x.m(null);
                            break;
                        }
                    }
                    V0_2 measurementService =
                            ((m2_2) this.target).p;
                    if (measurementService == null) {
                        d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                        w1_2.p(logger);
                        logger.r.a("Failed to get app instance id");
                        break;
                    }
                    Preconditions.checkNotNull((F2_2) this.secondArg);
                    appInstanceId = measurementService.s((F2_2) this.secondArg);
                    if (appInstanceId != null) {
                        V1_2 properties = ((w1_2) ((m2_2) this.target).m).B;
                        w1_2.o(properties);
                        properties.s.set(appInstanceId);
                        k1_2 storage = ((w1_2) ((m2_2) this.target).m).t;
                        w1_2.n(storage);
                        storage.x.m(appInstanceId);
                    }
                    ((m2_2) this.target).B();
                } catch (RemoteException e) {
                    d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                    w1_2.p(logger);
                    logger.r.b(e, "Failed to get app instance id");
                } finally {
                    D2_2 utils = ((w1_2) ((m2_2) this.target).m).x;
                    w1_2.n(utils);
                    utils.V(appInstanceId, (O3_2) this.firstArg);
                }
                break;
            }
            case 16: {
                // Task 16 does the same work as task 17 but returns the result through the
                // AtomicReference in secondArg. Note the swap: F2_2 comes from firstArg here and
                // from secondArg in task 17. The monitor is held for the whole block, so the
                // notify() in finally is legal and wakes a waiting thread on every path. Every
                // path inside ends in break, so control never reaches case 15.
                synchronized ((AtomicReference) this.secondArg) {
                    try {
                        p2_2.b();
                        if (((w1_2) ((m2_2) this.target).m).s.z(null, T0_2.v0)) {
                            k1_2 storage = ((w1_2) ((m2_2) this.target).m).t;
                            w1_2.n(storage);
                            if (!storage.z().e()) {
                                d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                                w1_2.p(logger);
                                logger.w.a("Analytics storage consent denied; will not get app instance id");
                                V1_2 properties = ((w1_2) ((m2_2) this.target).m).B;
                                w1_2.o(properties);
                                properties.s.set(null);
                                k1_2 storage2 = ((w1_2) ((m2_2) this.target).m).t;
                                w1_2.n(storage2);
                                storage2.x.m(null);
                                ((AtomicReference) this.secondArg).set(null);
                                break;
                            }
                        }
                        V0_2 measurementService =
                                ((m2_2) this.target).p;
                        if (measurementService == null) {
                            d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                            w1_2.p(logger);
                            logger.r.a("Failed to get app instance id");
                            break;
                        }
                        Preconditions.checkNotNull((F2_2) this.firstArg);
                        ((AtomicReference) this.secondArg).set(measurementService.s((F2_2) this.firstArg));
                        String string = (String) ((AtomicReference) this.secondArg).get();
                        if (string != null) {
                            V1_2 properties = ((w1_2) ((m2_2) this.target).m).B;
                            w1_2.o(properties);
                            properties.s.set(string);
                            k1_2 storage = ((w1_2) ((m2_2) this.target).m).t;
                            w1_2.n(storage);
                            storage.x.m(string);
                        }
                        ((m2_2) this.target).B();
                        break;
                    } catch (RemoteException remoteException) {
                        d1_2 logger = ((w1_2) ((m2_2) this.target).m).u;
                        w1_2.p(logger);
                        logger.r.b(remoteException, "Failed to get app instance id");
                        break;
                    } finally {
                        ((AtomicReference) this.secondArg).notify();
                    }
                }
            }
            case 15: {
                ((D1_2) this.target).m.n();
                if (((A2_2) this.secondArg).a() == null) {
                    ((D1_2) this.target).m.q((A2_2) this.secondArg, (F2_2) this.firstArg);
                    break;
                }
                ((D1_2) this.target).m.p((A2_2) this.secondArg, (F2_2) this.firstArg);
                break;
            }
            case 14: {
                ((D1_2) this.target).m.n();
                ((D1_2) this.target).m.S((com.google.android.gms.measurement.internal.q_2) this.firstArg, (String) this.secondArg);
                break;
            }
            case 13: {
                D1_2 service = (D1_2) this.target;
                com.google.android.gms.measurement.internal.q_2 event = (com.google.android.gms.measurement.internal.q_2) this.secondArg;
                // Campaign events that came from the install referrer are renamed to "_cmpx"
                if ("_cmp".equals(event.m)) {
                    // Null or empty parameters leave the event named "_cmp". A renamed event keeps
                    // its parameters and the other three fields unchanged.
                    com.google.android.gms.measurement.internal.p_2 eventParams = event.n;
                    if (eventParams != null) {
                        BaseBundle params = eventParams.m;
                        if (params.size() != 0) {
                            String source = params.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                d1_2 logger = service.m.a();
                                logger.x.b(
                                        event.toString(), "Event has been filtered ");
                                event = new com.google.android.gms.measurement.internal.q_2("_cmpx", event.n, event.o, event.p);
                            }
                        }
                    }
                }
                ((D1_2) this.target).m.n();
                ((D1_2) this.target).m.c(event, (F2_2) this.firstArg);
                break;
            }
            case 12: {
                ((D1_2) this.target).m.n();
                if (((com.google.android.gms.measurement.internal.b_2) this.secondArg).o.a() == null) {
                    ((D1_2) this.target).m.t((com.google.android.gms.measurement.internal.b_2) this.secondArg, (F2_2) this.firstArg);
                    break;
                }
                ((D1_2) this.target).m.s((com.google.android.gms.measurement.internal.b_2) this.secondArg, (F2_2) this.firstArg);
                break;
            }
            case 11: {
                h();
                break;
            }
            case 10: {
                g();
                break;
            }
            case 8: {
                if (((C0_2) this.target).n > 0) {
                    ((LifecycleCallback) this.firstArg).onCreate(
                            ((C0_2) this.target).o != null ? ((C0_2) this.target).o.getBundle((String) this.secondArg) : null);
                }
                if (((C0_2) this.target).n >= 2) {
                    ((LifecycleCallback) this.firstArg).onStart();
                }
                if (((C0_2) this.target).n >= 3) {
                    ((LifecycleCallback) this.firstArg).onResume();
                }
                if (((C0_2) this.target).n >= 4) {
                    ((LifecycleCallback) this.firstArg).onStop();
                }
                if (((C0_2) this.target).n >= 5) {
                    ((LifecycleCallback) this.firstArg).onDestroy();
                }
                break;
            }
            case 7: {
                f();
                break;
            }
            case 6: {
                e();
                break;
            }
            case 5: {
                Object object = null;
                Object obj = null;
                try {
                    // Runs on the calling thread. Only the result is handed to the Handler.
                    obj = ((Callable) this.secondArg).call();
                } catch (Exception e) {
                    // a failed call hands null to the consumer
                }
                object = obj;
                ((Handler) this.target).post(
                        new AmountTextWatcher2(
                                this, (Consumer) this.firstArg
                                , object, 4));
                break;
            }
            case 4: {
                ((Consumer) this.secondArg).accept(this.firstArg);
                break;
            }
            case 3: {
                d();
                break;
            }
            case 2: {
                c();
                break;
            }
            case 1: {
                b();
                break;
            }
            case 0: {
                a();
                break;
            }
            default: {
                // Schedules the Runnable in firstArg on the TaskScheduler in target, and puts the
                // returned Disposable into the slot through DisposableHelpers.replace.
                DisposableSlot slot = (DisposableSlot) this.secondArg;
                Disposable disposable = ((TaskScheduler) this.target).scheduleDirect((Runnable) this.firstArg);
                DisposableHelpers.replace(slot, disposable);
                break;
            }
        }
    }


    /**
     * Fixes taskId to 11. The arguments go to firstArg, secondArg and target in the order h()
     * casts them back: service, appId, params.
     */
    public AmountTextWatcher2(D1_2 service, String appId, Bundle params) {
        this.taskId = 11;
        this.firstArg = service;
        this.secondArg = appId;
        this.target = params;
    }

    /**
     * Arguments arrive as target, secondArg, firstArg. Case 5 uses this overload: its third
     * argument is typed Object, so the String overload below is not chosen.
     */
    public AmountTextWatcher2(Object target, Object secondArg, Object firstArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Arguments arrive as secondArg, firstArg, target, which is a different order from the other
     * constructors. The trailing int only gives this constructor its own signature and does not
     * change taskId.
     */
    public AmountTextWatcher2(Object secondArg, Object firstArg, Object target, int taskId, int overloadMarker) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.target = target;
    }

    /**
     * Chosen whenever the third argument's static type is String. Here that argument becomes
     * secondArg, while the Object overload above stores its third argument in firstArg. Changing
     * the declared type of a caller's variable can therefore swap which field receives it.
     */
    public AmountTextWatcher2(Object target, Object firstArg, String secondArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

}
