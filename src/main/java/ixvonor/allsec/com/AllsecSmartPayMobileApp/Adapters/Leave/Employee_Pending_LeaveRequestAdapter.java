/*
 * Renders pending LeaveRequest entries from a fixed array into rows of the layout given by
 * layoutResourceId. A LeaveRequestHolder tagged on each row avoids repeated view lookups. Each
 * bind picks the circle background from the row position, then fills leave name, date range, total
 * and day count from data[position]. Because rows are recycled, every property that varies between
 * items is set on every bind, not only at inflation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import core.app.data.model.entity.leave.LeaveRequest;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class Employee_Pending_LeaveRequestAdapter extends ArrayAdapter<LeaveRequest> {
    public int layoutResourceId;
    public Context context;
    /**
     * getView indexes this array directly by position, so it must hold the same items in the same
     * order as the adapter's own list.
     */
    public LeaveRequest[] data = null;
    public ArrayList<String> listItem = new ArrayList<>();

    public Employee_Pending_LeaveRequestAdapter(Context context, int layoutResourceId, LeaveRequest[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LeaveRequestHolder holder = null;

        if(row == null) {
            // The context must be an Activity because it is cast to obtain the inflater.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new LeaveRequestHolder();
            holder.leaveTypeView = (TextView) row.findViewById(R.id.leave_application_pending);
            holder.fromDateView = (TextView) row.findViewById(R.id.date_pending_from);
            holder.toDateView = (TextView) row.findViewById(R.id.to_pending_dates);
            CardView cardView = (CardView) row.findViewById(R.id.card_view);
            holder.typeView = (TextView) row.findViewById(R.id.texttypes_leaves);
            holder.dateToView = (TextView) row.findViewById(R.id.date_to);
            holder.noOfDaysView = (TextView) row.findViewById(R.id.noofdays);
            // This is captured right after inflation, before any colour is applied, so it holds
            // the layout's default background. The final else restores it, so a recycled row
            // coloured for a low position does not keep that colour at position 14 or above.
            holder.typeViewBackground = holder.typeView.getBackground();
            row.setTag(holder);
        }
        else
        {
            // A recycled row already carries its holder, so its cached views are reused and then
            // rebound below.
            holder = (LeaveRequestHolder)row.getTag();
        }

            // The circle colour is chosen on every bind. Positions 0-9 use colours 1-10, and
            // 10-13 wrap to colours 1-4 (position 12 gets colour 3). Position 14 and above get back
            // the layout's default background.
            if (position==0)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
           else if (position==1)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if (position==2)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if (position==3)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else if (position==4)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_5_color);
            }
            else if (position==5)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_6_color);
            }
             else if (position==6)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_7_color);
            }

            else if (position==7)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_8_color);
            }

            else if (position==8)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_9_color);
            }

            else if (position==9)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_10_color);
            }
            else if (position==10)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
           else if (position==11)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if (position==12)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if (position==13)
            {
                holder.typeView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else {
                holder.typeView.setBackground(holder.typeViewBackground);
            }
        // fromDate must be non-null because equals is called on it. A null toDate just compares
        // unequal and takes the date-range branch.
        LeaveRequest picture = data[position];
        final String code, from_date, to_date, total,nofleave,noofDays;
        code = picture.code;
        from_date = picture.fromDate;
        to_date = picture.toDate;
        total = picture.total;
        nofleave = picture.leaveName;
        noofDays = picture.noOfDays;
        // Equal dates show only the start date by hiding dateToView and toDateView; differing
        // dates fill and show both. Visibility is set in both branches because a recycled row may
        // still carry the other state.
        if (from_date.equals(to_date)) {
            //single date
            holder.fromDateView.setText(from_date);
            holder.dateToView.setVisibility(View.GONE);
            holder.toDateView.setVisibility(View.GONE);
        } else {
            holder.fromDateView.setText(from_date);
            holder.toDateView.setText(to_date);
            holder.dateToView.setVisibility(View.VISIBLE);
            holder.toDateView.setVisibility(View.VISIBLE);
        }


        holder.leaveTypeView.setText(nofleave);

        // The circle view shows the total over the background chosen above, and noOfDays goes in
        // its own view.
        holder.typeView.setText(total);
        holder.noOfDaysView.setText(noofDays);


        return row;

    }

    /**
     * There is one holder per inflated row, reached through the row's tag.
     */
    public class LeaveRequestHolder {

        public TextView typeView;
        public Drawable typeViewBackground;
        public TextView leaveTypeView;
        public TextView fromDateView;
        public TextView toDateView;
        public TextView dateToView;
        public TextView noOfDaysView;

    }

}
