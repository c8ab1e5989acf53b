/*
 * Keeps the approver tab strip and its view pager in step. Mode 0 serves ERSApproverTabActivity:
 * selecting a tab moves the activity's pager, and reselection and unselection are ignored. Any
 * other mode serves ApproverTabsFragment: selecting or reselecting restyles the tab's custom view
 * as active and moves the fragment's pager, while unselecting restyles it as inactive. The owner
 * must be the type the mode expects, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements OnTabSelectedListener {
    public final int mode;
    /**
     * Held as Object because it is an activity in mode 0 and a fragment in any other mode.
     */
    public final Object owner;

    public TabSelectionListener( int mode, Object obj){
        this.mode= mode;
        owner=obj;
    }


    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return;
            default:
                View v = tab.view;
                ApproverTabsFragment fragment = (ApproverTabsFragment) owner;
                // getDimension returns pixels as a float, and the cast drops the fraction, so
                // 12.75 becomes 12; that value pads all four sides.
                int paddingInDp = (int) fragment.getResources().getDimension(R.dimen.padding_side_dp);
                TextView title = v.findViewById(R.id.tab_title);
                // accentColor is passed as a color value, whereas textColor below goes to
                // setBackgroundResource and so must be a resource id.
                title.setTextColor(fragment.accentColor);
                TextView subTitle = v.findViewById(R.id.tab_subtitle);
                subTitle.setTextColor(fragment.accentColor);
                AppCompatImageView imageView = v.findViewById(R.id.tab_image);
                imageView.setBackgroundResource(fragment.textColor);
                imageView.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
                // Only positions 0, 1 and 2 have icons; a tab at any other position keeps its
                // current image.
                if (tab.getPosition() == 0) {
                    imageView.setImageResource(R.drawable.ic_claim_submitted_tab_logo);
                } else if (tab.getPosition() == 1) {
                    imageView.setImageResource(R.drawable.ic_claim_cash_advance_tab_logo);
                } else if (tab.getPosition() == 2) {
                    imageView.setImageResource(R.drawable.ic_claims_approved_tab_logo);
                }
                fragment.viewPager.setCurrentItem(tab.getPosition());
        }
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ((ERSApproverTabActivity)owner).viewPager.setCurrentItem(tab.getPosition());
                return;
            default:
                View v = tab.view;
                ApproverTabsFragment fragment = (ApproverTabsFragment)owner;
                int paddingInDp = (int) fragment.getResources().getDimension(R.dimen.padding_side_dp);
                TextView title = v.findViewById(R.id.tab_title);
                title.setTextColor(fragment.accentColor);
                TextView subTitle = v.findViewById(R.id.tab_subtitle);
                subTitle.setTextColor(fragment.accentColor);
                AppCompatImageView imageView = v.findViewById(R.id.tab_image);
                imageView.setBackgroundResource(fragment.textColor);
                imageView.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
                if (tab.getPosition() == 0) {
                    imageView.setImageResource(R.drawable.ic_claim_submitted_tab_logo);
                } else if (tab.getPosition() == 1) {
                    imageView.setImageResource(R.drawable.ic_claim_cash_advance_tab_logo);
                } else if (tab.getPosition() == 2) {
                    imageView.setImageResource(R.drawable.ic_claims_approved_tab_logo);
                }
                fragment.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return;
            default:
                View v = tab.view;
                ApproverTabsFragment fragment = (ApproverTabsFragment) owner;
                int paddingInDp = (int) fragment.getResources().getDimension(R.dimen.padding_side_dp);
                TextView title = v.findViewById(R.id.tab_title);
                // Inactive styling uses primaryColor text, the subtextColor background resource
                // and the unselected icon variants. The pager is not moved here, because the newly
                // selected tab's onTabSelected does that.
                title.setTextColor(fragment.primaryColor);
                TextView subTitle = v.findViewById(R.id.tab_subtitle);
                subTitle.setTextColor(fragment.primaryColor);
                AppCompatImageView imageView = v.findViewById(R.id.tab_image);
                imageView.setBackgroundResource(fragment.subtextColor);
                imageView.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
                if (tab.getPosition() == 0) {
                    imageView.setImageResource(R.drawable.ic_claim_submitted_tab_unselect_logo);
                } else if (tab.getPosition() == 1) {
                    imageView.setImageResource(R.drawable.ic_claim_cash_advance_tab_unselected_logo);
                } else if (tab.getPosition() == 2) {
                    imageView.setImageResource(R.drawable.ic_claims_approved_tab_logo_unselected);
                }
        }
    }

}
