/*
 * Restyles the custom views inside a TabLayout's tabs and moves the matching pager when the user
 * selects, leaves or taps again on a tab, for many different host screens through one listener
 * class. The int kind picks a switch case in each of the three callbacks. That case casts host to
 * one fixed screen class, reads that screen's colour and drawable fields, and applies them to
 * child views found by id inside tab.view. TabLayout calls onTabUnselected for the old tab before
 * onTabSelected for the new one, so the unselected look is painted first and the pager moves last.
 * Only onTabSelected and onTabReselected move a pager; onTabUnselected only repaints. A kind
 * paired with the wrong host, or a tab view lacking the ids a branch uses, fails at run time, not
 * at compile time.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Compoff_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_Futuredate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.EmployeeOvertimeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_Pastdate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTimePastDateFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDeskAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDeskAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelEmployeeGroupTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelEmployeeTabActivity;
import app.approval.ui.LeaveTabsFragment;
import com.google.android.material.tabs.TabLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shared tab listener for several dashboard screens; {@code kind} selects which host screen
 * {@code host} is and therefore how its custom tab views are styled.
 */
public final class TabStyleListener implements TabLayout.OnTabSelectedListener {

    /**
     * Picks the switch case in all three callbacks. Values 0 to 17 get styling; 18 to 22 only move
     * a pager on selection. Any other value makes onTabSelected treat host itself as a ViewPager,
     * while the other two callbacks do nothing for it.
     */
    public final int kind;
    /**
     * Held as Object and cast again in every case to the one class that kind expects, so a
     * mismatch throws ClassCastException at that cast. A null host passes the cast but throws
     * NullPointerException at the first member access, such as getResources() for kind 0 or the
     * viewPager field for kind 18.
     */
    public final Object host;

