/*
 * Acts on a dialog click through a source object whose class is fixed by type. The navigation path
 * reads appDesignVersion from a PendingDetailsResponseHandler's activity to pick the next screen.
 * The picker path writes the chosen entry into the per-row lists of an
 * ERSApprover_PendingDetailsActivity, at the row index held by a PickTypeTouchListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import header.ClaimDetails;
import header.ErsHeaderBuilder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * type 0 closes the dialog and navigates using a PendingDetailsResponseHandler source. type 1 only
 * closes the dialog. Any other type applies a picker choice using a PickTypeTouchListener source.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast in onClick according to type, so a source of the wrong class throws ClassCastException.
     */
    public final Object source;

    public DialogActionClickListener(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent;
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                // "V1" opens Menu_Container_Activity and "V" opens SlidingDrawer. For any other
                // value the dialog is already dismissed and nothing else happens.
                if (((PendingDetailsResponseHandler) source).activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(((PendingDetailsResponseHandler) source).activity.getApplicationContext(), Menu_Container_Activity.class);
                } else if (!((PendingDetailsResponseHandler) source).activity.appDesignVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(((PendingDetailsResponseHandler) source).activity.getApplicationContext(), SlidingDrawer.class);
                }
                // Both screens receive pageno 10 as an extra.
                intent.putExtra("pageno", 10);
                ((PendingDetailsResponseHandler) source).activity.startActivity(intent);
                ((PendingDetailsResponseHandler) source).activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                ((EditText) ((PickTypeTouchListener) source).options).setText((String) ((ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target).footerList.get(which));
                ((ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target).detailsList.set(((PickTypeTouchListener) source).position, Integer.valueOf(which));
                String optionType = ((ErsHeaderBuilder) ((ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target).summaryList.get(which)).text;
                ERSApprover_PendingDetailsActivity detailsActivity = (ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target;
                detailsActivity.valuesList.set(((PickTypeTouchListener) source).position, ((ErsHeaderBuilder) detailsActivity.summaryList.get(which)).code);
                // Only "D" and "C" change the display field: "D" writes "0", and "C" copies
                // claimValue of the ClaimDetails at the same row position.
                if (optionType.equals("R")) {
                    for (int index = 0; index < ((ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target).headerList.size(); index++) {
                    }
                } else if (optionType.equals("D")) {
                    ((EditText) ((PickTypeTouchListener) source).display).setText("0");
                } else if (optionType.equals("C")) {
                    ((EditText) ((PickTypeTouchListener) source).display).setText(((ClaimDetails) ((ERSApprover_PendingDetailsActivity) ((PickTypeTouchListener) source).target).headerList.get(((PickTypeTouchListener) source).position)).claimValue);
                }
                // The dialog is dismissed only after all list and field updates are done.
                dialogInterface.dismiss();
                return;
        }
    }
}
