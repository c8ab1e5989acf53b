package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for the approver recon list. Each of the four views is fetched by ID, null-checked,
 * then cast, so a layout missing any of them fails while the holder is being built.
 */
public final class BelraRenAppViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout headerLayout;
   public final LinearLayout contentLayout;
   public final CheckBox selectCheckBox;
   public final CheckBox approveCheckBox;

   public BelraRenAppViewHolder(BelraRenAppListAdaptar adapter, View itemView) {
      super(itemView);
      View temp = itemView.findViewById(2131362312);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.headerLayout = (LinearLayout)temp;
      temp = itemView.findViewById(2131362295);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.contentLayout = (LinearLayout)temp;
      temp = itemView.findViewById(2131364088);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.selectCheckBox = (CheckBox)temp;
      temp = itemView.findViewById(2131362475);
      Intrinsics.checkNotNullExpressionValue(temp, "findViewById(...)");
      this.approveCheckBox = (CheckBox)temp;
      // Only pending ("P") items can be selected
      if (Intrinsics.areEqual(adapter.getStatusCode(), "P")) {
         // This runs on every holder creation, so the adapter's checkbox flag and the select-all
         // offer follow the adapter's status code, not the individual row.
         adapter.setEnablecheckbox(true);
         adapter.getInterface_app().enable_Select_All();
      } else {
         adapter.setEnablecheckbox(false);
      }

   }
}
