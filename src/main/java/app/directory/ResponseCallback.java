/*
 * Handles replies to the directory search requests for one DirectoryFragment, in a mode chosen by
 * the caller. Every mode first empties its target list and then reads AuthenticationResponse. A
 * ResponseCode of "200" with a Table array rebuilds the list from its rows and switches views; any
 * other code shows ResponseMessage and, for a Login redirect, calls userLogout. Mode 0 builds
 * TextItem rows into textList for the list view, and other modes build DetailHeader rows into
 * employeeList for the grid.
 */
package app.directory;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import selectedValues.ResponseListener2;
import app.core.common.lib.callback.NetworkCallback;
import detail.DetailHeader;
import app.model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements ResponseListener2, NetworkCallback {
    /**
     * 0 for the search reply and 1 for the initial load; any other value takes the default branch,
     * which also uses the grid.
     */
    public final int mode;
    public final DirectoryFragment fragment;

    public ResponseCallback(DirectoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Every mode shows the message as a long toast on the fragment's activity.
     */
    @Override public final void onError(String message, String errorType) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * A missing key makes getString or getJSONObject throw JSONException, which leaves the method;
     * because the list was cleared first, the view is then left with an empty list.
     */
    @Override public final void onResponse(JSONObject jsonObject) throws JSONException {
        int mode = this.mode;
        DirectoryFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Clearing and notifying before parsing means a failed or non-200 reply leaves the
                // list empty rather than showing stale rows.
                fragment.textList.clear();
                fragment.listAdapter.notifyDataSetChanged();

                // All three status fields must be present even when the code is 200, because they
                // are read before the check.
                JSONObject obj = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode = obj.getString("ResponseCode");
                String responseMessage = obj.getString("ResponseMessage");
                String redirectScreen = obj.getString("RedirectScreen");

                // The code is compared as text; getString coerces a numeric 200 to "200", so that
                // passes as well.
                if (responseCode.equals("200")) {
                    // RequestDetails must exist on success, otherwise getJSONObject throws; the
                    // Table inside it is optional.
                    JSONObject requestDetailsObj = jsonObject.getJSONObject("RequestDetails");
                    // When Table is absent the list stays empty, but the visibility of the views
                    // is left as it was.
                    if (requestDetailsObj.has("Table")) {
                        JSONArray jsonArray = requestDetailsObj.getJSONArray("Table");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            String textField = jsonArray.getJSONObject(i).getString("TEXT_FIELD");
                            // getString turns a JSON null into the text "null", so {"TEXT_FIELD":
                            // null} becomes an empty string here; a literal "null" string is
                            // blanked the same way.
                            if (textField.equals("null")) { textField = ""; }

                            TextItem field = new TextItem();
                            field.text = textField;
                            fragment.textList.add(field);
                        }

                        // With rows, the list replaces the empty view; with an empty Table, only
                        // the empty view shows. The grid is hidden in both cases.
                        if (fragment.textList.size() > 0) {
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.listView.setVisibility(View.VISIBLE);
                            fragment.listAdapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.listView.setVisibility(View.GONE);
                        }

                        fragment.gridView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    // Only a RedirectScreen of exactly "Login" triggers userLogout on a new
                    // SlidingDrawer; any other value leaves just the toast.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                return;
            // Initial load: the same envelope as mode 0, but the rows become DetailHeader entries
            // shown in the grid.
            case 1:
                fragment.employeeList.clear();
                fragment.gridAdapter.notifyDataSetChanged();

                JSONObject obj2 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode2 = obj2.getString("ResponseCode");
                String responseMessage2 = obj2.getString("ResponseMessage");
                String redirectScreen2 = obj2.getString("RedirectScreen");

                if (responseCode2.equals("200")) {
                    JSONObject requestDetailsObj = jsonObject.getJSONObject("RequestDetails");

                    if (requestDetailsObj.has("Table")) {
                        JSONArray jsonArray = requestDetailsObj.getJSONArray("Table");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject fieldArrayObj = jsonArray.getJSONObject(i);
                            
                            String profileImage = fieldArrayObj.getString("ProfileImage");
                            String employeeName = fieldArrayObj.getString("EmployeeName");
                            String employeeCode = fieldArrayObj.getString("EmployeeCode");
                            String attribute1 = fieldArrayObj.getString("Attribute1");
                            String attribute2 = fieldArrayObj.getString("Attribute2");

                            // Each of the five fields is blanked separately, so a row whose only
                            // null is EmployeeName still yields an entry with the other four
                            // values.
                            if (profileImage.equals("null")) { profileImage = ""; }
                            if (employeeName.equals("null")) { employeeName = ""; }
                            if (employeeCode.equals("null")) { employeeCode = ""; }
                            if (attribute1.equals("null")) { attribute1 = ""; }
                            if (attribute2.equals("null")) { attribute2 = ""; }

                            DetailHeader field = new DetailHeader(profileImage, employeeName, employeeCode, attribute1, attribute2);
                            fragment.employeeList.add(field);
                        }

                        if (fragment.employeeList.size() > 0) {
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.gridView.setVisibility(View.VISIBLE);
                            fragment.gridAdapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.gridView.setVisibility(View.GONE);
                        }

                        // In this mode the list view is hidden whenever a Table is present, even
                        // if it has no rows.
                        fragment.listView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage2, Toast.LENGTH_LONG).show();

                    if (redirectScreen2.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                return;
            // Parses the same way as mode 1, but the list view is hidden only when rows exist, so
            // with an empty Table it keeps its previous visibility.
            default:
                fragment.employeeList.clear();
                fragment.gridAdapter.notifyDataSetChanged();

                JSONObject obj3 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode3 = obj3.getString("ResponseCode");
                String responseMessage3 = obj3.getString("ResponseMessage");
                String redirectScreen3 = obj3.getString("RedirectScreen");

                if(responseCode3.equals("200")) {
                    JSONObject requestDetailsObj = jsonObject.getJSONObject("RequestDetails");

                    if (requestDetailsObj.has("Table")) {
                        JSONArray jsonArray = requestDetailsObj.getJSONArray("Table");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject fieldArrayObj = jsonArray.getJSONObject(i);

                            String profileImage = fieldArrayObj.getString("ProfileImage");
                            String employeeName = fieldArrayObj.getString("EmployeeName");
                            String employeeCode = fieldArrayObj.getString("EmployeeCode");
                            String attribute1 = fieldArrayObj.getString("Attribute1");
                            String attribute2 = fieldArrayObj.getString("Attribute2");

                            if (profileImage.equals("null")) { profileImage = ""; }
                            if (employeeName.equals("null")) { employeeName = ""; }
                            if (employeeCode.equals("null")) { employeeCode = ""; }
                            if (attribute1.equals("null")) { attribute1 = ""; }
                            if (attribute2.equals("null")) { attribute2 = ""; }

                            DetailHeader field = new DetailHeader(profileImage, employeeName, employeeCode, attribute1, attribute2);
                            fragment.employeeList.add(field);
                        }

                        // For example, three rows give size 3, so emptyView and listView are
                        // hidden and the grid is shown; zero rows show only emptyView.
                        if (fragment.employeeList.size() > 0){
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.listView.setVisibility(View.GONE);
                            fragment.gridView.setVisibility(View.VISIBLE);
                            fragment.gridAdapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.gridView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage3, Toast.LENGTH_LONG).show();

                    if (redirectScreen3.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                return;
        }
    }
}
