package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;

/**
 * Index 0 forwards the click to the ComplanViewCreatedCallback handler, and any other value goes to
 * the ComplanSubmitCallback handler. Both receive the stored name and fragment.
 */
public  final class ComplanDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final String selectedName;
    public final Complan_KV1_Fragmet fragment;

     public ComplanDialogClickListener( String selectedName,Complan_KV1_Fragmet fragment, int index) {
        this.index=index;
        this.selectedName = selectedName;
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (index){
            case 0:ComplanViewCreatedCallback.onOkClicked(this.selectedName, this.fragment, dialog, which);
            break;
            default:ComplanSubmitCallback.onOkClicked(this.selectedName, this.fragment, dialog, which);
        }

    }
}
