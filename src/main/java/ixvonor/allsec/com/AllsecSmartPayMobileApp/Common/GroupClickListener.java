/*
 * Toggles a menu group open or closed on tap, selects it, and handles the click itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickListener
  implements ExpandableListView.OnGroupClickListener {
  @Override
  public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
    if (!expandableListView.isGroupExpanded(groupPosition)) {
      expandableListView.expandGroup(groupPosition);
    } else {
      expandableListView.collapseGroup(groupPosition);
    }
    expandableListView.setSelectedGroup(groupPosition);
    // Returning true stops the list's own expand handling, which would otherwise toggle the group
    // a second time.
    return true;
  }
}
