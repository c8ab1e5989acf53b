/*
 * Supplies pager pages and custom tab headers for approval screens, in one of two sets chosen by
 * tabKind: kind 0 pairs a pending list with leave approval, and any other kind uses the travel
 * dashboard, list and approval fragments. The constructor fixes the titles, descriptions,
 * highlight resource and selected position once. getItemCount reports the title count,
 * createFragment builds a page per position, and getTabView inflates a header with title,
 * description and an icon that is highlighted when its position is the selected one.
 */
package claims;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeDashboardFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.approval.ui.LeaveApprovalFragment;

import app.approval.ui.PendingListFragment;

import app.pager.support.DelayedLoader;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class EmployeeTabAdapter extends DelayedLoader {

    /**
     * Tab labels fixed by tabKind; their count is the page count, and getTabView indexes them by
     * position.
     */
    public final String[] tabTitles;

    public final Context context;
    /**
     * Subtitle per tab, read in getTabView at the same position, so it needs at least as many
     * entries as the positions asked for.
     */
    public final String[] tabDescriptions;
    /**
     * Resource id resolved once from the theme's highlightColor attribute and set as the
     * background of the selected tab's icon.
     */
    public final int highlightBackground;
    /**
     * Position whose header gets the highlight; being final, it stays fixed for the adapter's
     * lifetime.
     */
    public final int selectedTab;
    /**
     * 0 selects the pending and leave-approval set; every other value selects the travel set.
     */
    public final int tabKind;

    /**
     * Each branch must assign every final field for the class to compile; only tabTitles differs,
     * with kind 1 getting three titles and kind 0 or any other value two.
     */
    public EmployeeTabAdapter(FragmentManager fragmentManager, FragmentActivity context, String[] tabDescriptions, int selectedTab, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);

        this.tabKind = kind;
        switch (tabKind) {
            case 0:
                tabTitles = new String[]{
                        "Pending for Approval",
                        "Approved / Rejected"
                };
                this.context = context;
                this.tabDescriptions = tabDescriptions;
                this.highlightBackground = ThemeUtils.resolveResourceId(context, R.attr.highlightColor);
                this.selectedTab = selectedTab;
                break;
            case 1:
                tabTitles = new String[]{
                        "Pending for Submission",
                        "Pending for Approval",
                        "Approved / Rejected"
                };
                this.context = context;
                this.tabDescriptions = tabDescriptions;
                this.highlightBackground = ThemeUtils.resolveResourceId(context, R.attr.highlightColor);
                this.selectedTab = selectedTab;
                break;
            default:
                tabTitles = new String[]{
                        "Pending for Approval",
                        "Approved / Rejected"
                };
                this.context = context;
                this.tabDescriptions = tabDescriptions;
                this.highlightBackground = ThemeUtils.resolveResourceId(context, R.attr.highlightColor);
                this.selectedTab = selectedTab;
                break;
        }
    }

    /**
     * Builds a new fragment on each call. Kind 0 maps positions 0 and 1 to the pending list and
     * leave approval; other kinds map 0, 1 and 2 to the travel dashboard, list and approval. Any
     * other position returns null.
     */
    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (tabKind) {
            case 0:
                switch (position) {
                    case 0:
                        fragment = new PendingListFragment();
                        break;
                    case 1:
                        fragment = new LeaveApprovalFragment();
                        break;
                }
                break;
            default:
                switch (position) {
                    case 0:
                        fragment = new TravelEmployeeDashboardFragment();
                        break;
                    case 1:
                        fragment = new TravelListFragment();
                        break;
                    case 2:
                        fragment = new TravelApprovalFragment();
                        break;
                }
                break;
        }
        return fragment;
    }

    /**
     * Both branches return the title count: 2 for kind 0, 3 for kind 1 and 2 for any other kind.
     */
    @Override
    public final int getItemCount() {
        switch (tabKind) {
            case 0:
                return tabTitles.length;
            default:
                return tabTitles.length;
        }
    }

    /**
     * Inflates a new header on every call with no parent, so the caller attaches it. position must
     * index both tabTitles and tabDescriptions, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final View getTabView(int position) {
        View view = null;
        switch (tabKind) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_report_tab, null);

                TextView titleView = view.findViewById(R.id.tv_tab_title);
                TextView descriptionView = view.findViewById(R.id.tv_tab_description);
                AppCompatImageView imageView = view.findViewById(R.id.iv_tab_icon);

                // getDimension gives pixels as a float, and the cast truncates it, so 27.5 becomes
                // 27; the same value pads all four sides.
                int padding = (int) context.getResources().getDimension(R.dimen.space_9);
                titleView.setText(tabTitles[position]);
                descriptionView.setText(tabDescriptions[position]);
                // Unselected icon per position; any position past 1 keeps the layout's own icon
                // and padding.
                if (position == 0) {
                    imageView.setImageResource(R.drawable.ic_leave_10_new);
                    imageView.setPadding(padding, padding, padding, padding);
                } else if (position == 1) {
                    imageView.setImageResource(R.drawable.ic_leave_01_new);
                    imageView.setPadding(padding, padding, padding, padding);
                }

                // The selected header replaces the icon just set with its highlighted variant and
                // adds the highlight background.
                if (selectedTab == position) {
                    imageView.setBackgroundResource(highlightBackground);
                    switch (selectedTab) {
                        case 0:
                            imageView.setImageResource(R.drawable.ic_leave_10_h_new);
                            break;
                        case 1:
                            imageView.setImageResource(R.drawable.ic_leave_01_h_new);
                            break;
                        case 2:
                            imageView.setImageResource(R.drawable.ic_ers_tab_status_white);
                            break;
                        default:
                            imageView.setImageResource(R.drawable.ic_leave_10_h_new);
                            break;
                    }
                    imageView.setPadding(padding, padding, padding, padding);
                }
                break;
            default:
                // Same layout and steps as kind 0, but with three icons: position 1 uses
                // ic_leave_02_new and position 2 uses ic_leave_01_new.
                view = LayoutInflater.from(context).inflate(R.layout.item_report_tab, null);

                TextView titleView1 = (TextView) view.findViewById(R.id.tv_tab_title);
                TextView descriptionView1 = (TextView) view.findViewById(R.id.tv_tab_description);
                AppCompatImageView imageView1 = view.findViewById(R.id.iv_tab_icon);

                int padding1 = (int) context.getResources().getDimension(R.dimen.space_9);
                titleView1.setText(tabTitles[position]);
                descriptionView1.setText(tabDescriptions[position]);
                if (position == 0) {
                    imageView1.setImageResource(R.drawable.ic_leave_10_new);
                    imageView1.setPadding(padding1, padding1, padding1, padding1);
                } else if (position == 1) {
                    imageView1.setImageResource(R.drawable.ic_leave_02_new);
                    imageView1.setPadding(padding1, padding1, padding1, padding1);
                } else if (position == 2) {
                    imageView1.setImageResource(R.drawable.ic_leave_01_new);
                    imageView1.setPadding(padding1, padding1, padding1, padding1);
                }

                // The selection mapping matches kind 0's, so a selected position 1 shows
                // ic_leave_01_h_new although its unselected icon is ic_leave_02_new, and a
                // selected position 2 shows the white status icon.
                if (selectedTab == position) {
                    imageView1.setBackgroundResource(highlightBackground);
                    switch (selectedTab) {
                        case 0:
                            imageView1.setImageResource(R.drawable.ic_leave_10_h_new);
                            break;
                        case 1:
                            imageView1.setImageResource(R.drawable.ic_leave_01_h_new);
                            break;
                        case 2:
                            imageView1.setImageResource(R.drawable.ic_ers_tab_status_white);
                            break;
                        default:
                            imageView1.setImageResource(R.drawable.ic_leave_10_h_new);
                            break;
                    }
                    imageView1.setPadding(padding1, padding1, padding1, padding1);
                }
                break;
        }
        return view;
    }
}
