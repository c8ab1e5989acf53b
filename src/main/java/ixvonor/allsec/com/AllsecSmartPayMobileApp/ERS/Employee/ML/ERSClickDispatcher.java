/*
 * Passes the clicked view and the bound ERS_ML_FormActivity to one of six static handlers on that
 * activity, chosen by a mode fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.View;

public final class ERSClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final ERS_ML_FormActivity activity;

    public ERSClickDispatcher(ERS_ML_FormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Covers mode 5 and any value outside 0 to 4, for example 9.
            default:
                ERS_ML_FormActivity.onFifthActionClick(activity, view);
                break;
            case 4:
                ERS_ML_FormActivity.onFourthActionClick(activity, view);
                break;
            case 3:
                ERS_ML_FormActivity.onThirdActionClick(activity, view);
                break;
            case 2:
                ERS_ML_FormActivity.onSecondActionClick(activity, view);
                break;
            case 1:
                ERS_ML_FormActivity.onFirstActionClick(activity, view);
                break;
            case 0:
                // Mode 0 goes to handleOnClick. Modes 1 to 4 go in order to the first through
                // fourth action handlers.
                ERS_ML_FormActivity.handleOnClick(activity, view);
                break;
        }
    }
}
