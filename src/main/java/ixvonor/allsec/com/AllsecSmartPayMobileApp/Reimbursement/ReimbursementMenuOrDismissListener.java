/*
 * Handles a dialog button for the reimbursement screens. Modes 0 and 1 only dismiss, and any other
 * mode opens the main menu screen for the fragment's design version on page 7, with a
 * left-to-right slide.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

public final class ReimbursementMenuOrDismissListener implements DialogInterface.OnClickListener{


    public final int mode;

    public final ReimbursementResponseHandler fragmentListener;

    public ReimbursementMenuOrDismissListener(ReimbursementResponseHandler fragmentListener, int mode) {
        this.fragmentListener = fragmentListener;
        this.mode = mode;
    }



    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (mode){
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:

                dialogInterface.dismiss();

                break;
            default:
                Intent intent;

                // Only "V1" and "V" navigate, to Menu_Container_Activity and SlidingDrawer
                // respectively. Another version or a missing activity returns without navigating,
                // and this branch does not call dismiss.
                if (fragmentListener.fragment.designVersion.equals("V1")) {
                    if (fragmentListener.fragment.getActivity() == null) return;
                    intent = new Intent(fragmentListener.fragment.getActivity(), Menu_Container_Activity.class);

                } else if (fragmentListener.fragment.designVersion.equals("V")) {
                    if (fragmentListener.fragment.getActivity() != null) {
                        intent = new Intent(fragmentListener.fragment.getActivity(), SlidingDrawer.class);

                    } else
                        return;

                } else return;

                intent.putExtra("pageno", 7);
                fragmentListener.fragment.getActivity().startActivity(intent);
                fragmentListener.fragment.getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

        }

    }



}
