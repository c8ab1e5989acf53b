/*
 * Sends a request with no extra headers and passes its URL and both handlers straight to
 * BaseApiRequest.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

public final class UnauthenticatedRequest extends BaseApiRequest {
    @Override
    public final Map getHeaders() {
        return new HashMap();
    }

    public UnauthenticatedRequest(String str, JsonResponseHandler jsonResponseHandler, ErrorResponseHandler errorResponseHandler) {
        super(str, jsonResponseHandler, errorResponseHandler);
    }
}
