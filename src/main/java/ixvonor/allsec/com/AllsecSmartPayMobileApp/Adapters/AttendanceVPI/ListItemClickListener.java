/*
 * Click listener that hands the String in one ObjectBox to ManualCorrection_ListAdapter. It calls
 * deleteRectification for type 0 and openRequestForDate for any other type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;

import app.boxes.ObjectBox;

public final class ListItemClickListener implements View.OnClickListener {
    public final int type;
    public final ManualCorrection_ListAdapter adapter;
    public final ObjectBox item;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ObjectBox item = this.item;
        ManualCorrection_ListAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                // The box is read when the click happens, so a value placed in it after
                // construction is the one passed.
                ManualCorrection_ListAdapter.deleteRectification(adapter, (String) item.value, view);
                return;
            default:
                ManualCorrection_ListAdapter.openRequestForDate(adapter, (String) item.value, view);
                return;
        }
    }

    public ListItemClickListener(ManualCorrection_ListAdapter adapter, ObjectBox item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }
}
