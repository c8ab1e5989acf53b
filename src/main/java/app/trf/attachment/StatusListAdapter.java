/*
 * Shows claim items in a selectable list. Each row has a header, two text lines, optional expense
 * id and date lines, and a colour-styled short name, and a selected row shows the icon with
 * selectedTint on rowC. rows supplies the claim text, while items holds SelectableItem flags at
 * the same positions. Those lists, context, layoutRes and both tints are public fields set after
 * construction. selectMatching and clearSelection change only the flags and call
 * notifyDataSetChanged, so the list redraws through getView.
 */
package app.trf.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reimbursement.model.ClaimItem;
import app.reimbursement.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import androidx.core.content.ContextCompat;

public final class StatusListAdapter extends ArrayAdapter {
    public Context context;
    public ArrayList rows;
    public ArrayList items;
    public int defaultTint;
    public int selectedTint;
    public int layoutRes;

    /**
     * The list passed here sets ArrayAdapter's count, while getView reads rows and items, so both
     * need an entry at every counted position.
     */
    public StatusListAdapter(Context _context, int _layoutRes, List _rows) {
        super(_context, _layoutRes, _rows);
    }

    /**
     * Selects every item whose name equals the argument and unselects the rest. Duplicates are all
     * selected, and no match leaves none selected. For example, names A, B, A with "A" selects
     * positions 0 and 2. A null argument throws once items is non-empty.
     */
    public final void selectMatching(final String name) {
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            SelectableItem item = (SelectableItem) this.items.get(i);
            if (name.equals(item.name)) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            i += 1;
        }

        // The redraw makes getView show the new flags.
        this.notifyDataSetChanged();
    }

    /**
     * Unselects every item, then redraws. An empty list only redraws.
     */
    public final void clearSelection() {
        for (int i = 0; i < this.items.size(); i++) {
            ((SelectableItem) items.get(i)).selected = false;
        }

        this.notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        DetailRowHolder holder = null;

        // context must be an Activity for its inflater. A new view caches its lookups in a
        // DetailRowHolder, and a recycled view reuses that holder.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent,
                            false);

            holder = new DetailRowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.rowTitle);
            holder.nameView = (TextView) convertView.findViewById(R.id.statusName);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateText);
            holder.countView = (TextView) convertView.findViewById(R.id.countText);
            holder.iconView = (TextView) convertView.findViewById(R.id.iconText);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.rowA = (LinearLayout) convertView.findViewById(R.id.rowA);
            holder.rowC = (LinearLayout) convertView.findViewById(R.id.rowC);
            holder.statusView = (TextView) convertView.findViewById(R.id.statusLabelText);
            holder.rowB = (LinearLayout) convertView.findViewById(R.id.rowB);

            convertView.setTag(holder);

        } else {
            holder = (DetailRowHolder) convertView.getTag();
        }

        // The icon font is created from assets on every bind.
        Typeface font = Typeface.createFromAsset(context
                .getAssets(), "fonts/fontawesome-webfont.ttf");
        holder.iconView.setTypeface(font);

        // rows must hold ClaimItem objects. expenseHeader, claimNo and claimDate go into the
        // title, date and count views.
        holder.titleView.setText(((ClaimItem) rows.get(position)).expenseHeader);
        holder.dateView.setText(((ClaimItem) rows.get(position)).claimNo);
        holder.countView.setText(((ClaimItem) rows.get(position)).claimDate);

        // An empty expenseId hides rowB, and otherwise the id is shown there. Both branches set
        // visibility so a recycled view does not keep the last row's state.
        if (((ClaimItem) rows.get(position)).expenseId.equals("")) {
            holder.rowB.setVisibility(View.GONE);
        } else {
            holder.statusView.setText(((ClaimItem) rows.get(position)).expenseId);
            holder.rowB.setVisibility(View.VISIBLE);
        }

        // An empty claimDate hides rowA, though its text was still set above.
        if (((ClaimItem) rows.get(position)).claimDate.equals("")) {
            holder.rowA.setVisibility(View.GONE);
        } else {
            holder.rowA.setVisibility(View.VISIBLE);
        }

        // rows cycle through ten color styles
        int colorIndex = position % 10;

        holder.nameView.setText(((ClaimItem) rows.get(position)).shortDisplayName);

        // Each index sets the name background, sets the name view's text colour from a resource id,
        // and sets the divider background. The three always change together. For example, position
        // 23 gives index 3.
        if (colorIndex == 0) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_0);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_0));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_0);
        } else if (colorIndex == 1) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_1);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_1));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_1);
        } else if (colorIndex == 2) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_2);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_2));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_2);
        } else if (colorIndex == 3) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_3);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_3));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_3);
        } else if (colorIndex == 4) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_4);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_4));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_4);
        } else if (colorIndex == 5) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_5);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_5));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_5);
        } else if (colorIndex == 6) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_6);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_6));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_6);
        } else if (colorIndex == 7) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_7);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_7));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_7);
        } else if (colorIndex == 8) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_8);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_8));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_8);
        } else if (colorIndex == 9) {
            holder.nameView.setBackgroundResource(R.drawable.name_bg_9);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.row_color_9));

            holder.divider.setBackgroundResource(R.drawable.divider_bg_9);
        }

        // Selection state is reset on every bind so a recycled view does not keep another row's
        // look. For example, after selectMatching("A"), each row whose item is named A shows the
        // icon on a selectedTint background.
        if (((SelectableItem) this.items.get(position)).selected) {
            holder.iconView.setVisibility(View.VISIBLE);

            holder.rowC.setBackgroundTintList(ColorStateList
                    .valueOf(this.selectedTint));
        } else {
            holder.iconView.setVisibility(View.GONE);

            holder.rowC.setBackgroundTintList(ColorStateList.valueOf(this.defaultTint));
        }

        return convertView;
    }
}
