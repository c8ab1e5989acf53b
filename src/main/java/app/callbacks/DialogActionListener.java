/*
 * Acts as one DialogInterface click listener for many screens. The int type selects a screen
 * class, target is cast to that class, and the click with its index goes to that screen's handler.
 * Types 0 to 13 each map to one class, and every other value treats target as the monthly tax
 * computation fragment. Type 11 alone handles the click inline: it closes the dialog and opens the
 * menu container at page 29.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.HotelDependencyFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Complan_KV1_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Offcycle_Payslip_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV1ListFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV2ListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlip_ViewFile_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.VPF_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    public final int type;
    /**
     * Typed as Object so one listener class can serve unrelated screens. A target whose class does
     * not match the type fails with ClassCastException when the click arrives, not when the
     * listener is built.
     */
    public final Object target;

    public DialogActionListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int j = this.type;
        final Object a = this.target;
        // n is the clicked item's index for list dialogs, or a button constant such as
        // BUTTON_POSITIVE for button dialogs, and it is passed on untouched.
        switch (j) {
            case 0: {
                HotelDependencyFormActivity.onCityItemSelected((HotelDependencyFormActivity)a, dialogInterface, n);
                return;
            }
            case 1: {
                BelraRenAppFragment.onDialogClick((BelraRenAppFragment)a, dialogInterface, n);
                return;
            }
            case 2: {
                BelraRenFragment.onDialogClick((BelraRenFragment)a, dialogInterface, n);
                return;
            }
            case 3: {
                OverTimeFutureDatePendingApprover.onDialogClick((OverTimeFutureDatePendingApprover)a, dialogInterface, n);
                return;
            }
            case 4: {
                OverTimePastDatePendingApprover.onDialogClick((OverTimePastDatePendingApprover)a, dialogInterface, n);
                return;
            }
            case 5: {
                CommonStatement_Fragment.onYearSelected((CommonStatement_Fragment)a, dialogInterface, n);
                return;
            }
            case 6: {
                Complan_KV1_Fragmet.onDialogClick((Complan_KV1_Fragmet)a, dialogInterface, n);
                return;
            }
            case 7: {
                Offcycle_Payslip_Fragment.onYearSelected((Offcycle_Payslip_Fragment)a, dialogInterface, n);
                return;
            }
            case 8: {
                PaySlipKV1ListFragmet.onDialogClick((PaySlipKV1ListFragmet)a, dialogInterface, n);
                return;
            }
            case 9: {
                PaySlipKV2ListFragment.onYearSelected((PaySlipKV2ListFragment)a, dialogInterface, n);
                return;
            }
            case 10: {
                // The handler is a static of the fragment class and takes the fragment itself.
                PaySlip_ViewFile_Fragmet.onDialogClick((PaySlip_ViewFile_Fragmet)a, dialogInterface, n);
                return;
            }
            case 11: {
                // The cast still checks that target is a VPF_Fragment, even though only Fragment
                // methods are used afterwards.
                final Fragment fragment = (VPF_Fragment)a;
                // A null target passes the cast but throws here, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // The dialog is dismissed before the new activity starts, so it does not stay on
                // top of the screen being left.
                dialogInterface.dismiss();
                final Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 29);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment.requireActivity().startActivity(intent);
                return;
            }
            case 12: {
                TaxComputationFragment_V1.onDialogClick((TaxComputationFragment_V1)a, dialogInterface, n);
                return;
            }
            case 13: {
                TaxComputationFragment_V1_Custamized.onDialogClick((TaxComputationFragment_V1_Custamized)a, dialogInterface, n);
                return;
            }
            // Catches every type above 13 as well as negative values. Unlike the other branches,
            // this handler is an instance method.
            default: {
                ((TaxComputationFragment_V1_Month)a).onMonthSelected(dialogInterface, n);
                return;
            }
        }
    }
}
