/*
 * Renders approval requests as cards in a RecyclerView, each filled with a label and value view
 * for every header column that the item's JSON contains. Column names come from the pipe-separated
 * second part of the first headerConfigs entry. The per-position lists statusCodes, remarks and
 * checkedStates supply the pending decision, remark text and checkbox state. Each position has its
 * own view type, so a card's field views are built on its first bind and only patched afterwards.
 * submitApproval reads the remark field from a card and posts a single-record approval, handing
 * the response to LeaveResponseHandler.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.actions.ApproverCheckListener;
import app.actions.FieldTextWatcher;
import app.actions.PickerTouchListener;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApprovalAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Row data as JsonResponse objects; its size is the item count, and the per-position lists
     * below must hold at least as many entries because they are read by position.
     */
    public ArrayList items;
    /**
     * List-level status: P shows the Action buttons and editable remarks, and A, C or R make
     * remarks read-only; it is also sent with each approval.
     */
    public String status;
    public String role;
    public ActionListener callback;
    public String requestType;
    public String employeeId;
    public String companyId;
    public String sessionKey;

    public ArrayList statusCodes;
    public ArrayList remarks;
    public ArrayList checkedStates;
    public boolean showActions;

    /**
     * Only the first entry is read; its second value holds the column names separated by pipes,
     * and with an empty list the header string is empty.
     */
    public ArrayList headerConfigs;
    public ArrayList rowValues;
    public ArrayList selections;

    public Fragment fragment;

    public static void submitApproval(
            ApprovalAdapter holder,
            LinearLayout layout,
            String itemId,
            String level,
            String[] fields,
            String action
    ) {
        // Precondition: child i of layout must be the view for fields[i], since the remark is read
        // from the child at the same index as the Approver Remarks name.
        Context context = holder.context;
        JSONObject object;
        JSONArray jsonArray = new JSONArray();
        try {
            object = new JSONObject();
            // One record per call, with N_SNO fixed at 1; the record is wrapped in an array under
            // TYLEAVE_APPROVAL.
            object.accumulate("N_SNO",         "1");
            object.accumulate("N_ID",           itemId);
            object.accumulate("C_APPROVAL_STATUS",     action);

            for (int i = 0; i < fields.length; i++) {
                String fieldName = fields[i];
                View child = layout.getChildAt(i);
                if (fieldName.equals("Approver Remarks")) {
                    EditText ed_value = (EditText) child.findViewById(R.id.list_item_input_txt);
                    String value = ed_value.getText().toString().trim();
                    // accumulate turns a repeated key into an array, so a second Approver Remarks
                    // field would send both remarks as a JSON array.
                    object.accumulate("VC_APPROVAL_REMARKS", value);
                }
            }
            object.accumulate("N_LEVEL",level);
            jsonArray.put(object);

            String url = AppConstants.baseUrl + AppConstants.approvalEndpoint;
            JSONObject params = new JSONObject();
            context.getResources().getString(R.string.empty_json);
            try {
                // Module 15 is sent as the string 15. A JSONException in this block is printed,
                // and the request still goes out with the fields added so far.
                final int moduleId = 15;
                params			.accumulate("moduleId", ""+moduleId);
                params			.accumulate("employeeId", holder.employeeId);
                params			.accumulate("companyId", holder.companyId);
                params			.accumulate("requestType",holder.requestType);
                params			.accumulate("status",holder.status);
                params          .accumulate("SessionKey", holder.sessionKey);
                params          .accumulate("TYLEAVE_APPROVAL", jsonArray);
                params          .accumulate("role", holder.role);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Any other exception, such as a missing child view, is caught by the outer handler,
            // so nothing is posted in that case.
            new ApiClient(context).postPinChange(url, params, new LeaveResponseHandler(holder,action,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning the position makes each row its own view type; RecyclerView only reuses a holder
     * for the same view type, so a card's built fields always belong to this position.
     */
    @Override
    public final int getItemViewType(int i) { return i; }

    @Override
    public final int getItemCount() {
        return items.size();
    }
    /**
     * Ids equal positions, so they identify a slot rather than a request.
     */
    @Override
    public final long getItemId(int i) { return i; }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int count;
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        Context context = this.context;
        int position = i;
        // Zero children means the card has not been built yet; the build step below runs only
        // then.
        count = viewHolder.itemsLayout.getChildCount();

        // Visibility of optionsLayout follows showActions on every bind, even after the fields are
        // built.
        if (showActions) {
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.optionsLayout.setVisibility(View.GONE);
        }

        // Checkbox
        boolean isChecked = (Boolean) checkedStates.get(i);
        if (isChecked) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        String headers = headerConfigs.size() > 0
                ? ((LabelPair) headerConfigs.get(0)).second : "";
        String[] headerArr = headers.split("\\|");

        // A fresh listener with this position and the parsed header names replaces the previous
        // one on every bind.
        viewHolder.checkBox.setOnCheckedChangeListener(
                new ApproverCheckListener(this, position, headerArr, viewHolder, 1));


        // A or R in statusCodes is a decision already chosen for this row; any other code leaves
        // the built text as it is.
        String statusDisplay = (String) statusCodes.get(i);

        // After a decision, the already-built Approver Status field is relabelled in place. Its
        // child index counts only the header columns present in the row.
        if (statusDisplay.equals("A") || statusDisplay.equals("R")) {
            // refresh status text from statusCode
            String hdr = headerConfigs.size() > 0
                    ? ((LabelPair) headerConfigs.get(0)).second : "";
            String[] headers2 = hdr.split("\\|");
            JSONObject statusRowJson = ((JsonResponse) items.get(i)).json;
            int childIdx = 0;
            for (int x = 0; x < headers2.length; x++) {
                // Hidden N_REGREQ_ID and Select columns are still added to the layout, so every
                // header present in the row counts; e.g. headers N_REGREQ_ID|Leave Period|Approver
                // Status, all present, put Approver Status at child 2.
                if (!statusRowJson.has(headers2[x])) continue;
                if (headers2[x].equals("Approver Status")) {
                    View child = viewHolder.itemsLayout.getChildAt(childIdx);
                    // On a first bind the layout is still empty and getChildAt returns null, so
                    // nothing is relabelled.
                    if (child != null) {
                        TextInputEditText ed_value = child.findViewById(R.id.list_item_input_txt_value);
                        ed_value.setText(statusDisplay.equals("A") ? "Approve" :
                                statusDisplay.equals("R") ? "Reject" : "--");
                    }
                }
                childIdx++;
            }
        }
        // ── Build rows ONLY ONCE ────────────────────────────────────────
        if (count == 0) {
            try {
                // Header fields
                String headers2 = headerConfigs.size() > 0
                        ? ((LabelPair) headerConfigs.get(0)).second : "";
                String[] fields = headers2.split("\\|");

                // Row data
                JsonResponse rowData = (JsonResponse) items.get(position);
                JSONObject row = rowData.json;

                // Pre-extract IDs for button clicks
                String regId = "";
                String leaveF = null;
                String statusRow = "";
                String level = "";
                String approverStatus = "";
                String approverRemarks = null;
                String actionVal = null;
                String selectVal = null;

                // Parse N_REGREQ_ID sub-fields once
                if (row.has("N_REGREQ_ID")) {
                    String raw = row.getString("N_REGREQ_ID");
                    // The -1 limit keeps trailing empty parts: 55|L1|P|2 gives regId 55, statusRow
                    // P and level 2, while 55|| gives three parts, leaving statusRow empty and
                    // level unset.
                    String[] parts = raw.split("\\|", -1);
                    if (parts.length > 0) {
                        regId        = parts[0];
                        if (parts.length > 1) leaveF       = parts[1];
                        if (parts.length > 2) statusRow    = parts[2];
                        if (parts.length > 3) level        = parts[3];
                    }
                }
                if (row.has("Leave Period")) leaveF             = row.getString("Leave Period");
                if (row.has("Approver Status")) approverStatus  = row.getString("Approver Status");
                if (row.has("Approver Remarks")) 	approverRemarks = row.getString("Approver Remarks");
                if (row.has("Action")) 	actionVal               = row.getString("Action");
                if (row.has("Select")) 	selectVal               = row.getString("Select");

                // Build a row for each header field
                for (int col = 0; col < fields.length; col++) {
                    String colName = fields[col];
                    // Columns missing from the row get no view, which is why child indices count
                    // only present columns.
                    if (!row.has(colName)) continue;

                    LayoutInflater inf = ((Activity) context).getLayoutInflater();
                    // Inflated without a parent, so the root's layout_ attributes are ignored and
                    // the container's defaults apply when it is added.
                    View convertView = inf.inflate(R.layout.row_approval_field, null);
                    if(colName.equalsIgnoreCase("N_REGREQ_ID")){
                        convertView.setVisibility(View.GONE);
                    }
                    if(colName.equalsIgnoreCase("Select")){
                        convertView.setVisibility(View.GONE);
                    }
                    TextView lb_value = convertView.findViewById(R.id.list_item_heading_txt);
                    TextView data_value = convertView.findViewById(R.id.list_item_data_txt);
                    AppCompatImageView actionLayoutimgviewapplied       = convertView.findViewById(R.id.list_item_approve_ic);
                    AppCompatImageView actionLayoutimgviewrejected      = convertView.findViewById(R.id.list_item_reject_ic);
                    AppCompatImageView actionLayoutimgviewcanceled      = convertView.findViewById(R.id.list_item_cancel_ic);
                    CheckBox finalCheckBox                              = convertView.findViewById(R.id.a_check);
                    LinearLayout dataLayout                             = convertView.findViewById(R.id.list_item_data_layout);
                    LinearLayout actionLayout                           = convertView.findViewById(R.id.actionLayout);
                    EditText ed_value_remarks                           = convertView.findViewById(R.id.list_item_input_txt);
                    TextInputEditText ed_value                          = convertView.findViewById(R.id.list_item_input_txt_value);
                    lb_value.setText(colName);
                    dataLayout.setVisibility(View.VISIBLE);
                    actionLayout.setVisibility(View.GONE);
                    String value = row.getString(colName);

                    // org.json returns the text null for a JSON null value, shown here as an empty
                    // string.
                    if (value.equals("null")) value = "";
                    data_value.setText(value);
                    data_value.setVisibility(View.VISIBLE);

                    // Action column buttons
                    if (colName.equalsIgnoreCase("Action") && this.status.equals("P")) {
                        // Buttons appear only while the list-level status is P. The cancel and
                        // reject icons get listeners from two ApprovalButtonListener constructors
                        // told apart by argument order, and the approve icon stays as the layout
                        // sets it.
                        dataLayout.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.VISIBLE);
                        actionLayoutimgviewcanceled.setVisibility(View.VISIBLE);
                        actionLayoutimgviewrejected.setVisibility(View.VISIBLE);
                        actionLayoutimgviewcanceled.setOnClickListener(
                                new ApprovalButtonListener(this, viewHolder,
                                        regId, level, fields));
                        actionLayoutimgviewrejected.setOnClickListener(
                                new ApprovalButtonListener(this, fields,
                                        viewHolder,
                                        regId, level));
                    }

                    // Leave Period badge
                    if (colName.equals("Leave Period")) {
                        data_value.setBackground(
                                ResourcesCompat.getDrawable(context.getResources(),
                                        R.drawable.bg_status_value,
                                        null));
                        // Badge tint starts from the theme's statusColor and becomes green for
                        // approver status A or red for R; the text is always white.
                        int colorToUse = ThemeUtils.resolveColor(context, R.attr.statusColor);
                        if (approverStatus.equals("A"))      colorToUse = Color.GREEN;
                        else if (approverStatus.equals("R")) colorToUse = Color.RED;
                        data_value.setBackgroundTintList(
                                ColorStateList.valueOf(colorToUse));
                        data_value.setTextColor(Color.WHITE);

                        data_value.setOnClickListener(
                                new app.actions.ActionClickListener(6, this, regId));
                    }

                    if (colName.equals("Approver Status")) {
                        String decision;
                        // Decided rows list past-tense labels and pending rows imperative ones;
                        // each option is label:code, split into a label list and CodePair entries.
                        if (!statusRow.equals("P")) {
                            decision = "--:P,Approved:A,Rejected:R";

                        } else {
                            decision = "--:P,Approve:A,Reject:R";
                        }
                        data_value.setVisibility(View.GONE);
                        ed_value.setVisibility(View.VISIBLE);

                        String[] options = decision.split(",");
                        ArrayList<String> labels = new ArrayList<>();
                        ArrayList<CodePair> codes = new ArrayList<>();

                        for (int a = 0; a < options.length; a++) {
                            String[] ab = options[a].split(":");
                            labels.add(ab[0]);
                            codes.add(new CodePair(ab[0], ab[1]));
                        }
                        // The field first shows the label whose code matches the row's status,
                        // e.g. statusRow A shows Approved. For pending rows the code in
                        // statusCodes overrides it, so a chosen R shows Reject and a P keeps --.
                        for (int ind = 0; ind < codes.size(); ind++) {
                            if (statusRow.equals((codes.get(ind)).value)){
                                ed_value.setText((codes.get(ind)).key);
                            }
                        }
                        if (statusRow.equals("P")) {
                            String prevVal = (String) statusCodes.get(position);
                            for (int ind = 0; ind < codes.size(); ind++) {
                                if (prevVal.equals((codes.get(ind)).value)){
                                    ed_value.setText((codes.get(ind)).key);
                                }
                            }
                        }

                        // Only pending rows get a picker; otherwise the touch listener is cleared
                        // so the field cannot be changed.
                        if (statusRow.equals("P")) {
                            final int finalPosition = position;
                            final ArrayList<String> finalEntry = labels;
                            final ArrayList<CodePair> codesFinal = codes;
                            ed_value.setOnTouchListener(
                                    new PickerTouchListener(this,lb_value,finalEntry,ed_value, finalPosition, codesFinal,data_value,1));
                        } else {
                            ed_value.setOnTouchListener(null);
                        }
                    }

                    if (colName.equals("Approver Remarks")) {
                        data_value.setVisibility(View.GONE);
                        ed_value_remarks.setVisibility(View.VISIBLE);
                        ed_value_remarks.setText(value);
                        data_value.setText(value);


                        // Remarks are read-only text when the list status is A, C or R; for any
                        // other status the edit field is shown and focusable.
                        if ((status.equals("A")) || (status.equals("C")) || (status.equals("R"))) {
                            data_value.setVisibility(View.VISIBLE);
                            ed_value_remarks.setVisibility(View.GONE);
                            ed_value_remarks.setFocusable(false);
                            ed_value_remarks.setCursorVisible(false);
                        }
                        else {
                            data_value.setVisibility(View.GONE);
                            ed_value_remarks.setVisibility(View.VISIBLE);
                            ed_value_remarks.setFocusable(true);
                            ed_value_remarks.setCursorVisible(true);

                        }
                        // For pending rows the stored remark for this position replaces the JSON
                        // value, and a FieldTextWatcher of kind 1 is attached once, since the
                        // field is built once per card.
                        if (statusRow.equals("P")) {
                            ed_value_remarks.setText((CharSequence) remarks.get(position));
                            ed_value_remarks.addTextChangedListener(
                                    new FieldTextWatcher(position, 1,this));
                        }
                    }

                    // Hidden columns are added too, keeping indices aligned with the status
                    // relabel above.
                    viewHolder.itemsLayout.addView(convertView);
                }

            } catch (Exception e) {
                // An exception stops the loop and leaves the columns added so far; the card is
                // then non-empty and is not rebuilt on later binds.
                e.printStackTrace();
            }
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for layout params but not attached, as RecyclerView requires.
        View view = inflater.inflate(R.layout.row_approval_card, viewGroup, false);
        return new ApprovalViewHolder(this, view);
    }
}
