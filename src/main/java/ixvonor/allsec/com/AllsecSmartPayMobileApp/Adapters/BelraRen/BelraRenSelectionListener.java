/*
 * Lets an adapter enable select-all and set every item selected or unselected.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

public interface BelraRenSelectionListener {
   void enable_Select_All();

   void set_Select_UnselectAll(boolean selectAll);
}
