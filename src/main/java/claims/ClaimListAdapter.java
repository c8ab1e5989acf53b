/*
 * Binds a list of claims or employee records to row views and keeps a parallel list of selection
 * flags, one Option per item in the same order. The constructor builds those flags once. select
 * and clearSelection change the flags and ask the list to redraw. getView then reads the flag at
 * each position to show or hide the check icon and to pick the highlight tint. Each bind also
 * fills one of two holder shapes from the same layout, colors the status text for four known
 * values and applies one of ten color schemes by position modulo 10.
 */
package claims;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import model.ClaimItem;
import model.EmployeeRecord;
import model.Option;

import androidx.core.content.ContextCompat;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import java.util.ArrayList;

// Adapter for a list of claims (kind 0) or employee records (other kinds): each row shows a colored chip,
// the item's details and a status line, with a highlight that turns on when the item is selected.
public final class ClaimListAdapter extends ArrayAdapter {
    /**
     * Must be an Activity, because getView casts it to one to get a LayoutInflater. It also
     * supplies the assets, resources and theme colors used below.
     */
    public final Context context;
    /**
     * Fixed at construction. getView draws ClaimItem rows when it is 0 and EmployeeRecord rows for
     * any other value, so every recycled row carries the holder type this kind creates.
     */
    public final int   kind;
    /**
     * Both row shapes inflate this one layout and look up the same ids. So it must contain
     * availableEmployees, selectedEmpDetails, advanceAmount, advanceStatus, employeeID,
     * iconForCheck, switchSelected and highlightItem, plus selectedEmpID when kind is 0.
     */
    public final int   layoutResId;
    /**
     * Background tint for a selected row, read once from a color resource.
     */
    public final int   selectedTint;
    /**
     * The same list handed to ArrayAdapter, read by position in getView with a cast chosen by
     * kind.
     */
    public final ArrayList items;
    /**
     * Option flags parallel to items: entry n belongs to item n, and afterwards only their enabled
     * field is changed.
     */
    public final ArrayList selections;
    /**
     * Background tint for an unselected row, resolved once from a theme attribute through
     * ThemeUtils.
     */
    public final int       unselectedTint;

    /**
     * Each item must be of the class the kind calls for, because each one is cast while the flags
     * are built. An empty list gives empty selections and no rows.
     */
    public ClaimListAdapter(int layoutResId, int kind, FragmentActivity ownerFragment, ArrayList items) {
        // Passing the same list makes ArrayAdapter's count follow items, so each position getView
        // receives has a matching selections entry while items keeps its size.
        super(ownerFragment, layoutResId, items);
        this.kind = kind;

        this.items = items;
        this.context = ownerFragment;
        this.layoutResId = layoutResId;

        // One selection entry per item, keyed by the item's id
        selections = new ArrayList();
        // Built only here and never resized. If items grows later, selections.get(position) in
        // getView throws IndexOutOfBoundsException for the new positions.
        for (int i = 0; i < items.size(); i++) {
            // Kind 1 takes the Id of an EmployeeRecord, and every other kind, 0 included, takes
            // field a of a ClaimItem. An item of another class makes the cast throw
            // ClassCastException.
            switch (this.kind) {
                case 1:
                    selections.add(new Option(((EmployeeRecord) items.get(i)).Id));
                    break;
                default:
                    selections.add(new Option(((ClaimItem) items.get(i)).a));
                    break;
            }
        }

        // Both tints are read into final fields here, so a later theme or resource change is not
        // seen by this adapter.
        unselectedTint = ThemeUtils.resolveColor(context, R.attr.unselectedTint);
        selectedTint = context.getResources().getColor(R.color.highlight);
    }

    // Picks a single option by name: it becomes the one selected and all the others are cleared; then the list is redrawn.
    public final void select(String name) {
        // Both branches run the same loop, so the outcome does not depend on kind.
        switch (this.kind) {
            case 1:
                for (int i = 0; i < selections.size(); i++) {
                    // Every Option whose name equals the argument is enabled, so duplicate ids all
                    // become selected. A name that matches none clears every flag, and a null name
                    // throws NullPointerException once the list is non-empty.
                    if (name.equals(((Option) selections.get(i)).name)) {
                        ((Option) selections.get(i)).enabled = true;
                    } else {
                        ((Option) selections.get(i)).enabled = false;
                    }
                }

                // Makes the list rebind its visible rows through getView so they pick up the new
                // flags. It is called even when selections is empty.
                notifyDataSetChanged();
                break;
            default:
                for (int i = 0; i < selections.size(); i++) {
                    if (name.equals(((Option) selections.get(i)).name)) {
                        ((Option) selections.get(i)).enabled = true;
                    } else {
                        ((Option) selections.get(i)).enabled = false;
                    }
                }

                notifyDataSetChanged();
                break;
        }
    }

