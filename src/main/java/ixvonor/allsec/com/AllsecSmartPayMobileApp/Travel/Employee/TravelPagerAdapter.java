/*
 * Feeds a ViewPager from a list of fragments: the page count is the list size, and getItem casts
 * the element at that position, so every element must be a CustomTravelFragment. The list is kept
 * by reference, not copied.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class TravelPagerAdapter extends FragmentStatePagerAdapter {
    public final List fragments;

    public TravelPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CustomTravelFragment getItem(int position) {
        return (CustomTravelFragment) this.fragments.get(position);
    }
}
