/*
 * Shows claim items as rows with a header, two text lines, an optional expense id line and a short
 * name whose colours cycle by position. The constructor fixes the layout to row_colored_claim and
 * keeps the list. getView binds each row from that list through an ItemRowHolder cached in the
 * view's tag. Each colour style sets the name background, the name text colour and the divider
 * background together, so a recycled row does not mix two styles.
 */
package app.trf.attachment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.reimbursement.model.ClaimItem;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import androidx.core.content.ContextCompat;

public final class ColoredRowAdapter extends ArrayAdapter {
    public final int layoutRes;
    public final Context context;
    public final ArrayList items;

    /**
     * context must be an Activity, since getView casts it to get its inflater. The same list backs
     * ArrayAdapter's count and the items field, so positions line up.
     */
    public ColoredRowAdapter(final FragmentActivity context, final ArrayList claims) {
        super(context, R.layout.row_colored_claim, claims);

        layoutRes = R.layout.row_colored_claim;

        new ArrayList<View>();

        this.context = context;
        items = claims;
    }

    /**
     * Reads the item at each position straight from items, which is the list ArrayAdapter also
     * counts.
     */
    public final View getView(int position, View convertView, final ViewGroup parent) {
        ItemRowHolder holder = null;

        // A new view is inflated against parent without being attached, and its lookups are
        // cached. A recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent, false);

            holder = new ItemRowHolder();
            holder.title = (TextView) convertView.findViewById(R.id.rowTitle);
            holder.name = (TextView) convertView.findViewById(R.id.statusName);
            holder.date = (TextView) convertView.findViewById(R.id.dateText);
            holder.count = (TextView) convertView.findViewById(R.id.countText);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.status = (TextView) convertView.findViewById(R.id.statusLabelText);
            holder.detailsRow = (LinearLayout) convertView.findViewById(R.id.rowB);

            convertView.setTag(holder);

        } else {
            holder = (ItemRowHolder) convertView.getTag();
        }

        // items must hold ClaimItem objects. expenseHeader, claimNo and claimDate go into the
        // title, date and count views.
        holder.title.setText(((ClaimItem) items.get(position)).expenseHeader);
        holder.date.setText(((ClaimItem) items.get(position)).claimNo);
        holder.count.setText(((ClaimItem) items.get(position)).claimDate);

        // Both branches set visibility because a recycled view keeps whatever the previous row
        // left. An empty expenseId hides the line, and a null one throws.
        if (((ClaimItem) items.get(position)).expenseId.equals("")) {
            holder.detailsRow.setVisibility(View.GONE);
        } else {
            holder.detailsRow.setVisibility(View.VISIBLE);
            holder.status.setText(((ClaimItem) items.get(position)).expenseId);
        }

        // rows cycle through ten color styles
        int colorIndex = position % 10;

        holder.name.setText(((ClaimItem) items.get(position)).shortDisplayName);

        // ContextCompat.getColor turns the colour resource into a colour value for this context.
        // For example, position 37 gives index 7, which picks name_bg_7, row_color_7 and
        // divider_bg_7.
        switch (colorIndex) {
            case 0:
            case 10:
                holder.name.setBackgroundResource(R.drawable.name_bg_0);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_0));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_0);

                break;
            case 1:
            case 11:
                holder.name.setBackgroundResource(R.drawable.name_bg_1);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_1));


                holder.divider.setBackgroundResource(R.drawable.divider_bg_1);

                break;
            case 2:
            case 12:
                holder.name.setBackgroundResource(R.drawable.name_bg_2);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_2));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_2);

                break;
            case 3:
            case 13:
                holder.name.setBackgroundResource(R.drawable.name_bg_3);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_3));


                holder.divider.setBackgroundResource(R.drawable.divider_bg_3);


                break;
            case 4:
                holder.name.setBackgroundResource(R.drawable.name_bg_4);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_4));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_4);

                break;
            case 5:
                holder.name.setBackgroundResource(R.drawable.name_bg_5);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_5));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_5);

                break;
            case 6:
                holder.name.setBackgroundResource(R.drawable.name_bg_6);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_6));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_6);

                break;
            case 7:
                holder.name.setBackgroundResource(R.drawable.name_bg_7);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_7));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_7);

                break;
            case 8:
                holder.name.setBackgroundResource(R.drawable.name_bg_8);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_8));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_8);

                break;
            case 9:
                holder.name.setBackgroundResource(R.drawable.name_bg_9);

                holder.name.setTextColor(ContextCompat.getColor(context, R.color.row_color_9));

                holder.divider.setBackgroundResource(R.drawable.divider_bg_9);

                break;
        }

        return convertView;
    }
}
