/*
 * Builds the rows of an approval list for correction requests and sends one row's approve or
 * reject decision to the server. onBindViewHolder reads each row's JSON, splits the first header's
 * pipe-joined titles and inflates one tagged child view per title the row holds. For pending
 * requests it turns the status, remarks and time fields into editors. Per-position choices live in
 * the parallel lists statuses, remarks and checkedStates, and the listeners built here receive
 * this adapter. submitCorrection later finds those child views by their title tags, reads the
 * edited values and posts them with the adapter's session fields.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.network2.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CorrectionApprovalAdapter extends RecyclerView.Adapter {

    /**
     * Source rows: each entry's json object supplies one row's fields, and the size of this list
     * is the item count.
     */
    public ArrayList<JsonResponse> items;
    public ArrayList<String> filteredItems;
    /**
     * Status code held per position ("P", "A" or "R" as read here). It needs an entry for every
     * position of items, because binding reads it outside the try block and an index error there
     * is not caught.
     */
    public ArrayList<String> statuses;
    /**
     * Remark text held per position. It is shown in the remarks box of rows whose stored approver
     * status is "P".
     */
    public ArrayList<String> remarks;
    /**
     * Check box state per position. It is read on every bind of a "P" list, so it must be as long
     * as items.
     */
    public ArrayList<Boolean> checkedStates;
    public Context context;
    public Fragment host;
    /**
     * Only the first entry is read. Its second field holds the column titles joined with "|".
     */
    public ArrayList<LabelPair> headers;
    public ArrayList<String> history;
    /**
     * status is the code of the whole list. "P" enables the pending-only header, check box and
     * status refresh, and "A", "C" or "R" make the remarks box read-only.
     */
    public String requestType, status;
    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;
    /**
     * Decides whether the row header is shown, and is consulted only when status is "P".
     */
    public boolean actionsVisible;
    public ArrayList selectedRows;

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. That lets a row's child views be built once and kept.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they stay stable only while rows are not inserted or removed.
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_approve, parent, false);
        return new ItemViewHolder2(this, view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder2 itemHolder = (ItemViewHolder2) holder;

        // Zero means this holder has not been filled yet, and only then are the title views built
        // below.
        var childCount = itemHolder.container.getChildCount();
        var leftHeaders = "";

        // This block runs on every bind, including rebinds of a holder already filled, so it
        // refreshes state that can change after the row was built.
        if (this.status.equals("P")) {

            if (actionsVisible) {
                itemHolder.header.setVisibility(View.VISIBLE);

            } else {
                itemHolder.header.setVisibility(View.GONE);
            }

            if (checkedStates.get(position).booleanValue()) {
                itemHolder.checkBox.setChecked(true);
            } else {
                itemHolder.checkBox.setChecked(false);
            }

            if (headers.size()>0) {
                leftHeaders = headers.get(0).second;

            }

            String[] lefts = leftHeaders.split("\\|");
            // The listener gets this position and the split titles, so it can address this row's
            // tagged views and per-position state.
            itemHolder.checkBox.setOnCheckedChangeListener(new ApproverCheckListener(this, position, lefts, itemHolder, 0));

            // rows that are already laid out show the status picked for them
            String rowStatus = statuses.get(position);
            // Each title's view is found by the title stored as its tag.
            if (rowStatus.equals("A") || rowStatus.equals("R")) {
                if (headers.size()>0) {
                    leftHeaders = headers.get(0).second;
                }

                // The titles are split again so that the tagged "Approver Status" view can be
                // looked up. A stored "A" shows "Approve" and "R" shows "Reject".
                String[] rights = leftHeaders.split("\\|");
                for (int i = 0; i < rights.length; i++) {
                    if (rights[i].equals("Approver Status")) {
                        View child = itemHolder.container.findViewWithTag(rights[i]);
                        if (child != null) {
                            TextInputEditText editText = (TextInputEditText) child.findViewById(R.id.et_approve_status);
                            editText.setText(rowStatus.equals("A") ? "Approve" : rowStatus.equals("R") ? "Reject" : "--");
                        }
                    }
                }
            }

        }

        // The views are built once per holder. Because view types equal positions, a filled holder
        // always belongs to this same row, and later binds only run the status block above.
        if (childCount==0) {

            try {

                // An empty headers list leaves "", which splits to one empty title, so the row
                // gets no views unless its JSON has an empty key.
                if (headers.size()>0) {
                    leftHeaders = headers.get(0).second;

                }

                String[] lefts = leftHeaders.split("\\|");
                JSONObject obj = items.get(position).json;
                String nRegId = "";
                String dependsOnCode = "";
                String nApproverStatus = "";
                String capprovalRemarks = "";
                String action = "";
                String regRequest = "";
                String tInTime = "";
                String nLevel = "";

                if (obj.has("N_REGREQ_ID")) {
                    String regrequest = obj.getString("N_REGREQ_ID");
                    // The id field packs six parts joined by "|". For example, "11|22|P|09:00|1|2"
                    // gives id 11, request 22, status P, in-time 09:00, depends-on code 1 and
                    // level 2.
                    String[] vals = regrequest.split("\\|");

                    try {
                        nRegId = vals[0];
                        regRequest = vals[1];
                        nApproverStatus = vals[2];
                        tInTime = vals[3];
                        dependsOnCode = vals[4];
                        nLevel = vals[5];

                    } catch (Exception e) {
                        // With fewer than six parts, the index error stops the assignments early.
                        // Parts read before it keep their values, and the rest stay "".
                        e.printStackTrace();
                    }

                }
                String approvedInTime = "";
                if (obj.has("Approved In Time")) {
                    approvedInTime = obj.getString("Approved In Time");
                    // A JSON null read with getString comes back as the text "null", so it is
                    // turned into an empty field.
                    if (approvedInTime.equals("null")) {
                        approvedInTime = "";
                    }
                }

                String approvedOutTime = "";
                if (obj.has("Approved Out Time")) {
                    approvedOutTime = obj.getString("Approved Out Time");
                    if (approvedOutTime.equals("null")) {
                        approvedOutTime = "";
                    }
                }

                String approverStatus = "";
                if (obj.has("Approver Status")) {
                    approverStatus = obj.getString("Approver Status");
                }

                String approverRemarks = "";
                if (obj.has("Approver Remarks")) {
                    approverRemarks = obj.getString("Approver Remarks");
                }

                if (obj.has("Action")) {
                    action = obj.getString("Action");

                }
                String radioSelect = "";
                if (obj.has("Select")) {
                    radioSelect = obj.getString("Select");
                }

                String timeOn = "";
                if (obj.has("In-Out Time")) {
                    timeOn = obj.getString("In-Out Time");
                }
                // Views are added in title order, so the header string sets the order of the row's
                // fields.
                for (int i = 0; i < lefts.length; i++) {
                    String title = lefts[i];

                    // A title missing from the row adds no view; the others are tagged with their
                    // title.
                    if (obj.has(title)) {
                        // The context must be an Activity. Otherwise the cast throws, the outer
                        // catch ends the build and the row shows whatever was added before.
                        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                        var layout = inflater.inflate(R.layout.list_approve_item, null);
                        layout.setTag(title);

                        TextView labelView = (TextView) layout.findViewById((R.id.lbl_left_details));
                        EditText hintView = (EditText) layout.findViewById(R.id.et_remarks);

                        TextView valueView = (TextView) layout.findViewById(R.id.lbl_left_value);

                        TextInputEditText editTextApproveStatus = (TextInputEditText) layout.findViewById(R.id.et_approve_status);
                        TextInputEditText editTextInTime = (TextInputEditText) layout.findViewById(R.id.cv_sa_et_in_time);
                        TextInputEditText editTextOutTime = (TextInputEditText) layout.findViewById(R.id.cv_sa_et_out_time);

                        AppCompatImageView ivApprove = (AppCompatImageView) layout.findViewById(R.id.check);
                        AppCompatImageView ivReject = (AppCompatImageView) layout.findViewById(R.id.fab);

                        var layoutValue = (LinearLayout) layout.findViewById(R.id.sa_ll_left_value);
                        var layoutAction = (LinearLayout) layout.findViewById(R.id.sa_ll_action);

                        // Titles and values go through Html.fromHtml, so markup in the data is
                        // rendered and entities are decoded.
                        labelView.setText(Html.fromHtml(title));
                        layoutValue.setVisibility(View.VISIBLE);
                        layoutAction.setVisibility(View.GONE);

                        String value = obj.getString(title);

                        if (value.equals("null")) {
                            value = "";
                        }

                        valueView.setText(Html.fromHtml(value));
                        valueView.setVisibility(View.VISIBLE);

                        if (title.equals("Approver Status")) {
                            String statusValues = "";

                            // The packed status picks the wording: past tense for a request
                            // already decided, imperative for a pending one.
                            if (!nApproverStatus.equals("P")) {
                                statusValues = "--:P,Approved:A,Rejected:R";
                            } else {
                                statusValues = "--:P,Approve:A,Reject:R";
                            }

                            valueView.setVisibility(View.GONE);
                            editTextApproveStatus.setVisibility(View.VISIBLE);
                            String[] vals = statusValues.split(",");
                            ArrayList<String> lapprovalStatus = new ArrayList<>();;
                            ArrayList<CodePair> approveStatus = new ArrayList<>();;

                            // Each "label:code" entry becomes a pair whose key is the label shown
                            // and whose value is the code. For example, "Reject:R" gives the label
                            // Reject for code R.
                            for (int j = 0; j < vals.length; j++) {
                                String[] data = vals[j].split(":");
                                lapprovalStatus.add(data[0]);
                                approveStatus.add(new CodePair(data[0], data[1]));
                            }

                            if (approverStatus.equals("P")) {
                                // This local status, the choice made for this position, shadows
                                // the field of the same name inside this block only.
                                String status = statuses.get(position);

                                for (int j = 0; j < approveStatus.size(); j++) {
                                    // The label is taken from the pair whose code matches. A code
                                    // with no pair leaves the box empty.
                                    if (status.equals(approveStatus.get(j).value)) {
                                        editTextApproveStatus.setText(approveStatus.get(j).key);
                                    }
                                }

                            } else {
                                for (int j = 0; j < approveStatus.size(); j++) {
                                    if (value.equals(approveStatus.get(j).value)) {
                                        editTextApproveStatus.setText(approveStatus.get(j).key);
                                    }
                                }
                            }

                            // The picker is attached only while pending. Setting null clears any
                            // listener on this view.
                            if (approverStatus.equals("P")) {
                                editTextApproveStatus.setOnTouchListener(new PickerTouchListener(this, labelView, lapprovalStatus, editTextApproveStatus, valueView, approveStatus, position));
                            } else {
                                editTextApproveStatus.setOnTouchListener(null);
                            }

                        }

                        // Hidden titles still add a view (set to GONE), found by its tag.
                        if (title.equals("N_REGREQ_ID")) {
                            layout.setVisibility(View.GONE);
                        }

                        if (title.equals("Select")) {
                            layout.setVisibility(View.GONE);
                        }

                        // An empty reason hides the whole field, but the view is still added with
                        // its tag.
                        if (title.equals("Reason")) {
                            if (value.equals("")) {
                                layout.setVisibility(View.GONE);
                            }
                        }

                        // The Action title shows only the button area, with no label or value.
                        if (title.equals("Action")) {
                            labelView.setVisibility(View.GONE);
                            layoutValue.setVisibility(View.GONE);
                            layoutAction.setVisibility(View.VISIBLE);

                            if (nApproverStatus.equals("P")) {
                                ivApprove.setVisibility(View.VISIBLE);
                                // Approve and reject are passed the same data through two
                                // constructor overloads that differ only in argument order. The
                                // buttons appear only when the packed status is "P".
                                ivApprove.setOnClickListener(new ApproveClickListener(this, itemHolder, nRegId, regRequest, nLevel, lefts));
                                ivReject.setVisibility(View.VISIBLE);
                                ivReject.setOnClickListener(new ApproveClickListener(this, lefts, itemHolder, nRegId, regRequest, nLevel));

                            } else {
                                ivApprove.setVisibility(View.GONE);
                                ivReject.setVisibility(View.GONE);
                            }

                        }

                        if (title.equals("Approver Remarks")) {
                            valueView.setVisibility(View.GONE);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(value);
                            boolean cursorVisible = true;

                            // This status is the list-level field, not the local one above, so
                            // closed lists make remarks read-only whatever the row holds.
                            if (status.equals("A") || status.equals("C") || status.equals("R")) {
                                cursorVisible = false;
                                hintView.setFocusable(false);

                            } else {
                                cursorVisible = true;
                                hintView.setFocusable(true);
                            }

                            hintView.setCursorVisible(cursorVisible);

                            // For pending rows, the remark held for this position replaces the
                            // stored value set just above. A watcher tied to this position is then
                            // added.
                            if (approverStatus.equals("P")) {
                                hintView.setText(remarks.get(position));
                                hintView.addTextChangedListener(new FieldTextWatcher(position, 0, this));
                            }

                        }

                        if (title.equals("Approved In Time")) {
                            valueView.setVisibility(View.GONE);
                            editTextInTime.setVisibility(View.VISIBLE);
                            editTextInTime.setText(approvedInTime);

                            TimeTouchListener timeTouchListener = null;

                            // Times are editable only when the request is pending and the packed
                            // depends-on code is "1". In every other case the touch listener is
                            // cleared with null.
                            if (nApproverStatus.equals("P") && dependsOnCode.equals("1")) {
                                timeTouchListener = new TimeTouchListener(this, editTextInTime, position, 0);
                            }
                            editTextInTime.setOnTouchListener(timeTouchListener);
                        }

                        if (title.equals("Approved Out Time")) {
                            valueView.setVisibility(View.GONE);
                            editTextOutTime.setVisibility(View.VISIBLE);
                            editTextOutTime.setText(approvedOutTime);

                            TimeTouchListener timeTouchListener = null;

                            if (nApproverStatus.equals("P") && dependsOnCode.equals("1")) {
                                // The last argument is 1 here and 0 for the in-time, which
                                // separates the two time fields sharing one listener type.
                                timeTouchListener = new TimeTouchListener(this, editTextOutTime, position, 1);
                            }
                            editTextOutTime.setOnTouchListener(timeTouchListener);

                        }

                        itemHolder.container.addView(layout);

                    }

                }

            } catch (Exception e) {
                // Any failure ends the build. Views already added stay, and the row is not rebuilt
                // later because the container is no longer empty.
                e.printStackTrace();
            }
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    public final String checkDigit(int number) {

        if (number < 10) {
            return "0" + number;

        } else {
            return String.valueOf(number);

        }

    }

    /**
     * Sends one approval decision for a single row. Field values are read from the row's views,
     * each found by the title stored as its tag.
     */
    public static void submitCorrection(CorrectionApprovalAdapter adapter2, LinearLayout layout, String nRegId, String dependsON, String nLevel,
                                        String[] lefts, String status) {
        // The request always carries a single entry, serial number "1".
        var nsno = "1";
        JSONArray jsonArray = new JSONArray();
        var context = adapter2.context;

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("N_SNO", nsno);
            jsonObject.accumulate("N_ID", nRegId);
            jsonObject.accumulate("N_EMPLOYEE_ID", dependsON);
            jsonObject.accumulate("C_APPROVAL_STATUS", status);
            String inTime = "";
            String outTime = "";

            // Titles with no tagged view in this row are skipped, so a missing field leaves its
            // default.
            for (int j = 0; j < lefts.length; j++) {
                String left = lefts[j];
                View v1 = layout.findViewWithTag(left);
                if (v1 == null) {
                    continue;
                }

                if (left.equals("Approved In Time")) {
                    TextInputEditText tv1 = v1.findViewById(R.id.cv_sa_et_in_time);
                    inTime = tv1.getText().toString();
                }

                if (left.equals("Approved Out Time")) {
                    TextInputEditText tv1 = v1.findViewById(R.id.cv_sa_et_out_time);
                    outTime = tv1.getText().toString();
                }

                // Remarks are added only if the row has a remarks view. The times, unlike remarks,
                // are always sent, as "" when their views are absent.
                if (left.equals("Approver Remarks")) {
                    EditText tv1 = v1.findViewById(R.id.et_remarks);
                    String remarks = tv1.getText().toString().trim();
                    jsonObject.accumulate("VC_APPROVAL_REMARKS", remarks);
                }

            }

            jsonObject.accumulate("T_IN_TIME", inTime);
            jsonObject.accumulate("T_OUT_TIME", outTime);
            jsonObject.accumulate("N_LEVEL", nLevel);
            jsonArray.put(jsonObject);

            // Everything about the sender comes from the adapter's fields, which must be set
            // before a submit.
            String url = AppConstants.baseUrl + AppConstants.correctionApprovalUrl;
            JSONObject postData = new JSONObject();
            context.getResources().getString(R.string.please_wait);

            try {
                postData.accumulate("moduleId", "8");
                postData.accumulate("employeeId", adapter2.employeeId);
                postData.accumulate("companyId", adapter2.companyId);
                postData.accumulate("requestType", adapter2.requestType);
                postData.accumulate("SessionKey", adapter2.sessionKey);
                postData.accumulate("correctionApproval", jsonArray);
                postData.accumulate("role", adapter2.role);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The response goes to a listener of mode 1 that carries this adapter and the status
            // that was sent.
            new ApiClient(context).post(url, postData, new ResponseListener(1, adapter2, status));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
