package app.http;

import com.android.volley.NetworkResponse;

import app.transport.ServerResponse;

/** The raw reply of the server to a request: status code, body and headers. */
public class HttpResponse extends ServerResponse {
    /** The body, under the name the reply handlers read it by. */
    public final byte[] body;

    public HttpResponse(NetworkResponse response) {
        super(response);
        this.body = this.data;
    }
}
