/*
 * Renders each leave record as a card whose rows are built at bind time from a pipe-separated list
 * of column names, taken from the first approvals entry and matched against the record's JSON. The
 * hidden N_REGREQ_ID value supplies the employee id, leave status and period attribute. Those
 * values decide which action icons show, how the Status cell is tinted and which cells respond to
 * taps. Callers must fill items, approvals, context, options and userRole before binding.
 * onCreateViewHolder sets the holder's container, which onBindViewHolder clears and repopulates.
 */
package app.leave.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.leave.LeaveDashboardConfig;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class LeaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed before it.
     */
    @Override
    public long getItemId(final int position) {
        return (long) position;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Parses the record's status fields first, then walks the column names in order, inflating one
     * row per name present in the JSON and appending it to the card. Names absent from the JSON
     * produce no row, and any exception ends the walk, keeping the rows added so far.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
        ArrayList<LabelPair> approvals2 = approvals;
        ArrayList<LeaveDashboardConfig> attributeList = options;
        Context context2 = context;
        // Columns are built only into an empty container. Existing columns are cleared first, so
        // a rebind shows the current item's values.
        viewHolder.container.removeAllViews();
        if (viewHolder.container.getChildCount() == 0) {
            int i = 0;
            try {
                // The first approvals entry's second value is the column list; for example "Leave
                // Type|Status|Action" gives three candidate rows in that order.
                String[] setColumn = ((approvals2.size() > 0 ? approvals2.get(0).second : "")).split("\\|");
                JSONObject object = items.get(position).json;
                String empId = "";
                String periodAttribute = "";
                String leaveStatus = "";
                if (object.has("N_REGREQ_ID")) {
                    // N_REGREQ_ID packs several pipe-separated values; missing parts stay empty
                    String[] values = object.getString("N_REGREQ_ID").split("\\|", -1);
                    // Example: "E12|P" gives empId E12, status P and an empty period. "E12" alone
                    // throws on values[1], which is caught here, keeping empId E12 with an empty
                    // status, so no status-based icon or tap applies.
                    try {
                        empId = values[0];
                        leaveStatus = values[1];
                        if (values.length > 2) {
                            periodAttribute = values[2];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                while (i < setColumn.length) {
                    String headerName = setColumn[i];
                    if (object.has(headerName)) {
                        // Inflation goes through the Activity's inflater, so context must be an
                        // Activity; otherwise the cast fails and the outer catch leaves the card
                        // without columns.
                        View columnView = ((Activity) context2).getLayoutInflater().inflate(R.layout.row_leave_field, null);
                        TextView textView = (TextView) columnView.findViewById(R.id.keyLabel);
                        TextView valueView = (TextView) columnView.findViewById(R.id.valueTextView);
                        AppCompatImageView reGenerateIcon = (AppCompatImageView) columnView.findViewById(R.id.actionApprove);
                        AppCompatImageView utilIcon = (AppCompatImageView) columnView.findViewById(R.id.actionReject);
                        AppCompatImageView punchIcon = (AppCompatImageView) columnView.findViewById(R.id.actionInfo);
                        AppCompatImageView deleteIcon = (AppCompatImageView) columnView.findViewById(R.id.actionDelete);
                        CheckBox selectCheckbox = (CheckBox) columnView.findViewById(R.id.a_check);
                        LinearLayout valueLayout = (LinearLayout) columnView.findViewById(R.id.valueLayout);
                        LinearLayout actionLayout = (LinearLayout) columnView.findViewById(R.id.actionLayout);
                        textView.setText(headerName);
                        valueLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        String headerValue = object.getString(headerName);
                        // org.json returns the text "null" for JSON null values, which is shown as
                        // blank.
                        if (headerValue.equals("null")) {
                            headerValue = "";
                        }
                        valueView.setText(headerValue);
                        valueView.setVisibility(View.VISIBLE);
                        // The id column is still added to the card but hidden, so its packed value
                        // never shows.
                        if (headerName.equalsIgnoreCase("N_REGREQ_ID")) {
                            columnView.setVisibility(View.GONE);
                        }
                        boolean isAction = headerName.equalsIgnoreCase("Action");
                        String userRole2 = userRole;
                        if (isAction) {
                            valueLayout.setVisibility(View.GONE);
                            actionLayout.setVisibility(View.VISIBLE);
                            // Regenerate and delete icons show only for a pending record (P in any
                            // case) viewed with role L.
                            if (leaveStatus.equalsIgnoreCase("P") && userRole2.equals("L")) {
                                reGenerateIcon.setVisibility(View.VISIBLE);
                                deleteIcon.setVisibility(View.VISIBLE);
                            } else {
                                reGenerateIcon.setVisibility(View.GONE);
                                deleteIcon.setVisibility(View.GONE);
                            }
                            int count;
                            String revokeOption = "0";
                            // Revocation counts as enabled when any options entry named
                            // REVOKE_OPTION has visible "1"; the loop does not stop at the first
                            // match.
                            for (int i2 = 0; i2 < attributeList.size(); i2++) {
                                if (attributeList.get(i2).attributeName.equals("REVOKE_OPTION")) {
                                    if (attributeList.get(i2).visible.equals("1")) {
                                        revokeOption = "1";
                                    }
                                }
                            }
                            // 0 and 8 are View.VISIBLE and View.GONE. The middle icon shows for
                            // role L on pending records, and, only when revocation is enabled,
                            // also for role L on status S and role C on pending. Example:
                            // revokeOption "1", status S, role L gives 0; with revokeOption "0" it
                            // gives 8.
                            if ((revokeOption.equals("0") && leaveStatus.equalsIgnoreCase("P") && userRole2.equals("L")) || (revokeOption.equals("1") && (leaveStatus.equalsIgnoreCase("S") || leaveStatus.equalsIgnoreCase("P")) && userRole2.equals("L")) || (revokeOption.equals("1") && leaveStatus.equalsIgnoreCase("P") && userRole2.equals("C"))) {
                                count = 0;
                            } else {
                                count = 8;
                            }
                            utilIcon.setVisibility(count);
                            // The detail icon shows only for approved records under role L whose
                            // period attribute is not P, including when the attribute was absent
                            // and left empty.
                            if (leaveStatus.equals("A") && userRole2.equals("L") && !periodAttribute.equals("P")) {
                                punchIcon.setVisibility(View.VISIBLE);
                            } else {
                                punchIcon.setVisibility(View.GONE);
                            }
                            // The integer passed with the adapter and employee id tells the shared
                            // listener class which control was tapped: 0 regenerate, 1 the middle
                            // icon, 2 delete, while the Leave Period, No of Days and Status cells
                            // use 3, 4 and 5.
                            reGenerateIcon.setOnClickListener(new LeaveActionClickListener(this, empId, 0));
                            utilIcon.setOnClickListener(new LeaveActionClickListener(this, empId, 1));
                            deleteIcon.setOnClickListener(new LeaveActionClickListener(this, empId, 2));
                            // The detail listener also receives the whole record JSON and the
                            // parsed status.
                            punchIcon.setOnClickListener(new DetailClickListener(this, empId, object, leaveStatus));
                        }
                        // Leave Period and No of Days cells are drawn as tappable chips with the
                        // theme status tint.
                        if (headerName.equals("Leave Period")) {
                            valueView.setBackground(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.bg_status_value, null));
                            valueView.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.resolveColor(context2, R.attr.statusColor)));
                            valueView.setTextColor(-1);
                            valueView.setOnClickListener(new LeaveActionClickListener(this, empId, 3));
                        }
                        if (headerName.equals("No of Days")) {
                            valueView.setBackground(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.bg_status_value, null));
                            valueView.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.resolveColor(context2, R.attr.statusColor)));
                            valueView.setTextColor(-1);
                            valueView.setOnClickListener(new LeaveActionClickListener(this, empId, 4));
                        }
                        if (headerName.equals("Status")) {
                            valueView.setBackground(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.bg_status_value, null));
                            int i4 = ThemeUtils.resolveColor(context2, R.attr.statusColor);
                            // Approved and rejected records replace the theme tint with fixed
                            // color constants; other statuses keep the theme color.
                            if (leaveStatus.equals("A")) {
                                i4 = -16711936;
                            } else if (leaveStatus.equals("R")) {
                                i4 = -65536;
                            }

                            valueView.setBackgroundTintList(ColorStateList.valueOf(i4));
                            valueView.setTextColor(-1);
                            // Status taps are handled for A, R and S, and for P only under role C;
                            // otherwise the listener is cleared so the cell ignores taps.
                            if (leaveStatus.equals("A") || leaveStatus.equals("R") || leaveStatus.equals("S") || (leaveStatus.equals("P") && userRole2.equals("C"))) {
                                valueView.setOnClickListener(new LeaveActionClickListener(this, empId, 5));
                            } else {
                                valueView.setOnClickListener(null);
                            }
                        }
                        viewHolder.container.addView(columnView);
                    }
                    i++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The card is inflated without attaching to parent because RecyclerView adds the view
        // itself; the container stored here is what onBindViewHolder rebuilds.
        LeaveViewHolder holder = new LeaveViewHolder(LayoutInflater.from(context).inflate(R.layout.row_card_container, parent, false));
        holder.container = (LinearLayout) holder.itemView.findViewById(R.id.container);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    /**
     * One record per row; onBindViewHolder reads its json field.
     */
    public ArrayList<JsonResponse> items;
    /**
     * Only the first entry's second value is read, as the column list.
     */
    public ArrayList<LabelPair> approvals;
    public Context context;
    /**
     * Scanned for the REVOKE_OPTION entry that widens who sees the middle action icon.
     */
    public ArrayList<LeaveDashboardConfig> options;
    public ActionListener listener;
    /**
     * Compared with "L" and "C" to choose icons and Status tap handling.
     */
    public String userRole;
    public String employeeName;
    public String reason;
    public String status;
    public String leaveType;
    public String fromDate;
    public String toDate;
    public String appliedOn;

}
