package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the services of the clock-in /
 * clock-out screen. Its load (GetActivityGlobalSetting, module 2): the activities one clocks in
 * for and the user's punches of the day; and a punch (SubmitActivityGlobalSetting, module 2): type
 * I clocks in for an activity at the server's time, type O clocks out of that activity's open
 * punch. Each user's punches are kept in memory; E100's past working days hold punches from the start.
 * Each answers for the session that sign-in opened (HomeServices.user); any other gets redirect
 * screen "Login".
 */
public final class AttendanceServices {

    /** The activities: id, name. */
    private static final String[][] ACTIVITIES = {{"1", "Office Work"}, {"2", "Client Visit"}};

    /** Each user's punches: day (dd/MM/yyyy), activity id, in time, out time ("" while open). */
    public static final Map<String, List<String[]>> punches = new HashMap<>();

    static {
        // what the server holds as it starts: E100's punches of the working days (Monday to Friday) of
        // the last four weeks, in at nine, out after the shift's end (18:00)
        java.util.Calendar day = java.util.Calendar.getInstance();
        List<String[]> days = new ArrayList<>();
        for (int i = 28; i >= 1; i--) {
            day.setTime(new Date());
            day.add(java.util.Calendar.DATE, -i);
            int d = day.get(java.util.Calendar.DAY_OF_MONTH);
            if (day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SATURDAY && day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY) {
                days.add(new String[]{new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime()), "1",
                        String.format(Locale.US, "09:%02d:00", d % 15), String.format(Locale.US, "%02d:%02d:00", 18 + d % 3, 5 + d % 50)});
            }
        }
        punches.put("E100", days);
    }

    private AttendanceServices() {
    }

    static void register() {
        StandInServer.register("GetActivityGlobalSetting#2", AttendanceServices::details);
        StandInServer.register("SubmitActivityGlobalSetting#2", AttendanceServices::submit);
    }

    /** The reply's authentication part: done or not, with its message; a wrong session redirects to login. */
    private static JSONObject reply(String userId, boolean done, String message) throws Exception {
        return new JSONObject().put("AuthenticationResponse", new JSONObject()
                .put("ResponseCode", userId == null ? "401" : done ? "200" : "400")
                .put("ResponseMessage", userId == null ? "Session expired" : message)
                .put("RedirectScreen", userId == null ? "Login" : ""));
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    private static String activity(String activityId) {
        for (String[] activity : ACTIVITIES) {
            if (activity[0].equals(activityId)) {
                return activity[1];
            }
        }
        return null;
    }

    /** The user's punches of today. */
    private static List<String[]> todays(String userId) {
        List<String[]> found = new ArrayList<>();
        synchronized (punches) {
            for (String[] punch : punches.getOrDefault(userId, List.of())) {
                if (punch[0].equals(today())) {
                    found.add(punch);
                }
            }
        }
        return found;
    }

    /** The activities to pick from and the user's punches of the day, oldest first. */
    static Object details(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, false, "");
        }
        JSONArray activities = new JSONArray();
        for (String[] activity : ACTIVITIES) {
            activities.put(new JSONObject().put("TEXTFIELD", activity[1]).put("VALUEFIELD", activity[0]));
        }
        JSONArray rows = new JSONArray();
        for (String[] punch : todays(userId)) {
            rows.put(new JSONObject().put("I_ACTIVITY_ID", punch[1]).put("PUNCH_IN", punch[2]).put("PUNCH_OUT", punch[3]));
        }
        return reply(userId, true, "Success").put("RequestDetails", new JSONObject()
                .put("ActivityList", new JSONObject().put("Table", activities))
                .put("PunchInformation", new JSONObject().put("Table", rows)));
    }

    /**
     * Clocks in (a new punch of the activity, unless one is open) or out (closes the activity's
     * open punch) at the server's time; the reply's message tells which, or why not.
     */
    static Object submit(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return reply(null, false, "");
        }
        String activityId = request.optString("ActivityId");
        String name = activity(activityId);
        if (name == null) {
            return reply(userId, false, "Select Activity");
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        String type = request.optString("Type");
        synchronized (punches) {
            String[] open = null;
            for (String[] punch : todays(userId)) {
                open = punch[1].equals(activityId) && punch[3].isEmpty() ? punch : open;
            }
            if (type.equals("I") && open == null) {
                punches.computeIfAbsent(userId, id -> new ArrayList<>()).add(new String[]{today(), activityId, time, ""});
                return reply(userId, true, "Clocked in to " + name + " at " + time);
            }
            if (type.equals("O") && open != null) {
                open[3] = time;
                return reply(userId, true, "Clocked out of " + name + " at " + time);
            }
            return reply(userId, false, type.equals("I") ? "Already clocked in to " + name + " at " + open[2]
                    : "Not clocked in to " + name);
        }
    }
}
