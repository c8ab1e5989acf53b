package app.employee;

import org.json.JSONObject;

/**
 * Keeps the exact JSONObject reference passed in. No copy is made here.
 */
public final class JsonResponse {
    public final JSONObject json;

    public JsonResponse(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
