package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the surveys.
 * The user's surveys still to answer (Api, module 1, from the Survey tab), each with its end date
 * and its timeline (Open, or Closed once the end date has passed): from each user's surveys kept
 * in memory. Each answers for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class SurveyServices {

    /** Each user's surveys: id, subject, end date (dd/MM/yyyy), submitted (Y/N). */
    public static final Map<String, List<String[]>> surveys = new HashMap<>();

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private SurveyServices() {
    }

    static void register() {
        StandInServer.register("Api#1", SurveyServices::pending);
    }

    private static JSONObject reply(String userId) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : "200")
                .put("ResponseMessage", userId == null ? "Session expired" : "Success")
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    /** The user's surveys not yet submitted, with their timeline from today's date. */
    static Object pending(JSONObject request, JSONObject token) throws Exception {
        if (request.length() != 7 || !request.has("employeeCode") || !request.has("mobileUserId") || !request.has("sessionKey")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = new JSONArray();
        for (String[] survey : surveys.getOrDefault(userId, new ArrayList<>())) {
            if (survey[3].equals("N")) {
                boolean closed = LocalDate.parse(survey[2], DATE).isBefore(LocalDate.now());
                rows.put(new JSONObject().put("SURVEY_ID", survey[0]).put("SURVEY_SUBJECT", survey[1]).put("SURVEY_END_DATE", survey[2])
                        .put("TimeLines", closed ? "Closed" : "Open").put("ENABLE_SUBMIT", closed ? "N" : "Y").put("MultiResponse", "N")
                        .put("Survey_Submit_Status", survey[3]).put("Survey_Type", "S"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Table", rows));
    }
}
