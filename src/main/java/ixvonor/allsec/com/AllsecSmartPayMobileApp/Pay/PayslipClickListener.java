/*
 * One listener class for two Offcycle_Payslip_Fragment views. Type 0 forwards the click to the
 * fragment's employee-details toggle and any other type to its download handler. Both handlers are
 * static, so the fragment is passed to them explicitly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

/**
 Click listener that forwards the clicked view to an {@link Offcycle_Payslip_Fragment}
 handler chosen by {@code type}.
 */
public final class PayslipClickListener implements View.OnClickListener
{
    public final Offcycle_Payslip_Fragment mainFragment;

    /**
     * Any value other than 0 means download.
     */
    public final int type;

    public PayslipClickListener(Offcycle_Payslip_Fragment fragment,int type)
    {
        this.type =type;
        this.mainFragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.type){
            case 0:
            {
                Offcycle_Payslip_Fragment.onEmployeeDetailsToggleClick(mainFragment, view);
                break;
            }

            default:
            {
                Offcycle_Payslip_Fragment.onDownloadButtonClick(mainFragment, view);
                break;
            }
        }


    }
}
