package network;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The outcome of an ApiClient request sorted for the screens that switch on it: success (the
 * reply's authenticationResponse carries responseCode "200", and its requestDetails rows are the
 * result), an ended session (redirectScreen "Login"), a failed connection (no reply) or an
 * internal error (any other reply).
 */
public final class ApiResponse {
    public static final int APIERROR_SUCCESS = 0;
    public static final int APIERROR_INTERNAL = 1;
    public static final int APIERROR_CONNECTION = 2;
    public static final int APIERROR_AUTHENTICATION = 3;

    private final int number;
    private final JSONArray result;

    private ApiResponse(int number, JSONArray result) {
        this.number = number;
        this.result = result;
    }

    public int getNumber() {
        return number;
    }

    public JSONArray getResult() {
        return result;
    }

    public static ApiResponse getApiError(JSONObject reply) {
        if (reply == null) {
            return new ApiResponse(APIERROR_CONNECTION, new JSONArray());
        }
        JSONObject authentication = reply.optJSONObject("authenticationResponse");
        if (authentication != null && authentication.optString("responseCode").equals("200")) {
            JSONArray rows = reply.optJSONArray("requestDetails");
            return new ApiResponse(APIERROR_SUCCESS, rows != null ? rows : new JSONArray());
        }
        if (authentication != null && authentication.optString("redirectScreen").equals("Login")) {
            return new ApiResponse(APIERROR_AUTHENTICATION, new JSONArray());
        }
        return new ApiResponse(APIERROR_INTERNAL, new JSONArray());
    }

    /** A request listener that takes the reply alone: null when the request failed. */
    public interface Callback extends selectedValues.ResponseListener2 {
        void onResult(JSONObject reply);

        @Override
        default void onResponse(JSONObject response) {
            onResult(response);
        }

        @Override
        default void onError(String message, String title) {
            onResult(null);
        }
    }
}
