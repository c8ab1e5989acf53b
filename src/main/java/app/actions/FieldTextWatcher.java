/*
 * Keeps a remark store in step with an edit field. Only afterTextChanged does work: each finished
 * edit overwrites the entry at position with the trimmed current text, so "  ok " is stored as
 * "ok". Modes 0, 1 and 3 call set on a list of the target adapter, which needs an existing element
 * at position. Mode 2 and other modes put into stores reached through the class rather than the
 * target, keyed only by position.
 */
package app.actions;

import android.text.Editable;
import android.text.TextWatcher;

import app.leave.callbacks2.ApprovalAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.Travel_ApproverPendingDetailsListAdapter;
import ui.adapter.FormAdapter;

/**
 * Copies the trimmed text into a per-position store picked by mode. 0 is the
 * CorrectionApprovalAdapter remarks, 1 the ApprovalAdapter remarks, 2 FormAdapter.secondValues, 3
 * the approval.ApprovalAdapter remarkTexts, and any other mode Travel_ApproverPendingDetailsListAdapter.remarksal.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * This is cast to the adapter type that matches the mode for modes 0, 1 and 3; a mismatched
     * object throws ClassCastException. It is not read for mode 2 or other modes.
     */
    public final Object target;
    public final int position;

    public FieldTextWatcher(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editableText) {
        String pinString;
        switch (mode){
            case 0:
                pinString = editableText.toString().trim();

                CorrectionApprovalAdapter adapter = (CorrectionApprovalAdapter) target;
                adapter.remarks.set(position, pinString);
                break;

            case 1:
                pinString = editableText.toString().trim();

                ApprovalAdapter approvalAdapter = (ApprovalAdapter) target;
                approvalAdapter.remarks.set(position, pinString);
                break;

            case 2:
                pinString = editableText.toString().trim();
                // The key is the position alone, so any two fields that share a position write to
                // the same entry.
                FormAdapter.secondValues.put(position, pinString);
                break;

            case 3:
                pinString = editableText.toString().trim();

                approval.ApprovalAdapter adapter3 = (approval.ApprovalAdapter) target;
                adapter3.remarkTexts.set(position, pinString);
                break;

            default:
                pinString = editableText.toString().trim();
                Travel_ApproverPendingDetailsListAdapter.remarksal.put(position, pinString);
        }
    }
}
