/*
 * Handles the buttons of the approver's pending-claim detail screen, with one listener instance
 * per button and the mode fixed at construction. Mode 0 leaves for the drawer screen, and mode 1
 * checks every claim row before asking the activity to confirm approve or reject. Mode 2 asks the
 * activity to confirm a return, mode 3 resets the rows to pending, and any other mode opens a
 * summary dialog. All state lives in the activity: the row views in pdfLayout, the status options
 * in summaryList, and the per-row selections in detailsList and valuesList, which mode 3 rewrites
 * in step with the row views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;

import app.actions.ActionClickListener;
import app.employee.JsonResponse;
import header.ClaimDetails;
import header.ErsHeaderBuilder;
import header.ErsHeaderData;

public final class ApproverButtonClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick; any value outside 0 to 3 opens the summary dialog.
    */
   public final int mode;
   public final ERSApprover_PendingDetailsActivity activity;


   public ApproverButtonClickListener(ERSApprover_PendingDetailsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         // Only the design versions "V1" and "V" navigate; for any other value the click does
         // nothing.
         if(this.activity.appDesignVersion.equals("V1")) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class));
            this.activity.overridePendingTransition(R.anim.simple_fade_in, R.anim.simple_fade_out);
         } else if(this.activity.appDesignVersion.equals("V")) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer.class));
            this.activity.overridePendingTransition(R.anim.simple_fade_in, R.anim.simple_fade_out);
         }
         break;
      case 1: {
         // When the radio button with id offlineclaim is checked, rows are checked under the
         // approve-all rules below, where a status other than "P" or "C" needs no remarks.
         boolean approveAll = this.activity.approvalRadioGroup.getCheckedRadioButtonId() == R.id.offlineclaim;
         boolean statusChanged = false;
         boolean remarksEntered;
         boolean amountRemarksOk;
         int row = 0;

         // Stops at the first row that decides the outcome
         while(true) {
            if(row < this.activity.pdfLayout.getChildCount()) {
               View childAt = this.activity.pdfLayout.getChildAt(row);
               EditText amountField = (EditText)childAt.findViewById(R.id.flag);
               EditText statusField = (EditText)childAt.findViewById(R.id.payindivremarks);
               EditText remarksField = (EditText)childAt.findViewById(R.id.payindivunits);
               TextView originalAmountView = (TextView)childAt.findViewById(R.id.previousremarks);
               String remarks = remarksField.getText().toString();
               String statusText = statusField.getText().toString();
               String originalAmount = originalAmountView.getText().toString();
               String amount = amountField.getText().toString();
               // A status text with no match in summaryList stays "P", so an unknown status counts
               // as pending; if several entries share the code, the last one wins.
               String code = "P";

               for(int payClaim = 0; payClaim < this.activity.summaryList.size(); ++payClaim) {
                  if(statusText.equals(((ErsHeaderBuilder)this.activity.summaryList.get(payClaim)).code)) {
                     code = ((ErsHeaderBuilder)this.activity.summaryList.get(payClaim)).text;
                  }
               }

               boolean pending = code.equals("P");
               // Approve-all: a pending row stops the scan with statusChanged still false. A "C"
               // row whose amount differs from the original and has no remarks stops it with
               // amountRemarksOk false. Any other row is skipped.
               if(approveAll) {
                  if(pending) {
                     remarksEntered = true;
                     amountRemarksOk = true;
                     break;
                  }

                  if(code.equals("C") && !originalAmount.equals(amount) && remarks.equals("")) {
                     amountRemarksOk = false;
                     remarksEntered = true;
                     statusChanged = true;
                     break;
                  }

                  ++row;
                  continue;
               }

               // Per-row mode: a status other than "P" or "C" needs remarks. The first such row
               // without them sets remarksEntered false and drops to the shared step that sets
               // statusChanged true.
               if(!pending && !code.equals("C")) {
                  if(!remarks.equals("")) {
                     ++row;
                     continue;
                  }

                  remarksEntered = false;
                  amountRemarksOk = true;
               } else {
                  if(code.equals("P")) {
                     remarksEntered = true;
                     amountRemarksOk = true;
                     break;
                  }

                  // A "C" row may keep its original amount without remarks, but an edited amount
                  // needs them.
                  if(!originalAmount.equals(amount) && remarks.equals("")) {
                     amountRemarksOk = false;
                     remarksEntered = true;
                     statusChanged = true;
                     break;
                  }

                  ++row;
                  continue;
               }
            } else {
               // Every row passed, so all three flags end true. With no rows at all the same holds
               // and the confirm dialog opens.
               remarksEntered = true;
               amountRemarksOk = true;
            }

            statusChanged = true;
            break;
         }

         if(!approveAll) {
            // Example: rows "C" unchanged, "D" with remarks, and "C" with an edited amount and
            // remarks all pass, so the confirm dialog opens. A single "D" row without remarks
            // gives statusChanged true and remarksEntered false, so only "Enter Remarks" shows and
            // the method returns.
            if(remarksEntered && statusChanged && amountRemarksOk) {
               this.activity.showConfirmDialog("approveorreject");
               break;
            }

            if(!statusChanged) {
               Toast statusToast = Toast.makeText(this.activity, "Please Change the Approver Status", Toast.LENGTH_LONG);
               statusToast.show();
            } else if(!remarksEntered) {
               Toast remarksToast = Toast.makeText(this.activity, "Enter Remarks", Toast.LENGTH_LONG);
               remarksToast.show();
            }

            // Only an edited "C" amount without remarks leaves amountRemarksOk false, and that
            // case falls through to the shared "Enter Remarks" toast below.
            if(amountRemarksOk) {
               return;
            }
         } else {
            if(statusChanged && amountRemarksOk) {
               this.activity.showConfirmDialog("approveorreject");
               break;
            }

            if(!statusChanged) {
               Toast statusToast = Toast.makeText(this.activity, "Please Change the Approver Status", Toast.LENGTH_LONG);
               statusToast.show();
            }

            if(amountRemarksOk) {
               return;
            }
         }

         Toast remarksToast = Toast.makeText(this.activity, "Enter Remarks", Toast.LENGTH_LONG);
         remarksToast.show();
         break;
      }
      case 2: {
         SharedPreferences preferences = ERSApprover_PendingDetailsActivity.preferences;
         // Returning the claim needs no row checks; the activity's confirm dialog is opened with
         // the "return" key.
         this.activity.showConfirmDialog("return");
         break;
      }
      case 3:
         // Unchecks the radio choice before the rows below are reset to pending.
         this.activity.approvalRadioGroup.clearCheck();

         // Walks headerList by index and reads the row view at the same index from pdfLayout, so
         // both must hold the rows in the same order and pdfLayout must have at least as many
         // children.
         for(int row = 0; row < this.activity.headerList.size(); ++row) {
            View childAt = this.activity.pdfLayout.getChildAt(row);
            ((EditText)childAt.findViewById(R.id.flag)).setText(((ClaimDetails)this.activity.headerList.get(row)).claimValue);
            EditText remarksField = (EditText)childAt.findViewById(R.id.payindivunits);
            TextView payStatus = (EditText)childAt.findViewById(R.id.payindivremarks);

            for(int i1 = 0; i1 < this.activity.summaryList.size(); ++i1) {
               // Picks the summaryList entry whose text is "P". Its index goes into detailsList,
               // which PickTypeTouchListener uses as the picker's checked item, and its code goes
               // into valuesList and the status field. If several entries match, the last one
               // wins.
               if("P".equals(((ErsHeaderBuilder)this.activity.summaryList.get(i1)).text)) {
                  this.activity.detailsList.set(row, Integer.valueOf(i1));
                  this.activity.valuesList.set(row, ((ErsHeaderBuilder)this.activity.summaryList.get(i1)).code);
                  payStatus.setText(((ErsHeaderBuilder)this.activity.summaryList.get(i1)).code);
               }
            }
         }
         break;
      default: {
         SharedPreferences preferences = ERSApprover_PendingDetailsActivity.preferences;
         View summaryView = this.activity.getLayoutInflater().inflate(R.layout.app_summary_dialog, (ViewGroup)null, false);
         summaryView.setPadding(0, 0, 0, 0);
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
         LinearLayout summaryLayout = (LinearLayout)summaryView.findViewById(R.id.app_summary);
         summaryLayout.removeAllViews();

         // Adds one row per itemsList entry. The left text is the entry's text, and the right text
         // is looked up in the first labelsList JSON object under the entry's code in upper case.
         for(int headerview = 0; headerview < this.activity.itemsList.size(); ++headerview) {
            View values = this.activity.getLayoutInflater().inflate(R.layout.error_listheader, (ViewGroup)null);
            TextView valueview = (TextView)values.findViewById(R.id.error_text);
            TextView labelView = (TextView)values.findViewById(R.id.item_value);
            valueview.setText(((ErsHeaderData)this.activity.itemsList.get(headerview)).text);

            try {
               labelView.setText(((JsonResponse)this.activity.labelsList.get(0)).json.getString(((ErsHeaderData)this.activity.itemsList.get(headerview)).code.toUpperCase()));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            summaryLayout.addView(values);
         }

         View titleView = this.activity.getLayoutInflater().inflate(R.layout.custom_dialog, (ViewGroup)null);
         builder.setCustomTitle(titleView);
         ImageView closeIcon = (ImageView)titleView.findViewById(R.id.dmsIcon);
         TextView titleText = (TextView)titleView.findViewById(R.id.alertTitle);
         titleText.setText(this.activity.getResources().getString(R.string.approverpending));
         builder.setCustomTitle(titleView);
         builder.setView(summaryView);
         androidx.appcompat.app.AlertDialog dialog = builder.show();
         // The close icon in the custom title gets a listener holding the shown dialog instance.
         closeIcon.setOnClickListener(new ActionClickListener(22, this.activity, dialog));
      }
      }

   }
}
