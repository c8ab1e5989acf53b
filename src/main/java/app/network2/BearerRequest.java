/*
 * Sends a request whose only header is an Authorization bearer value built from the token given at
 * construction; no app or user headers are added.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

public final class BearerRequest extends BaseApiRequest {

    public final String authToken;

    public BearerRequest(String str, JsonResponseHandler jsonResponseHandler, ErrorResponseHandler errorResponseHandler, String str2) {
        super(str, jsonResponseHandler, errorResponseHandler);
        this.authToken = str2;
    }

    @Override
    public final Map getHeaders() {
        HashMap map = new HashMap();
        map.put("Authorization", "bearer " + this.authToken);
        return map;
    }
}
