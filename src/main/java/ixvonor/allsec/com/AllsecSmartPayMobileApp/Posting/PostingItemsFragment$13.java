package ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Keeps a strong reference to the fragment for as long as the task holds this listener.
 */
public class PostingItemsFragment$13 implements OnCompleteListener<Void> {
    public final PostingItemsFragment fragment;
    public PostingItemsFragment$13(PostingItemsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()){

        }
    }
}
