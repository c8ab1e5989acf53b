/*
 * One instance is attached per toolbar button of PdfViewerActivity, and the action id fixed at
 * construction decides what a click does. Closing simply finishes the viewer; the other path
 * starts SlidingDrawer_New_K from the application context and plays a slide transition.
 */
package app.documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.PdfViewerActivity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final PdfViewerActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 closes the viewer, any other id opens the home drawer
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class));
                // Called right after startActivity so the slide animation applies to this launch.
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }

    public ToolbarClickListener(PdfViewerActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
