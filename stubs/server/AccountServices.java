package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the user's
 * account. The logout (Logout, module 4), the profile tab's details and links (Profile, 2 and 3),
 * the profile screen (UserDetails, 1), the change of password (ChangePassword, 1; 13 from the
 * web sign-in), the forgotten password (ForgotPassword, 2; 12 for a web sign-in) and the feedback
 * (Feedback, 1). Each user's details and password are kept in memory; a changed or reset password
 * is what sign-in then checks (StartServices.signIn), a sent feedback is stored. The services of a
 * signed-in user answer for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class AccountServices {

    /**
     * Users who sign in with a password at the login step (no OTP), in the columns of
     * StartServices.USERS: user id, name, theme, approver.
     */
    private static final String[][] PASSWORD_USERS = {
            {"P400", "Priya Nair", "THEME1", "M200"},
    };

    /** Each user's details: user id, designation, location, date of birth, date of joining, mobile, e-mail, PAN. */
    private static final String[][] PEOPLE = {
            {"E100", "Software Engineer", "Chennai", "14-03-1992", "02-07-2018", "9840012345", "asha.rao@company.example", "ABCPR1234K"},
            {"M200", "Engineering Manager", "Chennai", "21-11-1980", "15-01-2010", "9840054321", "mohan.das@company.example", "ABCPD5678L"},
            {"E300", "Accountant", "Bengaluru", "05-06-1990", "01-09-2015", "9845011111", "ravi.kumar@company.example", "ABCPK2468M"},
            {"P400", "HR Executive", "Mumbai", "30-01-1995", "10-04-2021", "9820022222", "priya.nair@company.example", "ABCPN1357N"},
    };

    /** The links under the profile tab: link code, text. Another code opens that policy page. */
    private static final String[][] PROFILE_LINKS = {
            {"S_PRF", "My Profile"}, {"S_CHNG_PWD", "Change Password"}, {"ML_LANGUAGE", "Language"},
            {"S_SETTINGS", "Settings"}, {"S_APP_INFO", "App Info"}, {"S_FEED_BACK", "Feedback"}, {"S_LOGOUT", "Logout"},
    };

    /** Each user's password. */
    public static final Map<String, String> passwords = new HashMap<>(Map.of(
            "E100", "Asha@2026", "M200", "Mohan@2026", "E300", "Ravi@2026", "P400", "Priya@2026"));

    /** Each user's feedback sent: text, whether to contact further (Y/N). */
    public static final Map<String, List<String[]>> feedback = new HashMap<>();

    private AccountServices() {
    }

    static void register() {
        StandInServer.register("Logout#4", AccountServices::logout);
        StandInServer.register("Profile#2", AccountServices::profile);
        StandInServer.register("Profile#3", AccountServices::profileLinks);
        StandInServer.register("UserDetails#1", AccountServices::userDetails);
        StandInServer.register("ChangePassword#1", AccountServices::changePassword);
        StandInServer.register("ChangePassword#13", AccountServices::changePassword);
        StandInServer.register("ForgotPassword#2", AccountServices::forgotPassword);
        StandInServer.register("ForgotPassword#12", AccountServices::forgotPassword);
        StandInServer.register("Feedback#1", AccountServices::feedback);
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

    /** The profile screen's details of the user. */
    static Object userDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] person = person(userId);
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("employeeCode", userId)
                .put("employeeName", StartServices.user(userId)[1]).put("location", person[2]).put("position", person[1])
                .put("dateofBirth", person[3]).put("dateofJoining", person[4]).put("emailId", person[6]).put("pan", person[7])));
    }

    /** Changes the password when the old one is the user's; the user then signs in again. */
    static Object changePassword(JSONObject request, JSONObject token) throws Exception {
        String userId = request.getString("mobileUserId");
        if (StartServices.user(userId) == null || !passwordOf(userId).equals(request.getString("mobilePassword"))) {
            return result("401", "The old password is wrong", "");
        }
        synchronized (passwords) {
            passwords.put(userId, request.getString("mobNewPassword"));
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
}
