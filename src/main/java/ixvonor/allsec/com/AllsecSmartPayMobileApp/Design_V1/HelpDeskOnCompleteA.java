package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import androidx.annotation.NonNull;

import hr.mobile.client.core.screen.HelpDesk;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that reports a successful task to HelpDesk with the code "A". A failed task
 * is ignored.
 */
public class HelpDeskOnCompleteA implements OnCompleteListener<Void> {

    public final HelpDesk helpDesk;

    public HelpDeskOnCompleteA ( HelpDesk helpDesk ) {
        this. helpDesk = helpDesk;
    }

    @Override
    public void onComplete( @NonNull Task<Void> task) {

        // Only success is passed on; exceptions and cancellations are dropped silently.
        if ( task. isSuccessful())
            HelpDesk. onTaskSuccess( helpDesk, "A");

    }

}
