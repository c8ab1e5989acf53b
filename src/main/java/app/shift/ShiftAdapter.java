/*
 * Binds a list of shift rows to a RecyclerView. Each row shows the date, the day and the shift
 * details. The adapter holds the caller's list itself, not a copy, so the count and the bound rows
 * follow any change the caller makes once the adapter is notified. A holder looks up its three
 * text views once when it is created, and binding then only sets their text.
 */
package app.shift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.shift.model.ShiftItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Shows the shift rows of the chosen period, one row per date with its day and shift details.
 * The list is the caller's own; the caller refreshes the adapter after changing it.
 */
public final class ShiftAdapter extends RecyclerView.Adapter<ShiftAdapter.ShiftHolder> {
    public final Context context;
    public final ArrayList<ShiftItem> items;

    public ShiftAdapter(Context context, ArrayList<ShiftItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ShiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the layout params are applied.
        View row = LayoutInflater.from(context).inflate(R.layout.shift_list_item, parent, false);
        return new ShiftHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftHolder holder, int position) {
        // position must be below getItemCount, which is read from the live list.
        ShiftItem item = items.get(position);
        holder.shiftDate.setText(item.shiftDate);
        holder.shiftDay.setText(item.shiftDay);
        holder.shiftDetails.setText(item.shiftDetails);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ShiftHolder extends RecyclerView.ViewHolder {
        public final TextView shiftDate;
        public final TextView shiftDay;
        public final TextView shiftDetails;

        public ShiftHolder(View row) {
            super(row);
            shiftDate = row.findViewById(R.id.shift_date);
            shiftDay = row.findViewById(R.id.shift_day);
            shiftDetails = row.findViewById(R.id.shift_details);
        }
    }
}
