/*
 * Routes the JSON reply of a network call to one of four targets, chosen by an integer mode fixed
 * at construction. Mode 0 posts the raw array into a ChangePasswordViewModel's responseLiveData.
 * Modes 1 and 2, and any other value, show the first element's responseMessage as a long toast and
 * then log out through a SlidingDrawer, SlidingDrawer_New or SlidingDrawer_New_K. Errors show the
 * error text as a toast. The target is held as Object and cast per mode, so the mode and the
 * target's type must match or a ClassCastException follows.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;
import org.json.JSONObject;

import selectedValues.JsonResponseCallback;

public final class DialogButtonListener2 implements JsonResponseCallback {
    /**
     * Selects the branch in both callbacks. 0, 1 and 2 are named cases; every other value,
     * including the 3 set by the two-argument constructor, falls to the SlidingDrawer_New_K
     * branch.
     */
    public final int mode;
    public final Context context;
    public final Object target;

    /**
     * Creates a listener that logs out through the given drawer
     * @param context Context
     * @param drawer SlidingDrawer_New_K target
     */
    public DialogButtonListener2(Context context, SlidingDrawer_New_K drawer) {
        // Mode 3 is not a named case, so it reaches the default branches, which cast target to
        // SlidingDrawer_New_K.
        this.mode = 3;
        this.context = context;
        this.target = drawer;
    }

    /**
     * Creates a listener whose target depends on the mode
     * @param target ChangePasswordViewModel (0), SlidingDrawer (1), SlidingDrawer_New (2) or SlidingDrawer_New_K
     * @param context Context
     * @param mode selects the target handling
     */
    public DialogButtonListener2(Object target, Context context, int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onResponse(JSONArray response) {
        switch (mode) {
            case 0: {
                // Mode 0 does no parsing: the whole array is handed on. The lazy value is created
                // on first access and cast to MutableLiveData. postValue lets the reply be
                // delivered from whatever thread runs this callback.
                ChangePasswordViewModel vm = (ChangePasswordViewModel) target;
                ((MutableLiveData) vm.responseLiveData.getValue()).postValue(response);
                break;
            }
            case 1: {
                // An empty array or a missing responseMessage throws before the toast. The logout
                // then never runs, because it comes after the toast inside the same try, and the
                // exception is only printed.
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    Toast.makeText(context, jsonObject1.getString("responseMessage"), Toast.LENGTH_LONG).show();
                    SlidingDrawer drawer = (SlidingDrawer) target;
                    drawer.userLogout(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    Toast.makeText(context, jsonObject1.getString("responseMessage"), Toast.LENGTH_LONG).show();
                    SlidingDrawer_New drawer = (SlidingDrawer_New) target;
                    drawer.userLogout(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    Toast.makeText(context, jsonObject1.getString("responseMessage"), Toast.LENGTH_LONG).show();
                    SlidingDrawer_New_K drawer = (SlidingDrawer_New_K) target;
                    drawer.userLogout(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onError(String error, String message) {
        switch (mode) {
            case 0:
                // Only error is shown; message is ignored in every mode. Mode 0 uses the stored
                // context, and the other modes use the drawer's application context.
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                break;
            case 1: {
                SlidingDrawer drawer = (SlidingDrawer) target;
                Toast.makeText(drawer.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                SlidingDrawer_New drawer = (SlidingDrawer_New) target;
                Toast.makeText(drawer.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                SlidingDrawer_New_K drawer = (SlidingDrawer_New_K) target;
                Toast.makeText(drawer.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
