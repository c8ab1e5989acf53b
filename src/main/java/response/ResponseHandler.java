/*
 * Routes callbacks from many screens through one class. An instance holds a kind number and a
 * target object, and most methods switch on kind to cast target to a screen, fragment, view model
 * or network helper and act on it. JSON replies are parsed with org.json. A "200" code in the
 * authentication block fills the target's lists and views. Any other code shows the message as a
 * toast and, when the redirect screen is "Login", logs out through SlidingDrawer. Refresh, tab,
 * permission, task and error callbacks dispatch the same way, so kind and target must be created
 * as a matching pair.
 */
package response;

import app.util.StringUtils;

import app.http.ApiResponseListener;
import app.http.ErrorListener;
import app.http.HttpResponse;
import app.transport.PermissionError;

import model.Attachment;
import app.leave.model.LeaveEmployeeItem;

import status.StatusCounter;

import app.leave.LabelParts;

import app.leave2.PendingLeaveFragment2;
import app.leave2.RejectedCancellationFragment;

import app.leave.callbacks.ApprovedCancellationsFragment;
import app.leave.callbacks.ApprovedLeaveFragment;
import app.leave.callbacks.PendingCancellationsFragment;
import app.leave.callbacks.PendingLeaveFragment;
import app.leave.callbacks.RejectedCancellationsFragment;
import app.leave.callbacks.RejectedLeaveFragment;
import app.leave.callbacks.TabStyleListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTabsFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_Cancellation_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeREjected_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingApproverViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfilePhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Profile_Contact_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.KActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.Separation_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MarkerInterface;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LoginViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.JsonFieldHelper;

import app.adapters2.CheckableListAdapter;
import app.adapters2.MultiActionClickListener;
import app.adapters2.TabPagerAdapter;

import app.network.ResponseDispatcher;

import app.network2.ApiCallback;
import app.network2.ApiCallback2;
import app.network2.LoggingResponseHandler;
import app.network2.ProgressResponseHandler;

import app.recon.ui.ReconWebFragment;

import app.trf.attachment.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.employee.CodePair;

import savedAttachmentList.MenuEntry;

import app.leave.adapters.EmployeeListAdapter;

import net.ApiResponseCallback2;

import pdf.PermissionDialog;

import R.PendingQueriesFragment;

import selectedValues.ResponseListener2;

import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tasks.CompletionListener;
import tasks.FailureListener;
import com.google.android.gms.tasks.Task;

import callbacks.PermissionResultCallback;

import dropdown.AutoCompleteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements listener interfaces from several layers at once, so the same object can be registered
 * as an HTTP listener, tab binder, task listener, activity-result callback or JSON response
 * listener. Which method runs depends on the interface the caller holds, and what it does depends
 * on kind and target.
 */
