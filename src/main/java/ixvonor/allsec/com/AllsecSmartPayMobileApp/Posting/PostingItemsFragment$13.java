/*
 * Completion listener for a Task with no result that keeps the HomeK it was built with. On
 * completion it checks only whether the task succeeded.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PostingItemsFragment$13 implements OnCompleteListener<Void> {
    public final HomeK fragment;
    public PostingItemsFragment$13(HomeK fragment){
        this.fragment=fragment;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()){

        }
    }
}
