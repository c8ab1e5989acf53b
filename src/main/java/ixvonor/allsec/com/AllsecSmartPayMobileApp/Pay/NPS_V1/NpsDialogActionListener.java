/*
 * Routes dialog button clicks from several screens through one OnClickListener class, choosing the
 * target by an int mode fixed at construction. Each click either dismisses the dialog directly or
 * hands the dialog and the clicked button index to a static handler on the screen class that owns
 * that dialog. Modes 0, 2, 5, 16 to 19 and 28, and any value outside 0 to 28, only dismiss; each
 * other mode reaches exactly one handler. The listener keeps no state besides the mode, so one
 * instance can serve every click on its dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1.AssociateAvailabilityCapture_Fragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.content.DialogInterface;

public final class NpsDialogActionListener implements DialogInterface.OnClickListener {

    // Selects which screen's dialog handler this shared listener forwards to.
    public final int mode;

    /**
     * The mode is stored as given, with no range check, so an unknown value takes the default
     * branch and only dismisses.
     */
    public NpsDialogActionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each branch returns right after its one action, so exactly one handler runs per click
        // and no case falls through into the next.
        switch (this.mode) {
            // Mode 0 closes the dialog without calling any screen code and ignores the clicked
            // button index.
            case 0:
                dialogInterface.dismiss();
                return;
            // Modes 1, 3 and 4 pass the dialog and i, the index Android supplies for the clicked
            // button such as DialogInterface.BUTTON_POSITIVE, to the availability capture screens;
            // these branches do not dismiss the dialog themselves.
            case 1:
                AssociateAvailabilityCapture_Fragment.dismissConfirmDialog(dialogInterface, i);
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                AssociateAvailabilityCapture_Fragment_V1.dismissCancelDialog(dialogInterface, i);
                return;
            case 4:
                AssociateAvailabilityCapture_Fragment_V1.dismissMessageDialog(dialogInterface, i);
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            // Modes 6 and 7 go to NewRateTaxCaluculatorDashboard, and modes 8 to 10 each go to a
            // different tax computation fragment class.
            case 6:
                NewRateTaxCaluculatorDashboard.onNoOp(dialogInterface, i);
                return;
            case 7:
                NewRateTaxCaluculatorDashboard.onCancelDismiss(dialogInterface, i);
                return;
            case 8:
                TaxComputationFragment_V1.onSaveDialogDismiss(dialogInterface, i);
                return;
            case 9:
                TaxComputationFragment_V1_Custamized.onCustomizedDialogClick(dialogInterface, i);
                return;
            case 10:
                TaxComputationFragment_V1_Month.dismissSaveDialog(dialogInterface, i);
                return;
            // Modes 11 to 15 forward to EvsaVioSubmissionActivity, and modes 20 to 27 to
            // EvsaVio_EditActivity.
            case 11:
                EvsaVioSubmissionActivity.dismissMessageDialog(dialogInterface, i);
                return;
            case 12:
                EvsaVioSubmissionActivity.dismissListDialog(dialogInterface, i);
                return;
            case 13:
                EvsaVioSubmissionActivity.dismissConfirmDialog(dialogInterface, i);
                return;
            case 14:
                EvsaVioSubmissionActivity.dismissFormButtonDialog(dialogInterface, i);
                return;
            case 15:
                EvsaVioSubmissionActivity.dismissSaveDialog(dialogInterface, i);
                return;
            // Modes 16 to 19 sit between the two EvsaVio ranges and only dismiss, with no screen
            // handler involved.
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            case 20:
                EvsaVio_EditActivity.onButtonDialogConfirm(dialogInterface, i);
                return;
            case 21:
                EvsaVio_EditActivity.onAutoFillBlurSaveConfirm(dialogInterface, i);
                return;
            case 22:
                EvsaVio_EditActivity.onValidationMessageConfirm(dialogInterface, i);
                return;
            case 23:
                EvsaVio_EditActivity.onAutoFillLoadDialogClick(dialogInterface, i);
                return;
            case 24:
                EvsaVio_EditActivity.onAddConfirmationConfirm(dialogInterface, i);
                return;
            case 25:
                EvsaVio_EditActivity.onConfirmationDialogClick(dialogInterface, i);
                return;
            case 26:
                EvsaVio_EditActivity.onAutoFillValidationDialogClick(dialogInterface, i);
                return;
            case 27:
                EvsaVio_EditActivity.onAutoFillFormulaConfirm(dialogInterface, i);
                return;
            // Mode 28 behaves exactly like the default branch; both close the dialog directly.
            case 28:
                dialogInterface.dismiss();
                return;
            // Negative modes and anything above 28 land here, so a mode outside the listed range
            // turns the click into a plain dismiss with no error.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
