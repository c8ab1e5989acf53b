/*
 * Binds list rows in one of two layouts, chosen by the constructor used. The four-array
 * constructor sets mode 0 and shows three strings per row from parallel String arrays indexed by
 * position. The FragmentActivity constructor sets mode 1 and shows an ItemData list with an edit
 * or view icon and a coloured badge. Both paths in getView reuse a recycled row through its tag
 * holder and inflate and look up views only when no row is passed in. The Object fields change
 * meaning with mode, so getView casts each back to what the active constructor stored.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import data.ItemData;

import form.ExpenseViewHolder;

import java.util.ArrayList;

public final class RowAdapter extends ArrayAdapter {
    // 0: three string arrays, 1: list of ItemData rows with an action icon
    public final int mode;
    // mode 0: last bound position, mode 1: row layout resource
    public int selectedIndex;
    /**
     * Mode 1: the action name, "edit" or "view", that picks the row icon; mode 0: the activity.
     */
    public final Object action;
    /**
     * Mode 0: first-column strings; mode 1: the FragmentActivity whose inflater builds rows.
     */
    public final Object primary;
    /**
     * Mode 0: second-column strings; mode 1: a new empty list.
     */
    public final Object secondary;
    /**
     * Mode 0: third-column strings; mode 1: the ItemData rows, the same list handed to
     * ArrayAdapter.
     */
    public final Object tertiary;

    /**
     * Mode 1 constructor; the row layout id is stored in selectedIndex and inflated from there in
     * getView.
     */
    public RowAdapter(FragmentActivity activity, ArrayList items, String action) {
        super(activity, R.layout.row_travel_expense, items);
        this.mode = 1;
        this.secondary = new ArrayList();
        this.selectedIndex = R.layout.row_travel_expense;
        this.primary = activity;
        this.tertiary = items;
        this.action = action;
    }

    /**
     * A null view is inflated once and tagged with its holder, and later calls reuse the tag. A
     * recycled view must therefore come from this adapter in the same mode, or the cast of getTag
     * fails.
     */
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0:
                final ItemViewHolder itemViewHolder;
                if (view == null) {
                    itemViewHolder = new ItemViewHolder();
                    view = LayoutInflater.from(getContext()).inflate(R.layout.row_three_text_check, viewGroup, false);
                    itemViewHolder.firstText = (TextView) view.findViewById(R.id.text_1);
                    itemViewHolder.secondText = (TextView) view.findViewById(R.id.text_2);
                    itemViewHolder.thirdText = (TextView) view.findViewById(R.id.text_3);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    view.setTag(itemViewHolder);
                } else {
                    itemViewHolder = (ItemViewHolder) view.getTag();
                }
                // Records the position being bound and is overwritten on each call, so it holds
                // the last row drawn, not a user choice.
                this.selectedIndex = i;
                // All three arrays use the same position. secondary and tertiary must be at least
                // as long as primary, whose length sets the row count, or an
                // ArrayIndexOutOfBoundsException follows.
                itemViewHolder.firstText.setText(((String[]) this.primary)[i]);
                itemViewHolder.secondText.setText(((String[]) this.secondary)[i]);
                itemViewHolder.thirdText.setText(((String[]) this.tertiary)[i]);
                return view;
            default:
                ExpenseViewHolder expenseViewHolder;
                if (view == null) {
                    view = ((Activity) ((Context) this.primary)).getLayoutInflater().inflate(this.selectedIndex, viewGroup, false);
                    expenseViewHolder = new ExpenseViewHolder();
                    expenseViewHolder.fromPlaceView = (TextView) view.findViewById(R.id.fromPlace);
                    expenseViewHolder.toPlaceView = (TextView) view.findViewById(R.id.toPlace);
                    expenseViewHolder.dateRangeView = (TextView) view.findViewById(R.id.dateRange);
                    expenseViewHolder.timeRangeView = (TextView) view.findViewById(R.id.timeRange);
                    expenseViewHolder.purposeView = (ImageView) view.findViewById(R.id.purpose);
                    // The icon is set only when a row is inflated; since action never changes,
                    // recycled rows keep the right icon. Any other action leaves the layout's own
                    // image.
                    String actionName = (String) this.action;
                    ImageView imageView;
                    int imageRes;
                    if (actionName.equals("edit")) {
                        imageView = expenseViewHolder.purposeView;
                        imageRes = R.drawable.ic_row_edit;
                        imageView.setImageResource(imageRes);
                    } else if (actionName.equals("view")) {
                        imageView = expenseViewHolder.purposeView;
                        imageRes = R.drawable.ic_row_view;
                        imageView.setImageResource(imageRes);
                    }
                    view.setTag(expenseViewHolder);
                } else {
                    expenseViewHolder = (ExpenseViewHolder) view.getTag();
                }
                // The texts are rebound on every call because a recycled row may have shown
                // another position.
                expenseViewHolder.fromPlaceView.setText(((ItemData) ((ArrayList) this.tertiary).get(i)).fromPlace);
                expenseViewHolder.toPlaceView.setText(((ItemData) ((ArrayList) this.tertiary).get(i)).toPlace);
                expenseViewHolder.dateRangeView.setText(((ItemData) ((ArrayList) this.tertiary).get(i)).dateRange);
                View backgroundView;
                int backgroundRes;
                // The badge background cycles every ten rows: position 23 gives 3 and badge_bg_3,
                // and position 30 gives 0 and badge_bg_0.
                switch (i % 10) {
                    case 0:
                    case 10:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_0;
                        break;
                    case 1:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_1;
                        break;
                    case 2:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_2;
                        break;
                    case 3:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_3;
                        break;
                    case 4:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_4;
                        break;
                    case 5:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_5;
                        break;
                    case 6:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_6;
                        break;
                    case 7:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_7;
                        break;
                    case 8:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_8;
                        break;
                    case 9:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_9;
                        break;
                    case 11:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_1;
                        break;
                    case 12:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_2;
                        break;
                    case 13:
                        backgroundView = expenseViewHolder.timeRangeView;
                        backgroundRes = R.drawable.badge_bg_3;
                        break;
                    default:
                        return view;
                }
                backgroundView.setBackgroundResource(backgroundRes);
                return view;
        }
    }

    /**
     * Mode 0 constructor; ArrayAdapter counts rows from primaryValues, and selectedIndex stays -1
     * until the first row is bound.
     */
    public RowAdapter(Activity activity, String[] primaryValues, String[] secondaryValues, String[] tertiaryValues) {
        super(activity, R.layout.row_three_text_check, primaryValues);
        this.mode = 0;
        this.selectedIndex = -1;
        this.action = activity;
        this.primary = primaryValues;
        this.secondary = secondaryValues;
        this.tertiary = tertiaryValues;
    }
}
