/*
 * Handles the reply to a JSON configuration request made for MainActivity. An error shows its
 * message as a long toast. A response is walked element by element: several keys are saved into
 * the activity's shared preferences, a shared LeaveDateResponseHandler instance is created if none
 * exists, and the element's "mode" string decides what follows. Mode 0 wires
 * MarketRedirectClickListener to the version dialog and sends "N" to requestLogin. Any other mode
 * wires UpdateClickListener and, for "N", re-reads encrypted preferences to pick a remembered-user
 * login path, writing directly into the activity's fields and views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;
import app.leave.util.LeaveDateResponseHandler;
import app.callback.JsonResponseCallback;
import common.AppConstants;

public class ConfigResponseListener implements JsonResponseCallback {
    /**
     * Chooses the branch in onError and onResponse: 0 takes the first case, and every other value
     * takes the default.
     */
    public final int mode;

    /**
     * The activity whose appPrefsEditor, translations map, login views and login methods are used
     * directly by onResponse.
     */
    public final MainActivity activity;

    public ConfigResponseListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(String message, String method) {
        switch (mode) {
            case 0: {
                Context context = activity.getApplicationContext();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                Context context = activity.getApplicationContext();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONArray response) throws JSONException {
        switch (mode) {
            case 0: {
                JSONObject data;
                for (int i = 0; i < response.length(); i++) {
                    data = response.getJSONObject(i);
                    String version = data.getString("version");
                    String forceActivity = data.getString("mode");
                    String message = data.getString("message");
                    final String commonRSAPublicKey = data.getString("authKey");
                    final String gogolePlacesAPIKey = data.getString("gMaps");
                    final String safetyNetKeyTxt = data.getString("safetyNet");
                    final String sslKey = data.getString("sslKey");
                    final String fsslKey = data.getString("fsslKey");
                    final String rootURL = data.getString("rootURL");
                    // Literal backslash-n pairs in the text become real line breaks, so
                    // "Line1\nLine2" as sent is shown on two lines.
                    final String failerAlert = data.getString("failureAlert").replace("\\n", "\n");
                    final String certificateExpired = data.getString("certificateExpired");
                    JSONArray pinningConfig = data.getJSONArray("pinningConfig");

                    // Six values are saved, and pinningConfig is stored as its serialized JSON
                    // text under "ssl_confg".
                    activity.appPrefsEditor.putString("common_rsa_public_key", commonRSAPublicKey);
                    activity.appPrefsEditor.putString("gogole_places_api_key", gogolePlacesAPIKey);
                    activity.appPrefsEditor.putString("sslKey", sslKey);
                    activity.appPrefsEditor.putString("safetyNet", safetyNetKeyTxt);
                    activity.appPrefsEditor.putString("failureAlert", failerAlert);
                    activity.appPrefsEditor.putString("ssl_confg", pinningConfig.toString());
                    // apply queues an asynchronous write and commit writes synchronously, so the
                    // edits are on disk once commit returns.
                    activity.appPrefsEditor.apply();
                    activity.appPrefsEditor.commit();

                    final ArrayList<LeaveDateResponseHandler> sslProperties = new ArrayList<LeaveDateResponseHandler>();
                    // Every pinning entry must carry string keys sslKey, fsslKey and rootURL, or
                    // JSONException is thrown.
                    for (int j = 0; j < pinningConfig.length(); j++) {
                        LeaveDateResponseHandler leaveDateResponseHandler;
                        JSONObject details = pinningConfig.getJSONObject(j);
                        final String ssl = details.getString("sslKey");
                        final String fssl = details.getString("fsslKey");
                        final String rootUrl = details.getString("rootURL");
                        leaveDateResponseHandler = new LeaveDateResponseHandler();
                        sslProperties.add(leaveDateResponseHandler);

                    }
                    // Create the shared instance on first use
                    if (LeaveDateResponseHandler.instance == null) {
                        // The null check keeps an instance that already exists across later
                        // responses and elements.
                        LeaveDateResponseHandler sslPropetiesHelper = new LeaveDateResponseHandler();
                        new ArrayList<>();
                        LeaveDateResponseHandler.instance = sslPropetiesHelper;
                    }
                    boolean forceUpdate = false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(activity.translations.get("version_alert"));
                    // With forceUpdate false the dialog can't be cancelled by back or an outside
                    // touch, so the user has to press one of its buttons.
                    alertDialogBuilder.setCancelable(forceUpdate);
                    alertDialogBuilder.setMessage(message);
                    // "M" shows only the update button, "O" shows update and continue, and "N"
                    // shows no dialog. Any other mode string leaves the built dialog unshown. The
                    // listener index (0, 1 or 2) tells the listener which button it is serving.
                    if (forceActivity.equals("M")) {
                        alertDialogBuilder.setPositiveButton(activity.translations.get("update"), new MarketRedirectClickListener(this, 0));
                        alertDialogBuilder.create().show();
                    } else if (forceActivity.equals("O")) {
                        alertDialogBuilder.setPositiveButton(activity.translations.get("update"), new MarketRedirectClickListener(this, 1));
                        alertDialogBuilder.setNegativeButton(activity.translations.get("continue_txt"), new MarketRedirectClickListener(this, 2));
                        alertDialogBuilder.create().show();
                    } else if (forceActivity.equals("N")) {
                        activity.requestLogin("Persistent");
                    }

                }
                break;
            }
            default:
                for (int i = 0; i < response.length(); i++) {
                    JSONObject data;
                    data = response.getJSONObject(i);
                    String version = data.getString("version");
                    String forceActivity = data.getString("mode");
                    String message = data.getString("message");
                    final String commonRSAPublicKey = data.getString("authKey");
                    final String gogolePlacesAPIKey = data.getString("gMaps");
                    final String safetyNetKeyTxt = data.getString("safetyNet");
                    final String sslKey = data.getString("sslKey");
                    final String fsslKey = data.getString("fsslKey");
                    final String rootURL = data.getString("rootURL");
                    final String failerAlert = data.getString("failureAlert").replace("\\n", "\n");
                    final String certificateExpired = data.getString("certificateExpired");
                    JSONArray pinningConfig = data.getJSONArray("pinningConfig");

                    activity.appPrefsEditor.putString("common_rsa_public_key", commonRSAPublicKey);
                    activity.appPrefsEditor.putString("gogole_places_api_key", gogolePlacesAPIKey);
                    activity.appPrefsEditor.putString("sslKey", sslKey);
                    activity.appPrefsEditor.putString("safetyNet", safetyNetKeyTxt);
                    activity.appPrefsEditor.putString("failureAlert", failerAlert);
                    activity.appPrefsEditor.putString("ssl_confg", pinningConfig.toString());
                    activity.appPrefsEditor.apply();
                    activity.appPrefsEditor.commit();

                    final ArrayList<LeaveDateResponseHandler> sslProperties = new ArrayList<LeaveDateResponseHandler>();
                    for (int j = 0; j < pinningConfig.length(); j++) {
                        LeaveDateResponseHandler leaveDateResponseHandler;
                        JSONObject details = pinningConfig.getJSONObject(j);
                        final String ssl = details.getString("sslKey");
                        final String fssl = details.getString("fsslKey");
                        final String rootUrl = details.getString("rootURL");
                        leaveDateResponseHandler = new LeaveDateResponseHandler();
                        sslProperties.add(leaveDateResponseHandler);

                    }
                    // Create the shared instance on first use
                    if (LeaveDateResponseHandler.instance == null) {
                        LeaveDateResponseHandler sslPropetiesHelper = new LeaveDateResponseHandler();
                        new ArrayList<>();
                        LeaveDateResponseHandler.instance = sslPropetiesHelper;
                    }
                    boolean forceUpdate = false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(activity.translations.get("version_alert"));
                    alertDialogBuilder.setCancelable(forceUpdate);
                    alertDialogBuilder.setMessage(message);
                    // Same dialog as the first branch, but with UpdateClickListener. Index 2 on
                    // the continue button matches no case in UpdateClickListener.onClick, so
                    // pressing it just lets the dialog close.
                    if (forceActivity.equals("M")) {
                        alertDialogBuilder.setPositiveButton(activity.translations.get("update"), new UpdateClickListener(this, 0));
                        alertDialogBuilder.create().show();
                    } else if (forceActivity.equals("O")) {
                        alertDialogBuilder.setPositiveButton(activity.translations.get("update"), new UpdateClickListener(this, 1));
                        alertDialogBuilder.setNegativeButton(activity.translations.get("continue_txt"), new UpdateClickListener(this, 2));
                        alertDialogBuilder.create().show();
                    } else if (forceActivity.equals("N")) {
                        // Both encrypted preference files are reopened before reading, so the flag
                        // and the persistent-login values come from what is stored now. The flag
                        // is kept as the text "true" or "false" and defaults to "false".
                        activity.appPrefs = AppUtils.getEncryptedPrefs(activity, "mypre");
                        MainActivity.persistentLoginPrefs = AppUtils.getEncryptedPrefs(activity, "PERSISTANT_LOGIN");
                        activity.rememberUserFlag = activity.appPrefs.getString("checkingval", "false");
                        // Unless the flag is exactly "true", nothing further happens for this
                        // element.
                        if (activity.rememberUserFlag.equals("true")) {
                            try {
                                // Any exception in this block is caught below and only printed,
                                // including a failed decryption or package lookup. The views may
                                // already have been changed by then.
                                String decryptedUser = AppUtils.decryptAes(activity.encryptionKey, activity.rememberedUserId);


                                activity.userIdInput.setText(decryptedUser);
                                activity.userIdInput.setEnabled(false);
                                activity.rememberUserCheckBox.setChecked(true);


                                String persstData = MainActivity.persistentLoginPrefs.getString(activity.persistentLoginKey, "");
                                String persistentId = MainActivity.persistentLoginPrefs.getString("mobileUserId", "");
                                String url = MainActivity.persistentLoginPrefs.getString("serviceURL", "");

                                // An empty stored URL leaves the current base address in place. A
                                // non-empty one replaces the global AppConstants.baseUrl for every
                                // later request.
                                if (!url.equals("")) {

                                    AppConstants.baseUrl = url;
                                }
                                // Defaults to "N" when the key is absent, which steers toward the
                                // first branch below.
                                String persistantLoginKey = activity.appPrefs.getString("persistentLogin", "N");

                                MainActivity.persistentLoginPrefs = AppUtils.getEncryptedPrefs(activity, "PERSISTANT_LOGIN");


                                activity.userIdInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.browseicon_bot, 0);
                                // The checkbox was just checked, so the outcome rests on three
                                // values: the persisted flag, a stored id equal to the decrypted
                                // user, and persistentLogin. "N" registers the notification token,
                                // and "Y" runs the version check. Anything else calls
                                // requestLoginWithoutOtp only when pinEnabled is "A".
                                if (activity.rememberUserCheckBox.isChecked() && persstData.equals("true") && persistentId.equals(decryptedUser) && persistantLoginKey.equals("N")) {
                                    activity.registerNotificationToken(activity.userId);

                                } else if (activity.rememberUserCheckBox.isChecked() && persstData.equals("true") && persistentId.equals(decryptedUser) && persistantLoginKey.equals("Y")) {
                                    // getPackageInfo can throw if the package isn't found, and the
                                    // catch below absorbs that.
                                    String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                                    activity.checkVersionForUpdate(versionName);
                                } else {
                                    if (activity.pinEnabled.equals("A")) {
                                        activity.requestLoginWithoutOtp();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;

        }
    }
}
