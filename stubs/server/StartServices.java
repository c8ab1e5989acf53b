package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the start. The
 * splash screen's language data (ModuleData, module 1), the version check (Version, module 5), the
 * user id step (Login, module 6) and the sign-in (Service, module 7 with a password, module 11
 * with an OTP or PIN). Sign-in is a plain stand-in that accepts any OTP or PIN of a user
 * that it knows (USERS) and only the user's own password, and goes where AccountServices.nextScreen says; it opens a session, whose key later requests carry in their access token.
 */
public final class StartServices {

    /** The language table: key, language code, value, date changed. Company 0 holds the defaults. */
    private static final String[][] LANGUAGES = {
            {"enter_userid", "en", "Please enter the user ID", "01 Dec 2026"},
            {"enter_password", "en", "Please enter the password", "01 Dec 2026"},
            {"enter_captcha", "en", "Please enter the captcha", "01 Dec 2026"},
            {"enter_captcha_wrong", "en", "The captcha does not match", "01 Dec 2026"},
            {"captcha_failed", "en", "Captcha verification failed", "01 Dec 2026"},
            {"loading", "en", "Loading", "01 Dec 2026"},
            {"version_alert", "en", "Update available", "01 Dec 2026"},
            {"update", "en", "Update", "01 Dec 2026"},
            {"continue_txt", "en", "Continue", "01 Dec 2026"},
            {"welcome", "en", "Welcome", "01 Dec 2026"},
            {"logintoyouracount", "en", "Login to your account", "01 Dec 2026"},
            {"username", "en", "User ID", "01 Dec 2026"},
            {"rememberuserid", "en", "Remember user ID", "01 Dec 2026"},
            {"password", "en", "Password", "01 Dec 2026"},
            {"rememberpassword", "en", "Remember password", "01 Dec 2026"},
            {"captcha", "en", "Captcha", "01 Dec 2026"},
            {"forgotpassword", "en", "Forgot password?", "01 Dec 2026"},
            {"login", "en", "Login", "01 Dec 2026"},
            {"signup_procedure", "en", "Signup procedure", "01 Dec 2026"},
            {"terms_conditions", "en", "Terms and conditions", "01 Dec 2026"},
            {"enter_valied", "en", "Please enter a valid", "01 Dec 2026"},
            {"use_password", "en", "Use password", "01 Dec 2026"},
            {"use_sso", "en", "Use single sign-on", "01 Dec 2026"},
            {"signin", "en", "Sign in", "01 Dec 2026"},
            {"pin", "en", "Enter PIN", "01 Dec 2026"},
            {"otp", "en", "Enter OTP", "01 Dec 2026"},
            {"show", "en", "Show", "01 Dec 2026"},
            {"hide", "en", "Hide", "01 Dec 2026"},
    };

    /**
     * The stand-in's users: user id, name, sign-in theme (THEME_N1 opens the new design, THEME1 the
     * old one) and approver. M200 approves for E100, E300 and E500.
     */
    static final String[][] USERS = {
            {"E100", "Asha Rao", "THEME_N1", "M200"},
            {"M200", "Mohan Das", "THEME_N1", ""},
            {"E300", "Ravi Kumar", "THEME1", "M200"},
            {"E500", "Kiran Shah", "THEME_N1", "M200"},
    };

    /**
     * The user's row of USERS (or of AccountServices.PASSWORD_USERS), or null for a user id that
     * the stand-in does not know.
     */
    static String[] user(String userId) {
        for (String[] user : USERS) {
            if (user[0].equals(userId)) {
                return user;
            }
        }
        return AccountServices.passwordUser(userId);
    }

    /** The session key of each signed-in user id (the Login step's key until sign-in). */
    static final Map<String, String> sessions = new HashMap<>();

    /** The app's versions: the oldest one that may still be used, and the latest one. */
    public static String minimumVersion = "1.0";
    public static String latestVersion = "1.0";

    /** The SHA-256 pin of the server certificate's public key, as the version reply gives it. */
    static String pin = "";

    private StartServices() {
    }

