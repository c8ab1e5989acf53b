/*
 * Handles two chained server replies for the approver attendance dashboard, and the mode chooses
 * which. Mode 0 reads the date format into AttendanceDashBoardApprover's static pattern fields,
 * then posts the dashboard request with a new instance in mode 1 as its callback. The default
 * branch fills the tab counts and the correction-type lists on the dashboard. It then builds the
 * ViewPager2 adapter, links it to the TabLayout and colours the selected tab's count. In both
 * branches a non-200 ResponseCode shows the server message and logs the user out when
 * RedirectScreen is Login, and a missing key makes getString throw a JSONException that onResponse
 * passes on.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.actions.TabsPagerAdapter;
import app.employee.CodePair;
import app.network2.ApiClient;
import app.util.StringUtils;

import callbacks.PermissionResultCallback;

import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApproverResponseCallback implements selectedValues.ResponseListener2 {

    public final int mode;
    public final AttendanceDashBoardApprover dashboard;

    public ApproverResponseCallback(AttendanceDashBoardApprover dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(JSONObject jsonObject) throws JSONException {
        switch (mode) {
            case 0:
                JSONObject AuthenticationResponse = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode = AuthenticationResponse.getString("ResponseCode");
                String responseMessage = AuthenticationResponse.getString("ResponseMessage");
                String redirectScreen = AuthenticationResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only the first row's DateFormat is read. The request below is sent
                            // whenever Table exists, even if it is empty and the stored pattern
                            // stays as it was; without Table nothing is sent.
                            AttendanceDashBoardApprover.datePattern = table.getJSONObject(0).getString("DateFormat");
                            AttendanceDashBoardApprover.datePatternUpper = AttendanceDashBoardApprover.datePattern.toUpperCase();
                            // An empty DateFormat or the literal string "null" (what org.json's
                            // getString yields for a JSON null) falls back to dd/MM/yyyy for
                            // datePattern.
                            if (AttendanceDashBoardApprover.datePattern.equals("") || AttendanceDashBoardApprover.datePattern.equals("null")) {
                                AttendanceDashBoardApprover.datePattern = "dd/MM/yyyy";
                            }
                        }
                        String urlString = AppConstants.baseUrl + AppConstants.requestPath;
                        JSONObject cleintDetails = new JSONObject();
                        String module = dashboard.getResources().getString(R.string.Attendance);
                        try {
                            // On a fresh object accumulate acts like put, since each key is added
                            // once. moduleId 7, status P, page 1 and 10 records are fixed, while
                            // the filters come from the dashboard's current fields.
                            cleintDetails.accumulate("moduleId", "7");
                            cleintDetails.accumulate("employeeId", dashboard.employeeId);
                            cleintDetails.accumulate("companyId", dashboard.companyId);
                            cleintDetails.accumulate("status", "P");
                            cleintDetails.accumulate("userCode", dashboard.mobileUserId);
                            cleintDetails.accumulate("SessionKey", dashboard.sessionKey);
                            cleintDetails.accumulate("fromDate", dashboard.fromDate);
                            cleintDetails.accumulate("toDate", dashboard.toDate);
                            cleintDetails.accumulate("rectificationTypeId", dashboard.searchLeaveTypeValue);
                            cleintDetails.accumulate("employeeCodes", dashboard.employeeCodes);
                            cleintDetails.accumulate("role", dashboard.userRole);
                            cleintDetails.accumulate("pageNo", 1);
                            cleintDetails.accumulate("noRecord", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        FragmentActivity obj = dashboard.getActivity();
                        ApiClient apiClient = new ApiClient(obj);
                        // The reply goes to a new instance in mode 1, which lands in the default
                        // branch below.
                        apiClient.postPinChange(urlString, cleintDetails, new ApproverResponseCallback(dashboard, 1));
                    }
                } else {
                    // Any code other than 200 ends here, without touching the date pattern or
                    // sending the dashboard request.
                    Toast.makeText(dashboard.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(dashboard.getActivity());
                    }
                }
                break;
            default:
                JSONObject AuthenticationResponse2 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode2 = AuthenticationResponse2.getString("ResponseCode");
                String responseMessage2 = AuthenticationResponse2.getString("ResponseMessage");
                String redirectScreen2 = AuthenticationResponse2.getString("RedirectScreen");

                if (responseCode2.equals("200")) {
                    JSONObject requestDetails2 = jsonObject.getJSONObject("RequestDetails");
                    // getJSONObject throws if DashboardCount is missing, so a 200 reply must carry
                    // it; Table and Table1 inside it are optional.
                    JSONObject dashboardCount = requestDetails2.getJSONObject("DashboardCount");
                    if (dashboardCount.has("Table")) {
                        JSONArray pendingArray = dashboardCount.getJSONArray("Table");
                        if (pendingArray.length() > 0) {
                            JSONObject pendingObject = pendingArray.getJSONObject(0);
                            // Each count is trimmed, and a JSON null (read as "null") becomes "0";
                            // e.g. null gives "0" and " 12 " gives "12".
                            String pendingCount = pendingObject.getString("N_PENDING").trim();
                            String approvedCount = pendingObject.getString("N_APPROVED").trim();
                            String rejectedCount = pendingObject.getString("N_REJECTED").trim();
                            String cancelledCount = pendingObject.getString("N_CANCELD").trim();
                            pendingCount = pendingCount.equals("null") ? "0" : pendingCount;
                            approvedCount = approvedCount.equals("null") ? "0" : approvedCount;
                            rejectedCount = rejectedCount.equals("null") ? "0" : rejectedCount;
                            cancelledCount = cancelledCount.equals("null") ? "0" : cancelledCount;
                            // set needs tabCount to already hold at least four entries, otherwise
                            // it throws IndexOutOfBoundsException; slots 0 to 3 receive pending,
                            // approved, rejected and cancelled in that order.
                            dashboard.tabCount.set(0, pendingCount);
                            dashboard.tabCount.set(1, approvedCount);
                            dashboard.tabCount.set(2, rejectedCount);
                            dashboard.tabCount.set(3, cancelledCount);
                        }
                    }

                    if (dashboardCount.has("Table1")) {
                        JSONArray countArray = dashboardCount.getJSONArray("Table1");
                        if (countArray.length() > 0) {
                            JSONObject countObject = countArray.getJSONObject(0);
                            String pendingCount = countObject.getString("N_PENDING").trim();
                            String approvedCount = countObject.getString("N_APPROVED").trim();
                            String rejectedCount = countObject.getString("N_REJECTED").trim();
                            pendingCount = pendingCount.equals("null") ? "0" : pendingCount;
                            approvedCount = approvedCount.equals("null") ? "0" : approvedCount;
                            rejectedCount = rejectedCount.equals("null") ? "0" : rejectedCount;
                            // Table1's three counts are appended after whatever tabCount already
                            // holds rather than written to fixed slots.
                            dashboard.tabCount.add(pendingCount);
                            dashboard.tabCount.add(approvedCount);
                            dashboard.tabCount.add(rejectedCount);
                        }
                    }

                    if (requestDetails2.has("CorrectionType")) {
                        JSONObject correctionTypeObject = requestDetails2.getJSONObject("CorrectionType");
                        if (correctionTypeObject.has("Table")) {
                            // Both lists are rebuilt from scratch with "All" first, paired with an
                            // empty value, so the display list always ends up one entry longer
                            // than the returned table.
                            dashboard.leav_request_Listdata.clear();
                            dashboard.leav_History_Listdata.clear();
                            dashboard.leav_request_Listdata.add("All");
                            dashboard.leav_History_Listdata.add(new CodePair("All", ""));
                            JSONArray values = correctionTypeObject.getJSONArray("Table");
                            String leavetype;
                            String key;
                            // the update step stores the text/value pair and yields the next index
                            for (int i = 0; i < values.length(); i = StringUtils.appendPair(leavetype, key, dashboard.leav_History_Listdata, i, 1)) {
                                JSONObject valueObject = values.getJSONObject(i);
                                leavetype = valueObject.getString("S_TEXT");
                                key = valueObject.getString("S_VALUE");
                                dashboard.leav_request_Listdata.add(leavetype);
                            }
                        }
                    }

                    FragmentManager fragmentActivity = dashboard.getActivity().getSupportFragmentManager();
                    FragmentActivity activity = dashboard.getActivity();
                    // The adapter is rebuilt on every reply from the dashboard's current filters,
                    // selectedPosition and the tabCount filled above.
                    dashboard.pagerAdapter = new TabsPagerAdapter(dashboard.selectedPosition, activity, fragmentActivity, dashboard.getLifecycle(), dashboard.fromDate, dashboard.toDate, dashboard.searchLeaveTypeValue, dashboard.employeeCodes, dashboard.tabCount);
                    dashboard.viewpager.setAdapter(dashboard.pagerAdapter);
                    dashboard.viewpager.setCurrentItem(dashboard.selectedPosition);
                    // ViewPager2 keeps up to three pages on each side of the current one alive
                    // instead of recreating them on swipes.
                    dashboard.viewpager.setOffscreenPageLimit(3);
                    TabLayout tabLayout = dashboard.tabLayout;
                    ViewPager2 viewPager = dashboard.viewpager;
                    PermissionResultCallback tabConfiguration = new PermissionResultCallback(6, dashboard);
                    // attach() creates the tabs from the adapter through the configuration
                    // callback, so it must run before getTabAt below; getTabAt returns null if
                    // selectedPosition has no tab.
                    new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, tabConfiguration).attach();
                    dashboard.viewpager.registerOnPageChangeCallback(new TabPageChangeListener(3, dashboard));
                    // The selected tab's custom view must contain lblCount, whose text is tinted
                    // with primaryColor to mark the starting tab.
                    View view = dashboard.tabLayout.getTabAt(dashboard.selectedPosition).getCustomView();
                    TextView tabTv = (TextView) view.findViewById(R.id.lblCount);
                    tabTv.setTextColor(dashboard.primaryColor);
                    TextView tabIconView = (TextView) view.findViewById(R.id.custom_tab_icon);
                    dashboard.tabLayout.setOnTabSelectedListener(new TabStyler(20, dashboard));
                } else {
                    Toast.makeText(dashboard.getActivity(), responseMessage2, Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        new SlidingDrawer().userLogout(dashboard.getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String message, String cause) {
        // Both modes show the message as a long toast; nothing is retried and the dashboard is
        // left as it was.
        switch (mode) {
            case 0:
                Toast.makeText(dashboard.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(dashboard.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
