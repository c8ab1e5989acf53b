/*
 * Reacts to a settings switch on SettingsActivity and chooses the action by switchName. NOTIFY on
 * calls a FirebaseMessaging method with the company id and listens for its result, and NOTIFY off
 * chains a TopicSubscriptionStep onto a messaging task. SEC_PIN on opens a PIN dialog checked by
 * PinSubmitListener. FINGER_PRINT on shows the container and then either opens a FingerprintDialog
 * wired to SettingsActionCallback or explains why it cannot and unchecks the switch. Any other
 * name sends module "A" when checked; when unchecked, every name except NOTIFY sends module "I".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.KeyguardManager;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.FieldWatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import auth.AuthSession;
import app.dialog.FingerprintDialog;
import app.network.ResponseDispatcher;
import callbacks.PermissionResultCallback;
import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.PendingTask;
import auth.AuthSession;
import app.dratania.listeners.DrawableTouchListener;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final LinearLayout container;
    public final String pinLabel;
    public final String pinLength;
    public final String settingKey;
    public final Switch switchView;
    public final String switchName;

    public SettingsSwitchListener(SettingsActivity activity, String switchName,
                           String settingKey, LinearLayout container,
                           Switch switchView, String pinLabel, String identifier,
                           String pinLength, String fingerPrint) {
        this.activity = activity;
        this.switchName = switchName;
        this.settingKey = settingKey;
        this.container = container;
        this.switchView = switchView;
        this.pinLabel = pinLabel;
        this.pinLength = pinLength;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String company = activity.companyId;
            if (switchName.equals("NOTIFY")) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = company;
                messaging.j(topic).addListener(new PermissionResultCallback(8, this));
            } else if (!switchName.equals("FINGER_PRINT")) {
                // Names other than FINGER_PRINT land here: SEC_PIN gets the dialog, and anything
                // else sends the enable update at once.
                if (switchName.equals("SEC_PIN")) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.set_securitypin, null);
                    TextInputLayout maskedEditText = dialogView.findViewById(R.id.pinLayout);
                    TextInputEditText edt_maskedit = dialogView.findViewById(R.id.etPin);
                    String maxLength = pinLength;
                    // pinLength is parsed here, again for the filter and again in
                    // PinSubmitListener. A non-numeric value throws NumberFormatException before
                    // the dialog appears.
                    maskedEditText.setCounterMaxLength(Integer.parseInt(maxLength));
                    String hint = pinLabel;
                    maskedEditText.setHint(hint);
                    // The LengthFilter stops typing past the maximum. With "4" the field holds at
                    // most four characters, and PinSubmitListener accepts exactly four.
                    InputFilter[] filterArray = new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))};
                    edt_maskedit.setFilters(filterArray);
                    // Variant 0 masks the PIN as it is typed.
                    edt_maskedit.setTransformationMethod(new MaskingTransformation(0));
                    Boolean[] isClick = new Boolean[]{true};
                    edt_maskedit.addTextChangedListener(new FieldWatcher(activity, maskedEditText, 2));
                    edt_maskedit.setOnTouchListener(new DrawableTouchListener(activity, edt_maskedit, isClick, 2));
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setCancelable(false);
                    // This OK handler is replaced after show(). The replacement keeps the dialog
                    // open on a wrong-length PIN until PinSubmitListener dismisses it.
                    alertDialogBuilder.setPositiveButton("OK", new DialogClickHandler(5, activity));
                    // Cancel dismisses the dialog and unchecks the switch.
                    alertDialogBuilder.setNegativeButton("Cancel", new SwitchUncheckListener(switchView, 1));
                    androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                    try {
                        dialog.show();
                        dialog.setCancelable(false);
                        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PinSubmitListener(activity, edt_maskedit, maxLength, maskedEditText, hint, settingKey, switchName, dialog));
                    } catch (WindowManager.BadTokenException e) {
                        // If the window is gone, the exception is printed and the switch stays
                        // checked with no dialog shown.
                        e.printStackTrace();
                    }
                } else {
                    // Module "A" marks an enable; the last argument is empty because no PIN goes
                    // with it.
                    String settingsModule = "A";
                    String settingsKey = settingKey;
                    String settingsValue = switchName;
                    String empty = "";
                    SettingsActivity.sendSettingsUpdate(activity, settingsModule, settingsKey, settingsValue, empty);
                }
            } else {
                if (switchName.equals("FINGER_PRINT")) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
                // Decides between the authentication dialog and the diagnostic messages below.
                boolean available = AuthSession.canAuthenticate(activity);
                if (available) {
                    FingerprintDialog dialog = new FingerprintDialog(activity);
                    dialog.builder.setTitle("Authenticate");
                    dialog.builder.setCancelable(false);
                    AuthSession authSession = dialog.cancelSignal;
                    if (authSession != null) {
                        // If cancelSignal is null, mode is left as it was.
                        authSession.mode = 3;
                    }
                    dialog.builder.setNegativeButton("Cancel", new SwitchUncheckListener(switchView, 0));
                    // Success sends the enable update and failure unchecks the switch; Cancel
                    // unchecks it through SwitchUncheckListener.
                    dialog.listener = new SettingsActionCallback(this.activity, this.switchView, this.settingKey, this.switchName);
                    dialog.show();
                } else {
                    // The checks run in order: hardware, then lock-screen security, then enrolled
                    // fingerprints. The first one that fails picks the message.
                    FingerprintManagerCompat fingerPrintManagerCompat = FingerprintManagerCompat.from(activity);
                    boolean hardwareDetected = fingerPrintManagerCompat.isHardwareDetected();
                    Object systemService = activity.getSystemService("keyguard");
                    KeyguardManager keyguardManager = (KeyguardManager) systemService;
                    boolean isKeyguardSecure;
                    if (keyguardManager != null) {
                        isKeyguardSecure = keyguardManager.isKeyguardSecure();
                    } else {
                        // A missing KeyguardManager counts as secure, so the check moves on to
                        // enrolled fingerprints.
                        isKeyguardSecure = true;
                    }
                    boolean hasFingerprints = fingerPrintManagerCompat.hasEnrolledFingerprints();
                    String message;
                    if (!hardwareDetected) {
                        message = "Your device doesn't support fingerprint authentication";
                    } else if (!isKeyguardSecure) {
                        message = "Please enable lockscreen security in your device's Settings";
                    } else {
                        // With hardware, a secure lock screen and fingerprints enrolled, the
                        // method returns with the switch still checked and no dialog or update.
                        if (hasFingerprints) {
                            return;
                        }
                        message = "No fingerprint configured. Please register at least one fingerprint in your device's Settings";
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    // If switchView carries this listener, unchecking it re-enters
                    // onCheckedChanged with isChecked false, which hides the container and sends
                    // module "I".
                    switchView.setChecked(false);
                }
            }
        } else if (switchName.equals("NOTIFY")) {
            // Builds the task chain by hand. A ContinuationListener on the default executor,
            // carrying the TopicSubscriptionStep and resultTask, is enqueued on the messaging
            // task's listener queue, and notifyListeners is called on that task. The outcome is
            // watched on resultTask by a ResponseDispatcher.
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String topicName = activity.companyId;
            com.google.firebase.messaging.TopicSubscriptionStep requestPayload = new com.google.firebase.messaging.TopicSubscriptionStep(topicName, 1);
            PendingTask topicsTask = messaging.i;
            java.util.concurrent.Executor executor = ExecutorHolder.defaultExecutor;
            PendingTask resultTask = new PendingTask();
            ContinuationListener continuation = new ContinuationListener(executor, requestPayload, resultTask);
            topicsTask.listenerQueue.enqueue(continuation);
            topicsTask.notifyListeners();
            resultTask.addListener(new ResponseDispatcher(8, this));
        } else {
            // Turning fingerprint off hides its container before the disable update is sent.
            if (switchName.equals("FINGER_PRINT")) {
                container.setVisibility(View.GONE);
            }
            // Module "I" marks a disable, in contrast to "A" for an enable.
            String settingsModule = "I";
            String settingsKey = settingKey;
            String settingsValue = switchName;
            String empty = "";
            SettingsActivity.sendSettingsUpdate(activity, settingsModule, settingsKey, settingsValue, empty);
        }
    }
}
