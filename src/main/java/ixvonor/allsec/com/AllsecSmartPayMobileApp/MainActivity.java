/*
 * Runs the sign-in screen and the steps of a login. onCreate must run first: it sets up appPrefs
 * and appPrefsEditor, finds the views, loads the labels from the language database, checks the
 * device, and then, depending on the intent extras, starts either an SSO login or a version check.
 * The request methods build JSON bodies and post them through ApiClient. Each request passes a
 * response object built with this activity and a mode number, and those objects call back into the
 * public fields and methods here. handleLoginResponse turns a server reply into "mypre" preference
 * entries, a theme, and the next screen, or it shows a message and the captcha again. State is
 * shared through the public fields, through the "mypre" store (the same store as appPrefs), and
 * through the "PERSISTANT_LOGIN" store.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.CaptchaImageView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import app.actions.ItemClickListener;
import app.db.languages.LanguageDbHelper;
import app.employee.FieldsModel;
import app.errors.Base64Decoder;
import app.insurance.response.ButtonClickListener;
import app.leave.callbacks2.ActionClickListener;
import app.leave.callbacks2.ActionClickListener2;
import app.trf.attachment.TrfDialogClickListener;
import app.dialog.FingerprintDialog;
import app.network2.ApiClient;
import app.boxes.AppUtils;
import common.AppConstants;
import common.BaseActivity;
import common.SessionManager;
import auth.AuthSession;

import androidx.lifecycle.JsonFieldHelper;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view references, the in-progress login values and the preference handles are public fields
 * so that the listeners, dialogs and response handlers, each built with this activity, can read
 * and change the form between requests.
 */
public class MainActivity extends BaseActivity {
    /**
     * Stays null until showPinDialog runs. Every branch of handleLoginResponse that leaves this
     * screen dismisses it first when it is set, so the PIN or OTP dialog does not stay behind its
     * window.
     */
    public AlertDialog pinDialog;
    public String pendingUserId = "";
    public String pendingPassword = "";
    public String pendingCompanyId = "";
    public String pendingCode = "";
    /**
     * showPinDialog sets this to true. handleLoginResponse reads it to keep the captcha hidden
     * after a failed attempt while PIN or OTP entry is in progress.
     */
    public boolean pinDialogShowing = false;
    public EditText userIdInput, passwordInput;
    public LinearLayout captchaLayout;
    /**
     * userId holds the text last read from the user id box, or the SSO token on the SSO path.
     * rememberUserFlag and rememberPasswordFlag hold the stored strings "true" or "false".
     * pinEnabled defaults to "I" when nothing is stored.
     */
    public String userId, password, rememberUserFlag, rememberPasswordFlag, rememberedUserId, companyId, pinEnabled;
    public CheckBox rememberUserCheckBox, rememberPasswordCheckBox;
    public TextInputLayout passwordLayout, extraInputLayout, userIdLayout;
    public TextView forgotPasswordText, signUpText, helpText, footerText;
    /**
     * Reassigned in every onCreate. Because it is static, all instances share the last store that
     * was assigned.
     */
    public static SharedPreferences persistentLoginPrefs;
    public TextView welcomeText,subtitleText;
    public Button loginButton;
    public Boolean enabledFlag = true;
    /**
     * Preference key in the "PERSISTANT_LOGIN" store. A login that succeeds with remember-user
     * checked writes "true" here, and onCreate skips clearSavedSession when it reads "true".
     */
    public final String persistentLoginKey = "persistint_login_key";
    public SessionManager sessionManager;
    /**
     * When true, clearSavedSession keeps the whole "mypre" store even though remember-user is off.
     */
    public boolean keepSessionData = false;
    public LanguageDbHelper languageDbHelper;
    /**
     * The language keys requested from the database. Their order must match the views list built
     * in onCreate. After onCreate it keeps only the keys that had no client-specific row, so do
     * not treat it later as the full key list.
     */
    public final ArrayList <String> languageKeys = new ArrayList<String>();
    /**
     * Maps a key to the text shown in toasts, dialogs and button labels. It starts with the string
     * resources, and onCreate overwrites an entry with the database text for any key whose slot in
     * the views list is an untagged placeholder.
     */
    public final HashMap<String, String> translations = new HashMap<String, String>();
    public SharedPreferences.Editor persistentLoginEditor,appPrefsEditor;
    public EditText captchaInput;
    public CaptchaImageView captchaView;
    /**
     * Request code that onRequestPermissionsResult matches before it retries loginWithPassword.
     */
    private static final int REQUEST_READ_PHONE_STATE= 101;
    public SharedPreferences appPrefs;

    public ImageView passwordVisibilityIcon;
    /**
     * requestLogin and loginWithPassword pass it to AppUtils.encrypt to produce "remUserid", and
     * onCreate passes it to AppUtils.decrypt, so every one of these uses must keep the same value.
     */
    public final String encryptionKey = "wxyza"; // the key RegistrationCodeActivity and the settings read the remembered user id with

    /**
     * Despite the name, it is filled with Settings.Secure.ANDROID_ID, and only when the stored
     * "enablE_IMEI_NO" flag is "Y".
     */
    public String imeiNumber = "";
    public String enableNotification, saveFbToken, fingerprintAccess, sessionKey;
    public boolean companyVerified;

    /**
     * Handles the JSON reply to a login request and chooses the next screen from redirectScreen.
     * "Home" saves the profile and opens the drawer screen. The change-password values open the
     * change-password screen. "WEB_VIEW" opens the web app screen. "login" shows a dialog. Any
     * other value either shows an error toast with the captcha or, when agreements are still
     * pending, opens the agreement screen. Every key read with getString must be present, or a
     * JSONException leaves the method early with the captcha already hidden.
     */
    public static void handleLoginResponse(MainActivity activity, JSONObject response) throws JSONException {


        // The captcha is hidden first. The failure branches further down show it again only for
        // particular response codes.
        activity.captchaLayout.setVisibility(View.GONE);

        // Works on a parsed copy of the reply, so the caller's object is never changed.
        JSONObject jResults = new JSONObject(response.toString());
        String responseCode = jResults.getString("responseCode").trim();
        String responseMessage = jResults.getString("responseMessage").trim();
        String companyId = jResults.getString("companyId").trim();
        String redirectScreen = jResults.getString("redirectScreen").trim();
        String employeeId = jResults.getString("employeeId").trim();
        String mobileUserId = jResults.getString("mobileUserId").trim();
        String mobileUserName = jResults.getString("mobileUserName").trim();

        String sessionKey = JsonFieldHelper.getTrimmedString(jResults,"clientLogo","payslipConfig","sessionKey");

        String company_code = jResults.getString("s_COMPANY_CODE").trim();
        String position_title = jResults.getString("positionTitle").trim();
        String department = jResults.getString("department").trim();
        String location = jResults.getString("location").trim();
        String theme = jResults.getString("theme").trim();
        String employeeCode = jResults.getString("employeeCode").trim();
        String dataPrivacy = jResults.getString("dataPrivacy").trim();
        String termsOfUse = jResults.getString("termsOfUse").trim();
        String acknowledgemenT_LEVEL = jResults.getString("acknowledgemenT_LEVEL").trim();
        String acknowledgemenT_SHORTCODE = jResults.getString("acknowledgemenT_SHORTCODE").trim();
        String checkboX_TEXT = jResults.getString("checkboX_TEXT").trim();
        String declinE_MSG = jResults.getString("declinE_MSG").trim();
        String validatioN_MSG = jResults.getString("validatioN_MSG").trim();
        String agreementS_ACCEPTED = jResults.getString("agreementS_ACCEPTED").trim();
        String alloW_NOTIFICATON = jResults.getString("alloW_NOTIFICATON").trim();
        String neW_TOKEN= jResults.getString("neW_TOKEN").trim();
        String darK_THEME= jResults.getString("darK_THEME").trim();

        // Optional fields default to the empty string when they are absent. Once rootURL is
        // present, loginURL and logoutURL become required as well, and a missing one throws a
        // JSONException.
        String rootURL= "";
        String loginURL= "";
        String logoutURL= "";
        String mlCode = "";
        String accessTag = "";

        if(jResults.has("rootURL")) {
            rootURL = jResults.getString("rootURL").trim();
            loginURL = jResults.getString("loginURL").trim();
            logoutURL = jResults.getString("logoutURL").trim();
        }
        if(jResults.has("mL_CODE")) {mlCode = jResults.getString("mL_CODE").trim();}
        if(jResults.has("accessTag")) {accessTag = jResults.getString("accessTag").trim();}

        // globalUser defaults to "" and persistentLogin to "N" when the reply leaves them out.
        String globalUser1 = "";
        String persistentLogin1 = "N";

        if(jResults.has("globalUser"))
        {
            globalUser1 = jResults.getString("globalUser").trim();
        }

        if(jResults.has("persistentLogin"))
        {
            persistentLogin1 = jResults.getString("persistentLogin").trim();
        }

        // org.json's getString returns the text "null" for a JSON null, so these lines swap that
        // text for a default. Most fields become "", agreementS_ACCEPTED becomes "N", and
        // darK_THEME becomes "I".
        if (redirectScreen.equals("null")) {redirectScreen = "";}
        if (responseMessage.equals("null")) {responseMessage = "";}
        if (globalUser1.equals("null")) {globalUser1 = "";}
        if (employeeCode.equals("null")) {employeeCode =  "";}
        if (dataPrivacy.equals("null")) {dataPrivacy =  "";}
        if (termsOfUse.equals("null")) {termsOfUse =  "";}
        if(acknowledgemenT_LEVEL.equals("null")) {acknowledgemenT_LEVEL="";}
        if(checkboX_TEXT.equals("null")) {checkboX_TEXT="";}
        if(declinE_MSG.equals("null")) {declinE_MSG="";}
        if(validatioN_MSG.equals("null")) {validatioN_MSG="";}
        if(agreementS_ACCEPTED.equals("null")) {agreementS_ACCEPTED="N";}
        if(darK_THEME.equals("null")) {darK_THEME="I";}


        if (rootURL.equals("null")) {rootURL = "";}
        if (loginURL.equals("null")) {loginURL =  "";}
        if (logoutURL.equals("null")) {
            logoutURL =  "";
        }
        // Both "null" and an empty code fall back to English. For example, an mL_CODE of "" stores
        // "en" as the locale.
        if (mlCode.equals("null")|| mlCode.equals("")) {
            mlCode = "en";
        }

        // Treats a missing or null persistentLogin flag as "N", so the persistent-login block in
        // the Home branch is skipped.
        if (persistentLogin1.equals("null")|| persistentLogin1.equals("")) {
            persistentLogin1 = "N";
        }


        // Same "mypre" store that onCreate opened as appPrefs.
        SharedPreferences getPrefs = AppUtils.getPrefs(activity,"mypre");
        String enablePush =  getPrefs.getString("enableNotification","N");

        // The local setting wins over the server. If enableNotification was never stored it reads
        // as "N", so even when the server sends "Y" the value saved is "N".
        if(enablePush.equals("N"))
        {
            alloW_NOTIFICATON = "N";
        }

        // A non-empty value stored under "client_specific_rsa_public_key" turns on the access-tag
        // check below. When it is empty the reply is trusted as received.
        String sessionServiceURL = getPrefs.getString("client_specific_rsa_public_key","");

        // a client specific key means the access tag has to be verified
        if(!sessionServiceURL.equals("")) {



            // The tag is decrypted with the private key from AppConstants.privateKeyPem, so it
            // must have been encrypted with the matching public key.
            PrivateKey privateKey = AppUtils.getPrivateKey(AppConstants.privateKeyPem);


            Cipher cipher1;
            try {
                // When the check is on and no accessTag came back, the method shows "Invalid
                // Access" and returns before saving anything or navigating.
                if (!accessTag.equals("")) {
                    cipher1 = Cipher.getInstance("RSA/ECB/PKCS1Padding");

                    cipher1.init(Cipher.PRIVATE_KEY, privateKey);

                    // The tag is Base64 text. It is decoded, decrypted with RSA PKCS#1, and then
                    // parsed as JSON.
                    byte[] decryptedBytes1 = cipher1.doFinal(new Base64Decoder().decode(accessTag));
                    String decrypted1 = new String(decryptedBytes1);

                    JSONObject jResults1 = new JSONObject(decrypted1);

                    // From here on the decrypted tag decides the navigation, because its
                    // RedirectionScreen replaces the redirectScreen from the plain reply.
                    redirectScreen = jResults1.getString("RedirectionScreen");
                    // The returned value is discarded, but getString still throws when SessionKey
                    // is missing, so the tag must contain it.
                    jResults1.getString("SessionKey");
                    String authTimeStamp = jResults1.getString("AuthTimeStamp");
                    String timeStampValidity = jResults1.getString("TimeStampValidity");
                    String validityExpiryMessage = jResults1.getString("ValidityExpiryMessage");
                    // Both values must be decimal long strings. A non-numeric value throws
                    // NumberFormatException, which none of the catch blocks below handles.
                    long authTimeStampMills = Long.parseLong(authTimeStamp);
                    long timeStampValidityMills = Long.parseLong(timeStampValidity);

                    long curentMills = AppUtils.currentTimeMillis();

                    // The reply is refused when now minus validity is greater than the auth time,
                    // which is the same as now being later than auth plus validity. For example,
                    // auth 1000 with validity 300 passes at now 1200 (900 is not greater than
                    // 1000) and fails at now 1400 (1100 is greater than 1000).
                    if ((curentMills - timeStampValidityMills) > authTimeStampMills) {
                        Toast.makeText(activity.getApplicationContext(), validityExpiryMessage, Toast.LENGTH_LONG).show();
                        return;
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), "Invalid Access", Toast.LENGTH_LONG).show();
                    return;
                }


            } catch (NoSuchPaddingException e1) {
                throw new RuntimeException(e1);
            } catch (IllegalBlockSizeException e1) {
                throw new RuntimeException(e1);
            } catch (NoSuchAlgorithmException e1) {
                throw new RuntimeException(e1);
            } catch (BadPaddingException e1) {
                throw new RuntimeException(e1);
            } catch (IOException e1) {
                throw new RuntimeException(e1);
            } catch (InvalidKeyException e1) {
                throw new RuntimeException(e1);
            }

        }


