/*
 * Backs an expandable list from a list of PairModel groups and a map of child lists. Each group's
 * primary value is both the group object and the key into children, while its secondary value is
 * the title drawn in the group row. No constructor sets context, groups or children, so all three
 * must be assigned before the list asks for counts or views.
 */
package app.adapters2;

import app.calendar.model.PairModel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpandableGroupAdapter
        extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList groups;
    public HashMap children;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = ((PairModel) this.groups.get(groupPosition)).primary;
        // A group whose primary key has no entry in children gives null here, and the get below
        // throws a NullPointerException; getChildrenCount fails the same way for that group.
        List childList = (List) this.children.get(key);
        return childList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View recycled = view;
        View row;
        if (recycled == null) {
            row = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_expandable_group, null);
        } else {
            row = recycled;
        }
        ((LinearLayout) row.findViewById(R.id.groupRow)).setOnClickListener(new MultiActionClickListener(groupPosition, 0, this));
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = ((PairModel) this.groups.get(groupPosition)).primary;
        List childList = (List) this.children.get(key);
        return childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ((PairModel) this.groups.get(groupPosition)).primary;
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        String title = ((PairModel) this.groups.get(groupPosition)).secondary;
        Context context = this.context;
        View recycled = view;
        View row;
        if (recycled == null) {
            row = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.row_expandable_child, null);
        } else {
            row = recycled;
        }
        TextView titleView = (TextView) row.findViewById(R.id.tvKeyLabel);
        titleView.setText(title);
        // Both icon ids are looked up through ThemeUtils on every call. Expanded groups show the
        // expand-more icon and collapsed ones the expand-less icon, in the left slot, with 0
        // leaving the other three slots empty.
        int ic_expand_more = ThemeUtils.resolveResourceId(context, R.attr.icon_expand_more);
        int ic_expand_less = ThemeUtils.resolveResourceId(context, R.attr.icon_expand_less);
        if (isExpanded) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(ic_expand_more, 0, 0, 0);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(ic_expand_less, 0, 0, 0);
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
