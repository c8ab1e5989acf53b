/*
 * Handles the dashboard's server replies, and the `action` value picks the stage. Stage 0 reads
 * the user's date format, stores it in AttendanceDashBoardEmployee's static pattern fields, and
 * then posts the count request with a stage-1 listener. Any other stage reads the tab counts, the
 * approver counts and the rectification type list, then builds and attaches the tab pager. In both
 * stages, a ResponseCode other than "200" shows the server message, and the user is logged out
 * when RedirectScreen is "Login". onError shows the message as a toast whatever the stage.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.actions.StatusPagerAdapter;
import callbacks.ResponseListener;
import common.AppConstants;
import app.network.ResponseDispatcher;
import helpers.ListHelpers;
import app.employee.CodePair;
import app.network2.ApiClient;
import com.google.android.material.tabs.TabLayoutMediator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceDashBoardResponseListener
        implements ResponseListener {
    public final int action;
    public final AttendanceDashBoardEmployee dashboard;

    public AttendanceDashBoardResponseListener(AttendanceDashBoardEmployee dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onError(String message, String details) {
        switch (action) {
            case 0:
                Toast.makeText(this.dashboard.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.dashboard.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }


    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // After a turn the screen re-opens its page, replacing the restored dashboard, whose
        // replies still come: that one has no screen to fill.
        if (!this.dashboard.isAdded()) {
            return;
        }
        switch (action) {
            case 0: {
                // All four authentication fields are read before the code is checked. A reply
                // missing any of them throws JSONException to the caller.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // If the Table is missing or empty, nothing is stored and no count request is
                    // sent, so the dashboard stays unfilled.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            String dateFormat = row.getString("DateFormat");
                            AttendanceDashBoardEmployee.datePattern = dateFormat;
                            // The upper-case copy is taken from the raw value before the fallback
                            // below. When the server sends "", datePattern becomes "dd/MM/yyyy"
                            // but datePatternUpper stays "".
                            AttendanceDashBoardEmployee.datePatternUpper = dateFormat.toUpperCase();
                            String pattern = AttendanceDashBoardEmployee.datePattern;
                            if (!(pattern.equals("") | pattern.equals("null"))) {
                                pattern = AttendanceDashBoardEmployee.datePattern;
                            } else {
                                pattern = "dd/MM/yyyy";
                            }

                            AttendanceDashBoardEmployee.datePattern = pattern;
                            this.dashboard.getClass();
                            String url = AppConstants.baseUrl + AppConstants.apiEndpoint;
                            JSONObject request = new JSONObject();
                            this.dashboard.getResources().getString(R.string.moduleid);

                            try {
                                // The request asks for status "P", page 1, 10 records. It also
                                // carries the dashboard's current date range and its selected
                                // rectification type.
                                request.accumulate("moduleId", "1");
                                request.accumulate("employeeId", this.dashboard.employeeId);
                                request.accumulate("companyId", this.dashboard.companyId);
                                request.accumulate("status", "P");
                                request.accumulate("userCode", this.dashboard.mobileUserId);
                                request.accumulate("SessionKey", this.dashboard.sessionKey);
                                request.accumulate("fromDate", this.dashboard.fromDate);
                                request.accumulate("toDate", this.dashboard.toDate);
                                request.accumulate("rectificationTypeId", this.dashboard.searchLeaveTypeValue);
                                request.accumulate("pageNo", 1);
                                request.accumulate("noRecord", 10);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The reply comes back to a new listener with action 1, so it is
                            // handled by the default branch below.
                            new ApiClient(this.dashboard.getActivity()).postPinChange(url, request, new AttendanceDashBoardResponseListener(this.dashboard, 1));
                        }
                    }
                } else {
                    Toast.makeText(this.dashboard.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.dashboard.getActivity());
                    }
                }
                return;
            }
            default: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // DashboardCount is required once the code is "200": getJSONObject throws if
                    // it is missing.
                    JSONObject dashboardCount = requestDetails.getJSONObject("DashboardCount");
                    boolean hasTable = dashboardCount.has("Table");
                    String zero = "0";
                    if (hasTable) {
                        JSONArray table = dashboardCount.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            // The literal string "null" stands for no count and is replaced by
                            // "0".
                            String approvedRejected = row.getString("N_APPROVEDREJECTED").trim();
                            String pending = row.getString("N_PENDING").trim();
                            String finalSubmit = row.getString("N_FINALSUBMIT").trim();
                            String cancelled = row.getString("N_CANCEL").trim();
                            if (approvedRejected.equals("null")) {
                                approvedRejected = "0";
                            }

                            if (pending.equals("null")) {
                                pending = "0";
                            }

                            if (finalSubmit.equals("null")) {
                                finalSubmit = "0";
                            }

                            if (cancelled.equals("null")) {
                                cancelled = "0";
                            }

                            // set() overwrites slots 0 to 3, so tabCount must already hold at
                            // least four entries. Slot order is final-submit, pending,
                            // approved/rejected, cancelled, matching the first four tab titles
                            // built below.
                            this.dashboard.tabCount.set(0, finalSubmit);
                            this.dashboard.tabCount.set(1, pending);
                            this.dashboard.tabCount.set(2, approvedRejected);
                            this.dashboard.tabCount.set(3, cancelled);
                        }
                    }

                    if (dashboardCount.has("Table1")) {
                        // isLoaded becomes true whenever Table1 is present, even if it is empty.
                        // It is later passed to the adapter as its flag.
                        this.dashboard.isLoaded = true;
                        JSONArray approverTable = dashboardCount.getJSONArray("Table1");
                        if (approverTable.length() > 0) {
                            JSONObject approverRow = approverTable.getJSONObject(0);
                            String approverApprovedRejected = approverRow.getString("N_APPROVED_REJECTED").trim();
                            String approverPending = approverRow.getString("N_PENDING_APPROVAL").trim();
                            if (approverApprovedRejected.equals("null")) {
                                approverApprovedRejected = "0";
                            }

                            if (approverPending.equals("null")) {
                                approverPending = zero;
                            }

                            // The two approver counts are appended after the four employee counts,
                            // which gives six entries when an approver row exists.
                            this.dashboard.tabCount.add(approverApprovedRejected);
                            this.dashboard.tabCount.add(approverPending);
                        }
                    } else {
                        this.dashboard.isLoaded = false;
                    }

                    if (requestDetails.has("RectificationMaster")) {
                        // Both type lists are cleared and rebuilt on every reply. Each starts with
                        // "All", and the code-pair list gives "All" an empty value.
                        JSONObject rectificationMaster = requestDetails.getJSONObject("RectificationMaster");
                        if (rectificationMaster.has("Table")) {
                            JSONArray types = rectificationMaster.getJSONArray("Table");
                            this.dashboard.leav_request_Listdata.clear();
                            this.dashboard.leav_History_Listdata.clear();
                            this.dashboard.leav_request_Listdata.add("All");
                            this.dashboard.leav_History_Listdata.add(new CodePair("All", ""));

                            String value;
                            String text;
                            // The body adds only the display text. The step expression is
                            // ListHelpers.addAndAdvance, given the row's text, its value and
                            // leaveHistoryList, and the next index comes from its return value.
                            for (int i = 0; i < types.length(); i = ListHelpers.addAndAdvance(text, value, this.dashboard.leav_History_Listdata, i, 1)) {
                                JSONObject type = types.getJSONObject(i);
                                value = type.getString("VALUEFIELD");
                                text = type.getString("TEXTFIELD");
                                this.dashboard.leav_request_Listdata.add(text);
                            }
                        }
                    }

                    FragmentManager fragmentManager = this.dashboard.getActivity().getSupportFragmentManager();
                    FragmentActivity activity = this.dashboard.getActivity();
                    // The adapter gets this same list object, not a copy, so later changes to
                    // tabCount are visible through adapter.approvedItems.
                    ArrayList counts = this.dashboard.tabCount;
                    int position = this.dashboard.selectedPosition;
                    String fromDate = this.dashboard.fromDate;
                    String toDate = this.dashboard.toDate;
                    String rectificationType = this.dashboard.searchLeaveTypeValue;
                    Lifecycle lifecycle = this.dashboard.getLifecycle();
                    boolean hasApproverTabs = this.dashboard.isLoaded;
                    // A new adapter is built on every reply, and the filter values are passed in
                    // as they stand now.
                    StatusPagerAdapter adapter = new StatusPagerAdapter(fragmentManager, lifecycle);
                    adapter.pendingItems = new ArrayList();
                    adapter.context = activity;
                    adapter.approvedItems = counts;
                    adapter.position = position;
                    int count;
                    // The adapter's page count is the number of counts: four, or six when approver
                    // counts were appended.
                    adapter.count = count = counts.size();
                    adapter.filterOne = fromDate;
                    adapter.filterTwo = toDate;
                    adapter.filterThree = rectificationType;
                    adapter.flag = hasApproverTabs;
                    adapter.pendingItems.add(0, "Pending for Submission");
                    adapter.pendingItems.add(1, "Pending for Approval");
                    adapter.pendingItems.add(2, "Approved/Rejected");
                    adapter.pendingItems.add(3, "Cancelled");
                    // The fifth and sixth titles match the two approver counts appended earlier,
                    // in the same order: approved/rejected, then pending approval.
                    if (count == 6) {
                        adapter.pendingItems.add("Approved/Rejected");
                        adapter.pendingItems.add("Pending for Approval");
                    }

                    // Page number and page size come from theme attributes of the current activity
                    // theme.
                    adapter.pageNumber = ThemeUtils.resolveThemeValue(activity, R.attr.pageNumber);
                    ThemeUtils.resolveThemeValue(activity, R.attr.appDesignVersionColor);
                    adapter.pageSize = ThemeUtils.resolveThemeAttribute(activity, R.attr.textSummaryViewTitle);
                    this.dashboard.pagerAdapter = adapter;
                    this.dashboard.viewpager.setAdapter(adapter);
                    // Reopens the tab the user last had selected, rather than the first one.
                    this.dashboard.viewpager.setCurrentItem(this.dashboard.selectedPosition);
                    // Keeps up to three pages on each side alive, so all tabs stay loaded while
                    // the user swipes.
                    this.dashboard.viewpager.setOffscreenPageLimit(3);
                    // The mediator builds each tab through the dispatcher, and the page-change
                    // callback then keeps selectedPosition in step with swipes.
                    new TabLayoutMediator(this.dashboard.tabLayout, this.dashboard.viewpager, new ResponseDispatcher(6, this.dashboard)).attach();
                    this.dashboard.viewpager.registerOnPageChangeCallback(new TabPageChangeListener(4, this.dashboard));
                    // The selected tab's custom view gets its title tinted with primaryColor, so
                    // it stands out as soon as the tabs appear.
                    View tabView = this.dashboard.tabLayout.getTabAt(this.dashboard.selectedPosition).getCustomView();
                    ((TextView) tabView.findViewById(R.id.lblTitle)).setTextColor(this.dashboard.primaryColor);
                    TextView tabText = tabView.findViewById(R.id.lblCount);
                    this.dashboard.tabLayout.setOnTabSelectedListener(new TabStyler(21, this.dashboard));
                } else {
                    // A non-200 code leaves the existing pager as it is.
                    Toast.makeText(this.dashboard.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.dashboard.getActivity());
                    }
                }

                return;
            }
        }
    }
}
