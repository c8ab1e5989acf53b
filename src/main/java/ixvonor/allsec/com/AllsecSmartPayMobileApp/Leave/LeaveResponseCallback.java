/*
 * Handles the two leave-list replies for LeaveListFragment, chosen by kind. Kind 1 reads the year
 * list and stores every year. For the first year it also sets the selected year and calls
 * holiday_list. Kind 0 answers that call: it rebuilds leaveItems from the holiday records, updates
 * the visibility of the empty and year views and stops the refresh spinner. A response code other
 * than "200" shows the server message and logs out when the redirect screen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.widget.Toast;

import model.HolidayEntry;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class LeaveResponseCallback implements ResponseListener2 {
    public final int kind;
    public final LeaveListFragment fragment;

    public LeaveResponseCallback(LeaveListFragment leaveListFragment, int i) {
        this.kind = i;
        this.fragment = leaveListFragment;
    }

    @Override // responses.ResponseListener2
    public final void onError(String message, String detail) {
        // The detail argument is unused; both kinds show the same long toast.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override // responses.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 0: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    LeaveListFragment leaveListFragment = this.fragment;
                    // Cleared before refilling, so a repeated call replaces the list instead of
                    // adding to it.
                    leaveListFragment.leaveItems.clear();
                    int index = 0;
                    // The loop ends only through the check at its top, which runs once every
                    // record has been read.
                    while (true) {
                        if (index >= requestDetails.length()) {
                            if (leaveListFragment.leaveItems.size() > 0) {
                                leaveListFragment.leaveAdapter.notifyDataSetChanged();
                                leaveListFragment.emptyLayout.setVisibility(View.VISIBLE);
                                leaveListFragment.yearView.setVisibility(View.GONE);
                            } else {
                                leaveListFragment.emptyLayout.setVisibility(View.GONE);
                                leaveListFragment.yearView.setVisibility(View.VISIBLE);
                            }
                            leaveListFragment.refreshLayout.setRefreshing(false);
                            return;
                        }
                        JSONObject holiday = requestDetails.getJSONObject(index);
                        // getString throws JSONException for a missing key. The loop then stops
                        // with the records read so far left in leaveItems, the adapter not
                        // notified and the spinner still on.
                        String holiDay = holiday.getString("holiDay").trim();
                        String description = holiday.getString("description").trim();
                        String day = holiday.getString("day").trim();
                        String holidayType = holiday.getString("holidayType").trim();
                        // These two values are discarded, but reading them still requires both
                        // keys in every record.
                        holiday.getString("leaveYear");
                        holiday.getString("days");
                        // Each record maps holiDay to date and keeps day, type and description,
                        // all trimmed.
                        HolidayEntry holidayItem = new HolidayEntry();
                        holidayItem.day = day;
                        holidayItem.date = holiDay;
                        holidayItem.holidayType = holidayType;
                        holidayItem.description = description;
                        leaveListFragment.leaveItems.add(holidayItem);
                        index++;
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                        return;
                    }
                    return;
                }
            }
            // Kind 1 answers the module 19 request sent from onCreateView.
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails.length(); i++) {
                        // With years A then B, both go into yearList, but only A (i == 0) fills
                        // the search field, becomes selectedYear and starts holiday_list, before B
                        // is even read.
                        JSONObject yearObject = requestDetails.getJSONObject(i);
                        String year = yearObject.getString("year");
                        LeaveListFragment leaveListFragment2 = this.fragment;
                        leaveListFragment2.yearList.add(year);
                        if (i == 0) {
                            leaveListFragment2.searchInput.setText(yearObject.getString("year"));
                            leaveListFragment2.selectedYear = yearObject.getString("year");
                            leaveListFragment2.holiday_list();
                        }
                    }
                    return;
                }
                // For a code other than "200", the message is shown, and logout follows only when
                // redirectScreen is exactly "Login".
                Toast.makeText(this.fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.fragment.getActivity());
                    return;
                }
                return;
            }
        }
    }
}
