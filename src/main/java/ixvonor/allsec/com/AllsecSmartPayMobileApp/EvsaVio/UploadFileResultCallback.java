/*
 * Receives the result of a permission request on the upload screen and passes the granted flag to
 * one of three static handlers of the upload activity, chosen by the id set at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

public final class UploadFileResultCallback implements androidx.activity.result.ActivityResultCallback {
   // Selects which permission result handler this callback dispatches to.
   public final int id;
   public final EvsaVio_UploadFile_Activity activity;

   public UploadFileResultCallback(EvsaVio_UploadFile_Activity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object o) {
      int id = this.id;
      EvsaVio_UploadFile_Activity activity = this.activity;
      // The result is unboxed as a Boolean, so a null or non-Boolean result throws before any
      // handler runs.
      boolean granted = (Boolean) o;
      // Id 0 goes to the storage handler, 1 to the camera handler, and any other id to the save
      // storage handler.
      switch (id) {
         case 0:
            EvsaVio_UploadFile_Activity.onStoragePermissionResult(activity, granted);
            return;
         case 1:
            EvsaVio_UploadFile_Activity.onCameraPermissionResult(activity, granted);
            return;
         default:
            EvsaVio_UploadFile_Activity.onSaveStoragePermissionResult(activity, granted);
            return;
      }
   }
}
