/*
 * Receives server replies for the cancellation details screen and acts on them by mode. Modes 0
 * and 1 are used after the approve and reject posts. On code 200 they toast each entry of
 * requestDetails and may navigate on a Dashboard redirect. Any other mode rebuilds the activity's
 * pendingItems from requestDetails and inflates one row per item into dynamicLayout. In every
 * mode, a non-200 code toasts the server message and logs the user out when the redirect is Login.
 * All state lives on the shared activity.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import model.Attachment;
import app.trf.attachment.ItemClickListener;

public final class LeaveActionResponseListener
        implements ResponseListener2 {

    /**
     * Source of designVersion, pendingItems, dynamicLayout, and the views and navigation calls
     * used by every branch.
     */
    public final ApproverCancellationPendingDetailsActivity activity;

    // mode == 0 → Approve
    // mode == 1 → Reject
    // any other mode → load request details
    public final int mode;

    public LeaveActionResponseListener(
            ApproverCancellationPendingDetailsActivity activity,
            int mode) {

        this.activity = activity;
        this.mode = mode;
    }

    /**
     * A missing key read with getJSONObject, getJSONArray or getString throws JSONException to the
     * caller, and toasts or list changes made before it stay in place.
     */
    @Override
    public void onResponse(JSONObject jResponse) throws JSONException {

        if (mode == 0) {
            // ================= APPROVE =================

            JSONObject authenticationResponse =
                    jResponse.getJSONObject("authenticationResponse");

            // The code is compared as text, so only the exact string 200 counts as success.
            String responseCode =
                    authenticationResponse.getString("responseCode");
            String responseMessage =
                    authenticationResponse.getString("responseMessage");
            // Required in every reply, success or not, because getString throws when the key is
            // absent.
            String redirectScreen =
                    authenticationResponse.getString("redirectScreen");

            if (responseCode.equals("200")) {

                JSONArray transactionsArray =
                        jResponse.getJSONArray("requestDetails");

                // Each entry shows its own toast, so a reply with several entries shows them in
                // turn and may start navigation more than once.
                for (int i = 0; i < transactionsArray.length(); i++) {

                    JSONObject obj = transactionsArray.getJSONObject(i);

                    String msg =
                            obj.getString("responseMessage").trim();
                    String redirect =
                            obj.getString("redirectScreen").trim();

                    Toast.makeText(
                            activity.getApplicationContext(),
                            msg,
                            Toast.LENGTH_LONG
                    ).show();

                    // Only a trimmed redirect of exactly Dashboard navigates; other values leave
                    // the user on this screen after the toast.
                    if (redirect.equals("Dashboard")) {

                        // V1 opens SlidingDrawer_New_K with no extras, and V opens SlidingDrawer
                        // with pageno 2. Any other design version shows the toast but does not
                        // navigate.
                        if (activity.designVersion.equals("V1")) {

                            activity.startActivity(
                                    new Intent(activity.getApplicationContext(),
                                            SlidingDrawer_New_K.class)
                            );
                            activity.overridePendingTransition(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                            );

                        } else if (activity.designVersion.equals("V")) {

                            Intent intent = new Intent(
                                    activity.getApplicationContext(),
                                    SlidingDrawer.class
                            );
                            // The pageno extra is added only on the V path; SlidingDrawer decides
                            // what it means.
                            intent.putExtra("pageno", 2);

                            activity.startActivity(intent);
                            activity.overridePendingTransition(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                            );
                        }
                    }
                }

            } else {

                // Failure path: shows the top-level message, and a Login redirect ends the session
                // through userLogout on a new SlidingDrawer instance, run against this activity.
                Toast.makeText(
                        activity.getApplicationContext(),
                        responseMessage,
                        Toast.LENGTH_LONG
                ).show();

                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                }
            }

        } else if (mode == 1) {
            // ================= REJECT =================

            JSONObject authenticationResponse =
                    jResponse.getJSONObject("authenticationResponse");

            // Same handling as the approve branch; only the request that produced the reply
            // differs.
            String responseCode =
                    authenticationResponse.getString("responseCode");
            String responseMessage =
                    authenticationResponse.getString("responseMessage");
            String redirectScreen =
                    authenticationResponse.getString("redirectScreen");

            if (responseCode.equals("200")) {

                JSONArray transactionsArray =
                        jResponse.getJSONArray("requestDetails");

                for (int i = 0; i < transactionsArray.length(); i++) {

                    JSONObject obj = transactionsArray.getJSONObject(i);

                    String msg =
                            obj.getString("responseMessage").trim();
                    String redirect =
                            obj.getString("redirectScreen").trim();

                    Toast.makeText(
                            activity.getApplicationContext(),
                            msg,
                            Toast.LENGTH_LONG
                    ).show();

                    if (redirect.equals("Dashboard")) {

                        if (activity.designVersion.equals("V1")) {

                            activity.startActivity(
                                    new Intent(activity.getApplicationContext(),
                                            SlidingDrawer_New_K.class)
                            );
                            activity.overridePendingTransition(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                            );

                        } else if (activity.designVersion.equals("V")) {

                            Intent intent = new Intent(
                                    activity.getApplicationContext(),
                                    SlidingDrawer.class
                            );
                            intent.putExtra("pageno", 2);

                            activity.startActivity(intent);
                            activity.overridePendingTransition(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                            );
                        }
                    }
                }

            } else {

                Toast.makeText(
                        activity.getApplicationContext(),
                        responseMessage,
                        Toast.LENGTH_LONG
                ).show();

                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                }
            }
        } else {

            // Detail-load mode: replaces the activity's item list, and the rows built from it,
            // with the content of requestDetails.
            JSONObject authenticationResponse =
                    jResponse.getJSONObject("authenticationResponse");

            String responseCode =
                    authenticationResponse.getString("responseCode");
            String responseMessage =
                    authenticationResponse.getString("responseMessage");
            String redirectScreen =
                    authenticationResponse.getString("redirectScreen");

            if (responseCode.equals("200")) {

                // Cleared only after a 200 reply, so a failed load keeps the earlier items and
                // rows. If an entry then throws partway through the loop, the list holds only the
                // entries before it and the rows are not rebuilt.
                activity.pendingItems.clear();

                JSONArray transactionsArray =
                        jResponse.getJSONArray("requestDetails");

                for (int i = 0; i < transactionsArray.length(); i++) {

                    JSONObject obj = transactionsArray.getJSONObject(i);

                    // All four keys are required in each entry. Values are trimmed before storage,
                    // so the later empty-name and Y checks ignore surrounding spaces.
                    String attribute =
                            obj.getString("attribute").trim();
                    String attributE_VALUE =
                            obj.getString("attributE_VALUE").trim();
                    String attachmenT_FILE_NAME =
                            obj.getString("attachmenT_FILE_NAME").trim();
                    String header =
                            obj.getString("header").trim();

                    activity.pendingItems.add(
                            new Attachment(
                                    attribute,
                                    attributE_VALUE,
                                    attachmenT_FILE_NAME,
                                    header
                            )
                    );
                }

                // Same list object as the activity's, not a copy, so the row click listeners below
                // refer to the activity's own list.
                ArrayList<Attachment> items = activity.pendingItems;

                // Old rows are removed first, so a reload does not stack new rows under the
                // previous ones.
                activity.dynamicLayout.removeAllViews();

                for (int i = 0; i < items.size(); i++) {

                    // With a null parent, the root element's layout parameters from the XML are
                    // ignored, and addView later gives it default ones.
                    View view = activity.getLayoutInflater().inflate(
                            R.layout.app_lamgc_attach_item, null
                    );

                    TextView nameTextView =
                            view.findViewById(R.id.txt_name);

                    TextView nameTextView1 =
                            view.findViewById(R.id.txt_name1);

                    TextView header =
                            view.findViewById(R.id.txt_name2);

                    AppCompatImageView button =
                            view.findViewById(R.id.btn_uploaddialog);

                    LinearLayout linearLayout =
                            view.findViewById(R.id.lnr_data);

                    String atrr =
                            items.get(i).attribute;
                    String attr_val =
                            items.get(i).attributeValue;
                    String att_file =
                            items.get(i).fileName;
                    String isHeader =
                            items.get(i).header;

                    // A header item shows only its value, as a section title, and hides the
                    // name/value row. The match is case-sensitive, so a lowercase y is shown as a
                    // normal row.
                    if (isHeader.equals("Y")) {

                        header.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        header.setText(attr_val);

                    } else {

                        header.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);

                        nameTextView.setText(atrr);

                        // Example: an item with attribute Reason, value Travel and an empty file
                        // name shows Reason and Travel with the button hidden. With a file name,
                        // the file name replaces the value and the button is shown.
                        if (att_file.equals("")) {

                            nameTextView1.setText(attr_val);
                            button.setVisibility(View.GONE);

                        } else {

                            nameTextView1.setText(att_file);
                            button.setVisibility(View.VISIBLE);

                            // Each row's listener gets its own index i into the shared list, and
                            // mode 4.
                            button.setOnClickListener(
                                    new ItemClickListener(activity, items, i, 4)
                            );
                        }
                    }

                    activity.dynamicLayout.addView(view);
                }

                // nolabel is hidden when at least one item arrives. With zero items it keeps
                // whatever visibility it already had.
                if (items.size() > 0) {

                    RelativeLayout nolabel =
                            activity.findViewById(R.id.nolabel);
                    nolabel.setVisibility(View.GONE);
                }

            } else {

                Toast.makeText(
                        activity,
                        responseMessage,
                        Toast.LENGTH_LONG
                ).show();

                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                }
            }
        }
    }

    /**
     * Approve and reject modes toast the message; any other mode shows nothing.
     */
    @Override
    public void onError(String message, String title) {

        if (mode == 0) {

            Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_LONG
            ).show();

        } else if (mode==1){

            Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_LONG
            ).show();
        } else {
        }
    }
}
