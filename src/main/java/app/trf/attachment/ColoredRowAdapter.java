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

/**
 * Claim list drawn with a fixed layout and a cycling color per row. It has no selection state.
 */
public final class ColoredRowAdapter extends ArrayAdapter {
    public final int layoutRes;
    public final Context context;
    public final ArrayList items;

    /**
     * The same fixed layout is passed to super and stored for getView. The context must be an
     * Activity, because getView casts it to get the inflater.
     */
    public ColoredRowAdapter(final FragmentActivity context, final ArrayList claims) {
        super(context, 2131558765, claims);

        layoutRes = 2131558765;

        new ArrayList<View>();

        this.context = context;
        items = claims;
    }

    public final View getView(int position, View convertView, final ViewGroup parent) {
        ItemRowHolder holder = null;

        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent, false);

            holder = new ItemRowHolder();
            holder.title = (TextView) convertView.findViewById(2131362815);
            holder.name = (TextView) convertView.findViewById(2131364366);
            holder.date = (TextView) convertView.findViewById(2131362351);
            holder.count = (TextView) convertView.findViewById(2131362485);
            holder.divider = convertView.findViewById(2131363302);
            holder.status = (TextView) convertView.findViewById(2131364536);
            holder.detailsRow = (LinearLayout) convertView.findViewById(2131364544);

            convertView.setTag(holder);

        } else {
            holder = (ItemRowHolder) convertView.getTag();
        }

        holder.title.setText(((ClaimItem) items.get(position)).expenseHeader);
        holder.date.setText(((ClaimItem) items.get(position)).claimNo);
        holder.count.setText(((ClaimItem) items.get(position)).claimDate);

        // An empty status hides detailsRow. The status text is set only when the row is shown, so
        // a hidden recycled row keeps old, unseen text. status must be non-null.
        if (((ClaimItem) items.get(position)).expenseId.equals("")) {
            holder.detailsRow.setVisibility(View.GONE);
        } else {
            holder.detailsRow.setVisibility(View.VISIBLE);
            holder.status.setText(((ClaimItem) items.get(position)).expenseId);
        }

        // rows cycle through ten color styles
        int colorIndex = position % 10;

        holder.name.setText(((ClaimItem) items.get(position)).shortDisplayName);

        // Uses the same ten resource sets as StatusListAdapter, so an item at a given position
        // looks alike in both lists. For example, position 13 gives index 3.
        switch (colorIndex) {
            case 0:
            case 10:
                holder.name.setBackgroundResource(2131231484);

                com.google.android.material.datepicker.m_2.x(context, 2131099833, holder.name);

                holder.divider.setBackgroundResource(2131231505);

                break;
            case 1:
            case 11:
                holder.name.setBackgroundResource(2131231485);

                com.google.android.material.datepicker.m_2.x(context, 2131099834, holder.name);


                holder.divider.setBackgroundResource(2131231506);

                break;
            case 2:
            case 12:
                holder.name.setBackgroundResource(2131231486);

                com.google.android.material.datepicker.m_2.x(context, 2131099835, holder.name);

                holder.divider.setBackgroundResource(2131231507);

                break;
            case 3:
            case 13:
                holder.name.setBackgroundResource(2131231487);

                com.google.android.material.datepicker.m_2.x(context, 2131099836, holder.name);


                holder.divider.setBackgroundResource(2131231508);


                break;
            case 4:
                holder.name.setBackgroundResource(2131231488);

                com.google.android.material.datepicker.m_2.x(context, 2131099837, holder.name);

                holder.divider.setBackgroundResource(2131231509);

                break;
            case 5:
                holder.name.setBackgroundResource(2131231489);

                com.google.android.material.datepicker.m_2.x(context, 2131099838, holder.name);

                holder.divider.setBackgroundResource(2131231510);

                break;
            case 6:
                holder.name.setBackgroundResource(2131231490);

                com.google.android.material.datepicker.m_2.x(context, 2131099839, holder.name);

                holder.divider.setBackgroundResource(2131231511);

                break;
            case 7:
                holder.name.setBackgroundResource(2131231491);

                com.google.android.material.datepicker.m_2.x(context, 2131099840, holder.name);

                holder.divider.setBackgroundResource(2131231512);

                break;
            case 8:
                holder.name.setBackgroundResource(2131231492);

                com.google.android.material.datepicker.m_2.x(context, 2131099841, holder.name);

                holder.divider.setBackgroundResource(2131231513);

                break;
            case 9:
                holder.name.setBackgroundResource(2131231483);

                com.google.android.material.datepicker.m_2.x(context, 2131099832, holder.name);

                holder.divider.setBackgroundResource(2131231504);

                break;
        }

        return convertView;
    }
}
