/*
 * Supplies the pages of a four-tab claim pager, each page a BelraRenFragment that gets a status
 * code for its position plus filter values and an info button fixed at construction. The long
 * constructor counts the pages, resolves two theme values, builds the list of four tab titles and
 * stores the six filter strings. createFragment then builds one page per call from these fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public final class BelraRenPagerAdapter extends DelayedLoader {
   public Context context;
   /**
    * Fixed from the size of the tab-count list at construction.
    */
   public int itemCount;
   public ArrayList itemList;
   public String companyCode;
   public String userId;
   public String statusFilter;
   public String startDate;
   public String endDate;
   public String searchKeyword;
   public FloatingActionButton floatingButton;
   public int selectionMode;
   public int pageIndex;
   public int pageSize;
   public ArrayList items;

   public BelraRenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
   }

   /**
    * One page per entry of tabCounts, starting at selectedPosition. The month and year bounds, the
    * search dates and the info button are handed on to each page as it is created; the tab layout
    * is not kept.
    */
   public BelraRenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
         ArrayList tabCounts, int selectedPosition, TabLayout tabLayout, String fromMonth, String fromYear,
         String toMonth, String toYear, String searchFromDate, String searchToDate,
         FloatingActionButton infoButton) {
      this(fragmentManager, lifecycle);
      this.context = context;
      this.itemList = tabCounts;
      this.itemCount = tabCounts.size();
      // populateTab styles the tab at selectionMode with the drawable pageIndex and the colour
      // pageSize, and titles it from items.
      this.selectionMode = selectedPosition;
      this.pageIndex = ThemeUtils.getAttrResourceId(context, R.attr.pager_list_item_selected_color);
      this.pageSize = ThemeUtils.getAttrColor(context, R.attr.tab_selected_textcolor);
      // Wrapped in an ArrayList so the title list can be resized, unlike the fixed-size list
      // Arrays.asList returns.
      this.items = new ArrayList(Arrays.asList("Total Claim", "Pending for Mapping", "Pending for Approval", "Approved/Rejected"));
      // The field names do not follow the parameters: fromMonth goes to companyCode, fromYear to
      // userId, toMonth to startDate, toYear to endDate, searchFromDate to searchKeyword and
      // searchToDate to statusFilter. createFragment passes them back in the same order, so each
      // page still receives the arguments in their original order.
      this.companyCode = fromMonth;
      this.userId = fromYear;
      this.startDate = toMonth;
      this.endDate = toYear;
      this.searchKeyword = searchFromDate;
      this.statusFilter = searchToDate;
      this.floatingButton = infoButton;
   }

   @Override
   public final Fragment createFragment(int position) {
      String newstatus = "2";
      // Positions 0 to 3 give "2", "4", "5" and "3". With no default branch, any other position
      // keeps the initial "2"; page 2, for example, gets "5".
      switch(position) {
      case 0:
         newstatus = "2";
         break;
      case 1:
         newstatus = "4";
         break;
      case 2:
         newstatus = "5";
         break;
      case 3:
         newstatus = "3";
      }

      String filter = this.statusFilter;
      FloatingActionButton button = this.floatingButton;
      String company = this.companyCode;
      String user = this.userId;
      String start = this.startDate;
      String end = this.endDate;
      BelraRenFragment fragment = new BelraRenFragment(newstatus, company, user, start, end, this.searchKeyword, filter, button);
      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }
}
