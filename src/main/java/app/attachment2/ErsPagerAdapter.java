/*
 * Supplies three pages of fragments to a ViewPager2 and builds custom tab views for a TabLayout,
 * choosing an approver set or an employee set by the integer type. The constructor picks the tab
 * titles, and createFragment builds a new fragment for each requested page, handing it the shared
 * tab layout. getTabView inflates a title, subtitle and icon for one tab and highlights the
 * selected tab. Only the seven-argument constructor sets the context, subtitles, selection values
 * and tab layout; the three-argument one leaves them null or zero.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_ApprovedFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_PendingFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_RejectedFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployee_ApprovedRejectedFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployee_PendingFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployee_PendingtoSubmitFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class ErsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Selects both titles and fragments: 0 gives approver fragments and anything else employee
     * fragments, while the titles switch to the employee set only for 1.
     */
    public final int type;
    /**
     * Always three entries, which fixes the page count.
     */
    public final String[] tabTitles;
    public Context context;
    public TabLayout tabLayout;
    public String[] subtitles;
    /**
     * For type 1 these two swap roles: selectedPosition holds the value resolved from colorPrimary
     * and selectedBackground holds the selected tab index. Other types store them as named, and
     * each branch of getTabView reads them to match.
     */
    public int selectedBackground, selectedPosition;

    public ErsPagerAdapter(FragmentManager fm, Lifecycle lifecycle, int type) {
        super(fm, lifecycle);
        this.type = type;

        switch (type) {
            case 1:
                tabTitles = new String[]{"Pending for Submission", "Pending for Approval", "Approved / Rejected"};
                break;

            default:
                tabTitles = new String[]{"Pending", "Approved", "Rejected"};
                break;
        }

    }

    /**
     * The selectedPosition parameter shadows the field of the same name.
     */
    public ErsPagerAdapter(FragmentManager fm, FragmentActivity c, String[] subtitles, int selectedPosition, TabLayout tabLayout, Lifecycle lifecycle, int userroleID) {
        super(fm, lifecycle);
        this.type = userroleID;

        switch (userroleID) {
            case 1:
                tabTitles = new String[]{"Pending for Submission", "Pending for Approval", "Approved / Rejected"};

                this.context = c;
                this.subtitles = subtitles;
                this.selectedPosition = ThemeUtils.resolveResourceId(c, R.attr.colorPrimary);
                // The right side is the parameter, not the field assigned just above, so
                // selectedBackground receives the caller's tab index.
                this.selectedBackground = selectedPosition;
                this.tabLayout = tabLayout;

                break;

            default:
                tabTitles = new String[]{"Pending", "Approved", "Rejected"};

                this.context = c;
                this.subtitles = subtitles;
                this.selectedBackground = ThemeUtils.resolveResourceId(c, R.attr.colorPrimary);
                this.selectedPosition = selectedPosition;
                this.tabLayout = tabLayout;

                break;
        }
    }

    // Returns total number of pages.
    @Override
    public final int getItemCount() {
        // Both branches return tabTitles.length, which is three for every type.
        switch (type) {
            case 0:
                return tabTitles.length;

            default:
                return tabTitles.length;
        }
    }

    // Returns the fragment to display for that page.
    @Override
    public final Fragment createFragment(int position) {

        // Type 0 maps pages 0, 1 and 2 to the pending, approved and rejected approver fragments,
        // each built new and given the tab layout.
        switch (type) {
            case 0:

                switch (position) {
                    case 0:
                        return new ERSApprover_PendingFragmet(tabLayout);

                    case 1:
                        return new ERSApprover_ApprovedFragmet(tabLayout);


                    case 2:
                        return new ERSApprover_RejectedFragmet(tabLayout);


                    // Not reached while getItemCount returns three, because pages are numbered 0
                    // to 2.
                    default:
                        return null;
                }

            default:

                // Every type other than 0, including 1, gets the employee fragments: pending to
                // submit, pending for approval, and approved/rejected.
                switch (position) {
                    case 0:
                        return new ERSEmployee_PendingtoSubmitFragmet(tabLayout);

                    case 1:
                        return new ERSEmployee_PendingFragmet(tabLayout);

                    case 2:
                        return new ERSEmployee_ApprovedRejectedFragmet(tabLayout);

                    default:
                        return null;
                }

        }

    }

    // Builds the custom view for the tab at the given position.
    public final View getTabView(int position) {

        View view;

        // Needs the context and subtitles set by the seven-argument constructor, and position must
        // index both tabTitles and subtitles, that is 0 to 2.
        switch (type) {

            case 0:

                // Inflated without a parent, so layout parameters declared on the layout's root
                // are not applied.
                view = LayoutInflater.from(context).inflate(R.layout.layout_tab_items, null);

                TextView tabtitle = view.findViewById(R.id.tab_title);
                tabtitle.setText(tabTitles[position]);

                TextView tab_subtitle = view.findViewById(R.id.tab_subtitle);
                tab_subtitle.setText(subtitles[position]);

                AppCompatImageView iv = view.findViewById(R.id.tab_image);
                // getDimension returns pixels for the current density; the cast truncates, so 6.75
                // becomes 6.
                int dimension = (int) context.getResources().getDimension(R.dimen.cp_tab_layout_image_padding);

                // Unselected icons; a position outside 0 to 2 keeps whatever icon the layout
                // declares.
                switch (position) {
                    case 0:
                        iv.setImageResource(R.drawable.ic_blue_checked);
                        iv.setPadding(dimension, dimension, dimension, dimension);

                        break;

                    case 1:
                        iv.setImageResource(R.drawable.ic_cp_pending_icon);
                        iv.setPadding(dimension, dimension, dimension, dimension);
                        break;

                    case 2:
                        iv.setImageResource(R.drawable.ic_cp_reject);
                        iv.setPadding(dimension, dimension, dimension, dimension);
                        break;
                }

                // Here the fields match their names, as the default constructor branch stored
                // them. The selected tab gets selectedBackground as its background colour and
                // swaps to the white variant of its icon.
                if (selectedPosition == position) {

                    iv.setBackgroundColor(selectedBackground);

                    switch (selectedPosition) {
                        case 0:
                            iv.setImageResource(R.drawable.ic_blue_checked_white);
                            break;

                        case 1:
                            iv.setImageResource(R.drawable.ic_cp_pending_icon_white);
                            break;

                        case 2:
                            iv.setImageResource(R.drawable.ic_cp_reject_white);
                            break;

                        default:
                            iv.setImageResource(R.drawable.ic_blue_checked_white);
                            break;
                    }

                    iv.setPadding(dimension, dimension, dimension, dimension);
                }

                return view;


            default:


                // Same layout and steps as the type-0 branch, except that the third icon is
                // ic_ers_tab_status and the selection fields are read the other way round.
                view = LayoutInflater.from(context).inflate(R.layout.layout_tab_items, null);

                TextView tabtitle1 = view.findViewById(R.id.tab_title);
                tabtitle1.setText(tabTitles[position]);

                TextView tab_subtitle1 = view.findViewById(R.id.tab_subtitle);
                tab_subtitle1.setText(subtitles[position]);

                AppCompatImageView iv1 = view.findViewById(R.id.tab_image);
                int dimension1 = (int) context.getResources().getDimension(R.dimen.cp_tab_layout_image_padding);

                switch (position) {
                    case 0:
                        iv1.setImageResource(R.drawable.ic_blue_checked);
                        iv1.setPadding(dimension1, dimension1, dimension1, dimension1);
                        break;

                    case 1:
                        iv1.setImageResource(R.drawable.ic_cp_pending_icon);
                        iv1.setPadding(dimension1, dimension1, dimension1, dimension1);
                        break;

                    case 2:
                        iv1.setImageResource(R.drawable.ic_ers_tab_status);
                        iv1.setPadding(dimension1, dimension1, dimension1, dimension1);
                        break;
                }

                // Matches the type-1 constructor, which put the tab index in selectedBackground
                // and the colorPrimary value in selectedPosition. For example, with selection 2
                // only tab 2 gets that background and ic_ers_tab_status_white.
                if (selectedBackground == position) {

                    iv1.setBackgroundColor(selectedPosition);

                    switch (selectedBackground) {
                        case 0:
                            iv1.setImageResource(R.drawable.ic_blue_checked_white);
                            break;

                        case 1:
                            iv1.setImageResource(R.drawable.ic_cp_pending_icon_white);
                            break;

                        case 2:
                            iv1.setImageResource(R.drawable.ic_ers_tab_status_white);
                            break;

                        default:
                            iv1.setImageResource(R.drawable.ic_blue_checked_white);
                            break;
                    }

                    iv1.setPadding(dimension1, dimension1, dimension1, dimension1);
                }

                return view;

        }
    }

}
