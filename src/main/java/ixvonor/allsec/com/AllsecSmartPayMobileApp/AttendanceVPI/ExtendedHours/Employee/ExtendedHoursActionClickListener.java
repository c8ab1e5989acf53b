/*
 * Click listener that picks its action from type and casts target to match it. Type 0 passes
 * target as an AlertDialog to ExtendedHours_Fragment.dismissAlert. Type 1 passes it to
 * ExtendedHours_NewRequest.onAlertDismissClick. Any other type treats target as the dropdown
 * chooser activity and closes it. A target of the wrong class for its type throws
 * ClassCastException on click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ExtendedHoursActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ExtendedHours_Fragment.dismissAlert((AlertDialog) this.target, view);
                break;
            case 1:
                ExtendedHours_NewRequest.onAlertDismissClick((AlertDialog) this.target, view);
                break;
            default:
                ExtendedHours_DropdownDbChooserActivity extendedHours_DropdownDbChooserActivity = (ExtendedHours_DropdownDbChooserActivity) this.target;
                int i = ExtendedHours_DropdownDbChooserActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(extendedHours_DropdownDbChooserActivity, "activity");
                // RESULT_OK with an empty intent, so the caller gets success with no "displaytext"
                // or "value" extras.
                extendedHours_DropdownDbChooserActivity.setResult(-1, new Intent());
                extendedHours_DropdownDbChooserActivity.finish();
                break;
        }
    }
}
