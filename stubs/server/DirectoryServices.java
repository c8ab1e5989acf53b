package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the app's HR server (it can't be had): the people directory's contact
 * card (EmployeeSearch, module 2, submodule 1): the official details of the employee whose code
 * the card's row sends as searchText (its e-mail, mobile, reporting manager and date of joining,
 * from the users' details in AccountServices and StartServices), as attribute rows. The directory's
 * list and search are HomeServices' (Search, 1 and 3). It answers for the session that sign-in
 * opened (HomeServices.user); any other gets redirect screen "Login".
 */
public final class DirectoryServices {

    private DirectoryServices() {
    }

    static void register() {
        StandInServer.register("EmployeeSearch#2", DirectoryServices::card);
    }

    /** The employee's official details: Attribute, Attribute Value and Display Order each; none for a code not known. */
    static Object card(JSONObject request, JSONObject token) throws Exception {
        if (!"1".equals(request.optString("subModuleId")) || !request.has("searchText")) {
            return null;
        }
        String userId = HomeServices.user(token);
        JSONObject reply = HomeServices.reply(userId, true);
        if (userId == null) {
            return reply;
        }
        String code = request.getString("searchText");
        String[] person = AccountServices.person(code);
        String[] user = StartServices.user(code);
        String[] manager = user == null || user[3].isEmpty() ? null : StartServices.user(user[3]);
        String[][] details = person == null ? new String[0][] : new String[][]{{"Email ID", person[6]}, {"Mobile Number", person[5]},
                {"Reporting Manager", manager == null ? "" : manager[1] + " (" + manager[0] + ")"}, {"Date of Joining", person[4]}};
        JSONArray rows = new JSONArray();
        for (int i = 0; i < details.length; i++) {
            rows.put(new JSONObject().put("Attribute", details[i][0]).put("Attribute Value", details[i][1])
                    .put("Display Order", String.valueOf(i + 1)));
        }
        return reply.put("RequestDetails", new JSONObject().put("Table", rows));
    }
}
