package app.http;

import com.android.volley.NetworkResponse;

import app.transport.ServerResponse;

/** The raw reply of the server to a request: status code, body (data) and headers. */
public class HttpResponse extends ServerResponse {

    public HttpResponse(NetworkResponse response) {
        super(response);
    }
}
