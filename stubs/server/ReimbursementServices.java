package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of reimbursement
 * booking. Whether the user may book (ReimbursementBooking, module 1: the home screen's answer);
 * the pay period (Reimbursement 2, Claims 2, Api 2) and each component's eligibility
 * (Reimbursement 4) that the booking tabs show; the claim form of a component (Api 5) and its
 * upload size (Api 1 with a componentId); the save of a bill (Api 6 with its RequestDetails); and the claims of the period
 * (Request 7 not yet submitted, Endpoint 7 submitted); the submit of a claim for approval
 * (Claims 11, a travel claim's Claims 20), the delete of a claim (Claims 8) or of one bill (Endpoint 12, or Booking 21 a journey), and the bills of a
 * component's claims or of one claim (ReimbursementList 9, Service 9; Api 9 from the submitted tab) and their attached files
 * (ReimbursementList 10, ListData 10; FileDownload with a fileId: one file's content); a travel (LTA) claim's modes of
 * journey (Api 19) and the save of a journey (Api 14), kept as a bill of the claim (one named by its id is changed), and the
 * journeys of the travel claims not submitted (ModuleData, Request and Api 17) or submitted (Endpoint 17), or of the claim that the
 * journey form shows (ListData 17: the claim its upload size request, Api 1, named); the travel claims
 * not submitted (Service 15; Claims 15 from the booking tabs' dependants icon; ModuleData 15 from the journey list) or submitted
 * (Api 15, from the submitted tab), the user's dependants (Service 16, ListData 16), the relations (Api 18), the save
 * of a dependant (Api 14) and its delete (Endpoint 22). A saved bill or journey keeps the files sent with it. A saved bill joins the user's open claim for
 * its component and pay period (a new claim when there is none) and counts against the component's
 * balance until something pays it. E100 starts with claims paid on the two pay dates before the open period
 * (PayServices.reimbursed, which the reimbursement slip lists). Each answers for the session that sign-in opened
 * (HomeServices.user); any other gets redirect screen "Login".
 */
public final class ReimbursementServices {

    /** The open pay period: pay date, from, to, description (dd/MM/yyyy, as the claim form's dates). */
    private static final String[] PERIOD = {"31/01/2027", "01/01/2027", "31/01/2027", "January 2027"};

    /** The month of the pay period in the year (for the prorated eligibility). */
    private static final int PERIOD_MONTH = 1;

    /** The components: id, pay element, short name, type, icon, annual eligibility. */
    private static final String[][] COMPONENTS = {
            {"101", "Telephone Reimbursement", "TEL", "NON_LTA", "ICN_TELEPHONE", "24000"},
            {"102", "Fuel Reimbursement", "FUEL", "NON_LTA", "ICN_FUEL", "36000"},
            {"103", "Leave Travel Allowance", "LTA", "LTA", "ICN_LTA", "30000"},
    };

    /** The modes of a journey: value, name. */
    private static final String[][] MODES = {{"AIR", "Air"}, {"RAIL", "Rail"}, {"ROAD", "Road"}};

    /**
     * The claim form of every component, a bill's fields: id, label, control type, data type,
     * column, mandatory, size, counts in the claim's total.
     */
    private static final String[][] FIELDS = {
            {"1", "Bill Number", "T", "S", "S_ATTRIBUTE1", "Y", "20", "N"},
            {"2", "Bill Date", "T", "D", "S_ATTRIBUTE2", "Y", "10", "N"},
            {"3", "Bill Amount", "T", "I", "S_ATTRIBUTE3", "Y", "10", "Y"},
    };

    /** The relations of a dependant: id, name. */
    private static final String[][] RELATIONS = {{"1", "Spouse"}, {"2", "Son"}, {"3", "Daughter"}, {"4", "Father"}, {"5", "Mother"}};

    /** Each user's dependants on travel claims: relation id, name, age, relation, claimed with (Y/N). */
    public static final Map<String, List<String[]>> dependants = new HashMap<>();

    /** The largest attachment (KB). */
    private static final String UPLOAD_SIZE = "2048";

    /**
     * Each user's saved bills: bill id, claim id, component id, pay date, from, to, submitted (Y/N),
     * then S_ATTRIBUTE1..10.
     */
    public static final Map<String, List<String[]>> bills = new HashMap<>();

    private static int lastBillId;

    /** Each user's files attached to bills: file id, bill id, file name, size (KB), content (Base64). */
    public static final Map<String, List<String[]>> attachments = new HashMap<>();

    private static int lastFileId;

    /** Each user's claim that the last opened claim form shows (named by its Api 1), whose journeys its journey list lists. */
    private static final Map<String, String> formClaims = java.util.Collections.synchronizedMap(new HashMap<>());

    private ReimbursementServices() {
    }

    static void register() {
        StandInServer.register("ReimbursementBooking#1", HomeServices::employeeInfo);
        StandInServer.register("Reimbursement#2", (request, token) -> request.has("payDate") ? null : period(request, token));
        StandInServer.register("Claims#2", ReimbursementServices::period);
        StandInServer.register("Api#2", (request, token) -> request.has("taxType") ? null : period(request, token));
        StandInServer.register("Reimbursement#4", ReimbursementServices::eligibility);
        StandInServer.register("Api#5", (request, token) -> request.has("userCode") ? null : claimForm(request, token));
        // the leave request's Api 1 is its date format; the claim form's names a component
        StandInServer.register("Api#1", (request, token) -> request.has("componentId")
                ? uploadSize(request, token) : LeaveServices.dateFormat(request, token));
        // other modules' Api 6 (the tax proofs' drawer, a travel change ...) carry no bill
        StandInServer.register("Api#6", AttendanceCorrectionServices.own(r -> r.has("RequestDetails"), ReimbursementServices::save));
        StandInServer.register("Api#19", ReimbursementServices::modes);
        StandInServer.register("Service#15", (request, token) -> travels(request, token, "N"));
        StandInServer.register("ModuleData#15", (request, token) -> travels(request, token, "N"));
        // a travel claim's journeys: the claim form's journey list (ListData: the journeys of the form's claim, submitted
        // or not), a journey opened from that list (ModuleData) or from the not submitted tab (Request), and the form after
        // Save and Add (Api)
        StandInServer.register("ListData#17", (request, token) -> journeys(request, token, null, formClaims.get(HomeServices.user(token))));
        StandInServer.register("ModuleData#17", (request, token) -> journeys(request, token, "N"));
        StandInServer.register("Request#17", (request, token) -> journeys(request, token, "N"));
        StandInServer.register("Api#17", (request, token) -> request.has("nId") ? journeys(request, token, "N") : null);
        StandInServer.register("Claims#15", (request, token) -> travels(request, token, "N"));
        // the submitted tab's view icon on a travel claim: its travel claims (Api), then each one's journeys (Endpoint)
        StandInServer.register("Api#15", (request, token) -> travels(request, token, "Y"));
        StandInServer.register("Endpoint#17", (request, token) -> journeys(request, token, "Y"));
        StandInServer.register("Service#16", (request, token) -> request.has("nId") ? dependantList(request, token) : null);
        StandInServer.register("ListData#16", ReimbursementServices::dependantList);
        StandInServer.register("Api#18", ReimbursementServices::relations);
        StandInServer.register("Endpoint#22", AttendanceCorrectionServices.own(r -> r.has("travelId"), ReimbursementServices::deleteDependant));
        StandInServer.register("Api#14", (request, token) -> request.has("Journey") ? journey(request, token)
                : request.has("Relation") ? dependant(request, token) : null);
        StandInServer.register("Request#7", ReimbursementServices::claims);
        StandInServer.register("Endpoint#7", (request, token) -> request.has("ERSApprovers") ? null : claims(request, token));
        StandInServer.register("Claims#11", ReimbursementServices::submit);
        StandInServer.register("Claims#20", ReimbursementServices::submit);
        StandInServer.register("Claims#8", ReimbursementServices::delete);
        StandInServer.register("Endpoint#12", (request, token) -> request.has("nId") ? delete(request, token) : null);
        // a journey removed from the claim form's journey list (nId: the journey, a bill)
        StandInServer.register("Booking#21", ReimbursementServices::delete);
        StandInServer.register("ReimbursementList#9", ReimbursementServices::claimBills);
        StandInServer.register("Service#9", ReimbursementServices::claimBills);
        // the submitted tab's view icon (other modules' Api 9 name no claim)
        StandInServer.register("Api#9", (request, token) -> request.has("claimId") && request.has("componentId") ? claimBills(request, token) : null);
        StandInServer.register("ReimbursementList#10", ReimbursementServices::claimFiles);
        StandInServer.register("ListData#10", ReimbursementServices::claimFiles);
        StandInServer.register("FileDownload", AttendanceCorrectionServices.own(r -> r.has("fileId"), ReimbursementServices::file));
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    private static String[] component(String componentId) {
        for (String[] component : COMPONENTS) {
            if (component[0].equals(componentId)) {
                return component;
            }
        }
        return null;
    }

    private static String number(double amount) {
        return amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /** What a bill counts in its claim's total: the sum of its fields that count. */
    private static double amount(String[] bill) {
        double total = 0;
        for (String[] field : FIELDS) {
            if (field[7].equals("Y")) {
                String value = bill[7 + Integer.parseInt(field[4].substring("S_ATTRIBUTE".length())) - 1].trim();
                total += value.isEmpty() ? 0 : Double.parseDouble(value);
            }
        }
        return total;
    }

    /** The user's bills of the component (all components when null) and period. */
    private static List<String[]> billsOf(String userId, String componentId) {
        List<String[]> found = new ArrayList<>();
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                if ((componentId == null || bill[2].equals(componentId)) && bill[3].equals(PERIOD[0])) {
                    found.add(bill);
                }
            }
        }
        return found;
    }

    /** The component's eligibility till the period's month, less what the user has claimed. */
    static double balance(String userId, String componentId) {
        double left = Double.parseDouble(component(componentId)[5]) * PERIOD_MONTH / 12;
        for (String[] bill : billsOf(userId, componentId)) {
            left -= amount(bill);
        }
        return left;
    }

    /** The pay period that claims go to: open, with attachments allowed. */
    static Object period(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("s_STATUS", "OPEN").put("paydate", PERIOD[0]).put("fromdate", PERIOD[1]).put("todate", PERIOD[2])
                .put("paydatE_MONTH", PERIOD[3]).put("s_DESCRIPTION", PERIOD[3]).put("c_ENABLE_FILE_UPLOAD", "Y")
                .put("s_MESSAGE", "")));
    }

    /** Each component's eligibility for the period; a new claim is allowed while a balance is left. */
    static Object eligibility(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] component : COMPONENTS) {
            double annual = Double.parseDouble(component[5]);
            double tillDate = annual * PERIOD_MONTH / 12;
            double left = balance(userId, component[0]);
            rows.put(new JSONObject().put("n_COMPONENT_ID", component[0]).put("payElement", component[1])
                    .put("annualEligibility", number(annual)).put("proratedEligibility", number(tillDate))
                    .put("tillDateEligibility", number(tillDate)).put("tillDatePaid", number(tillDate - left))
                    .put("balanceEligibility", number(left)).put("submitClaim", left > 0 ? "Y" : "N")
                    .put("s_SHORT_NAME", component[2]).put("s_STATUS", "OPEN").put("s_ALLOW_NEW_REQUEST", left > 0 ? "Y" : "N")
                    .put("s_COMPONENT_TYPE", component[3]).put("s_ICON", component[4]));
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The fields of a bill of the component. */
    static Object claimForm(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] component = component(request.optString("componentId"));
        JSONArray rows = new JSONArray();
        for (String[] field : component == null ? new String[0][] : FIELDS) {
            rows.put(new JSONObject().put("n_ID", field[0]).put("n_ID_REF", component[0]).put("s_DESCRIPTION", field[1])
                    .put("s_DATA_TYPE", field[3]).put("s_CONTROL_TYPE", field[2]).put("s_DATASOURCE", "")
                    .put("s_ACTIVE", "Y").put("s_COLUMN_NAME", field[4]).put("s_MANDATORY", field[5])
                    .put("s_INCLUDE_IN_TOTAL", field[7]).put("n_SIZE", field[6]).put("s_SHORT_NAME", field[1].toUpperCase().replace(' ', '_'))
                    .put("s_FORMULA", "").put("s_VAL_MESSAGE", "").put("s_ALLOW_DUPLICATE", "Y").put("s_COMPOSITE_KEY", "N")
                    .put("c_READONLY", "N").put("n_DEFAULT_ROWS", "1"));
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The largest attachment that a bill of the component may carry. */
    static Object uploadSize(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId != null) {
            formClaims.put(userId, request.optString("claimId"));
        }
        return userId == null ? reply(null) : reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("s_APPLICABLE", "Y").put("n_ALLOWABLE_SIZE", UPLOAD_SIZE).put("i_ALLOWED_UPLOAD_SIZE", UPLOAD_SIZE)));
    }

    /**
     * Saves the bill into the user's open claim of its component and period (a new claim when
     * there is none), unless its amount is more than the balance left.
     */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject detail = request.getJSONArray("RequestDetails").getJSONObject(0);
        String[] bill = new String[17];
        for (int i = 1; i <= 10; i++) {
            bill[6 + i] = detail.optString("S_ATTRIBUTE" + i);
        }
        return book(userId, request, bill);
    }

    /** The modes of journey that a travel claim offers. */
    static Object modes(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONArray rows = new JSONArray();
        for (String[] mode : MODES) {
            rows.put(new JSONObject().put("dispayText", mode[1]).put("value", mode[0]));
        }
        return userId == null ? reply(null) : reply(userId).put("requestDetails", rows);
    }

    /**
     * Saves a journey of a travel (LTA) claim as a bill of the claim: origin, destination, total
     * spent, distance, mode, year of entitlement, and the leave's period as the bill's period.
     */
    static Object journey(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject journey = request.getJSONArray("Journey").getJSONObject(0);
        String[] bill = new String[17];
        java.util.Arrays.fill(bill, "");
        String[] values = {journey.optString("VC_PLACE_OF_ORGIN"), journey.optString("VC_PLACE_OF_DESTINATION"), journey.optString("N_TOTAL_SPENT"),
                journey.optString("N_DISTANCE"), journey.optString("N_JOURNEY"), request.optString("YearofEntitlement"),
                journey.optString("N_APPLICABLE"), journey.optString("C_CHECKED")};
        System.arraycopy(values, 0, bill, 7, values.length);
        synchronized (bills) {
            // a journey saved before (N_JOURNEY_ID) gives way to the one sent, which keeps its id
            List<String[]> own = bills.getOrDefault(userId, new ArrayList<>());
            String[] old = own.stream().filter(b -> b[0].equals(journey.optString("N_JOURNEY_ID")) && b[6].equals("N")).findFirst().orElse(null);
            own.remove(old);
            Object reply = book(userId, request, bill);
            if (old != null && bill[0].isEmpty()) {
                own.add(old);
            } else if (old != null) {
                bill[0] = old[0];
            }
            return reply;
        }
    }

    /** The journeys of the user's travel claims submitted or not (Y/N) (the bills): all (nId 0) or the one of that id. */
    static Object journeys(JSONObject request, JSONObject token, String submitted) throws Exception {
        return journeys(request, token, submitted, null);
    }

    /** As the one above; with a claim id, the journeys of that claim, submitted or not. */
    static Object journeys(JSONObject request, JSONObject token, String submitted, String claimId) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("dd/MM/yyyy");
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US);
        JSONArray rows = new JSONArray();
        for (String[] bill : billsOf(userId, null)) {
            if (component(bill[2])[3].equals("LTA") && (claimId == null ? bill[6].equals(submitted) : bill[1].equals(claimId)) && List.of("0", bill[0]).contains(request.optString("nId"))) {
                String mode = bill[11];
                for (String[] m : MODES) {
                    mode = m[0].equals(bill[11]) ? m[1] : mode;
                }
                rows.put(new JSONObject().put("n_JOURNEY_ID", bill[0]).put("n_TRAVEL_ID", bill[0]).put("vC_PLACE_OF_ORGIN", bill[7])
                        .put("vC_PLACE_OF_DESTINATION", bill[8]).put("n_TOTAL_SPENT", bill[9]).put("n_DISTANCE", bill[10]).put("n_JOURNEY", bill[11])
                        .put("vC_TRAVEL_MODE", mode).put("s_YEAR", bill[12]).put("n_APPLICABLE", bill[13]).put("c_CHECKED", bill[14])
                        .put("s_DISPLAY_ATTRIBUTE", bill[7] + " - " + bill[8] + " " + bill[9])
                        .put("s_PERIOD_FROM", shown.format(date.parse(bill[4]))).put("s_PERIOD_TO", shown.format(date.parse(bill[5]))));
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The user's travel (LTA) claims of the period submitted or not (Y/N): the journeys' claim, period and year. */
    static Object travels(JSONObject request, JSONObject token, String submitted) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        for (String[] bill : billsOf(userId, null)) {
            String[] component = component(bill[2]);
            // a row for each claim (its first journey's), not for each of its journeys
            if (component[3].equals("LTA") && bill[6].equals(submitted) && listed.add(bill[1])) {
                rows.put(new JSONObject().put("s_OPEN_STATUS", "OPEN").put("empname", userId).put("departmenT_NAME", "").put("location", "")
                        .put("dT_PERIOD_FROM", bill[4]).put("dT_PERIOD_TO", bill[5]).put("vC_YEAR_OF_ENTITLEMENT", bill[12])
                        .put("n_TRAVEL_ID", bill[0]).put("miN_DATE", bill[4]).put("n_SUBMIT_FLAG", submitted).put("vC_CLAIMID", bill[1])
                        .put("d_FROM_DATE", PERIOD[1]).put("d_TO_DATE", PERIOD[2]).put("paydatE_MONTH", PERIOD[3])
                        .put("s_DESCRIPTION", component[1]).put("s_SHORT_CODE", component[2]).put("n_COMPONENT_ID", component[0])
                        .put("s_COMPONENT_TYPE", component[3]));
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    private static JSONObject dependantRow(String[] dependant) throws Exception {
        String relation = "";
        for (String[] r : RELATIONS) {
            relation = r[0].equals(dependant[3]) ? r[1] : relation;
        }
        return new JSONObject().put("n_RELATION_ID", dependant[0]).put("vC_NAME", dependant[1]).put("n_AGE", dependant[2])
                .put("n_RELATION", dependant[3]).put("c_CHECKED", dependant[4]).put("vC_RELATION", relation).put("n_TRAVEL_ID", "0");
    }

    /** The user's dependants. */
    static Object dependantList(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (dependants) {
            for (String[] dependant : dependants.getOrDefault(userId, List.of())) {
                rows.put(dependantRow(dependant));
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The relations a dependant can have. */
    static Object relations(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONArray rows = new JSONArray();
        for (String[] relation : RELATIONS) {
            rows.put(new JSONObject().put("dispayText", relation[1]).put("value", relation[0]));
        }
        return userId == null ? reply(null) : reply(userId).put("requestDetails", rows);
    }

    /** Saves a dependant on the user's travel claim: the one of that relation id changed, or (id 0) a new one. */
    static Object dependant(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONObject relation = request.getJSONArray("Relation").getJSONObject(0);
        String[] saved = {relation.optString("N_RELATION_ID"), relation.optString("VC_NAME"), relation.optString("N_AGE"),
                relation.optString("N_RELATION"), relation.optString("C_CHECKED")};
        synchronized (dependants) {
            List<String[]> own = dependants.computeIfAbsent(userId, id -> new ArrayList<>());
            int at = -1;
            for (int i = 0; i < own.size(); i++) {
                at = own.get(i)[0].equals(saved[0]) ? i : at;
            }
            if (at < 0) {
                saved[0] = String.valueOf(own.size() + 1);
                own.add(saved);
            } else {
                own.set(at, saved);
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("responseMessage", "Dependant saved").put("redirectScreen", "Dashboard")));
    }

    /** Deletes the user's dependant of that relation id (nId). */
    static Object deleteDependant(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean deleted;
        synchronized (dependants) {
            deleted = dependants.getOrDefault(userId, new ArrayList<>()).removeIf(d -> d[0].equals(request.optString("nId")));
        }
        return message(userId, deleted ? "Delete was successful" : "Nothing to delete");
    }

    /** Books the bill into the user's open claim of its component and period, unless it is more than the balance left. */
    private static Object book(String userId, JSONObject request, String[] bill) throws Exception {
        String componentId = request.getString("componentId");
        String message;
        String redirect = "";
        synchronized (bills) {
            double left = component(componentId) == null ? 0 : balance(userId, componentId);
            if (component(componentId) == null) {
                message = "No such reimbursement component";
            } else if (amount(bill) > left) {
                message = "The bill amount is more than the balance of " + number(left);
            } else {
                String claimId = request.optString("claimId");
                for (String[] saved : billsOf(userId, componentId)) {
                    claimId = (claimId.isEmpty() || claimId.equals("0")) && saved[6].equals("N") ? saved[1] : claimId;
                }
                if (claimId.isEmpty() || claimId.equals("0")) {
                    int last = 0;
                    for (List<String[]> each : bills.values()) {
                        for (String[] saved : each) {
                            last = Math.max(last, Integer.parseInt(saved[1].substring(2)));
                        }
                    }
                    claimId = String.format("RB%04d", last + 1);
                }
                bill[0] = String.valueOf(++lastBillId);
                bill[1] = claimId;
                bill[2] = componentId;
                bill[3] = request.optString("payDate");
                bill[4] = request.optString("fromDate");
                bill[5] = request.optString("toDate");
                bill[6] = "N";
                bills.computeIfAbsent(userId, id -> new ArrayList<>()).add(bill);
                JSONArray files = request.optJSONArray("Files");
                for (int i = 0; files != null && i < files.length(); i++) {
                    JSONObject file = files.getJSONObject(i);
                    attachments.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{String.valueOf(++lastFileId), bill[0],
                            file.getString("fileName") + "." + file.getString("fileExtension"), file.optString("fileSize"), file.getString("file")});
                }
                message = "Save was successful";
                redirect = "Dashboard";
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject()
                .put("responseMessage", message).put("redirectScreen", redirect)));
    }

    /** The user's claims of the period, submitted or not (the request says which), by component. */
    static Object claims(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String submitted = request.optString("submitted", "N");
        JSONArray groups = new JSONArray();
        for (String[] component : COMPONENTS) {
            Map<String, List<String[]>> claims = new LinkedHashMap<>();
            for (String[] bill : billsOf(userId, component[0])) {
                if (bill[6].equals(submitted)) {
                    claims.computeIfAbsent(bill[1], id -> new ArrayList<>()).add(bill);
                }
            }
            if (claims.isEmpty()) {
                continue;
            }
            JSONArray details = new JSONArray();
            for (Map.Entry<String, List<String[]>> claim : claims.entrySet()) {
                double total = 0;
                for (String[] bill : claim.getValue()) {
                    total += amount(bill);
                }
                String[] first = claim.getValue().get(0);
                JSONObject detail = new JSONObject().put("vc_CLAIM_ID", claim.getKey()).put("n_Total_Claim", number(total))
                        .put("n_Noofbills", String.valueOf(claim.getValue().size())).put("s_View_Edit", "E").put("s_Action", "")
                        .put("s_Status", submitted.equals("Y") ? "Submitted" : "Not Submitted").put("n_EMPLOYEE_ID", userId)
                        .put("d_PAY_DATE", first[3]).put("d_FROM_DATE", first[4]).put("d_TO_DATE", first[5])
                        .put("n_COMPONENT_ID", component[0]).put("s_ACTIVE_FLAG", "Y").put("s_TYPE", "")
                        .put("dT_LEAVE_FROM", "").put("dT_LEAVE_TO", "").put("n_TRAVEL_ID", "0").put("s_COMPONENT_TYPE", component[3]);
                details.put(detail);
                if (component[3].equals("LTA")) {
                    // a travel claim's second row: its dependants (R), none yet (N) or some (Y)
                    details.put(new JSONObject(detail.toString()).put("s_TYPE", "R")
                            .put("s_ACTIVE_FLAG", dependants.getOrDefault(userId, List.of()).isEmpty() ? "N" : "Y"));
                }
            }
            groups.put(new JSONObject().put("s_Pay_Element", component[1]).put("s_SHORT_CODE", component[2])
                    .put("s_ICON", component[4]).put("s_ClaimDetails", details));
        }
        return reply(userId).put("requestDetails", groups);
    }

    private static JSONObject message(String userId, String message) throws Exception {
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseMessage", message)));
    }

    /** Sends the user's not yet submitted claim for approval: its bills are then submitted. */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        int submitted = 0;
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                if (bill[1].equals(request.optString("claimId")) && bill[6].equals("N")) {
                    bill[6] = "Y";
                    submitted++;
                }
            }
        }
        return message(userId, submitted > 0 ? "Submit was successful" : "No such claim to submit");
    }

    /** Deletes one bill (nId) or a whole claim (claimId) that is not yet submitted. */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String billId = request.optString("nId");
        boolean deleted;
        synchronized (bills) {
            deleted = bills.getOrDefault(userId, new ArrayList<>()).removeIf(bill -> bill[6].equals("N")
                    && (billId.isEmpty() ? bill[1].equals(request.optString("claimId")) : bill[0].equals(billId)));
        }
        return message(userId, deleted ? "Delete was successful" : "Nothing to delete");
    }

    /** Whether the bill is of the claim, or of the component when no claim is named. */
    private static boolean ofClaim(String[] bill, JSONObject request) {
        String claimId = request.optString("claimId");
        boolean all = claimId.isEmpty() || claimId.equals("0") || claimId.equals("null");
        return all ? bill[2].equals(request.optString("componentId")) : bill[1].equals(claimId);
    }

    /** The bills of the claim, or of all the user's claims of the component when no claim is named. */
    static Object claimBills(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                if (!ofClaim(bill, request)) {
                    continue;
                }
                JSONObject row = new JSONObject().put("n_ID", bill[0]).put("n_EMPLOYEE_ID", userId).put("vC_CLAIM_ID", bill[1])
                        .put("n_COMPONENT_ID", bill[2]).put("vC_SHORT_CODE", component(bill[2])[2]).put("d_PAY_DATE", bill[3])
                        .put("d_FROM_DATE", bill[4]).put("d_TO_DATE", bill[5]).put("s_UPDATEDBY", userId).put("d_UPDATE_DATE", bill[3])
                        .put("s_DISPLAY_ATTRIBUTE", bill[1] + " " + bill[7] + " " + bill[8] + " " + number(amount(bill)))
                        .put("vC_SUBMIT_FOR_APPROVAL", bill[6]).put("n_CLEARED_AMOUNT", "0").put("n_REJECTED_AMOUNT", "0")
                        .put("n_REJECTED_REMARKS", "").put("s_ENTRY_TYPE", "B")
                        .put("s_DESCRIPTION", component(bill[2])[1]).put("s_COMPONENT_TYPE", component(bill[2])[3]);
                for (int i = 1; i <= 10; i++) {
                    row.put("s_ATTRIBUTE" + i, bill[6 + i] == null ? "" : bill[6 + i]);
                }
                rows.put(row);
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The files attached to the bills of the claim, or of all the user's claims of the component when no claim is named. */
    static Object claimFiles(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        List<String> billIds = new ArrayList<>();
        JSONArray rows = new JSONArray();
        synchronized (bills) {
            for (String[] bill : bills.getOrDefault(userId, List.of())) {
                if (ofClaim(bill, request)) {
                    billIds.add(bill[0]);
                }
            }
            for (String[] file : attachments.getOrDefault(userId, List.of())) {
                if (billIds.contains(file[1])) {
                    rows.put(new JSONObject().put("n_ID", file[0]).put("vC_FILE_NAME", file[2]).put("vC_FILE_PATH", file[1] + "/" + file[2])
                            .put("i_FILE_SIZE", file[3]));
                }
            }
        }
        return reply(userId).put("requestDetails", rows);
    }

    /** The content of one of the user's attached files (Base64); none (no service) for another id. */
    static Object file(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (bills) {
            for (String[] file : attachments.getOrDefault(userId, List.of())) {
                if (file[0].equals(request.optString("fileId"))) {
                    return reply(userId).put("requestDetails", new JSONObject().put("file", file[4]));
                }
            }
        }
        return null;
    }
}
