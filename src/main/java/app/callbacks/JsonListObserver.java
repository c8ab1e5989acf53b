/*
 * Relays observed JSONObject values to the pending-for-mapping activity: type 0 goes to its
 * employee-list handler and every other type to its category-reason handler.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

public final class JsonListObserver implements Observer
{
    public final int type;
    public final CreditCard_PendingForMappingEmployee activity;
    
    public JsonListObserver(final CreditCard_PendingForMappingEmployee activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int i = this.type;
        final CreditCard_PendingForMappingEmployee s = this.activity;
        // Null passes the cast and reaches the handler as is; any other value that is not a
        // JSONObject throws ClassCastException.
        final JSONObject responseJson = (JSONObject)o;
        switch (i) {
            case 0: {
                CreditCard_PendingForMappingEmployee.onEmployeeListResponse(s, responseJson);
                return;
            }
            default: {
                CreditCard_PendingForMappingEmployee.onCategoryReasonResponse(s, responseJson);
                return;
            }
        }
    }
}
