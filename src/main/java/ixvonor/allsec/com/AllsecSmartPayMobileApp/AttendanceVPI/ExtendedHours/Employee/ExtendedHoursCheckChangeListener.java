/*
 * Checked-change listener that picks its action from type. Type 0 forwards the change to
 * ExtendedHours_Fragment.onSelectAllChanged with target as the fragment. Any other type casts
 * target to ExtendedHours_SystemAutoGen and applies the new checked state to every row through its
 * list adapter's set_Select_Deselect_All.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_AutoGen_ListAdapter;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public final Object target;

    public ExtendedHoursCheckChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                ExtendedHours_Fragment.onSelectAllChanged((ExtendedHours_Fragment) this.target, compoundButton, z);
                break;
            default:
                ExtendedHours_SystemAutoGen extendedHours_SystemAutoGen = (ExtendedHours_SystemAutoGen) this.target;
                int i = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                ExtendedHours_AutoGen_ListAdapter extendedHours_AutoGen_ListAdapter = extendedHours_SystemAutoGen.listAdapter;
                // Throws if the activity's listAdapter has not been assigned yet, so the checkbox
                // must not fire before the list is built.
                Intrinsics.checkNotNull(extendedHours_AutoGen_ListAdapter);
                extendedHours_AutoGen_ListAdapter.set_Select_Deselect_All(z);
                break;
        }
    }
}
