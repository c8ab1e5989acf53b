/*
 * Turns the JSON reply of an approver dashboard request into screen updates. For types 0, 1 and 2
 * the bound fragment is one of the three claim list fragments. Each such branch stops its refresh
 * spinner, writes the pending, approved and rejected counts into the tab subtitles, and refills
 * the fragment's al list with one ExpenseItem per dashboardDetails entry. Any other type binds to
 * ApproverTabsFragment: the counts go into statusCodes, and the ViewPager2, its pager adapter and
 * its tab wiring are built from them. Every branch treats a responseCode other than "200" as
 * failure: responseMessage is toasted, and the user is logged out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import header.ExpenseItem;
import selectedValues.ResponseListener2;
import app.attachment2.ErsPagerAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

public final class DashboardResponseListener implements ResponseListener2 {
    /**
     * Picks the branch and the class the fragment is cast to: 0 ERSApprover_ApprovedFragmet, 1
     * ERSApprover_PendingFragmet, 2 ERSApprover_RejectedFragmet, anything else
     * ApproverTabsFragment.
     */
    public final int type;
    public final Fragment fragment;

    public DashboardResponseListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Every read uses the org.json get methods, so a missing key or wrong container type throws
     * JSONException out of this method. Steps already done before the throw stay done.
     */
    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                // The three status fields are trimmed in the list branches, so padded values such
                // as " 200 " still match.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode").trim();
                String responseMessage = authResponse.getString("responseMessage").trim();
                String redirectScreen = authResponse.getString("redirectScreen").trim();
                ERSApprover_ApprovedFragmet approvedFragment = (ERSApprover_ApprovedFragmet) fragment;
                // The spinner is stopped before the code is checked, so it ends on both success
                // and failure replies.
                approvedFragment.swipeRefreshLayoutSS.setRefreshing(false);
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    JSONArray dashboardDetails = requestDetails.getJSONArray("dashboardDetails");
                    JSONObject dashboardCount = requestDetails.getJSONObject("dashboardCount");
                    // Counts are kept as the server's strings and shown unchanged; no numeric
                    // parsing happens.
                    String pendingCount = dashboardCount.getString("n_PENDING");
                    String approvedCount = dashboardCount.getString("n_APPROVED");
                    String rejectedCount = dashboardCount.getString("n_REJECTED");
                    // Tab index picks the count: 0 gets n_PENDING, 1 n_APPROVED and 2 n_REJECTED,
                    // while tabs past index 2 keep their text. Each tab's view must hold a
                    // TextView with id tab_subtitle.
                    for (int tab = 0; tab < approvedFragment.tabLayout.getTabCount(); tab++) {
                        TextView countView = (TextView) approvedFragment.tabLayout.getTabAt(tab).view.findViewById(R.id.tab_subtitle);
                        if (tab == 0) {
                            countView.setText(pendingCount);
                        } else if (tab == 1) {
                            countView.setText(approvedCount);
                        } else if (tab == 2) {
                            countView.setText(rejectedCount);
                        }
                    }
                    // Clearing first makes the list mirror only this reply, so repeated
                    // pull-to-refresh does not stack duplicate claims.
                    approvedFragment.al.clear();
                    for (int index = 0; index < dashboardDetails.length(); index++) {
                        JSONObject claim = dashboardDetails.getJSONObject(index);
                        // Each claim field is trimmed. A claim lacking any of these keys throws
                        // midway, leaving al holding only the claims read before it.
                        String claimId = claim.getString("claimId").trim();
                        String employeeId = claim.getString("employeeId").trim();
                        String trfClaimID = claim.getString("trfClaimID").trim();
                        String employeeCode = claim.getString("employeeCode").trim();
                        String employeeName = claim.getString("employeeName").trim();
                        String grade = claim.getString("grade").trim();
                        String department = claim.getString("department").trim();
                        String claimNo = claim.getString("claimNo").trim();
                        String submissionDate = claim.getString("submissionDate").trim();
                        String expenseType = claim.getString("expenseType").trim();
                        String claimAmount = claim.getString("claimAmount").trim();
                        String approvalStatus = claim.getString("approvalStatus").trim();
                        String action = claim.getString("action").trim();
                        String shortDesc = claim.getString("shortDesc").trim();
                        // Arguments follow the same order as the keys read above.
                        approvedFragment.al.add(new ExpenseItem(claimId, employeeId, trfClaimID, employeeCode, employeeName, grade, department, claimNo, submissionDate, expenseType, claimAmount, approvalStatus, action, shortDesc));
                    }
                    // A non-empty list only needs the adapter notified; ClaimItemClickListener
                    // later reads these items by position.
                    if (approvedFragment.al.size() > 0) {
                        approvedFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    // With an empty dashboardDetails array, the empty-state view is shown and the
                    // swipe layout hidden; the adapter is not notified in this case.
                    approvedFragment.noricordfound.setVisibility(View.VISIBLE);
                    approvedFragment.swipeRefreshLayoutSS.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(approvedFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                // Only a redirectScreen equal to "Login" ends the session; any other value leaves
                // the user on the screen after the toast.
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(approvedFragment.getActivity());
                    return;
                }
                return;
            }
            // Same steps as type 0, applied to an ERSApprover_PendingFragmet.
            case 1: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode").trim();
                String responseMessage = authResponse.getString("responseMessage").trim();
                String redirectScreen = authResponse.getString("redirectScreen").trim();
                ERSApprover_PendingFragmet pendingFragment = (ERSApprover_PendingFragmet) fragment;
                pendingFragment.swipeRefreshLayoutSS.setRefreshing(false);
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    JSONArray dashboardDetails = requestDetails.getJSONArray("dashboardDetails");
                    JSONObject dashboardCount = requestDetails.getJSONObject("dashboardCount");
                    String pendingCount = dashboardCount.getString("n_PENDING");
                    String approvedCount = dashboardCount.getString("n_APPROVED");
                    String rejectedCount = dashboardCount.getString("n_REJECTED");
                    for (int tab = 0; tab < pendingFragment.tabLayout.getTabCount(); tab++) {
                        TextView countView = (TextView) pendingFragment.tabLayout.getTabAt(tab).view.findViewById(R.id.tab_subtitle);
                        if (tab == 0) {
                            countView.setText(pendingCount);
                        } else if (tab == 1) {
                            countView.setText(approvedCount);
                        } else if (tab == 2) {
                            countView.setText(rejectedCount);
                        }
                    }
                    pendingFragment.al.clear();
                    for (int index = 0; index < dashboardDetails.length(); index++) {
                        JSONObject claim = dashboardDetails.getJSONObject(index);
                        String claimId = claim.getString("claimId").trim();
                        String employeeId = claim.getString("employeeId").trim();
                        String trfClaimID = claim.getString("trfClaimID").trim();
                        String employeeCode = claim.getString("employeeCode").trim();
                        String employeeName = claim.getString("employeeName").trim();
                        String grade = claim.getString("grade").trim();
                        String department = claim.getString("department").trim();
                        String claimNo = claim.getString("claimNo").trim();
                        String submissionDate = claim.getString("submissionDate").trim();
                        String expenseType = claim.getString("expenseType").trim();
                        String claimAmount = claim.getString("claimAmount").trim();
                        String approvalStatus = claim.getString("approvalStatus").trim();
                        String action = claim.getString("action").trim();
                        String shortDesc = claim.getString("shortDesc").trim();
                        pendingFragment.al.add(new ExpenseItem(claimId, employeeId, trfClaimID, employeeCode, employeeName, grade, department, claimNo, submissionDate, expenseType, claimAmount, approvalStatus, action, shortDesc));
                    }
                    if (pendingFragment.al.size() > 0) {
                        pendingFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    pendingFragment.noricordfound.setVisibility(View.VISIBLE);
                    pendingFragment.swipeRefreshLayoutSS.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(pendingFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(pendingFragment.getActivity());
                    return;
                }
                return;
            }
            // Same steps as type 0, applied to an ERSApprover_RejectedFragmet.
            case 2: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode").trim();
                String responseMessage = authResponse.getString("responseMessage").trim();
                String redirectScreen = authResponse.getString("redirectScreen").trim();
                ERSApprover_RejectedFragmet rejectedFragment = (ERSApprover_RejectedFragmet) fragment;
                rejectedFragment.swipeRefreshLayoutSS.setRefreshing(false);
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    JSONArray dashboardDetails = requestDetails.getJSONArray("dashboardDetails");
                    JSONObject dashboardCount = requestDetails.getJSONObject("dashboardCount");
                    String pendingCount = dashboardCount.getString("n_PENDING");
                    String approvedCount = dashboardCount.getString("n_APPROVED");
                    String rejectedCount = dashboardCount.getString("n_REJECTED");
                    for (int tab = 0; tab < rejectedFragment.tabLayout.getTabCount(); tab++) {
                        TextView countView = (TextView) rejectedFragment.tabLayout.getTabAt(tab).view.findViewById(R.id.tab_subtitle);
                        if (tab == 0) {
                            countView.setText(pendingCount);
                        } else if (tab == 1) {
                            countView.setText(approvedCount);
                        } else if (tab == 2) {
                            countView.setText(rejectedCount);
                        }
                    }
                    rejectedFragment.al.clear();
                    for (int index = 0; index < dashboardDetails.length(); index++) {
                        JSONObject claim = dashboardDetails.getJSONObject(index);
                        String claimId = claim.getString("claimId").trim();
                        String employeeId = claim.getString("employeeId").trim();
                        String trfClaimID = claim.getString("trfClaimID").trim();
                        String employeeCode = claim.getString("employeeCode").trim();
                        String employeeName = claim.getString("employeeName").trim();
                        String grade = claim.getString("grade").trim();
                        String department = claim.getString("department").trim();
                        String claimNo = claim.getString("claimNo").trim();
                        String submissionDate = claim.getString("submissionDate").trim();
                        String expenseType = claim.getString("expenseType").trim();
                        String claimAmount = claim.getString("claimAmount").trim();
                        String approvalStatus = claim.getString("approvalStatus").trim();
                        String action = claim.getString("action").trim();
                        String shortDesc = claim.getString("shortDesc").trim();
                        rejectedFragment.al.add(new ExpenseItem(claimId, employeeId, trfClaimID, employeeCode, employeeName, grade, department, claimNo, submissionDate, expenseType, claimAmount, approvalStatus, action, shortDesc));
                    }
                    if (rejectedFragment.al.size() > 0) {
                        rejectedFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    rejectedFragment.noricordfound.setVisibility(View.VISIBLE);
                    rejectedFragment.swipeRefreshLayoutSS.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(rejectedFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(rejectedFragment.getActivity());
                    return;
                }
                return;
            }
            // Unlike the list branches, these strings are not trimmed, so responseCode must be
            // exactly "200" and redirectScreen exactly "Login".
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    // Only dashboardCount is read here; any dashboardDetails array in the reply is
                    // ignored.
                    JSONObject dashboardCount = requestDetails.getJSONObject("dashboardCount");
                    String pendingCount = dashboardCount.getString("n_PENDING");
                    String approvedCount = dashboardCount.getString("n_APPROVED");
                    String rejectedCount = dashboardCount.getString("n_REJECTED");
                    ApproverTabsFragment approverTabsFragment = (ApproverTabsFragment) fragment;
                    // statusCodes takes the same 0 pending, 1 approved, 2 rejected order as the tab
                    // labels, and it is passed to the pager adapter built next.
                    approverTabsFragment.statusCodes[0] = pendingCount;
                    approverTabsFragment.statusCodes[1] = approvedCount;
                    approverTabsFragment.statusCodes[2] = rejectedCount;
                    // getActivity() is dereferenced here, so the fragment must still be attached
                    // when the reply arrives.
                    FragmentManager supportFragmentManager = approverTabsFragment.getActivity().getSupportFragmentManager();
                    FragmentActivity activity = approverTabsFragment.getActivity();
                    // A new ErsPagerAdapter is built on each successful reply from the filled
                    // statusCodes, the current selectedPosition and the tab layout.
                    approverTabsFragment.adapter = new ErsPagerAdapter(supportFragmentManager, activity, approverTabsFragment.statusCodes, approverTabsFragment.selectedPosition, approverTabsFragment.tabLayout, approverTabsFragment.getLifecycle(), 0);
                    // The adapter is set before setCurrentItem, so selectedPosition indexes the
                    // new adapter's pages.
                    approverTabsFragment.viewPager.setAdapter(approverTabsFragment.adapter);
                    approverTabsFragment.viewPager.setCurrentItem(approverTabsFragment.selectedPosition);
                    // Keeps up to three pages retained on each side of the current one, instead of
                    // recreating them on swipe.
                    approverTabsFragment.viewPager.setOffscreenPageLimit(3);
                    TabLayout tabs = approverTabsFragment.tabLayout;
                    ViewPager2 pager = approverTabsFragment.viewPager;
                    // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter,
                    // and it creates one tab per page. That is why this call follows setAdapter
                    // and precedes getTabAt.
                    new TabLayoutMediator(tabs, pager, new ResponseDispatcher(4, approverTabsFragment)).attach();
                    approverTabsFragment.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(7, approverTabsFragment));
                    // selectedPosition must be a valid tab index here or getTabAt returns null;
                    // the selected tab's title and subtitle then take accentColor.
                    View tabView = approverTabsFragment.tabLayout.getTabAt(approverTabsFragment.selectedPosition).view;
                    ((TextView) tabView.findViewById(R.id.tab_title)).setTextColor(approverTabsFragment.accentColor);
                    ((TextView) tabView.findViewById(R.id.tab_subtitle)).setTextColor(approverTabsFragment.accentColor);
                    // The selection listener is attached last, after the initial tab colouring has
                    // been applied.
                    approverTabsFragment.tabLayout.setOnTabSelectedListener(new TabSelectionListener(1, approverTabsFragment));
                    return;
                }
                // The failure path uses the same cast, so it too requires an ApproverTabsFragment.
                Toast.makeText(((ApproverTabsFragment) fragment).getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(((ApproverTabsFragment) fragment).getActivity());
                    return;
                }
                return;
            }
        }
    }

    /**
     * For the list types the spinner is stopped before the message is toasted; the tabs type only
     * shows the toast.
     */
    @Override // selectedValues.ResponseListener2
    public final void onError(String message, String error) {
        switch (this.type) {
            case 0:
                ((ERSApprover_ApprovedFragmet) this.fragment).swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                ((ERSApprover_PendingFragmet) this.fragment).swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                ((ERSApprover_RejectedFragmet) this.fragment).swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ApproverTabsFragment) this.fragment).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
