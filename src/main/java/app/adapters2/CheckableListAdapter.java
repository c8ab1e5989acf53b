/*
 * Binds one of three row kinds to a list view, picked by viewType: attendance rows (0), help desk
 * rows (2), and label rows built from LabelParts (type 1 and the default branch). The constructor
 * taking a code string builds label rows; the two array constructors build attendance or help desk
 * rows with every row unchecked, its checkbox hidden and its value badge shown. getView reads
 * per-row Boolean flags from checkStates, selectedStates and, for the array kinds, the list in
 * auxData, so selectAll and hideCheckBoxes change rows by rewriting those flags and calling
 * notifyDataSetChanged. For label rows the checked state follows the item's code through itemsCopy
 * rather than the visible position, and getFilter keeps a MultiFilter in auxData for types 1 and
 * 3.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.actions.MultiFilter;
import app.actions.RowHolder;
import app.adapters.CheckChangeListener;
import app.calendar.model.AttendanceItem;
import model.HelpDeskItem;
import app.leave.LabelParts;
import app.leave.callbacks2.RowViews;
import app.leave2.PendingCancellationFragment;
import app.leave2.PendingLeaveFragment2;
import app.viewholders.HelpDeskRowHolder;
import common.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class CheckableListAdapter extends ArrayAdapter {
    /**
     * For the array constructors, a list with one Boolean per row deciding whether the value badge
     * shows; for types 1 and 3, the MultiFilter that getFilter creates on first call, null until
     * then. Because one field holds both, the list casts in hideCheckBoxes and getView only hold
     * for types 0 and 2.
     */
    public Object auxData;
    /**
     * 0 selects attendance rows, 2 help desk rows, and any other value label rows; it is fixed at
     * construction and drives every switch below.
     */
    public final int viewType;
    /**
     * Per-row checked flags indexed by adapter position, filled only by the array constructors;
     * the label constructor leaves it empty.
     */
    public final ArrayList checkStates;
    /**
     * Snapshot of the list as passed to the label constructor; its order defines the indexes of
     * selectedStates for label rows, while items is what getView reads by position.
     */
    public final ArrayList itemsCopy;
    /**
     * For types 0 and 2, whether each row's checkbox is visible; for label rows, each item's
     * checked state, indexed in itemsCopy order.
     */
    public final ArrayList selectedStates;
    /**
     * The comma-separated code string for label rows, or the AttendanceItem[] or HelpDeskItem[]
     * that getView casts it back to.
     */
    public Serializable data;
    public ArrayList items;
    public final int layoutRes;
    public final Context context;

    /**
     * Builds the label kind; selectedCodes must not be null because split is called on it. auxData
     * stays null and checkStates stays empty here.
     */
    public CheckableListAdapter(int type, BaseActivity activity, String selectedCodes, ArrayList list) {
        super(activity, R.layout.row_check_item, list);
        viewType = type;
        checkStates = new ArrayList();
        selectedStates = new ArrayList();
        layoutRes = R.layout.row_check_item;
        context = activity;
        items = list;
        itemsCopy = new ArrayList();
        itemsCopy.addAll(list);
        data = selectedCodes;

        int index;
        // Gives every item an unchecked slot first, so the set calls below have an index to write
        // to.
        for (index = 0; index < itemsCopy.size(); ++index) {
            selectedStates.add(index, false);
        }

        // Pre-select every item whose code appears in the comma-separated list
        String[] codes = selectedCodes.split(",");

        // Example: items with codes A, B, C and selectedCodes "A,C" give selectedStates [true,
        // false, true]. Matching is exact and case-sensitive, and a code listed twice just sets
        // the same slot again.
        for (index = 0; index < itemsCopy.size(); ++index) {
            String code = ((LabelParts) itemsCopy.get(index)).first;

            for (int codeIndex = 0; codeIndex < codes.length; ++codeIndex) {
                if (code.equals(codes[codeIndex])) {
                    selectedStates.set(index, true);
                }
            }
        }

    }

    /**
     * Checks or unchecks every row, redraws, and shows the checked count on a static TextView of a
     * fragment: PendingCancellationFragment for attendance rows, PendingLeaveFragment2 for every
     * other kind. That static field must already be set, or setText throws.
     */
    public final void selectAll(boolean checked) {
        int count;
        switch (viewType) {
            case 0:
                for (int index = 0; index < checkStates.size(); ++index) {
                    checkStates.set(index, checked);
                }

                notifyDataSetChanged();
                // The recount reads the flags just written, so it is either the row count or 0:
                // with 5 rows, selectAll(true) shows "5" and selectAll(false) shows "0".
                count = 0;

                for (int index = 0; index < checkStates.size(); ++index) {
                    if ((Boolean) checkStates.get(index)) {
                        ++count;
                    }
                }

                PendingCancellationFragment.statusText.setText(Integer.toString(count));
                return;
            default:
                for (int index = 0; index < checkStates.size(); ++index) {
                    checkStates.set(index, checked);
                }

                notifyDataSetChanged();
                count = 0;

                for (int index = 0; index < checkStates.size(); ++index) {
                    if ((Boolean) checkStates.get(index)) {
                        ++count;
                    }
                }

                PendingLeaveFragment2.statusText.setText(Integer.toString(count));
                return;
        }

    }

    /**
     * Clears every selectedStates flag, which hides each checkbox in types 0 and 2, and marks
     * every value badge visible. auxData must be the Boolean list from an array constructor and at
     * least as long as selectedStates; for label rows it is a MultiFilter or null and the cast
     * fails.
     */
    public final void hideCheckBoxes() {

        for (int index = 0; index < selectedStates.size(); ++index) {
            selectedStates.set(index, false);
            ((ArrayList) auxData).set(index, true);
        }

        notifyDataSetChanged();
    }

    @Override
    public final Filter getFilter() {
        // Types 1 and 3 build their MultiFilter on the first call and return the same instance
        // afterwards, type 1 through the one-argument constructor and type 3 through the
        // two-argument one; other types use ArrayAdapter's own filter.
        switch (viewType) {
            case 1:
                if ((MultiFilter) auxData == null) {
                    auxData = new MultiFilter(this);
                }

                return (MultiFilter) auxData;
            case 3:
                if ((MultiFilter) auxData == null) {
                    auxData = new MultiFilter(this, 0);
                }

                return (MultiFilter) auxData;
            default:
                return super.getFilter();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Index into itemsCopy for the label branches; it stays 0 when no code matches, so such a
        // row shows the first item's checked state.
        int match = 0;
        switch (viewType) {
            case 0: {
                View row;
                ItemViewHolder holder;
                // The value background is chosen from the position each time a row is bound,
                // and cycles every 10 rows.
                if (convertView == null) {
                    // attachToRoot is false so the row gets layout params from the list without
                    // being added to it; the list view adds the returned row itself.
                    row = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                    holder = new ItemViewHolder();
                    holder.titleView = (TextView) row.findViewById(R.id.titleView);
                    holder.subtitleView = (TextView) row.findViewById(R.id.subtitleText);
                    holder.statusView = (TextView) row.findViewById(R.id.statusView);
                    CardView card = (CardView) row.findViewById(R.id.card);
                    holder.valueView = (TextView) row.findViewById(R.id.valueView);
                    holder.checkBox = (CheckBox) row.findViewById(R.id.checkBox);
                    LinearLayout layout = (LinearLayout) row.findViewById(R.id.rowContainer);
                    // The holder travels with the row view, so a recycled view is rebound without
                    // findViewById.
                    row.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                    // Drops the listener left from the row this view showed before, so the
                    // setChecked below does not report a change against that old position.
                    holder.checkBox.setOnCheckedChangeListener(null);
                    row = convertView;
                }
                    // Background cycles with the row position
                    switch (position % 10) {
                        case 0:
                            // For example position 23 gives 23 % 10 = 3, so the badge gets
                            // badge_bg_3.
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

                // The checked state from checkStates is restored before the new listener is
                // attached, so restoring it reports nothing.
                holder.checkBox.setChecked((Boolean) checkStates.get(position));
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 3, this));
                // Here selectedStates only decides whether the checkbox is shown, not whether it
                // is checked.
                if ((Boolean) selectedStates.get(position)) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                // auxData is read as the Boolean list, which only the AttendanceItem[] constructor
                // provides for this branch.
                if ((Boolean) ((ArrayList) auxData).get(position)) {
                    holder.valueView.setVisibility(View.VISIBLE);
                } else {
                    holder.valueView.setVisibility(View.GONE);
                }

                // position must be below the array length; the correction out time goes into the
                // status view and the status text into the value badge.
                AttendanceItem att = ((AttendanceItem[]) data)[position];
                String title = att.attendanceDate;
                String detail = att.correctionInTime;
                String code = att.correctionOutTime;
                String kind = att.status;
                holder.titleView.setText(title);
                holder.subtitleView.setText(detail);
                holder.statusView.setText(code);
                holder.valueView.setText(kind);
                return row;
            }
            case 1: {
                View row;
                RowHolder holder;
                if (convertView == null) {
                    row = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                    holder = new RowHolder();
                    holder.labelView = (TextView) row.findViewById(R.id.checkLabel);
                    holder.valueView = (TextView) row.findViewById(R.id.checkValue);
                    holder.hintView = (TextView) row.findViewById(R.id.checkHint);
                    holder.statusView = (TextView) row.findViewById(R.id.checkStatus);
                    holder.checkBox = (CheckBox) row.findViewById(R.id.a_check);
                    row.setTag(holder);
                } else {
                    holder = (RowHolder) convertView.getTag();
                    row = convertView;
                }

                // items is read by position, so after filtering the position refers to the
                // filtered list, not to itemsCopy.
                holder.labelView.setText(((LabelParts) items.get(position)).first);
                holder.valueView.setText(((LabelParts) items.get(position)).second);
                holder.hintView.setText(((LabelParts) items.get(position)).third);
                holder.statusView.setText(((LabelParts) items.get(position)).fourth);
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 5, this));
                String code = ((LabelParts) items.get(position)).first;

                // Find the item's index in the unfiltered list
                for (int index = 0; index < itemsCopy.size(); ++index) {
                    if (((LabelParts) itemsCopy.get(index)).first.equals(code)) {
                        match = index;
                        break;
                    }
                }

                // Example: itemsCopy codes A, B, C and items [C]; position 0 gives code C, match
                // 2, so the box shows selectedStates[2].
                holder.checkBox.setChecked((Boolean) selectedStates.get(match));
                return row;
            }
            case 2: {
                View row;
                HelpDeskRowHolder holder;
                if (convertView == null) {
                    // Help desk rows inflate the layout passed to their constructor and bind the
                    // extra category and quantity views.
                    row = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                    holder = new HelpDeskRowHolder();
                    holder.titleView = (TextView) row.findViewById(R.id.titleView);
                    holder.subtitleView = (TextView) row.findViewById(R.id.subtitleText);
                    TextView statusView = (TextView) row.findViewById(R.id.statusView);
                    CardView card = (CardView) row.findViewById(R.id.card);
                    holder.valueView = (TextView) row.findViewById(R.id.valueView);
                    holder.checkBox = (CheckBox) row.findViewById(R.id.checkBox);
                    TextView extraView = (TextView) row.findViewById(R.id.extraText);
                    holder.detailView = (TextView) row.findViewById(R.id.categoryText);
                    holder.countView = (TextView) row.findViewById(R.id.quantityText);
                    row.setTag(holder);
                } else {
                    holder = (HelpDeskRowHolder) convertView.getTag();
                    // Same reason as in the attendance branch: the old listener must not see the
                    // state restored below.
                    holder.checkBox.setOnCheckedChangeListener(null);
                    row = convertView;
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

                // Checked state from checkStates, restored before the listener for this position
                // is attached.
                holder.checkBox.setChecked((Boolean) checkStates.get(position));
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 7, this));
                if ((Boolean) selectedStates.get(position)) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                if ((Boolean) ((ArrayList) auxData).get(position)) {
                    holder.valueView.setVisibility(View.VISIBLE);
                } else {
                    holder.valueView.setVisibility(View.GONE);
                }

                // ticketNo goes to the category view, priority into the value badge and the
                // trimmed timeDelay into the quantity view.
                HelpDeskItem item = ((HelpDeskItem[]) data)[position];
                String title = item.subject;
                String subtitle = item.description;
                String detail = item.ticketNo;
                String category = item.priority;
                // Drops a trailing ".0" from the text, e.g. "3.0" becomes "3". timeDelay must not be null.
                String quantity = item.timeDelay.endsWith(".0")
                        ? item.timeDelay.substring(0, item.timeDelay.length() - 2) : item.timeDelay;
                holder.titleView.setText(title);
                holder.subtitleView.setText(subtitle);
                holder.detailView.setText(detail);
                holder.valueView.setText(category);
                holder.countView.setText(quantity);
                return row;
            }
            // Handles type 3 and any other value besides 0, 1 and 2, binding the same four
            // LabelParts texts as type 1 through RowViews.
            default: {
                View row;
                RowViews holder;
                if (convertView == null) {
                    row = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                    holder = new RowViews();
                    holder.titleView = (TextView) row.findViewById(R.id.checkLabel);
                    holder.subtitleView = (TextView) row.findViewById(R.id.checkValue);
                    holder.dateView = (TextView) row.findViewById(R.id.checkHint);
                    holder.amountView = (TextView) row.findViewById(R.id.checkStatus);
                    holder.selectBox = (CheckBox) row.findViewById(R.id.a_check);
                    row.setTag(holder);
                } else {
                    holder = (RowViews) convertView.getTag();
                    row = convertView;
                }

                holder.titleView.setText(((LabelParts) items.get(position)).first);
                holder.subtitleView.setText(((LabelParts) items.get(position)).second);
                holder.dateView.setText(((LabelParts) items.get(position)).third);
                holder.amountView.setText(((LabelParts) items.get(position)).fourth);
                holder.selectBox.setOnCheckedChangeListener(new CheckChangeListener(position, 8, this));
                String code = ((LabelParts) items.get(position)).first;

                // Find the item's index in the unfiltered list
                for (int index = 0; index < itemsCopy.size(); ++index) {
                    if (((LabelParts) itemsCopy.get(index)).first.equals(code)) {
                        match = index;
                        break;
                    }
                }

                holder.selectBox.setChecked((Boolean) selectedStates.get(match));
                return row;
            }
        }
    }

    /**
     * Help desk kind: every row starts unchecked, checkbox hidden and value badge shown. items and
     * itemsCopy stay empty, and data ends as entries.
     */
    public CheckableListAdapter(FragmentActivity activity, int layout, HelpDeskItem[] entries) {
        super(activity, layout, entries);
        viewType = 2;
        data = null;
        items = new ArrayList();
        itemsCopy = new ArrayList();
        layoutRes = layout;
        context = activity;
        data = entries;
        // The constructor argument is only a capacity; the loops below add the flags, leaving
        // exactly one per entry in each list.
        checkStates = new ArrayList(((HelpDeskItem[]) data).length);
        selectedStates = new ArrayList(((HelpDeskItem[]) data).length);
        auxData = new ArrayList(((HelpDeskItem[]) data).length);

        int index;
        for (index = 0; index < ((HelpDeskItem[]) data).length; ++index) {
            checkStates.add(false);
        }

        for (index = 0; index < ((HelpDeskItem[]) data).length; ++index) {
            selectedStates.add(false);
        }

        for (index = 0; index < ((HelpDeskItem[]) data).length; ++index) {
            ((ArrayList) auxData).add(true);
        }
    }

    /**
     * Attendance kind with the fixed row_attendance_item layout and the same starting flags as the
     * help desk constructor.
     */
    public CheckableListAdapter(FragmentActivity activity, AttendanceItem[] entries) {
        super(activity, R.layout.row_attendance_item, entries);
        viewType = 0;
        data = null;
        items = new ArrayList();
        itemsCopy = new ArrayList();
        layoutRes = R.layout.row_attendance_item;
        context = activity;
        data = entries;
        checkStates = new ArrayList(((AttendanceItem[]) data).length);
        selectedStates = new ArrayList(((AttendanceItem[]) data).length);
        auxData = new ArrayList(((AttendanceItem[]) data).length);

        int index;
        for (index = 0; index < ((AttendanceItem[]) data).length; ++index) {
            checkStates.add(false);
        }

        for (index = 0; index < ((AttendanceItem[]) data).length; ++index) {
            selectedStates.add(false);
        }

        for (index = 0; index < ((AttendanceItem[]) data).length; ++index) {
            ((ArrayList) auxData).add(true);
        }

    }
}
