/*
 * Routes activity-result callbacks back into static handlers of the pending-for-mapping
 * credit-card activity. The int type fixed at construction picks the handler: types 0 and 1
 * deliver a Boolean permission grant, and any other type delivers an ActivityResult. A
 * cancellation always goes to the cancel handler, whatever the type.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import net.ResultListener;

public final class ActivityResultHandler implements ActivityResultCallback, ResultListener
{
    /**
     * Set once per instance: 0 goes to the camera-permission handler, 1 to the storage-permission
     * handler, and anything else to the document handler.
     */
    public final int type;
    public final CreditCard_PendingForMappingEmployee activity;
    
    public ActivityResultHandler(final CreditCard_PendingForMappingEmployee activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onActivityResult(final Object o) {
        final int i = this.type;
        final CreditCard_PendingForMappingEmployee a = this.activity;
        // The cast must match the launcher this handler was registered with. Types 0 and 1 expect
        // a Boolean, so pairing either with a launcher that returns an ActivityResult throws
        // ClassCastException.
        switch (i) {
            case 0: {
                CreditCard_PendingForMappingEmployee.onCameraPermissionResult(a, (Boolean)o);
                return;
            }
            case 1: {
                CreditCard_PendingForMappingEmployee.onStoragePermissionResult(a, (Boolean)o);
                return;
            }
            default: {
                CreditCard_PendingForMappingEmployee.onDocumentResult(a, (ActivityResult)o);
                return;
            }
        }
    }
    
    @Override
    public final void onCancelled() {
        CreditCard_PendingForMappingEmployee.onResultCancelled(activity);
    }
}
