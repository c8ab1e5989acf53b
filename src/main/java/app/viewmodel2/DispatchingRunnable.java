package app.viewmodel2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;

/** Runnable shared by several callers; {@code kind} selects the action to run. */
public final class DispatchingRunnable implements Runnable {
    /**
     * kind 0 runs the ATSLActivity action; first, second and third must have the types it casts to.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ATSLActivity.requestFirebaseTokenForLogin((ATSLActivity) first, (String) second, (String) third);
                return;
        }
    }
}
