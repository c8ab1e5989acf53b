package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services that the drawer and
 * the home screen call once the user has signed in. The bottom navigation and its modules (Data,
 * module 2), the user's roles (Data and EmployeeDetails, 4), the unread notification count (ModuleFive, 5), pending
 * acknowledgements (Session, 1), the country list of a global user (FirebaseToken, 8, which also
 * takes the push token), the geofencing messages (AttendanceModule and GeoFencing, 1), the
 * client logo (Approver, 4), the home dashboard or the reimbursement applicability (EmployeeInfo,
 * 1) and the push token of the home screen (FirebaseToken, 1; the old design's Subscription, 1); the people directory (Search, 1 and
 * 3), a module's page on the portal (DynamicWebView, 6), the digital employee ID (SessionInfo,
 * 1), the app's reports of failed calls (ErrorLog), and the marketplace page's offers and terms
 * (Dashboard, 1) with the terms' acknowledgement (Acknowledgement, 3). It also lays each user's settings (a global
 * user, voice search, logo, notifications, acknowledgements to sign) over the sign-in replies.
 * Each answers for the user whose access token carries the session key that sign-in gave; any
 * other session is refused with redirect screen "Login", which makes the app log out.
 */
public final class HomeServices {

    /** The company of the stand-in (the one sign-in names): id, country code, country name. */
    private static final String[] COMPANY = {"1", "IN", "India"};

    /**
     * The other companies (countries) that a user may also work in: id, country code, country name,
     * the user's employee id there. A user with any is a global user, who picks the company on the
     * home page; the approver's role is the user's in the sign-in company only.
     */
    public static final Map<String, List<String[]>> companies = new HashMap<>();

    /**
     * Each user's settings of the company's app (flag, value), which the user id step and sign-in
     * answer with instead of their defaults: enableClientLogo, voiceSearch, enableNotification,
     * alloW_NOTIFICATON ("P": ask the user).
     */
    public static final Map<String, Map<String, String>> settings = new HashMap<>();

    /** Each company's logo (by company id), as SVG text. */
    public static final Map<String, String> logos = new HashMap<>();

    /** The failed calls that each user's app reported: the call's address, the error's text. */
    public static final Map<String, List<String[]>> errors = new HashMap<>();

    /** Each user's acknowledgements still to sign: code, message. Sign-in then answers 447. */
    public static final Map<String, List<String[]>> pendingAcknowledgements = new HashMap<>();

    /** The files each user uploaded (a signature's picture), by the name the server gave them. */
    public static final Map<String, Map<String, byte[]>> uploads = new HashMap<>();

    /** Each user's signed acknowledgements: code, and the name of the uploaded signature. */
    public static final Map<String, List<String[]>> signedAcknowledgements = new HashMap<>();

    /** The marketplace's featured offers (MARQET): description, the page it links to. */
    public static final List<String[]> offers = new ArrayList<>(List.<String[]>of(
            new String[]{"Festive gift cards", "https://marketplace.example/gift-cards"},
            new String[]{"Fitness club membership", "https://marketplace.example/fitness"}));

    /** The users who acknowledged the marketplace's terms (title, text, declaration: TERMS). */
    public static final List<String> termsAcknowledged = new ArrayList<>();

    private static final String[] TERMS = {"Marketplace terms", "<p>Offers are made by their sellers; the company only lists them.</p>",
            "I have read and accept the marketplace terms"};

    /** The bottom navigation tabs: description, page name, icon. The ESS tab holds the modules. */
    private static final String[][] TABS = {
            {"Home", "Home", "ICN_HOME_L1"},
            {"ESS", "ESS", "ICN_ESS_L1"},
            {"Profile", "Profile", "ICN_PROFILE_L1"},
            {"Help Desk", "Helpdesk", "ICN_HELP_DESK_L1"},
            {"Survey", "Survey", "ICN_SURVEY_L1"},
    };

