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
 * approval, approved or rejected); the user's transactions of a status (CreditCard 1: TC all, PM
 * pending for mapping, PA pending for approval, AR approved or rejected) and the headers a
 * transaction is mapped to (CreditCard 6). For the approver (Approval, the list that the dashboard
 * shows when opened from "Credit_Card_Approval"): the date format (14), the transactions of the
 * employees the user approves for by status (1: P pending, A approved, R rejected, C cancelled;
 * with the list's columns and its export switch), a transaction's details (10), the pending one's
 * removal from approval, stored as rejected (5), an approved one's cancellation (18), and the list as
 * a sheet (9). Each answers for the session that sign-in opened
 * (HomeServices.user); any other gets redirect screen "Login".
 * Mobile bill reconciliation (BelraRen): the months of the user's bills, the user's header and
 * approvers (4), the user's bills of the months asked for, counted by status or listed for one
 * status (2), and the claims submitted against the bills' actual amounts (3); for the approver
 * (moduleId 7, submodule 1): the claims of the employees the user approves for, counted
 * (ApproverCount) and listed (RequestList) as pending or decided, and the decisions on them
 * (ApproveSelected). E100 starts with card transactions to map and bills to claim, one claimed
 * for M200's approval; M200 with a card transaction of its own.
 */
public final class ReconServices {

    /** The card and its yearly eligibility of every user (one card each). */
    private static final String CARD = "4111 XXXX XXXX 1234";
    private static final String CARD_ELIGIBILITY = "120000";

    /**
     * Each user's card transactions: transaction id, date (dd/MM/yyyy), merchant, amount, status
     * (MAPPING: not yet mapped to a stay or trip, PENDING: mapped and sent for approval, APPROVED,
     * REJECTED, CANCELLED: approved, then cancelled by the approver), then once decided the approver
     * and the reason given.
     */
    public static final Map<String, List<String[]>> transactions = new HashMap<>();

    /**
     * Each user's mobile bills: transaction id, pay date (dd/MM/yyyy), description, eligibility,
     * actual amount, status (4: to be claimed, 5: claimed and pending for approval, 3: approved or
     * rejected), then the claimed amount, the mapping and the remarks once claimed, and the
     * approver's decision (A or R) and approved amount once decided.
     */
    public static final Map<String, List<String[]>> bills = new HashMap<>();

    static {
        // what the server holds as it starts: E100's December card transactions to map and one sent
        // for approval, M200's own one, and E100's December bills: one to claim, one claimed for M200
        transactions.put("E100", new java.util.ArrayList<>(List.of(new String[]{"T11", "02/12/2026", "Hotel Residency", "6200", "MAPPING"},
                new String[]{"T12", "08/12/2026", "Metro Cabs", "450", "MAPPING"}, new String[]{"T13", "10/12/2026", "Air ticket", "4800", "PENDING"},
                new String[]{"T14", "15/11/2026", "Hotel Residency", "3100", "APPROVED"})));
        transactions.put("M200", new java.util.ArrayList<>(List.<String[]>of(new String[]{"T21", "04/12/2026", "Conference Hotel", "9100", "PENDING"})));
        bills.put("E100", new java.util.ArrayList<>(List.of(new String[]{"B11", "05/12/2026", "Mobile bill December", "1000", "760", "4"},
                new String[]{"B12", "05/12/2026", "Data card December", "500", "450", "5", "450", "1", "Site visits"})));
    }

    /** A bill's status as a list shows it. */
    private static final Map<String, String> STATUS = Map.of("4", "To claim", "5", "Pending for approval", "3", "Approved");

    private ReconServices() {
    }

    static void register() {
        HomeServices.page("E100 M200", "Expenses", "ICN_ERS_L2", "Card Reconciliation", "Credit_Card_Dashboard", "ICN_CC_DASHBOARD");
        HomeServices.page("M200", "Expenses", "ICN_ERS_L2", "Card Reconciliation Approval", "Credit_Card_Approval", "ICN_CC_DASHBOARD");
        StandInServer.register("CcDashboard#1", ReconServices::periods);
        StandInServer.register("CcDashboard#3", ReconServices::approvers);
        StandInServer.register("ApiCcDashboard#2", ReconServices::counts);
        StandInServer.register("CreditCard#1", ReconServices::list);
        StandInServer.register("CreditCard#6", ReconServices::mappingHeaders);
        StandInServer.register("Approval#14", AttendanceCorrectionServices.own(r -> r.optString("submoduleId").equals("4") && !r.has("RectificationId"), ReconServices::dateFormat));
        StandInServer.register("Approval#1", AttendanceCorrectionServices.own(r -> r.has("status") && r.has("pageNo"), ReconServices::approvals));
        StandInServer.register("Approval#10", AttendanceCorrectionServices.own(r -> r.has("RectificationId"), ReconServices::approvalDetails));
        StandInServer.register("Approval#5", AttendanceCorrectionServices.own(r -> r.has("RectificationId"), (request, token) -> decide(request, token, "PENDING", "REJECTED")));
        StandInServer.register("Approval#18", AttendanceCorrectionServices.own(r -> r.has("cancelReason"), (request, token) -> decide(request, token, "APPROVED", "CANCELLED")));
        StandInServer.register("Approval#9", AttendanceCorrectionServices.own(r -> r.has("rectificationTypeId"), ReconServices::approvalSheet));
        HomeServices.page("E100", "Expenses", "ICN_ERS_L2", "Mobile Bill Reconciliation", "Mobile_Recon_Dashboard", "ICN_CC_DASHBOARD");
        StandInServer.register("BelraRen#4", ReconServices::billPeriods);
        StandInServer.register("BelraRen#2", ReconServices::billList);
        StandInServer.register("BelraRen#3", ReconServices::billClaims);
        HomeServices.page("M200", "Expenses", "ICN_ERS_L2", "Mobile Bill Approval", "Mobile_Bulk_Approval", "ICN_CC_DASHBOARD");
        StandInServer.register("ApproverCount#7", ReconServices::claimCounts);
        StandInServer.register("RequestList#7", ReconServices::claimList);
        StandInServer.register("ApproveSelected#7", ReconServices::decide);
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
                                .put("MOBELIG2", "").put("CARSCHEME", "Not opted").put("MOTORCAR", "0").put("MOTORCARPY", "0")))
                        .put("Table3", new JSONArray().put(new JSONObject().put("EMPCODE", userId).put("EMPNAME", StartServices.user(userId)[1])))));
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

    /** A transaction status of the list requests: TC all, PM pending for mapping, PA pending for approval, AR decided. */
    private static final Map<String, String> CARD_STATUS = Map.of("PM", "MAPPING", "PA", "PENDING", "AR", "APPROVED REJECTED");

    /** The user's transactions of the status asked for (every one for TC) in the months asked for, under the keys of the mapping list and of the other lists. */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String status = CARD_STATUS.getOrDefault(request.optString("status"), "MAPPING PENDING APPROVED REJECTED");
        // the dashboard's months, fromDate to toDate (MM: the lists send no year), as the counts take them
        int from = request.optString("fromDate").matches("\\d{1,2}") ? Integer.parseInt(request.optString("fromDate")) : 1;
        int to = request.optString("toDate").matches("\\d{1,2}") ? Integer.parseInt(request.optString("toDate")) : 12;
        JSONArray rows = new JSONArray();
        synchronized (transactions) {
            for (String[] transaction : transactions.getOrDefault(userId, List.of())) {
                int month = Integer.parseInt(transaction[1].substring(3, 5));
                if (!status.contains(transaction[4]) || (from <= to ? month < from || month > to : month < from && month > to)) {
                    continue;
                }
                rows.put(new JSONObject().put("N_REGREQ_ID", userId + "|" + userId + "|" + transaction[0]).put("N_TRANSID", transaction[0])
                        .put("MNTHYEAR", transaction[1].substring(3)).put("DT_EXPDATE", transaction[1]).put("VC_DESCRIPTION", transaction[2])
                        .put("N_AMOUNT", transaction[3]).put("N_MAPPINGID", "").put("N_CLAIM", "").put("VC_REMARKS", "")
                        .put("STATUS", transaction[4]).put("FILE_NAME1", "").put("Month_Year", transaction[1].substring(3))
                        .put("Expense_Date", transaction[1]).put("S_Description", transaction[2]).put("Actual_Amount", transaction[3]));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** The headers a card transaction is mapped to (1, a hotel stay, asks for the stay's dates and city). */
    static Object mappingHeaders(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("I_MASTERID", "1").put("VC_DESCRIPTION", "Hotel Stay"))
                .put(new JSONObject().put("I_MASTERID", "7").put("VC_DESCRIPTION", "Local Travel"))));
    }

    /** The date format of the approver's list and its export's date fields. */
    static Object dateFormat(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("DateFormat", "dd/MM/yyyy"))));
    }

    /** A transaction status of the approver's list: P pending, A approved, R rejected, C cancelled (S, saved, holds none). */
    private static final Map<String, String> APPROVAL_STATUS = Map.of("P", "PENDING", "A", "APPROVED", "R", "REJECTED", "C", "CANCELLED");

    /** The list's columns: its row key (hidden), then what a row shows; "Take Action" holds the row's actions. */
    private static final String APPROVAL_COLUMNS = "N_REGREQ_ID|Ref.No|Employee|Expense Date|Description|Amount|Status|Take Action";

    /**
     * The transactions of the user's team of the status asked for (none for cancellation requests,
     * requestType C), between fromDate and toDate (dd/MM/yyyy; empty for no bound), each with the
     * user's team member: its employee id and transaction.
     */
    private static List<String[]> teamTransactions(String userId, JSONObject request) throws Exception {
        String status = request.optString("requestType", "L").equals("L") ? APPROVAL_STATUS.getOrDefault(request.optString("status"), "") : "";
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String from = request.optString("fromDate");
        String to = request.optString("toDate");
        List<String[]> rows = new java.util.ArrayList<>();
        synchronized (transactions) {
            for (String employee : team(userId)) {
                for (String[] transaction : transactions.getOrDefault(employee, List.of())) {
                    java.time.LocalDate at = java.time.LocalDate.parse(transaction[1], format);
                    if (transaction[4].equals(status) && (from.isEmpty() || !at.isBefore(java.time.LocalDate.parse(from, format)))
                            && (to.isEmpty() || !at.isAfter(java.time.LocalDate.parse(to, format)))) {
                        String[] row = java.util.Arrays.copyOf(transaction, 8);
                        row[7] = employee;
                        rows.add(row);
                    }
                }
            }
        }
        return rows;
    }

    /** A row of the approver's list: the row key is transaction id|status letter|E (applied by the employee). */
    private static JSONObject approvalRow(String[] row) throws Exception {
        String letter = row[4].substring(0, 1);
        JSONObject item = new JSONObject().put("N_REGREQ_ID", row[0] + "|" + letter + "|E").put("Ref.No", row[0])
                .put("Employee", row[7] + " " + StartServices.user(row[7])[1]).put("Expense Date", row[1]).put("Description", row[2])
                .put("Amount", row[3]).put("Status", row[4].charAt(0) + row[4].substring(1).toLowerCase()).put("Take Action", "");
        // a pending one can be approved or rejected, an approved one cancelled (the list's delete action asks for it)
        return letter.equals("A") || letter.equals("P") ? item.put("Action", "") : item;
    }

    /**
     * The approver's list: a page (pageNo, noRecord rows) of the team's transactions of the status
     * asked for, with its columns and the export switch.
     */
    static Object approvals(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> rows = teamTransactions(userId, request);
        int size = request.optInt("noRecord", 10);
        int first = Math.max(0, request.optInt("pageNo", 1) - 1) * size;
        JSONArray table = new JSONArray();
        for (String[] row : rows.subList(Math.min(first, rows.size()), Math.min(first + size, rows.size()))) {
            table.put(approvalRow(row));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("CorrectionConfig", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_ATTRIBUTE_NAME", "EXPORT_EXCEL_DASHBOARD").put("I_MANDATORY", "0").put("I_VISIBLE", "1").put("VC_DESCRIPTION", "Export"))))
                .put("DashboardDetails", new JSONObject().put("Table", table).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", APPROVAL_COLUMNS)))));
    }

    /** The team's transaction of that id, with its employee's list, or null. */
    private static Object[] teamTransaction(String userId, String id) {
        for (String employee : team(userId)) {
            List<String[]> list = transactions.getOrDefault(employee, List.of());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i)[0].equals(id)) {
                    return new Object[]{list, i, employee};
                }
            }
        }
        return null;
    }

    /** A transaction of the user's team: its values, and once decided who decided it and the reason given. */
    static Object approvalDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray table = new JSONArray();
        synchronized (transactions) {
            Object[] found = teamTransaction(userId, request.getString("RectificationId"));
            if (found != null) {
                @SuppressWarnings("unchecked")
                String[] transaction = ((List<String[]>) found[0]).get((Integer) found[1]);
                table.put(new JSONObject().put("Ref.No", transaction[0]).put("Employee", found[2] + " " + StartServices.user((String) found[2])[1])
                        .put("Description", transaction[2]).put("Amount", transaction[3]).put("Status", transaction[4])
                        .put("Decided By", transaction.length > 5 ? transaction[5] : "").put("Reason", transaction.length > 6 ? transaction[6] : ""));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", table).put("TBLDisplayOrder", new JSONArray()
                .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Ref.No|Employee|Description|Amount|Status|Decided By|Reason"))));
    }

    /**
     * The approver's action on a transaction of the user's team that is in the status from: it is
     * stored in the status to, with the user and the reason given (cancelReason). An empty
     * ResultMessage is the app's success.
     */
    static Object decide(JSONObject request, JSONObject token, String from, String to) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String id = request.getString("RectificationId");
        String message = "Transaction " + id + " is no longer " + from.toLowerCase();
        synchronized (transactions) {
            Object[] found = teamTransaction(userId, id);
            if (found != null) {
                @SuppressWarnings("unchecked")
                List<String[]> list = (List<String[]>) found[0];
                String[] transaction = list.get((Integer) found[1]);
                if (transaction[4].equals(from)) {
                    list.set((Integer) found[1], new String[]{transaction[0], transaction[1], transaction[2], transaction[3], to, userId,
                            request.optString("cancelReason")});
                    message = "";
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ActionStatus", new JSONArray()
                .put(new JSONObject().put("ResultMessage", message).put("NoOfRecords", message.isEmpty() ? "1" : "0"))));
    }

    /** The approver's list of the status and dates asked for, as a sheet. */
    static Object approvalSheet(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> rows = new java.util.ArrayList<>();
        rows.add(new String[]{"Ref.No", "Employee", "Expense Date", "Description", "Amount", "Status"});
        for (String[] row : teamTransactions(userId, request)) {
            rows.add(new String[]{row[0], row[7], row[1], row[2], row[3], row[4]});
        }
        request.put("downloadFileName", "CardApprovals.xlsx");
        return Sheet.of(rows);
    }

    /** The months that hold the user's bills (latest first), the user's header, and the user's approver. */
    static Object billPeriods(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        java.util.TreeSet<String> months = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                months.add(bill[1].substring(6) + bill[1].substring(3, 5));
            }
        }
        JSONArray table = new JSONArray();
        for (String yearMonth : months) {
            table.put(new JSONObject().put("DateYear", java.time.Month.of(Integer.parseInt(yearMonth.substring(4)))
                            .getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH) + " " + yearMonth.substring(0, 4))
                    .put("Value", yearMonth.substring(4) + "|" + yearMonth.substring(0, 4)));
        }
        JSONObject approvers = (JSONObject) approvers(request, token);
        return reply(userId).put("RequestDetails", new JSONObject().put("DashbaordPeriod", new JSONObject().put("Table", table))
                .put("Header", new JSONObject().put("Table3", new JSONArray().put(new JSONObject().put("EMPCODE", userId).put("EMPNAME", userId))))
                .put("Table", approvers.getJSONObject("RequestDetails").getJSONArray("Table"))
                .put("Table1", new JSONArray().put(new JSONObject().put("I_MASTERID", "1").put("VC_DESCRIPTION", "Official calls"))
                        .put(new JSONObject().put("I_MASTERID", "7").put("VC_DESCRIPTION", "Personal use"))));
    }

    /** Whether the bill's pay date falls in the months asked for. */
    private static boolean inMonths(JSONObject request, String[] bill) {
        int from = Integer.parseInt(request.optString("fromYear", "0")) * 12 + Integer.parseInt(request.optString("fromMonth", "0"));
        int to = Integer.parseInt(request.optString("toYear", "0")) * 12 + Integer.parseInt(request.optString("toMonth", "0"));
        int at = Integer.parseInt(bill[1].substring(6)) * 12 + Integer.parseInt(bill[1].substring(3, 5));
        return at >= from && at <= to;
    }

    /**
     * Without a status (the dashboard): the count of the user's bills of the months asked for by
     * status. With one (a tab; 2 is all): the bills of that status, with the columns to show.
     */
    static Object billList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String status = request.optString("subModuleId");
        int[] counts = new int[6];
        JSONArray rows = new JSONArray();
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                if (!inMonths(request, bill)) {
                    continue;
                }
                counts[2]++;
                counts[Integer.parseInt(bill[5])]++;
                if (status.equals("2") || status.equals(bill[5])) {
                    rows.put(new JSONObject().put("N_EMPLOYEEID", userId).put("N_TRANSID", bill[0]).put("DT_PAYDATE", bill[1])
                            .put("MNTHYEAR", bill[1].substring(3)).put("VC_DESCRIPTION", bill[2]).put("N_ELIG", bill[3])
                            .put("N_AMOUNT", bill[4]).put("N_CLAIM", bill.length > 6 ? bill[6] : "")
                            .put("N_MAPPINGID", bill.length > 6 ? bill[7] : "").put("VC_REMARKS", bill.length > 6 ? bill[8] : "")
                            .put("Claim Amount", bill.length > 6 ? bill[6] : "").put("Status", bill.length > 9 && bill[9].equals("R") ? "Rejected" : STATUS.get(bill[5])));
                }
            }
        }
        if (status.isEmpty()) {
            return reply(userId).put("RequestDetails", new JSONObject()
                    .put("Table", new JSONArray().put(new JSONObject().put("TOTAL", String.valueOf(counts[2]))))
                    .put("Table1", new JSONArray().put(new JSONObject().put("PENDING", String.valueOf(counts[4]))))
                    .put("Table2", new JSONArray().put(new JSONObject().put("PENDINGFORAPP", String.valueOf(counts[5]))))
                    .put("Table3", new JSONArray().put(new JSONObject().put("APPREJECT", String.valueOf(counts[3])))));
        }
        String columns = status.equals("4") ? "MNTHYEAR|VC_DESCRIPTION|N_ELIG|N_AMOUNT|N_MAPPINGID|N_CLAIM|VC_REMARKS"
                : "MNTHYEAR|VC_DESCRIPTION|N_ELIG|N_AMOUNT|Claim Amount|Status";
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows)
                .put("moduleDetails", new JSONArray().put(new JSONObject().put("moduleIds", new JSONArray().put(status))
                        .put("moduleLabeldetails", new JSONArray().put(new JSONObject().put("key", "Table").put("label", columns))))));
    }

    /** The claims against the user's bills: each bill claimed is stored with its claim and sent for approval. */
    static Object billClaims(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray details = request.getJSONArray("details");
        int done = 0;
        synchronized (bills) {
            List<String[]> list = bills.getOrDefault(userId, List.of());
            for (int i = 0; i < details.length(); i++) {
                JSONObject claim = details.getJSONObject(i);
                for (int b = 0; b < list.size(); b++) {
                    String[] bill = list.get(b);
                    if (bill[0].equals(claim.optString("N_TRANS_ID")) && bill[5].equals("4")) {
                        list.set(b, new String[]{bill[0], bill[1], bill[2], bill[3], bill[4], "5", claim.optString("N_CLAIM"),
                                claim.optString("N_MAPPINGID"), claim.optString("VC_REMARKS")});
                        done++;
                    }
                }
            }
        }
        int failed = details.length() - done;
        return reply(userId).put("RequestDetails", new JSONObject().put("failed", String.valueOf(failed))
                .put("succeeded", done + " claim(s) submitted for approval"));
    }

    /** The employees the user approves for (StartServices.USERS' approver column). */
    private static List<String> team(String approverId) {
        List<String> team = new java.util.ArrayList<>();
        for (String[] user : StartServices.USERS) {
            if (user[3].equals(approverId)) {
                team.add(user[0]);
            }
        }
        return team;
    }

    /** Whether a bill's month falls between startDate and endDate (MM|yyyy; empty for no bound). */
    private static boolean between(String[] bill, String start, String end) {
        String at = bill[1].substring(6) + bill[1].substring(3, 5);
        return (start.isEmpty() || at.compareTo(start.substring(3) + start.substring(0, 2)) >= 0)
                && (end.isEmpty() || at.compareTo(end.substring(3) + end.substring(0, 2)) <= 0);
    }

    /** The claims of the user's team pending for the user's approval, and those decided. */
    static Object claimCounts(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("submoduleId").equals("1")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        int pending = 0;
        int decided = 0;
        synchronized (bills) {
            for (String employee : team(userId)) {
                for (String[] bill : bills.getOrDefault(employee, List.of())) {
                    pending += bill[5].equals("5") ? 1 : 0;
                    decided += bill[5].equals("3") ? 1 : 0;
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("PENDING", String.valueOf(pending)).put("APPROVEDREJECTED", String.valueOf(decided)))));
    }

    /** The claims of the user's team of the months asked for: pending (approverStatus P) or decided (A). */
    static Object claimList(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("submoduleId").equals("1") || !request.has("approverStatus")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String status = request.getString("approverStatus").equals("P") ? "5" : "3";
        JSONArray rows = new JSONArray();
        synchronized (bills) {
            for (String employee : team(userId)) {
                if (!request.optString("employeeCode").isEmpty() && !request.optString("employeeCode").equals(employee)) {
                    continue;
                }
                for (String[] bill : bills.getOrDefault(employee, List.of())) {
                    if (!bill[5].equals(status) || !between(bill, request.optString("startDate"), request.optString("endDate"))) {
                        continue;
                    }
                    String decision = bill.length > 9 ? bill[9] : bill[5].equals("3") ? "A" : "P";
                    rows.put(new JSONObject().put("N_EMPLOYEEID", employee).put("N_TRANSID", bill[0]).put("EMPCODE", employee)
                            .put("EMPNAME", StartServices.user(employee)[1]).put("MNTHYEAR", bill[1].substring(3))
                            .put("VC_DESCRIPTION", bill[2]).put("N_AMOUNT", bill[4]).put("N_MAPPINGID", bill.length > 6 ? bill[7] : "")
                            .put("N_CLAIM", bill.length > 6 ? bill[6] : "").put("VC_REMARKS", bill.length > 6 ? bill[8] : "")
                            .put("N_APPROVEDAMT", bill.length > 9 ? bill[10] : "").put("N_APPROVERLEVEL", "1")
                            .put("C_APPROVERSTATUS", decision).put("I_APPROVER_STATUS_1", decision));
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** The approver's decisions: each claim of the user's team pending approval is approved or rejected with its amount. */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("submoduleId").equals("1") || !request.has("details")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray details = request.getJSONArray("details");
        int done = 0;
        synchronized (bills) {
            for (int i = 0; i < details.length(); i++) {
                JSONObject decision = details.getJSONObject(i);
                String employee = decision.optString("N_EMPLOYEEID");
                List<String[]> list = team(userId).contains(employee) ? bills.getOrDefault(employee, List.of()) : List.of();
                for (int b = 0; b < list.size(); b++) {
                    String[] bill = list.get(b);
                    if (bill[0].equals(decision.optString("N_TRANSID")) && bill[5].equals("5")) {
                        list.set(b, new String[]{bill[0], bill[1], bill[2], bill[3], bill[4], "3", bill[6], bill[7],
                                decision.optString("VC_REMARKS", bill[8]), decision.optString("C_APPROVERSTATUS"), decision.optString("N_APPROVEDAMT")});
                        done++;
                    }
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Status", new JSONArray().put(new JSONObject()
                .put("Message", done + " claim(s) decided").put("errorMsg", done == details.length() ? "" : (details.length() - done) + " claim(s) not pending"))));
    }
}
