/*
 * Routes a view click to one of four static handlers of the rent receipt form activity, chosen by
 * the id given at construction, passing each the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class RentReceiptClickListener implements View.OnClickListener {
   // Selects which activity handler this listener dispatches to.
   public final int id;
   public final EvsaVio_RentReceipt_FormActivity activity;

   /**
    * Id 0 goes to home navigation, 1 to close, 2 to submit, and any other value to the preview
    * permission handler, so an unknown id acts as preview.
    */
   public RentReceiptClickListener(EvsaVio_RentReceipt_FormActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int id = this.id;
      EvsaVio_RentReceipt_FormActivity activity = this.activity;
      switch (id) {
         case 0:
            EvsaVio_RentReceipt_FormActivity.onHomeNavigationClick(activity, view);
            return;
         case 1:
            EvsaVio_RentReceipt_FormActivity.onCloseClick(activity, view);
            return;
         case 2:
            EvsaVio_RentReceipt_FormActivity.onSubmitClick(activity, view);
            return;
         default:
            EvsaVio_RentReceipt_FormActivity.onPreviewPermissionClick(activity, view);
            return;
      }
   }
}
