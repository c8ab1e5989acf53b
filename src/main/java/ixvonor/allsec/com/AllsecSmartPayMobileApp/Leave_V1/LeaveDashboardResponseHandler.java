/*
 * Handles the two server replies that build the leave approver dashboard, with kind choosing the
 * branch. A kind-0 handler checks the authentication block and stores the date format in
 * LeaveDashBoardApprover's static fields. It then posts the dashboard request with a new kind-1
 * handler. The kind-1 reply fills the dashboard's tabCounts, leave-type lists and config list,
 * then builds the pager adapter, attaches the tab mediator and colours the selected tab. In either
 * branch, a ResponseCode other than "200" shows the server message and logs out when the server
 * names the Login screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.leave.LeaveDashboardConfig;
import app.leave.callbacks.TabStyleListener;
import app.leave.callbacks2.PendingApproverPagerAdapter;
import app.network2.ApiClient;
import common.AppConstants;
import util.ListUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveDashboardResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 picks the branch for the first reply, which reads the date format and sends the dashboard
     * request; any other value picks the branch for the dashboard reply.
     */
    public final int kind;
    public final LeaveDashBoardApprover dashboard;

    public LeaveDashboardResponseHandler(LeaveDashBoardApprover leaveDashBoardApprover, int i) {
        this.kind = i;
        this.dashboard = leaveDashBoardApprover;
    }

    @Override
    public final void onError(String errorMessage, String pinChange) {
        // Both kinds react the same way, with a long toast of errorMessage.
        switch (this.kind) {
            case 0:
                LeaveDashBoardApprover leaveDashBoardApprover = this.dashboard;
                Toast.makeText(leaveDashBoardApprover.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                break;
            default:
                LeaveDashBoardApprover leaveDashBoardApprover2 = this.dashboard;
                Toast.makeText(leaveDashBoardApprover2.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0:
                LeaveDashBoardApprover leaveDashBoardApprover = this.dashboard;
                // getJSONObject and getString throw JSONException when a key is missing, and this
                // method declares it, so a reply lacking AuthenticationResponse or any of its
                // three fields leaves the handler before anything is shown.
                JSONObject AuthenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = AuthenticationResponse.getString("ResponseCode");
                String Message = AuthenticationResponse.getString("ResponseMessage");
                String RedirectScreen = AuthenticationResponse.getString("RedirectScreen");

                // The code arrives as a string and must equal "200" exactly; any other text goes
                // to the else branch.
                if (ResponseCode.equals("200")) {
                    JSONObject RequestDetails = response.getJSONObject("RequestDetails");

                    // With no Table, or an empty one, datePattern keeps whatever value it had
                    // before.
                    if (RequestDetails.has("Table")) {
                        JSONArray Table = RequestDetails.getJSONArray("Table");
                        if (Table.length() > 0) {
                            JSONObject internalObject = Table.getJSONObject(0);
                            LeaveDashBoardApprover.datePattern = internalObject.getString("DateFormat");
                            // ToDateTouchListener compares the start field against this
                            // upper-cased copy to tell whether a from date was picked; both fields
                            // are static, so every listener sees the latest pattern.
                            LeaveDashBoardApprover.datePatternUpper = LeaveDashBoardApprover.datePattern.toUpperCase();
                        }
                    }

                    SharedPreferences sessionmanager = LeaveDashBoardApprover.preferences;

                    // Request the dashboard counts and configuration; the reply is handled by the default branch
                    String url = AppConstants.baseUrl + AppConstants.leaveApproverDashboardUrl;
                    // Each key is accumulated once on a fresh object, so each holds a single
                    // value; accumulating the same key twice would turn it into an array.
                    JSONObject requestBody = new JSONObject();
                    leaveDashBoardApprover.getResources().getString(R.string.empty_json);
                    try {
                        requestBody.accumulate("moduleId", "13");
                        requestBody.accumulate("employeeId", leaveDashBoardApprover.employeeId);
                        requestBody.accumulate("companyId", leaveDashBoardApprover.companyId);
                        requestBody.accumulate("role", leaveDashBoardApprover.role);
                        requestBody.accumulate("SessionKey", leaveDashBoardApprover.sessionKey);
                        requestBody.accumulate("employeeCodes", leaveDashBoardApprover.employeeCodes);
                        requestBody.accumulate("fromDate", leaveDashBoardApprover.fromDate);
                        requestBody.accumulate("toDate", leaveDashBoardApprover.toDate);
                        requestBody.accumulate("leaveId", leaveDashBoardApprover.searchLeaveType);
                        requestBody.accumulate("pageNo", 1);
                        requestBody.accumulate("noRecord", 10);
                    } catch (JSONException e) {
                        // If an accumulate fails, only the stack trace is printed, and the request
                        // below is still sent with the keys added so far.
                        e.printStackTrace();
                    }
                    // Kind 1 routes the reply to the default branch; because the switch singles
                    // out only 0, any other kind would do the same.
                    new ApiClient(leaveDashBoardApprover.getActivity()).post(url, requestBody,
                            new LeaveDashboardResponseHandler(leaveDashBoardApprover, 1));
                } else {
                    // Failure path: the server message is shown, and only a RedirectScreen of
                    // exactly "Login" also logs the user out.
                    Toast.makeText(leaveDashBoardApprover.getActivity(), Message, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(leaveDashBoardApprover.getActivity());
                    }
                }
                break;
            default:
                LeaveDashBoardApprover leaveDashBoardApprover2 = this.dashboard;
                JSONObject AuthenticationResponse2 = response.getJSONObject("AuthenticationResponse");
                String ResponseCode2 = AuthenticationResponse2.getString("ResponseCode");
                String Message2 = AuthenticationResponse2.getString("ResponseMessage");
                String RedirectScreen2 = AuthenticationResponse2.getString("RedirectScreen");

                if (ResponseCode2.equals("200")) {
                    JSONObject RequestDetails2 = response.getJSONObject("RequestDetails");
                    // DashboardConfig, Dashboardcount and, below, LeaveTypeFilter are required; a
                    // missing one throws JSONException out of this method before the pager is
                    // built.
                    JSONObject DashboardConfig = RequestDetails2.getJSONObject("DashboardConfig");
                    JSONObject Dashboardcount = RequestDetails2.getJSONObject("Dashboardcount");
                    if (Dashboardcount.has("Table")) {
                        JSONArray Table = Dashboardcount.getJSONArray("Table");
                        if (Table.length() > 0) {
                            JSONObject internalObject = Table.getJSONObject(0);

                            // Each count is trimmed first, so surrounding spaces neither reach the
                            // tabs nor stop the null check below.
                            String p = internalObject.getString("N_PENDING").trim();
                            String a = internalObject.getString("N_APPROVED").trim();
                            String r = internalObject.getString("N_REJECTED").trim();
                            String c = internalObject.getString("N_CANCELD").trim();

                            // A JSON null comes back from getString as the text "null", so such
                            // counts show as 0.
                            if (p.equals("null")) {
                                p = "0";
                            }
                            if (a.equals("null")) {
                                a = "0";
                            }
                            if (r.equals("null")) {
                                r = "0";
                            }
                            if (c.equals("null")) {
                                c = "0";
                            }

                            // set needs tabCounts to hold at least four entries already. The order
                            // pending, approved, rejected, cancelled matches the first four tab
                            // titles below.
                            leaveDashBoardApprover2.tabCounts.set(0, p);
                            leaveDashBoardApprover2.tabCounts.set(1, a);
                            leaveDashBoardApprover2.tabCounts.set(2, r);
                            leaveDashBoardApprover2.tabCounts.set(3, c);
                        }
                    }

                    if (Dashboardcount.has("Table1")) {
                        JSONArray Table1 = Dashboardcount.getJSONArray("Table1");
                        if (Table1.length() > 0) {
                            JSONObject internalObject = Table1.getJSONObject(0);

                            String p = internalObject.getString("N_PENDING").trim();
                            String a = internalObject.getString("N_APPROVED").trim();
                            String r = internalObject.getString("N_REJECTED").trim();

                            if (p.equals("null")) {
                                p = "0";
                            }
                            if (a.equals("null")) {
                                a = "0";
                            }
                            if (r.equals("null")) {
                                r = "0";
                            }

                            // These three are appended rather than set. If the list held exactly
                            // four entries, they land at positions 4 to 6, giving the seven counts
                            // checked below.
                            leaveDashBoardApprover2.tabCounts.add(p);
                            leaveDashBoardApprover2.tabCounts.add(a);
                            leaveDashBoardApprover2.tabCounts.add(r);
                        }
                    }

                    JSONObject LeaveTypeFilter = RequestDetails2.getJSONObject("LeaveTypeFilter");
                    if (LeaveTypeFilter.has("Table")) {
                        // The lists are rebuilt only when a Table is present; otherwise the
                        // previous entries stay. Position 0 of both is the All choice, whose
                        // CodePair carries an empty value.
                        leaveDashBoardApprover2.pendingLeaves.clear();
                        leaveDashBoardApprover2.approvedLeaves.clear();
                        leaveDashBoardApprover2.pendingLeaves.add("All");
                        leaveDashBoardApprover2.approvedLeaves.add(new app.employee.CodePair("All", ""));
                        JSONArray Table2 = LeaveTypeFilter.getJSONArray("Table");
                        String TEXTFIELD;
                        String VALUEFIELD;
                        // each step stores the text/value pair and advances the index
                        for (int i = 0; i < Table2.length();
                                i = ListUtils.addCodePair(TEXTFIELD, VALUEFIELD, leaveDashBoardApprover2.approvedLeaves, i, 1)) {
                            JSONObject internalObject = Table2.getJSONObject(i);
                            TEXTFIELD = internalObject.getString("TEXTFIELD");
                            VALUEFIELD = internalObject.getString("VALUEFIELD");
                            leaveDashBoardApprover2.pendingLeaves.add(TEXTFIELD);
                        }
                    }

                    // Cleared on every successful reply; when DashboardConfig has no Table, the
                    // list stays empty.
                    leaveDashBoardApprover2.rejectedLeaves.clear();

                    if (DashboardConfig.has("Table")) {
                        JSONArray Table = DashboardConfig.getJSONArray("Table");
                        for (int i = 0; i < Table.length(); i++) {
                            JSONObject internalObject = Table.getJSONObject(i);
                            // Missing attributes become empty strings instead of throwing, unlike
                            // the required blocks above.
                            String VC_ATTRIBUTE_NAME = internalObject.has("VC_ATTRIBUTE_NAME") ? internalObject.getString("VC_ATTRIBUTE_NAME") : "";
                            String I_MANDATORY = internalObject.has("I_MANDATORY") ? internalObject.getString("I_MANDATORY") : "";
                            String I_VISIBLE = internalObject.has("I_VISIBLE") ? internalObject.getString("I_VISIBLE") : "";
                            String I_DISCLAIMER = internalObject.has("I_DISCLAIMER") ? internalObject.getString("I_DISCLAIMER") : "";
                            String vc_DESCRIPTION = internalObject.has("VC_DESCRIPTION") ? internalObject.getString("VC_DESCRIPTION") : "";

                            leaveDashBoardApprover2.rejectedLeaves.add(new LeaveDashboardConfig(VC_ATTRIBUTE_NAME,
                                    I_MANDATORY, I_VISIBLE, I_DISCLAIMER, vc_DESCRIPTION));
                        }
                    }

                    // A new adapter is built on each successful reply. tabCounts and
                    // rejectedLeaves are handed over as the same list objects, not copies,
                    // together with the dashboard's current dates, leave type and employee codes.
                    PendingApproverPagerAdapter pagerAdapter = new PendingApproverPagerAdapter(
                            leaveDashBoardApprover2.getChildFragmentManager(), leaveDashBoardApprover2.getLifecycle());
                    ArrayList<String> tabTitles = new ArrayList<>();
                    pagerAdapter.titles = tabTitles;
                    pagerAdapter.context = leaveDashBoardApprover2.getActivity();
                    pagerAdapter.counts = leaveDashBoardApprover2.tabCounts;
                    pagerAdapter.selectedPosition = leaveDashBoardApprover2.selectedPosition;
                    pagerAdapter.fromDate = leaveDashBoardApprover2.fromDate;
                    pagerAdapter.toDate = leaveDashBoardApprover2.toDate;
                    pagerAdapter.leaveType = leaveDashBoardApprover2.searchLeaveType;
                    pagerAdapter.employeeCodes = leaveDashBoardApprover2.employeeCodes;
                    // The pager shows one page per count: 4 when only Table filled the list, 7
                    // when Table1 added three more. Titles and counts line up by index.
                    int countSize = pagerAdapter.itemCount = leaveDashBoardApprover2.tabCounts.size();
                    pagerAdapter.configList = leaveDashBoardApprover2.rejectedLeaves;
                    tabTitles.add(0, "Pending for Approval");
                    tabTitles.add(1, "Approved");
                    tabTitles.add(2, "Rejected");
                    tabTitles.add(3, "Cancelled by Employee");
                    // seven counts mean the second table (Table1) was present
                    if (countSize == 7) {
                        tabTitles.add("Pending for Approval");
                        tabTitles.add("Approved");
                        tabTitles.add("Rejected");
                    }
                    pagerAdapter.selectedTextColor = ThemeUtils.getColorAttr(leaveDashBoardApprover2.getActivity(), R.attr.selectedTabTextColor);
                    ThemeUtils.getColorAttr(leaveDashBoardApprover2.getActivity(), R.attr.tab_unselected_background);
                    pagerAdapter.selectedBackgroundRes = ThemeUtils.getColorStateListAttr(leaveDashBoardApprover2.getActivity(), R.attr.tab_selected_background);
                    leaveDashBoardApprover2.pagerAdapter = pagerAdapter;
                    // The adapter is set before setCurrentItem so that selectedPosition refers to
                    // an existing page.
                    leaveDashBoardApprover2.viewPager.setAdapter(leaveDashBoardApprover2.pagerAdapter);
                    leaveDashBoardApprover2.viewPager.setCurrentItem(leaveDashBoardApprover2.selectedPosition);
                    // Keeps three pages on each side of the current one loaded instead of
                    // recreating them when the user switches tabs.
                    leaveDashBoardApprover2.viewPager.setOffscreenPageLimit(3);

                    // attach must follow setAdapter, because TabLayoutMediator refuses to attach
                    // to a ViewPager2 without an adapter; attaching also creates the tabs read
                    // below.
                    new com.google.android.material.tabs.TabLayoutMediator(leaveDashBoardApprover2.tabLayout, leaveDashBoardApprover2.viewPager,
                            new DispatchHandler(0, leaveDashBoardApprover2)
                    ).attach();

                    leaveDashBoardApprover2.viewPager.registerOnPageChangeCallback(new ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener(15, leaveDashBoardApprover2));


                    int pos = leaveDashBoardApprover2.selectedPosition;
                    // The initially selected tab is coloured here because it is already selected
                    // when the listener below is installed.
                    View tabView = leaveDashBoardApprover2.tabLayout.getTabAt(pos).getCustomView();
                    TextView tabText = tabView.findViewById(R.id.pending);
                    TextView tabCount = tabView.findViewById(R.id.pending_count);

                    tabText.setTextColor(leaveDashBoardApprover2.primaryColor);
                    leaveDashBoardApprover2.tabLayout.setOnTabSelectedListener(new TabStyleListener(2, leaveDashBoardApprover2));
                } else {
                    // Same failure handling as the first reply: show the message, and log out only
                    // on a "Login" redirect.
                    Toast.makeText(leaveDashBoardApprover2.getActivity(), Message2, Toast.LENGTH_LONG).show();
                    if (RedirectScreen2.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(leaveDashBoardApprover2.getActivity());
                    }
                }
                break;
        }
    }
}