        // Full login. The profile, URLs, theme and locale are saved, the session is recorded, and
        // the drawer screen opens.
        if (redirectScreen.equals("Home")) {

            Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();


            // Writes both the current and the "primary" company and employee keys, so the primary
            // values reflect this login.
            SharedPreferences getPrefs2 = AppUtils.getPrefs(activity,"mypre");

            SharedPreferences.Editor getPrefsEditor2 = getPrefs2.edit();

            getPrefsEditor2.putString("mobileUserName", mobileUserName);
            getPrefsEditor2.putString("sessionKey", sessionKey);
            getPrefsEditor2.putString("companyId", companyId);
            getPrefsEditor2.putString("primarycompanyId", companyId);
            getPrefsEditor2.putString("employeeId", employeeId);
            getPrefsEditor2.putString("primaryemployeeId", employeeId);
            getPrefsEditor2.putString("employeeCode", employeeCode);
            getPrefsEditor2.putString("mobileUserId", mobileUserId);
            getPrefsEditor2.putString("COMPANYCODE", company_code);
            getPrefsEditor2.putString("PRIMARYCOMPANYCODE", company_code);
            getPrefsEditor2.putString("positionTitle", position_title);
            getPrefsEditor2.putString("department", department);
            getPrefsEditor2.putString("location", location);
            getPrefsEditor2.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
            getPrefsEditor2.putString("neW_TOKEN", neW_TOKEN);
            getPrefsEditor2.putString("darK_THEME", darK_THEME);


            getPrefsEditor2.putString("rootURL", rootURL);
            getPrefsEditor2.putString("loginURL", loginURL);
            getPrefsEditor2.putString("logoutURL", logoutURL);

            getPrefsEditor2.putString("acknowledgement_responseCode", responseCode);

            // Only the Home branch sets this flag and stores the response code under
            // "acknowledgement_responseCode".
            getPrefsEditor2.putString("hasnonmandatoryalert", "true");

            getPrefsEditor2.putString("globalUser", globalUser1);
            getPrefsEditor2.putString("persistentLogin", persistentLogin1);


            // Maps the server theme to a stored theme and a design version. THEME1 to THEME9 keep
            // their name with "V". THEME_N1 to THEME_N9 become the matching THEMEn with "V1". Any
            // other string is stored unchanged with "V". For example, "THEME_N4" gives "THEME4"
            // and "V1".
            String appTheme = theme;
            String  app_design_version = "V";

            if (theme.equals("THEME1")  || theme.equals("THEME2") || theme.equals("THEME3") || theme.equals("THEME4") || theme.equals("THEME5") || theme.equals("THEME6") || theme.equals("THEME7") || theme.equals("THEME8") || theme.equals("THEME9")) {
                appTheme = theme;
                app_design_version = "V";
            } else  if(theme.equals("THEME_N1") || theme.equals("THEME_N2") || theme.equals("THEME_N3") || theme.equals("THEME_N4") || theme.equals("THEME_N5") || theme.equals("THEME_N6")
                    || theme.equals("THEME_N7") || theme.equals("THEME_N8") || theme.equals("THEME_N9") ){
                app_design_version = "V1";
                switch (theme) {
                    case "THEME_N1":
                        appTheme = "THEME1";
                        break;
                    case "THEME_N2":
                        appTheme = "THEME2";
                        break;
                    case "THEME_N3":
                        appTheme = "THEME3";
                        break;
                    case "THEME_N4":
                        appTheme = "THEME4";
                        break;
                    case "THEME_N5":
                        appTheme = "THEME5";
                        break;
                    case "THEME_N6":
                        appTheme = "THEME6";
                        break;
                    case "THEME_N7":
                        appTheme = "THEME7";
                        break;
                    case "THEME_N8":
                        appTheme = "THEME8";
                        break;
                    case "THEME_N9":
                        appTheme = "THEME9";
                        break;
                    default:
                        appTheme = theme;
                        break;
                }
            }

            // Stores the mapped theme. The dark override below changes only what is applied now,
            // not this saved value.
            getPrefsEditor2.putString("theme", appTheme);
            getPrefsEditor2.putString("app_design_version",app_design_version);
            getPrefsEditor2.putString("locale",mlCode);
            getPrefsEditor2.apply();
            getPrefsEditor2.commit();


            // activity.userId is whatever doLogin or requestLogin last read from the input box.
            String loginform_Username =  activity.userId;

            // onStart tests for the presence of "sessionusername", so writing it here arms that
            // check for later starts.
            AppUtils.getPrefs(activity,"mypre").edit().putString("sessionusername", loginform_Username).apply();



            // Looked up again from the layout instead of relying on the field.
            activity.rememberUserCheckBox = (CheckBox) activity.findViewById(R.id.rememberuserid);

            if (activity.rememberUserCheckBox.isChecked()) {

                // "username" is written only when remember-user is checked, while
                // "sessionusername" was already written above in every case.
                AppUtils.getPrefs(activity,"mypre").edit().putString("username", loginform_Username).putString("sessionusername", loginform_Username).apply();

            }



            // darK_THEME "A" applies "DARKTHEME" for this session only, while "theme" stays the
            // light mapping saved above.
            if (darK_THEME.equals("A")) {
                appTheme = "DARKTHEME";
            }



            // If a previous session is still marked as logged in, its stored data is cleared and a
            // new MainActivity is started with CLEAR_TOP and NEW_TASK. This method still goes on
            // to create the new session and navigate.
            if(activity.sessionManager.isLoggedIn()) {
                SharedPreferences.Editor sessionEditor = activity.sessionManager.editor;
                sessionEditor.clear();
                sessionEditor.apply();
                sessionEditor.commit();
                Context context = activity.sessionManager.context;
                Intent restartIntent = new Intent(context, MainActivity.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(restartIntent);
            }



            if(activity.pinDialog != null) {

                activity.pinDialog.dismiss();
            }

            // Records the new session under the user id, which is what sessionManager.isLoggedIn
            // checks on later starts.
            activity.sessionManager.createLoginSession(activity.userId);

            AppUtils.applyTheme(activity,appTheme);


            //persistent login start

            if(getPrefs2.getString("persistentLogin", "N").equals("Y"))
            {
                //put login flag into shared preference

                SharedPreferences persistentLoginPrefs = AppUtils.getPrefs(activity,"PERSISTANT_LOGIN");
                // A local editor that hides the activity field of the same name.
                SharedPreferences.Editor	persistentLoginEditor = persistentLoginPrefs.edit();
                // The persistent key is set to "true" only when remember-user is checked.
                // Otherwise any earlier value is left as it was.
                if (activity.rememberUserCheckBox.isChecked())
                {
                    persistentLoginEditor.putString(activity.persistentLoginKey,"true");
                }
                persistentLoginEditor.putString("employeeCode",employeeCode);
                persistentLoginEditor.putString("mobileUserId",mobileUserId);

                persistentLoginEditor.apply();
                persistentLoginEditor.commit();
            }

            Intent intent;

            // The design version from the theme mapping chooses the drawer: "V1" opens
            // SlidingDrawer_New_K, and anything else opens SlidingDrawer.
            if(app_design_version.equals("V1")) {
                intent = new Intent(activity, SlidingDrawer_New_K.class);

            } else {
                intent = new Intent(activity, SlidingDrawer.class);
            }
            intent.putExtra("user",activity.userId);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);



        } else if (redirectScreen.equals("ChangePassword") || redirectScreen.equals("WebView-ChangePassword") ) {

            // Password change required. Enough profile data is saved for the change-password
            // screen, then that screen opens.
            Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();


            Intent intent;

            // Replaces the shared appPrefsEditor field with a new editor on the same store, so
            // later uses of the field go through this one.
            activity.appPrefsEditor = getPrefs.edit();
            activity.appPrefsEditor.putString("companyId", companyId);
            activity.appPrefsEditor.apply();
            activity.appPrefsEditor.commit();

            // Unlike the Home branch, this branch does not write the primary keys, the
            // acknowledgement code, globalUser or persistentLogin.
            SharedPreferences getPrefs2 = AppUtils.getPrefs(activity,"mypre");

            SharedPreferences.Editor getPrefsEditor2 = getPrefs2.edit();

            getPrefsEditor2.putString("mobileUserName", mobileUserName);
            getPrefsEditor2.putString("sessionKey", sessionKey);
            getPrefsEditor2.putString("companyId", companyId);
            getPrefsEditor2.putString("employeeId", employeeId);
            getPrefsEditor2.putString("employeeCode", employeeCode);
            getPrefsEditor2.putString("mobileUserId", mobileUserId);
            getPrefsEditor2.putString("COMPANYCODE", company_code);
            getPrefsEditor2.putString("positionTitle", position_title);
            getPrefsEditor2.putString("department", department);
            getPrefsEditor2.putString("location", location);

            getPrefsEditor2.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
            getPrefsEditor2.putString("neW_TOKEN", neW_TOKEN);

            String appTheme = theme;
            String  app_design_version = "V";
            if (theme.equals("THEME1")  || theme.equals("THEME2") || theme.equals("THEME3") || theme.equals("THEME4") || theme.equals("THEME5") || theme.equals("THEME6") || theme.equals("THEME7") || theme.equals("THEME8") || theme.equals("THEME9")) {
                appTheme = theme;
                app_design_version = "V";
            } else  if(theme.equals("THEME_N1") || theme.equals("THEME_N2") || theme.equals("THEME_N3") || theme.equals("THEME_N4") || theme.equals("THEME_N5") || theme.equals("THEME_N6")
                    || theme.equals("THEME_N7") || theme.equals("THEME_N8") || theme.equals("THEME_N9") ){
                app_design_version = "V1";
                switch (theme) {
                    case "THEME_N1":
                        appTheme = "THEME1";
                        break;
                    case "THEME_N2":
                        appTheme = "THEME2";
                        break;
                    case "THEME_N3":
                        appTheme = "THEME3";
                        break;
                    case "THEME_N4":
                        appTheme = "THEME4";
                        break;
                    case "THEME_N5":
                        appTheme = "THEME5";
                        break;
                    case "THEME_N6":
                        appTheme = "THEME6";
                        break;
                    case "THEME_N7":
                        appTheme = "THEME7";
                        break;
                    case "THEME_N8":
                        appTheme = "THEME8";
                        break;
                    case "THEME_N9":
                        appTheme = "THEME9";
                        break;
                    default:
                        appTheme = theme;
                        break;
                }
            }
            getPrefsEditor2.putString("theme", appTheme);
            getPrefsEditor2.putString("app_design_version",app_design_version);

            getPrefsEditor2.putString("darK_THEME", darK_THEME);
            getPrefsEditor2.putString("rootURL", rootURL);
            getPrefsEditor2.putString("loginURL", loginURL);
            getPrefsEditor2.putString("logoutURL", logoutURL);
            getPrefsEditor2.putString("locale",mlCode);
            getPrefsEditor2.apply();
            getPrefsEditor2.commit();



            if(activity.pinDialog != null) {

                activity.pinDialog.dismiss();
            }

            // Applies the mapped theme without the dark override, so darK_THEME "A" has no effect
            // on this path.
            AppUtils.applyTheme(activity,appTheme);


            // The extra tells ChangePasswordKActivity which form to use: "yes" for
            // "WebView-ChangePassword" and "no" for "ChangePassword".
            intent = new Intent(activity.getApplicationContext(), ChangePasswordKActivity.class);
            if(redirectScreen.equals("WebView-ChangePassword"))
            {
                intent.putExtra("changepassword_web", "yes");
            }
            else
            {
                intent.putExtra("changepassword_web", "no");
            }
            activity.startActivity(intent);


            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

        } else if (redirectScreen.equals("WEB_VIEW")) {

            // Web app login. The profile and primary keys are saved, then the web screen opens.
            Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();

            SharedPreferences getPrefs1 = AppUtils.getPrefs(activity,"mypre");

            SharedPreferences.Editor getPrefsEditor1 = getPrefs1.edit();

            getPrefsEditor1.putString("mobileUserName", mobileUserName);
            getPrefsEditor1.putString("sessionKey", sessionKey);
            getPrefsEditor1.putString("companyId", companyId);
            getPrefsEditor1.putString("employeeId", employeeId);
            getPrefsEditor1.putString("employeeCode", employeeCode);
            getPrefsEditor1.putString("mobileUserId", mobileUserId);
            getPrefsEditor1.putString("COMPANYCODE", company_code);
            getPrefsEditor1.putString("positionTitle", position_title);
            getPrefsEditor1.putString("department", department);

            getPrefsEditor1.putString("location", location);
            getPrefsEditor1.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
            getPrefsEditor1.putString("neW_TOKEN", neW_TOKEN);

            getPrefsEditor1.putString("darK_THEME", darK_THEME);
            getPrefsEditor1.putString("rootURL", rootURL);
            getPrefsEditor1.putString("loginURL", loginURL);
            getPrefsEditor1.putString("logoutURL", logoutURL);


            getPrefsEditor1.putString("primarycompanyId", companyId);
            getPrefsEditor1.putString("primaryemployeeId", employeeId);
            getPrefsEditor1.putString("PRIMARYCOMPANYCODE", company_code);

            String appTheme = theme;
            String  app_design_version = "V";
            if (theme.equals("THEME1")  || theme.equals("THEME2") || theme.equals("THEME3") || theme.equals("THEME4") || theme.equals("THEME5") || theme.equals("THEME6") || theme.equals("THEME7") || theme.equals("THEME8") || theme.equals("THEME9")) {
                appTheme = theme;
                app_design_version = "V";
            } else  if(theme.equals("THEME_N1") || theme.equals("THEME_N2") || theme.equals("THEME_N3") || theme.equals("THEME_N4") || theme.equals("THEME_N5") || theme.equals("THEME_N6")
                    || theme.equals("THEME_N7") || theme.equals("THEME_N8") || theme.equals("THEME_N9") ){
                app_design_version = "V1";
                switch (theme) {
                    case "THEME_N1":
                        appTheme = "THEME1";
                        break;
                    case "THEME_N2":
                        appTheme = "THEME2";
                        break;
                    case "THEME_N3":
                        appTheme = "THEME3";
                        break;
                    case "THEME_N4":
                        appTheme = "THEME4";
                        break;
                    case "THEME_N5":
                        appTheme = "THEME5";
                        break;
                    case "THEME_N6":
                        appTheme = "THEME6";
                        break;
                    case "THEME_N7":
                        appTheme = "THEME7";
                        break;
                    case "THEME_N8":
                        appTheme = "THEME8";
                        break;
                    case "THEME_N9":
                        appTheme = "THEME9";
                        break;
                    default:
                        appTheme = theme;
                        break;
                }
            }
            getPrefsEditor1.putString("theme", appTheme);
            getPrefsEditor1.putString("app_design_version",app_design_version);
            getPrefsEditor1.putString("locale",mlCode);
            getPrefsEditor1.apply();
            getPrefsEditor1.commit();

            // As in the change-password branch, the dark override is not applied here.
            AppUtils.applyTheme(activity,appTheme);

            // Unlike Home, this branch writes the persistent-login data without checking the
            // persistentLogin flag. The key is still set only when remember-user is checked.
            SharedPreferences	persistentLoginPrefs = AppUtils.getPrefs(activity,"PERSISTANT_LOGIN");
            SharedPreferences.Editor persistentLoginEditor = persistentLoginPrefs.edit();
            if (activity.rememberUserCheckBox.isChecked())
            {
                persistentLoginEditor.putString(activity.persistentLoginKey,"true");
            }
            persistentLoginEditor.putString("employeeCode",employeeCode);
            persistentLoginEditor.putString("mobileUserId",mobileUserId);
            persistentLoginEditor.apply();
            persistentLoginEditor.commit();

            if(activity.pinDialog != null) {

                activity.pinDialog.dismiss();
            }


            Intent intent = new Intent(activity.getApplicationContext(), PWAActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

        } else {

            // The server asks to stay on the login screen. Code 445 gets a confirmation dialog,
            // and any other code gets a simple alert.
            if (redirectScreen.equals("login")) {

                // For 445 the profile is saved, without theme or locale, before the dialog opens,
                // so the yes and no handlers can use the stored session values.
                if(responseCode.equals("445"))
                {

                    var inflater = activity.getLayoutInflater();
                    var dialogLayout = inflater.inflate(R.layout.custom_alert_layout, null);
                    dialogLayout.setPadding(0,0,0,0);

                    SharedPreferences getPrefs1 = AppUtils.getPrefs(activity,"mypre");

                    SharedPreferences.Editor getPrefsEditor1 = getPrefs1.edit();

                    getPrefsEditor1.putString("mobileUserName", mobileUserName);
                    getPrefsEditor1.putString("sessionKey", sessionKey);
                    getPrefsEditor1.putString("companyId", companyId);
                    getPrefsEditor1.putString("employeeId", employeeId);
                    getPrefsEditor1.putString("employeeCode", employeeCode);
                    getPrefsEditor1.putString("mobileUserId", mobileUserId);
                    getPrefsEditor1.putString("COMPANYCODE", company_code);
                    getPrefsEditor1.putString("positionTitle", position_title);
                    getPrefsEditor1.putString("department", department);

                    getPrefsEditor1.putString("location", location);
                    getPrefsEditor1.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
                    getPrefsEditor1.putString("neW_TOKEN", neW_TOKEN);

                    getPrefsEditor1.putString("darK_THEME", darK_THEME);
                    getPrefsEditor1.putString("rootURL", rootURL);
                    getPrefsEditor1.putString("loginURL", loginURL);
                    getPrefsEditor1.putString("logoutURL", logoutURL);
                    // Written with apply only. The data is not read back within this method.
                    getPrefsEditor1.apply();


                    var textCustom = dialogLayout.findViewById(R.id.customalerttxt);
                    var checkBox = dialogLayout.findViewById(R.id.checkbox_custom);
                    var btnYes = dialogLayout.findViewById(R.id.yescustomalert);
                    var btnNo = dialogLayout.findViewById(R.id.nocustomalert);

                    ((TextView) textCustom).setText(responseMessage);
                    var builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setView(dialogLayout);
                    builder.setCancelable(true);

                    // show() returns the dialog, which is passed to both button handlers so they
                    // can dismiss it. The handlers are attached after the dialog is shown.
                    var alertDialog = builder.show();

                    ((Button) btnYes).setOnClickListener(new ItemClickListener(activity, (CheckBox) checkBox, alertDialog,14));
                    ((Button) btnNo).setOnClickListener(new ButtonClickListener(10, activity,alertDialog));
                    activity.captchaLayout.setVisibility(View.GONE);

                } else {
                    // A plain cancelable alert with the server message. Its Ok button uses
                    // DialogButtonListener mode 0.
                    var	builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(true);
                    builder.setMessage(responseMessage);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new DialogButtonListener(activity,0));

                    var alert = builder.create();
                    alert.show();

                }


            } else {

                // agreementS_ACCEPTED is anything other than "N" and the redirect is not one of
                // the handled screens, most often the empty redirect of a failed attempt.
                if (!agreementS_ACCEPTED.equals("N")) {

                    // Response code 102 only shows the message and keeps the captcha hidden.
                    if(!responseCode.equals("102")) {



                        Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();

                        // After any other failure the captcha is shown again with a new image and
                        // an empty input box. The exceptions are code 306, and the case where the
                        // PIN dialog is open. For example, code 101 with no PIN dialog shows a new
                        // captcha, while 306 leaves it hidden.
                        if (!responseCode.equals("306") && !activity.pinDialogShowing) {
                            activity.captchaLayout.setVisibility(View.VISIBLE);
                            activity.captchaView.regenerate();
                            activity.captchaInput.setText("");
                        }


                    } else {
                        Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();
                        activity.captchaLayout.setVisibility(View.GONE);

                    }
                } else
                {
                    // Agreements are still pending. With an empty redirect only the message is
                    // shown, plus a captcha for code 105. With any other redirect the profile is
                    // saved and the agreement screen opens.
                    Toast.makeText(activity.getApplicationContext(),responseMessage, Toast.LENGTH_LONG).show();

                    if ((redirectScreen.equals(""))) {

                        if (responseCode.equals("105")) {
                            activity.captchaLayout.setVisibility(View.VISIBLE);
                            activity.captchaView.regenerate();
                            activity.captchaInput.setText("");
                        }

                    } else {
                        SharedPreferences getPrefs1 = AppUtils.getPrefs(activity,"mypre");

                        SharedPreferences.Editor getPrefsEditor1 = getPrefs1.edit();

                        getPrefsEditor1.putString("mobileUserName", mobileUserName);
                        getPrefsEditor1.putString("sessionKey", sessionKey);
                        getPrefsEditor1.putString("companyId", companyId);
                        getPrefsEditor1.putString("employeeId", employeeId);
                        getPrefsEditor1.putString("employeeCode", employeeCode);
                        getPrefsEditor1.putString("mobileUserId", mobileUserId);
                        getPrefsEditor1.putString("COMPANYCODE", company_code);
                        getPrefsEditor1.putString("positionTitle", position_title);
                        getPrefsEditor1.putString("department", department);

                        getPrefsEditor1.putString("location", location);
                        getPrefsEditor1.putString("alloW_NOTIFICATON", alloW_NOTIFICATON);
                        getPrefsEditor1.putString("neW_TOKEN", neW_TOKEN);

                        getPrefsEditor1.putString("darK_THEME", darK_THEME);
                        getPrefsEditor1.putString("rootURL", rootURL);
                        getPrefsEditor1.putString("loginURL", loginURL);
                        getPrefsEditor1.putString("logoutURL", logoutURL);


                        String appTheme = theme;
                        String  app_design_version = "V";
                        if (theme.equals("THEME1")  || theme.equals("THEME2") || theme.equals("THEME3") || theme.equals("THEME4") || theme.equals("THEME5") || theme.equals("THEME6") || theme.equals("THEME7") || theme.equals("THEME8") || theme.equals("THEME9")) {
                            appTheme = theme;
                            app_design_version = "V";
                        } else  if(theme.equals("THEME_N1") || theme.equals("THEME_N2") || theme.equals("THEME_N3") || theme.equals("THEME_N4") || theme.equals("THEME_N5") || theme.equals("THEME_N6")
                                || theme.equals("THEME_N7") || theme.equals("THEME_N8") || theme.equals("THEME_N9") ){
                            app_design_version = "V1";
                            switch (theme) {
                                case "THEME_N1":
                                    appTheme = "THEME1";
                                    break;
                                case "THEME_N2":
                                    appTheme = "THEME2";
                                    break;
                                case "THEME_N3":
                                    appTheme = "THEME3";
                                    break;
                                case "THEME_N4":
                                    appTheme = "THEME4";
                                    break;
                                case "THEME_N5":
                                    appTheme = "THEME5";
                                    break;
                                case "THEME_N6":
                                    appTheme = "THEME6";
                                    break;
                                case "THEME_N7":
                                    appTheme = "THEME7";
                                    break;
                                case "THEME_N8":
                                    appTheme = "THEME8";
                                    break;
                                case "THEME_N9":
                                    appTheme = "THEME9";
                                    break;
                                default:
                                    appTheme = theme;
                                    break;
                            }
                        }
                        getPrefsEditor1.putString("theme", appTheme);
                        getPrefsEditor1.putString("app_design_version",app_design_version);

                        getPrefsEditor1.putString("locale",mlCode);
                        getPrefsEditor1.apply();
                        getPrefsEditor1.commit();

                        // The dark override applies only to the theme used right now, as in the
                        // Home branch.
                        if (darK_THEME.equals("A")) {
                            appTheme = "DARKTHEME";
                        }




                        if(activity.pinDialog != null) {

                            activity.pinDialog.dismiss();
                        }


                        AppUtils.applyTheme(activity,appTheme);
                        // The agreement screen receives the pending redirect as "page" along with
                        // the acknowledgement texts, so it can continue the login after
                        // acceptance.
                        Intent intent = new Intent(activity.getApplicationContext(), Agrement_Activity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("from", "Login");
                        bundle.putString("page", redirectScreen);

                        bundle.putString("acknowledgemenT_SHORTCODE", acknowledgemenT_SHORTCODE);
                        bundle.putString("acknowledgemenT_LEVEL", acknowledgemenT_LEVEL);
                        bundle.putString("checkboX_TEXT", checkboX_TEXT);
                        bundle.putString("declinE_MSG", declinE_MSG);
                        bundle.putString("validatioN_MSG", validatioN_MSG);


                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }

                }
            }


        }


    }

