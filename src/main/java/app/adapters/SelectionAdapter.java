/*
 * Shows a list of ItemData records as selectable cards in one of two layouts chosen by kind. Kind
 * 0 fills RowHolder views and reports counts to PendingCancellationFragment; any other kind fills
 * GroupRowHolder views, can hide a second date, and reports to PendingLeaveFragment2. Three
 * Boolean lists run parallel to items with one entry per row: checkedStates holds selection,
 * visibleStates shows or hides each checkbox, and enabledStates shows or hides each status bar.
 * getView binds every row's checkbox to a CheckChangeListener that writes back into checkedStates
 * and updates the count. selectAll and setRowStates change all rows at once and call
 * notifyDataSetChanged, so the list rebinds from these lists.
 */
package app.adapters;

import app.leave2.PendingLeaveFragment2;
import app.leave2.PendingCancellationFragment;
import app.data.ItemData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class SelectionAdapter extends ArrayAdapter
{
    public final int layoutRes;
    public final Context context;
    /**
     * Entry i is row i's selection, created false; CheckChangeListener and selectAll write here,
     * and getView reads it back on every bind.
     */
    public final ArrayList<Boolean> checkedStates;
    /**
     * Created false, so every checkbox starts GONE until setRowStates passes true.
     */
    public final ArrayList<Boolean> visibleStates;
    /**
     * Created true, so status bars start visible; getView uses it only for statusBar visibility.
     */
    public final ArrayList<Boolean> enabledStates;
    /**
     * Same array handed to the ArrayAdapter superclass; a null array throws NullPointerException
     * before the state lists are built.
     */
    public ItemData[] items = null;

    /**
     * 0 selects RowHolder binding, listener kind 0 and PendingCancellationFragment's count; any
     * other value selects GroupRowHolder, listener kind 1 and PendingLeaveFragment2's count.
     */
    public final int kind;

    /**
     * Entries are later read by position, so the state lists must stay as long as items for the
     * adapter's life; no method here adds or removes entries.
     */
    public SelectionAdapter(FragmentActivity context, int layoutRes, ItemData[] items, int kind)
    {
        super(context, layoutRes, items);

        this.kind = kind;

        new ArrayList<>();
        new ArrayList<>();
        this.layoutRes = layoutRes;
        this.context = context;
        this.items = items;

        // Capacity is presized to items.length and the loops below fill each list by add, so all
        // three sizes equal the item count; an empty array leaves them empty.
        this.checkedStates = new ArrayList<>(this.items.length);
        this.visibleStates = new ArrayList<>(this.items.length);
        this.enabledStates = new ArrayList<>(this.items.length);

        for (int j0 = 0; j0 < this.items.length; ++j0)
            this.checkedStates.add(false);
        for (int j0 = 0; j0 < this.items.length; ++j0)
            this.visibleStates.add(false);
        for (int j0 = 0; j0 < this.items.length; ++j0)
            this.enabledStates.add(true);
    }


    /**
     * Writes the given value into every row, asks for a rebind, then counts the true entries, so 5
     * rows with selectAll(true) show "5" and selectAll(false) shows "0". The state list is written
     * directly, so no CheckChangeListener runs for these rows.
     */
    public final void selectAll(boolean checked)
    {
        switch (kind)
        {
            case 0:
            {
                for (int j = 0; j < this.checkedStates.size(); j++)
                {
                    this.checkedStates.set(j, checked);
                }

                // The rebind is needed because the visible checkboxes still show the old states.
                // getView detaches each row's listener before restoring its box, so the rebind
                // does not echo back into the lists.
                notifyDataSetChanged();

                int count = 0;

                for (int i = 0; i < this.checkedStates.size(); i++)
                {
                    if (this.checkedStates.get(i))
                    {
                        count = count + 1;
                    }
                }

                // Kind 0 reports to the same static text view that CheckChangeListener kinds 0 and
                // 3 write.
                PendingCancellationFragment.statusText.setText(Integer.toString(count));

                return;
            }
            default:
            {
                for (int j = 0; j < this.checkedStates.size(); j++)
                {
                    this.checkedStates.set(j, checked);
                }

                notifyDataSetChanged();

                int count = 0;

                for (int i = 0; i < this.checkedStates.size(); i++)
                {
                    if (this.checkedStates.get(i))
                    {
                        count = count + 1;
                    }
                }

                // Other kinds report to PendingLeaveFragment2.statusText, shared with
                // CheckChangeListener kinds 1 and 7.
                PendingLeaveFragment2.statusText.setText(Integer.toString(count));

                return;
            }
        }
    }
    /**
     * Applies one checkbox visibility and one status bar visibility to every row, then rebinds.
     * The loop runs over visibleStates, whose size the constructor makes equal to that of
     * enabledStates. Both kinds run the same steps.
     */
    public final void setRowStates(boolean visible, boolean enabled)
    {
        switch (kind)
        {
            case 0:
            {
                for (int i = 0; i < this.visibleStates.size(); i++)
                {
                    this.visibleStates.set(i, visible);
                    this.enabledStates.set(i, enabled);
                }

                notifyDataSetChanged();
                break;
            }
            default:
            {
                for (int i = 0; i < this.visibleStates.size(); i++)
                {
                    this.visibleStates.set(i, visible);
                    this.enabledStates.set(i, enabled);
                }

                notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * Reuses the row view handed back by the list together with its tagged holder, or inflates
     * layoutRes and stores a new holder as its tag. The tag is cast back to this kind's holder
     * type, so a row view inflated for one kind cannot be rebound by the other.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        View rowView;
        switch (this.kind)
        {
            case 0:
            {
                RowHolder holder;
                if (view == null)
                {
                    // The inflater comes from the context cast to Activity; the constructor takes
                    // a FragmentActivity, so the cast holds.
                    LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();

                    // Inflating with the parent and false sizes the row from the list's layout
                    // params without attaching it, since the list adds the row itself.
                    rowView = inflater.inflate(this.layoutRes, parent, false);

                    holder = new RowHolder();

                    holder.nameText = (TextView) rowView
                            .findViewById(R.id.itemName);

                    holder.codeText = (TextView) rowView
                            .findViewById(R.id.codeText);

                    holder.dateText = (TextView) rowView
                            .findViewById(R.id.dateText);

                    CardView cardView = (CardView) rowView
                            .findViewById(R.id.card);

                    holder.statusBar = (TextView) rowView
                            .findViewById(R.id.statusBar);

                    holder.checkBox = (CheckBox) rowView
                            .findViewById(R.id.cardCheckBox);

                    holder.amountText = (TextView) rowView
                            .findViewById(R.id.amountText);

                    rowView.setTag(holder);
                }
                else
                {
                    rowView = view;

                    holder = (RowHolder) rowView.getTag();

                    // The old listener is removed before setChecked below. Otherwise restoring a
                    // recycled box would fire the listener of the position it showed before and
                    // overwrite that row's state and the shown count.
                    holder.checkBox.setOnCheckedChangeListener(null);
                }

                // the status bar colour is picked by the row position on every bind, so a
                // recycled view takes the colour of the position it now shows
                if (position != 0)
                {
                    // Position 0 is rejected, 1 on hold, 2 closed, 3 frozen, then 4 through 13
                    // run from draft to frozen. Positions above 13 get the layout's
                    // background, which is none.
                    if (position != 1)
                    {
                        if (position != 2)
                        {
                            if (position != 3)
                            {
                                // Position 4 gets the draft drawable, and positions 10 to 13 reuse
                                // the drawables of 0 to 3, so the colour follows the row index,
                                // not item.leaveType.
                                if (position == 4)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.draft_statusbar_drawable);
                                }
                                else if (position == 5)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.approved_statusbar_drawable);
                                }
                                else if (position == 6)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.cancelled_approved_statusbar_drawable);
                                }
                                else if (position == 7)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.cancelled_statusbar_drawable);
                                }
                                else if (position == 8)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.open_statusbar_drawable);
                                }
                                else if (position == 9)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.active_statusbar_drawable);
                                }
                                else if (position == 10)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.rejected_statusbar_drawable);
                                }
                                else if (position == 11)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.on_hold_statusbar_drawable);
                                }
                                else if (position == 12)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.closed_statusbar_drawable);
                                }
                                else if (position == 13)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.frozen_statusbar_drawable);
                                }
                                else
                                {
                                    // Resource 0 clears the background, so a recycled view does
                                    // not keep the colour of the position it showed before.
                                    holder.statusBar.setBackgroundResource(0);
                                }
                            }
                            else
                            {
                                holder.statusBar.setBackgroundResource(R.drawable.frozen_statusbar_drawable);
                            }
                        }
                        else
                        {
                            holder.statusBar.setBackgroundResource(R.drawable.closed_statusbar_drawable);
                        }
                    }
                    else
                    {
                        holder.statusBar.setBackgroundResource(R.drawable.on_hold_statusbar_drawable);
                    }
                }
                else
                {
                    holder.statusBar.setBackgroundResource(R.drawable.rejected_statusbar_drawable);
                }

                // The box is restored while no listener is attached and the new listener goes on
                // afterwards, so this setChecked changes no state.
                holder.checkBox.setChecked(this.checkedStates.get(position));
                // A fresh listener per bind captures the current position, so a toggle always
                // writes to the row now shown.
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 0, this));

                // Visibility is set in both branches, since a recycled row may carry either state
                // from its previous position.
                if (this.visibleStates.get(position))
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.checkBox.setVisibility(View.GONE);
                }

                if ((Boolean) this.enabledStates.get(position))
                {
                    holder.statusBar.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.statusBar.setVisibility(View.GONE);
                }

                // items is read by position: fromDate goes to codeText, toDate to dateText,
                // leaveType to the status bar's text and noDays to amountText.
                ItemData item = this.items[position];
                String name = item.employeeName;
                holder.nameText.setText(name);
                holder.codeText.setText(item.fromDate);
                holder.dateText.setText(item.toDate);
                holder.statusBar.setText(item.leaveType);
                holder.amountText.setText(item.noDays);

                return rowView;
            }
            default:
            {
                // Same reuse and holder tagging as kind 0, with the extra secondaryLabel taken
                // from the view with id labelLayout.
                GroupRowHolder holder;
                if (view == null)
                {
                    LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
                    rowView = inflater.inflate(this.layoutRes, parent, false);

                    holder = new GroupRowHolder();

                    holder.nameText = (TextView) rowView
                            .findViewById(R.id.itemName);

                    holder.codeText = (TextView) rowView
                            .findViewById(R.id.codeText);

                    holder.dateText = (TextView) rowView
                            .findViewById(R.id.dateText);

                    CardView card = (CardView) rowView
                            .findViewById(R.id.card);

                    holder.statusBar = (TextView) rowView
                            .findViewById(R.id.statusBar);

                    holder.checkBox = (CheckBox) rowView
                            .findViewById(R.id.cardCheckBox);

                    holder.secondaryLabel = (TextView) rowView
                            .findViewById(R.id.labelLayout);

                    holder.amountText = (TextView) rowView
                            .findViewById(R.id.amountText);

                    rowView.setTag(holder);
                }
                else
                {
                    rowView = view;

                    holder = (GroupRowHolder) rowView.getTag();

                    // Detached for the same reason as in kind 0: restoring the recycled box must
                    // not fire the previous position's listener.
                    holder.checkBox.setOnCheckedChangeListener(null);
                }

                // the status bar colour is picked by the row position on every bind, as in kind 0
                if (position != 0)
                {
                    if (position != 1)
                    {
                        if (position != 2)
                        {
                            if (position != 3)
                            {
                                if (position == 4)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.draft_statusbar_drawable);
                                }
                                else if (position == 5)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.approved_statusbar_drawable);
                                }
                                else if (position == 6)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.cancelled_approved_statusbar_drawable);
                                }
                                else if (position == 7)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.cancelled_statusbar_drawable);
                                }
                                else if (position == 8)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.open_statusbar_drawable);
                                }
                                else if (position == 9)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.active_statusbar_drawable);
                                }
                                else if (position == 10)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.rejected_statusbar_drawable);
                                }
                                else if (position == 11)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.on_hold_statusbar_drawable);
                                }
                                else if (position == 12)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.closed_statusbar_drawable);
                                }
                                else if (position == 13)
                                {
                                    holder.statusBar.setBackgroundResource(R.drawable.frozen_statusbar_drawable);
                                }
                                else
                                {
                                    // As in kind 0, resource 0 clears a background left by an
                                    // earlier position.
                                    holder.statusBar.setBackgroundResource(0);
                                }
                            }
                            else
                            {
                                holder.statusBar.setBackgroundResource(R.drawable.frozen_statusbar_drawable);
                            }
                        }
                        else
                        {
                            holder.statusBar.setBackgroundResource(R.drawable.closed_statusbar_drawable);
                        }
                    }
                    else
                    {
                        holder.statusBar.setBackgroundResource(R.drawable.on_hold_statusbar_drawable);
                    }
                }
                else
                {
                    holder.statusBar.setBackgroundResource(R.drawable.rejected_statusbar_drawable);
                }

                holder.checkBox.setChecked(this.checkedStates.get(position));
                // Listener kind 1 ties this row's toggles to PendingLeaveFragment2's select-all
                // box and count.
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 1, this));

                if (this.visibleStates.get(position))
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.checkBox.setVisibility(View.GONE);
                }

                if ((Boolean) this.enabledStates.get(position))
                {
                    holder.statusBar.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.statusBar.setVisibility(View.GONE);
                }

                ItemData item = this.items[position];

                String name = item.employeeName;
                holder.nameText.setText(name);

                String code = item.fromDate;
                // equals is called on fromDate, so it must be non-null here; when both fields hold
                // identical strings, only codeText shows.
                String date = item.toDate;

                // show the second value only when it differs from the first
                if (code.equals(date))
                {
                    holder.codeText.setText(code);
                    holder.secondaryLabel.setVisibility(View.GONE);
                    holder.dateText.setVisibility(View.GONE);
                } else
                {
                    holder.codeText.setText(code);
                    holder.dateText.setText(date);
                    // Both branches set the visibility of secondaryLabel and dateText, because a
                    // recycled row may still hide them from an earlier row whose values were
                    // equal.
                    holder.secondaryLabel.setVisibility(View.VISIBLE);
                    holder.dateText.setVisibility(View.VISIBLE);
                }

                // leaveType and noDays fill the same views as in kind 0.
                holder.statusBar.setText(item.leaveType);
                holder.amountText.setText(item.noDays);

                return rowView;
            }
        }
    }
}
