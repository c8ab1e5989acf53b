/*
 * Drives the voice-search dialog from speech recognizer callbacks, and mode picks which drawer
 * activity the shared drawer field is cast to. Level updates move the progress bar. End of speech
 * and errors put the microphone icon, the hint and the drawer's listening state back to idle. Mode
 * 0 matches results inline against the drawer's search entries and menu groups, either opening a
 * page on an exact hit or filling the suggestion panel with tappable labels. Modes 1 and 2 stop
 * recognition and hand the candidates to their drawer's own filtering method.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import app.actions.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.employee.SearchEntry;
import savedAttachmentList.MenuItem2;
import app.menu.MenuGroup;
import common.BaseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SpeechStateListener
        implements RecognitionListener {
    /**
     * Any value other than 0 or 1 takes the default branches, which cast drawer to
     * SlidingDrawer_New_K.
     */
    public final int mode; // 0 = SlidingDrawer, 1 = SlidingDrawer_New, 2 = SlidingDrawer_New_K

    /**
     * Made determinate with a maximum of 10 when speech begins, fed levels by onRmsChanged, set
     * indeterminate at end of speech and hidden on error.
     */
    public final ProgressBar progressBar;
    public final AppCompatImageView micIcon;
    /**
     * Declared as BaseActivity so one field fits all three drawers. It must be the class that mode
     * names, or the casts throw ClassCastException.
     */
    public final BaseActivity drawer;
    /**
     * Hidden at end of speech and on results, and emptied on error.
     */
    public final Typewriter hintView;
    /**
     * Dismissed when a result opens a page, and passed to each suggestion listener so that a tap
     * can close it.
     */
    public final AlertDialog dialog;
    public final LinearLayout suggestions;
    public final LinearLayout voiceHelp;
    /**
     * Cleared and refilled with one TextView per suggestion each time a results pass draws into
     * it.
     */
    public final LinearLayout suggestionsInner;

    // SlidingDrawer_New_K constructor
    public SpeechStateListener(ProgressBar progressBar, AppCompatImageView micIcon,
                               SlidingDrawer_New_K drawer, Typewriter hintView,
                               AlertDialog dialog, LinearLayout suggestions,
                               LinearLayout voiceHelp, LinearLayout suggestionsInner) {
        // Fixed at 2, so every callback built this way runs its default branch.
        this.mode = 2;
        this.progressBar = progressBar;
        this.micIcon = micIcon;
        this.drawer = drawer;
        this.hintView = hintView;
        this.dialog = dialog;
        this.suggestions = suggestions;
        this.voiceHelp = voiceHelp;
        this.suggestionsInner = suggestionsInner;
    }

    @Override
    public void onBeginningOfSpeech() {
        // All branches are identical: the bar leaves its indeterminate spinner and gets a 0 to 10
        // scale for onRmsChanged.
        switch (mode) {
            case 0:
                this.progressBar.setIndeterminate(false);
                this.progressBar.setMax(10);
                break;
            case 1:
                this.progressBar.setIndeterminate(false);
                this.progressBar.setMax(10);
                break;
            default:
                this.progressBar.setIndeterminate(false);
                this.progressBar.setMax(10);
                break;
        }
    }

    /**
     * Modes 0 and 1 ignore this callback; mode 2 only hands the argument and its name to
     * Intrinsics.checkNotNullParameter.
     */
    @Override
    public void onBufferReceived(byte[] arrby) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(arrby, "buffer");
                break;
        }
    }

    @Override
    public void onEndOfSpeech() {
        // Returns the dialog to idle. The bar spins while the recognizer works out the result, and
        // the mic icon goes idle. The listening state is cleared, through a field on the older
        // drawers and a setter on SlidingDrawer_New_K, and the hint is hidden.
        switch (mode) {
            case 0:
                this.progressBar.setIndeterminate(true);
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer) this.drawer).isListening = false;
                this.hintView.setVisibility(View.GONE);
                break;
            case 1:
                this.progressBar.setIndeterminate(true);
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer_New) this.drawer).isListening = false;
                this.hintView.setVisibility(View.GONE);
                break;
            default:
                this.progressBar.setIndeterminate(true);
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer_New_K) this.drawer).setMicrophone_on(false);
                this.hintView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(int n) {
        // The error code n is not examined. Every branch resets the mic icon and listening state,
        // empties the hint text, and makes the progress bar determinate and hidden.
        switch (mode) {
            case 0:
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer) this.drawer).isListening = false;
                this.hintView.setText("");
                this.progressBar.setIndeterminate(false);
                this.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer_New) this.drawer).isListening = false;
                this.hintView.setText("");
                this.progressBar.setIndeterminate(false);
                this.progressBar.setVisibility(View.GONE);
                break;
            default:
                this.micIcon.setBackgroundResource(R.drawable.ic_mic_idle);
                ((SlidingDrawer_New_K) this.drawer).setMicrophone_on(false);
                this.hintView.setText("");
                this.progressBar.setIndeterminate(false);
                this.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onEvent(int n, Bundle bundle) {
        // Only mode 2 acts here, handing the bundle to Kotlin's null check, which throws when it
        // is null.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(bundle, "params");
                break;
        }
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        // As in onEvent, modes 0 and 1 ignore this callback and mode 2 only null-checks the
        // bundle.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(bundle, "partialResults");
                break;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(bundle, "params");
                break;
        }
    }

    @Override
    public void onResults(Bundle bundle) {
        switch (mode) {
            case 0: {
                this.hintView.setVisibility(View.GONE);
                // The key is the string value of SpeechRecognizer.RESULTS_RECOGNITION. The list
                // holds candidate transcriptions in the recognizer's order, which every matching
                // stage below walks.
                ArrayList list = bundle.getStringArrayList("results_recognition");
                String msg = "";
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String item = (String) iterator.next();
                    msg = UiHelper.concatThree(msg, item, "\n");
                }

                SlidingDrawer drawer = (SlidingDrawer) this.drawer;
                // Recognition is halted before matching, so the recognizer is idle while the
                // dialog is rebuilt.
                drawer.speechRecognizer.cancel();
                drawer.speechRecognizer.stopListening();

                // The fade-in is attached now so the suggestion panel animates when it is made
                // visible below.
                this.suggestions.setAnimation(AnimationUtils.loadAnimation(
                        drawer.getApplicationContext(), R.anim.fade_in));

                // Set to 1 by the first exact hit, which ends both loops.
                int matchFound = 0;
                int i = 0;

                // Stage 1, exact match: each candidate is compared, ignoring case, to every search
                // entry label, and the first hit opens its page, so candidate order outranks list
                // order. For candidates "pay slip" then "payslip" and a label "Payslip", the
                // second candidate matches and its entry's pageName and title are opened.
                while (i < list.size()) {
                    String compareTo = (String) list.get(i);

                    int k = 0;
                    while (k < drawer.suggestionList.size()) {
                        if (compareTo.equalsIgnoreCase(((SearchEntry) drawer.suggestionList.get(k)).label)) {
                            matchFound = 1;
                            String code = ((SearchEntry) drawer.suggestionList.get(k)).pageName;
                            String title = ((SearchEntry) drawer.suggestionList.get(k)).title;

                            // The dialog closes and listening stops before the page opens.
                            this.dialog.dismiss();
                            drawer.speechRecognizer.stopListening();
                            drawer.displaySelectedPageFromName(code, title);
                            break;
                        }
                        k++;
                    }

                    if (matchFound == 1) break;
                    i++;
                }

                // With no exact match, the suggestion panel replaces the voice help and looser
                // matches are tried.
                if (matchFound == 0) {
                    this.suggestions.setVisibility(View.VISIBLE);
                    this.voiceHelp.setVisibility(View.GONE);
                    ArrayList<SearchEntry> matchedTerms;

                    // Try matching full suggestion phrases
                    matchedTerms = new ArrayList<>();
                    // Stage 2, substring: an entry qualifies when its lowercased label contains a
                    // whole lowercased candidate, for example "payslip" inside "View Payslip". The
                    // reverse, a label inside a candidate, is not tested.
                    i = 0;
                    while (i < drawer.suggestionList.size()) {
                        String field = ((SearchEntry) drawer.suggestionList.get(i)).label;
                        String lower = field.toLowerCase();

                        String title = ((SearchEntry) drawer.suggestionList.get(i)).title;
                        String code = ((SearchEntry) drawer.suggestionList.get(i)).pageName;

                        for (int j = 0; j < list.size(); j++) {
                            // containsName is consulted with the label before each add, and an
                            // entry is added only when it returns false. The new entry carries the
                            // page name, title and label.
                            if (lower.contains(((String) list.get(j)).toLowerCase())
                                    && !SlidingDrawer.containsName(field, matchedTerms)) {
                                matchedTerms.add(new SearchEntry(code, title, field));
                            }
                        }
                        i++;
                    }

                    if (matchedTerms.size() > 0) {
                        // Old suggestion views are removed before the new list is drawn.
                        this.suggestionsInner.removeAllViews();
                        for (i = 0; i < matchedTerms.size(); i++) {

                            TextView tv = new TextView(drawer);
                            // -2 is WRAP_CONTENT for both width and height, and each row is 15sp
                            // orange text.
                            tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                            tv.setTextSize(15.0f);
                            tv.setTextColor(Color.rgb(255, 153, 51));
                            tv.setText((CharSequence) ((SearchEntry) matchedTerms.get(i)).label);
                            tv.setPadding(5, 10, 5, 10);
                            // Each listener gets the shared list and its own index i, and mode 0
                            // marks this stage.
                            tv.setOnClickListener(new SuggestionClickListener(
                                    drawer, this.dialog, matchedTerms, i, 0)
                            );
                            this.suggestionsInner.addView((View) tv);
                        }
                    }

                    // Word-by-word match
                    else {
                        // Stage 3, word match: each candidate is split on single spaces, and every
                        // lowercased word is tested as a substring of each label. So "show my
                        // payslip" yields "show", "my" and "payslip", and a one-letter word such
                        // as "a" matches any label containing that letter.
                        matchedTerms = new ArrayList<>();

                        for (i = 0; i < list.size(); i++) {
                            String[] words = ((String) list.get(i)).split(" ");
                            for (String str : words) {
                                str = str.toLowerCase();

                                for (int j = 0; j < drawer.suggestionList.size(); j++) {
                                    String field = ((SearchEntry) drawer.suggestionList.get(j)).label;
                                    String lower = field.toLowerCase();
                                    String title = ((SearchEntry) drawer.suggestionList.get(j)).title;
                                    String code = ((SearchEntry) drawer.suggestionList.get(j)).pageName;

                                    if (lower.contains(str) && !SlidingDrawer.containsName(field, matchedTerms)) {
                                        matchedTerms.add(new SearchEntry(code, title, field));
                                    }
                                }
                            }
                        }

                        if (matchedTerms.size() > 0) {
                            this.suggestionsInner.removeAllViews();
                            for (i = 0; i < matchedTerms.size(); i++) {
                                TextView tv = new TextView(drawer);
                                tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                tv.setTextSize(15.0f);
                                tv.setTextColor(Color.rgb(255, 153, 51));
                                tv.setText((CharSequence) ((SearchEntry) matchedTerms.get(i)).label);
                                tv.setPadding(5, 10, 5, 10);
                                // Mode 1 marks suggestions from this stage.
                                tv.setOnClickListener(new SuggestionClickListener(
                                        drawer, this.dialog, matchedTerms, i, 1)
                                );
                                this.suggestionsInner.addView((View) tv);
                            }
                        }

                        // Group match
                        else {
                            // Stage 4, group title: a candidate equal to a menu group title,
                            // ignoring case, lists every item of that group. Views are appended
                            // for each matching pair, and no list of matches is kept.
                            this.suggestionsInner.removeAllViews();
                            boolean found = false;

                            for (i = 0; i < drawer.menuItems.size(); i++) {
                                String grp = ((MenuGroup) drawer.menuItems.get(i)).title;
                                for (int j = 0; j < list.size(); j++) {
                                    if (grp.equalsIgnoreCase((String) list.get(j))) {
                                        found = true;
                                        // groupMap is keyed by group title, as in
                                        // ChildClickListener.
                                        List<MenuItem2> items = (List<MenuItem2>) drawer.groupMap.get(grp);
                                        for (int k = 0; k < items.size(); k++) {
                                            MenuItem2 mi = items.get(k);
                                            String label = mi.label;

                                            TextView tv = new TextView(drawer);
                                            tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                            tv.setTextSize(15.0f);
                                            tv.setTextColor(Color.rgb(255, 153, 51));
                                            tv.setText((CharSequence) label);
                                            tv.setPadding(5, 10, 5, 10);
                                            // These rows use ItemClickListener with the menu item
                                            // itself and the value 5, not SuggestionClickListener.
                                            tv.setOnClickListener(new ItemClickListener(
                                                    drawer, this.dialog, mi, 5)
                                            );
                                            this.suggestionsInner.addView((View) tv);
                                        }
                                    }
                                }
                            }

                            // Stage 5 runs only when no group title matched. Each candidate word
                            // is tested as a substring of the lowercased group titles, and every
                            // item of a group that hits becomes an entry.
                            if (!found) {
                                this.suggestionsInner.removeAllViews();

                                // matchedTerms is already empty here, because this branch is
                                // reached only when stage 3 found nothing.
                                matchedTerms.clear();
                                for (i = 0; i < list.size(); i++) {
                                    String[] words = ((String) list.get(i)).split(" ");
                                    for (String str : words) {
                                        str = str.toLowerCase();

                                        for (int j = 0; j < drawer.menuItems.size(); j++) {
                                            String grp = ((MenuGroup) drawer.menuItems.get(j)).title;

                                            if (grp.toLowerCase().contains(str)) {
                                                List<MenuItem2> items = (List<MenuItem2>) drawer.groupMap.get(grp);
                                                for (int k = 0; k < items.size(); k++) {
                                                    MenuItem2 mi = items.get(k);
                                                    String label = mi.label;

                                                    if (!SlidingDrawer.containsName(label, matchedTerms)) {
                                                        // The item label is passed as both the second and
                                                        // the third argument, where stage 2 passes a title
                                                        // and a label.
                                                        matchedTerms.add(new SearchEntry(mi.pageName, label, label));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (matchedTerms.size() > 0) {
                                    for (i = 0; i < matchedTerms.size(); i++) {
                                        TextView tv = new TextView(drawer);
                                        tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                        tv.setTextSize(15.0f);
                                        tv.setTextColor(Color.rgb(255, 153, 51));
                                        tv.setText((CharSequence) ((SearchEntry) matchedTerms.get(i)).label);
                                        tv.setPadding(5, 10, 5, 10);
                                        // Mode 2 marks suggestions from this stage.
                                        tv.setOnClickListener(new SuggestionClickListener(
                                                drawer, this.dialog, matchedTerms, i, 2)
                                        );
                                        this.suggestionsInner.addView((View) tv);
                                    }
                                } else {
                                    // When no stage matched, a single 20sp message is shown in
                                    // white; -1 is the ARGB value 0xFFFFFFFF.
                                    TextView tv = new TextView(drawer);
                                    tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                    tv.setTextSize(20.0f);
                                    tv.setText((CharSequence) "Not able to find search matches please try again");
                                    tv.setTextColor(-1);
                                    tv.setPadding(5, 10, 5, 10);
                                    this.suggestionsInner.addView((View) tv);
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 1:
                hintView.setVisibility(View.GONE);

                // Mode 1 reads the same key through the SpeechRecognizer constant.
                ArrayList<String> speechResults = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                String recognized = "";

                for (int i = 0; i < speechResults.size(); i++) {
                    recognized = UiHelper.concatThree(recognized, speechResults.get(i), "\n");
                }

                SlidingDrawer_New newDrawer = (SlidingDrawer_New) this.drawer;
                // Recognition is halted, then SlidingDrawer_New does all matching with the same
                // dialog and views.
                newDrawer.speechRecognizer.cancel();
                newDrawer.speechRecognizer.stopListening();

                SlidingDrawer_New.filterSearchResults(newDrawer, speechResults,
                        dialog, suggestions, voiceHelp, suggestionsInner);

                break;
            default:
                // Mode 2 null-checks the bundle, the results list, the recognizer and each view,
                // and throws before use if any is null. The string given to each check only names
                // the value in the error.
                Intrinsics.checkNotNullParameter(bundle, "results");
                this.hintView.setVisibility(View.GONE);

                ArrayList<String> result = bundle.getStringArrayList("results_recognition");
                Intrinsics.checkNotNull(result);
                String recognizedSpeech = "";

                for (String r : result) {
                    recognizedSpeech = recognizedSpeech + r + "\n";
                }

                SlidingDrawer_New_K voiceActivity = (SlidingDrawer_New_K) this.drawer;

                // speech is read and checked separately before cancel and again before
                // stopListening.
                SpeechRecognizer recognizer = voiceActivity.speech;
                Intrinsics.checkNotNull(recognizer);
                recognizer.cancel();

                SpeechRecognizer listeningRecognizer = voiceActivity.speech;
                Intrinsics.checkNotNull(listeningRecognizer);
                listeningRecognizer.stopListening();

                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
                LinearLayout suggestions = this.suggestions;
                Intrinsics.checkNotNullExpressionValue(suggestions, "suggestions_ll");
                LinearLayout voice_help = this.voiceHelp;
                Intrinsics.checkNotNullExpressionValue(voice_help, "voice_help_ll");
                LinearLayout suggestionsLayout = this.suggestionsInner;
                Intrinsics.checkNotNullExpressionValue(suggestionsLayout, "suggestions_inner_ll");
                // Matching and all suggestion UI are left to the drawer's detect_Voice_Commands.
                voiceActivity.detect_Voice_Commands(result, alertDialog, suggestions, voice_help, suggestionsLayout);

                break;
        }
    }

    @Override
    public void onRmsChanged(float f) {
        // Each level is truncated to int against the 0 to 10 scale set at start of speech, so 7.8
        // draws as 7. ProgressBar clamps readings outside that range.
        switch (mode) {
            case 0:
                this.progressBar.setProgress((int) f);
                break;
            case 1:
                this.progressBar.setProgress((int) f);
                break;
            default:
                this.progressBar.setProgress((int) f);
                break;
        }
    }

    /**
     * General constructor: mode decides which drawer class the callbacks cast to, and the caller
     * must pass a drawer of that class.
     */
    public  SpeechStateListener(final BaseActivity drawer, ProgressBar progressBar, AppCompatImageView micIcon, Typewriter hintView, AlertDialog dialog, LinearLayout suggestions, LinearLayout voiceHelp, LinearLayout suggestions_inner, int mode) {
        this.mode = mode;
        this.drawer = drawer;
        this.progressBar = progressBar;
        this.micIcon = micIcon;
        this.hintView = hintView;
        this.dialog = dialog;
        this.suggestions = suggestions;
        this.voiceHelp = voiceHelp;
        this.suggestionsInner = suggestions_inner;
    }
}
