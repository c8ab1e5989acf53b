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
 * employee's confirmation is kept in memory (E300's, pending M200, as the server starts). The confirmation form that a row opens (Api 2 with
 * the row's REFID: the employee's header, the form's tab and the buttons the status allows; Api 3:
 * the tab's controls; Api 5: the stage's server-side rules, none) and its save (Api 7), which
 * stores the entered values and the pressed button's status. Each answers for the session that
 * sign-in opened (HomeServices.user); any other gets redirect screen "Login".
 */
public final class ConfirmationServices {

    /** The dashboard's tabs: caption, status. */
    private static final String[][] TABS = {{"Pending", "P"}, {"Confirmed", "A"}, {"Extended", "E"}, {"Rejected", "R"}};

    /** Each employee's confirmation: ref id, status (a TABS status), probation end date. */
    public static final Map<String, String[]> confirmations = new HashMap<>(Map.of("E300", new String[]{"701", "P", "31/01/2027"}));

    /** The recommendations an approver may give: text, value. */
    private static final String[][] RECOMMENDATIONS = {{"Confirm", "A"}, {"Extend probation", "E"}};

    /** Each employee's entered form values: attribute name, value. */
    public static final Map<String, Map<String, String>> values = new HashMap<>();

    /** The form's buttons while a confirmation is pending: caption, status|caption|ask first|question. */
    private static final String[][] BUTTONS = {{"Submit", "P|Submit|0|"}, {"Approve", "A|Approve|1|Approve this confirmation?"},
            {"Reject", "R|Reject|1|Reject this confirmation?"}};

    /** The form's controls (the fields of VC_PROPERTY, split on ¥): id, name, title, type, data type, length, mandatory, ..., mode (20). */
    private static final String[] CONTROLS = {"1¥REMARKS¥Remarks¥TEXTBOX¥VARCHAR¥200¥1¥¥¥¥¥¥¥¥¥¥¥¥¥¥W¥¥¥¥¥¥¥¥¥¥¥¥"};

    /** The form's header: the employee's attributes (name, title), shown read-only. */
    private static final String[][] HEADER = {{"EMPLOYEE_NAME", "Employee"}, {"PROBATION_END", "Probation End"}};

    private ConfirmationServices() {
    }

