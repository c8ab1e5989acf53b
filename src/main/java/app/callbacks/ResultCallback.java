/*
 * Delivers the Boolean result of a permission request to the pending-all activity's static
 * permission handler, and a cancellation to its cancel handler.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;

import androidx.activity.result.ActivityResultCallback;

import net.ResultListener;

public final class ResultCallback implements ResultListener, ActivityResultCallback
{
    public final CreditCard_PendingAllEmployee activity;
    
    public ResultCallback(final CreditCard_PendingAllEmployee activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onActivityResult(final Object o) {
        // Unboxing throws NullPointerException on a null result and ClassCastException on a value
        // that is not a Boolean, so register this only with a launcher that yields a Boolean.
        boolean booleanValue = (Boolean) o;
        CreditCard_PendingAllEmployee.onPermissionResult(activity, booleanValue);
    }
    
    @Override
    public final void onCancelled() {
        CreditCard_PendingAllEmployee.onResultCancelled(activity);
    }
}
