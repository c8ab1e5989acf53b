/*
 * Turns a DialogInterface button or list click into a call on one of many screen handlers, passing
 * the stored arguments plus the dialog and which. Each constructor assigns its own selector and
 * argument fields and sets the other constructor's fields to -1 or null. onClick checks mode
 * first, and only when mode is negative does it switch on type. All arguments are stored as Object
 * or Serializable and cast only inside onClick.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_RentReceipt_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_UploadFile_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import android.content.DialogInterface;
import com.google.android.material.textfield.TextInputEditText;
import java.io.Serializable;
import app.boxes.ObjectBox;
import java.io.File;

/**
 * One dialog listener for many screens. Built with a mode (five arguments), it serves the credit
 * card month pickers (modes 0 and 1: TextInputEditText, CreditCardDashboardEmployee and two
 * ObjectBox values) and, for any other mode, the redirection alert of SlidingDrawer_New_K (String,
 * SlidingDrawer_New_K, String and String). Built with a type (three arguments), type picks the
 * handler and fixes what first and second must be. A type mismatch shows up as a
 * ClassCastException when the button is pressed, not at construction.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Stays -1 when the three-argument constructor is used; any value of 0 or more selects the
     * four-argument path.
     */
    public final int mode;

    public final Object argA;

    public final Object argB;

    /**
     * Declared Serializable so that one field can hold either an ObjectBox, in modes 0 and 1, or a
     * String, in the default mode.
     */
    public final Serializable argC;

    public final Serializable argD;

    /**
     * arg3 and arg4 are stored as argC and argD. Passing a negative mode here leaves type at -1
     * and first and second null, so onClick falls through to the default type branch.
     */
    public DialogClickListener(Object argA, Object argB, Serializable arg3, Serializable arg4, int mode) {
        this.mode = mode;
        this.type = -1;
        this.first = null;
        this.second = null;
        this.argA = argA;
        this.argB = argB;
        this.argC = arg3;
        this.argD = arg4;
    }

    /**
     * These are final and declared after the first constructor, yet that constructor must still
     * assign them, which is why it sets them to -1 and null.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * mode is set to -1 so that onClick skips the mode branch and goes straight to the type
     * switch.
     */
    public DialogClickListener(final int type, final Object first, final Object second) {
        this.type = type;
        this.mode = -1;
        this.argA = null;
        this.argB = null;
        this.argC = null;
        this.argD = null;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.mode >= 0) {
            int mode = this.mode;
            Serializable argD = this.argD;
            Serializable argC = this.argC;
            Object argB = this.argB;
            Object argA = this.argA;
            switch (mode) {
                case 0:
                    // which is forwarded unchanged: for a list dialog it is the tapped position,
                    // and for a button dialog it is one of the negative DialogInterface.BUTTON_
                    // constants.
                    CreditCardDashboardEmployee.onMonthFromItemSelected((TextInputEditText) argA,
                            (CreditCardDashboardEmployee) argB, (ObjectBox) argC,
                            (ObjectBox) argD, dialog, which);
                    return;

                case 1:
                    CreditCardDashboardEmployee.onMonthToItemSelected((TextInputEditText) argA,
                            (CreditCardDashboardEmployee) argB, (ObjectBox) argC,
                            (ObjectBox) argD, dialog, which);
                    return;

                // Every mode of 2 or more lands here, with all four arguments cast for
                // SlidingDrawer_New_K.
                default:
                    SlidingDrawer_New_K.onDialogButtonClick((String) argA,
                            (SlidingDrawer_New_K) argB, (String) argC,
                            (String) argD, dialog, which);
                    return;
            }
        }
        final DialogInterface dialogInterface = dialog;
        final int n = which;
        final int type = this.type;
        final Object second = this.second;
        final Object first = this.first;
        switch (type) {
            case 0: {
                CreditCard_PendingAllEmployee.onFileDialogClick((CreditCard_PendingAllEmployee)first, (File)second, dialogInterface, n);
                return;
            }
            case 1: {
                // The option-picker types 1, 7, 8 and 15 put the CharSequence[] in first and the
                // screen in second, the reverse of the file and confirm types.
                CreditCard_PendingForMappingEmployee.onOptionSelected((CharSequence[])first, (CreditCard_PendingForMappingEmployee)second, dialogInterface, n);
                return;
            }
            case 2: {
                CreditCard_PendingForMappingEmployee.onFileDialogClick((CreditCard_PendingForMappingEmployee)first, (File)second, dialogInterface, n);
                return;
            }
            case 3: {
                CreditCard_PendingForMappingEmployee.onConfirmDialogClick((CreditCard_PendingForMappingEmployee)first, (String)second, dialogInterface, n);
                return;
            }
            case 4: {
                BelraRenAppFragment.onConfirmDialogClick((BelraRenAppFragment)first, (ObjectBox)second, dialogInterface, n);
                return;
            }
            case 5: {
                OverTime_FutureDate_Fragment.submitOvertime((OverTime_FutureDate_Fragment)first, (String)second, dialogInterface, n);
                return;
            }
            case 6: {
                CommonStatement_Fragment.onFileDialogClick((CommonStatement_Fragment)first, (File)second, dialogInterface, n);
                return;
            }
            case 7: {
                ProfileKContactActivity.onOptionSelected((CharSequence[])first, (ProfileKContactActivity)second, dialogInterface, n);
                return;
            }
            case 8: {
                ProfileKPhoto.onOptionSelected((CharSequence[])first, (ProfileKPhoto)second, dialogInterface, n);
                return;
            }
            case 9: {
                // The box's value is read and cast to String when the button is pressed, not when
                // the listener is built, so a later change to the box is seen and a non-String
                // value throws.
                NewRateTaxCaluculatorDashboard.onConfirmSubmit((NewRateTaxCaluculatorDashboard)first, (String) ((ObjectBox)second).value, dialogInterface, n);
                return;
            }
            case 10: {
                TaxComputationFragment_V1.onSaveDialogOpenClick((TaxComputationFragment_V1)first, (File)second, dialogInterface, n);
                return;
            }
            case 11: {
                // Unlike the other types, this one dismisses the dialog itself and passes neither
                // the dialog nor which on to openDocument.
                dialogInterface.dismiss();
                ((TaxComputationFragment_V1_Custamized)first).openDocument((File)second);
                return;
            }
            case 12: {
                ((TaxComputationFragment_V1_Month)first).GetPdfDialog((File)second, dialogInterface, n);
                return;
            }
            case 13: {
                EvsaVioSubmissionActivity.onFileDialogClick((EvsaVioSubmissionActivity)first, (File)second, dialogInterface, n);
                return;
            }
            case 14: {
                EvsaVio_RentReceipt_FormActivity.onFileDialogClick((EvsaVio_RentReceipt_FormActivity)first, (File)second, dialogInterface, n);
                return;
            }
            case 15: {
                EvsaVio_UploadFile_Activity.onOptionSelected((CharSequence[])first, (EvsaVio_UploadFile_Activity)second, dialogInterface, n);
                return;
            }
            case 16: {
                EvsaVio_ViewEdit_Activity.onFileDialogClick((EvsaVio_ViewEdit_Activity)first, (File)second, dialogInterface, n);
                return;
            }
            // This covers 17 and every unlisted value. An out-of-range type ends here and fails
            // the cast unless first is a EvsaVio_ViewEdit_Activity.
            default: {
                EvsaVio_ViewEdit_Activity.onConfirmDialogClick((EvsaVio_ViewEdit_Activity)first, (ObjectBox)second, dialogInterface, n);
                return;
            }
        }
    }
}
