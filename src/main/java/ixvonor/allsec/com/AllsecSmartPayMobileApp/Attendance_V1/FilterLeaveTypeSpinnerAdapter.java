/*
 * Binds each Spinner_Items entry to a CheckedTextView from the platform's multiple-choice row
 * layout. The checked state lives in the entries, not in the views, so bind copies it onto every
 * row whenever a view is made or reused. resetSpinnerItems and setItemChecked change the flags and
 * then notify the adapter; a tap in the drop-down flips the entry's flag and the tapped view
 * directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The filter sheet's status spinner: each entry shows its value with a check mark that follows
 * the entry's selected flag. Tapping an entry in the drop-down toggles it.
 */
public class FilterLeaveTypeSpinnerAdapter extends ArrayAdapter<Spinner_Items> {
    /**
     * The same list that ArrayAdapter holds, so flags changed through it show on the next bind.
     */
    private final List<Spinner_Items> items;

    public FilterLeaveTypeSpinnerAdapter(Context context, int resource, List<Spinner_Items> items) {
        // The row layout is fixed whatever resource is passed; its root is a CheckedTextView,
        // which bind's cast relies on.
        super(context, android.R.layout.simple_list_item_multiple_choice, items);
        this.items = items;
    }

    /** Unchecks every entry. */
    public void resetSpinnerItems() {
        for (Spinner_Items item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /** Checks the entries at the given positions. */
    public void setItemChecked(List<?> positions) {
        for (Object position : positions) {
            // Each position must be an Integer within the list, or the cast or get throws; entries
            // already checked stay checked, so resetSpinnerItems comes first when the set is to be
            // replaced.
            items.get((Integer) position).setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows the same text and check state as the drop-down row.
        return bind(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final Spinner_Items item = items.get(position);
        View view = bind(position, super.getDropDownView(position, convertView, parent));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is updated by hand here because no notifyDataSetChanged follows the
                // toggle.
                item.setSelected(!item.isSelected());
                ((CheckedTextView) v).setChecked(item.isSelected());
            }
        });
        return view;
    }

    private View bind(int position, View view) {
        CheckedTextView text = (CheckedTextView) view;
        text.setText(items.get(position).getValue());
        text.setChecked(items.get(position).isSelected());
        return view;
    }
}
