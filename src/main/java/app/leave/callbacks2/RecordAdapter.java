/*
 * Shows each leave record as a card made of label/value rows. The column list comes from the first
 * entry of columnConfigs as a pipe-separated string, and each record's JSON supplies the values.
 * Only columns present in the JSON get a row. getItemViewType returns the position, so every
 * position has its own view type and a holder is never rebound to another position. The childCount
 * check in onBindViewHolder therefore builds each card only once.
 */
package app.leave.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.JsonResponse;
import app.employee.LabelPair;

import java.util.ArrayList;

import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RecordAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Only the first LabelPair is read, and its second value lists the columns.
     */
    public ArrayList columnConfigs;

    public ArrayList records;

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final int getItemViewType(int position) {
        // A distinct type for each position stops RecyclerView from recycling a built card into
        // another position, which the build-once check in onBindViewHolder relies on.
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        ArrayList columnConfigs = this.columnConfigs;
        // A holder that already has rows is left untouched, so rebinding never refreshes the shown
        // values.
        if(viewHolder.container.getChildCount() == 0) {
            try {
                // For example, "Req. ID|Leave Type|No of Days" yields three columns in that order.
                // With no configs, the empty string splits into one empty column name.
                String[] columns = (columnConfigs.size() > 0 ? ((LabelPair)columnConfigs.get(0)).second : "").split("\\|");
                JSONObject json = ((JsonResponse)records.get(position)).json;

                for(int k = 0;k < columns.length;k++) {
                    String column = columns[k];

                    if(json.has(column)) {
                        View row = ((Activity)context).getLayoutInflater().inflate(R.layout.row_leave_field, null);

                        TextView titleView = (TextView)row.findViewById(R.id.keyLabel);
                        TextView valueView = (TextView)row.findViewById(R.id.valueTextView);
                        AppCompatImageView icon1View = (AppCompatImageView)row.findViewById(R.id.actionApprove);
                        AppCompatImageView icon2View = (AppCompatImageView)row.findViewById(R.id.actionReject);
                        AppCompatImageView icon3View = (AppCompatImageView)row.findViewById(R.id.actionInfo);
                        AppCompatImageView icon4View = (AppCompatImageView)row.findViewById(R.id.actionDelete);
                        CheckBox checkBox = (CheckBox)row.findViewById(R.id.a_check);
                        LinearLayout nameLayout = (LinearLayout)row.findViewById(R.id.valueLayout);
                        LinearLayout valueLayout = (LinearLayout)row.findViewById(R.id.actionLayout);

                        titleView.setText(column);
                        // Only the label/value part of the row is shown, and the action area stays
                        // hidden.
                        nameLayout.setVisibility(View.VISIBLE);
                        valueLayout.setVisibility(View.GONE);

                        String value = json.getString(column);

                        // The text "null", which getString returns for a JSON null, is shown as
                        // blank.
                        if(value.equals("null")) value = "";

                        valueView.setText(value);
                        valueView.setVisibility(View.VISIBLE);
                        viewHolder.container.addView(row);
                    }
                }
            }

            catch(Exception e) {
                // An exception stops adding further rows for this record, but rows already added
                // stay in the card.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_card_container, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        // The container is found once here, so binding can append rows to it directly.
        viewHolder.container = (LinearLayout)itemView.findViewById(R.id.container);
        return viewHolder;
    }
}
