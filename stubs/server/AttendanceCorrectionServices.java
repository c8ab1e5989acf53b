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
 * Part of the stand-in for the app's HR server (it can't be had): the attendance corrections
 * (regularisation) of the old attendance module. The employee's correction form: its labels and
 * date format (Attendance, module 17), the correction types open on a date (3: none once that date
 * has an open correction), the day's actual punches from the clock-in services (13) and the shifts
 * and activities (4); the submit or save of a correction (Correction, 5: status S submits it for
 * approval, P saves it); the tabs' counts (CorrectionTabs, 1) and lists by status (2 on PendingList,
 * Attendance, Endpoint and RequestList). The approver's (the employee's approver in
 * StartServices.USERS) counts (ApproverCount and Api, 6), lists (10, where status P is what waits for
 * approval), a correction's form rules (Api, 17 and 3, with the attendance analysis and a decided
 * correction's approver remarks for the employee's decided details) and the decision (Approval, 7: A approves with
 * the approver's in and out times, R rejects; AttendanceApproval, 7: approve all). The month calendar
 * (MonthCalendar, 11; a team member's on EmployeeCalendarService, 11) and the week calendar's day (Api, 14): each day as present, partly present,
 * absent or week off from the clock-in punches, with its correction and whether one can be raised.
 * A waiting correction's details (ModuleService: 17 its form rules, 3 the correction with the day's
 * punches). A saved correction's edit screen (its form's requests on AttendanceService), its submit (Endpoint,
 * 5) and delete (Endpoint, 9), the saved tab's submit of the checked ones (Approval, 9); the cancel of an approved correction (Api, 21 the session's check,
 * then 1). The approver's search of a team member (Endpoint, 15). The V1 dashboard (Api, 2 the date
 * format, or without employeeId the apply-leave sheet's check; 1 the counts, types and a page of a tab's corrections) over the same corrections, its
 * rows' delete (Rectification, 5), cancel (CancelRectification, 6) and details (Rectification, 10), its export (Api, 9: a sheet); the V1 approver's export (Api, 9 with employee codes) and employee search (Request, 11; the V2 and the extended-hours approvers' on EmployeeSearch, which send the same: one reply in both shapes); the V1 form (Attendance: 1
 * its start, 2 the date format and a day's types, shifts and reasons, 4 the save or submit); the V1
 * approver's counts (Request, 7), tabs (Api, 7; the next page on Endpoint, 7) and decisions (Api, 8); the V2 dashboard's counts
 * and tabs (AttendanceDashboard, 14) with its date format and settings (Rectification, 14), its
 * rows' delete (Rectification, 14) and cancel (CancelRectification, 14), with the cancellation
 * requests' counts and tabs where the company approves cancels; the V2 form (its settings
 * with the dashboard's, the date format, a day's types, reasons and punches, a type's shifts, the
 * save or submit). Each user's corrections are
 * kept in memory.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class AttendanceCorrectionServices {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * The correction types: id, short code, text, from-to dates asked, from-to times asked, shift
     * asked, activity asked.
     */
    private static final String[][] TYPES = {
            {"1", "MP", "Missed Punch", "N", "Y", "N", "N"},
            {"2", "SC", "Shift Change", "N", "N", "Y", "N"},
    };

    /** The shifts: id, text. */
    private static final String[][] SHIFTS = {{"1", "General 09:00 - 18:00"}, {"2", "Night 21:00 - 06:00"}};

    /** The activities: id, text. */
    private static final String[][] ACTIVITIES = {{"1", "Office Work"}, {"2", "Client Visit"}};

    /** The statuses: code, text. S waits for approval, P is saved, A approved, R rejected, C cancelled. */
    private static final String[][] STATUSES = {
            {"S", "Pending for Approval"}, {"P", "Saved"}, {"A", "Approved"}, {"R", "Rejected"}, {"C", "Cancelled"},
    };

    /** A correction of one day. */
    public static final class Correction {
        public String id, userId, date, type, fromDate, toDate, fromTime, toTime, shift, activity, remark, status;
        public String approvedIn = "", approvedOut = "", approverRemark = "", reason = "", cancelReason = "";
        /** Its cancellation request's status where the company approves cancels: P waits, A approved, R rejected. */
        public String cancelStatus = "";
    }

    /** The V1 dashboards' filter statuses, which they send as rectificationTypeId: the statuses each names. */
    private static final String[][] STATUS_FILTERS = {{"Pending", "P,S"}, {"Approved", "A"}, {"Rejected", "R"}, {"Cancelled", "C"}};

    /** Whether the correction passes the filter's rectificationTypeId: any when empty, else a type's id or a status it names. */
    private static boolean ofFilter(Correction c, String type) {
        return type.isEmpty() || type.equals(c.type) || List.of(text(STATUS_FILTERS, type).split(",")).contains(c.status);
    }

    /** The cancellation requests' statuses: code, text. */
    private static final String[][] CANCEL_STATUSES = {{"P", "Pending for Approval"}, {"A", "Approved"}, {"R", "Rejected"}};

    /** The users whose company routes the cancel of an approved correction through approval (a company setting): E500's. */
    public static final java.util.Set<String> cancelApproval = new java.util.HashSet<>(List.of("E500"));

    /** The V1 form's reasons: id, text, the code of the correction type they go with. */
    private static final String[][] REASONS = {{"1", "Forgot to punch", "MP"}, {"2", "Card not working", "MP"}, {"3", "Roster change", "SC"}};

    /** Each user's corrections, oldest first. */
    public static final Map<String, List<Correction>> corrections = new HashMap<>();

    private static int lastId;

    private AttendanceCorrectionServices() {
    }

    static void register() {
        HomeServices.page("E100 M200", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Dashboard", "Attendance Employee Dashboard", "ICN_ATT_EMPLOYEE_DASHBOARD");
        HomeServices.page("E100 M200", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Correction", "Attendance Correction", "ICN_ATT_CORRECTION");
        HomeServices.page("E100 M200", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Calendar", "Attendance Calendar View", "ICN_ATT_CAL");
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Approval", "Attendance Approver Dashboard", "ICN_ATT_APPROVER_DASHBOARD");
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Attendance Search", "Attendance Search", "ICN_ATT_SEARCH");
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "My Corrections", "AttendanceEmployeeDashboardV1", "ICN_ATT_EMPLOYEE_DASHBOARD");
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Raise Correction", "AttendanceCorrectionV1", "ICN_ATT_CORRECTION");
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Correction Approvals", "AttendanceApproverDashboardV1", "ICN_ATT_APPROVER_DASHBOARD");
        // the old module's requests carry empId; other modules share some of these paths
        // the attendance menu's load (Api 1) is the old leave form's request: LeaveServices answers both
        StandInServer.register("Attendance#17", own(r -> r.has("empId"), AttendanceCorrectionServices::labels));
        StandInServer.register("Attendance#3", own(r -> r.has("empId"), AttendanceCorrectionServices::types));
        StandInServer.register("Attendance#13", own(r -> r.has("empId"), AttendanceCorrectionServices::day));
        StandInServer.register("Attendance#4", own(r -> r.has("empId"), AttendanceCorrectionServices::shifts));
        StandInServer.register("Correction#5", own(r -> r.has("empId"), AttendanceCorrectionServices::submit));
        StandInServer.register("CorrectionTabs#1", own(r -> r.has("empId"), AttendanceCorrectionServices::counts));
        for (String path : new String[]{"PendingList", "Attendance", "Endpoint", "RequestList"}) {
            StandInServer.register(path + "#2", own(r -> r.has("empId") && r.has("status"), AttendanceCorrectionServices::list));
        }
        for (String path : new String[]{"AttendanceList", "PendingList", "Attendance", "RequestList"}) {
            StandInServer.register(path + "#10", own(r -> r.has("empId") && r.has("role"), AttendanceCorrectionServices::approverList));
        }
        StandInServer.register("ApproverCount#6", own(r -> r.has("role"), AttendanceCorrectionServices::approverCounts));
        StandInServer.register("Api#6", own(r -> r.has("empId") && r.has("role"), AttendanceCorrectionServices::approverCounts));
        StandInServer.register("Api#17", own(AttendanceCorrectionServices::plain, AttendanceCorrectionServices::labels));
        // the approved details send the request id; the cancelled details none (a null reqId), only the date
        StandInServer.register("Api#3", own(r -> r.has("empId") && (r.has("reqId") || r.has("date") && r.length() == 5), AttendanceCorrectionServices::types));
        StandInServer.register("Approval#7", own(r -> r.has("Appdtls"), AttendanceCorrectionServices::decide));
        StandInServer.register("MonthCalendar#11", own(r -> r.has("accessEmpId"), AttendanceCorrectionServices::month));
        // the team search's employee calendar asks the same on EmployeeCalendarService
        StandInServer.register("EmployeeCalendarService#11", own(r -> r.has("accessEmpId"), AttendanceCorrectionServices::month));
        StandInServer.register("Api#14", own(r -> r.has("empId") && r.has("date"), AttendanceCorrectionServices::week));
        StandInServer.register("AttendanceService#17", own(r -> r.has("empId"), AttendanceCorrectionServices::labels));
        StandInServer.register("AttendanceService#3", own(r -> r.has("empId"), AttendanceCorrectionServices::types));
        StandInServer.register("AttendanceService#13", own(r -> r.has("empId"), AttendanceCorrectionServices::day));
        StandInServer.register("AttendanceService#4", own(r -> r.has("empId"), AttendanceCorrectionServices::shifts));
        // a waiting correction's details screen: its form rules (ModuleService 17) and the stored correction (3)
        StandInServer.register("ModuleService#17", own(AttendanceCorrectionServices::plain, AttendanceCorrectionServices::labels));
        StandInServer.register("ModuleService#3", own(r -> r.has("empId") && r.has("reqId"), AttendanceCorrectionServices::details));
        StandInServer.register("Endpoint#5", own(r -> r.has("empId") && r.has("reqId") && r.has("rectId"), AttendanceCorrectionServices::submit));
        StandInServer.register("Endpoint#9", own(r -> r.has("empId") && r.has("rectId"), AttendanceCorrectionServices::delete));
        // the saved tab's submit of the checked corrections (Approval 9: rectId, their ids joined by |)
        StandInServer.register("Approval#9", own(r -> r.has("empId") && r.has("rectId"), AttendanceCorrectionServices::submitSaved));
        StandInServer.register("Api#21", own(AttendanceCorrectionServices::plain, AttendanceCorrectionServices::session));
        StandInServer.register("Api#1", own(r -> r.has("empId") && r.has("attanRectCode"), AttendanceCorrectionServices::cancel));
        StandInServer.register("Endpoint#15", own(r -> r.has("searchBy") && r.has("role"), AttendanceCorrectionServices::team));
        // the V1 dashboard's requests carry employeeId; its list pages a status's corrections (the overtime
        // lists, on the same path, name a subModuleId)
        StandInServer.register("Api#2", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("4"), AttendanceCorrectionServices::v1DateFormat));
        // the V1 dashboard's apply-leave sheet sends the same without employeeId
        StandInServer.register("Api#2", own(r -> !r.has("employeeId") && r.optString("submoduleId").equals("4"), AttendanceCorrectionServices::v1ApplyLeave));
        for (String path : new String[]{"Api", "Endpoint"}) {
            StandInServer.register(path + "#1", own(r -> r.has("employeeId") && r.has("pageNo") && !r.has("subModuleId") && r.optString("status").matches("[PSARC,]+"), AttendanceCorrectionServices::v1Dashboard));
        }
        // the V1 approver's export (Api 9 with employeeCodes) and its employee search (Request 11; the V2 and the extended-hours
        // approvers': EmployeeSearch, whose requests hold the same fields, so its reply holds both screens' shapes)
        StandInServer.register("Api#9", own(r -> r.has("employeeId") && r.has("employeeCodes") && r.has("rectificationTypeId"), AttendanceCorrectionServices::v2ApproverExport));
        StandInServer.register("Request#11", own(r -> r.has("employeeId") && r.has("role"), AttendanceCorrectionServices::v1Team));
        StandInServer.register("EmployeeSearch", own(r -> r.has("employeeId") && r.has("role"), AttendanceCorrectionServices::v1Team));
        StandInServer.register("Api#9", own(r -> r.has("employeeId") && r.has("requestType") && r.has("rectificationTypeId"), AttendanceCorrectionServices::v1Export));
        StandInServer.register("AttendanceApproval#7", own(r -> r.has("Appdtls"), AttendanceCorrectionServices::decideAll));
        // the V1 form (Attendance: 1 its start, 2 the date format and a day's types, 4 the save or submit)
        StandInServer.register("Attendance#1", own(r -> r.has("employeeId") && r.has("pageNo"), AttendanceCorrectionServices::v1Form));
        StandInServer.register("Attendance#2", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("4"), AttendanceCorrectionServices::v1DateFormat));
        StandInServer.register("Attendance#2", own(r -> r.has("employeeId") && r.has("AttDate"), AttendanceCorrectionServices::v1Day));
        StandInServer.register("Attendance#4", own(r -> r.has("employeeId") && r.has("submitFlag"), AttendanceCorrectionServices::v1Submit));
        // the V1 list's delete, cancel and details
        StandInServer.register("Rectification#5", own(r -> r.has("employeeId") && r.has("RectificationId"), AttendanceCorrectionServices::v1Delete));
        StandInServer.register("CancelRectification#6", own(r -> r.has("employeeId") && r.has("cancelReason"), AttendanceCorrectionServices::v1Cancel));
        StandInServer.register("Rectification#10", own(r -> r.has("employeeId") && r.has("RectificationId"), AttendanceCorrectionServices::v1Details));
        // the V2 dashboard (AttendanceDashboard 14: 4 the counts and types, 6 a tab's page; Rectification 14: 5 the date format, 1 the export setting)
        // the V2 approver's counts (AttendanceDashboard 14/4 without the employee's filters), date format (Rectification 16),
        // tabs (AttendanceDashboard 15), decisions (CorrectionApproval 17) and export (AttendanceDashboard 18)
        StandInServer.register("AttendanceDashboard#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("4") && !r.has("fromDate"), AttendanceCorrectionServices::v1ApproverCounts));
        StandInServer.register("Rectification#16", own(r -> r.has("employeeId") && r.has("role"), AttendanceCorrectionServices::v1DateFormat));
        StandInServer.register("AttendanceDashboard#15", own(r -> r.has("employeeId") && r.has("employeeCodes") && r.has("pageNo"), AttendanceCorrectionServices::v1ApproverList));
        StandInServer.register("CorrectionApproval#17", own(r -> r.has("correctionApprovalDataList"), AttendanceCorrectionServices::v2Decide));
        StandInServer.register("AttendanceDashboard#18", own(r -> r.has("employeeId") && r.has("employeeCodes"), AttendanceCorrectionServices::v2ApproverExport));
        StandInServer.register("AttendanceDashboard#14", own(r -> r.has("employeeId") && r.optString("submoduleId").matches("[46]"), AttendanceCorrectionServices::v1Dashboard));
        StandInServer.register("Rectification#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("5"), AttendanceCorrectionServices::v1DateFormat));
        StandInServer.register("Rectification#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("1"), AttendanceCorrectionServices::v2Settings));
        StandInServer.register("Rectification#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("8"), AttendanceCorrectionServices::v1Delete));
        StandInServer.register("CancelRectification#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("9"), AttendanceCorrectionServices::v1Cancel));
        HomeServices.page("E100 E500", "Attendance", "ICN_ATTENDANCE_L2", "Corrections V2", "AttendanceEmployeeDashboardV2", "ICN_ATT_EMPLOYEE_DASHBOARD");
        // the V2 form (RectificationDetails 14: 4 the date format; Rectification 14: 2 a day's types, reasons and punches;
        // Correction 14: 3 a type's shifts; Submit 16 the save or submit)
        HomeServices.page("E100 E500", "Attendance", "ICN_ATTENDANCE_L2", "Raise Correction V2", "AttendanceCorrectionV2", "ICN_ATT_CORRECTION");
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Correction Approvals V2", "AttendanceApproverDashboardV2", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("RectificationDetails#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("4"), AttendanceCorrectionServices::v1DateFormat));
        // a V2 row's status badge (RectificationDetails 14/7) asks for its details as V1's does
        StandInServer.register("RectificationDetails#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("7"), AttendanceCorrectionServices::v1Details));
        StandInServer.register("Rectification#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("2") && r.has("date"), AttendanceCorrectionServices::v2Day));
        StandInServer.register("Correction#14", own(r -> r.has("employeeId") && r.optString("submoduleId").equals("3") && r.has("correctionType"), AttendanceCorrectionServices::v2Shifts));
        StandInServer.register("Submit#16", own(r -> r.has("employeeId") && r.has("submitFlag") && r.has("rectificationTypeId"), AttendanceCorrectionServices::v2Submit));
        // the V1 approver's dashboard (Request 7 the counts), its tabs' lists (Api 7) and decisions (Api 8)
        StandInServer.register("Request#7", own(r -> r.has("employeeId") && r.has("employeeCodes") && r.has("rectificationTypeId"), AttendanceCorrectionServices::v1ApproverCounts));
        for (String path : new String[]{"Api", "Endpoint"}) {
            StandInServer.register(path + "#7", own(r -> r.has("employeeId") && r.has("employeeCodes") && r.has("rectificationTypeId") && r.has("pageNo"), AttendanceCorrectionServices::v1ApproverList));
        }
        // the regularisation approvals (AttendanceRequestServices) post correctionApproval too: these name corrections
        StandInServer.register("Api#8", own(AttendanceCorrectionServices::decidesCorrections, AttendanceCorrectionServices::v1Decide));
    }

    /** The service for the requests that are its own (mine); null, for the next service, for others. */
    static StandInServer.Service own(java.util.function.Predicate<JSONObject> mine, StandInServer.Service service) {
        return (request, token) -> mine.test(request) ? service.answer(request, token) : null;
    }

    /** Whether the request names only the module, the employee, the company and the session. */
    static boolean plain(JSONObject request) {
        return request.length() == 4 && request.has("empId") && request.has("companyId") && request.has("SessionKey");
    }

    /** The reply's authentication part, with the details that follow it. */
    private static JSONObject reply(String userId, String message) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : message)
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** A done change's reply: its message, and the dashboard to go back to when it was made. */
    private static JSONObject result(String userId, String message, boolean done) throws Exception {
        return reply(userId, "Success").put("requestDetails", new JSONArray().put(new JSONObject()
                .put("responseMessage", message).put("redirectScreen", done ? "Dashboard" : "")));
    }

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The text of the row of that id, or "". */
    private static String text(String[][] table, String id) {
        String[] row = find(table, id);
        return row == null ? "" : row[1];
    }

    /** The first punch in and the last punch out of the user's day (clock-in services), "" for none. */
    static String[] punches(String userId, String date) {
        String in = "";
        String out = "";
        synchronized (AttendanceServices.punches) {
            for (String[] punch : AttendanceServices.punches.getOrDefault(userId, List.of())) {
                if (punch[0].equals(date)) {
                    in = in.isEmpty() ? punch[2] : in;
                    out = punch[3].isEmpty() ? out : punch[3];
                }
            }
        }
        return new String[]{in, out};
    }

    /** The user's corrections of these statuses (comma-separated codes), newest first. */
    static List<Correction> of(String userId, String statuses) {
        List<String> wanted = List.of(statuses.split(","));
        List<Correction> found = new ArrayList<>();
        synchronized (corrections) {
            for (Correction c : corrections.getOrDefault(userId, List.of())) {
                if (wanted.contains(c.status)) {
                    found.add(0, c);
                }
            }
        }
        return found;
    }

    /** The users whose corrections this user approves. */
    static List<String> reportees(String approverId) {
        List<String> found = new ArrayList<>();
        for (String[] user : StartServices.USERS) {
            if (user[3].equals(approverId)) {
                found.add(user[0]);
            }
        }
        return found;
    }

    /** The correction of that id among the approver's reportees' or the user's own, or null. */
    static Correction byId(List<String> userIds, String id) {
        synchronized (corrections) {
            for (String userId : userIds) {
                for (Correction c : corrections.getOrDefault(userId, List.of())) {
                    if (c.id.equals(id)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** The form's labels (by control) and its date format. */
    static Object labels(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String[][] controls = {{"Attendance_Date", "Attendance Date"}, {"Rectification_Type", "Correction Type"},
                {"Shift", "Shift"}, {"Actual_InDatetime", "Actual In"}, {"Actual_OutDatetime", "Actual Out"},
                {"WorkedHours", "Worked Hours"}, {"Shift_Details", "Shift Details"}, {"Activity_Details", "Activity"},
                {"StartDate", "From Date"}, {"EndDate", "To Date"}, {"StartTime", "In Time"}, {"EndTime", "Out Time"},
                {"Remarks", "Remarks"}};
        JSONArray labels = new JSONArray();
        for (String[] control : controls) {
            labels.put(new JSONObject().put("control", control[0]).put("displayText", control[1]));
        }
        // the approver's details also learn which parts of a correction to show
        JSONArray parts = new JSONArray().put(new JSONObject().put("numberString", "1").put("numberString1", "1").put("numberString2", "1"));
        // the decided details show the correction's activity where the attendance analysis names it
        JSONArray analysis = new JSONArray();
        for (String[] activity : ACTIVITIES) {
            analysis.put(new JSONObject().put("s_AttDescription", activity[1]));
        }
        return reply(userId, "Success").put("labelConfig", labels).put("dateFormat", DATE_FORMAT).put("requestDetails", parts)
                .put("attAnalysis", analysis);
    }

    /**
     * The correction types and what each asks for; for a date of the user's that already has an open
     * correction, none. With a request id (the approver's details), the types whatever the date. The
     * decided details' correction (reqId, or else the user's of the date) with the approver's remarks.
     */
    static Object types(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        JSONArray rows = new JSONArray();
        boolean open = false;
        for (Correction c : of(userId, "S,P,A")) {
            open |= c.date.equals(request.optString("date"));
        }
        for (String[] type : TYPES) {
            if (open && !request.has("reqId")) {
                break;
            }
            rows.put(new JSONObject().put("s_TEXT", type[2]).put("s_VALUE", type[0]).put("vC_REC_CODE", type[1])
                    .put("recID", type[0]).put("vC_SHORTCODE", type[1]).put("n_FROMTODFLAGE", type[3])
                    .put("n_FROMTOTFLAGE", type[4]).put("n_SHITDETFLAGE", type[5]).put("c_ENABLE_DATE", "Y")
                    .put("c_ENABLE_FROM_TO_DATE", type[3]).put("c_ENABLE_FROM_TO_TIME", type[4]).put("c_ENABLE_SHIFT", type[5])
                    .put("c_ACTUAL_IN_OUT", "Y").put("c_WORKED_HOURS", "Y").put("c_ENABLE_ACTIVITY", type[6])
                    .put("c_ENABLE_ON_EDIT_FROM_TO_TIME", type[4]).put("c_ENABLE_ON_EDIT_FROM_TO_DATE", type[3]));
        }
        List<String> owners = new ArrayList<>(reportees(userId));
        owners.add(0, userId);
        Correction c = byId(owners, request.optString("reqId"));
        for (Correction o : request.has("reqId") ? List.<Correction>of() : of(userId, "C,A,R")) {
            c = c == null && o.date.equals(request.optString("date")) ? o : c;
        }
        JSONArray status = new JSONArray();
        if (c != null) {
            status.put(new JSONObject().put("s_remarks", c.approverRemark));
        }
        return reply(userId, "Success").put("requestDetails", rows).put("leaveAttandenceStatusDetail", status);
    }

    /** The user's punches of the date, the hours between them and the shift. */
    static Object day(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String date = request.optString("date");
        String[] punch = punches(userId, date);
        String hours = hours(punch);
        return reply(userId, "Success").put("requestDetails", new JSONArray().put(new JSONObject()
                .put("s_AFROM_DATE", punch[0].isEmpty() ? "" : date + " " + punch[0])
                .put("s_ATODATE", punch[1].isEmpty() ? "" : date + " " + punch[1])
                .put("s_WORKED_HOURS", hours).put("shifT_DETAILS", SHIFTS[0][1])));
    }

    /** The hours between the in and the out punch (HH:mm), "" without both. */
    static String hours(String[] punch) throws Exception {
        if (punch[0].isEmpty() || punch[1].isEmpty()) {
            return "";
        }
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        long minutes = (time.parse(punch[1]).getTime() - time.parse(punch[0]).getTime()) / 60_000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The shifts and the activities to pick from. */
    static Object shifts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("n_EMPLOYEE_ID", userId).put("s_TEXT", shift[1]).put("s_VALUE", shift[0]));
        }
        JSONArray activities = new JSONArray();
        for (String[] activity : ACTIVITIES) {
            activities.put(new JSONObject().put("s_TEXT", activity[1]).put("s_VALUE", activity[0]));
        }
        return reply(userId, "Success").put("requestDetails", shifts).put("requestActivityDetails", activities);
    }

    /**
     * Stores a correction (request id 0) or changes the user's saved one: status S submits it for
     * approval, P saves it. Refused without a date, a known type, the times or the shift the type
     * asks for, or when the date already has an open correction.
     */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String[] type = find(TYPES, request.optString("rectId"));
        String date = request.optString("date");
        String status = request.optString("status");
        String refusal = "";
        synchronized (corrections) {
            Correction c = byId(List.of(userId), request.optString("reqId"));
            if (c != null && !c.status.equals("P")) {
                refusal = "Only a saved correction can be changed";
            } else if (c == null && !request.optString("reqId", "0").equals("0")) {
                refusal = "No such correction";
            } else if (c == null && type == null) {
                refusal = "Please select the correction type";
            } else if (c == null && (date.isEmpty() || new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).after(new java.util.Date()))) {
                refusal = "Please select a past attendance date";
            } else if (c == null && !of(userId, "S,P,A").stream().filter(o -> o.date.equals(date)).toList().isEmpty()) {
                refusal = "Attendance correction already raised for this date.";
            } else if (!status.equals("S") && !status.equals("P")) {
                refusal = "Unknown status";
            } else if ((c == null ? type[4] : find(TYPES, c.type)[4]).equals("Y")
                    && (request.optString("fromTime").isEmpty() || request.optString("toTime").isEmpty())) {
                refusal = "Please select the in and out times";
            } else if ((c == null ? type[5] : find(TYPES, c.type)[5]).equals("Y") && find(SHIFTS, request.optString("shift")) == null) {
                refusal = "Please select the shift";
            } else {
                if (c == null) {
                    c = new Correction();
                    c.id = String.valueOf(++lastId);
                    c.userId = userId;
                    c.date = date;
                    c.type = type[0];
                    corrections.computeIfAbsent(userId, id -> new ArrayList<>()).add(c);
                }
                c.fromDate = request.optString("fromDate");
                c.toDate = request.optString("toDate");
                c.fromTime = request.optString("fromTime");
                c.toTime = request.optString("toTime");
                c.shift = request.optString("shift");
                c.activity = request.optString("activity");
                c.remark = request.optString("remark");
                c.status = status;
            }
        }
        return result(userId, refusal.isEmpty() ? status.equals("S") ? "Attendance correction submitted for approval"
                : "Attendance correction saved" : refusal, refusal.isEmpty());
    }

    /** Deletes the user's saved correction (rectId: its id). */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        synchronized (corrections) {
            Correction c = byId(List.of(userId), request.optString("rectId"));
            boolean done = c != null && c.status.equals("P") && corrections.get(userId).remove(c);
            return result(userId, done ? "Attendance correction deleted" : "Only a saved correction can be deleted", done);
        }
    }

    /**
     * Submits for approval the user's saved corrections that rectId names (ids joined by |); the
     * saved tab stays (no redirect screen).
     */
    static Object submitSaved(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        int done = 0;
        synchronized (corrections) {
            for (String id : request.optString("rectId").split("\\|")) {
                Correction c = byId(List.of(userId), id);
                if (c != null && c.status.equals("P")) {
                    c.status = "S";
                    done++;
                }
            }
        }
        return result(userId, done > 0 ? done + " attendance correction(s) submitted for approval" : "Please select a saved correction", false);
    }

    /** The user's correction (reqId: its id) as its details screen shows it; none for another id. */
    static Object details(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        Correction c = byId(List.of(userId), request.optString("reqId"));
        JSONArray rows = new JSONArray();
        if (c != null) {
            String[] punch = punches(userId, c.date);
            rows.put(new JSONObject().put("n_RFCTID", c.type).put("s_RFCTTXT", find(TYPES, c.type)[2])
                    .put("s_ACT_INTIME", punch[0]).put("s_ACT_OUTTIME", punch[1]).put("s_EMPREMARKS", c.remark)
                    .put("s_REMARKS", c.approverRemark).put("s_SHIFT", text(SHIFTS, c.shift.isEmpty() ? "1" : c.shift)));
        }
        return reply(userId, "Success").put("requestDetails", rows);
    }

    /** Whether the session is still open, as the correction details ask before a cancel. */
    static Object session(JSONObject request, JSONObject token) throws Exception {
        return new JSONObject().put("statusResponse", HomeServices.user(token) == null ? "Sessionkey invalid" : "Valid");
    }

    /** Cancels the user's approved correction (reqId: its id): status S when it was cancelled, F when not. */
    static Object cancel(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return new JSONObject().put("statusResponse", "Sessionkey invalid");
        }
        boolean done;
        synchronized (corrections) {
            Correction c = byId(List.of(userId), request.optString("reqId"));
            done = c != null && c.status.equals("A");
            if (done) {
                c.status = "C";
            }
        }
        return new JSONObject().put("strUpdateStatus", new JSONArray().put(new JSONObject()
                .put("s_STATUS", done ? "S" : "F").put("s_MESSAGE", done ? "Cancelled" : "Only an approved correction can be cancelled")).toString());
    }

    /** The approver's decision on several corrections at once, answered in the approve-all reply's form. */
    static Object decideAll(JSONObject request, JSONObject token) throws Exception {
        JSONObject decided = (JSONObject) decide(request, token);
        JSONObject detail = decided.has("requestDetails") ? decided.getJSONArray("requestDetails").getJSONObject(0) : null;
        String code = detail == null ? "401" : detail.getString("redirectScreen").isEmpty() ? "400" : "200";
        return new JSONObject().put("AuthenticationResponse", new JSONObject().put("ResponseCode", code)
                .put("ResponseMessage", detail == null ? "Session expired" : detail.getString("responseMessage")));
    }

    /** The approver's reportees whose name or code holds searchBy (all for an empty one). */
    static Object team(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String search = request.optString("searchBy").toLowerCase(Locale.ROOT);
        JSONArray rows = new JSONArray();
        for (String reportee : reportees(userId)) {
            String[] user = StartServices.user(reportee);
            String text = user[1] + " - " + user[0];
            if (text.toLowerCase(Locale.ROOT).contains(search)) {
                rows.put(new JSONObject().put("rolE_EMPLOYEE", "EMP").put("n_EMPLOYEE_ID", user[0]).put("empname", user[1])
                        .put("empcode", user[0]).put("s_DISPLAY_TEXT", text));
            }
        }
        return reply(userId, "Success").put("requestDetails", rows);
    }

    /** The V1 reply's authentication part. */
    private static JSONObject v1Reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The V1 dashboard's apply-leave: code 1 where the session's user may apply, with who applies (applicationByID). */
    static Object v1ApplyLeave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return new JSONObject().put("responseCode", userId == null ? "0" : "1")
                .put("responseMsg", userId == null ? "Session expired" : "Success").put("applicationByID", userId == null ? "" : userId);
    }

    /** The V1 screens' date format. */
    static Object v1DateFormat(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? v1Reply(null) : v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /**
     * The V1 dashboard: the user's counts by tab (and, for an approver, the reportees' decided and
     * waiting ones), the correction types, whether the export is offered, and the page (pageNo,
     * noRecord) of the user's corrections of the statuses (requestType C: the reportees'), within
     * fromDate and toDate and of rectificationTypeId when given, with the columns to show.
     */
    static Object v1Dashboard(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        JSONObject counts = new JSONObject().put("N_FINALSUBMIT", String.valueOf(of(userId, "P").size()))
                .put("N_PENDING", String.valueOf(of(userId, "S").size()))
                .put("N_APPROVEDREJECTED", String.valueOf(of(userId, "A,R").size()))
                .put("N_APPROVED", String.valueOf(of(userId, "A").size())).put("N_REJECTED", String.valueOf(of(userId, "R").size()))
                .put("N_CANCEL", String.valueOf(of(userId, "C").size()));
        JSONObject dashboardCount = new JSONObject().put("Table", new JSONArray().put(counts));
        List<String> team = reportees(userId);
        if (cancelApproval.contains(userId) && request.optString("moduleId").equals("14")) {
            dashboardCount.put("Table1", new JSONArray().put(new JSONObject().put("N_APPROVED", String.valueOf(cancels(userId, "A").size()))
                    .put("N_REJECTED", String.valueOf(cancels(userId, "R").size()))
                    .put("N_PENDING_APPROVAL", String.valueOf(cancels(userId, "P").size()))));
        } else if (!team.isEmpty()) {
            int decided = 0;
            int waiting = 0;
            for (String reportee : team) {
                decided += of(reportee, "A,R").size();
                waiting += of(reportee, "S").size();
            }
            dashboardCount.put("Table1", new JSONArray().put(new JSONObject()
                    .put("N_APPROVED_REJECTED", String.valueOf(decided)).put("N_PENDING_APPROVAL", String.valueOf(waiting))));
        }
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            types.put(new JSONObject().put("VALUEFIELD", type[0]).put("TEXTFIELD", type[2]));
        }
        List<Correction> found = v1Found(userId, request);
        int size = Math.max(1, request.optInt("noRecord", 10));
        JSONArray rows = new JSONArray();
        for (int i = (Math.max(1, request.optInt("pageNo", 1)) - 1) * size; i < found.size() && rows.length() < size; i++) {
            Correction c = found.get(i);
            String status = cancellations(request) ? c.cancelStatus : c.status;
            // the id's third part: the status of a cancellation asked for (P waits: no second cancel), N for none
            rows.put(new JSONObject().put("N_REGREQ_ID", c.id + "|" + status + "|" + (c.cancelStatus.isEmpty() ? "N" : c.cancelStatus)).put("Ref.No", c.id).put("Date", c.date)
                    .put("Date (s)", c.date).put("Rectification Type", find(TYPES, c.type)[2])
                    // the key offers the row's actions (a saved one's, an approved one's cancel unless one waits); its value is shown
                    .putOpt("Action", c.status.matches("[PA]") && !c.cancelStatus.equals("P") ? "" : null)
                    .put("In Time", c.fromTime).put("Out Time", c.toTime).put("Remarks", c.remark)
                    .put("Status", text(cancellations(request) ? CANCEL_STATUSES : STATUSES, status)));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardCount", dashboardCount)
                .put("RectificationMaster", new JSONObject().put("Table", types)).put("CorrectionType", v1Types())
                .put("CorrectionConfig", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_ATTRIBUTE_NAME", "EXPORT_EXCEL_DASHBOARD").put("VC_DESCRIPTION", "Export")
                        .put("I_VISIBLE", "1").put("I_MANDATORY", "0"))))
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table")
                                .put("DisplaySequence", "N_REGREQ_ID|Ref.No|Date|Rectification Type|In Time|Out Time|Remarks|Status|Action")))));
    }

    /**
     * The user's corrections of the statuses (requestType C: the reportees'), within fromDate and
     * toDate and of rectificationTypeId when given (a type's id, or a status the filter names).
     */
    static List<Correction> v1Found(String userId, JSONObject request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String from = request.optString("fromDate");
        String to = request.optString("toDate");
        String type = request.optString("rectificationTypeId");
        List<Correction> found = new ArrayList<>();
        for (String owner : request.optString("requestType").equals("C") && !cancellations(request) ? reportees(userId) : List.of(userId)) {
            for (Correction c : cancellations(request) ? cancels(owner, request.optString("status")) : of(owner, request.optString("status"))) {
                if ((from.isEmpty() || !format.parse(c.date).before(format.parse(from)))
                        && (to.isEmpty() || !format.parse(c.date).after(format.parse(to)))
                        && ofFilter(c, type)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /** Whether the request asks for the V2 dashboard's cancellation requests (its requestType C). */
    static boolean cancellations(JSONObject request) {
        return request.optString("moduleId").equals("14") && request.optString("requestType").equals("C");
    }

    /** The user's corrections whose cancellation request has one of the statuses. */
    static List<Correction> cancels(String userId, String statuses) {
        List<Correction> found = new ArrayList<>();
        for (Correction c : of(userId, "A,C")) {
            if (List.of(statuses.split(",")).contains(c.cancelStatus)) {
                found.add(c);
            }
        }
        return found;
    }

    /** The V1 dashboard's export: a sheet of the corrections its tab lists (v1Found), under a header row. */
    static Object v1Export(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Ref.No", "Employee", "Date", "Rectification Type", "In Time", "Out Time", "Remarks", "Status"});
        for (Correction c : v1Found(userId, request)) {
            rows.add(new String[]{c.id, c.userId, c.date, find(TYPES, c.type)[2], c.fromTime, c.toTime, c.remark, text(STATUSES, c.status)});
        }
        request.put("downloadFileName", "AttendanceCorrections.xlsx");
        return Sheet.of(rows);
    }

    /** How many of the user's corrections each tab holds. */
    static Object counts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        return reply(userId, "Success").put("pendingRequest", new JSONArray().put(new JSONObject()
                .put("n_PENDING", String.valueOf(of(userId, "S").size()))
                .put("n_FINALSUBMIT", String.valueOf(of(userId, "P").size()))
                .put("n_APPROVEDREJECTED", String.valueOf(of(userId, "A,R").size()))
                .put("n_CANCEL", String.valueOf(of(userId, "C").size()))));
    }

    /** A correction as the lists show it, to its employee and to the approver. */
    static JSONObject row(Correction c) throws Exception {
        String[] punch = punches(c.userId, c.date);
        String[] type = find(TYPES, c.type);
        String[] user = StartServices.user(c.userId);
        return new JSONObject().put("n_REGREQ_ID", c.id).put("vC_REF_CODE", c.id).put("n_REQID", c.id)
                .put("d_DATE", c.date).put("iN_TIME", punch[0]).put("ouT_TIME", punch[1])
                .put("iN_OUT", punch[0] + " - " + punch[1])
                .put("s_RECTIFICATION_TYPE", type[2]).put("vC_RECTIFICATION_CODE", type[1])
                .put("vC_RECTIFICATION", type[0]).put("n_RECTIFICATION", type[0])
                .put("corR_IN_TIME", c.fromTime.isEmpty() ? "" : (c.fromDate.isEmpty() ? c.date : c.fromDate) + " " + (c.approvedIn.isEmpty() ? c.fromTime : c.approvedIn))
                .put("corR_OUT_TIME", c.toTime.isEmpty() ? "" : (c.toDate.isEmpty() ? c.date : c.toDate) + " " + (c.approvedOut.isEmpty() ? c.toTime : c.approvedOut))
                .put("appR_IN_TIME", c.status.equals("S") ? c.fromTime : c.approvedIn)
                .put("appR_OUT_TIME", c.status.equals("S") ? c.toTime : c.approvedOut)
                .put("s_APPROVER_REMARKS", c.approverRemark).put("s_EMPLOYEE_REMARK", c.remark)
                .put("s_STATUS", text(STATUSES, c.status))
                .put("vC_SHIFT_ID", c.shift).put("vC_SHIFTNAME", text(SHIFTS, c.shift.isEmpty() ? "1" : c.shift))
                .put("n_ACTIVITY_ID", c.activity).put("s_ACTIVITY", text(ACTIVITIES, c.activity.isEmpty() ? "1" : c.activity))
                .put("n_EMPLOYEE_ID", c.userId).put("empcode", c.userId).put("empname", user == null ? "" : user[1])
                .put("n_LEVEL", "1");
    }

    /** The user's corrections of the tab's statuses. */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        JSONArray rows = new JSONArray();
        for (Correction c : of(userId, request.optString("status"))) {
            rows.put(row(c));
        }
        return reply(userId, "Success").put("requestDetails", rows);
    }

    /** The approver's tab: the reportees' corrections of the status (P: those waiting for approval). */
    static Object approverList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String status = request.optString("status").replace("P", "S");
        JSONArray rows = new JSONArray();
        for (String reportee : reportees(userId)) {
            for (Correction c : of(reportee, status)) {
                rows.put(row(c));
            }
        }
        return reply(userId, "Success").put("requestDetails", rows);
    }

    /** How many of the reportees' corrections wait, were approved, rejected or cancelled. */
    static Object approverCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        int[] counts = new int[4];
        String[] statuses = {"S", "A", "R", "C"};
        for (String reportee : reportees(userId)) {
            for (int i = 0; i < statuses.length; i++) {
                counts[i] += of(reportee, statuses[i]).size();
            }
        }
        return reply(userId, "Success").put("pendingRequest", new JSONArray().put(new JSONObject()
                .put("n_PENDING", String.valueOf(counts[0])).put("n_APPROVED", String.valueOf(counts[1]))
                .put("n_REJECTED", String.valueOf(counts[2])).put("n_CANCELL", String.valueOf(counts[3]))));
    }

    /**
     * The approver's decision on each correction of Appdtls: A approves it with the in and out
     * times given (none given: those asked for), R rejects it (with remarks); only a reportee's waiting correction can be decided.
     */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        JSONArray decisions = request.optJSONArray("Appdtls");
        String message = "Nothing to approve";
        boolean done = false;
        synchronized (corrections) {
            for (int i = 0; decisions != null && i < decisions.length(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                Correction c = byId(reportees(userId), decision.optString("N_ID"));
                String status = decision.optString("S_APPROVAL_STATUS");
                if (c == null || !c.status.equals("S") || !c.userId.equals(decision.optString("N_EMPLOYEE_ID"))) {
                    message = "No such correction waits for your approval";
                } else if (!status.equals("A") && !status.equals("R")) {
                    message = "Unknown decision";
                } else if (status.equals("R") && decision.optString("S_APPROVAL_REMARKS").isEmpty()) {
                    message = "Please Enter Remarks";
                } else {
                    c.status = status;
                    c.approverRemark = decision.optString("S_APPROVAL_REMARKS");
                    c.approvedIn = status.equals("A") ? decision.optString("T_IN_TIME", c.fromTime) : "";
                    c.approvedOut = status.equals("A") ? decision.optString("T_OUT_TIME", c.toTime) : "";
                    message = status.equals("A") ? "Attendance correction approved" : "Attendance correction rejected";
                    done = true;
                }
            }
        }
        return result(userId, message, done);
    }

    /**
     * Each day (dayRow) of the month (1-12) and year of the employee (accessEmpId, the user or a
     * reportee).
     */
    static Object month(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        String employeeId = request.optString("accessEmpId", userId);
        if (!employeeId.equals(userId) && !reportees(userId).contains(employeeId)) {
            return reply(userId, "Not your reportee").put("requestDetails", new JSONArray());
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(request.optInt("year"), request.optInt("month") - 1, 1);
        JSONArray rows = new JSONArray();
        for (int month = day.get(java.util.Calendar.MONTH); day.get(java.util.Calendar.MONTH) == month; day.add(java.util.Calendar.DATE, 1)) {
            rows.put(dayRow(employeeId, day));
        }
        return reply(userId, "Success").put("requestDetails", rows);
    }

    /**
     * The day as the calendars show it: week off on Saturday and Sunday, else present with an in
     * and an out punch, partly present with only an in punch, absent without one (days to come are
     * neither); its correction's status, and a correction offered for a past day that is not fully
     * present and has no open correction.
     */
    static JSONObject dayRow(String employeeId, java.util.Calendar day) throws Exception {
        String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(day.getTime());
        int weekday = day.get(java.util.Calendar.DAY_OF_WEEK);
        boolean weekOff = weekday == java.util.Calendar.SATURDAY || weekday == java.util.Calendar.SUNDAY;
        boolean past = day.getTime().before(new java.util.Date());
        String[] punch = punches(employeeId, date);
        boolean present = !punch[0].isEmpty() && !punch[1].isEmpty();
        boolean partial = !punch[0].isEmpty() && punch[1].isEmpty();
        boolean absent = past && !weekOff && punch[0].isEmpty();
        String correction = "";
        for (Correction c : of(employeeId, "S,P,A,R,C")) {
            correction = c.date.equals(date) ? text(STATUSES, c.status) : correction;
        }
        boolean open = correction.equals("Pending for Approval") || correction.equals("Saved") || correction.equals("Approved");
        String status = weekOff ? "Week Off" : present ? "Present" : partial ? "Partly Present" : absent ? "Absent" : "";
        String details = status + (punch[0].isEmpty() ? "" : "<br>In " + punch[0] + (punch[1].isEmpty() ? "" : " Out " + punch[1]))
                + (correction.isEmpty() ? "" : "<br>Correction " + correction);
        return new JSONObject().put("d_DATE", date).put("s_PRESENT", present ? "Y" : "N")
                .put("s_PARTIAL_PRESENT", partial ? "Y" : "N").put("s_ABSENT", absent ? "Y" : "N")
                .put("s_LEAVE", "").put("s_HOLIDAY", "").put("holidaY_DESC", "").put("leavetype", "")
                .put("weekoff", weekOff ? "Y" : "N").put("correctionmaster", "").put("shifT_DESC", SHIFTS[0][1])
                .put("iN_OUT", punch[0] + " - " + punch[1]).put("workedhrs", "").put("atT_DETAILS", status)
                .put("iN_TIME", punch[0]).put("ouT_TIME", punch[1]).put("p_OR_A_STATUS", details)
                .put("attanceAction", "Apply Correction|" + (past && !weekOff && !present && !open ? "Y" : "N") + "|")
                .put("leaveAction", "Apply Leave|N|").put("rectificationStatus", correction);
    }

    /** The week calendar's day (date as dd/MMM/yyyy) of the user. */
    static Object week(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, "");
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(new SimpleDateFormat("dd/MMM/yyyy", Locale.US).parse(request.optString("date")));
        return reply(userId, "Success").put("requestDetails", new JSONArray().put(dayRow(userId, day)));
    }

    /** The V1 form's start: single days only, the type's heading, and the reason asked for. */
    static Object v1Form(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? v1Reply(null) : v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("MultipleDays", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("I_ALLOW_MULTIPLE_DAYS", "0"))))
                .put("ScreenName", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("SCREEN_DISPLAY_NAME", "Correction Type"))))
                .put("CorrectionConfig", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_ATTRIBUTE_NAME", "REMARKS_LIST").put("VC_DESCRIPTION", "Reason").put("I_VISIBLE", "1").put("I_MANDATORY", "1")))));
    }

    /**
     * The V1 form's day (AttDate as dd MMM yyyy): the correction types (each as the form reads it:
     * id|code|date asked|times asked|shift asked|remarks asked), the shifts and the reasons; none
     * but a message for a day to come or one with another open correction; the day's shift, punches and
     * hours worked. With a RectificationId, that correction of the user's, to edit.
     */
    static Object v1Day(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(request.getString("AttDate")));
        Correction own = byId(List.of(userId), request.optString("RectificationId"));
        String refusal = refusal(userId, date, own);
        JSONArray types = new JSONArray();
        for (String[] type : !refusal.isEmpty() ? new String[0][] : TYPES) {
            types.put(new JSONObject().put("S_TEXT", type[2]).put("VC_REC_CODE", type[1]).put("VC_RECTIFICATION_CODE", type[1])
                    .put("S_VALUE", tag(type)));
        }
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("N_EMPLOYEE_ID", userId).put("S_TEXT", shift[1]).put("S_VALUE", shift[0]));
        }
        JSONArray reasons = new JSONArray();
        for (String[] reason : REASONS) {
            reasons.put(new JSONObject().put("S_VALUE", reason[0]).put("S_TEXT", reason[1]).put("VC_RECTIFICATION_CODE", reason[2]));
        }
        String[] punch = punches(userId, date);
        JSONObject day = new JSONObject().put("VC_SHIFT_DETAILS", SHIFTS[0][1])
                .put("DT_ACTUAL_IN_OUT", punch[0].isEmpty() ? "" : punch[0] + " - " + punch[1]).put("VC_WORKED_HOURS", hours(punch));
        if (own != null) {
            day.put("D_DATE", own.date).put("VC_REMARKS", own.remark).put("T_FROM_TIME", own.fromTime)
                    .put("T_TO_TIME", own.toTime).put("N_SHIFT_ID", own.shift).put("VC_DESCRIPTION", find(TYPES, own.type)[2])
                    .put("VC_REASON_CODE", own.reason);
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("RectificationConfig", new JSONObject().put("Table", types).put("Table1", shifts))
                .put("CorrectionReason", new JSONObject().put("Table", reasons))
                .put("AttendanceData", new JSONObject().put("Table", new JSONArray().put(day)))
                .put("Message", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("AlertMessage", refusal)))));
    }

    /** Why no correction can be raised on the user's day (dd/MM/yyyy) besides the one edited (own), or "". */
    private static String refusal(String userId, String date, Correction own) throws Exception {
        boolean open = !of(userId, "S,P,A").stream().filter(c -> c.date.equals(date) && c != own).toList().isEmpty();
        boolean future = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).after(new java.util.Date());
        return future ? "Corrections are raised for past days only" : open ? "A correction is already raised for this date" : "";
    }

    /** A correction type's code on the V2 form, which shows the in and out times for ACT. */
    private static String v2Code(String code) {
        return code.equals("MP") ? "ACT" : code;
    }

    /**
     * The V2 form's day (date as dd MMM yyyy): the correction types (each as the form reads it:
     * id|code|actual in-out shown|shift shown|worked hours shown|remarks asked|type id), the reasons,
     * the day's punches; none but a message for a day to come or one with another open correction.
     * With a RectificationId, that correction of the user's, to edit.
     */
    static Object v2Day(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(request.getString("date")));
        Correction own = byId(List.of(userId), request.optString("RectificationId"));
        String refusal = refusal(userId, date, own);
        JSONArray types = new JSONArray();
        for (String[] type : !refusal.isEmpty() ? new String[0][] : TYPES) {
            types.put(new JSONObject().put("TEXT_FIELD", type[2])
                    .put("VALUE_FIELD", type[0] + "|" + v2Code(type[1]) + "|1|" + (type[5].equals("Y") ? "1" : "0") + "|1|1|" + type[0]));
        }
        JSONArray reasons = new JSONArray();
        for (String[] reason : REASONS) {
            reasons.put(new JSONObject().put("S_VALUE", reason[0]).put("S_TEXT", reason[1]).put("VC_RECTIFICATION_CODE", v2Code(reason[2])));
        }
        String[] punch = punches(userId, date);
        JSONArray saved = new JSONArray();
        if (own != null) {
            saved.put(new JSONObject().put("VC_DESCRIPTION", find(TYPES, own.type)[2]).put("VC_REMARKS", own.remark)
                    .put("T_FROM_TIME", own.fromTime).put("T_TO_TIME", own.toTime).put("I_SHIFT_ID", own.shift).put("I_REASON_ID", own.reason));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("RectificationConfig", new JSONObject().put("Table", types))
                .put("CorrectionReason", new JSONObject().put("Table", reasons))
                .put("AttendanceData", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("VC_SHIFT_DETAILS", SHIFTS[0][1]).put("DT_ACTUAL_IN_OUT", punch[0] + " - " + punch[1])
                        .put("VC_WORKED_HOURS", hours(punch)).put("T_FROM_TIME", punch[0]))))
                .put("AttendanceCorrectionData", new JSONObject().put("Table", saved))
                .put("Message", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("AlertMessage", refusal)))));
    }

    /** The shifts a shift change offers (V2 form). */
    static Object v2Shifts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("TEXT_FIELD", shift[1]).put("VALUE_FIELD", shift[0]));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject().put("Table", shifts));
    }

    /** The V2 form's save or submit: the V1 form's, of the day fromDate with the reason reasonID. */
    static Object v2Submit(JSONObject request, JSONObject token) throws Exception {
        return v1Submit(request.put("AttDate", request.optString("fromDate")).put("reasonCode", request.optString("reasonID")), token);
    }

    /** The V2 dashboard's and the V2 form's settings, which one request asks for: the dashboard's, with the form's. */
    static Object v2Settings(JSONObject request, JSONObject token) throws Exception {
        JSONObject reply = (JSONObject) v1Dashboard(request, token);
        if (reply.has("RequestDetails")) {
            JSONObject form = ((JSONObject) v1Form(request, token)).getJSONObject("RequestDetails");
            reply.getJSONObject("RequestDetails").put("MultipleDays", form.get("MultipleDays")).put("ScreenName", form.get("ScreenName"))
                    .getJSONObject("CorrectionConfig").getJSONArray("Table").put(form.getJSONObject("CorrectionConfig").getJSONArray("Table").get(0));
        }
        return reply;
    }

    /** A correction type as the V1 form's list carries it. */
    private static String tag(String[] type) {
        return type[0] + "|" + type[1] + "|1|" + (type[4].equals("Y") ? "1" : "0") + "|" + (type[5].equals("Y") ? "1" : "0") + "|1";
    }

    /**
     * The V1 form's save (submitFlag 0: status P) or submit (1: status S) of a new correction
     * (RectificationId 0) or of the user's saved one; refused as the old form's submit is. The
     * result message is empty when done.
     */
    static Object v1Submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        JSONObject old = new JSONObject().put("rectId", request.optString("rectificationTypeId"))
                .put("date", request.optString("AttDate")).put("status", request.optString("submitFlag").equals("1") ? "S" : "P")
                .put("reqId", request.optString("RectificationId", "0")).put("fromTime", request.optString("fromTime"))
                .put("toTime", request.optString("toTime")).put("shift", request.optString("shiftId"))
                .put("remark", request.optString("remarks"));
        String message = ((JSONObject) submit(old, token)).getJSONArray("requestDetails").getJSONObject(0).getString("responseMessage");
        boolean done = message.startsWith("Attendance correction s");
        if (done) {
            synchronized (corrections) {
                Correction c = byId(List.of(userId), request.optString("RectificationId"));
                List<Correction> mine = corrections.get(userId);
                (c == null ? mine.get(mine.size() - 1) : c).reason = request.optString("reasonCode");
            }
        }
        return v1Status(userId, done ? "" : message);
    }

    /** The V1 list's action reply: its result message (empty when done). */
    private static JSONObject v1Status(String userId, String message) throws Exception {
        return v1Reply(userId).put("RequestDetails", new JSONObject().put("ActionStatus", new JSONArray()
                .put(new JSONObject().put("ResultMessage", message).put("NoOfRecords", "1"))));
    }

    /** Deletes the user's saved correction (V1). */
    static Object v1Delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        String message = ((JSONObject) delete(new JSONObject().put("rectId", request.optString("RectificationId")), token))
                .getJSONArray("requestDetails").getJSONObject(0).getString("responseMessage");
        return v1Status(userId, message.equals("Attendance correction deleted") ? "" : message);
    }

    /**
     * Cancels the user's approved correction, with the reason given if any (V1); where the user's
     * company approves cancels (cancelApproval), the cancel waits for approval as a request.
     */
    static Object v1Cancel(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        synchronized (corrections) {
            Correction c = byId(List.of(userId), request.optString("RectificationId"));
            boolean done = c != null && c.status.equals("A");
            if (done) {
                if (cancelApproval.contains(userId)) {
                    c.cancelStatus = "P";
                } else {
                    c.status = "C";
                }
                c.cancelReason = request.optString("cancelReason", request.optString("remarks"));
            }
            return v1Status(userId, done ? "" : "Only an approved correction can be cancelled");
        }
    }

    /** A correction's details (V1 and V2): what was asked, and the approver's decision on it; where a cancel was asked, its status and reason. */
    static Object v1Details(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        List<String> owners = new ArrayList<>(reportees(userId));
        owners.add(userId);
        Correction c = byId(owners, request.optString("RectificationId"));
        JSONArray rows = new JSONArray();
        if (c != null) {
            rows.put(new JSONObject().put("Date", c.date).put("Correction Type", find(TYPES, c.type)[2])
                    .put("In Time", c.fromTime).put("Out Time", c.toTime).put("Remarks", c.remark)
                    .put("Status", text(STATUSES, c.status)).put("Approved In", c.approvedIn).put("Approved Out", c.approvedOut)
                    .put("Approver Remarks", c.approverRemark).putOpt("Cancel Status", c.cancelStatus.isEmpty() ? null : text(CANCEL_STATUSES, c.cancelStatus))
                    .putOpt("Cancel Reason", c.cancelStatus.isEmpty() ? null : c.cancelReason));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                .put(new JSONObject().put("TableName", "Table")
                        .put("DisplaySequence", "Date|Correction Type|In Time|Out Time|Remarks|Status|Approved In|Approved Out|Approver Remarks"))));
    }

    /** The correction types as the V1 approver's filters read them. */
    private static JSONObject v1Types() throws Exception {
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            types.put(new JSONObject().put("S_TEXT", type[2]).put("S_VALUE", type[0]));
        }
        return new JSONObject().put("Table", types);
    }

    /** The V1 approver's counts of the reportees' corrections: waiting, approved, rejected, cancelled. */
    static Object v1ApproverCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        int[] counts = new int[4];
        String[] statuses = {"S", "A", "R", "C"};
        for (String reportee : reportees(userId)) {
            for (int i = 0; i < statuses.length; i++) {
                counts[i] += of(reportee, statuses[i]).size();
            }
        }
        JSONObject dashboardCount = new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("N_PENDING", String.valueOf(counts[0])).put("N_APPROVED", String.valueOf(counts[1]))
                .put("N_REJECTED", String.valueOf(counts[2])).put("N_CANCELD", String.valueOf(counts[3]))));
        // the V2 approver's: the reportees' cancellation requests where their company approves cancels
        if (request.optString("moduleId").equals("14") && reportees(userId).stream().anyMatch(cancelApproval::contains)) {
            int[] cancelCounts = new int[3];
            for (String reportee : reportees(userId)) {
                for (int i = 0; i < 3; i++) {
                    cancelCounts[i] += cancels(reportee, "PAR".substring(i, i + 1)).size();
                }
            }
            dashboardCount.put("Table1", new JSONArray().put(new JSONObject().put("N_PENDING", String.valueOf(cancelCounts[0]))
                    .put("N_APPROVED", String.valueOf(cancelCounts[1])).put("N_REJECTED", String.valueOf(cancelCounts[2]))));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject().put("CorrectionType", v1Types()).put("DashboardCount", dashboardCount));
    }

    /**
     * A V1 approver's tab: the page of the reportees' corrections of the status (P: those waiting),
     * of the employees (employeeCodes, comma-separated; none: all), within the dates and of the
     * type given; a waiting one's approved times start as the times asked for, and may be edited.
     */
    static Object v1ApproverList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        List<Correction> found = v1ApproverFound(userId, request);
        int size = Math.max(1, request.optInt("noRecord", 10));
        JSONArray rows = new JSONArray();
        for (int i = (Math.max(1, request.optInt("pageNo", 1)) - 1) * size; i < found.size() && rows.length() < size; i++) {
            Correction c = found.get(i);
            String status = request.optString("requestType").equals("C") ? c.cancelStatus : c.status.equals("S") ? "P" : c.status;
            rows.put(new JSONObject().put("N_REGREQ_ID", c.id + "|" + c.userId + "|" + status + "|" + c.fromTime + "|1|1")
                    .put("Employee", StartServices.user(c.userId)[1] + " (" + c.userId + ")").put("Date", c.date)
                    .put("Correction Type", find(TYPES, c.type)[2]).put("In Time", c.fromTime).put("Out Time", c.toTime)
                    .put("Remarks", c.remark).put("Approver Status", status)
                    .put("Approved In Time", status.equals("P") ? c.fromTime : c.approvedIn)
                    .put("Approved Out Time", status.equals("P") ? c.toTime : c.approvedOut)
                    .put("Approver Remarks", c.approverRemark).put("Action", ""));
        }
        JSONArray config = new JSONArray()
                .put(new JSONObject().put("VC_ATTRIBUTE_NAME", "APPROVER_REMARKS").put("VC_DESCRIPTION", "Approver Remarks")
                        .put("I_VISIBLE", "1").put("I_MANDATORY", "1"))
                .put(new JSONObject().put("VC_ATTRIBUTE_NAME", "EXPORT_EXCEL_APPROVAL").put("VC_DESCRIPTION", "Export")
                        .put("I_VISIBLE", "1").put("I_MANDATORY", "0"));
        return v1Reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence",
                                "N_REGREQ_ID|Employee|Date|Correction Type|In Time|Out Time|Remarks|Approver Status|Approved In Time|Approved Out Time|Approver Remarks|Action"))))
                .put("CorrectionConfig", new JSONObject().put("Table", config)).put("CorrectionType", v1Types()));
    }

    /**
     * The approver's reportees' corrections of the status (P: those waiting), of the employees
     * (employeeCodes, comma-separated; none: all), within the dates and of the type given.
     */
    static List<Correction> v1ApproverFound(String userId, JSONObject request) throws Exception {
        List<String> codes = List.of(request.optString("employeeCodes").split(","));
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String from = request.optString("fromDate").replace("DD/MM/YYYY", "");
        String to = request.optString("toDate").replace("DD/MM/YYYY", "");
        String type = request.optString("rectificationTypeId");
        List<Correction> found = new ArrayList<>();
        for (String reportee : reportees(userId)) {
            // the V2 approver's cancellation tabs (requestType C): the cancellation requests of the status
            for (Correction c : request.optString("requestType").equals("C") ? cancels(reportee, request.optString("status"))
                    : of(reportee, request.optString("status").replace("P", "S"))) {
                if ((codes.contains("") || codes.contains(reportee))
                        && (from.isEmpty() || !format.parse(c.date).before(format.parse(from)))
                        && (to.isEmpty() || !format.parse(c.date).after(format.parse(to)))
                        && ofFilter(c, type)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /**
     * The approver's reportees, for the V1 and V2 employee searches to pick from (Table) and the
     * extended-hours approver's (Status and employeeList).
     */
    static Object v1Team(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        JSONArray rows = new JSONArray();
        JSONArray employees = new JSONArray();
        for (String reportee : reportees(userId)) {
            rows.put(new JSONObject().put("Employee Code", reportee).put("Employee Name", StartServices.user(reportee)[1]));
            employees.put(new JSONObject().put("EmployeeCode", reportee).put("Name", StartServices.user(reportee)[1]));
        }
        return v1Reply(userId).put("RequestDetails", new JSONObject().put("Table", rows).put("Status", "success").put("employeeList", employees));
    }

    /** The V1 and V2 approvers' export: a sheet of the corrections its tab lists (v1ApproverFound), under a header row. */
    static Object v2ApproverExport(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Employee", "Date", "Correction Type", "In Time", "Out Time", "Remarks", "Status", "Approver Remarks"});
        for (Correction c : v1ApproverFound(userId, request)) {
            rows.add(new String[]{StartServices.user(c.userId)[1] + " (" + c.userId + ")", c.date, find(TYPES, c.type)[2],
                    c.fromTime, c.toTime, c.remark, text(STATUSES, c.status), c.approverRemark});
        }
        request.put("downloadFileName", "CorrectionApprovals.xlsx");
        return Sheet.of(rows);
    }

    /**
     * The V2 approver's decisions (correctionApprovalDataList): as the V1 approver's; on cancellation
     * requests (requestType C) A approves the cancel (the correction is cancelled), R rejects it.
     */
    static Object v2Decide(JSONObject request, JSONObject token) throws Exception {
        if (!decidesCorrections(request.put("correctionApproval", request.get("correctionApprovalDataList")))) {
            return null;
        }
        if (!request.optString("requestType").equals("C")) {
            return v1Decide(request, token);
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        String refusal = "";
        synchronized (corrections) {
            JSONArray decisions = request.getJSONArray("correctionApproval");
            for (int i = 0; i < decisions.length(); i++) {
                JSONObject d = decisions.getJSONObject(i);
                Correction c = byId(reportees(userId), d.optString("N_ID"));
                String decision = d.optString("C_APPROVAL_STATUS");
                if (c == null || !c.cancelStatus.equals("P") || !decision.matches("[AR]")) {
                    refusal = "The cancellation of " + d.optString("N_ID") + " does not wait for your approval";
                } else {
                    c.cancelStatus = decision;
                    c.status = decision.equals("A") ? "C" : c.status;
                    c.approverRemark = d.optString("VC_APPROVAL_REMARKS");
                }
            }
        }
        return v1Status(userId, refusal);
    }

    /** Whether the request decides stored corrections (correctionApproval naming their ids and employees, with a correction's decision). */
    static boolean decidesCorrections(JSONObject request) {
        JSONArray decisions = request.optJSONArray("correctionApproval");
        for (int i = 0; decisions != null && i < decisions.length(); i++) {
            JSONObject d = decisions.optJSONObject(i);
            Correction c = d == null ? null : byId(List.of(d.optString("N_EMPLOYEE_ID")), d.optString("N_ID"));
            if (c == null || !d.has("C_APPROVAL_STATUS")) {
                return false;
            }
        }
        return decisions != null && decisions.length() > 0;
    }

    /**
     * The V1 approver's decisions (correctionApproval): each as the old approval's (A with the
     * approved times, R with remarks); the result message is empty when all were made.
     */
    static Object v1Decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return v1Reply(null);
        }
        JSONArray decisions = request.getJSONArray("correctionApproval");
        String refusal = "";
        for (int i = 0; i < decisions.length(); i++) {
            JSONObject d = decisions.getJSONObject(i);
            JSONObject old = new JSONObject().put("Appdtls", new JSONArray().put(new JSONObject().put("N_ID", d.optString("N_ID"))
                    .put("N_EMPLOYEE_ID", d.optString("N_EMPLOYEE_ID")).putOpt("T_IN_TIME", d.opt("T_IN_TIME"))
                    .putOpt("T_OUT_TIME", d.opt("T_OUT_TIME")).put("S_APPROVAL_STATUS", d.optString("C_APPROVAL_STATUS"))
                    .put("S_APPROVAL_REMARKS", d.optString("VC_APPROVAL_REMARKS"))));
            JSONObject result = ((JSONObject) decide(old, token)).getJSONArray("requestDetails").getJSONObject(0);
            refusal = result.getString("redirectScreen").isEmpty() ? result.getString("responseMessage") : refusal;
        }
        return v1Status(userId, refusal);
    }
}
