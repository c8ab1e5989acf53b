package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the user's
 * account. The logout (Logout, module 4), the profile tab's details and links (Profile, 2 and 3),
 * the profile screen (UserDetails, 1; the old design's ProfileContact, 1), the change of password (ChangePassword, 1; 13 from the
 * web sign-in), the forgotten password (ForgotPassword, 2; 12 for a web sign-in) and the feedback
 * (Feedback, 1), the app settings (Api, 1 and 2, with NotifyEmployeeId), the languages (Api, 1
 * with the session alone, and 2 with languageCode), the acceptance of an agreement (Api, 10), the registration of a device (Imei, 2)
 * and the web mode's menu (Dashboard, 17). Where sign-in goes for each user (nextScreen) comes
 * from what is stored: an expired password, an agreement still to accept, a device not
 * registered, a company in web mode. A partner app's deep link signs in with an access key
 * (NotificationToken, 15). Each user's details and password are kept in memory; a changed or reset password
 * is what sign-in then checks (StartServices.signIn), a sent feedback is stored. The services of a
 * signed-in user answer for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class AccountServices {

    /**
     * Users who sign in with a password at the login step (no OTP), in the columns of
     * StartServices.USERS: user id, name, theme, approver. P500's password has expired, P600 has
     * an agreement to accept, P700 signs in from a device not registered for it, P800's company
     * keeps it signed in, P900's company uses the web mode.
     */
    private static final String[][] PASSWORD_USERS = {
            {"P400", "Priya Nair", "THEME1", "M200"},
            {"P500", "Meera Iyer", "THEME1", "M200"},
            {"P600", "Arjun Menon", "THEME1", "M200"},
            {"P700", "Kavya Reddy", "THEME1", "M200"},
            {"P800", "Sanjay Gupta", "THEME1", "M200"},
            {"P900", "Divya Pillai", "THEME1", "M200"},
    };

    /** Each user's details: user id, designation, location, date of birth, date of joining, mobile, e-mail, PAN, blood group, Aadhaar number, about me. */
    private static final String[][] PEOPLE = {
            {"E100", "Software Engineer", "Chennai", "14-03-1992", "02-07-2018", "9840012345", "asha.rao@company.example", "ABCPR1234K", "B+", "482913570164", "Builds the payroll screens; plays chess."},
            {"M200", "Engineering Manager", "Chennai", "21-11-1980", "15-01-2010", "9840054321", "mohan.das@company.example", "ABCPD5678L", "O+", "731046289357", "Leads the engineering team."},
            {"E300", "Accountant", "Bengaluru", "05-06-1990", "01-09-2015", "9845011111", "ravi.kumar@company.example", "ABCPK2468M", "A+", "619384027515", "Keeps the books; likes cricket."},
            {"E500", "Support Executive", "Chennai", "09-08-1996", "01-03-2024", "9840077777", "kiran.shah@company.example", "ABCPS9753P", "AB+", "504718236940", ""},
            {"P400", "HR Executive", "Mumbai", "30-01-1995", "10-04-2021", "9820022222", "priya.nair@company.example", "ABCPN1357N", "O-", "827365019482", ""},
            {"P500", "Payroll Analyst", "Mumbai", "12-08-1993", "01-03-2019", "9820033333", "meera.iyer@company.example", "ABCPI2468P", "B-", "365820147693", ""},
            {"P600", "Sales Executive", "Pune", "25-12-1994", "15-06-2022", "9820044444", "arjun.menon@company.example", "ABCPM3579Q", "A-", "918273645012", ""},
            {"P700", "Field Engineer", "Hyderabad", "03-04-1991", "20-11-2017", "9820055555", "kavya.reddy@company.example", "ABCPR4680R", "O+", "246813579024", ""},
            {"P800", "Store Manager", "Delhi", "17-09-1988", "05-01-2014", "9820066666", "sanjay.gupta@company.example", "ABCPG5791S", "B+", "753159842607", ""},
            {"P900", "Recruiter", "Kochi", "09-02-1996", "12-07-2023", "9820077777", "divya.pillai@company.example", "ABCPP6802T", "A+", "159753486201", ""},
    };

    /** The links under the profile tab: link code, text. Another code opens that policy page. */
    private static final String[][] PROFILE_LINKS = {
            {"S_PRF", "My Profile"}, {"S_CHNG_PWD", "Change Password"}, {"ML_LANGUAGE", "Language"},
            {"S_SETTINGS", "Settings"}, {"S_APP_INFO", "App Info"}, {"S_FEED_BACK", "Feedback"}, {"S_LOGOUT", "Logout"},
            {"leave_policy", "Leave Policy"},
    };

    /** Each user's password. */
    public static final Map<String, String> passwords = new HashMap<>(Map.of(
            "E100", "Asha@2026", "M200", "Mohan@2026", "E300", "Ravi@2026", "P400", "Priya@2026", "P500", "Meera@2026",
            "P600", "Arjun@2026", "P700", "Kavya@2026", "P800", "Sanjay@2026", "P900", "Divya@2026", "E500", "Kiran@2026"));

    /**
     * Each user's app settings by code (NOTIFY, FINGER_PRINT, SEC_PIN): "A" on, "I" (or none)
     * off. The login step asks a user who turned FINGER_PRINT on for the fingerprint.
     */
    public static final Map<String, Map<String, String>> settings = new HashMap<>();

    /** Users whose password has expired: sign-in sends them to change it; the change ends it. */
    public static final Set<String> expired = new HashSet<>();

    /** The agreement (its short code, the name of its page) that each user has still to accept. */
    public static final Map<String, String> agreements = new HashMap<>();

    /** The agreements each user accepted (short codes). */
    public static final Map<String, List<String>> accepted = new HashMap<>();

    /**
     * The devices (Android ids) registered for each user listed: such a user signs in only from
     * one of them; sign-in from another asks for consent to register it (code 445).
     */
    public static final Map<String, Set<String>> devices = new HashMap<>();

    /** The company's sign-in page (ADFS), which the users of sso sign in on. */
    static final String SSO_PAGE = "https://sso.company.example/adfs/ls";

    /** Users whose company signs in through its own sign-in page (ADFS). */
    public static final Set<String> sso = new HashSet<>();

    /**
     * The tokens that the company's sign-in page issued, and the user each names; sign-in takes
     * such a token for the user id.
     */
    public static final Map<String, String> ssoTokens = new HashMap<>();

    /** Users whose company signs in through OAuth2: its authorisation page issues a code, which the token endpoint takes. */
    public static final Set<String> oauth = new HashSet<>();

    /** The company's OAuth2 authorisation page, the stand-in's token endpoint, the app's client id and secret, and its redirect URI. */
    static final String OAUTH_PAGE = "https://sso.company.example/oauth2/authorize";
    static final String OAUTH_TOKEN = "https://mobile.payroll-service.example/oauth2/token";
    static final String[] OAUTH_CLIENT = {"hr-app", "s3cr3t-71"};
    static final String OAUTH_REDIRECT = "hrapp://oauth2";

    /** The codes that the authorisation page issued, and the user each names (used once). */
    public static final Map<String, String> oauthCodes = new HashMap<>();

    /** The access keys that a partner app holds for users (a deep link carries one), and the user each names. */
    public static final Map<String, String> accessKeys = new HashMap<>();

    /** Users whose company keeps them signed in (persistent login): a remembered user is signed in at the start. */
    public static final Set<String> persistent = new HashSet<>();

    /** Users whose company uses the web mode (PWA): sign-in opens the web page with the app's menu. */
    public static final Set<String> web = new HashSet<>();

    /** The web mode's menu: link code, text. */
    private static final String[][] WEB_LINKS = {{"S_APP_INFO", "App Info"}, {"S_SETTINGS", "Settings"}, {"S_QR_CODE_SCANNER", "Scan QR Code"}, {"S_GEO_FENCING", "Geo Fencing"}};

    /** The app settings: id, code, description, the PIN's label and length (SEC_PIN). */
    private static final String[][] SETTINGS = {
            {"1", "NOTIFY", "Notifications", "", "0"}, {"2", "FINGER_PRINT", "Sign in with fingerprint", "", "0"},
            {"3", "SEC_PIN", "Security PIN", "Enter a 4 digit PIN", "4"},
    };

    /** The app's languages: code, name. */
    private static final String[][] LANGUAGES = {{"en", "English"}, {"ar", "Arabic"}};

    /** Each user's language (code); English when none is stored. */
    public static final Map<String, String> languages = new HashMap<>();

    /** Each user's feedback sent: text, whether to contact further (Y/N). */
    public static final Map<String, List<String[]>> feedback = new HashMap<>();

    static {
        startRecords();
    }

    private AccountServices() {
    }

    /**
     * The records that change sign-in as the server holds them at its start: P500's expired password,
     * P600's agreement, P700's registered device, P800's and P900's companies.
     */
    public static void startRecords() {
        expired.clear();
        expired.add("P500");
        agreements.clear();
        agreements.put("P600", "data_privacy");
        devices.clear();
        devices.put("P700", new HashSet<>(Set.of("7c1e93b0a4d25f68")));
        persistent.clear();
        persistent.add("P800");
        web.clear();
        web.add("P900");
    }

    static void register() {
        StandInServer.register("Logout#4", AccountServices::logout);
        StandInServer.register("token", AccountServices::oauthToken);
        StandInServer.register("callback", AccountServices::ssoCallback);
        StandInServer.register("Profile#2", AccountServices::profile);
        StandInServer.register("Profile#3", AccountServices::profileLinks);
        StandInServer.register("UserDetails#1", AccountServices::userDetails);
        StandInServer.register("ProfileContact#1", AccountServices::userDetails);
        StandInServer.register("ChangePassword#1", AccountServices::changePassword);
        StandInServer.register("ChangePassword#13", AccountServices::changePassword);
        StandInServer.register("ForgotPassword#2", AccountServices::forgotPassword);
        StandInServer.register("ForgotPassword#12", AccountServices::forgotPassword);
        StandInServer.register("Feedback#1", AccountServices::feedback);
        StandInServer.register("Imei#2", AccountServices::registerDevice);
        StandInServer.register("Dashboard#17", AccountServices::webMenu);
        StandInServer.register("NotificationToken#15", AccountServices::accessKeySignIn);
    }

    /**
     * The OAuth2 token endpoint (a form): the app's client, its redirect URI and a code that the
     * authorisation page issued (used once) give an id token, which signs the code's user in as
     * the ADFS page's tokens do; anything else is refused.
     */
    static Object oauthToken(JSONObject request, JSONObject token) throws Exception {
        String user;
        synchronized (passwords) {
            user = OAUTH_CLIENT[0].equals(request.optString("client_id")) && OAUTH_CLIENT[1].equals(request.optString("client_secret"))
                    && "authorization_code".equals(request.optString("grant_type")) && OAUTH_REDIRECT.equals(request.optString("redirect_uri"))
                    ? oauthCodes.remove(request.optString("code")) : null;
            if (user == null) {
                return new JSONObject().put("error", "invalid_grant");
            }
            String idToken = UUID.randomUUID().toString();
            ssoTokens.put(idToken, user);
            return new JSONObject().put("id_token", idToken).put("token_type", "Bearer");
        }
    }

    /**
     * The callback URL of a partner's sign-in link: the link's access token, sent in the
     * Authorization header ("bearer TOKEN"), is one of the partner's access keys, and the reply
     * names its user; any other token is refused.
     */
    static Object ssoCallback(JSONObject request, JSONObject token) throws Exception {
        String header = String.valueOf(StandInServer.requestHeader("Authorization"));
        String userId;
        synchronized (passwords) {
            userId = header.startsWith("bearer ") ? accessKeys.get(header.substring(7)) : null;
        }
        return userId == null ? new JSONObject().put("responseCode", "401").put("responseMessage", "Invalid access token")
                : new JSONObject().put("responseCode", "200").put("responseMessage", "Access token accepted").put("mobileUserId", userId);
    }

    /**
     * Where sign-in takes the user (with the device the request names): "login" (consent to
     * register an unknown device), "ChangePassword", the page of an agreement to accept,
     * "WEB_VIEW" or "Home".
     */
    static String nextScreen(String userId, JSONObject request) {
        synchronized (passwords) {
            if (devices.containsKey(userId) && !devices.get(userId).contains(request.optString("IMEINo"))) {
                return "login";
            }
            if (expired.contains(userId)) {
                return "ChangePassword";
            }
            return agreements.getOrDefault(userId, web.contains(userId) ? "WEB_VIEW" : "Home");
        }
    }

    /** The row of a user who signs in with a password, or null. */
    static String[] passwordUser(String userId) {
        for (String[] user : PASSWORD_USERS) {
            if (user[0].equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The user's password ("" for none). */
    static String passwordOf(String userId) {
        synchronized (passwords) {
            return passwords.getOrDefault(userId, "");
        }
    }

    /** The user's setting of that code: "A" on, "I" off. */
    static String setting(String userId, String code) {
        synchronized (settings) {
            return settings.getOrDefault(userId, Map.of()).getOrDefault(code, "I");
        }
    }

    /** Whether the user has a session now (sign-in opened it and no logout ended it). */
    public static boolean signedIn(String userId) {
        synchronized (StartServices.sessions) {
            return StartServices.sessions.containsKey(userId);
        }
    }

    static String[] person(String userId) {
        for (String[] person : PEOPLE) {
            if (person[0].equals(userId)) {
                return person;
            }
        }
        return null;
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** A reply of one row of code, message and screen to go to, as the array replies hold it. */
    private static JSONArray result(String code, String message, String redirect) throws Exception {
        return new JSONArray().put(new JSONObject().put("responseCode", code).put("responseMessage", message)
                .put("redirectScreen", redirect));
    }

    /** Ends the user's session. */
    static Object logout(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId != null) {
            synchronized (StartServices.sessions) {
                StartServices.sessions.remove(userId);
            }
        }
        return result("200", "Logged out", "Login");
    }

    /** The profile tab's details of the user, one row each. */
    static Object profile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] person = person(userId);
        String[][] rows = {{"Employee Code", userId}, {"Designation", person[1]}, {"Location", person[2]},
                {"Mobile", person[5]}, {"Email", person[6]}};
        JSONArray details = new JSONArray();
        for (int i = 0; i < rows.length; i++) {
            details.put(new JSONObject().put("attributeDescription", rows[i][0]).put("attributeValue", rows[i][1])
                    .put("dispayOrder", String.valueOf(i + 1)));
        }
        return reply(userId).put("requestDetails", details).put("profileImageStatus", "N");
    }

    /** The links under the profile tab. */
    static Object profileLinks(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray links = new JSONArray();
        for (String[] link : PROFILE_LINKS) {
            links.put(new JSONObject().put("vC_LINK_CODE", link[0]).put("vC_LINK_DESCRIPTION", link[1]));
        }
        return reply(userId).put("secondaryLinks", links);
    }

    /**
     * The profile screen's details of the user (either design's), with the reporting manager (the
     * user's approver) and the employee's status; the stand-in keeps no department, ESI or PF number.
     */
    static Object userDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] person = person(userId);
        String[] manager = java.util.Objects.requireNonNullElse(StartServices.user(StartServices.user(userId)[3]), new String[]{"", ""});
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("employeeCode", userId)
                .put("employeeName", StartServices.user(userId)[1]).put("location", person[2]).put("position", person[1])
                .put("dateofBirth", person[3]).put("dateofJoining", person[4]).put("emailId", person[6]).put("pan", person[7])
                .put("mobile", person[5]).put("bloodGroup", person[8]).put("status", "Active").put("aadhaar", person[9]).put("aboutMe", person[10])
                .put("employeeId", userId).put("department", "").put("esi", "").put("pf", "").put("managerCode", manager[0])
                .put("reportingManager", manager[1])));
    }

    /** Changes the password when the old one is the user's; the user then signs in again. */
    static Object changePassword(JSONObject request, JSONObject token) throws Exception {
        String userId = request.getString("mobileUserId");
        if (StartServices.user(userId) == null || !passwordOf(userId).equals(request.getString("mobilePassword"))) {
            return result("401", "The old password is wrong", "");
        }
        synchronized (passwords) {
            passwords.put(userId, request.getString("mobNewPassword"));
            expired.remove(userId);
        }
        return result("200", "Password changed successfully", "login");
    }

    /**
     * Resets the password of a user whose details match the ones given (those the screen showed:
     * an empty one is not asked), to a new one sent to the user's mobile.
     */
    static Object forgotPassword(JSONObject request, JSONObject token) throws Exception {
        String userId = request.getString("mobileUserId");
        String[] person = person(userId);
        String[] given = {request.optString("dob"), request.optString("doj"), request.optString("mobileNumber")};
        boolean matches = person != null;
        for (int i = 0; matches && i < given.length; i++) {
            matches = given[i].isEmpty() || given[i].equals(person[3 + i]);
        }
        if (!matches) {
            return result("401", "The details do not match our records", "");
        }
        String password = "Reset@" + java.util.concurrent.ThreadLocalRandom.current().nextInt(1000, 10000);
        synchronized (passwords) {
            passwords.put(userId, password);
        }
        return result("200", "A new password has been sent to your mobile number ending " + person[5].substring(6), "login");
    }

    /** Stores the user's feedback. */
    static Object feedback(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (feedback) {
            feedback.computeIfAbsent(userId, id -> new ArrayList<>())
                    .add(new String[]{request.getString("feedBack"), request.optString("contactFurther")});
        }
        return reply(userId).put("requestDetails", new JSONArray()
                .put(new JSONObject().put("responseMessage", "Feedback submitted successfully")));
    }

    /** Records the user's acceptance of the agreement that sign-in showed. */
    static Object acceptAgreement(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("acknowledgementCode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String code = request.getString("acknowledgementCode");
        synchronized (passwords) {
            if (!code.equals(agreements.get(userId))) {
                return reply(userId).put("authenticationResponse", new JSONObject().put("responseCode", "400")
                        .put("responseMessage", "No such agreement to accept").put("redirectScreen", ""));
            }
            agreements.remove(userId);
            accepted.computeIfAbsent(userId, id -> new ArrayList<>()).add(code);
        }
        JSONObject reply = reply(userId);
        reply.getJSONObject("authenticationResponse").put("responseMessage", "Thank you for accepting");
        return reply;
    }

    /** Registers the request's device for the user, who may then sign in from it. */
    static Object registerDevice(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject authentication = new JSONObject().put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success").put("RedirectScreen", userId == null ? "Login" : "");
        if (userId == null) {
            return new JSONObject().put("AuthenticationResponse", authentication);
        }
        synchronized (passwords) {
            devices.computeIfAbsent(userId, id -> new HashSet<>()).add(request.optString("IMEINo"));
        }
        return new JSONObject().put("AuthenticationResponse", authentication).put("RequestDetails", new JSONObject()
                .put("ResultMessage", new JSONArray().put(new JSONObject().put("Message",
                        "This device is registered for " + userId + "; please sign in again"))));
    }

    /** The web mode's menu entries. */
    static Object webMenu(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray links = new JSONArray();
        for (String[] link : WEB_LINKS) {
            links.put(new JSONObject().put("vC_LINK_CODE", link[0]).put("vC_LINK_DESCRIPTION", link[1]));
        }
        return reply(userId).put("secondaryLinks", links);
    }

    /** The user's app settings, each with its state. */
    static Object settingsList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("NotifyEmployeeId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] setting : SETTINGS) {
            rows.put(new JSONObject().put("employeeID", userId).put("appSettingsID", setting[0]).put("appSettingsCode", setting[1])
                    .put("appSettingsDescription", setting[2]).put("active", setting(userId, setting[1]))
                    .put("attribute1Description", setting[3]).put("attribute1Length", setting[4]));
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** Turns one of the user's settings on ("A") or off ("I"). */
    static Object updateSetting(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("SettingsId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        for (String[] setting : SETTINGS) {
            if (setting[0].equals(request.getString("SettingsId"))) {
                synchronized (settings) {
                    settings.computeIfAbsent(userId, id -> new HashMap<>()).put(setting[1], request.getString("Status"));
                }
            }
        }
        return reply(userId);
    }

    /** Signs in the user whom the deep link's access key names, for the user's company. */
    static Object accessKeySignIn(JSONObject request, JSONObject token) throws Exception {
        String userId;
        synchronized (passwords) {
            userId = accessKeys.get(request.optString("accessKey"));
        }
        if (userId == null || !request.optString("companyId").equals("1")) {
            return new JSONObject().put("responseCode", "401").put("responseMessage", "Invalid access key").put("redirectScreen", "Login");
        }
        return StartServices.signIn(new JSONObject().put("mobileUserId", userId), token);
    }

    /**
     * The app's languages, the user's marked active. The attendance options screen sends the same
     * plain request (Api 1 with the session alone) and reads the envelope only, so the message
     * stays empty for it.
     */
    static Object languageList(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 4 || !request.has("empId") || !request.has("companyId") || !request.has("SessionKey")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String chosen;
        synchronized (languages) {
            chosen = languages.getOrDefault(userId, "en");
        }
        // The old leave form asks for its leave types with this same request: one reply serves
        // both, each row a leave type and a language.
        JSONObject reply = (JSONObject) LeaveServices.lmsForm(request, token);
        JSONArray rows = reply.getJSONArray("requestDetails");
        for (int i = 0; i < LANGUAGES.length && i < rows.length(); i++) {
            rows.getJSONObject(i).put("languageCode", LANGUAGES[i][0]).put("languageDescription", LANGUAGES[i][1])
                    .put("active", LANGUAGES[i][0].equals(chosen) ? "A" : "I");
        }
        return reply;
    }

    /** Stores the language the user chose. */
    static Object chooseLanguage(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("languageCode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (languages) {
            languages.put(userId, request.getString("languageCode"));
        }
        return reply(userId);
    }
}
