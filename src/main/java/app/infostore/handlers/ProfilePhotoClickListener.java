/*
 * Handles clicks on the employee profile screen, and the action code picks one of three
 * behaviours. Action 0 opens the employee list screen with the profile's mapped stages, flow type,
 * form type, module and previous description. Action 1 opens one of two drawer screens, chosen by
 * the activity's appDesign value. Any other action shows a Profile Photo chooser whose item clicks
 * go to a DialogActionListener built with code 21, the activity and the item labels. Both
 * navigation paths play the same right and left slide animation after starting the new screen.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;

import app.attachment.DialogActionListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final int action;
    public final EmployeeProfileActivity activity;

    public ProfilePhotoClickListener(EmployeeProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        EmployeeProfileActivity employeeProfileActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(employeeProfileActivity, InfostoreEmployeeActivity.class);
                intent.putExtra("si", employeeProfileActivity.mappedStages);
                intent.putExtra("ft", employeeProfileActivity.flowType);
                intent.putExtra("fm", employeeProfileActivity.formType);
                intent.putExtra("mn", employeeProfileActivity.moduleName);
                intent.putExtra("link_description", employeeProfileActivity.prev_description);
                employeeProfileActivity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so that the slide
                // animation applies to this transition.
                employeeProfileActivity.overridePendingTransition(R.anim.rightslide, R.anim.leftslide);
                return;
            case 1:
                // equals is called on appDesign, so it must not be null. For any value other than
                // V1 or V, no drawer opens and no animation runs.
                if (employeeProfileActivity.appDesign.equals("V1")) {
                    intent = new Intent(employeeProfileActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (employeeProfileActivity.appDesign.equals("V")) {
                    intent = new Intent(employeeProfileActivity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                employeeProfileActivity.startActivity(intent);
                employeeProfileActivity.overridePendingTransition(R.anim.rightslide, R.anim.leftslide);
                return;
            default:
                int i2 = EmployeeProfileActivity.SELECT_PICTURE;
                employeeProfileActivity.getClass();
                // setItems reports a click by its position in this array, and the same array goes
                // to the listener, so reordering the labels changes which option each position
                // means.
                CharSequence[] charSequenceArr = {"Take Photo", "Choose from Library", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(employeeProfileActivity);
                builder.setTitle("Profile Photo");
                builder.setItems(charSequenceArr, new DialogActionListener(21, employeeProfileActivity, charSequenceArr));
                builder.show();
                return;
        }
    }
}
