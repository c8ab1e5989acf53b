/*
 * Routes a view click on the upload screen to one of three static handlers of the upload activity,
 * chosen by the id set at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class UploadFileClickListener implements View.OnClickListener {
   // Selects which activity handler this listener dispatches to.
   public final int id;
   public final EvsaVio_UploadFile_Activity activity;

   /**
    * Id 0 closes the screen, 1 opens the sliding drawer, and any other id confirms the upload, so
    * an unexpected id triggers upload confirmation.
    */
   public UploadFileClickListener(EvsaVio_UploadFile_Activity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int id = this.id;
      EvsaVio_UploadFile_Activity activity = this.activity;
      switch (id) {
         case 0:
            EvsaVio_UploadFile_Activity.closeScreen(activity, view);
            return;
         case 1:
            EvsaVio_UploadFile_Activity.openSlidingDrawer(activity, view);
            return;
         default:
            EvsaVio_UploadFile_Activity.confirmUpload(activity, view);
            return;
      }
   }
}
