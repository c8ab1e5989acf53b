/*
 * Fills a list view with pending help desk tickets from the data array, reusing row views through
 * a PendingRowHolder stored as the view tag. Three Boolean lists, sized to the array in the
 * constructor and indexed by row position, keep each row's checked state, checkbox visibility and
 * badge visibility, so a recycled row redraws from them rather than from its own widgets. Checking
 * a row, or checkAll, writes the selected total into the static ApproverViews.selectedCountText.
 * checkAll and checkBoxImageview change every row at once and call notifyDataSetChanged to redraw.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.HelpDesk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import model.HelpDeskItem;
import app.hr.mobile.shared.approver.screens.ApproverViews;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HelpDeskPendingAdapter extends ArrayAdapter<HelpDeskItem> {
    public Context context;
    public int layoutResourceId;
    public ArrayList<String> listItem=new ArrayList<>();
    public HelpDeskItem data[] = null;

    public ArrayList<HelpDeskItem> myhealthgetset;

    /**
     * Checked state per row. getView indexes this list and the two below by position, so all three
     * must stay as long as data.
     */
    public ArrayList<Boolean> positionArray;
    public ArrayList<Boolean> checkboxArray;
    public ArrayList<Boolean> imageviewArray;

    public ArrayList<String> selectedStringss = new ArrayList<>();

    @NotNull
    @Override
    public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
        final PendingRowHolder holder;
        if(convertView==null){

            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater=((Activity)context).getLayoutInflater();
            convertView=inflater.inflate(layoutResourceId,parent,false);

            holder=new PendingRowHolder();

            holder.leaveApplication =(TextView)convertView.findViewById(R.id.leave_application_pending);
            holder.dateFrom =(TextView)convertView.findViewById(R.id.date_pending_from);
            TextView dateFromTo = (TextView)convertView.findViewById(R.id.to_pending_dates);
            CardView cardView = (CardView)convertView.findViewById(R.id.card_view);
            holder.leaves = (TextView)convertView.findViewById(R.id.text_leaves);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkall_multiple);
            TextView dateTo = (TextView)convertView.findViewById(R.id.date_to);
            holder.timeDelay = (TextView)convertView.findViewById(R.id.timedelay);
            holder.ticketNos = (TextView)convertView.findViewById(R.id.ticket_nos);

            convertView.setTag(holder);
        }else
        {

            holder = (PendingRowHolder)convertView.getTag();

            // The recycled view's listener still holds the position it was last bound to, and
            // detaching it keeps the setChecked call below from writing this row's state into that
            // old position.
            holder.checkBox.setOnCheckedChangeListener(null);
        }


        // Badge colour cycles with the row position
        int badgeSlot = position % 10;
        // position is never negative, so badgeSlot is 0 to 9 and one branch always runs; position
        // 23 gives slot 3 and list_circle_solid_4_color.
        if (badgeSlot == 0) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_1_color);
        } else if (badgeSlot == 1) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_2_color);
        } else if (badgeSlot == 2) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_3_color);
        } else if (badgeSlot == 3) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_4_color);
        } else if (badgeSlot == 4) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_5_color);
        } else if (badgeSlot == 5) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_6_color);
        } else if (badgeSlot == 6) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_7_color);
        } else if (badgeSlot == 7) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_8_color);
        } else if (badgeSlot == 8) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_9_color);
        } else if (badgeSlot == 9) {
            holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_10_color);
        }

        // The stored state is applied before the new listener is attached, so restoring it is not
        // treated as a user change.
        holder.checkBox.setChecked(positionArray.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The listener captures this call's position, which is why the old listener must
                // be removed when the view is reused.
                if (isChecked == true){
                    positionArray.set(position, true);

                }else {
                    // Unchecking a row clears the "check all" box without triggering it
                    ApproverViews.checkAllBox.setOnCheckedChangeListener(null);
                    ApproverViews.checkAllBox.setChecked(false);
                    // The listener is detached for the setChecked(false) above because calling
                    // checkAll(false) there would clear every row; it is then put back so a later
                    // tap on the box still checks or clears all rows.
                    ApproverViews.checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            checkAll(isChecked);

                        }
                    });
                    positionArray.set(position, false);

                }

                // The total is recounted over all rows on every change; states true, false, true
                // give "2".
                int count = 0;


                for (int i = 0; i < positionArray.size(); i++) {
                    boolean checked = positionArray.get(i);
                    if (checked)
                        count++;
                }
                ApproverViews.selectedCountText.setText(Integer.toString(count));

            }
        });
        // checkboxArray starts all false, so checkboxes stay hidden until checkBoxImageview(true,
        // ...) is called.
        if(checkboxArray.get(position)==true)
            holder.checkBox.setVisibility(View.VISIBLE);
        else
            holder.checkBox.setVisibility(View.GONE);

        if(imageviewArray.get(position)==true)
            holder.leaves.setVisibility(View.VISIBLE);
        else
            holder.leaves.setVisibility(View.GONE);


        HelpDeskItem myhealth = data[position];

        String leaveApplications = myhealth.title;
        String dateFrom = myhealth.createdDate;
        String timesDelay = myhealth.timeDelay;
        String statues = myhealth.status;
        // replace removes every ".0" in the ticket number, so "1024.0" becomes "1024"; a null
        // ticketNo throws NullPointerException.
        String ticketNo = myhealth.ticketNo.replace(".0","");

        holder.leaveApplication.setText(leaveApplications);
        holder.dateFrom.setText(dateFrom);
        holder.timeDelay.setText(timesDelay);
        holder.leaves.setText(statues);
        holder.ticketNos.setText(ticketNo);

        return convertView;
    }

    /**
     * Passing the array to ArrayAdapter makes getCount equal data.length. The lists start with no
     * row checked, checkboxes hidden and badges shown; an empty array leaves all three empty.
     */
    public HelpDeskPendingAdapter(Context context, int layoutResourceId, HelpDeskItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        positionArray =new ArrayList<Boolean>(data.length);

        checkboxArray = new ArrayList<>(data.length);

        imageviewArray = new ArrayList<>(data.length);

        for (int i=0;i<this.data.length;i++){
            positionArray.add(false);
        }
        for (int i=0;i<this.data.length;i++){
            checkboxArray.add(false);
        }

        for (int i=0;i<this.data.length;i++){
            imageviewArray.add(true);
        }

    }

    public static class PendingRowHolder {

        public TextView leaveApplication,dateFrom,leaves,timeDelay,ticketNos;
        public CheckBox checkBox;

    }
    /**
     * Sets every row to isChecked and redraws, so visible checkboxes pick up the new state in
     * getView. The count written afterwards is the row total when checking and 0 when clearing,
     * and writing it throws NullPointerException if ApproverViews.selectedCountText is null.
     */
    public void checkAll( boolean isChecked) {
        for (int i = 0; i < positionArray.size(); i++) {

            positionArray.set(i, isChecked);

        }
        notifyDataSetChanged();

        int count = 0;

        for (int i = 0; i < positionArray.size(); i++) {
            boolean checked = positionArray.get(i);
            if (checked)
                count++;
        }
        ApproverViews.selectedCountText.setText(Integer.toString(count));
    }
    /**
     * Applies the same checkbox and badge visibility to all rows. The loop bound comes from
     * checkboxArray alone and relies on imageviewArray having the same length, which the
     * constructor gives it.
     */
    public void checkBoxImageview(boolean checkbox, boolean imageview) {
        for (int i = 0; i < this.checkboxArray.size(); i++) {

            checkboxArray.set(i, checkbox);

            imageviewArray.set(i,imageview);

        }


        notifyDataSetChanged();
    }
}
