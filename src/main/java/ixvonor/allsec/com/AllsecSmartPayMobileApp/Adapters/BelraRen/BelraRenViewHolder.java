/*
 * Holds the views of one list row and, as each holder is created, sets the owning adapter's
 * checkbox flag from its status code. Because this runs in the constructor, every new holder
 * repeats the check and, for status "4", calls enable_Select_All again.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class BelraRenViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout child_ll;
   public final LinearLayout check_boxll;
   public final CheckBox select_checkbox;
   public final CheckBox selectAll_checkBox;

   public BelraRenViewHolder(BelraRenListAdapter adapter, View itemView) {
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
      // Only items with status "4" can be selected
      if (Intrinsics.areEqual(adapter.getStatusCode(), "4")) {
         adapter.setEnablecheckbox(true);
         adapter.getInterface_app().enable_Select_All();
      } else {
         adapter.setEnablecheckbox(false);
      }

   }
}
