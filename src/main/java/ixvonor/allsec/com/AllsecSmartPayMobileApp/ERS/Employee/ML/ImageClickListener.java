/*
 * Passes a bound ImageView, the ERS_ML_FormActivity and the clicked view to onImageClick when mode
 * is 0, or to onSecondImageClick for any other mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView icon;
    public final ERS_ML_FormActivity activity;

    public ImageClickListener(ImageView icon, ERS_ML_FormActivity activity, int mode) {
        this.mode = mode;
        // The icon is fixed at construction and may not be the view that was clicked.
        this.icon = icon;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ERS_ML_FormActivity.onSecondImageClick(icon, activity, view);
                break;
            case 0:
                ERS_ML_FormActivity.onImageClick(icon, activity, view);
                break;
        }
    }
}
