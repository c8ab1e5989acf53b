package dialogs;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;

/**
 * The "Add Attachment!" choices of the leave request form: "Take Photo" and "Choose from Library"
 * open that source (asking for the permissions first when they are missing), "Cancel" only
 * closes the dialog. source is "static" or "dynamic", the attachment field the choice is for.
 */
public final class AttachmentOptionClickListener implements DialogInterface.OnClickListener {
    public final LeaveRequestActivity fragment;
    public final CharSequence[] options;
    public final String source;

    public AttachmentOptionClickListener(LeaveRequestActivity fragment, CharSequence[] options, String source) {
        this.fragment = fragment;
        this.options = options;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String option = options[which].toString();
        if (option.equals("Cancel")) {
            dialog.dismiss();
            return;
        }
        fragment.selectedSource = option;
        fragment.openAttachmentSource(option, source);
    }
}
