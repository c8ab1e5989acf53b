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

/**
 * Shows claim rows with a selection icon and tint. rows supplies the content and items the
 * selection flags, both read by the same position. The two lists must therefore match in length
 * and order. context, rows, items, both tints and layoutRes are assigned from outside, not by the
 * constructor.
 */
public final class StatusListAdapter extends ArrayAdapter {
    public Context context;
    public ArrayList rows;
    public ArrayList items;
    public int defaultTint;
    public int selectedTint;
    public int layoutRes;

    public StatusListAdapter(Context _context, int _layoutRes, List _rows) {
        super(_context, _layoutRes, _rows);
    }

    /**
     * Selects every item whose name equals the given one and clears the rest. Duplicate names all
     * become selected, and no match clears them all. name must be non-null whenever items is
     * non-empty.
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

        // Redraws the rows so the changed flags show.
        this.notifyDataSetChanged();
    }

    public final void clearSelection() {
        for (int i = 0; i < this.items.size(); i++) {
            ((SelectableItem) items.get(i)).selected = false;
        }

        this.notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        DetailRowHolder holder = null;

        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent,
                            false);

            holder = new DetailRowHolder();
            holder.titleView = (TextView) convertView.findViewById(2131362815);
            holder.nameView = (TextView) convertView.findViewById(2131364366);
            holder.dateView = (TextView) convertView.findViewById(2131362351);
            holder.countView = (TextView) convertView.findViewById(2131362485);
            holder.iconView = (TextView) convertView.findViewById(2131364098);
            holder.divider = convertView.findViewById(2131363302);
            holder.rowA = (LinearLayout) convertView.findViewById(2131362493);
            holder.rowC = (LinearLayout) convertView.findViewById(2131362166);
            holder.statusView = (TextView) convertView.findViewById(2131364536);
            holder.rowB = (LinearLayout) convertView.findViewById(2131364544);

            convertView.setTag(holder);

        } else {
            holder = (DetailRowHolder) convertView.getTag();
        }

        // The font asset is loaded on every bind, not only when the row is inflated.
        Typeface font = Typeface.createFromAsset(context
                .getAssets(), "fonts/fontawesome-webfont.ttf");
        holder.iconView.setTypeface(font);

        holder.titleView.setText(((ClaimItem) rows.get(position)).expenseHeader);
        holder.dateView.setText(((ClaimItem) rows.get(position)).claimNo);
        holder.countView.setText(((ClaimItem) rows.get(position)).claimDate);

        // status must be non-null. An empty status hides rowB, and the old status text stays in
        // the hidden view.
        if (((ClaimItem) rows.get(position)).expenseId.equals("")) {
            holder.rowB.setVisibility(View.GONE);
        } else {
            holder.statusView.setText(((ClaimItem) rows.get(position)).expenseId);
            holder.rowB.setVisibility(View.VISIBLE);
        }

        // An empty count hides rowA, but the count text is still set above.
        if (((ClaimItem) rows.get(position)).claimDate.equals("")) {
            holder.rowA.setVisibility(View.GONE);
        } else {
            holder.rowA.setVisibility(View.VISIBLE);
        }

        // rows cycle through ten color styles
        int colorIndex = position % 10;

        holder.nameView.setText(((ClaimItem) rows.get(position)).shortDisplayName);

        // Each index sets the name background, calls m_2.x with a resource id and the name view,
        // and sets the divider background. The three always change together. For example, position
        // 23 gives index 3.
        if (colorIndex == 0) {
            holder.nameView.setBackgroundResource(2131231484);
            com.google.android.material.datepicker.m_2.x(context, 2131099833, holder.nameView);

            holder.divider.setBackgroundResource(2131231505);
        } else if (colorIndex == 1) {
            holder.nameView.setBackgroundResource(2131231485);
            com.google.android.material.datepicker.m_2.x(context, 2131099834, holder.nameView);

            holder.divider.setBackgroundResource(2131231506);
        } else if (colorIndex == 2) {
            holder.nameView.setBackgroundResource(2131231486);
            com.google.android.material.datepicker.m_2.x(context, 2131099835, holder.nameView);

            holder.divider.setBackgroundResource(2131231507);
        } else if (colorIndex == 3) {
            holder.nameView.setBackgroundResource(2131231487);
            com.google.android.material.datepicker.m_2.x(context, 2131099836, holder.nameView);

            holder.divider.setBackgroundResource(2131231508);
        } else if (colorIndex == 4) {
            holder.nameView.setBackgroundResource(2131231488);
            com.google.android.material.datepicker.m_2.x(context, 2131099837, holder.nameView);

            holder.divider.setBackgroundResource(2131231509);
        } else if (colorIndex == 5) {
            holder.nameView.setBackgroundResource(2131231489);
            com.google.android.material.datepicker.m_2.x(context, 2131099838, holder.nameView);

            holder.divider.setBackgroundResource(2131231510);
        } else if (colorIndex == 6) {
            holder.nameView.setBackgroundResource(2131231490);
            com.google.android.material.datepicker.m_2.x(context, 2131099839, holder.nameView);

            holder.divider.setBackgroundResource(2131231511);
        } else if (colorIndex == 7) {
            holder.nameView.setBackgroundResource(2131231491);
            com.google.android.material.datepicker.m_2.x(context, 2131099840, holder.nameView);

            holder.divider.setBackgroundResource(2131231512);
        } else if (colorIndex == 8) {
            holder.nameView.setBackgroundResource(2131231492);
            com.google.android.material.datepicker.m_2.x(context, 2131099841, holder.nameView);

            holder.divider.setBackgroundResource(2131231513);
        } else if (colorIndex == 9) {
            holder.nameView.setBackgroundResource(2131231483);
            com.google.android.material.datepicker.m_2.x(context, 2131099832, holder.nameView);

            holder.divider.setBackgroundResource(2131231504);
        }

        // Both branches set the icon visibility and the tint. A recycled row therefore never
        // carries over the selection look of its previous position.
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
