/*
 * Routes the result of a logout request to the drawer that sent it. Both response shapes, array
 * and object, lead to the same logout, and the reply body is not read. onError only shows the
 * message and does not call userLogout. mode decides which drawer class the stored Object is cast
 * to before userLogout runs with the stored context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import selectedValues.JsonResponseCallback;
import selectedValues.ResponseListener2;

/**
 * Handles the reply to a drawer's logout request: once the server has answered, the drawer's
 * userLogout clears the session and returns to the login screen. A failed request shows its
 * message. mode 0: SlidingDrawer_New_K, 1: SlidingDrawer, 2: SlidingDrawer_New.
 */
public final class LogoutResponseListener implements JsonResponseCallback, ResponseListener2 {
    public final Object drawer;
    public final Context context;
    public final int mode;

    public LogoutResponseListener(Object drawer, Context context, int mode) {
        this.drawer = drawer;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Convenience form that fixes mode 0 for a SlidingDrawer_New_K drawer.
     */
    public LogoutResponseListener(Context context, SlidingDrawer_New_K drawer) {
        this(drawer, context, 0);
    }

    @Override
    public void onResponse(JSONArray response) {
        logout();
    }

    @Override
    public void onResponse(JSONObject response) {
        logout();
    }

    @Override
    public void onError(String message, String title) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void logout() {
        // Any mode other than 1 or 2 reaches the default branch. A drawer that is not a
        // SlidingDrawer_New_K there throws ClassCastException.
        switch (mode) {
            case 1:
                ((SlidingDrawer) drawer).userLogout(context);
                break;
            case 2:
                ((SlidingDrawer_New) drawer).userLogout(context);
                break;
            default:
                ((SlidingDrawer_New_K) drawer).userLogout(context);
                break;
        }
    }
}
