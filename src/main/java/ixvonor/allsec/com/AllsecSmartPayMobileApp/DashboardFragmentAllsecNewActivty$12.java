/*
 * Completion callback for a Void Task that only queries isSuccessful() and discards the answer, so
 * success and failure both end with no change to the fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class DashboardFragmentAllsecNewActivty$12 implements OnCompleteListener<Void> {
   public final HomeDashboardFragment dashboardFragment;

   public DashboardFragmentAllsecNewActivty$12(final HomeDashboardFragment dashboardFragment) {
      super();
      this.dashboardFragment = dashboardFragment;
   }

   @Override
   public void onComplete(@NonNull final Task<Void> task) {
      task.isSuccessful();
   }
}
