/*
 * Holds the views of one approver list row and, as each holder is created, tells the owning
 * adapter whether rows may be selected. The check runs in the constructor, so the adapter's
 * checkbox flag and the select-all callback follow its status code each time a holder is made.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class BelraRenAppViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout child_ll;
   public final LinearLayout check_boxll;
   public final CheckBox select_checkbox;
   public final CheckBox selectAll_checkBox;

   public BelraRenAppViewHolder(BelraRenAppListAdaptar adapter, View itemView) {
      super(itemView);
      // Each id must exist in the row layout; a missing view fails the null check here, and a view
      // of another type fails the cast.
      View temp = itemView.findViewById(R.id.container);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.child_ll = (LinearLayout)temp;
      temp = itemView.findViewById(R.id.rootLayout);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.check_boxll = (LinearLayout)temp;
      temp = itemView.findViewById(R.id.selectionCheckBox);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.select_checkbox = (CheckBox)temp;
      temp = itemView.findViewById(R.id.statusLayout);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.selectAll_checkBox = (CheckBox)temp;
      // Only pending ("P") items can be selected
      if (Intrinsics.areEqual(adapter.getStatusCode(), "P")) {
         adapter.setEnablecheckbox(true);
         adapter.getInterface_app().enable_Select_All();
      } else {
         adapter.setEnablecheckbox(false);
      }

   }
}
