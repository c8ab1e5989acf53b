/*
 * Forwards a dialog button press, together with the file the listener was built with, to a static
 * handler of one of four payslip fragments. Type 0 targets Offcycle_Payslip_Fragment, 1
 * PaySlipKV1ListFragmet, 2 PaySlipKV2ListFragment and any other value PaySlip_ViewFile_Fragmet.
 * The owner is held as a plain Fragment and cast only when clicked, so an owner that does not
 * match the type throws ClassCastException at that point.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 Dialog click listener that passes the clicked dialog and the payslip file
 to the fragment chosen by {@code type}.
 */
public final class PayslipFileDialogListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final Fragment owner;

    public final File file;

    public PayslipFileDialogListener(Fragment context, File file, int type)
    {
        this.type=type;
        this.owner = context;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.type)
        {
            case 0:
                // The handler receives the dialog and which, so it decides itself whether to
                // dismiss the dialog.
                Offcycle_Payslip_Fragment.openSavedFile((Offcycle_Payslip_Fragment) this.owner, this.file, dialog, which);
                break;

            case 1:
                PaySlipKV1ListFragmet.onSaveDialogOpenClicked((PaySlipKV1ListFragmet) this.owner, this.file, dialog, which);
                break;

            case 2:
                PaySlipKV2ListFragment.onSaveDialogOpenClicked((PaySlipKV2ListFragment) this.owner, this.file, dialog, which);
                break;

            default:
                PaySlip_ViewFile_Fragmet.dismissAndOpenDocument((PaySlip_ViewFile_Fragmet) this.owner, this.file, dialog, which);
                break;
        }
    }
}
