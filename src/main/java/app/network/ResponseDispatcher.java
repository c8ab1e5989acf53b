/*
 * Each callback method switches on kind and casts target to that branch's screen type, so a wrong
 * pairing fails with ClassCastException only when the callback fires. Most reply branches first
 * pass the reply to authenticated, which returns the server message on code "200". On any other
 * code it shows the message through refused, which logs out on a "Login" redirect, and returns
 * null. Branches then update views, show toasts or dialogs, or start reloads, and contextOf finds
 * a Context for messages from the several target types. The static pinning setup is independent of
 * the dispatching.
 */
package app.network;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.datatheorem.android.trustkit.TrustKit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actions.StatusPagerAdapter;
import app.adapters.AttachmentAdapter;
import app.adapters2.CheckableListAdapter;
import app.adapters2.PendingListFragment;
import app.adapters2.RefreshTask;
import app.attachment.AttachmentFragment;
import app.attachment.DialogClickListener;
import app.attachment.ReportFragment;
import app.directory.DirectoryFragment;
import app.documents.DocumentSignatureFragment;
import app.leave.LabelParts;
import app.leave.callbacks.DashboardFragment;
import callbacks.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsSwitchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreAutoCompleteChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NavigateDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.Separation_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.DropDownChooserActivity;
import pdf.PermissionDialog;
import reimbursement.ClaimArrayAdapter;
import reimbursement.JourneyAdapter;
import selectedValues.ResponseListener2;

/**
 * One listener object serves many screens: the int given at construction picks, for each kind of
 * callback, the screen it serves and the type target is cast to. The same number can mean
 * different screens in different callbacks (2 is the acknowledgement reply, the pending-list
 * refresh and the disciplinary search), so an instance is only usable for the callbacks its
 * creator wires it to. The class also holds the app's certificate pinning, set up once by
 * initialize.
 */
