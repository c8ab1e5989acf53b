/*
 * Shows a list of leave requests as dynamic label/value rows and runs the per-row actions through
 * the leave web service. Each row's JSON record is drawn in the column order of the first
 * display-order entry. The Action column gets edit, submit, delete and cancel icons, and their
 * visibility depends on the status codes packed in N_REGREQ_ID, the request type and the revoke
 * flag. Icon taps lead, through confirmation dialogs or a reason form, to JSON posts built from
 * session values read from shared preferences at construction. Taps on Leave Period, No of Days
 * and Status fetch detail tables and show them in popups laid out by the display orders the server
 * returns.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.core.common.shared.model.dynamic.AttendanceRecord;
import app.core.common.shared.model.dynamic.DisplayOrderItem;
import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context given to this adapter must be an Activity, because binding, the three detail popups
 * and the cancel form cast it to get a layout inflater. Dialogs, toasts and the activities started
 * after each action also use it.
 */
public class Leave_V1ListAdapter extends RecyclerView.Adapter<Leave_V1ListAdapter.ItemViewHolder> {
    /**
     * Holds one entry per list row. The entry's record is a JSON object whose keys are display
     * column names such as Status or Leave Period, plus the packed N_REGREQ_ID.
     */
    public ArrayList<AttendanceRecord> al;
    /**
     * Binding reads only the first entry's pipe-separated columns string. That string decides
     * which record keys appear in each row and in what order.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;

    public Context context;

    /**
     * Points to the preferences file mypre. The session values below are copied from it once, in
     * the constructor, so later changes to the stored values do not reach this adapter.
     */
    public SharedPreferences sharedPref;
    /**
     * These values go into the service payloads. Each one is an empty string when its preference
     * key is missing.
     */
    public String CompanyId, EmployeeId, MobileUserName, Session_Key, companyCode;
    public String role;
    public SharedPreferences.Editor editor;
    /**
     * The adapter never reads statusCode, fromDate, toDate or leaveTypeValue itself. It passes
     * them to Leave_V1PendingEmployee when an attachment download is started from the details
     * popup.
     */
    public String statusCode;
    /**
     * Binding compares this against L for the action icons and against C in the Status tap rule.
     * The detail lookups send it as requestType.
     */
    public String requestType;
    /**
     * Flag compared with 0 and 1. With 0, delete is offered only when the row status is P. With 1,
     * it is offered for status S or P.
     */
    public String revoke;
    public String fromDate;
    public String toDate;
    public String leaveTypeValue;
    /**
     * Only the three detail lookups send this value.
     */
    public String mobileUserId;

