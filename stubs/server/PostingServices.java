package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the posting
 * (transfer) approvals. The approver's posting types and periods (Api, module 1), the status
 * cards of a type and period with their counts (Api, 2), a status's postings (PostingList, 3) and
 * the decision on one (Approval, 6) or on the ticked ones (Posting, 12), which stores its status and remarks, and a posting's letter
 * (RequestDetails 8 its text, Download 9 the PDF, made from the posting): the postings of the
 * employees whose approver the user is. Each posting is kept in memory (E100's transfer, pending
 * M200, as the server starts). Each
 * answers for the session that sign-in opened (HomeServices.user); any other gets redirect screen
 * "Login".
 */
public final class PostingServices {

    /** The posting types: text, value. */
    private static final String[][] TYPES = {{"Transfer", "T"}};

    /** The postings: ref no, employee id, type, year, month, posted to, status (P, A, R or E), remarks, the letter's date (dd/MM/yyyy). */
    public static final List<String[]> postings = new ArrayList<>(List.<String[]>of(new String[]{"P801", "E100", "T", "2027", "1", "Pune", "P", "", "15/12/2026"}));

    private PostingServices() {
    }

    static void register() {
        StandInServer.register("Api#1", PostingServices::types);
        StandInServer.register("Api#2", PostingServices::cards);
        StandInServer.register("PostingList#3", PostingServices::list);
        StandInServer.register("Approval#6", PostingServices::decide);
        StandInServer.register("Posting#12", PostingServices::decideAll);
        StandInServer.register("RequestDetails#8", PostingServices::letter);
        StandInServer.register("Download#9", PostingServices::letterFile);
        HomeServices.page("M200", "Posting", "ICN_POSTING", "Posting Approvals", "PostingApproval", "ICN_POSTING_APPROVAL");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The postings of the user's reportees of that type, period and (if given) status. */
    private static List<String[]> of(String userId, String type, String year, String month, String status) {
        List<String[]> found = new ArrayList<>();
        synchronized (postings) {
            for (String[] posting : postings) {
                if (StartServices.user(posting[1])[3].equals(userId) && posting[2].equals(type) && posting[3].equals(year)
                        && posting[4].equals(month) && (status == null || posting[6].equals(status))) {
                    found.add(posting);
                }
            }
        }
        return found;
    }

    /** The types, and the periods that the user's reportees' postings fall in (the latest last). */
    static Object types(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 6 || !request.has("mobileUserId") || !request.has("employeeId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            types.put(new JSONObject().put("TEXTFIELD", type[0]).put("VALUEFIELD", type[1]));
        }
        java.util.TreeSet<String> periods = new java.util.TreeSet<>();
        synchronized (postings) {
            for (String[] posting : postings) {
                if (StartServices.user(posting[1])[3].equals(userId)) {
                    periods.add(posting[3] + "-" + posting[4]);
                }
            }
        }
        JSONArray rows = new JSONArray();
        for (String period : periods) {
            String[] parts = period.split("-");
            rows.put(new JSONObject().put("TEXTFIELD", java.time.Month.of(Integer.parseInt(parts[1])).getDisplayName(
                    java.time.format.TextStyle.SHORT, java.util.Locale.US) + " " + parts[0])
                    .put("VALUEFIELD", period).put("YEAR", parts[0]).put("MONTH1", parts[1]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", types).put("Table1", rows));
    }

    /** A card per type with the counts of its postings by status. */
    static Object cards(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("postingType") || !request.has("mobileUserId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String type = request.optString("postingType");
        String year = request.optString("year");
        String month = request.optString("month");
        JSONArray cards = new JSONArray();
        for (String[] known : TYPES) {
            if (known[1].equals(type)) {
                cards.put(new JSONObject().put("ID", type).put("VC_DESCRIPTION", known[0]).put("C_TYPE", type)
                        .put("N_SUBMITTED", String.valueOf(of(userId, type, year, month, null).size()))
                        .put("N_PENDING", String.valueOf(of(userId, type, year, month, "P").size()))
                        .put("N_APPROVED", String.valueOf(of(userId, type, year, month, "A").size()))
                        .put("N_REJECTED", String.valueOf(of(userId, type, year, month, "R").size()))
                        .put("N_REVOKED", String.valueOf(of(userId, type, year, month, "E").size())));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", cards));
    }

    /** A page of a status's postings: the employee and where to, with the row's reference. */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> all = of(userId, request.optString("postingType"), request.optString("year"), request.optString("month"),
                request.optString("status"));
        int size = request.optInt("noRecords", 10);
        int from = Math.min(all.size(), (request.optInt("pageNo", 1) - 1) * size);
        JSONArray rows = new JSONArray();
        for (String[] posting : all.subList(from, Math.min(all.size(), from + size))) {
            rows.put(new JSONObject().put("REFNO", posting[0]).put("EMPLOYEE_CODE", posting[1])
                    .put("FIRSTNAME", StartServices.user(posting[1])[1]).put("REQUEST_TYPE", java.util.Arrays.stream(TYPES)
                            .filter(type -> type[1].equals(posting[2])).findFirst().map(type -> type[0]).orElse(posting[2]))
                    .put("VC_DESCRIPTION", posting[5]).put("EFFECTIVE_DATE", effectiveDate(posting)).put("LETTER_DATE", posting[8])
                    .put("APPROVAL_STATUS", posting[6]).put("APPROVERREMARKS", posting[7]));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows)
                .put("Table1", new JSONArray().put(new JSONObject().put("LETTER_DISPLAY_STATUS", rows.length() > 0 ? "Y" : "")))
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                        .put("DisplaySequence", "REFNO|FIRSTNAME|VC_DESCRIPTION|EFFECTIVE_DATE|APPROVAL_STATUS|APPROVERREMARKS"))));
    }

    /** The approver's decision (A or R) on a pending posting of a reportee, with the remarks. */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ActionStatus", new JSONArray()
                .put(new JSONObject().put("Message", decide(userId, request.optString("refNo"), request.optString("status"),
                        request.optString("remarks"))))));
    }

