/*
 * Click handler for the replied-details screen, with behaviour chosen by type. Types 0 and 1
 * navigate according to the activity's designVersion: type 0 to the help-desk tab view at selected
 * position 1, type 1 to the drawer home. Any other type opens a full-window popup showing up to
 * four statuses from the activity's pendingMessages, which ReplyResponseHandler's default case
 * fills. Each popup row gets a ReplyFieldClickListener that passes the picked status back to the
 * activity.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SharedPopupHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.attachment.MultiActionClickListener;
import model.HelpDeskItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReplyPopupClickListener implements View.OnClickListener {
    public final int type;
    public final HelpDesk_RepliedDetailsActivity activity;

    public ReplyPopupClickListener(HelpDesk_RepliedDetailsActivity helpDesk_RepliedDetailsActivity, int i) {
        this.type = i;
        this.activity = helpDesk_RepliedDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                // For "V1" both navigation types go through SlidingDrawer_New_K. An unrecognised
                // version returns without starting anything.
                if (this.activity.designVersion.equals("V1")) {
                    intent = new Intent(this.activity, (Class<?>) SlidingDrawer_New_K.class);
                    // The "V1" drawer receives position 1 and page 6. The "V" design goes straight
                    // to HelpDeskTabActivity with only the position.
                    intent.putExtra("selectedposition", 1);
                    intent.putExtra("pageno", 6);
                } else if (!this.activity.designVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(this.activity, (Class<?>) HelpDeskTabActivity.class);
                    intent.putExtra("selectedposition", 1);
                }
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 1:
                Intent homeIntent;
                if (this.activity.designVersion.equals("V1")) {
                    homeIntent = new Intent(this.activity, (Class<?>) SlidingDrawer_New_K.class);
                } else if (!this.activity.designVersion.equals("V")) {
                    return;
                } else {
                    // No extras are put on this intent, unlike type 0.
                    homeIntent = new Intent(this.activity, (Class<?>) SlidingDrawer.class);
                }
                this.activity.startActivity(homeIntent);
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // Popup listing the pending statuses to choose from
                View popupView = this.activity.getLayoutInflater().inflate(R.layout.popup_reply_status, null);
                // The popup is stored in the static SharedPopupHolder field, replacing any earlier
                // reference held there. Width and height of -1 are MATCH_PARENT, so it spans the
                // window.
                SharedPopupHolder.sharedPopup = new PopupWindow(popupView, -1, -1);
                // A focusable popup receives touch and key input itself, including the back key,
                // instead of the window beneath it.
                SharedPopupHolder.sharedPopup.setFocusable(true);
                SharedPopupHolder.sharedPopup.update();
                TextView firstStatusText = (TextView) popupView.findViewById(R.id.firstStatusText);
                TextView secondStatusText = (TextView) popupView.findViewById(R.id.secondStatusText);
                TextView thirdStatusText = (TextView) popupView.findViewById(R.id.thirdStatusText);
                TextView fourthStatusText = (TextView) popupView.findViewById(R.id.fourthStatusText);
                // Only indexes 0 to 3 are shown. For example, with six pending items, items 4 and
                // 5 are read and trimmed but never displayed. With two items, the third and fourth
                // rows keep their previous text.
                for (int i = 0; i < this.activity.pendingMessages.size(); i++) {
                    // Each element is cast to HelpDeskItem and its status trimmed. A null status
                    // would throw here.
                    String status = ((HelpDeskItem) this.activity.pendingMessages.get(i)).status.trim();
                    if (i == 0) {
                        firstStatusText.setText(status);
                    } else if (i == 1) {
                        secondStatusText.setText(status);
                    } else if (i == 2) {
                        thirdStatusText.setText(status);
                    } else if (i == 3) {
                        fourthStatusText.setText(status);
                    }
                }
                ImageView closeButton = (ImageView) popupView.findViewById(R.id.closeButton);
                LinearLayout firstStatusRow = (LinearLayout) popupView.findViewById(R.id.firstStatusRow);
                LinearLayout secondStatusRow = (LinearLayout) popupView.findViewById(R.id.secondStatusRow);
                LinearLayout thirdStatusRow = (LinearLayout) popupView.findViewById(R.id.thirdStatusRow);
                LinearLayout fourthStatusRow = (LinearLayout) popupView.findViewById(R.id.fourthStatusRow);
                // The whole row is the tap target. Each listener receives its own row's text view,
                // so it reads that row's status when tapped.
                firstStatusRow.setOnClickListener(new ReplyFieldClickListener(this, firstStatusText, 0));
                secondStatusRow.setOnClickListener(new ReplyFieldClickListener(this, secondStatusText, 1));
                thirdStatusRow.setOnClickListener(new ReplyFieldClickListener(this, thirdStatusText, 2));
                fourthStatusRow.setOnClickListener(new ReplyFieldClickListener(this, fourthStatusText, 3));
                closeButton.setOnClickListener(new MultiActionClickListener(15, this));
                // Gravity 17 is CENTER, so with zero offsets the popup is placed in the middle of
                // the window.
                SharedPopupHolder.sharedPopup.showAtLocation(popupView, 17, 0, 0);
                return;
        }
    }
}
