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
 * and its timeline (Open, or Closed once the end date has passed); a survey's page (Api 2: its
 * questions, one a page, with the user's saved answers) and the save of a page's answers (Api 3),
 * whose final submit closes the survey, and a file a question asks for (Upload, its part named
 * Attachment|survey_question|group), kept under a stored name: from each user's surveys, answers
 * and files kept in memory (E100 starts with two surveys to answer). Each answers for the session that sign-in opened (HomeServices.user); any other gets
 * redirect screen "Login".
 */
public final class SurveyServices {

    /** Each user's surveys: id, subject, end date (dd/MM/yyyy), submitted (Y/N). */
    public static final Map<String, List<String[]>> surveys = new HashMap<>();

    /** Each survey's pages, a page's questions one after another: question id, text, mandatory (Y/N), type (T text, NUM_RANGE a number from 1 to 10; DOC_UPL, IMG_UPL or SIGN_UPL an upload). */
    public static final Map<String, String[][]> questions = new HashMap<>();

    /** Each user's answers: question id, text (an upload's: the file's name¢stored name). */
    public static final Map<String, Map<String, String>> answers = new HashMap<>();

    /** Each user's uploaded files: stored name, the file part (fileName, contentType, data). */
    public static final Map<String, Map<String, JSONObject>> files = new HashMap<>();

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static {
        // what the server holds as it starts: E100's two surveys still to answer, open for a month
        String end = LocalDate.now().plusMonths(1).format(DATE);
        surveys.put("E100", new ArrayList<>(List.of(new String[]{"11", "Quarterly engagement", end, "N"},
                new String[]{"12", "Workplace safety", end, "N"})));
        questions.put("11", new String[][]{{"1101", "How satisfied are you with your work?", "Y", "T"}, {"1102", "What would you change?", "N", "T"}});
        questions.put("12", new String[][]{{"1201", "Any safety concern to report?", "N", "T"}});
    }

    private SurveyServices() {
    }

    static void register() {
        StandInServer.register("Api#1", SurveyServices::pending);
        StandInServer.register("Api#2", SurveyServices::page);
        StandInServer.register("Api#3", SurveyServices::save);
        StandInServer.register("Upload", SurveyServices::upload);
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

    /** The user's survey of that id still to answer, or null. */
    private static String[] open(String userId, String surveyId) {
        for (String[] survey : surveys.getOrDefault(userId, new ArrayList<>())) {
            if (survey[0].equals(surveyId) && survey[3].equals("N") && !LocalDate.parse(survey[2], DATE).isBefore(LocalDate.now())) {
                return survey;
            }
        }
        return null;
    }

    /** A page of a survey: its questions (the descriptor the app reads, with the user's saved answer) and each question's answer option. */
    static Object page(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("surveyID") || !request.has("pageIndex")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        String[][] all = questions.getOrDefault(request.optString("surveyID"), new String[0][]);
        int index = request.optInt("pageIndex", 1);
        JSONArray rows = new JSONArray();
        JSONArray options = new JSONArray();
        if (open(userId, request.optString("surveyID")) != null && index >= 1 && index <= all.length) {
            for (int q = 0; q < all[index - 1].length; q += 4) {
                String[] question = java.util.Arrays.copyOfRange(all[index - 1], q, q + 4);
                String saved = answers.getOrDefault(userId, new HashMap<>()).getOrDefault(question[0], "");
                String[] spec = new String[22];
                java.util.Arrays.fill(spec, "");
                spec[0] = request.optString("surveyID");
                spec[1] = question[0];
                spec[2] = question[3];
                spec[3] = question[2];
                spec[5] = "1024";
                spec[8] = String.valueOf(index);
                spec[10] = ".pdf,.jpg";
                spec[9] = String.valueOf(index);
                spec[15] = saved;
                spec[16] = "Y";
                spec[18] = "1";
                spec[19] = "10";
                rows.put(new JSONObject().put("Spec", String.join("|", spec)).put("LabelSpec", question[1] + "|" + index));
                options.put(new JSONObject().put("QuestionId", question[0]).put("Spec", question[0] + "1|1||N").put("LabelSpec", question[1] + "|1"));
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("TotalPages", String.valueOf(all.length))
                .put("PageLabel", "Page " + index + " of " + all.length).put("Questions", rows).put("Options", options));
    }

    /** Saves a page's answers; the final submit marks the survey answered. */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        if (!request.has("TY_SURVEY_EMPLOYEE_DETAILS") || !request.has("finalSubmit")) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        JSONArray rows = request.getJSONArray("TY_SURVEY_EMPLOYEE_DETAILS");
        String[] survey = rows.length() == 0 ? null : open(userId, rows.getJSONObject(0).optString("N_SURVEY_ID"));
        String result = survey == null ? "This survey is not open" : "";
        if (survey != null) {
            Map<String, String> mine = answers.computeIfAbsent(userId, id -> new HashMap<>());
            for (int i = 0; i < rows.length(); i++) {
                mine.put(rows.getJSONObject(i).getString("N_QUESTION_ID"), rows.getJSONObject(i).getString("VC_OTHERS_TEXT"));
            }
            if (request.optString("finalSubmit").equals("Y")) {
                survey[3] = "Y";
            }
        }
        return reply(userId).put("RequestDetails", new JSONObject().put("Status", new JSONArray().put(new JSONObject().put("result", result))));
    }

    /** Keeps the file a survey question asks for and answers its stored name. */
    static Object upload(JSONObject request, JSONObject token) throws Exception {
        String part = null;
        for (String key : request.keySet()) {
            part = key.startsWith("Attachment|") && request.opt(key) instanceof JSONObject ? key : part;
        }
        if (part == null) {
            return null;
        }
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null);
        }
        Map<String, JSONObject> mine = files.computeIfAbsent(userId, id -> new HashMap<>());
        String stored = part.substring("Attachment|".length()).replace('|', '_') + "_" + (mine.size() + 1) + "_"
                + request.getJSONObject(part).optString("fileName");
        mine.put(stored, request.getJSONObject(part));
        return reply(userId).put("RequestDetails", new JSONObject().put("dtFileinfo", new JSONArray()
                .put(new JSONObject().put("AttributeName", part).put("FileName", stored))));
    }
}
