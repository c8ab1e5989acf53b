package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the info store's employee
 * profile (InfoStore, module 7: the employee's details from AccountServices' records, how many of
 * the info store's stages the employee has updated, and whether a photo is stored; module 8: the
 * stages the menu link names, as tiles). Each employee's updated stages are kept in memory.
 * It answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class InfoStoreServices {

    /** The info store's stages: id, caption, icon code, colours of the tile. */
    private static final String[][] STAGES = {
            {"1", "Personal Details", "ICN_INFO_PED", "#1565c0|#0d47a1"},
            {"2", "Bank Details", "ICN_INFO_BI", "#2e7d32|#1b5e20"},
            {"3", "Contact Details", "ICN_INFO_CI", "#6a1b9a|#4a148c"},
    };

    /** The stages each user has updated (by stage id). */
    public static final Map<String, Set<String>> updated = new HashMap<>();

    /** Each user's profile photo, as uploaded. */
    public static final Map<String, byte[]> photos = new HashMap<>();

    private InfoStoreServices() {
    }

    static void register() {
        StandInServer.register("InfoStore#7", InfoStoreServices::profile);
        StandInServer.register("InfoStore#8", InfoStoreServices::stages);
        HomeServices.page("E100 M200", "Info Store", "ICN_INFO_L2", "My Profile", "../Infostore/EmployeeProfile.aspx?mn=Infostore&si=1,2,3",
                "ICN_INFO_PED");
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The employee's details, the share of the stages updated, and whether a photo is stored. */
    static Object profile(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        String[] person = userId == null ? null : AccountServices.person(userId);
        if (person == null) {
            return reply(null);
        }
        String name = StartServices.user(userId)[1];
        Period service = Period.between(LocalDate.parse(person[4], DateTimeFormatter.ofPattern("dd-MM-yyyy")), LocalDate.now());
        int done;
        boolean photo;
        synchronized (updated) {
            done = updated.getOrDefault(userId, Set.of()).size();
            photo = photos.containsKey(userId);
        }
        return reply(userId).put("RequestDetails", new JSONObject()
                .put("EmployeeProfile", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                                .put("EMPLOYEE_CODE", userId).put("EMPLOYEE_NAME", name).put("S_FIRST_NAME", name.split(" ")[0])
                                .put("S_ACTIVE", "Y").put("DESIGNATION", person[1]).put("VC_EMAIL_ID", person[6]).put("VC_PHONE_NO", person[5])
                                .put("VC_CURRENT_EXPERICENE", service.getYears() + " Years " + service.getMonths() + " Months")
                                .put("VC_CURRENT_EXPERICENE_TEXT", "Experience in the company")))
                        .put("Table1", new JSONArray().put(new JSONObject().put("EMP_PROFILE_ENABLE", "Y"))))
                .put("ProgressBar", new JSONObject().put("Table", new JSONArray().put(new JSONObject()
                        .put("I_TOT_TAB_COUNT", String.valueOf(STAGES.length)).put("I_UPDATE_COUNT", String.valueOf(done))
                        .put("I_TOT_PERCENT", 100 * done / STAGES.length))))
                .put("ProfileImageStatus", new JSONObject().put("ProfileFileStatus", new JSONArray()
                        .put(new JSONObject().put("PofileImageExist", photo ? "Y" : "N")))));
    }

    /** The stages that the request names (all where it names none), as tiles. */
    static Object stages(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String named = request.optString("stageIds");
        Set<String> ids = new HashSet<>(Arrays.asList(named.split(",")));
        JSONArray tiles = new JSONArray();
        for (String[] stage : STAGES) {
            if (named.isEmpty() || ids.contains(stage[0])) {
                tiles.put(new JSONObject().put("VC_COMMAND_ARGUMENT", stage[0]).put("VC_BUTTON_CAPTION", stage[1])
                        .put("VC_BUTTON_ICON", "").put("VC_IMG_URL", "").put("VC_MOB_ICON", stage[2]).put("VC_MOB_BGCOLOUR", stage[3]));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", tiles));
    }
}