    /**
     * The pages of the ESS tab: the users they show for (user ids separated by spaces), the
     * group's title and icon, then the page's description, page name and icon. The modules'
     * services add theirs (page).
     */
    private static final List<String[]> PAGES = new ArrayList<>();

    static {
        page("E100 M200 E300 P400 P500 P600 P700 P800", "Pay", "ICN_PAY_L2", "Pay Slip", "Pay_Slip", "ICN_PAY_SLIP");
        page("E100 M200 E300 P400 P500 P600 P700 P800", "Pay", "ICN_PAY_L2", "Tax Computation", "Tax_Computation", "ICN_TAX_COMPUTATION");
        page("E100 M200", "Leave", "ICN_LEAVE_L2", "Leave Request", "AMSRequest", "ICN_LEAVE_REQ_L3");
        page("E100 M200", "Leave", "ICN_LEAVE_L2", "Leave Dashboard", "AMSEmployeeDashboard", "ICN_AMS_EMPLOYEE_DASHBOARD");
        page("E100 M200", "Attendance", "ICN_ATTENDANCE_L2", "Clock In / Out", "ATTENDANCE_CLOCK_IN_OUT", "ICN_ATT_CLOCK_IN_OUT");
        page("E100 M200", "Attendance", "ICN_ATTENDANCE_L2", "Geo Fencing", "S_GEO_FENCING", "S_GEO_FENCING");
        // the old design's drawer (SlidingDrawer) knows its own page names
        page("P400 P500 P600 P700 P800", "Leave", "ICN_LEAVE_L2", "Leave Request", "LMS Leave Request", "ICN_LMS_LEAVE_REQUEST");
        page("P400 P500 P600 P700 P800", "Leave", "ICN_LEAVE_L2", "Leave Dashboard", "LMS Employee Dashboard", "ICN_LMS_EMPLOYEE_DASHBOARD");
        page("E300 P400 P500 P600 P700 P800", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Dashboard", "Attendance Employee Dashboard", "ICN_ATT_EMPLOYEE_DASHBOARD");
        page("E100 M200 E300 P400 P500 P600 P700 P800", "Reimbursement", "ICN_REIMB_L2", "Reimbursement Booking", "Reimbursement_Booking", "ICN_REIMBURSEMENT_BOOKING");
        page("E100 M200", "Directory", "ICN_DIRECTORY_L2", "People Directory", "People_Directory", "ICN_PEOPLE_DIRECTORY");
        page("E100 M200", "Directory", "ICN_DIRECTORY_L2", "Benefits Portal", "DYNAMIC_WEBVIEW?MODULE=Benefits", "ICN_BENEFITS");
        page("E100 M200", "Directory", "ICN_DIRECTORY_L2", "Digital ID", "EMPLOYEE_DIGITAL_ID", "INC_EMPLOYEE_ID");
        page("E100 M200", "Directory", "ICN_DIRECTORY_L2", "MARQET", "MARQET", "ICN_MARQET");
    }

    /** The company's people directory: user ids (name from StartServices.USERS, designation and location from AccountServices.person). */
    private static final String[] PEOPLE = {"E100", "M200", "E300"};

    /** The pages (by page name) offered as quick links. */
    private static final String[] QUICK_LINKS = {"Pay_Slip", "AMSRequest"};

    /** The roles of each user: key, text. An approver has the reporting manager's role too. */
    private static final Map<String, String[][]> ROLES = Map.of(
            "E100", new String[][]{{"EMP", "Employee"}},
            "M200", new String[][]{{"EMP", "Employee"}, {"RM", "Reporting Manager"}},
            "E300", new String[][]{{"EMP", "Employee"}},
            "E500", new String[][]{{"EMP", "Employee"}});

    /** The old design's options menu: link code, text. */
    private static final String[][] SECONDARY_LINKS = {
            {"S_PRF", "Profile"}, {"S_CHNG_PWD", "Change Password"}, {"S_NOTIFICATION", "Notifications"},
            {"S_SETTINGS", "Settings"}, {"S_APP_INFO", "App Info"}, {"S_FEED_BACK", "Feedback"}, {"S_LOGOUT", "Logout"},
    };

    /**
     * The old design's home cards: module code, title, then each line's text, the screen it opens
     * and its value, computed for the user. The modules' services add theirs (card).
     */
    private static final List<Object[]> CARDS = new ArrayList<>();

    /** A line's value for a user. */
    interface Count {
        int of(String userId);
    }

    static {
        logos.put(COMPANY[0], logo());
        startRecords();
        card("LMS", "Leave", "Pending Requests", "MyLeaveDashboard", userId -> LeaveServices.count(userId, "S"));
    }

    /** The company's announcements: title, time range; the home screen shows them all. */
    static final List<String[]> announcements = new ArrayList<>(List.<String[]>of(
            new String[]{"Annual day celebrations", "10:00 - 13:00"}));

    /**
     * Each user's redirection, a task that sign-in sends the user to: the page (a bottom tab), the
     * alert, the note, whether it is mandatory (Y: the menu holds only that page and Profile) and,
     * for the page "Disciplinary", the disciplinary form's link.
     */
    static final Map<String, String[]> redirections = new HashMap<>();

    /** Each user's push token and subscription status, as the app last sent them. */
    public static final Map<String, String[]> pushTokens = new HashMap<>();

    private HomeServices() {
    }

    /**
     * The users' settings, companies and acknowledgements as the server holds them at its start:
     * E100 has voice search and the company's logo, P400 is asked about notifications until
     * answering, M200 also works in Singapore, and E500 has the new leave policy to sign.
     */
    public static void startRecords() {
        synchronized (settings) {
            settings.clear();
            companies.clear();
            pendingAcknowledgements.clear();
            settings.put("E100", Map.of("voiceSearch", "Y", "enableClientLogo", "Y"));
            settings.put("P400", Map.of("enableNotification", "Y", "alloW_NOTIFICATON", "P"));
            companies.put("M200", List.<String[]>of(new String[]{"2", "SG", "Singapore", "S200"}));
            pendingAcknowledgements.put("E500", List.<String[]>of(new String[]{"POL7", "Please sign the new leave policy"}));
        }
    }

    /** Adds a page to the ESS tab of the users named (ids separated by spaces), under its group. */
    static synchronized void page(String users, String group, String groupIcon, String description, String pageName, String icon) {
        PAGES.add(new String[]{" " + users + " ", group, groupIcon, description, pageName, icon});
    }

    /** Adds a line to the old design's home card of that module code (made on its first line). */
    static synchronized void card(String code, String title, String text, String screen, Count value) {
        CARDS.add(new Object[]{code, title, text, screen, value});
    }

    /** The pages that the user sees. */
    static synchronized List<String[]> pages(String userId) {
        List<String[]> pages = new ArrayList<>();
        for (String[] page : PAGES) {
            if (page[0].contains(" " + userId + " ")) {
                pages.add(page);
            }
        }
        return pages;
    }

    static void register() {
        StandInServer.register("Data#2", HomeServices::bottomNavigation);
        StandInServer.register("Data#4", HomeServices::roles);
        StandInServer.register("EmployeeDetails#4", HomeServices::roles);
        StandInServer.register("ModuleFive#5", HomeServices::notificationCount);
        StandInServer.register("Session#1", HomeServices::acknowledgements);
        StandInServer.register("Api", HomeServices::upload);
        StandInServer.register("UploadSignature#2", HomeServices::signAcknowledgement);
        StandInServer.register("FirebaseToken#8", HomeServices::countries);
        StandInServer.register("FirebaseToken#1", HomeServices::pushToken);
        StandInServer.register("Subscription#1", HomeServices::pushToken);
        StandInServer.register("Service#14", HomeServices::rememberedSignIn);
        StandInServer.register("AttendanceModule#1", HomeServices::geoFencing);
        StandInServer.register("GeoFencing#1", HomeServices::geoFencing);
        StandInServer.register("Approver#4", HomeServices::clientLogo);
        StandInServer.register("EmployeeInfo#1", HomeServices::employeeInfo);
        StandInServer.register("Data#17", HomeServices::drawerMenu);
        StandInServer.register("Modules#1", HomeServices::moduleCards);
        StandInServer.register("Search#1", HomeServices::directory);
        StandInServer.register("Search#3", HomeServices::directory);
        StandInServer.register("DynamicWebView#6", HomeServices::moduleWebPage);
        StandInServer.register("SessionInfo#1", HomeServices::digitalId);
        StandInServer.register("ErrorLog", HomeServices::errorLog);
        StandInServer.register("Dashboard#1", HomeServices::marketplace);
        StandInServer.register("Acknowledgement#3", HomeServices::acknowledgeTerms);
    }

    /** Sends the user to a task (page, alert, note, mandatory Y/N) from the next sign-in on; a null page ends it. */
    public static void redirect(String userId, String page, String alert, String note, String mandatory) {
        synchronized (redirections) {
            if (page == null) {
                redirections.remove(userId);
            } else {
                redirections.put(userId, new String[]{page, alert, note, mandatory});
            }
        }
    }

    /**
     * Lays the user's settings over the user id step's or sign-in's reply; a global user is told so,
     * and a sign-in with acknowledgements to sign answers 447.
     */
    static void settings(String userId, JSONObject reply) throws Exception {
        synchronized (settings) {
            for (Map.Entry<String, String> flag : settings.getOrDefault(userId, Map.of()).entrySet()) {
                reply.put(flag.getKey(), flag.getValue());
            }
            if (companies.containsKey(userId)) {
                reply.put("globalUser", "Y");
            }
            if (reply.has("accessTag") && !pendingAcknowledgements.getOrDefault(userId, List.of()).isEmpty()) {
                reply.put("responseCode", "447");
            }
        }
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
    static JSONObject reply(String userId, boolean capitalised) throws Exception {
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
    private static synchronized String[] page(String pageName) {
        for (String[] page : PAGES) {
            if (page[4].equals(pageName)) {
                return new String[]{page[3], page[4], page[5]};
            }
        }
        return null;
    }

    /** The tabs with the user's pages below the ESS tab, by group, and the quick links. */
    static Object bottomNavigation(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, false);
        if (userId == null) {
            return reply;
        }
        JSONArray menu = new JSONArray();
        for (String[] tab : TABS) {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            if (tab[1].equals("ESS")) {
                for (String[] page : pages(userId)) {
                    groups.computeIfAbsent(page[1], g -> {
                        try {
                            return entry(page[1], page[1], page[2]).put("subMenu", new JSONArray());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }).getJSONArray("subMenu").put(entry(page[3], page[4], page[5]));
                }
            }
            menu.put(entry(tab[0], tab[1], tab[2]).put("subMenu", new JSONArray(groups.values())));
        }
        JSONArray quickLinks = new JSONArray();
        for (String link : QUICK_LINKS) {
            String[] page = page(link);
            quickLinks.put(entry(page[0], page[1], page[2]));
        }
        synchronized (redirections) {
            String[] task = redirections.get(userId);
            if (task != null) {
                reply.put("redirectionPage", new JSONObject().put("table", new JSONArray().put(new JSONObject()
                        .put("redirectionPage", task[0]).put("redirectionAlert", task[1]).put("note", task[2]).put("mandatory", task[3])
                        .put("disciplinaryForm", task.length > 4 ? task[4] : ""))));
            }
        }
        return reply.put("menu", menu).put("quickLinks", quickLinks);
    }

    private static JSONArray roleList(String userId, String companyId) throws Exception {
        JSONArray roles = new JSONArray();
        for (String[] role : ROLES.get(userId)) {
            if (!role[0].equals("EMP") && !companyId.equals(COMPANY[0])) {
                continue;
            }
            roles.put(new JSONObject().put("valuefeiled", role[0]).put("textfield", role[1]));
        }
        return roles;
    }

    /** The roles of the user; the drawer keeps the first. */
    static Object roles(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        return userId == null ? reply(null, false) : reply(userId, false).put("role", roleList(userId, request.optString("companyId")));
    }

    /** How many notifications of the user are unread. */
    static Object notificationCount(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId == null) {
            return reply(null, true);
        }
        JSONArray count = new JSONArray().put(new JSONObject().put("UNREAD_COUNT", String.valueOf(NotificationServices.of(userId, "P").size())));
        return reply(userId, true).put("RequestDetails", new JSONObject().put("Table", count));
    }

    /** The acknowledgements the user still has to sign: message, code. */
    static Object acknowledgements(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId == null) {
            return reply(null, true);
        }
        JSONArray table = new JSONArray();
        synchronized (settings) {
            for (String[] acknowledgement : pendingAcknowledgements.getOrDefault(userId, List.of())) {
                table.put(new JSONObject().put("Code", acknowledgement[0]).put("DisplayMessage", acknowledgement[1]));
            }
        }
        return reply(userId, true).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /**
     * A remembered user's start (the app keeps the user's sign-in on the device): the user's push
     * token is kept, and the user is signed in as at the sign-in step.
     */
    static Object rememberedSignIn(JSONObject request, JSONObject token) throws Exception {
        String userId = request.optString("mobileUserId");
        if (StartServices.user(userId) != null) {
            synchronized (pushTokens) {
                pushTokens.put(userId, new String[]{request.optString("notificationToken"), "A"});
            }
        }
        return StartServices.signIn(new JSONObject().put("mobileUserId", userId), token);
    }

    /** Keeps a file that a form uploads (its Attachment part) for the user, and answers the name it is kept under. */
    static Object upload(JSONObject request, JSONObject token) throws Exception {
        JSONObject file = request.optJSONObject("Attachment");
        String userId = user(token);
        if (file == null || userId == null) {
            return file == null ? null : reply(null, true);
        }
        String name;
        synchronized (settings) {
            Map<String, byte[]> files = uploads.computeIfAbsent(userId, u -> new HashMap<>());
            name = userId + "_" + (files.size() + 1) + "_" + file.getString("fileName");
            files.put(name, java.util.Base64.getDecoder().decode(file.getString("data")));
        }
        return reply(userId, true).put("RequestDetails", new JSONObject().put("Message", "File uploaded").put("FileName", name));
    }

    /** Signs a pending acknowledgement (ShortCode) with a signature the user uploaded (File); it is then no longer pending. */
    static Object signAcknowledgement(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        String code = request.optString("ShortCode");
        synchronized (settings) {
            List<String[]> pending = pendingAcknowledgements.getOrDefault(userId, List.of());
            if (userId == null || !uploads.getOrDefault(userId, Map.of()).containsKey(request.optString("File"))
                    || pending.stream().noneMatch(a -> a[0].equals(code))) {
                return userId == null ? reply(null, false) : new JSONObject().put("authenticationResponse", new JSONObject()
                        .put("responseCode", "400").put("responseMessage", "No such acknowledgement or signature").put("redirectScreen", ""));
            }
            pendingAcknowledgements.put(userId, new ArrayList<>(pending.stream().filter(a -> !a[0].equals(code)).toList()));
            signedAcknowledgements.computeIfAbsent(userId, u -> new ArrayList<>()).add(new String[]{code, request.optString("File")});
        }
        JSONObject saved = reply(userId, false);
        saved.getJSONObject("authenticationResponse").put("responseMessage", "Your acknowledgement is saved");
        return saved;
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
                .put("CountryName", COMPANY[2]).put("EmployeeId", userId));
        synchronized (settings) {
            for (String[] company : companies.getOrDefault(userId, List.of())) {
                table.put(new JSONObject().put("CountryId", company[0]).put("CountryCode", company[1])
                        .put("CountryName", company[2]).put("EmployeeId", company[3]));
            }
        }
        return reply(userId, true).put("GlobalAccess", new JSONObject().put("Table", table));
    }

    /**
     * Keeps the push token and subscription status (A or I) that the home screen sends, and answers
     * the status kept; a user asked about notifications ("P") has then answered, and is no longer asked.
     */
    static Object pushToken(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        if (userId != null) {
            synchronized (pushTokens) {
                pushTokens.put(userId, new String[]{request.optString("notificationToken"), request.optString("subscriptionStatus")});
            }
            synchronized (settings) {
                Map<String, String> flags = new HashMap<>(settings.getOrDefault(userId, Map.of()));
                if ("P".equals(flags.remove("alloW_NOTIFICATON"))) {
                    settings.put(userId, flags);
                }
            }
        }
        return userId == null ? reply(null, false) : reply(userId, false).put("requestDetails", new JSONArray()
                .put(new JSONObject().put("subscriptionStatus", request.optString("subscriptionStatus"))));
    }

    /** The messages the geofenced check-in shows. */
    static Object geoFencing(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        return userId == null ? reply(null, false) : reply(userId, false).put("messageList", new JSONObject()
                .put("locationMismatchMessage", "You are outside your work location")
                .put("mockLocationMessage", "Mock locations are not allowed"));
    }

    /** The company's logo as SVG text, made for the company that sign-in names. */
    public static String logo() {
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"160\" height=\"40\"><rect width=\"160\" height=\"40\" fill=\"#1565c0\"/>"
                + "<text x=\"80\" y=\"26\" font-size=\"16\" fill=\"#ffffff\" text-anchor=\"middle\">Company " + COMPANY[0] + "</text></svg>";
    }

    /**
     * The logo of the request's company (the app reads the body as a stream). A wrong session gets
     * none: the failure makes the server answer 500, and the app keeps the logo it has. A company
     * without a logo is not found (404).
     */
    static Object clientLogo(JSONObject request, JSONObject token) throws Exception {
        if (user(token) == null) {
            throw new IllegalStateException("Session expired");
        }
        synchronized (logos) {
            return logos.get(request.optString("companyId"));
        }
    }

    /** Keeps a failed call that the app reports, under the user code that it names. */
    static Object errorLog(JSONObject request, JSONObject token) throws Exception {
        synchronized (errors) {
            errors.computeIfAbsent(request.optString("userCode"), u -> new ArrayList<>())
                    .add(new String[]{request.optString("apiURL"), request.optString("errMessage")});
        }
        return new JSONObject().put("responseCode", "200").put("responseMessage", "Logged").put("redirectScreen", "");
    }

    /** A home section's item: its text, the page it opens, its icon and its value. */
    private static JSONObject item(String details, String pageName, String icon, String value) throws Exception {
        return new JSONObject().put("details", details).put("pageName", pageName).put("icon", icon).put("value", value);
    }

    private static JSONObject section(int refNo, String title, String icon, String layout, String moduleName, JSONArray details)
            throws Exception {
        return new JSONObject().put("refNO", String.valueOf(refNo)).put("dispayTitle", title).put("fontAwesomeIcon", icon)
                .put("layout", layout).put("moduleName", moduleName).put("details", details);
    }

    /** How many leave requests of the approver's employees wait for the approver. */
    private static int pendingForApprover(String approverId) {
        int count = 0;
        for (String[] user : StartServices.USERS) {
            count += user[3].equals(approverId) ? LeaveServices.count(user[0], "S") : 0;
        }
        return count;
    }

    /**
     * The home screen's load for the role that the request names: quick links, the leave tiles of
     * the role (the employee's own pending requests, or the approver's employees' requests waiting
     * for the approver), today's attendance (first clock-in, last clock-out), the company's
     * announcements and the user's pending notifications; with the user's roles. Without a role it
     * is the drawer's reimbursement applicability: every employee may book.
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
            links.put(item(page[0], page[1], page[2], ""));
        }
        JSONArray leave = new JSONArray().put("RM".equals(request.optString("role"))
                ? item("Pending for my approval", "Leave_Approver_LR_Pending", "", String.valueOf(pendingForApprover(userId)))
                : item("My pending requests", "My_LR_Pending", "", String.valueOf(LeaveServices.count(userId, "S"))));
        String in = "--";
        String out = "--";
        synchronized (AttendanceServices.punches) {
            String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date());
            for (String[] punch : AttendanceServices.punches.getOrDefault(userId, List.of())) {
                if (punch[0].equals(today)) {
                    in = in.equals("--") ? punch[2] : in;
                    out = punch[3].isEmpty() ? out : punch[3];
                }
            }
        }
        JSONArray attendance = new JSONArray().put(item("Clock In", "ATTENDANCE_CLOCK_IN_OUT", "", in))
                .put(item("Clock Out", "ATTENDANCE_CLOCK_IN_OUT", "", out));
        JSONArray news = new JSONArray();
        JSONArray notices = new JSONArray();
        synchronized (announcements) {
            for (String[] announcement : announcements) {
                news.put(item(announcement[0], "", "", announcement[1]));
            }
        }
        for (String[] notification : NotificationServices.of(userId, "P")) {
            notices.put(item(notification[1], notification[4], "", notification[2]));
        }
        JSONArray sections = new JSONArray()
                .put(section(1, "Quick Links", "ICN_QUICK_LINKS", "Horizontal", "QuickLinks", links))
                .put(section(2, "Leave", "ICN_LEAVE_L2", "Vertical", "Leave", leave))
                .put(section(3, "Attendance", "ICN_ATTENDANCE_L2", "Vertical", "Attendance", attendance))
                .put(section(4, "Announcements", "ICN_ANNOUNCEMENT_LINKS", "Vertical", "Announcement", news))
                .put(section(5, "Notifications", "ICN_NOTIFICATION_LINKS", "Vertical", "Notification", notices));
        return reply.put("dashboardDetails", sections).put("role", roleList(userId, request.optString("companyId")));
    }

    /** The old design's drawer: the user's pages by group, and the options menu's links. */
    static Object drawerMenu(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, false);
        if (userId == null) {
            return reply;
        }
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (String[] page : pages(userId)) {
            if (!groups.containsKey(page[1])) {
                groups.put(page[1], new JSONObject().put("mainMenu", page[1]).put("mainMenuIcon", page[2]).put("subMenus", new JSONArray()));
            }
            groups.get(page[1]).getJSONArray("subMenus").put(new JSONObject().put("id", page[4]).put("linkDesc", page[3]).put("pageName", page[4]));
        }
        JSONArray links = new JSONArray();
        for (String[] link : SECONDARY_LINKS) {
            links.put(new JSONObject().put("vC_LINK_CODE", link[0]).put("vC_LINK_DESCRIPTION", link[1]));
        }
        return reply.put("requestDetails", new JSONArray(groups.values())).put("secondaryLinks", links);
    }

