/*
 * Holds one static full-size PopupWindow, created without content and shared by all callers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.widget.PopupWindow;

public abstract class SharedPopupHolder {
    public static PopupWindow sharedPopup;

    static {
        sharedPopup = new PopupWindow(null, -1, -1);
    }
}
