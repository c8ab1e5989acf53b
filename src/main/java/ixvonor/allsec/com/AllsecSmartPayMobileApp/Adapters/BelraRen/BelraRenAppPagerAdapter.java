/*
 * Supplies the pages of a tabbed pager, one per entry of the tab-count list it is given, each page
 * a BelraRenAppFragment built from a type code and five shared lists. The long constructor stores
 * the lists and counts the pages; createFragment then reads the lists on every call, and
 * getItemCount reports the stored count. Pages can only be built after the long constructor has
 * run, because the short one leaves all five lists null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;
import app.pager.support.DelayedLoader;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class BelraRenAppPagerAdapter extends DelayedLoader {
   public Context context;
   /**
    * Fixed at construction from the size of the tab-count list, so adding to that list later does
    * not add pages.
    */
   public int itemCount;
   public ArrayList items;
   public ArrayList itemList;
   public ArrayList searchDropdownList;
   public ArrayList searchTextList;
   public ArrayList textFieldList;
   public ArrayList valueFieldList;
   public ArrayList masterHeadingList;
   public int selectionMode;
   public int statusMode;
   public int pageMode;

   public BelraRenAppPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
   }

   /**
    * One page per entry of tabCounts, starting at selectedPosition, each built from the search
    * lists given here; the tab layout is not kept.
    */
   public BelraRenAppPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
         ArrayList tabCounts, int selectedPosition, TabLayout tabLayout, ArrayList searchDropdownList,
         ArrayList searchTextList, ArrayList textFieldList, ArrayList valueFieldList,
         ArrayList masterHeadingList) {
      this(fragmentManager, lifecycle);
      this.context = context;
      this.itemList = tabCounts;
      this.itemCount = tabCounts.size();
      this.pageMode = selectedPosition;
      this.searchDropdownList = searchDropdownList;
      this.searchTextList = searchTextList;
      this.textFieldList = textFieldList;
      this.valueFieldList = valueFieldList;
      this.masterHeadingList = masterHeadingList;
   }

   @Override
   public final Fragment createFragment(int position) {
      String typeValue;
      // Position 1 gives "A"; every other position, including 0 and any index past 1, keeps the
      // default "P". For a two-tab list, page 0 gets "P" and page 1 gets "A".
      chooseType: {
         typeValue = "P";
         switch(position) {
         case 0:
            break;
         case 1:
            typeValue = "A";
            break;
         default:
            break chooseType;
         }
      }

      // Each of the five lists must be set before a page is built; a null one throws
      // UninitializedPropertyAccessException naming it, so the throw null after it is never
      // reached.
      ArrayList list = this.searchDropdownList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchdropdown_al");
         throw null;
      }

      ArrayList searchDropdown = list;
      list = this.searchTextList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchText_al");
         throw null;
      }

      ArrayList searchText = list;
      list = this.textFieldList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("text_field_al");
         throw null;
      }

      ArrayList textField = list;
      list = this.valueFieldList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("value_field_al");
         throw null;
      }

      ArrayList valueField = list;
      list = this.masterHeadingList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("masterHeading_al");
         throw null;
      }

      ArrayList masterHeading = list;
      // Every page is handed the same five list references; only the type code differs between
      // pages.
      BelraRenAppFragment fragment = new BelraRenAppFragment(typeValue, searchDropdown, searchText, textField, valueField, masterHeading);
      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }
}
