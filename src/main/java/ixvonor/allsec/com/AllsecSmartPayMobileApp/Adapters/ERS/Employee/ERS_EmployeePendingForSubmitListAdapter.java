/*
 * Shows employee ERS claims as list rows where at most one claim (or every claim sharing the
 * chosen claim number) is marked selected. The constructor stores the items in al and builds
 * checkedal, a parallel list of ClaimSelection entries that all start unchecked. getView fills
 * each row from al and takes the tick icon and background tint from checkedal at the same
 * position. make_ers_selection_id and un_Select_All change only checkedal, then call
 * notifyDataSetChanged so the list redraws its rows through getView.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.app.core.base.ers.list.model.ClaimSelection;
import shared.app.core.base.ers.list.model.ErsClaimItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_EmployeePendingForSubmitListAdapter extends ArrayAdapter<ErsClaimItem> {

    public Context context;

    public int layoutResourceId;

    /**
     * Both colours are resolved once in the constructor; getView tints selected rows with
     * selected_background_tint_color and other rows with bg_color.
     */
    public int selected_background_tint_color;
    public int bg_color;

    public ArrayList<String> listItem = new ArrayList<String>();
    /**
     * Holds the same items list the constructor passes to the superclass; getView reads each row's
     * fields from it by position.
     */
    public ArrayList<ErsClaimItem> al;

    /**
     * One entry per claim, in the same order as al, so checkedal.get(position) is the selection
     * state of row position; it is built only in the constructor, so it matches al only while al
     * keeps its size and order.
     */
    public ArrayList<ClaimSelection> checkedal;

    public ERS_EmployeePendingForSubmitListAdapter(Context context, int layoutResourceId, ArrayList<ErsClaimItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = items;

        checkedal = new ArrayList<>();
        // Each claim starts unselected and keeps its claimNo, which make_ers_selection_id matches
        // against.
        for (int i = 0; i < items.size(); i++) {
            checkedal.add(new ClaimSelection(items.get(i).claimNo,false));
        }

        bg_color = ThemeUtils.getColorFromAttr(context, R.attr.bg_color);
        selected_background_tint_color = context.getResources().getColor(R.color.selected_background_tint_color);
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View row1 = convertView;
        final PendingSubmitViewHolder holder;

        if (row1 == null) {
            // The cast requires the constructor's context to be an Activity; any other Context
            // throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row1 = inflater.inflate(layoutResourceId, parent, false);

            holder = new PendingSubmitViewHolder();
            holder.expenseHeader = (TextView) row1.findViewById(R.id.expenceheader);
            holder.typeLeaves = (TextView) row1.findViewById(R.id.texttypes_leaves);
            holder.claimNo = (TextView) row1.findViewById(R.id.claimno);
            holder.date = (TextView) row1.findViewById(R.id.date);
            holder.selectIcon = (TextView) row1.findViewById(R.id.select_tv);
            holder.listIndicator = (View) row1.findViewById(R.id.list_indicator);
            holder.dateLayout = (LinearLayout) row1.findViewById(R.id.date_ll);
            holder.backgroundLayout = (LinearLayout) row1.findViewById(R.id.background_ll);
            holder.trfNo = (TextView) row1.findViewById(R.id.trf_no);
            holder.trfNoLayout = (LinearLayout) row1.findViewById(R.id.trfno_ll);

            row1.setTag(holder);
        } else {
            holder = (PendingSubmitViewHolder) row1.getTag();

        }

        // The select icon draws its text with the icon font from the app assets, which is loaded
        // again on each bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        holder.selectIcon.setTypeface(font);

        holder.expenseHeader.setText(al.get(position).expenseHeader);
        holder.claimNo.setText(al.get(position).claimNo);
        holder.date.setText(al.get(position).date);

        // trfNo must be non-null. An empty value hides trfNoLayout, and both branches set
        // visibility so a recycled row never keeps the previous item's state.
        if(al.get(position).trfNo.equals(""))
        {
            holder.trfNoLayout.setVisibility(View.GONE);
        }
        else
        {
            holder.trfNo.setText(al.get(position).trfNo);
            holder.trfNoLayout.setVisibility(View.VISIBLE);
        }

        // An empty date hides dateLayout; the text was already set above, so only its visibility
        // depends on this test.
        if(al.get(position).date.equals(""))
            holder.dateLayout.setVisibility(View.GONE);
        else
            holder.dateLayout.setVisibility(View.VISIBLE);

        holder.typeLeaves.setText(al.get(position).typeShort);

        // rows cycle through ten colour styles
        switch (position%10) {
            // Example: position 13 gives 13 % 10 = 3, so that row uses the list_4 circle, text
            // colour and indicator; positions 0 and 10 share style 1.
            case 0:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_1_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_1_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_1_border);
                break;

            case 1:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_2_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_2_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_2_border);
                break;

            case 2:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_3_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_3_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_3_border);
                break;

            case 3:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_4_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_4_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_4_border);
                break;

            case 4:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_5_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_5_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_5_border);
                break;

            case 5:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_6_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_6_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_6_border);
                break;

            case 6:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_7_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_7_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_7_border);
                break;

            case 7:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_8_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_8_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_8_border);
                break;

            case 8:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_9_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_9_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_9_border);
                break;

            case 9:
                holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_10_color);
                holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_10_color));
                holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_10_border);
                break;
        }

        // The tick icon shows only on selected rows. Below Lollipop the method returns after
        // setting the icon, because setBackgroundTintList exists only from API 21; those devices
        // get no tint change.
        if (checkedal.get(position).checked) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return row1;
            }
            holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(selected_background_tint_color));
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return row1;
            }
            // Unselected rows are set back to bg_color explicitly; otherwise a recycled row that
            // was selected would keep the selected tint.
            holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(bg_color));
        }

        return row1;
    }

    /**
     * Caches one inflated row's child views, stored as the row's tag, so getView skips repeated
     * findViewById lookups.
     */
    static class PendingSubmitViewHolder {
        TextView expenseHeader;
        TextView typeLeaves;
        TextView claimNo;
        TextView date;
        TextView selectIcon;
        View listIndicator;
        LinearLayout dateLayout;
        LinearLayout backgroundLayout;
        LinearLayout trfNoLayout;
        TextView trfNo;
    }

    /**
     * Checks every entry whose claimNo equals ers and clears all the others, so the selection
     * moves to the new claim. With claims A, B and C and ers "B", only B ends checked. ers must be
     * non-null, and a value that matches no claim leaves nothing selected.
     */
    public void make_ers_selection_id(String ers) {
        for (int i = 0; i < checkedal.size(); i++) {
            if (ers.equals(checkedal.get(i).claimNo))
                checkedal.get(i).checked = true;
            else
                checkedal.get(i).checked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every selection and redraws, so all rows lose the tick and, from Lollipop on, get the
     * bg_color tint.
     */
    public void un_Select_All() {
        for (int i = 0; i < checkedal.size(); i++) {
            checkedal.get(i).checked = false;
        }
        notifyDataSetChanged();
    }


}
