/*
 * Forwards each group-collapse event, with its group position, to a static handler on
 * AttendanceSearchKActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.widget.ExpandableListView;

public final class CollapseGroupListener implements ExpandableListView.OnGroupCollapseListener {
    @Override
    public final void onGroupCollapse(int i) {
        AttendanceSearchKActivity.onGroupCollapsed(i);
    }
}
