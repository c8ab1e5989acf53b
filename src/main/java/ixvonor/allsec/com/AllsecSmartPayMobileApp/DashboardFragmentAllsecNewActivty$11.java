/*
 * Completion callback for a Void Task: on success it passes the fragment it was built with and the
 * status "I" to HomeDashboardFragment.updateSubscriptionStatus, and a failed task changes nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class DashboardFragmentAllsecNewActivty$11 implements OnCompleteListener<Void> {
   public final HomeDashboardFragment dashboardFragment;

   public DashboardFragmentAllsecNewActivty$11(final HomeDashboardFragment dashboardFragment) {
      super();
      this.dashboardFragment = dashboardFragment;
   }

   @Override
   public void onComplete(@NonNull final Task<Void> task) {
      if (task.isSuccessful()) {
         HomeDashboardFragment.updateSubscriptionStatus(this.dashboardFragment, "I");
      }
   }
}
