/*
 * Renders each attendance rectification record as a card of label/value rows, choosing the rows
 * from a pipe-separated column list, and wires the actions each row offers. onBindViewHolder reads
 * the record's JSON and splits N_REGREQ_ID into a register id, a status letter and a cancel flag.
 * It combines these with the adapter's statusCode and requestType to style the Status row and to
 * show the edit, delete or cancel icons. Those icons lead to the form screen, to delete_Alert then
 * delete_Record, or through CancelClickListener and SubmitClickListener to cencel_Request, while
 * tapping an eligible Status runs load_Status_Data and then display_Alert. All requests post to
 * the same attendance service URL with session fields read once from preferences in the
 * constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;
import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;


import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each item view is an empty container that onBindViewHolder fills once with one inflated child
 * per displayed column.
 */
public class Attendance_V1ListAdapter extends RecyclerView.Adapter<Attendance_V1ListAdapter.ListViewHolder> {
    public Context context;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    /**
     * Rows shown by the list; the adapter position indexes straight into it, and each record's
     * data JSON holds the column values keyed by their display names.
     */
    public ArrayList<AttendanceRecord> al;
    /**
     * Only the first entry's displaySequence picks the card's columns; the status dialog builds
     * its own list from the server response.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    public int layoutResourceId;
    /**
     * statusCode is compared with P and S, and requestType with L and C, to decide which actions a
     * row offers; requestType is also sent with the cancel and status requests.
     */
    public String statusCode,requestType;
    /**
     * Session values are copied from preferences once at construction and sent in the request
     * bodies, so later preference changes are not seen here, and missing keys become empty
     * strings.
     */
    public String MobileUserName,Session_Key,CompanyId,EmployeeId,role;


    public Attendance_V1ListAdapter(Context context, ArrayList<AttendanceRecord> records, ArrayList<DisplayOrderItem> tblDisplayOrderArrayList, String statusCode, String requestType) {
        this.context = context;
        this.al = records;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.statusCode = statusCode;
        this.requestType = requestType;

        // Mode 0 is MODE_PRIVATE.
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();

        MobileUserName = sharedPref.getString("mobileUserName","");
        Session_Key = sharedPref.getString("sessionKey","");
        CompanyId = sharedPref.getString("companyId","");
        EmployeeId = sharedPref.getString("employeeId","");
        role = sharedPref.getString("role","");
    }