    /**
     * The login button's handler, which has two stages. While the password field is hidden it
     * checks the user id and captcha and calls requestLogin("Normal"). Once showPasswordStep or a
     * remembered password has shown the field, it checks the password and captcha and calls
     * loginWithPassword.
     */
    public void doLogin(View v) {


        userId = userIdInput.getText().toString();
         password = passwordInput.getText().toString();

        // Hides the keyboard. Any failure here is ignored, for example when no view has focus and
        // getCurrentFocus returns null.
        try {
            InputMethodManager	imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        catch(Exception e)
        {
            // not important
        }

        //password required

        if (passwordLayout.getVisibility() == View.VISIBLE) {


            // matches("") is true only for the empty string, so a password of spaces passes this
            // check.
            if (password.matches("")) {

                Toast.makeText(MainActivity.this, (String) translations.get("enter_password"), Toast.LENGTH_LONG).show();

                Animation startShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                findViewById(R.id.input_password).startAnimation(startShakeAnimation);

                return;

            }

            // The generated code has all whitespace removed, but the typed text is compared
            // untrimmed. For example, if the image code is "A b 3", typing "Ab3" passes while "
            // Ab3" fails. The emptiness check before it does trim.
            if (captchaLayout.getVisibility() == View.VISIBLE) {

                if (captchaInput.getText().toString().trim().equals("")) {
                    Toast.makeText(MainActivity.this, (String) translations.get("enter_captcha"), Toast.LENGTH_LONG).show();
                    return;
                } else {

                    String enteredCaptha = captchaInput.getText().toString();
                    String generatedCaptha = captchaView.getCaptchaCode();
                    generatedCaptha = generatedCaptha.replaceAll("\\s+", ""); //remove all white spaces




                    if(!enteredCaptha.equals(generatedCaptha)) {
                        Toast.makeText(MainActivity.this, (String) translations.get("enter_captcha_wrong"), Toast.LENGTH_LONG).show();
                        return;
                    }

                }
            }

            // Reads the user id again so that loginWithPassword sends the value that is on screen
            // now.
            userId = userIdInput.getText().toString();

            loginWithPassword();




        } else {

            // The user id is not trimmed, so an id made only of spaces passes this check.
            if (userId.matches("")) {

                Toast.makeText(MainActivity.this, (String) translations.get("enter_userid"), Toast.LENGTH_LONG).show();

                Animation startShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                findViewById(R.id.input_userid).startAnimation(startShakeAnimation);

                return;

            }

            if (captchaLayout.getVisibility() == View.VISIBLE) {

                if (captchaInput.getText().toString().trim().equals("")) {
                    Toast.makeText(MainActivity.this, (String) translations.get("enter_captcha"), Toast.LENGTH_LONG).show();
                    return;
                } else {

                    String enteredCaptha = captchaInput.getText().toString();
                    String generatedCaptha = captchaView.getCaptchaCode();
                    generatedCaptha = generatedCaptha.replaceAll("\\s+", ""); //remove all white spaces

                    if(!enteredCaptha.equals(generatedCaptha)) {
                        Toast.makeText(MainActivity.this, (String) translations.get("enter_captcha_wrong"), Toast.LENGTH_LONG).show();
                        return;
                    }

                }
            }

            requestLogin("Normal");




        }

    }

    /**
     * First login step. It saves or clears the remembered user id, chooses the service base URL
     * from the id, and posts module 6 with DisableOTP "N". The reply goes to
     * LeaveCompOffResponseHandler with the login type and mode 7.
     */
    public final void requestLogin(String loginType) {

        userId = userIdInput.getText().toString();


        // When checked, the encrypted id and a "true" flag are stored. If encryption throws,
        // nothing is stored. When unchecked, only the flag is set to "false", and the old
        // "remUserid" is kept.
        if (rememberUserCheckBox.isChecked()) {

            try {

                String remUserId = AppUtils.encrypt(encryptionKey, userId);

                appPrefsEditor.putString("remUserid", remUserId);
                appPrefsEditor.putString("checkingval", "true");
                appPrefsEditor.apply();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appPrefsEditor.putString("checkingval", "false");
            appPrefsEditor.apply();
            appPrefsEditor.commit();

        }




        // Changes the static AppConstants.baseUrl. The prefix test is case-sensitive, so "S123"
        // selects the first service and "s123" the second. loginWithPassword and submitPinOrOtp
        // later build their URLs from this value.
        if (userId.startsWith("S")) {
            AppConstants.baseUrl = "https://uat.payroll-service.example:444/MobileServiceUAT/service/";
        } else {
            AppConstants.baseUrl = "https://mobile.payroll-service.example/mobileservices/api/";
        }

        String Url = AppConstants.baseUrl + "Login/post";

        JSONObject jsonObject = new JSONObject();
        String loadingMsg = (String) translations.get("loading");

        try {
            jsonObject.accumulate("moduleId","6");
            jsonObject.accumulate("mobileUserId", userId);
            jsonObject.accumulate("DisableOTP", "N");
            // accessToken is sent only when a token is stored under "firebasetoken".
            String fb_token = appPrefs.getString("firebasetoken", "");
            if(!fb_token.equals("")) {
                jsonObject.accumulate("accessToken", fb_token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(MainActivity.this);
        client.postDeviceInfo(Url, jsonObject, userId, new LeaveCompOffResponseHandler(MainActivity.this,loginType,7));

    }

    /**
     * Repeats the first step with DisableOTP "Y" and sends the reply to LoginResponseHandler mode
     * 5. It uses the userId field as it stands, without reading the input box again or touching
     * the remember-user settings.
     */
    public final void requestLoginWithoutOtp() {

        if (userId.startsWith("S")) {
            AppConstants.baseUrl = "https://uat.payroll-service.example:444/MobileServiceUAT/service/";
        } else {
            AppConstants.baseUrl = "https://mobile.payroll-service.example/mobileservices/api/";
        }

        String Url = AppConstants.baseUrl + "Login/post";

        JSONObject jsonObject = new JSONObject();
        String loadingMsg = (String) translations.get("loading");

        try {
            jsonObject.accumulate("moduleId","6");
            jsonObject.accumulate("mobileUserId", userId);
            jsonObject.accumulate("DisableOTP", "Y");
            String fb_token = appPrefs.getString("firebasetoken", "");
            if(!fb_token.equals("")) {
                jsonObject.accumulate("accessToken", fb_token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(MainActivity.this);
        client.postDeviceInfo(Url, jsonObject, userId, new LoginResponseHandler(MainActivity.this,5));

    }

    /**
     * Second login step. It posts module 7 with the company id, the user id and the password, and
     * the reply goes to LoginResponseHandler mode 1. It relies on AppConstants.baseUrl having been
     * set before, either by requestLogin or by the serviceURL that onCreate restores.
     */
    public final void loginWithPassword() {

        String Url = AppConstants.baseUrl + AppConstants.servicePath;

        JSONObject jsonObject = new JSONObject();
         // The company id comes from the preferences, which are filled by an earlier reply.
         companyId = appPrefs.getString("companyId", "");

        password = passwordInput.getText().toString();
        try {
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("mobileUserId", userId);
            jsonObject.accumulate("mobilePassword", password);

            String fb_token = appPrefs.getString("firebasetoken", "");

            String	enablePush = appPrefs.getString("enableNotification","");
            String	savefbtoken = appPrefs.getString("savE_FB_TOKEN","");

            // The push token is sent only when savE_FB_TOKEN is "Y" and a token is stored. For
            // example, "Y" with an empty token sends nothing.
            if(savefbtoken.equals("Y") && !fb_token.equals(""))
            {
                jsonObject.accumulate("notificationToken",fb_token);
            }

            // Remember-password stores the password RSA-encrypted with AppConstants.publicKeyPem
            // and Base64-encoded without line breaks. onCreate decrypts it with
            // AppConstants.privateKeyPem2, so those two keys must be a matching pair. Remembering
            // the password also remembers and checks the user id.
            if(rememberPasswordCheckBox.isChecked())
            {
                String publicKeyPem = AppConstants.publicKeyPem;

                PublicKey publicKey = AppUtils.getPublicKey(publicKeyPem);

                Cipher cipher1;
                try {
                    cipher1 = Cipher.getInstance("RSA/ECB/PKCS1Padding");

                    cipher1.init(Cipher.PUBLIC_KEY, publicKey);

                    byte[] ciphertext = cipher1.doFinal(password.getBytes());

                    String encodedBytes = Base64.encodeToString(ciphertext, Base64.NO_WRAP);

                    appPrefsEditor.putString("rememberPassword", encodedBytes);
                    appPrefsEditor.putString("checkingval_rem_pwd", "true");
                    String remuserId = AppUtils.encrypt(encryptionKey, userId);
                    appPrefsEditor.putString("remUserid", remuserId);
                    appPrefsEditor.putString("checkingval", "true");
                    rememberUserCheckBox.setChecked(true);
                    // apply is the last step here. If an earlier call throws, the puts that were
                    // already made stay pending on the shared appPrefsEditor and are not written
                    // by this method.
                    appPrefsEditor.apply();

                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        // The flag is always sent. The device identifier is added only when the flag is "Y", and a
        // failure reading it is logged without stopping the request.
        String enableIMIE = appPrefs.getString("enablE_IMEI_NO","N");
        try {
            jsonObject.accumulate("ENABLE_IMEI_NO", enableIMIE);

            if(enableIMIE.equals("Y"))
            {
                imeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


                jsonObject.accumulate("IMEINo", imeiNumber);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(MainActivity.this);
        client.postPinChange(Url, jsonObject, new LoginResponseHandler(MainActivity.this,1));

    }
    /**
     * Wipes session data from "mypre". When "checkingval" is "false" or missing, the whole store
     * is cleared unless keepSessionData is set. When it is "true", only the profile and session
     * keys are removed, so the remembered user id and password stay. Any other value leaves the
     * store as it is.
     */
    public final void clearSavedSession() {

        String getCheckingVal = "";

        String keepMoreData = "";



        SharedPreferences appPrefs_StoreUserName = AppUtils.getPrefs(MainActivity.this,"mypre");

        getCheckingVal = appPrefs_StoreUserName.getString("checkingval", "false");
        // globalUser is read before the removals below delete it, because it decides whether
        // companyId is also removed.
        keepMoreData = appPrefs_StoreUserName.getString("globalUser", "");

        SharedPreferences.Editor editor = appPrefs_StoreUserName.edit();

        if (getCheckingVal.equals("false")) {


                if(!keepSessionData) {

                    editor.clear();
                    editor.apply();
                    editor.commit();
                }

        } else if (getCheckingVal.equals("true")) {

            UiHelper.removeAllPreferences(editor, "mobileUserName", "sessionKey", "employeeId", "COMPANYCODE");
            UiHelper.removeAllPreferences(editor, "positionTitle", "department", "location", "isInternational");
            UiHelper.removeAllPreferences(editor, "alloW_NOTIFICATON", "neW_TOKEN", "sTheme", "role");
            UiHelper.removeAllPreferences(editor, "acknowledgement_responseCode", "globalUser", "globalCountryCode", "GlobalAccess");

            // companyId is removed only for a global user ("Y"). Otherwise it stays so the next
            // login can reuse it.
            if(keepMoreData.equals("Y")) {
                editor.remove("companyId");
            }
            editor.apply();

            editor.commit();

        }
    }

    /**
     * Offers biometric sign-in when AuthSession reports it is available. The dialog's positive
     * button falls back to the password or SSO step for the given login type. Without biometrics,
     * "Login" and "WEB_VIEW" go straight to showPasswordStep and "ADFS" opens SSO sign-in. Any
     * other type does nothing, or gets an empty fallback label when biometrics are available.
     */
    public final void showAuthDialog(String loginUrl,String loginType,String requestBody) {

        if(AuthSession.isBiometricAvailable(MainActivity.this)) {
            String btnTxt = "";
            if(loginType.equals("Login")) {
                btnTxt = translations.get("use_password");
            } else if(loginType.equals("ADFS")) {
                btnTxt = translations.get("use_sso");
            } else if(loginType.equals("WEB_VIEW")) {
                btnTxt = translations.get("use_password");
            }

            FingerprintDialog fingerprintDialog = new FingerprintDialog(MainActivity.this);
            fingerprintDialog.builder.setTitle(translations.get("signin"));
            fingerprintDialog.builder.setCancelable(false); // bio metric cancelable = false!!
            AuthSession authSession = fingerprintDialog.cancelSignal;
            if(authSession != null) {
                authSession.authMode = 3;
            }
            // NavigationCallback receives the login type and URL and handles the dialog's result.
            fingerprintDialog.listener = new NavigationCallback(MainActivity.this,loginType,loginUrl);
            fingerprintDialog.builder.setPositiveButton(btnTxt, new TrfDialogClickListener(loginType,requestBody,6,MainActivity.this));

            fingerprintDialog.builder.setNegativeButton("Cancel", new DialogButtonListener(MainActivity.this,1));
            fingerprintDialog.show();
        } else {
            if(loginType.equals("Login") || loginType.equals("WEB_VIEW")) {
                // requestBody is passed on as showPasswordStep's persistentLogin argument.
                showPasswordStep(requestBody);
            } else if(loginType.equals("ADFS")) {
                openSsoSignIn();
            }
        }
    }

    /**
     * Sends the PIN or OTP for module 11 together with the temporary session key saved by an
     * earlier step. The reply goes to LoginResponseHandler mode 2. companyId is the field value
     * from earlier, not read again from the preferences.
     */
    public final void submitPinOrOtp(String mobileUserId,String pin,String loginType) {

        String url = AppConstants.baseUrl + AppConstants.servicePath;

        JSONObject jsonObject = new JSONObject();


        password = passwordInput.getText().toString();
        try {

            String fb_token = appPrefs.getString("firebasetoken", "");
            String temptoken= appPrefs.getString("temp_sessionKey","");
            jsonObject.accumulate("moduleId", "11");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            // The access token is always included, even when it is empty, unlike in the first-step
            // requests.
            jsonObject.accumulate("accessToken", fb_token);
            // Every type except "otp" sends "userPin". For example, "otp" sends "otp", while "pin"
            // or any other string sends "userPin".
            if (loginType.equals("pin") || !loginType.equals("otp")) {
                jsonObject.accumulate("userPin", pin);
            } else {
                jsonObject.accumulate("otp", pin);
            }
            jsonObject.accumulate("SessionKey", temptoken);

            String enableIMIE = appPrefs.getString("enablE_IMEI_NO","N");

            try {
                jsonObject.accumulate("ENABLE_IMEI_NO", enableIMIE);

                if(enableIMIE.equals("Y"))
                {
                    imeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


                    jsonObject.accumulate("IMEINo", imeiNumber);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(MainActivity.this);
        client.postPinChange(url, jsonObject, new LoginResponseHandler(MainActivity.this,2));
    }
    /**
     * Switches the form to its second stage. Once the password field is visible, doLogin routes to
     * loginWithPassword.
     */
    public final void showPasswordStep(String persistentLogin) {

        rememberUserCheckBox.setVisibility(View.GONE); // hide remember user id
        captchaLayout.setVisibility(View.GONE); // hide captcha
        passwordLayout.setVisibility(View.VISIBLE); // show password
        forgotPasswordText.setVisibility(View.VISIBLE); // show forgot password
        // The user id box is locked so that the password is sent for the same id that passed the
        // first step.
        userIdLayout.setEnabled(false); // disable user id field
        persistentLogin.equals("Y");
        rememberPasswordCheckBox.setVisibility(View.GONE);


    }
    /**
     * Registers the stored push token for module 14 under the stored company id. The reply goes to
     * LoginResponseHandler mode 3.
     */
    public final void registerNotificationToken(String mobileUserId)
    {
        String Url = AppConstants.baseUrl + AppConstants.servicePath;

        JSONObject jsonObject = new JSONObject();


        password = passwordInput.getText().toString();
        try {

            String fb_token = appPrefs.getString("firebasetoken", "");

            String temptoken= appPrefs.getString("temp_sessionKey","");
            companyId = appPrefs.getString("companyId", "");
            jsonObject.accumulate("moduleId", "14");
            jsonObject.accumulate("companyId",companyId);
            jsonObject.accumulate("mobileUserId",mobileUserId);
            jsonObject.accumulate("notificationToken", fb_token);


        } catch (JSONException e) {e.printStackTrace();}
        ApiClient client = new ApiClient(MainActivity.this);
        client.postPinChange(Url, jsonObject, new LoginResponseHandler(MainActivity.this,3));
    }
    public final void openSsoSignIn() {
        Intent intent = new Intent(getApplicationContext(), SSOKSignInActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    /**
     * If a login ever stored "sessionusername" and the session manager still reports a logged-in
     * session, the session data is cleared and a new MainActivity is started. This needs
     * sessionManager, which onCreate sets before onStart runs.
     */
    @Override
    public final void onStart() {

        super.onStart();

        SharedPreferences getPrefs1 = AppUtils.getPrefs(MainActivity.this,"mypre");

        if ( getPrefs1.getString("sessionusername", null) != null )
        {


            if(sessionManager.isLoggedIn()) {
                SharedPreferences.Editor sessionEditor = sessionManager.editor;
                sessionEditor.clear();
                sessionEditor.apply();
                sessionEditor.commit();
                Context context = sessionManager.context;
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
    /**
     * Starts a new background refresh thread on each resume. onCreate starts another one, so a
     * fresh launch runs two.
     */
    @Override
    public final void onResume() {
        super.onResume();


        new Thread(new LeaveCompOffRefreshRunnable(5,MainActivity.this)).start();

    }

    /**
     * Sets up the screen. In order, it loads the preferences, locale, views and translated labels,
     * stops on a rooted device, restores the remembered user and password, wires the listeners,
     * and then either logs in with an SSO token from the extras or, when there are no extras,
     * clears any stale session and checks the app version.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        languageDbHelper = new LanguageDbHelper(this);
        languageKeys.clear();

        sessionManager = new SessionManager(getApplicationContext());

        appPrefs =	AppUtils.getPrefs(MainActivity.this,"mypre");
        appPrefsEditor = appPrefs.edit();

        // The stored locale is applied before the language check below, so the layout direction
        // follows it.
        Language_Change_Activity.applyStoredLocale(MainActivity.this);

        // Only Arabic switches the layout to right-to-left. Every other language uses
        // left-to-right.
        if (Locale.getDefault().getLanguage().equals("ar")){
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        //initialize variables

        persistentLoginPrefs = AppUtils.getPrefs(MainActivity.this,"PERSISTANT_LOGIN");
        persistentLoginEditor = persistentLoginPrefs.edit();

        userIdInput = (EditText) findViewById(R.id.input_userid);
        passwordInput = (EditText) findViewById(R.id.input_password);

        rememberUserCheckBox = (CheckBox) findViewById(R.id.rememberuserid);
        rememberPasswordCheckBox = (CheckBox) findViewById(R.id.rememberpassword);





        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        extraInputLayout = (TextInputLayout) findViewById(R.id.captcha_layout);
        userIdLayout = (TextInputLayout) findViewById(R.id.input_layout_userid);

        passwordInput.setTransformationMethod(new MaskingTransformation(0));


        passwordInput.setInputType(524416); // TYPE_TEXT_FLAG_NO_SUGGESTIONS | TYPE_TEXT_VARIATION_PASSWORD

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);



        captchaLayout = (LinearLayout) findViewById(R.id.captcha_container);
        passwordVisibilityIcon = (ImageView) findViewById(R.id.toggle_password_visibility);


        captchaInput = (EditText) findViewById(R.id.input_captcha);
        captchaView = (CaptchaImageView) findViewById(R.id.captcha_image);

        captchaView.setCaptchaType(3);


        forgotPasswordText = (TextView) findViewById(R.id.forgot_password_txt);
        signUpText = (TextView) findViewById(R.id.signup_txt);

        helpText = (TextView) findViewById(R.id.help);
        footerText = (TextView) findViewById(R.id.footertext);




        // The flags are compared with "true" later, so their default "false" leaves remember-me
        // off on a first launch.
        rememberUserFlag = appPrefs.getString("checkingval", "false");
        rememberPasswordFlag = appPrefs.getString("checkingval_rem_pwd", "false");

        rememberedUserId = appPrefs.getString("remUserid", "");
        // Starts from the stored id. requestLogin, doLogin or the SSO token overwrite it later.
        userId = appPrefs.getString("mobileUserId", "");
        companyId = appPrefs.getString("companyId", "");
        pinEnabled = appPrefs.getString("pin_enabled", "I");

        String login_activity_name = getLocalClassName();




        // MainMenuClickListener's mode number selects its action. This view uses mode 1, and the
        // sign-up, help, forgot-password and footer texts below use modes 2, 3, 4 and 0.
        passwordVisibilityIcon.setOnClickListener(new MainMenuClickListener(MainActivity.this,1));


        welcomeText = (TextView) findViewById(R.id.welcome_txt);
        subtitleText = (TextView) findViewById(R.id.login_txt);
        loginButton = (Button) findViewById(R.id.btn_login);





        // These tags, not the view classes, decide in the label loop whether setText or setHint is
        // used. Untagged views get no label, and their keys go to translations instead.
        welcomeText.setTag("TextView");
        subtitleText.setTag("TextView");
        userIdLayout.setTag("TextInputLayout");
        rememberUserCheckBox.setTag("CheckBox");
        passwordLayout.setTag("TextInputLayout");
        rememberPasswordCheckBox.setTag("CheckBox");
        extraInputLayout.setTag("TextInputLayout"); //captch
        forgotPasswordText.setTag("TextView");
        loginButton.setTag("Button");
        helpText.setTag("TextView");
        signUpText.setTag("TextView");

        // languageKeys
        languageKeys.add("welcome");
        // The order matters. Key index j is applied to views.get(j), so the first 11 keys must
        // stay aligned with the 11 real views added below.
        languageKeys.add("logintoyouracount");
        languageKeys.add("username");
        languageKeys.add("rememberuserid");
        languageKeys.add("password");
        languageKeys.add("rememberpassword");
        languageKeys.add("captcha");
        languageKeys.add("forgotpassword");
        languageKeys.add("login");
        //signup_procedure
        languageKeys.add("signup_procedure");

        //terms_conditions
        languageKeys.add("terms_conditions");

        languageKeys.add("version_alert");


        languageKeys.add("update");
        languageKeys.add("continue_txt");


        languageKeys.add("enter_password");
        languageKeys.add("enter_captcha");
        languageKeys.add("enter_captcha_wrong");
        languageKeys.add("enter_userid");
        languageKeys.add("captcha_failed");
        languageKeys.add("enter_valied");
        languageKeys.add("loading");

        languageKeys.add("use_password");
        languageKeys.add("use_sso");
        languageKeys.add("signin");
        languageKeys.add("pin");
        languageKeys.add("otp");
        languageKeys.add("show");
        languageKeys.add("hide");


        // copy of languageKeys, as found keys are removed from it below
        ArrayList<String> tempLanguageKeys = new ArrayList<>();
        tempLanguageKeys.addAll(languageKeys); // copies data!!


        // list is in same order
        ArrayList views = new ArrayList();
        // Same order as the first 11 keys: welcome, subtitle, user id, remember user, password,
        // remember password, captcha, forgot password, login button, help, sign-up.
        views.add(welcomeText);
        views.add(subtitleText);
        views.add(userIdLayout);
        views.add(rememberUserCheckBox);
        views.add(passwordLayout);
        views.add(rememberPasswordCheckBox);
        views.add(extraInputLayout);
        views.add(forgotPasswordText);
        views.add(loginButton);
        views.add(helpText);
        views.add(signUpText);

        // add 17 views, but dummy
        for (int i=0;i<17;i++)
        {
            // The 17 untagged placeholders cover keys 12 to 28, so both lists hold 28 entries. For
            // example, "loading" at index 20 hits a placeholder, and its database text replaces
            // the translation. A new key needs a matching entry here, or views.get(j) goes out of
            // range when that key is found.
            views.add(new View(getApplicationContext()));
        }


        //setTranslations
        translations.put("version_alert",getString(R.string.version_alert));
        translations.put("enter_password",getString(R.string.enter_password));
        translations.put("enter_captcha",getString(R.string.enter_captcha));
        translations.put("enter_captcha_wrong",getString(R.string.enter_captcha_wrong));
        translations.put("enter_userid",getString(R.string.enter_userid));
        translations.put("captcha_failed",getString(R.string.captcha_failed));
        translations.put("loading",getString(R.string.loading));
        translations.put("use_password",getString(R.string.use_password));
        translations.put("use_sso",getString(R.string.use_sso));
        translations.put("signin",getString(R.string.signin));
        translations.put("pin",getString(R.string.pin));
        translations.put("otp",getString(R.string.otp));
        translations.put("show",getString(R.string.show));
        translations.put("hide",getString(R.string.hide));
        translations.put("update",getString(R.string.update));
        translations.put("continue_txt",getString(R.string.continue_txt));




        // The locale defaults to "en" and the client to "0" when the language preferences have no
        // values.
        String mlCode = languageDbHelper.preferences.getString("locale", "en");
        String clientId = languageDbHelper.preferences.getString("client", "0");



        SQLiteDatabase database = languageDbHelper.getReadableDatabase();

        String lkeys = LanguageDbHelper.buildQuotedList(languageKeys);


        ArrayList <FieldsModel> fieldsModels1 = new ArrayList<FieldsModel>();

        // Looks for this client's rows first. If none exist, the shared rows under company '0' are
        // used. If some exist, only the keys still missing are filled from company '0' below.
        Cursor cursor1 = database.rawQuery("select * from languages_data where languageKey in ("+lkeys+") and languageCode = ? and companyId = ?",new String[]{mlCode, clientId});
        if(!cursor1.moveToFirst()) {
            Cursor cursor2 = database.rawQuery("select * from languages_data where languageKey in ("+lkeys+") and languageCode = ? and companyId = '0'",new String[]{mlCode});
            if(cursor2.moveToFirst())
            {
                fieldsModels1 = LanguageDbHelper.readLanguages(cursor2);
            }
            cursor2.close();
        } else {


            fieldsModels1 = LanguageDbHelper.readLanguages(cursor1);

            // Removing every key the client rows provided leaves languageKeys holding only the
            // keys that still need the shared rows.
            for(int i=0;i<fieldsModels1.size();i++) {

                FieldsModel model = fieldsModels1.get(i);
                if(languageKeys.contains(model.name))
                {
                    languageKeys.remove(model.name);
                }

            }

            if(languageKeys.size() != 0)
            {

                String  arr[]=new String[languageKeys.size()];
                for(int i=0;i<languageKeys.size();i++) {
                    arr[i]=languageKeys.get(i);
                }

                String inClause = LanguageDbHelper.buildQuotedList(languageKeys);       //returns string ex:  'abc','xyz','pqr'

                Cursor cursor2 = database.rawQuery("select * from languages_data where languageKey in ("+inClause+") and languageCode = ? and companyId = '0'",new String[]{mlCode});
                if(cursor2.moveToFirst())
                {
                    fieldsModels1.addAll(LanguageDbHelper.readLanguages(cursor2));
                }
                cursor2.close();
            }


        }


        cursor1.close();

        // For each key, every matching row is applied in turn, so when a key has several rows the
        // last one read wins.
        for(int j = 0;j<tempLanguageKeys.size();j++) {
            String lkey = tempLanguageKeys.get(j);
            for(int i=0;i<fieldsModels1.size();i++) {
                FieldsModel model = fieldsModels1.get(i);
                if(lkey.equals(model.name))
                {
                    String type = model.type;
                    View view = (View) views.get(j);
                    String myViewType = "";
                    if(view.getTag() != null) {
                        myViewType = view.getTag().toString();
                    }

                    if(myViewType.equals("TextView"))
                    {

                        if(views.get(j) instanceof TextView) {
                            ((TextView)view).setText(type);
                        }
                    } else if(myViewType.equals("TextInputLayout"))
                    {
                        if(views.get(j) instanceof TextInputLayout) {
                            ((TextInputLayout)view).setHint(type);
                        }
                    } else if (myViewType.equals("CheckBox"))
                    {
                        if(views.get(j) instanceof CheckBox) {
                            ((CheckBox)view).setText(type);
                        }
                    } else if (myViewType.equals("Button"))
                    {
                        if(views.get(j) instanceof Button) {
                            ((Button)view).setText(type);
                        }
                    } else {
                        //toast, or dialog message if not set in XML at design time
                        translations.put(tempLanguageKeys.get(j), type); // update translations
                    }



                }
            }
        }






        // A rooted device gets a non-cancelable alert, and onCreate returns before restoring
        // remember-me, wiring listeners, SSO or the version check.
        if(rootTestAvailability())
        {
            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);

            builder1.setMessage("Unable to run "+getString(R.string.app_name));
            builder1.setCancelable(false);
            builder1.setPositiveButton("OK",  new DialogButtonListener(this,2));

            var alert11 = builder1.create();
            alert11.show();
            return;
        }


        // Restores the remembered id and locks the box. If decryption throws, the box stays empty
        // and editable and the checkbox stays unchecked.
        if (rememberUserFlag.equals("true")) {
            try {
                String remUser = AppUtils.decrypt(encryptionKey, rememberedUserId);

                userIdInput.setText(remUser);
                userIdInput.setEnabled(false);
                rememberUserCheckBox.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        rememberUserCheckBox.setOnCheckedChangeListener(new CheckedViewToggler(MainActivity.this,0) );

        //rembemerPassowrd
        if (rememberPasswordFlag.equals("true")) {
            rememberPasswordCheckBox.setChecked(true);

            String getpersistentLogin = persistentLoginPrefs.getString(persistentLoginKey,"");
            String getEmployeeCode = persistentLoginPrefs.getString("mobileUserId","");
            String serviceURL = persistentLoginPrefs.getString("serviceURL","");

            // A stored service URL replaces the base URL, so loginWithPassword reaches the same
            // service used when the password was saved.
            if(!serviceURL.equals(""))
            {
                AppConstants.baseUrl = serviceURL;
            }

            String rmb_password = appPrefs.getString("rememberPassword","");
            String password = "";
            String privateKeyPem = AppConstants.privateKeyPem2;
            PrivateKey privateKey = AppUtils.getPrivateKey(privateKeyPem);



            Cipher cipher1;
            try {
                cipher1 = Cipher.getInstance("RSA/ECB/PKCS1Padding");

                cipher1.init(Cipher.PRIVATE_KEY, privateKey);

                byte[] encryptedBytes = new Base64Decoder().decode(rmb_password);

                // Reverses the encryption done in loginWithPassword. Any failure leaves the
                // password empty, and the field is still shown.
                byte[] decryptedBytes = cipher1.doFinal(encryptedBytes);
                password = new String(decryptedBytes);

            } catch (NoSuchAlgorithmException | IOException | NoSuchPaddingException |
                     InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            passwordInput.setText(password);
            // The form opens directly in the password stage, so doLogin goes straight to
            // loginWithPassword. The user id box is not locked here.
            rememberUserCheckBox.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
        }

        rememberPasswordCheckBox.setOnCheckedChangeListener(new CheckedViewToggler(MainActivity.this,1));


        passwordInput.setOnTouchListener(new AttendanceTouchListener(11,MainActivity.this));


        signUpText.setOnClickListener(new MainMenuClickListener(MainActivity.this,2));


        helpText.setOnClickListener(new MainMenuClickListener(MainActivity.this,3));

        forgotPasswordText.setOnClickListener(new MainMenuClickListener(MainActivity.this,4));

        // Coming back from forgot-password reopens the password stage for the stored user and
        // company.
        if (this.getIntent().getBooleanExtra("forgotpassword", false)) {

            String mobileUserId = appPrefs.getString("mobileUserId", "");
            String cmpid = appPrefs.getString("companyId", "");
            userIdInput.setText(mobileUserId);
            companyId = cmpid;
            passwordLayout.setVisibility(View.VISIBLE);
            forgotPasswordText.setVisibility(View.VISIBLE);

            userIdLayout.setEnabled(false);
            rememberUserCheckBox.setVisibility(View.GONE);
            captchaLayout.setVisibility(View.GONE);

        } else {

            rememberUserCheckBox.setVisibility(View.VISIBLE);
            if (rememberPasswordFlag.equals("true")) {
                rememberUserCheckBox.setVisibility(View.GONE);
                forgotPasswordText.setVisibility(View.VISIBLE);
            }
        }

        // With an "ssotoken" extra, a module 7 login is sent right away, with the token as
        // mobileUserId and the stored user id as mobilePassword. The reply goes to
        // LoginResponseHandler mode 0. When there are extras but no token, neither this login nor
        // the version check runs.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            String sso_Token =	(String) extras.getString("ssotoken");

            if(sso_Token != null)
            {

                String mobileUserId = appPrefs.getString("mobileUserId", "");
                String cmpid = appPrefs.getString("companyId", "");
                companyId = cmpid;
                userIdInput.setText(mobileUserId);
                // The token replaces the user id, so later steps send the token as the id.
                userId = sso_Token ;
                String name_token = userIdInput.getText().toString();
                String Url = AppConstants.baseUrl + AppConstants.servicePath;
                JSONObject jsonObject = new JSONObject();

                password = passwordInput.getText().toString();

                try {
                    jsonObject.accumulate("moduleId", "7");
                    jsonObject.accumulate("companyId", companyId);
                    jsonObject.accumulate("mobileUserId", sso_Token);
                    jsonObject.accumulate("mobilePassword", name_token);

                    String enableIMIE = appPrefs.getString("enablE_IMEI_NO","N");

                    try {
                        jsonObject.accumulate("ENABLE_IMEI_NO", enableIMIE);

                        if(enableIMIE.equals("Y"))
                        {
                            imeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            jsonObject.accumulate("IMEINo", imeiNumber);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String fb_token = appPrefs.getString("firebasetoken", "");

                    String	enablePush = appPrefs.getString("enableNotification","");
                    String	savefbtoken = appPrefs.getString("savE_FB_TOKEN","");

                    if(savefbtoken.equals("Y") && !fb_token.equals(""))
                    {
                        jsonObject.accumulate("notificationToken",fb_token);
                    }




                } catch (JSONException e) {e.printStackTrace();}

                ApiClient client = new ApiClient(MainActivity.this);
                client.postPinChange(Url, jsonObject, new LoginResponseHandler(MainActivity.this,0));

            }
        } else {
            // Without extras, a logged-in session is cleared unless the persistent-login key is
            // "true", and then the installed version name is sent for checking.
            try {
                String _versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                String value = persistentLoginPrefs.getString(persistentLoginKey,"");
                if(!value.equals("true"))
                {
                    // Replaces the SessionManager created at the start of onCreate before checking
                    // the login state.
                    sessionManager = new SessionManager(getApplicationContext());

                    if(sessionManager.isLoggedIn())
                    {
                        clearSavedSession();
                    }

                }

                checkVersionOnLaunch(_versionCode);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        this.userIdInput.addTextChangedListener(new AttendanceTextWatcher(7,MainActivity.this));
        footerText.setOnClickListener(new MainMenuClickListener(MainActivity.this,0));

        // Same refresh as onResume. The two threads run independently.
        new Thread(new LeaveCompOffRefreshRunnable(5,MainActivity.this)).start();

    }

    // root detection, su binaries or a running frida server
    private boolean rootTestAvailability() {
        // The check stops at the first positive test: RootBeer first, then the file paths, then
        // the running service process names.
        if (new com.scottyab.rootbeer.RootBeer(this).isRooted()) {
            return true;
        }
        // Known locations of su binaries, superuser packages and instrumentation servers. Relative
        // entries are resolved against the process's working directory.
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "./frida-server",
                "/data/local/tmp/frida-server", "/system/app/Superuser/Superuser.apk", "/system/app/Superuser.apk",
                "re.robv.android.xposed.installer-1.apk", "/data/app/eu.chainfire.supersu-1/base.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(300);
        if (runningServices != null) {
            boolean fridaFound = false;
            for (int i = 0; i < runningServices.size(); i++) {
                String process = runningServices.get(i).process;
                // A substring match. "frida" alone matches whenever either of the other two would,
                // and the loop keeps scanning after a hit without changing the result.
                if (process.contains("fridaserver") || process.contains("frida-server")
                        || process.contains("frida")) {
                    fridaFound = true;
                }
            }
            if (fridaFound) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the version name, module 5 and the OS name, encrypted, to the version URL. The reply
     * goes to ConfigResponseListener mode 1.
     */
    public final void checkVersionOnLaunch(String version)
    {
        String Url = AppConstants.versionUrl;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId","5");
            jsonObject.accumulate("version",version);
            jsonObject.accumulate("os","Android");
        } catch (JSONException e) {e.printStackTrace();}

        ApiClient client = new ApiClient(MainActivity.this);
        client.postEncrypted(Url, jsonObject, new ConfigResponseListener(MainActivity.this,1));

    }
    /**
     * Same request as checkVersionOnLaunch. Only the listener mode differs (0), which changes how
     * the reply is handled.
     */
    public final void checkVersionForUpdate(String version)
    {
        String Url = AppConstants.versionUrl;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId","5");
            jsonObject.accumulate("version",version);
            jsonObject.accumulate("os","Android");
        } catch (JSONException e) {e.printStackTrace();}

        ApiClient client = new ApiClient(MainActivity.this);
        client.postEncrypted(Url, jsonObject, new ConfigResponseListener(MainActivity.this,0));
    }

    /**
     * Back opens the home screen, finishes this activity and ends the process with System.exit(0),
     * so back never returns to an earlier screen.
     */
    @Override
    public final void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        finish();
        System.exit(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    /**
     * When the phone-state permission is granted, the password login is retried. It checks again
     * that the permission is really held before calling loginWithPassword. A denial shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        loginWithPassword();
                    }

                } else {

                    Toast.makeText(this, "Permission denied." , Toast.LENGTH_SHORT).show();


                }
                return;
            }
        }
    }


    /**
     * Shows the PIN or OTP entry dialog for the id typed in the box. Its title comes from the
     * "pin" or "otp" translation, and any other type falls back to "pin".
     */
    public final void showPinDialog(String loginTypePin) {
        pinDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);


        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        builder.setCancelable(false);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.pin_layout, null);

        TextView userIdEdit = (TextView) dialogView.findViewById(R.id.txt_userid);

        userIdEdit.setText(userIdInput.getText().toString());


        TextView pinEditTitle =(TextView) dialogView.findViewById(R.id.enter_label);

        String pinKey = "pin";

        if(loginTypePin.equals("pin")) {
            pinKey = "pin";
        } else if(loginTypePin.equals("otp")) {
            pinKey = "otp";
        }

        pinEditTitle.setText(translations.get(pinKey));

        EditText pinEdit =(EditText) dialogView.findViewById(R.id.txt_pin);







        builder.setView(dialogView);

        TextView changePin =(TextView) dialogView.findViewById(R.id.change_pin);

        String show = (String) translations.get("show");
        String hide = (String) translations.get("hide");

        changePin.setText(show);

        changePin.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_visibility_pin,0);
        pinEdit.setInputType(18);


        // A one-element array so the show and hide listener can flip the visibility state in
        // place.
        boolean[] isShowPIN = {true};

        changePin.setOnClickListener(
                new ActionClickListener(MainActivity.this,isShowPIN,changePin,hide,pinEdit,show));

        // The Login button's listener here is replaced after show(). Setting the button's own
        // click listener means tapping Login no longer closes the dialog, so a wrong PIN can be
        // entered again.
        builder.setPositiveButton("Login", new DialogButtonListener(MainActivity.this, 3));
        builder.setNegativeButton("cancel", new DialogButtonListener(MainActivity.this, 4));

        pinDialog = builder.create();
        try {
            pinDialog.show();
            // Set again after show() so the dialog cannot be cancelled by back or by an outside
            // tap.
            pinDialog.setCancelable(false);


            Button pinDialogLoginButton = pinDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // ActionClickListener2 reads the PIN box and the user id label and submits the entry
            // with the given type.
            pinDialogLoginButton.setOnClickListener(new ActionClickListener2(MainActivity.this,pinEdit,userIdEdit, loginTypePin));
        } catch (WindowManager.BadTokenException e) {e.printStackTrace();}





    }


}
