package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;

/**
 * One dialog-button listener shared by several Pay fragments. The tag picks the static handler: 0
 * VpfDetailsCallback, 1 and 2 Complan_KV1_Fragmet, 3 off-cycle payslip, 4 and 5 payslip
 * lists, 6 file view, and anything else VPF_Fragment.
 */
public final class PayDialogClickListener implements DialogInterface.OnClickListener {

    public final int id;
    public PayDialogClickListener(int i) {
        this.id = i;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                VpfDetailsCallback.dismissDialog(dialogInterface, i);
                break;
            case 1:
            case 2:
                Complan_KV1_Fragmet.onAlertButtonClick(dialogInterface, i);
                break;
            case 3:
                Offcycle_Payslip_Fragment.onEditTextTouch(dialogInterface, i);
                break;

            case 4:
                PaySlipKV1ListFragmet.onErrorDialogClick(dialogInterface, i);
                break;
            case 5:
                PaySlipKV2ListFragment.onDialogOkClick(dialogInterface, i);
                break;
            case 6:
                PaySlip_ViewFile_Fragmet.onClick(dialogInterface, i);
                break;
            default:
                VPF_Fragment.onVpfDialogClick(dialogInterface, i);

        }
    }
}
