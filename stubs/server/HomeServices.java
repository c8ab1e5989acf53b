package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services that the drawer and
 * the home screen call once the user has signed in. The bottom navigation and its modules (Data,
 * module 2), the user's roles (Data, 4), the unread notification count (ModuleFive, 5), pending
 * acknowledgements (Session, 1), the country list of a global user (FirebaseToken, 8, which also
 * takes the push token), the geofencing messages (AttendanceModule and AttendanceDetails, 1), the
 * client logo (Approver, 4), the home dashboard or the reimbursement applicability (EmployeeInfo,
 * 1) and the push token of the home screen (FirebaseToken, 1). Each answers for the user whose
 * access token carries the session key that sign-in gave; any other session is refused with
 * redirect screen "Login", which makes the app log out.
 */
final class HomeServices {

    /** The company of the stand-in (the one sign-in names): id, country code, country name. */
    private static final String[] COMPANY = {"1", "IN", "India"};

    /** The bottom navigation tabs: description, page name, icon. The ESS tab holds the modules. */
    private static final String[][] TABS = {
            {"Home", "Home", "ICN_HOME_L1"},
            {"ESS", "ESS", "ICN_ESS_L1"},
            {"Profile", "Profile", "ICN_PROFILE_L1"},
            {"Help Desk", "Helpdesk", "ICN_HELP_DESK_L1"},
            {"Survey", "Survey", "ICN_SURVEY_L1"},
    };

    /** The modules under ESS: the group's title and icon, then its pages (description, page name, icon). */
    private static final String[][][] MODULES = {
            {{"Pay", "ICN_PAY_L2"}, {"Pay Slip", "Pay_Slip", "ICN_PAY_SLIP"},
                    {"Tax Computation", "Tax_Computation", "ICN_TAX_COMPUTATION"}},
            {{"Leave", "ICN_LEAVE_L2"}, {"Leave Request", "AMSRequest", "ICN_LEAVE_REQ_L3"},
                    {"Leave Dashboard", "AMSEmployeeDashboard", "ICN_AMS_EMPLOYEE_DASHBOARD"}},
            {{"Attendance", "ICN_ATTENDANCE_L2"}, {"Clock In / Out", "ATTENDANCE_CLOCK_IN_OUT", "ICN_ATT_CLOCK_IN_OUT"},
                    {"Geo Fencing", "S_GEO_FENCING", "S_GEO_FENCING"}},
            {{"Reimbursement", "ICN_REIMB_L2"}, {"Reimbursement Booking", "Reimbursement_Booking", "ICN_REIMBURSEMENT_BOOKING"}},
    };

    /** The pages (by page name) offered as quick links. */
    private static final String[] QUICK_LINKS = {"Pay_Slip", "AMSRequest"};

    /** The roles of every employee: key, text. */
    private static final String[][] ROLES = {{"EMP", "Employee"}};

    /** Each user's unread notifications (details, pageName, icon, value); none until something sends one. */
    static final Map<String, JSONArray> notifications = new HashMap<>();

    /** Each user's push token and subscription status, as the app last sent them. */
    static final Map<String, String[]> pushTokens = new HashMap<>();

    private HomeServices() {
    }

    static void register() {
        StandInServer.register("Data#2", HomeServices::bottomNavigation);
        StandInServer.register("Data#4", HomeServices::roles);
        StandInServer.register("ModuleFive#5", HomeServices::notificationCount);
        StandInServer.register("Session#1", HomeServices::acknowledgements);
        StandInServer.register("FirebaseToken#8", HomeServices::countries);
        StandInServer.register("FirebaseToken#1", HomeServices::pushToken);
        StandInServer.register("AttendanceModule#1", HomeServices::geoFencing);
        StandInServer.register("AttendanceDetails#1", HomeServices::geoFencing);
        StandInServer.register("Approver#4", HomeServices::clientLogo);
        StandInServer.register("EmployeeInfo#1", HomeServices::employeeInfo);
    }

    /** The user id of the token when its session key is that user's current one, else null. */
    static String user(JSONObject token) {
        String userId = token.optString("mobileUserId");
        synchronized (StartServices.sessions) {
            String key = StartServices.sessions.get(userId);
            return key != null && key.equals(token.optString("sessionKey")) ? userId : null;
        }
    }

