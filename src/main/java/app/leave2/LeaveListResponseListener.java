/*
 * Reads server replies for the pending-cancellation screen, with the action code choosing the
 * expected reply shape. Any non-zero code reads a leave list: it rebuilds the owner's items from
 * requestDetails, copies them into the detailItems array, and either binds a SelectionAdapter to
 * the list view or shows the empty text. Code 0 reads an approval submission result, toasting each
 * returned message and opening a drawer home for rows that ask for Dashboard. In both modes a
 * response code other than 200 toasts the message and logs out when redirectScreen is Login.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.SelectionAdapter;
import selectedValues.ResponseListener2;
import app.data.ItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveListResponseListener implements ResponseListener2 {
    public final int action;
    public final PendingCancellationFragment owner;

    public LeaveListResponseListener(PendingCancellationFragment pendingCancellationFragment, int action) {
        this.action = action;
        this.owner = pendingCancellationFragment;
    }

    @Override
    public final void onError(String message, String title) {
        // The spinner is stopped even when the fragment is detached. The toast is skipped in that
        // case because it needs the activity.
        this.owner.refreshLayout.setRefreshing(false);
        if (this.owner.getActivity() != null) {
            Toast.makeText(this.owner.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        int i = this.action;
        // Both reply shapes keep their rows under this key.
        String str = "requestDetails";
        PendingCancellationFragment pendingCancellationFragment;
        JSONArray jSONArray;
        String str2;
        String str3;
        JSONObject jSONObject;
        if (i != 0) {
            // Leave list loading
            jSONObject = jsonObject.getJSONObject("authenticationResponse");
            String string4 = jSONObject.getString("responseCode");
            String string5 = jSONObject.getString("responseMessage");
            str2 = jSONObject.getString("redirectScreen");
            // getString turns a numeric value into text, so both 200 and "200" in the reply match
            // here.
            if (string4.equals("200")) {
                jSONArray = jsonObject.getJSONArray(str);
                PendingCancellationFragment pendingCancellationFragment2 = this.owner;
                // Cleared first so that a refresh replaces the earlier rows instead of adding to
                // them.
                pendingCancellationFragment2.items.clear();
                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                    jSONObject = jSONArray.getJSONObject(i3);
                    String employeeName = JsonFieldHelper.getTrimmedString(jSONObject, "employeeId", "employeeCode", "employeeName");
                    String fromDate = JsonFieldHelper.getTrimmedString(jSONObject, "leavePeriod", "fromDate");
                    // Every row must carry these keys. A missing one throws out of the method
                    // after items was cleared, leaving only the rows already added.
                    String toDate = jSONObject.getString("toDate").trim();
                    String incidentDate = jSONObject.getString("incidentDate").trim();
                    String reason = jSONObject.getString("reason").trim();
                    String requestId = jSONObject.getString("requestId").trim();
                    String noDays = jSONObject.getString("noDays").trim();
                    String requestStatus = JsonFieldHelper.getTrimmedString(jSONObject, "noHrs", "requestStatus");
                    String leaveDesc = jSONObject.getString("leaveDesc").trim();
                    String requestDate = JsonFieldHelper.getTrimmedString(jSONObject, "cancelStatus", "requestDate");
                    String leaveCode = jSONObject.getString("leaveCode").trim();
                    String subject = jSONObject.getString("subject").trim();
                    String attFileName = jSONObject.getString("attFileName").trim();
                    String fromHalfDay = JsonFieldHelper.getTrimmedString(jSONObject, "requestRejectionRemark", "cancellationRejectionRemark", "froM_HALF_DAY");

                    String toHalfDay = jSONObject.getString("tO_HALF_DAY").trim();

                    String dynamicView = jSONObject.getString("dynamiC_VIEW").trim();
                    String deletePending = jSONObject.getString("deletE_PENDING").trim();

                    // getString returns a JSON null as the text null, so the text null is mapped
                    // to an empty string before it reaches the row.
                    if (dynamicView.equals("null")) {
                        dynamicView = "";
                    }
                    deletePending.equals("null");
                    // ItemData takes sixteen strings by position, so a swapped argument still
                    // compiles. The order here must follow the constructor's parameter order.
                    pendingCancellationFragment2.items.add(new ItemData(employeeName, fromDate, toDate, incidentDate, reason, requestId, noDays, requestStatus, leaveDesc, requestDate, leaveCode, subject, attFileName, fromHalfDay, toHalfDay, dynamicView));
                }
                pendingCancellationFragment2 = this.owner;
                // Sized from items and filled in list order, so detailItems[i] matches
                // items.get(i). SelectionClickListener relies on this when it maps a checked row
                // position back to items.
                pendingCancellationFragment2.detailItems = new ItemData[pendingCancellationFragment2.items.size()];
                int i4 = 0;
                for (Object next : pendingCancellationFragment2.items) {
                    pendingCancellationFragment2 = this.owner;
                    pendingCancellationFragment2.detailItems[i4] = (ItemData) next;
                    i4++;
                }
                PendingCancellationFragment pendingCancellationFragment3 = this.owner;
                // With no rows, the refresh area is hidden and the empty text shown. Otherwise a
                // new adapter over detailItems, using the cancellation selection row layout,
                // replaces the old one.
                if (pendingCancellationFragment3.detailItems.length > 0) {
                    pendingCancellationFragment3.adapter = new SelectionAdapter(this.owner.getActivity(), R.layout.row_cancellation_selection, this.owner.detailItems, 0);
                    // listView is a static field of PendingCancellationFragment, so the adapter
                    // goes to whichever list view was stored there last.
                    PendingCancellationFragment.listView.setAdapter(this.owner.adapter);
                    this.owner.adapter.notifyDataSetChanged();
                } else {
                    pendingCancellationFragment3.emptyText.setVisibility(View.VISIBLE);
                    this.owner.refreshLayout.setVisibility(View.GONE);
                }
                this.owner.refreshLayout.setRefreshing(false);
            } else {
                // The message shown comes from authenticationResponse. A Login redirect then ends
                // the session through a new SlidingDrawer instance.
                Toast.makeText(this.owner.getActivity(), string5, Toast.LENGTH_LONG).show();
                if (str2.equals("Login")) {
                    new SlidingDrawer().userLogout(this.owner.getActivity());
                }
            }
        } else {
            // Approval submission result
            jSONObject = jsonObject.getJSONObject("authenticationResponse");
            str3 = jSONObject.getString("responseCode");
            str2 = jSONObject.getString("responseMessage");
            String string6 = jSONObject.getString("redirectScreen");
            if (str3.equals("200")) {
                jSONArray = jsonObject.getJSONArray(str);
                // Reuses i as the row index. Each row carries its own message and redirect, so a
                // reply with three rows shows three toasts.
                for (i = 0; i < jSONArray.length(); i++) {
                    jSONObject = jSONArray.getJSONObject(i);
                    str3 = jSONObject.getString("responseMessage").trim();
                    String redirect = jSONObject.getString("redirectScreen").trim();
                    Toast.makeText(this.owner.getActivity(), str3, Toast.LENGTH_LONG).show();
                    // Only a Dashboard redirect navigates. V1 opens SlidingDrawer_New_K, and V
                    // opens SlidingDrawer at page 2. Another version, or a detached fragment,
                    // moves on to the next row.
                    if (redirect.equals("Dashboard")) {
                        pendingCancellationFragment = this.owner;
                        Intent intent;
                        if (pendingCancellationFragment.designVersion.equals("V1")) {
                            if (this.owner.getActivity() == null) {
                                continue;
                            }
                            intent = new Intent(this.owner.getActivity(), SlidingDrawer_New_K.class);
                        } else if (!pendingCancellationFragment.designVersion.equals("V") || this.owner.getActivity() == null) {
                            continue;
                        } else {
                            intent = new Intent(this.owner.getActivity(), SlidingDrawer.class);
                            intent.putExtra("pageno", 2);
                        }
                        // Started from the fragment, and the animation is then set on its
                        // activity, which was checked non-null just above.
                        this.owner.startActivity(intent);
                        this.owner.getActivity().overridePendingTransition(R.anim.slideright, R.anim.slideleft);
                    }
                }
            } else {
                Toast.makeText(this.owner.getActivity(), str2, Toast.LENGTH_LONG).show();
                if (string6.equals("Login")) {
                    new SlidingDrawer().userLogout(this.owner.getActivity());
                }
            }
        }
    }
}
