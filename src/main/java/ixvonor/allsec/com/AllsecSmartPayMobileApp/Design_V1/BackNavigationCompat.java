/*
 * Static helpers that wrap platform calls: casting an object to a back callback, registering that
 * callback on a dispatcher at overlay priority, and reading a typed list of menu models from a
 * bundle.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.profile.model.MenuModel;

import java.util.ArrayList;

public abstract class BackNavigationCompat {


    /**
     * The cast throws ClassCastException when obj is not a callback, and a null argument comes
     * back as null.
     */
    public static OnBackInvokedCallback toBackCallback(Object obj) {
       OnBackInvokedCallback newObj =  (OnBackInvokedCallback) obj;
       return newObj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static ArrayList<MenuModel> readMenuModels(Bundle bundle) {

        return bundle.getParcelableArrayList("menu_model_al", MenuModel.class);
    }
}
