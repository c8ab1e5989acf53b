/*
 * Binds each pending claim summary to a list row showing its title, code, number, period, name and
 * amount, and colors the row from its position. getView reuses row views through a holder kept in
 * the view tag, then sets every text and color on each call, so a recycled row shows nothing of
 * its earlier claim. The color set is chosen by the position modulo ten, so the look repeats every
 * ten rows.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Approver;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.client.mobile.core.expense.approval.pending.PendingClaim;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_ApproverPendingListAdapter extends ArrayAdapter<PendingClaim> {
    public Context context;
    public int layoutResourceId;
    public ArrayList<PendingClaim> al;
    public ArrayList<String> listItem = new ArrayList<>();

    /**
     * The list is kept by reference in al and also handed to the superclass, so the row count and
     * the bound values come from the same list.
     */
    public ERS_ApproverPendingListAdapter(Context context, int layoutResourceId,
                                          ArrayList<PendingClaim> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PendingItemHolder holder;
        if (row == null) {
            // The context must be an Activity, or this cast throws on the first inflation.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new PendingItemHolder();
            holder.category = (TextView) row.findViewById(R.id.expenceheader);
            holder.text_icon = (TextView) row.findViewById(R.id.texttypes_leaves);
            holder.c_claimno = (TextView) row.findViewById(R.id.claimno);
            holder.c_date = (TextView) row.findViewById(R.id.date);
            holder.userName = (TextView) row.findViewById(R.id.name);
            holder.claimamount = (TextView) row.findViewById(R.id.claimamount);
            // The indicator is held as a plain View because only its background is set.
            holder.list_indicator = row.findViewById(R.id.list_indicator);
            row.setTag(holder);
        } else {
            holder = (PendingItemHolder) row.getTag();
        }
        // The title goes into the circular icon label, which the color switch below styles.
        holder.text_icon.setText(al.get(position).claimTitle);
        holder.category.setText(al.get(position).claimCode);
        holder.c_claimno.setText(al.get(position).claimNumber);
        holder.c_date.setText(al.get(position).period);
        holder.userName.setText(al.get(position).name);
        // Amount, period and claim number are shown exactly as the claim holds them, without
        // formatting.
        holder.claimamount.setText(al.get(position).claimAmount);


        // For any non-negative position pos falls in 0 to 9, so the scheme repeats every ten rows:
        // position 23 gives 3 and uses the fourth set.
        int pos = position % 10;
        // Each case sets the circle background, the text color and the indicator border from one
        // numbered set, so the three always match; since cases 0 to 9 each set all three, a
        // recycled row never keeps the colors of its earlier position.
        switch (pos) {
            // Positions 0, 10, 20 and so on use the first set.
            case 0:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_1_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_1_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_1_border);
                break;
            case 1:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_2_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_2_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_2_border);
                break;
            case 2:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_3_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_3_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_3_border);
                break;
            case 3:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_4_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_4_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_4_border);
                break;
            case 4:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_5_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_5_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_5_border);
                break;
            case 5:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_6_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_6_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_6_border);
                break;
            case 6:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_7_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_7_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_7_border);
                break;
            case 7:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_8_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_8_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_8_border);
                break;
            case 8:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_9_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_9_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_9_border);
                break;
            // The tenth set, used by positions 9, 19, 29 and so on, after which position 10 goes
            // back to the first.
            case 9:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_10_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_10_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_10_border);
                break;
            case 10:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_1_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_1_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_1_border);
                break;
            case 11:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_2_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_2_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_2_border);
                break;
            case 12:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_3_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_3_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_3_border);
                break;
            case 13:
                holder.text_icon.setBackgroundResource(R.drawable.list_circle_strike_4_color);
                holder.text_icon.setTextColor(context.getResources().getColor(R.color.list_4_color));
                holder.list_indicator.setBackgroundResource(R.drawable.list_indicator_4_border);
                break;
        }
        return row;
    }

    /**
     * Holds the looked-up views of one row so a recycled view can be rebound without searching its
     * hierarchy again.
     */
    public class PendingItemHolder {
        public TextView category, c_claimno, c_date, userName, text_icon, claimamount;
        public View list_indicator;
    }
}
