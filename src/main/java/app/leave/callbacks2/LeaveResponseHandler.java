/*
 * Receives server responses for leave requests; mode chooses how a successful reply is used. Mode
 * 0 treats the reply as the outcome of an approve ("A") or reject ("R") action: an empty Result
 * means success, which is reported by toast and followed by opening Menu_Container_Activity on
 * page 21. Any other mode reads the request's detail tables and builds a "Leave Request Details"
 * dialog, first from rows ordered by TBLDisplayOrder and then from Table1 fields switched on in
 * screen.selections. In both modes a ResponseCode other than "200" goes to
 * JsonFieldHelper.showErrorAndCheckRedirect, and a true result there logs the user out.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.JsonFieldHelper;

import app.actions.ActionClickListener;
import app.leave.LeaveDashboardConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class LeaveResponseHandler implements ResponseListener2 {
    /**
     * 0 handles the approve/reject result; any other value builds the details dialog.
     */
    public final int mode;
    public final ApprovalAdapter screen;
    /**
     * "A" or "R" in mode 0, used to word the success toast. In the details mode it is only passed
     * on to the file download listener.
     */
    public final String action;

    public LeaveResponseHandler(ApprovalAdapter screen, String action, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.action = action;
    }
    @Override
    public void onError(String response,String errorFlag) {
        // Both branches show the same long toast of the raw response text, so mode has no effect
        // on errors.
        switch (mode) {
            case 0:
                Toast.makeText(screen.context, response, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(screen.context, response, Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    public void onResponse(JSONObject response)throws JSONException {
        switch (mode) {
            case 0: {
                // A missing key makes getJSONObject or getString throw JSONException, which leaves
                // this method through its throws clause.
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                // ResponseCode, ResponseMessage and RedirectScreen are all read before the code is
                // checked, so all three must be present even on success.
                String respCode = authResp.getString("ResponseCode");
                String respDesc = authResp.getString("ResponseMessage");
                String screen1 = authResp.getString("RedirectScreen");
                if (respCode.equals("200")) {
                    JSONObject reqDetail = response.getJSONObject("RequestDetails");
                    JSONArray actionResp = reqDetail.getJSONArray("ActionResponse");
                    // An empty ActionResponse array gives no toast and no navigation.
                    if (actionResp.length() > 0) {
                        JSONObject act_response = actionResp.getJSONObject(0);
                        String result = act_response.getString("Result");
                        // An empty Result is taken as success. Any other text is treated as an
                        // error message and shown as is.
                        if (result.equals("")) {
                            String msg = "";
                            // An action other than "A" or "R" leaves msg empty, so the toast reads
                            // only " was Successful".
                            if (action.equals("A"))
                                msg = "Approve";
                            else if (action.equals("R"))
                                msg = "Reject";
                            Toast.makeText(screen.context, msg + " was Successful", Toast.LENGTH_LONG).show();
                            // Starts the menu container with extra pageno 21; the current screen
                            // is not finished here.
                            Intent mainIntent = new Intent(screen.context, Menu_Container_Activity.class);
                            mainIntent.putExtra("pageno", 21);
                            screen.context.startActivity(mainIntent);
                        } else {
                            Toast.makeText(screen.context, result, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Passes the server message, the flag 1, the RedirectScreen value and "Login".
                    // A true return ends the session through SlidingDrawer.userLogout.
                    boolean isnotnull = JsonFieldHelper.showErrorAndCheckRedirect(screen.context, respDesc, 1, screen1, "Login");
                    if (isnotnull) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(screen.context);
                    }
                }
                break;
            }
            default: {
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String respCode= authResp.getString("ResponseCode");
                String respDesc = authResp.getString("ResponseMessage");
                String screen1 = authResp.getString("RedirectScreen");
                if(respCode.equals("200")){
                    JSONObject reqDetail = response.getJSONObject("RequestDetails");
                    // Field settings for the second pass below; each entry has attributeName,
                    // visible and description.
                    ArrayList<LeaveDashboardConfig> selections = screen.selections;

                    // screen.context must be an Activity. It is cast here and before each later
                    // inflate, and any other Context type throws ClassCastException.
                    android.app.Activity activity2 = (android.app.Activity) screen.context;
                    LayoutInflater dialogInflater = activity2.getLayoutInflater();
                    View dialogView = dialogInflater.inflate(R.layout.activity_leave_request_approval_details, null, false);
                    dialogView.setPadding(0, 0, 0, 0);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(screen.context);

                    LinearLayout dialogLayout = (LinearLayout) dialogView.findViewById(R.id.popupLinear);
                    // Clears the container so that only rows built from this response appear.
                    dialogLayout.removeAllViews();

                    // Each TBLDisplayOrder entry names a table in RequestDetails and gives a
                    // "|"-separated column order for it. Without this key, only the selections
                    // pass adds rows.
                    if (reqDetail.has("TBLDisplayOrder")){
                        try {
                            String columnTable ="";
                            String displaySequence ="";
                            JSONArray tblDisplayOrder = reqDetail.getJSONArray("TBLDisplayOrder");
                            for(int i=0;i<tblDisplayOrder.length();i++){
                                JSONObject displayObj = tblDisplayOrder.getJSONObject(i);
                                columnTable = displayObj.getString("TableName");
                                displaySequence = displayObj.getString("DisplaySequence");
                                if(columnTable.equals("Table1")) {
                                    // For Table1, the server's sequence is replaced by this fixed
                                    // list, so Table1 columns appear in this order whatever the
                                    // server sends.
                                    displaySequence = "VC_LEAVE_TYPE|VC_DATE|VC_NO_DAYS|D_DATE_OF_INCIDENT|VC_FILE_PATH|VC_REASON|VC_CONTACT_ADDR1|VC_CONTACT_ADDR2|VC_EMAIL_ID|VC_CONTACT_PHONE|VC_CANCEL_REASON";
                                }
                                // getJSONArray throws when the named table is missing; the catch
                                // at the end of this block handles it.
                                JSONArray dataTable = reqDetail.getJSONArray(columnTable);
                                // Only the first row of a table is shown, except for "Table",
                                // where the row is picked below.
                                if(dataTable.length()>0){
                                    JSONObject dataObj = dataTable.getJSONObject(0);
                                    // Picks the "Table" row whose "Leave Type" equals the
                                    // VC_LEAVE_TYPE of Table1's first row. With no match the first
                                    // row is kept, and with several matches the last one wins.
                                    // Example: if Table1 has "Sick" and Table holds rows with
                                    // "Casual" and then "Sick", row 1 is used.
                                    if(columnTable.equals("Table")){
                                        String selectedLeaveType ="";
                                        JSONArray leaveDetails1 = reqDetail.getJSONArray("Table1");
                                        if (leaveDetails1.length() > 0) {
                                            JSONObject leaveObj = leaveDetails1.getJSONObject(0);
                                            if (leaveObj.has("VC_LEAVE_TYPE")) {
                                                selectedLeaveType = leaveObj.getString("VC_LEAVE_TYPE");
                                            }
                                        }

                                        dataTable = reqDetail.getJSONArray("Table");
                                        String leaveTypeDescription="";
                                        for (int j = 0; j < dataTable.length(); j++) {
                                            JSONObject obj3 = dataTable.getJSONObject(j);

                                            // A row without "Leave Type" keeps the previous row's
                                            // description, so it matches whenever that earlier row
                                            // matched.
                                            if (obj3.has("Leave Type")) {
                                                leaveTypeDescription = obj3.getString("Leave Type");
                                            }
                                            if(selectedLeaveType.equals(leaveTypeDescription))
                                                dataObj = dataTable.getJSONObject(j);
                                        }

                                    }

                                    // split takes a regex, so the bar must be escaped; an
                                    // unescaped "|" would split between every character.
                                    String[] splitSequence = displaySequence.split("\\|");
                                    LayoutInflater inflaternew2 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    LinearLayout dynamicLayout = (LinearLayout) inflaternew2.inflate(R.layout.activity_cardview, null).findViewById(R.id.dynamicLayout);

                                    // here we need to display based on DisplaySequence
                                    for(int seq=0;seq<splitSequence.length;seq++){
                                        String columnDetail = splitSequence[seq];
                                        // Columns named in the sequence but absent from the row
                                        // are skipped. Each column that is present adds one row,
                                        // in sequence order.
                                        if(dataObj.has(columnDetail)){
                                            String colValue = dataObj.getString(columnDetail);
                                            LayoutInflater inflaternew = ((android.app.Activity) screen.context).getLayoutInflater();
                                            View vi = inflaternew.inflate(R.layout.promotion_dialog_popup, null);
                                            View view1 = (View) vi.findViewById(R.id.popupView);
                                            TextView dialogName = (TextView) vi.findViewById(R.id.PopupName);
                                            TextView dialogValue = (TextView) vi.findViewById(R.id.PopupValue);
                                            TextView downIcon = (TextView) vi.findViewById(R.id.download);
                                            // Loads the icon font for the download glyph on every
                                            // row; only the VC_FILE_PATH row makes the icon
                                            // visible.
                                            final Typeface currencyTypeface = Typeface.createFromAsset(screen.context.getAssets(), "fonts/fontawesome-webfont.ttf");
                                            downIcon.setTypeface(currencyTypeface);

                                            // An empty value hides the row, but the row is still
                                            // added to the layout.
                                            if(colValue.equals(""))
                                                vi.setVisibility(View.GONE);

                                            // Known keys are swapped for readable labels, and
                                            // other keys keep their raw name as the label. Reason,
                                            // contact, email, status, incident description and
                                            // leave id rows are hidden here; the selections pass
                                            // below shows reason, contact, email and cancel reason
                                            // when they are enabled.
                                            if(columnDetail.equals("VC_DATE"))
                                                columnDetail = "From Date / To Date";
                                            else if(columnDetail.equals("VC_LEAVE_TYPE"))
                                                columnDetail = "Leave Type";
                                            else if(columnDetail.equals("VC_NO_DAYS"))
                                                columnDetail = "No of Days";
                                            else if(columnDetail.equals("VC_FILE_PATH")){
                                                downIcon.setVisibility(View.VISIBLE);
                                                // The listener is built while columnDetail still
                                                // holds "VC_FILE_PATH", before the label replaces
                                                // it, so the listener receives the key to read from
                                                // dataObj.
                                                downIcon.setOnClickListener(new ActionClickListener2(screen,dataObj,columnDetail,action));
                                                columnDetail = "File";
                                            }
                                            else if(columnDetail.equals("D_DATE_OF_INCIDENT")){
                                                // The incident date's label comes from the row
                                                // itself. Without VC_DATE_OF_INCIDENT_DESC, the raw
                                                // key is shown.
                                                if (dataObj.has("VC_DATE_OF_INCIDENT_DESC")) {
                                                    columnDetail = dataObj.getString("VC_DATE_OF_INCIDENT_DESC");
                                                }
                                            } else if(columnDetail.equals("VC_REASON") || columnDetail.equals("VC_CANCEL_REASON") || columnDetail.equals("VC_CONTACT_ADDR1") || columnDetail.equals("VC_CONTACT_ADDR2") ||
                                                    columnDetail.equals("VC_CONTACT_PHONE") || columnDetail.equals("VC_STATUS") || columnDetail.equals("VC_DATE_OF_INCIDENT_DESC") || columnDetail.equals("I_LEAVE_ID")
                                                    || columnDetail.equals("VC_EMAIL_ID"))
                                                vi.setVisibility(View.GONE);

                                            dialogName.setText(columnDetail);
                                            try {
                                                // A JSON null read with getString comes back as the
                                                // text "null", which is shown as blank.
                                                if (colValue.equals("null"))
                                                    colValue = "";
                                                dialogValue.setText(colValue);
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            // Reveals the popupView element only on the row for
                                            // the sequence's last column, and only if that column
                                            // is present in the row.
                                            if(seq == splitSequence.length-1)
                                                view1.setVisibility(View.VISIBLE);

                                            // Hidden rows are added too; they keep their place in
                                            // the layout but are not shown.
                                            dialogLayout.addView(vi);
                                        }
                                    }
                                }
                            }
                        }catch (JSONException e) {
                            // A JSONException stops building further display-order rows but keeps
                            // the rows already added, and the dialog still opens.
                            e.printStackTrace();
                        }
                    }

                    // Second pass: each entry in selections whose visible is "1" and whose
                    // attributeName is one of six known names adds a row. The row is labelled with
                    // the entry's description and filled from the matching column of Table1's
                    // first row, in the order of selections.
                    try {
                        JSONArray leaveDetails1 = reqDetail.getJSONArray("Table1");
                        if (leaveDetails1.length() > 0) {
                            // An empty Table1 adds nothing in this pass.
                            JSONObject dataObj = leaveDetails1.getJSONObject(0);

                            for(int i=0;i<selections.size();i++){
                                if (selections.get(i).attributeName.equals("REASON") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater1 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView1 = inflater1.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView1.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView1.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    // The column is read with getString, so a missing column
                                    // throws, and the catch below turns it into a
                                    // RuntimeException.
                                    String value=dataObj.getString("VC_REASON");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView1);
                                }
                                else if (selections.get(i).attributeName.equals("CONTACT_ADDRESS1") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater2 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView2 = inflater2.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView2.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView2.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    String value=dataObj.getString("VC_CONTACT_ADDR1");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView2);
                                }
                                else if (selections.get(i).attributeName.equals("CONTACT_ADDRESS2") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater3 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView3 = inflater3.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView3.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView3.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    String value=dataObj.getString("VC_CONTACT_ADDR2");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView3);
                                }
                                else if (selections.get(i).attributeName.equals("EMAIL_ID") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater4 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView4 = inflater4.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView4.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView4.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    String value=dataObj.getString("VC_EMAIL_ID");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView4);
                                }
                                else if (selections.get(i).attributeName.equals("CONTACT_NUMBER") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater5 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView5 = inflater5.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView5.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView5.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    String value=dataObj.getString("VC_CONTACT_PHONE");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView5);
                                }
                                else if (selections.get(i).attributeName.equals("CANCEL_REASON") && selections.get(i).visible.equals("1")) {
                                    LayoutInflater inflater6 = ((android.app.Activity) screen.context).getLayoutInflater();
                                    View dialogView6 = inflater6.inflate(R.layout.promotion_dialog_popup, null);
                                    TextView dialogName = (TextView) dialogView6.findViewById(R.id.PopupName);
                                    TextView dialogValue = (TextView) dialogView6.findViewById(R.id.PopupValue);

                                    dialogName.setText(selections.get(i).description);
                                    String value=dataObj.getString("VC_CANCEL_REASON");
                                    if (value.equals("null"))
                                        value = "";
                                    dialogValue.setText(value);
                                    dialogLayout.addView(dialogView6);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Unlike the first pass, a JSON error here is rethrown unchecked. No
                        // dialog is shown and the exception leaves the callback.
                        throw new RuntimeException(e);
                    }

                    android.app.Activity activity = (android.app.Activity) screen.context;
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView1 = inflater.inflate(R.layout.activity_dialog_title, null);
                    // The title bar comes from its own layout, which holds the heading text and a
                    // close image.
                    dialogBuilder.setCustomTitle(dialogView1);
                    ImageView closeBtn = (ImageView) dialogView1.findViewById(R.id.closeButton);
                    TextView titleTxt = (TextView) dialogView1.findViewById(R.id.titleName);
                    titleTxt.setText("Leave Request Details");
                    dialogBuilder.setCustomTitle(dialogView1);
                    dialogBuilder.setView(dialogView);
                    // show() builds and displays the dialog, and the close button's listener needs
                    // the dialog it returns, so that listener is attached after showing.
                    final AlertDialog dialog = dialogBuilder.show();
                    // Passes code 7, the screen and the shown dialog to ActionClickListener as the
                    // close image's click handler.
                    closeBtn.setOnClickListener(new ActionClickListener(7,screen,dialog));

                }else{
                    // Same handling of a failed response as in mode 0.
                    boolean isnotnull= JsonFieldHelper.showErrorAndCheckRedirect(screen.context, respDesc, 1, screen1, "Login");
                    if(isnotnull){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(screen.context);
                    }
                }
                break;
            }
        }
    }
}
