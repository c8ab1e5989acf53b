/*
 * Handles server replies for the pending-attendance screen in two modes chosen by kind. Kind 0 is
 * the list load started by PendingAttendanceFragment.loadAttendance. It reads the
 * authenticationResponse block and, on code "200", rebuilds the fragment's items list and
 * attendanceItems array from requestDetails, then installs a new EntryAdapter on the shared static
 * list view. Any other kind treats requestDetails as result messages: it toasts each one and opens
 * AttendanceOptionsFragment when an entry names the dashboard. Both modes toast the server message
 * on any other code and log the user out when redirectScreen is "Login"; all work goes through the
 * owner's public fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.EntryAdapter;
import callback.ResponseCallback;
import models.AttendanceListItem;

public final class AttendanceResponseHandler2 implements ResponseCallback {

    /**
     * Fragment whose list state, refresh indicator and views this handler updates; the handler
     * keeps no state of its own.
     */
    public final PendingAttendanceFragment owner;

    /**
     * Selects the reply mode: 0 for the attendance list load, any other value for the message-only
     * mode.
     */
    public final int kind;

    public AttendanceResponseHandler2(PendingAttendanceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every kind shows the error; kind 0 also stops the refresh indicator.
     */
    @Override
    public final void onError(String error, String message) {
        switch (kind) {
            case 0:
                owner.swipeRefresh.setRefreshing(false);
            default:
                Toast.makeText(owner.getActivity(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        switch (kind) {
            case 0:
                // getJSONObject and getString throw JSONException when a key is missing; the
                // exception leaves through the throws clause, so a malformed reply stops here
                // before the list is touched.
                JSONObject auth = jsonObject.getJSONObject("authenticationResponse");
                String code = auth.getString("responseCode");
                String msg = auth.getString("responseMessage");

                String redirect = auth.getString("redirectScreen");


                if (code.equals("200")) {
                    JSONArray detailsArray = jsonObject.getJSONArray("requestDetails");

                    // Clearing first makes each successful load replace the list rather than
                    // append to it, so refreshing twice does not duplicate rows.
                    owner.items.clear();
                    for (int i = 0; i < detailsArray.length(); i++) {
                        JSONObject obj = detailsArray.getJSONObject(i);

                        String refCode = androidx.lifecycle.JsonFieldHelper.getTrimmedString(obj, "n_REGREQ_ID", "vC_REF_CODE", "d_DATE");

                        String inTime = obj.getString("iN_TIME").trim();
                        String outTime = obj.getString("ouT_TIME").trim();
                        String rectCodeType = obj.getString("s_RECTIFICATION_TYPE").trim();

                        String correctedIn = obj.getString("corR_IN_TIME").trim();
                        String correctedOut = obj.getString("corR_OUT_TIME").trim();

                        String approvedIn = obj.getString("appR_IN_TIME").trim();
                        String approvedOut = obj.getString("appR_OUT_TIME").trim();
                        String remarks  = obj.getString("s_APPROVER_REMARKS").trim();

                        String status = androidx.lifecycle.JsonFieldHelper.getTrimmedString(obj, "s_STATUS", "vC_SHIFTNAME");

                        String shiftId = obj.getString("vC_SHIFT_ID").trim();

                        String rectCode = obj.getString("vC_RECTIFICATION_CODE").trim();

                        String date_data = androidx.lifecycle.JsonFieldHelper.getTrimmedString(obj, "vC_RECTIFICATION", "n_REQID");

                        String n_rectCode = obj.getString("n_RECTIFICATION").trim();

                        String employeeRemarks = obj.getString("s_EMPLOYEE_REMARK").trim();
                        String activityId = obj.getString("n_ACTIVITY_ID").trim();
                        String activityDesc = obj.getString("s_ACTIVITY").trim();

                        // A JSON null reads back from getString as the text "null", so each field
                        // is blanked to show an empty cell instead of that word; for example an
                        // inTime of "null" becomes "", while "09:15" is kept.
                        if(rectCodeType.equals("null")){rectCodeType="";}
                        if(correctedIn.equals("null")){correctedIn="";}
                        if(correctedOut.equals("null")){correctedOut="";}
                        if(refCode.equals("null")){refCode="";}
                        approvedIn.equals("null");
                        approvedOut.equals("null");

                        if(inTime.equals("null")){inTime="";}
                        if(outTime.equals("null")){outTime="";}
                        if(remarks.equals("null")){remarks="";}
                        if(rectCode.equals("null")){rectCode="";}

                        if(date_data.equals("null")){date_data="";}
                        if(employeeRemarks.equals("null")){employeeRemarks="";}
                        if(status.equals("null")){status="";}
                        if(shiftId.equals("null")){shiftId="";}
                        if(activityId.equals("null")){activityId="";}
                        if(activityDesc.equals("null")){activityDesc="";}


                        // Some values land in differently named item properties: refCode fills
                        // attendanceDate and date_data fills requestId.
                        AttendanceListItem item = new AttendanceListItem();
                        item.rectificationType = rectCodeType;
                        item.correctionInTime = correctedIn;
                        item.correctionOutTime = correctedOut;
                        item.attendanceDate = refCode;
                        item.actualInTime = inTime;
                        item.actualOutTime = outTime;
                        item.rectificationCode = rectCode;
                        item.requestId = date_data;
                        item.remarks = remarks;
                        item.rectificationId = n_rectCode;
                        item.employeeRemarks = employeeRemarks;
                        item.status = status;
                        item.shiftId = shiftId;
                        item.activityId = activityId;
                        item.activityName = activityDesc;




                        owner.items.add(item);
                    }

                    // The adapter takes an array, so the list is copied into a fresh array sized
                    // to the current item count; each entry is cast back because items is an
                    // untyped ArrayList.
                    owner.attendanceItems = new AttendanceListItem[owner.items.size()];

                    int idx = 0;
                    for (Object listItem : owner.items) {
                        owner.attendanceItems[idx++] = (AttendanceListItem) listItem;
                    }



                    // With rows, a new adapter replaces any earlier one on the static list view;
                    // with none, the empty-state text is shown and the refresh layout is hidden.
                    if(owner.attendanceItems.length>0) {
                        owner.adapter = new EntryAdapter(owner.getActivity(), R.layout.list_item_l, owner.attendanceItems);
                        PendingAttendanceFragment.listView.setAdapter(owner.adapter);
                        owner.adapter.notifyDataSetChanged();
                    }else{
                        owner.emptyText.setVisibility(View.VISIBLE);
                        owner.swipeRefresh.setVisibility(View.GONE);
                    }
                    // The 200 branch stops the refresh indicator here.
                    owner. swipeRefresh.setRefreshing(false);



                } else {

                    // Failure path: stop the indicator before showing the server's message, then
                    // log out when the server asks for the login screen.
                    owner.swipeRefresh.setRefreshing(false);
                    Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_LONG).show();

                    if(redirect.equals("Login")) {

                        SlidingDrawer s = new SlidingDrawer();
                        s.userLogout(owner.getActivity());
                    }

                }



                break;

            default:
                // Message-only mode: same authentication check as kind 0, but it never touches the
                // list or the refresh indicator.
                JSONObject authh = jsonObject.getJSONObject("authenticationResponse");
                String codee = authh.getString("responseCode");
                String msgg = authh.getString("responseMessage");
                String redirect_ = authh.getString("redirectScreen");
                if (codee.equals("200")) {
                    JSONArray detailsArray = jsonObject.getJSONArray("requestDetails");
                    // Each entry carries its own message and target screen, so every entry shows a
                    // toast, and several entries naming Dashboard start the screen once per entry.
                    for (int i = 0; i < detailsArray.length(); i++) {
                        JSONObject obj = detailsArray.getJSONObject(i);
                        String message = obj.getString("responseMessage").trim();
                        String screenname = obj.getString("redirectScreen").trim();
                        Toast.makeText(owner.getActivity(), message, Toast.LENGTH_LONG).show();
                        if(screenname.equals("Dashboard")) {
                            // getActivity() returns null once the fragment is detached, and both
                            // the intent and the transition need the activity, so navigation is
                            // skipped in that case.
                            if(owner.getActivity()!=null) {
                                Intent myIntent = new Intent(owner.getActivity(), AttendanceOptionsFragment.class);
                                owner.startActivity(myIntent);
                                owner.getActivity().overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(owner.getActivity(), msgg, Toast.LENGTH_LONG).show();

                    if(redirect_.equals("Login")) {
                        SlidingDrawer s = new SlidingDrawer();
                        s.userLogout(owner.getActivity());
                    }

                }
                break;

        }
    }
}
