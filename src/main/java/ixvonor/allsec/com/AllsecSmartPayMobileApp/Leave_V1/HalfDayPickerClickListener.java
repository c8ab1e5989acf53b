/*
 * Handles a tap in a day-type choice dialog. It writes the chosen label into the request screen's
 * static contactInput field, closes the dialog, stores the label on the holder's activity and maps
 * it to a code in the static fromDayType. Modes 0 and 1 read from allDayTypes. Any other mode
 * reads from secondHalfDayTypes and can only produce "SH" or "FD".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.content.DialogInterface;

public final class HalfDayPickerClickListener implements DialogInterface.OnClickListener {
   /**
    * Gives access to the activity whose day-type arrays are read and whose selectedDayType field
    * is written.
    */
   private final LeaveRequestTouchListener holder;

   public HalfDayPickerClickListener(LeaveRequestTouchListener holder, int i) {
      this.selectionMode = i;
      this.holder = holder;
   }

   /**
    * Picks the source list and the mapping in onClick: 0 and 1 use the full list, any other value
    * uses the second-half list.
    */
   private final int selectionMode;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // `which` is the tapped row and indexes straight into the chosen label array.
      int mode = this.selectionMode;
      LeaveRequestTouchListener holder = this.holder;
      switch(mode){
      case 0:
         Leave_V1RequestActivity.contactInput.setText( holder.activity.allDayTypes[which]);
         dialog.dismiss();
         // The label is read back from the field, so the comparison below uses exactly the text
         // the field shows.
         String selectedDayType = Leave_V1RequestActivity.contactInput.getText().toString();
           holder .activity. selectedDayType =selectedDayType;
            // The comparison is exact and case-sensitive: "First Half" gives FH, "Second Half"
            // gives SH, and any other label, including an empty one, falls back to FD.
            if (selectedDayType.equals("First Half"))
                 Leave_V1RequestActivity.fromDayType = "FH";
            else if (holder.activity.selectedDayType.equals("Second Half"))
                 Leave_V1RequestActivity.fromDayType = "SH";
            else
                 Leave_V1RequestActivity.fromDayType = "FD";
          break;
      case 1:
           Leave_V1RequestActivity.contactInput.setText( holder.activity.allDayTypes[which]);
          dialog.dismiss();
           holder .activity. selectedDayType = Leave_V1RequestActivity.contactInput.getText().toString();
           if (( holder.activity.selectedDayType).equals("First Half"))
                Leave_V1RequestActivity.fromDayType = "FH";
            else if (holder.activity.selectedDayType.equals("Second Half"))
                Leave_V1RequestActivity.fromDayType = "SH";
            else
                Leave_V1RequestActivity.fromDayType = "FD";
          break;
      default:
         // This list gets no FH branch, so even a "First Half" entry here would map to FD.
         Leave_V1RequestActivity.contactInput.setText( holder.activity.secondHalfDayTypes[which]);
         dialog.dismiss();
          holder .activity.selectedDayType  =  holder.activity.secondHalfDayTypes[which];
          if ( holder.activity.selectedDayType.equals("Second Half"))
            Leave_V1RequestActivity.fromDayType = "SH";
          else
            Leave_V1RequestActivity.fromDayType = "FD";
      }
   }
}
