/*
 * Dispatches a click in the future-date overtime list to the adapter's open-request handler for
 * mode 0, or to its hover handler for any other mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import android.view.View;

import app.boxes.ObjectBox;

public final class OverTimeListFutureDateClickListener implements View.OnClickListener {
   public final int mode;
   public final OverTime_ListAdapter_FutureDate adapter;
   /**
    * Read at click time and cast to String, so the handler gets the box's current value; a
    * non-String value makes the cast throw.
    */
   public final ObjectBox holder;

   public OverTimeListFutureDateClickListener(OverTime_ListAdapter_FutureDate adapter, ObjectBox holder, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View it) {
      switch(this.mode) {
      case 0:
         OverTime_ListAdapter_FutureDate.onOpenRequestClick(this.adapter, (String) this.holder.value, it);
         break;
      default:
         OverTime_ListAdapter_FutureDate.onHoverClick(this.adapter, (String) this.holder.value, it);
      }

   }
}
