/*
 * Click listener for a manual correction row action. It calls openRequest on
 * ManualCorrection_ListAdapter for type 0, or cancelRequest for any other type, passing the String
 * held in each of its two ObjectBoxes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;

import app.boxes.ObjectBox;

public final class ListItemActionClickListener implements View.OnClickListener {
    public final int type;
    public final ManualCorrection_ListAdapter adapter;
    public final ObjectBox firstBox;
    public final ObjectBox secondBox;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Both boxes are read at click time, so their current values are used. Each value is cast
        // to String, which fails if a box holds anything else.
        ObjectBox secondBox = this.secondBox;
        ObjectBox firstBox = this.firstBox;
        ManualCorrection_ListAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                ManualCorrection_ListAdapter.openRequest(adapter, (String) firstBox.value, (String) secondBox.value, view);
                return;
            default:
                ManualCorrection_ListAdapter.cancelRequest(adapter, (String) firstBox.value, (String) secondBox.value, view);
                return;
        }
    }

    public ListItemActionClickListener(ManualCorrection_ListAdapter adapter, ObjectBox firstBox, ObjectBox secondBox, int type) {
        this.type = type;
        this.adapter = adapter;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }
}
