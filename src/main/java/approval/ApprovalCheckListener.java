/*
 * Records a row's approval choice when its checkbox changes and mirrors the choice in the row's
 * status field: checking stores "A" and shows "Approve", and unchecking stores "P" and shows "--".
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;

public final class ApprovalCheckListener implements CompoundButton.OnCheckedChangeListener {

        public final ApprovalAdapter owner;
        public final int index;
        public final ApprovalViewHolder holder;

        public ApprovalCheckListener(ApprovalAdapter owner, int index, ApprovalViewHolder holder) {
                this.owner = owner;
                this.index = index;
                this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both lists are indexed by row position, so index must already exist in each; set
                // replaces the entry and does not grow the list.
                owner.checkedStates.set(index, isChecked);

                String action = isChecked ? "A" : "P";
                owner.actionTypes.set(index, action);

                // UI: Approval-Feld aktualisieren
                String fields        = "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME" +
                        "|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE" +
                        "|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject";
                String[]     fieldNames  = fields.split("\\|");

                // Children of fieldsLayout are matched to these names by position. APPROVAL_STATUS
                // sits at index 8, so it is read from the ninth child. The layout needs at least
                // nine children in this order, or childView is null when that name is reached.
                for (int j = 0; j < fieldNames.length; j++) {
                        String fieldName = fieldNames[j];
                        View   childView = holder.fieldsLayout.getChildAt(j);

                        if (fieldName.equals("APPROVAL_STATUS")) {
                                TextInputEditText value = childView.findViewById(R.id.f2_g3);
                                value.setText(action.equals("A") ? "Approve" : "--");
                        }
                }
        }
}
