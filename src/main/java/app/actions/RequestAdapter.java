/*
 * Shows request records as cards. Each card is filled with one row_request_field row per heading
 * that appears in that record's JSON. The headings come from the pipe-separated second value of
 * the first header LabelPair. Each element of rows is a JsonResponse whose json holds the field
 * values plus a packed "N_REGREQ_ID". Status and Action rows get a coloured badge or approve,
 * reject and info icons, whose listeners receive this adapter together with the request id.
 * submitRectification posts a cancellation using the adapter's employeeId, companyId, sessionKey
 * and role, which the constructor does not set.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RequestAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList headers, rows;
    /**
     * companyId, employeeId, sessionKey and role are assigned by callers after construction and
     * are read by submitRectification.
     */
    public String companyId, employeeId, sessionKey, role, requestType;
    public boolean loaded;
    public String mode;

    /**
     * mode is the status of the listed requests ("P", "S", ...); loaded tells whether the row
     * actions are offered.
     */
    public RequestAdapter(Context context, ArrayList rows, ArrayList headers, String mode, String requestType, boolean loaded) {
        this.context = context;
        this.rows = rows;
        this.headers = headers;
        this.mode = mode;
        this.requestType = requestType;
        this.loaded = loaded;
    }

    /**
     * The item id is just the position.
     */
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position. That
     * is what lets onBindViewHolder build a card's rows only once.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public int getItemCount() {
        return this.rows.size();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The card starts empty; its rows are added on first bind.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_card_container, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        holder.container = view.findViewById(R.id.container);

        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ArrayList headers = this.headers;
        Context context = this.context;
        String mode = this.mode;

        // Rows are added only to an empty container. Rebinding a filled holder keeps its old
        // views, so changed data at the same position is not redrawn.
        if (holder.container.getChildCount() == 0) {

            try {

                // For example, "Date|Status|Action" gives three headings. With no headers, the
                // empty string splits into one empty heading.
                String[] headings = (headers.size() > 0 ? ((LabelPair) headers.get(0)).second : "").split("\\|");
                JSONObject json = ((JsonResponse) rows.get(pos)).json;

                String N_REGREQ_ID = "";
                String G_APP_ID = "";
                String approvalStatus = "";
                String date = "";

                if (json.has("N_REGREQ_ID")) {
                    // Packed as request id | approval status | G_APP_ID
                    String[] actionStatusString = json.getString("N_REGREQ_ID").split("\\|", -1);

                    try {
                        N_REGREQ_ID = actionStatusString[0];
                        approvalStatus = actionStatusString[1];
                        G_APP_ID = actionStatusString[2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (json.has("Date")) {
                    date = json.getString("Date");
                }

                // Headings missing from the JSON add no row, and the rows follow the heading
                // order.
                for (int i = 0; i < headings.length; ++i) {
                    String heading = headings[i];
                    if (json.has(heading)) {

                        // context must be an Activity for this cast. The row is inflated without a
                        // parent and attached later by addView.
                        View row = ((Activity) context).getLayoutInflater().inflate(R.layout.row_request_field, null);
                        TextView headerTextView = row.findViewById(R.id.keyLabel);
                        TextView valueTextView = row.findViewById(R.id.valueTextView);

                        AppCompatImageView approve = row.findViewById(R.id.actionApprove);
                        AppCompatImageView reject = row.findViewById(R.id.actionReject);
                        AppCompatImageView info = row.findViewById(R.id.actionInfo);

                        CheckBox checkBox = row.findViewById(R.id.a_check);

                        LinearLayout select = row.findViewById(R.id.selectLayout);
                        LinearLayout valueLayout = row.findViewById(R.id.valueLayout);
                        LinearLayout actionLayout = row.findViewById(R.id.actionLayout);


                        headerTextView.setText(heading);
                        // The default layout shows the value and hides the actions; an Action
                        // heading may switch this below.
                        valueLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);

                        String value = json.getString(heading);
                        // A JSON null read with getString comes back as "null", which is shown as
                        // blank.
                        if (value.equals("null")) {
                            value = "";
                        }
                        valueTextView.setText(value);
                        valueTextView.setVisibility(View.VISIBLE);


                        // The id and Select rows are always hidden, while the start time, end time
                        // and reason rows are hidden only when blank. Hidden rows are still added
                        // to the card.
                        if (heading.equals("N_REGREQ_ID")) {
                            row.setVisibility(View.GONE);
                        }

                        if(heading.equals("App. Start Time") && value.equals("")){
                            row.setVisibility(View.GONE);
                        }

                        if(heading.equals("App. End Time") && value.equals("")){
                            row.setVisibility(View.GONE);
                        }

                        if(heading.equals("Reason") && value.equals("")){
                            row.setVisibility(View.GONE);
                        }

                        if(heading.equals("Select")){
                            row.setVisibility(View.GONE);
                        }

                        if (heading.equals("Status")) {

                            valueTextView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_status_value, null));

                            // The theme colour is used for any status other than A (green) or R
                            // (red).
                            int color = ThemeUtils.resolveColor(context, R.attr.statusColor);
                            if (approvalStatus.equals("A")) {
                                color = Color.GREEN;

                            } else if (approvalStatus.equals("R")) {
                                color = Color.RED;

                            }

                            valueTextView.setBackgroundTintList(ColorStateList.valueOf(color));
                            valueTextView.setTextColor(Color.WHITE);

                            // The status badge is clickable for A, R or S, and also for P when
                            // requestType is "C".
                            if (approvalStatus.equals("A")
                                    || approvalStatus.equals("R")
                                    || approvalStatus.equals("S") ||
                                    (requestType.equals("C") && approvalStatus.equals("P"))) {

                                valueTextView.setOnClickListener(new RectificationClickListener(this, N_REGREQ_ID, date, 0));
                            }
                        }

                        if (heading.equalsIgnoreCase("Action")) {
                            select.setVisibility(View.GONE);

                            // The approve icon appears only on pending ("P") leave ("L") lists
                            // whose record has an Action key.
                            if (mode.equalsIgnoreCase("P") && json.has("Action") && requestType.equals("L")) {

                                valueLayout.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                approve.setVisibility(View.VISIBLE);


                            }

                            // Together, these branches show the reject icon on every pending leave
                            // row, but on "S" lists only when Revoke is present.
                            if (mode.equalsIgnoreCase("P") && json.has("Revoke") && requestType.equals("L")) {

                                valueLayout.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                reject.setVisibility(View.VISIBLE);

                            } else if (mode.equalsIgnoreCase("S") && json.has("Revoke") && requestType.equals("L")) {

                                valueLayout.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                reject.setVisibility(View.VISIBLE);

                            } else if (mode.equalsIgnoreCase("P") && !json.has("Revoke") && requestType.equals("L")) {

                                valueLayout.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                reject.setVisibility(View.VISIBLE);
                            }

                            // Both listeners are attached even when the icons stay hidden; a
                            // hidden view receives no taps.
                            reject.setOnClickListener(new ActionClickListener(1, this, N_REGREQ_ID));
                            approve.setOnClickListener(new RectificationClickListener(this, N_REGREQ_ID, date, 1));

                            // An approved leave with an Action key and a G_APP_ID other than "P"
                            // swaps the value text for the info icon.
                            if (approvalStatus.equalsIgnoreCase("A") && json.has("Action") && requestType.equals("L") && !G_APP_ID.equals("P")) {
                                valueTextView.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                info.setVisibility(View.VISIBLE);
                            }

                            info.setOnClickListener(new ItemClickListener(this, json, N_REGREQ_ID, 1));
                        }

                        holder.container.addView(row);
                    }

                }

            } catch (Exception e) {
                // Any JSON failure stops filling this card partway, and rows already added remain.
                e.printStackTrace();
            }
        }
    }

    /**
     * The request body uses the adapter's public fields, so role and the ids must be set first.
     */
    public static void submitRectification(RequestAdapter adapter, String N_REGREQ_ID, String remarks) {

        String apiUrl = AppConstants.baseUrl + AppConstants.cancelRectificationUrl;
        JSONObject jsonPost = new JSONObject();

        Context context = adapter.context;
        context.getResources().getString(R.string.delete_request);

        try {
            jsonPost.accumulate("moduleId", "6");
            jsonPost.accumulate("employeeId", adapter.employeeId);
            jsonPost.accumulate("companyId", adapter.companyId);
            jsonPost.accumulate("SessionKey", adapter.sessionKey);
            jsonPost.accumulate("RectificationId", N_REGREQ_ID);
            jsonPost.accumulate("cancelReason", remarks);
            jsonPost.accumulate("requestType", adapter.requestType);
            jsonPost.accumulate("role", adapter.role);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(context);
        // The server reply is handled by ActionResponseListener in mode 0 with this adapter.
        apiClient.postPinChange(apiUrl, jsonPost, new ActionResponseListener(adapter, 0));

    }
}
