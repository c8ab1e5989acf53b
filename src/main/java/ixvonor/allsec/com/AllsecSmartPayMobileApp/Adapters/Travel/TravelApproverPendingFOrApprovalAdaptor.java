/*
 * Shows travel approval records as list rows and tracks which row is selected in checkedal, a
 * parallel list of CheckedTravelItem entries keyed by each record's claimId and built once in the
 * constructor. getView fills a new or recycled row from the record at its position, colors the
 * status text by its value, picks one of ten color sets from the position, and shows the select
 * mark and a tinted background for a checked entry. make_Trf_selection_id and un_Select_All change
 * the checked flags and then call notifyDataSetChanged so the list redraws with the new selection.
 * Because checkedal is read by row position, al must keep the size and order it had at
 * construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Travel;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobile.app.core.shared.model.travel.CheckedTravelItem;
import mobile.app.core.shared.model.travel.TravelApproverRecord;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class TravelApproverPendingFOrApprovalAdaptor extends ArrayAdapter<TravelApproverRecord> {
    /**
     * Must be an Activity, because getView casts it to obtain the layout inflater.
     */
    public Context context;
    /**
     * Row layout given to the superclass and inflated in getView; it must contain every view id
     * that getView looks up.
     */
    public int layoutResourceId;
    /**
     * The list passed to the superclass, read by position in getView.
     */
    public ArrayList<TravelApproverRecord> al;
    /**
     * Selection flags, each at the same index as its record in al.
     */
    public ArrayList<CheckedTravelItem> checkedal;

    /**
     * Tint for unselected rows, read from the current theme's bg_color attribute;
     * selected_background_tint_color below comes from a fixed color resource instead.
     */
    public int bg_color;
    public int selected_background_tint_color;

    public TravelApproverPendingFOrApprovalAdaptor(@NonNull Context context, int layoutResourceId, ArrayList<TravelApproverRecord> al) {
        super(context, layoutResourceId, al);

        this.al = al;
        this.context = context;
        this.layoutResourceId = layoutResourceId;

        // One selection entry per record, initially unselected
        checkedal = new ArrayList<CheckedTravelItem>();
        // Index i here and the position in getView refer to the same record, so a record added to
        // al later has no matching flag for checkedal.get(position) to read.
        for (int i = 0; i < al.size(); i++)
        {
            CheckedTravelItem mTravelItem = new CheckedTravelItem(al.get(i).claimId, false);
            checkedal.add(mTravelItem);
        }

        bg_color = ThemeUtils.getColorFromAttr(context, R.attr.bg_color);
        selected_background_tint_color = context.getResources().getColor(R.color.selected_background_tint_color);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        TravelApproverViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new TravelApproverViewHolder();

            holder.shortcodeView = row.findViewById(R.id.shortcode_tv);
            holder.empNameView = row.findViewById(R.id.emp_name);
            holder.dateView = row.findViewById(R.id.date_tv);
            holder.statusView = row.findViewById(R.id.status_tv);
            holder.empIdView = row.findViewById(R.id.emp_id);
            holder.selectView = row.findViewById(R.id.select_tv);
            holder.claimIdView = row.findViewById(R.id.claim_id);
            holder.indicatorView = row.findViewById(R.id.list_indicator);
            holder.backgroundLayout = row.findViewById(R.id.background_ll);
            // Keeping the holder on the row lets a recycled row skip the findViewById calls in the
            // else branch.
            row.setTag(holder);
        } else {
            holder = (TravelApproverViewHolder) row.getTag();
        }

        // The select mark is rendered in the font-awesome typeface loaded from the app's assets,
        // applied again on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        holder.selectView.setTypeface(font);

        holder.shortcodeView.setText(al.get(position).shortCode);
        holder.empNameView.setText(al.get(position).empName);
        holder.dateView.setText(al.get(position).date);
        holder.statusView.setText(al.get(position).status);
        // Matching is exact and case-sensitive, and each of the four known values sets its own
        // fixed text color; status must not be null or equals throws.
        if(al.get(position).status.equals("Saved"))
        {
            holder.statusView.setTextColor(Color.parseColor("#3595D9"));
        }
        else if(al.get(position).status.equals("Pending"))
        {
            holder.statusView.setTextColor(Color.parseColor("#FEA988"));
        }
        else if(al.get(position).status.equals("Approved"))
        {
            holder.statusView.setTextColor(Color.parseColor("#169E16"));
        }
        else if(al.get(position).status.equals("Rejected"))
        {
            holder.statusView.setTextColor(Color.parseColor("#F1692C"));
        }

        // Both ids get a fixed label in front, so claimId 42 is shown as Claim 42.
        holder.empIdView.setText("Emp ID "+al.get(position).empId);
        holder.claimIdView.setText("Claim "+al.get(position).claimId);

        // Cycles through ten color sets by position: positions 3, 13 and 23 all give data 3 and
        // use the list_4 circle, text color and indicator border, and adjacent rows always land on
        // different sets.
        int data = position % 10;
        if (data == 0)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_1_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_1_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_1_border);
        }
        else if (data == 1)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_2_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_2_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_2_border);
        }
        else if (data == 2)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_3_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_3_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_3_border);
        }
        else if (data == 3)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_4_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_4_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_4_border);
        }
        else if (data == 4)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_5_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_5_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_5_border);
        }
        else if (data == 5)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_6_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_6_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_6_border);
        }
        else if (data == 6)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_7_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_7_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_7_border);
        }
        else if (data == 7)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_8_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_8_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_8_border);
        }
        else if (data == 8)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_9_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_9_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_9_border);
        }
        else if (data == 9)
        {
            holder.shortcodeView.setBackgroundResource(R.drawable.list_circle_strike_10_color);
            holder.shortcodeView.setTextColor(context.getResources().getColor(R.color.list_10_color));
            holder.indicatorView.setBackgroundResource(R.drawable.list_indicator_10_border);
        }

        // Both branches set visibility and tint, so a recycled row does not keep the selection
        // look of the record it showed before; below Lollipop no tint is applied and only the
        // select mark shows the state.
        if (checkedal.get(position).checked)
        {
            holder.selectView.setVisibility(View.VISIBLE);
            // Tint the row background to show the selection state
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(selected_background_tint_color));
        }
        else
        {
            holder.selectView.setVisibility(View.GONE);
            // Tint the row background to show the selection state
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(bg_color));
        }

        return row;
    }

    /**
     * Sets checked on every entry whose id equals trf_id and clears all others, so with unique ids
     * at most one record stays selected; here the ids are claim ids. An id with no match leaves
     * nothing selected, a null trf_id throws, and the redraw call lets visible rows pick up the
     * change.
     */
    public void make_Trf_selection_id(String trf_id)
    {
        for (int i = 0; i < checkedal.size(); i++)
        {
            if (trf_id.equals(checkedal.get(i).id))
                checkedal.get(i).checked = true;
            else
                checkedal.get(i).checked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every flag and redraws, leaving the list with no selection.
     */
    public void un_Select_All()
    {
        for (int j = 0; j < checkedal.size(); j++)
        {
            checkedal.get(j).checked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one inflated row, found once and reused for as long as that row is
     * recycled.
     */
    public class TravelApproverViewHolder {
        public TextView shortcodeView;
        public TextView empNameView;
        public TextView dateView;
        public TextView statusView;
        public TextView empIdView;
        public TextView selectView;
        public TextView claimIdView;
        public View indicatorView;
        public LinearLayout backgroundLayout;
    }

}
