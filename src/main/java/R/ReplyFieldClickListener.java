/*
 * Reacts to a tap on one of the four status rows in the popup built by ReplyPopupClickListener. It
 * copies the tapped row's text into the activity's queryStatus, then calls
 * HelpDesk_RepliedDetailsActivity.updateStatus with that activity. The type only records which row
 * was tapped (0 to 3); every case, default included, runs the same steps.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;

import android.view.View;
import android.widget.TextView;

public final class ReplyFieldClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The row's text view is read at tap time, not at construction. It holds the status the popup
     * loop wrote for that index, or its previous text if the pending list was shorter than that
     * row.
     */
    public final TextView statusText;
    public final ReplyPopupClickListener popupListener;

    public ReplyFieldClickListener(ReplyPopupClickListener replyPopupClickListener, TextView textView, int i) {
        this.type = i;
        this.popupListener = replyPopupClickListener;
        this.statusText = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ReplyPopupClickListener replyPopupClickListener = this.popupListener;
                TextView textView = this.statusText;
                // The chosen text is stored on the activity before updateStatus runs. updateStatus
                // is given only the activity, so this field is how the picked status is passed
                // along.
                replyPopupClickListener.activity.queryStatus = textView.getText().toString();
                HelpDesk_RepliedDetailsActivity.updateStatus(replyPopupClickListener.activity);
                return;
            }
            case 1: {
                ReplyPopupClickListener replyPopupClickListener = this.popupListener;
                TextView textView = this.statusText;
                replyPopupClickListener.activity.queryStatus = textView.getText().toString();
                HelpDesk_RepliedDetailsActivity.updateStatus(replyPopupClickListener.activity);
                return;
            }
            case 2: {
                ReplyPopupClickListener replyPopupClickListener = this.popupListener;
                TextView textView = this.statusText;
                replyPopupClickListener.activity.queryStatus = textView.getText().toString();
                HelpDesk_RepliedDetailsActivity.updateStatus(replyPopupClickListener.activity);
                return;
            }
            default: {
                ReplyPopupClickListener replyPopupClickListener = this.popupListener;
                TextView textView = this.statusText;
                replyPopupClickListener.activity.queryStatus = textView.getText().toString();
                HelpDesk_RepliedDetailsActivity.updateStatus(replyPopupClickListener.activity);
                return;
            }
        }
    }
}
