/*
 * Parses the leave dashboard's server replies, with the mode fixed at construction choosing which
 * reply is expected. Any mode other than 0 and 1 reads the date format and then sends the
 * dashboard request, whose reply goes to a new instance in mode 0. Mode 0 fills the dashboard's
 * count, filter and configuration lists and builds the tab pager from them. Mode 1 renders an
 * approval history dialog. Every mode first checks AuthenticationResponse: a ResponseCode other
 * than "200" shows the message, and a RedirectScreen of "Login" also logs the user out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.insurance.response.ButtonClickListener;
import app.leave.LeaveCountItem;
import app.leave.LeaveDashboardConfig;
import app.leave.callbacks.TabStyleListener;
import app.leave.callbacks2.RequestPagerAdapter;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;
import com.google.android.material.tabs.TabLayoutMediator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveDashboardCallback implements ResponseListener2{
    /**
     * Set to 0 for the dashboard reply, 1 for history, or any other value for the date-format
     * reply; the same value steers onError.
     */
    public final int mode;

    /**
     * The fragment whose fields supply the request values and receive the parsed reply.
     */
    public final LeaveDashboardEmployee dashboard;

    public LeaveDashboardCallback(LeaveDashboardEmployee manager, int mode) {
        this.mode = mode;
        this.dashboard = manager;
    }
    @Override
    public final void onError(String message, String details) {
        // Errors for the history request (mode 1) are dropped silently. Other modes show the
        // message as a long toast, and details is ignored.
        int i = mode;
        LeaveDashboardEmployee manager = dashboard;
        switch (i) {

            case 0:
                Toast.makeText(manager.getActivity(),message, Toast.LENGTH_LONG).show();
                break;

            case 1:
                break;

            default:
                Toast.makeText(manager.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject object) throws JSONException {

        int i = mode;
        LeaveDashboardEmployee leaveDashboardEmployee = dashboard;
        switch (i) {

            case 0:
                JSONObject jsonObject = object.getJSONObject("AuthenticationResponse");
                String code  = jsonObject.getString("ResponseCode");
                String msg   = jsonObject.getString("ResponseMessage");
                String value = jsonObject.getString("RedirectScreen");
                // ResponseCode is compared as text, so only the exact string "200" counts as
                // success.
                if (code.equals("200")) {
                    JSONObject requestDetails = object.getJSONObject("RequestDetails");

                    // Counts are appended to allLeaves; this method does not clear that list
                    // first.
                    JSONObject dashboardCountFilter = requestDetails.getJSONObject("DashboardCountAndFilter");

                    // Table holds one row of leave-request counts. Each column present becomes a
                    // LeaveCountItem with type "L", a status code and a label, appended in this
                    // fixed order, which is also the order of the tabs.
                    if (dashboardCountFilter.has("Table")) {
                        JSONArray array = dashboardCountFilter.getJSONArray("Table");
                        if(array.length() > 0){
                            JSONObject countObject = array.getJSONObject(0);

                            if(countObject.has("N_PENDING_FINAL_SUBMIT")){
                                String n_pending_final_submit = countObject.getString("N_PENDING_FINAL_SUBMIT").trim();

                                // A JSON null comes back from getString as the text "null" and is
                                // shown as a count of 0. For example, N_PENDING_FINAL_SUBMIT: null
                                // gives "0", while " 7 " trims to "7".
                                if (n_pending_final_submit.equals("null"))
                                    n_pending_final_submit = "0";

                                // The same status letter carries different labels per type: "P" is
                                // pending submission for type "L" but pending approval for type
                                // "C".
                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "P", "Pending for Submission", n_pending_final_submit));
                            }
                            if(countObject.has("N_APPROVED_REJECTED")){
                                String n_approved_rejected = countObject.getString("N_APPROVED_REJECTED").trim();

                                if (n_approved_rejected.equals("null"))
                                    n_approved_rejected = "0";

                                // Status "A,R" combines approved and rejected into one
                                // comma-separated code.
                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "A,R", "Approved/Rejected", n_approved_rejected));
                            }
                            if(countObject.has("N_APPROVED")){
                                String n_approved = countObject.getString("N_APPROVED").trim();

                                if (n_approved.equals("null"))
                                    n_approved = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "A", "Approved", n_approved));
                            }
                            if(countObject.has("N_REJECTED")){
                                String n_rejected = countObject.getString("N_REJECTED").trim();

                                if (n_rejected.equals("null"))
                                    n_rejected = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "R", "Rejected", n_rejected));
                            }
                            if(countObject.has("N_PENDING_APPROVAL")){
                                String n_pending = countObject.getString("N_PENDING_APPROVAL").trim();

                                if (n_pending.equals("null"))
                                    n_pending = "0";

                                // For type "L", pending approval uses status "S".
                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "S", "Pending for Approval", n_pending));
                            }
                            if(countObject.has("N_CANCELLED")){
                                String n_cancelled = countObject.getString("N_CANCELLED").trim();

                                if (n_cancelled.equals("null"))
                                    n_cancelled = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("L", "C", "Cancelled", n_cancelled));
                            }
                        }
                    }

                    // Table1 is read the same way, but its items are tagged "C" and it has no
                    // pending-submission or cancelled columns. Its items follow those from Table,
                    // so with every column present they take positions 6 to 9.
                    if (dashboardCountFilter.has("Table1")) {
                        JSONArray array = dashboardCountFilter.getJSONArray("Table1");
                        if(array.length() > 0){
                            JSONObject countObject = array.getJSONObject(0);

                            if(countObject.has("N_APPROVED_REJECTED")){
                                String n_approved_rejected = countObject.getString("N_APPROVED_REJECTED").trim();

                                if (n_approved_rejected.equals("null"))
                                    n_approved_rejected = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("C", "A,R", "Approved/Rejected", n_approved_rejected));
                            }
                            if(countObject.has("N_APPROVED")){
                                String n_approved = countObject.getString("N_APPROVED").trim();

                                if (n_approved.equals("null"))
                                    n_approved = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("C", "A", "Approved", n_approved));
                            }
                            if(countObject.has("N_REJECTED")){
                                String n_rejected = countObject.getString("N_REJECTED").trim();

                                if (n_rejected.equals("null"))
                                    n_rejected = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("C", "R", "Rejected", n_rejected));
                            }
                            if(countObject.has("N_PENDING_APPROVAL")){
                                String n_pending = countObject.getString("N_PENDING_APPROVAL").trim();

                                if (n_pending.equals("null"))
                                    n_pending = "0";

                                leaveDashboardEmployee.allLeaves.add(new LeaveCountItem("C", "P", "Pending for Approval", n_pending));
                            }
                        }
                    }

                    // Table2 supplies the filter choices. An absent or empty array leaves the
                    // previous lists untouched; otherwise both lists are rebuilt.
                    if (dashboardCountFilter.has("Table2")) {
                        JSONArray filterArray = dashboardCountFilter.getJSONArray("Table2");
                        if(filterArray.length() > 0) {
                            leaveDashboardEmployee.pendingLeaves.clear();
                            leaveDashboardEmployee.approvedLeaves.clear();

                            // "All" always comes first in both lists, carrying an empty value in
                            // approvedLeaves.
                            leaveDashboardEmployee.pendingLeaves.add("All");
                            leaveDashboardEmployee.approvedLeaves.add(new CodePair("All", ""));

                            // Both lists stay index-aligned: entry n of pendingLeaves is the text
                            // of entry n of approvedLeaves.
                            for (int i1 = 0; i1 < filterArray.length(); i1++) {
                                JSONObject filterObject = filterArray.getJSONObject(i1);

                                String textField = filterObject.getString("TEXTFIELD");
                                String valueField = filterObject.getString("VALUEFIELD");
                                leaveDashboardEmployee.pendingLeaves.add(textField);
                                leaveDashboardEmployee.approvedLeaves.add(new CodePair(textField, valueField));
                            }
                        }
                    }

                    // The configuration list is cleared unconditionally, so a reply without
                    // DashboardConfiguration leaves it empty.
                    leaveDashboardEmployee.rejectedLeaves.clear();
                    if(requestDetails.has("DashboardConfiguration")) {
                        JSONObject jsonObject1 = requestDetails.getJSONObject("DashboardConfiguration");
                        if(jsonObject1.has("Table")){
                            JSONArray array = jsonObject1.getJSONArray("Table");
                            for(int i1=0; i1<array.length(); i1++){
                                JSONObject configObject = array.getJSONObject(i1);

                                // Any missing attribute becomes an empty string instead of failing
                                // the whole reply.
                                String attributeName = configObject.has("VC_ATTRIBUTE_NAME") ? configObject.getString("VC_ATTRIBUTE_NAME") : "";
                                String isMandatory = configObject.has("I_MANDATORY") ? configObject.getString("I_MANDATORY") : "";
                                String isVisible = configObject.has("I_VISIBLE") ? configObject.getString("I_VISIBLE") : "";
                                String isDisclaimer = configObject.has("I_DISCLAIMER") ? configObject.getString("I_DISCLAIMER") : "";
                                String description = configObject.has("VC_DESCRIPTION") ? configObject.getString("VC_DESCRIPTION") : "";

                                leaveDashboardEmployee.rejectedLeaves.add(new LeaveDashboardConfig(attributeName, isMandatory, isVisible, isDisclaimer, description));
                            }
                        }
                    }

                    FragmentManager fragmentManager = leaveDashboardEmployee.getChildFragmentManager();
                    FragmentActivity activity = leaveDashboardEmployee.getActivity();

                    // The adapter is built from the lists just filled. It holds references to
                    // allLeaves and rejectedLeaves, not copies of them.
                    RequestPagerAdapter pagerAdapter = new RequestPagerAdapter(fragmentManager, leaveDashboardEmployee.getLifecycle());
                    pagerAdapter.context = activity;
                    pagerAdapter.items = leaveDashboardEmployee.allLeaves;
                    pagerAdapter.selectedPosition = leaveDashboardEmployee.selectedPosition;
                    pagerAdapter.fromDate = leaveDashboardEmployee.fromDate;
                    pagerAdapter.toDate = leaveDashboardEmployee.toDate;
                    pagerAdapter.searchLeaveType = leaveDashboardEmployee.searchLeaveType;
                    // itemCount is a snapshot of the size at this moment, so later additions to
                    // allLeaves do not change it.
                    pagerAdapter.itemCount = leaveDashboardEmployee.allLeaves.size();
                    pagerAdapter.extras = leaveDashboardEmployee.rejectedLeaves;
                    // The selected-tab background colour and text colour are resolved from the
                    // hosting activity's theme attributes.
                    pagerAdapter.themeColor = ThemeUtils.resolveColor(activity, R.attr.tab_selected_background);
                    ThemeUtils.resolveColor(activity, R.attr.tab_unselected_background);
                    pagerAdapter.themeAttribute = ThemeUtils.resolveAttribute(activity, R.attr.selectedTabTextColor);
                    // Stored on the fragment, replacing any adapter from an earlier reply.
                    leaveDashboardEmployee.pagerAdapter = pagerAdapter;


                    leaveDashboardEmployee.viewPager.setAdapter(pagerAdapter);
                    // Must follow setAdapter so the restored selectedPosition refers to the new
                    // pages.
                    leaveDashboardEmployee.viewPager.setCurrentItem(leaveDashboardEmployee.selectedPosition);
                    // Keeps up to three pages alive on each side of the current one, so switching
                    // between nearby tabs does not rebuild them.
                    leaveDashboardEmployee.viewPager.setOffscreenPageLimit(3);

                    // attach() must come after setAdapter. It creates one tab per adapter item and
                    // lets ApiResponseCallback in mode 0 configure each tab.
                    new TabLayoutMediator(leaveDashboardEmployee.tabLayout, leaveDashboardEmployee.viewPager, new ApiResponseCallback(0, leaveDashboardEmployee)).attach();
                    // Page changes are reported to TabPageChangeListener in mode 16, together with
                    // the dashboard.
                    leaveDashboardEmployee.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(16, leaveDashboardEmployee));
                    // This assumes a tab at selectedPosition, when present, has a custom view with
                    // tvTabCount; otherwise a NullPointerException is thrown.
                    if (leaveDashboardEmployee.tabLayout.getTabAt(leaveDashboardEmployee.selectedPosition) != null) {
                    // Colours the count text of the initially selected tab with primaryColor.
                    View customView = leaveDashboardEmployee.tabLayout.getTabAt(leaveDashboardEmployee.selectedPosition).getCustomView();
                    TextView tvCount = customView.findViewById(R.id.tvTabCount);
                    tvCount.setTextColor(leaveDashboardEmployee.primaryColor);
                    TextView tvTitle = customView.findViewById(R.id.tvTabTitle);
                    }
                    // Later tab selections are handled by TabStyleListener in mode 3.
                    leaveDashboardEmployee.tabLayout.setOnTabSelectedListener(new TabStyleListener(3,leaveDashboardEmployee));

                }else {
                    // On failure, the server message is shown. When RedirectScreen is "Login", the
                    // session is also ended through SlidingDrawer.userLogout.
                    Toast.makeText(leaveDashboardEmployee.getActivity(), msg, Toast.LENGTH_LONG).show();
                    if(value.equals("Login"))
                        new SlidingDrawer().userLogout(leaveDashboardEmployee.getActivity());
                }
                break;

            case 1:
                JSONObject jobject = object.getJSONObject("AuthenticationResponse");
                String code1 = jobject.getString("ResponseCode");
                String msg1 = jobject.getString("ResponseMessage");
                String value1 = jobject.getString("RedirectScreen");
                if (code1.equals("200")) {
                    // Each row of RequestDetails.Table becomes one JsonResponse. Without Table no
                    // cells are built, but the row container and its separator still appear.
                    ArrayList<JsonResponse> responses = new ArrayList<>();

                    JSONObject jsonObject1 = object.getJSONObject("RequestDetails");
                    if(jsonObject1.has("Table")){
                        JSONArray tableArray = jsonObject1.getJSONArray("Table");
                        for(int i1=0; i1<tableArray.length(); i1++){
                            JSONObject tbObject = tableArray.getJSONObject(i1);
                            responses.add(new JsonResponse(tbObject));
                        }
                    }

                    ArrayList<LabelPair> items = new ArrayList<>();
                    // TBLDisplayOrder is required: if it is absent, getJSONArray throws and no
                    // dialog is shown.
                    JSONArray array = jsonObject1.getJSONArray("TBLDisplayOrder");
                    for(int i1=0; i1<array.length(); i1++) {
                        JSONObject displayObject = array.getJSONObject(i1);

                        String tableName = displayObject.getString("TableName");
                        String displaySeq = displayObject.getString("DisplaySequence");

                        items.add(new LabelPair(tableName, displaySeq));
                    }

                    View view1 = leaveDashboardEmployee.getLayoutInflater().inflate(R.layout.layout_history_dialog, null, false);
                    view1.setPadding(0, 0, 0, 0);

                    FragmentActivity activity = leaveDashboardEmployee.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    LinearLayout transactionLL = view1.findViewById(R.id.transaction_LL);
                    // Removes any children of the inflated container before the sections are
                    // added.
                    transactionLL.removeAllViews();
                    for (int i1=0; i1<items.size(); i1++) {
                        // Only display entries naming "Table" are rendered, and their
                        // DisplaySequence lists the keys shown as columns.
                        if(items.get(i1).first.equals("Table")){
                            String item = items.get(i1).second;
                            // Splits on a literal pipe and keeps trailing empty parts because of
                            // limit -1, so "Name|Status|" yields three labels, the last one empty.
                            String[] labels = item.split("\\|", -1);

                            View view2 = leaveDashboardEmployee.getLayoutInflater().inflate(R.layout.layout_transaction_row, null);
                            LinearLayout rowLL = view2.findViewById(R.id.row_LL);
                            // All records share one row container, and each record adds one cell
                            // per label. For example, 2 records and 3 labels give 6 cells, ordered
                            // record by record.
                            for (int j = 0; j < responses.size(); j++) {
                                JsonResponse response = responses.get(j);
                                JSONObject resObject = response.json;
                                for (int i2 = 0; i2 < labels.length; i2++) {
                                    View view3 = leaveDashboardEmployee.getLayoutInflater().inflate(R.layout.layout_transaction_cell, null);
                                    View cellLine = view3.findViewById(R.id.cell_line);
                                    TextView tvCellTitle = view3.findViewById(R.id.cell_title);
                                    TextView tvCellDescription = view3.findViewById(R.id.cell_description);

                                    String item1 = labels[i2];

                                    tvCellTitle.setText(item1);
                                    // A label missing from the record makes getString throw. The
                                    // exception is printed, and the cell keeps its title without a
                                    // value.
                                    try {
                                        tvCellDescription.setText(resObject.getString(item1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Only the last cell of each record shows its line, marking
                                    // where one record ends.
                                    if (i2 == labels.length - 1) {
                                        cellLine.setVisibility(View.VISIBLE);
                                    }

                                    rowLL.addView(view3);
                                }
                            }
                            transactionLL.addView(view2);

                            FragmentActivity activity1 = leaveDashboardEmployee.getActivity();
                            View line = new View(activity1);

                            // Each rendered section is followed by a 5-pixel-high green bar
                            // spanning the full width.
                            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                            line.setBackgroundColor(Color.GREEN);

                            transactionLL.addView(line);
                        }
                    }

                    // The header layout supplies the dialog title and the close icon.
                    View view4 = leaveDashboardEmployee.getLayoutInflater().inflate(R.layout.layout_lite_dialog_header, null);
                    builder.setCustomTitle(view4);
                    ImageView image_close = view4.findViewById(R.id.image_close);
                    TextView tvDialogTitle = view4.findViewById(R.id.dialog_title);
                    tvDialogTitle.setText(leaveDashboardEmployee.getResources().getString(R.string.approval_history));

                    builder.setCustomTitle(view4);
                    builder.setView(view1);

                    // show() builds and displays the dialog. The close listener is attached
                    // afterwards because it needs this dialog instance.
                    AlertDialog dialog = builder.show();

                    // ButtonClickListener in mode 6 is handed the dialog along with the dashboard.
                    image_close.setOnClickListener(new ButtonClickListener(6,leaveDashboardEmployee,dialog));

                } else {
                    Toast.makeText(leaveDashboardEmployee.getActivity(), msg1, Toast.LENGTH_LONG).show();
                    if(value1.equals("Login"))
                        new SlidingDrawer().userLogout(leaveDashboardEmployee.getActivity());
                }
                break;

            // Handles the date-format reply and then sends the dashboard request.
            default:
                JSONObject json = object.getJSONObject("AuthenticationResponse");
                String code3 = json.getString("ResponseCode");
                String msg3 = json.getString("ResponseMessage");
                String value3 = json.getString("RedirectScreen");
                if (code3.equals("200")) {
                    JSONObject jsonObject2 = object.getJSONObject("RequestDetails");
                    // If Table is missing or empty, the previously stored pattern is kept.
                    if (jsonObject2.has("Table")) {
                        JSONArray array = jsonObject2.getJSONArray("Table");
                        if(array.length() > 0){
                            JSONObject jsonObject1 = array.getJSONObject(0);
                            // Only the first row's DateFormat is used. It goes into static fields
                            // shared by the dashboard's listeners, and datePatternUpper becomes
                            // the placeholder shown in the date inputs, so "dd/MM/yyyy" becomes
                            // "DD/MM/YYYY".
                            LeaveDashboardEmployee.datePattern = jsonObject1.getString("DateFormat");

                            LeaveDashboardEmployee.datePatternUpper = LeaveDashboardEmployee.datePattern.toUpperCase();
                        }
                    }

                    // This is the same endpoint that LeaveDashboardClickListener uses for the
                    // history request.
                    String urlLeaveSubmit = AppConstants.baseUrl + AppConstants.serviceEndpoint;
                    JSONObject jsonParam = new JSONObject();

                    String sLeavedates = leaveDashboardEmployee.getResources().getString(R.string.dtbindformat);

                    try {
                        // accumulate acts like put here because each key is added once. The
                        // request asks for page 1 of 10 records with status "P" and request type
                        // "L", filtered by the dashboard's current dates and leave type.
                        jsonParam.accumulate("moduleId", "1");
                        jsonParam.accumulate("employeeId", leaveDashboardEmployee.employeeId);
                        jsonParam.accumulate("companyId", leaveDashboardEmployee.companyId);
                        jsonParam.accumulate("status", "P");
                        jsonParam.accumulate("userCode", leaveDashboardEmployee.userCode);
                        jsonParam.accumulate("SessionKey",leaveDashboardEmployee.sessionKey);
                        jsonParam.accumulate("pageNo", 1);
                        jsonParam.accumulate("noRecord", 10);
                        jsonParam.accumulate("role", leaveDashboardEmployee.role);
                        jsonParam.accumulate("requestType", "L");
                        jsonParam.accumulate("fromDate", leaveDashboardEmployee.fromDate);
                        jsonParam.accumulate("toDate", leaveDashboardEmployee.toDate);
                        jsonParam.accumulate("leaveId", leaveDashboardEmployee.searchLeaveType);


                    } catch (JSONException e) {
                        // A JSONException is only printed; the request is still sent with the
                        // fields added so far.
                        e.printStackTrace();
                    }

                    ApiClient helper = new ApiClient(leaveDashboardEmployee.getActivity());

                    // The reply goes to a fresh callback in mode 0, which fills the lists and
                    // builds the tabs.
                    helper.postPinChange(urlLeaveSubmit, jsonParam, new LeaveDashboardCallback(leaveDashboardEmployee, 0));

                } else {
                    Toast.makeText(leaveDashboardEmployee.getActivity(), msg3, Toast.LENGTH_LONG).show();
                    if(value3.equals("Login"))
                        new SlidingDrawer().userLogout(leaveDashboardEmployee.getActivity());
                }
                break;
        }
    }
}
