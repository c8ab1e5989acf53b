package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class OverTimeFutureDatePagerAdapter extends DelayedLoader {
   public Context context;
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

   @Override
   public final Fragment createFragment(int position) {
      // Positions 0, 1 and 2 map to "P", "A" and "R". Any other position keeps "P".
      String newstatus = "P";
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
      // Every page gets the fixed second argument "L", plus the company, employee and status
      // values read at creation time.
      OverTimeFutureDatePendingApprover fragment = new OverTimeFutureDatePendingApprover(newstatus, "L", employee, company, currentStatus);
      return fragment;
   }

   @Override
   public final int getItemCount() {
      // The page count is itemCount as set by the caller, and it is 0 until assigned.
      return this.itemCount;
   }
}
