package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the travel
 * requests (TRF). The employee's dashboard and its tabs (Api, module 1 with status SAVED or
 * SUBMITTED; TravelDashboard, 1; LeavePending, 1 with APPROVED_REJECTED), a request's form with
 * its values (Api, 9; Endpoint, 8 and 10 for the approver) and its approvers (Api and Endpoint,
 * 5); the approver's dashboard and lists (Dashboard and PendingList, 7: the requests of the
 * employees whose approver the user is) and decision (TravelAction, 12), which changes the stored
 * status; the employee's delete of a saved request (Api, 4) and recall of a pending one (Api, 6),
 * and the approver's sending one back (Dashboard, 11), which makes it saved again; a new request's
 * form, step by step (MobTrfPrefSummaryDetails, 2: its purpose, then a grid of its sectors, a row each;
 * the values entered so far are kept as the user's
 * draft; a saved request that trfId names starts from its values) and its save or submit (TravelAction, 3,
 * the saved request named in place); the travel desk's (M200) tiles and pending list
 * of the approved requests to book (PendingList, 1), its other tabs' lists (TravelDesk, 1: booked
 * with the actual fare, booked at a zero fare, self and cab bookings, which the stand-in keeps none
 * of, and all), a request's sectors (TravelDeskApproval, 2) and the actual fares booked
 * (TravelDesk, 3); the hotel desk's (M200) tiles and pending and booked lists (Api, 1 with status Pending or BOOKEDWITHACTUAL), a request's stay with the hotels and occupancies on offer
 * (HotelDeskApproval, 2) and the hotels booked (Api, 3). Each user's requests are kept in memory. Each answers for the session that sign-in
 * opened (HomeServices.user); any other gets redirect screen "Login".
 */
public final class TravelServices {

    /** The travel head of every request: block id, description. */
    private static final String[] BLOCK = {"1", "Domestic Travel"};

    /** The sectors a request can hold: the form's grid offers a page (row) for each. */
    private static final int SECTORS = 4;

    /**
     * The request form's fields: control id, name. Their values are kept per request. The purpose,
     * then each sector's From, To and Travel Date (sector n's ids 102 + 10n on).
     */
    private static final String[][] FIELDS = new String[1 + 3 * SECTORS][];

    static {
        FIELDS[0] = new String[]{"101", "Purpose"};
        String[] names = {"From", "To", "Travel Date"};
        for (int i = 0; i < 3 * SECTORS; i++) {
            FIELDS[1 + i] = new String[]{String.valueOf(102 + 10 * (i / 3) + i % 3), names[i % 3]};
        }
    }

    /**
     * Each user's requests: TRF id, status ("Saved" until submitted, then "Pending", "Approved" or
     * "Rejected"), date raised, then the values of FIELDS in order. E100 starts with one approved.
     */
    public static final Map<String, List<String[]>> requests = new HashMap<>(Map.of("E100", new ArrayList<>(List.<String[]>of(
            new String[]{"500", "Approved", "03/01/2027", "Client meeting", "Chennai", "Delhi", "12/01/2027"}))));

    /** Each user's new request being filled in (TRF id "0"): the values of FIELDS entered so far. */
    private static final Map<String, String[]> drafts = new HashMap<>();

    /** The travel desk's users. */
    private static final List<String> DESK = List.of("M200");

    /** The actual fare that the travel desk booked, by TRF id (a second or later sector's: TRF id and sector, dash between). */
    public static final Map<String, String> fares = new HashMap<>();

    /** The hotel that the hotel desk booked, by TRF id: name, address, tariff, occupancy. */
    public static final Map<String, String[]> hotels = new HashMap<>();

    /** The hotels on offer at a destination: id, name, address, tariff. */
    private static final String[][] HOTELS = {{"1", "Sea View Inn", "Beach Road", "3000"}, {"2", "City Lodge", "Station Road", "2500"}};

    /** The occupancies a room is booked for: text, value (the text: the desk's row shows the value), tariff. */
    private static final String[][] OCCUPANCY = {{"Single", "Single", "3000"}, {"Double", "Double", "4500"}};

    private TravelServices() {
    }

