package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of credit card
 * reconciliation. The months that hold the user's card transactions and the user's card header
 * (CcDashboard 1), the user's approvers (CcDashboard 3), and the count of the user's transactions
 * in the months asked for by status (ApiCcDashboard 2: all, pending for mapping, pending for
 * approval, approved or rejected). Each answers for the session that sign-in opened
 * (HomeServices.user); any other gets redirect screen "Login".
 */
public final class ReconServices {

    /** The card and its yearly eligibility of every user (one card each). */
    private static final String CARD = "4111 XXXX XXXX 1234";
    private static final String CARD_ELIGIBILITY = "120000";

    /**
     * Each user's card transactions: transaction id, date (dd/MM/yyyy), merchant, amount, status
     * (MAPPING: not yet mapped to a stay or trip, PENDING: mapped and sent for approval, APPROVED,
     * REJECTED).
     */
    public static final Map<String, List<String[]>> transactions = new HashMap<>();

    private ReconServices() {
    }

    static void register() {
        HomeServices.page("E100 M200", "Expenses", "ICN_ERS_L2", "Card Reconciliation", "Credit_Card_Dashboard", "ICN_CC_DASHBOARD");
        StandInServer.register("CcDashboard#1", ReconServices::periods);
        StandInServer.register("CcDashboard#3", ReconServices::approvers);
        StandInServer.register("ApiCcDashboard#2", ReconServices::counts);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The month of a transaction's date as the app's period value: MM|yyyy. */
    private static String month(String date) {
        return date.substring(3, 5) + "|" + date.substring(6);
    }

    /** The months that hold the user's transactions (latest first), and the user's card header. */
    static Object periods(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        java.util.TreeSet<String> months = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        synchronized (transactions) {
            for (String[] transaction : transactions.getOrDefault(userId, List.of())) {
                String[] value = month(transaction[1]).split("\\|");
                months.add(value[1] + value[0]);
            }
        }
        JSONArray table = new JSONArray();
        for (String yearMonth : months) {
            table.put(new JSONObject().put("DateYear", java.time.Month.of(Integer.parseInt(yearMonth.substring(4)))
                            .getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH) + " " + yearMonth.substring(0, 4))
                    .put("Value", yearMonth.substring(4) + "|" + yearMonth.substring(0, 4)));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashbaordPeriod", new JSONObject().put("Table", table))
                .put("Header", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("N_EMPLOYEE_ID", userId)
                                .put("CCARD", CARD).put("CCELIG", CARD_ELIGIBILITY).put("MOB1", "").put("MOBELIG", "").put("MOB2", "")
                                .put("MOBELIG2", "").put("CARSCHEME", "N").put("MOTORCAR", "0").put("MOTORCARPY", "0")))
                        .put("Table3", new JSONArray().put(new JSONObject().put("EMPCODE", userId).put("EMPNAME", userId)))));
    }

    /** The user's approver: the reporting manager. */
    static Object approvers(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("DISPLAY_NAME", "M200").put("N_EMPLOYEE_ID", "M200").put("S_RELATIONSHIP", "RM").put("N_SEQ", "1"))));
    }

    /** The count of the user's transactions of the months asked for, by status. */
    static Object counts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        int from = Integer.parseInt(request.getString("fromYear")) * 12 + Integer.parseInt(request.getString("fromMonth"));
        int to = Integer.parseInt(request.getString("toYear")) * 12 + Integer.parseInt(request.getString("toMonth"));
        int total = 0;
        int mapping = 0;
        int pending = 0;
        int decided = 0;
        synchronized (transactions) {
            for (String[] transaction : transactions.getOrDefault(userId, List.of())) {
                int at = Integer.parseInt(transaction[1].substring(6)) * 12 + Integer.parseInt(transaction[1].substring(3, 5));
                if (at < from || at > to) {
                    continue;
                }
                total++;
                mapping += transaction[4].equals("MAPPING") ? 1 : 0;
                pending += transaction[4].equals("PENDING") ? 1 : 0;
                decided += transaction[4].equals("APPROVED") || transaction[4].equals("REJECTED") ? 1 : 0;
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("TOTAL", String.valueOf(total))))
                .put("Table1", new JSONArray().put(new JSONObject().put("PENDING", String.valueOf(mapping))))
                .put("Table2", new JSONArray().put(new JSONObject().put("APPREJECT", String.valueOf(decided))))
                .put("Table3", new JSONArray().put(new JSONObject().put("PENDINGFORAPP", String.valueOf(pending)))));
    }
}
