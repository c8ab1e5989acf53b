/*
 * Cells are built in code rather than inflated: each is a vertical, centred LinearLayout holding
 * three centred labels. Binding reads the cell's date from calendar.selector and writes its three
 * texts. A click passes the cell's current position to the selector. The selector can then trigger
 * a partial rebind with the "UPDATE_SELECTOR" payload, which only recolours the cells.
 */
package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.calendar.CalendarManager;
import app.calendar.DayLabels;
import palette.ColorPalette;

/**
 * One cell per date from the calendar's start date to its end date: the day name, the day of
 * month and the month. numberOfDatesOnScreen cells share the width of the calendar view; the
 * picked date takes the primary palette, the others the secondary one.
 */
public final class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DateHolder> {
    public final CalendarManager calendar;
    public final int numberOfDatesOnScreen;

    public CalendarAdapter(CalendarManager calendar, int numberOfDatesOnScreen) {
        this.calendar = calendar;
        // Clamped to at least 1 so the width division in onCreateViewHolder can never divide by
        // zero; 0 or -3 both become 1.
        this.numberOfDatesOnScreen = Math.max(1, numberOfDatesOnScreen);
    }

    @Override
    public int getItemCount() {
        // Both ends are shifted to local wall-clock millis, so a daylight-saving change between
        // them does not shorten the span. toDays truncates, so ends six days apart at the same
        // time of day give 6 and thus 7 cells, and equal dates give 1.
        long days = TimeUnit.MILLISECONDS.toDays(localMillis(calendar.endDate) - localMillis(calendar.startDate));
        return (int) days + 1;
    }

    public static long localMillis(Calendar date) {
        // Adds the calendar's own zone and DST offsets to its UTC millis, giving the local time as
        // if it were UTC.
        return date.getTimeInMillis() + date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET);
    }

    @NonNull
    @Override
    public DateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // The parent's width is 0 before its first layout, so the cell then falls back to wrap
        // content.
        int width = parent.getWidth() / numberOfDatesOnScreen;
        cell.setLayoutParams(new RecyclerView.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DateHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull DateHolder holder, int position) {
        Calendar date = calendar.selector.dateAt(position);
        DayLabels labels = new DayLabels();
        // Locale.US keeps the day and month abbreviations in English whatever the device language.
        labels.firstLabel = new SimpleDateFormat("EEE", Locale.US).format(date.getTime());
        labels.secondLabel = new SimpleDateFormat("dd", Locale.US).format(date.getTime());
        labels.thirdLabel = new SimpleDateFormat("MMM", Locale.US).format(date.getTime());
        holder.dayName.setText(labels.firstLabel);
        holder.dayNumber.setText(labels.secondLabel);
        holder.month.setText(labels.thirdLabel);
        // The position is read when the click happens, not at bind time, because items may move
        // after binding. It is NO_POSITION while the holder is not bound to the adapter.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                calendar.selector.select(at);
            }
        });
        applyColors(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull DateHolder holder, int position, @NonNull List<Object> payloads) {
        // A rebind carrying "UPDATE_SELECTOR" only recolours the cell, keeping its texts and click
        // listener. Any other payload, or none, does a full bind.
        if (payloads.contains("UPDATE_SELECTOR")) {
            applyColors(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void applyColors(DateHolder holder, int position) {
        // A null palette returns early and leaves whatever colours a recycled cell last had.
        ColorPalette palette = position == calendar.selector.selectedPosition
                ? calendar.primaryPalette : calendar.secondaryPalette;
        if (palette == null) {
            return;
        }
        holder.itemView.setBackgroundColor(palette.backgroundColor);
        holder.dayName.setTextColor(palette.textColor);
        holder.dayNumber.setTextColor(palette.textColor);
        holder.month.setTextColor(palette.textColor);
    }

    public static final class DateHolder extends RecyclerView.ViewHolder {
        public final TextView dayName;
        public final TextView dayNumber;
        public final TextView month;

        public DateHolder(LinearLayout cell) {
            // The labels are added top to bottom as day name, day number, month, matching the
            // order of the three texts set in binding.
            super(cell);
            dayName = addLabel(cell);
            dayNumber = addLabel(cell);
            month = addLabel(cell);
        }

        private static TextView addLabel(LinearLayout cell) {
            TextView label = new TextView(cell.getContext());
            label.setGravity(Gravity.CENTER);
            cell.addView(label);
            return label;
        }
    }
}
