package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of expense claims
 * (ERS). The employee's claims by status with the count of each status (Endpoint 2), a claim's
 * details (Endpoint 8), a new claim's types and expenses (Endpoint 1), an expense's form (Endpoint 3),
 * its formulas worked out (Endpoint 15) and its save into a saved claim (Endpoint 5), the multi-line form of an
 * expense (ErsMlFormConfig), its rows' save (ErsMlSaveEntry, each row a line of the saved claim), the
 * claim's submit from it (ErsMlSubmit, to the user's approver) and the receipts on the claim's lines
 * (ErsMlFileList, one downloaded by ErsMlFileDownload),
 * the settlement of an approved travel request (TRF: Endpoint 18, its advance, expenses and what is
 * payable to the company, and its per-diem line), its per-diem days (Endpoint 24, the meals entered
 * saved by 25) and the refunds of its unused advance (Endpoint 27 the form, 28 the save), its claim's
 * lines (the expenses, Endpoint 20, and form of a line, Endpoint 3 claim type TRF, saved by 5 with its receipt)
 * and that claim's submit (ErsRequestConfig 7), a line's receipts (Endpoint 26, listed by 19, one removed by 16, also from a claim's line form), the delete of saved claims or of a saved claim's line (Endpoint 6), a saved claim to submit (Endpoint 4), the expenses of a line added to it (Endpoint 9)
 * and its submit to the approver picked (Endpoint 7); the approver's claims (Endpoint
 * 10, decided ones also ErsApproverHistory 10), a claim's lines to decide (Endpoint 11) and the decision (EResource 12: each line cleared,
 * C, or rejected, R), which changes the stored claim. Each answers for the session that sign-in opened (HomeServices.user); any other
 * gets redirect screen "Login".
 */
public final class ErsServices {

    /** The claim types: expense master id, name, icon code, settles a travel request (Y/N). */
    private static final String[][] TYPES = {{"1", "Local Conveyance", "TRA", "N"}, {"2", "Business Meals", "OTH", "N"}, {"3", "Travel Settlement", "TRA", "Y"}};

    /**
     * What the company holds against an approved travel request (TravelServices), by TRF id: advance
     * taken, expenses claimed (besides the per-diem), return date. E100's request 500 starts with one.
     */
    public static final Map<String, String[]> advances = new HashMap<>(Map.of("500", new String[]{"13000", "6000", "14/01/2027"}));

    /**
     * The user's approved travel requests (TravelServices) to settle: TRF id, purpose, from, to, travel
     * date, then the advance taken, expenses claimed and return date (none: 0, 0 and the travel date).
     */
    static List<String[]> trfs(String userId) {
        List<String[]> found = new ArrayList<>();
        synchronized (TravelServices.requests) {
            for (String[] r : TravelServices.requests.getOrDefault(userId, List.of())) {
                if (r[1].equals("Approved")) {
                    String[] held = advances.getOrDefault(r[0], new String[]{"0", "0", r[6]});
                    found.add(new String[]{r[0], r[3], r[4], r[5], r[6], held[0], held[1], held[2]});
                }
            }
        }
        return found;
    }

    /**
     * Each user's refunds of unused advance: TRF id, currency, amount, mode of return, date, then
     * (where the company has refund locations) the location's id and the address.
     */
    public static final Map<String, List<String[]>> refunds = new HashMap<>();

    /** The meals taken on a travel day each user entered: TRF id, date (dd/MM/yyyy), meals. */
    public static final Map<String, List<String[]>> meals = new HashMap<>();

    /** The per-diem of a travel day. */
    static final double PER_DAY = 1000;

    /** A day's per-diem: in full with up to one meal provided, half with two. */
    private static double allowance(String meals) {
        return Integer.parseInt(meals) < 2 ? PER_DAY : PER_DAY / 2;
    }

    /** The currencies a refund can be in, with their rate: code, rate. */
    private static final String[][] CURRENCIES = {{"INR", "1"}, {"USD", "83"}};

    /** The modes of returning an advance. */
    private static final String[] RETURN_MODES = {"Cash", "Bank Transfer"};

    /** The company's locations where an advance is returned (id, name, address): none at the start; with some, the settlement shows a refund's location. */
    public static final List<String[]> locations = new ArrayList<>();

    /**
     * The expenses of each type: expense id, name, type id, rate per km (none: the amount is typed),
     * and the form it is entered on (ML: the multi-line form, else the dynamic form); type 3's are a TRF's lines.
     */
    private static final String[][] EXPENSES = {{"11", "Two Wheeler", "1", "8", "ERS"}, {"12", "Four Wheeler", "1", "14", "ERS"},
            {"21", "Client Meal", "2", "", "ERS"}, {"22", "Team Meals", "2", "", "ML"}, {"41", "Hotel", "3", "", "ERS"}, {"42", "Local Taxi", "3", "", "ERS"}};

    /** The claim settling each user's TRF: user id and TRF id (space between) to claim number. */
    public static final Map<String, String> settled = new HashMap<>();

    /** The receipts on claim lines: claim number and line (dash between) to its files: file id, name, content (Base64). */
    public static final Map<String, List<String[]>> receipts = new HashMap<>();

    /** The most that one expense line may claim. */
    static final double LIMIT = 1000;

    /**
     * Each user's claims: claim number, type id, purpose, claim date, status (SAVED, PENDING,
     * APPROVED, REJECTED), submit date, approved amount, approver remarks, decision date, approver,
     * then the lines: description and amount, in pairs.
     */
    public static final Map<String, List<String[]>> claims = new HashMap<>();

    /** The approver's decision on each line of a decided claim, by the line's trans id (claim number and line, dash between): C (cleared) or R, amount approved, remarks. */
    public static final Map<String, String[]> lineDecisions = new HashMap<>();

    private ErsServices() {
    }

