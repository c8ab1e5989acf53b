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
 * and the approver's sending one back (Dashboard, 11), which makes it saved again. Each user's requests are kept in memory. Each answers for the session that sign-in
 * opened (HomeServices.user); any other gets redirect screen "Login".
 */
public final class TravelServices {

    /** The travel head of every request: block id, description. */
    private static final String[] BLOCK = {"1", "Domestic Travel"};

    /** The request form's fields: control id, name. Their values are kept per request. */
    private static final String[][] FIELDS = {
            {"101", "Purpose"}, {"102", "From"}, {"103", "To"}, {"104", "Travel Date"},
    };

    /**
     * Each user's requests: TRF id, status ("Saved" until submitted, then "Pending", "Approved" or
     * "Rejected"), date raised, then the values of FIELDS in order.
     */
    public static final Map<String, List<String[]>> requests = new HashMap<>();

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
        HomeServices.page("E100 M200 E300", "Travel", "ICN_TRAVEL_L2", "Travel Requests", "Travel_Dashboard", "ICN_TRAVEL_DASHBOARD");
        HomeServices.page("M200", "Travel", "ICN_TRAVEL_L2", "Travel Approvals", "Travel_Approver_Dashboard", "ICN_TRAVEL_APPROVER");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("authenticationResponse", new JSONObject()
                .put("responseCode", userId == null ? "401" : "200")
                .put("responseMessage", userId == null ? "Session expired" : "Success")
                .put("redirectScreen", userId == null ? "Login" : ""));
    }

    /** The users whose approver is the user. */
    private static List<String> reportees(String userId) {
        List<String> found = new ArrayList<>();
        for (String[] user : StartServices.USERS) {
            if (user[3].equals(userId)) {
                found.add(user[0]);
            }
        }
        return found;
    }

    /** The employee's (own) or the approver's (moduleId 7: the reportees') requests of these statuses: user id and request. */
    private static List<String[][]> requestsOf(String userId, boolean approver, List<String> statuses) {
        List<String[][]> found = new ArrayList<>();
        synchronized (requests) {
            for (String owner : approver ? reportees(userId) : List.of(userId)) {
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
                .put("employeeDashboardDetail", rows));
    }

    /** The request of that TRF id among the user's own or (approver) the reportees'; its owner first. */
    private static String[][] find(String userId, String trfId) {
        List<String> owners = new ArrayList<>(reportees(userId));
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

    /** A form field's configuration with its value: a text box, active, read-only. */
    private static JSONObject field(String[] field, String value) throws Exception {
        JSONObject control = new JSONObject();
        for (String key : new String[]{"vC_DESCRIPTION", "vC_REFERENCE", "n_DECIMAL", "vC_LIST_VALUE", "c_LIST_TABLE_STATUS",
                "vC_FORMULA", "c_FORMULA_FIXED", "i_LINK", "n_LINK_REFEER", "c_REFFER_FIELD", "c_PROCEED_NEXT", "vC_RELATION",
                "vC_TableCell_Css", "vC_TableCell_Ctrl_Css", "c_ControlLabel_Bold", "c_Control_Bold", "n_LINK_REFEER_EREL",
                "i_Entity_LINK", "i_Colspan", "i_AUTOPOSTBACK", "replaceContent", "vC_PROC_LIST_VALUE", "s_TAB_MODE_IMPACT",
                "s_AUTOFILL_VALUE", "s_AUTOFILL_DISPAY_VALUE", "s_DB_VALUE", "s_DERIVED_DROPDOWN", "vC_SEARCHABLE_COMBO",
                "vC_SEARCHABLE_COMBO_TEXT"}) {
            control.put(key, "");
        }
        return control.put("n_BLOCK_ID", BLOCK[0]).put("vC_DISPLAY_NAME", field[1]).put("vC_DATA_TYPE", "VARCHAR")
                .put("i_LENGTH", "100").put("c_MANDATORY", "Y").put("vC_CTRL_TYPE", "TXT").put("n_CONTROL_ID", field[0])
                .put("c_PRIMARY_KEY", "N").put("c_READONLY", "Y").put("c_ACTIVE", "A")
                .put("s_USER_INPUT_VALUE", value).put("s_USER_INPUT_DISPAY_TEXT", value);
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
        JSONArray rows = new JSONArray();
        for (int i = 0; i < FIELDS.length; i++) {
            rows.put(new JSONObject().put("rowNo", String.valueOf(i + 1))
                    .put("rowConfiguration", new JSONArray().put(field(FIELDS[i], found[1][3 + i]))));
        }
        JSONObject tab = new JSONObject().put("taB_NAME", "TRAVEL").put("taB_SEQUENCE", "1").put("nO_OF_COLUMN", "1")
                .put("griD_OR_PLAIN", "P").put("taB_DISPLAY_NAME", BLOCK[1]);
        return reply(userId).put("requestDetails", new JSONObject().put("tabList", new JSONArray().put(tab))
                .put("controlConfig", new JSONArray().put(new JSONObject().put("tabName", "TRAVEL").put("noOfColumns", "1")
                        .put("config", rows))));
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
                .put("responseMessage", message).put("redirectScreen", "Travel_Approver_Dashboard")));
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
}
