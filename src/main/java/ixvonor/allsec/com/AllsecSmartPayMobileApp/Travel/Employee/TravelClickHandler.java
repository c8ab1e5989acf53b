/*
 * One click listener shared by several screens, where the action code decides both what target
 * must be and what the click does. Code 0 treats target as a TravelEmployeeFragment and opens a
 * drop-down of its dropdownItems, anchored at the clicked view and sized from its rows. Clicks in
 * that drop-down go to PWAItemClickListener. Codes 1 and 2 finish a notifications activity, code 3
 * forwards the click to a Preference, and any other code does nothing. Target must match the cast
 * for its code, or a ClassCastException is thrown when the click happens.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.preference.Preference;

import app.pwa.ui.PWAItemClickListener;
import app.util.PopupListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TravelClickHandler implements View.OnClickListener {
    public final Object target;
    public final int action;

    public TravelClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                TravelEmployeeFragment fragment = (TravelEmployeeFragment) target;
                ListPopupWindow popupWindow = new ListPopupWindow(fragment.getActivity(), null, 0, R.style.ListPopupStyle);
                popupWindow.setContentWidth(-1);
                popupWindow.setDropDownGravity(8388613);
                popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                PopupListAdapter adapter = new PopupListAdapter(fragment.getActivity(), fragment.dropdownItems);
                popupWindow.setAnchorView(v);
                popupWindow.setAdapter(adapter);
                // The popup is as wide as its widest item; on a measuring failure 70% of the screen width is used
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int count = adapter.getCount();
                int maxWidth = 0;
                // viewType tracks the type of the last row. A measured row view is passed back as
                // convertView only for rows of the same type; a new type resets itemView to null
                // so the adapter makes a fresh view.
                int viewType = 0;
                FrameLayout parent = null;
                View itemView = null;
                for (int i = 0; i < count; i++) {
                    int itemViewType = adapter.getItemViewType(i);
                    if (itemViewType != viewType) {
                        itemView = null;
                        viewType = itemViewType;
                    }
                    // The parent is created on the first row and reused for every later row. None
                    // is created when the adapter has no rows.
                    if (parent == null) {
                        parent = new FrameLayout(fragment.getActivity());
                    }
                    itemView = adapter.getView(i, itemView, parent);
                    int measuredWidth;
                    try {
                        itemView.measure(widthMeasureSpec, heightMeasureSpec);
                        measuredWidth = itemView.getMeasuredWidth();
                        // Only a wider row updates maxWidth. For example, widths 120, 300 and 200
                        // end with 300.
                        if (measuredWidth <= maxWidth) {
                            continue;
                        }
                    } catch (Exception e) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        measuredWidth = (int) (metrics.widthPixels * 0.7);
                        e.printStackTrace();
                    }
                    // After a measuring exception this assignment runs whatever maxWidth was, so
                    // it becomes 70% of the screen even if an earlier row was wider. Later, wider
                    // rows can still raise it.
                    maxWidth = measuredWidth;
                }
                // With no rows the loop never runs, and the width set here is 0.
                popupWindow.setWidth(maxWidth);
                popupWindow.setOnItemClickListener(new PWAItemClickListener(1, fragment, popupWindow));
                popupWindow.show();
                return;
            }
            case 1:
                ((NotificationsDetailsActivity) target).finish();
                return;
            case 2:
                ((NotificationsListActivity) target).finish();
                return;
            case 3:
                ((Preference) target).performClick();
                return;
        }
    }
}
