/*
 * Wraps a fragment and a payslip file so that opening the file can be handed around as a Runnable.
 * run calls the opening method of the fragment chosen by type, using the same mapping of 0, 1, 2
 * and other values as PayslipFileDialogListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 Runnable that opens the payslip file in the fragment chosen by {@code type}.
 */
public final class PayslipFileRunnable implements Runnable
{
    public final Fragment owner;

    public final File file;
    public final int type;

    public PayslipFileRunnable(Fragment context, File file, int type)
    {
        this.type=type;
        this.owner = context;
        this.file = file;
    }

    @Override
    public final void run()
    {
        // The owner is cast only when run executes, so an owner that does not match the type fails
        // there, not at construction.
        switch (this.type)
        {
            case 0:
                Offcycle_Payslip_Fragment.onDocumentOpen((Offcycle_Payslip_Fragment) owner, this.file);
                break;

            case 1:
                PaySlipKV1ListFragmet.openDocumentInBackground((PaySlipKV1ListFragmet) owner, this.file);
                break;

            case 2:
                PaySlipKV2ListFragment.openDocumentIntent((PaySlipKV2ListFragment) owner, this.file);
                break;

            default:
                PaySlip_ViewFile_Fragmet.openDocumentFile((PaySlip_ViewFile_Fragmet) owner, this.file);
                break;
        }
    }
}