    /**
     * Keeps the lists by reference, so changes the caller makes to them appear after the adapter
     * is notified. It then reads the session values from preferences under the exact key names
     * shown, including the upper-case COMPANYCODE.
     */
    public Leave_V1ListAdapter(Context context, ArrayList<AttendanceRecord> leaveList, ArrayList<DisplayOrderItem> tblDisplayOrderArrayList, String statusCode, String requestType, String revoke, String fromDate, String toDate, String leaveTypeValue) {
        this.context = context;
        this.al = leaveList;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.statusCode = statusCode;
        this.requestType = requestType;
        this.revoke = revoke;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.leaveTypeValue = leaveTypeValue;

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();

        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        role = sharedPref.getString("role", "");
        companyCode = sharedPref.getString("COMPANYCODE", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
    }


    /**
     * Inflates an empty row shell, using the parent for layout params but not attaching it.
     * onBindViewHolder fills the shell's child_ll.
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.common_dynamic_liste_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Builds one label/value view for each display column found in this row's record and appends
     * it to the holder's child_ll. For the Action, Leave Period, No of Days and Status columns it
     * also sets up click handling.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {


        // Each holder is filled only once. getItemViewType returns the position, so RecyclerView
        // reuses a holder only for the same position, and a filled holder can keep its rows.
        // Without this check a rebind would append a second copy of every column. The other side
        // is that changed data at the same position is not redrawn into a holder that is already
        // filled.
        if (holder.childLayout.getChildCount() == 0) {
            try {
                String columns = "";
                // With no display order, columns stays empty and the split yields one empty name.
                // The row then stays blank unless the record has an empty key.
                if (tblDisplayOrderArrayList.size() > 0) {
                    columns = tblDisplayOrderArrayList.get(0).columns;

                }

                // A split without a limit drops trailing empty names, so A|B|| gives A and B.
                String[] columnArray = columns.split("\\|");

                JSONObject leaveItem = al.get(position).record;

                String requestId = "";
                String requestStatus = "";
                String leaveStatus = "";

                // N_REGREQ_ID packs the request id and two status codes, separated by '|'
                if (leaveItem.has("N_REGREQ_ID")) {
                    String reqId = leaveItem.getString("N_REGREQ_ID");
                    // The -1 limit keeps empty fields, so 42||P gives the tokens 42, an empty
                    // string and P. A value with fewer than three fields throws inside the try
                    // after the earlier tokens are set. For example, 42|P sets requestId to 42 and
                    // leaveStatus to P, and requestStatus stays empty.
                    String[] tokens = reqId.split("\\|", -1);
                    try {
                        requestId = tokens[0];
                        leaveStatus = tokens[1];
                        requestStatus = tokens[2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Columns are drawn in display order. Names the record lacks are skipped, so a row
                // shows only the columns that are both listed and present.
                for (int i = 0; i < columnArray.length; i++) {
                    String columnName = columnArray[i];

                    if (leaveItem.has(columnName)) {

                        // Inflated without a parent, so the root's layout params from XML are
                        // dropped and the LinearLayout applies its defaults when the view is
                        // added.
                        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.include_employee_v1_list_items, null);
                        TextView label_tv = (TextView) view.findViewById(R.id.label_tv);
                        TextView value_tv = (TextView) view.findViewById(R.id.value_tv);

                        AppCompatImageView edit_iv = (AppCompatImageView) view.findViewById(R.id.a_iv_edit);
                        AppCompatImageView delete_iv = (AppCompatImageView) view.findViewById(R.id.a_iv_delete);

                        AppCompatImageView cancel_iv = (AppCompatImageView) view.findViewById(R.id.a_iv_cancel);
                        AppCompatImageView submit_iv = (AppCompatImageView) view.findViewById(R.id.a_iv_submit);

                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);

                        LinearLayout value_ll = (LinearLayout) view.findViewById(R.id.value_ll);
                        LinearLayout a_iv_ll = (LinearLayout) view.findViewById(R.id.a_iv_ll);

                        // The raw column name is used as the visible label.
                        label_tv.setText(columnName);
                        value_ll.setVisibility(View.VISIBLE);
                        a_iv_ll.setVisibility(View.GONE);

                        // getString turns a JSON null into the text null, which is blanked here.
                        // Numbers and other values come back as their string form.
                        String st = leaveItem.getString(columnName);
                        if (st.equals("null")) {
                            st = "";
                        }
                        value_tv.setText(st);
                        value_tv.setVisibility(View.VISIBLE);

                        if (columnName.equalsIgnoreCase("N_REGREQ_ID")) {
                            // The packed id column is hidden rather than skipped; its view is
                            // still appended to the row.
                            view.setVisibility(View.GONE);
                        }

                        // In the Action column the icon strip takes the place of the value text.
                        if (columnName.equalsIgnoreCase("Action")) {
                            value_ll.setVisibility(View.GONE);
                            a_iv_ll.setVisibility(View.VISIBLE);
                            // Edit and submit appear only when leaveStatus is P, in any letter
                            // case, and requestType is exactly L.
                            if (leaveStatus.equalsIgnoreCase("P") && requestType.equals("L")) {
                                edit_iv.setVisibility(View.VISIBLE);
                                submit_iv.setVisibility(View.VISIBLE);
                            } else {
                                submit_iv.setVisibility(View.GONE);
                                edit_iv.setVisibility(View.GONE);

                            }

                            // Delete rule: with revoke 0, only status P on type L qualifies. With
                            // revoke 1, status S or P on type L qualifies. For example, revoke 1,
                            // status S and type L show delete while edit and submit stay hidden.
                            if ((revoke.equals("0") && leaveStatus.equalsIgnoreCase("P") && requestType.equals("L")) || (revoke.equals("1") && (leaveStatus.equalsIgnoreCase("S") || leaveStatus.equalsIgnoreCase("P")) && requestType.equals("L"))) {
                                delete_iv.setVisibility(View.VISIBLE);
                            } else {
                                delete_iv.setVisibility(View.GONE);
                            }

                            // Cancel appears only when leaveStatus is exactly A (matched
                            // case-sensitively, unlike the P checks above), the type is L, and the
                            // third token is not P. With 42|A|P the icon stays hidden; with 42|A|
                            // it shows.
                            if (leaveStatus.equals("A") && requestType.equals("L") && !requestStatus.equals("P")) {
                                cancel_iv.setVisibility(View.VISIBLE);
                            } else {
                                cancel_iv.setVisibility(View.GONE);
                            }

                            // Listeners are attached even when an icon is hidden. A GONE view
                            // cannot be tapped, so visibility alone decides which actions are
                            // reachable.
                            final String finalRequestId = requestId;
                            edit_iv.setOnClickListener(new EditClickListener(this, finalRequestId));
                            final String finalRequestId1 = requestId;
                            // Delete first shows delete_Alert for confirmation; delete_Record
                            // posts only after Ok is pressed.
                            delete_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete_Alert(finalRequestId1);
                                }
                            });

                            // SubmitClickListener handles the submit confirmation and the later
                            // submit_Record call.
                            submit_iv.setOnClickListener(new SubmitClickListener(this, finalRequestId));


                            final JSONObject finalLeaveItem = leaveItem;
                            final String finalRequestId2 = requestId;
                            final String finalLeaveStatus = leaveStatus;
                            // Cancel opens a reason form prefilled from this row's record. The
                            // row's leaveStatus and the adapter's requestType are sent with the
                            // cancellation.
                            cancel_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancel_Record(finalRequestId2, finalLeaveItem, finalLeaveStatus, requestType);
                                }
                            });


                        }


                        // Leave Period is drawn as a tappable chip that loads the request details
                        // popup.
                        if (columnName.equals("Leave Period")) {
                            value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                            int colorc = ThemeUtils.resolveThemeColor(context, R.attr.newpluscolor);
                            // From Lollipop on, the rounded background is tinted with the theme
                            // color and the text is set to -1, which is opaque white. Older
                            // versions keep the untinted drawable and use the theme color for the
                            // text instead.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                value_tv.setBackgroundTintList(ColorStateList.valueOf(colorc));
                                colorc = -1;
                            }


                            value_tv.setTextColor(colorc);

                            String finalRequestId3 = requestId;
                            value_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    show_LeavePeriod_Details(finalRequestId3);
                                }
                            });

                        }

                        // No of Days uses the same chip style and opens the LeaveDaysSplitup
                        // popup.
                        if (columnName.equals("No of Days")) {
                            value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                            int colorc = ThemeUtils.resolveThemeColor(context, R.attr.newpluscolor);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                value_tv.setBackgroundTintList(ColorStateList.valueOf(colorc));
                                colorc = -1;
                            }


                            value_tv.setTextColor(colorc);

                            String finalRequestId4 = requestId;
                            value_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    show_No_Of_days_Details(finalRequestId4);
                                }
                            });

                        }


                        if (columnName.equals("Status")) {
                            value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                            int colorc = ThemeUtils.resolveThemeColor(context, R.attr.newpluscolor);


                            // Chip color: A gives green, R gives red, and any other status gives
                            // the theme color. For example, status R on Lollipop or later shows a
                            // red chip with white text; on older versions it shows red text.
                            if (leaveStatus.equals("A")) {
                                colorc = Color.GREEN;
                            } else if (leaveStatus.equals("R")) {
                                colorc = Color.RED;
                            }

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                value_tv.setBackgroundTintList(ColorStateList.valueOf(colorc));
                                value_tv.setTextColor(-1);
                            } else {
                                value_tv.setTextColor(colorc);

                            }

                            View.OnClickListener onClickListener = null;

                            // && binds tighter than ||, so the condition reads as A, or R, or S,
                            // or (P and type C). A row with status P and type L gets a null
                            // listener, while A, R and S rows are tappable whatever the type.
                            if (leaveStatus.equals("A") || (leaveStatus.equals("R")) || (leaveStatus.equals("S")) || leaveStatus.equals("P") && requestType.equals("C")) {


                                String finalRequestId5 = requestId;
                                onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        show_Status_Details(finalRequestId5);

                                    }
                                };
                            }
                            value_tv.setOnClickListener(onClickListener);

                        }


                        // Every matched column is appended in display order, including hidden
                        // ones.
                        holder.childLayout.addView(view);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returning the position gives every row its own view type. That keeps holders from moving
     * between positions, which the one-time build in onBindViewHolder relies on. The cost is that
     * no views are recycled between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they change when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the container that onBindViewHolder fills with one view per column.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout childLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            childLayout = (LinearLayout) itemView.findViewById(R.id.child_ll);
        }
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    /**
     * EditConfirmListener calls this after the user confirms. It posts module 8 with the request
     * id. On a 200 answer it copies the returned request fields into a bundle and opens
     * Leave_V1RequestActivity.
     */
    final void edit_Record(String requestId) {

        // moduleid 8


        String url = AppConstants.baseUrl + AppConstants.servicePath;
        // On a fresh key, accumulate behaves like put; each key here is added once. This call and
        // cancel_Request send the session under SessionKey, while the other calls use sessionKey.
        JSONObject jsonObject = new JSONObject();

        String message = context.getResources().getString(R.string.deleting);

        try {
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("moduleId", "8");
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", Session_Key);


            NetWorkRequest netWorkRequest = new NetWorkRequest(context);

            netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // Every handler in this adapter expects AuthenticationResponse to carry
                    // ResponseCode, ResponseMessage and RedirectScreen. If any is missing,
                    // getString throws and the JSONException leaves onSuccess.
                    JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authenticationResponse.getString("ResponseCode");
                    String responseMessage = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");


                    // Only the string 200 counts as success. Any other code shows the server
                    // message and, when RedirectScreen is Login, logs the user out through
                    // SlidingDrawer.
                    if (responseCode.equals("200")) {

                        JSONObject requestDetailObject = response.getJSONObject("RequestDetails");

                        // Each Table row starts its own activity, so two rows would open two
                        // screens. If Table is absent, nothing happens.
                        if (requestDetailObject.has("Table")) {
                            JSONArray dataArray = requestDetailObject.getJSONArray("Table");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject1 = dataArray.getJSONObject(i);
                                // getString throws for any missing key, which abandons this row
                                // and the rest of the loop.
                                String I_DIFF_DAYS = jsonObject1.getString("I_DIFF_DAYS");
                                String D_FROM_DATE = jsonObject1.getString("D_FROM_DATE");
                                String D_DATE = jsonObject1.getString("D_DATE");
                                String D_TO_DATE = jsonObject1.getString("D_TO_DATE");
                                String N_ID = jsonObject1.getString("N_ID");
                                String VC_UPDATED_BY = jsonObject1.getString("VC_UPDATED_BY");
                                String DT_UPDATED_ON = jsonObject1.getString("DT_UPDATED_ON");
                                String N_REQUESTED_EMPLOYEE_ID = jsonObject1.getString("N_REQUESTED_EMPLOYEE_ID");
                                String VC_REQUESTED_ROLE_CODE = jsonObject1.getString("VC_REQUESTED_ROLE_CODE");
                                String N_EMPLOYEE_ID = jsonObject1.getString("N_EMPLOYEE_ID");
                                String I_LEAVE_POLICY_ID = jsonObject1.getString("I_LEAVE_POLICY_ID");
                                String I_LEAVE_ID = jsonObject1.getString("I_LEAVE_ID");
                                String I_SUB_LEAVE_ID = jsonObject1.getString("I_SUB_LEAVE_ID");
                                String D_FROM_DATE1 = jsonObject1.getString("D_FROM_DATE1");
                                String D_TO_DATE1 = jsonObject1.getString("D_TO_DATE1");
                                String D_DATE1 = jsonObject1.getString("D_DATE1");
                                String C_FROM_DAY = jsonObject1.getString("C_FROM_DAY");
                                String C_TO_DAY = jsonObject1.getString("C_TO_DAY");
                                String N_NO_DAYS = jsonObject1.getString("N_NO_DAYS");
                                String N_NO_HRS = jsonObject1.getString("N_NO_HRS");
                                String VC_FILE_PATH = jsonObject1.getString("VC_FILE_PATH");
                                String VC_REASON = jsonObject1.getString("VC_REASON");
                                String VC_CONTACT_ADDR1 = jsonObject1.getString("VC_CONTACT_ADDR1");
                                String VC_CONTACT_ADDR2 = jsonObject1.getString("VC_CONTACT_ADDR2");
                                String VC_EMAIL_ID = jsonObject1.getString("VC_EMAIL_ID");
                                String VC_CONTACT_PHONE = jsonObject1.getString("VC_CONTACT_PHONE");
                                String VC_STATUS = jsonObject1.getString("VC_STATUS");
                                String VC_APPROVER_REMARKS = jsonObject1.getString("VC_APPROVER_REMARKS");

                                // Only D_DATE has the text null blanked; other fields can reach
                                // the bundle as the text null.
                                if (D_DATE.equals("null")) {
                                    D_DATE = "";
                                }


                                // The values travel as a Bundle stored under the extra
                                // leave_bundle, not as top-level extras, so the receiving screen
                                // must read them from there.
                                Intent my_attendance_intent = new Intent(context, Leave_V1RequestActivity.class);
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
                                my_attendance_intent.putExtra("leave_bundle", bundle);
                                context.startActivity(my_attendance_intent);

                            }

                        }

                    } else {
                        Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            SlidingDrawer slidingDrawer = new SlidingDrawer();
                            slidingDrawer.userLogout(context);
                        }

                    }
                }

