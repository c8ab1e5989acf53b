/*
 * Reacts to tab changes in one of two hosts chosen by mode. In mode 0 it restyles each
 * EmployeeTabFragment tab: title colour, icon background, padding, and a white or plain icon for
 * positions 0 to 2. Selecting in this mode also moves the fragment's pager. Any other mode treats
 * the target as ERSEmployeeTabActivity and only switches its viewPager on selection. Selected and
 * reselected tabs get the same look; unselected ones get the plain look.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class TabSelectionListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final int mode;
    /**
     * Typed as Object because it holds either a fragment or an activity. The cast in each callback
     * must match mode or a ClassCastException follows.
     */
    public final Object fragment;

    public TabSelectionListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Tab selected
    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tabItem) {
        int i = mode;
        Object f = fragment;
        switch (i) {
            case 0:
                EmployeeTabFragment frag = (EmployeeTabFragment) f;
                // The text-size dimension is reused as icon padding and truncated to whole pixels
                // by the int cast.
                int padding = (int) frag.getResources().getDimension(R.dimen.tab_text_size);
                // The tab's custom view must contain tab_title and tab_image. findViewById returns
                // null for a missing id, and the next call on it throws.
                View view = tabItem.view;
                ((TextView) view.findViewById(R.id.tab_title)).setTextColor(frag.selectedTextColor);
                TextView label = (TextView) view.findViewById(R.id.tab_subtitle);
                AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.tab_image);
                icon.setBackgroundResource(frag.selectedBackground);
                icon.setPadding(padding, padding, padding, padding);
                int position = tabItem.getPosition();
                // Positions past 2 match no branch and keep whatever image the icon already had.
                if (position == 0) {
                    icon.setImageResource(R.drawable.ic_blue_checked_white);
                } else if (position == 1) {
                    icon.setImageResource(R.drawable.ic_cp_pending_icon_white);
                } else if (position == 2) {
                    icon.setImageResource(R.drawable.ic_ers_tab_status_white);
                }
                // Selecting also drives the pager, keeping the shown page in step with the tab.
                frag.pager.setCurrentItem(tabItem.getPosition());
                return;
            default:
                ERSEmployeeTabActivity act = (ERSEmployeeTabActivity) f;
                // In this mode only the activity's pager is synced; no restyling happens.
                act.viewPager.setCurrentItem(tabItem.getPosition());
                return;
        }
    }

    // Tab unselected
    @Override
    public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tabItem) {
        int i = mode;
        Object f = fragment;
        switch (i) {
            case 0:
                View view = tabItem.view;
                EmployeeTabFragment frag = (EmployeeTabFragment) f;
                int padding = (int) frag.getResources().getDimension(R.dimen.tab_text_size);
                TextView title = (TextView) view.findViewById(R.id.tab_title);
                // Unselect restores the plain colour and background but leaves the pager alone,
                // since the newly selected tab moves it.
                title.setTextColor(frag.unselectedTextColor);
                TextView label = (TextView) view.findViewById(R.id.tab_subtitle);
                AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.tab_image);
                icon.setBackgroundResource(frag.unselectedBackground);
                icon.setPadding(padding, padding, padding, padding);
                int position = tabItem.getPosition();
                if (position == 0) {
                    icon.setImageResource(R.drawable.ic_blue_checked);
                } else if (position == 1) {
                    icon.setImageResource(R.drawable.ic_cp_pending_icon);
                } else if (position == 2) {
                    icon.setImageResource(R.drawable.ic_ers_tab_status);
                }
                return;
            default:
                // Unselect does nothing outside mode 0.
                return;
        }
    }

    // Tab reselected
    @Override
    public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tabItem) {
        int i = mode;
        Object f = fragment;
        switch (i) {
            case 0:
                View view = tabItem.view;
                EmployeeTabFragment frag = (EmployeeTabFragment) f;
                int padding = (int) frag.getResources().getDimension(R.dimen.tab_text_size);
                TextView title = (TextView) view.findViewById(R.id.tab_title);
                // Reselect repeats the selected styling and pager move, so tapping the current tab
                // reapplies its selected look and page.
                title.setTextColor(frag.selectedTextColor);
                TextView label = (TextView) view.findViewById(R.id.tab_subtitle);
                AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.tab_image);
                icon.setBackgroundResource(frag.selectedBackground);
                icon.setPadding(padding, padding, padding, padding);
                int position = tabItem.getPosition();
                if (position == 0) {
                    icon.setImageResource(R.drawable.ic_blue_checked_white);
                } else if (position == 1) {
                    icon.setImageResource(R.drawable.ic_cp_pending_icon_white);
                } else if (position == 2) {
                    icon.setImageResource(R.drawable.ic_ers_tab_status_white);
                }
                frag.pager.setCurrentItem(tabItem.getPosition());
                return;
            default:
                // Other modes ignore reselection.
                return;
        }
    }
}
