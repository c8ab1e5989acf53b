package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the exit
 * (separation) form. The form's load (Api, module 1: the stored values, the employee's details,
 * its tabs and date format), a tab's fields (Api, 2), its buttons and notes (Api, 4), the
 * validation rules (Api, 5: none), the save or submit (Api, 6), which stores the values and moves
 * the exit to the next stage, and the stages with who acts at each (ExitStages, 7); the
 * approver's stage dashboard (Api, 8: its tabs and counts), a tab's pages of exits (Service and
 * Separation, 8) and the employee whose exit a row opens (Api, 1 with subModuleId 5). Each
 * user's exit is kept in memory. Each answers for the session that sign-in opened
 * (HomeServices.user); any other gets redirect screen "Login".
 */
public final class SeparationServices {

    /** The stages of an exit: id, name. Stage 1 is the employee's, 2 the approver's, 3 closed. */
    private static final String[][] STAGES = {{"1", "Resignation"}, {"2", "Manager Clearance"}};

    /** The form's fields: attribute name, label, mandatory, stage that fills it in. */
    private static final String[][] FIELDS = {
            {"VC_REASON", "Reason for leaving", "1", "1"},
            {"VC_PERSONAL_EMAIL", "Personal email", "0", "1"},
            {"VC_MANAGER_REMARKS", "Manager remarks", "1", "2"},
    };

    /** Each user's exit: exitID, stage, updated on, then attribute name -> value. */
    public static final Map<String, Map<String, String>> exits = new HashMap<>();

    private static int lastId = 700;

    private SeparationServices() {
    }