    static void register() {
        HomeServices.page("E100 M200 E300", "Expenses", "ICN_ERS_L2", "Expense Claims", "ERS_Dashboard", "ICN_ERS_DASHBOARD");
        HomeServices.page("M200", "Expenses", "ICN_ERS_L2", "Approve Expense Claims", "ERS_Approve", "ICN_ERS_APPROVE");
        StandInServer.register("Endpoint#18", (request, token) -> request.has("trfId") ? trfDashboard(request, token) : null);
        StandInServer.register("Endpoint#24", (request, token) -> request.has("TravelType") ? perDiem(request, token) : null);
        StandInServer.register("Endpoint#25", (request, token) -> request.has("TY_PERDIEMCHANGES") ? perDiemSave(request, token) : null);
        StandInServer.register("Endpoint#27", (request, token) -> request.has("trfId") ? refundForm(request, token) : null);
        StandInServer.register("Endpoint#28", (request, token) -> request.has("TY_TRF_REFUNDDETAILS") ? refund(request, token) : null);
        StandInServer.register("Endpoint#20", (request, token) -> request.has("trfId") && request.has("expenseMasterId") ? trfExpenses(request, token) : null);
        StandInServer.register("Endpoint#3", (request, token) -> "TRF".equals(request.optString("claimType")) && request.has("trfExpenseId") ? form(request, token) : null);
        StandInServer.register("Endpoint#26", (request, token) -> request.has("ERSFileList") && request.has("trfEntryId") ? attach(request, token) : null);
        StandInServer.register("Endpoint#16", (request, token) -> List.of("TRF", "ERS").contains(request.optString("claimType")) && request.has("fileId") ? detach(request, token) : null);
        StandInServer.register("Endpoint#19", (request, token) -> "TRF".equals(request.optString("claimtype")) && request.has("trfEntryId") ? lineFiles(request, token) : null);
        StandInServer.register("ErsMlFormConfig", ErsServices::mlForm);
        StandInServer.register("ErsMlSaveEntry", ErsServices::mlSave);
        StandInServer.register("ErsMlSubmit", ErsServices::mlSubmit);
        StandInServer.register("ErsMlFileList", ErsServices::mlFiles);
        StandInServer.register("ErsMlFileDownload", ErsServices::mlFile);
        StandInServer.register("ErsRequestConfig#7", (request, token) -> request.has("ERSApprovers") ? submit(request, token) : null);
        StandInServer.register("Endpoint#1", (request, token) -> request.has("userCode") && request.length() == 5 ? claimTypes(token) : null);
        StandInServer.register("Endpoint#3", (request, token) -> "ERS".equals(request.optString("claimType")) && request.has("ersEntryId") ? form(request, token) : null);
        StandInServer.register("Endpoint#15", (request, token) -> request.has("ERSFormulaList") ? formulas(request, token) : null);
        StandInServer.register("Endpoint#5", (request, token) -> request.has("ERSAttributes") ? save(request, token) : null);
        StandInServer.register("Endpoint#2", (request, token) -> request.has("userCode") && List.of("SAVED", "PENDING", "APPROVED|REJECTED").contains(request.optString("status")) ? dashboard(request, token) : null);
        StandInServer.register("Endpoint#8", (request, token) -> request.has("claimId") && request.has("userCode") ? details(request, token) : null);
        StandInServer.register("Endpoint#6", (request, token) -> request.has("actionRequest") ? delete(request, token) : null);
        StandInServer.register("Endpoint#4", (request, token) -> request.has("expenseMasterId") ? savedClaim(request, token) : null);
        StandInServer.register("Endpoint#9", (request, token) -> request.has("expenseMasterId") && request.has("claimId") ? savedClaimExpenses(request, token) : null);
        StandInServer.register("Endpoint#7", (request, token) -> request.has("ERSApprovers") ? submit(request, token) : null);
        StandInServer.register("Endpoint#10", (request, token) -> request.has("approverId") ? approverClaims(request, token) : null);
        StandInServer.register("ErsApproverHistory#10", ErsServices::approverClaims);
        StandInServer.register("Endpoint#11", (request, token) -> request.has("accessEmpId") ? approverLines(request, token) : null);
        StandInServer.register("EResource#12", (request, token) -> request.has("ERSApproval") ? decide(request, token) : null);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    private static String type(String typeId) {
        for (String[] type : TYPES) {
            if (type[0].equals(typeId)) {
                return type[1];
            }
        }
        return "";
    }

    /** The claim's total: the sum of its lines. */
    static double total(String[] claim) {
        double total = 0;
        for (int i = 10; i + 1 < claim.length; i += 2) {
            total += Double.parseDouble(claim[i + 1]);
        }
        return total;
    }

    private static String number(double amount) {
        return amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    private static String[] claim(String userId, String claimNo) {
        for (String[] claim : claims.getOrDefault(userId, List.of())) {
            if (claim[0].equals(claimNo)) {
                return claim;
            }
        }
        return null;
    }

    /** The tab that shows a status: saved, pending, or approved and rejected. */
    private static String tab(String status) {
        return status.equals("APPROVED") || status.equals("REJECTED") ? "APPROVED|REJECTED" : status;
    }

    /** The user's claims of the status asked for, with the count of each tab. */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String status = request.getString("status");
        int saved = 0;
        int pending = 0;
        int decided = 0;
        JSONArray rows = new JSONArray();
        synchronized (claims) {
            for (String[] claim : claims.getOrDefault(userId, List.of())) {
                saved += claim[4].equals("SAVED") ? 1 : 0;
                pending += claim[4].equals("PENDING") ? 1 : 0;
                decided += tab(claim[4]).equals("APPROVED|REJECTED") ? 1 : 0;
                if (tab(claim[4]).equals(status)) {
                    rows.put(new JSONObject().put("shorT_DISPLAY_NAME", type(claim[1])).put("n_EXPENSE_MASTER_ID", claim[1])
                            .put("claiM_NO", claim[0]).put("claiM_HEADER", claim[2]).put("expensE_HEADER", type(claim[1]))
                            .put("total", number(total(claim))).put("approvaL_STATUS", claim[4]).put("trF_CLAIM_ID", "")
                            .put("clearanceStatus", "").put("allsecRemarks", "").put("approvedAmount", claim[6])
                            .put("rejectedAmount", claim[4].equals("REJECTED") ? number(total(claim)) : "")
                            .put("approvedDate", claim[8]).put("approverRemarks", claim[7]).put("submitDate", claim[5])
                            .put("claimDate", claim[3]).put("iS_TRAVEL", "N").put("trF_DESCRIPTION", ""));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("employeeDashboardDetails", rows)
                .put("employeeDashboardCount", new JSONObject().put("n_FINALSUBMIT", String.valueOf(saved))
                        .put("n_PENDING", String.valueOf(pending)).put("n_APPROVEDREJECTED", String.valueOf(decided))));
    }

    /** A claim's header, its lines, its summary and its approver's trail. */
    static Object details(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] claim;
        synchronized (claims) {
            claim = claim(userId, request.getString("claimId"));
        }
        JSONArray header = new JSONArray();
        JSONArray lines = new JSONArray();
        JSONArray summary = new JSONArray();
        JSONArray approvers = new JSONArray();
        if (claim != null) {
            String status = statusText(claim[4]);
            header.put(new JSONObject().put("headerAttribute", "Claim No").put("value", claim[0]))
                    .put(new JSONObject().put("headerAttribute", "Purpose").put("value", claim[2]))
                    .put(new JSONObject().put("headerAttribute", "Status").put("value", status));
            if (!claim[8].isEmpty()) {
                header.put(new JSONObject().put("headerAttribute", "Approved Amount").put("value", claim[6]))
                        .put(new JSONObject().put("headerAttribute", "Approver Remarks").put("value", claim[7]));
            }
            for (int i = 10; i + 1 < claim.length; i += 2) {
                lines.put(new JSONObject().put("s_DESCRIPTION", type(claim[1])).put("n_ERS_ENTRY_ID", String.valueOf(i / 2 - 4))
                        .put("ersDetails", new JSONArray().put(new JSONObject().put("s_DISPLAY_NAME", "Description").put("s_VALUE", claim[i]))
                                .put(new JSONObject().put("s_DISPLAY_NAME", "Amount").put("s_VALUE", claim[i + 1])))
                        .put("fileIfo", new JSONArray()));
            }
            summary.put(new JSONObject().put("s_DESCRIPTION_HEADER", "Summary").put("s_ATTIBUTE", "Total").put("s_VALUE", number(total(claim))));
            if (!claim[4].equals("SAVED")) {
                approvers.put(new JSONObject().put("level", "1").put("approverCode", "M200").put("approverName", "M200")
                        .put("workLevel", "RM").put("designation", "Manager").put("approvedDate", claim[8])
                        .put("submittedDate", claim[5]).put("approvalStatus", status));
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("header", header).put("claimDetails", lines)
                .put("claimsummary", summary).put("claimApproverInfo", approvers));
    }

    /**
     * Deletes the user's saved claim (a claim sent for approval stays), or (DELETE_CLAIM_ENTRY) its
     * line that ersEntryId names: the later lines, with their receipts, move up one.
     */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean deleted;
        boolean entry = request.optString("actionRequest").equals("DELETE_CLAIM_ENTRY");
        synchronized (claims) {
            List<String[]> userClaims = claims.getOrDefault(userId, new ArrayList<>());
            String[] claim = claim(userId, request.optString("claimId"));
            int at = entry ? savedLine(claim, request) : -1;
            // the saved claim's screen sends its line's expense id as claimId and the expense's name as ersEntryId
            for (int c = 0; entry && at < 0 && c < userClaims.size(); c++) {
                for (int i = 10; at < 0 && userClaims.get(c)[4].equals("SAVED") && i + 1 < userClaims.get(c).length; i += 2) {
                    String[] expense = expenseNamed(userClaims.get(c)[i]);
                    if (expense != null && expense[0].equals(request.optString("claimId")) && expense[1].equals(request.optString("ersEntryId"))) {
                        claim = userClaims.get(c);
                        at = i;
                    }
                }
            }
            deleted = entry ? at > 0 && claim[4].equals("SAVED") : userClaims.removeIf(c -> c[4].equals("SAVED")
                    && c[0].equals(request.optString("claimId")));
            if (entry && deleted) {
                List<String> kept = new ArrayList<>(List.of(claim));
                kept.subList(at, at + 2).clear();
                if (kept.size() > 10) {
                    userClaims.set(userClaims.indexOf(claim), kept.toArray(new String[0]));
                } else {
                    userClaims.remove(claim);
                }
                for (int line = at / 2 - 4; line <= (claim.length - 10) / 2; line++) {
                    List<String[]> next = receipts.remove(claim[0] + "-" + (line + 1));
                    if (next == null) {
                        receipts.remove(claim[0] + "-" + line);
                    } else {
                        receipts.put(claim[0] + "-" + line, next);
                    }
                }
            }
        }
        String done = entry ? "Expense deleted" : "Claim deleted";
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("responseCode", deleted ? "200" : "400").put("responseMessage", deleted ? done : entry ? "No such saved expense" : "No such saved claim")
                .put("redirectScreen", deleted ? "Dashboard" : "")));
    }