    static void register() {
        StandInServer.register("Api#1", TravelServices::dashboard);
        StandInServer.register("TravelDashboard#1", TravelServices::dashboard);
        StandInServer.register("LeavePending#1", TravelServices::dashboard);
        StandInServer.register("Api#9", TravelServices::form);
        StandInServer.register("Api#5", TravelServices::approvers);
        StandInServer.register("Dashboard#7", TravelServices::dashboard);
        StandInServer.register("PendingList#7", TravelServices::dashboard);
        StandInServer.register("Endpoint#8", TravelServices::form);
        StandInServer.register("Endpoint#10", TravelServices::form);
        StandInServer.register("Endpoint#5", TravelServices::approvers);
        StandInServer.register("TravelAction#12", TravelServices::decide);
        StandInServer.register("Api#4", TravelServices::change);
        StandInServer.register("Api#6", TravelServices::change);
        StandInServer.register("Dashboard#11", TravelServices::change);
        StandInServer.register("MobTrfPrefSummaryDetails#2", TravelServices::step);
        StandInServer.register("TravelAction#3", TravelServices::raise);
        StandInServer.register("PendingList#1", TravelServices::desk);
        StandInServer.register("TravelDesk#1", TravelServices::desk);
        StandInServer.register("TravelDeskApproval#2", TravelServices::sectors);
        StandInServer.register("TravelDesk#3", TravelServices::book);
        StandInServer.register("Api#1", TravelServices::hotelDesk);
        StandInServer.register("HotelDeskApproval#2", TravelServices::stay);
        StandInServer.register("Api#3", TravelServices::bookHotel);
        HomeServices.page("M200", "Travel", "ICN_TRAVEL_L2", "Hotel Desk", "HotelDesk_Dashboard", "ICN_HOTEL_DESK");
        HomeServices.page("M200", "Travel", "ICN_TRAVEL_L2", "Travel Desk", "TravelDesk_Dashboard", "ICN_TRAVEL_DESK");
        HomeServices.page("E100 M200 E300", "Travel", "ICN_TRAVEL_L2", "Travel Requests", "Travel_Dashboard", "ICN_TRAVEL_DASHBOARD");
        HomeServices.page("M200", "Travel", "ICN_TRAVEL_L2", "Travel Approvals", "Travel_Approver_Dashboard", "ICN_TRAVEL_APPROVER");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** The employee's (own) or the approver's (moduleId 7: the reportees') requests of these statuses: user id and request. */
    private static List<String[][]> requestsOf(String userId, boolean approver, List<String> statuses) {
        List<String[][]> found = new ArrayList<>();
        synchronized (requests) {
            for (String owner : approver ? LeaveServices.team(userId) : List.of(userId)) {
                for (String[] request : requests.getOrDefault(owner, List.of())) {
                    if (statuses.contains(request[1])) {
                        found.add(0, new String[][]{{owner}, request});
                    }
                }
            }
        }
        return found;
    }

    /** The statuses a request's status word stands for. */
    private static List<String> statuses(String status) {
        return switch (status) {
            case "SAVED" -> List.of("Saved");
            case "APPROVED_REJECTED" -> List.of("Approved", "Rejected");
            default -> List.of("Pending");
        };
    }

    /**
     * The dashboard's counts and the rows of the status asked for: the user's own requests, or for
     * the approver's services (module 7) those of the employees the user approves for.
     */
    static Object dashboard(JSONObject request, JSONObject token) throws Exception {
        if (!List.of("SAVED", "SUBMITTED", "APPROVED_REJECTED", "PENDINNG").contains(request.optString("status"))) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        boolean approver = request.optString("moduleId").equals("7");
        JSONObject counts = new JSONObject()
                .put("n_FINALSUBMIT", String.valueOf(requestsOf(userId, approver, statuses("SAVED")).size()))
                .put("n_PENDING", String.valueOf(requestsOf(userId, approver, statuses("SUBMITTED")).size()))
                .put("n_APPROVEDREJECTED", String.valueOf(requestsOf(userId, approver, statuses("APPROVED_REJECTED")).size()));
        JSONArray rows = new JSONArray();
        for (String[][] found : requestsOf(userId, approver, statuses(request.optString("status")))) {
            String[] trf = found[1];
            rows.put(new JSONObject().put("n_TRF_ID", trf[0]).put("vC_TRAVEL_HEAD", BLOCK[1]).put("vC_HDN_EXP_CATEGORY", BLOCK[1])
                    .put("vC_TRAVELDESCRIPTION", trf[3]).put("traveL_FROM", trf[4]).put("traveL_TO", trf[5])
                    .put("s_DISPLAY_SHORT_TEXT", trf[6]).put("s_APPROVED_STATUS", trf[1]).put("s_TRF_DATE", trf[2])
                    .put("blocK_ID", BLOCK[0]).put("employeeCode", found[0][0])
                    .put("employeeName", StartServices.user(found[0][0])[1]).put("enableReturn", trf[1].equals("Pending") ? "Y" : "N"));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("employeeDashboardCount", counts)
                .put("employeeDashboardDetail", rows)
                .put("travelHeads", new JSONArray().put(new JSONObject().put("blocK_ID", BLOCK[0]).put("vC_TRAVEL_HEAD", BLOCK[1]))));
    }

    /** The request of that TRF id among the user's own or (approver) the reportees'; its owner first. */
    private static String[][] find(String userId, String trfId) {
        List<String> owners = new ArrayList<>(LeaveServices.team(userId));
        owners.add(0, userId);
        synchronized (requests) {
            for (String owner : owners) {
                for (String[] request : requests.getOrDefault(owner, List.of())) {
                    if (request[0].equals(trfId)) {
                        return new String[][]{{owner}, request};
                    }
                }
            }
        }
        return null;
    }

    /** A form field's configuration with its value: a text box, active, read-only unless the request is being filled in. */
    private static JSONObject field(String[] field, String value, boolean readOnly) throws Exception {
        return field(field, value, readOnly, true);
    }

    /**
     * A field as above, required or not; its value also its default (a grid's page with one is a row added). A date's
     * database value is "dd MMM yyyy", as the form's reader parses it; its value entered stays as the date picker writes it.
     */
    private static JSONObject field(String[] field, String value, boolean readOnly, boolean required) throws Exception {
        String db = !"Travel Date".equals(field[1]) || value.isEmpty() ? value : new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US)
                .format(new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse(value));
        JSONObject control = new JSONObject();
        for (String key : new String[]{"vC_DESCRIPTION", "vC_REFERENCE", "n_DECIMAL", "vC_LIST_VALUE", "c_LIST_TABLE_STATUS",
                "vC_FORMULA", "c_FORMULA_FIXED", "i_LINK", "n_LINK_REFEER", "c_REFFER_FIELD", "c_PROCEED_NEXT", "vC_RELATION",
                "vC_TableCell_Css", "vC_TableCell_Ctrl_Css", "c_ControlLabel_Bold", "c_Control_Bold", "n_LINK_REFEER_EREL",
                "i_Entity_LINK", "i_Colspan", "i_AUTOPOSTBACK", "replaceContent", "vC_PROC_LIST_VALUE", "s_TAB_MODE_IMPACT",
                "s_AUTOFILL_VALUE", "s_AUTOFILL_DISPAY_VALUE", "s_DB_VALUE", "s_DERIVED_DROPDOWN", "vC_SEARCHABLE_COMBO",
                "vC_SEARCHABLE_COMBO_TEXT"}) {
            control.put(key, "");
        }
        return control.put("n_BLOCK_ID", BLOCK[0]).put("vC_DISPLAY_NAME", field[1]).put("vC_DATA_TYPE", "Travel Date".equals(field[1]) ? "DateTime" : "Varchar")
                .put("i_LENGTH", "100").put("c_MANDATORY", required ? "Y" : "N").put("vC_CTRL_TYPE", "TXT").put("n_CONTROL_ID", field[0])
                .put("c_PRIMARY_KEY", "N").put("c_READONLY", readOnly ? "Y" : "N").put("c_ACTIVE", "A")
                .put("s_USER_INPUT_VALUE", value).put("s_USER_INPUT_DISPAY_TEXT", value).put("s_DB_VALUE", db);
    }

    /** The request's form: one plain tab with a field per row, holding the stored values. */
    static Object form(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[][] found = find(userId, request.optString("trfId"));
        if (found == null) {
            return null;
        }
        return form(userId, startValues(found[1]), true);
    }

    /**
     * The form of these values of FIELDS: read-only, one plain tab with a field per row (the
     * sectors held); else a plain tab with the purpose, then a grid of the sectors, a page (row) for
     * each, the first required.
     */
    private static JSONObject form(String userId, String[] values, boolean readOnly) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray tabs = new JSONArray().put(new JSONObject().put("taB_NAME", "TRAVEL").put("taB_SEQUENCE", "1").put("nO_OF_COLUMN", "1")
                .put("griD_OR_PLAIN", "P").put("taB_DISPLAY_NAME", BLOCK[1]));
        JSONArray config = new JSONArray().put(new JSONObject().put("tabName", "TRAVEL").put("noOfColumns", "1").put("config", rows));
        if (readOnly) {
            for (int i = 0; i < FIELDS.length; i++) {
                if (i < 4 || !values[1 + 3 * ((i - 1) / 3)].isEmpty()) {
                    rows.put(new JSONObject().put("rowNo", String.valueOf(rows.length() + 1))
                            .put("rowConfiguration", new JSONArray().put(field(FIELDS[i], values[i], true))));
                }
            }
        } else {
            rows.put(new JSONObject().put("rowNo", "1").put("rowConfiguration", new JSONArray().put(field(FIELDS[0], values[0], false))));
            JSONArray sectors = new JSONArray();
            for (int n = 0; n < SECTORS; n++) {
                JSONArray sector = new JSONArray();
                for (int i = 1 + 3 * n; i < 4 + 3 * n; i++) {
                    sector.put(field(FIELDS[i], values[i], false, n == 0));
                }
                sectors.put(new JSONObject().put("rowNo", String.valueOf(n + 1)).put("rowConfiguration", sector));
            }
            tabs.put(new JSONObject().put("taB_NAME", "SECTORS").put("taB_SEQUENCE", "2").put("nO_OF_COLUMN", "1")
                    .put("griD_OR_PLAIN", "G").put("taB_DISPLAY_NAME", "Sectors"));
            config.put(new JSONObject().put("tabName", "SECTORS").put("noOfColumns", "1").put("config", sectors));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("tabList", tabs).put("controlConfig", config));
    }

