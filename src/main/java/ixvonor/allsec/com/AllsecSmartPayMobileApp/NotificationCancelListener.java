/*
 * Cancel listener for dialogs. In mode 0, dismissing the dashboard's notification prompt stores
 * "I" in alloW_NOTIFICATON, so renderModules stops asking while that value stays.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class NotificationCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public NotificationCancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                HomeDashboardFragment fragment = (HomeDashboardFragment) target;
                // Stores the same value both prompt buttons store, so cancelling counts as an
                // answer; apply writes in the background.
                fragment.editor.putString("alloW_NOTIFICATON", "I");
                fragment.editor.apply();
                break;
            }
            default: {
                Splashscreen s = (Splashscreen) target;
                int status = Splashscreen.defaultStatus;
                break;
            }
        }
    }
}
