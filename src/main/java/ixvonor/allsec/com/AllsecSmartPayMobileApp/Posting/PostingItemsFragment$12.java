/*
 * Completion listener for a Task with no result that sets status "I" on the held HomeK when the
 * task succeeds. Failure or cancellation leaves the status unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PostingItemsFragment$12 implements OnCompleteListener<Void> {
    public final HomeK fragment;
    public PostingItemsFragment$12(HomeK fragment){
        this.fragment=fragment;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            HomeK.setStatus(fragment,"I");
        }
    }
}
