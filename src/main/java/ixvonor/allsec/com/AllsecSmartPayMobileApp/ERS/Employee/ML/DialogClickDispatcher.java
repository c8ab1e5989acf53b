/*
 * One dialog click listener shared by many screens: the int type fixed at construction picks which
 * static handler gets the dialog and button, across the Leave_V1, Form_11, FlexiBooking and ERS ML
 * packages. Types 8, 11, 17, 18 and 19 only dismiss the dialog. Every other type passes both
 * arguments on unchanged. The type is the only state held, so one instance can serve any number of
 * dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking.FlexiBooking_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_AccountFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_NomineeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PassPortFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingEmloyeeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Types 0 to 28 each have their own case. Any other value, including negatives, falls to the
     * default.
     */
    public final int type;

    public DialogClickDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface face, int which) {
        switch (type) {
            // An unlisted type such as -1 or 30 also comes here, so it reaches
            // Leave_Comp_Off_RequestActivity without any error.
            default:
                Leave_Comp_Off_RequestActivity.cancelSaveDialog(face, which);
                break;
            case 28:
                Leave_CompOff_PendingApproverFragment.onCancelDialogClicked(face, which);
                break;
            case 27:
                // Types 26 and 27 both go to LeaveCompOffPendingEmloyeeViewModel.
                LeaveCompOffPendingEmloyeeViewModel.dismissSubmitAlert(face, which);
                break;
            case 26:
                LeaveCompOffPendingEmloyeeViewModel.dismissDeleteAlert(face, which);
                break;
            case 25:
                // Form_11_PrevEmpFragment serves two types, 24 and 25.
                Form_11_PrevEmpFragment.onAlertDismissed(face, which);
                break;
            case 24:
                Form_11_PrevEmpFragment.onLeaveCameraDialogClicked(face, which);
                break;
            case 23:
                Form_11_PersonalFragment.onAlertDismissed(face, which);
                break;
            case 22:
                Form_11_PassPortFragment.onAlertOkClick(face, which);
                break;
            case 21:
                Form_11_Nominee_EditActivity.dismissDialog(face, which);
                break;
            case 20:
                Form_11_NomineeFragment.dismissAlert(face, which);
                break;
            case 19:
                // Types 8, 11, 17, 18 and 19 need no handler and only close the dialog. which is
                // ignored for them.
                face.dismiss();
                break;
            case 18:
                face.dismiss();
                break;
            case 17:
                face.dismiss();
                break;
            case 16:
                // Form_11_Activity has four handlers, one for each type from 13 to 16.
                Form_11_Activity.onQuaternaryDialogClick(face, which);
                break;
            case 15:
                Form_11_Activity.onTertiaryDialogClick(face, which);
                break;
            case 14:
                Form_11_Activity.onSecondaryDialogClick(face, which);
                break;
            case 13:
                Form_11_Activity.onPrimaryDialogClick(face, which);
                break;
            case 12:
                Form_11_AccountFragment.onAlertOkClicked(face, which);
                break;
            case 11:
                face.dismiss();
                break;
            case 10:
                FlexiBooking_Fragment.dismissBookDialog(face, which);
                break;
            case 9:
                FlexiBooking_Fragment.dismissRevokeDialog(face, which);
                break;
            case 8:
                face.dismiss();
                break;
            case 7:
                // Types 0 to 7 all go to ERS_ML_FormActivity handlers, which get only the dialog
                // and button and no activity instance.
                ERS_ML_FormActivity.onGridFormDialogDismissed(face, which);
                break;
            case 6:
                ERS_ML_FormActivity.onDeleteFileConfirmed(face, which);
                break;
            case 5:
                ERS_ML_FormActivity.onEighthDialogClick(face, which);
                break;
            case 4:
                ERS_ML_FormActivity.onSeventhDialogClick(face, which);
                break;
            case 3:
                ERS_ML_FormActivity.onSixthDialogClick(face, which);
                break;
            case 2:
                ERS_ML_FormActivity.onFifthDialogClick(face, which);
                break;
            case 1:
                ERS_ML_FormActivity.onFourthDialogClick(face, which);
                break;
            case 0:
                ERS_ML_FormActivity.onThirdDialogClick(face, which);
                break;
        }
    }
}
