/*
 * Supplies the pages of a pager. Each position becomes a CreditCard_PendingApprover fragment built
 * from a status code and a mode code picked by createFragment, plus the shared fromDate and toDate
 * fields. The page count comes from the size of items, not from pageCount, so items must be set
 * before the pager asks for a count.
 */
package app.approvals.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;
import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class ApproverPagerAdapter extends DelayedLoader {
    public Context context;
    public int endType;
    public ArrayList items;
    public int pageCount;
    public int startType;
    public String fromDate;
    public String toDate;
    public ArrayList tabTitles;

    @Override
    public final Fragment createFragment(int i) {
        String mode;
        String status = "P";
        // Positions 0 to 4 use mode "L" with statuses P, S, A, R and C in turn, and 5 to 7 use
        // mode "C" with A, R and P. Any other position keeps the initial status "P" and gets mode
        // "L", so it repeats page 0. Example: position 6 yields ("R", "C", fromDate, toDate).
        switch (i) {
            case 0:
                status = "P";
                mode = "L";
                break;
            case 1:
                status = "S";
                mode = "L";
                break;
            case 2:
                status = "A";
                mode = "L";
                break;
            case 3:
                status = "R";
                mode = "L";
                break;
            case 4:
                status = "C";
                mode = "L";
                break;
            case 5:
                status = "A";
                mode = "C";
                break;
            case 6:
                status = "R";
                mode = "C";
                break;
            case 7:
                status = "P";
                mode = "C";
                break;
            default:
                mode = "L";
                break;
        }
        // The dates are read at creation, so a later change to fromDate or toDate does not reach a
        // fragment already built.
        return new CreditCard_PendingApprover(status, mode, this.fromDate, this.toDate);
    }

    @Override
    public final int getItemCount() {
        // Throws a NullPointerException when items is still null instead of returning zero.
        Intrinsics.checkNotNull(this.items);
        return this.items.size();
    }

    public ApproverPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
