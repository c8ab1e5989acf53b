package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the probation
 * confirmation dashboard. Its tabs with their counts and its title (EndpointSuffix, module 2 from
 * the dashboard, which sends userCode), the search label (7) and the recommendation list (8), a
 * tab's row actions (2 from the tab, which sends mobileUserId) and a page of its rows (1): the
 * employees on probation whose approver the user is, by their confirmation status. Each
 * employee's confirmation is kept in memory. Each answers for the session that sign-in opened
 * (HomeServices.user); any other gets redirect screen "Login".
 */
public final class ConfirmationServices {

    /** The dashboard's tabs: caption, status. */
    private static final String[][] TABS = {{"Pending", "P"}, {"Confirmed", "A"}, {"Extended", "E"}};

    /** Each employee's confirmation: ref id, status (a TABS status), probation end date. */
    public static final Map<String, String[]> confirmations = new HashMap<>();

    /** The recommendations an approver may give: text, value. */
    private static final String[][] RECOMMENDATIONS = {{"Confirm", "A"}, {"Extend probation", "E"}};

    private ConfirmationServices() {
    }

    static void register() {
        StandInServer.register("EndpointSuffix#2", ConfirmationServices::tabs);
        StandInServer.register("EndpointSuffix#7", ConfirmationServices::searchLabel);
        StandInServer.register("EndpointSuffix#8", ConfirmationServices::recommendations);
        StandInServer.register("EndpointSuffix#1", ConfirmationServices::list);
        HomeServices.page("M200", "Confirmation", "ICN_CONFIRMATION", "Probation Confirmation",
                "../FlexibleForm/FormDataDashboard.aspx?si=2&ft=C&fm=1&mn=CONFIRMATION", "ICN_CONFIRMATION_DASHBOARD");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The confirmations of the employees whose approver the user is, of that status: employee id and confirmation. */
    private static List<Object[]> of(String userId, String status) {
        List<Object[]> found = new ArrayList<>();
        synchronized (confirmations) {
            for (Map.Entry<String, String[]> entry : confirmations.entrySet()) {
                if (StartServices.user(entry.getKey())[3].equals(userId) && entry.getValue()[1].equals(status)) {
                    found.add(new Object[]{entry.getKey(), entry.getValue()});
                }
            }
        }
        return found;
    }

    /** The dashboard's tabs with counts and its title, or (a tab's request) the row actions. */
    static Object tabs(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("moduleName")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        if (request.has("mobileUserId")) {
            return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                    .put(new JSONObject().put("VC_COMMAND_ARGUMENT", "E|Edit|0|1"))));
        }
        JSONArray tabs = new JSONArray();
        for (String[] tab : TABS) {
            tabs.put(new JSONObject().put("VC_DASHBOARD_CAPTION", tab[0]).put("C_STATUS", tab[1]).put("VC_BUTTON_ICON", "")
                    .put("I_COUNT", String.valueOf(of(userId, tab[1]).size())).put("CSS", ""));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashBoardCount", new JSONObject().put("Table", tabs))
                .put("StageDetails", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("Description", "Probation Confirmation").put("Page", "").put("Action", "LOAD"))
                        .put(new JSONObject().put("Description", "Confirmation Form").put("Page", "").put("Action", "EDIT")))));
    }

    /** The search's list name: the recommendation list. */
    static Object searchLabel(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("stageId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("LABEL", "FINAL_RECOMMENDATION"))));
    }

    /** The recommendations the search offers. */
    static Object recommendations(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("DBlistName") || !request.has("moduleName")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] recommendation : RECOMMENDATIONS) {
            rows.put(new JSONObject().put("TEXTFIELD", recommendation[0]).put("VALUEFIELD", recommendation[1]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** A page of a tab's rows: the employee, the probation end and the status, with the row's reference. */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("moduleName") || !request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<Object[]> all = of(userId, request.optString("status"));
        int size = request.optInt("noRecord", 10);
        int from = Math.min(all.size(), (request.optInt("pageNo", 1) - 1) * size);
        JSONArray rows = new JSONArray();
        for (Object[] found : all.subList(from, Math.min(all.size(), from + size))) {
            String[] confirmation = (String[]) found[1];
            rows.put(new JSONObject().put("Employee", StartServices.user((String) found[0])[1]).put("Probation_End", confirmation[2])
                    .put("Status", confirmation[1].equals("P") ? "Pending" : confirmation[1].equals("A") ? "Confirmed" : "Extended")
                    .put("VC_REF", confirmation[0] + "|" + request.optString("stageId") + "|" + found[0] + "|" + confirmation[1]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                .put("TableName", "Table").put("DisplaySequence", "Employee|Probation_End|Status|VC_REF"))).put("Table", rows));
    }
}
