/*
 * Turns JSON replies to leave requests into feedback for the user, with kind choosing the branch
 * and host supplying the Context. onError shows the message as a long toast for every kind except
 * 2, which ignores it. In onResponse, every kind first reads AuthenticationResponse. A
 * ResponseCode other than "200" goes to JsonFieldHelper.showErrorAndCheckRedirect and, when that
 * returns true, logs the user out through SlidingDrawer. On "200", kinds 0, 1 and 3 either toast
 * and return to the menu screen or toast a server message; kind 2 opens the leave request screen
 * for each table row; kind 4 and the default build a grouped title/value dialog.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.JsonFieldHelper;

import app.employee.JsonResponse;
import app.employee.LabelPair;

import selectedValues.ResponseListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveResponseCallback implements ResponseListener2 {

    /**
     * Branch selector for both callbacks. Any value other than 0 to 4 takes the default branch of
     * onResponse, the Leave Days Splitup dialog.
     */
    public final int kind;
    /**
     * Its context is used for toasts, intents and inflation. Kind 4 and the default cast it to
     * Activity, so there it must be one or a ClassCastException is thrown.
     */
    public final LeaveAdapter host;

    public LeaveResponseCallback(LeaveAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    
    /**
     * Shows message as a long toast for each kind except 2, which does nothing. errorDetail is
     * never displayed in any branch.
     */
    @Override 
    public final void onError(String message, String errorDetail) {
        final LeaveAdapter __host;   
        switch(kind) {
            case 0:
                __host = host;
                Toast.makeText(__host.context, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                __host = host;
                Toast.makeText(__host.context, message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                break;
            case 3:
                __host = host;
                Toast.makeText(__host.context, message, Toast.LENGTH_LONG).show();
                break;
            case 4:
                __host = host;
                Toast.makeText(__host.context, message, Toast.LENGTH_LONG).show();
                break;
            default:
                __host = host;
                Toast.makeText(__host.context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Throws JSONException to the caller when a required key is missing: AuthenticationResponse or
     * its three fields, RequestDetails, and the per-kind arrays read with getJSONArray. Only the
     * Table keys are tested with has first, so they alone may be absent.
     */
    @Override 
    public final void onResponse(JSONObject response) throws JSONException {
        switch(kind) {
            case 0:    {
                final LeaveAdapter __host0 = host;
                // The three authentication fields are read before the code is checked, so all must
                // exist even on failure replies.
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");

                // Compared as a string. getString turns a numeric 200 into "200", so it matches,
                // while "200 " or "OK" take the error path.
                if (ResponseCode.equals("200")) {
                    JSONObject request_details = response.getJSONObject("RequestDetails");
                    String status = "";
                    // Status flag from the last row of the table
                    if (request_details.has("Table")) {
                        JSONArray Table = request_details.getJSONArray("Table");
                        // Each iteration overwrites status; for example, rows with Column1 "0"
                        // then "1" leave "1". With no Table key or an empty array, status stays ""
                        // and the message branch runs.
                        for (int i = 0; i < Table.length(); i++) {
                            JSONObject c = Table.getJSONObject(i);
                            status = c.getString("Column1");
                        }
                    }

                    String message = "";
                    // ActionResponse is required here, unlike Table. The last ValidationMessage
                    // wins, and an empty array leaves message "", which the failure branch toasts
                    // as empty text.
                    JSONArray ValidationInfo = request_details.getJSONArray("ActionResponse");
                    for (int i = 0; i < ValidationInfo.length(); i++) {
                        JSONObject c = ValidationInfo.getJSONObject(i);
                        message = c.getString("ValidationMessage");
                    }

                    // Only the exact string "1" counts as success; "01" or "true" fall to the
                    // message toast.
                    if (status.equals("1")) {
                        Toast.makeText(__host0.context, "Cancellation request was successful", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(__host0.context, Menu_Container_Activity.class);
                        // pageno 20 is passed to Menu_Container_Activity, as in kinds 1 and 3, and
                        // the activity is started from the host's context with no extra flags.
                        intent.putExtra("pageno", 20);

                        __host0.context.startActivity(intent);
                    } else {
                        Toast.makeText(__host0.context, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The server's RedirectScreen is passed to the helper together with the
                    // literals 1 and "Login". Only a true result triggers the logout.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host0.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host0.context);
                    }
                }
                break;
            }
            case 1:    {
                final LeaveAdapter __host1 = host;
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");

                // Kind 1 answers the submit posted by LeaveConfirmClickListener and reads no
                // Table, so the outcome rests on ValidationInfo alone.
                if (ResponseCode.equals("200")) {
                    JSONObject request_details = response.getJSONObject("RequestDetails");
                    String message = "";
                    // Getting Error message from validationinfo
                    JSONArray ValidationInfo = request_details.getJSONArray("ValidationInfo");
                    // The last errorMsg wins, so [{errorMsg:"x"},{errorMsg:""}] counts as success,
                    // as does an empty array.
                    for (int i = 0; i < ValidationInfo.length(); i++) {
                        JSONObject c = ValidationInfo.getJSONObject(i);
                        message = c.getString("errorMsg");
                    }

                    // Success means an empty message rather than a status column; any non-empty
                    // errorMsg is toasted briefly and the screen stays put.
                    if (message.equals("")) {
                        Toast.makeText(__host1.context, "Submitted Successfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(__host1.context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 20);

                        __host1.context.startActivity(intent);
                    } else {
                        Toast.makeText(__host1.context, message, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host1.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host1.context);
                    }
                }
                break;
            }
            case 2:    {
                final LeaveAdapter __host2 = host;
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");

                if (ResponseCode.equals("200")) {

                    // When RequestDetails has no Table, or an empty one, a successful reply does
                    // nothing visible.
                    JSONObject request_details = response.getJSONObject("RequestDetails");

                    //Logic for Checking whether table key exists.

                    if (request_details.has("Table")) {

                        JSONArray Table = request_details.getJSONArray("Table");
                        // One Leave_V1RequestActivity is started per row, so a table of three rows
                        // makes three startActivity calls.
                        for (int i = 0; i < Table.length(); i++) {
                            JSONObject c = Table.getJSONObject(i);

                            // Every column read with getString is required. A missing key throws
                            // out of onResponse before that row's activity starts, while earlier
                            // rows have already launched.
                            String I_DIFF_DAYS = c.getString("I_DIFF_DAYS");
                            String D_FROM_DATE = c.getString("D_FROM_DATE");
                            String D_DATE = c.getString("D_DATE");
                            String D_TO_DATE = c.getString("D_TO_DATE");
                            String N_ID = c.getString("N_ID");
                            String VC_UPDATED_BY = c.getString("VC_UPDATED_BY");
                            String DT_UPDATED_ON = c.getString("DT_UPDATED_ON");
                            String N_EMPLOYEE_ID = c.getString("N_EMPLOYEE_ID");
                            String I_LEAVE_POLICY_ID = c.getString("I_LEAVE_POLICY_ID");
                            String I_LEAVE_ID = c.getString("I_LEAVE_ID");
                            String I_SUB_LEAVE_ID = c.getString("I_SUB_LEAVE_ID");
                            String D_FROM_DATE1 = c.getString("D_FROM_DATE1");
                            String D_TO_DATE1 = c.getString("D_TO_DATE1");
                            c.getString("D_DATE1");
                            String C_FROM_DAY = c.getString("C_FROM_DAY");
                            String C_TO_DAY = c.getString("C_TO_DAY");
                            String N_NO_DAYS = c.getString("N_NO_DAYS");
                            String N_NO_HRS = c.getString("N_NO_HRS");
                            String VC_FILE_PATH = c.getString("VC_FILE_PATH");
                            String VC_REASON = c.getString("VC_REASON");
                            final String VC_CONTACT_ADDR1 = c.getString("VC_CONTACT_ADDR1");
                            String VC_CONTACT_ADDR2 = c.getString("VC_CONTACT_ADDR2");
                            final String VC_EMAIL_ID = c.getString("VC_EMAIL_ID");
                            String VC_CONTACT_PHONE = c.getString("VC_CONTACT_PHONE");
                            String VC_STATUS = c.getString("VC_STATUS");
                            c.getString("VC_APPROVER_REMARKS");
                            // getString returns the text "null" for a JSON null. It is cleared to
                            // "" only for D_DATE, C_FROM_DAY, C_TO_DAY and D_ADD_DATE; other
                            // columns reach the bundle as "null".
                            if (D_DATE.equals("null")) {
                                D_DATE = "";
                            }
                            if (C_FROM_DAY.equals("null")) {
                                C_FROM_DAY = "";
                            }
                            if (C_TO_DAY.equals("null")) {
                                C_TO_DAY = "";
                            }
                            // D_ADD_DATE is the only column that may be absent; it then defaults
                            // to "".
                            String D_ADD_DATE = "";
                            if (c.has("D_ADD_DATE")) {
                                D_ADD_DATE = c.getString("D_ADD_DATE");
                            }
                            if (D_ADD_DATE.equals("null")) {
                                D_ADD_DATE = "";
                            }
                            // A new Bundle per row carries the values under their column names and
                            // travels in the leave_bundle extra.
                            Intent int_leave_u = new Intent(__host2.context, Leave_V1RequestActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("I_DIFF_DAYS", I_DIFF_DAYS);
                            bundle.putString("D_DATE", D_DATE);
                            bundle.putString("D_FROM_DATE", D_FROM_DATE);
                            bundle.putString("D_TO_DATE", D_TO_DATE);
                            bundle.putString("N_ID", N_ID);
                            bundle.putString("VC_UPDATED_BY", VC_UPDATED_BY);
                            bundle.putString("DT_UPDATED_ON", DT_UPDATED_ON);
                            bundle.putString("N_EMPLOYEE_ID", N_EMPLOYEE_ID);
                            bundle.putString("I_LEAVE_POLICY_ID", I_LEAVE_POLICY_ID);
                            bundle.putString("I_LEAVE_ID", I_LEAVE_ID);
                            bundle.putString("I_SUB_LEAVE_ID", I_SUB_LEAVE_ID);
                            bundle.putString("D_FROM_DATE1", D_FROM_DATE1);
                            bundle.putString("D_TO_DATE1", D_TO_DATE1);
                            bundle.putString("C_FROM_DAY", C_FROM_DAY);
                            bundle.putString("C_TO_DAY", C_TO_DAY);
                            bundle.putString("N_NO_DAYS", N_NO_DAYS);
                            bundle.putString("N_NO_HRS", N_NO_HRS);
                            bundle.putString("VC_FILE_PATH", VC_FILE_PATH);
                            bundle.putString("VC_REASON", VC_REASON);
                            bundle.putString("VC_CONTACT_ADDR1", VC_CONTACT_ADDR1);
                            bundle.putString("VC_CONTACT_ADDR2", VC_CONTACT_ADDR2);
                            bundle.putString("VC_EMAIL_ID", VC_EMAIL_ID);
                            bundle.putString("VC_CONTACT_PHONE", VC_CONTACT_PHONE);
                            bundle.putString("VC_STATUS", VC_STATUS);
                            bundle.putString("D_ADD_DATE", D_ADD_DATE);
                            int_leave_u.putExtra("leave_bundle", bundle);

                            __host2.context.startActivity(int_leave_u);
                        }
                    }
                } else {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host2.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host2.context);
                    }
                }
                break;
            }
                
        // Reports a deletion. Like kind 0, it decides on the last Table row's Column1, but its
        // messages come from ValidationInfo.
        case 3:
            {
                final LeaveAdapter __host3 = host;
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");

                if (ResponseCode.equals("200")) {
                    JSONObject request_details = response.getJSONObject("RequestDetails");
                    String status = "";
                    // Status flag from the last row of the table
                    if (request_details.has("Table")) {
                        JSONArray Table = request_details.getJSONArray("Table");
                        for (int i = 0; i < Table.length(); i++) {
                            JSONObject c = Table.getJSONObject(i);
                            status = c.getString("Column1");
                        }
                    }

                    // Unlike kind 0, the error text comes from ValidationInfo errorMsg, and that
                    // array must be present even when status is "1".
                    JSONArray ValidationInfo = request_details.getJSONArray("ValidationInfo");
                    String message = "";
                    for (int i = 0; i < ValidationInfo.length(); i++) {
                        JSONObject c = ValidationInfo.getJSONObject(i);
                        message = c.getString("errorMsg");
                    }

                    // Success is announced only for status "1". Otherwise the last errorMsg is
                    // toasted, or an empty toast appears if there was none.
                    if (status.equals("1")) {
                        Toast.makeText(__host3.context, "Delete was Successful", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(__host3.context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 20);

                        __host3.context.startActivity(intent);
                    } else {
                        Toast.makeText(__host3.context, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host3.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host3.context);
                    }
                }
                break;
            }
                
        // Builds the approver Status dialog requested by LeaveActionClickListener's default
        // branch.
        case 4:
            {
                final LeaveAdapter __host4 = host;
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject request_details = response.getJSONObject("RequestDetails");
                    // Table and TBLDisplayOrder both sit under LeaveApproverList. Table is
                    // optional and TBLDisplayOrder is required.
                    JSONObject approver_data = request_details.getJSONObject("LeaveApproverList");

                    ArrayList<JsonResponse> data = new ArrayList<>();
                    // Logic for Checking whether table key exists.
                    if (approver_data.has("Table")) {

                        JSONArray table = approver_data.getJSONArray("Table");
                        for (int i = 0; i < table.length(); i++) {
                            // Each row is wrapped in JsonResponse, whose json field is read back
                            // when filling the dialog.
                            JsonResponse current = new JsonResponse(table.getJSONObject(i));
                            data.add(current);
                        }
                    }

                    // Each LabelPair's second holds a "|"-separated list of column names that
                    // forms one display group.
                    ArrayList<LabelPair> tblFields = new ArrayList<>();
                    JSONArray tblDisplayOrder = approver_data.getJSONArray("TBLDisplayOrder");
                    // The loop has no increment of its own, so it ends only if addDisplayOrder
                    // returns an index greater than i.
                    for (int i = 0; i < tblDisplayOrder.length(); ) {
                        JSONObject obj = tblDisplayOrder.getJSONObject(i);
                        // Adds the entry and returns the next index
                        i = JsonFieldHelper.addDisplayOrder(obj.getString("TableName"), obj.getString("DisplaySequence"), tblFields, i, 1);
                    }

                    // The cast requires the host context to be an Activity, whose LayoutInflater
                    // builds every view below.
                    Activity activity = ((Activity) (__host4.context));
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    // Inflated with a null parent so it can later be handed to the dialog through
                    // setView.
                    View parentContentLayout = layoutInflater.inflate(R.layout.child_content, null, false);
                    parentContentLayout.setPadding(0, 0, 0, 0);

                    AlertDialog.Builder builder = new AlertDialog.Builder((__host4.context));
                    LinearLayout contentLayout = (LinearLayout) parentContentLayout.findViewById(R.id.contentLayout);
                    // Any views the layout already places in contentLayout are dropped before the
                    // groups are added.
                    contentLayout.removeAllViews();
                    for (int i = 0; i < tblFields.size(); i++) {
                        String str = tblFields.get(i).second;

                        // Limit -1 keeps empty entries, so "Approver|Status|" gives three keys
                        // with the last one empty. getString("") then throws and is caught, and
                        // that entry stays visible with an empty title.
                        String[] strArray = str.split("\\|", -1);

                        // One group view per display group holds the inner entries of every data
                        // row; for example, 3 rows and 4 keys give 12 inner views in one group.
                        View child = activity.getLayoutInflater().inflate(R.layout.content_child, null);

                        LinearLayout innerContentLayout = (LinearLayout) child.findViewById(R.id.innerContentLayout);

                        for (int j = 0; j < data.size(); j++) {
                            JSONObject data1 = data.get(j).json;

                            for (int k = 0; k < strArray.length; k++) {
                                View child1 = activity.getLayoutInflater().inflate(R.layout.content_child_inner, null);

                                View viewInner = (View) child1.findViewById(R.id.viewInner1);
                                TextView lblTitle = (TextView) child1.findViewById(R.id.lblTitle);
                                TextView lblValue = (TextView) child1.findViewById(R.id.lblValue);

                                String value = strArray[k];
                                lblTitle.setText(value);
                                try {
                                    // A JSON null arrives as "null" and is shown blank. The value
                                    // is parsed as HTML, so tags in it are rendered rather than
                                    // shown literally.
                                    String content = data1.getString(value);
                                    if (content.equals("null")) {
                                        content = "";
                                    }
                                    lblValue.setText(Html.fromHtml(content));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Empty or null values hide the entry with GONE. A key missing
                                    // from the row throws, is caught, and leaves the entry visible
                                    // with the layout's default value text.
                                    if (data1.getString(value).equals("") || data1.getString(value).equals("null")) {
                                        child1.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after the hiding step, so an Approver Remarks entry is
                                // shown even when its value is empty or null.
                                if (value.equals("Approver Remarks")) {
                                    child1.setVisibility(View.VISIBLE);
                                }
                                // Only the last key of each data row shows viewInner1, so that
                                // view appears once per data row, after its final entry.
                                if (k == strArray.length - 1) {
                                    viewInner.setVisibility(View.VISIBLE);
                                }
                                innerContentLayout.addView(child1);
                            }
                        }
                        contentLayout.addView(child);

                        // Horizontal line
                        View view = new View((__host4.context));
                        // After each group comes a full-width green view whose height of 5 is in
                        // pixels, not dp.
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
                        view.setBackgroundColor(Color.GREEN);
                        contentLayout.addView(view);
                    }

                    View banner = activity.getLayoutInflater().inflate(R.layout.banner, null);

                    // The banner is inflated once and used as the custom title. Its close image is
                    // wired only after show() has returned the dialog.
                    builder.setCustomTitle(banner);
                    ImageView imageView = (ImageView) banner.findViewById(R.id.imgClose);
                    TextView txtTitle = (TextView) banner.findViewById(R.id.txtTitle);
                    txtTitle.setText("Status");
                    builder.setCustomTitle(banner);
                    builder.setView(parentContentLayout);
                    AlertDialog alertDialog = builder.show();
                    // The close image needs the dialog instance, which exists only after
                    // builder.show(). It is given kind 2 here and kind 0 in the default branch.
                    imageView.setOnClickListener(new DismissClickListener(alertDialog, 2));
                } else {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host4.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host4.context);
                    }
                }

                break;
            }
                
        // Reached by kind 5 from LeaveActionClickListener kind 4, and by any kind outside 0 to 4.
        default:
            {
                final LeaveAdapter __host5 = host;
                JSONObject authentication_response = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authentication_response.getString("ResponseCode");
                String ResponseMessage = authentication_response.getString("ResponseMessage");
                String RedirectScreen = authentication_response.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject request_details = response.getJSONObject("RequestDetails");
                    // Built the same way as kind 4, but reading LeaveDaysSplitup and inflating the
                    // parent_content layouts.
                    JSONObject leave_daysplitup_data = request_details.getJSONObject("LeaveDaysSplitup");

                    ArrayList<JsonResponse> data = new ArrayList<>();
                    // Logic for Checking whether table key exists.
                    if (leave_daysplitup_data.has("Table")) {

                        JSONArray table = leave_daysplitup_data.getJSONArray("Table");
                        for (int i = 0; i < table.length(); i++) {
                            JsonResponse current = new JsonResponse(table.getJSONObject(i));
                            data.add(current);
                        }
                    }

                    ArrayList<LabelPair> tblFields = new ArrayList<>();
                    // TBLDisplayOrder is required here too, and addDisplayOrder must advance i for
                    // the loop to end.
                    JSONArray tblDisplayOrder = leave_daysplitup_data.getJSONArray("TBLDisplayOrder");
                    for (int i = 0; i < tblDisplayOrder.length(); ) {
                        JSONObject obj = tblDisplayOrder.getJSONObject(i);
                        // Adds the entry and returns the next index
                        i = JsonFieldHelper.addDisplayOrder(obj.getString("TableName"), obj.getString("DisplaySequence"), tblFields, i, 1);
                    }

                    Activity activity = ((Activity) (__host5.context));
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    View parentContentLayout = layoutInflater.inflate(R.layout.parent_content, null, false);
                    parentContentLayout.setPadding(0, 0, 0, 0);

                    AlertDialog.Builder builder = new AlertDialog.Builder((__host5.context));
                    LinearLayout contentLayout = (LinearLayout) parentContentLayout.findViewById(R.id.contentLayout);
                    contentLayout.removeAllViews();
                    for (int i = 0; i < tblFields.size(); i++) {
                        String str = tblFields.get(i).second;

                        String[] strArray = str.split("\\|", -1);

                        View child = activity.getLayoutInflater().inflate(R.layout.parent_content_child, null);

                        LinearLayout innerContentLayout = (LinearLayout) child.findViewById(R.id.innerContentLayout);

                        for (int j = 0; j < data.size(); j++) {
                            JSONObject data1 = data.get(j).json;

                            for (int k = 0; k < strArray.length; k++) {
                                View child1 = activity.getLayoutInflater().inflate(R.layout.parent_content_child_inner, null);

                                View viewInner = (View) child1.findViewById(R.id.viewInner1);
                                TextView lblTitle = (TextView) child1.findViewById(R.id.lblTitle);
                                TextView lblValue = (TextView) child1.findViewById(R.id.lblValue);

                                String value = strArray[k];
                                lblTitle.setText(value);
                                try {
                                    String content = data1.getString(value);
                                    if (content.equals("null")) {
                                        content = "";
                                    }
                                    lblValue.setText(Html.fromHtml(content));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (data1.getString(value).equals("") || data1.getString(value).equals("null")) {
                                        child1.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Reason entries stay visible even when their value is empty or
                                // null, because this check follows the hiding step.
                                if (value.equals("Reason")) {
                                    child1.setVisibility(View.VISIBLE);
                                }
                                if (k == strArray.length - 1) {
                                    viewInner.setVisibility(View.VISIBLE);
                                }
                                innerContentLayout.addView(child1);
                            }
                        }
                        contentLayout.addView(child);

                        // Horizontal line
                        View view = new View((__host5.context));
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
                        view.setBackgroundColor(Color.GREEN);
                        contentLayout.addView(view);
                    }

                    View banner = activity.getLayoutInflater().inflate(R.layout.banner, null);

                    builder.setCustomTitle(banner);
                    ImageView imageView = (ImageView) banner.findViewById(R.id.imgClose);
                    TextView txtTitle = (TextView) banner.findViewById(R.id.txtTitle);
                    // Only the title text and the close listener's kind differ from the Status
                    // dialog of kind 4.
                    txtTitle.setText("Leave Days Splitup");
                    builder.setCustomTitle(banner);
                    builder.setView(parentContentLayout);
                    
                    AlertDialog alertDialog = builder.show();
                    imageView.setOnClickListener(new DismissClickListener(alertDialog, 0));
                } else {
                    // Non-200 replies are handled the same way in every kind: the helper decides,
                    // and true means logout.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(__host5.context, ResponseMessage, 1, RedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(__host5.context);
                    }
                }

                break;
            }
        }
    }
}
