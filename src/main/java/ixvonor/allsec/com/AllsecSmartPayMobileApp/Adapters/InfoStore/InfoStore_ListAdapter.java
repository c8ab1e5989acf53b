/*
 * Shows a list of records as cards whose rows follow a pipe-separated field order, and lets the
 * user open a record for editing or view its approvers. onBindViewHolder lays out each record's
 * JSON data in the order given by the first display-order item, and the VC_REF field supplies the
 * request id, level, stage and flow type that the row's actions use. Tapping the Action icon
 * starts InfoStoreEditActivity with those values and a link picked from the dashboard menu items.
 * Tapping Status calls loadStatusActionData, which posts session values read from shared
 * preferences and, on a 200 response, passes the parsed approver tables to display_Alert to show a
 * dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.InfoStore;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;
import app.mobile.shared.core.model.config.DashboardMenuItem;
import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context given to this adapter must be an Activity, because row inflation and the approver
 * dialog both cast it to Activity to reach its layout inflater.
 */
public class InfoStore_ListAdapter extends RecyclerView.Adapter<InfoStore_ListAdapter.ChildViewHolder> {

    public int layoutResourceId;
    public Context context;
    /**
     * One entry per list row; each record's data JSON object holds the field values keyed by field
     * name.
     */
    public ArrayList<AttendanceRecord> dashboard_list;
    /**
     * Only the first item's displaySequence is read here, as the pipe-separated order of fields
     * shown on every card.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    public String stageID, flowType, moduleName, formType, link_description;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    /**
     * Session values are copied from the "mypre" preferences once, in the constructor, so later
     * changes to those preferences are not seen by this adapter instance.
     */
    public String MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId, role;
    public ArrayList<DashboardMenuItem> dashbordMenuModelArrayList;

    public InfoStore_ListAdapter(Context context,
                                 ArrayList<AttendanceRecord> dashboard_list,
                                 ArrayList<DisplayOrderItem> tblDisplayOrderArrayList,
                                 String stageID, String flowType, String moduleName, String formType, ArrayList<DashboardMenuItem> dashbordMenuModelArrayList) {
        this.context = context;
        this.dashboard_list = dashboard_list;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.stageID = stageID;
        this.flowType = flowType;
        this.moduleName = moduleName;
        this.formType = formType;
        this.dashbordMenuModelArrayList = dashbordMenuModelArrayList;

        // Missing keys default to an empty string rather than null, so the request built in
        // loadStatusActionData always has every key present.
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
        role = sharedPref.getString("role", "");
    }

