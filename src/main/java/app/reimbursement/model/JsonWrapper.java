package app.reimbursement.model;

import org.json.JSONObject;

/*
 * Wrapper class to hold a JSONObject.
 */

public final class JsonWrapper {
    public final JSONObject json;
    /**
     * Keeps the given JSONObject itself, so changes made through other references show here.
     */
    public JsonWrapper(JSONObject json) {
        this.json = json;
    }
}
