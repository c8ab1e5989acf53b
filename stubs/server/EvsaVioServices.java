package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the tax proof submission
 * (EvsaVioSubmissionActivity; Api, module 6 with the page flag: sub-module 0 whether the employee
 * is active, 6 the dashboard: a row a declared investment (TaxServices' declarations) with the
 * amount declared and the proofs given, the year and the steps; without the page flag, sub-module
 * 4: the notes (FAQ) on what each section allows), and Form 12BB (Api, module 9: the employee's
 * declarations with the proofs given, as a PDF). Each employee's proofs are kept
 * in memory. It answers for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class EvsaVioServices {

    /** The steps of the proof submission, as the chart shows them. */
    private static final String STEPS = "Declare|Submit Proofs|Verification|Cleared";

    /** Each user's proofs, by component and sub-component ("1#2"): the proof lines' amounts. */
    public static final Map<String, Map<String, List<Long>>> proofs = new HashMap<>();

    private EvsaVioServices() {
    }

    static void register() {
        StandInServer.register("Api#6", EvsaVioServices::submission);
        StandInServer.register("Api#6", EvsaVioServices::notes);
        StandInServer.register("Api#9", EvsaVioServices::form12bb);
        HomeServices.page("E100 M200", "Tax", "ICN_TAX_L2", "Tax Proofs", "../Tax/TaxVouchingHome.aspx", "ICN_TAX_DECLARATION");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The submission's requests (they carry the page flag): the employee's state, then the dashboard. */
    static Object submission(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("PAGEFLAG")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject details = new JSONObject();
        if (request.optString("subModuleId").equals("0")) {
            details.put("Table1", new JSONArray().put(new JSONObject().put("INACTIVE_EMPLOYEE", "N")));
        } else if (request.optString("subModuleId").equals("6")) {
            details = dashboard(userId);
        }
        return reply(userId).put("RequestDetails", details);
    }

    /** A row a declared investment: its section, the amount declared and the proofs' total; the year and steps. */
    private static JSONObject dashboard(String userId) throws Exception {
        String[] person = AccountServices.person(userId);
        String name = StartServices.user(userId)[1];
        JSONArray rows = new JSONArray();
        Map<String, String> amounts;
        synchronized (TaxServices.declared) {
            amounts = new HashMap<>(TaxServices.declared.getOrDefault(userId, Map.of()));
        }
        for (String[][] component : TaxServices.DECLARATIONS) {
            for (int i = 1; i < component.length; i++) {
                String key = component[0][0] + "#" + component[i][0];
                if (Long.parseLong(amounts.getOrDefault(key, "0")) == 0) {
                    continue;
                }
                List<Long> lines;
                synchronized (proofs) {
                    lines = List.copyOf(proofs.getOrDefault(userId, Map.of()).getOrDefault(key, List.of()));
                }
                long proved = lines.stream().mapToLong(Long::longValue).sum();
                // taxElementId|compId|subCompId|phases 1-3|cancel|year||taxId||proofs|limit|lines|submitted|files|
                // submit count|name|file upload|department|PAN|location|father's name|form 12BB by element|uploaded|...|12BB mandatory
                String properties = String.join("|", component[0][0], component[0][0], component[i][0], "Y", "N", "N", "N",
                        "2026-27", "", "T" + userId, "", String.valueOf(lines.size()), "3", String.valueOf(lines.size()), "N", "0",
                        "0", name, "N", "Engineering", person[7], person[2], "", "N", "N", "", "", "", "", "", "", "N");
                rows.put(new JSONObject().put("N_COMP_ID", component[0][0]).put("N_SUBCOMP_ID", component[i][0])
                        .put("N_TAX_ELEMENT_ID", component[0][0]).put("S_SUBCOMP_DESCRIPTION", component[i][1])
                        .put("IT_SECTION", component[0][1]).put("N_DECLARED", amounts.get(key)).put("N_PROOF", String.valueOf(proved))
                        .put("COMPONETPROPER", properties));
            }
        }
        return new JSONObject().put("DashBoardDeatils", new JSONObject().put("Table", rows))
                .put("EvsaVioSteps", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("Column1", STEPS))))
                .put("TaxElement", new JSONObject().put("Table1", new JSONArray().put(new JSONObject()
                        .put("VC_FINYEAR", "2026-27").put("VC_FINYEAR_1", "2026"))));
    }

    /** The drawer's notes (FAQ, sub-module 4): a line a section, with the investments and the limit it allows. */
    static Object notes(JSONObject request, JSONObject token) throws Exception {
        if (!java.util.Set.of("moduleId", "subModuleId", "companyId", "SessionKey", "employeeId").equals(request.keySet())
                || !request.getString("subModuleId").equals("4")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray faq = new JSONArray();
        for (String[][] component : TaxServices.DECLARATIONS) {
            StringBuilder line = new StringBuilder("Section " + component[0][1] + ":");
            for (int i = 1; i < component.length; i++) {
                line.append(i == 1 ? " " : ", ").append(component[i][1]).append(component[i][2].equals("0") ? "" : " (up to " + component[i][2] + ")");
            }
            faq.put(new JSONObject().put("S_FAQ", line + (component[0][3].equals("0") ? "" : "; up to " + component[0][3] + " in all")));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", faq));
    }

    /** Form 12BB of the employee's year: each declared investment with the proofs given, as a PDF. */
    static Object form12bb(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TaxId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String> lines = new java.util.ArrayList<>(List.of("Form 12BB - FY 2026-27",
                "Employee: " + request.optString("EmpName") + " (" + userId + "), PAN " + request.optString("PANNO")));
        JSONArray rows = dashboard(userId).getJSONObject("DashBoardDeatils").getJSONArray("Table");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            lines.add(row.getString("IT_SECTION") + " " + row.getString("S_SUBCOMP_DESCRIPTION") + ": declared "
                    + row.getString("N_DECLARED") + ", proofs " + row.getString("N_PROOF"));
        }
        return Pdf.of(lines.toArray(new String[0]));
    }
}
