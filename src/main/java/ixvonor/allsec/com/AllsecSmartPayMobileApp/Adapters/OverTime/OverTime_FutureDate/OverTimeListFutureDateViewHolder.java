/*
 * Holds the views of one future-date overtime list row and, when its adapter's status is pending,
 * gives the row a long-press listener built from that adapter. The status is read only in the
 * constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OverTimeListFutureDateViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout childLayout;
   public final LinearLayout parentLayout;
   public final CheckBox checkBox;
   public static final int viewType;

   static {
      viewType = 0;
   }

   public OverTimeListFutureDateViewHolder(OverTime_ListAdapter_FutureDate date, View itemView) {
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
      if (Intrinsics.areEqual(date.getStatus(), "P")) {
         itemView.setOnLongClickListener(new SelectAllLongClickListener(date, 18));
      } else {
         itemView.setOnLongClickListener(null);
      }

   }
}
