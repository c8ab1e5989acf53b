/*
 * Handles clicks for several buttons on the document signature screen, with the action fixed by
 * actionId when the listener is built. Action 0 saves the drawn signature and rebuilds the
 * activity. Action 1 wipes the drawing and disables the clear button. Action 2 closes the screen.
 * Action 3, and any other value, opens a drawer screen picked by the activity's appDesignVersion.
 */
package app.documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.DocumentAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import java.io.IOException;

public final class DocumentActionListener implements View.OnClickListener {

    public final DocumentAcknowledgementSignatureActivity activity;
    /**
     * Chooses the branch in onClick: 0 save, 1 clear, 2 close, and 3 or any other value navigate.
     */
    public final int actionId;

    public DocumentActionListener(DocumentAcknowledgementSignatureActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DocumentAcknowledgementSignatureActivity documentAcknowledgementSignatureActivity;

        int actionId = this.actionId;
        DocumentAcknowledgementSignatureActivity activity = this.activity;
        switch (actionId) {
            case 0:
                // The drawing cache is switched on before the container is handed to
                // saveSignature, and nothing here switches it off again.
                activity.signatureContainer.setDrawingCacheEnabled(true);
                try {
                    // keeps the IOException handler valid when saveSignature does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    activity.signatureView.saveSignature(activity.signatureContainer);
                } catch (IOException e) {
                    // A failed save is only printed, so the recreate below still runs.
                    e.printStackTrace();
                }
                // Recreating the activity rebuilds its views after the save attempt, whether or
                // not the save succeeded.
                activity.recreate();
                return;
            case 1:
                activity.signatureView.clearPath();
                // Nothing in this listener re-enables the clear button.
                activity.clearButton.setEnabled(false);
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, both with a
                // slide-from-right animation. Any other value closes nothing and opens nothing.
                if (activity.appDesignVersion.equals("V1")) {
                    documentAcknowledgementSignatureActivity = activity;
                    Intent intent = new Intent(documentAcknowledgementSignatureActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                    documentAcknowledgementSignatureActivity.startActivity(intent);
                    documentAcknowledgementSignatureActivity.overridePendingTransition(R.anim.animation_fromright, R.anim.animation_toleft);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animation_fromright, R.anim.animation_toleft);
                    return;
                } else {
                    return;
                }
            default:
                // Same routing as action 3, so unknown action ids behave like navigation.
                if (activity.appDesignVersion.equals("V1")) {
                    documentAcknowledgementSignatureActivity = activity;
                    Intent intent = new Intent(documentAcknowledgementSignatureActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                    documentAcknowledgementSignatureActivity.startActivity(intent);
                    documentAcknowledgementSignatureActivity.overridePendingTransition(R.anim.animation_fromright, R.anim.animation_toleft);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animation_fromright, R.anim.animation_toleft);
                    return;
                } else {
                    return;
                }
        }
    }
}
