/*
 * Resets every claim row when the approver picks one of the two bulk choices in the radio group.
 * For offlineclaim, each row's amount goes back to its original claim value and its status becomes
 * the summaryList entry whose text is "C". For pendingclaim, the amount becomes "0" and the status
 * becomes the entry whose text is "D". In both cases the activity's detailsList and valuesList are
 * updated at the row's index along with the visible status field. Any other checked id, including
 * -1 when the group is cleared, changes nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import header.ClaimDetails;
import header.ErsHeaderBuilder;

public final class ApproverStatusRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final ERSApprover_PendingDetailsActivity activity;


   public ApproverStatusRadioListener(ERSApprover_PendingDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if(checkedId == R.id.offlineclaim) {
         // Indexes pdfLayout children by headerList position, so the two must line up row for row.
         for(int row = 0; row < this.activity.headerList.size(); ++row) {
            View childAt = this.activity.pdfLayout.getChildAt(row);
            ((EditText)childAt.findViewById(R.id.flag)).setText(((ClaimDetails)this.activity.headerList.get(row)).claimValue);
            EditText remarksField = (EditText)childAt.findViewById(R.id.payindivunits);
            TextView approverstatus = (EditText)childAt.findViewById(R.id.payindivremarks);

            for(int txtpendingRemarks = 0; txtpendingRemarks < this.activity.summaryList.size(); ++txtpendingRemarks) {
               // If several entries have text "C", the last one wins; the same holds for "D"
               // below.
               if("C".equals(((ErsHeaderBuilder)this.activity.summaryList.get(txtpendingRemarks)).text)) {
                  this.activity.detailsList.set(row, Integer.valueOf(txtpendingRemarks));
                  this.activity.valuesList.set(row, ((ErsHeaderBuilder)this.activity.summaryList.get(txtpendingRemarks)).code);
                  approverstatus.setText(((ErsHeaderBuilder)this.activity.summaryList.get(txtpendingRemarks)).code);
               }
            }
         }
      } else if(checkedId == R.id.pendingclaim) {
         for(int row = 0; row < this.activity.headerList.size(); ++row) {
            View childAt = this.activity.pdfLayout.getChildAt(row);
            ((EditText)childAt.findViewById(R.id.flag)).setText("0");
            EditText remarksField = (EditText)childAt.findViewById(R.id.payindivunits);
            TextView approverstatus = (EditText)childAt.findViewById(R.id.payindivremarks);

            for(int status = 0; status < this.activity.summaryList.size(); ++status) {
               if("D".equals(((ErsHeaderBuilder)this.activity.summaryList.get(status)).text)) {
                  this.activity.detailsList.set(row, Integer.valueOf(status));
                  this.activity.valuesList.set(row, ((ErsHeaderBuilder)this.activity.summaryList.get(status)).code);
                  approverstatus.setText(((ErsHeaderBuilder)this.activity.summaryList.get(status)).code);
               }
            }
         }
      }

   }
}
