/*
 * Renders an approver's leave requests as RecyclerView rows and sends approve or reject decisions
 * to the server. Each holder builds its row once from the record JSON, one label/value view per
 * display column, with extra handling for Action, Leave Period, Approver Status and Approver
 * Remarks. Three parallel lists indexed by adapter position hold each row's tick, approval code
 * ("P", "A" or "R") and remark. The checkbox, the status picker and the remarks editor write these
 * lists, and addAllData or add_Pagination_data must fill them before binding. Action icons reach
 * approve_Or_reject_Attendance through confirm dialogs, and tapping Leave Period shows the
 * request's details.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.shared.lib.common.leave.model.ApprovalOption;
import app.core.common.shared.model.dynamic.AttendanceRecord;
import app.core.common.shared.model.dynamic.DisplayOrderItem;
import app.shared.lib.common.leave.model.approval.ApprovalData;
import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each position is its own view type (see getItemViewType), so a holder is only reused for the row
 * it was built for, which lets onBindViewHolder build a row's field views once and keep them.
 */
public class Leave_V1_ApproverListAdapter extends RecyclerView.Adapter<Leave_V1_ApproverListAdapter.ApproverViewHolder> {

    /**
     * Controls whether each row's checkbox strip is shown. It is set true by a long press on a
     * pending list and false by disbaleCheckBox; every bind reapplies it.
     */
    public boolean enablecheckbox = false;
    /**
     * Tick state per adapter position. It must hold at least getItemCount() entries, because
     * onBindViewHolder reads it by position and ArrayList.get throws IndexOutOfBoundsException
     * past its end.
     */
    public ArrayList<Boolean> checked_arraylist = new ArrayList<>();
    /**
     * Approval code per position: "P" pending, "A" approve, "R" reject. The checkbox writes "A" or
     * "P", the status picker writes whichever option's code is chosen, and set_Select_Deselect_All
     * overwrites every entry.
     */
    public ArrayList<String> approval_arraylist = new ArrayList<>();
    /**
     * Trimmed remark per position, written by the Approver Remarks text watcher of pending rows
     * and shown again when that field is built.
     */
    public ArrayList<String> remarks_array_list = new ArrayList<>();
    /**
     * Must be an Activity, and a FragmentActivity for attachment downloads, because layout
     * inflation and the download path cast it to those types.
     */
    public Context context;
    /**
     * Rows to show. Each AttendanceRecord's record JSON supplies the field values, keyed by
     * display column name.
     */
    public ArrayList<AttendanceRecord> al;
    /**
     * Status of the whole list. "P" enables the Action icons, editable remarks and long-press
     * selection; "A", "C" and "R" make remarks read-only. It is also sent as "status" with each
     * decision.
     */
    public String statusCode;
    public int layoutResourceId;
    public RecyclerView pendingforapprovallv;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    /**
     * Session values read once in the constructor from the "mypre" preferences, each defaulting to
     * "" when absent; later changes to the preferences are not seen by this adapter.
     */
    public String MobileUserName, Session_Key, CompanyId, EmployeeId, role;
    /**
     * Cast to Leave_V1PendingApprover on long press, so on a pending list it must be that fragment
     * type.
     */
    public Fragment fragment;
    public String requestType;
    /**
     * Only the first item's columns string is used, a pipe-separated list of field names in
     * display order.
     */
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    /**
     * These four filter values are passed to a new Leave_V1PendingApprover when an attachment
     * download is started from the details dialog.
     */
    public String from_date_Str;
    public String to_date_Str;
    public String searchLeaveTypeValuetemp;
    public String employeeCodes;

    /**
     * Stores the list, display order and filters as given, then reads the session values from
     * shared preferences.
     */
    public Leave_V1_ApproverListAdapter(Context context, ArrayList<AttendanceRecord> al, ArrayList<DisplayOrderItem> tblDisplayOrderArrayList, String statusCode, String requestType, RecyclerView pendingforapprovallv, Fragment fragment, String from_date_Str, String to_date_Str, String searchLeaveTypeValuetemp,String employeeCodes) {
        this.context = context;
        this.al = al;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.statusCode = statusCode;
        this.requestType = requestType;
        this.pendingforapprovallv = pendingforapprovallv;
        this.from_date_Str = from_date_Str;
        this.to_date_Str = to_date_Str;
        this.searchLeaveTypeValuetemp = searchLeaveTypeValuetemp;
        this.employeeCodes = employeeCodes;

        this.fragment = fragment;
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        role = sharedPref.getString("role", "");
    }

    /**
     * getChildAt indexes the RecyclerView's currently attached child views, so the argument works
     * as a child index, not as an adapter position.
     */
    private View getView(int position) {
        return pendingforapprovallv.getChildAt(position);
    }

