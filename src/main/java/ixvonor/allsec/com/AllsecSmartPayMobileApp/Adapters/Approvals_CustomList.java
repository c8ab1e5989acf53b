/*
 * Shows leave approval rows from three parallel string arrays. The ArrayAdapter is built over
 * names, so the row count comes from names, and getView binds the same position in names, desc and
 * leaves_rounded to three TextViews. Each row view is recycled through a LeaveViewHolder stored as
 * its tag, so findViewById runs only when a row is first inflated.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allsec.AlsSmartPay.R;

public class Approvals_CustomList extends ArrayAdapter<String> {
    public Activity context;
    public String[] names;
    /**
     * Indexed by the same position as names, so desc and leaves_rounded need at least names.length
     * entries or getView throws ArrayIndexOutOfBoundsException on the last rows.
     */
    public String[] desc;
    public String[] leaves_rounded;

    /**
     * Holds the position of the most recent getView call, and -1 until the first row is bound.
     */
    public int lastPosition = -1;

    public Approvals_CustomList(Activity context,
            String[] names, String[] desc, String[] leaves_rounded) {
        super(context, R.layout.approvals_custom_items, names);
        this.context = context;
        this.names = names;
        this.desc = desc;
        this.leaves_rounded = leaves_rounded;

    }

    private void selectAllFromList(boolean enabled) {
    }

    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Approvals_CustomList.LeaveViewHolder viewHolder;
            final View result;

            if (convertView == null) {

                viewHolder = new Approvals_CustomList.LeaveViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.approvals_custom_items, parent, false);
                viewHolder.leaveApplication = (TextView) convertView.findViewById(R.id.leave_application);
                viewHolder.dateFrom = (TextView) convertView.findViewById(R.id.date_from);
                viewHolder.textLeaves = (TextView) convertView.findViewById(R.id.text_leaves);
                CheckBox x = (CheckBox) convertView.findViewById(R.id.checkall_multiple);
                result = convertView;

                convertView.setTag(viewHolder);
            } else {
                // A recycled row already carries the holder made when it was inflated, so only the
                // three texts are rebound below.
                viewHolder = (Approvals_CustomList.LeaveViewHolder) convertView.getTag();
                result = convertView;
            }

            lastPosition = position;

            viewHolder.leaveApplication.setText(names[position]);
            viewHolder.dateFrom.setText(desc[position]);
            viewHolder.textLeaves.setText(leaves_rounded[position]);

            return result;
        }

    public static class LeaveViewHolder {
        public TextView leaveApplication;
        public TextView dateFrom;
        public TextView textLeaves;
    }

}
