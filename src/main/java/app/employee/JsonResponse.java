package app.employee;

import org.json.JSONObject;

/**
 * Keeps the exact JSONObject reference passed in. No copy is made here.
 */
public final class JsonResponse {
    public final JSONObject json;

    /** Whether the row is ticked; the approver lists build their rows with it. */
    public final boolean checked;

    public JsonResponse(JSONObject json) {
        this(json, false);
    }

    public JsonResponse(JSONObject json, boolean checked) {
        this.json = json;
        this.checked = checked;
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
