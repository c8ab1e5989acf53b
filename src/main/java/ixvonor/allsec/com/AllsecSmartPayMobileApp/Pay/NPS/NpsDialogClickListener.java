/*
 * Routes a dialog button press by kind: 0 goes to NPS_Fragment.onSubmitConfirmed, 1 goes to
 * onPercentSelected, and any other value closes the dialog and opens Menu_Container_Activity with
 * the extra "pageno" set to 30.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

public final class NpsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NPS_Fragment fragment;

    public NpsDialogClickListener(NPS_Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (kind) {
            case 0:
                NPS_Fragment.onSubmitConfirmed(fragment, dialogInterface, i);
                break;
            case 1:
                NPS_Fragment.onPercentSelected(fragment, dialogInterface, i);
                break;
            default:
                dialogInterface.dismiss();
                Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 30);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, while the intent's context above comes from getActivity, which returns
                // null in that case.
                fragment.requireActivity().startActivity(intent);
                break;
        }
    }
}
