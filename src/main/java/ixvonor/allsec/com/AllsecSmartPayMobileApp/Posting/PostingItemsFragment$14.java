package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PostingItemsFragment$14 implements OnCompleteListener<Void> {
    public final PostingItemsFragment fragment;
    public PostingItemsFragment$14(PostingItemsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Status becomes "A" only on success; a failed task leaves the status unchanged.
        if(task.isSuccessful()) {
            PostingItemsFragment.setStatus(fragment,"A");
        }
    }
}