    /** A claim's status as shown (PENDING: Pending). */
    private static String statusText(String status) {
        return status.charAt(0) + status.substring(1).toLowerCase();
    }

    /** The approver's status of a claim: P pending, A approved, R rejected. */
    private static String approverStatus(String status) {
        return status.equals("PENDING") ? "P" : status.equals("APPROVED") ? "A" : status.equals("REJECTED") ? "R" : "";
    }

    /** The claims sent to the approver, of the status asked for, with the count of each status. */
    static Object approverClaims(JSONObject request, JSONObject token) throws Exception {
        String approverId = HomeServices.user(token);
        if (approverId == null) {
            return reply(null);
        }
        int[] counts = new int[3];
        JSONArray rows = new JSONArray();
        synchronized (claims) {
            for (Map.Entry<String, List<String[]>> user : claims.entrySet()) {
                for (String[] claim : user.getValue()) {
                    String status = approverStatus(claim[4]);
                    if (!claim[9].equals(approverId) || status.isEmpty()) {
                        continue;
                    }
                    counts["PAR".indexOf(status)]++;
                    if (status.equals(request.optString("status"))) {
                        rows.put(new JSONObject().put("claimId", claim[0]).put("employeeId", user.getKey()).put("trfClaimID", "")
                                .put("employeeCode", user.getKey()).put("employeeName", user.getKey()).put("grade", "")
                                .put("department", "").put("claimNo", claim[0]).put("submissionDate", claim[5])
                                .put("expenseType", type(claim[1])).put("claimAmount", number(total(claim)))
                                .put("approvalStatus", statusText(claim[4])).put("action", "").put("shortDesc", claim[2]));
                    }
                }
            }
        }
        return reply(approverId).put("requestDetails", new JSONObject().put("dashboardDetails", rows)
                .put("dashboardCount", new JSONObject().put("n_PENDING", String.valueOf(counts[0]))
                        .put("n_APPROVED", String.valueOf(counts[1])).put("n_REJECTED", String.valueOf(counts[2]))));
    }

    /** The lines of the employee's claim that the approver decides (a decided claim's with the decision on each), and the decisions offered. */
    static Object approverLines(JSONObject request, JSONObject token) throws Exception {
        String approverId = HomeServices.user(token);
        if (approverId == null) {
            return reply(null);
        }
        String employeeId = request.getString("accessEmpId");
        String[] claim;
        synchronized (claims) {
            claim = claim(employeeId, request.getString("claimId"));
        }
        JSONArray lines = new JSONArray();
        for (int i = 10; claim != null && claim[9].equals(approverId) && i + 1 < claim.length; i += 2) {
            String line = String.valueOf(i / 2 - 4);
            // a decided claim's line shows the decision on it, a pending one's the amount claimed
            String[] decided = claim[4].equals("PENDING") ? null : lineDecisions.get(claim[0] + "-" + line);
            lines.put(new JSONObject().put("n_TRANS_ID", claim[0] + "-" + line).put("sno", line).put("s_DESCRIPTION", claim[i])
                    .put("s_CLAIM_VALUE", claim[i + 1]).put("s_CLEARED", decided == null ? claim[i + 1] : decided[1])
                    .put("s_PREAPP_STATUS", decided == null ? "P" : decided[0])
                    .put("s_REMARKS", decided == null ? "" : decided[2]).put("s_BULKAPPROVAL", "N").put("expensedate", claim[3]).put("expensE_ID", claim[1])
                    .put("erS_ENTRY_ID", line).put("claiM_ID", claim[0]).put("trF_CLAIM_ID", "").put("sectoR_ID", "")
                    .put("employeE_ID", employeeId).put("claimDetails", new JSONArray()).put("fileIfo", new JSONArray()));
        }
        return reply(approverId).put("requestDetails", lines)
                .put("listOfActions", new JSONArray().put(new JSONObject().put("displayText", "Pending").put("displayValue", "P").put("resetValue", ""))
                        .put(new JSONObject().put("displayText", "Approve").put("displayValue", "C").put("resetValue", ""))
                        .put(new JSONObject().put("displayText", "Reject").put("displayValue", "D").put("resetValue", "")))
                .put("claimInfo", new JSONArray().put(new JSONObject().put("displayValue", claim == null ? "" : number(total(claim)))
                        .put("displayText", "Claim Amount").put("expIcon", "IcnExpAmount")));
    }