    @Override
    public long getItemId(int position){
        // The item id is simply the position, so a row's id changes if the row moves.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only hands a
        // recycled holder back to the position it was built for; this lets onBindViewHolder fill
        // the container once and skip holders that already have children.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated item supplies only the empty child_ll container; its rows are added during
        // binding.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dynamic_liste_item, parent, false);
        ListViewHolder holder = new ListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {

        // Content is built only on the first bind of a holder; later binds of the same holder
        // leave its existing rows untouched.
        if(holder.childContainer.getChildCount() == 0){
            try{
                // Splitting without a limit drops trailing empty names, so "Date|Status|" gives
                // two columns; an empty display-order list leaves a single empty column name.
                String display_columns = tblDisplayOrderArrayList.size() > 0 ? tblDisplayOrderArrayList.get(0).displaySequence : "";
                String[] columnNames = display_columns.split("\\|");

                final   JSONObject jsonObject = al.get(position).data;

                String registerID = "",N_REGREQ_ID = "",date = "",cancelFlag="";
                if(jsonObject.has("N_REGREQ_ID")){
                    String N_REGREQ_ID_All = jsonObject.getString("N_REGREQ_ID");
                    // The -1 limit keeps trailing empty parts, so "123|A|" gives ["123","A",""]
                    // and cancelFlag is empty. With fewer than three parts, the index error is
                    // caught after the earlier fields are set; for example, "123" leaves
                    // registerID as "123" and the status and flag empty.
                    String[] splitData = N_REGREQ_ID_All.split("\\|", -1);
                    try {
                        registerID = splitData[0];
                        N_REGREQ_ID = splitData[1];
                        cancelFlag = splitData[2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Date is read whether or not it is a displayed column, because it is passed to
                // the edit form.
                if(jsonObject.has("Date")){
                    date = jsonObject.getString("Date");
                }

                for(int i = 0; i < columnNames.length;i++){
                    final String columnName = columnNames[i];
                    // Columns the record lacks are skipped, so cards can have different numbers of
                    // rows.
                    if(jsonObject.has(columnName)){

                        // Requires the adapter's context to be an Activity. Inflating with no
                        // parent drops the root's XML layout parameters, so addView gives the
                        // child the container's default ones.
                        View childView = ((Activity) context).getLayoutInflater().inflate(R.layout.include_attendance_v1_list_items, null);

                        TextView label_tv = (TextView) childView.findViewById(R.id.label_tv);
                        TextView value_tv = (TextView) childView.findViewById(R.id.value_tv);
                        ImageView editImageView = (AppCompatImageView) childView.findViewById(R.id.a_iv_edit);
                        ImageView deleteImageView = (AppCompatImageView) childView.findViewById(R.id.a_iv_delete);
                        ImageView greenTickImageView = (AppCompatImageView) childView.findViewById(R.id.a_iv_cancel);
                        CheckBox checkBox = (CheckBox) childView.findViewById(R.id.check_box);
                        LinearLayout labelLL = (LinearLayout) childView.findViewById(R.id.label_ll);
                        LinearLayout valuesLL = (LinearLayout) childView.findViewById(R.id.value_ll);
                        LinearLayout a_iv_ll = (LinearLayout) childView.findViewById(R.id.a_iv_ll);

                        label_tv.setText(columnName);
                        // Every row starts as a plain label/value pair with the icon strip hidden;
                        // the Action branch below may swap them.
                        valuesLL.setVisibility(View.VISIBLE);
                        a_iv_ll.setVisibility(View.GONE);

                        String columnValue = jsonObject.getString(columnName);
                        // org.json returns the text "null" for a JSON null, so it is shown as
                        // blank, and that blank value then drives the hiding rules below.
                        if(columnValue.equals("null")){
                            columnValue = "";
                        }
                        value_tv.setText(columnValue);

                        value_tv.setVisibility(View.VISIBLE);

                        // Hidden rows are still added to the container as GONE, so they take no
                        // space but count as children.
                        if(columnName.equals("N_REGREQ_ID")) {
                            childView.setVisibility(View.GONE);
                        }
                        if(columnName.equals("App. Start Time") && columnValue.equals("")) {
                            childView.setVisibility(View.GONE);
                        }
                        if(columnName.equals("App. End Time") && columnValue.equals("")) {
                            childView.setVisibility(View.GONE);
                        }
                        if(columnName.equals("Reason") && columnValue.equals("")) {
                            childView.setVisibility(View.GONE);
                        }
                        if(columnName.equals("Select")) {
                            childView.setVisibility(View.GONE);
                        }
                        if(columnName.equals("Status")) {
                            value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));
                            int green = -16711936;
                            int newPlusColor = ThemeUtils.getAttrColor(context, R.attr.newpluscolor);
                            // The Status background defaults to the theme's newpluscolor attribute
                            // and changes only for the status letters A and R.
                            int backgroundColor = newPlusColor;
                            // The status code comes from the second part of N_REGREQ_ID
                            if(N_REGREQ_ID.equals("A")) {
                                backgroundColor = green;
                            }else if(N_REGREQ_ID.equals("R")){
                                backgroundColor = -65536;//Red
                            }
                            // Background tint lists need API 21. Newer devices tint the rounded
                            // background and use white text, while older ones keep the background
                            // untinted and colour the text instead.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                value_tv.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                                value_tv.setTextColor(Color.WHITE);
                            }else {
                                value_tv.setTextColor(backgroundColor);
                            }

                            // Only the statuses A, R and S, or P when requestType is C, make the
                            // status text open the detail dialog, which passes the register id and
                            // uses the column name as its heading; other statuses get no click
                            // listener.
                            if(N_REGREQ_ID.equals("A") || N_REGREQ_ID.equals("R") || N_REGREQ_ID.equals("S") || (requestType.equals("C") && N_REGREQ_ID.equals("P"))){
                                final String rectificationId = registerID;

                                value_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        load_Status_Data(rectificationId,columnName);
                                    }
                                });
                            }
                        }

                        // The Action column becomes an icon strip instead of text, and its label
                        // is hidden even when no icon ends up visible.
                        if(columnName.equalsIgnoreCase("Action")){
                            labelLL.setVisibility(View.GONE);
                            // Edit appears only when statusCode is P, requestType is L and the
                            // record has an Action key.
                            if(statusCode.equalsIgnoreCase("P") && jsonObject.has("Action") && requestType.equals("L")){
                                valuesLL.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                editImageView.setVisibility(View.VISIBLE);
                            }
                            // Delete shows for statusCode S with a Revoke key and for statusCode P
                            // whether or not Revoke is present, because the first and third
                            // conditions together cover both P cases; every branch requires
                            // requestType L.
                            if(statusCode.equalsIgnoreCase("P") && jsonObject.has("Revoke") && requestType.equals("L")){
                                valuesLL.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                deleteImageView.setVisibility(View.VISIBLE);
                            }  else if(statusCode.equalsIgnoreCase("S") && jsonObject.has("Revoke") && requestType.equals("L")){
                                valuesLL.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                deleteImageView.setVisibility(View.VISIBLE);
                            } else if(statusCode.equalsIgnoreCase("P") && !jsonObject.has("Revoke") && requestType.equals("L")){
                                valuesLL.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                deleteImageView.setVisibility(View.VISIBLE);
                            }
                            // Listeners are attached whether or not the icons are visible, and
                            // only visible icons can be tapped. Each listener captures a final
                            // copy of the row's register id.
                            final String rectificationId = registerID;
                            deleteImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete_Alert(rectificationId);
                                }
                            });
                            final String dateCopy = date;
                            editImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens the form for this rectification, passing the register
                                    // id and the record's Date as extras.
                                    Intent intent = new Intent(context, Attendance_V1FormActivity.class);
                                    intent.putExtra("RectificationId",rectificationId);
                                    intent.putExtra("Date",dateCopy);
                                    context.startActivity(intent);
                                }
                            });
                            // The cancel icon needs status A, an Action key, requestType L and a
                            // cancel flag other than P; for example, "123|A|P" keeps it hidden
                            // while "123|A|" shows it. Only the value text is hidden here, not
                            // valuesLL.
                            if(N_REGREQ_ID.equalsIgnoreCase("A") && jsonObject.has("Action") && requestType.equals("L")&& !cancelFlag.equals("P")){

                                value_tv.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                greenTickImageView.setVisibility(View.VISIBLE);
                            }



                            // The listener keeps this adapter, the row JSON and the register id,
                            // so the cancellation dialog can prefill its fields and later call
                            // cencel_Request.
                            greenTickImageView.setOnClickListener(new CancelClickListener(this, jsonObject, registerID));
                        }
                        holder.childContainer.addView(childView);
                    }
                }
            }catch (Exception e){
                // A JSON or cast failure stops building this card, and any rows already added stay
                // in place.
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    /**
     * Sends the cancellation for one rectification with the user's reason, and is package-private
     * so SubmitClickListener can call it. accumulate behaves like put here, because each key is
     * added only once to a new object.
     */
    final void cencel_Request(final String rectificationId, final String reason){
        String url = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        JSONObject jsonObject = new JSONObject();

        String loading = context.getResources().getString(R.string.deleting);
        try {
            jsonObject.accumulate("moduleId","6");
            jsonObject.accumulate("employeeId",EmployeeId);
            jsonObject.accumulate("companyId",CompanyId);
            jsonObject.accumulate("SessionKey",Session_Key);
            jsonObject.accumulate("RectificationId",rectificationId);
            jsonObject.accumulate("cancelReason",reason);

            jsonObject.accumulate("requestType",requestType);
            jsonObject.accumulate("role",role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        // postEncryptedJson reports back through this callback; onFailure only shows the message.
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onFailure(String message, String username) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(JSONObject result) throws JSONException {
                JSONObject jsonAuth = result.getJSONObject("AuthenticationResponse");

                String ResponseCode = jsonAuth.getString("ResponseCode");
                String ResponseMessage = jsonAuth.getString("ResponseMessage");
                String RedirectScreen = jsonAuth.getString("RedirectScreen");
                // A 200 response counts as success only when the first ActionStatus entry has an
                // empty ResultMessage. A non-empty message is shown as the error, and an empty
                // ActionStatus array shows nothing.
                if(ResponseCode.equals("200")){
                    JSONObject requestDetails = result.getJSONObject("RequestDetails");
                    JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                    if(actionStatus.length() > 0){
                        JSONObject jsonObject = actionStatus.getJSONObject(0);
                        String result1 = jsonObject.getString("ResultMessage");
                        String totalRecord = jsonObject.getString("NoOfRecords");
                        if(result1.equals("")){

                            Toast.makeText(context,"Cancellation Request was Successful",Toast.LENGTH_LONG).show();

                            // On success the menu container is reopened at page 18, rather than
                            // this list being updated in place.
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno",18);
                            context.startActivity(intent);
                        }else{
                            Toast.makeText(context,result1,Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    Toast.makeText(context,ResponseMessage,Toast.LENGTH_LONG).show();
                    // A non-200 response whose RedirectScreen is Login also ends the session
                    // through SlidingDrawer.logout.
                    if(RedirectScreen.equals("Login")){
                        SlidingDrawer logoutClass = new SlidingDrawer();
                        logoutClass.logout(context);
                    }
                }
            }
        });
    }

    /**
     * Deletes one rectification after delete_Alert confirms it. It sends the same session fields
     * as cencel_Request, but with a different moduleId and no reason or request type, and handles
     * the response the same way.
     */
    private void delete_Record(final String rectificationId){
        String url = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        JSONObject jsonObject = new JSONObject();

        String loading = context.getResources().getString(R.string.deleting);
        try {
            jsonObject.accumulate("moduleId","5");
            jsonObject.accumulate("employeeId",EmployeeId);
            jsonObject.accumulate("companyId",CompanyId);
            jsonObject.accumulate("SessionKey",Session_Key);
            jsonObject.accumulate("RectificationId",rectificationId);

            jsonObject.accumulate("role",role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onFailure(String message, String username) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(JSONObject result) throws JSONException {
                JSONObject jsonAuth = result.getJSONObject("AuthenticationResponse");

                String ResponseCode = jsonAuth.getString("ResponseCode");
                String ResponseMessage = jsonAuth.getString("ResponseMessage");
                String RedirectScreen = jsonAuth.getString("RedirectScreen");
                if(ResponseCode.equals("200")){
                    JSONObject requestDetails = result.getJSONObject("RequestDetails");
                    JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                    if(actionStatus.length() > 0){
                        JSONObject jsonObject = actionStatus.getJSONObject(0);
                        String result1 = jsonObject.getString("ResultMessage");
                        String totalRecord = jsonObject.getString("NoOfRecords");
                        if(result1.equals("")){

                            Toast.makeText(context,"Delete was Successful",Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno",18);
                            context.startActivity(intent);
                        }else{
                            Toast.makeText(context,result1,Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    Toast.makeText(context,ResponseMessage,Toast.LENGTH_LONG).show();
                    if(RedirectScreen.equals("Login")){
                        SlidingDrawer logoutClass = new SlidingDrawer();
                        logoutClass.logout(context);
                    }
                }
            }
        });
    }

    /**
     * Builds the status-detail dialog with one group view per display-order entry. Inside each
     * group there is one label/value row per column for every record, so each group repeats all
     * the records with its own column set.
     */
    private void display_Alert(ArrayList<AttendanceRecord> records, ArrayList<DisplayOrderItem> TBLDisplayOrderARRAY, String columnName){
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_status_list_alert, null, false);
        view.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alertdialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        final LinearLayout parent_ll = (LinearLayout) view.findViewById(R.id.quick_links_child_ll);
        parent_ll.removeAllViews();
        for (int j = 0; j < TBLDisplayOrderARRAY.size(); j++) {
            String display_columns = TBLDisplayOrderARRAY.get(j).displaySequence;
            // The -1 limit keeps empty column names; these fail getString, so their rows keep the
            // layout's default value text.
            String[] columnNames = display_columns.split("\\|", -1);
            View childView = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_child_item, null);
            LinearLayout child_ll = (LinearLayout) childView.findViewById(R.id.child_ll);

            for (int k = 0; k < records.size(); k++) {

                final   JSONObject jsonObject = records.get(k).data;
                for (int l = 0; l < columnNames.length; l++) {
                    final  View child_view = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_list_item, null);
                    View view_visible = (View) child_view.findViewById(R.id.view_visible);
                    TextView label_tv = (TextView) child_view.findViewById(R.id.label_tv);
                    TextView value_tv = (TextView) child_view.findViewById(R.id.value_tv);
                    final String column_name = columnNames[l];
                    label_tv.setText(column_name);
                    try {
                        String columnValue = jsonObject.getString(column_name);

                        if (columnValue.equals("null")) {
                            columnValue = "";
                        }
                        value_tv.setText(columnValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The divider in the last row of each record separates one record from the
                    // next within a group.
                    if(l==columnNames.length-1){
                        view_visible.setVisibility(View.VISIBLE);
                    }

                    child_ll.addView(child_view);
                }
            }

            parent_ll.addView(childView);
            final View view1 = new View(context);
            // A 5-pixel, full-width coloured strip follows every group, including the last.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
            view1.setLayoutParams(lp);
            view1.setBackgroundColor(-16711936);
            parent_ll.addView(view1);

        }


        // The custom title carries the clicked column's name as its heading and has its own close
        // icon, since the dialog has no buttons.
        View ll_customTitle = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        alertdialogbuilder.setCustomTitle(ll_customTitle);
        ImageView calendarpopup_close = (ImageView) ll_customTitle.findViewById(R.id.calendarpopup_close);
        TextView heading = (TextView) ll_customTitle.findViewById(R.id.heading);
        heading.setText(columnName);

        alertdialogbuilder.setCustomTitle(ll_customTitle);
        // With no layout resource id and no spacing, the dialog shows the view exactly as built.
        alertdialogbuilder.setView(view);
        // show() creates and displays the dialog, and the close icon dismisses the instance it
        // returns, so that listener is attached afterwards.
        final androidx.appcompat.app.AlertDialog dialogbuilder = alertdialogbuilder.show();

        calendarpopup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogbuilder.dismiss();
            }
        });
    }

    /**
     * Loads the detail rows for one rectification and shows them through display_Alert; the Status
     * row's click listener calls it with the row's register id and a column name to use as the
     * heading.
     */
    private void load_Status_Data(final String rectificationId, final String columnName){
        String url = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        // The body starts from AppUtils.createRequestJson rather than an empty object, then
        // receives the session and rectification fields.
        JSONObject jsonObject = AppUtils.createRequestJson(context,R.string.loading);
        try {
            jsonObject.accumulate("moduleId","10");
            jsonObject.accumulate("employeeId",EmployeeId);
            jsonObject.accumulate("companyId",CompanyId);

            jsonObject.accumulate("role",role);
            jsonObject.accumulate("RectificationId",rectificationId);
            jsonObject.accumulate("requestType",requestType);
            jsonObject.accumulate("SessionKey",Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(url, jsonObject, new NetworkCallback() {
            @Override
            public void onFailure(String message, String username) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(JSONObject result) throws JSONException {
                JSONObject jsonAuth = result.getJSONObject("AuthenticationResponse");

                String ResponseCode = jsonAuth.getString("ResponseCode");
                String ResponseMessage = jsonAuth.getString("ResponseMessage");
                String RedirectScreen = jsonAuth.getString("RedirectScreen");
                if(ResponseCode.equals("200")){
                    JSONObject RequestDetails = result.getJSONObject("RequestDetails");
                    // Table holds the detail records and TBLDisplayOrder holds the column lists; a
                    // missing key throws JSONException out of onResponse before any dialog opens.
                    JSONArray globalData = RequestDetails.getJSONArray("Table");
                    ArrayList<AttendanceRecord> records = new ArrayList<>();
                    for (int i = 0; i < globalData.length(); i++) {
                       records.add(new AttendanceRecord(globalData.getJSONObject(i)));
                    }
                    ArrayList<DisplayOrderItem> displayOrderArrayList = new ArrayList<>();
                    JSONArray displayOrderDataArray = RequestDetails.getJSONArray("TBLDisplayOrder");
                    // addDisplayOrderItem returns the next index
                    for (int i = 0; i < displayOrderDataArray.length(); ) {
                        JSONObject jsonObject = displayOrderDataArray.getJSONObject(i);
                        // addDisplayOrderItem must return an index greater than i, or this loop
                        // never ends.
                        i =  AppUtils.addDisplayOrderItem(jsonObject.getString("TableName"),jsonObject.getString("DisplaySequence"),displayOrderArrayList,i,1);
                    }
                    display_Alert(records,displayOrderArrayList,columnName);
                }else{
                    Toast.makeText(context,ResponseMessage,Toast.LENGTH_LONG).show();
                    if(RedirectScreen.equals("Login")){
                        SlidingDrawer logoutClass = new SlidingDrawer();
                        logoutClass.logout(context);
                    }
                }
            }
        });
    }


    /**
     * Asks for confirmation before delete_Record. The dialog cannot be dismissed with back or an
     * outside touch, so one of its two buttons must be used.
     */
    private void delete_Alert(final String rectificationId) {
        //alert box creation
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Delete");

        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // The request is started before the dialog closes, and its result arrives later
                // through the callback.
                delete_Record(rectificationId);

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();

    }

    /**
     * Holds only the container that onBindViewHolder fills with per-column rows.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout childContainer;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            // child_ll must exist in common_dynamic_liste_item, or childContainer is null and
            // binding fails.
            childContainer = (LinearLayout) itemView.findViewById(R.id.child_ll);
        }
    }
}
