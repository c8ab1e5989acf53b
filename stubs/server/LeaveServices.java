package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the leave request
 * screen (path Api). Its date format (module 1), the request form's settings with the leave types,
 * or with a leave type the sub-leaves (3), a sub-leave's disclaimer and notes (27), the check of a
 * request against the balance (10) and the submit (11); and of the leave dashboard that a submit
 * leads to: the menu it is found in (SelectedValues, 2), its date format (InputTextColor, 1), its
 * tabs' counts (Service, 1) and a tab's requests by page (Leave, 1, and List, 1 for the next
 * pages; Leave with submodule 5: the date format). Each user has a balance per leave type, kept
 * in memory; a submitted request is stored and counts against it until something decides it.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class LeaveServices {

    /** The date format of the request form (the app's date inputs and the dates it sends). */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /** The leave types: id, name, policy id, days a year. */
    private static final String[][] LEAVE_TYPES = {
            {"1", "Casual Leave", "11", "2"},
            {"2", "Sick Leave", "12", "5"},
    };

    /** The sub-leaves of every leave type: id, name. */
    private static final String[][] SUB_LEAVES = {{"1", "Personal"}, {"2", "Family"}};

    /**
     * The statuses of a request: code, text, the dashboard's count key. A new request waits for
     * approval (S); no service here approves or rejects one.
     */
    private static final String[][] STATUSES = {{"S", "Pending for Approval", "N_PENDING_APPROVAL"}};

    /** Each user's requests: request id, leave id, sub-leave id, from, to, days, reason, status code. */
    public static final Map<String, List<String[]>> requests = new HashMap<>();

    private static int lastRequestId;

    private LeaveServices() {
    }

    static void register() {
        StandInServer.register("Api#1", LeaveServices::dateFormat);
        StandInServer.register("Api#3", LeaveServices::requestForm);
        StandInServer.register("Api#27", LeaveServices::subLeaveDetails);
        StandInServer.register("Api#10", LeaveServices::check);
        StandInServer.register("Api#11", LeaveServices::submit);
        // the page that a submitted request leads to, the leave dashboard, is looked up in the menu
        StandInServer.register("SelectedValues#2", HomeServices::bottomNavigation);
        StandInServer.register("InputTextColor#1", LeaveServices::dateFormat);
        StandInServer.register("Service#1", LeaveServices::dashboard);
        StandInServer.register("Leave#1", LeaveServices::requestList);
        StandInServer.register("List#1", LeaveServices::requestList);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    private static JSONObject table(JSONArray rows) throws Exception {
        return new JSONObject().put("Table", rows);
    }

    private static String[] leaveType(String leaveId) {
        for (String[] type : LEAVE_TYPES) {
            if (type[0].equals(leaveId)) {
                return type;
            }
        }
        return null;
    }

    /** The days of the type that the user has not yet asked for. */
    private static double balance(String userId, String leaveId) {
        double left = Double.parseDouble(leaveType(leaveId)[3]);
        synchronized (requests) {
            for (String[] request : requests.getOrDefault(userId, List.of())) {
                if (request[1].equals(leaveId)) {
                    left -= Double.parseDouble(request[5]);
                }
            }
        }
        return left;
    }

    /** The days a request takes: the days from..to, less half a day for each half-day end. */
    private static double days(JSONObject request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        long from = format.parse(request.getString("fromDate")).getTime();
        long to = format.parse(request.getString("toDate")).getTime();
        double days = Math.round((to - from) / 86_400_000.0) + 1;
        if (!request.optString("fromDay", "FD").equals("FD")) {
            days -= 0.5;
        }
        if (to != from && !request.optString("toDay", "FD").equals("FD")) {
            days -= 0.5;
        }
        return days;
    }

    /** Why the request can't be taken, or "" when it can. */
    private static String refusal(String userId, JSONObject request) throws Exception {
        String[] type = leaveType(request.optString("leaveId"));
        if (type == null) {
            return "Please select a leave type";
        }
        double days = days(request);
        if (days <= 0) {
            return "The to date is before the from date";
        }
        double left = balance(userId, type[0]);
        if (days > left) {
            return "Insufficient " + type[1] + " balance: " + number(left) + " day(s) available, " + number(days) + " requested";
        }
        return "";
    }

    private static String number(double days) {
        return days == Math.floor(days) ? String.valueOf((long) days) : String.valueOf(days);
    }

    /** The form's date format. */
    static Object dateFormat(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails",
                table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /**
     * The form's settings (a reason is asked for) and the leave types, or for a chosen leave type
     * its sub-leaves. A type's value is the record the app splits at '|': id, policy id,
     * attachment needed, file types, attachment size (KB), incident date, seven-day rule, -,
     * address needed.
     */
    static Object requestForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray types = new JSONArray();
        JSONObject config = new JSONObject();
        if (leaveType(request.optString("leaveId")) == null) {
            config.put("Table", new JSONArray().put(new JSONObject().put("VC_ATTRIBUTE_NAME", "REASON")
                    .put("I_MANDATORY", "1").put("I_VISIBLE", "1").put("VC_DESCRIPTION", "Reason")));
            for (String[] type : LEAVE_TYPES) {
                types.put(new JSONObject().put("TEXT_FIELD", type[1])
                        .put("VALUE_FIELD", type[0] + "|" + type[2] + "|0|.PDF|1024|0|0|0|0"));
            }
        } else {
            // a sub-leave's record: id, five unused fields, incident date, incident details
            for (String[] subLeave : SUB_LEAVES) {
                types.put(new JSONObject().put("TEXT_FIELD", subLeave[1]).put("VALUE_FIELD", subLeave[0] + "||||||0|0"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("LeaveRequestConfig", config)
                .put("LeaveTypeConfig", table(types)));
    }

    /** A sub-leave's disclaimer and notes: none. */
    static Object subLeaveDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails",
                new JSONObject().put("Disclaimer", new JSONObject()).put("Notes", new JSONObject()));
    }

    /** How many of the user's requests have these statuses (comma-separated codes). */
    static int count(String userId, String statuses) {
        return requestsOf(userId, statuses).size();
    }

    /** The user's requests of these statuses (comma-separated codes), newest first. */
    private static List<String[]> requestsOf(String userId, String statuses) {
        List<String> wanted = List.of(statuses.split(","));
        List<String[]> found = new ArrayList<>();
        synchronized (requests) {
            for (String[] request : requests.getOrDefault(userId, List.of())) {
                if (wanted.contains(request[7])) {
                    found.add(0, request);
                }
            }
        }
        return found;
    }

    /** The leave dashboard's tabs: how many of the user's requests each status holds, and the leave types to filter by. */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject counts = new JSONObject();
        for (String[] status : STATUSES) {
            counts.put(status[2], String.valueOf(requestsOf(userId, status[0]).size()));
        }
        JSONArray types = new JSONArray();
        for (String[] type : LEAVE_TYPES) {
            types.put(new JSONObject().put("TEXTFIELD", type[1]).put("VALUEFIELD", type[0]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter",
                new JSONObject().put("Table", new JSONArray().put(counts)).put("Table2", types)));
    }

    /**
     * The date format (submodule 5), or a page of the user's requests of the tab's status: a row per
     * request, with the columns to show in order. N_REGREQ_ID is the request id and status code.
     */
    static Object requestList(JSONObject request, JSONObject token) throws Exception {
        if (request.optString("submoduleId").equals("5")) {
            return dateFormat(request, token);
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        List<String[]> all = requestsOf(userId, request.optString("status"));
        int size = request.optInt("noRecord", 10);
        int first = (request.optInt("pageNo", 1) - 1) * size;
        for (String[] found : all.subList(Math.min(first, all.size()), Math.min(first + size, all.size()))) {
            String status = "";
            for (String[] code : STATUSES) {
                status = code[0].equals(found[7]) ? code[1] : status;
            }
            rows.put(new JSONObject().put("N_REGREQ_ID", found[0] + "|" + found[7]).put("Leave Type", leaveType(found[1])[1])
                    .put("Leave Period", found[3] + " - " + found[4]).put("No of Days", found[5]).put("Status", status));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|Leave Type|Leave Period|No of Days|Status"));
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter", new JSONObject())
                .put("DashboardConfiguration", new JSONObject())
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", order)));
    }

    /** Checks a request against the rules and the balance before it is submitted. */
    static Object check(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String refusal = refusal(userId, request);
        JSONObject info = new JSONObject().put("noDays", refusal.isEmpty() ? number(days(request)) : "0").put("errorMsg", refusal);
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(info)));
    }

    /** Stores the request, which then counts against the balance; a refused one is not stored. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String refusal;
        synchronized (requests) {
            refusal = refusal(userId, request);
            if (refusal.isEmpty()) {
                requests.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{String.valueOf(++lastRequestId),
                        request.getString("leaveId"), request.optString("subLeaveId"), request.getString("fromDate"),
                        request.getString("toDate"), number(days(request)), request.optString("reason"), "S"});
            }
        }
        JSONObject info = new JSONObject().put("noDays", refusal.isEmpty() ? number(days(request)) : "0").put("errorMsg", "");
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("ClientSideValidation", new JSONObject().put("Message", refusal))
                .put("Result", new JSONObject().put("ValidationInfo", new JSONArray().put(info))));
    }
}
