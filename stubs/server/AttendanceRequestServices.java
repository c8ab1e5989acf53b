package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the attendance exception requests
 * of the new design (regularisation). The employee's regularisations (Regularization): the date
 * format (module 1, submodule 3), the dashboard's counts by status (1, 2), a tab's requests (1, 0 with
 * a status), the days of a period that can be regularised, with their punches from the clock-in
 * services (1, 0 with dates only), the form's types, shifts and activities with a stored request's
 * values (RegularizationRequest, 2), and the save or submit of a request (Regularization, 3: submitFlag
 * 1 submits it for approval, 0 saves it). The approver's (the employee's approver in
 * StartServices.USERS) date format (ModuleRequest, 1), counts and types (RequestDetails, 8), the
 * team's requests by status (Api, 8 with a status: P is what waits for approval) and the decision
 * on them (Api, 8 with correctionApproval: A approves, R rejects, with the approver's remarks). The
 * employee's manual attendance corrections: the dashboard, its tabs and the days of a period with their
 * punches (ManualCorrection, 1; a tab's list, RequestList, 1), the form's date formats (2), reasons, shifts, activities and the day's
 * rows (ManualCorrectionDetails, 2) and the save or submit (3), the list's row actions (ManualCorrection, 1 with
 * subModuleId 3 to 8; 2, 4, 5 and 10 with Req_ID). The manual attendance corrections' approver: the reasons to pick (Endpoint, 7), the team's corrections by
 * status (ModuleRequest, 7: P waits for approval), the tabs' counts (DashboardCount, 7) and the decision with its reason and remarks
 * (Endpoint, 9). The extended-hours requests: who may raise them (ExtendedHours, 2), the tabs' counts
 * (Endpoint, 1), a tab's requests (ExtendedHours, 1), the submit of the saved ones picked in it (10) and a row's details (4), cancel (8) and delete (9), the form's date format and shifts and the day's
 * shift with the hours worked past it from the clock-in punches (Request, 1 and its submodule 4), the
 * shifts to pick (EndpointSuffix, 2), and
 * the save or submit (Request, 3); their approver's counts (Request, 2), date format (Request, 1), the
 * team's list, of the employees picked in its search (EmployeeSearch, in AttendanceCorrectionServices), and
 * whether a day may be billed (Request, 7) and the decision (ExtendedHours, 7). The night
 * differential form's plans to pick, or the day's shift (NdRequest, 2), the submit of the saved ones picked in its list (Request, 4) and its rows' delete (5), cancel and details (8). The night
 * differentials' and official duties' approvers: their dashboards' date formats and counts (RequestDetails,
 * 1 and 6; Service, 1, 2 and 6), the team's lists (Request, 7; ObApproval, 7) and the decisions
 * (NdApproval, 7; ObApproval, 7). The unplanned overtime requests: who may claim them and the tabs' counts
 * (OvertimeDetails, 1), a tab's requests (Overtime, 1), the form's setup, the day's hours past its shift
 * from the clock-in punches and the check (Submit, 1), the shifts (Api, 2) and the save or submit (Submit,
 * 3). The planned overtime requests: who may plan them, the tabs' counts and the save or submit (PlannedOt, 1
 * and 3), a tab's requests (Api, 1) and its rows' submit, delete and status (Api, 4, 5 and 6), the form's date format and the day's shift (Api, 2) and the plans to pick
 * (PlannedOtDropdown, 2); the planned overtime and stretch requests alike (PlannedOvertimeList, 1; PlannedOvertimeRequest,
 * 1 and 3, its rows' status, delete and submit 4, 9 and 10; Endpoint, 2, which also lists the plans); the planned overtime approver's access, counts, list and
 * decisions (PlannedOtApprover, 7; RequestDetails, 1 and 7; Endpoint, 8), and the planned overtime and stretch
 * approver's alike (Endpoint, 6; Api, 1 and 6; PlannedOvertimeApproval, 7). Each user's requests are kept in memory. Each answers for
 * the session that sign-in opened (HomeServices.user); any other gets redirect screen "Login".
 */
public final class AttendanceRequestServices {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * The exception types: text, code, then what the form asks (id|attendance date|dates: 1 one
     * day, 2 a period|times|shift|activity).
     */
    private static final String[][] TYPES = {
            {"Missed Punch", "MP", "1|1|0|1|0|0"},
            {"Shift Change", "SC", "2|1|0|0|1|0"},
            {"On Duty", "OD", "3|1|2|1|0|1"},
    };

    /** The shifts and the activities: id, text. */
    private static final String[][] SHIFTS = {{"1", "General 09:00 - 18:00"}, {"2", "Night 21:00 - 06:00"}};
    private static final String[][] ACTIVITIES = {{"1", "Client Visit"}, {"2", "Training"}};

    /** The statuses: code, text. P saved, S waits for approval, A approved, R rejected, C cancelled. */
    private static final String[][] STATUSES = {
            {"P", "Saved"}, {"S", "Pending for Approval"}, {"A", "Approved"}, {"R", "Rejected"}, {"C", "Cancelled"},
    };

    /** The statuses' colours in a list: code, colour. */
    private static final String[][] STATUS_COLOURS = {
            {"P", "#9E9E9E"}, {"S", "#FB8C00"}, {"A", "#43A047"}, {"R", "#E53935"}, {"C", "#546E7A"},
    };

    /** The employee's tab that a request of this status counts in: decided, waiting, saved or cancelled. */
    static int tab(String status) {
        return "AR".contains(status) ? 0 : "S".equals(status) ? 1 : "P".equals(status) ? 2 : 3;
    }

    /** A regularisation of one day. */
    public static final class Regularisation {
        public String id, userId, date, type, fromDate, toDate, fromTime, toTime, shift, activity, remarks, status;
        public String approverRemark = "";
    }

    /** A manual correction of a day's punches: the activity and its times, and the approver's decision. */
    public static final class Correction {
        public String id, userId, date, activity, fromTime, toTime, status;
        public String reason = "", approverReason = "", approverRemarks = "", cancelReason = "";
    }

    /** The reasons an employee gives for a manual correction. */
    private static final String[] REQUEST_REASONS = {"Forgot to punch", "Card not working", "Others"};

    /** The reasons an approver gives for a decision on a manual correction. */
    private static final String[] CORRECTION_REASONS = {"Verified with gate log", "Verified with manager", "Others"};

    /** Each user's manual corrections, oldest first. */
    public static final Map<String, List<Correction>> corrections = new HashMap<>();

    /** An extended-hours request of a day: the shift, the times worked past it, the hours claimed, and its status (P, S, A, R, C). */
    public static final class ExtendedHours {
        public String id, userId, date, shift, fromDate, toDate, fromTime, toTime, lunchBreak, remarks, status, hours;
        /** The approver's decision: remarks, and whether (Y, N) and how long the hours are billed, to which client. */
        public String approverRemarks = "", billable = "", billableTime = "", client = "", contact = "";
    }

    /** Each user's extended-hours requests, oldest first. */
    public static final Map<String, List<ExtendedHours>> extendedHours = new HashMap<>();

    /** The users who may raise extended-hours requests. */
    public static final java.util.Set<String> extendedHoursUsers = new java.util.HashSet<>(List.of("E100"));

    /** A night-differential request of a day: the plan, the night hours worked, the remarks and its status. */
    public static final class NightDifferential extends Decided {
        public String userId, date, plan, fromDate, toDate, fromTime, toTime, remarks;
    }

    /** A request that waits (status S) for the approver's decision (A or R, with remarks). */
    public static class Decided {
        public String id, status;
        public String approverRemarks = "";
    }

    /**
     * Applies the approver's decisions (N_ID, N_EMPLOYEE_ID, S_APPROVAL_STATUS A or R, S_APPROVAL_REMARKS) to the
     * waiting requests of the team's members; the result names a request that waits for no decision of the approver.
     */
    static String applyDecisions(JSONArray decisions, List<String> team, java.util.function.Function<String, List<? extends Decided>> requestsOf) throws Exception {
        String result = "";
        for (int i = 0; i < decisions.length(); i++) {
            JSONObject decision = decisions.getJSONObject(i);
            String employee = decision.optString("N_EMPLOYEE_ID");
            Decided found = null;
            for (Decided d : team.contains(employee) ? requestsOf.apply(employee) : List.<Decided>of()) {
                found = d.id.equals(decision.optString("N_ID")) && d.status.equals("S") ? d : found;
            }
            if (found == null || !decision.optString("S_APPROVAL_STATUS").matches("[AR]")) {
                result = "The request " + decision.optString("N_ID") + " does not wait for your approval";
            } else {
                found.status = decision.getString("S_APPROVAL_STATUS");
                found.approverRemarks = decision.optString("S_APPROVAL_REMARKS");
            }
        }
        return result;
    }

    /** Each user's night-differential requests, oldest first. */
    public static final Map<String, List<NightDifferential>> nightDifferentials = new HashMap<>();

    /** The users who may raise night-differential requests, and the plans they pick from: id, text. */
    public static final java.util.Set<String> ndUsers = new java.util.HashSet<>(List.of("E100"));
    private static final String[][] ND_PLANS = {{"ND1", "Night shift support"}, {"ND2", "Month-end closing"}};

    /** An on-official-duty request: the work type (F full day, FH first half, SH second half), the period, remarks and status. */
    public static final class OfficialDuty {
        public String id, userId, type, fromDate, toDate, remarks, status;
        public String approverRemarks = "";
    }

    /** Each user's on-official-duty requests, and the users who may raise them. */
    public static final Map<String, List<OfficialDuty>> officialDuties = new HashMap<>();
    public static final java.util.Set<String> obUsers = new java.util.HashSet<>(List.of("E100"));

    /** Each user's regularisations, oldest first. */
    public static final Map<String, List<Regularisation>> regularisations = new HashMap<>();

    private static int lastId;

    private AttendanceRequestServices() {
    }

    static void register() {
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Regularisation", "ExceptionHandlingRequest", "ICN_ATT_CORRECTION");
        StandInServer.register("Regularization#1", AttendanceRequestServices::regularisation);
        StandInServer.register("RegularizationRequest#2", AttendanceRequestServices::form);
        StandInServer.register("Regularization#3", AttendanceRequestServices::save);
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Regularisation Approval", "ExceptionHandlingApproval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("ModuleRequest#1", AttendanceRequestServices::dateFormat);
        StandInServer.register("RequestDetails#8", AttendanceRequestServices::approverCounts);
        StandInServer.register("Api#8", AttendanceRequestServices::approverList);
        StandInServer.register("Api#8", AttendanceRequestServices::decide);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Manual Correction", "Manual_Correction_Request", "ICN_ATT_CORRECTION");
        StandInServer.register("ManualCorrection#1", AttendanceRequestServices::correctionRequests);
        StandInServer.register("RequestList#1", AttendanceRequestServices::correctionRequests);
        StandInServer.register("ManualCorrection#2", AttendanceRequestServices::correctionFormats);
        StandInServer.register("ManualCorrectionDetails#2", AttendanceRequestServices::correctionForm);
        StandInServer.register("ManualCorrection#3", AttendanceRequestServices::correctionSave);
        for (String module : new String[]{"2", "4", "5", "10"}) {
            StandInServer.register("ManualCorrection#" + module, AttendanceRequestServices::correctionAction);
        }
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Manual Correction Approval", "Manual_Correction_Approval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("Endpoint#7", AttendanceRequestServices::correctionReasons);
        StandInServer.register("ModuleRequest#7", AttendanceRequestServices::correctionList);
        StandInServer.register("DashboardCount#7", AttendanceRequestServices::correctionCounts);
        StandInServer.register("Endpoint#9", AttendanceRequestServices::correctionDecide);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Extended Hours", "Extended_Hours_Request", "ICN_ATT_CORRECTION");
        StandInServer.register("ExtendedHours#2", AttendanceRequestServices::extendedEligibility);
        StandInServer.register("Endpoint#1", AttendanceRequestServices::extendedCounts);
        StandInServer.register("ExtendedHours#1", AttendanceRequestServices::extendedList);
        StandInServer.register("ExtendedHours#10", AttendanceRequestServices::extendedSubmitSaved);
        for (String module : new String[]{"4", "8", "9"}) {
            StandInServer.register("ExtendedHours#" + module, AttendanceRequestServices::extendedRowAction);
        }
        StandInServer.register("Request#1", AttendanceRequestServices::extendedForm);
        StandInServer.register("Request#3", AttendanceRequestServices::extendedSave);
        StandInServer.register("EndpointSuffix#2", AttendanceRequestServices::extendedShifts);
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Extended Hours Approval", "Exception_Handling_Approval_BillandNonBill", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("Request#2", AttendanceRequestServices::extendedApproverCounts);
        StandInServer.register("Request#1", AttendanceRequestServices::extendedApproverFormat);
        StandInServer.register("Request#7", AttendanceRequestServices::extendedApproverList);
        StandInServer.register("ExtendedHours#7", AttendanceRequestServices::extendedDecide);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Night Differential", "Night_Differential_Request", "ICN_ATT_CORRECTION");
        StandInServer.register("NdRequestService#1", AttendanceRequestServices::ndCounts);
        StandInServer.register("Request#1", AttendanceRequestServices::ndList);
        StandInServer.register("NdRequest#1", AttendanceRequestServices::ndForm);
        StandInServer.register("RequestList#1", AttendanceRequestServices::ndForm);
        StandInServer.register("NdRequest#3", AttendanceRequestServices::ndSave);
        StandInServer.register("Request#4", AttendanceRequestServices::ndSubmitSaved);
        StandInServer.register("Request#5", AttendanceRequestServices::ndRowAction);
        StandInServer.register("Request#8", AttendanceRequestServices::ndRowAction);
        StandInServer.register("NdRequest#2", AttendanceRequestServices::ndPlans);
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Night Differential Approval", "Night_Differential_Approval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("RequestDetails#1", AttendanceRequestServices::approverFormat);
        StandInServer.register("RequestDetails#6", AttendanceRequestServices::ndApproverCounts);
        StandInServer.register("Request#7", AttendanceRequestServices::ndApproverList);
        StandInServer.register("NdApproval#7", AttendanceRequestServices::ndDecide);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Official Duty", "On_Official_Duty_Request", "ICN_ATT_CORRECTION");
        StandInServer.register("ObRequest#1", AttendanceRequestServices::obList);
        StandInServer.register("ObRequest#1", AttendanceRequestServices::obStatus);
        StandInServer.register("ObRequest#2", AttendanceRequestServices::obForm);
        StandInServer.register("ObRequest#3", AttendanceRequestServices::obSave);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Overtime Request", "Unplanned_Exception_Handling", "ICN_ATT_CORRECTION");
        StandInServer.register("OvertimeDetails#1", (request, token) -> request.has("subModuleId") ? overtimeStatus(request, token) : null);
        StandInServer.register("Overtime#1", AttendanceRequestServices::overtimeList);
        StandInServer.register("Submit#1", AttendanceRequestServices::overtimeForm);
        StandInServer.register("Submit#3", AttendanceRequestServices::overtimeSave);
        StandInServer.register("Api#2", (request, token) -> request.length() == 6 && request.has("role") ? extendedShifts(request, token) : null);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Planned OT", "Planned_Overtime_Request_VPI", "ICN_ATT_CORRECTION");
        StandInServer.register("PlannedOt#1", AttendanceRequestServices::plannedOt);
        StandInServer.register("PlannedOt#3", AttendanceRequestServices::plannedOt);
        StandInServer.register("Api#1", AttendanceRequestServices::plannedOtList);
        for (String module : new String[]{"4", "5", "6"}) {
            StandInServer.register("Api#" + module, AttendanceRequestServices::plannedOtAction);
        }
        StandInServer.register("Api#2", (request, token) -> request.has("Req_ID") ? plannedOtForm(request, token) : null);
        StandInServer.register("PlannedOtDropdown#2", AttendanceRequestServices::plannedOtForm);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Planned Overtime and Stretch", "Planned_Overtime_And_Stretch_Request", "ICN_ATT_CORRECTION");
        StandInServer.register("PlannedOvertimeList#1", AttendanceRequestServices::stretch);
        StandInServer.register("PlannedOvertimeRequest#1", AttendanceRequestServices::stretchList);
        StandInServer.register("PlannedOvertimeRequest#3", AttendanceRequestServices::stretch);
        StandInServer.register("PlannedOvertimeRequest#4", AttendanceRequestServices::stretchDetails);
        for (String module : new String[]{"9", "10"}) {
            StandInServer.register("PlannedOvertimeRequest#" + module, AttendanceRequestServices::stretchAction);
        }
        StandInServer.register("Endpoint#2", (request, token) -> request.has("Req_ID") ? plannedOtForm(request, token) : null);
        StandInServer.register("Endpoint#1", (request, token) -> request.has("Status") ? plannedList(request, token, stretches) : null);
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Planned OT Approval", "Employee_Planned_OT_Approval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("PlannedOtApprover#7", (request, token) -> plannedApprover(request, token, plannedOts));
        StandInServer.register("RequestDetails#7", (request, token) -> plannedApprover(request, token, plannedOts));
        StandInServer.register("Endpoint#8", (request, token) -> plannedApprover(request, token, plannedOts));
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Planned Overtime and Stretch Approval", "Planned_Overtime_Approval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("Endpoint#6", (request, token) -> plannedApprover(request, token, stretches));
        StandInServer.register("Api#1", (request, token) -> request.length() == 5 && "5".equals(request.optString("subModuleId")) ? approverFormat(request, token) : null);
        StandInServer.register("Api#6", (request, token) -> plannedApprover(request, token, stretches));
        StandInServer.register("PlannedOvertimeApproval#7", (request, token) -> request.has("pageNo") || request.has("TB_ATT_PLANNED_OT_APPROVAL")
                ? plannedApprover(request, token, stretches) : approverFormat(request, token));
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Overtime Approval", "Overtime_Approval_Bill_NonBill", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("Endpoint#2", AttendanceRequestServices::otApproverFormat);
        StandInServer.register("Endpoint#7", AttendanceRequestServices::otApprover);
        HomeServices.page("M200", "Attendance", "ICN_ATTENDANCE_L2", "Official Duty Approval", "On_Official_Duty_Approval", "ICN_ATT_APPROVER_DASHBOARD");
        StandInServer.register("Service#1", AttendanceRequestServices::obApproverAccess);
        StandInServer.register("Service#2", AttendanceRequestServices::obApproverAccess);
        StandInServer.register("Service#6", AttendanceRequestServices::obApproverCounts);
        StandInServer.register("ObApproval#7", AttendanceRequestServices::obApproverList);
    }

    private static String text(String[][] table, String code) {
        for (String[] row : table) {
            if (row[0].equals(code)) {
                return row[1];
            }
        }
        return "";
    }

    private static String[] type(String id) {
        for (String[] type : TYPES) {
            if (type[2].startsWith(id + "|")) {
                return type;
            }
        }
        return TYPES[0];
    }

    private static List<Regularisation> of(String userId) {
        return regularisations.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    private static Date day(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            format.setLenient(false);
            return format.parse(text);
        } catch (Exception notADate) {
            return null;
        }
    }

    /** Whether the day lies in the period from-to (both ends given), or there is no period. */
    private static boolean within(String date, String from, String to) {
        Date d = day(date);
        Date f = day(from);
        Date t = day(to);
        return f == null || t == null || d != null && !d.before(f) && !d.after(t);
    }

    /** The user's open (saved, waiting or approved) regularisation of the day, or null. */
    private static Regularisation open(String userId, String date) {
        for (Regularisation r : of(userId)) {
            if (r.date.equals(date) && "PSA".contains(r.status)) {
                return r;
            }
        }
        return null;
    }

    /** The module 1 requests: date format (3), counts (2), a tab's list or the days to regularise (0). */
    static synchronized Object regularisation(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String from = request.optString("fromDate");
        String to = request.optString("toDate");
        switch (request.optString("submoduleId")) {
            case "3":
                return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("DateFormat", DATE_FORMAT))));
            case "2": {
                int[] counts = new int[4];
                for (Regularisation r : of(userId)) {
                    if (within(r.date, from, to)) {
                        counts[tab(r.status)]++;
                    }
                }
                return reply.put("RequestDetails", new JSONObject().put("Count", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("N_APPROVEDREJECTED", String.valueOf(counts[0]))
                                .put("N_PENDING", String.valueOf(counts[1])).put("N_FINALSUBMIT", String.valueOf(counts[2]))
                                .put("N_CANCEL", String.valueOf(counts[3]))))));
            }
            default:
                return reply.put("RequestDetails", request.has("status") ? requests(userId, request.getString("status"), from, to)
                        : days(userId, from, to));
        }
    }

    /** A list's reply: its rows and the columns to show (short code, description). */
    private static JSONObject list(JSONArray rows, String[][] columns) throws Exception {
        JSONArray grid = new JSONArray();
        for (int i = 0; i < columns.length; i++) {
            grid.put(new JSONObject().put("ShortCode", columns[i][0]).put("Description", columns[i][1])
                    .put("DisplayOrder", String.valueOf(i + 1)));
        }
        return new JSONObject().put("Details", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Request").put("DisplaySequence", "D_DATE|S_STATUS"))))
                .put("GridDisplayOrder", new JSONObject().put("Table", grid));
    }

    /** The user's regularisations of the statuses (comma-separated) in the period. */
    private static JSONObject requests(String userId, String statuses, String from, String to) throws Exception {
        JSONArray rows = new JSONArray();
        for (Regularisation r : of(userId)) {
            if (statuses.contains(r.status) && within(r.date, from, to)) {
                rows.put(new JSONObject().put("N_REGREQ_ID", r.id + "|" + r.status).put("D_DATE", r.date)
                        .put("S_TYPE", type(r.type)[0]).put("Reason", r.remarks)
                        .put("S_STATUS", text(STATUSES, r.status)).put("Action", ""));
            }
        }
        return list(rows, new String[][]{{"D_DATE", "Date"}, {"S_TYPE", "Exception Type"}, {"Reason", "Reason"},
                {"S_STATUS", "Status"}, {"N_REGREQ_ID", "Action"}});
    }

    /** The days of the period up to yesterday without an open regularisation, with their punches. */
    private static JSONObject days(String userId, String from, String to) throws Exception {
        JSONArray rows = new JSONArray();
        Date first = day(from);
        Date last = day(to);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar c = Calendar.getInstance();
        for (c.setTime(first == null ? yesterday.getTime() : first); first != null && last != null
                && !c.getTime().after(last) && c.before(yesterday); c.add(Calendar.DATE, 1)) {
            String date = format.format(c.getTime());
            if (open(userId, date) == null) {
                String[] punch = AttendanceCorrectionServices.punches(userId, date);
                rows.put(new JSONObject().put("D_DATE", date).put("IN_TIME", punch[0]).put("OUT_TIME", punch[1])
                        .put("S_ATT_STATUS", punch[0].isEmpty() ? "Absent" : punch[1].isEmpty() ? "Missed Punch" : "Present"));
            }
        }
        return list(rows, new String[][]{{"D_DATE", "Date"}, {"IN_TIME", "In Time"}, {"OUT_TIME", "Out Time"},
                {"S_ATT_STATUS", "Attendance"}});
    }

    /** The form's types, shifts and activities, the day's shift and a stored request's values. */
    static synchronized Object form(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            types.put(new JSONObject().put("S_TEXT", type[0]).put("S_VALUE", type[2]).put("VC_REC_CODE", type[1]));
        }
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("N_EMPLOYEE_ID", userId).put("S_TEXT", shift[1]).put("S_VALUE", shift[0]));
        }
        JSONArray activities = new JSONArray();
        for (String[] activity : ACTIVITIES) {
            activities.put(new JSONObject().put("S_TEXT", activity[1]).put("S_VALUE", activity[0]));
        }
        JSONArray stored = new JSONArray();
        for (Regularisation r : of(userId)) {
            if (r.id.equals(request.optString("RectificationId"))) {
                stored.put(new JSONObject().put("S_DATE", r.date).put("S_REMARKS", r.remarks).put("S_FROM_DATE", r.fromDate)
                        .put("S_TO_DATE", r.toDate).put("T_FROM_TIME", r.fromTime).put("T_TO_TIME", r.toTime)
                        .put("N_SHIFT_ID", r.shift).put("N_ACTIVITY_ID", r.activity));
            }
        }
        return reply.put("RequestDetails", new JSONObject()
                .put("NewRequest_ShiftAndActivity", new JSONObject().put("Table", types).put("Table1", shifts).put("Table2", activities))
                .put("NewRequest_AttendanceDetails", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("SHIFT_DETAILS", SHIFTS[0][1]))).put("Table1", stored)));
    }

    /** An action's reply: an empty message when it was done, else why not. */
    private static JSONObject status(JSONObject reply, String message) throws Exception {
        return reply.put("RequestDetails", new JSONObject().put("ActionStatus", new JSONArray()
                .put(new JSONObject().put("ResultMessage", message))));
    }

    /** Saves (submitFlag 0) or submits (1) a new regularisation or the user's saved one. */
    static synchronized Object save(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = request.optString("AttDate");
        Regularisation r = open(userId, date);
        if (r != null && !(r.id.equals(request.optString("RectificationId")) && r.status.equals("P"))) {
            return status(reply, "A regularisation of " + date + " is already " + text(STATUSES, r.status));
        }
        if (r == null) {
            r = new Regularisation();
            r.id = String.valueOf(++lastId);
            r.userId = userId;
            r.date = date;
            of(userId).add(r);
        }
        r.type = request.optString("rectificationTypeId");
        r.fromDate = request.optString("fromDate");
        r.toDate = request.optString("toDate");
        r.fromTime = request.optString("fromTime");
        r.toTime = request.optString("toTime");
        r.shift = request.optString("shiftId");
        r.activity = request.optString("ActivityId");
        r.remarks = request.optString("remarks");
        r.status = "1".equals(request.optString("submitFlag")) ? "S" : "P";
        return status(reply, "");
    }

    /** The users whose approver is the user. */
    private static List<String> team(String userId) {
        List<String> found = new ArrayList<>();
        for (String[] user : StartServices.USERS) {
            if (user[3].equals(userId)) {
                found.add(user[0]);
            }
        }
        return found;
    }

    /** The approver's status code of a stored status: P waits for approval (S when stored); a draft (P when stored) is no approver's (D). */
    private static String approverStatus(String status) {
        return status.equals("S") ? "P" : status.equals("P") ? "D" : status;
    }

    /** The approver dashboard's date format (ModuleRequest, 1, submodule 4). */
    static Object dateFormat(JSONObject request, JSONObject token) throws Exception {
        if (!"4".equals(request.optString("submoduleId"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /** The approver's tab counts of the team's regularisations, the types to filter by and the cut-off alert. */
    static synchronized Object approverCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        Map<String, Integer> counts = new HashMap<>();
        for (String member : team(userId)) {
            for (Regularisation r : of(member)) {
                counts.merge(approverStatus(r.status), 1, Integer::sum);
            }
        }
        JSONArray types = new JSONArray();
        for (String[] type : TYPES) {
            types.put(new JSONObject().put("S_TEXT", type[0]).put("S_VALUE", type[2].split("\\|")[0]));
        }
        return reply.put("RequestDetails", new JSONObject()
                .put("CutoffOfAlert", new JSONObject().put("Table", new JSONArray()))
                .put("RectificationType", new JSONObject().put("Table", types))
                .put("DashboardCount", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("N_APPROVED", String.valueOf(counts.getOrDefault("A", 0)))
                        .put("N_REJECTED", String.valueOf(counts.getOrDefault("R", 0)))
                        .put("N_PENDING", String.valueOf(counts.getOrDefault("P", 0)))
                        .put("N_CANCELD", String.valueOf(counts.getOrDefault("C", 0)))))));
    }

    /** The team's regularisations of the tab's status, each with the approver's actions. */
    static synchronized Object approverList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("status") || request.has("correctionApproval")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (String member : team(userId)) {
            for (Regularisation r : of(member)) {
                String status = approverStatus(r.status);
                if (status.equals(request.getString("status"))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", r.id, member, status, r.date, "0", "1", "0"))
                            .put("D_DATE", r.date).put("EMPLOYEE", member + " " + StartServices.user(member)[1])
                            .put("S_TYPE", type(r.type)[0]).put("Reason", r.remarks)
                            .put("S_APPROVER_REMARKS", r.approverRemark).put("Action", ""));
                }
            }
        }
        // the row's actions in its Action column; N_REGREQ_ID stays the row's key, not a column
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"EMPLOYEE", "Employee"}, {"S_TYPE", "Exception Type"},
                {"Reason", "Reason"}, {"S_APPROVER_REMARKS", "Remarks"}, {"Action", "Action"}});
        return reply.put("DashboardDetails", list.getJSONObject("Details")).put("GridDisplayOrder", list.getJSONObject("GridDisplayOrder"));
    }

    /** The approver's decisions (A or R) on the team's waiting regularisations. */
    static synchronized Object decide(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("correctionApproval")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray decisions = request.getJSONArray("correctionApproval");
        String message = "";
        for (int i = 0; i < decisions.length(); i++) {
            JSONObject decision = decisions.getJSONObject(i);
            String employee = decision.optString("N_EMPLOYEE_ID");
            Regularisation found = null;
            for (Regularisation r : team(userId).contains(employee) ? of(employee) : List.<Regularisation>of()) {
                if (r.id.equals(decision.optString("N_ID")) && r.status.equals("S")) {
                    found = r;
                }
            }
            if (found == null || !decision.optString("S_APPROVAL_STATUS").matches("[AR]")) {
                message = "The request " + decision.optString("N_ID") + " does not wait for your approval";
                continue;
            }
            found.status = decision.getString("S_APPROVAL_STATUS");
            found.approverRemark = decision.optString("S_APPROVAL_REMARKS");
        }
        return reply.put("ActionStatus", new JSONArray().put(new JSONObject().put("ResultMessage", message)));
    }

    /** The reasons an approver picks from (Endpoint, 7: the approver's list request, answered first). */
    static Object correctionReasons(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("Status") || !request.has("Employee_Code") || request.has("billable")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        JSONArray reasons = new JSONArray();
        for (String reason : CORRECTION_REASONS) {
            reasons.put(new JSONObject().put("VALUEFIELD", reason));
        }
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", reasons));
    }

    /** The team's manual corrections of the tab's status (P: waiting, S when stored). */
    static synchronized Object correctionList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("From_Date")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (String member : team(userId)) {
            for (Correction c : corrections.getOrDefault(member, List.of())) {
                String status = approverStatus(c.status);
                if (status.equals(request.optString("status"))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", c.id, member, status, "1", c.approverReason))
                            .put("D_DATE", c.date).put("EMPLOYEE", member + " " + StartServices.user(member)[1])
                            .put("ACTIVITY", c.activity + " " + c.fromTime + " - " + c.toTime).put("VC_REASON", c.reason)
                            .put("C_APPROVAL_STATUS", status).put("VC_APPROVER_REMARKS", c.approverRemarks)
                            .put("VC_APPROVER_Reason", c.approverRemarks));
                }
            }
        }
        JSONArray grid = new JSONArray();
        String[][] columns = {{"D_DATE", "Date"}, {"EMPLOYEE", "Employee"}, {"ACTIVITY", "Activity"}, {"VC_REASON", "Reason"}, {"VC_APPROVER_Reason", "Approver Reason"}};
        for (int i = 0; i < columns.length; i++) {
            grid.put(new JSONObject().put("ShortCode", columns[i][0]).put("Description", columns[i][1]).put("DisplayOrder", String.valueOf(i + 1)));
        }
        return reply.put("RequestDetails", new JSONObject()
                .put("ApproverDashBoardDeatils", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Correction")
                                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|EMPLOYEE|ACTIVITY|VC_REASON|VC_APPROVER_REMARKS"))))
                .put("GridDisplyOrder", new JSONObject().put("Table", grid)));
    }

    /** The approver's tab counts of the team's manual corrections (DashboardCount, 7): approved, rejected, waiting. */
    static synchronized Object correctionCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        Map<String, Integer> counts = new HashMap<>();
        for (String member : team(userId)) {
            for (Correction c : corrections.getOrDefault(member, List.of())) {
                counts.merge(approverStatus(c.status), 1, Integer::sum);
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("N_APPROVED", String.valueOf(counts.getOrDefault("A", 0)))
                        .put("N_REJECTED", String.valueOf(counts.getOrDefault("R", 0)))
                        .put("N_PENDING", String.valueOf(counts.getOrDefault("P", 0)))))));
    }

    /** The approver's decisions (A or R, with a reason) on the team's waiting manual corrections. */
    static synchronized Object correctionDecide(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TB_ATT_CORREC_APPROVAL")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray decisions = request.getJSONArray("TB_ATT_CORREC_APPROVAL");
        String result = "";
        for (int i = 0; i < decisions.length(); i++) {
            JSONObject decision = decisions.getJSONObject(i);
            String employee = decision.optString("N_EMPLOYEE_ID");
            Correction found = null;
            for (Correction c : team(userId).contains(employee) ? corrections.getOrDefault(employee, List.of()) : List.<Correction>of()) {
                if (c.id.equals(decision.optString("N_ID")) && c.status.equals("S")) {
                    found = c;
                }
            }
            if (found == null || !decision.optString("C_APPROVAL_STATUS").matches("[AR]")) {
                result = "The correction " + decision.optString("N_ID") + " does not wait for your approval";
            } else if (decision.optString("VC_APPROVAL_REASON").isEmpty()) {
                result = "Please give a reason";
            } else {
                found.status = decision.getString("C_APPROVAL_STATUS");
                found.approverReason = decision.getString("VC_APPROVAL_REASON");
                found.approverRemarks = decision.optString("VC_APPROVAL_REMARKS");
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result).put("msg", result))));
    }

    private static List<ExtendedHours> extendedOf(String userId) {
        return extendedHours.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    /** Whether the user may raise extended hours: an empty OT_ELIGBLE, else the reason why not. */
    static Object extendedEligibility(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("OT_ELIGBLE", extendedHoursUsers.contains(userId) ? "" : "You are not eligible for extended hours"))));
    }

    /** The extended-hours tabs' counts: decided, waiting for approval, saved. */
    static synchronized Object extendedCounts(JSONObject request, JSONObject token) throws Exception {
        if (!"1".equals(request.optString("subModuleId")) || !"".equals(request.optString("status", "-")) || request.has("role")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[4];
        for (ExtendedHours e : extendedOf(userId)) {
            counts[tab(e.status)]++;
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                .put("N_FINALSUBMIT", String.valueOf(counts[2]))
                .put("ND_ELIGBLE", ndUsers.contains(userId) ? "" : "You are not eligible for night differential"))));
    }

    /** A tab's extended-hours requests (status A,R: decided; S waiting; P saved). */
    static synchronized Object extendedList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        String status = request.optString("status");
        for (ExtendedHours e : "2".equals(request.optString("subModuleId")) ? List.<ExtendedHours>of() : extendedOf(userId)) {
            if (status.contains(e.status)) {
                rows.put(new JSONObject().put("N_REGREQ_ID", e.id + "|" + e.status).put("D_DATE", e.date)
                        .put("SHIFT", text(SHIFTS, e.shift)).put("HOURS", e.fromTime + " - " + e.toTime).put("Reason", e.remarks)
                        .put("VC_STATUS", text(STATUSES, e.status)));
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"SHIFT", "Shift"}, {"HOURS", "Hours"}, {"Reason", "Remarks"}, {"VC_STATUS", "Status"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|SHIFT|HOURS|Reason|VC_STATUS")));
        // the list's status colours go by its tab's statuses (the decided tab's are A,R)
        return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")).put("ColourCode", colours("4", new String[]{"A,R", "#43A047"})));
    }

    /** The statuses' colours as a list's ColourCode table (a status's popup of that module), with those given (status, colour) first. */
    private static JSONObject colours(String popupModuleId, String[]... more) throws Exception {
        List<String[]> all = new ArrayList<>(List.of(more));
        all.addAll(List.of(STATUS_COLOURS));
        JSONArray colours = new JSONArray();
        for (String[] colour : all) {
            colours.put(new JSONObject().put("Header", "Status").put("Staus", colour[0]).put("ColourCode", colour[1]).put("PopupModuleId", popupModuleId));
        }
        return new JSONObject().put("Table", colours);
    }

    /** The form: the date format and the shifts (submodule 1), or the day's shift and hours worked past it (4). */
    static synchronized Object extendedForm(JSONObject request, JSONObject token) throws Exception {
        String submodule = request.optString("subModuleId");
        if (!("1".equals(submodule) && request.has("role") || "4".equals(submodule) && request.has("D_Date"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        if (submodule.equals("1")) {
            JSONArray shifts = new JSONArray();
            for (String[] shift : SHIFTS) {
                shifts.put(new JSONObject().put("TEXTFIELD", shift[1]).put("VALUEFIELD", shift[0]));
            }
            return reply.put("RequestDetails", new JSONObject()
                    .put("DateFormate", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                    .put("DropdownDetails", new JSONObject().put("Table", shifts)));
        }
        String[] punch = AttendanceCorrectionServices.punches(userId, request.getString("D_Date"));
        int past = punch[1].isEmpty() ? 0 : Math.max(0, minutes(punch[1]) - minutes("18:00"));
        return reply.put("RequestDetails", new JSONObject().put("TBLDisplayOrder", new JSONArray())
                .put("Table", new JSONArray().put(new JSONObject().put("VC_DESCRIPTION", SHIFTS[0][1])
                        .put("N_CLAMIED_OT_MINS", String.valueOf(past)))));
    }

    private static int minutes(String time) {
        String[] t = time.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    /** Saves (no submitFlag) or submits (submitFlag 1) an extended-hours request of a day without one. */
    static synchronized Object extendedSave(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("updatedby") || !request.has("requestId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = request.optString("AttDate");
        String result = "";
        ExtendedHours found = null;
        for (ExtendedHours e : extendedOf(userId)) {
            if (e.date.equals(date) && !"RC".contains(e.status)) {
                found = e;
            }
        }
        if (date.isEmpty()) {
            result = "Please select the attendance date";
        } else if (found != null && !(found.id.equals(request.getString("requestId")) && found.status.equals("P"))) {
            result = "Extended hours of " + date + " are already " + text(STATUSES, found.status);
        } else {
            if (found == null) {
                found = new ExtendedHours();
                found.id = String.valueOf(++lastId);
                found.userId = userId;
                found.date = date;
                extendedOf(userId).add(found);
            }
            found.shift = request.optString("processCode");
            found.fromDate = request.optString("fromDate");
            found.toDate = request.optString("toDate");
            found.fromTime = request.optString("fromTime");
            found.toTime = request.optString("toTime");
            found.lunchBreak = request.optString("LunchBreak");
            found.remarks = request.optString("remarks");
            found.hours = request.optString("clamiedhrs");
            found.status = "1".equals(request.optString("submitFlag")) ? "S" : "P";
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /** Submits the user's saved extended-hours requests picked in the list (ExtendedHours, 10: requestId, ids comma-separated). */
    static synchronized Object extendedSubmitSaved(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        List<String> ids = List.of(request.optString("requestId").split(","));
        int count = 0;
        for (ExtendedHours e : extendedOf(userId)) {
            if (ids.contains(e.id) && e.status.equals("P")) {
                e.status = "S";
                count++;
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                .put("affectedCount", String.valueOf(count)).put("msg_error", count == ids.size() ? "" : "Only saved requests can be submitted"))));
    }

    /**
     * A row's actions in the extended-hours list (ExtendedHours, requestId): the cancel of a waiting request (8,
     * answered as Delete's result, which its reader takes), the delete of a saved or waiting one (9, answered as
     * ValidationInfo's affectedCount, which its reader takes) and the request's details (4).
     */
    static synchronized Object extendedRowAction(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        ExtendedHours found = null;
        for (ExtendedHours e : extendedOf(userId)) {
            found = e.id.equals(request.optString("requestId")) ? e : found;
        }
        if ("8".equals(request.optString("moduleId"))) {
            boolean waiting = found != null && found.status.equals("S");
            if (waiting) {
                found.status = "C";
            }
            return reply.put("RequestDetails", new JSONObject().put("Delete", new JSONArray().put(new JSONObject().put("result", waiting ? "1" : "0"))));
        }
        if ("9".equals(request.optString("moduleId"))) {
            boolean saved = found != null && "PS".contains(found.status);
            if (saved) {
                extendedOf(userId).remove(found);
            }
            return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                    .put("affectedCount", saved ? "1" : "0"))));
        }
        JSONArray rows = new JSONArray();
        if (found != null) {
            rows.put(new JSONObject().put("Date", found.date).put("Shift", text(SHIFTS, found.shift)).put("Hours", found.fromTime + " - " + found.toTime)
                    .put("Remarks", found.remarks).put("Status", text(STATUSES, found.status)).put("Approver Remarks", found.approverRemarks));
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                .put("TableName", "Table").put("DisplaySequence", "Date|Shift|Hours|Remarks|Status|Approver Remarks"))));
    }

    /** The shifts the extended-hours and overtime forms' choosers list (EndpointSuffix, 2 and Api, 2, submodule 3). */
    static Object extendedShifts(JSONObject request, JSONObject token) throws Exception {
        if (!"3".equals(request.optString("subModuleId"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("TEXTFIELD", shift[1]).put("VALUEFIELD", shift[0]));
        }
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", shifts));
    }

    /**
     * The approver's tab counts of the team's extended hours (Request, 2, submodule 0): waiting, approved billable,
     * approved non-billable (the tabs' pages, which read the last under N_REJECTED); a rejected one is in none.
     */
    static synchronized Object extendedApproverCounts(JSONObject request, JSONObject token) throws Exception {
        if (!"0".equals(request.optString("subModuleId")) || request.has("role")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[4];
        for (String member : team(userId)) {
            for (ExtendedHours e : extendedOf(member)) {
                counts[e.status.equals("A") && !"Y".equals(e.billable) ? 3 : e.status.equals("R") ? 0 : "SAR".indexOf(e.status) + 1]++;
            }
        }
        return reply.put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("N_PENDING", String.valueOf(counts[1])).put("N_APPROVED", String.valueOf(counts[2]))
                .put("N_REJECTED", String.valueOf(counts[3])))));
    }

    /** The approver lists' date format (Request, 1, submodule 0): the extended hours' (DateFormate) and the night differentials'. */
    static Object extendedApproverFormat(JSONObject request, JSONObject token) throws Exception {
        if (!"0".equals(request.optString("subModuleId")) || request.has("status") || request.has("role") || request.has("D_Date")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        JSONArray format = new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT));
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("DateFormate", new JSONObject()
                .put("Table", format)).put("Table", format));
    }

    /**
     * The team's extended hours of a tab (Request, 7, submodule 0: Status P waits, A approved with billable
     * Y or N; of the employees of Employee_Code, comma-separated, when given), and whether a waiting
     * request's day may be billed (submodule 2: the question to ask).
     */
    static synchronized Object extendedApproverList(JSONObject request, JSONObject token) throws Exception {
        boolean list = "0".equals(request.optString("subModuleId")) && request.has("billable");
        if (!list && !("2".equals(request.optString("subModuleId")) && request.has("requestId"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        List<String> codes = List.of(request.optString("Employee_Code").split(","));
        for (String member : team(userId)) {
            for (ExtendedHours e : extendedOf(member)) {
                String status = approverStatus(e.status);
                if (!list && e.id.equals(request.optString("requestId")) && status.equals("P")) {
                    int worked = minutes(e.toTime) - minutes(e.fromTime);
                    return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                            .put("RESULT", "Bill " + (worked + 1440) % 1440 / 60 + " h " + (worked + 1440) % 60 + " min of " + e.date + "?"))));
                }
                boolean billed = "Y".equals(e.billable);
                if (list && status.equals(request.optString("Status")) && (codes.contains("") || codes.contains(member))
                        && (status.equals("P") || billed == "Y".equals(request.optString("billable")))
                        && ("1".equals(request.optString("pageNo", "1")))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", e.id, e.date, status, member)).put("D_DATE", e.date)
                            .put("EMPLOYEE", member + " " + StartServices.user(member)[1]).put("HOURS", e.fromTime + " - " + e.toTime)
                            .put("Reason", e.remarks).put("C_IS_BILLABLE", e.billable).put("T_BILLABLE_TIME", e.billableTime)
                            .put("VC_CLIENT_NAME", e.client).put("VC_CONTACT_PERSON", e.contact).put("VC_APPROVER_REMARKS", e.approverRemarks));
                }
            }
        }
        if (!list) {
            return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
        }
        JSONObject details = list(rows, new String[][]{{"D_DATE", "Date"}, {"EMPLOYEE", "Employee"}, {"HOURS", "Hours"},
                {"Reason", "Remarks"}, {"C_IS_BILLABLE", "Billable"}, {"VC_Client_Details", "Client Details"}, {"VC_APPROVER_REMARKS", "Approver Remarks"}});
        details.getJSONObject("Details").put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|EMPLOYEE|HOURS|Reason|C_IS_BILLABLE|VC_APPROVER_REMARKS")));
        return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details.getJSONObject("Details"))
                .put("GridDisplyOrder", details.getJSONObject("GridDisplayOrder")));
    }

    /** The approver's decisions (A or R, billable or not, with remarks) on the team's waiting extended hours (ExtendedHours, 7). */
    static synchronized Object extendedDecide(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TB_ATT_EH_APPROVAL")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray decisions = request.getJSONArray("TB_ATT_EH_APPROVAL");
        String result = "";
        for (int i = 0; i < decisions.length(); i++) {
            JSONObject decision = decisions.getJSONObject(i);
            String[] id = decision.optString("N_REGREQ_ID").split("\\|");
            ExtendedHours found = null;
            for (ExtendedHours e : id.length > 3 && team(userId).contains(id[3]) ? extendedOf(id[3]) : List.<ExtendedHours>of()) {
                found = e.id.equals(id[0]) && e.status.equals("S") ? e : found;
            }
            if (found == null || !decision.optString("S_APPROVAL_STATUS").matches("[AR]")) {
                result = "The request " + id[0] + " does not wait for your approval";
            } else {
                found.status = decision.getString("S_APPROVAL_STATUS");
                found.approverRemarks = decision.optString("S_APPROVAL_REMARKS");
                found.billable = decision.optString("C_IS_BILLABLE");
                found.billableTime = decision.optString("T_BILLABLE_TIME");
                found.client = decision.optString("VC_CLIENT_NAME");
                found.contact = decision.optString("VC_CONTACT_PERSON");
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /** An unplanned overtime request of a day: the shift, the hours claimed (HH:MM), the remarks and its status (P, S, A, R). */
    public static final class Overtime {
        public String id, userId, date, shift, hours, remarks, status;
        public String billable = "", billableMins = "", client = "", contact = "", approverRemarks = "";
    }

    /** Each user's unplanned overtime requests, and the users who may raise them. */
    public static final Map<String, List<Overtime>> overtimes = new HashMap<>();
    public static final java.util.Set<String> overtimeUsers = new java.util.HashSet<>(List.of("E100"));

    private static List<Overtime> overtimeOf(String userId) {
        return overtimes.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    /** Whether the user may claim overtime (OvertimeDetails, 1, submodule 0: OT_ELIGBLE) and the tabs' counts (1). */
    static synchronized Object overtimeStatus(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[3];
        for (Overtime o : overtimeOf(userId)) {
            counts["AR".contains(o.status) ? 0 : o.status.equals("S") ? 1 : 2]++;
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("OT_ELIGBLE", overtimeUsers.contains(userId) ? "" : "You are not eligible for overtime")
                .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                .put("N_FINALSUBMIT", String.valueOf(counts[2])))));
    }

    /** A tab's overtime requests (Overtime, 1, submodule 0 with its statuses). */
    static synchronized Object overtimeList(JSONObject request, JSONObject token) throws Exception {
        if (!"0".equals(request.optString("subModuleId")) || !request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (Overtime o : overtimeOf(userId)) {
            if (request.getString("status").contains(o.status) && "1".equals(request.optString("pageNo", "1"))) {
                rows.put(new JSONObject().put("N_REGREQ_ID", o.id + "|" + o.status).put("D_DATE", o.date)
                        .put("HOURS", o.hours).put("Reason", o.remarks).put("S_STATUS", text(STATUSES, o.status)));
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"HOURS", "Hours"}, {"Reason", "Remarks"}, {"S_STATUS", "Status"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|HOURS|Reason|S_STATUS")));
        return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")));
    }

    /**
     * The overtime form (Submit, 1): its date format and shifts (submodule 1), the attachment types (2), the
     * day's shift and the minutes worked past it from the clock-in punches (4), and the check before a save
     * or submit (5: the day must have hours past the shift, and no other open request).
     */
    static synchronized Object overtimeForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONObject details = new JSONObject();
        String date = request.optString("D_Date");
        String[] punch = AttendanceCorrectionServices.punches(userId, date);
        int past = punch[1].isEmpty() ? 0 : Math.max(0, minutes(punch[1]) - minutes("18:00"));
        switch (request.optString("subModuleId")) {
            case "1": {
                JSONArray shifts = new JSONArray();
                for (String[] shift : SHIFTS) {
                    shifts.put(new JSONObject().put("TEXTFIELD", shift[1]).put("VALUEFIELD", shift[0]));
                }
                details.put("DateFormate", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                        .put("DropdownDetails", new JSONObject().put("Table", shifts));
                break;
            }
            case "2":
                details.put("Table", new JSONArray().put(new JSONObject().put("FILETYPES", "pdf,jpg,png")));
                break;
            case "4":
                details.put("TBLDisplayOrder", new JSONArray())
                        .put("Table2", new JSONArray().put(new JSONObject().put("N_OT_MINS", String.valueOf(past))))
                        .put("Table", new JSONArray().put(new JSONObject().put("VC_SHIFT_CODE", SHIFTS[0][1]).put("N_CLAMIED_OT_MINS", "0")));
                break;
            case "5": {
                String result = past == 0 ? "No hours were worked past the shift on " + date : "";
                for (Overtime o : overtimeOf(userId)) {
                    if (o.date.equals(date) && !"R".equals(o.status) && !o.id.equals(request.optString("requestId"))) {
                        result = "Overtime of " + date + " is already " + text(STATUSES, o.status);
                    }
                }
                details.put("ValidationInfo", new JSONArray().put(new JSONObject().put("result", result)));
                break;
            }
            default:
                return null;
        }
        return reply.put("RequestDetails", details);
    }

    /** Saves (no submitFlag) or submits (submitFlag 1) the overtime of a day (Submit, 3). */
    static synchronized Object overtimeSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = request.optString("AttDate");
        Overtime found = null;
        for (Overtime o : overtimeOf(userId)) {
            found = o.date.equals(date) && !"R".equals(o.status) ? o : found;
        }
        String result = "";
        if (found != null && !(found.id.equals(request.optString("requestId")) && "P".equals(found.status))) {
            result = "Overtime of " + date + " is already " + text(STATUSES, found.status);
        } else {
            if (found == null) {
                found = new Overtime();
                found.id = String.valueOf(++lastId);
                found.userId = userId;
                found.date = date;
                overtimeOf(userId).add(found);
            }
            found.shift = request.optString("processCode");
            found.hours = request.optString("clamiedhrs");
            found.remarks = request.optString("remarks");
            found.status = "1".equals(request.optString("submitFlag")) ? "S" : "P";
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /** The overtime approver's date format (Endpoint, 2, submodule 0: the dashboard's and the pending tab's). */
    static Object otApproverFormat(JSONObject request, JSONObject token) throws Exception {
        if (!"0".equals(request.optString("subModuleId")) || request.has("Req_ID") || request.has("status") || request.length() > 6) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("DateFormat", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT)))));
    }

    /**
     * The team's unplanned overtime for its approver (Endpoint, 7 with billable): the counts (no submodule), a
     * tab's list (1: Status P waits, A approved, R rejected), whether a waiting day may be billed (2), the hours
     * consumed (3) and the decisions (4: TB_ATT_OT_APPROVAL, A or R, billable Y or N with its minutes and client).
     */
    static synchronized Object otApprover(JSONObject request, JSONObject token) throws Exception {
        String sub = request.optString("subModuleId");
        if (!request.has("billable") && !(List.of("2", "3", "4").contains(sub) && request.has("userCode"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        int[] counts = new int[3];
        String result = "";
        for (String member : team(userId)) {
            for (Overtime o : overtimeOf(member)) {
                String status = approverStatus(o.status);
                if (!"PAR".contains(status) || "".equals(status)) {
                    continue;
                }
                counts["PAR".indexOf(status)]++;
                if ("2".equals(sub) && o.id.equals(request.optString("requestId"))) {
                    return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                            .put("RESULT", "Bill " + o.hours + " h of " + o.date + "?"))));
                }
                if ("1".equals(sub) && status.equals(request.optString("Status")) && "1".equals(request.optString("pageNo", "1"))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", o.id, o.id, userId, o.date))
                            .put("D_DATE", o.date).put("EMPLOYEE", member + " " + StartServices.user(member)[1]).put("HOURS", o.hours)
                            .put("Reason", o.remarks).put("C_IS_BILLABLE", o.billable).put("N_BILLABLE_MINS", o.billableMins)
                            .put("VC_CLIENT_NAME", o.client).put("VC_CONTACT_PERSON", o.contact));
                }
                if ("4".equals(sub)) {
                    JSONArray decisions = request.getJSONArray("TB_ATT_OT_APPROVAL");
                    for (int i = 0; i < decisions.length(); i++) {
                        JSONObject d = decisions.getJSONObject(i);
                        String[] id = d.optString("N_REGREQ_ID").split("\\|");
                        if (id.length > 1 && id[1].equals(o.id) && status.equals("P") && d.optString("S_APPROVAL_STATUS").matches("[AR]")) {
                            o.status = d.getString("S_APPROVAL_STATUS");
                            o.approverRemarks = d.optString("S_APPROVAL_REMARKS");
                            o.billable = d.optString("C_IS_BILLABLE");
                            o.billableMins = d.optString("N_BILLABLE_MINS");
                            o.client = d.optString("VC_CLIENT_NAME");
                            o.contact = d.optString("VC_CONTACT_PERSON");
                        }
                    }
                }
            }
        }
        switch (sub) {
            case "1": {
                JSONObject list = list(rows, new String[][]{{"EMPLOYEE", "Employee"}, {"D_DATE", "Date"}, {"HOURS", "Hours"},
                        {"Reason", "Remarks"}, {"C_IS_BILLABLE", "Billable"}, {"VC_Client_Details", "Client Details"}});
                JSONObject details = list.getJSONObject("Details");
                details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                        .put("DisplaySequence", "N_REGREQ_ID|EMPLOYEE|D_DATE|HOURS|Reason")));
                return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details)
                        .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")));
            }
            case "2":
                return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()));
            case "3":
                return reply.put("RequestDetails", new JSONObject());
            case "4":
                return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject().put("MSG", result))));
            default:
                return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("N_PENDING", String.valueOf(counts[0])).put("N_APPROVED", String.valueOf(counts[1]))
                                .put("N_REJECTED", String.valueOf(counts[2]))))));
        }
    }

    /** A planned overtime request of a day under a plan: in and out times, the work type, OT eligibility, the remarks and its status. */
    public static final class PlannedOt extends Decided {
        public String userId, plan, date, inTime, outTime, workType, eligible, remarks;
    }

    /** Each user's planned overtime requests (PlannedOt) and planned overtime and stretch requests, and the overtime plans each may claim under: id, text. */
    public static final Map<String, List<PlannedOt>> plannedOts = new HashMap<>();
    public static final Map<String, List<PlannedOt>> stretches = new HashMap<>();
    public static final Map<String, String[][]> otPlans = new HashMap<>(Map.of("E100", new String[][]{{"7", "Quarter close"}}));

    /** The planned overtime and stretch requests: as PlannedOt's, under PlannedOvertimeList, PlannedOvertimeRequest and Endpoint. */
    static Object stretch(JSONObject request, JSONObject token) throws Exception {
        return planned(request, token, stretches);
    }

    static Object stretchList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("subModuleId")) {
            return null; // the future-date overtime form's load (PunchServices)
        }
        return request.has("noRecord") ? plannedList(request, token, stretches) : planned(request, token, stretches);
    }

    /**
     * Whether the user may plan overtime (PlannedOt, 1, submodule 1: OT_ELIGBLE, a user without plans may not),
     * the tabs' counts (1, 2) and the save or submit (3: submitFlag 1 submits, 0 saves).
     */
    static Object plannedOt(JSONObject request, JSONObject token) throws Exception {
        return planned(request, token, plannedOts);
    }

    private static synchronized Object planned(JSONObject request, JSONObject token, Map<String, List<PlannedOt>> store) throws Exception {
        if ("3".equals(request.optString("moduleId")) && !request.has("Plan_ID")) {
            return null; // the future-date overtime screens post to PlannedOt 3 and PlannedOvertimeRequest 3 too (PunchServices)
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        if ("3".equals(request.optString("moduleId"))) {
            String plan = null;
            for (String[] p : otPlans.getOrDefault(userId, new String[0][])) {
                plan = p[0].equals(request.optString("Plan_ID")) ? p[0] : plan;
            }
            PlannedOt found = null;
            for (PlannedOt o : store.computeIfAbsent(userId, u -> new ArrayList<>())) {
                found = o.date.equals(request.optString("D_Date")) && !"R".equals(o.status) ? o : found;
            }
            String result = "";
            if (plan == null) {
                result = "Please select the plan";
            } else if (found != null && !(found.id.equals(request.optString("Req_ID")) && "P".equals(found.status))) {
                result = "Overtime of " + found.date + " is already " + text(STATUSES, found.status);
            } else {
                if (found == null) {
                    found = new PlannedOt();
                    found.id = String.valueOf(++lastId);
                    found.userId = userId;
                    store.computeIfAbsent(userId, u -> new ArrayList<>()).add(found);
                }
                found.plan = plan;
                found.date = request.optString("D_Date");
                found.inTime = request.optString("T_IN_TIME");
                found.outTime = request.optString("T_OUT_TIME");
                found.workType = request.optString("WorkType");
                found.eligible = request.optString("OT_ELIGBLE");
                found.remarks = request.optString("remarks");
                found.status = "1".equals(request.optString("submitFlag")) ? "S" : "P";
            }
            return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                    .put(new JSONObject().put("result", result))));
        }
        int[] counts = new int[3];
        for (PlannedOt o : store.computeIfAbsent(userId, u -> new ArrayList<>())) {
            counts["AR".contains(o.status) ? 0 : o.status.equals("S") ? 1 : 2]++;
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("OT_ELIGBLE", otPlans.containsKey(userId) ? "" : "You have no overtime plan")
                .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                .put("N_FINALSUBMIT", String.valueOf(counts[2])))));
    }

    /** A tab's planned overtime requests (Api, 1, submodule 0 with its statuses; 2, a next page: its rows, none past the last; 3 with Status, the saved ones that the form edits). */
    static Object plannedOtList(JSONObject request, JSONObject token) throws Exception {
        return request.length() == 6 ? plannedList(request, token, plannedOts) : null;
    }

    private static synchronized Object plannedList(JSONObject request, JSONObject token, Map<String, List<PlannedOt>> store) throws Exception {
        String status = request.optString(request.has("Status") ? "Status" : "status");
        if (!List.of("0", "2", "3").contains(request.optString("subModuleId")) || !List.of("A,R", "S", "P").contains(status)) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        int skip = (request.optInt("pageNo", 1) - 1) * request.optInt("noRecord", 10);
        for (PlannedOt o : store.computeIfAbsent(userId, u -> new ArrayList<>())) {
            if (status.contains(o.status) && skip-- <= 0 && rows.length() < request.optInt("noRecord", 10)) {
                rows.put(new JSONObject().put("N_REGREQ_ID", o.id + "|" + o.status + "|" + o.remarks + "|" + o.plan)
                        .put("D_DATE", o.date).put("T_IN_TIME", o.inTime).put("T_OUT_TIME", o.outTime)
                        .put("VC_STATUS", text(STATUSES, o.status)).put("VC_PLAN_NAME", text(otPlans.getOrDefault(userId, new String[0][]), o.plan)));
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"T_IN_TIME", "In Time"}, {"T_OUT_TIME", "Out Time"}, {"VC_STATUS", "Status"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|T_IN_TIME|T_OUT_TIME|VC_STATUS")));
        if (!"0".equals(request.optString("subModuleId"))) {
            return reply.put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", details.getJSONArray("TBLDisplayOrder")));
        }
        // the status colours (the decided tab's are A,R), whose status opens the request's details (Api 6, PlannedOvertimeRequest 4)
        return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder"))
                .put("ColourCode", colours(store == plannedOts ? "6" : "4", new String[]{"A,R", "#43A047"})));
    }

    /** A planned overtime and stretch request's details (PlannedOvertimeRequest, 4, of requestId): its day, hours, status and the approver's remarks. */
    static synchronized Object stretchDetails(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (PlannedOt o : stretches.getOrDefault(userId, List.of())) {
            if (o.id.equals(request.optString("requestId"))) {
                rows.put(new JSONObject().put("Date", o.date).put("Hours", o.inTime + " - " + o.outTime).put("Remarks", o.remarks)
                        .put("Status", text(STATUSES, o.status)).put("Approver Remarks", o.approverRemarks));
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                .put("TableName", "Table").put("DisplaySequence", "Date|Hours|Remarks|Status|Approver Remarks"))));
    }

    /**
     * A planned overtime tab's row actions on the user's requests of Req_ID (Api): the submit of the checked saved
     * ones (4, their ids comma-separated), the delete of a saved one (5), a request's status and the approver's
     * remarks (6).
     */
    static Object plannedOtAction(JSONObject request, JSONObject token) throws Exception {
        return request.has("Plan_ID") ? null : rowAction(token, plannedOts, request.optString("Req_ID"),
                Map.of("4", "submit", "5", "delete", "6", "status").get(request.optString("moduleId")));
    }

    /**
     * A planned overtime and stretch tab's row actions on the user's requests of requestId (PlannedOvertimeRequest):
     * the delete of a saved one (9), the submit of the checked saved ones (10, their ids comma-separated); the screen
     * offers no cancel (8).
     */
    static Object stretchAction(JSONObject request, JSONObject token) throws Exception {
        return rowAction(token, stretches, request.optString("requestId"),
                Map.of("9", "delete", "10", "submit").get(request.optString("moduleId")));
    }

    private static synchronized Object rowAction(JSONObject token, Map<String, List<PlannedOt>> store, String ids, String action) throws Exception {
        String userId = HomeServices.user(token);
        List<PlannedOt> mine = new ArrayList<>();
        for (PlannedOt o : store.getOrDefault(userId, List.of())) {
            if (List.of(ids.split(",")).contains(o.id)) {
                mine.add(o);
            }
        }
        if (mine.isEmpty()) {
            return null;
        }
        JSONObject details = new JSONObject();
        PlannedOt first = mine.get(0);
        switch (action) {
            case "submit": {
                int affected = 0;
                for (PlannedOt o : mine) {
                    if (o.status.equals("P")) {
                        o.status = "S";
                        affected++;
                    }
                }
                details.put("ValidationInfo", new JSONArray().put(new JSONObject()
                        .put("msg", affected == 0 ? "No saved request to submit" : "").put("affectedCount", String.valueOf(affected))));
                break;
            }
            case "delete":
                if (first.status.equals("P")) {
                    store.get(userId).remove(first);
                }
                details.put("Delete", new JSONArray().put(new JSONObject().put("result", first.status.equals("P") ? "" : "0")));
                break;
            default:
                details.put("Table", new JSONArray().put(new JSONObject().put("Date", first.date).put("Status", text(STATUSES, first.status))
                                .put("Approver Remarks", first.approverRemarks)))
                        .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Status")
                                .put("DisplaySequence", "Date|Status|Approver Remarks")));
        }
        return HomeServices.reply(userId, true).put("RequestDetails", details);
    }

    /**
     * The planned overtime form (Api, 2): its date format and the saved request's rows (submodule 0 with Plan_ID),
     * the shift of the picked day (1 with D_Date); the plans to pick (PlannedOtDropdown, 2, submodule 3).
     */
    static synchronized Object plannedOtForm(JSONObject request, JSONObject token) throws Exception {
        boolean plans = "3".equals(request.optString("subModuleId"));
        if (!plans && !request.has("Req_ID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONObject details = new JSONObject();
        if (plans) {
            JSONArray rows = new JSONArray();
            for (String[] p : otPlans.getOrDefault(userId, new String[0][])) {
                rows.put(new JSONObject().put("VALUEFIELD", p[0]).put("TEXTFIELD", p[1]));
            }
            details.put("Table", rows);
        } else if (request.has("D_Date")) {
            details.put("Table", new JSONArray().put(new JSONObject().put("VC_DESCRIPTION", SHIFTS[0][1])));
        } else {
            JSONArray rows = new JSONArray();
            for (String[] p : otPlans.getOrDefault(userId, new String[0][])) {
                rows.put(new JSONObject().put("VALUEFIELD", p[0]).put("TEXTFIELD", p[1]));
            }
            details.put("Dateformate", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                    .put("ControlConfigAndProjectCode", new JSONObject().put("Table1", rows));
        }
        return reply.put("RequestDetails", details);
    }

    /**
     * The planned overtime approver, over the store's requests of the approver's team: whether the user approves any
     * (PlannedOtApprover, 7: Column1 empty, else why not), the tabs' counts (RequestDetails, 7, submodule 0), one page
     * of a tab's requests (7, 1 with a Status: P waits for approval) and the decisions on one or several (Endpoint, 8,
     * with TB_ATT_PLANNED_OT_APPROVAL: A approves, R rejects, with the approver's remarks). The planned overtime and
     * stretch approver's requests alike: Endpoint 6 (whether), Api 6 (counts), PlannedOvertimeApproval 7 (a page with
     * status and employeeCodes; the decisions, submodules 2 and 3).
     */
    private static synchronized Object plannedApprover(JSONObject request, JSONObject token, Map<String, List<PlannedOt>> store) throws Exception {
        boolean decide = request.has("TB_ATT_PLANNED_OT_APPROVAL");
        String status = request.optString("Status", request.optString("status"));
        String codes = request.optString("Employee_Code", request.optString("employeeCodes"));
        if (!decide && !request.has("submoduleId") && !((request.has("Employee_Code") || request.has("employeeCodes")) && !status.isEmpty())) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        List<String> team = team(userId);
        if (request.has("submoduleId")) {
            return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                    .put("Column1", team.isEmpty() ? "You approve no one's planned overtime" : ""))));
        }
        if (decide) {
            String result = applyDecisions(request.getJSONArray("TB_ATT_PLANNED_OT_APPROVAL"), team, employee -> store.getOrDefault(employee, List.of()));
            return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject().put("result", result))));
        }
        int[] counts = new int[4];
        int first = (Integer.parseInt(request.optString("pageNo", "1")) - 1) * Integer.parseInt(request.optString("noRecord", "10"));
        int last = first + Integer.parseInt(request.optString("noRecord", "10"));
        int found = 0;
        JSONArray rows = new JSONArray();
        for (String member : team) {
            for (PlannedOt o : store.getOrDefault(member, List.of())) {
                if (!within(o.date, request.optString("fromDate"), request.optString("toDate")) || !codes.isEmpty() && !codes.contains(member)) {
                    continue;
                }
                counts["PAR".indexOf(approverStatus(o.status)) + 1]++;
                if (approverStatus(o.status).equals(status) && found++ >= first && found <= last) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", o.id, member, status, "1")).put("D_DATE", o.date)
                            .put("EMPLOYEE", member + " " + StartServices.user(member)[1]).put("T_IN_TIME", o.inTime)
                            .put("T_OUT_TIME", o.outTime).put("Reason", o.remarks).put("VC_APPROVER_REMARKS", o.approverRemarks));
                }
            }
        }
        if (!request.has("pageNo")) {
            return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray()
                    .put(new JSONObject().put("N_PENDING", String.valueOf(counts[1])).put("N_APPROVED", String.valueOf(counts[2]))
                            .put("N_REJECTED", String.valueOf(counts[3]))))));
        }
        // the row's remarks are found by the name's place in the display sequence: after the action card and the five columns before them
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"EMPLOYEE", "Employee"}, {"T_IN_TIME", "In Time"},
                {"T_OUT_TIME", "Out Time"}, {"Reason", "Remarks"}, {"VC_APPROVER_REMARKS", "Approver Remarks"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|EMPLOYEE|T_IN_TIME|T_OUT_TIME|Reason|Approver Remarks")));
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardDeatils", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")));
    }

    private static List<NightDifferential> ndOf(String userId) {
        return nightDifferentials.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    /** The night-differential tabs' counts (NdRequestService, 1, submodule 2): decided, waiting, saved. */
    static synchronized Object ndCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[4];
        for (NightDifferential n : ndOf(userId)) {
            counts[tab(n.status)]++;
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                .put("N_FINALSUBMIT", String.valueOf(counts[2])))));
    }

    /** A night-differential tab's requests (Request, 1, submodules 0 and 3 with a status). */
    static synchronized Object ndList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("status") || !"03".contains(request.optString("subModuleId", "-")) || request.has("role")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (NightDifferential n : "3".equals(request.optString("subModuleId")) ? List.<NightDifferential>of() : ndOf(userId)) {
            if (request.getString("status").contains(n.status)) {
                rows.put(new JSONObject().put("N_REGREQ_ID", n.id + "|" + n.status).put("D_DATE", n.date)
                        .put("PLAN", text(ND_PLANS, n.plan)).put("HOURS", n.fromTime + " - " + n.toTime).put("Reason", n.remarks)
                        .put("VC_STATUS", text(STATUSES, n.status)));
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"PLAN", "Plan"}, {"HOURS", "Hours"}, {"Reason", "Remarks"}, {"VC_STATUS", "Status"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|PLAN|HOURS|Reason|VC_STATUS")));
        return reply.put("RequestDetails", new JSONObject().put("DashboardDetails", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")).put("TBLDisplayOrder", details.getJSONArray("TBLDisplayOrder"))
                .put("Table", rows).put("ColourCode", colours("4")));
    }

    /** The night-differential form: the date format, the hours available and the plans to pick. */
    static Object ndForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray plans = new JSONArray();
        for (String[] plan : ND_PLANS) {
            plans.put(new JSONObject().put("TEXTFIELD", plan[1]).put("VALUEFIELD", plan[0]));
        }
        return reply.put("RequestDetails", new JSONObject()
                .put("Dateformate", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                .put("AvailableHours", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("N_OT_PLANNED_FOR_AVAILD", ""))))
                .put("PlanID", new JSONObject().put("Table", plans)));
    }

    /**
     * The approver dashboards' date format (RequestDetails, 1, submodule 5: the night differentials' and the planned
     * OT dashboards send the same request; submodule 0 with no other field: the planned OT tabs; Api, 1, 5 and
     * PlannedOvertimeApproval, 7, 5: the planned overtime and stretch dashboard and tabs).
     */
    static Object approverFormat(JSONObject request, JSONObject token) throws Exception {
        if (!"5".equals(request.optString("subModuleId")) && !("0".equals(request.optString("subModuleId")) && request.length() == 5)) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /** The approver's tab counts of the team's night differentials (RequestDetails, 6): waiting, approved, rejected. */
    static synchronized Object ndApproverCounts(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("Employee_Code")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[4];
        for (String member : team(userId)) {
            for (NightDifferential n : ndOf(member)) {
                counts["SAR".indexOf(n.status) + 1]++;
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("N_PENDING", String.valueOf(counts[1])).put("N_APPROVED", String.valueOf(counts[2]))
                        .put("N_REJECTED", String.valueOf(counts[3]))))));
    }

    /** The team's night differentials of a tab (Request, 7, submodule 0 with a requestType; P waits), one page. */
    static synchronized Object ndApproverList(JSONObject request, JSONObject token) throws Exception {
        if (!"0".equals(request.optString("subModuleId")) || !request.has("requestType")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (String member : "1".equals(request.optString("pageNo", "1")) ? team(userId) : List.<String>of()) {
            for (NightDifferential n : ndOf(member)) {
                String status = approverStatus(n.status);
                if (status.equals(request.optString("Status"))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", n.id, member, status, "1")).put("D_DATE", n.date)
                            .put("EMPLOYEE", member + " " + StartServices.user(member)[1]).put("HOURS", n.fromTime + " - " + n.toTime)
                            .put("VC_APPROVER_REMARKS", n.approverRemarks));
                }
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_DATE", "Date"}, {"EMPLOYEE", "Employee"}, {"HOURS", "Hours"},
                {"VC_APPROVER_REMARKS", "Approver Remarks"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|D_DATE|EMPLOYEE|HOURS|Approver Remarks")));
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardDeatils", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")));
    }

    /** The approver's decisions (A or R, with remarks) on the team's waiting night differentials (NdApproval, 7). */
    static synchronized Object ndDecide(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TB_ATT_ND_APPROVAL")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String result = applyDecisions(request.getJSONArray("TB_ATT_ND_APPROVAL"), team(userId), AttendanceRequestServices::ndOf);
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /** Saves or submits (submitflag 1) a night-differential request of a day without an open one. */
    static synchronized Object ndSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = request.optString("ATT_Date");
        NightDifferential found = null;
        for (NightDifferential n : ndOf(userId)) {
            if (n.date.equals(date) && !"RC".contains(n.status)) {
                found = n;
            }
        }
        String result = "";
        if (found != null && !(found.id.equals(request.optString("Req_ID")) && found.status.equals("P"))) {
            result = "A night differential of " + date + " is already " + text(STATUSES, found.status);
        } else {
            if (found == null) {
                found = new NightDifferential();
                found.id = String.valueOf(++lastId);
                found.userId = userId;
                found.date = date;
                ndOf(userId).add(found);
            }
            found.plan = request.optString("Process_Code");
            found.fromDate = request.optString("From_Date");
            found.toDate = request.optString("TO_DATE");
            found.fromTime = request.optString("FROM_TIME");
            found.toTime = request.optString("TO_TIME");
            found.remarks = request.optString("Remarks");
            found.status = "1".equals(request.optString("submitflag")) ? "S" : "P";
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /** Submits the user's saved night differentials picked in the list (Request, 4: Req_ID, ids comma-separated). */
    static synchronized Object ndSubmitSaved(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        List<String> ids = List.of(request.optString("Req_ID").split(","));
        int count = 0;
        for (NightDifferential n : ndOf(userId)) {
            if (ids.contains(n.id) && n.status.equals("P")) {
                n.status = "S";
                count++;
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                .put("affectedCount", String.valueOf(count)).put("msg", count == ids.size() ? "" : "Only saved requests can be submitted"))));
    }

    /**
     * A night-differential list row's action (Request): the delete of a saved one (5, Req_ID), the cancel of a
     * waiting one (8, requestId) or a request's details (8, Req_ID).
     */
    static synchronized Object ndRowAction(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        NightDifferential found = null;
        for (NightDifferential n : ndOf(userId)) {
            found = n.id.equals(request.optString("Req_ID", request.optString("requestId"))) ? n : found;
        }
        if ("5".equals(request.optString("moduleId"))) {
            boolean saved = found != null && found.status.equals("P");
            if (saved) {
                ndOf(userId).remove(found);
            }
            return reply.put("RequestDetails", new JSONObject().put("Delete", new JSONArray().put(new JSONObject().put("result", saved ? "1" : "0"))));
        }
        if (request.has("requestId")) {
            boolean waiting = found != null && found.status.equals("S");
            if (waiting) {
                found.status = "C";
            }
            return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray().put(new JSONObject()
                    .put("affectedCount", waiting ? "1" : "0"))));
        }
        JSONArray rows = new JSONArray();
        if (found != null) {
            rows.put(new JSONObject().put("Date", found.date).put("Plan", text(ND_PLANS, found.plan)).put("Hours", found.fromTime + " - " + found.toTime)
                    .put("Remarks", found.remarks).put("Status", text(STATUSES, found.status)).put("Approver Remarks", found.approverRemarks));
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                .put("TableName", "Table").put("DisplaySequence", "Date|Plan|Hours|Remarks|Status|Approver Remarks"))));
    }

    /** The plans the night-differential form's chooser lists (NdRequest, 2), or with a day (D_Date) the day's shift. */
    static Object ndPlans(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId != null && request.has("D_Date")) {
            return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("VC_SHIFT", SHIFTS[0][1]))));
        }
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject()
                .put("Table", ((JSONObject) ndForm(request, token)).getJSONObject("RequestDetails").getJSONObject("PlanID").getJSONArray("Table")));
    }

    private static List<OfficialDuty> obOf(String userId) {
        return officialDuties.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    /** Whether the user may raise official duty (submodule 1: OB_ELIGBLE) and the tabs' counts (2). */
    static synchronized Object obStatus(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[3];
        for (OfficialDuty o : obOf(userId)) {
            counts["AR".contains(o.status) ? 0 : o.status.equals("S") ? 1 : 2]++;
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                .put("OB_ELIGBLE", obUsers.contains(userId) ? "" : "You are not eligible for official duty")
                .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                .put("N_FINALSUBMIT", String.valueOf(counts[2])))));
    }

    /** An official-duty tab's requests of its Status (A,R decided; S waiting; P saved): all on the first page (submodule 0), none after (2). */
    static synchronized Object obList(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("pageNo")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (OfficialDuty o : "2".equals(request.optString("subModuleId")) ? List.<OfficialDuty>of() : obOf(userId)) {
            if (request.optString("Status").contains(o.status)) {
                rows.put(new JSONObject().put("N_REGREQ_ID", o.id + "|" + o.status).put("D_FROM_DATE", o.fromDate)
                        .put("D_TO_DATE", o.toDate).put("VC_REMARKS", o.remarks).put("VC_STATUS", text(STATUSES, o.status)));
            }
        }
        JSONObject list = list(rows, new String[][]{{"D_FROM_DATE", "From Date"}, {"D_TO_DATE", "To Date"}, {"VC_REMARKS", "Remarks"}, {"VC_STATUS", "Status"}});
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "N_REGREQ_ID"));
        return reply.put("RequestDetails", new JSONObject().put("DashBoardDeatils", new JSONObject().put("Table", rows).put("TBLDisplayOrder", order))
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")).put("TBLDisplayOrder", order).put("Table", rows));
    }

    /** The official-duty form: the stored request of that id, if any. */
    static synchronized Object obForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (OfficialDuty o : obOf(userId)) {
            if (o.id.equals(request.optString("requestId"))) {
                rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", o.id, o.status, o.remarks, o.type)).put("D_FROM_DATE", o.fromDate)
                        .put("D_TO_DATE", o.toDate).put("VC_REMARKS", o.remarks));
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** Saves or submits (Submit_Flag 1) an official-duty request whose period overlaps no open one. */
    static synchronized Object obSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String from = request.optString("fromDate");
        String to = request.optString("toDate");
        String result = "";
        OfficialDuty found = null;
        for (OfficialDuty o : obOf(userId)) {
            if (o.id.equals(request.optString("requestId")) && o.status.equals("P")) {
                found = o;
            } else if (!o.status.equals("R") && !(day(to).before(day(o.fromDate)) || day(from).after(day(o.toDate)))) {
                result = "Official duty from " + o.fromDate + " to " + o.toDate + " is already " + text(STATUSES, o.status);
            }
        }
        if (result.isEmpty()) {
            if (found == null) {
                found = new OfficialDuty();
                found.id = String.valueOf(++lastId);
                found.userId = userId;
                obOf(userId).add(found);
            }
            found.type = request.optString("OB_Type");
            found.fromDate = from;
            found.toDate = to;
            found.remarks = request.optString("Remarks");
            found.status = "1".equals(request.optString("Submit_Flag")) ? "S" : "P";
        }
        return reply.put("RequestDetails", new JSONObject().put("Result", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }
    private static List<Correction> correctionsOf(String userId) {
        return corrections.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    /** A date of the form's API format (dd MMM yyyy) in the list's (dd/MM/yyyy), or "". */
    private static String listDate(String text) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(text));
        } catch (Exception notADate) {
            return "";
        }
    }

    /**
     * The employee's manual corrections (ManualCorrection, 1): the dashboard's date format (submoduleId 0)
     * and counts (2), the tabs' confirmation message (subModuleId 1), and a tab's corrections of its
     * statuses (RequestList, 1, subModuleId 0) or, with no status, the days of the period up to yesterday, each with its open correction
     * (subModuleId 0), or the new request screen's first load of them (submoduleId 4 with a status); a tab's
     * row actions by requestId (subModuleId): submit saved ones (3), a waiting one's details to cancel (4) and
     * its cancel with a reason (5), delete a saved one (6), its activity (7) and status (8).
     */
    static synchronized Object correctionRequests(JSONObject request, JSONObject token) throws Exception {
        String kind = request.has("subModuleId") ? "list" + request.optString("subModuleId") : request.optString("submoduleId");
        if (!kind.matches("0|2|4|list[0-8]")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        JSONObject details = new JSONObject();
        switch (kind) {
            case "0":
                details.put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT)));
                break;
            case "list1":
                details.put("Table", new JSONArray().put(new JSONObject().put("DATE_FORMAT", "Submit the selected corrections?")));
                break;
            case "2": {
                int[] counts = new int[4];
                for (Correction c : correctionsOf(userId)) {
                    counts[tab(c.status)]++;
                }
                details.put("DashboardCount", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("N_APPROVEDREJECTED", String.valueOf(counts[0])).put("N_PENDING", String.valueOf(counts[1]))
                        .put("N_FINALSUBMIT", String.valueOf(counts[2])))));
                break;
            }
            case "list3": {
                int affected = 0;
                for (Correction c : correctionsOf(userId)) {
                    if (c.status.equals("P") && List.of(request.optString("requestId").split(",")).contains(c.id)) {
                        c.status = "S";
                        affected++;
                    }
                }
                details.put("ValidationInfo", new JSONArray().put(new JSONObject()
                        .put("msg", affected == 0 ? "No saved correction to submit" : "").put("affectedCount", String.valueOf(affected))));
                break;
            }
            case "list4":
            case "list5":
            case "list6":
            case "list7":
            case "list8": {
                Correction found = null;
                for (Correction c : correctionsOf(userId)) {
                    found = c.id.equals(request.optString("requestId")) ? c : found;
                }
                if (kind.equals("list4")) {
                    details.put("Table", new JSONArray().put(found == null ? new JSONObject() : new JSONObject().put("N_REQUEST_ID", found.id)
                            .put("D_DATE", found.date).put("SHIFT_CODE", SHIFTS[0][1]).put("ACTIVITY", found.activity)));
                } else if (kind.equals("list5")) {
                    String result = found == null || !found.status.equals("S") ? "No correction waiting for approval" : "";
                    if (result.isEmpty()) {
                        found.status = "C";
                        found.cancelReason = request.optString("reason");
                    }
                    details.put("ValidationInfo", new JSONArray().put(new JSONObject().put("result", result)));
                } else if (kind.equals("list6")) {
                    String result = found == null || !found.status.equals("P") ? "No such saved correction" : "";
                    if (result.isEmpty()) {
                        correctionsOf(userId).remove(found);
                    }
                    details.put("ActionStatus", new JSONArray().put(new JSONObject().put("ResultMessage", result)));
                } else {
                    JSONObject row = new JSONObject();
                    if (found != null && kind.equals("list7")) {
                        row.put("Date", found.date).put("Activity", found.activity).put("In Time", found.fromTime).put("Out Time", found.toTime)
                                .put("Reason", found.reason);
                    } else if (found != null) {
                        row.put("Status", text(STATUSES, found.status)).put("Approver Reason", found.approverReason)
                                .put("Approver Remarks", found.approverRemarks).put("Cancel Reason", found.cancelReason);
                    }
                    details.put("Table", new JSONArray().put(row)).put("TBLDisplayOrder", new JSONArray().put(new JSONObject()
                            .put("TableName", kind.equals("list7") ? "Activity" : "Status")
                            .put("DisplaySequence", kind.equals("list7") ? "Date|Activity|In Time|Out Time|Reason"
                                    : "Status|Approver Reason|Approver Remarks|Cancel Reason")));
                }
                break;
            }
            default: {
                JSONArray rows = new JSONArray();
                String status = request.optString("status");
                if (status.isEmpty()) {
                    Date last = day(request.optString("TO_DATE"));
                    Calendar c = Calendar.getInstance();
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);
                    SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                    for (c.setTime(day(request.optString("From_Date")) == null ? new Date() : day(request.optString("From_Date")));
                         last != null && !c.getTime().after(last) && c.before(yesterday); c.add(Calendar.DATE, 1)) {
                        String date = format.format(c.getTime());
                        Correction open = null;
                        for (Correction k : correctionsOf(userId)) {
                            open = k.date.equals(date) ? k : open;
                        }
                        String[] punch = AttendanceCorrectionServices.punches(userId, date);
                        rows.put(new JSONObject().put("N_REGREQ_ID", open == null ? "0| " : open.id + "|" + open.status).put("D_DATE", date)
                                .put("INOUT_TIME", punch[0].isEmpty() ? "" : punch[0] + " - " + punch[1])
                                .put("C_STATUS", open == null ? "" : text(STATUSES, open.status)));
                    }
                } else {
                    for (Correction c : correctionsOf(userId)) {
                        if (status.contains(c.status)) {
                            rows.put(new JSONObject().put("N_REGREQ_ID", c.id + "|" + c.status).put("D_DATE", c.date)
                                    .put("INOUT_TIME", c.fromTime + " - " + c.toTime).put("ACTIVITY", c.activity)
                                    .put("C_STATUS", text(STATUSES, c.status)));
                        }
                    }
                }
                JSONArray grid = new JSONArray();
                String[][] columns = {{"D_DATE", "Date"}, {"INOUT_TIME", "In - Out"}, {"ACTIVITY", "Activity"}, {"C_STATUS", "Status"}};
                for (int i = 0; i < columns.length; i++) {
                    grid.put(new JSONObject().put("ShortCode", columns[i][0]).put("Description", columns[i][1]).put("DisplayOrder", String.valueOf(i + 1)));
                }
                details.put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                                .put(new JSONObject().put("TableName", "Correction").put("DisplaySequence", "N_REGREQ_ID|D_DATE|INOUT_TIME|ACTIVITY|C_STATUS"))))
                        .put("GridDisplyOrder", new JSONObject().put("Table", grid)).put("ColourCode", colours("8"));
            }
        }
        return reply.put("RequestDetails", details);
    }

    /**
     * A row action of the new request screen's list, on the correction of Req_ID (ManualCorrection): the
     * details of a waiting one to cancel (2), its cancel with a Reason (10), the delete of a saved one (5),
     * its status (4, subModuleId 1) or activity (4, subModuleId 2). A refusal answers its reason.
     */
    static synchronized Object correctionAction(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("Req_ID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        Correction found = null;
        for (Correction c : correctionsOf(userId)) {
            found = c.id.equals(request.optString("Req_ID")) ? c : found;
        }
        String module = request.optString("moduleId");
        String status = module.equals("5") ? "P" : module.equals("4") ? "PSARC" : "S";
        if (found == null || !status.contains(found.status)) {
            reply.getJSONObject("AuthenticationResponse").put("ResponseCode", "400")
                    .put("ResponseMessage", module.equals("5") ? "No such saved correction" : "No correction waiting for approval");
            return reply;
        }
        switch (module) {
            case "2":
                return reply.put("RequestDetails", new JSONObject().put("N_REQUEST_ID", found.id).put("D_DATE", found.date)
                        .put("SHIFT_CODE", SHIFTS[0][1]).put("ACTIVITY", found.activity));
            case "10":
                found.status = "C";
                found.cancelReason = request.optString("Reason");
                return reply;
            case "5":
                correctionsOf(userId).remove(found);
                return reply;
            default:
                JSONObject details = new JSONObject().put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Activity")
                        .put("DisplaySequence", "1".equals(request.optString("subModuleId")) ? "Status|Approver Reason|Cancel Reason"
                                : "Date|Activity|In Time|Out Time")));
                details.put("1".equals(request.optString("subModuleId")) ? "Table" : "Table1", new JSONArray().put(new JSONObject()
                        .put("Date", found.date).put("Activity", found.activity).put("In Time", found.fromTime).put("Out Time", found.toTime)
                        .put("Status", text(STATUSES, found.status)).put("Approver Reason", found.approverReason).put("Cancel Reason", found.cancelReason)));
                return reply.put("output", new JSONObject().put("ACTIVITYDetails", details));
        }
    }

    /** The correction form's date formats (ManualCorrection, 2 without a submodule): the list's and the API's. */
    static Object correctionFormats(JSONObject request, JSONObject token) throws Exception {
        if (request.has("submoduleId") || request.has("subModuleId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT)))
                .put("Table1", new JSONArray().put(new JSONObject().put("DATE_FORMAT", "dd MMM yyyy"))));
    }

    /**
     * The correction form (ManualCorrectionDetails, 2): the reasons, shifts and activities to pick, and the
     * day's rows: the stored correction of that id, else the day's punches (unselected when there are none).
     */
    static synchronized Object correctionForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = listDate(request.optString("D_Date"));
        JSONArray reasons = new JSONArray();
        for (String reason : REQUEST_REASONS) {
            reasons.put(new JSONObject().put("VALUEFIELD", reason));
        }
        JSONArray shifts = new JSONArray();
        for (String[] shift : SHIFTS) {
            shifts.put(new JSONObject().put("S_TEXT", shift[1]).put("S_VALUE", shift[0]));
        }
        JSONArray activities = new JSONArray();
        for (String[] activity : ACTIVITIES) {
            activities.put(new JSONObject().put("TEXTFIELD", activity[1]).put("VALUEFIELD", activity[0]));
        }
        String[] row = AttendanceCorrectionServices.punches(userId, date);
        String activity = "";
        String reason = "";
        for (Correction c : correctionsOf(userId)) {
            if (c.id.equals(request.optString("Req_ID"))) {
                row = new String[]{c.fromTime, c.toTime};
                activity = c.activity;
                reason = c.reason;
            }
        }
        JSONArray rows = new JSONArray().put(new JSONObject().put("D_START_DATE", date).put("D_START_TIME", row[0])
                .put("D_END_DATE", row[1].isEmpty() ? "" : date).put("D_END_TIME", row[1])
                .put("I_ACTIVITY_ID", activity.isEmpty() ? "" : ACTIVITIES[text(ACTIVITIES, "1").equals(activity) ? 0 : 1][0])
                .put("I_SELECT_ID", row[0].isEmpty() ? "0" : "1").put("I_SHIFT_ID", SHIFTS[0][0])
                .put("VC_REMARKS", "").put("VC_REASON", reason));
        return reply.put("RequestDetails", new JSONObject()
                .put("ReasonDropdownDetails", new JSONObject().put("Table", reasons))
                .put("ShiftDropdownDetails", new JSONObject().put("Table1", shifts).put("Table", rows))
                .put("ActivityDropdownDetails", new JSONObject().put("Table", activities))
                .put("ConformationMsg", new JSONObject().put("Table", new JSONArray()
                        .put(new JSONObject().put("DATE_FORMAT", "Do you want to send the correction of " + date + "?")))));
    }

    /** Saves (no submitflag) or submits (submitflag 1) the correction of a day: its first activity row, and the reason. */
    static synchronized Object correctionSave(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String date = listDate(request.optString("D_Date"));
        JSONArray rows = request.optJSONArray("TB_ATTENDANCE_ACTIVITY");
        Correction found = null;
        for (Correction c : correctionsOf(userId)) {
            found = c.date.equals(date) && !"RC".contains(c.status) ? c : found;
        }
        String result = "";
        if (date.isEmpty() || rows == null || rows.length() == 0) {
            result = "Please select an activity of the day";
        } else if (found != null && !(found.id.equals(request.optString("Req_ID")) && found.status.equals("P"))) {
            result = "A correction of " + date + " is already " + text(STATUSES, found.status);
        } else {
            if (found == null) {
                found = new Correction();
                found.id = String.valueOf(++lastId);
                found.userId = userId;
                found.date = date;
                correctionsOf(userId).add(found);
            }
            JSONObject row = rows.getJSONObject(0);
            String start = row.optString("D_START_TIME");
            String end = row.optString("D_END_TIME");
            found.activity = text(ACTIVITIES, row.optString("I_ACTIVITY_ID"));
            found.fromTime = start.substring(start.lastIndexOf(' ') + 1);
            found.toTime = end.substring(end.lastIndexOf(' ') + 1);
            found.reason = "Others".equals(request.optString("Reason")) ? request.optString("Remarks") : request.optString("Reason");
            found.status = "1".equals(request.optString("submitflag")) ? "S" : "P";
        }
        return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                .put(new JSONObject().put("result", result))));
    }

    /**
     * The official-duty approver dashboard's first two requests (Service, 1 with subModuleId 5: any message
     * for the approver, none; Service, 2 with submoduleId 1: the date format), each with the session's keys only.
     */
    static Object obApproverAccess(JSONObject request, JSONObject token) throws Exception {
        boolean message = "5".equals(request.optString("subModuleId"));
        if (request.length() != 5 || !(message || "1".equals(request.optString("submoduleId")))) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        return userId == null ? reply : reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                .put(message ? new JSONObject().put("Column1", "") : new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /** The approver's tab counts of the team's official duties (Service, 6): waiting, approved, rejected. */
    static synchronized Object obApproverCounts(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("Employee_Code")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        int[] counts = new int[4];
        for (String member : team(userId)) {
            for (OfficialDuty o : obOf(member)) {
                counts["SAR".indexOf(o.status) + 1]++;
            }
        }
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardCount", new JSONObject().put("Table", new JSONArray()
                .put(new JSONObject().put("N_PENDING", String.valueOf(counts[1])).put("N_APPROVED", String.valueOf(counts[2]))
                        .put("N_REJECTED", String.valueOf(counts[3]))))));
    }

    /**
     * The official-duty approver's list (ObApproval, 7): the date format (subModuleId 5), a tab's page of the
     * team's requests (1, P waits), and the decisions (A or R, with remarks) on the waiting ones (TY_ATT_OB_APPROVAL).
     */
    static synchronized Object obApproverList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        if ("5".equals(request.optString("subModuleId"))) {
            return reply.put("RequestDetails", new JSONObject().put("Table", new JSONArray()
                    .put(new JSONObject().put("DateFormat", DATE_FORMAT))));
        }
        if (request.has("TY_ATT_OB_APPROVAL")) {
            JSONArray decisions = request.getJSONArray("TY_ATT_OB_APPROVAL");
            String result = "";
            for (int i = 0; i < decisions.length(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                String employee = decision.optString("N_EMPLOYEE_ID");
                OfficialDuty found = null;
                for (OfficialDuty o : team(userId).contains(employee) ? obOf(employee) : List.<OfficialDuty>of()) {
                    found = o.id.equals(decision.optString("N_ID")) && o.status.equals("S") ? o : found;
                }
                if (found == null || !decision.optString("S_APPROVAL_STATUS").matches("[AR]")) {
                    result = "The request " + decision.optString("N_ID") + " does not wait for your approval";
                } else {
                    found.status = decision.getString("S_APPROVAL_STATUS");
                    found.approverRemarks = decision.optString("S_APPROVAL_REMARKS");
                }
            }
            return reply.put("RequestDetails", new JSONObject().put("ValidationInfo", new JSONArray()
                    .put(new JSONObject().put("result", result))));
        }
        JSONArray rows = new JSONArray();
        for (String member : "1".equals(request.optString("pageNo", "1")) ? team(userId) : List.<String>of()) {
            for (OfficialDuty o : obOf(member)) {
                String status = approverStatus(o.status);
                if (status.equals(request.optString("status"))) {
                    rows.put(new JSONObject().put("N_REGREQ_ID", String.join("|", o.id, member, status, "1"))
                            .put("PERIOD", o.fromDate + " - " + o.toDate).put("EMPLOYEE", member + " " + StartServices.user(member)[1])
                            .put("Reason", o.remarks).put("VC_APPROVER_REMARKS", o.approverRemarks));
                }
            }
        }
        JSONObject list = list(rows, new String[][]{{"PERIOD", "Period"}, {"EMPLOYEE", "Employee"}, {"Reason", "Remarks"},
                {"VC_APPROVER_REMARKS", "Approver Remarks"}});
        JSONObject details = list.getJSONObject("Details");
        details.put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                .put("DisplaySequence", "N_REGREQ_ID|PERIOD|EMPLOYEE|Reason|Approver Remarks")));
        return reply.put("RequestDetails", new JSONObject().put("ApproverDashBoardDeatils", details)
                .put("GridDisplyOrder", list.getJSONObject("GridDisplayOrder")));
    }
}