    /** The request's approver (the owner's) and where the request stands with them. */
    static Object approvers(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("trfId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[][] found = find(userId, request.optString("trfId"));
        if (found == null) {
            return null;
        }
        String[] approver = StartServices.user(StartServices.user(found[0][0])[3]);
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("approverCode", approver[0])
                .put("approverName", approver[1]).put("approvalLevel", "1").put("approvalStatus", found[1][1])));
    }

    /** The approver's decision on a pending request of a reportee: its status becomes Approved or Rejected. */
    static Object decide(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[][] found = find(userId, request.optString("trfId"));
        String message;
        if (found == null || found[0][0].equals(userId) || !found[1][1].equals("Pending")) {
            message = "The travel request is not pending with you";
        } else {
            String status = request.optString("status").equals("APPROVED") ? "Approved" : "Rejected";
            synchronized (requests) {
                found[1][1] = status;
            }
            message = "Travel request " + found[1][0] + " " + status.toLowerCase();
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", message).put("redirectScreen", "Dashboard")));
    }

    /**
     * Deletes the user's saved request (module 4), recalls the user's pending one (6), or sends a
     * reportee's pending one back (11): the last two make it saved again, for the employee to edit.
     */
    static Object change(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("trfId")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String module = request.optString("moduleId");
        String[][] found = find(userId, request.optString("trfId"));
        boolean own = found != null && found[0][0].equals(userId);
        String message;
        synchronized (requests) {
            if (module.equals("4") && own && found[1][1].equals("Saved")) {
                requests.get(userId).remove(found[1]);
                message = "Travel request " + found[1][0] + " deleted";
            } else if (found != null && own == !module.equals("11") && found[1][1].equals("Pending")) {
                found[1][1] = "Saved";
                message = "Travel request " + found[1][0] + " returned";
            } else {
                message = "The travel request can't be " + (module.equals("4") ? "deleted" : "returned");
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", message).put("redirectScreen", "Dashboard")));
    }

    /** The values of FIELDS that the request's user input gives, over those given. */
    private static String[] values(JSONObject request, String[] values) {
        JSONArray input = request.optJSONArray("TY_MOB_TRF_USER_INPUT");
        for (int i = 0; input != null && i < input.length(); i++) {
            for (int f = 0; f < FIELDS.length; f++) {
                if (FIELDS[f][0].equals(input.optJSONObject(i).optString("N_CONTROL_ID"))) {
                    values[f] = input.optJSONObject(i).optString("S_VALUE");
                }
            }
        }
        return values;
    }

    /** The form's values that a request starts from: the saved request's (its sectors held), or none for a new one. */
    private static String[] startValues(String[] stored) {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = stored == null || 3 + i >= stored.length ? "" : stored[3 + i];
        }
        return values;
    }

    /** The user's own saved request of that TRF id (a returned one the user edits), or null. */
    private static String[] saved(String userId, String trfId) {
        String[][] found = find(userId, trfId);
        return found != null && found[0][0].equals(userId) && found[1][1].equals("Saved") ? found[1] : null;
    }

    /**
     * A step of a new request's form, or of the user's saved request that trfId names (its stored
     * values to start with): the values entered so far are kept as the user's draft, and the form
     * comes back with them for the next step.
     */
    static Object step(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] draft;
        String[] stored = saved(userId, request.optString("trfId"));
        synchronized (requests) {
            if (request.optJSONArray("TY_MOB_TRF_USER_INPUT").length() == 0) {
                drafts.put(userId, startValues(stored));
            }
            draft = values(request, drafts.computeIfAbsent(userId, user -> startValues(null)));
        }
        return form(userId, draft, false);
    }

    /**
     * Saves ("SAVE") or submits the new request, or the user's saved request that trfId names, with
     * the values entered: it is stored as Saved or Pending.
     */
    static Object raise(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[] stored = saved(userId, request.optString("trfId"));
        String[] values = values(request, startValues(stored));
        String status = request.optString("status").equals("SAVE") ? "Saved" : "Pending";
        String trfId;
        synchronized (requests) {
            int last = 500;
            for (List<String[]> own : requests.values()) {
                for (String[] trf : own) {
                    last = Math.max(last, Integer.parseInt(trf[0]));
                }
            }
            trfId = stored == null ? String.valueOf(last + 1) : stored[0];
            String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date());
            String[] raised = new String[3 + FIELDS.length];
            raised[0] = trfId;
            raised[1] = status;
            raised[2] = stored == null ? today : stored[2];
            System.arraycopy(values, 0, raised, 3, FIELDS.length);
            List<String[]> own = requests.computeIfAbsent(userId, user -> new ArrayList<>());
            if (stored == null) {
                own.add(raised);
            } else {
                own.set(own.indexOf(stored), raised);
            }
            drafts.remove(userId);
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", "Travel request " + trfId + (status.equals("Saved") ? " saved" : " submitted"))
                .put("redirectScreen", "Dashboard")));
    }

    /** The approved requests of every user: owner and request; those with no fare booked first. */
    private static List<String[][]> approved() {
        List<String[][]> found = approved(fares, false);
        found.addAll(approved(fares, true));
        return found;
    }

    /** The travel desk's tabs, by the status their lists ask for. */
    private static final List<String> DESK_TABS = List.of("Pending", "BookedWithActual", "BookedWithoutActual", "Self", "CabBooking", "All");

    /** The desk's status of an approved request: Pending (no fare booked), BookedWithActual, or BookedWithoutActual (a zero fare). */
    private static String deskStatus(String trfId) {
        String fare;
        synchronized (requests) {
            fare = fares.get(trfId);
        }
        return fare == null ? "Pending" : fare.matches("0*(\\.0*)?") ? "BookedWithoutActual" : "BookedWithActual";
    }

    /** The approved requests of every user: owner and request; booked ones (in that desk's bookings) or not. */
    private static List<String[][]> approved(Map<String, ?> bookings, boolean booked) {
        List<String[][]> found = new ArrayList<>();
        synchronized (requests) {
            for (Map.Entry<String, List<String[]>> own : requests.entrySet()) {
                for (String[] trf : own.getValue()) {
                    if (trf[1].equals("Approved") && bookings.containsKey(trf[0]) == booked) {
                        found.add(new String[][]{{own.getKey()}, trf});
                    }
                }
            }
        }
        return found;
    }

    /**
     * The travel desk's tiles (pending, booked with the actual fare, booked without it, self, cab,
     * all: the count of each tab) and the list of the tab asked for: the approved requests of its
     * status (all of them for All).
     */
    static Object desk(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String tab = request.optString("status");
        if (userId == null || !DESK.contains(userId) || !DESK_TABS.contains(tab)) {
            return null;
        }
        int[] counts = new int[DESK_TABS.size()];
        JSONArray rows = new JSONArray();
        for (String[][] found : approved()) {
            String[] owner = StartServices.user(found[0][0]);
            String[] trf = found[1];
            String status = deskStatus(trf[0]);
            counts[DESK_TABS.indexOf(status)]++;
            counts[DESK_TABS.indexOf("All")]++;
            if (!tab.equals(status) && !tab.equals("All")) {
                continue;
            }
            rows.put(new JSONObject().put("n_CLAIM_ID", trf[0]).put("s_EMPLOYEE_CODE", owner[0]).put("s_FIRST_NAME", owner[1])
                    .put("desiG_NAME", AccountServices.person(owner[0])[1]).put("departmenT_NAME", "").put("worklevel", "").put("bussinessunit", "")
                    .put("vC_TRAVELMODE", BLOCK[1]).put("sectorplace", trf[4] + " - " + trf[5]).put("d_TRAVELDATE", trf[6])
                    .put("trvfr", trf[3]).put("level1_Approver", StartServices.user(owner[3])[1]).put("level2_Approver", "")
                    .put("level3_Approver", "").put("n_TRF_AMOUNT", fares.getOrDefault(trf[0], "")));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("travelDeskDetails", rows).put("travelDeskCount", new JSONArray(counts)));
    }

    /** The sectors of an approved request that the desk books, each with its fare once booked. */
    static Object sectors(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[][] found : approved()) {
            // a row for each sector that the request holds (its From filled), with that sector's fare
            for (int n = 0; found[1][0].equals(request.optString("claimId")) && n < SECTORS; n++) {
                if (n > 0 && (4 + 3 * n >= found[1].length || found[1][4 + 3 * n].isEmpty())) {
                    continue;
                }
                String[] owner = StartServices.user(found[0][0]);
                rows.put(new JSONObject().put("empcode", owner[0]).put("empname", owner[1]).put("desiG_NAME", AccountServices.person(owner[0])[1])
                        .put("departmenT_NAME", "").put("worklevel", "").put("bussinessunit", "").put("n_CLAIM_ID", found[1][0])
                        .put("vC_TRAVELMODE", BLOCK[1]).put("vC_TRAVELPLACE", found[1][4 + 3 * n] + " - " + found[1][5 + 3 * n])
                        .put("d_TRAVELDATE", found[1][6 + 3 * n]).put("trvfr", found[1][3]).put("c_FINAL_SUBMIT", found[1][3])
                        .put("n_ACTUAL_AMOUNT", fares.getOrDefault(fareKey(found[1][0], String.valueOf(n + 1)), "")).put("n_EMPLOYEE_ID", owner[0])
                        .put("n_SECTOR_ID", String.valueOf(n + 1)));
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("travelDeskSectorDetails", rows));
    }

    /** Where the fare of a request's sector is kept among the fares: the first sector's under the TRF id, the others' under TRF id and sector (dash between). */
    private static String fareKey(String trfId, String sectorId) {
        return sectorId.equals("1") ? trfId : trfId + "-" + sectorId;
    }

    /** Books the sectors at the actual fares entered: each sector's fare is stored. */
    static Object book(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray sectors = request.optJSONArray("TY_TRAVELDESK");
        synchronized (requests) {
            for (int i = 0; sectors != null && i < sectors.length(); i++) {
                fares.put(fareKey(sectors.getJSONObject(i).getString("N_CLAIM_ID"), sectors.getJSONObject(i).optString("N_SECTOR_ID", "1")),
                        sectors.getJSONObject(i).getString("N_ACTUAL_AMOUNT"));
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", "Tickets booked").put("redirectScreen", "Dashboard")));
    }

    /**
     * The hotel desk's tiles (pending, booked) and the list of the tab asked for: the approved
     * requests with no hotel booked (Pending) or with one (BOOKEDWITHACTUAL).
     */
    static Object hotelDesk(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null || !DESK.contains(userId) || !List.of("Pending", "BOOKEDWITHACTUAL").contains(request.optString("status"))) {
            return null;
        }
        List<String[][]> pending = approved(hotels, false);
        JSONArray rows = new JSONArray();
        for (String[][] found : request.optString("status").equals("Pending") ? pending : approved(hotels, true)) {
            String[] owner = StartServices.user(found[0][0]);
            rows.put(new JSONObject().put("n_CLAIM_ID", found[1][0]).put("s_EMPLOYEE_CODE", owner[0]).put("s_FIRST_NAME", owner[1])
                    .put("departmenT_NAME", "").put("worklevel", "").put("bussinessunit", "").put("vC_TRAVELMODE", BLOCK[1])
                    .put("sectorplace", found[1][5]).put("trvfr", found[1][3]).put("d_TRAVELDATE", found[1][6])
                    .put("level1_Approver", StartServices.user(owner[3])[1]).put("level2_Approver", "").put("level3_Approver", ""));
        }
        return reply(userId).put("requestDetails", new JSONObject().put("hotelDeskDetails", rows)
                .put("hotelDeskCount", new JSONArray().put(pending.size()).put(approved(hotels, true).size())));
    }

    /** The stay of an approved request that the hotel desk books: the hotels and occupancies on offer. */
    static Object stay(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray occupancy = new JSONArray();
        for (String[] option : OCCUPANCY) {
            occupancy.put(new JSONObject().put("textField", option[0]).put("valueField", option[1]).put("tariffValue", option[2]));
        }
        JSONArray offered = new JSONArray();
        for (String[] hotel : HOTELS) {
            offered.put(new JSONObject().put("n_ID", hotel[0]).put("text", hotel[1]).put("value", hotel[0])
                    .put("vC_LOCATION", hotel[1]).put("vC_ADDRESS", hotel[2]).put("tariffValue", hotel[3]));
        }
        JSONArray rows = new JSONArray();
        boolean booked = request.optString("status").equals("BOOKEDWITHACTUAL");
        for (String[][] found : approved(hotels, booked)) {
            if (found[1][0].equals(request.optString("claimId"))) {
                String[] owner = StartServices.user(found[0][0]);
                String[] hotel = hotels.getOrDefault(found[1][0], new String[]{"", "", "", ""});
                rows.put(new JSONObject().put("empcode", owner[0]).put("empname", owner[1]).put("desiG_NAME", AccountServices.person(owner[0])[1])
                        .put("departmenT_NAME", "").put("worklevel", "").put("bussinessunit", "").put("n_CLAIM_ID", found[1][0])
                        .put("vC_TRAVELMODE", BLOCK[1]).put("vC_TRAVELPLACE", found[1][5]).put("d_TRAVELDATE", found[1][6])
                        .put("ldgda", "").put("c_FINAL_SUBMIT", booked ? "Y" : "N").put("n_TARIFF", hotel[2]).put("n_EMPLOYEE_ID", owner[0])
                        .put("n_SECTOR_ID", "1").put("n_SECTOR_ID1", "1").put("vC_HOTEL_NAME", hotel[0]).put("vC_HOTEL_ADDRESS", hotel[1])
                        .put("c_OCCUPANCY", hotel[3]).put("hotelList", offered));
            }
        }
        return reply(userId).put("requestDetails", new JSONObject().put("hotelDeskOccupancy", occupancy)
                .put("hotelDeskSectorDetails", rows));
    }

    /** Books the hotels entered for the stays: each request's hotel is stored. */
    static Object bookHotel(JSONObject request, JSONObject token) throws Exception {
        JSONArray stays = request.optJSONArray("TY_HOTELDESK");
        if (stays == null) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        synchronized (requests) {
            for (int i = 0; i < stays.length(); i++) {
                JSONObject stay = stays.getJSONObject(i);
                hotels.put(stay.getString("N_CLAIM_ID"), new String[]{stay.getString("VC_HOTEL_NAME"),
                        stay.getString("VC_HOTEL_ADDRESS"), stay.getString("N_TARIFF"), stay.getString("C_OCCUPANCY")});
            }
        }
        return reply(userId).put("requestDetails", new JSONArray().put(new JSONObject().put("responseCode", "200")
                .put("responseMessage", "Hotel booked").put("redirectScreen", "Dashboard")));
    }
}