    /** The reply's authentication part, under the key casing that the handler of the request reads. */
    private static JSONObject reply(String userId, boolean capitalised) throws Exception {
        String code = userId == null ? "401" : "200";
        String message = userId == null ? "Session expired" : "Success";
        String redirect = userId == null ? "Login" : "";
        if (capitalised) {
            return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", code)
                    .put("ResponseMessage", message).put("RedirectScreen", redirect));
        }
        return new JSONObject().put("authenticationResponse", new JSONObject().put("responseCode", code)
                .put("responseMessage", message).put("redirectScreen", redirect));
    }

    private static JSONObject entry(String description, String pageName, String icon) throws Exception {
        return new JSONObject().put("id", pageName).put("description", description).put("pagename", pageName).put("icon", icon);
    }

    /** The page (description, page name, icon) of a module page name. */
    private static String[] page(String pageName) {
        for (String[][] module : MODULES) {
            for (int i = 1; i < module.length; i++) {
                if (module[i][1].equals(pageName)) {
                    return module[i];
                }
            }
        }
        return null;
    }

    /** The tabs with the ESS modules below the ESS tab, and the quick links. */
    static Object bottomNavigation(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, false);
        if (userId == null) {
            return reply;
        }
        JSONArray menu = new JSONArray();
        for (String[] tab : TABS) {
            JSONArray groups = new JSONArray();
            if (tab[1].equals("ESS")) {
                for (String[][] module : MODULES) {
                    JSONArray pages = new JSONArray();
                    for (int i = 1; i < module.length; i++) {
                        pages.put(entry(module[i][0], module[i][1], module[i][2]));
                    }
                    groups.put(entry(module[0][0], module[0][0], module[0][1]).put("subMenu", pages));
                }
            }
            menu.put(entry(tab[0], tab[1], tab[2]).put("subMenu", groups));
        }
        JSONArray quickLinks = new JSONArray();
        for (String link : QUICK_LINKS) {
            String[] page = page(link);
            quickLinks.put(entry(page[0], page[1], page[2]));
        }
        return reply.put("menu", menu).put("quickLinks", quickLinks);
    }

    private static JSONArray roleList() throws Exception {
        JSONArray roles = new JSONArray();
        for (String[] role : ROLES) {
            roles.put(new JSONObject().put("valuefeiled", role[0]).put("textfield", role[1]));
        }
        return roles;
    }

    /** The roles of the user; the drawer keeps the first. */
    static Object roles(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        return userId == null ? reply(null, false) : reply(userId, false).put("role", roleList());
    }

    private static JSONArray notificationsOf(String userId) {
        synchronized (notifications) {
            return notifications.computeIfAbsent(userId, id -> new JSONArray());
        }
    }

    /** How many notifications of the user are unread. */
    static Object notificationCount(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId == null) {
            return reply(null, true);
        }
        JSONArray count = new JSONArray().put(new JSONObject().put("UNREAD_COUNT", String.valueOf(notificationsOf(userId).length())));
        return reply(userId, true).put("RequestDetails", new JSONObject().put("Table", count));
    }

    /** The acknowledgements the user still has to give: none, as sign-in reports the agreements accepted. */
    static Object acknowledgements(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        return userId == null ? reply(null, true)
                : reply(userId, true).put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
    }

    /** Keeps the user's push token and answers with the countries (companies) the user may work in. */
    static Object countries(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId == null) {
            return reply(null, true);
        }
        synchronized (pushTokens) {
            pushTokens.put(userId, new String[]{request.optString("fbToken"), "A"});
        }
        JSONArray table = new JSONArray().put(new JSONObject().put("CountryId", COMPANY[0]).put("CountryCode", COMPANY[1])
                .put("CountryName", COMPANY[2]).put("EmployeeId", token.optString("employeeId")));
        return reply(userId, true).put("GlobalAccess", new JSONObject().put("Table", table));
    }

    /** Keeps the push token and subscription status (A or I) that the home screen sends. */
    static Object pushToken(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId != null) {
            synchronized (pushTokens) {
                pushTokens.put(userId, new String[]{request.optString("notificationToken"), request.optString("subscriptionStatus")});
            }
        }
        return reply(userId, false);
    }

    /** The messages the geofenced check-in shows. */
    static Object geoFencing(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        return userId == null ? reply(null, false) : reply(userId, false).put("messageList", new JSONObject()
                .put("locationMismatchMessage", "You are outside your work location")
                .put("mockLocationMessage", "Mock locations are not allowed"));
    }

    /**
     * The company's logo as SVG text (the app reads the body as a stream). A wrong session gets no
     * logo: the failure makes the server answer 500, and the app keeps the logo it has.
     */
    static Object clientLogo(JSONObject request, JSONObject token) throws Exception {
        if (user(token) == null) {
            throw new IllegalStateException("Session expired");
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"160\" height=\"40\"><rect width=\"160\" height=\"40\" fill=\"#1565c0\"/>"
                + "<text x=\"80\" y=\"26\" font-size=\"16\" fill=\"#ffffff\" text-anchor=\"middle\">Company " + COMPANY[0] + "</text></svg>";
    }

    /**
     * The home screen's load (the request names the role it shows for): the dashboard sections, the
     * quick links and the user's notifications, with the roles. Without a role it is the drawer's
     * reimbursement applicability: every employee may book.
     */
    static Object employeeInfo(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, false);
        if (userId == null) {
            return reply;
        }
        if (!request.has("role")) {
            return reply.put("requestDetails", new JSONArray().put(new JSONObject().put("s_APPLICABLE", "Y").put("s_REIMB_ALERT_MESSAGE", "")));
        }
        JSONArray links = new JSONArray();
        for (String link : QUICK_LINKS) {
            String[] page = page(link);
            links.put(new JSONObject().put("details", page[0]).put("pageName", page[1]).put("icon", page[2]).put("value", ""));
        }
        JSONArray sections = new JSONArray()
                .put(new JSONObject().put("refNO", "1").put("dispayTitle", "Quick Links").put("fontAwesomeIcon", "ICN_QUICK_LINKS")
                        .put("layout", "Horizontal").put("moduleName", "QuickLinks").put("details", links))
                .put(new JSONObject().put("refNO", "2").put("dispayTitle", "Notifications").put("fontAwesomeIcon", "ICN_NOTIFICATION_LINKS")
                        .put("layout", "Vertical").put("moduleName", "Notification").put("details", notificationsOf(userId)));
        return reply.put("dashboardDetails", sections).put("role", roleList());
    }
}
