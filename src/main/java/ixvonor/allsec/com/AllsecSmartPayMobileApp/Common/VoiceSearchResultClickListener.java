/*
 * Handles a tap on one entry of the voice search results dialog in SlidingDrawer_New: it stops the
 * speech recognizer, dismisses the dialog and opens the page of the chosen SearchEntry. Each
 * listener stores the shared results list and its own index, so the entry is read at click time
 * and results must still hold an entry at that index. All three modes do the same work, but mode 0
 * skips the stop calls when the recognizer is null, while the other modes expect it to be set.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.speech.SpeechRecognizer;
import android.view.View;

import app.employee.SearchEntry;

import java.util.ArrayList;

public final class VoiceSearchResultClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New drawer;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ArrayList results;
    public final int index;

    public VoiceSearchResultClickListener(SlidingDrawer_New slidingDrawer, androidx.appcompat.app.AlertDialog dialog, ArrayList results, int index, int mode) {
        this.mode = mode;
        this.drawer = slidingDrawer;
        this.dialog = dialog;
        this.results = results;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int index = this.index;
        ArrayList results = this.results;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        SlidingDrawer_New slidingDrawer = this.drawer;
        switch (mode) {
            case 0:
                // cancel and stopListening run before the dialog is dismissed, so listening has
                // ended before the page changes.
                SpeechRecognizer speechRecognizer = slidingDrawer.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.cancel();
                    slidingDrawer.speechRecognizer.stopListening();
                }
                dialog.dismiss();
                // The target page is picked by the entry's pageName, with its title passed as the
                // second argument.
                slidingDrawer.displaySelectedPageFromName(((SearchEntry) results.get(index)).pageName, ((SearchEntry) results.get(index)).title);
                return;
            case 1:
                slidingDrawer.speechRecognizer.cancel();
                slidingDrawer.speechRecognizer.stopListening();
                dialog.dismiss();
                slidingDrawer.displaySelectedPageFromName(((SearchEntry) results.get(index)).pageName, ((SearchEntry) results.get(index)).title);
                return;
            default:
                slidingDrawer.speechRecognizer.cancel();
                slidingDrawer.speechRecognizer.stopListening();
                dialog.dismiss();
                slidingDrawer.displaySelectedPageFromName(((SearchEntry) results.get(index)).pageName, ((SearchEntry) results.get(index)).title);
                return;
        }
    }
}
