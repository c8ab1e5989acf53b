/*
 * Supplies the pages of the future-date overtime approver pager and the custom view of each tab.
 * Each page is an OverTimeFutureDatePendingApprover for one status, built from three strings fixed
 * at construction. bindTabItem labels each tab with a title and a count taken from the same list
 * that sets the page count.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class OverTimeFutureDatePagerAdapter extends DelayedLoader {
   public Context context;
   /**
    * Fixed from the size of the count list at construction.
    */
   public int itemCount;
   public ArrayList fragmentList;
   public ArrayList itemList;
   public String companyCode;
   public String employeeId;
   public String status;
   public int selectionMode;
   public int itemCountA;
   public int itemCountB;

   public OverTimeFutureDatePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
   }

   /**
    * One page per tab count; the pages get the dashboard's date range and employee codes as
    * their filters.
    */
   public OverTimeFutureDatePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
         ArrayList itemList, int selectionMode, TabLayout tabLayout, String fromDate, String toDate, String employeeCodes) {
      this(fragmentManager, lifecycle);
      this.context = context;
      this.itemList = itemList;
      this.itemCount = itemList.size();
      this.selectionMode = selectionMode;
      // The fields do not follow the parameters: fromDate goes to employeeId, toDate to
      // companyCode and employeeCodes to status. createFragment passes employeeId, companyCode and
      // status in that order, so each page gets fromDate, toDate and employeeCodes in their
      // original order after the fixed "L".
      this.employeeId = fromDate;
      this.companyCode = toDate;
      this.status = employeeCodes;
   }

   @Override
   public final Fragment createFragment(int position) {
      String newstatus = "P";
      // Positions 0, 1 and 2 give "P", "A" and "R"; with no default branch, any later position
      // keeps "P".
      switch(position) {
      case 0:
         newstatus = "P";
         break;
      case 1:
         newstatus = "A";
         break;
      case 2:
         newstatus = "R";
      }

      String company = this.companyCode;
      String currentStatus = this.status;
      String employee = this.employeeId;
      OverTimeFutureDatePendingApprover fragment = new OverTimeFutureDatePendingApprover(newstatus, "L", employee, company, currentStatus);
      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   /**
    * The custom view of one tab: the status of its page (pending, approved, rejected, in the
    * order of createFragment) and that status's count from itemList.
    */
   public final void bindTabItem(TabLayout.Tab tab, int position) {
      // Inflated without a parent, so layout parameters on the tab layout's root element are not
      // applied.
      View view = LayoutInflater.from(context).inflate(R.layout.planned_ot_approver_tab, null);
      // Titles past the third fall back to the first. The count needs itemList to have an entry at
      // position, or get throws IndexOutOfBoundsException; a null entry shows as the text "null".
      String[] titles = {"Pending for Approval", "Approved", "Rejected"};
      ((TextView) view.findViewById(R.id.tab_app_nam)).setText(position < titles.length ? titles[position] : titles[0]);
      ((TextView) view.findViewById(R.id.tab_app_count)).setText(String.valueOf(itemList.get(position)));
      tab.setCustomView(view);
   }
}
