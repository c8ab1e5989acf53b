/*
 * Routes a system back press to a target chosen by an integer kind fixed at construction. Kind 0
 * shows the exit dialog of a SlidingDrawer_New, 1 that of a SlidingDrawer_New_K, and 2 the exit
 * dialog of a PWAActivity. Kind 3 drives a fragment back state, and any other value pops a
 * NavController back stack. The target is held as a plain Object and cast inside
 * handleOnBackPressed, so the kind and the target's type must match or the cast throws
 * ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.content.SharedPreferences;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

public final class BackPressedHandler extends OnBackPressedCallback {

    /**
     * Picks the branch in handleOnBackPressed; 0 to 3 have their own cases, and every other value
     * falls to the NavController branch, whatever the position of default in the switch.
     */
    public final int kind;
    public final Object target;

    /**
     * enabled goes to OnBackPressedCallback, so a callback built disabled receives no back events
     * until setEnabled(true) is called.
     */
    public BackPressedHandler(final int kind, final Object target, final boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0: {
                final SlidingDrawer_New slidingDrawer = (SlidingDrawer_New) this.target;
                final SharedPreferences sharedPreferences = SlidingDrawer_New.preferences;
                slidingDrawer.showDialog();
                break;
            }
            case 1: {
                ((SlidingDrawer_New_K)this.target).showDialog();
                break;
            }
            case 2: {
                final PWAActivity pwaActivity = (PWAActivity)this.target;
                final SharedPreferences appPrefs = PWAActivity.prefs;
                pwaActivity.showExitDialog();
                break;
            }
            default: {
                ((NavController)this.target).popBackStack();
                break;
            }
            // Pending fragment actions run first so the enabled check sees current state; if the
            // back callback is enabled the stack is popped at once, otherwise the press is
            // forwarded to the dispatcher.
            case 3: {
                final androidx.fragment.app.FragmentManagerBackState fragmentManager = (androidx.fragment.app.FragmentManagerBackState)this.target;
                fragmentManager.execPendingActions(true);
                if (fragmentManager.backCallback.isEnabled()) {
                    fragmentManager.popBackStackImmediate();
                    break;
                }
                fragmentManager.backDispatcher.onBackPressed();
                break;
            }
        }
    }

    /**
     * The drawer form always uses kind 1 and starts enabled.
     */
    public BackPressedHandler(final SlidingDrawer_New_K drawer) {
        super(true);
        this.kind = 1;
        this.target = drawer;
    }

    /**
     * The NavController form uses kind 4, which reaches the default branch, and starts disabled,
     * so it acts only after being enabled.
     */
    public BackPressedHandler(final NavController controller) {
        super(false);
        this.kind = 4;
        this.target = controller;
    }
}
