package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.view.View;

import app.boxes.ObjectBox;

/**
 * One listener class serves the three row icons. classId picks the adapter handler: 0 opens the
 * request, 1 deletes it, and any other value cancels it.
 */
public final class OverTimeListClickListener implements View.OnClickListener {
    // Selects which adapter handler this listener forwards to
    public final int classId;
    public final OverTime_ListAdapter_PastDate adapter;
    public final ObjectBox data;

    public OverTimeListClickListener(OverTime_ListAdapter_PastDate adapter, ObjectBox data, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                OverTime_ListAdapter_PastDate.openNewRequest(this.adapter, this.data, view);
                return;
            case 1:
                OverTime_ListAdapter_PastDate.deleteRecord(this.adapter, this.data, view);
                return;
            default:
                OverTime_ListAdapter_PastDate.cancelRecord(this.adapter, this.data, view);
                return;
        }
    }
}