                @Override
                public void onError(String error, String messageError) {
                    // On a network failure the toast shows only the first error string;
                    // messageError is not displayed.
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                }
            });

        } catch (JSONException e) {
            // The post sits in the same try as the payload building, so if building fails, nothing
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * Confirmation step for delete. The dialog cannot be cancelled; Ok runs delete_Record and then
     * closes the dialog, and cancel only closes it.
     */
    private void delete_Alert(final String recordId) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

        builder1.setCancelable(false);
        builder1.setMessage("Do you want to Delete");
        builder1.setInverseBackgroundForced(true);
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                delete_Record(recordId);

                dialog.dismiss();


            }
        });
        builder1.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert11 = builder1.create();

        alert11.show();
    }

    /**
     * Builds the LeaveDaysSplitup popup. There is one block per display-order entry, and inside
     * each block every split-up record is laid out as label/value rows in that entry's column
     * order. Blocks are separated by a green bar, and each record ends with its view_visible
     * divider.
     */
    private void display_no_of_Days_Alert(ArrayList<AttendanceRecord> tblLeaveDaysSplitupArrayList, ArrayList<DisplayOrderItem> tblLeaveDaysSplitupDisplayOrderArrayList) {

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.exit_status_list_alert, null, false);
        alertLayout.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

        final LinearLayout quick_links_child_ll = (LinearLayout) alertLayout.findViewById(R.id.quick_links_child_ll);

        // Clears any children the layout ships with, so only the generated blocks appear.
        quick_links_child_ll.removeAllViews();
        for (int i = 0; i < tblLeaveDaysSplitupDisplayOrderArrayList.size(); i++) {

            DisplayOrderItem displayOrderItem = tblLeaveDaysSplitupDisplayOrderArrayList.get(i);
            String order = displayOrderItem.columns.toString();

            // The -1 limit keeps empty names. An empty or absent key makes getString throw; the
            // exception is logged, and that row keeps the layout's default value text and stays
            // visible.
            String[] columnArray = order.split("\\|", -1);
            View displayView = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_child_item, null);
            LinearLayout child_ll = (LinearLayout) displayView.findViewById(R.id.child_ll);
            // Every record repeats all of the entry's columns, so 3 records with 4 columns give 12
            // rows in the block.
            for (int j = 0; j < tblLeaveDaysSplitupArrayList.size(); j++) {
                JSONObject itemObject = tblLeaveDaysSplitupArrayList.get(j).record;
                for (int k = 0; k < columnArray.length; k++) {
                    View subItem = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_list_item, null);

                    View view_visible = (View) subItem.findViewById(R.id.view_visible);
                    TextView label_tv = (TextView) subItem.findViewById(R.id.label_tv);
                    TextView value_tv = (TextView) subItem.findViewById(R.id.value_tv);

                    String columnKey = columnArray[k];
                    label_tv.setText(columnKey);
                    try {
                        // Values are parsed as HTML, so tags in the data are rendered and entities
                        // are decoded.
                        value_tv.setText(Html.fromHtml(itemObject.getString(columnKey)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Rows whose value is empty or the text null are hidden.
                        if (itemObject.getString(columnKey).equals("") || itemObject.getString(columnKey).equals("null")) {
                            subItem.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reason always stays visible, even when its value would have hidden it.
                    if (columnKey.equals("Reason")) {
                        subItem.setVisibility(View.VISIBLE);
                    }

                    // The divider sits on the row of the last column, so it marks the end of each
                    // record. If that row is hidden, its divider is hidden with it.
                    if (k == columnArray.length - 1) {
                        view_visible.setVisibility(View.VISIBLE);
                    }


                    child_ll.addView(subItem);
                }
            }

            quick_links_child_ll.addView(displayView);

            View view = new View(context);
            // The bar is 5 pixels tall, not 5 dp, so its height varies with screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.GREEN);


            quick_links_child_ll.addView(view);


        }


        LayoutInflater inflaterTitle = ((Activity) context).getLayoutInflater();
        View titleView = inflaterTitle.inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(titleView);


        ImageView closeImageView = (ImageView) titleView.findViewById(R.id.calendarpopup_close);
        TextView heading_title = (TextView) titleView.findViewById(R.id.heading);
        heading_title.setText("Leave Days Splitup");


        // this is set the view from XML inside AlertDialog
        alert.setCustomTitle(titleView);
        alert.setView(alertLayout);

        // show() builds and displays the dialog in one step and returns it. The close icon's
        // listener is attached only afterwards because it needs this instance.
        final androidx.appcompat.app.AlertDialog dialog = alert.show();


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Builds the Status popup from the LeaveApproverList tables. It uses the same block, record
     * and divider scheme as the split-up popup, with the leave_v1 status layouts.
     */
    private void display_Status_Alert(ArrayList<AttendanceRecord> tblLeaveApproverListArrayList, ArrayList<DisplayOrderItem> tblLeaveApproverListDisplayOrderArrayList) {

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.leave_v1_status_list_alert, null, false);
        alertLayout.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

        final LinearLayout quick_links_child_ll = (LinearLayout) alertLayout.findViewById(R.id.quick_links_child_ll);

        quick_links_child_ll.removeAllViews();
        for (int i = 0; i < tblLeaveApproverListDisplayOrderArrayList.size(); i++) {

            DisplayOrderItem displayOrderItem = tblLeaveApproverListDisplayOrderArrayList.get(i);
            String order = displayOrderItem.columns.toString();

            String[] columnArray = order.split("\\|", -1);
            View displayView = ((Activity) context).getLayoutInflater().inflate(R.layout.include_leave_v1_status_child_item, null);
            LinearLayout child_ll = (LinearLayout) displayView.findViewById(R.id.child_ll);
            for (int j = 0; j < tblLeaveApproverListArrayList.size(); j++) {
                JSONObject itemObject = tblLeaveApproverListArrayList.get(j).record;
                for (int k = 0; k < columnArray.length; k++) {
                    View subItem = ((Activity) context).getLayoutInflater().inflate(R.layout.include_leave_v1_status_list_item, null);

                    View view_visible = (View) subItem.findViewById(R.id.view_visible);
                    TextView label_tv = (TextView) subItem.findViewById(R.id.label_tv);
                    TextView value_tv = (TextView) subItem.findViewById(R.id.value_tv);

                    String columnKey = columnArray[k];
                    label_tv.setText(columnKey);

                    try {
                        String approverRemarks = itemObject.getString(columnKey);
                        // The text null is blanked before HTML parsing, so a forced-visible
                        // Approver Remarks row shows empty text instead of the word null.
                        if (approverRemarks.equals("null")) {
                            approverRemarks = "";
                        }
                        value_tv.setText(Html.fromHtml(approverRemarks));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    try {
                        if (itemObject.getString(columnKey).equals("") || itemObject.getString(columnKey).equals("null")) {
                            subItem.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Approver Remarks stays visible even when blank, overriding the hide above.
                    if (columnKey.equals("Approver Remarks")) {
                        subItem.setVisibility(View.VISIBLE);
                    }


                    if (k == columnArray.length - 1) {
                        view_visible.setVisibility(View.VISIBLE);
                    }


                    child_ll.addView(subItem);
                }
            }

            quick_links_child_ll.addView(displayView);

            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.GREEN);


            quick_links_child_ll.addView(view);


        }


        LayoutInflater inflaterTitle = ((Activity) context).getLayoutInflater();
        View titleView = inflaterTitle.inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(titleView);


        ImageView closeImageView = (ImageView) titleView.findViewById(R.id.calendarpopup_close);
        TextView heading_title = (TextView) titleView.findViewById(R.id.heading);
        heading_title.setText("Status");


        // this is set the view from XML inside AlertDialog
        alert.setCustomTitle(titleView);
        alert.setView(alertLayout);

        final androidx.appcompat.app.AlertDialog dialog = alert.show();


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Builds the Leave Request Details popup. Known VC_ keys get readable labels, a fixed set of
     * keys is hidden, and unmapped keys keep an empty label. VC_FILE_PATH becomes a download link
     * for the attachment identified by requestId and the stored file name.
     */
    private void display_request_Details_Alert(ArrayList<AttendanceRecord> requestDetailsList, ArrayList<DisplayOrderItem> exitRequestDisplayOrderArrayList, String requestId) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.leave_v1_status_list_alert, null, false);
        alertLayout.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

        final LinearLayout quick_links_child_ll = (LinearLayout) alertLayout.findViewById(R.id.quick_links_child_ll);

        quick_links_child_ll.removeAllViews();
        for (int i = 0; i < exitRequestDisplayOrderArrayList.size(); i++) {

            DisplayOrderItem displayOrderItem = exitRequestDisplayOrderArrayList.get(i);
            String order = displayOrderItem.columns.toString();

            String[] columnArray = order.split("\\|", -1);
            View displayView = ((Activity) context).getLayoutInflater().inflate(R.layout.include_leave_v1_status_child_item, null);
            LinearLayout child_ll = (LinearLayout) displayView.findViewById(R.id.child_ll);
            for (int j = 0; j < requestDetailsList.size(); j++) {

                JSONObject itemObject = requestDetailsList.get(j).record;
                for (int k = 0; k < columnArray.length; k++) {
                    View subItem = ((Activity) context).getLayoutInflater().inflate(R.layout.include_leave_v1_status_list_item, null);

                    View view_visible = (View) subItem.findViewById(R.id.view_visible);
                    TextView label_tv = (TextView) subItem.findViewById(R.id.label_tv);
                    TextView value_tv = (TextView) subItem.findViewById(R.id.value_tv);

                    String columnKey = columnArray[k];

                    TextView download = (TextView) subItem.findViewById(R.id.download);
                    // The download glyph depends on the Font Awesome font from assets, which is
                    // loaded again for every row.
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                    download.setTypeface(font);


                    // Labels come from this mapping rather than from the key. Rows hidden here
                    // never become visible again, because the empty-value check below only hides.
                    if (columnKey.equals("VC_DATE")) {

                        label_tv.setText("From Date / To Date");

                    } else if (columnKey.equals("VC_LEAVE_TYPE")) {
                        label_tv.setText("Leave Type");
                    } else if (columnKey.equals("VC_NO_DAYS")) {
                        label_tv.setText("No of Days");
                    } else if (columnKey.equals("VC_REASON")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_CANCEL_REASON")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_CONTACT_ADDR1")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_CONTACT_ADDR2")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_CONTACT_PHONE")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_STATUS")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_DATE_OF_INCIDENT_DESC")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("I_LEAVE_ID")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_CANCEL_REASON")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_EMAIL_ID")) {
                        subItem.setVisibility(View.GONE);
                        label_tv.setText("");
                    } else if (columnKey.equals("VC_FILE_PATH")) {
                        // The file row shows the download glyph, and its value text still shows
                        // the stored path.
                        download.setVisibility(View.VISIBLE);
                        label_tv.setText("File");

                        download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // The file name is read from the captured record at the time
                                    // of the tap.
                                    String filename = itemObject.getString(columnKey);

                                    // The helper is given the adapter's filters, the request id,
                                    // the file name and this context before either the download or
                                    // the permission request runs.
                                    Leave_V1PendingEmployee myAdapter = new Leave_V1PendingEmployee(statusCode, requestType, fromDate, toDate, leaveTypeValue);
                                    myAdapter.requestId = requestId;
                                    myAdapter.fileName = filename;
                                    myAdapter.context = context;

                                    // Without WRITE_EXTERNAL_STORAGE the helper asks for the
                                    // permission, tagged SaveFile, instead of downloading. The
                                    // download starts directly only when the permission is already
                                    // granted.
                                    if (ContextCompat.checkSelfPermission(context,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        myAdapter.requestStoragePermissions("SaveFile");
                                    } else {
                                        myAdapter.downloadAttachment();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    } else {
                        // Unmapped keys show only their value, with an empty label.
                        label_tv.setText("");
                    }

                    try {
                        value_tv.setText(Html.fromHtml(itemObject.getString(columnKey)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (itemObject.getString(columnKey).equals("") || itemObject.getString(columnKey).equals("null")) {
                            subItem.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (k == columnArray.length - 1) {
                        view_visible.setVisibility(View.VISIBLE);
                    }


                    child_ll.addView(subItem);
                }
            }

            quick_links_child_ll.addView(displayView);

            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.GREEN);
            View finalView = view;
            quick_links_child_ll.addView(finalView);


        }


        LayoutInflater inflaterTitle = ((Activity) context).getLayoutInflater();
        View titleView = inflaterTitle.inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(titleView);


        ImageView closeImageView = (ImageView) titleView.findViewById(R.id.calendarpopup_close);
        TextView heading_title = (TextView) titleView.findViewById(R.id.heading);
        heading_title.setText("Leave Request Details");


        // this is set the view from XML inside AlertDialog
        alert.setCustomTitle(titleView);
        alert.setView(alertLayout);

        final androidx.appcompat.app.AlertDialog dialog = alert.show();


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Opens the cancellation form. The row's Req. ID, Leave Period, Leave Type and No of Days
     * values fill the first four fields, and the user types the reason. Submit calls
     * cancel_Request only when the reason is not empty.
     */
    private void cancel_Record(String id, JSONObject data, String status, String requestType) {

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.employee_v1_popupbody, null, false);
        alertLayout.setPadding(0, 0, 0, 0);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        TextInputEditText rectification_tie = (TextInputEditText) alertLayout.findViewById(R.id.rectification_tie);
        TextInputEditText correction_type_spinvalues_tie = (TextInputEditText) alertLayout.findViewById(R.id.correction_type_spinvalues_tie);
        TextInputEditText date_tie = (TextInputEditText) alertLayout.findViewById(R.id.date_tie);
        TextInputEditText days_tie = (TextInputEditText) alertLayout.findViewById(R.id.days_tie);
        TextInputEditText reason_tie = (TextInputEditText) alertLayout.findViewById(R.id.reason_tie);

        Button button_submit = (Button) alertLayout.findViewById(R.id.button_submit);

        try {
            // Keys are the list row's display column names, so a field is filled only if that
            // column came in the record. Note the mapping: date_tie receives Leave Type and
            // correction_type_spinvalues_tie receives Leave Period.
            if (data.has("Req. ID")) {
                rectification_tie.setText(data.getString("Req. ID"));
            }
            if (data.has("Leave Period")) {
                correction_type_spinvalues_tie.setText(data.getString("Leave Period"));
            }
            if (data.has("Leave Type")) {
                date_tie.setText(data.getString("Leave Type"));
            }
            if (data.has("No of Days")) {
                days_tie.setText(data.getString("No of Days"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        LayoutInflater inflaterTitle = ((Activity) context).getLayoutInflater();
        View titleView = inflaterTitle.inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(titleView);

        ImageView closeImageView = (ImageView) titleView.findViewById(R.id.calendarpopup_close);
        TextView heading_title = (TextView) titleView.findViewById(R.id.heading);
        heading_title.setText("Cancellation Request");


        // this is set the view from XML inside AlertDialog
        alert.setCustomTitle(titleView);
        alert.setView(alertLayout);

        // This dialog is the android.app AlertDialog, unlike the androidx dialogs used by the
        // detail popups.
        final AlertDialog dialog = alert.show();


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String reason = reason_tie.getText().toString();
                // Only an exactly empty reason is rejected, so a reason of spaces passes. On
                // rejection the dialog stays open; otherwise it closes right after the request is
                // posted.
                if (reason.equals("")) {

                    Toast.makeText(context, "Please fill Reason", Toast.LENGTH_SHORT).show();
                } else {

                    cancel_Request(id, reason, status, requestType);
                    dialog.dismiss();
                }

            }
        });


    }


    /**
     * Posts module 16 with the request id, the row status, the request type and the user's reason.
     * Success depends on Column1 of the last Table row being 1; otherwise the last ActionResponse
     * ValidationMessage is shown.
     */
    private void cancel_Request(String id, String reason, String status, String requestType) {


        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        String message = context.getResources().getString(R.string.deleting);

        try {
            jsonObject.accumulate("moduleId", "16");
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", Session_Key);
            jsonObject.accumulate("requestType", requestType);
            jsonObject.accumulate("status", status);
            jsonObject.accumulate("requestId", id);
            jsonObject.accumulate("cancelReason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");
                    String column1 = "";
                    String approverRemarks = "";

                    // The loop keeps only the last row's Column1. Rows 0 then 1 give success; rows
                    // 1 then 0 do not. With no Table, column1 stays empty and the call counts as
                    // failed.
                    if (requestDetailObject.has("Table")) {
                        JSONArray dataArray = requestDetailObject.getJSONArray("Table");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            column1 = jsonObject1.getString("Column1");

                        }
                    }


                    // ActionResponse must be present even on success. If it is missing,
                    // getJSONArray throws and neither the toast nor the navigation below runs.
                    JSONArray dataArray1 = requestDetailObject.getJSONArray("ActionResponse");
                    for (int i = 0; i < dataArray1.length(); i++) {
                        JSONObject jsonObject1 = dataArray1.getJSONObject(i);
                        String validationMessage = jsonObject1.getString("ValidationMessage");
                        approverRemarks = validationMessage;

                    }


                    if (column1.equals("1")) {
                        Toast.makeText(context, "Cancelled Successfully", Toast.LENGTH_LONG).show();

                        // The list is not updated in place; instead the menu container is opened
                        // with pageno 20.
                        Intent intent = new Intent(context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 20);
                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, approverRemarks, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Posts module 12 with the request id. The answer is read the same way as in cancel_Request,
     * except that failure messages come from the errorMsg field of ValidationInfo.
     */
    private void delete_Record(String id) {

        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        String message = context.getResources().getString(R.string.deleting);

        try {
            jsonObject.accumulate("moduleId", "12");
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            // Only the delete call sends companyCode.
            jsonObject.accumulate("companyCode", companyCode);
            jsonObject.accumulate("sessionKey", Session_Key);
            jsonObject.accumulate("requestId", id);
            jsonObject.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");
                    String column1 = "";
                    String approverRemarks = "";

                    if (requestDetailObject.has("Table")) {
                        JSONArray dataArray = requestDetailObject.getJSONArray("Table");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            column1 = jsonObject1.getString("Column1");

                        }
                    }


                    // ValidationInfo is required here; if it is missing, the call throws before
                    // any toast or navigation.
                    JSONArray dataArray1 = requestDetailObject.getJSONArray("ValidationInfo");
                    for (int i = 0; i < dataArray1.length(); i++) {
                        JSONObject jsonObject1 = dataArray1.getJSONObject(i);
                        String validationMessage = jsonObject1.getString("errorMsg");
                        approverRemarks = validationMessage;

                    }


                    if (column1.equals("1")) {
                        Toast.makeText(context, "Delete was Successful", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 20);
                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, approverRemarks, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * SubmitConfirmListener calls this. It posts module 21 and handles the answer the same way as
     * delete_Record, with a different success toast.
     */
    final void submit_Record(String id) {

        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        String message = context.getResources().getString(R.string.deleting);

        try {
            jsonObject.accumulate("moduleId", "21");
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("sessionKey", Session_Key);
            jsonObject.accumulate("requestId", id);
            jsonObject.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");
                    String column1 = "";
                    String approverRemarks = "";

                    if (requestDetailObject.has("Table")) {
                        JSONArray dataArray = requestDetailObject.getJSONArray("Table");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            column1 = jsonObject1.getString("Column1");

                        }
                    }


                    JSONArray dataArray1 = requestDetailObject.getJSONArray("ValidationInfo");
                    for (int i = 0; i < dataArray1.length(); i++) {
                        JSONObject jsonObject1 = dataArray1.getJSONObject(i);
                        String validationMessage = jsonObject1.getString("errorMsg");
                        approverRemarks = validationMessage;

                    }


                    if (column1.equals("1")) {
                        Toast.makeText(context, "Submitted Successfully", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 20);
                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, approverRemarks, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * The three detail lookups send the same module 2 payload and differ only in which
     * RequestDetails section they read. This one reads LeaveApproverList and opens the Status
     * popup.
     */
    private void show_Status_Details(String requestId) {

        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();


        String message = context.getResources().getString(R.string.loading);

        try {
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("moduleId", "2");
            // mobileUserId is sent only by the detail lookups.
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestType", this.requestType);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("sessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");

                    // getJSONObject throws if the section is absent, and then no popup is shown.
                    JSONObject leaveApproverListObject = requestDetailObject.getJSONObject("LeaveApproverList");
                    ArrayList<AttendanceRecord> tblLeaveApproverListArrayList = new ArrayList<>();

                    // If Table is absent, the record list is empty and the popup shows only the
                    // green separators.
                    if (leaveApproverListObject.has("Table")) {
                        JSONArray dataArray = leaveApproverListObject.getJSONArray("Table");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            AttendanceRecord dataDynamicItem = new AttendanceRecord(jsonObject1);
                            tblLeaveApproverListArrayList.add(dataDynamicItem);

                        }

                    }


                    // TBLDisplayOrder is required. Each entry's DisplaySequence becomes the
                    // pipe-separated column order of one popup block.
                    JSONArray tblLeaveApproverListArray = leaveApproverListObject.getJSONArray("TBLDisplayOrder");
                    int i = 0;
                    ArrayList<DisplayOrderItem> tblLeaveApproverListDisplayOrderArrayList = new ArrayList<>();
                    while (i < tblLeaveApproverListArray.length()) {
                        JSONObject jsonObject1 = tblLeaveApproverListArray.getJSONObject(i);

                        DisplayOrderItem displayOrderItem = new DisplayOrderItem();
                        displayOrderItem.tableName = jsonObject1.getString("TableName");
                        displayOrderItem.columns = jsonObject1.getString("DisplaySequence");
                        tblLeaveApproverListDisplayOrderArrayList.add(displayOrderItem);
                        i++;
                        continue;
                    }

                    display_Status_Alert(tblLeaveApproverListArrayList, tblLeaveApproverListDisplayOrderArrayList);


                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the same request as show_Status_Details, but reads LeaveDaysSplitup and opens the
     * split-up popup.
     */
    private void show_No_Of_days_Details(String requestId) {

        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();


        String message = context.getResources().getString(R.string.loading);

        try {
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestType", this.requestType);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("sessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");

                    // getJSONObject throws if LeaveDaysSplitup is absent, and then no popup is
                    // shown.
                    JSONObject leaveDaysSplitupObject = requestDetailObject.getJSONObject("LeaveDaysSplitup");
                    ArrayList<AttendanceRecord> tblLeaveDaysSplitupArrayList = new ArrayList<>();

                    if (leaveDaysSplitupObject.has("Table")) {
                        JSONArray dataArray = leaveDaysSplitupObject.getJSONArray("Table");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            AttendanceRecord dataDynamicItem = new AttendanceRecord(jsonObject1);
                            tblLeaveDaysSplitupArrayList.add(dataDynamicItem);

                        }

                    }


                    JSONArray tblLeaveDaysSplitupArray = leaveDaysSplitupObject.getJSONArray("TBLDisplayOrder");
                    int i = 0;
                    ArrayList<DisplayOrderItem> tblLeaveDaysSplitupDisplayOrderArrayList = new ArrayList<>();
                    while (i < tblLeaveDaysSplitupArray.length()) {
                        JSONObject jsonObject1 = tblLeaveDaysSplitupArray.getJSONObject(i);

                        DisplayOrderItem displayOrderItem = new DisplayOrderItem();
                        displayOrderItem.tableName = jsonObject1.getString("TableName");
                        displayOrderItem.columns = jsonObject1.getString("DisplaySequence");
                        tblLeaveDaysSplitupDisplayOrderArrayList.add(displayOrderItem);
                        i++;
                        continue;
                    }


                    display_no_of_Days_Alert(tblLeaveDaysSplitupArrayList, tblLeaveDaysSplitupDisplayOrderArrayList);


                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the same request again, reads LeaveRequestDetailsPopup, and passes requestId on so the
     * details popup can download the attachment.
     */
    private void show_LeavePeriod_Details(String requestId) {
        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();


        String message = context.getResources().getString(R.string.loading);

        try {
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestType", this.requestType);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("sessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");


                if (responseCode.equals("200")) {

                    JSONObject requestDetailObject = response.getJSONObject("RequestDetails");

                    // getJSONObject throws if LeaveRequestDetailsPopup is absent, and then no
                    // popup is shown.
                    JSONObject leaveRequestObject = requestDetailObject.getJSONObject("LeaveRequestDetailsPopup");
                    ArrayList<AttendanceRecord> dataDynamicItemArrayList = new ArrayList<>();

                    if (leaveRequestObject.has("Table")) {
                        JSONArray dataArray = leaveRequestObject.getJSONArray("Table");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            AttendanceRecord dataDynamicItem = new AttendanceRecord(jsonObject1);
                            dataDynamicItemArrayList.add(dataDynamicItem);

                        }

                    }


                    JSONArray tblDisplayOrderArray = leaveRequestObject.getJSONArray("TBLDisplayOrder");
                    int i = 0;
                    // This local list shadows the adapter field of the same name, so the list
                    // rows' display order is left unchanged.
                    ArrayList<DisplayOrderItem> tblDisplayOrderArrayList = new ArrayList<>();
                    while (i < tblDisplayOrderArray.length()) {
                        JSONObject jsonObject1 = tblDisplayOrderArray.getJSONObject(i);

                        DisplayOrderItem displayOrderItem = new DisplayOrderItem();
                        displayOrderItem.tableName = jsonObject1.getString("TableName");
                        displayOrderItem.columns = jsonObject1.getString("DisplaySequence");
                        tblDisplayOrderArrayList.add(displayOrderItem);
                        i++;
                        continue;
                    }


                    display_request_Details_Alert(dataDynamicItemArrayList, tblDisplayOrderArrayList, requestId);


                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

            @Override
            public void onError(String error, String messageError) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
