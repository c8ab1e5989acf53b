package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that reports a successful task to HomeK with the code "I". A failed task
 * is ignored.
 */
public class HelpDeskOnCompleteI implements OnCompleteListener<Void> {

    public final HomeK helpDesk;

    public HelpDeskOnCompleteI ( HomeK helpDesk ) {
        this. helpDesk = helpDesk;
    }

    @Override
    public void onComplete( @NonNull Task<Void> task) {

        // Only success is passed on; exceptions and cancellations are dropped silently.
        if ( task. isSuccessful())
            HomeK. setStatus( helpDesk, "I");

    }

}
