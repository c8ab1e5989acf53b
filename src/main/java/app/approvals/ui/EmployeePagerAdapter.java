/*
 * Builds one fragment per pager position, passing a code chosen from the position plus the
 * startDate, endDate, fromDate and toDate fields. It also inflates a custom view for each tab. The
 * page count is the size of items, and getTabView reads items too, so the same list sets the
 * number of pages and each tab's second text.
 */
package app.approvals.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;
import app.pager.support.DelayedLoader;

import java.util.ArrayList;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EmployeePagerAdapter extends DelayedLoader {
    public Context context;
    public String endDate;
    public int endType;
    public ArrayList items;
    public int pageCount;
    public int startType;
    public String fromDate;
    public String toDate;
    public ArrayList selectedEmployees;
    public String startDate;

    @Override
    public final Fragment createFragment(int i) {
        // Position 1 is the only one that builds a CreditCard_PendingForMappingEmployee. Positions
        // 0, 2 and 3 pass "TC", "PA" and "AR" to CreditCard_PendingAllEmployee, and any other
        // position, negative ones included, gets "P".
        if (i == 0) {
            return new CreditCard_PendingAllEmployee("TC", this.startDate, this.endDate, this.fromDate, this.toDate);
        } else if (i == 1) {
            return new CreditCard_PendingForMappingEmployee("PM", this.startDate, this.endDate, this.fromDate, this.toDate);
        } else if (i == 2) {
            return new CreditCard_PendingAllEmployee("PA", this.startDate, this.endDate, this.fromDate, this.toDate);
        } else {
            if (i != 3) {
                return new CreditCard_PendingAllEmployee("P", this.startDate, this.endDate, this.fromDate, this.toDate);
            }
            return new CreditCard_PendingAllEmployee("AR", this.startDate, this.endDate, this.fromDate, this.toDate);
        }
    }

    @Override
    public final int getItemCount() {
        // Throws a NullPointerException if items has not been set.
        Intrinsics.checkNotNull(this.items);
        return this.items.size();
    }

    /**
     * The tab's own view: its title from selectedEmployees and its count from items, at the same
     * position.
     */
    public final View getTabView(int position) {
        // The view is inflated with no parent. position must be valid in both selectedEmployees
        // and items, and their entries must be CharSequence values or the casts fail.
        View view = LayoutInflater.from(this.context).inflate(R.layout.credit_card_tab, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText((CharSequence) this.selectedEmployees.get(position));
        ((TextView) view.findViewById(R.id.tv_code)).setText((CharSequence) this.items.get(position));
        return view;
    }

    public EmployeePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
