/*
 * Previews an image held as encoded bytes in a title-less dialog when the bound view is clicked.
 * The bytes are decoded again on every click rather than kept as a Bitmap. Mode 0 stores the
 * dialog in the activity's progressDialog field; any other mode keeps it in a local variable only.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaveRequestActivity leaveActivity;
    public final byte[] imageBytes;

    public ImagePreviewClickListener(LeaveRequestActivity leaveRequestActivity, byte[] imageBytes, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
        this.imageBytes = imageBytes;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        byte[] imageBytes = this.imageBytes;
        LeaveRequestActivity activity = this.leaveActivity;
        switch (mode) {
            case 0: {
                activity.progressDialog = new Dialog(activity.getActivity());
                activity.progressDialog.requestWindowFeature(1);
                activity.progressDialog.setContentView(R.layout.dialog_image_preview);
                ((ImageView) activity.progressDialog.findViewById(R.id.previewImage))
                        .setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                activity.progressDialog.show();
                return;
            }
            default: {
                Dialog dialog = new Dialog(activity.getActivity());
                // Feature 1 is FEATURE_NO_TITLE and must be requested before setContentView is
                // called.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_image_preview);
                ((ImageView) dialog.findViewById(R.id.previewImage))
                        .setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                dialog.show();
                return;
            }
        }
    }
}
