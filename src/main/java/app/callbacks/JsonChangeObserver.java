/*
 * Relays each new JSONObject from an observed LiveData to one of five static response handlers on
 * the pending-all activity. The type fixed at construction chooses the handler: 0 employee list, 1
 * category reasons, 2 update, 3 statement map, and anything else the file response.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

public final class JsonChangeObserver implements Observer
{
    public final int type;
    public final CreditCard_PendingAllEmployee activity;
    
    public JsonChangeObserver(final CreditCard_PendingAllEmployee activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int i = this.type;
        final CreditCard_PendingAllEmployee s = this.activity;
        // The cast happens before the switch, so a value that is not a JSONObject throws
        // ClassCastException whatever the type. A null value passes the cast and reaches the
        // handler.
        final JSONObject responseJson = (JSONObject)o;
        switch (i) {
            case 0: {
                CreditCard_PendingAllEmployee.onEmployeeListResponse(s, responseJson);
                return;
            }
            case 1: {
                CreditCard_PendingAllEmployee.onCategoryReasonResponse(s, responseJson);
                return;
            }
            case 2: {
                CreditCard_PendingAllEmployee.onUpdateResponse(s, responseJson);
                return;
            }
            case 3: {
                CreditCard_PendingAllEmployee.onStatementMapResponse(s, responseJson);
                return;
            }
            default: {
                CreditCard_PendingAllEmployee.onFileResponse(s, responseJson);
                return;
            }
        }
    }
}
