/*
 * Keeps only the most recently expanded group open in several expandable lists, and kind picks
 * which owning screen is used. On each expansion it collapses the group that screen recorded as
 * open, then records the new position. The screen's index field is therefore state shared between
 * the screen and this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxSavedTaxDeclarations;

import android.widget.ExpandableListView;

public final class AttendanceGroupExpandListener
        implements ExpandableListView.OnGroupExpandListener {
    /**
     * 0 is AttendanceSearchFragment, 1 SlidingDrawer, 2 PayslipFragment, 3 ReimbursementFragment,
     * and any other value TaxSavedTaxDeclarations. The target must be that type or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AttendanceGroupExpandListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGroupExpand(int i2) {
        switch (kind) {
            case 0: {
                AttendanceSearchFragment search = (AttendanceSearchFragment) target;
                int last = search.expandedGroup;
                // -1 means nothing has been recorded yet. Example: with group 2 recorded,
                // expanding 5 collapses 2 and stores 5. Expanding 2 while 2 is stored collapses
                // nothing.
                if (last != -1 && i2 != last) {
                    search.expandableList.collapseGroup(last);
                }
                search.expandedGroup = i2;
                break;
            }
            case 1: {
                SlidingDrawer drawer = (SlidingDrawer) target;
                int last = drawer.selectedMenuIndex;
                if (last != -1 && i2 != last) {
                    drawer.drawerList2.collapseGroup(last);
                }
                drawer.selectedMenuIndex = i2;
                break;
            }
            case 2: {
                PayslipFragment p = (PayslipFragment) target;
                int last = p.expandedGroup;
                if (last != -1 && i2 != last) {
                    p.expandableList.collapseGroup(last);
                }
                p.expandedGroup = i2;
                break;
            }
            case 3: {
                ReimbursementFragment reimbursementFragment = (ReimbursementFragment) target;
                int last = reimbursementFragment.selectedPayDateIndex;
                if (last != -1 && i2 != last) {
                    reimbursementFragment.listView.collapseGroup(last);
                }
                reimbursementFragment.selectedPayDateIndex = i2;
                break;
            }
            // Every branch follows the same collapse-then-record steps; only the owner type and
            // field names differ.
            default: {
                TaxSavedTaxDeclarations tax = (TaxSavedTaxDeclarations) target;
                int last = tax.expandedGroup;
                if (last != -1 && i2 != last) {
                    tax.expandableList.collapseGroup(last);
                }
                tax.expandedGroup = i2;
                break;
            }
        }
    }
}
