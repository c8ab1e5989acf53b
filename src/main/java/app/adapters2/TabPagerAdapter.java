/*
 * Supplies the pages and tab headers for a tabbed pager in one of several fixed setups chosen by
 * mode. The constructor picks the tab titles and tab count for the mode and resolves the
 * selected-tab background and text color from the context. getItemCount reports that count,
 * getTabView builds each tab's header from a title and a caller-supplied label, and createFragment
 * builds a new page for each position. Mode 0 and any unlisted mode get four tabs, mode 1 gets
 * four attendance tabs, and modes 2 to 5 get three, with the highlighted tab fixed when the
 * adapter is created.
 */
package app.adapters2;

import app.leave2.PendingCancellationFragment;
import app.leave2.PendingLeaveFragment2;
import app.leave2.RejectedCancellationFragment;
import app.leave2.RejectedLeaveFragment;

import app.leave.callbacks.ApprovedCancellationsFragment;
import app.leave.callbacks.PendingCancellationsFragment;
import app.leave.callbacks.PendingLeaveFragment;
import app.leave.callbacks.RejectedCancellationsFragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.RejectedAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TabPagerAdapter extends DelayedLoader {
    public final Context context;
    /**
     * Fixed per mode and indexed by tab position; its length always equals tabCount.
     */
    public final String[] tabTitles;
    /**
     * Caller-supplied second line for each tab, read at the same index as tabTitles. It needs at
     * least tabCount entries, or getTabView throws ArrayIndexOutOfBoundsException for the later
     * tabs.
     */
    public final String[] tabLabels;
    /**
     * Set to 4 or 3 alongside tabTitles in each constructor branch; it is the page count the pager
     * sees.
     */
    public final int tabCount;
    /**
     * The only tab getTabView highlights; being final, it does not change when the user switches
     * pages.
     */
    public final int selectedIndex;
    /**
     * Drawable resource id for the highlighted tab's background, obtained through ThemeUtils from
     * the tab_selected_background attribute.
     */
    public final int selectedBackground;
    /**
     * A color value rather than a resource id: it is passed straight to setTextColor.
     */
    public final int selectedTextColor;
    /**
     * Mode 5 has its own constructor branch but shares the default branch of every other switch,
     * which is where its three fragments are built.
     */
    public final int mode;

    // mode selects the tab titles and the fragments shown on each page
    public TabPagerAdapter(FragmentManager fragmentManager, Context context, String[] tabLabels, int selectedIndex, Lifecycle lifecycle, int mode) {
        // The fragment manager and lifecycle go to DelayedLoader first, because Java requires the
        // superclass call before any field is set.
        super(fragmentManager, lifecycle);
        this.mode = mode;
        // Every branch assigns the same fields in the same way; only the titles and the count
        // differ. A mode outside 0 to 5 gets the same four titles as mode 0.
        switch (mode) {
            case 0:
                // The count below must match the number of titles, because getItemCount returns
                // tabCount and getTabView indexes tabTitles by position.
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected", "Cancelled"};
                this.tabCount = 4;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                // Both selected-tab values are resolved once here and reused by every getTabView
                // call.
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            case 1:
                // Mode 1 uses longer attendance-approval titles; the caller's labels still appear
                // under each one.
                this.tabTitles = new String[]{"Pending for Approval", "Pending to Submit/ Saved", "Approved/Rejected", "Attendance Cancelled"};
                this.tabCount = 4;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            case 2:
                // Modes 2 to 5 all use these three titles and differ only in the fragments
                // createFragment builds.
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected"};
                this.tabCount = 3;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            case 3:
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected"};
                this.tabCount = 3;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            case 4:
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected"};
                this.tabCount = 3;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            case 5:
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected"};
                this.tabCount = 3;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
                break;
            default:
                this.tabTitles = new String[]{"Pending", "Approved", "Rejected", "Cancelled"};
                this.tabCount = 4;
                this.context = context;
                this.tabLabels = tabLabels;
                this.selectedIndex = selectedIndex;
                this.selectedBackground = ThemeUtils.resolveResourceId(context, R.attr.tab_selected_background);
                ThemeUtils.resolveResourceId(context, R.attr.tab_unselected_background);
                this.selectedTextColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor);
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns tabCount, so the page count is 4 for modes 0, 1 and unlisted modes,
        // and 3 for modes 2 to 5.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return this.tabCount;
            default:
                return this.tabCount;
        }
    }

    /**
     * Every branch follows the same steps: inflate custom_tab, put the title and the caller's
     * label for this position into its two text views, and restyle the container when this is the
     * selected tab. Positions past tabTitles or tabLabels throw ArrayIndexOutOfBoundsException.
     */
    public View getTabView(int position) {
        switch (this.mode) {
            case 0:
                // Inflating with a null root returns the layout unattached, so its root layout
                // parameters are not applied until it is placed in a parent.
                View tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                // Title and label are read at the same position, so the two arrays must line up:
                // in mode 2, position 1 shows "Approved" over tabLabels[1].
                TextView titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                TextView labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                this.context.getResources().getDimension(R.dimen.tab_text_size);
                // Only the selected tab is restyled. Because the view is freshly inflated on each
                // call, the others keep the layout's own background and colors. With selectedIndex
                // 2 in mode 2, the Rejected tab gets the selected background and both of its texts
                // take selectedTextColor.
                if (this.selectedIndex == position) {
                    // The drawable is loaded with no theme passed.
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
            // Mode 1 repeats mode 0's steps with its own titles.
            case 1:
                tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                this.context.getResources().getDimension(R.dimen.tab_text_size);
                if (this.selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
            case 2:
                tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                if (this.selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
            case 3:
                tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                if (this.selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
            case 4:
                tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                this.context.getResources().getDimension(R.dimen.tab_text_size);
                if (this.selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
            // Mode 5 and unlisted modes build the same header as the branches above.
            default:
                tabView = LayoutInflater.from(this.context).inflate(R.layout.custom_tab, null);
                titleView = (TextView) tabView.findViewById(R.id.lblTitle);
                titleView.setText(this.tabTitles[position]);
                labelView = (TextView) tabView.findViewById(R.id.lblCount);
                labelView.setText(this.tabLabels[position]);
                linearLayout = (LinearLayout) tabView.findViewById(R.id.tabContainer);
                if (this.selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), this.selectedBackground, null));
                    titleView.setTextColor(this.selectedTextColor);
                    labelView.setTextColor(this.selectedTextColor);
                }
                return tabView;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created on each call and nothing is cached here. Positions a mode does
        // not list return null, since fragment starts as null and each default branch returns it
        // unchanged.
        Fragment fragment = null;
        switch (this.mode) {
            case 0:
                // Each case returns at once, so no case falls through into the next.
                switch (position) {
                    case 0:
                        fragment = new AttendanceListFragment();
                        return fragment;
                    case 1:
                        fragment = new PendingListFragment();
                        return fragment;
                    case 2:
                        fragment = new RejectedAttendanceFragment();
                        return fragment;
                    case 3:
                        fragment = new AttendanceRmListFragment();
                        return fragment;
                    default:
                        return fragment;
                }
            // Mode 1 builds four attendance fragments, one per title position.
            case 1:
                switch (position) {
                    case 0:
                        fragment = new AttendancePendingFragment();
                        return fragment;
                    case 1:
                        fragment = new PendingAttendanceFragment();
                        return fragment;
                    case 2:
                        fragment = new AttendanceListFragment2();
                        return fragment;
                    case 3:
                        fragment = new AttendanceListFragment3();
                        return fragment;
                    default:
                        return fragment;
                }
            // Mode 2 takes both PendingLeaveFragment2 and PendingLeaveFragment from app.leave2,
            // and its RejectedLeaveFragment is the imported app.leave2 class.
            case 2:
                switch (position) {
                    case 0:
                        fragment = new PendingLeaveFragment2();
                        return fragment;
                    case 1:
                        fragment = new app.leave2.PendingLeaveFragment();
                        return fragment;
                    case 2:
                        fragment = new RejectedLeaveFragment();
                        return fragment;
                    default:
                        return fragment;
                }
            case 3:
                switch (position) {
                    case 0:
                        fragment = new PendingCancellationsFragment();
                        return fragment;
                    case 1:
                        fragment = new ApprovedCancellationsFragment();
                        return fragment;
                    case 2:
                        fragment = new RejectedCancellationsFragment();
                        return fragment;
                    default:
                        return fragment;
                }
            // Mode 4 uses the app.leave.callbacks versions. The imported PendingLeaveFragment here
            // is that package's class, while the approved and rejected pages are named in full to
            // tell them from the app.leave2 classes of the same names.
            case 4:
                switch (position) {
                    case 0:
                        fragment = new PendingLeaveFragment();
                        return fragment;
                    case 1:
                        fragment = new app.leave.callbacks.ApprovedLeaveFragment();
                        return fragment;
                    case 2:
                        fragment = new app.leave.callbacks.RejectedLeaveFragment();
                        return fragment;
                    default:
                        return fragment;
                }
            // Mode 5 and every unlisted mode reach this branch, which builds the pending and
            // rejected cancellation pages from app.leave2 around app.leave2's
            // ApprovedLeaveFragment.
            default:
                switch (position) {
                    case 0:
                        fragment = new PendingCancellationFragment();
                        return fragment;
                    case 1:
                        fragment = new app.leave2.ApprovedLeaveFragment();
                        return fragment;
                    case 2:
                        fragment = new RejectedCancellationFragment();
                        return fragment;
                    default:
                        return fragment;
                }
        }
    }
}
