/*
 * Collapse listener that stores its target but does nothing when a group collapses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.widget.ExpandableListView;

public final class AttendanceGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	public final Object target;

	/**
	 * The int argument is neither stored nor used.
	 */
	public AttendanceGroupCollapseListener(int input, Object target)
	{
		this.target = target;
	}

	@Override
	public final void onGroupCollapse(int groupPosition)
	{
	}
}
