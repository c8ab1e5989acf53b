/*
 * Handles the buttons of the NPS fragment's dialogs: mode 0 hands the click to the fragment's
 * onSubmitConfirmed, and every other mode closes the dialog and replaces the current activity with
 * the menu container screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

public final class NpsDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog action this shared listener performs.
    public final int mode;

    public final NPS_Fragment_V1 fragment;

    public NpsDialogClickListener(NPS_Fragment_V1 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                NPS_Fragment_V1.onSubmitConfirmed(this.fragment, dialogInterface, i);
                return;
            // Mode 1 and the default do the same work: dismiss first, then start
            // Menu_Container_Activity carrying the fragment's page name and description plus
            // frompage set to ESS, then finish the host activity.
            case 1:
                dialogInterface.dismiss();
                Intent intent = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                // The extra keys are plain strings, so they must match the keys the receiving
                // screen reads, the spelling descripction included.
                intent.putExtra("pagename", this.fragment.getPageName());
                intent.putExtra("descripction", this.fragment.getDescripction());
                intent.putExtra("frompage", "ESS");
                // requireActivity throws IllegalStateException once the fragment is detached, so
                // this path needs the fragment still attached; the new screen is started before
                // finish so the launch comes from a live activity.
                this.fragment.requireActivity().startActivity(intent);
                this.fragment.requireActivity().finish();
                return;
            default:
                dialogInterface.dismiss();
                Intent intent1 = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                intent1.putExtra("pagename", this.fragment.getPageName());
                intent1.putExtra("descripction", this.fragment.getDescripction());
                intent1.putExtra("frompage", "ESS");
                this.fragment.requireActivity().startActivity(intent1);
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
