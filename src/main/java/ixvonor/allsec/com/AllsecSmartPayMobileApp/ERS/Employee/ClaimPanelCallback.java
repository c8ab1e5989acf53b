/*
 * Keeps the toolbars in step with the panel. Closing it always restores the normal toolbar.
 * Opening it reselects the stored claim and shows the selection toolbar again, but only while a
 * claim number is held on the fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

// Swaps the toolbars as the panel closes or opens while a claim is selected.
public final class ClaimPanelCallback extends DrawerLayout.SimpleDrawerListener {
    public final ERSEmployee_PendingtoSubmitFragmet fragment;

    public ClaimPanelCallback(ERSEmployee_PendingtoSubmitFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawerClosed(View i) {
        fragment.show_Original_Tollbar();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float i) {

    }

    @Override
    public final void onDrawerOpened(View i) {
        // An empty string means nothing is selected; the cancel button and a successful delete
        // reply both set it that way.
        if (!fragment.selected_claim_no.equals("")) {
            fragment.adapter.selectMatching(fragment.selected_claim_no);
            fragment.top_appbar_layout_top.setVisibility(View.GONE);
            fragment.ers_top_appbar_layout_show_hide_1.setVisibility(View.VISIBLE);
        }
    }
}
