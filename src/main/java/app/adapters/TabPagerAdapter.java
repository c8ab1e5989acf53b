/*
 * Supplies the pages and tab headers for tabbed screens chosen by tabType. Types 0 and 1 have two
 * pages titled Monthly and Weekly, backed by attendance calendar fragments. Type 2 has three pages
 * titled New Claim, Not Submitted and Submitted, backed by reimbursement fragments. Any other
 * value gets the two Monthly/Weekly titles from the constructor but reimbursement fragments from
 * createFragment. The constructor fixes titles, page count and the selected tab's styling, and
 * createTabView builds one header, highlighting only the tab whose position matches the index
 * given at construction.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCalendarFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCalendarFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePlaceholderFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.MonthlyKCalender;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.WeeklyKCalender;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class TabPagerAdapter extends DelayedLoader {
    /**
     * Set to the length of tabTitles in each constructor branch: 3 for tabType 2, otherwise 2.
     */
    public final int pageCount;
    public final Context context;
    public final String[] tabTitles;
    /**
     * selectedIndex is the count argument, not a page count. selectedBackground is the drawable
     * resource id that createTabView applies to that tab.
     */
    public final int tabType, selectedIndex, selectedBackground;
    public final int selectedTextColor;

    /**
     * Worked example: tabType 2 with count 1 gives three titles and pageCount 3, and marks
     * position 1, "Not Submitted", as the selected tab.
     */
    public TabPagerAdapter(FragmentManager fm, FragmentActivity context, int count, Lifecycle lifecycle, int tabType) {
        super(fm, lifecycle);
        this.tabType = tabType;
        switch (tabType) {
            case 0:
                tabTitles = new String[]{"Monthly","Weekly"};
                this.context = context;
                this.selectedIndex = count;
                pageCount = 2;
                // The resolved id is later passed to ResourcesCompat.getDrawable, so this theme
                // attribute must point at a drawable resource.
                selectedBackground = ThemeUtils.resolveAttrResId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveAttrResId(context, R.attr.tab_unselected_background);
                // Stored as a color value and applied with setTextColor to the selected tab's
                // title and subtitle.
                int selectedColor = ThemeUtils.resolveAttrColor(context, R.attr.selectedTabTextColor);
                this.selectedTextColor = selectedColor;
                break;
            case 1:
                tabTitles = new String[]{"Monthly","Weekly"};
                this.context = context;
                this.selectedIndex = count;
                pageCount=2;
                selectedBackground = ThemeUtils.resolveAttrResId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveAttrResId(context, R.attr.tab_unselected_background);
                selectedColor = ThemeUtils.resolveAttrColor(context, R.attr.selectedTabTextColor);
                this.selectedTextColor = selectedColor;
                break;
            case 2:
                tabTitles = new String[]{"New Claim","Not Submitted","Submitted"};
                this.context = context;
                this.selectedIndex = count;
                pageCount = 3;
                selectedBackground = ThemeUtils.resolveAttrResId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveAttrResId(context, R.attr.tab_unselected_background);
                selectedColor = ThemeUtils.resolveAttrColor(context, R.attr.selectedTabTextColor);
                this.selectedTextColor = selectedColor;
                break;
            default:
                tabTitles = new String[]{"Monthly","Weekly"};
                this.context = context;
                this.selectedIndex = count;
                pageCount = 2;
                selectedBackground = ThemeUtils.resolveAttrResId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveAttrResId(context, R.attr.tab_unselected_background);
                selectedColor = ThemeUtils.resolveAttrColor(context, R.attr.selectedTabTextColor);
                this.selectedTextColor = selectedColor;
                break;
        }
    }

    @Override
    public Fragment createFragment(int i) {
        // Types 0 and 1 differ only in fragment classes; type 2 and every other value fall to the
        // default case.
        switch (tabType) {
            case 0:
                // This type reports two pages, so index 2 is reached only if a caller asks beyond
                // that count. Any index other than 0 to 2 returns null.
                switch (i) {
                    case 0:
                        return new AttendanceCalendarFragment();
                    case 1:
                        return new AttendanceCalendarFragment2();
                    case 2:
                        return new AttendancePlaceholderFragment();
                }
                return null;
            case 1:
                switch (i) {
                    case 0:
                        return new MonthlyKCalender();
                    case 1:
                        return new WeeklyKCalender();
                    case 2:
                        return new AttendancePlaceholderFragment();
                }
                // For type 1, an index outside 0 to 2 still yields a monthly calendar instead of
                // null.
                return new MonthlyKCalender();
            default:
                // For tabType 2, indices 0, 1 and 2 line up in order with the New Claim, Not
                // Submitted and Submitted titles.
                switch (i) {
                    case 0:
                        return new ReimbursementListFragment();
                    case 1:
                        return new ReimbursementListFragment2();
                    case 2:
                        return new ReimbursementFragment2();
                }
                return null;
        }
    }

    @Override
    public int getItemCount() {

        // Every branch returns pageCount, so the result depends only on what the constructor
        // chose.
        switch (tabType) {
            case 0:
                return pageCount;
            case 1:
                return pageCount;
            case 2:
                return pageCount;
            default:
                return pageCount;
        }
    }

    /**
     * position must be below tabTitles.length, or the title lookup throws
     * ArrayIndexOutOfBoundsException. The view is inflated with no parent, so the caller must
     * attach it.
     */
    public View createTabView(int position) {
        switch (tabType) {
            case 0: {
                View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout_new, null);
                TextView title = tabView.findViewById(R.id.ttl);
                title.setText(tabTitles[position]);
                TextView subtitle = tabView.findViewById(R.id.subttl);
                // Only the main title is visible; the subtitle is hidden, though it still receives
                // the selected color below.
                subtitle.setVisibility(View.GONE);
                LinearLayout layout = tabView.findViewById(R.id.linearlayout_tab);
                float corner = context.getResources().getDimension(R.dimen.corner_radius_tab_indicator);
                // Only the tab matching the construction-time selectedIndex is styled, and other
                // tabs keep the layout's defaults. The styling does not follow later selection
                // changes, because this method reads no current selection state.
                if (selectedIndex == position) {
                    layout.setBackground(ResourcesCompat.getDrawable(context.getResources(), selectedBackground, null));
                    title.setTextColor(selectedTextColor);
                    subtitle.setTextColor(selectedTextColor);
                }
                return tabView;
            }
            case 1: {
                View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout_new, null);
                TextView title = tabView.findViewById(R.id.ttl);
                title.setText(tabTitles[position]);
                TextView subtitle = tabView.findViewById(R.id.subttl);
                subtitle.setVisibility(View.GONE);
                LinearLayout layout = tabView.findViewById(R.id.linearlayout_tab);
                Context tabContext = context;
                float corner = tabContext.getResources().getDimension(R.dimen.corner_radius_tab_indicator);
                if (selectedIndex == position) {
                    tabContext = context;
                    Resources resources = tabContext.getResources();
                    layout.setBackground(ResourcesCompat.getDrawable(resources, selectedBackground, null));
                    title.setTextColor(selectedTextColor);
                    subtitle.setTextColor(selectedTextColor);
                }
                return tabView;
            }
            // Covers tabType 2 and any other value, with the same selected-tab styling as the
            // other branches.
            default: {
                View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout_new, null);
                TextView title = tabView.findViewById(R.id.ttl);
                title.setText(tabTitles[position]);
                TextView subtitle = tabView.findViewById(R.id.subttl);
                subtitle.setVisibility(View.GONE);
                LinearLayout layout = tabView.findViewById(R.id.linearlayout_tab);
                if (selectedIndex == position) {
                    layout.setBackground(ResourcesCompat.getDrawable(context.getResources(), selectedBackground, null));
                    title.setTextColor(selectedTextColor);
                    subtitle.setTextColor(selectedTextColor);
                }
                return tabView;
            }

        }

    }
}
