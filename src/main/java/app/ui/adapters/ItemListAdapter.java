/*
 * Adapts an array of help-desk items to list rows, binding each item's fields to the text views of
 * a row layout. The constructor gives ArrayAdapter a growable copy of the array and keeps the
 * array and three per-item flag lists beside it. getView reads items through getItem, so it sees
 * the adapter's list rather than the array. Each row is inflated once, and its views are cached in
 * a RowViewHolder stored as the row's tag for reuse.
 */
package app.ui.adapters;

import model.HelpDeskItem;

import common.BaseActivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class ItemListAdapter extends ArrayAdapter {

    /**
     * Kept as passed. It and the flag lists are sized at construction, so items added to the
     * adapter later have no entries here.
     */
    public HelpDeskItem items[] = null;
    public final int layoutResourceId;
    public final Context context;
    /**
     * One entry per initial item: selected and expanded start false, and visible starts true. Only
     * the constructor fills these lists.
     */
    public final ArrayList selectedFlags,expandedFlags,visibleFlags;

    public ItemListAdapter(BaseActivity context, HelpDeskItem[] items) {
        // A list of its own (not the array's fixed view), so that a reply added later joins it
        super(context, R.layout.custom_listview_all_items_lmisec_app, new ArrayList<>(java.util.Arrays.asList(items)));
        new ArrayList();
        new ArrayList();

        this.layoutResourceId = R.layout.custom_listview_all_items_lmisec_app;
        this.context = context;
        this.items = items;

        // The number passed sets only the starting capacity. The loops below add the actual
        // entries.
        selectedFlags = new ArrayList(items.length);
        expandedFlags = new ArrayList(items.length);
        visibleFlags = new ArrayList(items.length);

        for (int i = 0; i < this.items.length; i++) {
            selectedFlags.add(false);
        }
        for (int i = 0; i < this.items.length; i++) {
            expandedFlags.add(false);
        }
        for (int i = 0; i < this.items.length; i++) {
            visibleFlags.add(true);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RowViewHolder holder = null;

        final HelpDeskItem item = (HelpDeskItem) getItem(position);

        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the list attaches it itself.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RowViewHolder();

            holder.nameText = (TextView) row.findViewById(R.id.textView_Name_allItemCustomListView);
            holder.valueText = (TextView) row.findViewById(R.id.textView_Value_allItemCustomListView);
            holder.jobText = (TextView) row.findViewById(R.id.textView_JobPosition_allItemCustomListView);
            holder.deptText = (TextView) row.findViewById(R.id.textView_Department_allItemCustomListView);
            holder.countryText = (TextView) row.findViewById(R.id.textView_Country_allItemCustomListView);
            holder.labelText = (TextView) row.findViewById(R.id.textView_range_allItemCustomListView);
            holder.nameLayout = (LinearLayout) row.findViewById(R.id.nameLayout_allItemCustomListView);
            holder.valueLayout = (LinearLayout) row.findViewById(R.id.valueLayout_allItemCustomListView);
            holder.initialsText = (TextView) row.findViewById(R.id.textView_nameInitial_employeeList);

            row.setTag(holder);
        } else {
            holder = (RowViewHolder) row.getTag();
        }

        // Holder names differ from the item fields. employee goes to the name view, replyDate to
        // value, repliedBy to job, query to department, reply to country and queryDate to the
        // range label.
        final String name = item.employee;
        final String value = item.replyDate;
        final String jobPosition = item.repliedBy;
        final String dept = item.query;
        final String country = item.reply;
        final String rangeLabel = item.queryDate;

        // Visibility is set on both branches because a recycled row may still be hidden from a
        // previous item. employee and replyDate must be non-null, or equals throws.
        if (name.equals("")){
            holder.nameLayout.setVisibility(View.GONE);
        }else {
            holder.nameLayout.setVisibility(View.VISIBLE);
            holder.nameText.setText(name);
        }
        if (value.equals("")){
            holder.valueLayout.setVisibility(View.GONE);
        }else {
            holder.valueLayout.setVisibility(View.VISIBLE);
            holder.valueText.setText(name);
        }
        // Every text is rewritten on each call, since a recycled row still holds the previous
        // item's values.
        holder.nameText.setText(name);
        holder.valueText.setText(value);
        holder.jobText.setText(jobPosition);
        holder.deptText.setText(dept);
        holder.countryText.setText(country);
        holder.labelText.setText(rangeLabel);

        // A null name, or one shorter than two characters, throws here and the exception is
        // logged. The initials text then shows the whole name, or nothing for a null one.
        try {
            // For example, "Priya" shows "Pr".
            holder.initialsText.setText(name.substring(0,2));
        } catch (Exception e) {
            e.printStackTrace();
            holder.initialsText.setText(name == null ? "" : name);
        }

        return row;
    }

}
