/*
 * Forwards a choice click in the NPS fragment's dialogs to one of three handlers chosen by mode,
 * passing the anchor view, the index pair and a payload captured when the listener was built.
 * Modes 0 and 1 go to the NpsAllowFormulaHandler and NpsDisplayFormulaHandler companions with the
 * payload as a Ref.ObjectRef; every other mode goes to the fragment's onChoiceSelected with the
 * payload as an EditText array.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class NpsDialogConfirmListener implements DialogInterface.OnClickListener {

    // Selects which choice handler this shared listener forwards to.
    public final int mode;

    // A Ref.ObjectRef for modes 0 and 1, an EditText[] otherwise.
    public final Serializable payload;

    public final NPS_Fragment_V1 fragment;

    public final View anchorView;

    public final int startIndex;

    public final int endIndex;

    /**
     * Payload and mode must be paired as the payload comment states, because the cast happens only
     * on click; a mismatch throws ClassCastException then, not here.
     */
    public NpsDialogConfirmListener(
            Serializable payload,
            NPS_Fragment_V1 fragment,
            View anchorView,
            int startIndex,
            int endIndex,
            int mode) {
        this.mode = mode;
        this.payload = payload;
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                NpsAllowFormulaHandler.Companion.onChoiceClicked(
                        (Ref.ObjectRef) this.payload, this.fragment, this.anchorView, this.startIndex, this.endIndex,
                        dialogInterface,
                        i);
                return;
            case 1:
                NpsDisplayFormulaHandler.Companion.onChoiceClicked(
                        (Ref.ObjectRef) this.payload, this.fragment, this.anchorView, this.startIndex, this.endIndex,
                        dialogInterface,
                        i);
                return;
            // Every mode other than 0 and 1 reaches this cast, so a Ref.ObjectRef given with, say,
            // mode 2 fails here.
            default:
                NPS_Fragment_V1.onChoiceSelected(
                        (EditText[]) this.payload, this.fragment, this.anchorView, this.startIndex, this.endIndex,
                        dialogInterface,
                        i);
                return;
        }
    }
}
