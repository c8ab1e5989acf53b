/*
 * Shows attendance correction requests in a RecyclerView for an approver and sends approve or
 * reject decisions to the attendance service. Each row is built once from the first display-order
 * entry: its "|"-separated field names choose which keys of the record's JSON get a labelled child
 * view. Each child view is tagged with its field name, so listeners and the request builder can
 * find it again. Five parallel lists, indexed by adapter position, hold each row's checked flag,
 * approval code, remarks, and approved in and out times. addAllData or add_Pagination_data must
 * fill those lists before pending rows are bound, and get_Approve_Or_Reject_Data hands them to the
 * caller. The per-row Approve and Reject icons confirm in a dialog and then post a single record
 * through approve_Or_reject_Attendance, which reads the values back from that row's views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.lib.common.leave.model.ApprovalOption;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;
import core.app.shared.modules.attendance.model.approval.ApprovalData;
import app.data.CorrectionConfig;
import common.AppConstants;
import app.core.common.lib.callback.NetworkCallback;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item ids and view types both equal the position, and field rows are added only when a holder's
 * container is empty. Together these tie each holder to one record position for its whole life.
 */
public class Attendance_V1_ApproverListAdapter extends RecyclerView.Adapter<Attendance_V1_ApproverListAdapter.ApproverViewHolder> {
    /**
     * Records shown, one per row; each record's data JSON supplies the field values. Its size sets
     * the item count and the size that the state lists are grown to.
     */
    public ArrayList<AttendanceRecord> al;
    /**
     * Only the first entry's displaySequence is used to build rows. It is split on "|" into field
     * names in display order; with an empty list the split runs on "" and yields a single empty
     * name.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    public Context context;
    public int layoutResourceId;
    /**
     * Tab status. "P" turns on long-press selection, the checkboxes and the state-list lookups in
     * onBindViewHolder; "A", "C" and "R" make Approver Remarks read-only. It is compared with
     * equals, so it must not be null.
     */
    public String statusCode;
    /**
     * Passed unchanged as requestType in every approve or reject request.
     */
    public String requestType;
    /**
     * Name/value settings. Only an APPROVER_REMARKS entry with value "1" is looked at, and it
     * makes remarks required before a reject.
     */
    public ArrayList<CorrectionConfig> correctionConfigArrayList;
    /**
     * Cast to Attendance_V1PendingApprover on long-press, so on the "P" tab it must be that
     * fragment type or the cast throws ClassCastException.
     */
    public Fragment fragment;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    /**
     * Session values are read once in the constructor from the "mypre" preferences, each
     * defaulting to an empty string, and are put into every request body.
     */
    public String MobileUserName,Session_Key,CompanyId,EmployeeId,role;
    /**
     * Controls the checkbox column on pending rows; a long-press sets it and disbaleCheckBox
     * clears it. It affects every row, because each change is followed by notifyDataSetChanged.
     */
    public boolean enablecheckbox =false;
    /**
     * Five parallel lists with one entry per record position: checked flag, approval code ("P",
     * "A" or "R"), trimmed remarks, and approved in and out times as "HH:mm" text. They need at
     * least getItemCount() entries before pending rows bind; otherwise the get calls there throw
     * IndexOutOfBoundsException.
     */
    public ArrayList<Boolean> checked_arraylist = new ArrayList<>();
    public ArrayList<String> approval_arraylist = new ArrayList<>();
    public ArrayList<String> remarks_array_list = new ArrayList<>();
    public ArrayList<String> in_time_array_list = new ArrayList<>();
    public ArrayList<String> out_time_array_list = new ArrayList<>();
    /**
     * Holds the container that receives one child view per field, plus the checkbox column. The
     * listener choice reads statusCode, which the adapter constructor has already set before any
     * holder is created.
     */
    public class ApproverViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout childContainer,checkBoxContainer;
        public CheckBox selectCheckBox;
        public ApproverViewHolder(@NonNull View itemView) {
            super(itemView);
            childContainer = itemView.findViewById(R.id.child_ll);
            checkBoxContainer = itemView.findViewById(R.id.check_boxll);
            selectCheckBox = itemView.findViewById(R.id.select_checkbox);

            if (statusCode.equals("P")){
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long-press turns on selection mode for all rows: rebinding every row
                        // shows the checkboxes, the fragment shows its submit button and
                        // select-all bar, and the fragment's list loses its scroll listener.
                        enablecheckbox = true;
                        notifyDataSetChanged();
                        Attendance_V1PendingApprover pendingApprover = (Attendance_V1PendingApprover) fragment;
                        pendingApprover.submitButton.setVisibility(View.VISIBLE);
                        pendingApprover.selectAll_LL.setVisibility(View.VISIBLE);
                        pendingApprover.recyclerView.setOnScrollListener(null);
                        // Returning false leaves the long-press unconsumed, so other handling of
                        // the same event still runs.
                        return false;
                    }
                });
            }else {
                // Non-pending tabs clear the listener, so selection mode cannot start there.
                itemView.setOnLongClickListener(null);
            }

        }
    }
    /**
     * Keeps references to the caller's lists rather than copies, so records later appended to
     * arrayList are seen through al. The state lists stay empty until addAllData or
     * add_Pagination_data runs.
     */
    public Attendance_V1_ApproverListAdapter(Context context, ArrayList<AttendanceRecord> arrayList,
                                             ArrayList<DisplayOrderItem> tblDisplayOrderArrayList,
                                             String statusCode,String requestType, ArrayList<CorrectionConfig>correctionConfigArrayList,
                                             Fragment fragment) {
        this.context = context;
        this.al = arrayList;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.statusCode = statusCode;
        this.requestType = requestType;
        this.correctionConfigArrayList = correctionConfigArrayList;
        this.fragment = fragment;
        // Mode 0 is Context.MODE_PRIVATE; the editor is opened here but this class only reads
        // values.
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName","");
        Session_Key = sharedPref.getString("sessionKey","");
        CompanyId = sharedPref.getString("companyId","");
        EmployeeId = sharedPref.getString("employeeId","");
        role = sharedPref.getString("role","");
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it follows the slot rather than the record: position 4
        // always has id 4.
        return i;
    }

    // one view type per position, so rows are never reused for another position
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ApproverViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates an empty row shell. Field views are added later in onBindViewHolder, the first
        // time this holder's container has no children.
        View inflatedView = inflater.inflate(R.layout.common_select_dynamic_liste_item, viewGroup, false);
        return new ApproverViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproverViewHolder approverViewHolder, int i) {
        // Captured for the listeners created below, so each one writes to this row's slot in the
        // state lists.
        final int finalPosition = i;
        // A non-zero child count means this holder was built on an earlier bind; its field rows
        // are then kept and only their state is refreshed.
        int count = approverViewHolder.childContainer.getChildCount();
        String tblDisplayOrderValue = "";
        // Pending tab only: refresh checkbox visibility, the checked state and the Approver Status
        // text from the state lists.
        if (statusCode.equals("P")){
            if (enablecheckbox){
                approverViewHolder.checkBoxContainer.setVisibility(View.VISIBLE);
            }else {
                approverViewHolder.checkBoxContainer.setVisibility(View.GONE);
            }
            // On a holder's first bind no checkbox listener is attached yet. On later binds the
            // listener from this holder's earlier bind is still attached, and it may fire here
            // with the same position.
            if (checked_arraylist.get(i)){
                approverViewHolder.selectCheckBox.setChecked(true);
            }else {
                approverViewHolder.selectCheckBox.setChecked(false);
            }
            if (tblDisplayOrderArrayList.size()>0){
                tblDisplayOrderValue = tblDisplayOrderArrayList.get(0).displaySequence;
            }
            // The field names are derived again so the checkbox listener can find the Approver
            // Status row by its tag.
            final String[] fieldNames = tblDisplayOrderValue.split("\\|");
            approverViewHolder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking a row approves it and unticking returns it to pending. For example,
                    // ticking row 3 sets checked[3]=true and approval[3]="A", and its Approver
                    // Status field reads "Approve"; unticking writes "P" and "--".
                    checked_arraylist.set(finalPosition,b);
                    String approvalStatus = "P";
                    if (b){
                        approvalStatus = "A";
                    }else {
                        approvalStatus = "P";
                    }
                    approval_arraylist.set(finalPosition,approvalStatus);
                        for (int k=0;k<fieldNames.length;k++){
                            if (fieldNames[k].equals("Approver Status")){
                                // The row is found by its field-name tag. Rows are added only for
                                // keys that are present, so the row may be missing.
                                View view1 = approverViewHolder.childContainer.findViewWithTag(fieldNames[k]);
                                if (view1!=null){
                                    TextInputEditText approvalRemarks = view1.findViewById(R.id.approval_remarks);
                                    approvalRemarks.setText(approvalStatus.equals("A")?"Approve":"--");
                                }
                            }
                        }
                }
            });
            // Re-applies an approve or reject choice made earlier. On the first bind the container
            // is still empty, so nothing is found here; the row built below sets the text itself.
            String approval_status = approval_arraylist.get(finalPosition);
            if (approval_status.equals("A")||approval_status.equals("R")){
                if (tblDisplayOrderArrayList.size()>0){
                    tblDisplayOrderValue = tblDisplayOrderArrayList.get(0).displaySequence;
                }
                final String[] statusFieldNames = tblDisplayOrderValue.split("\\|");
                for (int k=0;k<statusFieldNames.length;k++){
                    if (statusFieldNames[k].equals("Approver Status")){
                        View view1 = approverViewHolder.childContainer.findViewWithTag(statusFieldNames[k]);
                        if (view1!=null){
                            TextInputEditText approvalRemarks = view1.findViewById(R.id.approval_remarks);
                            approvalRemarks.setText(approval_status.equals("A")?"Approve":approval_status.equals("R")?"Reject":"--");
                        }
                    }
                }
            }
        }
        // Builds the field rows once per holder. Any exception stops the loop but keeps the rows
        // already added; the container is then non-empty, so later binds do not rebuild them.
        if (count == 0){
            try {
                if (tblDisplayOrderArrayList.size()>0){
                    tblDisplayOrderValue = tblDisplayOrderArrayList.get(0).displaySequence;
                }
                final String[] fieldNames = tblDisplayOrderValue.split("\\|");
                // This position's record JSON; its keys are the display field names, such as
                // "Approver Status".
                JSONObject jsonObject = al.get(finalPosition).data;
                String nRegreqId="",nEmployeeId="",nApprovalLevel="",nApproveStatus="",nRMSexitHeaderID="",nSactionLevel="";
                // N_REGREQ_ID holds several ids separated by "|"
                if (jsonObject.has("N_REGREQ_ID")){
                    String n_regreq_id = jsonObject.getString("N_REGREQ_ID");
                    String[]regreqIdArray = n_regreq_id.split("\\|");
                    try {
                        // Parts are taken by index. For example, "101|55|P|0|2|3" gives nRegreqId
                        // "101", nEmployeeId "55", nApproveStatus "P", nRMSexitHeaderID "0",
                        // nApprovalLevel "2" and nSactionLevel "3". With fewer parts, the first
                        // missing index throws, the exception is caught, and the remaining ids
                        // keep their empty default.
                        nRegreqId = regreqIdArray[0];
                        nEmployeeId = regreqIdArray[1];
                        nApproveStatus = regreqIdArray[2];
                        nRMSexitHeaderID = regreqIdArray[3];
                        nApprovalLevel = regreqIdArray[4];
                        nSactionLevel = regreqIdArray[5];
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // approverStatus "P" from the record is what makes the status, remarks and time
                // fields editable below; the two times fill the picker fields.
                String approvedInTime="",approvedOutTime="",approverStatus="";
                if (jsonObject.has("Approved In Time")){
                    approvedInTime = jsonObject.getString("Approved In Time");
                }
                if (jsonObject.has("Approved Out Time")){
                    approvedOutTime = jsonObject.getString("Approved Out Time");
                }
                if (jsonObject.has("Approver Status")){
                    approverStatus = jsonObject.getString("Approver Status");
                }
                if (jsonObject.has("Approver Remarks")){
                    jsonObject.getString("Approver Remarks");
                }
                if (jsonObject.has("Action")){
                    jsonObject.getString("Action");
                }
                if (jsonObject.has("Select")){
                    jsonObject.getString("Select");
                }
                if (jsonObject.has("In-Out Time")){
                    jsonObject.getString("In-Out Time");
                }
                // Field names absent from the JSON get no row, so later tag lookups for them
                // return null and those values are skipped.
                for(int i1 = 0 ; i1< fieldNames.length; i1++){
                    String keyname = fieldNames[i1];
                    String jsonKey = keyname;
                    if (jsonObject.has(jsonKey)) {
                        // Requires context to be an Activity, otherwise the cast throws and the
                        // catch below ends the build.
                        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                        // Inflated with a null parent, so the child takes the container's default
                        // layout params when addView runs.
                        View inflatedView = inflater.inflate(R.layout.include_attendance_v1_list_items_approver, null);
                        TextView labelTv = inflatedView.findViewById(R.id.label_tv);
                        TextView valueTV = inflatedView.findViewById(R.id.value_tv);
                        EditText approverRemarksET = inflatedView.findViewById(R.id.approver_remarks);
                        TextInputEditText approvalRemarksTIE = inflatedView.findViewById(R.id.approval_remarks);
                        TextInputEditText approvedInTimeTIE = inflatedView.findViewById(R.id.approved_in_time_tie);
                        TextInputEditText approvedOutTimeTIE = inflatedView.findViewById(R.id.approved_out_time_tie);
                        AppCompatImageView submitIV = inflatedView.findViewById(R.id.submit);
                        AppCompatImageView rejectIv = inflatedView.findViewById(R.id.a_iv_reject);
                        LinearLayout valueLL = inflatedView.findViewById(R.id.value_ll);
                        LinearLayout actionLl = inflatedView.findViewById(R.id.a_iv_ll);
                        labelTv.setText(keyname);
                        // Default look is label plus plain value, with the action icons hidden;
                        // the checks below switch special fields to edit widgets or hide them.
                        valueLL.setVisibility(View.VISIBLE);
                        actionLl.setVisibility(View.GONE);
                        String value =jsonObject.getString(jsonKey);
                        // A JSON null read through getString comes back as the text "null", and it
                        // is shown as empty.
                        value = value.equals("null")?"":value;
                        valueTV.setText(value);
                        valueTV.setVisibility(View.VISIBLE);
                        if (keyname.equals("Approver Status")){
                            // Label:code pairs. A pending request shows imperative labels and a
                            // decided one past-tense labels, so code "A" shows as "Approve" or
                            // "Approved".
                            String approverStatusdata = "--:P,Approve:A,Reject:R";
                            if (nApproveStatus.equals("P")){
                                 approverStatusdata = "--:P,Approve:A,Reject:R";
                            }else {
                                 approverStatusdata = "--:P,Approved:A,Rejected:R";
                            }
                            valueTV.setVisibility(View.GONE);
                            approvalRemarksTIE.setVisibility(View.VISIBLE);
                            String[] arrayData = approverStatusdata.split(",");
                            ArrayList<String> approverStatusData = new ArrayList<>();
                            ArrayList<ApprovalOption> approvablesOption = new ArrayList<>();
                            // Labels and options are added in the same order, so index i in the
                            // dialog list matches approvablesOption.get(i).
                            for (int l=0;l<arrayData.length;l++){
                                String approversStatus = arrayData[l];
                                String[] arr = approversStatus.split(":");
                                approverStatusData.add(arr[0]);
                                approvablesOption.add(new ApprovalOption(arr[0],arr[1]));
                            }
                            // Pending records show the label of the locally chosen code in
                            // approval_arraylist; decided records show the label of their JSON
                            // value. A value that matches no code leaves the field empty.
                            if (approverStatus.equals("P")){
                                String checked = approval_arraylist.get(finalPosition);
                                for (int l=0;l<approvablesOption.size();l++){
                                    if (checked.equals(approvablesOption.get(l).code)){
                                        approvalRemarksTIE.setText(approvablesOption.get(l).label);
                                    }
                                }
                            }else {
                                for (int l=0;l<approvablesOption.size();l++){
                                    if (value.equals(approvablesOption.get(l).code)){
                                        approvalRemarksTIE.setText(approvablesOption.get(l).label);
                                    }
                                }
                            }
                            // Only pending records open the choice dialog on touch; decided ones
                            // get no touch listener.
                            if (approverStatus.equals("P")){
                                approvalRemarksTIE.setOnTouchListener(new ApprovalOptionTouchListener(labelTv,approverStatusData,
                                        approvalRemarksTIE,valueTV,approvablesOption,finalPosition));
                            }else {
                                approvalRemarksTIE.setOnTouchListener(null);
                            }
                        }
                        // Hidden rows are still added and tagged, so tag lookups find them like
                        // any other row.
                        if (keyname.equals("N_REGREQ_ID")){
                            inflatedView.setVisibility(View.GONE);
                        }
                        if (keyname.equals("Select")){
                            inflatedView.setVisibility(View.GONE);
                        }
                        // Reason is shown only when it has text; an empty or JSON-null reason
                        // hides the row.
                        if (keyname.equals("Reason")){
                            if (value.equals("")){
                                inflatedView.setVisibility(View.GONE);
                            }
                        }
                        // The Action row replaces the label and value with the approve and reject
                        // icons, shown only while the status part of N_REGREQ_ID is "P". Both
                        // listeners receive nSactionLevel, which the request sends as N_LEVEL.
                        if (keyname.equals("Action")){
                            labelTv.setVisibility(View.GONE);
                            valueLL.setVisibility(View.GONE);
                            actionLl.setVisibility(View.VISIBLE);
                            if (nApproveStatus.equals("P")){
                                submitIV.setVisibility(View.VISIBLE);
                                submitIV.setOnClickListener(new ApproveClickListener(approverViewHolder,nRegreqId,nEmployeeId,nSactionLevel,fieldNames));
                                rejectIv.setVisibility(View.VISIBLE);
                                rejectIv.setOnClickListener(new RejectClickListener(fieldNames,approverViewHolder,nRegreqId,nEmployeeId,nSactionLevel));
                            }else {
                                submitIV.setVisibility(View.GONE);
                                rejectIv.setVisibility(View.GONE);
                            }
                        }
                        // Remarks become an editor that starts with the JSON value and is
                        // focusable only outside the "A", "C" and "R" tabs.
                        if (keyname.equals("Approver Remarks")){
                            valueTV.setVisibility(View.GONE);
                            approverRemarksET.setVisibility(View.VISIBLE);
                            approverRemarksET.setText(value);
                            if (statusCode.equals("A")||statusCode.equals("C")||statusCode.equals("R")){
                                approverRemarksET.setFocusable(false);
                                approverRemarksET.setCursorVisible(false);
                            }else {
                                approverRemarksET.setFocusable(true);
                                approverRemarksET.setCursorVisible(true);
                            }
                            // Pending records show the remembered remarks instead of the JSON
                            // value. setText runs before the watcher is added, so it does not
                            // write back; each later edit saves the trimmed text to this row's
                            // slot.
                            if (approverStatus.equals("P")){
                                approverRemarksET.setText(remarks_array_list.get(finalPosition));
                                approverRemarksET.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }
                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }
                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        remarks_array_list.set(finalPosition,editable.toString().trim());
                                    }
                                });
                            }
                        }
                        // The picker listener writes the chosen time both into this field and into
                        // in_time_array_list at this position.
                        if (keyname.equals("Approved In Time")){
                            valueTV.setVisibility(View.GONE);
                            approvedInTimeTIE.setVisibility(View.VISIBLE);
                            approvedInTimeTIE.setText(approvedInTime);
                            if (approverStatus.equals("P")){
                                approvedInTimeTIE.setOnTouchListener(new InTimeTouchListener(approvedInTimeTIE,finalPosition));
                            }else {
                                approvedInTimeTIE.setOnTouchListener(null);
                            }
                        }
                        // Mirrors the in-time field but writes to out_time_array_list.
                        if (keyname.equals("Approved Out Time")){
                            valueTV.setVisibility(View.GONE);
                            approvedOutTimeTIE.setVisibility(View.VISIBLE);
                            approvedOutTimeTIE.setText(approvedOutTime);
                            if (approverStatus.equals("P")){
                                approvedOutTimeTIE.setOnTouchListener(new OutTimeTouchListener(approvedOutTimeTIE,finalPosition));
                            }else {
                                approvedOutTimeTIE.setOnTouchListener(null);
                            }
                        }
                        // The tag is the field name; every findViewWithTag lookup on the container
                        // relies on it.
                        inflatedView.setTag(keyname);
                        approverViewHolder.childContainer.addView(inflatedView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts moduleId "5" with the rectification id to the attendance service. On ResponseCode
     * "200", an empty ResultMessage counts as success and opens Menu_Container_Activity at page
     * 18, while a non-empty one is shown instead. Other codes show ResponseMessage and log out
     * when RedirectScreen is "Login"; an empty ActionStatus array gives no feedback at all.
     */
    private void delete_Record(String nRectId){
        final String url = AppConstants.baseUrl + AppConstants.attendanceServicePath;
        JSONObject json = new JSONObject();
        String string = context.getResources().getString(R.string.deleting);
        try {
            json.accumulate("moduleId", "5");
            json.accumulate("employeeId", EmployeeId);
            json.accumulate("companyId", CompanyId);
            json.accumulate("SessionKey", Session_Key);
            json.accumulate("RectificationId",nRectId);
            json.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes out through NetWorkRequest and the result comes back through the callback.
        // JSONExceptions from the parsing in onSuccess propagate out of that method.
        NetWorkRequest request = new NetWorkRequest(context);
        request.postEncryptedJson(url, json, new NetworkCallback() {
            @Override
            public void onError(String errResponse, String errorStr) {
                Toast.makeText(context, errResponse, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject objAuthenticate = result.getJSONObject("AuthenticationResponse");
                String ResponseCode = objAuthenticate.getString("ResponseCode");
                String ResponseMessage = objAuthenticate.getString("ResponseMessage");
                String RedirectScreen = objAuthenticate.getString("RedirectScreen");
                if (ResponseCode.equals("200")){
                    JSONObject objRequest = result.getJSONObject("RequestDetails");
                    JSONArray jsonArray = objRequest.getJSONArray("ActionStatus");
                    if (jsonArray.length()>0){
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String ResultMessage = jsonObject.getString("ResultMessage");
                        String NoOfRecords = jsonObject.getString("NoOfRecords");
                        if (ResultMessage.equals("")){
                            Toast.makeText(context, "Delete was Successful", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno",18);
                            context.startActivity(intent);
                        }else {
                            Toast.makeText(context, ResultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                }else {
                    Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")){
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation before delete_Record. Cancelable is off, so only the two buttons close
     * the dialog.
     */
    private void delete_Alert(String nRectId){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Delete");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete_Record(nRectId);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * On finger lift, opens a 24-hour picker preset to the current time. The result, for example
     * 18:05 as "18:05", goes into the field and into out_time_array_list at the bound position.
     */
    public class OutTimeTouchListener implements View.OnTouchListener {
        TextInputEditText editText;
        int finalPosition;
        public OutTimeTouchListener(TextInputEditText approvedOutTimeTIE, int finalPosition) {
            this.editText= approvedOutTimeTIE;
            this.finalPosition = finalPosition;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Acting only on ACTION_UP opens one picker per tap rather than one each for the down
            // and up events.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String timevalue = new StringBuilder().append("").append(checkDigit(hourOfDay)).append(":").append(checkDigit(minute)).toString();
                        editText.setText(timevalue);
                        out_time_array_list.set(finalPosition,editText.getText().toString());
                    }
                }, mHour, mMinute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();;
            }
            // Returning false lets the field also handle the touch in its usual way.
            return false;
        }
    }
    /**
     * Same flow as OutTimeTouchListener, but it stores the picked time in in_time_array_list.
     */
    public class InTimeTouchListener implements View.OnTouchListener {
        TextInputEditText editText;
        int finalPosition;
        public InTimeTouchListener(TextInputEditText approvedInTimeTIE, int finalPosition) {
            this.editText= approvedInTimeTIE;
            this.finalPosition = finalPosition;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String timevalue = new StringBuilder().append("").append(checkDigit(hourOfDay)).append(":").append(checkDigit(minute)).toString();
                        editText.setText(timevalue);
                        in_time_array_list.set(finalPosition,editText.getText().toString());
                    }
                }, mHour, mMinute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();;
            }
            return false;
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12". It is used for the hour and minute of
     * picked times.
     */
    public String checkDigit(int number)
    {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    /**
     * Opens a single-choice dialog titled with the field label and listing the approvalStatus
     * labels, with none preselected. The chosen index supplies the label for the edit field, and
     * the code for the hidden value view and for approval_arraylist at this position.
     */
    public class ApprovalOptionTouchListener implements View.OnTouchListener {
        TextView titleTV;
        ArrayList<String> approvalStatus;
        TextInputEditText approvalET;
        TextView actualValueTV;
        ArrayList<ApprovalOption> approvalOptions;
        int position;

        public ApprovalOptionTouchListener(TextView labelTv, ArrayList<String> approvalStatus, TextInputEditText approvalET,
                                           TextView valueTV, ArrayList<ApprovalOption>approvalOptions, int finalPosition) {
            this.titleTV = labelTv;
            this.approvalStatus = approvalStatus;
            this.approvalET = approvalET;
            this.actualValueTV = valueTV;
            this.approvalOptions = approvalOptions;
            this.position = finalPosition;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(titleTV.getText().toString());
                int checkedItem = -1;
                // checkedItem -1 means no item starts selected, even if the row already holds a
                // choice.
                builder.setSingleChoiceItems(approvalStatus.toArray(new String[approvalStatus.size()]), checkedItem, new ApprovalOptionClickListener(ApprovalOptionTouchListener.this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            return false;
        }


        /**
         * Reaches the outer listener's views and lists through the reference it is given, and
         * writes the chosen code into the adapter's state.
         */
        public class ApprovalOptionClickListener implements DialogInterface.OnClickListener {
            ApprovalOptionTouchListener approvalOptionTouchListener;

            public ApprovalOptionClickListener(ApprovalOptionTouchListener approvalOptionTouchListener) {
                this.approvalOptionTouchListener = approvalOptionTouchListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the tapped item's index and is valid for both lists because they were built
                // in the same order. Tapping "Reject" (i=2) stores "R".
                approvalOptionTouchListener.approvalET.setText(approvalOptionTouchListener.approvalStatus.get(i));
                approvalOptionTouchListener.actualValueTV.setText(approvalOptionTouchListener.approvalOptions.get(i).code);
                approval_arraylist.set(position,approvalOptionTouchListener.approvalOptions.get(i).code);
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * Builds a dialog with one block per display-order entry. Inside each block, every record gets
     * one label/value row per "|"-separated field, and a green 5-pixel divider follows the block.
     */
    private void display_Alert(ArrayList<AttendanceRecord> listdata,ArrayList<DisplayOrderItem> tblDisplayOrderArrayList) {
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View vieww = inflater.inflate(R.layout.exit_status_list_alert,null, false);
        vieww.setPadding(0,0,0,0);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LinearLayout parentLL = vieww.findViewById(R.id.quick_links_child_ll);
        parentLL.removeAllViews();
        for (int k=0;k<tblDisplayOrderArrayList.size();k++){
            String path = tblDisplayOrderArrayList.get(k).displaySequence;
            // Limit -1 keeps trailing empty field names, so "A|B|" gives three names, the last one
            // empty.
            String[] pathArray = path.split("\\|",-1);
            LayoutInflater inflater1 = ((Activity)context).getLayoutInflater();
            View childView = inflater1.inflate(R.layout.include_exit_status_child_item,null);
            LinearLayout listChildLinearLayout = childView.findViewById(R.id.child_ll);
            for (int l=0;l<listdata.size();l++){
                AttendanceRecord objDetail = listdata.get(l);
                JSONObject jsonObject = objDetail.data;
                for (int i=0;i<pathArray.length;i++){
                    LayoutInflater inflater12 = ((Activity)context).getLayoutInflater();
                    View listItemView = inflater12.inflate(R.layout.include_exit_status_list_item,null);
                    View visibleView = listItemView.findViewById(R.id.view_visible);
                    TextView labelTv = listItemView.findViewById(R.id.label_tv);
                    TextView valueTv = listItemView.findViewById(R.id.value_tv);
                    String jsonKey = pathArray[i];
                    labelTv.setText(jsonKey);
                    try {
                        // Values are rendered as HTML. A key missing from a record throws, the
                        // exception is caught, and the value view keeps its default text.
                        valueTv.setText(Html.fromHtml(jsonObject.getString(jsonKey)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the last field of each record shows the separator view, marking where
                    // one record ends within the block.
                    if (i==pathArray.length-1){
                        visibleView.setVisibility(View.VISIBLE);
                    }
                    listChildLinearLayout.addView(listItemView);
                }
            }
            parentLL.addView(childView);
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,5);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.GREEN);
            parentLL.addView(view);
        }
        View customView = ((Activity)context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        dialogBuilder.setCustomTitle(customView);
        ImageView dialog_close = customView.findViewById(R.id.calendarpopup_close);
        TextView tvHeading = customView.findViewById(R.id.heading);
        // The custom title keeps only its close icon; the heading text is blank.
        tvHeading.setText("");

        dialogBuilder.setView(vieww);
        // bring up the dialog
        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
        // The close icon is wired after show() because it needs the dialog instance that show()
        // returns.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts moduleId "9" with the exit id to the exit service. It turns RequestDetails.Table into
     * records and TBLDisplayOrder into display-order items, then passes both to display_Alert;
     * failures are reported as in delete_Record.
     */
    private void load_Action_Data(String remsExitHeaderId){
        final String url = AppConstants.baseUrl + AppConstants.exitServicePath;
        context.getResources().getString(R.string.loading);
        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "9");
            json.accumulate("empId", EmployeeId);
            json.accumulate("companyId", CompanyId);
            json.accumulate("role", role);
            json.accumulate("exitID", remsExitHeaderId);
            json.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest request = new NetWorkRequest(context);
        request.postEncryptedJson(url, json, new NetworkCallback() {
            @Override
            public void onError(String errResponse, String errorStr) {
                Toast.makeText(context, errResponse, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject objAuthenticate = result.getJSONObject("AuthenticationResponse");
                String ResponseCode = objAuthenticate.getString("ResponseCode");
                String ResponseMessage = objAuthenticate.getString("ResponseMessage");
                String RedirectScreen = objAuthenticate.getString("RedirectScreen");
                if (ResponseCode.equals("200")){
                    JSONObject objRequest = result.getJSONObject("RequestDetails");
                    JSONArray deptArray = objRequest.getJSONArray("Table");
                    ArrayList<AttendanceRecord> listdata = new ArrayList<>();
                    for(int i=0;i<deptArray.length();i++){
                        listdata.add(new AttendanceRecord(deptArray.getJSONObject(i)));
                    }
                    ArrayList<DisplayOrderItem> tblDisplayOrderArrayList = new ArrayList<>();
                    JSONArray displayOrderJsonArray = objRequest.getJSONArray("TBLDisplayOrder");
                    for (int i=0;i<displayOrderJsonArray.length();i++){
                        JSONObject jsonObject = displayOrderJsonArray.getJSONObject(i);
                        String tblName = jsonObject.getString("TableName");
                        String displayOrderStr = jsonObject.getString("DisplaySequence");
                        tblDisplayOrderArrayList.add(new DisplayOrderItem(tblName,displayOrderStr));
                    }
                    display_Alert(listdata,tblDisplayOrderArrayList);
                }else {
                    Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")){
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }
        });
    }

    /**
     * Returns the live state lists themselves rather than copies, so later edits through the
     * adapter also show up in the returned object.
     */
    public ApprovalData get_Approve_Or_Reject_Data(){
        ApprovalData approvalData = new ApprovalData();
        approvalData.approvalStatusList = approval_arraylist;
        approvalData.checkedList = checked_arraylist;
        approvalData.remarksList = remarks_array_list;
        approvalData.inTimeList = in_time_array_list;
        approvalData.outTimeList = out_time_array_list;
        return approvalData;
    }
    /**
     * Leaves selection mode for all rows; the checked flags and approval codes in the state lists
     * are kept.
     */
    public void disbaleCheckBox(){
        enablecheckbox = false;
        notifyDataSetChanged();
    }
    /**
     * Appends default state for records added to al since the last call. For example, with 20
     * entries and 30 records, positions 20 to 29 get unchecked, "P", empty remarks and the
     * record's approved times. Existing entries are not realigned, so records must only be
     * appended at the end.
     */
    public void add_Pagination_data(){
        if (al.size() != checked_arraylist.size()){
            for (int i=checked_arraylist.size();i<al.size();i++){
                checked_arraylist.add(i,false);
                approval_arraylist.add(i,"P");
                remarks_array_list.add(i,"");
                JSONObject jsonObject = al.get(i).data;
                String approvedInTime="",approvedOutTime="";
                // A missing key leaves the time empty, and a read failure is logged and also
                // leaves it empty.
                if (jsonObject.has("Approved In Time")){
                    try {
                        approvedInTime = jsonObject.getString("Approved In Time");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("Approved Out Time")){
                    try {
                        approvedOutTime = jsonObject.getString("Approved Out Time");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                in_time_array_list.add(i,approvedInTime);
                out_time_array_list.add(i,approvedOutTime);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Fills one default entry per record, starting at index 0, while the state lists are empty. If
     * they already hold entries and the sizes differ, the new defaults are inserted in front of
     * the existing ones.
     */
    public void addAllData(){
        if (al.size() != checked_arraylist.size()){
            for (int i=0;i<al.size();i++){
                checked_arraylist.add(i,false);
                approval_arraylist.add(i,"P");
                remarks_array_list.add(i,"");
                JSONObject jsonObject = al.get(i).data;
                String approvedInTime="",approvedOutTime="";
                if (jsonObject.has("Approved In Time")){
                    try {
                        approvedInTime = jsonObject.getString("Approved In Time");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("Approved Out Time")){
                    try {
                        approvedOutTime = jsonObject.getString("Approved Out Time");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                in_time_array_list.add(i,approvedInTime);
                out_time_array_list.add(i,approvedOutTime);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Applies to every existing state entry: select marks all rows checked and "A", deselect marks
     * all unchecked and "P". An "R" chosen through the dialog is overwritten, while remarks and
     * times are left untouched.
     */
    public void set_Select_Deselect_All(boolean selectall){
        String approvalStatus = "P";
        if (selectall){
            approvalStatus = "A";
        }else {
            approvalStatus = "P";
        }
        for (int i=0;i<checked_arraylist.size();i++){
            checked_arraylist.set(i,selectall);
            approval_arraylist.set(i,approvalStatus);
        }
        notifyDataSetChanged();
    }
    /**
     * Keeps the row's holder and field names so the request, sent later, reads the row's current
     * in time, out time and remarks views. It asks for confirmation first.
     */
    public class ApproveClickListener implements View.OnClickListener {
        ApproverViewHolder approverViewHolder;
        String nRegreqId,nEmployeeId,nApprovalLevel;
        String[] fieldNames;
        public ApproveClickListener(ApproverViewHolder approverViewHolder, String nRegreqId, String nEmployeeId, String nApprovalLevel, String[] fieldNames) {
            this.approverViewHolder = approverViewHolder;
            this.nRegreqId = nRegreqId;
            this.nEmployeeId = nEmployeeId;
            this.nApprovalLevel = nApprovalLevel;
            this.fieldNames = fieldNames;
        }
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setMessage("Do you want to approve ?");
            builder.setInverseBackgroundForced(true);
            // Confirming sends this row's data with approval status "A".
            builder.setPositiveButton("Ok",new ApproveConfirmListener(ApproveClickListener.this));
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        }
        public class ApproveConfirmListener implements DialogInterface.OnClickListener {
            ApproveClickListener approveClickListener;

            public ApproveConfirmListener(ApproveClickListener approveClickListener) {
                this.approveClickListener = approveClickListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                approve_Or_reject_Attendance(approveClickListener.approverViewHolder.childContainer, approveClickListener.nRegreqId,
                        approveClickListener.nEmployeeId,approveClickListener.nApprovalLevel,
                        approveClickListener.fieldNames,"A");
                dialogInterface.dismiss();
            }
        }
    }


    /**
     * Rejects after confirmation. When the APPROVER_REMARKS setting is "1", the remarks field must
     * be non-empty before the dialog appears.
     */
    public class RejectClickListener implements View.OnClickListener {
        String[] fieldNames;
        ApproverViewHolder approverViewHolder;
        String nRegreqId,nEmployeeId,nApprovalLevel;

        public RejectClickListener(String[] fields, ApproverViewHolder approverViewHolder,
                                   String nRegreqId, String nEmployeeId, String nApprovalLevel) {
            this.fieldNames = fields;
            this.approverViewHolder = approverViewHolder;
            this.nRegreqId = nRegreqId;
            this.nEmployeeId = nEmployeeId;
            this.nApprovalLevel = nApprovalLevel;
        }
        @Override
        public void onClick(View view) {
            boolean accessible = false;
            // The first APPROVER_REMARKS entry with value "1" makes remarks required; with no such
            // entry they are optional.
            for (int k=0;k<correctionConfigArrayList.size();k++) {
                String name = correctionConfigArrayList.get(k).name;
                String value = correctionConfigArrayList.get(k).value;
                if (name.equals("APPROVER_REMARKS")) {
                    if (value.equals("1")) {
                        accessible = true;
                        break;
                    }
                }
            }
            if (accessible){
                String remarks = "";
                // Remarks are read from the row's editor. If no remarks row exists, remarks stay
                // empty and the reject is blocked with a toast.
                for (int i=0;i<fieldNames.length;i++){
                    if (fieldNames[i].equals("Approver Remarks")){
                        View cView = approverViewHolder.childContainer.findViewWithTag(fieldNames[i]);
                        if (cView!=null){
                            EditText approverRemarksET = cView.findViewById(R.id.approver_remarks);
                            remarks = approverRemarksET.getText().toString().trim();
                        }
                        break;
                    }
                }
                if (remarks.equals("")){
                    Toast.makeText(context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to Reject ?");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok",new RejectConfirmListener(RejectClickListener.this));
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.create().show();
                }
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setMessage("Do you want to Reject ?");
                builder.setInverseBackgroundForced(true);
                // Remarks are optional on this path, so the dialog is shown straight away.
                builder.setPositiveButton("Ok",new RejectNoRemarksConfirmListener(RejectClickListener.this));
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                builder.create().show();
            }
        }

        /**
         * Used once remarks have been checked; it sends the row with approval status "R".
         */
        public class RejectConfirmListener implements DialogInterface.OnClickListener {
            RejectClickListener rejectClickListener;

            public RejectConfirmListener(RejectClickListener rejectClickListener) {
                this.rejectClickListener = rejectClickListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                approve_Or_reject_Attendance(rejectClickListener.approverViewHolder.childContainer, rejectClickListener.nRegreqId,
                        rejectClickListener.nEmployeeId,rejectClickListener.nApprovalLevel,
                        rejectClickListener.fieldNames,"R");
                dialogInterface.dismiss();
            }
        }

        /**
         * Used when remarks are optional; it sends exactly the same reject request as
         * RejectConfirmListener.
         */
        public class RejectNoRemarksConfirmListener implements DialogInterface.OnClickListener {
            RejectClickListener rejectClickListener;

            public RejectNoRemarksConfirmListener(RejectClickListener rejectClickListener) {
                this.rejectClickListener = rejectClickListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                approve_Or_reject_Attendance(rejectClickListener.approverViewHolder.childContainer, rejectClickListener.nRegreqId,
                        rejectClickListener.nEmployeeId,rejectClickListener.nApprovalLevel,
                        rejectClickListener.fieldNames,"R");
                dialogInterface.dismiss();
            }
        }
    }
    /**
     * This sends a single approval item (N_SNO "1") under moduleId "8". Times and remarks are read
     * from the row's views, found by field name, not from the state lists.
     */
    final void approve_Or_reject_Attendance(LinearLayout childContainer, String nRegreqId, String nEmployeeId, String nApprovalLevel,
                                            String[]fieldNames,String c_approval_status){

        // Fields with no row are skipped. A missing time row therefore sends "", and a missing
        // remarks row leaves VC_APPROVAL_REMARKS out entirely.
        JSONArray correctionListItemArray=new JSONArray();
        try{
            JSONObject auJson= new JSONObject();
            auJson.accumulate("N_SNO","1");
            auJson.accumulate("N_ID",nRegreqId);
            auJson.accumulate("N_EMPLOYEE_ID", nEmployeeId);
            auJson.accumulate("C_APPROVAL_STATUS", c_approval_status);
            String approvedInTime="",approvedOutTime="";
            for (int i=0;i<fieldNames.length;i++){
                String keyname = fieldNames[i];
                View cView = childContainer.findViewWithTag(keyname);
                if (cView == null){
                    continue;
                }
                if (keyname.equals("Approved In Time")){
                    TextInputEditText approvedInTimeTIE = cView.findViewById(R.id.approved_in_time_tie);
                    approvedInTime = approvedInTimeTIE.getText().toString();
                }
                if (keyname.equals("Approved Out Time")){
                    TextInputEditText approvedOutTimeTIE = cView.findViewById(R.id.approved_out_time_tie);
                    approvedOutTime = approvedOutTimeTIE.getText().toString();
                }
                if (keyname.equals("Approver Remarks")){
                    EditText approverRemarksET = cView.findViewById(R.id.approver_remarks);
                    String approverRemarks = approverRemarksET.getText().toString().trim();
                    // accumulate stores a new key as a plain value. If fieldNames listed Approver
                    // Remarks twice, the second call would turn VC_APPROVAL_REMARKS into a JSON
                    // array.
                    auJson.accumulate("VC_APPROVAL_REMARKS",approverRemarks);
                }
            }
            auJson.accumulate("T_IN_TIME",approvedInTime);
            auJson.accumulate("T_OUT_TIME",approvedOutTime);
            auJson.accumulate("N_LEVEL",nApprovalLevel);
            // Holds just this one item, and the service receives it inside the correctionApproval
            // array.
            correctionListItemArray.put(auJson);
            final String url = AppConstants.baseUrl + AppConstants.attendanceServicePath;
            JSONObject json = new JSONObject();
            String string = context.getResources().getString(R.string.loading);
            try {
                json.accumulate("moduleId", "8");
                json.accumulate("employeeId", EmployeeId);
                json.accumulate("companyId", CompanyId);
                json.accumulate("requestType", requestType);
                json.accumulate("SessionKey", Session_Key);
                json.accumulate("correctionApproval", correctionListItemArray);
                json.accumulate("role", role);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetWorkRequest request = new NetWorkRequest(context);

            request.postEncryptedJson(url, json, new NetworkCallback() {
                @Override
                public void onError(String errResponse, String errorStr) {
                    Toast.makeText(context, errResponse, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(JSONObject result) throws JSONException {
                    JSONObject objAuthenticate = result.getJSONObject("AuthenticationResponse");
                    String ResponseCode = objAuthenticate.getString("ResponseCode");
                    String ResponseMessage = objAuthenticate.getString("ResponseMessage");
                    String RedirectScreen = objAuthenticate.getString("RedirectScreen");
                    // On "200" with an empty ResultMessage, the toast names the action, for
                    // example "Approve was Successful", and Menu_Container_Activity opens at page
                    // 19. Any other code shows ResponseMessage and logs out when RedirectScreen is
                    // "Login".
                    if (ResponseCode.equals("200")){
                        JSONObject objRequest = result.getJSONObject("RequestDetails");
                        JSONArray jsonArray = objRequest.getJSONArray("ActionStatus");
                        if (jsonArray.length()>0){
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String ResultMessage = jsonObject.getString("ResultMessage");
                            if (ResultMessage.equals("")){
                                String message = "";
                                if (c_approval_status.equals("A")){
                                    message ="Approve";
                                }else if (c_approval_status.equals("R")){
                                    message ="Reject";
                                }
                                Toast.makeText(context, message+" was Successful", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, Menu_Container_Activity.class);
                                intent.putExtra("pageno",19);
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, ResultMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    }else {
                        Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                        if (RedirectScreen.equals("Login")){
                            new SlidingDrawer().userLogout(context);
                        }
                    }
                }
            });
        }catch (Exception e){
            // An exception raised while building the request is logged and no request is sent.
            e.printStackTrace();
        }
    }
}
