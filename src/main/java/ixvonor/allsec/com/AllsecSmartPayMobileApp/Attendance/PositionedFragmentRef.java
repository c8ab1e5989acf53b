package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.fragment.app.Fragment;

import app.maps.lifecycle.CalendarListener;

/**
 * Pairs a fragment with its position index.
 */
public final class PositionedFragmentRef extends CalendarListener {
    public final Fragment fragment;
    public final int position;

    public PositionedFragmentRef(Fragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
