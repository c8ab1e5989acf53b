package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the mandatory
 * disciplinary (show-cause) form that sign-in sends an employee to while a case is open (the home
 * reply's redirection, page "Disciplinary", with the form's link). The case's employee data and
 * reference (Api, module 1), the header and list of forms (CommonService 2), the reply form's
 * fields (Api 3), its buttons while the case is open (CommonService 9) and the submit (Api 11),
 * which stores the reply and the status and ends the redirection, and the submitted reply's letter
 * (Api 30, a PDF made from the case). Each user's case is kept in
 * memory (E500's open, as the server starts). Each answers for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class DisciplinaryServices {

    /** The form's module name, which its link names. */
    private static final String MODULE = "DISCIPLINARY";

    /** Each user's case: ref, charge, status (P open, S submitted), EXPLANATION (the reply). */
    public static final Map<String, Map<String, String>> cases = new HashMap<>();

    static {
        open("E500", "DSC-11", "Late attendance on three days");
    }

    private DisciplinaryServices() {
    }

    static void register() {
        StandInServer.register("Api#1", DisciplinaryServices::load);
        StandInServer.register("CommonService#2", DisciplinaryServices::forms);
        StandInServer.register("Api#3", DisciplinaryServices::fields);
        StandInServer.register("CommonService#9", DisciplinaryServices::buttons);
        StandInServer.register("Api#11", DisciplinaryServices::submit);
        StandInServer.register("Api#30", DisciplinaryServices::letter);
    }

    /** Opens a case against the user, whose next sign-in goes to the form. */
    public static void open(String userId, String ref, String charge) {
        cases.put(userId, new HashMap<>(Map.of("ref", ref, "charge", charge, "status", "P")));
        synchronized (HomeServices.redirections) {
            HomeServices.redirections.put(userId, new String[]{"Disciplinary", "", "Show-cause reply pending", "Y",
                    "../FlexibleForm/FormDataEntry.aspx?mn=" + MODULE + "&si=1&ft=DSC&fm=1"});
        }
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The user's open case of a request of this form (its module), or null for another's request. */
    private static Map<String, String> mine(JSONObject request, JSONObject token) {
        String userId = HomeServices.user(token);
        return request.optString("moduleName").equals(MODULE) || request.has("TY_HRM_FORM_DATA") && cases.containsKey(userId)
                ? cases.getOrDefault(userId, new HashMap<>()) : null;
    }

    /** The case's employee data (name, charge) and reference. */
    static Object load(JSONObject request, JSONObject token) throws Exception {
        Map<String, String> found = mine(request, token);
        if (found == null || !request.has("formMode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter", new JSONObject()
                .put("Table1", new JSONArray().put(new JSONObject().put("EMPLOYEE_NAME", StartServices.user(userId)[1])
                        .put("CHARGE", found.getOrDefault("charge", ""))))
                .put("ReferanceDetails", new JSONArray().put(new JSONObject().put("refNo", found.getOrDefault("ref", "0"))))));
    }

    /** The header (the employee and the charge, read-only), the one form, the reply, and its disclaimer. */
    static Object forms(JSONObject request, JSONObject token) throws Exception {
        if (mine(request, token) == null || !request.has("requestId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray header = new JSONArray();
        for (String[] attribute : new String[][]{{"EMPLOYEE_NAME", "Employee"}, {"CHARGE", "Charge"}}) {
            header.put(InsuranceServices.control(InsuranceServices.descriptor(27, 1, attribute[0], 2, attribute[1], 3, "EMPLOYEEATTRIBUTE", 4, "TEXT", 7, attribute[0]), attribute[0]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("HeaderCtrlConfig", new JSONObject().put("Table", header))
                .put("FormList", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("I_FORM_ID", "1")
                        .put("VC_FORM_NAME", "Show Cause Reply").put("VC_FORM_CSS", "").put("I_GRID_ROW", "1").put("VC_FORM_ICON", "")
                        .put("C_MULTILINE_FORM", "N"))))
                .put("NotesAndDisclaimer", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("VC_NOTES", "")
                        .put("VC_DISCLAIMER", "I confirm that this reply is true")))));
    }

    /** The reply form's field: the explanation, required, writable while the case is open. */
    static Object fields(JSONObject request, JSONObject token) throws Exception {
        Map<String, String> found = mine(request, token);
        if (found == null || !request.has("formId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String access = "P".equals(found.get("status")) ? "W" : "R";
        return reply(userId).put("RequestDetails", new JSONObject().put("FormConfiguration", new JSONObject().put("Table", new JSONArray()
                .put(InsuranceServices.control(InsuranceServices.descriptor(33, 0, "1", 1, "EXPLANATION", 2, "Explanation", 3, "TEXTBOX", 4, "VARCHAR", 5, "500",
                        6, "1", 11, found.getOrDefault("EXPLANATION", ""), 20, access), "EXPLANATION")))));
    }

    /** While the case is open, the Submit button (asking first) and write access; after it, read access only. */
    static Object buttons(JSONObject request, JSONObject token) throws Exception {
        Map<String, String> found = mine(request, token);
        if (found == null || !request.has("refNo")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        if (!"P".equals(found.get("status"))) {
            return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("C_ACCESS", "R"))));
        }
        String command = "S|Submitted|1|Submit your reply?";
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("VC_BUTTON_CAPTION", "Submit").put("VC_BUTTON_ICON", "").put("VC_COMMAND_ARGUMENT", command).put("C_BUTTON_ACTION", command.substring(0, 1))))
                .put("Table1", new JSONArray().put(new JSONObject().put("C_ACCESS", "W"))));
    }

    /** Submits the reply: stores its values and the status, and sign-in no longer sends the user to the form. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        Map<String, String> found = mine(request, token);
        if (found == null || !request.has("TY_HRM_FORM_DATA")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String message = "";
        if (!"P".equals(found.get("status")) || !found.get("ref").equals(request.optString("refNo"))) {
            message = "This case is not open";
        } else {
            JSONArray rows = request.getJSONArray("TY_HRM_FORM_DATA");
            for (int i = 0; i < rows.length(); i++) {
                found.put(rows.getJSONObject(i).getString("VC_ATTRIBUTE_NAME"), rows.getJSONObject(i).getString("VC_ATTRIBUTE_VALUE"));
            }
            found.put("status", request.optString("status"));
            HomeServices.redirect(userId, null, null, null, null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("SaveResult", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("Message", message).put("RedirectDashboard", "").put("RedirectHome", "").put("RedirectNextTab", "")
                        .put("refNo", found.get("ref"))))));
    }

    /** The letter of the submitted reply: a PDF of the case and the reply. */
    static Object letter(JSONObject request, JSONObject token) throws Exception {
        Map<String, String> found = mine(request, token);
        if (found == null || !request.has("refNo")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null || "P".equals(found.get("status")) || !request.optString("refNo").equals(found.get("ref"))) {
            return reply(userId);
        }
        return Pdf.of("Show cause reply " + found.get("ref"), "Employee: " + StartServices.user(userId)[1] + " (" + userId + ")",
                "Charge: " + found.get("charge"), "Reply: " + found.get("EXPLANATION"));
    }
}