public final class ResponseHandler
        implements ApiResponseListener,
        ApiResponseCallback2,
        ItemBinder,
        CompletionListener,
        ErrorListener,
        FailureListener,
        ActivityResultCallback,
        MarkerInterface,
        ResponseListener2 {
    public static volatile ResponseHandler instance;
    /**
     * Branch selector read by the switching methods. One number can mean different targets in
     * different methods: 13 expects an EmployeeProfileActivity in handleResult but an ApiCallback
     * in onError and onResponse(JSONObject). An instance therefore works only with the callbacks
     * its creator paired it with.
     */
    public final int kind;
    /**
     * Receives the cast in each branch. If it is not the type the chosen branch expects, the cast
     * throws ClassCastException, and none of the methods here catch that.
     */
    public final Object target;

    /**
     * Makes kind 0 with a new empty HashSet as target, the shape snapshot expects. The kind-0
     * branches of onRefresh, onError and onResponse(JSONObject) cast target to screen types
     * instead, so such an instance suits snapshot rather than those branches.
     */
    public ResponseHandler() {
        this.kind = 0;
        this.target = new HashSet<>();
    }

    /**
     * No check ties kind to the target's type; the pairing is kept only by the callers that
     * construct instances.
     */
    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a raw HTTP reply for the signature screen, whatever kind is. The body bytes are
     * decoded with the platform default charset. Only a ResponseCode of "200" leads to an upload
     * call; other codes end the method with no message shown.
     */
    @Override
    public void onResponse(Object data) {
        // A non-HttpResponse argument throws ClassCastException before the try block, so it
        // escapes the JSONException handler below.
        HttpResponse response = (HttpResponse) data;

        // Any missing key or malformed body raises JSONException, which is printed and swallowed
        // here. The caller gets no sign of the failure, and no upload happens.
        try {
            JSONObject json = new JSONObject(new String(response.data));
            JSONObject authenticationResponse = json.getJSONObject("AuthenticationResponse");

            String responseCode = authenticationResponse.getString("ResponseCode");
            String responseMessage = authenticationResponse.getString("ResponseMessage");
            String redirectScreen = authenticationResponse.getString("RedirectScreen");

            // ResponseMessage and RedirectScreen are fetched with getString before this test, so
            // all three authentication keys must exist whatever the code is.
            if (responseCode.equals("200")){

                // On success both Message and FileName must be present in RequestDetails, because
                // getString throws on a missing key before the upload line is reached.
                JSONObject requestDetails = json.getJSONObject("RequestDetails");
                String message = requestDetails.getString("Message");
                String fileName = requestDetails.getString("FileName");

                // target must be the AcknowledgementSignatureActivity; the static helper receives
                // it together with the file name returned by the server.
                AcknowledgementSignatureActivity.uploadSignature((AcknowledgementSignatureActivity)this.target,fileName);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh entry point: kind picks the fragment type and the method that reloads it.
     * Kinds 2-4, 6, 7, 9, 12, 18-21 and 26-28 have their own cases. Any other kind, including 0, 1
     * and 5, goes to LeaveListFragment.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 2: {
                // Kinds 2, 26 and 27 call their fragment's own reload method directly, with no
                // flag changed first.
                AttendanceListFragment2 fragment = (AttendanceListFragment2) target;
                fragment.loadAttendance();
            }
            break;
            case 3: {
                AttendanceRmListFragment fragment = (AttendanceRmListFragment) target;
                SharedPreferences prefs =
                        AttendanceRmListFragment.prefs;
                fragment.fetchRmRequests();

            }
            break;
            case 4: {
                AttendancePendingFragment fragment = (AttendancePendingFragment) target;
                fragment.Attendance_PendingforApprovval();
            }
            break;
            case 6: {
                // Names the class in full because the imported AttendancePendingFragment, used by
                // kind 4 above, is a different class in another package.
                ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment fragment = (ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment) target;
                // The flag is reset before the load call, so the load method sees isLoading as
                // false when it starts.
                fragment.isLoading = false;
                fragment.Attendance_PendingforApprovval();
            }
            break;
            case 7: {
                AttendanceFragment fragment = (AttendanceFragment) target;
                // noMoreData is set to false before the load method runs, so that method starts
                // with the flag cleared; kind 6 resets isLoading instead.
                fragment.noMoreData = false;
                fragment.Attendance_PendingforApprovval();
            }
            break;
            case 9: {
                ReconWebFragment fragment = (ReconWebFragment) target;
                SharedPreferences prefs =
                        ReconWebFragment.prefs;

                fragment.postSessionInfo();


            }
            break;
            case 12: {
                PendingQueriesFragment fragment = (PendingQueriesFragment) target;
                SharedPreferences prefs =
                        PendingQueriesFragment.prefs;
                fragment.loadQueries();
            }
            break;
            case 18: {
                RejectedCancellationFragment fragment = (RejectedCancellationFragment) target;
                SharedPreferences prefs =
                        RejectedCancellationFragment.prefs;
                fragment.loadRejectedList();
            }
            break;
            case 19: {
                // PendingLeaveFragment2 is a separate class from both PendingLeaveFragment classes
                // used by kinds 20 and 27.
                PendingLeaveFragment2 fragment = (PendingLeaveFragment2) target;
                ListView listView = PendingLeaveFragment2.listView;

                fragment.fetchPendingRequests();
            }
            break;
            case 20: {
                // Fully qualified because the imported PendingLeaveFragment, used by kind 27, is a
                // different class with the same simple name. Kind 21 below likewise names
                // app.leave2.RejectedLeaveFragment in full.
                app.leave2.PendingLeaveFragment fragment = (app.leave2.PendingLeaveFragment) target;
                android.content.SharedPreferences prefs =
                        app.leave2.PendingLeaveFragment.prefs;
                fragment.loadPendingRequests();
            }
            break;
            case 21: {
                app.leave2.RejectedLeaveFragment fragment = (app.leave2.RejectedLeaveFragment) target;
                android.content.SharedPreferences prefs =
                        app.leave2.RejectedLeaveFragment.prefs;
                fragment.loadLeaves();
            }
            break;
            case 26: {
                ApprovedCancellationsFragment fragment = (ApprovedCancellationsFragment) target;
                fragment.loadCancellations();
            }
            break;
            case 27: {
                PendingLeaveFragment fragment = (PendingLeaveFragment) target;
                fragment.loadPendingLeaves();
            }
            break;
            case 28: {
                Leave_V1PendingApprover fragment = (Leave_V1PendingApprover) target;
                // Resets isLoading, then passes the fragment to a static fetch method rather than
                // calling an instance method on it.
                fragment.isLoading = false;
                Leave_V1PendingApprover.fetchPendingLeaves(fragment);
            }
            break;
            // The fallback for every kind not matched above, so target must be a LeaveListFragment
            // for those kinds. Its flag is cleared before the static loader is called with the
            // fragment.
            default: {
                LeaveListFragment fragment = (LeaveListFragment) target;
                fragment.listEmpty = false;   // reset the flag
                LeaveListFragment.loadLeaveRequests(fragment);
            }
        }
    }

    /**
     * Task completion callback that ignores kind. A successful task calls updateSubscriptionStatus
     * on the HomeDashboardFragment target with "I"; a failed or cancelled task changes nothing
     * here.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            HomeDashboardFragment fragment = (HomeDashboardFragment) target;
            HomeDashboardFragment.updateSubscriptionStatus(fragment, "I");
        }
    }

    /**
     * Returns an unmodifiable view of the set, not a copy, so later additions to target appear
     * through it. The lock is held only while the wrapper is made, and reads through the view take
     * no lock. target must be a Set, as the no-argument constructor makes it.
     */
    public Set snapshot() {
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    /**
     * Whatever the exception, the handler redraws the geofence circles through a static call on
     * the GeofensingActivity target; the exception's details are not used.
     */
    @Override
    public void handleGeofenceError(Exception e) {
        GeofensingActivity activity = (GeofensingActivity) target;
        GeofensingActivity.drawGeofenceCircles(activity);
    }

    /**
     * Gives a tab a custom view built by the pager adapter for its position. Kind 5 uses the
     * adapter of AttendanceTabsFragment2, and any other kind that of
     * InfoStoreTabsDashboardActivity. pagerAdapter must be set on the target before tabs are
     * configured.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab item, int position) {
        switch (kind) {
            case 5: {
                AttendanceTabsFragment2 fragment = (AttendanceTabsFragment2) target;
                // The fragment's adapter supplies the view through createTabView, while the
                // activity's adapter in the default branch uses createItemView.
                View view = fragment.pagerAdapter.createTabView(position);
                item.setCustomView(view);
                break;
            }
            default: {
                InfoStoreTabsDashboardActivity activity = (InfoStoreTabsDashboardActivity) target;
                View tabView = activity.pagerAdapter.createItemView(position);
                item.setCustomView(tabView);
            }
        }
    }

    /**
     * Runs the follow-up for a permission request. A grant triggers the target screen's download,
     * save or dialog action; a denial shows a PermissionDialog over the same screen. The Boolean
     * is unboxed by the if tests, so a null argument throws NullPointerException.
     */
    public void handleResult(Boolean isGranted) {

        //  Capture the result of the permission request (checks if the permission was granted by the user)

        switch (kind) {
            // Kinds 13, 14 and 16 call instance methods on the screen. Kinds 17, 22, 24 and the
            // default pass the screen to a static method of its class instead.
            case 13: {
                if (isGranted) {
                    EmployeeProfileActivity activity =
                            (EmployeeProfileActivity) target;
                    // A grant reopens the chooser, as the screen's own permission launchers do.
                    activity.openPasswordDialog();
                } else {
                    // The dialog is constructed with the screen itself, so it is shown over that
                    // screen.
                    new PermissionDialog((EmployeeProfileActivity)
                            target).show();
                }
            }
            break;
            case 14: {
                if (isGranted) {
                    InfoStoreGridItemDeclarationActivity activity =
                            (InfoStoreGridItemDeclarationActivity)
                                    target;
                    activity.download_Saved_File();
                } else {
                    new PermissionDialog((InfoStoreGridItemDeclarationActivity)
                            target).show();
                }
            }
            break;
            case 16: {
                if (isGranted) {
                    InsuranceActivity activity = (InsuranceActivity) target;
                    activity.onPermissionGranted();
                } else {

                    new PermissionDialog((InsuranceActivity)
                            target).show();
                }
            }
            break;
            case 17: {
                if (isGranted) {
                    ApproverCancellationApprovedDetailsActivity.downloadAttachment((ApproverCancellationApprovedDetailsActivity) target);
                } else {
                    PermissionDialog dialog =
                            new PermissionDialog((ApproverCancellationApprovedDetailsActivity)
                                    this.target);
                    dialog.show();
                }
            }
            break;
            case 22: {
                if (isGranted) {
                    EmployeeApproved_DetailsActivity.saveAttachment((EmployeeApproved_DetailsActivity) target);
                } else {
                    PermissionDialog dialog =
                            new PermissionDialog((EmployeeApproved_DetailsActivity)
                                    this.target);
                    dialog.show();
                }
            }
            break;
            case 24: {
                if (isGranted) {
                    EmployeePending_Cancellation_DetailsActivity.saveAttachment((EmployeePending_Cancellation_DetailsActivity) target);
                } else {
                    PermissionDialog dialog =
                            new PermissionDialog((EmployeePending_Cancellation_DetailsActivity)
                                    target);
                    dialog.show();
                }
            }
            break;
            // Every kind not listed above is treated as the rejected-cancellation details screen.
            default: {
                if (isGranted) {
                    EmployeeREjected_Cancellations_DetailsActivity.saveAttachment((EmployeeREjected_Cancellations_DetailsActivity) this.target);
                } else {
                    PermissionDialog dialog =
                            new PermissionDialog((EmployeeREjected_Cancellations_DetailsActivity)
                                    this.target);
                    dialog.show();
                }
            }
            break;
        }
    }

    /**
     * Activity-result callback for permission requests. Each case, and the default, does the same
     * cast and call, so every kind reaches handleResult, which switches on kind again. A result
     * that is not a Boolean throws ClassCastException here.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 13:
                handleResult((Boolean) result);
                break;
            case 14:
                handleResult((Boolean) result);
                break;
            case 16:
                handleResult((Boolean) result);
                break;
            case 17:
                handleResult((Boolean) result);
                break;
            case 22:
                handleResult((Boolean) result);
                break;
            case 24:
                handleResult((Boolean) result);
                break;
            default:
                handleResult((Boolean) result);
        }
    }

    @Override
    public void onError(PermissionError error) {
    }

    /**
     * Shows message as a long toast through a context obtained from the target; detail is never
     * shown. Kinds 0, 1, 11-20 and 22-25 have cases. Every other kind, including 2-10 and 21,
     * falls to the empty default and shows nothing.
     */
    @Override
    public void onError(String message, String detail) {

        switch (kind) {
            case 0: {
                EmployeeCancellationTabsActivity activity =
                        (EmployeeCancellationTabsActivity) target;
                Toast.makeText(activity,
                        message, Toast.LENGTH_LONG).show();
            }
            break;
            case 1: {
                EmployeeLeaveRequestTabsActivity activity =
                        (EmployeeLeaveRequestTabsActivity) target;
                Toast.makeText(activity,
                        message, Toast.LENGTH_LONG).show();
            }
            break;
            case 11: {
                // A view model is not a context, so the toast uses the context returned by its
                // getContext.
                LeaveCompOffPendingApproverViewModel viewModel =
                        (LeaveCompOffPendingApproverViewModel) target;
                Toast.makeText(viewModel.getContext(), message, Toast.LENGTH_LONG).show();

            }
            break;
            case 12: {
                Leave_Employee_SearchActivity activity =
                        (Leave_Employee_SearchActivity)
                                target;
                Toast.makeText(activity,
                        message, Toast.LENGTH_LONG).show();
            }
            break;
            case 13: {
                // Kinds 13-20 and 22 reach a context through the network helper held as target.
                // ApiCallback goes through session, ApiCallback2 and ProgressResponseHandler
                // through owner, and LoggingResponseHandler through the context of its context
                // field.
                ApiCallback callback =
                        (ApiCallback) target;
                Toast.makeText(callback.session.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 14: {
                ApiCallback2 callback2 = (ApiCallback2) target;
                Toast.makeText(callback2.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 15: {
                ApiCallback callback =
                        (ApiCallback) target;
                Toast.makeText(callback.session.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 16: {
                ApiCallback2 callback = (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 17: {
                ProgressResponseHandler handler =
                        (ProgressResponseHandler) target;
                Toast.makeText(handler.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 18: {
                LoggingResponseHandler handler = (LoggingResponseHandler) target;
                Toast.makeText(handler.context.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 19: {
                LoggingResponseHandler handler =
                        (LoggingResponseHandler) target;
                Toast.makeText(handler.context.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 20: {
                ApiCallback2 callback =
                        (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 22: {
                ApiCallback2 callback =
                        (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 23: {
                // Uses the application context, so the toast is tied to the application rather
                // than to this activity.
                PWAActivity activity = (PWAActivity) target;
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            break;
            case 24: {
                PaySlipFragment fragment = (PaySlipFragment) target;
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
            }
            break;
            case 25: {
                ProfilePhoto activity = (ProfilePhoto) target;
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
            break;
            default:
        }


    }

    /**
     * Main JSON dispatch, where kind chooses both the reply layout and the target. Authentication
     * keys are lower-case (authenticationResponse, responseCode) for kinds 0-10, 25 and 26. They
     * are capitalised (AuthenticationResponse, ResponseCode) for kinds 11, 12, 24 and the default.
     * A reply with the other casing makes getJSONObject throw JSONException to the caller.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0: {
                this.handleCancellationTabs(response);
            }
            break;
            case 1: {
                this.handleLeaveRequestTabs(response);
            }
            break;
            case 2: {
                showPendingCancellationDetails(response);
            }
            break;
            case 3: {
                showRejectedCancellationDetails(response);
            }
            break;
            case 4: {
                // Kind 4 lists the detail rows of a rejected leave on
                // EmployeeRejected_DetailsActivity. It uses the same row rules as
                // showPendingCancellationDetails, but with that screen's items list and a
                // different code passed to ItemClickListener.
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");
                EmployeeRejected_DetailsActivity activity =
                        (EmployeeRejected_DetailsActivity)
                                target;
                if (responseCode.equals("200")) {
                    {
                        // Clearing first makes a repeated reply replace the rows instead of adding
                        // to them. A JSONException midway through the loop leaves items holding
                        // only the rows parsed so far.
                        activity.items.clear();

                        // requestDetails must be an array, and each element needs all four keys
                        // below. A missing one makes getString throw, and no view is rebuilt for
                        // that reply.
                        JSONArray requestDetails = response.getJSONArray("requestDetails");
                        for (int i = 0; i < requestDetails.length(); i++) {
                            JSONObject object = requestDetails.getJSONObject(i);
                            String attribute = object.getString("attribute").trim();
                            // org.json matches keys case-sensitively, so these mixed-case names
                            // must be spelled exactly as the server sends them.
                            String attributeValue = object.getString("attributE_VALUE").trim();
                            String attachmentName = object.getString("attachmenT_FILE_NAME").trim();
                            String header = object.getString("header").trim();
                            activity.items.add(new Attachment(attribute, attributeValue, attachmentName, header));


                        }


                        ArrayList list = activity.items;

                        // Old row views are removed first, so the layout ends with exactly one
                        // inflated view per item, in list order.
                        activity.dynamicLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            // A null parent means the item layout's own root layout parameters are
                            // not applied; addView then gives each row the container's default
                            // parameters.
                            @SuppressLint("InflateParams")
                            View view = activity.getLayoutInflater().inflate(R.layout.item_attachment, null);

                            TextView textViewAttribute = (TextView) view.findViewById(R.id.attachmentNameTextView);
                            TextView textViewAttribute_Value = (TextView) view.findViewById(R.id.attachmentValueTextView);
                            TextView remarkTetView = (TextView) view.findViewById(R.id.remarkTetView);


                            AppCompatImageView imageViewDownload = (AppCompatImageView) view.findViewById(R.id.downloadImageView);
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.headerLayout);

                            String  attributeName = ((Attachment) list.get(i)).attribute;
                            String attributeValue = ((Attachment) list.get(i)).attributeValue;
                            String attchment_fileName = ((Attachment) list.get(i)).fileName;
                            String header = ((Attachment) list.get(i)).header;


                            // Header rows with "Y" show only the value as a remark line. Other
                            // rows show the attribute name and, in the value cell, the attachment
                            // file name with a visible download icon. When the file name is empty,
                            // they show the plain value with the icon hidden: file "a.pdf" shows
                            // a.pdf and the icon, file "" shows the value alone.
                            if (header.equals("Y")) {
                                remarkTetView.setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.GONE);

                                remarkTetView.setText(attributeValue);
                            } else {
                                remarkTetView.setVisibility(View.GONE);
                                linearLayout.setVisibility(View.VISIBLE);

                                textViewAttribute.setText(attributeName);
                                if (attchment_fileName.equals("")) {
                                    textViewAttribute_Value.setText(attributeValue);
                                    imageViewDownload.setVisibility(View.GONE);
                                } else {
                                    textViewAttribute_Value.setText(attchment_fileName);
                                    imageViewDownload.setVisibility(View.VISIBLE);
                                    // The listener gets the shared list and the row index, not the
                                    // attachment itself, so it reads whatever sits at index i when
                                    // clicked. A later reply that rebuilds items changes that
                                    // entry.
                                    imageViewDownload.setOnClickListener(new ItemClickListener(activity, list, i, 14));

                                }
                            }
                            activity.dynamicLayout.addView(view);
                        }
                    }


                } else {
                    // On a non-"200" code the server's message is shown, and the user is logged
                    // out only when redirectScreen is exactly "Login". The rows already on screen
                    // stay.
                    Toast.makeText(activity,
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer act = new SlidingDrawer();
                        act.userLogout(activity);
                    }
                }
            }
            break;
            case 5: {
                // Kinds 5, 6 and 7 delegate to the three populate methods below, each of which
                // fills a different fragment type from the same row format.
                ResponseHandler.this.populateEmployeeListE(response);
            }
            break;
            case 6: {
                ResponseHandler.this.populateEmployeeListF(response);
            }
            break;
            case 7: {
                ResponseHandler.this.populateEmployeeListG(response);
            }
            break;
            case 8: {
                // Kinds 8, 9 and 10 parse the same leave-row format as populateEmployeeListE into
                // the target's entries and copy them into an array for EmployeeListAdapter. They
                // differ only in the fragment type and in what is shown for an empty list.
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    RejectedCancellationsFragment fragment = (RejectedCancellationsFragment) target;

                    // Cleared only on a "200" reply, so a failure reply keeps the previous rows
                    // both in entries and on screen.
                    fragment.entries.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject object = requestDetails.getJSONObject(i);

                        String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                        String employeeName = object.getString("employeeName").trim();

                        String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                        String fromDate = object.getString("toDate").trim();
                        String incidentDate = object.getString("incidentDate").trim();
                        String reason = object.getString("reason").trim();
                        String requestId = object.getString("requestId").trim();
                        String noDays = object.getString("noDays").trim();
                        String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                        String leaveDesc = object.getString("leaveDesc").trim();
                        String cancelStatus = object.getString("cancelStatus").trim();
                        String requestDate = object.getString("requestDate").trim();
                        String leaveCode = object.getString("leaveCode").trim();
                        String subject = object.getString("subject").trim();
                        String attFileName = object.getString("attFileName").trim();
                        String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                        String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();
                        String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                        String toHalfDay = object.getString("tO_HALF_DAY").trim();
                        String dynamicView = object.getString("dynamiC_VIEW").trim();
                        String deletPending = object.getString("deletE_PENDING").trim();

                        // Android's org.json returns a JSON null from getString as the text
                        // "null", so these two fields are mapped to an empty string. The other
                        // getString fields pass that text through unchanged.
                        if (dynamicView.equals("null")) {
                            dynamicView = "";
                        }

                        if (deletPending.equals("null")) {
                            deletPending = "";
                        }


                        fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

                    }

                    // entries is copied into a new array of the same size, and the adapter is
                    // built on that array. Later changes to entries reach the list only after the
                    // next reply rebuilds it.
                    fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
                    int i = 0;
                    for (Object item : fragment.entries) {
                        fragment.items[i] = (LeaveEmployeeItem) item;
                        i++;
                    }


                    // With no rows, kind 8 shows refreshLayout and hides listView, whereas kinds 9
                    // and 10 show emptyView and hide refreshLayout. A non-empty reply makes a new
                    // adapter every time rather than updating the old one.
                    if (fragment.items.length > 0) {

                        fragment.adapter =
                                new EmployeeListAdapter(fragment.getActivity(),
                                        fragment.items);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                        fragment.listView.setVisibility(View.GONE);
                    }
                    // The refresh spinner is stopped after both list outcomes of a "200" reply;
                    // the failure branch below leaves it untouched.
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    RejectedCancellationsFragment act = (RejectedCancellationsFragment) target;
                    Toast.makeText(act.getActivity(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer log = new SlidingDrawer();
                        log.userLogout(act.getActivity());
                    }
                }
            }
            break;
            case 9: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    // Here target is the app.leave.callbacks PendingLeaveFragment, the same class
                    // that kind 27 of onRefresh reloads.
                    PendingLeaveFragment fragment = (PendingLeaveFragment) target;

                    fragment.entries.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject object = requestDetails.getJSONObject(i);

                        String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                        String employeeName = object.getString("employeeName").trim();

                        String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                        String fromDate = object.getString("toDate").trim();
                        String incidentDate = object.getString("incidentDate").trim();
                        String reason = object.getString("reason").trim();
                        String requestId = object.getString("requestId").trim();
                        String noDays = object.getString("noDays").trim();
                        String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                        String leaveDesc = object.getString("leaveDesc").trim();
                        String cancelStatus = object.getString("cancelStatus").trim();
                        String requestDate = object.getString("requestDate").trim();
                        String leaveCode = object.getString("leaveCode").trim();
                        String subject = object.getString("subject").trim();
                        String attFileName = object.getString("attFileName").trim();
                        String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                        String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();

                        String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                        String toHalfDay = object.getString("tO_HALF_DAY").trim();
                        String dynamicView = object.getString("dynamiC_VIEW").trim();
                        String deletPending = object.getString("deletE_PENDING").trim();

                        if (dynamicView.equals("null")) {
                            dynamicView = "";
                        }

                        if (deletPending.equals("null")) {
                            deletPending = "";
                        }

                        fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

                    }

                    fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
                    int i = 0;
                    for (Object item : fragment.entries) {
                        fragment.items[i] = (LeaveEmployeeItem) item;
                        i++;
                    }


                    if (fragment.items.length > 0) {

                        fragment.adapter =
                                new EmployeeListAdapter(fragment.getActivity(),
                                        fragment.items);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    PendingLeaveFragment act = (PendingLeaveFragment) target;
                    Toast.makeText(act.getActivity(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer log = new SlidingDrawer();
                        log.userLogout(act.getActivity());
                    }
                }
            }
            break;
            case 10: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    // Kind 10 targets the imported RejectedLeaveFragment, not the app.leave2 class
                    // that kind 21 of onRefresh reloads.
                    RejectedLeaveFragment fragment = (RejectedLeaveFragment) target;

                    fragment.entries.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject object = requestDetails.getJSONObject(i);

                        String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                        String employeeName = object.getString("employeeName").trim();

                        String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                        String fromDate = object.getString("toDate").trim();
                        String incidentDate = object.getString("incidentDate").trim();
                        String reason = object.getString("reason").trim();
                        String requestId = object.getString("requestId").trim();
                        String noDays = object.getString("noDays").trim();
                        String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                        String leaveDesc = object.getString("leaveDesc").trim();
                        String cancelStatus = object.getString("cancelStatus").trim();
                        String requestDate = object.getString("requestDate").trim();
                        String leaveCode = object.getString("leaveCode").trim();
                        String subject = object.getString("subject").trim();
                        String attFileName = object.getString("attFileName").trim();
                        String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                        String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();
                        String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                        String toHalfDay = object.getString("tO_HALF_DAY").trim();
                        String dynamicView = object.getString("dynamiC_VIEW").trim();
                        String deletPending = object.getString("deletE_PENDING").trim();

                        if (dynamicView.equals("null")) {
                            dynamicView = "";
                        }

                        if (deletPending.equals("null")) {
                            deletPending = "";
                        }

                        fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

                    }

                    fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
                    int i = 0;
                    for (Object item : fragment.entries) {
                        fragment.items[i] = (LeaveEmployeeItem) item;
                        i++;
                    }


                    if (fragment.items.length > 0) {

                        fragment.adapter =
                                new EmployeeListAdapter(fragment.getActivity(),
                                        fragment.items);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    RejectedLeaveFragment act = (RejectedLeaveFragment) target;
                    Toast.makeText(act.getActivity(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer log = new SlidingDrawer();
                        log.userLogout(act.getActivity());
                    }
                }
            }
            break;
            // Kind 11 handles a bulk-submit reply for the comp-off approver view model. Only the
            // first ActionResult entry is read. Result "1" shows a success toast and opens
            // Menu_Container_Activity with pageno 25, any other Result shows that entry's Message,
            // and an empty array shows nothing.
            case 11: {
                // This local shadows the target field for the rest of the block, so target below
                // is the cast view model and this.target is the same object uncast.
                LeaveCompOffPendingApproverViewModel target =
                        (LeaveCompOffPendingApproverViewModel) this.target;
                JSONObject json =
                        response.getJSONObject("AuthenticationResponse");
                String responseCode = json.getString("ResponseCode");
                String responseMessage = json.getString("ResponseMessage");
                String redirectScreen = json.getString("RedirectScreen");
                // Intrinsics.areEqual is Kotlin's null-tolerant equality; with the non-null
                // strings that getString returns, it gives the same result as equals.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    json = response.getJSONObject("RequestDetails");
                    JSONArray array = json.getJSONArray("ActionResult");
                    if (array.length() > 0) {
                        json = array.getJSONObject(0);
                        String result = json.getString("Result");
                        String message = json.getString("Message");
                        if (Intrinsics.areEqual(result, "1")) {
                            Toast.makeText(target.getContext(), "Bulk submit was Successful", Toast.LENGTH_LONG).show();
                            Intent intent =
                                    new Intent(target.getContext(), Menu_Container_Activity.class);
                            // pageno travels as an int extra, so the receiving side gets 25 back
                            // only when it reads the extra as an int.
                            intent.putExtra("pageno", 25);
                            {
                                Context context = target.getContext();
                                context.startActivity(intent);
                            }
                        } else
                            Toast.makeText(target.getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(target.getContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (Intrinsics.areEqual(redirectScreen, "Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(target.getContext());
                    }
                }
            }
            break;
            // Kind 12 loads the employee search list. Both employees and filteredEmployees are
            // cleared and refilled with equal but separate LabelParts per row, so editing an entry
            // in one list never alters the other.
            case 12: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                Leave_Employee_SearchActivity activity =
                        (Leave_Employee_SearchActivity) target;
                if (responseCode.equals("200")) {
                    int i;
                    activity.employees.clear();
                    activity.filteredEmployees.clear();
                    // A reply without a Table array leaves both lists empty and does not touch the
                    // list view's adapter.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray parameterArray = requestDetails.getJSONArray("Table");
                        for (i = 0; i < parameterArray.length(); i++) {
                            JSONObject object = parameterArray.getJSONObject(i);

                            String eID = "";
                            String eName = "";
                            String eDesignation = "";
                            String eDepartment = "";

                            // Each of the four keys may be absent, leaving its value empty, and a
                            // JSON null read as "null" is also turned into empty. A row with only
                            // Employee Code "E1" gives ("E1", "", "", "").
                            if (object.has("Employee Code")) {
                                eID = object.getString("Employee Code");
                            }

                            if (object.has("Employee Name")) {
                                eName = object.getString("Employee Name");
                            }

                            if (object.has("Designation")) {
                                eDesignation = object.getString("Designation");
                            }

                            if (object.has("Department")) {
                                eDepartment = object.getString("Department");
                            }

                            if (eID.equals("null")) {
                                eID = "";
                            }

                            if (eName.equals("null")) {
                                eName = "";
                            }

                            if (eDesignation.equals("null")) {
                                eDesignation = "";
                            }

                            if (eDepartment.equals("null")) {
                                eDepartment = "";
                            }
                            activity.employees.add(new LabelParts(eID, eName, eDesignation,
                                    eDepartment));
                            activity.filteredEmployees.add(new LabelParts(eID, eName, eDesignation,
                                    eDepartment));
                        }
                        // The adapter is created only when at least one row arrived. It is built
                        // from employees, not filteredEmployees, and also receives the activity's
                        // selectedCodes collection.
                        if (activity.employees.size() > 0) {
                            activity.helper = new CheckableListAdapter(3, activity, activity.selectedCodes, activity.employees);
                            activity.listView.setAdapter(activity.helper);
                        }
                    }

                } else {
                    Toast.makeText(activity,
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer act = new SlidingDrawer();
                        act.userLogout(activity);
                    }
                }
            }
            break;
            // Kinds 13-20 and 22 rebuild the reply through toString and a new JSONObject, giving a
            // separate parsed copy. They then toast the string that JsonFieldHelper returns for
            // the three authentication keys, with no "200" check and no logout.
            case 13: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback callback = (ApiCallback) target;
                Toast.makeText(callback.session.context,
                        message, Toast.LENGTH_LONG).show();
            }
            break;
            case 14: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback2 callback2 = (ApiCallback2) target;
                Toast.makeText(callback2.owner.context, message,
                        Toast.LENGTH_LONG).show();
            }
            break;
            case 15: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback callback =
                        (ApiCallback) target;
                Toast.makeText(callback.session.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 16: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback2 callback = (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message,
                        Toast.LENGTH_LONG).show();
            }
            break;
            case 17: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ProgressResponseHandler handler = (ProgressResponseHandler) target;
                Toast.makeText(handler.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 18: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                LoggingResponseHandler context = (LoggingResponseHandler) target;
                Toast.makeText(context.context.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 19: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                LoggingResponseHandler context = (LoggingResponseHandler) target;
                Toast.makeText(context.context.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 20: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback2 callback =
                        (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message, Toast.LENGTH_LONG).show();
            }
            break;
            case 21: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);

                String responseCode = json.getString("responseCode");
                String responseMessage = json.getString("responseMessage");
                String redirectScreen = json.getString("redirectScreen");


            }
            break;
            case 22: {
                String jsonString = response.toString();

                JSONObject json = new JSONObject(jsonString);
                String message = JsonFieldHelper.getTrimmedString(json, "responseCode", "redirectScreen", "responseMessage");
                ApiCallback2 callback = (ApiCallback2) target;
                Toast.makeText(callback.owner.context, message,
                        Toast.LENGTH_LONG).show();
            }
            break;
            // Kind 23 rebuilds pendingList from secondaryLinks as code and description pairs, with
            // no authentication check. This branch touches no view, so only the list changes here.
            // A missing secondaryLinks array throws JSONException before pendingList is cleared.
            case 23: {
                JSONArray jsonArray = response.getJSONArray("secondaryLinks");
                PWAActivity activity = (PWAActivity) target;
                activity.pendingList.clear();
                String linkCode;
                String linkDescription;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    linkCode = obj.getString("vC_LINK_CODE");
                    linkDescription = obj.getString("vC_LINK_DESCRIPTION");
                    activity.pendingList.add(new MenuEntry(linkCode, linkDescription));
                }
            }
            break;
            case 24: {
                // Kind 24 lists pay-period entries on PaySlipFragment as button and value rows,
                // rebuilding items and container from scratch on each "200" reply.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                String keyItem;
                String valueItem;
                if (responseCode.equals("200")) {
                    keyItem = "";
                    valueItem = "";
                    JSONObject parameter = response.getJSONObject("RequestDetails");
                    // RequestDetails and its PayPeriod object are both required; only the Table
                    // array inside PayPeriod is optional.
                    JSONObject paramData = parameter.getJSONObject("PayPeriod");

                    PaySlipFragment fragment = (PaySlipFragment) target;
                    fragment.items.clear();

                    // Without Table, items stays empty after the clear, which then shows titleView
                    // and hides container.
                    if (paramData.has("Table")) {
                        JSONArray parameterArray = paramData.getJSONArray("Table");

                        // addPair stores the entry and yields the index to continue from
                        for (int i = 0; i < parameterArray.length(); ) {
                            JSONObject object = parameterArray.getJSONObject(i);
                            keyItem = object.getString("DisplayTest");
                            valueItem = object.getString("DisplayValue");
                            // The loop ends only because addPair returns an index larger than i on
                            // each call; if it returned i unchanged, the same row would be read
                            // again without end.
                            i = StringUtils.addPair(keyItem, valueItem, fragment.items, i, 1);
                        }
                    }
                    // Visibility follows the item count: one or more pairs hide titleView and show
                    // container, while none shows titleView alone.
                    if (fragment.items.size() > 0) {
                        fragment.titleView.setVisibility(View.GONE);
                        fragment.container.setVisibility(View.VISIBLE);
                    } else {
                        fragment.titleView.setVisibility(View.VISIBLE);
                        fragment.container.setVisibility(View.GONE);
                    }
                    // Row views are rebuilt from items after the visibility switch, one inflated
                    // row per CodePair, in order.
                    fragment.container.removeAllViews();
                    for (int i = 0; i < fragment.items.size(); i++) {
                        @SuppressLint("InflateParams")
                        View view =
                                fragment.getLayoutInflater().inflate(R.layout.item_paysplit_labels, null);
                        Button button = (Button) view.findViewById(R.id.titleLabel);
                        TextView valueLabel = (TextView) view.findViewById(R.id.textViewValue);
                        // items holds CodePair objects: the key labels the button and the value
                        // fills the text beside it.
                        button.setText(((CodePair) fragment.items.get(i)).key);

                        valueLabel.setText(((CodePair) fragment.items.get(i)).value);

                        // Each button's listener holds its row index and the fragment, so a click
                        // refers to items.get(i) as it stands at click time.
                        MultiActionClickListener handler = new MultiActionClickListener(i, 8, fragment);
                        button.setOnClickListener(handler);

                        fragment.container.addView(view);
                    }
                } else {
                    PaySlipFragment act = (PaySlipFragment) target;
                    Toast.makeText(act.getActivity(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer log = new SlidingDrawer();
                        log.userLogout(act.getActivity());
                    }
                }
            }
            break;
            // Kind 25 can only hide editImageView, and does so when profileImageStatus is "Y". Any
            // other value or a missing key leaves its current visibility, and no branch here makes
            // it visible.
            case 25: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");

                // The activity is cast before the code check because both the success and the
                // failure path use it.
                ProfilePhoto activity = (ProfilePhoto) target;

                if (responseCode.equals("200")) {

                    String profileImageStatus;

                    if (response.has("profileImageStatus")) {
                        profileImageStatus = response.getString("profileImageStatus");
                        if (profileImageStatus.equals("Y")) {
                            activity.editImageView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(activity,
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sl = new SlidingDrawer();
                        sl.userLogout(activity);
                    }
                }
            }
            break;
            case 26: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");

                Profile_Contact_Activity activity =
                        (Profile_Contact_Activity) target;
                String employeeCode;
                String employeeName;
                String location;
                String jobDetails;
                String contactDetails;
                String reportingManager;
                String employeeIDBasic;
                // Every requestDetails row writes the same five inputs, so with several rows the
                // last row's values remain; an empty array leaves the inputs unchanged.
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject object = requestDetails.getJSONObject(i);
                        employeeIDBasic = object.getString("employeeId");

                        employeeCode = object.getString("employeeCode");
                        employeeName = object.getString("employeeName");
                        jobDetails = StringUtils.joinValues(object, "emailId", "dateofJoining", "dateofBirth", "department");
                        location = object.getString("location");
                        contactDetails = StringUtils.joinValues(object, "position", "esi", "pf", "pan");
                        employeeIDBasic = object.getString("managerCode");

                        reportingManager = object.getString("reportingManager");


                        // The text "null" from a JSON null is blanked in each displayed field
                        // before it is set on its input.
                        if (employeeCode.equals("null")) {
                            employeeCode = "";
                        }

                        if (employeeName.equals("null")) {
                            employeeName = "";
                        }

                        if (location.equals("null")) {
                            location = "";
                        }

                        if (contactDetails.equals("null")) {
                            contactDetails = "";
                        }

                        if (jobDetails.equals("null")) {
                            jobDetails = "";
                        }

                        // The inputs receive values that differ from their names. txt_first_name
                        // gets the employee code, txt_last_name the name, and txt_email the
                        // location. txt_Name gets the joined position, esi, pf and pan
                        // values, and txt_Zip the joined email, joining date, birth date and
                        // department.
                        activity.txt_first_name.setText(employeeCode);
                        activity.txt_last_name.setText(employeeName);
                        activity.txt_email.setText(location);

                        activity.txt_Name.setText(contactDetails);
                        activity.txt_Zip.setText(jobDetails);

                        // The multi-line flag lets long joined values wrap in these inputs instead
                        // of staying on one line.
                        activity.txt_first_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        activity.txt_last_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        activity.txt_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        activity.txt_Name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        activity.txt_Zip.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
            }
            break;
            // Kind 27 hands the whole reply to the MutableLiveData stored inside resultLiveData.
            // postValue may be called from any thread, and observers get the value on the main
            // thread. If several posts arrive before delivery, only the latest is dispatched.
            // resultLiveData must already hold that MutableLiveData, or the call throws.
            case 27: {
                LoginViewModel vm =
                        (LoginViewModel) target;
                ((MutableLiveData) vm.resultLiveData.getValue()).postValue(response);
            }
            break;
            // Kind 28 shows the raw reply text as it is, with no authentication check.
            case 28: {
                KActivity activity = (KActivity) target;
                activity.statusText.setText(response.toString());
            }
            break;
            default: {
                // The fallback serves any kind outside 0-28, so target must be a
                // Separation_DropDownDBChooserActivity. It refills the chooser list, builds its
                // adapter and checks one row.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                String valueField;
                String textField;
                Separation_DropDownDBChooserActivity activity =
                        (Separation_DropDownDBChooserActivity) target;
                if (responseCode.equals("200")) {
                    // items and display are cleared together at the start, which keeps the pairing
                    // that the comments below rely on.
                    activity.items.clear();
                    activity.display.clear();
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray parameterArray = requestDetails.getJSONArray("Table");
                        int position = 0;
                        for (int i = 0; i < parameterArray.length(); i++) {
                            JSONObject object = parameterArray.getJSONObject(i);
                            valueField = "";
                            textField = "";

                            if (object.has("ValueField")) {
                                valueField = object.getString("ValueField").trim();
                            }

                            if (object.has("TextField")) {
                                textField = object.getString("TextField").trim();
                            }

                            // Upper-case keys are read second, so if a row has both spellings
                            // VALUEFIELD and TEXTFIELD win: {ValueField "a", VALUEFIELD "b"} gives
                            // "b".
                            if (object.has("VALUEFIELD")) {
                                valueField = object.getString("VALUEFIELD").trim();
                            }

                            if (object.has("TEXTFIELD")) {
                                textField = object.getString("TEXTFIELD").trim();
                            }

                            // Chooses the row to check. With an empty value every row
                            // overwrites position, so the last row wins: three rows give 2.
                            // Otherwise the last row whose trimmed value equals value
                            // wins: rows A, B, C with value "B" give 1. With no match,
                            // position stays 0, the first row.
                            if (activity.value.equals("")) {
                                position = i;
                            } else if (activity.value.equals(valueField)) {
                                position = i;
                            }
                            // items and display are appended together, and the adapter is built
                            // from display. So row n in the list is items.get(n), and adding to
                            // one list without the other breaks that pairing.
                            activity.items.add(new AutoCompleteItem(textField, valueField));
                            activity.display.add(textField);
                        }
                        // The adapter copies display into an array of exactly its size. Later
                        // changes to display are not shown until the next response builds a new
                        // adapter.
                        activity.adapter =
                                new ArrayAdapter<>(activity, R.layout.single_choice_entry, (String[]) activity.display.toArray(new String[activity.display.size()]));
                        activity.listview.setAdapter(activity.adapter);
                        activity.listview.setItemChecked(position, true);
                    }
                } else {
                    Toast.makeText(activity,
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer act = new SlidingDrawer();
                        act.userLogout(activity);
                    }
                }
            }
        }
    }


    /**
     * Kind 0 setup for EmployeeCancellationTabsActivity. It reads the pending, approved and
     * rejected counts into tabCounts[0..2], then builds the pager, links the tab strip and
     * installs the page and tab listeners. The counts are written before the adapter is made
     * because the adapter receives tabCounts in its constructor.
     */
    private void handleCancellationTabs(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        EmployeeCancellationTabsActivity activity =
                (EmployeeCancellationTabsActivity) target;
        String pendingCount;
        String approvedCount;
        String rejectedCount;
        if (responseCode.equals("200")) {

            JSONArray requestDetails = response.getJSONArray("requestDetails");


            // With several rows the last row's counts win; with none, tabCounts keeps whatever it
            // held before.
            for (int i = 0; i < requestDetails.length(); i++) {
                JSONObject object = requestDetails.getJSONObject(i);
                new StatusCounter(1);
                // All three count keys must be present in every row, because getString throws on a
                // missing key.
                pendingCount = object.getString("pending").trim();
                approvedCount = object.getString("approved").trim();
                rejectedCount = object.getString("rejected").trim();

                // Removes every ".0" from the text, so a count sent as "10.0" shows as "10".
                pendingCount = pendingCount.replace(".0", "");
                approvedCount = approvedCount.replace(".0", "");
                rejectedCount = rejectedCount.replace(".0", "");

                activity.tabCounts[0] = pendingCount;
                activity.tabCounts[1] = approvedCount;
                activity.tabCounts[2] = rejectedCount;
            }

            // setCurrentItem comes after setAdapter because the pager can only move to a page of
            // an adapter it already has.
            activity.pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity, activity.tabCounts, activity.selectedPosition, activity.getLifecycle(), 3);
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.viewPager.setCurrentItem(activity.selectedPosition);
            // ViewPager2 keeps up to three pages on each side of the current one created.
            activity.viewPager.setOffscreenPageLimit(3);
            // TabLayoutMediator.attach throws IllegalStateException when the pager has no adapter,
            // so this must follow setAdapter. The PermissionResultCallback passed in supplies the
            // configuration for each tab.
            new TabLayoutMediator(activity.tabLayout, activity.viewPager, new PermissionResultCallback(23, activity)).attach();
            activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(13, activity));

            // setOnTabSelectedListener replaces the listener set earlier through the same method,
            // so a repeated reply does not stack tab-selection listeners.
            activity.tabLayout.setOnTabSelectedListener(new TabStyleListener(0,activity));
        } else {
            Toast.makeText(activity,
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer act = new SlidingDrawer();
                act.userLogout(activity);
            }
        }
    }

    /**
     * Kind 1 twin of handleCancellationTabs for EmployeeLeaveRequestTabsActivity. It differs in
     * the numbers given to the pager adapter and listeners, and it uses a ResponseDispatcher to
     * configure the tabs.
     */
    private void handleLeaveRequestTabs(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        EmployeeLeaveRequestTabsActivity activity =
                (EmployeeLeaveRequestTabsActivity) target;
        String pendingCount;
        String approvedCount;
        String rejectedCount;
        if (responseCode.equals("200")) {
            JSONArray requestDetails = response.getJSONArray("requestDetails");
            for (int i = 0; i < requestDetails.length(); i++) {
                JSONObject object = requestDetails.getJSONObject(i);
                new StatusCounter(1);
                pendingCount = object.getString("pending").trim();
                approvedCount = object.getString("approved").trim();
                rejectedCount = object.getString("rejected").trim();

                pendingCount = pendingCount.replace(".0", "");
                approvedCount = approvedCount.replace(".0", "");
                rejectedCount = rejectedCount.replace(".0", "");

                activity.tabCounts[0] = pendingCount;
                activity.tabCounts[1] = approvedCount;
                activity.tabCounts[2] = rejectedCount;
            }
            activity.pagerAdapter =
                    new TabPagerAdapter(activity.getSupportFragmentManager(), activity, activity.tabCounts,
                            activity.selectedPosition, activity.getLifecycle(), 4);
            activity.viewPager.setAdapter(activity.pagerAdapter);
            // The same order as in handleCancellationTabs applies: the adapter is set before the
            // current item, and both come before the mediator attaches.
            activity.viewPager.setCurrentItem(activity.selectedPosition);
            activity.viewPager.setOffscreenPageLimit(3);
            new TabLayoutMediator(activity.tabLayout, activity.viewPager, new ResponseDispatcher(24, activity)).attach();
            activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(14, activity));
            activity.tabLayout.setOnTabSelectedListener(new TabStyleListener(1,activity));
        } else {
            Toast.makeText(activity,
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer act = new SlidingDrawer();
                act.userLogout(activity);
            }
        }
    }

    /**
     * Kind 2 rebuilds the attachment and remark rows of
     * EmployeePending_Cancellation_DetailsActivity from requestDetails. It follows the header,
     * file-name and download-icon rules described for kind 4 in onResponse.
     */
    @SuppressLint("InflateParams")
    private void showPendingCancellationDetails(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");

        EmployeePending_Cancellation_DetailsActivity activity =
                (EmployeePending_Cancellation_DetailsActivity) target;
        if (responseCode.equals("200")) {
            {
                ((EmployeePending_Cancellation_DetailsActivity) target).list.clear();
                String attribute;
                String attributeValue;
                String attachmentFileName;
                String header;
                // Every element needs attribute, attributE_VALUE, attachmenT_FILE_NAME and header;
                // a missing one throws out of the loop, leaving list only partly refilled.
                JSONArray requestDetails = response.getJSONArray("requestDetails");
                for (int i = 0; i < requestDetails.length(); i++) {
                    JSONObject object = requestDetails.getJSONObject(i);
                    attribute = object.getString("attribute").trim();
                    attributeValue = object.getString("attributE_VALUE").trim();
                    attachmentFileName = object.getString("attachmenT_FILE_NAME").trim();
                    header = object.getString("header").trim();

                    ((EmployeePending_Cancellation_DetailsActivity) target).list.add(new Attachment(attribute, attributeValue, attachmentFileName, header));


                }


                ArrayList list = ((EmployeePending_Cancellation_DetailsActivity) target).list;



                // Row views are cleared before adding, so the layout mirrors list exactly after
                // each reply.
                activity.dynamicLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = activity.getLayoutInflater().inflate(R.layout.item_attachment, null);

                    TextView textViewAttribute = (TextView) view.findViewById(R.id.attachmentNameTextView);
                    TextView textViewAttribute_Value = (TextView) view.findViewById(R.id.attachmentValueTextView);
                    TextView remarkTetView = (TextView) view.findViewById(R.id.remarkTetView);


                    AppCompatImageView imageViewDownload = (AppCompatImageView) view.findViewById(R.id.downloadImageView);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.headerLayout);

                    String  attributeName = ((Attachment) list.get(i)).attribute;
                    String attributeValue1 = ((Attachment) list.get(i)).attributeValue;
                    String attchment_fileName = ((Attachment) list.get(i)).fileName;
                    String header1 = ((Attachment) list.get(i)).header;


                    if (header1.equals("Y")) {
                        remarkTetView.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);

                        remarkTetView.setText(attributeValue1);
                    } else {
                        remarkTetView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);

                        textViewAttribute.setText(attributeName);
                        if (attchment_fileName.equals("")) {
                            textViewAttribute_Value.setText(attributeValue1);
                            imageViewDownload.setVisibility(View.GONE);
                        } else {
                            textViewAttribute_Value.setText(attchment_fileName);
                            imageViewDownload.setVisibility(View.VISIBLE);
                            // The click listener reads list at index i when tapped, so it follows
                            // the current contents of the activity's list.
                            imageViewDownload.setOnClickListener(new ItemClickListener(activity, list, i, 11));
                        }
                    }
                    activity.dynamicLayout.addView(view);
                }
            }


        } else {
            // On failure only a toast and the optional logout happen; the previous list and row
            // views stay.
            Toast.makeText((EmployeePending_Cancellation_DetailsActivity) target,
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer act = new SlidingDrawer();
                act.userLogout((EmployeePending_Cancellation_DetailsActivity) target);
            }
        }
    }

    /**
     * Kind 3 does the same row building on EmployeeREjected_Cancellations_DetailsActivity, which
     * keeps its rows in itemList and shows them in dynamicViewLayout.
     */
    @SuppressLint("InflateParams")
    private void showRejectedCancellationDetails(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        EmployeeREjected_Cancellations_DetailsActivity activity =
                (EmployeeREjected_Cancellations_DetailsActivity) target;
        if (responseCode.equals("200")) {
            {
                ((EmployeeREjected_Cancellations_DetailsActivity) target).itemList.clear();
                String attribute;
                String attributeValue;
                String attachmentFileName;
                String header;
                JSONArray requestDetails = response.getJSONArray("requestDetails");
                for (int i = 0; i < requestDetails.length(); i++) {
                    JSONObject object = requestDetails.getJSONObject(i);
                    attribute = object.getString("attribute").trim();
                    attributeValue = object.getString("attributE_VALUE").trim();
                    attachmentFileName = object.getString("attachmenT_FILE_NAME").trim();
                    header = object.getString("header").trim();

                    ((EmployeeREjected_Cancellations_DetailsActivity) target).itemList.add(new Attachment(attribute, attributeValue, attachmentFileName, header));
                }


                ArrayList list = ((EmployeeREjected_Cancellations_DetailsActivity) target).itemList;

                // Removing old views first keeps exactly one row view per itemList entry after
                // each reply.
                activity.dynamicViewLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = activity.getLayoutInflater().inflate(R.layout.item_attachment, null);

                    TextView textViewAttribute = view.findViewById(R.id.attachmentNameTextView);
                    TextView textViewAttribute_Value = view.findViewById(R.id.attachmentValueTextView);
                    TextView remarkTetView = view.findViewById(R.id.remarkTetView);


                    AppCompatImageView imageViewDownload = view.findViewById(R.id.downloadImageView);
                    LinearLayout linearLayout = view.findViewById(R.id.headerLayout);


                    String  attributeName = ((Attachment) list.get(i)).attribute;
                    String attributeValue1 = ((Attachment) list.get(i)).attributeValue;
                    String attchment_fileName = ((Attachment) list.get(i)).fileName;
                    String header1 = ((Attachment) list.get(i)).header;


                    if (header1.equals("Y")) {
                        remarkTetView.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);


                        remarkTetView.setText(attributeValue1);
                    } else {
                        remarkTetView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);

                        textViewAttribute.setText(attributeName);
                        if (attchment_fileName.equals("")) {
                            textViewAttribute_Value.setText(attributeValue1);
                            imageViewDownload.setVisibility(View.GONE);
                        } else {
                            textViewAttribute_Value.setText(attchment_fileName);
                            imageViewDownload.setVisibility(View.VISIBLE);
                            // The download listener gets the shared itemList and this row's index,
                            // so it reads the entry present at click time.
                            imageViewDownload.setOnClickListener(new ItemClickListener(activity, list, i, 13));

                        }
                    }
                    activity.dynamicViewLayout.addView(view);
                }
            }


        } else {
            Toast.makeText((EmployeeREjected_Cancellations_DetailsActivity) target,
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer act = new SlidingDrawer();
                act.userLogout((EmployeeREjected_Cancellations_DetailsActivity) target);
            }
        }
    }

    /**
     * Kind 5 fills ApprovedLeaveFragment. Rows become LeaveEmployeeItem entries and are copied
     * into the items array. A non-empty array gets a new EmployeeListAdapter; an empty one shows
     * emptyView and hides refreshLayout.
     */
    private void populateEmployeeListE(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        ApprovedLeaveFragment fragment = (ApprovedLeaveFragment) target;
        if (responseCode.equals("200")) {
            JSONArray requestDetails = response.getJSONArray("requestDetails");

            // entries is cleared only on a "200" reply, so a failure reply keeps the previous rows
            // in memory and on screen.
            fragment.entries.clear();
            for (int i = 0; i < requestDetails.length(); i++) {
                JSONObject object = requestDetails.getJSONObject(i);

                String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                String employeeName = object.getString("employeeName").trim();

                String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                String fromDate = object.getString("toDate").trim();
                String incidentDate = object.getString("incidentDate").trim();
                String reason = object.getString("reason").trim();
                String requestId = object.getString("requestId").trim();
                String noDays = object.getString("noDays").trim();
                String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                String leaveDesc = object.getString("leaveDesc").trim();
                String cancelStatus = object.getString("cancelStatus").trim();
                String requestDate = object.getString("requestDate").trim();
                String leaveCode = object.getString("leaveCode").trim();
                String subject = object.getString("subject").trim();
                String attFileName = object.getString("attFileName").trim();
                String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();
                String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                String toHalfDay = object.getString("tO_HALF_DAY").trim();
                String dynamicView = object.getString("dynamiC_VIEW").trim();
                String deletPending = object.getString("deletE_PENDING").trim();

                // A JSON null comes back from getString as the text "null", so it is blanked for
                // these two fields only.
                if (dynamicView.equals("null")) {
                    dynamicView = "";
                }

                if (deletPending.equals("null")) {
                    deletPending = "";
                }

                fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

            }

            // The array is sized from entries after parsing, so it holds exactly the parsed rows
            // in their original order.
            fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
            int i = 0;
            for (Object item : fragment.entries) {
                fragment.items[i] = (LeaveEmployeeItem) item;
                i++;
            }


            if (fragment.items.length > 0) {

                fragment.adapter =
                        new EmployeeListAdapter(fragment.getActivity(),
                                fragment.items);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            }
            fragment.refreshLayout.setRefreshing(false);
        } else {
            // The failure path needs only Fragment's getActivity, so the target is held as a plain
            // Fragment.
            Fragment act =
                    (ApprovedLeaveFragment) target;
            Toast.makeText(act.getActivity(),
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer log = new SlidingDrawer();
                log.userLogout(act.getActivity());
            }
        }
    }

    /**
     * Kind 6 gives ApprovedCancellationsFragment the same parsing and display as
     * populateEmployeeListE.
     */
    private void populateEmployeeListF(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        ApprovedCancellationsFragment fragment = (ApprovedCancellationsFragment) target;

        if (responseCode.equals("200")) {

            JSONArray requestDetails = response.getJSONArray("requestDetails");

            fragment.entries.clear();
            for (int i = 0; i < requestDetails.length(); i++) {
                JSONObject object = requestDetails.getJSONObject(i);

                String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                String employeeName = object.getString("employeeName").trim();

                String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                String fromDate = object.getString("toDate").trim();
                String incidentDate = object.getString("incidentDate").trim();
                String reason = object.getString("reason").trim();
                String requestId = object.getString("requestId").trim();
                String noDays = object.getString("noDays").trim();
                String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                String leaveDesc = object.getString("leaveDesc").trim();
                String cancelStatus = object.getString("cancelStatus").trim();
                String requestDate = object.getString("requestDate").trim();
                String leaveCode = object.getString("leaveCode").trim();
                String subject = object.getString("subject").trim();
                String attFileName = object.getString("attFileName").trim();
                String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();
                String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                String toHalfDay = object.getString("tO_HALF_DAY").trim();
                String dynamicView = object.getString("dynamiC_VIEW").trim();
                String deletPending = object.getString("deletE_PENDING").trim();

                if (dynamicView.equals("null")) {
                    dynamicView = "";
                }

                if (deletPending.equals("null")) {
                    deletPending = "";
                }

                fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

            }

            fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
            int i = 0;
            for (Object item : fragment.entries) {
                fragment.items[i] = (LeaveEmployeeItem) item;
                i++;
            }


            // A non-empty reply always builds a fresh adapter on the new array instead of updating
            // the previous one.
            if (fragment.items.length > 0) {

                fragment.adapter =
                        new EmployeeListAdapter(fragment.getActivity(),
                                fragment.items);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            }
            // Stops the spinner after either list outcome, as in the other populate methods.
            fragment.refreshLayout.setRefreshing(false);
        } else {
            Fragment act =
                    (ApprovedCancellationsFragment) target;
            Toast.makeText(act.getActivity(),
                    responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer log = new SlidingDrawer();
                log.userLogout(act.getActivity());
            }
        }
    }

    /**
     * Fills PendingCancellationsFragment using the same parsing as populateEmployeeListE. On an
     * empty list it shows emptyView in place of the list, as populateEmployeeListE does.
     */
    private void populateEmployeeListG(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String responseCode = authentication.getString("responseCode");
        String responseMessage = authentication.getString("responseMessage");
        String redirectScreen = authentication.getString("redirectScreen");
        PendingCancellationsFragment fragment = (PendingCancellationsFragment) target;
        if (responseCode.equals("200")) {
            JSONArray requestDetails = response.getJSONArray("requestDetails");

            // Clearing before the loop keeps a repeated refresh from duplicating rows.
            fragment.entries.clear();

            for (int i = 0; i < requestDetails.length(); i++) {
                JSONObject object = requestDetails.getJSONObject(i);

                String employeeCode = JsonFieldHelper.getTrimmedString(object, "employeeId", "employeeCode");
                String employeeName = object.getString("employeeName").trim();

                String leavePeriod = JsonFieldHelper.getTrimmedString(object, "leavePeriod", "fromDate");
                String fromDate = object.getString("toDate").trim();
                String incidentDate = object.getString("incidentDate").trim();
                String reason = object.getString("reason").trim();
                String requestId = object.getString("requestId").trim();
                String noDays = object.getString("noDays").trim();
                String noHrs = JsonFieldHelper.getTrimmedString(object, "noHrs", "requestStatus");

                String leaveDesc = object.getString("leaveDesc").trim();
                String cancelStatus = object.getString("cancelStatus").trim();
                String requestDate = object.getString("requestDate").trim();
                String leaveCode = object.getString("leaveCode").trim();
                String subject = object.getString("subject").trim();
                String attFileName = object.getString("attFileName").trim();
                String requestRejectionRemark = object.getString("requestRejectionRemark").trim();
                String cancellationRejectionRemark = object.getString("cancellationRejectionRemark").trim();

                String fromHalfDay = object.getString("froM_HALF_DAY").trim();
                String toHalfDay = object.getString("tO_HALF_DAY").trim();
                String dynamicView = object.getString("dynamiC_VIEW").trim();
                String deletPending = object.getString("deletE_PENDING").trim();

                if (dynamicView.equals("null")) {
                    dynamicView = "";
                }

                if (deletPending.equals("null")) {
                    deletPending = "";
                }

                fragment.entries.add(new LeaveEmployeeItem(employeeCode, employeeName, leavePeriod, fromDate, incidentDate, reason, requestId, noDays, noHrs, leaveDesc, cancelStatus, requestDate, leaveCode, subject, attFileName, requestRejectionRemark, cancellationRejectionRemark, fromHalfDay, toHalfDay, dynamicView, deletPending));

            }

            // The array is sized from entries after the loop, so it holds exactly the parsed rows,
            // in order.
            fragment.items = new LeaveEmployeeItem[fragment.entries.size()];
            int i = 0;
            for (Object item : fragment.entries) {
                fragment.items[i] = (LeaveEmployeeItem) item;
                i++;
            }
            if (fragment.items.length > 0) {
                fragment.adapter =
                        new EmployeeListAdapter(fragment.getActivity(),
                                fragment.items);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            }
            fragment.refreshLayout.setRefreshing(false);
        } else {
            Fragment act =
                    (PendingCancellationsFragment) target;
            Toast.makeText(act.getActivity(),
                    responseMessage, Toast.LENGTH_LONG).show();
            // Logout happens only when redirectScreen equals "Login" exactly; any other value
            // leaves the user signed in after the toast.
            if (redirectScreen.equals("Login")) {
                SlidingDrawer log = new SlidingDrawer();
                log.userLogout(act.getActivity());
            }
        }
    }
}
