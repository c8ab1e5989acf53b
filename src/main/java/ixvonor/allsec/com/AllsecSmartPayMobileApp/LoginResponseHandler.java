/*
 * Receives the server replies of the login flow for MainActivity and acts on them by the mode
 * fixed at construction. Modes 0 to 2 pass the reply to MainActivity.handleLoginResponse. Mode 3
 * parses the login result and stores the user's profile, theme and URLs in the encrypted "mypre"
 * preferences. It then routes by redirectScreen to the home drawer, password change, web app or
 * agreement screen, or back to the captcha or password step. Mode 4 shows a dialog for each result
 * message of a "200" reply, and any other mode stores company configuration and may open the PIN
 * dialog. State moves through the activity's fields and the preference stores.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;
import common.AppConstants;
import common.SessionManager;
import dashboard.AlertOkListener;
import app.boxes.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements ResponseListener2 {
    /**
     * Chooses the branch in both callbacks; values above 4 take the default branch, which is the
     * company configuration step in onResponse.
     */
    public final int mode;
    public final MainActivity activity;
    public LoginResponseHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String errorCode, String message) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        String sessionKey;
        String theme;
        switch (this.mode) {
            case 0:
                MainActivity activity1 = this.activity;
                MainActivity.handleLoginResponse(activity1, response);
                break;
            case 1:
                MainActivity activity2 = this.activity;
                MainActivity.handleLoginResponse(activity2, response);
                break;
            case 2:
                MainActivity activity3 = this.activity;
                MainActivity.handleLoginResponse(activity3, response);
                break;
            case 3: {
                activity.captchaLayout.setVisibility(View.GONE);
                // Re-parsing from toString gives an independent object, and every read in this
                // branch goes to that copy.
                JSONObject responseObject = new JSONObject(response.toString());
                String responseCode = responseObject.getString("responseCode").trim();
                String responseMessage = responseObject.getString("responseMessage").trim();
                String companyId = responseObject.getString("companyId").trim();
                String pageName = responseObject.getString("redirectScreen").trim();
                String employeeId = responseObject.getString("employeeId").trim();
                String mobileUserId = responseObject.getString("mobileUserId").trim();
                String mobileUserName = responseObject.getString("mobileUserName").trim();
                sessionKey = JsonFieldHelper.getTrimmedString(responseObject, "clientLogo", "payslipConfig", "sessionKey");
                String companyCode = responseObject.getString("s_COMPANY_CODE").trim();
                String positionTitle = responseObject.getString("positionTitle").trim();
                String department = responseObject.getString("department").trim();
                String location = responseObject.getString("location").trim();
                theme = responseObject.getString("theme").trim();
                String s_EMPLOYEE_CODE = responseObject.getString("employeeCode").trim();
                String dataPrivacy = responseObject.getString("dataPrivacy").trim();
                String termsOfUse = responseObject.getString("termsOfUse").trim();
                String acknowledgemenT_LEVEL = responseObject.getString("acknowledgemenT_LEVEL").trim();
                String acknowledgemenT_SHORTCODE = responseObject.getString("acknowledgemenT_SHORTCODE").trim();
                String checkboX_TEXT = responseObject.getString("checkboX_TEXT").trim();
                String declinE_MSG = responseObject.getString("declinE_MSG").trim();
                String validatioN_MSG = responseObject.getString("validatioN_MSG").trim();
                String agreementS_ACCEPTED = responseObject.getString("agreementS_ACCEPTED").trim();
                String alloW_NOTIFICATON = responseObject.getString("alloW_NOTIFICATON").trim();
                String neW_TOKEN = responseObject.getString("neW_TOKEN").trim();
                String darK_THEME = responseObject.getString("darK_THEME").trim();
                String rootURL;
                String loginURL;
                String logoutURL;
                // The three URLs are read only when rootURL is present, and loginURL and logoutURL
                // are then required too; without rootURL all three become empty strings.
                if (responseObject.has("rootURL")) {
                    rootURL = responseObject.getString("rootURL").trim();
                    loginURL = responseObject.getString("loginURL").trim();
                    logoutURL = responseObject.getString("logoutURL").trim();
                } else {
                    rootURL = "";
                    loginURL = "";
                    logoutURL = "";
                }

                // getString turns a JSON null into the text "null", so such fields get defaults:
                // empty strings for texts and URLs, "N" for agreementS_ACCEPTED and "I" for
                // darK_THEME.
                if (s_EMPLOYEE_CODE.equals("null")) {
                    s_EMPLOYEE_CODE = "";
                }

                if (!dataPrivacy.equals("null")) {
                }

                if (!termsOfUse.equals("null")) {
                }

                if (acknowledgemenT_LEVEL.equals("null")) {
                    acknowledgemenT_LEVEL = "";
                }

                if (checkboX_TEXT.equals("null")) {
                    checkboX_TEXT = "";
                }

                if (declinE_MSG.equals("null")) {
                    declinE_MSG = "";
                }

                if (validatioN_MSG.equals("null")) {
                    validatioN_MSG = "";
                }

                // Treating a null agreement flag as "N" sends the user down the not-accepted
                // routes below, unless redirectScreen names Home, a password change or the web
                // app.
                if (agreementS_ACCEPTED.equals("null")) {
                    agreementS_ACCEPTED = "N";
                }

                if (darK_THEME.equals("null")) {
                    darK_THEME = "I";
                }

                if (rootURL.equals("null")) {
                    rootURL = "";
                }

                if (loginURL.equals("null")) {
                    loginURL = "";
                }

                if (logoutURL.equals("null")) {
                    logoutURL = "";
                }

                // A locally stored enableNotification of "N", also the default when the key is
                // absent, overrides the server's alloW_NOTIFICATON.
                SharedPreferences prefs = AppUtils.getEncryptedPrefs(activity, "mypre");
                String enableNotification = prefs.getString("enableNotification", "N");
                if (enableNotification.equals("N")) {
                    alloW_NOTIFICATON = "N";
                }

                // All profile fields go into one editor, so they are written together with the
                // design version chosen below.
                SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(activity, "mypre").edit();
                editor.putString("mobileUserName", mobileUserName);
                editor.putString("sessionKey", sessionKey);
                editor.putString("companyId", companyId);
                editor.putString("employeeId", employeeId);
                editor.putString("employeeCode", s_EMPLOYEE_CODE);
                editor.putString("mobileUserId", mobileUserId);
                editor.putString("COMPANYCODE", companyCode);
                editor.putString("positionTitle", positionTitle);
                editor.putString("department", department);
                editor.putString("location", location);
                editor.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
                editor.putString("neW_TOKEN", neW_TOKEN);
                editor.putString("theme", theme);
                editor.putString("darK_THEME", darK_THEME);

                editor.putString("rootURL", rootURL);
                editor.putString("loginURL", loginURL);
                editor.putString("logoutURL", logoutURL);
                String theme2;
                // Maps the server theme to a design version. THEME1 to THEME9 keep design "V", and
                // THEME_N1 to THEME_N9 get "V1" and are renamed to the matching THEMEn; for
                // example THEME_N3 becomes THEME3 with "V1". Any other name keeps its text and
                // gets "V".
                if (!theme.equals("THEME1") && !theme.equals("THEME2") && !theme.equals("THEME3") && !theme.equals("THEME4") && !theme.equals("THEME5") && !theme.equals("THEME6") && !theme.equals("THEME7") && !theme.equals("THEME8")) {
                    theme2 = "V";
                    if (theme.equals("THEME9")) {
                        theme2 = "V";
                    } else if (theme.equals("THEME_N1")) {
                        theme2 = "V1";
                        theme = "THEME1";
                    } else if (theme.equals("THEME_N2")) {
                        theme2 = "V1";
                        theme = "THEME2";
                    } else if (theme.equals("THEME_N3")) {
                        theme2 = "V1";
                        theme = "THEME3";
                    } else if (theme.equals("THEME_N4")) {
                        theme2 = "V1";
                        theme = "THEME4";
                    } else if (theme.equals("THEME_N5")) {
                        theme2 = "V1";
                        theme = "THEME5";
                    } else if (theme.equals("THEME_N6")) {
                        theme2 = "V1";
                        theme = "THEME6";
                    } else if (theme.equals("THEME_N7")) {
                        theme2 = "V1";
                        theme = "THEME7";
                    } else if (theme.equals("THEME_N8")) {
                        theme2 = "V1";
                        theme = "THEME8";
                    } else if (theme.equals("THEME_N9")) {
                        theme2 = "V1";
                        theme = "THEME9";
                    }
                } else {
                    theme2 = "V";
                }

                editor.putString("app_design_version", theme2);
                editor.putString("hasnonmandatoryalert", "true");
                editor.apply();
                editor.commit();
                // The raw server theme was already put under "theme" above, so for THEME_N3 with
                // dark flag "A" the prefs keep "THEME_N3", while saveTheme below receives
                // "DARKTHEME".
                if (darK_THEME.equals("A")) {
                    theme = "DARKTHEME";
                }

                // Home route: stores the session user name, also saves it as "username" when the
                // remember box is checked, starts a new login session, then opens the drawer
                // matching the design version with the user id as the "user" extra.
                if (pageName.equals("Home")) {
                    Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    String username = activity.userId;
                    AppUtils.getEncryptedPrefs(activity, "mypre").edit().putString("sessionusername", username).apply();
                    AppUtils.saveTheme(activity, theme);
                    // Fetched from the layout here so the box's current check state is the one
                    // read.
                    activity.rememberUserCheckBox = (CheckBox) activity.findViewById(R.id.rememberuserid);
                    if (activity.rememberUserCheckBox.isChecked()) {
                        username = activity.userId;
                        AppUtils.getEncryptedPrefs(activity, "mypre").edit().putString("username", username).putString("sessionusername", username).apply();
                    }

                    if (activity.sessionManager.isLoggedIn()) {
                        // clear the previous session and return to the login screen
                        SessionManager session = activity.sessionManager;
                        SharedPreferences.Editor sessionEditor = session.editor;
                        sessionEditor.clear();
                        sessionEditor.apply();
                        sessionEditor.commit();
                        Context context = session.context;
                        Intent loginIntent = new Intent(context, MainActivity.class);
                        // NEW_TASK lets the start work even if the session's context is not an
                        // activity, and CLEAR_TOP drops screens above an existing MainActivity.
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                    }

                    // Called after the clearing above, so the new login is recorded after the old
                    // session data is removed.
                    activity.sessionManager.createLoginSession(activity.userId);
                    AppUtils.saveTheme(activity, theme);
                    Intent intent;
                    if (theme2.equals("V1")) {
                        intent = new Intent(activity, SlidingDrawer_New_K.class);
                    } else {
                        intent = new Intent(activity, SlidingDrawer.class);
                    }

                    intent.putExtra("user", activity.userId);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (pageName.equals("ChangePassword") || pageName.equals("WebView-ChangePassword")) {
                    Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    // prefs is the same "mypre" store, so companyId is written again there before
                    // the password screen starts.
                    SharedPreferences.Editor editor2 = prefs.edit();
                    editor2.putString("companyId", companyId);
                    editor2.apply();
                    editor2.commit();
                    Intent intent = new Intent(activity.getApplicationContext(), ChangePasswordKActivity.class);
                    intent.putExtra("changepassword_web", pageName.equals("WebView-ChangePassword") ? "yes" : "no");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (pageName.equals("WEB_VIEW")) {
                    Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    // Web-app login keeps its data in the separate "PERSISTANT_LOGIN" store; the
                    // persistentLoginKey flag is set to "true" only when the remember box is
                    // checked.
                    SharedPreferences.Editor persistentEditor = AppUtils.getEncryptedPrefs(activity, "PERSISTANT_LOGIN").edit();
                    if (activity.rememberUserCheckBox.isChecked()) {
                        persistentEditor.putString(activity.persistentLoginKey, "true");
                    }

                    persistentEditor.putString("employeeCode", s_EMPLOYEE_CODE);
                    persistentEditor.putString("mobileUserId", mobileUserId);
                    persistentEditor.apply();
                    persistentEditor.commit();
                    activity.startActivity(new Intent(activity.getApplicationContext(), PWAActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (!agreementS_ACCEPTED.equals("N")) {
                    if (responseCode.equals("102")) {
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        activity.captchaLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (responseCode.equals("306")) {
                            return;
                        }

                        activity.captchaLayout.setVisibility(View.VISIBLE);
                        activity.captchaView.regenerate();
                        activity.captchaInput.setText("");
                    }

                    return;
                } else if (pageName.equals("")) {
                    if (responseCode.equals("105")) {
                        activity.showPasswordStep(prefs.getString("rememberPassword_flag", "N"));
                        activity.captchaLayout.setVisibility(View.GONE);
                        activity.captchaView.regenerate();
                        activity.captchaInput.setText("");
                    }

                    return;
                } else {
                    // Any other page with agreements not accepted opens Agrement_Activity, with
                    // the page name and the acknowledgement fields, defaulted above, in the
                    // extras.
                    AppUtils.saveTheme(activity, theme);
                    Intent intent = new Intent(activity.getApplicationContext(), Agrement_Activity.class);

                    Bundle data = ScreenSteps.bundleOfStrings("from", "Login", "page", pageName);
                    data.putString("acknowledgemenT_SHORTCODE", acknowledgemenT_SHORTCODE);
                    data.putString("acknowledgemenT_LEVEL", acknowledgemenT_LEVEL);
                    data.putString("checkboX_TEXT", checkboX_TEXT);
                    data.putString("declinE_MSG", declinE_MSG);
                    data.putString("validatioN_MSG", validatioN_MSG);
                    intent.putExtras(data);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
            }
            // Only an AuthenticationResponse code of "200" is acted on; other codes, or a "200"
            // reply without ResultMessage, return with nothing shown. Each array entry opens its
            // own alert, so three messages give three dialogs.
            case 4: {
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String responseCode = auth.getString("ResponseCode");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ResultMessage")) {
                        JSONArray jsonArray = requestDetails.getJSONArray("ResultMessage");

                        for (int loop = 0; loop < jsonArray.length(); ++loop) {
                            JSONObject jsonObject = jsonArray.getJSONObject(loop);
                            String errorMessage = jsonObject.getString("Message");

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(true);
                            builder.setMessage(errorMessage);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new AlertOkListener(27, this));
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                }

                return;
            }
            default: {
                activity.captchaLayout.setVisibility(View.GONE);
                // These reads keep no value but still require the keys, since getString throws
                // when one is missing.
                response.getString("responseCode");
                response.getString("responseMessage");
                activity.companyId = response.getString("companyId");
                String loginMethod = response.getString("loginMethod");
                response.getString("redirectScreen");
                String isInternational = response.getString("isInternational");
                String authKey = response.getString("authKey").trim();
                activity.enableNotification = response.getString("enableNotification").trim();
                activity.saveFbToken = response.getString("savE_FB_TOKEN").trim();
                String sessionTimeout;
                // A missing, "null" or "0" timeout becomes "20"; any other text, such as "15", is
                // stored as given.
                if (response.has("sessionTimeout")) {
                    sessionTimeout = response.getString("sessionTimeout");
                    if (sessionTimeout.equals("null")) {
                        sessionTimeout = "20";
                    }

                    if (sessionTimeout.equals("0")) {
                        sessionTimeout = "20";
                    }
                } else {
                    sessionTimeout = "20";
                }

                if (authKey.equals("null")) {
                    authKey = "";
                }

                activity.fingerprintAccess = JsonFieldHelper.getTrimmedString(response, "enablE_FPACC_CHECKING", "fingerPrintAccess");
                activity.sessionKey = response.getString("sessionKey").trim();
                String voiceSearch = response.getString("voiceSearch").trim();
                String serviceURL = response.getString("serviceURL").trim();
                String rememberPassword = JsonFieldHelper.getTrimmedString(response, "rememberUserId", "rememberPassword");
                String otpLogin = response.getString("otP_Login").trim();
                String pinLogin = response.getString("piN_Login").trim();
                if (voiceSearch.equals("null")) {
                    voiceSearch = "N";
                }

                if (serviceURL.equals("null")) {
                    serviceURL = "";
                }

                if (rememberPassword.equals("null")) {
                    rememberPassword = "N";
                }

                // A null PIN flag becomes "I"; only "A" opens the PIN dialog below.
                if (pinLogin.equals("null")) {
                    pinLogin = "I";
                }

                otpLogin.equals("null");
                // Config keys go to activity.appPrefs, while the timeout goes to the encrypted
                // "timepref" store. companyVerified is set only after both edits are applied.
                activity.appPrefsEditor = activity.appPrefs.edit();
                activity.appPrefsEditor.putString("loginMethod", loginMethod);
                activity.appPrefsEditor.putString("enableNotification", activity.enableNotification);
                activity.appPrefsEditor.putString("savE_FB_TOKEN", activity.saveFbToken);
                activity.appPrefsEditor.putString("client_specific_rsa_public_key", authKey);
                activity.appPrefsEditor.putString("temp_sessionKey", activity.sessionKey);
                activity.appPrefsEditor.putString("voiceSearch", voiceSearch);
                activity.appPrefsEditor.putString("serviceURL", serviceURL);
                activity.appPrefsEditor.putString("rememberPassword_flag", rememberPassword);
                activity.appPrefsEditor.apply();
                SharedPreferences.Editor timeEditor = AppUtils.getEncryptedPrefs(activity, "timepref").edit();
                timeEditor.putString("sessionTimeout", sessionTimeout);
                timeEditor.apply();
                activity.companyVerified = true;
                // An empty or null serviceURL keeps the current AppConstants.serviceUrl; any other
                // value replaces that static field for later requests.
                if (!serviceURL.equals("")) {
                    AppConstants.serviceUrl = serviceURL;
                }

                // With PIN login on, the company, the user id and isInternational are saved to
                // appPrefs before the dialog asks for the PIN.
                if (pinLogin.equals("A")) {
                    activity.appPrefsEditor = activity.appPrefs.edit();
                    activity.appPrefsEditor.putString("companyId", activity.companyId);
                    activity.appPrefsEditor.putString("mobileUserId", activity.userId);
                    activity.appPrefsEditor.putString("isInternational", isInternational);
                    activity.appPrefsEditor.apply();
                    activity.showPinDialog("pin");
                }

                return;
            }
        }
    }
}
