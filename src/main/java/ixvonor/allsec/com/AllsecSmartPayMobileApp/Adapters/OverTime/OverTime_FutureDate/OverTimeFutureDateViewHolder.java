/*
 * Holds the views of one future-date overtime approver row and, for pending rows, attaches a
 * long-press listener built from the adapter. The adapter's status code is checked only once, when
 * the holder is created.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OverTimeFutureDateViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout childLayout;
   public final LinearLayout parentLayout;
   public final CheckBox checkBox;
   public static final int viewType;

   static {
      viewType = 0;
   }

   public OverTimeFutureDateViewHolder(OverTime_FutureDate_ApproverListAdapter adapter, View itemView) {
      super(itemView);
      // Each id must exist in the row layout; a missing view fails the null check here, and a view
      // of another type fails the cast.
      View temp = itemView.findViewById(R.id.container);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.childLayout = (LinearLayout)temp;
      temp = itemView.findViewById(R.id.rootLayout);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.parentLayout = (LinearLayout)temp;
      temp = itemView.findViewById(R.id.selectionCheckBox);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.checkBox = (CheckBox)temp;
      // Long press is only offered for pending ("P") items
      if (Intrinsics.areEqual(adapter.getStatusCode(), "P")) {
         itemView.setOnLongClickListener(new SelectAllLongClickListener(adapter, 17));
      } else {
         // Other statuses get no long-press listener, which replaces any listener set on this view
         // before.
         itemView.setOnLongClickListener(null);
      }

   }

   /**
    * Returns the container layout found in the constructor; a null field throws
    * UninitializedPropertyAccessException.
    */
   public final LinearLayout getChildLayout() {
      LinearLayout layout = this.childLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("child_ll");
         throw null;
      }

      return layout;
   }
}
