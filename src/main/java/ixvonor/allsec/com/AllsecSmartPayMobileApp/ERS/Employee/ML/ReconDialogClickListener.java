/*
 * Serves two screens. The constructor used fixes both the mode and the runtime type of target.
 * onClick casts target back and passes the view, position, dialog and button to that screen's
 * static handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;

import android.content.DialogInterface;
import android.view.View;

public final class ReconDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because it holds either a BelraRenFragment or an ERS_ML_FormActivity.
     */
    public final Object target;
    public final View view;
    public final int position;

    /**
     * The argument order tells the constructors apart: view first gives mode 1, target first gives
     * mode 0.
     */
    public ReconDialogClickListener(View view, BelraRenFragment target, int position) {
        this.mode = 1;
        this.view = view;
        this.target = target;
        this.position = position;
    }

    public ReconDialogClickListener(ERS_ML_FormActivity target, View view, int position) {
        this.mode = 0;
        this.target = target;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface face, int which) {
        switch (mode) {
            // Mode is final and set only to 0 or 1, so this branch always holds a
            // BelraRenFragment.
            default:
                BelraRenFragment.selectApproverItem(view, (BelraRenFragment) target, position, face, which);
                break;
            case 0:
                ERS_ML_FormActivity.onGridFormDialogClick((ERS_ML_FormActivity) target, view, position, face, which);
                break;
        }
    }
}
