/*
 * Opens the drawer page for a tapped child row of the expandable menu, and consumes the tap.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

import savedAttachmentList.MenuItem2;
import app.menu.MenuGroup;

public final class ChildClickListener
  implements ExpandableListView.OnChildClickListener {
  public final SlidingDrawer drawer;

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
    // The group position indexes drawer.menuItems, and that group's title is the key into
    // groupMap. The child position then indexes the list found there, so both must be ordered as
    // the list view shows them.
    String title = ((MenuGroup) this.drawer.menuItems.get(groupPosition)).title;
    // pageName selects the page, and label is passed with it as the name to display.
    this.drawer.displaySelectedPageFromName(((MenuItem2) ((List) this.drawer.groupMap.get(title)).get(childPosition)).pageName, ((MenuItem2) ((List) this.drawer.groupMap.get(title)).get(childPosition)).label);
    return true;
  }

  public  ChildClickListener(SlidingDrawer drawer) {
    this.drawer = drawer;
  }
}
