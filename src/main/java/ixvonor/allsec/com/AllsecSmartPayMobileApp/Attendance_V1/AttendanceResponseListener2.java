/*
 * Parses the JSON replies to AttendanceFragment's requests, and the caller picks the mode that
 * decides how each reply is applied. Every mode first reads AuthenticationResponse. ResponseCode
 * "200" counts as success; any other code shows ResponseMessage as a toast and logs out through
 * SlidingDrawer when RedirectScreen is "Login". Mode 0 replaces the list and rebuilds the
 * rectification type options. Mode 1 applies the server date format and chains a mode 2 request,
 * mode 2 shows or hides the export button, and any other mode appends a page of rows. onError
 * toasts the title, and only mode 0 also stops the refresh spinner.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.Toast;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.network2.ApiClient;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceResponseListener2 implements selectedValues.ResponseListener2 {
    /**
     * 0 is the full list reload, 1 the date-format reply, 2 the configuration reply, and any other
     * value appends a page.
     */
    public final int mode;
    public final AttendanceFragment fragment;

    public AttendanceResponseListener2(final AttendanceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {

        switch (this.mode) {

            case 0:

            // getJSONObject and getString throw JSONException when a key is missing. onResponse
            // declares it, so a malformed reply propagates to the caller before any list is
            // touched.
            JSONObject AuthenticationResponse = response.getJSONObject("AuthenticationResponse");
            String ResponseCode = AuthenticationResponse.getString("ResponseCode");
            String ResponseMessage = AuthenticationResponse.getString("ResponseMessage");
            String redirectScreen = AuthenticationResponse.getString("RedirectScreen");
            if (ResponseCode.equals("200")) {
                JSONObject RequestDetails = response.getJSONObject("RequestDetails");
                // Both lists are cleared before refilling. These are the adapter's own instances,
                // so this fully replaces the displayed rows.
                fragment.attendanceItems.clear();
                fragment.displayOrderItems.clear();
                JSONObject DashboardDetails = RequestDetails.getJSONObject("DashboardDetails");
                JSONArray jsonArray1 = DashboardDetails.getJSONArray("Table");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject_item = jsonArray1.getJSONObject(j);
                    HashMap<String, String> map = new HashMap<String, String>(jsonObject_item.length(), 1);
                    Iterator iterator = jsonObject_item.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String item = jsonObject_item.optString(key, "");
                        map.put(key, item);
                    }
                    // Each row is kept as the raw JSONObject wrapped in JsonResponse.
                    fragment.attendanceItems.add(new JsonResponse(jsonObject_item));
                }
                // TBLDisplayOrder is required. Each row supplies its TableName and DisplaySequence
                // strings as a LabelPair.
                JSONArray jsonArray2 = DashboardDetails.getJSONArray("TBLDisplayOrder");
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonObject_item = jsonArray2.getJSONObject(j);
                    String tableName = jsonObject_item.getString("TableName");
                    String displaySequence = jsonObject_item.getString("DisplaySequence");
                    fragment.displayOrderItems.add(new LabelPair(tableName, displaySequence));
                }
                // RectificationMaster is optional, and the type lists are cleared only when it
                // carries a Table. Without one, the previous options are kept.
                if (RequestDetails.has("RectificationMaster")) {
                    JSONObject rectificationMaster = RequestDetails.getJSONObject("RectificationMaster");
                    if (rectificationMaster.has("Table")) {
                        JSONArray rectifyArray = rectificationMaster.getJSONArray("Table");
                        fragment.typeNames.clear();
                        fragment.typeOptions.clear();
                        // "All" is placed first with an empty id, so index 0 means no filter. For
                        // example, two server rows give three entries in each list.
                        fragment.typeNames.add("All");
                        fragment.typeOptions.add(new CodePair("All", ""));
                        for (int i = 0; i < rectifyArray.length(); i++) {
                            JSONObject rectifyItem = rectifyArray.getJSONObject(i);
                            String label = rectifyItem.getString("TEXTFIELD");
                            String id = rectifyItem.getString("VALUEFIELD");
                            fragment.typeOptions.add(new CodePair(label, id));
                            fragment.typeNames.add(label);
                        }
                    }
                }

                // With no rows, the empty text is shown and the refresh layout is hidden. With
                // rows, the layout is shown again and the adapter is notified.
                if (fragment.attendanceItems.size() > 0) {

                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                    fragment.adapter.notifyDataSetChanged();

                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setVisibility(View.GONE);
                }
                fragment.refreshLayout.setRefreshing(false);
            } else {
                Toast.makeText(fragment.getActivity(), "" + ResponseMessage, Toast.LENGTH_LONG).show();
                fragment.refreshLayout.setRefreshing(false);
                // A failed reply whose RedirectScreen is "Login" ends the session after the toast.
                if (redirectScreen.equals("Login")) {
                    SlidingDrawer drwerObj = new SlidingDrawer();
                    drwerObj.userLogout(fragment.getActivity());

                }
            }


                break;
            case 1:

            JSONObject AuthenticationResponse1 = response.getJSONObject("AuthenticationResponse");
            String ResponseCode1 = AuthenticationResponse1.getString("ResponseCode");
            String ResponseMessage1 = AuthenticationResponse1.getString("ResponseMessage");
            String redirectScreen1 = AuthenticationResponse1.getString("RedirectScreen");
            if (ResponseCode1.equals("200")) {
                JSONObject requestDetails = response.getJSONObject("RequestDetails");
                // Date format dynamic
                if (requestDetails.has("Table")) {
                    JSONArray jsonArray = requestDetails.getJSONArray("Table");
                    if (jsonArray.length() > 0) {
                        // The pattern is taken from the first Table row only. Its upper-cased copy
                        // becomes the placeholder that the click listener writes and
                        // fetchExportRequest blanks out, e.g. "dd-MM-yyyy" becomes "DD-MM-YYYY".
                        fragment.dateFormat = jsonArray.getJSONObject(0).getString("DateFormat");
                        fragment.defaultDateFormat = fragment.dateFormat.toUpperCase();
                        fragment.dateFormat = (fragment.dateFormat.equals("") || fragment.dateFormat.equals("null")) ? "dd/MM/yyyy" : fragment.dateFormat;
                        String url = common.AppConstants.baseUrl + common.AppConstants.apiPath;
                        JSONObject requestObject = new JSONObject();
                        fragment.getResources().getString(R.string.module_id);
                        try {
                            // Sent only when a Table row exists, so the configuration request
                            // waits for the date format. The body uses fixed values: status "P",
                            // page 1 and 10 records. Its reply goes to mode 2.
                            requestObject.accumulate("moduleId", "1");
                            requestObject.accumulate("employeeId", fragment.employeeId);
                            requestObject.accumulate("companyId", fragment.companyId);
                            requestObject.accumulate("status", "P");
                            requestObject.accumulate("userCode", fragment.userCode);
                            requestObject.accumulate("SessionKey", fragment.sessionKey);
                            requestObject.accumulate("pageNo", 1);
                            requestObject.accumulate("noRecord", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient apiHandler = new ApiClient(fragment.getActivity());
                        apiHandler.postPinChange(url, requestObject, new AttendanceResponseListener2(fragment, 2));
                    }
                }
            } else {
                Toast.makeText(fragment.getActivity(), "" + ResponseMessage1, Toast.LENGTH_LONG).show();
                if (redirectScreen1.equals("Login")) {
                    SlidingDrawer drawerObj = new SlidingDrawer();
                    drawerObj.userLogout(fragment.getActivity());

                }
            }
                break;
            case 2:

            JSONObject AuthenticationResponse2 = response.getJSONObject("AuthenticationResponse");
            String ResponseCode2 = AuthenticationResponse2.getString("ResponseCode");
            String ResponseMessage2 = AuthenticationResponse2.getString("ResponseMessage");
            String redirectScreen2 = AuthenticationResponse2.getString("RedirectScreen");
            if (ResponseCode2.equals("200")) {
                JSONObject requestDetails = response.getJSONObject("RequestDetails");
                // CorrectionConfig is required, and a missing one throws JSONException. Its Table
                // is optional.
                JSONObject CorrectionConfig = requestDetails.getJSONObject("CorrectionConfig");
                if (CorrectionConfig.has("Table")) {
                    JSONArray tblArray = CorrectionConfig.getJSONArray("Table");
                    for (int i = 0; i < tblArray.length(); i++) {
                        JSONObject jsonObject = tblArray.getJSONObject(i);
                        String vcattname = jsonObject.getString("VC_ATTRIBUTE_NAME");
                        String vcdescription = jsonObject.getString("VC_DESCRIPTION");
                        String ivisible = jsonObject.getString("I_VISIBLE");
                        String istatus = jsonObject.getString("I_MANDATORY");
                        // Only the EXPORT_EXCEL_DASHBOARD row is acted on. I_VISIBLE "1" shows the
                        // export button and any other value hides it. Without that row, the button
                        // keeps its current visibility.
                        if (vcattname.equals("EXPORT_EXCEL_DASHBOARD")) {
                            if (ivisible.equals("1")) {
                                fragment.exportButtonView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.exportButtonView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            } else {
                Toast.makeText(fragment.getActivity(), "" + ResponseMessage2, Toast.LENGTH_LONG).show();
                if (redirectScreen2.equals("Login")) {
                    SlidingDrawer drawerObj = new SlidingDrawer();
                    drawerObj.userLogout(fragment.getActivity());

                }
            }

                break;
            default:

            // Appends rows to the existing list without clearing it, so repeated calls accumulate
            // pages after a mode 0 reload.
            JSONObject AuthenticationResponse3 = response.getJSONObject("AuthenticationResponse");
            String ResponseCode3 = AuthenticationResponse3.getString("ResponseCode");
            String ResponseMessage3 = AuthenticationResponse3.getString("ResponseMessage");
            String redirectScreen3 = AuthenticationResponse3.getString("RedirectScreen");
            if (ResponseCode3.equals("200")) {
                JSONObject RequestDetails = response.getJSONObject("RequestDetails");
                JSONObject DashboardDetails = RequestDetails.getJSONObject("DashboardDetails");
                JSONArray jsonArray1 = DashboardDetails.getJSONArray("Table");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject_item = jsonArray1.getJSONObject(j);
                    HashMap<String, String> map = new HashMap<String, String>(jsonObject_item.length(), 1);
                    Iterator iterator = jsonObject_item.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String item = jsonObject_item.optString(key, "");
                        map.put(key, item);
                    }
                    fragment.attendanceItems.add(new JsonResponse(jsonObject_item));
                }
                // An empty page sets noMoreData. Nothing in this class sets it back to false.
                if (jsonArray1.length() == 0) {
                    fragment.noMoreData = true;
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(fragment.getActivity(), "" + ResponseMessage3, Toast.LENGTH_LONG).show();
                if (redirectScreen3.equals("Login")) {
                    SlidingDrawer drawerObj = new SlidingDrawer();
                    drawerObj.userLogout(fragment.getActivity());

                }
            }

                break;
        }
    }

    @Override
    public void onError(String title, String msg) {
        // Each mode shows only the title and ignores msg. Only mode 0 stops the spinner, since
        // only the list reload turns it on.
        switch (this.mode) {

            case 0:
                Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_LONG).show();
                fragment.refreshLayout.setRefreshing(false);
                break;
            case 1:
                Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
