/*
 * Routes one click to one of five handlers picked by the integer kind, handing each the stored
 * target and position. Kind 0 reads the group at position from an ExpandableAdapter and starts the
 * attendance calendar details screen with that group's employee id and display text as extras.
 * Kinds 1 to 3 call static handlers on the nominee list adapter, the confirmation edit screen and
 * the profile screen, and every other kind calls the tax dashboard heading handler. The target
 * must be the type its kind expects, or onClick fails with a ClassCastException.
 */
package app.adapters2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeKCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;

import app.calendar.model.AttendanceSearchModel;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive as position, kind, target, which is not the order the fields are declared
     * in.
     */
    public DelegatingClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExpandableAdapter adapter = (ExpandableAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                String employeeId = ((AttendanceSearchModel) adapter.groups.get(this.position)).employeeId;
                String displayText = ((AttendanceSearchModel) adapter.groups.get(this.position)).displayText;
                Intent intent = new Intent(adapter.context, AttendanceEmployeeKCalendarDetails.class);
                intent.putExtra("selectedempid", employeeId);
                intent.putExtra("selectedempname", displayText);
                adapter.context.startActivity(intent);
                break;
            case 1:
                Form_11_Nominee_ListAdapter.confirmDelete((Form_11_Nominee_ListAdapter) this.target, this.position, view);
                break;
            case 2:
                Confirmation_Edit_Activity.forwardButtonClick((Confirmation_Edit_Activity) this.target, this.position, view);
                break;
            case 3:
                ProfileK.onSecondaryMenuClicked((ProfileK) this.target, this.position, view);
                break;
            // Any kind other than 0 to 3, such as 4 or -1, lands here.
            default:
                NewRateTaxCaluculatorDashboard.onHeadingClick((NewRateTaxCaluculatorDashboard) this.target, this.position, view);
                break;
        }
    }
}
