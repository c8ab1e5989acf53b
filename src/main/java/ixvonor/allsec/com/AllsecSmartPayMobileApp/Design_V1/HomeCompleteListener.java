/*
 * Forwards a finished Play services Task<Void> to one of two static HomeK handlers. Id 0 goes to
 * onFirstTaskComplete and any other id goes to onSecondTaskComplete; each receives the HomeK and
 * the task.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class HomeCompleteListener implements OnCompleteListener<Void> {
    public final int id;
    public final HomeK home;

    public HomeCompleteListener(HomeK homeK, int id) {
        this.id = id;
        this.home = homeK;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        int kind = this.id;
        HomeK homeK = this.home;
        switch (kind) {
            case 0:
                HomeK.onFirstTaskComplete(homeK, task);
                return;
            default:
                HomeK.onSecondTaskComplete(homeK, task);
                return;
        }
    }
}
