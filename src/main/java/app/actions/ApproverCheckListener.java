/*
 * Reacts to a row's approve checkbox. It records the checked flag and a status code ("A" when
 * checked, "P" otherwise) at this row's position in the adapter's per-row lists. It then rewrites
 * the row's "Approver Status" field to "Approve" or "--". Mode 0 works on a
 * CorrectionApprovalAdapter with an ItemViewHolder2 and finds the field by view tag. Any other
 * mode works on an ApprovalAdapter with an ApprovalViewHolder and finds it by child index.
 */
package app.actions;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.callbacks2.ApprovalAdapter;
import app.leave.callbacks2.ApprovalViewHolder;

import com.google.android.material.textfield.TextInputEditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApproverCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final String[] labels;
    public final RecyclerView.ViewHolder holder;

    public ApproverCheckListener(RecyclerView.Adapter adapter, int position, String[] labels, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.labels = labels;
        this.holder = holder;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking falls back to "P", so toggling off reverts both the stored code and the shown
        // text.
        String status = "P";

        switch (mode) {
            case 0:
                CorrectionApprovalAdapter correctionApprovalAdapter = (CorrectionApprovalAdapter) adapter;
                // List.set does not grow the list, so the adapter's lists must already hold an
                // entry at position.
                correctionApprovalAdapter.checkedStates.set(position, checked);

                if (checked) {
                    status = "A";
                }

                correctionApprovalAdapter.statuses.set(position, status);

                // Every label equal to "Approver Status" is updated, so duplicate labels each get
                // the new text.
                for (int i = 0; i < labels.length; ++i) {
                    if (labels[i].equals("Approver Status")) {
                        // The row for labels[i] is the container's view tagged with that label.
                        View child = ((ItemViewHolder2) holder).container.findViewWithTag(labels[i]);
                        // A label with no tagged view in the container is skipped rather than
                        // failing.
                        if (child == null) {
                            continue;
                        }
                        TextInputEditText textInputEditText3 = child.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.et_approve_status);

                        if (status.equals("A")) {
                            textInputEditText3.setText("Approve");
                        } else {

                            textInputEditText3.setText("--");
                        }
                    }
                }

                break;

            default:
                ApprovalAdapter approvalAdapter = (ApprovalAdapter) adapter;
                approvalAdapter.checkedStates.set(position, checked);

                if (checked) {
                    status = "A";
                }

                approvalAdapter.statusCodes.set(position, status);

                for (int i = 0; i < labels.length; ++i) {
                    if (labels[i].equals("Approver Status")) {
                        // This assumes itemsLayout has one child per label in the same order, so
                        // child i is the row for labels[i].
                        TextInputEditText textInputEditText3 = ((ApprovalViewHolder) holder).itemsLayout.getChildAt(i).findViewById(R.id.approverStatusInput);

                        if (status.equals("A")) {
                            textInputEditText3.setText("Approve");
                        } else {

                            textInputEditText3.setText("--");
                        }
                    }
                }

                break;

        }

    }
}
