package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the flexible
 * data-entry form, here the insurance enrolment with its dependants. The form's dashboard (the
 * employee and the request's reference: Dashboard, module 1), its header and list of forms
 * (FormConfig 2), a form's fields and saved rows (FormConfig 3), the buttons and access while the
 * enrolment is open (FormConfig 4), the server-side rules (FormConfig 5, none), the save of a
 * dependant (FormData 7, a saved one opened: in its place), the submit (FormData 8), a saved dependant
 * opened (FormData 10) and deleted (FormData 11): from each user's enrolment kept in memory.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class InsuranceServices {

    /** Each user's dependants: name, relation, id. */
    public static final Map<String, List<String[]>> dependants = new HashMap<>();

    /** The users whose enrolment is submitted. */
    public static final List<String> submitted = new ArrayList<>();

    /** The enrolment form's flow type, which its menu page names. */
    private static final String FLOW = "INS";

    private InsuranceServices() {
    }

    static void register() {
        StandInServer.register("Dashboard#1", InsuranceServices::dashboard);
        StandInServer.register("FormConfig#2", InsuranceServices::forms);
        StandInServer.register("FormConfig#3", InsuranceServices::fields);
        StandInServer.register("FormConfig#4", InsuranceServices::buttons);
        StandInServer.register("FormConfig#5", InsuranceServices::rules);
        StandInServer.register("FormData#7", InsuranceServices::save);
        StandInServer.register("FormData#8", InsuranceServices::submit);
        StandInServer.register("FormData#10", InsuranceServices::open);
        StandInServer.register("FormData#11", InsuranceServices::delete);
        HomeServices.page("E100", "Insurance", "ICN_INSURANCE", "Insurance Enrolment",
                "../FlexibleForm/FormDataEntry.aspx?si=1&ft=" + FLOW + "&fm=1", "ICN_INSURANCE_ENROLMENT");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** A control's descriptor: size parts joined by ¥, with the given (index, value) pairs set. */
    static String descriptor(int size, Object... parts) {
        String[] all = new String[size];
        java.util.Arrays.fill(all, "");
        for (int i = 0; i < parts.length; i += 2) {
            all[(Integer) parts[i]] = (String) parts[i + 1];
        }
        return String.join("¥", all);
    }

    static JSONObject control(String descriptor, String name) throws Exception {
        return new JSONObject().put("VC_PROPERTY", descriptor).put("VC_ATTRIBUTE_DESC", "").put("VC_ATTRIBUTE_CSS", "").put("VC_NOTES", "")
                .put("VC_CONTROL_NAME", name).put("VC_ATTRIBUTE_NAME", name).put("VC_DATA_SOURCE", "").put("I_FORM_ID", "1").put("VC_SIZE", "");
    }

    private static JSONObject table(JSONArray rows) throws Exception {
        return new JSONObject().put("Table", rows);
    }

    /** The user of a request of the enrolment form (its flow type), or "" for another's request. */
    private static String user(JSONObject request, JSONObject token) {
        return request.optString("flowType").equals(FLOW) ? HomeServices.user(token) : "";
    }

    /** The dashboard: the employee and the enrolment's reference. */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter", new JSONObject()
                .put("Table1", new JSONArray().put(new JSONObject().put("EMPLOYEE_NAME", StartServices.user(userId)[1])))
                .put("ReferanceDetails", new JSONArray().put(new JSONObject().put("refNo", "INS-" + userId)))));
    }

    /** The header (the employee's name, read-only) and the list of forms: the dependants, one row a dependant. */
    static Object forms(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("HeaderCtrlConfig", table(new JSONArray().put(control(descriptor(27, 1, "EMPLOYEE_NAME", 2, "Employee",
                        3, "EMPLOYEEATTRIBUTE", 4, "TEXT", 7, "EMPLOYEE_NAME", 20, "R"), "EMPLOYEE_NAME"))))
                .put("FormList", table(new JSONArray().put(new JSONObject().put("I_FORM_ID", "1").put("VC_FORM_NAME", "Dependants")
                        .put("VC_FORM_CSS", "").put("I_GRID_ROW", "1").put("VC_FORM_ICON", "").put("C_MULTILINE_FORM", "Y")))));
    }

    /** A saved dependant's reference (the row's VC_REF before its flags). */
    private static String ref(String userId, String[] dependant) {
        return "INS-" + userId + "-" + dependant[2];
    }

    /** The user's saved dependant that the request's requestId names, or null. */
    private static String[] dependant(String userId, JSONObject request) {
        for (String[] dependant : dependants.getOrDefault(userId, List.of())) {
            if (ref(userId, dependant).equals(request.optString("requestId"))) {
                return dependant;
            }
        }
        return null;
    }

    /**
     * The dependants form's fields (writable while the enrolment is open) and the saved dependants,
     * each with its reference and its open and delete flags (N: offered, while the enrolment is open).
     */
    static Object fields(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        String access = submitted.contains(userId) ? "R" : "W";
        String offered = submitted.contains(userId) ? "Y" : "N";
        JSONArray rows = new JSONArray();
        for (String[] dependant : dependants.getOrDefault(userId, List.of())) {
            rows.put(new JSONObject().put("VC_REF", ref(userId, dependant) + "|" + offered + "|" + offered).put("Dependent Name", dependant[0])
                    .put("Dependent Relation", dependant[1]));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("FormConfiguration", table(new JSONArray()
                        .put(control(descriptor(32, 0, "1", 1, "DEPENDENT_NAME", 2, "Dependent Name", 3, "TEXTBOX", 4, "VARCHAR",
                                5, "100", 6, "1", 20, access), "DEPENDENT_NAME"))
                        .put(control(descriptor(32, 0, "2", 1, "RELATION", 2, "Relation", 3, "TEXTBOX", 4, "VARCHAR",
                                5, "50", 6, "1", 20, access), "RELATION"))))
                .put("SavedData", table(rows).put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                        .put("DisplaySequence", "VC_REF|Dependent Name|Dependent Relation")))));
    }

    /** While the enrolment is open: the Submit button and write access; after it, read access only. */
    static Object buttons(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        if (submitted.contains(userId)) {
            return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject().put("C_ACCESS", "R"))));
        }
        String command = "S|1|1|Submit your enrolment?";
        return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject().put("VC_BUTTON_CAPTION", "Submit")
                .put("VC_BUTTON_ICON", "").put("VC_COMMAND_ARGUMENT", command).put("C_BUTTON_ACTION", command.substring(0, 1))))
                .put("Table1", new JSONArray().put(new JSONObject().put("C_ACCESS", "W"))));
    }

    /** The form's server-side rules: none, so a save or submit follows at once. */
    static Object rules(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", table(new JSONArray()));
    }

    /** A save or submit's outcome: an empty message is success. */
    private static JSONObject outcome(String userId, String message) throws Exception {
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                .put("Message", message).put("RedirectDashboard", "").put("RedirectHome", "").put("RedirectNextTab", ""))));
    }

    /** Saves the dependant entered (in place of the saved one opened), while the enrolment is open. */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        if (submitted.contains(userId)) {
            return outcome(userId, "The enrolment is already submitted");
        }
        Map<String, String> values = new HashMap<>();
        JSONArray fields = request.getJSONArray("fieldData");
        for (int i = 0; i < fields.length(); i++) {
            values.put(fields.getJSONObject(i).getString("attributeName"), fields.getJSONObject(i).optString("value"));
        }
        String[] opened = dependant(userId, request);
        List<String[]> own = dependants.computeIfAbsent(userId, id -> new ArrayList<>());
        if (opened != null) {
            opened[0] = values.get("DEPENDENT_NAME");
            opened[1] = values.get("RELATION");
        } else {
            int last = 0;
            for (String[] dependant : own) {
                last = Math.max(last, Integer.parseInt(dependant[2]));
            }
            own.add(new String[]{values.get("DEPENDENT_NAME"), values.get("RELATION"), String.valueOf(last + 1)});
        }
        return outcome(userId, "");
    }

    /** A saved dependant opened into the form: its values by field. */
    static Object open(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        String[] dependant = dependant(userId, request);
        JSONArray rows = new JSONArray();
        if (dependant != null) {
            rows.put(new JSONObject().put("DEPENDENT_NAME", dependant[0]).put("RELATION", dependant[1]));
        }
        return reply(userId).put("RequestDetails", table(rows));
    }

    /** Deletes a saved dependant, while the enrolment is open. */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        if (submitted.contains(userId)) {
            return outcome(userId, "The enrolment is already submitted");
        }
        String[] dependant = dependant(userId, request);
        if (dependant == null) {
            return outcome(userId, "No such dependant");
        }
        dependants.get(userId).remove(dependant);
        return outcome(userId, "");
    }

    /** Submits the enrolment: it needs a dependant saved. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = user(request, token);
        if ("".equals(userId)) {
            return null;
        }
        if (userId == null) {
            return reply(null);
        }
        if (dependants.getOrDefault(userId, List.of()).isEmpty()) {
            return outcome(userId, "Add a dependant first");
        }
        if (!submitted.contains(userId)) {
            submitted.add(userId);
        }
        return outcome(userId, "");
    }
}
