package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HR server (it can't be had): each user's notifications. The
 * notifications list (Notifications, module 2: those of the status asked for) and the delete of
 * one (Notifications, 4: its status becomes "D"), and the action of a push notification's button
 * (NotificationAction, 1: an approver approves "A" or rejects "R" a leave request of one of the
 * approver's employees). What the server sends is stored by send (E100 and E300 start with
 * pending ones); the
 * home screen's unread count and notification section (HomeServices) show the pending ones.
 */
public final class NotificationServices {

    /** Each user's notifications: id, title, description, HTML content, page name, status (P pending, D deleted). */
    public static final Map<String, List<String[]>> notifications = new HashMap<>();

    private static int lastId;

    static {
        // what the server has sent as it starts: E100's and E300's pending notifications
        send("E100", "Pay slip for November", "November 2026", "<p>Your pay slip for November 2026 is ready.</p>", "Payslip");
        send("E100", "Christmas holiday", "25 December", "<p>The office is closed on 25 December.</p>", "Holiday_List");
        send("E300", "Pay slip for November", "November 2026", "<p>Your pay slip for November 2026 is ready.</p>", "Payslip");
    }

    private NotificationServices() {
    }

    static void register() {
        StandInServer.register("Notifications#2", NotificationServices::list);
        StandInServer.register("Notifications#4", NotificationServices::delete);
        StandInServer.register("NotificationAction#1", NotificationServices::action);
    }

    /** Stores a pending notification for the user, as the server does when it sends one; its id. */
    public static synchronized String send(String userId, String title, String description, String content, String pageName) {
        String id = String.valueOf(++lastId);
        notifications.computeIfAbsent(userId, u -> new ArrayList<>()).add(new String[]{id, title, description, content, pageName, "P"});
        return id;
    }

    /** The user's notifications of that status, newest first. */
    static synchronized List<String[]> of(String userId, String status) {
        List<String[]> found = new ArrayList<>();
        for (String[] notification : notifications.getOrDefault(userId, List.of())) {
            if (notification[5].equals(status)) {
                found.add(0, notification);
            }
        }
        return found;
    }

    /** The user's notifications of the status asked for. */
    static Object list(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, false);
        if (userId == null) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (String[] notification : of(userId, request.optString("messageStatus"))) {
            rows.put(new JSONObject().put("notificationId", notification[0]).put("title", notification[1])
                    .put("description", notification[2]).put("content", notification[3]));
        }
        return reply.put("requestDetails", new JSONObject().put("Table", rows));
    }

    /** Gives one of the user's notifications the status asked for (D: deleted); another's id is refused. */
    static Object delete(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        if (userId == null) {
            return HomeServices.reply(null, false);
        }
        synchronized (NotificationServices.class) {
            for (String[] notification : notifications.getOrDefault(userId, List.of())) {
                if (notification[0].equals(request.optString("NotificationId"))) {
                    notification[5] = request.optString("messageStatus");
                    return HomeServices.reply(userId, false);
                }
            }
        }
        JSONObject refusal = HomeServices.reply(userId, false);
        refusal.getJSONObject("authenticationResponse").put("responseCode", "400").put("responseMessage", "No such notification");
        return refusal;
    }

    /**
     * A notification button's action, sent encrypted with the server's key as
     * "companyId|referenceId|actionCode|seconds": the approver's decision on the leave request of
     * that id (A approves, R rejects), if it waits for this approver.
     */
    static Object action(JSONObject request, JSONObject token) throws Exception {
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, false);
        if (userId == null) {
            return reply;
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, StandInServer.keys.getPrivate());
        String[] action = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(request.getString("status"))),
                java.nio.charset.StandardCharsets.UTF_8).split("\\|");
        String message = "No pending leave request " + action[1] + " for you";
        synchronized (LeaveServices.requests) {
            for (String[] user : StartServices.USERS) {
                for (String[] leave : LeaveServices.requests.getOrDefault(user[0], List.of())) {
                    if (user[3].equals(userId) && leave[0].equals(action[1]) && leave[7].equals("S") && action[2].matches("[AR]")) {
                        leave[7] = action[2];
                        message = "Leave request " + action[1] + " of " + user[1] + (action[2].equals("A") ? " approved" : " rejected");
                    }
                }
            }
        }
        JSONObject auth = reply.getJSONObject("authenticationResponse").put("responseMessage", message);
        auth.put("responseCode", message.startsWith("No") ? "400" : "200");
        return reply;
    }
}
