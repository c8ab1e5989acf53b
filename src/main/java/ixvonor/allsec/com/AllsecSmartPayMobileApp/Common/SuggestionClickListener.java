/*
 * Handles a tap on one voice-search suggestion. It stops the drawer's speech recognizer, closes
 * the voice dialog and opens the page stored for the chosen entry. Each listener holds the whole
 * list of matches plus its own position in it, and reads the entry when clicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import app.employee.SearchEntry;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class SuggestionClickListener
        implements View.OnClickListener {
    /**
     * All three branches act the same, so mode only records which matching stage built the
     * listener; SpeechStateListener passes 0, 1 or 2.
     */
    public final int mode;
    /**
     * Typed SlidingDrawer, matching the cast SpeechStateListener uses in its mode 0.
     */
    public final SlidingDrawer drawer;
    public final AlertDialog dialog;
    public final ArrayList<SearchEntry> matchedTerms;
    /**
     * Must be a valid position in matchedTerms, or get throws IndexOutOfBoundsException.
     */
    public final int index;

    public SuggestionClickListener(SlidingDrawer drawer, AlertDialog dialog, ArrayList<SearchEntry> arrayList, int index, int mode) {
        this.mode = mode;
        this.drawer = drawer;
        this.dialog = dialog;
        this.matchedTerms = arrayList;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Recognition is stopped and the dialog dismissed first, so the recognizer is idle
                // and the dialog gone when the new page opens.
                this.drawer.speechRecognizer.cancel();
                this.drawer.speechRecognizer.stopListening();
                this.dialog.dismiss();
                this.drawer.displaySelectedPageFromName(
                        this.matchedTerms.get(this.index).pageName,
                        this.matchedTerms.get(this.index).title);
                break;
            }
            case 1: {
                this.drawer.speechRecognizer.cancel();
                this.drawer.speechRecognizer.stopListening();
                this.dialog.dismiss();
                this.drawer.displaySelectedPageFromName(
                        this.matchedTerms.get(this.index).pageName,
                        this.matchedTerms.get(this.index).title);
                break;
            }
            default: {
                this.drawer.speechRecognizer.cancel();
                this.drawer.speechRecognizer.stopListening();
                this.dialog.dismiss();
                this.drawer.displaySelectedPageFromName(
                        this.matchedTerms.get(this.index).pageName,
                        this.matchedTerms.get(this.index).title);
                break;
            }
        }
    }
}
