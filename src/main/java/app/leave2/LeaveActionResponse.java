/*
 * Handles the server replies for the pending leave request screen. Variants 0 and 1 serve the
 * approve and reject posts and share identical steps: for each entry in the requestDetails array
 * they toast its message and, on a "Dashboard" redirect, open the drawer screen for the activity's
 * designVersion. Any other variant treats requestDetails as the request's attribute list, rebuilds
 * activity.listItems from it and renders one row per item into attachmentLayout. In every variant,
 * a responseCode other than "200" toasts the message and logs out when redirectScreen is "Login".
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.trf.attachment.ItemClickListener;

import java.util.ArrayList;

import model.Attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class LeaveActionResponse implements
        selectedValues.ResponseListener2 {

    /**
     * Selects the reply shape: 0 and 1 expect action results, and any other value expects
     * attribute rows.
     */
    public final int variant;
    public final ApproverPendingLeaveRequest_DetailsActivity activity;

    public LeaveActionResponse(final ApproverPendingLeaveRequest_DetailsActivity activity,
                               final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onError(final String message, final String detail) {
        // Only variants 0 and 1 show the error message as a toast; other variants stay silent, and
        // detail is never shown.
        switch (this.variant) {
            case 0: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
            }
        }
    }

    @Override
    public final void onResponse(final JSONObject response) throws JSONException {
        switch (this.variant) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is absent, and
                // onResponse passes that to its caller instead of showing a toast.
                final JSONObject authResponse = response.getJSONObject("authenticationResponse");
                final String responseCode = authResponse.getString("responseCode");
                final String responseMessage = authResponse.getString("responseMessage");
                final String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    final JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // Entries are handled one by one, so an empty array shows nothing, and two
                    // entries that both redirect to "Dashboard" start the drawer screen twice.
                    for (int index = 0; index < requestDetails.length(); ++index) {
                        final JSONObject detail = requestDetails.getJSONObject(index);
                        final String message = detail.getString("responseMessage").trim();
                        final String nextScreen = detail.getString("redirectScreen").trim();
                        Toast.makeText(this.activity.getApplicationContext(),
                                message, Toast.LENGTH_LONG).show();
                        // Only the exact trimmed value "Dashboard" navigates; any other value
                        // leaves the user on the details screen after the toast.
                        if (nextScreen.equals("Dashboard")) {
                            // "V1" opens SlidingDrawer_New_K with no extras, "V" opens
                            // SlidingDrawer with pageno 2, and any other version opens nothing.
                            if (this.activity.designVersion.equals("V1")) {
                                final Intent intent = new Intent(
                                        this.activity.getApplicationContext(),
                                        SlidingDrawer_New_K.class);
                                this.activity.startActivity(intent);
                                // Called right after startActivity so the slide animation applies
                                // to this launch.
                                this.activity.overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            else if (this.activity.designVersion.equals("V")) {
                                final Intent intent = new Intent(
                                        this.activity.getApplicationContext(),
                                        SlidingDrawer.class);
                                intent.putExtra("pageno", 2);
                                this.activity.startActivity(intent);
                                this.activity.overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(this.activity.getApplicationContext(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    // Only "Login" logs out; other redirect values leave the screen as it is after
                    // the toast.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            }
            case 1: {
                // The steps match variant 0 exactly; RejectConfirmListener creates this variant
                // for its post.
                final JSONObject authResponse = response.getJSONObject("authenticationResponse");
                final String responseCode = authResponse.getString("responseCode");
                final String responseMessage = authResponse.getString("responseMessage");
                final String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    final JSONArray requestDetails = response.getJSONArray("requestDetails");
                    for (int index = 0; index < requestDetails.length(); ++index) {
                        final JSONObject detail = requestDetails.getJSONObject(index);
                        final String message = detail.getString("responseMessage").trim();
                        final String nextScreen = detail.getString("redirectScreen").trim();
                        Toast.makeText(this.activity.getApplicationContext(),
                                message, Toast.LENGTH_LONG).show();
                        if (nextScreen.equals("Dashboard")) {
                            if (this.activity.designVersion.equals("V1")) {
                                final Intent intent = new Intent(
                                        this.activity.getApplicationContext(),
                                        SlidingDrawer_New_K.class);
                                this.activity.startActivity(intent);
                                this.activity.overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            else if (this.activity.designVersion.equals("V")) {
                                final Intent intent = new Intent(
                                        this.activity.getApplicationContext(),
                                        SlidingDrawer.class);
                                intent.putExtra("pageno", 2);
                                this.activity.startActivity(intent);
                                this.activity.overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(this.activity.getApplicationContext(),
                            responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            }
            default: {
                final JSONObject authResponse = response.getJSONObject("authenticationResponse");
                final String responseCode = authResponse.getString("responseCode");
                final String responseMessage = authResponse.getString("responseMessage");
                final String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // The list is cleared first so that a repeated reply does not add a second
                    // copy of the items.
                    this.activity.listItems.clear();
                    final JSONArray requestDetails = response.getJSONArray("requestDetails");
                    for (int index = 0; index < requestDetails.length(); ++index) {
                        final JSONObject detail = requestDetails.getJSONObject(index);
                        final String attribute = detail.getString("attribute").trim();
                        // Keys are matched case-sensitively exactly as written; a missing key
                        // throws JSONException mid-loop, leaving listItems holding only the
                        // entries parsed so far.
                        final String attributeValue = detail.getString("attributE_VALUE").trim();
                        final String attachmentFileName = detail.getString("attachmenT_FILE_NAME").trim();
                        final String header = detail.getString("header").trim();
                        final Attachment attachment = new Attachment(attribute, attributeValue, attachmentFileName, header);
                        this.activity.listItems.add(attachment);
                    }
                    final ArrayList items =
                            this.activity.listItems;
                    // Old rows are removed only after parsing has finished, so a parse failure
                    // leaves the previous rows on screen while listItems already holds the new
                    // partial data.
                    this.activity.attachmentLayout.removeAllViews();
                    for (int position = 0; position < items.size(); ++position) {
                        // With a null parent the row root's layout attributes are not applied;
                        // addView below gives it the container's default layout parameters.
                        final View row = this.activity.getLayoutInflater().inflate(
                                R.layout.row_label_value_attachment, null);
                        final TextView labelView = row.findViewById(
                                R.id.labelText);
                        final TextView valueView = row.findViewById(
                                R.id.valueText);
                        final TextView headerView = row.findViewById(
                                R.id.headerLabel);
                        final AppCompatImageView attachmentIcon = row.findViewById(
                                R.id.attachmentIcon);
                        final LinearLayout detailLayout = row.findViewById(
                                R.id.detailRowLayout);
                        final String attribute = ((Attachment) items.get(position)).attribute;
                        final String attributeValue = ((Attachment) items.get(position)).attributeValue;
                        final String attachmentFileName = ((Attachment) items.get(position)).fileName;

                        // Example: for three items (a header "Y" with attributeValue "Leave
                        // details", one with an empty file name, and one with file name
                        // "note.pdf"), the rows show the header text alone, then label and value
                        // with no icon, then label and "note.pdf" with an icon bound to position
                        // 2. Only the exact string "Y" makes a header.
                        if (((Attachment) items.get(position)).header.equals("Y")) {
                            headerView.setVisibility(View.VISIBLE);
                            detailLayout.setVisibility(View.GONE);
                            headerView.setText(attributeValue);
                        }
                        else {
                            headerView.setVisibility(View.GONE);
                            detailLayout.setVisibility(View.VISIBLE);
                            labelView.setText(attribute);
                            if (attachmentFileName.equals("")) {
                                valueView.setText(attributeValue);
                                attachmentIcon.setVisibility(View.GONE);
                            }
                            else {
                                valueView.setText(attachmentFileName);
                                attachmentIcon.setVisibility(View.VISIBLE);
                                // Each icon gets the shared list, its own row position and the
                                // constant 6.
                                attachmentIcon.setOnClickListener(new ItemClickListener(
                                        this.activity, items, position, 6));
                            }
                        }
                        this.activity.attachmentLayout.addView(row);
                    }
                    // The preview is hidden only when at least one row was added; an empty list
                    // leaves attachmentPreview as it was, and nothing here shows it again.
                    if (items.size() > 0) {
                        final RelativeLayout emptyLayout = this.activity.findViewById(
                                R.id.attachmentPreview);
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    // Only "Login" triggers a logout after the toast.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
            }
        }
    }
}
