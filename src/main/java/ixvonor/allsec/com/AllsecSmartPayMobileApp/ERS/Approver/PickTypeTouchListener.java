/*
 * Opens a single-choice picker dialog when a field is tapped, serving several screens. The mode
 * selects which screen the untyped target is and where the choices come from. The first two
 * constructors fix modes 1 and 3, while the third takes the mode from the caller. The dialog is
 * built only on ACTION_UP, and every branch returns false so the event is not consumed and the
 * view's own touch handling still runs. The chosen item goes to the listener passed to
 * setSingleChoiceItems, which receives this object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.DialogChoiceListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Perdeim_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveDialogTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.FlexiBasketFragment;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import dashboard.AlertOkListener;
import app.employee.CodePair;

public final class PickTypeTouchListener implements View.OnTouchListener {
   public final int mode;
   /**
    * Its runtime type must match the cast made for the mode in onTouch, or the tap throws
    * ClassCastException.
    */
   public final Object target;
   /**
    * Holds a String array in mode 3; the other constructors store their edit field here instead.
    */
   public final Object options;
   /**
    * Index of the row whose choices or current selection are used.
    */
   public final int position;
   public final Object display;


   public PickTypeTouchListener(ERS_TRF_Employee_Perdeim_Form_Activity target, AppCompatEditText display, int position, TextView payDetail) {
      this.mode = 1;
      this.target = target;
      this.options = display;
      this.position = position;
      this.display = payDetail;
   }

   public PickTypeTouchListener(Leave_V1RequestActivity target, String[] options, TextInputEditText display, int position) {
      this.mode = 3;
      this.target = target;
      this.options = options;
      this.display = display;
      this.position = position;
   }

   /**
    * The edit field passed as display is stored in options and payDetail is stored in display, the
    * same layout as the first constructor.
    */
   public PickTypeTouchListener(Object target, int position, EditText display, Object payDetail, int mode) {
      this.mode = mode;
      this.target = target;
      this.position = position;
      this.options = display;
      this.display = payDetail;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      switch(this.mode) {
      case 0:
         if(event.getAction() == MotionEvent.ACTION_UP) {
            final ERSApprover_PendingDetailsActivity builder1 = (ERSApprover_PendingDetailsActivity)this.target;
            AlertDialog.Builder builder = new AlertDialog.Builder(builder1);
            builder.setTitle("Pick Types");
            // The choices are the activity's footerList, and the checked item is the row's entry
            // in detailsList, which ApproverStatusRadioListener and the reset button write, so the
            // dialog opens on the row's current status.
            builder.setSingleChoiceItems((String[])builder1.footerList.toArray(new String[builder1.footerList.size()]), ((Integer)builder1.detailsList.get(this.position)).intValue(), new DialogActionClickListener(2, this));
            AlertDialog alert = builder.create();
            alert.show();
         }

         return false;
      case 1:
         if(event.getAction() == MotionEvent.ACTION_UP) {
            final ERS_TRF_Employee_Perdeim_Form_Activity dialogBuilder = (ERS_TRF_Employee_Perdeim_Form_Activity)this.target;
            AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(dialogBuilder);
            dialogBuilder1.setTitle("Pick Types");
            // No item is preselected (-1), unlike mode 0.
            dialogBuilder1.setSingleChoiceItems((String[])dialogBuilder.amountList.toArray(new String[dialogBuilder.amountList.size()]), -1, new DialogChoiceListener(4, this));
            AlertDialog dialog = dialogBuilder1.create();
            dialog.show();
         }

         return false;
      case 2:
         if(event.getAction() == MotionEvent.ACTION_UP) {
            // The builder and the dialog are kept as fields of the leave activity reached through
            // the handler's target, not as locals. The choices are this row's list in fieldList.
            AlertOkListener dialogBuilder2 = (AlertOkListener)this.target;
            ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.dialogBuilder = new AlertDialog.Builder(((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.getActivity());
            ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.dialogBuilder.setTitle("Select");
            ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.dialogBuilder.setSingleChoiceItems((String[])((ArrayList)((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.fieldList.get(this.position)).toArray(new String[((ArrayList)((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.fieldList.get(this.position)).size()]), -1, new AlertOkListener(8, this));
            ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.alertDialog = ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.dialogBuilder.create();
            ((LeaveDialogTouchListener)dialogBuilder2.target).leaveActivity.alertDialog.show();
         }

         return false;
      case 3:
         if(event.getAction() == MotionEvent.ACTION_UP) {
            final Leave_V1RequestActivity dialogBuilder3 = (Leave_V1RequestActivity)this.target;
            // The builder is stored on the activity as dialogBuilder rather than held
            // locally.
            dialogBuilder3.dialogBuilder = new AlertDialog.Builder(dialogBuilder3);
            dialogBuilder3.dialogBuilder.setTitle("Select");
            // options must hold a String array here, which only the second constructor guarantees.
            dialogBuilder3.dialogBuilder.setSingleChoiceItems((String[])this.options, -1, new AlertOkListener(20, this));
            AlertDialog dialog1 = dialogBuilder3.dialogBuilder.create();
            dialog1.show();
         }

         return false;
      // Any mode other than 0 to 3 treats the target as a FlexiBasketFragment.
      default:
         if(event.getAction() == MotionEvent.ACTION_UP) {
            // Each entry of secondaryDropdownOptions is a list of CodePair. Only the keys are
            // shown, and the whole list is handed to the choice listener along with this object.
            ArrayList secondaryList = (ArrayList)((FlexiBasketFragment)this.target).secondaryDropdownOptions.get(this.position);
            String[] codes = new String[secondaryList.size()];
            for(int secbuilder = 0; secbuilder < secondaryList.size(); ++secbuilder) {
               codes[secbuilder] = ((CodePair)secondaryList.get(secbuilder)).key;
            }
            AlertDialog.Builder secbuilder = new AlertDialog.Builder(((FlexiBasketFragment)this.target).getActivity());
            secbuilder.setTitle("Pick Types");
            secbuilder.setSingleChoiceItems(codes, -1, new app.insurance.response.DialogChoiceListener(8, this, secondaryList));
            AlertDialog secalert = secbuilder.create();
            secalert.show();
         }

         return false;
      }
   }
}