    static void register() {
        StandInServer.register("EndpointSuffix#2", ConfirmationServices::tabs);
        StandInServer.register("EndpointSuffix#7", ConfirmationServices::searchLabel);
        StandInServer.register("EndpointSuffix#8", ConfirmationServices::recommendations);
        StandInServer.register("EndpointSuffix#1", ConfirmationServices::list);
        StandInServer.register("Api#2", ConfirmationServices::form);
        StandInServer.register("Api#3", ConfirmationServices::controls);
        StandInServer.register("Api#5", ConfirmationServices::rules);
        StandInServer.register("Api#7", ConfirmationServices::save);
        HomeServices.page("M200", "Confirmation", "ICN_CONFIRMATION", "Probation Confirmation",
                "../FlexibleForm/FormDataDashboard.aspx?si=2&ft=C&fm=1&mn=CONFIRMATION", "ICN_CONFIRMATION_DASHBOARD");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /**
     * The confirmations of the employees whose approver the user is, of that status: employee id and confirmation;
     * where the search sent them, only the employee codes named (comma separated) and the final recommendation's status.
     */
    private static List<Object[]> of(String userId, String status, JSONObject request) {
        List<String> codes = List.of(request.optString("employeeCodes").trim().toUpperCase().split("\\s*,\\s*"));
        String recommendation = request.optString("finalRecommendation");
        List<Object[]> found = new ArrayList<>();
        synchronized (confirmations) {
            for (Map.Entry<String, String[]> entry : confirmations.entrySet()) {
                if (StartServices.user(entry.getKey())[3].equals(userId) && entry.getValue()[1].equals(status)
                        && (codes.get(0).isEmpty() || codes.contains(entry.getKey())) && (recommendation.isEmpty() || recommendation.equals(status))) {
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
                    .put("I_COUNT", String.valueOf(of(userId, tab[1], request).size())).put("CSS", ""));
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
        if (!request.optString("moduleName").equals("CONFIRMATION") || !request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<Object[]> all = of(userId, request.optString("status"), request);
        int size = request.optInt("noRecord", 10);
        int from = Math.min(all.size(), (request.optInt("pageNo", 1) - 1) * size);
        JSONArray rows = new JSONArray();
        for (Object[] found : all.subList(from, Math.min(all.size(), from + size))) {
            String[] confirmation = (String[]) found[1];
            rows.put(new JSONObject().put("Employee", StartServices.user((String) found[0])[1]).put("Probation End", confirmation[2])
                    .put("Status", java.util.Arrays.stream(TABS).filter(tab -> tab[1].equals(confirmation[1])).findFirst().get()[0])
                    .put("VC_REF", confirmation[0] + "|" + request.optString("stageId") + "|" + found[0] + "|" + confirmation[1]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                .put("TableName", "Table").put("DisplaySequence", "Employee|Probation End|Status|VC_REF"))).put("Table", rows));
    }

    /** A request of the confirmation form: its module, and the form's reference where one is sent. */
    private static boolean mine(JSONObject request, boolean ref) {
        return request.optString("moduleName").equals("CONFIRMATION") && request.has("REFID") == ref;
    }

    /** The employee whose confirmation has that ref id, or null. */
    private static String employee(String refId) {
        synchronized (confirmations) {
            for (Map.Entry<String, String[]> entry : confirmations.entrySet()) {
                if (entry.getValue()[0].equals(refId)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private static JSONArray table(JSONObject... rows) {
        JSONArray table = new JSONArray();
        for (JSONObject row : rows) {
            table.put(row);
        }
        return table;
    }

    private static JSONObject control(String property, String name, String formId) throws Exception {
        return new JSONObject().put("VC_PROPERTY", property).put("VC_ATTRIBUTE_DESC", "").put("VC_ATTRIBUTE_CSS", "").put("VC_NOTES", "")
                .put("VC_CONTROL_NAME", name).put("VC_ATTRIBUTE_NAME", name).put("VC_DATA_SOURCE", "").put("I_FORM_ID", formId).put("VC_SIZE", "");
    }

    /** The confirmation form of a row: the employee's header and details, the form's tab and, while pending, its buttons. */
    static Object form(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request, true)) {
            return null;
        }
        String userId = HomeServices.user(token);
        String employeeId = employee(request.optString("REFID"));
        if (userId == null || employeeId == null) {
            return reply(userId);
        }
        String[] confirmation = confirmations.get(employeeId);
        JSONArray header = new JSONArray();
        for (String[] attribute : HEADER) {
            header.put(control("1¥" + attribute[0] + "¥" + attribute[1] + "¥EMPLOYEEATTRIBUTE¥TEXT¥¥¥¥¥¥¥¥¥¥¥¥¥¥¥¥R", attribute[0], "1"));
        }
        JSONObject details = new JSONObject().put("EMPLOYEE_NAME", StartServices.user(employeeId)[1]).put("PROBATION_END", confirmation[2]);
        for (Map.Entry<String, String> value : values.getOrDefault(employeeId, new HashMap<>()).entrySet()) {
            details.put(value.getKey(), value.getValue());
        }
        JSONArray buttons = new JSONArray();
        for (String[] button : confirmation[1].equals("P") ? BUTTONS : new String[0][]) {
            buttons.put(new JSONObject().put("VC_BUTTON_CAPTION", button[0]).put("VC_BUTTON_ICON", "")
                    .put("VC_COMMAND_ARGUMENT", button[1]).put("C_BUTTON_ACTION", button[1].substring(0, 1)));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("FormHeader", new JSONObject().put("Table", header))
                .put("FormHeaderDearils", new JSONObject().put("Table", table(details)))
                .put("TabHeaderDeatils", new JSONObject().put("Table", table(new JSONObject().put("I_FORM_ID", "1")
                        .put("VC_FORM_NAME", "Confirmation").put("VC_FORM_CSS", "").put("I_GRID_ROW", "1").put("VC_FORM_ICON", "")
                        .put("C_MULTILINE_FORM", "N"))))
                .put("ButtonDeatils", new JSONObject().put("Table", buttons)));
    }

    /** The controls of the form's tab. */
    static Object controls(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request, true) || !request.has("FormId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray table = new JSONArray();
        for (String property : CONTROLS) {
            table.put(control(property, property.split("¥")[1], request.optString("FormId")));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("TabControlConfiguration", new JSONObject().put("Table", table)));
    }

    /** The stage's server-side rules: none, so a save goes straight to the server. */
    static Object rules(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request, false) || !request.has("stageId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
    }

    /** Saves the form: the entered values the user may write, and the pressed button's status; then back to the dashboard. */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request, true) || !request.has("HeaderData")) {
            return null;
        }
        String userId = HomeServices.user(token);
        String employeeId = employee(request.optString("REFID"));
        if (userId == null || employeeId == null || !StartServices.user(employeeId)[3].equals(userId)) {
            return reply(userId).put("RequestDetails", new JSONObject().put("EntryUpdateDetails", table(new JSONObject()
                    .put("RedirecttoDashBoard", "0").put("Message", "Not your confirmation"))));
        }
        JSONArray rows = request.getJSONArray("HeaderData");
        Map<String, String> stored = values.computeIfAbsent(employeeId, id -> new HashMap<>());
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString("C_ACCESS").equals("W")) {
                stored.put(rows.getJSONObject(i).getString("VC_ATTRIBUTE_NAME"), rows.getJSONObject(i).getString("VC_ATTRIBUTE_VALUE"));
            }
        }
        confirmations.get(employeeId)[1] = request.optString("Status");
        return reply(userId).put("RequestDetails", new JSONObject().put("EntryUpdateDetails", table(new JSONObject()
                .put("RedirecttoDashBoard", "1").put("Message", request.optString("VcStatus") + " saved"))));
    }
}
