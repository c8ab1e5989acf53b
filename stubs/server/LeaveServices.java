package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the leave request
 * screen (path Api). Its date format (module 1), the request form's settings with the leave types,
 * or with a leave type the sub-leaves (3), a sub-leave's disclaimer and notes (27), the check of a
 * request against the balance (10) and the submit (11), with the file uploaded before it (path
 * Api with no module id); and of the leave dashboard that a submit
 * leads to: the menu it is found in (SelectedValues, 2), its date format (InputTextColor, 1), its
 * tabs' counts (Service, 1) and a tab's requests by page (Leave, 1, and List, 1 for the next
 * pages; Leave with submodule 5: the date format; Leave 22: a page's export, a sheet; Attachment 20: a
 * request's attached file); the dashboard rows' actions: a saved
 * request's values for the form to change it (Api, 8), its submit (Api, 21) and delete
 * (RequestStatus, 12), a request's cancellation (Api, 16);
 * and the approver's dashboard (LeaveApproverDashboard and InputTextColor, 13), its tabs' lists
 * (LeaveList, 14, and List, 14 for the next pages; LeaveList, 1: the date format; LeaveList 22:
 * their export, a sheet) and the
 * decisions on them (InputTextColor and Approval, 15), a request's details with the employee's
 * balance (Approval, 19) and its attached file (DownloadAttachment, 20); comp-off requests
 * (CompOffService: the dashboard's counts and lists 1, a saved one's values for the form to change
 * it 2, its delete 7 and submit 8; CompOffSubmit: the form's
 * reasons 2, the save or submit 3) and the approver's decisions on them (CompOffApprover: counts
 * 1, lists 4, decisions 6); the old leave module's dashboard (LeaveDashboard 18: years,
 * EmployeeDetails 7: a year's balances, LeaveRequestSummary 5 and CancellationSummary 6: counts),
 * a request's attachment (LeaveAttachment)
 * and the holiday list (LeaveList and YearBalance 19: years, HolidayList 9: a year's holidays,
 * from the company's holiday table). Each user has a balance per leave type,
 * kept in memory; a saved or submitted request is stored and counts against it unless it is
 * rejected or cancelled; the user's approver (StartServices.USERS) decides the submitted ones.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class LeaveServices {

    /** The date format of the request form (the app's date inputs and the dates it sends). */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /** The leave types: id, name, policy id, days a year, a document asked for (1). */
    private static final String[][] LEAVE_TYPES = {
            {"1", "Casual Leave", "11", "2", "0"},
            {"2", "Sick Leave", "12", "5", "1"},
    };

    /** The sub-leaves of every leave type: id, name, a date of incident asked for (1), several files allowed (1). */
    private static final String[][] SUB_LEAVES = {{"1", "Personal", "0", "0"}, {"2", "Family", "1", "1"}};

    /** What the form and the details call the date of incident. */
    private static final String INCIDENT_DATE = "Date of Incident";

    /**
     * The statuses of a request: code, text, the employee dashboard's count key, the approver's
     * code and count key. A saved request waits for its submit (P), a submitted one for the
     * approver (S), who approves (A) or rejects (R) it; the employee may cancel one (C).
     */
    private static final String[][] STATUSES = {
            {"P", "Pending for Submission", "N_PENDING_FINAL_SUBMIT", "", ""},
            {"S", "Pending for Approval", "N_PENDING_APPROVAL", "P", "N_PENDING"},
            {"A", "Approved", "N_APPROVED", "A", "N_APPROVED"},
            {"R", "Rejected", "N_REJECTED", "R", "N_REJECTED"},
            {"C", "Cancelled", "N_CANCELLED", "C", "N_CANCELD"},
    };

    /** Each user's requests: request id, leave id, sub-leave id, from, to, days, reason, status code. */
    public static final Map<String, List<String[]>> requests = new HashMap<>();

    /** The company's holidays: date, name, type. */
    private static final String[][] HOLIDAYS = {
            {"26/01/2026", "Republic Day", "National"}, {"15/08/2026", "Independence Day", "National"},
            {"25/12/2026", "Christmas", "Restricted"}, {"26/01/2027", "Republic Day", "National"},
            {"15/08/2027", "Independence Day", "National"}, {"02/10/2027", "Gandhi Jayanti", "National"},
    };

    /** The reasons for a comp-off: id, text. */
    private static final String[][] COMP_OFF_REASONS = {{"1", "Worked on a holiday"}, {"2", "Worked on a weekly off"}};

    /**
     * Each user's comp-off requests: request id, date worked, reason id, remark, status code (P
     * saved, S submitted, A approved, R rejected).
     */
    public static final Map<String, List<String[]>> compOffs = new HashMap<>();

    /**
     * The old module's cancellations asked for, by request id: P waits for the approver, R was
     * refused (the request stays approved); an approved one cancels the request (its status C).
     */
    public static final Map<String, String> cancellations = new HashMap<>();

    /** The file attached to a request of the old module (by request id): its name and Base64 content. */
    public static final Map<String, String[]> attachments = new HashMap<>();

    /** The remarks on a request: by request id the approver's; by "cancel reason " and its id the employee's reason to cancel it; by "cancel remark " and its id the approver's on that cancellation. */
    public static final Map<String, String> remarks = new HashMap<>();

    /**
     * What a request of the leave request screen holds besides its record (by request id): its
     * from and to day (FD a full day, FH or SH a half), contact address 1 and 2, email id,
     * contact number and date of incident.
     */
    public static final Map<String, String[]> formDetails = new HashMap<>();

    /** The file that each user last uploaded with the leave request form, for its submit: name and Base64 content. */
    public static final Map<String, String[]> uploads = new HashMap<>();

    /** The day each request was made, by request id. */
    public static final Map<String, String> requestDates = new HashMap<>();

    private static int lastRequestId = 2;

    static {
        // what the server holds as it starts: E300's sick leave waiting for approval and E100's
        // saved one, each with the medical certificate attached to it
        requests.put("E300", new ArrayList<>(List.<String[]>of(new String[]{"1", "2", "1", "11/01/2027", "11/01/2027", "1", "Fever", "S"})));
        requests.put("E100", new ArrayList<>(List.<String[]>of(new String[]{"2", "2", "1", "18/01/2027", "19/01/2027", "2", "Fever", "P"})));
        String certificate = java.util.Base64.getEncoder().encodeToString("%PDF-1.4 medical certificate".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        attachments.put("1", new String[]{"certificate.pdf", certificate});
        attachments.put("2", new String[]{"certificate.pdf", certificate});
        requestDates.put("1", "02/01/2027");
        requestDates.put("2", "04/01/2027");
    }

    private LeaveServices() {
    }

    static void register() {
        // the old leave request form's rule check and submit (its load, the plain request that the
        // attendance menu's load also sends, AccountServices.languageList answers with lmsForm)
        StandInServer.register("Api#22", LeaveServices::lmsRuleCheck);
        StandInServer.register("PinChange#1", LeaveServices::lmsSubmit);
        HomeServices.page("E100 M200 E300", "Leave", "ICN_LEAVE_L2", "Apply Leave", "LMS Leave Request", "ICN_LMS_LEAVE_REQUEST");
        // the old module's request tabs: their counts, each status's requests, a pending one's withdrawal
        StandInServer.register("Tabs#5", LeaveServices::lmsRequestCounts);
        for (String path : new String[]{"PendingLeaves", "ApprovedLeaves", "RejectedLeaves"}) {
            StandInServer.register(path + "#2", LeaveServices::lmsRequests);
        }
        StandInServer.register("CancelLeaveRequest#2", LeaveServices::lmsWithdraw);
        // a request's attachment, for its employee's and the approver's details
        StandInServer.register("LeaveAttachment", LeaveServices::lmsAttachment);
        // an approved request's cancellation asked for, the cancellation tabs' lists
        // the approver's dashboard: the team's cancellation and request counts; the request and
        // cancellation tabs' counts and lists
        StandInServer.register("HomeCounts#3", (request, token) -> lmsTeamCounts(request, token, true));
        StandInServer.register("HomeList#4", (request, token) -> lmsTeamCounts(request, token, false));
        StandInServer.register("PendingApprovalCount#3", LeaveServices::lmsTeamTabs);
        StandInServer.register("ApprovalTabs#4", (request, token) -> lmsTeamCounts(request, token, true));
        for (String path : new String[]{"PendingLeaves#13", "RequestList#13", "Rejected#13", "PendingRequests#14", "Approved#14", "RejectedRequests#14"}) {
            StandInServer.register(path, LeaveServices::lmsRequests);
        }
        HomeServices.page("M200", "Leave", "ICN_LEAVE_L2", "Leave Approver Dashboard", "LMS Approver Dashboard", "ICN_LMS_APPROVER_DASHBOARD");
        for (String path : new String[]{"LeaveAction#4", "ApproveSelected#6", "LeaveApproval#5", "Action#7"}) {
            StandInServer.register(path, LeaveServices::lmsDecide);
        }
        StandInServer.register("LeaveCancel#3", LeaveServices::lmsAskCancel);
        StandInServer.register("Tabs#6", LeaveServices::lmsCancellationCounts);
        for (String path : new String[]{"PendingCancellations", "ApprovedCancellations", "RejectedCancellations"}) {
            StandInServer.register(path + "#12", LeaveServices::lmsRequests);
        }
        StandInServer.register("Api#1", (request, token) -> request.has("componentId") ? null : dateFormat(request, token));
        StandInServer.register("Api#3", (request, token) -> request.has("taxDeclarationDetails") ? null : requestForm(request, token));
        StandInServer.register("Api#27", LeaveServices::subLeaveDetails);
        StandInServer.register("Api#10", LeaveServices::check);
        StandInServer.register("Api#11", LeaveServices::submit);
        // the request form's attachment, uploaded before the submit (path Api with no module id)
        StandInServer.register("Api#", (request, token) -> request.has("Attachment") && request.has("fromDate") ? upload(request, token) : null);
        // the page that a submitted request leads to, the leave dashboard, is looked up in the menu
        StandInServer.register("SelectedValues#2", HomeServices::bottomNavigation);
        StandInServer.register("InputTextColor#1", LeaveServices::dateFormat);
        StandInServer.register("Service#1", LeaveServices::dashboard);
        StandInServer.register("Leave#1", LeaveServices::requestList);
        StandInServer.register("List#1", LeaveServices::requestList);
        // a dashboard page's export of its requests that meet the filter
        StandInServer.register("Leave#22", LeaveServices::export);
        // a request's attachment, from its details
        StandInServer.register("Attachment#20", LeaveServices::attachment);
        // a saved request's submit and delete, a request's cancellation
        StandInServer.register("Api#21", LeaveServices::submitSaved);
        StandInServer.register("RequestStatus#12", LeaveServices::delete);
        StandInServer.register("Api#16", LeaveServices::cancel);
        // a saved request's values, which the request form opens with to change it
        StandInServer.register("Api#8", AttendanceCorrectionServices.own(r -> r.has("requestId") && r.has("role"), LeaveServices::savedRequest));
        // a request's approval history, day split and details (its row's status, days and period)
        StandInServer.register("Service#2", LeaveServices::requestDetails);
        StandInServer.register("Api#2", AttendanceCorrectionServices.own(r -> r.has("requestType") && r.has("requestId"), LeaveServices::requestDetails));
        // the approver's employee filter: the team
        StandInServer.register("Service#23", LeaveServices::teamList);
        // the approver's dashboard, its tabs' lists and the decisions, single and bulk
        StandInServer.register("LeaveApproverDashboard#13", LeaveServices::approverDashboard);
        StandInServer.register("InputTextColor#13", LeaveServices::approverDashboard);
        StandInServer.register("LeaveList#1", LeaveServices::dateFormat);
        StandInServer.register("LeaveList#14", LeaveServices::approverList);
        // the approver's export of the team's requests that meet the filter
        StandInServer.register("LeaveList#22", LeaveServices::teamExport);
        StandInServer.register("List#14", LeaveServices::approverList);
        StandInServer.register("InputTextColor#15", LeaveServices::decide);
        StandInServer.register("Approval#15", LeaveServices::decide);
        // a team request's details and its attachment, for the approver
        StandInServer.register("Approval#19", LeaveServices::approvalDetails);
        StandInServer.register("DownloadAttachment#20", LeaveServices::attachment);
        HomeServices.page("M200", "Leave", "ICN_LEAVE_L2", "Leave Approval", "AMSApproverDashboard", "ICN_AMS_APPROVER_DASHBOARD");
        HomeServices.page("E100 M200", "Leave", "ICN_LEAVE_L2", "Comp Off Request", "CompOffRequest", "ICN_COMP_OFF_REQUEST");
        // comp-off: the dashboard's counts and lists, the form's reasons, the save or submit, a
        // saved one's submit and delete
        StandInServer.register("CompOffService#1", LeaveServices::compOffs);
        StandInServer.register("CompOffService#7", LeaveServices::compOffDelete);
        StandInServer.register("CompOffService#8", LeaveServices::compOffSubmitSaved);
        StandInServer.register("CompOffService#2", LeaveServices::compOffOnEdit);
        StandInServer.register("CompOffSubmit#2", LeaveServices::compOffReasons);
        StandInServer.register("CompOffSubmit#3", LeaveServices::compOffSubmit);
        // the approver's comp-off dashboard: counts, lists, decisions
        StandInServer.register("CompOffApprover#1", LeaveServices::teamCompOffCounts);
        StandInServer.register("CompOffApprover#4", LeaveServices::teamCompOffs);
        StandInServer.register("CompOffApprover#6", LeaveServices::decideCompOffs);
        // the old leave module's dashboard: the years, the year's balances, the request and
        // cancellation counts
        StandInServer.register("LeaveDashboard#18", LeaveServices::lmsYears);
        StandInServer.register("EmployeeDetails#7", LeaveServices::lmsBalances);
        StandInServer.register("LeaveRequestSummary#5", LeaveServices::lmsRequestCounts);
        StandInServer.register("CancellationSummary#6", LeaveServices::lmsCancellationCounts);
        HomeServices.page("E100 M200 E300", "Leave", "ICN_LEAVE_L2", "My Leave", "LMS Employee Dashboard", "ICN_LMS_EMPLOYEE_DASHBOARD");
        // the holiday list: the years (LeaveList and YearBalance, 19), a year's holidays (HolidayList, 9)
        StandInServer.register("LeaveList#19", LeaveServices::holidayYears);
        StandInServer.register("YearBalance#19", LeaveServices::holidayYears);
        StandInServer.register("HolidayList#9", LeaveServices::holidays);
        HomeServices.page("E100 M200 E300", "Leave", "ICN_LEAVE_L2", "Holiday List", "Holiday_List", "ICN_HOLIDAY_LIST");
        HomeServices.page("M200", "Leave", "ICN_LEAVE_L2", "Comp Off Approval", "CompOffApproval", "ICN_COMP_OFF_APPROVAL");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    private static JSONObject table(JSONArray rows) throws Exception {
        return new JSONObject().put("Table", rows);
    }

    private static String[] leaveType(String leaveId) {
        for (String[] type : LEAVE_TYPES) {
            if (type[0].equals(leaveId)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The days of the type that the user has not yet asked for: rejected and cancelled requests
     * give theirs back, and a saved request being changed (its id) does not count.
     */
    private static double balance(String userId, String leaveId, String changedId) {
        double left = Double.parseDouble(leaveType(leaveId)[3]);
        synchronized (requests) {
            for (String[] request : requests.getOrDefault(userId, List.of())) {
                if (request[1].equals(leaveId) && !"RC".contains(request[7])
                        && !(request[0].equals(changedId) && request[7].equals("P"))) {
                    left -= Double.parseDouble(request[5]);
                }
            }
        }
        return left;
    }

    /** The days a request takes: the days from..to, less half a day for each half-day end. */
    private static double days(JSONObject request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        long from = format.parse(request.getString("fromDate")).getTime();
        long to = format.parse(request.getString("toDate")).getTime();
        double days = Math.round((to - from) / 86_400_000.0) + 1;
        if (!request.optString("fromDay", "FD").equals("FD")) {
            days -= 0.5;
        }
        if (to != from && !request.optString("toDay", "FD").equals("FD")) {
            days -= 0.5;
        }
        return days;
    }

    /** Why the request can't be taken, or "" when it can. */
    private static String refusal(String userId, JSONObject request) throws Exception {
        String[] type = leaveType(request.optString("leaveId"));
        if (type == null) {
            return "Please select a leave type";
        }
        double days = days(request);
        if (days <= 0) {
            return "The to date is before the from date";
        }
        JSONObject period = new JSONObject().put("fromDate", request.getString("fromDate")).put("toDate", request.getString("toDate"));
        for (String[] other : requestsOf(userId, "P,S,A")) {
            if (!other[0].equals(request.optString("requestId")) && matches(other, period)) {
                return "Leave is already requested from " + other[3] + " to " + other[4];
            }
        }
        double left = balance(userId, type[0], request.optString("requestId"));
        if (days > left) {
            return "Insufficient " + type[1] + " balance: " + number(left) + " day(s) available, " + number(days) + " requested";
        }
        return "";
    }

    private static String number(double days) {
        return days == Math.floor(days) ? String.valueOf((long) days) : String.valueOf(days);
    }

    /** The form's date format. */
    static Object dateFormat(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails",
                table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /**
     * The form's settings (a reason is asked for; the half days and contact details are offered)
     * and the leave types, or for a chosen leave type its sub-leaves. A type's value is the record
     * the app splits at '|': id, policy id, attachment needed, file types, attachment size (KB),
     * incident date, seven-day rule, -, address needed.
     */
    static Object requestForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray types = new JSONArray();
        JSONObject config = new JSONObject();
        if (leaveType(request.optString("leaveId")) == null) {
            JSONArray fields = new JSONArray().put(new JSONObject().put("VC_ATTRIBUTE_NAME", "REASON")
                    .put("I_MANDATORY", "1").put("I_VISIBLE", "1").put("VC_DESCRIPTION", "Reason"));
            for (String[] field : new String[][]{{"FIRST_SECOND_HALF", "Half Day"}, {"CONTACT_ADDRESS1", "Contact Address 1"},
                    {"CONTACT_ADDRESS2", "Contact Address 2"}, {"EMAIL_ID", "Email ID"}, {"CONTACT_NUMBER", "Contact Number"}}) {
                fields.put(new JSONObject().put("VC_ATTRIBUTE_NAME", field[0]).put("I_MANDATORY", "0").put("I_VISIBLE", "1").put("VC_DESCRIPTION", field[1]));
            }
            config.put("Table", fields);
            for (String[] type : LEAVE_TYPES) {
                types.put(new JSONObject().put("TEXT_FIELD", type[1])
                        .put("VALUE_FIELD", type[0] + "|" + type[2] + "|" + type[4] + "|.PDF,.GIF|1024|0|0|0|0"));
            }
        } else {
            // a sub-leave's record: id, six fields the app does not use, incident date asked for (1), two left empty, several files allowed (1), default day count, the date's label
            for (String[] subLeave : SUB_LEAVES) {
                types.put(new JSONObject().put("TEXT_FIELD", subLeave[1]).put("VALUE_FIELD", subLeave[0] + "||||||0|" + subLeave[2] + "|||" + subLeave[3] + "|0|" + INCIDENT_DATE));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("LeaveRequestConfig", config)
                .put("LeaveTypeConfig", table(types)));
    }

    /** A sub-leave's disclaimer and notes: none. */
    static Object subLeaveDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails",
                new JSONObject().put("Disclaimer", new JSONObject()).put("Notes", new JSONObject()));
    }

    /** How many of the user's requests have these statuses (comma-separated codes). */
    static int count(String userId, String statuses) {
        return requestsOf(userId, statuses).size();
    }

    /** The user's requests of these statuses (comma-separated codes), newest first. */
    private static List<String[]> requestsOf(String userId, String statuses) {
        List<String> wanted = List.of(statuses.split(","));
        List<String[]> found = new ArrayList<>();
        synchronized (requests) {
            for (String[] request : requests.getOrDefault(userId, List.of())) {
                if (wanted.contains(request[7])) {
                    found.add(0, request);
                }
            }
        }
        return found;
    }

    /**
     * The leave dashboard's tabs: how many of the user's requests that meet the filter each status
     * holds, and the leave types to filter by.
     */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject counts = new JSONObject();
        for (String[] status : STATUSES) {
            int count = 0;
            for (String[] found : requestsOf(userId, status[0])) {
                count += matches(found, request) ? 1 : 0;
            }
            counts.put(status[2], String.valueOf(count));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter",
                new JSONObject().put("Table", new JSONArray().put(counts)).put("Table2", typeFilter())));
    }

    /** The leave types to filter by (the dashboard's and each page's Table2). */
    private static JSONArray typeFilter() throws Exception {
        JSONArray types = new JSONArray();
        for (String[] type : LEAVE_TYPES) {
            types.put(new JSONObject().put("TEXTFIELD", type[1]).put("VALUEFIELD", type[0]));
        }
        return types;
    }

    /** Whether the request is of the filter's leave type (any when empty) and meets its period (any when empty). */
    private static boolean matches(String[] found, JSONObject filter) throws Exception {
        String leaveId = filter.optString("leaveId");
        if (!leaveId.isEmpty() && !leaveId.equals(found[1])) {
            return false;
        }
        if (filter.optString("fromDate").isEmpty() || filter.optString("toDate").isEmpty()) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        return !format.parse(found[3]).after(format.parse(filter.getString("toDate")))
                && !format.parse(found[4]).before(format.parse(filter.getString("fromDate")));
    }

    /** The rows of a page (pageNo, noRecord) of the requests. */
    private static List<String[]> page(List<String[]> all, JSONObject request) {
        int size = request.optInt("noRecord", 10);
        int first = (request.optInt("pageNo", 1) - 1) * size;
        return all.subList(Math.min(first, all.size()), Math.min(first + size, all.size()));
    }

    private static String statusText(String code) {
        for (String[] status : STATUSES) {
            if (status[0].equals(code)) {
                return status[1];
            }
        }
        return "";
    }

    /**
     * The date format (submodule 5), or a page of the user's requests of the tab's status that
     * meet the filter: a row per request, with the columns to show in order. N_REGREQ_ID is the
     * request id and status code; Action holds the row's buttons (by status).
     */
    static Object requestList(JSONObject request, JSONObject token) throws Exception {
        if (request.optString("submoduleId").equals("5")) {
            return dateFormat(request, token);
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        List<String[]> all = new ArrayList<>();
        for (String[] found : requestsOf(userId, request.optString("status"))) {
            if (matches(found, request)) {
                all.add(found);
            }
        }
        for (String[] found : page(all, request)) {
            rows.put(new JSONObject().put("N_REGREQ_ID", found[0] + "|" + found[7]).put("Req. ID", found[0])
                    .put("Leave Type", leaveType(found[1])[1]).put("Leave Period", found[3] + " - " + found[4])
                    .put("No of Days", found[5]).put("Status", statusText(found[7])).put("Action", ""));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|Req. ID|Leave Type|Leave Period|No of Days|Status|Action"));
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardCountAndFilter", new JSONObject().put("Table2", typeFilter()))
                .put("DashboardConfiguration", new JSONObject())
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", order)));
    }

    /** The file attached to a request (requestId) of the user or of the user's team, sent under its name; none (404) when it has none. */
    static Object attachment(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String id = request.optString("requestId");
        String[] file = userId != null && ownerOf(userId, id) != null ? attachments.get(id) : null;
        if (file == null) {
            return null;
        }
        request.put("downloadFileName", file[0]);
        return java.util.Base64.getDecoder().decode(file[1]);
    }

    /** A sheet of the user's requests of the page's status that meet the filter, under a header row. */
    static Object export(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Req. ID", "Leave Type", "From", "To", "No of Days", "Reason", "Status"});
        for (String[] found : requestsOf(userId, request.optString("status"))) {
            if (matches(found, request)) {
                rows.add(new String[]{found[0], leaveType(found[1])[1], found[3], found[4], found[5], found[6], statusText(found[7])});
            }
        }
        // the name that the server sends the sheet under
        request.put("downloadFileName", "LeaveRequests.xlsx");
        return Sheet.of(rows);
    }

    /** A sheet of the team's requests of the approver's page's status that meet the filter, under a header row. */
    static Object teamExport(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Employee", "Req. ID", "Leave Type", "From", "To", "No of Days", "Reason", "Status"});
        for (String[] found : teamRequests(userId, request)) {
            String[] leave = requestOf(found[0], found[1]);
            rows.add(new String[]{found[0] + " - " + StartServices.user(found[0])[1], leave[0], leaveType(leave[1])[1], leave[3], leave[4], leave[5], leave[6], statusText(leave[7])});
        }
        request.put("downloadFileName", "TeamLeaveRequests.xlsx");
        return Sheet.of(rows);
    }

    /** The user's request of that id, or null. */
    private static String[] requestOf(String userId, String requestId) {
        synchronized (requests) {
            for (String[] request : requests.getOrDefault(userId, List.of())) {
                if (request[0].equals(requestId)) {
                    return request;
                }
            }
        }
        return null;
    }

    /** A request's row of its approval history: the owner's approver, its status (S waits) and the approver's remarks. */
    private static JSONObject approval(String owner, String status, String remarks) throws Exception {
        String approver = StartServices.user(owner)[3];
        return new JSONObject().put("Level", "1").put("Approver", approver + " - " + StartServices.user(approver)[1])
                .put("Status", status.equals("S") ? "Pending" : statusText(status)).put("Remarks", remarks);
    }

    /** The days, contact details and date of incident of the request of that id (full days and none for a request the form did not send). */
    private static String[] detailsOf(String requestId) {
        return formDetails.getOrDefault(requestId, new String[]{"FD", "FD", "", "", "", "", ""});
    }

    /** Who of the user and the user's team has the request of that id, or null. */
    private static String ownerOf(String userId, String requestId) {
        String owner = requestOf(userId, requestId) != null ? userId : null;
        for (String employee : team(userId)) {
            owner = owner == null && requestOf(employee, requestId) != null ? employee : owner;
        }
        return owner;
    }

    /**
     * A saved request (status P) of the user, for the request form to change it: a row of its
     * values (dates in the form's format, its days and contact details). None for a request that
     * is no longer saved.
     */
    static Object savedRequest(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] saved = requestOf(userId, request.optString("requestId"));
        JSONArray rows = new JSONArray();
        if (saved != null && saved[7].equals("P")) {
            String[] kept = detailsOf(saved[0]);
            rows.put(new JSONObject().put("N_ID", saved[0]).put("N_EMPLOYEE_ID", userId).put("I_LEAVE_ID", saved[1])
                    .put("I_LEAVE_POLICY_ID", leaveType(saved[1])[2]).put("I_SUB_LEAVE_ID", saved[2])
                    .put("D_FROM_DATE", saved[3]).put("D_TO_DATE", saved[4]).put("D_FROM_DATE1", saved[3]).put("D_TO_DATE1", saved[4])
                    .put("D_DATE", "").put("D_DATE1", "").put("I_DIFF_DAYS", saved[5]).put("N_NO_DAYS", saved[5]).put("N_NO_HRS", "")
                    .put("C_FROM_DAY", kept[0]).put("C_TO_DAY", kept[1]).put("VC_REASON", saved[6])
                    .put("VC_FILE_PATH", attachments.containsKey(saved[0]) ? attachments.get(saved[0])[0] : "")
                    .put("VC_CONTACT_ADDR1", kept[2]).put("VC_CONTACT_ADDR2", kept[3]).put("VC_EMAIL_ID", kept[4]).put("VC_CONTACT_PHONE", kept[5])
                    .put("VC_STATUS", saved[7]).put("VC_APPROVER_REMARKS", "").put("VC_UPDATED_BY", userId).put("DT_UPDATED_ON", ""));
        }
        return reply(userId).put("RequestDetails", table(rows));
    }

    /**
     * A team request's details for the approver (Table1: its leave type, period, days, reason and
     * attachment, which the app shows in its own order) and the employee's balance of each leave
     * type (Table: the days not yet asked for; the app shows that of the request's type).
     */
    static Object approvalDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String id = request.optString("requestId");
        String owner = ownerOf(userId, id);
        JSONArray details = new JSONArray();
        JSONArray balances = new JSONArray();
        if (owner != null && !owner.equals(userId)) {
            String[] found = requestOf(owner, id);
            details.put(new JSONObject().put("VC_LEAVE_TYPE", leaveType(found[1])[1]).put("VC_DATE", found[3] + " - " + found[4])
                    .put("VC_NO_DAYS", found[5]).put("D_DATE_OF_INCIDENT", detailsOf(id)[6]).put("VC_DATE_OF_INCIDENT_DESC", INCIDENT_DATE).put("VC_REASON", found[6])
                    .put("VC_FILE_PATH", attachments.containsKey(id) ? attachments.get(id)[0] : ""));
            for (String[] type : LEAVE_TYPES) {
                balances.put(new JSONObject().put("Leave Type", type[1]).put("Balance", number(balance(owner, type[0], ""))));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", balances).put("Table1", details)
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table1").put("DisplaySequence", ""))
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Balance"))));
    }

    /** The employees whose requests the user approves, to filter the approver's lists by. */
    static Object teamList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String employee : team(userId)) {
            rows.put(new JSONObject().put("Employee Code", employee).put("Employee Name", StartServices.user(employee)[1])
                    .put("Designation", "").put("Department", ""));
        }
        return reply(userId).put("RequestDetails", table(rows));
    }

    /**
     * A request's approval history (LeaveApproverList: its approver, the decision and remarks
     * once made), its day split (LeaveDaysSplitup: each day of it, a full day or the half of its
     * first or last day) and its details with its contact details and reason to cancel, for its
     * owner or the owner's approver.
     */
    static Object requestDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String owner = ownerOf(userId, request.optString("requestId"));
        String[] found = owner == null ? null : requestOf(owner, request.optString("requestId"));
        JSONArray history = new JSONArray();
        JSONArray days = new JSONArray();
        JSONArray details = new JSONArray();
        if (found != null) {
            String[] kept = detailsOf(found[0]);
            details.put(new JSONObject().put("VC_DATE", found[3] + " - " + found[4]).put("VC_LEAVE_TYPE", leaveType(found[1])[1])
                    .put("VC_NO_DAYS", found[5]).put("D_DATE_OF_INCIDENT", kept[6]).put("VC_DATE_OF_INCIDENT_DESC", INCIDENT_DATE).put("VC_REASON", found[6]).put("VC_FILE_PATH", attachments.containsKey(found[0]) ? attachments.get(found[0])[0] : "")
                    .put("VC_CONTACT_ADDR1", kept[2]).put("VC_CONTACT_ADDR2", kept[3]).put("VC_EMAIL_ID", kept[4]).put("VC_CONTACT_PHONE", kept[5])
                    .put("VC_CANCEL_REASON", found[7].equals("C") ? remarks.getOrDefault("cancel reason " + found[0], "") : ""));
            history.put(approval(owner, found[7], remarks.getOrDefault(found[0], "")));
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT);
            for (java.time.LocalDate day = java.time.LocalDate.parse(found[3], format); !day.isAfter(java.time.LocalDate.parse(found[4], format)); day = day.plusDays(1)) {
                String half = day.format(format).equals(found[3]) ? kept[0] : day.format(format).equals(found[4]) ? kept[1] : "FD";
                days.put(new JSONObject().put("Date", day.format(format)).put("Day", half.equals("FH") ? "First Half" : half.equals("SH") ? "Second Half" : "Full Day"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("LeaveApproverList", new JSONObject().put("Table", history).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Level|Approver|Status|Remarks"))))
                .put("LeaveDaysSplitup", new JSONObject().put("Table", days).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Date|Day"))))
                .put("LeaveRequestDetailsPopup", new JSONObject().put("Table", details).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "VC_DATE|VC_LEAVE_TYPE|VC_NO_DAYS|VC_REASON|VC_FILE_PATH")))));
    }

    /** Submits a saved request (status P) for approval, if the balance still has its days. */
    static Object submitSaved(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String refusal = "This request can no longer be submitted";
        synchronized (requests) {
            String[] saved = requestOf(userId, request.optString("requestId"));
            if (saved != null && saved[7].equals("P")) {
                double left = balance(userId, saved[1], saved[0]);
                refusal = Double.parseDouble(saved[5]) > left ? "Insufficient " + leaveType(saved[1])[1] + " balance: "
                        + number(left) + " day(s) available, " + saved[5] + " requested" : "";
                saved[7] = refusal.isEmpty() ? "S" : saved[7];
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo",
                new JSONArray().put(new JSONObject().put("errorMsg", refusal))));
    }

    /** The reply to a change of one request: Column1 is 1 when it was made, with the reason when not. */
    private static JSONObject changed(String userId, String refusal) throws Exception {
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("Column1", refusal.isEmpty() ? "1" : "0")))
                .put("ValidationInfo", new JSONArray().put(new JSONObject().put("errorMsg", refusal)))
                .put("ActionResponse", new JSONArray().put(new JSONObject().put("ValidationMessage", refusal))));
    }

    /** Deletes a saved request (status P). */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (requests) {
            String[] saved = requestOf(userId, request.optString("requestId"));
            boolean deleted = saved != null && saved[7].equals("P") && requests.get(userId).remove(saved);
            return changed(userId, deleted ? "" : "Only a saved request can be deleted");
        }
    }

    /** Cancels a submitted or approved request with the employee's reason; its days go back to the balance. */
    static Object cancel(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (requests) {
            String[] found = requestOf(userId, request.optString("requestId"));
            if (found == null || !"SA".contains(found[7]) || request.optString("cancelReason").isBlank()) {
                return changed(userId, "Only a submitted or approved request can be cancelled, with a reason");
            }
            found[7] = "C";
            remarks.put("cancel reason " + found[0], request.getString("cancelReason"));
            return changed(userId, "");
        }
    }

    /** The employees whose requests the user approves. */
    static List<String> team(String approverId) {
        List<String> team = new ArrayList<>();
        for (String[] user : StartServices.USERS) {
            if (user[3].equals(approverId)) {
                team.add(user[0]);
            }
        }
        return team;
    }

    /** The team's requests (employee id and request) of the approver's status code, newest first, that meet the filter. */
    private static List<String[]> teamRequests(String approverId, JSONObject filter) throws Exception {
        String status = "";
        for (String[] code : STATUSES) {
            status = code[3].equals(filter.optString("status")) && !code[3].isEmpty() ? code[0] : status;
        }
        String employees = filter.optString("employeeCodes");
        List<String[]> found = new ArrayList<>();
        for (String employee : team(approverId)) {
            if (employees.isEmpty() || List.of(employees.split(",")).contains(employee)) {
                for (String[] request : requestsOf(employee, status)) {
                    if (matches(request, filter)) {
                        found.add(new String[]{employee, request[0]});
                    }
                }
            }
        }
        found.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
        return found;
    }

    /**
     * The approver's dashboard: how many of the team's requests wait for a decision, were
     * approved, rejected or cancelled; the leave types to filter by; the dashboard's settings
     * (the remarks are required to reject).
     */
    static Object approverDashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject counts = new JSONObject();
        for (String[] status : STATUSES) {
            if (!status[3].isEmpty()) {
                counts.put(status[4], String.valueOf(teamRequests(userId, new JSONObject(request.toString())
                        .put("status", status[3])).size()));
            }
        }
        JSONArray types = new JSONArray();
        for (String[] type : LEAVE_TYPES) {
            types.put(new JSONObject().put("TEXTFIELD", type[1]).put("VALUEFIELD", type[0]));
        }
        JSONArray config = new JSONArray().put(new JSONObject().put("VC_ATTRIBUTE_NAME", "APPROVER_REMARKS")
                .put("I_VISIBLE", "1").put("I_MANDATORY", "1").put("VC_DESCRIPTION", "Approver Remarks"));
        return reply(userId).put("RequestDetails", new JSONObject().put("Dashboardcount", table(new JSONArray().put(counts)))
                .put("LeaveTypeFilter", table(types)).put("DashboardConfig", table(config)));
    }

    /**
     * A page of the team's requests of the tab's status: N_REGREQ_ID is the request id, the leave
     * period, the approver's status code and the approval level; pending ones get the decision,
     * remarks and action columns.
     */
    static Object approverList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean pending = request.optString("status").equals("P");
        JSONArray rows = new JSONArray();
        for (String[] found : page(teamRequests(userId, request), request)) {
            String[] leave = requestOf(found[0], found[1]);
            String status = "";
            for (String[] code : STATUSES) {
                status = code[0].equals(leave[7]) ? code[3] : status;
            }
            rows.put(new JSONObject().put("N_REGREQ_ID", leave[0] + "|" + leave[3] + "|" + status + "|1")
                    .put("Employee", found[0] + " - " + StartServices.user(found[0])[1]).put("Leave Type", leaveType(leave[1])[1])
                    .put("Leave Period", leave[3] + " - " + leave[4]).put("No of Days", leave[5]).put("Reason", leave[6])
                    .put("Approver Status", status).put("Approver Remarks", remarks.getOrDefault(leave[0], "")).put("Action", ""));
        }
        String columns = "N_REGREQ_ID|Employee|Leave Type|Leave Period|No of Days|Reason" + (pending ? "|Approver Status|Approver Remarks|Action" : "|Approver Remarks");
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder",
                new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", columns))));
    }

    /**
     * The approver's decisions (TYLEAVE_APPROVAL: N_ID, C_APPROVAL_STATUS A or R,
     * VC_APPROVAL_REMARKS) on the team's pending requests; a rejection needs remarks. None is
     * stored unless all can be.
     */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray decisions = request.optJSONArray("TYLEAVE_APPROVAL");
        String result = decisions == null || decisions.length() == 0 ? "Please select a request" : "";
        List<String[]> decided = new ArrayList<>();
        synchronized (requests) {
            for (int i = 0; decisions != null && i < decisions.length() && result.isEmpty(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                String[] leave = null;
                for (String employee : team(userId)) {
                    leave = leave == null ? requestOf(employee, decision.optString("N_ID")) : leave;
                }
                String status = decision.optString("C_APPROVAL_STATUS");
                String remark = decision.optString("VC_APPROVAL_REMARKS").trim();
                if (leave == null || !leave[7].equals("S") || !"AR".contains(status) || status.isEmpty()) {
                    result = "Request " + decision.optString("N_ID") + " is not waiting for your decision";
                } else if (status.equals("R") && remark.isEmpty()) {
                    result = "Please enter Approver Remarks";
                } else {
                    decided.add(new String[]{leave[0], status, remark});
                }
            }
            if (result.isEmpty()) {
                for (String[] decision : decided) {
                    for (String employee : team(userId)) {
                        String[] leave = requestOf(employee, decision[0]);
                        if (leave != null) {
                            leave[7] = decision[1];
                            remarks.put(leave[0], decision[2]);
                        }
                    }
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ActionResponse",
                new JSONArray().put(new JSONObject().put("Result", result))));
    }

    /** Checks a request against the rules and the balance before it is submitted. */
    static Object check(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String refusal = refusal(userId, request);
        JSONObject info = new JSONObject().put("noDays", refusal.isEmpty() ? number(days(request)) : "0").put("errorMsg", refusal);
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(info)));
    }

    /**
     * Stores the request, saved (submitStatus 0, status P) or submitted for approval (S); it then
     * counts against the balance. A saved request's id (requestId) changes that request instead.
     * A refused one is not stored.
     */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String refusal;
        synchronized (requests) {
            refusal = refusal(userId, request);
            String[] saved = requestOf(userId, request.optString("requestId"));
            if (refusal.isEmpty()) {
                String[] stored = {saved == null ? String.valueOf(++lastRequestId) : saved[0],
                        request.getString("leaveId"), request.optString("subLeaveId"), request.getString("fromDate"),
                        request.getString("toDate"), number(days(request)), request.optString("reason"),
                        request.optString("submitStatus", "1").equals("0") ? "P" : "S"};
                if (saved != null && saved[7].equals("P")) {
                    System.arraycopy(stored, 0, saved, 0, stored.length);
                } else {
                    requests.computeIfAbsent(userId, id -> new ArrayList<>()).add(stored);
                }
                formDetails.put(stored[0], new String[]{request.optString("fromDay", "FD"), request.optString("toDay", "FD"), request.optString("contactAddress1"),
                        request.optString("contactAddress2"), request.optString("emailId"), request.optString("contactNo"), request.optString("date")});
                String[] file = uploads.remove(userId);
                if (file != null && file[0].equals(request.optString("fileName"))) {
                    attachments.put(stored[0], file);
                }
            }
        }
        JSONObject info = new JSONObject().put("noDays", refusal.isEmpty() ? number(days(request)) : "0").put("errorMsg", "");
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("ClientSideValidation", new JSONObject().put("Message", refusal))
                .put("Result", new JSONObject().put("ValidationInfo", new JSONArray().put(info))));
    }

    /**
     * Keeps the file that the request form uploads (its Attachment part) for the request's submit,
     * and answers the request's id (requestId, 0 for a new one) and the name it is kept under.
     */
    static Object upload(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject file = request.getJSONObject("Attachment");
        synchronized (requests) {
            uploads.put(userId, new String[]{file.getString("fileName"), file.getString("data")});
        }
        return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject().put("N_EMPLOYEE_ID", userId)
                .put("N_REQUEST_ID", request.optString("requestId", "0")).put("VC_FILE_NAME", file.getString("fileName")))));
    }

    private static String compOffReason(String reasonId) {
        for (String[] reason : COMP_OFF_REASONS) {
            if (reason[0].equals(reasonId)) {
                return reason[1];
            }
        }
        return null;
    }

    /** The user's comp-off requests of these statuses (comma-separated codes), newest first. */
    private static List<String[]> compOffsOf(String userId, String statuses) {
        List<String> wanted = List.of(statuses.split(","));
        List<String[]> found = new ArrayList<>();
        synchronized (compOffs) {
            for (String[] compOff : compOffs.getOrDefault(userId, List.of())) {
                if (wanted.contains(compOff[4])) {
                    found.add(0, compOff);
                }
            }
        }
        return found;
    }

    private static String[] compOffOf(String userId, String requestId) {
        for (String[] compOff : compOffsOf(userId, "P,S,A,R")) {
            if (compOff[0].equals(requestId)) {
                return compOff;
            }
        }
        return null;
    }

    /**
     * The comp-off dashboard: its tabs' counts (subModuleId 1), a request's approval history (4:
     * its approver, the decision and remarks), or a page of the user's requests of a tab's status
     * (3): N_REGREQ_ID is the request id, status and the user who revoked it (0: none; the list
     * reads three parts).
     */
    static Object compOffs(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        if (request.optString("subModuleId").equals("1")) {
            JSONObject counts = new JSONObject().put("N_FINALSUBMIT", String.valueOf(compOffsOf(userId, "P").size()))
                    .put("N_PENDING", String.valueOf(compOffsOf(userId, "S").size()))
                    .put("N_APPROVEDREJECTED", String.valueOf(compOffsOf(userId, "A,R").size()));
            return reply(userId).put("RequestDetails", table(new JSONArray().put(counts)));
        }
        if (request.optString("subModuleId").equals("4")) {
            String[] compOff = compOffOf(userId, request.optString("requestId"));
            JSONArray history = new JSONArray();
            if (compOff != null && !compOff[4].equals("P")) {
                history.put(approval(userId, compOff[4], remarks.getOrDefault("C" + compOff[0], "")));
            }
            return reply(userId).put("RequestDetails", new JSONObject().put("Table", history).put("TBLDisplayOrder", new JSONArray()
                    .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Level|Approver|Status|Remarks"))));
        }
        JSONArray rows = new JSONArray();
        for (String[] compOff : page(compOffsOf(userId, request.optString("status")), request)) {
            rows.put(new JSONObject().put("N_REGREQ_ID", compOff[0] + "|" + compOff[4] + "|0").put("Req. ID", compOff[0])
                    .put("Date", compOff[1]).put("Reason", compOffReason(compOff[2])).put("Remarks", compOff[3])
                    .put("Status", statusText(compOff[4])).put("Action", ""));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder",
                new JSONArray().put(new JSONObject().put("TableName", "Table")
                        .put("DisplaySequence", "N_REGREQ_ID|Req. ID|Date|Reason|Remarks|Status|Action"))));
    }

    /** The comp-off form's reasons and its title. */
    static Object compOffReasons(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray reasons = new JSONArray();
        for (String[] reason : COMP_OFF_REASONS) {
            reasons.put(new JSONObject().put("TEXTFIELD", reason[1]).put("VALUEFIELD", reason[0])
                    .put("TEXTFIELD_ML", reason[1]).put("I_DEFAULT", "0"));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Reason", table(reasons))
                .put("pageName", table(new JSONArray().put(new JSONObject().put("PageName", "Comp Off Request")))));
    }

    /**
     * A saved comp-off request (status P), for its form to change it: its date, reason and remark,
     * and its reason's entry (the form opens once for each reason sent). None once it is submitted.
     */
    static Object compOffOnEdit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] saved = compOffOf(userId, request.optString("requestId"));
        JSONArray rows = new JSONArray();
        JSONArray reasons = new JSONArray();
        if (saved != null && saved[4].equals("P")) {
            rows.put(new JSONObject().put("D_DATE", saved[1]).put("I_REASON_ID", saved[2]).put("VC_REMARKS", saved[3]));
            reasons.put(new JSONObject().put("VALUEFIELD", saved[2]).put("TEXTFIELD", compOffReason(saved[2]))
                    .put("TEXTFIELD_ML", compOffReason(saved[2])).put("I_DEFAULT", "1"));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("CompoffConfiguration", table(new JSONArray()))
                .put("CompoffDetaildOnEdit", table(rows)).put("Reason", table(reasons)));
    }

    private static JSONObject compOffReply(String userId, String key, String messageKey, String message) throws Exception {
        return reply(userId).put("RequestDetails", new JSONObject().put(key,
                new JSONArray().put(new JSONObject().put(messageKey, message))));
    }

    /**
     * Stores a comp-off request, saved (submitToApproval 0) or submitted; a saved one's id
     * (requestId) changes it. One request a day worked, with a reason.
     */
    static Object compOffSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String date = request.optString("date");
        String message = "";
        synchronized (compOffs) {
            String[] saved = compOffOf(userId, request.optString("requestId"));
            for (String[] other : compOffsOf(userId, "P,S,A")) {
                message = other[1].equals(date) && other != saved ? "A comp-off is already requested for " + date : message;
            }
            message = compOffReason(request.optString("reason")) == null ? "Please select a reason" : message;
            if (message.isEmpty()) {
                String[] stored = {saved == null ? String.valueOf(++lastRequestId) : saved[0], date, request.getString("reason"),
                        request.optString("remark"), request.optString("submitToApproval").equals("0") ? "P" : "S"};
                if (saved != null && saved[4].equals("P")) {
                    System.arraycopy(stored, 0, saved, 0, stored.length);
                } else {
                    compOffs.computeIfAbsent(userId, id -> new ArrayList<>()).add(stored);
                }
            }
        }
        return compOffReply(userId, "Message", "MessageValue", message);
    }

    /** Submits a saved comp-off request. */
    static Object compOffSubmitSaved(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (compOffs) {
            String[] saved = compOffOf(userId, request.optString("requestId"));
            boolean submitted = saved != null && saved[4].equals("P");
            saved = submitted ? saved : null;
            if (saved != null) {
                saved[4] = "S";
            }
            return compOffReply(userId, "ActionResult", "Message", submitted ? "" : "Only a saved request can be submitted");
        }
    }

    /** Deletes a saved comp-off request. */
    static Object compOffDelete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (compOffs) {
            String[] saved = compOffOf(userId, request.optString("requestId"));
            boolean deleted = saved != null && saved[4].equals("P") && compOffs.get(userId).remove(saved);
            return compOffReply(userId, "ActionResult", "Message", deleted ? "" : "Only a saved request can be deleted");
        }
    }

    /** The team's comp-off requests (employee id and request) of the approver's status code (P: waiting), newest first. */
    private static List<String[]> teamCompOffs(String approverId, String status) {
        List<String[]> found = new ArrayList<>();
        for (String employee : team(approverId)) {
            for (String[] compOff : compOffsOf(employee, status.equals("P") ? "S" : status)) {
                found.add(new String[]{employee, compOff[0]});
            }
        }
        found.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
        return found;
    }

    /** How many of the team's comp-off requests wait for the approver, were approved, were rejected. */
    static Object teamCompOffCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject counts = new JSONObject().put("N_PENDING", String.valueOf(teamCompOffs(userId, "P").size()))
                .put("N_APPROVED", String.valueOf(teamCompOffs(userId, "A").size()))
                .put("N_REJECTED", String.valueOf(teamCompOffs(userId, "R").size()));
        return reply(userId).put("RequestDetails", table(new JSONArray().put(counts)));
    }

    /**
     * A page of the team's comp-off requests of a tab's status: N_REGREQ_ID is the request id, -,
     * the approver's status code, the level and the employee; waiting ones get the remarks and
     * action columns.
     */
    static Object teamCompOffs(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String status = request.optString("status");
        JSONArray rows = new JSONArray();
        for (String[] found : page(teamCompOffs(userId, status), request)) {
            String[] compOff = compOffOf(found[0], found[1]);
            rows.put(new JSONObject().put("N_REGREQ_ID", compOff[0] + "|" + compOff[0] + "|" + status + "|1|" + found[0])
                    .put("Employee", found[0] + " - " + StartServices.user(found[0])[1]).put("Date", compOff[1])
                    .put("Reason", compOffReason(compOff[2])).put("Remarks", compOff[3])
                    .put("Approver Remarks", remarks.getOrDefault("C" + compOff[0], "")).put("Action", ""));
        }
        String columns = "N_REGREQ_ID|Employee|Date|Reason|Remarks|Approver Remarks" + (status.equals("P") ? "|Action" : "");
        return reply(userId).put("RequestDetails", new JSONObject().put("DashboardDetail", new JSONObject().put("Table", rows)
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", columns)))));
    }

    /**
     * The approver's decisions (TY_LM_COM_OFF_APPROVAL: N_ID, N_EMPLOYEE_ID, VC_APPROVAL_STATUS A
     * or R, VC_APPROVAL_REMARKS) on the team's waiting comp-off requests; a rejection needs
     * remarks. None is stored unless all can be.
     */
    static Object decideCompOffs(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray decisions = request.optJSONArray("TY_LM_COM_OFF_APPROVAL");
        String message = decisions == null || decisions.length() == 0 ? "Please select a request" : "";
        List<String[]> decided = new ArrayList<>();
        synchronized (compOffs) {
            for (int i = 0; decisions != null && i < decisions.length() && message.isEmpty(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                String employee = decision.optString("N_EMPLOYEE_ID");
                String[] compOff = team(userId).contains(employee) ? compOffOf(employee, decision.optString("N_ID")) : null;
                String status = decision.optString("VC_APPROVAL_STATUS");
                String remark = decision.optString("VC_APPROVAL_REMARKS").trim();
                if (compOff == null || !compOff[4].equals("S") || !List.of("A", "R").contains(status)) {
                    message = "Request " + decision.optString("N_ID") + " is not waiting for your decision";
                } else if (status.equals("R") && remark.isEmpty()) {
                    message = "Please enter Approver Remarks";
                } else {
                    decided.add(new String[]{employee, compOff[0], status, remark});
                }
            }
            for (String[] decision : message.isEmpty() ? decided : List.<String[]>of()) {
                compOffOf(decision[0], decision[1])[4] = decision[2];
                remarks.put("C" + decision[1], decision[3]);
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ActionResult", new JSONArray()
                .put(new JSONObject().put("Result", message.isEmpty() ? "1" : "0").put("Message", message))));
    }

    /** The old module's reply envelope (its handlers read the lower-case keys), with requestDetails. */
    private static JSONObject lmsReply(String userId, JSONArray details) throws Exception {
        JSONObject reply = new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
        return userId == null ? reply : reply.put("requestDetails", details);
    }

    /** The years of the old dashboard, newest first: this year and those of the user's requests. */
    static Object lmsYears(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        years.add(String.valueOf(java.time.Year.now().getValue()));
        for (String[] found : userId == null ? List.<String[]>of() : requestsOf(userId, "P,S,A,R,C")) {
            years.add(found[3].substring(6));
        }
        JSONArray rows = new JSONArray();
        for (String year : years) {
            rows.put(new JSONObject().put("year", year));
        }
        return lmsReply(userId, rows);
    }

    /** Each leave type's balance in the year: the days a year, those taken by the year's requests (not rejected or cancelled), what is left. */
    static Object lmsBalances(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONArray rows = new JSONArray();
        for (String[] type : userId == null ? new String[0][] : LEAVE_TYPES) {
            double taken = 0;
            for (String[] found : requestsOf(userId, "P,S,A")) {
                taken += found[1].equals(type[0]) && found[3].endsWith("/" + request.optString("year")) ? Double.parseDouble(found[5]) : 0;
            }
            double opening = Double.parseDouble(type[3]);
            rows.put(new JSONObject().put("leaveType", type[1]).put("openingBalance", opening).put("carryForward", "0")
                    .put("leaveAvailed", taken).put("leaveAdjusted", "0").put("closingBalance", opening - taken)
                    .put("leavePeriod", "01/01/" + request.optString("year") + " - 31/12/" + request.optString("year"))
                    .put("year", request.optString("year")));
        }
        return lmsReply(userId, rows);
    }

    /** The user's requests waiting for a decision, approved and rejected (as the old dashboard reads them, with decimals). */
    static Object lmsRequestCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return lmsReply(userId, userId == null ? null : new JSONArray().put(new JSONObject()
                .put("pending", count(userId, "S") + ".0").put("approved", count(userId, "A") + ".0")
                .put("rejected", count(userId, "R") + ".0")));
    }

    /** The user's cancellations waiting for the approver, made (a cancelled request) and refused. */
    static Object lmsCancellationCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return lmsReply(userId, userId == null ? null : new JSONArray().put(new JSONObject()
                .put("pending", lmsCancellations(userId, "P").size() + ".0").put("approved", lmsCancellations(userId, "A").size() + ".0")
                .put("rejected", lmsCancellations(userId, "R").size() + ".0")));
    }

    /** The user's approved requests whose cancellation has that status (P, R), or with A those it cancelled (not those withdrawn), newest first. */
    private static List<String[]> lmsCancellations(String userId, String status) {
        List<String[]> found = new ArrayList<>();
        for (String[] leave : requestsOf(userId, status.equals("A") ? "C" : "A")) {
            if (status.equals(cancellations.get(leave[0]))) {
                found.add(leave);
            }
        }
        return found;
    }

    /** Asks for an approved request's cancellation (appRemark, the employee's reason); the approver decides it. */
    static Object lmsAskCancel(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return lmsReply(null, null);
        }
        boolean asked;
        synchronized (requests) {
            String[] found = requestOf(userId, request.optString("leaveReqId"));
            asked = found != null && found[7].equals("A") && !"P".equals(cancellations.get(found[0]));
            if (asked) {
                cancellations.put(found[0], "P");
                remarks.put("cancel reason " + found[0], request.optString("appRemark"));
            }
        }
        return lmsReply(userId, new JSONArray().put(new JSONObject()
                .put("responseMessage", asked ? "Cancellation request sent for approval" : "Only an approved request can be cancelled")
                .put("redirectScreen", asked ? "Dashboard" : "")));
    }

    /**
     * The old leave request form: the leave types (no sub-leave, half day, incident date or
     * attachment), no further fields, a rule check when a type's to date is chosen, the date format.
     */
    static Object lmsForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONArray types = new JSONArray();
        JSONArray rules = new JSONArray();
        for (String[] type : userId == null ? new String[0][] : LEAVE_TYPES) {
            types.put(new JSONObject().put("leaveId", type[0]).put("description", type[1]).put("document", "N")
                    .put("subCategory_Document", "N").put("allowHalfDay", "N").put("subCategory", "").put("subCategoryText", "")
                    .put("compOff", "N").put("incidentDate", "N").put("subCategory_IncidentDate", "N"));
            rules.put(new JSONObject().put("postbackAttrib", type[0] + "||toDt").put("subCategoryChecking", "N"));
        }
        JSONObject reply = lmsReply(userId, types);
        reply.getJSONObject("authenticationResponse").put("responseMessage", userId == null ? "Session expired" : "");
        return userId == null ? reply : reply.put("controlConfigTopLayout", new JSONArray()).put("controlConfigBottomLayout", new JSONArray())
                .put("disableControlConfig", new JSONArray()).put("postbackControlConfig", rules).put("dateFormat", DATE_FORMAT);
    }

    /** The old form's rule check: a to date beyond what the type's balance covers from the from date is brought back to its last day. */
    static Object lmsRuleCheck(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        Map<String, String> dates = new HashMap<>();
        JSONArray values = request.optJSONArray("procFormula");
        for (int i = 0; values != null && i < values.length(); i++) {
            dates.put(values.getJSONObject(i).optString("S_ATTRIBUTE_CODE"), values.getJSONObject(i).optString("S_ATTRIBUTE_VALUE"));
        }
        JSONArray rows = new JSONArray();
        if (userId != null && dates.containsKey("fromDt") && dates.containsKey("toDt") && leaveType(request.optString("leaveId")) != null) {
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT);
            java.time.LocalDate from = java.time.LocalDate.parse(dates.get("fromDt"), format);
            long left = (long) balance(userId, request.optString("leaveId"), "");
            if (left >= 1 && java.time.LocalDate.parse(dates.get("toDt"), format).isAfter(from.plusDays(left - 1))) {
                dates.put("toDt", from.plusDays(left - 1).format(format));
            }
            for (String code : new String[]{"fromDt", "toDt"}) {
                rows.put(new JSONObject().put("s_ATTRIBUTE_CODE", code).put("s_ATTRIBUTE_VALUE", dates.get(code)));
            }
        }
        return lmsReply(userId, rows);
    }

    /** The old form's submit: stored for the approver unless the balance refuses it; the reply's message, and the dashboard to go to when it was stored. */
    static Object lmsSubmit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return lmsReply(null, null);
        }
        JSONObject leave = new JSONObject().put("leaveId", request.optString("leaveId")).put("fromDate", request.optString("fromDt"))
                .put("toDate", request.optString("toDt")).put("fromDay", request.optString("fromHalf").isEmpty() ? "FD" : request.optString("fromHalf"))
                .put("toDay", request.optString("toHalf").isEmpty() ? "FD" : request.optString("toHalf"));
        String message;
        boolean stored;
        synchronized (requests) {
            message = refusal(userId, leave);
            stored = message.isEmpty();
            if (stored) {
                requests.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{String.valueOf(++lastRequestId),
                        leave.getString("leaveId"), request.optString("Subcategory"), leave.getString("fromDate"), leave.getString("toDate"),
                        number(days(leave)), request.optString("reason"), "S"});
                if (!request.optString("Filename").isEmpty()) {
                    attachments.put(String.valueOf(lastRequestId), new String[]{request.optString("Filename"), request.optString("File")});
                }
                requestDates.put(String.valueOf(lastRequestId), new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new java.util.Date()));
                message = "Your " + leaveType(leave.getString("leaveId"))[1] + " request of " + number(days(leave)) + " day(s) is sent for approval";
            }
        }
        return lmsReply(userId, new JSONArray().put(new JSONObject().put("responseMessage", message)
                .put("redirectScreen", stored ? "Dashboard" : "")));
    }

    /**
     * The user's requests of a tab's status (P: waiting for approval, A, R), or with module 12
     * those whose cancellation has it; for the approver (modules 13 and 14) the team's. Newest
     * first, as the old module's lists read them.
     */
    static Object lmsRequests(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String module = request.optString("moduleId");
        String status = request.optString("status").equals("P") ? "S" : request.optString("status");
        boolean cancelled = module.equals("12") || module.equals("14");
        JSONArray rows = new JSONArray();
        for (String employee : userId == null ? List.<String>of() : module.equals("13") || module.equals("14") ? team(userId) : List.of(userId)) {
            for (String[] found : cancelled ? lmsCancellations(employee, request.optString("status")) : requestsOf(employee, status)) {
                String cancellation = found[7].equals("C") ? "Cancelled" : "P".equals(cancellations.get(found[0])) ? "Cancellation Requested"
                        : "R".equals(cancellations.get(found[0])) ? "Cancellation Rejected" : "";
                rows.put(new JSONObject().put("employeeId", employee).put("employeeCode", employee).put("employeeName", StartServices.user(employee)[1])
                        .put("leavePeriod", found[3] + " - " + found[4]).put("fromDate", found[3]).put("toDate", found[4]).put("incidentDate", "")
                        .put("reason", found[6]).put("requestId", found[0]).put("noDays", found[5]).put("noHrs", "")
                        .put("requestStatus", statusText(found[7])).put("leaveDesc", leaveType(found[1])[1]).put("cancelStatus", cancellation)
                        .put("requestDate", requestDates.getOrDefault(found[0], "")).put("leaveCode", found[1]).put("subject", leaveType(found[1])[1])
                        .put("attFileName", attachments.containsKey(found[0]) ? attachments.get(found[0])[0] : "")
                        .put("requestRejectionRemark", found[7].equals("R") ? remarks.getOrDefault(found[0], "") : "")
                        .put("cancellationRejectionRemark", "R".equals(cancellations.get(found[0])) ? remarks.getOrDefault("cancel remark " + found[0], "") : "").put("froM_HALF_DAY", "").put("tO_HALF_DAY", "")
                        .put("dynamiC_VIEW", "N").put("deletE_PENDING", status.equals("S") ? "Y" : "N"));
            }
        }
        return lmsReply(userId, rows);
    }

    /**
     * The team's requests (HomeList 4, PendingApprovalCount 3) or cancellations (HomeCounts 3,
     * ApprovalTabs 4) waiting for the approver, approved and rejected.
     */
    static Object lmsTeamCounts(JSONObject request, JSONObject token, boolean cancelled) throws Exception {
        String userId = HomeServices.user(token);
        int[] counts = new int[3];
        for (String employee : userId == null ? List.<String>of() : team(userId)) {
            counts[0] += cancelled ? lmsCancellations(employee, "P").size() : count(employee, "S");
            counts[1] += cancelled ? lmsCancellations(employee, "A").size() : count(employee, "A");
            counts[2] += cancelled ? lmsCancellations(employee, "R").size() : count(employee, "R");
        }
        return lmsReply(userId, userId == null ? null : new JSONArray().put(new JSONObject()
                .put("pending", counts[0] + ".0").put("approved", counts[1] + ".0").put("rejected", counts[2] + ".0")));
    }

    /**
     * The approver's leave request tabs' counts, as that screen reads them (empList: waiting, approved, rejected); the
     * screen shows each PendingCount as its tab's whole title, so each holds the tab's name and its count.
     */
    static Object lmsTeamTabs(JSONObject request, JSONObject token) throws Exception {
        JSONObject counts = (JSONObject) lmsTeamCounts(request, token, false);
        JSONObject found = counts.has("requestDetails") ? counts.getJSONArray("requestDetails").getJSONObject(0) : null;
        JSONArray tabs = new JSONArray();
        for (String key : found == null ? new String[0] : new String[]{"pending", "approved", "rejected"}) {
            tabs.put(new JSONObject().put("PendingCount", Character.toUpperCase(key.charAt(0)) + key.substring(1) + " (" + found.getString(key).replace(".0", "") + ")"));
        }
        return new JSONObject().put("status", String.valueOf(found != null)).put("errorMsg", found != null ? "" : "Session expired")
                .put("empList", tabs);
    }

    /**
     * The approver's decision (status A or R, appRemark; a rejection needs remarks) on the team's
     * requests (LeaveAction 4: leaveReqId; ApproveSelected 6: leaveReqIds, separated by '|')
     * waiting for it, or on their cancellations waiting for it (LeaveApproval 5, Action 7): an
     * approved cancellation cancels the request. None is decided unless all can be.
     */
    static Object lmsDecide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return lmsReply(null, null);
        }
        String module = request.optString("moduleId");
        boolean cancellation = module.equals("5") || module.equals("7");
        String status = request.optString("status");
        String remark = request.optString("appRemark").trim();
        String refusal = status.equals("A") || status.equals("R") && !remark.isEmpty() ? "" : "Please type remarks";
        synchronized (requests) {
            List<String[]> found = new ArrayList<>();
            for (String id : request.optString("leaveReqIds", request.optString("leaveReqId")).split("\\|")) {
                String[] leave = null;
                for (String employee : team(userId)) {
                    leave = leave == null ? requestOf(employee, id) : leave;
                }
                boolean waiting = leave != null && (cancellation ? leave[7].equals("A") && "P".equals(cancellations.get(id)) : leave[7].equals("S"));
                refusal = waiting ? refusal : "Request " + id + " is not waiting for your decision";
                found.add(leave);
            }
            for (String[] leave : refusal.isEmpty() ? found : List.<String[]>of()) {
                if (cancellation) {
                    cancellations.put(leave[0], status);
                }
                leave[7] = cancellation ? (status.equals("A") ? "C" : "A") : status;
                remarks.put(cancellation ? "cancel remark " + leave[0] : leave[0], remark);
            }
        }
        String done = (cancellation ? "Cancellation " : "Leave request ") + (status.equals("A") ? "approved" : "rejected");
        return lmsReply(userId, new JSONArray().put(new JSONObject().put("responseMessage", refusal.isEmpty() ? done : refusal)
                .put("redirectScreen", refusal.isEmpty() ? "Dashboard" : "")));
    }

    /** The file attached to a request (leaveReqId) of the user or of the user's team, as the details screens save it. */
    static Object lmsAttachment(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String id = request.optString("leaveReqId");
        boolean known = userId != null && requestOf(userId, id) != null;
        for (String employee : userId == null ? List.<String>of() : team(userId)) {
            known |= requestOf(employee, id) != null;
        }
        String[] file = known ? attachments.get(id) : null;
        JSONObject reply = lmsReply(userId, null);
        if (userId != null && file == null) {
            reply.getJSONObject("authenticationResponse").put("responseCode", "404").put("responseMessage", "The request has no attachment");
        }
        return file == null ? reply : reply.put("requestDetails", new JSONObject().put("fileName", file[0]).put("file", file[1]));
    }

    /** Withdraws a request that waits for approval (it is cancelled and its days go back); the reply leads to the request tabs. */
    static Object lmsWithdraw(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return lmsReply(null, null);
        }
        boolean withdrawn;
        synchronized (requests) {
            String[] found = requestOf(userId, request.optString("leaveReqId"));
            withdrawn = found != null && found[7].equals("S");
            if (withdrawn) {
                found[7] = "C";
            }
        }
        return lmsReply(userId, new JSONArray().put(new JSONObject()
                .put("responseMessage", withdrawn ? "Leave request withdrawn" : "Only a request waiting for approval can be withdrawn")
                .put("redirectScreen", withdrawn ? "Dashboard" : "")));
    }

    /** The years that have holidays, newest first. */
    static Object holidayYears(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (String[] holiday : HOLIDAYS) {
            years.add(holiday[0].substring(6));
        }
        JSONArray rows = new JSONArray();
        for (String year : years) {
            rows.put(new JSONObject().put("year", year));
        }
        return lmsReply(userId, rows);
    }

    /** The holidays of the year (without one, the newest year, which the years list gives first), with their weekday. */
    static Object holidays(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String year = request.optString("year");
        if (year.isEmpty()) {
            year = java.util.Arrays.stream(HOLIDAYS).map(holiday -> holiday[0].substring(6)).max(String::compareTo).orElse("");
        }
        JSONArray rows = new JSONArray();
        for (String[] holiday : HOLIDAYS) {
            if (holiday[0].endsWith("/" + year)) {
                String day = java.time.LocalDate.parse(holiday[0], java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT))
                        .getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
                rows.put(new JSONObject().put("holiDay", holiday[0]).put("description", holiday[1]).put("day", day)
                        .put("holidayType", holiday[2]).put("leaveYear", year).put("days", "1"));
            }
        }
        return lmsReply(userId, rows);
    }
}
