package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PostingItemsFragment$12 implements OnCompleteListener<Void> {
    public final PostingItemsFragment fragment;
    public PostingItemsFragment$12(PostingItemsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Status becomes "I" only on success; a failed task leaves the status unchanged.
        if(task.isSuccessful()) {
            PostingItemsFragment.setStatus(fragment,"I");
        }
    }
}
