/*
 * Shows a list of separation (exit) records, one RecyclerView item per JsonResponse, with each
 * item built as a stack of label/value rows. The order of the rows comes from the pipe-separated
 * displaySequence of the first display-order entry. A column listed in customConfigModel.labels
 * becomes an action row: its icon posts a request and, when the answer succeeds, opens
 * FormExitEntry. Any other column the record holds becomes a value row, coloured and clickable
 * when a config field matches its status. A click on it runs load_Action_Data, which posts a
 * request and passes the parsed reply to display_Alert, which shows a dialog. The session values
 * sent in every request are read once from the "mypre" preferences in the constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.employee.JsonResponse;
import core.app.shared.modules.attendance.model.DisplayOrderItem;
import app.mobile.shared.core.model.config.ConfigField;
import app.mobile.shared.core.model.config.ConfigItem;
import dashboard.CustomConfigModel;
import app.mobile.shared.core.model.config.DashboardMenuItem;
import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;

public class Separation_ListAdapter extends RecyclerView.Adapter<Separation_ListAdapter.SeparationViewHolder> {

    public Context context;
    public int layoutResourceId;
    /**
     * One record per adapter position; getItemCount returns its size and each record's json
     * supplies the row values.
     */
    public ArrayList<JsonResponse> al;
    /**
     * Only element 0 is read during binding; its displaySequence gives the column names, separated
     * by "|", in display order.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    /**
     * Searched at click time: the last INNER_PAGE link wins, and the last EDIT link is used only
     * when no INNER_PAGE link exists.
     */
    public ArrayList<DashboardMenuItem> dashbordMenuModelArrayList;
    /**
     * labels pick the columns that become action rows; fields give the status value and colour
     * used to style value rows.
     */
    public CustomConfigModel customConfigModel;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    /**
     * stageID and flowType come from the caller. They are sent in the action request and passed to
     * FormExitEntry unchanged.
     */
    public String MobileUserName, Session_Key, CompanyId, EmployeeId, role,stageID,flowType;
    public static class SeparationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout childLayout;

        public SeparationViewHolder(@NonNull View holderView) {
            super(holderView);
            childLayout = holderView.findViewById(R.id.child_ll);
        }
    }

    public Separation_ListAdapter(Context context, int layoutResourceId, ArrayList<JsonResponse> al,ArrayList<DisplayOrderItem> tblDisplayOrderArrayList,ArrayList<DashboardMenuItem> dashbordMenuModelArrayList, CustomConfigModel customConfigModel,String stageID,String flowType) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = al;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.dashbordMenuModelArrayList=dashbordMenuModelArrayList;
        this.customConfigModel=customConfigModel;
        this.stageID=stageID;
        this.flowType=flowType;
        // Read once here, so later changes to these preferences are not seen by this adapter. A
        // missing key becomes "".
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        role = sharedPref.getString("role", "");
    }

    @NonNull
    @Override
    public SeparationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder starts with an empty child_ll. onBindViewHolder fills it only on first
        // bind.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dynamic_liste_item, parent, false);
        return new SeparationViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SeparationViewHolder holder, final int position) {

        // Rows are added only to an empty container. Because getItemViewType returns the position,
        // RecyclerView hands a holder back only to that same position. The rows built on first
        // bind therefore stay correct, and a rebind does not add duplicates.
        if (holder.childLayout.getChildCount() == 0) {
            try {
                String customTitle = "";
                // With no display-order entry, customTitle stays "" and the split yields one empty
                // column name. For example "EXIT_ACTION|STATUS" yields two columns, processed in
                // that order.
                if(tblDisplayOrderArrayList.size()>0){
                     customTitle = tblDisplayOrderArrayList.get(0).displaySequence;
                }
                String displayArray[] = customTitle.split("\\|");
                JSONObject obj = al.get(position).json;
                ArrayList<ConfigItem> labels = customConfigModel.labels;
                ArrayList<ConfigField> fields = customConfigModel.fields;
                // Kept across columns. Value rows read the value of the most recent label column,
                // so a label column must come earlier in the sequence for later value rows to see
                // its parts.
                String button_Description = "";
                for (int i = 0; i < displayArray.length; i++) {
                    String custom_title = displayArray[i];
                    boolean isefX = false;
                    for (int j = 0; j < labels.size(); j++) {
                        String custom_configLabel = labels.get(j).columnName;
                        if (custom_configLabel.equals(custom_title)) {
                            try {
                                // If the record lacks this key, the exception is printed and
                                // button_Description keeps its earlier value.
                                button_Description = obj.getString(custom_title);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LayoutInflater inflate = ((Activity) context).getLayoutInflater();

                            // Inflated with no parent, so the root layout params of
                            // include_exit_list_items are not applied until the row is added to
                            // childLayout.
                            View list_item = inflate.inflate(R.layout.include_exit_list_items, null);

                            TextView label_tv = (TextView) list_item.findViewById(R.id.label_tv);

                            TextView value_tv = (TextView) list_item.findViewById(R.id.value_tv);

                            final AppCompatImageView action_iv=list_item.findViewById(R.id.a_iv);
                            LinearLayout value_ll=list_item.findViewById(R.id.value_ll);
                            LinearLayout a_iv_ll=list_item.findViewById(R.id.a_iv_ll);

                            label_tv.setText(labels.get(j).displayName);

                            // Action rows hide the value area and show only the icon, next to the
                            // label's displayName.
                            value_ll.setVisibility(View.GONE);
                            a_iv_ll.setVisibility(View.VISIBLE);

                            int dashboard_heading_border_theme = ThemeUtils.resolveResourceId(context, R.attr.dashboard_heading_border_theme);
                            int font_theme_color = ThemeUtils.resolveColor(context, R.attr.bg_color_text_color);
                            label_tv.setTextColor(font_theme_color);

                            // The background drawable comes from a theme attribute, so it follows
                            // the active theme.
                            list_item.setBackground(context.getResources().getDrawable(dashboard_heading_border_theme));
                            // Copied into a final local so the listener uses the value captured at
                            // bind time, not later values of button_Description.
                            final String f=button_Description;
                            action_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String Inner_page_link = "";
                                    // Builds link_description, which is handed to FormExitEntry;
                                    // it stays "" when neither screen type is present.
                                    for (int k = 0; k < dashbordMenuModelArrayList.size(); k++) {
                                        String ScreenType = dashbordMenuModelArrayList.get(k).screenType;
                                        String Link = dashbordMenuModelArrayList.get(k).link;
                                        if (ScreenType.equals("INNER_PAGE")) {
                                            Inner_page_link = Link;
                                        }
                                    }
                                    if(Inner_page_link.equals("")){
                                        for (int k = 0; k < dashbordMenuModelArrayList.size(); k++) {
                                            String ScreenType = dashbordMenuModelArrayList.get(k).screenType;
                                            String Link = dashbordMenuModelArrayList.get(k).link;
                                            if (ScreenType.equals("EDIT")) {
                                                Inner_page_link = Link;
                                            }
                                        }
                                    }
                                    String link_description=Inner_page_link;
                                    // The -1 limit keeps empty trailing parts. For example
                                    // "101|2|S1|5|Pending|T1" gives exitID 101, level 2, status
                                    // Pending and exitTemplate T1; parts 2 and 3 are not used
                                    // here. With fewer than six parts the index exception is
                                    // caught by the outer catch, and no request is sent.
                                    String[] spiltArray = f.split("\\|",-1);

                                    try {
                                        String exitID = spiltArray[0];
                                        String level = spiltArray[1];
                                        String status = spiltArray[4];
                                        String exitTemplate = spiltArray[5];

                                        String url_dashbord = AppConstants.BASE_URL + AppConstants.SEPARATION_PATH;
                                        String loading_message = context.getResources().getString(R.string.loading);

                                        JSONObject header = new JSONObject();

                                        try {
                                            header.accumulate("moduleId", "1");
                                            header.accumulate("subModuleId", "5");
                                            header.accumulate("exitID", exitID);
                                            header.accumulate("empId", EmployeeId);
                                            header.accumulate("companyId", CompanyId);
                                            header.accumulate("stageID", stageID);
                                            header.accumulate("flowType",flowType);
                                            header.accumulate("level", level);
                                            header.accumulate("role", role);
                                            header.accumulate("SessionKey", Session_Key);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // This reply is read with lower-camel keys
                                        // (authenticationResponse, requestDetails, table), unlike
                                        // the callback in load_Action_Data. Only code "200" opens
                                        // the form, and only when the table has at least one row,
                                        // whose n_EMPLOYEE_ID becomes exitEmpId.
                                        NetworkCallback networkCallback = new NetworkCallback() {
                                            @Override
                                            public void onError(String errorCode, String errorMessage) {
                                                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onSuccess(JSONObject res) throws JSONException {
                                                JSONObject authenticationResponse = res.getJSONObject("authenticationResponse");
                                                String ResponseCode = authenticationResponse.getString("responseCode");
                                                String ResponseMessage = authenticationResponse.getString("responseMessage");
                                                String Redirect_Screen = authenticationResponse.getString("redirectScreen");
                                                if (ResponseCode.equals("200")) {
                                                    JSONObject requestDetails = res.getJSONObject("requestDetails");
                                                    JSONArray result_table_json = requestDetails.getJSONArray("table");
                                                    if (result_table_json.length() > 0) {
                                                        JSONObject obj_table_json = result_table_json.getJSONObject(0);
                                                        String exitEmpId = obj_table_json.getString("n_EMPLOYEE_ID");
                                                        Intent in = new Intent(context, FormExitEntry.class);
                                                        in.putExtra("exitID", exitID);
                                                        in.putExtra("level", level);
                                                        in.putExtra("stagingID", stageID);
                                                        in.putExtra("flowType", flowType);
                                                        in.putExtra("status", status);
                                                        in.putExtra("exitTemplate", exitTemplate);
                                                        in.putExtra("exitEmpId", exitEmpId);
                                                        in.putExtra("link_description", link_description);
                                                        context.startActivity(in);
                                                    }

                                                } else {
                                                    Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                                                    // Any other code shows its message. A redirectScreen
                                                    // of "Login" also logs the user out through
                                                    // SlidingDrawer.
                                                    if (Redirect_Screen.equals("Login")) {
                                                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                                                        slidingDrawer.userLogout(context);
                                                    }
                                                }

                                            }
                                        };
                                        NetWorkRequest networkRequest = new NetWorkRequest(context);
                                        networkRequest.postEncryptedJson(url_dashbord, header, networkCallback);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            // One row is added per label that matches the column name. isefX then
                            // stops the value-row branch from also handling this column.
                            holder.childLayout.addView(list_item);
                            isefX = true;
                        }
                    }
                    // when no label matched, one plain value row is added
                    if (!isefX) {
                        String status = "";
                        boolean isAction = false;
                        // A column that is neither a label nor a key of the record adds nothing.
                        if (obj.has(custom_title)) {
                            isAction = true;
                            LayoutInflater inflate = ((Activity) context).getLayoutInflater();

                            View list_item = inflate.inflate(R.layout.include_exit_list_items, null);

                            TextView label_tv = (TextView) list_item.findViewById(R.id.label_tv);

                            final TextView value_tv = (TextView) list_item.findViewById(R.id.value_tv);

                            final AppCompatImageView action_iv=list_item.findViewById(R.id.a_iv);
                            LinearLayout value_ll=list_item.findViewById(R.id.value_ll);
                            LinearLayout a_iv_ll=list_item.findViewById(R.id.a_iv_ll);

                            label_tv.setText(custom_title);

                            value_ll.setVisibility(View.VISIBLE);
                            a_iv_ll.setVisibility(View.GONE);
                            try {
                                status = obj.getString(custom_title);

                                // org.json's getString returns the text "null" for a JSON null, so
                                // it is shown as empty.
                                if(status.equals("null")){
                                    status = "";
                                }

                                value_tv.setText(status);

                                // button description holds exitID|level|...|status|exitTemplate
                                String[] descriptionArray = button_Description.split("\\|", -1);
                                // These stay "" when button_Description has too few parts. The
                                // inner catch keeps whatever was assigned before the index error.
                                String exitID = "";
                                String exitStatus = "";
                                String exitTemplate = "";
                                try {
                                    exitID = descriptionArray[0];
                                    String level = descriptionArray[1];
                                    String stage = descriptionArray[2];
                                    String statusId = descriptionArray[3];
                                    exitStatus = descriptionArray[4];
                                    exitTemplate = descriptionArray[5];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The DOWNLOAD check runs inside this loop. A DOWNLOAD row is
                                // therefore hidden only when fields is non-empty and exitTemplate
                                // is empty; a hidden row is still added to the layout.
                                for (int k = 0; k < fields.size(); k++) {
                                    String custom_displayText = fields.get(k).columnName;
                                    String custom_displayColor = fields.get(k).color;
                                    String custom_displayLabel = fields.get(k).statusValue;
                                    if(exitTemplate.equals("") && custom_title.equalsIgnoreCase("DOWNLOAD")){
                                        list_item.setVisibility(View.GONE);
                                    }
                                    // A field styles this row when its columnName is the column
                                    // and its statusValue equals exitStatus. For example
                                    // {columnName "STATUS", statusValue "Pending", color
                                    // "#FF9800"} with exitStatus "Pending" gives a rounded,
                                    // tinted, clickable badge. A color that parseColor rejects is
                                    // not a JSONException, so it reaches the outer catch and ends
                                    // binding for the rest of this item.
                                    if (custom_displayText.equals(custom_title) && exitStatus.equals(custom_displayLabel)) {

                                        value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                                        final int sdk = Build.VERSION.SDK_INT;
                                        // From API 21 the colour tints the rounded background and
                                        // the text turns white. Earlier versions only colour the
                                        // text.
                                        if (sdk >= 21) {
                                            value_tv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(custom_displayColor)));
                                            value_tv.setTextColor(Color.WHITE);
                                        } else {
                                            value_tv.setTextColor(Color.parseColor(custom_displayColor));

                                        }
                                        // Final copy so each badge's listener sends the exitID
                                        // parsed for its own record.
                                        final String actionExitId = exitID;
                                        value_tv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                load_Action_Data(actionExitId);
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isAction) {
                                holder.childLayout.addView(list_item);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning the position gives every item its own view type. The reuse rule in
     * onBindViewHolder depends on this.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Starts from the base JSON built by AppUtils.createRequestJson with the loading string, adds
     * moduleId "9" and the session values, and posts it encrypted to the same separation path as
     * the action icon. This reply is read with capitalised keys. On "200", every Table row becomes
     * a JsonResponse and TBLDisplayOrder becomes display-order items, and both go to
     * display_Alert.
     */
    private void load_Action_Data(String Exit_ID) {

        String url_dashbord = AppConstants.BASE_URL + AppConstants.SEPARATION_PATH;

        JSONObject header = AppUtils.createRequestJson(context, R.string.loading);
        try {
            header.accumulate("moduleId", "9");
            header.accumulate("empId",EmployeeId);
            header.accumulate("companyId",CompanyId);
            header.accumulate("role",role);
            header.accumulate("exitID", Exit_ID);
            header.accumulate("SessionKey",Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkCallback networkCallback = new NetworkCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(context,errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject res) throws JSONException {
                JSONObject authenticationResponse = res.getJSONObject("AuthenticationResponse");
                String ResponseCode = authenticationResponse.getString("ResponseCode");
                String ResponseMessage = authenticationResponse.getString("ResponseMessage");
                String Redirect_Screen = authenticationResponse.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject requestDetails = res.getJSONObject("RequestDetails");
                    JSONArray result_table_json = requestDetails.getJSONArray("Table");
                    ArrayList<JsonResponse> attendanceRecords_array_list = new ArrayList<>();
                    for (int i = 0; i < result_table_json.length(); i++) {
                        JSONObject obj_table_json = result_table_json.getJSONObject(i);
                        JsonResponse attendanceRecord = new JsonResponse(obj_table_json);
                        attendanceRecords_array_list.add(attendanceRecord);
                    }
                    ArrayList<DisplayOrderItem> tblDisplayOrderArrayList = new ArrayList<>();
                    JSONArray customDisplay = requestDetails.getJSONArray("TBLDisplayOrder");
                    // The loop has no increment of its own. It ends only because
                    // addDisplayOrderItem returns an index past i.
                    for (int i = 0; i < customDisplay.length(); ) {
                        JSONObject tblDisplayOrderJson = customDisplay.getJSONObject(i);
                        String tableName = tblDisplayOrderJson.getString("TableName");
                        String displaySequence = tblDisplayOrderJson.getString("DisplaySequence");
                        // adds the entry and returns the next index
                        i = AppUtils.addDisplayOrderItem(tableName, displaySequence, tblDisplayOrderArrayList, i, 1);
                    }
                    display_Alert(attendanceRecords_array_list, tblDisplayOrderArrayList);


                } else {
                    Toast.makeText(context,ResponseMessage, Toast.LENGTH_LONG).show();
                    // As in the action request, a non-200 reply shows its message, and "Login" as
                    // redirectScreen logs the user out.
                    if (Redirect_Screen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }

            }
        };
        NetWorkRequest networkRequest = new NetWorkRequest(context);
        networkRequest.postEncryptedJson(url_dashbord, header, networkCallback);

    }
    /**
     * Builds one block per display-order item. Inside it, for every record, there is one
     * label/value row per column of that item's sequence, and a green divider follows each block.
     * For example one item "NAME|STATUS" with two records gives four rows and one divider. The
     * heading is cleared, and the close view in the custom title dismisses the dialog.
     */
    private void display_Alert(ArrayList<JsonResponse> recordsArrayList, ArrayList<DisplayOrderItem> tblDisplayOrderArrayList) {
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.exit_status_list_alert, null, false);
        view.setPadding(0, 0, 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LinearLayout quickLinksLl = view.findViewById(R.id.quick_links_child_ll);
        quickLinksLl.removeAllViews();
        for (int i = 0; i < tblDisplayOrderArrayList.size(); i++) {
            DisplayOrderItem item = tblDisplayOrderArrayList.get(i);
            String key = item.displaySequence;
            // The -1 limit keeps empty trailing names: "NAME|STATUS|" gives three columns, and the
            // last lookup fails and leaves its value blank.
            String[] customArray = key.split("\\|", -1);
            LayoutInflater layoutInflaterChild = ((Activity) context).getLayoutInflater();
            View view_Child = layoutInflaterChild.inflate(R.layout.include_exit_status_child_item, null);
            LinearLayout child_ll = view_Child.findViewById(R.id.child_ll);
            for (int j = 0; j < recordsArrayList.size(); j++) {
                JsonResponse attendanceRecord = recordsArrayList.get(j);
                JSONObject jsonObject = attendanceRecord.json;
                for (int k = 0; k < customArray.length; k++) {
                    LayoutInflater inflate = ((Activity) context).getLayoutInflater();
                    View view_include = inflate.inflate(R.layout.include_exit_status_list_item, null);
                    View view_visible = view_include.findViewById(R.id.view_visible);
                    TextView label_tv = view_include.findViewById(R.id.label_tv);
                    TextView value_tv = view_include.findViewById(R.id.value_tv);
                    String customTitle = customArray[k];
                    label_tv.setText(customTitle);
                    try {
                        // Values are rendered as HTML. A key missing from the record throws, the
                        // exception is printed, and the value stays empty.
                        String displayValue = jsonObject.getString(customTitle);
                        value_tv.setText(Html.fromHtml(displayValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // view_visible is shown only on the last column's row, so it marks the end of
                    // each record within the block.
                    if (k == customArray.length - 1) {
                        view_visible.setVisibility(View.VISIBLE);
                    }
                    child_ll.addView(view_include);
                }
            }
            quickLinksLl.addView(view_Child);
            View view_divider = new View(context);
            // LinearLayout params take pixels, so the divider is 5 px high at any screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
            view_divider.setLayoutParams(layoutParams);
            view_divider.setBackgroundColor(Color.GREEN);
            quickLinksLl.addView(view_divider);
        }

        LayoutInflater layoutInflaterTitle = ((Activity) context).getLayoutInflater();
        View viewTitle = layoutInflaterTitle.inflate(R.layout.exit_customtitle, null, false);
        builder.setCustomTitle(viewTitle);

        View close = viewTitle.findViewById(R.id.calendarpopup_close);
        TextView heading = viewTitle.findViewById(R.id.heading);
        heading.setText("");

        builder.setView(view);
        // show() both creates and displays the dialog. The close listener is wired afterwards
        // because it needs the returned dialog to dismiss it.
        final AlertDialog f = builder.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f.dismiss();
            }
        });

    }


}
