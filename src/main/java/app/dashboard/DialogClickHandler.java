package app.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

import app.insurance.response.InsuranceResponseHandler;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveDialogTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveOptionPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;

/**
 * One dialog button and list handler for many screens. The kind picks what a click does and the
 * type target is cast to; target is also reachable as owner, the name the leave form's field
 * listeners use. Message dialogs (1, 4, 5, 17, 23 to 27, 29) just close; 2 and 3 close the
 * insurance screen after a save or delete; 28 is the security alert; 8 to 12 and 20 are the choice
 * lists of the leave request forms.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
            case 3: {
                // Saved or deleted: the insurance screen closes and the list below shows again.
                dialog.dismiss();
                ((InsuranceResponseHandler) target).activity.finish();
                return;
            }
            case 8: {
                // A formula option of the leave form's row.
                PickTypeTouchListener picker = (PickTypeTouchListener) target;
                LeaveRequestActivity activity = ((LeaveDialogTouchListener) ((DialogClickHandler) picker.target).target).leaveActivity;
                ((EditText) picker.options).setText((String) ((ArrayList) activity.fieldList.get(picker.position)).get(which));
                activity.alertDialog.dismiss();
                return;
            }
            case 9: {
                // The leave type.
                LeaveRequestActivity activity = ((LeaveDialogTouchListener) target).leaveActivity;
                LeaveRequestActivity.selectedLeaveIndex = which;
                activity.leaveTypeField.setText((String) activity.requiredAttributes.get(which));
                activity.alertDialog.dismiss();
                return;
            }
            case 10:
            case 11: {
                // An option of a dynamic field of the leave form.
                LeaveOptionPickerTouchListener picker = (LeaveOptionPickerTouchListener) target;
                LeaveRequestActivity activity = ((LeaveDialogTouchListener) picker.handler.owner).leaveActivity;
                picker.field.setText((String) ((ArrayList) activity.fieldList.get(picker.index)).get(which));
                activity.alertDialog.dismiss();
                return;
            }
            case 12: {
                // The leave sub-category.
                LeaveRequestActivity activity = ((LeaveDialogTouchListener) target).leaveActivity;
                activity.subCategoryInput.setText((String) activity.selectOptions.get(which));
                activity.alertDialog.dismiss();
                return;
            }
            case 20: {
                // The day type of the leave request.
                PickTypeTouchListener picker = (PickTypeTouchListener) target;
                ((EditText) picker.display).setText(((String[]) picker.options)[which]);
                dialog.dismiss();
                return;
            }
            case 28: {
                // The connection could not be trusted: the screens of the app close.
                dialog.dismiss();
                ApiClient client = (ApiClient) target;
                if (client.context instanceof Activity) {
                    ((Activity) client.context).finishAffinity();
                }
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
