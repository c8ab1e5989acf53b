package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the help desk. The query form's
 * fields (Api 10), its categories, types and details (Api 2, by Request), its priorities (Api 11),
 * raising a query (QueryRaise 3), the user's tickets by status (QueryRaise 7 for pending and
 * replied, Endpoint 7 for closed), a ticket's thread (Ticket 9 for a pending one, Api 9 for a
 * replied one), the user's reply on a ticket (Api 4), the statuses a ticket can be given (Api 6)
 * and its change (Api 5), and the help desk tab's counts (DashboardCounts 1; Endpoint 1 in the old design, whose
 * drawer's My Queries page opens for E300). Each user's tickets are kept in memory (E100 starts with one that the help desk has replied to); the counts and lists come from them.
 */
public final class HelpDeskServices {

    /** Categories, types and details: id, parent id, text. */
    private static final String[][] CATEGORIES = {{"1", "", "Payroll"}, {"2", "", "IT Support"}};
    private static final String[][] TYPES = {{"11", "1", "Salary"}, {"12", "1", "Tax"}, {"21", "2", "Laptop"}, {"22", "2", "Email"}};
    private static final String[][] DETAILS = {{"111", "11", "Salary not credited"}, {"112", "11", "Wrong amount"},
            {"121", "12", "Wrong deduction"}, {"211", "21", "Laptop not working"}, {"221", "22", "Mailbox full"}};
    /** The statuses a user can give a ticket: text, code. */
    private static final String[][] STATUSES = {{"Close", "C"}, {"Reopen", "P"}};
    /** What a ticket's status (P, R, C) shows. */
    private static final String[] STATUS_TEXTS = {"Pending", "Replied", "Closed"};
    /** Priorities: text, code. */
    private static final String[][] PRIORITIES = {{"High", "H"}, {"Medium", "M"}, {"Low", "L"}};

    /**
     * Each user's tickets: ticket no, category, type, detail, priority, subject, description,
     * status (P pending, R replied, C closed), raised on, reply.
     */
    public static final Map<String, List<String[]>> tickets = new HashMap<>();

    /** Each ticket's replies from its user, after the query: text, date. */
    public static final Map<String, List<String[]>> followUps = new HashMap<>();

    private static int lastTicket = 1000;

    static {
        // what the server holds as it starts: E100's ticket that the help desk has replied to
        tickets.put("E100", new ArrayList<>(List.<String[]>of(new String[]{"1000", "1", "12", "121", "M", "Tax deduction",
                "The tax deducted in November looks high", "R", "20/11/2026", "It includes the arrears paid in November"})));
    }

    private HelpDeskServices() {
    }

    static void register() {
        StandInServer.register("Api#10", HelpDeskServices::fields);
        StandInServer.register("Api#2", HelpDeskServices::choices);
        StandInServer.register("Api#11", HelpDeskServices::priorities);
        StandInServer.register("QueryRaise#3", HelpDeskServices::raise);
        StandInServer.register("QueryRaise#7", HelpDeskServices::list);
        StandInServer.register("Endpoint#7", HelpDeskServices::list);
        StandInServer.register("DashboardCounts#1", HelpDeskServices::counts);
        StandInServer.register("Endpoint#1", (request, token) ->
                java.util.Set.of("moduleId", "empId", "companyId", "SessionKey").equals(request.keySet()) ? counts(request, token) : null);
        HomeServices.page("E300", "Help Desk", "ICN_HELP_DESK_L1", "My Queries", "Helpdesk", "ICN_HELP_DESK");
        StandInServer.register("Ticket#9", HelpDeskServices::thread);
        StandInServer.register("Api#9", HelpDeskServices::thread);
        StandInServer.register("Api#4", HelpDeskServices::followUp);
        StandInServer.register("Api#6", HelpDeskServices::statuses);
        StandInServer.register("Api#5", HelpDeskServices::changeStatus);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200").put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    private static List<String[]> ticketsOf(String userId) {
        return tickets.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** Whether the request holds the user and session alone, as the query form's loads do (others' requests with these ids hold more). */
    private static boolean formLoad(JSONObject request) {
        return request.has("userCode") && java.util.Set.of("moduleId", "empId", "companyId", "userCode", "SessionKey").containsAll(request.keySet());
    }

    /** Which fields the query form shows: all of them. */
    static Object fields(JSONObject request, JSONObject token) throws Exception {
        if (!formLoad(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("s_CATEGORY", "Y").put("s_TYPE", "Y").put("s_DETAILS", "Y").put("s_PRIORITY", "Y").put("s_SUBJECT", "Y")));
    }

