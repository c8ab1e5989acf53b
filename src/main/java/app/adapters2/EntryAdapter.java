/*
 * Shows attendance rows with per-row flags held in four parallel Boolean lists, one slot per
 * entry: checkedStates gives the checkbox's final checked state, rowChecked shows the value badge,
 * imageVisible shows the image and checkVisible shows the checkbox. selectAll and setAllFlags
 * rewrite those lists and call notifyDataSetChanged, and getView reads them back on each bind.
 * Each row also gets a CheckChangeListener and an image click handler built with its position and
 * this adapter.
 */
package app.adapters2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters.CheckChangeListener;
import app.calendar.model.AttendanceItem;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EntryAdapter extends ArrayAdapter<Object> {
    public Context context;
    public AttendanceItem[] entries;
    public int layoutRes;
    public ArrayList checkedStates;
    public ArrayList imageVisible;
    public ArrayList checkVisible;
    public ArrayList rowChecked;
    /**
     * The text fields below are overwritten on every getView call, so they hold the most recently
     * bound row, not any particular position.
     */
    public String titleText;
    public String codeText;
    public String valueText;
    public String nameText;
    public String detailText;
    public String kindText;
    public String subtitleText;
    public String extraA;
    public String extraB;
    public String extraC;

    /**
     * Keeps the context, the row layout and the rows, and builds the four flag lists sized to
     * the rows, each flag off.
     */
    public EntryAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutRes = resource;
        // objects must really be an AttendanceItem[]; an Object[] that merely holds
        // AttendanceItems fails this cast.
        this.entries = (AttendanceItem[]) objects;
        this.checkedStates = new ArrayList(objects.length);
        this.imageVisible = new ArrayList(objects.length);
        this.checkVisible = new ArrayList(objects.length);
        this.rowChecked = new ArrayList(objects.length);
        for (int index = 0; index < objects.length; index++) {
            this.checkedStates.add(Boolean.FALSE);
            this.imageVisible.add(Boolean.FALSE);
            this.checkVisible.add(Boolean.FALSE);
            this.rowChecked.add(Boolean.FALSE);
        }
    }

    /**
     * Checks or unchecks every row and writes the count to the static
     * PendingAttendanceFragment.headerText, which must already be set; the count is the row count
     * or 0.
     */
    public final void selectAll(boolean checked) {

        int count;
        // count serves first as the loop index and is reset to 0 before it counts.
        for (count = 0; count < checkedStates.size(); ++count) {
            checkedStates.set(count, checked);
        }

        notifyDataSetChanged();
        count = 0;

        for (int index = 0; index < checkedStates.size(); ++index) {
            if ((Boolean) checkedStates.get(index)) {
                ++count;
            }
        }

        PendingAttendanceFragment.headerText.setText(Integer.toString(count));
    }

    /**
     * imageVisible bounds the loop, which covers the other two lists because the constructor gives
     * all four the same length; checkedStates is left as it is.
     */
    public final void setAllFlags(boolean checked, boolean imageShown, boolean checkShown) {

        for (int index = 0; index < imageVisible.size(); ++index) {
            rowChecked.set(index, checked);
            imageVisible.set(index, imageShown);
            checkVisible.set(index, checkShown);
        }

        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder2 holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new RowViewHolder2();
            holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleText);
            holder.detailView = (TextView) convertView.findViewById(R.id.statusView);
            CardView card = (CardView) convertView.findViewById(R.id.card);
            holder.valueView = (TextView) convertView.findViewById(R.id.valueView);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            holder.imageView = (ImageView) convertView.findViewById(R.id.entryImage);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.rowContainer);
            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder2) convertView.getTag();
            // Drops the old row's listener so the setChecked calls below do not report against
            // that row's position.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
            // Background cycles with the row position
            switch (position % 10) {
                case 0:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_0);
                    break;
                case 1:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_1);
                    break;
                case 2:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_2);
                    break;
                case 3:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_3);
                    break;
                case 4:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_4);
                    break;
                case 5:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_5);
                    break;
                case 6:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_6);
                    break;
                case 7:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_7);
                    break;
                case 8:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_8);
                    break;
                case 9:
                    holder.valueView.setBackgroundResource(R.drawable.badge_bg_9);
                    break;
            }

        // rowChecked sets the box first, but checkedStates overrides it further down, so
        // checkedStates is what shows; rowChecked also decides the value badge's visibility.
        holder.checkBox.setChecked((Boolean) rowChecked.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 4, this));
        if ((Boolean) imageVisible.get(position)) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        if ((Boolean) rowChecked.get(position)) {
            holder.valueView.setVisibility(View.VISIBLE);
        } else {
            holder.valueView.setVisibility(View.GONE);
        }

        if ((Boolean) checkVisible.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        if ((Boolean) checkedStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Only the date, correction in and out times and status reach the views; the actual times
        // and remarks stay in the fields, and titleText copies the correction in time.
        AttendanceItem entry = entries[position];
        nameText = entry.attendanceDate;
        subtitleText = entry.correctionInTime;
        detailText = entry.correctionOutTime;
        codeText = entry.actualInTime;
        kindText = entry.actualOutTime;
        titleText = subtitleText;
        extraA = null;
        extraB = null;
        extraC = null;
        valueText = entry.remarks;
        String badge = entry.status;
        holder.titleView.setText(nameText);
        holder.subtitleView.setText(subtitleText);
        holder.detailView.setText(detailText);
        holder.valueView.setText(badge);
        // A fresh handler on each bind replaces the old one, so a recycled view's image reports
        // its current position.
        holder.imageView.setOnClickListener(new MultiActionClickListener(position, 1, this));
        return convertView;
    }
}
