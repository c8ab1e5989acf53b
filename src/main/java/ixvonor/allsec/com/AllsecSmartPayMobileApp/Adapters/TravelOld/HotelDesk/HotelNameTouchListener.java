/*
 * Opens the hotel-name choice dialog when one row's hotel field is tapped. It keeps the adapter,
 * the row position and that row's holder, so HotelNameSelectListener, which receives this object,
 * can update both the field and the maps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.HotelDesk;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

public class HotelNameTouchListener implements View.OnTouchListener {
    public final HotelDesk_ApproverPendingDetailsListAdapter adapter;
    public final int position;
    public final HotelDesk_ApproverPendingDetailsListAdapter.HotelDeskViewHolder holder;

    public HotelNameTouchListener(HotelDesk_ApproverPendingDetailsListAdapter adapter, int position, HotelDesk_ApproverPendingDetailsListAdapter.HotelDeskViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle("Pick Types");
            // The items are this row's names, and the stored index preselects the current hotel.
            builder.setSingleChoiceItems(adapter.hotelnameslist.get(position), HotelDesk_ApproverPendingDetailsListAdapter.hotelname_dropdownindex.get(position), new HotelNameSelectListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // Returning false leaves the touch unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
