/*
 * Completion listener for a Task<Void> that takes no action on success or failure, unlike the
 * variants that pass a status code to HomeK.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class HomeOnCompleteIgnore  implements   OnCompleteListener<Void> {

    public final HomeK home;

    public HomeOnCompleteIgnore ( HomeK home )
    {   this.home = home;
    }

    @Override
    public void onComplete( @NonNull Task<Void> task ) {
        if ( task. isSuccessful() ) {   }
    }

}
