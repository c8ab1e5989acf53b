/*
 * Handles the server reply to a dashboard request and writes it into the owning DashboardFragment.
 * Each mode reads AuthenticationResponse first: on ResponseCode "200" it fills the fragment's
 * shared lists and stops the refresh indicator. Otherwise it toasts ResponseMessage, stops the
 * indicator and logs the user out when RedirectScreen is "Login". Mode 0 appends one page of Table
 * rows and flags endReached when a page is empty; other modes clear and rebuild the rows, display
 * orders and redirection items and switch between the list and the empty view. onError toasts the
 * message in every mode.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import links.RedirectionItem;
import selectedValues.ResponseListener2;
import app.util.StringUtils;

// Mode 0 appends the next page of rows; other modes reload the whole dashboard.
public final class DashboardResponseListener implements ResponseListener2 {
    public final int mode;
    public final DashboardFragment fragment;

    public DashboardResponseListener(DashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMessage, String URL) {
        switch(this.mode) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch(this.mode) {
            case 0: {
                // A missing key throws JSONException out of onResponse before setRefreshing(false)
                // is reached.
                JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = jsonObject.getString("ResponseCode");
                String ResponseMessage = jsonObject.getString("ResponseMessage");
                String RedirectScreen = jsonObject.getString("RedirectScreen");

                // getString also accepts a numeric 200, turning it into "200" for this comparison.
                if (ResponseCode.equals("200")){
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        JSONObject RequestDetails = requestDetails.getJSONObject("DashboardDetails");
                    // Without a Table key the adapter is not notified, but the indicator still
                    // stops below.
                    if (RequestDetails.has("Table")) {

                        // Nothing is cleared first, so each page lands after the rows already
                        // held.
                        JSONArray tblDashboard = RequestDetails.getJSONArray("Table");
                        // the helper adds the row and returns the next index
                        for (int i = 0; i < tblDashboard.length(); i = StringUtils.addRecord(tblDashboard.getJSONObject(i), this.fragment.tableRows, i, 1)) {
                        }
                        // endReached is only ever set to true here; a page with rows leaves it
                        // unchanged.
                        if (tblDashboard.length() == 0) {
                            this.fragment.endReached = true;
                        }
                        this.fragment.adapter.notifyDataSetChanged();

                    }
                    this.fragment.swipeRefresh.setRefreshing(false);

                }else {
                    Toast.makeText(this.fragment.getActivity(),ResponseMessage,Toast.LENGTH_LONG).show();
                    this.fragment.swipeRefresh.setRefreshing(false);

                    // Checked after the toast, so the message is shown before logout starts.
                    if (RedirectScreen.equals("Login")){
                        new SlidingDrawer().userLogout(this.fragment.getActivity());
                    }
                }
                return;
            }
            default: {
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String ResponseCode = jsonObject.getString("ResponseCode");
        String ResponseMessage = jsonObject.getString("ResponseMessage");
        String RedirectScreen = jsonObject.getString("RedirectScreen");

        if (ResponseCode.equals("200")){

                JSONObject requestDetails = response.getJSONObject("RequestDetails");

                // Clearing comes before the sections are read, so a JSONException thrown partway
                // leaves them partly rebuilt; the adapter sees this through the shared lists.
                this.fragment.tableRows.clear();
                this.fragment.displayOrders.clear();
                this.fragment.redirections.clear();

            JSONObject RequestDetails = requestDetails.getJSONObject("DashboardDetails");
            if (RequestDetails.has("Table")) {
                JSONArray tblDashboard = RequestDetails.getJSONArray("Table");
                for(int i=0;i<tblDashboard.length();i = StringUtils.addRecord(tblDashboard.getJSONObject(i), this.fragment.tableRows, i, 1)) {
                }
            }

            if (RequestDetails.has("TBLDisplayOrder")) {
                JSONArray tblDisplayOrder = RequestDetails.getJSONArray("TBLDisplayOrder");
                // j advances only by the index addDisplayOrder returns, as in the Table loop
                // above.
                for (int j = 0; j < tblDisplayOrder.length(); ) {
                    JSONObject display = tblDisplayOrder.getJSONObject(j);
                    String TableName = display.getString("TableName");
                    String DisplaySequence = display.getString("DisplaySequence");
                    j = JsonFieldHelper.addDisplayOrder(TableName, DisplaySequence, this.fragment.displayOrders, j, 1);
                }
            }

            JSONObject RequestDetails_1;

            // Unlike the two has-guarded tables, this getJSONObject throws if DashboardRedirection
            // is absent, after rows and display orders are already filled.
            RequestDetails_1 = requestDetails.getJSONObject("DashboardRedirection");
            if (RequestDetails_1.has("Table")) {

                JSONArray jsonArrayHistory = RequestDetails_1.getJSONArray("Table");

                for (int m = 0; m < jsonArrayHistory.length(); m++) {

                    JSONObject json_data = jsonArrayHistory.getJSONObject(m);

                    // getString throws JSONException if Description is missing; the value is
                    // stored trimmed.
                    String Description = json_data.getString("Description").trim();

                    String PageName = JsonFieldHelper.getTrimmedString(json_data, "Page", "Action");

                    ArrayList<RedirectionItem> arrFields = this.fragment.redirections;
                    RedirectionItem roomDeatails = new RedirectionItem();
                    roomDeatails.description = Description;
                    roomDeatails.linkType = PageName;
                    // Each entry is appended to the fragment's redirections list, which the
                    // adapter reads as its fields.
                    arrFields.add(roomDeatails);

                }
            }

            // Example: a reload with three rows hides emptyView, shows the swipe layout and
            // notifies the adapter; with zero rows the two views swap and no notify is sent.
            if (this.fragment.tableRows.size() > 0) {
                this.fragment.emptyView.setVisibility(View.GONE);
                this.fragment.swipeRefresh.setVisibility(View.VISIBLE);

                fragment.adapter.notifyDataSetChanged();
            } else {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.swipeRefresh.setVisibility(View.GONE);
            }

            this.fragment.swipeRefresh.setRefreshing(false);
        }else {
            Toast.makeText(fragment.getActivity(),ResponseMessage,Toast.LENGTH_LONG).show();
            this.fragment.swipeRefresh.setRefreshing(false);

            if (RedirectScreen.equals("Login")){
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
                return;
            }
        }
    }
}