    @Override
    public int getItemCount() {
        return dashboard_list.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView only hands back a holder for the same
     * position it was built for; this is what lets onBindViewHolder skip a holder that already has
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Item ids equal the position, matching the per-position view types.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Each holder wraps one card whose child_ll container gets a row per displayed field during
     * binding.
     */
    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dynamic_liste_item, viewGroup, false);
        InfoStore_ListAdapter.ChildViewHolder holder = new InfoStore_ListAdapter.ChildViewHolder(view);
        return holder;
    }

    /**
     * Builds a card's field rows only once per holder: if childLayout already has children they
     * came from an earlier bind of this same position, and adding them again would duplicate every
     * row.
     */
    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, final int position) {
        if (holder.childLayout.getChildCount() == 0) {
            try {
                String dispData = "";
                String[] lineItems;
                // With no display-order item the sequence stays empty and no field rows are added
                // to the card.
                if (tblDisplayOrderArrayList.size() > 0) {
                    dispData = tblDisplayOrderArrayList.get(0).displaySequence;
                }
                lineItems = dispData.split("\\|");
                // The record at this position supplies both the field values and the VC_REF
                // reference that the actions use.
                JSONObject json_feeds = dashboard_list.get(position).data;

                String rID = "",
                        rLevel = "",
                        rStageID = "",
                        rFlowType = "";

                // VC_REF is read as id|level|stage|flowType; for example "101|2|5|F" gives rID
                // 101, rLevel 2, rStageID 5 and rFlowType F. The -1 limit keeps empty trailing
                // parts, so a blank flow type still takes its own slot.
                if (json_feeds.has("VC_REF")) {
                    String vC_REF = json_feeds.getString("VC_REF");
                    String[] refArray = vC_REF.split("\\|", -1);
                    if (refArray.length > 0) {
                        rID = refArray[0];
                        rLevel = refArray[1];
                        rStageID = refArray[2];
                        rFlowType = refArray[3];
                        rFlowType = refArray[3];
                    }
                }

                // Fields listed in the sequence but absent from this record are skipped, so cards
                // for different records can have different row counts.
                for (int i = 0; i < lineItems.length; i++) {
                    String fieldExists = lineItems[i];
                    if (json_feeds.has(fieldExists)) {
                        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_list_items, null);
                        TextView label_tv = (TextView) view.findViewById(R.id.label_tv);
                        TextView value_tv = (TextView) view.findViewById(R.id.value_tv);
                        LinearLayout a_iv_ll = (LinearLayout) view.findViewById(R.id.a_iv_ll);
                        LinearLayout value_ll = (LinearLayout) view.findViewById(R.id.value_ll);
                        ImageView a_iv = (ImageView) view.findViewById(R.id.a_iv);
                        String currentString = fieldExists;
                        label_tv.setText(currentString);
                        String value = json_feeds.getString(fieldExists);
                        // JSONObject.getString turns a JSON null into the text "null", which is
                        // shown as a blank value instead.
                        if (value.equals("null")) {
                            value = "";
                        }
                        value_tv.setText(value);

                        // The VC_REF row shows an action icon labelled Action instead of the raw
                        // reference text.
                        if (fieldExists.equalsIgnoreCase("VC_REF")) {
                            label_tv.setText("Action");
                            value_ll.setVisibility(View.GONE);
                            a_iv_ll.setVisibility(View.VISIBLE);
                        }

                        // The Status value is drawn as a tinted rounded badge using the theme's
                        // newpluscolor; before Lollipop the background tint is unavailable, so the
                        // theme colour goes on the text instead.
                        if (fieldExists.equals("Status")) {
                            value_tv.setBackground(context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                            int colorPrimary = ThemeUtils.getThemeColor(context, R.attr.newpluscolor);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                value_tv.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                                value_tv.setTextColor(Color.WHITE);
                            } else {
                                value_tv.setTextColor(colorPrimary);
                            }

                            // Copied into a final local because the click listener is an anonymous
                            // class and can only capture effectively final values.
                            final String statusRequestId = rID;
                            value_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadStatusActionData(statusRequestId);
                                }
                            });
                        }

                        // The icon listener is attached on every row, but only the VC_REF row
                        // makes its icon container visible here.
                        final String requestId = rID;
                        final String requestStageId = rStageID;
                        final String requestFlowType = rFlowType;
                        final String requestLevel = rLevel;
                        a_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // linkDesc ends as the link of the last INNER_PAGE menu entry; if
                                // there is none, it is the link of the last EDIT entry; if neither
                                // exists, it stays empty.
                                String linkDesc = "";
                                for (int x = 0; x < dashbordMenuModelArrayList.size(); x++) {
                                    String type = dashbordMenuModelArrayList.get(x).screenType;
                                    String link = dashbordMenuModelArrayList.get(x).link;
                                    if (type.equals("INNER_PAGE")) {
                                        linkDesc = link;
                                    }
                                }
                                if (linkDesc.equals("")) {
                                    for (int x = 0; x < dashbordMenuModelArrayList.size(); x++) {
                                        String type = dashbordMenuModelArrayList.get(x).screenType;
                                        String link = dashbordMenuModelArrayList.get(x).link;

                                        if (type.equals("EDIT")) {
                                            linkDesc = link;
                                        }
                                    }
                                }

                                for (int x = 0; x < dashbordMenuModelArrayList.size(); x++) {
                                    String type = dashbordMenuModelArrayList.get(x).screenType;
                                    String link = dashbordMenuModelArrayList.get(x).link;
                                    if (type.equals("INNER_PAGE")) {
                                        linkDesc = link;
                                    }
                                }
                                if (linkDesc.equals("")) {
                                    for (int x = 0; x < dashbordMenuModelArrayList.size(); x++) {
                                        String type = dashbordMenuModelArrayList.get(x).screenType;
                                        String link = dashbordMenuModelArrayList.get(x).link;

                                        if (type.equals("EDIT")) {
                                            linkDesc = link;
                                        }
                                    }
                                }

                                // The edit screen gets the row's own reference values together
                                // with the adapter-wide module name and form type.
                                Intent intent = new Intent(context, InfoStoreEditActivity.class);
                                intent.putExtra("requestId", requestId);
                                intent.putExtra("stageId", requestStageId);
                                intent.putExtra("flowType", requestFlowType);
                                intent.putExtra("level", requestLevel);
                                intent.putExtra("moduleName", moduleName);
                                intent.putExtra("formType", formType);
                                intent.putExtra("formType", formType);
                                intent.putExtra("link_description", linkDesc);
                                context.startActivity(intent);
                            }
                        });

                        holder.childLayout.addView(view);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the container that onBindViewHolder fills with one inflated row per displayed field.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout childLayout;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            childLayout = (LinearLayout) itemView.findViewById(R.id.child_ll);
        }
    }

    /**
     * Requests approver details for one request; the stage id sent is the adapter's stageID, not
     * the stage parsed from the row's VC_REF.
     */
    private void loadStatusActionData(String requestID) {
        String api_Url = AppConstants.baseUrl + AppConstants.approverInfoEndpoint;
        String PleaseWaitMessage = context.getString(R.string.loading);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("employeeId", EmployeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("stageId", stageID);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("requestId", requestID);
            jsonObject.accumulate("role", role);
            // If accumulating a field fails, the exception is only logged and the request is still
            // sent with the fields added up to that point.
            jsonObject.accumulate("sessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest networkrequest = new NetWorkRequest(context);
        // The outcome is only shown on screen: either as a dialog or as a toast, with a logout
        // when the server redirects to the login screen.
        networkrequest.postEncryptedJson(api_Url, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // AuthenticationResponse and its three fields are read before the code is checked,
                // so a missing key throws out of onSuccess before any toast appears.
                JSONObject AuthenticationResponsejsonObject = result.getJSONObject("AuthenticationResponse");
                String responseCode = AuthenticationResponsejsonObject.getString("ResponseCode");
                String responseMessage = AuthenticationResponsejsonObject.getString("ResponseMessage");
                String redirectscreen = AuthenticationResponsejsonObject.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject RequestDetailsObject = result.getJSONObject("RequestDetails");
                    JSONObject approverInfoJsonObject = RequestDetailsObject.getJSONObject("ApproverInfo");
                    // These local lists shadow the adapter's fields of the same names; the data
                    // feeds only the dialog, and the list shown by the adapter is left unchanged.
                    ArrayList<AttendanceRecord> dashboard_list = new ArrayList<>();
                    int tbliCounter = 0;
                    if (approverInfoJsonObject.has("Table")) {
                        JSONArray table1Array = approverInfoJsonObject.getJSONArray("Table");
                        for (int i = 0; i < table1Array.length(); i++) {
                            dashboard_list.add(new AttendanceRecord(table1Array.getJSONObject(i)));
                        }
                    }

                    ArrayList<DisplayOrderItem> tblDisplayOrderArrayList = new ArrayList<>();
                    if (approverInfoJsonObject.has("TBLDisplayOrder")) {
                        JSONArray table2Array = approverInfoJsonObject.getJSONArray("TBLDisplayOrder");
                        while (tbliCounter < table2Array.length()) {
                            JSONObject displayOrderJJSONObject = table2Array.getJSONObject(tbliCounter);
                            // adds the item to the list and returns the next index
                            tbliCounter = AppUtils.addDisplayOrderItem(displayOrderJJSONObject.getString("TableName"), displayOrderJJSONObject.getString("DisplaySequence"), tblDisplayOrderArrayList, tbliCounter, 1);
                        }
                    }

                    // The dialog is built from whichever of the Table and TBLDisplayOrder arrays
                    // were present; a missing array yields an empty list.
                    display_Alert(dashboard_list, tblDisplayOrderArrayList);
                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    // Only a RedirectScreen value of exactly "Login" logs the user out; any other
                    // failure leaves the session in place after the toast.
                    if (redirectscreen.equals("Login")) {
                        SlidingDrawer SlidingDrawer = new SlidingDrawer();
                        SlidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Only the error code is shown to the user; the error message is not displayed.
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds one block per display-order item; inside each block, every record gets one row per
     * field in that item's sequence. For example, 2 display items, 3 records and 4 fields give 2
     * blocks of 12 rows each.
     */
    private void display_Alert(ArrayList<AttendanceRecord> afterArray, ArrayList<DisplayOrderItem> tblDisplayOrderList) {
        final View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_status_list_alert, null, false);
        dialogView.setPadding(0, 0, 0, 0);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LinearLayout afterLL = (LinearLayout) dialogView.findViewById(R.id.quick_links_child_ll);
        // Clears the container so the dialog starts from an empty list before the blocks are
        // added.
        afterLL.removeAllViews();
        for (int i = 0; i < tblDisplayOrderList.size(); i++) {
            String dispData = "";
            String[] lineItems;
            dispData = tblDisplayOrderList.get(i).displaySequence;
            lineItems = dispData.split("\\|", -1);

            View view1 = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_child_item, null);
            LinearLayout afterLL_child = (LinearLayout) view1.findViewById(R.id.child_ll);
            for (int k = 0; k < afterArray.size(); k++) {
                JSONObject jsonObject = afterArray.get(k).data;
                for (int j = 0; j < lineItems.length; j++) {
                    View viewStatus = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_list_item, null);
                    View view_visible = (View) viewStatus.findViewById(R.id.view_visible);
                    TextView label_tv = (TextView) viewStatus.findViewById(R.id.label_tv);
                    TextView value_tv = (TextView) viewStatus.findViewById(R.id.value_tv);
                    String currentString = lineItems[j];
                    label_tv.setText(currentString);
                    try {
                        // Values are rendered as HTML. A field missing from the record makes
                        // getString throw; the exception is logged, and that row keeps the value
                        // text from its layout.
                        value_tv.setText(Html.fromHtml(jsonObject.getString(currentString)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The last field of each record shows the view_visible element, which marks
                    // where one record's rows end and the next begin.
                    if (j == (lineItems.length - 1)) {
                        view_visible.setVisibility(View.VISIBLE);
                    }
                    afterLL_child.addView(viewStatus);
                }
            }
            afterLL.addView(view1);
            View view = new View(context);
            // A 5-pixel spacer separates display-order blocks, because the layout params take raw
            // pixels and not dp.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
            afterLL.addView(view);
        }

        View customDialogTitle = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        dialogBuilder.setCustomTitle(customDialogTitle);
        ImageView calendarPopup_close = (ImageView) customDialogTitle.findViewById(R.id.calendarpopup_close);
        TextView heading = (TextView) customDialogTitle.findViewById(R.id.heading);
        // The custom title is cleared, leaving only the close icon meaningful in the header.
        heading.setText("");

        dialogBuilder.setView(dialogView);

        // show() builds and displays the dialog and returns it; the close icon's listener needs
        // that instance to dismiss it.
        final AlertDialog alertDialog = dialogBuilder.show();

        calendarPopup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
