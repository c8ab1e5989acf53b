/*
 * Holds one row's input field, display view, two raw lists and position. On a dialog click it
 * passes them, with the dialog and the clicked index, to a static adapter method. The index is not
 * read here, so the adapter method decides what the click means.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * Dialog click handler that forwards to one of the adapter's static handlers.
 * The mode selects which handler is called.
 */
public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PlannedOT_ApproverListAdapter adapter;
    public final TextInputEditText input;
    public final TextView display;
    public final int position;
    /**
     * Both raw lists are passed through by reference; this listener never reads or changes them.
     */
    public final ArrayList options;
    public final ArrayList choices;

    public ApproverDialogClickListener(TextInputEditText input, ArrayList options, TextView display, ArrayList choices,
                                       PlannedOT_ApproverListAdapter ref, int pos, int mode) {
        this.mode = mode;
        this.input = input;
        this.options = options;
        this.display = display;
        this.choices = choices;
        this.adapter = ref;
        this.position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 calls selectApprovalChoice, and every other value calls selectApprovalOption. The
        // caller sets the mode freely, so a value such as 5 takes the option path.
        switch (mode) {
            case 0:
                PlannedOT_ApproverListAdapter.selectApprovalChoice(input, options, display, choices, adapter, position, dialog, which);
                break;
            default:
                PlannedOT_ApproverListAdapter.selectApprovalOption(input, options, display, choices, adapter, position, dialog, which);
                break;
        }
    }
}
