/*
 * Routes clicks on the posting screen by mode. Mode 0 opens the sliding drawer screen with a fade,
 * mode 1 opens the menu container with page number 23, mode 2 leaves action mode by hiding the
 * action views and clearing the selection, and any other mode asks for confirmation before
 * submitting. The confirmation buttons are handled by PostingDialogClickListener, which gets this
 * listener as parent and reaches the activity through it.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

public final class PostingClickListener implements View.OnClickListener {
    public final PostingActivity activity;

    @Override
    public final void onClick(View view) {

        switch(this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class));
                // overridePendingTransition has to follow startActivity for these animations to
                // apply to that transition.
                this.activity.overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                return;
            case 1:
                Intent intent = new Intent(this.activity, Menu_Container_Activity.class);
                intent.putExtra("pageno", 23);
                this.activity.startActivity(intent);
                return;
            case 2:
                this.activity.emptyLayout.setVisibility(View.GONE);
                this.activity.actionButton.setVisibility(View.GONE);
                // Clearing showActions and then calling notifyDataSetChanged makes the adapter
                // rebind every row with the flag off; the select-all box is unchecked afterwards
                // to match.
                this.activity.postingAdapter.showActions = false;
                this.activity.postingAdapter.notifyDataSetChanged();
                this.activity.selectAllBox.setChecked(false);
                return;
            default:
                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this.activity);
                confirmDialog.setCancelable(true);
                confirmDialog.setMessage("Do you want to submit ?");
                confirmDialog.setInverseBackgroundForced(true);
                // Ok (mode 0) builds and sends the submission; cancel (mode 1) only dismisses the
                // dialog.
                confirmDialog.setPositiveButton("Ok", new PostingDialogClickListener(this, 0));
                confirmDialog.setNegativeButton("cancel", new PostingDialogClickListener(this, 1));
                confirmDialog.create().show();
        }
    }

    public final int mode;

    public PostingClickListener(PostingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