    /** The old design's home cards, each line's value counted from what the modules' services hold for the user. */
    static synchronized Object moduleCards(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, false);
        if (userId == null) {
            return reply;
        }
        Map<String, JSONObject> cards = new LinkedHashMap<>();
        for (Object[] card : CARDS) {
            if (!cards.containsKey((String) card[0])) {
                cards.put((String) card[0], new JSONObject().put("s_CODE", card[0]).put("s_ENABLE", "Y").put("s_TITLE", card[1])
                        .put("data", new JSONArray()));
            }
            JSONArray lines = cards.get((String) card[0]).getJSONArray("data");
            lines.put(new JSONObject().put("s_DISPLAY_TEXT", card[2]).put("s_SCREEN", card[3]).put("n_SEQUENCE", String.valueOf(lines.length() + 1))
                    .put("s_VALUE", String.valueOf(((Count) card[4]).of(userId))));
        }
        return reply.put("requestDetails", new JSONArray(cards.values()));
    }

    /**
     * The people directory: every employee's card (search 1), or the names and codes of those whose
     * name or code holds the search text, as text rows (search 3).
     */
    static Object directory(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String text = request.optString("searchText").toLowerCase(java.util.Locale.ROOT);
        JSONArray rows = new JSONArray();
        for (String id : PEOPLE) {
            String[] person = AccountServices.person(id);
            String name = StartServices.user(person[0])[1];
            if (request.optString("moduleId").equals("1")) {
                rows.put(new JSONObject().put("ProfileImage", "").put("EmployeeName", name).put("EmployeeCode", person[0])
                        .put("Attribute1", person[1]).put("Attribute2", person[2]));
            } else if ((name + " " + person[0]).toLowerCase(java.util.Locale.ROOT).contains(text)) {
                rows.put(new JSONObject().put("TEXT_FIELD", name + " (" + person[0] + "), " + person[1] + ", " + person[2]));
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** The marketplace page (Dashboard, 1, with the session key alone): its featured offers, and its terms with whether the user acknowledged them. */
    static Object marketplace(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 4 || !request.has("SessionKey") || !request.has("companyId") || !request.has("employeeId")) {
            return null;
        }
        String userId = user(token);
        JSONObject reply = reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray featured = new JSONArray();
        synchronized (offers) {
            for (int i = 0; i < offers.size(); i++) {
                featured.put(new JSONObject().put("ROW_NO", String.valueOf(i + 1)).put("DESCRIPTION", offers.get(i)[0]).put("IMAGE_PATH", "")
                        .put("STATUS", "A").put("FROM_DATE", "").put("TO_DATE", "").put("SEQUENCE", String.valueOf(i + 1)).put("URL", offers.get(i)[1]));
            }
        }
        JSONObject terms = new JSONObject().put("AcknowledgementStatus", termsAcknowledged.contains(userId) ? "Y" : "N").put("VC_TITLE", TERMS[0])
                .put("Content", TERMS[1]).put("AckCheckbox", "Y").put("DeclarationText", TERMS[2]);
        return reply.put("RequestDetails", new JSONObject().put("TopicHeaders", new JSONObject().put("Table", featured)
                .put("Table4", new JSONArray().put(terms))));
    }

    /** The user's acknowledgement of the marketplace's terms (Acknowledgement, 3), kept from then on. */
    static Object acknowledgeTerms(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("AcknowledgementStatus")) {
            return null;
        }
        String userId = user(token);
        JSONObject reply = reply(userId, true);
        if (userId == null) {
            return reply;
        }
        boolean accepted = request.optString("AcknowledgementStatus").equals("Y");
        if (accepted && !termsAcknowledged.contains(userId)) {
            termsAcknowledged.add(userId);
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("ResponseCode", "200")
                .put("ResponceMessage", accepted ? TERMS[0] + " acknowledged" : TERMS[0] + " not acknowledged"))));
    }

    /** A module's page on the company's portal, for the employee that the request names. */
    static Object moduleWebPage(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String url = "https://mobile.payroll-service.example/modules/" + request.optString("moduleName")
                + "?employee=" + request.optString("employeeCode");
        return reply.put("DynamicMenu", new JSONObject().put("DS_RedirectURL", new JSONArray().put(new JSONObject().put("URL", url)))
                .put("Table", new JSONArray().put(new JSONObject().put("ExternalBrowser", "N"))));
    }

    /**
     * The digital employee ID page of the portal: its address, with the places for the access token
     * (which the app encrypts with the key given here) and the company, and the time of access.
     */
    static Object digitalId(JSONObject request, JSONObject token) throws Exception {
        String userId = user(token);
        JSONObject reply = reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONObject page = new JSONObject().put("encryptionKey", StandInServer.publicKey())
                .put("AccessTime", String.valueOf(System.currentTimeMillis() / 1000))
                .put("URL", "https://mobile.payroll-service.example/digital-id?employee=" + request.optString("employeeCode")
                        + "&token=[AcceessToken]&company=[CompanyID]");
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(page)));
    }
}
