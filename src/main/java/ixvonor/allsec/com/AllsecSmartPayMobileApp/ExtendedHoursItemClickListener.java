/*
 * Item-click listener for the five dashboard list views; the mode given at construction picks
 * which of the fragment's item lists the clicked position is read from.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.view.View;
import android.widget.AdapterView;

public final class ExtendedHoursItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final HomeDashboardFragment fragment;

    public ExtendedHoursItemClickListener(HomeDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long itemId) {
        ExtendedHoursUtils.requireNull(this.getListItem(pos));
        throw null;
    }

    /**
     * Modes 0 to 3 map to the today, week, month and leave lists, and any other value maps to the
     * OT list. A position past the list's size throws IndexOutOfBoundsException.
     */
    private Object getListItem(int position) {
        switch (mode) {
            case 0: return fragment.listViewTodayItems.get(position);
            case 1: return fragment.listViewWeekItems.get(position);
            case 2: return fragment.listViewMonthItems.get(position);
            case 3: return fragment.listViewLeaveItems.get(position);
            default: return fragment.listViewOTItems.get(position);
        }
    }
}
