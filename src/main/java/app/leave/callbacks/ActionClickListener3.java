/*
 * Handles JSON replies from the pending leave-request screen's server calls, and the constructor's
 * mode decides how each reply is read. Every reply carries an authenticationResponse block, and a
 * responseCode of "200" means success. Any other code shows the server message and, when
 * redirectScreen is "Login", logs the user out. On success, mode 0 shows each returned message and
 * may open the dashboard. Other modes rebuild the activity's pendingItems list and redraw one
 * inflated row per item inside its dynamicLayout.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import model.Attachment;
import app.trf.attachment.ItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener3 implements selectedValues.ResponseListener2 {
    // 0: result of a submitted action, otherwise: the request's detail rows
    public final int mode;
    /**
     * The screen whose pendingItems, dynamicLayout, appDesignVersion and navigation this listener
     * reads and changes.
     */
    public final EmployeePending_DetailsActivity activity;

    public ActionClickListener3(EmployeePending_DetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * Only mode 0 reports a failure, as a long toast of the message; for detail-row loads this
     * method does nothing, so the rows already on screen stay as they are.
     */
    @Override
    public final void onError(String message, String responseData) {
        switch (mode){
            case 0:
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                break;
            default:

        }
    }

    /**
     * A missing key makes getString, getJSONObject or getJSONArray throw JSONException to the
     * caller, stopping the later steps; in the detail branch that can happen after pendingItems
     * has already been cleared and partly refilled.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {

        switch (mode){
            case 0:
                // The top-level message and redirect are read first because the failure branch
                // needs them; on success the loop overwrites both with each entry's own values.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Success is the exact string "200"; any other value takes the failure branch.
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    // Each entry produces its own toast, and each entry whose redirectScreen is
                    // "Dashboard" starts a dashboard activity, so two such entries start it twice;
                    // an empty array shows nothing and stays on this screen.
                    for(int i = 0; i < requestDetails.length(); ++i) {
                        JSONObject item = requestDetails.getJSONObject(i);
                        responseMessage = item.getString("responseMessage").trim();
                        redirectScreen = item.getString("redirectScreen");
                        Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Dashboard")) {
                            Intent intent;
                            // The target depends on appDesignVersion: "V1" opens
                            // SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value
                            // shows only the toast without navigating.
                            if (activity.appDesignVersion.equals("V1")) {
                                intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            } else if (activity.appDesignVersion.equals("V")) {
                                intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                                // Only the "V" design passes pageno 1 to its drawer.
                                intent.putExtra("pageno", 1);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    // Logout happens only on a "Login" redirect; any other redirect value just
                    // leaves the toast.
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(activity);
                    }
                }
                break;
            default:
                JSONObject jsonObject = response.getJSONObject("authenticationResponse");
                String code = jsonObject.getString("responseCode");
                String msg = jsonObject.getString("responseMessage");
                String redirect = jsonObject.getString("redirectScreen");

                if (code.equals("200")) {
                    // The list is emptied first, so a reload replaces the old items instead of
                    // appending to them.
                    activity.pendingItems.clear();

                    JSONArray details = response.getJSONArray("requestDetails");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject obj = details.getJSONObject(i);

                        // Keys are looked up with the server's mixed casing exactly as written,
                        // and every value is trimmed before use.
                        String attrName = obj.getString("attribute").trim();
                        String attrValue = obj.getString("attributE_VALUE").trim();
                        String fileName = obj.getString("attachmenT_FILE_NAME").trim();
                        String headerFlag = obj.getString("header").trim();

                        // Each entry becomes one Attachment in server order, so row j drawn below
                        // matches entry j.
                        activity.pendingItems.add(new Attachment(
                                attrName,
                                attrValue,
                                fileName,
                                headerFlag
                        ));

                    }
                    // attachments is the same list object as activity.pendingItems, not a copy, so
                    // the upload listeners built below see any later change the activity makes to
                    // that list.
                    ArrayList<Attachment> attachments = activity.pendingItems;

                            // Old rows are removed before inflating, so the layout shows exactly
                            // one row per current item.
                            activity.dynamicLayout.removeAllViews();

                            // Inflate each row
                            for (int j = 0; j < attachments.size(); j++) {
                                // Inflate layout
                                View row = activity.getLayoutInflater().inflate(R.layout.dynamic_upload_row, null);

                                // Initialize views
                                TextView tvTitle   = row.findViewById(R.id.tvTitle),
                                        tvErrorMessage   = row.findViewById(R.id.tvFileName),
                                        tvHeading = row.findViewById(R.id.tvHeading);
                                AppCompatImageView btnUpload = row.findViewById(R.id.btnUpload);
                                LinearLayout row_body = row.findViewById(R.id.row_body);
                                // For a header row the attribute value becomes the heading text;
                                // for other rows it is the text shown when there is no file name.
                                String title   = activity.pendingItems.get(j).attribute,
                                        errorMsg   = activity.pendingItems.get(j).attributeValue,
                                        fileName = activity.pendingItems.get(j).fileName;

                                // Set data
                                if(activity.pendingItems.get(j).header.equals("Y")){
                                    // Header rows, flagged by exactly "Y", show only the heading
                                    // and hide the whole row body, including title and upload
                                    // button.
                                    tvHeading.setVisibility(View.VISIBLE);
                                    row_body.setVisibility(View.GONE);
                                    tvHeading.setText(errorMsg);

                                }else{
                                    tvHeading.setVisibility(View.GONE);
                                    row_body.setVisibility(View.VISIBLE);
                                    tvTitle.setText(title);
                                    // An empty file name after trimming means no attachment: the
                                    // value text is shown and the upload button is hidden.
                                    if(fileName.equals("")){
                                        tvErrorMessage.setText(errorMsg);
                                        btnUpload.setVisibility(View.GONE);

                                    }else{
                                        tvErrorMessage.setText(fileName);
                                        btnUpload.setVisibility(View.VISIBLE);
                                        // Each button gets the shared list, its own row index j
                                        // and the constant 12, so a click refers to that row's
                                        // item.
                                        btnUpload.setOnClickListener(new ItemClickListener(activity,attachments, j,12));
                                    }

                                }

                                // Rows are appended in list order, so the on-screen order matches
                                // the server's order.
                                activity.dynamicLayout.addView(row);
                            }

                } else {
                    // Same failure handling as mode 0: toast the top-level message, and log out on
                    // a "Login" redirect.
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) new SlidingDrawer().userLogout(activity);
                }

        }

    }
}