    static void register(Certificate certificate) throws Exception {
        pin = "sha256/" + Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded()));
        StandInServer.register("ModuleData#1", StartServices::languages);
        StandInServer.register("Version#5", StartServices::version);
        StandInServer.register("Login#6", StartServices::login);
        StandInServer.register("Service#7", StartServices::signIn);
        StandInServer.register("Service#11", TaxServices::deleteHouse);
        StandInServer.register("Service#11", StartServices::signIn);
        StandInServer.register("Api#10", AccountServices::acceptAgreement);
        StandInServer.register("Api#1", AccountServices::settingsList);
        StandInServer.register("Api#2", AccountServices::updateSetting);
        StandInServer.register("Api#1", AccountServices::languageList);
        StandInServer.register("Api#2", AccountServices::chooseLanguage);
        HomeServices.register();
        EvsaVioServices.register();
        ErsServices.register();
        SeparationServices.register();
        ConfirmationServices.register();
        InsuranceServices.register();
        DisciplinaryServices.register();
        SurveyServices.register();
        PostingServices.register();
        HelpDeskServices.register();
        AttendanceCorrectionServices.register();
        AttendanceRequestServices.register();
        TravelServices.register();
        PunchServices.register();
        FaceServices.register();
        PayServices.registerComplan();
        DocumentServices.registerLetters();
        LeaveServices.register();
        ReimbursementServices.register();
        PayServices.register();
        TaxServices.register();
        AttendanceServices.register();
        DocumentServices.register();
        NotificationServices.register();
        AccountServices.register();
        ReconServices.register();
        InfoStoreServices.register();
    }

    /** The language entries changed after the request's modifiedOn, a day as the reply gives it (all of them without it). */
    static Object languages(JSONObject request, JSONObject token) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String since = request.optString("modifiedOn");
        Date after = since.isEmpty() ? null : day.parse(since);
        JSONArray rows = new JSONArray();
        for (String[] language : LANGUAGES) {
            if (after == null || day.parse(language[3]).after(after)) {
                rows.put(new JSONObject().put("companyId", "0").put("languageKey", language[0])
                        .put("languageCode", language[1]).put("languageValue", language[2]).put("modifiedOn", language[3]));
            }
        }
        return new JSONObject().put("requestDetails", rows);
    }

    /** Whether version a (numbers separated by dots) comes before version b. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    /**
     * The server's settings for the app, and what the version sent must do: mode "M" (update
     * first) when it is older than the oldest one in use, "O" (an update is offered) when older than
     * the latest, "N" when it is the latest.
     */
    static Object version(JSONObject request, JSONObject token) throws Exception {
        String root = "https://mobile.payroll-service.example/";
        JSONObject pinning = new JSONObject().put("sslKey", pin).put("fsslKey", pin).put("rootURL", root);
        String version = request.optString("version");
        String mode = older(version, minimumVersion) ? "M" : older(version, latestVersion) ? "O" : "N";
        String message = mode.equals("N") ? "" : "Version " + latestVersion + " of the app is available"
                + (mode.equals("M") ? "; please update it to go on" : "");
        return new JSONArray().put(new JSONObject().put("version", latestVersion).put("mode", mode)
                .put("message", message).put("authKey", StandInServer.publicKey()).put("gMaps", "").put("safetyNet", "")
                .put("sslKey", pin).put("fsslKey", pin).put("rootURL", root).put("failureAlert", "")
                .put("certificateExpired", "N").put("pinningConfig", new JSONArray().put(pinning)));
    }

    /**
     * The user id step: the company's login method (ADFS, with its sign-in page, for a user of
     * AccountServices.sso; OAuth2, with its authorisation page and token endpoint, for one of
     * AccountServices.oauth, its client secret sent in Base64 between three characters each side); an OTP step unless the request disables it,
     * the user signs in with a password or has turned fingerprint sign-in on (then the fingerprint); the PIN (piN_Login "A") for a user who
     * turned the Security PIN on. A user id that the stand-in does not know is refused.
     */
    static Object login(JSONObject request, JSONObject token) throws Exception {
        String userId = request.getString("mobileUserId");
        boolean known = user(userId) != null;
        boolean fingerprint = "A".equals(AccountServices.setting(userId, "FINGER_PRINT"));
        boolean sso = AccountServices.sso.contains(userId);
        boolean oauth = AccountServices.oauth.contains(userId);
        String key = UUID.randomUUID().toString();
        if (known) {
            synchronized (sessions) {
                sessions.put(userId, key);
            }
        }
        JSONObject reply = new JSONObject().put("responseCode", known ? "200" : "401")
                .put("responseMessage", known ? "Success" : "Invalid user ID")
                .put("companyId", "1").put("loginMethod", sso ? "ADFS" : oauth ? "OAUTH" : "Login")
                .put("redirectScreen", sso ? AccountServices.SSO_PAGE + "?user=" + userId : "")
                .put("isInternational", "N").put("authKey", StandInServer.publicKey()).put("sessionKey", key)
                .put("otP_Login", "N".equals(request.optString("DisableOTP")) && AccountServices.passwordUser(userId) == null
                        && !fingerprint && !sso && !oauth ? "A" : "I").put("piN_Login", AccountServices.setting(userId, "SEC_PIN"))
                .put("sessionTimeout", "20").put("fingerPrintAccess", fingerprint ? "A" : "N")
                .put("enablE_IMEI_NO", AccountServices.devices.containsKey(userId) ? "Y" : "N")
                .put("persistentLogin", AccountServices.persistent.contains(userId) ? "Y" : "N");
        for (String flag : new String[]{"enableNotification", "savE_FB_TOKEN", "enablE_FPACC_CHECKING",
                "voiceSearch", "rememberUserId", "rememberPassword"}) {
            reply.put(flag, "N");
        }
        for (String empty : new String[]{"serviceURL", "oauth2_authorisation_url", "oauth2_token_url", "oauth2_clientid",
                "oauth2_clientsecret", "oauth2_redirection_url", "oauth2_responsetype", "oauth2_scope", "sso_protocol", "jwtToken"}) {
            reply.put(empty, "");
        }
        if (oauth) {
            reply.put("oauth2_authorisation_url", AccountServices.OAUTH_PAGE).put("oauth2_token_url", AccountServices.OAUTH_TOKEN)
                    .put("oauth2_clientid", AccountServices.OAUTH_CLIENT[0]).put("oauth2_clientsecret", java.util.Base64.getEncoder().encodeToString(("k7Q" + AccountServices.OAUTH_CLIENT[1] + "z2P").getBytes()))
                    .put("oauth2_redirection_url", AccountServices.OAUTH_REDIRECT).put("oauth2_responsetype", "code")
                    .put("oauth2_scope", "openid").put("jwtToken", "id_token");
        }
        HomeServices.settings(userId, reply);
        return reply;
    }

    /**
     * Signs the user in: a new session, the employee's details and the access tag, which the app
     * decrypts with its own key pair (AppConstants) to learn where to go and for how long the
     * answer holds. The user id may be a token that the company's sign-in page issued
     * (AccountServices.ssoTokens, used once), which stands for the password. A password (module 7)
     * must be the user's (AccountServices.passwords): a wrong one is refused, with no session and
     * nowhere to go.
     */
    static Object signIn(JSONObject request, JSONObject token) throws Exception {
        String ssoUser;
        synchronized (AccountServices.passwords) {
            ssoUser = AccountServices.ssoTokens.remove(request.getString("mobileUserId"));
        }
        String userId = ssoUser != null ? ssoUser : request.getString("mobileUserId");
        String[] user = user(userId);
        if (user == null) {
            return new JSONObject().put("responseCode", "401").put("responseMessage", "Invalid user ID").put("redirectScreen", "Login");
        }
        boolean refused = ssoUser == null && request.has("mobilePassword") && !AccountServices.passwordOf(userId).equals(request.getString("mobilePassword"));
        String key = refused ? "" : UUID.randomUUID().toString();
        if (!refused) {
            synchronized (sessions) {
                sessions.put(userId, key);
            }
        }
        String redirect = refused ? "" : AccountServices.nextScreen(userId, request);
        String agreement = AccountServices.agreements.getOrDefault(userId, "");
        boolean asked = !agreement.isEmpty() && redirect.equals(agreement);
        JSONObject tag = new JSONObject().put("RedirectionScreen", redirect).put("SessionKey", key)
                .put("AuthTimeStamp", String.valueOf(System.currentTimeMillis())).put("TimeStampValidity", "300000")
                .put("ValidityExpiryMessage", "Session expired");
        PublicKey app = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(common.AppConstants.publicKeyPem)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, app);
        JSONObject reply = new JSONObject().put("responseCode", refused ? "401" : redirect.equals("login") ? "445" : "200")
                .put("responseMessage", refused ? "Invalid password" : redirect.equals("login")
                        ? "This device is not registered for your account. Register it and go on?" : "Login successful")
                .put("companyId", "1").put("redirectScreen", redirect).put("employeeId", userId).put("mobileUserId", userId)
                .put("mobileUserName", user[1]).put("employeeCode", userId).put("s_COMPANY_CODE", "1").put("sessionKey", key)
                .put("theme", user[2]).put("darK_THEME", "I").put("agreementS_ACCEPTED", asked ? "N" : "Y")
                .put("alloW_NOTIFICATON", "N")
                .put("neW_TOKEN", "N").put("persistentLogin", AccountServices.persistent.contains(userId) ? "Y" : "N").put("mL_CODE", "en")
                .put("accessTag", Base64.getEncoder().encodeToString(cipher.doFinal(tag.toString().getBytes(StandardCharsets.UTF_8))));
        for (String empty : new String[]{"clientLogo", "payslipConfig", "positionTitle", "department", "location", "dataPrivacy",
                "termsOfUse"}) {
            reply.put(empty, "");
        }
        reply.put("acknowledgemenT_SHORTCODE", asked ? agreement : "").put("acknowledgemenT_LEVEL", asked ? "1" : "")
                .put("checkboX_TEXT", asked ? "I have read and accept the policy" : "")
                .put("validatioN_MSG", asked ? "Please accept the policy to go on" : "")
                .put("declinE_MSG", asked ? "Without accepting the policy you can't use the app. Exit?" : "");
        if (redirect.equals("WEB_VIEW")) {
            String root = "https://mobile.payroll-service.example/";
            reply.put("rootURL", root).put("loginURL", root + "login").put("logoutURL", root + "logout");
        }
        if (!refused) {
            HomeServices.settings(userId, reply);
        }
        return reply;
    }
}