    /** The approver's decisions on the ticked postings (the list's long press), a message for each. */
    static Object decideAll(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray items = request.optJSONArray("TY_MOB_POSTING_BULK_APPROVAL");
        JSONArray messages = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            messages.put(new JSONObject().put("Message", decide(userId, item.optString("VC_REF_NO"), item.optString("C_STATUS"),
                    item.optString("VC_APPROVER_REMARKS"))));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ActionStatus", messages));
    }

    /** Stores the decision (A or R) and remarks on a pending posting of a reportee of the user; the message that says so. */
    private static String decide(String userId, String refNo, String status, String remarks) {
        String message = "Posting " + refNo + " not found";
        synchronized (postings) {
            for (String[] posting : postings) {
                if (posting[0].equals(refNo) && StartServices.user(posting[1])[3].equals(userId)
                        && posting[6].equals("P") && List.of("A", "R").contains(status)) {
                    posting[6] = status;
                    posting[7] = remarks;
                    message = "Posting " + posting[0] + (posting[6].equals("A") ? " approved" : " rejected");
                }
            }
        }
        return message;
    }

    /** The posting of that ref no of a reportee of the user, or null. */
    private static String[] posting(String refNo, String userId) {
        synchronized (postings) {
            for (String[] posting : postings) {
                if (posting[0].equals(refNo) && StartServices.user(posting[1])[3].equals(userId)) {
                    return posting;
                }
            }
        }
        return null;
    }

    /** A posting's effective date: the first of its month (dd/MM/yyyy). */
    private static String effectiveDate(String[] posting) {
        return String.format("01/%02d/%s", Integer.parseInt(posting[4]), posting[3]);
    }

    /** A posting letter's lines: its date, the employee, the place and the effective date. */
    private static String[] letterLines(String[] posting) {
        return new String[]{"Posting letter " + posting[0], "Date: " + posting[8], "Dear " + StartServices.user(posting[1])[1] + " (" + posting[1] + "),",
                "you are posted to " + posting[5] + " with effect from " + effectiveDate(posting) + "."};
    }

    /** The letter of a posting of a reportee, as the page the app shows before its download. */
    static Object letter(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] posting = userId == null ? null : posting(request.optString("refNo"), userId);
        if (posting == null) {
            return null;
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("CONTENT", "<html><body><p>" + String.join("</p><p>", letterLines(posting)) + "</p></body></html>"))));
    }

    /** The letter of a posting of a reportee as a PDF. */
    static Object letterFile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] posting = userId == null ? null : posting(request.optString("refNo"), userId);
        return posting == null ? reply(userId) : Pdf.of(letterLines(posting));
    }
}
