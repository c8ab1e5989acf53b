/*
 * Shows a stored Bitmap full size in a title-less dialog built from the dialog_image_preview
 * layout when the bound view is clicked. The listener keeps the activity and bitmap it was created
 * with, so each click reuses the same bitmap. Mode 0 keeps the dialog in the activity's
 * progressDialog field, where other code can reach it; any other mode keeps it only in a local
 * variable.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class BitmapPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaveRequestActivity leaveActivity;
    public final Bitmap bitmap;

    public BitmapPreviewClickListener(LeaveRequestActivity leaveRequestActivity, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Bitmap bitmap = this.bitmap;
        LeaveRequestActivity activity = this.leaveActivity;
        switch (mode) {
            case 0: {
                activity.progressDialog = new Dialog(activity.getActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView, or the dialog throws.
                activity.progressDialog.requestWindowFeature(1);
                activity.progressDialog.setContentView(R.layout.dialog_image_preview);
                ((ImageView) activity.progressDialog.findViewById(R.id.previewImage)).setImageBitmap(bitmap);
                activity.progressDialog.show();
                return;
            }
            default: {
                Dialog dialog = new Dialog(activity.getActivity());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_image_preview);
                ((ImageView) dialog.findViewById(R.id.previewImage)).setImageBitmap(bitmap);
                dialog.show();
                return;
            }
        }
    }
}
