/*
 * Handles the server replies of the pending leave details screen, by the mode chosen at
 * construction. Every reply is first checked through its authenticationResponse: only responseCode
 * "200" goes on; any other code shows its message and logs the user out when redirectScreen is
 * "Login". For a cancel reply each requestDetails entry is shown as a toast and may open the
 * request tabs. For a details reply the activity's pendingItems list and dynamicLayout container
 * are rebuilt from requestDetails, one inflated view per entry, in server order.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import selectedValues.ResponseListener2;
import model.Attachment;
import app.trf.attachment.ItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies of the pending leave details screen. Mode 0 handles the cancel request: each entry's
 * message is shown and a "Dashboard" redirect opens the request tabs on the pending tab. Any
 * other mode fills the details: the rows become label/value views, header rows a title, and rows
 * with a file name an attachment icon.
 */
public final class LeaveDetailsResponseHandler2 implements ResponseListener2 {
    /**
     * 0 selects the cancel reply; every other value selects the details reply.
     */
    public final int mode;
    public final EmployeePending_DetailsActivity activity;

    public LeaveDetailsResponseHandler2(EmployeePending_DetailsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onError(String str, String str2) {
    }


    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String string;
        // Parsed into the tab index of the request tabs screen, so the redirect lands on tab 0,
        // the pending tab.
        String str = "0";
        String str2 = "requestDetails";
        String str3;
        switch (this.mode) {
            case 0:
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string2 = jSONObject2.getString("responseCode");
                String string3 = jSONObject2.getString("responseMessage");
                String string4 = jSONObject2.getString("redirectScreen");
                if (string2.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONArray(str2);
                    // Each entry shows its own toast, and each entry whose redirectScreen is
                    // "Dashboard" starts the tabs screen, with the slide animation set right after
                    // startActivity.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        String trim = jSONObject3.getString("responseMessage").trim();
                        String trim2 = jSONObject3.getString("redirectScreen").trim();
                        Toast.makeText(activity.getApplicationContext(), trim, Toast.LENGTH_LONG).show();
                        if (trim2.equals("Dashboard")) {
                            Intent intent = new Intent(activity.getApplicationContext(), EmployeeLeaveRequestTabsActivity.class);
                            intent.putExtra("selectedposition", Integer.parseInt(str));
                            this.activity.startActivity(intent);
                            this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, string3, Toast.LENGTH_LONG).show();
                    if (string4.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                return;
            default:
                // A missing key in the reply makes getString or getJSONObject throw JSONException
                // out of onResponse before any view changes.
                JSONObject jSONObject4 = jSONObject.getJSONObject("authenticationResponse");
                string = jSONObject4.getString("responseCode");
                String string5 = jSONObject4.getString("responseMessage");
                String string6 = jSONObject4.getString("redirectScreen");
                if (string.equals("200")) {
                    // Cleared first, so that a repeated reply replaces the list instead of
                    // appending to it; the Attachment objects keep the trimmed server strings.
                    this.activity.pendingItems.clear();
                    JSONArray jSONArray2 = jSONObject.getJSONArray(str2);
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject5 = jSONArray2.getJSONObject(i2);
                        str3 = jSONObject5.getString("attribute").trim();
                        String trim3 = jSONObject5.getString("attributE_VALUE").trim();
                        String trim4 = jSONObject5.getString("attachmenT_FILE_NAME").trim();
                        String trim5 = jSONObject5.getString("header").trim();
                        this.activity.pendingItems.add(new Attachment(str3, trim3, trim4, trim5));
                    }
                    ArrayList items = this.activity.pendingItems;
                    // Old rows are removed before the loop adds one view per item; without this a
                    // second reply would show every row twice.
                    this.activity.dynamicLayout.removeAllViews();
                    for (int i3 = 0; i3 < items.size(); i3++) {
                        View inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_leave_tabs_manger_field_lay, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.attribute);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.attributeValue);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.txt_header);
                        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.attachmentIcon);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.attr_value_view_lay);
                        String str32 = ((Attachment) items.get(i3)).attribute;
                        String str22 = ((Attachment) items.get(i3)).attributeValue;
                        String str23 = ((Attachment) items.get(i3)).fileName;
                        // A header row shows its attributE_VALUE as a title and hides the
                        // label/value block; its attribute text is not shown.
                        if (((Attachment) items.get(i3)).header.equals("Y")) {
                            textView3.setVisibility(View.VISIBLE);
                            linearLayout.setVisibility(View.GONE);
                            textView3.setText(str22);
                        } else {
                            textView3.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setText(str32);
                            // An empty file name gives a plain label/value row: attribute "Leave
                            // Type" and value "Sick" with file name "" show "Leave Type" and
                            // "Sick" and no icon.
                            if (str23.equals("")) {
                                textView2.setText(str22);
                                appCompatImageView.setVisibility(View.GONE);
                            } else {
                                // With a file name, that name takes the value's place and the icon
                                // appears; its click listener gets the whole item list and this
                                // row's index, so it can find the row's Attachment.
                                textView2.setText(str23);
                                appCompatImageView.setVisibility(View.VISIBLE);
                                appCompatImageView.setOnClickListener(new ItemClickListener(this.activity,items, i3,12));

                            }
                        }
                        this.activity.dynamicLayout.addView(inflate);
                    }
                    return;
                }
                // Reached only for a code other than "200"; both branches below end the call.
                Toast.makeText(this.activity, string5, Toast.LENGTH_LONG).show();
                if (string6.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
        }
    }
}