    /** The categories, or the types of a category, or the details of a type (Request, masterId). */
    static Object choices(JSONObject request, JSONObject token) throws Exception {
        String[][] table = switch (request.optString("Request")) {
            case "Category" -> CATEGORIES;
            case "Type" -> TYPES;
            case "Details" -> DETAILS;
            default -> null;
        };
        if (table == null) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] row : table) {
            if (table == CATEGORIES || row[1].equals(request.optString("masterId"))) {
                rows.put(new JSONObject().put("n_QUERY_CATEGORY_ID", row[0]).put("s_DESCRIPTION", row[2]));
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The priorities a query may have. */
    static Object priorities(JSONObject request, JSONObject token) throws Exception {
        if (!formLoad(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] priority : PRIORITIES) {
            rows.put(new JSONObject().put("texT_FILED", priority[0]).put("valuE_FILED", priority[1]));
        }
        return reply(userId).put("requestDetails", rows);
    }

    private static String text(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row[2];
            }
        }
        return null;
    }

    /** Raises a query of a known category, type and detail as a new pending ticket. */
    static synchronized Object raise(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String detail = text(DETAILS, request.optString("detailId"));
        String message;
        if (text(CATEGORIES, request.optString("categoryId")) == null || text(TYPES, request.optString("typeId")) == null
                || detail == null) {
            message = "Choose the category, type and details of the query";
        } else {
            String ticket = String.valueOf(++lastTicket);
            ticketsOf(userId).add(new String[]{ticket, request.optString("categoryId"), request.optString("typeId"),
                    request.optString("detailId"), request.optString("priority"), request.optString("subject"),
                    request.optString("queryDescription"), "P", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), ""});
            message = "Your query is raised: ticket " + ticket;
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseMessage", message)
                .put("redirectScreen", "Dashboard")));
    }

    /** The user's tickets of the status asked for, newest first. */
    static synchronized Object list(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("queryStatus")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String[] t : ticketsOf(userId)) {
            if (t[7].equals(request.optString("queryStatus"))) {
                String priority = t[4];
                for (String[] p : PRIORITIES) {
                    priority = p[1].equals(t[4]) ? p[0] : priority;
                }
                rows.add(0, new JSONObject().put("n_QUERY_ID", t[0]).put("n_TICKET_NO", t[0]).put("s_EMPLOYEE_CODE", userId)
                        .put("s_FIRST_NAME", userId).put("s_COMMENTS", "").put("d_QUERY_DATE", t[8]).put("d_REPLY_DATE", "")
                        .put("s_SUBJECT", t[5]).put("s_TIMEDELAY", String.valueOf((double) ((System.currentTimeMillis() - new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(t[8]).getTime()) / 86400000L))).put("s_QUERY_PRIORITY", priority).put("s_DESCRIPTION", t[6])
                        .put("n_QUERY_CATEGORY_ID", t[1]).put("s_REPLY", t[9]).put("n_ASSIGNED_TO", "").put("s_STATUS", STATUS_TEXTS["PRC".indexOf(t[7])])
                        .put("s_QUERY", text(DETAILS, t[3])).put("s_SHORTCODE", t[7]).put("s_RATING", ""));
            }
        }
        return reply(userId).put("requestDetails", new JSONArray(rows));
    }

    /** How many of the user's tickets are pending, replied and closed. */
    static synchronized Object counts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        int[] count = new int[3];
        for (String[] t : ticketsOf(userId)) {
            count["PRC".indexOf(t[7])]++;
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("pending", String.valueOf(count[0]))
                .put("replied", String.valueOf(count[1])).put("closed", String.valueOf(count[2]))));
    }

    /** The user's ticket of that number, or null. */
    private static String[] ticket(String userId, String ticketNo) {
        for (String[] t : ticketsOf(userId)) {
            if (t[0].equals(ticketNo)) {
                return t;
            }
        }
        return null;
    }

    /** A row of a ticket's thread: the user's query or reply and the help desk's answer. */
    private static JSONObject message(String userId, String query, String queryDate, String reply) throws Exception {
        return new JSONObject().put("n_EMPLOYEE_ID", userId).put("s_EMPLOYEE_CODE", userId).put("s_FIRST_NAME", StartServices.user(userId)[1])
                .put("s_QUERY", query).put("d_QUERY_DATE", queryDate).put("s_REPLY", reply)
                .put("replY_DATE", reply.isEmpty() ? "" : queryDate).put("repliedbY_BY", reply.isEmpty() ? "" : "Help Desk");
    }

    /** A ticket's thread: its query with the help desk's reply, then the user's later replies. */
    static synchronized Object thread(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("ticketNo") || request.has("queryDescription")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] t = ticket(userId, request.optString("ticketNo"));
        JSONArray rows = new JSONArray();
        if (t != null) {
            rows.put(message(userId, t[6], t[8], t[9]));
            for (String[] later : followUps.getOrDefault(t[0], List.of())) {
                rows.put(message(userId, later[0], later[1], ""));
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The user's reply on a ticket: it joins the ticket's thread. */
    static synchronized Object followUp(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("ticketNo") || !request.has("queryDescription")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] t = ticket(userId, request.optString("ticketNo"));
        String message = "No such ticket";
        if (t != null && !request.optString("queryDescription").isBlank()) {
            followUps.computeIfAbsent(t[0], ticket -> new ArrayList<>()).add(new String[]{request.optString("queryDescription"),
                    new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date())});
            message = "Your reply is sent";
        } else if (t != null) {
            message = "Type your reply";
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseMessage", message)
                .put("redirectScreen", "")));
    }

    /** The statuses a ticket can be given, for a request that holds the user's ids alone. */
    static Object statuses(JSONObject request, JSONObject token) throws Exception {
        if (!java.util.Set.of("moduleId", "empId", "companyId", "SessionKey").equals(request.keySet())) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < STATUSES.length; i++) {
            rows.put(new JSONObject().put("vC_STATUS", STATUSES[i][0]).put("s_SHORTCODE", STATUSES[i][1]).put("n_ORDER", String.valueOf(i + 1)));
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** Gives the user's ticket the status chosen (closed, or pending again). */
    static synchronized Object changeStatus(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("ticketNo") || !request.has("queryStatus")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] t = ticket(userId, request.optString("ticketNo"));
        String message = "Choose a status";
        for (String[] status : STATUSES) {
            if (t != null && status[0].equals(request.optString("queryStatus"))) {
                t[7] = status[1];
                message = "Ticket " + t[0] + (status[1].equals("C") ? " closed" : " reopened");
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseMessage", message)
                .put("redirectScreen", "Dashboard")));
    }
}