public final class ResponseDispatcher implements ResponseListener2, SwipeRefreshLayout.OnRefreshListener,
        SearchView.OnQueryTextListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback,
        BottomNavigationView.OnNavigationItemSelectedListener, OnCompleteListener, Response.Listener {
    /** The pinning configuration every HTTPS connection is checked against; null until initialize. */
    public static TrustKit instance;

    /**
     * Nothing is checked when the listener is built; kind is only interpreted inside each
     * callback's switch.
     */
    public final int kind;
    /**
     * The listener keeps a strong reference to its screen or adapter for as long as the listener
     * itself stays reachable.
     */
    public final Object target;

    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the pins from the app's network security configuration (the XML resource given). Later
     * calls in the same process keep the configuration already read.
     */
    public static synchronized void initialize(Context context, int networkSecurityConfigId) {
        // The early return keeps the first configuration, and synchronized stops two threads from
        // both initializing at once.
        if (instance != null) {
            return;
        }
        try {
            instance = TrustKit.initializeWithNetworkSecurityConfiguration(context, networkSecurityConfigId);
        } catch (IllegalStateException alreadyInitialized) {
            // TrustKit throws IllegalStateException when it was already initialized elsewhere in
            // the process, so the existing instance is taken instead of failing.
            instance = TrustKit.getInstance();
        }
    }

    /** The reply of a request. Each kind checks authenticationResponse first; see refused. */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // A reply without the authentication object or its keys throws JSONException to the
        // caller, because authenticated reads them with getJSONObject and getString.
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 only write the message into the status text. On a refusal the
                // message is null and the text is left as it was.
                ReportFragment fragment = (ReportFragment) target;
                String message = authenticated(fragment.getActivity(), response);
                if (message != null) {
                    fragment.statusTextView.setText(message);
                }
                return;
            }
            case 1: {
                AttachmentFragment fragment = (AttachmentFragment) target;
                String message = authenticated(fragment.getActivity(), response);
                if (message != null) {
                    fragment.statusText.setText(message);
                }
                return;
            }
            case 2: {
                // The acknowledgement was saved: OK returns to the home screen.
                AcknowledgementSignatureActivity activity = (AcknowledgementSignatureActivity) target;
                String message = authenticated(activity, response);
                if (message != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The dialog cannot be dismissed without OK, so the navigation done by
                    // NavigateDialogClickListener with action 0 always runs after a success.
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", new NavigateDialogClickListener(this, 0));
                    builder.create().show();
                }
                return;
            }
            case 3: {
                AttachmentAdapter adapter = (AttachmentAdapter) target;
                // Kinds 3, 7 and 10 differ only in their adapter type and in the action code given
                // to the dialog's OK button: 3, 12 and 15 respectively.
                showResult(adapter.context, response, 3);
                return;
            }
            case 4: {
                PendingListFragment fragment = (PendingListFragment) target;
                // The spinner stops before the authentication check, so it also stops when the
                // session is refused.
                fragment.refreshLayout.setRefreshing(false);
                String message = authenticated(fragment.getActivity(), response);
                if (message != null) {
                    // loaded becomes true and the adapter is rebuilt only on success. A refused
                    // reply leaves the previous list in place.
                    fragment.loaded = true;
                    fragment.adapter = ApiResponseCallback.showApproverRequests(fragment, ApiResponseCallback.approverRequests(response, fragment.items),
                            fragment.listView, fragment.statusText, fragment.refreshLayout);
                }
                return;
            }
            case 7: {
                ClaimArrayAdapter adapter = (ClaimArrayAdapter) target;
                showResult(adapter.context, response, 12);
                return;
            }
            case 10: {
                JourneyAdapter adapter = (JourneyAdapter) target;
                showResult(adapter.context, response, 15);
                return;
            }
            case 12: {
                // The agreement was accepted: the screen closes; from sign-in, the user goes on home, to the drawer of the user's design.
                Agrement_Activity activity = (Agrement_Activity) target;
                String message = authenticated(activity, response);
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    // Only the sign-in path creates the session and opens the drawer, choosing the
                    // drawer class by appDesignVersion ("V1" or any other value). The activity
                    // finishes on every success.
                    if (activity.source.equals("Login")) {
                        activity.sessionManager.createLoginSession(activity.mobileUserId);
                        activity.startActivity(new android.content.Intent(activity, activity.appDesignVersion.equals("V1")
                                ? ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K.class : SlidingDrawer.class));
                    }
                    activity.finish();
                }
                return;
            }
            case 29: {
                Attendance_Employee_SearchActivity activity = (Attendance_Employee_SearchActivity) target;
                // This reply uses capitalized keys (AuthenticationResponse, ResponseCode), so it
                // is checked here directly instead of through authenticated, which reads lowercase
                // keys.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                if (!authentication.getString("ResponseCode").equals("200")) {
                    refused(activity, authentication.getString("ResponseMessage"), authentication.getString("RedirectScreen"));
                    return;
                }
                // Both lists are cleared before they are refilled, so a repeated search does not
                // pile up rows. Each row is added twice as separate objects, so one list can be
                // narrowed while the other stays whole.
                activity.employeeList.clear();
                activity.employeeListCopy.clear();
                JSONObject requestDetails = response.getJSONObject("RequestDetails");
                if (requestDetails.has("Table")) {
                    JSONArray table = requestDetails.getJSONArray("Table");
                    for (int i = 0; i < table.length(); i++) {
                        JSONObject row = table.getJSONObject(i);
                        // text turns a missing key, or the literal string "null", into "", so
                        // every LabelParts gets non-null parts.
                        String code = text(row, "Employee Code");
                        String name = text(row, "Employee Name");
                        String designation = text(row, "Designation");
                        String department = text(row, "Department");
                        activity.employeeList.add(new LabelParts(code, name, designation, department));
                        activity.employeeListCopy.add(new LabelParts(code, name, designation, department));
                    }
                    // The adapter is only replaced when rows arrived. An empty or missing Table
                    // leaves the list view's adapter as it was, with its lists now cleared.
                    if (activity.employeeList.size() > 0) {
                        activity.adapter = new CheckableListAdapter(1, activity, activity.selectedCodes, activity.employeeList);
                        activity.listView.setAdapter(activity.adapter);
                    }
                }
                return;
            }
            default: {
                // 5 (travel attachment delete), 6 (request status), 8 and 9 (claim lists), 11 (exit
                // stage), 20 (attendance options) and 28 (attendance calendar): the server's
                // message is shown, and a refused session logs out.
                Context context = contextOf(target);
                // contextOf may return null here for a target type it does not know.
                String message = authenticated(context, response);
                // An empty success message shows no toast, but the kind 5 reload below still runs.
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
                if (kind == 5 && message != null) {
                    // the receipt removed: the claim's lines load again, the line without it
                    ((ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity) context).fetchClaimDetails();
                }
            }
        }
    }

    @Override
    public void onError(String message, String title) {
        // Only kind 4 has a spinner to stop on a network error; every kind then shows the message
        // as a toast.
        switch (kind) {
            case 4:
                ((PendingListFragment) target).refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
        Context context = contextOf(target);
        // Targets that contextOf does not recognize get no toast at all.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Pull to refresh: the screen loads its list again. */
    @Override
    public void onRefresh() {
        // Refresh kinds map to RefreshTask codes: 2 to 0, 12 to 12, 17 to 16, 26 to 22, 27 to 25,
        // and any other kind to 28. For example, a listener built with kind 17 runs
        // RefreshTask(16, target).
        switch (kind) {
            case 2:
                new RefreshTask(0, target).run();
                return;
            case 11: {
                Dynamic_Web_View_Activity activity = (Dynamic_Web_View_Activity) target;
                activity.webView.reload();
                // The spinner is stopped right after reload is called, without waiting for the
                // page to finish loading.
                activity.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 12:
                new RefreshTask(12, target).run();
                return;
            case 17:
                new RefreshTask(16, target).run();
                return;
            case 26:
                new RefreshTask(22, target).run();
                return;
            case 27:
                new RefreshTask(25, target).run();
                return;
            default:
                new RefreshTask(28, target).run();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Kind 0 passes the query as both the page name and its title. Returning false for other
        // kinds leaves the submit to the SearchView's default handling.
        switch (kind) {
            case 0:
                ((SlidingDrawer_New) target).displaySelectedPageFromName(query, query);
                return true;
            case 6:
                DirectoryFragment.searchEmployees((DirectoryFragment) target, query);
                return true;
            default:
                return false;
        }
    }

    /** The typed text narrows the screen's list (or asks the server, for 3). */
    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            // Most kinds filter their adapter locally on each keystroke, while kind 3 asks the
            // server for matches.
            case 2:
                ((DisciplinaryDropDownDBChooserActivity) target).itemAdapter.getFilter().filter(text);
                return true;
            case 3:
                ((InfoStoreAutoCompleteChooserActivity) target).fetchAutoCompleteText(text);
                return true;
            case 4:
                ((InfoStore_DropDownDBChooserActivity) target).adapter.getFilter().filter(text);
                return true;
            case 5:
                ((InsuranceDropDownDBChooserActivity) target).adapter.getFilter().filter(text);
                return true;
            case 7:
                ((Separation_DropDownDBChooserActivity) target).adapter.getFilter().filter(text);
                return true;
            case 8:
                ((Tax_Declaration_DropDownChooser_Activity) target).adapter.getFilter().filter(text);
                return true;
            case 10: {
                DropDownChooserActivity activity = (DropDownChooserActivity) target;
                // Clearing the text brings back the scroll view. Any other text hides the scroll
                // view, shows the list and filters it.
                if (text.isEmpty()) {
                    activity.showScrollView();
                } else {
                    activity.scrollView.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.adapter.getFilter().filter(text);
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Each tab shows its title and the count of its page. Kind 6 draws the attendance dashboard's
     * tabs from its pager adapter, the way TabsPagerAdapter.createItemView draws the approver's.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 6: {
                StatusPagerAdapter adapter = ((AttendanceDashBoardEmployee) target).pagerAdapter;
                // Positions above 3 (the fifth tab and later) use the compact layout.
                View tabView = LayoutInflater.from(adapter.context).inflate(position > 3 ? R.layout.custom_tab_compact : R.layout.custom_tab, null);
                TextView title = (TextView) tabView.findViewById(R.id.lblCount);
                title.setText(String.valueOf(adapter.pendingItems.get(position)));
                TextView count = (TextView) tabView.findViewById(R.id.lblTitle);
                count.setText(String.valueOf(adapter.approvedItems.get(position)));
                // Only the adapter's current position gets the highlighted background and colors;
                // the other tabs keep the layout's defaults.
                if (adapter.position == position) {
                    tabView.findViewById(R.id.tabContainer).setBackground(ResourcesCompat.getDrawable(adapter.context.getResources(), adapter.pageNumber, null));
                    title.setTextColor(adapter.pageSize);
                    count.setTextColor(adapter.pageSize);
                }
                tab.setCustomView(tabView);
                return;
            }
            default:
                // Every kind other than 6 takes its tab view from the leave request tabs
                // activity's pager adapter.
                tab.setCustomView(((EmployeeLeaveRequestTabsActivity) target).pagerAdapter.getTabView(position));
        }
    }

    /** A storage permission answer: granted resumes the download the screen asked for. */
    @Override
    public void onActivityResult(Object result) {
        // Only a Boolean TRUE counts as granted; null or any other object is treated as a denial.
        boolean granted = Boolean.TRUE.equals(result);
        switch (kind) {
            case 1: {
                AttachmentFragment fragment = (AttachmentFragment) target;
                if (granted) {
                    fragment.submitRequest();
                } else {
                    new PermissionDialog(fragment.getActivity()).show();
                }
                return;
            }
            case 7: {
                AttendanceFragment fragment = (AttendanceFragment) target;
                if (!granted) {
                    new PermissionDialog(fragment.getActivity()).show();
                } else if (fragment.exportPending) {
                    fragment.fetchExportRequest();
                }
                return;
            }
            // Kind 15 reacts only to a denial; a grant needs no further step.
            case 15:
                if (!granted) {
                    new PermissionDialog((InfoStoreEditActivity) target).show();
                }
                return;
            case 18: {
                ApproverCancellationPendingDetailsActivity activity = (ApproverCancellationPendingDetailsActivity) target;
                if (granted) {
                    ApproverCancellationPendingDetailsActivity.downloadAttachment(activity);
                } else {
                    new PermissionDialog(activity).show();
                }
                return;
            }
            case 20: {
                ApproverPendingLeaveRequest_DetailsActivity activity = (ApproverPendingLeaveRequest_DetailsActivity) target;
                if (granted) {
                    ApproverPendingLeaveRequest_DetailsActivity.openAttachment(activity);
                } else {
                    new PermissionDialog(activity).show();
                }
                return;
            }
            // Kinds without a branch of their own are taken to be the employee pending-details
            // screen.
            default: {
                EmployeePending_DetailsActivity activity = (EmployeePending_DetailsActivity) target;
                if (granted) {
                    EmployeePending_DetailsActivity.saveAttachmentByType(activity);
                } else {
                    new PermissionDialog(activity).show();
                }
            }
        }
    }

    /** The leave dashboard's bottom menu: the tapped item becomes the selected one. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DashboardFragment fragment = (DashboardFragment) target;
        // Android shows the item as selected only when this returns true, so the tap takes effect
        // only while the fragment is attached.
        return fragment.isAdded();
    }

    /** Notifications were turned off (the topic unsubscribed): the server is told on success. */
    @Override
    public void onComplete(Task task) {
        // A failed unsubscribe sends nothing to the server.
        if (!task.isSuccessful()) {
            return;
        }
        // The target's type decides which screen reports the "I" status: a settings switch sends
        // its own key and name, and any other target is cast to the home dashboard.
        if (target instanceof SettingsSwitchListener) {
            SettingsSwitchListener listener = (SettingsSwitchListener) target;
            SettingsActivity.sendSettingsUpdate(listener.activity, "I", listener.settingKey, listener.switchName, "");
        } else {
            HomeDashboardFragment.updateSubscriptionStatus((HomeDashboardFragment) target, "I");
        }
    }

    /**
     * The reply to the signature upload: when it carries a file name, the acknowledgement is sent
     * for that file.
     */
    @Override
    public void onResponse(Object data) {
        DocumentSignatureFragment fragment = (DocumentSignatureFragment) target;
        try {
            // The raw reply bytes are decoded as UTF-8, and this reply also uses capitalized keys.
            JSONObject json = new JSONObject(new String(((NetworkResponse) data).data, StandardCharsets.UTF_8));
            JSONObject authentication = json.getJSONObject("AuthenticationResponse");
            if (authentication.getString("ResponseCode").equals("200")) {
                fragment.submitAcknowledgement(json.getJSONObject("RequestDetails").getString("FileName"));
            } else {
                refused(fragment.getActivity(), authentication.getString("ResponseMessage"), authentication.getString("RedirectScreen"));
            }
        } catch (JSONException e) {
            // A malformed reply is only printed to the log; the user sees no message and nothing
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * The server's message when the reply's authenticationResponse has code "200"; otherwise the
     * refusal is handled (see refused) and null is returned.
     */
    private static String authenticated(Context context, JSONObject response) throws JSONException {
        // Missing keys throw JSONException to the calling branch rather than counting as a
        // refusal.
        JSONObject authentication = response.getJSONObject("authenticationResponse");
        String message = authentication.getString("responseMessage");
        if (authentication.getString("responseCode").equals("200")) {
            return message;
        }
        refused(context, message, authentication.getString("redirectScreen"));
        return null;
    }

    /** Shows the server's message; a reply that redirects to Login ends the session. */
    private static void refused(Context context, String message, String redirectScreen) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // Only the "Login" redirect logs out; any other redirect value only shows the toast.
        if (redirectScreen.equals("Login")) {
            new SlidingDrawer().userLogout(context);
        }
    }

    /**
     * A change the user asked for was made: the message of the last detail row is shown, and OK
     * takes the user back to the list (app.attachment.DialogClickListener with the given action).
     */
    private void showResult(Context context, JSONObject response, int action) throws JSONException {
        String message = authenticated(context, response);
        if (message == null) {
            return;
        }
        // The loop keeps overwriting the message, so the last row wins. For example, rows "Saved"
        // and "Done" show "Done"; with no requestDetails the authentication message is shown
        // instead.
        if (response.has("requestDetails")) {
            JSONArray details = response.getJSONArray("requestDetails");
            for (int i = 0; i < details.length(); i++) {
                message = details.getJSONObject(i).getString("responseMessage").trim();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Reimbursement Alert");
        builder.setCancelable(false);
        builder.setMessage(message);
        // The dialog's OK button gets the action code together with this listener, so its handler
        // can reach the target.
        builder.setPositiveButton("OK", new DialogClickListener(action, this));
        builder.create().show();
    }

    /** The row's value under key, or "" when missing or null. */
    private static String text(JSONObject row, String key) throws JSONException {
        // For example, {"Employee Code":"null"} gives "", and a row without the key also gives "".
        String value = row.has(key) ? row.getString(key) : "";
        return value.equals("null") ? "" : value;
    }

    /** The context of the screen an instance serves, for messages. */
    private static Context contextOf(Object target) {
        // Context is tested first and Fragment second; a detached fragment's getActivity may give
        // null. Adapters and listeners follow, and unknown types give null.
        if (target instanceof Context) {
            return (Context) target;
        }
        if (target instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) target).getActivity();
        }
        if (target instanceof app.ui3.DetailsAdapter) {
            return ((app.ui3.DetailsAdapter) target).context;
        }
        if (target instanceof app.exit.StageListAdapter) {
            return ((app.exit.StageListAdapter) target).context;
        }
        if (target instanceof reimbursement.ClaimListCallback) {
            return ((reimbursement.ClaimListCallback) target).adapter.context;
        }
        if (target instanceof app.trf.attachment.DeleteConfirmListener) {
            // The delete listener reaches its context through parent and then screen, so both must
            // be set before a reply arrives.
            return ((app.trf.attachment.DeleteConfirmListener) target).parent.screen.context;
        }
        if (target instanceof AttachmentAdapter) {
            return ((AttachmentAdapter) target).context;
        }
        if (target instanceof ClaimArrayAdapter) {
            return ((ClaimArrayAdapter) target).context;
        }
        if (target instanceof JourneyAdapter) {
            return ((JourneyAdapter) target).context;
        }
        return null;
    }
}
