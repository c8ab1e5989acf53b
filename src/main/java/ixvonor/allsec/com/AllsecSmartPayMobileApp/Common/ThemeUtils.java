package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.Activity;
import android.app.UiModeManager;

public abstract class ThemeUtils {

    /**
     * Sets the enter and exit animations used when this activity closes; this call, like
     * getContrast, needs API level 34.
     */
    public static void overrideTransition(SlidingDrawer activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772052, 2130772053);
    }

    // The contrast value is read but not used
    public static void readContrast(UiModeManager uiModeManager) {
         uiModeManager.getContrast();
    }

}
