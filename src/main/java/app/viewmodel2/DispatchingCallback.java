package app.viewmodel2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;

/**
 * Completion callback of the Firebase token request: onComplete hands the task to the ATSLActivity in
 * first, to log in with it (kind 0) or only to store the token (kind 1).
 */
public final class DispatchingCallback implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onComplete(Task task) {
        if (this.kind == 1) {
            ATSLActivity.saveFirebaseToken((ATSLActivity) this.first, task);
            return;
        }
        ATSLActivity.saveFirebaseTokenAndLogin((ATSLActivity) this.first, (String) this.second, (String) this.third, task);
    }
}