    /**
     * The approver's decision on each line of a pending claim sent to them: the claim is approved
     * for the sum of its cleared lines' amounts, returned to the employee's saved claims when every
     * line is returned (R), or rejected when no line is cleared.
     */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String approverId = HomeServices.user(token);
        if (approverId == null) {
            return reply(null);
        }
        JSONArray decisions = request.getJSONArray("ERSApproval");
        for (int i = 0; i < decisions.length(); i++) {
            // an approved line needs the amount approved: refused, the form stays as it was
            if (decisions.getJSONObject(i).getString("S_APPROVER_STATUS").equals("C") && decisions.getJSONObject(i).getString("N_APPROVED_AMT").isEmpty()) {
                return reply(approverId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "400")
                        .put("responseMessage", "Enter the approved amount of each approved line").put("redirectScreen", "")));
            }
        }
        String message = "No such pending claim";
        synchronized (claims) {
            for (List<String[]> userClaims : claims.values()) {
                for (String[] claim : userClaims) {
                    double approved = 0;
                    int decided = 0;
                    int returned = 0;
                    String remarks = "";
                    for (int i = 0; i < decisions.length(); i++) {
                        JSONObject decision = decisions.getJSONObject(i);
                        if (!decision.getString("N_TRANS_ID").startsWith(claim[0] + "-")) {
                            continue;
                        }
                        decided++;
                        returned += decision.getString("S_APPROVER_STATUS").equals("R") ? 1 : 0;
                        remarks = decision.optString("S_REMARKS");
                        if (decision.getString("S_APPROVER_STATUS").equals("C")) {
                            approved += Double.parseDouble(decision.getString("N_APPROVED_AMT"));
                        }
                    }
                    if (decided > 0 && claim[4].equals("PENDING") && claim[9].equals(approverId)) {
                        boolean cleared = false;
                        for (int i = 0; i < decisions.length(); i++) {
                            cleared |= decisions.getJSONObject(i).getString("S_APPROVER_STATUS").equals("C");
                        }
                        // a return (every line R) sends the claim back to the employee's saved claims
                        claim[4] = cleared ? "APPROVED" : returned == decided ? "SAVED" : "REJECTED";
                        claim[6] = cleared ? number(approved) : "0";
                        claim[7] = remarks;
                        claim[8] = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
                        for (int i = 0; i < decisions.length(); i++) {
                            JSONObject decision = decisions.getJSONObject(i);
                            if (decision.getString("N_TRANS_ID").startsWith(claim[0] + "-")) {
                                lineDecisions.put(decision.getString("N_TRANS_ID"), new String[]{decision.getString("S_APPROVER_STATUS"),
                                        decision.getString("S_APPROVER_STATUS").equals("C") ? decision.getString("N_APPROVED_AMT") : "0", decision.optString("S_REMARKS")});
                            }
                        }
                        message = "Claim " + claim[0] + (cleared ? " approved" : returned == decided ? " returned" : " rejected");
                    }
                }
            }
        }
        return reply(approverId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", message).put("redirectScreen", "Dashboard")));
    }

    /** A saved claim as its edit screen shows it: the columns (label and key of a line), lines, total, and the approvers to pick from. */
    static Object savedClaim(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] claim;
        synchronized (claims) {
            claim = claim(userId, request.getString("claimId"));
        }
        JSONArray lines = new JSONArray();
        for (int i = 10; claim != null && i + 1 < claim.length; i += 2) {
            JSONObject line = new JSONObject().put("n_EMPLOYEE_ID", userId).put("claimNo", claim[0]).put("expenseHeader", claim[i])
                    .put("claimAmount", claim[i + 1]).put("remarks", "").put("n_ERS_ENTRY_ID", String.valueOf(i / 2 - 4))
                    .put("n_EXPENSE_ID", expenseNamed(claim[i]) == null ? "" : expenseNamed(claim[i])[0]).put("n_SECTOR_ID", "").put("s_FINAL_SUBMIT", "N")
                    .put("claimHeader", claim[2]).put("d_SUBMIT_DATE", claim[3]).put("n_TRF_CLAIM_ID", "")
                    .put("s_ENTRY_TYPE", expenseNamed(claim[i]) == null ? "" : expenseNamed(claim[i])[4]);
            List<String[]> files = receipts.getOrDefault(claim[0] + "-" + (i / 2 - 4), List.of());
            for (int f = 1; f <= 5; f++) {
                line.put("filE_NAME" + f, f > files.size() ? "" : files.get(f - 1)[1]).put("filepatH" + f, f > files.size() ? "" : files.get(f - 1)[2]);
            }
            lines.put(line);
        }
        JSONArray header = new JSONArray();
        if (claim != null) {
            header.put(new JSONObject().put("headerConfig", "Claim No\u00a5claimNo\u2021Expense\u00a5expenseHeader\u2021Amount\u00a5claimAmount").put("disclaimer", "null"));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("claimHeader", header).put("claimData", lines))
                .put("ersClaimInfo", new JSONArray().put(new JSONObject().put("displayValue", claim == null ? "0" : number(total(claim)))
                        .put("displayText", "Claim Amount").put("expIcon", "IcnExpAmount").put("editable", "N").put("shortCode", "TOTAL")
                        .put("formula", "").put("proC_FORMULA", "N").put("maxentryValue", "")))
                .put("ersApproverInfo", new JSONArray().put(new JSONObject().put("seq", "1").put("displayText", "Approver")
                        .put("approverList", new JSONArray().put(new JSONObject().put("approverName", "M200").put("approverId", "M200")
                                .put("relationship", "RM").put("orderBy", "1").put("startBand", "")))));
    }

    /** The expenses that a line added to the user's saved claim can be of: those of the claim's type. */
    static Object savedClaimExpenses(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] claim;
        synchronized (claims) {
            claim = claim(userId, request.getString("claimId"));
        }
        JSONArray expenses = new JSONArray();
        for (String[] expense : EXPENSES) {
            if (claim != null && claim[4].equals("SAVED") && expense[2].equals(claim[1])) {
                expenses.put(new JSONObject().put("n_EXPENSE_ID", expense[0]).put("s_ENTRY_TYPE", expense[4]).put("s_TOOLTIP_TEXT", "")
                        .put("s_AUTOAPPROVAL", "N").put("s_DESCRIPTION", expense[1]).put("s_FIELD_VALUE", "").put("s_FIELD_TEXT", ""));
            }
        }
        return reply(userId).put("requestDetails", expenses);
    }

    /** Sends the user's saved claim to the approver picked: it is then pending with them. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray approvers = request.getJSONArray("ERSApprovers");
        String message = "No such saved claim";
        synchronized (claims) {
            String[] claim = claim(userId, request.getString("claimId"));
            if (claim != null && claim[4].equals("SAVED") && approvers.length() > 0) {
                claim[4] = "PENDING";
                claim[5] = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
                claim[9] = approvers.getJSONObject(0).getString("N_APPROVER_ID");
                message = "Claim " + claim[0] + " submitted for approval";
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", message).put("redirectScreen", "Dashboard")));
    }

    private static String[] expense(String expenseId) {
        for (String[] expense : EXPENSES) {
            if (expense[0].equals(expenseId)) {
                return expense;
            }
        }
        return null;
    }

    private static String[] expenseNamed(String name) {
        for (String[] expense : EXPENSES) {
            if (expense[1].equals(name)) {
                return expense;
            }
        }
        return null;
    }

    /** Stores a receipt on a claim line under the next file id. */
    static void receipt(String line, String name, String content) {
        int last = 0;
        for (List<String[]> files : receipts.values()) {
            for (String[] file : files) {
                last = Math.max(last, Integer.parseInt(file[0]));
            }
        }
        receipts.computeIfAbsent(line, k -> new ArrayList<>()).add(new String[]{String.valueOf(last + 1), name, content});
    }

    /** A line's key among the receipts: its claim and entry (a TRF's line of no claim yet, the per-diem (expense 31): the TRF and entry). */
    private static String line(JSONObject request) {
        String claimNo = request.optString("claimId");
        return (claimNo.isEmpty() || claimNo.equals("0") || request.optString("trfExpenseId").equals("31") ? request.optString("trfClaimId") : claimNo) + "-" + request.optString("trfEntryId");
    }

    /** Stores the files sent as receipts of the user's TRF line. */
    static Object attach(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray files = request.getJSONArray("ERSFileList");
        String message = "Choose a receipt";
        synchronized (claims) {
            if (trf(userId, request.optString("trfClaimId")) != null && files.length() > 0) {
                for (int i = 0; i < files.length(); i++) {
                    receipt(line(request), files.getJSONObject(i).getString("fileName"), files.getJSONObject(i).getString("file"));
                }
                message = files.length() + " receipt(s) attached";
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", new JSONArray().put(new JSONObject()
                .put("responseCode", "200").put("responseMessage", message).put("redirectScreen", files.length() > 0 ? "Dashboard" : ""))));
    }

    /** Receipts as the app lists them: file id, content (Base64) and name. */
    private static JSONArray files(List<String[]> files) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] file : files) {
            list.put(new JSONObject().put("n_ID", file[0]).put("ersFile", file[2]).put("ersFileName", file[1]));
        }
        return list;
    }

    /** The receipts on the user's line of that entry (a TRF's per-diem line's entry is the TRF). */
    static Object lineFiles(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> found = new ArrayList<>();
        synchronized (claims) {
            List<String> own = new ArrayList<>();
            claims.getOrDefault(userId, List.of()).forEach(claim -> own.add(claim[0] + "-" + request.optString("trfEntryId")));
            trfs(userId).forEach(trf -> own.add(trf[0] + "-" + request.optString("trfEntryId")));
            own.forEach(line -> found.addAll(receipts.getOrDefault(line, List.of())));
        }
        return reply(userId).put("file", files(found));
    }

    /** Removes the receipt (by its file id) from the user's line that holds it; the line's receipts left. */
    static Object detach(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean removed = false;
        JSONArray left = new JSONArray();
        synchronized (claims) {
            List<String> own = new ArrayList<>();
            claims.getOrDefault(userId, List.of()).forEach(claim -> own.add(claim[0] + "-"));
            trfs(userId).forEach(trf -> own.add(trf[0] + "-"));
            for (Map.Entry<String, List<String[]>> line : receipts.entrySet()) {
                if (own.stream().anyMatch(line.getKey()::startsWith) && line.getValue().removeIf(file -> file[0].equals(request.optString("fileId")))) {
                    removed = true;
                    left = files(line.getValue());
                }
            }
        }
        JSONObject reply = reply(userId);
        reply.getJSONObject("authenticationResponse").put("responseMessage", removed ? "Receipt removed" : "No such receipt");
        return reply.put("fileInfo", left);
    }

    /** The expenses a TRF's claim lines can be of, and the claim settling the TRF (0: none yet). */
    static Object trfExpenses(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray expenses = new JSONArray();
        for (String[] expense : EXPENSES) {
            if (expense[2].equals("3")) {
                expenses.put(new JSONObject().put("expensE_ID", expense[0]).put("s_DESCRIPTION", expense[1]));
            }
        }
        String claimNo;
        synchronized (claims) {
            claimNo = settled.getOrDefault(userId + " " + request.getString("trfId"), "0");
        }
        return reply(userId).put("trfExpense", expenses).put("expenseTypeDesc", "").put("claimId", claimNo);
    }

    /** The claim types to raise a claim of, each with its expenses. */
    static Object claimTypes(JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            JSONArray expenses = new JSONArray();
            for (String[] trf : type[3].equals("Y") ? trfs(userId) : List.<String[]>of()) {
                expenses.put(new JSONObject().put("n_EXPENSE_ID", trf[0]).put("s_ENTRY_TYPE", "TRF").put("s_TOOLTIP_TEXT", "")
                        .put("s_AUTOAPPROVAL", "N").put("s_EXPENSE_DESCRIPTION", trf[0] + " " + trf[1]).put("s_FIELD_VALUE", "")
                        .put("s_FIELD_TEXT", trf[0] + ", " + trf[1]));
            }
            for (String[] expense : EXPENSES) {
                if (expense[2].equals(type[0]) && type[3].equals("N")) {
                    expenses.put(new JSONObject().put("n_EXPENSE_ID", expense[0]).put("s_ENTRY_TYPE", expense[4]).put("s_TOOLTIP_TEXT", "")
                            .put("s_AUTOAPPROVAL", "N").put("s_EXPENSE_DESCRIPTION", expense[1]).put("s_FIELD_VALUE", "").put("s_FIELD_TEXT", ""));
                }
            }
            types.put(new JSONObject().put("n_EXPENSE_MASTER_ID", type[0]).put("s_SHORT_NAME", type[1]).put("s_DESCRIPTION", type[1])
                    .put("s_SHORT_DESCRIPTION", type[2]).put("vC_TRF_FLAG", type[3]).put("expenseHeader", expenses));
        }
        return reply(userId).put("requestDetails", types);
    }

    /**
     * A form row: its attribute spec (type, short name, ..., read-only, mandatory, id, validation
     * message, label, ..., control, recalculate), its data type and its formula.
     */
    private static JSONObject field(String type, String name, String readOnly, String mandatory, String id, String message, String label,
                                    String control, String recalculate, String formula) throws Exception {
        String spec = String.join("|", type, name, "", "", "", "10", readOnly, mandatory, "", id, message, label, "", "", "", control, recalculate, "0");
        return new JSONObject().put("s_ATTRIBUTE_PROPERTY", spec).put("s_DESCRIPTION", label).put("s_LINE_TYPE", "").put("s_DATA_TYPE", type)
                .put("roW_NUM", id).put("s_FORMULA", formula).put("s_VALUE", "").put("s_FORMULA_VALUE", "").put("s_ISFREEZE", "N")
                .put("s_FREEZE_VALUE", "").put("s_PROCESSED_DROP_DOWN", "").put("s_SELECTED_VALUE", "").put("s_DBLIST_SELECTED_TEXT", "")
                .put("s_ENABLE_GMAPS", "");
    }

    /** Where the claim holds its saved line that the request names (ersEntryId, a TRF's trfEntryId, from 1): the line's expense, then its amount; -1 for a new line. */
    private static int savedLine(String[] claim, JSONObject request) {
        String entryId = request.optString("ersEntryId", request.optString("trfEntryId", "0"));
        int at = entryId.matches("\\d+") ? 8 + 2 * Integer.parseInt(entryId) : -1;
        return claim != null && at >= 10 && at + 1 < claim.length ? at : -1;
    }

    /**
     * An expense's form: the distance and the amount worked out at the expense's rate, or the
     * amount typed, and the hidden check of the amount against the limit; a saved line's form
     * holds the line's values.
     */
    static Object form(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] expense = expense(request.optString("expenseId", request.optString("trfExpenseId")));
        String claimNo = "TRF".equals(request.optString("claimType")) ? settled.getOrDefault(userId + " " + request.optString("trfClaimId"), "") : request.optString("claimId");
        String saved;
        synchronized (claims) {
            String[] claim = claim(userId, claimNo);
            int at = savedLine(claim, request);
            saved = at < 0 ? "" : claim[at + 1];
        }
        JSONArray rows = new JSONArray();
        if (expense != null && !expense[3].isEmpty()) {
            rows.put(field("N", "KM", "", "Y", "101", "", "Distance (km)", "TEXTBOX", "1", "")
                    .put("s_VALUE", saved.isEmpty() ? "" : number(Double.parseDouble(saved) / Double.parseDouble(expense[3]))));
            rows.put(field("N", "AMT", "1", "N", "102", "", "Amount", "TEXTBOX", "0", "[KM]*" + expense[3]).put("s_VALUE", saved));
        } else if (expense != null) {
            rows.put(field("N", "AMT", "", "Y", "102", "", "Amount", "TEXTBOX", "1", "").put("s_VALUE", saved));
        }
        String amount = expense == null || expense[3].isEmpty() ? "[AMT]" : "[KM]*" + expense[3];
        rows.put(field("V", "LIMIT", "", "N", "103", "Amount is above the limit of " + number(LIMIT), "Limit", "HIDDEN", "0", amount + ">" + number(LIMIT)));
        if (request.has("trfExpenseId")) {
            rows.put(field("V", "BILL", "", "Y", "104", "", "Receipt", "FILEUPLOAD", "0", ""));
        }
        JSONArray files;
        synchronized (claims) {
            files = files(receipts.getOrDefault(claimNo + "-" + request.optString("ersEntryId", request.optString("trfEntryId")), List.of()));
        }
        return reply(userId).put("requestDetails", rows).put("fileInfo", files);
    }

    /** Works out the form's formulas, their field references already replaced by the values typed. */
    static Object formulas(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray formulas = request.getJSONArray("ERSFormulaList");
        JSONArray results = new JSONArray();
        for (int i = 0; i < formulas.length(); i++) {
            JSONObject formula = formulas.getJSONObject(i);
            String value = number(new Expression(formula.getString("S_FORMULA")).compare());
            results.put(new JSONObject().put("n_ATTRIBUTE_ID", formula.getString("N_ATTRIBUTE_ID")).put("s_FORMULA", formula.getString("S_FORMULA"))
                    .put("s_PROC_FORMULA", value));
        }
        return reply(userId).put("requestDetails", results);
    }

    /** Arithmetic over numbers (+ - * / and brackets), with one comparison (&gt; or &lt;) giving 1 or 0. */
    private static final class Expression {
        private final String text;
        private int at;

        Expression(String text) {
            this.text = text.replace(" ", "");
        }

        double compare() {
            double left = sum();
            if (at < text.length() && (text.charAt(at) == '>' || text.charAt(at) == '<')) {
                boolean greater = text.charAt(at++) == '>';
                double right = sum();
                return (greater ? left > right : left < right) ? 1 : 0;
            }
            return left;
        }

        private double sum() {
            double value = product();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
                value = text.charAt(at++) == '+' ? value + product() : value - product();
            }
            return value;
        }

        private double product() {
            double value = operand();
            while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) {
                value = text.charAt(at++) == '*' ? value * operand() : value / operand();
            }
            return value;
        }

        private double operand() {
            if (text.charAt(at) == '(') {
                at++;
                double value = sum();
                at++;
                return value;
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.' || at == start && text.charAt(at) == '-')) {
                at++;
            }
            return Double.parseDouble(text.substring(start, at));
        }
    }

    /**
     * Saves an expense line into a new saved claim (claim id 0) or the user's saved claim named, in
     * place of its saved line that the request names (ersEntryId): the
     * amount is worked out again from the distance at the expense's rate (or taken as typed) and
     * refused above the limit; a TRF's line (claim type TRF) keeps its claim as the TRF's, and the
     * files sent become the line's receipts.
     */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, String> values = new HashMap<>();
        JSONArray attributes = request.getJSONArray("ERSAttributes");
        for (int i = 0; i < attributes.length(); i++) {
            values.put(attributes.getJSONObject(i).getString("S_SHOR_NAME"), attributes.getJSONObject(i).optString("S_VALUE"));
        }
        String[] expense = expense(request.optString("expenseId", request.optString("trfExpenseId")));
        String claimNo = "";
        String message;
        double amount = expense == null ? 0 : expense[3].isEmpty() ? Double.parseDouble(values.getOrDefault("AMT", "0"))
                : Double.parseDouble(values.getOrDefault("KM", "0")) * Double.parseDouble(expense[3]);
        synchronized (claims) {
            String[] claim = claim(userId, request.optString("claimId"));
            if (expense == null || amount <= 0 || amount > LIMIT || !request.optString("claimId").equals("0") && (claim == null || !claim[4].equals("SAVED"))) {
                message = "The expense can't be saved";
            } else {
                List<String[]> userClaims = claims.computeIfAbsent(userId, k -> new ArrayList<>());
                if (claim == null) {
                    int last = 0;
                    for (List<String[]> each : claims.values()) {
                        for (String[] c : each) {
                            last = Math.max(last, Integer.parseInt(c[0].substring(2)));
                        }
                    }
                    claim = new String[]{String.format("ER%04d", last + 1), expense[2], request.optString("expenseHeader"),
                            new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), "SAVED", "", "", "", "", ""};
                    userClaims.add(claim);
                }
                // a saved line (ersEntryId from 1) is updated in place, else the line is added
                int at = savedLine(claim, request);
                int line = at < 0 ? claim.length : at;
                String[] saved = line < claim.length ? claim : java.util.Arrays.copyOf(claim, claim.length + 2);
                saved[line] = expense[1];
                saved[line + 1] = number(amount);
                userClaims.set(userClaims.indexOf(claim), saved);
                claimNo = saved[0];
                message = "Claim " + claimNo + " saved";
                if ("TRF".equals(request.optString("claimType"))) {
                    settled.put(userId + " " + request.optString("trfClaimId"), claimNo);
                }
                JSONArray files = request.optJSONArray("ERSFileList");
                for (int i = 0; files != null && i < files.length(); i++) {
                    receipt(claimNo + "-" + (line / 2 - 4), files.getJSONObject(i).getString("fileName"), files.getJSONObject(i).getString("file"));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("claimId", claimNo).put("sectorId", "0")
                .put("n_RESPONSE_CODE", claimNo.isEmpty() ? "400" : "200").put("vC_RESPONSE_MESSAGE", message).put("vC_RESPONSE_DESC", "")
                .put("vC_REDIRECT_SCREEN", claimNo.isEmpty() ? "" : "Dashboard")));
    }

    /** The reply envelope of the multi-line form's services (capitalised keys). */
    private static JSONObject mlReply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success").put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** A multi-line form's attribute: its property (type, short name, ..., attribute id at 9, control at 15), label and line type (S header, M a row's). */
    private static JSONObject mlField(String type, String name, String id, String label, String line) throws Exception {
        String property = String.join("|", type, name, "", "", "", "", "", "", "", id, "", "", "", "", "", "TEXTBOX");
        return new JSONObject().put("S_ATTRIBUTE_PROPERTY", property).put("S_DESCRIPTION", label).put("S_LINE_TYPE", line)
                .put("S_DATA_TYPE", type).put("ROW_NUM", id);
    }

    /** The multi-line form of an expense: the claim's purpose over rows of an amount each, and a saved claim's rows of it. */
    static Object mlForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return mlReply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (claims) {
            String[] claim = claim(userId, request.optString("ClaimId"));
            String[] expense = expense(request.optString("ExpenseId"));
            for (int i = 10; claim != null && expense != null && i + 1 < claim.length; i += 2) {
                if (claim[i].equals(expense[1])) {
                    rows.put(new JSONObject().put("N_ERS_ENTRY_ID", String.valueOf(i / 2 - 4)).put("PURPOSE", claim[2]).put("AMOUNT", claim[i + 1]));
                }
            }
        }
        JSONArray mapping = new JSONArray().put(new JSONObject().put("VC_MAPPING_FIELD", "PURPOSE").put("S_SHORT_NAME", "PUR").put("N_REIMB_ATTRIBUTE_ID", "201"))
                .put(new JSONObject().put("VC_MAPPING_FIELD", "AMOUNT").put("S_SHORT_NAME", "AMT").put("N_REIMB_ATTRIBUTE_ID", "203"));
        JSONArray fields = new JSONArray().put(mlField("V", "PUR", "201", "Purpose", "S")).put(mlField("N", "AMT", "203", "Amount", "M"));
        return mlReply(userId).put("RequestDetails", new JSONObject()
                .put("objHeaderAttributeConfiguration", new JSONObject().put("Table", rows).put("Table1", mapping))
                .put("objAttributeConfiguration", new JSONObject().put("Table", fields)));
    }

    /**
     * Saves a row of the multi-line form as a line of the user's saved claim named (a new claim for
     * claim 0, its purpose from the header), in place of the saved line it names (EntryId), the files
     * sent its receipts: the amount is refused when none or above the limit.
     */
    static Object mlSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return mlReply(null);
        }
        Map<String, String> values = new HashMap<>();
        JSONArray attributes = request.getJSONArray("Attributes");
        for (int i = 0; i < attributes.length(); i++) {
            values.put(attributes.getJSONObject(i).getString("S_SHORT_NAME"), attributes.getJSONObject(i).optString("S_VALUE"));
        }
        JSONObject request5 = new JSONObject().put("expenseId", request.optString("ExpenseId")).put("claimId", request.optString("ClaimId"))
                .put("ersEntryId", request.optString("EntryId", "0")).put("expenseHeader", values.getOrDefault("PUR", "")).put("ERSAttributes", new JSONArray()
                        .put(new JSONObject().put("S_SHOR_NAME", "AMT").put("S_VALUE", values.getOrDefault("AMT", "0").isEmpty() ? "0" : values.get("AMT"))));
        JSONArray files = request.optJSONArray("Files");
        JSONArray bills = new JSONArray();
        for (int i = 0; files != null && i < files.length(); i++) {
            bills.put(new JSONObject().put("fileName", files.getJSONObject(i).getString("FileName")).put("file", files.getJSONObject(i).getString("File")));
        }
        request5.put("ERSFileList", bills);
        JSONObject saved = ((JSONObject) save(request5, token)).getJSONArray("requestDetails").getJSONObject(0);
        String claimNo = saved.getString("claimId");
        return mlReply(userId).put("RequestDetails", new JSONObject().put("ActionStatus", new JSONArray().put(new JSONObject()
                .put("claimID", claimNo.isEmpty() ? request.optString("ClaimId") : claimNo).put("entryId", request.optString("EntryId"))
                .put("Message", saved.getString("vC_RESPONSE_MESSAGE") + ". "))));
    }

    /** Sends the multi-line form's saved claim to the user's approver (StartServices.USERS), as the saved claim's submit (Endpoint 7) does. */
    static Object mlSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String approver = userId == null ? "" : StartServices.user(userId)[3];
        return submit(new JSONObject().put("claimId", request.optString("ClaimId")).put("ERSApprovers", new JSONArray()
                .put(new JSONObject().put("N_APPROVER_ID", approver).put("N_APPROVER_SEQ", "1"))), token);
    }

    /** The receipts on the lines of the user's claim. */
    private static List<String[]> claimReceipts(String userId, String claimNo) {
        List<String[]> found = new ArrayList<>();
        String[] claim = claim(userId, claimNo);
        for (int i = 10; claim != null && i + 1 < claim.length; i += 2) {
            found.addAll(receipts.getOrDefault(claim[0] + "-" + (i / 2 - 4), List.of()));
        }
        return found;
    }

    /** The receipts on the lines of the user's claim: each file's name, and its file id as its path. */
    static Object mlFiles(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return mlReply(null);
        }
        JSONArray table = new JSONArray();
        synchronized (claims) {
            for (String[] file : claimReceipts(userId, request.optString("ClaimId"))) {
                table.put(new JSONObject().put("VC_FILE_NAME", file[1]).put("FILE_PATH", file[0]));
            }
        }
        return mlReply(userId).put("RequestDetails", new JSONObject().put("Table", table));
    }

    /** A receipt on a line of the user's claim, by the path (file id) its list gave: the file's content (none: a JSON reply). */
    static Object mlFile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return mlReply(null);
        }
        synchronized (claims) {
            for (String[] file : claimReceipts(userId, request.optString("ClaimId"))) {
                if (file[0].equals(request.optString("FilePath"))) {
                    return java.util.Base64.getDecoder().decode(file[2]);
                }
            }
        }
        return mlReply(userId);
    }

    private static String[] trf(String userId, String trfId) {
        for (String[] trf : trfs(userId)) {
            if (trf[0].equals(trfId)) {
                return trf;
            }
        }
        return null;
    }

    private static double rate(String currency) {
        for (String[] c : CURRENCIES) {
            if (c[0].equals(currency)) {
                return Double.parseDouble(c[1]);
            }
        }
        return 0;
    }

    /** The days of the TRF's travel (dd/MM/yyyy), from the travel date to the return date. */
    private static List<String> days(String[] trf) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        List<String> days = new ArrayList<>();
        for (java.time.LocalDate day = java.time.LocalDate.parse(trf[4], format); !day.isAfter(java.time.LocalDate.parse(trf[7], format)); day = day.plusDays(1)) {
            days.add(day.format(format));
        }
        return days;
    }

    /** The meals the user entered for a day of the TRF (none yet: 0). */
    private static String mealsOn(String userId, String trfId, String day) {
        String taken = "0";
        for (String[] meal : meals.getOrDefault(userId, List.of())) {
            taken = meal[0].equals(trfId) && meal[1].equals(day) ? meal[2] : taken;
        }
        return taken;
    }

    /** The per-diem of the TRF's days. */
    static double perDiemTotal(String userId, String[] trf) {
        double total = 0;
        for (String day : days(trf)) {
            total += allowance(mealsOn(userId, trf[0], day));
        }
        return total;
    }

    /** The expenses claimed on the TRF: those held before, the lines of its claim and the per-diem. */
    static double claimed(String userId, String[] trf) {
        String[] claim = claim(userId, settled.getOrDefault(userId + " " + trf[0], ""));
        return Double.parseDouble(trf[6]) + (claim == null ? 0 : total(claim)) + perDiemTotal(userId, trf);
    }

    /** What the user owed the company on the TRF before any refund: the advance less the expenses claimed. */
    static double owed(String userId, String[] trf) {
        return Double.parseDouble(trf[5]) - claimed(userId, trf);
    }

    /** What the user still owes the company on the TRF: what was owed less the refunds made. */
    static double payable(String userId, String[] trf) {
        double payable = owed(userId, trf);
        for (String[] refund : refunds.getOrDefault(userId, List.of())) {
            payable -= refund[0].equals(trf[0]) ? Double.parseDouble(refund[2]) * rate(refund[1]) : 0;
        }
        return payable;
    }

    /** A control of the TRF's sector grid: its label and the value stored. */
    private static JSONObject control(String id, String label, String value) throws Exception {
        JSONObject control = new JSONObject().put("s_ROW_NO", "1").put("n_BLOCK_ID", "1").put("vC_DISPLAY_NAME", label)
                .put("n_CONTROL_ID", id).put("vC_CTRL_TYPE", "TEXTBOX").put("c_LIST_TABLE_STATUS", "N").put("s_SAVED_VALUE", value)
                .put("claimDDLTableList", new JSONArray());
        for (String key : new String[]{"vC_DESCRIPTION", "vC_REFERENCE", "vC_DATA_TYPE", "n_DECIMAL", "i_LENGTH", "vC_LIST_VALUE", "c_MANDATORY",
                "vC_FORMULA", "c_FORMULA_FIXED", "i_LINK", "n_LINK_REFEER", "c_REFFER_FIELD", "c_PRIMARY_KEY", "c_READONLY", "c_PROCEED_NEXT",
                "vC_RELATION", "vC_TableCell_Css", "vC_TableCell_Ctrl_Css", "c_ControlLabel_Bold", "c_Control_Bold", "n_LINK_REFEER_EREL",
                "i_Entity_LINK", "i_Colspan", "i_AUTOPOSTBACK", "c_ACTIVE", "vc_hide", "vC_javascript", "vC_EMAIL_TRIGGER", "cnt"}) {
            control.put(key, "");
        }
        return control;
    }

    /**
     * The settlement of one of the user's TRFs: its sector, the advance, the expenses claimed and
     * what is payable to the company (a refund is offered while something is), and the approvers.
     */
    static Object trfDashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray details = new JSONArray();
        synchronized (claims) {
            String[] trf = trf(userId, request.getString("trfId"));
            if (trf != null) {
                double payable = payable(userId, trf);
                String enable = payable > 0 ? "Y" : "N";
                JSONArray info = new JSONArray();
                String[][] rows = {{"Advance Received", trf[5], "IcnAdvanceRec"}, {"Expenses Claimed", number(claimed(userId, trf)), "IcnExpAmount"},
                        {"Payable to Company", number(payable), "IcnPayabletoComp"}};
                // the refund form lists the refunds made, and its balance is what was owed less them all
                String owed = number(owed(userId, trf));
                for (String[] row : rows) {
                    info.put(new JSONObject().put("displaY_TEXT", row[0]).put("dispaY_VALUE", row[1]).put("expIcon", row[2])
                            .put("enableReturn", enable).put("payableToCompany", owed));
                }
                JSONArray sector = new JSONArray().put(control("1", "From", trf[2])).put(control("2", "To", trf[3])).put(control("3", "Travel Date", trf[4]));
                details.put(new JSONObject().put("tabName", "Travel").put("tabSequence", "1").put("columncount", "2").put("grid_or_Plain", "G")
                        .put("trfTabRows", new JSONArray().put(new JSONObject().put("s_ROW_NO", "1").put("icon", "IcnAir").put("rowConfig", sector)))
                        .put("claimInfo", info));
            }
        }
        JSONArray lines = new JSONArray();
        synchronized (claims) {
            String[] trf = trf(userId, request.getString("trfId"));
            if (trf != null) {
                String[] claim = claim(userId, settled.getOrDefault(userId + " " + trf[0], ""));
                for (int i = 10; claim != null && i + 1 < claim.length; i += 2) {
                    String line = String.valueOf(i / 2 - 4);
                    List<String[]> files = receipts.getOrDefault(claim[0] + "-" + line, List.of());
                    String[] expense = expenseNamed(claim[i]);
                    lines.put(new JSONObject().put("n_EMPLOYEE_ID", userId).put("claimNo", claim[0]).put("n_ERS_ENTRY_ID", line)
                            .put("n_EXPENSE_ID", expense == null ? "" : expense[0]).put("n_SECTOR_ID", "1").put("total", claim[i + 1])
                            .put("s_FINAL_SUBMIT", claim[4].equals("SAVED") ? "N" : "Y").put("claimHeader", claim[2]).put("claimDate", claim[3])
                            .put("d_SUBMIT_DATE", claim[5]).put("remarks", "").put("n_TRF_CLAIM_ID", trf[0]).put("expenseHeader", claim[i])
                            .put("currency", "INR").put("alloW_EDIT", "Y").put("alloW_DELETE", "Y").put("localAmount", claim[i + 1])
                            .put("ediT_PERDIUM", "N").put("perdiuM_MANDATORY", "N").put("vC_FILE_NAME1", files.isEmpty() ? "" : files.get(0)[1])
                            .put("n_FILE_ID1", files.isEmpty() ? "" : files.get(0)[0]));
                }
                String total = number(perDiemTotal(userId, trf));
                List<String[]> bills = receipts.getOrDefault(trf[0] + "-" + trf[0], List.of());
                lines.put(new JSONObject().put("n_EMPLOYEE_ID", userId).put("claimNo", claim == null ? "0" : claim[0]).put("n_ERS_ENTRY_ID", trf[0]).put("n_EXPENSE_ID", "31")
                        .put("n_SECTOR_ID", "1").put("total", total).put("s_FINAL_SUBMIT", "N").put("claimHeader", trf[1]).put("claimDate", trf[4])
                        .put("d_SUBMIT_DATE", "").put("remarks", "").put("n_TRF_CLAIM_ID", trf[0]).put("expenseHeader", "Per Diem")
                        .put("currency", "INR").put("alloW_EDIT", "N").put("alloW_DELETE", "N").put("localAmount", total)
                        .put("ediT_PERDIUM", "A").put("perdiuM_MANDATORY", "N").put("vC_FILE_NAME1", bills.isEmpty() ? "" : bills.get(0)[1])
                        .put("n_FILE_ID1", bills.isEmpty() ? "" : bills.get(0)[0]));
            }
        }
        return reply(userId).put("requestDetails", details).put("trfClaimDetails", lines).put("userNote", "").put("disclaimer", "")
                .put("travelType", "DOMESTIC").put("showLocation", locations.isEmpty() ? "N" : "Y").put("headerConfig", "expenseHeader|Expense,total|Amount")
                .put("ersApproverInfo", new JSONArray().put(new JSONObject().put("seq", "1").put("displayText", "Approver")
                        .put("approverList", new JSONArray().put(new JSONObject().put("approverName", "M200").put("approverId", "M200")
                                .put("relationship", "RM").put("orderBy", "1").put("startBand", "")))));
    }

    /** The per-diem form of a TRF: each travel day with the meals entered and its allowance, and the meal choices. */
    static Object perDiem(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray choices = new JSONArray();
        String[] names = {"No meal", "One meal", "Two meals"};
        for (int i = 0; i < names.length; i++) {
            choices.put(new JSONObject().put("displayText", names[i]).put("value", String.valueOf(i)));
        }
        JSONArray rows = new JSONArray();
        synchronized (claims) {
            String[] trf = trf(userId, request.getString("trfId"));
            for (String day : trf == null ? List.<String>of() : days(trf)) {
                String taken = mealsOn(userId, trf[0], day);
                rows.put(new JSONObject().put("trF_ID", trf[0]).put("employeE_ID", userId).put("expenseid", "31").put("date", day)
                        .put("startdate", day).put("enddate", day).put("i_MEAL", taken).put("difF_MINUTE", "1440").put("difF_MINUTE_HH_MM", "24:00")
                        .put("amount", number(allowance(taken))).put("dropdowN_EDIT", "TRUE"));
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("mealsType", new JSONObject().put("table", choices))
                .put("drataniaDetails", new JSONObject().put("table", rows).put("table1", new JSONArray().put(new JSONObject()
                        .put("column1", "Per day " + number(PER_DAY)).put("column2", "").put("perdayeligibility", number(PER_DAY))))));
    }

    /** Stores the meals entered for the TRF's days. */
    static Object perDiemSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray changes = request.getJSONArray("TY_PERDIEMCHANGES");
        String message = "No such travel request";
        synchronized (claims) {
            String[] trf = trf(userId, request.getString("trfId"));
            if (trf != null) {
                List<String[]> own = meals.computeIfAbsent(userId, k -> new ArrayList<>());
                for (int i = 0; i < changes.length(); i++) {
                    String day = changes.getJSONObject(i).getString("DT_DATE");
                    own.removeIf(meal -> meal[0].equals(trf[0]) && meal[1].equals(day));
                    own.add(new String[]{trf[0], day, changes.getJSONObject(i).getString("N_MEAL")});
                }
                message = "Per diem of " + number(perDiemTotal(userId, trf)) + " saved";
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", new JSONArray().put(new JSONObject()
                .put("responseCode", "200").put("responseMessage", message).put("redirectScreen", "Dashboard"))));
    }

    /** The refund form of a TRF: the currencies with their rates, the modes of return and the refunds made. */
    static Object refundForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray currencies = new JSONArray();
        for (String[] c : CURRENCIES) {
            currencies.put(new JSONObject().put("vC_CURRENCY", c[0]).put("cvalue", c[0] + "|" + c[1]));
        }
        JSONArray modes = new JSONArray();
        for (String mode : RETURN_MODES) {
            modes.put(new JSONObject().put("vC_MODEOFRETURN", mode).put("mvalue", mode));
        }
        JSONArray places = new JSONArray();
        for (String[] place : locations) {
            places.put(new JSONObject().put("n_ID", place[0]).put("vC_LOCATION", place[1]).put("vC_ADDRESS", place[2]));
        }
        JSONArray made = new JSONArray();
        synchronized (claims) {
            for (String[] refund : refunds.getOrDefault(userId, List.of())) {
                if (refund[0].equals(request.getString("trfId"))) {
                    made.put(new JSONObject().put("n_ID", String.valueOf(made.length() + 1)).put("n_CURRENCY", number(rate(refund[1])))
                            .put("vC_CURRENCY", refund[1]).put("dT_RETURNDATE", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).parse(refund[4]))).put("n_AMOUNT", refund[2])
                            .put("vC_MODEOFRETURN", refund[3]).put("n_LOCATION", refund.length > 5 ? refund[5] : "0").put("vC_ADDRESS", refund.length > 5 ? refund[6] : ""));
                }
            }
        }
        return reply(userId).put("requestDetails", new JSONObject()
                .put("refundConfig", new JSONObject().put("table", places).put("table1", currencies).put("table2", modes))
                .put("refundDetails", new JSONObject().put("table", made)));
    }

    /** Stores the refunds of unused advance on the user's TRF (in place of those made before), refused when they come to more than was owed. */
    static Object refund(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = request.getJSONArray("TY_TRF_REFUNDDETAILS");
        String message;
        String redirect = "";
        synchronized (claims) {
            String[] trf = trf(userId, request.getString("trfId"));
            double total = 0;
            List<String[]> added = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                added.add(java.util.Arrays.copyOf(new String[]{request.getString("trfId"), row.getString("VC_CURRENCY"), row.getString("N_AMOUNT"),
                        row.getString("VC_MODEOFRETURN"), row.getString("DT_RETURNDATE"), row.getString("N_LOCATION"), row.getString("VC_ADDRESS")},
                        locations.isEmpty() ? 5 : 7));
                total += Double.parseDouble(row.getString("N_AMOUNT")) * rate(row.getString("VC_CURRENCY"));
            }
            // the form sends the TRF's refunds in full, those made before among them: they take the place of those
            if (trf == null || total <= 0 || total > owed(userId, trf)) {
                message = "The refund is more than the advance left";
            } else {
                refunds.computeIfAbsent(userId, k -> new ArrayList<>()).removeIf(made -> made[0].equals(trf[0]));
                refunds.get(userId).addAll(added);
                message = "Refund of " + number(total) + " saved";
                redirect = "Dashboard";
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("table", new JSONArray().put(new JSONObject()
                .put("responseCode", "200").put("responseMessage", message).put("redirectScreen", redirect))));
    }
}
