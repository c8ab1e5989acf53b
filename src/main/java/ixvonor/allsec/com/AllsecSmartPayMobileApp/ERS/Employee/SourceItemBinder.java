/*
 * Gives each tab in a TabLayout the custom view that ErsPagerAdapter builds for the page at the
 * same position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import app.attachment2.ErsPagerAdapter;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;

public final class SourceItemBinder implements ItemBinder {
  public final ErsPagerAdapter adapter;

  public SourceItemBinder(ErsPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override  // ui3.ItemBinder
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    ErsPagerAdapter pagerAdapter = this.adapter;
    // The position is passed through unchanged, so tab n always shows the adapter's view for page
    // n.
    tab.setCustomView(pagerAdapter.getTabView(position));
  }
}
