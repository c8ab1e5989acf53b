/*
 * Applies a pick from the hotel-name dialog opened by HotelNameTouchListener. It shows the name at
 * once, stores the index, name and id in the adapter's static maps, and rebinds the list. getView
 * then finds the stored id and fills the address.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.HotelDesk;

import android.content.DialogInterface;

public class HotelNameSelectListener implements DialogInterface.OnClickListener {
    public final HotelNameTouchListener touchListener;

    public HotelNameSelectListener(HotelNameTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String item= touchListener.adapter.hotelnameslist.get(touchListener.position)[which];
        touchListener.holder.hotelName.setText(item);
        HotelDesk_ApproverPendingDetailsListAdapter.hotelname_dropdownindex.put(touchListener.position,which);
        // This matches the dialog labels because hotelnameslist was built from hotelOptions in the
        // same order.
        HotelDesk_ApproverPendingDetailsListAdapter.hotelname_dropdowntext.put(touchListener.position,HotelDesk_ApproverPendingDetailsListAdapter.al.get(touchListener.position).hotelOptions.get(which).hotelName);
        HotelDesk_ApproverPendingDetailsListAdapter.hotelname_n_id_index.put(touchListener.position,HotelDesk_ApproverPendingDetailsListAdapter.al.get(touchListener.position).hotelOptions.get(which).hotelId);

        touchListener.adapter.notifyDataSetChanged();
        dialog.dismiss();

    }
}
