/*
 * Binds a list of ExpenseItem records to rows of layout_color_row, filling six text views per row
 * and colouring the badge and a side indicator by row position. getView inflates a row only when
 * no recycled view is offered. It keeps that row's views in an ItemHolder stored as the view's
 * tag, and on reuse reads them back from that tag. The texts always come from the list given to
 * the constructor, read at the requested position, and the colours repeat every ten rows.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import header.ExpenseItem;

import java.util.ArrayList;

public final class ColorRowAdapter extends ArrayAdapter {

    /**
     * Layout inflated for each new row; the constructor always sets it to layout_color_row.
     */
    public final int layoutId;
    /**
     * The list passed to the constructor and also handed to ArrayAdapter, held raw and cast back
     * to ExpenseItem at each read; getView indexes it directly instead of going through getItem.
     */
    public final ArrayList items;

    /**
     * Must be an Activity, since getView casts it to reach the layout inflater; the constructor's
     * FragmentActivity parameter guarantees this. It is also used to resolve the badge text
     * colours.
     */
    public final Context context;

    /**
     * Gives ArrayAdapter the same layout and list, so the superclass's row count follows this
     * list's size and every position getView receives indexes into it.
     */
    public ColorRowAdapter(FragmentActivity context, ArrayList<ExpenseItem> items) {
        super(context, R.layout.layout_color_row, items);

        new ArrayList<ExpenseItem>();

        this.layoutId = R.layout.layout_color_row;
        this.context = context;
        this.items = items;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;

        View view;

        // A null convertView means no recycled row is available, so one is inflated against parent
        // but not attached, because the list attaches the returned view itself.
        if (convertView == null) {

            view = ((Activity) context)
                    .getLayoutInflater()
                    .inflate(layoutId, parent, false);

            holder = new ItemHolder();

            holder.title = view.findViewById(R.id.color_title);
            holder.badge = view.findViewById(R.id.color_badge);

            holder.amount = view.findViewById(R.id.color_amount);

            holder.status = view.findViewById(R.id.color_status);
            holder.value = view.findViewById(R.id.color_value);

            holder.date = view.findViewById(R.id.color_date);

            holder.indicator = view.findViewById(R.id.indicator);

            // Stored as the tag so a recycled row skips the seven findViewById lookups; the else
            // branch below depends on every inflated row having been tagged here.
            view.setTag(holder);

        } else {

            holder = (ItemHolder) convertView.getTag();
            view = convertView;
        }

        // All six texts are set on every call, including for reused rows, so no text from the item
        // the row showed before is left behind.
        holder.badge.setText(((ArrayList<ExpenseItem>) items).get(position).shortDesc);
        holder.title.setText(((ArrayList<ExpenseItem>) items).get(position).employeeName);
        holder.amount.setText(((ArrayList<ExpenseItem>) items).get(position).claimAmount);
        holder.status.setText(((ArrayList<ExpenseItem>) items).get(position).approvalStatus);
        holder.value.setText(((ArrayList<ExpenseItem>) items).get(position).expenseType);
        holder.date.setText(((ArrayList<ExpenseItem>) items).get(position).submissionDate);

        int n;
        // Picks one of ten colour sets by position. For example, position 23 gives 3 and uses
        // rect_color_4, color_4 and indicator_4, while positions 9, 19, 29 and so on use the
        // unnumbered set.
        n = position % 10;

        switch (n) {

            case 0:
                // The badge background, badge text colour and indicator change together, so a
                // recycled row does not keep one of them from a different colour set.
                holder.badge.setBackgroundResource(R.drawable.rect_color_1);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_1));
                holder.indicator.setBackgroundResource(R.drawable.indicator_1);
                break;

            case 1:
                holder.badge.setBackgroundResource(R.drawable.rect_color_2);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_2));
                holder.indicator.setBackgroundResource(R.drawable.indicator_2);
                break;


            case 2:
                holder.badge.setBackgroundResource(R.drawable.rect_color_3);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                holder.indicator.setBackgroundResource(R.drawable.indicator_3);
                break;

            case 3:
                holder.badge.setBackgroundResource(R.drawable.rect_color_4);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_4));
                holder.indicator.setBackgroundResource(R.drawable.indicator_4);
                break;

            case 4:
                holder.badge.setBackgroundResource(R.drawable.rect_color_5);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_5));
                holder.indicator.setBackgroundResource(R.drawable.indicator_5);
                break;

            case 5:
                holder.badge.setBackgroundResource(R.drawable.rect_color_6);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_6));
                holder.indicator.setBackgroundResource(R.drawable.indicator_6);
                break;

            case 6:
                holder.badge.setBackgroundResource(R.drawable.rect_color_7);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_7));
                holder.indicator.setBackgroundResource(R.drawable.indicator_7);
                break;

            case 7:
                holder.badge.setBackgroundResource(R.drawable.rect_color_8);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_8));
                holder.indicator.setBackgroundResource(R.drawable.indicator_8);
                break;

            case 8:
                holder.badge.setBackgroundResource(R.drawable.rect_color_9);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_9));
                holder.indicator.setBackgroundResource(R.drawable.indicator_9);
                break;

            case 9:
                holder.badge.setBackgroundResource(R.drawable.rect_color);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color));
                holder.indicator.setBackgroundResource(R.drawable.indicator);
                break;

            case 10:
                holder.badge.setBackgroundResource(R.drawable.rect_color_1);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_1));
                holder.indicator.setBackgroundResource(R.drawable.indicator_1);
                break;

            case 11:
                holder.badge.setBackgroundResource(R.drawable.rect_color_2);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_2));
                holder.indicator.setBackgroundResource(R.drawable.indicator_2);
                break;


            case 12:
                holder.badge.setBackgroundResource(R.drawable.rect_color_3);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                holder.indicator.setBackgroundResource(R.drawable.indicator_3);
                break;

            case 13:
                holder.badge.setBackgroundResource(R.drawable.rect_color_4);
                holder.badge.setTextColor(ContextCompat.getColor(context, R.color.color_4));
                holder.indicator.setBackgroundResource(R.drawable.indicator_4);
                break;
        }

        return view;

    }
}
