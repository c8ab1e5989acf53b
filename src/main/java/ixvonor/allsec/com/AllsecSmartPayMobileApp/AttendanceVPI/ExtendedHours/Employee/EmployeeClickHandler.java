/*
 * Handles the clicks on the system-generated extended hours screen, with one action per type given
 * at construction. Type 0 opens the sliding drawer screen that matches the activity's design
 * version, and type 1 hides the select-all and button rows and calls the adapter's
 * disbaleCheckBox. Type 2 opens Menu_Container_Activity. Types 3 and above ask for confirmation
 * and hand the Ok press to EmployeeDialogClickHandler with type 1 or 2. Every action reads and
 * changes fields of the one activity the handler was built with.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeClickHandler implements View.OnClickListener {
    /**
     * 0 to 2 pick the actions below. 3 and any other value show a confirmation dialog, and those
     * two cases differ only in their Ok and cancel listeners.
     */
    public final int type;
    public final ExtendedHours_SystemAutoGen activity;

    public EmployeeClickHandler(ExtendedHours_SystemAutoGen extendedHours_SystemAutoGen, int i) {
        this.type = i;
        this.activity = extendedHours_SystemAutoGen;
    }

    @Override
    public final void onClick(View view) {
        ExtendedHours_SystemAutoGen extendedHours_SystemAutoGen = this.activity;
        switch (this.type) {
            case 0: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                // Each case throws on a null activity before touching it.
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                String designVersion = extendedHours_SystemAutoGen.designVersion;
                Intent intent;
                // A null designVersion throws UninitializedPropertyAccessException named
                // app_design_version. "V1" opens SlidingDrawer_New_K, "V" opens SlidingDrawer, and
                // any other value returns without navigating or animating.
                if (designVersion == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app_design_version");
                    throw null;
                } else if (Intrinsics.areEqual(designVersion, "V1")) {
                    intent = new Intent(extendedHours_SystemAutoGen.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (Intrinsics.areEqual(extendedHours_SystemAutoGen.designVersion, "V")) {
                    intent = new Intent(extendedHours_SystemAutoGen.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                // The slide animation is set right after startActivity, because
                // overridePendingTransition applies to the transition just started.
                extendedHours_SystemAutoGen.startActivity(intent);
                extendedHours_SystemAutoGen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 1: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                // selectAllLayout, buttonLayout and checkAll are each checked just before use. The
                // first one that is null throws UninitializedPropertyAccessException named
                // select_all_ll, button_ll or checkall, after any earlier views were already
                // hidden.
                View selectAllView = extendedHours_SystemAutoGen.selectAllLayout;
                if (selectAllView != null) {
                    selectAllView.setVisibility(View.GONE);
                    View buttonView = extendedHours_SystemAutoGen.buttonLayout;
                    if (buttonView != null) {
                        buttonView.setVisibility(View.GONE);
                        ExtendedHours_AutoGen_ListAdapter extendedHours_AutoGen_ListAdapter = extendedHours_SystemAutoGen.listAdapter;
                        // A null listAdapter throws here, after both layouts are already gone.
                        Intrinsics.checkNotNull(extendedHours_AutoGen_ListAdapter);
                        extendedHours_AutoGen_ListAdapter.disbaleCheckBox();
                        CompoundButton checkAllButton = extendedHours_SystemAutoGen.checkAll;
                        if (checkAllButton != null) {
                            // If checkAll was checked, setChecked(false) fires its change
                            // listener, if one is set, before the activity's scrollListener is put
                            // back on the list from getLs().
                            checkAllButton.setChecked(false);
                            extendedHours_SystemAutoGen.getLs().setOnScrollListener(extendedHours_SystemAutoGen.scrollListener);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("checkall");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("button_ll");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("select_all_ll");
                throw null;
            }
            case 2: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                Intent intent = new Intent(extendedHours_SystemAutoGen.getApplicationContext(), Menu_Container_Activity.class);
                // pageno is sent as 50, the same extra that EmployeeDialogClickHandler's last case
                // sends for this screen.
                intent.putExtra("pageno", 50);
                extendedHours_SystemAutoGen.startActivity(intent);
                extendedHours_SystemAutoGen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 3: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                // The dialog can be cancelled. Ok runs EmployeeDialogClickHandler type 1, which
                // passes "1" to validateSelection and sets actionConfirmed.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(extendedHours_SystemAutoGen);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setMessage("Do you want to submit ?");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new EmployeeDialogClickHandler(extendedHours_SystemAutoGen, 1));
                alertDialogBuilder.setNegativeButton("cancel", new AttendanceDialogClickListener(27));
                alertDialogBuilder.create().show();
                return;
            }
            default: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(extendedHours_SystemAutoGen);
                alertDialogBuilder2.setCancelable(true);
                alertDialogBuilder2.setMessage("Do you want to submit ?");
                alertDialogBuilder2.setInverseBackgroundForced(true);
                // Same dialog, but Ok runs type 2, which passes "0" and leaves actionConfirmed
                // unchanged; cancel uses AttendanceDialogClickListener 28 instead of 27.
                alertDialogBuilder2.setPositiveButton("Ok", new EmployeeDialogClickHandler(extendedHours_SystemAutoGen, 2));
                alertDialogBuilder2.setNegativeButton("cancel", new AttendanceDialogClickListener(28));
                alertDialogBuilder2.create().show();
                return;
            }
        }
    }
}