    /**
     * Stores both values without checks, so a bad pairing only shows up when TabLayout first calls
     * back. Both fields are final, so one listener instance stays tied to one host and one styling
     * scheme for its whole life.
     */
    public TabStyleListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Reselection handler for kind 0. It repeats the kind 0 branch of onTabSelected step for step,
     * so a change to that screen's selected look has to be made in both places, or reselecting a
     * tab will paint it differently from selecting it.
     */
    private void selectCancellationTab(TabLayout.Tab tab) {
        // tab.view is TabLayout's own view for this tab; the ids looked up below must belong to
        // the custom view placed inside it, or findViewById returns null.
        View view = tab.view;
        EmployeeCancellationTabsActivity activity = (EmployeeCancellationTabsActivity) host;
        activity.getResources().getDimension(R.dimen.cancellation_text);
        TextView title = view.findViewById(R.id.lblTitle);
        TextView subtitle = view.findViewById(R.id.lblCount);
        LinearLayout layout = view.findViewById(R.id.tabContainer);
        // The background goes on before the position test, so every position, including 3 and
        // above, gets the tabSelectedColor drawable; only the text colours are limited to
        // positions 0 to 2.
        layout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), activity.tabSelectedColor, null));
        // TextView.setTextColor(int) takes the int as an ARGB colour value, so cardBackgroundColor
        // must hold a resolved colour, unlike tabSelectedColor just above, which is passed as a
        // resource id.
        if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
            title.setTextColor(activity.cardBackgroundColor);
            subtitle.setTextColor(activity.cardBackgroundColor);
        }
        // On a reselect the pager usually already shows this page, and setCurrentItem with the
        // current index leaves it there; the call only changes the page when the pager shows a
        // different one.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Reselection handler for kind 2. It gives the same look and page move as selectLeaveTab,
     * which onTabSelected uses for the same kind, so the two methods must be edited together.
     */
    private void selectLeaveApproverTab(TabLayout.Tab tab) {
        View view = tab.view;
        LeaveDashBoardApprover approver = (LeaveDashBoardApprover) host;
        approver.getResources().getDimension(R.dimen.cancellation_text);
        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        LinearLayout layout = view.findViewById(R.id.tabLayout);
        // Positions 0 to 3 use the selected tab background (primaryTextColor) and positions 4 to 6
        // the plain tab background (hintTextColor). Both groups share accentColor for text. Positions 7
        // and up are not restyled, but the pager still moves to them.
        if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
            // primaryTextColor is passed as a drawable resource id to ResourcesCompat.getDrawable
            // with no theme; an int that is not a resource id there throws
            // Resources.NotFoundException.
            layout.setBackground(ResourcesCompat.getDrawable(approver.getResources(), approver.primaryTextColor, null));
            title.setTextColor(approver.accentColor);
            subtitle.setTextColor(approver.accentColor);
        } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
            layout.setBackground(ResourcesCompat.getDrawable(approver.getResources(), approver.hintTextColor, null));
            title.setTextColor(approver.accentColor);
            subtitle.setTextColor(approver.accentColor);
        }
        approver.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Selection handler for kind 2, called from onTabSelected. The three child views are looked up
     * before host is cast, and each is used only inside a styling branch, so a tab view missing
     * the title, subtitle or tabLayout ids fails with NullPointerException only when a branch
     * runs.
     */
    private void selectLeaveTab(TabLayout.Tab tab) {
        View view = tab.view;
        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        LinearLayout layout = view.findViewById(R.id.tabLayout);
        LeaveDashBoardApprover approver = (LeaveDashBoardApprover) host;
        // Example: selecting position 5 fails this test, takes the else-if and paints the
        // hintTextColor drawable with accentColor text; selecting position 8 matches neither and
        // only moves the pager below.
        if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
            layout.setBackground(ResourcesCompat.getDrawable(approver.getResources(), approver.primaryTextColor, null));
            title.setTextColor(approver.accentColor);
            subtitle.setTextColor(approver.accentColor);
        } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
            layout.setBackground(ResourcesCompat.getDrawable(approver.getResources(), approver.hintTextColor, null));
            title.setTextColor(approver.accentColor);
            subtitle.setTextColor(approver.accentColor);
        }
        approver.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Called by TabLayout after onTabUnselected has run for the previously selected tab, so the
     * styling here is painted last and decides the new tab's look. Every case ends by moving a
     * pager to tab.getPosition(), which ties the visible page to the tab index one to one.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Locals declared in any case share the single scope of this switch block, which is why
        // each case uses different variable names; a new case must pick unused names or wrap its
        // body in braces.
        switch (kind) {
            case 0:
                EmployeeCancellationTabsActivity c = (EmployeeCancellationTabsActivity) host;
                final float deselectedTextSize = c.getResources().getDimension(R.dimen.cancellation_text);
                View view = tab.view;
                // Kinds 0 and 1 style the tab views that the pager adapter fills (lblTitle, lblCount,
                // tabContainer); every other tab view handled by kinds 2 to 15 must contain views
                // with the ids title, subtitle and tabLayout. findViewById returns null when an id
                // is absent, and the first setter call on it would throw.
                TextView title = view.findViewById(R.id.lblTitle);
                TextView subtitle = view.findViewById(R.id.lblCount);
                LinearLayout layout = view.findViewById(R.id.tabContainer);
                layout.setBackground(ResourcesCompat.getDrawable(c.getResources(), c.tabSelectedColor, null));
                // Tabs at position 3 and higher keep the text colours left by onTabUnselected case
                // 0, which sets the title to tabIndicatorColor and leaves the count untouched at
                // those positions.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    title.setTextColor(c.cardBackgroundColor);
                    subtitle.setTextColor(c.cardBackgroundColor);
                }
                c.viewPager.setCurrentItem(tab.getPosition());
                break;

            case 1:
                // Kind 1 uses the same lblTitle, lblCount and tabContainer ids as kind 0 but other
                // host fields: the selected background comes from the resource id held in
                // tabIndicatorColor and the text from tabUnselectedColor. onTabReselected case 1
                // repeats these exact steps.
                EmployeeLeaveRequestTabsActivity employeeLeaveRequestTabsActivity = (EmployeeLeaveRequestTabsActivity) host;
                final float selectedTextSize = employeeLeaveRequestTabsActivity.getResources().getDimension(R.dimen.cancellation_text);
                View pen = tab.view;
                TextView tabTitle = pen.findViewById(R.id.lblTitle);
                final TextView ctem = pen.findViewById(R.id.lblCount);
                LinearLayout dose = pen.findViewById(R.id.tabContainer);
                dose.setBackground(ResourcesCompat.getDrawable(employeeLeaveRequestTabsActivity.getResources(), employeeLeaveRequestTabsActivity.tabIndicatorColor, null));
                // Positions 3 and up get the new background but keep their old text colours;
                // onTabUnselected case 1 also recolours only positions 0 to 2, so text at those
                // positions never changes through this listener.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    tabTitle.setTextColor(employeeLeaveRequestTabsActivity.tabUnselectedColor);
                    ctem.setTextColor(employeeLeaveRequestTabsActivity.tabUnselectedColor);
                }
                employeeLeaveRequestTabsActivity.viewPager.setCurrentItem(tab.getPosition());
                break;

            case 2:
                // Selection goes through selectLeaveTab while onTabReselected case 2 calls
                // selectLeaveApproverTab; both paint the same look, so a reselect changes nothing
                // visible.
                selectLeaveTab(tab);
                break;

            case 3:
                // Kind 3 has no position test, so every tab, whatever its index, gets the
                // primaryTextColor background and accentColor on both lines. host is cast again on
                // each use, always to LeaveDashboardEmployee.
                View view3 = tab.view;
                TextView pending = view3.findViewById(R.id.title);
                TextView ctem3 = view3.findViewById(R.id.subtitle);
                LinearLayout dashboard3 = view3.findViewById(R.id.tabLayout);
                dashboard3.setBackground(ResourcesCompat.getDrawable(((LeaveDashboardEmployee) host).getResources(), ((LeaveDashboardEmployee) host).primaryTextColor, null));
                pending.setTextColor(((LeaveDashboardEmployee) host).accentColor);
                ctem3.setTextColor(((LeaveDashboardEmployee) host).accentColor);
                ((LeaveDashboardEmployee) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kind 4 paints positions 0 to 3 with the host's tab_selected_drawable and positions 4
            // and 5 with the fixed mobcc_tab_ls_rounded drawable; all three branches use
            // tab_selected_count_text_color for both lines. Example: selecting position 4 loads
            // R.drawable.mobcc_tab_ls_rounded whatever the host's fields hold, and position 6 or
            // above is left as it was.
            case 4:
                View view4 = tab.view;
                TextView pending4 = view4.findViewById(R.id.title);
                TextView ctem4 = view4.findViewById(R.id.subtitle);
                LinearLayout dashboard4 = view4.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    // Resources.getDrawable(int) loads without a theme, the same result as the
                    // ResourcesCompat.getDrawable calls with a null theme that other kinds use;
                    // tab_selected_drawable is read as a resource id.
                    dashboard4.setBackground(((CompOffFragment) host).getResources().getDrawable(((CompOffFragment) host).tab_selected_drawable));
                    pending4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 4) {
                    dashboard4.setBackground(((CompOffFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 5) {
                    dashboard4.setBackground(((CompOffFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem4.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                }
                // getViewPager() yields a ViewPager2, whose setCurrentItem(int) scrolls smoothly
                // by default and leaves the page alone when that item is already current and the
                // pager is idle.
                ViewPager2 viewPager4 = ((CompOffFragment) host).getViewPager();
                viewPager4.setCurrentItem(tab.getPosition());
                break;

            // Kind 5 follows kind 4 with one more tab: positions 0 to 3 get tab_selected_drawable,
            // 4, 5 and 6 get mobcc_tab_ls_rounded, and 7 and up are not restyled. onTabUnselected
            // case 5 recolours the same positions 0 to 6.
            case 5:
                View view5 = tab.view;
                TextView pending5 = view5.findViewById(R.id.title);
                TextView ctem5 = view5.findViewById(R.id.subtitle);
                LinearLayout dashboard5 = view5.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard5.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(((Leave_Compoff_DashBoardApprover) host).tab_selected_drawable));
                    pending5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 4) {
                    dashboard5.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 5 || tab.getPosition() == 6) {
                    dashboard5.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem5.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                }
                ViewPager2 viewPager5 = ((Leave_Compoff_DashBoardApprover) host).getViewPager();
                viewPager5.setCurrentItem(tab.getPosition());
                break;

            // Kind 6 restyles eight positions in two groups and then moves the host's ViewPager2.
            case 6:
                // The credit card approval dashboard: the menu opens CreditCardDashboardEmployee for
                // "Credit_Card_Approval" as well, so kinds 6 and 7 share that host.
                View view6 = tab.view;

                TextView pending6 = view6.findViewById(R.id.title);
                TextView ctem6 = view6.findViewById(R.id.subtitle);
                LinearLayout dashboard6 = view6.findViewById(R.id.tabLayout);
                // Positions 0 to 3 take getTab_selected_drawable() and 4 to 7 take
                // getTab_rounded_corner_selected_theme_cancelled(), both with
                // getTab_selected_count_text_color() text; position 8 and above only move the
                // pager.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard6.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_selected_drawable()));
                    pending6.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem6.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    dashboard6.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_rounded_corner_selected_theme_cancelled()));
                    pending6.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem6.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                }
                // The page index passed on is the tab position unchanged, so the tab order must
                // match the pager adapter's page order for the right page to show.
                ViewPager2 viewPager = ((CreditCardDashboardEmployee) host).getViewPager();
                viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kind 7 uses the same host class, drawables and colours as kind 6; the only
            // difference is the tab view's child ids, tv_code and tv_name instead of title and
            // subtitle, so the two cases serve tab views with different item layouts and must
            // change together.
            case 7:
                View view1 = tab.view;
                TextView pending1 = view1.findViewById(R.id.tv_code);
                TextView ctem1 = view1.findViewById(R.id.tv_name);
                LinearLayout dashboard1 = view1.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard1.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_selected_drawable()));
                    pending1.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem1.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    dashboard1.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_rounded_corner_selected_theme_cancelled()));
                    pending1.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem1.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                }
                ViewPager2 viewPager1 = ((CreditCardDashboardEmployee) host).getViewPager();
                viewPager1.setCurrentItem(tab.getPosition());
                break;

            // Kind 8 finds lblCount, item_selected and tabContainer and restyles only positions 0
            // and 1. Position 2 and above move the pager with no visual change, and because the
            // looked-up views are used only inside the branch, missing ids there cause no error.
            case 8:
                View view7 = tab.view;
                TextView pending7 = view7.findViewById(R.id.lblCount);
                TextView ctem7 = view7.findViewById(R.id.item_selected);
                LinearLayout dashboard7 = view7.findViewById(R.id.tabContainer);
                if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                    dashboard7.setBackground(ResourcesCompat.getDrawable(((BelraRenAppDashboard) host).getResources(), ((BelraRenAppDashboard) host).getTab_selected_drawable(), null));
                    pending7.setTextColor(((BelraRenAppDashboard) host).getTab_selected_count_text_color());
                    ctem7.setTextColor(((BelraRenAppDashboard) host).getTab_selected_count_text_color());
                }

                ((BelraRenAppDashboard) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            case 9:

                View view8 = tab.view;

                TextView pending8 = view8.findViewById(R.id.title);
                TextView ctem8 = view8.findViewById(R.id.subtitle);
                LinearLayout dashboard8 = view8.findViewById(R.id.tabLayout);
                // the approver info button is only shown away from the first tab
                if (tab.getPosition() != 0) {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.VISIBLE);
                } else {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.GONE);
                }
                // Only positions 0 to 3 get the selected drawable and count text colour, while the
                // button toggle above runs for every position, so the button follows the tab even
                // where the tab itself is not restyled.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard8.setBackground(ResourcesCompat.getDrawable(((BelraRenDashboard) host).getResources(), ((BelraRenDashboard) host).getTab_selected_drawable(), null));
                    pending8.setTextColor(((BelraRenDashboard) host).getTab_selected_count_text_color());
                    ctem8.setTextColor(((BelraRenDashboard) host).getTab_selected_count_text_color());
                }

                ((BelraRenDashboard) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Kind 10 restyles positions 0 to 2 only. A tab at position 3 or above gets nothing
            // here, yet onTabUnselected case 10 still gives it the unselected background.
            case 10:
                View view9 = tab.view;
                TextView pending9 = view9.findViewById(R.id.title);
                TextView ctem9 = view9.findViewById(R.id.subtitle);
                LinearLayout dashboard9 = view9.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    dashboard9.setBackground(ResourcesCompat.getDrawable(((Overtime_Futuredate_DashBoardApprover) host).getResources(), ((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_drawable(), null));
                    pending9.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem9.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_count_text_color());
                }
                ((Overtime_Futuredate_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Kind 11 reads the value from getAccentColor() as a drawable resource id for the
            // background and getTabIndicatorColor() as the text colour. The three position
            // branches are identical, so positions 0 to 2 look the same and 3 and above are left
            // as they were.
            case 11:
                View view10 = tab.view;
                TextView pending10 = view10.findViewById(R.id.title);
                TextView ctem10 = view10.findViewById(R.id.subtitle);
                LinearLayout dashboard10 = view10.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0) {
                    dashboard10.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    pending10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    ctem10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                } else if (tab.getPosition() == 1) {
                    dashboard10.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    pending10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    ctem10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                } else if (tab.getPosition() == 2) {
                    dashboard10.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    pending10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    ctem10.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                }
                // The fragment exposes its ViewPager2 as a field here, where kinds 4 to 6 go
                // through getViewPager(); a null field throws NullPointerException on the next
                // line.
                ViewPager2 viewPager2 = ((EmployeeOvertimeFragment) host).viewPager;
                viewPager2.setCurrentItem(tab.getPosition());
                break;

            // Kind 12 uses kind 6's two-group scheme on seven tabs: positions 0 to 3 get
            // getTab_selected_drawable(), 4 to 6 get
            // getTab_rounded_corner_selected_theme_cancelled(), both loaded through
            // ResourcesCompat with no theme, and 7 and above only move the pager.
            case 12:
                View view11 = tab.view;
                TextView pending11 = view11.findViewById(R.id.title);
                TextView ctem11 = view11.findViewById(R.id.subtitle);
                LinearLayout dashboard11 = view11.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard11.setBackground(ResourcesCompat.getDrawable(((Overtime_Pastdate_DashBoardApprover) host).getResources(), ((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_drawable(), null));
                    pending11.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem11.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
                    dashboard11.setBackground(ResourcesCompat.getDrawable(((Overtime_Pastdate_DashBoardApprover) host).getResources(), ((Overtime_Pastdate_DashBoardApprover) host).getTab_rounded_corner_selected_theme_cancelled(), null));
                    pending11.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem11.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                }
                ((Overtime_Pastdate_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Kind 13's tab views use the ids tabText, tabDate and linLayout. Positions 0 to 3 get
            // the drawable whose id sits in primaryColor and positions 4 and 5 the fixed
            // mobcc_tab_ls_rounded; all six use textColor for both lines. Example: selecting
            // position 5 reaches the last else-if after five failed tests; position 6 reaches
            // none.
            case 13:
                View view12 = tab.view;
                TextView pending12 = view12.findViewById(R.id.tabText);
                TextView ctem12 = view12.findViewById(R.id.tabDate);
                LinearLayout dashboard12 = view12.findViewById(R.id.linLayout);
                if (tab.getPosition() == 0) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 1) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 2) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 3) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 4) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 5) {
                    dashboard12.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending12.setTextColor(((OverTimePastDateFragment) host).textColor);
                    ctem12.setTextColor(((OverTimePastDateFragment) host).textColor);
                }
                ViewPager2 viewPager3 = ((OverTimePastDateFragment) host).viewPager;
                viewPager3.setCurrentItem(tab.getPosition());
                break;

            // Kind 14 finds ttl, subttl and linearlayout_tab. The background resource id comes
            // from primaryColor for every position, and only positions 0 to 2 get tertiaryColor
            // text.
            case 14:
                ReimbursementTabsFragment reimbursementTabsFragment = (ReimbursementTabsFragment) host;
                final float cancellationTextSize = reimbursementTabsFragment.getResources().getDimension(R.dimen.cancellation_text);
                View pencil = tab.view;
                TextView jobs = pencil.findViewById(R.id.ttl);
                final TextView ctems = pencil.findViewById(R.id.subttl);
                // subttl is hidden here, in onTabUnselected and in onTabReselected alike, so it
                // stays GONE whichever callback last touched the tab, and the colour set on it
                // below has no visible effect while hidden.
                ctems.setVisibility(View.GONE);
                LinearLayout tab_approver = pencil.findViewById(R.id.linearlayout_tab);
                tab_approver.setBackground(ResourcesCompat.getDrawable(reimbursementTabsFragment.getResources(), reimbursementTabsFragment.primaryColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    jobs.setTextColor(reimbursementTabsFragment.tertiaryColor);
                    ctems.setTextColor(reimbursementTabsFragment.tertiaryColor);
                }
                reimbursementTabsFragment.viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kind 15 paints its background from colour values rather than resource ids, through
            // ColorDrawable.
            case 15:
                SeparationTabsDashboardActivity separationTabsDashboardActivity = (SeparationTabsDashboardActivity) host;
                final float cancellationTextSize3 = separationTabsDashboardActivity.getResources().getDimension(R.dimen.cancellation_text);
                View pQueue = tab.view;
                // tab.view is checked for null only in this case, and the pager still moves when
                // it is null; the kind 15 branches of the other two callbacks read it directly.
                if (pQueue != null) {
                    TextView queueTitle = pQueue.findViewById(R.id.title);
                    final TextView collectionItem = pQueue.findViewById(R.id.subtitle);
                    LinearLayout queueTabLayout = pQueue.findViewById(R.id.tabLayout);
                    // colorPrimary holds the theme's primary colour itself, not a resource id.
                    queueTabLayout.setBackground(new android.graphics.drawable.ColorDrawable(separationTabsDashboardActivity.colorPrimary));
                    // Positions 3 and up still get the colorPrimary background but keep their
                    // previous text colours.
                    if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                        queueTitle.setTextColor(separationTabsDashboardActivity.colorBackground);
                        collectionItem.setTextColor(separationTabsDashboardActivity.colorBackground);
                    }
                }
                separationTabsDashboardActivity.viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kind 16 styles a title, a description and an icon, and swaps the icon image by
            // position.
            case 16:
                View viewbd = tab.view;
                LeaveTabsFragment leaveTabsFragment = (LeaveTabsFragment) host;
                // getDimension returns pixels as a float and the int cast truncates toward zero,
                // so a dimension of 36.75 pixels gives a padding of 36 on every side of the icon.
                int padding2 = (int) (leaveTabsFragment).getResources().getDimension(R.dimen.cancellation_text);
                TextView title2 = viewbd.findViewById(R.id.tv_tab_title);
                TextView subtitle12 = viewbd.findViewById(R.id.tv_tab_description);

                // The selected look colours both lines with the field unselectedTabColor, and
                // onTabUnselected case 16 uses selectedTabColor; a maintainer changing either
                // field changes the opposite state from what its name suggests.
                title2.setTextColor(leaveTabsFragment.unselectedTabColor);
                subtitle12.setTextColor(leaveTabsFragment.unselectedTabColor);

                // Kind 16 and 17 tab views (EmployeeTabAdapter's item_report_tab) hold tv_tab_title,
                // tv_tab_description and the AppCompatImageView iv_tab_icon.
                AppCompatImageView profileIcon3 = viewbd.findViewById(R.id.iv_tab_icon);
                // setBackgroundResource takes a resource id, so selectedTabTextAppearance is read
                // as a drawable or colour resource; the equal padding on all four sides insets the
                // image inside that background.
                profileIcon3.setBackgroundResource(leaveTabsFragment.selectedTabTextAppearance);
                profileIcon3.setPadding(padding2, padding2, padding2, padding2);

                // Only positions 0 and 1 get a new image; a tab at position 2 or above keeps
                // whatever icon it had, though its text, icon background and padding still change.
                if (tab.getPosition() == 0) {
                    profileIcon3.setImageResource(R.drawable.ic_erp_calendar_selected_blue);
                } else if (tab.getPosition() == 1) {
                    profileIcon3.setImageResource(R.drawable.ic_pin_blue);
                }
                ((LeaveTabsFragment) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kind 17 follows the kind 16 pattern for three tabs: accentColor on both lines, the
            // selectedTabColor resource behind the icon, the same truncated padding, and a blue
            // icon per position, calendar for 0, dining for 1 and pin for 2.
            case 17:
                TravelEmployeeFragment travelemployeeFragment = (TravelEmployeeFragment) host;
                int paddingb = (int) (travelemployeeFragment).getResources().getDimension(R.dimen.cancellation_text);
                View viewch = tab.view;
                TextView titleadg = viewch.findViewById(R.id.tv_tab_title);
                TextView subtitles = viewch.findViewById(R.id.tv_tab_description);

                titleadg.setTextColor(travelemployeeFragment.accentColor);
                subtitles.setTextColor(travelemployeeFragment.accentColor);

                AppCompatImageView iconimg = viewch.findViewById(R.id.iv_tab_icon);
                iconimg.setBackgroundResource(travelemployeeFragment.selectedTabColor);
                iconimg.setPadding(paddingb, paddingb, paddingb, paddingb);
                if (tab.getPosition() == 0) {
                    iconimg.setImageResource(R.drawable.ic_erp_calendar_selected_blue);
                } else if (tab.getPosition() == 1) {
                    iconimg.setImageResource(R.drawable.ic_local_dining_blue_24dp);
                } else if (tab.getPosition() == 2) {
                    iconimg.setImageResource(R.drawable.ic_pin_blue);
                }
                ((TravelEmployeeFragment) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            // Kinds 18 to 22 do no styling: selection only moves the host's viewPager field, and
            // neither onTabUnselected nor onTabReselected has a case for them, so those two do
            // nothing.
            case 18: ((HotelDeskAppproverTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;
            case 19: ((TravelAppproverTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;
            case 20: ((TravelDeskAppproverTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;
            case 21: ((TravelEmployeeGroupTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;
            case 22: ((TravelEmployeeTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;

            // Any kind not listed expects host to be an androidx ViewPager itself rather than a
            // screen holding one; this is the only branch where host is the pager, and a screen
            // object here throws ClassCastException.
            default: ((ViewPager) host).setCurrentItem(tab.getPosition()); break;
        }
    }

    /**
     * Repaints the tab the user just left; TabLayout runs it before onTabSelected for the new tab.
     * It never moves a pager, and kinds above 17 match no case and there is no default, so for
     * them it does nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                View view = tab.view;
                EmployeeCancellationTabsActivity emp_calc = (EmployeeCancellationTabsActivity) host;
                final float selectedTextSize = (emp_calc).getResources().getDimension(R.dimen.cancellation_text);
                TextView title = view.findViewById(R.id.lblTitle);
                // The title is coloured twice: tabIndicatorColor here, then borderColor for
                // positions 0 to 2 below. So leaving position 0 ends with a borderColor title and
                // dividerColor count, while leaving position 3 ends with a tabIndicatorColor title
                // and an untouched count.
                title.setTextColor(emp_calc.tabIndicatorColor);
                TextView dec = view.findViewById(R.id.lblCount);
                LinearLayout drawer = view.findViewById(R.id.tabContainer);
                // The unselected background, from the resource id in tabUnselectedColor, goes on
                // every position before the position test.
                drawer.setBackground(ResourcesCompat.getDrawable(emp_calc.getResources(), emp_calc.tabUnselectedColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    title.setTextColor(emp_calc.borderColor);
                    dec.setTextColor(emp_calc.dividerColor);
                }
                break;

            // Kind 1 restores the tabSelectedColor drawable on the tab being left, after
            // onTabSelected case 1 used tabIndicatorColor, and recolours positions 0 to 2 with a
            // borderColor title and dividerColor count.
            case 1:
                View tabb = tab.view;
                EmployeeLeaveRequestTabsActivity employeeLeaveRequestTabsActivity = (EmployeeLeaveRequestTabsActivity) host;
                final float selectedTextSize2 = employeeLeaveRequestTabsActivity.getResources().getDimension(R.dimen.cancellation_text);
                TextView titles = tabb.findViewById(R.id.lblTitle);
                TextView subtitle = tabb.findViewById(R.id.lblCount);
                LinearLayout tabLayout = tabb.findViewById(R.id.tabContainer);
                tabLayout.setBackground(ResourcesCompat.getDrawable(employeeLeaveRequestTabsActivity.getResources(), employeeLeaveRequestTabsActivity.tabSelectedColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    titles.setTextColor(employeeLeaveRequestTabsActivity.borderColor);
                    subtitle.setTextColor(employeeLeaveRequestTabsActivity.dividerColor);
                }
                break;

            // The secondaryTextColor background goes on every position, but text colours only on
            // positions 0 to 6, the same range selectLeaveTab restyles; a tab at 7 or above gets a
            // new background with unchanged text.
            case 2:
                View view4 = tab.view;
                TextView titles2 = view4.findViewById(R.id.title);
                TextView subtitle2 = view4.findViewById(R.id.subtitle);
                LinearLayout visiableNo = view4.findViewById(R.id.tabLayout);
                visiableNo.setBackground(ResourcesCompat.getDrawable(((LeaveDashBoardApprover) host).getResources(), ((LeaveDashBoardApprover) host).secondaryTextColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
                    titles2.setTextColor(((LeaveDashBoardApprover) host).tabIndicatorColor);
                    subtitle2.setTextColor(((LeaveDashBoardApprover) host).tabSelectedTextColor);
                }
                break;

            // Like its selection case, kind 3 has no position test: every tab left gets the
            // secondaryTextColor drawable, a tabIndicatorColor title and a tabSelectedTextColor
            // subtitle.
            case 3:
                View view3 = tab.view;
                TextView title3 = view3.findViewById(R.id.title);
                TextView subtitles3 = view3.findViewById(R.id.subtitle);
                LinearLayout drawer3 = view3.findViewById(R.id.tabLayout);
                drawer3.setBackground(ResourcesCompat.getDrawable(((LeaveDashboardEmployee) host).getResources(), ((LeaveDashboardEmployee) host).secondaryTextColor, null));
                title3.setTextColor(((LeaveDashboardEmployee) host).tabIndicatorColor);
                subtitles3.setTextColor(((LeaveDashboardEmployee) host).tabSelectedTextColor);
                break;

            // The host's tab_unselected_drawable replaces whichever selected drawable the tab had.
            // Then, for positions 0 to 5, the title view gets tab_unselected_count_color and the
            // subtitle view tab_unselected_text_color, two colours where selection used one.
            case 4:
                View view20 = tab.view;
                TextView pending20 = view20.findViewById(R.id.title);
                TextView ctem20 = view20.findViewById(R.id.subtitle);
                LinearLayout dashboard20 = view20.findViewById(R.id.tabLayout);
                dashboard20.setBackground(((CompOffFragment) host).getResources().getDrawable(((CompOffFragment) host).tab_unselected_drawable));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5) {
                    pending20.setTextColor(((CompOffFragment) host).tab_unselected_count_color);
                    ctem20.setTextColor(((CompOffFragment) host).tab_unselected_text_color);
                }

                break;

            // Same as kind 4 with the text range widened to positions 0 to 6, matching the seven
            // tabs that onTabSelected case 5 styles.
            case 5:
                View view21 = tab.view;
                TextView pending21 = view21.findViewById(R.id.title);
                TextView ctem21 = view21.findViewById(R.id.subtitle);
                LinearLayout dashboard21 = view21.findViewById(R.id.tabLayout);
                dashboard21.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(((Leave_Compoff_DashBoardApprover) host).tab_unselected_drawable));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
                    pending21.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_unselected_count_color);
                    ctem21.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_unselected_text_color);
                }

                break;

            // Both selected looks, positions 0 to 3 and 4 to 7, fall back to the single
            // getTab_unselected_drawable() background, with count and text colours applied to
            // those same eight positions.
            case 6:
                View view23 = tab.view;
                TextView pending23 = view23.findViewById(R.id.title);
                TextView ctem23 = view23.findViewById(R.id.subtitle);
                LinearLayout dashboard23 = view23.findViewById(R.id.tabLayout);
                dashboard23.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_unselected_drawable()));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    pending23.setTextColor(((CreditCardDashboardEmployee) host).getTab_unselected_count_color());
                    ctem23.setTextColor(((CreditCardDashboardEmployee) host).getTab_unselected_text_color());
                }
                break;

            // Identical to kind 6 except for the tv_code and tv_name child ids, so the two cases
            // must change together if the host's tab colours or drawables change.
            case 7:
                View view24 = tab.view;
                TextView pending24 = view24.findViewById(R.id.tv_code);
                TextView ctem24 = view24.findViewById(R.id.tv_name);
                LinearLayout dashboard24 = view24.findViewById(R.id.tabLayout);
                dashboard24.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_unselected_drawable()));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    pending24.setTextColor(((CreditCardDashboardEmployee) host).getTab_unselected_count_color());
                    ctem24.setTextColor(((CreditCardDashboardEmployee) host).getTab_unselected_text_color());
                }
                break;

            // As on selection, only positions 0 and 1 get text colours, but the unselected
            // background goes on every position, so a tab at position 2 takes the unselected
            // background when left even though selection never changed it.
            case 8:
                View view25 = tab.view;
                TextView pending25 = view25.findViewById(R.id.lblCount);
                TextView ctem25 = view25.findViewById(R.id.item_selected);
                LinearLayout dashboard25 = view25.findViewById(R.id.tabContainer);
                dashboard25.setBackground(ResourcesCompat.getDrawable(((BelraRenAppDashboard) host).getResources(), ((BelraRenAppDashboard) host).getTab_unselected_drawable(), null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                    pending25.setTextColor(((BelraRenAppDashboard) host).getTab_unselected_count_color());
                    ctem25.setTextColor(((BelraRenAppDashboard) host).getTab_unselected_text_color());
                }
                break;

            case 9:
                View view26 = tab.view;
                TextView pending26 = view26.findViewById(R.id.title);
                TextView ctem26 = view26.findViewById(R.id.subtitle);
                LinearLayout dashboard26 = view26.findViewById(R.id.tabLayout);
                dashboard26.setBackground(ResourcesCompat.getDrawable(((BelraRenDashboard) host).getResources(), ((BelraRenDashboard) host).getTab_unselected_drawable(), null));
                // The button is set here from the position of the tab being left, but
                // onTabSelected case 9 runs right after and sets it again from the new tab, so the
                // final state follows the new tab. Example: moving from tab 2 to tab 0 first makes
                // it VISIBLE here, then GONE on selection.
                if (tab.getPosition() != 0) {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.VISIBLE);
                } else {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.GONE);
                }
                // Text colours are reset only for positions 0 to 3, the range selection restyles;
                // the background above is reset for every position.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    pending26.setTextColor(((BelraRenDashboard) host).getTab_unselected_count_color());
                    ctem26.setTextColor(((BelraRenDashboard) host).getTab_unselected_text_color());
                }
                break;

            // The unselected background goes on every position and text colours only on 0 to 2, so
            // a tab at position 3 only ever changes its background, and only through this case.
            case 10:
                View view30 = tab.view;

                TextView pending30 = view30.findViewById(R.id.title);
                TextView ctem30 = view30.findViewById(R.id.subtitle);
                LinearLayout dashboard30 = view30.findViewById(R.id.tabLayout);
                dashboard30.setBackground(ResourcesCompat.getDrawable(((Overtime_Futuredate_DashBoardApprover) host).getResources(), ((Overtime_Futuredate_DashBoardApprover) host).getTab_unselected_drawable(), null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    pending30.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_unselected_count_color());
                    ctem30.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_unselected_text_color());
                }
                break;

            // The unselected background id comes from getTextColor(); the title takes
            // getTabTextAppearance() and the subtitle getTabSelectedTextAppearance(), both passed
            // to setTextColor as colour values. The three position branches are identical and
            // cover 0 to 2.
            case 11:
                View view31 = tab.view;

                TextView tvTabTitle = view31.findViewById(R.id.title);
                TextView tvTabSubtitle = view31.findViewById(R.id.subtitle);
                LinearLayout tabLayout31 = view31.findViewById(R.id.tabLayout);
                tabLayout31.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getTextColor()));
                if (tab.getPosition() == 0) {
                    tvTabTitle.setTextColor(((EmployeeOvertimeFragment) host).getTabTextAppearance());
                    tvTabSubtitle.setTextColor(((EmployeeOvertimeFragment) host).getTabSelectedTextAppearance());
                } else if (tab.getPosition() == 1) {
                    tvTabTitle.setTextColor(((EmployeeOvertimeFragment) host).getTabTextAppearance());
                    tvTabSubtitle.setTextColor(((EmployeeOvertimeFragment) host).getTabSelectedTextAppearance());
                } else if (tab.getPosition() == 2) {
                    tvTabTitle.setTextColor(((EmployeeOvertimeFragment) host).getTabTextAppearance());
                    tvTabSubtitle.setTextColor(((EmployeeOvertimeFragment) host).getTabSelectedTextAppearance());
                }

                break;

            // Both selected drawables fall back to getTab_unselected_drawable(); positions 0 to 6
            // get the count and text colours, the same range selection restyles in its two groups.
            case 12:
                View view32 = tab.view;

                TextView pending32 = view32.findViewById(R.id.title);
                TextView ctem32 = view32.findViewById(R.id.subtitle);
                LinearLayout dashboard32 = view32.findViewById(R.id.tabLayout);
                dashboard32.setBackground(ResourcesCompat.getDrawable(((Overtime_Pastdate_DashBoardApprover) host).getResources(), ((Overtime_Pastdate_DashBoardApprover) host).getTab_unselected_drawable(), null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
                    pending32.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_unselected_count_color());
                    ctem32.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_unselected_text_color());
                }
                break;

            // The background id comes from accentColor for every position. The six branches are
            // identical, each giving the tabText view selectedTextColor and the tabDate view
            // unselectedTextColor, so positions 0 to 5 end the same and 6 and above keep their
            // text.
            case 13:
                View view33 = tab.view;
                TextView tvTabTitle33 = view33.findViewById(R.id.tabText);
                TextView tvTabSubtitle33 = view33.findViewById(R.id.tabDate);
                LinearLayout tabLayout33 = view33.findViewById(R.id.linLayout);
                tabLayout33.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).accentColor));
                if (tab.getPosition() == 0) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                } else if (tab.getPosition() == 1) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                } else if (tab.getPosition() == 2) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                } else if (tab.getPosition() == 3) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                } else if (tab.getPosition() == 4) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                } else if (tab.getPosition() == 5) {
                    tvTabTitle33.setTextColor(((OverTimePastDateFragment) host).selectedTextColor);
                    tvTabSubtitle33.setTextColor(((OverTimePastDateFragment) host).unselectedTextColor);
                }

                break;

            // Kind 14 hides subttl again and switches the background resource id to secondaryColor
            // for every position before the position test.
            case 14:
                View pens = tab.view;
                ReimbursementTabsFragment reimbursementTabsFragment = (ReimbursementTabsFragment) host;
                final float selectedTextSize1 = reimbursementTabsFragment.getResources().getDimension(R.dimen.cancellation_text);
                TextView jobss = pens.findViewById(R.id.ttl);
                TextView ctem9s = pens.findViewById(R.id.subttl);
                ctem9s.setVisibility(View.GONE);
                LinearLayout tab_approvers = pens.findViewById(R.id.linearlayout_tab);
                tab_approvers.setBackground(ResourcesCompat.getDrawable(reimbursementTabsFragment.getResources(), reimbursementTabsFragment.secondaryColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    jobss.setTextColor(reimbursementTabsFragment.toolbarHeight);
                    ctem9s.setTextColor(reimbursementTabsFragment.iconSize);
                }
                break;

            // The background is a ColorDrawable built from colorSecondary, the counterpart of the
            // colorPrimary one painted on selection; positions 0 to 2 then get colorAccent on the
            // title and colorText on the subtitle.
            case 15:
                View pQueues = tab.view;
                SeparationTabsDashboardActivity separationActivity = (SeparationTabsDashboardActivity) host;
                final float cancellationTextSize4 = separationActivity.getResources().getDimension(R.dimen.cancellation_text);
                TextView queueTitles = pQueues.findViewById(R.id.title);
                TextView collectionItems = pQueues.findViewById(R.id.subtitle);
                LinearLayout tab_queue = pQueues.findViewById(R.id.tabLayout);
                tab_queue.setBackground(new android.graphics.drawable.ColorDrawable(separationActivity.colorSecondary));

                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    queueTitles.setTextColor(separationActivity.colorAccent);
                    collectionItems.setTextColor(separationActivity.colorText);
                }
                break;

            // Mirror of the kind 16 selection case: text takes selectedTabColor, the icon
            // background the resource id in unselectedTabTextAppearance, the padding the same
            // truncated dimension, and positions 0 and 1 switch to the unselected calendar and
            // grey pin images.
            case 16:
                View viewbds = tab.view;
                LeaveTabsFragment leaveTabsFragment2 = (LeaveTabsFragment) host;
                int padding2s = (int) (leaveTabsFragment2).getResources().getDimension(R.dimen.cancellation_text);
                TextView title2s = viewbds.findViewById(R.id.tv_tab_title);
                TextView subtitle12s = viewbds.findViewById(R.id.tv_tab_description);

                title2s.setTextColor(leaveTabsFragment2.selectedTabColor);
                subtitle12s.setTextColor(leaveTabsFragment2.selectedTabColor);

                AppCompatImageView profileIcon3s = viewbds.findViewById(R.id.iv_tab_icon);
                profileIcon3s.setBackgroundResource(leaveTabsFragment2.unselectedTabTextAppearance);
                profileIcon3s.setPadding(padding2s, padding2s, padding2s, padding2s);

                if (tab.getPosition() == 0) {
                    profileIcon3s.setImageResource(R.drawable.ic_erp_calendar_unselected);
                } else if (tab.getPosition() == 1) {
                    profileIcon3s.setImageResource(R.drawable.ic_pin_gray);
                }
                break;

            // Text goes to primaryColor and the icon background to the resource id in
            // tabTextColor; positions 0 to 2 switch to the unselected calendar, black dining and
            // grey pin images, undoing what onTabSelected case 17 set.
            case 17:
                View views = tab.view;
                TravelEmployeeFragment travelemployeeFragment2 = (TravelEmployeeFragment) host;
                int paddingg = (int) (travelemployeeFragment2).getResources().getDimension(R.dimen.cancellation_text);
                TextView titles17 = views.findViewById(R.id.tv_tab_title);
                TextView subtitleb = views.findViewById(R.id.tv_tab_description);

                titles17.setTextColor(travelemployeeFragment2.primaryColor);
                subtitleb.setTextColor(travelemployeeFragment2.primaryColor);

                AppCompatImageView iconimgs = views.findViewById(R.id.iv_tab_icon);
                iconimgs.setBackgroundResource(travelemployeeFragment2.tabTextColor);
                iconimgs.setPadding(paddingg, paddingg, paddingg, paddingg);
                if (tab.getPosition() == 0) {
                    iconimgs.setImageResource(R.drawable.ic_erp_calendar_unselected);
                } else if (tab.getPosition() == 1) {
                    iconimgs.setImageResource(R.drawable.ic_local_dining_black_24dp);
                } else if (tab.getPosition() == 2) {
                    iconimgs.setImageResource(R.drawable.ic_pin_gray);
                }
                break;
        }
    }

    /**
     * Called when the user taps the tab that is already selected; TabLayout does not call
     * onTabUnselected first. Cases 0 to 17 repaint the selected look and call setCurrentItem
     * again, and any other kind, including 18 to 22, reaches the default and does nothing.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                selectCancellationTab(tab);
                break;

            case 1:
                // Repeats onTabSelected case 1 exactly, including the background from
                // tabIndicatorColor and the tabUnselectedColor text, so both must change together.
                View views = tab.view;
                EmployeeLeaveRequestTabsActivity employeeLeaveRequestTabsActivity = (EmployeeLeaveRequestTabsActivity) host;
                final float selectedTextSize2s = employeeLeaveRequestTabsActivity.getResources().getDimension(R.dimen.cancellation_text);
                TextView titles2s = views.findViewById(R.id.lblTitle);
                TextView subtitles2 = views.findViewById(R.id.lblCount);
                LinearLayout visiableNos = views.findViewById(R.id.tabContainer);
                visiableNos.setBackground(ResourcesCompat.getDrawable(employeeLeaveRequestTabsActivity.getResources(), employeeLeaveRequestTabsActivity.tabIndicatorColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    titles2s.setTextColor(employeeLeaveRequestTabsActivity.tabUnselectedColor);
                    subtitles2.setTextColor(employeeLeaveRequestTabsActivity.tabUnselectedColor);
                }
                employeeLeaveRequestTabsActivity.viewPager.setCurrentItem(tab.getPosition());
                break;

            case 2:
                selectLeaveApproverTab(tab);
                break;

            case 3:
                // Repaints the primaryTextColor background and accentColor text on any position,
                // with no position test, as onTabSelected case 3 does.
                View view9 = tab.view;
                ((LeaveDashboardEmployee) host).getResources().getDimension(R.dimen.cancellation_text);
                TextView pending9 = view9.findViewById(R.id.title);
                TextView ctem9 = view9.findViewById(R.id.subtitle);
                LinearLayout tab_approver = view9.findViewById(R.id.tabLayout);
                tab_approver.setBackground(ResourcesCompat.getDrawable(((LeaveDashboardEmployee) host).getResources(), ((LeaveDashboardEmployee) host).primaryTextColor, null));
                pending9.setTextColor(((LeaveDashboardEmployee) host).accentColor);
                ctem9.setTextColor(((LeaveDashboardEmployee) host).accentColor);
                ((LeaveDashboardEmployee) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            case 4:
                // Same branches and drawables as onTabSelected case 4; a change to either must be
                // copied to the other, or reselecting a tab will alter its look.
                View view19 = tab.view;
                ((CompOffFragment) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending55 = view19.findViewById(R.id.title);
                TextView ctem6p = view19.findViewById(R.id.subtitle);
                LinearLayout dashboard6 = view19.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard6.setBackground(((CompOffFragment) host).getResources().getDrawable(((CompOffFragment) host).tab_selected_drawable));
                    pending55.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem6p.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 4) {
                    dashboard6.setBackground(((CompOffFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending55.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem6p.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 5) {
                    dashboard6.setBackground(((CompOffFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending55.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                    ctem6p.setTextColor(((CompOffFragment) host).tab_selected_count_text_color);
                }
                ViewPager2 viewPager9 = ((CompOffFragment) host).getViewPager();
                viewPager9.setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 5: four positions with tab_selected_drawable and three
            // with mobcc_tab_ls_rounded, then the ViewPager2 move.
            case 5:
                View view60 = tab.view;
                ((Leave_Compoff_DashBoardApprover) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending60 = view60.findViewById(R.id.title);
                TextView ctem60 = view60.findViewById(R.id.subtitle);
                LinearLayout dashboard60 = view60.findViewById(R.id.tabLayout);
                // Example: reselecting position 6 fails the first two tests and takes the last
                // branch, loading mobcc_tab_ls_rounded; position 7 matches nothing and only the
                // pager call runs.
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard60.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(((Leave_Compoff_DashBoardApprover) host).tab_selected_drawable));
                    pending60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 4) {
                    dashboard60.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                } else if (tab.getPosition() == 5 || tab.getPosition() == 6) {
                    dashboard60.setBackground(((Leave_Compoff_DashBoardApprover) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    pending60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                    ctem60.setTextColor(((Leave_Compoff_DashBoardApprover) host).tab_selected_count_text_color);
                }
                ViewPager2 viewPager10 = ((Leave_Compoff_DashBoardApprover) host).getViewPager();
                viewPager10.setCurrentItem(tab.getPosition());
                break;

            // Mirrors onTabSelected case 6. Reselecting position 5, for instance, loads
            // getTab_rounded_corner_selected_theme_cancelled() again with the selected count text
            // colour.
            case 6:
                View view61 = tab.view;
                ((CreditCardDashboardEmployee) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending61 = view61.findViewById(R.id.title);
                TextView ctem61 = view61.findViewById(R.id.subtitle);
                LinearLayout dashboard61 = view61.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard61.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_selected_drawable()));
                    pending61.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem61.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    dashboard61.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_rounded_corner_selected_theme_cancelled()));
                    pending61.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem61.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                }
                ViewPager2 viewPager11 = ((CreditCardDashboardEmployee) host).getViewPager();
                viewPager11.setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 7, with the tv_code and tv_name child ids and the same
            // two position groups as kind 6.
            case 7:
                View view62 = tab.view;
                ((CreditCardDashboardEmployee) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending62 = view62.findViewById(R.id.tv_code);
                TextView ctem62 = view62.findViewById(R.id.tv_name);
                LinearLayout dashboard62 = view62.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard62.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_selected_drawable()));
                    pending62.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem62.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6 || tab.getPosition() == 7) {
                    dashboard62.setBackground(((CreditCardDashboardEmployee) host).getResources().getDrawable(((CreditCardDashboardEmployee) host).getTab_rounded_corner_selected_theme_cancelled()));
                    pending62.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                    ctem62.setTextColor(((CreditCardDashboardEmployee) host).getTab_selected_count_text_color());
                }
                ViewPager2 viewPager12 = ((CreditCardDashboardEmployee) host).getViewPager();
                viewPager12.setCurrentItem(tab.getPosition());
                break;

            // Only positions 0 and 1 are repainted on reselect, matching selection; other
            // positions only call setCurrentItem.
            case 8:
                View view63 = tab.view;
                ((BelraRenAppDashboard) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending63 = view63.findViewById(R.id.lblCount);
                TextView ctem63 = view63.findViewById(R.id.item_selected);
                LinearLayout dashboard63 = view63.findViewById(R.id.tabContainer);

                if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                    dashboard63.setBackground(ResourcesCompat.getDrawable(((BelraRenAppDashboard) host).getResources(), ((BelraRenAppDashboard) host).getTab_selected_drawable(), null));
                    pending63.setTextColor(((BelraRenAppDashboard) host).getTab_selected_count_text_color());
                    ctem63.setTextColor(((BelraRenAppDashboard) host).getTab_selected_count_text_color());
                }

                ((BelraRenAppDashboard) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // The styling runs before the button toggle here, the reverse of onTabSelected case 9;
            // the two steps touch different views, so the order has no visible effect.
            case 9:
                View view64 = tab.view;
                ((BelraRenDashboard) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending64 = view64.findViewById(R.id.title);
                TextView ctem64 = view64.findViewById(R.id.subtitle);
                LinearLayout dashboard64 = view64.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard64.setBackground(ResourcesCompat.getDrawable(((BelraRenDashboard) host).getResources(), ((BelraRenDashboard) host).getTab_selected_drawable(), null));
                    pending64.setTextColor(((BelraRenDashboard) host).getTab_selected_count_text_color());
                    ctem64.setTextColor(((BelraRenDashboard) host).getTab_selected_count_text_color());
                }
                if (tab.getPosition() != 0) {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.VISIBLE);
                } else {
                    ((BelraRenDashboard) host).getApprover_info_btn().setVisibility(View.GONE);
                }
                ((BelraRenDashboard) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 10, repainting positions 0 to 2 only.
            case 10:
                View view65 = tab.view;
                ((Overtime_Futuredate_DashBoardApprover) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending65 = view65.findViewById(R.id.title);
                TextView ctem65 = view65.findViewById(R.id.subtitle);
                LinearLayout dashboard65 = view65.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    dashboard65.setBackground(ResourcesCompat.getDrawable(((Overtime_Futuredate_DashBoardApprover) host).getResources(), ((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_drawable(), null));
                    pending65.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem65.setTextColor(((Overtime_Futuredate_DashBoardApprover) host).getTab_selected_count_text_color());
                }
                ((Overtime_Futuredate_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 11; the getAccentColor() value is again used as a
            // drawable resource id and the three branches are identical.
            case 11:
                View view66 = tab.view;
                ((EmployeeOvertimeFragment) host).getResources().getDimension(R.dimen.cancellation_text);
                TextView tvTabTitle66 = view66.findViewById(R.id.title);
                TextView tvTabSubtitle66 = view66.findViewById(R.id.subtitle);
                LinearLayout tabLayout66 = view66.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0) {
                    tabLayout66.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    tvTabTitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    tvTabSubtitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                } else if (tab.getPosition() == 1) {
                    tabLayout66.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    tvTabTitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    tvTabSubtitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                } else if (tab.getPosition() == 2) {
                    tabLayout66.setBackground(((EmployeeOvertimeFragment) host).getResources().getDrawable(((EmployeeOvertimeFragment) host).getAccentColor()));
                    tvTabTitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                    tvTabSubtitle66.setTextColor(((EmployeeOvertimeFragment) host).getTabIndicatorColor());
                }
                ViewPager2 viewPager66 = ((EmployeeOvertimeFragment) host).viewPager;
                viewPager66.setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 12, with the same groups of positions 0 to 3 and 4 to 6.
            case 12:
                View view67 = tab.view;
                ((Overtime_Pastdate_DashBoardApprover) host).getResources().getDimension(R.dimen.cancellation_text);

                TextView pending67 = view67.findViewById(R.id.title);
                TextView ctem67 = view67.findViewById(R.id.subtitle);
                LinearLayout dashboard67 = view67.findViewById(R.id.tabLayout);
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    dashboard67.setBackground(ResourcesCompat.getDrawable(((Overtime_Pastdate_DashBoardApprover) host).getResources(), ((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_drawable(), null));
                    pending67.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem67.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                } else if (tab.getPosition() == 4 || tab.getPosition() == 5 || tab.getPosition() == 6) {
                    dashboard67.setBackground(ResourcesCompat.getDrawable(((Overtime_Pastdate_DashBoardApprover) host).getResources(), ((Overtime_Pastdate_DashBoardApprover) host).getTab_rounded_corner_selected_theme_cancelled(), null));
                    pending67.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                    ctem67.setTextColor(((Overtime_Pastdate_DashBoardApprover) host).getTab_selected_count_text_color());
                }

                ((Overtime_Pastdate_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 13: primaryColor resource for positions 0 to 3,
            // mobcc_tab_ls_rounded for 4 and 5, textColor on both lines.
            case 13:
                View view68 = tab.view;
                ((OverTimePastDateFragment) host).getResources().getDimension(R.dimen.cancellation_text);
                TextView tvTabTitle68 = view68.findViewById(R.id.tabText);
                TextView tvTabSubtitle68 = view68.findViewById(R.id.tabDate);
                LinearLayout tabLayout68 = view68.findViewById(R.id.linLayout);

                if (tab.getPosition() == 0) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 1) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 2) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 3) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(((OverTimePastDateFragment) host).primaryColor));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 4) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                } else if (tab.getPosition() == 5) {
                    tabLayout68.setBackground(((OverTimePastDateFragment) host).getResources().getDrawable(R.drawable.mobcc_tab_ls_rounded));
                    tvTabTitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                    tvTabSubtitle68.setTextColor(((OverTimePastDateFragment) host).textColor);
                }

                ViewPager2 viewPager68 = ((OverTimePastDateFragment) host).viewPager;
                viewPager68.setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 14, hiding subttl and restoring the primaryColor
            // background and tertiaryColor text for positions 0 to 2.
            case 14:
                View pen = tab.view;
                ReimbursementTabsFragment reimbursementTabsFragment = (ReimbursementTabsFragment) host;
                final float selectedTextSize3 = reimbursementTabsFragment.getResources().getDimension(R.dimen.cancellation_text);
                TextView jobs2 = pen.findViewById(R.id.ttl);
                final TextView ctem2 = pen.findViewById(R.id.subttl);
                ctem2.setVisibility(View.GONE);
                LinearLayout tab_approver14 = pen.findViewById(R.id.linearlayout_tab);
                tab_approver14.setBackground(ResourcesCompat.getDrawable(reimbursementTabsFragment.getResources(), reimbursementTabsFragment.primaryColor, null));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    jobs2.setTextColor(reimbursementTabsFragment.tertiaryColor);
                    ctem2.setTextColor(reimbursementTabsFragment.tertiaryColor);
                }
                reimbursementTabsFragment.viewPager.setCurrentItem(tab.getPosition());
                break;

            // Unlike onTabSelected case 15, this path reads tab.view without a null check, so a
            // tab with no view throws NullPointerException at the first findViewById.
            case 15:
                View pQueuess = tab.view;
                SeparationTabsDashboardActivity separationActivity = (SeparationTabsDashboardActivity) host;
                final float cancellationTextSize5 = separationActivity.getResources().getDimension(R.dimen.cancellation_text);
                TextView queueTitlec = pQueuess.findViewById(R.id.title);
                final TextView collectionItemc = pQueuess.findViewById(R.id.subtitle);
                LinearLayout tab_queuec = pQueuess.findViewById(R.id.tabLayout);
                tab_queuec.setBackground(new android.graphics.drawable.ColorDrawable(separationActivity.colorPrimary));
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    queueTitlec.setTextColor(separationActivity.colorBackground);
                    collectionItemc.setTextColor(separationActivity.colorBackground);
                }
                separationActivity.viewPager.setCurrentItem(tab.getPosition());
                break;

            // Reapplies the kind 16 selected look; padding and icon background are set outright
            // each time, so repeated taps leave the same state rather than adding padding.
            case 16:
                View viewbds1 = tab.view;
                LeaveTabsFragment leaveTabsFragment21 = (LeaveTabsFragment) host;
                int padding2s1 = (int) (leaveTabsFragment21).getResources().getDimension(R.dimen.cancellation_text);
                TextView title2s1 = viewbds1.findViewById(R.id.tv_tab_title);
                TextView subtitle12s1 = viewbds1.findViewById(R.id.tv_tab_description);

                title2s1.setTextColor(leaveTabsFragment21.unselectedTabColor);
                subtitle12s1.setTextColor(leaveTabsFragment21.unselectedTabColor);

                AppCompatImageView profileIcon3s1 = viewbds1.findViewById(R.id.iv_tab_icon);
                profileIcon3s1.setBackgroundResource(leaveTabsFragment21.selectedTabTextAppearance);
                profileIcon3s1.setPadding(padding2s1, padding2s1, padding2s1, padding2s1);

                if (tab.getPosition() == 0) {
                    profileIcon3s1.setImageResource(R.drawable.ic_erp_calendar_selected_blue);
                } else if (tab.getPosition() == 1) {
                    profileIcon3s1.setImageResource(R.drawable.ic_pin_blue);
                }
                ((LeaveTabsFragment) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            // Copy of onTabSelected case 17, setting accentColor text, the selectedTabColor icon
            // background and the blue calendar, dining or pin image for positions 0 to 2.
            case 17:
                View viewdfgr = tab.view;
                TravelEmployeeFragment travelemployeeFragment1 = (TravelEmployeeFragment) host;
                int paddingo = (int) (travelemployeeFragment1).getResources().getDimension(R.dimen.cancellation_text);
                TextView title2sch = viewdfgr.findViewById(R.id.tv_tab_title);
                TextView subtitle12sdch = viewdfgr.findViewById(R.id.tv_tab_description);

                title2sch.setTextColor(travelemployeeFragment1.accentColor);
                subtitle12sdch.setTextColor(travelemployeeFragment1.accentColor);

                AppCompatImageView profileIcon3cq = viewdfgr.findViewById(R.id.iv_tab_icon);
                profileIcon3cq.setBackgroundResource(travelemployeeFragment1.selectedTabColor);
                profileIcon3cq.setPadding(paddingo, paddingo, paddingo, paddingo);

                if (tab.getPosition() == 0) {
                    profileIcon3cq.setImageResource(R.drawable.ic_erp_calendar_selected_blue);
                } else if (tab.getPosition() == 1) {
                    profileIcon3cq.setImageResource(R.drawable.ic_local_dining_blue_24dp);
                } else if (tab.getPosition() == 2) {
                    profileIcon3cq.setImageResource(R.drawable.ic_pin_blue);
                }
                ((TravelEmployeeFragment) host).viewPager.setCurrentItem(tab.getPosition());
                break;

            default: break;
        }
    }
}
