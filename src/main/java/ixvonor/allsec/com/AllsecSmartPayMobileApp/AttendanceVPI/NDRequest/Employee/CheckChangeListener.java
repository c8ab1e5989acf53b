/*
 * Routes a checkbox toggle to one of two owners picked by id. Id 0 passes the fragment, the button
 * and the new state to a static fragment handler, and any other id applies the state to the
 * auto-generation screen's select-all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;

    /**
     * obj must match id: an NDRequest_Fragment for 0 and an NDRequest_SystemAutoGen for any other
     * value. A mismatch throws ClassCastException on the first toggle.
     */
    public final Object obj;

    public CheckChangeListener(int id, Object obj) {
        this.id = id;
        this.obj = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.id) {
            case 0:
                NDRequest_Fragment.onCheckboxChanged((NDRequest_Fragment) this.obj, compoundButton, z);
                return;

            default: {
                NDRequest_SystemAutoGen gen = (NDRequest_SystemAutoGen) this.obj;
                NDRequest_AutoGen_ListAdapter listAdapter = gen.listAdapter;
                listAdapter.set_Select_Deselect_All(z);
                return;
            }

        }
    }
}
