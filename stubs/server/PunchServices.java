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
 * Part of the stand-in for the app's HR server (it can't be had): the services of overtime for a
 * past date. The dashboard's check that overtime applies (Api, module 2 with submodule 2), its tabs'
 * counts (Api, 1 with submodule 1) and a tab's requests by status and page (Api, 1 with submodule 0,
 * or 2 for the next pages); the request form's settings, reasons and date format (OvertimeDetails,
 * 1), a date's shift and the overtime already asked for on it (OverTimeDate, 7) and the save or
 * submit of a request (Overtime, 3), which is refused for a future date, an end before the start
 * or a date that already has one, and a request's details for its edit form (RequestDetails, 9); the approver's dashboard (Api, 2 with submodule 5: the date
 * format; Api, 5: the counts and a tab's requests of the employees whose approver the user is; Api,
 * 3: the list's date format) and decisions (OvertimeApproval, 6), which change the stored status.
 * Planned overtime for a future date: the dashboard's load (Overtime, 2), a tab's requests by
 * status and page (OvertimeFutureDate, 1), the form's settings (PlannedOvertimeRequest, 1), a date's
 * shift or the request already planned for it (GetReqDetailDyn, 2) and the save or submit
 * (PlannedOvertimeRequest, 3), refused for a date not in the future, an end before the start or a
 * date that already has one. The planned overtime approver (M200): the tabs' counts
 * (PlannedOtApprover, 1), the rows' options (PlannedOt, 3), a tab's requests of the user's employees
 * by status and page (PlannedOt, 5) and the decisions (PlannedOt, 7), which store the status, the
 * remarks and the approved times. Check-in and check-out: the day's status (Attendance, 1: the buttons
 * to show, the day's last punches, the work-from-home option) and a punch (Attendance, 2: InOutMode
 * 1 in, 0 out, with the location when the page sends it), refused when the user is already in, or
 * not in. The QR scanner: its opening (QrCode, 2: what a scan does now) and a scanned code
 * (QrScan, 1), an office's code checking the user in there or out. The geofenced punch: the
 * offices' zones (WorkLocations, 1), today's punches with the buttons they allow (AttendanceDetails,
 * 1) and a punch (Punch, 1: PuchType IN or OUT), refused outside every zone. Weekly availability: the weeks to fill, the date format and a note (Api, 1 with
 * submodule 1), a week's dates and whether it is locked (Api, 1 with submodule 2), its days with
 * what the user gave (Api, 2) and the submit of the week's days (Api, 3), which locks the week; a
 * user who gives shifts in order of preference (M200) gets the week's dates under WeekIDChange, its
 * shifts by day (Api, 2) and submits each day's chosen shifts (Api, 3, TY_HRM_EMPLOYEE_SHIFT_AVAILABLE).
 * The user's shift schedule (EmployeeCalendarService: submodule 1 the periods, this month and the
 * next; 2 a period's days with the shift of each, from the user's shift and weekly offs, or a
 * shift assigned to that day). Flexi-shift booking (AttendanceService, 21): a week's days as a
 * timeline (submodule 1; its previous or next week), a day's slots with their free places and the
 * user's booking (2), the booking of a slot (3), refused when it is full or the user has one that
 * day, and its revoking (4). Each user's requests, punches, availability, shifts and bookings are
 * kept in memory.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class PunchServices {

    /** The dates the services read and write. */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /** The reasons for overtime: id, text. */
    private static final String[][] REASONS = {{"1", "Project deadline"}, {"2", "Production support"}};

    /** The columns of a dashboard row, in the order shown. */
    private static final String COLUMNS = "N_REGREQ_ID|Date|In Time|Out Time|Hours|Reason|Remarks|App. Remarks";

    /** The columns of an approver's row, in the order shown. */
    private static final String APPROVER_COLUMNS = "N_REGREQ_ID|Employee|Date|In Time|Out Time|Hours|Reason|Remarks|Approver Remarks|Action";

    /**
     * Each user's overtime requests: request id, date, from date, from time, to date, to time,
     * reason id, remarks, status (P saved, S submitted, A approved, R rejected, C cancelled), the
     * approver's remarks.
     */
    public static final Map<String, List<String[]>> overtime = new HashMap<>();

    /**
     * Each user's planned overtime: request id, date, from date, from time, to date, to time,
     * remarks, status (P saved, S submitted, A approved, R rejected), the approver's remarks.
     */
    public static final Map<String, List<String[]>> planned = new HashMap<>();

    /** The columns of a planned overtime row, in the order shown. */
    private static final String PLANNED_COLUMNS = "N_REGREQ_ID|Date|From|To|Hours|Remarks";

    /** The work-from-home option of a check-in: its code and text. */
    private static final String[] WORK_FROM_HOME = {"WFH", "Work from home"};

    /**
     * Each user's check-ins: day (dd/MM/yyyy), in time, out time ("" while in), latitude and
     * longitude of the check-in ("" without a location), type ("WFH" from home, else "").
     */
    public static final Map<String, List<String[]>> checkIns = new HashMap<>();

    /**
     * Each user's availability by day (dd/MM/yyyy): available ("1"/"0"), not available ("1"/"0"),
     * from and to time of the unavailability.
     */
    public static final Map<String, Map<String, String[]>> availability = new HashMap<>();

    /** The weeks each user has submitted (user id, a space, the week's Monday as yyyyMMdd): locked. */
    public static final java.util.Set<String> lockedWeeks = new java.util.HashSet<>();

    /** The users who give their availability as shifts in order of preference (the others per day, with times). */
    private static final List<String> BY_SHIFT = List.of("M200");

    /** The shifts offered for availability: id, name. */
    private static final String[][] AVAILABILITY_SHIFTS = {{"1", "Morning 06:00 - 14:00"}, {"2", "Evening 14:00 - 22:00"}, {"3", "Not Available"}};

    /** Each user's shifts by day (dd/MM/yyyy), in order of preference: shift ids. */
    public static final Map<String, Map<String, List<String>>> shiftChoices = new HashMap<>();

    /** Each user's shift: name, start, end, and the weekly offs (Calendar days of week). */
    private static final Map<String, Object[]> SHIFTS = Map.of(
            "E100", new Object[]{"General", "09:00", "18:00", List.of(Calendar.SATURDAY, Calendar.SUNDAY)},
            "M200", new Object[]{"General", "09:00", "18:00", List.of(Calendar.SATURDAY, Calendar.SUNDAY)},
            "E300", new Object[]{"Morning", "07:00", "16:00", List.of(Calendar.SUNDAY)});

    /** The shifts assigned to a user on single days (dd/MM/yyyy): shift name, start, end. */
    public static final Map<String, Map<String, String[]>> rosters = new HashMap<>();

    /** The flexi-shift slots offered each day: slot id, delivery station, shift time, places. */
    private static final String[][] FLEXI_SLOTS = {{"S1", "CHN-01", "06:00 - 14:00", "2"}, {"S2", "CHN-02", "14:00 - 22:00", "1"}};

    /** The bookings of each slot of each day ("slot id|day", the day as the tab names it): user ids. */
    public static final Map<String, List<String>> bookings = new HashMap<>();

    /** The times an approver approved for planned requests (request id: from, to, as dd/MM/yyyy HH:mm). */
    public static final Map<String, String[]> approvedPlans = new HashMap<>();

    /** The columns of a planned request in the approver's list, in the order shown. */
    private static final String PLANNED_APPROVER_COLUMNS = "N_REGREQ_ID|Employee|Date|Planning Start Time|Planning End Time"
            + "|Total Hrs<br/> (HH:MM)|Remarks|Approved Planning<br/>Start Time|Approved Planning<br/>End Time|Approver Remarks|Action";

    private static int lastRequestId = 700;

    private PunchServices() {
    }

    static void register() {
        StandInServer.register("Api#2", PunchServices::applicable);
        StandInServer.register("Api#5", PunchServices::approverDashboard);
        StandInServer.register("Api#3", PunchServices::approverDateFormat);
        StandInServer.register("OvertimeApproval#6", PunchServices::decide);
        StandInServer.register("Api#1", PunchServices::dashboard);
        StandInServer.register("OvertimeDetails#1", PunchServices::form);
        StandInServer.register("OverTimeDate#7", PunchServices::shift);
        StandInServer.register("Overtime#3", PunchServices::submit);
        StandInServer.register("RequestDetails#9", PunchServices::details);
        StandInServer.register("Overtime#2", PunchServices::plannedDashboard);
        StandInServer.register("OvertimeFutureDate#1", PunchServices::plannedList);
        StandInServer.register("PlannedOvertimeRequest#1", PunchServices::plannedForm);
        StandInServer.register("GetReqDetailDyn#2", PunchServices::plannedDate);
        StandInServer.register("PlannedOvertimeRequest#3", PunchServices::plan);
        StandInServer.register("Api#1", PunchServices::availabilityWeeks);
        StandInServer.register("Api#2", PunchServices::shiftPreferences);
        StandInServer.register("Api#2", PunchServices::availabilityDays);
        StandInServer.register("Api#3", PunchServices::shiftPreferencesSubmit);
        HomeServices.page("M200", "Schedule", "ICN_ATTENDANCE_L2", "Availability Capture", "AssociateAvailabilityCapture", "ICN_ATTENDANCE_L2");
        StandInServer.register("Api#3", PunchServices::availabilitySubmit);
        HomeServices.page("E100", "Schedule", "ICN_ATTENDANCE_L2", "Weekly Availability", "AssociateAvailabilityCapture_V1", "ICN_ATTENDANCE_L2");
        StandInServer.register("EmployeeCalendarService", PunchServices::shiftSchedule);
        HomeServices.page("E100", "Schedule", "ICN_ATTENDANCE_L2", "My Shift Schedule", "Employee_Shift_Time", "ICN_ATTENDANCE_L2");
        StandInServer.register("AttendanceService#21", PunchServices::flexi);
        HomeServices.page("E100 M200", "Schedule", "ICN_ATTENDANCE_L2", "Flexi Shift Booking", "FlexiShiftBooking", "ICN_ATTENDANCE_L2");
        StandInServer.register("Attendance#1", PunchServices::checkInStatus);
        StandInServer.register("Attendance#2", PunchServices::checkIn);
        StandInServer.register("QrCode#2", PunchServices::qrStatus);
        StandInServer.register("QrScan#1", PunchServices::qrPunch);
        StandInServer.register("WorkLocations#1", PunchServices::workLocations);
        StandInServer.register("AttendanceDetails#1", PunchServices::geoAttendance);
        StandInServer.register("Punch#1", PunchServices::geoPunch);
        HomeServices.page("E100", "Attendance", "ICN_ATTENDANCE_L2", "Check In", "AttendanceCheckInWithLocation", "ICN_ATT_CLOCK_IN_OUT");
        HomeServices.page("E100", "Overtime", "ICN_ATTENDANCE_L2", "Planned Overtime", "OT_REQUEST_FUTURE_DATE", "ICN_ATTENDANCE_L2");
        HomeServices.page("E100", "Overtime", "ICN_ATTENDANCE_L2", "Past Date Overtime", "OT_REQUEST_PAST_DATE", "ICN_ATTENDANCE_L2");
        HomeServices.page("M200", "Overtime", "ICN_ATTENDANCE_L2", "Past Date Overtime Approval", "OT_APPROVAL_PAST_DATE", "ICN_ATTENDANCE_L2");
        StandInServer.register("PlannedOtApprover#1", PunchServices::plannedCounts);
        StandInServer.register("PlannedOt#3", PunchServices::plannedOptions);
        StandInServer.register("PlannedOt#5", PunchServices::plannedApprovals);
        StandInServer.register("PlannedOt#7", PunchServices::decidePlans);
        HomeServices.page("M200", "Overtime", "ICN_ATTENDANCE_L2", "Planned Overtime Approval", "OT_APPROVAL_FUTURE_DATE", "ICN_ATTENDANCE_L2");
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

    /** The requests of the dashboard: submodules 0 to 2 with a page and its size. */
    private static boolean ours(JSONObject request) {
        return request.has("subModuleId") && request.has("noRecord") && request.has("pageNo") && !request.has("empId");
    }

    /**
     * Overtime applies to every user (an empty OT_APPLICABLE); the dashboard then asks for its
     * counts. The approver's dashboard (submodule 5) gets the date format.
     */
    static Object applicable(JSONObject request, JSONObject token) throws Exception {
        String subModule = request.optString("subModuleId");
        if (!List.of("2", "5").contains(subModule) || !request.has("role") || request.has("status")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", table(new JSONArray().put(
                subModule.equals("5") ? new JSONObject().put("DateFormat", DATE_FORMAT) : new JSONObject().put("OT_APPLICABLE", ""))));
    }

    /** The approver list's date format: asked for with the session's fields and the role alone. */
    static Object approverDateFormat(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 6 || !request.has("userCode") || !request.has("role")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails",
                table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))));
    }

    /** The requests of the user's employees in that approver's status (P pending: submitted ones): owner and request. */
    private static List<String[][]> teamRequests(String userId, String status) {
        List<String[][]> found = new ArrayList<>();
        for (String owner : LeaveServices.team(userId)) {
            for (String[] request : requestsOf(owner, List.of(status.equals("P") ? "S" : status))) {
                found.add(new String[][]{{owner}, request});
            }
        }
        return found;
    }

    /**
     * The approver's counts by status and the rows of the status asked for, by page: the requests
     * of the employees whose approver the user is.
     */
    static Object approverDashboard(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("employeeCodes") || !request.has("noRecord")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[][]> found = teamRequests(userId, request.optString("status"));
        int size = Math.max(1, request.optInt("noRecord", 10));
        int from = Math.max(0, request.optInt("pageNo", 1) - 1) * size;
        JSONArray rows = new JSONArray();
        for (String[][] owned : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            String[] overtimeRequest = owned[1];
            String status = overtimeRequest[8].equals("S") ? "P" : overtimeRequest[8];
            rows.put(row(overtimeRequest).put("N_REGREQ_ID", overtimeRequest[0] + "|" + owned[0][0] + "|" + status + "|1")
                    .put("Employee", owned[0][0] + " - " + StartServices.user(owned[0][0])[1])
                    .put("Approver Remarks", overtimeRequest[9]).put("I_APPROVED_OT_MINS", String.valueOf(minutes(overtimeRequest)))
                    .put("Action", ""));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardCount", table(new JSONArray().put(new JSONObject()
                        .put("N_PENDING", String.valueOf(teamRequests(userId, "P").size()))
                        .put("N_APPROVED", String.valueOf(teamRequests(userId, "A").size()))
                        .put("N_REJECTED", String.valueOf(teamRequests(userId, "R").size()))
                        .put("N_CANCELD", String.valueOf(teamRequests(userId, "C").size())))))
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", APPROVER_COLUMNS))))
                .put("ControlConfigAndProjectCode", table(new JSONArray().put(control("APPROVER_REMARKS", true, "Approver Remarks")))));
    }

    /**
     * The approver's decisions (S_APPROVAL_STATUS A or R, with remarks) on submitted requests of
     * the user's employees; one not pending for the user refuses the lot.
     */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray decisions = request.optJSONArray("TY_ATT_OT_APPROVAL");
        List<String[]> decided = new ArrayList<>();
        synchronized (overtime) {
            for (int i = 0; decisions != null && i < decisions.length(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                String[] pending = null;
                for (String[][] owned : teamRequests(userId, "P")) {
                    pending = owned[1][0].equals(decision.optString("N_ID")) ? owned[1] : pending;
                }
                if (pending == null || !List.of("A", "R").contains(decision.optString("S_APPROVAL_STATUS"))) {
                    String message = "Request " + decision.optString("N_ID") + " is not pending for your approval";
                    return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo",
                            new JSONArray().put(new JSONObject().put("result", message).put("msg", message))));
                }
                decided.add(new String[]{pending[0], decision.optString("S_APPROVAL_STATUS"), decision.optString("S_APPROVAL_REMARKS")});
            }
            for (String[] decision : decided) {
                for (String[][] owned : teamRequests(userId, "P")) {
                    if (owned[1][0].equals(decision[0])) {
                        owned[1][8] = decision[1];
                        owned[1][9] = decision[2];
                    }
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo",
                new JSONArray().put(new JSONObject().put("result", "").put("msg", ""))));
    }

    /** The user's requests of these statuses, newest first. */
    private static List<String[]> requestsOf(String userId, List<String> statuses) {
        List<String[]> found = new ArrayList<>();
        synchronized (overtime) {
            for (String[] request : overtime.getOrDefault(userId, List.of())) {
                if (statuses.contains(request[8])) {
                    found.add(0, request);
                }
            }
        }
        return found;
    }

    /** Minutes from the request's start to its end. */
    static long minutes(String[] request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT + " HH:mm", Locale.US);
        return (format.parse(request[4] + " " + request[5]).getTime() - format.parse(request[2] + " " + request[3]).getTime()) / 60_000;
    }

    private static String reason(String reasonId) {
        for (String[] reason : REASONS) {
            if (reason[0].equals(reasonId)) {
                return reason[1];
            }
        }
        return "";
    }

    /** A dashboard row: the request id with its status, then the columns. */
    private static JSONObject row(String[] request) throws Exception {
        long minutes = minutes(request);
        return new JSONObject().put("N_REGREQ_ID", request[0] + "|" + request[8]).put("Date", request[1])
                .put("In Time", request[2] + " " + request[3]).put("Out Time", request[4] + " " + request[5])
                .put("Hours", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60))
                .put("Reason", reason(request[6])).put("Remarks", request[7]).put("App. Remarks", request[9]);
    }

    /** The tabs' counts (submodule 1), or the rows of one status by page (0 the first page, 2 the next). */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String subModule = request.optString("subModuleId");
        if (subModule.equals("1")) {
            return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject()
                    .put("N_FINALSUBMIT", String.valueOf(requestsOf(userId, List.of("P")).size()))
                    .put("N_APPROVEDREJECTED", String.valueOf(requestsOf(userId, List.of("A", "R")).size()))
                    .put("N_PENDING", String.valueOf(requestsOf(userId, List.of("S")).size()))
                    .put("N_CANCEL", String.valueOf(requestsOf(userId, List.of("C")).size())))));
        }
        List<String[]> found = requestsOf(userId, List.of(request.optString("status").split(",")));
        int size = Math.max(1, request.optInt("noRecord", 10));
        int from = Math.max(0, request.optInt("pageNo", 1) - 1) * size;
        JSONArray rows = new JSONArray();
        for (String[] overtimeRequest : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            rows.put(row(overtimeRequest));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", COLUMNS));
        if (subModule.equals("2")) {
            return reply(userId).put("RequestDetails", new JSONObject().put("TBLDisplayOrder", order).put("Table", rows));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", order))
                .put("ColourCode", table(new JSONArray()))
                .put("ControlConfigAndProjectCode", table(config())));
    }

    /** A field of the form: its name, mandatory, visible, label. */
    private static JSONObject control(String name, boolean shown, String label) throws Exception {
        return new JSONObject().put("VC_ATTRIBUTE_NAME", name).put("I_MANDATORY", shown ? "1" : "0")
                .put("I_VISIBLE", shown ? "1" : "0").put("VC_DESCRIPTION", label);
    }

    /** The form's fields: a reason and remarks are asked for; times are given, not hours. */
    private static JSONArray config() throws Exception {
        return new JSONArray().put(control("REASON", true, "Reason")).put(control("REMARKS", true, "Remarks"))
                .put(control("UNPAID_BREAKS", false, "Unpaid Breaks")).put(control("CLAIMED_HRS", false, "Claimed Hours"))
                .put(control("PROCESS_CODE", false, "Process Code")).put(control("REASON2", false, "Reason 2"));
    }

    private static JSONArray choices(String[][] choices) throws Exception {
        JSONArray rows = new JSONArray();
        for (String[] choice : choices) {
            rows.put(new JSONObject().put("TEXTFIELD", choice[1]).put("VALUEFIELD", choice[0]));
        }
        return rows;
    }

    /** The request form: its date format, its fields and the reasons. */
    static Object form(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject()
                .put("DateFormat", table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                .put("ControlConfigAndProjectCode", table(config()))
                .put("DropdownDetails", table(choices(REASONS))));
    }

    /** The shift of a date: weekly off on Saturday and Sunday, else 09:00 to 18:00. */
    private static String shiftOf(String date) throws Exception {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        return weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "Weekly Off" : "General 09:00 - 18:00";
    }

    /** The user's request of that date that is not rejected or cancelled. */
    private static String[] requestOn(String userId, String date) {
        for (String[] request : requestsOf(userId, List.of("P", "S", "A"))) {
            if (request[1].equals(date)) {
                return request;
            }
        }
        return null;
    }

    /** The shift of the date asked for and the overtime already asked for on it. */
    static Object shift(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String date = request.optString("date");
        String[] asked = requestOn(userId, date);
        String shift = shiftOf(date);
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "Date|Shift")))
                .put("Table", new JSONArray().put(new JSONObject().put("Date", date).put("Shift", shift)))
                .put("ValidationInfo", new JSONArray().put(new JSONObject().put("SHIFT", shift)
                        .put("ATTENDANCE", asked == null ? "No overtime asked for" : "Overtime " + asked[3] + " - " + asked[5]))));
    }

    private static JSONObject result(String userId, String result) throws Exception {
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo",
                new JSONArray().put(new JSONObject().put("result", result))));
    }

    /**
     * Saves (submitFlag 0) or submits (1) a request, a new one or (requestId) a saved one; refused
     * for a date not in the past, an end not after its start, or a date that already has one.
     */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String date = request.optString("date");
        if (!format.parse(date).before(format.parse(format.format(new java.util.Date())))) {
            return result(userId, "Overtime can be asked for a past date only");
        }
        String[] entry = {request.optString("requestId"), date, request.optString("fromDate"), request.optString("fromtime"),
                request.optString("toDate"), request.optString("totime"), request.optString("reasonid"),
                request.optString("remarks"), request.optString("submitFlag").equals("1") ? "S" : "P", ""};
        if (minutes(entry) <= 0) {
            return result(userId, "The out time must be after the in time");
        }
        synchronized (overtime) {
            String[] asked = requestOn(userId, date);
            if (asked != null && !asked[0].equals(entry[0])) {
                return result(userId, "Overtime is already asked for " + date);
            }
            List<String[]> mine = overtime.computeIfAbsent(userId, id -> new ArrayList<>());
            if (asked != null) {
                mine.remove(asked);
            } else {
                entry[0] = String.valueOf(++lastRequestId);
            }
            mine.add(entry);
        }
        return result(userId, "");
    }

    /** A request of the user's (requestId), as its edit form takes it back. */
    static Object details(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] asked : requestsOf(userId, List.of("P", "S", "A", "R", "C"))) {
            if (asked[0].equals(request.optString("requestId"))) {
                rows.put(new JSONObject().put("D_DATE", asked[1]).put("D_FROM_DATE", asked[2]).put("T_FROM_TIME", asked[3])
                        .put("D_TO_DATE", asked[4]).put("T_TO_TIME", asked[5]).put("I_REASON_ID", asked[6]).put("S_REMARKS", asked[7]));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }

    /** The user's planned overtime of these statuses, newest first. */
    private static List<String[]> plannedOf(String userId, List<String> statuses) {
        List<String[]> found = new ArrayList<>();
        synchronized (planned) {
            for (String[] request : planned.getOrDefault(userId, List.of())) {
                if (statuses.contains(request[7])) {
                    found.add(0, request);
                }
            }
        }
        return found;
    }

    /** Minutes from a planned request's start to its end. */
    private static long plannedMinutes(String[] request) throws Exception {
        return minutes(new String[]{"", "", request[2], request[3], request[4], request[5]});
    }

    /** The planned overtime dashboard's load: the session's check. */
    static Object plannedDashboard(JSONObject request, JSONObject token) throws Exception {
        if (!request.optString("subModuleId").equals("2") || !request.has("role")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject());
    }

    /** A tab's planned requests by status (P, pending: saved or submitted), the first page (submodule 0) or the next ones (2). */
    static Object plannedList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[]> found = plannedOf(userId, List.of(request.optString("status").replace("P", "P,S").split(",")));
        int size = Math.max(1, request.optInt("noRecord", 10));
        int from = Math.max(0, request.optInt("pageNo", 1) - 1) * size;
        JSONArray rows = new JSONArray();
        for (String[] plan : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            long minutes = plannedMinutes(plan);
            rows.put(new JSONObject().put("N_REGREQ_ID", plan[0] + "|" + plan[7]).put("Date", plan[1])
                    .put("From", plan[2] + " " + plan[3]).put("To", plan[4] + " " + plan[5])
                    .put("Hours", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)).put("Remarks", plan[6]));
        }
        JSONArray order = new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", PLANNED_COLUMNS));
        if (request.optString("subModuleId").equals("2")) {
            return reply(userId).put("RequestDetails", new JSONObject().put("TBLDisplayOrder", order).put("Table", rows));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", order))
                .put("ColourCode", table(new JSONArray()))
                .put("ControlConfigAndProjectCode", table(new JSONArray())));
    }

    /** The planned request form: its date format and fields (times are given, not hours; no project). */
    static Object plannedForm(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 6 || !request.has("userCode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject()
                .put("DateFormat", table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT))))
                .put("ControlConfigAndProjectCode", table(new JSONArray().put(control("PROCESS_CODE", false, "Project"))
                        .put(control("PLANNING_HRS", false, "Planned Hours")))));
    }

    /** The user's planned request of that date that is not rejected. */
    private static String[] plannedOn(String userId, String date) {
        for (String[] plan : plannedOf(userId, List.of("P", "S", "A"))) {
            if (plan[1].equals(date)) {
                return plan;
            }
        }
        return null;
    }

    /** The shift of the date picked; when the user has planned overtime for it, a message saying so. */
    static Object plannedDate(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String date = request.optString("attendanceDate");
        String[] plan = plannedOn(userId, date);
        JSONObject answer = reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject().put("VC_DESCRIPTION", shiftOf(date)))));
        return plan == null || plan[0].equals(request.optString("requestId")) ? answer
                : answer.put("status", "0").put("message", "Overtime is already planned for " + date + ": " + plan[3] + " - " + plan[5]);
    }

    /**
     * Saves a planned request (or submits it, with submitStatus 1): a new one or (requestId) a
     * saved one; refused for a date not in the future, an end not after the start, or a date
     * that already has one.
     */
    static Object plan(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("remark")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String date = request.optString("attendanceDate");
        String[] from = request.optString("fromDateTime").split(" ");
        String[] to = request.optString("toDateTime").split(" ");
        String[] entry = {request.optString("requestId"), date, from[0], from.length > 1 ? from[1] : "", to[0],
                to.length > 1 ? to[1] : "", request.optString("remark"), request.optString("submitStatus").equals("1") ? "S" : "P", ""};
        String refused = date.isEmpty() || !format.parse(date).after(format.parse(format.format(new java.util.Date())))
                ? "Overtime can be planned for a future date only"
                : plannedMinutes(entry) <= 0 ? "The out time must be after the in time" : null;
        synchronized (planned) {
            String[] asked = refused == null ? plannedOn(userId, date) : null;
            if (asked != null && !asked[0].equals(entry[0])) {
                refused = "Overtime is already planned for " + date;
            }
            if (refused != null) {
                return reply(userId).put("status", "0").put("message", refused);
            }
            List<String[]> mine = planned.computeIfAbsent(userId, id -> new ArrayList<>());
            if (asked != null) {
                mine.remove(asked);
            } else {
                entry[0] = String.valueOf(++lastRequestId);
            }
            mine.add(entry);
        }
        return reply(userId).put("status", "1").put("message", "Overtime of " + date + " " + (entry[7].equals("S")
                ? "is submitted for approval" : "is saved") + " (request " + entry[0] + ")");
    }

    /** The planned overtime of the user's employees in that approver's status (P pending: submitted ones): owner and request. */
    private static List<String[][]> teamPlans(String userId, String status) {
        List<String[][]> found = new ArrayList<>();
        for (String owner : LeaveServices.team(userId)) {
            for (String[] plan : plannedOf(owner, List.of(status.equals("P") ? "S" : status))) {
                found.add(new String[][]{{owner}, plan});
            }
        }
        return found;
    }

    /** The planned overtime approver's tab counts: pending, approved and rejected requests of the user's employees. */
    static Object plannedCounts(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject()
                .put("N_PENDING", String.valueOf(teamPlans(userId, "P").size()))
                .put("N_APPROVED", String.valueOf(teamPlans(userId, "A").size()))
                .put("N_REJECTED", String.valueOf(teamPlans(userId, "R").size())))));
    }

    /** The approver list's row options: none beyond the approve and reject the rows offer. */
    static Object plannedOptions(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("RequestDetails", new JSONObject().put("isSuccess", true));
    }

    /** A page of the planned requests of the user's employees in the status asked for, with the approver's remarks field. */
    static Object plannedApprovals(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String[][]> found = teamPlans(userId, request.optString("status"));
        int size = Math.max(1, request.optInt("noRecord", 10));
        int from = Math.max(0, request.optInt("pageNo", 1) - 1) * size;
        JSONArray rows = new JSONArray();
        for (String[][] owned : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            String[] plan = owned[1];
            String[] approved = approvedPlans.getOrDefault(plan[0], new String[]{plan[2] + " " + plan[3], plan[4] + " " + plan[5]});
            long minutes = plannedMinutes(plan);
            rows.put(new JSONObject().put("N_REGREQ_ID", plan[0] + "|" + owned[0][0] + "|" + (plan[7].equals("S") ? "P" : plan[7]) + "|1")
                    .put("Employee", owned[0][0] + " - " + StartServices.user(owned[0][0])[1]).put("Date", plan[1])
                    .put("Planning Start Time", plan[2] + " " + plan[3]).put("Planning End Time", plan[4] + " " + plan[5])
                    .put("Total Hrs<br/> (HH:MM)", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)).put("Remarks", plan[6])
                    .put("Approved Planning<br/>Start Time", approved[0]).put("Approved Planning<br/>End Time", approved[1])
                    .put("Approver Remarks", plan[8]).put("Action", ""));
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("DashboardDetails", new JSONObject().put("Table", rows).put("TBLDisplayOrder", new JSONArray()
                        .put(new JSONObject().put("TableName", "Table").put("DisplaySequence", PLANNED_APPROVER_COLUMNS))))
                .put("ControlConfigAndProjectCode", table(new JSONArray().put(control("APPROVER_REMARKS", true, "Approver Remarks")))));
    }

    /**
     * The approver's decisions (C_APPROVAL_STATUS A or R, with remarks and the approved times) on
     * submitted planned requests of the user's employees; one not pending for the user refuses the lot.
     */
    static Object decidePlans(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray decisions = request.optJSONArray("TY_ATT_PLANNED_OT_APPROVAL");
        String refused = "";
        synchronized (planned) {
            List<String[]> pending = new ArrayList<>();
            for (int i = 0; decisions != null && i < decisions.length() && refused.isEmpty(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                String[] plan = null;
                for (String[][] owned : teamPlans(userId, "P")) {
                    plan = owned[1][0].equals(decision.optString("N_ID")) ? owned[1] : plan;
                }
                refused = plan == null || !List.of("A", "R").contains(decision.optString("C_APPROVAL_STATUS"))
                        ? "Request " + decision.optString("N_ID") + " is not pending for your approval" : "";
                pending.add(plan);
            }
            for (int i = 0; refused.isEmpty() && i < pending.size(); i++) {
                JSONObject decision = decisions.getJSONObject(i);
                pending.get(i)[7] = decision.optString("C_APPROVAL_STATUS");
                pending.get(i)[8] = decision.optString("S_APPROVAL_REMARKS");
                approvedPlans.put(pending.get(i)[0], new String[]{decision.optString("DT_APPROVED_FROM_TIME"), decision.optString("DT_APPROVED_TO_TIME")});
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("ValidationInfo",
                new JSONArray().put(new JSONObject().put("result", refused))));
    }

    /** The user's check-in of today, or null. */
    private static String[] checkedIn(String userId) {
        String today = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new java.util.Date());
        synchronized (checkIns) {
            for (String[] punch : checkIns.getOrDefault(userId, List.of())) {
                if (punch[0].equals(today)) {
                    return punch;
                }
            }
        }
        return null;
    }

    /** The check-in page's load: the buttons the day allows, the day's punches and the work-from-home option. */
    static Object checkInStatus(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 6 || !request.has("empId") || !request.has("userCode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] punch = checkedIn(userId);
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("Table", new JSONArray().put(new JSONObject().put("ENABLE_WFH", "Y").put("WFH_CHECKED", "N")
                        .put("WFH_TEXT", WORK_FROM_HOME[1]).put("WFH_CODE", WORK_FROM_HOME[0]).put("IN_TEXT", "Check In").put("OUT_TEXT", "Check Out")))
                .put("Table1", new JSONArray().put(new JSONObject().put("ENABLE_IN", punch == null ? "Y" : "N")
                        .put("ENABLE_OUT", punch != null && punch[2].isEmpty() ? "Y" : "N")
                        .put("LAST_PUNCH_IN_TIME", punch == null ? "" : punch[1]).put("LAST_PUNCH_OUT_TIME", punch == null ? "" : punch[2])
                        .put("LocationPermissionsMessage", "Allow the location to check in"))));
    }

    /** Checks in (InOutMode 1) once a day, with the location and type sent, or out (0) after it. */
    static Object checkIn(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("InOutMode")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(new java.util.Date());
        String message;
        String[] punch;
        synchronized (checkIns) {
            punch = checkedIn(userId);
            if (request.optString("InOutMode").equals("1")) {
                message = punch != null ? "Already checked in at " + punch[1] : "Succes";
                if (punch == null) {
                    punch = new String[]{new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new java.util.Date()), time, "",
                            request.optString("latitude"), request.optString("longitude"), request.optString("RectType")};
                    checkIns.computeIfAbsent(userId, id -> new ArrayList<>()).add(punch);
                }
            } else {
                message = punch == null ? "Not checked in today" : !punch[2].isEmpty() ? "Already checked out at " + punch[2] : "Succes";
                if (message.equals("Succes")) {
                    punch[2] = time;
                }
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("TBL_Attendance_Capturing", new JSONArray()
                .put(new JSONObject().put("Message", message).put("OutputType", message.equals("Succes") ? "S" : "E")
                        .put("LastPuchIn", punch == null ? "" : punch[1]).put("LastPuchOut", punch == null ? "" : punch[2]))));
    }

    /** The offices' attendance QR codes: the code's text, office, latitude, longitude. */
    private static final String[][] OFFICE_CODES = {{"ATTENDANCE/CHN-01", "Chennai office", "13.0827", "80.2707"}};

    /** The QR scanner's opening: what a scan does now, from the user's check-in of today. */
    static Object qrStatus(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] punch = checkedIn(userId);
        JSONObject answer = reply(userId);
        answer.getJSONObject("AuthenticationResponse").put("ResponseMessage", punch == null ? "Scan the office QR code to check in"
                : punch[2].isEmpty() ? "Checked in at " + punch[1] + "; scan to check out" : "Checked out at " + punch[2]);
        return answer;
    }

    /**
     * A scanned code: an office's code checks the user in there (or out, once in); another code,
     * or a day already checked out, is refused.
     */
    static Object qrPunch(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] office = null;
        for (String[] code : OFFICE_CODES) {
            office = code[0].equals(request.optString("QRCode")) ? code : office;
        }
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        String message;
        synchronized (checkIns) {
            String[] punch = checkedIn(userId);
            message = office == null ? "This is not an attendance QR code" : punch != null && !punch[2].isEmpty() ? "Already checked out at " + punch[2] : null;
            if (message == null && punch == null) {
                checkIns.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{
                        new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()), time, "", office[2], office[3], "QR"});
            } else if (message == null) {
                punch[2] = time;
            }
            if (message == null) {
                JSONObject answer = reply(userId);
                answer.getJSONObject("AuthenticationResponse").put("ResponseMessage", (punch == null ? "Checked in at " : "Checked out at ") + time + ", " + office[1]);
                return answer;
            }
        }
        JSONObject refused = reply(userId);
        refused.getJSONObject("AuthenticationResponse").put("ResponseCode", "400").put("ResponseMessage", message);
        return refused;
    }

    /** The radius of an office's zone, in metres. */
    private static final String ZONE_RADIUS = "200";

    /** The geofence's zones: the offices with their places, and what a punch outside them is told. */
    static Object workLocations(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject answer = HomeServices.reply(userId, false);
        if (userId != null) {
            JSONArray zones = new JSONArray();
            for (String[] office : OFFICE_CODES) {
                zones.put(new JSONObject().put("location", office[1]).put("latitude", office[2]).put("longitude", office[3]).put("radius", ZONE_RADIUS));
            }
            answer.put("requestDetails", zones).put("messageList", new JSONObject()
                    .put("locationMismatchMessage", "You are outside your work location").put("mockLocationMessage", "Mock locations are not allowed"));
        }
        return answer;
    }

    /** Today's geofenced punches: the in and out times and places, and which button the day allows. */
    static Object geoAttendance(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject answer = HomeServices.reply(userId, false);
        if (userId != null) {
            String today = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
            String[] punch = checkedIn(userId);
            String[] out = punch == null || punch[2].isEmpty() || punch.length < 8 ? new String[]{"", ""} : new String[]{punch[6], punch[7]};
            answer.put("requestDetails", new JSONObject()
                    .put("attendanceDateList", new JSONArray().put(new JSONObject().put("displayText", today).put("displayValue", today)))
                    .put("attendanceDetails", new JSONArray().put(new JSONObject().put("attendanceDate", today)
                            .put("inDate", punch == null ? "" : today).put("inTime", punch == null ? "" : punch[1])
                            .put("outDate", punch == null || punch[2].isEmpty() ? "" : today).put("outTime", punch == null ? "" : punch[2])
                            .put("enableIn", punch == null ? "Y" : "N").put("enableOut", punch != null && punch[2].isEmpty() ? "Y" : "N")
                            .put("inDisplayTest", "Check In").put("outDispalyText", "Check Out")
                            .put("inLatitude", punch == null ? "" : punch[3]).put("inLongitude", punch == null ? "" : punch[4])
                            .put("outLatitude", out[0]).put("outLongitude", out[1]).put("faceRecognition", "Y")
                            .put("note", punch == null ? "" : "Checked in at " + punch[1]))));
        }
        return answer;
    }

    /** A geofenced punch in or out, with the device's place: refused outside every office's zone. */
    static Object geoPunch(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject answer = HomeServices.reply(userId, false);
        if (userId == null) {
            return answer;
        }
        double latitude = Double.parseDouble(request.getString("latitude"));
        double longitude = Double.parseDouble(request.getString("longitude"));
        String[] office = null;
        for (String[] code : OFFICE_CODES) {
            // the great-circle distance (haversine) from the office, in metres
            double dLat = Math.toRadians(latitude - Double.parseDouble(code[2]));
            double dLon = Math.toRadians(longitude - Double.parseDouble(code[3]));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(Double.parseDouble(code[2]))) * Math.pow(Math.sin(dLon / 2), 2);
            office = 2 * 6371000 * Math.asin(Math.sqrt(a)) < Double.parseDouble(ZONE_RADIUS) ? code : office;
        }
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        boolean in = request.getString("PuchType").equals("IN");
        String message;
        synchronized (checkIns) {
            String[] punch = checkedIn(userId);
            message = office == null ? "You are outside your work location" : in && punch != null ? "Already checked in at " + punch[1]
                    : !in && (punch == null || !punch[2].isEmpty()) ? "Not checked in" : null;
            if (message == null && in) {
                checkIns.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()),
                        time, "", request.getString("latitude"), request.getString("longitude"), "GEO", "", ""});
            } else if (message == null) {
                punch[2] = time;
                if (punch.length == 8) {
                    punch[6] = request.getString("latitude");
                    punch[7] = request.getString("longitude");
                }
            }
        }
        return answer.put("requestDetails", new JSONObject().put("responseCode", message == null ? "200" : "400").put("redirectScreen", message == null ? "Dashboard" : "")
                .put("responseMessage", message != null ? message : (in ? "Checked in at " : "Checked out at ") + time + ", " + office[1]));
    }

    /** The days of the week that starts on that Monday (yyyyMMdd), as dd/MM/yyyy. */
    private static List<String> weekDays(String weekId) throws Exception {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(weekId));
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(day.getTime()));
        }
        return days;
    }

    /**
     * The availability screen's loads: the next two weeks from Monday (submodule 1) with the date
     * format and a note, or a week's first and last day and whether the user has submitted it (2).
     */
    static Object availabilityWeeks(JSONObject request, JSONObject token) throws Exception {
        String subModule = request.optString("subModuleId");
        if (request.has("role") || request.has("noRecord") || !(subModule.equals("1") || subModule.equals("2") && request.has("WeekID"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        if (subModule.equals("2")) {
            List<String> days = weekDays(request.optString("WeekID"));
            JSONObject week = table(new JSONArray().put(new JSONObject().put("D_FROM_DATE", days.get(0))
                    .put("D_TO_DATE", days.get(6)).put("IS_LOCKED", lockedWeeks.contains(userId + " " + request.optString("WeekID")) ? "Y" : "N")));
            return reply(userId).put("RequestDetails", BY_SHIFT.contains(userId) ? new JSONObject().put("WeekIDChange", week) : week);
        }
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, 7);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DAY_OF_MONTH, -1);
        }
        JSONArray weeks = new JSONArray();
        for (int week = 0; week < 2; week++, monday.add(Calendar.DAY_OF_MONTH, 7)) {
            String weekId = new SimpleDateFormat("yyyyMMdd", Locale.US).format(monday.getTime());
            weeks.put(new JSONObject().put("VC_DESCRIPTION", "Week of " + weekDays(weekId).get(0)).put("I_MASTER_ID", weekId));
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("WeekDetails", table(weeks))
                .put("dateFormat", table(new JSONArray().put(new JSONObject().put("DateFormat", DATE_FORMAT).put("CurrentDateFormat", DATE_FORMAT))))
                .put("Notes", table(new JSONArray().put(new JSONObject().put("DISPLAYMSG", "Give your availability for each day of the week")))));
    }

    /**
     * A week's days: a row of their weekday names and a row of what the user gave for each
     * ("1|from|to" when not available then, else "0||").
     */
    static Object availabilityDays(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("WeekID")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String> days = weekDays(request.optString("WeekID"));
        JSONObject names = new JSONObject().put("DAY", "Day");
        JSONObject given = new JSONObject().put("DAY", "0");
        synchronized (availability) {
            Map<String, String[]> mine = availability.getOrDefault(userId, Map.of());
            for (String day : days) {
                names.put(day, new SimpleDateFormat("EEEE", Locale.US).format(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(day)));
                String[] slot = mine.get(day);
                given.put(day, slot != null && slot[1].equals("1") ? "1|" + slot[2] + "|" + slot[3] : "0||");
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", new JSONArray().put(names).put(given))
                .put("AffectedRows", new JSONArray())
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", "DAY|" + String.join("|", days)))));
    }

    /**
     * A week's shifts of a user who gives them in order of preference: a row per shift and a
     * column per day ("Y" or "N", the day, "Y" when the week is locked, the shift's place in the
     * day's order).
     */
    static Object shiftPreferences(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null || !BY_SHIFT.contains(userId) || !request.has("WeekID")) {
            return null;
        }
        String locked = lockedWeeks.contains(userId + " " + request.optString("WeekID")) ? "Y" : "N";
        StringBuilder columns = new StringBuilder("N_EMPLOYEE_ID|N_SHIFT_ID|SHIFTMASTER");
        JSONArray rows = new JSONArray();
        synchronized (shiftChoices) {
            for (String[] shift : AVAILABILITY_SHIFTS) {
                JSONObject row = new JSONObject().put("N_EMPLOYEE_ID", userId).put("N_SHIFT_ID", shift[0]).put("SHIFTMASTER", shift[1]);
                for (String day : weekDays(request.optString("WeekID"))) {
                    int place = shiftChoices.getOrDefault(userId, Map.of()).getOrDefault(day, List.of()).indexOf(shift[0]) + 1;
                    String column = new SimpleDateFormat("EEEE", Locale.US).format(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(day)) + " " + day;
                    row.put(column, (place > 0 ? "Y|" : "N|") + day + "|" + locked + "|" + (place > 0 ? String.valueOf(place) : ""));
                    if (rows.length() == 0) {
                        columns.append("|").append(column);
                    }
                }
                rows.put(row);
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows)
                .put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table").put("DisplaySequence", columns))));
    }

    /** Stores each day's chosen shifts in their order and locks the week (the week of the first day). */
    static Object shiftPreferencesSubmit(JSONObject request, JSONObject token) throws Exception {
        JSONArray slots = request.optJSONArray("TY_HRM_EMPLOYEE_SHIFT_AVAILABLE");
        if (slots == null) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (shiftChoices) {
            Map<String, java.util.TreeMap<String, String>> ordered = new HashMap<>();
            for (int i = 0; i < slots.length(); i++) {
                JSONObject slot = slots.getJSONObject(i);
                Map<String, String> day = ordered.computeIfAbsent(slot.optString("D_DATE"), date -> new java.util.TreeMap<>());
                if (slot.optString("VC_SELECTCHECK").equals("true")) {
                    day.put(String.format(Locale.US, "%03d", slot.optInt("N_SEQUENCE_ORDER", 0)), slot.optString("N_SHIFT_ID"));
                }
            }
            Map<String, List<String>> mine = shiftChoices.computeIfAbsent(userId, id -> new HashMap<>());
            ordered.forEach((day, shifts) -> mine.put(day, new ArrayList<>(shifts.values())));
            if (slots.length() > 0) {
                Date first = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(slots.getJSONObject(0).optString("D_DATE"));
                lockedWeeks.add(userId + " " + new SimpleDateFormat("yyyyMMdd", Locale.US).format(first));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("InsertResult",
                table(new JSONArray().put(new JSONObject().put("MSG", "Availability saved Successfully")))));
    }

    /** Stores the week's days as given and locks the week (the week of the first day). */
    static Object availabilitySubmit(JSONObject request, JSONObject token) throws Exception {
        JSONArray slots = request.optJSONArray("TY_HRM_EMPLOYEE_SHIFT_AVAILABLEV1");
        if (slots == null) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (availability) {
            Map<String, String[]> mine = availability.computeIfAbsent(userId, id -> new HashMap<>());
            for (int i = 0; i < slots.length(); i++) {
                JSONObject slot = slots.getJSONObject(i);
                mine.put(slot.optString("D_DATE"), new String[]{slot.optString("AVAILABILITY"), slot.optString("NOT_AVAILABILITY"),
                        slot.optString("FROMTIME"), slot.optString("TOTIME")});
            }
            if (slots.length() > 0) {
                Date first = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(slots.getJSONObject(0).optString("D_DATE"));
                lockedWeeks.add(userId + " " + new SimpleDateFormat("yyyyMMdd", Locale.US).format(first));
            }
        }
        return reply(userId).put("RequestStatus", "S");
    }

    /** The periods to pick (this month and the next: "from$to"), or a period's days with the user's shift on each. */
    static Object shiftSchedule(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        JSONArray rows = new JSONArray();
        if (!request.optString("subModuleId").equals("2")) {
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 2; i++, month.add(Calendar.MONTH, 1)) {
                Calendar last = (Calendar) month.clone();
                last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
                rows.put(new JSONObject().put("label", new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()))
                        .put("value", format.format(month.getTime()) + "$" + format.format(last.getTime())));
            }
            return reply(userId).put("RequestDetails", table(rows));
        }
        Object[] shift = SHIFTS.get(userId);
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(request.optString("fromDate")));
        Date to = format.parse(request.optString("toDate"));
        synchronized (rosters) {
            for (; !day.getTime().after(to); day.add(Calendar.DAY_OF_MONTH, 1)) {
                String date = format.format(day.getTime());
                String[] assigned = rosters.getOrDefault(userId, Map.of()).get(date);
                String details = assigned != null ? assigned[0] + " (" + assigned[1] + " - " + assigned[2] + ")"
                        : ((List<?>) shift[3]).contains(day.get(Calendar.DAY_OF_WEEK)) ? "Weekly Off"
                        : shift[0] + " (" + shift[1] + " - " + shift[2] + ")";
                rows.put(new JSONObject().put("ShiftDate", date).put("ShiftDetails", details)
                        .put("ShiftDay", new SimpleDateFormat("EEEE", Locale.US).format(day.getTime())));
            }
        }
        return reply(userId).put("RequestDetails", table(rows));
    }

    /** The free places of a slot on a day. */
    private static int free(String[] slot, String day) {
        return Integer.parseInt(slot[3]) - bookings.getOrDefault(slot[0] + "|" + day, List.of()).size();
    }

    /** A reply with the message the flexi booking screen shows. */
    private static JSONObject output(String userId, String message) throws Exception {
        return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject().put("S_OUTPUT", message))));
    }

    /**
     * Flexi-shift booking: the timeline of a week (from today's Monday, or the previous or next
     * of a timeline id), a day's slots, and the booking or revoking of a slot.
     */
    static Object flexi(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        SimpleDateFormat tab = new SimpleDateFormat("EEE-dd-MMM", Locale.US);
        String day = request.optString("date");
        synchronized (bookings) {
            switch (request.optString("submoduleId")) {
                case "1" -> {
                    String[] timeline = request.optString("timelineId").split("\\|");
                    Calendar monday = Calendar.getInstance();
                    if (!timeline[0].isEmpty()) {
                        monday.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(timeline[0]));
                        monday.add(Calendar.DAY_OF_MONTH, timeline.length < 2 ? 0 : timeline[1].equals("P") ? -7 : 7);
                    }
                    while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        monday.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    String today = tab.format(new Date());
                    List<String> days = new ArrayList<>();
                    for (int i = 0; i < 7; i++, monday.add(Calendar.DAY_OF_MONTH, 1)) {
                        String date = tab.format(monday.getTime());
                        int places = 0;
                        for (String[] slot : FLEXI_SLOTS) {
                            places += free(slot, date);
                        }
                        days.add(date + "|" + (i == 0 ? "Y" : "N") + "|" + String.format(Locale.US, "%03d", places) + "|" + (date.equals(today) ? "Y" : "N"));
                    }
                    monday.add(Calendar.DAY_OF_MONTH, -7);
                    return reply(userId).put("RequestDetails", table(new JSONArray().put(new JSONObject()
                            .put("ID", new SimpleDateFormat("yyyyMMdd", Locale.US).format(monday.getTime()))
                            .put("TIMELINES_DATA", String.join(",", days)).put("ENABLED", "Y"))));
                }
                case "2" -> {
                    JSONArray rows = new JSONArray();
                    for (String date : day.split(";")) {
                        for (String[] slot : FLEXI_SLOTS) {
                            boolean mine = bookings.getOrDefault(slot[0] + "|" + date, List.of()).contains(userId);
                            rows.put(new JSONObject().put("SLOD_ID", slot[0]).put("SLOT_DATE", date).put("ENABLED", "Y")
                                    .put("I_ISAVALIED", mine ? "1" : "0").put("SLOT_STATUS", mine ? "active-slot" : "")
                                    .put("WL_EMP_COUNT", "0").put("WL_COUNT", "0").put("AVL_COUNT", String.valueOf(free(slot, date)))
                                    .put("VC_DELIVERYSTATION_CODE", slot[1]).put("VC_SHIFTMASTER_TIME", slot[2]));
                        }
                    }
                    return reply(userId).put("RequestDetails", new JSONObject().put("EMPLOYEEFIEXIDETAILS", new JSONObject()
                            .put("Table", rows).put("TBLDisplayOrder", new JSONArray().put(new JSONObject().put("TableName", "Table")
                                    .put("DisplaySequence", "VC_DELIVERYSTATION_CODE|VC_SHIFTMASTER_TIME|AVL_COUNT")))));
                }
                case "3" -> {
                    for (String[] slot : FLEXI_SLOTS) {
                        if (bookings.getOrDefault(slot[0] + "|" + day, List.of()).contains(userId)) {
                            return output(userId, "You have already booked " + slot[1] + " " + slot[2] + " on " + day);
                        }
                    }
                    for (String[] slot : FLEXI_SLOTS) {
                        if (slot[0].equals(request.optString("slotId"))) {
                            if (free(slot, day) <= 0) {
                                return output(userId, "The slot " + slot[1] + " " + slot[2] + " on " + day + " is full");
                            }
                            bookings.computeIfAbsent(slot[0] + "|" + day, key -> new ArrayList<>()).add(userId);
                            return output(userId, "Booked " + slot[1] + " " + slot[2] + " on " + day);
                        }
                    }
                    return output(userId, "No such slot");
                }
                default -> {
                    List<String> booked = bookings.getOrDefault(request.optString("slotId") + "|" + day, new ArrayList<>());
                    return output(userId, booked.remove(userId) ? "Revoked your booking on " + day : "No booking to revoke on " + day);
                }
            }
        }
    }
}