    /**
     * Scans the direct children of gl, each an inflated field row, and returns the first whose
     * label_tv text equals field exactly, or null. For example "Approver Status" finds the row
     * built for that column.
     */
    private View findFieldView(LinearLayout gl, String field) {
        // Hidden rows (N_REGREQ_ID, Select, and ones hidden in the status dialog) are still
        // children, so they can match too.
        for (int c = 0; c < gl.getChildCount(); c++) {
            View child = gl.getChildAt(c);
            TextView label = child.findViewById(R.id.label_tv);
            if (label != null && field.equals(label.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Hands out the adapter's own list objects, not copies, so edits made after this call still
     * show through the returned ApprovalData.
     */
    public ApprovalData get_Approve_Or_Reject_Data() {
        ApprovalData approvalData = new ApprovalData();
        approvalData.approvals = approval_arraylist;
        approvalData.checked = checked_arraylist;
        approvalData.remarks = remarks_array_list;
        return approvalData;
    }

    /**
     * On a first load with empty lists, gives each row i the defaults FALSE, "P" and "". For
     * example three rows give three entries per list. add(i, ...) inserts at the front, so any
     * entries already present move to the end instead of being replaced.
     */
    public void addAllData() {
        if (al.size() != checked_arraylist.size()) {
            for (int i = 0; i < al.size(); i++) {
                checked_arraylist.add(i, Boolean.FALSE);
                approval_arraylist.add(i, "P");
                remarks_array_list.add(i, "");
            }
            // Rebinds all rows so that checkboxes and status fields read the new defaults.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends defaults only for rows added since the last fill. For example, with 10 entries and
     * al grown to 15, indexes 10 to 14 get FALSE, "P" and "", and the choices already made on the
     * first 10 rows are kept.
     */
    public void add_Pagination_data() {
        if (al.size() != checked_arraylist.size()) {  // checked_arraylist.size() loaded previous list size
            for (int i = checked_arraylist.size(); i < al.size(); i++) {
                checked_arraylist.add(i, Boolean.FALSE);
                approval_arraylist.add(i, "P");
                remarks_array_list.add(i, "");
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ApproverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.common_select_dynamic_liste_item, parent, false);
        return new ApproverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproverViewHolder h, final int position) {

        final ApproverViewHolder holder = h;
        // Taken before any building. Zero means this holder's field rows have not been built yet,
        // and that decides whether the build block below runs.
        int childCount = holder.childLL.getChildCount();

        // Set on every bind, so toggling enablecheckbox followed by notifyDataSetChanged shows or
        // hides every row's checkbox strip.
        if (enablecheckbox) {
            holder.check_ll.setVisibility(View.VISIBLE);
        } else {
            holder.check_ll.setVisibility(View.GONE);
        }

        // setChecked runs before this bind installs its listener, so it can only fire a listener
        // left by an earlier bind of this holder. With one view type per position, that listener
        // belongs to the same row.
        if (checked_arraylist.get(position)) {
            holder.select_chkbox.setChecked(true);
        } else {
            holder.select_chkbox.setChecked(false);
        }

        // columns shown for each row, in display order
        String displayOrder = "";
        // With no display order the string stays "", and splitting it gives one empty name that
        // matches no field.
        if (tblDisplayOrderArrayList.size() > 0) {
            displayOrder = tblDisplayOrderArrayList.get(0).columns;

        }
        // The pipe is escaped because String.split takes a regular expression.
        final String[] displayColumns = displayOrder.split("\\|");
        // Ticking sets code "A" and unticking sets "P". Unticking therefore also clears an "R"
        // chosen in the status picker. The matching Approver Status field is relabelled, found in
        // childLL by its label.
        holder.select_chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // A new listener replaces the previous one on every bind, and it captures this bind's
            // position and columns.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String approval;
                // The tick and the approval code change together, so a ticked row always carries
                // "A" until the picker or select-all changes it.
                checked_arraylist.set(position, isChecked);
                if (isChecked) {
                    approval = "A";
                } else {
                    approval = "P";
                }
                approval_arraylist.set(position, approval);
                // The loop runs only to find the "Approver Status" column. The field row itself is
                // looked up by label, because its index in childLL differs from its column index
                // once columns missing from the record are skipped.
                for (int i = 0; i < displayColumns.length; i++) {
                    if (displayColumns[i].equals("Approver Status")) {
                        LinearLayout gl = holder.childLL;
                        View v = findFieldView(gl, displayColumns[i]);
                        if (v != null) {
                            TextInputEditText tie = v.findViewById(R.id.approval_remarks);
                            tie.setText(approval.equals("A") ? "Approve" : "--");
                        }
                    }
                }
            }
        });


        // On a rebind the field rows already exist, so a stored "A" or "R" is written back into
        // the Approver Status field here. On a first bind childLL is still empty and findFieldView
        // returns null.
        String approvalStatus = approval_arraylist.get(position);
        if (approvalStatus.equals("A") || approvalStatus.equals("R")) {
            if (tblDisplayOrderArrayList.size() > 0) {
                displayOrder = tblDisplayOrderArrayList.get(0).columns;

            }
            String[] displayOrderColumns = displayOrder.split("\\|");
            for (int i = 0; i < displayOrderColumns.length; i++) {
                if (displayOrderColumns[i].equals("Approver Status")) {
                    LinearLayout gl = holder.childLL;
                    View v = findFieldView(gl, displayOrderColumns[i]);
                    if (v != null) {
                        TextInputEditText tie = v.findViewById(R.id.approval_remarks);
                        tie.setText(approvalStatus.equals("A") ? "Approve" : approvalStatus.equals("R") ? "Reject" : "--");
                    }
                }
            }
        }

        // Field rows are built only for a fresh holder. Later binds of the same holder reuse them
        // and refresh only the checkbox and status text above.
        if (childCount == 0) {
            try {

                String[] colums = new String[0];
                // Prefers the first display-order item. Otherwise it falls back to displayOrder,
                // which is still "" at that point.
                if (tblDisplayOrderArrayList.size() > 0) {
                    colums = tblDisplayOrderArrayList.get(0).columns.split("\\|");
                } else {
                    colums = displayOrder.split("\\|");
                }
                // Field values come from this row's record, with keys equal to display column
                // names.
                JSONObject j = al.get(position).record;
                String nRegReqId = "";
                String nestedApprovalStatus = "", level = "";
                String[] nested_Regrереq_bid_Array;
                // N_REGREQ_ID is pipe-separated: part 0 is the id sent as N_ID, part 2 the row's
                // server status and part 3 the approval level. For example "12|34|P|2" gives id
                // "12", status "P" and level "2". A limit of -1 keeps empty trailing parts.
                if (j.has("N_REGREQ_ID")) {
                    nested_Regrереq_bid_Array = j.getString("N_REGREQ_ID").split("\\|", -1);
                    // split returns at least one element, so with fewer than four parts the
                    // indexing below throws ArrayIndexOutOfBoundsException. The catch at the end
                    // then logs it and leaves this row unbuilt.
                    if (nested_Regrереq_bid_Array.length > 0) {
                        nRegReqId = nested_Regrереq_bid_Array[0];
                        String regreq_id = nested_Regrереq_bid_Array[1];
                        nestedApprovalStatus = nested_Regrереq_bid_Array[2];
                        level = nested_Regrереq_bid_Array[3];
                    }
                }
                String leaveRequestType = "";
                if (j.has("Leave Period")) {
                    leaveRequestType = j.getString("Leave Period");
                }
                // Server status of the row, used only to colour the Leave Period pill.
                String curr_approvral_status = "";
                if (j.has("Approver Status")) {
                    curr_approvral_status = j.getString("Approver Status"); // To change background color if approvaled or rejected
                }
                if (j.has("Approver Remarks")) {
                    String approverremarks = j.getString("Approver Remarks");
                }
                if (j.has("Action")) {
                    String aciton = j.getString("Action");
                }
                if (j.has("Select")) {
                    String select = j.getString("Select");
                }

                // Columns absent from the record get no field row at all, so childLL holds only
                // the present ones, in display order.
                for (int i = 0; i < colums.length; i++) {

                    String displayField = colums[i];
                    if (j.has(displayField)) {
                        // The cast requires the adapter's context to be an Activity.
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getLayoutInflater();
                        View parenteView = inflater.inflate(R.layout.include_employee_v1_list_items_approver, null);
                        // Hidden rows are still added to childLL, which keeps the order of the
                        // remaining rows matching the display order.
                        if (displayField.equalsIgnoreCase("N_REGREQ_ID")) {
                            parenteView.setVisibility(View.GONE);
                        }
                        if (displayField.equalsIgnoreCase("Select")) {
                            parenteView.setVisibility(View.GONE);
                        }
                        TextView label_tv = (TextView) parenteView.findViewById(R.id.label_tv);
                        TextView value_tv = (TextView) parenteView.findViewById(R.id.value_tv);

                        AppCompatImageView a_iv_edit = (AppCompatImageView) parenteView.findViewById(R.id.a_iv_edit);
                        AppCompatImageView a_iv_delete = (AppCompatImageView) parenteView.findViewById(R.id.a_iv_delete);
                        ImageView a_iv_reject = (AppCompatImageView) parenteView.findViewById(R.id.a_iv_reject);
                        ImageView a_iv_submit = (AppCompatImageView) parenteView.findViewById(R.id.submit);
                        CheckBox check_box = (CheckBox) parenteView.findViewById(R.id.check_box);
                        LinearLayout value_ll = (LinearLayout) parenteView.findViewById(R.id.value_ll);
                        LinearLayout a_iv_ll = (LinearLayout) parenteView.findViewById(R.id.a_iv_ll);
                        EditText approver_remarks = (EditText) parenteView.findViewById(R.id.approver_remarks);
                        TextInputEditText approval_remarks = (TextInputEditText) parenteView.findViewById(R.id.approval_remarks);
                        /*
                        *  approver_remarks EditText visible if its remarks
                        * */
                        label_tv.setText(displayField);
                        // Default layout: the plain value is shown and the action icons are
                        // hidden. The column-specific branches below change this.
                        value_ll.setVisibility(View.VISIBLE);
                        a_iv_ll.setVisibility(View.GONE);
                        String field_value = j.getString(displayField);
                        // For a JSON null, org.json getString returns the text "null", which is
                        // shown as an empty value.
                        if (field_value.equals("null")) {
                            field_value = "";
                        }
                        value_tv.setText(field_value);
                        value_tv.setVisibility(View.VISIBLE);
                        // Approve and reject icons appear only on pending lists. Each listener
                        // captures this holder and the columns, so the remark is read from
                        // holder.childLL when the confirm dialog's Ok is pressed, not now.
                        if (displayField.equalsIgnoreCase("Action")) {
                            if (statusCode.equals("P")) {
                                value_ll.setVisibility(View.GONE);
                                a_iv_ll.setVisibility(View.VISIBLE);
                                a_iv_submit.setVisibility(View.VISIBLE);
                                a_iv_reject.setVisibility(View.VISIBLE);
                                // Here this is the adapter, since the code runs directly in
                                // onBindViewHolder and not inside an anonymous class.
                                a_iv_submit.setOnClickListener(new ApproveClickListener(this, holder, nRegReqId, level, colums));
                                a_iv_reject.setOnClickListener(new RejectClickListener(this, holder, nRegReqId, level, colums));
                            }

                        }
                        // The Leave Period value is drawn as a tinted rounded pill: the theme's
                        // newpluscolor by default, green for server status "A" and red for "R".
                        if (displayField.equals("Leave Period")) {
                            value_tv.setBackground(this.context.getResources().getDrawable(R.drawable.roundrectangle_bg));

                            int color = ThemeUtils.getThemeColor(context, R.attr.newpluscolor);
                            if (curr_approvral_status.equals("A")) {
                                color = Color.GREEN;
                            } else if (curr_approvral_status.equals("R")) {
                                color = Color.RED;
                            }
                            // setBackgroundTintList needs API 21, so older devices colour the text
                            // instead of the background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                value_tv.setBackgroundTintList(ColorStateList.valueOf(color));
                                value_tv.setTextColor(Color.WHITE);
                            } else {
                                value_tv.setTextColor(color);
                            }
                            // nRegReqId is assigned more than once, so it cannot be captured
                            // directly by the anonymous listener. This final copy can.
                            final String statusRequestId = nRegReqId;
                            value_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    show_Status_Details(statusRequestId);

                                }
                            });
                        }
                        // The Approver Status field becomes a picker. Pending rows offer
                        // "Approve"/"Reject" and decided rows "Approved"/"Rejected", each option
                        // in label:code form.
                        if (displayField.equals("Approver Status")) {

                            String _values = "";
                            if (nestedApprovalStatus.equals("P")) {
                                _values = "--:P,Approve:A,Reject:R";
                            } else {
                                _values = "--:P,Approved:A,Rejected:R";
                            }

                            value_tv.setVisibility(View.GONE);
                            approval_remarks.setVisibility(View.VISIBLE);
                            // For example "--:P,Approve:A,Reject:R" gives labels [--, Approve,
                            // Reject] and options with codes P, A and R, in the same order the
                            // choice dialog indexes.
                            String[] options = _values.split(",");
                            ArrayList<String> labels = new ArrayList<>();
                            final ArrayList<ApprovalOption> options_values = new ArrayList<>();

                            for (int j1 = 0; j1 < options.length; j1++) {
                                String[] label_value = options[j1].split(":");
                                labels.add(label_value[0]);
                                options_values.add(new ApprovalOption(label_value[0], label_value[1]));


                            }
                            // First shows the label matching the server status. For example server
                            // status "A" on a decided row shows "Approved".
                            for (int j2 = 0; j2 < options_values.size(); j2++) {
                                if (nestedApprovalStatus.equals(options_values.get(j2).code)) {
                                    approval_remarks.setText(options_values.get(j2).label);
                                }
                            }
                            // For pending rows the local choice overrides that, so a code picked
                            // earlier ("A" or "R") is shown again when the row is built.
                            if (nestedApprovalStatus.equals("P")) {
                                String vl = approval_arraylist.get(position);
                                for (int j1 = 0; j1 < options_values.size(); j1++) {
                                    if (vl.equals(options_values.get(j1).code)) {
                                        approval_remarks.setText(options_values.get(j1).label);
                                    }
                                }

                            }

                            // Only pending rows open the choice dialog on touch. Its choice sets
                            // this field's text, writes the code into approval_arraylist at this
                            // position and puts the code in the hidden value view.
                            if (nestedApprovalStatus.equals("P")) {
                                final TextInputEditText finalApproval_remarks = approval_remarks;
                                approval_remarks.setOnTouchListener(new StatusTouchListener(this, label_tv, labels, finalApproval_remarks, position, options_values, value_tv));
                            } else {
                                // Clears any touch listener, so decided rows keep a read-only
                                // status.
                                approval_remarks.setOnTouchListener(null);
                            }
                        }
                        // The plain value is replaced by an edit box holding the server remark. It
                        // can be edited only when the list's statusCode is not "A", "C" or "R".
                        if (displayField.equals("Approver Remarks")) {
                            value_tv.setVisibility(View.GONE);
                            approver_remarks.setVisibility(View.VISIBLE);
                            approver_remarks.setText(field_value);

                            if (statusCode.equals("A") || statusCode.equals("C") || statusCode.equals("R")) {
                                approver_remarks.setFocusable(false);
                                approver_remarks.setCursorVisible(false);
                            } else {
                                approver_remarks.setFocusable(true);
                                approver_remarks.setCursorVisible(true);
                            }

                            // Pending rows show the locally kept remark instead. The text is set
                            // before the watcher is added, so this setText does not write back
                            // into the list.
                            if (nestedApprovalStatus.equals("P")) {
                                approver_remarks.setText(remarks_array_list.get(position));
                                // Added once per holder, since field rows are built once. Each
                                // edit stores the trimmed text for this position; for example " ok
                                // " is stored as "ok".
                                approver_remarks.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        remarks_array_list.set(position, s.toString().trim());

                                    }
                                });
                            }

                        }

                        // Rows are appended in display order. findFieldView and the remark lookup
                        // in approve_Or_reject_Attendance find them later by label.
                        holder.childLL.addView(parenteView);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends one approve ("A") or reject ("R") decision for a single request. The remark is read
     * from the row's Approver Remarks view when this runs, found in gl by its label. If there is
     * no such view, no VC_APPROVAL_REMARKS is sent.
     */
    final void approve_Or_reject_Attendance(LinearLayout gl, String requestId, String level, String[] columns, String isApprove) {

        // The server takes an array of decisions. Only one entry is sent here, so its serial
        // number is fixed at "1".
        JSONArray ja = new JSONArray();
        try {

            JSONObject jo = new JSONObject();
            jo.accumulate("N_SNO", "1");
            jo.accumulate("N_ID", requestId);
            // isApprove is the code passed by the confirm listener: "A" for approve, "R" for
            // reject.
            jo.accumulate("C_APPROVAL_STATUS", isApprove);
            // Only the Approver Remarks column adds a value. If that column appeared twice,
            // accumulate would turn VC_APPROVAL_REMARKS into a JSON array holding both texts.
            for (int i = 0; i < columns.length; i++) {
                String displayField = columns[i];
                View v = findFieldView(gl, displayField);
                if (displayField.equals("Approver Remarks") && v != null) {
                    EditText et = v.findViewById(R.id.approver_remarks);
                    // The remark is read from the edit box at send time and trimmed, so a remark
                    // typed after the Ok press is not included.
                    String approver_remarks = et.getText().toString().trim();
                    jo.accumulate("VC_APPROVAL_REMARKS", approver_remarks);

                }

            }
            jo.accumulate("N_LEVEL", level);
            ja.put(jo);
            String url = AppConstants.BASE_URL + AppConstants.REQUEST_ENDPOINT;
            // Envelope for the request: the session fields read in the constructor, the list's
            // requestType and statusCode, and the decision array.
            JSONObject j = new JSONObject();
            String showprogressmsg = context.getResources().getString(R.string.loading);
            try {
                j.accumulate("moduleId", "15");
                j.accumulate("employeeId", EmployeeId);
                j.accumulate("companyId", CompanyId);
                j.accumulate("requestType", requestType);
                j.accumulate("status", statusCode);
                j.accumulate("SessionKey", Session_Key);
                j.accumulate("TYLEAVE_APPROVAL", ja);
                j.accumulate("role", role);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetworkCallback networkCallback = new NetworkCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // getJSONObject and getString throw JSONException when a key is missing, which
                    // onSuccess passes on to its caller.
                    JSONObject authResponse = jsonObject.getJSONObject("AuthenticationResponse");
                    String ResponseCode = authResponse.getString("ResponseCode");
                    String ResponseMessage = authResponse.getString("ResponseMessage");
                    String RedirectScreen = authResponse.getString("RedirectScreen");
                    // Response codes are compared as strings. Any value other than "200" shows
                    // ResponseMessage.
                    if (ResponseCode.equals("200")) {
                        String Result = "";
                        JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                        JSONArray actionResponse = requestDetails.getJSONArray("ActionResponse");
                        // An empty ActionResponse leaves the screen unchanged, with no message
                        // shown.
                        if (actionResponse.length() > 0) {
                            JSONObject jsonObject1 = actionResponse.getJSONObject(0);
                            Result = jsonObject1.getString("Result");
                            // An empty Result means success. Any other text is the server's
                            // reason, shown as it stands.
                            if (Result.equals("")) {
                                String type = "";
                                if (isApprove.equals("A")) {
                                    type = "Approve";
                                } else if (isApprove.equals("R")) {
                                    type = "Reject";
                                }
                                Toast.makeText(context, type + " was Successful", Toast.LENGTH_LONG).show();
                                // After success the menu activity is started again with pageno 21.
                                // This adapter's own lists are not updated.
                                Intent intent = new Intent(context, Menu_Container_Activity.class);
                                intent.putExtra("pageno", 21);
                                context.startActivity(intent);

                            } else {
                                Toast.makeText(context, Result, Toast.LENGTH_LONG).show();
                            }

                        }

                    } else {
                        Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                        // A failure that names Login as its redirect screen also logs the user
                        // out.
                        if (RedirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(context);
                        }
                    }

                }

                @Override
                public void onError(String s, String errorResponse) {
                    // Only the first string passed to onError is shown to the user.
                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();

                }
            };
            new NetWorkRequest(context).postEncryptedJson(url, j, networkCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The parallel lists must be at least this long before a row is bound.
        return al.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow a row's position rather than the request it shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means RecyclerView reuses a holder only for the same position,
        // which keeps each holder's one-time field rows matching its row.
        return position;
    }

    /*
     * Sets the selection and approval flag of every row
     * */
    public void set_Select_Deselect_All(boolean select_all) {

        // Select-all writes "A" to every row. Deselect writes "P", which also replaces any "R"
        // chosen through the picker.
        String type = "P";
        if (select_all) {
            type = "A";
        }
        // Runs over the tick list's size, which matches al once the lists have been filled.
        for (int i = 0; i < checked_arraylist.size(); i++) {

            checked_arraylist.set(i, select_all);
            approval_arraylist.set(i, type);
        }
        // Rebinding refreshes each checkbox and, for "A", each row's Approver Status text.
        notifyDataSetChanged();
    }

    /**
     * Hides the checkbox strips only. Ticks and approval codes stay as they are.
     */
    public void disbaleCheckBox() {
        enablecheckbox = false;
        notifyDataSetChanged();
    }


    /**
     * Asks for confirmation, then loads the request with edit_Record.
     */
    private void edit_Alert(String nID) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Do you want to Edit");
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                edit_Record(nID);
                dialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }


    // loads the request and opens it in the leave request page for editing
    private void edit_Record(String requestId) {
        // The toast shows right away, before the request is posted.
        Toast.makeText(context, "edit Called", Toast.LENGTH_SHORT).show();

        String url = AppConstants.BASE_URL + AppConstants.REQUEST_ENDPOINT;
        JSONObject j = new JSONObject();
        String showprogressmsg = context.getResources().getString(R.string.deleting);

        try {
            j.accumulate("employeeId", EmployeeId);
            j.accumulate("companyId", CompanyId);
            j.accumulate("moduleId", "8");
            j.accumulate("requestId", requestId);
            j.accumulate("role", role);
            j.accumulate("SessionKey", Session_Key);
            NetworkCallback networkCallback = new NetworkCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    JSONObject authResponse = jsonObject.getJSONObject("AuthenticationResponse");
                    String ResponseCode = authResponse.getString("ResponseCode");
                    String ResponseMessage = authResponse.getString("ResponseMessage");
                    String RedirectScreen = authResponse.getString("RedirectScreen");
                    if (ResponseCode.equals("200")) {
                        JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                        // When the response has no Table array, nothing further happens.
                        if (requestDetails.has("Table")) {
                            JSONArray columns = requestDetails.getJSONArray("Table");
                            // Leave_V1RequestActivity is started once for each row in Table.
                            for (int i = 0; i < columns.length(); i++) {
                                JSONObject jsonObject1 = columns.getJSONObject(i);
                                // Every key read here must exist in the row, because getString
                                // throws JSONException when a key is missing, which ends onSuccess
                                // before the activity starts.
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

                                // The edit screen gets the request's dates, leave ids, day and
                                // hour counts, attachment, reason, contact details and status as
                                // string extras.
                                Intent intent = new Intent(context, Leave_V1RequestActivity.class);
                                intent.putExtra("I_DIFF_DAYS", I_DIFF_DAYS);
                                intent.putExtra("D_FROM_DATE", D_FROM_DATE);
                                intent.putExtra("D_TO_DATE", D_TO_DATE);
                                intent.putExtra("N_ID", N_ID);
                                intent.putExtra("VC_UPDATED_BY", VC_UPDATED_BY);
                                intent.putExtra("DT_UPDATED_ON", DT_UPDATED_ON);
                                intent.putExtra("N_EMPLOYEE_ID", N_EMPLOYEE_ID);
                                intent.putExtra("I_LEAVE_POLICY_ID", I_LEAVE_POLICY_ID);
                                intent.putExtra("I_LEAVE_ID", I_LEAVE_ID);
                                intent.putExtra("D_FROM_DATE1", D_FROM_DATE1);
                                intent.putExtra("D_TO_DATE1", D_TO_DATE1);
                                intent.putExtra("C_FROM_DAY", C_FROM_DAY);
                                intent.putExtra("C_TO_DAY", C_TO_DAY);
                                intent.putExtra("N_NO_DAYS", N_NO_DAYS);
                                intent.putExtra("N_NO_HRS", N_NO_HRS);
                                intent.putExtra("VC_FILE_PATH", VC_FILE_PATH);
                                intent.putExtra("VC_REASON", VC_REASON);
                                intent.putExtra("VC_CONTACT_ADDR1", VC_CONTACT_ADDR1);
                                intent.putExtra("VC_CONTACT_ADDR2", VC_CONTACT_ADDR2);
                                intent.putExtra("VC_EMAIL_ID", VC_EMAIL_ID);
                                intent.putExtra("VC_CONTACT_PHONE", VC_CONTACT_PHONE);
                                intent.putExtra("VC_STATUS", VC_STATUS);
                                context.startActivity(intent);

                            }
                        }

                    } else {
                        // A failure that names Login as its redirect screen also logs the user
                        // out.
                        Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                        if (RedirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(context);
                        }
                    }

                }

                @Override
                public void onError(String s, String errorResponse) {
                    // Only the first string passed to onError is shown to the user.
                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                }
            };
            new NetWorkRequest(context).postEncryptedJson(url, j, networkCallback);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // fetches the details of a request and shows them in a dialog
    private void show_Status_Details(String request_Id) {
        // Posts the list's requestType and the row's request id, with the session fields, and then
        // shows the returned details.
        String url = AppConstants.BASE_URL + AppConstants.REQUEST_ENDPOINT;
        JSONObject j = new JSONObject();
        String showprogressmsg = context.getResources().getString(R.string.loading);
        try {
            j.accumulate("moduleId", "19");
            j.accumulate("employeeId", EmployeeId);
            j.accumulate("companyId", CompanyId);
            j.accumulate("requestType", requestType);
            j.accumulate("requestId", request_Id);
            j.accumulate("SessionKey", Session_Key);
            j.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkCallback networkCallback = new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                JSONObject authResponse = json.getJSONObject("AuthenticationResponse");
                String ResponseCode = authResponse.getString("ResponseCode");
                String ResponseMessage = authResponse.getString("ResponseMessage");
                String RedirectScreen = authResponse.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject requestDetails = json.getJSONObject("RequestDetails");
                    // The whole RequestDetails object is wrapped, and display_Alert reads it back
                    // through the record field.
                    AttendanceRecord requestRecord = new AttendanceRecord(requestDetails);
                    display_Alert(requestRecord, request_Id);

                } else {
                    Toast.makeText(context, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

            }

            @Override
            public void onError(String s, String errorResponse) {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
            }
        };
        new NetWorkRequest(context).postEncryptedJson(url, j, networkCallback);

    }

    /**
     * Builds a dialog listing the details of a leave request.
     *
     * @param requestRecord Request details returned by the server
     * @param request_Id    The request id, used when downloading the attached file
     */
    private void display_Alert(AttendanceRecord requestRecord, String request_Id) {

        // Requires an Activity context for the inflater.
        LayoutInflater li = ((Activity) context).getLayoutInflater();
        View details_layout = li.inflate(R.layout.leave_v1_status_list_alert, null, false);
        details_layout.setPadding(0, 0, 0, 0);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LinearLayout parentLayout = details_layout.findViewById(R.id.quick_links_child_ll);
        // The container starts empty, so the dialog holds only the rows added below.
        parentLayout.removeAllViews();

        // Body rows
        JSONObject json = requestRecord.record;
        // Without TBLDisplayOrder the dialog shows only its title bar.
        if (json.has("TBLDisplayOrder")) {
            try {
                // Each entry names a table in the response and the pipe-separated order of that
                // table's fields.
                JSONArray tblDisplayOrderArray = json.getJSONArray("TBLDisplayOrder");
                for (int i = 0; i < tblDisplayOrderArray.length(); i++) {
                    JSONObject displayOder = tblDisplayOrderArray.getJSONObject(i);

                    String tablename = displayOder.getString("TableName");
                    String displaySequence = displayOder.getString("DisplaySequence");

                    // Table1 uses this fixed field order instead of the server's. Because several
                    // of these fields are hidden below, it shows leave type, dates, days, incident
                    // date and file.
                    if (tablename.equals("Table1")) {
                        displaySequence = "VC_LEAVE_TYPE|VC_DATE|VC_NO_DAYS|D_DATE_OF_INCIDENT|VC_FILE_PATH|VC_REASON|VC_CONTACT_ADDR1|VC_CONTACT_ADDR2|VC_EMAIL_ID|VC_CONTACT_PHONE|VC_CANCEL_REASON";
                    }
                    // A table named in the display order but missing from the response throws
                    // JSONException. The catch below then skips the remaining tables, and the
                    // dialog is still shown.
                    JSONArray bodyJSONArray = json.getJSONArray(tablename);
                    if (bodyJSONArray.length() > 0) {
                        // Only the first row of each table is shown.
                        JSONObject rowFieldsObject = bodyJSONArray.getJSONObject(0);
                        String[] keyValueJSONObject = displaySequence.split("\\|");

                        LinearLayout child_ll = null;
                        LayoutInflater quick_links_child_ll = ((Activity) context).getLayoutInflater();
                        View v = quick_links_child_ll.inflate(R.layout.include_leave_v1_status_child_item, null);
                        child_ll = v.findViewById(R.id.child_ll);

                        for (int j = 0; j < keyValueJSONObject.length; j++) {
                            String field = keyValueJSONObject[j];
                            // Fields missing from the row get no view.
                            if (rowFieldsObject.has(field)) {


                                String fieldValue = rowFieldsObject.getString(field);

                                LayoutInflater inflater = (LayoutInflater) ((Activity) context).getLayoutInflater();
                                View rowView = inflater.inflate(R.layout.include_leave_v1_status_list_item, null);
                                View view_Visible = rowView.findViewById(R.id.view_visible);
                                TextView label_tv = (TextView) rowView.findViewById(R.id.label_tv);
                                TextView value_tv = (TextView) rowView.findViewById(R.id.value_tv);
                                TextView download = (TextView) rowView.findViewById(R.id.download);

                                // The font is loaded from assets for every row so that the
                                // download icon glyph renders.
                                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                                download.setTypeface(font);

                                // Empty values hide the row. The row is still added, and its label
                                // is still set.
                                if (fieldValue.equals("")) {
                                    rowView.setVisibility(View.GONE);
                                }
                                // Fields without a mapping below are labelled with their raw key.
                                String label = field;
                                if (field.equals("VC_DATE")) {
                                    label = "From Date / To Date";
                                } else if (field.equals("VC_LEAVE_TYPE")) {
                                    label = "Leave Type";

                                } else if (field.equals("VC_NO_DAYS")) {
                                    label = "No of Days";
                                } else if (field.equals("VC_FILE_PATH")) {
                                    // Attachment rows get a download icon. When tapped, it passes
                                    // the file path and request id to a Leave_V1PendingApprover
                                    // built with this adapter's filters.
                                    download.setVisibility(View.VISIBLE);
                                    final String finalField = field;
                                    final JSONObject finalRowFieldsObject = rowFieldsObject;
                                    download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            try {
                                                String _url = finalRowFieldsObject.getString(finalField);
                                                Leave_V1PendingApprover mActivity = new Leave_V1PendingApprover(statusCode, requestType, from_date_Str, to_date_Str, searchLeaveTypeValuetemp, employeeCodes);

                                                mActivity.requestId = request_Id;
                                                mActivity.fileName = _url;
                                                // The cast requires the adapter's context to be a
                                                // FragmentActivity.
                                                mActivity.hostActivity = (FragmentActivity) context;

                                                // A result other than 0
                                                // (PackageManager.PERMISSION_GRANTED) asks for
                                                // storage permission instead of downloading.
                                                int permission = ContextCompat.checkSelfPermission(context,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                if (permission != 0) {
                                                    mActivity.requestStoragePermission();
                                                } else {
                                                    mActivity.downloadAttachment();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    label = "File";
                                } else if (field.equals("D_DATE_OF_INCIDENT")) {
                                    if (rowFieldsObject.has("VC_DATE_OF_INCIDENT_DESC")) {
                                        label = rowFieldsObject.getString("VC_DATE_OF_INCIDENT_DESC");
                                    }
                                } else if (field.equals("VC_REASON") || field.equals("VC_CANCEL_REASON") || field.equals("VC_CONTACT_ADDR1") || field.equals("VC_CONTACT_ADDR2") || field.equals("VC_CONTACT_PHONE") || field.equals("VC_STATUS")
                                        || field.equals("VC_DATE_OF_INCIDENT_DESC") || field.equals("I_LEAVE_ID") || field.equals("VC_EMAIL_ID")) {

                                    rowView.setVisibility(View.GONE);
                                }

                                label_tv.setText(label);
                                try {
                                    // For a JSON null, org.json getString returns the text "null",
                                    // which is shown as an empty value.
                                    if (fieldValue.equals("null")) {
                                        fieldValue = "";
                                    }
                                    value_tv.setText(fieldValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The divider shows under a table's last listed field only when
                                // the row has that field, since missing fields add no view.
                                if (j == keyValueJSONObject.length - 1) {
                                    view_Visible.setVisibility(View.VISIBLE);
                                }

                                // Hidden rows are still added. They take no space because they are
                                // GONE.
                                parentLayout.addView(rowView);

                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        View titleView = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(titleView);
        ImageView close = titleView.findViewById(R.id.calendarpopup_close);
        TextView titletv = titleView.findViewById(R.id.heading);
        titletv.setText("Leave Request Details");
        // custom title and details view of the dialog
        alert.setView(details_layout);
        // show() returns the dialog, and the close icon needs that dialog to dismiss it, so its
        // listener is set after showing.
        final AlertDialog dialog = alert.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * An inner class, so each holder reads the adapter's statusCode and fragment.
     */
    public class ApproverViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout childLL, check_ll;
        public CheckBox select_chkbox;

        public ApproverViewHolder(@NonNull View itemView) {
            super(itemView);
            childLL = (LinearLayout) itemView.findViewById(R.id.child_ll);
            check_ll = (LinearLayout) itemView.findViewById(R.id.check_boxll);
            select_chkbox = (CheckBox) itemView.findViewById(R.id.select_checkbox);
            // Long-press selection is offered only on pending lists. Other lists clear the
            // listener.
            if (statusCode.equals("P")) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Turns on checkbox mode for every row, shows the fragment's submit button
                        // and filter panel, and removes the list's scroll listener.
                        enablecheckbox = true;
                        notifyDataSetChanged();
                        Leave_V1PendingApprover pendingApprover = (Leave_V1PendingApprover) fragment;
                        pendingApprover.submitButton.setVisibility(View.VISIBLE);
                        pendingApprover.filterPanel.setVisibility(View.VISIBLE);
                        pendingApprover.recyclerView.setOnScrollListener(null);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } else {
                itemView.setOnLongClickListener(null);
            }

        }
    }


}
