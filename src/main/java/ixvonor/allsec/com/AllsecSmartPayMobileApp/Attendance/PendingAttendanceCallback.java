/*
 * Handles server replies for AttendancePendingFragment. Mode 0 turns a pending-list reply into
 * AttendanceListItem rows. On responseCode "200" it reads each requestDetails entry and maps the
 * text "null" to empty. It then rebuilds the fragment's results and fields and sets a new
 * EntryAdapter, or shows the empty-text view when there are no rows. Any other mode reads a list
 * of per-item result messages and shows each one as a toast. In both modes a code other than "200"
 * shows responseMessage, and a redirectScreen of "Login" logs the user out through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import app.adapters2.EntryAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import callbacks.ResponseCallback;
import models.AttendanceListItem;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Mode 0 fills the pending attendance list; any other mode shows the outcome of a submitted request.
 */
public final class PendingAttendanceCallback implements ResponseCallback {

    /**
     * 0 is the list load; any other value handles the result of a submitted action.
     */
    public final int mode;
    public final AttendancePendingFragment fragment;

    public PendingAttendanceCallback(AttendancePendingFragment pfRecover, int i) {
        this.mode = i;
        this.fragment = pfRecover;
    }

    @Override
    public final void onError(String data, String data2) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), data, Toast.LENGTH_LONG).show();
                this.fragment.swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject object) throws JSONException {
        switch (this.mode) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing. The
                // exception leaves onResponse before setRefreshing(false) is reached, so the
                // spinner keeps running.
                JSONObject authResponse = object.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // The code is compared as text, so only the exact string "200" counts as success.
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = object.getJSONArray("requestDetails");
                    // Cleared before parsing so that a reload replaces rows rather than appending
                    // them. If an entry throws partway through, results keeps only the rows parsed
                    // before it.
                    this.fragment.results.clear();
                    int i = 0;
                    while (i < requestDetails.length()) {
                        JSONObject details = requestDetails.getJSONObject(i);
                        String date = JsonFieldHelper.getTrimmedString(details, "n_REGREQ_ID", "vC_REF_CODE", "d_DATE");
                        // Keys must match the service's mixed casing exactly; each getString
                        // throws if its key is absent from an entry.
                        String inTime = details.getString("iN_TIME").trim();
                        String outTime = details.getString("ouT_TIME").trim();
                        String rectificationType = details.getString("s_RECTIFICATION_TYPE").trim();
                        String correctedInTime = details.getString("corR_IN_TIME").trim();
                        String correctedOutTime = details.getString("corR_OUT_TIME").trim();
                        String approvedInTime = details.getString("appR_IN_TIME").trim();
                        String approvedOutTime = details.getString("appR_OUT_TIME").trim();
                        String approverRemarks = details.getString("s_APPROVER_REMARKS").trim();
                        String status = JsonFieldHelper.getTrimmedString(details, "s_STATUS", "vC_SHIFTNAME");
                        String rectificationCode = details.getString("vC_RECTIFICATION_CODE").trim();
                        String requestId = JsonFieldHelper.getTrimmedString(details, "vC_RECTIFICATION", "n_REQID");
                        String employeeRemarks = details.getString("s_EMPLOYEE_REMARK").trim();
                        String activityId = details.getString("n_ACTIVITY_ID").trim();
                        String activity = details.getString("s_ACTIVITY").trim();

                        AttendanceListItem listItem = new AttendanceListItem();

                        // The service sends the text "null" for empty values
                        if (rectificationType.equals("null")) rectificationType = "";
                        if (correctedInTime.equals("null")) correctedInTime = "";
                        if (correctedOutTime.equals("null")) correctedOutTime = "";
                        if (date.equals("null")) date = "";
                        approvedInTime.equals("null");
                        approvedOutTime.equals("null");
                        if (inTime.equals("null")) inTime = "";
                        if (outTime.equals("null")) outTime = "";
                        if (approverRemarks.equals("null")) approverRemarks = "";
                        if (rectificationCode.equals("null")) rectificationCode = "";
                        if (requestId.equals("null")) requestId = "";
                        if (employeeRemarks.equals("null")) employeeRemarks = "";
                        if (status.equals("null")) status = "";
                        if (activityId.equals("null")) activityId = "";
                        if (activity.equals("null")) activity = "";

                        // The blanked values are copied onto the item after the null mapping, so
                        // the adapter never sees the text "null" in these fields.
                        listItem.rectificationType = rectificationType;
                        listItem.correctionInTime = correctedInTime;
                        listItem.correctionOutTime = correctedOutTime;
                        listItem.attendanceDate = date;
                        listItem.actualInTime = inTime;
                        listItem.actualOutTime = outTime;
                        listItem.remarks = approverRemarks;
                        listItem.rectificationCode = rectificationCode;
                        listItem.requestId = requestId;
                        listItem.employeeRemarks = employeeRemarks;
                        listItem.status = status;
                        listItem.activityId = activityId;
                        listItem.activityName = activity;
                        this.fragment.results.add(listItem);
                        i++;
                    }
                    // fields is rebuilt from results in list order; for example, three parsed
                    // entries give a length-3 array at indexes 0 to 2, which EntryAdapter
                    // receives.
                    this.fragment.fields = new AttendanceListItem[this.fragment.results.size()];
                    int index = 0;
                    for (Object item : this.fragment.results) {
                        this.fragment.fields[index] = (AttendanceListItem) item;
                        index++;
                    }
                    // A new adapter is built on every non-empty load. With zero rows the empty
                    // text is shown and the swipe layout is hidden, and this callback does not
                    // make either visible again on a later load.
                    if (this.fragment.fields.length > 0) {
                        this.fragment.adapter = new EntryAdapter(this.fragment.getActivity(), R.layout.list_item_l, this.fragment.fields);
                        this.fragment.listview.setAdapter(this.fragment.adapter);
                        this.fragment.adapter.notifyDataSetChanged();
                    } else {
                        this.fragment.noResults.setVisibility(View.VISIBLE);
                        this.fragment.swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // The spinner stops only after the adapter or the empty view has been set.
                    this.fragment.swipeRefreshLayout.setRefreshing(false);
                } else {
                    Toast.makeText(this.fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    this.fragment.swipeRefreshLayout.setRefreshing(false);
                    // Logout happens only for the exact text "Login"; any other redirect value
                    // only shows the toast.
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(this.fragment.getActivity());
                    }
                }
                break;
            }
            default: {
                JSONObject authResponse = object.getJSONObject("authenticationResponse");
                String rc = authResponse.getString("responseCode");
                String rm = authResponse.getString("responseMessage");
                String redirect = authResponse.getString("redirectScreen");
                // Unlike mode 0, this path never touches the spinner, the list or the adapter.
                if (rc.equals("200")) {
                    JSONArray details = object.getJSONArray("requestDetails");
                    // One toast is shown for each entry, so a reply with three entries shows three
                    // toasts one after another.
                    for (int si = 0; si < details.length(); si++) {
                        JSONObject jo = details.getJSONObject(si);
                        String msg = jo.getString("responseMessage").trim();
                        String screen = jo.getString("redirectScreen").trim();
                        Toast.makeText(this.fragment.getActivity(), msg, Toast.LENGTH_LONG).show();
                        // Navigation is skipped while the fragment is detached, because
                        // getActivity returns null then; only the exact trimmed value "Dashboard"
                        // starts it.
                        if (screen.equals("Dashboard") && this.fragment.getActivity() != null) {
                            this.fragment.startActivity(new Intent(this.fragment.getActivity(), AttendanceOptionsFragment.class));
                            this.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                } else {
                    // The top-level message is shown only when the call failed; on success each
                    // entry's own message is shown instead.
                    Toast.makeText(this.fragment.getActivity(), rm, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(this.fragment.getActivity());
                    }
                }

                break;
            }
        }
    }
}