    // Drops every selection and redraws the list.
    public final void clearSelection() {
        // As in select, both branches do the same work whatever the kind.
        switch (this.kind) {
            case 1:
                // Only flags change; items, their order and their count stay as they are.
                for (int i = 0; i < selections.size(); i++) {
                    ((Option) selections.get(i)).enabled = false;
                }

                // Visible rows are rebound, so every check icon is hidden and every highlight
                // takes the unselected tint.
                notifyDataSetChanged();
                break;
            default:
                for (int i = 0; i < selections.size(); i++) {
                    ((Option) selections.get(i)).enabled = false;
                }

                notifyDataSetChanged();
                break;
        }
    }

    // Builds or reuses a row and fills it with this position's item: texts, status color, a color scheme by position and the selection highlight.
    @Override
    public final View getView(int position, View currentView, ViewGroup parent) {
        // Only 0 draws claim rows; every other kind falls to the default branch and draws employee
        // rows.
        switch (this.kind) {
            case 0: {
                ViewHolderEmployees empViewHolder;

                // If there is no view to reuse, inflate a new row and cache its child views
                if (currentView == null) {
                    // The context is the activity given to the constructor, so this cast holds.
                    // Inflating with attachToRoot false takes layout params from parent but leaves
                    // adding the row to the list view.
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    currentView = inflater.inflate(layoutResId, parent, false);

                    empViewHolder = new ViewHolderEmployees();
                    empViewHolder.textPopItem = (TextView) currentView.findViewById(R.id.availableEmployees);
                    empViewHolder.textSelectedEmpDetails = (TextView) currentView.findViewById(R.id.selectedEmpDetails);
                    empViewHolder.textAdvanceAmount = (TextView) currentView.findViewById(R.id.advanceAmount);
                    empViewHolder.textAdvanceStatus = (TextView) currentView.findViewById(R.id.advanceStatus);
                    empViewHolder.textEmployeeID = (TextView) currentView.findViewById(R.id.employeeID);
                    empViewHolder.iconForCheck = (TextView) currentView.findViewById(R.id.iconForCheck);
                    empViewHolder.textSelectedEmpID = (TextView) currentView.findViewById(R.id.selectedEmpID);
                    empViewHolder.selectionMark = currentView.findViewById(R.id.switchSelected);
                    empViewHolder.highlightItem = (LinearLayout) currentView.findViewById(R.id.highlightItem);

                    // Storing the holder as the tag lets a recycled row skip the findViewById
                    // calls. Since kind is final, a recycled view here always carries a
                    // ViewHolderEmployees.
                    currentView.setTag(empViewHolder);
                } else {
                    empViewHolder = (ViewHolderEmployees) currentView.getTag();
                }

                // Font Awesome typeface for the check icon
                Typeface fontAwesomeFont2 = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                // Set on every bind, so fresh and recycled rows both render the icon glyph.
                empViewHolder.iconForCheck.setTypeface(fontAwesomeFont2);

                // Fill the row from the claim at this position
                empViewHolder.textPopItem.setText(((ClaimItem) items.get(position)).e);
                // Field f must not be null, because the status checks below call equals on it.
                empViewHolder.textSelectedEmpDetails.setText(((ClaimItem) items.get(position)).j);
                empViewHolder.textAdvanceAmount.setText(((ClaimItem) items.get(position)).g);
                empViewHolder.textAdvanceStatus.setText(((ClaimItem) items.get(position)).f);

                // Color the status text by its value
                if (((ClaimItem) items.get(position)).f.equals("Saved")) {
                    empViewHolder.textAdvanceStatus.setTextColor(Color.parseColor("#3595D9"));
                } else if (((ClaimItem) items.get(position)).f.equals("Pending")) {
                    empViewHolder.textAdvanceStatus.setTextColor(Color.parseColor("#FEA988"));
                } else if (((ClaimItem) items.get(position)).f.equals("Approved")) {
                    empViewHolder.textAdvanceStatus.setTextColor(Color.parseColor("#169E16"));
                } else if (((ClaimItem) items.get(position)).f.equals("Rejected")) {
                    empViewHolder.textAdvanceStatus.setTextColor(Color.parseColor("#F1692C"));
                }

                // For example, an i of 1042 gives "Emp ID 1042". A null i gives "Emp ID null",
                // since string concatenation writes null that way.
                String empIDTrim2 = "Emp ID " + ((ClaimItem) items.get(position)).i;
                empViewHolder.textEmployeeID.setText(empIDTrim2);

                // An a of 57 gives "Claim 57". For kind 0, a is also the value the selection
                // Option was built from, so select must receive this same value to mark the row.
                String claimID = "Claim " + ((ClaimItem) items.get(position)).a;
                empViewHolder.textSelectedEmpID.setText(claimID);

                // Cycle through 10 color schemes by position
                final int CAM2 = position % 10;

                // Position is never negative, so position % 10 is always 0 to 9 and exactly one
                // branch runs. Position 23 gives 3 and uses name_bg_3, row_color_3 and
                // divider_bg_3, like positions 3 and 13. Each branch sets all three properties, so
                // a recycled row drops its old scheme.
                if (CAM2 == 0) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_0);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_0));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_0);

                } else if (CAM2 == 1) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_1);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_1));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_1);

                } else if (CAM2 == 2) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_2);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_2));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_2);

                } else if (CAM2 == 3) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_3);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_3));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_3);

                } else if (CAM2 == 4) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_4);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_4));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_4);

                } else if (CAM2 == 5) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_5);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_5));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_5);

                } else if (CAM2 == 6) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_6);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_6));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_6);

                } else if (CAM2 == 7) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_7);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_7));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_7);

                } else if (CAM2 == 8) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_8);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_8));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_8);

                } else if (CAM2 == 9) {
                    empViewHolder.textPopItem.setBackgroundResource(R.drawable.name_bg_9);
                    empViewHolder.textPopItem.setTextColor(ContextCompat.getColor(context, R.color.row_color_9));
                    empViewHolder.selectionMark.setBackgroundResource(R.drawable.divider_bg_9);

                }

                ///THIS IS TO HANDLE ITEM SELECTION COLORS
                int regTint;

                // Reads the flag at the same index as the item. GONE, unlike INVISIBLE, frees the
                // icon's space in unselected rows.
                if (((Option) selections.get(position)).enabled) {
                    empViewHolder.iconForCheck.setVisibility(View.VISIBLE);
                    regTint = selectedTint;

                } else {
                    empViewHolder.iconForCheck.setVisibility(View.GONE);
                    regTint = unselectedTint;
                }

                // Reapplied on every bind, so a recycled row never keeps a stale highlight. Only
                // the tint changes, not the background drawable, and this View method needs API
                // level 21 or higher.
                empViewHolder.highlightItem.setBackgroundTintList(ColorStateList.valueOf(regTint));

                return currentView;
            }

            // Each item is cast to EmployeeRecord here, so every kind other than 0 needs a list of
            // those.
            default: {
                ViewHolderItems viewHolderItems;

                // If there is no view to reuse, inflate a new row and cache its child views
                if (currentView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    currentView = inflater.inflate(layoutResId, parent, false);

                    viewHolderItems = new ViewHolderItems();
                    viewHolderItems.textItemID = (TextView) currentView.findViewById(R.id.availableEmployees);
                    viewHolderItems.textCategory = (TextView) currentView.findViewById(R.id.selectedEmpDetails);
                    viewHolderItems.textItemCost = (TextView) currentView.findViewById(R.id.advanceAmount);
                    viewHolderItems.textItemAmount = (TextView) currentView.findViewById(R.id.advanceStatus);
                    viewHolderItems.textItemReturnDate = (TextView) currentView.findViewById(R.id.employeeID);
                    viewHolderItems.iconForCheck = (TextView) currentView.findViewById(R.id.iconForCheck);
                    viewHolderItems.markForCheck = currentView.findViewById(R.id.switchSelected);
                    viewHolderItems.highlightForCheck = (LinearLayout) currentView.findViewById(R.id.highlightItem);

                    // As with claim rows, a recycled view here always carries a ViewHolderItems
                    // because kind cannot change.
                    currentView.setTag(viewHolderItems);
                } else {
                    viewHolderItems = (ViewHolderItems) currentView.getTag();
                }

                // Font Awesome typeface for the check icon
                Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
                viewHolderItems.iconForCheck.setTypeface(fontAwesomeFont);

                // If either side is null, concatenation writes it as "null", such as "null - B".
                String empPosition = ((EmployeeRecord) items.get(position)).travelFrom;
                String empRole = ((EmployeeRecord) items.get(position)).travelTo;
                // For example, travelFrom "A" and travelTo "B" give "A - B".
                String empDetails = empPosition + " - " + empRole;

                // Fill the row from the employee record at this position
                viewHolderItems.textItemID.setText(((EmployeeRecord) items.get(position)).shortText);
                viewHolderItems.textCategory.setText(empDetails);
                viewHolderItems.textItemCost.setText(((EmployeeRecord) items.get(position)).date);
                // Field status must not be null, because the color checks below call equals on it.
                viewHolderItems.textItemAmount.setText(((EmployeeRecord) items.get(position)).status);

                // Color the status text by its value
                if (((EmployeeRecord) items.get(position)).status.equals("Saved")) {
                    viewHolderItems.textItemAmount.setTextColor(Color.parseColor("#3595D9"));
                } else if (((EmployeeRecord) items.get(position)).status.equals("Pending")) {
                    viewHolderItems.textItemAmount.setTextColor(Color.parseColor("#FEA988"));
                } else if (((EmployeeRecord) items.get(position)).status.equals("Approved")) {
                    viewHolderItems.textItemAmount.setTextColor(Color.parseColor("#169E16"));
                } else if (((EmployeeRecord) items.get(position)).status.equals("Rejected")) {
                    viewHolderItems.textItemAmount.setTextColor(Color.parseColor("#F1692C"));
                }

                // For example, an Id of "7" and a description of "Taxi" give "7 - Taxi". For kind
                // 1 this Id is also the name select must match to mark the row.
                String empIDTrim = ((EmployeeRecord) items.get(position)).Id + " - " + ((EmployeeRecord) items.get(position)).description;
                viewHolderItems.textItemReturnDate.setText(empIDTrim);

                // Cycle through 10 color schemes by position
                final int CAM = position % 10;
                // Same ten-scheme table as claim rows: position 14 gives 4 and uses name_bg_4,
                // row_color_4 and divider_bg_4.
                if (CAM == 0) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_0);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_0));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_0);

                } else if (CAM == 1) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_1);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_1));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_1);

                } else if (CAM == 2) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_2);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_2));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_2);

                } else if (CAM == 3) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_3);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_3));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_3);

                } else if (CAM == 4) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_4);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_4));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_4);

                } else if (CAM == 5) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_5);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_5));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_5);

                } else if (CAM == 6) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_6);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_6));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_6);

                } else if (CAM == 7) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_7);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_7));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_7);

                } else if (CAM == 8) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_8);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_8));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_8);

                } else if (CAM == 9) {
                    viewHolderItems.textItemID.setBackgroundResource(R.drawable.name_bg_9);
                    viewHolderItems.textItemID.setTextColor(ContextCompat.getColor(context, R.color.row_color_9));
                    viewHolderItems.markForCheck.setBackgroundResource(R.drawable.divider_bg_9);

                }

                ///THIS IS TO HANDLE ITEM SELECTION COLORS
                int selectionValueTint;

                // Reads the flag at the same index as the employee record, so selections and items
                // must stay aligned.
                if (((Option) selections.get(position)).enabled) {
                    viewHolderItems.iconForCheck.setVisibility(View.VISIBLE);
                    selectionValueTint = selectedTint;

                } else {
                    viewHolderItems.iconForCheck.setVisibility(View.GONE);
                    selectionValueTint = unselectedTint;
                }
                // Reapplied on every bind so a recycled row shows only this item's selection
                // state.
                viewHolderItems.highlightForCheck.setBackgroundTintList(ColorStateList.valueOf(selectionValueTint));

                return currentView;
            }
        }
    }

    // The child views of a claim row (kind 0), cached as the row's tag.
    static final class ViewHolderEmployees {
        /**
         * Shows field e and takes the name background and text color of the position's scheme.
         */
        TextView textPopItem;
        TextView textSelectedEmpDetails;
        TextView textAdvanceAmount;
        TextView textAdvanceStatus;
        /**
         * Shows "Emp ID " followed by field i.
         */
        TextView textEmployeeID;
        TextView iconForCheck;
        TextView textSelectedEmpID;
        /**
         * Only its background changes, to the divider drawable of the position's scheme.
         */
        View selectionMark;
        /**
         * Its background tint switches between selectedTint and unselectedTint.
         */
        LinearLayout highlightItem;
    }

    // The child views of an employee row (other kinds), cached as the row's tag.
    static final class ViewHolderItems {
        /**
         * Shows shortText and takes the name background and text color of the position's scheme.
         */
        TextView textItemID;
        TextView textCategory;
        /**
         * Shows the record's date field.
         */
        TextView textItemCost;
        /**
         * Shows status, colored for the four known values.
         */
        TextView textItemAmount;
        /**
         * Shows Id and description joined with " - ".
         */
        TextView textItemReturnDate;
        TextView iconForCheck;
        /**
         * Only its background changes, to the divider drawable of the position's scheme.
         */
        View markForCheck;
        LinearLayout highlightForCheck;
    }
}
