package app.transport;

import com.android.volley.NetworkResponse;

/** The raw reply of the server to a request: status code, body and headers. */
public class ServerResponse extends NetworkResponse {

    public ServerResponse(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
