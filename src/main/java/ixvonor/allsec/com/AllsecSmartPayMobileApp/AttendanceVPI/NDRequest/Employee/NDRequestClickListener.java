/*
 * Routes a click to one of five actions on NDRequest_NewRequest, chosen by the index fixed at
 * construction, so one listener class can serve several buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.view.View;

public final class NDRequestClickListener implements android.view.View.OnClickListener {

   public final int  index;
   public final NDRequest_NewRequest activity;

   public NDRequestClickListener(NDRequest_NewRequest ndp, int n)
   {
      index=n;
      activity=ndp;
   }

   public void onClick(View v)
   {
      switch (index)
      {
         case 0:
            NDRequest_NewRequest.onBackClick(activity,v);
            break;
         case 1:
            activity.validation("0");
            break;
         case 2:
            activity.validation("1");
            break;
         case 3:
            NDRequest_NewRequest.onPlanIdClick(activity,v);
            break;
         // Any index outside 0 to 3, negatives included, falls through to a full reset of the form
         // data.
         default:
            activity.reset_All_Data();
            break;
      }
   }
}