    static void register() {
        StandInServer.register("Api#1", SeparationServices::load);
        StandInServer.register("Api#2", SeparationServices::tab);
        StandInServer.register("Api#4", SeparationServices::buttons);
        StandInServer.register("Api#5", SeparationServices::rules);
        StandInServer.register("Api#6", SeparationServices::submit);
        StandInServer.register("ExitStages#7", SeparationServices::stages);
        StandInServer.register("Api#8", SeparationServices::counts);
        StandInServer.register("Service#8", SeparationServices::list);
        StandInServer.register("Separation#8", SeparationServices::list);
        HomeServices.page("M200", "Separation", "ICN_SEPARATION", "Exit Clearance", "../Exit/FormExitDataDashboard.aspx?si=2&ft=R", "ICN_EXIT_CLEARANCE");
        HomeServices.page("E100", "Separation", "ICN_SEPARATION", "Resignation", "../Exit/FormExitDataEntry.aspx?si=1&ft=R", "ICN_RESIGNATION");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** The exit of the employee named in the request (made on first use, at the employee's stage). */
    private static Map<String, String> exit(JSONObject request) {
        synchronized (exits) {
            return exits.computeIfAbsent(request.optString("exitEmpId"), id -> new HashMap<>(Map.of("exitID", "0", "stage", "1", "updated", "")));
        }
    }

    /** A field's ¥-separated property: id, name, label, type, data type, length, mandatory, ..., access (20). */
    private static String property(int id, String name, String label, String type, String mandatory, String key, String access) {
        String[] parts = new String[27];
        java.util.Arrays.fill(parts, "");
        parts[0] = String.valueOf(id);
        parts[1] = name;
        parts[2] = label;
        parts[3] = type;
        parts[4] = "VARCHAR";
        parts[5] = "200";
        parts[6] = mandatory;
        parts[7] = key;
        parts[20] = access;
        parts[24] = "0";
        return String.join("\u00a5", parts);
    }

    private static JSONObject row(String property) throws Exception {
        return new JSONObject().put("vC_PROPERTY", property).put("vC_ATTRIBUTE_DESC", "").put("vC_ATTRIBUTE_CSS", "")
                .put("vC_NOTES", "").put("vC_CONTROL_NAME", "").put("vC_ATTRIBUTE_NAME", "").put("vC_DATA_SOURCE", "");
    }

    /** Mine when the request names the employee whose exit it is. */
    private static boolean mine(JSONObject request) {
        return request.has("exitEmpId");
    }

    /** The employee whose exit (by exitID) a dashboard row opens. */
    private static Object owner(JSONObject request, String userId) throws Exception {
        JSONArray rows = new JSONArray();
        synchronized (exits) {
            for (Map.Entry<String, Map<String, String>> exit : exits.entrySet()) {
                if (exit.getValue().get("exitID").equals(request.optString("exitID"))) {
                    rows.put(new JSONObject().put("n_EMPLOYEE_ID", exit.getKey()));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", rows));
    }

    /** The form: the exit's stored values, the employee's name and approver, one tab, the date format. */
    static Object load(JSONObject request, JSONObject token) throws Exception {
        boolean row = request.optString("subModuleId").equals("5") && request.has("exitID");
        if (!mine(request) && !row) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        if (row) {
            return owner(request, userId);
        }
        Map<String, String> exit = exit(request);
        JSONObject values = new JSONObject();
        for (String[] field : FIELDS) {
            values.put(field[0], exit.getOrDefault(field[0], ""));
        }
        String[] employee = StartServices.user(request.optString("exitEmpId"));
        JSONObject attributes = new JSONObject().put("employee_name", employee[1])
                .put("approver_name", employee[3].isEmpty() ? "" : StartServices.user(employee[3])[1]);
        JSONArray header = new JSONArray()
                .put(row(property(1, "EMPLOYEE_NAME", "Employee", "EMPLOYEEATTRIBUTE", "0", "employee_name", "R")))
                .put(row(property(2, "APPROVER_NAME", "Manager", "EMPLOYEEATTRIBUTE", "0", "approver_name", "R")));
        return reply(userId).put("requestDetails", new JSONObject()
                .put("separationDataAndEmployeeAttribute", new JSONObject().put("table", new JSONArray().put(values))
                        .put("table1", new JSONArray().put(attributes))
                        .put("tblExitID", new JSONArray().put(new JSONObject().put("exitID", exit.get("exitID")))))
                .put("employeeinfoConfig", new JSONObject().put("table", header))
                .put("tabList", new JSONObject().put("table", new JSONArray().put(new JSONObject().put("i_FORM_ID", "1")
                        .put("vC_FORM_NAME", "Exit Details").put("vC_FORM_CSS", "").put("i_GRID_ROW", "1").put("vC_FORM_ICON", ""))))
                .put("dateformat", new JSONObject().put("table", new JSONArray().put(new JSONObject().put("dateFormat", "dd/MM/yyyy")))));
    }

    /** The tab's fields: writable at the stage that fills them in, else read-only. */
    static Object tab(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String stage = exit(request).get("stage");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < FIELDS.length; i++) {
            String[] field = FIELDS[i];
            boolean writable = field[3].equals(stage);
            rows.put(row(property(10 + i, field[0], field[1], "TEXTBOX", writable ? field[2] : "0", "", writable ? "W" : "R")));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", rows));
    }

    /** The buttons of the exit's stage for its owner (none once it has left the employee's stage), and the notes. */
    static Object buttons(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray buttons = new JSONArray();
        String stage = exit(request).get("stage");
        if (stage.equals("1") && userId.equals(request.optString("exitEmpId"))) {
            buttons.put(new JSONObject().put("vC_BUTTON_CAPTION", "Submit").put("vC_BUTTON_ICON", "")
                    .put("vC_COMMAND_ARGUMENT", "A|Submit|1|Submit your resignation?").put("c_BUTTON_ACTION", "A"));
        } else if (stage.equals("2") && userId.equals(StartServices.user(request.optString("exitEmpId"))[3])) {
            buttons.put(new JSONObject().put("vC_BUTTON_CAPTION", "Approve").put("vC_BUTTON_ICON", "")
                    .put("vC_COMMAND_ARGUMENT", "A|Approve|1|Approve this exit?").put("c_BUTTON_ACTION", "A"));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("buttonList", new JSONObject().put("table", buttons))
                .put("notes", new JSONObject().put("table", new JSONArray()
                        .put(new JSONObject().put("vC_NOTES", "Your notice period starts on the day you submit.")))));
    }

    /** The server-side validation rules of the form: none. */
    static Object rules(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONObject().put("table", new JSONArray()));
    }

    /** Stores the writable values sent and, on a submit (A), moves the exit to the next stage. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> exit = exit(request);
        synchronized (exits) {
            JSONArray data = request.optJSONArray("exitFormData");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject value = data.getJSONObject(i);
                if (value.optString("C_ACCESS").equals("W")) {
                    exit.put(value.getString("VC_ATTRIBUTE_NAME"), value.optString("VC_ATTRIBUTE_VALUE"));
                }
            }
            if (exit.get("exitID").equals("0")) {
                exit.put("exitID", String.valueOf(++lastId));
            }
            if (request.optString("statusCode").equals("A")) {
                exit.put("stage", String.valueOf(Integer.parseInt(exit.get("stage")) + 1));
            }
            exit.put("updated", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("tblResult", new JSONArray().put(new JSONObject()
                .put("msg", "").put("redirecT_TO_DASHBOARD", userId.equals(request.optString("exitEmpId")) ? "0" : "1")
                .put("emaiL_TEMPLATE_NAMES", ""))));
    }

    /** The exit's stages, who acts at each, and which are done or current. */
    static Object stages(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> exit = exit(request);
        String[] employee = StartServices.user(request.optString("exitEmpId"));
        int stage = Integer.parseInt(exit.get("stage"));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < STAGES.length; i++) {
            int at = Integer.parseInt(STAGES[i][0]);
            rows.put(new JSONObject().put("employeE_NAME", at == 1 ? employee[1] : StartServices.user(employee[3])[1])
                    .put("vC_STAGING_NAME", STAGES[i][1]).put("i_LEVEL", STAGES[i][0]).put("c_FLOW_TYPE", "R")
                    .put("dT_UPDATED_ON", at < stage ? exit.get("updated") : "null")
                    .put("vC_CSS", at < stage ? "downarrow done" : at == stage ? "downarrow last current" : "downarrow")
                    .put("vC_IMAGE", ""));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", rows));
    }

    private static JSONObject capitalised(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The exits of the approver's reportees at that stage (Pending) or past it (Completed): employee id and exit. */
    private static java.util.List<Object[]> atStage(String userId, String stage, String status) {
        java.util.List<Object[]> found = new java.util.ArrayList<>();
        synchronized (exits) {
            for (Map.Entry<String, Map<String, String>> exit : exits.entrySet()) {
                int at = Integer.parseInt(exit.getValue().get("stage"));
                if (StartServices.user(exit.getKey())[3].equals(userId)
                        && (status.equals("P") ? at == Integer.parseInt(stage) : at > Integer.parseInt(stage))) {
                    found.add(new Object[]{exit.getKey(), exit.getValue()});
                }
            }
        }
        return found;
    }

    /** The stage dashboard's tabs, each with its count. */
    static Object counts(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request) || request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        JSONArray tabs = new JSONArray();
        for (String[] tab : new String[][]{{"Pending", "P"}, {"Completed", "C"}}) {
            tabs.put(new JSONObject().put("VC_DASHBOARD_CAPTION", tab[0]).put("C_STATUS", tab[1]).put("VC_BUTTON_ICON", "")
                    .put("I_COUNT", String.valueOf(atStage(userId, request.optString("stageID"), tab[1]).size())).put("CSS", ""));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Count", new JSONObject().put("Table", tabs))
                .put("DashbordMenu", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("Description", "Exit Clearance").put("Page", "").put("Action", "LOAD")))));
    }

    /**
     * A page of a tab's rows: the employee, the stage's status, and the action that opens the
     * exit's form; a column's name is the label that the row shows.
     */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        if (!mine(request) || !request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return capitalised(null);
        }
        String stage = request.optString("stageID");
        JSONArray rows = new JSONArray();
        java.util.List<Object[]> all = atStage(userId, stage, request.optString("status"));
        int size = request.optInt("noOfRecords", 10);
        int from = Math.min(all.size(), (request.optInt("pageNo", 1) - 1) * size);
        for (Object[] found : all.subList(from, Math.min(all.size(), from + size))) {
            @SuppressWarnings("unchecked") Map<String, String> exit = (Map<String, String>) found[1];
            String status = request.optString("status").equals("P") ? "Pending" : "Completed";
            rows.put(new JSONObject().put("ACTION", exit.get("exitID") + "|" + stage + "|||" + status + "|")
                    .put("Employee Name", StartServices.user((String) found[0])[1]).put("Status", status));
        }
        return capitalised(userId).put("RequestDetails", new JSONObject().put("Count", new JSONObject())
                .put("GridData", new JSONObject().put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                        .put("TableName", "Table").put("DisplaySequence", "ACTION|Employee Name|Status"))).put("Table", rows))
                .put("DashbordMenu", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("Description", "Exit Clearance").put("Page", "").put("Action", "INNER_PAGE"))))
                .put("CustomConfig", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                                .put("ActionText", "Open").put("ActionHeader", "Open").put("KeyColumn", "ACTION")))
                        .put("Table1", new JSONArray()).put("Table2", new JSONArray())));
    }
}
