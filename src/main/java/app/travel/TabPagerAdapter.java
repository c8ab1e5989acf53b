/*
 * Supplies the fragments for a tabbed pager. tabGroup chooses one of five page sets, and pageCount
 * fixes how many pages the pager asks for. getItem creates a new fragment for each requested
 * position. A position that its group does not list gets null. Group 1 spans six pages (0–5),
 * groups 2 and 3 two each, group 0 two, and any other group value three (saved, pending, status).
 */
package app.travel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelApprovedRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelGroupPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelSavedFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelStatusRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.PendingApprovalFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.approval2.BookedLeaveFragment;
import app.approval2.PendingLeaveFragment;
import app.travel.approval.AllRecordsFragment;
import app.travel.approval.BookedWithActualFragment;
import app.travel.approval.BookedWithoutActualFragment;
import app.travel.approval.CabBookingFragment;
import app.travel.approval.SelfRecordsFragment;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Returned unchanged by getCount, so it should not exceed the positions the chosen group
   * handles.
   */
  public final int pageCount;
  public final int tabGroup;

  public TabPagerAdapter(FragmentManager fragmentManager, int pageCount, int tabGroup) {
    super(fragmentManager);
    this.tabGroup = tabGroup;
    this.pageCount = pageCount;
  }

  @Override
  public int getCount() {
    return this.pageCount;
  }

  @Override
  public Fragment getItem(int i) {
    Fragment fragment = null;
    switch (tabGroup) {
      // default is written first but applies only when tabGroup is none of 0–3. Java matches case
      // labels regardless of their order.
      default:
        if (i == 0) {
          fragment = new TravelSavedFragment();
        } else if (i == 1) {
          fragment = new TravelPendingFragment();
        } else if (i == 2) {
          fragment = new TravelStatusRequestsFragment();
        }
        break;
      case 3:
        if (i == 0) {
          fragment = new TravelGroupPendingFragment();
        } else if (i == 1) {
          fragment = new PendingApprovalFragment();
        }
        break;
      case 2:
        if (i == 0) {
          fragment = new TravelPendingRequestsFragment();
        } else if (i == 1) {
          fragment = new TravelApprovedRequestsFragment();
        }
        break;
      // Example: tabGroup 1 and page 4 yield CabBookingFragment. This case names
      // app.travel.approval.PendingLeaveFragment in full because the imported app.approval2 class
      // of the same simple name is the one case 0 uses.
      case 1:
        if (i == 0) {
          fragment = new app.travel.approval.PendingLeaveFragment();
        } else if (i == 1) {
          fragment = new BookedWithActualFragment();
        } else if (i == 2) {
          fragment = new BookedWithoutActualFragment();
        } else if (i == 3) {
          fragment = new SelfRecordsFragment();
        } else if (i == 4) {
          fragment = new CabBookingFragment();
        } else if (i == 5){
          fragment = new AllRecordsFragment();
        }
        break;
      case 0:
        if (i == 0) {
          fragment = new PendingLeaveFragment();
        } else if (i == 1) {
          fragment = new BookedLeaveFragment();
        }
        break;
    }
    // Null unless both tabGroup and i matched a listed branch.
    return fragment;
  }
}
