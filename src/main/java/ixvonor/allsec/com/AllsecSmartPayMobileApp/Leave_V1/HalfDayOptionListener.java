package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.content.DialogInterface;

/**
 * Handles a pick in the to-day type dialog and sets toDayType, the counterpart of
 * HalfDayPickerClickListener: mode 0 lists every day type ("First Half" gives FH, "Second Half"
 * SH, anything else FD); any other mode lists firstHalfDayTypes, where only FH or FD can result.
 */
public final class HalfDayOptionListener implements DialogInterface.OnClickListener {
   private final LeaveRequestTouchListener holder;
   private final int selectionMode;

   public HalfDayOptionListener(LeaveRequestTouchListener holder, int i) {
      this.selectionMode = i;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String[] options = selectionMode == 0 ? holder.activity.allDayTypes : holder.activity.firstHalfDayTypes;
      Leave_V1RequestActivity.alternateContactInput.setText(options[which]);
      dialog.dismiss();
      holder.activity.selectedDayType = options[which];
      if (holder.activity.selectedDayType.equals("First Half"))
         Leave_V1RequestActivity.toDayType = "FH";
      else if (holder.activity.selectedDayType.equals("Second Half"))
         Leave_V1RequestActivity.toDayType = "SH";
      else
         Leave_V1RequestActivity.toDayType = "FD";
   }
}
