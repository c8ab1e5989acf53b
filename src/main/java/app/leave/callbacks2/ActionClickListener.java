/*
 * Handles clicks for four unrelated UI actions, chosen by the mode fixed at construction: posting
 * a leave-cancellation request from a dialog (0), toggling speech recognition in a SlidingDrawer
 * (1) or SlidingDrawer_New (2), and switching a field between two labels and input types in
 * MainActivity (3, run by the default branch). The untyped fields hold whatever each mode needs
 * and are cast back in onClick. The constructor arguments must therefore match the casts of the
 * chosen mode, or a ClassCastException is thrown at click time. The seven-argument constructor
 * serves modes 0 to 2, and the MainActivity constructor always sets mode 3.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.network2.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 runs the default branch.
     */
    public final int mode;
    public final Object target;

    /**
     * Holds the reason field for mode 0, the Typewriter transcript view for modes 1 and 2, and for
     * mode 3 a one-element boolean array whose element is flipped on each click.
     */
    public final Object input;

    /**
     * Holds the dialog to dismiss for mode 0, a LinearLayout that is shown while listening for
     * modes 1 and 2, and for mode 3 the EditText whose input type changes.
     */
    public final KeyEvent.Callback text;

    public final Object icon;
    public final Object progress;
    public final Object layout;

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Object icon = this.icon;
        Object target = this.target;
        Object input = this.input;
        Object progress = this.progress;
        KeyEvent.Callback text = this.text;
        Object layout = this.layout;
        switch(mode) {
            case 0:
                String reason = ((TextInputEditText)input).getText().toString();
                // Only an exactly empty reason is rejected, so a reason made of spaces is sent.
                // The dialog stays open so the reason can still be typed.
                if(reason.equals("")) {
                    LeaveAdapter adapter = (LeaveAdapter)target;
                    Toast.makeText(adapter.context, (CharSequence)"Please fill Reason", Toast.LENGTH_SHORT).show();
                }

                else {
                    // As wired from DetailClickListener, icon is the row key, progress is the row
                    // title and layout is the adapter's userRole; they are sent as request id,
                    // status and request type.
                    String requestId = (String)icon;
                    String status = (String)progress;
                    String requestType = (String)layout;
                    LeaveAdapter owner = (LeaveAdapter)target;
                    String url = AppConstants.baseUrl + AppConstants.apiPath;
                    JSONObject json = new JSONObject();
                    Context context = owner.context;
                    context.getResources().getString(R.string.delete_request);

                    try {
                        json.accumulate("moduleId", "16");
                        json.accumulate("employeeId", owner.toDate);
                        json.accumulate("companyId", owner.fromDate);
                        json.accumulate("role", owner.reason);
                        json.accumulate("SessionKey", owner.leaveType);
                        json.accumulate("requestType", requestType);
                        json.accumulate("status", status);
                        json.accumulate("requestId", requestId);
                        json.accumulate("cancelReason", reason);
                    }

                    catch(JSONException e) {
                        // A JSONException is only printed, and the post below still runs with
                        // whichever fields were added before the failure.
                        e.printStackTrace();
                    }
                    // The reply goes to LeaveResponseCallback with code 0. The dialog is dismissed
                    // right after posting, without waiting for the reply.
                    new ApiClient(context).postPinChange(url, json, new LeaveResponseCallback(owner, 0));
                    ((AlertDialog)text).dismiss();
                }
                return;
            case 1:
                SlidingDrawer drawer = (SlidingDrawer)target;

                // The drawer's own isListening flag makes the same button alternate between
                // starting and stopping on successive clicks.
                if(!drawer.isListening) {
                    ((AppCompatImageView)icon).setBackgroundResource(R.drawable.ic_mic_listening);
                    drawer.isListening = true;
                    ((Typewriter)input).setVisibility(View.VISIBLE);
                    ((LinearLayout)layout).setVisibility(View.GONE);
                    ((LinearLayout)text).setVisibility(View.VISIBLE);
                    ((Typewriter)input).setText("");
                    ProgressBar progressBar = (ProgressBar)progress;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);

                    // If recognition is reported available, the existing recognizer is reused.
                    // Otherwise the old one is stopped, destroyed and replaced by a new instance
                    // stored back on the drawer, which then starts listening.
                    if(SpeechRecognizer.isRecognitionAvailable(drawer)) drawer.speechRecognizer.startListening(drawer.speechIntent);

                    else {
                        drawer.speechRecognizer.stopListening();
                        drawer.speechRecognizer.destroy();
                        drawer.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(drawer);
                        drawer.speechRecognizer.startListening(drawer.speechIntent);
                    }
                }

                else {
                    ((AppCompatImageView)icon).setBackgroundResource(R.drawable.ic_mic_idle);
                    drawer.isListening = false;
                    ((Typewriter)input).setVisibility(View.VISIBLE);
                    ((Typewriter)input).setText("");
                    ProgressBar progressBar = (ProgressBar)progress;
                    progressBar.setIndeterminate(false);
                    progressBar.setVisibility(View.GONE);
                    // Stopping only calls stopListening, so the recognizer object stays on the
                    // drawer for the next start.
                    drawer.speechRecognizer.stopListening();
                }
                return;
            case 2:
                SlidingDrawer_New drawer_new = (SlidingDrawer_New)target;

                // Same toggle as mode 1, applied to a SlidingDrawer_New and its own flag and
                // recognizer.
                if(!drawer_new.isListening) {
                    ((AppCompatImageView)icon).setBackgroundResource(R.drawable.ic_mic_listening);
                    drawer_new.isListening = true;
                    ((Typewriter)input).setVisibility(View.VISIBLE);
                    ((LinearLayout)layout).setVisibility(View.GONE);
                    ((LinearLayout)text).setVisibility(View.VISIBLE);
                    ((Typewriter)input).setText("");
                    ProgressBar progressBar = (ProgressBar)progress;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);

                    if(SpeechRecognizer.isRecognitionAvailable(drawer_new)) drawer_new.speechRecognizer.startListening(drawer_new.speechIntent);

                    else {
                        drawer_new.speechRecognizer.stopListening();
                        drawer_new.speechRecognizer.destroy();
                        drawer_new.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(drawer_new);
                        drawer_new.speechRecognizer.startListening(drawer_new.speechIntent);
                    }
                }

                else {
                    ((AppCompatImageView)icon).setBackgroundResource(R.drawable.ic_mic_idle);
                    drawer_new.isListening = false;
                    ((Typewriter)input).setVisibility(View.VISIBLE);
                    ((Typewriter)input).setText("");
                    ProgressBar progressBar = (ProgressBar)progress;
                    progressBar.setIndeterminate(false);
                    progressBar.setVisibility(View.GONE);
                    drawer_new.speechRecognizer.stopListening();
                }
                return;
            default:
                // The flag is kept in an array so its new value persists between clicks of this
                // listener.
                boolean[] visibleFlag = (boolean[])this.input;

                // True shows the icon string with the visible drawable and input type 2. False
                // shows the progress string with the hidden drawable and input type 18. Each click
                // flips the flag, and afterwards the caret is moved after the last character, e.g.
                // index 4 for "1234".
                if(visibleFlag[0]) {
                    ((TextView)layout).setText((String)icon);
                    ((TextView)layout).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                    visibleFlag[0] = false;
                    ((EditText)text).setInputType(2);
                }

                else {
                    ((TextView)layout).setText((String)progress);
                    ((TextView)layout).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                    visibleFlag[0] = true;
                    ((EditText)text).setInputType(18);
                }
                ((EditText)text).setSelection(((EditText)text).getText().toString().length());
                return;
        }
    }

    public ActionClickListener(Object target, TextView input, Object icon, Object progress, Object layout, KeyEvent.Callback text, int mode) {
        this.mode = mode;
        this.target = target;
        this.input = input;
        this.icon = icon;
        this.progress = progress;
        this.layout = layout;
        this.text = text;
    }

    /**
     * The TextView is stored in layout and the EditText in text, the slots the default branch
     * casts them from; icon and progress are the two label strings.
     */
    public ActionClickListener(MainActivity target, boolean[] input, TextView text, String icon, EditText layout, String progress) {
        mode = 3;
        this.target = target;
        this.input = input;
        this.layout = text;
        this.icon = icon;
        this.text = layout;
        this.progress = progress;
    }
}
