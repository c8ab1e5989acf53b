/*
 * Binds a LinearLayout, an ImageView and the activity. Each click calls onGridFormIconClick for
 * mode 0 or onAddChildGridClick for any other mode, with the clicked view as the last argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class LayoutIconClickListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout layout;
    public final ImageView icon;
    public final ERS_ML_FormActivity activity;

    public LayoutIconClickListener(LinearLayout layout, ImageView icon, ERS_ML_FormActivity activity, int mode) {
        this.mode = mode;
        // The layout and icon are both fixed at construction, so every click refers to the same
        // pair.
        this.layout = layout;
        this.icon = icon;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ERS_ML_FormActivity.onAddChildGridClick(layout, icon, activity, view);
                break;
            case 0:
                ERS_ML_FormActivity.onGridFormIconClick(layout, icon, activity, view);
                break;
        }
    }

}
